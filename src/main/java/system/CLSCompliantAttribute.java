/*
 * Holds a single compliance flag, false by default, set only through the boolean constructor and
 * read back by get_IsCompliant.
 */
package system;


public class CLSCompliantAttribute extends Attribute
{

    public boolean m_compliant = false;
    public static final String AN_iNET = "mscorlib";

    public CLSCompliantAttribute(){}

   public CLSCompliantAttribute(boolean b)
    {
        m_compliant = b;
    }

    public boolean get_IsCompliant()
    {
        return m_compliant;
    }
}
