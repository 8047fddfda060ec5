/*
 * Carries the row, command, statement type and table mapping of a pending SqlClient row update to
 * RowUpdatingEventArgs. Status, statement type and the command are read from the base, and the
 * command is narrowed to SqlCommand on request.
 */
package system.Data.SqlClient;

import system.Data.Common.DataTableMapping;
import system.Data.Common.RowUpdatingEventArgs;
import system.Data.DataRow;
import system.Data.IDbCommand;
import system.Data.StatementType;
import system.Data.UpdateStatus;

public class    SqlRowUpdatingEventArgs extends   RowUpdatingEventArgs {
       public static final String AN_iNET = "system.data";

       public SqlRowUpdatingEventArgs(){

       }

       public SqlRowUpdatingEventArgs(DataRow dataRow,IDbCommand command,StatementType statementType,DataTableMapping tableMapping){
            super(dataRow, command, statementType, tableMapping);
       }

       public IDbCommand get_Command(){

           return super.get_Command()   ;
      }

      /**
       * The constructor accepts any IDbCommand, so this cast throws ClassCastException if the
       * event was built with another kind of command.
       */
      public SqlCommand get_Command_SqlRowUpdatingEventArgs(){
           return (SqlCommand)get_Command();
      }

      /**
       * Status and statement type are read from the base.
       */
      public UpdateStatus get_Status(){
          return super.get_Status();
      }
      public StatementType get_StatementType(){
          return super.get_StatementType();
      }

      /**
       * Only a SqlCommand can be set here, so a command replaced this way always passes the cast
       * above.
       */
      public void set_Command(SqlCommand value){

           super.set_Command (value);
      }

      public String ToString() {
       return "system.Data.SqlClient.SqlRowUpdatingEventArgs";
      }

}
