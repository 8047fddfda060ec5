/*
 * Implements an in-memory relational data set: a named collection of tables and relations whose
 * locale, case-sensitivity, namespace and constraint-enforcement settings reach tables that do not
 * set their own. The table, relation, extended-property, view-manager and mapping collections are
 * created on first access, and most methods loop over them and hand per-table work to DataTable.
 * XML input is dispatched on the first element it meets: diffgram, XDR schema, XSD schema or plain
 * data. That work goes to the schema loaders, XmlDataLoader or XMLDiffLoader, and output goes
 * through XmlTreeGen, XmlDataTreeWriter or NewDiffgramGen. Bulk operations turn constraint
 * enforcement off and restore the previous value afterwards; restoring true re-checks every
 * constraint through EnableConstraints.
 */
package system.Data;

import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.ComponentModel.IContainer;
import system.ComponentModel.IListSource;
import system.ComponentModel.ISite;
import system.ComponentModel.ISupportInitialize;
import system.ComponentModel.MarshalByValueComponent;
import system.ComponentModel.PropertyChangedEventArgs;
import system.ComponentModel.PropertyChangedEventHandler;
import system.ComponentModel.PropertyDescriptor;
import system.Data.Common.DataTableMappingCollection;
import system.Delegate;
import system.GC;
import system.Globalization.CultureInfo;
import system.IDisposable;
import system.IO.FileMode;
import system.IO.FileStream;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.IO.StringReader;
import system.IO.StringWriter;
import system.IO.TextReader;
import system.IO.TextWriter;
import system.Int32;
import system.Objectpeer;
import system.Run;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Text.Encoding;
import system.Threading.Monitor;
import system.Type;
import system.Xml.Formatting;
import system.Xml.Schema.ValidationEventHandler;
import system.Xml.Schema.XmlSchema;
import system.Xml.Serialization.IXmlSerializable;
import system.Xml.WhitespaceHandling;
import system.Xml.XmlAttribute;
import system.Xml.XmlConvert;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeType;
import system.Xml.XmlParserContext;
import system.Xml.XmlReader;
import system.Xml.XmlResolver;
import system.Xml.XmlTextReader;
import system.Xml.XmlTextWriter;
import system.Xml.XmlWriter;
import system.array;
import system.math;
import system.string;

/**
 * Serves as a list source for binding, an XML-serializable object, an ISupportInitialize target
 * for batched setup, and an ISerializable whose payload is a schema string plus a data string.
 */
public class DataSet extends MarshalByValueComponent implements IListSource, IXmlSerializable, ISupportInitialize, ISerializable
{
    /**
     * Starts null and is created by get_Tables on first use; code in this class reaches it only
     * through that getter.
     */
    public DataTableCollection tableCollection;
    /**
     * Created lazily by get_Relations as the collection type that knows its owning data set;
     * EndInit casts it back to that type.
     */
    public DataRelationCollection relationCollection;
    /**
     * Clone reads this field directly instead of the getter, so an empty collection is not created
     * when a set has no extended properties.
     */
    public PropertyCollection extendedProperties;
    public String dataSetName;
    /**
     * Cleared to empty whenever set_Namespace assigns an empty namespace.
     */
    public String _datasetPrefix;
    public String namespaceURI;
    public boolean caseSensitive;
    public CultureInfo culture;
    public boolean enforceConstraints;
    public boolean fInReadXml;
    /**
     * Set true on the set receiving rows while ReadXmlDiffgram loads them, and back to false once
     * the missing-row check has passed.
     */
    public boolean fInLoadDiffgram;
    public boolean fTopLevelTable;
    /**
     * True between BeginInit and EndInit; EndInit clears it after the deferred collection setup
     * has run.
     */
    public boolean fInitInProgress;
    public boolean fEnableCascading;
    /**
     * Set true on the new set while Clone copies tables, constraints, relations and expressions
     * into it, then reset to false.
     */
    public boolean fIsSchemaLoading;
    /**
     * Created on first call to get_RowDiffId and kept for the life of the set.
     */
    private hashtable rowDiffId;
    private boolean fBoundToDocument;
    /**
     * Built at most once by get_DefaultViewManager, which uses a lock so that concurrent first
     * calls share one instance.
     */
    public DataViewManager defaultViewManager;
    public PropertyChangedEventHandler onPropertyChangingDelegate;
    public MergeFailedEventHandler onMergeFailed;
    public DataRowCreatedEventHandler onDataRowCreated;
    public DataSetClearEventhandler onClearFunctionCalled;
    public static String KEY_XMLSCHEMA = "XmlDiffGram";
    public static String KEY_XMLDIFFGRAM = "XmlSchema";
    public final boolean get_ContainsListCollection_IListSource() {
        return true;
    }
    /**
     * The list handed to data binding is the default view manager, so the first binding call also
     * creates it.
     */
    public final IList GetList_IListSource() {
        return get_DefaultViewManager();
    }
    /**
     * Shared zero-length array returned by TopLevelTables when no table qualifies, so no new empty
     * array is made per call.
     */
    public static DataTable[] zeroTables = new DataTable[0];
    public static final String AN_iNET="system.data";

    /**
     * Sets defaults field by field; culture must hold a real CultureInfo before set_Locale runs,
     * because set_Locale calls Equals on the current culture.
     */
    public  DataSet() {
        this.tableCollection = null;
        this.relationCollection = null;
        this.extendedProperties = null;
        this.dataSetName = "NewDataSet";
        this._datasetPrefix = "";
        this.namespaceURI = "";
        this.caseSensitive = false;
        this.culture = new CultureInfo(1033);
        this.enforceConstraints = true;
        this.fInReadXml = false;
        this.fInLoadDiffgram = false;
        this.fTopLevelTable = false;
        this.fInitInProgress = false;
        this.fEnableCascading = true;
        this.fIsSchemaLoading = false;
        this.rowDiffId = null;
        GC.SuppressFinalize(this);
        // When the current culture equals the preset one, set_Locale returns at once. Otherwise it
        // validates against an empty relation list and walks zero tables, so it only replaces the
        // field.
        set_Locale(CultureInfo.get_CurrentCulture());
    }
    public  DataSet(final String dataSetName) {
        this();
        this.set_DataSetName(dataSetName);
    }
    /**
     * Rebuilds a set from serialized data by reading back the two strings written by
     * GetObjectData.
     */
    public  DataSet(final SerializationInfo info, final StreamingContext context) {
        this();
        String getXmlSchema = "";
        String getXmlDiffGram = "";
        getXmlSchema = (String)info.GetValue("XmlSchema", Type.GetType("System.String" , "mscorlib"));
        getXmlDiffGram = (String)info.GetValue("XmlDiffGram", Type.GetType("System.String","mscorlib"));
        // Both the schema and the data string are needed; if either is absent the new set stays
        // empty with default settings.
        if (getXmlSchema == null || getXmlDiffGram == null) {
            return;
        }
        // The schema is read first, with resolving denied, so the tables exist before the data
        // string is read with mode value 4 and its rows land in them.
        ReadXmlSchema(new XmlTextReader(new StringReader(getXmlSchema)), true);
        ReadXml(new XmlTextReader(new StringReader(getXmlDiffGram)), new XmlReadMode(4L));
    }
    /**
     * Turns enforcement off before throwing, so a failed attempt to enable constraints leaves the
     * set unenforced rather than half-enabled.
     */
    public void FailedEnableConstraints() {
        this.set_EnforceConstraints(false);
        throw ExceptionBuilder.EnforceConstraint();
    }
    public boolean get_CaseSensitive() {
        return this.caseSensitive;
    }
    /**
     * The new value is stored before validation because ValidateCaseConstraint reads table
     * case-sensitivity, which may follow this setting; on failure the old value is put back before
     * the exception.
     */
    public void set_CaseSensitive(final boolean value) {
        boolean oldCaseSensitive = false;
        DataTable datatable = null;
        Constraint constraint = null;
        IEnumerator tableIEnumerator = null;
        IEnumerator constraintIEnumerator = null;
        IDisposable idisposable = null;
        if (this.caseSensitive == value) {
            return;
        }
        oldCaseSensitive = this.caseSensitive;
        this.caseSensitive = value;
        if (!this.ValidateCaseConstraint()) {
            this.caseSensitive = oldCaseSensitive;
            throw ExceptionBuilder.CannotChangeCaseLocale();
        }
        tableIEnumerator=this.get_Tables().GetEnumerator();
        try {
            while( tableIEnumerator.MoveNext_IEnumerator() ){
                datatable = (DataTable)tableIEnumerator.get_Current_IEnumerator();
                // Only tables whose case-sensitivity follows the data set are touched; a table
                // with its own setting keeps its indexes and constraints as they are.
                if (!datatable.caseSensitiveAmbient) {
                    continue;
                }
                // Indexes are rebuilt before the constraints are checked, so each constraint is
                // evaluated with the new string comparison.
                datatable.ResetIndexes();
                constraintIEnumerator=datatable.get_Constraints().GetEnumerator();
                try{
                    while(constraintIEnumerator.MoveNext_IEnumerator()){
                        constraint=(Constraint)constraintIEnumerator.get_Current_IEnumerator();
                        constraint.CheckConstraint();
                    }
                }finally{
                    idisposable = constraintIEnumerator instanceof IDisposable ?((IDisposable)constraintIEnumerator):null;
                    if(idisposable != null){
                        idisposable.Dispose_IDisposable();
                    }
                }
            }
        }finally{
           idisposable = tableIEnumerator instanceof IDisposable ?((IDisposable)tableIEnumerator):null; 
            if(idisposable !=null){
                idisposable.Dispose_IDisposable();
            }
        }
    }
    /**
     * Checks the field once without the lock and again inside it, so only the first callers pay
     * for locking and at most one manager is built.
     */
    public DataViewManager get_DefaultViewManager() {
        DataSet dataset = null;
        if (this.defaultViewManager != null) {
            return this.defaultViewManager;
        }
        dataset =this;
        Monitor.Enter(dataset);
        try {
            if (this.defaultViewManager == null) {
                this.defaultViewManager = new DataViewManager(this, true);
            }
            return this.defaultViewManager;
        }
        finally {
            Monitor.Exit(dataset);
        }
    }
    public boolean get_EnforceConstraints() {
        return this.enforceConstraints;
    }
    /**
     * Turning enforcement on runs EnableConstraints before the field is set; if that throws, the
     * field keeps its old false value.
     */
    public void set_EnforceConstraints(final boolean value) {
        if (this.enforceConstraints == value) {
            return;
        }
        if (value) {
            this.EnableConstraints();
        }
        this.enforceConstraints = value;
    }
    /**
     * Uses |= rather than an early return so every constraint, non-null column and length-limited
     * column is checked even after the first violation; the exception is thrown only at the end.
     */
    public void EnableConstraints() {
        boolean violated = false;
        ConstraintEnumerator constraintenumertator =null;
        Constraint constraint= null;
        DataTable datatable= null;
        DataColumn datacolumn= null;
        IEnumerator tableIEnumerator=null;
        IEnumerator columnIEnumerator=null;
        IDisposable idisposable= null;
        violated = false;
        constraintenumertator=new ConstraintEnumerator(this);
        while(constraintenumertator.GetNext()){
            constraint= constraintenumertator.GetConstraint();
            // Each constraint in the set is visited once through ConstraintEnumerator, across all
            // tables.
            violated |=constraint.IsConstraintViolated();
        }
        tableIEnumerator=this.get_Tables().GetEnumerator();
        try{
            while(tableIEnumerator.MoveNext_IEnumerator()){
                datatable = (DataTable)tableIEnumerator.get_Current_IEnumerator();
                columnIEnumerator=datatable.get_Columns().GetEnumerator();
                try{
                    while(columnIEnumerator.MoveNext_IEnumerator()){
                        datacolumn = (DataColumn)columnIEnumerator.get_Current_IEnumerator();
                        if(!datacolumn.get_AllowDBNull()){
                            violated |= datacolumn.IsNotAllowDBNullViolated();
                        }
                        // A negative MaxLength means the column has no length limit, so the length
                        // check is skipped for it.
                        if(datacolumn.get_MaxLength() < 0){
                            continue;
                        }
                        violated |= datacolumn.IsMaxLengthViolated();

                    }
                }finally{
                    idisposable = columnIEnumerator instanceof IDisposable ?((IDisposable)columnIEnumerator):null;
                    if(idisposable !=null){
                        idisposable.Dispose_IDisposable();
                    }
                }
            }
        }finally{
            idisposable = tableIEnumerator instanceof IDisposable ? ((IDisposable)tableIEnumerator):null;
            if(idisposable != null){
                idisposable.Dispose_IDisposable();
            }
        }
        if (!violated) {
            return;
        }
        // When called from set_EnforceConstraints(true) the field is still false, so the
        // set_EnforceConstraints(false) inside FailedEnableConstraints returns at once and the
        // exception propagates.
        this.FailedEnableConstraints();
    }
    public String get_DataSetName() {
        return this.dataSetName;
    }
    /**
     * Assigning the current name is a no-op; a null or empty name throws.
     */
    public void set_DataSetName(final String value) {
        DataTable datatable = null;
        if (!string.op_Inequality_Boolean(value , this.dataSetName)) {
            return;
        }
        if (value == null || string.get_Length(value) == 0) {
            throw ExceptionBuilder.SetDataSetNameToEmpty();
        }
        datatable = this.get_Tables().get_Item(value);
        // A table with the same name as the new data set name is allowed only when it is flagged
        // as nested in the data set; otherwise the name would clash with it.
        if (datatable != null && !datatable.fNestedInDataset) {
            throw ExceptionBuilder.SetDataSetNameConflicting(value);
        }
        // The property-changing event fires before the assignment, so handlers still see the old
        // name.
        this.RaisePropertyChanging("DataSetName");
        this.dataSetName = value;
    }
    public String get_Namespace() {
        return this.namespaceURI;
    }
    /**
     * Null is treated as the empty namespace, so setting null on a set whose namespace is empty
     * does nothing.
     */
    public void set_Namespace(String value) {
        DataTable datatable = null;
        IEnumerator ienumerator = null;
        IDisposable idisposable = null;
        if (value == null) {
            value = "";
        }
        if (!string.op_Inequality_Boolean( value, this.namespaceURI)) {
            return;
        }
        this.RaisePropertyChanging("Namespace");
        ienumerator = this.get_Tables().GetEnumerator();
        try{
            while(ienumerator.MoveNext_IEnumerator()){
                datatable=(DataTable)ienumerator.get_Current_IEnumerator();
                // Top-level tables with no namespace of their own inherit the data set namespace,
                // so they are told of the change.
                if(datatable.get_nestedParentRelation() == null && datatable.tableNamespace == null){
                    datatable.DoRaiseNamespaceChange();
                }
                // A table whose nested parent relation has some other table as its child also gets
                // the change notice.
                if(datatable.get_nestedParentRelation() != null && !Objectpeer.op_Equals(datatable.get_nestedParentRelation().get_ChildTable(), datatable)){
                    datatable.DoRaiseNamespaceChange();
                }
            }
        }finally{
            idisposable= ienumerator instanceof IDisposable ? ((IDisposable)ienumerator):null;
            if(idisposable !=null){
                idisposable .Dispose_IDisposable();
            }
        }
        // The field is assigned only after the table notices and the changing event, so both run
        // while the old namespace is still in place.
        this.namespaceURI= value;
        // Setting an empty namespace also clears the prefix; a non-empty namespace keeps the
        // current prefix.
        if (!string.op_Equality_Boolean( value, "")) {
                    return;
        }
        this._datasetPrefix = "";
    }
    /**
     * Lazily creates the shared hashtable, so callers always receive the same non-null instance.
     */
    protected hashtable get_RowDiffId() {
        if (this.rowDiffId != null) {
            return this.rowDiffId;
        }
        this.rowDiffId = new hashtable();
        return this.rowDiffId;
    }

