/*
 * Extends java.lang.Cloneable and adds one method, Clone_ICloneable, that returns an Object.
 */
package system;

public abstract interface ICloneable extends Cloneable
{
	public static final String AN_iNET = "mscorlib";

	public abstract Object Clone_ICloneable();
}
