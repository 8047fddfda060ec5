/*
 * Wraps a Swing JTree in a control that offers a property and event API through get_/set_ and
 * add_/remove_ methods. The constructor builds the inner inetjtree over a hidden root node,
 * installs the custom tree UI and cell renderer, and hands a scroll pane holding the tree to the
 * base Control through setControl. Property setters store their value in a field and then, where
 * needed, push it to the JTree, the renderer or the scroll pane. Swing expansion, collapse and
 * selection listeners turn tree activity into On* calls, and each On* call invokes the handler
 * stored in the Events list under a static key object. Public nodes are treeNode wrappers held in
 * a TreeNodeCollection over the root treeNode, and node lookups walk that wrapper tree, comparing
 * each wrapper's InetNode with the node the JTree reports.
 */
package system.Windows.Forms;

import java.awt.Font;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;

import system.ArgumentException;
import system.Drawing.Size;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.image;
import system.Drawing.point;
import system.EventArgs;
import system.Int32;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.array;
import system.eventHandler;
import system.math;

public class TreeView extends Control {

    public static final String AN_iNET = "system.windows.forms";

    /**
     * Both colour fields stay null until set, and get_BackColor and get_ForeColor then return the
     * system window colours instead.
     */
    private color m_BackColor;
    private color m_ForeColor;
    private font m_Font;
    private image m_BackgroundImage;
    /**
     * set_BorderStyle changes the scroll pane border only when the new style's value__ differs
     * from the one held here.
     */
    private BorderStyle m_BorderStyle = BorderStyle.Fixed3D;
    private boolean m_CheckBoxes = false;
    private boolean m_FullRowSelect = false;
    private boolean m_HideSelection = true;
    private boolean m_HotTracking = false;
    /**
     * Read through get_ImageIndex, which returns -1 when there is no image list and clamps the
     * stored index to the list's size.
     */
    private int m_ImageIndex = 0;
    private ImageList m_ImageList = null;
    /**
     * set_Indent keeps this value between 0 and 0x7d00 (32000) inclusive.
     */
    private int m_Indent = 18;
    private boolean m_LabelEdit = false;
    /**
     * The Java literal holds a single backslash character; the separator is only stored and
     * returned here.
     */
    private String m_PathSeparator = "\\";
    private boolean m_Scrollable = true;
    private int m_SelectedImageIndex;
    private boolean m_ShowLines = true;
    private boolean m_ShowPlusMinus = true;
    private boolean m_ShowRootLines = true;
    private boolean m_Sorted = false;
    /**
     * Used as the JTree row height and as the divisor in get_VisibleCount; set_ItemHeight keeps it
     * between 1 and 32767, so that division never divides by zero.
     */
    private int m_ItemHeight = 16;
    private String m_Text = new String();
    private treeNode m_TopNode;
    private treeNode m_SelectedNode;
    public inetjtree m_Tree;
    public JScrollPane m_scrollPane;
    /**
     * The UI delegate set on m_Tree; set_Indent, set_ShowLines and set_ShowPlusMinus install it
     * again before changing it, because EndUpdate's updateUI can replace it.
     */
    public InetTreeUI treeui = new InetTreeUI();
    public HalcTreeCellRenderer renderer;
    BasicTreeUI treeUI = new BasicTreeUI();
    /**
     * Each event key is a distinct Object compared by identity, so the add_, remove_ and On*
     * methods for one event must all use the same key.
     */
    protected static final Object EventAfterCheck = new Object();
    protected static final Object EventAfterCollapse = new Object();
    protected static final Object EventAfterExpand = new Object();
    protected static final Object EventAfterLabelEdit = new Object();
    protected static final Object EventAfterSelect = new Object();
    protected static final Object EventBeforeCollapse = new Object();
    protected static final Object EventBeforeExpand = new Object();
    protected static final Object EventBeforeLabelEdit = new Object();
    protected static final Object EventBeforeCheck = new Object();
    protected static final Object EventBeforeSelect = new Object();
    protected static final Object EventHandleCreated = new Object();
    protected static final Object EventHandleDestroyed = new Object();
    protected static final Object EventItemDrag = new Object();
    protected static final Object EventKeyDown = new Object();
    protected static final Object EventKeyPress = new Object();
    protected static final Object EventKeyUp = new Object();
    protected static final Object EventPaint = new Object();
    protected static final Object EventTextChanged = new Object();
    /**
     * Created only by the no-argument constructor; set_BorderStyle, set_Scrollable and
     * get_VisibleCount use it without a null check.
     */
    JScrollPane pane;
    // hidden Swing root that holds the top-level nodes
    InetTreeNode rootnode = new InetTreeNode("aaa");
    public JPanel innerpane;
    private DragDropTransfer fer;
    /**
     * Built lazily by get_Nodes, so every later call returns the same collection over root.
     */
    private TreeNodeCollection collection;

