/*
 * Packs boolean flags into one int, where each flag is addressed by its bit mask.
 */
package system.Web.Util;

import system.ValueType;

public final class SimpleBitVector32 extends ValueType
{

    public SimpleBitVector32(int data)
    {
        myData = data;
    }

    /**
     * bit is a mask, and the result is true only when every bit in it is set. Data 0b0110 with
     * mask 0b0010 gives true, with mask 0b0011 gives false, and mask 0 always gives true.
     */
    public boolean get_Item(int bit)
    {
        if((myData & bit) == bit)
        {
            return true;
        } else
        {
            return false;
        }
    }

    public void set_Item(int bit, boolean value)
    {
        if(value)
        {
            myData |= bit;
        } else
        {
            myData &= ~bit;
        }
    }

    private int myData;
    public static final String AN_iNET = "system.web";

    public SimpleBitVector32()
    {
    }

    public String toString()
    {
        return "system.Web.Util.SimpleBitVector32";
    }
}
