/*
 * Represents one search hit: its property collection, plus the credentials and authentication type
 * it was found with. GetDirectoryEntry reuses those credentials and that authentication type to
 * open an entry for the hit's path.
 */
package system.DirectoryServices;

import system.Net.NetworkCredential;
import system.Objectpeer;

public class SearchResult extends Objectpeer{
	public NetworkCredential parentCredentials ;
	public AuthenticationTypes parentAuthenticationType ;
    private ResultPropertyCollection properties;
	public static final String AN_iNET = "system.directoryservices";
    
	public SearchResult() {
		parentAuthenticationType = new AuthenticationTypes();
		
	}
	 
	public SearchResult(NetworkCredential cred, AuthenticationTypes aT) {
        // Starts with an empty property collection, which get_Path and callers of get_Properties
        // read from.
        properties = new ResultPropertyCollection();
        parentCredentials = cred;
        parentAuthenticationType = aT;
	}
	
	/**
	 * The path is the first value stored under ADsPath. The lookup lower-cases the name, so it
	 * matches however the key was cased when it was added.
	 */
	public String get_Path() {
		return (String) properties.get_Item("ADsPath").get_Item(0);
	}
	
	public ResultPropertyCollection get_Properties() {
		return properties;
	}
	
	public DirectoryEntry GetDirectoryEntry() {
		 DirectoryEntry entry = null;
		 // parentCredentials may be null here; the entry then gets no user name or password.
		 entry = new DirectoryEntry(get_Path(), parentCredentials == null ? null : parentCredentials.get_UserName(), parentCredentials == null ? null : parentCredentials.get_Password(), parentAuthenticationType);
		 return entry;
	}
	
	
}
