/*
 * Base for HTTP web-service protocols that bind request parameters to a web method and write its
 * result back. Initialize must run first, because it fetches or builds the cached HttpServerType
 * for the service type. ReadParameters then picks the HttpServerMethod named by the op_name
 * request parameter and stores it in serverMethod. It also applies the method's session setting
 * and converts each parameter's request values into typed objects through convert. get_MethodInfo
 * and WriteReturns depend on the serverMethod chosen there, while WriteException replaces the
 * whole response with a fault string.
 */
package system.Web.Services.Protocols;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import system.ArgumentException;
import system.BOolean;
import system.BYte;
import system.Char;
import system.DOuble;
import system.DateTime;
import system.Decimal;
import system.IO.Stream;
import system.IO.StreamWriter;
import system.Int16;
import system.Int32;
import system.Int64;
import system.Reflection.ParameterInfo;
import system.Single;
import system.Text.UTF8Encoding;
import system.Type;
import system.Web.Services.WebMethodAttribute;
import system.Web.Services.WebMethodReflector;
import system.exception;

public abstract class HttpServerProtocol extends ServerProtocol
{

    public HttpServerProtocol(boolean hasInputPayload)
    {
        serverMethod = null;
        serverType = null;
        this.hasInputPayload = hasInputPayload;
    }

    /**
     * Any method with out parameters is rejected. For an array parameter only the element type is
     * checked, so int[] passes whenever int is supported. Every other in-parameter type must
     * itself be supported by Formatter.
     */
    public static boolean AreUrlParametersSupported(LogicalMethodInfo method)
    {
        ParameterInfo outParams[] = method.get_OutParameters();
        if(outParams.length > 0)
            return false;
        ParameterInfo inParams[] = method.get_InParameters();
        for(int i = 0; i < inParams.length; i++)
        {
            ParameterInfo param = inParams[i];
            Type type = param.get_ParameterType();
            if(type.get_IsArray())
            {
                type = type.GetElementType();
                if(!Formatter.IsTypeSupported(type))
                    return false;
                continue;
            }

              if(!Formatter.IsTypeSupported(type))
                  return false;
        }

      return true;
    }

    public boolean get_IsOneWay()
    {
        return false;
    }

    public boolean Initialize()
    {
        // The HttpServerType is built only when the base cache has none for this service type, and
        // is then stored there, so later calls reuse the same instance.
        Object obj = super.GetFromCache(get_Type());
        if(obj == null)
        {
            obj = get_Type();
            try
            {
                obj = new HttpServerType(get_Type());
                super.AddToCache(get_Type(), obj);
            }
            catch(Throwable throwable)
            {
               throw throwable;
            }
        }
        serverType = (HttpServerType)obj;

        // Always returns false, after serverType has been set.
        return false;
    }

    public LogicalMethodInfo get_MethodInfo()
    {
        // Valid only after ReadParameters has chosen serverMethod; before that the field is null.
        return serverMethod.methodInfo;
    }

    public ServerType get_ServerType()
    {
        return serverType;
    }

    public Object[] ReadParameters()
    {
   
        String basePath=get_Request().request.getRequestURI();
        basePath.lastIndexOf(46);
        basePath.lastIndexOf(47);
        String uri=null;
        // Of all request parameter names, only op_name matters, and its first value names the
        // method. If op_name is absent, uri stays null, and GetMethod returns null for it.
        Enumeration en=get_Request().request.getParameterNames();
        while(en.hasMoreElements())
        {
         if(en.nextElement().toString().equals("op_name"))
         uri= get_Request().request.getParameterValues("op_name")[0];
        }
   
        serverMethod = serverType.GetMethod(uri);
        ParameterInfo ASPNetparms[]=null;
        int cnt=0;
        Vector result1=new Vector();
        Vector types=new Vector();
        Hashtable hm=new Hashtable();
        int arrayIndex=0;
        // Session state is set on the context from the method's WebMethod attribute before any
        // parameter value is read.
        WebMethodAttribute wma=WebMethodReflector.GetAttribute(serverMethod.methodInfo);
        boolean enableSession=wma.get_EnableSession();
        super.get_Context().set_EnableSession(enableSession);
           ASPNetparms= serverMethod.methodInfo.get_Parameters();
        
        if(ASPNetparms!=null)
        {
        int nn=serverMethod.methodInfo.get_Parameters().length;
        // Each declared parameter i gets its own Vector holding every request value sent under the
        // same name, stored in hm under key i. For parameters (a, b) and the query a=1&b=x&b=y, hm
        // becomes {0:[1], 1:[x,y]}.
        for(int i=0;i<nn;++i)
        {
         String parm=serverMethod.methodInfo.get_Parameters()[i].get_Name();
        String[] array= get_Request().request.getParameterValues(parm);
         for(int j=0;j<array.length;++j) result1.addElement(array[j]);
         hm.put(new Integer(arrayIndex++),result1);
         // A fresh Vector is needed for each parameter; reusing one would make every key share the
         // same list.
         result1=new Vector();   
        }
        {
        // types is filled in the same order as hm, so types element i matches hm key i, which
        // convert relies on.
        int parmsLen=ASPNetparms.length;
        for(int i=0;i<parmsLen;++i)
        {
         types.addElement(ASPNetparms[i].get_ParameterType());  
        }//..for
       } 
        }//if
        String methodName=serverMethod.methodInfo.get_Name();
        Object values[] =null;
      
        // A method without parameters yields an empty array, not null.
        if(types.size() >0)
        {
        values = convert(hm, types);
        }
        else 
        values = new Object[0];
     
     
  return values;
       
        }

