/*
 * Serves per-culture number-formatting data from two flat static arrays, one of strings and one of
 * ints, each made of fixed-width records laid end to end. A caller picks a record by culture item
 * number and a slot within it by one of the public field constants. GetStringValue and
 * GetInt32Value turn that pair into a flat index by multiplying the item by the record width (13
 * for strings, 7 for ints) and adding the field. Both arrays are built once during class
 * initialization and shared by every caller, and nothing in the class writes to them afterward.
 * Neither method checks its indices.
 */
package system.Globalization;

import system.Objectpeer;

/**
 * Every member is static, so lookups go through the class name and need no instance. Neither
 * lookup method calls anything inherited from Objectpeer.
 */
public class NumberTable extends Objectpeer
{
	/**
	 * AN_iNET is static final and initialized from a literal, so it is a compile-time constant.
	 * javac copies its text into any class that references it, and those classes must be
	 * recompiled to see a change to this value.
	 */
	public static final String AN_iNET="mscorlib";
	//----------------------------------------------
	
	public static int IDIGITS = 0;
	/**
	 * Integer field indices run from 0 (IDIGITS, just above) to 6, one per slot of a 7-wide record
	 * in intdataTable, and a value of 7 or more would read from the following record. These
	 * constants are public static but not final, so they are not compile-time constants: they
	 * cannot be used as switch case labels, and each use reads the field's current value.
	 */
	public static int INEGNUMBER = 1;
	public static int ICURRDIGITS = 2;

	/**
	 * ICURRENCY through IPOSITIVEPERCENT continue the sequence with no gap after ICURRDIGITS. The
	 * blank line is only visual grouping, so the record layout stays seven consecutive slots, 0 to
	 * 6.
	 */
	public static int ICURRENCY = 3;
	public static int INEGCURR = 4;
	public static int INEGATIVEPERCENT = 5;
	public static int IPOSITIVEPERCENT = 6;

	/**
	 * String field indices restart at 0, so they overlap the integer indices numerically and the
	 * compiler cannot tell one family from the other. Passing SDECIMAL (2) to GetInt32Value does
	 * not fail; it silently reads the ICURRDIGITS slot instead.
	 */
	public static int SNEGATIVESIGN = 0;
	public static int SPERCENT = 1;
	public static int SDECIMAL = 2;
	/**
	 * Grouping entries are stored as text such as "3", "3;0" or "3;2" rather than as numbers.
	 * GetStringValue hands them back verbatim, and nothing in this class parses them.
	 */
	public static int SGROUPING = 3;
	public static int SMONGROUPING = 4;
	/**
	 * STHOUSAND and SMONTHOUSANDSEP are separate slots, and the table does not keep them equal.
	 * One record holds an escaped character at slot 5 but "." at slot 8, so neither can stand in
	 * for the other.
	 */
	public static int STHOUSAND = 5;
	public static int SPOSITIVESIGN = 6;
	/**
	 * SMONDECIMALSEP is not a copy of SDECIMAL in every record. One record holds "." at slot 2 and
	 * "/" at slot 7, and another holds "," at slot 2 and "-" at slot 7. A caller that needs the
	 * monetary separator has to read this slot.
	 */
	public static int SMONDECIMALSEP = 7;
	public static int SMONTHOUSANDSEP = 8;
	/**
	 * Currency strings come back exactly as written in the table, whitespace included. One
	 * record's symbol is "R$ " with a trailing space inside the literal.
	 */
	public static int SCURRENCY = 9;
	/**
	 * Infinity and NaN texts do not share one shape, so a caller cannot derive one from another.
	 * Many records prefix only the negative form with "-", some sign both forms, as in
	 * "-unendlich" and "+unendlich", and at least one record's negative-infinity text has no
	 * leading sign.
	 */
	public static int SNEGINFINITY = 10;
	public static int SPOSINFINITY = 11;
	/**
	 * SNAN at 12 is the last string slot, which is why GetStringValue multiplies by 13. Adding a
	 * string field means raising that multiplier and inserting one more entry into every record of
	 * GetDefaultStrings, all-null records included. Otherwise every later record shifts and
	 * lookups read the wrong culture's values.
	 */
	public static int SNAN = 12;
	//----------------------------------------------
	
