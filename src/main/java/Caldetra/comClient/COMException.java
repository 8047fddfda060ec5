/*
 * Unchecked exception for errors on the COM bridge, optionally carrying a numeric error code;
 * COMObject.checkError creates these from codes returned by the server or native layer.
 */
package Caldetra.comClient;

/**
 *  This class is mirror of COM Exception. It includes all exception
 * 	information of Java2COM Bridge.
 */
public class COMException extends java.lang.RuntimeException {
	/**
	 * Stays -1 when the message-only constructor is used, so -1 means no code was given.
	 */
	private int errorNumber = -1;

	/**
	 * COMException constructor
	 * @param str a String represent the information of exception
	 */
	public COMException(String str) {
		super(str);
	}

	/**
	 * COMException constructor. This constructor includes two 
	 * parameter, the first is the message of exception, and 
	 * the second is error number which maping to the 
	 * exception information.
	 * @param str a String represent the information of exception
	 * @param code A number represent the error
	 */
	public COMException(String str, int code) {
		super(str);
		errorNumber = code;
	}


	/**
	 * get the error number
	 * @return int a number which maping to the exception
	 */
	public int getError() {
		return errorNumber;
	}
}
