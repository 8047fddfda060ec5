/*
 * Holds two separate lists of evidence objects, host and assembly, and presents them as one
 * collection. The constructors fill the lists directly or through Merge, while AddHost and
 * AddAssembly append to them. The counting, copying and enumerating methods read both lists and
 * each one tolerates a list that is null. Methods with an interface suffix only forward to the
 * unsuffixed ones. The isLocked flag is shared state that Merge consults: while it is true,
 * merging in a non-empty host list first demands the ControlEvidence permission, but assembly
 * evidence is merged without any demand.
 */
package system.Security.Policy;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Objectpeer;
import system.Security.Permissions.SecurityPermissionFlag;
import system.Security.Permissions.securityPermission;
import system.Type;
import system.array;

public final class Evidence extends Objectpeer implements ICollection, IEnumerable
{
	public final static String AN_iNET = "mscorlib";
	//When true, merging host evidence into this object demands
	//the ControlEvidence security permission.
	public boolean isLocked = false;
	/**
	 * Only reported by get_IsSynchronized and set by setAppDomainSynchronized; nothing in this
	 * class locks on it.
	 */
	public boolean isSynchronized;
	public arrayList assembly_List;
	public arrayList host_List;
	public Evidence()
	{
		isLocked	= false;
		assembly_List = new arrayList();
		host_List = new arrayList();
	}
	/**
	 * A null argument returns before the lists are created, so both stay null. Every other method
	 * checks for null lists, and AddHost or AddAssembly create them when first needed.
	 */
	public Evidence(Evidence evidence)
	{
		if(evidence == null)
			return;
		isLocked = false;
		this.assembly_List = new arrayList();
		this.host_List = new arrayList();
		// Copies by appending the other object's entries through Merge. isLocked was cleared just
		// before, so no permission demand can happen here.
		Merge(evidence);
		return;
	}
	/**
	 * Null or empty arrays leave the matching list empty; otherwise elements are added in array
	 * order.
	 */
	public Evidence(Object[] hostEvidence, Object[] assemblyEvidence)
	{		
		//Initializes this instance, using the supplied collections of host
		//evidence objects and assembly evidence objects
		
		this();
		isLocked = false;
		if(hostEvidence != null && hostEvidence.length > 0){
			int hLen = hostEvidence.length;
			for(int i = 0; i < hLen; i++){
				host_List.Add(hostEvidence[i]);
			}
		}
		if(assemblyEvidence != null && assemblyEvidence.length > 0){
			int aLen = assemblyEvidence.length;
			for(int i = 0; i < aLen; i++){
				assembly_List.Add(assemblyEvidence[i]);
			}
		}

	}
	
	// properties

	/**
	 * Gets count of numbers of evidence objects in this object
	 * @return Count of numbers of evidence objects in this object 
	 */
	public int get_Count(){
	    int a = 0;
		int h = 0;
		if(host_List != null)
			h = host_List.get_Count();
		if(assembly_List != null)
			a = assembly_List.get_Count();
		// Example: 3 host objects and 2 assembly objects give 5; a null list counts as 0.
		return (a + h);
	}

	public int get_Count_ICollection(){
		return get_Count();
	}
	/**
	 * Gets a value indicate whether this object is read-only.
	 * Always return false,this object is read-write
	 * @return always false
	 */
	public boolean get_IsReadOnly(){
		return false;
	}
	/**
	 * Gets a value indicating whether this object is synchronized
	 * @return a value indicating whether this object is synchronized
	 */	
	public boolean get_IsSynchronized(){
		return isSynchronized;
	}

	public boolean get_IsSynchronized_ICollection(){
		return get_IsSynchronized();
	}
	
	/**
	 * Sets whether this object is synchronized.
	 * @param b	b is {@code true} to make access to this object synchronized
	 *  else, {@code false}
	 */
	public void setAppDomainSynchronized(boolean b){
		isSynchronized = b;
	}

	/**
	 * Get a value indicating whether this object is locked
	 * @return a value indicating whether this object is locked
	 */
	public boolean get_Locked(){
		return isLocked;
	}
	/**
	 * Locks or unlocks this object. While locked, merging host evidence
	 * demands the ControlEvidence security permission.
	 * @param value gets {@code true} to lock this object
	 */	
	public void set_Locked(final boolean value){		
		isLocked = value;
	}
	/**
	 * Always return current instance.
	 * @return returns current instance;
	 */
	public Object get_SyncRoot(){
		return this;
	}

