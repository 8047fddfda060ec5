/*
 * Carries the old name of a renamed entry alongside the directory, new name and change type given
 * to FileSystemEventArgs.
 */
package system.IO;

import java.io.File;

public class RenamedEventArgs extends FileSystemEventArgs
{
	public static final String AN_iNET = "system";
	private WatcherChangeTypes _changeType;
	private String _directory;
	private String _name;
	private String _oldName;

	public RenamedEventArgs()
	{
	}

	public RenamedEventArgs(WatcherChangeTypes wct, String directory, String name,
							String oldName)
	{
		super(wct, directory, name);
		_changeType = wct;
		_directory = directory;
		_name = name;
		_oldName = oldName;
	}

	public String get_OldFullPath()
	{
		// Appends the separator to the stored directory in place, so later calls find it already
		// there and do not add a second one.
		if (!_directory.endsWith(File.separator))
			_directory = new StringBuilder().append(_directory)
				.append(File.separator).toString();
		String ret = new StringBuilder().append(_directory)
			.append(_oldName).toString();
		// Throws ArgumentException if the joined path fails Path's character checks.
		Path.CheckInvalidPathChars(ret);
		return ret;
	}

	public String get_OldName()
	{
		return _oldName;
	}

	public void set_OldName(String value)
	{
		_oldName = value;
	}
}
