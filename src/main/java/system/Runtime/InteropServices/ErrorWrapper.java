/*
 * Holds an int error code, taken directly, unboxed from an Int32 object, or derived from an
 * exception through Marshal.GetHRForException.
 */
package system.Runtime.InteropServices;

import system.ArgumentException;
import system.Int32;
import system.Objectpeer;
import system.environment;
import system.exception;

import utils.sysinfo;

public class ErrorWrapper extends Objectpeer
{
        public static final String AN_iNET = "mscorlib";
	public int m_ErrorCode;

	public ErrorWrapper(int errorCode)
	{
		m_ErrorCode = errorCode;
		return;
	}

	public ErrorWrapper(Object errorCode)
	{
		// Only Int32 instances pass; null or any other type raises ArgumentException naming
		// "errorCode".
		if ((errorCode instanceof Int32 ? (Int32)errorCode : null) == null)
		{
			throw new ArgumentException(environment.GetResourceString("Arg_MustBeInt32"), "errorCode");
		} else
		{
			// The value field of the unboxed Int32 becomes the stored code.
			m_ErrorCode = ((Int32) sysinfo.unbox("system.Int32", errorCode)).value;
			return;
		}
	}

	public ErrorWrapper(exception e)
	{
		m_ErrorCode = Marshal.GetHRForException(e);
		return;
	}

	public int get_ErrorCode()
	{
		return m_ErrorCode;
	}

}
