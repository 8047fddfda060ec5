/*
 * Turns a section into a NameValueCollection by applying add, remove and clear in document order
 * over a collection built from the parent. Unlike DictionarySectionHandler, value is always
 * optional. Child nodes are checked after attributes, so an element that has both an unknown
 * attribute and children reports the attribute.
 */
package system.Configuration;

import system.Objectpeer;
import system.Collections.Specialized.NameValueCollection;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;

/**
 * Reads a section of &lt;add key= value=/&gt;, &lt;remove key=/&gt; and &lt;clear/&gt; into a
 * NameValueCollection that starts as a copy of the parent's.
 */
public class NameValueSectionHandler extends Objectpeer implements IConfigurationSectionHandler {
    public static final String AN_iNET = "system";

    public NameValueSectionHandler() {
    }

    public String get_KeyAttributeName() {
        return "key";
    }

    public String get_ValueAttributeName() {
        return "value";
    }

    public Object Create(Object parent, Object context, XmlNode section) {
        // A new collection is built from the parent, so the parent object is not the one changed.
        NameValueCollection result = parent == null ? new NameValueCollection() : new NameValueCollection((NameValueCollection) parent);
        HandlerBase.CheckForUnrecognizedAttributes(section);
        XmlNodeList children = section.get_ChildNodes();
        for (int i = 0; i < children.get_Count(); i++) {
            XmlNode child = children.Item(i);
            if (HandlerBase.IsIgnorableAlsoCheckForNonElement(child)) continue;
            String name = child.get_Name();
            if (name.equals("add")) {
                String key = HandlerBase.RemoveRequiredAttribute(child, get_KeyAttributeName());
                // An absent value attribute leaves the holder as it was constructed here, so the
                // value added is whatever ptr.obj already held.
                utils.ByrefPtr ptr = new utils.ByrefPtr("");
                HandlerBase.GetAndRemoveStringAttribute(child, get_ValueAttributeName(), "", ptr);
                HandlerBase.CheckForUnrecognizedAttributes(child);
                HandlerBase.CheckForChildNodes(child);
                // Set runs only after every check has passed, so a rejected element adds nothing.
                result.Set(key, (String) ptr.obj);
            } else if (name.equals("remove")) {
                String key = HandlerBase.RemoveRequiredAttribute(child, get_KeyAttributeName());
                HandlerBase.CheckForUnrecognizedAttributes(child);
                HandlerBase.CheckForChildNodes(child);
                result.Remove(key);
            } else if (name.equals("clear")) {
                HandlerBase.CheckForUnrecognizedAttributes(child);
                HandlerBase.CheckForChildNodes(child);
                // Also removes the entries inherited from the machine.config result.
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
