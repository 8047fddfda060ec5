/*
 * Options for enumerating management objects; the full constructor takes many flags but passes
 * only the context and a clone of the timeout to the base.
 */
package system.Management;

import system.TimeSpan;

public class EnumerationOptions extends ManagementOptions {
	public static final String AN_iNET = "system.management";

	public int blockSize;

	public EnumerationOptions(){
		// Defaults: no context, infinite timeout, block size 1, rewindable and return-immediately
		// on, and the remaining five flags off.
		this(null,ManagementOptions.InfiniteTimeout,1,true, true,false,false,false,false,false);

	}
	/**
	 * Apart from context and timeout, none of these arguments is stored, and blockSize keeps its
	 * default of 0.
	 */
	public EnumerationOptions(ManagementNamedValueCollection context,
			TimeSpan timeout,
			int blockSize,
			boolean rewindable,
			boolean returnImmediatley,
			boolean useAmendedQualifiers,
			boolean ensureLocatable,
			boolean prototypeOnly,
			boolean directRead,boolean enumerateDeep)
	{ super(context, (TimeSpan) timeout.MemberwiseClone()); }

public Object Clone() {return null; }
}
