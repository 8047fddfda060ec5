/*
 * Pairs a reflected field with a numeric value given by the caller; the name is read from the
 * field each time, and the value is stored separately.
 */
package system.Xml.Serialization;

import system.Objectpeer;
import system.Reflection.FieldInfo;

public class ConstantModel extends Objectpeer
{
	public static final String AN_iNET = "system.xml";
	public FieldInfo fieldInfo;
	public long value;

	public ConstantModel(FieldInfo fieldInfo, long value)
	{
		this.fieldInfo=fieldInfo;
		this.value=value;
	}

	public String get_Name()
	{
		return fieldInfo.get_Name();
	}

	public long get_Value()
	{
		return value;
	}

	public FieldInfo get_FieldInfo()
	{
		return fieldInfo;
	}

}
