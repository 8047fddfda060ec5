package system.Drawing.Drawing2D;

public class CoordinateSpace extends system.Enum 
{
	public static final String AN_iNET = "system.drawing";
	
	public static CoordinateSpace World = new CoordinateSpace(0x00000000);// 월드 좌표 공간
	public static CoordinateSpace Page = new CoordinateSpace(0x00000001);// 페이지 좌표 공간
	public static CoordinateSpace Device = new CoordinateSpace(0x00000002);// 장치 좌표 공간
	
	public CoordinateSpace()
	{		
	}
	
	/**
	 * Takes any raw code; only 0, 1 and 2 are named here.
	 */
	public CoordinateSpace(long value)
	{
		super(value);
	}
}
