/*
 * SqlString holds a nullable string together with a locale ID and a set of compare flags, which
 * together act as its collation. Values come in as Java strings, or as bytes decoded either as
 * UTF-16 through UnicodeEncoding or through the ANSI code page of the locale; a null input gives a
 * null instance. Comparison and concatenation require both operands to have the same locale and
 * the same flag bits. All comparisons go through compareStringWithCondition, which compares raw
 * UTF-16 bytes when BinarySort is set, and otherwise drops trailing spaces and uses the culture's
 * CompareInfo, created lazily and cached in cmpInfo. Conversions to and from the other Sql types
 * map a null instance to the target's Null and otherwise parse or format the text.
 */
package system.Data.SqlTypes;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.BOolean;
import system.BYte;
import system.DOuble;
import system.Globalization.CompareInfo;
import system.Globalization.CompareOptions;
import system.Globalization.CultureInfo;
import system.IComparable;
import system.Int16;
import system.Int32;
import system.Int64;
import system.SByte;
import system.Single;
import system.Text.Encoding;
import system.Text.UnicodeEncoding;
import system.ValueType;
import system.string;

/// <summary>
///  Represents a variable-length stream of characters to be stored in or retrieved from the database.
/// </summary>
///
public class SqlString extends ValueType implements INullable, IComparable
{
     public static final String AN_iNET = "system.data"; // AN:iNET

    /**
     * Shared null instance with locale 0 and no flags; Concat and every conversion into SqlString
     * return this same object when an input is null.
     */
    public static SqlString Null = new SqlString (true);

    /**
     * Bit values for SqlCompareOptions.value__. CompareOptionsFromSqlCompareOptions maps each of
     * the four ignore flags to the same bit in CompareOptions, while BinarySort (0x8000) has no
     * counterpart there and instead switches comparison to raw bytes.
     */
    public static int IgnoreCase = 0x01;
    public static int IgnoreWidth = 0x10;
    public static int IgnoreNonSpace = 0x02;
    public static int IgnoreKanaType = 0x08;
    public static int BinarySort = 0x8000;

    private static UnicodeEncoding unicodeEncodingVal = new UnicodeEncoding ();
    /**
     * Flags used by the String-only constructors: 0x01 | 0x08 | 0x10 = 0x19, so case, kana type
     * and width are ignored by default.
     */
    private static SqlCompareOptions sqlCmpOptionsDefaultFlag = new SqlCompareOptions (IgnoreCase | IgnoreKanaType | IgnoreWidth);
    /**
     * Every allowed bit, 0x01 | 0x02 | 0x08 | 0x10 | 0x8000 = 0x801B; validateSqlCompareOptions
     * rejects any value with a bit outside it.
     */
    private static SqlCompareOptions validSqlCompareOptionMask = new SqlCompareOptions (IgnoreCase | IgnoreNonSpace | IgnoreKanaType | IgnoreWidth | BinarySort);

    private String currentValue;
    /**
     * Cached CompareInfo for localeID, filled on first need by get_CompareInfo or setCmpInfo;
     * Concat hands it on to its result.
     */
    private CompareInfo cmpInfo;
    private int localeID;
    SqlCompareOptions sqlCmpOptions;
    /**
     * True only when a value was supplied; get_IsNull returns its negation, so an instance built
     * by the default constructor counts as null.
     */
    private boolean flag4NotNull;

    ///The default constructor constructs a default instance of the class.
    public SqlString ()
    {
    }

    /**
     * Uses the current culture's LCID and the default flags 0x19.
     */
    public SqlString (String data)
    {
        this (data, CultureInfo.get_CurrentCulture ().get_LCID (), sqlCmpOptionsDefaultFlag);
    }

    /**
     * Always applies the default flags, so it behaves like the three-argument constructor called
     * with 0x19.
     */
    public SqlString (String data, int lcid)
    {
        SqlCompareOptions compareOptions = new SqlCompareOptions ();

        compareOptions = sqlCmpOptionsDefaultFlag;
        localeID = lcid;
        validateSqlCompareOptions (compareOptions);
        // Builds a new SqlCompareOptions from the bits, so later changes to the argument's value__
        // do not reach this instance.
        sqlCmpOptions = new SqlCompareOptions (compareOptions.value__);
        cmpInfo = null;

        // A null string gives a null instance; locale and flags are still stored.
        if (string.op_Equality_Boolean (data, (String)null))
        {
            flag4NotNull = false;
            currentValue = null;
            return;
        }

        flag4NotNull = true;

        currentValue = new String (data);
    }

