/*
 * Paints a single strip showing one parent row: the list name when the label style includes it,
 * then each property's display name and value, with boolean properties drawn as a checkbox and a
 * vertical line after each property. setValue supplies the currency manager and row, and paint
 * draws the values only once a manager is set. leftMove and rightMove change firstVisibleCol to
 * scroll through properties. paintValue shows the grid's left and right arrow buttons only when
 * content runs past the width or is already shifted.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.CellRendererPane;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

import system.Collections.IList;
import system.ComponentModel.PropertyDescriptor;

public class HParentRow 
{
	private HDataGrid hDataGrid = null;
	private int x = 0;
	private int y = 0;
	private int w = 0;
	/**
	 * Default height until setBounds sets it.
	 */
	private int h = 26;	
	
	private boolean visible = false;

	/**
	 * Null until setValue; until then paint draws only the background and border.
	 */
	private CurrencyManager cm = null;
	/**
	 * A value of -1 makes paintValue stop after the list name.
	 */
	private int row = 0;

	// 行渲染
	private CellRendererPane rendererPane = new CellRendererPane();	
	private JLabel jlabel = new JLabel();
	private JCheckBox jcheckBox = new JCheckBox();
	/**
	 * Properties with a lower index are skipped when painting.
	 */
	private int firstVisibleCol = 0;
	
	/**
	 * Constructor 
	 */
	public HParentRow(HDataGrid value)
	{	
		hDataGrid = value;
	}	
	
	public void init()
	{
		// Going through setVisible also hides the arrow buttons and relays out the grid.
		setVisible(false);
		firstVisibleCol = 0;
		cm = null;
		row = 0;
	}

	/**
	 * public void setBounds.
	 */
	public void setBounds(int xValue,int yValue,int wValue,int hValue)
	{
		x = xValue;
		y = yValue;
		w = wValue;
		h = hValue;	
		
		// The arrows are 16 px wide and inset 5 px from top and bottom. Bounds (0,0,400,26) put
		// the left arrow at (5,5,16,16) and the right one at (380,5,16,16).
		hDataGrid.parentRowLeft.setBounds(xValue + 5,yValue + 5,16,hValue - 10);
		hDataGrid.parentRowRight.setBounds(xValue + wValue - 20,yValue + 5,16,hValue - 10);		
	}
	
	/**
	 * public Rectangle getBounds
	 */
	public Rectangle getBounds()
	{
		return new Rectangle(x,y,w,h);
	}
	
	/**
	 * public void setVisible(boolean b)
	 */
	public void setVisible(boolean b)
	{
		visible = b;
		
		// Hiding also hides the arrows; showing leaves them for paintValue to decide.
		if(!b)
		{
			hDataGrid.parentRowLeft.setVisible(false);
			hDataGrid.parentRowRight.setVisible(false);
		}					
		
		// The grid is relaid out on every call, since visibility changes the space left for the
		// cells.
		this.hDataGrid.reLayout();		
	}
	
	/**
	 * public boolean isVisible()
	 */
	public boolean isVisible()
	{
		return visible;
	}
	
	/**
	 * public int getHeight()
	 */
	public int getHeight()
	{
		return h;
	}
	
	/**
	 * public void setValue(CurrencyManager cm,int row)
	 */
	public void setValue(CurrencyManager cm,int row)
	{
		this.cm = cm;
		this.row = row;

		repaint();
	}	

	/**
	 * get col count.
	 */
	public int getColCount()
	{
		return cm.GetItemProperties().get_Count();
	}
	
	//---------------
	// Paint Part.
	//---------------
	/**
	 * public void repaint
	 */
	public void repaint()
	{
		hDataGrid.repaint(x,y,w,h);		
	}
		
	//---------------
	// java graphics.
	//---------------	
	public void paint(Graphics g,DataGridTableStyle dgts)
	{
		if(!visible) return;	
		
		// Zero or negative size draws nothing.
		if(w <= 0 || h <= 0) return;
		
		g.setColor(hDataGrid.dataGrid.get_ParentRowsBackColor().Value);
		// Background and border share the same rectangle, inset 2 px left and right and 1 px top
		// and bottom; the border is drawn last, over the values.
		g.fillRect(x + 2,y + 1,w - 4,h - 2);
		
		if(cm != null)
			paintValue(g);

		g.setColor(Color.black);
		g.drawRect(x + 2,y + 1,w - 4,h - 2);
	}

	//---------------
	// java graphics.
	//---------------	
	private void paintValue(Graphics g)
	{
		// The arrows are hidden first and shown again only at the end, so an early return for row
		// -1 leaves them hidden.
		hDataGrid.parentRowLeft.setVisible(false);
		hDataGrid.parentRowRight.setVisible(false);		
	
		DataGridParentRowsLabelStyle parentRowsStyle = hDataGrid.dataGrid.get_ParentRowsLabelStyle();
		
		int colCount = cm.GetItemProperties().get_Count();
		IList iList = cm.get_List();
		// Drawing starts 20 px in from the left to leave room for the left arrow.
		int _x = x + 20, _y = y + 1;
		int _w = 50, _h = h - 2;
		FontMetrics jlabelF = jlabel.getFontMetrics(jlabel.getFont());
		
		String value = "";
		
		if(parentRowsStyle.value__ == ((system.Enum)DataGridParentRowsLabelStyle.TableName).value__
			|| parentRowsStyle.value__ == ((system.Enum)DataGridParentRowsLabelStyle.Both).value__)
		{
			// draw TableName first. ^_^
			value = String.valueOf(String.valueOf((new StringBuffer(" ")).append(cm.GetListName()).append(": ")));
			_w = jlabelF.stringWidth(value);

			jlabel.setForeground(hDataGrid.dataGrid.get_ParentRowsForeColor().Value);
			jlabel.setText(value);
			rendererPane.paintComponent(g,jlabel,hDataGrid,_x,_y,_w,_h,true);

			_x += _w;
		}
		// None or tableName.
		if(parentRowsStyle.value__ == ((system.Enum)DataGridParentRowsLabelStyle.None).value__
			|| parentRowsStyle.value__ == ((system.Enum)DataGridParentRowsLabelStyle.TableName).value__)
		{}
		else
		{
			if(row == -1) return;

			Object item = iList.get_Item_IList(row);
			
			PropertyDescriptor pd = null;
			for(int j = 0;j < colCount;j++)
			{
				// Scrolled-off properties are skipped, but their values are still fetched for
				// nothing else.
				if(j < firstVisibleCol) continue;

				pd = (PropertyDescriptor)cm.GetItemProperties().get_Item_IList(j);
				// Booleans are recognised by the property type's full name, not by the value
				// itself.
				if(pd.get_PropertyType().get_FullName().equals("System.Boolean"))
				{
					// draw display name first.
					value = String.valueOf(String.valueOf(  (new StringBuffer("  ")).append(pd.get_DisplayName()).append(":")));
					jlabel.setText(value);
					_w = jlabelF.stringWidth(value);
					rendererPane.paintComponent(g,jlabel,hDataGrid,_x,_y,_w,_h,true);
		
					_x += _w;			
					
					// draw check box then.
					jcheckBox.setSelected(DataGridBoolColumn.changeValueToBool(pd.GetValue(item)));
					// The checkbox is 20 px wide after a 5 px gap.
					_w = 20; _x += 5;
					jcheckBox.setBackground(hDataGrid.dataGrid.get_ParentRowsBackColor().Value);					
					jcheckBox.setText("");
					rendererPane.paintComponent(g,jcheckBox,hDataGrid,_x,_y,_w,_h,true);
					_x += _w;					
	
					g.setColor(Color.black);
					g.drawLine(_x,_y + 1,_x,_y + _h - 2);										
				}
				else
				{				
					String colValue = DataGridTextBoxColumn.changeValueToString(pd.GetValue(item));
					// Text values are cut to 20 characters: a 25-character value shows its first
					// 20.
					if(colValue.length() > 20)
						colValue = colValue.substring(0,20);
					
					value = String.valueOf(String.valueOf((new StringBuffer("   ")).append(pd.get_DisplayName()).append(": ").append(colValue).append("  ")));					
					jlabel.setText(value);
					_w = jlabelF.stringWidth(value);				
					rendererPane.paintComponent(g,jlabel,hDataGrid,_x,_y,_w,_h,true);
				
					_x += _w;
					
					g.setColor(Color.black);
					g.drawLine(_x,_y + 1,_x,_y + _h - 2);
				}
			}
			
			// The arrows appear when the drawn content ran past the right edge or the view is
			// already shifted.
			if(_x > x + w || firstVisibleCol != 0)
			{
				hDataGrid.parentRowLeft.setVisible(true);
				hDataGrid.parentRowRight.setVisible(true);
			}						
		}		
	}
	
	/**
	 * public void leftMove()
	 */
	public void leftMove()
	{
		// firstVisibleCol ranges from 0 up to the property count.
		if(firstVisibleCol >= getColCount()) return;
		
		firstVisibleCol++;
		repaint();
	}
	
	/**
	 * public void rightMove()
	 */
	public void rightMove()
	{
		// Stops at 0, the leftmost property.
		if(firstVisibleCol == 0) return;
		
		firstVisibleCol--;
		repaint();
	}	
}
