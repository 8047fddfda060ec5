/*
 * Runs SQL text, PL/SQL blocks and stored procedures over a JDBC connection, holding the command
 * text, command type, connection, transaction and a parameter collection. Text commands have their
 * ':name' placeholders rewritten to '?' and bound by position from the collection; PL/SQL blocks
 * bind each value at every position that uses its name; stored procedures are wrapped in a
 * generated call whose positions follow the collection order. After execution, output and return
 * values are copied back into the parameters, and the statement is kept in the statement field so
 * a reader, Cancel or Dispose can reach it. Statements are recorded in a static table keyed by
 * hash code while open. A static block builds the catalog query prefix that DeriveParameters uses
 * to rebuild the parameter list from a procedure's declared arguments.
 */
package system.Data.OracleClient;

import java.sql.CallableStatement;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.apache.log4j.Logger;

import system.ArgumentException;
import system.BOolean;
import system.Char;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.ComponentModel.component;
import system.Convert;
import system.DBNull;
import system.DOuble;
import system.Data.CommandBehavior;
import system.Data.CommandType;
import system.Data.Common.ADOCommon;
import system.Data.Common.ADOException;
import system.Data.ConnectionState;
import system.Data.DataRowVersion;
import system.Data.IDataParameterCollection;
import system.Data.IDataReader;
import system.Data.IDbCommand;
import system.Data.IDbConnection;
import system.Data.IDbDataParameter;
import system.Data.IDbTransaction;
import system.Data.ParameterDirection;
import system.Data.SqlTypes.INullable;
import system.Data.UpdateRowSource;
import system.DateTime;
import system.Decimal;
import system.Globalization.CultureInfo;
import system.ICloneable;
import system.IDisposable;
import system.Int16;
import system.Int32;
import system.Int64;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Run;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SByte;
import system.UInt16;
import system.UInt32;
import system.ValueType;
import system.exception;
import system.string;

import utils.ByrefPtr;

/**
 * The _IDbCommand variants of the properties delegate to, or return the same field as, the typed
 * accessors, so behaviour changes belong in the typed ones.
 */
public class OracleCommand extends component implements ICloneable, IDbCommand, IDisposable {
    public int _preparedAtCloseCount;
    /**
     * Created lazily by get_Parameters; every execute path reads parameters through that getter,
     * so this is the collection that gets bound and filled with output values.
     */
    public OracleParameterCollection _parameterCollection;
    /**
     * Set to Text by the no-argument constructor; set_CommandType lets only codes 1 and 4 in after
     * that.
     */
    private CommandType _commandtype;
    /**
     * Replaced whenever an execute path builds a new reader; the same object is handed to the
     * caller, so a later execution swaps this field but leaves readers already returned untouched.
     */
    private OracleDataReader reader = new OracleDataReader();

    /**
     * Statement of the most recent execution that stores one; Cancel and freeResources act on it,
     * and the reader paths leave it open so its result set stays readable.
     */
    private Statement statement;

    /**
     * Row count of the last execution, or -1 when the first result was a result set; as an
     * instance field it keeps its value between calls, so a path that does not assign it returns
     * the count from an earlier call.
     */
    private int updateCount = -1;
    /**
     * Set when a return-value parameter is registered; executeStoreProcedure checks it after
     * execute to read position 1 back into the parameter.
     */
    private boolean flag4ReturnParameterValue = false;
    boolean firstIsResultSet = false;
    /**
     * Set by executeStoreProcedure when the first result is a result set and output or return
     * values were also read.
     */
    private boolean isOutPut = false;
    /**
     * Filled by the no-argument constructor through CreateNewParameters; get_Parameters reads
     * _parameterCollection, not this field.
     */
    private OracleParameterCollection parameters;
    public OracleTransaction _transaction;
    public UpdateRowSource _updatedRowSource = new UpdateRowSource();
    public OracleConnection _connection;
    /**
     * Starts as an empty string because set_CommandText calls equals on the current value.
     */
    public String _commandText = "";

    private String preName = "";
    public boolean _designTimeInvisible = true;

    /**
     * Prefix of the all_arguments query, built once by static_inet in the static block; it ends
     * inside the quoted owner value, so callers append the schema and continue the quoted text.
     */
    private static String DeriveParameterCommand_Part1;
    /**
     * Copy of the text given to the one-argument constructor.
     */
    private String procedureName = "";
    /**
     * Static, so it is shared by every command; DeriveParameters sets it to true.
     */
    private static boolean isderiveParam = false;

    /**
     * <summary>Gets the name of the corresponding implementation
     * class.</summary>
     */
    public static final String AN_iNET = "system.data.oracleclient";

    // for indexing parameters with their respective parameter place holders
    Vector parameterIndexes = new Vector();
    /**
     * Cache for ParaIndexArr: upper-cased procedure argument names by position, with a marker
     * entry at index 0.
     */
    private ArrayList listPramIndex = new ArrayList();

    /**
     * Static collection shared by all commands; ResolveName clears and refills it on every call
     * and reads its outputs back by name.
     */
    private static OracleParameterCollection procedurePColl;

    /**
     * The public constructor.
     */
    public OracleCommand() {
        this._commandText = "";
        // _commandtype must be non-null from here on, because set_CommandType reads its value__
        // before comparing.
        this._commandtype = CommandType.Text;
        this._connection = null;
        this.parameters = this.CreateNewParameters();
        this._transaction = null;
        this._updatedRowSource = null;
        this._updatedRowSource = UpdateRowSource.Both;

    }

    /**
     * <summary>Creates a new command.</summary>
     */
    public OracleCommand(TransparentProxy rp) {
        // Only field initializers run on this path, so _commandtype and parameters stay null until
        // something assigns them.
        super(rp);
    }

    /**
     * <summary>Creates a new command.</summary>
     * 
     * @param commandText the command text.
     * @param connection the connection the command uses.
     */
    public OracleCommand(String commandText, OracleConnection connection) {
        // Delegates to the text constructor first, so defaults and text are in place before the
        // connection is set.
        this(commandText);
        set_Connection(connection);
    }

    /**
     * <summary>Creates a new command.</summary>
     * 
     * @param commandText the command text.
     */
    public OracleCommand(String commandText) {
        this();
        this.procedureName = commandText;
        this.set_CommandText(commandText);

    }

    /**
     * <summary>Creates a new command.</summary>
     * 
     * @param commandText the command text.
     * @param connection the connection the command uses.
     * @param tx the transaction the command executes in.
     */
    public OracleCommand(String commandText, OracleConnection connection, OracleTransaction tx) {
        this(commandText);
        // Connection and transaction are set after the text constructor has established the
        // defaults.
        set_Connection(connection);
        set_Transaction(tx);
    }

    /**
     * <summary>Gets or sets the text of the command.</summary>
     */
    public String get_CommandText() {
        String text = "";

        text = this._commandText;
        // A null text stored through set_CommandText is reported as the empty string.
        if (text != null) {
            return (text);
        }
        return ("");
    }

    public String get_CommandText_IDbCommand() {
        return this.get_CommandText();
    }

    public void set_CommandText(String value) {
        // Equality is checked on the current text, so that text has to be non-null; a null
        // argument is stored because equals(null) is false.
        if (this._commandText.equals(value)) {
            return;
        }
        this._commandText = value;
    }

    /**
     * Rewrites each ':name' placeholder to '?' and appends the lower-cased name to
     * parameterIndexes, so the n-th entry belongs to the n-th '?'. A name ends at the first comma,
     * space, ')' or ';'. For "begin p(:a, :b); end;" the result is "begin p(?, ?); end;" with
     * entries a then b. parameterIndexes is cleared first, so it holds only this command's
     * entries.
     */
    private String parseParameters(String command) {
        this.parameterIndexes.clear();
        while (command.indexOf(":") > -1) {
            // Takes everything after the first ':' still present; each pass replaces that
            // placeholder with '?', so the next pass finds the next one.
            String name = command.substring(command.indexOf(":") + 1);
            int index = name.indexOf(",");
            if (index > -1) {
                name = name.substring(0, index);
            }

            index = name.indexOf(" ");
            if (index > -1) {
                name = name.substring(0, index);
            }

            index = name.indexOf(")");
            if (index > -1) {
                name = name.substring(0, index);
            }

            index = name.indexOf(";");
            if (index > -1) {
                name = name.substring(0, index);
            }

            // Lower-cased and trimmed so getIndexOfParameterInQueryString can match names
            // regardless of case.
            this.parameterIndexes.add(name.toLowerCase().trim());
            // replaceFirst treats its first argument as a regular expression. The loop runs until
            // no ':' remains, so every ':' in the text, including one inside a string literal, is
            // taken as a placeholder.
            command = command.replaceFirst(":" + name, "?");
        }

        return command;
    }

    /**
     * Returns the zero-based positions in parameterIndexes whose name equals the given one,
     * ignoring case. For entries a, b, a and name "A" the result is [0, 2], and fillInParameter
     * adds one to bind JDBC positions 1 and 3. An empty result means the name has no placeholder
     * and nothing is bound for it.
     */
    private Vector getIndexOfParameterInQueryString(String name) {
        Vector result = new Vector();

        int i = 0;

        for (Iterator iter = this.parameterIndexes.iterator(); iter.hasNext();) {
            if (((String) iter.next()).toLowerCase().compareTo(name.toLowerCase()) == 0) {
                result.add(new Integer(i));
            }

            i++;
        }

        return result;
    }

    /**
     * <summary>Gets or sets the text of the command.</summary>
     * 
     * @param value Parameter for <c>CommandTextSetter</c>.
     */
    public void set_CommandText_IDbCommand(String value) {
        this.set_CommandText(value);
    }

    /**
     * <summary>Gets the command timeout.</summary>
     */
    public int get_CommandTimeout_IDbCommand() {
        // Always 0; the unparameterized SELECT paths pass it to setQueryTimeout, where 0 means no
        // time limit in JDBC.
        return 0;
    }

    /**
     * <summary>Sets the command timeout.</summary>
     * 
     * @param value Parameter for <c>CommandTimeoutSetter</c>.
     */
    public void set_CommandTimeout_IDbCommand(int value) {

    }

    /**
     * <summary>Indicates or specifies how the <see
     * cref="P:System.Data.OracleClient.OracleCommand.CommandText" /> property
     * is interpreted.</summary>
     */
    public CommandType get_CommandType() {

        return this._commandtype;

    }

    /**
     * <summary>Indicates or specifies how the <see
     * cref="P:System.Data.OracleClient.OracleCommand.CommandText" /> property
     * is interpreted.</summary>
     */
    public CommandType get_CommandType_IDbCommand() {
        return this.get_CommandType();
    }

    /**
     * <summary>Indicates or specifies how the <see
     * cref="P:System.Data.OracleClient.OracleCommand.CommandText" /> property
     * is interpreted.</summary>
     */
    public void set_CommandType(CommandType type) {
        // Returns early when the type is unchanged, so no validation runs in that case.
        if (this._commandtype.value__ == type.value__) {
            return;
        }
        // Only codes 1 and 4 are stored; 512 gets its own message, any other code is rejected, and
        // in both rejected cases the previous type stays in place.
        switch ((int) type.value__) {
            case 512:
                throw new ArgumentException("This provider does not support direct table" + " access.");
            case 1:
            case 4:
                this._commandtype = type;
                return;
            default:
                throw new ArgumentException("The CommandType enumeration value, " + type +
                        ", is invalid.");
        }
    }

    /**
     * <summary>Indicates or specifies how the <see
     * cref="P:System.Data.OracleClient.OracleCommand.CommandText" /> property
     * is interpreted.</summary>
     * 
     * @param type Parameter for <c>CommandTypeSetter</c>.
     */
    public void set_CommandType_IDbCommand(final CommandType type) {
        this.set_CommandType(type);
    }

    /**
     * <summary>Determines the connection used with the
     * Command.</summary>
     */
    public IDbConnection get_Connection_IDbCommand() {
        return this._connection;

    }

    /**
     * <summary>Determines the connection used with the
     * Command.</summary>
     * 
     * @param value Parameter for <c>ConnectionSetter</c>.
     */
    public void set_Connection_IDbCommand(IDbConnection value) {
        // The cast throws ClassCastException for a connection of any other class.
        this.set_Connection((OracleConnection) value);
    }

    /**
     * <summary>Determines the connection used with the
     * Command.</summary>
     */
    public OracleConnection get_Connection() {
        return this._connection;

    }

    /**
     * <summary>Determines the connection used with the
     * Command.</summary>
     * 
     * @param value Parameter for <c>ConnectionSetter</c>.
     */
    public void set_Connection(OracleConnection value) {
        if (Objectpeer.op_Equals(this._connection, value)) {
            return;
        }
        this._connection = value;
    }

    /**
     * <summary>Gets whether the command is visible at design
     * time.</summary>
     */
    public boolean get_DesignTimeVisible() {
        // Returns the value given to set_DesignTimeVisible, true by default.
        return this._designTimeInvisible;

    }

