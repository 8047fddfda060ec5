/*
 * Qualifier kinds as QualifierType instances: ObjectQualifier is 0, PropertyQualifier 1 and
 * MethodQualifier 2. QualifierData and QualifierDataCollection use the no-argument constructor for
 * their default qualifierType and qualifierSetType fields.
 */
package system.Management;

// Enumeration that defines the type of the qualifier.
public class QualifierType extends system.Enum
{
    // The value of the enumerated type is defined by the following integers.
/// <summary>
/// The qualifier applies to the class.
/// </summary>
public static QualifierType ObjectQualifier = new QualifierType(0);

/// <summary>
/// Holds a qualifier for a property defined on the class or derived class. 
/// </summary>
public static QualifierType PropertyQualifier = new QualifierType(1);

/// <summary>
/// Holds a qualifier for a method defined on the class or derived class.
/// </summary>
public static QualifierType MethodQualifier = new QualifierType(2);
 public QualifierType(long nameValue)
{ super(nameValue);}

   public QualifierType()
{ super();}
    public static final String AN_iNET = "system.management";
}
