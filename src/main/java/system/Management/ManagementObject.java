/*
 * Represents one management object addressed by a scope and a path, with operations to fetch,
 * store, copy, delete, invoke methods and walk related objects. Every convenience constructor
 * leads to the (scope, path, options) constructor, turning string arguments into ManagementScope
 * and ManagementPath objects first. That constructor only calls the base with a null wrapped
 * object. Each operation has a blocking form that returns a result and an observer form that
 * returns void. Here, the blocking forms return null and the observer forms do nothing.
 */
package system.Management;

import system.ICloneable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

import utils.ByrefPtr;

public class ManagementObject extends ManagementBaseObject implements ICloneable {
	public static final String AN_iNET = "system.management";

	public static String ID;
	public static String RETURNVALUE;
	/**
	 * No constructor or method in this class writes path, scope or putButNotGot, so they stay null
	 * or false until a caller assigns them directly.
	 */
	public ManagementPath path;
	public boolean putButNotGot;

	public ManagementScope scope;

	public ManagementObject()
	{
		this((ManagementScope)null, (ManagementPath)null, (ObjectGetOptions)null);
	}

	public ManagementObject(ManagementPath path)
	{
		this((ManagementScope)null, path, (ObjectGetOptions)null);
	}

	/**
	 * Wraps the string in a new ManagementPath and leaves the scope null.
	 */
	public ManagementObject(String path)
	{
		this((ManagementScope)null, new ManagementPath(path), (ObjectGetOptions)null);
	}

	public ManagementObject(ManagementPath path, ObjectGetOptions options)
	{
		this((ManagementScope)null, path, options);
	}

	/**
	 * Goes through the (ManagementPath, ObjectGetOptions) constructor, so it takes two steps to
	 * reach the main constructor.
	 */
	public ManagementObject(String path, ObjectGetOptions options)
	{
		this(new ManagementPath(path), options);
	}

	/**
	 * Scope, path and options are accepted but discarded; only the base constructor runs.
	 */
	public ManagementObject(ManagementScope scope, ManagementPath path, ObjectGetOptions options)
	{
		super((IWbemClassObjectFreeThreaded)null);

	}

	/**
	 * This is the only constructor that creates a ManagementScope; every other one passes a null
	 * scope.
	 */
	public ManagementObject(String scopeString, String pathString, ObjectGetOptions options)
	{
		this(new ManagementScope(scopeString), new ManagementPath(pathString), options);
	}

/**
 * The context is cloned before it reaches the base, so a null context throws.
 */
public ManagementObject(SerializationInfo info, StreamingContext context)
{ super(info, (StreamingContext) context.MemberwiseClone()); }

	/**
	 * These accessors ignore the public scope and path fields: the getters return null and the
	 * setters store nothing.
	 */
	public ManagementScope get_Scope()
	{
		return null;
	}
	public void set_Scope(ManagementScope value) {}

	public ManagementPath get_Path()
	{
		return null;
	}


	public void set_Path(ManagementPath value) {}

	/**
	 * Overrides the base get_ClassPath; both versions return null.
	 */
	public ManagementPath get_ClassPath()
	{
		return null;
	}


	/**
	 * Has an empty body, so calling Get changes neither path nor putButNotGot.
	 */
	public void Get()
	{
	}
	public void Get(ManagementOperationObserver watcher) {}

	public ManagementObjectCollection GetRelated() {return null; }

	public ManagementObjectCollection GetRelated(String relatedClass) {return null; }

	/**
	 * The shorter GetRelated overloads do not delegate to this full one; each returns null
	 * directly.
	 */
	public ManagementObjectCollection GetRelated(String relatedClass, String relationshipClass, String relationshipQualifier, String relatedQualifier, String relatedRole, String thisRole, boolean classDefinitionsOnly, EnumerationOptions options) {return null; }

	public void GetRelated(ManagementOperationObserver watcher) {}

	public void GetRelated(ManagementOperationObserver watcher, String relatedClass){}

	public void GetRelated(ManagementOperationObserver watcher, String relatedClass, String relationshipClass, String relationshipQualifier, String relatedQualifier, String relatedRole, String thisRole, boolean classDefinitionsOnly, EnumerationOptions options){}

	public ManagementObjectCollection GetRelationships() {return null; }

	public ManagementObjectCollection GetRelationships(String relationshipClass) {return null; }

	public ManagementObjectCollection GetRelationships(String relationshipClass, String relationshipQualifier, String thisRole, boolean classDefinitionsOnly, EnumerationOptions options) {return null; }

	public void GetRelationships(ManagementOperationObserver watcher){}

	public void GetRelationships(ManagementOperationObserver watcher, String relationshipClass) {}

	public void GetRelationships(ManagementOperationObserver watcher, String relationshipClass, String relationshipQualifier, String thisRole, boolean classDefinitionsOnly, EnumerationOptions options) {}

	/**
	 * Put returns null instead of the path of the stored object, and the observer forms below do
	 * nothing.
	 */
	public ManagementPath Put()
	{
		return null;
	}

public ManagementPath Put(PutOptions options) { return null; }

	public void Put(ManagementOperationObserver watcher) {}

	public void Put(ManagementOperationObserver watcher, PutOptions options) {}

	public ManagementPath CopyTo(ManagementPath path) {return null; }

	public ManagementPath CopyTo(String path){ return null; }

	public ManagementPath CopyTo(String path, PutOptions options) {return null; }

	public ManagementPath CopyTo(ManagementPath path, PutOptions options) {return null; }

	public void CopyTo(ManagementOperationObserver watcher, ManagementPath path){}

	public void CopyTo(ManagementOperationObserver watcher, String path) {}

	public void CopyTo(ManagementOperationObserver watcher, ManagementPath path, PutOptions options) {}

	public void Delete() {}

	public void Delete(DeleteOptions options) {}

	public void Delete(ManagementOperationObserver watcher) {}

	public void Delete(ManagementOperationObserver watcher, DeleteOptions options) {}

	public java.lang.Object InvokeMethod(String methodName, java.lang.Object[] args) {return null; }

	public void InvokeMethod(ManagementOperationObserver watcher, String methodName, java.lang.Object[] args){}

	public ManagementBaseObject InvokeMethod(String methodName, ManagementBaseObject inParameters, InvokeMethodOptions options) {return null; }

	public void InvokeMethod(ManagementOperationObserver watcher, String methodName, ManagementBaseObject inParameters, InvokeMethodOptions options) {}

	public ManagementBaseObject GetMethodParameters(String methodName) {return null; }

	/**
	 * The body is empty, so neither inParameters nor any ByrefPtr argument gets written.
	 */
	public void GetMethodParameters(String methodName, ManagementBaseObject inParameters, ByrefPtr _refObj1, IWbemClassObjectFreeThreaded inParametersClass, ByrefPtr _refObj2, IWbemClassObjectFreeThreaded outParametersClass, ByrefPtr _refObj3) {}

public java.lang.Object Clone() {return null; }
/**
 * Returns an empty string whatever the path is.
 */
public String ToString() {return ""; }

}
