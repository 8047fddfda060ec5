package system.Data.Odbc;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;

import system.ArgumentException;
import system.BOolean;
import system.Char;
import system.Collections.arrayList;
import system.ComponentModel.IContainer;
import system.ComponentModel.ISite;
import system.ComponentModel.component;
import system.Convert;
import system.DBNull;
import system.DOuble;
import system.Data.CommandBehavior;
import system.Data.CommandType;
import system.Data.Common.ADOCommon;
import system.Data.Common.ADOException;
import system.Data.ConnectionState;
import system.Data.IDataParameterCollection;
import system.Data.IDataReader;
import system.Data.IDbCommand;
import system.Data.IDbConnection;
import system.Data.IDbDataParameter;
import system.Data.IDbTransaction;
import system.Data.OleDb.OleDbType;
import system.Data.ParameterDirection;
import system.Data.SqlTypes.SqlDateTime;
import system.Data.UpdateRowSource;
import system.DateTime;
import system.Decimal;
import system.ICloneable;
import system.IDisposable;
import system.Int16;
import system.Int32;
import system.Int64;
import system.IntPtr;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SByte;
import system.Single;
import system.WeakReference;
import system.exception;
import system.object;
import system.string;

/// <summary>
/// Represents a SQL statement or stored procedure that is executed
/// through JDBC against the connection of an <see cref="OdbcConnection"/>.
/// </summary>
public class OdbcCommand extends component implements ICloneable ,IDbCommand,IDisposable
    {
         public static final String AN_iNET = "system.data";

        /**
         * Seconds handed to setQueryTimeout; the only statement that receives it is the one
         * ExecuteNonQuery creates for a parameterless SELECT, so the other execution paths set no
         * query timeout.
         */
        public int commandTimeout;
        /// <summary>
        /// True if we're canceling.
        /// </summary>
        public boolean _canceling;
        /// <summary>
        /// True if this instance was prepared.
        /// </summary>
        public boolean _isPrepared;
         /// <summary>
        /// If true, the server does support command timeout.
        /// </summary>
        public boolean supportsCommandTimeout;
        /**
         * Starts as a fresh CommandType; the no-argument constructor replaces it with Text.
         */
        public CommandType commandType= new CommandType();
        public String _cmdText;
        public OdbcConnection _connection;
        public OdbcTransaction transaction;
        public UpdateRowSource updatedRowSource= new UpdateRowSource();

        // weak reference to the data reader
        public WeakReference weakDataReaderReference;

        public IntPtr _hdesc;

         /// <summary>
        /// The parameter collection of this command.
        /// </summary>
        public OdbcParameterCollection _parameterCollection;
        public ConnectionState cmdState= new ConnectionState();

        private boolean designTimeVisible=true;
        /**
         * Command text as set. The parameterless Text paths send it to JDBC unchanged, and
         * ExecuteReader may rewrite it in place to a bracketed procedure name.
         */
        private String commandtext;
        /**
         * Row count of the last execution; it starts at -1, the ExecuteReader paths set it to -1
         * when a result set came back, and ExecuteNonQuery returns it.
         */
        private int updateCount=-1;
        /**
         * Most recent JDBC statement stored by an execute method; Cancel targets it, get_Statement
         * exposes it, and ExecuteReader reads its result set after ExecuteNonQuery. ExecuteScalar
         * closes the statement it stores here before returning.
         */
        private Statement statement;
        /**
         * Connection whose dbcon creates every statement in this class; all the connection
         * accessors read and write this field rather than the public _connection.
         */
        private OdbcConnection connection;
        private String javaCmdText="";
        private IContainer container;
        private ISite site;
        /**
         * Reader returned by the ExecuteReader methods; a path that builds no new reader returns
         * whatever instance this field already holds, starting with the one created here.
         */
        private OdbcDataReader reader= new OdbcDataReader();
        
        /**
         * Set when a ReturnValue parameter is registered in ExecuteReader; nothing in this class
         * sets it back to false, so it stays true for later executions of the same command.
         */
        private boolean flag4ReturnParameterValue=false;
    /**
     * Set by ExecuteReader when a result set arrives while output or return parameters were
     * registered.
     */
    private boolean isOutPut=false;
    private boolean isReturnValue=false;
    private int globalIndex=-1;
        boolean firstIsResultSet=false;
    /**
     * Procedure name captured by set_CommandType; both throwException overloads pass it to
     * OdbcException.
     */
    private String preName="";

         /// <summary>
        /// Initializes a new instance of the <see cref="OdbcCommand"/> class.
        /// </summary>
        public OdbcCommand() 
        {
                // commandtext must be non-null before set_CommandText runs, because
                // set_CommandText calls commandtext.equals; the chained constructors depend on
                // this assignment.
                commandtext="";
                commandTimeout=30;
                commandType=CommandType.Text;
                connection=null;
                container=null;
                // Each command gets its own new, empty parameter collection.
                _parameterCollection=CreateNewParameters();
                site=null;
                transaction=null;
                updatedRowSource=null;
                updatedRowSource=UpdateRowSource.Both;
            }


        /// <summary>
        /// Initializes a new instance of the <see cref="OdbcCommand"/> class with the text of the query.
        /// </summary>
        /// <param name="cmdText">The text of the query.</param>
        public OdbcCommand( String cmdText )
        {
            this();
            // Goes through set_CommandText rather than the field, so javaCmdText is built as well;
            // a null cmdText leaves both texts empty.
            set_CommandText(cmdText);
        }
        
        

        /// <summary>
        /// Initializes a new instance of the <see cref="OdbcCommand"/> class with the text of the query
        /// and an <see cref="OdbcConnection"/>.
        /// </summary>
        /// <param name="cmdText">The text of the query.</param>
        /// <param name="conn">The <see cref="OdbcConnection"/> for the command.</param>
        public OdbcCommand( String cmdText, OdbcConnection conn )
        {
            this( cmdText );
            // The connection is stored as given; its state is checked only by Prepare and by
            // DeriveParameters through ValidateCommand.
            connection=conn;
        }
        

        /// <summary>
        /// Initializes a new instance of the <see cref="OdbcCommand"/> class with the text of the query,
        /// an <see cref="OdbcConnection"/>, and an <see cref="OdbcTransaction"/>.
        /// </summary>
        /// <param name="cmdText">The text of the query.</param>
        /// <param name="connection">The connection the command executes on.</param>
        /// <param name="transaction">The transaction in which the command executes.</param>
        public OdbcCommand( String cmdText, OdbcConnection connection, OdbcTransaction transaction )
        {
            this( cmdText, connection );
            this.transaction = transaction;
        }

    public OdbcCommand(TransparentProxy rp) {
        // Only the field initializers run on this path, so commandtext and the parameter
        // collection stay null and commandTimeout is 0, unlike the other constructors.
        super(rp);
    }


    /// <summary>
    /// Gets or sets the SQL statement or stored procedure to execute.
    /// </summary>
    /// <value>The SQL statement or stored procedure to execute. The default is an empty string.</value>
    public String get_CommandText()
    {
        return this.commandtext;
    }
    public String get_CommandText_IDbCommand()
    
    {
        return get_CommandText();
    }
    public void set_CommandText( String cmdText )
    {
         // A null text resets both the original and the converted text to empty strings.
         if ((String)null == cmdText)
        {
            commandtext = "";
            javaCmdText="";
            return ;
        }
        // Setting identical text (case-sensitive String.equals) returns early, so the conversion
        // is not repeated.
        if (commandtext.equals(cmdText))
        {
            // do nothing
            return ;
        }
        commandtext = cmdText;

        // The appended space makes the converted text end with a blank; e.g. "SELECT * FROM t
        // WHERE id=@id" is stored as given, while javaCmdText becomes "SELECT * FROM t WHERE id=?
        // ".
        javaCmdText=getJavaCommandText(cmdText.concat(" "));
               
    }
    public void set_CommandText_IDbCommand( String cmdText )
    
    {
        set_CommandText(cmdText);
    }

    private String getJavaCommandText(String original)
    {
        // set_CommandText handles null before calling here, so this guard applies only to other
        // callers.
        if(original==null)
            return null;
        String returnvalue;
       
        returnvalue=ConvertJavaCommand(original);
       
        return returnvalue;
    }
    protected Statement get_Statement()
    {
       return statement;
    }
    

    /// <summary>
    /// Gets or sets the wait time before terminating
    /// the attempt to execute a command and generating an error.
    /// </summary>
    /// <value>The time (in seconds) to wait for the command to execute. The default is 30 seconds.</value>
    /// <exception cref="ArgumentException">
    ///   The property value assigned is less than 0.
    /// </exception>
    public int get_CommandTimeout()
    {
        return commandTimeout;
    }
    public int get_CommandTimeout_IDbCommand()
    
    {
        return get_CommandTimeout();
    }
    public void set_CommandTimeout( int value )
    {
        // Zero is accepted; a negative value such as -1 throws ArgumentException and keeps the
        // previous timeout.
        if (0 <= value)
        {
            commandTimeout = value;
        }
        else
        {
            throw new ArgumentException(new StringBuffer().append("Invalid CommandTimeout value ").append(value).append("; the value must be  >=  0.").toString());
        }
    }
    public void set_CommandTimeout_IDbCommand( int value )
    
    {
        set_CommandTimeout(value);
    }

    public  void ResetCommandTimeout() 
        {
            // Restores the 30-second value the no-argument constructor sets.
            commandTimeout = 30;
        }
    


   /// <summary>
    /// Gets or sets a value indicating how the
    /// <see cref="OdbcCommand.CommandText"/> property is to be interpreted.
    /// </summary>
    /// <value>
    ///   One of the<see cref='CommandType'/> values.
    ///   The default is CommandType.Text
    /// </value>
    public CommandType get_CommandType()
    {
        return commandType;
    }
    public CommandType get_CommandType_IDbCommand()
    
    {
    return get_CommandType();
    }
    public void set_CommandType( CommandType value )
    {
        commandType = value;
        // preName takes the command text current at this moment, so set CommandText first: setting
        // StoredProcedure while the text is still "" leaves preName "" for later error reports.
        // Other command types leave preName unchanged.
        if(value.value__==CommandType.StoredProcedure.value__)
        preName=get_CommandText();
    }

    public void set_CommandType_IDbCommand( CommandType value )
    
    {
        set_CommandType(value);
    }

    String get_PName()
    {
        // Returns the text captured when CommandType was last set to StoredProcedure, or "" if
        // that never happened.
        return preName;
    }


 

    public OdbcConnection get_Connection()
    {
              return connection;
        }
    public void set_Connection( OdbcConnection conn )
    
    {
               connection=conn;
        }
    public IDbConnection get_Connection_IDbCommand()
    
    {
        return connection;
    }
    public void set_Connection_IDbCommand( IDbConnection conn )
    
    {
        // An IDbConnection that is not an OdbcConnection fails here with ClassCastException; null
        // passes the cast.
        connection=(OdbcConnection)conn;
    }


    /// <summary>
    /// public accessor to DesignTimeVisible.
    /// </summary>
    public boolean get_DesignTimeVisible()
    {
        return designTimeVisible;
    }
    public  void set_DesignTimeVisible( boolean value ) 
        {
            designTimeVisible = value;
        }

   
   
   public OdbcParameterCollection get_Parameters()
    {
            return _parameterCollection;
    }
    public IDataParameterCollection get_Parameters_IDbCommand()
    {
        return _parameterCollection;
    }

    public OdbcTransaction get_Transaction()
    {
        return transaction;
    }
    public void set_Transaction(OdbcTransaction value)
    {
        transaction=value;
        return;
        
    }
	
	public IDbTransaction get_Transaction_IDbCommand()
	{
		return transaction;
	}
	public void set_Transaction_IDbCommand(IDbTransaction value)
    {
        // A transaction that is not an OdbcTransaction fails here with ClassCastException; null
        // passes the cast.
        transaction=(OdbcTransaction)value;
        return;
        
    }

    public UpdateRowSource get_UpdatedRowSource() 
    {
        return updatedRowSource;
    }
    public UpdateRowSource get_UpdatedRowSource_IDbCommand()
	{
		return get_UpdatedRowSource();
	}

    public void set_UpdatedRowSource( UpdateRowSource value ) 
        {
            int type;
            {
                type=(int)value.value__;

            // Codes 0 to 3 are stored; any other code, e.g. 4, throws InvalidUpdateRowSource and
            // keeps the previous value.
            switch(type)
            {
                case 0:
                case 1:
                case 2:
                case 3:
                    updatedRowSource = value;
                    return;
                default:
                    break;
            }
            

                throw ADOException.InvalidUpdateRowSource( type );
            }
        }
	
	    public void set_UpdatedRowSource_IDbCommand( UpdateRowSource value ) 
	    {
	        set_UpdatedRowSource(value);
	    }

        /// <summary>
        /// Fills the parameter collection from the metadata of the stored procedure.
        /// </summary>
        protected void DeriveParameters() 
        {
            new arrayList();
            CallableStatement cstmt=null;
            ResultSet result=null;
            String tempproced="";
            String[] parseName=null;

            // Get the Command Type before looking up the metadata.
            CommandType cmdType = get_CommandType(); 
            
            int type;
              type= (int)cmdType.value__;

            // Code 4 is the only type that proceeds: it checks connection and text through
            // ValidateCommand and splits the text with ParseProcedureName. Codes 1 and 512 throw
            // DeriveParametersNotSupported, and any other code throws InvalidCommandType.
            switch(type)
            {
                case 4:
                    // look up stored proc params
                    ValidateCommand("DeriveParameters", false);
                    parseName = ADOCommon.ParseProcedureName(commandtext);
                break;


                case 1:
                case 512:
                
                throw ADOException.DeriveParametersNotSupported(this);
                default:
                {throw ADOException.InvalidCommandType( type );}
            }

            try
             { 
            // With parts "A" at index 0 and "B" at index 1 the call targets
            // "A.[B]..sp_procedure_params_rowset". The procedure name itself is passed as the argument.
            if(parseName[1]!=null)
            {
                       tempproced=new StringBuffer().append("[").append(parseName[1]).append("]..sp_procedure_params_rowset").toString();
                       if(parseName[0]!=null)
                       tempproced=new StringBuffer().append(parseName[0]).append(".").append(tempproced).toString();
                       
            }
            else
            {
                // With no name part at index 1, the procedure is called without any qualifier.
                tempproced=  "sp_procedure_params_rowset" ;
            }
             // The full command text, as set, is bound as the single argument of the metadata
             // call; a SQLException while preparing is only printed, and cstmt then stays null.
             cstmt = get_Connection().dbcon.prepareCall(new StringBuffer().append("{call ").append(tempproced).append("(?)}").toString());
             cstmt.setString(1,commandtext);
             }
             catch(SQLException e){ e.printStackTrace();}
             
             
             
            try
            {
                // A failing metadata query is printed and the method returns before Clear, so the
                // existing parameters stay as they were.
                result=cstmt.executeQuery();
            }
            catch(SQLException e){ e.printStackTrace();return;}
            OdbcParameter rparam=null;
           // each row of the result describes one parameter of the stored procedure
            try
            { 
              // The collection is cleared only after the metadata query succeeded, and then
              // rebuilt in the order of the result rows.
              get_Parameters().Clear();
             for(;result.next();)
             {
                   rparam=new OdbcParameter();
                   rparam.set_ParameterName(result.getString("PARAMETER_NAME"));
                   
                   // DATA_TYPE and TYPE_NAME go through GetOdbcTypeFromOleDbType; e.g. DATA_TYPE 3
                   // gives SqlDbType 8 and then OdbcType code 10.
                   rparam.set_OdbcType(this.GetOdbcTypeFromOleDbType(result.getShort("DATA_TYPE"),result.getString("TYPE_NAME")));
                   
                   if(rparam.get_OdbcType()==OdbcType.Decimal)
                   {
                   // Scale and precision are read as short and narrowed to byte, so a value above
                   // 127 wraps around, e.g. 200 becomes -56.
                   byte tempbyte=(byte)result.getShort("NUMERIC_SCALE");
                   rparam.set_Scale_U0(tempbyte);
                   tempbyte=(byte)result.getShort("NUMERIC_PRECISION");
                   rparam.set_Precision_U0(tempbyte);
                   }
                   
                   get_Parameters().Add(rparam);
             }
           }
           catch(SQLException e){ e.printStackTrace();return;}  
         
           finally
           {
            // The finally block closes the result set whatever the row loop does, including the
            // early return after a SQLException.
            if ( result != null )
            {
                try
                {
                 result.close();
                }
                catch(SQLException e){ e.printStackTrace();}
            }
          }
        }

       

        public void Cancel()
        {
           // Before any execution there is no statement, and Cancel does nothing.
           if(statement==null)
            return;
            try
            {
            // Cancels whichever statement the latest execute method stored; a SQLException is
            // rethrown as OdbcException with class value 10 rather than a value derived from the
            // error code.
            statement.cancel();
            }
            catch(SQLException ex){throwException(ex,(byte)10);}
            
        }
        public void Cancel_IDbCommand()
          
        {
            Cancel();
        }



        public Object Clone_ICloneable() 
        {
            Object obj = null;
             
            try {
                // If clone() throws CloneNotSupportedException, the trace is printed and null is
                // returned.
                obj=clone();
            } catch (CloneNotSupportedException Knse) {
                Knse.printStackTrace();
            }
        return obj;
        }
	

	

        public OdbcParameter CreateParameter()
        {
            // The new parameter is not added to get_Parameters(); the caller must add it.
            return new OdbcParameter();
        }
	
	
        public IDbDataParameter CreateParameter_IDbCommand()
        {
            return new OdbcParameter();
        }

       
              
    /// <summary>
    /// Executes the command against the connection.
    /// </summary>
    /// <returns>The update count; for a SELECT without parameters, -1 if rows were returned and 0 otherwise.</returns>
    public int ExecuteNonQuery()
    {
        
        PreparedStatement pstat=null;
        boolean status=false;
        int countForProcedure=-1;
        // Text with parameters uses a PreparedStatement over the converted text, Text without
        // parameters runs the raw text, and StoredProcedure delegates to ExecuteReader; any other
        // command type returns updateCount as the previous execution left it.
        if(get_CommandType().value__==CommandType.Text.value__ && get_Parameters().get_Count() != 0)
        {
            // A parameterized text that starts with SELECT in any letter case is refused here;
            // ExecuteReader handles that case through commandTextWithParameter.
            if(get_CommandText().toUpperCase().startsWith("SELECT"))
                throw new InvalidOperationException("Wrong Statement");
                try
                {
                    // TokenizeStirng converts the trimmed text, so no trailing space is added;
                    // e.g. "DELETE FROM t WHERE id=@id" becomes "DELETE FROM t WHERE id=?".
                    String command=TokenizeStirng();
                    
                    pstat=get_Connection().dbcon.prepareStatement(command);
                    
                   // executeUpdate runs only when binding returned true; a binding SQLException
                   // goes through throwException, which ends by throwing OdbcException.
                   if(setPreparedStatementValue(pstat))
                    updateCount=pstat.executeUpdate();
                }
                catch(SQLException e)
                {
                    throwException(e);
                }
                // Stored so that Cancel and ExecuteReader's getResultSet call reach this
                // statement.
                statement=pstat;
           
        }    
        else if(get_CommandType().value__==CommandType.Text.value__ && get_Parameters_IDbCommand().get_Count_ICollection()<=0)
        {
           ResultSet resultSet;
            set_CommandText(get_CommandText());
            try
            {
                // When at least one row exists the method returns at once, before the close calls
                // below run; only the empty case closes the result set and statement here.
                if(commandtext.toLowerCase().startsWith("select"))
                {
                    
                    connection=get_Connection();
                    // A null dbcon is refused with InvalidOperationException before any statement
                    // is created.
                    if(connection.dbcon == null ) throw new InvalidOperationException();
                    Statement tempstmt=connection.dbcon.createStatement();
                    // The only place in this class where commandTimeout reaches a statement.
                    tempstmt.setQueryTimeout(get_CommandTimeout());
                    resultSet=tempstmt.executeQuery(commandtext);
                   
                   if(resultSet.next())
                   {
                        return -1;
                    }
                        resultSet.close();
                        tempstmt.close();
                        return 0;
                    
                }
                else
                {
                    
                    // Non-SELECT text goes to prepareStatement without conversion, so any @name in
                    // it reaches the driver as written.
                    pstat=connection.dbcon.prepareStatement(get_CommandText());
                    
                    statement=pstat;
                    updateCount=pstat.executeUpdate();
                }
                
            }
            catch(SQLException e)
            {
                // The SQLException is replaced by an InvalidOperationException without a message,
                // unlike the other paths, which go through throwException.
                throw new InvalidOperationException();
            }
            
        }
        else if(get_CommandType().value__==CommandType.StoredProcedure.value__)
        {
                // The returned reader is discarded; only updateCount, which ExecuteReader sets
                // from the procedure call, is returned.
                ExecuteReader();
        } 
        return updateCount;
            
            
    }
    public int ExecuteNonQuery_IDbCommand()
    
    {
        return ExecuteNonQuery();
    }

    

    private String TokenizeStirng()
    {
        
        return ConvertJavaCommand(get_CommandText().trim());
    }
    
    private OdbcParameterCollection CreateNewParameters()
    {
        return new OdbcParameterCollection();
    }
    
    /** converting command text String with
    * PreparedStatement Handler(?); quoted literals are copied unchanged
     */
    private static String ConvertJavaCommand(String input)
    {
            // A quote starts a literal that is copied through its closing quote, so an @ inside it
            // is kept; an @ outside becomes ? and its name characters are dropped, e.g. "SET a=@a
            // WHERE b='x@y'" gives "SET a=? WHERE b='x@y'".
            char[] chars=input.toCharArray();
            StringBuffer sb=new StringBuffer();
            try
            {
               for (int i=0;i<chars.length;i++)
               {
                   if(chars[i] == '\'' || chars[i]=='@' )
                   {
                        if(chars[i] == '\'')
                        {
                             sb.append(chars[i]);
                             int j=i+1;
                             // An unclosed quote drives j past the end; the
                             // ArrayIndexOutOfBoundsException is caught below, printed, and the
                             // text converted so far is returned.
                             while(chars[j] !='\'')
                             {
                                 sb.append(chars[j]);
                                 j++;
                             }
                             sb.append(chars[j]);
                             i=j;
                        }
                        else
                        {
                            sb.append('?');
                            int j=i+1;
                            while(j < chars.length && isParamElement(chars[j]))
                            {
                               j++;
                               
                            }
                            // A name that ends the text also ends the conversion, since nothing
                            // follows it to copy.
                            if(j == chars.length)
                            break;
                            // The character that stopped the name is copied right away and i moves
                            // to it, so the loop increment steps past it.
                            sb.append(chars[j]);
                            
                            i=j;
                        }
                   }
                   else
                  sb.append(chars[i]);    
               }
            }
            catch(Exception exe)
            {
                exe.printStackTrace();
                
            }
           
                 return sb.toString();
          
}
    
    
    
    /****
    * method to validate the character which are 
    * allowed in Parameter Column Name {A to Z}{a to z}{0 to 9}{_}
    *
     */
    private static boolean isParamElement(char c)
    {
        
             // Only ASCII letters, digits and underscore count, so a name stops at the first other
             // character; e.g. in "@größe" the name is "@gr".
             if(c >=97 && c <= 122 ) return true;
             if(c >=65 && c <= 90 ) return true;
             if(c >=48 && c <= 57 ) return true;
             if(c == 95)    return true; //underscore (_)
             return false;
    }
        
    /**
    * method to Set value in PreparedStatement
    *
    */
    // SqlDbType code of each OdbcType code (index), e.g. Int 10 gives 8, NVarChar 13 gives 12.
    private static final int[] SqlDbTypeOfOdbcType = {-1, 0, 1, 2, 3, 4, 5, 5, 6, 7, 8, 10, 11, 12, 13, 14, 15, 16, 18, 19, 20, 21, 22, 4, 4};

    private boolean setPreparedStatementValue(PreparedStatement pstat)
    {
            boolean succeeded=true;
            Calendar calendar=null;
            DateTime dtime=null;
            ArrayList useparam=new ArrayList();
            String paramName=null;
            OdbcParameter param=null;
            Object paramvalue;
            int val;
            // Names come from commandtext, the same text ConvertJavaCommand turned into ? markers,
            // so position i matches the i-th marker; a name used twice is bound twice, e.g. "a=@x
            // OR b=@x" binds @x at positions 1 and 2.
            useparam=ComputePramCount(commandtext);
            // A text with "?" markers and no @ names, as the command builder writes, binds the
            // parameters in their order.
            boolean positional=useparam.isEmpty();
            try
            { for(int i=0;i<(positional ? get_Parameters().get_Count() : useparam.size());i++)
              { 
              paramName=positional ? null : (String)useparam.get(i);
              // The name passed to get_Item includes its @, e.g. "@x"; a null lookup result throws
              // RuntimeException and nothing further is bound.
              param=positional ? get_Parameters().get_Item(i) : get_Parameters().get_Item(paramName);
                if(null == param)
                  throw new RuntimeException("Exception in SetPrepareStatementValue-->");
                paramvalue=param.get_Value();
                // The cases below are numbered like SqlDbType, so the OdbcType is mapped first.
                val = SqlDbTypeOfOdbcType[(int)param.get_OdbcType().value__];
                switch(val)
               {
                    case 9 : 
                    case 17 : 
                    {
                        pstat.setDouble(i+1,Convert.ToDouble(paramvalue));
                        break;  
                    } 
                    
                    // Codes 10, 11, 12, 18 and 22 cast the value straight to String, so a value of
                    // another type throws ClassCastException; code 14 converts with
                    // Convert.ToString instead.
                    case 10 : 
                    {
                        String temp= (String)(paramvalue);
                        pstat.setString(i+1,temp);
                        break;
                    }
                    case 11 : 
                    {
                        String temp= (String)(paramvalue);
                        pstat.setString(i+1,temp);
                        break;
                    }
                    case 12 : 
                    {
                        String temp= (String)paramvalue;
                        pstat.setString(i+1,temp);
                        break;
                    }
                    case 2 :
                    {                             
                        pstat.setBoolean(i+1,Convert.ToBoolean(paramvalue));
                        break;
                    }
                    case 18 :
                    {
                        String temp= (String)(paramvalue);
                        pstat.setString(i+1,temp);
                        break;
                    }
                    case 19 :
                    {
                          // Timestamp.valueOf accepts only the yyyy-[m]m-[d]d hh:mm:ss[.f...]
                          // layout, so this works only when DateTime.ToString produces that form;
                          // otherwise valueOf throws IllegalArgumentException.
                          DateTime dt=(DateTime)(paramvalue);
                          String temp=dt.ToString();
                          pstat.setTimestamp(i+1,Timestamp.valueOf(temp));
                        break;
                    }
                    case 1 :
                    case 21 :
                    {
                          // Codes 1 and 21 expect a byte[] value and bind it as it is.
                          byte[]  bt=(byte[])paramvalue;
                          pstat.setBytes(i+1,bt);
                          break;
                    }
                    case 3 :
                    {
                        pstat.setString(i+1,Char.ToString(paramvalue));
                        break;
                    }
                    case 22 :
                    {
                        String temp= (String)(paramvalue);
                        pstat.setString(i+1,temp);
                        break;
                    }
                    case 5 :
                    {
                         // The Decimal is bound through its string form, so no double rounding
                         // occurs on this path.
                         Decimal dec=Convert.ToDecimal(paramvalue);
                         pstat.setBigDecimal(i+1,new BigDecimal( dec.ToString() ));
                        break;
                    }
                    case 6 :
                    {
                        // Codes 6, 8 and 0 cast directly to the DOuble, Int32 and Int64 wrappers;
                        // a value of any other type throws ClassCastException.
                        pstat.setDouble(i+1,((DOuble)(paramvalue)).value);
                        break;
                    }
                    
                   case 7:
                   {
                       pstat.setObject(i+1,paramvalue);
                       break;
                   }
                   case 8 : 
                   {
                       pstat.setInt(i+1,((Int32)(paramvalue)).value);
                       break;
                   }
                   case 0 :
                   {
                       pstat.setLong(i+1,((Int64)(paramvalue)).value);
                       break;
                   }
                   case 16:
                   {
                       pstat.setShort(i+1,Convert.ToInt16(paramvalue));
                       break;
                   }
                   case 20 : 
                   {
                       pstat.setByte(i+1,Convert.ToByte(paramvalue));
                       break;
                   }   
                   
                   
                   case 4:
                   {
                          // Calendar months are zero-based, hence get_Month()-1: a DateTime in
                          // month 3 sets Calendar.MONTH to 2. Each field down to milliseconds is
                          // set, so no part of the current time from getInstance remains.
                          calendar =Calendar.getInstance();
                         dtime=Convert.ToDateTime(paramvalue);
                          calendar.set(Calendar.DATE,dtime.get_Day());
                          calendar.set(Calendar.MONTH,dtime.get_Month()-1);
                          calendar.set(Calendar.YEAR, dtime.get_Year());
                          calendar.set(Calendar.HOUR_OF_DAY, dtime.get_Hour());
                      
                          calendar.set(Calendar.MINUTE, dtime.get_Minute());
                          calendar.set(Calendar.SECOND, dtime.get_Second());
                          calendar.set(Calendar.MILLISECOND, dtime.get_Millisecond());
                          pstat.setTimestamp(i+1, new Timestamp(calendar.getTimeInMillis()),calendar);
                          break;
                   }
                   
                   case 15:
                   {
                       calendar = Calendar.getInstance();
                        // Code 15 does the same as code 4 but casts instead of calling
                        // Convert.ToDateTime, so a non-DateTime value throws ClassCastException.
                        dtime=(DateTime)paramvalue;
                          
                          calendar.set(Calendar.DATE,dtime.get_Day());
                          calendar.set(Calendar.MONTH,dtime.get_Month()-1);
                          calendar.set(Calendar.YEAR, dtime.get_Year());
                          calendar.set(Calendar.HOUR_OF_DAY, dtime.get_Hour());
                      
                          calendar.set(Calendar.MINUTE, dtime.get_Minute());
                          calendar.set(Calendar.SECOND, dtime.get_Second());
                          calendar.set(Calendar.MILLISECOND, dtime.get_Millisecond());
                          pstat.setTimestamp(i+1, new Timestamp(calendar.getTimeInMillis()),calendar);
                          break;
                   }
                   case 14 : 
                   {
                       String temp= Convert.ToString(paramvalue);
                       pstat.setString(i+1,temp);
                       break;                       
                   }
                   case 13 : 
                   {
                        float fl= Convert.ToSingle(paramvalue);
                        pstat.setFloat(i+1,fl);
                        break;
                   }
                   case 23 :
                   {
                       // Code 23 hands the value to setObject as an Objectpeer; any other value
                       // type fails the cast.
                       pstat.setObject(i+1,(Objectpeer)paramvalue);
                       break;
                   }
                   // Codes without a case, including -1, leave that position unbound.
                   default:
                       break;
                   
                }//end of switch
            }//end of for
            }//end of try block
            catch(SQLException ep)
            {
                // throwException ends by throwing, so callers see the failure as an exception
                // rather than a false result.
                succeeded=false;
                throwException(ep);
          }
         
            return succeeded;
    }

    /**
    * collects the names of the @ parameters used in the command text, in order of appearance
    */
    private static ArrayList ComputePramCount(String commandstr)
    {
            // Scans like ConvertJavaCommand, skipping quoted literals, and records each @name with
            // its @; e.g. "a=@x AND b='@y' AND c=@z" gives [@x, @z]. An unclosed quote throws
            // ArrayIndexOutOfBoundsException, which is not caught here.
            char[] chars=commandstr.toCharArray();
            ArrayList list=new ArrayList();
            
            for (int i=0;i<chars.length;i++)
        {
                    if(chars[i] == '\'' || chars[i]=='@' )
                   {
                        if(chars[i] == '\'')
                        {
                             int j=i+1;
                             while(chars[j] !='\'')
                             {
                                 j++;
                             }
                             i=j;
                        }
                        else
                        {
                            StringBuffer sb=new StringBuffer();
                            sb.append('@');
                            int j=i+1;
                            while(j < chars.length && isParamElement(chars[j]))
                            {
                               sb.append(chars[j]);
                               j++;
                            }
                            list.add(sb.toString());
                            i=j;
                        }
                   }
        }
            return  list;
    }
        
    /**
    * executes the command and returns a reader over its result
     */    
     public OdbcDataReader ExecuteReader() 
    {
                     
        ResultSet temp=null;
        int Count4Out=0;
        int count=0;
        boolean hasResultSet=false;
        CallableStatement cs=null;
        boolean flag4setParaValue=false;
        String SqlType[]=new String[get_Parameters_IDbCommand().get_Count_ICollection()];
        Object paravalue[]=new Object[get_Parameters_IDbCommand().get_Count_ICollection()];
       
        // The paths are chosen as in ExecuteNonQuery: Text with parameters, Text without
        // parameters, and StoredProcedure; for any other command type the current reader is
        // returned with updateCount stamped on it.
        if(get_CommandType().value__==CommandType.Text.value__ && get_Parameters_IDbCommand().get_Count_ICollection()!=0 )
        {
           if(get_CommandText().toLowerCase().startsWith("select"))
            {
                // commandTextWithParameter executes javaCmdText; when it yields no result set the
                // reader field is not replaced, and only updateCount changes.
                temp=commandTextWithParameter();
                if(temp!=null)
                {
                    
                    reader=new OdbcDataReader(this,null);
                    reader.rsSet=temp  ;
                    reader.flag4Execute=true;
                }
                
            }
            else//for insert update delete etc 
            { 
                try
                {
                // Runs the update through ExecuteNonQuery, then wraps whatever getResultSet
                // reports on the statement ExecuteNonQuery stored.
                ExecuteNonQuery();
                reader=new OdbcDataReader(this,null);
                temp=statement.getResultSet();
                reader.rsSet=temp ;
                reader.flag4Execute=true;
                reader.recordsAffected= updateCount;
                }
                catch(SQLException exe)
                {
                    exe.printStackTrace();
                }
                
            }
        }
        else if(get_CommandType().value__ == CommandType.Text.value__ && get_Parameters_IDbCommand().get_Count_ICollection()<=0)
        {
             try 
            {  
                // execute() rather than executeQuery(), so one path serves both queries and
                // updates; its boolean tells which kind came back.
                statement =connection.dbcon.createStatement();
                hasResultSet=statement.execute(get_CommandText());
                if(hasResultSet)
                {    
                    temp=statement.getResultSet();
                    reader=new OdbcDataReader(this,null);
                    reader.rsSet= temp ;
                    reader.flag4Execute=true;
                    updateCount=-1;
                }
                else
                {
                    updateCount=statement.getUpdateCount();
                    reader=new OdbcDataReader(this,null);
                    // No result set came back: the reader carries only the count, marked by
                    // flag4Count.
                    reader.flag4Count=true;
                } 
                
             }
            catch(SQLException e)
            {
                throwException(e);
            }
        }
        
        else if(get_CommandType().value__== CommandType.StoredProcedure.value__)//stored Procedure
        { boolean flagcount1=false;
            // A procedure name containing a space is wrapped as " [name] " and stored back into
            // commandtext, so later calls and get_CommandText see the bracketed form, e.g. "my
            // proc" becomes " [my proc] "; javaCmdText and preName are not touched.
            if(get_CommandText().trim().indexOf(" ")!=-1)
            {
                commandtext=new StringBuffer().append(" [").append((commandtext)).append("] ").toString();
            }
            if(get_Parameters_IDbCommand().get_Count_ICollection()==0)//for non Parameter Stored Procedure
            {
                try
                {
                  // Without parameters the text is executed as plain SQL rather than through a
                  // {call} escape; when it yields no result set, the reader field is not replaced.
                  statement=connection.dbcon.createStatement();
                 
                  flagcount1=statement.execute(get_CommandText());
               if(flagcount1)
                {
                    temp=statement.getResultSet();
                    reader=new OdbcDataReader(this,null);
                    reader.rsSet=temp;
                    reader.flag4Execute=true;
                    updateCount=-1;
               }
                
                else
                {
                   updateCount=statement.getUpdateCount();
                }
                }
                catch(SQLException e)
                {
                    throwException(e);
                }
            
            }//for non Parameter Stored Procedure
            
            else//stored procedure with parameter
            {     
                    
                try 
                {     boolean flg=false;
                
                    // storedProcedureCommand supplies one ? per non-return parameter plus a
                    // leading ?= for a return value; the statement is stored so that Cancel can
                    // reach it.
                    cs=connection.dbcon.prepareCall(storedProcedureCommand());
                    statement=cs;
                  int paramcount=get_Parameters_IDbCommand().get_Count_ICollection();
                 
                  OdbcParameter param=null;
                 for(int i=0;i<paramcount;i++)
                 {
                    // Parameters are processed in collection order: inputs are bound by name,
                    // outputs are registered by name, and the return value is registered at index
                    // 1.
                    param=get_Parameters().get_Item(i );
                                        
                    if(param.get_Direction().value__==ParameterDirection.Input.value__)
                    {       
                       flg=setInParameter(cs,(int)param.get_OdbcType().value__,param);
                    }
                    
                    else if(param.get_Direction().value__==ParameterDirection.Output.value__)//for OutPut Parameter
                    {  
                        
                      flag4setParaValue=true;
                      int tp=param.get_OdbcType().convert();
                      // JDBC type codes 2 and 3 are registered with scale 4, so four fractional
                      // digits are requested for those outputs.
                      if(tp==2 || tp==3)
                      {  
                        cs.registerOutParameter(param.get_ParameterName(),tp,4);
                      }
                      else
                      {
                        cs.registerOutParameter(param.get_ParameterName(),tp);
                      }
                      // Each registered output except type code -5 is also given SQL NULL as its
                      // input value.
                      if(tp !=-5)
                      cs.setNull(param.get_ParameterName(), tp);
                 
                    }
                    else if(param.get_Direction().value__==ParameterDirection.ReturnValue.value__)//for Return Parameter
                    { 
                        flag4ReturnParameterValue=true;                        
                        // Index 1 matches the leading ?= that storedProcedureCommand emits when a
                        // ReturnValue parameter exists.
                        cs.registerOutParameter(1,param.get_OdbcType().convert());
                        
                    }
                  }//end of for
                  hasResultSet=cs.execute();
                  
                  // Return and output values are read right after execute, before the result set
                  // is handed to the reader.
                  if(flag4ReturnParameterValue)
                  { 
                      setReturnParameterValue(cs);
                  }
                  if(flag4setParaValue == true)
                      setOutputParametersValue(cs);
                  
                  
                  if(hasResultSet)
                  {
                      
                      if(flag4setParaValue || flag4ReturnParameterValue)
                      {
                          isOutPut=true;
                      }
                     
                      temp=cs.getResultSet() ;
                      
                      reader =new OdbcDataReader(this,null);
                     
                      reader.rsSet= temp ;
                      reader.flag4Execute=true;
                      
                      updateCount=-1;
                  }
                  else
                  {
                      reader=new OdbcDataReader(this,null);
                      reader.rsSet = temp;
                      reader.flag4Execute=true;
                      // The reader is asked to move to its first result set; then, if
                      // getUpdateCount reports -1 and rsSet is still null, the count is recorded
                      // as 0, so a procedure returning neither rows nor a count reports 0.
                      reader.moveToFirstResultSet();
                      updateCount=cs.getUpdateCount();
                      if(updateCount==-1 && reader.rsSet==null)
                      {
                         updateCount=0;
                      }
                  }
                }
                    
                catch(SQLException e)
                {
                    throwException(e);
                    
                }
            }// end of Stored procedure with parameter
        }  ///End of Stored Procedure  
        
        // Paths that do not throw end here, stamping the current reader with updateCount, even a
        // reader left over from an earlier call.
        reader.recordsAffected= updateCount;
        return  reader;
    }// end of Execute Reader
    
    private void setReturnParameterValue(
          CallableStatement csStmt)
    {
        int count=0;
        // Only the first ReturnValue parameter gets the value at index 1, read with getInt and
        // wrapped in Int32; any further ReturnValue parameters get an empty string.
        for(int i=0;i<get_Parameters_IDbCommand().get_Count_ICollection();i++)
        {
          if(((OdbcParameter)(get_Parameters_IDbCommand().get_Item_IList(i))).get_Direction().value__==ParameterDirection.ReturnValue.value__)
          {
              if(count==0)
              {
                try
                {
                    ((OdbcParameter)(get_Parameters_IDbCommand().get_Item_IList(i))).set_Value(new Int32(csStmt.getInt(1)));
                }
                catch(SQLException e)
                {
                    throwException(e);
                }
              }
              else
                 ((OdbcParameter)( get_Parameters_IDbCommand().get_Item_IList(i))).set_Value(new String(""));
                count=count+1;
          }
          
        }
        
    }
    
    private void setOutputParametersValue(
          CallableStatement csRef)
    {
        
        int typeValue=0;
        OdbcParameter param=null;
        int pCount=get_Parameters().get_Count();
        // Fills each Output-direction parameter from the call by name; parameters of the other
        // directions are skipped.
        for(int i=0;i<pCount;i++)
        {
           param=get_Parameters().get_Item(i);
            if(param.get_Direction().value__
            ==ParameterDirection.Output.value__)
            {    try
                {
                   fillOutputParameter(csRef,param);
                }
                catch(SQLException e)
                {
                    throwException(e);
                   
                }
            }
            
        }
    }
    
    private String storedProcedureCommand()
    {
        boolean flagReturnValue=false;
        int paramCount=get_Parameters().get_Count();
        int placeHolders=0;//no of interrogation marks to be added
        OdbcParameter param=null;
        // Every parameter except ReturnValue adds one ?, and a ReturnValue switches the prefix to
        // "{ ?=call "; e.g. "dbo.GetOrders" with one Input and one ReturnValue gives "{ ?=call
        // GetOrders(?) }".
        for(int i=0;i<paramCount;i++)
        {
            param=get_Parameters().get_Item(i);
            if(param.get_Direction().value__!=
            ParameterDirection.ReturnValue.value__)
                placeHolders+=1;
            else
                flagReturnValue=true;
        }
        
        StringBuffer sb=new StringBuffer();
        
        if(flagReturnValue)
          sb.append("{ ?=call ");
        else
          sb.append("{ call ");
          sb.append(get_CommandText().trim());
          sb.append("(");
        
        for(int i=0;i<placeHolders;i++)
        sb.append(i==0 ? "?" : ",?");
        sb.append(") }");
        // replaceFirst takes a regular expression, so the dot matches any character: the first
        // "dbo" plus the character after it is removed wherever it occurs in the call text.
        return sb.toString().replaceFirst("dbo.","");
        
    }
    
    private void fillOutputParameter(
                CallableStatement csRef,OdbcParameter param) throws SQLException 
    {
        
        int typeValue=param.get_OdbcType().convert();
        
        // getObject is read first only to detect SQL NULL, which becomes DBNull.Value; a non-null
        // value is then read again with the getter for the registered type.
        Object objValue=csRef.getObject(param.get_ParameterName());
        if(objValue==null)
          param.set_Value(DBNull.Value);
        else// use the type value to get the value
        {
        // The cases are the codes convert() returns, the same JDBC SQL type codes passed to
        // registerOutParameter.
        switch(typeValue)
        {
            case -7  : 
                {
                    param.set_Value(new BOolean(csRef.getBoolean(param.get_ParameterName())));
                    break;
                }
            case -6 :
            {
                param.set_Value(new SByte(csRef.getByte(param.get_ParameterName())));
                break;
            }
            case -4 :
            {
            param.set_Value(csRef.getObject(param.get_ParameterName()));
                break;
            }
            case -3 :
            {
                byte[] by=csRef.getBytes(param.get_ParameterName());
                param.set_Value(by);
                break;
            }
            case -2 :
            {
                byte[] bys=csRef.getBytes(param.get_ParameterName());
                param.set_Value(bys);
                break;
            }
             
            case -5 : 
            {
               long lg= csRef.getLong(param.get_ParameterName());
                param.set_Value(new Int64(lg));
                 break;
            }
            
            
            case 5 : 
            {
               Int16 it=new Int16(csRef.getShort(param.get_ParameterName()));
               param.set_Value( it );
                break;
            }
                
             case 3:
             {
               // Type code 3 is read with getFloat before it becomes a Decimal, so digits beyond
               // float precision are lost.
               Decimal dc=new Decimal(csRef.getFloat(param.get_ParameterName()));
              param.set_Value(dc);
              break;
             } 
             case 91 : 
             {  
              Date dateObj= csRef.getDate(param.get_ParameterName());
              Calendar calen=Calendar.getInstance();
              calen.setTime(dateObj);
              // Calendar.MONTH is zero-based, so +1 restores the calendar month: January comes
              // back as 0 and is stored as month 1. Only the date part is kept, wrapped in
              // SqlDateTime.
              DateTime dateTimeObj=new DateTime(calen.get(Calendar.YEAR),calen.get(Calendar.MONTH)+1,calen.get(Calendar.DAY_OF_MONTH));
              
              param.set_Value( new SqlDateTime(dateTimeObj) );
              break;
             } 
                 
            case 8 : 
             {
               DOuble db=new DOuble(csRef.getDouble(param.get_ParameterName()));
              param.set_Value(db);
                break;
             }
             
             case 4 : 
             {
               Int32 in=new Int32(csRef.getInt(param.get_ParameterName()));
              param.set_Value(in);
                break;
             }
             
             case 6 : 
             {
                Single sn=new Single(csRef.getFloat(param.get_ParameterName()));
              param.set_Value(sn);
                break;
             }
             
             
             case 1  : 
             case 12  : 
             {
                 String ret= csRef.getString( param.get_ParameterName() );
                 if(ret==null)
                     param.set_Value(DBNull.Value);
                 else
                     param.set_Value( ret );
                 
                 break;
             }
           
          case 93  : 
             {
                  Timestamp tp=csRef.getTimestamp(param.get_ParameterName());
                  int nanos=tp.getNanos();
                  long val=tp.getTime();
                  Calendar rightNow = Calendar.getInstance();
                  rightNow.setTimeInMillis(val);
                  // Subtracting 1900 and adding it back cancels out; nanos/1000000 keeps whole
                  // milliseconds, e.g. 123456789 nanos gives 123 ms.
                  int year=rightNow.get(Calendar.YEAR)-1900;
                  int month=rightNow.get(Calendar.MONTH);
                  int day=rightNow.get(Calendar.DAY_OF_MONTH);
                  int hour=rightNow.get(Calendar.HOUR_OF_DAY);
                  int minute=rightNow.get(Calendar.MINUTE);
                  int second=rightNow.get(Calendar.SECOND);
                  
                  DateTime dt= new DateTime(year+1900,month+1,day,hour,minute,second,(nanos/1000000));
                  
                  param.set_Value( dt );
                  break;
           }
             
          // For any other type code the parameter keeps whatever Value it had before execution.
          default:
              break;
        }   
       }//end of else for value not null
    }
    
   private boolean setInParameter(CallableStatement callstmt,int type,OdbcParameter parameter)
   {
            
        boolean succeeded=false;
        try
        {   
            if(isReturnValue)// for return value 
                this.globalIndex++;
            // The OdbcType code goes through SqlDbTypeOfOdbcType, so fillInParameter's cases use
            // the same codes as setPreparedStatementValue; a SQLException is printed and then
            // rethrown as OdbcException.
            fillInParameter(callstmt,SqlDbTypeOfOdbcType[type],parameter);
            succeeded=true;
        }
        catch(SQLException e)
        {
            e.printStackTrace();
           throwException(e);
        }
       
        return succeeded;
    }
    
    
    private void fillInParameter(
            CallableStatement callstmt,int type,OdbcParameter parameter ) throws SQLException
    {
        Calendar calendar=null;
        DateTime dtime=null;
        String paramName= parameter.get_ParameterName().trim();
        Object obj =parameter.get_Value();
        // A null Value binds nothing and leaves that named parameter unset; DBNull binds SQL NULL
        // with the JDBC code from convert().
        if(obj==null) return ;
        
        if(obj instanceof DBNull )
        {
            callstmt.setNull(paramName, parameter.get_OdbcType().convert());
            return;
        }
        switch(type)
        {
            case 0 :
            {
              Int64 lg=(Int64)obj;
              callstmt.setLong(paramName, lg.value );
              break;
            }
            
            case 4:
            {  
                calendar=Calendar.getInstance();
                dtime=(DateTime)obj;
                // Calendar months are zero-based, so get_Month()-1 is passed: DateTime month 12
                // becomes Calendar.MONTH 11.
                calendar.set(dtime.get_Year(),dtime.get_Month()-1, dtime.get_Day(),dtime.get_Hour(),dtime.get_Minute(),dtime.get_Second());
                callstmt.setTimestamp(paramName,new Timestamp(calendar.getTimeInMillis()),calendar);
                break;
            }
                  
            case 8:
            {
                // Code 8 converts through Convert.ToInt32 instead of casting to Int32.
                int val=Convert.ToInt32(obj);
                callstmt.setInt(paramName,val);
                 break;
            }
            
            case 13:
            { Single sl=(Single)obj;
              callstmt.setFloat(paramName, sl.value );
               break;  
            }
            
            case 5:
            case 9:
            case 17: 
            {  
               // Codes 5, 9 and 17 cast the value to Decimal and pass it through a double before
               // BigDecimal, so the bound value has double precision; a non-Decimal value throws
               // ClassCastException.
               callstmt.setBigDecimal(paramName ,new BigDecimal(Decimal.ToDouble( ((Decimal)(obj)) )) );
              break;
            }
            
            case 6:
            { 
                 DOuble obval=( DOuble)obj;
                 callstmt.setDouble(paramName,obval.value);
                break;
            }
            
            case 16:
            {
                callstmt.setShort(paramName,((Int16)obj).value);
              break;
            }
            case 7:
            { 
                callstmt.setObject(paramName,obj);
                break;
            }
            case 2:
            {
                boolean temp=Convert.ToBoolean(obj);
               callstmt.setBoolean(paramName,temp);
              break;
            }
            
            case 3 :
            case 10:
            case 11:
            case 12: 
            case 14:
            case 18:
            case 21:
            case 22:
             {
                  if(obj instanceof DBNull)
                    obj="";
                 String strVal;
                  // Wrapper types from the system package use their ToString; any other Java
                  // object uses toString().
                  if (obj instanceof object)
                    strVal=((object) obj).ToString();
                  else
                    strVal=obj.toString();
              try
              {
                // An UnsupportedOperationException from setString is ignored, and that parameter
                // stays unbound.
                callstmt.setString(paramName,strVal);
              }
              catch(UnsupportedOperationException ep){ }
                  break;
          }
             case 15:
             {
                 // Codes 15 and 19 parse DateTime.ToString() with Timestamp.valueOf, so they need
                 // the same yyyy-mm-dd hh:mm:ss[.f] layout that setPreparedStatementValue needs.
                 Timestamp time=Timestamp.valueOf(((DateTime)obj).ToString());
                 callstmt.setTimestamp(paramName, time);
                 break;
             }
               case 19:
             {
              Timestamp timestamp=  Timestamp.valueOf(((DateTime)obj).ToString());
              callstmt.setTimestamp(paramName, timestamp);
              break;
             }
              case 20:
              {
                  callstmt.setByte(paramName,((SByte)obj).value);
                  break;
              }
           case 23:
           {
              callstmt.setObject(paramName,(Objectpeer)obj);
              break;
           }
           default:
               break;
       }// @end of Switch
        
    }// @end of fillinparameter
            
              
    
    // executes the converted command text as a prepared statement
    public ResultSet commandTextWithParameter()
    {
      ResultSet rs=null;
      
      PreparedStatement pstat=null;
      boolean hasResultSet=false;
       try
        {
            // Uses javaCmdText, built when the text was set, so no new conversion happens here;
            // the binding positions follow ComputePramCount on commandtext.
            pstat=connection.dbcon.prepareStatement(javaCmdText);
            
           setPreparedStatementValue(pstat);
           statement=pstat;
         
          hasResultSet=pstat.execute();
         
            if(hasResultSet)
              {  
                 rs=pstat.getResultSet();
              }
            else
            {    
                updateCount=pstat.getUpdateCount();
            }
        }
       
       catch(SQLException e)
       {
           throwException(e);
       }
       // recordsAffected goes to the reader current before this call; ExecuteReader replaces that
       // reader afterwards only when a result set came back.
       reader.recordsAffected=updateCount;
       
      return rs;
    }
    
    public IDataReader ExecuteReader_IDbCommand()
    
    {
        
        ResultSet temp=null;
        int Count4Out=0;
        int count=0;
        boolean hasResultSet=false;
        CallableStatement cs=null;
        boolean flag4setParaValue=false;
        String SqlType[]=new String[get_Parameters_IDbCommand().get_Count_ICollection()];
        Object paravalue[]=new Object[get_Parameters_IDbCommand().get_Count_ICollection()];
        // Same paths as ExecuteReader(), but in the procedure branch cs is not stored in
        // statement, outputs get no NULL input, the return value is registered as INTEGER, outputs
        // are read only when a result set came back, other exceptions become system.exception, and
        // recordsAffected is not set at the end.
        long cmdTypeValue=get_CommandType().value__;
        if(cmdTypeValue==CommandType.Text.value__ && get_Parameters_IDbCommand().get_Count_ICollection()!=0 )
        {
            
           if(get_CommandText().toLowerCase().startsWith("select"))
            {
                temp=commandTextWithParameter();
                if(temp!=null)
                {
                    
                    reader=new OdbcDataReader(this,null);
                    reader.rsSet=temp  ;
                    reader.flag4Execute=true;
                }
                
            }
            else//for insert update delete etc 
            { 
                try
                {
                ExecuteNonQuery();
                reader=new OdbcDataReader(this,null);
                temp=statement.getResultSet();
                reader.rsSet=temp ;
                reader.flag4Execute=true;
                reader.recordsAffected= updateCount;
                }
                catch(SQLException exe)
                {
                    exe.printStackTrace();
                }
                
            }
        }
        else if(cmdTypeValue == CommandType.Text.value__ && get_Parameters_IDbCommand().get_Count_ICollection()<=0)
        {
             try 
            {  
                statement =connection.dbcon.createStatement();
                hasResultSet=statement.execute(get_CommandText());
                if(hasResultSet)
                {    
                    temp=statement.getResultSet();
                    reader=new OdbcDataReader(this,null);
                    reader.rsSet= temp ;
                    reader.flag4Execute=true;
                    updateCount=-1;
                }
                else
                {
                    updateCount=statement.getUpdateCount();
                    reader=new OdbcDataReader(this,null);
                    reader.flag4Count=true;
                } 
                
             }
            catch(SQLException e)
            {
                throwException(e);
             }
        }
        
        else if(cmdTypeValue == CommandType.StoredProcedure.value__)//stored Procedure
        { boolean flagcount1=false;
            if(get_CommandText().trim().indexOf(" ")!=-1)
            {
                commandtext=new StringBuffer().append(" [").append((commandtext)).append("] ").toString();
            }
            if(get_Parameters_IDbCommand().get_Count_ICollection()==0)//for non Parameter Stored Procedure
            {
                try
                {
                  statement=connection.dbcon.createStatement();
                 
                  flagcount1=statement.execute(get_CommandText());
               if(flagcount1)
                {
                    temp=statement.getResultSet();
                    reader=new OdbcDataReader(this,null);
                    reader.rsSet=temp;
                    reader.flag4Execute=true;
                    updateCount=-1;
               }
                else
                {
                   updateCount=statement.getUpdateCount();
                }
                }
                catch(SQLException e)
                {
                    throwException(e);
                }
            
            }//for non Parameter Stored Procedure
            
            else//stored procedure with parameter
            {     
                    
                try 
                {     boolean flg=false;
                
                    cs=connection.dbcon.prepareCall(storedProcedureCommand());
                 OdbcParameter param=null;
                  int pCount=get_Parameters().get_Count();
                  for(int i=0;i<pCount;i++)
                  {
                    param=get_Parameters().get_Item(i);
                                        
                    if(param.get_Direction().value__==ParameterDirection.Input.value__)
                    {       
                       flg=setInParameter(cs,(int)param.get_OdbcType().value__,param);
                    }
                        
                    else if(param.get_Direction().value__==ParameterDirection.Output.value__)//for OutPut Parameter
                    {               
                      flag4setParaValue=true;
                      int tp=param.get_OdbcType().convert();
                      if(tp==2 || tp==3)
                      {  
                        cs.registerOutParameter(param.get_ParameterName(),tp,4);
                      }
                      else
                      {
                        cs.registerOutParameter(param.get_ParameterName(),tp);
                      }
                    }
                    else if(param.get_Direction().value__==ParameterDirection.ReturnValue.value__)
                    {
                        flag4ReturnParameterValue=true;
                        cs.registerOutParameter(1,java.sql.Types.INTEGER);
                        
                    }
                  }//end of for
                  hasResultSet=cs.execute();
                  if(flag4ReturnParameterValue)
                    setReturnParameterValue(cs);
                  if(flag4setParaValue && hasResultSet) 
                  setOutputParametersValue(cs);
                  if(hasResultSet)
                  { 
                       temp=cs.getResultSet() ;
                       reader =new OdbcDataReader(this,null);
                    
                       reader.rsSet= temp ;
                      
                       reader.flag4Execute=true;
                       
                       updateCount=-1;
                  }
                  else
                     {  
                      reader =new OdbcDataReader(this,null);
                      reader.rsSet= temp ;
                      reader.flag4Execute=true;          
                      updateCount=cs.getUpdateCount();
                      // Here updateCount is read before moveToFirstResultSet, and
                      // ExecuteReader()'s change of -1 to 0 is not applied.
                      reader.moveToFirstResultSet();
                     }
                }
                    
                catch(SQLException e)
                {
                    throwException(e);
                    
                }catch(Exception e)
                {
                   throw new  exception(e);
                    
                }
            }// end of Stored procedure with parameter
        }// Stored procedure
          
        return reader;
    }// end of Execute Reader

     /*<summary>
       Executes the command and builds a reader using one of the
       CommandBehavior values.
      </summary> */
   public OdbcDataReader ExecuteReader( 
           CommandBehavior behavior) 
     {
    
        ResultSet rs=null;
        // Behaviors are compared by exact value, so a combination such as SingleRow with
        // CloseConnection matches no branch, and the reader from the previous execution gets the
        // new behavior. This method itself does not close the connection for CloseConnection.
        if(behavior.value__ ==CommandBehavior.Default.value__ ) //if default
             reader=ExecuteReader();
        else if (behavior.value__==CommandBehavior.CloseConnection.value__)
            reader=ExecuteReader();
        else if(behavior.value__== CommandBehavior.SingleResult.value__ )
        
        {
            // SingleResult runs commandtext with executeQuery on a fresh Statement, whatever the
            // command type and parameters.
            rs=getSingleResultSet(rs);
            reader=new OdbcDataReader(this,null);
            reader.rsSet =rs;
            reader.flag4Execute=true;
        }
        
        else if(behavior.value__== CommandBehavior.SingleRow.value__)
        {
            // SingleRow goes through getSingleRow, whose setMaxRows(1) makes the driver drop every
            // row after the first.
            rs=getSingleRow(rs);
            reader=new OdbcDataReader(this,null);
            reader.rsSet =rs;
            reader.flag4Execute=true;
            
        }
         // Every branch hands the behavior to the reader, including the case where nothing was
         // executed.
         reader.setCommandBehavior(behavior);
         return reader;
        }
    
    private ResultSet getSingleRow(ResultSet rs     ) 
    {
         Statement stmt=null;
          try
          {
             stmt=connection.dbcon.createStatement();
              stmt.setMaxRows(1);
              // executeQuery throws SQLException when the text yields no result set, and that
              // surfaces as OdbcException.
              rs=stmt.executeQuery(get_CommandText());
              
          }
          catch(SQLException e) 
          {
            throwException(e);  
          }
        return rs;
    }

    private ResultSet getSingleResultSet(ResultSet rs) 
    {
            Statement stmt=null;
             try
             {
                 stmt=connection.dbcon.createStatement();
                 
                 rs = stmt.executeQuery(commandtext);
                 
             }
             catch(SQLException e)
             {
                 throwException(e);
             }
             return rs;
    }

    
       public IDataReader ExecuteReader_IDbCommand( 
            CommandBehavior behavior) 
     
        {
        
        ResultSet rs=null;
        // Same dispatch as ExecuteReader(CommandBehavior), except that the behavior is not passed
        // to the reader.
        if(behavior.value__ ==CommandBehavior.Default.value__ ) //if default
             reader=ExecuteReader();
        
        else if (behavior.value__==CommandBehavior.CloseConnection.value__)
        {
            reader=ExecuteReader();
        }
         else if(behavior.value__== CommandBehavior.SingleResult.value__ )
             
        {
            rs=getSingleResultSet(rs);
            reader=new OdbcDataReader(this,null);
            reader.rsSet =rs;
            reader.flag4Execute=true;
        }
        else if(behavior.value__== CommandBehavior.SingleRow.value__)
        {
            rs=getSingleRow(rs);
            reader=new OdbcDataReader(this,null);
            reader.rsSet =rs;
            reader.flag4Execute=true;
        }
        return reader;
       }
    
    
        /// <summary>
    /// Executes the command and returns the first column of the first row of the
    /// first result set, or null if there is none.
    /// </summary>
    public  Object ExecuteScalar()
      {
	
           ResultSet rs=null;
	   Object temp=null;
           boolean isFirstResultset=false;
           Statement scalarStmt=null;
           try
           {
               // Stored procedures are bound as in ExecuteReader, but output and return values are
               // only registered; this method never copies them back into the parameters.
               if(get_CommandType().value__ == CommandType.StoredProcedure.value__)
               {
                   // The local statement hides the field, so this.statement is assigned explicitly
                   // to keep it in reach of Cancel.
                   CallableStatement statement=connection.dbcon.prepareCall(storedProcedureCommand());
                   
                   this.statement=scalarStmt=statement;
                   int paramcount=get_Parameters_IDbCommand().get_Count_ICollection();
                 
                   OdbcParameter param=null;
                   for(int i=0;i<paramcount;i++)
                   {   
                       param=get_Parameters().get_Item(i );
                    
                       if(param.get_Direction().value__==ParameterDirection.Input.value__)
                       {       
                           setInParameter(statement,(int)(( param.get_OdbcType() )).value__,param);
                       }
               
                       else if(param.get_Direction().value__==ParameterDirection.Output.value__)//for OutPut Parameter
                       {
                            int tp=param.get_OdbcType().convert();
                            if(tp==2 || tp==3)
                            {  
                               statement.registerOutParameter(param.get_ParameterName(),tp,4);
                            }
                            else
                            {
                               statement.registerOutParameter(param.get_ParameterName(),tp);
                            }
                       }
                       else if(param.get_Direction().value__==ParameterDirection.ReturnValue.value__)
                       {
                           statement.registerOutParameter(1,param.get_OdbcType().convert());
                       }
                   }//end of for
                   // If execute reports an update count first, getMoreResults advances once; if
                   // the next result is also a count, rs stays null and null is returned.
                   isFirstResultset=statement.execute();
                  
                   if(isFirstResultset)
                  {
                    rs=statement.getResultSet(); 
                  }
                  else if(statement.getMoreResults())
                  {
                    rs=statement.getResultSet();
                  }
               }
               else
               {
                this.statement=scalarStmt=connection.dbcon.createStatement();
                // Non-procedure commands run the raw commandtext even when parameters exist, so
                // any @name reaches the driver unconverted.
                isFirstResultset=this.statement.execute(get_CommandText());
                
                if(isFirstResultset)
                {
                   rs=this.statement.getResultSet();
                }
                else if(this.statement.getMoreResults())
                {
                    rs=this.statement.getResultSet();
                }
               }
               if(rs!=null && rs.next())
               {
                     // Only column 1 of the first row is read; e.g. "SELECT COUNT(*) FROM t"
                     // returns the count object, and an empty result returns null.
                     temp=rs.getObject(1);
               }
           }
           catch(SQLException e)
           {
               // SQL errors are printed and then reported through OdbcException.
               e.printStackTrace(); 
               throwException(e);
           }
           finally
           {
               // JDBC closes a statement's current ResultSet together with it, so the value has
               // already been taken from rs when this runs.
               if(scalarStmt!=null)
               {
                   try { scalarStmt.close(); } catch(SQLException ce) { ce.printStackTrace(); }
               }
           }
           return temp;
      } 
    public  Object ExecuteScalar_IDbCommand()
      
      {
          return ExecuteScalar();
      }
   
    /// <summary>
    /// Prepares the command on the connection; only stored procedures are prepared.
    /// </summary>
    public void Prepare()
    {
        
        // An open connection is required for every command type; when it is open, only
        // StoredProcedure text is passed to prepareStatement, and the returned statement is kept
        // in no field.
        if( connection.get_State().value__ == ConnectionState.Open.value__ )
                {
                    if( commandType.value__== CommandType.StoredProcedure.value__ )
                    {
                        try
                        {
                            connection.dbcon.prepareStatement(commandtext );
                        }
                        catch(SQLException e)
                        {
                            throwException(e);
                        }
                    }
                }
                else
                {
                    throw new InvalidOperationException("Connection is not Open");
                }
    }
    
    
        public void Prepare_IDbCommand()
          
        {
            Prepare();
        }

        
        
    // OdbcType code of each SqlDbType code (index); money types give Decimal, 23 has no OdbcType and is kept.
    private static final int[] OdbcTypeOfSqlDbType = {1, 2, 3, 4, 5, 6, 8, 9, 10, 6, 11, 12, 13, 14, 15, 16, 17, 6, 18, 19, 20, 21, 22, 23};

    /// <summary>
    /// Maps an OLE DB type code and type name to the equivalent OdbcType.
    /// </summary>
    private OdbcType GetOdbcTypeFromOleDbType(short dbType, String typeName) 
        
        {
            OdbcType internalSqlType = null;
            OleDbType internalOleDbType = null;
             // The cases pick SqlDbType codes, which are mapped to OdbcType on return. 23 is chosen
             // for every code without its own case, including the codes listed with only a break.
             // Within a group the type name decides, so code 6 with "money" gives 9 and any other
             // name gives 17.
             internalSqlType = new OdbcType(23);
             // The switch picks SqlDbType codes and the table at the end maps them to OdbcType;
             // e.g. DATA_TYPE 5 picks 6, which becomes OdbcType 8.
             internalOleDbType = new OleDbType(dbType);
            
                switch ((int)(internalOleDbType.value__)) 
                {
                case 2:
                case 18:
                    internalSqlType = new OdbcType(16);                      
                    break;

                case 3:    
                    internalSqlType = new OdbcType(8);                      
                    break;

                case 4:
                    internalSqlType = new OdbcType(13);  
                    break;

               case 5:
                   internalSqlType = new OdbcType(6);                      
                    break;

                case 6:   
                    if (string.op_Equality_Boolean(typeName, "money"))
                    {
                        internalSqlType = new OdbcType(9);                      
                    }
                    else
                    {
                        internalSqlType = new OdbcType(17);                      
                    }
                    break;

                case 7://DBTYPE_DATE
                case 64: // DBTYPE_DBDATE
                case 133:
                case 134:
                case 135:
                    // Only the name "datetime" selects SqlDbType 4 (OdbcType 5); any other name in
                    // these date codes selects 15 (OdbcType 16).
                    int dateTypeId=0;
                    if(string.op_Equality_Boolean(typeName, "datetime"))
                    dateTypeId=4;
                    else
                    dateTypeId=15;
                    internalSqlType = new OdbcType(dateTypeId);
                break;

                case 8:
                case 130:
                case 202:
                   // "nchar" selects SqlDbType 10 (OdbcType 11); any other name selects 12
                   // (OdbcType 13).
                   int ncharTypeId=0;
                   if(string.op_Equality_Boolean(typeName, "nchar"))
                    ncharTypeId=10;
                   else 
                    ncharTypeId=12;
                    internalSqlType = new OdbcType(ncharTypeId);
                    break;

                case 9:
                case 10:
                case 13:
                case 15:
                case 19:
                case 132:
                    break;

                case 11:                                    
                    internalSqlType = new OdbcType(2);                      
                    break;

                case 12:
                    internalSqlType = new OdbcType(23);                        
                    break;

                case 14:
                case 131:
                    internalSqlType = new OdbcType(5);  
                    break;

                case 16:
                case 17: 
                    internalSqlType = new OdbcType(20);                      
                    break;
              
                case 20:                                    
                    internalSqlType = new OdbcType(0);                      
                    break;

                case 72:
                    internalSqlType = new OdbcType(14);  
                    break;

                case 128:
                case 204:
                    // "binary" selects SqlDbType 1 (OdbcType 2); any other name selects 21
                    // (OdbcType 21).
                    int binaryTypeId=0;
                    if(string.op_Equality_Boolean(typeName, "binary"))
                       binaryTypeId=1;
                    else
                        binaryTypeId=21;
                    internalSqlType = new OdbcType(binaryTypeId);
                    break;

                case 129:
                case 200:
                    // "char" selects SqlDbType 3 (OdbcType 4); any other name selects 22 (OdbcType
                    // 22).
                    int charTypeId=0;
                    if(string.op_Equality_Boolean(typeName, "char"))
                       charTypeId=3;
                    else
                       charTypeId=22;
                    internalSqlType =new OdbcType(charTypeId) ;
                    break;

                case 201:
                    internalSqlType = new OdbcType(18);                        
                    break;

                case 203:
                    internalSqlType = new OdbcType(11);
                    break;     

                case 205:
                    internalSqlType = new OdbcType(7);
                    break;    

                default:
                    break;                
            }
            
            // The table has 24 entries, so each SqlDbType picked above (0 to 23) has a mapping;
            // e.g. DATA_TYPE 20 picks 0, which maps to OdbcType 1.
            return new OdbcType(OdbcTypeOfSqlDbType[(int)internalSqlType.value__]);
        }
        
        private ParameterDirection ParameterDirectionFromOleDbDirection(
            short oledbDirection
            ) {
            short direction = oledbDirection;
            // Codes 2, 3 and 4 select InputOutput, Output and ReturnValue; the default applies
            // only when no case matches, so any other code, 1 included, gives Input.
            switch( direction ) {
                default       : return ParameterDirection.Input;
                case (short)2 : return ParameterDirection.InputOutput;
                case (short)3 : return ParameterDirection.Output;
                case (short)4 : return ParameterDirection.ReturnValue;
            }
        }
        
        private void ValidateCommand(String method, boolean executing) {
            // The checks run in this order, so a null connection is reported before a closed one,
            // and both before empty command text.
            if (null == connection) {
                throw ADOException.ConnectionRequired(method);
            }
            if (connection.get_State().value__ != ConnectionState.Open.value__) {
                throw ADOException.OpenConnectionRequired(method, connection.get_State());
            }
            if (ADOCommon.IsEmpty(commandtext)) {
                throw ADOException.CommandTextRequired(method);
            }
        }
        

    public boolean get_Canceling()
    {
        return _canceling;
    }
    
    public void set_Canceling( boolean value )
    {
        _canceling = value;
    }
    /*IDisposable implementation*/
    public void Dispose(boolean disposing)
    
    {
       // The disposing flag makes no difference; both overloads do the same.
       Dispose();
        
    }
    public void Dispose()
    
    {
        // Only the connection reference is dropped; parameters, statement and reader stay as they
        // are.
        connection=null;
    }
        
        private void throwException(SQLException e)
    {
        // Builds OdbcException from the connection's driver and server names, preName, and a class
        // byte that OdbcConnection.getClassInternal derives from the SQL error code; the method
        // never returns normally.
        String driverName=get_Connection( ).get_DriverName();
        String serverName=get_Connection()       .get_ServerName();
        get_Connection();
        byte classValue=OdbcConnection.getClassInternal(get_Connection().dbcon,e.getErrorCode());
          throw new OdbcException(e,driverName,serverName,preName,classValue);
        
    }
    
     private void throwException(SQLException e,byte classV)
    {
        // Same as the overload above, but the class value comes from the caller, e.g. 10 from
        // Cancel.
        String driverName=get_Connection( ).get_DriverName();
        String serverName=get_Connection()       .get_ServerName();
       byte classValue=classV;
        throw new OdbcException(e,driverName,serverName,preName,classValue);
        
    }
    
    }//end of command
