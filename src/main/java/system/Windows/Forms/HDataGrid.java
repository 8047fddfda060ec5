/*
 * Lays out and paints a data-grid view made of five parts: a caption, a parent-row strip, a column
 * header, a row header and a cell area. It also routes mouse, scrollbar, button and key events to
 * those parts. reLayout sizes each part from the others' visibility and sizes, then places two
 * 20-pixel scrollbars along the right and bottom edges. paint reads the current table style from
 * the owning DataGrid, copies its column header texts into the column header, and asks each
 * visible part to draw itself. Scrolling and arrow keys move the row header, column header and
 * cells together, then notify the DataGrid through OnScroll.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Point;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Acts as its own listener for mouse, motion, scrollbar, button and key events, so each handler
 * below dispatches on the event's position or source.
 */
public class HDataGrid extends JPanel implements MouseListener, MouseMotionListener, AdjustmentListener, ActionListener, KeyListener {
    /**
     * Region codes returned by pointAt; the two resize codes mark a header's drag line rather than
     * the header as a whole.
     */
    public static int NOTHING_FLAG = 0;
    public static int HCAPTION_FLAG = 1;
    public static int HROWHEADER_FLAG = 2;
    public static int HCOLHEADER_FLAG = 3;
    public static int HGRID_FLAG = 4;
    public static int PARENTROW_FLAG = 5;
    public static int COLUMNRESIZE_FLAG = 6;
    public static int ROWRESIZE_FLAG = 7;

    /**
     * The default cursor is restored on every mouse release and when the pointer moves over the
     * cells or empty space.
     */
    public static Cursor defCursor = new Cursor(java.awt.Cursor.DEFAULT_CURSOR);
    public static Cursor udCursor = new Cursor(java.awt.Cursor.N_RESIZE_CURSOR);
    public static Cursor lrCursor = new Cursor(java.awt.Cursor.E_RESIZE_CURSOR);

    /**
     * Both scrollbars start hidden and move one step per unit click; their bounds are set only in
     * reLayout.
     */
    public Scrollbar vs = new Scrollbar(Scrollbar.VERTICAL);
    public Scrollbar hs = new Scrollbar(Scrollbar.HORIZONTAL);
    public HCaption hCaption = null;
    public HRowHeader hRowHeader = null;
    public HColHeader hColHeader = null;
    public HParentRow hParentRow = null;
    public HGrid hGrid = null;
    /**
     * Hidden on every mouse release; it is a plain child component, so it is drawn above the
     * custom painting.
     */
    public Label dragLine = new Label();
    /**
     * All four buttons start hidden; actionPerformed maps them to back navigation, toggling the
     * parent row, and shifting the parent row left or right.
     */
    public BasicArrowButton backButton = new BasicArrowButton(javax.swing.plaf.basic.BasicArrowButton.WEST);
    public BasicArrowButton displayParentButton = new BasicArrowButton(javax.swing.plaf.basic.BasicArrowButton.CENTER);
    public BasicArrowButton parentRowLeft = new BasicArrowButton(javax.swing.plaf.basic.BasicArrowButton.WEST);
    public BasicArrowButton parentRowRight = new BasicArrowButton(javax.swing.plaf.basic.BasicArrowButton.EAST);
    public DataGrid dataGrid = null;