    public String get_Prefix() {
        return this._datasetPrefix;
    }
    /**
     * Null is stored as the empty prefix. The validation step runs even when the value is
     * unchanged, so an invalid prefix throws before the equality check.
     */
    public  void set_Prefix(String value) {
            if (value == null) {
                    value = "";
            }
            // A prefix is rejected when DecodeName leaves it unchanged but EncodeName would alter
            // it. For example "a b" is unchanged by decoding, but encoding escapes the space, so
            // it throws.
            if (string.op_Equality_Boolean( XmlConvert.DecodeName(value), value) && string.op_Inequality_Boolean(XmlConvert.EncodeName(value) ,value)) {
                    throw ExceptionBuilder.InvalidPrefix(value);
            }
            if (!string.op_Inequality_Boolean( value, this._datasetPrefix)) {
                    return;
            }
            this.RaisePropertyChanging("Prefix");
            this._datasetPrefix = value;
    }
    /**
     * Lazily creates the property collection, so callers can add entries without a null check.
     */
    public PropertyCollection get_ExtendedProperties() {
        if (this.extendedProperties != null) {
                return this.extendedProperties;
        }
        return this.extendedProperties = new PropertyCollection();
    }
    /**
     * Returns true as soon as any table reports errors; with no tables it is false.
     */
    public boolean get_HasErrors() {
        for (int count = 0; count < this.get_Tables().get_Count(); ++count) {
            if (this.get_Tables().get_Item(count).get_HasErrors()) {
                return true;
            }
        }
        return false;
    }
    public CultureInfo get_Locale() {
        return this.culture;
    }

    /**
     * A null culture is ignored, and so is a culture equal to the current one, so no validation or
     * index work runs.
     */
    public void set_Locale(final CultureInfo value) {
        CultureInfo cultureinfo = null;
        DataTable datatable = null;
        Constraint constraint = null;
        IEnumerator tableienumerator = null;
        IEnumerator constraintienumerator = null;
        IDisposable idisposable = null;
        if (value == null) {
            return;
        }
        if (!this.culture.Equals(value)) {
            cultureinfo = this.culture;
            this.culture = value;
            if (!this.ValidateLocaleConstraint()) {
                // The rollback goes through set_Locale itself. Since the old culture differs from
                // the one just stored, that inner call stores it back and re-validates before this
                // call throws.
                this.set_Locale(cultureinfo);
                throw ExceptionBuilder.CannotChangeCaseLocale();
            }
            tableienumerator=this.get_Tables().GetEnumerator();
            try{
                while( tableienumerator.MoveNext_IEnumerator() ){
                    datatable = (DataTable)tableienumerator.get_Current_IEnumerator();
                    // A table with its own culture keeps its indexes; only tables that follow the
                    // data set locale are reindexed and have their constraints re-checked.
                    if (datatable.culture != null) {
                        continue;
                    }
                    datatable.ResetIndexes();
                    constraintienumerator=datatable.get_Constraints().GetEnumerator();
                    try{
                        while(constraintienumerator.MoveNext_IEnumerator()){
                            constraint=(Constraint)constraintienumerator.get_Current_IEnumerator();
                            constraint.CheckConstraint();
                        }
                    }finally{
                       idisposable = constraintienumerator instanceof IDisposable ?((IDisposable)constraintienumerator):null; 
                        if(idisposable !=null){
                            idisposable.Dispose_IDisposable();
                        }
                    }
                }
            }finally{
               idisposable = tableienumerator instanceof IDisposable ?((IDisposable)tableienumerator):null; 
                if(idisposable !=null){
                    idisposable.Dispose_IDisposable();
                }
            }
        }
    }

    public ISite get_Site() {
        return super.get_Site();
    }
    /**
     * When the site is removed, each table that has a site is removed from the old site's
     * container before the base class clears the site.
     */
    public void set_Site(final ISite value) {
        ISite site = null;
        IContainer container = null;
        int count = 0;
        site = this.get_Site();
        // Only the change from a site to none is handled here; giving a new site, or replacing
        // one, goes straight to the base class.
        if (value == null && site != null) {
            container = site.get_Container_ISite();
            if (container != null) {
                while (count < this.get_Tables().get_Count()) {
                    if (this.get_Tables().get_Item(count).get_Site() != null) {
                        container.Remove_IContainer(this.get_Tables().get_Item(count));
                    }
                    ++count;
                }
            }
        }
        super.set_Site(value);
    }
    /**
     * Sets the culture to the fixed default directly, without the validation done by set_Locale,
     * and returns early if the locale did not change.
     */
    public void ResetLocale() {
        CultureInfo cultureinfo = null;
        int count = 0;
        cultureinfo = this.culture;
        this.culture = new CultureInfo(1033);
        if (cultureinfo.Equals(this.get_Locale())) {
            return;
        }
        while (count < this.get_Tables().get_Count()) {
            // Rebuilds indexes only for tables whose locale does not equal the data set locale
            // after the reset.
            if (!this.get_Tables().get_Item(count).get_Locale().Equals(this.get_Locale())) {
                this.get_Tables().get_Item(count).ResetIndexes();
            }
            ++count;
        }
    }

    public boolean ShouldSerializeLocale() {
            return !(this.culture == new CultureInfo(1033));
    }

    public DataRelationCollection get_Relations() {
        if (this.relationCollection != null) {
            return this.relationCollection;
        }
        this.relationCollection = new DataRelationCollection.DataSetRelationCollection(this);
        return this.relationCollection;
    }

    public boolean ShouldSerializeRelations() {
                return true;
    }
    /**
     * Clears all relations through the lazily created collection.
     */
    public void ResetRelations() {
        this.get_Relations().Clear();
    }

    public DataTableCollection get_Tables() {
        if (this.tableCollection != null) {
            return this.tableCollection;
        }
        this.tableCollection = new DataTableCollection(this);
        return this.tableCollection;
    }

