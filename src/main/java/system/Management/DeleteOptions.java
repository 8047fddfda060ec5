/*
 * Options for delete operations, which pass a context and a timeout up to ManagementOptions.
 */
package system.Management;

import system.TimeSpan;

public class DeleteOptions extends ManagementOptions {
	public static final String AN_iNET = "system.management";

public DeleteOptions() {
}
	public DeleteOptions(ManagementNamedValueCollection context, TimeSpan timeout) {
 // The timeout is dereferenced to clone it, so a null timeout throws before the base constructor
 // runs.
 super(context, (TimeSpan) timeout.MemberwiseClone()); }
public Object Clone() {return null; }
}
