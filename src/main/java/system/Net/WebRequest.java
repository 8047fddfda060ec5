/*
 * Base type for request objects plus a static factory that picks a concrete request from the text
 * of a URI. Create sends http and https strings to HttpWebRequest, and file and ftp strings or
 * paths starting at a file system root to FileWebRequest. It sets the method to GET and rejects
 * anything else. The Begin methods look up the matching synchronous method by reflection on the
 * runtime class and hand it to DelegateHelper, and the End methods collect and cast that result.
 * RegisterPrefix fills a static table shared by all instances, and most instance properties here
 * are no-ops or return defaults.
 */
package system.Net;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

import system.ArgumentException;
import system.ArgumentNullException;
import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.IO.Stream;
import system.MarshalByRefObject;
import system.NotSupportedException;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Uri;
import system.UriFormatException;

public abstract class WebRequest extends MarshalByRefObject implements ISerializable {
    /**
     * Maps lowercased scheme names to their IWebRequestCreate, one creator per key; being static,
     * it is shared by every caller of RegisterPrefix.
     */
    private static Hashtable _registedPrefix=new Hashtable();
    public final static String AN_iNET = "system";
 
    public String soapAction;
    public boolean boolSoap;
    protected WebRequest() {
        
    }
    
    public WebRequest(TransparentProxy rp) {
        super(rp);
    }
       
    public void Abort(){
        
    }
    
    /**
     * getMethod on getClass() resolves the public no-argument GetRequestStream of the runtime
     * class, and params carries the callback and state for DelegateHelper. Any failure while
     * looking up or starting the call becomes an ArgumentException, and the original exception is
     * dropped.
     */
    public IAsyncResult BeginGetRequestStream(AsyncCallback callBack, Object state){
        Object[] params = {callBack,state};
        Class[] paramTypes= {};
        try {
            MethodInfo mi = new MethodInfo(getClass().getMethod("GetRequestStream", paramTypes));
            return DelegateHelper.BeginInvoke(this, mi, params);
        }
        catch(Exception e) {
            throw new ArgumentException();
        }
    }
    
    /**
     * Same as BeginGetRequestStream, but the lookup names the boolean parameter and the boxed flag
     * is placed before callback and state.
     */
    public IAsyncResult BeginGetRequestStreamSoap(boolean b, AsyncCallback callBack, Object state){
        Object[] params = {new Boolean(b),callBack,state};
        Class[] paramTypes= {boolean.class};
        try {
            MethodInfo mi = new MethodInfo(getClass().getMethod("GetRequestStreamSoap", paramTypes));
            return DelegateHelper.BeginInvoke(this, mi, params);
        }
        catch(Exception e) {
            throw new ArgumentException();
        }
    }
    
    public IAsyncResult BeginGetResponse(AsyncCallback callBack, Object state){
        Object[] params = {callBack,state};
        Class[] paramTypes= {};
        try {
            MethodInfo mi = new MethodInfo(getClass().getMethod("GetResponse", paramTypes));
            return DelegateHelper.BeginInvoke(this, mi, params);
        }
        catch(Exception e) {
            throw new ArgumentException();
        }
    }
    
    public IAsyncResult BeginGetResponseSoap(boolean b, AsyncCallback callBack, Object state){
        Object[] params = {new Boolean(b),callBack,state};
        Class[] paramTypes= {boolean.class};
        try {
            MethodInfo mi = new MethodInfo(getClass().getMethod("GetResponseSoap", paramTypes));
            return DelegateHelper.BeginInvoke(this, mi, params);
        }
        catch(Exception e) {
            throw new ArgumentException();
        }
    }
    
    /**
     * Takes the value through DelegateHelper.EndInvoke and casts it, so a result whose value is
     * not a Stream throws ClassCastException.
     */
    public Stream EndGetRequestStream(IAsyncResult asyncResult){
        Object obj = DelegateHelper.EndInvoke(this, asyncResult);
        return (Stream)obj;
    }
    
    public WebResponse EndGetResponse(IAsyncResult asyncResult) {    
        Object obj = DelegateHelper.EndInvoke(this, asyncResult);
        return (WebResponse)obj;     
    }
    
    /**
     * The four synchronous methods return null here; because the Begin methods look them up on the
     * runtime class, an override there is what they invoke.
     */
    public Stream GetRequestStream(){
        return null;
    }
    
    public Stream GetRequestStreamSoap(boolean value){
        return null;
    }
    
    public WebResponse GetResponse(){
        return null;
    }
    
    public WebResponse GetResponseSoap(boolean value){
        return null;
    }
    
    public static boolean RegisterPrefix(String prefix, IWebRequestCreate creator){ 
        if(prefix == null) {
            throw new ArgumentNullException("prefix");
        }
        if (creator ==null){
            throw new ArgumentNullException("creator");
        }
        if ((creator instanceof HttpWebRequest)||(creator instanceof FileWebRequest)) {
            return false;      
        }
        int index=prefix.indexOf(":");
        if (index!=-1) {
            String p=prefix.substring(0,index).toLowerCase();
            if (_registedPrefix.containsKey(p)){
                return false;
            }
            else {
               _registedPrefix.put(p,creator); 
               return true;
            }
        }
        else {
            if (_registedPrefix.containsKey(prefix.toLowerCase())) {
                return false;
            }
            else {
                _registedPrefix.put(prefix.toLowerCase(),creator); 
                return true; 
            }  
        }  
    }
   
