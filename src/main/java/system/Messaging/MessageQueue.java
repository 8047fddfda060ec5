package system.Messaging;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.StreamMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import system.ArgumentException;
import system.ArgumentNullException;
import system.AsyncCallback;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.ComponentModel.ISynchronizeInvoke;
import system.ComponentModel.component;
import system.DateTime;
import system.Delegate;
import system.DelegateHelper;
import system.Guid;
import system.IAsyncResult;
import system.IntPtr;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SystemException;
import system.TimeSpan;
import system.environment;

/**
 * Wraps a JMS queue looked up by name through JNDI, with binding done in set_Path. Each send,
 * receive, peek or purge opens and closes its own connection unless a MessageQueueTransaction
 * supplies the session.
 */
public class MessageQueue extends component implements IEnumerable
{
    /**
     * AN_iNET messaging isdk service name
     */
    public final static String AN_iNET = "system.messaging";
    /**
     * 4294967295 is 0xFFFFFFFF, the largest unsigned 32-bit value. It needs a long because it
     * exceeds Integer.MAX_VALUE.
     */
    public static long InfiniteQueueSize = 4294967295L;
    public static TimeSpan InfiniteTimeout;
    private String _MachineName;
    private String _Path;
    private String _QueueName;
    /**
     * Paths are split on the platform separator, so the same path string parses differently on
     * Windows ("\") and elsewhere ("/").
     */
    private final static String _separator = File.separator;
    private Queue _queue = null;
    private Queue _Deadletter = null;
    private Queue _XactDeadletter = null;
    private Context _jndicontext = null;
    private QueueConnectionFactory _queueconnectfactory = null;
    private DefaultPropertiesToSend defaultProperties;
    private Context _deadlcntxt = null;
    private QueueConnectionFactory _deadlcntfac = null;
    private IMessageFormatter formatter;
    private MessagePropertyFilter receiveFilter;
    public AsyncCallback onRequestCompleted;
    public PeekCompletedEventHandler onPeekCompleted;
    public ReceiveCompletedEventHandler onReceiveCompleted;
    private boolean _Authenticate;
    private short _BasePriority;
    private boolean _CanRead;
    private boolean _CanWrite;
    private Guid _Category;
    private DateTime _CreateTime;
    private boolean _DenySharedReceive;
    private static boolean _EnableConnectionCache;
    private EncryptionRequired _EncryptionRequired;
    private String _FormatName;
    private Guid _Id;
    private String _Label;
    private DateTime _LastModifyTime;
    private long _MaximumJournalSize;
    private long _MaximumQueueSize;
    private system.IntPtr _ReadHandle;
    private ISynchronizeInvoke _SynchronizingObject;
    private boolean _Transactional;
    private boolean _UseJournalQueue;
    private system.IntPtr _WriteHandle;
    private MessageEnumerator _messageEnumerator;
    private int sharedMode;
    /**
     * Set by set_Path: false when the queue is bound under its plain name, true when bound under
     * name + "_Trans$".
     */
    private boolean transacted;
    /**
     * initprops, inethome and serverhost are filled by the static block from
     * <iNET_HOME>/config/enterprise.properties.
     */
    static Properties initprops;
    static String inethome;
    static String serverhost;
    private static String _localOrbHost;

    /**
     * "." denotes the local machine. No queue is bound until a path is set, so Send, Receive, Peek
     * and Purge throw MessageQueueException before then.
     */
    public MessageQueue()
    {
       this._Path = "";
       this._QueueName = "";
       this._MachineName = ".";
       init();
    }

    /**
     * init must run first and throws Error when the connection factory cannot be found. set_Path
     * then validates the path, may throw ArgumentException, and assigns _MachineName.
     */
    public MessageQueue(String path)
    {
       this._Path = "";
       this._QueueName = "";
       init();
       this.set_Path(path);
    }

    /**
     * sharedMode is set only after this(path) has validated and bound the path. The value 1
     * records the deny-receive request.
     */
    public MessageQueue(String path, boolean sharedModeDenyReceive)
    {
       this(path);
       if (sharedModeDenyReceive)
       {
           sharedMode = 1;
       }
    }

    /**
     * Builds only the proxy. init and set_Path are not run, so every JNDI field stays null.
     */
    public MessageQueue(TransparentProxy rp)
    {
        super(rp);
    }

    /**
     * Runs in the path-taking constructors before any path is set. The connection factory is
     * required: a missing binding throws Error, which catch (Exception) in callers does not
     * intercept. The dead-letter queues are optional.
     */
    private void init()
    {
       // NameNotFoundException is caught before its superclass NamingException so that an unbound
       // factory gets its own message. Reversing the two catches would not compile.
       try
       {
           // System properties are passed as the JNDI environment so that the java.naming values
           // set by the static block apply.
           this._deadlcntxt = new InitialContext(System.getProperties());
           this._deadlcntfac = (QueueConnectionFactory)this._deadlcntxt.lookup("QueueConnectionFactory");
       }
       catch (NameNotFoundException nsme)
       {
           throw new Error("Can not find connectionfactory named QueueConnectionFactory.");
       }
       catch (NamingException ne)
       {
           throw new Error(ne.getMessage());
       }
       catch (Exception e)
       {
           e.printStackTrace();
           throw new Error("Please run j2ee first!");
       }

        // Only SendImpl uses _Deadletter, for transactional queues. Lookup failures here are
        // ignored and leave the fields null.
        try
        {
            this._Deadletter = (Queue)this._deadlcntxt.lookup("Deadletter$");
            this._XactDeadletter = (Queue)this._deadlcntxt.lookup("XactDeadletter$");
        }
        catch (NameNotFoundException nsme)
        {

        }
        catch (NamingException ne)
        {

        }
    }

    /**
     * Null until set_Path binds a queue, and after a failed lookup.
     */
    protected Queue getJavaQueue()
    {
        return this._queue;
    }
    /**
     * Gets or sets a value indicating whether the queue accepts only authenticated
     * @return boolean
     */
    public boolean get_Authenticate()
    {
       return this._Authenticate;
    }
    /**
     * Gets or sets a value indicating whether the queue accepts only authenticated
     * @param flag param of type boolean
     */
    public void set_Authenticate(boolean flag)
    {
       this._Authenticate = flag;
    }
    /**
     * Gets or sets the base priority of the message queue.
     * @return short
     */
    public short get_BasePriority()
    {
       return this._BasePriority;
    }
    /**
     * Gets or sets the base priority of the message queue.
     * @param value param of type short
     */
    public void set_BasePriority(short value)
    {
       this._BasePriority = value;
    }
    /**
     * Gets or sets a value indicating whether the current user can read messages
     * @return boolean
     */
    public boolean get_CanRead()
    {
       return this._CanRead;
    }
    /**
     * Gets or sets a value indicating whether the current user can read messages
     * @param flag param of type boolean
     */
    public void set_CanRead(boolean flag)
    {
       this._CanRead = flag;
    }
    /**
     * Gets or sets a value indicating whether the current user can write messages to the queue
     * @return boolean
     */
    public boolean get_CanWrite()
    {
       return this._CanWrite;
    }
    /**
     * Gets or sets a value indicating whether the current user can write messages to the queue
     * @param flag param of type boolean
     */
    public void set_CanWrite(boolean flag)
    {
       this._CanWrite = flag;
    }
    /**
     * Gets or sets the category associated with this queue
     * @return Guid
     */
    public Guid get_Category()
    {
       return this._Category;
    }
    /**
     * Gets or sets the category associated with this queue
     * @param guid param of type Guid
     */
    public void set_Category(Guid guid)
    {
       this._Category = guid;
    }
    /**
     * Gets the date and time that this queue was created
     * @return DateTime
     */
    public DateTime get_CreateTime()
    {
       return this._CreateTime;
    }

    public String get_Path()
    {
       return this._Path;
    }

