/*
 * Delegate for property tab change handlers: Invoke packs the sender and event data into an array
 * for DynamicInvoke, while BeginInvoke returns null and EndInvoke does nothing.
 */
package system.Windows.Forms;

public class PropertyTabChangedEventHandler extends system.MulticastDelegate {
	public PropertyTabChangedEventHandler(Object object, system.Reflection.MethodInfo methodInfo) {
		super(object, methodInfo);
	}
	public static final String AN_iNET = "system.windows.forms";
	public void Invoke(Object s, PropertyTabChangedEventArgs e) {
		Object[] params = {s, e};
		DynamicInvoke(params);
	}
	public system.IAsyncResult BeginInvoke(Object s, PropertyTabChangedEventArgs e, system.AsyncCallback callback, Object asyncState) {
		return null;
	}
	public void EndInvoke(system.IAsyncResult result) {
	}
	public PropertyTabChangedEventHandler() {
	}
}
