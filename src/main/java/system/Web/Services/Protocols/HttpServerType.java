/*
 * Builds, for one service type, a table that maps each web-method name to an HttpServerMethod.
 * That entry records how the method's result is written and how its parameters are read. The
 * constructor asks MimeFormatter for per-method initializers for the XML return writer and for the
 * URL and HTML-form parameter readers. Each initializer array is indexed like the logical methods
 * array. A method is kept only if it returns void or the writer has an initializer for it, and,
 * when it has in-parameters, only if at least one reader has one. Kept methods are stored under
 * their MessageName, or under their method name when that is empty, for GetMethod to find.
 */
package system.Web.Services.Protocols;

import java.lang.reflect.Array;
import java.util.Hashtable;

import system.Type;
import system.Web.Services.WebMethodAttribute;
import system.Web.Services.WebMethodReflector;
import system.exception;
import system.string;

public class HttpServerType extends ServerType
{

    public HttpServerType(Type type)
    {
        super(type);
        HttpServerMethod method;
        HttpServerMethod serverMethod;
        WebMethodAttribute wma;
        
        try{
        method = null;
        serverMethod = null;
        wma = null;
        methods = new Hashtable();
        Class xmlWriters[] = new Class[1];
        // Each class is loaded by name on first use and kept in a static field for later
        // instances. loadClass turns a missing class into NoClassDefFoundError.
        xmlWriters[0] = xmlReturnWriterClass != null ? xmlReturnWriterClass : (xmlReturnWriterClass = loadClass("system.Web.Services.Protocols.XmlReturnWriter"));
        Class readers[] = new Class[2];
        readers[0] = urlParameterReaderClass != null ? urlParameterReaderClass : (urlParameterReaderClass = loadClass("system.Web.Services.Protocols.UrlParameterReader"));
        readers[1] = htmlFormParameterReaderClass != null ? htmlFormParameterReaderClass : (htmlFormParameterReaderClass = loadClass("system.Web.Services.Protocols.HtmlFormParameterReader"));
        LogicalMethodInfo logicalMethods[] = WebMethodReflector.GetMethods(type);
        // httpMethods[i] corresponds to logicalMethods[i]; an entry left null means that method is
        // not exposed.
        HttpServerMethod httpMethods[] = new HttpServerMethod[logicalMethods.length];
        Object values[] = new Object[xmlWriters.length];
        int i = 0;
        int currentIndex;
        do
        {
            if(i >= values.length)
                break;
            // values[i] holds the writer's initializers, one slot for each logical method.
            values[i] = MimeFormatter.GetInitializers(xmlWriters[i], logicalMethods);
            i++;
        } while(true);
        i = 0;
        LogicalMethodInfo logicalMethod;
        do
        {
            if(i >= logicalMethods.length)
                break;
            logicalMethod = logicalMethods[i];
            method = null;
            // A void method needs no writer, so it gets an HttpServerMethod with writerType left
            // null, which WriteReturns treats as nothing to write.
            if(logicalMethod.get_ReturnType() == Type.GetType("System.Void,mscorlib", null))
                method = new HttpServerMethod();
            else
                for(int j = 0; j < xmlWriters.length; j++)
                {
                    // The initializer array is copied into an Object[] so that slot i can be read
                    // whatever the array's component type. The first writer with a non-null slot
                    // wins.
                    int len=Array.getLength(values[j]);
                    Object temp[] = new Object[len];
                    System.arraycopy(values[j], 0, temp, 0, Array.getLength(values[j]));
                    if(temp[i] != null)
                    {
                        method = new HttpServerMethod();
                        method.writerInitializer = temp[i];
                        method.writerType = xmlWriters[j];
                        break;
                    }
                }

            if(method != null)
            {
                method.methodInfo = logicalMethod;
                httpMethods[i] = method;
            }
            i++;
        } while(true);
        try
        {
            // values is reused, now sized for the readers, with one initializer array per reader
            // class.
            values = new Object[readers.length];
        }
        catch(Exception e) {}
        i = 0;
        do
        {
            if(i >= values.length)
                break;
            values[i] = MimeFormatter.GetInitializers(readers[i], logicalMethods);
            i++;
        } while(true);
        i = 0;
        do
        {
            if(i >= logicalMethods.length)
                break;
            serverMethod = httpMethods[i];
            if(serverMethod != null)
            {
                logicalMethod = logicalMethods[i];
                // Methods without in-parameters need no reader and keep readerTypes null.
                if(logicalMethod.get_InParameters().length > 0)
                {
                    // The first pass counts the readers that support this method. For example, if
                    // only HtmlFormParameterReader has a non-null initializer, currentIndex ends
                    // at 1.
                    currentIndex = 0;
                    for(int k = 0; k < readers.length; k++)
                    {
                        int len = Array.getLength(values[k]);
                        Object temp[] = new Object[len];
                        System.arraycopy(values[k], 0, temp, 0, len);
                        if(temp[i] != null)
                            currentIndex++;
                    }

                    if(currentIndex == 0)
                    {
                        // No reader can supply the parameters, so the method is dropped and never
                        // registered.
                        httpMethods[i] = null;
                    }
                    else
                    {
                        try
                        {
                            serverMethod.readerTypes = new Class[currentIndex];
                        }
                        catch(Exception e1)
                        {}
                        try
                        {
                            serverMethod.readerInitializers = new Object[currentIndex];
                        }
                        catch(Exception e2)
                        {}
                        // The second pass fills readerTypes and readerInitializers in reader
                        // order, keeping entry k of both arrays paired. With only the form reader
                        // usable, both arrays hold a single entry for it.
                        currentIndex = 0;
                        for(int k = 0; k < readers.length; k++)
                        {
                            int len = Array.getLength(values[k]);
                            Object temp[] = new Object[len];
                            System.arraycopy(values[k], 0, temp, 0, len);
                            if(temp[i] != null)
                            {
                                serverMethod.readerTypes[currentIndex] = readers[k];
                                serverMethod.readerInitializers[currentIndex] = temp[i];
                                currentIndex++;
                            }
                        }

                    }
                }
            }
            i++;
        } while(true);
        i = 0;
        do
        {
            if(i >= httpMethods.length)
                break;
            serverMethod = httpMethods[i];
            if(serverMethod != null)
            {
                wma = WebMethodReflector.GetAttribute(serverMethod.methodInfo);
                serverMethod.name = wma.get_MessageName();
                // An empty MessageName falls back to the method name. Because Hashtable.put
                // replaces existing entries, methods sharing a name leave only the last one
                // registered.
                if(string.get_Length(serverMethod.name)==0)
                    serverMethod.name = serverMethod.methodInfo.get_Name();
                methods.put(serverMethod.name, serverMethod);
            }
            i++;
        } while(true);
        
        }
        catch(Exception e)
                  {
                    // Any failure during construction is printed and rethrown wrapped in the
                    // platform exception.
                    e.printStackTrace();
                    throw new exception(e);
                }
    
    }

    public HttpServerMethod GetMethod(String name)
    {
        // The lookup is exact and case-sensitive. A null name returns null instead of reaching
        // Hashtable, which rejects null keys.
        if(name != null)
            return (HttpServerMethod)methods.get(name);
        return null;
    }

    public HttpServerMethod GetMethodIgnoreCase(String name)
    { HttpServerMethod hsm = null;
     
        return hsm;
    }

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

   private Hashtable methods ;
   static Class xmlReturnWriterClass ;
   static Class urlParameterReaderClass ;
   static Class htmlFormParameterReaderClass ;
    public static final String AN_iNET ="system.web.services";
}
