/*
 * Enum-style class with two shared instances, High holding 0 and Low holding 1; the no-argument
 * constructor also gives value 0.
 */
package system.Web.Services.Configuration;

public class SopaExtenPriority extends system.Enum
{

	public static final String AN_iNET = "system.web.services";
	public static SopaExtenPriority High;
	public static SopaExtenPriority Low;
	
	public SopaExtenPriority()
	{
		value__ = 0L;
	}
	public SopaExtenPriority(long value)
	{
		value__ = value;
	}

	static
	{
		High = new SopaExtenPriority(0x0L);
		Low = new SopaExtenPriority(1L);
	}
}
