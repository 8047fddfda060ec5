/*
 * Carries messages into another application domain of the same process and runs them there. A
 * static table shared by all instances maps server domain ids to sinks: FindOrCreateSink adds
 * entries, DomainUnloaded removes them, and one lock guards both. A sink switches the current
 * thread into its server context and domain, dispatches through ChannelServices, and switches back
 * in a finally block. The byte-array dispatch methods take a smuggled call or serialized bytes and
 * return a smuggled reply or bytes. SyncProcessMessage works on message objects and proxies
 * returned marshal-by-reference objects. AsyncProcessMessage queues the call on the thread pool.
 */
package system.Runtime.Remoting.Channels;

import system.AppDomain;
import system.Collections.arrayList;
import system.IO.MemoryStream;
import system.MarshalByRefObject;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Contexts.ContextTransitionFrame;
import system.Runtime.Remoting.Identity;
import system.Runtime.Remoting.Messaging.ErrorMessage;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMessageCtrl;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.Messaging.IMethodMessage;
import system.Runtime.Remoting.Messaging.IMethodReturnMessage;
import system.Runtime.Remoting.Messaging.InternalSink;
import system.Runtime.Remoting.Messaging.LogicalCallContext;
import system.Runtime.Remoting.Messaging.Message;
import system.Runtime.Remoting.Messaging.MethodCall;
import system.Runtime.Remoting.Messaging.ReturnMessage;
import system.Runtime.Remoting.Messaging.SmuggledMethodCallMessage;
import system.Runtime.Remoting.Messaging.SmuggledMethodReturnMessage;
import system.Runtime.Remoting.ObjRef;
import system.Runtime.Remoting.ObjectHandle;
import system.Runtime.Remoting.Proxies.RealProxy;
import system.Runtime.Remoting.Proxies.RemotingProxy;
import system.Runtime.Remoting.RemotingServices;
import system.Threading.Monitor;
import system.Threading.ThreadPool;
import system.Threading.WaitCallback;
import system.Threading.thread;
import system.Type;
import system.array;
import system.exception;

import utils.ByrefPtr;

public class CrossAppDomainSink extends InternalSink implements
                                                                                                        IMessageSink
                                                                                                      
