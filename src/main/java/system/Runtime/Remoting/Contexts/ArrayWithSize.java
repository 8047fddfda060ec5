/*
 * Pairs a dynamic sink array with the number of its leading slots in use, since the array can be
 * longer than Count.
 */
package system.Runtime.Remoting.Contexts;

public class  ArrayWithSize 
    extends system.Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    public IDynamicMessageSink[]      Sinks;
    public int           Count;

    public ArrayWithSize(IDynamicMessageSink[] sinks, int count)
    {
        this.Sinks = sinks;
        this.Count = count;
    }
}
