/*
 * Enum of sort directions, with Ascending as 0 and Descending as 1.
 */
package system.ComponentModel;

public final class ListSortDirection
    extends system.Enum
{
    public static final String AN_iNET = "system";

    public ListSortDirection(long value)
    {
        super(value);
    }
    
    public ListSortDirection() {
		super();
	}

	public static ListSortDirection Ascending = new ListSortDirection(0L);
    public static ListSortDirection Descending = new ListSortDirection(1L);
}
