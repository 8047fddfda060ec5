/*
 * Draws the column header strip of a grid painted inside HDataGrid and handles mouse input on it.
 * It keeps column titles, per-column widths, a horizontal scroll offset (first visible column) and
 * the current sort column and direction. Column x positions are measured from the first visible
 * column, and both painting and hit-testing use them. Resizing is a chain of calls:
 * processMouseMove switches to the resize cursor near a column edge, processMousePressed records
 * the column, processMouseDraged moves the grid's drag line, and processMouseReleased turns the
 * drag line's x into the new width. A click with the default cursor asks the owning data grid to
 * sort.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.CellRendererPane;
import javax.swing.JLabel;

import system.ComponentModel.ListSortDirection;

public class HColHeader
  {
	// 光标形状
    private static int DEFCURSOR = 1;
    private static int LRCURSOR = 2;
    /**
     * Records which cursor this header last set on the grid; press, drag and release act only
     * while it is the resize cursor, and click acts only while it is the default one.
     */
    private int curCursor = DEFCURSOR;
    
    // 排序指示
    private static int SORT_UP = 1;
    private static int SORT_DOWN = -1;    
    private static int NONE = 0;

    /**
     * Holds SORT_UP, SORT_DOWN or NONE for sortCol.
     */
    private int direct = NONE;    
    
    /**
     * Column being resized, or -1 when no resize is in progress.
     */
    private int dragCol = -1;
    private int sortCol = -1;
    private HDataGrid hDataGrid = null;

    private int x = 0;
    private int y = 0;
    private int w = 0;
    private int h = 21;
    private boolean visible = true;

    /**
     * Titles are keyed by Integer index, while widths use decimal strings for both key and value;
     * a column with no entry falls back to its index as text or to preferredColWidth.
     */
    private Hashtable colTextHashtable = new Hashtable();
    private Hashtable colWidthHashtable = new Hashtable();
    private int preferredColWidth = 75;
    private int colCount = 0;
    private int visibleColCount = 0;
    private int firstVisibleColIndex = 0;

	/**
	 * The label is reused for every column: it is reconfigured per column and stamped through the
	 * pane, which it was added to in the constructor.
	 */
	private CellRendererPane rendererPane = new CellRendererPane();
	private JLabel jlabel = new JLabel();

	private int curCol = 0;

    public HColHeader(HDataGrid value)
	{
      hDataGrid = value;
      rendererPane.add(jlabel);
      jlabel.setHorizontalAlignment(JLabel.CENTER);
	}

 
    /**
     * Clears titles, widths, counts, scroll offset and drag state; preferredColWidth, bounds,
     * visibility and the sort column and direction are kept.
     */
    public void init()
    {
	    dragCol = -1;

		colTextHashtable.clear();
		colWidthHashtable.clear();
		colCount = 0;
		visibleColCount = 0;
		firstVisibleColIndex = 0;
		curCol = 0;
		curCursor = DEFCURSOR;
    }


	public int getCurCol()
	{
        return curCol;
	}

	public void setCurCol(int col)
	{
        curCol = col;
	}


    public void setBounds(int xValue,
                          int yValue,
                          int wValue,
                          int hValue)
    {
      x = xValue;
      y = yValue;
      w = wValue;
      h = hValue;
    }

    public Rectangle getBounds()
    {
      return new Rectangle(x, y, w, h);
    }

   
    public void setVisible(boolean b)
    {
      visible = b;
    }

    public boolean isVisible()
    {
      return visible;
    }

    public int getHeight()
    {
      return h;
    }


    /**
     * Only stores the count; setColText uses it to reject out-of-range indexes.
     */
    public void setColCount(int value)
    {
        if(colCount == value)
             return;

        colCount = value;
    }



	public int getColCount()
	{
        return colCount;
	}

	public int getPreferredColWidth()
	{
        return preferredColWidth;
	}

	public int getFirstVisibleColIndex()
	{
        return firstVisibleColIndex;
	}


	/**
	 * Sum of every column's width, e.g. three columns with no custom width give 3 × 75 = 225.
	 */
	public int getWidth_MaxCan()
	{
		int maxCan = 0;
		for(int i=0; i<getColCount(); i++)
		{
			 maxCan += getColWidth(i);
		}

		return maxCan;
	}

	 
	/**
	 * With no stored title, column 3 shows "3".
	 */
	public String getColText(int col)
	{
        Object obj = colTextHashtable.get(new Integer(col));
        if(obj==null)
            return String.valueOf(col);
        return (String)obj;
	}

    public void setColText(int col,String text)
    {
		if(col<0 || col >= getColCount())
			return;

        String oldText = (String)colTextHashtable.get(new Integer(col));
        // Setting the same text again returns early, so no repaint is triggered.
        if(oldText!=null)
        {
            if(oldText.equals(text))
                return;
        }

        colTextHashtable.remove(new Integer(col));
        colTextHashtable.put(new Integer(col),text);

        repaint();
    }

	/**
	 * Positions are relative to x at the first visible column, e.g. with firstVisibleColIndex 2
	 * and 75-pixel columns, column 4 starts at x + 75 + 75 = x + 150.
	 */
	public int getColStartX(int colIndex)
	{
	    int startx = x;

        // 列可能位于首个可见列之后或之前
		if(colIndex>firstVisibleColIndex)
		{
			for(int i=firstVisibleColIndex; i<colIndex; i++)
			{
				startx += getColWidth(i);
			}
		}
		else if(colIndex<firstVisibleColIndex)
		{
			for(int i=firstVisibleColIndex; i>colIndex; i--)
			{
				startx -= getColWidth(i);
			}
		}

		return startx;
	}

	public int getColEndX(int colIndex)
	{
	   return getColStartX(colIndex) + getColWidth(colIndex);
	}

    public int getColWidth(int colIndex)
    {
        // Widths are stored as strings, so each lookup parses the stored value.
        String widthStr = (String)colWidthHashtable.get(String.valueOf(colIndex));
        if(widthStr==null)
            return preferredColWidth;

        return Integer.parseInt(widthStr);
    }

	public void setColWidth(int colIndex,int width)
	{
		// Zero or negative widths are ignored, leaving the column at its previous width.
		if(width<=0)
		{
			return;
		}

		colWidthHashtable.remove(String.valueOf(colIndex));
		colWidthHashtable.put(String.valueOf(colIndex),String.valueOf(width));
	}


	/**
	 * Changing the preferred width discards every custom width, so all columns snap to the new
	 * value.
	 */
	public void setPreferredColWidth(int value)
	{
        if(preferredColWidth == value)
             return;

	    colWidthHashtable.clear();
        preferredColWidth = value;

        repaint();
	}


    public void scrollToColValue(int value)
	{
		// Indexes at or above colCount are ignored.
		if(value >= colCount)
           return;    

	    firstVisibleColIndex = value;
        repaint(); 
	}

	/**
	 * Advances the first visible column so the header content moves left, stopping at the last
	 * column.
	 */
	public void leftMoveUnit()
	{
        if(firstVisibleColIndex == colCount-1)
		  return;

		firstVisibleColIndex++;

		repaint(); 
	}

	/**
	 * Backs the first visible column up by one, stopping at column 0.
	 */
	public void rightMoveUnit()
	{
        if(firstVisibleColIndex == 0)
		  return;

		firstVisibleColIndex--;

		repaint(); 
	}


    /**
     * Walks from the first visible column until the summed width reaches w, counting a partly
     * shown last column. For example, w = 200 with 75-pixel columns gives 75, 150, 225, so 3.
     */
    public int getVisibleColCount()
    {
		int colW = 0;
		int allW = 0;
		int retVal = 0;

        int leaveColCount = colCount - firstVisibleColIndex;
        for(int i=firstVisibleColIndex; i<leaveColCount+firstVisibleColIndex; i++)
        {
			colW = getColWidth(i);
			allW = allW + colW;

			retVal++;

			if(allW >= w)
				break;
		}

        return retVal;
    }


    /**
     * Same walk as getVisibleColCount but returns the summed width, which can exceed w (225 in the
     * same example).
     */
    public int getVisibleColWidth()
    {
		int colW = 0;
		int allW = 0;

        int leaveColCount = colCount - firstVisibleColIndex;
        for(int i=firstVisibleColIndex; i<leaveColCount+firstVisibleColIndex; i++)
        {
			colW = getColWidth(i);
			allW = allW + colW;

			if(allW >= w)
				break;
		}

        return allW;
    }


    public void repaint()
    {
       hDataGrid.repaint(x, y, w, h);
    }


    public void paint(Graphics g,DataGridTableStyle dgts)
    {
        if(visible==false)
            return;

        if(w<=0 || h<=0)
            return;

        g.setColor(hDataGrid.dataGrid.get_HeaderBackColor().Value);
        // The background starts 2 pixels below the top and covers only the visible columns, not
        // the full header width.
        g.fillRect(x, y+2, getVisibleColWidth(), h-2);

        if(colCount>0)
            paintCol(g);
    }


    /**
     * Draws the bottom border and a black-and-white left edge, then each visible column's title
     * and separator.
     */
    private void paintCol(java.awt.Graphics g)
    {
        g.setColor(Color.black);
        g.drawLine(x, y+h-1,
                   x+getVisibleColWidth(), y+h-1);

		int endx = 0;
        g.setColor(Color.black);
        g.drawLine(x, y,
                   x, y+h-1);

        g.setColor(Color.white);
        g.drawLine(x+1, y,
                   x+1, y+h-1);

                  
        int visibleColCount = getVisibleColCount();
        jlabel.setFont(hDataGrid.dataGrid.getHeaderFont_UI());
        for(int i=firstVisibleColIndex; i<firstVisibleColIndex+visibleColCount; i++)
        {
			jlabel.setSize(getColWidth(i),jlabel.getHeight());
			jlabel.setText(getColText(i));
			jlabel.setForeground(hDataGrid.dataGrid.get_HeaderForeColor().Value);
	
            int _x = getColStartX(i);
            int _w = getColWidth(i);
            rendererPane.paintComponent(g,jlabel,hDataGrid,_x,y,_w,h,true);
           
		    // Each column gets a black separator at its right edge.
		    endx = getColEndX(i);
		    
        	g.setColor(Color.black);
		    g.drawLine(endx, y,
		               endx, y+h-3);

            // The arrow appears only on the last clicked column, and only while the grid allows
            // sorting.
            if(sortCol==i)
            {
		        if(hDataGrid.dataGrid.get_AllowSorting())
		            paintSortFlag(g,new Rectangle(_x, y, _w, h),direct);
            }

            // The white highlight beside the separator is skipped after the last visible column.
            if(i < firstVisibleColIndex+visibleColCount-1)
            {
                g.setColor(Color.white);
                g.drawLine(endx+1, y,
                           endx+1, y+h-3);
            }
        }

    }

     /**
      * Draws a triangle in the rightmost 11 pixels of the cell, between r.y+4 and r.y+14, pointing
      * down for SORT_DOWN and up for SORT_UP. NONE draws nothing.
      */
     private void paintSortFlag(Graphics g,Rectangle r,int direct)
     {      
        if(direct==SORT_DOWN)
        {
            int x1[]={r.x+r.width-5,r.x+r.width-11,r.x+r.width-8};
            int y1[]={r.y+4,        r.y+4,         r.y+14};
            g.setColor(hDataGrid.dataGrid.get_HeaderForeColor().Value);
            g.fillPolygon(x1,y1,3);
        }
        else if(direct==SORT_UP)
        {
            int x1[]={r.x+r.width-5,r.x+r.width-11,r.x+r.width-8};
            int y1[]={r.y+14,       r.y+14,        r.y+4};
            g.setColor(hDataGrid.dataGrid.get_HeaderForeColor().Value);
            g.fillPolygon(x1,y1,3);
        }
     }


	 public boolean checkIfInDragLine(int x)
	 {
	    int visibleColCount = getVisibleColCount();
	    
	    int endx = 0;       
        for(int i=firstVisibleColIndex; i<firstVisibleColIndex+visibleColCount; i++)
        {
			endx = getColEndX(i);

			// Accepts a pointer within 2 pixels of a visible column's right edge.
			if(Math.abs(endx-x) < 3)
			{
				return true;
			}
		}

        return false;
     }
     
     public int getColIndex(int x)
     {
	    int visibleColCount = getVisibleColCount();
	    
	    int startx = 0;
	    int endx = 0;
        for(int i=firstVisibleColIndex; i<firstVisibleColIndex+visibleColCount; i++)
        {
            startx = getColStartX(i);
			endx = getColEndX(i);

			// The range is half-open, so a pointer exactly on an edge belongs to the column on the
			// right.
			if(x>=startx && x < endx)
			{
				return i;
			}
		}

        return -1;
     }

     public void processMousePressed(MouseEvent e)
     {
        if(curCursor==DEFCURSOR)
            return;

        int x = (int)e.getPoint().getX();
        // Shifting left by 5 makes a press up to 2 pixels right of an edge land in the column left
        // of that edge, which is the one being resized.
        x = x - 5;

        dragCol = getColIndex(x);
	 }


     public void processMouseReleased(MouseEvent e)
     {
		if(curCursor==DEFCURSOR)
            return;

		if(dragCol==-1)
			return;

		// New width is the drag line's x minus the column start; processMouseDraged keeps the line
		// at the pointer.
		int newWidth = (int)hDataGrid.dragLine.getLocation().getX() - getColStartX(dragCol);
		setColWidth(dragCol,newWidth);
		dragCol = -1;

        // After the width changes, the grid is laid out again, the header and row area are
        // repainted, and the grid's layout event is raised.
        hDataGrid.reLayout();

		repaint();
		hDataGrid.hGrid.repaint();

		hDataGrid.dataGrid.OnLayout(new LayoutEventArgs());
     }
     

     public void processMouseDraged(MouseEvent e)
     {
        if(curCursor==DEFCURSOR)
            return;

        if(dragCol==-1)
          return;

        int ex = (int)e.getPoint().getX();
        int colStartX = getColStartX(dragCol);

        // 防止因负值而造成的混乱       
        if((ex-colStartX)<8)
            return;

        // The drag line spans the row area from its top, clipped to end 2 pixels above the bottom
        // of HDataGrid.
        int disy = (int)hDataGrid.hGrid.getBounds().getY();
        int dish = hDataGrid.hGrid.getVisibleRowHeight();

        if(disy+dish > hDataGrid.getHeight())
        {
          dish = hDataGrid.getHeight() - disy - 2;
        }
		
        hDataGrid.dragLine.setVisible(true);
        hDataGrid.dragLine.setBounds(ex, disy, 2, dish);
     }


    public void processMouseMove(MouseEvent e)
    {
        int ex = (int)e.getPoint().getX();
        boolean inDragLine = checkIfInDragLine(ex);

        // The cursor is only swapped on a transition, so moving within or outside an edge zone
        // does not call setCursor again.
        if(inDragLine && curCursor==DEFCURSOR)
        {
            hDataGrid.setCursor(HDataGrid.lrCursor);
            curCursor = LRCURSOR;
        }
        else if(!inDragLine && curCursor==LRCURSOR)
        {
            hDataGrid.setCursor(HDataGrid.defCursor);
            curCursor = DEFCURSOR;
        }
    }


    public void processMouseClicked(MouseEvent e)
    {
        // A click while the resize cursor is shown does not sort.
        if(curCursor==LRCURSOR)
            return;

		if(hDataGrid.dataGrid==null)
		 return;

        if(hDataGrid.dataGrid.get_AllowSorting()==false)
            return;

        int col = getColIndex((int)e.getPoint().getX());
        if(col==-1)
            return;

        // Clicking the column already sorted ascending switches it to descending; any other click
        // sorts ascending. For example, three clicks on column 2 give ascending, descending,
        // ascending.
        if(sortCol==col && direct==SORT_UP)
        {
			direct = SORT_DOWN;
            hDataGrid.dataGrid.sort(col,ListSortDirection.Descending);
		}
        else
        {
			direct = SORT_UP;
            hDataGrid.dataGrid.sort(col,ListSortDirection.Ascending);
		}
		
        sortCol = col;
    }
	
	
 }
