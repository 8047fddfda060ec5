/*
 * Picks the file name for the current platform and passes its absolute path, under the home path's
 * bin folder, to System.load, which throws UnsatisfiedLinkError if the file cannot be loaded.
 */
package Caldetra.util;

import java.io.File;

import utils.sysinfo;

/**
 * Loads a native library of the home folder's bin directory, named the way NativeClass names
 * them on each system: name.dll, libname.jnilib on Mac, libname.so elsewhere.
 */
public class SysInfo {
	private SysInfo() {
	}

	public static void loadDLL(String name) {
		String file;
		if (sysinfo.isWindows())
			file = name + ".dll";
		else if (sysinfo.isMac())
			file = "lib" + name + ".jnilib";
		else
			file = "lib" + name + ".so";
		System.load(new File(sysinfo.getHomePath() + File.separator + "bin" + File.separator + file).getAbsolutePath());
	}
}
