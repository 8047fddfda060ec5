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

      public SqlCommand get_Command_SqlRowUpdatingEventArgs(){
           // Throws ClassCastException if the base holds a non-SqlCommand, for example one set
           // through the base class.
           return (SqlCommand)get_Command();
      }

      /**
       * Status and statement type are fixed here and not read from the base; each call builds a
       * new UpdateStatus from the same constant.
       */
      public UpdateStatus get_Status(){
          UpdateStatus tempUpdate = new UpdateStatus(2l);
          return tempUpdate;
      }
      public StatementType get_StatementType(){
          return StatementType.Update;
      }

      public void set_Command(SqlCommand value){

           super.set_Command (value);
      }

      public String ToString() {
       return "system.Data.SqlClient.SqlRowUpdatingEventArgs";
      }

}
