/*
 * Abstract base for isolated stores that keeps the scope and evidence types given to InitStore and
 * builds an identity element for the entry assembly. Subclasses supply Remove and GetPermission.
 * get_Scope returns null until one of the InitStore overloads has run.
 */
package system.IO.IsolatedStorage;

import system.Char;
import system.IO.Path;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Security.PermissionSet;
import system.Security.Permissions.IsolatedStoragePermission;
import system.Security.SecurityElement;
import system.Type;

public abstract class IsolatedStorage extends Objectpeer {
	public static final String AN_iNET = "mscorlib";

	private long s_currentSize;
	private long s_maxiumSize;
	private Type s_assemblyType;
	private Type s_domainType;
	private IsolatedStorageScope s_scope;

	protected IsolatedStorage() { };
	/**
	 * Builds a SecurityElement named after the runtime type's full name, with a version attribute
	 * of 1 and one Url child holding the entry assembly's location.
	 */
	public Object get_AssemblyIdentity() {
		Assembly _assem = Assembly.GetEntryAssembly();
		SecurityElement root = new SecurityElement(GetType().get_FullName());
		root.AddAttribute("version", "1");
		SecurityElement _child = new SecurityElement("Url");
		_child.set_Text(_assem.get_Location());
		root.AddChild(_child);
		return root;
	}
	/**
	 * Always throws InvalidOperationException and never returns a size.
	 */
	public long get_CurrentSize() {
		throw new InvalidOperationException("CurrentSize not Undefined.");
	}
	public Object get_DomainIdentity() {
		return null;
	}
	/**
	 * Reports no limit: Long.MAX_VALUE whatever the store holds.
	 */
	public long get_MaximumSize() {
		return Long.MAX_VALUE;
	}
	public IsolatedStorageScope get_Scope() {
		return s_scope;
	}
	protected Object get_SeparatorExternal() {
		return new Char(Path.DirectorySeparatorChar);
	}
	protected char get_SeparatorInternal() {
		return '.';
	}

	protected abstract IsolatedStoragePermission GetPermission(PermissionSet permissionSet);
	/**
	 * Sets only the scope, so the evidence types keep whatever an earlier call stored, or null.
	 */
	protected void InitStore(IsolatedStorageScope scope) {
		s_scope = scope;
	}
	protected void InitStore(IsolatedStorageScope scope, Type domainEvidenceType, Type assemblyEvidenceType) {
		s_scope = scope;
		s_assemblyType = assemblyEvidenceType;
		s_domainType = domainEvidenceType;
	};
	public abstract void Remove();

}
