/*
 * Paints each node of a JTree. DefaultTreeCellRenderer first sets up its label, then the icon,
 * colours, font and text are overridden from the InetTreeNode. Where the node gives no value, the
 * renderer-wide values stored by the set_ methods are used instead, so the owner has to call those
 * before the tree paints. The renderer returns itself, as DefaultTreeCellRenderer does, so one
 * label is reconfigured for every row it draws.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Draws a TreeView node with its image, colours, font and text.
 */
class HalcTreeCellRenderer extends DefaultTreeCellRenderer {
	/**
	 * The images that node image indexes refer to; while it is null, rows are drawn with no icon
	 * at all.
	 */
	private ImageList image_List;
	private InetTreeNode  oldNode;
	private InetTreeNode  newNode;
	private int old = -1;
	
	/**
	 * Renderer-wide fallbacks, used only for nodes whose own colour or font is null.
	 */
	private Color m_backColor;
	private Color m_foreColor;
	private Font  m_Font;
	private int   m_imageIndex; // for no use
	/**
	 * Used only for selected rows whose node selected index is -1.
	 */
	private int   m_selectedImageIndex;
	
	private boolean m_showCheckBox = false;
	
	public void set_BackColor(Color backColor)
	{
		m_backColor = backColor;
	}
	
	public void set_ForeColor(Color foreColor)
	{
		m_foreColor = foreColor;
	}
	
	public void set_Font(Font f)
	{
		m_Font = f;
	}
	
    public void set_ImageList(ImageList list)
	{
		image_List=list;
	}
	
	public void set_ImageIndex(int index)
	{
		m_imageIndex = index;
	}
	
	public void set_SelectedImageIndex(int index)
	{
		m_selectedImageIndex = index;
	}
	
	public void set_ShowCheckBox(boolean show)
	{
		m_showCheckBox = show;
	}
	
	public HalcTreeCellRenderer()
    {
    }

	public HalcTreeCellRenderer(TreeView treeView)
    {
    }
	
	/**
	 * Each value must be an InetTreeNode, or the cast throws. The super call runs first to set
	 * default text, colours and icon, which the steps below then override.
	 */
	public Component getTreeCellRendererComponent(
                        JTree tree,
                        Object value,
                        boolean sel,
                        boolean expanded,
                        boolean leaf,
                        int row,
                        boolean hasFocus) {
        super.getTreeCellRendererComponent(
                        tree, value, sel,
                        expanded, leaf, row,
                        hasFocus);
        InetTreeNode inetNode = ( InetTreeNode )value;
	    int i=inetNode.get_ImageIndex();
	    // A path to this node, built only to ask the tree whether the row is selected.
	    TreePath treepath=new TreePath(inetNode.getPath());

	    if(image_List!=null)
	    {
			// An index of -1 leaves the icon set by the super call in place.
			if(i!=-1)
				setIcon( new ImageIcon(image_List.get_Images().get_Item(i).getValue()));
		
			// For a selected row the selected icon replaces the normal one. A node-level -1 falls
			// back to the renderer-wide m_selectedImageIndex.
			if ( tree.isPathSelected( treepath ) )
			{
				if(inetNode.get_SelectedImageIndex()==-1)
					setIcon( new ImageIcon(image_List.get_Images().get_Item(m_selectedImageIndex).getValue()));
				else
					setIcon( new ImageIcon(image_List.get_Images().get_Item(inetNode.get_SelectedImageIndex()).getValue()));
			}
		}
		else
		{
			// Without an image list even the icon set by the super call is cleared.
			setIcon(null);
		}
		
        if(inetNode.get_BackColor()==null)
			setBackgroundNonSelectionColor(m_backColor);
		else
			setBackgroundNonSelectionColor(inetNode.get_BackColor());
		
		if(inetNode.get_ForeColor()==null)
			setForeground(m_foreColor);
		else
			setForeground(inetNode.get_ForeColor());
		
		// Set after the node and default colours, so selected rows always get white text.
		if(tree.isPathSelected( treepath))
				setForeground(Color.white);
		
		// With no node font, the renderer-wide font is used, or the tree's font when none is set.
		if(inetNode.get_Font()!=null)
		{
		    setFont(inetNode.get_Font());
		}
		else
		{
		    setFont(m_Font);
		}
		
		// Display text comes from the node, replacing the value's string form that the super call
		// set.
		setText(inetNode.get_DisplayText());

	    return this;
	}
}
