/*
 * Holds the ListView's items in items, sorted whenever a sort order is set, and gives each item a
 * HalcListViewItem panel inside portpanel. Every change to the items or to a setting runs attach
 * or detach, then sort, then updateDisplay, which recomputes every panel's bounds from the view,
 * fonts, image lists and column widths. Setting updating skips that last step. place keeps
 * selectedItems and checkedItems in the same order as items. The mouse handlers match the event
 * source against the header labels: a click raises ColumnClick, and a drag near a label's right
 * edge resizes that column.
 */
package system.Windows.Forms;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import system.Drawing.Size;
import system.Drawing.rectangle;

/**
 * The peer of a ListView: a scroll pane whose view (viewpanel) holds portpanel, where one
 * HalcListViewItem panel per item is placed by hand for the current view: rows under the column
 * headers (Details), a column-wise flow (List), a row-wise flow (SmallIcon) or a grid of icons
 * (LargeIcon). The Vectors are the ones the ListView collections read.
 */
class HalcListView extends JPanel implements MouseListener, MouseMotionListener
{
	/**
	 * A single text area, shared by every editor pane that getTextArea builds.
	 */
	public JTextArea edit = new JTextArea();
	public Vector columnHeaders = new Vector();
	public ListView.ColumnHeaderCollection Columns;
	public Vector items = new Vector();
	public Vector selectedItems = new Vector();
	public Vector checkedItems = new Vector();
	public ListViewItem focusedItem = null;
	public ListView listview;
	public JPanel viewpanel = new JPanel(null);
	public JPanel portpanel = new JPanel(null);
	public boolean showGridLine = false;
	/**
	 * While true, updateDisplay returns without laying anything out, so changes made in the
	 * meantime appear only at the next updateDisplay after the flag is cleared.
	 */
	public boolean updating = false;

	private final JScrollPane scroll = new JScrollPane(viewpanel);
	private final JPanel headerpanel = new JPanel(null);
	/**
	 * A filler label after the last column; its right edge sets the width of every Details row.
	 */
	private final JLabel spaceHeader = new HalcColumnHeader("");
	private ImageList smallImageList, largeImageList;
	private long sortOrder = 0;
	private boolean headerVisible = true;
	/** The header being resized by a drag on its right edge, and where the drag began. */
	private ColumnHeader resizing;
	private int dragStartX, dragStartWidth;

	/**
	 * The height of every header label and of the header panel itself.
	 */
	private static final int HEADER_HEIGHT = 17;
	/**
	 * The width of each LargeIcon cell; cells sit 4 px apart.
	 */
	private static final int LARGE_ICON_WIDTH = 75;

	public HalcListView(ListView listview)
	{
		super(new BorderLayout());
		this.listview = listview;
		edit.setLineWrap(true);
		// viewpanel has no layout manager, so updateDisplay sets portpanel's bounds itself.
		viewpanel.add(portpanel);
		portpanel.setOpaque(false);
		viewpanel.setBackground(Color.white);
		// The filler is added at once so the header panel holds it even before any column exists.
		headerpanel.add(spaceHeader);
		add(scroll, BorderLayout.CENTER);
	}

	ListView getListView()
	{
		return listview;
	}

	JLabel getSpaceHeader()
	{
		return spaceHeader;
	}

	public void setBackground(Color c)
	{
		super.setBackground(c);
		// The JPanel constructor can call this override before the field initializers run, while
		// viewpanel is still null.
		if (viewpanel != null)
			viewpanel.setBackground(c);
	}

	// ---- items ----

	private void attach(ListViewItem item)
	{
		// A peer is made only once per item and is kept on the item, so re-attaching reuses the
		// same panel.
		if (item.operation_item == null) {
			item.operation_item = new HalcListViewItem();
			item.operation_item.listviewitem = item;
		}
		item.operation_item.setHalcListView(this);
		portpanel.add(item.operation_item);
		// This runs after the item is in items, because place looks up the item's index there to
		// order the selection and check lists.
		if (item.get_Checked())
			setChecked(item, true);
		if (item.get_Selected())
			setSelected(item, true);
	}

	private void detach(ListViewItem item)
	{
		// items is left untouched here; every caller removes or replaces the item in items itself.
		selectedItems.remove(item);
		checkedItems.remove(item);
		if (item.operation_item != null)
			portpanel.remove(item.operation_item);
		if (focusedItem == item)
			focusedItem = null;
	}

