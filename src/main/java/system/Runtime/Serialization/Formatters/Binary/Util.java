/*
 * Static helpers that turn possibly-null strings, objects and int arrays into printable text for
 * tracing, plus name/value trace hooks whose bodies do nothing.
 */
package system.Runtime.Serialization.Formatters.Binary;

import system.Objectpeer;

public class Util extends Objectpeer {
	public static final String AN_iNET = "mscorlib";

	/**
	 * A null string becomes the empty string, so callers can concatenate the result without null
	 * checks.
	 */
	public static String PString(String trace) {
		if (trace != null)
			return trace;
		return "";
	}

	public static String PString(Object trace) {
		if (trace != null) {
			return Objectpeer.ToString(trace);
		}
		return "";
	}

	/**
	 * Builds a bracketed, comma-separated list: {3,7,9} gives "[3,7,9]", an empty array gives
	 * "[]", and null gives "".
	 */
	public static String PArray(int[] _array) {
		system.Text.StringBuilder sb = null;
		int i = 0;
		if (_array == null)
			return "";
		sb = new system.Text.StringBuilder(10);
		sb.Append("[");
		for (i = 0; i < _array.length; i++) {
			sb.Append(_array[i]);
			// No comma after the last element, so the output never ends in ",]".
			if (i != _array.length - 1) {
				sb.Append(",");
			}
		}
		sb.Append("]");
		return sb.ToString();
	}

	public static void NVTrace(String name, String value) {
	}

	public static void NVTrace(String name, Object value) {
	}

	public static void NVTraceI(String name, String value) {
	}

	public static void NVTraceI(String name, Object value) {
	}
}
