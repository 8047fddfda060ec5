/*
 * Carries a start and end date for date-range events. The no-argument form spans the whole
 * DateTime range, and the two-argument form stores the given values as they are. The getters
 * return the public fields directly, so a later write to start or end shows through them.
 */
package system.Windows.Forms;

import system.DateTime;
import system.EventArgs;

public class DateRangeEventArgs extends EventArgs {
	public static final String AN_iNET = "system.windows.forms";

	//********************************************* Field *****************************************************
	public DateTime start;

	public DateTime end;

	//********************************************* Public methods ******************************************************
	/////////////////////////////////////////////////////////////////////////
	// Constructor
	public DateRangeEventArgs() {
		// Both bounds go through get_Date, so they hold the date part of MinValue and MaxValue
		// rather than the raw extremes.
		DateTime DT = null;
		DT = DateTime.MinValue;
		start = DT.get_Date();
		DT = DateTime.MaxValue;
		end = DT.get_Date();
	}

	/////////////////////////////////////////////////////////////////////////
	// Constructor
	public DateRangeEventArgs(DateTime st, DateTime en) {
		// There is no null check, so a null st or en is stored and later returned by the getters.
		start = st;
		end = en;
	}

	/////////////////////////////////////////////////////////////////////////
	// get_End
	/** @property 
	*/
	public DateTime get_End() {
		return end;
	}

	/////////////////////////////////////////////////////////////////////////
	// get_Start
	/** @property 
	*/
	public DateTime get_Start() {
		return start;
	}
}
