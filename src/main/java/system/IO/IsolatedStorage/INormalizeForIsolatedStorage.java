/*
 * Declares one normalization hook returning an Object for isolated-storage use.
 */
package system.IO.IsolatedStorage;

public interface INormalizeForIsolatedStorage {
	static final String AN_iNET = "mscorlib";
	Object Normalize_INormalizeForIsolatedStorage();
}
