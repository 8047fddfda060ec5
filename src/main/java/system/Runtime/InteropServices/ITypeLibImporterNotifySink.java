/*
 * Callback contract for a type-library import that receives event reports and maps a type library
 * object to an Assembly.
 */
package system.Runtime.InteropServices;

import system.Reflection.Assembly;

public interface ITypeLibImporterNotifySink {
    public static final String AN_iNET = "mscorlib";
	public void ReportEvent_ITypeLibImporterNotifySink(ImporterEventKind EventKind,
			int EventCode, String EventMsg);

	public Assembly ResolveRef_ITypeLibImporterNotifySink(Object TypeLib);
}