    public SqlString (String data, int lcid, SqlCompareOptions compareOptions)
    {
        localeID = lcid;
        // Flags are checked before the null test, so invalid flags throw
        // ArgumentOutOfRangeException even when data is null.
        validateSqlCompareOptions (compareOptions);
        sqlCmpOptions = new SqlCompareOptions (compareOptions.value__);
        cmpInfo = null;

        if (string.op_Equality_Boolean (data, (String)null))
        {
            flag4NotNull = false;
            currentValue = null;
            return;
        }

        flag4NotNull = true;

        currentValue = new String (data);
    }

    /**
     * The overloads without fUnicode decode as UTF-16, and those without index and count decode
     * the whole array.
     */
    public SqlString (int lcid, SqlCompareOptions compareOptions, byte [] data)
    {
        this (lcid, compareOptions, data, 0, data.length, true);
    }

    public SqlString (int lcid, SqlCompareOptions compareOptions, byte [] data, boolean fUnicode)
    {
        this (lcid, compareOptions, data, 0, data.length, fUnicode);
    }

    public SqlString (int lcid, SqlCompareOptions compareOptions, byte [] data, int index, int count)
    {
        this (lcid, compareOptions, data, index, count, true);
    }

    /**
     * With fUnicode true, count bytes from index are decoded as UTF-16; otherwise they are decoded
     * with the ANSI code page of the culture for lcid.
     */
    public SqlString (int lcid, SqlCompareOptions compareOptions, byte [] data, int index, int count, boolean fUnicode)
    {
        CultureInfo culInfo = null;

        localeID = lcid;
        validateSqlCompareOptions (compareOptions);
        sqlCmpOptions = new SqlCompareOptions (compareOptions.value__);

        if (data == null)
        {
            flag4NotNull = false;
            currentValue = null;
            cmpInfo = null;
            return;
        }

        flag4NotNull = true;
        cmpInfo = null;
        try
        {
            if (fUnicode)
            {
                currentValue = new String (unicodeEncodingVal.GetString_U0 (data, index, count));
                return;
            }
        }
        catch (Exception exx)
        {
            // If UTF-16 decoding throws, the exception is printed and execution falls through to
            // the ANSI decoding below.
            System.out.println (" Exception in the Constructor .... " + exx);
            exx.printStackTrace ();
        }
        // The code page comes from the TextInfo of a culture built from localeID, so an LCID the
        // culture lookup cannot resolve fails here.
        culInfo = new CultureInfo (localeID);
        Encoding enCoding = Encoding.GetEncoding (culInfo.get_TextInfo ().get_ANSICodePage ());

        currentValue = new String (enCoding.GetString_U0 (data, index, count));
    }
    /**
     * Builds a null instance with locale 0 and flags 0; used for Null and by Clone.
     */
    private SqlString (boolean isNull)
    {
        currentValue = null;
        cmpInfo = null;
        localeID = 0;
        this.sqlCmpOptions = new SqlCompareOptions (0L);
        flag4NotNull = false;
    }

    /**
     * Used by Concat: keeps the given SqlCompareOptions object itself and the given CompareInfo,
     * so the result need not rebuild the CompareInfo.
     */
    private SqlString (int lcid, SqlCompareOptions compareOptions, String data, CompareInfo cmpInfo)
    {
        localeID = lcid;
        validateSqlCompareOptions (compareOptions);
        this.sqlCmpOptions = compareOptions;

        if (string.op_Equality_Boolean (data, (String)null))
        {
            flag4NotNull = false;
            currentValue = null;
            this.cmpInfo = null;
            return;
        }

        currentValue = new String (data);
        this.cmpInfo = cmpInfo;
        flag4NotNull = true;
    }

