/*
 * Event arguments pairing a FileAction with a file name.
 */
package system.Web;

import system.EventArgs;

public class FileChangeEvent extends EventArgs {
	// Fields
	public static final String AN_iNET = "system.web";
	public FileAction Action = new FileAction();
	public String FileName;
	// Methods
	public FileChangeEvent() {
	}
	public FileChangeEvent(FileAction action, String fileName) {
		// Stores the result of MemberwiseClone on the action rather than the caller's object; a
		// null action throws NullPointerException.
		this.Action = (FileAction) action.MemberwiseClone();
		this.FileName = fileName;
	}
}
