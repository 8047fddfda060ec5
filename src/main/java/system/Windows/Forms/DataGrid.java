/*
 * Puts a data-bound table grid on screen for a DataSet, DataTable or DataView, using a
 * CurrencyManager for the current position and an HDataGrid view (caption, parent rows, row and
 * column headers, cell area) for drawing and layout. set_DataSource and SetDataBinding choose the
 * bound table and manager, pick a table style through findMyTableStyle, then
 * changeCurUIToTableStyle sizes the rows and columns. NavigateTo drills into a table or a child
 * relation and pushes the level it leaves onto a history stack; NavigateBack pops that stack and
 * rebinds. Color and font settings live in fields with a constructor snapshot for
 * ShouldSerialize*, and the *_UI getters let a matched table style override them. Events are kept
 * in the inherited event list under static key objects.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;

import system.BOolean;
import system.Collections.IList;
import system.Collections.Stack;
import system.ComponentModel.IBindingList;
import system.ComponentModel.ISite;
import system.ComponentModel.ISupportInitialize;
import system.ComponentModel.ListSortDirection;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.PropertyDescriptorCollection;
import system.Data.DataColumn;
import system.Data.DataRelation;
import system.Data.DataRelationCollection;
import system.Data.DataRowView;
import system.Data.DataSet;
import system.Data.DataTable;
import system.Data.DataTableCollection;
import system.Data.DataView;
import system.Drawing.Size;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.image;
import system.Drawing.point;
import system.Drawing.rectangle;
import system.EventArgs;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;


/**
 * Besides being a Control, the class implements ISupportInitialize, but its BeginInit and EndInit
 * bodies are empty, so batch initialization has no effect here.
 */
public class DataGrid extends Control implements ISupportInitialize {

    public static final String AN_iNET = "system.windows.forms";

    /**
     * Kept set while the grid drills into child tables, because getRelationName, getRelationNum
     * and NavigateBack read relations from it; getRelationName and NavigateBack dereference it
     * with no null check.
     */
    protected DataSet dataSet = null;

    /**
     * Null means dataset level: getRelationName then lists table names, getRelationNum counts
     * tables, and findMyTableStyle returns the default style.
     */
    protected DataTable dataTable = null;

    /**
     * Written by NavigateTo with the parent row being drilled into; no other method here reads it.
     */
    private DataRowView parentRowView = null;

    /**
     * Navigation stack of DataSet and DataTable entries: NavigateTo pushes the DataSet when it
     * leaves dataset level, set_DataSource and SetDataBinding push the table they replace, and
     * NavigateBack pops one entry per call.
     */
    private Stack history = new Stack();

    /**
     * Starts as the shared DataGridTableStyle.DefaultTableStyle; each binding replaces it with a
     * new style built from the manager, and the Reset* methods read their targets from it.
     */
    public DataGridTableStyle defaultTableStyle;

    /**
     * Non-null only after a style in tables matched the bound table's name; the *_UI getters and
     * getTableStyle prefer it over the grid's own settings.
     */
    public DataGridTableStyle myTableStyle;

    /**
     * Manager for the bound list; get_Item, set_Item, sort and the position handler work through
     * it, and set_ListManager replaces it without rebuilding the layout.
     */
    public CurrencyManager cm = null;

    public HDataGrid hDataGrid = null;

    private BorderStyle borderStyle = BorderStyle.Fixed3D;

    protected DataGridLineStyle gridLineStyle = DataGridLineStyle.Solid;

    protected Object dataSource = null;

    protected GridTableStylesCollection tables = new GridTableStylesCollection();

    /**
     * Cleared to "" at the end of set_DataSource and set by SetDataBinding; while it is non-empty,
     * set_DataSource ignores a rebind to the same DataSet.
     */
    protected String dataMember = "";

    protected DataGridParentRowsLabelStyle parentRowsLabelStyle = DataGridParentRowsLabelStyle.Both;

    /**
     * Grid-level colors; each is used for drawing only while myTableStyle is null, otherwise the
     * matched style's colors win.
     */
    protected color backColor = null;

    protected color foreColor = null;

    protected color alternatingBackColor = null;

    protected color selectionForeColor = null;

    protected color selectionBackColor = null;

    protected color linkColor = null;

    protected color backgroundColor = null;

    protected color captionBackColor = null;

    protected color captionForeColor = null;

    protected color gridLineColor = null;

    protected color headerBackColor = null;

    protected color headerForeColor = null;

    protected color parentRowsBackColor = null;

    protected color parentRowsForeColor = null;

    protected color linkHoverColor = null;

    protected boolean allowNavigation = true;

    protected boolean allowSorting = true;

    protected boolean readOnly = false;

    protected font captionFont = null;

    protected font headerFont = null;

    /**
     * Snapshot of the starting values taken at the end of the constructor; the ShouldSerialize*
     * methods report a value as worth saving only when it differs from its snapshot.
     */
    private color defAlternatingBackColor = null;

    private color defBackColor = null;

    private color defCaptionForeColor = null;

    private color defCaptionBackColor = null;

    private color defForeColor = null;

    private color defGridLineColor = null;

    private color defHeaderBackColor = null;

    private color defHeaderForeColor = null;

    private color defLinkColor = null;

    /**
     * Baseline for ShouldSerializePreferredRowHeight; compared with the height the view reports.
     */
    private int defPreferredRowHeight = 18;

    private color defSelectionBackColor = null;

    private color defSelectionForeColor = null;

    private font defHeaderFont = null;

    private color defLinkHoverColor = null;

    private color defParentRowsBackColor = null;

    private color defParentRowsForeColor = null;

    /**
     * Column count last applied by changeCurUIToTableStyle; its rules are described there.
     */
    private int temp_colColl_Count;

    /**
     * Plain objects used only as identity keys into the inherited event list; each add_, remove_
     * and On method of one event uses the same key.
     */
    protected static final Object EventAllowNavigationChanged = new Object();

    protected static final Object EventBackButtonClick = new Object();

    protected static final Object EventBackgroundColorChanged = new Object();

    protected static final Object EventBorderStyleChanged = new Object();

    protected static final Object EventCaptionVisibleChanged = new Object();

    protected static final Object EventCurrentCellChanged = new Object();

    protected static final Object EventDataSourceChanged = new Object();

    protected static final Object EventFlatModeChanged = new Object();

    protected static final Object EventParentRowsLabelStyleChanged = new Object();

    protected static final Object EventParentRowsVisibleChanged = new Object();

    protected static final Object EventReadOnlyChanged = new Object();

    protected static final Object EventScroll = new Object();

    protected static final Object EventShowParentDetailsButtonClick = new Object();

    protected static final Object EventRowHeaderClick = new Object();

    protected static final Object EventNavigate = new Object();

    public DataGrid() {
        super();
        // The shared default style is linked to this grid here; it stays in use until the first
        // binding replaces it with a style built from the manager.
        this.defaultTableStyle = DataGridTableStyle.DefaultTableStyle;
        this.defaultTableStyle.set_DataGrid(this);

        // Cell, selection, link, grid line and header settings start from the default style, so a
        // later Reset* call that finds the same value does nothing.
        this.backColor = this.defaultTableStyle.get_BackColor();
        this.dataMember = "";
        this.foreColor = this.defaultTableStyle.get_ForeColor();
        this.alternatingBackColor = this.defaultTableStyle
                .get_AlternatingBackColor();
        this.selectionForeColor = this.defaultTableStyle
                .get_SelectionForeColor();
        this.selectionBackColor = this.defaultTableStyle
                .get_SelectionBackColor();
        this.linkColor = this.defaultTableStyle.get_LinkColor();
        this.gridLineColor = this.defaultTableStyle.get_GridLineColor();
        
        this.headerBackColor = this.defaultTableStyle.get_HeaderBackColor();
        this.headerForeColor = this.defaultTableStyle.get_HeaderForeColor();
        this.captionFont         = this.defaultTableStyle.get_HeaderFont();
        this.headerFont         = this.defaultTableStyle.get_HeaderFont();
        // Hover, background, caption and parent-row colors come from system colors instead of the
        // table style.
        this.linkHoverColor      = system.Drawing.SystemColors.get_HotTrack();

        this.backgroundColor = SystemColors.get_AppWorkspace();
        this.captionBackColor = SystemColors.get_ActiveCaption();
        this.captionForeColor = SystemColors.get_ActiveCaptionText();
        this.parentRowsBackColor = SystemColors.get_Control();
        this.parentRowsForeColor = SystemColors.get_WindowText();

        // The snapshot must follow every assignment above; taken earlier, a field would be
        // recorded as null and the matching ShouldSerialize* call would fail on it.
        this.defAlternatingBackColor = this.alternatingBackColor;
        this.defBackColor = this.backColor;
        this.defCaptionBackColor = this.captionBackColor;
        this.defCaptionForeColor = this.captionForeColor;
        this.defForeColor = this.foreColor;
        this.defGridLineColor = this.gridLineColor;
        this.defHeaderBackColor = this.headerBackColor;
        this.defHeaderForeColor = this.headerForeColor;
        this.defLinkColor = this.linkColor;
        this.defSelectionBackColor = this.selectionBackColor;
        this.defSelectionForeColor = this.selectionForeColor;
        this.defHeaderFont = this.headerFont;
        this.defLinkHoverColor = this.linkHoverColor;
        this.defParentRowsBackColor = this.parentRowsBackColor;
        this.defParentRowsForeColor = this.parentRowsForeColor;

        // The view has to exist before set_ReadOnly, which calls hDataGrid.reLayout; readOnly
        // starts false, so this call passes the equality check, lays out and raises
        // ReadOnlyChanged once.
        this.hDataGrid = new HDataGrid(this);
        this.set_ReadOnly(true);
        setControl(this.hDataGrid);

        // Links the style collection back to this grid; isDataGrid is an inherited flag set for
        // every instance built through this constructor.
        tables.dataGrid = this;
        isDataGrid = true;
    }