	void addItem(ListViewItem item)
	{
		items.add(item);
		attach(item);
		// The index given to insertItem holds only while sortOrder is 0; otherwise sort moves the
		// item to its text order.
		sort();
		updateDisplay();
	}

	void addItems(ListViewItem[] values)
	{
		// The whole batch is added first, so sorting and layout run once rather than once per
		// item.
		for (ListViewItem item : values) {
			items.add(item);
			attach(item);
		}
		sort();
		updateDisplay();
	}

	void insertItem(int index, ListViewItem item)
	{
		items.insertElementAt(item, index);
		attach(item);
		sort();
		updateDisplay();
	}

	void removeItem(ListViewItem item)
	{
		items.remove(item);
		detach(item);
		updateDisplay();
	}

	void setItemAt(int index, ListViewItem item)
	{
		// The old item is detached first so its panel leaves portpanel. There is no sort here, so
		// the new item stays at this index even when a sort order is set.
		detach((ListViewItem) items.get(index));
		items.set(index, item);
		attach(item);
		updateDisplay();
	}

	int getIndex(ListViewItem item)
	{
		return items.indexOf(item);
	}

	void clearColumnAndItems()
	{
		// Each item is detached, which removes its panel and drops it from the selected, checked
		// and focused state, before items is emptied.
		for (int i = items.size() - 1; i >= 0; i--)
			detach((ListViewItem) items.get(i));
		items.clear();
		columnHeaders.clear();
		refreshColumnHeaders();
		updateDisplay();
	}

	void setSelected(ListViewItem item, boolean selected)
	{
		place(selectedItems, item, selected);
	}

	void setChecked(ListViewItem item, boolean checked)
	{
		place(checkedItems, item, checked);
	}

	/**
	 * Puts the item in or out of the list, which keeps the order of items.
	 */
	private void place(Vector list, ListViewItem item, boolean in)
	{
		// Removing first keeps the list free of duplicates and lets in=false simply drop the item.
		list.remove(item);
		if (!in)
			return;
		int index = items.indexOf(item), at = 0;
		// The item goes before the first entry that stands at or after it in items. With items
		// [A,B,C,D] and list [A,D], placing C (index 2) passes A (0), stops at D (3) and gives
		// [A,C,D]. An item missing from items has index -1 and goes to the front.
		while (at < list.size() && items.indexOf(list.get(at)) < index)
			at++;
		list.insertElementAt(item, at);
	}

	void releaseAllSelected()
	{
		// The loop runs over a copy, so any removal from selectedItems during set_Selected does
		// not disturb it; the clear afterwards empties the list either way.
		Object[] selected = selectedItems.toArray();
		for (Object item : selected)
			((ListViewItem) item).set_Selected(false);
		selectedItems.clear();
	}

	// ---- settings ----

	void setView(view v)
	{
		// updateDisplay reads the view back from the ListView.
		updateDisplay();
	}

	/**
	 * None (0) keeps the order of insertion; Ascending (1) and Descending (2) sort by text.
	 */
	void setSortOrder(SortOrder order)
	{
		sortOrder = order.value__;
		sort();
		updateDisplay();
	}

	private void sort()
	{
		if (sortOrder == 0)
			return;
		// Collections.sort is stable, so items whose texts are equal (ignoring case) keep their
		// relative order. Descending only negates the comparison: "apple" comes before "Banana" in
		// ascending order and after it in descending order.
		Collections.sort(items, new Comparator() {
			public int compare(Object a, Object b) {
				int c = ((ListViewItem) a).get_Text().compareToIgnoreCase(((ListViewItem) b).get_Text());
				return sortOrder == 2 ? -c : c;
			}
		});
	}

	void setGridLine(boolean show)
	{
		showGridLine = show;
		updateDisplay();
	}

	void setCheckbox(boolean show)
	{
		// The check-box width is read from ListView.get_CheckBoxes during layout.
		updateDisplay();
	}

