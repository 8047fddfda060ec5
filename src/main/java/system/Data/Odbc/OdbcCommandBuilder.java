/*
 * Generates INSERT, UPDATE and DELETE commands for an OdbcDataAdapter from the column metadata of
 * its select statement, and supplies them with parameters to rows during the adapter's RowUpdating
 * event. The first Get*Command call runs set_AutoCommands. That method cuts the table name out of
 * the select text, runs the select through JDBC to read the columns, builds the three SQL strings
 * and stores them in the commands array shared with the adapter. commandFlag records that
 * generation succeeded. It freezes the quote prefix and suffix and stops regeneration until
 * RefreshSchema clears it.
 */
package system.Data.Odbc;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import system.ComponentModel.component;
import system.Data.Common.ADOException;
import system.Data.ConnectionState;
import system.Data.DataRow;
import system.Data.DataRowVersion;
import system.Data.StatementType;
import system.BOolean;
import system.DBNull;
import system.DOuble;
import system.Decimal;
import system.Int16;
import system.Int32;
import system.Int64;
import system.InvalidOperationException;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class OdbcCommandBuilder extends component {
 	public static final String AN_iNET="system.data";
    private OdbcDataAdapter dataAdapter = null;
           private String QuotePrefix = "";
           private String QuoteSuffix = "";
           private OdbcCommand insertCommand = null;
           private OdbcCommand updateCommand = null;
           private OdbcCommand deleteCommand = null;
           private OdbcConnection tempConnection = null;
           private String tableName = "";
           /**
            * Shared with the adapter through set_CommandArrayChild. Slot 0 holds the insert, 1 the
            * update and 2 the delete command.
            */
           private OdbcCommand[] commands = null;

           private boolean commandFlag = false;

 public OdbcCommandBuilder()
        {
        }
        public OdbcCommandBuilder(TransparentProxy item){
        super(item);
        }
        /**
         * The adapter is stored first because the connection is read through dataAdapter, and the
         * generated commands keep that connection. The handler is found by reflection from its
         * name and two parameter types, so renaming it or changing its signature breaks the hook.
         */
        public OdbcCommandBuilder(OdbcDataAdapter adapter) {
            this();
            this.set_DataAdapter(adapter);
            adapter.set_CommandBuilderMode(true);
            commands = new OdbcCommand[3];
            tempConnection = (OdbcConnection) this.dataAdapter.get_SelectCommand_IDbDataAdapter().get_Connection_IDbCommand();
            adapter.add_RowUpdating(new OdbcRowUpdatingEventHandler(this, MethodInfo.GetMethodInfo(this, "RowUpdatingHandler",
                    new Class[] {Object.class, OdbcRowUpdatingEventArgs.class})));
        }

        /**
         * Gives a row that the adapter has no command for the generated command, with one
         * parameter per "?" in order: current values, then the original values that the WHERE
         * clause compares, each column after the first preceded by its "is null" flag.
         */
        public void RowUpdatingHandler(Object sender, OdbcRowUpdatingEventArgs e) {
            // A command the adapter already has is left in place, and only rows without one get a
            // generated command.
            if (e.get_Command() != null)
                return;
            long type = e.get_StatementType().value__;
            // Any statement type other than insert or update gets the delete command.
            OdbcCommand command = type == StatementType.Insert.value__ ? GetInsertCommand()
                    : type == StatementType.Update.value__ ? GetUpdateCommand() : GetDeleteCommand();
            // The same command object serves every row, so the previous row's parameters must be
            // removed first.
            command.get_Parameters().Clear();
            DataRow row = e.get_Row();
            int colCount = row.get_Table().get_Columns().get_Count();
            for (int i = 0; type != StatementType.Delete.value__ && i < colCount; i++)
                AddParameter(command, row.get_Item(i, DataRowVersion.Current));
            // Example for an update of three columns: three current values, then the first
            // original, then a flag and an original for each of the second and third columns. That
            // makes eight parameters in all, matching the three SET placeholders and five WHERE
            // placeholders.
            for (int i = 0; type != StatementType.Insert.value__ && i < colCount; i++) {
                Object original = row.get_Item(i, DataRowVersion.Original);
                if (i > 0)
                    AddParameter(command, new Int32(original == null || original instanceof DBNull ? 1 : 0));
                AddParameter(command, original);
            }
            e.set_Command(command);
        }

        /**
         * Parallel with OdbcTypeOfValue: the class at each index maps to the type at the same
         * index, so both arrays must keep the same length and order.
         */
        private static final Class[] ValueClasses = {Int32.class, Int64.class, Int16.class, Decimal.class, DOuble.class, BOolean.class, String.class, byte[].class};
        private static final OdbcType[] OdbcTypeOfValue = {OdbcType.Int, OdbcType.BigInt, OdbcType.SmallInt, OdbcType.Decimal, OdbcType.Double, OdbcType.Bit, OdbcType.VarChar, OdbcType.VarBinary};

        // a value is bound as its type; a null, as Image, through setObject
        private static void AddParameter(OdbcCommand command, Object value) {
            OdbcParameter param = command.get_Parameters().Add(new OdbcParameter("", value instanceof DBNull ? null : value));
            param.set_OdbcType(OdbcType.Image);
            // Every entry is tested without a break, so a later match overrides an earlier one.
            // With no match the type stays Image.
            for (int i = 0; i < ValueClasses.length; i++)
                if (ValueClasses[i].isInstance(value))
                    param.set_OdbcType(OdbcTypeOfValue[i]);
        }


    public OdbcDataAdapter get_DataAdapter() {
            return dataAdapter;
    }

    public void set_DataAdapter(OdbcDataAdapter value) {
                dataAdapter = value;
    }
    public String get_QuotePrefix() {
                return QuotePrefix;
    }

           public void set_QuotePrefix(String value) {
               // The generated SQL already contains the quotes, so a change after generation could
               // not reach it. RefreshSchema clears commandFlag and allows changes again.
               if (commandFlag) {
                   throw new InvalidOperationException("QuotePrefix property cannot be changed after an insert, update, or delete command has been generated.");
               }
               if (QuotePrefix == null) {
                   QuotePrefix = "";
               }
               QuotePrefix = value;
           }


            public String get_QuoteSuffix() {
                return QuoteSuffix;
        }
        public void set_QuoteSuffix(String value){
                // Same rule as the prefix setter.
                if (commandFlag) {
                throw new InvalidOperationException("QuoteSuffix property cannot be changed after an insert, update, or delete command has been generated.");
            }
                if (QuoteSuffix == null) {
                QuoteSuffix = "";
            }
                 QuoteSuffix = value;

        }

           public void Dispose(boolean disposing) {
               super.Dispose(disposing);
           }
              public static void DeriveParameters(OdbcCommand command){
               // A null command fails here with an argument error before the command's own
               // DeriveParameters is reached.
               if (command == null)
                   throw ADOException.ArgumentNull(new String("command"));
               command.DeriveParameters();


               }
            /**
             * Commands are generated on the first request and reused after that. The result can be
             * null when generation was skipped; a failed select throws.
             */
            public OdbcCommand GetInsertCommand(){
           if (!commandFlag)
               set_AutoCommands();
           return insertCommand;
        }
               public OdbcCommand GetUpdateCommand(){
           if (!commandFlag)
               set_AutoCommands();
           return updateCommand;

        }
              public OdbcCommand GetDeleteCommand(){
           if (!commandFlag)
               set_AutoCommands();
           return deleteCommand;
        }

           /**
            * Only clears the flag. The existing commands stay until the next Get*Command call
            * regenerates them.
            */
           public void RefreshSchema(){
           this.commandFlag = false;
           }

    private void set_AutoCommands() {
            boolean selfConnOpen = false;
            // Select text under five characters is skipped without setting commandFlag, so the
            // getters return whatever the fields hold, which is null before any generation.
            if (this.get_DataAdapter().get_SelectCommand_IDbDataAdapter().get_CommandText_IDbCommand().length() < 5)
                return;
            // The table name must be set before the builders run, since each one reads tableName.
            this.set_TableName();
            // The array is handed over before generation too, while its slots are still null or
            // hold earlier commands.
            this.get_DataAdapter().set_CommandArrayChild(commands);
            // A connection whose state value is 0 is opened here, and selfConnOpen makes the
            // finally block close it again.
            if (this.dataAdapter.get_SelectCommand_IDbDataAdapter().get_Connection_IDbCommand()
                    .get_State_IDbConnection().value__ == 0L) {
                 this.dataAdapter.get_SelectCommand_IDbDataAdapter().get_Connection_IDbCommand().Open_IDbConnection();
                 selfConnOpen = true;
            }

            String query = this.dataAdapter.get_SelectCommand_IDbDataAdapter().get_CommandText_IDbCommand();
            ResultSet rset = null;
            Statement stmt = null;
            ResultSetMetaData rmdata = null;
            try{

                // The select is executed only to read column metadata. A SQLException is thrown on
                // and leaves commandFlag false, so the next request retries.
                stmt = ((OdbcConnection) this.dataAdapter.get_SelectCommand_IDbDataAdapter().get_Connection_IDbCommand()).dbcon.createStatement();
                rset = stmt.executeQuery(query);
                rmdata = rset.getMetaData();
                // Each builder swallows its own SQLException and leaves its field and array slot
                // unchanged, while generation still completes.
                this.set_InsertCommand(rmdata);
                this.set_UpdateCommand(rmdata);
                this.set_DeleteCommand(rmdata);
                // Hands the array to the adapter again now that its slots are filled.
                this.get_DataAdapter().set_CommandArrayChild(commands);
                commandFlag = true;
            }catch(SQLException e){
                throw new InvalidOperationException(e.getMessage());
            }finally{
                try {
                    if (rset != null)
                        rset.close();
                    if (stmt != null)
                        stmt.close();
                } catch (SQLException e) {
                }
                // only close a connection that was opened here
                if (selfConnOpen)
                    this.dataAdapter.get_SelectCommand_IDbDataAdapter().get_Connection_IDbCommand().Close_IDbConnection();
         }


    }
           // takes the text between "from" and "where", "group by", "order by" (or the end) as the table name
           private void set_TableName() {
         // Example: in "SELECT * FROM Orders WHERE Id = 1", "from" is at index 9 and "where" is at
         // 21, so the substring from 14 to 20 is "Orders". Positions come from the lowercased
         // copy, and the text is cut from the original to keep its case.
         String text = this.dataAdapter.get_SelectCommand_IDbDataAdapter().get_CommandText_IDbCommand();
         String text_temp = this.dataAdapter.get_SelectCommand_IDbDataAdapter().get_CommandText_IDbCommand().toLowerCase();

         String tableName = "";
         if (text_temp.indexOf("where") != -1) {
             tableName += text.substring(text_temp.indexOf("from") + 5, text_temp.indexOf("where") - 1);
         } else {
             int end = text_temp.length();
             if (text_temp.indexOf("group by") != -1)
                 end = text_temp.indexOf("group by") - 1;
             // Order by ends the name only when it comes before group by, so whichever keyword
             // comes first ends the name.
             if (text_temp.indexOf("order by") != -1 && text_temp.indexOf("order by") - 1 < end)
                 end = text_temp.indexOf("order by") - 1;
             tableName += text.substring(text_temp.indexOf("from") + 5, end);
         }
         this.tableName = tableName;
     }

        /**
         * For columns a and b this builds "INSERT INTO t( a , b ) VALUES ( ? , ? )", with each
         * name wrapped in the quote prefix and suffix. JDBC column indexes start at 1, hence the
         * loops from 1 to colCount.
         */
        private void set_InsertCommand(ResultSetMetaData rmd) {
        String insertQuery = "";
        int colCount = 0;
        try {
            colCount = rmd.getColumnCount();
            insertQuery = "INSERT INTO " + QuotePrefix + tableName + QuoteSuffix + "( ";
            for (int j = 1; j <= colCount; j++) {
                insertQuery += QuotePrefix + rmd.getColumnName(j) + QuoteSuffix;
                if (j < colCount) {
                    insertQuery += " , ";
                }
            }
            insertQuery += " ) VALUES ( ";
            for (int i = 1; i <= rmd.getColumnCount(); i++) {
                insertQuery += "? ";
                if (i < colCount) {
                    insertQuery += ", ";
                }
            }
            insertQuery += ")";
            insertCommand = new OdbcCommand(insertQuery,this.tempConnection);
            commands[0] = this.insertCommand;
        }
        catch (SQLException e) {
        }
    }
                   private void set_UpdateCommand(ResultSetMetaData rmd) {
        int colCount = 0;
        String updateQuery = "";
        try{

            colCount = rmd.getColumnCount();
            updateQuery = "UPDATE " + QuotePrefix + tableName + QuoteSuffix + " SET ";
            for (int j = 1; j <= colCount; j++) { //assignment clause of updateCommand
                updateQuery += QuotePrefix + rmd.getColumnName(j) + QuoteSuffix;
                updateQuery += " = ? ";
                if (j < colCount) {
                    updateQuery += ", ";
                }
            }
            // For columns a and b the finished statement reads "UPDATE t SET a = ? , b = ? WHERE (
            // (a = ?) AND ((? = 1 AND b IS NULL) OR (b = ?)) )". Only the first column is compared
            // without a null flag, matching the parameter order in RowUpdatingHandler.
            updateQuery += "WHERE ( (";
            for (int i = 1; i <= colCount; i++) {
                if (i == colCount) {
                    updateQuery += QuotePrefix + rmd.getColumnName(i) + QuoteSuffix + " = ?)" + (i > 1 ? ")" : "");
                }
                else {
                    updateQuery += QuotePrefix + rmd.getColumnName(i) + QuoteSuffix + " = ?)" + (i > 1 ? ")" : "") + " ";
                }
                if (i < colCount) {
                    // This opens a group that the next column's "= ?))" closes, so the
                    // parentheses stay balanced.
                    updateQuery += "AND ((? = 1 AND " + QuotePrefix + rmd.getColumnName(i + 1) + QuoteSuffix + " IS NULL) OR (";
                }
            }
            updateQuery += " )";

            updateCommand = new OdbcCommand(updateQuery, this.tempConnection);
            commands[1] = this.updateCommand;
        }
        catch (SQLException e) {
        }


    }
            private void set_DeleteCommand(ResultSetMetaData rmd) {
        int colCount =

                0;
        String deleteQuery = "";
        try{
            colCount = rmd.getColumnCount();
            // Uses the same WHERE clause as the update. For a and b it reads "DELETE FROM  t WHERE
            // ( (a = ?) AND ((? = 1 AND b IS NULL) OR (b = ?)) )", and it is filled only from
            // original values.
            deleteQuery = "DELETE FROM  " + QuotePrefix + tableName + QuoteSuffix + " WHERE ( (";
            for (int j = 1; j <= colCount; j++) {
                deleteQuery += QuotePrefix + rmd.getColumnName(j) + QuoteSuffix;
                deleteQuery += " = ?)" + (j > 1 ? ")" : "");
                if (j < colCount) {
                    deleteQuery += " AND ((? = 1 AND " + QuotePrefix + rmd.getColumnName(j + 1) + QuoteSuffix + " IS NULL) OR (";
                }
            }
            deleteQuery += " )";
            // Like the other two, this command is bound to the connection captured in the
            // constructor.
            deleteCommand = new OdbcCommand(deleteQuery,this.tempConnection);
            commands[2] = this.deleteCommand;
        }
        catch (SQLException e) {
        }

    }
}