    /**
     * Accepts "machine<sep>queue", "machine<sep>Private$<sep>queue" or
     * "machine<sep>queue<sep>Journal$", where <sep> is File.separator; the marker checks ignore
     * case. No separator, a leading or trailing separator, or more than two separators throws
     * ArgumentException before any field changes. After validation the queue is bound through
     * JNDI. Naming failures do not throw, and a failed queue lookup leaves _queue null, which
     * later operations report as MessageQueueException.
     */
    public void set_Path(String path)
    {
       if ((path == null) || (path.length() == 0))
       {
           throw new ArgumentException();
       }
       else
       {
           int i = path.indexOf(File.separator);
           // i == -1 means no separator; i == 0 means an empty machine name.
           if ((i <= 0) || path.endsWith(File.separator))
           {
               throw new ArgumentException("Path syntax is invalid.");
           }
           else
           {
               int index1 = path.indexOf(_separator);
               int index2 = path.indexOf(_separator, index1 + 1);
               // A second separator means three segments. Then either the middle segment must be
               // Private$ or the last must be Journal$.
               if (index2 > index1)
               {
                   //private queue or journal queue
                   int index3 = path.indexOf(_separator, index2 + 1);
                   if (index3 > index2)
                   {
                       //this is error
                       throw new ArgumentException("Path syntax is invalid.");
                   }
                   else
                   {
                       if ((path.substring(index1 + 1, index2).equalsIgnoreCase("Private$")) || (path.substring(index2 + 1).equalsIgnoreCase("Journal$")))
                       {
                           //it is private queue or journal queue
                       }
                       else
                       {
                           //this is error;
                           throw new ArgumentException("Path syntax is invalid.");
                       }
                   }
               }
               // Example: ".\Private$\orders" on Windows gives machine "." and queue name
               // "Private$\orders". The private marker stays part of the JNDI name.
               _MachineName = path.substring(0, index1);
               _QueueName = path.substring(index1 + 1);
               // "private$" is 8 characters, so substring(8) keeps the separator and the name:
               // "private$\orders" becomes "Private$\orders". Only this exact lowercase spelling
               // is rewritten; other casings pass validation unchanged.
               if (_QueueName.startsWith("private$"))
               {
                   _QueueName = "Private$".concat(_QueueName.substring(8));
               }
               this._Path = path;
           }
       }
       // ORBInitialHost is a JVM-wide system property. Pointing it at a remote machine also
       // redirects every InitialContext created afterwards, in this and any other instance, until
       // something sets it again. The local branch restores the value it had after class loading.
       if ((this._MachineName.equals(".") == false) && (this._MachineName.equalsIgnoreCase(environment.get_MachineName()) == false))
       {
           try
           {
               System.setProperty("org.omg.CORBA.ORBInitialHost", this._MachineName);
               _jndicontext = new InitialContext(System.getProperties());
           }
           catch (NamingException ne)
           {
               _jndicontext = null;
               return;
           }
       }
       else
       {
           if (_localOrbHost == null)
           {
               System.clearProperty("org.omg.CORBA.ORBInitialHost");
           }
           else
           {
               System.setProperty("org.omg.CORBA.ORBInitialHost", _localOrbHost);
           }
           try
           {
               _jndicontext = new InitialContext(System.getProperties());
           }
           catch (NamingException ne)
           {
              _jndicontext = null;
              return ;
           }
       }
       // The plain name is tried first and marks the queue non-transactional. Only if that name is
       // not bound is name + "_Trans$" tried, e.g. "orders_Trans$", which marks the queue
       // transactional. Exists looks up the same two names.
       try
       {
           _queueconnectfactory = (QueueConnectionFactory)_jndicontext.lookup("QueueConnectionFactory");
           _queue = (Queue)_jndicontext.lookup(this._QueueName);
           if (_queue != null)
           {
               this.transacted = false;
           }
       }
       catch (NameNotFoundException nsme)
       {
           try
           {
               _queue = (Queue)_jndicontext.lookup(_QueueName.concat("_Trans$"));
               if (_queue != null)
               {
                   this.transacted = true;
               }
           }
           catch (Exception exp)
           {
               _queue = null;
           }
       }
       catch (Exception e)
       {
           // Any other failure, such as a bound object that is not a queue, clears both the
           // factory and the queue.
           _queueconnectfactory = null;
           _queue = null;
       }
    }
    /**
     * Gets or sets the queue's name
     * @return String
     */
    public String get_QueueName()
    {
       return this._QueueName;
    }
    /**
     * Gets or sets the queue's name
     * @param value param of type String
     */
    public void set_QueueName(String value)
    {
       if ((value == null) || (value.length() == 0))
       {
           throw new ArgumentException();
       }
       if((this._Path != null) && (this._Path.equals("") == false))
       {
           this.set_Path(this.get_MachineName() + MessageQueue._separator + value);
       }
       else
       {
           this.set_Path("." + MessageQueue._separator + value);
       }
    }

    /**
     * Gets or sets the name of the computer that provides the queue
     * @return String
     */
    public String get_MachineName()
    {
       return this._MachineName;
    }
    /**
     * Gets or sets the name of the computer that provides the queue
     * @param value param of type String
     */
    public void set_MachineName(String value)
    {
       if ((value == null) || (value.length() == 0))
       {
           throw new ArgumentException();
       }
       else
       {
           this.set_Path(value + MessageQueue._separator + this.get_QueueName());
       }
    }

