/*
 * Enum of the three levels returned by HandlerBase.IsPathAtAppLevel, whose values -1, 0 and 1
 * order them from inside the application to above it.
 */
package system.Web.Configuration;

/**
 * Where a configuration path lies relative to the application root: BelowApp (-1) is inside a
 * subfolder of the application, App (0) is its root, AboveApp (1) is the machine or a parent.
 */
public final class PathLevel extends system.Enum {
	public static final String AN_iNET = "system.web";
	public static PathLevel BelowApp = new PathLevel(-1);
	public static PathLevel App = new PathLevel(0);
	public static PathLevel AboveApp = new PathLevel(1);

	public PathLevel(long value) {
		super(value);
	}

	public PathLevel() {
	}
}
