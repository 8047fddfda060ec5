/*
 * Holds flag bits and one integer for a callback. The constructor sets the bits from its
 * arguments, and Func passes the integer to Context.ExecuteCallBackInEE only when the
 * RequestedFromEE bit is set.
 */
package system.Runtime.Remoting.Contexts;

//=====================================================================
//             File:  CallBackHelper.java
//
//          Summary:  helper class for implementation of the calling
//                    callback in default context
//
//=====================================================================

/**
 *
 *Class that helps implement the calling of the callback in default context
 */

public class CallBackHelper 
    extends system.Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    public static int RequestedFromEE 		= 0x0001;
    public static int XDomainTransition 	= 0x0100;
    
    public int _flags;
    public int _privateData;

    public CallBackHelper()
    {
    }

    public boolean get_IsEERequested()

    {
        // Masking with RequestedFromEE (0x0001) isolates that one bit, so other bits in _flags do
        // not affect the answer.
        return ((_flags & RequestedFromEE) == RequestedFromEE)?true:false;
    }

    public void set_IsEERequested(boolean value)
    {
        // Passing false leaves _flags unchanged, so these setters can set a bit but never clear
        // it.
        if (!value)
            return;
        _flags |= RequestedFromEE;
    }

    public boolean get_IsCrossDomain()

    {
        return ((_flags & XDomainTransition) == XDomainTransition)?true:false;
    }

    public void set_IsCrossDomain(boolean value)
    {
        if (!value)
            return;
        _flags |= XDomainTransition;
    }

    public CallBackHelper(int privateData, boolean bFromEE, int targetDomainID)
    {
        this.set_IsEERequested(bFromEE);
        // Any nonzero domain ID, for example 3, sets the XDomainTransition bit (0x0100); 0 leaves
        // it clear.
        this.set_IsCrossDomain((targetDomainID==0)?false:true);
        _privateData = privateData;
    }

    public void Func()
    {
        if (!this.get_IsEERequested())
            return;

        Context.ExecuteCallBackInEE(_privateData);
    }
}
