/*
 * Pairs a Type with an optional URL, both returned unchanged by the two getters.
 */
package system.Runtime.Remoting.MetadataServices;

import system.Objectpeer;
import system.Type;

public class ServiceType extends Objectpeer
{
    public static final String AN_iNET = "system.runtime.remoting";

    
    public Type   _type;
    public String _url;
    
    
    /**
     * Url stays null when built from a type alone.
     */
    public ServiceType(Type type) {_type=type; _url=null;}
    public ServiceType(Type type, String url) {_type=type; _url=url;}

    
    public Type   get_ObjectType() {return _type;}
    public String get_Url() {return _url;}
    
}
