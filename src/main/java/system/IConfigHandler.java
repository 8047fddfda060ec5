/*
 * Declares callbacks that receive configuration parsing events. Five node callbacks share the
 * parameters id, subType, nodeType, line, value, stringOffset and stringLength, and NotifyEvent
 * takes only a ConfigEvents value.
 */
package system;

public abstract interface IConfigHandler
{
	public static final String AN_iNET = "mscorlib";

	public abstract void NotifyEvent_IConfigHandler(ConfigEvents evt);

	public abstract void BeginChildren_IConfigHandler(int id, ConfigNodeSubType subType, ConfigNodeType nodeType, int line, String value, int stringOffset, int stringLength);

	/**
	 * EndChildren is the only callback that also receives idParent.
	 */
	public abstract void EndChildren_IConfigHandler(int id, int idParent, ConfigNodeSubType subType, ConfigNodeType nodeType, int line, String value, int stringOffset, int stringLength);

	public abstract void Error_IConfigHandler(int id, ConfigNodeSubType subType, ConfigNodeType nodeType, int line, String value, int stringOffset, int stringLength);

	public abstract void CreateNode_IConfigHandler(int id, ConfigNodeSubType subType, ConfigNodeType nodeType, int line, String value, int stringOffset, int stringLength);

	public abstract void CreateAttribute_IConfigHandler(int id, ConfigNodeSubType subType, ConfigNodeType nodeType, int line, String value, int stringOffset, int stringLength);
}
