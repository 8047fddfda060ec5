/*
 * Provides a tab control built on a Swing JTabbedPane, with get_/set_ property accessors and named
 * events. The constructor installs tabUI as the pane's UI. It also adds a change listener that
 * raises the selected-index event and a mouse-motion listener that passes the hovered tab index to
 * tabUI. Pages are held in two collections. mc_PagesCollection is returned by get_Controls and
 * drives layout, item lookup and selection. m_TabPageCollection is returned by get_TabPages and
 * drives counts and bounds checks. ControlCollection.AddRange is the one path here that fills
 * both. Handlers are stored in the inherited event list under static key objects.
 */
package system.Windows.Forms;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.ComponentModel.InvalidEnumArgumentException;
import system.Drawing.Size;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.image;
import system.Drawing.point;
import system.Drawing.rectangle;
import system.EventArgs;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.array;
import system.eventHandler;

import utils.ByrefPtr;

public class TabControl extends Control {
    public static final String AN_iNET = "system.windows.forms";
    /**
     * Each key is a separate instance, and handlers for one event are added, removed and looked up
     * under it.
     */
    protected static final Object EventHandleCreated = new Object();
    protected static final Object EventHandleDestroyed = new Object();
    protected static final Object EventStyleChanged = new Object();
    protected static final Object EventFontChanged = new Object();
    protected static final Object EventDrawItem = new Object();
    protected static final Object EventKeyDown = new Object();
    protected static final Object EventResize = new Object();
    protected static final Object EventSelectedIndexChanged = new Object();
    protected static final Object EventPaint = new Object();
    // Variables
    private JTabbedPane m__JTabbedPanePeer;
    /**
     * Backs get_TabPages and get_TabCount. Nothing in this class adds to it except
     * ControlCollection.AddRange.
     */
    private TabPageCollection m_TabPageCollection;
    /**
     * Set as the pane's UI in the constructor. It later receives the hot-track flag from
     * set_HotTrack and the hovered tab index from the mouse listener.
     */
    HalcTabbedPaneUI tabUI = new HalcTabbedPaneUI();

    private TabAlignment alignment = TabAlignment.Top;
    private TabAppearance appearance = TabAppearance.Normal;
    private image _backgroundImage = null;
    private CreateParams _Params;
    private rectangle _displayRectangle;
    private TabDrawMode _drawnMode = TabDrawMode.Normal;
    private color m_ForeColor = SystemColors.get_Control();
    private boolean _hotTrack = false;
    private ImageList _imageList;
    private Size _itemSize;
    private boolean IsMultiline = false;
    /**
     * Defaults to 6 by 3. set_Padding rejects negative components.
     */
    private point _padding = new point(6, 3);
    /**
     * Overwritten from the pane on every get_RowCount call.
     */
    private int rowCount;
    /**
     * Starts at -1. set_SelectedIndex stores its clamped value here, but get_SelectedIndex reads
     * the pane instead.
     */
    private int _selectedIndex = -1;
    private TabPage _selectedTab;
    private boolean _showToolTips = false;
    private TabSizeMode _sizeMode = TabSizeMode.Normal;
    private String m_Text = null;
    private TabControl.ControlCollection mc_PagesCollection;