    /**
     * Builds nothing: hDataGrid, the styles and the colors keep their field defaults, so methods
     * that reach into the view need an instance from the other constructor.
     */
    public DataGrid(TransparentProxy tp) {

    }

    public boolean get_AllowNavigation() {
        return this.allowNavigation;
    }

    public void set_AllowNavigation(boolean b) {
        // Returning on an unchanged value keeps the row header from repainting and the event from
        // firing for nothing.
        if (this.allowNavigation == b) return;

        this.allowNavigation = b;
        this.hDataGrid.hRowHeader.repaint();
        OnAllowNavigationChanged(EventArgs.Empty);
    }

    public boolean get_AllowSorting() {
        return this.allowSorting;
    }

    /**
     * Turning sorting off also clears an existing sort when the manager's list is an IBindingList;
     * turning it on leaves the list as it is.
     */
    public void set_AllowSorting(boolean value) {
        IList list = null;

        if (this.allowSorting == value)
            return;

        this.allowSorting = value;

        if (!value && (this.cm != null)) {
            list = this.cm.get_List();

            // A list that is not an IBindingList, or no manager at all, leaves the flag changed
            // but the list's order untouched.
            if ((list instanceof IBindingList ? (IBindingList) list : null) == null)
                return;

            ((IBindingList) list).RemoveSort_IBindingList();
        }
    }

    /**
     * Drawing getter: a matched table style overrides the grid's own value; the other *_UI getters
     * follow the same rule.
     */
    public Color getAlternatingBackColor_UI() {
        if (this.myTableStyle != null)
            return this.myTableStyle.get_AlternatingBackColor().Value;
        else
            return this.alternatingBackColor.Value;
    }

    public color get_AlternatingBackColor() {
        return this.alternatingBackColor;
    }

    public void set_AlternatingBackColor(color c) {
        // Compares the wrapped AWT colors with ==, so two equal colors held in different objects
        // count as a change; the other color setters test the same way.
        if (this.alternatingBackColor.Value == c.Value) return;

        this.hDataGrid.hGrid.repaint();
        this.alternatingBackColor = c;
    }

    public Color getBackColor_UI() {
        return this.myTableStyle != null ? this.myTableStyle.get_BackColor().Value : get_BackColor().Value;
    }

    public color get_BackColor() {
        return this.backColor;
    }

    public void set_BackColor(color c) {
        // Cells are repainted before BackColorChanged is raised, so handlers see the new color
        // already in place.
        if (this.backColor.Value == c.Value) return;

        this.backColor = c;
        this.hDataGrid.hGrid.repaint();
        OnBackColorChanged(EventArgs.Empty);
    }

    public color get_BackgroundColor() {
        return this.backgroundColor;
    }

    public void set_BackgroundColor(color c) {
        // Unlike the cell colors, the background color is pushed straight into the view's own
        // Swing background.
        if (this.backgroundColor.Value == c.Value) return;

        this.backgroundColor = c;
        this.hDataGrid.setBackground(c.Value);
        this.hDataGrid.repaint();
        OnBackgroundColorChanged(EventArgs.Empty);
    }

    public image get_BackgroundImage() {
        return super.get_BackgroundImage();
    }

    public void set_BackgroundImage(image i) {
        super.set_BackgroundImage(i);
    }

    public BorderStyle get_BorderStyle() {
        return this.borderStyle;
    }

    public void set_BorderStyle(BorderStyle bStyle) {
        // Border styles are compared by their numeric value__, so equal values in different enum
        // objects count as unchanged.
        if (bStyle.value__ == this.borderStyle.value__) {
            return;
        }

        this.borderStyle = bStyle;

        // Each known style maps to a Swing border; a value outside these three still gets stored
        // and raises BorderStyleChanged but leaves the old border in place.
        if (bStyle.value__ == BorderStyle.Fixed3D.value__) {
            this.hDataGrid.setBorder(BorderFactory.createLoweredBevelBorder());
        }

        if (bStyle.value__ == BorderStyle.FixedSingle.value__) {
            this.hDataGrid.setBorder(BorderFactory.createLineBorder(Color.black));
        }

        if (bStyle.value__ == BorderStyle.None.value__) {
            this.hDataGrid.setBorder(BorderFactory.createEmptyBorder());
        }

        OnBorderStyleChanged(EventArgs.Empty);
    }

    public color get_CaptionBackColor() {
        return this.captionBackColor;
    }

    public void set_CaptionBackColor(color c) {
        // Caption colors go straight into the caption component instead of through a repaint.
        if (this.captionBackColor.Value == c.Value) return;

        this.captionBackColor = c;
        this.hDataGrid.hCaption.setBackground(c.Value);
    }

    public font get_CaptionFont() {
        return this.captionFont;
    }

    public void set_CaptionFont(font f) {
        // Fonts are compared through their AWT peers with equals, so a new wrapper around an equal
        // font counts as unchanged.
        if (this.captionFont.peer.equals(f.peer)) return;
        this.captionFont = f;
        this.hDataGrid.hCaption.repaint();
    }

    public color get_CaptionForeColor() {
        return this.captionForeColor;
    }

    public void set_CaptionForeColor(color c) {
        if (this.captionForeColor.Value == c.Value) return;
        this.captionForeColor = c;
        this.hDataGrid.hCaption.setForeground(c.Value);
    }

    /**
     * Caption text is held only by the caption component; this class keeps no copy.
     */
    public void set_CaptionText(String str) {
        this.hDataGrid.hCaption.setText(str);
    }

    public boolean get_CaptionVisible() {
        return this.hDataGrid.getCaptionVisible();
    }

    public void set_CaptionVisible(boolean b) {
        // Visibility is read back from the view, so the view holds the only copy of this state.
        if (get_CaptionVisible() == b) return;
        this.hDataGrid.setCaptionVisible(b);
        OnCaptionVisibleChanged(EventArgs.Empty);
    }

    public boolean get_ColumnHeadersVisible() {
        return this.hDataGrid.getColHeaderVisible();
    }

    public void set_ColumnHeadersVisible(boolean b) {
        if (get_ColumnHeadersVisible() == b) return;

        this.hDataGrid.setColHeaderVisible(b);
    }

    public DataGridCell get_CurrentCell() {
        return this.hDataGrid.hGrid.getCurCell();
    }

    public void set_CurrentCell(DataGridCell dgc) {
        // Out-of-range cells are ignored without error: with 5 rows, row numbers 0 to 4 pass and 5
        // or -1 return; the column test works the same against the column header's count.
        if ((dgc.get_RowNumber() >= this.hDataGrid.hRowHeader.getRowCount()) ||
                (dgc.get_RowNumber() < 0))
            return;
        if ((dgc.get_ColumnNumber() >= this.hDataGrid.hColHeader.getColCount()) ||
                (dgc.get_ColumnNumber() < 0))
            return;

        // CurrentCellChanged fires only when the cell actually changes.
        if (get_CurrentCell().Equals(dgc)) return;

        this.hDataGrid.hGrid.setCurCell(dgc);
        OnCurrentCellChanged(EventArgs.Empty);
    }

    public int get_CurrentRowIndex() {
        return this.hDataGrid.hRowHeader.getCurRow();
    }

    public void set_CurrentRowIndex(int row) {
        // No range check and no event here, unlike set_CurrentCell; the row header receives the
        // index as given.
        if (get_CurrentRowIndex() == row)
            return;

        this.hDataGrid.hRowHeader.setCurRow(row);
    }

    public cursor get_Cursor() {
        return super.get_Cursor();
    }

    public void set_Cursor(cursor c) {
        super.set_Cursor(c);
    }

    public String get_DataMember() {
        return this.dataMember;
    }

    public void set_DataMember(String str) {
        // Names differing only by case count as the same member.
        if (this.dataMember.equalsIgnoreCase(str))
            return;

        // A member is applied only after a DataSet has been bound; before that the value is
        // dropped and dataMember stays as it was.
        if (this.dataSet == null)
            return;

        SetDataBinding(this.dataSet, str);
    }

    public Object get_DataSource() {
        return this.dataSource;
    }

