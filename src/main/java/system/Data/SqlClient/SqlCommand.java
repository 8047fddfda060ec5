/*
 * Runs SQL text and stored procedures through the JDBC connection held in the SqlConnection's
 * dbcon field, returning row counts, a single value or a SqlDataReader. Setting the command text
 * also stores a JDBC form in which every '@name' outside single-quoted literals becomes '?'.
 * ComputePramCount lists those names in the same order, so setPreparedStatementValue binds
 * position i+1 to the parameter with the i-th name. Stored procedures run through a JDBC call
 * escape: inputs are bound by position, outputs and return values are registered and then copied
 * back into the SqlParameter objects. ExecuteNonQuery, ExecuteScalar and ExecuteReader close the
 * previous statement before running and keep the new one in statement, and every SQLException
 * passed to throwException becomes a SqlException.
 */
package system.Data.SqlClient;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import system.ArgumentException;
import system.BOolean;
import system.Char;
import system.Collections.IEnumerator;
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
import system.Data.ParameterDirection;
import system.Data.SqlDbType;
import system.Data.SqlTypes.SqlDateTime;
import system.Data.UpdateRowSource;
import system.DateTime;
import system.Decimal;
import system.Guid;
import system.ICloneable;
import system.Int16;
import system.Int32;
import system.Int64;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SByte;
import system.Single;
import system.Xml.XmlReader;
import system.exception;
import system.object;

/*
 * public ExecuteNonQuery () public ExecuteReader () public ExecuteReader (CommandBehavior behavior) public ExecuteScalar () public
 * ExecuteXmlReader () protected DeriveParameters ()
 */
public final class SqlCommand extends component implements IDbCommand, ICloneable {
	/**
	 * Raw command text as the caller set it. ExecuteReader may wrap a procedure name in brackets
	 * here, and DeriveParameters may overwrite it with the name of the metadata procedure it
	 * calls.
	 */
	private String commandtext;
	private String origincommandtext;
	/**
	 * Timeout in seconds, 30 by default. In the shown code it reaches the driver only through
	 * setQueryTimeout on the SELECT path of ExecuteNonQuery.
	 */
	private int commandtimeout;
	private CommandType commandtype;
	private SqlConnection connection;
	private IContainer container;
	private boolean designtimeVisible = true;
	/**
	 * Parameters are looked up by name for SQL text and read in collection order for stored
	 * procedures, so for procedures the order of the collection sets the JDBC index of each
	 * parameter.
	 */
	private SqlParameterCollection parameters;
	private ISite site;
	private SqlTransaction transaction;
	private UpdateRowSource updatedrowSource;
	private SqlParameterCollection activeParameters;
	/**
	 * Statement of the latest execution. closeStatement closes it before the next run and Cancel
	 * targets it; it is null before the first execution.
	 */
	private Statement statement;
	/**
	 * Set only on the stored-procedure path of ExecuteReader that has parameters, and exposed
	 * through get_Statements.
	 */
	public CallableStatement Callstatement;
	private Statement statement_temp;

	/**
	 * Starts as an empty reader and is replaced by each execution that produces a reader; in some
	 * paths the previous reader is returned again.
	 */
	private SqlDataReader reader = new SqlDataReader();
	boolean firstIsResultSet = false;
	public static final String AN_iNET = "system.data.sqlclient";
	private SqlDataReader reader4Cancel = null;
	/**
	 * Rows affected by the last execution; -1 when the result was a result set. ExecuteReader
	 * copies it into reader.recordsAffected.
	 */
	private int updateCount = -1;
	private boolean flagForGetParameterValue = true;
	private Object parametervalues[] = null;
	/**
	 * Set to true when ExecuteReader meets a ReturnValue parameter; this class never sets it back
	 * to false, so later executions of this command also read a return value.
	 */
	private boolean flag4ReturnParameterValue = false;
	/**
	 * Set by callProcedureString when a ReturnValue parameter exists; while it is true,
	 * setInParameter advances globalIndex.
	 */
	private boolean isReturnValue = false;
	/**
	 * Returned by get_OutPutParamFlag; ExecuteReader sets it once a procedure with output or
	 * return parameters yields a result set.
	 */
	private boolean isOutPut = false;
	private int globalIndex = -1;
	private Hashtable sptable = null;
	private boolean hasGetParameterFromSP = false;
	/**
	 * Procedure name used in SqlException, taken from the command text at the moment the type is
	 * set to StoredProcedure.
	 */
	private String preName = "";
	private int paramtotal = 0;
	/**
	 * JDBC form of commandtext, built with a trailing space and kept until the text changes;
	 * commandTextWithParameter prepares this string.
	 */
	private String javaCmdText = "";
	/**
	 * Lowercased, trimmed names that parseParameters pulls out of ':name' markers; each call
	 * appends to the list.
	 */
	Vector parameterIndexes = new Vector();

	/**
	 * Defaults are empty text, a 30 second timeout, Text type, an empty parameter collection and
	 * UpdateRowSource.Both; connection and transaction start unset.
	 */
	public SqlCommand() {
		this.commandtext = "";
		this.commandtimeout = 30;
		this.commandtype = CommandType.Text; // 1;
		this.connection = null;
		this.container = null;
		this.parameters = CreateNewParameters();
		this.site = null;
		this.transaction = null;
		this.updatedrowSource = null;
		this.updatedrowSource = UpdateRowSource.Both;
	}

	/**
	 * Passes the proxy to the base class only, so commandtext and parameters keep Java defaults
	 * (null). get_Parameters creates a collection on demand, but get_Parameters_IDbCommand returns
	 * the field as it is.
	 */
	public SqlCommand(TransparentProxy rp) {
		super(rp);
	}

	/**
	 * Runs the no-argument constructor first so commandtext is "" and not null when
	 * set_CommandText compares the new text with it.
	 */
	public SqlCommand(String cmdText) {
		this();
		this.set_CommandText(cmdText);
	}

	public SqlCommand(String cmdText, SqlConnection conn) {
		this(cmdText);
		this.connection = conn;
	}

	public SqlCommand(String cmdText, SqlConnection conn, SqlTransaction trans) {
		this(cmdText, conn);
		this.transaction = trans;
	}

	public String get_CommandText() {
		return this.commandtext;
	}

	public String get_CommandText_IDbCommand() {
		return get_CommandText();
	}

	public void set_CommandText(String cmdText) {
		if (cmdText == null) {
			this.commandtext = "";
			this.javaCmdText = "";
			return;
		}
		if (this.commandtext.equals(cmdText)) {
			return;
		}
		this.commandtext = cmdText;
		javaCmdText = this.getJavaCommandText(cmdText.concat(" ")); // trailing space so a parameter at the end is still terminated

	}

	public void set_CommandText_IDbCommand(String cmdText) {
		set_CommandText(cmdText);
	}

	// replaces ":name" placeholders with '?' and records the parameter names in order
	private String parseParameters(String command) {
		// Each pass takes the text after the first ':' and cuts it at the first ',', ' ' or ';';
		// for example ":a, :b" yields names a and b and the text "?, ?". A name at the very end
		// needs no terminator because substring runs to the end.
		int index = 0;
		String name = "";
		while (command.indexOf(":") > -1) {
			name = command.substring(command.indexOf(":") + 1);
			if (name.indexOf(",") > -1)
				name = name.substring(0, name.indexOf(","));
			if (name.indexOf(" ") > -1)
				name = name.substring(0, name.indexOf(" "));
			if (name.indexOf(";") > -1)
				name = name.substring(0, name.indexOf(";"));
			index++;

			// replaceFirst treats ":name" as a regular expression and changes only the first
			// match. The next loop pass then finds the next ':'.
			command = command.replaceFirst(":".concat(name), "?");
			parameterIndexes.add(name.toLowerCase().trim());
		}
		return command;
	}

	/**
	 * Returns the zero-based positions in parameterIndexes whose name matches case-insensitively,
	 * so a repeated name gives several positions; for example [a, b, a] with "A" gives [0, 2]. An
	 * empty vector means no match.
	 */
	private Vector getIndexOfParameterInQueryString(String name) {
		Vector result = new Vector();
		int i = 0;
		for (Iterator iter = parameterIndexes.iterator(); iter.hasNext();) {
			if (((String) iter.next()).toLowerCase().compareTo(name.toLowerCase()) == 0)
				result.add(new Integer(i));
			i++;
		}
		return result;
	}

	/**
	 * Null passes through as null; any other text goes through ConvertJavaCommand.
	 */
	private String getJavaCommandText(String original) {
		if (original == null)
			return null;
		return ConvertJavaCommand(original);
	}

	public int get_CommandTimeout() {
		return this.commandtimeout;
	}

	public int get_CommandTimeout_IDbCommand() {
		return get_CommandTimeout();
	}

	/**
	 * Zero is accepted; only negative values are rejected.
	 */
	public void set_CommandTimeout(int value) {
		if (value < 0) {
			throw new ArgumentException("Invalid CommandTimeout value " + value + "; the value must be  >=  0.");
		}
		this.commandtimeout = value;
	}

	public void set_CommandTimeout_IDbCommand(int value) {
		set_CommandTimeout(value);
	}

	public CommandType get_CommandType() {
		return this.commandtype;
	}

	public CommandType get_CommandType_IDbCommand() {
		return get_CommandType();
	}

	/**
	 * The procedure name is read from the current text, so set the command text before setting the
	 * type to StoredProcedure; the other order stores the previous text in preName.
	 */
	public void set_CommandType(CommandType type) {
		this.commandtype = type;
		if (type.value__ == CommandType.StoredProcedure.value__)
			preName = get_CommandText();
	}

	public void set_CommandType_IDbCommand(CommandType type) {
		set_CommandType(type);
	}

	String get_PName() {
		return this.preName;
	}

	public IDbConnection get_Connection_IDbCommand() {
		return this.connection;
	}

