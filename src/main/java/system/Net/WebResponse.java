/*
 * Base type for responses that holds no state: every getter returns null or zero, and every
 * setter, as well as Close and Dispose_IDisposable, does nothing. The constructor taking a
 * TransparentProxy passes it to MarshalByRefObject, while the other constructors leave everything
 * at defaults.
 */
package system.Net;

import system.IDisposable;
import system.IO.Stream;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Uri;

public abstract class WebResponse extends MarshalByRefObject implements ISerializable, IDisposable{
    public final static String AN_iNET = "system";
    
    protected  WebResponse(){
        
    }

    public WebResponse(TransparentProxy rp) {
        super(rp);
    }
    protected WebResponse(SerializationInfo serializationInfo, StreamingContext streamingContext) {
    }
    
    public void set_ContentLength(long length){
        
    }
    public long get_ContentLength() {
        return 0;
    }

    public void set_ContentType(String type){
        
    }
    public String get_ContentType() {
        return null;
    }
    
    public WebHeaderCollection get_Headers(){
        return null;
    }

    public Uri get_ResponseUri(){
        return null;
    }

    public void set_Status(int status){
        
    }
    
    public int get_Status() {
        return 0;
    }

    public void set_StatusDescription(String description) {
        
    }
    
    public String get_StatusDescription(){
        return null;
    }

    
    /**
     * Returns null in this base class, so reading a response body depends on a subtype that
     * overrides it.
     */
    public Stream GetResponseStream(){
        return null;
    }

    
    public void Close(){
        
    }
    
    public void Dispose_IDisposable() {
        
    }

    /**
     * Writes nothing into the SerializationInfo, and the serialization constructor likewise reads
     * nothing from it.
     */
    public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context){
        
    }   
}
