/*
 * Holds a single int nativeState, and two states are equal exactly when that int matches.
 */
package system.Drawing.Drawing2D;

import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class GraphicsState extends MarshalByRefObject
{
	public static final String AN_iNET = "system.drawing";
	public int nativeState;
	

	public GraphicsState( int nativeState )
	{
		this.nativeState = nativeState;
	}
	

	public GraphicsState( TransparentProxy rp )
	{
		super( rp );
	}


	
	public boolean Equals( Object obj )
	{
		if(obj==null) return false;
		GraphicsState gsObj = null;
		try
		{
			gsObj = (GraphicsState)obj;
		}
		catch( Exception ex )
		{
			return false;
		}
		if( gsObj.nativeState != nativeState ) return false;
		return true;
	}
}