	/**
	 * None (0) draws no border, FixedSingle (1) a black line, Fixed3D (2) a sunken edge.
	 */
	void setBorderStyle(BorderStyle style)
	{
		// Any value other than 0 or 1 gets the bevel border.
		if (style.value__ == 0)
			scroll.setBorder(BorderFactory.createEmptyBorder());
		else if (style.value__ == 1)
			scroll.setBorder(BorderFactory.createLineBorder(Color.black));
		else
			scroll.setBorder(BorderFactory.createLoweredBevelBorder());
	}

	/**
	 * None (0) hides the headers; Nonclickable (1) shows them without the pressed look.
	 */
	void setColumnHeaderStyle(ColumnHeaderStyle style)
	{
		headerVisible = style.value__ != 0;
		for (int i = 0; i < columnHeaders.size(); i++)
			((HalcColumnHeader) ((ColumnHeader) columnHeaders.get(i)).getLabel()).setClickable(style.value__ == 2);
		updateDisplay();
	}

	void setSmallImageList(ImageList list)
	{
		smallImageList = list;
		updateDisplay();
	}

	void setLargeImageList(ImageList list)
	{
		largeImageList = list;
		updateDisplay();
	}

	Dimension getsmallImageSize()
	{
		return imageSize(smallImageList);
	}

	Dimension getlargeImageSize()
	{
		return imageSize(largeImageList);
	}

	private static Dimension imageSize(ImageList list)
	{
		// A missing list counts as 0 by 0, so the layout reserves no image space.
		if (list == null)
			return new Dimension(0, 0);
		Size s = list.get_ImageSize();
		return new Dimension(s.get_Width(), s.get_Height());
	}

	// ---- column headers ----

	void refreshColumnHeaders()
	{
		// The labels are re-added in column order with the filler last, which is the order
		// relocationColumnHeaders positions them in.
		headerpanel.removeAll();
		for (int i = 0; i < columnHeaders.size(); i++) {
			JLabel label = ((ColumnHeader) columnHeaders.get(i)).getLabel();
			label.setVisible(true);
			headerpanel.add(label);
		}
		headerpanel.add(spaceHeader);
		relocationColumnHeaders();
	}

	void relocationColumnHeaders()
	{
		int x = 0;
		for (int i = 0; i < columnHeaders.size(); i++) {
			JLabel label = ((ColumnHeader) columnHeaders.get(i)).getLabel();
			// Each label keeps its own width and x accumulates. With widths 100 and 60, the labels
			// start at 0 and 100 and the filler at 160.
			label.setBounds(x, 0, label.getWidth(), HEADER_HEIGHT);
			x += label.getWidth();
		}
		// The filler stretches to the viewport's width, or to zero width when the columns are
		// already wider. With a 300 px viewport and x at 160, rest is 140.
		int rest = Math.max(0, scroll.getViewport().getWidth() - x);
		spaceHeader.setBounds(x, 0, rest, HEADER_HEIGHT);
		headerpanel.setPreferredSize(new Dimension(x + rest, HEADER_HEIGHT));
		headerpanel.revalidate();
		headerpanel.repaint();
	}

	/**
	 * Every item panel shows as many sub item labels as there are columns.
	 */
	void initAllItemToColumnHeaders()
	{
		for (int i = 0; i < items.size(); i++) {
			HalcListViewItem peer = ((ListViewItem) items.get(i)).operation_item;
			if (peer != null)
				peer.hideUnwantedLabels(Math.max(1, columnHeaders.size()));
		}
	}

	// ---- layout ----

	private int rowHeight()
	{
		FontMetrics fm = getFontMetrics(listview.get_Font().peer);
		// The taller of the font height plus 2 and the small image height. A 15 px font with 16 px
		// images gives 17.
		return Math.max(fm.getHeight() + 2, getsmallImageSize().height);
	}

	private int textWidth(ListViewItem item)
	{
		java.awt.Font f = item.get_Font() != null ? item.get_Font().peer : listview.get_Font().peer;
		// The item's own font if it has one, else the list's font, plus 6 px of padding.
		return getFontMetrics(f).stringWidth(item.get_Text()) + 6;
	}

