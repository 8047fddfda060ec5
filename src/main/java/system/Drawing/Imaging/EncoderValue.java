/*
 * Names the setting values an encoder parameter can carry. Each is a system.Enum holding a long in
 * value__, with consecutive codes from 0 to 23 grouped by the leading word of the name: colour
 * type, compression, scan method, version, render mode, transform, frame handling and frame
 * dimension. Both constructors set the inherited type field to 3, and the no-argument one leaves
 * value__ to the base class.
 */
package system.Drawing.Imaging;

public class EncoderValue extends system.Enum {
	
	public static final String AN_iNET = "system.drawing";
	
  public EncoderValue(){
		super();
		this.type = 3;
	}
	
  public EncoderValue(long value) {
		this.value__ = value;
		this.type = 3;
	}
	
    
  /**
   * Code 0 belongs to ColorTypeCMYK, so a value__ of 0 here names that constant rather than
   * meaning no value.
   */
  public static  EncoderValue ColorTypeCMYK = new EncoderValue(0L);
  public static  EncoderValue ColorTypeYCCK = new EncoderValue(1L);
  public static  EncoderValue CompressionLZW = new EncoderValue(2L);
  public static  EncoderValue CompressionCCITT3 = new EncoderValue(3L);
  public static  EncoderValue CompressionCCITT4 = new EncoderValue(4L);
  public static  EncoderValue CompressionRle = new EncoderValue(5L);
  public static  EncoderValue CompressionNone = new EncoderValue(6L);
  public static  EncoderValue ScanMethodInterlaced = new EncoderValue(7L);
  public static  EncoderValue ScanMethodNonInterlaced = new EncoderValue(8L);
  public static  EncoderValue VersionGif87 = new EncoderValue(9L);
  public static  EncoderValue VersionGif89 = new EncoderValue(10L);
  public static  EncoderValue RenderProgressive = new EncoderValue(11L);
  public static  EncoderValue RenderNonProgressive = new EncoderValue(12L);
  public static  EncoderValue TransformRotate90 = new EncoderValue(13L);
  public static  EncoderValue TransformRotate180 = new EncoderValue(14L);
  public static  EncoderValue TransformRotate270 = new EncoderValue(15L);
  public static  EncoderValue TransformFlipHorizontal = new EncoderValue(16L);
  public static  EncoderValue TransformFlipVertical = new EncoderValue(17L);
  public static  EncoderValue MultiFrame = new EncoderValue(18L);
  public static  EncoderValue LastFrame = new EncoderValue(19L);
  public static  EncoderValue Flush = new EncoderValue(20L);
  public static  EncoderValue FrameDimensionTime = new EncoderValue(21L);
  public static  EncoderValue FrameDimensionResolution = new EncoderValue(22L);
  public static  EncoderValue FrameDimensionPage = new EncoderValue(23L);
	
}
