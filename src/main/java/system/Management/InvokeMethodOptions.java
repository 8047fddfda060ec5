/*
 * Options for method invocation; the constructor clones the timeout before passing it to
 * ManagementOptions, so the timeout must not be null.
 */
package system.Management;

import system.TimeSpan;

public class InvokeMethodOptions extends ManagementOptions {
	public static final String AN_iNET = "system.management";

public InvokeMethodOptions(){
}
	public InvokeMethodOptions(ManagementNamedValueCollection context, TimeSpan timeout){ super(context, (TimeSpan) timeout.MemberwiseClone()); }

public Object Clone() {return null; }
}
