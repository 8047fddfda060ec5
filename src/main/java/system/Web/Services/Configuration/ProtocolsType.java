/*
 * Smaller set of protocol flags using the same long values as the like-named ProtocolsEnum
 * members: HttpSoap 0x1, HttpGet 0x2, HttpPost 0x4, Documentation 0x8. It has no
 * HttpPostLocalhost, HttpSoap12 or AnyHttpSoap.
 */
package system.Web.Services.Configuration;

public class ProtocolsType extends system.Enum
{
public final static String AN_iNET = "system.web.services";
	
	
	public static ProtocolsType Documentation = new ProtocolsType(0x8L);
	public static ProtocolsType HttpGet = new ProtocolsType(0x2L);
	public static ProtocolsType HttpPost = new ProtocolsType(0x4L);
	public static ProtocolsType HttpSoap = new ProtocolsType(0x1L);
	public static ProtocolsType Unknown = new ProtocolsType(0x0L);

   public ProtocolsType(long value)
    {
        super(value);
    }
   
   public ProtocolsType(){}
}
