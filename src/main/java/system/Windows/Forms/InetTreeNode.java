/*
 * Swing tree node that carries per-node display settings for a tree view: colors, font, image
 * indexes, display text and a check flag, plus links to treeNode objects. Most properties are
 * plain fields with no validation.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Font;

import javax.swing.tree.DefaultMutableTreeNode;

public class InetTreeNode extends DefaultMutableTreeNode 
{
	protected treeNode netnode;
	private Color m_BackColor;
	private Color m_ForeColor;
	private Font m_Font;
	private int m_displayImageIndex;
	
	public InetTreeNode()
    {
		
    }

    public InetTreeNode(Object userObject)
    {
        super(userObject);
    }

	public InetTreeNode(Object userObject, boolean allowChildren) 
	{
		super(userObject, allowChildren);
	}
	
	public Color get_BackColor()
	{
		return m_BackColor;
	}
	
    public void set_BackColor(Color backColor)
	{
		m_BackColor = backColor;
	}
	
	public Color get_ForeColor()
	{
		return m_ForeColor;
	}
	
	public void set_ForeColor(Color foreColor)
	{
		m_ForeColor = foreColor;
	}
	
	public Font get_Font()
	{
		return m_Font;
	}
	
    public void set_Font(Font f)
	{
		m_Font = f;
	}
	
	public int get_DisplayImageIndex()
	{
		return m_displayImageIndex;
	}
	
    public void set_DisplayImageIndex(int index)
	{
		m_displayImageIndex = index;
	}
	
	private int m_selectedImageIndex =  0;
	public int get_SelectedImageIndex()
	{
		return m_selectedImageIndex;
	}
	
    public void set_SelectedImageIndex(int index)
	{
		m_selectedImageIndex = index;
	}
	
	/**
	 * -1 marks the index as unset, and get_ImageIndex then defers to netnode, which must be
	 * non-null. Calling set_ImageIndex(-1) restores that fallback.
	 */
	private int m_imageIndex = -1;
	public int get_ImageIndex()
	{
		if (m_imageIndex == -1)
			return netnode.get_ImageIndex();
		else
			return m_imageIndex;
	}
	
    public void set_ImageIndex(int index)
	{
		m_imageIndex = index;
	}
	
	/**
	 * With no text set, the DefaultMutableTreeNode toString result is shown, which is derived from
	 * the user object.
	 */
	private String m_text;
	public String get_DisplayText()
	{
		if (m_text == null)
			return super.toString();
		else
			return m_text;
	}
	
    public void set_DisplayText(String text)
	{
		m_text = text;
	}
	
	/**
	 * Kept apart from netnode; setting it does not change the image index fallback.
	 */
	private treeNode m_treeNode;
	public treeNode get_treeNode()
	{
		return m_treeNode;
	}
	
    public void set_treeNode(treeNode dotnode)
	{
		m_treeNode = dotnode;
	}
	
	private boolean m_checked = false;
	public boolean get_Checked()
	{
		return m_checked;
	}
	
    public void set_Checked(boolean checked)
	{
		m_checked = checked;
	}
}
