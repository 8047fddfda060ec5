/*
 * Enum-style protocol flags held as long values. Each single protocol owns one distinct bit, so
 * combinations are bitwise ORs. For example, AnyHttpSoap is 0x21, which is HttpSoap 0x1 OR
 * HttpSoap12 0x20. Unknown is 0, with no bits set.
 */
package system.Web.Services.Configuration;

public class ProtocolsEnum extends system.Enum
{
public final static String AN_iNET = "system.web.services";
	
	public static ProtocolsEnum AnyHttpSoap = new ProtocolsEnum(0x21L);
	public static ProtocolsEnum Documentation = new ProtocolsEnum(0x8L);
	public static ProtocolsEnum HttpGet = new ProtocolsEnum(0x2L);
	public static ProtocolsEnum HttpPost = new ProtocolsEnum(0x4L);
	public static ProtocolsEnum HttpPostLocalhost = new ProtocolsEnum(0x10L);
	public static ProtocolsEnum HttpSoap = new ProtocolsEnum(0x1L);
	public static ProtocolsEnum HttpSoap12 = new ProtocolsEnum(0x20L);
	public static ProtocolsEnum Unknown = new ProtocolsEnum(0x0L);

    public ProtocolsEnum(long value)
    {
        super(value);
    }
    public ProtocolsEnum(){}
    
}
