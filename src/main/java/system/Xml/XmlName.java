/*
 * One prefix's view of an XmlIdentity, which shares that identity's local name and namespace URI.
 * The next field lets XmlName objects be chained, and the qualified name is built on first request
 * and then cached.
 */
package system.Xml;

import system.Objectpeer;
import system.Text.StringBuilder;
import system.Threading.Monitor;
import system.string;

public class XmlName extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	public XmlIdentity identity;
    public String prefix;
    public String name;
    public XmlName next;
    
    public XmlName(XmlIdentity identity, String prefix) {
        this.identity = identity;
        this.prefix = prefix;
    }

    public String get_Prefix() {
    	return prefix;
    }

    /**
     * Returns the cached name if present. Otherwise an empty or null prefix gives the local name,
     * and an empty local name gives the prefix alone. In every other case "prefix:local" is added
     * to the document's name table; for example, prefix "a" and local name "b" give "a:b".
     */
    public String get_Name() {
        StringBuilder  sb = null;
        XmlNameTable table = null;
        if (name != null )
        	return name;
        if ( prefix == null || string.get_Length(prefix) == 0) {
            name = identity.get_LocalName();
            return name;
        }
        if ( string.get_Length(identity.get_LocalName()) == 0) {
            name = prefix;
            return name;
        }
        sb = new StringBuilder(prefix);
	    sb.Append(":");
	    sb.Append(identity.get_LocalName());
	    table = identity.get_IdentityTable().get_NameTable();
		    // The name table is locked and name is checked again inside the lock, so only the
		    // first thread to get there assigns it; the two shorter cases above assign without the
		    // lock.
		    Monitor.Enter(identity.get_IdentityTable().get_NameTable());
		    try {
		        if (name == null) {
		            name = identity.get_IdentityTable().get_NameTable().Add(sb.ToString());
		        }
		    } finally {
				Monitor.Exit(identity.get_IdentityTable().get_NameTable());
			}
        
        return name;
    }

    public String get_LocalName() {
        return identity.get_LocalName();
    }

    public String get_NamespaceURI() {
        return identity.get_NamespaceURI();
    }

    public XmlIdentity get_Identity() {
        return identity;
    }
}
