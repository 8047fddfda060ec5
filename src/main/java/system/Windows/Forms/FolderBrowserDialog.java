/*
 * A modal Swing dialog in which the user picks a directory from a tree built from the file system
 * roots. The constructor places a label, a scrolling tree and three buttons at fixed positions,
 * then fills the tree with one node per root, each holding its direct subdirectories. Selecting a
 * node reloads its children two levels deep from disk. Clicks on the buttons either create a
 * folder under the selection, or record the chosen path and a result and hide the dialog.
 * ShowDialog presets Cancel, blocks on the modal dialog and returns whatever the click handler
 * stored.
 */
package system.Windows.Forms;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import system.IntPtr;
import system.environment;
import system.eventHandler;

public final class FolderBrowserDialog extends CommonDialog implements TreeSelectionListener, MouseListener
{
	public static final String AN_iNET = "system.windows.forms";

	private String descriptionText;
	private boolean show;
	private environment.SpecialFolder rootFolder;
	private String path;
	private JDialog dialog;
	private JLabel text;
	/**
	 * Hidden owner frame for the modal dialog; it is never shown itself.
	 */
	private JFrame frame = new JFrame();
	private JButton ok_button = new JButton("OK");
	private JButton cancel_button = new JButton("Cancel");
	private JButton new_button = new JButton("New Folder");
	private JScrollPane scroll;
	/**
	 * Only this node holds a display label; every node below it wraps a File, so a node's toString
	 * yields a file system path.
	 */
	InetTreeNode rootnode = new InetTreeNode("My Computer");
	public inetjtree tree;
	public InetTreeUI treeui = new InetTreeUI();

	public FolderBrowserDialog()
	{
		// Modal, so show() in ShowDialog does not return until a button handler hides the dialog.
		dialog = new JDialog(frame, true);
		Container c = dialog.getContentPane();
		// With no layout manager, every component added below needs its own location and size.
		c.setLayout(null);
		dialog.setSize(400, 300);
		// descriptionText is still null here, so the label stays empty until set_Description is
		// called.
		text = new JLabel(descriptionText);
		text.setLocation(10, 10);
		text.setSize(280, 30);
		c.add(text);

		tree = new inetjtree(rootnode);
		tree.setUI(treeui);

		scroll = new JScrollPane(tree);

		tree.addTreeSelectionListener(this);
		File[] files = File.listRoots();

		// One node per file system root, pre-filled with its immediate subdirectories
		for (int i = 0; i < files.length; i++)
		{
			DefaultMutableTreeNode node = new DefaultMutableTreeNode(files[i]);
			rootnode.add(node);
			if (files[i].isDirectory())
			{
				File[] filearray = files[i].listFiles();
				for (int j = 0; j < filearray.length; j++)
				{
					if (filearray[j].isDirectory())
					{
						DefaultMutableTreeNode temp = new DefaultMutableTreeNode(filearray[j]);
						node.add(temp);
					}
				}
			}
		}
		// Children were added straight to the nodes rather than through the tree model, so the UI
		// is rebuilt to show them.
		tree.updateUI();
		scroll.setLocation(10, 45);
		scroll.setSize(280, 180);
		c.add(scroll);

		ok_button.setLocation(10, 250);
		ok_button.setSize(100, 30);
		ok_button.addMouseListener(this);
		c.add(ok_button);

		cancel_button.setLocation(120, 250);
		cancel_button.setSize(100, 30);
		cancel_button.addMouseListener(this);
		c.add(cancel_button);

		new_button.setLocation(230, 250);
		new_button.setSize(100, 30);
		new_button.addMouseListener(this);
		c.add(new_button);

	}

	public String get_Description()
	{
		return (descriptionText);
	}

	public void set_Description(String value)
	{
		descriptionText = value;
		text.setText(descriptionText);
	}

	public boolean get_ShowNewFolderButton()
	{
		return (show);
	}

	public void set_ShowNewFolderButton(boolean value)
	{
		this.show = value;
	}

	public environment.SpecialFolder get_RootFolder()
	{
		return (rootFolder);
	}

	public void set_RootFolder(environment.SpecialFolder value)
	{
		rootFolder = value;
	}

	public void valueChanged(TreeSelectionEvent e)
	{
		try
		{
			// With no selection getSelectionPath returns null, and the resulting
			// NullPointerException is swallowed below, leaving the tree unchanged.
			final Object selPath = tree.getSelectionPath().getLastPathComponent();
			final File f = new File(selPath.toString());
			final DefaultMutableTreeNode node = (DefaultMutableTreeNode) selPath;
			// Load the selected directory's subdirectories and one more level below them
			if (f.isDirectory())
			{
				// Children are rebuilt from disk on every selection, so repeated selection neither
				// duplicates nodes nor keeps folders that were removed.
				node.removeAllChildren();
				File[] filearray = f.listFiles();
				for (int i = 0; i < filearray.length; i++)
				{
					if (filearray[i].isDirectory())
					{
						DefaultMutableTreeNode temp = new DefaultMutableTreeNode(filearray[i]);
						node.add(temp);
						// One extra level is loaded so each child that has subdirectories shows as
						// expandable before it is itself selected.
						File[] subdirs = filearray[i].listFiles();
						for (int j = 0; j < subdirs.length; j++)
						{
							if (subdirs[j].isDirectory())
							{
								DefaultMutableTreeNode subtemp = new DefaultMutableTreeNode(subdirs[j]);
								temp.add(subtemp);
							}
						}
					}
				}
			}
		}
		catch (NullPointerException e1)
		{}
	}

