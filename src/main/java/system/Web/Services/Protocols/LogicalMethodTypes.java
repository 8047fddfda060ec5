/*
 * Mode values for LogicalMethodInfo.Create: Sync is 1, Async is 2, and Create treats 3 as both.
 */
package system.Web.Services.Protocols;

public final class LogicalMethodTypes extends system.Enum
{
	public static final String AN_iNET = "system.web.services";
	
    public static final LogicalMethodTypes Async = new LogicalMethodTypes(2);
    public static final LogicalMethodTypes Sync = new LogicalMethodTypes(1);
    
    public LogicalMethodTypes(){}
    public LogicalMethodTypes(long value){ super(value);}    
}
