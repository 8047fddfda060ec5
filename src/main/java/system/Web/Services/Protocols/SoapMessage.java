/*
 * Holds the state of one SOAP message as it moves through processing stages: the current stage,
 * the stream, the headers, the parameter values and any exception. Subclasses decide which stage
 * counts as inbound or outbound and supply the method info, and the value accessors check both the
 * stage and the absence of an exception first. Extensions are created by InitializeExtensions,
 * wrap the stream in InitExtensionStreamChain, and run through RunExtensions in forward order for
 * the deserialize stages and in reverse order otherwise. SetStream either feeds a pending
 * extension stream once or replaces the stream.
 */
package system.Web.Services.Protocols;

import system.IO.Stream;
import system.IndexOutOfRangeException;
import system.InvalidOperationException;
import system.Objectpeer;
import system.exception;

public abstract class SoapMessage extends Objectpeer{
	
	
	
	public static final String AN_iNET = "system.web.services";
	
	
	
	public String contentType;
	/**
	 * Once set, every parameter and return-value accessor throws an InvalidOperationException
	 * wrapping it, through EnsureNoException.
	 */
	public SoapException exception;
	/**
	 * Set by SetExtensionStream; the next SetStream call hands it an inner stream and clears it,
	 * so it serves exactly one SetStream.
	 */
	public SoapExtensionStream extensionStream;
	public SoapHeaderCollection headers = new SoapHeaderCollection();
	/**
	 * For outbound reads, slot 0 holds the return value when the method is not void, and the out
	 * parameters follow from slot 1.
	 */
	public Object[] parameterValues;
	public SoapMessageStage stage;
	public Stream stream;
	public String content;

	
	public abstract void  EnsureInStage();
	
	
	private void  EnsureNoException() {
		if (exception != null) {
			String key = "WebCannotAccessValue";
			InvalidOperationException invalild = new InvalidOperationException(key, exception);
		    throw  invalild;
		}
	}
	
	public abstract void  EnsureOutStage();
	
	public  void  EnsureStage(SoapMessageStage stage) {
		// Passes when the current stage shares any bit with the mask: current AfterDeserialize (8)
		// against mask 9 gives 8 and passes, while against BeforeSerialize (1) it gives 0 and
		// throws.
		long bits = ((system.Enum)this.stage).value__ & stage.value__;
		if (bits > 0) {
			return;
		}
		throw  new exception("stage has error!");
	}
	
	
	/**
	 * Reads an inbound parameter only after the subclass confirms an inbound stage and no
	 * exception has been set; an index at or past the array length throws
	 * IndexOutOfRangeException.
	 */
	public  Object  GetInParameterValue(int index) {
		EnsureInStage();
		EnsureNoException();
		int length = parameterValues.length;
		if (index >= length) {
			IndexOutOfRangeException indexExecp = new IndexOutOfRangeException("index");
		    throw  indexExecp;
		}
		return parameterValues[index];
	}
	
	public  Object  GetOutParameterValue(int index) {
		EnsureOutStage();
		EnsureNoException();
		LogicalMethodInfo methodInfo = get_MethodInfo();
		boolean isVoid = methodInfo.get_IsVoid();
		// Skip slot 0, which holds the return value, so out index 0 of a non-void method reads
		// parameterValues[1].
		if (!isVoid) {
			index++;
		}
		int length = parameterValues.length;
		if (index >= length) {
			IndexOutOfRangeException indexExecp = new IndexOutOfRangeException("index");
		    throw  indexExecp;
		}
		return parameterValues[index];
	}
	
	/**
	 * Returns the array itself, with no stage or exception check.
	 */
	public  Object[]  GetParameterValues() {
		return parameterValues;
	}
	
	public  Object  GetReturnValue() {
		EnsureOutStage();
		EnsureNoException();
		LogicalMethodInfo methodInfo = get_MethodInfo();
		boolean isVoid = methodInfo.get_IsVoid();
		if (isVoid) {
			String key = "WebNoReturnValue";
			InvalidOperationException invalidExecp = new InvalidOperationException(key);
		    throw  invalidExecp;
		}
		// The return value sits in slot 0; void methods were rejected above.
		return parameterValues[0];
	}
	
