/*
 * Shows the readable properties of one selected object in a Swing-backed property grid made of a
 * toolbar, a two-column table and a help text area. set_SelectedObject drives the data path:
 * initItemsTree sorts the object's properties into six fixed categories by substring match,
 * createItemsQueue flattens that tree depth-first and reads each value by reflection, and
 * refreshView rebuilds the table through createTable and layoutTable. The fields itemQueue,
 * rowsData, table, Viewport and displayStatus are shared across these steps. The two toolbar
 * buttons, processKey and set_PropertySort switch between category and alphabetical display.
 * Expanding or collapsing an item rebuilds the whole view.
 */
package system.Windows.Forms;

import Microsoft.Win32.RegistryKey;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;

import system.Attribute;
import system.ComponentModel.AttributeCollection;
import system.ComponentModel.BrowsableAttribute;
import system.ComponentModel.ISite;
import system.Drawing.Bitmap;
import system.Drawing.Size;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.image;
import system.Drawing.point;
import system.EventArgs;
import system.Reflection.PropertyInfo;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.eventHandler;

import utils.ByrefPtr;

/**
 * A ContainerControl whose real Swing component is rootPanel. The no-argument constructor must run
 * jbInit before any setter that touches topPanel, commentText or the toolbar buttons.
 */
public class PropertyGrid extends ContainerControl {
	public static final String AN_iNET = "system.windows.forms";

	/**
	 * Depth-first list of every tree node except the root, with indented labels and values filled
	 * in. It is the sole input to createTable and is rebuilt only when set_SelectedObject gets a
	 * non-null object.
	 */
	private PropertyGridItem[] itemQueue;

	/**
	 * Root of the item tree built by initItemsTree for the current selected object.
	 */
	private PropertyGridItem items;

	JToolBar topPanel;// 工具栏
	JScrollPane midPanel;// 属性列表
	JTextArea commentText;// 注释

	private JPanel rootPanel;

	/**
	 * Replaced with a new instance on every refreshView, so listeners or state attached to an old
	 * table do not carry over.
	 */
	protected JTable table;// 属性列表表格
	/**
	 * Span and colour attributes of the current table model; layoutTable uses it to merge category
	 * rows.
	 */
	protected CellSpan cellAtt;
	/**
	 * One two-element Vector per visible row, holding the label and then the PropertyGridItem.
	 * Selected-row indices from the table are used to index it directly, so its order must match
	 * the table's rows.
	 */
	protected Vector rowsData;// 表格内容

	private static final int CATEGORY_SHOW = 0;// 根据类别显示
	private static final int ALPHABETA_SHOW = 1;// 根据名字排序显示

	/**
	 * Read by createTable to decide whether rows keep tree order or are filtered and sorted by
	 * name.
	 */
	protected int displayStatus = CATEGORY_SHOW;// 显示状态：默认是根据类别显示

	/**
	 * The category-mode button; showTopPanel always adds it as toolbar child 0, and
	 * set_PropertySort depends on that position.
	 */
	propertybutton topPanelLab1;
	/**
	 * The alphabetical-mode button, always toolbar child 1.
	 */
	propertybutton topPanelLab2;
	/**
	 * Icon-only label placed to the right of the separator; it has no mouse listener.
	 */
	JLabel topPanelLab3;

