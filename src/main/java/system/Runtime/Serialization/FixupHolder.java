/*
 * A plain record of one pending fixup. Its fields are public and are not checked, so m_fixupInfo
 * must hold the kind of value that m_fixupType names.
 */
package system.Runtime.Serialization;

import system.Objectpeer;

/**
 * One pending fixup: the id of the object it needs and where that object goes, by kind
 * (1 array element with its int[] indices, 2 member with its Field, 4 delayed member by name).
 */
public class FixupHolder extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    public long m_id;
    public Object m_fixupInfo;
    public int m_fixupType;

    public FixupHolder(long id, Object fixupInfo, int fixupType)
    {
        m_id = id;
        m_fixupInfo = fixupInfo;
        m_fixupType = fixupType;
    }
}
