/*
 * Carries an OracleException as event data for informational messages. Code, message, source and
 * ToString all read straight from that exception, so each throws NullPointerException while
 * exception is null.
 */
package system.Data.OracleClient;

import system.EventArgs;

public class OracleInfoMessageEventArgs extends EventArgs
{

    public OracleInfoMessageEventArgs(OracleException exception)
    {
        this.exception = exception;
    }

    public int get_Code()
    {
        return exception.get_Code();
    }

    public String get_Message()
    {
        return exception.get_Message();
    }

    public String get_Source()
    {
        return exception.get_Source();
    }

    public String ToString()
    {
        return get_Message();
    }

    // Fields
    public OracleException exception;
    public static final String AN_iNET = "system.data.oracleclient";

    /**
     * Leaves exception null, so every accessor throws until the field is assigned.
     */
    public OracleInfoMessageEventArgs(){

    }

}
