/*
 * Host name whose equality ignores case, comparing its name with the other object's toString text;
 * hashing comes from the base class.
 */
package system;

public class BasicHostName extends HostNameType {
	public static final String AN_iNET = "system";
	
	public BasicHostName() {	
	}

	public BasicHostName(String name) {
		super (name);
	}
	
	@Override
	public boolean Equals(Object comparand) {
		return string.Compare(get_Name(),comparand.toString(),true) == 0;
	}
	
	@Override
	public int GetHashCode() {
		return super.GetHashCode();
	}
}
