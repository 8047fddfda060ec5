/*
 * Kinds of file-change notification: Added, Removed, Modified and the two rename halves take 1 to
 * 5, while Dispose, Error and Overwhelming take -2, -1 and 0.
 */
package system.Web;

public class FileAction extends system.Enum {
	// Fields
	public static final String AN_iNET = "system.web";
	public static FileAction Dispose = new FileAction(-2L);
	public static FileAction Error = new FileAction(-1L);
	public static FileAction Overwhelming = new FileAction(0L);
	public static FileAction Added = new FileAction(1L);
	public static FileAction Removed = new FileAction(2L);
	public static FileAction Modified = new FileAction(3L);
	public static FileAction RenamedOldName = new FileAction(4L);
	public static FileAction RenamedNewName = new FileAction(5L);
	// Methods
	public FileAction() {
	}
	public FileAction(long value) {
		super(value);
	}
}