	public SqlConnection get_Connection() {
		return this.connection;
	}

	/**
	 * Casts to SqlConnection, so any other IDbConnection implementation fails here with
	 * ClassCastException.
	 */
	public void set_Connection_IDbCommand(IDbConnection conn) {
		this.connection = (SqlConnection) conn;
	}

	public void set_Connection(SqlConnection conn) {
		this.connection = conn;
	}

	public boolean get_DesignTimeVisible() {
		return this.designtimeVisible;
	}

	public void set_DesignTimeVisible(boolean flag) {
		this.designtimeVisible = flag;

	}

	public UpdateRowSource get_UpdatedRowSource() {
		return this.updatedrowSource;
	}

	public UpdateRowSource get_UpdatedRowSource_IDbCommand() {
		return get_UpdatedRowSource();
	}

	/**
	 * Accepts only enum values 0 to 3; any other value makes ADOException.InvalidUpdateRowSource
	 * throw, and the field keeps its old value.
	 */
	public void set_UpdatedRowSource(UpdateRowSource value) {
		switch ((int) value.value__) {
			case 0:
			case 1:
			case 2:
			case 3: {
				this.updatedrowSource = value;
				return;
			}
		}
		throw ADOException.InvalidUpdateRowSource((int) value.value__);
	}

	public void set_UpdatedRowSource_IDbCommand(UpdateRowSource value) {
		set_UpdatedRowSource(value);
	}

	// uses a PreparedStatement when the command text has parameters
	public int ExecuteNonQuery() {
		// Picks one of three paths: Text with parameters (prepared and bound by '@' name), Text
		// without parameters (a SELECT is only probed for rows, other text runs executeUpdate), or
		// StoredProcedure (delegated to ExecuteReader, which sets updateCount). Other command
		// types run nothing and return the current updateCount.
		PreparedStatement pstat = null;
		boolean status = false;
		int countForProcedure = -1;
		String command = "";
		// Closes the statement of the previous execution before a new one is created.
		closeStatement();
		// The rewritten text is discarded; the call only adds ':name' names to parameterIndexes.
		parseParameters(this.get_CommandText().trim());

		// The SELECT check is case-insensitive on the trimmed text, so a query with parameters
		// must go through ExecuteReader or ExecuteScalar.
		if ((this.get_CommandType().value__ == CommandType.Text.value__) && (this.get_Parameters_IDbCommand().get_Count_ICollection() != 0)) {
			if (this.get_CommandText().trim().toUpperCase().startsWith("SELECT"))
				throw new InvalidOperationException("Wrong Statement");
			try {
				// Builds the '?' form from the current trimmed text; its '?' order matches the
				// name order that setPreparedStatementValue uses for binding.
				command = TokenizeStirng();

				pstat = this.get_Connection().dbcon.prepareStatement(command);
				// executeUpdate runs only when binding reports success; a failed bind throws a
				// SqlException from inside setPreparedStatementValue.
				status = this.setPreparedStatementValue(pstat);
				if (status)
					updateCount = pstat.executeUpdate();
			} catch (SQLException e) {
				e.printStackTrace();
				throwException(e);
			}
			// Stored after execution so closeStatement can close this statement on the next run.
			statement = pstat;
		} else if ((this.get_CommandType().value__ == CommandType.Text.value__) && (this.get_Parameters_IDbCommand().get_Count_ICollection() <= 0)) {

			set_CommandText(this.get_CommandText());
			try {
				// A SELECT changes no rows, so the result is -1 when at least one row comes back
				// and 0 when none does; this temporary statement is not kept in statement.
				if (this.commandtext.toLowerCase().startsWith("select")) { // a select affects no records
					connection = this.get_Connection();
					Statement tempstmt = this.connection.dbcon.createStatement();
					tempstmt.setQueryTimeout(this.get_CommandTimeout());

					ResultSet resultSet = tempstmt.executeQuery(this.commandtext);

					if (resultSet.next()) {
						return -1;
					}
					resultSet.close();
					tempstmt.close();
					return 0;
				} else {
					// The raw text is prepared as it stands, with no rewriting, because there are
					// no parameters to bind.
					pstat = this.connection.dbcon.prepareStatement(this.get_CommandText());
					statement = pstat;
					updateCount = pstat.executeUpdate();
				}

			} catch (SQLException e) {
				throwException(e);
			}

		} else if (this.get_CommandType().value__ == CommandType.StoredProcedure.value__) {
			// The reader that comes back is discarded; the return value is the updateCount that
			// ExecuteReader left behind.
			this.ExecuteReader();
		}
		// Runs whenever the collection is non-empty, including the procedure path where pstat is
		// still null.
		if (this.get_Parameters_IDbCommand().get_Count_ICollection() != 0) {

			this.getPreparedStatementValue(pstat);
		}
		// Either the count from executeUpdate or whatever an earlier path left in updateCount,
		// which starts at -1.
		return updateCount;
	}

	/**
	 * Prints the command text and each parameter as name-->value to standard output, between
	 * separator lines.
	 */
	private void logCommand() {
		StringBuffer sb = new StringBuffer("------------------------- T E X T ----------------------------\n");
		sb.append(get_CommandText() + "\n");
		sb.append("--------------------- P A R A M E T E R S --------------------\n");

		IEnumerator e = this.get_Parameters().GetEnumerator();
		SqlParameter sp = null;
		while (e.MoveNext_IEnumerator()) {
			sp = (SqlParameter) e.get_Current_IEnumerator();
			sb.append(sp.get_ParameterName() + "-->" + sp.get_Value() + " \n");

		}
		sb.append("--------------------------------------------------------------\n");
		System.out.println(sb.toString());
	}

	public int ExecuteNonQuery_IDbCommand() {
		return this.ExecuteNonQuery();
	}

	/**
	 * With no statement yet this returns silently. Otherwise a failed cancel raises SqlException
	 * with class 10, and a successful cancel still ends by throwing exception, so callers see an
	 * exception in both cases.
	 */
	public void Cancel() {
		if (this.statement == null) {
			return;
		}
		try {
			this.statement.cancel();
		} catch (SQLException e) {
			throwException(e, (byte) 10);// class value 10 marks an OperationCancelledException
		}
		throw new exception("Operation cancelled by user.");
	}

	public void Cancel_IDbCommand() {
		Cancel();
	}

	public IDbDataParameter CreateParameter_IDbCommand() {
		return new SqlParameter();
	}

	public SqlParameter CreateParameter() {
		return new SqlParameter();
	}

	public IDbTransaction get_Transaction_IDbCommand() {
		return this.transaction;
	}

	public void set_Transaction_IDbCommand(IDbTransaction trans) {
		this.transaction = (SqlTransaction) trans;
	}

	public SqlTransaction get_Transaction() {
		return this.transaction;
	}

	public void set_Transaction(SqlTransaction trans) {
		this.transaction = trans;
	}

	/**
	 * An open connection is required. Only StoredProcedure commands do anything: the raw text is
	 * prepared and the resulting statement is dropped, so nothing carries over into later
	 * executions. Text commands return without work.
	 */
	public void Prepare() throws InvalidOperationException {
		if (this.connection.get_State().value__ == ConnectionState.Open.value__) {
			if (this.commandtype.value__ == CommandType.StoredProcedure.value__) {
				try {
					this.connection.dbcon.prepareStatement(this.commandtext);
				} catch (SQLException e) {
					throwException(e);
				}
				return;
			}

		} else
			throw new InvalidOperationException("Connection is not Open");
	}

	public void Prepare_IDbCommand() throws InvalidOperationException {
		this.Prepare();
	}

