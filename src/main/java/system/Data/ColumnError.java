/*
 * Pairs a DataColumn with the error message text for it. Both fields are public and can be set by
 * the constructor; the two getters are private.
 */
package system.Data;

import system.ValueType;

/**
 * <p>Title: system.Data.ColumnError</p>
 */

public class ColumnError extends ValueType

{
        public  DataColumn column;
         public static final String AN_iNET = "system.data";
        public  String error;

         public ColumnError()
         {
         }

        public  ColumnError(DataColumn column, String error)
        {
            this.column = column;
            this.error = error;
        }

        private DataColumn get_Column()
        {
            return column;
        }

        private String get_error()
        {
            return error;
        }

}
