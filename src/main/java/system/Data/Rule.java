/*
 * Enum-style class with four shared instances, None, Cascade, SetNull and SetDefault, holding
 * values 0 to 3.
 */
package system.Data;

public class Rule extends system.Enum
{
	public static Rule None = new Rule(0);
	public static Rule Cascade = new Rule(1);
	public static Rule SetNull = new Rule(2);
	public static Rule SetDefault = new Rule(3);
	
	public static final String AN_iNET = "system.data";

	public Rule()
	{
		;
	}

	public Rule(long val)
	{
		super(val);
	}
}
