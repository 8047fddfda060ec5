/*
 * Holds the offsets, event handle and IAsyncResult given to the constructor or its setters and
 * returns them from matching getters. The packing methods that would turn it into a
 * NativeOverlapped, and the Unpack methods going back, all return null, and both free methods have
 * empty bodies, so no shown call creates or consumes a NativeOverlapped here.
 */
package system.Threading;

import system.IAsyncResult;
import system.Objectpeer;

import utils.ByrefPtr;

public class Overlapped extends Objectpeer
{

	public Overlapped()
	{
	}

	/**
	 * The offset is split into low and high ints, kept exactly as given.
	 */
	public Overlapped(int offsetLo, int offsetHi, int hEvent, IAsyncResult ar)
	{
		offsetLow = offsetLo;
		offsetHigh = offsetHi;
		eventHandle = hEvent;
		asyncResult = ar;
	}

	public IAsyncResult get_AsyncResult()
	{
		return asyncResult;
	}

	public int get_EventHandle()
	{
		return eventHandle;
	}

	public int get_OffsetHigh()
	{
		return offsetHigh;
	}

	public int get_OffsetLow()
	{
		return offsetLow;
	}

	public void set_AsyncResult(IAsyncResult value)
	{
		asyncResult = value;
	}

	public void set_EventHandle(int value)
	{
		eventHandle = value;
	}

	public void set_OffsetHigh(int value)
	{
		offsetHigh = value;
	}

	public void set_OffsetLow(int value)
	{
		offsetLow = value;
	}

	private static NativeOverlapped AllocNativeOverlapped()
	{
		return null;
	}

	public static void Free(NativeOverlapped nativeOverlappedPtr)
	{
	}

	private static void FreeNativeOverlapped(NativeOverlapped nativeOverlappedPtr)
	{
	}

	public NativeOverlapped Pack(IOCompletionCallback iocb)
	{
		return null;
	}

	private void PackCore(NativeOverlapped nativeOverlappedPtr, IOCompletionCallback iocb)
	{
	}

	public static Overlapped Unpack(NativeOverlapped nativeOverlappedPtr)
	{
		return null;
	}

	public static Overlapped Unpack(NativeOverlapped nativeOverlappedPtr, ByrefPtr refPtr)
	{
		return null;
	}

	public NativeOverlapped UnsafePack(IOCompletionCallback iocb)
	{
		return null;
	}

	private IAsyncResult asyncResult;
	private int eventHandle;
	private int internalHigh;
	private int internalLow;
	private int offsetHigh;
	private int offsetLow;
	public static final String AN_iNET = "mscorlib";

}