    public void set_DataSource(Object o) {
        // Null is ignored, so the previous source stays bound.
        if (o == null)
            return;

        // Stored before the type checks, so an unsupported type ends up in dataSource even though
        // the method returns without binding it.
        this.dataSource = o;

        DataTable newTable = null;
        // A DataTable or DataView yields the table to show; a DataSet moves the grid back to
        // dataset level; any other type returns at this point.
        if (o instanceof DataTable)
            newTable = (DataTable) o;
        else if (o instanceof DataView) {
            newTable = ((DataView) o).get_Table();
        } else {
            if (o instanceof DataSet) {
                // Rebinding the same DataSet is skipped only while a member is set; after a normal
                // binding dataMember is "", so the call goes through.
                if ((this.dataSet != null) && this.dataSet.equals(o)) {
                    if (this.dataMember.length() != 0)
                        return;
                }

                // Back at dataset level the parent-row strip is reset and dataTable is cleared, so
                // nothing is pushed onto history below.
                this.hDataGrid.hParentRow.init();
                this.dataSet = (DataSet) o;
                this.dataTable = null;

                // With a member set, SetDataBinding picks the table and raises DataSourceChanged
                // first; the code below then still runs, pushes that table onto history and takes
                // a manager keyed by the DataSet itself.
                if (this.dataMember.length() != 0)
                    SetDataBinding(this.dataSet, this.dataMember);
            } else
                return;
        }

        // The view is reset before the new table and manager are applied.
        this.hDataGrid.init();

        // The table being left is pushed so NavigateBack can return to it; on the first binding
        // dataTable is null and nothing is pushed.
        if (this.dataTable != null) {
            this.history.Push(this.dataTable);
        }

        if (newTable != null) {
            this.dataTable = newTable;
            // The DataSet is taken from the table so that relation lookups still work after
            // binding a single table. A child view's table has none, so the current one is kept.
            if (newTable.get_DataSet() != null)
                this.dataSet = newTable.get_DataSet();
        }

        CurrencyManager cm = null;

        // The manager comes from the binding context keyed by the source object; without a context
        // a new CurrencyManager is built for it.
        if (get_BindingContext() != null)
            cm = (CurrencyManager) get_BindingContext().get_Item(o);
        else
            cm = new CurrencyManager(o);

        this.cm = cm;

        if (this.cm != null) {
            // The parameter types are loaded once and cached in the static class fields; the
            // handler is found by the name DataManager_PositionChanged with (Object, EventArgs),
            // so renaming that method or changing its parameters breaks this lookup.
            Class[] removeParamTypes = {
                                       (objectClass == null ?
                                        (objectClass = loadClass("java.lang.Object")) :
                                        objectClass),
                                       (eventArgsClass == null ?
                                        (eventArgsClass = loadClass(
                    "system.EventArgs")) : eventArgsClass)};

            // The handler for the same method is removed before it is added, so only one
            // registration per method is meant to stay on the manager after repeated bindings.
            this.cm.remove_PositionChanged(new eventHandler(this,
                    MethodInfo.GetMethodInfo(this,
                    "DataManager_PositionChanged", removeParamTypes)));
        }

        if (this.cm != null) {
            Class[] addParamTypes = {
                                    (objectClass == null ?
                                     (objectClass = loadClass("java.lang.Object")) :
                                     objectClass),
                                    (eventArgsClass == null ?
                                     (eventArgsClass = loadClass(
                    "system.EventArgs")) : eventArgsClass)};

            this.cm.add_PositionChanged(new eventHandler(this,
                    MethodInfo.GetMethodInfo(this,
                    "DataManager_PositionChanged", addParamTypes)));
        }

        this.findMyTableStyle();
        // A new default style is built from the manager and myTableStyle is cleared, so here,
        // unlike in SetDataBinding, a style in tables matching the table's name is not applied.
        this.defaultTableStyle = null;
        this.myTableStyle = null;
        this.defaultTableStyle = new DataGridTableStyle(cm);
        changeCurUIToTableStyle(this.defaultTableStyle);
        // The row header gets the number of expandable links per row: tables at dataset level,
        // child relations at table level.
        this.hDataGrid.hRowHeader.relationNum = getRelationNum();
        OnDataSourceChanged(EventArgs.Empty);
        // Cleared after the event, so DataSourceChanged handlers still see the old member.
        this.dataMember = "";
    }

    /**
     * Keeps the grid in step with the manager's position; runs through the handler registered in
     * set_DataSource.
     */
    public void DataManager_PositionChanged(Object sender, EventArgs e) {
        if (this.cm == null) return;

        int visibleRowCount = this.hDataGrid.hGrid.getVisibleRowCount();

        // Scrolls only when the position lies past the last visible row: with first visible row 10
        // and 20 rows visible, position 30 scrolls both parts and position 25 or 5 does not.
        if (this.cm.get_Position() >=
                (this.hDataGrid.hGrid.getFirstVisibleRowIndex() + visibleRowCount)) {
            this.hDataGrid.hRowHeader.scrollToRowValue(this.cm.get_Position());
            this.hDataGrid.hGrid.scrollToRowValue(this.cm.get_Position());
        }

        // The row header's current row follows the position whether or not a scroll happened.
        set_CurrentRowIndex(this.cm.get_Position());
    }

    public Size get_DefaultSize() {
        return new Size(130, 80);
    }

    public int get_FirstVisibleColumn() {
        return this.hDataGrid.hColHeader.getFirstVisibleColIndex();
    }

    public boolean get_FlatMode() {
        // Flat mode is fixed at false; the setter ignores its argument and never raises
        // FlatModeChanged.
        return false;
    }

    public void set_FlatMode(boolean b) {

    }

    public Color getForeColor_UI() {
        return this.myTableStyle != null ? this.myTableStyle.get_ForeColor().Value : get_ForeColor().Value;
    }

    public color get_ForeColor() {
        return this.foreColor;
    }

    public void set_ForeColor(color c) {
        if (this.foreColor.Value == c.Value)
            return;

        this.foreColor = c;
        this.hDataGrid.hGrid.repaint();
        OnForeColorChanged(EventArgs.Empty);
    }

    public Color getGridLineColor_UI() {
        return this.myTableStyle != null ? this.myTableStyle.get_GridLineColor().Value : get_GridLineColor().Value;
    }

    public color get_GridLineColor() {
        return this.gridLineColor;
    }

    public void set_GridLineColor(color c) {
        if (this.gridLineColor.Value == c.Value)
            return;

        this.gridLineColor = c;
        this.hDataGrid.hGrid.repaint();
    }

    public DataGridLineStyle get_GridLineStyle() {
        return this.gridLineStyle;
    }

    public void set_GridLineStyle(DataGridLineStyle dls) {
        if (this.gridLineStyle.value__ == dls.value__)
            return;

        this.gridLineStyle = dls;
        this.hDataGrid.hGrid.repaint();
    }

    public Color getHeaderBackColor_UI() {
        return this.myTableStyle != null ? this.myTableStyle.get_HeaderBackColor().Value : get_HeaderBackColor().Value;
    }

    public color get_HeaderBackColor() {
        return this.headerBackColor;
    }

    public void set_HeaderBackColor(color c) {
        if (this.headerBackColor.Value == c.Value)
            return;

        this.headerBackColor = c;
        this.hDataGrid.hRowHeader.repaint();
        this.hDataGrid.hColHeader.repaint();
    }

    public Font getHeaderFont_UI() {
        return this.myTableStyle != null ? this.myTableStyle.get_HeaderFont().peer : get_HeaderFont().peer;
    }

    public font get_HeaderFont() {
        return this.headerFont;
    }

    public void set_HeaderFont(font f) {
        if (this.headerFont.peer.equals(f.peer))
            return;

        this.headerFont = f;
        this.hDataGrid.hRowHeader.repaint();
    }

    public Color getHeaderForeColor_UI() {
        return this.myTableStyle != null ? this.myTableStyle.get_HeaderForeColor().Value : get_HeaderForeColor().Value;
    }

    public color get_HeaderForeColor() {
        return this.headerForeColor;
    }

    public void set_HeaderForeColor(color c) {
        if (this.headerForeColor.Value == c.Value)
            return;

        this.headerForeColor = c;
        this.hDataGrid.hRowHeader.repaint();
        this.hDataGrid.hColHeader.repaint();
    }

    public Object get_Item(DataGridCell cell) {
        return get_Item(cell.get_RowNumber(), cell.get_ColumnNumber());
    }

    public void set_Item(DataGridCell cell, Object value) {
        set_Item(cell.get_RowNumber(), cell.get_ColumnNumber(), value);
    }

    public Object get_Item(int rowIndex, int columnIndex) {
        // Out-of-range indexes return null: with 4 rows and 3 column styles, (3,2) is read through
        // the manager and (4,0) or (0,3) returns null; the column count comes from the style
        // findMyTableStyle returns, not from the view.
        if (rowIndex >= 0 && rowIndex < this.hDataGrid.hRowHeader.getRowCount()) {
            if (columnIndex >= 0 &&
                    columnIndex <
                    findMyTableStyle().get_GridColumnStyles().get_Count()) {
                DataGridColumnStyle columnStyle =
                        findMyTableStyle().get_GridColumnStyles().get_Item(
                                columnIndex);

                // The column style reads the value from the manager's list at that row.
                return columnStyle.GetColumnValueAtRow(this.cm, rowIndex);
            } else
                return null;
        } else
            return null;
    }

