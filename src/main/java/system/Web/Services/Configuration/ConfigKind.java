/*
 * Enum-style set of configuration variable kinds. Each kind is a shared static instance that
 * carries its int code in value__. The no-argument constructor leaves the code at 0, the same code
 * as Types.
 */
package system.Web.Services.Configuration;

public class ConfigKind extends system.Enum
{
	// Fields
		public final static String AN_iNET = "system.web.services";
		public int value__;
       // Purpose  : Enumeradores para os vários tipos de variáveis de configuração.

		public static  ConfigKind SoapExtensionTypes = new ConfigKind(0x01);

        public static  ConfigKind Types = new ConfigKind(0x00);

        public static  ConfigKind WsdlHelpGenerator = new ConfigKind(0x02);
        
        public static  ConfigKind NameString = new ConfigKind(0x03);

	
	
	public ConfigKind(){}
	
	public ConfigKind(int value) {
		value__ = value;
	}
}
