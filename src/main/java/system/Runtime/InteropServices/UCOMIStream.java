/*
 * Declares a byte stream contract: read and write through byte arrays with counts reported via
 * IntPtr, seek, resize, copy into another UCOMIStream, commit or revert, lock and unlock regions,
 * describe itself in a STATSTG, and clone.
 */
package system.Runtime.InteropServices;

import system.IntPtr;

import utils.ByrefPtr;

public interface UCOMIStream {

	static final String AN_iNET = "mscorlib";

	void Read_UCOMIStream_U0(byte[] pv, int cb, IntPtr pcbRead);

	void Write_UCOMIStream_U0(byte[] pv, int cb, IntPtr pcbWritten);

	void Seek_UCOMIStream(long dlibMove, int dwOrigin, IntPtr plibNewPosition);

	void SetSize_UCOMIStream(long libNewSize);

	void CopyTo_UCOMIStream(UCOMIStream pstm, long cb, IntPtr pcbRead, IntPtr pcbWritten);

	void Commit_UCOMIStream(int grfCommitFlags);

	void Revert_UCOMIStream();

	void LockRegion_UCOMIStream(long libOffset, long cb, int dwLockType);

	void UnlockRegion_UCOMIStream(long libOffset, long cb, int dwLockType);

	void Stat_UCOMIStream(STATSTG pstatstg, ByrefPtr result, int grfStatFlag);

	void Clone_UCOMIStream(UCOMIStream ppstm, ByrefPtr result);
}
