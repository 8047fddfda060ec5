/*
 * Host-name type for UNC names. Equality compares the stored name with the other object's string
 * form, ignoring case, and IsValid screens candidate names.
 */
package system;

public class UncName extends HostNameType {
	public static final String AN_iNET = "system";
    static int MaximumUncNameLength = 15;
    static String BadUncChars = "\"*+,/:;<=>?[\\]|";
	public UncName() {
	}

	public UncName(String name) {
		super(name);
		
	}
    /**
     * Compares against comparand.toString(), so any object whose text matches the name counts as
     * equal. A null comparand throws NullPointerException.
     */
    public boolean Equals(java.lang.Object comparand) { 
        return string.Compare(get_Name(), comparand.toString(), true) == 0;
    }

    public int GetHashCode()
    {
        return super.GetHashCode();
    }

    /**
     * Accepts at most 15 characters, with no space, no control character below ' ' and none of
     * BadUncChars. The empty string passes.
     */
    static boolean IsValid(String name)
    {
        if (name.length() > MaximumUncNameLength)
        {
            return false;
        }
        for (int i = 0; i < name.length(); ++i)
        {
            if (name.charAt(i) == ' ') 
            {
                return false;
            }
            if (name.charAt(i) < ' ' || BadUncChars.indexOf(name.charAt(i)) != -1)
            {
                return false;
            }
        }
        return true;
    }

}
