/*
 * Describes one change to a bound list. It holds the kind of change and, depending on the
 * constructor, either the affected property descriptor or the new and old item positions.
 */
package system.ComponentModel;

import system.EventArgs;

public class ListChangedEventArgs
    extends EventArgs
{
    public static final String AN_iNET = "system";
    private ListChangedType listChangedType;

    private int oldIndex;
    private int newIndex;
    private PropertyDescriptor propDesc;



    public ListChangedEventArgs()
    {
    }

    /**
     * Only the type and descriptor are set, so both indices keep Java's default of 0.
     */
    public ListChangedEventArgs(ListChangedType lChangedType, PropertyDescriptor pDesc)
    {
        listChangedType = lChangedType;
        propDesc = pDesc;
    }

    /**
     * The new index comes before the old index in the arguments, as a move from oIndex to nIndex.
     */
    public ListChangedEventArgs(ListChangedType lChangedType, int nIndex, int oIndex)
    {
        listChangedType = lChangedType;
        newIndex = nIndex;
        oldIndex = oIndex;
    }

    /**
     * oldIndex becomes -1, marking that the change has no previous position.
     */
    public ListChangedEventArgs(ListChangedType type, int newIndex)
    {
        listChangedType = type;
        this.newIndex = newIndex;
        oldIndex = -1;
    }

    public ListChangedType get_ListChangedType()
    {
        return listChangedType;
    }

    public int get_NewIndex()
    {
        return newIndex;
    }

    public int get_OldIndex()
    {
        return oldIndex;
    }

    public String ToString()
    {
        return "System.ComponentModel.ListChangedEventArgs";
    }
}
