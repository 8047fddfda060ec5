package system.Drawing.Drawing2D;

//0x00000000 그래픽 작업을 즉시 플러시합니다.
//0x00000001 그래픽 작업을 플러시하고 끝날 때까지 기다립니다.
public class FlushIntention extends system.Enum 
{
	public static final String AN_iNET = "system.drawing";
	
	public static FlushIntention Flush = new FlushIntention(0x00000000); 
	public static FlushIntention Sync = new FlushIntention(0x00000001);
	
	public FlushIntention()
	{		
	}
	
	/**
	 * Takes any raw code; only 0 and 1 are named here.
	 */
	public FlushIntention(long value)
	{
		super(value);
	}
}