    /**
     * The order matters here: the tree must exist before its UI is set, and the renderer must
     * exist before InitializeTree installs it. The colour getters already work at this point
     * because null fields fall back to system colours.
     */
    public TreeView() {
        m_Tree = new inetjtree(rootnode);
        m_Tree.setUI(treeui);
        fer = new DragDropTransfer(this, m_Tree);
        // The root is hidden, and root handles are turned on so that each top-level node still
        // gets an expand handle.
        m_Tree.setRootVisible(false);
        m_Tree.setShowsRootHandles(true);
        renderer = new HalcTreeCellRenderer(this);
        // m_BackColor and m_ForeColor are still null here, so the renderer receives the system
        // window and window-text colours.
        renderer.set_BackColor(this.get_BackColor().Value);
        renderer.set_ForeColor(this.get_ForeColor().Value);
        renderer.set_Font(new Font("Microsoft Sans Serif", Font.PLAIN, 12));
        InitializeTree();
        pane = new JScrollPane(m_Tree);
        // 121 by 97 is the same size that get_DefaultSize reports.
        super.set_Size(new Size(121, 97));
        setControl(pane);
    }

    /**
     * This constructor builds none of the Swing parts, so m_Tree, pane and renderer stay null.
     * Setters that use them without a null check throw NullPointerException on such an instance,
     * while setters that check m_Tree skip the Swing update.
     */
    public TreeView(TransparentProxy rp) {
        super(rp);
    }

    /**
     * Copies the current property values into the JTree and then attaches the listeners. It runs
     * once, from the constructor; a second call would add the listeners again, and each event
     * would then be raised twice.
     */
    private void InitializeTree()
    {
        m_Tree.setCellRenderer(renderer);
        m_Tree.setRowHeight(this.get_ItemHeight());
        m_Tree.setEditable(this.get_LabelEdit());
        m_Tree.setShowsRootHandles(this.get_ShowRootLines());
        m_Tree.setBackground(this.get_BackColor().Value);
        AddTreeListeners();
    }

