/*
 * Marks a public field to be filled from a regular-expression match. It carries the pattern, the
 * group and capture to read, case sensitivity and a repeat limit, all copied by
 * MatchField.Reflect.
 */
package system.Web.Services.Protocols;

import system.Attribute;

public final class MatchAttribute extends Attribute 
{
	public static final String AN_iNET = "system.web.services";
    
	public int capture;
    public int group;
    public boolean ignoreCase;
    public int repeats;
    public String pattern = null;

    /**
     * By default this reads group 1 and capture 0, case-sensitively, with repeats -1.
     * MatchField.Reflect turns a negative limit into one match for a single field, or no limit for
     * an array.
     */
    public MatchAttribute(String pattern)
    {
        this.group = 1;
        this.capture = 0;
        this.ignoreCase = false;
        this.repeats = -1;
        this.pattern = pattern;
    }
 
    public int get_Capture()
    {
        return this.capture;
    }
    
    public int get_Group()
    {
        return this.group;
    }

    public String get_Pattern()
    {
        return this.pattern;
    }
    
    public void set_Group(int value)
    {
        this.group = value;
    }

    public void set_Pattern(String value)
    {
        this.pattern = value;
    }

    public int get_MaxRepeats()
    {
        return this.repeats;
    }
    
    public void set_MaxRepeats(int value)
    {
        this.repeats = value;
    }

    public void set_Capture(int value)
    {
        this.capture = value;
    }

    public boolean get_IgnoreCase()
    {
        return this.ignoreCase;
    }
    public void set_IgnoreCase(boolean value)
    {
        this.ignoreCase = value;
    }
}
