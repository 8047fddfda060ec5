/*
 * Wraps a numeric value-type code in a system.Enum, with one shared constant for each code from 1
 * to 8, using the same numbering the EncoderParameter constructors store.
 */
package system.Drawing.Imaging;

public class EncoderParameterValueType extends system.Enum {
	
	public static final String AN_iNET = "system.drawing";
	
  public EncoderParameterValueType(){
		super();
		this.type = 3;
	}
	
  public EncoderParameterValueType(long value) {
		this.value__ = value;
		this.type = 3;
	}
	
  /**
   * Each constant carries its code in value__; EncoderParameter.get_Type builds a fresh instance
   * with the same code instead of returning one of these.
   */
  public static  EncoderParameterValueType ValueTypeByte = new EncoderParameterValueType(1L);
  public static  EncoderParameterValueType ValueTypeAscii = new EncoderParameterValueType(2L);
  public static  EncoderParameterValueType ValueTypeShort = new EncoderParameterValueType(3L);
  public static  EncoderParameterValueType ValueTypeLong = new EncoderParameterValueType(4L);
  public static  EncoderParameterValueType ValueTypeRational = new EncoderParameterValueType(5L);
  public static  EncoderParameterValueType ValueTypeLongRange = new EncoderParameterValueType(6L);
  public static  EncoderParameterValueType ValueTypeUndefined = new EncoderParameterValueType(7L);
  public static  EncoderParameterValueType ValueTypeRationalRange = new EncoderParameterValueType(8L);
  
  
}
