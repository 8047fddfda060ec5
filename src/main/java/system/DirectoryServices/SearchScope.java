/*
 * Enumeration-style constants for search depth, Base (0), OneLevel (1) and Subtree (2), each
 * stored in value__; the long constructor accepts any other number as well.
 */
package system.DirectoryServices;

public class SearchScope extends system.Enum
{
    public SearchScope() { type = 3; }

    public SearchScope(long i)
    {
        value__=i; type = 3;
    }
    public static final SearchScope Base = new SearchScope(0x0);
    public static final SearchScope OneLevel = new SearchScope(0x1);
    public static final SearchScope Subtree = new SearchScope(0x2);
    public static final String AN_iNET = "system.directoryservices";

}