    public void set_Item(int rowIndex, int columnIndex, Object obj) {
        if (rowIndex >= 0 && rowIndex < this.hDataGrid.hRowHeader.getRowCount()) {
            // Invalid coordinates return without writing or repainting.
            if (columnIndex < 0 ||
                    columnIndex >=
                    findMyTableStyle().get_GridColumnStyles().get_Count())
                return;

            Object obj_col = findMyTableStyle().get_GridColumnStyles().get_Item_IList(columnIndex);

            // Only text box and bool columns accept a value; any other column style is skipped,
            // but the cells are still repainted.
            if (obj_col instanceof DataGridTextBoxColumn) {
                ((DataGridTextBoxColumn) obj_col).SetColumnValueAtRow(
                        this.cm, rowIndex, obj);

            } else if (obj_col instanceof DataGridBoolColumn) {
                ((DataGridBoolColumn) obj_col).SetColumnValueAtRow(
                        this.cm, rowIndex, obj);

            }

            this.hDataGrid.hGrid.repaint();
        }
    }

    public Color getLinkColor_UI() {
        return this.myTableStyle != null ? this.myTableStyle.get_LinkColor().Value : get_LinkColor().Value;
    }

    public color get_LinkColor() {
        return this.linkColor;
    }

    public void set_LinkColor(color c) {
        if (this.linkColor.Value == c.Value)
            return;

        this.linkColor = c;
        this.hDataGrid.hGrid.repaint();
    }

    public color get_LinkHoverColor() {
        return this.linkHoverColor;
    }

    public void set_LinkHoverColor(color c) {
        // No comparison and no repaint, unlike the other color setters.
        this.linkHoverColor = c;
    }

    public color get_ParentRowsBackColor() {
        return this.parentRowsBackColor;
    }

    public void set_ParentRowsBackColor(color c) {
        if (this.parentRowsBackColor.Value == c.Value)
            return;

        this.parentRowsBackColor = c;
        this.hDataGrid.hParentRow.repaint();
    }

    public color get_ParentRowsForeColor() {
        return this.parentRowsForeColor;
    }

    public void set_ParentRowsForeColor(color c) {
        if (this.parentRowsForeColor.Value == c.Value)
            return;

        this.parentRowsForeColor = c;
        this.hDataGrid.hParentRow.repaint();
    }

    public DataGridParentRowsLabelStyle get_ParentRowsLabelStyle() {
        return this.parentRowsLabelStyle;
    }

    public void set_ParentRowsLabelStyle(DataGridParentRowsLabelStyle dgprls) {
        if (this.parentRowsLabelStyle.value__ == dgprls.value__)
            return;

        this.parentRowsLabelStyle = dgprls;
        this.hDataGrid.hParentRow.repaint();
        OnParentRowsLabelStyleChanged(EventArgs.Empty);
    }

    public boolean get_ParentRowsVisible() {
        return this.hDataGrid.hParentRow.isVisible();
    }

    public void set_ParentRowsVisible(boolean b) {
        // Visibility lives in the parent-row component; this setter raises no
        // ParentRowsVisibleChanged event.
        this.hDataGrid.hParentRow.setVisible(b);
    }

    public int get_PreferredColumnWidth() {
        return this.hDataGrid.getPreferredColWidth();
    }

    public void set_PreferredColumnWidth(int w) {
        // Width and height preferences are held by the view; changeCurUIToTableStyle reads the
        // width back when it sizes columns.
        this.hDataGrid.setPreferredColWidth(w);
    }

    public int get_PreferredRowHeight() {
        return this.hDataGrid.getPreferredRowHeight();
    }

    public void set_PreferredRowHeight(int h) {
        this.hDataGrid.setPreferredRowHeight(h);
    }

    /**
     * Per-column read-only state from the style findMyTableStyle returns; a missing column style
     * counts as read-only.
     */
    public boolean get_ReadOnly(int colIndex) {
        DataGridTableStyle tableStyle = findMyTableStyle();
        GridColumnStylesCollection coll = tableStyle.get_GridColumnStyles();
        DataGridColumnStyle colStyle = coll.get_Item(colIndex);

        if (colStyle == null) return true;

        return colStyle.get_ReadOnly();
    }

    public boolean get_ReadOnly() {
        return this.readOnly;
    }

    public void set_ReadOnly(boolean b) {
        // The grid is always kept read-only, whatever value is passed.
        b = true;
        if (this.readOnly == b)
            return;

        // Because the constructor already set true and the argument is forced to true, later calls
        // return at the check above and neither relayout nor event happens again.
        this.readOnly = b;
        this.hDataGrid.reLayout();
        OnReadOnlyChanged(EventArgs.Empty);
    }

    public boolean get_RowHeadersVisible() {
        return this.hDataGrid.getRowHeaderVisible();
    }

    public void set_RowHeadersVisible(boolean b) {
        this.hDataGrid.setRowHeaderVisible(b);
    }

    public int get_RowHeaderWidth() {
        return this.hDataGrid.hRowHeader.getWidth();
    }

    public void set_RowHeaderWidth(int w) {
        // A width change alone does not move the other parts, so the view is laid out again.
        this.hDataGrid.hRowHeader.setWidth(w);
        this.hDataGrid.reLayout();
    }

    public Color getSelectionBackColor_UI() {
        if (this.myTableStyle != null)
            return this.myTableStyle.get_SelectionBackColor().Value;
        else
            return get_SelectionBackColor().Value;
    }

    public color get_SelectionBackColor() {
        return this.selectionBackColor;
    }

    public void set_SelectionBackColor(color c) {
        if (this.selectionBackColor.Value == c.Value)
            return;

        this.selectionBackColor = c;
        this.hDataGrid.hGrid.repaint();
    }

    public Color getSelectionForeColor_UI() {
        if (this.myTableStyle != null)
            return this.myTableStyle.get_SelectionForeColor().Value;
        else
            return get_SelectionForeColor().Value;
    }

    public color get_SelectionForeColor() {
        return this.selectionForeColor;
    }

    public void set_SelectionForeColor(color c) {
        if (this.selectionForeColor.Value == c.Value)
            return;

        this.selectionForeColor = c;
        this.hDataGrid.hGrid.repaint();
    }

    public ISite get_Site() {
        return super.get_Site();
    }

    public void set_Site(ISite iSite) {
        super.set_Site(iSite);
    }

    public GridTableStylesCollection get_TableStyles() {
        return this.tables;
    }

    public String get_Text() {
        return super.get_Text();
    }

    public void set_Text(String str) {
        super.set_Text(str);
    }

    public int get_VisibleColumnCount() {
        return this.hDataGrid.hColHeader.getVisibleColCount();
    }

    public int get_VisibleRowCount() {
        return this.hDataGrid.hRowHeader.getVisibleRowCount();
    }

    /**
     * Neither scroll bar is exposed; both getters return null.
     */
    protected scrollBar get_HorizScrollBar() {
        return null;
    }

    protected CurrencyManager get_ListManager() {
        return this.cm;
    }

    protected void set_ListManager(CurrencyManager cm) {
        // Swaps the manager without rebuilding styles, row counts or the position handler; only a
        // repaint follows.
        this.cm = cm;
        this.hDataGrid.repaint();
    }

    protected scrollBar get_VertScrollBar() {
        return null;
    }

    /**
     * Returns the style cached in myTableStyle, whereas findMyTableStyle searches tables by name;
     * the two can differ until the cache is updated.
     */
    public DataGridTableStyle getTableStyle() {
        if (this.myTableStyle != null) {
            return this.myTableStyle;
        } else {
            return this.defaultTableStyle;
        }
    }

    public GridColumnStylesCollection getColumnStylesColl() {
        return getTableStyle().get_GridColumnStyles();
    }

    public void BeginInit() {
    }

    public void BeginInit_ISupportInitialize() {
        BeginInit();
    }

    public void EndInit() {
    }

    public void EndInit_ISupportInitialize() {
        EndInit();
    }

    /**
     * Editing hooks accept every request without doing any work.
     */
    public boolean BeginEdit(DataGridColumnStyle gridColumn, int rowNumber) {
        return true;
    }

    public boolean EndEdit(DataGridColumnStyle gridColumn, int rowNumber, boolean shouldAbort) {
        return true;
    }

    public void Collapse(int row) {
        // -1 collapses every row; any other value collapses that single row, passing the number of
        // names getRelationName returns.
        if (row == -1) {
            this.hDataGrid.hRowHeader.collapseAll();
        } else {
            String[] relationName = getRelationName();
            int rows[] = new int[] {
                                   row};
            this.hDataGrid.hRowHeader.collapse(rows, relationName.length);
        }
    }

    public boolean EndEdit(DataGridColumnStyle gridColumn, int rowNumber,
                           BOolean shouldAbort) {
        return true;
    }

