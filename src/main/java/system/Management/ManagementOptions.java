/*
 * An abstract base for management option classes, holding a context, flags and a timeout, with
 * InfiniteTimeout as the default timeout.
 */
package system.Management;

import system.ICloneable;
import system.Objectpeer;
import system.TimeSpan;

public abstract class ManagementOptions extends Objectpeer implements ICloneable {
	public static final String AN_iNET = "system.management";

	/**
	 * Assigned twice: first a new TimeSpan, then the static block replaces it with a clone of
	 * TimeSpan.MaxValue, so after class loading it equals MaxValue.
	 */
	public static TimeSpan InfiniteTimeout = new TimeSpan();

	public ManagementNamedValueCollection context;
	public int flags;
	public TimeSpan timeout = new TimeSpan();


	static {
		InfiniteTimeout = (TimeSpan) TimeSpan.MaxValue.MemberwiseClone();
	}


	public ManagementOptions()
	{
		this(null, InfiniteTimeout);
	}


	public ManagementOptions(ManagementNamedValueCollection context, TimeSpan timeout)
	{
		// Clones the timeout again and sets flags to 0. The three-argument constructor has an
		// empty body, so the fields keep their initializers: null context, 0 flags and a fresh
		// TimeSpan.
		this(context, (TimeSpan) timeout.MemberwiseClone(), 0);
	}


	public ManagementOptions(ManagementNamedValueCollection context, TimeSpan timeout, int flags)
	{

	}


	public abstract Object Clone();

	public Object Clone_ICloneable()
	{
		return Clone();
	}
}
