/*
 * Builds a HandlerMap from a handler-mapping configuration section. InternalCreate starts from a
 * copy of the parent map when one is given, so a child section layers its changes over the
 * inherited mappings. It then applies each child element in document order between BeginGroup and
 * EndGroup: "add" puts a mapping into a phase, "remove" deletes one by verb and path, and "clear"
 * empties one phase or every phase.
 */
package system.Web.Configuration;

import system.Collections.IEnumerator;
import system.Configuration.ConfigurationException;
import system.Configuration.IConfigurationSectionHandler;
import system.IDisposable;
import system.Objectpeer;
import system.Web.HttpRuntime;
import system.Xml.XmlNode;
import system.exception;

import utils.ByrefPtr;

public class HttpHandlersSectionHandler extends Objectpeer
        implements IConfigurationSectionHandler {

    /**
     * configContext is ignored, so the result depends only on the parent map and the section node.
     */
    public Object Create(Object parent, Object configContext,
            XmlNode section) {
        return InternalCreate(parent, section);
    }
    public static final String AN_iNET = "system.web";
    public Object Create_IConfigurationSectionHandler(Object parent,
            Object configContext, XmlNode
            section) {
        return Create(parent, configContext, section);
    }

    /**
     * parent must be null or a HandlerMap; any other object fails the cast.
     */
    public Object InternalCreate(Object parent, XmlNode node) {

        HandlerMap map = null;
        IEnumerator ie;
        XmlNode xn;

        if (parent == null) {
            map = new HandlerMap();
        } else {
            map = new HandlerMap((HandlerMap)parent);
        }
        map.BeginGroup();

        // Attributes on the section element itself are checked before any child element is
        // processed.
        HandlerBase.CheckForUnrecognizedAttributes(node);

        ie = node.get_ChildNodes().GetEnumerator();
        try {
            // one by-ref holder is reused for every integer and boolean attribute read
            ByrefPtr bt = new ByrefPtr(1);
            while (ie.MoveNext_IEnumerator()) {
                xn = (XmlNode)ie.get_Current_IEnumerator();

                if (HandlerBase.IsIgnorableAlsoCheckForNonElement(xn)) {
                    continue;
                }

                if (xn.get_Name().equals("add")) {
                    String verb = HandlerBase.RemoveRequiredAttribute(xn,
                            "verb");
                    String path = HandlerBase.RemoveRequiredAttribute(xn,
                            "path");
                    String type = HandlerBase.RemoveRequiredAttribute(xn,
                            "type");
                    // The holder is reset before each read so that every attribute starts from the
                    // same value and none carries over from an earlier element.
                    bt.value = 1.0;
                    XmlNode phaseNode = HandlerBase.GetAndRemoveIntegerAttribute(xn,
                            "phase",
                            1,
                            bt);
                    int phase = (int) bt.value;
                    // phaseNode is non-null only when the attribute was actually present, so the
                    // range check runs only on an explicit value.
                    if (phaseNode != null) {
                        ValidatePhase(phase, phaseNode);
                    }
                    bt.value = 1.0;
                    HandlerBase.GetAndRemoveBooleanAttribute(xn,
                            "validate",
                            true,
                            bt);
                    // The boolean comes back as a number: 1 means true, and any other value means
                    // false.
                    boolean validate = bt.value == 1;
                    HandlerBase.CheckForUnrecognizedAttributes(xn);
                    HandlerBase.CheckForChildNodes(xn);

                    try {
                        // The mapping receives the inverse of validate, and any failure in Add is
                        // rewrapped with xn so the error points at the offending element.
                        map.Add(new HandlerMapping(verb, path, type, !validate),
                                phase);
                    } catch (exception ex) {
                        throw new ConfigurationException(ex.get_Message(), ex, xn);
                    }
                } else if (xn.get_Name().equals("remove")) {

                    String verb = HandlerBase.RemoveRequiredAttribute(xn,
                            "verb");
                    String path = HandlerBase.RemoveRequiredAttribute(xn,
                            "path");
                    bt.value = 1.0;
                    HandlerBase.GetAndRemoveBooleanAttribute(xn,
                            "validate",
                            true,
                            bt);
                    boolean validate = bt.value == 1;

                    HandlerBase.CheckForUnrecognizedAttributes(xn);
                    HandlerBase.CheckForChildNodes(xn);

                    // A missing mapping is an error only while validate is true; with
                    // validate="false", removing an absent mapping does nothing.
                    if (!map.RemoveMapping(verb, path) && validate) {
                        throw new ConfigurationException(HttpRuntime.FormatResourceString("No_mapping_to_remove",
                                verb, path),
                                xn);
                    }
                } else if (xn.get_Name().equals("clear")) {
                    bt.value = 1.0;
                    XmlNode phaseNode = HandlerBase.GetAndRemoveIntegerAttribute(xn,
                            "phase",
                            1,
                            bt);
                    int phase = (int) bt.value;
                    HandlerBase.CheckForUnrecognizedAttributes(xn);
                    HandlerBase.CheckForChildNodes(xn);

                    // A clear without a phase empties all phases; with a phase, that value is
                    // range-checked first and only that phase is emptied.
                    if (phaseNode == null) {
                        map.ClearAll();
                    } else {
                        ValidatePhase(phase, phaseNode);
                        map.ClearPhase(phase);
                    }
                } else {
                    HandlerBase.ThrowUnrecognizedElement(xn);
                }
            }
        } finally {
            // The enumerator is disposed even when a ConfigurationException escapes the loop.
            IDisposable disposable = ie instanceof IDisposable ? (IDisposable) ie : null;
            if (disposable != null) {
                disposable.Dispose_IDisposable();
            }
        }
        map.EndGroup();
        return map;
    }

    /**
     * Only phases 0 and 1 are accepted; for example, phase="2" or phase="-1" throws, with
     * phaseNode as the location.
     */
    private static void ValidatePhase(int phase, XmlNode phaseNode) {
        if (phase < 0 || phase > 1) {
            throw new ConfigurationException(HttpRuntime.FormatResourceString("Phase_attribute_out_of_range"),
                    phaseNode);
        }
    }
}
