/*
 * Builds the SOAP 1.2 forms of the binding, address, operation, body and header extensions and
 * catches ambiguous operations within one reflected class. BeginClass must run first: it empties
 * the action and request-element tables, and every operation binding created afterwards is entered
 * in both. ReflectMethod remembers the current method's port type. If that port type differs from
 * the binding's type, ReflectMethod drops header messages, and EndClass deletes the port type's
 * operation messages, points the binding at the remembered port type and removes the current one.
 */
package system.Web.Services.Description;

import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.IDisposable;
import system.InvalidOperationException;
import system.Web.Services.Res;
import system.Xml.XmlQualifiedName;

public class Soap12ProtocolReflector extends SoapProtocolReflector {
    /**
     * Keyed by the request element name's string form. Holds the first operation registered under
     * that name; later clashes are linked to it and do not replace it.
     */
    public hashtable requestElements;
    /**
     * Keyed by SOAP action, with the same first-wins rule as requestElements.
     */
    public hashtable actions;
    /**
     * Port type of the latest method reflected while a binding existed. It is null after
     * BeginClass, and EndClass changes nothing while it stays null.
     */
    public XmlQualifiedName soap11PortType;

    public String get_ProtocolName() {
        return "Soap12";
    }

    /**
     * Clears the per-class state before the base class starts, so names from a previous class are
     * not counted as duplicates.
     */
    public void BeginClass() {
        this.requestElements = new hashtable();
        this.actions = new hashtable();
        this.soap11PortType = null;
        super.BeginClass();
    }

    public boolean ReflectMethod() {
        boolean retval;

        retval = super.ReflectMethod();
        if (!retval)
            return retval;

        if (super.get_Binding() != null) {
            this.soap11PortType = super.get_SoapMethod().portType;

            // remove header messages if the soap 1.2 binding type differs from the soap 1.1 port type
            if (XmlQualifiedName.op_Inequality_Boolean(this.soap11PortType, super.get_Binding().get_Type())) {
                super.get_HeaderMessages().Clear();
            }
        }

        return retval;
    }

    /**
     * Acts only when a port type and a binding exist and the remembered port type is set and
     * differs from the binding's type. For example, if A is remembered and the binding type is B,
     * the binding becomes A and the current port type is removed.
     */
    public void EndClass() {
        OperationMessage message = null;

        if (super.get_PortType() == null)
            return;

        if (super.get_Binding() == null)
            return;

        if (XmlQualifiedName.op_Inequality_Boolean(this.soap11PortType, null)
                && XmlQualifiedName.op_Inequality_Boolean(this.soap11PortType, super.get_Binding().get_Type())) {

            // remove all messages associated with this port type
            IEnumerator operations = super.get_PortType().get_Operations().GetEnumerator();
            try {
                while (operations.MoveNext_IEnumerator()) {
                    Operation operation = (Operation) operations.get_Current_IEnumerator();

                    IEnumerator messages = operation.get_Messages().GetEnumerator();
                    try {
                        while (messages.MoveNext_IEnumerator()) {
                            message = (OperationMessage) messages.get_Current_IEnumerator();
                            // Each message is looked up in the service description that owns its
                            // namespace. A message with no such description, or with no matching
                            // name there, is skipped rather than failing.
                            ServiceDescription description = super.GetServiceDescription(message.get_Message().get_Namespace());
                            if (description == null)
                                continue;

                            Message description_message = description.get_Messages().get_Item(message.get_Message().get_Name());
                            if (description_message == null)
                                continue;

                            description.get_Messages().Remove(description_message);
                        }
                    } finally {
                        // Disposal happens in finally blocks, so enumerators are released even if
                        // a lookup or removal throws.
                        if (messages instanceof IDisposable)
                            ((IDisposable) messages).Dispose_IDisposable();
                    }
                }
            } finally {
                if (operations instanceof IDisposable)
                    ((IDisposable) operations).Dispose_IDisposable();
            }

            // set the soap 1.2 binding to have the same port type as soap 1.1
            super.get_Binding().set_Type(this.soap11PortType);

            super.get_PortType().get_ServiceDescription().get_PortTypes().Remove(super.get_PortType());
        }

    }

    /**
     * The transport is the same URI as SoapBinding.HttpTransport, which is the value
     * SoapHttpTransportImporter accepts.
     */
    public SoapBinding CreateSoapBinding(SoapBindingStyle style) {
        Soap12Binding binding = null;

        binding = new Soap12Binding();
        binding.set_Transport("http://schemas.xmlsoap.org/soap/http");
        binding.set_Style(style);
        return binding;

    }

