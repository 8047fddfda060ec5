/*
 * Runs a delegate or object method asynchronously in the BeginInvoke/EndInvoke style. Both
 * BeginInvoke overloads split params into the call's arguments plus a trailing callback and state
 * object. When the target is a delegate wrapping a TransparentProxy, they configure the proxy and
 * let it produce the IAsyncResult. Otherwise they build an AsyncResult and start a daemon thread
 * whose run() queues the call on ThreadPool, waits for completion, fires the callback and signals
 * the wait handle. EndInvoke either asks the proxy for the return value or polls the AsyncResult
 * until it is completed.
 */
package system;

import java.lang.reflect.Array;

import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.Remoting.Messaging.AsyncResult;
import system.Runtime.Remoting.Proxies.SealTransparentProxy;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Remoting.RemotingServices;
import system.Threading.ManualResetEvent;
import system.Threading.ThreadPool;
import system.Threading.WaitCallback;


public class DelegateHelper implements java.lang.Runnable {
	static public final String AN_iNET="mscorlib";
	private WaitCallback _wait;
	private Object _obj;
	private Object _params;
	/**
	 * True when _params is an array whose elements become separate arguments; false when it holds
	 * the single argument from a three-entry params array.
	 */
	private boolean _param_isArray=true;
	private AsyncCallback _asyncall;

	
	public static IAsyncResult BeginInvoke(Object obj, MethodInfo methodinfo,Object[] params) {
				AsyncResult result=new AsyncResult();
				try{
					boolean isArray=true;
					Object ps=null;
					// params always ends with the AsyncCallback and the state object, so length 3
					// means exactly one real argument, which is kept unwrapped; for example {x,
					// cb, st} gives ps = x, while {x, y, cb, st} gives ps = {x, y}.
					if(params.length==3) {isArray=false; ps=params[0];}
					else{
						Object[] objs=new Object[params.length-2];
						for(int i=0;i<objs.length;i++)
							objs[i]=params[i];
						ps=objs;
					}
					if(obj instanceof Delegate){
						Object tempob=((Delegate)obj).get_Target();
						
						// For a remoting proxy target, the proxy records call flag 1, the
						// callback, the state and the delegate. The method is then invoked
						// synchronously here and the proxy supplies the IAsyncResult, so no thread
						// is started.
						if(tempob instanceof TransparentProxy){
							((SealTransparentProxy)tempob).set_CallFlagXX(1);
						                    ((SealTransparentProxy)tempob).set_CallBackDelegateXX((Delegate)params[params.length-2]);
							((SealTransparentProxy)tempob).set_AsyncStateXX(params[params.length-1]);
							((SealTransparentProxy)tempob).set_AsyncDelegateXX((Delegate)obj);
							if(params.length!=3)
								methodinfo.Invoke(obj,(Object[])ps);
							else{
								Object[] ops=new Object[1];
								ops[0]=ps;
								methodinfo.Invoke(obj,ops);
							}
							return ((SealTransparentProxy)tempob).get_IAsyncResultFromBegingInvokeXX();
						}

					}
					DelegateHelper dele=new DelegateHelper(obj,ps);
					dele._param_isArray=isArray;
					dele._wait=new WaitCallback(obj,methodinfo);
					dele._asyncall=(AsyncCallback)params[params.length-2];
					result.set__AsyncState(params[params.length-1]);
					result.set_AsyncDelegate(obj);
					result.set_CompletedSynchronously(false);
					result.set_IsCompleted(false);
					ManualResetEvent manual =new ManualResetEvent(false);
					result.set_AsyncWaitHandle(manual);
					dele._wait.result=result;
					
					Thread t=new Thread(dele);
	  		    	// The mapping from the new thread's hash code to the caller's AppDomain is
	  		    	// stored before start(), so it already exists when run() begins.
	  		    	RemotingServices.ThreadAndAppDomain.put(new Integer(t.hashCode()),AppDomain.get_CurrentDomain());
					t.setDaemon(true);
					t.start();
				}catch(Exception e){ e.printStackTrace(); throw exception.GetException(e);}
				return result;
	}
	