{
    public static final String AN_iNET = "mscorlib";
    
    // Sinks and their server domain ids, kept in parallel arrays
    private static final int GROW_BY = 8;
    
    /**
     * Kept packed from index zero: the first null sink marks the end, and _sinkKeys[i] holds the
     * server domain id of _sinks[i].
     */
    private static int[] _sinkKeys;
    private static CrossAppDomainSink[] _sinks;
    
    // lock object
    private static Object staticSyncObject = new Object();
    
    /**
     * Lazily filled cache of the Object class, used when looking up FinishAsyncWork.
     */
    static Class class$java$lang$Object;
    
    
    /**
     * The first call allocates eight slots in each array. Later calls replace both arrays with
     * copies eight slots longer, keeping every entry at its index so the two arrays stay parallel.
     */
    public static void GrowArrays(int oldSize)
    {
        if(CrossAppDomainSink._sinks == null)
        {
            CrossAppDomainSink._sinks = new CrossAppDomainSink[8];
            CrossAppDomainSink._sinkKeys = new int[8];
        }
        else
        {
            CrossAppDomainSink[] tmpSinks = new CrossAppDomainSink[_sinks.length + 8];
            int[] tmpKeys = new int[_sinkKeys.length + 8];
            array.Copy(CrossAppDomainSink._sinks, tmpSinks, CrossAppDomainSink._sinks.length);
            array.Copy(CrossAppDomainSink._sinkKeys, tmpKeys, CrossAppDomainSink._sinkKeys.length);
            CrossAppDomainSink._sinks = tmpSinks;
            CrossAppDomainSink._sinkKeys = tmpKeys;
        }
    }

    
    /**
     * Keyed only by server domain id: a later request for the same domain returns the existing
     * sink with its original context id, even if srvContextID differs.
     */
    public static CrossAppDomainSink FindOrCreateSink(int srvContextID, int srvDomainID)
    {
        Monitor.Enter(CrossAppDomainSink.staticSyncObject);
        try
        {
            int key = srvDomainID;
            int i = 0;
            
            if(CrossAppDomainSink._sinks == null)
                GrowArrays(0);
            
            // Scans the packed entries up to the first empty slot. A full table grows, and the
            // loop stops with i at the first new slot; for example, with 8 entries i is 8 and the
            // new sink goes into index 8 of the 16-slot arrays.
            while(CrossAppDomainSink._sinks[i] != null)
            {
                if(CrossAppDomainSink._sinkKeys[i] == key)
                    return CrossAppDomainSink._sinks[i];
                
                i++;
                if(i == _sinks.length)
                {
                    GrowArrays(i);
                    break;
                }
            }  
            
            // Reached only on a miss, with i at the first empty slot.
            CrossAppDomainSink._sinks[i] = new CrossAppDomainSink(srvContextID, srvDomainID);
            CrossAppDomainSink._sinkKeys[i] = key;
            
            return CrossAppDomainSink._sinks[i];
        }
        finally
        {
            Monitor.Exit(CrossAppDomainSink.staticSyncObject);
        }

    }

    
    /**
     * Drops the sink for an unloaded domain, so a later lookup for that id creates a fresh one.
     */
    public static void DomainUnloaded(int domainID)
    {
        int key = domainID;
        Monitor.Enter(CrossAppDomainSink.staticSyncObject);
        try
        {
            if(CrossAppDomainSink._sinks == null)
                return;
            
            int i = 0;
            int j = -1;
            
            // Counts the entries into i and records the last index whose key matches.
            while(CrossAppDomainSink._sinks[i] != null)
            {
                if(CrossAppDomainSink._sinkKeys[i] == key)
                    j = i;
                i++;
                if(i == _sinks.length)
                    break;
            }

            // no sink was created for this domain
            if(j == -1)
                return;

            // move the last entry into the freed slot
            CrossAppDomainSink._sinkKeys[j] = CrossAppDomainSink._sinkKeys[i-1];
            CrossAppDomainSink._sinks[j] = CrossAppDomainSink._sinks[i-1];
            // Clearing the old last slot keeps the table packed. For example, keys 3,5,9 with 5
            // unloaded give j=1 and i=3, so slot 1 takes 9 and slot 2 empties, leaving 3,9. When j
            // is the last entry, it is copied onto itself and then cleared.
            CrossAppDomainSink._sinkKeys[i-1] = 0;
            CrossAppDomainSink._sinks[i-1] = null;
        }
        finally
        {
            Monitor.Exit(CrossAppDomainSink.staticSyncObject);
        }
               
    }
  
    
    private int _srvContextID;
    
    private int _srvDomainID;


    /**
     * Records the server context and domain that every dispatch through this sink enters.
     */
    public CrossAppDomainSink(int srvContextID, int srvDomainID)
    {        
        _srvContextID = srvContextID;
        _srvDomainID = srvDomainID;
    }

   // This is the function that is invoked directly on the server side
   // Although in theory, only the smuggledMcm or the reqStm should be specified
   // in practice it makes things faster if both are used at this point
   public byte[] DoDispatch_U0(byte[] reqStmBuff,
                             SmuggledMethodCallMessage smuggledMcm,
                             SmuggledMethodReturnMessage smuggledMrm,
                             ByrefPtr byrefArg)
   {
       // Runs in the server domain. The smuggled call is used when present; otherwise reqStmBuff
       // is deserialized. The reply comes back either as a smuggled return in byrefArg.obj with a
       // null array, or as serialized bytes with byrefArg.obj set to null. The smuggledMrm
       // argument is overwritten before use.
       RemotingServices.LogRemotingStage(6);

       MemoryStream reqStm = null;
       IMessage desReqMsg = null; 
       
       if(smuggledMcm != null)
       { 
           // smuggledMcm is present and hence reqStm wasn't sent 
           // NOTE: fixup the deserialized arguments to reference proxied 
           // MBRs if necessary
           arrayList deserializedArgs = smuggledMcm.FixupForNewAppDomain();
           // Arguments are first fixed up for this domain, then combined with the smuggled call
           // into a MethodCall.
           desReqMsg = (IMessage)(new MethodCall(smuggledMcm, deserializedArgs));  
       } 
       else 
       { 
           // If smuggledMcm is not present, reqStream was sent and so
           // deserialize the stream 
           reqStm = new MemoryStream(reqStmBuff);
           desReqMsg = CrossAppDomainSerializer.DeserializeMessage(reqStm);
       }

       RemotingServices.LogRemotingStage(7);
       // Synchronous dispatch in the context the thread is currently in.
       IMessage retMsg = ChannelServices.SyncDispatchMessage(
                                                desReqMsg);
       RemotingServices.LogRemotingStage(12);

       // attempt to smuggle the return message
       smuggledMrm = SmuggledMethodReturnMessage.SmuggleIfPossible(retMsg);

       if (smuggledMrm != null)
       {
           byrefArg.obj = smuggledMrm;
           return null;
       }      
       else
       {
           // nuke the inproc sender info for the SOAP serializer
           if (retMsg != null)
           {
               LogicalCallContext callCtx = (LogicalCallContext)retMsg.get_Properties_IMessage().get_Item_IDictionary(Message.CallContextKey);
               if(callCtx != null && callCtx.get_Principal() != null)
               {
                   // The principal is cleared from the reply's call context before serialization,
                   // so it is not written into the returned bytes.
                   callCtx.set_Principal(null);
               }
           }
           byrefArg.obj = smuggledMrm;
           return CrossAppDomainSerializer.SerializeMessage(retMsg).GetBuffer();
       }
   }

   
   // This is the function that is called directly on the server side of the channel
   // when we want to enter a transition context

   public byte[] DoTransitionDispatch_U0(byte[] reqStmBuff,
                                      SmuggledMethodCallMessage smuggledMcm,
                                      SmuggledMethodReturnMessage smuggledMrm,
                                      ByrefPtr byrefArg)
   {
       // Wraps DoDispatch_U0 with entry into this sink's server context and domain.
       // EnterContextInternal may replace the frame, so the updated frame is read back from
       // frameHolder and later handed to ReturnToContext.
       ContextTransitionFrame frame = new ContextTransitionFrame();
       ByrefPtr frameHolder = new ByrefPtr(frame);
       
       thread.get_CurrentThread().EnterContextInternal(null, this._srvContextID, this._srvDomainID, 
                                                  frame, frameHolder);
       frame = (ContextTransitionFrame)frameHolder.obj;
       byte[] retBuff = null;
       smuggledMrm = null;

       try
       {
           ByrefPtr temp = new ByrefPtr(smuggledMrm);
           retBuff = DoDispatch_U0(reqStmBuff, smuggledMcm, smuggledMrm, temp);
           smuggledMrm = (SmuggledMethodReturnMessage)temp.obj;
       }
       catch (Exception e)
       {
           // Any failure in dispatch becomes a serialized ReturnMessage carrying the wrapped
           // exception. The caller therefore gets bytes, and byrefArg.obj stays null on this path.
           exception ie = new exception(e);
           IMessage retMsg = new ReturnMessage(ie, new ErrorMessage());
           retBuff = CrossAppDomainSerializer.SerializeMessage(retMsg).GetBuffer();
           retMsg = null;
          
       }
       finally
       {
           RemotingServices.LogRemotingStage(13);
           
           ByrefPtr frameHolder2 = new ByrefPtr(frame);
           // Runs in finally so the thread leaves the server context even when dispatch or error
           // serialization throws.
           thread.get_CurrentThread().ReturnToContext(frame, frameHolder2);
           frame = (ContextTransitionFrame)frameHolder2.obj;
           
       }

       byrefArg.obj = smuggledMrm;

       return retBuff;
   }
    
    public IMessage SyncProcessMessage(IMessage reqMsg)
    {
        // An invalid request returns the error message at once, before any context switch.
        IMessage errMsg = InternalSink.ValidateMessage(reqMsg);
        if(errMsg != null)
            return errMsg; 
        MethodCall desReqMsg = null;
        try{
        // Copies the request into a MethodCall, which is dispatched after entering the server
        // context.
        desReqMsg =new MethodCall((IMethodMessage)reqMsg, 0);  
        }catch(Exception e){ e.printStackTrace();}
        
        ContextTransitionFrame frame = new ContextTransitionFrame();
        ByrefPtr frameHolder = new ByrefPtr(frame);
        thread.get_CurrentThread().EnterContextInternal(null, this._srvContextID, this._srvDomainID, 
                                                  frame, frameHolder);
        frame = (ContextTransitionFrame)frameHolder.obj;
        // Records under the current thread's hash code which AppDomain the thread now runs in,
        // looked up by server domain id. The finally block updates this entry again.
        AppDomain ap =(AppDomain) RemotingServices.appDomainCach.get(String.valueOf(_srvDomainID));
        RemotingServices.ThreadAndAppDomain.put(new Integer(Thread.currentThread().hashCode()), ap );  
        IMessage retMsg = null;
        try {
        retMsg = ChannelServices.SyncDispatchMessage(desReqMsg);
        // Assumes the reply is a method return message. An ObjectHandle return value is unwrapped
        // to test what it holds.
        Object ret =((IMethodReturnMessage) retMsg).get_ReturnValue_IMethodReturnMessage();
        Object retObj = ret;
        if(ret instanceof ObjectHandle){
             retObj =((ObjectHandle) ret).Unwrap();
        }
        // A real marshal-by-reference object is replaced by a transparent proxy, so the caller
        // does not hold the server domain's object directly.
        if(retObj instanceof MarshalByRefObject && !RemotingServices.IsTransparentProxy(retObj)){

            ObjRef rf =  RemotingServices.MarshalInternal((MarshalByRefObject) retObj, null , null);
            Type tp = Type.GetType(retObj.getClass());
            RealProxy rp = new RemotingProxy(tp);
            Object tpObj = rp.GetTransparentProxy();
            Identity _identity =(Identity) RemotingServices.UnmarshalForAppDomain(rf);
            // The new identity records this sink's server domain and context before the proxy is
            // attached to it.
            _identity.SetCrossAppDomainSink(_srvDomainID, _srvContextID);
             _identity.RaceSetTransparentProxy(tpObj);
            rp.set_IdentityObject(_identity);
            // Keeps the caller's view: a handle in gives a handle out.
            if(ret instanceof ObjectHandle){
                tpObj = new ObjectHandle(tpObj);
            }
            
            ((ReturnMessage) retMsg).set_ReturnValue(tpObj); 
   		
        }
        } finally {
        ByrefPtr frameHolder2 = new ByrefPtr(frame);
        thread.get_CurrentThread().ReturnToContext(frame, frameHolder2);
        frame = (ContextTransitionFrame)frameHolder2.obj;
        // Maps the thread to the domain it returned to, using the id the frame reports after
        // ReturnToContext.
        ap =(AppDomain) RemotingServices.appDomainCach.get(String.valueOf(frame._returnDomainID));
        // The default domain is not in the cache: a thread back in it has no entry.
        if (ap != null)
            RemotingServices.ThreadAndAppDomain.put(new Integer(Thread.currentThread().hashCode()), ap );
        else
            RemotingServices.ThreadAndAppDomain.remove(new Integer(Thread.currentThread().hashCode()));
        }
       
        return retMsg;
    }

    public IMessage SyncProcessMessage_IMessageSink(IMessage reqMsg)
    {
        return SyncProcessMessage(reqMsg);
    }
    
    public IMessageCtrl AsyncProcessMessage(IMessage reqMsg, IMessageSink replySink)
    {
        
        // Returns null at once. The request, this sink and replySink travel in the work item,
        // whose FinishAsyncWork(Object) runs later on a pool thread.
        ADAsyncWorkItem workItem = new ADAsyncWorkItem(reqMsg, this, replySink);
        
        Class[] paramTypes = new Class[1];
        // Looks up FinishAsyncWork by its single Object parameter, caching the Object class in
        // class$java$lang$Object.
        paramTypes[0] = (class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object);
        
        WaitCallback threadFunc = new WaitCallback(workItem, MethodInfo.GetMethodInfo(workItem, "FinishAsyncWork", 
                                                                                      paramTypes));
       
        ThreadPool.QueueUserWorkItem(threadFunc);
        return null; 
     }

    public IMessageCtrl AsyncProcessMessage_IMessageSink(IMessage reqMsg, IMessageSink replySink)
    {
        return AsyncProcessMessage(reqMsg, replySink);
    }
                
            public IMessageSink get_NextSink(){
            	// Terminal sink: nothing follows it in the chain.
            	return null;  
            }

            public IMessageSink get_NextSink_IMessageSink(){
            	return get_NextSink();
            }
    
    // Loads the named class, turning a missing class into NoClassDefFoundError
    static Class class$(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException ex) {
	    throw new NoClassDefFoundError(ex.getMessage());
	}
    }
   
}