    ///The Value property represents the value of this instance of the class.
    public String get_Value ()
    {
        // Like the getters below, throws SqlNullValueException when the instance is null.
        if (!get_IsNull ())
            return currentValue;
        throw new SqlNullValueException ();
    }

    public SqlCompareOptions get_SqlCompareOptions ()
    {
        if (!get_IsNull ())
            return sqlCmpOptions;
        throw new SqlNullValueException ();
    }

    public int get_LCID ()
    {
        if (!get_IsNull ())
            return localeID;
        throw new SqlNullValueException ();
    }

    public CultureInfo get_CultureInfo ()
    {
        if (!get_IsNull ())
            return new CultureInfo (localeID);
        throw new SqlNullValueException ();
    }

    public CompareInfo get_CompareInfo ()
    {
        if (!get_IsNull ())
        {
            // Built from the locale on the first call only; later calls return the cached object.
            if (cmpInfo == null)
                cmpInfo = new CultureInfo (localeID).get_CompareInfo ();
            return cmpInfo;
        }
        throw new SqlNullValueException ();
    }

    public boolean get_IsNull ()
    {
        return !flag4NotNull;
    }

    public boolean get_IsNull_INullable ()
    {
        return get_IsNull ();
    }

    // Concat-Operator
    public static SqlString Concat (SqlString x, SqlString y)
    {
        CompareInfo tmpComInfo = new CompareInfo (0);
        // A null on either side gives Null before collations are checked.
        if (x.get_IsNull () || y.get_IsNull ())
            return Null;
        // Both locale and all flag bits must match; with the same LCID, flags 0x19 and 0x1B throw
        // SqlTypeException. The result takes x's locale and flags, and x's cached CompareInfo if
        // present, otherwise y's, which may itself be null.
        if (x.localeID == y.localeID && (x.sqlCmpOptions).value__ == (y.sqlCmpOptions).value__)
        {
            if (x.cmpInfo != null)
                tmpComInfo = x.cmpInfo;
            else
                tmpComInfo = y.cmpInfo;
            StringBuffer strBuffer = new StringBuffer (x.currentValue);
            return new SqlString (x.localeID, x.sqlCmpOptions, strBuffer.append (y.currentValue).toString (), tmpComInfo);
        }
        throw new SqlTypeException ("SqlMisc_ConcatDiffCollationMessage");
    }

    public static CompareOptions CompareOptionsFromSqlCompareOptions (SqlCompareOptions compareOptions)
    {
        CompareOptions cmpOptions = new CompareOptions (0L);

        validateSqlCompareOptions (compareOptions);
        // BinarySort has no CompareOptions bit, so it is rejected here; for example 0x19 maps to
        // 0x19, while 0x8001 throws ArgumentOutOfRangeException.
        if ((compareOptions.value__ & BinarySort) != 0)
            throw new ArgumentOutOfRangeException ();
        if ((compareOptions.value__ & IgnoreCase) != 0)
            cmpOptions.value__ |= 1;
        if ((compareOptions.value__ & IgnoreNonSpace) != 0)
            cmpOptions.value__ |= 2;
        if ((compareOptions.value__ & IgnoreKanaType) != 0)
            cmpOptions.value__ |= 8;
        if ((compareOptions.value__ & IgnoreWidth) != 0)
            cmpOptions.value__ |= 0x10;
        return cmpOptions;
    }

    public static SqlBoolean LessThan (SqlString x, SqlString y)
    {
        return compareStringWithCondition (x, y, "LT");
    }

    public static SqlBoolean GreaterThan (SqlString x, SqlString y)
    {
        return compareStringWithCondition (x, y, "GT");
    }

    public static SqlBoolean LessThanOrEqual (SqlString x, SqlString y)
    {
        return compareStringWithCondition (x, y, "LE");
    }

    public static SqlBoolean GreaterThanOrEqual (SqlString x, SqlString y)
    {
        return compareStringWithCondition (x, y, "GE");
    }

    public static SqlBoolean Equals (SqlString x, SqlString y)
    {
        return compareStringWithCondition (x, y, "EQ");
    }

