/*
 * Declares the .NET-style object contract: equality, hashing, string form, type lookup,
 * finalization and shallow copy.
 */
package system;

public interface object
{
	public static final String AN_iNET = "mscorlib";
    public boolean Equals(Object o);
    public int GetHashCode();
    public String ToString();
    public Type GetType();
    public void Finalize();
    public Object MemberwiseClone();
}
