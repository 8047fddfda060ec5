/*
 * Turns a web-service method's SOAP attributes into the XML mappings used to serialize its
 * request, response and headers. ReflectMethod is the entry point: it finds the service-level and
 * method-level SOAP attributes and settles the style, use, names, namespaces and action. It then
 * builds XmlReflectionMember arrays and passes them through ImportMembersMapping, which picks the
 * SOAP importer for encoded use and the XML importer for everything else. The importers come from
 * CreateSoapImporter and CreateXmlImporter, whose namespaces depend on whether the service default
 * is encoded. Every method is static and no state is kept between calls.
 */
package system.Web.Services.Protocols;

import system.ArgumentException;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Reflection.FieldInfo;
import system.Reflection.MemberInfo;
import system.Reflection.ParameterInfo;
import system.Reflection.PropertyInfo;
import system.Type;
import system.Web.Services.Description.SoapBindingUse;
import system.Web.Services.Res;
import system.Web.Services.WebMethodAttribute;
import system.Web.Services.WebMethodReflector;
import system.Web.Services.WebServiceBindingReflector;
import system.Xml.Serialization.CodeIdentifiers;
import system.Xml.Serialization.SoapAttributes;
import system.Xml.Serialization.SoapReflectionImporter;
import system.Xml.Serialization.XmlAttributes;
import system.Xml.Serialization.XmlMembersMapping;
import system.Xml.Serialization.XmlReflectionImporter;
import system.Xml.Serialization.XmlReflectionMember;
import system.Xml.XmlQualifiedName;
import system.array;
import system.exception;
import system.string;

import utils.sysinfo;

public class SoapReflector extends Objectpeer
{
    public static final String AN_iNET = "system.web.services";

    /**
     * The SOAP importer gets the plain namespace only when the service default is encoded;
     * otherwise it gets a derived namespace ending in encodedTypes. CreateXmlImporter mirrors this
     * with literalTypes, so the two importers never share a namespace.
     */
    public static SoapReflectionImporter CreateSoapImporter(String defaultNs, boolean serviceDefaultIsEncoded)
    {
        return new SoapReflectionImporter(GetEncodedNamespace(defaultNs, serviceDefaultIsEncoded));
    }

    public static XmlReflectionImporter CreateXmlImporter(String defaultNs, boolean serviceDefaultIsEncoded)
    {
        return new XmlReflectionImporter(GetLiteralNamespace(defaultNs, serviceDefaultIsEncoded));
    }

    /**
     * Rewrites the namespace only when the service default is encoded, adding a slash only if one
     * is missing. For example, "ns" becomes "ns/literalTypes" and "ns/" becomes "ns/literalTypes";
     * when the default is not encoded, "ns" is returned unchanged.
     */
    public static String GetLiteralNamespace(String ns, boolean serviceDefaultIsEncoded)
    {
        if (!serviceDefaultIsEncoded)
            return ns;
        else
            if (!ns.endsWith("/"))
                return ns.concat("/literalTypes");
            else
                return ns.concat("literalTypes");
    }

    public static boolean ServiceDefaultIsEncoded(Type type)
    {
        return ServiceDefaultIsEncoded(GetSoapServiceAttribute(type));
    }

    /**
     * Only a SoapDocumentServiceAttribute can make the default encoded; a null argument, an RPC
     * service attribute or any other object gives false.
     */
    public static boolean ServiceDefaultIsEncoded(Object soapServiceAttribute)
    {
        SoapDocumentServiceAttribute att = null;
        if (soapServiceAttribute == null)
            return false;
        if (soapServiceAttribute instanceof SoapDocumentServiceAttribute)
        {
            att = (SoapDocumentServiceAttribute) soapServiceAttribute;
            // use value 1 is the encoded binding use
            if (((system.Enum)att.get_Use()).value__ == 1)
                return true;
            else
                return false;
        }
        else
            return false;
    }

    /**
     * Builds the action from the default namespace and the message name, falling back to the
     * method name when the message name is empty. For example, defaultNs "ns" and method Add give
     * "ns/Add". The slash is added only when defaultNs does not already end with one.
     */
    private static String GetDefaultAction(String defaultNs, LogicalMethodInfo methodInfo)
    {
        WebMethodAttribute attribute = WebMethodReflector.GetAttribute(methodInfo);
        String messageName = attribute.get_MessageName();
        int len = messageName.length();
        if (len <= 0)
            messageName = methodInfo.get_Name();
        if (!defaultNs.endsWith("/"))
            defaultNs = defaultNs.concat("/");
        return defaultNs.concat(messageName);
    }

