/*
 * Event data for a cancellable tree view event: the affected node and the action that caused it.
 * The cancel flag is passed on to CancelEventArgs.
 */
package system.Windows.Forms;

import system.ComponentModel.CancelEventArgs;

public class TreeViewCancelEventArgs extends CancelEventArgs 
{

	static public final String AN_iNET = "system.windows.forms";

	private treeNode treenode;
	private TreeViewAction treeAction;
	private boolean canceled;

	public TreeViewCancelEventArgs(treeNode node, boolean cancel, TreeViewAction action) 
	{
		super( cancel );
		treenode = node;
		treeAction = action;
		canceled = cancel;
	}


	public TreeViewAction get_Action()
	{
		return treeAction;

	}

	public treeNode get_Node()
	{
		return treenode;
	}

}
