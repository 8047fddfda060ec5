package system.Drawing.Drawing2D;

//0x00000000 평평한 대시 선의 끝을 정의합니다.
//0x00000002 대시 각 끝에 둥근 앤드 캡을 정의합니다.
//0x00000003 삼각형앤드 캡을 대시선 끝에 정의합니다.
public class DashCap extends system.Enum 
{
	public static final String AN_iNET = "system.drawing";
	
	/**
	 * Code 1 is skipped: Round is 2 and Triangle is 3, so the values do not follow declaration
	 * order.
	 */
	public static DashCap Flat = new DashCap(0x00000000);
	public static DashCap Round = new DashCap(0x00000002);
	public static DashCap Triangle = new DashCap(0x00000003);
	
	public DashCap()
	{		
	}
	
	public DashCap(long value)
	{
		super(value);
	}
}
