/*
 * Holds the values of one named attribute of a directory entry as a list and writes list changes
 * back to the directory. PopulateList loads the current values into the inner list at
 * construction. The On*Complete overrides rebuild the whole attribute from the inner list and send
 * it with REPLACE_ATTRIBUTE, or send an empty attribute after a clear. get_Value and set_Value
 * present the list as null, one object or an Object[].
 */
package system.DirectoryServices;

import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

import system.ArgumentNullException;
import system.Collections.CollectionBase;
import system.SystemException;
import system.array;
import system.math;

public class PropertyValueCollection extends CollectionBase {
	public static final String AN_iNET = ("system.directoryservices");

	private DirectoryEntry entry;

	private String propertyName;

	private Attribute attribute;

	private Attributes attrs;

	public PropertyValueCollection() {
	}

	public PropertyValueCollection(DirectoryEntry dentry, String propertyname) {
		this.entry = dentry;
		this.propertyName = propertyname;
		PopulateList();
	}

	/**
	 * Reads the attributes of the context's own object; any exception, including a failed cast, is
	 * rethrown as a SystemException with its message.
	 */
	private void PopulateList() {
		try {
			DirContext dirctx = (DirContext) this.entry.get_JavaContext();
			this.attrs = dirctx.getAttributes("");
			this.attribute = this.attrs.get(this.propertyName);

			// A name the entry lacks gives a null attribute, which loads no values, so the
			// property may be given its first value later.
			int len = (this.attribute == null) ? 0 : this.attribute.size();
			for (int i = 0; i < len; i++) {
				super.get_InnerList().Add(this.attribute.get(i));
			}
		} catch (Exception e) {
			throw new SystemException(e.getMessage());
		}
	}

	public Object get_Item(int index) {
		return super.get_Item_IList(index);
	}

	public void set_Item(int index, Object value) {
		super.get_List().set_Item_IList(index, value);
	}

	/**
	 * Collapses the list: no values gives null, one gives the object itself, and two or more give
	 * a new Object[] copy, so values a and b yield {a, b}.
	 */
	public Object get_Value() {
		if (super.get_Count() == 0) {
			return null;
		}
		if (super.get_Count() == 1) {
			return super.get_List().get_Item_IList(0);
		}
		Object[] vals = new Object[(int) (math.checkUInt32(super.get_Count()) & 0xffffffffL)];
		super.get_List().CopyTo_ICollection(new array(vals), 0);
		return vals;
	}

	/**
	 * Clears first, so a null value leaves the property empty. An array wrapping an Object[] is
	 * added as is, and one wrapping another element type is copied through array.CopyTo into a new
	 * Object[]; any other object becomes the single value.
	 */
	public void set_Value(Object value) {
		super.Clear();
		if (value == null) {
			return;
		}
		array valueAsArray = (value instanceof array) ? (array) value : null;
		if (valueAsArray != null) {
			Object[] va = (valueAsArray.value instanceof Object[]) ? (Object[]) valueAsArray.value
					: null;
			if (va != null) {
				AddRange(va);
				return;
			}
			Object[] vals = new Object[(int) (math.checkUInt32(valueAsArray
					.get_Length()) & 0xffffffffL)];
			valueAsArray.CopyTo(new array(vals), 0);
			AddRange(vals);
			return;
		}
		Add(value);
	}

	public int Add(Object value) {
		return super.get_List().Add_IList(value);
	}

	/**
	 * A null array throws ArgumentNullException; elements go in one by one through Add, in array
	 * order.
	 */
	public void AddRange(Object[] value) {
		if (value == null) {
			throw new ArgumentNullException("value");
		}
		for (int i = 0; i < value.length; i++) {
			this.Add(value[i]);
		}
	}

	/**
	 * Same as the array overload, reading the other collection by index from 0 to its count.
	 */
	public void AddRange(PropertyValueCollection value) {
		if (value == null) {
			throw new ArgumentNullException("value");
		}
		int count = value.get_Count();
		for (int i = 0; i < count; i++) {
			this.Add(value.get_Item(i));
		}
	}

	public boolean Contains(Object value) {
		return super.get_List().Contains_IList(value);
	}

	public void CopyTo(Object[] arrs, int index) {
		super.get_List().CopyTo_ICollection(new array(arrs), index);
	}

	public int IndexOf(Object value) {
		return super.get_List().IndexOf_IList(value);
	}

	public void Insert(int index, Object value) {
		super.get_List().Insert_IList(index, value);
	}

	public void Remove_IList(Object value) {
		super.Remove_IList(value);
	}

	/**
	 * Replacing with a BasicAttribute that holds no values removes the attribute from the entry
	 * under JNDI's REPLACE_ATTRIBUTE rules.
	 */
	protected void OnClearComplete() {
		try {
			Attributes atts = new BasicAttributes();
			atts.put(new BasicAttribute(this.propertyName));
			((DirContext) this.entry.get_JavaContext()).modifyAttributes(
					"", DirContext.REPLACE_ATTRIBUTE,
					atts);
		} catch (Exception e) {
			throw new SystemException(e.getMessage());
		}
	}

	protected void OnInsertComplete(int index, Object value) {
		try {
			// Rebuilds the whole attribute from the inner list after the insert and sends it in
			// list order with REPLACE_ATTRIBUTE.
			Object[] objs = new Object[super.get_InnerList().get_Count()];
			super.get_InnerList().CopyTo(new array(objs), 0);

			Attribute attr = new BasicAttribute(this.propertyName);
			for (int i = 0; i < super.get_InnerList().get_Count(); i++) {
				attr.add(i, objs[i]);
			}
			Attributes atts = new BasicAttributes();
			atts.put(attr);

			((DirContext) this.entry.get_JavaContext()).modifyAttributes(
					"", DirContext.REPLACE_ATTRIBUTE,
					atts);
		} catch (Exception e) {
			throw new SystemException(e.getMessage());
		}
	}

	/**
	 * As in OnInsertComplete, resends the whole remaining list; removing the last value sends an
	 * attribute with no values, which removes it from the entry.
	 */
	protected void OnRemoveComplete(int index, Object value) {
		try {
			Object[] objs = new Object[super.get_InnerList().get_Count()];
			super.get_InnerList().CopyTo(new array(objs), 0);
			Attribute attr = new BasicAttribute(this.propertyName);
			for (int i = 0; i < super.get_InnerList().get_Count(); i++) {
				attr.add(i, objs[i]);
			}

			DirContext context = (DirContext) this.entry.get_JavaContext();
			Attributes atts = new BasicAttributes();
			atts.put(attr);
			context.modifyAttributes("",
					DirContext.REPLACE_ATTRIBUTE, atts);
		} catch (Exception e) {
			throw new SystemException(e.getMessage());
		}
	}

	/**
	 * Resends the whole list, with the new value already at index, replacing the attribute in one
	 * request.
	 */
	protected void OnSetComplete(int index, Object oldValue, Object newValue) {
		try {
			Object[] objs = new Object[super.get_InnerList().get_Count()];
			super.get_InnerList().CopyTo(new array(objs), 0);
			Attribute attr = new BasicAttribute(this.propertyName);
			for (int i = 0; i < super.get_InnerList().get_Count(); i++) {
				attr.add(i, objs[i]);
			}

			DirContext context = (DirContext) this.entry.get_JavaContext();
			Attributes atts = new BasicAttributes();
			atts.put(attr);
			context.modifyAttributes("",
					DirContext.REPLACE_ATTRIBUTE, atts);
		} catch (Exception e) {
			throw new SystemException(e.getMessage());
		}
	}
}
