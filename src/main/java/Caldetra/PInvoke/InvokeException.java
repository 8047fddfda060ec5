/*
 * Unchecked exception for failures while invoking a native function; it carries only an optional
 * detail message and no cause or error code.
 */
package Caldetra.PInvoke;

/**
 * The exception that is thrown when error occur in the process of native method invocation
 */
public class InvokeException extends RuntimeException {
	
	/**
	 * Constructor
	 */
	public InvokeException(){
		super();
	}
	
	/**
	 * Constructor
	 *
	 * @param str	detail message
	 */
	public InvokeException(String str){
		super(str);
	}
}