    /**
     * Created once and cached. Design mode uses the DefaultPropertiesToSend(true) constructor.
     */
    public DefaultPropertiesToSend get_DefaultPropertiesToSend()
    {
        if (this.defaultProperties != null)
        {
            return this.defaultProperties;
        }
        else if (super.get_DesignMode())
        {
            DefaultPropertiesToSend dpt = new DefaultPropertiesToSend(true);
            this.defaultProperties = dpt;
            return dpt;
        }
        else
        {
            DefaultPropertiesToSend dpt = new DefaultPropertiesToSend();
            this.defaultProperties = dpt;
            return dpt;
        }
    }
    /**
     * Sets the default values for properties of the message
     * @param value param of type DefaultPropertiesToSend
     */
    public void set_DefaultPropertiesToSend(DefaultPropertiesToSend value)
    {
       this.defaultProperties = value;
    }
    /**
     * Gets or sets a value indicating whether other applications are denied receive
     * @return boolean
     */
    public boolean get_DenySharedReceive()
    {
       return this._DenySharedReceive;
    }
    /**
     * Gets or sets a value indicating whether other applications are denied receive
     * @param flag param of type boolean
     */
    public void set_DenySharedReceive(boolean flag)
    {
       this._DenySharedReceive = flag;
    }
    /**
     * Determines whether to cache unmanaged connections
     * @return boolean
     */
    public static boolean get_EnableConnectionCache()
    {
       return _EnableConnectionCache;
    }
    /**
     * Determines whether to cache unmanaged connections
     * @param flag param of type boolean
     */
    public void set_EnableConnectionCache(boolean flag)
    {
       // Writes the static field through an instance, so the setting applies to all MessageQueue
       // objects.
       this._EnableConnectionCache = flag;
    }
    /**
     * Gets or sets a value indicating whether application messages sent to the queue must be encrypted
     * @return EncryptionRequired
     */
    public EncryptionRequired get_EncryptionRequired()
    {
       return this._EncryptionRequired;
    }
    /**
     * Gets or sets a value indicating whether application messages sent to the queue must be encrypted
     * @param value param of type EncryptionRequired
     */
    public void set_EncryptionRequired(EncryptionRequired value)
    {
       this._EncryptionRequired = value;
    }
    /**
     * Gets or sets the format name that uniquely identifies the queue within the enterprise
     * @return String
     */
    public String get_FormatName()
    {
       return this._FormatName;
    }
    /**
     * Gets or sets the format name that uniquely identifies the queue within the enterprise
     * @param value param of type String
     */
    public void set_FormatName(String value)
    {
       this._FormatName = value;
    }
    /**
     * Gets or sets the formatter to use to serialize and deserialize messages that are sent to the queue
     * @return IMessageFormatter
     */
    public IMessageFormatter get_Formatter()
    {
        // Defaults lazily to an XmlMessageFormatter outside design mode. In design mode an unset
        // formatter stays null.
        if ((this.formatter == null) && (super.get_DesignMode() == false))
        {
            XmlMessageFormatter xmlm = new XmlMessageFormatter();
            this.formatter = xmlm;
            return xmlm;
        }
        else
        {
            return this.formatter;
        }
    }
    /**
     * Gets or sets the formatter to use to serialize and deserialize messages that are sent to the queue
     * @param value param of type IMessageFormatter
     */
    public void set_Formatter(IMessageFormatter value)
    {
       this.formatter = value;
    }
    /**
     * Gets a value that uniquely identifies the queue (GUID)
     * @return Guid
     */
    public Guid get_Id()
    {
       return this._Id;
    }
    /**
     * Gets or sets the label associated with this queue
     * @return String
     */
    public String get_Label()
    {
       return this._Label;
    }
    /**
     * Gets or sets the label associated with this queue
     * @param value param of type String
     */
    public void set_Label(String value)
    {
       this._Label = value;
    }
    /**
     * Gets the last available modification time of the queue
     * @return DateTime
     */
    public DateTime get_LastModifyTime()
    {
       return this._LastModifyTime;
    }
    /**
     * Sets the last available modification time of the queue
     * @param value param of type DateTime
     */
    public void set_LastModifyTime(DateTime value)
    {
       this._LastModifyTime = value;
    }
    /**
     * Gets or sets the maximum size allowed for the queue journal
     * @return long
     */
    public long get_MaximumJournalSize()
    {
       return this._MaximumJournalSize;
    }
    /**
     * Gets or sets the maximum size allowed for the queue journal
     * @param value param of type long
     */
    public void set_MaximumJournalSize(long value)
    {
       this._MaximumJournalSize = value;
    }
    /**
     * Gets or sets the maximum allowed size of the queue
     * @return long
     */
    public long get_MaximumQueueSize()
    {
       return this._MaximumQueueSize;
    }
    /**
     * Gets or sets the maximum allowed size of the queue
     * @param value param of type long
     */
    public void set_MaximumQueueSize(long value)
    {
       this._MaximumQueueSize = value;
    }
    /**
     * Gets or sets the MessagePropertyFilter of the queue, which indicates which message properties are retrieved when using the receive, peek ...
     * @return MessagePropertyFilter
     */
    public MessagePropertyFilter get_MessageReadPropertyFilter()
    {
        // Created once and initialized with SetDefaults. The setter rejects null, so once a filter
        // has been set this lazy path is not taken again.
        if (this.receiveFilter != null)
        {
            return this.receiveFilter;
        }
        else
        {
            MessagePropertyFilter mp = new MessagePropertyFilter();
            mp.SetDefaults();
            this.receiveFilter = mp;
            return mp;
        }
    }
    /**
     * Gets or sets the MessagePropertyFilter of the queue, which indicates which message properties are retrieved when using the receive, peek ...
     * @param value param of type MessagePropertyFilter
     */
    public void set_MessageReadPropertyFilter(MessagePropertyFilter value)
    {
       if(value == null)
       {
           throw new ArgumentNullException("value");
       }
       this.receiveFilter = value;
    }
    /**
     * Gets the read handle of the queue
     * @return system.IntPtr
     */
    public system.IntPtr get_ReadHandle()
    {
       return this._ReadHandle;
    }
    /**
     * Gets or sets the synchronizing object
     * @return ISynchronizeInvoke
     */
    public ISynchronizeInvoke get_SynchronizingObject()
    {
       return this._SynchronizingObject;
    }
    /**
     * Gets or sets the synchronizing object
     * @param value param of type ISynchronizeInvoke
     */
    public void set_SynchronizingObject(ISynchronizeInvoke value)
    {
       this._SynchronizingObject = value;
    }
    /**
     * Gets or sets a value indicating whether a copy of messages removed from the queue are maintained in a journal queue
     * @return boolean
     */
    public boolean get_UseJournalQueue()
    {
       return this._UseJournalQueue;
    }
    /**
     * Gets or sets a value indicating whether a copy of messages removed from the queue are maintained in a journal queue
     * @param flag param of type boolean
     */
    public void set_UseJournalQueue(boolean flag)
    {
       this._UseJournalQueue = flag;
    }
    /**
     * Gets the write handle of the queue
     * @return system.IntPtr
     */
    public system.IntPtr get_WriteHandle()
    {
       return this._WriteHandle;
    }

    public void set_WriteHandle(IntPtr value)
    {
        this._WriteHandle = value;
    }
    /**
     * Starts an asynchronous peek request indefinitely.
     * @return system.IAsyncResult
     */
    public IAsyncResult BeginPeek()
    {
        // ReceiveAsync treats any nonzero action as peek, and Integer.MIN_VALUE is one such value.
        return this.ReceiveAsync(MessageQueue.InfiniteTimeout, Integer.MIN_VALUE, null, null);
    }
    /**
     * Starts an asynchronous peek request on a message
     * @param timeout param of type TimeSpan
     * @return system.IAsyncResult
     */
    public IAsyncResult BeginPeek(TimeSpan timeout)
    {
        return this.ReceiveAsync(timeout, Integer.MIN_VALUE, null, null);
    }
    /**
     * Starts an asynchronous peek request on a message
     * @param timeout param of type TimeSpan
     * @param stateObject param of type Object
     * @return system.IAsyncResult
     */
    public IAsyncResult BeginPeek(TimeSpan timeout, Object stateObject)
    {
        return this.ReceiveAsync(timeout, Integer.MIN_VALUE, null, stateObject);
    }
    /**
     * Begins an asynchronous peek request on a message
     * @param timeout param of type TimeSpan
     * @param stateObject param of type Object
     * @param callback param of type AsyncCallback
     * @return system.IAsyncResult
     */
    public IAsyncResult BeginPeek(TimeSpan timeout, Object stateObject, AsyncCallback callback)
    {
        return this.ReceiveAsync(timeout, Integer.MIN_VALUE, callback, stateObject);
    }
    /**
     * Starts an asynchronous receive request on a message.
     * @return system.IAsyncResult
     */
    public IAsyncResult BeginReceive()
    {
        // 0xffffffffffffffffL is -1 as a signed long, unlike the InfiniteTimeout used by
        // BeginPeek(). It still has to pass ReceiveAsync's range check.
        TimeSpan ts = new TimeSpan(0xffffffffffffffffL);
        return this.ReceiveAsync(ts, 0, null, null);
    }

    /**
     * Starts an asynchronous receive request on a message
     * @param timeout param of type TimeSpan
     * @return system.IAsyncResult
     */
    public IAsyncResult BeginReceive(TimeSpan timeout)
    {
        return this.ReceiveAsync(timeout, 0, null, null);
    }
    /**
     * Starts an asynchronous receive request on a message
     * @param timeout param of type TimeSpan
     * @param stateObject param of type Object
     * @return system.IAsyncResult
     */
    public IAsyncResult BeginReceive(TimeSpan timeout, Object stateObject)
    {
        return this.ReceiveAsync(timeout, 0, null, stateObject);
    }
    /**
     * Starts an asynchronous receive request on a message
     * @param timeout param of type TimeSpan
     * @param stateObject param of type Object
     * @param callback param of type AsyncCallback
     * @return system.IAsyncResult
     */
    public IAsyncResult BeginReceive(TimeSpan timeout, Object stateObject, AsyncCallback callback)
    {
        return this.ReceiveAsync(timeout, 0, callback, stateObject);
    }
    /**
     * Clears the connections cache
     */
    public static void ClearConnectionCache()
    {

    }

