/*
 * Mapping for a group of members, holding the member array, an optional xmlns member, and flags
 * for the wrapper element, its validation and accessor writing.
 */
package system.Xml.Serialization;

// System.Xml.Serialization.MembersMapping
public class MembersMapping extends TypeMapping{
    public static final String AN_iNET = "system.xml"; // iNET Assembly Name
    public MemberMapping[] members;
    /**
     * Both hasWrapperElement and writeAccessors start true, so a new mapping expects a wrapper
     * element and writes accessors until told otherwise; validateRpcWrapperElement starts false.
     */
    public boolean hasWrapperElement = true;
    public boolean validateRpcWrapperElement;
    public boolean writeAccessors = true;
    public MemberMapping xmlnsMember = null;

    /**
     * Returns the stored array itself, which is null until set_Members is called.
     */
    public MemberMapping[] get_Members() {return members;}

    public void set_Members(MemberMapping[] value){members=value;}

    public MemberMapping get_XmlnsMember() {return xmlnsMember;}

    public void set_XmlnsMember(MemberMapping value){xmlnsMember=value;}

    public boolean get_HasWrapperElement() {return hasWrapperElement;}

    public void set_HasWrapperElement(boolean value){hasWrapperElement = value;}

    public boolean get_ValidateRpcWrapperElement() {return validateRpcWrapperElement;}

    public void set_ValidateRpcWrapperElement(boolean value){validateRpcWrapperElement = value;}

    public boolean get_WriteAccessors() {return writeAccessors;}

    public void set_WriteAccessors(boolean value){writeAccessors = value;}
    } // class MembersMapping
