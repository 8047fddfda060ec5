/*
 * Connects a Binding to one field of its data source. The binding field of dataMember is looked up
 * among the binding manager's item properties, and the resulting descriptor reads and writes that
 * field on the manager's current item. While the manager is binding, a value-changed handler on
 * the current item calls PropValueChanged, which raises the manager's current-changed event.
 * CheckBinding rebuilds this link and is run by the constructor, SetBindingManagerBase and
 * set_DataSource.
 */
package system.Windows.Forms;

import system.ArgumentException;
import system.ComponentModel.IEditableObject;
import system.ComponentModel.ISite;
import system.ComponentModel.PropertyDescriptor;
import system.EventArgs;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.SR;
import system.Type;
import system.eventHandler;
import system.exception;
import system.object;
import system.string;

public class BindToObject extends Objectpeer
{
	public static final String AN_iNET = "system.windows.forms";
	private PropertyDescriptor fieldInfo;
	private BindingMemberInfo dataMember;
	private Object dataSource;
	private BindingManagerBase bindingManager;
	private Binding owner;

	public void PropValueChanged(Object sender, EventArgs e)
	{
		bindingManager.OnCurrentChanged(EventArgs.Empty);
	}

	public BindToObject(Binding owner, Object dataSource, String dataMember)
	{
		this.owner = owner;
		this.dataSource = dataSource;
		this.dataMember = new BindingMemberInfo(dataMember);
		CheckBinding();
	}

	public void SetBindingManagerBase(BindingManagerBase lManager)
	{
		if (bindingManager == lManager)
		{
			return;
		}
		// The handler is taken off the old manager's current item before the manager is replaced,
		// so that item stops calling PropValueChanged.
		if (bindingManager != null && fieldInfo != null && bindingManager.get_IsBinding())
		{
			fieldInfo.RemoveValueChanged(bindingManager.get_Current(),
				new eventHandler(this, MethodInfo.GetMethodInfo(getClass(), "PropValueChanged",
				new Class[] { classForName("java.lang.Object"), classForName("system.EventArgs") })));
			fieldInfo = null;
		}
		bindingManager = lManager;
		CheckBinding();
	}

	public Type get_BindToType()
	{
		Type type = null;
		// An empty binding field binds to the whole item: the manager's bind type is used, or its
		// element type when that type is an array.
		if (string.get_Length(dataMember.get_BindingField()) == 0)
		{
			type = bindingManager.get_BindType();
			if (Type.GetType("System.Array,mscorlib", null).IsAssignableFrom(type))
			{
				type = type.GetElementType();
			}
			return type;
		}
		else if (fieldInfo == null)
		{
			return null;
		}
		else
		{
			return fieldInfo.get_PropertyType();
		}
	}

	public Object GetValue()
	{
		Object obj = null;
		obj = bindingManager.get_Current();
		// Without a descriptor the whole current item is the value.
		if (fieldInfo != null)
		{
			obj = fieldInfo.GetValue(obj);
			return obj;
		}
		else
		{
			return bindingManager.get_Current();
		}
	}

	public void SetValue(Object value)
	{
		Object obj = null;
		CurrencyManager curManager = null;
		if (fieldInfo != null)
		{
			obj = bindingManager.get_Current();
			// An editable item gets BeginEdit before its field is written.
			IEditableObject editable = obj instanceof IEditableObject ? (IEditableObject)obj : null;
			if (editable != null)
			{
				editable.BeginEdit_IEditableObject();
			}
			fieldInfo.SetValue(obj, value);
		}
		else
		{
			// With no field, the value replaces the whole item at the current position, which only
			// a CurrencyManager supports; with any other manager the call does nothing.
			curManager = bindingManager instanceof CurrencyManager ? (CurrencyManager)bindingManager : null;
			if (curManager == null)
			{
				return;
			}
			curManager.set_Item(curManager.get_Position(), value);
		}
	}

	public BindingMemberInfo get_BindingMemberInfo()
	{
		return dataMember;
	}

	public Object get_DataSource()
	{
		return dataSource;
	}

	public void set_DataSource(Object value)
	{
		Object obj = null;
		// If CheckBinding throws, the previous source is put back so the old binding stays in
		// place, and the error is rethrown wrapped.
		if (dataSource == value)
		{
			return;
		}
		obj = dataSource;
		dataSource = value;
		try
		{
			CheckBinding();
		}
		catch (Exception ex)
		{
			dataSource = obj;
			throw new exception(ex);
		}
	}

	public BindingManagerBase get_BindingManagerBase()
	{
		return bindingManager;
	}

	public void CheckBinding()
	{
		ISite site = null;
		String bindingField = "";
		Object[] values = null;
		if (owner != null && owner.get_Control() != null)
		{
			site = owner.get_Control().get_Site();
			// In design mode nothing is looked up or hooked.
			if (site != null && site.get_DesignMode_ISite())
			{
				return;
			}
		}
		// The old handler is removed before the descriptor is looked up again and a new one is
		// added.
		if (owner != null && owner.get_BindingManagerBase() != null && fieldInfo != null && owner.get_BindingManagerBase().get_IsBinding())
		{
			fieldInfo.RemoveValueChanged(owner.get_BindingManagerBase().get_Current(),
				new eventHandler(this, MethodInfo.GetMethodInfo(getClass(), "PropValueChanged",
				new Class[] { classForName("java.lang.Object"), classForName("system.EventArgs") })));
		}
		if (owner != null && owner.get_BindingManagerBase() != null && owner.get_Control() != null)
		{
			bindingField = dataMember.get_BindingField();
			// The field is matched ignoring case; a named field that is not found raises
			// ArgumentException for dataMember, while an empty name only leaves fieldInfo null.
			fieldInfo = owner.get_BindingManagerBase().GetItemProperties().Find(bindingField, true);
			if (fieldInfo == null && bindingField.length() > 0)
			{
				values = new Object[1];
				values[0] = bindingField;
				throw new ArgumentException(SR.GetString("ListBindingBindField", values), "dataMember");
			}
			if (fieldInfo != null && owner.get_BindingManagerBase().get_IsBinding())
			{
				fieldInfo.AddValueChanged((object)owner.get_BindingManagerBase().get_Current(),
					new eventHandler(this, MethodInfo.GetMethodInfo(getClass(), "PropValueChanged",
					new Class[] { classForName("java.lang.Object"), classForName("system.EventArgs") })));
			}
		}
		else
		{
			// Without a manager or control, no descriptor is kept.
			fieldInfo = null;
		}
	}

	static Class classForName(String name)
	{
		// converts ClassNotFoundExceptions to NoClassDefFoundErrors
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
