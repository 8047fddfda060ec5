/*
 * Enum-style class of log levels stored as longs in value__, from Trace at 0 up to Panic at 100,
 * each tagged as int-backed.
 */
package system;

public final class LogLevel extends Enum
{
public static final String AN_iNET = "mscorlib";
	public static LogLevel Error = new LogLevel(50L);
	public static LogLevel Panic = new LogLevel(100L);
	public static LogLevel Status = new LogLevel(20L);
	/**
	 * 00L is a long zero, the lowest level.
	 */
	public static LogLevel Trace = new LogLevel(00L);
	public static LogLevel Warning = new LogLevel(40L);

	// enum type code 3: int-backed enum
	public LogLevel() {
		type = 3;
	}


	public LogLevel(long i)
	{
		value__ = i;
		type = 3;
	}
}
