/*
 * Enumerates the kinds of control flow an instruction can have, each a shared instance whose
 * value__ holds a fixed code from 0 to 8.
 */
package system.Reflection.Emit;

public class FlowControl extends system.Enum
{

	public static final FlowControl Branch = new FlowControl(0x00L);
	public static final FlowControl Break = new FlowControl(0x01L);
	public static final FlowControl Call = new FlowControl(0x02L);
	public static final FlowControl Cond_Branch = new FlowControl(0x03L);
	public static final FlowControl Meta = new FlowControl(0x04L);
	public static final FlowControl Next = new FlowControl(0x05L);
	public static final FlowControl Phi = new FlowControl(0x06L);
	public static final FlowControl Return = new FlowControl(0x07L);
	public static final FlowControl Throw = new FlowControl(0x08L);
	public static final String AN_iNET = "mscorlib";
	
	public FlowControl() { }
	/**
	 * The long constructor stores its code in value__; the no-argument one leaves the inherited
	 * default.
	 */
	public FlowControl(long i) { this.value__ = i; }
}
