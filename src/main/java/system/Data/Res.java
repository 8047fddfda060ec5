/*
 * Loads the message resource lazily into one shared Properties set, then answers lookups and fills
 * numbered placeholders from an argument array.
 */
package system.Data;

import java.io.InputStream;
import java.util.Properties;

import system.Objectpeer;

/**
 * Message texts of the data classes, read from the resource file system/Data/Res.properties.
 * A key without an entry gives the key itself.
 */
public class Res extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	private static Properties messages;

	/**
	 * Synchronized so that two first callers cannot both load the file; a missing resource or a
	 * read error leaves an empty set.
	 */
	private static synchronized Properties get_Messages()
	{
		if (messages == null)
		{
			messages = new Properties();
			try (InputStream in = Res.class.getResourceAsStream("Res.properties"))
			{
				if (in != null)
					messages.load(in);
			}
			catch (java.io.IOException e)
			{
			}
		}
		return messages;
	}

	public static String GetString(String name)
	{
		return get_Messages().getProperty(name, name);
	}

	/**
	 * Each {n} in the message is replaced by the text of args[n].
	 */
	public static String GetString(String name, Object[] args)
	{
		String text = GetString(name);
		if (args == null)
			return text;
		// Example: text "{0} of {1}" with args 3 and 7 gives "3 of 7".
		for (int i = 0; i < args.length; i++)
			text = text.replace("{" + i + "}", String.valueOf(args[i]));
		return text;
	}
}