    public SoapAddressBinding CreateSoapAddressBinding(String serviceUrl) {
        Soap12AddressBinding binding = null;

        binding = new Soap12AddressBinding();
        binding.set_Location(serviceUrl);
        return binding;

    }

    /**
     * The current SoapMethod is attached before DealWithAmbiguity, because
     * CheckOperationDuplicates reads the method's name, request element and action when it builds
     * its error.
     */
    public SoapOperationBinding CreateSoapOperationBinding(SoapBindingStyle style, String action) {
        Soap12OperationBinding binding = null;

        binding = new Soap12OperationBinding();
        binding.set_SoapAction(action);
        binding.set_Style(style);
        binding.set_Method(super.get_SoapMethod());
        this.DealWithAmbiguity(action, super.get_SoapMethod().requestElementName.ToString(), binding);

        return binding;

    }

    public SoapBodyBinding CreateSoapBodyBinding(SoapBindingUse use, String namespaceFixed) {
        Soap12BodyBinding binding = null;

        binding = new Soap12BodyBinding();
        binding.set_Use(use);
        // Only encoded use gets the SOAP 1.2 encoding URI;
        // literal and default leave encoding unset.
        if (use.value__ == SoapBindingUse.Encoded.value__)
            binding.set_Encoding("http://www.w3.org/2002/06/soap-encoding");

        binding.set_Namespace(namespaceFixed);
        return binding;

    }

    public SoapHeaderBinding CreateSoapHeaderBinding(XmlQualifiedName message, String partName, SoapBindingUse use) {
        Soap12HeaderBinding binding = null;

        binding = new Soap12HeaderBinding();
        binding.set_Message(message);
        binding.set_Part(partName);
        binding.set_Use(use);
        // Same rule as for body bindings: only Encoded use gets the SOAP 1.2 encoding URI.
        if (use.value__ == SoapBindingUse.Encoded.value__)
            binding.set_Encoding("http://www.w3.org/2002/06/soap-encoding");

        return binding;

    }

    /**
     * Trace: A (action x, element E) is stored in both tables and gets SoapActionRequired false. B
     * (action y, element E) is stored under y and linked to A by element, so both become
     * action-required. C (action x, element E) is linked to A by action, and rechecking A, now
     * duplicated both ways, throws InvalidOperationException.
     */
    public void DealWithAmbiguity(String action, String requestElement, Soap12OperationBinding operation) {
        Soap12OperationBinding other = null;

        // first check 'action' attribute for duplicates
        other = (Soap12OperationBinding) this.actions.get_Item(action);
        if (other != null) {
            // set on both operations DuplicateBy* attribute
            operation.set_DuplicateBySoapAction(other);
            other.set_DuplicateBySoapAction(operation);
            this.CheckOperationDuplicates(other);
        } else {
            this.actions.set_Item(action, operation);
        }

        // check request element for duplicates
        other = (Soap12OperationBinding) this.requestElements.get_Item(requestElement);
        if (other != null) {
            // set on both operations DuplicateBy* attribute
            operation.set_DuplicateByRequestElement(other);
            other.set_DuplicateByRequestElement(operation);
            this.CheckOperationDuplicates(other);
        } else {
            this.requestElements.set_Item(requestElement, operation);
        }
        this.CheckOperationDuplicates(operation);

    }

    /**
     * If both duplicate links are set, it throws. If only the request element is duplicated, the
     * SOAP action becomes required; otherwise it is not required. The flag is recomputed every
     * time a partner is linked.
     */
    public void CheckOperationDuplicates(Soap12OperationBinding operation) {
        Object args[] = null;

        if (operation.get_DuplicateByRequestElement() != null) {
            if (operation.get_DuplicateBySoapAction() != null) {
                args = new Object[6];
                args[0] = operation.get_Method().name;
                args[1] = operation.get_DuplicateByRequestElement().get_Method().name;
                args[2] = operation.get_Method().requestElementName.get_Name();
                args[3] = operation.get_Method().requestElementName.get_Namespace();
                args[4] = operation.get_DuplicateBySoapAction().get_Method().name;
                args[5] = operation.get_Method().action;
                throw new InvalidOperationException(Res.GetString(
                        "TheMethodsAndUseTheSameRequestElementAndSoapActionXmlns6", args));
            }

            // we have duplicates by request element but not by action - have to specify required action
            operation.set_SoapActionRequired(true);
            return;
        }

        // no duplicates by request element - action is not required
        operation.set_SoapActionRequired(false);
    }

    public static final String AN_iNET = "system.web.services";

}
