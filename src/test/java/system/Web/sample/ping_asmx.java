package system.Web.sample;

/**
 * The precompiled form of /demo/ping.asmx: it names the service class.
 */
public class ping_asmx {
	public static String asmxName = "system.Web.sample.Ping";
}
