/*
 * Enum-style constants for the picker's display format: Long 1, Short 2, Time 4 and Custom 8, each
 * passed to system.Enum as its value. Both constructors set type to 3, as the other Enum
 * subclasses in this package do.
 */
package system.Windows.Forms;

public class DateTimePickerFormat extends system.Enum {
	public static final String AN_iNET = "system.windows.forms";
	
	//********************************************* Field *****************************************************
	public static final DateTimePickerFormat Custom = new DateTimePickerFormat(8);
	public static final DateTimePickerFormat Long = new DateTimePickerFormat(1);
	public static final DateTimePickerFormat Short = new DateTimePickerFormat(2);
	public static final DateTimePickerFormat Time = new DateTimePickerFormat(4);

	//********************************************* Public methods ******************************************************
	/////////////////////////////////////////////////////////////////////////
	// Constructor
	public DateTimePickerFormat() {
		// The value is left to system.Enum's default constructor.
		type = 3;
	}

	/////////////////////////////////////////////////////////////////////////
	// Constructor
	public DateTimePickerFormat(long value) {
		super(value);
		type = 3;
	}
}