    public void Expand(int row) {
        // Names are fetched before the branch, so even expanding all rows needs a bound DataSet.
        String[] relationName = getRelationName();
        if (row == -1) {
            this.hDataGrid.hRowHeader.expandAll(relationName.length);
        } else {
            int rows[] = new int[] {
                                   row};
            this.hDataGrid.hRowHeader.expandRow(rows, relationName.length);
        }
    }

    /**
     * At dataset level this lists table names. In table mode it lists the relations of the
     * DataSet whose parent is the current table.
     */
    public String[] getRelationName() {
        DataRelationCollection coll;
        int relationNum;
        String[] relationName;

        // Dataset level: one entry per table, in the collection's order.
        if (this.dataTable == null) {
            DataTableCollection tbColl = this.dataSet.get_Tables();
            int tableNum = tbColl.get_Count();
            String[] tmp = new String[tableNum];
            for (int i = 0; i < tableNum; i++) {
                tmp[i] = tbColl.get_Item(i).get_TableName();
            }
            return tmp;
        } else {
            coll = this.dataSet.get_Relations();
            // The array is sized by getRelationNum, which counts with the same parent-table test,
            // so n stays within it; with relations A→B, A→C and B→C while A is bound, the result
            // is the two A relations' names.
            relationNum = getRelationNum();
            relationName = new String[relationNum];

            int n = 0;
            for (int i = 0; i < coll.get_Count(); i++) {
                if (coll.get_Item(i).get_ParentTable() == this.dataTable)
                    relationName[n++] = coll.get_Item(i).get_RelationName();
            }
            return relationName;
        }

    }

    /**
     * Counts the links the row header can show: 0 with no DataSet, the table count at dataset
     * level, else the relations whose parent is the bound table object itself.
     */
    public int getRelationNum() {
        int retVal = 0;
        if (this.dataSet != null) {
            DataRelationCollection coll = this.dataSet.get_Relations();
            int allnum = this.dataSet.get_Relations().get_Count();

            if (this.dataTable == null) {
                return this.dataSet.get_Tables().get_Count();
            } else {
                DataRelation dr = null;
                for (int i = 0; i < allnum; i++) {
                    dr = coll.get_Item(i);
                    // Parent tables are compared by reference, so a table with the same name but a
                    // different object is not counted.
                    if (dr.get_ParentTable() == this.dataTable) retVal++;
                }
                return retVal;
            }

        } else {
            return retVal;
        }
    }

    public rectangle GetCellBounds(DataGridCell dgc) {
        return GetCellBounds(dgc.get_RowNumber(), dgc.get_ColumnNumber());
    }

    public rectangle GetCellBounds(int row, int col) {
        // Bounds come from the cell area and are shifted by one pixel right and down with size
        // unchanged: (20,40,75,18) becomes (21,41,75,18).
        Rectangle rect = this.hDataGrid.hGrid.getCellBounds(row, col);

        rectangle r = new rectangle();
        r.x = rect.x + 1;
        r.y = rect.y + 1;
        r.width = rect.width;
        r.height = rect.height;

        return r;
    }

    public rectangle GetCurrentCellBounds() {
        // The current cell is taken from the headers' current row and column, not from the cell
        // area's current cell.
        int row = this.hDataGrid.hRowHeader.getCurRow();
        int col = this.hDataGrid.hColHeader.getCurCol();

        return GetCellBounds(row, col);
    }

    public HitTestInfo HitTest(point p) {
        return HitTest(p.get_X(), p.get_Y());
    }

    public HitTestInfo HitTest(int x, int y) {
        // Only the coordinates are stored; row, column and type are worked out against the view's
        // layout each time they are read, so a result can change after scrolling.
        return new HitTestInfo(x, y, this);
    }

    public boolean IsExpanded(int rowNumber) {
        return this.hDataGrid.hRowHeader.isExpand(rowNumber);
    }

    public boolean IsSelected(int row) {
        return this.hDataGrid.hRowHeader.isSelected(row);
    }

    public void NavigateBack() {
        // With navigation disabled nothing changes; otherwise selection and the open editors are
        // committed and the navigation strip hidden even when history turns out to be empty.
        if (!get_AllowNavigation())
            return;

        this.hDataGrid.hRowHeader.clearSelect();
        this.hDataGrid.hideBoolEditorAndSetValue();
        this.hDataGrid.hideEditorAndSetValue();

        this.hDataGrid.hParentRow.setVisible(false);
        this.hDataGrid.backButton.setVisible(false);
        this.hDataGrid.displayParentButton.setVisible(false);

        if (this.history.get_Count() == 0)
            return;

        // One entry is consumed per call, even when the loop below finds no matching relation and
        // nothing is rebound.
        Object obj = this.history.Pop();

        if (obj instanceof DataSet) {
            // Clearing dataTable first keeps set_DataSource from pushing the child table, and the
            // earlier push of the DataSet means it returns to dataset level.
            this.dataTable = null;
            set_DataSource((DataSet) obj);
        } else {
            DataTable dataTable = (DataTable) obj;
            DataRelationCollection coll = this.dataSet.get_Relations();
            int size = coll.get_Count();
            DataRelation dr = null;

            for (int i = 0; i < size; i++) {
                dr = coll.get_Item(i);

                // A table entry is rebound only if some relation has the current table as child
                // and the popped table as parent, matched by name.
                if (dr.get_ChildTable().get_TableName().equals(
                        this.dataTable.get_TableName()) &&
                        dr.get_ParentTable().get_TableName().equals(
                        dataTable.get_TableName())) {
                    // set_DataSource pushes the current child table onto history before switching
                    // to the parent.
                    set_DataSource(dataTable);

                    break;
                }
            }
        }
    }

    public void NavigateTo(int row, String relationName) {
        if (!get_AllowNavigation())
            return;

        this.hDataGrid.hRowHeader.clearSelect();
        this.hDataGrid.hideBoolEditorAndSetValue();
        this.hDataGrid.hideEditorAndSetValue();

        // Expansion state and link count are cleared here; the binding below sets relationNum
        // again.
        this.hDataGrid.hRowHeader.expandRowHashtable.clear();
        this.hDataGrid.hRowHeader.relationNum = 0;
        // At dataset level relationName is a table name, as listed by getRelationName, so it is
        // passed to SetDataBinding as the member.
        if (this.dataTable == null) {
            this.history.Push(this.dataSet);

            SetDataBinding(this.dataSet, relationName);

            // Clearing the member keeps a later set_DataSource on the same DataSet from returning
            // early at its same-DataSet check.
            this.dataMember = "";

            this.hDataGrid.displayParentButton.setVisible(true);
            this.hDataGrid.backButton.setVisible(true);

            this.hDataGrid.hParentRow.setVisible(true);
            // Row -1 is passed because no parent row exists at this level.
            this.hDataGrid.hParentRow.setValue(this.cm, -1);

        } else {
            // The row indexes the manager's list and must be a DataRowView; any other item fails
            // the cast.
            IList ilist = this.cm.get_List();
            Object obj = ilist.get_Item_IList(row);
            DataRowView dataRowView = (DataRowView) obj;
            DataRelation dataRelation =
                    this.dataSet.get_Relations().get_Item(relationName);

            this.parentRowView = dataRowView;

            this.hDataGrid.displayParentButton.setVisible(true);
            this.hDataGrid.backButton.setVisible(true);
            this.hDataGrid.hParentRow.setVisible(true);
            // The parent strip is given the manager and row before set_DataSource replaces cm with
            // the child view's manager.
            this.hDataGrid.hParentRow.setValue(this.cm, row);

            DataView dataView = dataRowView.CreateChildView(dataRelation);

            // The child view is rebuilt from the rows that match the parent key before it is
            // bound.
            dataView = fixCreateChildViewBug(dataRowView, dataView, dataRelation);

            set_DataSource(dataView);
        }
    }

    /**
     * Rebinds the current source after the base class restores its properties; with dataMember
     * empty, even a DataSet goes through a full rebind.
     */
    protected void _RestoreSpecialProperties() {
        super._RestoreSpecialProperties();
        set_DataSource(get_DataSource());
    }

    // Builds a view holding only the child rows whose key columns match the parent row.
    private DataView fixCreateChildViewBug(DataRowView dataRowView,
                                           DataView dataView,
                                           DataRelation dataRelation) {
        // The result is built on an empty clone of the view's table, so importing rows never
        // changes the bound source table.
        DataTable dataTable = dataView.get_Table().Clone();

        // Child and parent key columns are paired by array index, so a composite key compares
        // column c of the child with column c of the parent.
        DataColumn[] col = dataRelation.get_ChildColumns();
        DataColumn[] parentCol = dataRelation.get_ParentColumns();

        int rowNum = dataView.get_Count();
        DataRowView drv = null;
        boolean isEqual = false;

        // A child row is imported only when every key pair matches: with parent key 7 and child
        // keys 7, 8, 7, two rows are copied.
        for (int r = 0; r < rowNum; r++) {
            isEqual = true;
            for (int c = 0; c < col.length; c++) {
                drv = dataView.get_Item(r);
                Object childValue = drv.GetColumnValue(col[c]);
                Object parentValue = dataRowView.get_Item(
                        parentCol[c].get_ColumnName());
                // Equality is Object.equals called on the child's value.
                if (!equalObj(childValue, parentValue)) {
                    isEqual = false;
                    break;
                }
            }
            if (isEqual) dataTable.ImportRow(drv.get_Row());
        }
        // The returned view wraps the clone, so it holds copies of the matching rows.
        return new DataView(dataTable);
    }