    /**
     * Starts an asynchronous operation.
     * action: 0 Receive, any other value Peek
     */
     private IAsyncResult ReceiveAsync(TimeSpan timeout, int action, AsyncCallback callback, Object stateObject)
     {
         Object[] ar;
         MethodInfo mi;
         Class[] paramsType;
         long ms = (long)timeout.get_TotalMilliseconds();
	     if (ms < 0 || ms > 0xFFFFFFFFL)
		 {
		     throw new ArgumentException("InvalidParameter timeout!");
		 }
         if (action == 0)
         {
             // When the caller gives no callback, one bound to OnReceiveCompleted is created and
             // stored in onRequestCompleted.
             if (callback == null)
             {
                 paramsType = new Class[1];
                 paramsType[0] = IAsyncResult.class;
                 this.onRequestCompleted = new AsyncCallback(this, MethodInfo.GetMethodInfo(this, "OnReceiveCompleted", paramsType));
                 callback = this.onRequestCompleted;
             }
             paramsType = new Class[1];
             paramsType[0] = TimeSpan.class;
             mi = MethodInfo.GetMethodInfo(this, "Receive", paramsType);
             // The timeout, callback and state travel together in one array to
             // DelegateHelper.BeginInvoke.
             ar = new Object[3];
             //timeout
             ar[0] = timeout;
             //callback
             ar[1] = callback;
             //State
             ar[2] = stateObject;
             return DelegateHelper.BeginInvoke(this, mi, ar);
         }
         else
         {
             // Same default as the receive branch, but bound to OnPeekCompleted.
             if (callback == null)
             {
                 paramsType = new Class[1];
                 paramsType[0] = IAsyncResult.class;
                 this.onRequestCompleted = new AsyncCallback(this, MethodInfo.GetMethodInfo(this, "OnPeekCompleted", paramsType));
                 callback = this.onRequestCompleted;
             }
             paramsType = new Class[1];
             paramsType[0] = TimeSpan.class;
             mi = MethodInfo.GetMethodInfo(this, "Peek", paramsType);
             ar = new Object[3];
             //timeout
             ar[0] = timeout;
             //callback
             ar[1] = callback;
             //State
             ar[2] = stateObject;
             return DelegateHelper.BeginInvoke(this, mi, ar);
          }
     }

     /**
      * Found by name through reflection in ReceiveAsync, so it must keep this name and its single
      * IAsyncResult parameter. Does nothing when no ReceiveCompleted handler is registered.
      */
     public void OnReceiveCompleted(IAsyncResult asyncResult)
     {
         if(this.onReceiveCompleted != null)
         {
             ReceiveCompletedEventArgs rcvcplt = new ReceiveCompletedEventArgs(this, asyncResult);
             this.onReceiveCompleted.Invoke(this, rcvcplt);
         }
     }

     /**
      * Found by name through reflection in ReceiveAsync. Does nothing when no PeekCompleted
      * handler is registered.
      */
     public void OnPeekCompleted(IAsyncResult asyncResult)
     {
         if(this.onPeekCompleted != null)
         {
             PeekCompletedEventArgs pkcplt = new PeekCompletedEventArgs(this, asyncResult);
             this.onPeekCompleted.Invoke(this, pkcplt);
         }
     }
    /**
     * Ends an asynchronous peek operation
     * @param asyncResult param of type IAsyncResult
     * @return message
     */
    public message EndPeek(IAsyncResult asyncResult)
    {
       if(asyncResult == null)
       {
           throw new ArgumentNullException("asyncResult");
       }
       message msg;
       // The result is cast to message and given the queue's current formatter, replacing whatever
       // the operation set.
       msg = (message)DelegateHelper.EndInvoke(this, asyncResult);
       msg.set_Formatter(this.get_Formatter());
       return msg;
    }
    /**
     * Ends an asynchronous receive operation on a message
     * @param asyncResult param of type IAsyncResult
     * @return message
     */
    public message EndReceive(IAsyncResult asyncResult)
    {
       if(asyncResult == null)
       {
           throw new ArgumentNullException("asyncResult");
       }
       message msg;
       msg = (message)DelegateHelper.EndInvoke(this, asyncResult);

       msg.set_Formatter(this.get_Formatter());
       return msg;
    }
    /**
     * Closes the queue handle to release the resources allocated for it. This method is called explicitly by the user
     */
    public void Close()
    {

    }
    /**
     * public void Dispose(boolean disposing)
     */
    public void Dispose(boolean disposing)
    {
       super.Dispose(disposing);
    }
    /**
     * Returns an IEnumerator interface that references the contents of the queue
     * @return IEnumerator
     */
    public IEnumerator GetEnumerator()
    {
       return null;
    }
    /**
     * IEnumerable implementation; delegates to GetEnumerator
     * @return IEnumerator
     */
    public IEnumerator GetEnumerator_IEnumerable()
    {
       return this.GetEnumerator();
    }
    /**
     * Gets the identifier of the computer on which the queue resides
     * @param machineName param of type String
     * @return Guid
     */
    public static Guid GetMachineId(String machineName)
    {
       return null;
    }
    /**
     * Gets the enumerator over the messages in the queue
     * @return MessageEnumerator
     */
    public MessageEnumerator GetMessageEnumerator()
    {
       return this._messageEnumerator;
    }
    /**
     * Gets an enumerator over the message queues
     * @return MessageQueueEnumerator
     */
    public static MessageQueueEnumerator GetMessageQueueEnumerator()
    {
       return null;
    }
    /**
     * Gets an enumerator over the message queues that match the criteria
     * @param criteria param of type MessageQueueCriteria
     * @return MessageQueueEnumerator
     */
    public static MessageQueueEnumerator GetMessageQueueEnumerator(MessageQueueCriteria criteria)
    {
       return null;
    }
    /**
     * Gets the private queues on the specified computer
     * @param machineName param of type String
     * @return MessageQueue[]
     */
    public static MessageQueue[] GetPrivateQueuesByMachine(String machineName)
    {
       return null;
    }
    /**
     * Gets the public queues registered in the enterprise directory
     * @return MessageQueue[]
     */
    public static MessageQueue[] GetPublicQueues()
    {
       return null;
    }
    /**
     * Gets the public queue in the enterprise directory that contain all the specified properties
     * @param criteria param of type MessageQueueCriteria
     * @return MessageQueue[]
     */
    public static MessageQueue[] GetPublicQueues(MessageQueueCriteria criteria)
    {
       return null;
    }
    /**
     * Gets public queues from the enterprise directory that have the specified category
     * @param category param of type Guid
     * @return MessageQueue[]
     */
    public static MessageQueue[] GetPublicQueuesByCategory(Guid category)
    {
       return null;
    }
    /**
     * Gets the public queues in the enterprise directory that have the specified label
     * @param label param of type String
     * @return MessageQueue[]
     */
    public static MessageQueue[] GetPublicQueuesByLabel(String label)
    {
       return null;
    }
    /**
     * Gets public queues that reside on the specified computer
     * @param machineName param of type String
     * @return MessageQueue[]
     */
    public static MessageQueue[] GetPublicQueuesByMachine(String machineName)
    {
       return null;
    }
    /**
     * Peeks for a message by correlation identifier
     * @param correlationId param of type String
     * @return Message
     */
    public Message PeekByCorrelationId(String correlationId)
    {
       return null;
    }
    /**
     * Peeks for a message by correlation identifier
     * @param correlationId param of type String
     * @param timeout param of type TimeSpan
     * @return Message
     */
    public Message PeekByCorrelationId(String correlationId, TimeSpan timeout)
    {
       return null;
    }
    /**
     * Peeks for a message by identifier
     * @param id param of type String
     * @return Message
     */
    public Message PeekById(String id)
    {
       return null;
    }
    /**
     * Peeks for a message by identifier
     * @param id param of type String
     * @param timeout param of type TimeSpan
     * @return Message
     */
    public Message PeekById(String id, TimeSpan timeout)
    {
       return null;
    }

