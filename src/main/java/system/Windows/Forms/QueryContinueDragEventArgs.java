package system.Windows.Forms;

import system.EventArgs;

/**
 * Provides data for the QueryContinueDrag event of the Control class.
 */
public class QueryContinueDragEventArgs
    extends EventArgs
{

    /**
     * This is the ANI .NET namespace
     */
    public static final String AN_iNET = "system.windows.forms";

    /**
     * Only the action has a setter, so a handler steers the drag by changing it. Key state and the
     * Escape flag are read-only snapshots taken at construction.
     */
    private DragAction action;

    private boolean escapePressed;

    private int keyState;

    public QueryContinueDragEventArgs( int keyState,
                                       boolean escapePressed,
                                       DragAction action)
    {
        this.keyState = keyState;
        this.escapePressed = escapePressed;
        this.action = action;
    }

    /**
     * Gets or sets a value indicating how the drag operation should proceed.
     * @return
     */
    public DragAction get_Action()
    {
        return this.action;
    }

    public void set_Action(DragAction value)
    {
        this.action = value;
    }

    /**
     * Gets a value indicating whether the ESC key was pressed.
     * @return
     */
    public boolean get_EscapePressed()
    {
        return this.escapePressed;
    }

    /**
     * Gets a value indicating the current state of the SHIFT, CTRL,
     * and ALT keys as well as the state of the mouse buttons.
     * @return
     */
    public int get_KeyState()
    {
        return this.keyState;
    }

}
