/*
 * Carries a network failure as an exception, optionally with a WebExceptionStatus and the
 * WebResponse that was received. Both public fields stay null unless a constructor taking them is
 * used, and the getters simply return them.
 */
package system.Net;

import system.exception;

public class WebException extends exception {


	public static final String AN_iNET = "system"; 

	/** 状态 */
	// 指定以 WebExceptionStatus 
	// 值之一表示的异常生成的网络错误。
	public WebExceptionStatus _status;

	/** 响应 */
	//获取从 Internet 资源接收到的响应。
	public WebResponse _response;
	
	/** 默认构造方法 */
	public WebException(){}
	
	/** WebException 构造方法 */
	public WebException(String Message){
		super(Message);
	}
	
	/** WebException 构造方法 */
	public WebException(String Message, exception InnerException){
		super(Message,InnerException);
	}
	
	/** WebException 构造方法 */
	public WebException(String Message, WebExceptionStatus status){
		// _response stays null here; only the four-argument constructor sets both fields.
		super(Message);
		this._status=status;
	}

	/** WebException 构造方法 */
	public WebException(String Message, exception InnerException, WebExceptionStatus status, WebResponse response){
		super(Message,InnerException);
		this._status= status;
		this._response=response;
	}

	/** 响应 */
	public WebResponse get_Response(){return _response; };
	
	/** 状态 */
	public WebExceptionStatus get_Status(){return _status; }
}
