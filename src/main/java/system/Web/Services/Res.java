/*
 * Lookup of message strings. The overloads that take arguments do not consult any resources and
 * just concatenate the arguments. The name-only overloads go through the shared Res loader and its
 * ResourceManager, and return null when no loader is set.
 */
package system.Web.Services;

import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Resources.ResourceManager;

public class Res extends Objectpeer
{
	public final static String AN_iNET = "system.web.services";
	private static Res loader;
	private ResourceManager resources;
	
	/**
	 * Returns the shared loader as it is, which may be null; nothing here creates one.
	 */
	private static Res GetLoader()
	{
		if (loader != null)
		{
			return loader;
		}
		return loader;
	}

	public static String GetString(String name)
	{
		String result = null;
		result = Res.GetString(null, name);
		return result;
	}

	// Joins the arguments; the resource name is not looked up here.
	public static String GetString(CultureInfo culture, String name,Object[] args)
	{
		String result = "";
		// Each argument is appended through string conversion. For example, args {"port", 8} gives
		// "port8", and a null element adds "null".
		for(int i=0;i<args.length;i++)
		{
			result+=args[i];
		}
		return result;
	}
	
	public static String GetString(String name,Object[] args)
	{
		return GetString(null, name, args);
	}
	public static String GetString(CultureInfo culture, String name)
	{
		Res res = GetLoader();
		if (res == null)
		{
			return null;
		}
		return res.resources.GetString(name, culture);
	}
}