	/**
	 * Places every item panel for the current view and sizes the scrolled area to hold them.
	 */
	void updateDisplay()
	{
		if (updating)
			return;
		long v = listview.get_View().value__;
		boolean details = v == view.Details.value__;
		// Passing null removes the header from the scroll pane, which hides it in every view but
		// Details and whenever the style is None.
		scroll.setColumnHeaderView(details && headerVisible ? headerpanel : null);
		if (details)
			relocationColumnHeaders();
		int rowH = rowHeight();
		// A fixed 20 px is reserved for the check box when check boxes are on.
		int check = listview.get_CheckBoxes() ? 20 : 0;
		int small = getsmallImageSize().width;
		// The viewport is 0 wide until it has been laid out. Using 1 keeps the wrapping arithmetic
		// working, and because the wrap tests require x or y to be above 0, every line still gets
		// at least one item.
		int viewW = Math.max(scroll.getViewport().getWidth(), 1);
		int viewH = Math.max(scroll.getViewport().getHeight(), 1);
		int x = 0, y = 0, maxW = 0, maxH = 0, colW = 0;
		for (int i = 0; i < items.size(); i++) {
			ListViewItem item = (ListViewItem) items.get(i);
			HalcListViewItem peer = item.operation_item;
			Rectangle r;
			if (details) {
				// A Details row spans all the columns plus the filler.
				int w = spaceHeader.getX() + spaceHeader.getWidth();
				r = new Rectangle(0, y, w, rowH);
				y += rowH;
			} else if (v == view.LargeIcon.value__) {
				// The 32 px icon area exists only when a large image list is set, with room for
				// two lines of text below it.
				int h = (largeImageList == null ? 0 : 32) + rowH * 2;
				// Wraps when the next cell would cross the viewport's edge, but never before the
				// first cell of a row. With viewW 200, cells go at 0 and 79; a third at 158 would
				// end at 233, so it starts a new row.
				if (x > 0 && x + LARGE_ICON_WIDTH > viewW) {
					x = 0;
					y += h + 4;
				}
				r = new Rectangle(x, y, LARGE_ICON_WIDTH, h);
				x += LARGE_ICON_WIDTH + 4;
			} else if (v == view.SmallIcon.value__) {
				int w = check + small + textWidth(item);
				if (x > 0 && x + w > viewW) {
					x = 0;
					y += rowH;
				}
				r = new Rectangle(x, y, w, rowH);
				x += w + 4;
			} else {
				// List view fills columns from top to bottom; the next column starts 4 px past the
				// widest item of the one before, and colW then starts again.
				if (y > 0 && y + rowH > viewH) {
					y = 0;
					x += colW + 4;
					colW = 0;
				}
				int w = check + small + textWidth(item);
				colW = Math.max(colW, w);
				r = new Rectangle(x, y, w, rowH);
				y += rowH;
			}
			peer.setBounds(r);
			// init runs before the labels are placed, since layoutDetails and setCheckBox work on
			// the panel init has just set up for the view.
			peer.init(listview.get_View());
			if (details)
				layoutDetails(item, peer, check, small);
			else {
				peer.hideUnwantedLabels(1);
				peer.setCheckBox(check > 0, item.get_Checked(), 1);
			}
			peer.setSelected(item.get_Selected());
			// The furthest right and bottom edges of all the items give the size of the scrolled
			// area.
			maxW = Math.max(maxW, r.x + r.width);
			maxH = Math.max(maxH, r.y + r.height);
		}
		portpanel.setBounds(0, 0, maxW, maxH);
		// The preferred size is what the scroll pane compares with the viewport to decide whether
		// scroll bars are needed.
		viewpanel.setPreferredSize(new Dimension(maxW, maxH));
		viewpanel.revalidate();
		viewpanel.repaint();
	}

	/**
	 * One label per column: the item's text (after its check box and image) and then its sub
	 * items, each under its header.
	 */
	private void layoutDetails(ListViewItem item, HalcListViewItem peer, int check, int small)
	{
		int columns = columnHeaders.size();
		for (int c = 0; c < columns; c++) {
			JLabel label = ((ColumnHeader) columnHeaders.get(c)).getLabel();
			int x = label.getX(), w = label.getWidth();
			if (c == 0) {
				// The check box sits 1 px inside the first column.
				peer.setCheckBox(check > 0, item.get_Checked(), x + 1);
				// An image is drawn only when small images have a width and the item's index lies
				// within the small list.
				if (small > 0 && item.get_ImageIndex() > -1 && item.get_ImageIndex() < smallImageList.get_Images().get_Count())
					peer.setSmallImage(smallImageList.get_Images().get_Item(item.get_ImageIndex()), x + check);
				// Only the first column loses room to the check box and image. A 100 px column
				// with check 20 and image 16 puts the text at x+36, 64 px wide, and the label gets
				// 62 after the 2 px margin.
				x += check + small;
				w -= check + small;
			}
			// Columns beyond the item's sub items show empty text.
			String text = c < item.get_SubItems().get_Count() ? item.get_SubItems().get_Item(c).get_Text() : "";
			peer.setSubItem(x, Math.max(0, w - 2), c, text);
		}
		peer.hideUnwantedLabels(Math.max(1, columns));
	}