    public boolean ShouldSerializeTables() {
        return true;
    }
    /**
     * Clears the table collection; Reset shows foreign keys and relations being removed before
     * tables.
     */
    public void ResetTables() {
        this.get_Tables().Clear();
    }
    /**
     * Plain flag with no side effects; nothing in this class reads it besides its getter.
     */
    public boolean get_FBoundToDocument() {
        return this.fBoundToDocument;
    }
    public void set_FBoundToDocument(final boolean value) {
        this.fBoundToDocument = value;
    }
    /**
     * Commits pending row changes table by table in collection order.
     */
    public void AcceptChanges() {
        for (int count = 0; count < this.get_Tables().get_Count(); ++count) {
            this.get_Tables().get_Item(count).AcceptChanges();
        }
    }
    /**
     * Handlers are combined into one multicast delegate; the remove method below takes one
     * instance back out.
     */
    public void add_PropertyChanging(PropertyChangedEventHandler value) {
        (DataSet.this).onPropertyChangingDelegate=(PropertyChangedEventHandler)Delegate.Combine((DataSet.this).onPropertyChangingDelegate,value);
    }
    public void remove_PropertyChanging(PropertyChangedEventHandler value) {
        (DataSet.this).onPropertyChangingDelegate=(PropertyChangedEventHandler)Delegate.Remove((DataSet.this).onPropertyChangingDelegate,value);
    }
    public void add_MergeFailed(MergeFailedEventHandler value) {
        (DataSet.this).onMergeFailed=(MergeFailedEventHandler)Delegate.Combine((DataSet.this).onMergeFailed,value);
    }
    public void remove_MergeFailed(MergeFailedEventHandler value) {
        (DataSet.this).onMergeFailed=(MergeFailedEventHandler)Delegate.Remove((DataSet.this).onMergeFailed,value);
    }
    public void add_DataRowCreated(DataRowCreatedEventHandler value) {
        (DataSet.this).onDataRowCreated=(DataRowCreatedEventHandler)Delegate.Combine((DataSet.this).onDataRowCreated,value);
    }
    public void remove_DataRowCreated(DataRowCreatedEventHandler value) {
        (DataSet.this).onDataRowCreated=(DataRowCreatedEventHandler)Delegate.Remove((DataSet.this).onDataRowCreated,value);
    }
    public void add_ClearFunctionCalled(DataSetClearEventhandler value) {
        (DataSet.this).onClearFunctionCalled=(DataSetClearEventhandler)Delegate.Combine((DataSet.this).onClearFunctionCalled,value);
    }
    public void remove_ClearFunctionCalled(DataSetClearEventhandler value) {
        (DataSet.this).onClearFunctionCalled=(DataSetClearEventhandler)Delegate.Remove((DataSet.this).onClearFunctionCalled,value);
    }
    /**
     * Marks batched initialization as started; the collections' FinishInit methods run only in
     * EndInit.
     */
    public final void BeginInit() {
        this.fInitInProgress = true;
    }
    public final void BeginInit_ISupportInitialize() {
        this.BeginInit();
    }
    /**
     * Completes deferred setup in a fixed order: the table collection, then every table's columns,
     * then every table's constraints, then the relations, so each step runs after the collections
     * it follows are finished.
     */
    public final void EndInit() {
        int tcount=0;
        int count = 0;
        this.get_Tables().FinishInitCollection();
        for (tcount = 0; tcount < this.get_Tables().get_Count(); tcount++){
            this.get_Tables().get_Item(tcount).get_Columns().FinishInitCollection();
        }
        while (count < this.get_Tables().get_Count()) {
            this.get_Tables().get_Item(count).get_Constraints().FinishInitConstraints();
            count++;
        }
        ((DataRelationCollection.DataSetRelationCollection)this.get_Relations()).FinishInitRelations();
        this.fInitInProgress = false;
    }
    public final void EndInit_ISupportInitialize() {
        this.EndInit();
    }
    /**
     * Removes every row from every table while keeping the schema, tables, relations and
     * constraints.
     */
    public void Clear() {
        boolean enforceConstraints = false;
        int tableIndex = 0;
        // Clear handlers are told with a null table, which marks a data-set-wide clear rather than
        // one table.
        this.OnClearFunctionCalled((DataTable)null);
        enforceConstraints = this.get_EnforceConstraints();
        // Enforcement is switched off while rows are removed, and the saved value is restored
        // afterwards; restoring true runs EnableConstraints over the now-empty tables.
        this.set_EnforceConstraints(false);
        while (tableIndex < this.get_Tables().get_Count()) {
            this.get_Tables().get_Item(tableIndex).Clear();
            ++tableIndex;
        }
        this.set_EnforceConstraints(enforceConstraints);
    }
    /**
     * Builds a schema-only copy with the same settings, tables, non-unique constraints, relations,
     * extended properties and column expressions, and copies no rows.
     */
    public DataSet Clone() {
        DataSet newdataset = null;
        DataTableCollection datatablecollection = null;
        int dtcolletioncount = 0;
        int count = 0;
        int constrainCount = 0;
        int con = 0;
        ConstraintCollection constraincollection = null;
        DataRelationCollection datarelationcollection = null;
        Object obj = null;
        DataTable newdatatable = null;
        DataColumn newdatacolumn = null;
        IEnumerator ienmerator = null;
        IEnumerator enmerator = null;
        IDisposable idisposable = null;
        newdataset = new DataSet();
        // A freshly constructed set has no tables, so Reset runs only if construction ever adds
        // some.
        if (newdataset.get_Tables().get_Count() > 0) {
            newdataset.Reset();
        }
        // Settings are copied through the setters, so the same validation and change events run on
        // the new set.
        newdataset.set_DataSetName(this.get_DataSetName());
        newdataset.set_CaseSensitive(this.get_CaseSensitive());
        newdataset.set_Locale(this.get_Locale());
        newdataset.set_EnforceConstraints(this.get_EnforceConstraints());
        newdataset.set_Namespace(this.get_Namespace());
        newdataset.set_Prefix(this.get_Prefix());
        newdataset.fIsSchemaLoading = true;
        datatablecollection = this.get_Tables();
        for (dtcolletioncount = 0; dtcolletioncount < datatablecollection.get_Count();dtcolletioncount++ ) {
            // Tables are cloned in collection order, so index i in the new collection matches
            // index i here, which the constraint loop below relies on.
            newdataset.get_Tables().Add(datatablecollection.get_Item(dtcolletioncount).Clone(newdataset));
        }
        count = 0;
        while (count < datatablecollection.get_Count()) {
            constraincollection = datatablecollection.get_Item(count).get_Constraints();
            constrainCount = 0;
            while (constrainCount < constraincollection.get_Count()) {
                Object constraintObject = constraincollection.get_Item(constrainCount);
                // Unique constraints are skipped here; every other constraint, such as a foreign
                // key, is cloned against the new set and added to the table at the same index.
                if ((constraintObject instanceof UniqueConstraint? (UniqueConstraint) constraintObject : null) == null) {
                    newdataset.get_Tables().get_Item(count).get_Constraints().Add(constraincollection.get_Item(constrainCount).Clone(newdataset));
                }
                ++constrainCount;
            }
            ++count;
        }
        datarelationcollection = this.get_Relations();
        for (con = 0; con < datarelationcollection.get_Count(); ++con) {
            // Relations are cloned after all tables and constraints exist in the new set.
            newdataset.get_Relations().Add(datarelationcollection.get_Item(con).Clone(newdataset));
        }
        if (this.extendedProperties != null) {
            // Extended properties are copied key by key into the new set's collection.
            ienmerator = this.extendedProperties.get_Keys().GetEnumerator_IEnumerable();
            try {
                while (ienmerator.MoveNext_IEnumerator()) {
                    obj = ienmerator.get_Current_IEnumerator();
                    newdataset.get_ExtendedProperties().set_Item(obj, this.extendedProperties.get_Item(obj));
                }
            }
            finally {
                idisposable = ienmerator instanceof IDisposable ? ((IDisposable)ienmerator):null;
                if(idisposable != null){
                idisposable.Dispose_IDisposable();
                }
            }
        }
        // Column expressions are applied last, after all tables, constraints and relations exist
        // in the clone. The loop walks this set's tables, and the variable names refer to the
        // source side.
        ienmerator = this.get_Tables().GetEnumerator();
        try {
            while (ienmerator.MoveNext_IEnumerator()) {
                newdatatable = (DataTable)ienmerator.get_Current_IEnumerator();
                enmerator = newdatatable.get_Columns().GetEnumerator();
                try {
                    while (enmerator.MoveNext_IEnumerator()) {
                        newdatacolumn = (DataColumn)enmerator.get_Current_IEnumerator();
                        // Columns with an empty expression are skipped; others are found in the
                        // clone by table name and column name, and the expression text is set
                        // there.
                        if (!string.op_Inequality_Boolean(newdatacolumn.get_Expression(), "")) {
                            continue;
                        }
                        newdataset.get_Tables().get_Item(newdatatable.get_TableName()).get_Columns().get_Item(newdatacolumn.get_ColumnName()).set_Expression(newdatacolumn.get_Expression());
                    }
                }
                finally {
                    idisposable = enmerator instanceof IDisposable ? ((IDisposable)enmerator):null;
                    if(idisposable != null){
                     idisposable.Dispose_IDisposable();
                    }
                }
            }
        }
        finally {
            idisposable = ienmerator instanceof IDisposable ? ((IDisposable)ienmerator):null;
            if(idisposable != null){
                idisposable.Dispose_IDisposable();
            }
        }
        // Schema loading ends only after expressions are in place, and the finished clone is
        // returned.
        newdataset.fIsSchemaLoading = false;
        return newdataset;
    }
    /**
     * Produces a Clone and then copies every row of every table into the matching table, found by
     * name.
     */
    public DataSet Copy() {
        DataSet newdataset = null;
        boolean enforceConstraints = false;
        DataTable datatable = null;
        DataTable newdatatable = null;
        DataRow datarow = null;
        IEnumerator ienmerator = null;
        IEnumerator enmerator = null;
        IDisposable idisposable = null;
        newdataset = this.Clone();
        enforceConstraints = newdataset.get_EnforceConstraints();
        // Rows are copied with enforcement off; restoring the saved value afterwards re-checks all
        // constraints once against the full data.
        newdataset.set_EnforceConstraints(false);
        ienmerator = this.get_Tables().GetEnumerator();
        try {
            while (ienmerator.MoveNext_IEnumerator()) {
                datatable = (DataTable)ienmerator.get_Current_IEnumerator();
                newdatatable = newdataset.get_Tables().get_Item(datatable.get_TableName());
                enmerator = datatable.get_Rows().GetEnumerator();
                try {
                    while (enmerator.MoveNext_IEnumerator()) {
                        datarow = (DataRow)enmerator.get_Current_IEnumerator();
                        datatable.CopyRow(newdatatable, datarow);
                    }
                }
                finally {
                    idisposable = enmerator instanceof IDisposable ? ((IDisposable)enmerator):null;
                    if(idisposable !=null){
                        idisposable.Dispose_IDisposable();
                    }
                }
            }
        }
        finally {
            idisposable = ienmerator instanceof IDisposable ? ((IDisposable)ienmerator):null;
            if(idisposable !=null){
                idisposable.Dispose_IDisposable();
            }
        }
        newdataset.set_EnforceConstraints(enforceConstraints);
        return newdataset;
    }
    /**
     * Rough size estimate for serialization buffers. Each table's per-row cost is (name length +
     * 4) * 4, plus (column name length + 4) * 4 + 20 per column, times the row count, plus a base
     * of 100.
     */
    public int EstimatedXmlStringSize() {
        int len = 0;
        int tableIndex = 0;
        int length = 0;
        DataTable datatable = null;
        int columnIndex = 0;
        len = 100;
        while (tableIndex < this.get_Tables().get_Count()) {
            // Addition binds tighter than the shift, so this is (length + 4) << 2. Example: table
            // "Orders" with columns "Id" and "Total" gives 40 + 44 + 56 = 140 per row; 10 rows
            // give 1400, and the result is 1500.
            length = string.get_Length(this.get_Tables().get_Item(tableIndex).get_TableName()) + 4 << 2;
            datatable = this.get_Tables().get_Item(tableIndex);
            columnIndex = 0;
            while (columnIndex < datatable.get_Columns().get_Count()) {
                length += string.get_Length(datatable.get_Columns().get_Item(columnIndex).get_ColumnName()) + 4 << 2;
                length += 20;
                ++columnIndex;
            }
            len += datatable.get_Rows().get_Count() * length;
            ++tableIndex;
        }
        return len;
    }
    /**
     * Uses the row-state mask 28, the same default that HasChanges() uses.
     */
    public DataSet GetChanges() {
        return this.GetChanges(new DataRowState(28L));
    }
    /**
     * Decides whether a row belongs in a change set: it does if its own state matches the mask, or
     * if any child row reached through any child relation does, checked recursively.
     */
    public boolean ShouldWriteRowAsUpdate(final DataRow row, final DataRowState _rowStates) {
        DataRowState datarowstate=null;
        int count=0;
        int l=0;
        DataRowVersion datarowversion=null;
        DataRow[] arraydatarow=null;
        int rowVersionValue=0;
        datarowstate = row.get_RowState();
        // Row states are bit flags, so a bitwise AND with the mask tests for a match. An unchanged
        // parent with one modified child is still kept through the recursion below.
        if ((datarowstate.value__ & _rowStates.value__) != 0L) {
            return true;
        }
        // Each child relation of the row's table is followed in turn, and the first matching
        // descendant ends the search with true.
        while (count < row.get_Table().get_ChildRelations().get_Count()) {
            // deleted rows reach their children through the original version
            if(datarowstate.value__ != DataRowState.Deleted.value__){
                rowVersionValue = 512;
            }else{
                rowVersionValue = 256;
            }
            datarowversion=new DataRowVersion(rowVersionValue);
            arraydatarow = row.GetChildRows(row.get_Table().get_ChildRelations().get_Item(count), new DataRowVersion(datarowversion.value__));
            l=0;
            while(l< arraydatarow.length){
                if(this.ShouldWriteRowAsUpdate(arraydatarow[l], _rowStates)){
                    return true;
                }
                l++;
            }
            ++count;
        }
        return false;
    }
    /**
     * Returns null instead of an empty set when no row matches, so callers must check for null.
     */
    public DataSet GetChanges(final DataRowState rowStates) {
        DataSet newdataset = null;
        boolean enforceConstraints = false;
        DataTable datatable = null;
        DataTable newdatatable = null;
        DataRow datarow = null;
        IEnumerator tableIEnumerator=null;
        IEnumerator RowIEnumerator=null;
        IDisposable idisposable = null;
        newdataset = null;
        // HasChanges also validates the mask, so an out-of-range rowStates throws before any
        // cloning.
        if (!this.HasChanges(rowStates)) {
            return null;
        }
        newdataset = this.Clone();
        enforceConstraints = newdataset.get_EnforceConstraints();
        newdataset.set_EnforceConstraints(false);
        tableIEnumerator = this.get_Tables().GetEnumerator();
        try {
            while (tableIEnumerator.MoveNext_IEnumerator() ){
                datatable = (DataTable)tableIEnumerator.get_Current_IEnumerator();
                newdatatable = newdataset.get_Tables().get_Item(datatable.get_TableName());
                RowIEnumerator =datatable.get_Rows().GetEnumerator();
                try {
                    while( RowIEnumerator.MoveNext_IEnumerator() ){
                        datarow = (DataRow)RowIEnumerator.get_Current_IEnumerator();
                        // Parents of changed rows are copied too, because ShouldWriteRowAsUpdate
                        // accepts a row when a descendant matches, so child rows keep a parent in
                        // the result.
                        if (!this.ShouldWriteRowAsUpdate(datarow, rowStates)) {
                                continue;
                        }
                        datatable.CopyRow(newdatatable, datarow);
                    }
                }finally{
                    idisposable = RowIEnumerator instanceof IDisposable ? ((IDisposable)RowIEnumerator):null;
                    if(idisposable != null){
                        idisposable.Dispose_IDisposable();
                    }
                }
            }
        }finally{
            idisposable = tableIEnumerator instanceof IDisposable?((IDisposable)tableIEnumerator):null;
            if(idisposable != null){
                idisposable.Dispose_IDisposable();
            }
        }
        newdataset.set_EnforceConstraints(enforceConstraints);
        return newdataset;
    }
    /**
     * Writes a single table's data through NewDiffgramGen into an indented string writer and
     * returns the text.
     */
    public String GetRemotingDiffGram(final DataTable table) {
        StringWriter stringwrite=null;
        XmlTextWriter xmltextwrite=null;
        stringwrite=new StringWriter();
        xmltextwrite = new XmlTextWriter(stringwrite);
        xmltextwrite.set_Formatting(new Formatting(1L));
        if(stringwrite == null){
            return stringwrite.ToString();
        }
        new NewDiffgramGen(this).Save(xmltextwrite, table);
        return stringwrite.ToString();
    }

