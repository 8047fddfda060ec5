/*
 * Holds a delay-sign boolean for get_DelaySign; the no-argument constructor leaves it at the Java
 * default false.
 */
package system.Reflection;

import system.Attribute;

public final class AssemblyDelaySignAttribute extends Attribute {

	public static final String AN_iNET = "mscorlib";
	public boolean delaySign;

	public AssemblyDelaySignAttribute() {
	}

	public AssemblyDelaySignAttribute(boolean delaySign) {
		this.delaySign = delaySign;
	}

	public boolean get_DelaySign() {
		return delaySign;
	}

	

}