    /**
     * This is the mirror of GetLiteralNamespace: it rewrites only when the service default is not
     * encoded. For example, "ns" becomes "ns/encodedTypes", while an encoded default returns "ns"
     * as is.
     */
    public static String GetEncodedNamespace(String ns, boolean serviceDefaultIsEncoded)
    {
        if (serviceDefaultIsEncoded)
            return ns;
        else
            if (!ns.endsWith("/"))
                return ns.concat("/encodedTypes");
            else
                return ns.concat("encodedTypes");
    }

    /**
     * A method may carry either an RPC or a document method attribute, but not both; having both
     * throws. Only the first instance of each kind is used, and null means the method has neither.
     */
    public static Object GetSoapMethodAttribute(LogicalMethodInfo methodInfo)
    {
        Type rpcAttrType = Type.GetType("System.Web.Services.Protocols.SoapRpcMethodAttribute,system.web.services", null);
        Object[] rpcAttrs = methodInfo.GetCustomAttributes(rpcAttrType);
        Type docAttrType = Type.GetType("System.Web.Services.Protocols.SoapDocumentMethodAttribute,system.web.services", null);
        Object[] docAttrs = methodInfo.GetCustomAttributes(docAttrType);
        if (rpcAttrs.length > 0)
        {
            if (docAttrs.length > 0)
            {
                String message = "WebBothMethodAttrs";
                throw new exception(message);
            }
            else
                return rpcAttrs[0];
        }
        else
            if (docAttrs.length > 0)
                return docAttrs[0];
            else
                return null;

    }

    /**
     * Unlike GetSoapMethodAttribute, this checks the document attribute first and does not reject
     * a method that has both kinds; it returns null when neither is present.
     */
    public static String GetSoapMethodBinding(LogicalMethodInfo method)
    {
        Type type = Type.GetType("System.Web.Services.Protocols.SoapDocumentMethodAttribute,system.web.services", null);
        Object[] attrs = method.GetCustomAttributes(type);
        if (attrs.length == 0)
        {
            type = Type.GetType("System.Web.Services.Protocols.SoapRpcMethodAttribute,system.web.services",null);
            attrs = method.GetCustomAttributes(type);
            if (attrs.length == 0)
            {
                return null;
            }
            
            SoapRpcMethodAttribute attribute = (SoapRpcMethodAttribute)attrs[0];
            return attribute.get_Binding();
        }
        SoapDocumentMethodAttribute document = (SoapDocumentMethodAttribute)attrs[0];
        return document.get_Binding();
    }

    /**
     * Finds the service-level RPC or document attribute on the type itself, without inherited
     * attributes. Any exception raised inside the try block, including the one thrown when both
     * kinds are present, is printed and leads to the final null.
     */
    public static Object GetSoapServiceAttribute(Type type)
    {
        try
        {
                Type rpcAttrType = Type.GetType("System.Web.Services.Protocols.SoapRpcServiceAttribute,system.web.services", null);
                Object[] rpcAttrs = null;
                rpcAttrs = type.GetCustomAttributes(rpcAttrType,false);

                Type docAttrType = Type.GetType("System.Web.Services.Protocols.SoapDocumentServiceAttribute,system.web.services", null);
                Object[] docAttrs = null;
                docAttrs = type.GetCustomAttributes(docAttrType,false);

                if (rpcAttrs.length > 0)
                {
                    if (docAttrs.length > 0)
                    {
                        throw new exception("WebBothMethodAttrs has error!");
                    }
                    else
                        return rpcAttrs[0];
                }
                else
                    if (docAttrs.length > 0)
                        return docAttrs[0];
        }
        catch (Exception aa)
        {
            aa.printStackTrace();
        }

        return null;

    }

    /**
     * A missing attribute gives SoapAction routing. An object that is neither service attribute
     * kind falls through to null, so callers that unbox the result need one of the two kinds or
     * null.
     */
    public static SoapServiceRoutingStyle GetSoapServiceRoutingStyle(Object o)
    {
        if (o == null)
            return SoapServiceRoutingStyle.SoapAction;
        else
        {
            if (o instanceof SoapRpcServiceAttribute)
                return ((SoapRpcServiceAttribute)o).get_RoutingStyle();
            else
                if (o instanceof SoapDocumentServiceAttribute)
                    return ((SoapDocumentServiceAttribute)o).get_RoutingStyle();
        }
        return null;
    }

    /**
     * Only the description text becomes the exception message; the type and member names gathered
     * here are not passed into it.
     */
    private static exception HeaderException(String memberName, Type declaringType, String description)
    {
        String[] names = new String[2];
        String typeName = declaringType.get_Name();
        names[0] = typeName;
        names[1] = memberName;
        return new exception(description);
    }

