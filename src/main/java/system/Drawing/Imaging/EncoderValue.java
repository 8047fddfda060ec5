package system.Drawing.Imaging;

/**
 * Encoder setting values numbered 0 to 23 in declaration order, grouped by setting: color type,
 * compression, scan method, GIF version, render mode, transform, multi-frame save steps and frame
 * dimension.
 */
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
   * Numbering starts at 0, so CMYK has value 0. A zero value names a member here, not an unset
   * value.
   */
  public static  EncoderValue ColorTypeCMYK = new EncoderValue((long) 0L);
  public static  EncoderValue ColorTypeYCCK = new EncoderValue((long) 1L);
  public static  EncoderValue CompressionLZW = new EncoderValue((long) 2L);
  public static  EncoderValue CompressionCCITT3 = new EncoderValue((long) 3L);
  public static  EncoderValue CompressionCCITT4 = new EncoderValue((long) 4L);
  public static  EncoderValue CompressionRle = new EncoderValue((long) 5L);
  public static  EncoderValue CompressionNone = new EncoderValue((long) 6L);
  public static  EncoderValue ScanMethodInterlaced = new EncoderValue((long) 7L);
  public static  EncoderValue ScanMethodNonInterlaced = new EncoderValue((long) 8L);
  public static  EncoderValue VersionGif87 = new EncoderValue((long) 9L);
  public static  EncoderValue VersionGif89 = new EncoderValue((long) 10L);
  public static  EncoderValue RenderProgressive = new EncoderValue((long) 11L);
  public static  EncoderValue RenderNonProgressive = new EncoderValue((long) 12L);
  public static  EncoderValue TransformRotate90 = new EncoderValue((long) 13L);
  public static  EncoderValue TransformRotate180 = new EncoderValue((long) 14L);
  public static  EncoderValue TransformRotate270 = new EncoderValue((long) 15L);
  public static  EncoderValue TransformFlipHorizontal = new EncoderValue((long) 16L);
  public static  EncoderValue TransformFlipVertical = new EncoderValue((long) 17L);
  /**
   * MultiFrame, LastFrame and Flush (18 to 20) are steps of a multi-frame save rather than image
   * properties.
   */
  public static  EncoderValue MultiFrame = new EncoderValue((long) 18L);
  public static  EncoderValue LastFrame = new EncoderValue((long) 19L);
  public static  EncoderValue Flush = new EncoderValue((long) 20L);
  public static  EncoderValue FrameDimensionTime = new EncoderValue((long) 21L);
  public static  EncoderValue FrameDimensionResolution = new EncoderValue((long) 22L);
  public static  EncoderValue FrameDimensionPage = new EncoderValue((long) 23L);
	
}
