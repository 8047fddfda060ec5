package system.Web.SessionState;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import system.ArgumentException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.Specialized.NameObjectCollectionBase;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Text.Encoding;
import system.Threading.thread;
import system.Type;
import system.Web.HttpApplication;
import system.Web.HttpContext;
import system.Web.HttpStaticObjectsCollection;
import system.array;

/**
 * Facade for using httpSession;
 * Implements some more concepts of ASP.Net to easier migrate ASP.Net code
 */
public class HttpSessionState extends Objectpeer implements ICollection, IEnumerable {
    /**
     * With the no-argument constructor this and the other fields stay null. Item, session and
     * static-object calls need the HttpSession constructor.
     */
    private HttpStaticObjectsCollection staticObjectsColl;
    private SessionStateMode sessionStateMode;

    /**
     * The wrapped servlet httpSession object
     */
    private transient HttpSession httpSession = null;

    /**
     * Keys Collection for storing Session values
     */
    private SessionKeysCollection sessionContainer;

    /**
     * set when the session is to be abandoned
     */
    private boolean _abandon = false;

    public static final String AN_iNET = "system.web";

    /**
     * Constructor of the System.Web.SessionState.HttpSessionState class.
     */
    public HttpSessionState() {
    }


    /**
     * Constructor of the System.Web.SessionState.HttpSessionState class.
     * @param httpSession
     */
    public HttpSessionState(HttpSession httpSession) {
        // Every call below that reads or writes the servlet session goes through this reference,
        // so it must not be null.
        this.httpSession = httpSession;
        // Items live in this per-instance collection, not in HttpSession attributes. They are
        // never passed to setAttribute here.
        sessionContainer = new SessionKeysCollection();
        // This is a new instance with the InProc value 1, not the SessionStateMode.InProc field
        // itself. A reference comparison with that field is therefore false.
        sessionStateMode = new SessionStateMode(1L);
        initHttpStaticObjectsCollection();
    }

    /**
     * Initialize the session scoped static objects, responsible
     * for Session.StaticObjects.GetObject
     */
    private void initHttpStaticObjectsCollection() {
        staticObjectsColl = new HttpStaticObjectsCollection();
        HttpContext context = HttpContext.get_Current();
        // Outside a request there is no current context, and the static objects collection stays
        // empty.
        if (context != null) {
            HttpApplication app = context.get_ApplicationInstance();
            String[][] sessionObjects = app.getSessionStaticObj();
            if (sessionObjects != null) {
                // Each row is read as column 0 for the object name and column 1 for the fully
                // qualified class name.
                for (int i = 0; i < sessionObjects.length; i++) {
                    // Load class
                    Class c = null;
                    try {
                        c = Class.forName(sessionObjects[i][1]);
                    } catch (Exception e) {
                        // A class that cannot be loaded only prints a stack trace. The loop goes
                        // on and passes a null class to Type.GetType.
                        e.printStackTrace();
                    }
                    Type type = Type.GetType(c);
                    // Create object and add it:
                    staticObjectsColl.Add(sessionObjects[i][0], type, true);
                }
            }
        }
    }

    /**
     * Gets the unique identifier for the session.
     * @return String
     */
    public String get_SessionID() {
        return httpSession.getId();
    }

    /**
     * Gets the amount of time, in seconds, allowed between requests
     * before the session-state provider terminates the session.
     * 
     * @return int
     */
    public int get_Timeout() {
        // The value is in seconds. The servlet API uses zero or a negative value to mean the
        // session never times out.
        return httpSession.getMaxInactiveInterval();
    }

   
    /**
     * Sets the amount of time, in seconds, allowed between requests before 
     * the session-state provider terminates the session.
     * @param int value
     */
    public void set_Timeout(int value) {
        // Zero and negative values are rejected, so the servlet "never time out" setting cannot be
        // reached through this setter.
        if (value <= 0) {
            throw new ArgumentException("Timeout_must_be_positive");
        }
        httpSession.setMaxInactiveInterval(value);
    }

