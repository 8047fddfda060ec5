/*
 * Holds the localized message texts used by the SQL type classes; each is looked up once by
 * resource key through system.Data.Res.GetString while the class is initialised.
 */
package system.Data.SqlTypes;

public  class SQLResource  extends  system.Objectpeer 
 {
	/**
	 * Every lookup runs in the static initialiser, so an exception from GetString makes loading
	 * this class fail for whatever code first touches it.
	 */
	public static String NullString = system.Data.Res.GetString("SqlMisc_NullString");
	public static String MessageString = system.Data.Res.GetString("SqlMisc_MessageString");
	public static String ArithOverflowMessage = system.Data.Res.GetString("SqlMisc_ArithOverflowMessage");
	public static String DivideByZeroMessage = system.Data.Res.GetString("SqlMisc_DivideByZeroMessage");
	public static String NullValueMessage = system.Data.Res.GetString("SqlMisc_NullValueMessage");
	public static String TruncationMessage = system.Data.Res.GetString("SqlMisc_TruncationMessage");
	public static String DateTimeOverflowMessage = system.Data.Res.GetString("SqlMisc_DateTimeOverflowMessage");
	public static  String ConcatDiffCollationMessage = system.Data.Res.GetString("SqlMisc_ConcatDiffCollationMessage");
	public static  String CompareDiffCollationMessage = system.Data.Res.GetString("SqlMisc_CompareDiffCollationMessage");
	public static  String InvalidFlagMessage = system.Data.Res.GetString("SqlMisc_InvalidFlagMessage");
	public static  String NumeToDecOverflowMessage = system.Data.Res.GetString("SqlMisc_NumeToDecOverflowMessage");
	public static  String ConversionOverflowMessage = system.Data.Res.GetString("SqlMisc_ConversionOverflowMessage");
	public static  String InvalidDateTimeMessage = system.Data.Res.GetString("SqlMisc_InvalidDateTimeMessage");
	public static  String InvalidArraySizeMessage = system.Data.Res.GetString("SqlMisc_InvalidArraySizeMessage");
	public static  String InvalidPrecScaleMessage = system.Data.Res.GetString("SqlMisc_InvalidPrecScaleMessage");
	/**
	 * Each resource key is "SqlMisc_" followed by the field name.
	 */
	public static  String FormatMessage = system.Data.Res.GetString("SqlMisc_FormatMessage");
	public static final String AN_iNET ="system.data";
}
