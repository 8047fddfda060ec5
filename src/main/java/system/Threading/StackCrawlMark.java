/*
 * Enum-style type with three shared instances; the long constructor assigns value__ directly
 * instead of passing it to a base constructor, and both constructors set type to 3.
 */
package system.Threading;

public class StackCrawlMark extends system.Enum
{

	public StackCrawlMark(long v)
	{
		value__ = v;
		this.type = 3;
	}

	public StackCrawlMark()
	{
		super();
		this.type = 3;
	}

	public static final StackCrawlMark LookForMe = new StackCrawlMark(0);
	public static final StackCrawlMark LookForMyCaller = new StackCrawlMark(1);
	public static final StackCrawlMark LookForMyCallersCaller = new StackCrawlMark(2);
	public static final String AN_iNET = "mscorlib";

}
