/*
 * Ties a DataSet to an ODBC data source by keeping select, insert, update and delete commands in
 * the DbDataAdapter base and raising row-update events. Each command has two getter kinds: the
 * typed `_OdbcDataAdapter` getters return the stored command or null, while the `_IDbDataAdapter`
 * getters create, store and return an empty OdbcCommand when none is set. RowUpdating and
 * RowUpdated handlers go into the base event list under two static key objects, and OnRowUpdating
 * and OnRowUpdated look them up there to call them. Every constructor except the copy constructor
 * chains to the default one, which creates the keys and the command array. Dispose releases
 * internalCmdSelect before handing off to the base.
 */
package system.Data.Odbc;

import system.Data.Common.DataTableMapping;
import system.Data.Common.DbDataAdapter;
import system.Data.Common.RowUpdatedEventArgs;
import system.Data.Common.RowUpdatingEventArgs;
import system.Data.DataRow;
import system.Data.DataSet;
import system.Data.IDataAdapter;
import system.Data.IDbCommand;
import system.Data.IDbDataAdapter;
import system.Data.StatementType;
import system.ICloneable;

/**
 *<h1 class="Objective">
 *リレーショナルデータベースのデータソースとデータセットとの間に位置し、
 *データベースへのデータの読み取りおよび書き込みに使われて データベースとの
 *接続を切断したまま実行できる一連のSQLコマンドとデータベース接続を表します。
 * </h1>
 * <hr width="100%" size="2">
*/
public class OdbcDataAdapter extends DbDataAdapter implements
		IDbDataAdapter,IDataAdapter ,ICloneable {
	 
	public static final String AN_iNET = "system.data";
	
	
	 /** 
	  * <p/>
       *変更済みの行のソースに解決された場合に生じるイベントを指定します。
	  */
	public static Object EventRowUpdated;
	
	
	public static Object EventRowUpdating;
   
	/**
	 * 現在のオブジェクトのパラメタ。
	 */
	public  OdbcCommand cmdSelect;
	
	
	
	/**
	 * 現在のオブジェクトのパラメタ。
	 */
	public OdbcCommand cmdInsert;
	

	/**
	 * 現在のオブジェクトのパラメタ。
	 */
	public OdbcCommand cmdUpdate;

	/**
	 * 現在のオブジェクトのパラメタ。
	 */
	public OdbcCommand cmdDelete;

	/**
	 * 現在のオブジェクトのパラメタ。
	 */
	public OdbcCommand internalCmdSelect;
	
	
	
	/**
	 * Only set_CommandBuilderMode writes this flag and only get_CommandBuilderMode reads it;
	 * nothing else in this class looks at it.
	 */
	private boolean OdbcCommandBuilderMode=false;
	
	private OdbcCommand[] buildCommands=null;//3 commands

	/**
	* <p/>
	*新しいインスタンス OdbcDataAdapter を初期化します。
	*@FullPath system.data.OdbcDataAdapter#OdbcDataAdapter()
	*/
	public OdbcDataAdapter () {
		super ();
		// The event keys are static and shared by all adapters; they are created once, by the
		// first adapter built through this constructor. Handlers are found by the current key object.
		if (EventRowUpdated == null) EventRowUpdated = new Object();
		if (EventRowUpdating == null) EventRowUpdating = new Object();
		buildCommands = new OdbcCommand[3];
	}
	
	
	/**
	 * Running this() first makes sure the event keys and command array exist before the select
	 * command is stored.
	 */
	public OdbcDataAdapter (OdbcCommand selectCommand) {
		this();
		set_SelectCommand(selectCommand);
	}

	
	/**
	* <p/>
	*select クエリ文字列と OdbcConnection を使用して、OdbcDataAdapter の新しいインスタンスを初期化します。
	*@FullPath system.data.odbc.OdbcDataAdapter#OdbcDataAdapter(System.String, System.Data.Odbc.OdbcConnection)
	*@param selectCommandText SELECT COMMAND テキスト
	*@param selectConnection System.Data.OdbcConnection
	*/
	public OdbcDataAdapter (String selectCommandText, OdbcConnection selectConnection) {
			this(new OdbcCommand(selectCommandText, selectConnection));
	}
	
	/**
	* <p/>
	*select クエリ文字列およびクエリを実行する System.Data.Odbc.OdbcConnection を使用して、System.Data.Odbc.OdbcDataAdapter クラスの新しいインスタンスを初期化します。
	*@FullPath system.data.odbc.OdbcDataAdapter#OdbcDataAdapter(System.String, System.String)
	*@param selectCommandText select クエリ文字列
	*@param selectConnectionString 接続文字列
	*/
	 
	public OdbcDataAdapter (String selectCommandText, String selectConnectionString) {
		// Each adapter built this way gets its own new OdbcConnection from the string, so two
		// adapters made with the same string do not share a connection object.
		this(new OdbcCommand(selectCommandText, new OdbcConnection(
				selectConnectionString)));
	}

	/**
	 * <p/>
	 * OdbcDataAdapter を初期化します。Clone用
	 * 
	 * @param dataAdapter
	 *            OdbcDataAdapter
	 */
	public OdbcDataAdapter(OdbcDataAdapter dataAdapter){
	 		// This constructor skips this(), so buildCommands stays null and the static event keys
	 		// are not created here if no other adapter has made them yet.
	 		super(dataAdapter);
	 		
	}

	 
	 public void set_CommandBuilderMode(boolean oleDbmode) {
	  	 
	     OdbcCommandBuilderMode=oleDbmode;
	 
	 }
	 
	 
	 
	 public boolean get_CommandBuilderMode() {
	     
	     return OdbcCommandBuilderMode;
	 }
	 
 //----------------------------------------------------------------
	 // Properties
	 //----------------------------------------------------------------
	 
	 /** Delete の Command を戻します。
     */
	 
	public OdbcCommand get_DeleteCommand_OdbcDataAdapter () {
		// Returns null when no delete command is set. If the stored command is an IDbCommand other
		// than OdbcCommand, this cast throws ClassCastException, and the same holds for every
		// typed getter.
		OdbcCommand cmd=(OdbcCommand)super.get_DeleteDBCommand();
		
	
		 
		return cmd ;
		 
	}
	
	
	
	public void set_DeleteCommand (OdbcCommand value) {
		
	  	super.set_DeleteDBCommand(value);
	}
	
	
   /** Delete の Command を戻します。未設定の場合は新しく作成します。
    */
	public IDbCommand get_DeleteCommand_IDbDataAdapter () {
		OdbcCommand cmd=(OdbcCommand)super.get_DeleteDBCommand();
		
		// Lazy creation means that after this call the base always holds a delete command, even if
		// it is only an empty OdbcCommand.
		if (cmd==null) {
			 cmd=(OdbcCommand)CreateNewSelectCommand() ;
			 super.set_DeleteDBCommand(cmd);
		}
	
		 
		return cmd ;
	}
	
	
	/**
	 * All four interface getters use this to make their empty command, whichever statement it is
	 * for.
	 */
	public IDbCommand CreateNewSelectCommand() {
		return (IDbCommand)new OdbcCommand();
	}
	
	/**
	 * Accepts any IDbCommand, but the typed getters and the lazy getters both cast it back to
	 * OdbcCommand when they read it.
	 */
	public void set_DeleteCommand_IDbDataAdapter (IDbCommand value) {
		
	  	super.set_DeleteDBCommand(value);
	}

	 
    /** Insert の Command を戻します。
     */
	public OdbcCommand get_InsertCommand_OdbcDataAdapter () {
		OdbcCommand cmd=(OdbcCommand)super.get_InsertDBCommand();
		
	
		 
		return cmd ;
	}
	
	
    /**
     * Insert の Command を設定します。
     * @param val Insertオブジェクト
     */
	public void set_InsertCommand (OdbcCommand val) {
		super.set_InsertDBCommand(val);
	}
	
	
   /** Insertの command オブジェクトを戻します。未設定の場合は新しく作成します。
    */
	public IDbCommand get_InsertCommand_IDbDataAdapter () {
		OdbcCommand cmd=(OdbcCommand)super.get_InsertDBCommand();
		
		if (cmd==null) {
			cmd=(OdbcCommand)CreateNewSelectCommand();
			super.set_InsertDBCommand(cmd);
		}
		 
		return cmd ;
	
	}
	
	public void set_InsertCommand_IDbDataAdapter (IDbCommand value) {
		super.set_InsertDBCommand(value);
	}

	/**
	 * An OdbcCommand[] is an IDbCommand[] through Java array covariance, so this cast always
	 * succeeds and the base receives the same array. Storing a non-ODBC command into it later
	 * would throw ArrayStoreException.
	 */
	protected void set_CommandArrayChild(OdbcCommand []commands) {
          super.set_CommandArray((IDbCommand []) commands);
	}

	public OdbcCommand get_SelectCommand_OdbcDataAdapter () {
		 	OdbcCommand cmd=(OdbcCommand)super.get_SelectDBCommand();
		return cmd ;
		
	}
	
	/**
	 * Select の Command を設定します。
	 */
	public void set_SelectCommand (OdbcCommand value) {
		
		// Any exception from the base setter is printed to standard output and swallowed, so the
		// caller gets no error.
		try {
			
	  	     super.set_SelectDBCommand(value);
	  	     
		}catch(Exception e) { System.out.println("Exception is in set_SelectCommand " + e.toString()); }
	}

	public IDbCommand get_SelectCommand_IDbDataAdapter () {
		    OdbcCommand cmd=(OdbcCommand)super.get_SelectDBCommand();
		
		if (cmd==null) {
			cmd=(OdbcCommand)CreateNewSelectCommand();
			super.set_SelectDBCommand(cmd);
		}
		 
		return cmd ;

	}

	public void set_SelectCommand_IDbDataAdapter (IDbCommand value) {
		try {
	  	     super.set_SelectDBCommand(value);
		}catch(Exception e) { System.out.println("Exception is in set_SelectCommand " + e.toString()); }
	}

	/**
	 * Update の Command を戻します。
	 * 
	 * 
	 */
	public OdbcCommand get_UpdateCommand_OdbcDataAdapter () {
		OdbcCommand cmd=(OdbcCommand)super.get_UpdateDBCommand();
		
		return cmd ;
	}
	
	
	/**
	 * Update の Command を設定します。
	 * @param value
	 */
	public void set_UpdateCommand (OdbcCommand value) {
		super.set_UpdateDBCommand(value);
	}
	
	
    
	/**
	 * Update の Command を戻します。未設定の場合は新しく作成します。
	 */
	public IDbCommand get_UpdateCommand_IDbDataAdapter () {
		OdbcCommand cmd;
		
		
		cmd=(OdbcCommand)super.get_UpdateDBCommand();
		
		if (cmd==null) {
			cmd=(OdbcCommand)CreateNewSelectCommand();
			super.set_UpdateDBCommand(cmd);
		}
		
		return cmd ;
	}
	
	
	public void set_UpdateCommand_IDbDataAdapter (IDbCommand value) {
		
	  	super.set_UpdateDBCommand(value);
	}
	
	//----------------------------------------------------------------
	// Events
	//----------------------------------------------------------------
	
	public void add_RowUpdated (OdbcRowUpdatedEventHandler value) {

        // The key is static, but each adapter keeps its own event list, so a handler added here
        // fires only for this adapter.
        super.get_Events().AddHandler(EventRowUpdated,value);

	}
	
	public void remove_RowUpdated (OdbcRowUpdatedEventHandler value) {
		super.get_Events().RemoveHandler(EventRowUpdated,value);
	}

	public void add_RowUpdating (OdbcRowUpdatingEventHandler value) {
		this.get_Events().AddHandler(EventRowUpdating,value);

	}
	
	public void remove_RowUpdating (OdbcRowUpdatingEventHandler value) {
		super.get_Events().RemoveHandler(EventRowUpdating,value);
	}

	
	
	
	//----------------------------------------------------------------
	// Methods
	//----------------------------------------------------------------
	
	public Object Clone_ICloneable() {
		 OdbcDataAdapter obj=null;
		 try { 
		 	
		 	// On CloneNotSupportedException the message is printed and null is returned, so
		 	// callers must check for null.
		 	obj=(OdbcDataAdapter)clone();
		  }
		 catch ( CloneNotSupportedException cnse)  {
		 	
		 	System.out.println("Exception in Clone "+cnse.toString());
		 }
		
		 
		 return obj;
	}

	 
	public void Dispose(boolean disposing) {
	    if ( disposing)
	    { 
	        // Setting the field to null after disposing makes a second Dispose(true) skip it. The
	        // base Dispose runs whether disposing is true or false.
	        if ( internalCmdSelect != null) {
	               internalCmdSelect.Dispose();
	               
	            internalCmdSelect=null;
	        
	        }
	     
	    }
	   
	    super.Dispose(disposing);
	    
	}
	
	public RowUpdatedEventArgs  CreateRowUpdatedEvent (DataRow dataRow, IDbCommand command, StatementType statementType, DataTableMapping tableMapping)
    {
        // Returns ODBC-specific arguments, which is the type OnRowUpdated needs before it will
        // call a handler.
        return new OdbcRowUpdatedEventArgs(dataRow, command, statementType, tableMapping);
    }
	
	public RowUpdatingEventArgs  CreateRowUpdatingEvent (DataRow dataRow, IDbCommand command,  StatementType statementType, DataTableMapping tableMapping)
    {
        return new OdbcRowUpdatingEventArgs(dataRow, command , statementType, tableMapping);
    }

	 /**
	  * <p/>
	  * 更新の行の RowUpdated XRowUpdatedEventArgs X データアダプタ へ与えられるイベントを発生させます。
	  * @param value system.data.odbc.OdbcRowUpdatedEventArgs
	  */
	public void OnRowUpdated (RowUpdatedEventArgs value)
	{
	   OdbcRowUpdatedEventHandler odbchand= null;
	 	   
	   	// Fetches whatever is stored under the static key; null means no handler was added to this
	   	// adapter.
	   	odbchand=(OdbcRowUpdatedEventHandler)super.get_Events().get_Item(EventRowUpdated);
	  
	    // The handler is called only when one exists and the arguments are
	    // OdbcRowUpdatedEventArgs; otherwise the event is silently dropped.
	    if ( (odbchand!=null) &&  ( (value instanceof OdbcRowUpdatedEventArgs?(OdbcRowUpdatedEventArgs)value:null)!=null))
	    
	    	odbchand.Invoke( this, (OdbcRowUpdatedEventArgs)value );
	    
    }

	/**
	 * <p/>
	 * RowUpdating の OdbcRowUpdatingEventArgs を、実行の行の RowUpdating のデータ アダプタに与えることを発生させます。
	 * @param value system.data.odbc.OdbcRowUpdatingEventArgs
	 */
	
	public void OnRowUpdating (RowUpdatingEventArgs value)
    {

		 OdbcRowUpdatingEventHandler odbchandler=null;
		 odbchandler=(OdbcRowUpdatingEventHandler)super.get_Events().get_Item(EventRowUpdating);
		 
		 
		 // Same rule as OnRowUpdated: without a handler, or with arguments that are not
		 // OdbcRowUpdatingEventArgs, nothing is called.
		 if ( (odbchandler!=null ) && ((value instanceof OdbcRowUpdatingEventArgs)?(OdbcRowUpdatingEventArgs)value:null)!=null )
		 		odbchandler.Invoke( this, (OdbcRowUpdatingEventArgs)value);
       
    }
	

	/**
	 *<h3 class="FieldofMethodTitle">
	 * DataTable の DataSet のデータ行をデータ ソースの行と一致させるか、追加します。
	 *</h3>
	 *@FullPath system.data.odbc.OdbcDataAdapter#Fill(System.Data.DataSet)
	 *@param dataSet System.Data.DataSet オブジェクトの追加
	 */
	public int Fill (DataSet dataSet) {
		return super.Fill(dataSet);
		  
		
	}
	
	
	 	     public String toString ()
	 	    { 
	 	       // Returns a fixed type name that does not reflect any of the adapter's commands or
	 	       // state.
	 	       return "System.Data.Odbc.OdbcDataAdapter";
	 	       
	 	       
	 	    }

	 

}
