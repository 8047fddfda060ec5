package system.Windows.Forms;

/** 
 Specifies identifiers to indicate the return value of a dialog box.
*/
public class DialogResult extends system.Enum {
	/**
	 * Values run from None=0 to No=7, and ToString maps each of them to its name.
	 */
	public static final String AN_iNET = "system.windows.forms";
	
	//********************************************* Field *****************************************************
	/** 
	 The return value is <B>Abort</B>.
	*/
	public static final DialogResult Abort = new DialogResult(3);

	/** 
	 The return value is <B>Cancel</B>.
	*/
	public static final DialogResult Cancel = new DialogResult(2);

	/** 
	 The return value is <B>Ignore</B>.
	*/
	public static final DialogResult Ignore = new DialogResult(5);

	/** 
	 The dialog box return value is <B>No</B>.
	*/
	public static final DialogResult No = new DialogResult(7);

	/** 
	 Nothing is returned from the dialog box.
	*/
	public static final DialogResult None = new DialogResult(0);

	/** 
	 The return value is <B>OK</B>.
	*/
	public static final DialogResult OK = new DialogResult(1);

	/** 
	 The return value is <B>Retry</B>.
	*/
	public static final DialogResult Retry = new DialogResult(4);

	/** 
	 The return value is <B>Yes</B>.
	*/
	public static final DialogResult Yes = new DialogResult(6);

	//********************************************* Public methods ******************************************************
	/////////////////////////////////////////////////////////////////////////
	// DialogResult
	public DialogResult() {
		type = 3;
	}

	/////////////////////////////////////////////////////////////////////////
	// Constructor
	public DialogResult(long value) {
		super(value);
		type = 3;
	}

	/////////////////////////////////////////////////////////////////////////
	// ToString
	public String ToString() {
		// These names match the numbers given to the fields above.
		if (value__ == 0) {
			return "None";
		} else if (value__ == 1) {
			return "OK";
		} else if (value__ == 2) {
			return "Cancel";
		} else if (value__ == 3) {
			return "Abort";
		} else if (value__ == 4) {
			return "Retry";
		} else if (value__ == 5) {
			return "Ignore";
		} else if (value__ == 6) {
			return "Yes";
		} else if (value__ == 7) {
			return "No";
		}
		// A value outside 0 to 7 falls back to the base enum's text.
		return super.ToString();
	}
}
