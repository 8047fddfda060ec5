/*
 * Describes one named property of a ManagementBaseObject: its name, value, type, origin class,
 * array and local flags, and its qualifier collection, all read through get_ accessors. Its state
 * sits in public fields, so any code in the program can also read or write it directly without the
 * accessors.
 */
package system.Management;

import system.Objectpeer;

public class PropertyData extends Objectpeer
{
    public Object propertyValue;
    public ManagementBaseObject parent;
    public String propertyName;
    /**
     * Held as a raw int, while get_Type hands out a CimType.
     */
    public int propertyType;
    public int propertyFlavor;
    public QualifierDataCollection qualifiers;
    public static final String AN_iNET = "system.management";

    public PropertyData(ManagementBaseObject parent, String propName)
        {}

    /// <summary>
    /// Gets the property name.
    /// </summary>
    public String get_Name()
    {return "";}


    /// <summary>
    /// Gets or
    /// sets the value of the property.
    /// </summary>
    public Object get_Value()
        {return null;}

    /**
     * Value is the only member with a setter; name, type, origin, IsLocal, IsArray and qualifiers
     * can be changed only through the public fields.
     */
    public void set_Value(Object value)
    {}


    /// <summary>
    /// Gets
    /// the type of the property.
    /// </summary>
    public CimType get_Type()
        {return null;}


    /// <summary>
    /// Identifies whether the property is local to the class or propagated from
    /// the parent class.
    /// </summary>
    public boolean get_IsLocal()
        {return true;}


    /// <summary>
    /// Identifies whether the property is an array.
    /// </summary>
    public boolean get_IsArray()
        {return false;}


    /// <summary>
    /// Get
    /// the name of the class in which the property is defined.
    /// </summary>
    public String get_Origin()
    {String origin = "";
        return origin;}


    /// <summary>
    /// Gets
    /// the collection of qualifiers defined on the property.
    /// </summary>
    public QualifierDataCollection get_Qualifiers()
        {return null;}
}
