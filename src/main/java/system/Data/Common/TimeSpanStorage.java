/*
 * Binds ObjectStorage to System.TimeSpan with a zero span as the default; Set parses any value
 * that is not already a TimeSpan from its text before storing it.
 */
package system.Data.Common;

import system.DBNull;
import system.TimeSpan;
import system.Type;

/**
 * Column storage for time spans; XML holds them in their text form.
 */
public class TimeSpanStorage extends ObjectStorage
{
	public static final String AN_iNET = "system.data";

	public TimeSpanStorage()
	{
		super(Type.GetType("System.TimeSpan", "mscorlib"));
	}

	public Object get_DefaultValue()
	{
		return new TimeSpan(0L);
	}

	public void Set(int record, Object value)
	{
		// null and DBNull pass through unparsed, so toString is never called on null.
		super.Set(record, (value == null || value == DBNull.Value || value instanceof TimeSpan) ? value : TimeSpan.Parse(value.toString()));
	}

	public Object ConvertXmlToObject(String s)
	{
		return TimeSpan.Parse(s.trim());
	}
}
