package system.Runtime.Remoting.Contexts;

import system.ArgumentNullException;
import system.Collections.Queue;
import system.Collections.arrayList;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Activation.IConstructionCallMessage;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.Messaging.LogicalCallContext;
import system.Runtime.Remoting.Messaging.Message;
import system.Threading.AutoResetEvent;
import system.Threading.Monitor;
import system.Threading.ThreadPool;
import system.Threading.WaitOrTimerCallback;

/**
 *
 * A context attribute for synchronization of method calls. Flavors:
 * <ul><li>NOT_SUPPORTED: We require an unsynchronized context. If the creation context is
 * unsynchronized, all is ok. If the creation context has a synchronized
 * attribute, we create a new unsynchronized context.</li>
 * <li>SUPPORTED: synchronization is optional. The current context is accepted as it is.</li>
 * <li>REQUIRED: synchronization is mandatory. We need a synchronized context.</li>
 * <li>REQUIRES_NEW: We need our own new synchronized context.</li></ul>
 */
public class SynchronizationAttribute extends ContextAttribute 
	implements IContributeServerContextSink, IContributeClientContextSink {

    public static final String AN_iNET = "mscorlib";

    /**
     * Flavor: we require a context without synchronization
     */
    public static int NOT_SUPPORTED = 1;
    
    /**
     * Flavor: synchronization is optional, any context is accepted
     */
    public static int SUPPORTED     = 2;
    
    /**
     * Flavor: synchronization is absolutely required, we get a synchronized context
     */
    public static int REQUIRED      = 4; 
    
    /**
     * Flavor: we require a synchronized context exclusively for our own use
     */
    public static int REQUIRES_NEW  = 8;

    
    
    
    private static String PROPERTY_NAME = "Synchronization";
    /**
     * Passed as the wait timeout when the dispatcher callback is registered, so the callback runs
     * when the event is set rather than on a timer.
     */
    public static int _timeOut = Integer.MAX_VALUE; 
    
    /*
     * The AutoResetEvent is used as the event to fire the async work item.
     * The Queue is a just list of waiting objects.
     * The Boolean is flag that provide the lock info.
     */
    public AutoResetEvent _asyncWorkEvent;
    /**
     * Read and changed under the monitor of this queue in the dispatch methods. The head item
     * stays queued while it is signalled and is removed only by the thread that runs it or
     * releases it.
     */
    public Queue _workItemQueue;
    /**
     * True while some work item owns the domain. HandleWorkCompletion clears it only when the
     * queue is empty; otherwise ownership passes straight to the queue head.
     */
    public boolean _locked;

    public boolean get_Locked() {
        return _locked;
    }
    public void set_Locked(boolean Locked) {
        _locked = Locked;
    }

    /**
     * When true, IsNestedCall always returns false, and the client sink leaves the domain for the
     * length of each outgoing synchronous call.
     */
    public boolean _bReEntrant;

    public boolean get_IsReEntrant() {
        return _bReEntrant;
    }

    /*
     * This is the flavor of this synchronization domain
     */
    public int _flavor;

    private SynchronizationAttribute _cliCtxAttr;

    /*
     * The SyncCallOutLCID is the LCID, a unique identifier, for the 
     * client's current call.
     */
    private String _syncLcid;
    public String get_SyncCallOutLCID() {
        return _syncLcid;
    }
    public void set_SyncCallOutLCID( String value) {
        _syncLcid = value;
    }

    /*
     * The LCIDs of the asynchronous calls made out of this domain
     * that have not completed yet.
     */
    private arrayList _asyncLcidList;

    public arrayList get_AsyncCallOutLCIDList() {
        return _asyncLcidList;
    }

    // Check whether this message is from a known client call.
    public boolean IsKnownLCID(IMessage reqMsg) {
        // Assumes the message carries a logical call context. The name matches either the
        // outstanding synchronous call-out or one of the pending asynchronous call-outs.
        String name = "";
        name = ((LogicalCallContext)reqMsg.get_Properties_IMessage().get_Item_IDictionary(Message.CallContextKey)).
                get_RemotingData().get_LogicalCallID();
        if (name.equals(_syncLcid))
            return true;
        return this._asyncLcidList.Contains(name);
        }

    public SynchronizationAttribute() {
        // REQUIRED = 4;
        this(REQUIRED, false);
    }
    
    public SynchronizationAttribute(boolean reEntrant){
        // REQUIRED = 4;
        this(REQUIRED, reEntrant);
    }
    public SynchronizationAttribute(int flag){
        this(flag, false);
    }

    /**
     * A flag other than 1, 2, 4 or 8 leaves _flavor at 0. IsContextOK then accepts any context,
     * and GetPropertiesForNewContext adds this attribute.
     */
    public SynchronizationAttribute(int flag, boolean reEntrant) {
        super(PROPERTY_NAME);
        int  flavor = 0;
        _bReEntrant = reEntrant;
        flavor =flag;
            switch(flavor)
            {
            case 1:
            case 2:
            case 4:
            case 8:
                _flavor = flag;    
                break;
            default:
                break;
            }
    }
    
    public boolean IsContextOK(Context ctx, IConstructionCallMessage msg){
        boolean contextOK = false;
        SynchronizationAttribute synaAttr= null;

        if(ctx ==null)
        {
            throw new ArgumentNullException("ctx");
        }

        if(msg == null)
        {
            throw new ArgumentNullException("msg");
        }
        contextOK =true;
        // REQUIRES_NEW never accepts an existing context, so a new one is always created.
        if(_flavor== REQUIRES_NEW)
        {
            contextOK =false;
            return contextOK;
        }    
        synaAttr = (SynchronizationAttribute)ctx.GetProperty(PROPERTY_NAME);
        if((_flavor ==NOT_SUPPORTED && synaAttr !=null)||(_flavor==REQUIRED && synaAttr==null))
        {
            contextOK= false;        
        }
        if(_flavor!=REQUIRED)
        {
            return contextOK;
        }
        // Only REQUIRED reaches this point. It keeps the creating context's attribute, or null if
        // there is none, for the next GetPropertiesForNewContext call.
        _cliCtxAttr = synaAttr;

        return contextOK;
    }

    public void GetPropertiesForNewContext(IConstructionCallMessage ctorMsg) {
        if(_flavor==NOT_SUPPORTED||_flavor==SUPPORTED||ctorMsg ==null)
        {
            return ;
        }
        else
        {
            // The kept attribute is added once and then cleared, so the new context joins the
            // creator's domain instead of starting its own.
            if(_cliCtxAttr!=null)
            {
                ctorMsg.get_ContextProperties_IConstructionCallMessage().
                Add_IList(_cliCtxAttr);
                _cliCtxAttr =null;
                return ;
            }
            ctorMsg.get_ContextProperties_IConstructionCallMessage().
            Add_IList(this);
            return;
        }
    }

    /**
     * Locks this instance so that only the first caller creates the queue, the LCID list and the
     * event, and registers the callback.
     */
    public void InitIfNecessary() {
        final SynchronizationAttribute attr = this;

            Monitor.Enter(this);
            try
            { 
        if(_asyncWorkEvent == null)
        {
            // The queue and list are assigned before the callback is registered, so a callback run
            // always finds them.
            _asyncWorkEvent = new AutoResetEvent(false);
            _workItemQueue = new Queue();
            _asyncLcidList = new arrayList();
            Class[] _arrMethodInfo0 = {Object.class,  Boolean.TYPE};
            WaitOrTimerCallback callBack = new WaitOrTimerCallback(this, 
				    MethodInfo.GetMethodInfo(this.getClass(),"DispatcherCallBack", 
					_arrMethodInfo0));
            // register the delegate. 
            ThreadPool.RegisterWaitForSingleObject(_asyncWorkEvent, 
						   callBack, null, 
						   _timeOut, false);
        }
		    }
            finally
            {
                Monitor.Exit(attr);
            }
    }


    /**
     * Dequeues the next work item, executes it and then hands the
     * domain over to the next waiting work item.
     */
    public void DispatcherCallBack(Object stateIgnored, boolean ignore)
    {
    	WorkItem WItem = null;
        Queue que = null;
        que = this._workItemQueue;
        Monitor.Enter(_workItemQueue);
        try
        {  
            WItem = (WorkItem)_workItemQueue.Dequeue();
        }
        finally
        {
            Monitor.Exit(que);
        }
        ExecuteWorkItem(WItem);
        HandleWorkCompletion();
    }


    
    
    /**
     * This method is callled on the current thread to indicate
     * that it is leaving the current synchronization domain
     * It pulses the next waiting work item. 
     */
    public void HandleThreadExit()
    {
        // Passes the domain to the next queued item, or unlocks it if none is waiting.
        HandleWorkCompletion();
    }


    /*
     * This method is called on the current thread to indicate
     * that it is re-entering a synchronization domain
     * It adds a fake work item to the queue so that the thread
     * will go and sit in the waiting queue and block
     */
    public void HandleThreadReEntry()
    {
        // Used only by the re-entrant client sink. IsNestedCall returns false for a re-entrant
        // attribute before it reads the message, so the null message is never touched.
        WorkItem WItem = null;

        WItem = new WorkItem(null, null, null);
        WItem.SetDummy();  // set the dummy flag
        HandleWorkRequest(WItem);
    }

  

    /**
     * Method is called on the thread that completed the item
     * that was signalled. 
     */
    public void HandleWorkCompletion()
    {
        WorkItem WItem = null;
        WorkItem temp = null;
        boolean itemSignaled = false;
        Queue que = null;

        WItem = null;
        itemSignaled = false;
        que = _workItemQueue;
        Monitor.Enter(_workItemQueue);
        try 
        {
            if(_workItemQueue.get_Count() >= 1)
            {
                // The item is only peeked, not removed. While it stays at the head the count is at
                // least 1, so new requests queue behind it. _locked stays true during the
                // hand-over.
                WItem = (WorkItem) _workItemQueue.Peek();
                itemSignaled = true;
                WItem.SetSignaled();
            }
            else {
                _locked = false;    
            }
        }
        finally
        {
            Monitor.Exit(que);
        }
        if(itemSignaled)
        {
            // Async items are run by a pool thread through the event. Sync items wake their own
            // waiting thread.
            if(WItem.IsAsync())
            {
                _asyncWorkEvent.Set();
            }
            else {
                temp = WItem;
                // The waiter holds this monitor from before it enqueues until it calls Wait. This
                // Enter therefore blocks until the waiter is waiting, so the pulse cannot be lost.
                Monitor.Enter(WItem);
                try {
                    Monitor.Pulse(WItem);
                }
                finally {
                    Monitor.Exit(temp);
                }
            }
        }
    }

    /**
     * Method is called on any thread that wants to get access
     * to the current synchronization domain
     */
    public void HandleWorkRequest(WorkItem work)
    {
        WorkItem WItem = null;
        boolean isAsync = false;
        Queue que = null;

        // A nested call runs at once without queueing, because the domain is already held by the
        // call that went out. Queueing it would block behind its own caller.
        if(IsNestedCall(work._reqMsg))
        {
            // set as signalled to avoid the call to
            // dispatch
            work.SetSignaled();
            work.Execute();
            return;
        }
            if(work.IsAsync()) 
            {
                isAsync = true;

                que = _workItemQueue;
                Monitor.Enter(_workItemQueue);
                try
                {
                    work.SetWaiting();  // Set the waiting bit

                    // enqueue the item and fire the work event.
                    _workItemQueue.Enqueue(work);
                    // Takes the domain only when it is free and this item is the only one queued.
                    // Otherwise a later HandleWorkCompletion signals it.
                    if(!_locked && _workItemQueue.get_Count() == 1)
                    {
                        work.SetSignaled();
                        _locked = true;
                        _asyncWorkEvent.Set();
                    }
                }
                finally
                {
                    Monitor.Exit(que);
                }
            }
      else
            {
                WItem = work;
                // Held across the enqueue and the Wait, which pairs with the pulse in
                // HandleWorkCompletion.
                Monitor.Enter(work);
                try
                {

                    // if we are not locked or the queue
                    // is empty then lock. Otherwise set in waiting
                    que = _workItemQueue;
                    Monitor.Enter(_workItemQueue);
                    try 
                    {
                        if(!_locked && _workItemQueue.get_Count() == 0)
                        {
                            _locked = true;
                            isAsync = false;
                        }
                        else {
                            // isAsync is reused here to mean "must wait".
                            isAsync = true;
                            work.SetWaiting();
                            _workItemQueue.Enqueue(work);
                        }
                    }
                    finally
                    {
                        Monitor.Exit(que);
                    }

                    // if we did not get in then block
                    if(isAsync)
                    {
                       Monitor.Wait(work);
		      
                       if(!work.IsDummy())
                       {
                           // Runs this item, since it is the queue head once pulsed, and then
                           // hands the domain on.
                           DispatcherCallBack(null, true);
			   
			}			   
                       else {
                           que = _workItemQueue;
                           Monitor.Enter(_workItemQueue);
                           try
                           {
                               // A dummy only removes itself and keeps the domain, so the
                               // re-entering thread owns it again without running anything.
                               _workItemQueue.Dequeue();
                           }
                           finally
                           {
                               Monitor.Exit(que);
                           }
                       }
                    }
                    else {
                        // A dummy that finds the domain free just keeps the lock.
                        if(!work.IsDummy())
                        {
                            work.SetSignaled();
                            ExecuteWorkItem(work);
                            HandleWorkCompletion();
                        }
                    }
                }
                finally
                {
                    Monitor.Exit(WItem);
                }
            }
    }






    public void ExecuteWorkItem(WorkItem work)
    {
        work.Execute();
    }

    public boolean IsNestedCall(IMessage reqMsg)
    {
        boolean isNSTCall = false;
        String lcID = "";
        LogicalCallContext lctx = null, tempLctx = null;

        isNSTCall = false;
        if (get_IsReEntrant())
        {
            return isNSTCall;
        }
        lcID = get_SyncCallOutLCID();
        if(lcID!=null)
        {
            // Nested means the message's LCID equals the outstanding synchronous call-out LCID, or
            // is one of the pending asynchronous call-out LCIDs.
            lctx = (LogicalCallContext)reqMsg.get_Properties_IMessage().
            get_Item_IDictionary(Message.CallContextKey);
            if((lctx!=null)&&lcID.equals(lctx.get_RemotingData().get_LogicalCallID()))
            {
                isNSTCall= true;             
            }
        }
        if(!isNSTCall && get_AsyncCallOutLCIDList().get_Count() > 0)
        {
            tempLctx = (LogicalCallContext)reqMsg.get_Properties_IMessage().
            get_Item_IDictionary(Message.CallContextKey);       
            if(!get_AsyncCallOutLCIDList().Contains(tempLctx.get_RemotingData().get_LogicalCallID()))
            {
                return isNSTCall;
            }
            else {
                isNSTCall= true;
                return isNSTCall;        
            }
        }
        return isNSTCall;
    }


    public IMessageSink GetServerContextSink(IMessageSink nextSink) {
        SynchronizedServerContextSink svrCtxSink = null;
        
        // Must run before a sink is built, because the sinks use the queue, event and LCID list.
        InitIfNecessary();
        svrCtxSink = new SynchronizedServerContextSink(this, nextSink);
        return svrCtxSink;
    }

    public IMessageSink GetServerContextSink_IContributeServerContextSink(IMessageSink nextSink) {
        return GetServerContextSink(nextSink);
    }


    public IMessageSink GetClientContextSink(IMessageSink nextSink){
        SynchronizedClientContextSink clientCtxSink = null;
    
        InitIfNecessary();
        clientCtxSink = new SynchronizedClientContextSink(this, nextSink);
        return clientCtxSink;            
    }

    public IMessageSink GetClientContextSink_IContributeClientContextSink(IMessageSink nextSink) {
        return GetClientContextSink(nextSink);
    }


}
