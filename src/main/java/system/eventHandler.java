/*
 * Delegate over a target and method: Invoke packs its two arguments into one array for
 * DynamicInvoke, while BeginInvoke and EndInvoke have empty bodies.
 */
package system;

import system.Reflection.MethodInfo;

public final class eventHandler extends system.MulticastDelegate
{
	public final static String AN_iNET = "mscorlib";
	
	public eventHandler(Object target, MethodInfo m) {
		super(target, m);
	}
	
	public eventHandler() {
		super();
	}
		
	public void BeginInvoke(Object target, EventArgs e, AsyncCallback b, Object s) {}
	public void EndInvoke(IAsyncResult a) {}
	
	public void Invoke(Object target, EventArgs e) {
		super.DynamicInvoke(new Object[] {target, e});
	}
	
	public String ToString() {
		return "system.EventHandler";
	}
}
