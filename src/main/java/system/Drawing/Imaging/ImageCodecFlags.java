/*
 * Codec capability flags held as system.Enum values; every code is a distinct power of two, from 1
 * to 32 and then 65536, 131072 and 262144, so each occupies its own bit.
 */
package system.Drawing.Imaging;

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
	
    
  /**
   * Encoder here is a flag value, not the Encoder type that EncoderParameter takes.
   */
  public static  ImageCodecFlags Encoder = new ImageCodecFlags(1L);
  public static  ImageCodecFlags Decoder = new ImageCodecFlags(2L);
  public static  ImageCodecFlags SupportBitmap = new ImageCodecFlags(4L);
  public static  ImageCodecFlags SupportVector = new ImageCodecFlags(8L);
  public static  ImageCodecFlags SeekableEncode = new ImageCodecFlags(16L);
  public static  ImageCodecFlags BlockingDecode = new ImageCodecFlags(32L);
  public static  ImageCodecFlags Builtin = new ImageCodecFlags(65536L);
  public static  ImageCodecFlags System = new ImageCodecFlags(131072L);
  public static  ImageCodecFlags User = new ImageCodecFlags(262144L);
	
}
