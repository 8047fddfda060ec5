/*
 * Abstract base for adapters that keeps fill and update settings and a lazily created collection
 * of table mappings, leaving Fill, FillSchema, GetFillParameters and Update to subclasses. The
 * protected constructor sets defaults through the validating setters. The copy constructor and
 * CloneInternals copy the four settings and clone each table mapping of the source into the new
 * adapter's own collection. get_TableMappings creates the collection on first use through the
 * overridable CreateTableMappings, Dispose drops it, and the *_IDataAdapter methods forward to the
 * plain members.
 */
package system.Data.Common;

import system.ArgumentException;
import system.Collections.IEnumerator;
import system.ComponentModel.component;
import system.Data.DataSet;
import system.Data.DataTable;
import system.Data.IDataAdapter;
import system.Data.IDataParameter;
import system.Data.ITableMappingCollection;
import system.Data.MissingMappingAction;
import system.Data.MissingSchemaAction;
import system.Data.SchemaType;
import system.ICloneable;
import system.IDisposable;
import system.Run;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.activator;

public abstract class DataAdapter extends component implements IDataAdapter {
	private DataTableMappingCollection tableMappings = null;
	private boolean acceptChangesDuringFill;
	private boolean continueUpdateOnError;
	private MissingMappingAction missingMappingAction;
	private MissingSchemaAction missingSchemaAction;
	
	public static final String AN_iNET = "system.data";	
	
	
	/**
	 * The defaults go through the setters, so the numeric values of Passthrough and Add must be
	 * among those the setters accept, or construction throws.
	 */
	protected DataAdapter() {
		super();
		acceptChangesDuringFill = true;
		continueUpdateOnError = false;
		set_MissingMappingAction(MissingMappingAction.Passthrough);
		set_MissingSchemaAction(MissingSchemaAction.Add);
	}
	
	/**
	 * Skips all defaults: both boolean fields stay false and both action fields stay null.
	 */
	public DataAdapter(TransparentProxy proxy) {
		super(proxy);
	}
		
	public DataAdapter(DataAdapter adapter) {
		super();
		acceptChangesDuringFill = true;
		continueUpdateOnError = false;
		missingMappingAction = MissingMappingAction.Passthrough;
		missingSchemaAction = MissingSchemaAction.Add;
		DataTableMappingCollection mappings = null;
		ICloneable cloneable = null;
		IEnumerator enumerator = null;
		IDisposable disposable = null;
		// The field assignments above are overwritten by the source adapter's values, and the
		// setters validate both actions again.
		this.set_AcceptChangesDuringFill(adapter.get_AcceptChangesDuringFill());
		this.set_ContinueUpdateOnError(adapter.get_ContinueUpdateOnError());
		this.set_MissingMappingAction(adapter.get_MissingMappingAction());
		this.set_MissingSchemaAction(adapter.get_MissingSchemaAction());
		// Reads the source's field directly, so an adapter that never used mappings does not get
		// an empty collection created on it by get_TableMappings.
		if ((adapter.tableMappings != null) && (0 < adapter.get_TableMappings().get_Count())) {
			System.out.println(".......enter DataAdapter(DataAdapter adapter) ............");
			mappings = get_TableMappings();
			enumerator = adapter.get_TableMappings().GetEnumerator();
			try {
				while (enumerator.MoveNext_IEnumerator()) {
					cloneable = (ICloneable)(enumerator.get_Current_IEnumerator());
					Run.run(mappings.Add(cloneable.Clone_ICloneable()));
				}
			} 
			finally {
				// Disposes the enumerator when it implements IDisposable, even if a Clone or Add
				// call throws.
				Object temp = enumerator;
				disposable = (temp instanceof IDisposable) ? (IDisposable)temp : null;
				if (disposable != null) {
					disposable.Dispose_IDisposable();
				}
			}				
		}
	}
		
