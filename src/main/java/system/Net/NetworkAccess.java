/*
 * Enumeration of two network permission kinds, Accept (128) and Connect (64), each with a separate
 * bit wrapped in system.Enum.
 */
package system.Net;

public class NetworkAccess extends system.Enum{
	
    public NetworkAccess() {
	}
    public NetworkAccess(long type){
    	super(type);
    }
	public static final String AN_iNET = "system";
	public final static NetworkAccess Accept=new NetworkAccess(128);
	public final static NetworkAccess Connect=new NetworkAccess(64);
}
