/*
 * Reader/writer lock that tracks holders by thread name in two Vectors. Acquire methods test and
 * register under the object's monitor, then sleep 10 ms between attempts until the timeout runs
 * out. Each thread's writer acquisitions are counted in logWriterSeqNum and paired with a flag in
 * logAnyWritersSince, and AnyWritersSince reads both. Cookies record which lock a thread held so
 * RestoreLock can take it again.
 */
package system.Threading;

import java.util.Hashtable;
import java.util.Vector;

import system.ApplicationException;
import system.ArgumentNullException;
import system.Objectpeer;
import system.TimeSpan;

import utils.ByrefPtr;

public class ReaderWriterLock extends Objectpeer {

	private Vector readers = new Vector();
	private Vector writers = new Vector();
	/**
	 * Per thread name, how many times that thread has acquired the writer lock, starting at 1.
	 */
	private Hashtable logWriterSeqNum = new Hashtable();
	/**
	 * Per thread name, false right after a writer acquisition and true once that writer lock is
	 * released.
	 */
	private Hashtable logAnyWritersSince = new Hashtable();

	public ReaderWriterLock() {
	}

	public boolean get_IsReaderLockHeld() {
		String thread = Thread.currentThread().getName();
		return readers.contains(thread);
	}

	public boolean get_IsWriterLockHeld() {
		String thread = Thread.currentThread().getName();

		return writers.contains(thread);
	}

	/**
	 * Returns 1 for a thread with no writer acquisition yet, as it does after its first one.
	 */
	public int get_WriterSeqNum() {
		String thread = Thread.currentThread().getName();

		if (!logWriterSeqNum.containsKey(thread)) {
			return 1;
		} else {
			return ((Integer) this.logWriterSeqNum.get(thread)).intValue();
		}
	}

	public void AcquireReaderLock(TimeSpan timeout) {
		if (timeout == null)throw new ArgumentNullException();
		AcquireReaderLock((int) timeout.get_TotalMilliseconds());
	}

	/**
	 * A thread already holding either lock returns at once; no count is kept, so a single release
	 * frees it.
	 */
	public void AcquireReaderLock(int millisecondsTimeout) {
		String thread = Thread.currentThread().getName();
		if (writers.size() != 0 && writers.contains(thread)) {
			return;
		}
		if (readers.size() != 0 && readers.contains(thread)) {
			return;
		}

		// A negative timeout retries until free; otherwise each failed try sleeps 10 ms and takes
		// 10 off, e.g. 25 allows tries at 25, 15 and 5 and then ends.
		boolean condition = millisecondsTimeout < 0;
		boolean lock_check;
		do {
			synchronized (this) {
				lock_check = writers.size() != 0 && !writers.contains(thread);
				if (!lock_check) {
					readers.addElement(thread);
				}
			}
			if (!lock_check) {
				// 100 marks that the lock became free before the timeout ran out
				millisecondsTimeout = 100;
				break;
			}
			try {
				Thread.sleep(10L);
			} catch (Exception exception) {}
		} while (condition || (millisecondsTimeout -= 10) > 0);

		if (millisecondsTimeout != 100) {
			return;
		}
	}

	public void AcquireWriterLock(TimeSpan timeout) {
		if (timeout == null)throw new ArgumentNullException();
		AcquireWriterLock((int) timeout.get_TotalMilliseconds());
	}

	public void AcquireWriterLock(int millisecondsTimeout) {
		String thread= Thread.currentThread().getName();
		if (writers.size() != 0 && writers.contains(thread)) {
			return;
		}
		boolean condition = millisecondsTimeout < 0;
		boolean lock_check;
		do {
			synchronized (this) {
				// Any reader, the caller included, blocks a writer; UpgradeToWriterLock drops the
				// caller's reader lock first for this reason.
				lock_check = (readers.size() != 0 || (writers.size() != 0 && !writers.contains(thread)));
				if (!lock_check) {
					writers.addElement(thread);
				}
			}
			if (!lock_check) {
				// 100 marks that the lock became free before the timeout ran out
				millisecondsTimeout = 100;
				break;
			}
			try {
				Thread.sleep(10L);
			} catch (Exception exception) {}
		} while (condition || (millisecondsTimeout -= 10) > 0);

		// On timeout ApplicationException is thrown and the sequence numbers stay unchanged.
		if (millisecondsTimeout != 100) {
			throw new ApplicationException("This operation returned because the timeout period expired.");
		}
		// The first acquisition stores 1, the next 2, and so on; the since flag is reset to false
		// each time.
		int seqNum = 1;
		if (this.logWriterSeqNum.containsKey(thread)) {
			seqNum = ((Integer) this.logWriterSeqNum.get(thread)).intValue() + 1;
		}
		this.logWriterSeqNum.put(thread, new Integer(seqNum));
		this.logAnyWritersSince.put(thread, new Boolean(false));
	}

