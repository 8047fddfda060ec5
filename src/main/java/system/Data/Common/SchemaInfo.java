/*
 * A plain holder with public fields and no behavior; callers set and read each field directly.
 */
package system.Data.Common;

import system.Type;
import system.ValueType;

/**
 * Name, provider type name and type of one field of a data record.
 */
public class SchemaInfo extends ValueType
{
	public static final String AN_iNET = "system.data";

	public String name;
	public String typeName;
	public Type type;
}
