package system.Drawing.Drawing2D;

//0x00000000 색의 혼합을 사용해 배경색과 합성한다.
//0x00000001 표시 시 선택한 색으로 복사한다.
public class CompositingMode extends system.Enum 
{
	public static final String AN_iNET = "system.drawing";
	
	public static CompositingMode SourceOver = new CompositingMode(0x00000000);
	public static CompositingMode SourceCopy = new CompositingMode(0x00000001);
	
	public CompositingMode()
	{		
	}
	
	/**
	 * Takes any raw code; only 0 and 1 are named here.
	 */
	public CompositingMode(long value)
	{
		super(value);
	}
}
