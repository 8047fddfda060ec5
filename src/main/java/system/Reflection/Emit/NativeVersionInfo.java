/*
 * Holds version-resource strings, each null until assigned, and a locale id starting at -1; the
 * class has no behaviour, so readers must handle null fields.
 */
package system.Reflection.Emit;

import system.Objectpeer;

public class NativeVersionInfo extends Objectpeer {

    public NativeVersionInfo() {
    }

    public String m_strDescription = null;
    public String m_strCompany = null;
    public String m_strTitle = null;
    public String m_strCopyright = null;
    public String m_strTrademark = null;
    public String m_strProduct = null;
    public String m_strProductVersion = null;
    public String m_strFileVersion = null;
    public int m_lcid = -1;
    
    /** @internal */
    public static final String AN_iNET = "mscorlib";

}
