/*
 * Describes one qualifier attached to an object, a property or a method of a ManagementBaseObject.
 * It is identified by its owner, the property or method name, the qualifier name and a
 * QualifierType. Its value and four flavor flags are exposed as get_/set_ pairs, while get_Name
 * and get_IsLocal have no setter. Every field is public, so state can also be changed directly
 * without going through the accessors.
 */
package system.Management;

import system.Objectpeer;

public class QualifierData  extends Objectpeer
{
    public ManagementBaseObject parent;
    public String propertyOrMethodName;
    public String qualifierName;
    /**
     * Initialized with new QualifierType(), so it is non-null from construction, unlike the other
     * reference fields.
     */
    public QualifierType qualifierType = new QualifierType();
    public Object  qualifierValue;
    /**
     * Kept as a raw int, separate from the boolean flavor accessors below.
     */
    public int    qualifierFlavor;
    public static final String AN_iNET = "system.management";

    public QualifierData(ManagementBaseObject parent,
                  String propName,
                  String qualName,
                  QualifierType type)
        {}

    /// <summary>
    /// Gets the qualifier name.
    /// </summary>
    public String get_Name()
    {return "";}


    /// <summary>
    /// Gets or
    /// sets the value of the qualifier.
    /// </summary>
    public Object get_Value()
        {return null;}

    public void set_Value(Object value)
    {}


    /// <summary>
    /// Gets or
    /// sets a value indicating whether the qualifier overrides the default qualifier from
    /// the parent class.
    /// </summary>
    public boolean get_IsAmended()
        {return false;}

    public void set_IsAmended(boolean value)
    {}


    /// <summary>
    /// Gets a value indicating whether the qualifier
    /// is local to the instance or propagated from the parent class.
    /// </summary>
    public boolean get_IsLocal()
        {return false;}


    /// <summary>
    /// Gets or
    /// sets a value indicating whether the qualifier is propagated to the instances that
    /// inherit the property.
    /// </summary>
    public boolean get_PropagatesToInstance()
        {return false;}

    /**
     * The four settable flags, IsAmended, PropagatesToInstance, PropagatesToSubclass and
     * IsOverridable, appear in the same order as the boolean parameters of
     * QualifierDataCollection's six-argument Add, where swapping two positional booleans would
     * still compile.
     */
    public void set_PropagatesToInstance(boolean value)
    {}


    /// <summary>
    /// Gets or
    /// sets a value indicating whether the qualifier is propagated to the child classes
    /// that inherit the property.
    /// </summary>
    public boolean get_PropagatesToSubclass()
        {return false;}

    public void set_PropagatesToSubclass(boolean value)
    {}


    /// <summary>
    /// Gets a value indicating if the qualifier can be overridden in the derived
    /// classes or instances.
    /// </summary>
    public boolean get_IsOverridable()
        {return false;}

    public void set_IsOverridable(boolean value)
    {}
}