    private boolean equalObj(Object obj1, Object obj2) {
        return obj1.equals(obj2);
    }

    private void checkTableStyle(DataGridTableStyle tableStyle) {
    }

    /**
     * Applies a table style to the view: resets both headers, sets the row and column counts,
     * links each column to its property descriptor and sets the column widths.
     */
    private void changeCurUIToTableStyle(DataGridTableStyle tableStyle) {
        checkTableStyle(tableStyle);
        this.hDataGrid.hRowHeader.init();
        this.hDataGrid.hColHeader.init();

        tableStyle.set_DataGrid(this);

        GridColumnStylesCollection colColl = tableStyle.get_GridColumnStyles();

        int colCount = 0;

        // The applied column count can shrink but does not grow while it is non-zero: counts 5,
        // then 3, then 8 give 5, 3, then 3; only when the stored count is 0 does a larger
        // collection apply again.
        if ((this.temp_colColl_Count >= colColl.get_Count()) ||
                (this.temp_colColl_Count == 0)) {
            this.temp_colColl_Count = colColl.get_Count();
            colCount = colColl.get_Count();
        } else
            colCount = this.temp_colColl_Count;

        // Rows come from the manager; an empty list with columns still shows one row.
        this.hDataGrid.setRowCount(this.cm.get_Count());
        if (colCount != 0 && this.cm.get_Count() == 0)
        {
            this.hDataGrid.setRowCount(1);
        }
        this.hDataGrid.setColCount(colCount);

        PropertyDescriptorCollection pdcoll =
                tableStyle.descriptorcollection;

        for (int j = 0; j < colCount; j++) {
            DataGridColumnStyle colStyle = colColl.get_Item(j);

            // With descriptors available each column is linked by mapping name; either way every
            // column gets the preferred width.
            if (pdcoll != null) {
                PropertyDescriptor pd = pdcoll.get_Item(colStyle.get_MappingName());

                colStyle.set_PropertyDescriptor(pd);
                this.hDataGrid.hColHeader.setColWidth(j, get_PreferredColumnWidth());
            } else {
                this.hDataGrid.hColHeader.setColWidth(j, get_PreferredColumnWidth());
            }
        }

        this.hDataGrid.reLayout();
    }

    /**
     * Finds the style for the bound table: the first entry in tables whose mapping name equals the
     * table name exactly, with case counting; no table or no match gives the default style.
     */
    public DataGridTableStyle findMyTableStyle() {
        if (this.dataTable == null) {
            return this.defaultTableStyle;
        } else {
            String tableName = this.dataTable.get_TableName();
            int collNum = this.tables.get_Count();
            DataGridTableStyle tableStyle = null;

            for (int i = 0; i < collNum; i++) {
                tableStyle = this.tables.get_Item(i);

                if (tableStyle.get_MappingName().equals(tableName)) {
                    return tableStyle;
                }
            }
            return this.defaultTableStyle;
        }
    }


    /**
     * Reapplies styles after the tables collection changes; a matching style is cached in
     * myTableStyle before the layout is rebuilt.
     */
    public void onCollChanged() {
        DataGridTableStyle tableStyle = findMyTableStyle();
        if (tableStyle != this.defaultTableStyle) {
            this.myTableStyle = tableStyle;
        }
        changeCurUIToTableStyle(tableStyle);
    }

    /**
     * Reset targets are read from the current default style, which after a binding is the style
     * built from the manager, not the constructor snapshot.
     */
    public void ResetAlternatingBackColor() {

        color c = this.defaultTableStyle.get_AlternatingBackColor();
        if (c.Value == this.alternatingBackColor.Value)
            return;

        this.alternatingBackColor = c;
        this.hDataGrid.hGrid.repaint();
    }

    public void ResetBackColor() {
        color c = this.defaultTableStyle.get_BackColor();
        if (c.Value == this.backColor.Value)
            return;

        this.backColor = c;
        this.hDataGrid.hGrid.repaint();
    }

    public void ResetForeColor() {
        color c = this.defaultTableStyle.get_ForeColor();
        if (c.Value == this.foreColor.Value)
            return;

        this.foreColor = c;
        this.hDataGrid.hGrid.repaint();
    }

    public void ResetGridLineColor() {
        color c = this.defaultTableStyle.get_GridLineColor();
        if (c.Value == this.gridLineColor.Value)
            return;

        this.gridLineColor = c;
        this.hDataGrid.hGrid.repaint();
    }

    public void ResetHeaderBackColor() {
        color c = this.defaultTableStyle.get_HeaderBackColor();
        if (c.Value == this.headerBackColor.Value)
            return;

        this.headerBackColor = c;
        this.hDataGrid.hRowHeader.repaint();
        this.hDataGrid.hColHeader.repaint();
    }

    public void ResetHeaderFont() {
        font f =
                this.defaultTableStyle.get_HeaderFont();

        if (f.peer.equals(this.headerFont.peer))
            return;

        this.headerFont = f;
        // Only the column header is repainted, while set_HeaderFont repaints only the row header.
        this.hDataGrid.hColHeader.repaint();
    }

    public void ResetHeaderForeColor() {
        color c = this.defaultTableStyle.get_HeaderForeColor();
        if (c.Value == this.headerForeColor.Value)
            return;

        this.headerForeColor = c;
        this.hDataGrid.hRowHeader.repaint();
        this.hDataGrid.hColHeader.repaint();
    }

    public void ResetLinkColor() {
        // Compares the color wrappers by reference, not their Value as the other Reset methods do.
        if (this.linkColor == this.defaultTableStyle.get_LinkColor())
            return;

        this.linkColor = this.defaultTableStyle.get_LinkColor();
        this.hDataGrid.hGrid.repaint();
    }

    public void ResetSelectionBackColor() {
        if (this.selectionBackColor ==
                this.defaultTableStyle.get_SelectionBackColor())
            return;

        this.selectionBackColor = this.defaultTableStyle.get_SelectionBackColor();
        this.hDataGrid.hGrid.repaint();
    }

    public void ResetSelectionForeColor() {
        if (this.selectionForeColor ==
                this.defaultTableStyle.get_SelectionForeColor())
            return;

        this.selectionForeColor = this.defaultTableStyle.get_SelectionForeColor();
        this.hDataGrid.hGrid.repaint();
    }

    public void Select(int row) {
        this.hDataGrid.hRowHeader.select(row);
    }

    /**
     * Binds to a source and member; for a DataSet the member names the table to show and the
     * current table is pushed onto history.
     */
    public void SetDataBinding(Object dataSource, String dataMember) {
        if (dataSource instanceof DataSet) {
            this.dataSet = (DataSet) dataSource;

            if (this.dataTable != null) {
                this.history.Push(this.dataTable);
            }

            // The table is looked up by name in the DataSet; other source types leave dataSet and
            // dataTable as they were.
            this.dataTable = this.dataSet.get_Tables().get_Item(dataMember);
        }

        // Unlike set_DataSource, the binding context is used with no null check and no fallback.
        CurrencyManager cm =
                (CurrencyManager) get_BindingContext().get_Item(dataSource,
                dataMember);
        // Returning here keeps the history push and table change above but leaves the old manager
        // and layout in place.
        if (cm == null) return;

        IList list = cm.get_List();
        // The list's read-only flag is passed on, but set_ReadOnly keeps the grid read-only either
        // way.
        set_ReadOnly(list.get_IsReadOnly_IList());
        this.cm = cm;

        // A style in tables matching the table name is cached and applied; otherwise a fresh
        // default style is built from the manager.
        DataGridTableStyle tableStyle = findMyTableStyle();
        if (tableStyle != this.defaultTableStyle) {
            this.myTableStyle = tableStyle;
            changeCurUIToTableStyle(this.myTableStyle);
        } else {
            this.defaultTableStyle = null;
            this.myTableStyle = null;
            this.defaultTableStyle = new DataGridTableStyle(cm);

            changeCurUIToTableStyle(this.defaultTableStyle);
        }

        this.hDataGrid.hRowHeader.relationNum = getRelationNum();

        OnDataSourceChanged(EventArgs.Empty);

        // The member is stored after the event, so handlers still see the old member; this method
        // does not register the position handler.
        this.dataMember = dataMember;
    }

    public void sort(int colIndex, ListSortDirection direct) {
        if (this.cm == null) return;

        try {
            // The column index selects the manager's property descriptor, not a column style, so
            // the two orders must match for the sort to hit the clicked column.
            PropertyDescriptor pd =
                    this.cm.GetItemProperties().get_Item(colIndex);

            // Any failure to sort is swallowed; both repaints below still run.
            this.cm.SetSort(pd, direct);
        } catch (Exception e) {
        }

        this.hDataGrid.hColHeader.repaint();
        this.hDataGrid.hGrid.repaint();
    }