    /**
     * Chooses the importer from the binding use. Encoded goes to the SOAP importer, and any other
     * use goes to the XML importer. nsIsDefault tells whether the namespace came from a default
     * rather than an explicit attribute, and only then is the namespace rewritten.
     */
    public static XmlMembersMapping ImportMembersMapping(XmlReflectionImporter xmlImporter, SoapReflectionImporter soapImporter, boolean serviceDefaultIsEncoded, boolean rpc, SoapBindingUse use, SoapParameterStyle paramStyle, String elementName, String elementNamespace, boolean nsIsDefault, XmlReflectionMember[] members, boolean validate)
    {
        String soapNsValue = null;
        boolean notBare = false;
        String xmlNsValue = null;
        String soapNs= "";
        String xmlNs= "";
        // Encoded use. The namespace is rewritten only for document, non-bare methods
        // whose namespace was defaulted. RPC is always wrapped.
        if (use.value__ == SoapBindingUse.Encoded.value__)
        {
            if (!rpc && (paramStyle.value__ != SoapParameterStyle.Bare.value__) && nsIsDefault)
                soapNsValue = GetEncodedNamespace(elementNamespace, serviceDefaultIsEncoded);
            else
                soapNsValue = elementNamespace;
            soapNs = soapNsValue;
            // Document methods are wrapped unless they are Bare, while RPC methods are always
            // wrapped. For example, a document method with the Wrapped style gives notBare true.
            if (!rpc)
                notBare = paramStyle.value__ != SoapParameterStyle.Bare.value__;
            else
                notBare = true;
            return soapImporter.ImportMembersMapping(elementName, soapNs, members, notBare, rpc, validate);
        }
        {
            // On the literal path, an explicit namespace is kept as is and a defaulted one goes
            // through GetLiteralNamespace. The last argument is true for every parameter style
            // whose value is not 1.
            if (!nsIsDefault)
                xmlNsValue = elementNamespace;
            else
                xmlNsValue = SoapReflector.GetLiteralNamespace(elementNamespace, serviceDefaultIsEncoded);
            xmlNs = xmlNsValue;
            return xmlImporter.ImportMembersMapping(elementName, xmlNs, members, paramStyle.value__ != 1);
        }
        
    }

    /**
     * Registers extra types with the SOAP importer from both the declaring type and the method's
     * own attribute provider, for each method in order. A null array would fail on its length.
     */
    public static void IncludeTypes(LogicalMethodInfo[] methods, SoapReflectionImporter importer)
    {
        LogicalMethodInfo method = null;
        
        for (int i = 0;i<methods.length;i++)
        {
            method = methods[i];
            importer.IncludeTypes(method.get_DeclaringType());
            importer.IncludeTypes(method.get_CustomAttributeProvider());
        }
    }

