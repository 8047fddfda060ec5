/*
 * Value type made up only of nine public int fields, named for frame links, handlers, return
 * contexts and a domain ID.
 */
package system.Runtime.Remoting.Contexts;

import system.ValueType;

public class ContextTransitionFrame 
	extends ValueType
{
    public static final String AN_iNET = "mscorlib";

    public int _vfptr;
    public int _next;
    public int _ehHandlerNext;
    public int _ehHandler;
    public int _returnContext;
    public int _returnLogicalCallContext;
    public int _returnIllogicalCallContext;
    public int _win32context;
    public int _returnDomainID;
    
}
