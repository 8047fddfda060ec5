/*
 * Splits a custom date/time pattern such as "dd/MM/yyyy" into a list of DateTimePickerItemFormat
 * items, one per run of a pattern letter and one per other character, with each run formatted from
 * a given DateTime. set_CustomFormat walks the pattern using the shared index m. For a pattern
 * letter it calls continchar, which measures the run, formats the DateTime through easyDateFormat
 * with the matching SimpleDateFormat pattern, appends the item and moves m past the run. The
 * formatted text is also appended to newstrformat, which set_CustomFormat does not clear. m,
 * strlength, item and datetime are instance state, so one instance parses one pattern at a time.
 */
package system.Windows.Forms;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import system.DateTime;

/**
 * simple java.text.SimpleDatetime format,some is same as java.text.SimpleDatetime. lost . easy,use write.
 */
public class DateTimePickerEasyFormat {
	public static final String AN_iNET = "system.windows.forms";

	/**
	 * vectorlist. list. a valueobject element.
	 */
	private Vector vectorlist = new Vector();

	/**
	 * Holds the item most recently built; continchar returns its strFormat.
	 */
	private DateTimePickerItemFormat item = new DateTimePickerItemFormat();

	private String strformat = "";

	private String newstrformat = "";

	private DateTime datetime = new DateTime();

	/**
	 * Position in strformat of the next character to read; reset to 0 per pattern and moved to
	 * each run's end by continchar.
	 */
	int m = 0;

	/**
	 * Length of the current letter run, set inside continchar's scanning loop.
	 */
	int strlength = 1;

	public DateTimePickerEasyFormat() {
	}

	/**
	 * Returns a new Vector on each call, so lists returned earlier are not changed. An empty value
	 * gives an empty list. Any exception is swallowed and the items built so far are returned; for
	 * example, a null value fails at strformat.length() and yields an empty list.
	 */
	public Vector set_CustomFormat(String value, DateTime val) {
		strformat = value;
		m = 0;
		vectorlist = new Vector();
		String str3num = "";
		datetime = val;
		try {
			// The loop ends only because every branch advances m: continchar sets it to the run's
			// end, and the default branch increments it.
			while (m < strformat.length()) {
				char chr = strformat.charAt(m);
				switch (chr) {
					case 'y':
						str3num = continchar(m);
						insteedof(str3num);
						break;
					case 'M':
						str3num = continchar(m);
						insteedof(str3num);
						break;
					case 'd':
						str3num = continchar(m);
						insteedof(str3num);
						break;
					case 'H':
						str3num = continchar(m);
						insteedof(str3num);
						break;
					case 'h':
						str3num = continchar(m);
						insteedof(str3num);
						break;
					case 'm':
						str3num = continchar(m);
						insteedof(str3num);
						break;
					case 's':
						str3num = continchar(m);
						insteedof(str3num);
						break;
					case 't':
						str3num = continchar(m);
						insteedof(str3num);
						break;
					default:
						// Any character outside y M d H h m s t becomes one item with flag 0,
						// spaceNumber 1 and an empty strFormat; the character itself is not
						// stored. For example, "dd/MM" gives the items dd, a separator and MM.
						item = new DateTimePickerItemFormat();
						item.flag = 0;
						item.spaceNumber = 1;
						vectorlist.addElement(item);
						m++;
						break;

				}
			}
		}
		catch (Exception e) {
		}
		;
		return vectorlist;
	}


