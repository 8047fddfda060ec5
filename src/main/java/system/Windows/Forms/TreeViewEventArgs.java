/*
 * Event data for a tree view event: the node involved and, when given, the action that caused it.
 * The one-argument constructor leaves the action null.
 */
package system.Windows.Forms;

import system.EventArgs;

public class TreeViewEventArgs extends EventArgs
{

	static public final String AN_iNET = "system.windows.forms";

	private treeNode treenode;
	private TreeViewAction treeAction;

	public TreeViewEventArgs(treeNode node) {
		treenode = node;
	}

	public TreeViewEventArgs(treeNode node, TreeViewAction action) 
	{
		treenode = node;
		treeAction = action;
	}


	public treeNode get_Node()
	{
		return treenode;
	}

	public TreeViewAction get_Action()
	{
		return treeAction;
	}

}
