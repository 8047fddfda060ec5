/*
 * Keeps the data bindings of one Control and ties each Binding to that control while it is in the
 * collection. Adding checks the binding, attaches it to the control, stores it, then raises a
 * collection-changed event. Clearing and removing detach bindings by setting their control to null
 * before the base collection drops them. Lookup by property name walks the enumerator.
 */
package system.Windows.Forms;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.ComponentModel.CollectionChangeAction;
import system.ComponentModel.CollectionChangeEventArgs;
import system.IDisposable;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SR;
import system.string;

public class ControlBindingsCollection extends BindingsCollection
{
	public final static String AN_iNET = "system.windows.forms";
	public Control control;

  	public ControlBindingsCollection(Control control)
	{
		this.control = control;
	}

  	public ControlBindingsCollection(TransparentProxy tp) { super(tp); }

	public Control get_Control()
	{
		return this.control;
	}

	/**
	 * Returns the first binding, in enumeration order, whose property name compares equal;
	 * otherwise null. The finally block disposes the enumerator even when the method returns early
	 * from inside the loop.
	 */
	public Binding get_Item(String propertyName)
	{
		Binding binding = null;
		IEnumerator enumerator = null;
		try
		{
			enumerator = GetEnumerator();
			while(enumerator.MoveNext_IEnumerator())
			{
				binding = (Binding)enumerator.get_Current_IEnumerator();
				if(string.Compare(binding.get_PropertyName(), propertyName, true) == 0)
				{
					return binding;
				}
			}
		}
		finally
		{
			IDisposable disp = enumerator instanceof IDisposable ?
				(IDisposable)enumerator						 :
				null;
			if(disp != null)
			{
				disp.Dispose_IDisposable();
			}
		}
		return null;
	}

	public void Add_ControlBindingsCollection(Binding binding)
	{
		// AddCore runs first, so the change event fires only for a binding that passed its checks
		// and is attached.
		AddCore(binding);
		CollectionChangeEventArgs args = new CollectionChangeEventArgs((CollectionChangeAction)system.Enum.GetEnum("System.ComponentModel.CollectionChangeAction,system", 1L), binding);
		super.OnCollectionChanged(args);
	}

  	/**
  	 * A null dataSource is rejected before any Binding is created.
  	 */
  	public Binding Add(String propName, Object dataSource, String dataMember)
	{
		Binding binding = null;
		if(dataSource == null)
		{
			throw new ArgumentNullException("dataSource");
		}
		binding = new Binding(propName, dataSource, dataMember);
		Add_ControlBindingsCollection(binding);
		return binding;
	}

	/**
	 * Checks run in this order: null binding; binding already owned by this control; binding owned
	 * by some other control. The binding is attached only after all three pass, and the base add
	 * comes after that.
	 */
	public  void  AddCore(Binding dataBinding)
	{
		if(dataBinding == null)
		{
			throw new ArgumentNullException("dataBinding");
		}
		if(Objectpeer.Equals(dataBinding.get_Control(), this.control))
		{
			throw new ArgumentException(SR.GetString("BindingsCollectionAdd1"));
		}
		if(dataBinding.get_Control() != null)
		{
			throw new ArgumentException(SR.GetString("BindingsCollectionAdd2"));
		}
		dataBinding.SetControl(this.control);
		super.AddCore(dataBinding);
	}

	/**
	 * Bindings with an empty property name are never treated as duplicates. The binding itself is
	 * skipped by the Equals test, so it is not counted against itself.
	 */
	public void CheckDuplicates(Binding binding) 
	{
		if(string.get_Length(binding.get_PropertyName()) == 0) return;
		for(int i = 0; i < this.get_Count(); i++) 
		{
			if(!Objectpeer.Equals(binding, this.get_Item(i))) 
			{
				if(string.get_Length(this.get_Item(i).get_PropertyName()) > 0) 
				{
					if(string.Compare(binding.get_PropertyName(), get_Item(i).get_PropertyName()) == 0) 
					{
						throw new ArgumentException(SR.GetString("BindingsCollectionDup"),"binding");
					}
				}
			}
		}
	}

	public void Clear_ControlBindingsCollection()
	{
		ClearCore();
	}

	/**
	 * The count is read once before the loop. Each binding is detached before the base collection
	 * is emptied, so no binding keeps a link to the control afterwards.
	 */
	public void ClearCore()
	{
		Binding b = null;
		int count = get_Count();

		for (int i = 0; i < count; i += 1)
		{
			b = this.get_Item(i);
			b.SetControl(null);
		}

		super.Clear();
	}

	public void Remove_ControlBindingsCollection(Binding dataBinding)
	{
		super.Remove(dataBinding);
	}

	public void RemoveAt_ControlBindingsCollection(int index)
	{
		super.RemoveAt(index);
	}

	/**
	 * Throws for a binding not owned by this control. Otherwise it detaches the binding and then
	 * removes it through the base class.
	 */
	public void RemoveCore(Binding dataBinding)
	{
		if (!Objectpeer.Equals(dataBinding.get_Control(), control))
		{
			throw new ArgumentException(SR.GetString("BindingsCollectionForeign"));
		}
		dataBinding.SetControl(null);
		super.RemoveCore(dataBinding);
	}
}