	public void mouseClicked(MouseEvent e)
	{
		try
		{
			if (e.getSource().equals(new_button))
			{
				final Object selPath = tree.getSelectionPath().getLastPathComponent();
				final DefaultMutableTreeNode node = (DefaultMutableTreeNode) selPath;
				// The first free name is used: if "New Folder" and "New Folder (2)" both exist,
				// the loop moves to i = 3 and stops at "New Folder (3)" when that one is free.
				File child = new File(new File(selPath.toString()), "New Folder");
				int i;
				if (child.exists())
				{
					child = new File(selPath.toString(), "New Folder (2)");
					i = 2;
					while (child.exists())
					{
						i++;
						String num = new Integer(i).toString();
						child = new File(selPath.toString(), new StringBuffer().append("New Folder (").append(num)
								.append(")").toString());
					}
				}
				child.mkdir();
				DefaultMutableTreeNode next = new DefaultMutableTreeNode(child);
				node.add(next);
			}
			if (e.getSource().equals(ok_button))
			{
				// The last path component is a File node, so this is its path string; with no
				// selection the exception is swallowed and the dialog stays open.
				path = tree.getSelectionPath().getLastPathComponent().toString();
				// ShowDialog reads this field once show() returns.
				result = DialogResult.OK;
				dialog.setVisible(false);
			}
			if (e.getSource().equals(cancel_button))
			{
				result = DialogResult.Cancel;
				dialog.setVisible(false);
			}
		}
		catch (Exception e1)
		{}

		// Runs after every click, including failed ones, so a node added for a new folder appears.
		tree.updateUI();
	}

	public void mouseReleased(MouseEvent e)
	{
	}

	public void mousePressed(MouseEvent e)
	{}

	public void mouseEntered(MouseEvent e)
	{}

	public void mouseExited(MouseEvent e)
	{}

	public String get_SelectedPath()
	{
		return (path);
	}

	/**
	 * Builds new nodes for the path instead of finding existing ones, and attaches the chain under
	 * the root node. For a path a/b/c the array holds c, b, a and then rootnode, with i = 3.
	 */
	public void set_SelectedPath(String value)
	{
		if (value != null)
			try
			{
				this.path = value;
				File f = new File(path);
				// Collect nodes from the selected file up through its parents to the root node
				Object[] paths = new Object[32];
				DefaultMutableTreeNode next = new DefaultMutableTreeNode(f);
				paths[0] = next;
				int i = 1;
				while (f.getParentFile() != null)
				{
					DefaultMutableTreeNode prev = new DefaultMutableTreeNode(f.getParentFile());
					paths[i++] = prev;
					f = f.getParentFile();
				}
				paths[i] = rootnode;

				// Each entry is added as a child of the next one up, so rootnode gets the topmost
				// ancestor and the chain ends at the chosen file.
				int k = i;
				while (k > 0)
				{
					DefaultMutableTreeNode temp = (DefaultMutableTreeNode) paths[k];
					DefaultMutableTreeNode temp2 = (DefaultMutableTreeNode) paths[--k];
					temp.add(temp2);
				}
				// Reverses the order so the root comes first, as a TreePath requires.
				Object[] tempPaths = new Object[i + 1];
				int m = 0;
				for (int j = i; j >= 0; j--)
				{
					tempPaths[j] = paths[m++];
				}
				paths = tempPaths;
				for (int n = 0; n < i; n++)
				{
				}
				tree.setSelectionPath(new TreePath(paths));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		else
		{
			// A null value clears the stored path to an empty string.
			path = "";
		}
	}

	private DialogResult result;

	/**
	 * show() blocks until the dialog is hidden. The result is OK when the OK button closed it, and
	 * Cancel otherwise.
	 */
	public DialogResult ShowDialog()
	{
		result = DialogResult.Cancel;
		dialog.show();
		return result;
	}

	/**
	 * Clears the stored fields only; the label text and the tree selection keep their current
	 * state.
	 */
	public void Reset()
	{
		path = "";
		descriptionText = "";
		show = true;
	}

	/**
	 * Its identity alone serves as the key for the help handlers in the inherited event list.
	 */
	private static Object EventHelpRequest = new Object();

	public void add_HelpRequest_FolderBrowserDialog(eventHandler value)
	{
		super.get_Events().AddHandler(EventHelpRequest, value);
	}

	public void remove_HelpRequest_FolderBrowserDialog(eventHandler value)
	{
		super.get_Events().RemoveHandler(EventHelpRequest, value);
	}

	/**
	 * The tree used for the folder view; its paint only delegates to JTree.
	 */
	public class inetjtree extends JTree
	{
		public Rectangle bounds = new Rectangle(0,0,40,30);
		public inetjtree(DefaultMutableTreeNode node)
		{
			super(node);
		}
		
		public void paint(Graphics g)
		{
			super.paint(g);
		}
	}

	/**
	 * Always false; the dialog is run through ShowDialog instead.
	 */
	protected boolean RunDialog(IntPtr hWndOwner)
	{
		return (false);
	}

}
