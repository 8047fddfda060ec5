/*
 * Enumeration of parameter directions: Input, Output and InputOutput at 1, 2 and 3, and
 * ReturnValue at 6.
 */
package system.Data;

public class ParameterDirection extends system.Enum {

    public static ParameterDirection Input = new ParameterDirection(1);
    public static ParameterDirection Output = new ParameterDirection(2);
    public static ParameterDirection InputOutput = new ParameterDirection(3);
    public static ParameterDirection ReturnValue = new ParameterDirection(6);
    
    public static final String AN_iNET = "system.data";

    public ParameterDirection() {}
    public ParameterDirection(long value) {
        super(value);
    }
}