    /**
     * Runs the "EQ" comparison and negates it; a null comparison result is passed on as
     * SqlBoolean.Null.
     */
    public static SqlBoolean NotEquals (SqlString x, SqlString y)
    {
        SqlBoolean sqlBol = new SqlBoolean (false);
        sqlBol = compareStringWithCondition (x, y, "EQ");
        if (sqlBol == SqlBoolean.Null)
        {
            return SqlBoolean.Null;
        }
        return new SqlBoolean (!sqlBol.get_Value ());
    }

    /**
     * A null instance clones to a new null object rather than the shared Null; otherwise text,
     * locale and flags are copied, but the cached CompareInfo is not.
     */
    public SqlString Clone ()
    {
        if (this.get_IsNull ())
            return new SqlString (true);

        return new SqlString (this.currentValue, this.localeID, this.sqlCmpOptions);
    }

    /**
     * A null instance sorts before any non-null one and two nulls compare as 0; otherwise the
     * result comes from LessThan and then GreaterThan, so differing collations throw
     * SqlTypeException. Any non-SqlString argument throws ArgumentException.
     */
    public int CompareTo (Object value)
    {
        if (value instanceof SqlString)
        {
            SqlString tmpSqlString = (SqlString) value;
            if (get_IsNull ())
            {
                if (!tmpSqlString.get_IsNull ())
                {
                    return -1;
                }
                return 0;
            }
            if (tmpSqlString.get_IsNull ())
            {
                return 1;
            }
            if (LessThan (this, tmpSqlString).get_Value ())
                return -1;
            if (GreaterThan (this, tmpSqlString).get_Value ())
                return 1;
            return 0;
        }
        throw new ArgumentException ();
    }

    public int CompareTo_IComparable (Object value)
    {
        return CompareTo (value);
    }

    /**
     * False for a non-SqlString; two nulls are equal and one null is unequal. Otherwise the
     * collation-aware "EQ" decides, so "ab" and "AB " are equal under the default flags with the
     * same LCID, and differing collations throw.
     */
    public boolean Equals (Object value)
    {
        if (!(value instanceof SqlString))
        {
            return false;
        }
        SqlString tmpSqlString = (SqlString) value;
        if (tmpSqlString.get_IsNull ())
        {
            tmpSqlString.get_IsNull ();
        }
        if (get_IsNull ())
        {
            if (tmpSqlString.get_IsNull ())
            {
                return get_IsNull ();
            }
            return false;
        }
        SqlBoolean tmpSqlBoolean = Equals (this, tmpSqlString);

        if (tmpSqlBoolean == SqlBoolean.Null)
            return false;
        else
            return tmpSqlBoolean.get_Value ();
    }

    /**
     * Hashes the raw text with no trimming or case folding; a null instance hashes to 0.
     */
    public int GetHashCode ()
    {
        if (!get_IsNull ())
            return string.GetHashCode (currentValue);
        return 0;
    }

    /**
     * Returns null for a null instance; otherwise encodes with the ANSI code page of the
     * instance's locale.
     */
    public byte [] GetNonUnicodeBytes ()
    {
        if (get_IsNull ())
            return null;
        CultureInfo tmpculInfo = new CultureInfo (localeID);
        Encoding enCoding = Encoding.GetEncoding (tmpculInfo.get_TextInfo ().get_ANSICodePage ());

        return enCoding.GetBytes (currentValue);
    }

    public byte [] GetUnicodeBytes ()
    {
        if (get_IsNull ())
            return null;
        // Encodes with the shared UnicodeEncoding, the same encoder the byte constructors and
        // compareTwoSqlString use.
        return unicodeEncodingVal.GetBytes (currentValue);
    }

    public SqlDecimal ToSqlDecimal ()
    {
        // This conversion and the ones to SqlDateTime, SqlGuid and SqlMoney are delegated to
        // explicit operators of those types.
        return SqlDecimal.op_Explicit_SqlDecimal (this);
    }

    public SqlBoolean ToSqlBoolean ()
    {
        // Null maps to SqlBoolean.Null; otherwise the text is parsed, and text that does not parse
        // fails inside Parse. The numeric conversions below follow the same pattern.
        if (!get_IsNull ())
        {
            return SqlBoolean.Parse (get_Value ());
        }
        return SqlBoolean.Null;
    }