    /**
     * Creates the queue at the given message queue path, with the given transactional property
     * @param path param of type String
     * @param transactional param of type boolean
     * @return MessageQueue
     */
    public static MessageQueue Create(String path, boolean transactional)
    {
        if (path == null) 
        {
            throw new ArgumentNullException("path","Path cannot be null.");
        }
        
        if (path.trim().length() == 0)
        {
            throw new ArgumentException("Path cannot be the empty string or all whitespace.", "path");
        }  
        path = _getQueuePath(path);
        int index = path.indexOf(_separator);
     	String MachineName = path.substring(0,index);
     	MessageQueue queue = new MessageQueue(path);
        return queue;
    }
    /**
     * Creates the queue at the given message queue path
     * @param path param of type String
     * @return MessageQueue
     */
    public static MessageQueue Create(String path)
    {
       return MessageQueue.Create(path, false);
    }

    /**
     * Validates a queue path and returns it in normalized form
     */
    protected static String _getQueuePath(String path)
    {
        int index1 = path.indexOf(File.separator);      
		if (index1 == -1)
		{
		    throw new ArgumentException("Invalid path " + path + ".");
		}		
		if (index1 == 0)
		{
		    throw new MessageQueueException();
		}		
		//Get the index of the next file separator
		//If the path is MachinName/queueName then this will be the last file sep
		//if the path is MachineName/privateName/queuename then this wont be last file sep
		//we cannot create subqueues under private queues
		//this includes queues created under Journal so we dont allow it
		int index2 = path.indexOf(File.separator, index1+1);		
		String MachineName = path.substring(0, index1);
		String QueueType;
		if (index2 > index1)
		{
		    QueueType = path.substring(index1+1, index2);
            int index3 = path.indexOf(File.separator, index2+1);
            if (index3 > index2)
            {
                //this is error
                throw new ArgumentException("Invalid path " + path + ".");
            }
            String qName = path.substring(index2+1);
            if (QueueType.equalsIgnoreCase("private$"))
            {
                if ((qName.trim().length() == 0) || (MachineName.trim().length() == 0))
		        {
		            throw new MessageQueueException();
                }
                else
                {
                    if ((!MachineName.equalsIgnoreCase(".")) && (!MachineName.equalsIgnoreCase(environment.get_MachineName())))
		            {		        
                        throw new MessageQueueException();  
                    }
                }
                path = MachineName.concat(File.separator).concat("Private$").concat(File.separator).concat(qName);
            }
            else
            {
                throw new ArgumentException("Cannot create a queue with the path "+ path + ".");
            }
        }
		else
		{
		    QueueType = null;
		    String tmppath = path.substring(index1+1);
		    // The reserved names Journal$, Deadletter$ and XactDeadletter$ are refused in any
		    // casing.
		    if (tmppath.equalsIgnoreCase("Journal$"))
		    {
                throw new ArgumentException("Cannot create a queue with the path "+ path + ".");
            }
            String qName = path.substring(index1+1);
            if (tmppath.equalsIgnoreCase("deadletter$"))
		    {
                throw new ArgumentException("Cannot create a queue with the path "+ path + ".");
            }
            else if (tmppath.equalsIgnoreCase("xactdeadletter$"))
            {
                throw new ArgumentException("Cannot create a queue with the path "+ path + ".");
            }
            path = MachineName.concat(File.separator).concat(qName);
        }
        return path;
    }
    /**
     * Indicates whether a queue at the given path exists.
     * @param path param of type String
     * @return boolean true or false
     */
    public static boolean Exists(String path)
    {
        if ((path == null) || (path.length() == 0))
        {
            return false;
        }
        path = _getQueuePath(path);
        int index = path.indexOf(_separator);
        InitialContext jndicontext = null;
        QueueConnectionFactory queueconnectfactory = null;
        Queue queue = null;
     	String MachineName = path.substring(0,index);
     	String QueueName = path.substring(index+1);
        // Same JVM-wide ORBInitialHost side effect as in set_Path.
        if ((MachineName.equals(".") == false) && (MachineName.equalsIgnoreCase(environment.get_MachineName()) == false))
        {
            try
            {
                System.setProperty("org.omg.CORBA.ORBInitialHost", MachineName);
                jndicontext = new InitialContext(System.getProperties());
            }
            catch (NamingException ne)
            {
                    throw new SystemException("JNDI error,not found provider!");
	        }
        }
        else
        {
            if (_localOrbHost == null)
                System.clearProperty("org.omg.CORBA.ORBInitialHost");
            else
                System.setProperty("org.omg.CORBA.ORBInitialHost", _localOrbHost);
            try
            {
                jndicontext = new InitialContext(System.getProperties());
            }
            catch (NamingException ne)
            {
                ne.printStackTrace();
		        throw new SystemException("JNDI error,not found provider!");
            }
        }
        try
        {
            // Same two names as set_Path: the plain name first, then name + "_Trans$".
            queue = (Queue)jndicontext.lookup(QueueName);
            jndicontext.close();
            return true;
        }
        catch (NameNotFoundException nme)
        {
            try
            {
                queue = (Queue)jndicontext.lookup(QueueName.concat("_Trans$"));
                jndicontext.close();
                return true;
            }
            catch(Exception exp)
            {
                return false;
            }
        }
        catch (Exception e)
        {
              e.printStackTrace();
              throw new SystemException("JNDI error,not found provider!");
        }
    }
    /**
     * public void Send(Object obj)
     * @param obj param of type Object
     */
    public void Send(Object obj)
    {
        this.SendImpl(obj, null);
    }
    /**
     * Sends an object to a transactional message queue, using the message queue transaction to do the transaction encapsulation
     * @param obj param of type Object
     * @param messagequeuetransaction param of type MessageQueueTransaction
     */
    public void Send(Object obj, MessageQueueTransaction messagequeuetransaction)
    {
      SendInternal(obj, null, messagequeuetransaction, null);
    }
    /**
     * Sends an object to a transactional message queue
     * @param obj param of type Object
     * @param messagequeuetransactiontype param of type MessageQueueTransactionType
     */
    public void Send(Object obj, MessageQueueTransactionType messagequeuetransactiontype)
    {
      SendInternal(obj, null, null, messagequeuetransactiontype);
    }
    /**
     * public void Send(Object obj, String label)
     * @param obj param of type Object
     * @param label param of type String
     */
    public void Send(Object obj, String label)
    {
        if (label == null)
        {
            throw new ArgumentNullException("label");
        }
        this.SendImpl(obj, label);
    }
    /**
     * Sends an object to a transactional message queue, using the message queue transaction object to do the transaction encapsulation internally
     * @param obj param of type Object
     * @param label param of type String
     * @param messagequeuetransaction param of type MessageQueueTransaction
     */
    public void Send(Object obj, String label, MessageQueueTransaction messagequeuetransaction)
    {
      SendInternal(obj, label, messagequeuetransaction, null);
    }
    /**
     * Sends an object to a transactional message queue
     * @param obj param of type Object
     * @param label param of type String
     * @param messagequeuetransactiontype param of type MessageQueueTransactionType
     */
    public void Send(Object obj, String label, MessageQueueTransactionType messagequeuetransactiontype)
    {
      SendInternal(obj, label, null, messagequeuetransactiontype);
    }
    /**
     * ~internal
     * @param obj param of type Object
     * @param label param of type String
     * @param internalTransaction param of type MessageQueueTransaction
     * @param messagequeuetransactiontype param of type MessageQueueTransactionType
     */
    private void SendInternal(Object obj, String label, MessageQueueTransaction internalTransaction, MessageQueueTransactionType messagequeuetransactiontype)
    {
       if(obj == null)
       {
           throw new ArgumentNullException();
       }
       if(_queue == null)
       {
           throw new MessageQueueException();
       }
       QueueConnection queueconnection = null;
       QueueSession queuesession = null;
       QueueSender queuesender = null;
       message msg = null;
       if(obj instanceof message)
       {
           msg = (message)obj;
       }
       else
       {
           msg = this.get_DefaultPropertiesToSend().get_CachedMessage();
           msg = new message(obj);
           msg.set_Formatter(this.get_Formatter());
       }
       msg.AdjustToSend();
       if(label != null)
       {
           msg.set_Label(label);
       }
       if(this.get_Transactional() == false)
       {
           throw new MessageQueueException();
       }
       if(internalTransaction != null)
       {
           queuesession = internalTransaction.get_XQueueSession();
           try
           {
               internalTransaction.BeginQueueOperation();
               queuesender = queuesession.createSender(this._queue);
               queuesender.send(msg.get_message());
           }
           catch (Exception e)
           {
               throw new MessageQueueException();
           }
           finally
           {
               internalTransaction.EndQueueOperation();
           }
       }
       else
       {
           try
           {
               queueconnection = _queueconnectfactory.createQueueConnection();
               queuesession = queueconnection.createQueueSession(true, QueueSession.AUTO_ACKNOWLEDGE);
               queuesender = queuesession.createSender(this._queue);
               queuesender.send(msg.get_message());
               queuesession.commit();
           }
           catch (Exception e)
           {
               throw new MessageQueueException();
           }
           finally
           {
               if(queueconnection != null)
               {
                   try
                   {
                       queueconnection.close();
                   }
                   catch(javax.jms.JMSException je)
                   {
                   }
               }
           }
       }
    }

