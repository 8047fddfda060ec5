/*
 * Carries one exception to an ErrorEventHandler; GetException returns whatever the constructor
 * stored, or null after the no-argument constructor.
 */
package system.IO;

import system.Objectpeer;
import system.exception;

public class ErrorEventArgs extends Objectpeer
{
    public static final String AN_iNET="system";
    private exception exp;
    public ErrorEventArgs(){}
    public ErrorEventArgs(exception e)
    {
        exp=e;
    }
    
    public exception GetException()
    {
        return exp;
    }
}
