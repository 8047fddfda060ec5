/*
 * Carries the grid item whose value changed and the value it held before, for handlers of a
 * property-value change; both are set at construction and only read afterwards.
 */
package system.Windows.Forms;

import system.EventArgs;

public class PropertyValueChangedEventArgs
    extends EventArgs
{

    /**
     * This is the ANI .NET namespace
     */
    public static final String AN_iNET = "system.windows.forms";

    private GridItem changedItem;

    private Object oldValue;

    public PropertyValueChangedEventArgs(GridItem changedItem, Object oldValue)
    {
        this.changedItem = changedItem;
        this.oldValue = oldValue;
    }

    public GridItem get_ChangedItem()
    {
        return this.changedItem;
    }

    public Object get_OldValue()
    {
        return this.oldValue;
    }

    /**
     * Leaves both the changed item and the old value null.
     */
    public PropertyValueChangedEventArgs()
    {
    }

}