    /**
     * Gets a value indicating whether the session was created with the current
     * request.
     * @return boolean
     */
    public boolean get_IsNewSession() {
        return httpSession.isNew();
    }

    /**
     * Gets the session state mode.
     * @return SessionStateMode
     */
    public SessionStateMode get_Mode() {
        return sessionStateMode;
    }

    /**
     * Gets a value indicating whether the session ID is not carried in a cookie.
     *@return boolean
     */
    public boolean get_IsCookieless() {
        // This reads the current request, so it only has meaning while a request is being handled.
        HttpServletRequest httpServReq = HttpContext.get_Current().get_Request().request;
        return !httpServReq.isRequestedSessionIdFromCookie();
    }

     /**
     * Marks the current session to be abandoned at the end of the request
     */
    public void Abandon() {
        // This only sets a flag. SessionStateModule.OnReleaseState invalidates the servlet session
        // at release time, so items stay readable for the rest of the request.
        _abandon = true;
    }

    /**
     * Called to invalidate this session
     */
    protected void AbandonInternal() {
        try {
            // Any exception from invalidate is swallowed, including the servlet's
            // IllegalStateException for a session that is already invalidated.
            httpSession.invalidate();
        } catch(Exception exception){
        }
    }

    /**
     * Shows if the session is abandoned
     * @return boolean
     */
    protected boolean get_IsAbandoned() {
        return _abandon;
    }
    
    public HttpSessionState get_Contents() {
        // Contents is the same object, so items set through it and through the session are shared.
        return this;
    }

    /**
     * Gets the session state item keyed by its name.
     * @param name
     * @return Object
     */
    public Object get_Item(String name) {
        return sessionContainer.get_Item(name);
    }

    /**
     * Sets the session state item keyed by its name.
     * @param name
     * @param value
     */
    public void set_Item(String name, Object value) {
        sessionContainer.set_Item(name, value);
    }

    /**
     * Gets the session state item keyed by its index.
     * @param index
     * @return Object
     */
    public Object get_Item(int index) {
        return sessionContainer.get_Item(index);
    }

    /**
     * Sets the session state item keyed by its index.
     * @param index
     * @param value
     */
    public void set_Item(int index, Object value) {
        sessionContainer.set_Item(index, value);
    }

    /**
     * Adds an item to the session-state item collection
     * @param name
     * @param value
     */
    public void Add(String name, Object value) {
        // Add is the same as set_Item. A duplicate name overwrites the old value instead of
        // failing, and a null value for a new name adds nothing.
        set_Item(name, value);
    }

    /**
     * Removes an item from the session-state item collection
     * @param name
     */
    public void Remove(String name) {
        sessionContainer.Remove(name);
    }

    /**
     * Deletes an item at a specified index from the session-state item collection
     * @param index
     */
    public void RemoveAt(int index) {
        sessionContainer.RemoveAt(index);
    }

    /**
     * Removes all objects from the session-state item collection
     */
    public void Clear() {
        sessionContainer.Clear();
    }

    /**
     * Removes all keys and values from the session-state item collection.
     */
    public void RemoveAll() {
        Clear();
    }

    /**
     * Returns an Int32 that represents the number of objects in the session-state
     * item collection.
     * @return int
     */
    public final int get_Count() {
        return sessionContainer.get_Count();
    }

    /**
     * Returns an Int32 that represents the number of objects in the session-state
     * item collection.
     * @return int
     */
    public final int get_Count_ICollection() {
        return get_Count();
    }

    /**
     * Gets a collection of String objects that represent the session-state item keys.
     * @return KeysCollection
     */
    public NameObjectCollectionBase.KeysCollection get_Keys(){
        return sessionContainer.get_Keys();
    }

    /**
     * Gets an IEnumerator object that can be used to iterate through the session-state
     * item collection.
     * @return System.IEnumerator
     */
    public final IEnumerator GetEnumerator() {
        return sessionContainer.GetEnumerator();
    }

