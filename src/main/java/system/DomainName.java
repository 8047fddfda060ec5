/*
 * Domain host name that is stored lowercased and flagged as loopback when it is "localhost" or
 * "loopback", plus a static validator for dotted names. IsValid walks the name label by label, and
 * IsValidLabel checks each one.
 */
package system;

public class DomainName extends HostNameType{
         static public final String AN_iNET="system";

    private static int m_LocalHostHash = Uri.CalculateCaseInsensitiveHashCode("localhost");
    private static int m_LoopbackHash = Uri.CalculateCaseInsensitiveHashCode("loopback");

    public  DomainName() { }
    
    protected DomainName(String name)
        
    {
        super(name.toLowerCase());

        // The hash match is a quick first test; the string comparison below clears the flag when a
        // different name merely shares a hash.
        m_IsLoopback = m_HashCode == m_LoopbackHash || m_HashCode == m_LocalHostHash;

        if(m_IsLoopback && string.Compare(get_Name(), "loopback") != 0 && string.Compare(get_Name(), "localhost") != 0)
                m_IsLoopback = false;
    }

    
    private static boolean IsLetter(char ch)
    {
        return ch>='A' && ch<='Z' || ch>='a' && ch<='z';
    }

    private static boolean IsLetterOrDigit(char ch)
    {
        return IsLetter(ch)|| Char.IsDigit(ch);
    }

    protected static boolean IsValid(String name)
    {
        if(name == null || name.length() == 0)
        {
            return false;
        }

        int index = 0,len = name.length();

        // Each pass consumes one label and its dot. For "a.bc", label "a" leaves len 2 and index
        // 2; no further dot follows, so labelLength becomes len (2), then len drops to -1 and the
        // loop ends with true.
        while (len > 0)
        {
            int labelLength = name.indexOf('.',index) - index;

            if(labelLength < 0)
            {
                labelLength = len;
            }

            if(IsValidLabel(name, index, labelLength))
            {
                len -= (labelLength + 1);
                index += (labelLength + 1);
            }
            else
            {
                return false;
            }
        }

        return true;
    }

    private static boolean IsValidCharacter(char ch)
    {
     return IsLetterOrDigit(ch)|| ch == '-'|| ch == '_';
    }

    private static boolean IsValidLabel(String label, int offset, int length)
    {

        // A label must start with a letter or digit and be 1 to 63 characters long; later
        // characters may also be '-' or '_'.
        if(!IsLetterOrDigit(label.charAt(offset))|| length < 1 || length > 63)
            return false;

        for (int valid = offset+1 ; valid<offset+length ;  valid++)
         if(!IsValidCharacter(label.charAt(valid)))
        return false;

        return true;
    }
}