    /**
     * The pane must exist before setControl, setUI and the listener calls that follow. The 200x100
     * size matches get_DefaultSize.
     */
    public TabControl() {
        this.m__JTabbedPanePeer = new JTabbedPane();
        super.set_Size(new Size(200, 100));
        this.m_TabPageCollection = new TabPageCollection(this);
        mc_PagesCollection = new TabControl.ControlCollection(this);
        // Hands the pane to setControl. The accessors below read and write this same pane through
        // m__JTabbedPanePeer.
        this.setControl(this.m__JTabbedPanePeer);
        // Passes the tab-specific collection to _Set_Controls, which is the same object
        // get_Controls returns.
        this._Set_Controls(this.mc_PagesCollection);
        this.m__JTabbedPanePeer.setUI(tabUI);
        this.m__JTabbedPanePeer.setOpaque(true);
        this.m__JTabbedPanePeer.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                // Fires for every selection change on the pane, including changes made through
                // set_SelectedIndex and set_SelectedTab.
                OnSelectedIndexChanged(new EventArgs());
            }
        });
        this.m__JTabbedPanePeer.addMouseMotionListener(new MouseMotionAdapter() {

            public void mouseDragged(MouseEvent e) {
            }

            // Finds the tab under the pointer through tabUI and stores it as the tracked index. It
            // then repaints the whole pane so the highlight follows the pointer.
            public void mouseMoved(MouseEvent e) {
                JTabbedPane tabPane = (JTabbedPane) e.getSource();
                int tabIndex = tabUI.tabForCoordinate(tabPane, e.getX(), e.getY());
                tabUI.set_MouseTrackIndex(tabIndex);
                tabPane.repaint();
            }
        });
    }

    /**
     * Only forwards the proxy to the base class. The pane and both page collections stay null, and
     * no listeners are added.
     */
    public TabControl(TransparentProxy rp) {
        super(rp);
    }

    /**
     * Each child component becomes a new tab at the end of the pane, titled with the component's
     * AWT name.
     */
    protected void _JavaContainerAdd(Component comp) {
        m__JTabbedPanePeer.addTab(comp.getName(), comp);
    }

    /**
     * Gives every page the same bounds, derived from this control's location and size. For
     * example, a control at (10, 20) sized 200x100 gives each page x 7, y 17, width 194, height
     * 75. Every control in get_Controls must be a TabPage, or the cast throws ClassCastException.
     */
    protected void _DoLayout() {
        int x = this.get_Location().get_X() - 3;
        int y = this.get_Location().get_Y() - 3;
        int w = this.get_Width() - 6;
        int h = this.get_Height() - 25;
        int count = this.get_Controls().get_Count();
        for (int i = count - 1; i >= 0; i--) {
            TabPage tabPage = (TabPage) this.get_Controls().get_Item_IList(i);
            tabPage.SetBoundsCore(x, y, w, h, BoundsSpecified.All);
        }
    }

    public TabAlignment get_Alignment() {
        return this.alignment;
    }

    /**
     * An alignment whose value__ equals the current one returns at once and leaves the pane
     * untouched. A null argument fails on that first comparison.
     */
    public void set_Alignment(TabAlignment align) {
        if (align.value__ == this.alignment.value__) {
            return;
        }
        if (!(align instanceof TabAlignment)) {
            throw new InvalidEnumArgumentException("value", (int) align.value__, Type.GetType(
                    "System.Windows.Forms.TabAlignment,system.windows.forms", null));
        }
        this.alignment = align;
        // Each TabAlignment maps to the JTabbedPane placement constant of the same name.
        if (align.value__ == TabAlignment.Top.value__) {
            this.m__JTabbedPanePeer.setTabPlacement(JTabbedPane.TOP);
        }
        if (align.value__ == TabAlignment.Bottom.value__) {
            this.m__JTabbedPanePeer.setTabPlacement(JTabbedPane.BOTTOM);
        }

        if (align.value__ == TabAlignment.Left.value__) {
            this.m__JTabbedPanePeer.setTabPlacement(JTabbedPane.LEFT);
            // Left and Right turn Multiline on, because set_Multiline(false) resets a stored Left
            // or Right alignment to Top.
            this.set_Multiline(true);
        }
        if (align.value__ == TabAlignment.Right.value__) {
            this.m__JTabbedPanePeer.setTabPlacement(JTabbedPane.RIGHT);
            this.set_Multiline(true);
        }
    }

    public TabAppearance get_Appearance() {
        return this.appearance;
    }

    public void set_Appearance(TabAppearance value) {
        this.appearance = value;
    }

    public color get_BackColor() {
        return SystemColors.get_Control();
    }

    /**
     * Ignores its argument. get_BackColor returns the system control color whatever is passed
     * here.
     */
    public void set_BackColor(color clr) {
    }

    public image get_BackgroundImage() {
        return _backgroundImage;
    }

    public void set_BackgroundImage(image img) {
        // Null replacing null, or an image that Equals the current one, returns without raising
        // the background-image event.
        if (img == null ? _backgroundImage == null : img.Equals(_backgroundImage)) {
            return;
        }
        this._backgroundImage = img;
        OnBackgroundImageChanged(new EventArgs());
    }

    /**
     * Starts from the base parameters, then overwrites the class name, styles and size with fixed
     * values. X and Y come from the current location.
     */
    protected CreateParams get_CreateParams() {
        CreateParams cp = super.get_CreateParams();

        cp.set_Caption("");
        cp.set_ClassName("SysTabControl32");
        cp.set_ClassStyle(8);
        cp.set_ExStyle(0);
        cp.set_Height(100);
        cp.set_Width(200);
        cp.set_Style(1442908160);

        cp.set_X(this.get_Location().x);
        cp.set_Y(get_Location().y);
        return cp;
    }

    protected Size get_DefaultSize() {
        return new Size(200, 100);
    }

    public rectangle get_DisplayRectangle() {
        return null;
    }

    public TabDrawMode get_DrawMode() {
        return this._drawnMode;
    }

    public void set_DrawMode(TabDrawMode value) {
        this._drawnMode = value;
    }

    public color get_ForeColor() {
        return this.m_ForeColor;
    }

    public void set_ForeColor(color clr) {
        // Compares by Value, so a different color object with the same value raises no event. A
        // null argument fails here.
        if (clr.Value == this.m_ForeColor.Value) {
            return;
        }
        this.m_ForeColor = clr;
        this.OnForeColorChanged(new EventArgs());
    }

    public boolean get_HotTrack() {
        return this._hotTrack;
    }

    public void set_HotTrack(boolean hotTrack) {
        this._hotTrack = hotTrack;
        // OwnerDrawFixed forces hot tracking off whatever the argument is. Calling set_DrawMode
        // afterwards does not rerun this check.
        if (this.get_DrawMode().value__ == TabDrawMode.OwnerDrawFixed.value__) {
            this._hotTrack = false;
        }
        // Pushes the resulting flag to tabUI and repaints so the change shows at once.
        this.tabUI.set_HotTrack(_hotTrack);
        this.m__JTabbedPanePeer.repaint();
    }

    public ImageList get_ImageList() {
        return this._imageList;
    }

    public void set_ImageList(ImageList imgList) {
        this._imageList = imgList;
    }

    public Size get_ItemSize() {
        return this._itemSize;
    }

    /**
     * Rejects a negative width or height with a message naming both values. For example, width -1
     * and height 20 gives "'{Width=-1, Height=20}' is not a valid value for 'ItemSize'". Zero is
     * accepted on either axis.
     */
    public void set_ItemSize(Size size) {
        if (size.get_Height() < 0 || size.get_Width() < 0) {
            throw new ArgumentException(new StringBuffer("'{Width="
                    .concat(String.valueOf(String.valueOf(Integer.toString(size.get_Width())))).concat(", Height=")
                    .concat(String.valueOf(String.valueOf(Integer.toString(size.get_Height())))).concat("}' is not a valid value for 'ItemSize'"))
                    .toString());
        }
        this._itemSize = size;
    }

    public boolean get_Multiline() {
        return IsMultiline;
    }

    /**
     * Turning multiline off moves a Left or Right alignment to Top in the alignment field only.
     * This method makes no call on the pane.
     */
    public void set_Multiline(boolean mulLine) {
        this.IsMultiline = mulLine;
        if (!this.IsMultiline) {
            if (this.alignment.value__ == TabAlignment.Left.value__ || this.alignment.value__ == TabAlignment.Right.value__) {
                this.alignment = TabAlignment.Top;
            }
        }
    }

    public point get_Padding() {
        return this._padding;
    }

    /**
     * Zero is allowed on either axis. Only a negative component throws.
     */
    public void set_Padding(point p) {
        if (p.get_X() < 0 || p.get_Y() < 0) {
            throw new ArgumentException();
        }
        _padding = p;
    }

    public int get_RowCount() {
        this.rowCount = this.m__JTabbedPanePeer.getTabRunCount();
        return this.rowCount;
    }

    /**
     * Reads the pane's current selection, which is -1 when the pane has no selected tab.
     */
    public int get_SelectedIndex() {
        return this.m__JTabbedPanePeer.getSelectedIndex();
    }

    /**
     * Accepts -1 and above; any lower value throws. The stored value is then clamped: -1, or an
     * index at or past the tab count, becomes 0. For example, 5 with three tabs selects tab 0.
     * With no tabs, every value becomes 0, and JTabbedPane.setSelectedIndex throws
     * IndexOutOfBoundsException.
     */
    public void set_SelectedIndex(int value) {
        if (value < -1) {
            throw new ArgumentException();
        }
        _selectedIndex = value;
        this.firePropertyChange("selectedindex", this._selectedIndex, value);
        // out-of-range or unset index falls back to the first tab
        if (this._selectedIndex == -1 || this._selectedIndex >= this.m__JTabbedPanePeer.getTabCount()) {
            this._selectedIndex = 0;
        }
        this.m__JTabbedPanePeer.setSelectedIndex(this._selectedIndex);

    }

    public void propertyChange(PropertyChangeEvent evt) {
        // Raises the selected-index event when a property change named "selectedindex" arrives.
        if (evt.getPropertyName().equals("selectedindex")) {
            this.OnSelectedIndexChanged(new EventArgs());
        }
    }

    /**
     * Uses the pane's selected index as a position in get_Controls, so the pane's tab order and
     * the controls collection must match.
     */
    public TabPage get_SelectedTab() {
        int index = this.get_SelectedIndex();
        return (TabPage) this.get_Controls().get_Item(index);
    }

    /**
     * A page not in get_Controls (index -1) selects tab 0, as does the first page. get_SelectedTab
     * reads the pane and never reads _selectedTab.
     */
    public void set_SelectedTab(TabPage tabPg) {
        this._selectedTab = tabPg;
        int index = this.get_Controls().IndexOf_IList(tabPg);
        if (index <= 0) {
            index = 0;
        }
        this.m__JTabbedPanePeer.setSelectedIndex(index);
    }

    public boolean get_ShowToolTips() {
        return this._showToolTips;
    }

    public void set_ShowToolTips(boolean value) {
        if (value == this._showToolTips) {
            return;
        }
        this._showToolTips = value;
    }

    public TabSizeMode get_SizeMode() {
        return this._sizeMode;
    }

    public void set_SizeMode(TabSizeMode value) {
        this._sizeMode = value;
    }

    /**
     * Counts m_TabPageCollection, not get_Controls. GetItem and GetItems check against this count
     * but read their items from get_Controls.
     */
    public int get_TabCount() {
        return this.m_TabPageCollection.get_Count();
    }

    public TabPageCollection get_TabPages() {
        return this.m_TabPageCollection;
    }

    public String get_Text() {
        return super.get_Text();
    }

    public void set_Text(String text) {
        super.set_Text(text);
    }

    /**
     * Builds a base Control.ControlCollection. get_Controls does not return it; it returns
     * mc_PagesCollection.
     */
    protected Control.ControlCollection CreateControlsInstance() {
        return new Control.ControlCollection(this);
    }

    protected void CreateHandle() {
        super.CreateHandle();
    }

    protected void Dispose(boolean disposing) {
        super.Dispose(disposing);
    }

    public Control GetControl(int index) {
        return (Control) this.GetItem(index);
    }

    /**
     * Checks the index against get_TabCount, then reads from get_Controls. For example, index 2
     * with two pages throws ArgumentOutOfRangeException.
     */
    Object GetItem(int index) {
        if (index >= 0 && index < this.get_TabCount()) {
            return this.get_Controls().get_Item(index);
        }
        throw new ArgumentOutOfRangeException();
    }

    /**
     * Returns an array sized by get_TabCount and filled in order from get_Controls. With no pages,
     * the array is empty.
     */
    protected Object[] GetItems() {
        Object[] items = new Object[this.get_TabCount()];

        if (this.get_TabCount() <= 0) {
            return items;
        }

        for (int i = 0; i < items.length; i++) {
            items[i] = this.get_Controls().get_Item(i);
        }

        return items;
    }

    protected Object[] GetItems(Type baseType) {
        array.CreateInstance(baseType, this.get_TabCount());

        if (this.get_TabCount() <= 0) {
            Object[] items = new Object[0];
            return items;
        }
        // Fills a plain Object array in the same order as GetItems().
        Object[] items = new Object[this.get_TabCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = this.get_Controls().get_Item(i);
        }

        return items;
    }

    /**
     * Checks the index against m_TabPageCollection, then copies the pane's AWT Rectangle for that
     * tab into the library's rectangle type.
     */
    public rectangle GetTabRect(int index) {
        if (index < 0 || index >= this.m_TabPageCollection.get_Count()) {
            throw new ArgumentOutOfRangeException();
        }

        Rectangle jrec = this.m__JTabbedPanePeer.getBoundsAt(index);
        return new rectangle(jrec.x, jrec.y, jrec.width, jrec.height);
    }

    /**
     * The item must be a TabPage; any other type throws ClassCastException.
     */
    protected String GetToolTipText(Object item) {
        return ((TabPage) item).get_ToolTipText();
    }

    /**
     * Treats every key as an input key.
     */
    protected boolean IsInputKey(Keys keyData) {
        return true;
    }

    protected boolean ProcessKeyPreview(Message m, ByrefPtr refObj) {
        return false;
    }

    /**
     * Clears the tabs from the pane only. Neither page collection is changed.
     */
    protected void RemoveAll() {
        this.m__JTabbedPanePeer.removeAll();
    }

    /**
     * Builds the text from the pane's count and selection plus the selected page's text. For
     * example, three tabs with tab 1 selected and titled Home give
     * "System.Windows.Forms.TabControl, TabPages.Count: 3, TabPages[1]: TabPage: {Home}". It
     * relies on get_SelectedTab, so it needs a selected page.
     */
    public String ToString() {
        String name = "System.Windows.Forms.TabControl, TabPages.Count: ";

        int c = this.m__JTabbedPanePeer.getTabCount();
        int c1 = this.m__JTabbedPanePeer.getSelectedIndex();
        String index = Integer.toString(c1);

        String count = Integer.toString(c);

        String select = ", TabPages[".concat(String.valueOf(String.valueOf(index))).concat("]: ");

        String text = "TabPage: {".concat(String.valueOf(String.valueOf(this.get_SelectedTab().get_Text()))).concat("}");

        String last = String.valueOf(String.valueOf(name)).concat(String.valueOf(String.valueOf(count))).concat(String.valueOf(String.valueOf(select))).concat(String.valueOf(String.valueOf(text)));
        return new String(last);
    }

    protected void UpdateTabSelection(boolean uiselected) {
    }

    protected void WndProc(Message m, ByrefPtr refObj)
    {
    }

    /**
     * Returns the tab-aware collection created in the constructor rather than the base collection.
     */
    public Control.ControlCollection get_Controls() {
        return this.mc_PagesCollection;
    }

    /**
     * Like every On* method below, this fetches the handler stored under its key and invokes it
     * with this control as sender. It does nothing when no handler has been added.
     */
    protected void OnDrawItem(DrawItemEventArgs e) {
        DrawItemEventHandler handler = (DrawItemEventHandler) super.get_Events().get_Item(EventDrawItem);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void add_DrawItem(DrawItemEventHandler value) {
        super.get_Events().AddHandler(EventDrawItem, value);
    }

    public void remove_DrawItem(DrawItemEventHandler value) {
        super.get_Events().RemoveHandler(EventDrawItem, value);
    }

    /**
     * Uses the EventBackColor key inherited from Control, not a key declared in this class.
     */
    public void add_BackColorChanged_TabControl(eventHandler value) {
        super.get_Events().AddHandler(EventBackColor, value);
    }

    public void remove_BackColorChanged_TabControl(eventHandler value) {
        super.get_Events().RemoveHandler(EventBackColor, value);
    }

    /**
     * Uses the EventBackgroundImage key inherited from Control.
     */
    public void add_BackgroundImageChanged_TabControl(eventHandler value) {
        super.get_Events().AddHandler(EventBackgroundImage, value);
    }

    public void remove_BackgroundImageChanged_TabControl(eventHandler value) {
        super.get_Events().RemoveHandler(EventBackgroundImage, value);
    }

    /**
     * Uses the EventForeColor key inherited from Control.
     */
    public void add_ForeColorChanged_TabControl(eventHandler value) {
        super.get_Events().AddHandler(EventForeColor, value);
    }

    public void remove_ForeColorChanged_TabControl(eventHandler value) {
        super.get_Events().RemoveHandler(EventForeColor, value);
    }

    /**
     * Looks up handlers under EventFontChanged declared in this class, the same key
     * add_FontChanged and remove_FontChanged use.
     */
    protected void OnFontChanged(EventArgs e) {
        eventHandler handler = (eventHandler) super.get_Events().get_Item(EventFontChanged);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void add_FontChanged(eventHandler value) {
        super.get_Events().AddHandler(EventFontChanged, value);
    }

    public void remove_FontChanged(eventHandler value) {
        super.get_Events().RemoveHandler(EventFontChanged, value);
    }

    protected void OnHandleCreated(EventArgs e) {
        eventHandler handler = (eventHandler) super.get_Events().get_Item(EventHandleCreated);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void add_HandleCreated(eventHandler value) {
        super.get_Events().AddHandler(EventHandleCreated, value);
    }

    public void remove_HandleCreated(eventHandler value) {
        super.get_Events().RemoveHandler(EventHandleCreated, value);
    }

    protected void OnHandleDestroyed(EventArgs e) {
        eventHandler handler = (eventHandler) super.get_Events().get_Item(EventHandleDestroyed);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void add_HandleDestroyed(eventHandler value) {
        super.get_Events().AddHandler(EventHandleDestroyed, value);
    }

    public void remove_HandleDestroyed(eventHandler value) {
        super.get_Events().RemoveHandler(EventHandleDestroyed, value);
    }

    protected void OnKeyDown(KeyEventArgs e) {
        KeyEventHandler keyHandler = (KeyEventHandler) super.get_Events().get_Item(EventKeyDown);
        if (keyHandler != null) {
            keyHandler.Invoke(this, e);
        }
    }

    public void add_KeyDown(KeyEventHandler value) {
        super.get_Events().AddHandler(EventKeyDown, value);
    }

    public void remove_KeyDown(KeyEventHandler value) {
        super.get_Events().RemoveHandler(EventKeyDown, value);
    }

    protected void OnResize(EventArgs e) {
        eventHandler handler = (eventHandler) super.get_Events().get_Item(EventResize);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void add_Resize(eventHandler value) {
        super.get_Events().AddHandler(EventResize, value);
    }

    public void remove_Resize(eventHandler value) {
        super.get_Events().RemoveHandler(EventResize, value);
    }

    /**
     * Reached from the pane's change listener on every selection change, and from propertyChange.
     */
    protected void OnSelectedIndexChanged(EventArgs e) {
        eventHandler handler = (eventHandler) super.get_Events().get_Item(EventSelectedIndexChanged);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void remove_SelectedIndexChanged(eventHandler value) {
        super.get_Events().RemoveHandler(EventSelectedIndexChanged, value);
    }

    public void add_SelectedIndexChanged(eventHandler value) {
        super.get_Events().AddHandler(EventSelectedIndexChanged, value);
    }

    protected void OnStyleChanged(EventArgs e) {
        eventHandler handler = (eventHandler) super.get_Events().get_Item(EventStyleChanged);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void add_StyleChanged(eventHandler value) {
        super.get_Events().AddHandler(EventStyleChanged, value);
    }

    public void remove_StyleChanged(eventHandler value) {
        super.get_Events().RemoveHandler(EventStyleChanged, value);
    }

    /**
     * Registers under the inherited Control.EventText key rather than a key declared in this
     * class.
     */
    public void add_TextChanged_TabControl(eventHandler value) {
        super.get_Events().AddHandler(Control.EventText, value);
    }

    public void remove_TextChanged_TabControl(eventHandler value) {
        super.get_Events().RemoveHandler(Control.EventText, value);
    }

    /**
     * Uses EventPaint declared in this class, matching add_Paint_TabControl and
     * remove_Paint_TabControl.
     */
    protected void OnPaint(PaintEventArgs e) {
        PaintEventHandler handler = (PaintEventHandler) super.get_Events().get_Item(EventPaint);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void remove_Paint_TabControl(PaintEventHandler value) {
        super.get_Events().RemoveHandler(EventPaint, value);
    }

    public void add_Paint_TabControl(PaintEventHandler value) {
        super.get_Events().AddHandler(EventPaint, value);
    }

    /**
     * Collection returned by get_Controls. Add and Remove only defer to the base collection.
     * AddRange also appends each control to the owner's TabPages, so only pages added through
     * AddRange appear in both collections.
     */
    public class ControlCollection extends Control.ControlCollection {
        public static final String AN_iNET = "system.windows.forms";
        private TabControl m_owner;

        public ControlCollection(TabControl owner) {
            super(owner);
            this.m_owner = owner;
        }

        public void Add(Control value) {
            super.Add(value);
        }

        /**
         * Fills the base collection first, then sends each object to get_TabPages through
         * Add_IList, which checks neither null nor type.
         */
        public void AddRange(Object[] ctrls) {
            super.AddRange(ctrls);
            for (int i = 0; i < ctrls.length; i++) {
                this.m_owner.get_TabPages().Add_IList(ctrls[i]);
            }
        }

        public void Remove(Control value) {
            super.Remove(value);
        }
    }

    /**
     * Vector-backed list of pages reached through get_TabPages. None of its methods touch the pane
     * or get_Controls. The _IList and _ICollection variants either call or repeat the typed
     * members.
     */
    public static class TabPageCollection extends Objectpeer implements IList, ICollection, IEnumerable {
        public static final String AN_iNET = "system.windows.forms";
        /**
         * Raw Vector, so untyped entries can enter through the _IList members. The typed getters
         * cast on read.
         */
        private Vector m_TabPageCollection = new Vector<>();
        private TabControl m_TabControl;

        public TabPageCollection(TabControl owner) {
            this.m_TabControl = owner;
        }

        public int get_Count() {
            return this.m_TabPageCollection.size();
        }

        public int get_Count_ICollection() {
            return this.get_Count();
        }

        public boolean get_IsReadOnly() {
            return false;
        }

        public boolean get_IsReadOnly_IList() {
            return this.get_IsReadOnly();
        }

        /**
         * Casts on read, so a non-TabPage added through Add_IList or set_Item_IList throws
         * ClassCastException here. An out-of-range index throws ArrayIndexOutOfBoundsException
         * from the Vector.
         */
        public TabPage get_Item(int index) {
            return (TabPage) this.m_TabPageCollection.elementAt(index);
        }

        public void set_Item(int index, TabPage tabPg) {
            this.m_TabPageCollection.setElementAt(tabPg, index);
        }

        /**
         * Rejects null. The same page can be added more than once.
         */
        public void Add(TabPage value) {
            if (value == null) {
                throw new ArgumentNullException();
            }
            this.m_TabPageCollection.addElement(value);
        }

        /**
         * An empty array throws ArgumentNullException, and a null array fails on the length check.
         * Null elements are added as given.
         */
        public void AddRange(TabPage[] pages) {
            if (pages.length <= 0) {
                throw new ArgumentNullException();
            }
            for (int i = 0; i < pages.length; i++) {
                this.m_TabPageCollection.addElement(pages[i]);
            }
        }

        public void Clear() {
            this.m_TabPageCollection.removeAllElements();
        }

        public void Clear_IList() {
            this.Clear();
        }

        /**
         * Matches through the Vector's equals-based indexOf.
         */
        public boolean Contains(TabPage page) {
            if (this.m_TabPageCollection.indexOf(page) < 0) {
                return false;
            }
            return true;
        }

        /**
         * Enumerates a snapshot copied into an array, so later changes to the collection do not
         * affect an enumerator already handed out.
         */
        public IEnumerator GetEnumerator() {
            int count = this.m_TabPageCollection.size();
            Object[] objArray = new Object[count];
            this.m_TabPageCollection.copyInto(objArray);
            return new ArraySubsetEnumerator(objArray, count);
        }

        public IEnumerator GetEnumerator_IEnumerable() {
            return this.GetEnumerator();
        }

        /**
         * Writes element i to position i + index in dest. For example, index 2 puts the first page
         * at position 2.
         */
        public void CopyTo_ICollection(array dest, int index) {
            for (int i = 0; i < this.m_TabPageCollection.size(); i++) {
                dest.SetValue(this.m_TabPageCollection.elementAt(i), i + index);
            }
        }

        /**
         * Returns the new element's position. For example, adding to three pages returns 3.
         */
        public int Add_IList(Object value) {
            this.m_TabPageCollection.addElement(value);
            return this.m_TabPageCollection.size() - 1;
        }

        public boolean Contains_IList(Object page) {
            int i = this.m_TabPageCollection.indexOf(page);
            if (i >= 0) {
                return true;
            }
            return false;
        }

        public int IndexOf_IList(Object page) {
            return this.m_TabPageCollection.indexOf(page);
        }

        /**
         * An index equal to the count appends. A larger index throws
         * ArrayIndexOutOfBoundsException from the Vector.
         */
        public void Insert_IList(int index, Object value) {
            this.m_TabPageCollection.insertElementAt(value, index);
        }

        /**
         * Removes only the first matching entry. A missing value is ignored.
         */
        public void Remove_IList(Object value) {
            this.m_TabPageCollection.removeElement(value);
        }

        public int IndexOf(TabPage page) {
            return this.m_TabPageCollection.indexOf(page);
        }

        public void Remove(TabPage value) {
            this.m_TabPageCollection.removeElement(value);
        }

        public void RemoveAt(int index) {
            this.m_TabPageCollection.removeElementAt(index);
        }

        public void RemoveAt_IList(int index) {
            this.RemoveAt(index);
        }

        public boolean get_IsSynchronized_ICollection() {
            return false;
        }

        public Object get_SyncRoot_ICollection() {
            return null;
        }

        public Object get_Item_IList(int index) {
            return this.m_TabPageCollection.elementAt(index);
        }

        public void set_Item_IList(int index, Object obj) {
            this.m_TabPageCollection.setElementAt(obj, index);
        }

        public boolean get_IsFixedSize_IList() {
            return false;
        }
    }
}
