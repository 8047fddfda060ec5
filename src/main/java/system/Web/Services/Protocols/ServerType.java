/*
 * Holds a service Type that never changes after construction; the no-argument constructor leaves
 * it null.
 */
package system.Web.Services.Protocols;

import system.Objectpeer;
import system.Type;

public class ServerType extends Objectpeer
{
    public static final String AN_iNET = "system.web.services";
	private Type type;
	
	public ServerType(){
	}
	
	public ServerType(
	final Type type
	)
	{
		this.type = type;
	}
	
	public Type get_Type(){
		return type;
	}
}
