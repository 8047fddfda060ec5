/*
 * Builds one encoder setting from an encoder Guid, a numeric value-type code, a count, and the
 * value itself in whichever typed field matches the constructor used. Each constructor fills one
 * scalar or array slot, or one group of them for rationals and ranges, and leaves every other
 * value field at its default. A reader must therefore pick the field by parameterValueType and by
 * whether numberOfValues came from an array. Dispose can be called directly, through
 * Dispose_IDisposable or from Finalize, and it resets every field to zero, null or an empty
 * string.
 */
package system.Drawing.Imaging;

import system.ArgumentException;
import system.Guid;
import system.IDisposable;
import system.Objectpeer;
import system.string;

public final class EncoderParameter extends Objectpeer implements IDisposable {
	private int numberOfValues;
	public static final String AN_iNET = "system.drawing";
	
  /**
   * Dispose runs first and super.Finalize sits in finally, so the parent cleanup still happens
   * when Dispose throws; whatever escapes is passed on unchanged through rethrow.
   */
  public void Finalize() {
    try {
      try {
        this.Dispose();
      } finally {
        super.Finalize();
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }
  
	/**
	 * Wraps the stored Guid in a new Encoder on every call; after Dispose the Guid is null, and
	 * that null is what gets passed.
	 */
	public Encoder get_Encoder() {
		return new Encoder(this.parameterGuid);
	} public void set_Encoder(Encoder value){}
  
	/**
	 * Both getters build a new wrapper around the same code, so the result is never the same
	 * object as a static constant such as EncoderParameterValueType.ValueTypeLong, and == against
	 * it is false.
	 */
	public EncoderParameterValueType get_Type(){
		return new EncoderParameterValueType(this.parameterValueType);
	}	
	
	public EncoderParameterValueType get_ValueType(){
		return new EncoderParameterValueType(this.parameterValueType);
	}
	
	/**
	 * Element count: 1 for every scalar constructor, the array or string length otherwise, or the
	 * caller's figure for the raw constructor; Dispose sets it to 0.
	 */
	public int get_NumberOfValues(){
		return this.numberOfValues;
	}
	
  public  Guid parameterGuid;
  public  int parameterValueType;
  
  /**
   * Clears every value field whichever constructor ran, so a second call just writes the same zero
   * and null values again.
   */
  public final void Dispose(){
    this.parameterGuid = null;
    this.numberOfValues = 0;
    this.parameterValueType = 0;
    this.parameterByteValue = (byte) 0;
    this.parameterInt16Value = (short) 0;
    this.parameterInt64Value = (long) 0;
    this.numerator = 0;
    this.denominator = 0;
    this.rangebegin = (long) 0;
    this.rangeend = (long) 0;
    this.numerator1 = 0;
    this.denominator1 = 0;
    this.numerator2 = 0;
    this.denominator2 = 0;
    this.parameterStringValue = "";
    this.parameterByteArrayValue = null;
    this.parameterInt16ArrayValue = null;
    this.parameterInt64ArrayValue = null;
    this.numeratorArray = null;
    this.denominatorArray = null;
    this.rangebeginArray = null;
    this.rangeendArray = null;
    this.numerator1Array = null;
    this.denominator1Array = null;
    this.numerator2Array = null;
    this.denominator2Array = null;
    this.parameterInt32Value = 0;
  }
  
  @Override
  public final void Dispose_IDisposable(){
    this.Dispose();
  }
	
  /**
   * Only the fields belonging to the constructor that ran get values; for example, the short[]
   * constructor sets parameterInt16ArrayValue alone, and parameterInt16Value stays 0.
   */
  public  byte parameterByteValue;
  public  short parameterInt16Value;
  public  long parameterInt64Value;
  public  int numerator;
  public  int denominator;
  public  long rangebegin;
  public  long rangeend;
  public  int numerator1;
  public  int denominator1;
  public  int numerator2;
  public  int denominator2;
  public  String parameterStringValue;
  public  byte[]  parameterByteArrayValue;
  public  short[] parameterInt16ArrayValue;
  public  long[]  parameterInt64ArrayValue;
  public  int[]   numeratorArray;
  public  int[]   denominatorArray;
  public  long[]  rangebeginArray;
  public  long[]  rangeendArray;
  public  int[]   numerator1Array;
  public  int[]   denominator1Array;
  public  int[]   numerator2Array;
  public  int[]   denominator2Array;
  public  int     parameterInt32Value;
  
  // value types: 1 byte, 2 ascii, 3 short, 4 long, 5 rational,
  // 6 long range, 7 undefined, 8 rational range
  public EncoderParameter(Encoder encoder, byte value) {
    // Every constructor reads encoder.get_Guid() first, so a null encoder throws
    // NullPointerException before anything else is stored.
    this.parameterGuid      = encoder.get_Guid();
    this.parameterValueType = 1;
    this.numberOfValues     = 1;
    this.parameterByteValue = value;
  }
  
  /**
   * The flag chooses the code: true gives 7, and false gives 1, the same result as the
   * single-argument byte constructor.
   */
  public EncoderParameter(Encoder encoder, byte value, boolean undefined) {
    this.parameterGuid = encoder.get_Guid();
    if (undefined) {
      this.parameterValueType = 7;
    } else {
      this.parameterValueType = 1;
    }
    this.numberOfValues     = 1;
    this.parameterByteValue = value;
  }
  
  public EncoderParameter(Encoder encoder, short value) {
    this.parameterGuid       = encoder.get_Guid();
    this.parameterValueType  = 3;
    this.numberOfValues      = 1;
    this.parameterInt16Value = value;
  }
  
  public EncoderParameter(Encoder encoder, long value) {
    this.parameterGuid       = encoder.get_Guid();
    this.parameterValueType  = 4;
    this.numberOfValues      = 1;
    this.parameterInt64Value = value;
  }
  
  /**
   * One rational value: new EncoderParameter(e, 1, 3) yields type 5, count 1, numerator 1 and
   * denominator 3.
   */
  public EncoderParameter(Encoder encoder, int numerator, int denominator) {
    this.parameterGuid     = encoder.get_Guid();
    this.parameterValueType = 5;
    this.numberOfValues     = 1;
    this.numerator          = numerator;
    this.denominator        = denominator;
  }
  
  /**
   * Overload choice depends on the argument types: (e, 1L, 3L) lands here as range type 6, while
   * plain int literals (e, 1, 3) pick the rational constructor instead.
   */
  public EncoderParameter(Encoder encoder, long rangebegin, long rangeend) {
    this.parameterGuid      = encoder.get_Guid();
    this.parameterValueType = 6;
    this.numberOfValues     = 1;
    this.rangebegin         = rangebegin;
    this.rangeend           = rangeend;
  }
  
  /**
   * Two fractions are kept as separate numerator and denominator pairs under type 8 and still
   * count as one value.
   */
  public EncoderParameter(Encoder encoder, int numerator1, int denominator1, int numerator2, int denominator2) {
    this.parameterGuid      = encoder.get_Guid();
    this.parameterValueType = 8;
    this.numberOfValues     = 1;
    this.numerator1         = numerator1;
    this.denominator1       = denominator1;
    this.numerator2         = numerator2;
    this.denominator2       = denominator2;
  }
  
  public EncoderParameter(Encoder encoder, String value) {
    this.parameterGuid        = encoder.get_Guid();
    this.parameterValueType   = 2;
    // The count is the string length from string.get_Length, so "abc" gives 3.
    this.numberOfValues      = string.get_Length(value);
    this.parameterStringValue = value;
  }
  
  public EncoderParameter(Encoder encoder, byte[] value) {
    this.parameterGuid           = encoder.get_Guid();
    this.parameterValueType       = 1;
    // value.length throws NullPointerException for a null array, after the Guid has already been
    // read.
    this.numberOfValues          = value.length;
    this.parameterByteArrayValue = value;
  }
  
  public EncoderParameter(Encoder encoder, byte[] value, boolean undefined) {
    this.parameterGuid           = encoder.get_Guid();
    if (undefined) {
      this.parameterValueType = 7;
    } else {
      this.parameterValueType = 1;
    }
    this.numberOfValues          = value.length;
    this.parameterByteArrayValue = value;
  }
  
  /**
   * For example, new short[]{1,2,3} gives type 3 and count 3, and parameterInt16ArrayValue holds
   * the caller's array itself, so later edits to it show through.
   */
  public EncoderParameter(Encoder encoder, short[] value) {
    this.parameterGuid            = encoder.get_Guid();
    this.parameterValueType        = 3;
    this.numberOfValues           = value.length;
    this.parameterInt16ArrayValue = value;
  }
  
  public EncoderParameter(Encoder encoder, long[] value) {
    this.parameterGuid            = encoder.get_Guid();
    this.parameterValueType        = 4;
    this.numberOfValues           = value.length;
    this.parameterInt64ArrayValue = value;
  }
  
  public EncoderParameter(Encoder encoder, int[] numerator, int[] denominator) {
    this.parameterGuid = encoder.get_Guid();
    // Lengths must match before any type or count is stored; a numerator length of 2 with a
    // denominator length of 3 throws ArgumentException, and on success the count equals
    // numerator.length.
    if (numerator.length != denominator.length) {
      throw new ArgumentException("GdiplusInvalidParameter");
    }
    this.parameterValueType = 5;
    this.numberOfValues     = numerator.length;
    this.numeratorArray     = numerator;
    this.denominatorArray   = denominator;
  }
  
  public EncoderParameter(Encoder encoder, long[] rangebegin, long[] rangeend) {
    this.parameterGuid = encoder.get_Guid();
    // The same rule applies to range bounds, with each begin paired with the end at the same
    // index.
    if (rangebegin.length != rangeend.length) {
      throw new ArgumentException("GdiplusInvalidParameter");
    }
    this.parameterValueType = 6;
    this.numberOfValues     = rangebegin.length;
    this.rangebeginArray    = rangebegin;
    this.rangeendArray      = rangeend;
  }
  
  public EncoderParameter(Encoder encoder, int[] numerator1, int[] denominator1, int[] numerator2, int[] denominator2) {
    this.parameterGuid = encoder.get_Guid();
    // The test compares numerator1 with denominator1 and denominator2, and those two with each
    // other; numberOfValues then takes numerator1.length.
    if (numerator1.length != denominator1.length || numerator1.length != denominator2.length || denominator1.length != denominator2.length) {
      throw new ArgumentException("GdiplusInvalidParameter");
    }
    this.parameterValueType = 8;
    this.numberOfValues     = numerator1.length;
    this.numerator1Array   = numerator1;
    this.denominator1Array = denominator1;
    this.numerator2Array   = numerator2;
    this.denominator2Array = denominator2;
  }
   
  /**
   * Stores the type code and count exactly as given, without checking them against each other;
   * this is the only constructor that sets parameterInt32Value.
   */
  public EncoderParameter(Encoder encoder, int NumberOfValues, int Type, int Value) {
    this.parameterGuid = encoder.get_Guid();
    this.parameterValueType = Type;
    this.numberOfValues = NumberOfValues;
    this.parameterInt32Value = Value;
  }

  // rethrows any Throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased at runtime, so the original Throwable leaves as it is; the
    // RuntimeException return type only lets callers write throw rethrow(e), because the method
    // always throws.
    throw (T) thrown;
  }
}
