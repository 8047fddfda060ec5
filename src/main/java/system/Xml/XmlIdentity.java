/*
 * Pairs an interned local name and namespace URI within an identity table and hands out one
 * XmlName per prefix. GetNameForPrefix interns the prefix and walks a singly linked list that
 * starts at firstName, returning the first match. If there is no match, it creates a new XmlName
 * and pushes it onto the front of the list, so later requests for the same prefix get that same
 * object.
 */
package system.Xml;

import system.Objectpeer;

public class XmlIdentity extends Objectpeer
{
    static final public String AN_iNET = "system.xml";
    
    
    public XmlIdentityTable table;
    public String localName;
    public String namespaceURI;
    public XmlName firstName;

    public XmlIdentity(XmlIdentityTable table ,String name ,String namespaceURI) {
        this.table = table;
        localName = table.get_NameTable().Add(name);
        this.namespaceURI = table.get_NameTable().Add(namespaceURI);
    }

    public String get_LocalName() {
        return localName;
    }

    public String get_NamespaceURI() {
        return namespaceURI;
    }

    public XmlIdentityTable get_IdentityTable() {
        return table;
    }

    /**
     * Lookup time grows with the number of prefixes already created for this identity.
     */
    public XmlName GetNameForPrefix(String prefix) {
        XmlName n = null;
        prefix = table.get_NameTable().Add(prefix);
        n = firstName;
        while(!(n == null)) {
            if(n.get_Prefix().equals(prefix)) {
                return n;
            }
            n = n.next;
        }
        n = new XmlName(this ,prefix);
        n.next = firstName;
        firstName = n;
        return n;
    }

}
