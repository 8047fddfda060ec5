/*
 * Holds one object for a slot, with reads and writes synchronized on the slot itself.
 */
package system;

public class LocalDataStoreSlot extends system.Objectpeer {

    private Object _data;
public static final String AN_iNET = "mscorlib";
	public LocalDataStoreSlot ()
    {
    
    }

    synchronized public void SetData(Object data) {
        _data=data;
    }

    synchronized public Object GetData() {
        return _data;
    }

    /**
     * Calls the base finalizer only when no data is held.
     */
    public void Finalize()
    {
        if (null==_data)
            super.Finalize();
    }

}
