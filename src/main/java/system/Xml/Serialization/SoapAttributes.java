/*
 * Collects the SOAP serialization attributes of a member or type: ignore, element, attribute,
 * type, enum and a default value. The provider constructor reads them from custom attributes, the
 * setters let callers build them by hand, and get_SoapFlags reports which of the four attribute
 * kinds are present as a bit set.
 */
package system.Xml.Serialization;

import system.ComponentModel.DefaultValueAttribute;
import system.DBNull;
import system.Objectpeer;
import system.Reflection.ICustomAttributeProvider;
import system.Type;

// System.Xml.Serialization.SoapAttributes
public class SoapAttributes extends Objectpeer {

    public static final String AN_iNET = "system.xml"; // iNET Assembly Name
    /**
     * DBNull.Value marks the absence of a default, so a declared default of null stays
     * distinguishable from having none.
     */
    private Object soapDefaultValue;
    
    public SoapAttributes(){
        this.soapDefaultValue = DBNull.Value;
        }

    // System.Xml.Serialization.SoapAttributes..ctor(ICustomAttributeProvider)
    public SoapAttributes(ICustomAttributeProvider provider) {
        soapDefaultValue = DBNull.Value;
        // An ignore attribute short-circuits: soapIgnore is set, and the other attributes and the
        // default stay unset.
        if (GetAttr(provider, Type.GetType("System.Xml.Serialization.SoapIgnoreAttribute,system.xml",null)) != null) {
            soapIgnore = true;
            return;
            }

        soapElement = (SoapElementAttribute)GetAttr(provider, Type.GetType("System.Xml.Serialization.SoapElementAttribute,system.xml",null));
        soapAttribute = (SoapAttributeAttribute)GetAttr(provider, Type.GetType("System.Xml.Serialization.SoapAttributeAttribute,system.xml",null));
        soapType = (SoapTypeAttribute)GetAttr(provider, Type.GetType("System.Xml.Serialization.SoapTypeAttribute,system.xml",null));
        soapEnum = (SoapEnumAttribute)GetAttr(provider, Type.GetType("System.Xml.Serialization.SoapEnumAttribute,system.xml",null));
        // Without a default value attribute, soapDefaultValue keeps DBNull.Value.
        DefaultValueAttribute defaultValue = (DefaultValueAttribute)GetAttr(provider, Type.GetType("System.ComponentModel.DefaultValueAttribute,system",null));
        if (defaultValue == null) return;

        soapDefaultValue = defaultValue.get_Value();
        } // SoapAttributes(ICustomAttributeProvider)

    // Dot Net API Definition - Public Property

    public SoapAttributeAttribute get_SoapAttribute() {return soapAttribute;}

    public void set_SoapAttribute(SoapAttributeAttribute soapattribute){soapAttribute = soapattribute;
        }

    // private System.Object GetAttr(ICustomAttributeProvider, Type)
    private Object GetAttr(ICustomAttributeProvider provider, Type attrType) {
        // The false argument leaves out inherited attributes; only the first match is used, and no
        // match gives null.
        Object[] attrs = provider.GetCustomAttributes_ICustomAttributeProvider(attrType, false);
        return attrs.length == 0 ? null : attrs[0];
        } // GetAttr(ICustomAttributeProvider, Type)

    // System.Xml.Serialization.SoapAttributes.get_SoapDefaultValue()
    public Object get_SoapDefaultValue() {return soapDefaultValue;}

    public void set_SoapDefaultValue(Object soapdefaultvalue){soapDefaultValue = soapdefaultvalue;
        }

    public SoapElementAttribute get_SoapElement() {return soapElement;}

    public void set_SoapElement(SoapElementAttribute soapelement){soapElement = soapelement;
        }

    public SoapEnumAttribute get_SoapEnum() {return soapEnum;}

    public void set_SoapEnum(SoapEnumAttribute soapenum){soapEnum = soapenum;
        }

    public boolean get_SoapIgnore() {return soapIgnore;}

    public void set_SoapIgnore(boolean soapignore){soapIgnore = soapignore;
        }

    public SoapTypeAttribute get_SoapType() {return soapType;}

    public void set_SoapType(SoapTypeAttribute soaptype){soapType = soaptype;
        }

    public SoapAttributeFlags get_SoapFlags() {
        // Starts from 0 and ORs in one bit per present attribute, matching the SoapAttributeFlags
        // constants; with element and type present the value is 4 | 2 = 6.
        SoapAttributeFlags attFlag = new SoapAttributeFlags(0);
        if (soapElement != null) attFlag.value__ |= 4L; // Element
        if (soapAttribute != null) attFlag.value__ |= 8L; // Attribute
        if (soapEnum != null) attFlag.value__ |= 1L; // Enum
        if (soapType != null) attFlag.value__ |= 2L; // Type
        return attFlag;
        } // SoapAttributeFlags get_SoapFlags()

    private SoapAttributeAttribute soapAttribute;
    private SoapElementAttribute soapElement;
    /**
     * False unless set by the provider constructor or set_SoapIgnore.
     */
    private boolean soapIgnore;
    private SoapEnumAttribute soapEnum;
    private SoapTypeAttribute soapType;
    }
