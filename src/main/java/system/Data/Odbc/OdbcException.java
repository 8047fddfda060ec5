/*
 * Wraps an ODBC failure, built from an SQLException chain or from a message, and carries its
 * context and an OdbcErrorCollection. In the chained constructor, every error in the collection
 * gets its State from get_State, which always reads the head exception, so all of them share one
 * state value. get_State turns the last character of the SQL state into a severity byte. Errors
 * can be written to and restored from serialization under the key "Errors".
 */
package system.Data.Odbc;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import system.ArgumentNullException;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.Type;

public class OdbcException extends SystemException {
	 
	 public static final String AN_iNET="system.data";
     public  OdbcErrorCollection odbcErrors;
	 protected Exception orignalException;
	 protected  OdbcConnection con;
	 protected  OdbcCommand com;
	 public byte Class = 0;
	 private   Exception InnerException;
	 public    int LineNumber=0;
     public    String Message="";
     public    int Number=0;
	 public    String  Procedure="";
	 public    String Server="";
	 public    String Source=".Net Odbc Data Provider";
	 private   String StackTrace="";
	 public    byte State =0;
	 private OdbcError sqlerror;
	 private SQLException sqlexp_peer;
	 public OdbcErrorCollection Errors=  new OdbcErrorCollection();
	 private ArrayList alist = new ArrayList();
	  public OdbcException() {  
		 	
	  }
	  
	  /**
	   * Adds a single empty OdbcError whose exception field points back here, and takes Source
	   * from the connection's current driver.
	   */
	  OdbcException(SQLException se) {
	  	 sqlexp_peer=se;
	  	 sqlerror = new OdbcError();
	  	 sqlerror.exception = this;
	  	 Errors.set_Item(sqlerror);
		 Source=OdbcConnection.getCurrentDriver();
		 
		 	
	  }
	  
	  OdbcException(SQLException se ,String driverName,String serverName,String procedureName,byte classValue) {
	  	 sqlexp_peer=se;
	  	 Procedure=procedureName;
		 Server=serverName;
		 // Source must be set before get_State is called below, because get_State tests it.
		 Source=driverName;
		 Class=classValue;
        alist.add(new OdbcError(se,driverName,serverName,procedureName,get_State(),classValue));
	   // one error for each chained exception
	   while((se=se.getNextException())!=null) {
	  	   sqlerror=new OdbcError(se,driverName,serverName,procedureName,get_State(),classValue);
	  	   
	       alist.add(sqlerror);
	   }   
	   Errors = new OdbcErrorCollection(alist);
	   
	   
	   }
	  
	  /**
	   * With no SQLException, get_State returns 0, so this error's State is 0.
	   */
	  OdbcException(String msg,String driverName,String serverName,String procedureName,int lineNumber) {
		 Procedure=procedureName;
		 Server=serverName;
		 Source=driverName;
		 LineNumber=lineNumber;
		 
		 alist.add(new OdbcError(msg,driverName,serverName,procedureName,get_State()));
		 Errors = new OdbcErrorCollection(alist);
	  }
	  
	  

      public OdbcException(SerializationInfo si,StreamingContext sc )
        {
            super(si,(StreamingContext)sc.MemberwiseClone() );
            odbcErrors=new OdbcErrorCollection();
            // Errors and odbcErrors end up referring to the same deserialized collection,
            // replacing the empty one created just above.
            Errors=odbcErrors=(OdbcErrorCollection)si.GetValue("Errors",Type.GetType("System.Data.Odbc.OdbcErrorCollection","system.data"));
        }

	  
	  //----------------------------------------------------------------
	  // Properties
	  //----------------------------------------------------------------
	  
	  
	  
	  
	  public OdbcErrorCollection get_Errors() {
	  	 
	  	  
	  	  return Errors;
	  }
	  
	    public String get_Message() 
	    {
	    	 
	    	// When an SQLException is present, Message is refreshed from it on every call, and the
	    	// returned text always starts with the same fixed bracketed prefix.
	    	if (sqlexp_peer!=null) Message=sqlexp_peer.getMessage();
	    	
	    	return "ERROR [42S02] " + Message;
	    }

	    
		  public void GetObjectData(SerializationInfo si,StreamingContext context )  {
			  if ( si == null) {
				throw new ArgumentNullException("si");
			  }
			  // Stored under the same key and type that the deserializing constructor reads back.
			  si.AddValue("Errors",this.Errors,Type.GetType("System.Data.Odbc.OdbcErrorCollection","system.data"));
				 
			  super.GetObjectData(si,(StreamingContext)context.MemberwiseClone());		
			  
			   
		  }
	    
	    
	  	public String get_Source() {
	     
	  		// Ignores case: a source of "{sql server}" also returns the fixed library name.
	  		if (Source.equalsIgnoreCase("{SQL Server}")) { return "SQLSRV32.DLL"; } 
	     	
	     	return Source;
	     
	    }
	    
		
		private static String  messageWithNoVender(String message) {
			 
			Pattern p = Pattern.compile("(?:(\\[.*\\])*)*(.*)");
			 
			Matcher m = p.matcher(message);
			 
			if (m.find()) {
			return  m.group(2);
			}
			return message;
		}
		
		// derives the state from the last character of the SQL state
		public byte get_State() {
	   	    
	   	    if (sqlexp_peer==null) return 0;
	   	    
	   	    String temp=sqlexp_peer.getSQLState();
	   	     
	   	     if (temp==null) return 0;
	   	    
	   	    char lastchar=temp.charAt(temp.length()-1);
	   	    char firstchar=temp.charAt(0);
	   	    
	   	    // For this one driver name, the state is the digit value of the last character: "…3"
	   	    // gives 3.
	   	    if (Source.equals("net.avenir.jdbc3.Driver")) {
	   	    	return (byte)(lastchar-'0');
	   	    }
	   
	   	    // When the state starts with 'S', a last character of '0' gives 0, '1' or '2' gives 1,
	   	    // and anything else gives 2. For example, "S0001" gives 1.
	   	    if ( firstchar=='S') {
	   	    	  
	   	          switch(lastchar) {
	   	          	
	   	          	case '0':
	   	          		return 0;
	   	         
	   	          	case '1':
	   	          	return 1;
	   	         
	   	          	case '2':
	   	          	return 1;
	   	          default:
	   	        	  return 2;
	   	        
	   	         }
	   	    }else {
	   	    	
	   	    	// For other states, a last character of '0' or '1' gives 0 and anything else gives
	   	    	// 2. For example, "08001" gives 0 and "42S02" gives 2.
	   	    	switch(lastchar) {
	   	     
	   	    	case '0':
	   	    		return 0;
	   	    	case '1':
	   	        return 0;
	   	    	default:
	   	         return 2; 
	   	    	
	   	    	}
	   	     
	   	   }
	   	  
	   	}
	   	    
}
