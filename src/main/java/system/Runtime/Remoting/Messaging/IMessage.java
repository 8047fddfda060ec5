/*
 * Base message contract: exposes a properties dictionary.
 */
package system.Runtime.Remoting.Messaging;

import system.Collections.IDictionary;

public interface IMessage {
	
public static final String AN_iNET = "mscorlib";

IDictionary get_Properties_IMessage();
}