	/**
	 * Reads the run of equal pattern letters starting at m and formats it.
	 */
	private String continchar(int innum) {
		int outnum = innum;
		// outnum advances while the character equals the run's first one. For "yyyy-MM" at m=0 it
		// stops at 4, giving strlength 4.
		while (outnum < strformat.length() && strformat.charAt(m) == strformat.charAt(outnum)) {
			outnum++;
			strlength = outnum - m;
		}
		char chr = strformat.charAt(m);

		item = new DateTimePickerItemFormat();
		// Every letter that reaches here has a case below, so this raw run is always overwritten
		// with the formatted text.
		item.strFormat = strformat.substring(m, outnum);

		switch (chr) {
			case 'y':
				if (strlength == 1) {
					item.strFormat = new String(easyDateFormat("y"));
					item.flag = 19;
					item.spaceNumber = 4;
					vectorlist.addElement(item);
				}
				;
				if (strlength == 2) {
					item.strFormat = new String(easyDateFormat("yy"));
					item.flag = 20;
					item.spaceNumber = 4;
					vectorlist.addElement(item);
				}
				;
				// Any run of three or more y's formats as the four-digit "yyyy"; "yyy" also gets
				// flag 21.
				if (strlength > 2) {
					item.strFormat = new String(easyDateFormat("yyyy"));
					item.flag = 21;
					item.spaceNumber = 4;
					vectorlist.addElement(item);
				}
				;
				break;
			case 'M':
				if (strlength == 1) {
					item.strFormat = new String(easyDateFormat("M"));
					item.flag = 11;
					item.spaceNumber = 8;
					vectorlist.addElement(item);
				}
				;
				if (strlength == 2) {
					item.strFormat = new String(easyDateFormat("MM"));
					item.flag = 12;
					item.spaceNumber = 8;
					vectorlist.addElement(item);
				}
				;
				if (strlength == 3) {
					item.strFormat = new String(easyDateFormat("MMM"));
					item.flag = 13;
					item.spaceNumber = 8;
					vectorlist.addElement(item);
				}
				;
				if (strlength > 3) {
					item.strFormat = new String(easyDateFormat("MMMM"));
					item.flag = 14;
					item.spaceNumber = 8;
					vectorlist.addElement(item);
				}
				;
				break;
			case 'd':
				if (strlength == 1) {
					item.strFormat = new String(easyDateFormat("d"));
					item.flag = 1;
					item.spaceNumber = 4;
					vectorlist.addElement(item);
				}
				;
				if (strlength == 2) {
					item.strFormat = new String(easyDateFormat("dd"));
					item.flag = 2;
					item.spaceNumber = 4;
					vectorlist.addElement(item);
				}
				;
				// Three or four d's map to SimpleDateFormat's weekday patterns EEE/EEEE, so they
				// give a day name rather than a day number.
				if (strlength == 3) {
					item.strFormat = new String(easyDateFormat("EEE"));
					item.flag = 3;
					item.spaceNumber = 4;
					vectorlist.addElement(item);
				}
				;
				if (strlength > 3) {
					item.strFormat = new String(easyDateFormat("EEEE"));
					item.flag = 4;
					item.spaceNumber = 4;
					vectorlist.addElement(item);
				}
				;
				break;
			case 'H':
				if (strlength == 1) {
					item.strFormat = new String(easyDateFormat("H"));
					item.flag = 7;
					item.spaceNumber = 2;
					vectorlist.addElement(item);
				}
				;
				if (strlength > 1) {
					item.strFormat = new String(easyDateFormat("HH"));
					item.flag = 8;
					item.spaceNumber = 2;
					vectorlist.addElement(item);
				}
				;
				break;
			case 'h':
				if (strlength == 1) {
					item.strFormat = new String(easyDateFormat("h"));
					item.flag = 5;
					item.spaceNumber = 2;
					vectorlist.addElement(item);
				}
				;
				if (strlength > 1) {
					item.strFormat = new String(easyDateFormat("hh"));
					item.flag = 6;
					item.spaceNumber = 2;
					vectorlist.addElement(item);
				}
				;
				break;
			case 'm':
				if (strlength == 1) {
					item.strFormat = new String(easyDateFormat("m"));
					item.flag = 9;
					item.spaceNumber = 2;
					vectorlist.addElement(item);
				}
				;
				if (strlength > 1) {
					item.strFormat = new String(easyDateFormat("mm"));
					item.flag = 10;
					item.spaceNumber = 2;
					vectorlist.addElement(item);
				}
				;
				break;
			case 's':
				if (strlength == 1) {
					item.strFormat = new String(easyDateFormat("s"));
					item.flag = 15;
					item.spaceNumber = 2;
					vectorlist.addElement(item);
				}
				;
				if (strlength > 1) {
					item.strFormat = new String(easyDateFormat("ss"));
					item.flag = 16;
					item.spaceNumber = 2;
					vectorlist.addElement(item);
				}
				;
				break;
			case 't':
				if (strlength == 1) {
					// A single t keeps only the first character of the "a" marker, so "PM" becomes
					// "P" in an English locale.
					item.strFormat = new String(easyDateFormat("a").substring(0, 1));
					item.flag = 17;
					item.spaceNumber = 2;
					vectorlist.addElement(item);
				}
				;
				if (strlength > 1) {
					item.strFormat = new String(easyDateFormat("a"));
					item.flag = 18;
					item.spaceNumber = 2;
					vectorlist.addElement(item);
				}
				;
				break;

		}
		;
		// Moving m to the run's end here is what advances set_CustomFormat's loop.
		m = outnum;

		return item.strFormat;
	}


	private void insteedof(String strin) {
		// Nothing in the code shown reads newstrformat.
		newstrformat = newstrformat.concat(strin);

	}


	/**
	 * The ticks are turned into milliseconds since the epoch, formatted in UTC so that the
	 * wall-clock fields of the DateTime come out unchanged.
	 */
	private String easyDateFormat(String format) {

		// The subtraction moves the ticks to the Unix epoch, and the division by 10000 ticks per
		// millisecond truncates sub-millisecond parts. For example, epoch ticks plus 15000 gives 1
		// ms.
		Date newdate = new Date((datetime.get_Ticks() - 621355968000000000L) / 10000);

		// A new SimpleDateFormat is created on each call, so no formatter instance is shared.
		SimpleDateFormat simpledf = new SimpleDateFormat(format);
		simpledf.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));

		String datenewformat = simpledf.format(newdate);

		return datenewformat;

	}


	//for test
	public static void main(String[] args) {
	}


}
