/*
 * Draws and edits the cell area of an HDataGrid, asking the grid's row and column headers for all
 * geometry: row and column positions, sizes, visible counts and first visible indexes. paint fills
 * the background, then paints each visible cell through its column style, with relation names
 * under expanded rows. A mouse press leads to setCurCell, which places either the text editor or
 * the bool editor over the cell, moves the currency manager's position and updates the headers'
 * current row and column. Key presses in the text editor write the edited string back through the
 * column style.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import javax.swing.CellRendererPane;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.PropertyDescriptorCollection;

/**
 * // 表格编辑类.
 */
public class HGrid implements KeyListener
{
	/**
	 * Owning grid; every size and index comes from its hRowHeader and hColHeader, and the editors
	 * are added to it so that cell rectangles and editor bounds share its coordinate space.
	 */
	private HDataGrid hDataGrid = null;
	/**
	 * Bounds of the cell area, set only through setBounds; used for repaint regions, the
	 * scroll-need test in setScroll and the width of relation-name rows.
	 */
	private int x = 0;
	private int y = 0;
	private int w = 0;
	private int h = 0;
	/**
	 * Only gates paint; the editors keep their own visibility.
	 */
	private boolean visible = true;	
	
	// 背景色
	private Color backGround = Color.white;

	// 前景色
	private Color foreGround = Color.black;	

	// 当前Cell(非Relation Name Cell).
	public DataGridCell curCell = new DataGridCell(0,0);
		
	/**
	 * Stamps jlabel onto the Graphics when relation names are painted, so the label never has to
	 * be shown as a real component.
	 */
	public CellRendererPane rendererPane = new CellRendererPane();	
	
	public JLabel jlabel = new JLabel();	
	public JCheckBox jcheckbox = new JCheckBox();

	// 用于表格的编辑.
	public HEditor hEditor = new HEditor();
			
	// 副编辑器.
	public HEditor hEditor_assistant = new HEditor();
	
	/**
	 * Shown instead of hEditor when the current cell's column style is a DataGridBoolColumn;
	 * setCellValue reads bool columns from it.
	 */
	public HBoolEditor hBoolEditor = new HBoolEditor();	

	/**
	 * Constructor 
	 */
	public HGrid(HDataGrid value)
	{
		hDataGrid = value;				
		
		// The editors are children of the grid, so bounds from getCellBounds place them exactly
		// over the painted cells.
		hDataGrid.add(hEditor);		
		hDataGrid.add(hEditor_assistant);
		// Only hEditor gets this listener, so keyPressed runs for typing in text cells and not in
		// the bool or assistant editor.
		hEditor.addKeyListener(this);
		hEditor.setBackground(getBackground());
		
		hDataGrid.add(hBoolEditor);
		hBoolEditor.setBackground(getBackground());		
		
		// Both editors start hidden; setCurCell decides which one to show.
		hEditor.setVisible(false);		
		hBoolEditor.setVisible(false);
		
		// Label and checkbox are parented to rendererPane so paintComponent can stamp them.
		rendererPane.add(jlabel);		
		rendererPane.add(jcheckbox);
	}
	
	/**
	 * init.
	 */
	public void init()
	{		
		// Hiding hEditor also clears the early-return test in setCurCell, so the next selection of
		// the same cell sets the editor up again.
		hEditor.setVisible(false);		
		hBoolEditor.setVisible(false);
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
	}
	
	/**
	 * public Rectangle getBounds
	 */
	public Rectangle getBounds()
	{
		return new Rectangle(x,y,w,h);
	}
	
	/**
	 * public void setBackground(Color c)
	 */
	public void setBackground(Color c)
	{		
		// The colour goes to both editors before only this area is repainted.
		backGround = c;
		hEditor.setBackground(c);
		hBoolEditor.setBackground(c);
		this.repaint();		
	}

	/**
	 * public Color getBackground()
	 */
	public Color getBackground()
	{
		return backGround;
	}

