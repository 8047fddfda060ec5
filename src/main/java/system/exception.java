/*
 * Exception base type that extends RuntimeException and keeps its own message, source, stack text,
 * inner exception and result code in public fields with get_/set_ accessors. GetException converts
 * any Java exception to this type: it unwraps InvocationTargetException, maps a few exact runtime
 * classes to specific subclasses, and copies the Java frames across. Source and StackTrace are
 * filled on first read and cached, and ToString builds the display text from the class name,
 * message, inner chain and stack. The serialization constructor and GetObjectData use the same
 * eight keys, so the two must change together.
 */
package system;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;

import system.Diagnostics.StackTrace;
import system.IO.iOException;
import system.Reflection.MethodBase;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Security.securityException;

public class exception extends java.lang.RuntimeException implements object, ISerializable
{	
	public final static String AN_iNET = "mscorlib";
	/**
	 * Filled on first use by GetException and compared with ==, so only exact classes match; an
	 * ArrayIndexOutOfBoundsException, a subclass of IndexOutOfBoundsException, is wrapped as a
	 * plain exception.
	 */
	static Class invocationTargetExceptionClass;
	static Class classCastExceptionClass;
	static Class nullPointerExceptionClass;
	static Class arrayStoreExceptionClass;
	static Class indexOutOfBoundsExceptionClass;
	static Class arithmeticExceptionClass;
	static Class ioExceptionClass;
	static Class securityExceptionClass;
	
	
	
	public String					HelpLink = "";
	/**
	 * Every constructor assigns this; null makes get_Message build a default text.
	 */
	public String					message = "";
	public String					Source = null;
	public String					StackTrace = null;
	public String					className;
	public MethodBase 				TargetSite = null;
	public exception				InnerException = null;
	public int						HResult;
	
	// getters / setters
	public int get_HResult() 							{ return HResult; }
	public void set_HResult(int i) 					{ HResult = i; }
	public void set_HelpLink(String hl) 				{ HelpLink = hl; }
	public String get_HelpLink() 						{ return HelpLink; }
	public exception get_InnerException() 			{ return InnerException; }
	public String get_Message() {
	 	// Builds the text from the Java class name, e.g. "Exception of type system.exception was
	 	// thrown.", and stores it so later calls return the same string.
	 	if(message == null) {
			message = "Exception of type ".concat(getClass().getName()).concat(" was thrown.");
		}
		return message; 
	}
	
	public String get_Source() {
		if(Source == null) {
			StackTrace st = new StackTrace(this, true);
			int count = st.get_FrameCount();
			
			// With no frames Source stays null; null results are not cached, so each such call
			// walks the frames again.
			if (count > 0) {
				int i = 0;
		        MethodBase met = st.GetFrame(i).GetMethod();
		        if (met == null) {
	
		            int len = st.get_FrameCount();
		            // Starts at 1 because frame 0 was already checked.
		            for (i = 1; met == null && i < len; i++) {
		                met = st.GetFrame(i).GetMethod();
		            }
		            
		            if (met == null) {
		                return null;
		            }
		        }		     		        
		        Type declare = met.get_DeclaringType();
		        if (declare == null) {
		            return null;
		        }
		        String assem = declare.get_Assembly().get_FullName();
			
	
				// Keeps the text before the first comma of the full name, e.g. "Lib, Version=1.0"
				// gives "Lib"; a name with no comma is kept whole.
				int index = assem.indexOf(',');
				if(index == -1)
					Source = assem;	
				else
					Source = assem.substring(0, assem.indexOf(','));
			}
		}
		
		return Source; 
	}
	
	public void set_Source(String s) { Source = s; }
	public String get_StackTrace() {
		if(StackTrace == null)
			StackTrace = environment.GetStackTrace(this);
		return StackTrace; 
	}
	public MethodBase get_TargetSite() { return TargetSite; }
	protected void SetErrorCode(int err) { HResult = err; }
	