	/**
	 * Compares seqNum with the stored count minus one: with count 3, seqNum 3 gives false, 1 gives
	 * true, and 2 returns the since flag. Negative gives false, zero gives true, and a thread with
	 * no record gives false.
	 */
	public boolean AnyWritersSince(int seqNum) {
		if (seqNum < 0) {
			return false;
		}
		if (seqNum == 0) {
			return true;
		}
		String thread = Thread.currentThread().getName();

		if (logWriterSeqNum.containsKey(thread)) {
			int x = ((Integer) this.logWriterSeqNum.get(thread)).intValue() - 1;
			if (seqNum > x) {
				return false;
			} else if (seqNum < x) {
				return true;
			} else {
				return ((Boolean) this.logAnyWritersSince.get(thread)).booleanValue();
			}
		} else {
			return false;
		}
	}

	public void ReleaseReaderLock() {
		if(!get_IsReaderLockHeld())return;
		String thread=Thread.currentThread().getName();
		readers.removeElement(thread);
	}

	public void ReleaseWriterLock() {
		if(!get_IsWriterLockHeld())return;
		
		String thread=Thread.currentThread().getName();
		writers.removeElement(thread);
		logAnyWritersSince.put(thread, new Boolean(true));
	}

	/**
	 * The cookie is filled before releasing, so it records the lock the caller held.
	 */
	public LockCookie ReleaseLock() {
		LockCookie obj = new LockCookie();
		SaveToCookie(obj);
		if (get_IsReaderLockHeld())ReleaseReaderLock();
		if (get_IsWriterLockHeld())ReleaseWriterLock();
		return obj;
	}

	/**
	 * Flag -1 restores nothing, 0 takes the reader lock and 1 the writer lock, each waiting
	 * without limit.
	 */
	public void RestoreLock(LockCookie lockCookie, ByrefPtr cookiePtr) {
		if (lockCookie == null)throw new ArgumentNullException();
		if (lockCookie._dwFlags == -1)return;
		if (lockCookie._dwFlags == 0) {
			AcquireReaderLock(-1);
		}
		if (lockCookie._dwFlags == 1) {
			AcquireWriterLock(-1);
		}
	}

	public LockCookie UpgradeToWriterLock(TimeSpan timeout) {
		if (timeout == null)throw new ArgumentNullException();
		return UpgradeToWriterLock((int) timeout.get_TotalMilliseconds());
	}

	/**
	 * If the writer acquisition times out, ApplicationException propagates with the reader lock
	 * already released.
	 */
	public LockCookie UpgradeToWriterLock(int millisecondsTimeout) {
		LockCookie lockCookie = new LockCookie();
		SaveToCookie(lockCookie);
		ReleaseReaderLock();
		AcquireWriterLock(millisecondsTimeout);
		return lockCookie;
	}

	/**
	 * Passes the cookie to RestoreLock without first releasing the writer lock.
	 */
	public void DowngradeFromWriterLock(LockCookie lockCookie, ByrefPtr cookiePtr) {
		RestoreLock(lockCookie, cookiePtr);
	}

	/**
	 * The writer check runs last, so a thread holding both is recorded as writer (1).
	 */
	private void SaveToCookie(LockCookie lockCookie) {
		lockCookie._thread = Thread.currentThread().getName();
		lockCookie._dwFlags= -1;
		if(get_IsReaderLockHeld())lockCookie._dwFlags = 0;
		if(get_IsWriterLockHeld())lockCookie._dwFlags = 1;
	}

	private void LoadFromCookie(LockCookie lockCookie) {
		if (lockCookie._dwFlags == -1)return;
		if (lockCookie._dwFlags == 0) {
			AcquireReaderLock(-1);
		} else {
			AcquireWriterLock(-1);
		}
	}

	public String ToString() {
		return "System.Threading.ReaderWriterLock";
	}
	public static final String AN_iNET = "mscorlib";

}