    /**
     * Clears both the body and the headers so nothing written before the failure reaches the
     * client. It then writes the GenerateFaultString text as UTF-8, and always reports the
     * exception as handled.
     */
    public boolean WriteException(exception e, Stream outputStream)
    {
        StreamWriter writer = null;
        super.get_Response().Clear();
        super.get_Response().ClearHeaders();
        writer = new StreamWriter(outputStream, new UTF8Encoding(false));
        writer.WriteLine(super.GenerateFaultString(e, true));
        writer.Flush();
        return true;
    }

    public void WriteReturns(Object returnValues[], Stream outputStream)
    {
   
        
        try
    {
        ReturnWriter writer = null;
        // Nothing is written when the method has no writer type, or when its return type's full
        // name is system.VOid or ends in Void. Otherwise a writer built from the method's writer
        // type and initializer writes returnValues[0], the only element used.
        if(serverMethod.writerType == null)
           return;
        String s = serverMethod.methodInfo.get_ReturnType().get_FullName();
        if(s.equals("system.VOid") || s.endsWith("Void"))
          return;
      
        writer = (ReturnWriter)MimeFormatter.CreateInstance(serverMethod.writerType, serverMethod.writerInitializer);
          writer.Write(get_Response(), returnValues[0]);
     
      
    }
    catch(Exception e){
    // Any failure is printed and rethrown wrapped in the platform exception type.
    e.printStackTrace();
      throw new exception(e);
      
    }
      
     
    }
    
