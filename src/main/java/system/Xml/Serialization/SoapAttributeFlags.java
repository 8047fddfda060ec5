/*
 * Enum-style class of single-bit flags, Enum 1, Type 2, Element 4 and Attribute 8, so values can
 * be combined with OR as SoapAttributes.get_SoapFlags does.
 */
package system.Xml.Serialization;

// System.Xml.Serialization.SoapAttributeFlags
public class SoapAttributeFlags extends system.Enum{


    public static final String AN_iNET = "system.xml"; // iNET Assembly Name
    public static SoapAttributeFlags Enum = new SoapAttributeFlags(1);

    public static SoapAttributeFlags Type = new SoapAttributeFlags(2);

    public static SoapAttributeFlags Element = new SoapAttributeFlags(4);

    public static SoapAttributeFlags Attribute = new SoapAttributeFlags(8);
                
    public SoapAttributeFlags(){

    	
    }

    public SoapAttributeFlags(long value){super(value);
        }
    } // class SoapAttributeFlags
