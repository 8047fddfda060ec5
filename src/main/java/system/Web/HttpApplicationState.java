/*
 * Application-wide name/value store built on NameObjectCollectionBase. Each read of the collection
 * takes the read side of the HttpApplicationStateLock in _lock, and each change takes the write
 * side. The lock is released in a finally block even when the base call throws. Lock and UnLock
 * expose the write side directly so that a caller can group several changes, and each Lock must be
 * matched by an UnLock. The constructor that takes an HttpApplication also fills the application
 * and session static object collections from that application's declarations.
 */
package system.Web;

import system.Collections.Specialized.NameObjectCollectionBase;
import system.Type;

public class HttpApplicationState extends NameObjectCollectionBase 
{
	public static final String AN_iNET = "system.web";
	private HttpApplicationStateLock _lock;
	private HttpStaticObjectsCollection myApplicationStaticObjects;
	
	public HttpStaticObjectsCollection _sessionStaticObjects;
	 private Object context;
	 
	 /**
	  * context can hold any object and is read and written without the lock.
	  */
	 public void set_Context(Object obj){
		 context=obj;
	 }
	 public Object get_Context(){return context;}
	 public int get_Count(){
		_lock.AcquireRead();
		try {
			return super.get_Count();
		}finally{
			_lock.ReleaseRead();
		}
	}
	/**
	 * An exception from BaseAdd is printed and swallowed, so Add returns normally after a failed
	 * add, and the write lock is still released.
	 */
	public void Add(String name,Object value)
	{
		_lock.AcquireWrite();
		try {
			super.BaseAdd(name, value);
		} catch (Exception ex) {
			ex.printStackTrace();
		}finally{
			_lock.ReleaseWrite();
		}
	}
	public void Set(String name,Object value)
	{
		_lock.AcquireWrite();
		try {
			super.BaseSet(name, value);
		}finally{
			_lock.ReleaseWrite();
		}
	}
	public void Remove(String name)
	{
		_lock.AcquireWrite();
		try {
			super.BaseRemove(name);
		}finally{
			_lock.ReleaseWrite();
		}
	}
	public void RemoveAt(int index)
	{
		_lock.AcquireWrite();
		try {
			super.BaseRemoveAt(index);
		}finally{
			_lock.ReleaseWrite();
		}
	}
	public void Clear()
	{
		_lock.AcquireWrite();
		try {
			super.BaseClear();
		}finally{
			_lock.ReleaseWrite();
		}
	}
	/**
	 * Clears through Clear, so it takes the write lock.
	 */
	public void RemoveAll()
	{ 
		this.Clear();
	}
	public Object Get(String name)
   {
       _lock.AcquireRead();
       try {
           return super.BaseGet(name);
       }finally{
           _lock.ReleaseRead();
       }
   }
   public Object get_Item(String name) {
	   return Get(name);
   }
   public void set_Item(String name,Object value) {
	   Set(name,value);
   }
   public Object Get(int index)
   {
       _lock.AcquireRead();
       try {
           return super.BaseGet(index);
       }finally{
           _lock.ReleaseRead();
       }
   }
   public String GetKey(int index)
   {
       _lock.AcquireRead();
       try {
           return super.BaseGetKey(index);
       }finally{
           _lock.ReleaseRead();
       }
   }
   public Object get_Item(int index) {
	   return Get(index);
   }
   public String[] get_AllKeys()
   {
       _lock.AcquireRead();
       try {
           return super.BaseGetAllKeys();
       }finally{
           _lock.ReleaseRead();
       }
   }
   public HttpApplicationState get_Contents()
   {
       return this;
   }
	public HttpStaticObjectsCollection get_StaticObjects()
   {
       return myApplicationStaticObjects;
   }
	public void Lock()
   {
       _lock.AcquireWrite();
   }
	public void UnLock()
   {
       _lock.ReleaseWrite();
   }
	public HttpStaticObjectsCollection get_SessionStaticObjects()
	{
	    return _sessionStaticObjects;
	    
	}
   /**
    * This constructor creates only the lock, and the static object collections stay null. For
    * state built this way, get_StaticObjects and get_SessionStaticObjects return null.
    */
   public HttpApplicationState()
   {
       _lock = new HttpApplicationStateLock();
   }
   protected HttpApplicationState(HttpApplication app)
   {
    super();
    _lock = new HttpApplicationStateLock();
    myApplicationStaticObjects = new HttpStaticObjectsCollection();
    _sessionStaticObjects= new HttpStaticObjectsCollection();
    initHttpStaticObjectsCollection(app);
   }
   protected HttpApplicationState(HttpStaticObjectsCollection applicationStaticObjects,HttpStaticObjectsCollection sessionStaticObjects)
   {
      
   }
   /**
    * Each entry of the arrays from getApplicationStaticObj and getSessionStaticObj is a pair:
    * index 0 is the object name, and index 1 is a class name that Class.forName must resolve. A
    * null array skips that collection.
    */
   private void initHttpStaticObjectsCollection(HttpApplication app) {
	   String[][] appObjects=app.getApplicationStaticObj();
	   if(appObjects!=null) {
	   for(int i=0;i<appObjects.length;i++){
		   java.lang.Class aClass=null;
		    try{
		    	
		   	 aClass=Class.forName(appObjects[i][1]); //fully qualified name needed
		   
		    }catch(Exception e){e.printStackTrace();}
		    Type type=Type.GetType(aClass);
		     myApplicationStaticObjects.Add(appObjects[i][0],type,true);
	   	}
	   }
	   appObjects=app.getSessionStaticObj();
	   if(appObjects!=null) {
	   for(int i=0;i<appObjects.length;i++){
		   java.lang.Class aClass=null;
		    try{
		    	
		   	 aClass=Class.forName(appObjects[i][1]); //fully qualified name needed
		   
		    }catch(Exception e){e.printStackTrace();}
		    Type type=Type.GetType(aClass);
		    _sessionStaticObjects.Add(appObjects[i][0],type,true);
	   	}
	   }
   }
   public String toString(){return "system.Web.HttpApplicationState";}
}
