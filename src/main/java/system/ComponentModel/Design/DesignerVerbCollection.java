/*
 * Types a collection of DesignerVerb objects on top of CollectionBase. Every member, including
 * both constructors and the On… notification members, first throws NotSupportedException when
 * sysinfo.UNSUPPORT is set. With the flag clear, the lookups answer with fixed values whatever the
 * arguments: get_Item gives null, Add and IndexOf give 0, and Contains gives false. The mutators
 * and notification members then return without further work, so no code in this class reads or
 * writes the underlying list.
 */
package system.ComponentModel.Design;

import system.Collections.CollectionBase;
import system.NotSupportedException;

import utils.sysinfo;

public class  DesignerVerbCollection extends CollectionBase
{
	public static final String AN_iNET = "system";

	public DesignerVerbCollection(){
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
	}

	public DesignerVerbCollection(DesignerVerb[]  value)
	{
		// The array is handed straight to AddRange(DesignerVerb[]) with no null or length check of
		// its own.
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else this.AddRange(value);
	}
	
	/**
	 * The index is not range-checked here, so with the flag clear any index, even a negative one,
	 * yields null.
	 */
	public DesignerVerb get_Item(int index)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else return null;
	}
	
	public void set_Item(int index,DesignerVerb  value)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
	}
	
	public int Add(DesignerVerb  value)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else return 0;
	}

	public void AddRange(DesignerVerb[]  value)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
	}
	
	public void AddRange(DesignerVerbCollection  value)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
	}
	
	public void Insert(int index,DesignerVerb  value)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
	}
	
	public int IndexOf(DesignerVerb  value)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else return 0;
	}
	
	public boolean Contains(DesignerVerb  value)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
		else return false;
	}
	
	public void Remove(DesignerVerb  value)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
	}
	
	public void CopyTo(DesignerVerb[]  array,int index)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
	}
	
	public void OnSet(int index,Object  oldValue,Object  newValue)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
	}
	
	public void OnInsert(int index,Object  value)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
	}
	
	public void OnClear()
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
	}
	
	public void OnRemove(int index,Object  value)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
	}
	
	public void OnValidate(Object  value)
	{
		if (sysinfo.UNSUPPORT) throw new NotSupportedException();
	}
}