	// constructors - 
	
	public exception() {
		super();
		// A null message makes get_Message supply the default text.
		message = null;
		HResult = -2146233088;
	}
	
	public exception(String ms) {
		// The text is not given to RuntimeException; getMessage is overridden to return
		// get_Message instead.
		message = ms;
		HResult = -2146233088;
	}
	
	public exception(String ms, exception inner) {
		// Passing inner to super also makes it the Java cause, so getCause and InnerException
		// agree.
		super(inner);
		message = ms;
		HResult = -2146233088;
		InnerException = inner;
	}
	
	public exception(Exception e) {
		super(e);
		if (e instanceof exception) {
			// Another instance of this type has all its fields copied, including any cached stack
			// text.
			exception exe = (exception)e;
			HelpLink = exe.HelpLink;
			message = exe.message;
			Source = exe.Source;
			StackTrace = exe.StackTrace;
			className = exe.className;
			TargetSite = exe.TargetSite;
			InnerException = exe.InnerException;
			HResult = exe.HResult;
		}
		else {
			HResult = -2146233088;
			try {
				ByteArrayOutputStream bs = new ByteArrayOutputStream();
				// With autoflush, the println calls inside printStackTrace reach bs before
				// toString reads it.
				e.printStackTrace(new PrintWriter(bs, true));
				StackTrace = bs.toString();
				bs.close();
			}
			catch(Exception exe) {
				exe.printStackTrace();
			}
			message = e.getMessage();
		}
	}
	
