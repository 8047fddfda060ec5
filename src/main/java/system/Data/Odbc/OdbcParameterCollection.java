/*
 * Keeps an ordered, growable list of OdbcParameter objects for an ODBC command, found by position
 * or by case-insensitive name. Every path that adds or replaces an item runs Validate. Validate
 * rejects null, refuses a parameter owned by another collection or already held at another
 * position, and gives an unnamed parameter a free ParameterN name; the collection then records
 * itself as that parameter's parent. Removing or clearing sets parents back to null so the
 * parameters can join another collection, and single-item removal clears the binding flag. The
 * backing list is created lazily, so reads treat a missing list as empty.
 */
package system.Data.Odbc;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Data.Common.ADOException;
import system.Data.Common.ADP;
import system.Data.IDataParameterCollection;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.array;

//System.Object
//System.MarshalByRefObject
public class OdbcParameterCollection extends MarshalByRefObject
	implements
		IDataParameterCollection,// System.Data.IDataParameterCollection
		IList,// System.Collections.IList
		ICollection,// System.Collections.ICollection
		IEnumerable// System.Collections.IEnumerable
{
	
	public static final String AN_iNET = "system.data";
	//	Zero or more instances of OdbcParameter.
	public arrayList items;
	public boolean _collectionIsBound;
	/**
	 * RemoveIndex sets this false whenever a parameter is removed by position, name or reference.
	 */
	public boolean _bindingIsValid;
	/**
	 * Owning command, set only by the OdbcCommand constructor; get_Connection depends on it.
	 */
	public OdbcCommand parent;
	private int Count;
	private OdbcParameter Item;
	private int index4Contain;
	private arrayList mylist;

	
	public OdbcParameterCollection() {
		this.Count = 0;
		this.Item = null;
		this.mylist = new arrayList();
	}
	
	/**
	 * Sets only the owning command; the list is still created on first use.
	 */
	public OdbcParameterCollection(OdbcCommand parent) {
		this.parent = parent;
	}
	
	public OdbcParameterCollection(TransparentProxy rp) {
		super(rp);
	}

	
	public Object get_Item_IList(int index) {
		return get_Item(index);
	}

	/**
	 * ValidateType runs first so the cast cannot fail; null or a non-OdbcParameter throws.
	 */
	public void set_Item_IList(int index, Object value) {
		ValidateType(value);
		set_Item(index, ((OdbcParameter) value));
	}

	

	/**
	 * The index is checked before Replace, so a bad index throws the mapping-index error and
	 * leaves the list unchanged.
	 */
	public void set_Item(int index, OdbcParameter value) {
		OnSchemaChanging();
		RangeCheck(index);
		Replace(index, value);
		return;
	};

	/**
	 * Validate gets the target index, so putting back the parameter already at that slot passes,
	 * while one held at another slot throws. For example, replacing slot 2 with the parameter at
	 * slot 0 fails because IndexOf returns 0, not 2. The old parameter is detached before the new
	 * one is attached, so a parameter that replaces itself ends up still attached.
	 */
	private void Replace(int index, OdbcParameter newValue) {
		 
		Validate(index, newValue);
	    ((OdbcParameter)this.items.get_Item(index)).set_Parent((OdbcParameterCollection)null);
	    newValue.set_Parent(this);
	    this.items.set_Item(index, newValue);
		return;
	}//end of Replace

	
	
	
	public Object get_Item_IDataParameterCollection(String name) {
		return get_Item(name);
	}

	public void set_Item_IDataParameterCollection(String parameterName,
			Object value) {
		ValidateType(value);
	
		set_Item(parameterName, ((OdbcParameter) value));
	}

	/**
	 * The name must already exist (case-insensitive). The new parameter keeps its own name, or
	 * gets a generated one when its name is empty.
	 */
	public void set_Item(String parameterName, OdbcParameter param) {
		OnSchemaChanging();
		int index = RangeCheck(parameterName);
		Replace(index, param);
		return;
	}

	/**
	 * Zero while the backing list has not been created.
	 */
	public int get_Count() {
		if (items == null) {
			return 0;
		}
		return items.get_Count();
	}

	public int get_Count_ICollection() {// explicit
		return get_Count();
	}

	


	/**
	 * RangeCheck throws for any index outside 0..Count-1 before the list is touched.
	 */
	public OdbcParameter get_Item(int index) {
		this.RangeCheck(index);
		return (OdbcParameter) this.items.get_Item(index);
	}

	/**
	 * Lookup is case-insensitive and takes the first match; an unknown name throws.
	 */
	public OdbcParameter get_Item(String parameterName) {
		int index = this.RangeCheck(parameterName);
		return (OdbcParameter) this.items.get_Item(index);
	};

	
	/**
	 * The item is appended, so Count - 1 is its index; adding to a collection of 3 returns 3.
	 */
	public int Add(Object value) {
		ValidateType(value);
		Add((OdbcParameter) value);
		return (get_Count() - 1);
	}

	public int Add_IList(Object value) {// explicit
		return Add(value);
	}

	public OdbcParameter Add(OdbcParameter value) {
		OnSchemaChanging();
	    this.AddWithoutEvents(value);
	    return value;
	}//end of Add
	
	/**
	 * The new parameter takes its types from OdbcParameter's defaults, not from the value.
	 */
	public OdbcParameter Add(String name, Object value) {// :OdbcParameterを返す
		return Add(new OdbcParameter(name, value));
	}
	
	public OdbcParameter Add(String parameterName, OdbcType dbType) {
		return Add(new OdbcParameter(parameterName, dbType));
	}

	public OdbcParameter Add(String name, OdbcType dbType, int size) {
		return Add(new OdbcParameter(name, dbType, size));
	}

	public OdbcParameter Add(String name, OdbcType dbType, int size,
			String sourceColumn) {
		return Add(new OdbcParameter(name, dbType, size, sourceColumn));
	}

	/**
	 * Index -1 tells Validate that the parameter must not already be in this collection, because
	 * IndexOf returns -1 only for an absent item. The parent is set before the item is appended.
	 */
	private void AddWithoutEvents(OdbcParameter value) {
		//Validate but无索引添加
		Validate(-1, value);
		// 新しいパラメータのParentプロパティを自分自身に
		value.set_Parent(this);
		this.getArrayList().Add(value);
		return;
	}

	/**
	 * Checks run in this order: null, then owner mismatch, then position. Only a parameter whose
	 * parent is this collection is looked up with IndexOf.
	 */
	private void Validate(int index, OdbcParameter value) {
		//1 バリデーションNull、パラメータがParameterCollection所属
		//もし null Value
		if (value == null) {
			throw ADOException.ParameterNull("value",
					"OdbcParameterCollection", "OdbcParameter");
		}
		//もし 追加するValueの属するParameterCollectionがthis collectionが不一致
		if (value.get_Parent() != null) {
			if (!(Objectpeer.Equals(this, value.get_Parent()))) {
				throw ADOException.ParametersIsNotParent("OdbcParameter",
						value.get_ParameterName(), "OdbcParameterCollection");// コレクション不一致
			}
			if (this.IndexOf(value) != index) {
				throw ADOException.ParametersIsParent("OdbcParameter",
						value.get_ParameterName(), "OdbcParameterCollection");// コレクション中コレクション
			}
		}
		//2 自動的にParameterNameを設定
		//パラメータ名が入力されていない（空白字列）場合
		String parameterName = value.get_ParameterName();
		// Tries Parameter1, Parameter2 and so on until a name is free under the case-insensitive
		// IndexOf; with Parameter1 and parameter2 present, the parameter becomes Parameter3. The
		// index argument is reused as the counter once the ownership checks are done.
		if ((parameterName == null) || (parameterName.length() == 0)) {
			index = 1;
			do {
				parameterName = "Parameter"
						+ Integer.toString(index++);
			} while (IndexOf(parameterName) != -1);
			value.set_ParameterName(parameterName);
		}
		return;
	}//end of Validate

	
	/**
	 * Creates the list on first call, so callers can use the result without a null check.
	 */
	private arrayList getArrayList() {
		if (this.items != null) {
			// 配列が存在したらそのまま返す
			return this.items;
		}
		// null:配列がまだ無い場合初期化して返す
		this.items = new arrayList();
		return this.items;
	}// end of private arrayList getArrayList()

	/**
	 * Uses IndexOf(Object): null gives false, but a non-OdbcParameter throws from ValidateType.
	 */
	public boolean Contains(Object value) {
		if (IndexOf(value) == -1) {
			return false;
		} else
			return true;
	}

	public boolean Contains_IList(Object value) {// explicit
		return Contains(value);
	}

	public boolean Contains(String parameterName) {
		if (IndexOf(parameterName) == -1) {
			return false;
		} else
			return true;
	};

	public boolean Contains_IDataParameterCollection(String parameterName) {// explicit
		return Contains(parameterName);
	};

	/**
	 * An empty collection returns without calling OnSchemaChanging.
	 */
	public void Clear() {
		if (get_Count() > 0) {
			OnSchemaChanging();
			//内部arrayListの全要素削除
			ClearWithoutEvents();
		}
	}

	public void Clear_IList() {
		Clear();
	}

	/**
	 * Each parameter's parent is set to null before the list is emptied, so the parameters can
	 * later be added elsewhere without Validate throwing ParametersIsNotParent.
	 */
	private void ClearWithoutEvents() {

		if (items == null) {
			return;
		}

		int paramCount = items.get_Count();
		int i = 0;
		//要素のParentをnull
		while (i < paramCount) {
			((OdbcParameter) items.get_Item(i)).set_Parent((
					OdbcParameterCollection) null);
			i++;
		}
		// 配列を空にする
		items.Clear();
		return;
	}

	/**
	 * Copies from the backing list, creating it if needed; the bounds rules are those of
	 * arrayList.CopyTo.
	 */
	public void CopyTo(array params, int index) {
		this.getArrayList().CopyTo(params, index);
		return;
	}

	public void CopyTo_ICollection(array params, int index) {// explicit
		CopyTo(params, index);
	}

	/**
	 * Enumerates the live backing list, not a snapshot.
	 */
	public IEnumerator GetEnumerator() {
		return this.getArrayList().GetEnumerator();
	}

	public IEnumerator GetEnumerator_IEnumerable() {// explicit
		return GetEnumerator();
	}

	public int IndexOf(String parameterName) {
		if (items == null) {
			return -1;
		}

		int count = items.get_Count();
		String paramName = "";
		
		for (int i = 0; i < count; i++) {
			paramName = ((OdbcParameter) items.get_Item(i)).get_ParameterName();
			if (paramName.equalsIgnoreCase(parameterName)) {
				return i;
			}
		}
		return -1 ;
	}
		
	public int IndexOf_IDataParameterCollection(String parameterName) {// explicit
		return IndexOf(parameterName);
	}

	/**
	 * Null gives -1 before ValidateType runs, while any other non-OdbcParameter throws. Items are
	 * compared with Objectpeer.Equals, and the first match wins.
	 */
	public int IndexOf(Object value) {
		
		if (value == null) {
			return -1;
		}
		ValidateType(value);
			
		if (items == null) {
			return -1;
		}
		int count = items.get_Count();
		int i = 0;
		
		while (i < count) {
			if (Objectpeer.Equals(value, items.get_Item(i))) {
				return i;
			}
				i++;
		}
		return -1;
	}

	public int IndexOf_IList(Object value) {
		return IndexOf(value);// explicit
	}

	/**
	 * Validate(-1) refuses a parameter that is already in any collection. arrayList.Insert checks
	 * the position itself, and the parent is set only after the insertion succeeds.
	 */
	public void Insert(int index, Object value) {
		OnSchemaChanging();
		ValidateType(value);
		this.Validate(-1, (OdbcParameter) value);
		getArrayList().Insert(index, value);
		((OdbcParameter) value).set_Parent(this);
		return;
	}

	public void Insert_IList(int index, Object value) {// explicit
		Insert(index, value);
	};

	/**
	 * RangeCheck runs first because RemoveIndex does no checking of its own.
	 */
	public void RemoveAt(int index) {
		OnSchemaChanging();
		RangeCheck(index);
		// 指定の要素を削除し、parentプロパティをnull
		RemoveIndex(index);
		return;
	}

	public void RemoveAt_IList(int index) {// explicit
		RemoveAt(index);
		return;
	}
	
	
	public void RemoveAt(String parameterName) {
		OnSchemaChanging();
		int index = RangeCheck(parameterName);
		// 指定の要素を削除し、parentプロパティをnull
		RemoveIndex(index);
		return;
	};



	public void RemoveAt_IDataParameterCollection(String parameterName) {// explicit
		RemoveAt(parameterName);
		return;
	}

	/**
	 * A parameter that is not in this collection throws CollectionRemoveInvalidObject; null or a
	 * wrong type throws earlier, in ValidateType.
	 */
	public void Remove(Object value) {
		this.OnSchemaChanging();
        this.ValidateType(value);
        int index = this.IndexOf((OdbcParameter)value);
        if (index == -1)
        {
            throw ADOException.CollectionRemoveInvalidObject("OleDbParameter", "OleDbParameterCollection");
        }
        this.RemoveIndex(index);
		return;
	}//end of Remove


	public void Remove_IList(Object value) {// explicit
		Remove(value);
	}
	

	private void ValidateType(Object value) {
		if (value == null) {
			throw ADOException.ParameterNull("value",
					"OdbcParameterCollection", "OdbcParameter");
		} else if (!(value instanceof OdbcParameter)) {
			throw ADOException.InvalidParameterType(
					"OdbcParameterCollection", "OdbcParameter", value); // !(OdbcParameter)
		}
		return;
	}
	
	
	public void OnSchemaChanging() {

		if (this.parent == null) {
			return;
		}

		return;
	}
	
	/**
	 * The valid range is 0..Count-1: with Count 3, an index of 3 or -1 throws, and in an empty
	 * collection every index throws.
	 */
	public void RangeCheck(int index) {
		// 索引が範囲外の場合はエラー
		if ((index < 0) || (this.get_Count() <= index)) {
			throw ADP.ParametersMappingIndex(index,this);
		}
		return;
	}//end of RangeCheck

	/**
	 * Returns the position of the first case-insensitive name match, or throws when there is none.
	 */
	public int RangeCheck(String parameterName) {
		int index = IndexOf(parameterName);
		if (index < 0) {
			throw ADOException.ParametersSourceIndex("OdbcParameter", parameterName, "OdbcParameterCollection");
		}
		return index;
	}

	/**
	 * Expects an index that is already valid. The parameter is detached, then removed, and
	 * _bindingIsValid is set to false.
	 */
	public void RemoveIndex(int index) {
		//parentプロパティをnull
		((OdbcParameter)this.items.get_Item(index)).set_Parent((OdbcParameterCollection)null);
		//指定の要素削除
		this.items.RemoveAt(index);
	    this.set_BindingIsValid(false);
		
		return;
	}
	
	public Type get_ItemType() {
		return Type.GetType("System.Data.Odbc.OdbcParameter","system.data");
	}

	/**
	 * Requires the collection to have been built with an OdbcCommand; otherwise parent is null and
	 * this call throws NullPointerException. The command's connection is cast to OdbcConnection.
	 */
	public OdbcConnection get_Connection() {
		return (OdbcConnection) (parent.get_Connection_IDbCommand());
	}

	public boolean get_CollectionIsBound() {
		return this._collectionIsBound;
	}

	public void set_CollectionIsBound(boolean value) {
		this._collectionIsBound = value;
		return;
	}

	public boolean get_BindingIsValid() {
		return this._bindingIsValid;
	}

	public void set_BindingIsValid(boolean value) {
		this._bindingIsValid = value;
		return;
	}

	
	
	public boolean get_IsSynchronized_ICollection() {// explicit
		return false;
	}

	
	/**
	 * Callers that lock on SyncRoot lock on the collection itself.
	 */
	public Object get_SyncRoot_ICollection() {// explicit
		return this;
	}

	
	public boolean get_IsReadOnly_IList() {// explicit
		return false;// this can be read/write
	}

	
	public boolean get_IsFixedSize_IList() {// explicit
		return false;// this can be variable size
	}

	/**
	 * Uses the same lazy creation as getArrayList and returns the live list, so changes made
	 * through it skip Validate and parent tracking.
	 */
	public arrayList ArrayList() {
		if (this.items != null) {
			return this.items;// 配列が存在したらそのまま返す
		}
		// null:配列がまだ無い場合初期化して返す
		this.items = new arrayList();
		return this.items;
	}

}