	public static String GetStringValue(int cultureDataItem,int field,boolean useUserOverride)
	{
		// The index is cultureDataItem*13+field. For item 2 and SDECIMAL (2) it is 2*13+2 = 28,
		// the third element of the third record, which holds "." in the table below. Records made
		// entirely of nulls return null for every field rather than throwing. An index outside the
		// array throws ArrayIndexOutOfBoundsException, and a field of 13 or more silently lands in
		// the next record: item 0 with field 13 reads item 1's slot 0.
		return strdataTable[cultureDataItem*13+field];
	}
	
	/**
	 * Reads from intdataTable only. The same item number that selects a string record selects an
	 * int record here, but each array is indexed with its own stride and neither lookup touches
	 * the other array.
	 */
	public static int GetInt32Value(int cultureDataItem,int field,boolean useUserOverride)
	{
		// The index is cultureDataItem*7+field. For item 1 and ICURRDIGITS (2) it is 1*7+2 = 9,
		// the third value of the second record, which is 2 in intdataTable. Because int elements
		// cannot be null, any in-range index yields a number, 0 included. An index outside the
		// array throws ArrayIndexOutOfBoundsException, and a field of 7 or more reads into the
		// following record.
		return intdataTable[cultureDataItem*7+field];
	}
	
	// 7 integer values per culture, indexed by the I* field constants
	static int[] intdataTable = { 
			2, 1, 2, 0, 0, 0, 0, 2, 3, 2, 2, 3, 0, 0, 2, 3, 2, 2, 3, 0, 0, 3, 3, 3, 2, 3, 0, 0, 2,
			3, 2, 2, 3, 0, 0, 2, 3, 2, 2, 3, 0, 0, 2, 3, 2, 2, 3, 0, 0, 3, 3, 3, 2, 3, 0, 0, 2, 3, 2, 2, 3, 0, 0, 2, 3,
			2, 2, 3, 0, 0, 2, 3, 2, 2, 3, 0, 0, 3, 3, 3, 2, 3, 0, 0, 2, 3, 2, 2, 3, 0, 0, 3, 3, 3, 2, 3, 0, 0, 2, 3, 2,
			2, 3, 0, 0, 3, 3, 3, 2, 3, 0, 0, 2, 3, 2, 2, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 2, 1, 2, 3, 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 0, 1, 1, 1, 2, 1, 2, 0, 2, 1, 1, 2, 1, 2, 0, 0,
			1, 1, 2, 1, 2, 0, 0, 1, 1, 2, 1, 2, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 1,
			1, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 2, 12, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 1, 1, 2, 1, 2, 2, 2, 1, 1,
			2, 1, 2, 2, 9, 1, 1, 2, 1, 2, 3, 8, 1, 1, 2, 1, 2, 2, 2, 1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 1, 1, 0,
			0, 0, 0, 0, 0, 0, 2, 1, 2, 0, 0, 0, 0, 2, 1, 2, 0, 1, 0, 0, 2, 1, 2, 0, 1, 0, 0, 2, 1, 2, 0, 1, 0, 0, 2, 1,
			2, 0, 1, 0, 0, 2, 1, 2, 0, 1, 0, 0, 2, 1, 2, 2, 2, 1, 1, 2, 1, 2, 0, 1, 0, 0, 2, 1, 2, 0, 1, 0, 0, 2, 1, 2,
			0, 0, 0, 0, 2, 1, 2, 0, 0, 0, 0, 2, 1, 2, 0, 0, 0, 0, 2, 1, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 0,
			1, 0, 0, 2, 1, 2, 3, 8, 0, 0, 2, 1, 2, 0, 0, 0, 0, 2, 1, 2, 0, 0, 0, 0, 2, 1, 2, 2, 14, 0, 0, 2, 1, 2, 0, 0,
			0, 0, 2, 1, 2, 2, 12, 0, 0, 2, 1, 2, 2, 14, 0, 0, 2, 1, 2, 2, 12, 0, 0, 2, 1, 2, 2, 2, 0, 0, 2, 1, 2, 2, 14,
			0, 0, 2, 1, 2, 2, 9, 0, 0, 2, 1, 2, 2, 14, 0, 0, 2, 1, 2, 2, 14, 0, 0, 2, 1, 2, 2, 14, 0, 0, 2, 1, 2, 0, 0,
			0, 0, 2, 1, 2, 2, 12, 0, 0, 2, 1, 2, 2, 14, 0, 0, 2, 1, 2, 2, 14, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 0, 0, 2, 1, 2, 3, 8, 0, 0, 2, 1, 2, 3, 4, 0, 0, 2, 1, 2, 2, 2, 0,
			0, 2, 1, 2, 3, 8, 0, 0, 2, 1, 2, 3, 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 2, 2, 1, 1, 0, 0, 0, 0, 0, 0, 0,
			2, 1, 2, 3, 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 2, 9, 1, 1, 2,
			1, 2, 2, 2, 1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 1, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 1, 0, 0, 1, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 2, 1, 2, 2, 11, 0, 0, 2, 1, 2, 3, 8, 1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 2, 12, 0, 0, 2, 1,
			2, 2, 12, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 0, 0, 1, 1, 2, 1, 2,
			3, 8, 1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 1, 5, 1, 1, 0, 0, 0, 0,
			0, 0, 0, 2, 2, 2, 3, 8, 1, 1, 2, 1, 2, 3, 8, 1, 1, 2, 1, 2, 3, 8, 1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8,
			1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 1, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 0, 0, 2, 1, 2, 3, 8, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 2, 2, 0, 0, 0, 0, 0, 0, 0,
			2, 1, 2, 0, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 1, 1, 0,
			0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 1,
			2, 3, 8, 1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 2, 9, 1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 1, 1, 0, 0, 0,
			0, 0, 0, 0, 2, 3, 2, 2, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3,
			8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 1, 1, 2, 1, 2, 3, 8, 1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 2, 2, 1, 1, 0, 0, 0, 0, 0, 0,
			0, 2, 1, 2, 3, 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 2, 12, 1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 2, 12, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 0, 0, 0, 0, 0, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 0, 1, 1, 1,
			0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2,
			1, 0, 3, 8, 1, 1, 2, 1, 2, 3, 8, 1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 8, 1, 1, 0, 0, 0, 0, 0, 0, 0, 2, 1,
			2, 2, 12, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 2, 12, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 2, 12, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 2, 1, 2, 2, 12, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 2, 12, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1,
			2, 2, 12, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 2, 12, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 1, 5, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 2, 1, 2, 2, 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 2, 12, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2,
			2, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 1, 2, 3, 10, 0, 0, 2, 1, 2, 0, 0, 0, 0, 2, 1, 2, 3, 8, 0, 0 };
	
