/*
 * Enum-style type with two values, V1_0 as 0 and V1_1 as 1, built through the long constructor.
 */
package system.Runtime.Remoting.Channels.Http;

public class HttpVersion extends system.Enum
{
	public HttpVersion() {
	}
	public HttpVersion(long value) {
		super(value);
	}

	public static final String AN_iNET="system.runtime.remoting";
	public static HttpVersion V1_0 = new HttpVersion(0);
	public static HttpVersion V1_1 = new HttpVersion(1);

}
