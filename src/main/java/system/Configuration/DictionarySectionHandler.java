/*
 * Turns a section into a hashtable by replaying add, remove and clear in document order over the
 * parent's table. The machine.config result is the parent for the program's file, so a program can
 * add to, remove from or clear the machine's entries. The attribute names, and whether value is
 * required, come from overridable getters that Create consults for each child.
 */
package system.Configuration;

import system.Objectpeer;
import system.Collections.CaseInsensitiveComparer;
import system.Collections.CaseInsensitiveHashCodeProvider;
import system.Collections.hashtable;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;

/**
 * Reads a section of &lt;add key= value=/&gt;, &lt;remove key=/&gt; and &lt;clear/&gt; into a
 * hashtable with keys compared without case, starting from a copy of the parent's.
 */
public class DictionarySectionHandler extends Objectpeer implements IConfigurationSectionHandler {
    public static final String AN_iNET = "system";

    public DictionarySectionHandler() {
    }

    public String get_KeyAttributeName() {
        return "key";
    }

    public String get_ValueAttributeName() {
        return "value";
    }

    public boolean get_ValueRequired() {
        return false;
    }

    public Object Create(Object parent, Object context, XmlNode section) {
        // A non-null parent must be a hashtable; the entries are written into its Clone, never
        // into the parent object.
        hashtable result = parent == null
                ? new hashtable(CaseInsensitiveHashCodeProvider.get_Default(), CaseInsensitiveComparer.get_Default())
                : (hashtable) ((hashtable) parent).Clone();
        // The section element itself accepts no attributes.
        HandlerBase.CheckForUnrecognizedAttributes(section);
        XmlNodeList children = section.get_ChildNodes();
        for (int i = 0; i < children.get_Count(); i++) {
            XmlNode child = children.Item(i);
            if (HandlerBase.IsIgnorableAlsoCheckForNonElement(child)) continue;
            String name = child.get_Name();
            if (name.equals("add")) {
                HandlerBase.CheckForChildNodes(child);
                // Attributes are removed as they are read, so the check below sees only extra
                // ones; key must be present and not empty.
                String key = HandlerBase.RemoveRequiredAttribute(child, get_KeyAttributeName());
                String value;
                if (get_ValueRequired()) {
                    value = HandlerBase.RemoveRequiredAttribute(child, get_ValueAttributeName());
                } else {
                    XmlNode a = child.get_Attributes().RemoveNamedItem(get_ValueAttributeName());
                    value = a == null ? null : a.get_Value();
                }
                HandlerBase.CheckForUnrecognizedAttributes(child);
                // A repeated key replaces the earlier value: key "a" added with "1" and then with
                // "2" ends as "2".
                result.set_Item(key, value == null ? "" : value);
            } else if (name.equals("remove")) {
                HandlerBase.CheckForChildNodes(child);
                String key = HandlerBase.RemoveRequiredAttribute(child, get_KeyAttributeName());
                HandlerBase.CheckForUnrecognizedAttributes(child);
                result.Remove(key);
            } else if (name.equals("clear")) {
                HandlerBase.CheckForChildNodes(child);
                HandlerBase.CheckForUnrecognizedAttributes(child);
                // Clear also drops the entries inherited from the parent.
                result.Clear();
            } else {
                HandlerBase.ThrowUnrecognizedElement(child);
            }
        }
        return result;
    }

    public Object Create_IConfigurationSectionHandler(Object parent, Object context, XmlNode section) {
        return Create(parent, context, section);
    }
}
