/*
 * Declares start, stop, per-request processing from a native pointer, and GC collect entry points.
 */
package system.Web.Hosting;

import system.IntPtr;

public interface IISAPIRuntime
{
    static final String AN_iNET = "system.web";

    public void StartProcessing_IISAPIRuntime();

    public void StopProcessing_IISAPIRuntime();

    public int ProcessRequest_IISAPIRuntime(IntPtr ecb, int useProcessModel);

    public void DoGCCollect_IISAPIRuntime();
}
