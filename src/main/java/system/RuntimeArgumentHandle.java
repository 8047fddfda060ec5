/*
 * A value type with no state of its own; its only constructor defers to ValueType.
 */
package system;

public class RuntimeArgumentHandle extends ValueType
{
   	public static final String AN_iNET = "mscorlib";

    public RuntimeArgumentHandle(){
    	super();
    }
}
