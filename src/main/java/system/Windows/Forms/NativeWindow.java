/*
 * Declares NativeWindow with a nested WindowClass record that holds class names, a style, a hash
 * code, a target NativeWindow, a registered flag and next and cache references to other records.
 */
package system.Windows.Forms;

import system.MarshalByRefObject;
import system.Objectpeer;

public class NativeWindow extends MarshalByRefObject
{
	public static final String AN_iNET = "system.windows.forms";

	/**
	 * WindowClass is an inner, non-static class, so each instance is tied to an enclosing
	 * NativeWindow.
	 */
	public class WindowClass extends Objectpeer
	{
	
	  	public static final String AN_iNET = "system.windows.forms";

	 WindowClass next,cache;
	 String  className,windowClassName;
	 int classStyle,hashCode, defWindowProc;
	 NativeWindow targetWindow;
     boolean  registered;

	WindowClass(String className,int style)
	{
	}

		
	public int Callback(int hWnd,int msg,int wparam, int lparam)
	 	{
	 	return 0;}
	
	 	WindowClass Create(String className, int style)
	 	{
	 	 	return null;}
	 	
	 	void DisposeCache()
	 	{
		}

			
		private void RegisterClass()
		{
	 	}
	 	
	 	private void UnregisterClass()
	 	{
	 	}
	 }
}
