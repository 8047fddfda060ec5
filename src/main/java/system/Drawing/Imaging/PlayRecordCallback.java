package system.Drawing.Imaging;

import system.AsyncCallback;
import system.IAsyncResult;
import system.IntPtr;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

/**
 * Delegate for record playback: Invoke boxes its four arguments into an array in parameter order
 * and passes it to the inherited DynamicInvoke, so the target method must accept those four
 * arguments in this order.
 */
public class PlayRecordCallback extends MulticastDelegate
{

	public static final String AN_iNET = "system.drawing";

	public PlayRecordCallback(Object object, MethodInfo method)
	{
		super(object, method);
	}

	public void Invoke(EmfPlusRecordType recordType, int flags, int dataSize,
			IntPtr recordData)
	{

		// flags and dataSize are boxed as Integer so they fit in the Object array.
		Object[] params = new Object[] { recordType, new Integer(flags),
				new Integer(dataSize), recordData };

		DynamicInvoke(params);
	}

	public IAsyncResult BeginInvoke(EmfPlusRecordType recordType, int flags,
			int dataSize, IntPtr recordData, AsyncCallback callback,
			Object object)
	{
		return null;
	}

	public void EndInvoke(IAsyncResult result)
	{
	}
}
