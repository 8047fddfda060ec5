/*
 * Serialization mapping for one member, adding to the accessor mapping its name and flags for
 * ShouldSerialize and Specified checks, return-value status and read-only status; each property
 * simply stores or returns its field.
 */
package system.Xml.Serialization;

// System.Xml.Serialization.MemberMapping
public class MemberMapping extends AccessorMapping{

    public static final String AN_iNET = "system.xml"; // iNET Assembly Name
    public boolean checkShouldPersist;
    public boolean checkSpecified;
    public String name;
    public boolean isReturnValue;
    public boolean isField = false;
    public boolean readOnly = false;

    public boolean get_CheckShouldPersist() {return checkShouldPersist;}
    public void set_CheckShouldPersist(boolean value){checkShouldPersist=value;}

    public boolean get_CheckSpecified() {return checkSpecified;}
    public void set_CheckSpecified(boolean value){checkSpecified = value;}

    /**
     * A null name reads back as an empty string, so callers never receive null here.
     */
    public String get_Name() {return name != null ? name : "";}
    public void set_Name(String value){name=value;}

    public boolean get_IsReturnValue() {return isReturnValue;}
    public void set_IsReturnValue(boolean value){isReturnValue = value;}

    public boolean get_ReadOnly() {return readOnly;}
    public void set_ReadOnly(boolean value){readOnly=value;}
    } // class MemberMapping
