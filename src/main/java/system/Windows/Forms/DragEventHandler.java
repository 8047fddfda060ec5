/*
 * Delegate type for drag events. Invoke packs the sender and args into a two-element array and
 * dispatches it through DynamicInvoke on the bound method.
 */
package system.Windows.Forms;

import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

public final class DragEventHandler extends MulticastDelegate{  
	public static final String AN_iNET = "system.windows.forms";
	public DragEventHandler(Object object,MethodInfo _MI)
	{
		super(object, _MI);
	}
	public void Invoke(Object sender,DragEventArgs e){
		Object[] param=null;
		param=new Object[2];
		param[0]=sender;
		param[1]=e;
		super.DynamicInvoke(param);
	}
	public DragEventHandler(Object object,String method,Type[] param)
	{
		super(object,method,param);
	}
}