    /**
     * This is the central reflection step. It resolves the attributes, names and namespaces, then
     * builds the request mapping, response mapping, extension list and header mappings into one
     * SoapReflectedMethod. Every exception raised inside, including the ArgumentException and
     * InvalidOperationException thrown here, is wrapped in an InvalidOperationException naming the
     * declaring type and the method.
     */
    public static SoapReflectedMethod ReflectMethod(LogicalMethodInfo methodInfo, boolean client, XmlReflectionImporter xmlImporter, SoapReflectionImporter soapImporter, String defaultNs)
    {
        Object[] objs = null;
        try
        {

            SoapReflectedMethod tempRefMethod =null;

            SoapReflectedMethod reflectMethod = new SoapReflectedMethod();
            MethodAttribute methodAtt = new MethodAttribute();

            Object serviceAttr = GetSoapServiceAttribute(methodInfo.get_DeclaringType());
            // Whether the service default is encoded drives which namespaces the importers rewrite
            // in every later ImportMembersMapping call.
            boolean isEncoded = ServiceDefaultIsEncoded(serviceAttr);
            Object methodAttr = GetSoapMethodAttribute(methodInfo);
            // Without a method attribute, a client gets null, which means the method is not
            // reflected. A server method instead gets a default attribute whose kind follows the
            // service attribute: RPC for an RPC service, document otherwise.
            if (methodAttr == null)
            {
                if (client)
                    return null;

                Object serviceAttrCheck = serviceAttr;
                if ((serviceAttrCheck instanceof SoapRpcServiceAttribute ? (SoapRpcServiceAttribute) serviceAttrCheck : null) != null)
                    methodAttr = new SoapRpcMethodAttribute();
                else
                    methodAttr = new SoapDocumentMethodAttribute();
            }

            Object methodAttrValue = methodAttr;
            if ((methodAttrValue instanceof SoapRpcMethodAttribute ? (SoapRpcMethodAttribute) methodAttrValue : null) != null)
            {
                // RPC methods always use Encoded and take no use or parameter style from the
                // attribute, so paramStyle keeps the value SoapReflectedMethod starts with.
                SoapRpcMethodAttribute rpcmethodAtt = (SoapRpcMethodAttribute) methodAttr;
                reflectMethod.rpc = true;
                reflectMethod.use = SoapBindingUse.Encoded;
                reflectMethod.oneWay = rpcmethodAtt.get_OneWay();

                methodAtt.action = rpcmethodAtt.get_Action();
                methodAtt.binding = rpcmethodAtt.get_Binding();
                methodAtt.requestName = rpcmethodAtt.get_RequestElementName();
                methodAtt.requestNs = rpcmethodAtt.get_RequestNamespace();
                methodAtt.responseName = rpcmethodAtt.get_ResponseElementName();
                methodAtt.responseNs = rpcmethodAtt.get_ResponseNamespace();
            } else
            {
                SoapDocumentMethodAttribute documentMethodAtt = (SoapDocumentMethodAttribute) methodAttr;
                reflectMethod.rpc = false;
                reflectMethod.use = documentMethodAtt.get_Use();
                reflectMethod.paramStyle = documentMethodAtt.get_ParameterStyle();
                reflectMethod.oneWay = documentMethodAtt.get_OneWay();

                methodAtt.action = documentMethodAtt.get_Action();
                methodAtt.binding = documentMethodAtt.get_Binding();
                methodAtt.requestName = documentMethodAtt.get_RequestElementName();
                methodAtt.requestNs = documentMethodAtt.get_RequestNamespace();
                methodAtt.responseName = documentMethodAtt.get_ResponseElementName();
                methodAtt.responseNs = documentMethodAtt.get_ResponseNamespace();

                // default use and parameter style fall back to the service attribute, then to Literal / Wrapped
                if (reflectMethod.use.value__ == SoapBindingUse.Default.value__)
                {
                    Object serviceAttrUse = serviceAttr;
                    if ((serviceAttrUse instanceof SoapDocumentServiceAttribute ? (SoapDocumentServiceAttribute) serviceAttrUse : null) != null)
                        reflectMethod.use = ((SoapDocumentServiceAttribute) serviceAttr).get_Use();
                    if (reflectMethod.use.value__ == SoapBindingUse.Default.value__)
                        reflectMethod.use = SoapBindingUse.Literal;
                }
                if (reflectMethod.paramStyle.value__ == SoapParameterStyle.Default.value__)
                {
                    Object serviceAttrStyle = serviceAttr;
                    if ((serviceAttrStyle instanceof SoapDocumentServiceAttribute ? (SoapDocumentServiceAttribute) serviceAttrStyle : null) != null)
                        reflectMethod.paramStyle = ((SoapDocumentServiceAttribute) serviceAttr).get_ParameterStyle();
                    if (reflectMethod.paramStyle.value__ == SoapParameterStyle.Default.value__)
                        reflectMethod.paramStyle = SoapParameterStyle.Wrapped;
                }
            }

            // A named binding is rejected for clients, with the attribute type's name in the
            // message. On the server it is resolved into a binding object, whose namespace may
            // later serve as the default request and response namespace.
            if (string.get_Length(methodAtt.binding) > 0)
            {
                if (client)
                {
                    objs = new Object[1];
                    objs[0] = Objectpeer.GetType(methodAttr).get_Name();
                    throw new InvalidOperationException(Res.GetString("WebInvalidBindingPlacement", objs));
                }
                reflectMethod.binding = WebServiceBindingReflector.GetAttribute(methodInfo, methodAtt.binding);

            }

            WebMethodAttribute webAtt = WebMethodReflector.GetAttribute(methodInfo);

            reflectMethod.name = webAtt.get_MessageName();

            if (string.get_Length(reflectMethod.name) == 0)
            {
                reflectMethod.name = methodInfo.get_Name();
            }
            String methodName = "";
            // The request element for RPC is always the method's own name. Document methods use
            // the attribute's request element name, or else the message name.
            if (reflectMethod.rpc)
            {
                methodName = methodInfo.get_Name();
            } else
            {
                String nameValue = null;
                if (string.get_Length(methodAtt.requestName) != 0)
                    nameValue = methodAtt.requestName;
                else
                    nameValue = reflectMethod.name;
                methodName = nameValue;
            }

            // The namespace falls back in order: the attribute's value, then the resolved
            // binding's namespace if it is non-empty, then defaultNs. Only a null attribute value
            // triggers the fallback, and the same null test later sets nsIsDefault.
            String requestNs = methodAtt.requestNs;
            if (requestNs == null)
            {
                if (reflectMethod.binding != null && reflectMethod.binding.get_Namespace() != null && string.get_Length(reflectMethod.binding.get_Namespace()) != 0)
                    requestNs = reflectMethod.binding.get_Namespace();
                else
                    requestNs = defaultNs;
            }
            // An empty response name defaults to the message name plus "Response"; for example,
            // message name Add gives AddResponse.
            String responseNameValue = null;
            if (string.get_Length(methodAtt.responseName) != 0)
                responseNameValue = methodAtt.responseName;
            else
                responseNameValue = string.Concat(reflectMethod.name, "Response");
            String responseName = responseNameValue;
            String responseNs = methodAtt.responseNs;
            if (responseNs == null)
            {
                if (reflectMethod.binding != null && reflectMethod.binding.get_Namespace() != null && string.get_Length(reflectMethod.binding.get_Namespace()) != 0)
                    responseNs = reflectMethod.binding.get_Namespace();
                else
                    responseNs = defaultNs;
            }

            // The request members take the request namespace and the response members take the
            // response namespace. ReflectParameters rejects arrays of rank above 2 before any
            // mapping is built.
            SoapParameterInfo[] inParams = ReflectParameters(methodInfo.get_InParameters(), requestNs);
            SoapParameterInfo[] outParams = ReflectParameters(methodInfo.get_OutParameters(), responseNs);

            reflectMethod.action = methodAtt.action;
            if (reflectMethod.action == null)
                reflectMethod.action = GetDefaultAction(defaultNs, methodInfo);

            reflectMethod.methodInfo = methodInfo;
            // A one-way method may have no out parameters and must return System.Void; otherwise
            // an ArgumentException is thrown, which the outer catch then wraps.
            if (reflectMethod.oneWay)
            {
                if (outParams.length > 0)
                    throw new ArgumentException(Res.GetString("WebOneWayOutParameters"), "methodInfo");
                if (!op_Equals(methodInfo.get_ReturnType(), Type.GetType("System.Void,mscorlib",null)))
                    throw new ArgumentException(Res.GetString("WebOneWayReturnValue"), "methodInfo");
            }

            XmlReflectionMember[] reflectionMembers = new XmlReflectionMember[inParams.length];
            for (int i = 0; i < reflectionMembers.length; i++)
            {
                SoapParameterInfo inParam = inParams[i];
                XmlReflectionMember reflectMember = new XmlReflectionMember();
                reflectMember.set_MemberName(inParam.parameterInfo.get_Name());
                reflectMember.set_MemberType(inParam.parameterInfo.get_ParameterType());
                // By-reference parameter types are unwrapped to their element type, so the
                // serializer sees the value type and not the reference.
                if (reflectMember.get_MemberType().get_IsByRef())
                    reflectMember.set_MemberType(reflectMember.get_MemberType().GetElementType());
                reflectMember.set_XmlAttributes(inParam.xmlAttributes);
                reflectMember.set_SoapAttributes(inParam.soapAttributes);
                reflectionMembers[i] = reflectMember;
            }
							
            reflectMethod.requestMappings = ImportMembersMapping(xmlImporter, soapImporter, isEncoded, reflectMethod.rpc, reflectMethod.use, reflectMethod.paramStyle, methodName, requestNs, methodAtt.requestNs == null, reflectionMembers, true);
            // When both the service routing style and the parameter style have value 1, the
            // request mapping must hold exactly one member. GetSoapServiceRoutingStyle returns
            // SoapAction for a null service attribute, so this check always has a value to read.
            if ((((system.Enum) (GetSoapServiceRoutingStyle(serviceAttr))).value__ == 1) && (((system.Enum) reflectMethod.paramStyle).value__ == 1) && reflectMethod.requestMappings.get_Count() != 1)
            {
                throw new ArgumentException(Res.GetString("WhenUsingAMessageStyleOfParametersAsDocument0"), "methodInfo");
            }

            String elementName = "";
            String elementNs = "";
            // For Bare style, the request element comes from the single mapping member, and name
            // and namespace stay empty when the count is not 1. Wrapped and RPC styles take the
            // wrapper's element name and namespace.
            if ((((system.Enum) reflectMethod.paramStyle).value__ == SoapParameterStyle.Bare.value__))
            {
                if (reflectMethod.requestMappings.get_Count() == 1)
                {
                    elementName = reflectMethod.requestMappings.get_Item(0).get_ElementName();
                    elementNs = reflectMethod.requestMappings.get_Item(0).get_Namespace();
                }
            } else
            {
                elementName = reflectMethod.requestMappings.get_ElementName();
                elementNs = reflectMethod.requestMappings.get_Namespace();
            }
            reflectMethod.requestElementName = new XmlQualifiedName(elementName, elementNs);

            // One-way methods get no response mapping, so responseMappings stays unset for them.
            if (!reflectMethod.oneWay)
            {
                int len1 = outParams.length;
                int index = 0;
                CodeIdentifiers codeIdent = null;
                // a non-void return value takes slot 0 of the response members
                if (!op_Equals(methodInfo.get_ReturnType(), Type.GetType("System.Void,mscorlib",null)))
                {
                    len1++;
                    index = 1;
                    // The out-parameter names are collected here so the generated result name
                    // cannot clash with them; for example, an out param named AddResult would make
                    // MakeUnique return a different name.
                    codeIdent = new CodeIdentifiers();
                }

                reflectionMembers = new XmlReflectionMember[len1];
                for (int j = 0; j < outParams.length; j++)
                {
                    SoapParameterInfo outParam = outParams[j];
                    XmlReflectionMember reflectionMember1 = new XmlReflectionMember();
                    reflectionMember1.set_MemberName(outParam.parameterInfo.get_Name());
                    reflectionMember1.set_MemberType(outParam.parameterInfo.get_ParameterType());
                    if (reflectionMember1.get_MemberType().get_IsByRef())
                        reflectionMember1.set_MemberType(reflectionMember1.get_MemberType().GetElementType());
                    reflectionMember1.set_XmlAttributes(outParam.xmlAttributes);
                    reflectionMember1.set_SoapAttributes(outParam.soapAttributes);
                    reflectionMembers[index++] = reflectionMember1;
                    if (codeIdent != null)
                        codeIdent.Add(reflectionMember1.get_MemberName(), null);
                }
                // The return value's XmlRoot is cleared, so a root attribute on the return type
                // does not rename the result element inside the response.
                if (!op_Equals(methodInfo.get_ReturnType(), Type.GetType("System.Void,mscorlib",null)))
                {
                    XmlReflectionMember reflectionMember2 = new XmlReflectionMember();
                    reflectionMember2.set_MemberName(codeIdent.MakeUnique(string.Concat(reflectMethod.name, "Result")));
                    reflectionMember2.set_MemberType(methodInfo.get_ReturnType());
                    reflectionMember2.set_IsReturnValue(true);
                    reflectionMember2.set_XmlAttributes(new XmlAttributes(methodInfo.get_ReturnTypeCustomAttributeProvider()));
                    reflectionMember2.get_XmlAttributes().set_XmlRoot(null);
                    reflectionMember2.set_SoapAttributes(new SoapAttributes(methodInfo.get_ReturnTypeCustomAttributeProvider()));
                    reflectionMembers[0] = reflectionMember2;
                }
                reflectMethod.responseMappings = ImportMembersMapping(xmlImporter, soapImporter, isEncoded, reflectMethod.rpc, reflectMethod.use, reflectMethod.paramStyle, responseName, responseNs, methodAtt.responseNs == null, reflectionMembers, false);
            }

            // Each SoapExtensionAttribute on the method becomes a reflected extension keyed by its
            // extension type. The array is then sorted using the elements' own comparison.
            Object[] extensionAttrObjs = methodInfo.GetCustomAttributes(Type.GetType("System.Web.Services.Protocols.SoapExtensionAttribute,system.web.services", null));
            int extensionCount = extensionAttrObjs.length;
            SoapExtensionAttribute[] extensionAtts = new SoapExtensionAttribute[extensionCount];
            System.arraycopy(extensionAttrObjs, 0, extensionAtts, 0, extensionCount);
            reflectMethod.extensions = new SoapReflectedExtension[extensionAtts.length];
            for (int i = 0; i < extensionAtts.length; i++)
            {
                reflectMethod.extensions[i] = new SoapReflectedExtension(extensionAtts[i].get_ExtensionType(), extensionAtts[i]);
            }

            array.Sort(new array(reflectMethod.extensions));

            Object[] headerAttrObjs = methodInfo.GetCustomAttributes(Type.GetType("System.Web.Services.Protocols.SoapHeaderAttribute,system.web.services", null));
            int headerAttrCount = headerAttrObjs.length;
            SoapHeaderAttribute[] headerAtts = new SoapHeaderAttribute[headerAttrCount];
            System.arraycopy(headerAttrObjs, 0, headerAtts, 0, headerAttrCount);
            // Headers are sorted with SoapHeaderAttributeComparer before the loop, so the
            // duplicate and direction checks below run in that order.
            array.Sort(new array(headerAtts), new SoapHeaderAttributeComparer());

            // The hash maps each header type to the OR of all directions declared for it so far.
            // It is used to reject a type declared twice with overlapping direction bits.
            hashtable hash = new hashtable();
            reflectMethod.headers = new SoapReflectedHeader[headerAtts.length];
            int index = 0;
            int headerLen = reflectMethod.headers.length;
            arrayList inHeaders = new arrayList();
            arrayList outHeaders = new arrayList();
            MemberInfo member = null;


            for (int i = 0; i < reflectMethod.headers.length; i++)
            {
                SoapHeaderAttribute headerAtt = headerAtts[i];
                SoapReflectedHeader headerRef = new SoapReflectedHeader();
                Type typeDeclare = methodInfo.get_DeclaringType();

                // The header member is looked up as a field first and then as a property on the
                // declaring type. If neither exists, WebHeaderMissing is thrown.
                FieldInfo fieldInfo = typeDeclare.GetField(headerAtt.get_MemberName());

                member = fieldInfo;

                headerRef.memberInfo = fieldInfo;
                if (member != null)
                    headerRef.headerType = ((FieldInfo) headerRef.memberInfo).get_FieldType();
                else
                {
                    PropertyInfo propertyInfo = typeDeclare.GetProperty(headerAtt.get_MemberName());

                    member = propertyInfo;
                    headerRef.memberInfo = propertyInfo;
                    if (member == null)
                        throw HeaderException(headerAtt.get_MemberName(), methodInfo.get_DeclaringType(), "WebHeaderMissing");
                    headerRef.headerType = ((PropertyInfo) headerRef.memberInfo).get_PropertyType();
                }
                // An array member marks a repeating header. Its element type must be exactly
                // SoapUnknownHeader or SoapHeader, otherwise WebHeaderType is thrown.
                if (headerRef.headerType.get_IsArray())
                {
                    headerRef.headerType = headerRef.headerType.GetElementType();
                    headerRef.repeats = true;
                    if (!op_Equals(headerRef.headerType, Type.GetType("System.Web.Services.Protocols.SoapUnknownHeader,system.web.services",null)) && !op_Equals(headerRef.headerType, Type.GetType("System.Web.Services.Protocols.SoapHeader,system.web.services",null)))
                        throw HeaderException(headerAtt.get_MemberName(), methodInfo.get_DeclaringType(), "WebHeaderType");
                }
                // The member must be an instance member that can be both read and written, and its
                // type must be assignable to SoapHeader; each failure throws its own
                // HeaderException.
                if (MemberHelper.IsStatic(headerRef.memberInfo))
                    throw HeaderException(headerAtt.get_MemberName(), methodInfo.get_DeclaringType(), "WebHeaderStatic");
                if (!MemberHelper.CanRead(headerRef.memberInfo))
                    throw HeaderException(headerAtt.get_MemberName(), methodInfo.get_DeclaringType(), "WebHeaderRead");
                if (!MemberHelper.CanWrite(headerRef.memberInfo))
                    throw HeaderException(headerAtt.get_MemberName(), methodInfo.get_DeclaringType(), "WebHeaderWrite");
                if (!Type.GetType("System.Web.Services.Protocols.SoapHeader,system.web.services",null).IsAssignableFrom(headerRef.headerType))
                    throw HeaderException(headerAtt.get_MemberName(), methodInfo.get_DeclaringType(), "WebHeaderType");
                SoapHeaderDirection headerDir = headerAtt.get_Direction();
                // A one-way method may not declare a header with either of the bits 0x2 or 0x4
                // set, because these are the bits that later put a header into the out list.
                if (reflectMethod.oneWay && (headerDir.value__ & (0x00000002 | 0x00000004)) != 0)
                    throw HeaderException(headerAtt.get_MemberName(), methodInfo.get_DeclaringType(), "WebHeaderOneWayOut");

                // Declaring the same type again is allowed only when the direction bits do not
                // overlap, and then the stored bits are merged. For example, a stored 0x1 and a
                // new 0x2 give 0x3, while a second 0x1 throws WebMultiplyDeclaredHeaderTypes.
                if (hash.Contains(headerRef.headerType))
                {
                    SoapHeaderDirection headerDir1 = (SoapHeaderDirection) sysinfo.unbox("system.Web.Services.Protocols.SoapHeaderDirection",hash.get_Item(headerRef.headerType));
                    if ((headerDir1.value__ & headerDir.value__) != 0)
                        throw HeaderException(headerAtt.get_MemberName(), methodInfo.get_DeclaringType(), "WebMultiplyDeclaredHeaderTypes");

                    hash.set_Item(headerRef.headerType, new SoapHeaderDirection(headerDir.value__ | headerDir1.value__));
                } else
                    hash.set_Item(headerRef.headerType, headerDir);

                // Only types derived from SoapHeader, and not the base or unknown header types,
                // become serializable members named after the type. Bit 0x1 puts such a member in
                // the in list, and bits 0x2 or 0x4 put it in the out list; a header can land in
                // both.
                if (!op_Equals(headerRef.headerType, Type.GetType("System.Web.Services.Protocols.SoapHeader,system.web.services",null)) && !op_Equals(headerRef.headerType, Type.GetType("System.Web.Services.Protocols.SoapUnknownHeader,system.web.services",null)))
                {
                    XmlReflectionMember reflectionMember3 = new XmlReflectionMember();
                    reflectionMember3.set_MemberName(headerRef.headerType.get_Name());
                    reflectionMember3.set_MemberType(headerRef.headerType);
                    reflectionMember3.set_OverrideIsNullable(true);
                    if ((headerDir.value__ & (0x00000001)) != 0)
                    {
                        inHeaders.Add(reflectionMember3);
                    }
                    if ((headerDir.value__ & (0x00000002 | 0x00000004)) != 0)
                    {
                        outHeaders.Add(reflectionMember3);
                    }
                    headerRef.custom = true;
                }
                headerRef.direction = headerDir;
                // custom headers fill the array from the front, generic ones from the back
                if (!headerRef.custom)
                    reflectMethod.headers[--headerLen] = headerRef;
                else
                    reflectMethod.headers[index++] = headerRef;
            }
            // Header mappings are always imported as a document, Bare mapping under defaultNs with
            // a defaulted namespace, whatever the method's own style. The "InHeaders" and
            // "OutHeaders" names are used as element names.
            reflectMethod.inHeaderMappings = ImportMembersMapping(xmlImporter, soapImporter, isEncoded, false, reflectMethod.use, SoapParameterStyle.Bare, "InHeaders", defaultNs, true, (XmlReflectionMember[]) inHeaders.ToArray(Type.GetType("System.Xml.Serialization.XmlReflectionMember,system.xml",null)).value, false);
            if (!reflectMethod.oneWay)
            {
                reflectMethod.outHeaderMappings = ImportMembersMapping(xmlImporter, soapImporter, isEncoded, false, reflectMethod.use, SoapParameterStyle.Bare, "OutHeaders", defaultNs, true, (XmlReflectionMember[]) outHeaders.ToArray(Type.GetType("System.Xml.Serialization.XmlReflectionMember,system.xml",null)).value, false);
            }
            tempRefMethod = reflectMethod;
            return tempRefMethod;
        } catch (Exception innerCause)
        {
            Exception converted = exception.GetException(innerCause);
            exception e = (exception) converted;
            objs = new Object[2];
            objs[0] = methodInfo.get_DeclaringType().get_Name();
            objs[1] = methodInfo.get_Name();
            throw new InvalidOperationException(Res.GetString("WebReflectionErrorMethod", objs), e);
        }
    }

    /**
     * Wraps each parameter with the XML and SOAP attributes read from it, keeping the input order
     * and length. An array parameter of rank greater than 2 throws an ArgumentException, while
     * ranks 1 and 2 are accepted. The ns argument is not read here.
     */
    private static SoapParameterInfo[] ReflectParameters(ParameterInfo[] paramInfos, String ns)
    {
        int len = paramInfos.length;
        SoapParameterInfo[] soapParams = new SoapParameterInfo[len];
        for (int i = 0; i < len; i++)
        {
            SoapParameterInfo soapParam = new SoapParameterInfo();
            Type t = paramInfos[i].get_ParameterType();
            if (t.get_IsArray() && t.GetArrayRank() > 2)
                throw new ArgumentException("parameter is array !");
            XmlAttributes xmlatrs = new XmlAttributes(paramInfos[i]);
            soapParam.xmlAttributes = xmlatrs;

            SoapAttributes soapAtrs = new SoapAttributes(paramInfos[i]);
            soapParam.soapAttributes = soapAtrs;
            soapParam.parameterInfo = paramInfos[i];

            soapParams[i] = soapParam;
        }
        return soapParams;
    }

   
}
