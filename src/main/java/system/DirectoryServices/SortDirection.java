/*
 * Enumeration-style constants for sort order, Ascending (0) and Descending (1), stored in value__,
 * which SortOption.set_Direction compares against.
 */
package system.DirectoryServices;

public class SortDirection extends system.Enum
{
        public SortDirection() { type = 3; }

    public SortDirection(long i)
    {
        value__=i; type = 3;
    }
    public static final SortDirection Ascending = new SortDirection(0x0);
    public static final SortDirection Descending = new SortDirection(0x1);
    public static final String AN_iNET = "system.directoryservices";

}
