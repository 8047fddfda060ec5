package system.Drawing.Drawing2D;

//0x00000000 교대 채우기 모드(홀짝 규칙)
//0x00000001 와인딩 채우기 모드(0이 아닌 감기 규칙)
public class FillMode extends system.Enum
{
	public static final String AN_iNET = "system.drawing";
	
	public static FillMode Alternate = new FillMode(0x00000000);
	public static FillMode Winding = new FillMode(0x00000001);
	
	public FillMode() 
	{
		
	}
	
	/**
	 * Takes any raw code; only 0 and 1 are named here.
	 */
	public FillMode(long value)
	{
		super(value);
	}
}
