/*
 * Hashes any object's toString text with a multiply-by-31 polynomial over lower-cased characters,
 * so strings differing only in case get the same code.
 */
package system.Collections;

import system.ArgumentNullException;
import system.Globalization.CultureInfo;
import system.Objectpeer;

/**
 * Supplies a hash code for an object, using a hashing algorithm that ignores
 * the case of strings.
 */
public class CaseInsensitiveHashCodeProvider extends Objectpeer implements
		IHashCodeProvider {

	public static final String AN_iNET = "mscorlib"; //$NON-NLS-1$

	public CaseInsensitiveHashCodeProvider() {
		super();
	}

	/**
	 * Only checks that a culture was given; every instance hashes the same way.
	 */
	public CaseInsensitiveHashCodeProvider(CultureInfo info) {
		if (info == null) {
			throw new ArgumentNullException("culture");
		}
	}

	public int GetHashCode(Object obj) {
		if (obj == null) {
			throw new ArgumentNullException("obj");
		} else {
			char[] chars = obj.toString().toCharArray();
			int hash = 0;
			for (int index = 0, length = chars.length; index < length; index++) {
				hash *= 31;
				// For example, "Ab" and "aB" both give 97 * 31 + 98 = 3105; long strings wrap
				// around in int arithmetic.
				hash += Character.toLowerCase(chars[index]);
			}
			return hash;
		}
	}

	public int GetHashCode_IHashCodeProvider(Object obj) {
		return this.GetHashCode(obj);
	}

	public static CaseInsensitiveHashCodeProvider get_Default() {
		return new CaseInsensitiveHashCodeProvider();
	}

	public static CaseInsensitiveHashCodeProvider get_DefaultInvariant() {
		CultureInfo info = CultureInfo.get_InvariantCulture();
		return new CaseInsensitiveHashCodeProvider(info);
	}

	public String ToString() {
		return "System.Collections.CaseInsensitiveHashCodeProvider";
	}
}
