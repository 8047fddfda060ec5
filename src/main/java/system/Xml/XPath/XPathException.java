/*
 * XPath error that carries a resource key in res and its format arguments in args rather than
 * fixed text. The message is built from them with Res.GetString on the first get_Message call and
 * then cached. Serialization writes and reads both fields under the names res and args. The
 * wrapping constructor stores the caller's message as the single argument of the Xml_UserException
 * key.
 */
package system.Xml.XPath;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.Type;
import system.Xml.Res;
import system.exception;
import system.string;

public class XPathException extends SystemException
{
   public static final String AN_iNET = "system.xml";
   public String res;
   public String[] args;
   public String message;
   
   public XPathException() {}
   
   public XPathException(SerializationInfo info, StreamingContext context)
   {
      super(info, (StreamingContext)context.MemberwiseClone());
      this.res = (String)info.GetValue("res", Type.GetType("System.String,mscorlib", null));
      this.args = (String[])info.GetValue("args", Type.GetType("System.String[],mscorlib", null));
   }
   
   public void GetObjectData(SerializationInfo info, StreamingContext context)
   {
      super.GetObjectData(info, (StreamingContext)context.MemberwiseClone());
      info.AddValue("res", this.res);
      info.AddValue("args", this.args);
   }
   
   public XPathException(String message, exception inner)
   {
      super(message, inner);
      String[] argArray = null;
      // The same HResult is set by the res/args constructor, so both routes report one code.
      super.set_HResult(-2146231997);
      this.res = "Xml_UserException";
      argArray = new String[1];
      argArray[0] = message;
      this.args = argArray;
   }
   
   public XPathException(String res)
   {
      this(res, (String[])null);
   }
   
   public XPathException(String res, String arg)
   {
      this(res, new String[]{
         arg
      });
      String[] argArray = null;
   }
   
   public XPathException(String res, String arg1, String arg2)
   {
      this(res, new String[]{
         arg1,
         arg2
      });
      String[] argArray = null;
   }
   
   public XPathException(String res, String[] args)
   {
      super.set_HResult(-2146231997);
      this.res = res;
      this.args = args;
   }
   
   public String get_Message()
   {
      String msg = "";
      // A cached message is returned without a second resource lookup.
      msg = this.message;
      if(msg != null)
      {
         return msg;
      }
      else
      {
         
         msg = Res.GetString(this.res, this.args);
         if(msg == null)
         {
            // When the key has no text, the key itself is shown; for example, res "Foo" gives
            // "UNKNOWN(Foo)".
            msg = string.Concat("UNKNOWN(", this.res, ")");
         }
         this.message = msg;
         return msg;
      }
   }
}
