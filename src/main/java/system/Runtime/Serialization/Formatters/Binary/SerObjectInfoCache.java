/*
 * Caches one type's full name, assembly string and parallel arrays of fields, names and types that
 * share one index.
 */
package system.Runtime.Serialization.Formatters.Binary;

import java.lang.reflect.Field;

public class SerObjectInfoCache extends system.Objectpeer {

	public static final String AN_iNET = "mscorlib";


	public String fullTypeName = null;
	public String assemblyString = null;

	// Not thread safe
	public Field[] memberInfos = null;

	public String[] memberNames = null;

	public Class[] memberTypes = null;

}
