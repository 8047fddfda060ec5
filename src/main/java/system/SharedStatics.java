/*
 * Keeps a lazily created, GUID-based identifier on the single _sharedStatics instance, plus a
 * separate static sequence counter, both read through static accessors.
 */
package system;

import system.Threading.Monitor;

public class SharedStatics extends Attribute {
    public final static String AN_iNET="mscorlib";

    public static SharedStatics _sharedStatics = new SharedStatics();
    private String _Remoting_Identity_IDGuid = null;
    private int _Remoting_Identity_IDSeqNum = 64; // start with a non-zero ID
    
    public static String get_Remoting_Identity_IDGuid() {
        // The check is repeated while holding the monitor so that racing first callers create only
        // one GUID, whose dashes become underscores.
        if (_sharedStatics._Remoting_Identity_IDGuid == null) {
            Monitor.Enter(_sharedStatics);
            try {
                if (_sharedStatics._Remoting_Identity_IDGuid == null) {
                    _sharedStatics._Remoting_Identity_IDGuid =
                        Guid.NewGuid().ToString().replace('-', '_');
                }
            } finally {
                Monitor.Exit(_sharedStatics);
            }
        }
    
        return _sharedStatics._Remoting_Identity_IDGuid;
    }
    
    private static int seqNum=0;
    /**
     * Successive calls return 1, 2, … 20001 and then wrap back to 1.
     */
    public static int Remoting_Identity_GetNextSeqNum() {
        if ((seqNum >= 0) && (seqNum <= 20000)) {
            seqNum++;
        } else {
            seqNum=1;
        }
        return seqNum;
    }
    
    private void DontTouchThis() {
    }
}
