/*
 * Enum-style class with three shared levels numbered 1 to 3 and a ToString that names them.
 */
package system.ComponentModel;

public class InheritanceLevel extends system.Enum
{
public static final String AN_iNET = "system";

//STATIC
public static InheritanceLevel Inherited = new InheritanceLevel(1L);
public static InheritanceLevel InheritedReadOnly = new InheritanceLevel(2L);
public static InheritanceLevel NotInherited = new InheritanceLevel(3L);

//CONSTRUCTORS
public InheritanceLevel(){}
public InheritanceLevel(long value)
{
	super(value);
}

public String ToString()
{
	// The long is cast to int first; any other number, such as 0 or 7, falls to the default branch
	// and also reads as NotInherited.
	switch((int)this.value__)
    {
    case 1:
		return "Inherited";
	case 2:
	    return "InheritedReadOnly";
	case 3:
	    return "NotInherited";
	default:
	    return "NotInherited";
    }
}

}
