/*
 * Wraps an int container handle; Equals treats two containers as equal exactly when their handles
 * match, and a non-GraphicsContainer argument fails the cast and gives false.
 */
package system.Drawing.Drawing2D;

import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class GraphicsContainer extends MarshalByRefObject
{
	public static final String AN_iNET = "system.drawing";
	
	public int nativeGraphicsContainer;
	
	public GraphicsContainer(int graphicsContainer)
	{
		nativeGraphicsContainer = graphicsContainer;
	}
	
	public GraphicsContainer(TransparentProxy rp)
	{
		super(rp);
	}
	
	public boolean Equals(Object obj) 
	{
		if (obj == null)
			return false;
		
		GraphicsContainer gsObj = null;
		try 
		{
			gsObj = (GraphicsContainer) obj;
		} 
		catch (Exception ex)
		{
			return false;
		}

	  if (gsObj.nativeGraphicsContainer != this.nativeGraphicsContainer)
		  return false;
	  return true;
	}
}
