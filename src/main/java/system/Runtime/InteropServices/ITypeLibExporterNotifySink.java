/*
 * Callback contract for a type-library export that receives event reports and maps an Assembly to
 * an object.
 */
package system.Runtime.InteropServices;

import system.Reflection.Assembly;

public interface ITypeLibExporterNotifySink {
    public static final String AN_iNET = "mscorlib";
	public void ReportEvent_ITypeLibExporterNotifySink(ExporterEventKind EventKind,
			int EventCode, String EventMsg);

	public Object ResolveRef_ITypeLibExporterNotifySink(Assembly Asm);
}
