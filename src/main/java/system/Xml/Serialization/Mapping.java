/*
 * Abstract base for serialization mappings, holding only the isSoap flag shared by every mapping.
 */
package system.Xml.Serialization;

import system.Objectpeer;

// System.Xml.Serialization.Mapping
public abstract class Mapping extends Objectpeer {
    public static final String AN_iNET = "system.xml"; // iNET Assembly Name
    public boolean isSoap;
    public boolean get_IsSoap() {return isSoap;}
    public void set_IsSoap(boolean value){isSoap= value;}
    } // class Mapping
