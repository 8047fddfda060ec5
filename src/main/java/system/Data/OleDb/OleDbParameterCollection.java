package system.Data.OleDb;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Data.Common.ADOException;
import system.Data.IDataParameterCollection;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.array;

/**
 * Holds the OleDbParameter objects for one command. Add and Replace set each parameter's parent to
 * this collection, and removal and Clear reset it to null. Validate uses that parent to reject a
 * parameter already held by another collection.
 */
public final class OleDbParameterCollection extends MarshalByRefObject
		implements IDataParameterCollection, IList, ICollection, IEnumerable {

	private OleDbCommand parent; // The OleDbCommand that we are bound to, when
									// Parameters is queried.

	private arrayList items; // The list of parameters.

	public final static  String AN_iNET = "system.data";

	/**
	 * With no owning command, changes to this collection notify nobody.
	 */
	OleDbParameterCollection() {

	}

	// C# internal  constructor for contsructing an OleDbParameterCollection
	// associated with an OleDbCommand
	OleDbParameterCollection(OleDbCommand command) {
		// This command receives OnSchemaChanging before each change to the parameter list.
		this.parent = command;
	}

	public OleDbParameterCollection(TransparentProxy proxy) {
		super(proxy);
	}

	public  Object get_SyncRoot_ICollection() {
		return this;
	}

	public  boolean get_IsSynchronized_ICollection() {
		return false;
	}

	public  boolean get_IsFixedSize_IList() {
		return false;
	}

	public  boolean get_IsReadOnly_IList() {
		return false;
	}

	public  int get_Count() {
		// A null list means nothing was added yet, so the count is zero and no list is allocated.
		if (items == null) {
			return 0;
		}
		return items.get_Count();
	}

	public  int get_Count_ICollection() {
		return this.get_Count();

	}

	// #region IList

	// return the DbParameter at the specified index.
	public  Object get_Item_IList(int index) {
		return this.get_Item(index);
	}

	// returns the OleDbParameter at the specified index.
	public  OleDbParameter get_Item(int index) {
		RangeCheck(index);
		return (OleDbParameter) items.get_Item(index);
	}

	// Set the DbParameter at the specified index.
	public  void set_Item_IList(int index, Object value) {
		ValidateType(value);
		this.set_Item(index, (OleDbParameter) value);
	}

	// set the OleDbParameter at the specified index.
	public  void set_Item(int index, OleDbParameter value) {
		// The command is notified before the index is checked, so it hears of the change even when
		// the range check throws.
		OnSchemaChanging();
		RangeCheck(index);
		Replace(index, value);
	}

	// #region IDataParameterCollection

	// return the DbParameter with the specified name.
	public  Object get_Item_IDataParameterCollection(String parameterName) {
		return this.get_Item(parameterName);
	}

	// returns the OleDbParameter with the specified name.
	public  OleDbParameter get_Item(String parameterName) {
		int index = RangeCheck(parameterName);
		return (OleDbParameter) items.get_Item(index);
	}

	// set the OleDbParameter with the specified name.
	public  void set_Item_IDataParameterCollection(String parameterName,
			Object value) {
		ValidateType(value);
		this.set_Item(parameterName, (OleDbParameter) value);
	}

	// set the OleDbParameter with the specified name.
	public  void set_Item(String parameterName, OleDbParameter value) {
		OnSchemaChanging();
		int index = RangeCheck(parameterName);
		Replace(index, value);
	}

	// #region NotInheritable Helpers

	// Validates the index for set/get of parameter by index.
	private  void RangeCheck(int index) {
		// Valid indexes run from 0 to Count-1. With 3 parameters, index 3 throws.
		if ((index < 0) || (this.get_Count() <= index)) {
			throw ADOException.ParametersMappingIndex(index,
					"OleDbParameterCollection", this.get_Count());
		}
	}

	// returns the index of the parameter with the specified name.
	private  int RangeCheck(String parameterName) {
		// The name lookup ignores case and returns the first match, so with "P1" and "p1" present,
		// "P1" finds the earlier one.
		int index = IndexOf(parameterName);
		if (index < 0) {
			throw ADOException.ParametersSourceIndex("OleDbParameter",
					parameterName, "OleDbParameterCollection");
		}
		return index;
	}

	// Throws if value is null or not an OleDbParameter
	private  void ValidateType(Object value) {
		if (value == null) {
			throw ADOException.ParameterNull("value",
					"OleDbParameterCollection", "OleDbParameter");
		} else if (!(value instanceof OleDbParameter)) {
			throw ADOException.InvalidParameterType(
					"OleDbParameterCollection", "OleDbParameter", value);
		}
	}

	// Event Handlers

	// Notifies the owning command that the parameter schema is changing.
	void OnSchemaChanging() {
		if (parent != null) {
			parent.OnSchemaChanging();
		}
	}

	// Replaces the parameter at the given index. Make sure the replacement
	// value is of the right type and the index is within a valid range.
	private  void Replace(int index, OleDbParameter newValue) {
		// The real index is passed, so a parameter already at this slot passes but one held at
		// another slot throws. The old parameter is released before the new one takes ownership.
		Validate(index, newValue);
		((OleDbParameter) items.get_Item(index)).set_Parent(null);
		newValue.set_Parent(this);
		items.set_Item(index, newValue);
	}

	// #region IList

	// Adds the specified OleDbParameter to the OleDbParameterCollection.
	// OleDbParameterCollection will need to manage the
	// Parameter object. When OleDbCommand.Parameters.Add is called the data
	// type will not be specified so the
	// parameter will be created and the value object assigned. This will be
	// passed into the method and its type
	// needs to be set to the Parameter.DbType.
	public  int Add(Object value) {
		ValidateType(value); // make sure the type of the object is
		// OleDbParameter.
		// it is safe to cast value to an OleDbParameter
		this.Add((OleDbParameter) value);
		// Add always appends, so the new parameter's index is Count-1.
		return get_Count() - 1; // the index of the parameter just added
	}

	// Adds the specified OleDbParameter to the OleDbParameterCollection.
	public  int Add_IList(Object value) {
		return this.Add(value);
	}

	// adds the specified OleDbParameter to the OleDbParameterCollection.
	public  OleDbParameter Add(OleDbParameter value) {
		OnSchemaChanging();
		AddWithoutEvents(value);
		return value;
	}

	public  OleDbParameter Add(String parameterName, Object value) {
		return Add(new OleDbParameter(parameterName, value));
	}

	public  OleDbParameter Add(String parameterName, OleDbType oleDbType) {
		return Add(new OleDbParameter(parameterName, oleDbType));
	}

	public  OleDbParameter Add(String parameterName, OleDbType oleDbType,
			int size) {
		return Add(new OleDbParameter(parameterName, oleDbType, size));
	}

	public  OleDbParameter Add(String parameterName, OleDbType oleDbType,
			int size, String sourceColumn) {
		return Add(new OleDbParameter(parameterName, oleDbType, size,
				sourceColumn));
	}

	// Adds the fully constructed OleDbParameter without firing events.
	private  void AddWithoutEvents(OleDbParameter value) {
		// -1 marks an add, so re-adding a parameter this collection already holds throws in
		// Validate.
		Validate(-1, value); // -1 for adding. we are not replacing a value
		value.set_Parent(this);
		getArrayList().Add(value);
	}

	// Removes all items from the collection.
	public  void Clear() {
		// Clearing an empty collection does not notify the command.
		if (get_Count() > 0) {
			OnSchemaChanging();
			ClearWithoutEvents();
		}
	}

	public  void Clear_IList() {
		Clear();
	}

	// Removes all items from the collection, without firing events.
	private  void ClearWithoutEvents() {
		if (items == null) {
			return;
		}
		int paramCount = items.get_Count();
		for (int i = 0; i < paramCount; i++) {
			((OleDbParameter) items.get_Item(i)).set_Parent(null);
		}
		items.Clear();
	}

	// Gets a value indicating whether the OleDbParameterCollection contains
	// the specified OleDbParameter.
	public  boolean Contains(Object value) {
		if (IndexOf(value) == -1) {
			return false;
		}
		return true;
	}

	public  boolean Contains_IList(Object value) {
		return this.Contains(value);
	}

	// Gets a value indicating whether a OleDbParameter with the specified
	// parameter
	// name exists in the collection.
	public  boolean Contains(String parameterName) {
		if (IndexOf(parameterName) == -1) {
			return false;
		}
		return true;
	}

	// Gets a value indicating whether a OleDbParameter with the specified
	// parameter
	// name exists in the collection.
	public  boolean Contains_IDataParameterCollection(String parameterName) {
		return this.Contains(parameterName);
	}

	// Copies OleDbParameter objects from the OleDbParameterCollection to the
	// specified array.
	public  void CopyTo(array params, int index) {
		getArrayList().CopyTo(params, index);
	}

	public  void CopyTo_ICollection(array params, int index) {
		CopyTo(params, index);
	}

	// Returns an enumerator that iterates through the
	// OleDbParameterCollection.
	public  IEnumerator GetEnumerator() {
		return getArrayList().GetEnumerator();
	}

	public  IEnumerator GetEnumerator_IEnumerable() {
		return this.GetEnumerator();
	}

	// Returns the index of the specified OleDbParameter.
	public  int IndexOf(Object value) {
		// A null value gives -1 instead of throwing, so Contains(null) is false. Any other type
		// that is not an OleDbParameter throws.
		if (value == null) {
			return -1;
		}
		ValidateType(value); // make sure the type of the object is
		// OleDbParameter.

		if (items == null) {
			return -1;
		}

		int count = items.get_Count();

		for (int i = 0; i < count; i++) {
			if (Objectpeer.Equals(value, items.get_Item(i))) {
				return i;
			}
		}
		return -1;
	}

	public  int IndexOf_IList(Object value) {
		return this.IndexOf(value);
	}

	// Returns the index of the OleDbParameter with the specified name.
	public  int IndexOf(String parameterName) {
		if (items == null) {
			return -1;
		}
		String paramName = "";
		int count = items.get_Count();

		for (int i = 0; i < count; i++) {
			paramName = ((OleDbParameter) items.get_Item(i))
					.get_ParameterName();
			if (paramName.equalsIgnoreCase(parameterName)) {
				return i;
			}
		}
		return -1;

	}

	public  int IndexOf_IDataParameterCollection(String parameterName) {
		return this.IndexOf(parameterName);
	}

	// Inserts the specified OleDbParameter object into the
	// OleDbParameterCollection
	// at the specified index.
	public  void Insert(int index, Object value) {
		// The command is notified before the value is validated.
		OnSchemaChanging();
		ValidateType(value);
		Validate(-1, (OleDbParameter) value);
		getArrayList().Insert(index, value);
	}

	public  void Insert_IList(int index, Object value) {
		this.Insert(index, value);
	}

	// Validates that value is a non-null OleDbParameter that does not already
	// belong to this or any other
	// OleDbParameterCollection.
	private  void Validate(int index, OleDbParameter value) {
		if (value == null) {
			throw ADOException.ParameterNull("value",
					"OleDbParameterCollection", "OleDbParameter");
		}
		Object parent = value.get_Parent();
		if (parent != null) {
			if (!Objectpeer.Equals(this, parent)) {
				throw ADOException.ParametersIsNotParent("OleDbParameter",
						value.get_ParameterName(), "OleDbParameterCollection");
			} else {
				// A parameter owned by this collection is accepted only at the index it already
				// holds. Adds pass -1, which it never matches.
				if (IndexOf(value) != index) {
					throw ADOException.ParametersIsParent("OleDbParameter",
							value.get_ParameterName(),
							"OleDbParameterCollection");
				}
			}
		}

		String parameterName = value.get_ParameterName();
		// A null or empty name gets the first free "ParameterN", counting from 1. If Parameter1
		// and Parameter2 exist, the new name is Parameter3. The index argument is reused as the
		// counter because it was only needed for the check above.
		if ((parameterName == null) || (parameterName.length() == 0)) {
			index = 1;
			do {
				parameterName = (new StringBuilder("Parameter")).append(
						Integer.toString(index++)).toString();
			} while (IndexOf(parameterName) != -1);
			value.set_ParameterName(parameterName);
		}
	}

	/**
	 * Creates the backing list on first use, so only paths that add or enumerate allocate it.
	 */
	private  arrayList getArrayList() {
		if (items != null) {
			return items;
		}
		items = new arrayList();
		return items;
	}

	// Removes the specified OleDbParameter from the OleDbParameterCollection
	// by
	// parameter object.
	public  void Remove(Object value) {
		// The command is notified even if the value turns out not to be in the collection.
		OnSchemaChanging();
		ValidateType(value);
		int index = IndexOf((OleDbParameter) value);
		if (index == -1) {
			throw ADOException.CollectionRemoveInvalidObject("OleDbParameter",
					"OleDbParameterCollection");
		}
		RemoveIndex(index);
	}

	public  void Remove_IList(Object value) {
		this.Remove(value);

	}

	// Removes the OleDbParameter from the OleDbParameterCollection at the
	// specified index.
	public  void RemoveAt(int index) {
		OnSchemaChanging();
		RangeCheck(index);
		RemoveIndex(index);
	}

	public  void RemoveAt_IList(int index) {
		this.RemoveAt(index);
	}

	// Removes the OleDbParameter from the OleDbParameterCollection at the
	// specified parameter name.
	public  void RemoveAt(String parameterName) {
		OnSchemaChanging();
		int index = RangeCheck(parameterName);
		RemoveIndex(index);
	}

	// Removes the OleDbParameter from the OleDbParameterCollection at the
	// specified parameter name.
	public  void RemoveAt_IDataParameterCollection(String parameterName) {
		this.RemoveAt(parameterName);
	}

	private  void RemoveIndex(int index) {
		Object removeItem = items.get_Item(index);
		((OleDbParameter) removeItem).set_Parent(null);
		items.RemoveAt(index);
	}

	
	/**
	 * Routes the Java name to ToString so both give the same text.
	 */
	public  String toString() {
		return ToString();
	}

	
	public  String ToString() {
		return (new StringBuilder(
				"system.Data.OleDb.OleDbParameterCollection"))
				.toString();
	}

}