	/**
	 * public void setVisible(boolean b)
	 */
	public void setVisible(boolean b)
	{
		visible = b;		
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
	 * public int getColCount()
	 */
	public int getColCount()
	{
		return hDataGrid.hColHeader.getColCount();
	}
	
	/**
	 * public int getRowCount()
	 */
	public int getRowCount()
	{
		return hDataGrid.hRowHeader.getRowCount();
	}

	/**
	 * public int getPreferredColWidth
	 */
	public int getPreferredColWidth()
	{
		return hDataGrid.hColHeader.getPreferredColWidth();
	}

	/**
	 * public int getPreferredRowHeight
	 */
	public int getPreferredRowHeight()
	{
		return hDataGrid.hRowHeader.getPreferredRowHeight();
	}
	
	/**
	 * public int getFirstVisibleColIndex
	 */
	public int getFirstVisibleColIndex()
	{
		return hDataGrid.hColHeader.getFirstVisibleColIndex();
	}
	
	/**
	 * public int getFirstVisibleRowIndex
	 */
	public int getFirstVisibleRowIndex()
	{
		return hDataGrid.hRowHeader.getFirstVisibleRowIndex();
	}

	/**
	 * public void setScroll()
	 */
	public void setScroll()
	{	
		// With no rows or no columns there is nothing to scroll, so both bars are hidden.
		if(this.getRowCount() < 1 || this.getColCount() < 1)
		{
			hDataGrid.vs.setVisible(false); 
			hDataGrid.hs.setVisible(false);
			return;
		}
		
		// The vertical bar is hidden only when the last row ends inside the area and no rows are
		// scrolled off the top. Otherwise it is reset to 0 with a maximum equal to the row count,
		// so scrolling is in rows and not pixels: 30 rows whose last row ends 40 px below the area
		// show a bar with maximum 30.
		if(this.getRowEndY(this.getRowCount() - 1) <= y + h 
			&& hDataGrid.hRowHeader.getFirstVisibleRowIndex() == 0)
			hDataGrid.vs.setVisible(false);
		else
		{
			hDataGrid.vs.setVisible(true);
			hDataGrid.vs.setValue(0);
			hDataGrid.vs.setMaximum(this.getRowCount());
		}

		// Same rule for columns: the bar is hidden only when the last column ends within x + w and
		// the first visible column is 0.
		if(this.getColEndX(this.getColCount() - 1) <= x + w 
			&& hDataGrid.hColHeader.getFirstVisibleColIndex() == 0)
			hDataGrid.hs.setVisible(false);
		else
		{
			hDataGrid.hs.setVisible(true);
			hDataGrid.hs.setValue(0);
			hDataGrid.hs.setMaximum(this.getColCount());
		}

		// The thumb size is fixed at 8 units, however many rows or columns actually fit.
		hDataGrid.vs.setVisibleAmount(8);
		hDataGrid.hs.setVisibleAmount(8);
	}

	/**
	 * public Rectangle getCellBounds
	 */
	public Rectangle getCellBounds(int rowIndex,int colIndex)
	{
		int cellx = getColStartX(colIndex);
		int celly = getRowStartY(rowIndex);		
		int cellw = getColWidth(colIndex);
		// Height excludes the relation rows (false), so the rectangle covers only the data cell.
		// The mouse handlers rely on this to tell a cell from the relation-name band below an
		// expanded row.
		int cellh = getRowHeight(rowIndex,false);

		return new Rectangle(cellx,celly,cellw,cellh);
	}
	
	/**
	 * public int getRowStartY
	 */
	public int getRowStartY(int rowIndex)
	{
		return hDataGrid.hRowHeader.getRowStartY(rowIndex,true);
	}	

	/**
	 * public int getRowEndY
	 */
	public int getRowEndY(int rowIndex)
	{
		return hDataGrid.hRowHeader.getRowEndY(rowIndex,true);		
	}	
		
	/**
	 * public int getRowHeight
	 */
	public int getRowHeight(int rowIndex,boolean includeRelationHeight)
	{
		return hDataGrid.hRowHeader.getRowHeight(rowIndex,includeRelationHeight);
	}
	
	/**
	 * public int getColStartX
	 */
	public int getColStartX(int colIndex)
	{
		return hDataGrid.hColHeader.getColStartX(colIndex);		
	}

	/**
	 * public int getColEndX
	 */
	public int getColEndX(int colIndex)
	{
		return hDataGrid.hColHeader.getColEndX(colIndex);		
	}	
	
	/**
	 * public int getColWidth
	 */
	public int getColWidth(int colIndex)
	{
		return hDataGrid.hColHeader.getColWidth(colIndex);
	}	
	
	/**
	 * public void scrollToRowValue
	 */
	public void scrollToRowValue(int value)
	{
		// Out-of-range values are ignored. The scroll offset itself is kept by the row header,
		// which setCurCell updates before calling this, so only a repaint is needed here.
		if(value >= getRowCount()) return;		


		this.repaint();		
	}
		
	/**
	 * public void scrollToColValue
	 */
	public void scrollToColValue(int value)
	{
		// Same as scrollToRowValue for columns: the offset is held by the column header and this
		// only repaints.
		if(value >= getColCount()) return;		
		
		this.repaint();
	}

	/**
	 * public void leftMoveUnit
	 */
	public void leftMoveUnit()
	{
		// Repaints only; the first visible column is read from the column header, so any shift
		// must already be applied there.
		this.repaint();

		if(getFirstVisibleColIndex() == getColCount() - 1) return;
	}

	/**
	 * public void rightMoveUnit
	 */
	public void rightMoveUnit()
	{
		this.repaint();

		if(getFirstVisibleColIndex() == 0) return;
	}

	/**
	 * public void upMoveUnit
	 */
	public void upMoveUnit()
	{
		this.repaint();

		if(getFirstVisibleRowIndex() == getRowCount() - 1) return;
	}

	/**
	 * public void downMoveUnit
	 */
	public void downMoveUnit()
	{
		this.repaint();

		if(getFirstVisibleRowIndex() == 0) return;
	}

	/**
	 * public int getVisibleColCount
	 */
	public int getVisibleColCount()
	{
		return hDataGrid.hColHeader.getVisibleColCount();		
	}

	/**
	 * public int getVisibleColWidth
	 */
	public int getVisibleColWidth()
	{
		return hDataGrid.hColHeader.getVisibleColWidth();
	}
		
	/**
	 * public int getVisibleRowCount
	 */
	public int getVisibleRowCount()
	{
		return hDataGrid.hRowHeader.getVisibleRowCount();	
	}

	/**
	 * public int getVisibleRowHeight
	 */
	public int getVisibleRowHeight()
	{
		return hDataGrid.hRowHeader.getVisibleRowHeight();
	}
	
	/**
	 * // get Cell
	 */
	public DataGridCell getCellAt(Point p)
	{
		// The row is resolved from y and the column from x by the matching header, with no range
		// check here. processMousePressed and processMouseClicked test the point against
		// getCellBounds afterwards.
		int row = hDataGrid.hRowHeader.getRowIndex(p.y);
		int col = hDataGrid.hColHeader.getColIndex(p.x);

		return new DataGridCell(row,col);		
	}

	/**
	 * public boolean isBoolType(int col)
	 */
	public boolean isBoolType(int col)
	{		
		// The column type is decided by the runtime class of its style in the grid's own table
		// style.
		DataGridTableStyle tableStyle = this.hDataGrid.dataGrid.findMyTableStyle();		
		GridColumnStylesCollection colColl = tableStyle.get_GridColumnStyles();
		DataGridColumnStyle colStyle = colColl.get_Item(col);
		
		if(colStyle instanceof DataGridBoolColumn)
			return true;
		
		return false;			
	}
	
	/**
	 * public String getCellStringValue(int row,int col)
	 */
	public String getCellStringValue(int row,int col)
	{
		// The placeholder new row has no data behind it, so it shows "[Null]".
		if(row == this.hDataGrid.hRowHeader.getNewRowIndex())		
			return "[Null]";		
			
		GridColumnStylesCollection coll = this.hDataGrid.dataGrid.getColumnStylesColl();

		DataGridColumnStyle colStyle = coll.get_Item(col);
		
		// The value is read through the currency manager at the given row and turned into text
		// with the text-box conversion, whatever the column type.
		return DataGridTextBoxColumn.changeValueToString(colStyle.GetColumnValueAtRow(this.hDataGrid.dataGrid.cm,row));
		
	}

	/**
	 *  public void setCellValue(int row,int col,Object value)
	 */
	public void setCellValue(int row,int col,Object value)
	{
		// Writes to the placeholder new row are dropped.
		if(row == this.hDataGrid.hRowHeader.getNewRowIndex())
		{
			return;
		}
		
		GridColumnStylesCollection coll = this.hDataGrid.dataGrid.getColumnStylesColl();
		DataGridColumnStyle colStyle = coll.get_Item(col);
		
		// The value written comes from the editor that matches the column's style (hBoolEditor for
		// bool columns, hEditor otherwise), not from the value parameter.
		if(colStyle instanceof DataGridBoolColumn)
			((DataGridBoolColumn)colStyle).setColumnValueAtRow(this.hDataGrid.dataGrid.cm,row,hBoolEditor.getValue());
		else
			((DataGridTextBoxColumn)colStyle).setColumnValueAtRow(this.hDataGrid.dataGrid.cm,row,hEditor.getValue());		
	}
	
	/**
	 * // get relation name.
	 */
	public String getRelationNameAt(Point p)
	{	
		DataGridCell cell = getCellAt(p);
		int r = cell.get_RowNumber();
		cell.get_ColumnNumber();

		String[] name = hDataGrid.dataGrid.getRelationName();

		int starty = -1;
		int endy = -1;
		// Each relation name has its own band below row r. A point matches only strictly inside a
		// band: with start 100 and height 20, y = 110 returns that name, while y = 100 and y = 120
		// do not.
		for(int i = 0;i < name.length;i++)
		{
			starty = hDataGrid.hRowHeader.getRelationRowStartY(r,i);
			endy = starty + hDataGrid.hRowHeader.getRelationRowHeight();

			if(p.getY() > starty && p.getY() < endy)
				return name[i];
		}

		// No band contains the point; processMouseClicked then does not navigate.
		return null;
	}	
	
	/**
	 * public void repaint
	 */
	public void repaint()
	{
		hDataGrid.repaint(x,y,w,h);		
	}

	/**
	 * // 以下是java的绘画
	 */
	public void paint(Graphics g,DataGridTableStyle dgts)
	{
		if(!visible) return;		
		
		g.setColor(backGround);
		// The fill spans the visible column width and row height starting one pixel right of x.
		g.fillRect(x + 1,y,getVisibleColWidth(),getVisibleRowHeight()); 

		paintTableStyleCell(g,dgts);
	}

	/**
	 * 	private void paintTableStyleCell(Graphics g,DataGridTableStyle dgts)
	 */
	private void paintTableStyleCell(Graphics g,DataGridTableStyle dgts)
	{
		int visibleColCount = getVisibleColCount();
		int visibleRowCount = getVisibleRowCount();

		GridColumnStylesCollection coll = null;
		
		// Column styles and descriptors come from the default table style; the painting loop
		// expects it to be present.
		if(this.hDataGrid.dataGrid.defaultTableStyle != null)
			coll = this.hDataGrid.dataGrid.defaultTableStyle.get_GridColumnStyles();

		// find DataGridColumnStyle.
		DataGridColumnStyle dgcs = null;
		PropertyDescriptorCollection pdcoll = null;
		
		if(this.hDataGrid.dataGrid.defaultTableStyle != null)
			pdcoll = this.hDataGrid.dataGrid.defaultTableStyle.descriptorcollection;

		//+++++++++++++++++
		// Cell
		try
		{
			// Columns stop at the visible count or at the number of column styles, whichever comes
			// first.
			for(int c = getFirstVisibleColIndex();
				c < getFirstVisibleColIndex() + visibleColCount && c < coll.get_Count();
				c++)
			{
				// get property descriptor.
				dgcs = coll.get_Item(c);

				PropertyDescriptor pd = null;
				if(pdcoll != null)
					pd = pdcoll.get_Item(dgcs.get_MappingName());			

				for(int r = getFirstVisibleRowIndex();
					r < getFirstVisibleRowIndex() + visibleRowCount;
					r++)
				{
					Rectangle rect = getCellBounds(r,c);

					// The row header's selection state is passed to javaPaint so that selected
					// rows are drawn highlighted.
					if(hDataGrid.hRowHeader.isSelected(r))
						dgcs.javaPaint(g,dgts,rect,this.hDataGrid.dataGrid.cm,r,true);
					else
						dgcs.javaPaint(g,dgts,rect,this.hDataGrid.dataGrid.cm,r,false);					
					
					// For an expanded row, its relation names are painted below it inside the same
					// column loop.
					if(hDataGrid.dataGrid.IsExpanded(r))
					{
						String[] name = hDataGrid.dataGrid.getRelationName();
						paintRelationName(g,r,name);	
					}
				}
			}
		}
		catch(Exception ex)
		{
			// Any exception ends the cell loop and is printed; painting then goes on to the
			// zero-column case below.
			ex.printStackTrace();
		}
		
		// With no column styles, the loop paints nothing, so the relation names of an expanded row
		// 0 are drawn here instead.
		if(coll != null && coll.get_Count() == 0 && this.hDataGrid.dataGrid.IsExpanded(0))
		{
			String[] name = hDataGrid.dataGrid.getRelationName();
			this.paintRelationName(g,0,name);
		}
	}

	/**
	 * 	private void paintRelationName(Graphics g,int row,String[] name)
	 */
	private void paintRelationName(Graphics g,int row,String[] name)
	{
		Rectangle rect = new Rectangle();

		// Relation-name rows span the full area width, not a single column.
		rect.x = this.x;
		rect.width = this.w;
		// With zero width, this paint is skipped: w becomes 100 and a repaint is requested, so the
		// next pass draws bands 100 px wide.
		if(this.w == 0)
		{
			this.w = 100;
			repaint();	
			return;
		}

		rect.height = hDataGrid.hRowHeader.getRelationRowHeight();
		jlabel.setForeground(hDataGrid.dataGrid.getLinkColor_UI());

		// For each name, the band background is filled one pixel in from its top and bottom, then
		// the label is stamped in the link colour at that band's start y.
		for(int i = 0;i < name.length;i++)
		{	
			jlabel.setText(name[i]);
			jlabel.setSize(rect.width,rect.height);
			rect.y = hDataGrid.hRowHeader.getRelationRowStartY(row,i);

			g.setColor(this.hDataGrid.dataGrid.get_BackColor().Value);
			g.fillRect(rect.x,rect.y + 1,rect.width,rect.height - 2);
			rendererPane.paintComponent(g,jlabel,hDataGrid,rect);
		}
	}
	
	//---------------------
	// Editor Part.
	//---------------------
	
	/**
	 * public DataGridCell getCurCell()
	 */
	public DataGridCell getCurCell()
	{
		return curCell;
	}

	/**
	 * public void setCurCell(DataGridCell focusCell)
	 */
	public void setCurCell(DataGridCell focusCell)
	{
		// Reselecting the cell that already has the text editor open does nothing. Bool cells keep
		// hEditor hidden, so reselecting one always runs the full setup.
		if(curCell.Equals(focusCell) && hEditor.isVisible()) return;

		// curCell is stored before any visibility check, so it records the cell even when no
		// editor ends up shown.
		curCell = focusCell;

		// begin.
		int row = focusCell.get_RowNumber();
		int col = focusCell.get_ColumnNumber();		

		// check down
		if(row >= getFirstVisibleRowIndex() + getVisibleRowCount())
		{
			this.hDataGrid.hRowHeader.scrollToRowValue(row);
			scrollToRowValue(row);
		}

		// The rectangle is taken after scrolling so that the editor lands at the cell's new
		// position.
		Rectangle rect = getCellBounds(focusCell.get_RowNumber(),focusCell.get_ColumnNumber());
		
		// if bool type.
		if(isBoolType(col))
		{
			// The bool editor is inset one pixel on every side: an 80x20 cell at (x, y) gives a
			// 78x18 editor at (x+1, y+1).
			rect.x++; rect.width -= 2; rect.y++; rect.height -= 2;
			hBoolEditor.setBounds(rect);
																			
			// No editor is shown when the cell lies before the first visible row or column, or
			// when the grid or the column is read-only.
			if(row < getFirstVisibleRowIndex() 
				|| col < getFirstVisibleColIndex() 
				|| hDataGrid.dataGrid.get_ReadOnly()
				|| hDataGrid.dataGrid.get_ReadOnly(col))
			{
				hBoolEditor.setVisible(false);
				hEditor.setVisible(false);
			}
			else
			{
				hBoolEditor.setSelected(true);
				hBoolEditor.setBackground(new Color(0x0a,0x24,0x6a));
				hBoolEditor.setVisible(true);
				hEditor.setVisible(false);
			}
		}
		else
		{		
			if(row < getFirstVisibleRowIndex() || col < getFirstVisibleColIndex())
			{
				// New Row will remove.
				hEditor.setVisible(false);
				hBoolEditor.setVisible(false);
				// Leaving the last row removes the extra row that keyPressed adds when typing on
				// the last row, then lays the grid out again.
				if(row == this.hDataGrid.hRowHeader.getRowCount() - 1)
				{
					this.hDataGrid.hRowHeader.setRowCount(this.hDataGrid.hRowHeader.getRowCount() - 1);				
					this.hDataGrid.reLayout();
				}					
			}
			else
			{
				// The text editor gets the cell's current text, all selected and focused, so
				// typing replaces the text.
				hEditor.setBounds(rect);									
				hEditor.setText(getCellStringValue(focusCell.get_RowNumber(),focusCell.get_ColumnNumber()));
				hEditor.setVisible(true);
				hEditor.selectAll();
				hEditor.requestFocus();
			}
		}
		
		// set position.
		this.hDataGrid.dataGrid.cm.set_Position(focusCell.get_RowNumber());		
		
		// sync recording. 
		this.hDataGrid.hRowHeader.setCurRow(focusCell.get_RowNumber());
		// The currency manager's position and both headers' current row and column are updated in
		// every branch, even when no editor is shown.
		this.hDataGrid.hColHeader.setCurCol(focusCell.get_ColumnNumber());		
	}
		
	//--------------------
	// Key Event.
	//--------------------
	public void keyTyped(KeyEvent e)
	{
	}
	
	/**
	 * Runs only for hEditor, the one component this listener is attached to.
	 */
	public void keyPressed(KeyEvent e)
	{
		int row = getCurCell().get_RowNumber();
		// The placeholder new row has no data table row to write into.
		boolean isNewRow = row == this.hDataGrid.hRowHeader.getNewRowIndex();

		// Typing on the last row grows the row count by one and relays out, giving a row below.
		// This runs before the new-row check, so it also applies on the placeholder row.
		if(getCurCell().get_RowNumber() == this.hDataGrid.hRowHeader.getRowCount() - 1)
		{
			this.hDataGrid.hRowHeader.setRowCount(this.hDataGrid.hRowHeader.getRowCount() + 1);
			this.hDataGrid.reLayout();
		}		

		if(isNewRow) return;

		// The stored string is the editor's value with the key's character appended. Keys without
		// a printable character append nothing.
		char keyChar = e.getKeyChar();
		String save = String.valueOf(hEditor.getValue());
		if(keyChar != KeyEvent.CHAR_UNDEFINED && !Character.isISOControl(keyChar))
			save += String.valueOf(keyChar);

		// This writes through the column style at the current cell's row and column.
		GridColumnStylesCollection coll = this.hDataGrid.dataGrid.getColumnStylesColl();
		((DataGridTextBoxColumn)coll.get_Item(this.getCurCell().get_ColumnNumber())).setColumnValueAtRow(this.hDataGrid.dataGrid.cm,row,save);				
	}

	/**
	 * Required by KeyListener; all key handling is in keyPressed.
	 */
	public void keyReleased(KeyEvent e)
	{		
	}
	
	//-------------
	// Mouse Event.
	//-------------
	
	/**
	 * // select cell.
	 */
	public void processMousePressed(MouseEvent e)
	{
		DataGridCell focusCell = getCellAt(e.getPoint());

		// Same early return as in setCurCell, so pressing on the open cell leaves the editor
		// untouched.
		if(curCell.Equals(focusCell) && hEditor.isVisible())
			return;
			
		// 不选row cell.
		Rectangle rect = getCellBounds(focusCell.get_RowNumber(),focusCell.get_ColumnNumber());
		// A press outside the data cell's rectangle, such as on a relation-name band, does not
		// change the selection.
		if(!rect.contains(e.getPoint())) return;
			
		setCurCell(focusCell);
	}

	/**
	 * // 如果位于relation name处.
	 */
	public void processMouseClicked(MouseEvent e)
	{		
		DataGridCell focusCell = getCellAt(e.getPoint());

		if(curCell.Equals(focusCell) && hEditor.isVisible())
			return;
			
		Rectangle rect = getCellBounds(focusCell.get_RowNumber(),focusCell.get_ColumnNumber());
		// Unlike a press, a click counts only outside the data cell's rectangle, where a
		// relation-name band may lie.
		if(rect.contains(e.getPoint()))
			return;
			
		// navigate.
		String relationName = getRelationNameAt(e.getPoint());
		if(relationName == null) return;

		// The grid navigates from the clicked row through the named relation.
		this.hDataGrid.dataGrid.NavigateTo(focusCell.get_RowNumber(),relationName);		
	}
}
