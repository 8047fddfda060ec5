/*
 * Wraps an integer label number as a value type; GetLabelValue, GetHashCode and Equals all use
 * only that number, so two labels with the same number are equal.
 */
package system.Reflection.Emit;

import system.ValueType;

public final class Label extends ValueType
{

    public Label(int label)
	{
	    m_label = label;
	}

    public int GetLabelValue()
	{
		return m_label;
	}

    public int GetHashCode()
	{
		return m_label;
	}

    public boolean Equals(Object obj)
	{
		if(obj instanceof Label)
        {
            Label l = (Label)obj;
            return l.m_label == m_label;
        } else
        {
            return false;
        }
	}

    public Label()
	{
	}

	public int m_label;
	public static final String AN_iNET = "mscorlib";
}