    /**
     * Gets an IEnumerator object that can be used to iterate through the session-state
     * item collection.
     * @return System.IEnumerator
     */
    public final IEnumerator GetEnumerator_IEnumerable() {
        return GetEnumerator();
    }

    /**
     * Copies the elements of the HttpSessionState collection
     * to a one-dimensional System.Array object, starting at the specified
     * index in the array.
     * @param arr
     * @param index
     */
    public final void CopyTo(array arr, int index){
        // Values go to consecutive slots starting at index. For example, 3 items copied at index 2
        // fill slots 2, 3 and 4. Range checks are left to arr.SetValue.
        IEnumerator enumValues = GetEnumerator();
        int tempInd = index;
        while (enumValues.MoveNext_IEnumerator()) {
            arr.SetValue(enumValues.get_Current_IEnumerator(), tempInd);
            tempInd++;
        }
    }

    /**
     * Copies the elements of the HttpSessionState collection
     * to a one-dimensional System.Array object, starting at the specified
     * index in the array.
     * @param arr
     * @param index
     */
    public final void CopyTo_ICollection(array arr, int index){
        CopyTo(arr,index);
    }

    /**
     *Gets and sets the locale identifier (LCID) of the current session.
     * @return int
     */
    public int get_LCID() {
        // The LCID comes from the current thread's culture and is not stored in the session. It
        // holds only for the thread running this request.
        return thread.get_CurrentThread().get_CurrentCulture().get_LCID();
    }

    /**
     * Sets the locale identifier (LCID) of the current session.
     * @param value
     */
    public void set_LCID(int value) {
        thread.get_CurrentThread().set_CurrentCulture(new CultureInfo(value));
    }

    /**
     * Gets and sets the code-page identifier for the current session.
     * @return int
     */
    public int get_CodePage() {
        if (HttpContext.get_Current() != null) {
            // During a request the code page is the response content encoding. Without a current
            // context the default encoding's code page is returned.
            return HttpContext.get_Current().get_Response().get_ContentEncoding().get_CodePage();
        }
        return Encoding.get_Default().get_CodePage();
    }

    /**
     * Gets and sets the code-page identifier for the current session.
     * @param value
     */
    public void set_CodePage(int value) {
        // Without a current context the new code page is dropped without any error.
        if ( HttpContext.get_Current()!=null){
            HttpContext.get_Current().get_Response().set_ContentEncoding(Encoding.GetEncoding(value));
        }
    }

    /**
     * Gets a collection of objects declared by using the <object runat="server" scope="Session"/>
     * tag within the ASP.NET application file Global.asax
     * @return HttpStaticObjectsCollection
     */
    public HttpStaticObjectsCollection get_StaticObjects() {
        return staticObjectsColl;
    }

    /**
     * Gets an object that can be used to synchronize access to the collection.
     * @return java.lang.Object
     */
    public final Object get_SyncRoot() {
        // The lock object is this instance, but access is not synchronized. Callers must lock on
        // it themselves.
        return this;
    }

    /**
     * Gets an object that can be used to synchronize access to the collection.
     * @return java.lang.Object
     */
    public final Object get_SyncRoot_ICollection() {
        return get_SyncRoot();
    }

    /**
     * Gets a value indicating whether the session is read-only.
     * @return boolean
     */
    public boolean get_IsReadOnly() {
        return false;
    }

    /**
     * Gets a value indicating whether access to the collection is synchronized (thread
     * safe).
     * @return boolean
     */
    public final boolean get_IsSynchronized() {
        return false;
    }

    /**
     * Gets a value indicating whether access to the collection is synchronized (thread
     * safe).
     * @return boolean
     */
    public final boolean get_IsSynchronized_ICollection() {
        return get_IsSynchronized();
    }

    public String toString() {
        return "system.Web.SessionState.HttpSessionState";
    }
}
