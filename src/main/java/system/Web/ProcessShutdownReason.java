package system.Web;

//
//Summary:
//Specifies reasons for ASP.NET ISAPI process shutdown.
//This type supports the .NET Framework infrastructure and is not intended to
//be used directly from your code.

public  class ProcessShutdownReason extends system.Enum {

	public static final String AN_iNET="system.web";
	
	//
	// Summary:
	// ASP.NET process was not shut down.

	public static ProcessShutdownReason None = new ProcessShutdownReason(0); 

	//
	// Summary:
	// Shutdown for unknown reason.

	public static ProcessShutdownReason Unexpected = new ProcessShutdownReason(1);
	
	//
	// Summary:
	// The ASP.NET process exceeded the requests limit.

	public static ProcessShutdownReason RequestsLimit = new ProcessShutdownReason(2);

	//
	// Summary:
	// The ASP.NET process exceeded the request queue limit.

	public static ProcessShutdownReason RequestQueueLimit = new ProcessShutdownReason(3);

	//
	// Summary:
	// The ASP.NET process was shut down because of a predefined timeout.

	public static ProcessShutdownReason Timeout = new ProcessShutdownReason(4);

	//
	// Summary:
	// The ASP.NET process was shut down because it was idle for a specified amount
	// of time.

	public static ProcessShutdownReason IdleTimeout = new ProcessShutdownReason(5);

	//
	// Summary:
	// The ASP.NET process exceeded the allocated shared memory space, or committed
	// memory space.

	public static ProcessShutdownReason MemoryLimitExceeded = new ProcessShutdownReason(6);

	//
	// Summary:
	// The ASP.NET process was shut down because of a ping failure.

	public static ProcessShutdownReason PingFailed = new ProcessShutdownReason(7);


	public ProcessShutdownReason(){
			
	}

	/**
	 * The constants above use values 0 to 7. The value is passed to the Enum base.
	 */
	public ProcessShutdownReason(long value){
		super(value);
	}
	
	/**
	 * Every value returns the type name, not its member name, so this text cannot tell reasons
	 * apart.
	 */
	public String toString(){
	    return "system.Web.ProcessShutdownReason";
    }
}
