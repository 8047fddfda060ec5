/*
 * Exception for XML errors that carries a resource key, format arguments and a line and position.
 * Most constructors lead to the (res, args, lineNumber, linePosition) form, which sets the
 * HResult. get_Message builds the text lazily from the resource, adds the position when lineNumber
 * is nonzero, and caches the result in message. The single-string constructor stores its text
 * directly as message, leaving res null. The serialization constructor and GetObjectData move res,
 * args, lineNumber and linePosition under those same key names.
 */
package system.Xml;

import system.Char;
import system.Int32;
import system.Run;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.Type;
import system.exception;
import system.string;

import utils.sysinfo;

public class XmlException extends SystemException
{
    static final public String AN_iNET = "system.xml";
	
   
    
	public String res;
    public String[] args;
    public int lineNumber;
    public int linePosition;
    /**
     * Cached message text. Once it is non-null, get_Message returns it without formatting again.
     */
    public String message;

    public XmlException(SerializationInfo info ,StreamingContext context) {
        super(info ,(StreamingContext) context.MemberwiseClone());
         res = ((String) info.GetValue("res" ,Type.GetType("System.String,mscorlib" ,null)));
        args = ((String[]) info.GetValue("args" ,Type.GetType("System.String[],mscorlib" ,null)));
        lineNumber = (( Int32 ) sysinfo.unbox("System.Int32" ,info.GetValue("lineNumber" ,Type.GetType("System.Int32,mscorlib" ,null)))).value;
        linePosition = (( Int32 ) sysinfo.unbox("System.Int32" ,info.GetValue("linePosition" ,Type.GetType("System.Int32,mscorlib" ,null)))).value;
    }

    public void GetObjectData(SerializationInfo info ,StreamingContext context) {
        super.GetObjectData(info ,(StreamingContext) context.MemberwiseClone());
        info.AddValue("res" ,res);
        info.AddValue("args" ,args);
        info.AddValue("lineNumber" ,lineNumber);
        info.AddValue("linePosition" ,linePosition);
    }

     /**
      * Wraps a caller's message under the key "Xml_UserException", with the message as its only
      * argument.
      */
     public XmlException(String message ,exception innerException) 
	 {
		 
        super(message ,innerException);
        
        super.set_HResult(-2146232000);
        res = "Xml_UserException";
        args = new String[]{message};
    }

    public XmlException(String res) {
        this.message = res;
    }

    public XmlException(String res ,String[] args) {
        this(res ,args ,0 ,0);
    }

    public XmlException(String res ,String arg) 
	{
       this(res ,new String[]{arg} ,0 ,0);
    }

    public XmlException(String res ,String arg ,IXmlLineInfo lineInfo) 
	{
		this(res ,new String[]{arg} ,lineInfo);
    }

    /**
     * Line and position come from lineInfo when it is present and are 0 otherwise. A line of 0
     * means get_Message adds no position text.
     */
    public XmlException(String res ,String[] args,IXmlLineInfo lineInfo) {
	    int lineNum = 0;
		int linePos = 0;
		 super.set_HResult(-2146232000);
        this.res = res;
        this.args = args;
        if(!(lineInfo == null)) {
            lineNum = lineInfo.get_LineNumber_IXmlLineInfo();
        } else {
            lineNum = 0;
        }
        lineNumber = lineNum;
        if(!(lineInfo == null)) {
            linePos = lineInfo.get_LinePosition_IXmlLineInfo();
        } else {
            linePos = 0;
        }
        linePosition = linePos;
    }
    
   public XmlException(String res ,int lineNumber ,int linePosition) {
       this(res ,(String[] ) null ,lineNumber ,linePosition);
    }

 

public XmlException(String res ,String arg ,int lineNumber ,int linePosition) {
    this(res ,new String[]{arg} ,lineNumber ,linePosition);
    }
	
	public XmlException(String res,String[] args ,int lineNumber,int linePosition )
	
	 {
        super.set_HResult(-2146232000);
        this.res = res;
        this.args = args;
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
    }

    /**
     * Returns the character and its code in hex. For example, 'A' gives {"A", "0x41"}, and X2 pads
     * to at least two digits, so '\n' gives "0x0A".
     */
    public static String[] BuildCharExceptionStr(char ch) {
       String[] array = null;
         int code = 0;
        array = new String[2];
        {
            array[0] = Char.ToString(ch);
            code =   ch;
            array[1] = string.Concat("0x" ,Int32.ToString(code ,"X2"));
        }
        return array;
    }

	 @Override
    public String get_Message() {
        String s = "";
        String[] str = null;
        s = message;
        if(!(s == null)) {
            return s;
        }
        // If the resource lookup throws, the text falls back to "UNKNOWN(" + res + ")".
        try {
            s = Res.GetString(res ,args);
        } catch(Exception ex) {
           Exception e ;
		    Run.run(e=exception.GetException(ex));
            s = string.Concat("UNKNOWN(" ,res ,")");
        }
        // For lineNumber 3 and linePosition 7, the Xml_ErrorPosition text formatted with "3" and
        // "7" is appended after a space.
        if(lineNumber != 0) {
            str = new String[2];
            {
                str[0] = Int32.ToString(lineNumber);
                str[1] = Int32.ToString(linePosition);
                s = string.Concat(s ," " ,Res.GetString("Xml_ErrorPosition" ,str));
            }
        }
        // Caching means that later changes to res, args or the line fields do not change the
        // message once it has been read.
        message = s;
        return s;
    }

	 public String get_ErrorCode()
	 {
	  return res;
	 }
	
 
    public int get_LineNumber() {
        return lineNumber;
    }

	
 
    public   int get_LinePosition() {
        return linePosition;
    }
 public  String[] get_msg()
	 {
	  return args;
	 }

}
