/*
 * Holds the name table that documents created from it share, defaulting to a fresh NameTable, and
 * answers feature queries.
 */
package system.Xml;

import system.Objectpeer;
import system.string;

public class XmlImplementation extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	private XmlNameTable nameTable;
	
	public XmlImplementation() {
        this.nameTable = new NameTable();
    }

	public XmlImplementation(XmlNameTable nt) {
	    this.nameTable = nt;
	}

	public boolean HasFeature(String strFeature, String strVersion) {
        // Only the feature "XML" is reported, with a null version or version "1.0" or "2.0"; any
        // other version, such as "3.0", gives false.
        if( string.Compare("XML", strFeature, true)  == 0 && ( strVersion==null 
        || strVersion.equals("1.0") || strVersion.equals("2.0"))) 
            return true;
		return false;
	}

	public XmlDocument CreateDocument() {
	    return new XmlDocument(this);
	}

	public XmlNameTable get_NameTable() {
	    return this.nameTable;
	}
}
