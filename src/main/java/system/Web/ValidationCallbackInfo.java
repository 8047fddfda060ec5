/*
 * Pairs a cache validation handler with the data object to pass along with it. toString returns a
 * fixed class name and describes neither field.
 */
package system.Web;

import system.Objectpeer;

public class ValidationCallbackInfo extends Objectpeer
{
    
    public HttpCacheValidateHandler handler;
    public Object data;
    
    
    public ValidationCallbackInfo() {
    }
    
    public ValidationCallbackInfo(HttpCacheValidateHandler handler, Object data) {
        this.handler = handler;
        this.data = data;
    }

@Override
    public String toString() {
        return "system.Web.ValidationCallbackInfo";
    }
    
    
    public static final String AN_iNET = "system.web"; 
}