	public exception(SerializationInfo info, StreamingContext context) {
		message = info.GetString("Message");
		className = info.GetString("ClassName");
		// Reads the same keys that GetObjectData writes.
		InnerException = (exception)info.GetValue("InnerException", Type.GetType("System.Exception", "mscorlib"));
		HelpLink = info.GetString("HelpURL");
		StackTrace = info.GetString("StackTraceString");
		TargetSite = (MethodBase)info.GetValue("ExceptionMethod", Type.GetType("System.Reflection.MethodBase", "mscorlib"));
		HResult = info.GetInt32("HResult");
		Source = info.GetString("Source");
		
	}
	
	
	static Class classForName(String s) {
		
		try {
			return java.lang.Class.forName(s);
		} 
		catch (ClassNotFoundException e) {
			// Turns the checked ClassNotFoundException into an error that keeps it as the cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
	
	// maps Java runtime exceptions to their system equivalents
	public static exception GetException(Exception e) {
		// Instances of this type come back unchanged, and null gives null.
		if(e instanceof exception) { return (exception)e; }
		else if (e == null) { return null; }
		
		Class clazz = e.getClass();
		
		if (clazz == (invocationTargetExceptionClass == null ? (invocationTargetExceptionClass = classForName("java.lang.reflect.InvocationTargetException")) : invocationTargetExceptionClass)) {
			InvocationTargetException ive = (InvocationTargetException)e; 
			
			// The recursion peels nested wrappers down to their innermost target; a null target
			// gives null.
			return GetException( (Exception)ive.getTargetException());
		}
		
		exception ex = null;
		if(clazz == (classCastExceptionClass == null ? (classCastExceptionClass = classForName("java.lang.ClassCastException")) : classCastExceptionClass))
			ex = new InvalidCastException();
		else if(clazz == (nullPointerExceptionClass == null ? (nullPointerExceptionClass = classForName("java.lang.NullPointerException")) : nullPointerExceptionClass))
			ex = new NullReferenceException();
		else if(clazz == (arrayStoreExceptionClass == null ? (arrayStoreExceptionClass = classForName("java.lang.ArrayStoreException")) : arrayStoreExceptionClass))
			ex = new ArrayTypeMismatchException();
		else if(clazz == (indexOutOfBoundsExceptionClass == null ? (indexOutOfBoundsExceptionClass = classForName("java.lang.IndexOutOfBoundsException")) : indexOutOfBoundsExceptionClass))
			ex = new IndexOutOfRangeException();
		else if(clazz == (arithmeticExceptionClass == null ? (arithmeticExceptionClass = classForName("java.lang.ArithmeticException")) : arithmeticExceptionClass))
			ex = new DivideByZeroException();
		else if(clazz == (ioExceptionClass == null ? (ioExceptionClass = classForName("java.io.IOException")) : ioExceptionClass))
			ex = new iOException();
		else if(clazz == (securityExceptionClass == null ? (securityExceptionClass = classForName("java.lang.SecurityException")) : securityExceptionClass))
			ex = new securityException();
		else
			ex = new exception(e);
		
		// keep the original frames
		
		if (e.getStackTrace().length > 0) {
			ex.setStackTrace(e.getStackTrace());
		}
		else {
			Throwable t = e.getCause();
			if (t != null) {
				ex.setStackTrace(t.getStackTrace());
			}
		}
	
		return ex;
	}
	
	
	
	
	public exception GetBaseException() 	{ 
		// Walks the inner chain to its last link: A with inner B with inner C gives C, and no
		// inner gives this.
		if(InnerException == null)
			return this;
		exception ex = InnerException;
		while(ex.InnerException != null) {
			ex = ex.InnerException;
		}
		return ex;
	}
	
	public void GetObjectData(SerializationInfo info, StreamingContext context) {
		// Writes the eight keys the serialization constructor reads.
		info.AddValue("Message", message);
		info.AddValue("ClassName", className);
		info.AddValue("InnerException", InnerException);
		info.AddValue("HelpURL", HelpLink);
		info.AddValue("StackTraceString", StackTrace);
		info.AddValue("ExceptionMethod", TargetSite);
		info.AddValue("HResult", HResult);
		info.AddValue("Source", Source);
		
	}
	
	public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context) {
		GetObjectData(info, context);
	}
	public exception SetHelpLink(String s) 	{ 
		HelpLink = s;
		return this;
	}
	
	public void SetObjectData(SerializationInfo info, StreamingContext context) {
		// no-op
	}
	
	public String ToString() {
		String str = get_Message();
		// The converted name is stored in className, so later calls and GetObjectData see it.
		if(className == null) {
			className = system.Type.Convert(getClass().getName(), false);
		}
		StringBuffer sbf = new StringBuffer(className);
		
		if(str != null && str.length() > 0) {
			sbf.append(": ");
			sbf.append(str);
		}
		// The result reads "Name: msg ---> inner text", a newline, then "   --- End of inner
		// exception stack trace ---", then a newline and the stack text.
		if(get_InnerException() != null) {
			sbf.append(" ---> ");
			sbf.append(get_InnerException().ToString());
			sbf.append(environment.get_NewLine());
			sbf.append("   ");
			sbf.append("--- End of inner exception stack trace ---");
		}
		if(get_StackTrace() != null) {
			sbf.append(environment.get_NewLine());
			sbf.append(get_StackTrace());
		}
		return sbf.toString();
	}
	
	public String toString() {
		// Routes Java printing to the same text as ToString.
		return ToString();
	}
	
	public boolean Equals(Object o) 	{ return equals(o);}
	public void Finalize() {
		try {
			// Any Throwable from finalize is swallowed.
			finalize();
		}
		catch(Throwable t) {}
	}
	public int GetHashCode() 		{ return hashCode(); }
	public Type GetType() 				{ return Type.GetType(getClass()); }
	
	public Object MemberwiseClone() {
		try {
			// Gives null unless the class implements ICloneable.
			if(this instanceof ICloneable == false)
				return null;
			return clone();
		}
		catch(CloneNotSupportedException e) {
			return null;
		}
	}	
	
	public String getMessage() {
		// Java callers see the same text as get_Message, including the default built for a null
		// message.
		return get_Message();
	}
}
