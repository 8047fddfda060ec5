package system.Drawing.Drawing2D;

//0x00000000 기본값과 동일합니다.
//0x00000001 속도를 중시하는 점에서 품질보다 낮은 렌더링이 됩니다.
//0x00000002 품질을 중시해, 속도는 느려집니다.
//0x00000003 감마 보정을 적용합니다.
//0x00000004 선형 값으로 가정합니다.
public class CompositingQuality extends system.Enum 
{
	public static final String AN_iNET = "system.drawing";
	
	/**
	 * Invalid uses -1, outside the 0 to 4 range of the named qualities, so it never equals a real
	 * setting.
	 */
	public static CompositingQuality Invalid = new CompositingQuality(-1);
	public static CompositingQuality Default = new CompositingQuality(0x00000000);
	public static CompositingQuality HighSpeed = new CompositingQuality(0x00000001);
	public static CompositingQuality HighQuality = new CompositingQuality(0x00000002);
	public static CompositingQuality GammaCorrected = new CompositingQuality(0x00000003);
	public static CompositingQuality AssumeLinear = new CompositingQuality(0x00000004); 
	
	public CompositingQuality()
	{		
	}
	
	public CompositingQuality(long value)
	{
		super(value);
	}
}