	/**
	 * 
	 * 构造函数.
	 */
	public PropertyGrid() {
		// rootPanel must exist before setControl and jbInit, because jbInit lays everything out
		// inside it and both peer getters return it.
		rootPanel = new JPanel();
		setControl(rootPanel);
		// Exceptions from jbInit are printed and swallowed, so construction completes even if the
		// panels are only partly built.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes the proxy to the base class only; rootPanel, the toolbar, the table area and the help
	 * area are not created on this path.
	 */
	public PropertyGrid(TransparentProxy rp) {
		super(rp);
	}

	/**
	 * Single shared instance, so createTable can remove and re-add it without stacking duplicate
	 * listeners; a press updates the help text and may fire SelectedGridItemChanged.
	 */
	MouseListener tablePressListener = new MouseAdapter() {
		public void mousePressed(MouseEvent e) {
			showCommentText();// 设置注释
		}
	};

	/**
	 * 
	 * 获取已属性集合包含的属性
	 * 
	 * @return AttributeCollection
	 */
	public AttributeCollection get_BrowsableAttributes() {
		return browsableAttributes;
	}

	/**
	 * 
	 * 便于访问【属性】属性值
	 */
	public void set_BrowsableAttributes(AttributeCollection value) {
		browsableAttributes = value;
	}

	/**
	 * 
	 * 显示【工具】属性值
	 * 
	 * @return boolean
	 */
	public boolean get_ToolbarVisible() {
		return ToolbarVisible;
	}

	/**
	 * 
	 *属性值为true才显示
	 */
	public void set_ToolbarVisible(boolean value) {
		// The early return keeps topPanel from being added twice or removed when absent.
		if (ToolbarVisible == value) {
			return;
		}

		ToolbarVisible = value;
		if (value) {
			// Index 0 keeps the toolbar above the list and help area, matching the order jbInit
			// uses.
			rootPanel.add(topPanel, 0);
		} else {
			rootPanel.remove(topPanel);
		}
		rootPanel.revalidate();
	}

	/**
	 * 
	 * 返回是否自动滚动
	 * 
	 * @return boolean
	 */
	public boolean get_AutoScroll() {
		return AutoScroll;
	}

	/**
	 * 
	 *设置是否自动滚动，true：启用
	 */
	public void set_AutoScroll(boolean value) {
		AutoScroll = value;
	}

	/**
	 * 
	 * 返回需要显示的背景色
	 * 
	 * @return color
	 */
	public color get_BackColor() {
		return super.get_BackColor();
	}

	/**
	 * 
	 * 设置需要显示的背景色
	 */
	public void set_BackColor(color value) {
		super.set_BackColor(value);
		// The toolbar does not inherit the control's colour, so it is copied across as the AWT
		// colour held in value.Value.
		topPanel.setBackground(value.Value);
		topPanel.invalidate();
	}

	/**
	 * 
	 * 返回背景图片
	 * 
	 * @return image
	 */
	public image get_BackgroundImage() {
		return super.get_BackgroundImage();
	}

	/**
	 * 
	 * 设置背景图片
	 */
	public void set_BackgroundImage(image value) {
		super.set_BackgroundImage(value);
	}

	/**
	 * 
	 * 使你能够标识可用的附加命令，在命令区中返回描述命令的文本框或命令链接
	 * 
	 * @return boolean
	 */
	public boolean get_CanShowCommands() {
		return CanShowCommands;
	}

	/**
	 * 
	 * 返回背景色
	 * 
	 * @return color
	 */
	public color get_CommandsBackColor() {
		return CommandsBackColor;
	}

	/**
	 * 
	 * 设置【命令】背景色
	 */
	public void set_CommandsBackColor(color c) {
		CommandsBackColor = c;

	}

	/**
	 * 
	 * 返回属性显示的文本颜色
	 * 
	 * @return color
	 */
	public color get_CommandsForeColor() {
		return CommandsForeColor;
	}

	/**
	 * 
	 * 设置【命令】显示与用户交互的文本颜色
	 */
	public void set_CommandsForeColor(color c) {
		CommandsForeColor = c;
	}

	/**
	 * 
	 * 控制命令区域的显示
	 * 
	 * @return boolean
	 */
	public boolean get_CommandsVisible() {
		return CommandsVisible;
	}

	/**
	 * 
	 * 返回命令区域是否显示，true：显示命令
	 * 
	 * @return boolean
	 */
	public boolean get_CommandsVisibleIfAvailable() {
		return CommandsVisibleIfAvailable;
	}

	/**
	 * 
	 * 设置显示命名区域，true:显示
	 */
	public void set_CommandsVisibleIfAvailable(boolean value) {
		CommandsVisibleIfAvailable = value;
	}
	
	/**
	 * 
	 * 返回 上下文菜单项的显示位置
	 * 
	 * @return point
	 */
	public point get_ContextMenuDefaultLocation() {
		return ContextMenuDefaultLocation;
	}

	/**
	 * 
	 * 返回控件集合
	 * 
	 * @return ControlCollection
	 */
	public ControlCollection get_Controls_PropertyGrid() {
		return super.get_Controls();
	}

	/**
	 * 
	 * 返回前景色
	 * 
	 * @return color
	 */
	public color get_ForeColor() {
		return super.get_ForeColor();
	}

	/**
	 * 
	 * 设置前景色
	 */
	public void set_ForeColor(color value) {
		super.set_ForeColor(value);
	}

	/**
	 * 
	 * 返回上下文的背景颜色
	 * 
	 * @return color
	 */
	public color get_HelpBackColor() {
		return HelpBackColor;
	}

	/**
	 * 
	 * 设置上下文的背景色
	 */
	public void set_HelpBackColor(color value) {
		HelpBackColor = value;
		commentText.setBackground(value.Value);
	}

	/**
	 * 
	 * 返回上下文的前景颜色
	 * 
	 * @return color
	 */
	public color get_HelpForeColor() {
		return HelpForeColor;
	}

	/**
	 * 
	 * 设置上下文的前景色
	 */
	public void set_HelpForeColor(color value) {
		HelpForeColor = value;
		commentText.setForeground(value.Value);
	}

	/**
	 * 
	 * 返回上下文的状态
	 * 
	 * @return boolean
	 */
	public boolean get_HelpVisible() {
		return HelpVisible;
	}

	/**
	 * 
	 * 设置上下文的显示状态
	 */
	public void set_HelpVisible(boolean value) {
		HelpVisible = value;
		commentText.setVisible(value);
	}

	/**
	 * 
	 * 能够获得或设置属性网格中选项卡的图像大小
	 * 
	 * @return boolean
	 */
	public boolean get_LargeButtons() {
		return LargeButtons;
	}

	/**
	 * 
	 * 设置属性网格中选项卡的图片大小
	 */
	public void set_LargeButtons(boolean value) {
		// Unchanged values return before icons are swapped and the toolbar is laid out again.
		if (LargeButtons == value) {
			return;
		}
		LargeButtons = value;

		if (value) {
			topPanelLab1.setIcon(Ca_large);
			topPanelLab2.setIcon(Aproperty_large);
		} else {
			topPanelLab1.setIcon(Ca_small);
			topPanelLab2.setIcon(Aproperty_small);
		}
		// Button sizes and the separator position are computed from icon dimensions, so the
		// toolbar must be laid out again after the icons change.
		showTopPanel();
	}

	/**
	 * 
	 * 返回直线的颜色
	 * 
	 * @return color
	 */
	public color get_LineColor() {
		return LineColor;
	}

	/**
	 * 
	 * 设置属性网格行 之间的颜色
	 */
	public void set_LineColor(color value) {

		LineColor = value;

		// table is null until the first non-null object is shown; refreshView assigns Viewport
		// right after table, and this check also covers Viewport, which shows the line colour
		// between cells.
		if (table != null) {
			table.setGridColor(value.Value);
			Viewport.setBackground(value.Value);
		}
	}

	/**
	 * PropertySort 是 PropertyGrid 控件的公共枚举类型，可以根据不同的要求获取不同的显示效果。
	 * 
	 * @see PropertyGrid
	 * @see PropertySort
	 */
	private PropertySort PropertySort_2 = new PropertySort(3L);

	/**
	 * 若要更改属性条目的排序顺序，通过 PropertySort 获取显示效果
	 * 
	 * @return PropertySort
	 */
	public PropertySort get_PropertySort() {
		return PropertySort_2;
	}

	/**
	 * 
	 * 通过设置 PropertySort 的值可获取不同的显示效果
	 */
	public void set_PropertySort(PropertySort value) {
		// Only the sort values tested below change the view; processKey then switches
		// displayStatus and rebuilds the table. Any other value is only stored.
		PropertySort_2 = value;

		// 测试Alphabetical排序
		if (PropertySort_2.value__ == PropertySort.Alphabetical.value__) {
			((JToggleButton) topPanel.getComponent(1)).setSelected(true);
			processKey(((JToggleButton) topPanel.getComponent(1)));
		}
		// 测试categoried排序
		if (PropertySort_2.value__ == PropertySort.Categorized.value__
				|| PropertySort_2.value__ == PropertySort.CategorizedAlphabetical.value__) {
			((JToggleButton) topPanel.getComponent(0)).setSelected(true);
			processKey(((JToggleButton) topPanel.getComponent(0)));
		}
	}

	/**
	 * 
	 * 在 PropertyGrid 控件的PropertyTab 集合中返回选项卡列表
	 * 
	 * @return PropertyTabCollection
	 */
	public PropertyTabCollection get_PropertyTabs() {
		return PropertyTabs;
	}

	/**
	 * 
	 * 获    取/设    置 用 户 当 前 在 属 性 面 板 选 择 的 属 性 对 象
	 * 
	 * @return GridItem
	 */
	public GridItem get_SelectedGridItem() {
		// Reads the live table selection rather than the SelectedGridItem field, returning null
		// when there is no table or no selected row.
		GridItem item = null;
		if (table != null) {
			int index = table.getSelectedRow();
			if (index < 0)
				return null;
			item = (GridItem) ((Vector) rowsData.elementAt(index)).elementAt(1);
		}

		return item;
	}

	/**
	 * 
	 * 设置用户当前在面板选择的属性对象
	 */
	public void set_SelectedGridItem(GridItem value) {
		// Only stores the field; the table selection and get_SelectedGridItem are not affected.
		SelectedGridItem = value;
	}

	/**
	 * 
	 * 获   取  /  设    置   属    性   网    格    要   显   示    的    对
	 * 象
	 * 
	 * @return object
	 */
	public Object get_SelectedObject() {
		return SelectedObject;
	}

	/**
	 * 
	 * 设置属性网格要显示的对象
	 * 
	 * @param value
	 *            ：设置的对象
	 */
	public void set_SelectedObject(Object value) {
		// The single object also replaces SelectedObjects as a one-element array.
		SelectedObject = value;

		SelectedObjects = new Object[1];
		SelectedObjects[0] = value;

		// A null value skips rebuilding the tree, and refreshView then returns at once, so the
		// previous view stays on screen.
		if (value != null) {
			items = initItemsTree();
			if (items != null)
				itemQueue = createItemsQueue(items);// 初始化
		}

		refreshView();
	}

	/**
	 * 
	 * 可以获得或设置对象数组来显示属性。
	 * 
	 * @return object[]
	 */
	public Object[] get_SelectedObjects() {
		return SelectedObjects;
	}

	/**
	 * 
	 * 设置数组来显示属性
	 */
	public void set_SelectedObjects(Object[] value) {
		// Only stores the array; SelectedObject and the view are unchanged.
		SelectedObjects = value;
	}

	/**
	 * 
	 * 获    取/设    置     地     点
	 * 
	 * @return ISite
	 */
	public ISite get_Site() {
		return super.get_Site();
	}

	/**
	 * 
	 * 设置属性面板的地点
	 */
	public void set_Site(ISite site) {
		super.set_Site(site);
	}

	/**
	 * 
	 * 获    取/设    置属性网格中值的背景颜色
	 * 
	 * @return color
	 */
	public color get_ViewBackColor() {
		return ViewBackColor;
	}

	/**
	 * 
	 * 设置属性网格中值的背景颜色
	 */
	public void set_ViewBackColor(color value) {
		ViewBackColor = value;
		// Skipped before a table exists; refreshView re-applies this colour to each new table.
		if (table != null)
			table.setBackground(value.Value);
	}

	/**
	 * 
	 * 获    取/设    置属性网格中值的前景颜色
	 * 
	 * @return color
	 */
	public color get_ViewForeColor() {
		return ViewForeColor;
	}

	/**
	 * 
	 * 设置属性网格中值的前景色
	 */
	public void set_ViewForeColor(color value) {
		ViewForeColor = value;
		if (table != null)
			table.setForeground(value.Value);
	}

	protected Size get_DefaultSize() {
		return new Size(130, 130);
	}

	protected Type get_DefaultTabType() {
		return null;
	}

	boolean DrawFlat = false;

	/**
	 * 
	 * 返回工具栏是否为平面
	 * 
	 * @return boolean
	 */
	protected boolean get_DrawFlatToolbar() {
		return DrawFlat;
	}

	/**
	 * 
	 * 指示 引入平面标题栏
	 * 
	 * @param value
	 *            ：是否需要平面
	 */
	protected void set_DrawFlatToolbar(boolean value) {
		// DrawFlat is also read by propertybutton.paint and by the toolbar's mouse handlers.
		DrawFlat = value;

		if (value)
			drawflattoolbar();
		else
			resumetoolbar();

	}

	/**
	 * Restores the raised toolbar border, and gives each toggle button the border of tempbutton,
	 * an unattached default button kept only as a border source.
	 */
	private void resumetoolbar() {
		topPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		for (int i = 0; i < topPanel.getComponentCount(); i++) {
			if (topPanel.getComponent(i) instanceof JToggleButton) {
				((JToggleButton) topPanel.getComponent(i)).setBorder(tempbutton
						.getBorder());
			}
		}

	}

	/**
	 * Strips all borders; propertybutton.paint then draws a line border only on buttons whose
	 * drawflag is set.
	 */
	private void drawflattoolbar() {

		topPanel.setBorder(null);
		for (int i = 0; i < topPanel.getComponentCount(); i++) {
			if (topPanel.getComponent(i) instanceof JToggleButton) {
				((JToggleButton) topPanel.getComponent(i)).repaint();
				((JToggleButton) topPanel.getComponent(i)).setBorder(null);
			}
		}

	}

	protected boolean get_ShowFocusCues() {
		return false;
	}

	/**
	 * 
	 * 折叠看板内的组
	 */
	public void CollapseAllGridItems() {
		// Visits each expander cross in the current panel. Each state change calls refreshView,
		// which rebuilds the panel, and the loop reads the Viewport field again on every pass.
		for (int i = 0; i < Viewport.getComponentCount(); i++) {

			if (Viewport.getComponent(i) instanceof PropertyExpandableCross) {

				unexpandGrid(((PropertyExpandableCross) Viewport
						.getComponent(i)).item);
				((PropertyExpandableCross) Viewport.getComponent(i)).expanded = false;
			}
		}
	}

	/**
	 * 
	 * 展开按面板内的组
	 */
	public void ExpandAllGridItems() {
		// Same loop as CollapseAllGridItems, but expanding; items already expanded are left as
		// they are and cause no rebuild.
		for (int i = 0; i < Viewport.getComponentCount(); i++) {

			if (Viewport.getComponent(i) instanceof PropertyExpandableCross) {

				expandGrid(((PropertyExpandableCross) Viewport.getComponent(i)).item);
				((PropertyExpandableCross) Viewport.getComponent(i)).expanded = true;
			}
		}

	}

	public void Refresh() {
	}

	public void RefreshTabs(PropertyTabScope tabScope) {
	}

	public void ResetSelectedProperty() {
	}

	/**
	 * 
	 * <b>释放所有占用的资源</b><br>
	 * 
	 * <ul>
	 * <li>释放所有占用的资源</li>
	 * </ul>
	 */
	protected void Dispose(boolean flag) {
		// Swing children are removed before the base disposal runs.
		rootPanel.removeAll();
		super.Dispose(flag);
	}

	void DropDownDone_IComPropertyBrowser() {
	}

	boolean EnsurePendingChangesCommitted_IComPropertyBrowser() {
		return false;
	}

	void HandleF4_IComPropertyBrowser() {
	}

	void LoadState_IComPropertyBrowser(RegistryKey optRoot) {
	}

	void SaveState_IComPropertyBrowser(RegistryKey optRoot) {
	}

	protected void OnFontChanged(EventArgs e) {
		// Refresh has an empty body in this class, so only the base handler does any work here.
		Refresh();
		super.OnFontChanged(e);
	}

	protected void OnGotFocus(EventArgs e) {
		super.OnGotFocus(e);
	}

	protected void OnHandleCreated(EventArgs e) {
		super.OnHandleCreated(e);
	}

	protected void OnHandleDestroyed(EventArgs e) {
		super.OnHandleDestroyed(e);
	}

	protected void OnNotifyPropertyValueUIItemsChanged(Object sender, EventArgs e) {
	}

	protected void OnMouseDown(MouseEventArgs me) {
		// Sends a Message carrying only a message code through WndProc before the base mouse-down
		// handling.
		Message m = new Message();

		m.set_Msg(0x0207);
		WndProc(m);
		super.OnMouseDown(me);
	}

	protected void OnMouseMove(MouseEventArgs me) {
		// Same pattern as OnMouseDown, using a different message code, for mouse movement.
		Message m = new Message();

		m.set_Msg(0x0200);
		WndProc(m);
		super.OnMouseMove(me);
	}

	protected void OnMouseUp(MouseEventArgs me) {
		super.OnMouseUp(me);
	}

	protected void OnPaint(PaintEventArgs pevent) {
		super.OnPaint(pevent);
	}

	protected void OnPropertyTabChanged(PropertyTabChangedEventArgs e) {
	}

	/**
	 * Each event key is a distinct private object; its identity alone selects the handler list in
	 * get_Events.
	 */
	private static Object EventPropertyValueChanged = new Object();

	private static Object EventPropertySortChanged = new Object();

	public void add_PropertySortChanged(eventHandler value) {
		get_Events().AddHandler(EventPropertySortChanged, value);
	}

	public void remove_PropertySortChanged(eventHandler value) {
		get_Events().RemoveHandler(EventPropertySortChanged, value);
	}

	private static Object EventPropertyTabChanged = new Object();

	public void add_PropertyTabChanged(PropertyTabChangedEventHandler value) {
		super.get_Events().AddHandler(EventPropertyTabChanged, value);
	}

	public void remove_PropertyTabChanged(PropertyTabChangedEventHandler value) {
		super.get_Events().RemoveHandler(EventPropertyTabChanged, value);
	}

	/**
	 * 
	 * 该函数用于添加属性值改变的事件
	 */
	public void add_PropertyValueChanged(PropertyValueChangedEventHandler value) {
		get_Events().AddHandler(EventPropertyValueChanged, value);
	}

	public void remove_PropertyValueChanged(
			PropertyValueChangedEventHandler value) {
		get_Events().RemoveHandler(EventPropertyValueChanged, value);
	}

	public void add_ForeColorChanged_PropertyGrid(eventHandler value) {
		super.get_Events().AddHandler(EventForeColor, value);
	}

	public void remove_ForeColorChanged_PropertyGrid(eventHandler value) {
		super.get_Events().RemoveHandler(EventForeColor, value);
	}

	protected void OnPropertyValueChanged(PropertyValueChangedEventArgs e) {
		PropertyValueChangedEventHandler handler;
		// Fetches the handler stored under this event's key; null means no handler is registered,
		// and nothing is raised.
		handler = ((PropertyValueChangedEventHandler) get_Events().get_Item(
				EventPropertyValueChanged));
		if (handler == null)
			return;
		handler.Invoke(this, e);
	}

	protected void OnResize(EventArgs e) {
		super.OnResize(e);
	}

	private static Object EventSelectedGridItemChanged = new Object();

	/**
	 * 
	 * 该函数用于添加所选条目改变的事件
	 */
	public void add_SelectedGridItemChanged(
			SelectedGridItemChangedEventHandler value) {
		get_Events().AddHandler(EventSelectedGridItemChanged, value);
	}

	public void remove_SelectedGridItemChanged(
			SelectedGridItemChangedEventHandler value) {
		get_Events().RemoveHandler(EventSelectedGridItemChanged, value);
	}

	public void add_BackgroundImageChanged_PropertyGrid(eventHandler value) {
		super.get_Events().AddHandler(EventBackgroundImage, value);
	}

	public void remove_BackgroundImageChanged_PropertyGrid(eventHandler value) {
		super.get_Events().RemoveHandler(EventBackgroundImage, value);
	}

	protected void OnSelectedGridItemChanged(SelectedGridItemChangedEventArgs e) {
		SelectedGridItemChangedEventHandler handler;
		// Same lookup-and-invoke pattern as OnPropertyValueChanged, for the selection-change key.
		handler = ((SelectedGridItemChangedEventHandler) get_Events().get_Item(
				EventSelectedGridItemChanged));
		if (handler == null)
			return;
		handler.Invoke(this, e);
	}

	/**
	 * Compared by label in showCommentText, so the selection event fires only when the selected
	 * label changes.
	 */
	private GridItem olditem;// 上次点击的行的item值

	private static Object EventSelectedObjectsChanged = new Object();

	public void add_SelectedObjectsChanged(eventHandler value) {
		get_Events().AddHandler(EventSelectedObjectsChanged, value);
	}

	public void remove_SelectedObjectsChanged(eventHandler value) {
		get_Events().RemoveHandler(EventSelectedObjectsChanged, value);
	}

	protected void OnSelectedObjectsChanged(EventArgs e) {
		eventHandler handler;
		// Same lookup-and-invoke pattern, for the selected-objects key.
		handler = ((eventHandler) get_Events().get_Item(
				EventSelectedObjectsChanged));
		if (handler == null)
			return;
		handler.Invoke(this, e);
	}

	protected void OnSystemColorsChanged(EventArgs e) {
		super.OnSystemColorsChanged(e);
	}

	protected void OnVisibleChanged(EventArgs e) {
		super.OnVisibleChanged(e);
	}

	protected boolean ProcessDialogKey(Keys keyData) {
		return super.ProcessDialogKey(keyData);
	}

	protected void ScaleCore(float dx, float dy) {
	}

	protected void WndProc(Message m, ByrefPtr refObj) {
		super.WndProc(m, refObj);
	}

	private boolean AutoScroll = false;
	/**
	 * By default only items marked browsable are meant to be shown; get_BrowsableAttributes
	 * exposes this collection.
	 */
	private Attribute[] attributes = { BrowsableAttribute.Yes };
	private AttributeCollection browsableAttributes = new AttributeCollection(attributes);
	private boolean CanShowCommands;
	private color CommandsBackColor = SystemColors.get_Control();
	private color CommandsForeColor = SystemColors.get_ControlText();
	private boolean CommandsVisible;
	private boolean CommandsVisibleIfAvailable = true;
	/**
	 * Returned as is by get_ContextMenuDefaultLocation; nothing in this class changes it.
	 */
	private point ContextMenuDefaultLocation = new point(3, 15);
	private color ForeColor;
	private color HelpBackColor = SystemColors.get_Control();
	private color HelpForeColor = SystemColors.get_ControlText();
	private boolean HelpVisible = true;
	private boolean LargeButtons = false;
	private color LineColor = SystemColors.get_ScrollBar();
	private PropertyTabCollection PropertyTabs;
	private GridItem SelectedGridItem;
	private Object SelectedObject;
	private Object SelectedObjects[] = new Object[0]; // 存放需要显示元素的数组
	private color ViewBackColor = SystemColors.get_Window();
	private color ViewForeColor = SystemColors.get_WindowText();
	private Size DefaultSize = new Size(100, 300);
	private boolean ShowFocusCues;

	private boolean ToolbarVisible = true; // 【工具】属性值，true:显示工具栏

	/**
	 * Icon folder built from the iNET_HOME system property plus an icons subfolder.
	 */
	private static String imagePath = System.getProperty("iNET_HOME")
			+ File.separator + "icons" + File.separator;

	private static ImageIcon Ca_small;
	private static ImageIcon Ca_large;
	private static ImageIcon Aproperty_small;
	private static ImageIcon Aproperty_large;
	private static ImageIcon shadow_small;
	private static ImageIcon shadow_large;
	static {
		Bitmap ca = new Bitmap(imagePath + "Ca.gif");
		Ca_small = new ImageIcon(ca.getValue());

		Bitmap ca_temp = new Bitmap(ca, 32, 32);
		Ca_large = new ImageIcon(ca_temp.getValue());

		Bitmap Aproperty = new Bitmap(imagePath + "Aproperty.gif");
		Aproperty_small = new ImageIcon(Aproperty.getValue());

		Bitmap Aproperty_temp = new Bitmap(Aproperty, 32, 32);
		Aproperty_large = new ImageIcon(Aproperty_temp.getValue());

		Bitmap shadow = new Bitmap(imagePath + "shadow.gif");
		shadow_small = new ImageIcon(shadow.getValue());

		Bitmap shadow_temp = new Bitmap(shadow, 32, 32);
		shadow_large = new ImageIcon(shadow_temp.getValue());
	}
	/**
	 * Never added to the toolbar; resumetoolbar only reads its default border.
	 */
	private propertybutton tempbutton = new propertybutton(this);

	/**
	 * 
	 * 该函数用于初始化条目树
	 * 
	 * @return PropertyGridItem
	 */

	private PropertyGridItem initItemsTree() {
		// One vector per category, filled in property discovery order; the trailing comments name
		// each category.
		Vector Accessible_V = new Vector();
		// 辅助功能（Accessible）类别下的属性文本描述信息属性
		Vector Appearence_V = new Vector();
		// 外观（Appearence）类别下的属性文本描述信息属性
		Vector Behavior_V = new Vector();
		// 行为（Behavior）类别下的属性文本描述信息属性
		Vector Date_V = new Vector();
		// 数据（Date）类别下的属性文本描述信息属性
		Vector Focus_V = new Vector();
		// 焦点（Focus）类别下的属性文本描述信息属性
		Vector Layout_V = new Vector();
		// 布局（Layout）类别下的属性文本描述信息属性
		PropertyInfo[] propertyarray = Type.GetType(
				SelectedObject.getClass()).GetProperties();// 获取对象属性数组
		// Sorting is by case-sensitive substring match on each PropertyInfo's string form. A
		// property matching several tests lands in several categories; for example, a name
		// containing both Font and Height would go to Appearence and Layout. A property matching
		// none is left out.
		for (int index = 0; index < propertyarray.length; index++) {
			PropertyInfo temp = propertyarray[index];
			// 取属性数组的值
			if (temp.toString().indexOf("Accessible") != -1) {
				Accessible_V.addElement(temp);
			}
			if (temp.toString().trim().indexOf("allowDrop") != -1) {
				Behavior_V.addElement(temp);
			}
			if (temp.toString().trim().indexOf("anchor") != -1) {
				Layout_V.addElement(temp);
			}
			if (temp.toString().indexOf("BackColor") != -1) {
				Appearence_V.addElement(temp);
			}
			if (temp.toString().indexOf("DataBindings") != -1) {
				Date_V.addElement(temp);
			}
			if (temp.toString().indexOf("BindingContext") != -1) {
				Date_V.addElement(temp);
			}
			if (temp.toString().indexOf("Bottom") != -1) {
				Appearence_V.addElement(temp);
			}
			if (temp.toString().indexOf("Bounds") != -1) {
				Appearence_V.addElement(temp);
			}
			if (temp.toString().indexOf("CanFocus") != -1) {
				Focus_V.addElement(temp);
			}
			if (temp.toString().indexOf("CanSelect") != -1) {
				Behavior_V.addElement(temp);
			}
			if (temp.toString().indexOf("Capture") != -1) {
				Appearence_V.addElement(temp);
			}
			if (temp.toString().indexOf("CausesValidation") != -1) {
				Focus_V.addElement(temp);
			}
			if (temp.toString().indexOf("ClientRectangle") != -1) {
				Layout_V.addElement(temp);
			}
			if (temp.toString().indexOf("ClientSize") != -1) {
				Layout_V.addElement(temp);
			}
			if (temp.toString().indexOf("CompanyName") != -1) {
				Appearence_V.addElement(temp);
			}
			if (temp.toString().indexOf("ContextMenu") != -1) {
				Behavior_V.addElement(temp);
			}
			if (temp.toString().indexOf("Controls") != -1) {
				Behavior_V.addElement(temp);
			}
			if (temp.toString().indexOf("Cursor") != -1) {
				Appearence_V.addElement(temp);
			}
			if (temp.toString().indexOf("DisplayRectangle") != -1) {
				Layout_V.addElement(temp);
			}
			if (temp.toString().indexOf("IsDisposed") != -1) {
				Behavior_V.addElement(temp);
			}
			if (temp.toString().indexOf("Disposing") != -1) {
				Behavior_V.addElement(temp);
			}
			if (temp.toString().indexOf("Dock") != -1) {
				Layout_V.addElement(temp);
			}
			if (temp.toString().indexOf("Enabled") != -1) {
				Behavior_V.addElement(temp);
			}
			if (temp.toString().indexOf("Focused") != -1) {
				Focus_V.addElement(temp);
			}
			if (temp.toString().indexOf("Font") != -1) {
				Appearence_V.addElement(temp);
			}
			if (temp.toString().indexOf("ForeColor") != -1) {
				Appearence_V.addElement(temp);
			}
			if (temp.toString().indexOf("HasChildren") != -1) {
				Behavior_V.addElement(temp);
			}
			if (temp.toString().indexOf("Height") != -1) {
				Layout_V.addElement(temp);
			}
			if (temp.toString().indexOf("Left") != -1) {
				// Keeps RightToLeft out of Layout; it is added to Appearence below instead.
				if (temp.toString().indexOf("RightToLeft") == -1) {
					Layout_V.addElement(temp);
				}
			}
			if (temp.toString().indexOf("Location") != -1) {
				Layout_V.addElement(temp);
			}
			if (temp.toString().indexOf("Right") != -1) {
				if (temp.toString().indexOf("RightToLeft") == -1) {
					Layout_V.addElement(temp);
				}
			}
			if (temp.toString().indexOf("RightToLeft") != -1) {
				Appearence_V.addElement(temp);
			}
			if (temp.toString().indexOf("Size") != -1) {
				// Stops ClientSize from being added to Layout a second time through the plain Size
				// test.
				if (temp.toString().indexOf("ClientSize") == -1) {
					Layout_V.addElement(temp);
				}
			}
			if (temp.toString().indexOf("TabIndex") != -1) {
				Behavior_V.addElement(temp);
			}
			if (temp.toString().indexOf("Visible") != -1) {
				Behavior_V.addElement(temp);
			}
			if (temp.toString().indexOf("FlatStyle") != -1) {
				Appearence_V.addElement(temp);
			}
			if (temp.toString().indexOf("Name") != -1) {
				// Excludes CompanyName and AccessibleName, which are already filed by their own
				// tests.
				if (temp.toString().indexOf("CompanyName") == -1) {
					if (temp.toString().indexOf("AccessibleName") == -1) {
						Behavior_V.addElement(temp);
					}
				}
			}
			if (temp.toString().indexOf("Image") != -1) {
				// Only plain Image names pass here; ImageAlign, ImageIndex and ImageList each have
				// their own test below, so each is added once.
				if (temp.toString().indexOf("ImageAlign") == -1) {
					if (temp.toString().indexOf("ImageIndex") == -1) {
						if (temp.toString().indexOf("ImageList") == -1) {
							Appearence_V.addElement(temp);
						}
					}
				}
			}
			if (temp.toString().indexOf("ImageAlign") != -1) {
				Appearence_V.addElement(temp);
			}
			if (temp.toString().indexOf("ImageIndex") != -1) {
				Appearence_V.addElement(temp);
			}
			if (temp.toString().indexOf("ImageList") != -1) {
				Appearence_V.addElement(temp);
			}
			if (temp.toString().indexOf("Text") != -1) {
				// TextAlign is excluded here and added by the next test, so it appears once.
				if (temp.toString().indexOf("TextAlign") == -1) {
					Appearence_V.addElement(temp);
				}
			}
			if (temp.toString().indexOf("TextAlign") != -1) {
				Appearence_V.addElement(temp);
			}
			if (temp.toString().indexOf("DialogResult") != -1) {
				Behavior_V.addElement(temp);
			}

		}

		PropertyGridItem item1[] = null, item2[] = null;
		PropertyGridItem item3[] = null, item4[] = null;
		PropertyGridItem item5[] = null, item6[] = null;
		PropertyGridItem item7[] = null, item8[] = null;
		// Root node with six category children in a fixed order; the index used below for each
		// category's children depends on this order.
		PropertyGridItem item0 = new PropertyGridItem(GridItemType.Root, null,
				null, null, "Root", null, this);
		item1 = new PropertyGridItem[] {
				new PropertyGridItem(GridItemType.Category, item0,
						"Accessibility", null, this),
				new PropertyGridItem(GridItemType.Category, item0,
						"Appearence", null, this),
				new PropertyGridItem(GridItemType.Category, item0, "Behavior",
						null, this),
				new PropertyGridItem(GridItemType.Category, item0, "Data", null,
						this),
				new PropertyGridItem(GridItemType.Category, item0, "Focus",
						null, this),
				new PropertyGridItem(GridItemType.Category, item0, "Layout",
						null, this) };
		item0.children = item1;

		// An empty vector gives an empty, non-null child array, so the category still appears as a
		// row with no children.
		item2 = new PropertyGridItem[Accessible_V.size()];
		for (int i = 0; i < item2.length; i++)
			item2[i] = new PropertyGridItem(GridItemType.Property, item1[0],
					((PropertyInfo) Accessible_V.elementAt(i)).get_Name(),
					null, this);
		item1[0].children = item2;

		item3 = new PropertyGridItem[Appearence_V.size()];
		for (int i = 0; i < item3.length; i++)
			item3[i] = new PropertyGridItem(GridItemType.Property, item1[1],
					((PropertyInfo) Appearence_V.elementAt(i)).get_Name(),
					null, this);
		item1[1].children = item3;

		item5 = new PropertyGridItem[Behavior_V.size()];
		for (int i = 0; i < item5.length; i++)
			item5[i] = new PropertyGridItem(GridItemType.Property, item1[2],
					((PropertyInfo) Behavior_V.elementAt(i)).get_Name(), null,
					this);
		item1[2].children = item5;

		item6 = new PropertyGridItem[Date_V.size()];
		for (int i = 0; i < item6.length; i++)
			item6[i] = new PropertyGridItem(GridItemType.Property, item1[3],
					((PropertyInfo) Date_V.elementAt(i)).get_Name(), null, this);
		item1[3].children = item6;

		item7 = new PropertyGridItem[Focus_V.size()];
		for (int i = 0; i < item7.length; i++)
			item7[i] = new PropertyGridItem(GridItemType.Property, item1[4],
					((PropertyInfo) Focus_V.elementAt(i)).get_Name(), null,
					this);
		item1[4].children = item7;

		item8 = new PropertyGridItem[Layout_V.size()];
		for (int i = 0; i < item8.length; i++)
			item8[i] = new PropertyGridItem(GridItemType.Property, item1[5],
					((PropertyInfo) Layout_V.elementAt(i)).get_Name(), null,
					this);
		item1[5].children = item8;

		return item0;
	}

	/**
	 * 
	 * 该函数创建描述树的非空结点的队列，作为生成表格的数据来源
	 * 
	 * @param t
	 *            条目树的根结点
	 * @return PropertyGridItem[]
	 */
	private PropertyGridItem[] createItemsQueue(PropertyGridItem t)// 树型结构，按深度优先遍历，每个PropertyGridItem向上能够组合回父结点
	{
		// Traverses with an explicit stack that starts at 10 slots and doubles whenever a push
		// would overflow it.
		int top = 0;
		PropertyGridItem[] s = new PropertyGridItem[10];

		if (t == null)
			return null;

		Vector queue = new Vector();// 使用Vector保存初始的队列信息

		s[top++] = t;// 根结点入栈

		while (top > 0) {
			// 获取栈顶结点及其子结点
			top--;
			t = s[top];

			// 为Label加前缀空格
			int layer = 0;
			// layer counts ancestors until the nearest Category or Root parent. A property under a
			// category gets 0; an array item under that property gets 1, so its label gets four
			// leading spaces.
			for (PropertyGridItem temp = t; temp.Parent != null
					&& temp.Parent.gridItemType != GridItemType.Category
					&& temp.Parent.gridItemType != GridItemType.Root; temp = temp.Parent) {
				layer++;
			}
			StringBuffer sb = new StringBuffer();
			for (int j = 0; j < layer; j++) {
				sb.append("    ");
			}
			sb.append(t.Label);
			// The label is rewritten in place, so this must run only once per tree;
			// set_SelectedObject builds a fresh tree before each call.
			t.Label = sb.toString();

			// 加入有效队列
			queue.add(t);

			// 子结点处理
			if (t.children == null)
				continue;
			// 逆序压栈
			for (int i = t.children.length - 1; i >= 0; i--) {
				if (top >= s.length) {
					// 栈容量不够扩展容量为原来的二倍
					int len = s.length * 2;
					PropertyGridItem[] grown = new PropertyGridItem[len];
					System.arraycopy(s, 0, grown, 0, s.length);
					s = grown;
				}
				s[top++] = t.children[i];// 此处保存了子结点的句柄
			}

		}
		// queue头无用，因为是root结点，因此处理后返回
		PropertyGridItem[] items = new PropertyGridItem[queue.size() - 1];
		System.arraycopy(queue.toArray(), 1, items, 0, queue.size() - 1);

		// 为了动态的效果，初始化对象属性
		if (get_SelectedObject() != null) {
			for (int i = 0; i < items.length; i++) {
				PropertyGridItem item = items[i];
				// trim removes the indentation added above, so the getter name is built from the
				// bare property name.
				String propertyName = item.get_Label().trim();

				// 属性项
				if (item.get_GridItemType() == GridItemType.Property) {
					// 修改该项的值。
					try {
						// Children of the Font item are read from the Font value itself rather
						// than from the selected object.
						if (item.Parent.get_Label().trim().equals("Font")) {
							item.set_Value(invokeGetMethod(item.Parent.get_Value(), "get_"
									+ propertyName));
						} else {
							// Any lookup or invocation failure is swallowed, and the item keeps
							// whatever value it had before.
							item.set_Value(invokeGetMethod(get_SelectedObject(), "get_"
									+ propertyName));
						}
					} catch (Exception e) {
					}
				}

				// 集合
				if (item.get_GridItemType() == GridItemType.ArrayValue) {
					// Array items are read in two hops: first the parent property from the
					// selected object, then this item's getter on that result.
					GridItem temp = item.get_Parent();
					if (temp != null) {
						GridItemType type = temp.get_GridItemType();
						if (type == GridItemType.Property) {
							// 项为属性，其父为属性值，将其更新
							Object obj = null;
							try {
								obj = invokeGetMethod(get_SelectedObject(),
										"get_" + temp.get_Label().trim());
							} catch (Exception e) {
							}

							if (obj != null) {
								Object o = null;
								try {
									o = invokeGetMethod(obj, "get_"
											+ propertyName);
								} catch (Exception e) {
								}
								// Stores null when the inner getter fails.
								item.set_Value(o);
							}
						}
					}
				}
			}
		}

		return items;
	}

	/**
	 * 
	 * 该函数创建结点的表格
	 * 
	 * @param q
	 *            条目队列
	 * @return JTable
	 */
	private JTable createTable(PropertyGridItem[] q) {

		// The same Vector is reused across rebuilds; its initial capacity is set only on the first
		// call.
		if (rowsData == null) {
			rowsData = new Vector(q.length + 6);// 预留6个结点
		}

		rowsData.clear();// 清除rowsData中的所有以前所选内容

		// Adds one row per item, but after a collapsed expandable item it jumps past every
		// following item that isChildOf reports as under it. For a queue of collapsed Cat A, p1,
		// p2, Cat B the rows are Cat A and Cat B.
		for (int i = 0; i < q.length;) {
			// 第一列Col[0]：Name
			// 第二列Col[1]：Value
			rowsData.add(new Vector(2));
			((Vector) rowsData.elementAt(rowsData.size() - 1))
					.add(q[i].Label);
			((Vector) rowsData.elementAt(rowsData.size() - 1)).add(q[i]);

			if (q[i].get_Expandable() && !q[i].get_Expanded()) {
				// 跳过所有后面的子结点
				PropertyGridItem current = q[i], temp = null;
				i++;// Next
				if (i < q.length) {
					temp = q[i];
				}
				// Stops at the first item that is not under current, or at the end of the queue,
				// without adding the skipped items.
				while (temp != null && temp.isChildOf(current) && i < q.length) {
					i++;// Next
					if (i < q.length) {
						temp = q[i];
					}
				}
				continue;
			}

			i++;// Next
		}

		if (displayStatus == ALPHABETA_SHOW) {
			// 排除其它项，仅保留属性，按照名字排序
			PropertyGridItem temp;

			// Alphabetical mode keeps only Property rows, dropping category and array-item rows;
			// it walks backwards so removals do not shift indices still to be visited.
			for (int j = rowsData.size() - 1; j >= 0; j--) {
				temp = (PropertyGridItem) (((Vector) rowsData.elementAt(j))
						.elementAt(1));
				if (temp.get_GridItemType() != GridItemType.Property) {
					rowsData.remove(j);
				}
			}

			Object[] objs = rowsData.toArray();
			Arrays.sort(objs, new Comparator() {
				public int compare(Object o1, Object o2) {
					GridItem item1 = (GridItem) (((Vector) o1).elementAt(1));
					GridItem item2 = (GridItem) (((Vector) o2).elementAt(1));
					// Case-sensitive String comparison, so upper-case initials sort before
					// lower-case ones.
					return item1.get_Label().compareTo(item2.get_Label());
				}
			});
			rowsData.removeAllElements();
			for (int j = 0; j < objs.length; j++) {
				rowsData.add(objs[j]);
				PropertyGridItem item = (PropertyGridItem) (((Vector) objs[j])
						.elementAt(1));
				if (item.children == null || !item.get_Expanded()) {
					continue;
				}

				// 将子项倒序排列
				for (int k = item.children.length - 1; k >= 0; k--) {
					Vector vec = new Vector(2);
					vec.add(item.children[k].get_Label());
					vec.add(item.children[k]);
					rowsData.add(vec);
				}
			}

		}

		// The column identifiers must stay as written, because the cell editor is attached by
		// looking up the Value column by name.
		Vector colName = new Vector();
		colName.add("Name");
		colName.add("Value");

		PropertyAttributiveCellTableModel ml = new PropertyAttributiveCellTableModel(
				rowsData, colName, this);
		PropertyMultiSpanCellTable t = new PropertyMultiSpanCellTable(ml, this);
		// The renderer is registered for the Object column class so it covers every cell;
		// objectClass is loaded on first use and cached.
		t.setDefaultRenderer(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass,
				new PropertyAttributiveCellRenderer(this));
		// Must be taken from the new model before layoutTable, which merges category rows through
		// it.
		cellAtt = (CellSpan) ml.getCellAttribute();

		t.getColumn("Value").setCellEditor(new PropertyMultiEditor(this));

		// The table is new on each call, so this removal does nothing and the add leaves exactly
		// one registration.
		t.removeMouseListener(tablePressListener);
		t.addMouseListener(tablePressListener);
		return t;
	}

	/**
	 * 
	 * 该函数创建盛放表格实例
	 * 
	 * @param table：属性列表表格
	 * @return JPanel
	 */
	private JPanel layoutTable(JTable table) {
		JPanel p = new JPanel();
		p.setLayout(new PropertyLayout(p, this));
		p.add(table);

		// Category rows get both columns merged into one cell, painted in the panel's background
		// colour.
		int count = table.getRowCount();
		for (int i = 0; i < count; i++) {
			PropertyGridItem item = (PropertyGridItem) (table.getValueAt(i, 1));
			if (item.gridItemType == GridItemType.Category) {
				cellAtt.combine(new int[] { i }, new int[] { 0, 1 });// 合并类别行
				// 修改背景色
				((ColoredCell) cellAtt).setBackground(p.getBackground(),
						new int[] { i }, new int[] { 0, 1 });
			}

			PropertyExpandableCross ec = item.getCross();
			if (ec != null) {
				// 设置ExpandingCross位置
				p.add(ec);// Viewport上当前选中对象的点击按钮
					
				int dn = table.getRowMargin();
				// Each cross sits at x 1, y rowHeight times i plus margin times i plus one. With
				// row height 16 and margin 1, row 3 gives 48 plus 4, so y is 52.
				ec.setLocation(1, (table.getRowHeight() * i) + (dn * (i + 1)));// 考虑了表格的分割线高度
			}
		}

		return p;
	}

	private void refreshView() {
		// Without a selected object the current view is left untouched.
		if (get_SelectedObject() == null) {
			return;
		}
		// 如果条目树未初始化，则跳过
		if (itemQueue != null) {
			if (table != null) {
				table = null;
			}
			// A new table is built from itemQueue on every refresh; expansion state lives in the
			// items, not in the table.
			table = createTable(itemQueue);// 变量itemQueue已初始化，并且与属性数组对应，为树型结构条目的数组；此处的表格table着重显示数据
		}
		// 如果表格未初始化，则跳过
		if (table != null) {
			// The panel holding the new table and its crosses replaces the old content of the
			// scroll pane's viewport.
			Viewport = layoutTable(table);
			midPanel.getViewport().removeAll();
			midPanel.getViewport().add(Viewport);
		}
		// A new table starts with default colours, so the stored grid, background and foreground
		// colours are applied again.
		set_LineColor(get_LineColor());
		set_ViewBackColor(get_ViewBackColor());
		set_ViewForeColor(get_ViewForeColor());
	}

	final void showCommentText() {
		// Uses the same row index into rowsData as get_SelectedGridItem, which depends on rowsData
		// matching the table's rows.
		int index = table.getSelectedRow();
		if (index < 0) {
			return;
		}
		GridItem item = (GridItem) ((Vector) rowsData.elementAt(index))
				.elementAt(1);

		// The event fires on the first selection and whenever the label differs from the previous
		// one; the labels compared still include their indentation.
		if (olditem == null) {
			OnSelectedGridItemChanged(new SelectedGridItemChangedEventArgs(
					olditem, item));
			olditem = item;
		} else if (!item.get_Label().equals(olditem.get_Label()) == true) // 判断两次选择的是否是同一字段上的
		{
			OnSelectedGridItemChanged(new SelectedGridItemChangedEventArgs(
					olditem, item));
			olditem = item;
		}

		// Every item type ends up showing its trimmed label in the help area.
		String label = item.get_Label().trim();// 去除前后空格
		String str = label;
		if (item.get_GridItemType() == GridItemType.Category) {
			// 类别
			str = label;
		} else if (item.get_GridItemType() == GridItemType.ArrayValue) {
			// 集合的项
			str = label;
		} else if (item.get_GridItemType() == GridItemType.Property) {
			if (label.equals("AccessibleDescription")// 描述
					|| label.equals("AccessibleName")// 名称
					|| label.equals("AccessibleRole")// 角色
			) {
			}
		}
		commentText.setText(str);

	}

	static Class objectClass;

	/**
	 * Builds the root column of toolbar, list, help area and a one-pixel filler panel, in that
	 * order.
	 */
	private void jbInit() {
		int preferredWidth = 200;
		rootPanel.setLayout(new BoxLayout(rootPanel, BoxLayout.Y_AXIS));
		rootPanel.setLayout(new PropertyRootLayout(rootPanel, this));
		rootPanel.setPreferredSize(new Dimension(preferredWidth, 400));

		// 工具栏
		topPanel = new JToolBar();
		topPanel.setBackground(rootPanel.getBackground());
		topPanel.setPreferredSize(new Dimension(preferredWidth, 30));
		// With a null layout, showTopPanel must give the toolbar's children explicit positions and
		// sizes.
		topPanel.setLayout(null);
		topPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

		// 属性列表
		midPanel = new JScrollPane();
		midPanel.setPreferredSize(new Dimension(preferredWidth, 300));
		midPanel.setBackground(Color.gray);

		// 注释
		commentText = new JTextArea();
		commentText.setPreferredSize(new Dimension(preferredWidth, 70));
		commentText.setEditable(false);
		commentText.setBackground(rootPanel.getBackground());
		commentText.setBorder(new LineBorder(Color.gray));
		commentText.setMargin(new Insets(0, 0, 0, 0));

		JPanel jp = new JPanel();
		jp.setPreferredSize(new Dimension(preferredWidth, 1));

		// ToolbarVisible starts true, so the toolbar becomes child 0 of rootPanel, the position
		// set_ToolbarVisible re-inserts it at.
		if (get_ToolbarVisible()) {
			rootPanel.add(topPanel);
		}
		rootPanel.add(midPanel);
		rootPanel.add(commentText);
		rootPanel.add(jp);

		topPanelLab1 = new propertybutton(this);
		topPanelLab1.setIcon(Ca_small);

		topPanelLab2 = new propertybutton(this);
		topPanelLab2.setIcon(Aproperty_small);

		topPanelLab3 = new JLabel();
		topPanelLab3.setIcon(shadow_small);

		// The buttons need their icons before this call, because their sizes are taken from the
		// icons.
		showTopPanel();
	}

	void expandGrid(PropertyGridItem item) {
		// The guard skips an unneeded full rebuild when the item is already expanded.
		if (item.get_Expanded()) {
			return;
		}
		item.set_Expanded(true);

		refreshView();
	}

	void unexpandGrid(PropertyGridItem item) {
		// Same guard for collapsing: nothing is rebuilt when the item is already collapsed.
		if (!item.get_Expanded()) {
			return;
		}
		item.set_Expanded(false);

		refreshView();
	}

	/**
	 * Looks up a public no-argument method by exact name; lookup or invocation exceptions
	 * propagate to the caller.
	 */
	Object invokeGetMethod(Object obj, String method) throws Exception {
		Class c = obj.getClass();
		Method m = null;
		m = c.getMethod(method);
		return m.invoke(obj);
	}

	Object invokeSetMethod(Object obj, String method, Object[] params)
			throws Exception {
		Class c = obj.getClass();
		Method m = null;

		// Boolean and Integer arguments are mapped to boolean and int, so setters declared with
		// primitive parameters are found. Other arguments use their exact runtime class, and a
		// null element throws from getClass before the try.
		int length = params.length;
		Class[] paramsClass = new Class[length];
		for (int i = 0; i < length; i++) {
			if(params[i] instanceof Boolean){
				paramsClass[i] =  boolean.class;
			}
			else if (params[i] instanceof Integer)
		       {
		           paramsClass[i] =  int.class;
		       }
		     
			else{
				paramsClass[i] = params[i].getClass();
			}

		}

		// A failed lookup or call is swallowed, and the empty string below is returned instead of
		// the method's result.
		try {
			m = c.getMethod(method, paramsClass);
			return m.invoke(obj, params);
		} catch (Exception e) {
		}

		return "";
	}

	final void processKey(Object obj) {
		// Choosing one mode clears the other button's selection; when that mode is already active
		// it returns before the rebuild and before the colours are re-applied.
		if (obj.equals(topPanelLab1)) {
			topPanelLab2.setSelected(false);
			if (displayStatus == CATEGORY_SHOW)
				return;
			displayStatus = CATEGORY_SHOW;
			showTopPanel();
			refreshView();
		} else if (obj.equals(topPanelLab2)) {
			topPanelLab1.setSelected(false);
			if (displayStatus == ALPHABETA_SHOW)
				return;
			displayStatus = ALPHABETA_SHOW;
			showTopPanel();
			refreshView();
		}
		// Reached after a mode switch, or when obj is neither button, in which case only the
		// colours are applied again.
		set_ViewBackColor(get_ViewBackColor());
		set_ViewForeColor(get_ViewForeColor());
	}

	private void showTopPanel() {

		// A fresh listener is created on each call and added to both mode buttons. Its enter and
		// exit handlers only change drawflag in flat mode.
		MouseListener ml = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				JToggleButton label = (JToggleButton) e.getSource();
				processKey(label);
			}

			public void mouseEntered(MouseEvent e) {

				if (DrawFlat) {
					for (int i = 0; i < topPanel.getComponentCount(); i++) {
						if (!(topPanel.getComponent(i) instanceof propertybutton))
							continue;

						// Only the button under the mouse gets drawflag set, but every button is
						// repainted.
						if (e.getSource().equals(topPanel.getComponent(i)))
							((propertybutton) topPanel.getComponent(i)).drawflag = true;

						((propertybutton) topPanel.getComponent(i)).repaint();
					}
				}
			}

			public void mouseExited(MouseEvent e) {

				if (DrawFlat) {
					for (int i = 0; i < topPanel.getComponentCount(); i++) {
						if (!(topPanel.getComponent(i) instanceof propertybutton))
							continue;
						// On exit each button's drawflag falls back to its selection state, so a
						// selected button keeps its outline.
						if (((propertybutton) topPanel.getComponent(i))
								.isSelected())
							((propertybutton) topPanel.getComponent(i)).drawflag = true;

						else
							((propertybutton) topPanel.getComponent(i)).drawflag = false;
						((propertybutton) topPanel.getComponent(i)).repaint();
					}
				}
			}
		};