    /**
     * <summary>Sets whether the command is visible at design
     * time.</summary>
     * 
     * @param value Parameter for <c>DesignTimeInvisibleSetter</c>.
     */
    public void set_DesignTimeVisible(boolean value) {
        this._designTimeInvisible = value;
    }

    /**
     * <summary>Gets the collection of parameters used in the parameterized
     * command, and maps them to the parameters of the command.</summary>
     */
    public IDataParameterCollection get_Parameters_IDbCommand() {
        return this.get_Parameters();
    }

    /**
     * <summary>Gets the collection of parameters used in the parameterized
     * command, and maps them to the parameters of the command.</summary>
     */
    public OracleParameterCollection get_Parameters() {
        // Created on first use, so this getter never returns null and repeated calls share one
        // collection.
        if (this._parameterCollection != null) {
            return this._parameterCollection;
        }
        this._parameterCollection = new OracleParameterCollection();
        return this._parameterCollection;

    }

    /**
     * <summary>Sets the T:System.Data.OracleClient.OracleTransaction within
     * which the Command executes.</summary>
     */
    public OracleTransaction get_Transaction() {
        return this._transaction;

    }

    /**
     * <summary>Sets the T:System.Data.OracleClient.OracleTransaction within
     * which the Command executes.</summary>
     * 
     * @param value Parameter for <c>TransactionSetter</c>.
     */
    public void set_Transaction(OracleTransaction value) {
        this._transaction = value;
    }

    /**
     * <summary>Sets the T:System.Data.OracleClient.OracleTransaction within
     * which the Command executes.</summary>
     */
    public IDbTransaction get_Transaction_IDbCommand() {
        return this._transaction;
    }

    /**
     * <summary>Sets the T:System.Data.OracleClient.OracleTransaction within
     * which the Command executes.</summary>
     * 
     * @param value Parameter for <c>TransactionSetter</c>.
     */
    public void set_Transaction_IDbCommand(IDbTransaction value) {
        // The cast throws ClassCastException for a transaction of any other class.
        this.set_Transaction((OracleTransaction) value);
    }

    /**
     * <summary>Controls how command results are applied to the DataRow when
     * used by the M:System.Data.OracleClient.OracleDataAdapter.Update(System.Data.DataSet)
     * method of the OracleDataAdapter.</summary>
     */
    public UpdateRowSource get_UpdatedRowSource() {
        return this._updatedRowSource;

    }

    /**
     * <summary>Controls how command results are applied to the DataRow when
     * used by the M:System.Data.OracleClient.OracleDataAdapter.Update(System.Data.DataSet)
     * method of the OracleDataAdapter.</summary>
     */
    public UpdateRowSource get_UpdatedRowSource_IDbCommand() {
        return this.get_UpdatedRowSource();

    }

    /**
     * <summary>Controls how command results are applied to the DataRow when
     * used by the M:System.Data.OracleClient.OracleDataAdapter.Update(System.Data.DataSet)
     * method of the OracleDataAdapter.</summary>
     */
    public void set_UpdatedRowSource(UpdateRowSource value) {
        // Codes 0 to 3 are stored; any other code throws and the previous value is kept.
        switch ((int) value.value__) {
            case 0:
            case 1:
            case 2:
            case 3:
                this._updatedRowSource = value;
                return;
            default:
                throw new exception();
        }
    }

    /**
     * <summary>Controls how command results are applied to the DataRow when
     * used by the M:System.Data.OracleClient.OracleDataAdapter.Update(System.Data.DataSet)
     * method of the OracleDataAdapter.</summary>
     */
    public void set_UpdatedRowSource_IDbCommand(UpdateRowSource value) {
        set_UpdatedRowSource(value);
    }

