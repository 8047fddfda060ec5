/*
 * Carries an Oracle error as a SystemException with a message and a numeric code, built from a
 * SQLException, a plain message, or serialization data. get_Message falls back to the wrapped
 * SQLException text with leading bracketed groups removed. get_Code parses a missing code out of
 * the message.
 */
package system.Data.OracleClient;

import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import system.Convert;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.Type;

public class OracleException extends SystemException
{
	public static final String AN_iNET = "system.data.oracleclient";
	public String message = null;
	public int code;
	private SQLException sqlexp_peer;



	public String get_Message() {
		if (this.message != null) {
			return message;
		}
		this.message = sqlexp_peer.getMessage();
		return messageWithNoVender(message);
	}


	public OracleException(SQLException se, String msg) {
		this.sqlexp_peer = se;
		this.code = sqlexp_peer.getErrorCode();
		this.message = msg;
	}

	public OracleException(String msg)
	{
		super(msg);
		this.message = msg;
	}

	private static String messageWithNoVender(String message)
	{

		// Leading bracketed text is skipped and group 2 holds the rest, e.g. "[a][b] text" gives "
		// text".
		Pattern p = Pattern.compile("(?:(\\[.*\\])*)*(.*)");
		Matcher m = p.matcher(message);

		if (m.find()) {
			return m.group(2);
		}
		return message;
	}

	/**
	 * @return Returns the code.
	 */
	public int get_Code() {
		// When code is 0, parses the text between the first '-' and the first ':' after it, e.g.
		// "ORA-00942: x" parses 00942.
		if (code == 0 && message != null) {
			int idx = message.indexOf("-");
			int inx  = message.indexOf(":");
			if (idx >= 0 && inx > idx) {
				code = Convert.ToInt32(message.substring(idx + 1, inx));
			}
		}
		return code;
	}

	public OracleException(SerializationInfo si, StreamingContext sc)
	{
		super(si, (StreamingContext)sc.MemberwiseClone());
		this.message = ((String)si.GetValue("message", Type.GetType("System.String,mscorlib",null)));
		this.code = Convert.ToInt32(si.GetValue("source", Type.GetType("System.Int32,mscorlib",null)));
	}

	public OracleException(){
	}


}
