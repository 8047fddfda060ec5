package system.Windows.Forms;

/**
 *this is a format. is 1 char in dateformat. eg  "d".
*/

public class DateTimePickerItemFormat {

	/**
     *  flag. use to describe interval type in the location. and manage a JLabel use!
  		 * 1 is datetimeEasyformat.d
		 * 2 is datetimeEasyformat.dd
		 * 3 is datetimeEasyformat.ddd
		 * 4 is datetimeEasyformat.dddd
		 * 5 is datetimeEasyformat.h
		 * 6 is datetimeEasyformat.hh
		 * 7 is datetimeEasyformat.H
		 * 8 is datetimeEasyformat.HH
		 * 9 is datetimeEasyformat.m
		 * 10 is datetimeEasyformat.mm
		 * 11 is datetimeEasyformat.M
		 * 12 is datetimeEasyformat.MM
		 * 13 is datetimeEasyformat.MMM
		 * 14 is datetimeEasyformat.MMMM
		 * 15 is datetimeEasyformat.s
		 * 16 is datetimeEasyformat.ss
		 * 17 is datetimeEasyformat.t
		 * 18 is datetimeEasyformat.tt
		 * 19 is datetimeEasyformat.y
		 * 20 is datetimeEasyformat.yy
		 * 21 is datetimeEasyformat.yyyy
 	 */
	public int flag = 0;

	/**
	 	 * record the strformat thiselement stand for.
	  */
	public String strFormat = "";

	/**
		 * if  flag has the space. spaceNumber=1;
	   */
	public int spaceNumber = 0;

	/**
		 * Constructor
	   */
	public DateTimePickerItemFormat() {

	}

	/**
		 * for test
	   */
	public static void main(String[] args) {
	}
}
