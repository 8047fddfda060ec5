/*
 * Carries the row, command, statement type and table mapping of a finished SqlClient row update to
 * RowUpdatedEventArgs, and hands the command back as SqlCommand.
 */
package system.Data.SqlClient;

import system.Data.Common.DataTableMapping;
import system.Data.Common.RowUpdatedEventArgs;
import system.Data.DataRow;
import system.Data.IDbCommand;
import system.Data.StatementType;

public class SqlRowUpdatedEventArgs extends  RowUpdatedEventArgs{
    public static final String AN_iNET = "system.data";

    public SqlRowUpdatedEventArgs(){

    }
    public SqlRowUpdatedEventArgs(DataRow dataRow,IDbCommand command,StatementType statementType,DataTableMapping tableMapping){

        super(dataRow, command, statementType, tableMapping);

    }

    /**
     * Both getters cast the base command, so an event built with a command that is not a
     * SqlCommand throws ClassCastException here.
     */
    public IDbCommand get_Command(){
         return (SqlCommand) super.get_Command ();
    }

  public  SqlCommand get_Command_SqlRowUpdatedEventArgs (){
   return (SqlCommand) super.get_Command() ;
  }
   public String ToString() {
     return  "system.Data.SqlClient.SqlRowUpdatedEventArgs";
   }

}