	public boolean get_AcceptChangesDuringFill() {
		return acceptChangesDuringFill;
	}	
	public void set_AcceptChangesDuringFill(boolean value) {
		acceptChangesDuringFill = value;
	}	
	public boolean get_ContinueUpdateOnError() {
		return continueUpdateOnError;
	}	
	public void set_ContinueUpdateOnError(boolean value) {
		continueUpdateOnError = value;
	}	
	public MissingSchemaAction get_MissingSchemaAction() {
		return missingSchemaAction;
	}	
	public MissingSchemaAction get_MissingSchemaAction_IDataAdapter() {
		return this.get_MissingSchemaAction();
	}	
	public void set_MissingSchemaAction(MissingSchemaAction value) {
		MissingSchemaAction temp = value;
		// Only numeric values 1 to 4 are stored. Anything else throws the ArgumentException built
		// by InvalidAction and leaves the old value in place.
		switch ((int)temp.value__) {
			case 4:
			case 2: 
			case 1: 
			case 3:
				missingSchemaAction = value;
				return;		
			default:
				throw InvalidSchemaAction((int)(value.value__));
		}	
	}	
	public void set_MissingSchemaAction_IDataAdapter(MissingSchemaAction value) {
		this.set_MissingSchemaAction(value);
	}	
	public MissingMappingAction get_MissingMappingAction() {
		return missingMappingAction;
	}	
	public MissingMappingAction get_MissingMappingAction_IDataAdapter() {
		return this.get_MissingMappingAction();
	}	
	public void set_MissingMappingAction(MissingMappingAction value) {
		MissingMappingAction temp = value;
		// Accepts numeric values 1 to 3 only; any other value throws and keeps the previous
		// action.
		switch ((int)temp.value__) {
			case 3:
			case 2: 
			case 1:
				missingMappingAction = value;
				return;		
			default: 
				throw InvalidMappingAction((int)(value.value__));
		}	
	}	
	public void set_MissingMappingAction_IDataAdapter(MissingMappingAction value) {
		this.set_MissingMappingAction(value);
	}	
	private ArgumentException InvalidSchemaAction(int value) {
		return InvalidAction("MissingSchemaAction", value);
	}	
	private ArgumentException InvalidMappingAction(int value) {
		return InvalidAction("MissingMappingAction", value);
	}
	/**
	 * Example: action "MissingSchemaAction" and value 7 give "The MissingSchemaAction enumeration
	 * value,7, is invalid." The exception is only built here; the setters throw it.
	 */
	private ArgumentException InvalidAction(String action, int value) {
		StringBuffer sb = new StringBuffer(50);
		sb.append("The ");
		sb.append(action);
		sb.append(" enumeration value,");
		sb.append(Integer.toString(value));
		sb.append(", is invalid.");
		return new ArgumentException(sb.toString());
	}
	/**
	 * Creates the collection on the first call. A subclass's CreateTableMappings result is used
	 * unless it is null, in which case a plain DataTableMappingCollection is made. Later calls
	 * return the same instance until Dispose(true) clears it.
	 */
	public DataTableMappingCollection get_TableMappings() {
		if (tableMappings != null) {
			return tableMappings;
		}		
		tableMappings = CreateTableMappings();
		if (tableMappings != null) {
			return tableMappings;
		}		
		tableMappings = new DataTableMappingCollection();
		return tableMappings;
	}	
	public ITableMappingCollection get_TableMappings_IDataAdapter() {
		return this.get_TableMappings();
	}	
	protected DataAdapter CloneInternals() {
		ICloneable iCloneable = null;
		IDisposable iDispose = null;
		// The copy is made by activator.CreateInstance from this object's runtime type, then given
		// this adapter's four settings through the setters.
		DataAdapter adapter = (DataAdapter)(activator.CreateInstance(GetType()));
		adapter.set_AcceptChangesDuringFill(this.get_AcceptChangesDuringFill());
		adapter.set_ContinueUpdateOnError(this.get_ContinueUpdateOnError());
		adapter.set_MissingMappingAction(this.get_MissingMappingAction());
		adapter.set_MissingSchemaAction(this.get_MissingSchemaAction());
		// Copies mappings only when some exist. Each mapping is cloned rather than shared, and the
		// enumerator is disposed in finally, as in the copy constructor.
		if ((tableMappings != null) && (0 < this.get_TableMappings_IDataAdapter().get_Count_ICollection())) {
			DataTableMappingCollection mappingColl = adapter.get_TableMappings();
			IEnumerator iEnum = this.get_TableMappings().GetEnumerator();
			try {
				while (iEnum.MoveNext_IEnumerator()) {
					iCloneable = (ICloneable)(iEnum.get_Current_IEnumerator());
					mappingColl.Add(iCloneable.Clone_ICloneable());
				}
			} 
			finally {
				iDispose = (iEnum instanceof IDisposable)? (IDisposable)iEnum : null;
				if (iDispose != null) {
					iDispose.Dispose_IDisposable();
				}
			}
		}
		return adapter;
	}	
	protected DataTableMappingCollection CreateTableMappings() {
		return new DataTableMappingCollection();
	}	
	/**
	 * When disposing is true, the mappings are dropped before the base dispose runs, and a later
	 * get_TableMappings builds a new, empty collection.
	 */
	protected void Dispose(boolean disposing) {
		if (disposing) {
			tableMappings = null;
		}		
		super.Dispose(disposing);
	}	
	public abstract int Fill(DataSet dataSet);
	public int Fill_IDataAdapter(DataSet dataSet) {
		return this.Fill(dataSet);
	}	
	public abstract DataTable[] FillSchema(DataSet dataSet, SchemaType schemaType);
	public DataTable[] FillSchema_IDataAdapter(DataSet dataSet, SchemaType schemaType) {
		return this.FillSchema(dataSet, schemaType);
	}	
	public abstract IDataParameter[] GetFillParameters();
	public IDataParameter[] GetFillParameters_IDataAdapter() {
		return this.GetFillParameters();
	}	
	public abstract int Update(DataSet dataSet);
	public int Update_IDataAdapter(DataSet dataSet) {
		return this.Update(dataSet);
	}	
	protected boolean ShouldSerializeTableMappings() {
		return true;
	}	
	/**
	 * Both names return the runtime class name.
	 */
	public String ToString() {
		return this.toString();
	}	
	public String toString() {
		return this.getClass().getName();
	}	
	/**
	 * Returns -1 without creating the collection when mappings were never requested.
	 */
	public int IndexOfDataSetTable(String dataSetTable) {
		if (tableMappings == null) {
			return -1;
		}
		return this.get_TableMappings().IndexOfDataSetTable(dataSetTable);
	}
			
	/**
	 * Passes the field itself to the static lookup, and that field is null until get_TableMappings
	 * has run.
	 */
	public DataTableMapping GetTableMappingBySchemaAction(String sourceTableName, String dataSetTableName, MissingMappingAction mappingAction) {
		return DataTableMappingCollection.GetTableMappingBySchemaAction(tableMappings, sourceTableName, dataSetTableName, mappingAction);
	}
	
}