		topPanelLab1.addMouseListener(ml);
		topPanelLab2.addMouseListener(ml);

		// Children are re-added in a fixed order, so child 0 and child 1 are always the two mode
		// buttons.
		topPanel.removeAll();
		topPanel.add(topPanelLab1);
		topPanel.add(topPanelLab2);
		topPanel.add(topPanelLab3);

		Icon icon1 = topPanelLab1.getIcon();
		topPanelLab1.setLocation(0, 0);
		topPanelLab1.setSize(icon1.getIconWidth(), icon1.getIconHeight());

		Icon icon2 = topPanelLab2.getIcon();
		topPanelLab2.setLocation(icon1.getIconWidth(), 0);
		topPanelLab2.setSize(icon2.getIconWidth(), icon2.getIconHeight());

		JSeparator separator = new JSeparator(SwingConstants.VERTICAL);
		topPanel.add(separator);
		// Placed just past both buttons. If both icons were 16 pixels square, the second button
		// would start at 16, the separator at 33 and the shadow label at 38.
		separator.setLocation((icon1.getIconWidth() + icon2.getIconWidth() + 1),
				1);
		separator.setSize(5, icon2.getIconHeight() - 4);

		topPanelLab3.getIcon();
		topPanelLab3.setLocation(separator.getLocation().x + 5, 2);
		// The shadow label takes the first icon's width and its height minus 5.
		topPanelLab3.setSize(icon1.getIconWidth(), icon1.getIconHeight() - 5);

