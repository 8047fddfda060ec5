package system.ComponentModel;

import system.SystemException;

/*
	Exceptions of this type represent circumstances that might 
	still allow the application to function normally and as expected.
	HelpUrl is a URL pointing to a topic in a compiled HTML help file, 
	while the HelpTopic is the topic string in help that corresponds to the context 
	that this exception occurred.
*/

public class WarningException extends SystemException
{
	public static final String AN_iNET = "system";

	private  String helpTopic;
	private  String helpURL;

	/**
	 * Sets no message, help URL or help topic.
	 */
	public WarningException()
	{
	}

	/**
	 * The help topic stays null, so get_HelpTopic returns null for exceptions built this way.
	 */
	public WarningException(String message, String hURL) 
	{
		super(message);

		helpURL = hURL;
		helpTopic = null;
	}

	public WarningException(String message, String hURL, String hTopic) 
	{
		super(message);

		helpURL = hURL;
		helpTopic = hTopic;
	}

	/**
	 * Both help fields are null when only a message is given.
	 */
	public WarningException(String message) 
	{
		super(message);

		helpURL = null;
		helpTopic = null;
	}
	public String get_HelpTopic()
	{
		return helpTopic;
	}

	public String get_HelpUrl()
	{
		return helpURL;
	}
}
