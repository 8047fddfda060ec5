/*
 * One entry of the saved results file: the full type name of the reference, its URL, and the
 * document filename relative to the results file. The no-argument constructor leaves all three
 * null. The typed constructor records the type full name so that ReadAll can recreate the
 * reference with Type.GetType.
 */
package system.Web.Services.Discovery;

import system.Objectpeer;
import system.Type;

public class DiscoveryClientResult extends Objectpeer{
	public final static String AN_iNET = "system.web.services";
	
	public String Filename;
	public String ReferenceTypeName;
	public String Url;
	
	public DiscoveryClientResult(){
		super();
	}
	
	public DiscoveryClientResult(Type referenceType, String url, String filename){
	    	ReferenceTypeName = referenceType.get_FullName();
	    	Url = url;
	    	Filename = filename;
	}
	
    public String get_Filename(){
    	
        return Filename;
    }

    public String get_ReferenceTypeName(){
    	
        return ReferenceTypeName;
    }

    public String get_Url(){
        return Url;
    }

    public void set_Filename(String filename){
        Filename = filename;
    }

    public void set_ReferenceTypeName(String referenceTypeName){
        ReferenceTypeName = referenceTypeName;
    }

    public void set_Url(String url){
        Url = url;
    }

}