    public SqlByte ToSqlByte ()
    {
        if (!get_IsNull ())
        {
            return new SqlByte (BYte.Parse (get_Value ()));
        }
        return SqlByte.Null;
    }

    public SqlDateTime ToSqlDateTime ()
    {
        return SqlDateTime.op_Explicit_SqlDateTime (this);
    }

    public SqlDouble ToSqlDouble ()
    {
        if (get_IsNull ())
            return SqlDouble.Null;
        return SqlDouble.Parse (get_Value ());
    }

    public SqlGuid ToSqlGuid ()
    {
        return SqlGuid.op_Explicit_SqlGuid (this);
    }

    public SqlInt16 ToSqlInt16 ()
    {
        if (!get_IsNull ())
        {
            return new SqlInt16 (Int16.Parse (get_Value ()));
        }
        return SqlInt16.Null;
    }

    public SqlInt32 ToSqlInt32 ()
    {
        if (!get_IsNull ())
        {
            return new SqlInt32 (Int32.Parse (get_Value ()));
        }
        return SqlInt32.Null;
    }

    public SqlInt64 ToSqlInt64 ()
    {
        if (!get_IsNull ())
        {
            return new SqlInt64 (Int64.Parse (get_Value ()));
        }
        return SqlInt64.Null;
    }

    public SqlSingle ToSqlSingle ()
    {
        if (get_IsNull ())
            return SqlSingle.Null;
        return SqlSingle.Parse (get_Value ());
    }

    public SqlMoney ToSqlMoney ()
    {
        return SqlMoney.op_Explicit_SqlMoney (this);
    }

    public String ToString ()
    {
        // A null instance yields the literal text "Null", not a Java null.
        if (!get_IsNull ())
            return currentValue;
        return "Null";
    }

    ///The Explicit conversion from system.Data.SqlTypes.SqlBoolean to system.Data.SqlTypes.SqlString.
    public static SqlString op_Explicit_SqlString (SqlBoolean x)
    {
        boolean bol = false;
        // Each conversion into SqlString returns the shared Null for a null input, and otherwise
        // formats the value and wraps it with the current culture's LCID and the default flags.
        if (!x.get_IsNull ())
        {
            bol = x.get_Value ();
            return new SqlString (BOolean.ToString (bol));
        }
        return Null;
    }

    public static SqlString op_Explicit_SqlString (SqlMoney x)
    {
        if (!x.get_IsNull ())
        {
            return new SqlString (x.ToString ());
        }
        return Null;
    }

    public static String op_Explicit_String (SqlString x)
    {
        // Throws SqlNullValueException for a null instance, through get_Value.
        return x.get_Value ();
    }

    public static SqlString op_Explicit_SqlString (SqlByte x)
    {
        BYte tmpbyte = new BYte ();
        if (!x.get_IsNull ())
        {
            tmpbyte.value = x.get_Value ();
            // Masking with 0xff prints the byte as unsigned, so a stored -56 becomes "200".
            return new SqlString (Integer.toString (tmpbyte.value & 0xff));
        }
        return Null;
    }

    public static SqlString op_Explicit_SqlString (SqlInt32 x)
    {
        if (!x.get_IsNull ())
            return new SqlString (Integer.toString (x.get_Value ()));
        return Null;
    }

    public static SqlString op_Explicit_SqlString (SqlDecimal x)
    {
        if (!x.get_IsNull ())
        {
            return new SqlString (x.ToString ());
        }
        return Null;
    }

    public static SqlString op_Explicit_SqlString (SqlInt16 x)
    {
        Int16 tmpInt16 = new Int16 ();
        if (!x.get_IsNull ())
        {
            tmpInt16.value = x.get_Value ();
            return new SqlString (Int16.ToString (tmpInt16.value));
        }
        return Null;
    }

    public static SqlString op_Explicit_SqlString (SqlSingle x)
    {
        float value = 0.0f;
        if (x.get_IsNull ())
            return Null;
        value = x.get_Value ();
        return new SqlString (Single.ToString (value));
    }

