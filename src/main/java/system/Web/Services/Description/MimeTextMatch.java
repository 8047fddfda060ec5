/*
 * Describes one text-match pattern. It holds a name, a pattern, a type, a case-insensitivity flag,
 * and group, capture and repeat counts that setters keep at zero or above. Nested matches are kept
 * in their own collection. Repeats also has a string form in which "*" means unbounded.
 */
package system.Web.Services.Description;

import system.ArgumentException;
import system.Int32;
import system.Objectpeer;
import system.Web.Services.Res;

//
//Represents a string pattern to match against text.
//
public class MimeTextMatch extends Objectpeer 
{
	public static final String AN_iNET = "system.web.services";

	/**
	 * Defaults are group 1, capture 0 and repeats 1, and the field initialisers bypass the setter
	 * checks.
	 */
	public int group = 1;
	public MimeTextMatchCollection matches;
	public String name;
	public String pattern;
	public int capture = 0;
	public boolean ignoreCase = false;
	public int repeats = 1;
	public String type;

	public MimeTextMatch() 
	{
		// Each match gets its own empty nested collection.
		matches = new MimeTextMatchCollection();
	}

	public int get_Capture() 
	{
		return capture;
	}

	public void set_Capture(int capturevalue) 
	{
		// Zero is allowed, and only negatives are rejected, with a localised message naming the
		// property.
		if (capturevalue < 0) 
		{
			Object[] args = new Object[1];
			args[0] = "capture";
			String message = Res.GetString("WebNegativeValue", args);
			throw new ArgumentException(message);
		}
		capture = capturevalue;
	}

	public int get_Group() 
	{
		return group;
	}

	public void set_Group(int groupvalue) 
	{
		if (groupvalue < 0) 
		{
			Object[] args = new Object[1];
			args[0] = "group";
			String message = Res.GetString("WebNegativeValue", args);
			throw new ArgumentException(message);
		}
		group = groupvalue;
	}

	public boolean get_IgnoreCase() 
	{
		return ignoreCase;
	}

	public void set_IgnoreCase(boolean ignorecase) 
	{
		ignoreCase = ignorecase;
	}

	
	public MimeTextMatchCollection get_Matches() 
	{
		return matches;
	}

	public String get_Name() 
	{
		// Name, pattern and type all report null as "".
		return name == null?"":name;
	}

	public void set_Name(String namevalue) 
	{
		name = namevalue;
	}

	public String get_Pattern() 
	{
		return pattern == null?"":pattern;
	}

	public void set_Pattern(String patternvalue) 
	{
		pattern = patternvalue;
	}

	public int get_Repeats() 
	{
		return repeats;
	}

	public void set_Repeats(int repeatsvalue) 
	{
		if (repeatsvalue < 0) 
		{
			Object[] args = new Object[1];
			args[0] = "repeats";
			String message = Res.GetString("WebNegativeValue", args);
			throw new ArgumentException(message);
		}
		repeats = repeatsvalue;
	}

	public String get_RepeatsString() 
	{
		// Integer.MAX_VALUE stands for unbounded and is written as "*", so 3 gives "3" and
		// set_Repeats(Integer.MAX_VALUE) also gives "*".
		return repeats == Integer.MAX_VALUE ? "*" : Integer.toString(repeats, 10);
	}

	public void set_RepeatsString(String repeatsstring) 
	{
		// "*" stores MAX_VALUE directly, and any other text goes through Int32.Parse and
		// set_Repeats, so "-1" throws ArgumentException.
		if ("*".equals(repeatsstring)) 
		{
			repeats = Integer.MAX_VALUE;
		}
		else 
		{
			set_Repeats(Int32.Parse(repeatsstring));
		}
	}

	
	public String get_Type() 
	{
		return type == null?"":type;
	}

	public void set_Type(String typevalue) 
	{
		type = typevalue;
	}

}
