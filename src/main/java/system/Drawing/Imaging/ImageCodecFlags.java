package system.Drawing.Imaging;

/**
 * Bit flags: each value is a distinct power of two, so flags combine by OR. Builtin, System and
 * User start at bit 16 (65536).
 */
public class ImageCodecFlags extends system.Enum {
	
	public static final String AN_iNET = "system.drawing";
	
  public ImageCodecFlags(){
		super();
		this.type = 3;
	}
	
	public ImageCodecFlags(long value) {
		this.value__ = value;
		this.type = 3;
	}
	
    
  public static  ImageCodecFlags Encoder = new ImageCodecFlags((long) 1L);
  public static  ImageCodecFlags Decoder = new ImageCodecFlags((long) 2L);
  public static  ImageCodecFlags SupportBitmap = new ImageCodecFlags((long) 4L);
  public static  ImageCodecFlags SupportVector = new ImageCodecFlags((long) 8L);
  public static  ImageCodecFlags SeekableEncode = new ImageCodecFlags((long) 16L);
  public static  ImageCodecFlags BlockingDecode = new ImageCodecFlags((long) 32L);
  public static  ImageCodecFlags Builtin = new ImageCodecFlags((long) 65536L);
  public static  ImageCodecFlags System = new ImageCodecFlags((long) 131072L);
  public static  ImageCodecFlags User = new ImageCodecFlags((long) 262144L);
	
}
