package system.IO;

import system.exception;

/**
 * <p>The exception that is thrown when part of a file or directory cannot be found</p>
 */
public class DirectoryNotFoundException extends iOException 
{
    public static final String AN_iNET="mscorlib";
    public DirectoryNotFoundException()
	{
        super("Attempted to access a path that is not on the disk.");
		// Every constructor sets the same error code, so the code does not depend on which
		// constructor was used.
		SetErrorCode(-2147024893);
	}

	
	public DirectoryNotFoundException(String message)
	{
		super(message);
		SetErrorCode(-2147024893);
	}
	
	public DirectoryNotFoundException(String message, exception innerException) 
	{
		super(message, innerException);
		SetErrorCode(-2147024893);
	}
	
}
