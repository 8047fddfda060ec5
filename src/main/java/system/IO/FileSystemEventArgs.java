/*
 * Carries the change type, directory and name of one watched file-system change, and joins
 * directory and name into a full path on request.
 */
package system.IO;

import java.io.File;

import system.EventArgs;

public class FileSystemEventArgs
extends EventArgs
{

	public static final String AN_iNET = "system";

	private WatcherChangeTypes _changeType;

	private String _name;

	private String _directory;

	public FileSystemEventArgs() {

	}

	public FileSystemEventArgs(WatcherChangeTypes changeType,
			String directory,
			String name) {

		this._changeType = changeType;
		this._name = name;
		this._directory = directory;
	}

	public WatcherChangeTypes get_ChangeType() {
		return this._changeType;
	}


	public String get_FullPath() {
		// The separator is appended to the stored field itself, so later calls reuse it; e.g.
		// directory "a" and name "b.txt" give "a" + separator + "b.txt". If the directory was
		// never set, as with the no-argument constructor, this throws NullPointerException.
		if (!this._directory.endsWith(File.separator)) {
			this._directory += File.separator;
		}
		String ret = this._directory + this._name;
		Path.CheckInvalidPathChars(ret);
		return ret;
	}
	public String get_Name() {
		return this._name;
	}

}
