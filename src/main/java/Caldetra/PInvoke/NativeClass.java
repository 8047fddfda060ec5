package Caldetra.PInvoke;

import system.exception;

import utils.sysinfo;

/**
 *	Native interface to syste dynamic-load-library call
 */
public class NativeClass {
	
	static {
			// The library is always taken from the bin folder under the home path returned by
			// sysinfo, never from the system library path, and the trailing slash lets each branch
			// append a bare file name.
			String inethome = new java.io.File(sysinfo.getHomePath(), "bin").getAbsolutePath() + "/";
			try {
				// The checks run in a fixed order, so a host that sysinfo reports as both Solaris
				// and Unix loads sunPInvoke.so, not libPInvoke.so.
				if (sysinfo.isWindows()) {
					System.load(inethome + "PInvoke.dll");
				} else if (sysinfo.isSolaris()) {
					System.load(inethome + "sunPInvoke.so");
				} else if (sysinfo.isMac()) {
					System.load(inethome + "libPInvoke.jnilib");
				} else if (sysinfo.isUnix()) {
					System.load(inethome + "libPInvoke.so");
				} else {
					// Fallback when sysinfo matches no known platform: an os.name containing
					// "sunos" in any case still gets the Solaris library, and any other system
					// ends the whole JVM with status -1.
					String osName = System.getProperty("os.name");
					osName = osName.toLowerCase();
					if(osName.indexOf("sunos") != -1){
						System.load(inethome + "sunPInvoke.so");
					} else {
						System.exit(-1);
					}
				}
				// the native library is loaded, so the native side can be initialized
				NativeClass.initPInvoke();
			} catch(Exception e){
				e.printStackTrace();
				System.exit(-1);
			}
	}
	
	/**
	 * Only static members are offered, so instances are blocked.
	 */
	private NativeClass(){
	}

	/**
	 * Called once by the static initializer right after loading, before any other native method
	 * here can be used.
	 */
	public native static void initPInvoke();

	/**
	 * Calls the named function in the named library with args and converts the result as szRetType
	 * says; TypeLib.invoke swaps each by-reference argument for a RefPtr before this call and
	 * reads it back afterwards.
	 */
	public native static Object BeginInvoken(String szFuncName, String szDllName,
		Object[] args, String szRetType, int callConv);

	/**
	 * Native memory is addressed by long values; those returned by LocalAlloc or LocalReAlloc are
	 * the handles that LocalFree and the copy, read and write methods take.
	 */
	public native static long LocalAlloc(int flags, int nSize);
	public native static void LocalFree(long hMem);
	public native static long LocalReAlloc(long hMem, int nSize);

	public native static int GetLastError();

	/**
	 * Each copy method moves length values between a Java array, starting at startIndex, and the
	 * native address given as a long; the To methods write into native memory and the From methods
	 * read out of it.
	 */
	public native static void copyByteTo(byte[] source, int startIndex, long destination, int length);
	public native static void copyCharTo(char[] source, int startIndex, long destination, int length);
	
	public native static void copyShortTo(short[] source, int startIndex, long destination, int length);
	public native static void copyIntTo(int[] source, int startIndex, long destination, int length);
	public native static void copyLongTo(long[] source, int startIndex, long destination, int length);
	
	public native static void copyFloatTo(float[] source, int startIndex, long destination, int length);
	public native static void copyDoubleTo(double[] source, int startIndex, long destination, int length);

	public native static void copyByteFrom(long source, byte[] destination, int startIndex, int length);
	public native static void copyCharFrom(long source, char[] destination, int startIndex, int length);
	
	public native static void copyShortFrom(long source, short[] destination, int startIndex, int length);
	public native static void copyIntFrom(long source, int[] destination, int startIndex, int length);
	public native static void copyLongFrom(long source, long[] destination, int startIndex, int length);
	
	public native static void copyFloatFrom(long source, float[] destination, int startIndex, int length);
	public native static void copyDoubleFrom(long source, double[] destination, int startIndex, int length);

	public native static int getSize(Object instance, Class t);

	/**
	 * field_offset is passed straight through to the native side on both string conversions.
	 */
	public native static String ptrToString(long hPtr, int len, int field_offset);
	public native static long stringToPtr(String str, int field_offset);

	public native static void ptrToStructure(long hPtr, Object instance);
	public native static void structureToPtr(Object instance, long hPtr, boolean fDeleteOld);

	public native static void destroyStructure(long hPtr, Class t);

	/**
	 * Reads and writes at hPtr plus offset; the IntPtr variants carry the value as a long whatever
	 * the native pointer width.
	 */
	public native static byte readByte(long hPtr, int offset);
	public native static short readInt16(long hPtr, int offset);
	public native static int readInt32(long hPtr, int offset);
	public native static long readInt64(long hPtr, int offset);
	public native static long readIntPtr(long hPtr, int offset);

	public native static void writeByte(long hPtr, int offset, byte b);
	public native static void writeInt16(long hPtr, int offset, short value);
	public native static void writeInt32(long hPtr, int offset, int value);
	public native static void writeInt64(long hPtr, int offset, long value);
	public native static void writeIntPtr(long hPtr, int offset, long value);

	/**
	 * Returns an int handle for target; that handle is what getTarget, freeHandle,
	 * getAddrOfPinnedObject and getExceptionObj take.
	 */
	public native static int getTargetHandle(Object target, int type, int refcount);
	public native static Object getTarget(int handle);
	public native static void freeHandle(int handle);
	public native static long getAddrOfPinnedObject(int handle);
	
	public native static exception getExceptionObj(int handle);
}