    /**
     * The queue's formatter is set even on a message passed in, replacing its own. A non-null
     * value becomes the message label. Each call opens its own connection with a non-transacted
     * AUTO_ACKNOWLEDGE session, so the send takes effect immediately.
     */
    private void SendImpl(Object obj, String value)
    {
       if(obj == null)
       {
           throw new ArgumentNullException();
       }
       if(_queue == null)
       {
           throw new MessageQueueException();
       }
       QueueConnection queueconnection = null;
       QueueSession queuesession = null;
       QueueSender queuesender = null;
       message msg = null;
       if(obj instanceof message)
       {
           msg = (message)obj;
           msg.set_Formatter(this.get_Formatter());
       }
       else
       {
           msg = new message(obj,this.get_Formatter());
       }
       msg.AdjustToSend();
       if(value != null)
       {
           msg.set_Label(value);
       }
       // For a transactional queue, a copy goes first to the Deadletter$ queue through the
       // dead-letter factory from init. If that send fails, the main send is not attempted.
       // get_Transactional also throws when the queue is not bound.
       if(this.get_Transactional())
       {
           try
           {
               queueconnection = _deadlcntfac.createQueueConnection();
               queuesession = queueconnection.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
               queuesender = queuesession.createSender(this._Deadletter);
               queuesender.send(msg.get_message());
           }
           catch(Exception e)
           {
                throw new MessageQueueException();
           }
           finally
           {
               if(queueconnection != null)
               {
                   try
                   {
                       queueconnection.close();
                   }
                   catch(javax.jms.JMSException je)
                   {
                   }
                   queueconnection = null;
               }
           }
       }
       try
       {
          queueconnection = _queueconnectfactory.createQueueConnection();
          queuesession = queueconnection.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
          queuesender = queuesession.createSender(_queue);
          queuesender.send(msg.get_message());
       }
       catch(Exception e)
       {
            e.printStackTrace();
            throw new MessageQueueException();
       }
       finally
       {
          // Closing the connection also closes its session and sender. Errors on close are ignored
          // so they cannot replace an exception already thrown.
          if(queueconnection != null)
          {
              try
              {
                   queueconnection.close();
              }
              catch(javax.jms.JMSException je)
              {
              }
          }
       }
    }