    public void UnSelect(int row) {
        this.hDataGrid.hRowHeader.unSelect(row);
    }

    protected void CancelEditing() {
    }

    protected void ColumnStartedEditing(Control control) {
    }

    protected void ColumnStartedEditing(rectangle rectangle) {
    }

    protected accessibleObject CreateAccessibilityInstance() {
        return null;
    }

    protected DataGridColumnStyle CreateGridColumn(PropertyDescriptor p) {
        return null;
    }

    protected DataGridColumnStyle CreateGridColumn(PropertyDescriptor p,
                                                   boolean isDefault) {
        return null;
    }

    protected void GridHScrolled(Object sender, ScrollEventArgs se) {
    }

    protected void GridVScrolled(Object sender, ScrollEventArgs se) {
    }

    protected void OnBackButtonClicked(Object sender, EventArgs e) {
    }

    /**
     * The mouse event is ignored; a default layout event is raised instead.
     */
    public void OnLayout(MouseEvent e) {
        OnLayout(new LayoutEventArgs());
    }

    protected void OnMouseUp(MouseEventArgs e) {
    }

    protected boolean ProcessGridKey(KeyEventArgs ke) {
        return true;
    }

    protected boolean ProcessKeyPreview(Message m) {
        return false;
    }

    protected boolean ProcessTabKey(Keys keyData) {
        return true;
    }

    protected void ResetSelection() {
        // Clears the selection held by the row header.
        this.hDataGrid.hRowHeader.resetSelect();
    }

    /**
     * Each of these methods returns true only when the current value differs from the constructor
     * snapshot, using the wrapper's Equals.
     */
    protected boolean ShouldSerializeAlternatingBackColor() {
        if (this.defAlternatingBackColor.Equals(get_AlternatingBackColor()))
            return false;
        else
            return true;
    }

    protected boolean ShouldSerializeBackgroundColor() {
        if (this.defBackColor.Equals(get_BackColor()))
            return false;
        else
            return true;
    }

    protected boolean ShouldSerializeCaptionBackColor() {
        if (this.defCaptionBackColor.Equals(get_CaptionBackColor()))
            return false;
        else
            return true;
    }

    protected boolean ShouldSerializeCaptionForeColor() {
        if (this.defCaptionForeColor.Equals(get_CaptionForeColor()))
            return false;
        else
            return true;
    }

    protected boolean ShouldSerializeGridLineColor() {
        if (this.defGridLineColor.Equals(get_GridLineColor()))
            return false;
        else
            return true;
    }

    protected boolean ShouldSerializeHeaderBackColor() {
        if (this.defHeaderBackColor.Equals(get_HeaderBackColor()))
            return false;
        else
            return true;
    }

    protected boolean ShouldSerializeHeaderFont() {
        if (this.defHeaderFont.Equals(get_HeaderFont()))
            return false;
        else
            return true;
    }

    protected boolean ShouldSerializeHeaderForeColor() {
        if (this.defHeaderForeColor.Equals(get_HeaderForeColor()))
            return false;
        else
            return true;
    }

    protected boolean ShouldSerializeLinkHoverColor() {
        if (this.defLinkHoverColor.Equals(get_LinkHoverColor()))
            return false;
        else
            return true;
    }

    protected boolean ShouldSerializeParentRowsBackColor() {
        if (this.defParentRowsBackColor.Equals(get_ParentRowsBackColor()))
            return false;
        else
            return true;
    }

    protected boolean ShouldSerializeParentRowsForeColor() {
        if (this.defParentRowsForeColor.Equals(get_ParentRowsForeColor()))
            return false;
        else
            return true;
    }

    protected boolean ShouldSerializePreferredRowHeight() {
        // The baseline is the fixed 18, compared with the height the view reports.
        if (this.defPreferredRowHeight == get_PreferredRowHeight())
            return false;
        else
            return true;
    }

    protected boolean ShouldSerializeSelectionBackColor() {
        if (this.defSelectionBackColor.Equals(get_SelectionBackColor()))
            return false;
        else
            return true;
    }

    protected boolean ShouldSerializeSelectionForeColor() {
        if (this.defSelectionForeColor.Equals(get_SelectionForeColor()))
            return false;
        else
            return true;
    }

    /**
     * Registration goes through the inherited event list under this event's key; the matching On
     * method fetches the stored handler and invokes it with this grid as sender.
     */
    public void add_AllowNavigationChanged(eventHandler eHandler) {
        super.get_Events().AddHandler(DataGrid.EventAllowNavigationChanged, eHandler);
    }

    public void remove_AllowNavigationChanged(eventHandler eHandler) {
        super.get_Events().RemoveHandler(DataGrid.EventAllowNavigationChanged, eHandler);
    }

    protected void OnAllowNavigationChanged(EventArgs e) {
        eventHandler handler =
                (eventHandler) super.get_Events().get_Item(DataGrid.EventAllowNavigationChanged);

        if (handler != null) handler.Invoke(this, e);
    }

    public void add_BackButtonClick(eventHandler eHandler) {
        super.get_Events().AddHandler(DataGrid.EventBackButtonClick, eHandler);
    }

    public void remove_BackButtonClick(eventHandler eHandler) {
        super.get_Events().RemoveHandler(DataGrid.EventBackButtonClick, eHandler);
    }

    protected void OnBackButtonClick(EventArgs e) {
        eventHandler handler =
                (eventHandler) super.get_Events().get_Item(DataGrid.EventBackButtonClick);

        if (handler != null) handler.Invoke(this, e);
    }

    public void add_BackgroundColorChanged(eventHandler eHandler) {
        super.get_Events().AddHandler(DataGrid.EventBackgroundColorChanged, eHandler);
    }

    public void remove_BackgroundColorChanged(eventHandler eHandler) {
        super.get_Events().RemoveHandler(DataGrid.EventBackgroundColorChanged,
                eHandler);
    }

    protected void OnBackgroundColorChanged(EventArgs e) {
        eventHandler handler =
                (eventHandler) super.get_Events().get_Item(DataGrid.EventBackgroundColorChanged);

        if (handler != null) handler.Invoke(this, e);
    }

    public void add_BorderStyleChanged(eventHandler eHandler) {
        super.get_Events().AddHandler(DataGrid.EventBorderStyleChanged, eHandler);
    }

    public void remove_BorderStyleChanged(eventHandler eHandler) {
        super.get_Events().RemoveHandler(DataGrid.EventBorderStyleChanged,
                eHandler);
    }

    protected void OnBorderStyleChanged(EventArgs e) {
        eventHandler handler =
                (eventHandler) super.get_Events().get_Item(DataGrid.EventBorderStyleChanged);

        if (handler != null) handler.Invoke(this, e);
    }

    public void add_CaptionVisibleChanged(eventHandler eHandler) {
        super.get_Events().AddHandler(DataGrid.EventCaptionVisibleChanged, eHandler);
    }

    public void remove_CaptionVisibleChanged(eventHandler eHandler) {
        super.get_Events().RemoveHandler(DataGrid.EventCaptionVisibleChanged,
                eHandler);
    }

    protected void OnCaptionVisibleChanged(EventArgs e) {
        eventHandler handler =
                (eventHandler) super.get_Events().get_Item(DataGrid.EventCaptionVisibleChanged);

        if (handler != null) handler.Invoke(this, e);
    }

    public void add_CurrentCellChanged(eventHandler eHandler) {
        super.get_Events().AddHandler(DataGrid.EventCurrentCellChanged, eHandler);
    }

    public void remove_CurrentCellChanged(eventHandler eHandler) {
        super.get_Events().RemoveHandler(DataGrid.EventCurrentCellChanged,
                eHandler);
    }

    protected void OnCurrentCellChanged(EventArgs e) {
        eventHandler handler =
                (eventHandler) super.get_Events().get_Item(DataGrid.EventCurrentCellChanged);

        if (handler != null) handler.Invoke(this, e);
    }

    public void add_DataSourceChanged(eventHandler eHandler) {
        super.get_Events().AddHandler(DataGrid.EventDataSourceChanged, eHandler);
    }

    public void remove_DataSourceChanged(eventHandler eHandler) {
        super.get_Events().RemoveHandler(DataGrid.EventDataSourceChanged,
                eHandler);
    }

    protected void OnDataSourceChanged(EventArgs e) {
        eventHandler handler =
                (eventHandler) super.get_Events().get_Item(DataGrid.EventDataSourceChanged);

        if (handler != null) handler.Invoke(this, e);
    }

    public void add_FlatModeChanged(eventHandler eHandler) {
        super.get_Events().AddHandler(DataGrid.EventFlatModeChanged, eHandler);
    }

    public void remove_FlatModeChanged(eventHandler eHandler) {
        super.get_Events().RemoveHandler(DataGrid.EventFlatModeChanged, eHandler);
    }

    protected void OnFlatModeChanged(EventArgs e) {
        eventHandler handler =
                (eventHandler) super.get_Events().get_Item(DataGrid.EventFlatModeChanged);

        if (handler != null) handler.Invoke(this, e);
    }