    /**
     * The DataGrid must be non-null, since its caption colours are read while the parts are built.
     */
    public HDataGrid(DataGrid value) {
        super();
        // With a null layout nothing moves on its own; every position comes from reLayout.
        this.setLayout(null);
        this.dataGrid = value;

        this.setBorder(new BevelBorder(BevelBorder.LOWERED));
        this.add(this.vs);
        this.add(this.hs);
        this.add(this.backButton);
        this.add(this.displayParentButton);
        this.add(this.parentRowLeft);
        this.add(this.parentRowRight);
        this.backButton.setVisible(false);
        this.displayParentButton.setVisible(false);
        this.parentRowLeft.setVisible(false);
        this.parentRowRight.setVisible(false);

        this.vs.setVisible(false);
        this.hs.setVisible(false);
        this.vs.setUnitIncrement(1);
        this.hs.setUnitIncrement(1);

        this.add(this.dragLine);
        this.dragLine.setVisible(false);

        // The caption takes its colours from the DataGrid once here; later background changes
        // arrive through setCaptionBackColor.
        this.hCaption = new HCaption(this);
        this.hCaption.setBackground(this.dataGrid.get_CaptionBackColor().Value);
        this.hCaption.setForeground(this.dataGrid.get_CaptionForeColor().Value);
        this.hRowHeader = new HRowHeader(this);
        this.hColHeader = new HColHeader(this);
        this.hGrid = new HGrid(this);
        this.hParentRow = new HParentRow(this);

        this.addMouseListener(this);
        this.addMouseMotionListener(this);
        this.vs.addAdjustmentListener(this);
        this.hs.addAdjustmentListener(this);
        this.backButton.addActionListener(this);
        this.displayParentButton.addActionListener(this);
        this.parentRowLeft.addActionListener(this);
        this.parentRowRight.addActionListener(this);
        this.addKeyListener(this);

        // Every resize recomputes all bounds from scratch.
        this.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                reLayout();
            }
        });
        // Requests focus so that keyPressed can receive arrow keys.
        requestFocus();
    }

    public void init() {
    }

    public int getColHeaderWidth_MaxCan() {
        return this.hColHeader.getWidth_MaxCan();
    }

    public int getRowHeaderHeight_MaxCan() {
        return this.hRowHeader.getHeight_MaxCan();
    }

    /**
     * Stacks the caption, then the parent row, then the column header beside the row header, with
     * the cell area where they cross. Hidden parts count as zero for the offsets, but each part's
     * own bounds keep its stored height or width. For example, w = 400 with a visible 40-pixel row
     * header and a column header wanting 500 pixels gives a column header and cell area 360 wide
     * starting at x = 40.
     */
    public void reLayout() {
        int w = this.getWidth();
        int h = this.getHeight();

        int captionHeight = this.hCaption.getHeight();
        int rowHeaderWidth = this.hRowHeader.getWidth();
        int colHeaderHeight = this.hColHeader.getHeight();
        int parentRowHeight = this.hParentRow.getHeight();

        boolean isCaptionVisible = this.hCaption.isVisible();
        boolean isColHeaderVisible = this.hColHeader.isVisible();
        boolean isRowHeaderVisible = this.hRowHeader.isVisible();
        boolean isParentRowVisible = this.hParentRow.isVisible();

        int tmpCaptionHeight = captionHeight;
        int tmpColHeaderHeight = colHeaderHeight;
        int tmpRowHeaderWidth = rowHeaderWidth;
        int tmpParentRowHeight = parentRowHeight;

        if (!isCaptionVisible) {
            tmpCaptionHeight = 0;
        }
        if (!isColHeaderVisible) {
            tmpColHeaderHeight = 0;
        }
        if (!isRowHeaderVisible) {
            tmpRowHeaderWidth = 0;
        }
        if (!isParentRowVisible) {
            tmpParentRowHeight = 0;
        }

        // These are the full sizes the headers could take; each is cut only when it would
        // overflow, and the cell area reuses both results so it lines up with the headers.
        int colHeaderWidth_MaxCan = this.getColHeaderWidth_MaxCan();
        int rowHeaderHeight_MaxCan = this.getRowHeaderHeight_MaxCan();
        int colHeaderWidth = colHeaderWidth_MaxCan;
        int rowHeaderHeight = rowHeaderHeight_MaxCan;
        if (colHeaderWidth_MaxCan > w - tmpRowHeaderWidth) {
            colHeaderWidth = w - tmpRowHeaderWidth;
        }
        // When the rows do not fit, their height becomes what is left below the caption, parent
        // row and column header.
        if (rowHeaderHeight_MaxCan > h - tmpCaptionHeight - tmpColHeaderHeight) {
            rowHeaderHeight = h - tmpCaptionHeight - tmpParentRowHeight - tmpColHeaderHeight;
        }
        this.hCaption.setBounds(0, 0, w, captionHeight);
        this.hParentRow.setBounds(0, tmpCaptionHeight, w, parentRowHeight);
        this.hColHeader.setBounds(tmpRowHeaderWidth, tmpCaptionHeight + tmpParentRowHeight, colHeaderWidth, colHeaderHeight);
        this.hRowHeader.setBounds(0, tmpCaptionHeight + tmpParentRowHeight + tmpColHeaderHeight, rowHeaderWidth, rowHeaderHeight);
        this.hGrid.setBounds(tmpRowHeaderWidth, tmpCaptionHeight + tmpParentRowHeight + tmpColHeaderHeight, colHeaderWidth, rowHeaderHeight);

        // The scrollbar placement below reads the visibility of vs and hs, so it runs after the
        // cell area is sized and setScroll has been called.
        this.hGrid.setScroll();

        // Each bar is 20 pixels thick and stops short of the corner when the other bar shows. With
        // w = 400, h = 300, a 20-pixel caption and both bars visible, vs gets (380, 20, 20, 260)
        // and hs gets (0, 280, 380, 20).
        if (this.hs.isVisible()) {
            this.vs.setBounds(w - 20, tmpCaptionHeight, 20, h - tmpCaptionHeight - 20);
        } else {
            this.vs.setBounds(w - 20, tmpCaptionHeight, 20, h - tmpCaptionHeight);
        }

        if (this.vs.isVisible()) {
            this.hs.setBounds(0, h - 20, w - 20, 20);
        } else {
            this.hs.setBounds(0, h - 20, w, 20);
        }

        this.repaint();
    }

    /**
     * The background colour is read from the DataGrid on every paint, so a colour change shows on
     * the next repaint.
     */
    public void paint(Graphics g) {
        this.setBackground(this.dataGrid.get_BackgroundColor().Value);
        super.paint(g);
        DataGridTableStyle dgts = null;
        //表格样式
        dgts = this.dataGrid.findMyTableStyle();

        //设置列的标题名称
        GridColumnStylesCollection coll = null;
        // With no table style the count stays 0, the header texts are left unchanged and each
        // part's paint receives null.
        int _colCount = 0;
        if (dgts != null) {
            coll = dgts.get_GridColumnStyles();
            _colCount = coll.get_Count();
        }
        DataGridColumnStyle dgcs = null;
        for (int i = 0; i < _colCount; i++) {
            dgcs = coll.get_Item(i);
            this.hColHeader.setColText(i, dgcs.get_HeaderText());
        }

        // Clears the area inside the two-pixel border before the parts draw, in the order caption,
        // row header, parent row, column header, cells.
        g.setColor(this.getBackground());
        g.fillRect(2, 2, this.getWidth() - 2, this.getHeight() - 2);
        g.setColor(Color.black);
        if (this.hCaption.isVisible()) {
            this.hCaption.paint(g, dgts);
        }
        if (this.hRowHeader.isVisible()) {
            this.hRowHeader.paint(g, dgts);
        }
        if (this.hParentRow.isVisible()) {
            this.hParentRow.paint(g, dgts);
        }
        if (this.hColHeader.isVisible()) {
            this.hColHeader.paint(g, dgts);
        }
        if (this.hGrid.isVisible()) {
            this.hGrid.paint(g, dgts);
        }

        // Draws the child components again so the scrollbars, buttons and drag line appear above
        // the custom painting.
        this.paintChildren(g);
    }

    public void setCaptionBackColor(Color c) {
        this.hCaption.setBackground(c);
    }

    public boolean getCaptionVisible() {
        return this.hCaption.isVisible();
    }

    /**
     * Skips reLayout when the visibility does not change.
     */
    public void setCaptionVisible(boolean b) {
        if (this.hCaption.isVisible() == b) {
            return;
        }
        this.hCaption.setVisible(b);
        this.reLayout();
    }

    public boolean getRowHeaderVisible() {
        return this.hRowHeader.isVisible();
    }

    /**
     * Both editors are committed before the layout shifts, so a pending edit is written to the
     * current cell first.
     */
    public void setRowHeaderVisible(boolean b) {
        if (this.getRowHeaderVisible() == b) {
            return;
        }
        this.hideBoolEditorAndSetValue();
        this.hideEditorAndSetValue();
        this.hRowHeader.setVisible(b);
        this.reLayout();
    }

    public boolean getColHeaderVisible() {
        return this.hColHeader.isVisible();
    }

    public void setColHeaderVisible(boolean b) {
        if (this.getColHeaderVisible() == b) {
            return;
        }
        this.hideBoolEditorAndSetValue();
        this.hideEditorAndSetValue();
        this.hColHeader.setVisible(b);
        this.reLayout();
    }

    public String getCaptionText() {
        return this.hCaption.getText();
    }

    public void setCaptionText(String value) {
        this.hCaption.setText(value);
    }

    public int getPreferredRowHeight() {
        return this.hRowHeader.getPreferredRowHeight();
    }

    public int getPreferredColWidth() {
        return this.hColHeader.getPreferredColWidth();
    }

    /**
     * These setters return early on an unchanged value and otherwise re-layout, because row
     * height, column width and counts change the space the headers ask for.
     */
    public void setPreferredRowHeight(int value) {
        if (this.getPreferredRowHeight() == value) {
            return;
        }
        this.hRowHeader.setPreferredRowHeight(value);
        this.reLayout();
    }

    public void setPreferredColWidth(int value) {
        if (this.getPreferredColWidth() == value) {
            return;
        }
        this.hColHeader.setPreferredColWidth(value);
        this.reLayout();
    }

    public void setColCount(int value) {
        if (this.getColCount() == value) {
            return;
        }
        this.hColHeader.setColCount(value);
        this.reLayout();
    }

    public int getColCount() {
        return this.hColHeader.getColCount();
    }

    public void setRowCount(int value) {
        if (this.hRowHeader.getRowCount(false) == value) {
            return;
        }
        this.hRowHeader.setRowCount(value);
        this.reLayout();
    }

    public int getRowCount() {
        return this.hRowHeader.getRowCount();
    }

    /**
     * Regions are tested in a fixed order: the caption first, then each header's drag line before
     * the header itself. The order matters because a drag line lies inside its header's bounds and
     * would otherwise count as a plain header hit. A point inside no part gives NOTHING_FLAG.
     */
    public int pointAt(Point p) {
        if (this.hCaption.getBounds().contains(p)) {
            return HDataGrid.HCAPTION_FLAG;
        } else if (this.hRowHeader.getBounds().contains(p) && this.hRowHeader.checkIfInDragLine(p.y)) {
            return HDataGrid.ROWRESIZE_FLAG;
        } else if (this.hColHeader.getBounds().contains(p) && this.hColHeader.checkIfInDragLine(p.x)) {
            return HDataGrid.COLUMNRESIZE_FLAG;
        } else if (this.hRowHeader.getBounds().contains(p)) {
            return HDataGrid.HROWHEADER_FLAG;
        } else if (this.hColHeader.getBounds().contains(p)) {
            return HDataGrid.HCOLHEADER_FLAG;
        } else if (this.hGrid.getBounds().contains(p)) {
            return HDataGrid.HGRID_FLAG;
        } else if (this.hParentRow.getBounds().contains(p)) {
            return HDataGrid.PARENTROW_FLAG;
        } else {
            return HDataGrid.NOTHING_FLAG;
        }

    }

    public int pointAt(int x, int y) {
        return this.pointAt(new Point(x, y));
    }

    /**
     * Does nothing unless the text editor is showing. Otherwise it hides the editor and, unless
     * the DataGrid is read-only, writes the editor's text to the current cell's row and column; in
     * read-only mode the edit is simply dropped.
     */
    public void hideEditorAndSetValue() {
        if (!this.hGrid.hEditor.isVisible()) {
            return;
        }
        this.hGrid.hEditor.setVisible(false);
        if (!this.dataGrid.get_ReadOnly()) {
            this.hGrid.setCellValue(this.hGrid.curCell.get_RowNumber(), this.hGrid.curCell.get_ColumnNumber(), this.hGrid.hEditor.getValue());
        }

    }

    /**
     * Works like hideEditorAndSetValue for the check-box editor, boxing its value into a Boolean
     * before storing it.
     */
    public void hideBoolEditorAndSetValue() {
        if (!this.hGrid.hBoolEditor.isVisible()) {
            return;
        }
        this.hGrid.hBoolEditor.setVisible(false);
        if (!this.dataGrid.get_ReadOnly()) {
            this.hGrid.setCellValue(this.hGrid.curCell.get_RowNumber(), this.hGrid.curCell.get_ColumnNumber(), new Boolean(this.hGrid.hBoolEditor.getValue()));
        }
    }

    /**
     * Only clicks on the cell area and the column header are forwarded; all other regions ignore
     * clicks.
     */
    public void mouseClicked(MouseEvent e) {
        int flag = this.pointAt(e.getPoint());
        if (flag == HDataGrid.HGRID_FLAG) {
            this.hGrid.processMouseClicked(e);
        } else if (flag == HDataGrid.HCOLHEADER_FLAG) {
            this.hColHeader.processMouseClicked(e);
        }
    }

    /**
     * Every press first commits both editors, so clicking anywhere ends an edit before the new
     * target handles the press. Presses on a drag line go to the header that owns it.
     */
    public void mousePressed(MouseEvent e) {
        this.hideEditorAndSetValue();
        this.hideBoolEditorAndSetValue();

        int flag = this.pointAt(e.getPoint());
        if (flag == HDataGrid.HCOLHEADER_FLAG || flag == HDataGrid.COLUMNRESIZE_FLAG) {
            this.hColHeader.processMousePressed(e);
        } else if (flag == HDataGrid.HROWHEADER_FLAG || flag == HDataGrid.ROWRESIZE_FLAG) {
            this.hRowHeader.processMousePressed(e);
        } else if (flag == HDataGrid.HGRID_FLAG) {
            this.hGrid.processMousePressed(e);
        }

    }

    /**
     * Release always hides the drag line and restores the default cursor, then lets the header
     * under the pointer finish its handling.
     */
    public void mouseReleased(MouseEvent e) {
        dragLine.setVisible(false);
        this.setCursor(defCursor);

        int flag = this.pointAt(e.getPoint());
        if (flag == HDataGrid.HCOLHEADER_FLAG || flag == HDataGrid.COLUMNRESIZE_FLAG) {
            this.hColHeader.processMouseReleased(e);
        } else if (flag == HDataGrid.HROWHEADER_FLAG || flag == HDataGrid.ROWRESIZE_FLAG) {
            this.hRowHeader.processMouseReleased(e);
        }

    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    /**
     * Drags are forwarded only while the pointer is over a header or its drag line; once the
     * pointer leaves the header, the drag is no longer passed on.
     */
    public void mouseDragged(MouseEvent e) {
        int flag = this.pointAt(e.getPoint());
        if (flag == HDataGrid.HCOLHEADER_FLAG || flag == HDataGrid.COLUMNRESIZE_FLAG) {
            this.hColHeader.processMouseDraged(e);
        } else if (flag == HDataGrid.HROWHEADER_FLAG || flag == HDataGrid.ROWRESIZE_FLAG) {
            this.hRowHeader.processMouseDraged(e);
        }
    }

    /**
     * Headers choose their own cursor on move; over the cells or empty space the default cursor is
     * set, while the caption and parent row keep whatever cursor is current.
     */
    public void mouseMoved(MouseEvent e) {
        int flag = this.pointAt(e.getPoint());
        if (flag == HDataGrid.HCOLHEADER_FLAG || flag == HDataGrid.COLUMNRESIZE_FLAG) {
            this.hColHeader.processMouseMove(e);
        } else if (flag == HDataGrid.HROWHEADER_FLAG || flag == HDataGrid.ROWRESIZE_FLAG) {
            this.hRowHeader.processMouseMove(e);
        } else if (flag == HDataGrid.HGRID_FLAG || flag == HDataGrid.NOTHING_FLAG) {
            this.setCursor(defCursor);
        }
    }

    /**
     * Unit steps move rows or columns one at a time, while block steps and thumb tracking jump the
     * header and cells to the scrollbar's absolute value. Editors are committed first because
     * their cell may scroll away. OnScroll runs after every event from either bar.
     */
    public void adjustmentValueChanged(AdjustmentEvent e) {
        this.hideEditorAndSetValue();
        this.hideBoolEditorAndSetValue();

        int type = 0;
        Object obj = e.getSource();
        if (obj == this.vs) {
            type = e.getAdjustmentType();
            if (type == AdjustmentEvent.UNIT_INCREMENT) { //向上滚动
                this.hRowHeader.upMoveUnit();
                this.hGrid.upMoveUnit();
            } else if (type == AdjustmentEvent.UNIT_DECREMENT) { //向下滚动
                this.hRowHeader.downMoveUnit();
                this.hGrid.downMoveUnit();
            } else if (type == AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED) {
            } else if (type == AdjustmentEvent.BLOCK_INCREMENT) {
                this.hRowHeader.scrollToRowValue(vs.getValue());
                this.hGrid.scrollToRowValue(vs.getValue());
            } else if (type == AdjustmentEvent.BLOCK_DECREMENT) {
                this.hRowHeader.scrollToRowValue(vs.getValue());
                this.hGrid.scrollToRowValue(vs.getValue());
            } else if (type == AdjustmentEvent.TRACK) {
                this.hRowHeader.scrollToRowValue(vs.getValue());
                this.hGrid.scrollToRowValue(vs.getValue());
            }
        } else if (obj == this.hs) {
            type = e.getAdjustmentType();
            if (type == AdjustmentEvent.UNIT_INCREMENT) { //向左滚动
                this.hColHeader.leftMoveUnit();
                this.hGrid.leftMoveUnit();
            } else if (type == AdjustmentEvent.UNIT_DECREMENT) { //向右滚动
                this.hColHeader.rightMoveUnit();
                this.hGrid.rightMoveUnit();
            } else if (type == AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED) {
            } else if (type == AdjustmentEvent.BLOCK_INCREMENT) {
                this.hColHeader.scrollToColValue(hs.getValue());
                this.hGrid.scrollToColValue(hs.getValue());
            } else if (type == AdjustmentEvent.BLOCK_DECREMENT) {
                this.hColHeader.scrollToColValue(hs.getValue());
                this.hGrid.scrollToColValue(hs.getValue());
            } else if (type == AdjustmentEvent.TRACK) {
                this.hColHeader.scrollToColValue(hs.getValue());
                this.hGrid.scrollToColValue(hs.getValue());
            }
        }
        this.dataGrid.OnScroll();

    }

    /**
     * Sources are matched against the four buttons; toggling the parent row does not call reLayout
     * here.
     */
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        if (obj.equals(this.backButton)) {
            this.dataGrid.NavigateBack();
        } else if (obj.equals(this.displayParentButton)) {
            this.hParentRow.setVisible(!this.hParentRow.isVisible());
        } else if (obj.equals(this.parentRowLeft)) {

            this.hParentRow.leftMove();
        } else if (obj.equals(this.parentRowRight)) {

            this.hParentRow.rightMove();
        }
    }

    /**
     * Each arrow key builds a new cell one step from the DataGrid's current cell and stores it;
     * all other keys are ignored.
     */
    public void keyPressed(KeyEvent e) {
        int keyCode = e.getKeyCode();
        DataGridCell dgc = this.dataGrid.get_CurrentCell();
        DataGridCell new_dgc = new DataGridCell(0, 0);

        switch (keyCode) {
            case KeyEvent.VK_RIGHT: //向右
                new_dgc.set_ColumnNumber(dgc.get_ColumnNumber() + 1);
                new_dgc.set_RowNumber(dgc.get_RowNumber());
                this.dataGrid.set_CurrentCell(new_dgc);

                // Scrolls one column once the new column passes the last visible one; for example,
                // with first visible column 2 and 5 visible columns, moving to column 7 scrolls.
                if (new_dgc.get_ColumnNumber() >= (this.hColHeader.getFirstVisibleColIndex() + this.hColHeader.getVisibleColCount())) {
                    this.hColHeader.leftMoveUnit();
                    this.hGrid.leftMoveUnit();
                    this.dataGrid.OnScroll();
                    // Setting a scrollbar value from code raises no adjustment event, so the
                    // header and cells are moved explicitly above and the bar is only brought into
                    // line here.
                    this.hs.setValue(this.hs.getValue() + 1);
                }
                break;

            case KeyEvent.VK_DOWN:  //向下
                new_dgc.set_RowNumber(dgc.get_RowNumber() + 1);
                new_dgc.set_ColumnNumber(dgc.get_ColumnNumber());
                this.dataGrid.set_CurrentCell(new_dgc);

                // Uses the same test for rows: scrolling happens once the new row reaches the
                // first visible row plus the visible row count.
                if (new_dgc.get_RowNumber() >= (this.hRowHeader.getFirstVisibleRowIndex() + this.hRowHeader.getVisibleRowCount())) {
                    this.hRowHeader.upMoveUnit();
                    this.hGrid.upMoveUnit();
                    this.dataGrid.OnScroll();
                    this.vs.setValue(this.vs.getValue() + 1);
                }
                break;
            case KeyEvent.VK_LEFT:  //向左
                new_dgc.set_ColumnNumber(dgc.get_ColumnNumber() - 1);
                new_dgc.set_RowNumber(dgc.get_RowNumber());
                this.dataGrid.set_CurrentCell(new_dgc);

                // Moving before the first visible column scrolls back one unit and lowers the
                // scrollbar value to match; the up-arrow case does the same for rows.
                if (new_dgc.get_ColumnNumber() < this.hColHeader.getFirstVisibleColIndex()) {
                    this.hColHeader.rightMoveUnit();
                    this.hGrid.rightMoveUnit();
                    this.dataGrid.OnScroll();
                    this.hs.setValue(this.hs.getValue() - 1);
                }
                break;
            case KeyEvent.VK_UP:  //向上
                new_dgc.set_RowNumber(dgc.get_RowNumber() - 1);
                new_dgc.set_ColumnNumber(dgc.get_ColumnNumber());
                this.dataGrid.set_CurrentCell(new_dgc);

                if (new_dgc.get_RowNumber() < this.hRowHeader.getFirstVisibleRowIndex()) {
                    this.hRowHeader.downMoveUnit();
                    this.hGrid.downMoveUnit();
                    this.dataGrid.OnScroll();
                    this.vs.setValue(this.vs.getValue() - 1);
                }
                break;

        }

    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

}
