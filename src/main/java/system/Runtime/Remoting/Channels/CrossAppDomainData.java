/*
 * Describes one endpoint of the cross-domain channel as a context id, a domain id and a process
 * GUID, and checks whether that endpoint lies in this process or in this very domain.
 */
package system.Runtime.Remoting.Channels;

import system.Objectpeer;
import system.Runtime.Remoting.Identity;
import system.Threading.thread;
import system.string;

//===============================================================================================================
// This class holds the data that represents an endpoint in a CrossAppDomain channel world.
//===============================================================================================================
public class CrossAppDomainData extends Objectpeer
{

    public static final String AN_iNET = "mscorlib";
    
    public int _ContextID;
    public int _DomainID;
    
    public int get_ContextID()
    {
        return _ContextID;
    }
    
    
    public int get_DomainID()
    {
        return _DomainID;
    }
    
    
    public String get_ProcessGuid()
    {

        return _processGuid;
    }

    /**
     * Leaves both ids at zero and the GUID null until the fields are set.
     */
    public CrossAppDomainData()
    {
        
    }
    

    public CrossAppDomainData(int ctxId, int domainID, String processGuid)
    {
        _ContextID = ctxId;
        _DomainID = domainID; 
        _processGuid = processGuid;
    }

    public boolean IsFromThisProcess()
    {            
        return (string.Equals(Identity.get_ProcessGuid(), _processGuid));
    }
    
    
    /**
     * A domain id match counts only when the process GUID also matches; for example, the same
     * domain id from another process still returns false.
     */
    public boolean IsFromThisAppDomain()
    {
        // Does it have the same Process Guid
        if(IsFromThisProcess() == false)
            return false;
        
        // Is it the same AppDomainID
        return (thread.GetDomain().GetId() == _DomainID);      
    }

    public String _processGuid;
    
 
    
}