		topPanel.repaint();
	}

	private JPanel Viewport;

	private boolean mouseenter;

	/**
	 * Toggle button that, in flat mode, paints its own outline in place of a Swing border.
	 */
	public static class propertybutton extends JToggleButton {
		public boolean drawflag;
		private final PropertyGrid grid;

		public propertybutton(PropertyGrid grid) {
			this.grid = grid;
		}

		public void paint(Graphics g) {

			// After normal painting, flat mode clears the border and, when drawflag is set, draws
			// a black outline that is 1 pixel wide, or 2 when the button has focus.
			super.paint(g);
			if (grid.DrawFlat) {
				setBorder(null);
				if (drawflag) {
					int lineWidth = 1;
					if (hasFocus())
						lineWidth = 2;
					Color clr = Color.black;
					LineBorder border = new LineBorder(clr, lineWidth);

					{
						int w = getWidth();
						int h = getHeight();
						border.paintBorder(this, g, 0, 0, w, h);
					}

				}
			}
		}
	}

	/**
	 * rootPanel is handed out as the Java component behind this control.
	 */
	protected Component _Get_RealJavaComponentPeer() {
		return rootPanel;
	}

	/**
	 * rootPanel also receives the control's bounds.
	 */
	protected Component _Get_RealJavaSetBoundsPeer() {
		return rootPanel;
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can
	 * be called inside an expression.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
