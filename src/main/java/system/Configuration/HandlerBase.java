/*
 * Shared checks for section handlers that read XmlNode attributes and children. A handler reads
 * every attribute it knows through these methods before calling CheckForUnrecognizedAttributes,
 * because that check reports whatever attributes are left. Errors are ConfigurationExceptions that
 * point at the offending element or attribute, so their file and line come from that node's
 * document.
 */
package system.Configuration;

import system.Enum;
import system.Objectpeer;
import system.Xml.XmlNode;

import utils.ByrefPtr;

/**
 * Helpers of the section handlers. Each GetAndRemove method removes the attribute it reads, so
 * CheckForUnrecognizedAttributes finds only unknown ones. The value read goes into the holder
 * (booleans as 1 or 0 and numbers in value, strings in obj); an absent attribute leaves the
 * holder as it is and gives null.
 */
public class HandlerBase extends Objectpeer {
    public static final String AN_iNET = "system";

    static XmlNode GetAndRemoveAttribute(XmlNode node, String attrib, boolean fRequired) {
        // Removing the attribute alters the node, so callers pass a node they own;
        // DefaultConfigurationSystem hands handlers a clone.
        XmlNode a = node.get_Attributes().RemoveNamedItem(attrib);
        if (fRequired && a == null) {
            // The error names the element, since there is no attribute node to point at.
            throw new ConfigurationException("Required attribute '" + attrib + "' not found.", node);
        }
        return a;
    }

    public static XmlNode GetAndRemoveBooleanAttribute(XmlNode node, String attrib, boolean val, ByrefPtr ptr) {
        XmlNode a = GetAndRemoveAttribute(node, attrib, false);
        if (a != null) {
            // Only the exact lower-case words are accepted: "True" or "1" throws.
            if ("true".equals(a.get_Value())) ptr.value = 1;
            else if ("false".equals(a.get_Value())) ptr.value = 0;
            else throw new ConfigurationException("The value of the property '" + attrib + "' must be 'true' or 'false'.", a);
        }
        return a;
    }

    public static XmlNode GetAndRemoveIntegerAttribute(XmlNode node, String attrib, int val, ByrefPtr ptr) {
        XmlNode a = GetAndRemoveAttribute(node, attrib, false);
        if (a != null) {
            try {
                // Surrounding white space is trimmed: " 42 " gives 42, while "4.2" or a value
                // beyond the int range throws.
                ptr.value = Integer.parseInt(a.get_Value().trim());
            } catch (NumberFormatException e) {
                throw new ConfigurationException("The value of the property '" + attrib + "' must be an integer.", a);
            }
        }
        return a;
    }

    public static XmlNode GetAndRemoveStringAttribute(XmlNode node, String attrib, String val, ByrefPtr ptr) {
        XmlNode a = GetAndRemoveAttribute(node, attrib, false);
        if (a != null) ptr.obj = a.get_Value();
        return a;
    }

    public static String RemoveRequiredAttribute(XmlNode node, String attrib) {
        XmlNode a = GetAndRemoveAttribute(node, attrib, true);
        // An attribute that is present but empty, such as key="", is an error reported on the
        // attribute.
        if (a.get_Value().length() == 0) {
            throw new ConfigurationException("The property '" + attrib + "' cannot be empty.", a);
        }
        return a.get_Value();
    }

    public static void CheckForChildNodes(XmlNode node) {
        if (node.get_HasChildNodes()) {
            // A child node of any kind counts; the error points at the first one.
            throw new ConfigurationException("Child nodes are not allowed.", node.get_FirstChild());
        }
    }

    public static void CheckForUnrecognizedAttributes(XmlNode node) {
        if (node.get_Attributes().get_Count() != 0) {
            // Only the first leftover attribute is reported, even when several remain.
            XmlNode a = node.get_Attributes().get_ItemOf(0);
            throw new ConfigurationException("Unrecognized attribute '" + a.get_Name() + "'.", a);
        }
    }

    /** Comments and white space are skipped; any other node that is no element is an error. */
    public static boolean IsIgnorableAlsoCheckForNonElement(XmlNode node) {
        // The node kind is compared by its numeric value__.
        long type = ((Enum) node.get_NodeType()).value__;
        if (type == 8 || type == 13 || type == 14) return true;
        if (type != 1) throw new ConfigurationException("Only elements allowed.", node);
        return false;
    }

    public static void ThrowUnrecognizedElement(XmlNode node) {
        throw new ConfigurationException("Unrecognized element.", node);
    }
}
