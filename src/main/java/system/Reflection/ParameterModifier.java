/*
 * Holds one by-ref flag per parameter, with index access checked against count.
 */
package system.Reflection;

import system.ArgumentException;
import system.IndexOutOfRangeException;
import system.ValueType;

public class ParameterModifier extends ValueType
{

    public static final String AN_iNET = "mscorlib";
    public boolean[] byRef;
    public int count;

    /**
     * Leaves byRef null and count 0, so get_Item and set_Item throw for every index without
     * touching byRef.
     */
    public ParameterModifier()
    {
    }

    public ParameterModifier(int parameterCount)
    {
        // Only negative counts are rejected. Zero gives an empty array, where every index is out
        // of range.
        if (parameterCount < 0)
        {
            throw new ArgumentException("Must specify one or more parameters.");
        }
        byRef = new boolean[parameterCount];
        count = parameterCount;
    }

    public boolean get_Item(int index)
    {
        // The bounds come from count, not from byRef.length.
        if (index < count && index >= 0)
        {
            return byRef[index];
        }
        throw new IndexOutOfRangeException("Index was outside the bounds of the array.");
    }

    public void set_Item(int index, boolean TorF)
    {
        if (index < count && index >= 0)
        {
            byRef[index] = TorF;
            return;
        }
        throw new IndexOutOfRangeException("Index was outside the bounds of the array.");
    }

}
