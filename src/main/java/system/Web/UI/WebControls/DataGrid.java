package system.Web.UI.WebControls;

import system.ArgumentOutOfRangeException;
import system.BOolean;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.ComponentModel.ICustomTypeDescriptor;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.PropertyDescriptorCollection;
import system.ComponentModel.TypeDescriptor;
import system.Data.DataColumn;
import system.Data.DataView;
import system.EventArgs;
import system.Globalization.NumberFormatInfo;
import system.IDisposable;
import system.Int32;
import system.Reflection.BindingFlags;
import system.Reflection.PropertyInfo;
import system.Type;
import system.Web.HttpException;
import system.Web.UI.DataBinder;
import system.Web.UI.DataSourceHelper;
import system.Web.UI.INamingContainer;
import system.Web.UI.IStateManager;
import system.Web.UI.LiteralControl;
import system.array;
import system.exception;
import system.math;

public class DataGrid extends BaseDataList implements INamingContainer
{
    /**
     * OnBubbleEvent matches these command names and arguments ignoring case, and the pager's link
     * buttons carry them, so a button must use one of these words to reach the matching event.
     */
    public static String CancelCommandName = "Cancel";
    /**
     * ViewState key for the total source item count from the last bind; on postback it sizes the
     * dummy data source when custom paging is off.
     */
    public static String DataSourceItemCountViewStateKey = "_!DataSourceItemCount";
    public static String DeleteCommandName = "Delete";
    public static String EditCommandName = "Edit";
    /**
     * These objects serve only as identity keys into the base Events list; each add_, remove_ and
     * On method for one event uses the same key, so a handler is invoked only by its matching On
     * method.
     */
    private static Object EventCancelCommand = new Object();
    private static Object EventDeleteCommand = new Object();
    private static Object EventEditCommand = new Object();
    private static Object EventItemCommand = new Object();
    private static Object EventItemCreated = new Object();
    private static Object EventItemDataBound = new Object();
    private static Object EventPageIndexChanged = new Object();
    private static Object EventSortCommand = new Object();
    private static Object EventUpdateCommand = new Object();
    public static String NextPageCommandArgument = "Next";
    public static String PageCommandName = "Page";
    public static String PrevPageCommandArgument = "Prev";
    public static String SelectCommandName = "Select";
    public static String SortCommandName = "Sort";
    public static String UpdateCommandName = "Update";
    /**
     * Style fields stay null until their getter is first called; SaveViewState and TrackViewState
     * skip any that are still null.
     */
    public TableItemStyle alternatingItemStyle;
    public arrayList autoGenColumnsArray;
    public DataGridColumnCollection columnCollection;
    /**
     * Backing list handed to the DataGridColumnCollection when get_Columns first creates it.
     */
    public arrayList columns;
    public TableItemStyle editItemStyle;
    /**
     * Set together by StoreEnumerator when column auto-generation has already read the first data
     * item; CreateControlHierarchy emits that item as row 0, goes on with storedData, then clears
     * storedDataValid and firstDataItem.
     */
    public Object firstDataItem;
    public TableItemStyle footerStyle;
    public TableItemStyle headerStyle;
    public TableItemStyle itemStyle;
    /**
     * Rows made for data items in the current hierarchy, in page order; emptied and refilled by
     * each CreateControlHierarchy call, and used by set_SelectedIndex to retype existing rows.
     */
    public arrayList itemsArray;
    public DataGridItemCollection itemsCollection;
    /**
     * Non-null only while CreateControlHierarchy runs; that method resets it to null on success
     * and on failure, after which get_PageCount reads the saved ViewState count instead.
     */
    public PagedDataSource pagedDataSource;
    public DataGridPagerStyle pagerStyle;
    public TableItemStyle selectedItemStyle;
    public IEnumerator storedData;
    public boolean storedDataValid;
    public static final String AN_iNET="system.web";
    /**
     * The control style is a TableStyle that stores its values in this control's ViewState,
     * starting from a fixed GridLines value and zero cell spacing; PrepareControlHierarchy applies
     * the same two defaults when no style was created.
     */
    public Style CreateControlStyle()
    {
        TableStyle tableItemStyle = new TableStyle(get_ViewState());
        tableItemStyle.set_GridLines(new GridLines(3L));
        tableItemStyle.set_CellSpacing(0);
        return tableItemStyle;
    }
    /**
     * MakeItem calls this factory for every row, pager, header and footer included, so an override
     * can supply a subclass of DataGridItem.
     */
    public DataGridItem CreateItem(int itemIndex, int dataSourceIndex, ListItemType itemType)
    {
        return new DataGridItem(itemIndex, dataSourceIndex, itemType);
    }
    /**
     * Adds one cell per column in column order and lets each column fill its cell for the row's
     * item type; cell i lines up with column i, which PrepareControlHierarchy relies on when it
     * hides and styles cells.
     */
    public void InitializeItem(DataGridItem item, DataGridColumn[] cols)
    {
        TableCellCollection tableCellCollection = item.get_Cells();
        for (int index = 0; index < cols.length; index++)
        {
            TableCell tableCell = new TableCell();
            cols[index].InitializeCell(tableCell, index, item.get_ItemType());
            tableCellCollection.Add(tableCell);
        }
    }
    /**
     * Builds the pager row's single cell, spanning colSpan columns, and fills it with either
     * previous/next controls or numbered page controls.
     */
    public void InitializePager(DataGridItem dgItem, int colSpan, PagedDataSource pagedDataSource)
    {
        TableCell tableCell = new TableCell();
        tableCell.set_ColumnSpan(colSpan);
        DataGridPagerStyle dataGridPagerStyle = get_PagerStyle();
       // Pager mode value 0 gives previous/next controls; every other mode value gives numbered
       // page links.
       if (dataGridPagerStyle.get_Mode().value__ == 0L)
        {
            // On the first page the previous text becomes a plain Label, so it shows but cannot
            // post back; otherwise it is a link carrying the Page command with the Prev argument,
            // which OnBubbleEvent turns into the current index minus one. CausesValidation is off
            // so paging does not run page validation.
            if (!pagedDataSource.get_IsFirstPage())
            {
                LinkButton prePageLinkButton = new DataGridLinkButton();
                prePageLinkButton.set_Text(dataGridPagerStyle.get_PrevPageText());
                prePageLinkButton.set_CommandName(PageCommandName);
                prePageLinkButton.set_CommandArgument(PrevPageCommandArgument);
                prePageLinkButton.set_CausesValidation(false);
                tableCell.get_Controls().Add(prePageLinkButton);
            }
            else
            {
                Label prevPageLabel = new Label();
                prevPageLabel.set_Text(dataGridPagerStyle.get_PrevPageText());
                tableCell.get_Controls().Add(prevPageLabel);
            }
            tableCell.get_Controls().Add(new LiteralControl("&nbsp;"));
            // Same rule for next: on the last page it is a Label, otherwise a Page link with the
            // Next argument.
            if (!pagedDataSource.get_IsLastPage())
            {
                LinkButton nextPageLinkButton = new DataGridLinkButton();
                nextPageLinkButton.set_Text(dataGridPagerStyle.get_NextPageText());
                nextPageLinkButton.set_CommandName(PageCommandName);
                nextPageLinkButton.set_CommandArgument(NextPageCommandArgument);
                nextPageLinkButton.set_CausesValidation(false);
                tableCell.get_Controls().Add(nextPageLinkButton);
            }
            else
            {
                Label nextPageLabel = new Label();
                nextPageLabel.set_Text(dataGridPagerStyle.get_NextPageText());
                tableCell.get_Controls().Add(nextPageLabel);
            }
        }
        else
        {
            // Page numbers in this branch are 1-based; the stored 0-based index is shifted by one.
            int pageCount = pagedDataSource.get_PageCount();
            int currentPageIndex = pagedDataSource.get_CurrentPageIndex() + 1;
            int pageButtonCount = dataGridPagerStyle.get_PageButtonCount();
            int count = pageButtonCount;
            if (pageCount < count)
            {
                count = pageCount;
            }
            // maxValue and value are the first and last page numbers shown; while the current page
            // lies within the first count pages, pages 1..count are shown.
            int maxValue = 1;
            int value = count;
            // Otherwise the window jumps to the block that holds the current page. Example: 25
            // pages, 10 buttons, current page 13 gives pageValue = 12 / 10 = 1, so maxValue = 11
            // and value = 20.
            if (currentPageIndex > value)
            {
                int pageValue = (currentPageIndex - 1) / pageButtonCount;
                maxValue = pageValue * pageButtonCount + 1;
                value = (maxValue + pageButtonCount) - 1;
                if (value > pageCount)
                {
                    value = pageCount;
                }
                // A short last block is widened backwards to keep a full set of buttons. Example:
                // 25 pages, 10 buttons, current page 23 gives the window 21..30, clipped to 21..25
                // (5 wide), so maxValue becomes max(1, 25 - 10 + 1) = 16 and pages 16..25 are
                // shown.
                if (((value - maxValue) + 1) < pageButtonCount)
                {
                    maxValue = math.Max(1, (value - pageButtonCount) + 1);
                }
            }
            // A leading ellipsis link jumps to the page just before the window, for example page
            // 10 when pages 11..20 are shown; its argument is 1-based like the numbered links.
            if (maxValue != 1)
            {
                LinkButton dgLinkButton = new DataGridLinkButton();
                dgLinkButton.set_Text("...");
                dgLinkButton.set_CommandName(PageCommandName);
                int prevPage = maxValue - 1;
                dgLinkButton.set_CommandArgument(new Int32(prevPage).ToString(NumberFormatInfo.get_InvariantInfo()));
                dgLinkButton.set_CausesValidation(false);
                tableCell.get_Controls().Add(dgLinkButton);
                tableCell.get_Controls().Add(new LiteralControl("&nbsp;"));
            }
            // The current page shows as a plain Label, and every other page is a link whose
            // argument is its 1-based number, which OnBubbleEvent converts back to a 0-based
            // index; separators go only between numbers.
            for (int maximumVal = maxValue; maximumVal <= value; maximumVal++)
            {
                Int32 itp = new Int32(maximumVal);
                String invariantInfo = itp.ToString(NumberFormatInfo.get_InvariantInfo());
                if (maximumVal == currentPageIndex)
                {
                    Label labelInvariantInfo = new Label();
                    labelInvariantInfo.set_Text(invariantInfo);
                    tableCell.get_Controls().Add(labelInvariantInfo);
                }
                else
                {
                    LinkButton dgLinkButton = new DataGridLinkButton();
                    dgLinkButton.set_Text(invariantInfo);
                    dgLinkButton.set_CommandName(PageCommandName);
                    dgLinkButton.set_CommandArgument(invariantInfo);
                    dgLinkButton.set_CausesValidation(false);
                    tableCell.get_Controls().Add(dgLinkButton);
                }
                if (maximumVal < value)
                {
                    tableCell.get_Controls().Add(new LiteralControl("&nbsp;"));
                }
            }
            // A trailing ellipsis link points to the first page after the window, for example page
            // 21 when 11..20 of 25 pages are shown.
            if (pageCount > value)
            {
                tableCell.get_Controls().Add(new LiteralControl("&nbsp;"));
                LinkButton dgLinkButton = new DataGridLinkButton();
                dgLinkButton.set_Text("...");
                dgLinkButton.set_CommandName(PageCommandName);
                int nextPage = value + 1;
                Int32 itpp = new Int32(nextPage);
                dgLinkButton.set_CommandArgument(itpp.ToString(NumberFormatInfo.get_InvariantInfo()));
                dgLinkButton.set_CausesValidation(false);
                tableCell.get_Controls().Add(dgLinkButton);
            }
        }
        // Alignment comes from the pager style, and this cell is the pager row's only cell.
        tableCell.set_HorizontalAlign(dataGridPagerStyle.get_HorizontalAlign());
        dgItem.get_Cells().Add(tableCell);
    }
    public void LoadViewState(Object savedState)
    {
        if (savedState != null)
        {
            Object[] savedStateArray = (Object[]) ((array) savedState).value;
            if (savedStateArray[0] != null)
            {
                super.LoadViewState(savedStateArray[0]);
            }
            if (savedStateArray[1] != null)
            {
                get_Columns().LoadViewState_IStateManager(savedStateArray[1]);
            }
            if (savedStateArray[2] != null)
            {
                get_PagerStyle().LoadViewState_IStateManager(savedStateArray[2]);
            }
            if (savedStateArray[3] != null)
            {
                get_HeaderStyle().LoadViewState_IStateManager(savedStateArray[3]);
            }
            if (savedStateArray[4] != null)
            {
                get_FooterStyle().LoadViewState_IStateManager(savedStateArray[4]);
            }
            if (savedStateArray[5] != null)
            {
                get_ItemStyle().LoadViewState_IStateManager(savedStateArray[5]);
            }
            if (savedStateArray[6] != null)
            {
                get_AlternatingItemStyle().LoadViewState_IStateManager(savedStateArray[6]);
            }
            if (savedStateArray[7] != null)
            {
                get_SelectedItemStyle().LoadViewState_IStateManager(savedStateArray[7]);
            }
            if (savedStateArray[8] != null)
            {
                get_EditItemStyle().LoadViewState_IStateManager(savedStateArray[8]);
            }
            if (savedStateArray[9] != null)
            {
                Object[] objArray = (Object[]) ((array)savedStateArray[9]).value;
                int length = objArray.length;
                if (length > 0)
                {
                    autoGenColumnsArray = new arrayList();
                }
                else
                {
                    autoGenColumnsArray = null;
                }
                for (int index = 0; index < length; index++)
                {
                    BoundColumn boundColumn = new BoundColumn();
                    boundColumn.TrackViewState_IStateManager();
                    boundColumn.LoadViewState_IStateManager(objArray[index]);
                    boundColumn.SetOwner(this);
                    autoGenColumnsArray.Add(boundColumn);
                }
            }
        }
    }
    /**
     * Handles commands bubbled up from controls in the rows. Any DataGridCommandEventArgs first
     * raises ItemCommand and makes the method return true; the command name, compared ignoring
     * case, then picks at most one specific event. Other event args return false.
     */
    public boolean OnBubbleEvent(Object sourceObject, EventArgs eventArgs)
    {
        boolean isEventFired = false;
        if (eventArgs instanceof DataGridCommandEventArgs)
        {
            DataGridCommandEventArgs dataGridCommandEventArgs = (DataGridCommandEventArgs) eventArgs;
            OnItemCommand(dataGridCommandEventArgs);
            isEventFired = true;
            String commandName = dataGridCommandEventArgs.get_CommandName();
            if (commandName.compareToIgnoreCase(SelectCommandName) == 0)
            {
                // Select stores the clicked row's index as SelectedIndex, which also retypes the
                // old and new rows, before the selection-changed event is raised.
                set_SelectedIndex(dataGridCommandEventArgs.get_Item().get_ItemIndex());
                super.OnSelectedIndexChanged(EventArgs.Empty);
            }
            else if (commandName.compareToIgnoreCase(PageCommandName) == 0)
            {
                // The new index only goes to PageIndexChanged handlers; CurrentPageIndex is not
                // changed here, so a handler has to set it and rebind. Next and Prev step from the
                // current index, and any other argument is a 1-based page number, so "3" becomes
                // index 2.
                String commandArgs = (String)dataGridCommandEventArgs.get_CommandArgument();
                int currentPageIndex = get_CurrentPageIndex();
                if (commandArgs.compareToIgnoreCase(NextPageCommandArgument) == 0)
                {
                    currentPageIndex++;
                }
                else if (commandArgs.compareToIgnoreCase(PrevPageCommandArgument) == 0)
                {
                    currentPageIndex--;
                }
                else
                {
                    currentPageIndex = Int32.Parse(commandArgs) - 1;
                }
                DataGridPageChangedEventArgs dataGridPageChangedEventArgs = new DataGridPageChangedEventArgs(sourceObject, currentPageIndex);
                OnPageIndexChanged(dataGridPageChangedEventArgs);
            }
            else if (commandName.compareToIgnoreCase(SortCommandName) == 0)
            {
                // The sort event args are built from the received command args, with the original
                // source object.
                DataGridSortCommandEventArgs dataGridSortCommandEventArgs = new DataGridSortCommandEventArgs(sourceObject, dataGridCommandEventArgs);
                OnSortCommand(dataGridSortCommandEventArgs);
            }
            else if (commandName.compareToIgnoreCase(EditCommandName) == 0)
            {
                OnEditCommand(dataGridCommandEventArgs);
            }
            else if (commandName.compareToIgnoreCase(UpdateCommandName) == 0)
            {
                OnUpdateCommand(dataGridCommandEventArgs);
            }
            else if (commandName.compareToIgnoreCase(CancelCommandName) == 0)
            {
                OnCancelCommand(dataGridCommandEventArgs);
            }
            else if (commandName.compareToIgnoreCase(DeleteCommandName) == 0)
            {
                OnDeleteCommand(dataGridCommandEventArgs);
            }
        }
        return isEventFired;
    }
    /**
     * Each On method fetches the handler registered under its key and invokes it with this grid as
     * sender; nothing happens when no handler is registered.
     */
    public void OnCancelCommand(DataGridCommandEventArgs eventArgs)
    {
        DataGridCommandEventHandler dataGridCommandEventHandler = (DataGridCommandEventHandler)super.get_Events().get_Item(EventCancelCommand);
        if (dataGridCommandEventHandler != null)
        {
            dataGridCommandEventHandler.Invoke(this, eventArgs);
        }
    }
    /**
     * Empty body: calling it has no effect in this class.
     */
    public void OnColumnsChanged()
    {
    }
    public void OnDeleteCommand(DataGridCommandEventArgs eventArgs)
    {
        DataGridCommandEventHandler dataGridCommandEventHandler = (DataGridCommandEventHandler)super.get_Events().get_Item(EventDeleteCommand);
        if (dataGridCommandEventHandler != null)
        {
            dataGridCommandEventHandler.Invoke(this, eventArgs);
        }
    }
    public void OnEditCommand(DataGridCommandEventArgs eventArgs)
    {
        DataGridCommandEventHandler dataGridCommandEventHandler = (DataGridCommandEventHandler)super.get_Events().get_Item(EventEditCommand);
        if (dataGridCommandEventHandler != null)
        {
            dataGridCommandEventHandler.Invoke(this, eventArgs);
        }
    }
    public void OnItemCommand(DataGridCommandEventArgs eventArgs)
    {
        DataGridCommandEventHandler dataGridCommandEventHandler = (DataGridCommandEventHandler)super.get_Events().get_Item(EventItemCommand);
        if (dataGridCommandEventHandler != null)
        {
            dataGridCommandEventHandler.Invoke(this, eventArgs);
        }
    }
    public void OnItemCreated(DataGridItemEventArgs eventArgs)
    {
        DataGridItemEventHandler dataGridItemEventHandler = (DataGridItemEventHandler)super.get_Events().get_Item(EventItemCreated);
        if (dataGridItemEventHandler != null)
        {
            dataGridItemEventHandler.Invoke(this, eventArgs);
        }
    }
    public void OnItemDataBound(DataGridItemEventArgs eventArgs)
    {
        DataGridItemEventHandler dataGridItemEventHandler = (DataGridItemEventHandler)super.get_Events().get_Item(EventItemDataBound);
        if (dataGridItemEventHandler != null)
        {
            dataGridItemEventHandler.Invoke(this, eventArgs);
        }
    }
    public void OnPageIndexChanged(DataGridPageChangedEventArgs eventArgs)
    {
        DataGridPageChangedEventHandler dataGridPageChangedEventHandler = (DataGridPageChangedEventHandler)super.get_Events().get_Item(EventPageIndexChanged);
        if (dataGridPageChangedEventHandler != null)
        {
            dataGridPageChangedEventHandler.Invoke(this, eventArgs);
        }
    }
    public void OnPagerChanged()
    {
    }
    public void OnSortCommand(DataGridSortCommandEventArgs eventArgs)
    {
        DataGridSortCommandEventHandler dataGridSortCommandEventHandler = (DataGridSortCommandEventHandler)super.get_Events().get_Item(EventSortCommand);
        if (dataGridSortCommandEventHandler != null)
        {
            dataGridSortCommandEventHandler.Invoke(this, eventArgs);
        }
    }
    public void OnUpdateCommand(DataGridCommandEventArgs eventArgs)
    {
        DataGridCommandEventHandler dataGridCommandEventHandler = (DataGridCommandEventHandler)super.get_Events().get_Item(EventUpdateCommand);
        if (dataGridCommandEventHandler != null)
        {
            dataGridCommandEventHandler.Invoke(this, eventArgs);
        }
    }
    /**
     * Applies styles and visibility just before rendering to the table that CreateControlHierarchy
     * built. It expects that table as child 0 and its rows in the order CreateControlHierarchy
     * adds them, and returns early when there is no child or the table has no rows.
     */
    public void PrepareControlHierarchy()
    {
        if (super.get_Controls().get_Count() <= 0)
        {
        	return;
        }
        Table table = (Table)super.get_Controls().get_Item(0);
        // The grid's attributes go onto the table, and so does its control style; without a
        // created style the table gets the same fixed grid lines and zero spacing that
        // CreateControlStyle sets.
        table.CopyBaseAttributes(this);
        if (super.get_ControlStyleCreated())
        {
            table.ApplyStyle(super.get_ControlStyle());
        }
        else
        {
            table.set_GridLines(new GridLines(3L));
            table.set_CellSpacing(0);
        }
        TableRowCollection tableRowCollection = table.get_Rows();
        int rowsSize = tableRowCollection.get_Count();
        if (rowsSize <= 0)
        {
        	return;
        }
        // Only the explicit Columns collection is copied here, so column visibility and column
        // styles apply to the first colsSize cells of each row.
        int colsSize = get_Columns().get_Count();
        DataGridColumn[] DataGridColArray = new DataGridColumn[colsSize];
        if (colsSize > 0)
        {
            get_Columns().CopyTo(new array(DataGridColArray), 0);
        }
        // Alternating rows use the item style overlaid with the alternating style, so set
        // alternating values win and unset ones fall back to the item style; with no alternating
        // style they use the item style as it is.
        Style style = null;
        if (alternatingItemStyle != null)
        {
            style = new TableItemStyle();
            style.CopyFrom(itemStyle);
            style.CopyFrom(alternatingItemStyle);
        }
        else
        {
            style = itemStyle;
        }
        int index = 0;
        while (index < rowsSize)
        {
            DataGridItem dgItem = (DataGridItem) tableRowCollection.get_Item_IList(index);
            ListItemType lstItmType = dgItem.get_ItemType();
           // Sets the row-level style by item type: 0 header, 1 footer, 2 item, 3 alternating, 4
           // selected, 5 edit, 7 pager, the values CreateControlHierarchy assigns. A row that gets
           // hidden skips cell styling by advancing index and continuing.
           switch ((int)lstItmType.value__)
            {
                case 0x00:
                {
                    if (!get_ShowHeader())
                    {
                        dgItem.set_Visible(false);
                        index++;
                        continue;
                    }
                    if (headerStyle != null)
                    {
                        dgItem.MergeStyle(headerStyle);
                    }
                    break;
                }
                case 0x01:
                {
                    if (!get_ShowFooter())
                    {
                        dgItem.set_Visible(false);
                        index++;
                        continue;
                    }
                    dgItem.MergeStyle(footerStyle);
                    break;
                }
                case 0x02:
                {
                    dgItem.MergeStyle(itemStyle);
                    break;
                }
                case 0x03:
                {
                    dgItem.MergeStyle(style);
                    break;
                }
                case 0x04:
                {
                    // A selected row keeps its striping: an odd ItemIndex starts from the
                    // alternating style and an even one from the item style, and the selected
                    // style goes on top. Example: ItemIndex 3 gets alternating, then selected.
                    Style style1 = new TableItemStyle();
                    if (dgItem.get_ItemIndex() % 2 > 0)
                    {
                        style1.CopyFrom(style);
                    }
                    else
                    {
                        style1.CopyFrom(itemStyle);
                    }
                    style1.CopyFrom(selectedItemStyle);
                    dgItem.MergeStyle(style1);
                    break;
                }
                case 0x05:
                {
                    Style style2 = new TableItemStyle();
                    // An edit row builds up item or alternating by parity, then selected if it is
                    // also the selected index, and edit last, so edit settings take precedence.
                    if ((dgItem.get_ItemIndex() % 2) != 0)
                    {
                        style2.CopyFrom(style);
                    }
                    else
                    {
                        style2.CopyFrom(itemStyle);
                    }
                    if (dgItem.get_ItemIndex() == get_SelectedIndex())
                    {
                        style2.CopyFrom(selectedItemStyle);
                    }
                    style2.CopyFrom(editItemStyle);
                    dgItem.MergeStyle(style2);
                    break;
                }
                case 0x07:
                {
                    if (!pagerStyle.get_Visible())
                    {
                        dgItem.set_Visible(false);
                        index++;
                        continue;
                    }
                    // The pager row at index 0 is the top pager, any later one the bottom pager
                    if (index <= 0)
                    {
                        // A top pager shows only when the pager style places it on top, and a
                        // later pager row only when it places one at the bottom.
                        if (!pagerStyle.get_IsPagerOnTop())
                        {
                            dgItem.set_Visible(false);
                            index++;
                            continue;
                        }
                        dgItem.MergeStyle(pagerStyle);
                        break;
                    }
                    if (!pagerStyle.get_IsPagerOnBottom())
                    {
                        dgItem.set_Visible(false);
                        index++;
                        continue;
                    }

                    dgItem.MergeStyle(pagerStyle);
                    break;
                }
                default:
                    break;
            }

            TableCellCollection tableCellCollection = dgItem.get_Cells();
            int cellsSize = tableCellCollection.get_Count();
            // Pager rows hold one spanning cell, so they are left out of per-column work. The loop
            // stops at the smaller of the column and cell counts: with 3 columns and 5 cells, only
            // cells 0..2 are touched.
            if ((colsSize > 0) && (dgItem.get_ItemType().value__ != ListItemType.Pager.value__))
            {
                int size = cellsSize;
                if (colsSize < cellsSize)
                {
                    size = colsSize;
                }
                for (int counter = 0; counter < size; counter++)
                {
                    // An invisible column hides its cell in every non-pager row, header and footer
                    // included.
                    if (!DataGridColArray[counter].get_Visible())
                    {
                        ((TableCell) tableCellCollection.get_Item_IList(counter)).set_Visible(false);
                    }
                    else
                    {
                        Style style3 = null;
                        lstItmType = dgItem.get_ItemType();
                        // Header and footer cells take the column's header and footer styles;
                        // every other row type takes the column's item style.
                        switch ((int)lstItmType.value__)
                        {
                            case 0x00:
                            {
                                style3 = DataGridColArray[counter].get_HeaderStyleInternal();
                                break;
                            }
                            case 0x01:
                            {
                                style3 = DataGridColArray[counter].get_FooterStyleInternal();
                                break;
                            }
                            default:
                            {
                                style3 = DataGridColArray[counter].get_ItemStyleInternal();
                                break;
                            }
                        }
                        ((TableCell) tableCellCollection.get_Item_IList(counter)).MergeStyle(style3);
                    }
                }
            }
            index++;
        }
    }
    /**
     * Packs the base state and each nested state into a fixed ten-slot array in the order
     * LoadViewState reads. A style or collection that was never created saves null, so loading
     * does not create it.
     */
    public Object SaveViewState()
    {
        Object savedState = super.SaveViewState();
        Object colsSavedState;
        if (columnCollection == null)
        {
            colsSavedState = null;
        } else
        {
            colsSavedState = columnCollection.SaveViewState_IStateManager();
        }
        Object pagerStyleSavedState;
        if (pagerStyle == null)
        {
            pagerStyleSavedState = null;
        } else
        {
            pagerStyleSavedState = pagerStyle.SaveViewState_IStateManager();
        }
        Object headerStyleSavedState;
        if (headerStyle == null)
        {
            headerStyleSavedState = null;
        } else
        {
            headerStyleSavedState = headerStyle.SaveViewState_IStateManager();
        }
        Object footerStyleSavedState;
        if (footerStyle == null)
        {
            footerStyleSavedState = null;
        } else
        {
            footerStyleSavedState = footerStyle.SaveViewState_IStateManager();
        }
        Object itemStyleSavedState;
        if (itemStyle == null)
        {
            itemStyleSavedState = null;
        } else
        {
            itemStyleSavedState = itemStyle.SaveViewState_IStateManager();
        }
        Object alternatingItemStyleSavedState;
        if (alternatingItemStyle == null)
        {
            alternatingItemStyleSavedState = null;
        } else
        {
            alternatingItemStyleSavedState = alternatingItemStyle.SaveViewState_IStateManager();
        }
        Object selectedItemStyleSavedState;
        if (selectedItemStyle == null)
        {
            selectedItemStyleSavedState = null;
        } else
        {
            selectedItemStyleSavedState = selectedItemStyle.SaveViewState_IStateManager();
        }
        Object editItemStyleSavedState;
        if (editItemStyle == null)
        {
            editItemStyleSavedState = null;
        } else
        {
            editItemStyleSavedState = editItemStyle.SaveViewState_IStateManager();
        }
        Object[] autoGenColsSavedState = null;
        if (autoGenColumnsArray != null)
        {
            autoGenColsSavedState = new Object[autoGenColumnsArray.get_Count()];
            for (int index = 0; index < autoGenColsSavedState.length; index++)
            {
                autoGenColsSavedState[index] = ((IStateManager) autoGenColumnsArray.get_Item(index)).SaveViewState_IStateManager();
            }
        }
        Object[] savedStateArray = new Object[10];
        savedStateArray[0] = savedState;
        savedStateArray[1] = colsSavedState;
        savedStateArray[2] = pagerStyleSavedState;
        savedStateArray[3] = headerStyleSavedState;
        savedStateArray[4] = footerStyleSavedState;
        savedStateArray[5] = itemStyleSavedState;
        savedStateArray[6] = alternatingItemStyleSavedState;
        savedStateArray[7] = selectedItemStyleSavedState;
        savedStateArray[8] = editItemStyleSavedState;
        savedStateArray[9] = autoGenColsSavedState;
        return savedStateArray;
    }
    /**
     * Records an enumerator already moved past its first item, together with that item;
     * CreateControlHierarchy uses both once, then clears storedDataValid and firstDataItem.
     */
    public void StoreEnumerator(IEnumerator storeSource, Object firstItem)
    {
        storedData = storeSource;
        firstDataItem = firstItem;
        storedDataValid = true;
    }
    /**
     * Starts tracking on the base state and on each nested object that already exists; ones
     * created later start tracking in their own getters, which check IsTrackingViewState.
     */
    public void TrackViewState()
    {
        super.TrackViewState();
        if (columnCollection != null)
        {
            columnCollection.TrackViewState_IStateManager();
        }
        if (pagerStyle != null)
        {
            pagerStyle.TrackViewState_IStateManager();
        }
        if (headerStyle != null)
        {
            headerStyle.TrackViewState_IStateManager();
        }
        if (footerStyle != null)
        {
            footerStyle.TrackViewState_IStateManager();
        }
        if (itemStyle != null)
        {
            itemStyle.TrackViewState_IStateManager();
        }
        if (alternatingItemStyle != null)
        {
            alternatingItemStyle.TrackViewState_IStateManager();
        }
        if (selectedItemStyle != null)
        {
            selectedItemStyle.TrackViewState_IStateManager();
        }
        if (editItemStyle != null)
        {
            editItemStyle.TrackViewState_IStateManager();
        }
    }
    /**
     * Registers the handler under the key OnCancelCommand looks up; each add_ method pairs with
     * the remove_ method that uses the same key.
     */
    public void add_CancelCommand(DataGridCommandEventHandler value)
    {
        super.get_Events().AddHandler(EventCancelCommand, value);
    }
    public void add_DeleteCommand(DataGridCommandEventHandler value)
    {
        super.get_Events().AddHandler(EventDeleteCommand, value);
    }
    public void add_EditCommand(DataGridCommandEventHandler value)
    {
        super.get_Events().AddHandler(EventEditCommand, value);
    }
    public void add_ItemCommand(DataGridCommandEventHandler value)
    {
        super.get_Events().AddHandler(EventItemCommand, value);
    }
    public void add_ItemCreated(DataGridItemEventHandler value)
    {
        super.get_Events().AddHandler(EventItemCreated, value);
    }
    public void add_ItemDataBound(DataGridItemEventHandler value)
    {
        super.get_Events().AddHandler(EventItemDataBound, value);
    }
    public void add_PageIndexChanged(DataGridPageChangedEventHandler value)
    {
        super.get_Events().AddHandler(EventPageIndexChanged, value);
    }
    public void add_SortCommand(DataGridSortCommandEventHandler value)
    {
        super.get_Events().AddHandler(EventSortCommand, value);
    }
    public void add_UpdateCommand(DataGridCommandEventHandler value)
    {
        super.get_Events().AddHandler(EventUpdateCommand, value);
    }
    /**
     * The boolean ViewState properties accept either a java.lang.Boolean, as their setters store,
     * or a BOolean; an absent key yields the default, which is false here.
     */
    public boolean get_AllowCustomPaging()
    {
        Object isPaging = super.get_ViewState().get_Item("AllowCustomPaging");
        if (isPaging != null)
        {
        	if(isPaging instanceof Boolean)return ((Boolean)isPaging).booleanValue();
        	return ((BOolean)isPaging).value;
        }
        return false;
    }
    public void set_AllowCustomPaging(boolean value)
    {
        super.get_ViewState().set_Item("AllowCustomPaging", new Boolean(value));
    }
    public boolean get_AllowPaging()
    {
        Object isPaging = super.get_ViewState().get_Item("AllowPaging");
        if (isPaging != null)
        {
        	if(isPaging instanceof Boolean)return ((Boolean)isPaging).booleanValue();
        	return ((BOolean)isPaging).value;
        }
        return false;
    }
    public void set_AllowPaging(boolean value)
    {
        super.get_ViewState().set_Item("AllowPaging", new Boolean(value));
    }
    public boolean get_AllowSorting()
    {
        Object isSorting = super.get_ViewState().get_Item("AllowSorting");
        if (isSorting != null)
        {
        	if(isSorting instanceof Boolean)return ((Boolean)isSorting).booleanValue();
        	return ((BOolean)isSorting).value;
        }
        return false;
    }
    public void set_AllowSorting(boolean value)
    {
        super.get_ViewState().set_Item("AllowSorting", new Boolean(value));
    }
    public TableItemStyle get_AlternatingItemStyle()
    {
        if (alternatingItemStyle == null)
        {
            alternatingItemStyle = new TableItemStyle();
            if (super.get_IsTrackingViewState())
            {
                alternatingItemStyle.TrackViewState_IStateManager();
            }
        }
        return alternatingItemStyle;
    }
    /**
     * Unlike most of the other flags, this one defaults to true when it was never set.
     */
    public boolean get_AutoGenerateColumns()
    {
        Object isAutoGenCol = super.get_ViewState().get_Item("AutoGenerateColumns");
        if (isAutoGenCol != null)
        {
        	if(isAutoGenCol instanceof Boolean)return ((Boolean)isAutoGenCol).booleanValue();
        	return ((BOolean)isAutoGenCol).value;
        }
        return true;
    }
    public void set_AutoGenerateColumns(boolean value)
    {
        super.get_ViewState().set_Item("AutoGenerateColumns", new Boolean(value));
    }
    /**
     * Reading does not create the control style and returns an empty string when there is none;
     * the setter casts the control style to TableStyle, the type CreateControlStyle returns.
     */
    public String get_BackImageUrl()
    {
        if (super.get_ControlStyleCreated())
        {
            return ((TableStyle) super.get_ControlStyle()).get_BackImageUrl();
        }
        return "";
    }
    public void set_BackImageUrl(String value)
    {
        ((TableStyle) super.get_ControlStyle()).set_BackImageUrl(value);
    }
    /**
     * Created on first access over the columns list; when the control is already tracking view
     * state, the new collection starts tracking at once so later changes are saved.
     */
    public DataGridColumnCollection get_Columns()
    {
        if (columnCollection == null)
        {
        	columns = new arrayList();
            columnCollection = new DataGridColumnCollection(this, columns);
            	for(int i=0;i<columns.get_Count();i++){
                System.out.println("-------get_item----------"+columns.get_Item(i));
            }
            if (super.get_IsTrackingViewState())
            {
                columnCollection.TrackViewState_IStateManager();
            }
        }
        return columnCollection;
    }
    /**
     * 0-based, default 0; the setter rejects only negatives, and CreateControlHierarchy throws
     * while paging when the index is not below the page count.
     */
    public int get_CurrentPageIndex()
    {
        Object isCurrentPageIndex = super.get_ViewState().get_Item("CurrentPageIndex");
        if (isCurrentPageIndex != null)
        {
            return ((Integer)isCurrentPageIndex).intValue();
        }
        return 0;
    }
    public void set_CurrentPageIndex(int value)
    {
        if (value < 0)
        {
            throw new ArgumentOutOfRangeException();
        }
        super.get_ViewState().set_Item("CurrentPageIndex", new Integer(value));
    }
    /**
     * -1 means no row is in edit mode and is the default; values below -1 are rejected.
     */
    public int get_EditItemIndex()
    {
        Object isEditItemIndex = super.get_ViewState().get_Item("EditItemIndex");
        if (isEditItemIndex != null)
        {
            return ((Integer) isEditItemIndex).intValue();
        }
        return -1;
    }
    public void set_EditItemIndex(int value)
    {
        if (value < -1)
        {
            throw new ArgumentOutOfRangeException();
        }
        super.get_ViewState().set_Item("EditItemIndex", new Integer(value));
    }
    public TableItemStyle get_EditItemStyle()
    {
        if (editItemStyle == null)
        {
            editItemStyle = new TableItemStyle();
            if (super.get_IsTrackingViewState())
            {
                editItemStyle.TrackViewState_IStateManager();
            }
        }
        return editItemStyle;
    }
    public TableItemStyle get_FooterStyle()
    {
        if (footerStyle == null)
        {
            footerStyle = new TableItemStyle();
            if (super.get_IsTrackingViewState())
            {
                footerStyle.TrackViewState_IStateManager();
            }
        }
        return footerStyle;
    }
    public TableItemStyle get_HeaderStyle()
    {
        if (headerStyle == null)
        {
            headerStyle = new TableItemStyle();
            if (super.get_IsTrackingViewState())
            {
                headerStyle.TrackViewState_IStateManager();
            }
        }
        return headerStyle;
    }
    public TableItemStyle get_ItemStyle()
    {
        if (itemStyle == null)
        {
            itemStyle = new TableItemStyle();
            if (super.get_IsTrackingViewState())
            {
                itemStyle.TrackViewState_IStateManager();
            }
        }
        return itemStyle;
    }
    /**
     * Builds child controls when no rows exist yet, then caches the collection made over
     * itemsArray for later calls.
     */
    public DataGridItemCollection get_Items()
    {
        if (itemsCollection == null)
        {
            if (itemsArray == null)
            {
                super.EnsureChildControls();
            }
            if (itemsArray == null)
            {
            }
            itemsCollection = new DataGridItemCollection(itemsArray);
        }
        return itemsCollection;
    }
    /**
     * While the hierarchy is being built the live paged source answers; otherwise the page count
     * saved by the last data bind, or 0 when none was saved.
     */
    public int get_PageCount()
    {
        if (pagedDataSource != null)
        {
            return pagedDataSource.get_PageCount();
        }
        Object isPageCount = super.get_ViewState().get_Item("PageCount");
        if (isPageCount != null)
        {
            return ((Integer) isPageCount).intValue();
        }
        return 0;
    }
    /**
     * Defaults to 10 rows per page; values below 1 are rejected.
     */
    public int get_PageSize()
    {
        Object isPageSize = super.get_ViewState().get_Item("PageSize");
        if (isPageSize != null)
        {
            return ((Integer) isPageSize).intValue();
        }
        return 10;
    }
    public void set_PageSize(int value)
    {
        if (value < 1)
        {
            throw new ArgumentOutOfRangeException();
        }
        super.get_ViewState().set_Item("PageSize", new Integer(value));
    }
    public DataGridPagerStyle get_PagerStyle()
    {
        if (pagerStyle == null)
        {
            pagerStyle = new DataGridPagerStyle(this);
            if (super.get_IsTrackingViewState())
            {
                pagerStyle.TrackViewState_IStateManager();
            }
        }
        return pagerStyle;
    }
    /**
     * -1 means nothing is selected and is the default.
     */
    public int get_SelectedIndex()
    {
        Object isSelectedIndex = super.get_ViewState().get_Item("SelectedIndex");
        if (isSelectedIndex != null)
        {
            return ((Integer) isSelectedIndex).intValue();
        }
        return -1;
    }
    /**
     * Besides storing the index, retypes existing rows so rendering shows the change without a
     * rebind; the old row goes back to item or alternating by parity, and edit rows keep their
     * type. Example: moving from 3 to 0 makes row 3 type 3 (alternating) and row 0 type 4
     * (selected). An index past the row count is stored but retypes nothing.
     */
    public void set_SelectedIndex(int value)
    {
        if (value < -1)
        {
            throw new ArgumentOutOfRangeException();
        }
        int slectedIndex = get_SelectedIndex();
        super.get_ViewState().set_Item("SelectedIndex", new Integer(value));
        if (itemsArray != null)
        {
            if ((slectedIndex != -1) && (itemsArray.get_Count() > slectedIndex))
            {
                DataGridItem gridItem = (DataGridItem) itemsArray.get_Item(slectedIndex);
                if (gridItem.get_ItemType().value__ != ListItemType.EditItem.value__)
                {
                    ListItemType lstItemType = new ListItemType(2L);
                    if ((slectedIndex % 2) > 0)
                    {
                        lstItemType = new ListItemType(3L);
                    }
                    gridItem.SetItemType(lstItemType);
                }
            }
            if ((value != -1) && (itemsArray.get_Count() > value))
            {
                DataGridItem gridItem = (DataGridItem) itemsArray.get_Item(value);
                if (gridItem.get_ItemType().value__ != ListItemType.EditItem.value__)
                {
                    gridItem.SetItemType(new ListItemType(4L));
                }
            }
        }
    }
    /**
     * Returns null when nothing is selected; otherwise looks the row up through get_Items, which
     * may build child controls first.
     */
    public DataGridItem get_SelectedItem()
    {
        int selectedIndex = get_SelectedIndex();
        DataGridItem gridItem = null;
        if (selectedIndex != -1)
        {
            gridItem = get_Items().get_Item(selectedIndex);
        }
        return gridItem;
    }
    public TableItemStyle get_SelectedItemStyle()
    {
        if (selectedItemStyle == null)
        {
            selectedItemStyle = new TableItemStyle();
            if (super.get_IsTrackingViewState())
            {
                selectedItemStyle.TrackViewState_IStateManager();
            }
        }
        return selectedItemStyle;
    }
    public boolean get_ShowFooter()
    {
        Object isShowFooter = super.get_ViewState().get_Item("ShowFooter");
        if (isShowFooter != null)
        {
        	if(isShowFooter instanceof Boolean)return ((Boolean)isShowFooter).booleanValue();
        	return ((BOolean)isShowFooter).value;
        }
        return false;
    }
    public void set_ShowFooter(boolean value)
    {
        super.get_ViewState().set_Item("ShowFooter", new Boolean(value));
    }
    public boolean get_ShowHeader()
    {
        Object isShowHeader = super.get_ViewState().get_Item("ShowHeader");
        if (isShowHeader != null)
        {
        	if(isShowHeader instanceof Boolean)return ((Boolean)isShowHeader).booleanValue();
        	return ((BOolean)isShowHeader).value;
        }
        return true;
    }
    public void set_ShowHeader(boolean value)
    {
        super.get_ViewState().set_Item("ShowHeader", new Boolean(value));
    }
    /**
     * Total item count for custom paging, default 0, negatives rejected; CreateControlHierarchy
     * passes it to the paged source as its virtual count.
     */
    public int get_VirtualItemCount()
    {
        Object isVirtualItemCount = super.get_ViewState().get_Item("VirtualItemCount");
        if (isVirtualItemCount != null)
        {
            return ((Integer) isVirtualItemCount).intValue();
        }
        return 0;
    }
    public void set_VirtualItemCount(int value)
    {
        if (value < 0)
        {
            throw new ArgumentOutOfRangeException();
        }
        super.get_ViewState().set_Item("VirtualItemCount", new Integer(value));
    }
    public void remove_CancelCommand(DataGridCommandEventHandler value)
    {
        super.get_Events().RemoveHandler(EventCancelCommand, value);
    }
    public void remove_DeleteCommand(DataGridCommandEventHandler value)
    {
        super.get_Events().RemoveHandler(EventDeleteCommand, value);
    }
    public void remove_EditCommand(DataGridCommandEventHandler value)
    {
        super.get_Events().RemoveHandler(EventEditCommand, value);
    }
    public void remove_ItemCommand(DataGridCommandEventHandler value)
    {
        super.get_Events().RemoveHandler(EventItemCommand, value);
    }
    public void remove_ItemCreated(DataGridItemEventHandler value)
    {
        super.get_Events().RemoveHandler(EventItemCreated, value);
    }
    public void remove_ItemDataBound(DataGridItemEventHandler value)
    {
        super.get_Events().RemoveHandler(EventItemDataBound, value);
    }
    public void remove_PageIndexChanged(DataGridPageChangedEventHandler value)
    {
        super.get_Events().RemoveHandler(EventPageIndexChanged, value);
    }
    public void remove_SortCommand(DataGridSortCommandEventHandler value)
    {
        super.get_Events().RemoveHandler(EventSortCommand, value);
    }
    public void remove_UpdateCommand(DataGridCommandEventHandler value)
    {
        super.get_Events().RemoveHandler(EventUpdateCommand, value);
    }
    /**
     * Derives BoundColumns from the shape of the data and returns null for a null source. It tries
     * the paged source's item properties, then an Int32 indexer named Item on the source type,
     * then the first item's own type. After that it tries a DataView's table columns, a single
     * bindable value, and finally the item type's properties. When the source had items but no
     * column came out, it throws an HttpException naming the grid.
     */
    private arrayList MakeAutoGeneratedColumns(PagedDataSource dataSource)
    {
        if (dataSource != null)
        {
            arrayList columnList = new arrayList();
            PropertyDescriptorCollection propDescCollection = null;
            boolean created = true;

            propDescCollection = dataSource.GetItemProperties(new PropertyDescriptor[0]);
            if (propDescCollection == null)
            {
                Type colType = null;
                Object colObj = null;
                // Reflection looks on the source's type for an Item property indexed by one Int32,
                // to learn the element type without reading any data.
                IEnumerable ienumerable = dataSource.get_DataSource();
                Type dtType = Type.GetType(ienumerable.getClass());
                Type[] typeArray = new Type[1];
                typeArray[0] = Type.GetType("System.Int32,mscorlib", null);
                PropertyInfo propInfo = dtType.GetProperty("Item", new BindingFlags(28L), null, null, typeArray, null);
                if (propInfo != null)
                {
                    colType = propInfo.get_PropertyType();
                }
                if ((colType == null) || (colType instanceof Object))
                {
                    // Reads the first item to learn the element type. Since that consumes it, the
                    // enumerator and item go to StoreEnumerator so the row is still emitted; an
                    // empty source sets created to false, which suppresses the no-columns
                    // exception.
                    IEnumerator colEnumerator = dataSource.GetEnumerator();
                    if (colEnumerator.MoveNext_IEnumerator())
                    {
                        colObj = colEnumerator.get_Current_IEnumerator();
                    }
                    else
                    {
                        created = false;
                    }
                    if (colObj != null)
                    {
                        colType = Type.GetType(colObj.getClass());
                    }
                    StoreEnumerator(colEnumerator, colObj);
                }
                // An item that describes itself supplies its properties per instance.
                if ((colObj != null) && (colObj instanceof ICustomTypeDescriptor))
                {
                    propDescCollection = TypeDescriptor.GetProperties(colObj);
                }
                else
                {
            		boolean foundCol = false;
            	
                	// A DataView source gets one bound column per column of its table
                	try{
                		// Each column of the view's table becomes an editable column whose header,
                		// field and sort expression are the column name; foundCol then skips the
                		// single-value and type-property paths.
                		if(ienumerable instanceof DataView){
                			DataView dtv = (DataView)ienumerable;
                			arrayList arlst = dtv.get_Table().get_Columns().get_List();
                			if(arlst!=null && arlst.get_Count()>0){
                                    for(int i=0;i<arlst.get_Count();i++)
                                    {
                                    		DataColumn dtcol = (DataColumn)arlst.get_Item(i);
                                    		BoundColumn createdBoundColumn = new BoundColumn();
    		                        createdBoundColumn.TrackViewState_IStateManager();
    		                        createdBoundColumn.set_HeaderText(dtcol.get_ColumnName());
    		                        createdBoundColumn.set_DataField(dtcol.get_ColumnName());
    		                        createdBoundColumn.set_SortExpression(dtcol.get_ColumnName());
    		                        createdBoundColumn.set_ReadOnly(false);
    		                        createdBoundColumn.SetOwner(this);
    		                        columnList.Add(createdBoundColumn);
                                    } 
                                    propDescCollection = null;
                                    foundCol=true;
                			}
                		}
                	} catch(Exception er){er.printStackTrace();}
                    // A bindable type yields one column headed Item and bound to the whole data
                    // item; any other type contributes its properties instead.
                    if ((colType != null) && !foundCol)
                    {
                        if (BaseDataList.IsBindableType(colType))
                        {
                            BoundColumn boundColumn = new BoundColumn();
                            boundColumn.TrackViewState_IStateManager();
                            boundColumn.set_HeaderText("Item");
                            boundColumn.set_DataField(BoundColumn.thisExpr);
                            boundColumn.set_SortExpression("Item");
                            boundColumn.SetOwner(this);
                            columnList.Add(boundColumn);
                        }
                        else
                        {
                            propDescCollection = TypeDescriptor.GetProperties(colType);
                        }
                    }
                }
            }
            // Only properties of a bindable type become columns, each named after the property and
            // read-only when the property is; other properties are skipped.
            if ((propDescCollection != null) && (propDescCollection.get_Count() > 0))
            {
                IEnumerator propDescIEnum = propDescCollection.GetEnumerator();
                try
                {
                    while (propDescIEnum.MoveNext_IEnumerator())
                    {
                        PropertyDescriptor propDescriptor = (PropertyDescriptor) propDescIEnum.get_Current_IEnumerator();
                        Type propType = propDescriptor.get_PropertyType();
                        if (BaseDataList.IsBindableType(propType))
                        {
                            BoundColumn createdBoundColumn = new BoundColumn();
                            createdBoundColumn.TrackViewState_IStateManager();
                            createdBoundColumn.set_HeaderText(propDescriptor.get_Name());
                            createdBoundColumn.set_DataField(propDescriptor.get_Name());
                            createdBoundColumn.set_SortExpression(propDescriptor.get_Name());
                            createdBoundColumn.set_ReadOnly(propDescriptor.get_IsReadOnly());
                            createdBoundColumn.SetOwner(this);
                            columnList.Add(createdBoundColumn);
                        }
                    }
                }
                catch (Exception mcex2)
                {
                    
                }
                finally
                {
                    // The property enumerator is disposed when it supports disposal, whether or
                    // not the loop finished.
                    if (propDescIEnum instanceof IDisposable)
                    {
                        IDisposable iDispose = (IDisposable)propDescIEnum;
                        if (iDispose != null)
                        {
                            iDispose.Dispose_IDisposable();
                        }
                    }
                }
            }
            if ((columnList.get_Count() <= 0) && created)
            {
                // The message carries the grid's ID when it has one.
                String strMess = super.get_ID();
                if (strMess != null)
                {
                    strMess = "DataGrid_NoAutoGenColumns of " + strMess;
                }
                else
                {
                    strMess = "DataGrid_NoAutoGenColumns";
                }
                throw new HttpException(strMess);
            }
            return columnList;
        }
        return null;
    }
    /**
     * Creates one row and appends it to rows. A data row gets its cells and, when binding, its
     * data item; then ItemCreated is raised, the row is added, DataBind and ItemDataBound run, and
     * the data item is reset to null. A pager row gets one pager cell spanning all columns and
     * ItemCreated, but is never data-bound.
     */
    private DataGridItem MakeItem(int itemIndex, int dataSourceIndex, ListItemType itemType, boolean dataBind, Object dataItem, DataGridColumn[] columns, TableRowCollection rows, PagedDataSource pagedDataSource)
    {
        DataGridItem dataGridItem = CreateItem(itemIndex, dataSourceIndex, itemType);
        DataGridItemEventArgs dataGridItemEventArgs = new DataGridItemEventArgs(dataGridItem);
        if (itemType.value__ != ListItemType.Pager.value__)
        {
            InitializeItem(dataGridItem, columns);
            if (dataBind)
            {
                dataGridItem.set_DataItem(dataItem);
            }
            OnItemCreated(dataGridItemEventArgs);
            rows.Add(dataGridItem);
            if (dataBind)
            {
                dataGridItem.DataBind();
                OnItemDataBound(dataGridItemEventArgs);
                dataGridItem.set_DataItem(null);
            }
        }
        else
        {
            InitializePager(dataGridItem, columns.length, pagedDataSource);
            OnItemCreated(dataGridItemEventArgs);
            rows.Add(dataGridItem);
        }
        return dataGridItem;
    }
    public arrayList CreateColumnSet(PagedDataSource dataSource, boolean useDataSource)
    {
        arrayList colList = new arrayList();
        int colLen = get_Columns().get_Count();
        DataGridColumn[] dataGridColArray = new DataGridColumn[colLen];
        get_Columns().CopyTo(new array(dataGridColArray), 0);
        int index = 0;
        int len = dataGridColArray.length;
        for (; index < len; index++)
        {
            colList.Add(dataGridColArray[index]);
        }
        boolean blnAuto = get_AutoGenerateColumns();
        if (blnAuto)
        {
            if (useDataSource)
            {
                autoGenColumnsArray = MakeAutoGeneratedColumns(dataSource);
            }
            if (autoGenColumnsArray != null)
            {
                int autoGenColCount = autoGenColumnsArray.get_Count();
                for (index = 0; index < autoGenColCount; index++)
                {
                    colList.Add(autoGenColumnsArray.get_Item(index));
                }
            }
        }
        return colList;
    }
    /**
     * Rebuilds the table either for a fresh data bind (useDataSource true) or for a postback, from
     * counts saved in ViewState. The paged source is configured from the grid's paging properties
     * first, because both branches read paging state from it.
     */
    public void CreateControlHierarchy(boolean useDataSource)
    {
    	try{
        pagedDataSource = new PagedDataSource();
        pagedDataSource.set_CurrentPageIndex(get_CurrentPageIndex());
        pagedDataSource.set_PageSize(get_PageSize());
        pagedDataSource.set_AllowPaging(get_AllowPaging());
        pagedDataSource.set_AllowCustomPaging(get_AllowCustomPaging());
        pagedDataSource.set_VirtualCount(get_VirtualItemCount());
        IEnumerator pageDataSrcEnum = null;
        int itemCount = -1;
        int dataSrcItemCount = -1;
        arrayList dataKeyArray = get_DataKeysArray();
        arrayList createColSet = null;
        // The rows list is emptied and refilled rather than replaced.
        if (itemsArray != null)
        {
            itemsArray.Clear();
        }
        else
        {
            itemsArray = new arrayList();
        }
        // On postback, the counts saved by the last bind drive a DummyDataSource, so the same
        // number of rows is rebuilt without data. With custom paging the dummy holds just the
        // page's item count, otherwise the whole source count, and the paged enumerator yields the
        // current page. A saved item count of -1 leaves no column set, so no table is built.
        if (!useDataSource)
        {
            Object obj = super.get_ViewState().get_Item("_!ItemCount");
            itemCount =  ((Integer)obj).intValue() ;
            obj = super.get_ViewState().get_Item(DataSourceItemCountViewStateKey);
            dataSrcItemCount = ((Integer) obj).intValue();
            if (itemCount != -1)
            {
                if (pagedDataSource.get_IsCustomPagingEnabled())
                {
                    pagedDataSource.set_DataSource(new DummyDataSource(itemCount));
                }
                else
                {
                    pagedDataSource.set_DataSource(new DummyDataSource(dataSrcItemCount));
                }
                pageDataSrcEnum = pagedDataSource.GetEnumerator();
                createColSet = CreateColumnSet(null, false);
                itemsArray.set_Capacity(itemCount);
            }
        }
        else
        {
            // On a data bind the old data keys are cleared before the source is resolved from
            // DataSource and DataMember.
            dataKeyArray.Clear();
            IEnumerable resolvedDataSource = DataSourceHelper.GetResolvedDataSource(super.get_DataSource(), super.get_DataMember());
            if (resolvedDataSource != null)
            {
                ICollection iCollection = null;
                if (resolvedDataSource instanceof ICollection)
                {
                    iCollection = (ICollection) resolvedDataSource;
                }
                // Built-in paging needs a count, so a source that is not an ICollection is
                // rejected unless custom paging supplies the count through VirtualItemCount.
                if ((iCollection == null) && pagedDataSource.get_IsPagingEnabled() && !pagedDataSource.get_IsCustomPagingEnabled())
                {
                    String strMess = super.get_ID();
                    if (strMess != null)
                    {
                        strMess = "DataGrid_Missing_VirtualItemCount of " + strMess;
                    }
                    else
                    {
                        strMess = "DataGrid_Missing_VirtualItemCount";
                    }
                    throw new HttpException(strMess);
                }
                pagedDataSource.set_DataSource(resolvedDataSource);
                // With paging on, the current page index must lie in 0..PageCount-1; for example,
                // index 3 with 3 pages throws.
                if (pagedDataSource.get_IsPagingEnabled())
                {
                    if (pagedDataSource.get_CurrentPageIndex() < 0)
                    {
                        throw new exception("Invalid_CurrentPageIndex");
                    }
                    if (pagedDataSource.get_CurrentPageIndex() >= pagedDataSource.get_PageCount())
                    {
                        throw new exception("Invalid_CurrentPageIndex");
                    }
                }
                // Columns are made before the enumerator is chosen, because auto-generation may
                // read the first item; its stored enumerator then continues after that item.
                createColSet = CreateColumnSet(pagedDataSource, true);
                if (storedDataValid)
                {
                    pageDataSrcEnum = storedData;
                }
                else
                {
                    pageDataSrcEnum = pagedDataSource.GetEnumerator();
                }
                // Capacities are preset only for collections, whose page item count is known.
                if (iCollection != null)
                {
                    int pageDataSrcSize = pagedDataSource.get_Count();
                    dataKeyArray.set_Capacity(pageDataSrcSize);
                    itemsArray.set_Capacity(pageDataSrcSize);
                }
            }
        }
        int columnSetSize = 0;
        if (createColSet != null)
        {
            columnSetSize = createColSet.get_Count();
        }
        // No table is built at all when the column set is empty.
        if (columnSetSize > 0)
        {
            DataGridColumn[] dataGridColArray = new DataGridColumn[columnSetSize];
            createColSet.CopyTo(new array(dataGridColArray), 0);
            for (int index = 0; index < dataGridColArray.length; index++)
            {
                dataGridColArray[index].Initialize();
            }
            Table table = new DataGridTable();
            super.get_Controls().Add(table);
            TableRowCollection tableRowCollection = table.get_Rows();
            int val = 0;
            int firstIndexInPage = 0;
            String dataKeyField = super.get_DataKeyField();
            boolean blnDataKeyFieldSize;
            int editItemIndex;
            int selectedIemIndex;
            boolean isPagingEnabled;
            // Data keys are gathered only when binding to data with a non-empty DataKeyField.
            if (useDataSource)
            {
                if (dataKeyField.length() == 0)
                {
                    blnDataKeyFieldSize = false;
                }
                else
                {
                    blnDataKeyFieldSize = true;
                }
            }
            else
            {
                blnDataKeyFieldSize = false;
            }
            isPagingEnabled = pagedDataSource.get_IsPagingEnabled();
            editItemIndex = get_EditItemIndex();
            selectedIemIndex = get_SelectedIndex();
            if (pagedDataSource.get_IsPagingEnabled())
            {
                firstIndexInPage = pagedDataSource.get_FirstIndexInPage();
            }
            // Rows are added as top pager, header, data items, footer, bottom pager;
            // PrepareControlHierarchy treats a pager at row 0 as the top pager. Header and footer
            // are data-bound with a null item when binding.
            itemCount = 0;
            if (isPagingEnabled)
            {
                MakeItem(-1, -1, new ListItemType(7L), false, null, dataGridColArray, tableRowCollection, pagedDataSource);
            }
            MakeItem(-1, -1, new ListItemType(0L), useDataSource, null, dataGridColArray, tableRowCollection, null);
            // The first item was already read while auto-generating columns
            if (storedDataValid && (firstDataItem != null))
            {
                // The stored item follows the loop's rules at val 0, so it can be an edit or
                // selected row but never an alternating one.
                if (blnDataKeyFieldSize)
                {
                    Object propValue = DataBinder.GetPropertyValue(firstDataItem, dataKeyField);
                    dataKeyArray.Add(propValue);
                }
                ListItemType lstItemType = new ListItemType(2L);
                if (val == editItemIndex)
                {
                    lstItemType = new ListItemType(5L);
                }
                else if (val == selectedIemIndex)
                {
                    lstItemType = new ListItemType(4L);
                }
                // Row 0 takes the paged source's first index in page as its data source index, and
                // the counters advance so the loop continues at row 1.
                DataGridItem dataGridItem = MakeItem(0, firstIndexInPage, lstItemType, useDataSource, firstDataItem, dataGridColArray, tableRowCollection, null);
                itemsArray.Add(dataGridItem);
                itemCount++;
                val++;
                firstIndexInPage++;
                // Clearing the flag and the item keeps a later build from reusing this enumerator.
                storedDataValid = false;
                firstDataItem = null;
            }
            while (pageDataSrcEnum.MoveNext_IEnumerator())
            {
                Object currentObj = pageDataSrcEnum.get_Current_IEnumerator();
                if (blnDataKeyFieldSize)
                {
                    Object dataKeyFiledPropValue = DataBinder.GetPropertyValue(currentObj, dataKeyField);
                    dataKeyArray.Add(dataKeyFiledPropValue);
                }
                // Type priority is edit, then selected, then alternating for odd val, then plain
                // item. Example: EditItemIndex 2 and SelectedIndex 2 make row 2 an edit row, and
                // row 3 is then alternating.
                ListItemType lstItemType = new ListItemType(2L);
                if (val == editItemIndex)
                {
                    lstItemType = new ListItemType(5L);
                }
                else if (val == selectedIemIndex)
                {
                    lstItemType = new ListItemType(4L);
                }
                else if ((val % 2) > 0)
                {
                    lstItemType = new ListItemType(3L);
                }
                // itemIndex is the position on this page, while firstIndexInPage counts the
                // position in the whole source.
                DataGridItem dataGridItem = MakeItem(val, firstIndexInPage, lstItemType, useDataSource, currentObj, dataGridColArray, tableRowCollection, null);
                itemsArray.Add(dataGridItem);
                itemCount++;
                firstIndexInPage++;
                val++;
            }
            MakeItem(-1, -1, new ListItemType(1L), useDataSource, null, dataGridColArray, tableRowCollection, null);
            if (isPagingEnabled)
            {
                MakeItem(-1, -1, new ListItemType(7L), false, null, dataGridColArray, tableRowCollection, pagedDataSource);
            }
        }
        // After a bind, the counts for the postback path are saved. _!ItemCount is the rows on
        // this page; with paging the page and source counts come from the paged source, otherwise
        // the page count is 1 and the source count equals the rows. With no source, -1, -1 and 0
        // are saved, so a postback builds no rows.
        if (useDataSource)
        {
            if (pageDataSrcEnum != null)
            {
                super.get_ViewState().set_Item("_!ItemCount", new Integer(itemCount));
                if (pagedDataSource.get_IsPagingEnabled())
                {
                    super.get_ViewState().set_Item("PageCount", new Integer(pagedDataSource.get_PageCount()));
                    super.get_ViewState().set_Item(DataSourceItemCountViewStateKey, new Integer(pagedDataSource.get_DataSourceCount()));
                }
                else
                {
                    super.get_ViewState().set_Item("PageCount", new Integer(1));
                    super.get_ViewState().set_Item(DataSourceItemCountViewStateKey, new Integer(itemCount));
                }
            }
            else
            {
                super.get_ViewState().set_Item("_!ItemCount", new Integer(-1));
                super.get_ViewState().set_Item(DataSourceItemCountViewStateKey, new Integer(-1));
                super.get_ViewState().set_Item("PageCount", new Integer(0));
            }
        }
    	}catch(Exception e){
            // The paged source is dropped before rethrowing, as on success, so get_PageCount reads
            // ViewState again.
            pagedDataSource = null;
            throw e;
        }
        pagedDataSource = null;
    }
}