    public static SqlString op_Explicit_SqlString (SqlDouble x)
    {
        DOuble tmpDouble = new DOuble ();
        if (!x.get_IsNull ())
        {
            tmpDouble.value = x.get_Value ();
            return new SqlString (DOuble.ToString (tmpDouble.value));
        }
        return Null;
    }

    public static SqlString op_Explicit_SqlString (SqlGuid x)
    {
        if (!x.get_IsNull ())
        {
            return new SqlString (x.ToString ());
        }
        return Null;
    }

    public static SqlString op_Explicit_SqlString (SqlInt64 x)
    {
        Int64 tmpInt64 = new Int64 ();
        if (!x.get_IsNull ())
        {
            tmpInt64.value = x.get_Value ();
            return new SqlString (Int64.ToString (tmpInt64.value));
        }
        return Null;
    }

    public static SqlString op_Explicit_SqlString (SqlDateTime x)
    {
        if (!x.get_IsNull ())
        {
            return new SqlString (x.ToString ());
        }
        return Null;
    }

    ///The Implicit conversion from System.String to System.Data.SqlTypes.SqlString.
    public static SqlString op_Implicit_SqlString (String x)
    {
        // A Java null gives a null SqlString through the String constructor.
        return new SqlString (x);
    }

    ///The result of a “greater than or equal to” comparison of two system.Data.SqlTypes.SqlString values as a system.Data.SqlTypes.SqlBoolean.
    public static SqlBoolean op_GreaterThanOrEqual_SqlBoolean (SqlString x, SqlString y)
    {
        return GreaterThanOrEqual (x, y);
    }

    ///The result of a “less than” comparison of two system.Data.SqlTypes.SqlString values as a system.Data.SqlTypes.SqlBoolean.
    public static SqlBoolean op_LessThan_SqlBoolean (SqlString x, SqlString y)
    {
        return LessThan (x, y);
    }

    ///The result of a “greater than” comparison of two system.Data.SqlTypes.SqlString values as a system.Data.SqlTypes.SqlBoolean.
    public static SqlBoolean op_GreaterThan_SqlBoolean (SqlString x, SqlString y)
    {
        // Same result as GreaterThan.
        return compareStringWithCondition (x, y, "GT");
    }

    ///The result of a “less than or equal to” comparison of two system.Data.SqlTypes.SqlString values as a system.Data.SqlTypes.SqlBoolean.
    public static SqlBoolean op_LessThanOrEqual_SqlBoolean (SqlString x, SqlString y)
    {
        return LessThanOrEqual (x, y);
    }

    ///The result of a “not equal to” comparison of two system.Data.SqlTypes.SqlString values as a system.Data.SqlTypes.SqlBoolean.
    public static SqlBoolean op_Inequality_SqlBoolean (SqlString x, SqlString y)
    {
        return NotEquals (x, y);
    }

    ///The result of an “equal to” comparison of two system.Data.SqlTypes.SqlString values as a system.Data.SqlTypes.SqlBoolean.
    public static SqlBoolean op_Equality_SqlBoolean (SqlString x, SqlString y)
    {
        return Equals (x, y);
    }

    ///The Addition operator performs the concatenation operation on system.Data.SqlTypes.SqlString types.
    public static SqlString op_Addition_SqlString (SqlString x, SqlString y)
    {
        return Concat (x, y);
    }

    private static void validateSqlCompareOptions (SqlCompareOptions compareOptions)
    {
        // Fails when any bit lies outside the mask 0x801B; for example 0x8019 passes, while 0x20
        // or 0x04 throws ArgumentOutOfRangeException.
        if ((compareOptions.value__ & (validSqlCompareOptionMask.value__)) != compareOptions.value__)
        {
            throw new ArgumentOutOfRangeException ("compareOptions");
        }
    }

    /**
     * Same lazy creation as get_CompareInfo, without the null-instance check;
     * compareStringWithCondition calls it after its null test.
     */
    private void setCmpInfo ()
    {
        if (cmpInfo == null)
        {
            cmpInfo = new CultureInfo (localeID).get_CompareInfo ();
        }
    }

