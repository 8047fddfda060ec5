/*
 * Enumeration-style sort orders: four shared constants carry codes 0 to 3, and both constructors
 * set the inherited type field to 3.
 */
package system.Windows.Forms;

public class PropertySort extends system.Enum {
	public PropertySort() {
		type = 3;
	}

	public PropertySort(long value) {
		super(value);
		type = 3;
	}
	public static final String AN_iNET = "system.windows.forms";
	public static final PropertySort Alphabetical = new PropertySort(1L);
	public static final PropertySort Categorized = new PropertySort(2L);
	public static final PropertySort CategorizedAlphabetical = new PropertySort(3L);
	public static final PropertySort NoSort = new PropertySort(0L);
}
