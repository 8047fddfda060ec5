/*
 * Holds the details of one ODBC error: message, SQL state, native code, source, server and
 * procedure. The constructors fill different subsets of fields. The SQLException constructor
 * copies the message, SQL state and error code (into both Number and _nativeerror), the message
 * constructor sets only text and context, and the four-argument constructor sets the underscore
 * fields. Fields a constructor does not touch keep their defaults, so _state and _source can be
 * null. get_Source reports one particular driver name as a fixed library name.
 */
package system.Data.Odbc;

import java.sql.SQLException;

import system.Objectpeer;

public class OdbcError extends Objectpeer
{
	public static final String AN_iNET="system.data"; 
	  public byte Class = 0;
	  public byte State =0;
	  public int LineNumber=0;
      public String Message="";
      public int Number=0;
	  public String Procedure="";
	  public String Server="";
	  public String Source=".Net Odbc Data Provider";
	  private String StackTrace="";
	  public String _message;//msg
	  public String _state;//state
	  public int _nativeerror;//native error
	  public String _source;//source
	  protected OdbcException exception ;
	  
	  
	  
	  public OdbcError() {  
		 
	  }
	  
	  public OdbcError(SQLException e,String driverName,String serverName,String procedureName,byte state,byte classValue) {
		 Message=e.getMessage();
		 Procedure=procedureName;
		 Server=serverName;
		 _source=driverName;
		 State=state;
		 // The SQL state is recorded as the exception reports it.
		 // State holds the caller's derived byte instead.
		 _state=e.getSQLState();
		 Number=e.getErrorCode();
		 _nativeerror=e.getErrorCode();
		 Class=classValue;
	  }
	  
	  /**
	   * No SQLException here, so _state stays null and _nativeerror stays 0; get_SQLState returns
	   * null and get_NativeError returns 0.
	   */
	  public OdbcError(String msg,String driverName,String serverName,String procedureName,byte state ) {
		 Message=msg;
		 Procedure=procedureName;
		 Server=serverName;
		 _source=driverName;
		 State=state;
	  }
	  
	  
	 // Constructor with Parameters
	  public OdbcError (String source, String message, String state, int nativeerror )
	     {
	     	_source = source;
	        _message = message;
	        Message = message;
	        _state= state;
	        _nativeerror = nativeerror;
	        
	     }

	  
	 //----------------------------------------------------------------
	  // properties
	 //----------------------------------------------------------------
	   
	      
	  
	  public String get_Message() {
	  	
	  	return Message;
	  }
	  
	  
	  public String get_SQLState()
	     {
	        return _state;
	     }
	  
     public int get_NativeError()
	     {
	        return _nativeerror;
	     }
	  
	     
	    public String get_Source() 
	     {  
	     	// The match ignores case, and a null _source simply fails it, so null is returned as
	     	// is.
	     	if ("{SQL Server}".equalsIgnoreCase(_source)) return "SQLSRV32.DLL"; 
	     		
	     	return _source;
	     }

	    public String ToString () {
	    	return get_Message();
	     }

	 
	  	/**
	  	 * OdbcErrorCollection.SetSource calls this to overwrite the source on every stored error.
	  	 */
	  	public void SetSource(String src)
	     {
	        _source=src;
	     }
}
