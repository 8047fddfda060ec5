package system.Windows.Forms;

/** 
 Specifies which day of the week is considered the first day of the week.
*/
public class Day extends system.Enum {
	/**
	 * Monday is 0 through Sunday at 6, counting from Monday. Default is 7, outside the range of
	 * weekdays.
	 */
	public static final String AN_iNET = "system.windows.forms";
	
	//********************************************* Field *****************************************************
	/** 
	 The default day.
	*/
	public static final Day Default = new Day(7);

	/** 
	 The "Friday" value.
	*/
	public static final Day Friday = new Day(4);

	/** 
	 The "Monday" value. The Monday value is 0.
	*/
	public static final Day Monday = new Day(0);

	/** 
	 The "Saturday" value.
	*/
	public static final Day Saturday = new Day(5);

	/** 
	 The "Sunday" value.
	*/
	public static final Day Sunday = new Day(6);

	/** 
	 The "Thursday" value.
	*/
	public static final Day Thursday = new Day(3);

	/** 
	 The "Tuesday" value.
	*/
	public static final Day Tuesday = new Day(1);

	/** 
	 The "Wednesday" value.
	*/
	public static final Day Wednesday = new Day(2);

	//********************************************* Public methods ******************************************************
	/////////////////////////////////////////////////////////////////////////
	// Day
	public Day() {
		type = 3;
	}

	/////////////////////////////////////////////////////////////////////////
	// Constructor
	public Day(long value) {
		super(value);
		// type is set to 3 as in the other enums of this package.
		type = 3;
	}
}
