/*
 * Base for enum value types. It holds the underlying number in value__ and provides comparison,
 * parsing, name lookup and formatting. Static helpers reach an enum type's members through
 * GetHashEntry, which reads the type's static fields by reflection and keeps those whose value is
 * an instance of that exact class. It then sorts them with Sort and caches the result in a
 * synchronized table keyed by Type. Name lookup, IsDefined and "G" formatting binary-search the
 * sorted values, while "F" formatting and Parse treat member values as bit masks. The instance
 * field type selects the TypeCode used for hex width and for assign.
 */
package system;

import java.lang.reflect.Field;

import system.Collections.hashtable;
import system.Globalization.CultureInfo;

public class Enum extends ValueType implements IComparable, IFormattable, IConvertible
{
public static final String AN_iNET = "mscorlib";

/**
 * Holds the number for every underlying width as a long; equality, hashing, lookup and all
 * conversions read this field.
 */
public long value__;

/**
 * Returns 1 for null and 0 for equal values. Otherwise it returns 1 when math.Max_U01 of the two
 * values gives back this value, else -1. An enum of a different class is rejected with
 * ArgumentException.
 */
public int CompareTo( Object target )
{
if( target == null )
return 1;

if( getClass() != target.getClass() )
throw new ArgumentException( "Type provided must be an Enum", "enumType" );

long targetValue = ((Enum) target).value__;
long thisValue = this.value__;

if( thisValue == targetValue )
return 0;

return ( math.Max_U01( thisValue, targetValue ) == thisValue ) ? 1 : -1;
}

public int CompareTo_IComparable( Object target )
{
return CompareTo( target );
}

/**
 * Equal only for the exact same class and the same value__, so two enum types that share a number
 * are still unequal.
 */
public boolean Equals( Object target )
{
if( !( target instanceof Enum ) )
return false;

return getClass() == target.getClass() && ((Enum) target).value__ == value__;
}

/**
 * Cached member table for one enum type. Names, values and member objects are parallel arrays
 * ordered by Sort. Only the first count slots are filled, because the arrays are sized to all
 * declared fields.
 */
public static class HashEntry extends Objectpeer
{
public static final String AN_iNET = "mscorlib";

public HashEntry( String[] names, long[] values, Object[] fields,
int count )
{
this.names = names;
this.values = values;
this.fields = fields;
this.count = count;
}

public String[] names;

public long[] values;

public Object[] fields;

int count;
}

/**
 * Maps a Type to its HashEntry. It is wrapped by Synchronized for shared use from GetHashEntry and
 * is cleared in full once it holds more than 100 types.
 */
static hashtable fieldInfoHash =
	hashtable.Synchronized( new hashtable() );

/**
 * Delimiter for Parse, which accepts comma-separated member names.
 */
static char[] enumSeperatorCharArray = new char[] { ',' };
/**
 * Selects the TypeCode in GetTypeCode and the cast in assign: 1 SByte, 2 Int16, 3 Int32, 4 Int64,
 * 5 Byte, 6 UInt16, 7 UInt32, 8 UInt64. The default 3 means Int32.
 */
protected int type = 3;
public Enum() { }
public Enum(long t) { value__ = t; }

/**
 * Validates the arguments and reduces value to a long plus a type code. It then dispatches on the
 * one-letter format, compared case-insensitively: D gives decimal, X fixed-width hex, G a name or
 * number, and F flags.
 */
public static String Format( Type enumType, Object value, String format)
{
if ( enumType == null )
throw new ArgumentNullException( "enumType" );

if ( !enumType.get_IsEnum() )
throw new ArgumentException(
"Type provided must be an Enum", "enumType" );

if ( value == null )
throw new ArgumentNullException( "value" );

if ( format == null )
throw new ArgumentNullException( "format" );

long valueFormatToUInt64 = 0L;
int valueTypeCode = 0;

// An enum value must be of the exact class behind enumType; a plain number instead goes through
// ToUInt64 and its own IConvertible type code.
if ( value instanceof Enum )
{
if ( value.getClass() !=
enumType.get_Class() )
{
throw new ArgumentException(
"Arg_EnumAndObjectMustBeSameType" );
}

Enum valueAsEnum = (Enum) value;

valueFormatToUInt64 = valueAsEnum.value__;
valueTypeCode = (int) valueAsEnum.GetTypeCode().value__;
}
else
{
try
{
valueFormatToUInt64 = Enum.ToUInt64(value);
}
catch(Exception e)
{
// Any conversion failure, including a value that is not IConvertible, surfaces as
// ArgumentException.
throw new ArgumentException();
}

valueTypeCode = (int)((IConvertible) value).GetTypeCode_IConvertible().value__;
}

if ( format.equalsIgnoreCase("D") )
{
// Long.toString prints signed, so a value with the top bit set appears negative here.
return Long.toString(valueFormatToUInt64);
}
else if ( format.equalsIgnoreCase("X") )
{
return InternalFormattedHexString(valueFormatToUInt64,
valueTypeCode);   
}
else if ( format.equalsIgnoreCase("G") )
{
return InternalFormat(enumType, valueFormatToUInt64);
}
else if ( format.equalsIgnoreCase("F") )
{
return InternalFlagsFormat(enumType, valueFormatToUInt64);
}
else
{
throw new FormatException(
"Format_InvalidEnumFormatSpecification");
}
}

/**
 * Accepts an enum instance or one of the eight boxed integer classes; any other class gives
 * ArgumentException. The result is null when no member has the value.
 */
public static String GetName( Type enumType, Object value)
{
if ( enumType == null )
throw new ArgumentNullException( "enumType" );

if ( !enumType.get_IsEnum() )
throw new ArgumentException( "Type provided must be an Enum",
"enumType" );
if( value == null )
throw new ArgumentNullException( "value" );

Class valueClass;
if(!(value instanceof Enum) &&
((valueClass = value.getClass()) != Int32.class &&
valueClass != Int16.class && valueClass != Int64.class &&
valueClass != UInt16.class && valueClass != BYte.class &&
valueClass != SByte.class && valueClass != UInt32.class &&
valueClass != UInt64.class) )
{
throw new ArgumentException();
}

return InternalGetValueAsString( enumType, value );
}

/**
 * Looks the value up in the sorted member table; a miss returns null rather than the number.
 */
static String InternalGetValueAsString( Type enumType, Object value )
{
HashEntry entry = GetHashEntry( enumType );

long valueAsLong = ToUInt64( value );

int index = BinarySearch( entry.values, valueAsLong, entry.count );

if( index < 0 )
return null;

return entry.names[ index ];
}

/**
 * Binary search over the first count values. When math.Max_U01 of the probe and the target returns
 * the probe, the search goes left, else right. A miss returns ~lo, which is always negative, so
 * callers test for an index below zero. For example, count 0 sets hi to -1, probes nothing and
 * returns -1.
 */
private static int BinarySearch( long values[], long value, int count )
{
int lo = 0, hi = count - 1;
int index;
long key;

while( lo <= hi )
{
index = ( lo + hi ) >> 1;

key = values[ index ];

if( key == value )
return index;

if( math.Max_U01( key, value ) == key )
hi = index - 1;
else
lo = index + 1;
}

return ~lo;
}

/**
 * Returns a new array copied from the cached names in stored order, so writes to the result do not
 * reach the cache.
 */
public static String[] GetNames( Type enumType )
{
if(enumType == null)
throw new ArgumentNullException("enumType can not be null.");

if ( !enumType.get_IsEnum() )
throw new ArgumentException( "Type provided must be an Enum",
"enumType" );

HashEntry entry = Enum.GetHashEntry( enumType );
String[] result = new String[ entry.count ];

String source[] = entry.names;

for(int index = entry.count - 1; index >= 0; --index)
{
result[ index ] = source[ index ];
}

return result;
}

/**
 * A type outside 1 to 8 throws ArgumentException, which also makes ToHexString throw.
 */
public TypeCode GetTypeCode()
{
switch( type )
{
case 1:
return TypeCode.SByte;
case 2:
return TypeCode.Int16;
case 3:
return TypeCode.Int32;
case 4:
return TypeCode.Int64;
case 5:
return TypeCode.Byte;
case 6:
return TypeCode.UInt16;
case 7:
return TypeCode.UInt32;
case 8:
return TypeCode.UInt64;
default:
throw new ArgumentException();
}
}

public TypeCode GetTypeCode_IConvertible()
{
return GetTypeCode();
}

/**
 * Reads the declared type of the value__ field on the enum class; a type that is not an enum gives
 * ArgumentException.
 */
public static Type GetUnderlyingType(Type enumType)
{
if(enumType.get_IsEnum())
return enumType.GetField("value__").get_FieldType();

throw new ArgumentException();
}

/**
 * Creates an array of enumType sized to the member count and fills it with the cached member
 * objects in stored order. The cast expects array.value to be an Object[].
 */
public static array GetValues( Type enumType)
{
if ( enumType == null )
throw new ArgumentNullException("enumType");

if ( !enumType.get_IsEnum() )
throw new ArgumentException( "Type provided must be an Enum",
"enumType" );

HashEntry entry = GetHashEntry( enumType );

array dstArray = array.CreateInstance( enumType, entry.count );

Object dst[] = (Object[])dstArray.value;
Object src[] = entry.fields;

for( int index = entry.count - 1; index >= 0; --index )
{
dst[ index ] = src[ index ];
}

return dstArray;
}

/**
 * Keeps the low 32 bits of value__, which stays consistent with Equals because equal values give
 * equal codes.
 */
public int GetHashCode()
{
return (int)value__;
}

/**
 * Boolean, char, DateTime and Decimal targets are not supported and always throw
 * InvalidCastException.
 */
public boolean ToBoolean_IConvertible(IFormatProvider provider)
{
throw new InvalidCastException();
}

/**
 * Narrowing keeps only the low bits; for example, value__ 300 becomes byte 44.
 */
public byte ToByte_IConvertible(IFormatProvider provider)
{
return (byte)(int)value__;
}

public char ToChar_IConvertible(IFormatProvider provider)
{
throw new InvalidCastException();
}

public DateTime ToDateTime_IConvertible(IFormatProvider provider)
{
throw new InvalidCastException();
}

public Decimal ToDecimal_IConvertible(IFormatProvider provider)
{
throw new InvalidCastException();
}

public double ToDouble_IConvertible(IFormatProvider provider)
{
return value__;
}

public short ToInt16_IConvertible(IFormatProvider provider)
{
return (short)(int)value__;
}

public int ToInt32_IConvertible(IFormatProvider provider)
{
return (int)value__;
}

public long ToInt64_IConvertible(IFormatProvider provider)
{
return value__;
}

public byte ToSByte_IConvertible(IFormatProvider provider)
{
return (byte)(int)value__;
}

public float ToSingle_IConvertible(IFormatProvider provider)
{
return value__;
}

public Object ToType_IConvertible( Type type,
IFormatProvider provider)
{
return Convert.DefaultToType( this, type, provider );
}

/**
 * Unsigned targets reuse signed Java types, so value__ 65535 becomes short -1.
 */
public short ToUInt16_IConvertible(IFormatProvider provider) 
{
return (short)(int)value__;
}

public int ToUInt32_IConvertible(IFormatProvider provider)
{
return (int)value__;
}

public long ToUInt64_IConvertible(IFormatProvider provider)
{
return value__;
}

/**
 * A string is matched case-sensitively against member names by a linear scan. Any other value is
 * converted by ToUInt64 and binary-searched among member values. An enum of a different class is
 * rejected before either path.
 */
public static boolean IsDefined( Type enumType, Object value)
{
if(enumType == null || value == null)
throw new ArgumentNullException("enumType can nnot be null.");

if ( !enumType.get_IsEnum() )
throw new ArgumentException(
"Type provided must be an Enum.", "enumType" );

if ( value instanceof Enum )
{
if (value.getClass() !=
enumType.get_Class())
throw new ArgumentException("Enum underlying type and the object must be same type or object must be a String.  Type passed in was System.Object;the enum underlying type was System.Int32.");
}

if( value instanceof String )
{
HashEntry entry = GetHashEntry( enumType );
String[] names = entry.names;

for(int index = 0; index < entry.count; ++index)
{
if( ((String)value).equals( names[ index ] ) )
return true;
}

return false;		
}
else
{
HashEntry entry = GetHashEntry( enumType );
long valueAsLong = ToUInt64( value );

return BinarySearch( entry.values, valueAsLong, entry.count ) >= 0;
}
}

/**
 * Widens an integer to long by its TypeCode number: the signed codes go through Convert.ToInt64
 * and the unsigned codes through Convert.ToUInt64. Non-integer codes and values that are not
 * IConvertible end in InvalidOperationException.
 */
static long ToUInt64(Object value)
{
if(value instanceof IConvertible)
{
switch((int)((IConvertible)value).GetTypeCode_IConvertible().value__)
{
// signed type codes
case 5: case 7:
case 9: case 11: return Convert.ToInt64(value);

// unsigned type codes
case 6: case 8:
case 10: case 12:
return Convert.ToUInt64(value);

default:
break;
}
}

throw new InvalidOperationException ("InvalidOperation_UnknownEnumType");
}

public static Object Parse( Type enumType, String value)
{
return Parse( enumType, value, false );
}

/**
 * Trims the text. If it starts with a digit or sign, it first tries to read it as Int64 and wrap
 * it. Otherwise each trimmed comma-separated token must name a member, and the matching values are
 * ORed together; "A, B" with A=1 and B=4 gives 5. An unknown token throws ArgumentException.
 */
public static Object Parse( Type enumType, String value, boolean ignoreCase)
{
if ( enumType == null )
throw new ArgumentNullException( "enumType" );

if ( !(enumType.get_IsEnum()) )
throw new ArgumentException( "Type provided must be an Enum",
"enumType" );

if ( value == null )
throw new ArgumentNullException( "value" );

value = string.Trim(value);
if ( value.length() == 0 )
throw new ArgumentException( "value can not be null." );

if(Char.IsDigit( value.charAt(0)) ||
value.charAt(0) == '-' || value.charAt(0) == '+')
{
try
{
return Enum.ToObject(enumType,
Convert.ChangeType(value, Type.GetType("System.Int64", AN_iNET),
CultureInfo.get_InvariantCulture()));

}catch(FormatException e){}
}

String[] values_ =
string.Split( value, enumSeperatorCharArray );

HashEntry entry = GetHashEntry( enumType );
String[] names = entry.names;
long mask = 0;

for(int index = 0; index < values_.length; ++index)
{
values_[ index ] = string.Trim( values_[ index ] );

boolean found = false;

for(int counter = 0; counter < entry.count; ++counter)
{
if(ignoreCase ?
names[ counter ].equalsIgnoreCase( values_[ index ] ) :
names[ counter ].equals( values_[ index ] ) )
{
mask |= entry.values[ counter ];
found = true;
break;
}
}

if( !found )
throw new ArgumentException ("Arg_EnumValueNotFound");
}

// The long overload of ToObject_U1 wraps the mask unchanged.
return Enum.ToObject_U1( enumType, mask );
}

public static Object ToObject(Type enumType, byte value)
{
return Enum.ToObject(enumType, (long)value);
}

/**
 * The _U1 variants mask to the source width before widening, so byte -1 gives 255 here but -1
 * through ToObject.
 */
public static Object ToObject_U1(Type enumType, byte value)
{
return Enum.ToObject(enumType, (long)(value & 0x00000000000000FF));
}

public static Object ToObject(Type enumType, short value)
{
return Enum.ToObject(enumType, (long)value);
}

public static Object ToObject_U1(Type enumType, short value)
{
return Enum.ToObject(enumType, (long)(value & 0x000000000000FFFF));
}

public static Object ToObject(Type enumType, int value)
{
return Enum.ToObject(enumType, (long)value);
}

public static Object ToObject_U1(Type enumType, int value)
{
return Enum.ToObject(enumType, (value & 0x00000000FFFFFFFFL));
}

/**
 * Creates the result through the class's no-argument constructor and sets value__ directly, so
 * each call yields a new object. Any reflection failure is reported as ArgumentException.
 */
public static Object ToObject( Type enumType, long value)
{
if ( enumType == null )
throw new ArgumentNullException( "enumType" );

try
{
Enum result = (Enum) enumType.get_Class().newInstance();

result.value__ = value;

return result;
}
catch (Exception e1)
{
throw new ArgumentException( "Type provided must be an Enum",
"enumType" );
}
}

public static Object ToObject_U1(Type enumType, long value)
{
return Enum.ToObject( enumType, value );
}

/**
 * Applies the same class filter as GetName, then converts through ToUInt64.
 */
public static Object ToObject(Type enumType, Object value)
{
if(enumType == null || value == null)
throw new ArgumentNullException();

if (!(enumType.get_IsEnum()))
throw new ArgumentException(
"Type provided must be an Enum.", "enumType" );

Class valueClass;
if(!(value instanceof Enum) &&
((valueClass = value.getClass()) != Int32.class &&
valueClass != Int16.class && valueClass != Int64.class &&
valueClass != UInt16.class && valueClass != BYte.class &&
valueClass != SByte.class && valueClass != UInt32.class &&
valueClass != UInt64.class) )
{
throw new ArgumentException();
}

return Enum.ToObject( enumType, ToUInt64( value ) );
}

/**
 * Insertion sort that moves names and fields together with the values, keeping the three arrays
 * parallel. A key shifts left while the earlier value differs from it and math.Min_U01 of the pair
 * returns the key. swapped records whether it moved, and only then is it written back at position.
 */
protected static void Sort(long value[], Object names[], Object fields[], int count)
{
boolean swapped = true;

int index = 1;
int position = 0;
long key = 0L;
Object keyName;
Object keyField;

while(index < count)
{		
position = index;
key = value[index];
keyName = names[index];
keyField = fields[index];
swapped = false;

while( math.Min_U01( value[ position - 1 ], key ) == key &&
value[ position - 1 ] != key )
{
value[ position ] = value[ position - 1 ];
names[ position ] = names[ position - 1 ];
fields[ position ] = fields[ position - 1 ];

--position;
swapped = true;

// Stopping at the front keeps position - 1 from reaching -1.
if( position == 0 )
break;
}

if(swapped)
{
value[ position ] = key;
names[ position ] = keyName;
fields[ position ] = keyField;
}

++index;
}
}

/**
 * Resolves enumType by name with Type.GetType against AN_iNET and wraps value with the long
 * ToObject.
 */
public static Enum GetEnum(String enumType, long value)
{
return (Enum) Enum.ToObject(Type.GetType(enumType, AN_iNET), value );
}

/**
 * Builds a missing entry by reading each declared field with a null target. It keeps only values
 * whose class is exactly the enum class, which drops value__ and unrelated statics. Fields whose
 * get throws, such as instance fields, are skipped by the empty catch. The kept entries are sorted
 * before caching so that BinarySearch can be used on them.
 */
protected static HashEntry GetHashEntry( Type enumType )
{
HashEntry entry = (HashEntry) Enum.fieldInfoHash.get_Item( enumType );

if( entry == null )
{
// Clearing everything past 100 types bounds the cache; cleared entries are rebuilt on the next
// lookup.
if( Enum.fieldInfoHash.get_Count() > 100 )
Enum.fieldInfoHash.Clear();

Class enumClass = enumType.get_Class();

Field[] fieldInfos = enumClass.getDeclaredFields();

int length = fieldInfos.length;

String[] names = new String[ length ];
long[] values = new long[ length ];
Object[] fields = new Object[ length ];

int count = 0;

for(int index = 0; index < length; ++index)
{
try
{
Object value = fieldInfos[index].get(null);
if (value != null && enumClass == value.getClass()) {
values[count] = ((Enum) value).value__;
names[count] = fieldInfos[index].getName();
fields[count] = value;
++count;
}
}
catch (Exception e2)
{
}
}

Enum.Sort( values, names, fields, count );

entry = new HashEntry( names, values, fields, count );

Enum.fieldInfoHash.set_Item( enumType, entry );
}

return entry;
}

public String ToString()
{
return InternalFormat( GetType(), value__ );
}

/**
 * Types marked with FlagsAttribute use flag formatting. Others return the member name on an exact
 * value match, or else the decimal number, so 7 with no member prints "7".
 */
static String InternalFormat( Type type, long value )
{
if( type.IsDefined( Type.GetType(
"System.FlagsAttribute", Enum.AN_iNET), false) )
return Enum.InternalFlagsFormat( type, value );

HashEntry entry = GetHashEntry( type );

int index = Enum.BinarySearch( entry.values, value, entry.count );

if( index < 0 )
return Long.toString( value );
else
return entry.names[index];
}

/**
 * Walks the members from the last stored value back to the first, subtracting each member whose
 * bits are all still set and prepending its name. For members stored as None=0, A=1, B=2, C=4 and
 * a value of 5: C is taken (leaving 1), B is skipped and A is taken (leaving 0), which gives "A,
 * C".
 */
static String InternalFlagsFormat( Type type, long value )
{
HashEntry entry = GetHashEntry( type );
String[] names = entry.names;
long[] values = entry.values;

StringBuffer result = new StringBuffer();

boolean addedItem = false;

long saveValue = value;

int index = entry.count - 1;

while( index >= 0 )
{
// A zero member would match every value, so it is never taken in the loop and is used only when
// the value itself is zero.
if( index == 0 && values[ index ] == 0 )
break;

if( ( value & values[ index ] ) == values[ index ] )
{
value -= values[ index ];

if(addedItem)
result.insert( 0, ", " );
else
addedItem = true;

result.insert( 0, names[ index ] );
}

--index;
}

// Bits no member covers, such as 8 with the members above, make the result the whole number
// instead of partial names.
if( value != 0 )
return UInt64.ToString(saveValue);

if( saveValue == 0 )
{
if(values[0] == 0)
return names[ 0 ];

return "0";
}
else
return result.toString();
}

public String ToString( String format )
{
return ToString( format, null );
}

public String ToString( IFormatProvider provider)
{
return this.ToString();
}

public String ToString_IConvertible( IFormatProvider provider )
{
return this.ToString( provider );
}

/**
 * A null or empty format acts as G. Only single letters G, D, X and F in either case are valid,
 * and anything else throws FormatException. provider is not used.
 */
public String ToString( String format, IFormatProvider provider )
{
if ( format == null || format.length() == 0 )
return this.ToString();

if ( format.length() == 1 )
{
char formatCh = format.charAt( 0 );

if ( ( formatCh == 'G' ) || ( formatCh == 'g' ) )
return this.ToString();

else if ( ( formatCh == 'D' ) || ( formatCh == 'd' ) )
return Long.toString(value__);

else if ( ( formatCh == 'X' ) || ( formatCh == 'x' ) )
return ToHexString();

else if ( ( formatCh == 'F' ) || ( formatCh == 'f' ) )
return InternalFlagsFormat( GetType(), value__ );
}

throw new FormatException(
"Format String can be only:\"G\",\"g\",\"X\",\"x\",\"F\",\"f\",\"D\" or \"d\"." );
}

public String ToString_IFormattable(String format, IFormatProvider provider)
{
return ToString( format, provider );
}

/**
 * Width follows GetTypeCode; with the default type 3, UInt32.ToString is called with "X8".
 */
private String ToHexString()
{
return InternalFormattedHexString( value__,
(int)GetTypeCode().value__ );
}

/**
 * Maps TypeCode numbers to hex widths after truncating the value: codes 5-6 give 2 digits, 7-8
 * give 4, 9-10 give 8 and 11-12 give 16. Other codes throw InvalidOperationException.
 */
static String InternalFormattedHexString( long value, int typeCode )
{
switch(typeCode)
{
// SByte, Byte
case 5:
case 6:
return BYte.ToString((byte)(int)value, "X2", null);		
// Int16, UInt16
case 7:
case 8:
return UInt16.ToString((short)(int)value, "X4", null);		
// Int32, UInt32
case 9:
case 10:
return UInt32.ToString((int)value, "X8", null);					
// Int64, UInt64
case 11:
case 12:
return UInt64.ToString(value, "X16", null);		
}

throw new InvalidOperationException( "InvalidOperation_UnknownEnumType" );
}

/**
 * Copies value__ from another enum directly. Otherwise o must be the boxed class chosen by type,
 * Int32 by default, and a wrong class becomes InvalidCastException. A type outside 1 to 8 leaves
 * value__ unchanged.
 */
public void assign(ValueType o)
{
if( o instanceof Enum ) { value__ = ((Enum) o).value__; return; }

Object x = o;

try
{
switch(type)
{
case 1:
value__ = ((SByte) x).value;
break;
case 2:
value__ = ((Int16) x).value;
break;
case 3:
value__ = ((Int32) x).value;
break;
case 4:
value__ = ((Int64) x).value;
break;
case 5:
value__ = ((BYte) x).value;
break;
case 6:
value__ = ((UInt16) x).value;
break;
case 7:
value__ = ((UInt32) x).value;
break;
case 8:
value__ = ((UInt64) x).value;
break;
default:
break;
}
}
catch(Exception e)
{
throw new InvalidCastException("Specified cast is not valid.");
}
}
        }
