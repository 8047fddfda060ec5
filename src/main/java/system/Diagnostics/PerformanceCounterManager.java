/*
 * Implements ICollectData with both methods empty, so collecting or closing data does nothing.
 */
package system.Diagnostics;

import system.IntPtr;
import system.Objectpeer;

public class PerformanceCounterManager extends Objectpeer implements ICollectData {
    public  static final String AN_iNET = "system";

    public final void CollectData_ICollectData(int callIdx, IntPtr valueNamePtr, IntPtr dataPtr, int totalBytes, IntPtr res) {
    }

    public final void CloseData_ICollectData() {
    }

}
