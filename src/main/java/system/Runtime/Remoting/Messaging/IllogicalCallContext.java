/*
 * Keeps named data slots in a hash map that is created on first access, so a context that never
 * touches its slots allocates no map. GetData on a missing name returns null, and SetData on an
 * existing name replaces the old value.
 */
package system.Runtime.Remoting.Messaging;

import java.util.HashMap;

public class IllogicalCallContext
{

	public final static String AN_iNET = "mscorlib";
	
    // Logical call context 'Store' which is a capsule around a hashtable
    private HashMap m_Datastore;

    public HashMap get_Datastore()
    {
        if (m_Datastore != null)
            return m_Datastore;

        m_Datastore = new HashMap();
        return m_Datastore;

    }

    public void FreeNamedDataSlot(String name)
    {
        get_Datastore().remove(name);
    }

    public Object GetData(String name)
    {
        return get_Datastore().get(name);
    }

    public void SetData(String name, Object data)
    {
        get_Datastore().put(name, data);
    }
}