	rectangle getItemRect(int index)
	{
		return ((ListViewItem) items.get(index)).get_Bounds();
	}

	/**
	 * Entire (0) and ItemOnly (3) give the item's panel, Icon (1) its image and Label (2) its text.
	 */
	rectangle getItemRect(int index, ItemBoundsPortion portion)
	{
		ListViewItem item = (ListViewItem) items.get(index);
		rectangle r = item.get_Bounds();
		boolean large = listview.get_View().value__ == view.LargeIcon.value__;
		// LargeIcon cells have no check-box offset, matching the layout, which reserves check
		// width only in the other views.
		int check = listview.get_CheckBoxes() && !large ? 20 : 0;
		int icon = large ? (largeImageList == null ? 0 : 32) : getsmallImageSize().width;
		if (portion.value__ == 1)
			return large ? new rectangle(r.get_X() + (r.get_Width() - 32) / 2, r.get_Y(), 32, icon)
				: new rectangle(r.get_X() + check, r.get_Y(), icon, r.get_Height());
		if (portion.value__ == 2)
			return large ? new rectangle(r.get_X(), r.get_Y() + icon, r.get_Width(), r.get_Height() - icon)
				: new rectangle(r.get_X() + check + icon, r.get_Y(), r.get_Width() - check - icon, r.get_Height());
		return r;
	}

	/**
	 * The editor for an item's label: the shared text area in a scroll pane.
	 */
	JScrollPane getTextArea(HalcListViewItem item)
	{
		// A new pane is built on each call, but it always wraps the same edit, and a Swing
		// component has only one parent, so only one such editor can be on screen at a time.
		JScrollPane pane = new JScrollPane(edit, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		pane.setBorder(BorderFactory.createLineBorder(Color.black));
		return pane;
	}

	// ---- header mouse: a click raises ColumnClick, a drag on the right edge sets the width ----

	private ColumnHeader headerOf(Object source)
	{
		for (int i = 0; i < columnHeaders.size(); i++)
			if (((ColumnHeader) columnHeaders.get(i)).getLabel() == source)
				return (ColumnHeader) columnHeaders.get(i);
		return null;
	}

	public void mouseClicked(MouseEvent e)
	{
		ColumnHeader header = headerOf(e.getSource());
		// A click in the rightmost 4 px, the resize grip, does not raise ColumnClick.
		if (header != null && resizing == null && e.getX() < ((Component) e.getSource()).getWidth() - 4)
			listview._OnColumnClick(new ColumnClickEventArgs(columnHeaders.indexOf(header)));
	}

	public void mousePressed(MouseEvent e)
	{
		ColumnHeader header = headerOf(e.getSource());
		// A press in the same 4 px grip that mouseMoved marks starts a resize. Screen coordinates
		// are used because the label itself moves and resizes during the drag.
		if (header != null && e.getX() >= header.getLabel().getWidth() - 4) {
			resizing = header;
			dragStartX = e.getXOnScreen();
			dragStartWidth = header.get_Width();
		}
	}

	public void mouseReleased(MouseEvent e)
	{
		resizing = null;
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
		((Component) e.getSource()).setCursor(Cursor.getDefaultCursor());
	}

	public void mouseDragged(MouseEvent e)
	{
		if (resizing != null)
			resizing.set_Width(Math.max(0, dragStartWidth + e.getXOnScreen() - dragStartX));
	}

	public void mouseMoved(MouseEvent e)
	{
		Component c = (Component) e.getSource();
		c.setCursor(e.getX() >= c.getWidth() - 4 ? Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR) : Cursor.getDefaultCursor());
	}
}