    /**
     * Reads only the data string from serialization info and ignores the schema; it returns
     * without change when that value is absent.
     */
    public void GetSerializationData(final SerializationInfo info, final StreamingContext context) {
        String xmlDiffGram="";
        xmlDiffGram =(String)info.GetValue("XmlDiffGram" , Type.GetType("System.String","mscorlib"));
        if(xmlDiffGram == null){
            return;
        }
        ReadXml(new XmlTextReader(new StringReader(xmlDiffGram)), new XmlReadMode(4L));
    }


    /**
     * Stores two strings under the names the serialization constructor reads: the remoting schema
     * for the whole set and the data written with write mode 2.
     */
    public final void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context) {
        String xmlSchemaForRemoting="";
        String stringWrite="";
        system.Text.StringBuilder stringbuilder=null;
        StringWriter witer=null;
        XmlTextWriter xmltextwriter=null;
        xmlSchemaForRemoting = this.GetXmlSchemaForRemoting((DataTable)null);
        stringWrite=(String)null;
        info.AddValue("XmlSchema", xmlSchemaForRemoting);
        // The buffer is pre-sized to twice the estimate to reduce growth while the data is
        // written; the estimate affects only capacity, not output.
        stringbuilder=new system.Text.StringBuilder(this.EstimatedXmlStringSize() * 2);
        witer = new StringWriter(stringbuilder);
        xmltextwriter= new XmlTextWriter(witer);
        this.WriteXml((XmlWriter)xmltextwriter, new XmlWriteMode(2L));
        stringWrite = witer.ToString();
        info.AddValue("XmlDiffGram", stringWrite);
    }
    /**
     * Writes the data without a schema, since the tree writer receives false, as indented XML into
     * a string.
     */
    public String GetXml() {
        StringWriter stringwriter=null;
        XmlTextWriter xmltextwriter=null;
        stringwriter=new StringWriter();
        if(stringwriter == null){
            return stringwriter.ToString();
        }
        xmltextwriter=new XmlTextWriter(stringwriter);
        xmltextwriter.set_Formatting(new Formatting(1L));
        new XmlDataTreeWriter(this).Save((XmlWriter)xmltextwriter, false);
        return stringwriter.ToString();
    }
    /**
     * Writes the public-format schema of the whole set as an indented string.
     */
    public String GetXmlSchema() {
        StringWriter stringwriter = null;
        XmlTextWriter xmltextwriter = null;
        stringwriter=new StringWriter();
        xmltextwriter=new XmlTextWriter(stringwriter);
        xmltextwriter.set_Formatting(new Formatting(1L));
        if(stringwriter == null){
            return stringwriter.ToString();
        }
        new XmlTreeGen(SchemaFormat.Public).Save(this, xmltextwriter);
        return stringwriter.ToString();
    }
    /**
     * Writes the remoting-format schema for one table when one is given, or for the whole set when
     * the table is null.
     */
    public String GetXmlSchemaForRemoting(final DataTable table) {
        StringWriter stringwriter=null;
        XmlTextWriter xmltextwriter=null;
        stringwriter=new StringWriter();
        xmltextwriter=new XmlTextWriter(stringwriter);
        xmltextwriter.set_Formatting(new Formatting(1L));
        if(stringwriter==null){
            return stringwriter.ToString();
        }
        if(table== null){
            new XmlTreeGen(SchemaFormat.Remoting).Save(this, xmltextwriter);
            return stringwriter.ToString();
        }
        new XmlTreeGen(SchemaFormat.Remoting).Save(table, xmltextwriter);
        return stringwriter.ToString();
    }
    public boolean HasChanges() {
        return this.HasChanges(new DataRowState(28L));
    }
    /**
     * Scans every table for a row whose state shares a bit with the mask.
     */
    public boolean HasChanges(final DataRowState rowStates) {
        boolean hasChanges = false;
        int tableIndex=0;
        int rowIndex=0;
        DataTable datatable=null;
        DataRow datarow=null;
        // Only the low five bits may be set. The default mask 28 passes, while a mask with the
        // value 32 or higher throws ArgumentOutOfRange.
        if ((rowStates.value__ & 0xFFFFFFFFFFFFFFE0L) != 0L) {
            throw ExceptionBuilder.ArgumentOutOfRange("rowState");
        }
        hasChanges = false;
        while (tableIndex < this.get_Tables().get_Count()) {
            // The break leaves only the current table's row loop; later tables are still scanned,
            // though the result stays true.
            for (datatable = this.get_Tables().get_Item(tableIndex), rowIndex = 0; rowIndex < datatable.get_Rows().get_Count(); ++rowIndex) {
                datarow = datatable.get_Rows().get_Item(rowIndex);
                if ((datarow.get_RowState().value__ & rowStates.value__) != 0L) {
                        hasChanges = true;
                        break;
                }
            }
            ++tableIndex;
        }
        return hasChanges;
    }
    /**
     * A null source is ignored silently; otherwise it is wrapped in an XmlTextReader and passed to
     * the XmlReader overload.
     */
    public void InferXmlSchema(final Stream stream, final String[] nsArray) {
        if (stream == null) {
            return;
        }
        this.InferXmlSchema(new XmlTextReader(stream), nsArray);
    }
    public void InferXmlSchema(final TextReader reader, final String[] nsArray) {
        if (reader == null) {
            return;
        }
        this.InferXmlSchema(new XmlTextReader(reader), nsArray);
    }
    /**
     * The reader opened from the file name is closed in the finally block even when inference
     * throws.
     */
    public void InferXmlSchema(final String fileName, final String[] nsArray) {
        XmlTextReader xmltextreader=null;
        xmltextreader=new XmlTextReader(fileName);
        try {
            this.InferXmlSchema((XmlReader)xmltextreader, nsArray);
        }finally{
            xmltextreader.Close();
        }
    }

    /**
     * Loads XML into a document and infers tables and columns from it; nsArray goes to
     * XmlDataLoader.InferSchema.
     */
    public void InferXmlSchema(final XmlReader reader, final String[] nsArray) {
        XmlDocument xmlDocument=null;
        XmlNode xmlnode=null;
        XmlDataLoader xmldataloader=null;
        if (reader == null) {
            return;
        }
        xmlDocument = new XmlDocument();
        // When the reader is already on an element, only that element's subtree is read; otherwise
        // the whole remaining input is loaded as a document.
        if (reader.get_NodeType().value__ == XmlNodeType.Element.value__) {
            xmlnode = xmlDocument.ReadNode(reader);
            Run.run(xmlDocument.AppendChild(xmlnode));
        }
        else {
            xmlDocument.Load(reader);
        }

        // A document with no root element gives nothing to infer, so the set is left unchanged.
        if (xmlDocument.get_DocumentElement() == null) {
            return;
        }
        xmldataloader = new XmlDataLoader(this, false);
        xmldataloader.InferSchema(xmlDocument, nsArray);
    }

    /**
     * The stream, text-reader and XmlReader overloads pass false for denyResolving; null sources
     * return without reading.
     */
    public void ReadXmlSchema(final Stream stream) {
        if (stream == null) {
            return;
        }
        this.ReadXmlSchema(new XmlTextReader(stream) ,false);
    }

    public void ReadXmlSchema(final TextReader reader) {
        if (reader == null) {
            return;
        }
        this.ReadXmlSchema(new XmlTextReader(reader),false);
    }
    /**
     * The file reader is closed in the finally block whether or not schema reading succeeds.
     */
    public void ReadXmlSchema(final String fileName) {
        XmlTextReader xmlTextReader=null;
        xmlTextReader = new XmlTextReader(fileName);
        try {
            this.ReadXmlSchema(xmlTextReader,false);
        }
        finally {
            xmlTextReader.Close();
        }
    }

    public void ReadXmlSchema(final XmlReader reader) {
        this.ReadXmlSchema(reader,false);
    }
    /**
     * Reads a schema into this set. A top-level XDR or XSD schema is loaded directly; otherwise
     * the root element is searched for an embedded schema, and if none is found a schema is
     * inferred from the root's content.
     */
    public void ReadXmlSchema(final XmlReader reader ,final boolean denyResolving){
        int depath=0;
        int attributeCount=0;
        int count=0;
        XmlDocument xmldocument=null;
        XmlElement xmlelement=null;
        XmlAttribute xmlAttribute=null;
        XmlNode xmlnode=null;
        XmlDataLoader xmldataloader=null;
        depath = -1;
        if(reader == null){
            return;
        }
        // Whitespace handling is changed only for an XmlTextReader; other readers keep their own
        // setting.
        if((reader instanceof XmlTextReader ? (XmlTextReader)reader: null) != null){
            ((XmlTextReader)reader).set_WhitespaceHandling(new WhitespaceHandling(2L));
        }
        xmldocument = new XmlDocument();
        // The depth is recorded before MoveToContent only when the reader starts on an element;
        // otherwise it stays -1, so MoveToElement's depth limit never stops the child scan.
        if(reader.get_NodeType().value__ == XmlNodeType.Element.value__){
            depath = reader.get_Depth();
        }
        Run.run(reader.MoveToContent());
        if(reader.get_NodeType().value__ != XmlNodeType.Element.value__){
            return;
        }
        // XDR schemas are recognized by the local name "Schema" together with the XDR namespace;
        // the XSD check below uses lower-case "schema".
        if(string.op_Equality_Boolean(reader.get_LocalName(), "Schema") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "urn:schemas-microsoft-com:xml-data")){
            this.ReadXDRSchema(reader);
            return;
        }
        if(string.op_Equality_Boolean(reader.get_LocalName(), "schema") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "http://www.w3.org/2001/XMLSchema")){
            this.ReadXSDSchema(reader,denyResolving);
            return;
        }
        // Any other "schema" element in a w3.org namespace is rejected as unsupported instead of
        // being read as data.
        if(string.op_Equality_Boolean(reader.get_LocalName(), "schema") && string.StartsWith(reader.get_NamespaceURI(), "http://www.w3.org/")){
            throw ExceptionBuilder.DataSetUnsupportedSchema("http://www.w3.org/2001/XMLSchema");
        }
        // A detached copy of the root element, with its attributes, becomes the parent of
        // non-schema children for inference.
        xmlelement =xmldocument.CreateElement(reader.get_Prefix(),reader.get_LocalName(),reader.get_NamespaceURI());
        if(reader.get_HasAttributes()){
            attributeCount = reader.get_AttributeCount();
            while(count < attributeCount){
                reader.MoveToAttribute(count);
                // Namespace declarations are copied by qualified name; other attributes are
                // created with their own namespace and then given the reader's prefix and value.
                if(string.Equals(reader.get_NamespaceURI(), "http://www.w3.org/2000/xmlns/")){
                    xmlelement.SetAttribute(reader.get_Name(), reader.GetAttribute(count));
                }else{
                    xmlAttribute = xmlelement.SetAttributeNode(reader.get_LocalName(),reader.get_NamespaceURI());
                    xmlAttribute.set_Prefix(reader.get_Prefix());
                    xmlAttribute.set_Value(reader.GetAttribute(count));
                }
                count++;
            }
        }
        // Reading past the root's start tag puts the reader on its first child for the scan below.
        Run.run(reader.Read());
        // The first embedded XDR or XSD schema ends the method after it loads, and no inference
        // runs then; children before it are only collected.
        while(this.MoveToElement(reader,depath)){
            if(string.op_Equality_Boolean(reader.get_LocalName(), "Schema") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "urn:schemas-microsoft-com:xml-data")){
                this.ReadXDRSchema(reader);
                return;
            }
            if(string.op_Equality_Boolean(reader.get_LocalName(), "schema") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "http://www.w3.org/2001/XMLSchema")){
                this.ReadXSDSchema(reader,denyResolving);
                return;
            }
            if(string.op_Equality_Boolean(reader.get_LocalName(), "schema") && string.StartsWith(reader.get_NamespaceURI(), "http://www.w3.org/")){
                throw ExceptionBuilder.DataSetUnsupportedSchema("http://www.w3.org/2001/XMLSchema");
            }
            // Non-schema children are copied whole into the detached root so inference sees them
            // later.
            xmlnode = xmldocument.ReadNode(reader);
            Run.run(xmlelement.AppendChild(xmlnode));
        }
        // The end tag is consumed before the collected tree is attached as the document root and
        // used to infer the schema.
        this.ReadEndElement(reader);
        Run.run(xmldocument.AppendChild(xmlelement));
        xmldataloader = new XmlDataLoader(this, false);
        xmldataloader.InferSchema(xmldocument, (String[])null);
    }
    /**
     * Advances past nodes such as text and comments until it reaches an element, an end tag, end
     * of input, or a node not deeper than depth; the returned flag tests the node type value 1.
     */
    public boolean MoveToElement(final XmlReader reader , final int depth)
    {
        while (!reader.get_EOF() && reader.get_NodeType().value__ != XmlNodeType.EndElement.value__ && reader.get_NodeType().value__ != XmlNodeType.Element.value__ && reader.get_Depth() > depth) {
            Run.run(reader.Read());
        }
        return reader.get_NodeType().value__ == 1L;
    }
    /**
     * Skips whitespace, then consumes an end tag if one is next. Any other node is left in place,
     * so callers may call this even when no end tag follows.
     */
    public void ReadEndElement(final XmlReader reader) {
        while (reader.get_NodeType().value__ == XmlNodeType.Whitespace.value__) {
            reader.Skip();
        }
        if (reader.get_NodeType().value__ == XmlNodeType.None.value__) {
            reader.Skip();
            return;
        }
        if (reader.get_NodeType().value__ != XmlNodeType.EndElement.value__) {
            return;
        }
        reader.ReadEndElement();
    }
    /**
     * Parses the schema, consumes the enclosing end tag, compiles it, and loads it into this set
     * through XSDSchema.
     */
    public void ReadXSDSchema(final XmlReader reader ,final boolean denyResolving) {
        XmlSchema xmlschema=null;
        XSDSchema xsdschema=null;
        xmlschema = XmlSchema.Read(reader, (ValidationEventHandler)null);
        this.ReadEndElement(reader);
        // With denyResolving, Compile is given a null XmlResolver, so external schema references
        // are not fetched.
        if(denyResolving){
            xmlschema.Compile((ValidationEventHandler)null,(XmlResolver)null);
        }else{
            xmlschema.Compile((ValidationEventHandler)null);
        }
        xsdschema = new XSDSchema();
        xsdschema.LoadSchema(xmlschema, this);
    }
    /**
     * Reads the XDR schema element into its own document and loads it through XDRSchema.
     */
    public void ReadXDRSchema(final XmlReader reader) {
        XmlDocument xmlDocument=null;
        XmlNode xmlNode=null;
        XDRSchema xdrschema=null;
        xmlDocument = new XmlDocument();
        xmlNode = xmlDocument.ReadNode(reader);
        Run.run(xmlDocument.AppendChild(xmlNode));
        xdrschema = new XDRSchema(this, false);
        // The data set takes the schema element's local name before loading starts.
        this.set_DataSetName(xmlDocument.get_DocumentElement().get_LocalName());
        xdrschema.LoadSchema((XmlElement)xmlNode, this);
    }

    /**
     * Wraps the stream in an indented text writer with a null encoding and passes it to the
     * XmlWriter overload; a null stream is ignored.
     */
    public void WriteXmlSchema(final Stream stream) {
        XmlTextWriter xmltextwriter=null;
        if (stream == null) {
            return;
        }
        xmltextwriter = new XmlTextWriter(stream, null);
        xmltextwriter.set_Formatting(new Formatting(1L));
        this.WriteXmlSchema((XmlWriter)xmltextwriter);
    }

    public void WriteXmlSchema(final TextWriter writer) {
        XmlTextWriter xmltextwriter=null;
        if (writer == null) {
            return;
        }
        xmltextwriter = new XmlTextWriter(writer);
        xmltextwriter.set_Formatting(new Formatting(1L));
        this.WriteXmlSchema((XmlWriter)xmltextwriter);
    }

    public void WriteXmlSchema(final XmlWriter writer) {
        if (writer == null) {
            return;
        }
        // Exceptions from schema generation are printed to the error stream and not rethrown, so
        // callers of this overload see no failure.
        try {
            new XmlTreeGen(SchemaFormat.Public).Save(this, writer);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a standalone document and closes the file writer in the finally block even when
     * writing fails.
     */
    public void WriteXmlSchema(final String fileName) {
        XmlTextWriter xmltextwriter=null;
        xmltextwriter = new XmlTextWriter(fileName, (Encoding)null);
        try {
            xmltextwriter.set_Formatting(new Formatting(1L));
            xmltextwriter.WriteStartDocument(true);
            this.WriteXmlSchema((XmlWriter)xmltextwriter);
            xmltextwriter.WriteEndDocument();
        }
        finally {
            xmltextwriter.Close();
        }
    }

     /**
      * Null stream or reader yields Auto without reading anything; otherwise the reader overload
      * runs with resolving allowed.
      */
     public  XmlReadMode ReadXml(final Stream stream) {
        if (stream != null) {
            return this.ReadXml((XmlReader)new XmlTextReader(stream),false);
        }
        return new XmlReadMode(XmlReadMode.Auto.value__);
    }

    public  XmlReadMode ReadXml(final TextReader reader) {
        if (reader != null) {
            return this.ReadXml((XmlReader)new XmlTextReader(reader),false);
        }
        return new XmlReadMode(XmlReadMode.Auto.value__);
    }

    /**
     * The file reader is closed in the finally block after the mode is returned or an exception
     * escapes.
     */
    public  XmlReadMode ReadXml(final String fileName) {
        XmlTextReader xmltextreader=null;
        XmlReadMode xmlreadmode=null;
        xmltextreader = new XmlTextReader(fileName);
        try {
                xmlreadmode = this.ReadXml((XmlReader)xmltextreader, false);
            return new XmlReadMode(xmlreadmode.value__);
        }
        finally {
            xmltextreader.Close();
        }
    }

    public  XmlReadMode ReadXml(final XmlReader reader) {
        return this.ReadXml(reader, false);
    }

    /**
     * Auto mode. It returns mode value 4 after a top-level diffgram and 1 after a top-level
     * schema. Otherwise the result is Auto, DiffGram, ReadSchema, IgnoreSchema or InferSchema,
     * depending on what the root's children held.
     */
    public XmlReadMode ReadXml(final XmlReader reader, final boolean denyResolving) {
        boolean dataRead = false;
        boolean schemaRead = false;
        boolean diffgramRead = false;
        boolean xdrSchemaRead = false;
        int depath = 0;
        int attributeCount = 0;
        int count = 0;
        XmlReadMode xmlreadmode = null;
        XmlDocument xmldocument = null;
        XmlDataLoader xmldataloader = null;
        XmlElement xmlelement = null;
        XmlAttribute xmlattribute = null;
        XmlNode xmlnode = null;
        dataRead = false;
        schemaRead = false;
        diffgramRead = false;
        xdrSchemaRead = false;
        depath = -1;
        xmlreadmode = XmlReadMode.Auto;
        if (reader == null) {
            return new XmlReadMode(xmlreadmode.value__);
        }
        if ((reader instanceof XmlTextReader ? (XmlTextReader)reader : null) != null) {
            ((XmlTextReader)reader).set_WhitespaceHandling(new WhitespaceHandling(2L));
        }
        xmldocument = new XmlDocument();
        xmldataloader = null;
        // The depth recorded after MoveToContent is the root element's depth, so the child loop
        // stops at the root's end tag.
        reader.MoveToContent();
        if (reader.get_NodeType().value__ == XmlNodeType.Element.value__) {
            depath = reader.get_Depth();
        }
        if (reader.get_NodeType().value__ != XmlNodeType.Element.value__) {
            return new XmlReadMode(xmlreadmode.value__);
        }
        // A diffgram at top level is read whole, its end tag is consumed, and no further content
        // is examined.
        if (string.op_Equality_Boolean(reader.get_LocalName(), "diffgram") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "urn:schemas-microsoft-com:xml-diffgram-v1")) {
            this.ReadXmlDiffgram(reader);
            this.ReadEndElement(reader);
            return new XmlReadMode(4L);
        }
        if (string.op_Equality_Boolean(reader.get_LocalName(), "Schema") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "urn:schemas-microsoft-com:xml-data")) {
            this.ReadXDRSchema(reader);
            return new XmlReadMode(1L);
        }
        if (string.op_Equality_Boolean(reader.get_LocalName(), "schema") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "http://www.w3.org/2001/XMLSchema")) {
            this.ReadXSDSchema(reader, denyResolving);
            return new XmlReadMode(1L);
        }
        if (string.op_Equality_Boolean(reader.get_LocalName(), "schema") && string.StartsWith(reader.get_NamespaceURI(), "http://www.w3.org/")) {
            throw ExceptionBuilder.DataSetUnsupportedSchema("http://www.w3.org/2001/XMLSchema");
        }

        // The root is copied into a detached element, with its attributes, that serves as the
        // container for data nodes buffered or loaded below.
        xmlelement = xmldocument.CreateElement(reader.get_Prefix(), reader.get_LocalName(), reader.get_NamespaceURI());
        if (reader.get_HasAttributes()) {
            attributeCount = reader.get_AttributeCount();
            while (count < attributeCount) {
                reader.MoveToAttribute(count);
                if (string.Equals(reader.get_NamespaceURI(), "http://www.w3.org/2000/xmlns/")) {
                    xmlelement.SetAttribute(reader.get_Name(), reader.GetAttribute(count));
                }
                else {
                    xmlattribute = xmlelement.SetAttributeNode(reader.get_LocalName(), reader.get_NamespaceURI());
                    xmlattribute.set_Prefix(reader.get_Prefix());
                    xmlattribute.set_Value(reader.GetAttribute(count));
                }
                ++count;
            }
        }

        reader.Read();
        // Children are handled in document order, so whether schema or data came first decides how
        // later elements are treated.
        while (this.MoveToElement(reader, depath)) {
            if (string.op_Equality_Boolean(reader.get_LocalName(), "diffgram") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "urn:schemas-microsoft-com:xml-diffgram-v1")) {
                this.ReadXmlDiffgram(reader);
                this.ReadEndElement(reader);
                return new XmlReadMode(4L);
            }
            // An XDR schema is loaded only before any schema or data; later ones are not matched
            // here and fall through to the data branch.
            if (!schemaRead && !dataRead && string.op_Equality_Boolean(reader.get_LocalName(), "Schema") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "urn:schemas-microsoft-com:xml-data")) {
                this.ReadXDRSchema(reader);
                schemaRead = true;
                xdrSchemaRead = true;
                continue;
            }
            // An XSD schema is loaded only before any schema or data. A later one reaches the
            // w3.org check below and throws as unsupported.
            if (!schemaRead && !dataRead && string.op_Equality_Boolean(reader.get_LocalName(), "schema") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "http://www.w3.org/2001/XMLSchema")) {
                this.ReadXSDSchema(reader, denyResolving);
                schemaRead = true;
                continue;
            }
            if (string.op_Equality_Boolean(reader.get_LocalName(), "schema") && string.StartsWith(reader.get_NamespaceURI(), "http://www.w3.org/")) {
                throw ExceptionBuilder.DataSetUnsupportedSchema("http://www.w3.org/2001/XMLSchema");
            }
            if (string.op_Equality_Boolean(reader.get_LocalName(), "diffgram") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "urn:schemas-microsoft-com:xml-diffgram-v1")) {
                this.ReadXmlDiffgram(reader);
                diffgramRead = true;
                xmlreadmode = XmlReadMode.DiffGram;
                continue;
            }
            // Any other element counts as data, which blocks schema loading for later elements.
            dataRead = true;
            // With no schema read and no tables yet, data is buffered into the detached root so a
            // schema can be inferred from it at the end.
            if (!schemaRead && this.get_Tables().get_Count() == 0) {
                xmlnode = xmldocument.ReadNode(reader);
                Run.run(xmlelement.AppendChild(xmlnode));
                continue;
            }
            // One loader is created on first use and reused for every later data element, so it
            // keeps the detached root as its context.
            if (xmldataloader == null) {
                xmldataloader = new XmlDataLoader(this, xdrSchemaRead, xmlelement);
            }
            xmldataloader.LoadData(reader);
            if (schemaRead) {
                xmlreadmode = XmlReadMode.ReadSchema;
            }
            else {
                xmlreadmode = XmlReadMode.IgnoreSchema;
            }
        }
        this.ReadEndElement(reader);
        xmldocument.AppendChild((XmlNode)xmlelement);
        if (xmldataloader == null) {
            xmldataloader = new XmlDataLoader(this, xdrSchemaRead);
        }
        // Inference runs only when nothing gave tables: no schema, no diffgram and an empty table
        // collection. The buffered document is then both the inference source and the data loaded.
        if (!diffgramRead && !schemaRead && this.get_Tables().get_Count() == 0) {
            xmldataloader.InferSchema(xmldocument, (String[])null);
            xmlreadmode = XmlReadMode.InferSchema;
            xmldataloader.LoadData(xmldocument);
            return new XmlReadMode(xmlreadmode.value__);
        }
        return new XmlReadMode(xmlreadmode.value__);
    }

    /**
     * Fragment mode builds a reader that accepts several top-level elements; other modes use a
     * plain document reader.
     */
    public  XmlReadMode ReadXml(final Stream stream, final XmlReadMode mode) {
        XmlTextReader xmltextreader=null;
        XmlTextReader textReader=null;
        if (stream == null) {
            return new XmlReadMode(XmlReadMode.Auto.value__);
        }
        if (mode.value__ != XmlReadMode.Fragment.value__) {
            textReader = new XmlTextReader(stream);
        }
        else {
            // Fragment mode reads the stream as a fragment, so several top-level elements are allowed.
            // The read path then wraps them in a synthetic root.
            textReader = new XmlTextReader(stream, new XmlNodeType(1L), (XmlParserContext)null);
        }
        xmltextreader = textReader;
        return this.ReadXml((XmlReader)xmltextreader, mode, false);
    }

    public  XmlReadMode ReadXml(final TextReader reader, final XmlReadMode mode) {
        XmlTextReader xmltextreader=null;
        XmlTextReader textReader=null;
        if (reader == null) {
            return new XmlReadMode(XmlReadMode.Auto.value__);
        }
        if (mode.value__ != XmlReadMode.Fragment.value__) {
            textReader = new XmlTextReader(reader);
        }
        else {
            // In fragment mode the whole text is read into a string first, because this reader
            // takes fragment text rather than a TextReader.
            textReader = new XmlTextReader(reader.ReadToEnd(), new XmlNodeType(1L), (XmlParserContext)null);
        }
        xmltextreader = textReader;
        return this.ReadXml((XmlReader)xmltextreader, mode, false);
    }

    /**
     * Fragment mode opens its own FileStream so the fragment-capable reader can be used; the
     * XmlTextReader is closed in the finally block.
     */
    public  XmlReadMode ReadXml(final String fileName, final XmlReadMode mode) {
        XmlTextReader xmltextreader=null;
        FileStream filestream=null;
        XmlReadMode xmlreadmode=null;
        filestream = null;
        if (mode.value__ == XmlReadMode.Fragment.value__) {
            filestream = new FileStream(fileName, new FileMode(3L));
            xmltextreader = new XmlTextReader(filestream, new XmlNodeType(1L), (XmlParserContext)null);
        }
        else {
            xmltextreader = new XmlTextReader(fileName);
        }
        try {
            xmlreadmode = this.ReadXml((XmlReader)xmltextreader, mode, false);
            return new XmlReadMode(xmlreadmode.value__);
        }
        finally {
            xmltextreader.Close();
        }
    }

    /**
     * These overloads use write mode 1 by default and pass on to the two-argument forms.
     */
    public void WriteXml(final Stream stream) {
        this.WriteXml(stream, new XmlWriteMode(1L));
    }

    public void WriteXml(final TextWriter writer) {
        this.WriteXml(writer, new XmlWriteMode(1L));
    }

    public void WriteXml(final XmlWriter writer) {
        this.WriteXml(writer, new XmlWriteMode(1L));
    }

    public void WriteXml(final String fileName) {
        this.WriteXml(fileName, new XmlWriteMode(1L));
    }

    /**
     * Stream and text-writer targets are wrapped in an indented XmlTextWriter; null targets are
     * ignored.
     */
    public void WriteXml(final Stream stream, final XmlWriteMode mode) {
        XmlTextWriter xmltextwriter=null;
        if (stream == null) {
            return;
        }
        xmltextwriter = new XmlTextWriter(stream, null);
        xmltextwriter.set_Formatting(new Formatting(1L));
        this.WriteXml((XmlWriter)xmltextwriter, mode);
    }

    public void WriteXml(final TextWriter writer, final XmlWriteMode mode) {
        XmlTextWriter xmltextwriter=null;
        if (writer == null) {
            return;
        }
        xmltextwriter = new XmlTextWriter(writer);
        xmltextwriter.set_Formatting(new Formatting(1L));
        this.WriteXml((XmlWriter)xmltextwriter, mode);
    }

    public void WriteXml(final XmlWriter writer, final XmlWriteMode mode) {
        if (writer == null) {
            return;
        }
        // DiffGram mode writes a diffgram; otherwise the tree writer's flag is true only for WriteSchema.
        if (mode.value__ == XmlWriteMode.DiffGram.value__) {
            new NewDiffgramGen(this).Save(writer);
            return;
        }
        new XmlDataTreeWriter(this).Save(writer, mode.value__ == XmlWriteMode.WriteSchema.value__);
    }

    public void WriteXml(final String fileName, final XmlWriteMode mode) {
        XmlTextWriter xmltextwriter=null;
        xmltextwriter = new XmlTextWriter(fileName, (Encoding)null);
        try {
            xmltextwriter.set_Formatting(new Formatting(1L));
            // Written as a standalone document. DiffGram mode produces a diffgram; any other mode goes to
            // the tree writer, which receives true only for WriteSchema.
            xmltextwriter.WriteStartDocument(true);
            if (xmltextwriter != null) {
                if (mode.value__ == XmlWriteMode.DiffGram.value__) {
                    new NewDiffgramGen(this).Save(xmltextwriter);
                }
                else {
                    new XmlDataTreeWriter(this).Save(xmltextwriter, mode.value__ == XmlWriteMode.WriteSchema.value__);
                }
            }
            xmltextwriter.WriteEndDocument();
        }
        finally {
            xmltextwriter.Close();
        }
    }

    public  XmlReadMode ReadXml(final XmlReader reader, final XmlReadMode mode) {
        return this.ReadXml(reader, mode, false);
    }
    /**
     * Reads with an explicit mode. It returns the given mode unchanged, except that reading a
     * diffgram inside the root body makes the result DiffGram.
     */
    public XmlReadMode ReadXml(final XmlReader reader, final XmlReadMode mode, final boolean denyResolving) {
        boolean schemaRead = false;
        boolean dataRead = false;
        boolean xdrSchemaRead = false;
        int depath = 0;
        int attributeCount = 0;
        int count = 0;
        XmlReadMode xmlreadmode = null;
        XmlDocument xmldocument = null;
        XmlDataLoader xmldataloader = null;
        XmlElement xmlelement = null;
        XmlAttribute xmlattribute = null;
        XmlNode xmlnode = null;
        schemaRead = false;
        dataRead = false;
        xdrSchemaRead = false;
        depath = -1;
        xmlreadmode = mode;
        if (reader == null) {
            return new XmlReadMode(xmlreadmode.value__);
        }
        // Auto mode is passed to the single-argument ReadXml and ignores denyResolving there,
        // since that overload passes false.
        if (mode.value__ == XmlReadMode.Auto.value__) {
            return this.ReadXml(reader);
        }
        if ((reader instanceof XmlTextReader ? (XmlTextReader)reader : null) != null) {
            ((XmlTextReader)reader).set_WhitespaceHandling(new WhitespaceHandling(2L));
        }
        xmldocument = new XmlDocument();
        // In fragment mode the depth stays -1, so the loop below runs until end of input rather
        // than stopping at one root's end tag.
        if (mode.value__ != XmlReadMode.Fragment.value__ && reader.get_NodeType().value__ == XmlNodeType.Element.value__) {
            depath = reader.get_Depth();
        }
        reader.MoveToContent();
        xmldataloader = null;
        if (reader.get_NodeType().value__ != XmlNodeType.Element.value__) {
            return new XmlReadMode(xmlreadmode.value__);
        }
        xmlelement = null;
        // Fragment content has no single root, so a synthetic wrapper element becomes the
        // container for data instead.
        if (mode.value__ == XmlReadMode.Fragment.value__) {
            xmldocument.AppendChild((XmlNode)xmldocument.CreateElement("ds_sqlXmlWraPPeR"));
            xmlelement = xmldocument.get_DocumentElement();
        }
        else {
            if (string.op_Equality_Boolean(reader.get_LocalName(), "diffgram") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "urn:schemas-microsoft-com:xml-diffgram-v1")) {
                // A top-level diffgram is read only in DiffGram or IgnoreSchema mode; in any other
                // mode its subtree is skipped, and the method returns the given mode either way.
                if (mode.value__ == XmlReadMode.DiffGram.value__ || mode.value__ == XmlReadMode.IgnoreSchema.value__) {
                    this.ReadXmlDiffgram(reader);
                    this.ReadEndElement(reader);
                }
                else {
                    reader.Skip();
                }
                return new XmlReadMode(xmlreadmode.value__);
            }
            if (string.op_Equality_Boolean(reader.get_LocalName(), "Schema") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "urn:schemas-microsoft-com:xml-data")) {
                // In IgnoreSchema and InferSchema modes a top-level schema is skipped; in other
                // modes it is loaded.
                if (mode.value__ == XmlReadMode.IgnoreSchema.value__ || mode.value__ == XmlReadMode.InferSchema.value__) {
                    reader.Skip();
                }
                else {
                    this.ReadXDRSchema(reader);
                }
                return new XmlReadMode(xmlreadmode.value__);
            }
            if (string.op_Equality_Boolean(reader.get_LocalName(), "schema") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "http://www.w3.org/2001/XMLSchema")) {
                if (mode.value__ == XmlReadMode.IgnoreSchema.value__ || mode.value__ == XmlReadMode.InferSchema.value__) {
                    reader.Skip();
                }
                else {
                    this.ReadXSDSchema(reader, denyResolving);
                }
                return new XmlReadMode(xmlreadmode.value__);
            }
            if (string.op_Equality_Boolean(reader.get_LocalName(), "schema") && string.StartsWith(reader.get_NamespaceURI(), "http://www.w3.org/")) {
                throw ExceptionBuilder.DataSetUnsupportedSchema("http://www.w3.org/2001/XMLSchema");
            }
            xmlelement = xmldocument.CreateElement(reader.get_Prefix(), reader.get_LocalName(), reader.get_NamespaceURI());
            if (reader.get_HasAttributes()) {
                attributeCount = reader.get_AttributeCount();
                while (count < attributeCount) {
                    reader.MoveToAttribute(count);
                    if (string.Equals(reader.get_NamespaceURI(), "http://www.w3.org/2000/xmlns/")) {
                        xmlelement.SetAttribute(reader.get_Name(), reader.GetAttribute(count));
                    }
                    else {
                        xmlattribute = xmlelement.SetAttributeNode(reader.get_LocalName(), reader.get_NamespaceURI());
                        xmlattribute.set_Prefix(reader.get_Prefix());
                        xmlattribute.set_Value(reader.GetAttribute(count));
                    }
                    ++count;
                }
            }
            reader.Read();
        }

        // The loop runs for fragment and non-fragment input alike; for fragments it keeps going
        // across top-level elements.
        while (this.MoveToElement(reader, depath)) {
            if (string.op_Equality_Boolean(reader.get_LocalName(), "Schema") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "urn:schemas-microsoft-com:xml-data")) {
                // Only the first XDR schema before any data is loaded; later XDR schemas, and any
                // in IgnoreSchema or InferSchema mode, are skipped.
                if (!schemaRead && !dataRead && mode.value__ != XmlReadMode.IgnoreSchema.value__ && mode.value__ != XmlReadMode.InferSchema.value__) {
                    this.ReadXDRSchema(reader);
                    schemaRead = true;
                    xdrSchemaRead = true;
                    continue;
                }
                reader.Skip();
                continue;
            }
            else if (string.op_Equality_Boolean(reader.get_LocalName(), "schema") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "http://www.w3.org/2001/XMLSchema")) {
                // Unlike XDR, every XSD schema is loaded when the mode allows, even after data or
                // another schema.
                if (mode.value__ != XmlReadMode.IgnoreSchema.value__ && mode.value__ != XmlReadMode.InferSchema.value__) {
                    this.ReadXSDSchema(reader, denyResolving);
                    schemaRead = true;
                    continue;
                }
                reader.Skip();
                continue;
            }
            else if (string.op_Equality_Boolean(reader.get_LocalName(), "diffgram") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "urn:schemas-microsoft-com:xml-diffgram-v1")) {
                // Embedded diffgrams are read in DiffGram and IgnoreSchema modes and skipped
                // otherwise.
                if (mode.value__ == XmlReadMode.DiffGram.value__ || mode.value__ == XmlReadMode.IgnoreSchema.value__) {
                    this.ReadXmlDiffgram(reader);
                    xmlreadmode = XmlReadMode.DiffGram;
                    continue;
                }
                reader.Skip();
                continue;
            }
            else if (string.op_Equality_Boolean(reader.get_LocalName(), "schema") && string.StartsWith(reader.get_NamespaceURI(), "http://www.w3.org/")) {
                throw ExceptionBuilder.DataSetUnsupportedSchema("http://www.w3.org/2001/XMLSchema");
            }
            else {
                // DiffGram mode reads only diffgram content, so plain data elements are skipped.
                if (mode.value__ == XmlReadMode.DiffGram.value__) {
                    reader.Skip();
                    continue;
                }
                dataRead = true;
                // InferSchema mode buffers data into the container for inference at the end; every
                // other mode loads each element directly through one shared loader.
                if (mode.value__ == XmlReadMode.InferSchema.value__) {
                    xmlnode = xmldocument.ReadNode(reader);
                    xmlelement.AppendChild(xmlnode);
                }
                else {
                    if (xmldataloader == null) {
                        xmldataloader = new XmlDataLoader(this, xdrSchemaRead, xmlelement);
                    }
                    xmldataloader.LoadData(reader);
                }
            }
        }
        this.ReadEndElement(reader);
        xmldocument.AppendChild((XmlNode)xmlelement);
        if (xmldataloader == null) {
            xmldataloader = new XmlDataLoader(this, xdrSchemaRead);
        }
        // DiffGram mode ends here without inference; data was read only from diffgram elements.
        if (mode.value__ == XmlReadMode.DiffGram.value__) {
            return new XmlReadMode(xmlreadmode.value__);
        }
        // InferSchema mode infers from the buffered container and then loads the same document as
        // data.
        if (mode.value__ == XmlReadMode.InferSchema.value__) {
            xmldataloader.InferSchema(xmldocument, (String[])null);
            xmldataloader.LoadData(xmldocument);
            return new XmlReadMode(xmlreadmode.value__);
        }
        return new XmlReadMode(xmlreadmode.value__);
    }

    /**
     * Returns true when no table has rows, including when there are no tables at all.
     */
    public boolean IsEmpty() {
        DataTable datatable=null;
        boolean isEmpty=false;
        IEnumerator ienumerator=null;
        IDisposable idisposable=null;
        ienumerator = this.get_Tables().GetEnumerator();
        try{
            while(ienumerator.MoveNext_IEnumerator()){
                datatable = (DataTable)ienumerator.get_Current_IEnumerator();
                if (datatable.get_Rows().get_Count() > 0) {
                    isEmpty= false;
                    return isEmpty;
                }
            }
            return true;
        }finally{
            idisposable = ienumerator instanceof IDisposable ? ((IDisposable)ienumerator):null;
            if(idisposable != null){
                idisposable.Dispose_IDisposable();
            }
        }
    }
    /**
     * Loads a diffgram. An empty set is loaded in place. A non-empty set loads into a schema clone
     * that is merged back afterwards, so existing rows are combined through Merge rather than
     * overwritten.
     */
    public void ReadXmlDiffgram(final XmlReader reader) {
        int depth = 0;
        boolean EnforceConstraintsflag = false;
        boolean emptyflag = false;
        DataSet dataset=null;
        DataTable table=null;
        DataTable checkedTable=null;
        DataTable loopTable=null;
        XmlDocument xmldocument=null;
        XmlElement xmlelement = null;
        XmlDataLoader xmldataloader = null;
        XMLDiffLoader xmldiffloader = null;
        DataRelation datarelation = null;
        DataRow datarow = null;
        IEnumerator tableEnumerator = null;
        IEnumerator rowEnumerator = null;
        IDisposable idisposable = null;
        depth=reader.get_Depth();
        EnforceConstraintsflag= this.get_EnforceConstraints();
        // The enforcement setting is saved and turned off for the load; it is restored at the end
        // of the full path.
        this.set_EnforceConstraints(false);
        emptyflag = this.IsEmpty();
        if(emptyflag){
            dataset=this;
        }
        else{
            dataset=this.Clone();
            dataset.set_EnforceConstraints(false);
        }
        tableEnumerator=dataset.get_Tables().GetEnumerator();
        try{
            while(tableEnumerator.MoveNext_IEnumerator()){
                table=(DataTable)tableEnumerator.get_Current_IEnumerator();
                // Each target table's nullInList counter is zeroed before loading, so the check
                // after loading sees only what this load left.
                table.get_Rows().nullInList =0;
            }
        }finally{
            idisposable=tableEnumerator instanceof IDisposable?((IDisposable)tableEnumerator):null;
            if(idisposable !=null){
                idisposable.Dispose_IDisposable();
            }
        }
        reader.MoveToContent();
        // The early return happens only when both the local name and the namespace differ from the
        // diffgram's.
        if(string.op_Inequality_Boolean(reader.get_LocalName(), "diffgram") && string.op_Inequality_Boolean(reader.get_NamespaceURI(), "urn:schemas-microsoft-com:xml-diffgram-v1")){
            return;
        }
        Run.run(reader.Read());
        dataset.fInLoadDiffgram = true;
        // A deeper next node means the diffgram element has content; an empty diffgram skips
        // straight to the checks after this block.
        if(reader.get_Depth() > depth){
            // The first child outside the diffgram and msdata namespaces is taken as the data
            // root; a detached element with its name becomes the loader's context.
            if(string.op_Inequality_Boolean(reader.get_NamespaceURI(), "urn:schemas-microsoft-com:xml-diffgram-v1") && string.op_Inequality_Boolean(reader.get_NamespaceURI(), "urn:schemas-microsoft-com:xml-msdata")){
                xmldocument=new XmlDocument();
                xmlelement = xmldocument.CreateElement(reader.get_Prefix(), reader.get_LocalName(), reader.get_NamespaceURI());
                Run.run(reader.Read());
                // Loading runs only if the reader is now at least two levels below the diffgram.
                // With the diffgram at depth 0 and the data root at 1, a first row at depth 2
                // passes, since 2 - 1 > 0.
                if(reader.get_Depth() -1 > depth){
                    xmldataloader=new XmlDataLoader(dataset, false, xmlelement);
                    xmldataloader.isDiffgram = true;
                    xmldataloader.LoadData(reader);
                }
                this.ReadEndElement(reader);
            }
            // A "before" or "errors" section in the diffgram namespace is handed to XMLDiffLoader,
            // which applies it to the target set.
            if (string.op_Equality_Boolean(reader.get_LocalName(), "before") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "urn:schemas-microsoft-com:xml-diffgram-v1") || string.op_Equality_Boolean(reader.get_LocalName(), "errors") && string.op_Equality_Boolean(reader.get_NamespaceURI(), "urn:schemas-microsoft-com:xml-diffgram-v1"))
    		{
                xmldiffloader = new XMLDiffLoader();
                xmldiffloader.LoadDiffGram(dataset, reader);
    		}
    		// Any remaining content inside the diffgram is read past until the reader is back at
    		// the diffgram's own depth.
    		while(reader.get_Depth() > depth){
                Run.run(reader.Read());
    		}
            this.ReadEndElement(reader);
        }

        tableEnumerator = dataset.get_Tables().GetEnumerator();
        try{
            while(tableEnumerator.MoveNext_IEnumerator()){
                checkedTable = (DataTable)tableEnumerator.get_Current_IEnumerator();
                // A table with a nonzero counter after loading raises RowInsertMissing naming that
                // table, and the rest of the load is abandoned.
                if(checkedTable.get_Rows().nullInList > 0){
                    throw ExceptionBuilder.RowInsertMissing(checkedTable.get_TableName());
                }
            }
        }finally{
            idisposable = tableEnumerator instanceof IDisposable ? ((IDisposable)tableEnumerator):null;
            if(idisposable !=null){
                idisposable.Dispose_IDisposable();
            }
        }
        dataset.fInLoadDiffgram = false;
        tableEnumerator = dataset.get_Tables().GetEnumerator();
        try{
            while(tableEnumerator.MoveNext_IEnumerator()){
                loopTable=(DataTable)tableEnumerator.get_Current_IEnumerator();
                datarelation =loopTable.get_nestedParentRelation();
                // Only tables whose nested parent relation has the table itself as parent are
                // checked, with each row tested for loops through that relation.
                if(datarelation != null && Objectpeer.op_Equals(datarelation.get_ParentTable(), loopTable)){
                    rowEnumerator=loopTable.get_Rows().GetEnumerator();
                    try{
                        while(rowEnumerator.MoveNext_IEnumerator()){
                            datarow = (DataRow)rowEnumerator.get_Current_IEnumerator();
                            datarow.CheckForLoops(loopTable.get_nestedParentRelation());
                        }
                    }finally{
                        idisposable = rowEnumerator instanceof IDisposable ? ((IDisposable)rowEnumerator):null;
                        if(idisposable != null){
                            idisposable.Dispose_IDisposable();
                        }
                    }
                }
            }
        }finally{
            idisposable = tableEnumerator instanceof IDisposable ? ((IDisposable)tableEnumerator):null;
            if(idisposable != null){
                idisposable.Dispose_IDisposable();
            }
        }
        // For a non-empty set, the loaded clone is merged back and the clone's enforcement setting
        // is restored once merging has finished.
        if(!emptyflag){
            this.Merge(dataset);
            // The loaded name is taken only while this set still has the default name, so a name
            // set earlier is kept.
            if(string.op_Equality_Boolean(this.dataSetName, "NewDataSet")){
                this.dataSetName=dataset.dataSetName;
            }
            dataset.set_EnforceConstraints(EnforceConstraintsflag);
        }
        this.set_EnforceConstraints(EnforceConstraintsflag);
    }

    /**
     * Returns the table's own parent relations; the data set adds nothing.
     */
    public DataRelationCollection GetParentRelations(final DataTable table) {
        return table.get_ParentRelations();
    }
    /**
     * Overloads without an action pass MissingSchemaAction value 1 and preserveChanges false.
     */
    public void Merge(final DataSet dataSet) {
                this.Merge(dataSet, false, new MissingSchemaAction(1L));
    }
    public void Merge(final DataSet dataSet, final boolean preserveChanges) {
        this.Merge(dataSet, preserveChanges, new MissingSchemaAction(1L));
    }
    /**
     * Validates the arguments and hands the whole set to a new Merger built with these settings.
     */
    public void Merge(final DataSet dataSet, boolean preserveChanges, final MissingSchemaAction missingSchemaAction) {
        Merger merger = null;
        if (dataSet == null) {
            throw ExceptionBuilder.ArgumentNull("dataSet");
        }
        // The action's numeric value must be a defined member of the MissingSchemaAction enum type
        // looked up by name; any other value throws ArgumentOutOfRange.
        if (!system.Enum.IsDefined(Type.GetType("System.Data.MissingSchemaAction,system.data", null), new Int32((int)missingSchemaAction.value__))) {
            throw ExceptionBuilder.ArgumentOutOfRange("MissingSchemaAction");
        }
        merger = new Merger(this, preserveChanges, missingSchemaAction);
        merger.MergeDataSet(dataSet);
    }
    public void Merge(final DataTable table) {
        this.Merge(table, false, new MissingSchemaAction(1L));
    }
    public void Merge(final DataTable table, final boolean preserveChanges, final MissingSchemaAction missingSchemaAction) {
        Merger merger = null;
        if (table == null) {
            throw ExceptionBuilder.ArgumentNull("table");
        }
        if (!system.Enum.IsDefined(Type.GetType("System.Data.MissingSchemaAction,system.data", null), new Int32((int)missingSchemaAction.value__))) {
            throw ExceptionBuilder.ArgumentOutOfRange("MissingSchemaAction");
        }
        merger = new Merger(this, preserveChanges, missingSchemaAction);
        merger.MergeTable(table);
    }
    public void Merge(final DataRow[] rows) {
        this.Merge(rows, false, new MissingSchemaAction(1L));
    }

    public void Merge(final DataRow[] rows, final boolean preserveChanges, final MissingSchemaAction missingSchemaAction) {
        Merger merger = null;
        if (rows == null) {
            throw ExceptionBuilder.ArgumentNull("rows");
        }
        if (!system.Enum.IsDefined(Type.GetType("System.Data.MissingSchemaAction,system.data", null), new Int32((int)missingSchemaAction.value__))) {
            throw ExceptionBuilder.ArgumentOutOfRange("MissingSchemaAction");
        }
        merger = new Merger(this, preserveChanges, missingSchemaAction);
        merger.MergeRows(rows);
    }
    public void OnPropertyChanging(final PropertyChangedEventArgs pcevent) {
        if (this.onPropertyChangingDelegate == null) {
            return;
        }
        this.onPropertyChangingDelegate.Invoke(this, pcevent);
    }
    /**
     * With no handler attached, a merge conflict becomes an exception carrying the conflict text
     * instead of an event.
     */
    public void OnMergeFailed(final MergeFailedEventArgs mfevent) {
        if (this.onMergeFailed == null) {
            throw ExceptionBuilder.MergeFailed(mfevent.get_Conflict());
        }
        this.onMergeFailed.Invoke(this, mfevent);
    }
    /**
     * Action value 3 throws at once without raising the event; other values raise MergeFailed and
     * leave the outcome to OnMergeFailed.
     */
    public void RaiseMergeFailed(final DataTable table, final String conflict, final MissingSchemaAction missingSchemaAction) {
        MergeFailedEventArgs mergefailedeventargs=null;
        if (3L == missingSchemaAction.value__) {
            throw ExceptionBuilder.MergeFailed(conflict);
        }
        mergefailedeventargs = new MergeFailedEventArgs(table, conflict);
        this.OnMergeFailed(mergefailedeventargs);
    }
    public void OnDataRowCreated(final DataRow row) {
        if (this.onDataRowCreated == null) {
            return;
        }
        this.onDataRowCreated.Invoke(this, row);
    }
    public void OnClearFunctionCalled(final DataTable table) {
        if (this.onClearFunctionCalled == null) {
            return;
        }
        this.onClearFunctionCalled.Invoke(this, table);
    }
    /**
     * Empty hook; the forwarding method below calls it, so subclass overrides of it are reached.
     */
    public void OnRemoveTable(final DataTable table) {
    }
    public void OnRemoveTableHack(final DataTable table) {
        this.OnRemoveTable(table);
    }
    public void OnRemoveRelation(final DataRelation relation) {
    }
    public void OnRemoveRelationHack(final DataRelation relation) {
        this.OnRemoveRelation(relation);
    }
    /**
     * Wraps the property name in event args and raises PropertyChanging, which does nothing when
     * no handler is attached.
     */
    public void RaisePropertyChanging(final String name) {
        this.OnPropertyChanging(new PropertyChangedEventArgs(name));
    }
    /**
     * A table is top-level when it has no parent relations, or when none of them is nested with a
     * different table as parent. For example, a table nested under another is excluded, while one
     * nested only under itself is included.
     */
    public DataTable[] TopLevelTables() {
        arrayList arraylist=null;
        int tableIndex = 0;
        int relationIndex = 0;
        DataTable datatable = null;
        boolean hasNestedParent = false;
        DataTable [] arraydatatable=null;
        arraylist = new arrayList();
        while(tableIndex < this.get_Tables().get_Count()){
            datatable = this.get_Tables().get_Item(tableIndex);
            if(datatable.get_ParentRelations().get_Count() != 0){
                hasNestedParent = false;
                relationIndex = 0;
                while(relationIndex < datatable.get_ParentRelations().get_Count()){
                    // A nested relation whose parent is the table itself does not count, so
                    // self-nested tables stay top-level.
                    if(datatable.get_ParentRelations().get_Item(relationIndex).get_Nested() && !Objectpeer.op_Equals(datatable.get_ParentRelations().get_Item(relationIndex).get_ParentTable(), datatable)){
                        hasNestedParent = true;
                        break;
                    }
                    relationIndex++;
                }
                if(!hasNestedParent){
                    Run.run(arraylist.Add(datatable));
                }
            }else{
                Run.run(arraylist.Add(datatable));
            }
            tableIndex++;
        }
        // The shared empty array is returned when nothing qualifies; otherwise a new array sized
        // to the list is filled in table order.
        if(arraylist.get_Count() == 0){
            return zeroTables;
        }
        arraydatatable=new DataTable[(int)(math.checkUInt32(arraylist.get_Count()) & 0xffffffffL)];
        arraylist.CopyTo(new array(arraydatatable), 0);
        return arraydatatable;
    }
    /**
     * Serializer reads use DiffGram mode with resolving denied.
     */
    public void ReadXmlSerializable(final XmlReader reader) {
        this.ReadXml(reader, XmlReadMode.DiffGram, true);
    }
    public XmlSchema GetSchemaSerializable() {
        return null;
    }

    public final XmlSchema GetSchema_IXmlSerializable() {
        MemoryStream memorystream=null;
        XmlWriter xmlwriter=null;
        // The plain DataSet type returns no schema; a subclass writes its web-service-format
        // schema to memory and parses it back.
        if(Objectpeer.op_Equals(super.GetType(), Type.GetType("System.Data.DataSet", "system.data"))){
            return null;
        }
        memorystream=new MemoryStream();
        xmlwriter=new XmlTextWriter(memorystream, (Encoding)null);
        if(xmlwriter!=null){
           new XmlTreeGen(SchemaFormat.WebService).Save(this,xmlwriter);
        }
        // The stream is rewound to the start so the schema just written can be parsed from its
        // beginning.
        memorystream.set_Position(0L);
        return XmlSchema.Read(new XmlTextReader(memorystream), (ValidationEventHandler)null);
    }
    /**
     * Normalization is turned off on an XmlTextReader for the read and set back to its earlier
     * value afterwards; other readers are passed through unchanged.
     */
    public final void ReadXml_IXmlSerializable(final XmlReader reader) {
        XmlTextReader xmltextreader=null;
        boolean normalization =false;
        xmltextreader = (reader instanceof XmlTextReader ? (XmlTextReader)reader : null);
        normalization= true;
        if(xmltextreader!= null){
            normalization = xmltextreader.get_Normalization();
            xmltextreader.set_Normalization(false);
        }
        this.ReadXmlSerializable(reader);
        if(xmltextreader == null){
            return;
        }
        xmltextreader.set_Normalization(normalization);
    }
    /**
     * Writes the schema first and then the data with write mode 2 to the same writer.
     */
    public final void WriteXml_IXmlSerializable(final XmlWriter writer) {
        this.WriteXmlSchema(writer);
        this.WriteXml(writer, new XmlWriteMode(2L));
    }
    /**
     * Rolls back pending changes in every table with enforcement off, then restores the saved
     * setting, which re-checks constraints when it was true.
     */
    public void RejectChanges() {
        boolean enforceConstraints = false;
        int tableCount = 0;
        enforceConstraints = this.get_EnforceConstraints();
        this.set_EnforceConstraints(false);
        while (tableCount < this.get_Tables().get_Count()) {
            this.get_Tables().get_Item(tableCount).RejectChanges();
            ++tableCount;
        }
        this.set_EnforceConstraints(enforceConstraints);
    }
    /**
     * Removes foreign keys, then relations, then rows, then tables, so no relation or foreign key
     * remains that refers to a removed table.
     */
    public void Reset() {
        int tableCount = 0;
        int rCount = 0;
        ConstraintCollection constraintcollection =null;
        while(tableCount < this.get_Tables().get_Count()){
            constraintcollection = this.get_Tables().get_Item(tableCount).get_Constraints();
            rCount=0;
            while(rCount < constraintcollection.get_Count()){
                Object constraintObject =constraintcollection.get_Item(rCount);
                // After a removal the index is not advanced, because the next constraint has
                // shifted into the same position.
                if((constraintObject instanceof ForeignKeyConstraint ? (ForeignKeyConstraint)constraintObject:null) != null){
                    constraintcollection.Remove(constraintcollection.get_Item(rCount));
                }else{
                rCount++;
                }
            }
            tableCount++;
        }
        this.get_Relations().Clear();
        this.Clear();
        this.get_Tables().Clear();
    }
    /**
     * Returns false when any relation or foreign key links two tables whose case-sensitivity
     * differs.
     */
    public boolean ValidateCaseConstraint() {
        DataRelation dataRelation = null;
        int RCount=0;
        int TCount=0;
        int SCount=0;
        ForeignKeyConstraint foreignKeyConstraint=null;
        ConstraintCollection constraintcollection=null;
        dataRelation = null;
        while(RCount< this.get_Relations().get_Count()){
            dataRelation = this.get_Relations().get_Item(RCount);
            if(dataRelation.get_ChildTable().get_CaseSensitive() != dataRelation.get_ParentTable().get_CaseSensitive()){
                return false;
            }
            RCount++;
        }
        foreignKeyConstraint=null;
        constraintcollection=null;
        while(TCount < this.get_Tables().get_Count()){
            constraintcollection = this.get_Tables().get_Item(TCount).get_Constraints();
            SCount=0;
            while(SCount < constraintcollection.get_Count()){
                Object constraintObject = constraintcollection.get_Item(SCount);
                if((constraintObject instanceof ForeignKeyConstraint ? (ForeignKeyConstraint)constraintObject:null) != null){
                    foreignKeyConstraint = (ForeignKeyConstraint)constraintcollection.get_Item(SCount);
                    if(foreignKeyConstraint.get_Table().get_CaseSensitive() != foreignKeyConstraint.get_RelatedTable().get_CaseSensitive()){
                        return false;
                    }
                }
                SCount++;
            }
            TCount++;
        }
        return true;
    }

    /**
     * Returns false when any relation or foreign key links two tables whose locales have different
     * LCIDs; culture objects are compared by LCID only.
     */
    public boolean ValidateLocaleConstraint() {
        DataRelation datarelation=null;
        int RCount=0;
        int TCount=0;
        int StCount=0;
        ForeignKeyConstraint foreignKeyConstraint =null;
        ConstraintCollection constraintcollection =null;
        datarelation=null;
        while(RCount < this.get_Relations().get_Count()){
            datarelation=this.get_Relations().get_Item(RCount);
            if(datarelation.get_ChildTable().get_Locale().get_LCID() != datarelation.get_ParentTable().get_Locale().get_LCID()){
                return false;
            }
            RCount++;
        }
        foreignKeyConstraint = null;
        constraintcollection = null;
        while(TCount < this.get_Tables().get_Count()){
            constraintcollection = this.get_Tables().get_Item(TCount).get_Constraints();
            StCount=0;
            while(StCount <constraintcollection.get_Count()){
                Object constraintObject = constraintcollection.get_Item(StCount);
                if((constraintObject instanceof ForeignKeyConstraint ? (ForeignKeyConstraint)constraintObject:null) != null){
                    foreignKeyConstraint = (ForeignKeyConstraint)constraintcollection.get_Item(StCount);
                    if(foreignKeyConstraint.get_Table().get_Locale().get_LCID() != foreignKeyConstraint.get_RelatedTable().get_Locale().get_LCID()){
                        return false;
                    }
                }
                StCount++;
            }
            TCount++;
        }
        return true;
    }

    /**
     * Follows the descriptors from propStart: a table descriptor gives the start table, and each
     * relation descriptor after it moves to that relation's child table. For example, a table
     * descriptor and then a relation descriptor give the relation's child table; a wrong
     * descriptor type gives null.
     */
    public DataTable FindTable(DataTable baseTable, PropertyDescriptor[] props ,final int propStart) {
        PropertyDescriptor propertyDescriptor=null;
        // Once the index passes the last descriptor, the current table is the answer; with
        // propStart 0 and no descriptors that is baseTable, possibly null.
        if(props.length < propStart + 1)
        {
            return baseTable;
        }
        propertyDescriptor = props[propStart];
        if(baseTable == null){
            Object tableDescriptorObject=propertyDescriptor;
            if((tableDescriptorObject instanceof DataTablePropertyDescriptor ? (DataTablePropertyDescriptor)tableDescriptorObject:null) != null){
                return this.FindTable(((DataTablePropertyDescriptor)propertyDescriptor).get_Table(), props, propStart + 1);
            }
            else{
                return null;
            }
        }
        Object relationDescriptorObject= propertyDescriptor;
        if((relationDescriptorObject instanceof DataRelationPropertyDescriptor ? (DataRelationPropertyDescriptor)relationDescriptorObject:null) == null){
            return null;
        }
        return this.FindTable(((DataRelationPropertyDescriptor)propertyDescriptor).get_Relation().get_ChildTable(), props,propStart + 1);
    }

    protected static void TraceVerb(final String msg) {
    }

    /**
     * Created on first call to get_TableMappings and reused afterwards.
     */
    private DataTableMappingCollection tableMappings=null;

    public DataTableMappingCollection get_TableMappings(){
        if(tableMappings==null){
            tableMappings=new DataTableMappingCollection();
        }
        return tableMappings;
    }

}