    /**
     * Receives the next available message in the queue, waiting indefinitely until a message is available
     * @return message
     */
    public message Receive()
    {
        // -1 makes ReceiveImpl call receive() with no timeout, blocking until a message arrives.
        return ReceiveImpl(-1, null, null);
    }
    /**
     * Receives the next available message in the queue. If the transaction object is internal, the message is removed from the queue
     * @param messagequeuetransaction param of type MessageQueueTransaction
     * @return message
     */
    public message Receive(MessageQueueTransaction messagequeuetransaction)
    {
       return this.ReceiveImpl(-1, messagequeuetransaction, null);
    }
    /**
     * Receives the next available message in the queue. If the transaction type is internal, the message is removed from the queue
     * @param messagequeuetransactiontype param of type MessageQueueTransactionType
     * @return message
     */
    public message Receive(MessageQueueTransactionType messagequeuetransactiontype)
    {
       return this.ReceiveImpl(-1, null, messagequeuetransactiontype);
    }
    /**
     * Receives the message that is at the top of the queue
     * @param timespan param of type TimeSpan
     * @return message
     */
    public message Receive(TimeSpan timespan)
    {
       return this.ReceiveImpl((long)timespan.get_TotalMilliseconds(), null, null);
    }
    /**
     * Receives the next available message in the queue. If the transaction object is internal, the message is removed from the queue
     * @param timespan param of type TimeSpan
     * @param messagequeuetransaction param of type MessageQueueTransaction
     * @return message
     */
    public message Receive(TimeSpan timespan, MessageQueueTransaction messagequeuetransaction)
    {
       return this.ReceiveImpl((long)timespan.get_TotalMilliseconds(), messagequeuetransaction, null);
    }
    /**
     * Receives the next available message in the queue. If the transaction type is internal, the message is removed from the queue
     * @param timespan param of type TimeSpan
     * @param messagequeuetransactiontype param of type MessageQueueTransactionType
     * @return message
     */
    public message Receive(TimeSpan timespan, MessageQueueTransactionType messagequeuetransactiontype)
    {
       return this.ReceiveImpl((long)timespan.get_TotalMilliseconds(), null, messagequeuetransactiontype);
    }
    /**
     * Receives a message with the specified correlation identifier. Use this method primarily for transactional queues, for which the message is removed on completion of the transaction
     * @param correlationId param of type String
     * @return Message
     */
    public Message ReceiveByCorrelationId(String correlationId)
    {
       return null;
    }
    /**
     * Receives a message with the specified correlation identifier
     * @param correlationId param of type String
     * @param transaction param of type MessageQueueTransaction
     * @return Message
     */
    public Message ReceiveByCorrelationId(String correlationId, MessageQueueTransaction transaction)
    {
       return null;
    }
    /**
     * Receives a message with the specified correlation identifier. Use this method primarily for transactional queues, for which the message is removed on completion of the transaction
     * @param correlationId param of type String
     * @param transactionType param of type MessageQueueTransactionType
     * @return Message
     */
    public Message ReceiveByCorrelationId(String correlationId, MessageQueueTransactionType transactionType)
    {
       return null;
    }
    /**
     * Receives a message with the specified correlation identifier.
     * @param correlationId param of type String
     * @param timeout param of type TimeSpan
     * @return Message
     */
    public Message ReceiveByCorrelationId(String correlationId, TimeSpan timeout)
    {
       return null;
    }
    /**
     * Receives a message with the specified correlation identifier
     * @param correlationId param of type String
     * @param timeout param of type TimeSpan
     * @param transaction param of type MessageQueueTransaction
     * @return Message
     */
    public Message ReceiveByCorrelationId(String correlationId, TimeSpan timeout, MessageQueueTransaction transaction)
    {
       return null;
    }
    /**
     * Receives a message with the specified correlation identifier
     * @param correlationId param of type String
     * @param timeout param of type TimeSpan
     * @param transactionType param of type MessageQueueTransactionType
     * @return Message
     */
    public Message ReceiveByCorrelationId(String correlationId, TimeSpan timeout, MessageQueueTransactionType transactionType)
    {
       return null;
    }
    /**
     * Receives a specific Message identified by its message identifier. This method can be used with both transactional and non-transactional queues
     * @param id param of type String
     * @return Message
     */
    public Message ReceiveById(String id)
    {
       return null;
    }
    /**
     * Receives a specific Message specified by its message identifier
     * @param id param of type String
     * @param transaction param of type MessageQueueTransaction
     * @return Message
     */
    public Message ReceiveById(String id, MessageQueueTransaction transaction)
    {
       return null;
    }
    /**
     * Receives a specific Message based on its message identifier
     * @param id param of type String
     * @param transactionType param of type MessageQueueTransactionType
     * @return Message
     */
    public Message ReceiveById(String id, MessageQueueTransactionType transactionType)
    {
       return null;
    }
    /**
     * Receives a specific Message indicated by its message identifier
     * @param id param of type String
     * @param timeout param of type TimeSpan
     * @return Message
     */
    public Message ReceiveById(String id, TimeSpan timeout)
    {
       return null;
    }
    /**
     * Receives a specific message indicated by its message identifier
     * @param id param of type String
     * @param timeout param of type TimeSpan
     * @param transaction param of type MessageQueueTransaction
     * @return Message
     */
    public Message ReceiveById(String id, TimeSpan timeout, MessageQueueTransaction transaction)
    {
       return null;
    }
    /**
     * Receives a specific message indicated by its message identifier
     * @param id param of type String
     * @param timeout param of type TimeSpan
     * @param transactionType param of type MessageQueueTransactionType
     * @return Message
     */
    public Message ReceiveById(String id, TimeSpan timeout, MessageQueueTransactionType transactionType)
    {
       return null;
    }
    /**
     * Refreshes all the property values in the MessageQueue component's cache
     */
    public void Refresh()
    {
    }
    /**
     * public void ResetPermissions()
     */
    public void ResetPermissions()
    {
    }
    /**
     * public void SetPermissions(AccessControlList dacl)
     * @param dacl param of type AccessControlList
     */
    public void SetPermissions(AccessControlList dacl)
    {
    }
    /**
     * public void SetPermissions(MessageQueueAccessControlEntry ace)
     * @param ace param of type MessageQueueAccessControlEntry
     */
    public void SetPermissions(MessageQueueAccessControlEntry ace)
    {
    }
    /**
     * public void SetPermissions(String user, MessageQueueAccessRights rights)
     * @param user param of type String
     * @param rights param of type MessageQueueAccessRights
     */
    public void SetPermissions(String user, MessageQueueAccessRights rights)
    {
    }
    /**
     * public void SetPermissions(String user, MessageQueueAccessRights rights, AccessControlEntryType entryType)
     * @param user param of type String
     * @param rights param of type MessageQueueAccessRights
     * @param entryType param of type AccessControlEntryType
     */
    public void SetPermissions(String user, MessageQueueAccessRights rights, AccessControlEntryType entryType)
    {
    }
    /**
     * Raised when a peek asynchronous operation is completed
     * @param value param of type PeekCompletedEventHandler
     */
    public void add_PeekCompleted(PeekCompletedEventHandler value)
    {
        // Handlers accumulate through Delegate.Combine. Pass the same instance to
        // remove_PeekCompleted to detach it.
        this.onPeekCompleted = (PeekCompletedEventHandler)Delegate.Combine(this.onPeekCompleted, value);
    }
    /**
     * public void remove_PeekCompleted(PeekCompletedEventHandler value)
     * @param value param of type PeekCompletedEventHandler
     */
    public void remove_PeekCompleted(PeekCompletedEventHandler value)
    {
        this.onPeekCompleted = (PeekCompletedEventHandler)Delegate.Remove(this.onPeekCompleted, value);
    }
    /**
     * Raised when a receive asynchronous operation is completed
     * @param value param of type ReceiveCompletedEventHandler
     */
    public void add_ReceiveCompleted(ReceiveCompletedEventHandler value)
    {
        // Handlers accumulate through Delegate.Combine. Pass the same instance to
        // remove_ReceiveCompleted to detach it.
        this.onReceiveCompleted = (ReceiveCompletedEventHandler)Delegate.Combine(this.onReceiveCompleted, value);
    }
    /**
     * public void remove_ReceiveCompleted(ReceiveCompletedEventHandler value)
     * @param value param of type ReceiveCompletedEventHandler
     */
    public void remove_ReceiveCompleted(ReceiveCompletedEventHandler value)
    {
        this.onReceiveCompleted = (ReceiveCompletedEventHandler)Delegate.Remove(this.onReceiveCompleted, value);
    }

    /**
     * With a transaction, its session is used and no connection is opened or closed here.
     * Otherwise a fresh connection is opened, started (JMS delivers nothing to a receiver before
     * start) and closed in finally. AUTO_ACKNOWLEDGE removes the message once receive returns. A
     * timeout (null result), a message that is not a StreamMessage, or any JMS error all surface
     * as MessageQueueException.
     */
    private message ReceiveImpl(long timeout, MessageQueueTransaction messagequeuetransaction, MessageQueueTransactionType messagequeuetransactiontype)
    {
       if(_queue == null){
           throw new MessageQueueException();
       }
       QueueConnection queueconnection = null;
       QueueSession queuesession = null;
       QueueReceiver queuereceiver = null;
       message msg = null;
       message result;
       try
       {
            if(messagequeuetransaction != null)
            {
                queuesession = messagequeuetransaction.get_XQueueSession();
                messagequeuetransaction.BeginQueueOperation();
            }
            else
            {
                queueconnection = _queueconnectfactory.createQueueConnection();
                queuesession = queueconnection.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
                queueconnection.start();
            }
            queuereceiver = queuesession.createReceiver(_queue);
            javax.jms.StreamMessage m;
            if(timeout < 0)
            {
                m = (StreamMessage)queuereceiver.receive();
            }
            else if(timeout == 0)
            {
                m = (StreamMessage)queuereceiver.receiveNoWait();
            }
            else
            {
                m = (StreamMessage)queuereceiver.receive(timeout);
            }
            if(m == null)
            {
                throw new MessageQueueException();
            }
            msg = new message();
            msg.set_message(m, this.get_MessageReadPropertyFilter());
            msg.set_Formatter(this.get_Formatter());
            result = msg;
       }
       catch(Exception e)
       {
            throw new MessageQueueException();
       }
       finally
       {
            // EndQueueOperation pairs with BeginQueueOperation and runs on success and failure
            // alike.
            if(messagequeuetransaction != null)
            {
                messagequeuetransaction.EndQueueOperation();
            }
            if(queueconnection != null)
            {
                try
                {
                    queueconnection.close();
                }
                catch(javax.jms.JMSException je)
                {
                }
            }
       }
       return result;
    }

    /**
     * Peeks at the first message in the queue, waiting indefinitely until a message is available.
     * @return message
     */
    public message Peek()
    {
        return this.Peek(MessageQueue.InfiniteTimeout);
    }
    /**
     * Peek at a message with in a specified time-out
     * @param timeout param of type TimeSpan
     * @return message
     */
    public message Peek(TimeSpan timeout)
    {
       // The timeout must lie between TimeSpan.Zero and InfiniteTimeout inclusive.
       if ((TimeSpan.op_LessThan_Boolean(timeout, TimeSpan.Zero)) || (TimeSpan.op_GreaterThan_Boolean(timeout, MessageQueue.InfiniteTimeout)))
       {
           throw new ArgumentException("InvalidParameter");
       }
       return this.Peek((long)timeout.get_TotalMilliseconds());
    }

