/*
 * Runs a transaction over a SqlConnection's JDBC connection. The constructor reads and turns off
 * auto-commit through get_connection(), and Commit and Rollback end the work on dbcon and turn
 * auto-commit back on. If auto-commit was already off at construction, the transaction is inner
 * and those two calls leave the connection alone. Save records named JDBC savepoints in
 * nameCollection for Rollback(String). JDBC failures are rethrown as SqlException.
 */
package system.Data.SqlClient;

import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.Hashtable;

import system.ArgumentException;
import system.Data.IDbConnection;
import system.Data.IDbTransaction;
import system.Data.IsolationLevel;
import system.InvalidOperationException;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public final class  SqlTransaction extends MarshalByRefObject implements IDbTransaction {
    public static final String AN_iNET = "system.data";


    /**
     * Dispose sets this back to null, after which get_IsolationLevel throws
     * InvalidOperationException.
     */
    public IsolationLevel IsolationLevel = null;
    /**
     * Maps each savepoint name to its JDBC Savepoint; saving the same name again replaces the
     * earlier entry.
     */
    public Hashtable  nameCollection =new Hashtable();
    public boolean flagAddNew =false; // set once Save has created a savepoint
   
    private boolean Commitcalled = false;
    private  SqlConnection Connection = null;
    private  String TransName = null;
    /**
     * True when another party already had auto-commit off, so Commit and Rollback skip their JDBC
     * calls.
     */
    private boolean innerTransaction =false;

    public SqlTransaction() {
    }

    public SqlTransaction(SqlConnection con) throws SQLException{
    	Connection = con;
        // an already started transaction on the connection is left to its owner
        if (con.get_connection ().getAutoCommit ()){
            con.get_connection ().setAutoCommit (false);
        } else{
            innerTransaction = true;
        }
    	
    }

    public SqlTransaction (TransparentProxy __dummy)
    {
        super(__dummy);
    }
    
    public IDbConnection get_Connection_IDbTransaction ()
    {
        return Connection;
    }

    public SqlConnection get_Connection ()
    {
        return Connection;
    }

    public void set_Connection (SqlConnection connection )
    {
        Connection = connection;
    }

    public IsolationLevel get_IsolationLevel ()
    {
          if (IsolationLevel == null)
          {
             throw new InvalidOperationException("This SqlTransaction has completed;it is no longer usable.");
          }
          return IsolationLevel;
    }

    public IsolationLevel get_IsolationLevel_IDbTransaction(){

            return get_IsolationLevel ();
    }

    /**
     * Errors from commit are printed and rethrown as SqlException; Commitcalled is set only when
     * commit succeeds, so Save and Rollback(String) refuse afterwards.
     */
    public  void  Commit ()
    {

       try {
            if (innerTransaction == false ){
        	   Connection.dbcon.commit();
		Connection.dbcon.setAutoCommit (true);


            }
        } catch(SQLException sqle ) {
        	System.out.println (" Exception in SqlTranscetion.Commit()---> " + sqle.toString ());
        	sqle.printStackTrace();
        	throw new SqlException(sqle,"","","",(byte)0);
        }
        Commitcalled = true ;
    }
    public  void  Commit_IDbTransaction ()
    {
        Commit ();

    }

    /**
     * Only drops references; it neither commits nor rolls back, so pending JDBC work stays as it
     * is.
     */
    public void Dispose (){

        IsolationLevel = null ;
        Connection = null;
        TransName = null;
        nameCollection = null;
        flagAddNew =false;
        System.gc ();
    }

    public void Dispose_IDisposable(){
       Dispose();
    }

    /**
     * Save("a") followed by Rollback("a") returns to this point. The stored savepoint stays in the
     * map after such a rollback.
     */
    public  void Save(String transMark)
    {

                  try{

                     if (  Commitcalled){

                         // Only SQLException is caught below, so this exception reaches the caller
                         // unchanged.
                         throw new InvalidOperationException("This SqlTransaction has completed; it is no longer usable.");

                    }


                    Savepoint savepoint =	Connection.dbcon.setSavepoint (transMark);
                    nameCollection.put (transMark, savepoint);
                    flagAddNew =true;

                  } catch(SQLException exe){
                       byte   clsval =0;                     
                       throw new SqlException(exe,"","","",clsval);
                  }
    }
    /**
     * The savepoint map is cleared even for an inner transaction, so a later Rollback(String)
     * throws InvalidOperationException. Commitcalled is not set here.
     */
    public  void  Rollback ()
    {
        try {
            nameCollection.clear();
            if (innerTransaction == false ){
       	        Connection.dbcon.rollback();
                Connection.dbcon.setAutoCommit (true);
            }
        } catch(SQLException sqle ) {
        	System.out.println (" Exception in SqlTransection.Rollback()-----> " + sqle.toString ());
        	sqle.printStackTrace();
        	throw new SqlException(sqle,"","","",(byte)0);
        }
    }
    public  void  Rollback_IDbTransaction ()
    {
        Rollback();
    }
    /*
    * Rolls back to the named savepoint.
    * After Commit, or when no savepoint is pending, an Exception is thrown.
   */
    public void Rollback(String MarkPoint) throws ArgumentException,InvalidOperationException
    {
                 try {
	              if ((MarkPoint == null) || (MarkPoint.length() == 0)) {
	
	                      throw new ArgumentException("No transaction name was be specified.");
	             }
	             if (Commitcalled || (nameCollection.size() == 0)) {
	                          throw new InvalidOperationException("The transaction has already been committed or rolled back.  ");
	            }
	            // A name not in the map is ignored silently: after Save("a"), Rollback("b") does
	            // nothing.
	            if ( nameCollection.containsKey(MarkPoint)) {
	                        Connection.dbcon.rollback((Savepoint)nameCollection.get(MarkPoint));
	            }
                   }catch(SQLException exe){
                         throw new SqlException(exe,"","","",(byte)0);
                   }
    
    }

    /**
     * Stored only; Dispose clears it.
     */
    public void set_TransName( String name){

       TransName = name;
    }

    public  String  toString ()
    {
        return "System.Data.SqlClient.SqlTransaction";
    }



}