	public Object get_SyncRoot_ICollection(){
		return get_SyncRoot();
	}
	// Methods
	
	/**
	 * Add assembly-level of evidence to collection.
	 * @param id an assembly evidence
	 */
	public void AddAssembly(final Object id){		
		if(assembly_List == null)
			assembly_List = new arrayList();
		assembly_List.Add(id);
	}
	/**
	 * Add host evidence.
	 * @param id a host evidence to be added
	 */
	public void AddHost(final Object id){
		if(host_List == null)
			host_List = new arrayList();
		host_List.Add(id);
	}

	
	/**
	 * Writes host evidence first, starting at index, and then assembly evidence right after it.
	 * With 3 host objects and index 1, host fills slots 1 to 3 and assembly starts at 4. The
	 * target needs get_Count() free slots from index on. This order is the reverse of
	 * GetEnumerator.
	 */
	public void CopyTo(array arr, int index){
		int cursor = index;
		if(this.host_List != null){
			host_List.CopyTo(arr,cursor);
			cursor += host_List.get_Count();
		}
		if(assembly_List != null)
			assembly_List.CopyTo(arr,cursor);				
		       
		}

	public void CopyTo_ICollection(array arr, int index){
		CopyTo(arr, index);
	}
		

	/**
	 * Returns an enumerator of the assembly evidence.
	 * @return an {@code IEnumerator} of all assembly level
	 * evidence objects, or {@code null} if there is none
	 */
	public IEnumerator GetAssemblyEnumerator(){		
		return assembly_List != null ? assembly_List.GetEnumerator() : null;		
	}
	/**
	 * Return a snapshot of  all evidence objects.
	 * @return a snapshot of all evidence contained in this collection
	 */
	public IEnumerator GetEnumerator(){
		// Builds an Object array sized by get_Count() and fills it, so later changes to the lists
		// do not show up in the returned enumerator.
		Type type = Type.GetType("System.Object,mscorlib", null);
		array all = array.CreateInstance(type, this.get_Count());
		int a =0, h = 0;
		IEnumerator aenum = this.GetAssemblyEnumerator();
		IEnumerator henum = this.GetHostEnumerator();
		if(aenum != null){
			while(aenum.MoveNext_IEnumerator()){
				all.SetValue(aenum.get_Current_IEnumerator(), a++);
			}
		}
		if(henum != null){
			while(henum.MoveNext_IEnumerator()){
				// Host entries go after the assembly ones. With 2 assembly and 3 host objects, a
				// ends at 2 and the host objects land at 2, 3 and 4.
				all.SetValue(henum.get_Current_IEnumerator(), a+(h++));
			}
		}
		return all.GetEnumerator();
	}

	public IEnumerator GetEnumerator_IEnumerable(){
		return GetEnumerator();
	}
	/**
	 * Returns an enumerator of the host evidence.
	 * @return an {@code IEnumerator} of all host evidence objects,
	 * or {@code null} if there is none
	 */	
	public IEnumerator GetHostEnumerator(){
		 return host_List != null ? host_List.GetEnumerator():null;		
	}
	
	/**
	 * Appends rather than replaces, so merging the same evidence twice duplicates every entry.
	 */
	public void Merge(final Evidence evidence){		
		IEnumerator complexEnum = null;
		if(evidence == null )
			return;
		// Check host collection
		if(evidence.host_List != null){
			if(this.host_List == null)
				this.host_List = new arrayList();			
			// The demand runs before any host entry is added, so if it throws, this object is left
			// unchanged.
			if(evidence.host_List.get_Count() > 0 && isLocked){				
				securityPermission sp = new securityPermission(SecurityPermissionFlag.ControlEvidence);
				sp.Demand();
			}
			complexEnum = evidence.GetHostEnumerator();
			while(complexEnum.MoveNext_IEnumerator())
				this.host_List.Add(complexEnum.get_Current_IEnumerator());
		}
		// Check Assembly collection
		if(evidence.assembly_List == null)
			return;
		// Assembly entries are merged whether or not the object is locked.
		if(this.assembly_List == null)
			this.assembly_List = new arrayList();
		complexEnum = evidence.GetAssemblyEnumerator();
		while(complexEnum.MoveNext_IEnumerator())
			this.assembly_List.Add(complexEnum.get_Current_IEnumerator());
	}
}