    /**
     * Uses a QueueBrowser, so the message stays in the queue. It polls every 10 ms until the
     * enumeration has an element or the timeout passes, and a negative timeout polls forever.
     * Whether an enumeration created before a message arrives ever shows it depends on the JMS
     * provider.
     */
    private message Peek(long timeout)
    {
       if(this._queue == null)
       {
           throw new MessageQueueException();
       }
       long timenow = System.currentTimeMillis();
       QueueConnection queueconnection = null;
       QueueSession queuesession = null;
       QueueBrowser queuebrowser = null;
       QueueReceiver queuereceiver = null;
       message msg = null;
       message result;
       try
       {
           queueconnection = this._queueconnectfactory.createQueueConnection();
           queuesession = queueconnection.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
           //Create a QueueBrowser
           queuebrowser = queuesession.createBrowser(this._queue);
           queueconnection.start();
           //list the messages
           java.util.Enumeration enums = null;
           enums = queuebrowser.getEnumeration();
           //wait until a message is available or the timeout has elapsed
           if(timeout < 0)
           {
               while(!enums.hasMoreElements())
               {
                   Thread.sleep(10);                   
               }
           }
           else
           {
               while(!enums.hasMoreElements() && ((System.currentTimeMillis() - timenow) < timeout))
               {
                   Thread.sleep(10);
               }
           }
           // enums is never null at this point. After a timeout with nothing queued, nextElement
           // throws, so the caller gets MessageQueueException, as with a receive timeout.
           if(enums != null)
           {
               msg = new message();
               javax.jms.StreamMessage m;
               m = (StreamMessage)enums.nextElement();
               msg.set_message(m, this.get_MessageReadPropertyFilter());
               msg.set_Formatter(this.get_Formatter());
           }
           result = msg;
       }
       catch(Exception e)
       {
           throw new MessageQueueException();
       }
       finally
       {
           if(queueconnection != null)
           {
               try
               {
                   queueconnection.close();
               }
               catch(javax.jms.JMSException je)
               {

               }
           }
       }
       return result;
    }
    /**
     * Deletes all the messages contained in the queue
     */
    public void Purge()
    {
        if(_queue == null)
        {
            throw new MessageQueueException();
        }
        long timenow = DateTime.get_Now().get_Millisecond();
        QueueConnection queueconnection = null;
        QueueSession queuesession = null;
        QueueReceiver queuereceiver = null;
        message msg = null;
        try
        {
            queueconnection = _queueconnectfactory.createQueueConnection();
            queuesession = queueconnection.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
            queuereceiver = queuesession.createReceiver(_queue);
            queueconnection.start();
            Message m = null;
            while( (m = queuereceiver.receiveNoWait()) != null)
                ;
            queuesession.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new MessageQueueException();
        }
        finally
        {
            if(queueconnection != null)
            {
                try
                {
                    queueconnection.close();
                }
                catch(javax.jms.JMSException je)
                {
                }
            }
       }
    }

    /**
     * Browses without removing anything. Returns an empty array for an empty queue, in the
     * browser's enumeration order, and every message gets the queue's current formatter. A single
     * non-StreamMessage element makes the whole call throw MessageQueueException.
     */
    public message[] GetAllMessages()
   {
       if(this._queue == null)
       {
           throw new MessageQueueException();
       }
       long timenow = DateTime.get_Now().get_Millisecond();
       QueueConnection queueconnection = null;
       QueueSession queuesession = null;
       QueueBrowser queuebrowser = null;
       QueueReceiver queuereceiver = null;
       message msg = null;
       try
       {
           queueconnection = this._queueconnectfactory.createQueueConnection();
           queuesession = queueconnection.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
           //Create a QueueBrowser
           queuebrowser = queuesession.createBrowser(this._queue);
           queueconnection.start();
           //list the messages
           java.util.Enumeration enums = null;
           enums = queuebrowser.getEnumeration();
           //store messages
           java.util.Vector vector = new java.util.Vector();
           while(enums.hasMoreElements())
           {
               msg = new message();
               javax.jms.StreamMessage m;
               m = (StreamMessage)enums.nextElement();
               msg.set_message(m, this.get_MessageReadPropertyFilter());
               msg.set_Formatter(this.get_Formatter());
               vector.addElement(msg);
           }
           queuesession.close();
           message mgs[] = new message[vector.size()];
           for (int i=0; i<mgs.length; i++)
           {
               mgs[i] = (message)vector.elementAt(i);
           }
           return mgs;
       }
       catch(Exception e)
       {
           throw new MessageQueueException();
       }
       finally
       {
           if(queueconnection != null)
           {
               try
               {
                   queueconnection.close();
               }
               catch(javax.jms.JMSException je)
               {

               }
           }
       }
   }
    /**
     * public static void Delete(String path)
     * @param path param of type String
     */
    public static void Delete(String path)
    {

    }
    /**
     * Gets a value indicating whether the queue referenced by this MessageQueue instance is transactional
     * @return boolean
     */
    public boolean get_Transactional()
    {
        // Throws MessageQueueException unless a machine name is set and the context, factory and
        // queue were all obtained, so the send paths also use it as a binding check.
        if((this._MachineName == null) || (this._MachineName.length() == 0))
        {
            throw new MessageQueueException();
        }
        if((this._jndicontext == null) || (this._queueconnectfactory == null) || (this._queue == null))
        {
            throw new MessageQueueException();
        }
        return this.transacted;
    }
    /**
     * Runs once when the class loads. Any failure here, including a missing file or a missing key,
     * becomes a SystemException. Because it escapes a static initializer, the class fails to
     * initialize and no MessageQueue can be created in this JVM.
     */
    static
    {
        // 42949672950000 is 4294967295 × 10000. 4294967295 equals 0xFFFFFFFF, the same millisecond
        // ceiling that ReceiveAsync checks. Peek(TimeSpan) accepts a timeout equal to this value,
        // since it rejects only larger ones.
        InfiniteTimeout = new TimeSpan(42949672950000L);
        inethome = System.getProperty("iNET_HOME");
        // If iNET_HOME is not set, string concatenation yields a path starting with "null", the
        // open fails, and the SystemException below is thrown.
        String confpath = inethome + File.separator +"config" + File.separator +"enterprise.properties";
        initprops = new Properties();
		try
		{
           FileInputStream fis = new FileInputStream(confpath);
           initprops.load(fis);
           // A missing jmsprovider key makes toLowerCase throw NullPointerException, which the
           // catch below turns into the configuration SystemException.
           String provider = initprops.getProperty("jmsprovider").toLowerCase();
           serverhost = initprops.getProperty("java.naming.provider.url");
           if(provider.equalsIgnoreCase("Sun J2EE"))
           {
		       String home=initprops.getProperty("home");
			   System.setProperty("jms.properties", home+File.separator+ "config"+File.separator+"jms_client.properties");
               // serverhost counts as local when it is "localhost", "." or this machine's name,
               // and only a remote host is written to ORBInitialHost. A missing
               // java.naming.provider.url key fails here with NullPointerException.
               if((serverhost.equalsIgnoreCase("localhost") || serverhost.equals(".")) ||(serverhost.equalsIgnoreCase(environment.get_MachineName())))
               {
                   System.setProperty("com.sun.enterprise.home",home);
               }
               else
               {
                   System.setProperty("org.omg.CORBA.ORBInitialHost",serverhost);
               }
		   }
            else
            {
                // System.setProperty rejects a null value with NullPointerException, so all four
                // java.naming keys must be present for the class to load. init, set_Path and
                // Exists pass these properties to InitialContext.
                System.setProperty("java.naming.factory.initial", initprops.getProperty("java.naming.factory.initial"));
                System.setProperty("java.naming.provider.url", initprops.getProperty("java.naming.provider.url"));
                System.setProperty("java.naming.security.principal", initprops.getProperty("java.naming.security.principal"));
                System.setProperty("java.naming.security.credentials", initprops.getProperty("java.naming.security.credentials"));
            }
        }
        catch(Exception ex){
            throw new SystemException("Must config server by %iNET_HOME%/bin/configent.bat before run Messaging examples.");
        }
        _localOrbHost = System.getProperty("org.omg.CORBA.ORBInitialHost");
    }
}
