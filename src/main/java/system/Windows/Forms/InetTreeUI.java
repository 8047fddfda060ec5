/*
 * Extends BasicTreeUI with two flags. When a flag is off, the overridden paint hooks skip the
 * super call, so the lines are not drawn, and shouldPaintExpandControl returns false, so the
 * plus/minus boxes are not drawn. The flags are read at paint time, so a change shows on the
 * tree's next repaint.
 */
package system.Windows.Forms;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.TreePath;

/**
 * The look of a TreeView: the lines between nodes and the plus/minus boxes can each be hidden.
 */
public class InetTreeUI extends BasicTreeUI
{
	private boolean showLines = true;
	private boolean showPlusMinus = true;

	public void set_ShowLines(boolean show)
	{
		showLines = show;
	}

	public void set_ShowPlusMinus(boolean show)
	{
		showPlusMinus = show;
	}

	protected void paintHorizontalPartOfLeg(Graphics g, Rectangle clipBounds, Insets insets, Rectangle bounds,
			TreePath path, int row, boolean isExpanded, boolean hasBeenExpanded, boolean isLeaf)
	{
		if (showLines)
			super.paintHorizontalPartOfLeg(g, clipBounds, insets, bounds, path, row, isExpanded, hasBeenExpanded, isLeaf);
	}

	protected void paintVerticalPartOfLeg(Graphics g, Rectangle clipBounds, Insets insets, TreePath path)
	{
		if (showLines)
			super.paintVerticalPartOfLeg(g, clipBounds, insets, path);
	}

	protected boolean shouldPaintExpandControl(TreePath path, int row, boolean isExpanded, boolean hasBeenExpanded,
			boolean isLeaf)
	{
		// When showPlusMinus is false the super class is not consulted at all.
		return showPlusMinus && super.shouldPaintExpandControl(path, row, isExpanded, hasBeenExpanded, isLeaf);
	}
}
