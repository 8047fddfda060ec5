/*
 * Wraps an SqlException as event data and passes its error collection, message and source straight
 * through; ToString returns that message.
 */
package system.Data.SqlClient;

import system.EventArgs;

public class SqlInfoMessageEventArgs  extends  EventArgs
{

  public static final String  AN_iNET = "system.data";
  private SqlException  exception;
  public SqlInfoMessageEventArgs()
  {
  }
  public SqlInfoMessageEventArgs(SqlException exception)
  {
    this.exception=exception;
  }

  /**
   * Each getter reads the wrapped exception, so these getters need an instance built with the
   * one-argument constructor.
   */
  public SqlErrorCollection get_Errors()
  {
    return exception.get_Errors();
  }
  public String get_Message()
  {
    return exception.get_Message();
  }
  public String get_Source()
  {
    return  exception.get_Source();
  }
public String ToString()
{
    return get_Message();
}


}
