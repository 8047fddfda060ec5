/*
 * A path to a management object, with server, namespace, class and relative-path parts. The
 * getters return empty strings or false and the setters store nothing, so Clone, which builds a
 * new path from get_Path, gets an empty string. DefaultPath is a static getter and setter pair
 * that returns null and ignores the value it is given.
 */
package system.Management;

import system.ICloneable;
import system.Objectpeer;

public class ManagementPath extends Objectpeer implements ICloneable {
	public static final String AN_iNET = "system.management";

	public ManagementPath(){
		// Delegates with null; the string constructor has an empty body, so a null path is
		// accepted without any check.
		this(null);
	}

	public ManagementPath(String path){}

	public String ToString() {return ""; }

	public ManagementPath Clone() {
		return new ManagementPath(this.get_Path());
	}

	/**
	 * Routes the interface call to the typed Clone, so overriding Clone changes both.
	 */
	public final Object Clone_ICloneable() {
		return this.Clone();
	}

	public static ManagementPath get_DefaultPath() {return null; }

	public static void set_DefaultPath(ManagementPath value) {}

	public void SetAsClass() {}

	public void SetAsSingleton() {}

	public String get_Path() {return ""; }
	public void set_Path(String value) {}

	public String get_RelativePath() {return ""; }
	public void set_RelativePath(String value) {}

	public String get_Server() {return ""; }
	public void set_Server(String value) {}

	public String get_NamespacePath() {return ""; }
	public void set_NamespacePath(String value) {}

	public String get_ClassName() {return ""; }
	public void set_ClassName(String value) {}

	public boolean get_IsClass() {return false; }

	public boolean get_IsInstance() {return false; }

	public boolean get_IsSingleton() {return false; }
}