    /**
     * <summary>Tries to cancel the execution of an OracleCommand.</summary>
     */
    public void Cancel() {
        // Nothing is cancelled before an execution has stored a statement; a driver error from
        // cancel is printed and not rethrown.
        if (statement == null) {
            return;
        }
        try {
            statement.cancel();
        }
        catch(SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * <summary>Tries to cancel the execution of an OracleCommand.</summary>
     */
    public void Cancel_IDbCommand() {
        this.Cancel();
    }

    /**
     * <summary>Creates a new object that is a copy of the current
     * instance.</summary>
     */
    public Object Clone() {
        Object obj = null;
        try {
            // If clone() throws CloneNotSupportedException, the trace is printed and null is
            // returned instead of a copy.
            obj = clone();
        }
        catch(CloneNotSupportedException cloneException) {
            cloneException.printStackTrace();
        }
        return obj;
    }

    /**
     * <summary>Creates a new object that is a copy of the current
     * instance.</summary>
     */
    public Object Clone_ICloneable() {
        return this.Clone();
    }

    /**
     * <summary>Creates a new instance of an IDbDataParameter
     * object.</summary>
     */
    public IDbDataParameter CreateParameter_IDbCommand() {
        return new OracleParameter();
    }

    /**
     * <summary>Creates a new instance of a M:System.Data.OracleClient.OracleParameter
     * object.</summary>
     */
    public OracleParameter CreateParameter() {
        return new OracleParameter();
    }

    /**
     * <summary>Executes a SQL statement against the connection and
     * returns the number of rows affected.</summary>
     */
    public int ExecuteNonQuery() {
        Object[] tmp = get_Parameters().alist._items;
        PreparedStatement pstat = null;
        boolean status = false;
        int countForProcedure = -1;
        boolean flag4setParaValue = false;
        CallableStatement cs = null;
        // A command with no transaction of its own may not run while its connection has one
        // pending; get_Connection() must be non-null here.
        if ((this._transaction == null) && this.get_Connection().get_Transaction() != null) {
            throw new InvalidOperationException("Execute requires the Command object to have a Transaction object" +
                    " when the Connection object assigned to the Command is in" +
                    " a pending local transaction.  The Transaction property of" +
                    " the Command has not been initialized.");
        }

        // Routes on type and parameter count: parameterized text, unparameterized text, or stored
        // procedure; a type matching none of these runs nothing and returns the stored
        // updateCount.
        if (get_CommandType().value__ == CommandType.Text.value__ && get_Parameters().get_Count() != 0) {
            // Parameterized SELECT text is refused here; ExecuteReader, ExecuteScalar and
            // commandTextWithParameter handle it.
            if (get_CommandText().trim().toUpperCase().startsWith("SELECT")) {
                throw new InvalidOperationException("Wrong Statement");
            }
            try {

                // PL/SQL blocks go through a CallableStatement; other statements turn their ':name'
                // placeholders into '?' through TokenizeStirng.
                if (this.get_CommandText().trim().toUpperCase().startsWith("DECLARE") ||
                        this.get_CommandText().trim().toUpperCase().startsWith("BEGIN")) {
                    boolean flg = false;
                    // parseParameters fills parameterIndexes, which setInParameter needs to map
                    // each input name to its '?' positions, so it has to run before the binding
                    // loop.
                    String command = parseParameters(get_CommandText().trim());

                    cs = _connection.dbConn.prepareCall(command);

                    registerStatement(cs, "ExecuteNonQuery");

                    // Kept in the statement field so Cancel can reach it while executeUpdate runs.
                    this.statement = cs;
                    int paramcount = get_Parameters().get_Count();
                    OracleParameter param = null;

                    // Inputs are bound by name through parameterIndexes, but outputs are
                    // registered at their collection position plus one, so an output parameter's
                    // place in the collection must match the order of its '?' in the block.
                    for (int i = 0; i < paramcount; i++) {
                        param = get_Parameters().get_Item(i);
                        if (param.get_Direction().value__ == ParameterDirection.Input.value__) {
                            flg = this.setInParameter(cs, (int) param.get_OracleType().value__, param);
                        }
                        else if (param.get_Direction().value__ == ParameterDirection.Output.value__) {
                            flag4setParaValue = true;
                            this.registerOutParam(cs, param, i);
                        }
                        else if (param.get_Direction().value__ == ParameterDirection.ReturnValue.value__) {
                            flag4ReturnParameterValue = true;
                            // A return value always takes position 1.
                            cs.registerOutParameter(1, param.get_OracleType().convert());
                        }
                    }

                    logCommand();

                    // The CallableStatement overload of setOutputParametersValue is chosen because
                    // cs has that static type, and it runs only when at least one output was
                    // registered.
                    updateCount = cs.executeUpdate();

                    if (flag4setParaValue) {
                        this.setOutputParametersValue(cs);
                    }

                    cs.close();
                    unregisterStatement(cs);
                    cs = null;
                    return updateCount;
                }

                // TokenizeStirng keeps quoted literals intact, and setPreparedStatementValue binds
                // from the same ':name' scan, so the n-th '?' receives the n-th name.
                String command = TokenizeStirng();
                pstat = this.get_Connection().dbConn.prepareStatement(command);
                registerStatement(pstat, "ExecuteNonQuery");

                logCommand();

                // setPreparedStatementValue returns true or throws, so executeUpdate runs whenever
                // binding completes.
                if (setPreparedStatementValue(pstat)) {
                    updateCount = pstat.executeUpdate();

                }

                // pstat has the static type PreparedStatement, so the result-set overload runs; it
                // returns at once when getResultSet gives null.
                this.setOutputParametersValue(pstat);
                pstat.close();
                unregisterStatement(pstat);
                pstat = null;

            }
            catch(SQLException e) {
                // Driver errors are rethrown as OracleException carrying the driver's message.
                throw new OracleException(e, e.getMessage());
            }
            catch(Exception ex) {
                // Anything other than SQLException is printed, the statement is closed, and the
                // exception is thrown on.
                ex.printStackTrace();
                if (pstat != null) {
                    try {
                        pstat.close();
                    }
                    catch(SQLException e) {}
                    unregisterStatement(pstat);
                }
                // Only SQLException is checked in the try body and it is caught above, so anything
                // reaching here is unchecked and the cast to RuntimeException succeeds.
                throw (RuntimeException) ex;
            }
        }
        else if (get_CommandType().value__ == CommandType.Text.value__ && get_Parameters().get_Count() <= 0) {
            // Sets the text to itself; set_CommandText returns early because the value is equal.
            this.set_CommandText(this.get_CommandText());
            try {
                // A SELECT without parameters is executed and its rows discarded; the method
                // reports -1 instead of a row count.
                if (_commandText.trim().toLowerCase().startsWith("select")) {

                    this._connection = get_Connection();
                    Statement tempstmt = _connection.dbConn.createStatement();
                    registerStatement(tempstmt, "ExecuteNonQuery");

                    tempstmt.setQueryTimeout(get_CommandTimeout_IDbCommand());
                    logCommand();
                    ResultSet resultSet = tempstmt.executeQuery(_commandText);
                    resultSet.close();
                    tempstmt.close();
                    unregisterStatement(tempstmt);

                    return -1;
                }
                else {
                    // Other text runs as an unparameterized prepared statement, so any ':' in it
                    // reaches the driver unchanged.
                    pstat = this._connection.dbConn.prepareStatement(get_CommandText());
                    registerStatement(pstat, "ExecuteNonQuery");
                    this.statement = pstat;
                    logCommand();
                    updateCount = pstat.executeUpdate();
                    pstat.close();
                    unregisterStatement(pstat);
                }
            }
            catch(SQLException e) {
                throw new OracleException(e, e.getMessage());
            }

        }
        else if (this.get_CommandType().value__ == CommandType.StoredProcedure.value__) {
            try {

                // executeStoreProcedure sets updateCount; the statement is closed here because no
                // reader needs its results. This local shadows the statement field, which keeps
                // its earlier value.
                Statement statement = executeStoreProcedure();
                statement.close();
                unregisterStatement(statement);

            }
            catch(SQLException e) {
                throw new OracleException(e, e.getMessage());
            }
        }

        // For parameterized non-block text this is the value assigned by executeUpdate, or the
        // earlier value when binding returned without executing.
        return updateCount;
    }

    /**
     * Builds a debug dump of the text and each parameter as name-->value; the string is built even
     * when debug logging is off, and values are printed through their toString.
     */
    private void logCommand() {
        StringBuffer sb = new StringBuffer("------------------------- T E X T " + //$NON-NLS-1$
                "----------------------------\n"); //$NON-NLS-1$
        sb.append(get_CommandText() + "\n"); //$NON-NLS-1$

        sb.append("--------------------- P A R A M E T E R S " + //$NON-NLS-1$
                "--------------------\n");

        IEnumerator e = get_Parameters().GetEnumerator();
        OracleParameter op = null;

        while (e.MoveNext_IEnumerator()) {
            op = (OracleParameter) e.get_Current_IEnumerator();

            sb.append(op.get_ParameterName() + "-->" + op.get_Value() + " \n");
        }

        sb.append("--------------------------------------------------------------\n"); //$NON-NLS-1$
        this.log.debug(sb.toString());
    }

    /**
     * <summary>Executes a SQL statement against the connection and
     * returns the number of rows affected.</summary>
     */
    public int ExecuteNonQuery_IDbCommand() {
        return this.ExecuteNonQuery();
    }

    /**
     * Registers an output at collection position index plus one, picking a JDBC type from the
     * OracleType code; in the numbering built by static_inet, 2, 3 and 4 are BLOB, CHAR and CLOB.
     * Codes outside the cases are left unregistered, and a registration error is printed, not
     * thrown.
     */
    private void registerOutParam(CallableStatement cs, OracleParameter param, int index) {
        int value = (int) param.get_OracleType().value__;

        try {
            switch (value) {
                case 1:
                    cs.registerOutParameter(index + 1, -13);
                    break;
                case 2:
                    cs.registerOutParameter(index + 1, java.sql.Types.BLOB);
                    break;
                case 3:
                    cs.registerOutParameter(index + 1, java.sql.Types.CHAR);
                    break;
                case 4:
                case 12:
                    cs.registerOutParameter(index + 1, java.sql.Types.CLOB);
                    break;
                case 28:
                    cs.registerOutParameter(index + 1, java.sql.Types.INTEGER);
                    break;
                default:
                    break;
            }
        }
        catch(SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The text is trimmed before conversion, so leading and trailing blanks never reach the
     * driver.
     */
    private String TokenizeStirng() {
        return ConvertJavaCommand(get_CommandText().trim());
    }

    /**
     * Copies the text, turning each ':' plus the following letters, digits and '_' into '?', while
     * quoted literals are copied unchanged. For "update t set a=:a where s=':x' and id=:id" the
     * result is "update t set a=? where s=':x' and id=?"; the final name reaches the end, so the
     * scan stops after writing its '?'. A ':' with no name still becomes '?', so ':=' turns into
     * '?='.
     */
    private static String ConvertJavaCommand(String input) {
        char[] chars = input.toCharArray();
        StringBuffer sb = new StringBuffer();

        try {
            for (int i = 0; i < chars.length; ++i) {

                if (chars[i] == '\'' ||
                        chars[i] == ':') {
                    if (chars[i] == '\'') {
                        sb.append(chars[i]);
                        int j = i + 1;
                        // An unclosed quote runs j past the end; the
                        // ArrayIndexOutOfBoundsException is caught below and the text built so far
                        // is returned.
                        while (chars[j] != '\'') {
                            sb.append(chars[j]);
                            j++;
                        }
                        sb.append(chars[j]);
                        i = j;
                    }
                    else {
                        sb.append('?');
                        int j = i + 1;
                        while (j < chars.length && isParamElement(chars[j])) {
                            j++;
                        }

                        // Reached the end of the string
                        if (j == chars.length) {
                            break;
                        }

                        // The character that ended the name is copied here, so ':a,' becomes '?,'.
                        sb.append(chars[j]);
                        i = j;
                    }
                }
                else {
                    sb.append(chars[i]);
                }
            }
        }
        catch(Exception exe) {
            exe.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * <summary>Executes a SQL statement against the connection and
     * returns the number of rows affected.</summary>
     * 
     * @param rowid Value for <code>rowid</code>.
     * 
     * @param rowidRef Value for <code>rowidRef</code>.
     */
    public int ExecuteOracleNonQuery(OracleString rowid, ByrefPtr rowidRef) {
        // The incoming rowid argument is replaced by the holder's current value; the method writes
        // its own value back into rowidRef at the end.
        rowid = (OracleString) rowidRef.obj;
        OracleString ostr = new OracleString();
        PreparedStatement pstat = null;
        boolean status = false;
        int countForProcedure = -1;
        // Same routing as ExecuteNonQuery for text commands, but without the pending-transaction
        // check and without the PL/SQL block path.
        if (get_CommandType().value__ == CommandType.Text.value__ && get_Parameters().get_Count() != 0) {
            if (get_CommandText().trim().toUpperCase().startsWith("SELECT")) {
                throw new InvalidOperationException("Wrong Statement");
            }
            try {
                String command = TokenizeStirng();
                pstat = this.get_Connection().dbConn.prepareStatement(command);
                registerStatement(pstat, "ExecuteOracleNonQuery");

                if (setPreparedStatementValue(pstat)) {
                    logCommand();
                    updateCount = pstat.executeUpdate();

                }
                pstat.close();
                unregisterStatement(pstat);
            }
            catch(SQLException e) {
                throw new OracleException(e, e.getMessage());
            }
        }
        else if (get_CommandType().value__ == CommandType.Text.value__ && get_Parameters().get_Count() <= 0) {
            this.set_CommandText(this.get_CommandText());
            try {
                if (_commandText.trim().toLowerCase().startsWith("select")) {

                    this._connection = get_Connection();
                    Statement tempstmt = _connection.dbConn.createStatement();
                    registerStatement(tempstmt, "ExecuteOracleNonQuery");

                    tempstmt.setQueryTimeout(get_CommandTimeout_IDbCommand());

                    logCommand();
                    ResultSet resultSet = tempstmt.executeQuery(_commandText);
                    resultSet.close();
                    tempstmt.close();
                    unregisterStatement(tempstmt);

                    return -1;
                }
                else {
                    pstat = _connection.dbConn.prepareStatement(get_CommandText());
                    registerStatement(pstat, "ExecuteOracleNonQuery");
                    logCommand();
                    updateCount = pstat.executeUpdate();
                    pstat.close();
                    unregisterStatement(pstat);
                }
            }
            catch(SQLException e) {
                throw new OracleException(e, e.getMessage());
            }

        }
        else if (this.get_CommandType().value__ == CommandType.StoredProcedure.value__) {
            // A stored procedure runs through ExecuteReader, which sets updateCount; the returned
            // reader is not used here beyond the reader field.
            this.ExecuteReader();
        }

        // The rowid handed back is an OracleString of the Base64 text of a fixed one-byte array,
        // so it is the same on every call and does not come from the executed statement.
        byte[] by = new byte[1];
        by[0] = 4;
        String str = Convert.ToBase64String_U0(by);

        ostr = new OracleString(str);
        rowidRef.obj = ostr;

        return updateCount;
    }

    /**
     * <summary>Executes the command and returns the first column of the
     * first row of the result, or null.</summary>
     */
    public Object ExecuteOracleScalar() {
        // Returns the first column of the first row, or null when no result set comes back or it
        // has no rows. The statement is kept in this.statement and closed before returning.
        ResultSet rs = null;
        Object temp = null;
        boolean isFirstResultset = false;

        try {
            if (this.get_CommandType().value__ == CommandType.StoredProcedure.value__) {
                // The call text comes from storedProcedureCommand, so positions follow the
                // collection order with any return value at 1.
                CallableStatement statement = this._connection.dbConn.prepareCall(storedProcedureCommand());
                registerStatement(statement, "ExecuteOracleScalar");
                this.statement = statement;
                int paramcount = this.get_Parameters().get_Count();
                OracleParameter param = null;

                for (int i = 0; i < paramcount; i++) {
                    param = this.get_Parameters().get_Item(i);

                    if (param.get_Direction().value__ == ParameterDirection.Input.value__) {
                        setInParameterForStore(statement, (int) param.get_OracleType().value__, param, i + 1);
                    }
                    else if (param.get_Direction().value__ == ParameterDirection.Output.value__) {
                        // NUMERIC and DECIMAL outputs are registered by name with scale 4, others
                        // by name without a scale; this method never copies output values back
                        // into the parameters.
                        int tp = param.get_OracleType().convert();
                        if (tp == java.sql.Types.NUMERIC || tp == java.sql.Types.DECIMAL) {
                            statement.registerOutParameter(param.get_ParameterName(),
                                    tp, 4);

                        }
                        else {
                            statement.registerOutParameter(param.get_ParameterName(),
                                    tp);
                        }
                    }
                    else if (param.get_Direction().value__ == ParameterDirection.ReturnValue.value__) {
                        statement.registerOutParameter(1, param.get_OracleType().
                                convert());
                    }

                }
                logCommand();
                // If the first result is an update count, getMoreResults moves to the next result
                // and a result set there is used instead.
                isFirstResultset = statement.execute();

                if (isFirstResultset) {
                    rs = statement.getResultSet();
                }
                else {
                    if (statement.getMoreResults()) {
                        rs = statement.getResultSet();
                    }
                }
            }
            else {

                this.statement = this._connection.dbConn.createStatement();
                registerStatement(this.statement, "ExecuteOracleNonQuery");
                logCommand();
                isFirstResultset = this.statement.execute(this.get_CommandText());
                if (isFirstResultset) {
                    rs = this.statement.getResultSet();
                }
                else {
                    if (this.statement.getMoreResults()) {
                        rs = this.statement.getResultSet();
                    }
                }
            }

            // Only the first column of the first row is read; closing the statement also closes
            // its result set under JDBC rules.
            if (rs != null && rs.next()) {
                temp = rs.getObject(1);
            }
            this.statement.close();
            unregisterStatement(this.statement);
            return temp;
        }
        catch(SQLException e) {
            throw new OracleException(e, e.getMessage());
        }
    }

    /**
     * <summary>Sends the M:System.Data.OracleClient.OracleCommand.CommandText
     * to the M:System.Data.OracleClient.OracleCommand.Connection, and builds a
     * T:System.Data.OracleClient.OracleDataReader.</summary>
     */
    public IDataReader ExecuteReader_IDbCommand() {
        ResultSet temp = null;
        int Count4Out = 0;
        int count = 0;
        boolean hasResultSet = false;
        CallableStatement cs = null;
        Statement stm;
        boolean flag4setParaValue = false;
        String SqlType[] = new String[get_Parameters().get_Count()];
        Object paravalue[] = new Object[get_Parameters().get_Count()];
        // Text command with parameters: a select is bound and run directly,
        // anything else goes through ExecuteNonQuery.
        if (get_CommandType().value__ == CommandType.Text.value__ && get_Parameters().get_Count() != 0) {
            if (get_CommandText().trim().toLowerCase().startsWith("select")) {
                temp = this.commandTextWithParameter();
                // When the select's first result is a count, temp is null and this.reader keeps
                // the reader it already held.
                if (temp != null) {
                    this.reader = new OracleDataReader(this, null);
                    this.reader.rsSet = temp;
                    this.reader.flag4Execute = true;

                }

            }
            else {
                // Non-SELECT text with parameters runs through ExecuteNonQuery, which closes its
                // statement, so the reader carries only the update count.
                this.ExecuteNonQuery();
                this.reader = new OracleDataReader(this, null);
                this.reader.flag4Count = true;
                this.reader._recordsAffected = this.updateCount;

            }
        }
        else if (get_CommandType().value__ == CommandType.Text.value__ && get_Parameters().get_Count() <= 0) {
            try {
                // The statement stays open in the statement field so the reader can walk its
                // result set; Dispose or freeResources closes it.
                this.statement = this.get_Connection().dbConn.createStatement();
                registerStatement(statement, "ExecuteReader_IDbCommand");
                logCommand();
                hasResultSet = this.statement.execute(get_CommandText());
                if (hasResultSet) {
                    temp = this.statement.getResultSet();
                    this.reader = new OracleDataReader(this, null);
                    this.reader.rsSet = temp;
                    this.reader.flag4Execute = true;
                    this.updateCount = -1;
                }
                else {
                    // A non-query text yields a count, so the reader built here carries only that
                    // count and no rows.
                    this.updateCount = this.statement.getUpdateCount();
                    this.reader = new OracleDataReader(this, null);
                    this.reader.flag4Count = true;
                }

            }
            catch(SQLException e) {
                throw new OracleException(e, e.getMessage());
            }
        }
        else if (get_CommandType().value__ == CommandType.StoredProcedure.value__) {
            // executeStoreProcedure has already copied output and return values; getResultSet
            // gives the procedure's first result set, or null when the current result is a count.
            stm = this.executeStoreProcedure();
            try {
                this.statement = stm;
                temp = this.statement.getResultSet();
                this.reader = new OracleDataReader(this, null);
                this.reader.rsSet = temp;
                this.reader.flag4Execute = true;
            }
            catch(SQLException e) {
                throw new OracleException(e, e.getMessage());
            }
        }
        // Applied to whichever reader the branch left in place, including one kept from an earlier
        // call.
        this.reader._recordsAffected = this.updateCount;
        return this.reader;
    }

    /**
     * Runs the command text as a stored procedure and returns the executed statement still open,
     * with updateCount set and, when parameters exist, output and return values copied into them.
     * Callers either close it or hand it to a reader.
     */
    protected Statement executeStoreProcedure() {
        ResultSet temp = null;
        boolean flag4setParaValue = false;

        Statement statement = null;

        boolean hasResultSet = false;
        boolean blockHasResultSet = false;
        // A name containing a space is wrapped in brackets, and _commandText keeps the wrapped
        // form, so each later run sees the wrapped text and wraps it again.
        if (this.get_CommandText().trim().indexOf(" ") != -1) {
            this._commandText = " [" + this._commandText + "] ";
        }

        if (get_Parameters().get_Count() == 0) {// no parameters

            try {

                // With no parameters the name runs as a PL/SQL block, so "PKG.P" becomes "begin
                // PKG.P; end;".
                statement =
                        _connection.dbConn.prepareCall(("begin "
                                + this.get_CommandText() + "; end;"));

                registerStatement(statement, "executeStoreProcedure");
                logCommand();
                blockHasResultSet = ((CallableStatement) statement).execute();
                if (blockHasResultSet) {
                    this.updateCount = -1;
                }
                else {
                    this.updateCount = statement.getUpdateCount();
                }
            }
            catch(SQLException e) {

                throw new OracleException(e, e.getMessage());
            }
        }
        else {// The parameter Count != 0.
            try {
                boolean flg = false;
                int cursorCount = 0;
                // Positions of outputs with JDBC type code -10 are collected here; the array has
                // 100 slots, so a 101st such output throws ArrayIndexOutOfBoundsException.
                int cusorOutInd[] = new int[100];
                statement = this._connection.dbConn.prepareCall(this.storedProcedureCommand());
                registerStatement(statement, "executeStoreProcedure");

                int paramcount = get_Parameters().get_Count();
                OracleParameter param = null;

                // Positions assume the collection order matches the call text. With a return
                // value, storedProcedureCommand writes it as the first '?', so the return
                // parameter must be first in the collection for the others at i + 1 to line up:
                // for [ret, a, b] the call "{ ?=call P(?,?)}" gives a position 2 and b position 3.
                for (int i = 0; i < paramcount; i++)// Parameters set for loop
                {
                    param = get_Parameters().get_Item(i);
                    if (param.get_Direction().value__ == ParameterDirection.Input.value__)// if
                                                                                            // IN
                                                                                            // Parameter
                    {
                        flg = setInParameterForStore(((CallableStatement) statement),
                                (int) param.get_OracleType().value__, param, i + 1);

                    }
                    else if (param.get_Direction().value__ ==
                            ParameterDirection.Output.value__)// if OUT Parameter
                    {
                        flag4setParaValue = true;
                        int tp = param.get_OracleType().convert();
                        // Non-numeric outputs are registered by position; NUMERIC and DECIMAL ones
                        // by name with scale 4.
                        if (tp != java.sql.Types.NUMERIC && tp != java.sql.Types.DECIMAL) {
                            int pindex = i + 1;
                            ((CallableStatement) statement).
                                    registerOutParameter(pindex, tp);
                            if (tp == -10) {
                                cusorOutInd[cursorCount] = pindex;
                                cursorCount++;
                            }
                        }
                        else {
                            ((CallableStatement) statement).
                                    registerOutParameter(param.get_ParameterName(), tp, 4);
                        }
                    }
                    else if (param.get_Direction().value__ ==
                            ParameterDirection.ReturnValue.value__)// if
                                                                    // ReturnValue
                                                                    // parameter
                    {
                        flag4ReturnParameterValue = true;
                        ((CallableStatement) statement).
                                registerOutParameter(1,
                                        param.get_OracleType().convert());
                    }
                }// parameter ends for loop

                logCommand();
                hasResultSet = ((CallableStatement) statement).execute();

                // For ReturnParameterValue
                if (flag4ReturnParameterValue)// if return parameter
                {
                    setReturnParameterValue(((CallableStatement) statement));
                }

                if (flag4setParaValue)// if output parameter
                {
                    this.setOutputParametersValue((CallableStatement) statement);
                }
                if (hasResultSet)// first result is a result set
                {
                    // When the first result is a result set and out or return values were read,
                    // isOutPut records it.
                    if ((flag4setParaValue == true) || (flag4ReturnParameterValue == true)) {
                        this.isOutPut = true;
                    }
                    this.updateCount = -1;
                }
                else {
                    this.updateCount = ((CallableStatement) statement).getUpdateCount();
                }

            }
            catch(SQLException e) {
                e.printStackTrace();
                throw new OracleException(e, e.getMessage());
            }
        }
        return statement;

    }

    /**
     * <summary>setReturnParameterValue</summary>
     * 
     * @param csStmt Value for <code>csStmt</code>.
     */
    private void setReturnParameterValue(CallableStatement csStmt) {
        // Only the first ReturnValue parameter receives a value, read as an int from position 1;
        // any later ones get an empty string. For a function returning 42 with two return
        // parameters, the first gets Int32 42 and the second "".
        int count = 0;
        for (int i = 0; i < this.get_Parameters().get_Count(); i++) {
            if (((OracleParameter) this.get_Parameters().get_Item_IList(i)).get_Direction().value__ ==
                    ParameterDirection.ReturnValue.value__) {
                if (count == 0) {
                    try {
                        ((OracleParameter) this.get_Parameters().get_Item_IList(i)).set_Value(new Int32(csStmt.getInt(1)));
                    }
                    catch(SQLException e) {
                        throw new OracleException(e, e.getMessage());
                    }
                }
                else {
                    ((OracleParameter) this.get_Parameters().get_Item_IList(i)).set_Value(new String(""));
                }
                count++;
            }
        }
    }

    // ---------------------- PreparedStatement dependent output filler method
    // ----------------//

    private void setOutputParametersValue(PreparedStatement ops) {
        // Reads outputs from a result set: each Output parameter in collection order takes the
        // next row and reads the column numbered by how many outputs have been filled so far. With
        // outputs x and y and two rows, x reads column 1 of row 1 and y column 2 of row 2.
        OracleParameter param = null;
        int pCount = get_Parameters().get_Count();
        int typeValue = 0;
        ResultSet ret;
        try {
            ret = ops.getResultSet();
            // getResultSet returns null when the current result is an update count, so after
            // executeUpdate this returns here without touching any parameter.
            if (ret == null) {
                return;
            }
            int index = 1;

            for (int i = 0; i < pCount; i++) {
                param = this.get_Parameters().get_Item(i);
                if (param.get_Direction().value__ == ParameterDirection.Output.value__) {
                    try {
                        if (ret.next()) {
                            fillOutputParameter(ret, param, index);
                            index++;
                        }
                    }
                    catch(SQLException e) {
                        throw new OracleException(e, e.getMessage());

                    }
                }
            }
        }
        catch(SQLException sqle) {}
    }

    /**
     * Converts one column into the parameter's value by OracleType code; codes -6, 6 and 18 read
     * by parameter name instead of by index, and codes outside the cases leave the value
     * unchanged.
     */
    private void fillOutputParameter(ResultSet set, OracleParameter param, int index) throws SQLException {
        int typeValue = (int) param.get_OracleType().value__;
        OracleLob olob;
        switch (typeValue) {
            case -7:
                param.set_Value(new BOolean(set.getBoolean(index)));
                break;
            case -6:
                param.set_Value(new SByte(set.getByte(param.get_ParameterName())));
                break;
            case -5:
                param.set_Value(new Int64(set.getLong(index)));
                break;
            case -4:
                param.set_Value(set.getObject(index));
                break;
            case 1:
            case 2:
            case 4:
            case 12:
                try {
                    // LOB codes wrap the raw object in OracleLob; an SQLException there is printed
                    // and the value left as it was.
                    olob = new OracleLob(set.getObject(index));
                    param.set_Value(olob);
                }
                catch(SQLException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
            case 11:
            case 14:
            case 22:
                String ret = set.getString(index);
                // A SQL NULL in a string column becomes DBNull.Value instead of a Java null.
                if (ret == null) {
                    param.set_Value(DBNull.Value);
                    break;
                }
                param.set_Value(ret);
                break;
            case 6:
                java.sql.Date dateObj = set.getDate(param.get_ParameterName());
                Calendar calen = Calendar.getInstance();
                calen.setTime(dateObj);
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is
                // zero-based, hence the + 1, and the time of day is dropped.
                system.DateTime dateTimeObj = new system.DateTime(calen.get(1), calen.get(2) + 1, calen.get(5));
                param.set_Value(new OracleDateTime(dateTimeObj));
                break;
            case 18:
                Timestamp tp = set.getTimestamp(param.get_ParameterName());
                int nanos = tp.getNanos();

                long val = tp.getTime();

                java.util.Date da = new java.util.Date(val);

                int year = da.getYear();
                int month = da.getMonth();
                int day = da.getDate();
                int hour = da.getHours();
                int minute = da.getMinutes();
                int second = da.getSeconds();

                // The deprecated Date getters give year minus 1900 and a zero-based month, so both
                // are shifted; nanos / 1000000 turns nanoseconds into milliseconds, e.g. 123456789
                // becomes 123.
                system.DateTime dt = new system.DateTime(year + 1900, month + 1, day, hour, minute, second, nanos / 1000000);

                param.set_Value(dt);
                break;
            case 24:
                param.set_Value(new UInt16(set.getShort(index)));
                break;
            case 25:
                param.set_Value(new UInt32(set.getInt(index)));
                break;
            case 27:
                param.set_Value(new Int16(set.getShort(index)));
                break;
            case 28:
                param.set_Value(new Int32(set.getInt(index)));
                break;
            case 29:
                param.set_Value(new DOuble(set.getDouble(index)));
                break;
            default:
                break;
        }
    }

    /**
     * <summary>setOutputParametersValue used at ExecuteNonQuery
     * Method</summary>
     * 
     * @param csRef Value for <code>csRef</code>.
     */
    private void setOutputParametersValue(CallableStatement csRef) {
        // Passes each Output parameter's zero-based collection position; the CallableStatement
        // fillOutputParameter adds one, so the value comes from the statement position equal to
        // collection position plus one.
        OracleParameter param = null;
        int pCount = get_Parameters().get_Count();
        int typeValue = 0;
        for (int i = 0; i < pCount; i++) {
            param = this.get_Parameters().get_Item(i);
            if (param.get_Direction().value__ == ParameterDirection.Output.value__) {
                try {
                    fillOutputParameter(csRef, param, i);
                }
                catch(SQLException e) {
                    throw new OracleException(e, e.getMessage());

                }
            }
        }
    }

    // ----------------- CallableStatement dependent output parameter filler
    // method ---------------
    private void fillOutputParameter(CallableStatement csRef, OracleParameter param, int index) throws SQLException {
        // index is the zero-based list position and reads use index + 1, except codes -6, 6, 13
        // and 18, which read by parameter name.
        int typeValue = (int) param.get_OracleType().value__;
        OracleLob olob;
        switch (typeValue) {
            case -7:
                param.set_Value(new BOolean(csRef.getBoolean(index + 1)));
                break;
            case -6:
                param.set_Value(new SByte(csRef.getByte(param.get_ParameterName())));
                break;
            case -5:
                param.set_Value(new Int64(csRef.getLong(index + 1)));
                break;
            case -4:
                param.set_Value(csRef.getObject(index + 1));
                break;
            case 1:
            case 2:
            case 4:
            case 12:
                try {
                    // The raw object at the position is wrapped in OracleLob; an SQLException here
                    // is printed and the parameter keeps its old value.
                    olob = new OracleLob(csRef.getObject(index + 1));
                    param.set_Value(olob);
                }
                catch(SQLException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
            case 11:
            case 14:
            case 22:
                String ret = csRef.getString(index + 1);

                // A SQL NULL string becomes DBNull.Value, any other text is stored as is.
                if (ret == null) {
                    param.set_Value(DBNull.Value);

                }
                else {
                    param.set_Value(ret);
                }

                break;
            case 6:
                Date dateObj = csRef.getDate(param.get_ParameterName());
                Calendar calen = Calendar.getInstance();
                calen.setTime(dateObj);
                // Calendar MONTH is zero-based, so one is added; only year, month and day are
                // kept.
                system.DateTime dateTimeObj = new system.DateTime(calen.get(1), calen.get(2) + 1, calen.get(5));
                param.set_Value(new OracleDateTime(dateTimeObj));

                break;
            case 18:
                Timestamp tp = csRef.getTimestamp(param.get_ParameterName());
                int nanos = tp.getNanos();

                long val = tp.getTime();

                java.util.Date da = new java.util.Date(val);

                int year = da.getYear();
                int month = da.getMonth();
                int day = da.getDate();
                int hour = da.getHours();
                int minute = da.getMinutes();
                int second = da.getSeconds();

                // Deprecated getters give year minus 1900 and a zero-based month; nanos / 1000000
                // keeps whole milliseconds.
                system.DateTime dt = new system.DateTime(year + 1900, month + 1, day, hour, minute, second, nanos / 1000000);

                param.set_Value(dt);

                break;
            case 24:
                param.set_Value(new UInt16(csRef.getShort(index + 1)));

                break;
            case 25:
                param.set_Value(new UInt32(csRef.getInt(index + 1)));

                break;
            case 27:
                param.set_Value(new Int16(csRef.getShort(index + 1)));

                break;
            case 28:
                param.set_Value(new Int32(csRef.getInt(index + 1)));
                break;
            case 13:
                // Code 13 reads the double by parameter name, unlike code 29 which reads by
                // position.
                param.set_Value(new DOuble(csRef.getDouble(param.get_ParameterName())));
                break;
            case 29:
                param.set_Value(new DOuble(csRef.getDouble(index + 1)));
                break;
            default:
                break;
        }

    }

    /**
     * <summary>setInParameterForStore</summary>
     * 
     * @param callstmt Value for <code>callstmt</code>.
     * 
     * @param type Value for <code>type</code>.
     * 
     * @param parameter Value for <code>parameter</code>.
     * 
     * @param index Value for <code>index</code>.
     * 
     * @return Return value for method <code>setInParameterForStore</code>.
     */
    private boolean setInParameterForStore(CallableStatement callstmt,
            int type,
            OracleParameter parameter,
            int index) {
        // Returns true or throws OracleException, so callers never see false.
        boolean succeeded = false;
        try {
            fillInParameterForStore(callstmt, type, parameter, index);
            succeeded = true;
        }
        catch(SQLException e) {
            e.printStackTrace();
            throw new OracleException(e, e.getMessage());
        }
        return succeeded;
    }

    /**
     * Binds one input at the given position, switching on the JDBC type code from convert(); the
     * type argument passed in is overwritten by that code. DBNull binds SQL NULL, except for the
     * string codes, which bind an empty string.
     */
    private void fillInParameterForStore(CallableStatement callstmt,
            int type,
            OracleParameter param,
            int index)
            throws SQLException {
        java.util.Calendar calendar = null;
        system.DateTime dtime = null;
        String paramName = param.get_ParameterName().trim();
        Object obj = param.get_Value();
        // A null value returns without binding, leaving this position unset.
        if (obj == null) {
            return;
        }
        type = param.get_OracleType().convert();
        // For these structured type codes DBNull is bound by parameter name rather than by
        // position.
        if (type == 2002 || type == 2001 || type == 2000 || type == 2003 || type == 2006) {
            if (obj instanceof DBNull) {
                callstmt.setNull(paramName, type);
                return;
            }
        }

        // Codes in this first group throw "Unsupported type", which setInParameterForStore turns
        // into OracleException.
        switch (type) {
            case -104:
            case -103:
            case -13:
            case -10:
            case 0:
            case 70:
            case 1111:
            case 2000:
            case 2003:
            case 2007:
            case 2008:
                throw new SQLException("Unsupported type");//$NON-NLS-1$
            case -102:
            case -101:
            case 91:
            case 93:
                if (obj instanceof DBNull) {
                    callstmt.setNull(index, type);
                    return;
                }
                // The value goes through Convert.ToDateTime into a cleared Calendar, so fields not
                // set below start from zero rather than from the current time.
                calendar = Calendar.getInstance();
                dtime = Convert.ToDateTime(obj);
                calendar.clear();
                calendar.set(5, dtime.get_Day());//$NON-NLS-1$
                calendar.set(2, dtime.get_Month() - 1);//$NON-NLS-1$
                calendar.set(1, dtime.get_Year());//$NON-NLS-1$
                calendar.set(10, dtime.get_Hour());//$NON-NLS-1$
                calendar.set(12, dtime.get_Minute());//$NON-NLS-1$
                calendar.set(13, dtime.get_Second());//$NON-NLS-1$
                calendar.set(14,
                        dtime.get_Millisecond());//$NON-NLS-1$
                callstmt.setTimestamp(index,
                        new java.sql.Timestamp(calendar.getTimeInMillis()));
                break;
            case -7:
            case 16:
                if (obj instanceof DBNull) {
                    callstmt.setNull(index, type);
                    break;
                }

                callstmt.setBoolean(index, Convert.ToBoolean(obj));
                break;
            case -6:
                if (obj instanceof DBNull) {
                    callstmt.setNull(index, type);
                    return;
                }
                // Code -6 requires the value to be an SByte; any other class throws
                // ClassCastException.
                callstmt.setByte(index, ((SByte) obj).value);
                break;
            case -5:
                if (obj instanceof DBNull) {
                    callstmt.setNull(index, type);
                    return;
                }
                callstmt.setLong(index, Convert.ToInt64(obj));
                break;
            case -4:
            case -3:
            case -2:
            case 2004:
            case 2005:
                if (obj instanceof DBNull) {
                    callstmt.setNull(index, type);
                    return;
                }
                callstmt.setObject(index, obj);
                break;
            case -1:
            case 1:
            case 12:
            case 999:
                if (obj instanceof DBNull) {
                    obj = "";
                }
                callstmt.setString(index, obj.toString());
                break;
            case 2:
            case 3:
            case 6:
            case 8:// Numeric
                if (obj instanceof DBNull) {
                    callstmt.setNull(index, type);
                    return;
                }
                // Numeric codes bind as double, so values past double precision are rounded:
                // 9007199254740993 binds as 9007199254740992.
                double doubleValue = Convert.ToDouble(obj);
                callstmt.setDouble(index, doubleValue);
                break;
            case 4:
                if (obj instanceof DBNull) {
                    callstmt.setNull(index, type);
                    return;
                }
                callstmt.setInt(index, Convert.ToInt32(obj));
                break;
            case 5:
                if (obj instanceof DBNull) {
                    callstmt.setNull(index, type);
                    return;
                }
                callstmt.setShort(index, Convert.ToInt16(obj));
                break;
            case 92:
                if (obj instanceof DBNull) {
                    callstmt.setNull(index, type);
                    return;
                }
                // Code 92 parses the value's text with Timestamp.valueOf, which expects yyyy-mm-dd
                // hh:mm:ss[.f...] and throws IllegalArgumentException for anything else.
                java.sql.Timestamp time = Timestamp.valueOf(obj.toString());
                callstmt.setTimestamp(index, time);
                break;
            default:
                if (obj instanceof DBNull) {
                    callstmt.setNull(index, type);
                    return;
                }
                callstmt.setObject(index, obj);
                break;
        }

    }

    /**
     * <summary>Binds an input parameter to every place holder that uses its
     * name.</summary>
     * 
     * @param callstmt Value for <code>callstmt</code>.
     * 
     * @param type Value for <code>type</code>.
     * 
     * @param parameter Value for <code>parameter</code>.
     * 
     * @return Return value for method <code>setInParameter</code>.
     */
    private boolean setInParameter(CallableStatement callstmt,
            int type,
            OracleParameter parameter) {
        // Returns true or throws; the value is bound at every position parameterIndexes lists for
        // the name.
        boolean succeeded = false;
        try {
            fillInParameter(callstmt, type, parameter);
            succeeded = true;
        }
        catch(SQLException e) {
            throw new OracleException(e, e.getMessage());
        }
        return succeeded;
    }

    /**
     * Same type handling as fillInParameterForStore, but the value is bound at each position where
     * its name appears, so a name used twice is bound twice; after a NULL bind, continue moves on
     * to the next position.
     */
    private void fillInParameter(CallableStatement callstmt,
            int type,
            OracleParameter param) throws SQLException {
        java.util.Calendar calendar = null;
        system.DateTime dtime = null;

        String paramName = param.get_ParameterName().trim();
        Object obj = param.get_Value();
        int index;
        if (obj == null) {
            return;
        }
        type = param.get_OracleType().convert();
        if (type == 2002 || type == 2001 || type == 2000 || type == 2003 || type == 2006) {
            if (obj instanceof DBNull) {
                callstmt.setNull(paramName, type);
                return;
            }
        }

        // parameterIndexes must already hold this command's names, which ExecuteNonQuery ensures
        // by calling parseParameters first; a name with no placeholder binds nothing.
        Vector indices = this.getIndexOfParameterInQueryString(paramName);
        Iterator iter = indices.iterator();

        while (iter.hasNext()) {
            index = ((Integer) iter.next()).intValue() + 1;

            switch (type) {
                case -104:
                case -103:
                case -13:
                case -10:
                case 0:
                case 70:
                case 1111:
                case 2000:
                case 2003:
                case 2007:
                case 2008:
                    throw new SQLException("Unsupported type");//$NON-NLS-1$
                case -102:
                case -101:
                case 91:
                case 93:
                    if (obj instanceof DBNull) {
                        callstmt.setNull(index, type);
                        continue;
                    }
                    calendar = Calendar.getInstance();
                    dtime = Convert.ToDateTime(obj);
                    calendar.clear();
                    calendar.set(5, dtime.get_Day());//$NON-NLS-1$
                    calendar.set(2, dtime.get_Month() - 1);//$NON-NLS-1$
                    calendar.set(1, dtime.get_Year());//$NON-NLS-1$
                    // Field 11 is HOUR_OF_DAY, so hours 0 to 23 carry over unchanged.
                    calendar.set(11, dtime.get_Hour());//$NON-NLS-1$
                    calendar.set(12, dtime.get_Minute());//$NON-NLS-1$
                    calendar.set(13, dtime.get_Second());//$NON-NLS-1$
                    calendar.set(14,
                            dtime.get_Millisecond());//$NON-NLS-1$
                    callstmt.setTimestamp(index,
                            new java.sql.Timestamp(calendar.getTimeInMillis()));
                    break;
                case -7:
                case 16:
                    if (obj instanceof DBNull) {
                        callstmt.setNull(index, type);
                        continue;
                    }

                    callstmt.setBoolean(index, Convert.ToBoolean(obj));
                    break;
                case -6:
                    if (obj instanceof DBNull) {
                        callstmt.setNull(index, type);
                        continue;
                    }
                    callstmt.setByte(index, ((SByte) obj).value);
                    break;
                case -5:
                    if (obj instanceof DBNull) {
                        callstmt.setNull(index, type);
                        continue;
                    }
                    callstmt.setLong(index, Convert.ToInt64(obj));
                    break;
                case -4:
                case -3:
                case -2:
                case 2004:
                case 2005:
                    if (obj instanceof DBNull) {
                        callstmt.setNull(index, type);
                        continue;
                    }
                    callstmt.setObject(index, obj);
                    break;
                case -1:
                case 1:
                case 12:
                case 999:
                    if (obj instanceof DBNull) {
                        // DBNull is replaced by an empty string, and obj keeps that value for any
                        // later positions of the same name.
                        obj = "";
                    }
                    callstmt.setString(index, obj.toString());
                    break;
                case 2:
                case 3:
                case 6:
                case 8://Numeric
                    if (obj instanceof DBNull) {
                        callstmt.setNull(index, type);
                        continue;
                    }
                    double doubleValue = Convert.ToDouble(obj);
                    callstmt.setDouble(index, doubleValue);
                    break;
                case 4:
                    if (obj instanceof DBNull) {
                        callstmt.setNull(index, type);
                        continue;
                    }
                    callstmt.setInt(index, Convert.ToInt32(obj));
                    break;
                case 5:
                    if (obj instanceof DBNull) {
                        callstmt.setNull(index, type);
                        continue;
                    }
                    callstmt.setShort(index, Convert.ToInt16(obj));
                    break;
                case 92:
                    if (obj instanceof DBNull) {
                        callstmt.setNull(index, type);
                        continue;
                    }
                    java.sql.Timestamp time = Timestamp.valueOf(obj.toString());
                    callstmt.setTimestamp(index, time);
                    break;
                default:
                    if (obj instanceof DBNull) {
                        callstmt.setNull(index, type);
                        continue;
                    }
                    callstmt.setObject(index, obj);
                    break;
            }
        }

    }

    /**
     * <summary>Executes the command and builds an
     * OracleDataReader.</summary>
     * 
     * @return Return value for method <c>ExecuteReader</c>.
     */
    public OracleDataReader ExecuteReader() {
        // The cast holds because ExecuteReader_IDbCommand always returns the reader field, an
        // OracleDataReader.
        return (OracleDataReader) this.ExecuteReader_IDbCommand();
    }

    /**
     * Method for ParaIndexArr used for internal Parameter count
     * 
     * @param parameter Value for <code>parameter</code>.
     * 
     * @return Return value for method <code>ParaIndexArr</code>.
     * @throws java.sql.SQLException SQLException
     */
    private int ParaIndexArr(String parameter) throws SQLException {
        // Looks up an argument's position in the procedure named by the command text, caching
        // names in listPramIndex. A cached hit above 0 returns at once; otherwise the procedure's
        // columns are read through DatabaseMetaData, appended upper-cased without duplicates, and
        // the position of the matching name is returned, or -1 when none matched.
        parameter = parameter.toUpperCase();
        int result = this.listPramIndex.indexOf(parameter);

        if (result > 0) {
            return result;
        }

        String name = this.get_CommandText().trim();
        String pkname = null;
        String storename = "";

        // A dot splits the text into catalog and procedure name, e.g. "PKG.P" gives catalog PKG
        // and name P; without a dot the catalog filter is null.
        int dot = name.indexOf(".");
        if (dot > 0) {
            pkname = name.substring(0, dot);
            storename = name.substring(dot + 1);
        }
        else {
            storename = name;
            pkname = null;
        }

        DatabaseMetaData dmd = this._connection.dbConn.getMetaData();
        ResultSet rs = dmd.getProcedureColumns(pkname == null ? null : pkname.toUpperCase(), null,
                storename.toUpperCase(), "%");

        int index = 1;

        // The marker at index 0 makes argument positions start at 1, matching JDBC numbering;
        // column 4 of getProcedureColumns is the column name.
        this.listPramIndex.add(0, "INTERNALPARAMETER");

        while (rs.next()) {
            String paramname = (rs.getString(4)).toUpperCase();
            if (this.listPramIndex.indexOf(paramname) == -1) {
                this.listPramIndex.add(index, paramname);
                if (parameter.equalsIgnoreCase(paramname)) {
                    result = index;
                }
                index++;
            }
        }
        return result;
    }

    /**
     * Builds the call text with one '?' per non-return parameter. For PKG.P with two inputs and no
     * return value it yields " begin PKG.P(?,?) ; end;"; with a return value the text starts with
     * "{ ?=call " instead of " begin " and ends with "}". At least one '?' is always written, even when the only
     * parameter is the return value.
     */
    private String storedProcedureCommand() {
        boolean flagReturnValue = false;
        int paramCount = this.get_Parameters().get_Count();
        int placeHolders = 0;
        OracleParameter param = null;
        for (int i = 0; i < paramCount; i++) {

            param = this.get_Parameters().get_Item(i);
            if (param.get_Direction().value__ != ParameterDirection.ReturnValue.value__) {
                placeHolders++;
            }
            else {
                flagReturnValue = true;
            }
        }
        StringBuffer sb = new StringBuffer();

        if (flagReturnValue) {
            sb.append("{ ?=call "); //$NON-NLS-1$
        }
        else {
            sb.append(" begin "); //$NON-NLS-1$
        }
        sb.append(get_CommandText().trim());

        sb.append("("); //$NON-NLS-1$
        for (int i = 0; i < placeHolders - 1; i++) {
            sb.append("?,"); //$NON-NLS-1$
        }

        sb.append("?) "); //$NON-NLS-1$
        sb.append(flagReturnValue ? "}" : "; end;");
        // replaceFirst takes a regular expression, so the '.' matches any character and the first
        // "dbo" plus the character after it is removed.
        return sb.toString().replaceFirst("dbo.", "");
    }

    /**
     * Prepares the command text with its ':name' placeholders turned into '?', as
     * ExecuteNonQuery does, and binds it through the ':name' list. Returns the result
     * set, or null with updateCount set when the first result is a count. The statement stays open
     * as this.statement for the reader.
     */
    public ResultSet commandTextWithParameter() {
        ResultSet rs = null;
        PreparedStatement pstat = null;
        boolean hasResultSet = false;
        try {
            pstat = this._connection.dbConn.prepareStatement(TokenizeStirng());
            this.statement = pstat;
            registerStatement(pstat, "commandTextWithParameter");
            // Binding follows the ':name' scan of _commandText, whose order matches the '?' that
            // TokenizeStirng produced from the same text.
            this.setPreparedStatementValue(pstat);
            logCommand();
            hasResultSet = pstat.execute();

            if (hasResultSet) {
                rs = pstat.getResultSet();
            }
            else {
                this.updateCount = pstat.getUpdateCount();
            }
            return rs;
        }
        catch(SQLException e) {

            throw new OracleException(e, e.getMessage());
        }
    }

    /**
     * <summary>Binds the values of the parameters named in the command text
     * to the prepared statement.</summary>
     * 
     * @param pstat Value for <code>pstat</code>.
     * 
     * @return Return value for method <code>setPreparedStatementValue</code>.
     */
    public boolean setPreparedStatementValue(PreparedStatement pstat) {
        boolean succeeded = true;
        Calendar calendar = null;
        DateTime dtime = null;
        int val = 0;
        ArrayList useparam = new ArrayList();
        String paramName = null;
        Object paramvalue = null;
        OracleParameter param = null;
        double doubleValue;
        // Names come from ComputePramCount in text order with repeats, so a name used twice is
        // looked up and bound at both positions.
        useparam = ComputePramCount(this._commandText);

        try {
            for (int i = 0; i < useparam.size(); i++) {
                paramName = (String) useparam.get(i);
                // Looked up by the name as it appears after ':'; a missing parameter throws
                // RuntimeException.
                param = this.get_Parameters().get_Item(paramName);
                if (param == null) {
                    throw new RuntimeException("Exception in SetPrepareStatementValue-->");
                }
                paramvalue = param.get_Value();

                // Null and DBNull bind as SQL NULL with the JDBC type from convert(); this check
                // precedes the direction check, so a null Output parameter is bound too.
                if (paramvalue == null || paramvalue instanceof DBNull) {
                    pstat.setNull(i + 1, param.get_OracleType().convert());
                    continue;
                }
                // Output parameters holding a value are skipped and their positions left unbound.
                if (param.get_Direction().equals(ParameterDirection.Output)) {
                    continue;
                }

                // The switch uses the OracleType code, not the JDBC code; in static_inet's
                // numbering 2 is BLOB, 3 CHAR, 6 DATE and 22 VARCHAR2.
                val = (int) param.get_OracleType().value__;

                switch (val) {
                    case 0:
                        // Code 0 requires an Int64 value; any other class throws
                        // ClassCastException.
                        pstat.setLong(i + 1, ((Int64) paramvalue).value);
                        break;
                    case 1:
                        pstat.setBytes(i + 1, (byte[]) paramvalue);
                        break;
                    case 2:
                        pstat.setBytes(i + 1, (byte[]) paramvalue);
                        break;
                    case 3:
                        pstat.setString(i + 1, Char.ToString(paramvalue));
                        break;
                    case 4:
                        pstat.setBytes(i + 1, (byte[]) paramvalue);
                        break;
                    case 5:
                        pstat.setObject(i + 1, paramvalue);
                        break;
                    case 6:
                        if (paramvalue != null && !paramvalue.equals(DBNull.Value)) {
                            calendar = Calendar.getInstance();
                            dtime = Convert.ToDateTime(paramvalue);
                            calendar.clear();
                            calendar.set(1, dtime.get_Year());// $NON-NLS-1$
                            calendar.set(2,
                                    dtime.get_Month() - 1);// $NON-NLS-1$
                            calendar.set(5, dtime.get_Day());// $NON-NLS-1$
                            calendar.set(11, dtime.get_Hour());// $NON-NLS-1$
                            calendar.set(12, dtime.get_Minute());// $NON-NLS-1$
                            calendar.set(13, dtime.get_Second());// $NON-NLS-1$
                            calendar.set(14, dtime.get_Millisecond());// $NON-NLS-1$
                            pstat.setTimestamp(i + 1, new java.sql.Timestamp(calendar.getTimeInMillis()));
                        }
                        else
                        {
                            pstat.setNull(i + 1, java.sql.Types.DATE);
                        }
                        break;
                    case 7:
                        pstat.setObject(i + 1, paramvalue);
                        break;
                    case 8:
                        pstat.setObject(i + 1, paramvalue);
                        break;
                    case 9:
                        pstat.setObject(i + 1, paramvalue);
                        break;
                    case 10:
                        // String codes cast directly, so a non-String value throws
                        // ClassCastException.
                        pstat.setString(i + 1, (String) paramvalue);
                        break;
                    case 11:
                        pstat.setString(i + 1, (String) paramvalue);
                        break;
                    case 12:
                        pstat.setString(i + 1, (String) paramvalue);
                        break;
                    case 13:
                        doubleValue = Convert.ToDouble(paramvalue);
                        pstat.setDouble(i + 1, doubleValue);
                        break;
                    case 14:
                        pstat.setString(i + 1, (String) paramvalue);
                        break;
                    case 15:
                        pstat.setObject(i + 1, paramvalue);
                        break;
                    case 16:
                        pstat.setObject(i + 1, paramvalue);
                        break;
                    case 17:
                        doubleValue = Convert.ToDouble(paramvalue);
                        pstat.setDouble(i + 1, doubleValue);
                        break;
                    case 18:
                        // Unlike code 6 the Calendar is not cleared first, but every field from
                        // year to millisecond is overwritten, so only the default time zone
                        // carries over from getInstance.
                        calendar = Calendar.getInstance();
                        dtime = Convert.ToDateTime(paramvalue);
                        calendar.set(5, dtime.get_Day());// $NON-NLS-1$
                        calendar.set(2,
                                dtime.get_Month() - 1);// $NON-NLS-1$
                        calendar.set(1, dtime.get_Year());// $NON-NLS-1$
                        calendar.set(11, dtime.get_Hour());// $NON-NLS-1$
                        calendar.set(12, dtime.get_Minute());// $NON-NLS-1$
                        calendar.set(13, dtime.get_Second());// $NON-NLS-1$
                        calendar.set(14, dtime.get_Millisecond());// $NON-NLS-1$
                        pstat.setTimestamp(i + 1, new java.sql.Timestamp(calendar.getTime().getTime()));
                        break;
                    case 19:
                        calendar = Calendar.getInstance();
                        dtime = Convert.ToDateTime(paramvalue);
                        calendar.set(5, dtime.get_Day());// $NON-NLS-1$
                        calendar.set(2,
                                dtime.get_Month() - 1);// $NON-NLS-1$
                        calendar.set(1, dtime.get_Year());// $NON-NLS-1$
                        calendar.set(11, dtime.get_Hour());// $NON-NLS-1$
                        calendar.set(12, dtime.get_Minute());// $NON-NLS-1$
                        calendar.set(13, dtime.get_Second());// $NON-NLS-1$
                        calendar.set(14, dtime.get_Millisecond());// $NON-NLS-1$
                        pstat.setTimestamp(i + 1, new java.sql.Timestamp(calendar.getTime().getTime()));
                        break;
                    case 20:
                        calendar = Calendar.getInstance();
                        dtime = Convert.ToDateTime(paramvalue);
                        calendar.set(5, dtime.get_Day());// $NON-NLS-1$
                        calendar.set(2,
                                dtime.get_Month() - 1);// $NON-NLS-1$
                        calendar.set(1, dtime.get_Year());// $NON-NLS-1$
                        calendar.set(11, dtime.get_Hour());// $NON-NLS-1$
                        calendar.set(12, dtime.get_Minute());// $NON-NLS-1$
                        calendar.set(13, dtime.get_Second());// $NON-NLS-1$
                        calendar.set(14, dtime.get_Millisecond());// $NON-NLS-1$
                        pstat.setTimestamp(i + 1, new java.sql.Timestamp(calendar.getTime().getTime()));
                        break;
                    case 21:
                        pstat.setBytes(i + 1, (byte[]) paramvalue);
                        break;
                    case 22:
                        pstat.setString(i + 1, (String) paramvalue);
                        break;
                    case 23:
                        pstat.setBytes(i + 1, (byte[]) paramvalue);
                        break;
                    case 24:
                        pstat.setShort(i + 1, Convert.ToUInt16(paramvalue));
                        break;
                    case 25:
                        pstat.setInt(i + 1, Convert.ToUInt32(paramvalue));
                        break;
                    case 26:
                        pstat.setByte(i + 1, Convert.ToSByte(paramvalue));
                        break;
                    case 27:
                        pstat.setShort(i + 1, Convert.ToInt16(paramvalue));
                        break;
                    case 28:
                        pstat.setInt(i + 1, Convert.ToInt32(paramvalue));
                        break;
                    case 29:
                        doubleValue = Convert.ToDouble(paramvalue);
                        pstat.setDouble(i + 1, doubleValue);
                        break;
                    case 30:
                        doubleValue = Convert.ToDouble(paramvalue);
                        pstat.setDouble(i + 1, doubleValue);
                        break;
                    default:
                        // Any other code converts the value with ValueType.NetToJava before
                        // setObject.
                        pstat.setObject(i + 1, ValueType.NetToJava(paramvalue));
                }
            }
        }
        catch(SQLException e) {
            succeeded = false;
            throw new OracleException(e, e.getMessage());
        }

        return succeeded;
    }

    /**
     * Collects placeholder names in text order by the same rules as ConvertJavaCommand: quoted
     * literals are skipped and a name is the run of letters, digits and '_' after ':'. For "a=:a
     * and s=':x' and b=:a" it returns [a, a]. A ':' with no name adds an empty string, and an
     * unclosed quote throws ArrayIndexOutOfBoundsException, which is not caught here.
     */
    private static java.util.ArrayList ComputePramCount(String commandstr) {
        char[] chars = commandstr.toCharArray();
        ArrayList list = new ArrayList();
        for (int i = 0; i < (chars.length); ++i) {

            if (chars[i] == '\'' ||
                    chars[i] == ':') {
                if (chars[i] == '\'') {
                    int j = i + 1;
                    while (chars[j] != '\'') {

                        j++;
                    }

                    i = j;
                }
                else {// for parameter
                    StringBuffer sb = new StringBuffer();
                    int j = i + 1;
                    while (j < chars.length && isParamElement(chars[j])) {
                        sb.append(chars[j]);
                        j++;
                    }
                    list.add(sb.toString());
                    i = j;

                }
            }
        }
        return list;
    }

    /**
     * ASCII letters, digits and '_' only; anything else, including '.' or '$', ends a name.
     */
    private static boolean isParamElement(char c) {
        if (c >= 'a' && c <= 'z') {
            return true;
        }
        if (c >= 'A' && c <= 'Z') {
            return true;
        }
        if (c >= '0' && c <= '9') {
            return true;
        }
        if (c == '_') {
            return true;
        }
        return false;
    }

    /**
     * Default and CloseConnection both run the normal ExecuteReader; SingleResult and SingleRow
     * run the text directly without binding parameters; any other behaviour keeps the previous
     * reader. The behaviour is then handed to that reader.
     */
    public IDataReader ExecuteReader_IDbCommand(CommandBehavior behavior) {
        ResultSet rs = null;
        if (behavior.value__ == CommandBehavior.Default.value__) {
            this.reader = this.ExecuteReader();
        }
        else if (behavior.value__ == CommandBehavior.CloseConnection.value__) {
            this.reader = this.ExecuteReader();
        }
        else if (behavior.value__ == CommandBehavior.SingleResult.value__) {
            rs = this.getSingleResultSet(rs);
            this.reader = new OracleDataReader(this, null);
            this.reader.rsSet = rs;
            this.reader.flag4Execute = true;
        }
        else if (behavior.value__ == CommandBehavior.SingleRow.value__) {
            rs = this.getSingleRow(rs);
            this.reader = new OracleDataReader(this, null);
            this.reader.rsSet = rs;
            this.reader.flag4Execute = true;
        }
        this.reader.setCommandBehavior(behavior);
        return this.reader;
    }

    /**
     * The incoming rs is ignored and replaced by the new result set.
     */
    private ResultSet getSingleRow(ResultSet rs) {
        Statement stmt = null;
        try {
            stmt = this._connection.dbConn.createStatement();
            registerStatement(stmt, "getSingleRow");
            // setMaxRows(1) makes the driver drop every row after the first; the statement is not
            // stored in the statement field, so Cancel and Dispose do not reach it.
            stmt.setMaxRows(1);
            logCommand();
            rs = stmt.executeQuery(this.get_CommandText());
            return rs;
        }
        catch(SQLException e) {
            throw new OracleException(e, e.getMessage());
        }
    }

    private ResultSet getSingleResultSet(ResultSet rs) {
        Statement stmt = null;
        try {
            // Unlike getSingleRow, this statement is neither registered nor stored in the
            // statement field.
            stmt = this._connection.dbConn.createStatement();
            logCommand();
            rs = stmt.executeQuery(this._commandText);

            return (rs);
        }
        catch(SQLException e) {
            throw new OracleException(e, e.getMessage());
        }
    }

    /**
     * Same routing as the IDbCommand overload, but the behaviour is not passed on to the reader.
     */
    public OracleDataReader ExecuteReader(CommandBehavior behavior) {
        ResultSet rs = null;
        if (behavior.value__ == CommandBehavior.Default.value__) {
            this.reader = this.ExecuteReader();
        }
        else if (behavior.value__ == CommandBehavior.CloseConnection.value__) {
            this.reader = this.ExecuteReader();
        }
        else if (behavior.value__ == CommandBehavior.SingleResult.value__) {
            rs = this.getSingleResultSet(rs);
            this.reader = new OracleDataReader(this, null);
            this.reader.rsSet = rs;
            this.reader.flag4Execute = true;
        }
        else if (behavior.value__ == CommandBehavior.SingleRow.value__) {
            rs = this.getSingleRow(rs);
            this.reader = new OracleDataReader(this, null);
            this.reader.rsSet = rs;
            this.reader.flag4Execute = true;
        }
        return this.reader;
    }

    /**
     * <summary>Executes a command.</summary>
     * 
     * @return Return value for method <c>ExecuteScalar</c>.
     */
    public Object ExecuteScalar() {

        // Returns the first column of the first row, or null. The statement is closed and
        // unregistered when there is no result set or once the result set has been read.
        ResultSet rs = null;
        Object temp = null;
        boolean isFirstResultset = false;

        try {
            Statement statement;
            if (this.get_CommandType().value__ == CommandType.StoredProcedure.value__) {
                // The result set is forward-only and read-only; only its first row is read.
                statement =
                        this._connection.dbConn.prepareCall(this.storedProcedureCommand(), ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                registerStatement(statement, "ExecuteScalar");

                int paramcount = this.get_Parameters().get_Count();
                OracleParameter param = null;
                for (int i = 0; i < paramcount; i++) {
                    param = this.get_Parameters().get_Item(i);

                    if (param.get_Direction().value__ == ParameterDirection.Input.value__) {
                        setInParameterForStore((CallableStatement) statement,
                                (int) param.get_OracleType().value__, param, i + 1);
                    }
                    else if (param.get_Direction().value__ == ParameterDirection.Output.value__) {
                        int tp = param.get_OracleType().convert();
                        if (tp == java.sql.Types.NUMERIC || tp == java.sql.Types.DECIMAL) {
                            ((CallableStatement) statement).
                                    registerOutParameter(param.get_ParameterName(), tp, 4);

                        }
                        else {
                            ((CallableStatement) statement).
                                    registerOutParameter(param.get_ParameterName(), tp);
                        }
                    }
                    else if (param.get_Direction().value__ == ParameterDirection.ReturnValue.value__) {
                        ((CallableStatement) statement).
                                registerOutParameter(1, param.get_OracleType().
                                        convert());
                    }
                }

                logCommand();
                isFirstResultset = ((CallableStatement) statement).execute();
                if (isFirstResultset) {
                    rs = statement.getResultSet();
                }
                else {
                    if (statement.getMoreResults()) {
                        rs = statement.getResultSet();
                    }
                }
            }
            else {
                // i is the parameter count; parameterized text follows the same tokenize-and-bind
                // steps as commandTextWithParameter.
                int i = this.get_Parameters().get_Count();
                if (i > 0) {
                    String s = TokenizeStirng();
                    statement = this._connection.dbConn.prepareStatement(s, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    registerStatement(statement, "ExecuteScalar");
                    this.setPreparedStatementValue((PreparedStatement) statement);
                    logCommand();
                    boolean hasResultSet = ((PreparedStatement) statement).execute();
                    if (hasResultSet) {
                        rs = ((PreparedStatement) statement).getResultSet();
                    }
                    else {
                        if (statement.getMoreResults()) {
                            rs = ((PreparedStatement) statement).getResultSet();
                        }
                    }
                }
                else {
                    // This statement is not registered; unregisterStatement below then removes a
                    // key that is absent, which leaves the table unchanged.
                    statement = this._connection.dbConn.createStatement();
                    logCommand();
                    boolean hasResultSet = statement.execute(this.get_CommandText());
                    if (hasResultSet) {
                        rs = statement.getResultSet();
                    }
                    else {
                        if (statement.getMoreResults()) {
                            rs = statement.getResultSet();
                        }
                    }
                }
            }

            if (rs == null) {
                if (statement != null) {
                    statement.close();
                    unregisterStatement(statement);
                }
                return null;
            }

            // Only the first column of the first row is returned; with no rows the result is null.
            if (rs.next()) {
                temp = rs.getObject(1);
                rs.close();
                if (statement != null) {
                    statement.close();
                    unregisterStatement(statement);
                }
                return temp;
            }

            rs.close();
            if (statement != null) {
                statement.close();
                unregisterStatement(statement);
            }
            return temp;
        }
        catch(SQLException e) {
            throw new OracleException(e, e.getMessage());
        }
    }

    /**
     * <summary>Executes a command.</summary>
     */
    public Object ExecuteScalar_IDbCommand() {
        return this.ExecuteScalar();
    }

    /**
     * <summary>Creates a prepared version of the command on the data
     * source.</summary>
     */
    public void Prepare() {
        // check connection state
        if (this._connection.get_State().value__ == ConnectionState.Open.value__) {
            // check command type
            if (this._commandtype.value__ == CommandType.StoredProcedure.value__) {
                try {
                    // The prepared statement is closed at once and nothing is kept, so later
                    // executions prepare again; text commands skip this step.
                    PreparedStatement ps = _connection.dbConn.prepareStatement(this._commandText);
                    registerStatement(ps, "Prepare");
                    ps.close();
                    unregisterStatement(ps);

                }
                catch(SQLException e) {
                    throw new OracleException(e, e.getMessage());
                }
            }

        }
        else {
            // The connection check comes before the type check, so a closed connection fails for
            // every type.
            throw new InvalidOperationException("Connection is not Open");
        }

    }

    /**
     * <summary>Creates a prepared version of the command on the data
     * source.</summary>
     */
    public void Prepare_IDbCommand() {
        this.Prepare();
    }

    /**
     * Lets subclasses and same-package readers reach the statement of the last execution, which
     * may already be closed.
     */
    protected Statement get_Statement() {
        return statement;
    }

    public OracleParameterCollection CreateNewParameters() {
        return new OracleParameterCollection();
    }

    public void DeriveParameters() {

        OracleConnection orclConn = null;
        ConnectionState connState = null;
        arrayList arr = null;
        OracleParameterCollection orclParam = null;
        int count = 0;

        CommandType cmdType = null;

        // Static, so this marks every command, not only this one.
        OracleCommand.isderiveParam = true;

        cmdType = this.get_CommandType();
        // The switch has only a default branch, so every command type runs the same steps.
        switch ((int) cmdType.value__) {
            default:
                orclConn = this.get_Connection();
                connState = orclConn.get_State();
                if (ConnectionState.Open.value__ != connState.value__) {
                }

                // The command's own text is replaced during this call, so afterwards it holds the
                // catalog query, not the procedure name.
                arr = this.DeriveParametersFromStoredProcedure(orclConn);

                orclParam = this.get_Parameters();
                // Existing parameters are discarded and replaced by the derived list in overload
                // and position order.
                orclParam.Clear();
                count = arr.get_Count();
                for (int i = 0; i < count; ++i) {
                    Run.run(orclParam.Add((OracleParameter) arr.get_Item(i)));
                }

                break;
        }

    }

    /**
     * Resolves the command text into schema, package and object through ResolveName, then reads
     * the object's arguments from all_arguments and builds one OracleParameter per row. Returns an
     * empty list when ResolveName returns 0.
     */
    public arrayList DeriveParametersFromStoredProcedure(OracleConnection connection) {

        arrayList arr = null;
        String schema = "";
        String part1 = "";
        String part2 = "";
        String dblink = "";
        system.Text.StringBuilder sb = null;
        OracleDataReader orclReader = null;

        ByrefPtr schemaRef = null;
        ByrefPtr part1Ref = null;
        ByrefPtr part2Ref = null;
        ByrefPtr dblinkRef = null;
        int resolveResult = 0;

        arr = new arrayList();

        String paramName = "";
        ParameterDirection paramDir = null;
        OracleType orclType = null;
        int size = 0;
        byte precision = 0;
        byte scale = 0;
        OracleParameter orclParam = null;

        this.set_Transaction(this.get_Transaction());

        schemaRef = new ByrefPtr(schema);
        part1Ref = new ByrefPtr(part1);
        part2Ref = new ByrefPtr(part2);
        dblinkRef = new ByrefPtr(dblink);

        // The command text is read as an argument before ResolveName overwrites it with the
        // name_resolve block, so the original name is what gets resolved.
        resolveResult = ResolveName(this, this.
                get_CommandText(), schema, schemaRef, part1, part1Ref, part2,
                part2Ref, dblink, dblinkRef);

        schema = (String) schemaRef.obj;
        part1 = (String) part1Ref.obj;
        part2 = (String) part2Ref.obj;
        dblink = (String) dblinkRef.obj;

        if (resolveResult == 0) {
            return arr;
        }

        sb = new system.Text.StringBuilder();
        Run.run(sb.Append(OracleCommand.DeriveParameterCommand_Part1));
        Run.run(sb.Append(schema));
        // The package filter is added only when ResolveName passed back a non-null part1.
        if (!IsNull(part1)) {
            Run.run(sb.Append("' and package_name = '"));
            Run.run(sb.Append(part1));
        }

        Run.run(sb.Append("' and object_name = '"));
        Run.run(sb.Append(part2));
        Run.run(sb.Append("'  order by overload, position"));

        // Parameters are cleared before the catalog query runs, so it executes without binding.
        this.get_Parameters().Clear();

        this.set_CommandText(sb.ToString());
        orclReader = this.ExecuteReader();
        try {
            // Columns follow the select list built in static_inet: 0 overload, 1 name, 2
            // direction, 3 oracletype, 4 length, 5 precision, 6 scale. Direction decodes IN to 1,
            // IN/OUT to 3 and OUT to 2, or 6 when the argument has no name; precision and scale
            // fall back to 255 when the catalog has none.
            while (orclReader.Read()) {
                if (!IsNull(orclReader.GetValue(0))) {
                    // overload name is currently unused
                }

                paramName = orclReader.GetString(1);
                paramDir = new ParameterDirection(Decimal.op_Explicit_Int32(
                        orclReader.GetDecimal(
                                2)));
                orclType = new OracleType(Decimal.op_Explicit_Int32(
                        orclReader.GetDecimal(
                                3)));
                size = Decimal.op_Explicit_Int32(orclReader.GetDecimal(4));
                precision = (byte) Decimal.op_Explicit_Byte(orclReader.
                        GetDecimal(5));
                scale = (byte) Decimal.op_Explicit_Byte(orclReader.GetDecimal(6));
                orclParam = new OracleParameter(paramName,
                        (OracleType) orclType.MemberwiseClone(), size, paramDir,
                        true, precision, scale, "",
                        new DataRowVersion(512L), null);
                Run.run(arr.Add(orclParam));
            }
            return arr;
        }
        finally {
            // The reader is disposed on every exit, including an exception from Read or a value
            // conversion.
            if (orclReader != null) {
                orclReader.Dispose();
            }
        }

    }

    // Resolves a name through dbms_utility.name_resolve; returns the part1 type,
    // or 0 when the name could not be resolved.
    public static int ResolveName(OracleCommand command,
                                  String nameToResolve,
                                  String schema,
                                  ByrefPtr schemaRef,
                                  String part1,
                                  ByrefPtr part1Ref,
                                  String part2,
                                  ByrefPtr part2Ref,
                                  String dblink,
                                  ByrefPtr dblinkRef) {
        String schemaValue = null;

        String part1Value = null;

        String part2Value = null;

        String dblinkValue = null;

        Object obj = null;

        String procedureStr = null;

        // The collection below lists two unnamed inputs followed by six named outputs, in the
        // order of the eight '?' in this call.
        procedureStr = "begin dbms_utility.name_resolve(?,?,?,?,?,?,?,?);end;";

        command.set_CommandText(procedureStr);
        OracleCommand.procedurePColl.Clear();

        OracleCommand.procedurePColl.Add(new OracleParameter()).set_Direction(ParameterDirection.Input);
        OracleCommand.procedurePColl.Add(new OracleParameter()).set_Direction(ParameterDirection.Input);
        OracleCommand.procedurePColl.Add(new OracleParameter("schema",
                new OracleType(22L), 30)).set_Direction(ParameterDirection.Output);
        OracleCommand.procedurePColl.Add(new OracleParameter("part1",
                new OracleType(22L), 30)).set_Direction(ParameterDirection.Output);
        OracleCommand.procedurePColl.Add(new OracleParameter("part2",
                new OracleType(22L), 30)).set_Direction(ParameterDirection.Output);
        OracleCommand.procedurePColl.Add(new OracleParameter("dblink",
                new OracleType(22L), 128)).set_Direction(ParameterDirection.Output);
        OracleCommand.procedurePColl.Add(new OracleParameter("part1type",
                new OracleType(25L))).set_Direction(ParameterDirection.Output);
        OracleCommand.procedurePColl.Add(new OracleParameter("objectnum",
                new OracleType(25L))).set_Direction(ParameterDirection.Output);

        Run.run(command.ExecuteNonQuery());

        obj = OracleCommand.procedurePColl.get_Item("objectnum").get_Value();

        // A null object number means the name did not resolve: every out holder gets "" and 0 is
        // returned.
        if (IsNull(obj)) {
            schema = "";
            part1 = "";
            part2 = "";
            dblink = "";

            schemaRef.obj = schema;
            part1Ref.obj = part1;
            part2Ref.obj = part2;
            dblinkRef.obj = dblink;
            return 0;
        }

        // Each output is copied only when IsNull says it holds a value; a null one is passed back
        // as null, not as "".
        if (!IsNull(OracleCommand.procedurePColl.get_Item("schema").get_Value())) {
            schemaValue = (String) OracleCommand.procedurePColl.get_Item("schema").get_Value();

        }
        else {
            schemaValue = null;
        }

        schema = schemaValue;

        if (!IsNull(OracleCommand.procedurePColl.get_Item("part1").get_Value())) {
            part1Value = (String) OracleCommand.procedurePColl.get_Item("part1").get_Value();

        }
        else {
            part1Value = null;
        }

        part1 = part1Value;

        if (!IsNull(OracleCommand.procedurePColl.get_Item("part2").get_Value())) {
            part2Value = (String) OracleCommand.procedurePColl.get_Item("part2").get_Value();

        }
        else {
            part2Value = null;
        }

        part2 = part2Value;

        if (!IsNull(OracleCommand.procedurePColl.get_Item("dblink").get_Value())) {
            dblinkValue = (String) OracleCommand.procedurePColl.get_Item("dblink").get_Value();

        }
        else {
            dblinkValue = null;
        }

        dblink = dblinkValue;

        schemaRef.obj = schema;
        part1Ref.obj = part1;
        part2Ref.obj = part2;
        dblinkRef.obj = dblink;
        // The part1 type is converted with Convert.ToUInt32 and returned;
        // DeriveParametersFromStoredProcedure treats 0 as unresolved.
        return Convert.ToUInt32(OracleCommand.procedurePColl.get_Item("part1type").get_Value());

    }

    /**
     * True for null, DBNull and any INullable reporting null; every other value is treated as
     * present.
     */
    public static boolean IsNull(Object value) {
        INullable inullable = null;

        if (value == null || Convert.IsDBNull(value)) {
            return true;
        }

        inullable = (value instanceof INullable ? (INullable) value : null);
        if (inullable != null) {
            return inullable.get_IsNull_INullable();
        }

        return false;

    }

    /**
     * Checks in order that a connection exists, that it is open, and that the text is not empty,
     * passing the method name to each exception factory.
     */
    private void ValidateCommand(String method, boolean executing) {
        if (this._connection == null) {
            throw ADOException.ConnectionRequired(method);
        }
        else if (this._connection.get_State().value__ != ConnectionState.Open.value__) {
            throw ADOException.OpenConnectionRequired(method,
                    this._connection.get_State());
        }

        if (ADOCommon.IsEmpty(this._commandText)) {
            throw ADOException.CommandTextRequired(method);
        }

    }

    /**
     * Closes the statement of the last execution and drops its registry entry, ignoring errors
     * from close. The field keeps the closed statement, and JDBC defines close on a closed
     * statement as having no effect, so a second call changes nothing.
     */
    protected void freeResources() {
        try {
            if (statement != null) {
                statement.close();
                unregisterStatement(statement);
            }
        }
        catch(SQLException e) {

        }

    }

    public void Dispose() {
        // Releases the statement first, then runs the base component's disposal.
        freeResources();
        super.Dispose();

    }

    protected void Dispose(boolean disposing) {
        freeResources();
        super.Dispose(disposing);
    }

    /**
     * Builds a sample PL/SQL text with numbered ':name' markers and constructs a command from it;
     * the constructor only stores the text, so nothing is parsed or executed.
     */
    public static void main(String[] arg) {
        String s = "BEGIN";
        s += "UPDATE Related SET Name= 1:Name,idCountryActual= 2:idCountryActual,idCountryOrigin= 3:idCountryOrigin,";
        s += "RelAddress= 4:RelAddress,idCity= 5:idCity,RelatedId= 6:RelatedId WHERE Related.RelatedId = 7:KeyParam0; ";
        s += "UPDATE Related_EntityKey SET RelatedId=8:RelatedId,BAInstanceCacheDate= 9:BAInstanceCacheDate WHERE idRelated= 10:KeyColumn;";
        s += "END";

        OracleCommand c = new OracleCommand(s);
    }

    /**
     * Records a statement under its hash code with a label naming the method that made it, and
     * returns the key. Two open statements with equal hash codes share one entry, and statements
     * never passed to unregisterStatement stay in the table.
     */
    public static Integer registerStatement(Statement statement, String where) {
        Integer i = new Integer(statement.hashCode());
        statements.put(i, new OracleCommand.Register(where, statement));
        return i;
    }

    /**
     * Static and shared by every command; assigned in the static block.
     */
    private static Hashtable statements;

    public static void unregisterStatement(Statement statement) {
        statements.remove(new Integer(statement.hashCode()));
    }

    // ---------------------- Inner Classes ----------------------------------//

    private static class Register {

        /**
         * Label given to registerStatement, paired with the statement so each table entry shows
         * which method opened it.
         */
        private String where;
        private Statement statement;

        Register(String where, Statement statement) {
            setWhere(where);
            setStatement(statement);
        }

        public String getWhere() {
            return where;
        }

        public void setWhere(String where) {
            this.where = where;
        }

        public Statement getStatement() {
            return statement;
        }

        public void setStatement(Statement statement) {
            this.statement = statement;
        }
    }
    
    static {
        
        // static_inet runs first and fills DeriveParameterCommand_Part1; procedurePColl,
        // statements and oracleCommandClass are declared without initializers, so these
        // assignments are not overwritten later in class initialization.
        OracleCommand.static_inet();
        
        OracleCommand.procedurePColl = new OracleParameterCollection();
        OracleCommand.statements = new Hashtable();
    }

    static void static_inet() {
        // Builds the catalog query prefix from 59 pieces joined by string.Concat: the select list,
        // a decode mapping each data_type name to an OracleType code, a decode of maximum lengths,
        // and the where clause up to the owner value.
        Object[] obj = (Object[]) null;
        int idx = 0;

        // Pieces alternate between literal text and the code for the type named just before; the
        // trailing pair "," and 22 is the decode default for unlisted types.
        obj = new Object[59];
        obj[0] = "select overload, decode(position,0,\'RETURN_VALUE\',nvl(argument_name,chr(0))) name, decode(in_out,\'IN\',1,\'IN/OUT\',3,\'OUT\',decode(argument_name,null,6,2),1) direction, decode(data_type, \'BFILE\',";
        idx = 1;
        // Codes are formatted with Int32.ToString under the current culture.
        obj[1] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[2] = ", \'BLOB\',";
        idx = 2;
        obj[3] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[4] = ", \'CHAR\',";
        idx = 3;
        obj[5] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[6] = ", \'CLOB\',";
        idx = 4;
        obj[7] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[8] = ", \'DATE\',";
        idx = 6;
        obj[9] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[10] = ", \'FLOAT\',";
        // FLOAT and NUMBER both map to 13.
        idx = 13;
        obj[11] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[12] = ", \'INTERVAL YEAR TO MONTH\',";
        idx = 8;
        obj[13] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[14] = ", \'INTERVAL DAY TO SECOND\',";
        idx = 7;
        obj[15] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[16] = ", \'LONG\',";
        idx = 10;
        obj[17] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[18] = ", \'LONG RAW\',";
        idx = 9;
        obj[19] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[20] = ", \'NCHAR\',";
        idx = 11;
        obj[21] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[22] = ", \'NCLOB\',";
        idx = 12;
        obj[23] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[24] = ", \'NUMBER\',";
        idx = 13;
        obj[25] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[26] = ", \'NVARCHAR2\',";
        idx = 14;
        obj[27] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[28] = ", \'RAW\',";
        idx = 15;
        obj[29] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[30] = ", \'REF CURSOR\',";
        idx = 5;
        obj[31] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[32] = ", \'ROWID\',";
        idx = 16;
        obj[33] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[34] = ", \'TIMESTAMP\',";
        idx = 18;
        obj[35] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[36] = ", \'TIMESTAMP WITH LOCAL TIME ZONE\',";
        idx = 19;
        obj[37] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[38] = ", \'TIMESTAMP WITH TIME ZONE\',";
        idx = 20;
        obj[39] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[40] = ", \'VARCHAR2\',";
        idx = 22;
        obj[41] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[42] = ",";
        idx = 22;
        obj[43] = Int32.ToString(idx, CultureInfo.get_CurrentCulture());
        obj[44] = ") oracletype, decode(data_type, \'CHAR\',";
        // The length decode gives CHAR, RAW and VARCHAR2 2000, NCHAR and NVARCHAR2 4000, LONG and
        // LONG RAW Integer.MAX_VALUE, and 0 for anything else.
        obj[45] = new Int32(2000);
        obj[46] = ", \'LONG\',";
        obj[47] = new Int32(Integer.MAX_VALUE);
        obj[48] = ", \'LONG RAW\',";
        obj[49] = new Int32(Integer.MAX_VALUE);
        obj[50] = ", \'NCHAR\',";
        obj[51] = new Int32(4000);
        obj[52] = ", \'NVARCHAR2\',";
        obj[53] = new Int32(4000);
        obj[54] = ", \'RAW\',";
        obj[55] = new Int32(2000);
        obj[56] = ", \'VARCHAR2\',";
        obj[57] = new Int32(2000);
        // The text ends inside an open quote after owner =, so DeriveParametersFromStoredProcedure
        // appends the schema and its own quoted filter pieces.
        obj[58] = ",0) length, nvl(data_precision, 255) precision, nvl(data_scale, 255) scale from all_arguments where data_level = 0 and data_type is not null and owner = \'";

        OracleCommand.DeriveParameterCommand_Part1 = string.Concat(obj);
    }
    
    /**
     * Cached Class used for the logger name, loaded on first use by the log initializer.
     */
    static Class oracleCommandClass;
    
    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, keeping it as the cause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException cnfe) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
        }
    }
    
    /**
     * Instance field initializers run before any constructor body, so every execute method can log
     * through this per-instance logger named after this class.
     */
    private Logger log = Logger.
            getLogger(
                    (oracleCommandClass != null ? oracleCommandClass : (oracleCommandClass = loadClass("system.Data.OracleClient.OracleCommand")) //$NON-NLS-1$
                            ));
}
