/*
 * Carries the tree node whose label is being edited, the proposed label text, and a cancel flag. A
 * handler can set the flag, and the raiser reads it back after the handlers run.
 */
package system.Windows.Forms;

import system.EventArgs;

public class NodeLabelEditEventArgs  extends EventArgs
{
	public static final String AN_iNET = "system.windows.forms";
	private  treeNode treenode;
	private String nodeLabel;
    /**
     * The flag starts false, so the edit stands unless a handler sets it.
     */
    private boolean _cancelEdit = false;

    /**
     * This constructor leaves the label null.
     */
    public NodeLabelEditEventArgs(treeNode node)
    {
        treenode = node;
    }

    public NodeLabelEditEventArgs(treeNode node, String lab)
    {
        treenode = node;
        nodeLabel = lab;
    }

    public void set_CancelEdit(boolean cancelEdit)
    {
        _cancelEdit = cancelEdit;
    }

    public boolean get_CancelEdit()
    {
        return _cancelEdit;
    }

    public String get_Label()
    {
        return nodeLabel;
    }
    
    public treeNode get_Node()
    {
        return treenode;
    }
}