    private void AddTreeListeners() {

        m_Tree.addFocusListener(new java.awt.event.FocusListener() {

            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
            }
        });
        m_Tree.addTreeExpansionListener(new TreeExpansionListener() {

            public void treeCollapsed(TreeExpansionEvent e) {
                // Every node in the JTree model is cast to InetTreeNode, so nodes of any other
                // type would throw ClassCastException here and in the other listeners.
                InetTreeNode collapsedNode = (InetTreeNode) e.getPath().getLastPathComponent();
                TreeView.this.OnAfterCollapse(new TreeViewEventArgs(collapsedNode.get_treeNode(), TreeViewAction.Collapse));
            }

            public void treeExpanded(TreeExpansionEvent e) {
                InetTreeNode expandedNode = (InetTreeNode) e.getPath().getLastPathComponent();
                // Expansion of the hidden root never raises AfterExpand; only nodes that have a
                // visible treeNode reach OnAfterExpand.
                if (!rootnode.equals(expandedNode)) {
                    TreeView.this.OnAfterExpand(new TreeViewEventArgs(expandedNode.get_treeNode(), TreeViewAction.Expand));
                }
            }
        });
        m_Tree.addTreeSelectionListener(new TreeSelectionListener() {

            public void valueChanged(TreeSelectionEvent e) {
                // The new lead path is null when the selection is cleared, and in that case no
                // select events are raised.
                TreePath path = e.getNewLeadSelectionPath();
                if (path != null) {
                    InetTreeNode newSelectedNode = (InetTreeNode) path.getLastPathComponent();
                    // Both events are raised back to back after Swing has already changed the
                    // selection. The action is reported as ByMouse whatever caused the change,
                    // including set_SelectedNode.
                    TreeView.this.OnBeforeSelect(new TreeViewCancelEventArgs(newSelectedNode.get_treeNode(), false, TreeViewAction.ByMouse));
                    TreeView.this.OnAfterSelect(new TreeViewEventArgs(newSelectedNode.get_treeNode()));
                }

            }
        });
        m_Tree.addTreeWillExpandListener(new TreeWillExpandListener() {

            // Throwing ExpandVetoException is how Swing cancels a collapse: a handler that sets
            // Cancel keeps the node open, and then treeCollapsed and AfterCollapse do not run.
            public void treeWillCollapse(TreeExpansionEvent e) throws ExpandVetoException {
                InetTreeNode willCollapseNode = (InetTreeNode) e.getPath().getLastPathComponent();
                TreeViewCancelEventArgs args = new TreeViewCancelEventArgs(willCollapseNode.get_treeNode(), false, TreeViewAction.Collapse);
                TreeView.this.OnBeforeCollapse(args);
                if (args.get_Cancel()) {
                    throw new ExpandVetoException(e);
                }
            }

            // The same veto pattern applies here: Cancel from a BeforeExpand handler stops the
            // expansion before treeExpanded raises AfterExpand.
            public void treeWillExpand(TreeExpansionEvent e) throws ExpandVetoException {
                InetTreeNode willExpandNode = (InetTreeNode) e.getPath().getLastPathComponent();
                TreeViewCancelEventArgs args = new TreeViewCancelEventArgs(willExpandNode.get_treeNode(), false, TreeViewAction.Expand);
                TreeView.this.OnBeforeExpand(args);
                if (args.get_Cancel()) {
                    throw new ExpandVetoException(e);
                }
            }
        });
    }

    public color get_BackColor() {
        if (m_BackColor == null) {
            return SystemColors.get_Window();
        } else {
            return m_BackColor;
        }

    }

    /**
     * The early return compares by identity, not by colour value. A null colour throws at .Value
     * once the tree exists. The renderer is updated as well because it paints the cell
     * backgrounds.
     */
    public void set_BackColor(color backColor) {
        if (backColor == m_BackColor) {
            return;
        }
        m_BackColor = backColor;
        if (m_Tree != null) {
            m_Tree.setBackground(backColor.Value);
            renderer.set_BackColor(backColor.Value);
        }
    }

    public image get_BackgroundImage() {
        return m_BackgroundImage;
    }

    /**
     * The image is only stored; nothing here applies it to the tree or raises
     * BackgroundImageChanged.
     */
    public void set_BackgroundImage(image ig) {
        if (ig == m_BackgroundImage) {
            return;
        }
        m_BackgroundImage = ig;

    }

    public BorderStyle get_BorderStyle() {
        return m_BorderStyle;
    }

    /**
     * Styles are compared by their numeric value__. Each of the three styles maps to one Swing
     * border, and any other value is stored while the current border is left in place.
     */
    public void set_BorderStyle(BorderStyle bStyle) {
        if (bStyle.value__ == m_BorderStyle.value__) {
            return;
        }
        m_BorderStyle = bStyle;
        if (bStyle.value__ == BorderStyle.Fixed3D.value__) {
            pane.setBorder(BorderFactory.createLoweredBevelBorder());
        }
        if (bStyle.value__ == BorderStyle.FixedSingle.value__) {
            pane.setBorder(BorderFactory.createLineBorder(java.awt.Color.black));
        }
        if (bStyle.value__ == BorderStyle.None.value__) {
            pane.setBorder(BorderFactory.createEmptyBorder());
        }
    }

    public boolean get_CheckBoxes() {
        return m_CheckBoxes;
    }

    /**
     * This setter has no early return for an unchanged value and no repaint; it only tells the
     * renderer whether to draw check boxes.
     */
    public void set_CheckBoxes(boolean check) {
        m_CheckBoxes = check;
        renderer.set_ShowCheckBox(check);
    }

    protected CreateParams get_CreateParams() {
        return super.get_CreateParams();
    }

    protected Size get_DefaultSize() {
        return new Size(121, 97);
    }

    public color get_ForeColor() {
        if (m_ForeColor == null) {
            return SystemColors.get_WindowText();
        } else {
            return m_ForeColor;
        }
    }

    /**
     * The renderer is used before the tree null check, so it must already exist. repaint(1L) asks
     * Swing to repaint within one millisecond.
     */
    public void set_ForeColor(color foreColor) {
        if (foreColor == m_ForeColor) {
            return;
        }
        m_ForeColor = foreColor;
        renderer.set_ForeColor(foreColor.Value);
        if (m_Tree != null) {
            m_Tree.repaint(1L);
        }

    }

    public boolean get_FullRowSelect() {
        return m_FullRowSelect;
    }

    /**
     * The value is ignored while ShowLines is true, which is the default, so call
     * set_ShowLines(false) first for a change to stick.
     */
    public void set_FullRowSelect(boolean fullSelect) {
        if (get_ShowLines()) {
            return;
        }
        m_FullRowSelect = fullSelect;
    }

    public boolean get_HideSelection() {
        return m_HideSelection;
    }

    public void set_HideSelection(boolean hide) {
        m_HideSelection = hide;
    }

    public boolean get_HotTracking() {
        return m_HotTracking;
    }

    public void set_HotTracking(boolean track) {
        m_HotTracking = track;
    }

    /**
     * With 3 images and a stored index of 5, this returns 2. With an empty list, the stored index
     * 0 is not below the count, so Max(0, -1) gives 0. A stored -1 is below any count and is
     * returned as is.
     */
    public int get_ImageIndex() {
        if (m_ImageList == null) {
            return -1;
        }
        if (m_ImageIndex < m_ImageList.get_Images().get_Count()) {
            return m_ImageIndex;
        } else {
            return math.Max(0, m_ImageList.get_Images().get_Count() - 1);
        }
    }

    /**
     * -1 is allowed and anything lower is rejected. The new index goes to the renderer, and m_Tree
     * is repainted with no null check.
     */
    public void set_ImageIndex(int index) {
        if (index < -1) {
            throw new ArgumentException();
        }
        if (index == m_ImageIndex) {
            return;
        }
        m_ImageIndex = index;
        this.renderer.set_ImageIndex(index);
        m_Tree.repaint();
    }

    public ImageList get_ImageList() {
        return m_ImageList;
    }

    public void set_ImageList(ImageList il) {
        if (il == m_ImageList) {
            return;
        }
        m_ImageList = il;
        renderer.set_ImageList(il);
    }

    public int get_Indent() {
        return m_Indent;
    }

    /**
     * For example, 40 is stored, and once the handle exists the UI is installed again and given a
     * right child indent of 40. -1 or 32001 throws before anything is stored. Before the handle
     * exists, the value is only stored.
     */
    public void set_Indent(int value) {
        Object[] messageArgs = null;
        int maxIndent = 0;
        if (m_Indent == value) {
            return;
        }
        if (value < 0) {
            messageArgs = new Object[3];
            messageArgs[0] = "Indent";
            messageArgs[1] = Int32.ToString(value);
            messageArgs[2] = "0";
            throw new ArgumentException("InvalidLowBoundArgumentEx");
        }
        if (value > 0x7d00) {
            messageArgs = new Object[3];
            messageArgs[0] = "Indent";
            messageArgs[1] = Int32.ToString(value);
            maxIndent = 0x7d00;
            messageArgs[2] = Int32.ToString(maxIndent);
            throw new ArgumentException("InvalidHighBoundArgumentEx");
        }
        m_Indent = value;
        if (!super.get_IsHandleCreated()) {
            return;
        }
        m_Tree.setUI(treeui);
        treeui.setRightChildIndent(value);
        m_Tree.repaint();


    }

    public int get_ItemHeight() {
        return m_ItemHeight;
    }

    /**
     * Unlike most setters here, this one has no early return for an unchanged value; every valid
     * call sets the row height again.
     */
    public void set_ItemHeight(int height) {
        if (height < 1 || height > 32767) {
            throw new ArgumentException();
        }
        m_ItemHeight = height;
        if (m_Tree != null) {
            m_Tree.setRowHeight(height);
        }

    }

    public boolean get_LabelEdit() {
        return m_LabelEdit;
    }

    public void set_LabelEdit(boolean edit) {
        if (edit == m_LabelEdit) {
            return;
        }
        m_LabelEdit = edit;
        if (m_Tree != null) {
            m_Tree.setEditable(edit);
        }

    }

    /**
     * Field initializers run before the constructor body, so root already exists when the
     * constructor runs, even though it is declared here. It is the parent treeNode behind
     * get_Nodes.
     */
    protected treeNode root = new treeNode(this);

    public TreeNodeCollection get_Nodes() {
        if (collection == null) {
            collection = new TreeNodeCollection(root);
        }
        return collection;
    }

    public String get_PathSeparator() {
        return m_PathSeparator;
    }

    /**
     * A null separator throws here, because equals is called on the argument.
     */
    public void set_PathSeparator(String ps) {
        if (ps.equals(m_PathSeparator)) {
            return;
        }
        m_PathSeparator = ps;
    }

    public boolean get_Scrollable() {
        return m_Scrollable;
    }

    /**
     * Both scroll bars change together: shown as needed when scrolling is on, never shown when it
     * is off.
     */
    public void set_Scrollable(boolean scroll) {
        if (scroll == m_Scrollable) {
            return;
        }
        m_Scrollable = scroll;
        if (scroll) {
            pane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            pane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        } else {
            pane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            pane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        }
    }

    /**
     * This uses the same clamping as get_ImageIndex: -1 without a list, otherwise at most the last
     * image index, or 0 for an empty list.
     */
    public int get_SelectedImageIndex() {
        if (m_ImageList == null) {
            return -1;
        }
        if (m_SelectedImageIndex < m_ImageList.get_Images().get_Count()) {
            return m_SelectedImageIndex;
        } else {
            return math.Max(0, m_ImageList.get_Images().get_Count() - 1);
        }
    }

    /**
     * Unlike set_ImageIndex, this setter does not repaint the tree, so the new image shows at the
     * next repaint.
     */
    public void set_SelectedImageIndex(int index) {
        if (index < -1) {
            throw new ArgumentException();
        }
        if (index == m_SelectedImageIndex) {
            return;
        }
        m_SelectedImageIndex = index;
        this.renderer.set_SelectedImageIndex(index);
    }
    /**
     * selectednode and AtNode are scratch results written by the two searchnode overloads, and
     * NodeCout is the counter used by getnodecount. Because this state is shared, overlapping
     * lookups on the same instance would overwrite each other.
     */
    private treeNode selectednode;
    private treeNode AtNode;
    private int NodeCout;

    /**
     * Clears the scratch field, then searches each top-level wrapper's subtree in turn. It stops
     * at the first top-level index whose subtree holds the JTree's last selected node, and returns
     * null when no wrapper matches.
     */
    public treeNode get_SelectedNode() {
        selectednode = null;
        for (int j = 0; j < get_Nodes().get_Count(); j++) {
            searchnode(get_Nodes().get_Item(j));
            if (selectednode != null) {
                return selectednode;
            }
        }
        return null;
    }

    /**
     * Searches depth first and records any wrapper whose InetNode equals the JTree's last selected
     * node. Each child is checked twice, once in the loop and once as the node of its own
     * recursive call; both checks store the same wrapper, and a later match overwrites an earlier
     * one.
     */
    public void searchnode(treeNode node) {
        if (node.get_InetNode().equals(m_Tree.getLastSelectedPathComponent())) {
            selectednode = node;
        }
        for (int i = 0; i < node.get_Nodes().get_Count(); i++) {
            if (node.get_Nodes().get_Item(i).get_InetNode().equals(m_Tree.getLastSelectedPathComponent())) {
                selectednode = node.get_Nodes().get_Item(i);
            }
            searchnode(node.get_Nodes().get_Item(i));
        }
    }

    /**
     * Builds a TreePath from the Swing node's own path from the root and selects it, which makes
     * the selection listener raise BeforeSelect and AfterSelect.
     */
    public void set_SelectedNode(treeNode node) {
        if (node == m_SelectedNode) {
            return;
        }
        TreePath path = new TreePath(node.get_InetNode().getPath());
        m_Tree.setSelectionPath(path);
    }

    public boolean get_ShowLines() {
        return m_ShowLines;
    }

    /**
     * ShowLines also gates set_FullRowSelect. The UI is installed again before the change in case
     * EndUpdate replaced it.
     */
    public void set_ShowLines(boolean show) {
        m_ShowLines = show;
        m_Tree.setUI(treeui);
        treeui.set_ShowLines(show);
        m_Tree.repaint();
    }

    public boolean get_ShowPlusMinus() {
        return m_ShowPlusMinus;
    }

    public void set_ShowPlusMinus(boolean show) {
        m_ShowPlusMinus = show;
        m_Tree.setUI(treeui);
        treeui.set_ShowPlusMinus(show);
        m_Tree.repaint();
    }

    public boolean get_ShowRootLines() {
        return m_ShowRootLines;
    }

    /**
     * The tree is updated only when it exists, so on a proxy-built instance the value is just
     * stored.
     */
    public void set_ShowRootLines(boolean show) {
        if (show == m_ShowRootLines) {
            return;
        }
        m_ShowRootLines = show;
        if (m_Tree != null) {
            m_Tree.setShowsRootHandles(show);
        }

    }

    public boolean get_Sorted() {
        return m_Sorted;
    }

    /**
     * The assignment inside the condition stores the new value first. Nodes are refreshed only
     * when turning sorting on with at least two top-level nodes: one node skips RefreshNodes, and
     * turning sorting off leaves the order unchanged.
     */
    public void set_Sorted(boolean sorted) {
        if (m_Sorted == sorted) {
            return;
        }
        if ((m_Sorted = sorted) && (get_Nodes().get_Count() > 1)) {
            RefreshNodes();
        }

    }

    /**
     * Copies the top-level wrappers into an array sized from the current count, clears the
     * collection and adds them back. Any ordering comes from AddRange, not from this method. The
     * count goes through math.checkUInt32 and is masked to its low 32 bits before it is used as
     * the array length.
     */
    public void RefreshNodes() {
        treeNode[] nodes = null;

        nodes = new treeNode[(int) (math.checkUInt32(this.get_Nodes().get_Count()) & 0xffffffffL)];

        this.get_Nodes().CopyTo(new array(nodes), 0);
        this.get_Nodes().Clear();
        this.get_Nodes().AddRange(nodes);
    }

    public String get_Text() {
        return m_Text;
    }

    /**
     * Only the field changes; no TextChanged event is raised here.
     */
    public void set_Text(String text) {
        m_Text = text;
    }

    /**
     * Returns the first top-level node, not the first row scrolled into view.
     */
    public treeNode get_TopNode() {
        return this.get_Nodes().get_Item(0);
    }

    /**
     * This is integer division: an 80-pixel viewport with 16-pixel items gives 5, and 90 pixels
     * also gives 5. Before layout, the viewport height is 0, so the result is 0.
     */
    public int get_VisibleCount() {
        int m_VisibleCount = pane.getViewport().getHeight() / this.get_ItemHeight();
        return m_VisibleCount;
    }

    public void BeginUpdate() {
    }

    protected void _RestoreSpecialProperties() {
        super._RestoreSpecialProperties();
        m_Tree.repaint();
    }

    /**
     * Walks the rows from the bottom up, so collapsing a row only removes rows below it that have
     * already been handled, and the rows still to visit keep their indices.
     */
    public void CollapseAll() {
        for (int row = m_Tree.getRowCount() - 1; row >= 0; row--) {
            m_Tree.collapseRow(row);
        }
    }

    protected void CreateHandle() {
        super.CreateHandle();
    }

    protected void Dispose(boolean disposing) {
        super.Dispose(disposing);
    }

    /**
     * updateUI asks the look and feel for a new UI delegate, which replaces the InetTreeUI until a
     * setter such as set_ShowLines installs it again. The custom renderer is then set again.
     */
    public void EndUpdate() {
        m_Tree.updateUI();
        m_Tree.setCellRenderer(renderer);
    }

    /**
     * getRowCount is read again on every pass, so rows revealed by an expansion are visited too.
     * Row 0 with two children makes the count grow from 1 to 3, and rows 1 and 2 are expanded
     * next.
     */
    public void ExpandAll() {
        for (int row = 0; row < m_Tree.getRowCount(); row++) {
            m_Tree.expandRow(row);
        }
    }

    /**
     * A node with no bag gets an empty bag. When the node has a bag, its font is always copied,
     * and its colours are copied only when none of the 0x47 bits are set in state.
     */
    protected OwnerDrawPropertyBag GetItemRenderStyles(treeNode node, int state) {
        OwnerDrawPropertyBag bag = new OwnerDrawPropertyBag();
        if ((node != null) && (node.propBag != null)) {
            if ((state & 0x47) == 0) {
                bag.set_ForeColor(node.propBag.get_ForeColor());
                bag.set_BackColor(node.propBag.get_BackColor());
            }
            bag.set_Font(node.propBag.get_Font());
            return bag;
        }
        return bag;
    }

    public treeNode GetNodeAt(point pt) {
        return this.GetNodeAt(pt.get_X(), pt.get_Y());
    }

    /**
     * getClosestPathForLocation returns the row nearest the point, so points beside or below the
     * rows still map to a node. All top-level subtrees are searched without stopping early, and
     * the last match wins.
     */
    public treeNode GetNodeAt(int x, int y) {
        TreePath path = m_Tree.getClosestPathForLocation(x, y);
        InetTreeNode t = ((InetTreeNode) path.getLastPathComponent());

        for (int j = 0; j < get_Nodes().get_Count(); j++) {
            searchnode(get_Nodes().get_Item(j), t);
        }

        return AtNode;
    }

    public void searchnode(treeNode node, InetTreeNode t) {
        if (node.get_InetNode().equals(t)) {
            AtNode = node;
        }
        for (int i = 0; i < node.get_Nodes().get_Count(); i++) {
            if (node.get_Nodes().get_Item(i).get_InetNode().equals(t)) {
                AtNode = node.get_Nodes().get_Item(i);
            }
            searchnode(node.get_Nodes().get_Item(i), t);
        }
    }

    /**
     * Counts from the hidden Swing root. With two top-level nodes where the first has three
     * children, true gives 5 and false gives 2.
     */
    public int GetNodeCount(boolean includeSubTrees) {
        NodeCout = 0;
        if (includeSubTrees) {
            getnodecount(this.rootnode);
            return NodeCout;
        } else {
            return this.rootnode.getChildCount();
        }
    }

    /**
     * Adds one for each child and then recurses into it, so the recursion goes as deep as the
     * tree.
     */
    private void getnodecount(InetTreeNode node) {
        for (int index = 0; index < node.getChildCount(); index++) {
            NodeCout++;
            getnodecount((InetTreeNode) node.getChildAt(index));
        }
    }

    /**
     * Keys with the 0x40000 bit go straight to the base class. Otherwise the low 16 bits are the
     * key code, and the six listed codes count as input keys: 13 with no modifiers returns true,
     * and 13 with the 0x40000 bit goes to the base class.
     */
    protected boolean IsInputKey(Keys keyData) {
        Keys key = null;
        // keys combined with Alt use the base handling
        if ((keyData.value__ & 0x40000) != 0) {
            return super.IsInputKey(new Keys(keyData.value__));
        }
        // The 0xffff mask removes the modifier bits, so the same key code matches with or without
        // the other modifiers.
        key = new Keys(keyData.value__ & 0xffff);
        switch ((int) key.value__) {
            case 13:
            case 27:
            case 33:
            case 34:
            case 35:
            case 36:
                return true;
        }
        return super.IsInputKey(new Keys(keyData.value__));
    }

    /**
     * Handlers are stored in the shared Events list under the EventAfterCheck key; OnAfterCheck
     * looks them up under the same key.
     */
    public void add_AfterCheck(TreeViewEventHandler value) {
        super.get_Events().AddHandler(EventAfterCheck, value);
    }

    public void remove_AfterCheck(TreeViewEventHandler value) {
        super.get_Events().RemoveHandler(EventAfterCheck, value);
    }

    public void add_TextChanged_TreeView(eventHandler value) {
        super.add_TextChanged(value);
    }

    public void remove_TextChanged_TreeView(eventHandler value) {
        super.remove_TextChanged(value);
    }

    /**
     * This method is public, unlike the other On* methods, and is not called from the tree
     * listeners; it invokes the stored handler only when one is registered.
     */
    public void OnAfterCheck(TreeViewEventArgs e) {
        TreeViewEventHandler handler = (TreeViewEventHandler) super.get_Events().get_Item(EventAfterCheck);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    /**
     * Called from treeCollapsed, and only after no BeforeCollapse handler vetoed the collapse.
     */
    protected void OnAfterCollapse(TreeViewEventArgs e) {
        TreeViewEventHandler handler = (TreeViewEventHandler) super.get_Events().get_Item(EventAfterCollapse);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void add_AfterCollapse(TreeViewEventHandler value) {
        super.get_Events().AddHandler(EventAfterCollapse, value);
    }

    public void remove_AfterCollapse(TreeViewEventHandler value) {
        super.get_Events().RemoveHandler(EventAfterCollapse, value);
    }

    protected void OnAfterExpand(TreeViewEventArgs e) {
        TreeViewEventHandler handler = (TreeViewEventHandler) super.get_Events().get_Item(EventAfterExpand);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void add_AfterExpand(TreeViewEventHandler value) {
        super.get_Events().AddHandler(EventAfterExpand, value);
    }

    public void remove_AfterExpand(TreeViewEventHandler value) {
        super.get_Events().RemoveHandler(EventAfterExpand, value);
    }

    protected void OnAfterLabelEdit(NodeLabelEditEventArgs e) {
        NodeLabelEditEventHandler handler = (NodeLabelEditEventHandler) super.get_Events().get_Item(EventAfterLabelEdit);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void add_AfterLabelEdit(NodeLabelEditEventHandler value) {
        super.get_Events().AddHandler(EventAfterLabelEdit, value);
    }

    public void remove_AfterLabelEdit(NodeLabelEditEventHandler value) {
        super.get_Events().RemoveHandler(EventAfterLabelEdit, value);
    }

    protected void OnAfterSelect(TreeViewEventArgs e) {
        TreeViewEventHandler handler = (TreeViewEventHandler) super.get_Events().get_Item(EventAfterSelect);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void add_AfterSelect(TreeViewEventHandler value) {
        super.get_Events().AddHandler(EventAfterSelect, value);
    }

    public void remove_AfterSelect(TreeViewEventHandler value) {
        super.get_Events().RemoveHandler(EventAfterSelect, value);
    }

    protected void OnBeforeCheck(TreeViewCancelEventArgs e) {
        TreeViewCancelEventHandler handler = (TreeViewCancelEventHandler) super.get_Events().get_Item(EventBeforeCheck);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void add_BeforeCheck(TreeViewCancelEventHandler value) {
        super.get_Events().AddHandler(EventBeforeCheck, value);
    }

    public void remove_BeforeCheck(TreeViewCancelEventHandler value) {
        super.get_Events().RemoveHandler(EventBeforeCheck, value);
    }

    protected void OnBeforeCollapse(TreeViewCancelEventArgs e) {
        TreeViewCancelEventHandler handler = (TreeViewCancelEventHandler) super.get_Events().get_Item(EventBeforeCollapse);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void add_BeforeCollapse(TreeViewCancelEventHandler value) {
        super.get_Events().AddHandler(EventBeforeCollapse, value);
    }

    public void remove_BeforeCollapse(TreeViewCancelEventHandler value) {
        super.get_Events().RemoveHandler(EventBeforeCollapse, value);
    }

    protected void OnBeforeExpand(TreeViewCancelEventArgs e) {
        TreeViewCancelEventHandler handler = (TreeViewCancelEventHandler) super.get_Events().get_Item(EventBeforeExpand);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void add_BeforeExpand(TreeViewCancelEventHandler value) {
        super.get_Events().AddHandler(EventBeforeExpand, value);
    }

    public void remove_BeforeExpand(TreeViewCancelEventHandler value) {
        super.get_Events().RemoveHandler(EventBeforeExpand, value);
    }

    protected void OnBeforeLabelEdit(NodeLabelEditEventArgs e) {
        NodeLabelEditEventHandler handler = (NodeLabelEditEventHandler) super.get_Events().get_Item(EventBeforeLabelEdit);
    }

    public void add_BeforeLabelEdit(NodeLabelEditEventHandler value) {
        super.get_Events().AddHandler(EventBeforeLabelEdit, value);
    }

    public void remove_BeforeLabelEdit(NodeLabelEditEventHandler value) {
        super.get_Events().RemoveHandler(EventBeforeLabelEdit, value);
    }

    /**
     * Called from valueChanged just before OnAfterSelect, with the same treeNode.
     */
    protected void OnBeforeSelect(TreeViewCancelEventArgs e) {
        TreeViewCancelEventHandler hand = (TreeViewCancelEventHandler) super.get_Events().get_Item(EventBeforeSelect);
        if (hand != null) {
            hand.Invoke(this, e);
        }
    }

    public void add_BeforeSelect(TreeViewCancelEventHandler value) {
        super.get_Events().AddHandler(EventBeforeSelect, value);
    }

    public void remove_BeforeSelect(TreeViewCancelEventHandler value) {
        super.get_Events().RemoveHandler(EventBeforeSelect, value);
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

    protected void OnItemDrag(ItemDragEventArgs e) {
        ItemDragEventHandler handler = (ItemDragEventHandler) super.get_Events().get_Item(EventItemDrag);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void add_ItemDrag(ItemDragEventHandler value) {
        super.get_Events().AddHandler(EventItemDrag, value);
    }

    public void remove_ItemDrag(ItemDragEventHandler value) {
        super.get_Events().RemoveHandler(EventItemDrag, value);
    }

    protected void OnKeyDown(KeyEventArgs e) {
        KeyEventHandler handler = (KeyEventHandler) super.get_Events().get_Item(EventKeyDown);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void add_KeyDown(KeyEventHandler value) {
        super.get_Events().AddHandler(EventKeyDown, value);
    }

    public void remove_KeyDown(KeyEventHandler value) {
        super.get_Events().RemoveHandler(EventKeyDown, value);
    }

    protected void OnKeyPress(KeyPressEventArgs e) {
        KeyPressEventHandler handler = (KeyPressEventHandler) super.get_Events().get_Item(EventKeyPress);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void add_KeyPress(KeyPressEventHandler value) {
        super.get_Events().AddHandler(EventKeyPress, value);
    }

    public void remove_KeyPress(KeyPressEventHandler value) {
        super.get_Events().RemoveHandler(EventKeyPress, value);
    }

    protected void OnKeyUp(KeyEventArgs e) {
        KeyEventHandler handler = (KeyEventHandler) super.get_Events().get_Item(EventKeyUp);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void add_KeyUp(KeyEventHandler value) {
        super.get_Events().AddHandler(EventKeyUp, value);
    }

    public void remove_KeyUp(KeyEventHandler value) {
        super.get_Events().RemoveHandler(EventKeyUp, value);
    }

    /**
     * Appends the top-level node count and, when there is at least one node, the first node's
     * text, for example base text followed by ", Nodes.Count: 2, Nodes[0]: " and that node's
     * ToString.
     */
    public String ToString() {
        String str = "";
        int index = 0;

        str = super.ToString();
        if (this.get_Nodes() == null) {
            return str;
        }
        index = this.get_Nodes().get_Count();
        str = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(str))).append(", Nodes.Count: ").append(Int32.ToString(index))));
        if (this.get_Nodes().get_Count() > 0) {
            str = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(str))).append(", Nodes[0]: ").append(this.get_Nodes().get_Item(0).ToString())));
        }
        return str;
    }

    protected void WindProc(Message m) {
    }

    public void add_Paint_TreeView(PaintEventHandler value) {
        super.get_Events().AddHandler(EventPaint, value);
    }

    public void remove_Paint_TreeView(PaintEventHandler value) {
        super.get_Events().RemoveHandler(EventPaint, value);
    }

    protected void OnPaint(PaintEventArgs e) {
        PaintEventHandler handler = (PaintEventHandler) super.get_Events().get_Item(EventPaint);
        if (handler != null) {
            handler.Invoke(this, e);
        }
    }

    public void add_BackgroundImageChanged_TreeView(eventHandler value) {
        super.add_BackgroundImageChanged(value);
    }

    public void remove_BackgroundImageChanged_TreeView(eventHandler value) {
        super.remove_BackgroundImageChanged(value);
    }

    /**
     * A JTree built over a DefaultMutableTreeNode root. Its paint adds nothing beyond JTree's own
     * painting.
     */
    public class inetjtree extends JTree {

        public java.awt.Rectangle bounds = new java.awt.Rectangle(0, 0, 40, 30);

        public inetjtree(DefaultMutableTreeNode node) {
            super(node);
        }

        public void paint(java.awt.Graphics g) {
            super.paint(g);
        }
    }
}