	/**
	 * Returns the first column of the first row, converted by convert. SQL NULL becomes
	 * DBNull.Value, and null is returned when no row or no result set is produced.
	 */
	public Object ExecuteScalar() {
		ResultSet rs = null;

		Object temp = null;

		boolean isFirstResultset = false;
		closeStatement();

		try {

			if (this.get_CommandType().value__ == CommandType.StoredProcedure.value__) // if it is  a procedure
			{
				// Inputs here are bound by parameter name through setInParameter, not by position
				// as in ExecuteReader.
				CallableStatement statement = this.connection.dbcon.prepareCall(this.storedProcedureCommand());
				this.statement = statement;
				int paramcount = this.get_Parameters_IDbCommand().get_Count_ICollection();
				SqlParameter param = null;
				for (int i = 0; i < paramcount; i++) {
					param = this.get_Parameters().get_Item(i);
					if ((int) param.get_Direction().value__ == (int) ParameterDirection.Input.value__)
						this.setInParameter(statement, (int) param.get_SqlDbType().value__, param);
					else if ((int) param.get_Direction().value__ == (int) ParameterDirection.Output.value__) {
						// JDBC codes 2 (NUMERIC) and 3 (DECIMAL) are registered with scale 4;
						// other output types are registered without a scale.
						int tp = param.get_SqlDbType().convert();
						if (tp == 2 || tp == 3)
							statement.registerOutParameter(param.get_ParameterName(), tp, 4);
						else
							statement.registerOutParameter(param.get_ParameterName(), tp);
					} else if ((int) param.get_Direction().value__ == (int) ParameterDirection.ReturnValue.value__)
						statement.registerOutParameter(1, param.get_SqlDbType().convert());

				}// end for
				// Only the first result of the call is read; registered output values are not
				// copied back into the parameters on this path.
				rs = statement.executeQuery();
			} else // if common sql text
			{
				int Parametcount = this.get_Parameters().get_Count();
				SqlParameter param = null;
				if (Parametcount > 0) {

					String command = TokenizeStirng();

					PreparedStatement prepareStement = this.connection.dbcon.prepareStatement(command);
					this.statement = prepareStement;

					this.setPreparedStatementValue(prepareStement);
					// When the first result is an update count, only the next result is checked.
					// For example, an INSERT followed by a SELECT yields the SELECT's rows, and a
					// third result is never reached.
					isFirstResultset = prepareStement.execute();
					if (isFirstResultset)
						rs = prepareStement.getResultSet();
					else
						// No result set first: look at the next result
						if (this.statement.getMoreResults()) {
							rs = prepareStement.getResultSet();
						}

				} else {
					this.statement = this.connection.dbcon.createStatement();
					isFirstResultset = this.statement.execute(this.get_CommandText());
					if (isFirstResultset)
						rs = this.statement.getResultSet();
					else
						// No result set first: look at the next result
						if (this.statement.getMoreResults()) {
							rs = this.statement.getResultSet();
						}

				}
			}
			// A missing result set or an empty one leaves temp as null.
			if (rs != null) {
				if (rs.next()) {
					try {
						// getObject must come before wasNull, because wasNull reports on the most
						// recent column read.
						temp = rs.getObject(1);

						if (rs.wasNull())
							temp = DBNull.Value;
						else {

							ResultSetMetaData rsmd = rs.getMetaData();
							int jdbcType = rsmd.getColumnType(1);

							// wasNull has already ruled out SQL NULL, so the getters inside
							// convert see a value.
							return convert(rs, jdbcType, temp);

						}

					} catch (SQLException e) {
						e.printStackTrace();
						String driverName = this.get_Connection().get_DriverName();
						String serverName = this.get_Connection().get_ServerName();
						String preName = this.get_PName();
						// Builds the exception by hand with the procedure name from get_PName
						// instead of going through throwException.
						byte classValue = SqlConnection.getClassInternal(this.get_Connection().dbcon, e.getErrorCode());

						SqlException exe = new SqlException(e, driverName, serverName, preName, classValue);
						throw exe;
					}

				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throwException(e);
		}

		return temp;
	}

	// set the value for input parameter
	private void fillSqlTextInParameter(PreparedStatement callstmt, int type, int paramName, // different from stored procedure
			SqlParameter param) throws SQLException {
		// Binds one value by 1-based position; type is the SqlDbType value whose case labels the
		// comments name. A null value leaves the position unbound, DBNull binds a typed null, and
		// a type outside the cases binds nothing.
		Calendar calendar = null;
		DateTime dtime = null;

		Object obj = param.get_Value();
		if (obj == null)
			return;
		if (obj instanceof DBNull) {
			callstmt.setNull(paramName, param.get_SqlDbType().convert());
			return;
		}
		switch (type) {
			case 0: //BIGINT --> long
			{
				callstmt.setLong(paramName, ((Int64) obj).value);

				break;
			}
			case 1: // binary -->byte[]
			{
				callstmt.setBytes(paramName, (byte[]) obj);

				break;
			}
			case 2: // bit -->boolean
			{
				callstmt.setBoolean(paramName, Convert.ToBoolean(obj));

				break;
			}
			case 3: // char -->String
			case 10:
			case 11:
			case 12:
			case 14:
			case 18:
			case 22: {
				if (obj instanceof DBNull)
					obj = "";

				String strVal = obj instanceof object ? ((object) obj).ToString() : obj.toString();

				callstmt.setString(paramName, strVal);

				break;
			}
			case 4: // datetime --> time stamp
			{
				calendar = Calendar.getInstance();
				dtime = (DateTime) obj;
				// Calendar months are zero-based, so a DateTime month of 3 is set as 2.
				calendar.set(dtime.get_Year(),
						dtime.get_Month() - 1,
						dtime.get_Day(), dtime.get_Hour(), dtime.get_Minute(), dtime.get_Second());
				callstmt.setTimestamp(paramName, new Timestamp(calendar.getTimeInMillis()), calendar);

				break;
			}
			case 5: // decimal --> double
			case 9:
			case 17:
			{
				callstmt.setDouble(paramName, Convert.ToDouble(obj));

				break;
			}
			case 6: // float -->double
			{
				callstmt.setDouble(paramName, ((DOuble) obj).value);

				break;
			}
			case 7: // image -->Object
			{
				callstmt.setObject(paramName, obj);

				break;
			}
			case 8: // int -->int
			{
				callstmt.setInt(paramName, Convert.ToInt32(obj));

				break;
			}
			case 13: // real -->float
			{
				callstmt.setFloat(paramName, Convert.ToSingle(obj));

				break;
			}
			case 15: // smalldatetime --> Timestamp
			{
				// Timestamp.valueOf accepts only the yyyy-[m]m-[d]d hh:mm:ss[.f...] form and
				// throws IllegalArgumentException for anything else, so DateTime.ToString must
				// produce that form.
				Timestamp time = Timestamp.valueOf(((DateTime) obj).ToString());
				callstmt.setTimestamp(paramName, time);

				break;
			}
			case 16: // smallint -->short
			{
				callstmt.setShort(paramName, Convert.ToInt16(obj));

				break;
			}
			case 19: // timestamp --> Timestamp
			{
				Timestamp timestamp = Timestamp.valueOf(((DateTime) obj).ToString());
				callstmt.setTimestamp(paramName, timestamp);

				break;
			}
			case 20: // tinyint -->byte
			{
				callstmt.setByte(paramName, Convert.ToSByte(obj));

				break;
			}
			case 21:
			{
				callstmt.setObject(paramName, obj);

				break;
			}
			case 23:
			{
				callstmt.setObject(paramName, obj);
				break;
			}
			default: {
				break;
			}
		}

	}

	public Object ExecuteScalar_IDbCommand() {
		return this.ExecuteScalar();
	}

	// converts the first column of the current row to the matching system type
	private Object convert(ResultSet rsSet, int type, Object obj) throws SQLException {
		// Turns column 1 of the current row into a system wrapper chosen by its JDBC type. FLOAT,
		// and BINARY columns not typed uniqueidentifier, return the raw getObject value; JDBC
		// types not listed return null.
		Object cSharpObj = null;
		SqlDataReader sd = new SqlDataReader(this, null);
		cSharpObj = null;
		switch (type) {
			case java.sql.Types.CHAR:
			case java.sql.Types.VARCHAR: {
				cSharpObj = rsSet.getString(1);
				break;
			}
			case java.sql.Types.LONGVARCHAR:
			case java.sql.Types.NVARCHAR:
			{

				cSharpObj = rsSet.getString(1);
				break;
			}
			case java.sql.Types.BIGINT: {
				cSharpObj = new Int64(rsSet.getLong(1));
				break;
			}
			case java.sql.Types.BIT: {
				cSharpObj = new BOolean(rsSet.getBoolean(1));
				break;
			}
			case java.sql.Types.TINYINT:
			{
				cSharpObj = new SByte(rsSet.getByte(1));
				break;
			}
			case java.sql.Types.DECIMAL: {
				// Goes through double, so decimals beyond about 15 to 17 significant digits lose
				// precision.
				cSharpObj = new Decimal(rsSet.getBigDecimal(1).doubleValue());
				break;
			}
			case java.sql.Types.REAL:
			{
				cSharpObj = new Single(rsSet.getFloat(1));
				break;
			}
			case java.sql.Types.NUMERIC:
			{
				cSharpObj = new Decimal(rsSet.getBigDecimal(1).doubleValue());
				break;
			}
			case java.sql.Types.INTEGER: {
				cSharpObj = new Int32(rsSet.getInt(1));
				break;
			}
			case java.sql.Types.SMALLINT: {
				cSharpObj = new Int16(rsSet.getShort(1));
				break;
			}
			case java.sql.Types.BINARY: // temporary handling for the guid type
			{
				// A uniqueidentifier column reports BINARY, so it is recognised by its type name
				// and read as a string into Guid.
				if ("uniqueidentifier".equals(rsSet.getMetaData().getColumnTypeName(1))) {
					cSharpObj = new Guid(rsSet.getString(1));
				} else {
					cSharpObj = obj;
				}
				break;
			}
			case java.sql.Types.FLOAT: {
				cSharpObj = obj;
				break;
			}
			case java.sql.Types.DOUBLE: {
				cSharpObj = new DOuble(rsSet.getDouble(1));

				break;
			}
			case java.sql.Types.TIMESTAMP:
			{
				Timestamp data = rsSet.getTimestamp(1);
				// The value is split with a Calendar in the default time zone; subtracting and
				// adding back 1900 cancels out, and milliseconds are dropped.
				long value = data.getTime();
				java.util.Calendar rightNow = java.util.Calendar.getInstance();
				rightNow.setTimeInMillis(value);

				int year = rightNow.get(java.util.Calendar.YEAR) - 1900;
				int month = rightNow.get(java.util.Calendar.MONTH);
				int day = rightNow.get(java.util.Calendar.DAY_OF_MONTH);
				int hour = rightNow.get(java.util.Calendar.HOUR_OF_DAY);
				int minute = rightNow.get(java.util.Calendar.MINUTE);
				int second = rightNow.get(java.util.Calendar.SECOND);
				// Calendar MONTH 0 becomes DateTime month 1.
				cSharpObj = new DateTime(year + 1900, month + 1, day, hour, minute, second);
				break;
			}
			case java.sql.Types.DATE:
			{
				// A DATE column is read through getTimestamp, so its time fields are normally
				// zero.
				Timestamp da = rsSet.getTimestamp(1);

				long val = da.getTime();
				java.util.Calendar rightNow = java.util.Calendar.getInstance();

				rightNow.setTimeInMillis(val);

				int year = rightNow.get(java.util.Calendar.YEAR) - 1900;
				int month = rightNow.get(java.util.Calendar.MONTH);
				int day = rightNow.get(java.util.Calendar.DAY_OF_MONTH);
				int hour = rightNow.get(java.util.Calendar.HOUR_OF_DAY);
				int minute = rightNow.get(java.util.Calendar.MINUTE);
				int second = rightNow.get(java.util.Calendar.SECOND);
				cSharpObj = new DateTime(year + 1900, month + 1, day, hour, minute, second);
				break;
			}
		}
		return cSharpObj;
	}

	public XmlReader ExecuteXmlReader() {
		return null;
	}

	public void ResetCommandTimeout() {
		// Restores the default that the constructor sets.
		this.commandtimeout = 30;
	}

	/**
	 * Returns the field directly; unlike get_Parameters it does not create a collection when the
	 * field is null.
	 */
	public IDataParameterCollection get_Parameters_IDbCommand() {

		return this.parameters;
	}

	public SqlParameterCollection get_Parameters() {
		if (this.parameters != null)
			return this.parameters;
		this.parameters = new SqlParameterCollection();
		return parameters;
	}

	public SqlParameterCollection CreateNewParameters() {
		return new SqlParameterCollection();
	}

	/**
	 * The last statement executed, or null before any execution or after a failed run.
	 */
	public Statement get_Statement() {
		return this.statement;
	}

	public CallableStatement get_Statements() {
		return this.Callstatement;
	}

	/**
	 * Rebuilds the '?' form from the current trimmed text on every call; the cached javaCmdText
	 * used by commandTextWithParameter has a trailing space instead.
	 */
	private String TokenizeStirng() {
		return ConvertJavaCommand(get_CommandText().trim());
	}

	// collects the names of the '@' parameters used in the command string
	private static ArrayList ComputePramCount(String commandstr) {

		// Lists each '@' name, '@' included, in order of appearance, keeping duplicates so every
		// occurrence maps to its own '?'. Text inside single quotes is skipped, and '@@' is
		// stepped over, so "a=@a and b='x@y' or c=@a" gives [@a, @a] and "@@identity" gives
		// nothing, matching how ConvertJavaCommand rewrites the same text.
		char[] chars = commandstr.toCharArray();
		ArrayList list = new ArrayList();
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] == '\'' || chars[i] == '@') {
				if (chars[i] == '\'') {
					int j;
					for (j = i + 1; chars[j] != '\''; j++) {
					}
					i = j;//skip the substring surrounded by '
				} else {
					StringBuffer sb = new StringBuffer();
					int j = i + 1;
					if (chars[j] == '@') {// skip if two or more '@' appear in a row
						i++;
					} else {
						sb.append('@');

						// Name characters are ASCII letters, digits and '_', as decided by
						// isParamElement.
						for (; j < chars.length && isParamElement(chars[j]); j++) {
							sb.append(chars[j]);
						}

						list.add(sb.toString());

						i = j;
					}
				} //end else
			}
		} //end for
		return list;
	}

	/**
	 * Looks up each parameter named in the command text; any exception raised here is caught and
	 * not passed on.
	 */
	private void getPreparedStatementValue(PreparedStatement pstat) {
		String paramName = null;
		SqlParameter param = null;
		ArrayList useparam = new ArrayList();
		useparam = SqlCommand.ComputePramCount(this.commandtext);
		try {
			for (int i = 0; i < useparam.size(); i++) {
				paramName = (String) useparam.get(i);
				param = this.get_Parameters().get_Item(paramName);
				if (param.get_Direction().value__ == ParameterDirection.Output.value__) ;
			}
		} catch (Exception e) {
		}
	}

	// set the value for each parameters
	private boolean setPreparedStatementValue(PreparedStatement pstat) {
		// Binds position i+1 to the parameter named by the i-th '@' occurrence, so "@b, @a, @b"
		// binds b, a, b. A name missing from the collection raises RuntimeException. Output
		// parameters get a typed null, null or DBNull values get setNull, and other values are
		// bound by SqlDbType.
		boolean succeeded = true;
		Calendar calendar = null;
		DateTime dtime = null;
		ArrayList useparam = new ArrayList();
		String paramName = null;
		SqlParameter param = null;
		useparam = SqlCommand.ComputePramCount(this.commandtext);
		try {
			for (int i = 0; i < useparam.size(); i++) {
				paramName = (String) useparam.get(i);
				param = this.get_Parameters().get_Item(paramName);
				if (param == null) {
					throw new RuntimeException("Exception in SetPrepareStatementValue-->");
				}
				if (param.get_Direction().value__ != ParameterDirection.Output.value__) {

					Object paramvalue = param.get_Value();
					int val = (int) param.get_SqlDbType().value__;

					if (paramvalue == null || paramvalue.equals(DBNull.Value)) {
						pstat.setNull(i + 1, param.get_SqlDbType().convert());
					} else {

						switch (val) {
							case 0: //BIGINT --> long
							{
								// A cast, not a conversion: the value must already be an Int64,
								// and the DOuble, DateTime, byte[] and Objectpeer cases below have
								// the same requirement.
								pstat.setLong(i + 1, ((Int64) paramvalue).value);

								break;
							}
							case 1: // binary -->byte[]
							{

								pstat.setBytes(i + 1, (byte[]) paramvalue);

								break;
							}
							case 2: // bit -->boolean
							{
								pstat.setBoolean(i + 1, Convert.ToBoolean(paramvalue));

								break;
							}
							case 3: // char -->String
							{
								pstat.setString(i + 1, Char.ToString(paramvalue));
								break;
							}
							case 4: // datetime --> time stamp
							{
								calendar = Calendar.getInstance();
								dtime = Convert.ToDateTime(paramvalue);
								calendar.set(dtime.get_Year(),
										dtime.get_Month() - 1,
										dtime.get_Day(), dtime.get_Hour(), dtime.get_Minute(), dtime.get_Second());
								// Calendar.getInstance carries the current time's milliseconds and
								// set(year, ...) leaves that field alone, so milliseconds are set
								// explicitly here.
								calendar.set(Calendar.MILLISECOND, dtime.get_Millisecond());

								pstat.setTimestamp(i + 1, new Timestamp(calendar.getTimeInMillis()), calendar);

								break;
							}
							case 5: // decimal --> BigDecimal
							{
								Decimal dec = Convert.ToDecimal(paramvalue);
								// Binds through the decimal's string form, so the digits are kept
								// rather than rounded through a double.
								pstat.setBigDecimal(i + 1, new BigDecimal(dec.ToString()));
								break;
							}
							case 6: // float -->double
							{
								pstat.setDouble(i + 1, ((DOuble) paramvalue).value);
								break;
							}
							case 7: // image -->Object
							{
								pstat.setObject(i + 1, paramvalue);
								break;
							}
							case 8: // int -->int
							{
								pstat.setInt(i + 1, Convert.ToInt32(paramvalue));
								break;
							}
							case 9:
							{
								pstat.setDouble(i + 1, Convert.ToDouble(paramvalue));
								break;
							}
							case 10: // nchar -->String
							{
								pstat.setString(i + 1, Convert.ToString(paramvalue));
								break;
							}
							case 11: // ntext -->String
							{
								pstat.setString(i + 1, Convert.ToString(paramvalue));
								break;
							}
							case 12: // nvarchar -->String
							{
								pstat.setString(i + 1, Convert.ToString(paramvalue));
								break;
							}
							case 13: // real -->float
							{
								pstat.setFloat(i + 1, Convert.ToSingle(paramvalue));
								break;
							}
							case 14:
							{

								pstat.setString(i + 1, Convert.ToString(paramvalue));
								break;
							}
							case 15: // smalldatetime --> Timestamp
							{

								calendar = Calendar.getInstance();

								dtime = (DateTime) paramvalue;
								calendar.set(dtime.get_Year(),
										dtime.get_Month() - 1,
										dtime.get_Day(), dtime.get_Hour(), dtime.get_Minute(), dtime.get_Second());

								pstat.setTimestamp(i + 1, new Timestamp(calendar.getTimeInMillis()), calendar);

								break;
							}
							case 16: // smallint -->short
							{
								pstat.setShort(i + 1, Convert.ToInt16(paramvalue));
								break;
							}
							case 17:
							{
								pstat.setDouble(i + 1, Convert.ToDouble(paramvalue));
								break;
							}
							case 18:
							{
								pstat.setString(i + 1, Convert.ToString(paramvalue));
								break;
							}
							case 19: // timestamp --> Timestamp
							{

								DateTime dt = (DateTime) paramvalue;
								// Timestamp.valueOf needs DateTime.ToString in JDBC escape form
								// (yyyy-mm-dd hh:mm:ss[.f...]), or it throws
								// IllegalArgumentException.
								pstat.setTimestamp(i + 1, Timestamp.valueOf(dt.ToString()));
								break;
							}
							case 20: // tinyint -->byte
							{
								pstat.setByte(i + 1, Convert.ToByte(paramvalue));
								break;
							}
							case 21:
							{
								pstat.setBytes(i + 1, (byte[]) paramvalue);
								break;
							}
							case 22:
							{
								pstat.setString(i + 1, Convert.ToString(paramvalue));
								break;
							}
							case 23: {
								pstat.setObject(i + 1, (Objectpeer) paramvalue);
								break;

							}
							default: {
								break;
							}
						}
					}
				} else {
					this.setPreparedOutParamValue(i, param, pstat);
				}

			}
		} catch (SQLException e) {
			// throwException always throws, so callers receive a SqlException and not a false
			// result.
			succeeded = false;
			e.printStackTrace();
			throwException(e);
		}

		return succeeded;
	}

	// binds a typed null for an output parameter of a prepared statement
	private void setPreparedOutParamValue(int i, SqlParameter param, PreparedStatement pstat) {
		// Binds a typed null for an output parameter so the prepared statement has a value at
		// every position. A SqlDbType value outside 0 to 23 binds nothing, and any SQLException is
		// ignored.
		try {
			int val = (int) param.get_SqlDbType().value__;
			switch (val) {
				case 0: //BIGINT --> long
				{
					pstat.setNull(i + 1, java.sql.Types.BIGINT);
					break;
				}
				case 1: // binary -->byte[]
				{
					pstat.setNull(i + 1, java.sql.Types.BINARY);
					break;
				}
				case 2: // bit -->boolean
				{
					pstat.setNull(i + 1, java.sql.Types.BIT);
					break;
				}
				case 3: // char -->String
				{
					pstat.setNull(i + 1, java.sql.Types.CHAR);
					break;
				}
				case 4: // datetime
				{
					pstat.setNull(i + 1, java.sql.Types.DATE);
					break;
				}
				case 5: // decimal
				{
					pstat.setNull(i + 1, java.sql.Types.DECIMAL);
					break;
				}
				case 6: // float -->double
				{
					pstat.setNull(i + 1, java.sql.Types.DOUBLE);
					break;
				}
				case 7: // image -->Object
				{
					pstat.setNull(i + 1, java.sql.Types.OTHER);
					break;
				}
				case 8: // int -->int
				{
					pstat.setNull(i + 1, java.sql.Types.INTEGER);
					break;
				}
				case 9:
				{
					pstat.setNull(i + 1, java.sql.Types.DOUBLE);
					break;
				}
				case 10: // nchar -->String
				{
					pstat.setNull(i + 1, java.sql.Types.VARCHAR);
					break;
				}
				case 11: // ntext
				{
					pstat.setNull(i + 1, java.sql.Types.NULL);
					break;
				}
				case 12: // nvarchar -->String
				{
					pstat.setNull(i + 1, java.sql.Types.VARCHAR);
					break;
				}
				case 13: // real -->float
				{
					pstat.setNull(i + 1, java.sql.Types.REAL);
					break;
				}
				case 14:
				{
					pstat.setNull(i + 1, java.sql.Types.VARBINARY);

					break;
				}
				case 15:
				{
					pstat.setNull(i + 1, java.sql.Types.SMALLINT);
					break;
				}
				case 16: // smallint -->short
				{
					pstat.setNull(i + 1, java.sql.Types.SMALLINT);
					break;
				}
				case 17:
				{
					pstat.setNull(i + 1, java.sql.Types.DOUBLE);
					break;
				}
				case 18:
				{
					pstat.setNull(i + 1, java.sql.Types.NULL);
					break;
				}
				case 19: // timestamp --> Timestamp
				{
					pstat.setNull(i + 1, java.sql.Types.TIMESTAMP);
					break;
				}
				case 20: // tinyint -->byte
				{
					pstat.setNull(i + 1, java.sql.Types.TINYINT);
					break;
				}
				case 21:
				{
					pstat.setNull(i + 1, java.sql.Types.VARBINARY);
					break;
				}
				case 22:
				{
					pstat.setNull(i + 1, java.sql.Types.VARCHAR);
					break;
				}
				case 23:
				{
					pstat.setNull(i + 1, java.sql.Types.INTEGER);
					break;
				}
			}
		} catch (SQLException e) {
		}

	}

	/**
	 * Both arrays must hold at least as many slots as the collection has parameters.
	 */
	private void getCollectionValues(Object[] paravalue, Object[] paraname) {
		for (int j = 0; j < this.get_Parameters_IDbCommand().get_Count_ICollection(); j++) {
			paravalue[j] = ((SqlParameter) this.get_Parameters_IDbCommand().get_Item_IList(j)).get_Value();
			paraname[j] = (SqlParameter) this.get_Parameters_IDbCommand().get_Item_IList(j);
		}
	}

	/**
	 * Stores the text of each parameter's SqlDbType, in collection order.
	 */
	private void getCollectionSqltype(String[] SqlType) {
		for (int j = 0; j < this.get_Parameters_IDbCommand().get_Count_ICollection(); j++) {
			SqlType[j] = ((SqlParameter) this.get_Parameters_IDbCommand().get_Item_IList(j)).get_SqlDbType().toString();
		}
	}

	public IDataReader ExecuteReader_IDbCommand() {
		return this.ExecuteReader();
	}

	/**
	 * Text with parameters: SELECT runs through commandTextWithParameter, other statements through
	 * ExecuteNonQuery. Text without parameters runs once with a plain Statement. Stored procedures
	 * run as text when they have no parameters, otherwise through a call escape with positional
	 * binding. Every path copies updateCount into the reader at the end.
	 */
	public SqlDataReader ExecuteReader() {
		ResultSet temp = null;
		int Count4Out = 0;
		int count = 0;
		boolean hasResultSet = false;
		CallableStatement cs = null;
		boolean flag4setParaValue = false;
		String[] SqlType = new String[this.get_Parameters_IDbCommand().get_Count_ICollection()];
		Object[] paravalue = new Object[this.get_Parameters_IDbCommand().get_Count_ICollection()];
		closeStatement();

		if ((this.get_CommandType().value__ == CommandType.Text.value__) && (this.get_Parameters_IDbCommand().get_Count_ICollection() != 0)) {
			if (this.get_CommandText().trim().toLowerCase().startsWith("select")) {
				// When the prepared statement returns an update count instead of rows, temp is
				// null and the previous reader is returned, with only recordsAffected updated.
				temp = this.commandTextWithParameter();
				if (temp != null) {
					this.reader = new SqlDataReader(this, null); /* initialized inner relative fields */
					this.reader.rsSet = temp;
					reader.flag4Execute = true;
				}
			} else {
				try {
					ExecuteNonQuery();
					this.reader = new SqlDataReader(this, null);
					// After executeUpdate the statement carries an update count, not rows, so the
					// reader's rsSet may be null.
					temp = this.statement.getResultSet();
					this.reader.rsSet = temp;
					this.reader.flag4Execute = true;
					this.reader.recordsAffected = updateCount;
				} catch (SQLException exe) {
					exe.printStackTrace();
				}
			}
		} else if (this.get_CommandType().value__ == CommandType.Text.value__ && (this.get_Parameters_IDbCommand().get_Count_ICollection() <= 0)) {
			try {
				this.statement = this.connection.dbcon.createStatement();
				// The boolean from execute tells whether the first result is rows or an update
				// count.
				hasResultSet = statement.execute(this.get_CommandText());
				if (hasResultSet) {
					temp = this.statement.getResultSet();

					this.reader = new SqlDataReader(this, null);
					reader.rsSet = temp;
					reader.flag4Execute = true;

					updateCount = -1;
				} else {
					updateCount = this.statement.getUpdateCount();
					this.reader = new SqlDataReader(this, null);
					// flag4Count marks a reader whose result is an update count and not rows.
					this.reader.flag4Count = true;
				}

			}//try
			catch (SQLException e) {
				throwException(e);
			}
		} else if ((this.get_CommandType().value__) == CommandType.StoredProcedure.value__) {
			// a procedure name containing blanks is wrapped in [] so its result sets can be read
			boolean flagcount1 = false;
			// "Order Details" becomes " [Order Details] ". After wrapping, the trimmed text starts
			// with '[', so later calls do not wrap it again.
			if (this.get_CommandText().trim().indexOf(" ") != -1 && !this.get_CommandText().trim().startsWith("[")) {
				this.commandtext = " [" + this.commandtext + "] ";
			}
			if (this.get_Parameters_IDbCommand().get_Count_ICollection() == 0) {

				try {
					this.statement = this.connection.dbcon.createStatement();
					// Without parameters the procedure name is sent as plain SQL text; an
					// update-count result leaves the previous reader in place.
					flagcount1 = this.statement.execute(this.get_CommandText());
					if (flagcount1) {
						temp = this.statement.getResultSet();
						this.reader = new SqlDataReader(this, null);
						reader.rsSet = temp;
						reader.flag4Execute = true;
						updateCount = -1;
					} else {
						updateCount = this.statement.getUpdateCount();
					}
				}//try
				catch (SQLException e) {
					throwException(e);
				}
			} else {

				try {
					//initial input parameter
					boolean flg = false;
					cs = this.connection.dbcon.prepareCall(this.storedProcedureCommand());
					this.statement = cs;
					this.Callstatement = cs;
					int paramcount = this.get_Parameters_IDbCommand().get_Count_ICollection();
					SqlParameter param = null;
					for (int i = 0; i < paramcount; i++) {
						// JDBC index is collection position + 1. With "{ ?=call p(?,?) }", index 1
						// is the return value, so inputs line up only when a ReturnValue
						// parameter, if there is one, comes first in the collection.
						int index = i + 1;
						param = this.get_Parameters().get_Item(i);
						if ((int) param.get_Direction().value__ == (int) ParameterDirection.Input.value__) {
							flg = this.setInParameterForStore(cs, (int) param.get_SqlDbType().value__, param, index);
						} else if ((int) param.get_Direction().value__ == (int) ParameterDirection.Output.value__) {
							flag4setParaValue = true;
							int tp = param.get_SqlDbType().convert();
							if (tp == 2 || tp == 3)
								cs.registerOutParameter(index, tp, 4);
							else
								cs.registerOutParameter(index, tp);
							if (tp != java.sql.Types.BIGINT) // a BIGINT output parameter gets no null value
								cs.setNull(index, tp);

						} else if ((int) param.get_Direction().value__ == (int) ParameterDirection.ReturnValue.value__) {
							flag4ReturnParameterValue = true;
							cs.registerOutParameter(1, param.get_SqlDbType().convert());

						}

					}// end for
					// The return value and output parameters are read right after execution,
					// before the reader walks any result set.
					hasResultSet = cs.execute();
					if (flag4ReturnParameterValue)
						this.setReturnParameterValue(cs);
					if (flag4setParaValue)
						this.setOutputParametersValue(cs);
					if (hasResultSet) {
						// With output or return parameters isOutPut is set, and stays true from
						// then on.
						if (flag4setParaValue || flag4ReturnParameterValue) {
							this.isOutPut = true;
						}

						temp = cs.getResultSet();

						this.reader = new SqlDataReader(this, null);
						reader.rsSet = temp;
						reader.flag4Execute = true;

						this.updateCount = -1;
					} else {
						this.reader = new SqlDataReader(this, null);
						count = cs.getUpdateCount();
						updateCount = count;
						reader.rsSet = temp;
						reader.flag4Execute = true;
						// Moves the new reader to the first result that is a result set, if there
						// is one.
						reader.moveToFirstResultSet();
						if (updateCount == -1 && this.reader.rsSet == null) {
							updateCount = 0; //protect the updatecount is -1;
						}
					}
				} catch (SQLException e) {
					throwException(e);
				}

			}//end else
		}//end else if
		// Runs on every path, so the returned reader always carries the final updateCount.
		this.reader.recordsAffected = this.updateCount;

		return this.reader;
	}

	protected boolean get_OutPutParamFlag() {
		return this.isOutPut;
	}

	/**
	 * Default and CloseConnection run the full ExecuteReader. SingleResult, SingleRow and
	 * SequentialAccess run commandtext as a plain query without binding parameters. Any other
	 * behavior returns the current reader without executing; this overload does not record the
	 * behavior on the reader.
	 */
	public IDataReader ExecuteReader_IDbCommand(CommandBehavior behavior) {
		ResultSet rs = null;
		if (behavior.value__ == CommandBehavior.Default.value__) {//0
			this.reader = this.ExecuteReader();
		} else if (behavior.value__ == CommandBehavior.CloseConnection.value__) {
			this.reader = this.ExecuteReader();
		} else if (behavior.value__ == CommandBehavior.SingleResult.value__) {
			rs = this.getSingleResultSet(rs);
			this.reader = new SqlDataReader(this, null);
			this.reader.rsSet = rs;
			this.reader.flag4Execute = true;

		} else if (behavior.value__ == CommandBehavior.SingleRow.value__) {
			rs = getSingleRow(rs);
			this.reader = new SqlDataReader(this, null);
			this.reader.rsSet = rs;
			this.reader.flag4Execute = true;

		} //end else if
		else if (behavior.value__ == CommandBehavior.SequentialAccess.value__) {
			rs = getSequentialAccess(rs);
			this.reader = new SqlDataReader(this, null);
			this.reader.rsSet = rs;
			this.reader.flag4Execute = true;
		}
		return this.reader;

	}

	/**
	 * Same dispatch as the IDbCommand overload, then the behavior is recorded on the reader
	 * through setCommandBehavior.
	 */
	public SqlDataReader ExecuteReader(CommandBehavior behavior) {

		ResultSet rs = null;
		if (behavior.value__ == CommandBehavior.Default.value__) {//0
			this.reader = this.ExecuteReader();
		} else if (behavior.value__ == CommandBehavior.CloseConnection.value__) {
			this.reader = this.ExecuteReader();
		} else if (behavior.value__ == CommandBehavior.SingleResult.value__) {
			rs = this.getSingleResultSet(rs);
			this.reader = new SqlDataReader(this, null);
			this.reader.rsSet = rs;
			this.reader.flag4Execute = true;

		} else if (behavior.value__ == CommandBehavior.SingleRow.value__) {
			rs = getSingleRow(rs);
			this.reader = new SqlDataReader(this, null);
			this.reader.rsSet = rs;
			this.reader.flag4Execute = true;

		} //end else if
		else if (behavior.value__ == CommandBehavior.SequentialAccess.value__) {
			rs = getSequentialAccess(rs);
			this.reader = new SqlDataReader(this, null);
			this.reader.rsSet = rs;
			this.reader.flag4Execute = true;
		}
		this.reader.setCommandBehavior(behavior);
		return this.reader;

	}

	/**
	 * Runs the command text as a plain query; the statement is not kept in statement, so
	 * closeStatement and Cancel do not reach it.
	 */
	private ResultSet getSequentialAccess(ResultSet rs) {
		Statement stmt = null;
		try {
			stmt = this.connection.dbcon.createStatement();

			rs = stmt.executeQuery(this.get_CommandText());
		} catch (SQLException e) {
			this.throwException(e);
		}
		return rs;

	}

	/**
	 * Prepares the cached javaCmdText while binding names taken from commandtext. The statement is
	 * stored before execute so Cancel can target it while it runs, and a non-query result sets
	 * updateCount and returns null.
	 */
	public ResultSet commandTextWithParameter() {
		ResultSet rs = null;
		PreparedStatement pstat = null;
		boolean hasResultSet = false;
		try {
			pstat = this.connection.dbcon.prepareStatement(javaCmdText);
			setPreparedStatementValue(pstat);

			this.statement = pstat;
			hasResultSet = pstat.execute();
			if (hasResultSet) {
				rs = pstat.getResultSet();
			} else
				this.updateCount = pstat.getUpdateCount();
		} catch (SQLException e) {
			throwException(e);
		}
		return rs;
	}

	/**
	 * Counts the parameters that are not ReturnValue to get the placeholders. Text "dbo.GetOrders"
	 * with a return value and two other parameters gives "{ ?=call GetOrders(?,?) }", and zero
	 * parameters give "{ call p() }".
	 */
	private String storedProcedureCommand() {

		boolean flagReturnValue = false;
		int paramCount = this.get_Parameters().get_Count();
		int placeHolders = 0;
		SqlParameter param = null;
		for (int i = 0; i < paramCount; i++) {
			param = this.get_Parameters().get_Item(i);
			if (param.get_Direction().value__ != ParameterDirection.ReturnValue.value__)
				placeHolders++;
			else
				flagReturnValue = true;
		}
		StringBuffer sb = new StringBuffer();
		if (flagReturnValue)
			sb.append("{ ?=call ");
		else
			sb.append("{ call ");
		sb.append(this.get_CommandText().trim());
		sb.append("(");
		for (int i = 0; i < placeHolders - 1; i++)
			sb.append("?,");
		if (placeHolders > 0)
			sb.append("?");
		sb.append(") }");
		// replaceFirst reads "dbo." as a regular expression, so the first "dbo" followed by any
		// character is removed.
		return sb.toString().replaceFirst("dbo.", "");
	}

	/**
	 * Reads the first parameter, so the collection must hold at least one. A ReturnValue parameter
	 * switches to the "? = call" form, sets isReturnValue, sets globalIndex to 2 and removes one
	 * placeholder, so three parameters with a return value give two '?'.
	 */
	private String callProcedureString() {
		String temp = new String("");
		String pName = this.get_CommandText();
		int paraCount = this.get_Parameters_IDbCommand().get_Count_ICollection(); // get the number of parameters
		int pDir = (int) ((SqlParameter) (this.get_Parameters_IDbCommand().get_Item_IList(0))).get_Direction().value__;
		boolean hasPlaceholder = false;
		for (int j = 0; j < paraCount; j++) {
			if (((SqlParameter) (this.get_Parameters_IDbCommand().get_Item_IList(j))).get_Direction().value__ == ParameterDirection.ReturnValue.value__) {
				temp = "{ ? = call";
				temp = temp + " ";
				temp = temp + pName;
				temp = temp + " ( ";
				isReturnValue = true;
				paraCount--;
				globalIndex = 2;
				break;
			}
		}

		if (!isReturnValue) {
			temp = "{ call";
			temp = temp + " ";
			temp = temp + pName;
			temp = temp + " ( ";
		}

		for (int i = 0; i < paraCount; i++) {
			if (hasPlaceholder)
				if (i <= (paraCount - 1))
					temp = temp + ",";
			temp = temp + " ? ";
			hasPlaceholder = true;
		}
		temp = temp + " ) ";
		temp = temp + " } ";
		return temp;
	}

	/*The following methods help for parameter type conversion and storing.*/
	private void fillInParameter(CallableStatement callstmt, int type, SqlParameter param) throws SQLException {
		// Binds by trimmed parameter name through the named CallableStatement setters, so each
		// name must be one the driver accepts for the procedure. Null values bind nothing, and
		// DBNull binds a typed null.
		Calendar calendar = null;
		DateTime dtime = null;
		String paramName = param.get_ParameterName().trim();

		Object obj = param.get_Value();
		if (obj == null)
			return;
		if (obj instanceof DBNull) {
			callstmt.setNull(paramName, param.get_SqlDbType().convert());
			return;
		}
		switch (type) {
			case 0: //BIGINT --> long
			{
				// Converts with Convert.ToInt64 and does not cast, so any convertible value is
				// accepted here.
				callstmt.setLong(paramName, Convert.ToInt64(obj));

				break;
			}
			case 1: // binary -->byte[]
			{
				callstmt.setBytes(paramName, (byte[]) obj);

				break;
			}
			case 2: // bit -->boolean
			{
				callstmt.setBoolean(paramName, Convert.ToBoolean(obj));

				break;
			}
			case 3: // char -->String
			case 10:
			case 11:
			case 12:
			case 14:
			case 18:
			case 22: {
				if (obj instanceof DBNull)
					obj = "";

				String strVal = obj instanceof object ? ((object) obj).ToString() : obj.toString();

				callstmt.setString(paramName, strVal);

				break;
			}
			case 4: // datetime --> time stamp
			{
				calendar = Calendar.getInstance();
				dtime = (DateTime) obj;
				calendar.set(dtime.get_Year(),
						dtime.get_Month() - 1,
						dtime.get_Day(), dtime.get_Hour(), dtime.get_Minute(), dtime.get_Second());
				try {
					// An exception from setTimestamp is printed and swallowed, leaving this
					// parameter unbound.
					callstmt.setTimestamp(paramName, new Timestamp(calendar.getTimeInMillis()), calendar);
				} catch (Exception exc) {
					exc.printStackTrace();
				}

				break;
			}
			case 5: // decimal --> double
			case 9:
			case 17:
			{
				callstmt.setDouble(paramName, Convert.ToDouble(obj));

				break;
			}
			case 6: // float -->double
			{
				callstmt.setDouble(paramName, ((DOuble) obj).value);

				break;
			}
			case 7: // image -->Object
			{
				callstmt.setObject(paramName, obj);

				break;
			}
			case 8: // int -->int
			{
				callstmt.setInt(paramName, Convert.ToInt32(obj));

				break;
			}
			case 13: // real -->float
			{
				callstmt.setFloat(paramName, Convert.ToSingle(obj));

				break;
			}
			case 15: // smalldatetime --> Timestamp
			{
				Timestamp time = Timestamp.valueOf(((DateTime) obj).ToString());
				callstmt.setTimestamp(paramName, time);

				break;
			}
			case 16: // smallint -->short
			{
				callstmt.setShort(paramName, Convert.ToInt16(obj));

				break;
			}
			case 19: // timestamp --> Timestamp
			{
				Timestamp timestamp = Timestamp.valueOf(((DateTime) obj).ToString());
				callstmt.setTimestamp(paramName, timestamp);

				break;
			}
			case 20: // tinyint -->byte
			{
				callstmt.setByte(paramName, Convert.ToSByte(obj));

				break;
			}
			case 21:
			{
				callstmt.setObject(paramName, obj);

				break;
			}
			case 23:
			{
				callstmt.setObject(paramName, obj);
				break;
			}
			default: {
				break;
			}
		}

	}

	/**
	 * Same mapping as fillInParameter, but bound by JDBC index; the call that takes a name is
	 * never used here.
	 */
	private void fillInParameterForStore(CallableStatement callstmt, int type, SqlParameter param, int index) throws SQLException {
		Calendar calendar = null;
		DateTime dtime = null;
		String paramName = param.get_ParameterName().trim();

		Object obj = param.get_Value();
		if (obj == null)
			return;

		if (obj instanceof DBNull) {
			// A DBNull input prints this warning and then binds a typed null.
			System.out.println("Warning : Setting null to a especial data type!");
			callstmt.setNull(index, param.get_SqlDbType().convert());
			return;
		}
		switch (type) {
			case 0: //BIGINT --> long
			{
				callstmt.setLong(index, Convert.ToInt64(obj));

				break;
			}
			case 1: // binary -->byte[]
			{
				callstmt.setBytes(index, (byte[]) obj);

				break;
			}
			case 2: // bit -->boolean
			{
				callstmt.setBoolean(index, Convert.ToBoolean(obj));

				break;
			}
			case 3: // char -->String
			case 10:
			case 11:
			case 12:
			case 14:
			case 18:
			case 22: {
				if (obj instanceof DBNull)
					obj = "";

				String strVal = obj instanceof object ? ((object) obj).ToString() : obj.toString();
				callstmt.setString(index, strVal);
				break;
			}
			case 4: // datetime --> time stamp
			{
				calendar = Calendar.getInstance();
				dtime = (DateTime) obj;
				calendar.set(dtime.get_Year(),
						dtime.get_Month() - 1,
						dtime.get_Day(), dtime.get_Hour(), dtime.get_Minute(), dtime.get_Second());
				try {
					callstmt.setTimestamp(index, new Timestamp(calendar.getTimeInMillis()), calendar);
				} catch (Exception exc) {
					exc.printStackTrace();
				}

				break;
			}
			case 5: // decimal --> double
			case 9:
			case 17:
			{
				callstmt.setDouble(index, Convert.ToDouble(obj));

				break;
			}
			case 6: // float -->double
			{
				callstmt.setDouble(index, ((DOuble) obj).value);

				break;
			}
			case 7: // image -->Object
			{
				callstmt.setObject(index, obj);

				break;
			}
			case 8: // int -->int
			{
				callstmt.setInt(index, Convert.ToInt32(obj));

				break;
			}
			case 13: // real -->float
			{
				callstmt.setFloat(index, Convert.ToSingle(obj));

				break;
			}
			case 15: // smalldatetime --> Timestamp
			{
				Timestamp time = Timestamp.valueOf(((DateTime) obj).ToString());
				callstmt.setTimestamp(index, time);

				break;
			}
			case 16: // smallint -->short
			{
				callstmt.setShort(index, Convert.ToInt16(obj));

				break;
			}
			case 19: // timestamp --> Timestamp
			{
				Timestamp timestamp = Timestamp.valueOf(((DateTime) obj).ToString());
				callstmt.setTimestamp(index, timestamp);

				break;
			}
			case 20: // tinyint -->byte
			{
				callstmt.setByte(index, Convert.ToSByte(obj));

				break;
			}
			case 21:
			{
				callstmt.setObject(index, obj);

				break;
			}
			case 23:
			{
				callstmt.setObject(index, obj);
				break;
			}
			default: {
				break;
			}
		}

	}

	/**
	 * Binding is by name. Before it, globalIndex is advanced when callProcedureString has set
	 * isReturnValue. Returns true on success; an SQLException becomes a SqlException.
	 */
	private boolean setInParameter(CallableStatement callstmt, // for sql text
			int type, SqlParameter parameter) {

		boolean succeeded = false;
		try {
			if (isReturnValue)
				globalIndex++;

			fillInParameter(callstmt, type, parameter);

			succeeded = true;

		} catch (SQLException e) {
			e.printStackTrace();
			throwException(e);
		}
		return succeeded;
	}

	/**
	 * Returns true on success; an SQLException becomes a SqlException, so false never reaches the
	 * caller.
	 */
	private boolean setInParameterForStore(CallableStatement callstmt, // for stored procedure
			int type, SqlParameter parameter, int index) {

		boolean succeeded = false;
		try {
			fillInParameterForStore(callstmt, type, parameter, index);

			succeeded = true;

		} catch (SQLException e) {
			e.printStackTrace();
			throwException(e);
		}
		return succeeded;
	}

	/**
	 * getObject is read first only to detect SQL NULL, which becomes DBNull.Value. A JDBC type not
	 * listed below leaves the parameter's Value as it was.
	 */
	private void fillOutputParameter(CallableStatement csRef, SqlParameter param, int index) throws SQLException {

		int typeValue = param.get_SqlDbType().convert();
		Object objValue = csRef.getObject(index);
		if (objValue == null)
			param.set_Value(DBNull.Value);
		else {
			switch (typeValue) {
				case java.sql.Types.BIGINT: {
					long lg = csRef.getLong(index);
					param.set_Value(new Int64(lg));
					break;
				}
				case java.sql.Types.BINARY: {
					byte[] by = csRef.getBytes(index);
					param.set_Value(by);
					break;
				}
				case java.sql.Types.VARBINARY: {
					byte[] bys = csRef.getBytes(index);
					param.set_Value(bys);
					break;
				}
				case java.sql.Types.BIT: {
					param.set_Value(new BOolean(csRef.getBoolean(index)));
					break;
				}
				case java.sql.Types.CHAR:
				case java.sql.Types.VARCHAR: {
					String ret = csRef.getString(index);
					param.set_Value(ret);
					break;
				}
				case java.sql.Types.DATE: {
					Date dateObj = csRef.getDate(index);
					Calendar calen = Calendar.getInstance();
					calen.setTime(dateObj);
					// Only year, month and day are kept; the time of day is dropped.
					SqlDateTime dateTime = new SqlDateTime(new DateTime(calen.get(calen.YEAR), calen.get(calen.MONTH) + 1, calen.get(calen.DATE)));
					param.set_Value(dateTime);
					break;
				}
				case java.sql.Types.TIMESTAMP: {
					Timestamp tp = csRef.getTimestamp(index);
					int nanos = tp.getNanos();
					long val = tp.getTime();

					java.util.Calendar rightNow = java.util.Calendar.getInstance();

					rightNow.setTimeInMillis(val);

					int year = rightNow.get(java.util.Calendar.YEAR) - 1900;
					int month = rightNow.get(java.util.Calendar.MONTH);
					int day = rightNow.get(java.util.Calendar.DAY_OF_MONTH);
					int hour = rightNow.get(java.util.Calendar.HOUR_OF_DAY);
					int minute = rightNow.get(java.util.Calendar.MINUTE);
					int second = rightNow.get(java.util.Calendar.SECOND);
					// Milliseconds come from the nanoseconds; for example 123456789 ns becomes 123
					// ms.
					DateTime dt = new DateTime(year + 1900, month + 1, day, hour, minute, second, nanos / 1000000);
					param.set_Value(dt);
					break;
				}
				case java.sql.Types.DECIMAL: {
					// Read through a double, so only about 15 to 17 significant digits carry over.
					double ft = csRef.getBigDecimal(index).doubleValue();
					param.set_Value(new Decimal(ft));

					break;
				}
				case java.sql.Types.DOUBLE: {
					param.set_Value(new DOuble(csRef.getDouble(index)));
					break;
				}
				case java.sql.Types.FLOAT: {
					// FLOAT is read as a Java float into Single, while DOUBLE keeps full precision
					// in DOuble.
					param.set_Value(new Single(csRef.getFloat(index)));
					break;
				}
				case java.sql.Types.INTEGER: {
					param.set_Value(new Int32(csRef.getInt(index)));
					break;
				}
				case java.sql.Types.SMALLINT: {
					param.set_Value(new Int16(csRef.getShort(index)));
					break;
				}
				case java.sql.Types.TINYINT: {
					param.set_Value(new SByte(csRef.getByte(index)));
					break;
				}
				
				case java.sql.Types.LONGVARBINARY:
					param.set_Value(csRef.getObject(index));
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Only Output-direction parameters are read back, and each uses index i+1, the same index
	 * ExecuteReader registered it under.
	 */
	private void setOutputParametersValue(java.sql.CallableStatement csRef) {

		int typeValue = 0;
		SqlParameter param = null;
		int pCount = this.get_Parameters().get_Count();
		for (int i = 0; i < pCount; i++) {
			param = this.get_Parameters().get_Item(i);
			if (param.get_Direction().value__ == ParameterDirection.Output.value__) {
				try {
					fillOutputParameter(csRef, param, i + 1);
				} catch (SQLException e) {
					throwException(e);
				}
			}
		}
	}

	// helper methods for the execute methods

	// get single result set
	private ResultSet getSingleResultSet(ResultSet rs) {
		// Runs the text as a plain query without parameters, after closing the previous statement,
		// and keeps the new statement for Cancel.
		Statement stmt = null;
		closeStatement();
		try {
			stmt = this.connection.dbcon.createStatement();
			this.statement = stmt;
			rs = stmt.executeQuery(this.commandtext);

		} catch (SQLException e) {
			throwException(e);

		}

		return rs;
	}

	private ResultSet getSingleRow(ResultSet rs) {
		Statement stmt = null;
		try {
			stmt = this.connection.dbcon.createStatement();

			// setMaxRows(1) makes the driver drop every row after the first.
			stmt.setMaxRows(1);
			rs = stmt.executeQuery(this.get_CommandText());
		} catch (SQLException e) {
			throwException(e);
		}
		return rs;
	}

	/**
	 * When clone is not supported the stack trace is printed and null is returned.
	 */
	public Object Clone_ICloneable() {
		Object obj = null;
		try {
			obj = this.clone();
		} catch (CloneNotSupportedException Knse) {
			Knse.printStackTrace();
		}
		return obj;
	}

	// set the return value when there is any return
	private void setReturnParameterValue(CallableStatement csStmt) {

		// The first ReturnValue parameter gets index 1 read as Int32. Any later ReturnValue
		// parameters get an empty string, so two of them give Int32 and "".
		int count = 0;
		for (int i = 0; i < this.get_Parameters_IDbCommand().get_Count_ICollection(); i++) {
			if (((SqlParameter) (this.get_Parameters_IDbCommand().get_Item_IList(i))).get_Direction().value__ == ParameterDirection.ReturnValue.value__) {
				if (count == 0) {
					try {
						( (SqlParameter) (this.get_Parameters_IDbCommand().get_Item_IList(i)) ).set_Value ( new Int32 ( csStmt.getInt(1) ) ); 
					} catch (SQLException e) {
						throwException(e);
					}
				} else { // only the first return parameter gets the value
					( (SqlParameter) (this.get_Parameters_IDbCommand().get_Item_IList(i)) ).set_Value (	new String(""));
				}
				count++;
			}

		}

	}

	// The statement of the previous execution is closed before the next one runs.
	private void closeStatement() {
		// If close fails, the SqlException is thrown before the field is cleared, so the old
		// statement stays referenced.
		try {
			if (this.statement != null)
				this.statement.close();
		} catch (SQLException e) {
			throwException(e);
		}
		this.statement = null;
	}

	/**
	 * Always throws. The class value comes from the connection for the driver error code, and the
	 * procedure name is preName.
	 */
	private void throwException(SQLException e) {
		String driverName = this.get_Connection().get_DriverName();
		String serverName = this.get_Connection().get_ServerName();
		byte classValue = SqlConnection.getClassInternal(this.get_Connection().dbcon, e.getErrorCode());
		throw new SqlException(e, driverName, serverName, this.preName, classValue);
	}

	/**
	 * Same as the other overload, but the caller supplies the class value instead of the
	 * connection.
	 */
	private void throwException(SQLException e, byte classV) {
		String driverName = this.get_Connection().get_DriverName();
		String serverName = this.get_Connection().get_ServerName();
		byte classValue = classV;
		throw new SqlException(e, driverName, serverName, this.preName, classValue);
	}

	/**
	 * Checks run in order: a connection exists, it is open, and the command text is not empty.
	 * method names the caller in the error.
	 */
	private void ValidateCommand(String method, boolean executing) {
		if (this.connection == null)
			throw ADOException.ConnectionRequired(method);
		if (this.connection.get_State().value__ != ConnectionState.Open.value__)
			throw ADOException.OpenConnectionRequired(method, this.connection.get_State());
		if (ADOCommon.IsEmpty(this.commandtext))
			throw ADOException.CommandTextRequired(method);
	}

	/**
	 * Supported only for StoredProcedure (value 4). The procedure name is split by
	 * ParseProcedureName; when element 1 is set, the metadata procedure is addressed through it
	 * (prefixed by element 0 when present) and called with element 3, and that name replaces
	 * commandtext. The parameter collection is cleared and rebuilt from the result rows, and zero
	 * rows raise NoStoredProcedureExists.
	 */
	protected void DeriveParameters() {
		arrayList preTypesIndex = new arrayList();
		CallableStatement cstmt = null;
		ResultSet result = null;
		String tempproced = "";
		CommandType cmdType;
		cmdType = this.get_CommandType();
		int type = (int) cmdType.value__;
		switch (type) {
			case 4: {// stored procedure
				this.ValidateCommand("DeriveParameters", false);

				String[] parseName = ADOCommon.ParseProcedureName(this.commandtext);
				try {
					if (parseName[1] != null) {
						this.commandtext = "[" + parseName[1] + "]" + "..sp_procedure_params_rowset";
						if (parseName[0] != null) {
							this.commandtext = parseName[0] + "." + (this.commandtext);
						}
						tempproced = this.commandtext;
					} else {
						tempproced = "sp_procedure_params_rowset";
					}
					cstmt = this.get_Connection().dbcon.prepareCall("{call " + tempproced + "(?)}");
					cstmt.setString(1, parseName[1] != null ? parseName[3] : this.commandtext);
				} catch (SQLException e) {
					e.printStackTrace();
				}
				try {
					// If prepareCall failed above, the exception was only printed, so cstmt can
					// still be null here.
					result = cstmt.executeQuery();
					SqlParameter rparam = null;
					this.get_Parameters().Clear();
					while (result.next()) {
						rparam = new SqlParameter();
						rparam.set_ParameterName(result.getString("PARAMETER_NAME"));
						rparam.set_SqlDbType(MetaType.GetSqlDbTypeFromOleDbType(result.getShort("DATA_TYPE"), result.getString("TYPE_NAME")));
						int maxlength = result.getInt("CHARACTER_MAXIMUM_LENGTH");
						rparam.set_Size(maxlength);
						rparam.set_Direction( ParameterDirectionFromOleDbDirection( result.getShort( "PARAMETER_TYPE" )));
						// Scale and precision are read only for Decimal parameters; the short
						// values are narrowed to byte.
						if (rparam.get_SqlDbType() == SqlDbType.Decimal) {
							byte tempbyte = (byte) result.getShort("NUMERIC_SCALE");
							rparam.set_Scale_U0(tempbyte);
							tempbyte = (byte) result.getShort("NUMERIC_PRECISION");
							rparam.set_Precision_U0(tempbyte);
						}
						this.get_Parameters().Add(rparam);
					}

				} catch (SQLException e) {
					e.printStackTrace();
				} finally { // close the result set
					if (result != null)
					{
						try {
							result.close();
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}

				}

				if (this.get_Parameters().get_Count() == 0) {

					throw ADOException.NoStoredProcedureExists(this.commandtext);
				}
				return;
			}
			case 1:
			case 512: {
				// CommandType.Text=1, CommandType.TableDirect=512
				throw ADOException.DeriveParametersNotSupported(this);
			}
			default:
			{
				throw ADOException.InvalidCommandType(type);
			}
		}

	}

	// helper method for deriveParameters()
	private ParameterDirection ParameterDirectionFromOleDbDirection(short oledbDirection) {
		// Maps the metadata direction code: 2 gives InputOutput, 3 Output, 4 ReturnValue, and any
		// other code Input.
		short direction = oledbDirection;
		switch (direction - 2) {
			case 0: {
				return ParameterDirection.InputOutput;
			}
			case 1: {
				return ParameterDirection.Output;
			}
			case 2: {
				return ParameterDirection.ReturnValue;
			}
		}
		return ParameterDirection.Input;
	}

	private static void StoneTrace(String msg) {
	}

	// replaces '@' parameters outside quoted strings with '?'
	private static String ConvertJavaCommand(String input) {
		// Copies text unchanged except that each '@name' outside single quotes becomes one '?'.
		// The first character after the name is kept, and "@@x" stays as written. An unclosed
		// quote runs the index past the end; the exception is printed and the text built so far is
		// returned.
		char[] chars = input.toCharArray();
		StringBuffer sb = new StringBuffer();
		try {
			for (int i = 0; i < chars.length; i++) {
				if (chars[i] != '\'' && chars[i] != '@') {
					sb.append(chars[i]);
				} else {
					if (chars[i] == '\'') {
						sb.append(chars[i]);
						int j;
						for (j = i + 1; chars[j] != '\''; j++) {
							sb.append(chars[j]);
						}
						sb.append(chars[j]);
						i = j;
					} else {
						int j = i + 1;
						if (chars[j] == '@') {// skip if two or more '@' appear in a row
							sb.append(chars[i]);
						} else {
							sb.append('?');
						}
						for (; j < chars.length && isParamElement(chars[j]); j++) {
						}
						// A name that runs to the end of the input has already been written as
						// '?', so the loop ends with nothing left to append.
						if (j == chars.length) // empty parameter at last
							break;
						sb.append(chars[j]); //append one non-letter or digit
						i = j;
					}
				} //end else
			} //end for
		} catch (Exception exe) {
			exe.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * Accepts only ASCII letters, digits and '_'; any other character, such as a space, comma or
	 * non-ASCII letter, ends a parameter name.
	 */
	private static boolean isParamElement(char c) {
		if (c >= 'a' && c <= 'z')
			return true;
		if (c >= 'A' && c <= 'Z')
			return true;
		if (c >= '0' && c <= '9')
			return true;
		if (c == '_')
			return true;

		return false;
	}

	/**
	 * Returns a fixed type name and does not include the command text.
	 */
	public String ToString() {
		return "System.Data.SqlClient.SqlCommand";
	}
}