    private boolean binarySort ()
    {
        // A null instance never counts as binary-sorted.
        if (get_IsNull ())
            return false;
        return (((this.sqlCmpOptions).value__ & BinarySort) != 0);
    }

    /**
     * Compares the UTF-16 encodings of the two strings byte by byte as unsigned values over the
     * shorter length, so the first differing byte decides; for example 'a' (0x61) against 'b'
     * (0x62) gives -1. If that common prefix is equal, only the remainder of the longer string is
     * examined.
     */
    private static int compareTwoSqlString (SqlString x, SqlString y)
    {
        int iterator = 0;
        int tmpByte = 0;

        byte [] unicodeByteVar1 = unicodeEncodingVal.GetBytes (x.currentValue);
        byte [] unicodeByteVar2 = unicodeEncodingVal.GetBytes (y.currentValue);

        int arrOneLength = unicodeByteVar1.length;
        int arrTwoLength = unicodeByteVar2.length;
        int tmpIntVar;
        if (arrOneLength >= arrTwoLength)
            tmpIntVar = arrTwoLength;
        else
            tmpIntVar = arrOneLength;
        // Byte length of the shorter encoding; the loop below compares only this common prefix.
        int tmpVar2Store = tmpIntVar;

        for (; iterator < tmpVar2Store; iterator++)
        {
            if ((unicodeByteVar1[iterator] & 0xff) < (unicodeByteVar2[iterator] & 0xff))
                return -1;
            else
            {
                if ((unicodeByteVar1[iterator] & 0xff) > (unicodeByteVar2[iterator] & 0xff))
                    return 1;
            }
        }
        // Here the common prefix is equal, and the index points at the first byte belonging only
        // to the longer string.
        iterator = tmpVar2Store;
        // trailing characters of the longer string only matter if they are not spaces
        int tmpIntComparator = 32;
        // Only the longer string is scanned here. Its first trailing character that is not a space
        // decides the result. For "ab" against "ab " the result is 0. For "ab" against "abc" it is
        // -1, since 'c' is above space.
        if (arrOneLength < arrTwoLength)
        {
            for (; iterator < arrTwoLength; iterator += 2)
            {
                // Rebuilds one UTF-16 unit from two bytes, the second byte being the high one. A
                // unit below 32, such as a tab (9), returns 1, so the longer string y sorts first.
                tmpByte = ((unicodeByteVar2[iterator + 1] & 0xff) << 8) | (unicodeByteVar2[iterator] & 0xff);
                if (tmpByte != tmpIntComparator)
                {
                    if (tmpIntComparator <= tmpByte)
                        return -1;
                    return 1;
                }
            }
        }
        else if (arrOneLength > arrTwoLength)
        {
            for (; iterator < arrOneLength; iterator += 2)
            {
                // Mirror of the branch above with x as the longer string: a unit above space makes
                // x greater, a unit below space makes x smaller.
                tmpByte = ((unicodeByteVar1[iterator + 1] & 0xff) << 8) | (unicodeByteVar1[iterator] & 0xff);
                if (tmpByte != tmpIntComparator)
                {
                    if (tmpIntComparator <= tmpByte)
                        return 1;
                    return -1;
                }
            }
        }
        return 0;
    }

