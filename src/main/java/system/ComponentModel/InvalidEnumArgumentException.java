/*
 * Argument exception for an integer that is not a valid value of an enum type. The three-argument
 * form builds the message itself and passes the argument name on as the parameter name.
 */
package system.ComponentModel;

import system.ArgumentException;
import system.Int32;
import system.Type;

public class InvalidEnumArgumentException
    extends ArgumentException
{
    public static final String AN_iNET = "system";

    public InvalidEnumArgumentException()
    {
        super("Exception of type System.ComponentModel.InvalidEnumArgumentException was thrown.");
    }

    public InvalidEnumArgumentException(String message)
    {
        super(message);
    }

    /**
     * Example: name "mode", value 5 and enum name "Ns.Mode" give "Enum argument value 5 is not
     * valid for mode. mode should be a value from Mode.". An enum name with no dot is used whole,
     * because lastIndexOf returns -1.
     */
    public InvalidEnumArgumentException(String argumentName,int invalidValue,Type enumClass)
    {
        super(String.valueOf(String.valueOf((new StringBuffer("Enum argument value ")).append(Int32.ToString(invalidValue)).append(" is not valid for ").append(argumentName).append(". ").append(argumentName).append(" should be a value from ").append(enumClass.get_Name().substring(enumClass.get_Name().lastIndexOf(".") + 1)).append("."))),argumentName);
    }


}
