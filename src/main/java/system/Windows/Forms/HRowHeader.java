/*
 * Keeps the row-header state of an HDataGrid, draws the header strip and handles mouse input on
 * it. A row's height is its entry in the per-row override table or the preferred height, plus the
 * relation rows of an expanded row. Every y position is summed from firstVisibleRowIndex, so
 * scrolling only moves that index. Selection, current row and expansion are stored here, and
 * changes to them repaint the owner's hGrid or call hDataGrid.reLayout. processMouseMove switches
 * the handlers between two modes: near a row's bottom edge a press resizes that row through
 * hDataGrid.dragLine, and elsewhere it toggles expansion or selects rows.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

public class HRowHeader
{
    /**
     * Cursor modes: DEFCURSOR makes presses select rows or toggle expansion, UDCURSOR makes them
     * start a row-height drag; only processMouseMove switches between them.
     */
    private static int DEFCURSOR = 1;
    private static int UDCURSOR = 2;
    private int curCursor = DEFCURSOR;
    /**
     * Row whose height is being dragged, or -1 when no resize is under way.
     */
    private int dragRow = -1;
    /**
     * Set once processMouseDraged has shown the drag line, so a press and release without moving
     * leaves the height unchanged.
     */
    private boolean dragMoved = false;

    private HDataGrid hDataGrid = null;

    //size
    private int x = 0;
    private int y = 0;
    private int w = 50;
    private int h = 0;
    private boolean visible = true;
    //row方面
    private Hashtable rowHeightHashtable = new Hashtable();
    /**
     * Default height for rows that have no entry in rowHeightHashtable, whose keys and values are
     * decimal strings of row index and height.
     */
    private int preferredRowHeight = 18;
    private int rowCount = 0;
    private int visibleRowCount = 0;
    private int firstVisibleRowIndex = 0;
    //selected
    public int[] selectRows = {-1,-1};
    /**
     * Selected row indices stored as strings, so contains and remove match by string equality;
     * selectRows holds the anchor and end of a mouse range, -1 when unset.
     */
    private Vector selectVector = new Vector();
    //当前行
    public int curRow = 0;

    //relation
    public Hashtable expandRowHashtable = new Hashtable();
    /**
     * Height of each relation row, shared by every instance; expandRowHashtable maps a row index
     * string to the count of relation rows shown under that row.
     */
    public static int relationRowHeight = 20;
    /**
     * Number of relations; while it is zero no expand flags are drawn or hit-tested.
     */
    public int relationNum = 0;

    public HRowHeader(HDataGrid hDataGrid)
    {
        this.hDataGrid = hDataGrid;
    }
    
    
    
    /**
     * Resets rows, scroll position, selection, current row and expansion, but keeps bounds,
     * preferred height, visibility and the cursor mode.
     */
    public void init() {
    	dragRow = -1;
    	rowHeightHashtable.clear();
    	rowCount = 0;
        visibleRowCount = 0;
        firstVisibleRowIndex = 0;
        //selected
        selectRows[0] = -1;
        selectRows[1] = -1;
        selectVector.clear();
        //当前行
        curRow = 0;
        //relation
        expandRowHashtable.clear();
        relationNum = 0;
    	
    }
    
    public void setBounds(int x,int y,int w,int h){
    	this.x=x;
    	this.y=y;
    	this.w=w;
    	this.h=h;
    }
    
    public Rectangle getBounds(){
    	return new Rectangle(this.x,this.y,this.w,this.h);
    }

    //relation
    public int getRelationRowHeight(){
      return relationRowHeight;
    }
    //relation
    public boolean isExpand(int row){
      if (this.expandRowHashtable.get(String.valueOf(row)) != null)
        return true;
      return false;
    }

    /**
     * Rows that are already expanded keep their stored count and only unexpanded rows get number;
     * this and the collapse methods call reLayout because row heights change.
     */
    public void expandRow(int[] r,int number){
    	
      for (int i=0;i<r.length;i++){
        if (this.expandRowHashtable.get(String.valueOf(r[i])) == null)
          this.expandRowHashtable.put(String.valueOf(r[i]),String.valueOf(number));
      }
      hDataGrid.reLayout();
    }

    public void expandAll(int number) {
    	
		   // Covers indices below rowCount only, so the extra new row is not expanded, and
		   // existing counts are overwritten.
		   for (int i = 0; i < this.rowCount; i++) {
			   this.expandRowHashtable.put(String.valueOf(i),
					   String.valueOf(number));

		   }
		   hDataGrid.reLayout();
	  }

    public void collapse(int[] r,int number){
      for (int i=0;i<r.length;i++)
      {
        if (this.expandRowHashtable.get(String.valueOf(r[i])) != null)
          this.expandRowHashtable.remove(String.valueOf(r[i]));
      }
      hDataGrid.reLayout();
    }
    public void collapseAll(){
      this.expandRowHashtable.clear();
      hDataGrid.reLayout();
    }

    private int getAllRelationRowHeight(int row){
      Object obj = this.expandRowHashtable.get(String.valueOf(row));
      if (obj == null)
        return 0;
      // With relationRowHeight at 20, a stored count "3" gives 3 * 20 = 60 pixels below the row.
      return Integer.parseInt((String)obj)*relationRowHeight;
    }

    public void setVisible(boolean b){
        this.visible = b;
    }
    
    public boolean isVisible(){
    	return this.visible;
    }

    public int getHeight(){
        return this.h;
    }

    public int getWidth(){
        return this.w;
    }

    public void setWidth(int value)
    {
        if (w== value)
            return;
        w = value;
    }

    public int getNewRowIndex()
    {
        return this.rowCount;
    }

    public void setRowCount(int value) {
        if (rowCount == value)
            return;
        rowCount = value;
    }

    public int getRowCount(){
        return getRowCount(true);
    }

    public int getRowCount(boolean includeNewRow){
        // With includeNewRow, an editable dataGrid gets one extra row at index rowCount, the same
        // index getNewRowIndex returns; a null or read-only dataGrid gets none.
        if (includeNewRow && hDataGrid.dataGrid!=null && !hDataGrid.dataGrid.get_ReadOnly())
            return rowCount + 1;
        else
            return rowCount;
    }

    public int getPreferredRowHeight()
    {
        return preferredRowHeight;
    }

    public void setPreferredRowHeight(int h) {
        if (preferredRowHeight == h)
            return;
        preferredRowHeight = h;
        // Dropping every per-row override makes all rows take the new default height.
        rowHeightHashtable.clear();
        this.repaint();
    }

    public int getFirstVisibleRowIndex() {
        return firstVisibleRowIndex;
    }


    //relation
    public int getRelationRowStartY(int rowIndex,int relationRowIndex){
      // getRowEndY with false ends after the row's own height, so relation rows stack below it: a
      // row starting at 40 with height 18 puts relation 1 at 40 + 18 + 20 = 78.
      return this.getRowEndY(rowIndex,false)+relationRowIndex*relationRowHeight;
    }
    //relation
    public int getRelationRowEndY(int rowIndex,int relationRowIndex){
      return getRelationRowStartY(rowIndex,relationRowIndex)+relationRowHeight;
    }

    /**
     * Sums all rows, including the new row and expanded relation rows, giving the height needed to
     * show everything.
     */
    public int getHeight_MaxCan(){
        int maxCan = 0;
        for(int i=0;i<getRowCount();i++){
            maxCan += getRowHeight(i,true);
        }
        return maxCan;
    }

    public int getRowStartY(int rowIndex,boolean includeRelationRowHeight) {
    	// Positions are measured from this.y at firstVisibleRowIndex, so rows before that index
    	// get values smaller than y.
    	int starty = this.y;
        if (firstVisibleRowIndex < rowIndex) {
            // Example: first visible row 10 and rows of 18, so row 12 starts at y + 36.
            for (int i = firstVisibleRowIndex; i < rowIndex; i++) {
                starty += getRowHeight(i,includeRelationRowHeight);
            }
        }
        else if (firstVisibleRowIndex > rowIndex)
        {
            for (int i = firstVisibleRowIndex; i > rowIndex; i--)
            {
                starty -= getRowHeight(i,includeRelationRowHeight);
            }
        }
        return starty;
    }

    public int getRowEndY(int rowIndex,boolean includeRelationRowHeight) {
        if(rowIndex < 0){
           throw new ArrayIndexOutOfBoundsException("HRowHeader rowIndex<0");
        }
        // The start is always taken with earlier rows' relation rows included; the flag only
        // decides whether this row's own relation rows are added to its end.
        return getRowStartY(rowIndex,true) + getRowHeight(rowIndex,includeRelationRowHeight);
    }

    public int getRowHeight(int rowIndex,boolean includeRelationRowHeight) {
        String heightStr = (String)rowHeightHashtable.get(String.valueOf(rowIndex));
        // Uses the override or preferredRowHeight, then adds relation height only when asked and
        // the row is expanded; e.g. 18 plus two relation rows of 20 gives 58.
        if (heightStr == null){
            if (includeRelationRowHeight && isExpand(rowIndex))
              return preferredRowHeight + getAllRelationRowHeight(rowIndex);
            else
              return preferredRowHeight;
        }
        else{
            if (includeRelationRowHeight && isExpand(rowIndex))
              return Integer.parseInt(heightStr) + getAllRelationRowHeight(rowIndex);
            else
              return Integer.parseInt(heightStr);

        }
    }

    public void setRowHeight(int rowIndex,int height) {
        // Negative heights are ignored and zero is stored; the value is kept as a string that
        // getRowHeight parses back.
        if (height < 0)
            return;
        rowHeightHashtable.remove(String.valueOf(rowIndex));
        rowHeightHashtable.put(String.valueOf(rowIndex),String.valueOf(height));
    }

    public void scrollToRowValue(int value)
    {
        // Indices at or past getRowCount(), where the new row counts, are ignored; only the header
        // area is repainted.
        if (value >= this.getRowCount())
            return;
        firstVisibleRowIndex = value;
        repaint();
    }


    public void upMoveUnit() {
        // Moves firstVisibleRowIndex one row forward, stopping at the last row, the new row
        // included.
        if (firstVisibleRowIndex == this.getRowCount() - 1)
            return;
        firstVisibleRowIndex += 1;
        repaint();
    }


    public void downMoveUnit() {
        // Moves firstVisibleRowIndex one row back, stopping at row 0.
        if (firstVisibleRowIndex == 0)
            return;
        firstVisibleRowIndex -= 1;
        repaint();
    }
    public int getVisibleRowCount(){
        // Counts rows from the first visible one until their summed height passes h, counting the
        // row that crosses the bottom: with h = 50 and rows of 18 this gives 3.
        int rowH = 0;
        int allH = 0;
        int retVal = 0;
        int leaveRowCount = this.getRowCount() - firstVisibleRowIndex;
        for (int i = firstVisibleRowIndex; i < leaveRowCount + firstVisibleRowIndex; i++) {
            rowH = getRowHeight(i,true);
            allH += rowH;
            retVal++;
            if (allH > this.h)
                break;
        }
        return retVal;
    }
    public int getVisibleRowHeight(){
        // Same walk as getVisibleRowCount but returns the summed height, which can exceed h: 54 in
        // the 50-pixel example.
        int rowH = 0;
        int allH = 0;
        int leaveRowCount = this.getRowCount() - firstVisibleRowIndex;
        for (int i = firstVisibleRowIndex; i < leaveRowCount + firstVisibleRowIndex; i++) {
            rowH = getRowHeight(i,true);
            allH+=rowH;
            if (allH > this.h)
                break;
        }
        return allH;
    }

    //relation
    public Rectangle getExpandFlagRect(int row){
        // Matches the 10 by 10 box that paintChildRelationFlag draws 20 pixels in and 5 down
        // inside the row; null when relations are off or for the new row, which has no flag.
        if (relationNum > 0 && hDataGrid.dataGrid.get_AllowNavigation()){
          if (row == hDataGrid.hRowHeader.getNewRowIndex())
            return null;
          int starty = getRowStartY(row,true);
          return new Rectangle(x+20,starty+5,10,10);
        }
        return null;
    }

    
    public void repaint(){
    	hDataGrid.repaint(x,y,w,h);
    }
    

    public void paint(Graphics g,DataGridTableStyle dgts)
    {
    	 if(!this.visible)
    		 return;
         if (w <= 0 || h <= 0)
 			return;
        
        g.setColor(hDataGrid.dataGrid.get_HeaderBackColor().Value);
        if(this.h==0){
        	g.fillRect(x+2, y+1, w-2, this.getVisibleRowHeight()-1);
        }
        else{
        	// The fill starts above y by the column header's height, so the corner above the row
        	// header gets the header colour too.
        	g.fillRect(x+2, y+1-hDataGrid.hColHeader.getHeight(), w-2, this.getVisibleRowHeight()-1+hDataGrid.hColHeader.getHeight());
        }

        if (this.getRowCount() > 0){
            paintRow(g);
        }
    }
    public void paintRow(Graphics g)
    {
        //右边的线
        g.setColor(Color.black);
        // The right border reaches only as far as the visible rows.
        g.drawLine(x+w,y,x+w,y+this.getVisibleRowHeight());
        int endy = 0;
        int starty = 0;

        //画头顶的那一条线
        g.setColor(Color.black);
        // Black top edge with a white line just under it.
        g.drawLine(x,y,x+w,y);
        g.setColor(Color.white);
        g.drawLine(x,y+1,x+w,y+1);
        int visibleRowCount = getVisibleRowCount();
        for (int i = firstVisibleRowIndex; i < firstVisibleRowIndex + visibleRowCount; i++)
        {
            endy = getRowEndY(i, true);
            starty = getRowStartY(i, true);
            //底部的线
            g.setColor(Color.black);
            // Each row's bottom line sits one pixel above its end y, and all but the last visible
            // row get a white line at the end y.
            g.drawLine(x,endy-1,x+w,endy-1);
            //当前行
            if (i == curRow){
               // Current-row marker: a right-pointing triangle 10 pixels tall, 5 pixels in from
               // the row's top-left corner.
               int[] x1 = {x+5,x+5,x+15};
               int[] y1 = {starty+5,starty+15,starty+10};
               g.setColor(hDataGrid.dataGrid.get_HeaderForeColor().Value);
               g.fillPolygon(x1,y1,3);
             }
            //画中间部分,不画尾行
            if (i < firstVisibleRowIndex + visibleRowCount - 1){
                g.setColor(Color.white);
                g.drawLine(x,endy,x+w,endy);
            }
            //画new行
            if (i == hDataGrid.hRowHeader.getNewRowIndex()){
              // The new row shows a star instead of an expand flag.
              starty = getRowStartY(i, true);
              paintStar(g,new Rectangle(x,starty,w,endy-starty));
            }
            //relation
            else if (relationNum > 0 && hDataGrid.dataGrid.get_AllowNavigation()){
              // The rectangle spans the row and its relation rows, since endy includes them.
              starty = getRowStartY(i, true);
              paintChildRelationFlag(g,new Rectangle(x,starty,w,endy-starty),isExpand(i),i);
            }
        }
    }
    
    private void paintStar(Graphics g,Rectangle rect){
      g.setColor(hDataGrid.dataGrid.get_HeaderForeColor().Value);
      int x1 = rect.x+20;
      int y1 = rect.y+5;
      int w1 = 10;
      int h1 = 10;
      // The star is two diagonals plus a horizontal and a vertical line through a 10 by 10 box.
      g.drawLine(x1+1,y1+1,x1+w1-1,y1+h1-1);
      g.drawLine(x1+w1-1,y1+1,x1+1,y1+h1-1);
      g.drawLine(x1,y1+h1/2,x1+w1,y1+h1/2);
      g.drawLine(x1+w1/2,y1,x1+w1/2,y1+h1);
    }

    private void paintChildRelationFlag(Graphics g,Rectangle rect,boolean isExpand,int row){
      g.setColor(hDataGrid.dataGrid.get_HeaderForeColor().Value);
      int x1 = rect.x;
      int y1 = rect.y;
      int w1 = rect.width;
      int h1 = rect.height;
      // The box and its minus stroke are drawn in both states; when collapsed a vertical stroke is
      // added to make a plus.
      g.drawRect(x1+20,y1+5,10,10);
      if (isExpand){
        g.drawLine(x1+20+2,y1+5+5,x1+20+2+6,y1+5+5);
        // When expanded, a connector runs down from the box to the middle of each relation row and
        // then right to the header's edge.
        for (int relation=0;relation<relationNum;relation++){
          int relationRowStartY = getRelationRowStartY(row,relation);
          g.drawLine(x1+20+5,y1+5+10,x1+20+5,relationRowStartY+relationRowHeight/2);
          g.drawLine(x1+20+5,relationRowStartY+relationRowHeight/2,x1+w1,relationRowStartY+relationRowHeight/2);
        }
      }
      else{
        g.drawLine(x1+20+2,y1+5+5,x1+20+2+6,y1+5+5);
        g.drawLine(x1+20+5,y1+5+2,x1+20+5,y1+5+2+6);
      }
    }

    public boolean checkIfInDragLine(int y)
    {
        // True when y lies within 2 pixels of any visible row's end, relation rows included;
        // processMouseMove uses this to switch to the resize cursor.
        int visibleRowCount = getVisibleRowCount();
        int endy = 0;
        for (int i = firstVisibleRowIndex; i < firstVisibleRowIndex + visibleRowCount; i++)
        {
            endy = getRowEndY(i,true);
            //绝对坐标
            if (Math.abs(endy - y) < 3)
                return true;
        }
        return false;
    }
    
    public int getRowIndex(int y)
    {
        // Returns the visible row whose span, relation rows included, contains y, or -1 when y is
        // outside all visible rows.
        int visibleRowCount = getVisibleRowCount();
        //endY在本情况中,并没有减下层层次的高度
        int starty = 0;
        int endy=0;
        for (int i = firstVisibleRowIndex; i < firstVisibleRowIndex + visibleRowCount; i++)
        {
            starty = getRowStartY(i,true);
            endy = getRowEndY(i,true);
            if (y>=starty && y<endy)
                return i;
        }
        return -1;
    }
    
    public int getSelectRowNumber(){
      return selectVector.size();
    }

    public boolean isSelected(int r){
      if (selectVector.contains(String.valueOf(r)))
        return true;
      return false;
    }
    
    public void select(int row){
      // Duplicates are skipped; select and unSelect repaint the grid body, while clearSelect only
      // empties the list.
      if (selectVector.contains(String.valueOf(row)))
        return;
      this.selectVector.addElement(String.valueOf(row));
      hDataGrid.hGrid.repaint();
    }
    
    public void unSelect(int row){
      if (!selectVector.contains(String.valueOf(row)))
        return;
      selectVector.remove(String.valueOf(row));
      hDataGrid.hGrid.repaint();
    }
    
    public void resetSelect(){
      selectVector.clear();
      hDataGrid.hGrid.repaint();
    }
    
    public void clearSelectAndRepaint(){
      selectVector.clear();
      hDataGrid.hGrid.repaint();
    }
    
    public void clearSelect(){
      selectVector.clear();
    }
    
    public void setCurRow(int r){
      // Ignores the current row and any index at or past getRowCount(), where the new row counts.
      if (curRow == r)
        return;
      if (r >= this.getRowCount())
        return;
      curRow = r;
      repaint();
    }
    
    public int getCurRow(){
      return curRow;
    }
    
    public void processMousePressed(MouseEvent e){
        if (this.curCursor == DEFCURSOR)
        {
            int r = getRowIndex((int)e.getPoint().getY());
            //relation
            Rectangle expandFlagRect = getExpandFlagRect(r);
            // A click inside the expand box toggles that row's relation rows, with the relation
            // count taken from dataGrid, and leaves the selection alone.
            if (expandFlagRect != null && expandFlagRect.contains(e.getPoint())){
              int[] rows = new int[]{r};
              if (isExpand(r))
                this.collapse(rows,hDataGrid.dataGrid.getRelationNum());
              else
                this.expandRow(rows,hDataGrid.dataGrid.getRelationNum());
            }
            else{
              // Otherwise the pressed row becomes the anchor and end of a new range, the only
              // selected row and the current row.
              selectRows[0] = r;
              selectRows[1] = r;
              this.clearSelect();
              this.select(r);
              this.curRow = r;
              this.repaint();
            }
            return;
        }
        // In resize mode the press lies within 2 pixels of a row's end; moving up 4 lands inside
        // the row above that edge, which is the one to resize: an end at 60 and a press at 61 give
        // 57.
        int y = (int)e.getPoint().getY()-4;
        dragRow = getRowIndex(y);
        dragMoved = false;
    }
    
    public void processMouseReleased(MouseEvent e){
        if (this.curCursor == DEFCURSOR){
          int r = getRowIndex((int)e.getPoint().getY());
          //relation
          Rectangle expandFlagRect = getExpandFlagRect(r);
          // A release on the expand box was already handled when it was pressed.
          if (expandFlagRect != null && expandFlagRect.contains(e.getPoint()))
            return;
          if (selectRows[0] != -1 && r != -1){
            int endSelectRow = getRowIndex((int)e.getPoint().getY());
            // Keeps selectRows[0] <= selectRows[1]. A release outside the rows leaves only the
            // pressed row selected.
            if (endSelectRow < selectRows[0]){
              selectRows[1] = selectRows[0];
              selectRows[0] = endSelectRow;
            }
            else
              selectRows[1] = endSelectRow;
          }
          // Adds every row from the smaller end to the larger to the selection without clearing
          // it, skipping -1; a press on 5 and a release on 2 select rows 2 to 5.
          int big = selectRows[1] >= selectRows[0]?selectRows[1]:selectRows[0];
          int small = selectRows[1] >= selectRows[0]?selectRows[0]:selectRows[1];
          for (int i=small;i<=big;i++){
            if (i < 0)
              continue;
            if (!this.selectVector.contains(String.valueOf(i)))
              this.selectVector.addElement(String.valueOf(i));
          }
          this.hDataGrid.hGrid.repaint();
    
        } else {
            // A resize needs a recorded row and at least one drag event; otherwise only the drag
            // state is cleared.
            if (dragRow == -1)
                return;
            if (!dragMoved) {
                dragRow = -1;
                return;
            }
            // The new height is the drag line's y minus the row's start: a start of 40 and a line
            // at 70 give 30; processMouseDraged only places the line at least 8 pixels below the
            // start.
            int newHeight = (int) ((this.hDataGrid.dragLine.getLocation()).getY() - getRowStartY(dragRow, true));
            
            this.setRowHeight(dragRow, newHeight);
            dragRow = -1;
            // After relayout, the header and the grid body are repainted and the data grid's
            // layout event is raised.
            hDataGrid.reLayout();
            this.repaint();
            this.hDataGrid.hGrid.repaint();

            this.hDataGrid.dataGrid.OnLayout(new LayoutEventArgs());
        }
    }
    
    public void processMouseDraged(MouseEvent e)
    {
        if (this.curCursor == DEFCURSOR)
            return;
        if (dragRow == -1)
            return;
        int ey = (int)e.getPoint().getY();
        int rowStartY = getRowStartY(dragRow,true);
        
        // Positions less than 8 pixels below the row's start are ignored, which sets the shortest
        // height a drag can give.
        if (ey - rowStartY < 8)
            return;
        //绘画横线
        int disx = (int)this.hDataGrid.hGrid.getBounds().getX();
        
        // The line spans the grid's visible columns from the grid's x and is trimmed to end 2
        // pixels inside hDataGrid when it would run past it.
        int disw = this.hDataGrid.hGrid.getVisibleColWidth();
        
        if (disx + disw > hDataGrid.getWidth())
            //而宽度也应随着其他变化
            disw = hDataGrid.getWidth() - disx - 2;
        //移动线
        this.hDataGrid.dragLine.setVisible(true);
        hDataGrid.dragLine.setBounds(disx,ey,disw,2);
        dragMoved = true;
    }
    
    public void processMouseMove(MouseEvent e){
      int ey = (int)e.getPoint().getY();
      // Cursor and mode change only when y enters or leaves a drag zone, so setCursor is not
      // called on every move.
      boolean inDragLine = checkIfInDragLine(ey);
      if (inDragLine && curCursor == DEFCURSOR)
      {
        hDataGrid.setCursor(HDataGrid.udCursor);
        curCursor = UDCURSOR;
      }
      else if ((!inDragLine) && curCursor == UDCURSOR)
      {
        hDataGrid.setCursor(HDataGrid.defCursor);
        curCursor = DEFCURSOR;
      }
    }
    
    
}
