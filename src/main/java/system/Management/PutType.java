/*
 * Put modes as PutType instances: UpdateOnly is 1, CreateOnly 2 and UpdateOrCreate 3. PutOptions
 * uses UpdateOrCreate when the caller gives no type.
 */
package system.Management;

// Enumeration that defines the type of a put operation.
public class PutType extends system.Enum
{
    // The value of the enumerated type is defined by the following integers.
/// <summary>
/// Update an existing object.
/// </summary>
public static PutType UpdateOnly = new PutType(1);

/// <summary>
/// Create a new object.
/// </summary>
public static PutType CreateOnly = new PutType(2);

/// <summary>
/// Updates the object if it already exists, otherwise creates a new object.
/// </summary>
public static PutType UpdateOrCreate = new PutType(3);

public PutType(long nameValue) { super(nameValue);}
/**
 * Builds a value through system.Enum's no-argument constructor instead of taking one of the three
 * named values.
 */
public PutType() { super();}
    public static final String AN_iNET = "system.management";
}