 /**
  * Turns the string lists in hm into typed arguments, one for each entry of v, choosing the
  * conversion by the type's full name, either the Java primitive name or the System name. Only the
  * first string of each list is used. The loop runs from the last index down, and jj starts at
  * that same index and drops by one in each branch that stores a value. As a result, the value for
  * parameter i lands in objs[i].
  */
 private Object[] convert(Hashtable hm,Vector v)
 {
   Object objs[] = new Object[v.size()];   
   int jj=v.size()-1;
   int len=v.size()-1;
   String type=null;
   String value=null;
   try
  {
   int i=0;
   char ch;
  
        for(i=len ; i>=0; --i)
        {
        Type t=(Type)v.elementAt(i);
        type=t.get_FullName();
        Vector vStrs=(Vector)hm.get(new Integer(i));
        // Numeric and decimal text is trimmed before parsing, so " 42 " for System.Int32 gives
        // Int32(42). Strings and chars are used exactly as sent.
        if(type.equals("float") || type.equals("System.Single"))
          {
         value = vStrs.elementAt(0).toString().trim();
          objs[jj--]=new Single(system.Single.Parse(value));
          }
          else  if(type.equals("int") ||type.equals("System.Int32") ||type.equals("System.UInt32"))
         {
        value = vStrs.elementAt(0).toString().trim();

          objs[jj--]=new Int32(Int32.Parse(value));
         }
          else  if(type.equals("java.lang.String")||type.equals("System.String"))
         {
         String s1 = (String)vStrs.elementAt(0);

         objs[jj--]=s1;
         }
         else  if(type.equals("double") ||type.equals("System.Double"))
         {
         value = vStrs.elementAt(0).toString().trim();
        
         objs[jj--]=new DOuble(DOuble.Parse(value));
         }
         else  if(type.equals("short") ||type.equals("System.Int16") ||type.equals("System.UInt16"))
         {
         value = vStrs.elementAt(0).toString().trim();
        
         objs[jj--]=new Int16(Int16.Parse(value));
         }
         else  if(type.equals("byte") || type.equals("System.Byte"))
         {
         value = vStrs.elementAt(0).toString().trim();
         objs[jj--]=new BYte(BYte.Parse(value));
       
         }
         else  if(type.equals("boolean") || type.equals("System.Boolean"))
         {
         value = vStrs.elementAt(0).toString().trim().toLowerCase();
         // Only true or false, after trimming and lowercasing, are accepted. Anything else, such
         // as 1 or yes, throws, and the catch below reports it as a format error.
         if(!value.equals("true") &&(!value.equals("false")))
         {
          throw new ArithmeticException();
         }
         objs[jj--]=new BOolean(BOolean.Parse(value));
       
         }
         else  if(type.equals("long") || type.equals("System.Int64") ||type.equals("System.UInt64"))
         {
         value = vStrs.elementAt(0).toString().trim();
     
         objs[jj--]=new Int64(Int64.Parse(value));
       
         }
         else if(type.equals("System.Decimal"))
        {
         value = vStrs.elementAt(0).toString().trim();
         Decimal d= Decimal.Parse(value);
         objs[jj--]=d;
       
         }
         else if(type.equals("char") || type.equals("System.Char"))
        {
         value=(String)vStrs.elementAt(0);
         ch =Char.Parse(value); 
         objs[jj--]=new Char(ch);
      
         }
         else if(type.equals("System.DateTime"))
         {
      
         // Date text is passed to DateTime.Parse untrimmed.
         value = vStrs.elementAt(0).toString();
         DateTime d=DateTime.Parse(value);
         objs[jj--]=d;
         }
         else  
        {
        value = vStrs.elementAt(0).toString();
        
        if(t.get_IsEnum()) 
        { 
         // enum values are matched by the name of the declared constant
         Field[] fi = t.get_Class().getDeclaredFields();
          value = value.trim(); 
          boolean found=false;
          // type is overwritten with enum so that a failed match is reported as a conversion to
          // enum.
          type="enum";
          for(int q = 0; q < fi.length; ++q)
          {
          String fieldName=fi[q].getName();

           // The comparison is exact and case-sensitive against the trimmed value, and the first
           // matching field wins.
           if(value.equals(fieldName))
           {

               // jj drops only on a match. When no field matches, the code below throws
               // NumberFormatException.
               objs[jj--]=fi[q].get(v.elementAt(i));
               found=true;
           
               break;
            }//...if
                  
          }//..for
        
           //...check & throw exception
           if(!found)  throw new NumberFormatException();
           
         } 
        else  if(type.equals("java.math.BigDecimal"))
        {
        value = vStrs.elementAt(0).toString();
        // BigDecimal and BigInteger use their string constructors, which throw
        // NumberFormatException on malformed text.
        BigDecimal number = new BigDecimal(value);
        objs[jj--]=number;
        }
        else  if(type.equals("java.math.BigInteger"))
        {
        value = vStrs.elementAt(0).toString();
        BigInteger bi = new BigInteger(value);
        objs[jj--]=bi;
        }
        
   }//..else

   }//..for  
   }//..try
   catch(Exception e)
  {
 // Every failure in the loop, including the boolean and enum cases, becomes an ArgumentException
 // naming the last value and type attempted.
 throw new ArgumentException("Cannot convert "+value+" to "+type+
                             ".\nParameter name: type ---> System.FormatException: Input string was not in a correct format.");
}
    return objs;
   }//..method 
  /**
   * Set by ReadParameters and read by get_MethodInfo and WriteReturns.
   */
  private HttpServerMethod serverMethod ;
   /**
    * Set by Initialize; ReadParameters looks methods up in it by name.
    */
   private HttpServerType serverType ;
    /**
     * Recorded from the constructor; HttpPostServerProtocol passes true.
     */
    public boolean hasInputPayload;
    public static final String AN_iNET ="system.web.services";
}