    /**
     * Scheme checks run on a trimmed, upper-cased copy, so case and surrounding spaces do not
     * matter, but http, https, file and ftp requests are built from the untrimmed original.
     */
    public static WebRequest Create(String requestUriString) { 
        if ((requestUriString==null)||(requestUriString=="")){
            throw new ArgumentNullException("RequestUriString");
        }
        else {
            WebRequest request=null;
            String rs=requestUriString.trim().toUpperCase();
            if (rs.startsWith("HTTP://")||rs.startsWith("HTTPS://")) {
                try {
                    // Any failure from java.net.URL or the HttpWebRequest constructor is printed
                    // and replaced by a UriFormatException.
                    request=new HttpWebRequest(new URL(requestUriString));   
                    request.set_Method("GET"); 
                    return request;                  
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    throw new UriFormatException("Invalid Uri string.");
                }
                
            }
            else if (rs.startsWith("FILE://")||rs.startsWith("FTP://")){
                request=new FileWebRequest(requestUriString);
                request.set_Method("GET");   
                return request;  
            }
            else {
                // treat plain paths that begin with a file system root as file requests
                File fls[]=File.listRoots();
                int len=fls.length;
                if (len>0) {
                    boolean isRoot=false;
                    for (int i=0;i<len;i++){
                        // Both sides are converted to backslashes so forward-slash paths still
                        // match, e.g. c:/data/a.txt becomes C:\DATA\A.TXT and matches the root C:\
                        // where that root exists.
                        if (rs.replace('/','\\').startsWith(fls[i].toString().replace('/','\\'))){
                           isRoot=true; 
                           break;
                        }
                    }
                    if (isRoot) {
                        // The FileWebRequest receives the trimmed form of the string.
                        request=new FileWebRequest(requestUriString.trim());   
                        request.set_Method("GET");   
                        return request; 
                    }
                    else {
                         // Registered prefixes are not consulted here.
                         throw new NotSupportedException("The URI prefix is not recognized.");
                    }
                }
                else {
                    // With no file system roots reported, every remaining string is rejected.
                    throw new NotSupportedException("The URI prefix is not recognized.");
                }
            }
        }
    }     
    
    /**
     * Works on the Uri's ToString text, so it follows the same scheme rules as the string
     * overload; CreateDefault goes through here as well.
     */
    public static WebRequest Create(Uri requestUri) { 
        return Create(requestUri.ToString());
    }
    
   public static WebRequest CreateDefault(Uri requestUri) {  
       return Create(requestUri);
   }
        
    /**
     * These property accessors keep no state in this base class: setters discard their value and
     * getters return null, zero or false.
     */
    public void set_ConnectionGroupName(String groupName){
        
    }
    public String get_ConnectionGroupName() {
        return null;
    }
    
    public void set_ContentLength(long contentLen) {
        
    }
    public long get_ContentLength() {
        return 0;
    }

    public void set_ContentType(String contentType) {
        
    }
    
    public String get_ContentType() {
        return null;
    }
    
    public void set_Credentials(ICredentials value) {
        
    }
    public ICredentials get_Credentials() {
        return null;
    }
    
    public WebHeaderCollection get_Headers() {
        return null;
    }
    public void set_Headers(WebHeaderCollection headers) {
        
    }
   
    public void set_Method(String method) {
        
    }
    public String get_Method() {
        return null;
    }
    
    public void set_PreAuthenticate(boolean value) {
        
    }
    public boolean get_PreAuthenticate(){
        return false;
    }
    
    public IWebProxy get_Proxy() {
        return null;
    }
    public void set_Proxy(IWebProxy proxy) {    
        
    }

    public Uri get_RequestUri() {
        return null;
    }
    
    public int get_Timeout() {
        return 0;
    }
    public void set_Timeout(int timeout) {
    
    }
    
    /**
     * flag stays true only if every registered key equals prefix ignoring case. It therefore
     * returns true for an empty table or one holding just that key; with keys a and b, prefix a
     * finds b different and throws NotSupportedException.
     */
    private boolean isRegistedPrefix(String prefix){
        boolean flag=true;
        Enumeration existedPrefixs=_registedPrefix.keys();
        while(existedPrefixs.hasMoreElements()){
            if (!prefix.toUpperCase().equals(((String)existedPrefixs.nextElement()).toUpperCase())){
                   flag=false;
            }
        }
        
        if (!flag) throw  new NotSupportedException(("The prefix"+" "+prefix+" "+"not registed."));
        else return true;
    }
    
    /**
     * soapAction and boolSoap are the only instance state this base class keeps, and these
     * accessors read and write them directly.
     */
    public void set_SoapAction(String s){
        soapAction=s;
    }
    public  String get_SoapAction(){
        return soapAction;
    }
    
    public void set_BoolSoapAction(boolean s){
        boolSoap=s;
    }
    public boolean get_BoolSoapAction(){
        return boolSoap;
    }
    
    
    public void GetObjectData_ISerializable(SerializationInfo serializationInfo, StreamingContext streamingContext){
        
    }
}
