/*
 * Wraps a Swing tree node (InetTreeNode) in a TreeNode-style API and keeps two child lists in
 * step: the TreeNodeCollection returned by get_Nodes, and the children of the underlying Swing
 * node. Text, colors, images and check state are written through to the Swing node, and several
 * setters then repaint or invalidate the owning view's JTree (m_Tree). The owning TreeView is
 * found lazily by walking parent links to the root and then cached. A node must therefore hang
 * under a root that has a view before view-dependent members such as bounds, selection, visibility
 * and visible-node navigation are used. Serialization writes text, check state, images, children
 * and tag under fixed keys, and the SerializationInfo constructor reads them back through the
 * normal setters.
 */
package system.Windows.Forms;

import java.awt.Rectangle;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import system.ArgumentException;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.rectangle;
import system.Globalization.CompareInfo;
import system.ICloneable;
import system.Int32;
import system.IntPtr;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationEntry;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.SerializationInfoEnumerator;
import system.Runtime.Serialization.StreamingContext;
import system.SR;
import system.Type;
import system.exception;
import system.math;
import system.string;

public class treeNode extends MarshalByRefObject
    implements ICloneable, ISerializable
{
    public static final String AN_iNET = "system.windows.forms";
    /**
     * Starts at -1; set_SelectedImageIndex only stores values of zero or more.
     */
    int m_selectedImage;
    /**
     * Image index stored by set_ImageIndex; -1 makes get_ImageIndex fall back to the view's
     * ImageIndex.
     */
    int m_cacelledImage;
    boolean m_isEditing;
    boolean m_IsExpanded;
    private color m_BackColor;
    private color m_ForeColor;
    private font m_NodeFont;
    /**
     * Parent link read by get_Parent, FindTreeView, GetFullPath and Remove; a parent sets it when
     * it adopts this node.
     */
    private treeNode m_ParentreeNode;
    /**
     * Result slots filled by searchnode_next and searchnode during visible-node navigation; each
     * call resets its slot to null first.
     */
    private treeNode NextVisibleNode;
    private treeNode PrevVisibleNode;
    /**
     * The Swing node this object wraps; its netnode field points back here.
     */
    private InetTreeNode node;
    /**
     * Cached JTree of the owning view, filled on first use by get_Bounds, get_IsSelected and
     * get_NextVisibleNode, or by set_TreeView.
     */
    private TreeView.inetjtree tree;
    /**
     * Set directly only on a root (TreeView constructor or set_TreeView); other nodes fill it
     * lazily through get_TreeView.
     */
    private TreeView treeView;
    private TreeNodeCollection fromNodeCollection;
    private DefaultTreeModel model;
    private Object userData;
    /**
     * Holds the back and fore colors; kept null while no color is set, see RemovePropBagIfEmpty.
     */
    protected OwnerDrawPropertyBag propBag;
    /**
     * Expansion requested while the view has no handle; get_IsExpanded reports it for childless
     * nodes or when no view is reachable.
     */
    private boolean expandOnRealization;
    /**
     * Check state read by get_Checked; set_Checked also mirrors it to the Swing node.
     */
    public boolean hasChecked;

    /**
     * Creates a detached node with its own empty Swing node, and links the two both ways.
     */
    public treeNode()
    {
        m_selectedImage = -1;
        m_cacelledImage = -1;
        m_isEditing = false;
        fromNodeCollection = new TreeNodeCollection(this);
        propBag = null;
        node = new InetTreeNode();
        node.set_treeNode(this);
        node.netnode = this;
    }

    /**
     * Proxy constructor; node is left null here, and so is propBag.
     */
    public treeNode(TransparentProxy rp)
    {
        super(rp);
        m_selectedImage = -1;
        m_cacelledImage = -1;
        m_isEditing = false;
        fromNodeCollection = new TreeNodeCollection(this);
    }

    /**
     * Wraps the view's root Swing node, making this object the view's root, with the view cached
     * directly.
     */
    public treeNode(TreeView treeView)
    {
        m_selectedImage = -1;
        m_cacelledImage = -1;
        m_isEditing = false;
        fromNodeCollection = new TreeNodeCollection(this);
        propBag = null;
        node = treeView.rootnode;
        node.netnode = this;
        this.treeView = treeView;
    }

    public treeNode(String text)
    {
        m_selectedImage = -1;
        m_cacelledImage = -1;
        m_isEditing = false;
        fromNodeCollection = new TreeNodeCollection(this);
        propBag = null;
        node = new InetTreeNode(text);
        node.set_treeNode(this);
        node.netnode = this;
    }

    /**
     * Adds each child to the collection and sets its parent; an empty array throws
     * ArgumentException. Unlike the image-index overload, node.add is not called directly here.
     */
    public treeNode(String text, treeNode children[])
    {
        this(text);
        if (children.length <= 0)
            throw new ArgumentException();
        for (int i = 0; i < children.length; i++)
        {
            fromNodeCollection.Add(children[i]);
            children[i].set_ParentreeNode(this);
        }

    }

    public treeNode(String text, int imageIndex, int selectedImageIndex)
    {
        this(text);
        set_ImageIndex(imageIndex);
        set_SelectedImageIndex(selectedImageIndex);
    }

    /**
     * Gives every child this node's image indexes, then links it in three places: the collection,
     * the Swing node and the parent field. An empty array is accepted here.
     */
    public treeNode(String text, int imageIndex, int selectedImageIndex, treeNode children[])
    {
        this(text, imageIndex, selectedImageIndex);
        for (int i = 0; i < children.length; i++)
        {
            children[i].set_ImageIndex(imageIndex);
            children[i].set_SelectedImageIndex(selectedImageIndex);
            fromNodeCollection.Add(children[i]);
            node.add(children[i].get_InetNode());
            children[i].set_ParentreeNode(this);
        }

    }

    /**
     * Wraps an existing Swing node. If that node already has a netnode, the back link keeps
     * pointing at the earlier wrapper. The new object gets an empty TreeNodeCollection and a null
     * parent.
     */
    protected treeNode(InetTreeNode dnode)
    {
        m_selectedImage = -1;
        m_cacelledImage = -1;
        m_isEditing = false;
        fromNodeCollection = new TreeNodeCollection(this);
        propBag = null;
        node = dnode;
        if (node.netnode == null)
        {
            node.set_treeNode(this);
            node.netnode = this;
        }
    }

    void set_ParentreeNode(treeNode parent)
    {
        m_ParentreeNode = parent;
    }

    InetTreeNode get_InetNode()
    {
        return node;
    }

    /**
     * Follows parent links to the topmost node and returns its stored treeView, which is null
     * unless that root was given one.
     */
    public TreeView FindTreeView()
    {
        treeNode current = null;
        for (current = this; current.get_Parent() != null; current = current.get_Parent());
        return current.treeView;
    }

    /**
     * Finds the insertion point with an upper-bound binary search under the current culture's
     * CompareInfo, so text equal to existing children goes after them. Example: children A, C, E
     * and text C: E > C, so the search runs low=0,high=3, then mid=1 (C<=C) gives low=2, then
     * mid=2 (E>C) gives high=2, and the result is 2, right after C.
     */
    public int AddSorted(treeNode node)
    {
        int insertAt = 0;
        int low = 0;
        int high = 0;
        int mid = 0;
        String text = "";
        CompareInfo compareInfo = null;
        insertAt = 0;
        text = node.get_Text();
        if (get_Nodes().get_Count() > 0)
        {
            compareInfo = Application.get_CurrentCulture().get_CompareInfo();
            // Fast path: text sorting at or after the last child appends at the end.
            if (compareInfo.Compare(get_Nodes().get_Item(-1 + get_Nodes().get_Count()).get_Text(), text) <= 0)
            {
                insertAt = get_Nodes().get_Count();
            } else
            {
                for (low = 0, high = get_Nodes().get_Count(); low < high;)
                {
                    mid = (low + high) / 2;
                    if (compareInfo.Compare(get_Nodes().get_Item(mid).get_Text(), text) <= 0)
                        low = mid + 1;
                    else
                        high = mid;
                }

                insertAt = low;
            }
        }
        // Sorts the incoming node's own subtree before it is inserted.
        node.SortChildren();
        // Inserts into the Swing node and then into the collection at the same index, so both
        // lists keep the same order.
        get_InetNode().insert(node.get_InetNode(), insertAt);
        // Requires a reachable TreeView; updateUI and re-setting the renderer refresh the JTree
        // after the structural change.
        TreeView tree = get_TreeView();
        tree.m_Tree.updateUI();
        tree.m_Tree.setCellRenderer(tree.renderer);
        // Inserts straight into the backing vector rather than through Add, so the child's parent
        // link is not changed here.
        get_Nodes().m_TreeNodeCollection.insertElementAt(node, insertAt);
        return insertAt;
    }

    /**
     * Snapshots the children, empties both the Swing node and the collection, then re-adds each
     * child through AddSorted (an insertion sort) and recurses into it.
     */
    public void SortChildren()
    {
        treeNode tempchild[] = new treeNode[get_Nodes().get_Count()];
        for (int i = 0; i < get_Nodes().get_Count(); i++)
            tempchild[i] = get_Nodes().get_Item(i);

        node.removeAllChildren();
        get_Nodes().m_TreeNodeCollection.removeAllElements();
        for (int i = 0; i < tempchild.length; i++)
        {
            AddSorted(tempchild[i]);
            tempchild[i].SortChildren();
        }

    }

    /**
     * Removes children from the last one backwards; each Remove goes through this node's
     * collection, so the count drops on every pass.
     */
    public void Clear()
    {
        for (; get_Nodes().get_Count() > 0; get_Nodes().get_Item(-1 + get_Nodes().get_Count()).Remove())
            ;
    }

    public color get_BackColor()
    {
        if (propBag != null)
            return propBag.get_BackColor();
        else
            return color.Empty;
    }

    /**
     * An empty color clears the back color from propBag (dropping the bag if nothing remains) and
     * from the Swing node, invalidating only if a color was set before. A non-empty color is
     * stored in the bag and is pushed to the Swing node only when it differs from the old value.
     */
    public void set_BackColor(color value)
    {
        color oldColor = new color();
        oldColor = get_BackColor();
        if (value.get_IsEmpty())
        {
            if (propBag != null)
            {
                propBag.set_BackColor(color.Empty);
                RemovePropBagIfEmpty();
            }
            if (oldColor.get_IsEmpty())
                return;
            m_BackColor = value;
            node.set_BackColor(null);
            InvalidateHostTree();
            return;
        } else
        {
            if (propBag == null)
                propBag = new OwnerDrawPropertyBag();
            propBag.set_BackColor(value);
            if (value.Equals(oldColor))
                return;
        }
        InvalidateHostTree();
        m_BackColor = value;
        node.set_BackColor(value.Value);
    }

    /**
     * Invalidates only when a view is reachable and its handle has been created.
     */
    public void InvalidateHostTree()
    {
        if (get_TreeView() != null && get_TreeView().get_IsHandleCreated())
            get_TreeView().Invalidate();
        else
            return;
    }

    /**
     * Drops the bag once it holds no values, so the color getters return color.Empty through their
     * null branch.
     */
    public void RemovePropBagIfEmpty()
    {
        if (propBag == null)
            return;
        if (!propBag.IsEmpty())
        {
            return;
        } else
        {
            propBag = null;
            return;
        }
    }

    /**
     * Converts the JTree path bounds into a rectangle, giving rectangle.Empty when getPathBounds
     * returns null, for example under a collapsed ancestor.
     */
    public rectangle get_Bounds()
    {
        TreePath path = new TreePath(node.getPath());
        // Caches the view's JTree on first use. A node with no reachable TreeView, and no cached
        // tree, fails here.
        if (tree == null)
            tree = get_TreeView().m_Tree;
        Rectangle tangle = tree.getPathBounds(path);
        if (tangle != null)
            return new rectangle(tangle.x, tangle.y, tangle.width, tangle.height);
        else
            return rectangle.Empty;
    }

    public boolean get_Checked()
    {
        return hasChecked;
    }

    /**
     * Updates the flag and the Swing node, then repaints the view's JTree if one is reachable.
     */
    public void set_Checked(boolean checked)
    {
        hasChecked = checked;
        node.set_Checked(checked);
        if (get_TreeView() != null)
            get_TreeView().m_Tree.repaint();
        else
            return;
    }

    /**
     * Returns a new wrapper around the first Swing child (see the InetTreeNode constructor), or
     * null when the Swing node is a leaf.
     */
    public treeNode get_FirstNode()
    {
        if (node.isLeaf())
        {
            return null;
        } else
        {
            InetTreeNode firstNode = (InetTreeNode)node.getFirstChild();
            return new treeNode(firstNode);
        }
    }

    public color get_ForeColor()
    {
        if (propBag != null)
            return propBag.get_ForeColor();
        else
            return color.Empty;
    }

    /**
     * Follows the same rules as set_BackColor, applied to the fore color.
     */
    public void set_ForeColor(color value)
    {
        color oldColor = new color();
        oldColor = get_ForeColor();
        if (value.get_IsEmpty())
        {
            if (propBag != null)
            {
                propBag.set_ForeColor(color.Empty);
                RemovePropBagIfEmpty();
            }
            if (oldColor.get_IsEmpty())
                return;
            m_ForeColor = value;
            node.set_ForeColor(null);
            InvalidateHostTree();
            return;
        } else
        {
            if (propBag == null)
                propBag = new OwnerDrawPropertyBag();
            propBag.set_ForeColor(value);
            if (value.Equals(oldColor))
                return;
        }
        InvalidateHostTree();
        m_ForeColor = value;
        node.set_ForeColor(value.Value);
    }

    /**
     * Recurses to the root first, so segments come out top-down. The root adds no text, and a
     * separator goes before every segment below the root's direct children. Example: root > A > B
     * with separator "/" gives "A/B".
     */
    public void GetFullPath(StringBuffer path, String pathSeparator)
    {
        if (get_Parent() == null)
            return;
        get_Parent().GetFullPath(path, pathSeparator);
        if (get_Parent().get_Parent() != null)
            path.append(pathSeparator);
        if (get_Text() != null)
            path.append(get_Text());
    }

    /**
     * Throws when no TreeView is reachable; otherwise joins the segments with the view's
     * PathSeparator.
     */
    public String get_FullPath()
    {
        String pathSeparator = null;
        StringBuffer path = null;
        TreeView treeview = get_TreeView();
        if (treeview == null)
        {
            throw new exception(SR.GetString("TreeNodeNoParent"));
        } else
        {
            pathSeparator = treeview.get_PathSeparator();
            path = new StringBuffer();
            GetFullPath(path, pathSeparator);
            return path.toString();
        }
    }

    /**
     * Always returns a zero IntPtr.
     */
    public IntPtr get_Handle()
    {
        return new IntPtr(0);
    }

    /**
     * -1 means unset: returns the view's ImageIndex when a view is reachable, otherwise -1.
     */
    public int get_ImageIndex()
    {
        if (m_cacelledImage == -1 && get_TreeView() != null)
            return get_TreeView().get_ImageIndex();
        else
            return m_cacelledImage;
    }

    /**
     * -1 is accepted as unset; anything below it throws ArgumentException.
     */
    public void set_ImageIndex(int index)
    {
        if (index < -1)
        {
            throw new ArgumentException();
        } else
        {
            m_cacelledImage = index;
            node.set_ImageIndex(index);
            if (get_TreeView() != null)
                get_TreeView().m_Tree.repaint();
            return;
        }
    }

    /**
     * Position among the Swing parent's children; 0 for a root Swing node.
     */
    public int get_Index()
    {
        if (node.isRoot())
            return 0;
        InetTreeNode parent = (InetTreeNode)node.getParent();
        int index = parent.getIndex(node);
        return index;
    }

    /**
     * True only when the JTree's current editing path equals this node's path; false when no view
     * is reachable.
     */
    public boolean get_IsEditing()
    {
        TreeView treeview = get_TreeView();
        if (treeview == null)
            return false;
        TreePath path = new TreePath(node.getPath());
        if (path.equals(treeview.m_Tree.getEditingPath()))
            return true;
        else
            return false;
    }

    /**
     * Asks the JTree only for nodes that have children and a view; otherwise returns the flag set
     * by Expand or Collapse before the view had a handle.
     */
    public boolean get_IsExpanded()
    {
        if (get_Nodes().get_Count() != 0 && get_TreeView() != null)
        {
            TreePath path = new TreePath(node.getPath());
            return get_TreeView().m_Tree.isExpanded(path);
        } else
        {
            return expandOnRealization;
        }
    }

    /**
     * Maps the path to a row and checks row selection; a hidden path maps to row -1.
     */
    public boolean get_IsSelected()
    {
        TreePath path = new TreePath(node.getPath());
        if (tree == null)
            tree = get_TreeView().m_Tree;
        int row = tree.getRowForPath(path);
        return get_TreeView().m_Tree.isRowSelected(row);
    }

    public boolean get_IsVisible()
    {
        TreePath path = new TreePath(node.getPath());
        return get_TreeView().m_Tree.isVisible(path);
    }

    public treeNode get_LastNode()
    {
        if (node.isLeaf())
        {
            return null;
        } else
        {
            InetTreeNode tnode = (InetTreeNode)node.getLastChild();
            if (tnode == null)
                return null;
            else
                return new treeNode(tnode);
        }
    }

    /**
     * Returns the next Swing sibling in a new wrapper, or null after the last child.
     */
    public treeNode get_NextNode()
    {
        InetTreeNode tnode = (InetTreeNode)node.getNextSibling();
        if (tnode == null)
            return null;
        else
            return new treeNode(tnode);
    }

    /**
     * Computes the next visible Swing node, then searches each root's subtree for the treeNode
     * that wraps it, so the caller gets the existing object rather than a new wrapper. Returns
     * null when nothing matches, for example past the last visible row.
     */
    public treeNode get_NextVisibleNode()
    {
        NextVisibleNode = null;
        if (tree == null)
            tree = get_TreeView().m_Tree;
        InetTreeNode inettreenode = NextVisibleNode(node);
        for (int j = 0; j < get_TreeView().get_Nodes().get_Count(); j++)
        {
            searchnode_next(get_TreeView().get_Nodes().get_Item(j), inettreenode);
            if (NextVisibleNode != null)
                return NextVisibleNode;
        }

        return null;
    }

    /**
     * Depth-first search that records a match in NextVisibleNode; the whole subtree is walked even
     * after a match.
     */
    public void searchnode_next(treeNode node, InetTreeNode inetnode)
    {
        if (node.get_InetNode().equals(inetnode))
            NextVisibleNode = node;
        for (int i = 0; i < node.get_Nodes().get_Count(); i++)
        {
            if (node.get_Nodes().get_Item(i).get_InetNode().equals(inetnode))
                NextVisibleNode = node.get_Nodes().get_Item(i);
            searchnode_next(node.get_Nodes().get_Item(i), inetnode);
        }

    }

    /**
     * Returns the next sibling, or the nearest ancestor's next sibling, or null once the root is
     * passed; this is the pre-order successor after leaving a subtree.
     */
    private InetTreeNode searchNextBrother(InetTreeNode snode)
    {
        InetTreeNode sibling = (InetTreeNode)snode.getNextSibling();
        if (sibling != null)
            return sibling;
        InetTreeNode parentNode = (InetTreeNode)snode.getParent();
        if (parentNode != null)
            return searchNextBrother(parentNode);
        else
            return null;
    }

    /**
     * Pre-order successor among visible rows. The method first climbs to the nearest visible
     * ancestor. An expanded node with children then goes to its first child, and any other node
     * goes to the next sibling found by searchNextBrother.
     */
    private InetTreeNode NextVisibleNode(InetTreeNode dnode)
    {
        TreePath path = new TreePath(dnode.getPath());
        if (!tree.isVisible(path))
        {
            InetTreeNode parentNode = (InetTreeNode)dnode.getParent();
            return NextVisibleNode(parentNode);
        }
        if (!dnode.isLeaf() && dnode.getChildCount() > 0 && tree.isExpanded(path))
            return (InetTreeNode)dnode.getFirstChild();
        else
            return searchNextBrother(dnode);
    }

    public font get_NodeFont()
    {
        return m_NodeFont;
    }

    /**
     * f must be non-null, since its peer is passed to the Swing node.
     */
    public void set_NodeFont(font f)
    {
        m_NodeFont = f;
        node.set_Font(f.peer);
    }

    public TreeNodeCollection get_Nodes()
    {
        return fromNodeCollection;
    }

    public treeNode get_Parent()
    {
        return m_ParentreeNode;
    }

    public String get_Text()
    {
        return node.get_DisplayText();
    }

    /**
     * Sets both the Swing user object and the display text that get_Text reads.
     */
    public void set_Text(String text)
    {
        node.setUserObject(text);
        node.set_DisplayText(text);
    }

    public treeNode get_PrevNode()
    {
        InetTreeNode tnode = (InetTreeNode)node.getPreviousSibling();
        if (tnode == null)
            return null;
        else
            return new treeNode(tnode);
    }

    /**
     * Mirror of get_NextVisibleNode, using PrevVisibleNode and searchnode and resolving to the
     * existing wrapper.
     */
    public treeNode get_PrevVisibleNode()
    {
        PrevVisibleNode = null;
        InetTreeNode inettreenode = PrevVisibleNode(node);
        for (int j = 0; j < get_TreeView().get_Nodes().get_Count(); j++)
        {
            searchnode(get_TreeView().get_Nodes().get_Item(j), inettreenode);
            if (PrevVisibleNode != null)
                return PrevVisibleNode;
        }

        return null;
    }

    public void searchnode(treeNode node, InetTreeNode inetnode)
    {
        if (node.get_InetNode().equals(inetnode))
            PrevVisibleNode = node;
        for (int i = 0; i < node.get_Nodes().get_Count(); i++)
        {
            if (node.get_Nodes().get_Item(i).get_InetNode().equals(inetnode))
                PrevVisibleNode = node.get_Nodes().get_Item(i);
            searchnode(node.get_Nodes().get_Item(i), inetnode);
        }

    }

    /**
     * Called only when a previous sibling exists; descends through last children while each is
     * expanded, giving the lowest visible node just above this one.
     */
    private InetTreeNode searchPrevBrother(InetTreeNode snode)
    {
        InetTreeNode sibling = (InetTreeNode)snode.getPreviousSibling();
        TreePath path = new TreePath(sibling.getPath());
        if (sibling != null)
        {
            for (; !sibling.isLeaf() && sibling.getChildCount() > 0 && get_TreeView().m_Tree.isExpanded(path); sibling = (InetTreeNode)sibling.getLastChild(), path = new TreePath(sibling.getPath()));
            return sibling;
        } else
        {
            return (InetTreeNode)snode.getParent();
        }
    }

    /**
     * Climbs to the nearest visible ancestor, then returns the lowest visible descendant of its
     * previous sibling, or its parent when there is no previous sibling.
     */
    private InetTreeNode PrevVisibleNode(InetTreeNode dnode)
    {
        TreePath path = new TreePath(dnode.getPath());
        if (!get_TreeView().m_Tree.isVisible(path))
        {
            InetTreeNode parentNode = (InetTreeNode)dnode.getParent();
            return PrevVisibleNode(parentNode);
        }
        if (dnode.getPreviousSibling() != null)
            return searchPrevBrother(dnode);
        else
            return (InetTreeNode)dnode.getParent();
    }

    public int get_SelectedImageIndex()
    {
        return m_selectedImage;
    }

    /**
     * Only zero or more is accepted, so -1 cannot be set back here; the serialization constructor
     * skips negative stored values for that reason.
     */
    public void set_SelectedImageIndex(int index)
    {
        if (index < 0)
        {
            throw new ArgumentException();
        } else
        {
            m_selectedImage = index;
            node.set_SelectedImageIndex(index);
            // Repaints only if the JTree has already been cached.
            if (tree != null)
                tree.repaint();
            return;
        }
    }

    public Object get_Tag()
    {
        return userData;
    }

    public void set_Tag(Object obj)
    {
        userData = obj;
    }

    /**
     * Caches the first successful lookup; a null result is not cached, so the parent walk repeats
     * until a view is found.
     */
    public TreeView get_TreeView()
    {
        if (treeView != null)
        {
            return treeView;
        } else
        {
            treeView = FindTreeView();
            return treeView;
        }
    }

    /**
     * tr must be non-null; both the view and its JTree are cached.
     */
    public void set_TreeView(TreeView tr)
    {
        treeView = tr;
        tree = tr.m_Tree;
    }

    /**
     * Only checks the view's LabelEdit flag, throwing ArgumentException when label editing is off.
     */
    public void BeginEdit()
    {
        if (!get_TreeView().get_LabelEdit())
        {
            throw new ArgumentException();
        } else
        {
            return;
        }
    }

    /**
     * Returns the result of clone(), or prints the stack trace and returns null if it throws.
     */
    public Object Clone()
    {
        try
        {
            return clone();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public Object Clone_ICloneable()
    {
        return Clone();
    }

    public void EndEdit(boolean cancel)
    {
    }

    /**
     * Scrolls the JTree to the path; JTree.scrollPathToVisible also expands collapsed ancestors.
     */
    public void EnsureVisible()
    {
        TreePath path = new TreePath(node.getPath());
        get_TreeView().m_Tree.scrollPathToVisible(path);
    }

    /**
     * Before the view has a handle, only records the request in expandOnRealization. Afterwards it
     * clears that flag and expands the path unless it is already expanded.
     */
    public void Expand()
    {
        TreeView treeview = get_TreeView();
        if (treeview == null || !treeview.get_IsHandleCreated())
        {
            expandOnRealization = true;
        } else
        {
            expandOnRealization = false;
            if (get_IsExpanded())
                return;
            TreePath path = new TreePath(node.getPath());
            if (get_TreeView() != null)
                get_TreeView().m_Tree.expandPath(path);
        }
    }

    /**
     * Expands this node, then each descendant depth-first.
     */
    public void ExpandAll()
    {
        int index = 0;
        Expand();
        for (; index < get_Nodes().get_Count(); index++)
            get_Nodes().get_Item(index).ExpandAll();

    }

    /**
     * Mirror of Expand: without a handle it clears the pending flag; otherwise it collapses
     * non-leaf nodes.
     */
    public void Collapse()
    {
        TreeView treeview = get_TreeView();
        if (treeview == null || !treeview.get_IsHandleCreated())
        {
            expandOnRealization = false;
        } else
        {
            TreePath path = new TreePath(node.getPath());
            if (!node.isLeaf())
                get_TreeView().m_Tree.collapsePath(path);
        }
    }

    /**
     * Always returns null.
     */
    public static treeNode FromHandle(TreeView tree, IntPtr handle)
    {
        return null;
    }

    /**
     * Counts direct children only, or every descendant with includeSubTrees. Example: two
     * children, the first with three of its own, gives 2 without subtrees and 2 + 3 + 0 = 5 with
     * them.
     */
    public int GetNodeCount(boolean includeSubTrees)
    {
        int count = 0;
        int index = 0;
        count = get_Nodes().get_Count();
        if (!includeSubTrees)
            return count;
        for (index = 0; index < get_Nodes().get_Count(); index++)
            count += get_Nodes().get_Item(index).GetNodeCount(true);

        return count;
    }

    /**
     * Does nothing for a root or unparented node; otherwise the parent's collection removes it.
     */
    public void Remove()
    {
        if (node.isRoot() || get_Parent() == null)
            return;
        get_Parent().get_Nodes().Remove(this);
    }

    /**
     * Decides from get_IsExpanded, which reports expandOnRealization for childless nodes.
     */
    public void Toggle()
    {
        if (get_IsExpanded())
            Collapse();
        else
            Expand();
    }

    /**
     * Prefixes the text with "TreeNode: ", using an empty string for null text.
     */
    public String ToString()
    {
        String str = null;
        if (get_Text() != null)
            str = get_Text();
        else
            str = "";
        return (new StringBuilder("TreeNode: ")).append(str).toString();
    }

    /**
     * Writes the fixed keys that the SerializationInfo constructor reads. Each child is stored
     * under "children" plus its index (children0, children1, ...), and ChildCount tells the reader
     * how many to fetch.
     */
    public final void GetObjectData_ISerializable(SerializationInfo si, StreamingContext context)
    {
        int i = 0;
        si.AddValue("Text", get_Text());
        si.AddValue("IsChecked", get_Checked());
        si.AddValue("ImageIndex", get_ImageIndex());
        si.AddValue("SelectedImageIndex", get_SelectedImageIndex());
        si.AddValue("ChildCount", get_Nodes().get_Count());
        if (get_Nodes().get_Count() > 0)
        {
            for (i = 0; i < get_Nodes().get_Count(); i++)
                si.AddValue(string.Concat("children", new Int32(i)), get_Nodes().get_Item(i), Type.GetType("System.Windows.Forms.TreeNode,system.windows.forms", null));

        }
        si.AddValue("UserData", get_Tag(), Objectpeer.GetType(get_Tag()));
    }

    /**
     * Builds a fresh Swing node, then applies the stored values through the normal setters so they
     * reach the Swing node too. No view is attached yet, so set_Checked and set_ImageIndex skip
     * repainting.
     */
    public treeNode(SerializationInfo si, StreamingContext context)
    {
        m_selectedImage = -1;
        m_cacelledImage = -1;
        m_isEditing = false;
        fromNodeCollection = new TreeNodeCollection(this);
        int count = 0;
        int index = 0;
        new SerializationEntry();
        treeNode children[] = null;
        SerializationInfoEnumerator enumerator = null;
        String text = "";
        propBag = null;
        node = new InetTreeNode();
        node.set_treeNode(this);
        node.netnode = this;
        count = si.GetInt32("ChildCount");
        enumerator = si.GetEnumerator();
        set_Text(si.GetString("Text"));
        set_Checked(si.GetBoolean("IsChecked"));
        set_ImageIndex(si.GetInt32("ImageIndex"));
        // Negative stored values (the unset default) are skipped because set_SelectedImageIndex
        // rejects them.
        if (si.GetInt32("SelectedImageIndex") >= 0)
            set_SelectedImageIndex(si.GetInt32("SelectedImageIndex"));
        set_Tag(si.GetValue("UserData", Type.GetType("System.Object,mscorlib", null)));
        if (count <= 0)
        {
            return;
        } else
        {
            // count is positive in this branch; checkUInt32 checks it as an unsigned 32-bit value
            // before it sizes the array.
            children = new treeNode[(int)(0xffffffffL & math.checkUInt32(count))];
            for (index = 0; index < count; index++)
                children[index] = (treeNode)si.GetValue(string.Concat("children", new Int32(index)), Type.GetType("System.Windows.Forms.TreeNode,system.windows.forms", null));

            // AddRange adds the restored children in their stored order.
            get_Nodes().AddRange(children);
            return;
        }
    }
}