    /**
     * Shared engine for every comparison operator: a null on either side gives SqlBoolean.Null,
     * and differing locales or flag bits throw SqlTypeException. The operator code picks which
     * test is applied to the three-way result.
     */
    private static SqlBoolean compareStringWithCondition (SqlString x, SqlString y, String strComp)
    {
        int resultOfCompareStrings = 0;
        int lenghtArgOne = 0;
        int lenghtArgTwo = 0;
        String stringTmpArg1 = "";
        String stringTmpArg2 = "";
        boolean boolFlag = false;

        if (x.get_IsNull () || y.get_IsNull ())
            return SqlBoolean.Null;
        if (x.localeID != y.localeID || (x.sqlCmpOptions).value__ != (y.sqlCmpOptions).value__)
            throw new SqlTypeException ("SqlMisc_CompareDiffCollationMessage");

        // Both CompareInfo caches are filled before comparing; the culture path below calls
        // x.cmpInfo directly.
        x.setCmpInfo ();
        y.setCmpInfo ();

        if (x.binarySort ())
        {
            resultOfCompareStrings = compareTwoSqlString (x, y);
        }
        else
        {
            // Culture path: trailing ' ' characters are stripped from each copy, then trailing
            // '\0' characters through rigthTrim, so "abc  " is compared as "abc".
            char [] charArrayArgOne = string.ToCharArray (x.currentValue);
            char [] charArrayArgTwo = string.ToCharArray (y.currentValue);

            lenghtArgOne = charArrayArgOne.length;
            lenghtArgTwo = charArrayArgTwo.length;

            for (; lenghtArgOne > 0 && (charArrayArgOne [lenghtArgOne - 1] == ' '); lenghtArgOne--)
                ;
            for (; lenghtArgTwo > 0 && (charArrayArgTwo [lenghtArgTwo - 1] == ' '); lenghtArgTwo--)
                ;

            // string here is the library's own class; its value field holds the text passed on to
            // rigthTrim.
            string tempString1;
            if (lenghtArgOne != charArrayArgOne.length)
            {
                tempString1 = new string (charArrayArgOne, 0, lenghtArgOne);
            }
            else //lenghtArgOne == charArrayArgOne.length
            {
                tempString1 = new string (x.currentValue);
            }
            stringTmpArg1 = rigthTrim (tempString1.value);

            string tempString2;
            if (lenghtArgTwo != charArrayArgTwo.length)
            {
                tempString2 = new string (charArrayArgTwo, 0, lenghtArgTwo);
            }
            else //lenghtArgTwo == charArrayArgTwo.length
            {
                tempString2 = new string (y.currentValue);
            }
            stringTmpArg2 = rigthTrim (tempString2.value);
            // x's flags stand for both sides, since the check above ensured they are equal;
            // BinarySort never reaches this mapping because that case takes the byte path.
            CompareOptions compareOpts = CompareOptionsFromSqlCompareOptions (x.sqlCmpOptions);
            resultOfCompareStrings = x.cmpInfo.Compare (stringTmpArg1, stringTmpArg2, compareOpts);
        }

        int tmpIntChecker = 0;

        // Maps the operator code to a case number. Codes without a case, including "NE" and any
        // unknown string, reach the final return of SqlBoolean.Null; NotEquals uses "EQ" and
        // negates the result instead.
        if (strComp.equals ("LT"))
            tmpIntChecker = 0;
        else if (strComp.equals ("LE"))
            tmpIntChecker = 1;
        else if (strComp.equals ("EQ"))
            tmpIntChecker = 2;
        else if (strComp.equals ("GE"))
            tmpIntChecker = 3;
        else if (strComp.equals ("GT"))
            tmpIntChecker = 4;
        else if (strComp.equals ("NE"))
            tmpIntChecker = 5;

        switch (tmpIntChecker)
        {
        case 0:
            {
                boolFlag = resultOfCompareStrings < 0;
                return new SqlBoolean (boolFlag);
            }
        case 1:
            {
                boolFlag = resultOfCompareStrings <= 0;
                return new SqlBoolean (boolFlag);
            }
        case 2:
            {
                boolFlag = resultOfCompareStrings == 0;
                return new SqlBoolean (boolFlag);
            }
        case 3:
            {
                // "Greater or equal" is computed as "not less than", so a result of 0 gives true.
                boolFlag = !(resultOfCompareStrings < 0);
                return new SqlBoolean (boolFlag);
            }
        case 4:
            {
                boolFlag = resultOfCompareStrings > 0;
                return new SqlBoolean (boolFlag);
            }
        default:
                ;
        }
        return SqlBoolean.Null;
    }

    /**
     * Removes trailing '\0' characters: "ab\0\0" becomes "ab", an empty string is returned as is,
     * and a string made only of '\0' collapses to a single space, so "\0\0" becomes " ".
     */
    private static String rigthTrim (String temp)
    {
        if (temp.length () > 0)
        {
            while (temp.charAt (temp.length () - 1) == '\0')
            {
                if (temp.length () == 1)
                {
                    return " ";
                }
                temp = temp.substring (0, temp.length () - 1);
            }
        }
        return temp;
    }
}