	/**
	 * Static initializers run in textual order, so strdataTable is filled after intdataTable when
	 * the class is initialized. Class initialization completes before any outside call to
	 * GetStringValue or GetInt32Value runs, so such calls see both arrays populated. The field has
	 * package access: code in system.Globalization can read or overwrite its elements, and
	 * GetStringValue returns whatever element is stored at the time of the call.
	 */
	static String[] strdataTable = GetDefaultStrings();
	
	// 13 string values per culture, indexed by the S* field constants
	static String[] GetDefaultStrings() {
		// Evaluating an array-literal expression creates a new array each time, so every call to
		// GetDefaultStrings returns a distinct array with the same contents. Only the array
		// produced during class initialization is stored in strdataTable. Each record is written
		// as 13 entries over two source lines. A record of 13 nulls still occupies its full width,
		// which keeps every item after it at the position GetStringValue computes.
		String[] defaultStrings = { 
			"-","%",".","3","3",",","+",".",",","\u00A4",
			"-Infinity","Infinity","NaN",		

			"-","%",".","3","3",",","+",".",",","\u0631.\u0633.\u200F",
			"-\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","+\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","\u0644\u064A\u0633 \u0628\u0631\u0642\u0645", 

			"-","%",".","3","3",",","+",".",",","\u062F.\u0639.\u200F",
			"-\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","+\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","\u0644\u064A\u0633 \u0628\u0631\u0642\u0645", 

			"-","%",".","3","3",",","+",".",",","\u062C.\u0645.\u200F",
			"-\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","+\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","\u0644\u064A\u0633 \u0628\u0631\u0642\u0645", 

			"-","%",".","3","3",",","+",".",",","\u062F.\u0644.\u200F",
			"-\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","+\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","\u0644\u064A\u0633 \u0628\u0631\u0642\u0645", 

			"-","%",".","3","3",",","+",".",",","\u062F.\u062C.\u200F",
			"-\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","+\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","\u0644\u064A\u0633 \u0628\u0631\u0642\u0645", 

			"-","%",".","3","3",",","+",".",",","\u062F.\u0645.\u200F",
			"-\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","+\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","\u0644\u064A\u0633 \u0628\u0631\u0642\u0645", 

			"-","%",".","3","3",",","+",".",",","\u062F.\u062A.\u200F",
			"-\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","+\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","\u0644\u064A\u0633 \u0628\u0631\u0642\u0645", 

			"-","%",".","3","3",",","+",".",",","\u0631.\u0639.\u200F",
			"-\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","+\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","\u0644\u064A\u0633 \u0628\u0631\u0642\u0645", 

			"-","%",".","3","3",",","+",".",",","\u0631.\u064A.\u200F",
			"-\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","+\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","\u0644\u064A\u0633 \u0628\u0631\u0642\u0645", 

			"-","%",".","3","3",",","+",".",",","\u0644.\u0633.\u200F",
			"-\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","+\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","\u0644\u064A\u0633 \u0628\u0631\u0642\u0645", 

			"-","%",".","3","3",",","+",".",",","\u062F.\u0627.\u200F",
			"-\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","+\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","\u0644\u064A\u0633 \u0628\u0631\u0642\u0645", 

			"-","%",".","3","3",",","+",".",",","\u0644.\u0644.\u200F",
			"-\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","+\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","\u0644\u064A\u0633 \u0628\u0631\u0642\u0645", 

			"-","%",".","3","3",",","+",".",",","\u062F.\u0643.\u200F",
			"-\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","+\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","\u0644\u064A\u0633 \u0628\u0631\u0642\u0645", 

			"-","%",".","3","3",",","+",".",",","\u062F.\u0625.\u200F",
			"-\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","+\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","\u0644\u064A\u0633 \u0628\u0631\u0642\u0645", 

			"-","%",".","3","3",",","+",".",",","\u062F.\u0628.\u200F",
			"-\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","+\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","\u0644\u064A\u0633 \u0628\u0631\u0642\u0645", 

			"-","%",".","3","3",",","+",".",",","\u0631.\u0642.\u200F",
			"-\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","+\u0644\u0627 \u0646\u0647\u0627\u064A\u0629","\u0644\u064A\u0633 \u0628\u0631\u0642\u0645", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 		

			"-","%",",","3","3","\u00A0","+",",","\u00A0","\u043B\u0432",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","\u20AC",
			"-Infinit","Infinit","NeuN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3","3",",","+",".",",","NT$",
			"\u8CA0\u7121\u7AAE\u5927","\u6B63\u7121\u7AAE\u5927","\u4E0D\u662F\u4E00\u500B\u6578\u5B57", 

			"-","%",".","3","3",",","+",".",",","\uFFE5",
			"\u8D1F\u65E0\u7A77\u5927","\u6B63\u65E0\u7A77\u5927","\u975E\u6570\u5B57", 

			"-","%",".","3","3",",","+",".",",","HK$",
			"-Infinity","Infinity","NaN", 

			"-","%",".","3","3",",","+",".",",","$",
			"-Infinity","Infinity","NaN", 

			"-","%",".","3","3",",","+",".",",","P",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","K\u010D",
			"-nekone\u010Dno","+nekone\u010Dno","Nen\u00ED \u010D\u00EDslo", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","kr",
			"-INF","INF","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","\u20AC",
			"-unendlich","+unendlich","n. def.", 

			"-","%",".","3","3","'","+",".","'","SFr.",
			"-unendlich","+unendlich","n. def.", 

			"-","%",",","3","3",".","+",",",".","\u20AC",
			"-unendlich","+unendlich","n. def.", 

			"-","%",",","3","3",".","+",",",".","\u20AC",
			"-unendlich","+unendlich","n. def.", 

			"-","%",".","3","3","'","+",".","'","CHF",
			"-unendlich","+unendlich","n. def.", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","\u20AC",
			"-\u0386\u03C0\u03B5\u03B9\u03C1\u03BF","\u0386\u03C0\u03B5\u03B9\u03C1\u03BF","\u03BC\u03B7\u00A0\u03B1\u03C1\u03B9\u03B8\u03BC\u03CC\u03C2", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3","3",",","+",".",",","$",
			"-Infinity","Infinity","NaN", 

			"-","%",".","3","3",",","+",".",",","\u00A3",
			"-Infinity","Infinity","NaN", 

			"-","%",".","3","3",",","+",".",",","$",
			"-Infinity","Infinity","NaN", 

			"-","%",".","3","3",",","+",".",",","$",
			"-Infinity","Infinity","NaN", 

			"-","%",".","3","3",",","+",".",",","$",
			"-Infinity","Infinity","NaN", 

			"-","%",".","3","3",",","+",".",",","\u20AC",
			"-Infinity","Infinity","NaN", 

			"-","%",".","3","3",",","+",".",",","R",
			"-Infinity","Infinity","NaN", 

			"-","%",".","3","3",",","+",".",",","J$",
			"-Infinity","Infinity","NaN", 

			"-","%",".","3","3",",","+",".",",","$",
			"-Infinity","Infinity","NaN", 

			"-","%",".","3","3;0",",","+",".",",","BZ$",
			"-Infinity","Infinity","NaN", 

			"-","%",".","3","3;0",",","+",".",",","TT$",
			"-Infinity","Infinity","NaN", 

			"-","%",".","3","3",",","+",".",",","Z$",
			"-Infinity","Infinity","NaN", 

			"-","%",".","3","3",",","+",".",",","Php",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3","3",",","+",".",",","$",
			"-Infinito","Infinito","NeuN", 

			"-","%",",","3","3",".","+",",",".","\u20AC",
			"-Infinito","Infinito","NeuN", 

			"-","%",".","3","3",",","+",".",",","Q",
			"-Infinito","Infinito","NeuN", 

			"-","%",",","3","3",".","+",",",".","\u20A1",
			"-Infinito","Infinito","NeuN", 

			"-","%",".","3","3",",","+",".",",","B/.",
			"-Infinito","Infinito","NeuN", 

			"-","%",".","3","3",",","+",".",",","RD$",
			"-Infinito","Infinito","NeuN", 

			"-","%",",","3","3",".","+",",",".","Bs",
			"-Infinito","Infinito","NeuN", 

			"-","%",",","3","3",".","+",",",".","$",
			"-Infinito","Infinito","NeuN", 

			"-","%",".","3","3",",","+",".",",","S/.",
			"-Infinito","Infinito","NeuN", 

			"-","%",",","3","3",".","+",",",".","$",
			"-Infinito","Infinito","NeuN", 

			"-","%",",","3","3",".","+",",",".","$",
			"-Infinito","Infinito","NeuN", 

			"-","%",",","3","3",".","+",",",".","$",
			"-Infinito","Infinito","NeuN", 

			"-","%",",","3","3",".","+",",",".","$U",
			"-Infinito","Infinito","NeuN", 

			"-","%",",","3","3",".","+",",",".","Gs",
			"-Infinito","Infinito","NeuN", 

			"-","%",",","3","3",".","+",",",".","$b",
			"-Infinito","Infinito","NeuN", 

			"-","%",".","3","3;0",",","+",".",",","$",
			"-Infinito","Infinito","NeuN", 

			"-","%",".","3","3;0",",","+",".",",","L.",
			"-Infinito","Infinito","NeuN", 

			"-","%",".","3","3;0",",","+",".",",","C$",
			"-Infinito","Infinito","NeuN", 

			"-","%",".","3","3;0",",","+",".",",","$",
			"-Infinito","Infinito","NeuN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","\u20AC",
			"-INF","INF","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","\u20AC",
			"-Infini","+Infini","Non Num\u00E9rique", 

			"-","%",",","3","3",".","+",",",".","\u20AC",
			"-Infini","+Infini","Non Num\u00E9rique", 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","$",
			"-Infini","+Infini","Non Num\u00E9rique", 

			"-","%",".","3","3","'","+",".","'","SFr.",
			"-Infini","+Infini","Non Num\u00E9rique", 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","\u20AC",
			"-Infini","+Infini","Non Num\u00E9rique", 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","\u20AC",
			"-Infini","+Infini","Non Num\u00E9rique", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3","3",",","+",".",",","\u20AA",
			"\u05D0\u05D9\u05E0\u05E1\u05D5\u05E3\u00A0\u05E9\u05DC\u05D9\u05DC\u05D9","\u05D0\u05D9\u05E0\u05E1\u05D5\u05E3\u00A0\u05D7\u05D9\u05D5\u05D1\u05D9","\u05DC\u05D0 \u05DE\u05E1\u05E4\u05E8", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","Ft",
			"negat\u00EDv v\u00E9gtelen","v\u00E9gtelen","nem sz\u00E1m", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","kr.",
			"-INF","INF","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","\u20AC",
			"-Infinito","+Infinito","Non un numero reale", 

			"-","%",".","3","3","'","+",".","'","SFr.",
			"-Infinito","+Infinito","Non un numero reale", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3","3",",","+",".",",","\u00A5",
			"-\u221E","+\u221E","NaN (\u975E\u6570\u5024)", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3","3",",","+",".",",","\u20A9",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","\u20AC",
			"-Infinity","Infinity","NaN", 

			"-","%",",","3","3",".","+",",",".","\u20AC",
			"-oneindig","oneindig","NaN (Niet-een-getal)", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","kr",
			"-INF","INF","NaN", 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","kr",
			"-INF","INF","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","z\u0142",
			"-niesko\u0144czono\u015B\u0107","+niesko\u0144czono\u015B\u0107","nie jest liczb\u0105", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","R$ ",
			"-Infinito","+Infinito","NaN (N\u00E3o \u00E9 um n\u00FAmero)", 

			"-","%",",","3","3",".","+",",",".","\u20AC",
			"-Infinito","+Infinito","NaN (N\u00E3o \u00E9 um n\u00FAmero)", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","lei",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","\u0440.",
			"-\u0431\u0435\u0441\u043A\u043E\u043D\u0435\u0447\u043D\u043E\u0441\u0442\u044C","\u0431\u0435\u0441\u043A\u043E\u043D\u0435\u0447\u043D\u043E\u0441\u0442\u044C","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","kn",
			"-Infinity","Infinity","NaN", 

			"-","%",",","3","3",".","+",",",".","Din.",
			"-Infinity","Infinity","NaN", 

			"-","%",",","3","3",".","+",",",".","\u0414\u0438\u043D.",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","Sk",
			"-nekone\u010Dno","+nekone\u010Dno","Nie je \u010D\u00EDslo", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","Lek",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+",",",".","kr",
			"-INF","INF","NaN", 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","\u20AC",
			"-INF","INF","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3","3",",","+",".",",","\u0E3F",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","TL",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3","3",",","+",".",",","Rs",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","Rp",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","\u0433\u0440\u043D.",
			"-\u0431\u0435\u0437\u043C\u0435\u0436\u043D\u0456\u0441\u0442\u044C","\u0431\u0435\u0437\u043C\u0435\u0436\u043D\u0456\u0441\u0442\u044C","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","\u0440.",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","SIT",
			"-neskon\u010Dnost","neskon\u010Dnost","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+",".","\u00A0","kr",
			"miinusl\u00F5pmatus","plussl\u00F5pmatus","avaldamatu", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","Ls",
			"-bezgal\u012Bba","bezgal\u012Bba","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","Lt",
			"-begalyb\u0117","begalyb\u0117","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3","3",",","+","/",",","\u0631\u064A\u0627\u0644",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","\u20AB",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3","3",",","+",".",",","\u0564\u0580.",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","man.",
			"-Infinity","Infinity","NaN", 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","\u043C\u0430\u043D.",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","\u20AC",
			"-Infinitu","Infinitu","EdZ", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","\u0434\u0435\u043D.",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3","3",",","+",".",",","R",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","Lari",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","kr",
			"-INF","INF","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3;2","3;2",",","+",".",",","\u0930\u0941",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","R",
			"-Infinity","Infinity","NaN", 

			"-","%",",","3","3",".","+",",",".","$",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+","-","\u00A0","\u0422",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+","-","\u00A0","\u0441\u043E\u043C",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3","3",",","+",".",",","S",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","su'm",
			"-Infinity","Infinity","NaN", 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","\u0441\u045E\u043C",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","\u0440.",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3;2","3;2",",","+",".",",","\u0A30\u0A41",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3;2","3;2",",","+",".",",","\u0AB0\u0AC2",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3;2","3;2",",","+",".",",","\u0BB0\u0BC2",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3;2","3;2",",","+",".",",","\u0C30\u0C42",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3;2","3;2",",","+",".",",","\u0CB0\u0CC2",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3;2","3;2",",","+",".",",","\u0930\u0941",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3;2","3;2",",","+",".",",","\u0930\u0941",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3","\u00A0","+",",","\u00A0","\u20AE",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",",","3","3",".","+",",",".","\u20AC",
			"-Infinito","Infinito","NeuN",	

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3;2","3;2",",","+",".",",","\u0930\u0941",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3","3",",","+",".",",","\u0644.\u0633.\u200F",
			"-Infinity","Infinity","NaN", 

			null, null, null, null, null, null, null, null, null, null, 
			null, null, null, 

			"-","%",".","3","3",",","+",".",",","\u0783.",
			"-Infinity","Infinity","NaN", 

			"-","%",".","3","3",",","+",".",",","\u00A4",
			"-Infinity","Infinity","NaN", 

			"-","%",",","3","3",".","+",",",".","\u20AC",
			"-Infinito","Infinito","NeuN" };	 

		// The array is returned as is. During class initialization this exact array becomes
		// strdataTable, so it is the one every GetStringValue lookup reads.
		return defaultStrings;
	}
}
