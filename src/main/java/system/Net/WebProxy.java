/*
 * Models an HTTP proxy: a proxy address, a bypass-on-local flag, credentials and a list of bypass
 * strings, kept both as the given array and as a lowercased Vector used for lookup. Constructors
 * chain toward either the no-argument form or the three-argument Uri form, and string addresses
 * pass through CreateProxyUri or the Uri constructor first. GetProxy asks IsBypassed and returns
 * either the destination itself or the proxy address; the _IWebProxy methods forward to the plain
 * ones.
 */
package system.Net;

import java.util.Vector;

import system.Collections.arrayList;
import system.Objectpeer;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Uri;
import system.string;

public class WebProxy extends Objectpeer implements IWebProxy {
    public boolean _byPassLocal;
    public int _port;
    public ICredentials _credential;
    public String[] _byPassAddresses;
    public Uri _address;
    public Vector _byPassTable;
    public String _host;
    public final static String AN_iNET = "system";

    public WebProxy() {
        _byPassAddresses = new String[0];
        _byPassTable=new Vector();
    }

    public WebProxy(String address) {
        this(CreateProxyUri(address));
    }

    public WebProxy(String address, boolean bypassOnLocal) {
        this(CreateProxyUri(address), bypassOnLocal);
    }

    public WebProxy(String address, boolean bypassOnLocal, String[] pass, ICredentials credentials){
        this(new Uri(address), bypassOnLocal, pass, credentials);
    }

    public WebProxy(String host, int port){
        this(new Uri("http://" + host + ":" + port));
    }

    public WebProxy(Uri host) {
        this();
        _address=host;
    }

    public WebProxy(Uri host, boolean bypassOnLocal) {
        this(host);
        _byPassLocal=bypassOnLocal;
    }

    /**
     * Unlike the Uri-only constructors, this does not chain to WebProxy(); the array is kept as
     * given and its entries are put into _byPassTable in lowercase.
     */
    public WebProxy(Uri host, boolean bypassOnLocal, String[] pass) {
        _address = host;
        _byPassLocal = bypassOnLocal;
        _byPassAddresses = pass;
        _byPassTable = new Vector();
        if (pass != null)
            set_BypassList(pass);
    }

    public WebProxy(Uri fakeHost, boolean bypassOnLocal, String[] pass,  ICredentials credentials){
        this(fakeHost, bypassOnLocal, pass);
        _credential = credentials;
    }
    
    public WebProxy(String address, boolean bypassOnLocal, String[] pass){
        this(new Uri(address), bypassOnLocal, pass);
    }
    
    protected WebProxy(SerializationInfo serializationInfo, StreamingContext streamingContext) {
        
    }
    
    public Uri get_Address() {
        return _address;
    }
    public void set_Address(Uri value){
        _address=value;
    }

    public boolean get_BypassProxyOnLocal() {
        return _byPassLocal;
    }
    public void set_BypassProxyOnLocal(boolean value) {
        _byPassLocal=value;
    }

    public ICredentials get_Credentials() {
        return _credential;
    }
    public ICredentials get_Credentials_IWebProxy() {
        return this.get_Credentials();
    }
    public void set_Credentials(ICredentials value) {
        _credential=value;
    }
    public void set_Credentials_IWebProxy(ICredentials value){
         this.set_Credentials(value);
    }

    /**
     * Copies the current array element by element into a new list, so adding to the list leaves
     * the array alone; an empty array gives an empty list.
     */
    public arrayList get_BypassArrayList() {
        arrayList lst = new arrayList();
        int size = _byPassAddresses.length;
         if (size > 0)  {
             for (int i = 0; i < size; i++) {
                 lst.Add(_byPassAddresses[i]);
             }
         }
        return lst;
    }

    public String[] get_BypassList() {
        return _byPassAddresses;
    }
    /**
     * value must be non-null. Lowercased entries are appended to _byPassTable without clearing it,
     * so strings from an earlier list stay in the table while _byPassAddresses shows only the new
     * one.
     */
    public void set_BypassList(String[] value) {
        _byPassAddresses=value;
        if (_byPassTable==null){
            _byPassTable=new Vector();
        }
        for(int i=0;i<value.length;i++) {
            _byPassTable.addElement(value[i].toLowerCase());
        }
    }

    public static WebProxy GetDefaultProxy(){
        return new WebProxy();
    }

    /**
     * A bypassed destination is returned as is; otherwise the proxy address is returned, which may
     * be null.
     */
    public Uri GetProxy(Uri destination) {
        if(this.IsBypassed(destination)) {
            return destination;
        }
        return _address;
    }
    
    public Uri GetProxy_IWebProxy(Uri destination) {
        return this.GetProxy(destination);
    }
    
    public boolean IsBypassed(Uri host) {
        if (_address==null){
            return false;
        }
        if (_byPassLocal) {
            // http addresses containing "www." are treated as non-local
            String schema=host.get_Scheme().toLowerCase().trim();
            if (schema.equals("http")){
                String s=host.ToString().toLowerCase();
                if (s.indexOf("www.")!=-1){
                    return false;
                }
            }
            else {
                return true;
            } 
        }
        else{
            return _byPassTable.contains(host.ToString().toLowerCase());
        }
        return true;
    }
    
    public boolean IsBypassed_IWebProxy(Uri host) {
        return this.IsBypassed(host);
    }

    protected static Uri CreateProxyUri(String value){
        Uri uri;
        String address=value;
        if ((address==null) || (address.length() == 0)){
            uri=null;
            return uri;
        }
        else if (address.indexOf("://")!=-1) {
            uri=new Uri(address);
            return uri;
        }
        else {
            address=string.Concat("http://",address);
            uri=new Uri(address);
            return uri;
        } 
    }
}