	/**
	 * Each extension wraps the stream returned by the one before it, so the last extension's
	 * stream becomes the message stream; a null array leaves the stream unchanged.
	 */
	public void  InitExtensionStreamChain(SoapExtension[] extensions) {
		if (extensions != null) {
			for (int i = 0; i < extensions.length; i++) {
				stream = extensions[i].ChainStream(stream);
			}
		}
	}
	
	/**
	 * Builds one extension per reflected entry, passing the initializer at the same index, so
	 * extensionInitializers must be at least as long as reflectedExtensions; a null input yields
	 * null.
	 */
	public   static SoapExtension[]  InitializeExtensions(SoapReflectedExtension[] reflectedExtensions, Object[] extensionInitializers) {
		if (reflectedExtensions != null) {
			SoapExtension[] extensions = new SoapExtension[reflectedExtensions.length];
			for (int i = 0; i < extensions.length; i++) {
				SoapExtension ex = reflectedExtensions[i].CreateInstance(extensionInitializers[i]);
				extensions[i] = ex;
			}
			return extensions;
		}
	    return  null;
	}
	
	public void  RunExtensions(SoapExtension[] extensions) {
		if (extensions != null) {
			// deserialize stages (BeforeDeserialize | AfterDeserialize) run in forward order
			long bits = ((system.Enum)stage).value__ & 12L;
			if (bits > 0) {
				for (int j = 0; j < extensions.length; j++) {
					extensions[j].ProcessMessage(this);
				}
				return;
			}
			// Every other stage, such as the serialize stages, runs the extensions from last to
			// first.
			for (int len = extensions.length - 1; len >= 0; len--) {
				extensions[len].ProcessMessage(this);
			}
		}
	}
	
	public void  SetException(SoapException value) {
		exception = value;
	}
	
	public void  SetExtensionStream(SoapExtensionStream value) {
		extensionStream = value;
		// Both fields point at the same object, so get_Stream returns the extension stream from
		// here on.
		stream = value;
	}
	
	
	void  SetParameterValues(Object[] values) {
		parameterValues = values;
	}
	
	
	void  SetStage(SoapMessageStage stage) {
		this.stage = stage;
	}
	
	public void  SetStream(Stream stream) {
		// A pending extension stream receives the new stream as its inner stream and is marked
		// ready, while the stream field keeps pointing at the extension stream.
		if (extensionStream != null) {
			extensionStream.SetInnerStream(stream);
			extensionStream.SetStreamReady();
			extensionStream = null;
			return;
		}
		this.stream = stream;
	}
	
	
	
	public abstract String  get_Action();
	
	public String   get_ContentType() {
		// Mask 5 is BeforeSerialize (1) | BeforeDeserialize (4), so the content type can be read
		// or set only in the two "before" stages.
		EnsureStage(new SoapMessageStage(5L));
		return contentType;
	}
	
	public SoapException  get_Exception() {
		return exception;
	}
	
	public SoapHeaderCollection  get_Headers() {
		return headers;
	}
	
	public abstract LogicalMethodInfo  get_MethodInfo();
	
	
	
	
	public abstract  boolean  get_OneWay();
	
	public SoapMessageStage  get_Stage() {
		return stage;
	}
	
	public Stream  get_Stream() {
		return stream;
	}
	
	public abstract String  get_Url(); 
	
	public void  set_ContentType(String value) {
		EnsureStage(new SoapMessageStage(5L));
		contentType = value;
	}
	
	public String  get_ContentEncoding() {
		EnsureStage(new SoapMessageStage(5L));
		return contentEncoding;
	}
	
	public void  set_ContentEncoding(String value) {
		EnsureStage(new SoapMessageStage(5L));
		contentEncoding = value;
	}
	
	/**
	 * Guarded by the same stage mask 5 as contentType in its getter and setter.
	 */
	public String contentEncoding;

}
