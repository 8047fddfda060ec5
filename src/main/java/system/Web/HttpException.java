/*
 * Exception type that carries an HTTP status code and an optional error formatter, both resolved
 * through the chain of inner exceptions. GetHttpCode delegates to GetHttpCodeForException, which
 * returns the first positive code it finds while walking inward and maps certain other exception
 * types to fixed codes. GetHtmlErrorMessage asks GetErrorFormatter for a formatter, preferring one
 * found deeper in a run of nested HttpExceptions, and returns an empty string when none is set.
 * SetFormatter stores a formatter on a single instance only.
 */
package system.Web;

import system.IO.PathTooLongException;
import system.Runtime.InteropServices.ExternalException;
import system.UnauthorizedAccessException;
import system.exception;

public class HttpException extends ExternalException {
	
	public static final String AN_iNET = "system.web";
    
	/**
	 * Zero or less means no code. Only the constructors taking httpCode assign it, so the other
	 * constructors leave it at 0 and the code then comes from the inner chain or defaults to 500.
	 */
	private int myHttpCode;
    public ErrorFormatter myErrorFormatter;
    
    public HttpException() {
    	super();
    	
    }
	
    public HttpException(String message) {
		super(message);
		
	}

	
    public HttpException(String message, exception innerException) {
    	super(message, innerException);
    	
    }
    
    

    public HttpException(int httpCode, String message) {        
        super(message);
        myHttpCode = httpCode;
    }
    
    public HttpException(String message, int hr) {
		super(message, hr);
		
	}
    
    public HttpException(int httpCode, String message, int hr) {
		super(message);
		myHttpCode = httpCode;
	}
	
	public HttpException(int httpCode, String message, exception innerException) {
       super(message, innerException);
       
       myHttpCode = httpCode;
    }

	public static HttpException CreateFromLastError(String message) {
		return new HttpException(message);
	}
	
	public int GetHttpCode() {               
        return HttpException.GetHttpCodeForException(this);
    }
    
    public String GetHtmlErrorMessage() {
        ErrorFormatter errorFormatter = HttpException.GetErrorFormatter(this);
        if (errorFormatter == null)
            return "";
        return errorFormatter.GetHtmlErrorMessage();
    }
    
    public String toString() {
		return "system.Web.HttpException";
	}
    
	public void SetFormatter(ErrorFormatter errorFormatter) {
        myErrorFormatter = errorFormatter;
    }
	
	/**
	 * The recursion only descends while the inner exception is an HttpException, and a formatter
	 * found deeper wins. Example: outer holds formatter A and inner holds B, so B is returned; if
	 * inner holds none, A is returned.
	 */
	public static ErrorFormatter GetErrorFormatter(exception e) {
        ErrorFormatter formatter; // one for the chain
        
        // if the inner exception is a HttpException - try to get the ErrorFormatter from it
        exception inner;
		inner = e.get_InnerException();
        
        if (inner != null && inner instanceof HttpException) {
            formatter = HttpException.GetErrorFormatter(inner);
        } else {
            formatter = null;
        }
        
        if (formatter != null) {
            // a formatter returned by a inner exception is prefered
            return formatter; 
        } else if (e instanceof HttpException) {
            // otherwise the formatter of the actual exception (can still be null) 
            return ((HttpException)e).myErrorFormatter;
        } else {
            // the default is null
            return null;
        }
    }
	
	/**
	 * Example: an outer HttpException with code 0 wrapping one with 404 gives 404. If it wraps an
	 * UnauthorizedAccessException, the recursive call maps that to 401. With no code and no inner
	 * exception the result is 500.
	 */
	protected static int GetHttpCodeForException(exception e) {
        if (e instanceof HttpException) {
            HttpException httpExcept = (HttpException) e;
            if (httpExcept.myHttpCode > 0) {
                return httpExcept.myHttpCode;
            }
            if (httpExcept.get_InnerException() != null) {
                return HttpException.GetHttpCodeForException(httpExcept.get_InnerException());
            }
            return 500;
        } else if (e instanceof UnauthorizedAccessException) {
            return 401;
        } else if (e instanceof PathTooLongException) {
            return 414;
        } else {
            return 500;
        }
    }

}
