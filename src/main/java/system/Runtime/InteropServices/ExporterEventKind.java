/*
 * Enum-style class of three shared members valued 0, 1 and 2 (NOTIF_TYPECONVERTED,
 * NOTIF_CONVERTWARNING, ERROR_REFTOINVALIDASSEMBLY), each built by the system.Enum long
 * constructor.
 */
package system.Runtime.InteropServices;

public class ExporterEventKind extends system.Enum
{
        public static final String AN_iNET = "mscorlib";
	public static final ExporterEventKind NOTIF_TYPECONVERTED = new ExporterEventKind(0);
	public static final ExporterEventKind NOTIF_CONVERTWARNING = new ExporterEventKind(1);
	public static final ExporterEventKind ERROR_REFTOINVALIDASSEMBLY = new ExporterEventKind(2);

	public ExporterEventKind(long l)
	{
		super(l);
	}

	public ExporterEventKind()
	{
	}
}
