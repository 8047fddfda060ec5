/*
 * A fixed-size toggle for one property grid item, drawn as a box with a plus when collapsed and a
 * minus when expanded. Its state starts from the item's expanded flag, and each mouse press flips
 * it and asks the grid to expand or collapse the item.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

class PropertyExpandableCross extends JComponent implements CrossInterface 
{
	protected boolean expanded;
	private int x = 0;
	private int y = 0;
	protected PropertyGridItem item;
	PropertyGrid grid;	

	PropertyExpandableCross(PropertyGridItem gridItem, PropertyGrid pg)
	{	
			this.grid=pg;
			setPreferredSize(CrossInterface.preferreSize);
			setMinimumSize(CrossInterface.preferreSize);
			setMaximumSize(CrossInterface.preferreSize);
			
			item = gridItem;
			if(item.get_Expanded() == true)
			{
				expanded = true;
			}
			else
			{
				expanded = false;
			}
			
			addMouseListener(new MouseAdapter() 
					{
						public void mousePressed(MouseEvent e)
						{
							if (expanded == true)
							{
								expanded = false;
								pg.unexpandGrid(item);
								// Right after the rows change, each of the grid's line, view back
								// and view fore colors is set again to its current value.
								pg.set_LineColor(pg.get_LineColor());
								pg.set_ViewBackColor(pg.get_ViewBackColor());
								pg.set_ViewForeColor(pg.get_ViewForeColor());
							}
							else
							{
								expanded = true;
								pg.expandGrid(item);
								pg.set_LineColor(pg.get_LineColor());
								pg.set_ViewBackColor(pg.get_ViewBackColor());
								pg.set_ViewForeColor(pg.get_ViewForeColor());
							}
							
						}
					});
						
	}
	
	/**
	 * This constructor has no item, grid or mouse listener, so the cross stays collapsed and
	 * always paints a plus.
	 */
	PropertyExpandableCross()
	{	
		setPreferredSize(CrossInterface.preferreSize);
		setMinimumSize(CrossInterface.preferreSize);
		setMaximumSize(CrossInterface.preferreSize);
	}
	
	public void setBounds(int x, int y, int width, int height)
	{
		super.setBounds(x, y, width, height);
	}

	public void paintComponent(Graphics g)
	{
		g.setColor(Color.black);
		// The box is drawn from (x, y), both always 0, to 8 pixels further on; the horizontal bar
		// at y+4 is the minus, and adding the vertical bar at x+4 makes the plus.
		g.drawRect(x, y, 8, 8);

		if (expanded == false)
		{
			g.drawLine(x, y + 4, x + 8, y + 4);
			g.drawLine(x + 4, y, x + 4, y + 8);
		}
		else
		{
			g.drawLine(x, y + 4, x + 8, y + 4);
		}	
	}
}