    /**
     * Stored under its own key with a NavigateEventHandler, and OnNavigate casts to that type, so
     * only that handler type belongs under this key.
     */
    public void add_Navigate(NavigateEventHandler value) {
        super.get_Events().AddHandler(DataGrid.EventNavigate,
                value);
    }

    public void remove_Navigate(NavigateEventHandler value) {
        super.get_Events().RemoveHandler(DataGrid.EventNavigate,
                value);
    }

    protected void OnNavigate(NavigateEventArgs e) {
        NavigateEventHandler handler =
                (NavigateEventHandler) super.get_Events().get_Item(DataGrid.EventNavigate);

        if (handler != null) handler.Invoke(this, e);
    }

    public void add_ParentRowsLabelStyleChanged(eventHandler eHandler) {
        super.get_Events().AddHandler(DataGrid.EventParentRowsLabelStyleChanged,
                eHandler);
    }

    public void remove_ParentRowsLabelStyleChanged(eventHandler eHandler) {
        super.get_Events().RemoveHandler(DataGrid.
                EventParentRowsLabelStyleChanged,
                eHandler);
    }

    protected void OnParentRowsLabelStyleChanged(EventArgs e) {
        eventHandler handler =
                (eventHandler) super.get_Events().get_Item(DataGrid.
                EventParentRowsLabelStyleChanged);

        if (handler != null) handler.Invoke(this, e);
    }

    public void add_ParentRowsVisibleChanged(eventHandler eHandler) {
        super.get_Events().AddHandler(DataGrid.EventParentRowsVisibleChanged,
                eHandler);
    }

    public void remove_ParentRowsVisibleChanged(eventHandler eHandler) {
        super.get_Events().RemoveHandler(DataGrid.EventParentRowsVisibleChanged,
                eHandler);
    }

    protected void OnParentRowsVisibleChanged(EventArgs e) {
        eventHandler handler =
                (eventHandler) super.get_Events().get_Item(DataGrid.
                EventParentRowsVisibleChanged);

        if (handler != null) handler.Invoke(this, e);
    }

    public void add_ReadOnlyChanged(eventHandler eHandler) {
        super.get_Events().AddHandler(DataGrid.EventReadOnlyChanged, eHandler);
    }

    public void remove_ReadOnlyChanged(eventHandler eHandler) {
        super.get_Events().RemoveHandler(DataGrid.EventReadOnlyChanged, eHandler);
    }

    protected void OnReadOnlyChanged(EventArgs e) {
        eventHandler handler =
                (eventHandler) super.get_Events().get_Item(DataGrid.EventReadOnlyChanged);

        if (handler != null) handler.Invoke(this, e);
    }

    public void add_Scroll(eventHandler eHandler) {
        super.get_Events().AddHandler(DataGrid.EventScroll, eHandler);
    }

    public void remove_Scroll(eventHandler eHandler) {
        super.get_Events().RemoveHandler(DataGrid.EventScroll, eHandler);
    }

    /**
     * Public no-argument form so other parts can raise Scroll with empty arguments.
     */
    public void OnScroll() {
        OnScroll(EventArgs.Empty);
    }

    protected void OnScroll(EventArgs e) {
        eventHandler handler =
                (eventHandler) super.get_Events().get_Item(DataGrid.EventScroll);

        if (handler != null) handler.Invoke(this, e);
    }

    public void add_ShowParentDetailsButtonClick(eventHandler eHandler) {
        super.get_Events().AddHandler(DataGrid.
                EventShowParentDetailsButtonClick,
                eHandler);
    }

    public void remove_ShowParentDetailsButtonClick(eventHandler eHandler) {
        super.get_Events().RemoveHandler(DataGrid.
                EventShowParentDetailsButtonClick,
                eHandler);
    }

    protected void OnShowParentDetailsButtonClick(EventArgs e) {
        eventHandler handler =
                (eventHandler) super.get_Events().get_Item(DataGrid.
                EventShowParentDetailsButtonClick);

        if (handler != null) handler.Invoke(this, e);
    }

    public void add_RowHeaderClick(eventHandler eHandler) {
        super.get_Events().AddHandler(DataGrid.EventRowHeaderClick, eHandler);
    }

    public void remove_RowHeaderClick(eventHandler eHandler) {
        super.get_Events().RemoveHandler(DataGrid.EventRowHeaderClick, eHandler);
    }

    protected void OnRowHeaderClick(EventArgs e) {
        eventHandler handler =
                (eventHandler) super.get_Events().get_Item(DataGrid.EventRowHeaderClick);

        if (handler != null) handler.Invoke(this, e);
    }

    /**
     * Cached on first use by set_DataSource for the reflective handler lookup.
     */
    static Class objectClass, eventArgsClass;

    /**
     * A missing class becomes an unchecked NoClassDefFoundError, so callers need no
     * checked-exception handling.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Kinds of area a point can fall in, numbered 0 to 7; HitTestInfo.get_Type maps the view's
     * flags onto them.
     */
    public static class HitTestType extends system.Enum {

        public static final String AN_iNET = "system.windows.forms";

        public HitTestType() {
        }

        public HitTestType(long value) {
            super(value);
        }

        public static final HitTestType Caption = new HitTestType(0);
        public static final HitTestType Cell = new HitTestType(1);
        public static final HitTestType ColumnHeader = new HitTestType(2);
        public static final HitTestType ColumnResize = new HitTestType(3);
        public static final HitTestType None = new HitTestType(4);
        public static final HitTestType ParentRows = new HitTestType(5);
        public static final HitTestType RowHeader = new HitTestType(6);
        public static final HitTestType RowResize = new HitTestType(7);
    }

    /**
     * Inner class holding a point and a grid; every getter asks the grid's view at call time.
     */
    public class HitTestInfo extends Objectpeer {
        public static final String AN_iNET = "system.windows.forms";

        private DataGrid dataGrid = null;

        /**
         * Coordinates stay at -1 when the no-argument constructor is used.
         */
        private int x = -1;

        private int y = -1;

        protected HitTestInfo Nowhere;

        public HitTestInfo() {
        }

        public HitTestInfo(int _x, int _y, DataGrid value) {
            this.x = _x;
            this.y = _y;
            this.dataGrid = value;
        }

        /**
         * Grid-less instances answer -1 or null from every getter, so one built with no arguments
         * needs this call first.
         */
        public void setDataGrid(DataGrid value) {
            this.dataGrid = value;
        }

        public int get_Column() {
        	if (dataGrid == null) return -1;
            // Only points inside the cell area give a column, found from the x coordinate;
            // elsewhere the result is -1.
            if (this.dataGrid.hDataGrid.pointAt(this.x, this.y) !=
                    HDataGrid.HGRID_FLAG) {
                return -1;
            }
            return this.dataGrid.hDataGrid.hColHeader.getColIndex(this.x);
        }

        public int get_Row() {
        	if (dataGrid == null) return -1;
            // The row follows the same rule, found from the y coordinate by the row header.
            if (this.dataGrid.hDataGrid.pointAt(this.x, this.y) !=
                    HDataGrid.HGRID_FLAG) {
                return -1;
            }
            return this.dataGrid.hDataGrid.hRowHeader.getRowIndex(this.y);
        }

        public HitTestType get_Type() {
        	if (dataGrid == null) return null;
            // Each known view flag maps to one HitTestType; an unknown flag gives null.
            int flag = this.dataGrid.hDataGrid.pointAt(this.x, this.y);

            if (flag == HDataGrid.HCAPTION_FLAG)
                return HitTestType.Caption;
            if (flag == HDataGrid.HCOLHEADER_FLAG)
                return HitTestType.ColumnHeader;
            if (flag == HDataGrid.HROWHEADER_FLAG)
                return HitTestType.RowHeader;
            if (flag == HDataGrid.HGRID_FLAG)
                return HitTestType.Cell;
            if (flag == HDataGrid.PARENTROW_FLAG)
                return HitTestType.ParentRows;
            if (flag == HDataGrid.COLUMNRESIZE_FLAG)
                return HitTestType.ColumnResize;
            if (flag == HDataGrid.ROWRESIZE_FLAG)
                return HitTestType.RowResize;
            if (flag == HDataGrid.NOTHING_FLAG)
                return HitTestType.None;
            else
                return null;
        }

        /**
         * Equality looks only at x and y, so hits at the same point on two different grids are
         * equal.
         */
        public boolean Equals(Object value) {
            if (!(value instanceof HitTestInfo)) {
                return false;
            }

            HitTestInfo other = (HitTestInfo) value;

            if (this.x == other.x && this.y == other.y)
                return true;
            else
                return false;
        }

        public int GetHashCode() {
            return super.GetHashCode();
        }

        public String ToString() {
            // Row and column are computed now: a point on cell row 2, column 3 gives "Row:2
            // Col:3", and a point outside the cells gives "Row:-1 Col:-1".
            return new StringBuffer("Row:").append(this.get_Row()).append(
                    " Col:").append(this.get_Column()).toString();
        }
    }

}
