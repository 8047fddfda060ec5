/*
 * Runs one web service call through a ServerProtocol: CoreProcessRequest binds the protocol to the
 * request, Invoke reads the parameters, creates the service instance and calls the method, and
 * WriteReturns streams the results back through the protocol. Results of methods with a positive
 * CacheDuration are kept per handler in two tables that share one key: hash holds results and
 * times holds expiry instants. Exceptions go to the protocol's writer and are rethrown only if it
 * declines them.
 */
package system.Web.Services.Protocols;

import java.util.Enumeration;
import java.util.Hashtable;

import system.AsyncCallback;
import system.IAsyncResult;
import system.IO.Stream;
import system.NotSupportedException;
import system.Objectpeer;
import system.Type;
import system.Web.HttpContext;
import system.Web.Services.WebMethodAttribute;
import system.Web.Services.WebMethodReflector;
import system.exception;

public class WebServiceHandler extends Objectpeer{
    public static final String AN_iNET="system.web.services";
    private ServerProtocol protocol;
    /**
     * Keyed by request URI plus parameters, while times holds each key's expiry in milliseconds,
     * so both tables are written and evicted together.
     */
    private Hashtable hash=new Hashtable();
    private Hashtable times=new Hashtable();
    private long time=0;
    private boolean wroteException;

    public WebServiceHandler(ServerProtocol protoc){
     protocol=protoc;
    }

    public IAsyncResult BeginCoreProcessRequest(AsyncCallback callback,
            Object asyncState)
    {
        throw new NotSupportedException();
    }

    private IAsyncResult BeginInvoke(AsyncCallback callback,Object asyncState){
        throw new NotSupportedException();
    }


    public void CoreProcessRequest(Type t,HttpContext context){
      // This must come first, because ReadParameters and the get_Request and get_Response calls in
      // Invoke and WriteReturns read the context set here.
      protocol.SetContext(t,context,context.get_Request(),context.get_Response());
      boolean b=false;
      try{ boolean oneWay=false;
        if(oneWay){
            protocol.WriteOneWayResponse();
        }
        else{
            Invoke();
        }
      }
      catch(Exception thrown){
          Exception converted=exception.GetException(thrown);
          exception e=(exception)converted;
          WriteException(e);
      }

    }

    private void Invoke(){
      Object[] objParams=null;
      Object[] objResults=null;

        // A negative indicator, or null parameters below, means no method call and no response
        // written here.
        if(protocol.get_Indicate()>= 0) {
              objParams = protocol.ReadParameters();
              protocol.CreateServerInstance();
              if(objParams!=null){
                WebMethodAttribute att=WebMethodReflector.GetAttribute(protocol.get_MethodInfo());
                int cache=att.get_CacheDuration();
                String uri="";
                if(cache>0){
                  // cache key: request URI followed by every parameter name and value
                  uri=protocol.get_Request().request.getRequestURI();
                  // Example: URI /svc.asmx/Add with a=1 and b=2 gives the key
                  // /svc.asmx/Add/a/1/b/2, and the names follow getParameterNames order.
                  Enumeration paramNames = protocol.get_Request().request.getParameterNames();
                  while (paramNames.hasMoreElements()){
                       String name = paramNames.nextElement().toString();
                       String[] values = protocol.get_Request().request.getParameterValues(name);
                       for(int i=0;i<values.length;i++)
                          uri=uri+"/"+name+"/"+values[i];
                  }
                  Object o=hash.get(uri);

                  if(o==null){
                    // Each key keeps its own expiry time. cache*1000 is int arithmetic and wraps
                    // above 2147483 seconds.
                    time=System.currentTimeMillis()+cache*1000;
                    objResults =protocol.get_MethodInfo().Invoke(protocol.get_Target(),objParams);
                    hash.put(uri,objResults);
                    times.put(uri,Long.valueOf(time));
                  }
                  else{
                    // A stored entry is reused only while the current time is before its expiry;
                    // otherwise the method runs again and both the entry and its expiry are
                    // replaced.
                    long time1=System.currentTimeMillis();
                    Object expiry=times.get(uri);
                    if(expiry!=null && time1<((Long)expiry).longValue())
                      objResults=(Object[])o;
                    else{
                      objResults =protocol.get_MethodInfo().Invoke(protocol.get_Target(),objParams);
                      time=time1+cache*1000;
                      hash.put(uri,objResults);
                      times.put(uri,Long.valueOf(time));
                    }
                 }
                 // After a cached call the table can hold 101 keys, and one is then removed: the
                 // first the Hashtable enumerates, which follows hash order, not age.
                 if(hash.size()>100){
                    Enumeration enumeration=hash.keys();
                    Object oldKey=enumeration.nextElement();
                    hash.remove(oldKey);
                    times.remove(oldKey);
                 }
                }
                else{
                 if(protocol.get_MethodInfo()!=null)
                     objResults =protocol.get_MethodInfo().Invoke(protocol.get_Target(),objParams);
                }
             WriteReturns(objResults);
             }
         }
     }

    private void WriteException(exception e){
       Object ignored = e;
       // The protocol's answer decides the outcome: true means the error was written to the output
       // stream and is swallowed, false rethrows it to the caller.
       wroteException=protocol.WriteException(e,protocol.get_Response().get_OutputStream());
       if(wroteException) return;
       throw e;

    }

    private void WriteReturns(Object[] returnValues)
     {
        boolean isBuffer=false;
        Stream stream = null;

        if ( protocol.get_IsOneWay())
            return;

        isBuffer=protocol.get_MethodAttribute().get_BufferResponse();
        stream=protocol.get_Response().get_OutputStream();

        // When BufferResponse is false, output goes through a 16384-byte BufferedResponseStream
        // with flushing disabled, so writes inside protocol.WriteReturns cannot flush early;
        // flushing is turned back on and done once after all returns are written. When it is true,
        // the protocol writes straight to the response stream and nothing is flushed here.
        if((isBuffer==false)){
            stream = ( Stream)new BufferedResponseStream(stream, 0x4000);
            ((BufferedResponseStream)stream).set_FlushEnabled(false);
        }
        protocol.WriteReturns(returnValues, stream);

        if (isBuffer)
            return;
        //如果要flush必须要看时候flush是可用的
        ((BufferedResponseStream)stream).set_FlushEnabled(true);
        stream.Flush();

    }

}
