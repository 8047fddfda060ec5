/*
 * Declares one comparison against an Object; Guid implements it by delegating to CompareTo.
 */
package system;

public interface IComparable
{
	public static final String AN_iNET = "mscorlib";

	public abstract int CompareTo_IComparable(Object arg0);
}
