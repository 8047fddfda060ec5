/*
 * Plain holder that pairs a method's name and description with its reader classes, its writer
 * class and their initializers.
 */
package system.Web.Services.Protocols;

import system.Objectpeer;

public class ServerMethod extends Objectpeer
{
    public static final String AN_iNET = "system.web.services";
	
	public String name;
	public Class[] readerTypes;
	public Object[] readerInitializers;
	public LogicalMethodInfo methodInfo;
	public Class writerType;
	public Object writerInitializer;
	
	public ServerMethod()
    {
    }
}
