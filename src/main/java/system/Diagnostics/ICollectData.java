/*
 * Declares a data-collection callback that receives an id, three native pointers and a byte count,
 * along with a matching close call.
 */
package system.Diagnostics;

import system.IntPtr;

public interface ICollectData
{

	public static final String AN_iNET = "system";

	public abstract void CollectData_ICollectData(int id,IntPtr valueName,IntPtr data,int totalBytes,IntPtr res);

	public abstract void CloseData_ICollectData();
}
