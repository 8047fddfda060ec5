/*
 * Value holder that ReaderWriterLock fills: _thread takes the thread name and _dwFlags records
 * which lock was held.
 */
package system.Threading;

import system.ValueType;

public class LockCookie extends ValueType
{

	public LockCookie()
	{
		_thread = "";
	}
	public String _thread;
	public int _dwFlags;
	public int _dwWriterSeqNum;
	public int _wReaderAndWriterLevel;
	public int _dwThreadID;
    public static final String AN_iNET = "mscorlib";

}
