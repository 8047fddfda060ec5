/*
 * Enum of list change kinds, numbered 0 to 7: Reset, then item added, deleted, moved or changed,
 * then property descriptor added, deleted or changed. ListChangedEventArgs carries one of them.
 */
package system.ComponentModel;

public final class ListChangedType extends system.Enum
{
    public static final String AN_iNET = "system";

    public ListChangedType(long value)
    {
        super(value);
    }

    public ListChangedType() {
	}

	public static ListChangedType Reset = new ListChangedType(0L);
    public static ListChangedType ItemAdded = new ListChangedType(1L);
    public static ListChangedType ItemDeleted = new ListChangedType(2L);
    public static ListChangedType ItemMoved = new ListChangedType(3L);
    public static ListChangedType ItemChanged = new ListChangedType(4L);
    public static ListChangedType PropertyDescriptorAdded = new ListChangedType(5L);
    public static ListChangedType PropertyDescriptorDeleted = new ListChangedType(6L);
    public static ListChangedType PropertyDescriptorChanged = new ListChangedType(7L);
}
