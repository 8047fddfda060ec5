/*
 * Enum for import events with the values 0, 1 and 2.
 */
package system.Runtime.InteropServices;

public class ImporterEventKind extends system.Enum {
    public static final String AN_iNET = "mscorlib";
	public static final ImporterEventKind NOTIF_TYPECONVERTED = new ImporterEventKind(
			0L);
	public static final ImporterEventKind NOTIF_CONVERTWARNING = new ImporterEventKind(
			1L);
	public static final ImporterEventKind ERROR_REFTOINVALIDTYPELIB = new ImporterEventKind(
			2L);

	public ImporterEventKind() {

	}

	public ImporterEventKind(long l) {
		super(l);
	}

}
