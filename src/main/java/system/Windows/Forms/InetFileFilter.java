/*
 * Splits its pattern text on semicolons and checks a file name against each pattern as a
 * case-insensitive whole-name match. get_Extension gives the extension of the first pattern.
 */
package system.Windows.Forms;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * One entry of a file dialog's Filter string, such as "Text files|*.txt;*.log": its description
 * and the patterns a file name must match. Folders always pass, so the user can browse.
 */
class InetFileFilter extends FileFilter
{
	private final String description;
	private final String[] patterns;

	public InetFileFilter(String description, String patterns)
	{
		this.description = description;
		// Splitting on semicolons also drops the spaces around them: "*.txt ; *.log" gives "*.txt"
		// and "*.log".
		this.patterns = patterns.trim().split("\\s*;\\s*");
	}

	public boolean accept(File f)
	{
		if (f.isDirectory())
			return true;
		String name = f.getName().toLowerCase();
		for (String p : patterns) {
			// Turns each pattern into a regular expression: "." becomes a literal dot, "?" one
			// character and "*" any run of characters. "*.txt" becomes ".*\.txt", which matches
			// "notes.TXT" once both sides are lower-cased.
			if (name.matches(p.toLowerCase().replace(".", "\\.").replace("?", ".").replace("*", ".*")))
				return true;
		}
		return false;
	}

	public String getDescription()
	{
		return description;
	}

	/**
	 * The extension of the first pattern ("txt" for "*.txt"), or "*" where it has none to give.
	 */
	public String get_Extension()
	{
		String p = patterns[0];
		int dot = p.lastIndexOf('.');
		String ext = dot < 0 ? "*" : p.substring(dot + 1);
		// "*.*" and a pattern with no dot, such as "readme", both give "*"; "*.log" gives "log".
		return ext.length() == 0 || ext.indexOf('*') >= 0 || ext.indexOf('?') >= 0 ? "*" : ext;
	}
}