	public static IAsyncResult BeginInvoke(Object obj, String method, Object[] params) {
		
				AsyncResult result=new AsyncResult();
				try{
					boolean isArray=true;
					Object ps=null;
					if(params.length==3) {isArray=false; ps=params[0];}
					else{
						Object[] objs=new Object[params.length-2];
						for(int i=0;i<objs.length;i++)
							objs[i]=params[i];
						ps=objs;
					}
					
					Type type=Objectpeer.GetType(obj);
					// A trailing "_inet" (five characters) is dropped, and the argument types come
					// from the Begin method minus its last two parameters (callback and state):
					// for Foo_inet with BeginFoo(int, String, AsyncCallback, Object), Foo(int,
					// String) is looked up.
					if(method.endsWith("_inet")) method=method.substring(0,method.length()-5);
					MethodInfo m=type.GetMethod("Begin"+method);
					ParameterInfo[] paraminfoes=m.GetParameters();
					Type[] types=new Type[paraminfoes.length-2];
					for(int i=0;i<types.length;i++) types[i]=paraminfoes[i].get_ParameterType();
					m=type.GetMethod(method,types);
					if(obj instanceof Delegate){
						Object tempob=((Delegate)obj).get_Target();
						if(tempob instanceof TransparentProxy){
							((SealTransparentProxy)tempob).set_CallFlagXX(1);
						                    ((SealTransparentProxy)tempob).set_CallBackDelegateXX((Delegate)params[params.length-2]);
							((SealTransparentProxy)tempob).set_AsyncStateXX(params[params.length-1]);
							((SealTransparentProxy)tempob).set_AsyncDelegateXX((Delegate)obj);
							if(params.length!=3)
								m.Invoke(obj,(Object[])ps);
							else{
								Object[] ops=new Object[1];
								ops[0]=ps;
								m.Invoke(obj,ops);
							}
							return ((SealTransparentProxy)tempob).get_IAsyncResultFromBegingInvokeXX();
						}

					}
					DelegateHelper dele=new DelegateHelper(obj,ps);
					dele._param_isArray=isArray;
					dele._wait=new WaitCallback(obj,m);
					dele._asyncall=(AsyncCallback)params[params.length-2];
					result.set__AsyncState(params[params.length-1]);
					result.set_AsyncDelegate(obj);
					result.set_CompletedSynchronously(false);
					result.set_IsCompleted(false);
					ManualResetEvent manual =new ManualResetEvent(false);
					result.set_AsyncWaitHandle(manual);
					dele._wait.result=result;
					
					Thread t=new Thread(dele);
	  		    	RemotingServices.ThreadAndAppDomain.put(new Integer(t.hashCode()),AppDomain.get_CurrentDomain());
					t.setDaemon(true);
					t.start();
				}catch(Exception e){ e.printStackTrace(); throw exception.GetException(e);}
				return result;
	}
	
	
	public static Object EndInvoke(Object obj,IAsyncResult result) {
		if(obj instanceof Delegate){
			Object tempob=((Delegate)obj).get_Target();
			if(tempob instanceof TransparentProxy){ 
				 // Flag 2 marks an end call, and 8 is added for one-way methods, giving 10.
				 int callMode=2;
				 if(RemotingServices.IsOneWay(((Delegate)obj).get_Method())) callMode+=8;
						((SealTransparentProxy)tempob).set_CallFlagXX(callMode);
				
				((SealTransparentProxy)tempob).set_IAsyncResultForEndInvokeXX(result);
				Object retObj=((SealTransparentProxy)tempob).EndInvokeXX();
				
				return retObj;
			}
		}
		// Non-proxy path: polls every 10 ms until completion, ignoring interrupts, then reads the
		// result field, so result must be an AsyncResult.
		while(!result.get_IsCompleted_IAsyncResult()){
			try{
			Thread.sleep(10);
			}catch(Exception e){}
		}
		return ((AsyncResult)result).result;
	}
	
	  
    private DelegateHelper(Object obj,Object params){
		_obj=obj;
		_params=params;
	}
    public void run() {
	    
	    // Array.getLength and Array.get copy any array, primitive ones included, into an Object[]
	    // for the queued call.
	    if(_param_isArray){
	    int leng=Array.getLength(_params);
	    Object[] args=new Object[leng];
	    for(int i=0;i<leng;i++){
	    	args[i]=Array.get(_params,i);
	    }
	    ThreadPool._QueueUserWorkItem(_wait,args);
	    }
	    else
	    	ThreadPool.QueueUserWorkItem(_wait,_params);
	    // run() never sets IsCompleted itself; it waits for the queued work to do so. It then
	    // invokes the callback before signaling the wait handle, so waiters on the handle are
	    // released only after the callback returns.
	    while(!_wait.result.get_IsCompleted_IAsyncResult()) {
		try{
			Thread.sleep(10);
		}catch(Exception e){}}
	    if(_asyncall!=null)
	    	_asyncall.Invoke(_wait.result);
	    ManualResetEvent manual=(ManualResetEvent)_wait.result.get_AsyncWaitHandle_IAsyncResult();
	    manual.Set();
	    
    }
    

}
