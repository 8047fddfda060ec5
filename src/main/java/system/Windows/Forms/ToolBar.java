/*
 * Wraps a Swing JToolBar, held in toolbar with a null layout, as a Forms-style tool bar control.
 * Each entry in buttons adds three components to that bar in a fixed order: its left part, right
 * part and separator part. So button k owns component indices 3k to 3k+2, and RemoveAt, Insert and
 * the hover handlers all index by that rule. Changes made through ToolBarButtonCollection or
 * through the setters lead to ancestorResized. That runs toolbar_coreA, which sizes and places
 * every button with the flat or normal pipeline and computes toolbarheight_1 and toolbarwidth_2,
 * and SetBoundsCore then applies these when docked with AutoSize. Swing action events reach
 * actionPerformed and righthandler, which find the matching ToolBarButton and raise ButtonClick or
 * ButtonDropDown through the handler list keyed by two static objects.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;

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
import system.Drawing.font;
import system.EventArgs;
import system.Int32;
import system.IntPtr;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SR;
import system.Threading.Monitor;
import system.Type;
import system.array;
import system.eventHandler;

/**
 * Implements four listener interfaces itself. It is the action listener on each left part, added
 * in _RestoreSpecialProperties. It is the hover mouse listener on left and right parts in Flat
 * appearance. It is a hierarchy-bounds listener on the inner Swing bar, so that an ancestor resize
 * reruns the layout through ancestorResized.
 */
public class ToolBar extends Control implements ActionListener,
		PropertyChangeListener, MouseListener, HierarchyBoundsListener
{
	/**
	 * List view over the owner's buttons vector. Every mutating member edits owner.buttons and
	 * owner.toolbar together, keeping the three-components-per-button order. The members ending in
	 * _IList or _ICollection are untyped forwarders to the typed ones, and most of them ignore
	 * values that are not ToolBarButton.
	 */
	public class ToolBarButtonCollection extends Objectpeer  implements
			IList, ICollection, IEnumerable
	{
		public static final String AN_iNET = "system.windows.forms";
		
		/**
		 * Copies the toolbar's current components into array.
		 */
		public ToolBarButtonCollection(ToolBar owner)
		{
			this.owner = owner;
			array = new java.util.Vector();
			comlist = this.owner.toolbar.getComponents();
			for (int i = 0; i < comlist.length; i++)
			{
				array.addElement(comlist[i]);
			}
		}

		public int get_Count()
		{
			// Counts ToolBarButton entries, not Swing components; the Swing bar holds three
			// components per entry, so six components give a count of 2.
			return owner.buttons.size();
		}

		public int get_Count_ICollection()
		{
			return get_Count();
		}

		public boolean get_IsSynchronized_ICollection()
		{
			return false;
		}

		public Object get_SyncRoot_ICollection()
		{
			// Callers that lock SyncRoot lock this collection object, which is a different object
			// from the ToolBar that Dispose locks.
			return this;
		}

		public boolean get_IsReadOnly()
		{
			return false;
		}

		public boolean get_IsReadOnly_IList()
		{
			return get_IsReadOnly();
		}

		public Object get_Item_IList(int index)
		{
			return get_Item(index);
		}

		public ToolBarButton get_Item(int index)
		{
			Object[] args = null;
			// Rejects negatives and anything at or past the count, e.g. index 3 when three buttons
			// exist. When buttons is null only the negative test can fire.
			if ((index < 0) || ((owner.buttons != null) && (index >= owner.buttons.size())))
			{
				args = new Object[2];
				args[0] = "index";
				// The two args fill the InvalidArgument message with the parameter name and the
				// rejected index as text.
				args[1] = Int32.ToString(index);
				throw new ArgumentOutOfRangeException(SR.GetString("InvalidArgument", args));
			}
			return (ToolBarButton) owner.buttons.elementAt(index);
		}

		public void set_Item_IList(int index, Object value)
		{
			Object[] args = null;
			if ((index < 0) || ((owner.buttons != null) && (index >= owner.buttons.size())))
			{
				args = new Object[2];
				args[0] = "index";
				args[1] = Int32.ToString(index);
				throw new ArgumentOutOfRangeException(SR.GetString("InvalidArgument", args));
			}
			// Null is checked after the range test, so a bad index together with a null value
			// reports the index.
			if (value == null)
			{
				args = new Object[1];
				args[0] = "value";
				throw new ArgumentNullException(SR.GetString("InvalidNullArgument", args));
			}
			// The cast throws ClassCastException for a value that is not a ToolBarButton; unlike
			// Add_IList there is no type test before it.
			ToolBarButton button = (ToolBarButton) value;
			// Replacement is remove then insert at the same index, so the old button's three
			// components leave the Swing bar before the new three go in at index*3. In the other
			// order, RemoveAt(index) would take the new button out again.
			RemoveAt(index);
			Insert(index, button);
		}

		public final int Add_IList(Object value)
		{
			// Any other object is ignored and -1 is returned in place of an index.
			if (value instanceof ToolBarButton)
			{
				return Add((ToolBarButton) value);
			}
			return -1;
		}

		public int Add(String value)
		{
			// Wraps the text in a new ToolBarButton and returns the index that Add gives it.
			return Add(new ToolBarButton(value));
		}

		public int Add(ToolBarButton buttonitem)
		{
			// Appends to the end of the list, and the three parts are appended to the Swing bar in
			// left, right, separator order, so button k stays at component indices 3k to 3k+2.
			owner.buttons.addElement(buttonitem);
			buttonitem.set_parent(owner);
			owner.toolbar.add(buttonitem.leftbutton);
			owner.toolbar.add(buttonitem.rightbutton);
			owner.toolbar.add(buttonitem.sbutton);
			// Re-applies the owner's current appearance. That sets border
			// and hover handling for the new button and lays the bar out again.
			owner.set_Appearance(owner.get_Appearance());
			// Index of the new button, read after the append, e.g. 2 after adding to a bar that
			// had two buttons.
			return owner.buttons.size() - 1;
		}

		public void AddRange(ToolBarButton[] buttonarray)
		{
			// Does what Add does for each element, but reapplies appearance only once after the
			// loop, so one relayout covers the whole range. A null array fails at length; a null
			// element fails at set_parent, and buttons added before it stay in place.
			for (int i = 0; i < buttonarray.length; i++)
			{
				owner.buttons.addElement(buttonarray[i]);
				buttonarray[i].set_parent(owner);
				owner.toolbar.add(buttonarray[i].leftbutton);
				owner.toolbar.add(buttonarray[i].rightbutton);
				owner.toolbar.add(buttonarray[i].sbutton);
			}
			owner.set_Appearance(owner.get_Appearance());
		}

		public void Clear()
		{
			if (owner.buttons == null)
			{
				return;
			}

			int count = owner.buttons.size();
			// Removes from the last index downward. Each RemoveAt then takes the triple at the
			// tail of the Swing bar, so no remaining component index shifts during the loop.
			while (count > 0)
			{
				RemoveAt(count - 1);
				count--;
			}
		}

		public void Clear_IList()
		{
			Clear();
		}

		/**
		 * Passes any object to Vector.contains, which compares with equals, so a non-button
		 * argument simply yields false.
		 */
		public boolean Contains_IList(Object button)
		{
			return owner.buttons.contains(button);
		}

		public boolean Contains(ToolBarButton button)
		{
			// The parameter is already typed ToolBarButton, so this test only filters out null.
			if (button instanceof ToolBarButton)
			{
				return owner.buttons.contains(button);
			}
			return false;
		}

		public IEnumerator GetEnumerator()
		{
			// The enumerator is given a fresh array copy of the list rather than the vector
			// itself.
			Object[] arrayobject = new Object[owner.buttons.size()];
			for (int i = 0; i < arrayobject.length; i++)
			{
				arrayobject[i] = owner.buttons.elementAt(i);
			}
			return new ArraySubsetEnumerator(arrayobject, owner.buttons.size());
		}

		public IEnumerator GetEnumerator_IEnumerable()
		{
			return GetEnumerator();
		}

		public int IndexOf(ToolBarButton bu)
		{
			// Returns -1 when the button is absent; Remove relies on that value to do nothing.
			return owner.buttons.indexOf(bu);
		}

		public int IndexOf_IList(Object bu)
		{
			return owner.buttons.indexOf(bu);
		}

		public void Insert_IList(int index, Object button)
		{
			// Objects that are not ToolBarButton are ignored without an exception.
			if (button instanceof ToolBarButton)
			{
				Insert(index, (ToolBarButton) button);
			}
		}

		public void Insert(int index, ToolBarButton button)
		{
			// Vector insertion accepts index equal to the size, which appends, and throws
			// ArrayIndexOutOfBoundsException above it. The throw happens before any Swing
			// component has been added.
			owner.buttons.insertElementAt(button, index);
			button.set_parent(owner);
			// Component positions follow the three-per-button rule. Inserting at index 1 puts the
			// new parts at 3, 4 and 5, and the old triple moves from 3..5 to 6..8.
			owner.toolbar.add(button.leftbutton, index * 3);
			owner.toolbar.add(button.rightbutton, index * 3 + 1);
			owner.toolbar.add(button.sbutton, index * 3 + 2);
			// Appearance and text alignment are reapplied so the new button gets the same border,
			// hover listener and alignment as the others. Both setters relay out, and the explicit
			// ancestorResized and repaint follow.
			owner.set_Appearance(owner.get_Appearance());
			owner.set_TextAlign(owner.get_TextAlign());
			owner.ancestorResized(null);
			owner.toolbar.repaint();
		}

		public void Remove_IList(Object button)
		{
			if (button instanceof ToolBarButton)
			{
				Remove((ToolBarButton) button);
			}
		}

		public void Remove(ToolBarButton button)
		{
			int index = IndexOf(button);
			if (index == -1)
			{
				return;
			}
			RemoveAt(index);
		}

		public void RemoveAt(int index)
		{
			int count = 0;
			Object[] args = null;

			// A null list counts as empty, so every index then fails the range check below.
			if (owner.buttons != null)
			{
				count = owner.buttons.size();
			}
			else
			{
				count = 0;
			}
			if (index < 0 || index >= count)
			{
				args = new Object[2];
				args[0] = "index";
				args[1] = Int32.ToString(index);
				throw new ArgumentOutOfRangeException(SR.GetString("InvalidArgument", args));
			}
			owner.buttons.removeElementAt(index);
			// The triple for a button starts at component index*3, e.g. button 2 starts at
			// component 6.
			count = index;
			count *= 3;
			int inner_index = count;

			// Removing at the same component index three times takes the left, right and separator
			// parts in turn, because each removal shifts the next part down into that slot.
			for (count = 0; count < 3; count++)
			{
				owner.toolbar.remove(inner_index);
			}
			// Only a layout pass and a repaint follow; appearance and text alignment are not
			// reapplied here as they are in Insert.
			owner.ancestorResized(null);
			owner.toolbar.repaint();
		}

		public void RemoveAt_IList(int index)
		{
			RemoveAt(index);
		}

		public boolean get_IsFixedSize_IList()
		{
			return false;
		}

		public void CopyTo_ICollection(array array1, int index)
		{
			int i = 0;
			// An empty list copies nothing and leaves the target array untouched.
			if (owner.buttons.size() <= 0)
			{
				return;
			}
			for (int count = get_Count(); i < count; i++)
			{
				// Writes button i into slot index+i, e.g. with index 2 and three buttons into
				// slots 2, 3 and 4. Bounds on the target are left to array.SetValue.
				array1.SetValue(owner.buttons.elementAt(i),
						index++);
			}
		}

		/**
		 * Filled by the constructor from the Swing bar's components at that moment.
		 */
		public java.util.Vector array;

		private int count;

		private boolean IsReadOnly;

		/**
		 * The ToolBar whose buttons vector and Swing bar this collection edits.
		 */
		private ToolBar owner;

		/**
		 * Components of owner.toolbar as read by the constructor.
		 */
		private Component[] comlist;
	}

  	/**
  	 * Swing bar that the ToolBar draws into. During paint it reads the owner's linepoint and
  	 * Divider to draw etched lines across its width.
  	 */
  	protected static class inettoolbar extends JToolBar
  	{
  		/**
  		 * The owning ToolBar; paint reads its private linepoint and Divider fields through this
  		 * reference.
  		 */
  		private final ToolBar outer;
  		public inettoolbar(ToolBar outer)
  		{
  				this.outer = outer;
  		}
	    public void update(Graphics g)
		{
			// Marks the bar invalid before painting so that the next validation pass lays it out
			// again.
			invalidate();
			paint(g);
		}

	    public void paint(Graphics g)
		{
			// In vertical orientation the maximum size is capped at 30 wide by 2000 high each time
			// the bar paints.
			if (getOrientation() == JToolBar.VERTICAL)
			{
				setMaximumSize(new Dimension(30, 2000));
			}
			super.paint(g);
			int line = 0;
			for (int w = 0; w < outer.linepoint.size(); w++)
			{
				// Each linepoint entry is a row top recorded by flat_checkout. A gray line is
				// drawn 2 pixels above it and a white one just below that, e.g. an entry of 43
				// gives lines at y 41 and 42.
				line = ((Integer) outer.linepoint.elementAt(w)).intValue() - 2;
				g.setColor(Color.gray);
				g.drawLine(0, line, getWidth(), line);
				g.setColor(Color.white);
				g.drawLine(0, line + 1, getWidth(), line + 1);
			}
			// With Divider on, the same gray-over-white pair is drawn along the top edge at y 0
			// and 1.
			if (outer.Divider)
			{
				g.setColor(Color.gray);
				g.drawLine(0, 0, getWidth(), 0);
				g.setColor(Color.white);
				g.drawLine(0, 1, getWidth(), 1);
				if (getOrientation() == JToolBar.VERTICAL)
				{
					// A vertical bar with a divider is resized to 60 by 1000 inside paint.
					setSize(60, 1000);
				}
			}
		}
  	}

	/**
	 * Listener for the arrow parts; _RestoreSpecialProperties adds a new instance to each button's
	 * right part. It looks for the button whose rightbutton is the event source and raises
	 * ButtonDropDown for it.
	 */
	public class righthandler implements ActionListener
	{
	    public void actionPerformed(ActionEvent e)
		{
			ToolBarButton tb = null;
			for (int i = 0, size = buttons.size(); i < size; i++)
			{
				ToolBarButton tb1 =(ToolBarButton) buttons.elementAt(i);
				// The scan does not stop at a match. If no button matches, tb stays null and
				// ButtonDropDown is still raised, carrying a null button.
				if (tb1.rightbutton.equals(e.getSource()))
				{
					tb = tb1;
				}
			}
			OnButtonDropDown(new ToolBarButtonClickEventArgs(tb));
		}
	}

	public static final String AN_iNET = "system.windows.forms";
	/**
	 * Holds every button's three components. The constructor hands it to setControl as the control
	 * this class drives.
	 */
	protected  inettoolbar toolbar;
    private ToolBarAppearance appearance;
    private boolean autosize;
    private Form form;
    protected boolean showtooltips;
    /**
     * Ordered ToolBarButton list; its order fixes component order in toolbar, three components per
     * entry.
     */
    protected java.util.Vector buttons;
    private boolean Enabled;
    private boolean Divider;
    /**
     * Explicit button size. Null means the layout methods size buttons from measured text and
     * image sizes.
     */
    private Size buttonsize;
    private boolean DropDownArrows;
    /**
     * Identity keys into the handler list from get_Events. Both keys are static, so all ToolBar
     * instances share the same two key objects.
     */
    private static Object EventButtonClick = new Object();
    private static Object EventButtonDropDown = new Object();
    private color BackColor;
    private DockStyle dockstyle;
    private Size toolbarsize;
    private BorderStyle borderstyle;
    private boolean Wrappable;
    private ImageList imagelist;
    private ToolBarTextAlign textalign;
    /**
     * Created on first call to get_Buttons; Dispose only clears buttons when it exists.
     */
    private ToolBarButtonCollection toolbars;
    /**
     * Set by each layout pass to the image list's size, or to 16 by 16 when there is no image
     * list.
     */
    private Size imagesize;
    /**
     * Indices of separator buttons plus a final entry equal to the button count; rebuilt by
     * Separatorcount.
     */
    private java.util.Vector Separator;
    /**
     * Buttons split at separators by Separatorcount; each group runs up to and including the
     * separator that ends it.
     */
    private java.util.Vector[] buttongroup;
    /**
     * Row counter set by normal_checkout and flat_checkout.
     */
    private int lingcount;
    /**
     * Height of the last button measured by the checkout passes; flat_checkout uses it to step
     * down to a new row.
     */
    private int realbuttonheight;
    /**
     * Row top y values recorded by flat_checkout and read by inettoolbar.paint.
     */
    private java.util.Vector linepoint;
    /**
     * Bar height from the last layout pass; SetBoundsCore uses it as the height when docked Top or
     * Bottom with AutoSize on.
     */
    private int toolbarheight_1;
    private int toolbarwidth_1;
    private int toolbarheight_2;
    /**
     * Width used for Left or Right docking with AutoSize, set by the layout methods from the
     * widest measured button plus the arrow width.
     */
    private int toolbarwidth_2;
    /**
     * Last width read from the Swing bar; the diaposeflat and diaposenormal placement loops wrap
     * rows against it.
     */
    private int toolbar_real_width;
    /**
     * buttonsize_height and buttonsize_width hold the largest size placed by diaposenormal;
     * get_ButtonSize returns them when no explicit size is set.
     */
    private int buttonsize_height;
    private int buttonsize_width;
    private int buttonX;
    /**
     * Height given to flat separator parts, 36 from the constructor.
     */
    private int buttonY;
    /**
     * Set by set_Dock when the style actually changes, and cleared again by SetBoundsCore or by an
     * unchanged set_Dock.
     */
    private boolean dockchange;

    public ToolBar()
    {
      	// The Swing bar and the buttons vector are created before the setters run, since
      	// set_TextAlign, set_AutoSize and set_Wrappable iterate buttons or lay out toolbar.
      	toolbar = new inettoolbar(this);
		toolbar.setLocation(0, 0);
		toolbar.addHierarchyBoundsListener(this);
		// Null layout: every component position comes from this class's layout methods, not from a
		// Swing layout manager.
		toolbar.setLayout(null);
		toolbar.setBorderPainted(true);
		toolbar.setFloatable(false);
        buttons = new Vector();
        set_Size(new Size(500, 40));
        Separator = new java.util.Vector();
        // Runs while appearance is still null, so the relayout inside set_TextAlign finds nothing
        // to do, because toolbar_coreA checks for a null appearance.
        set_TextAlign(ToolBarTextAlign.Underneath);
        // Assigned directly, so no relayout runs here. set_Dock(Top) below matches the initial
        // oldstyle and returns early, so the first full layout pass comes from set_AutoSize.
        appearance = ToolBarAppearance.Normal;
        set_Dock(DockStyle.Top);
        set_Divider(true);
        set_AutoSize(true);
        set_Wrappable(true);
        set_Enabled(true);
        set_ShowToolTips(true);
        set_DropDownArrows(true);
        set_BorderStyle(BorderStyle.None);
        set_RightToLeft(RightToLeft.No);
        setControl(toolbar);
        set_BackColor(SystemColors.get_Control());
        // linepoint is used only by flat_checkout and paint, and the Normal appearance set above
        // keeps construction on the normal pipeline.
        linepoint = new Vector();
        set_TabStop_ToolBar(false);
        // Height later given to every flat separator part.
        buttonY = 36;
    }

    public ToolBar(TransparentProxy rp)
    {
        // Delegates to Control's proxy constructor without creating the Swing bar, the buttons
        // vector or any of the defaults above.
        super(rp);
    }

    public boolean get_TabStop_ToolBar()
    {
        return super.get_TabStop();
    }

    public void set_TabStop_ToolBar(boolean value)
    {
        super.set_TabStop(value);
    }

    public ToolBarAppearance get_Appearance()
    {
        return appearance;
    }

    public void set_Appearance(ToolBarAppearance toolbarstype)
    {
        // Only values 0 and 1 are accepted; anything else throws before the field changes.
        if ((toolbarstype.value__ > 1) || (toolbarstype.value__ < 0))
        {
            throw new InvalidEnumArgumentException("value", (int) toolbarstype.value__, Type.GetType("System.Windows.Forms.ToolBarAppearance,system.windows.forms", null));
        }
        appearance = toolbarstype;
        int i = buttons.size();
        // Flat appearance hides the borders of every left and right part and registers this bar as
        // their mouse listener, so mouseEntered and mouseExited show the border only on hover.
        if (toolbarstype.value__ == ToolBarAppearance.Flat.value__)
        {
        	for(int j = 0; j < i; j++)
        	{
	    		((ToolBarButton) buttons.elementAt(j)).leftbutton.setBorderPainted(false);
	    		((ToolBarButton) buttons.elementAt(j)).rightbutton.setBorderPainted(false);
	    		((ToolBarButton) buttons.elementAt(j)).leftbutton.addMouseListener(this);
	    		((ToolBarButton) buttons.elementAt(j)).rightbutton.addMouseListener(this);	
    		}

        }
        else
        {
        	// Normal appearance paints the borders again and removes this bar as a mouse listener
        	// from the same parts.
        	for(int j = 0; j < i; j++)
        	{
         		((ToolBarButton) buttons.elementAt(j)).leftbutton.setBorderPainted(true);
         		((ToolBarButton) buttons.elementAt(j)).rightbutton.setBorderPainted(true);
         		((ToolBarButton) buttons.elementAt(j)).leftbutton.removeMouseListener(this);
	    		((ToolBarButton) buttons.elementAt(j)).rightbutton.removeMouseListener(this);	   		}
        }
        // Relayout runs even when the appearance is unchanged; Add, AddRange and Insert call this
        // setter with the current value for that reason.
        ancestorResized(null);
    }

    public ImeMode get_ImeMode_ToolBar()
    {
        return super.get_ImeMode();
    }

    public void mouseClicked(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
    }

    public void mouseReleased(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
        // The components are copied into a Vector only to use its indexOf.
        Vector list = new Vector();
        Component[] components = toolbar.getComponents();
        for (int i = 0; i < components.length; i++)
        {
            list.addElement(components[i]);
        }
        if (e.getSource() instanceof JToggleButton)
        {
            // every button adds three components (left, right, separator) in that order
            int position = list.indexOf(e.getSource());
            // Index 3k+1 is a right part, so it and the left part just before it light up
            // together, e.g. hovering component 4 also lights component 3. A source not in the
            // list gives -1, which matches neither branch.
            if (position % 3 == 1)
            {
                ((JToggleButton) toolbar.getComponentAtIndex(position)).setBorderPainted(true);
                ((JToggleButton) toolbar.getComponentAtIndex(position - 1)).setBorderPainted(true);
            }
            // Index 3k is a left part, lit together with its right part at 3k+1; separator parts
            // at 3k+2 match neither test.
            if (position % 3 == 0)
            {
                ((JToggleButton) toolbar.getComponentAtIndex(position)).setBorderPainted(true);
                ((JToggleButton) toolbar.getComponentAtIndex(position + 1)).setBorderPainted(true);
            }
        }
    }

    public void mouseExited(MouseEvent e)
    {
        Vector list = new Vector();
        Component[] components = toolbar.getComponents();
        for (int i = 0; i < components.length; i++)
        {
            list.addElement(components[i]);
        }
        if (e.getSource() instanceof JToggleButton)
        {
            // every button adds three components (left, right, separator) in that order
            int position = list.indexOf(e.getSource());
            if (position % 3 == 1)
            {
                ((JToggleButton) toolbar.getComponentAtIndex(position)).setBorderPainted(false);
                ((JToggleButton) toolbar.getComponentAtIndex(position - 1)).setBorderPainted(false);
            }
            if (position % 3 == 0)
            {
                ((JToggleButton) toolbar.getComponentAtIndex(position)).setBorderPainted(false);
                ((JToggleButton) toolbar.getComponentAtIndex(position + 1)).setBorderPainted(false);
            }
        }
        // After the hover border is hidden, toggle-style buttons whose left part is selected get
        // their border back, so a pressed toggle stays outlined in Flat appearance.
        for (int j = 0; j < buttons.size(); j++)
        {
            if (((ToolBarButton) buttons.elementAt(j)).get_Style().value__ == ToolBarButtonStyle.ToggleButton.value__
                    && ((ToolBarButton) buttons.elementAt(j)).leftbutton.isSelected())
            {
                ((ToolBarButton) buttons.elementAt(j)).leftbutton.setBorderPainted(true);
            }
        }
    }

    public boolean get_AutoSize()
    {
        return autosize;
    }

    public void set_AutoSize(boolean auto)
    {
        if (auto == autosize)
        {
            return;
        }
        autosize = auto;
        // The layout pass recomputes positions and toolbarheight_1 before setOnlayout is called.
        ancestorResized(null);
        setOnlayout();
    }

    public color get_BackColor()
    {
        return BackColor;
    }

    public void set_BackColor(color color)
    {
        // Only stores the value; nothing in this class passes it on to the Swing bar.
        BackColor = color;
    }

    public BorderStyle get_BorderStyle()
    {
        return borderstyle;
    }

    public void set_BorderStyle(BorderStyle Border)
    {
        if ((Border.value__ > 2) || (Border.value__ < 0))
        {
            throw new InvalidEnumArgumentException("value", (int) Border.value__, Type.GetType("System.Windows.Forms.BorderStyle,system.windows.forms", null));
        }
        // Accepts values 0 to 2, and an equal style returns early. The constructor's first call
        // gets past this check because borderstyle starts null.
        if (Border.equals(borderstyle))
        {
            return;
        }
        borderstyle = Border;
        // None stops painting the border but keeps whatever Border object was set before.
        if (Border.value__ == BorderStyle.None.value__)
        {
 			toolbar.setBorderPainted(false);
        }
        if (Border.value__ == BorderStyle.Fixed3D.value__)
		{
			toolbar.setBorderPainted(true);
			// Type 1 is Swing's BevelBorder.LOWERED constant, giving a soft lowered bevel.
			toolbar.setBorder(new SoftBevelBorder(1));
		}
		if (Border.value__ == BorderStyle.FixedSingle.value__)
		{
			toolbar.setBorderPainted(true);
			toolbar.setBorder(new LineBorder(Color.black));
		}
    }

    public ToolBarButtonCollection get_Buttons()
    {
        // Created on first request and reused afterwards.
        if (toolbars == null)
        {
            toolbars = new ToolBarButtonCollection(this);
        }
        return toolbars;
    }

    public Size get_ButtonSize()
    {
        if (buttonsize == null)
        {
			// Without an explicit size, the size measured by diaposenormal is returned. If nothing
			// has been measured yet (width 0) or the bar is hidden, defaults are written first: 23
			// by 22 for Right text, 39 by 36 for Underneath. They stay until the next
			// diaposenormal pass overwrites them.
			if (buttonsize_width == 0 || toolbar.isVisible() == false)
			{
				if(textalign.value__ == ToolBarTextAlign.Right.value__)
				{
					buttonsize_width = 23;
					buttonsize_height = 22;
				}
				else
				{
					buttonsize_width = 39;
					buttonsize_height = 36;
				}

			}
            return new Size(buttonsize_width, buttonsize_height);
            
        }
        return buttonsize;
    }

    public void set_ButtonSize(Size size)
    {
        // Equal sizes return early; a null argument fails at this equals call.
        if (size.equals(buttonsize))
        {
            return;
        }
        // Negative width or height is rejected; zero is allowed.
        if ((size.get_Width() < 0) || (size.get_Height() < 0))
        {
            throw new ArgumentException(String.valueOf(String.valueOf((new StringBuffer("'")).append(size.ToString()).append("'").append(" is not a valid value for 'value'."))));
        }
        buttonsize = size;
        ancestorResized(null);
    }

    public boolean get_DropDownArrows()
    {
        return DropDownArrows;
    }

    public void set_DropDownArrows(boolean drop)
    {
        if (DropDownArrows == drop)
        {
            return;
        }
        DropDownArrows = drop;
        int i = buttons.size();
        if (DropDownArrows)
        {
        	
            for (int j = 0; j < i; j++)
            {
                // Only drop-down style buttons are changed: their arrow part is shown when arrows
                // are on and hidden when off. The relayout after the loop then places the
                // remaining buttons.
                if (((ToolBarButton) buttons.elementAt(j)).get_Style().value__ != ToolBarButtonStyle.DropDownButton.value__)
                {
                	
                    continue;
                }
                ((ToolBarButton) buttons.elementAt(j)).rightbutton.setVisible(true);
           
            }

        }
        else
        {
            for (int j = 0; j < i; j++)
            {
                if (((ToolBarButton) buttons.elementAt(j)).get_Style().value__ != ToolBarButtonStyle.DropDownButton.value__)
                {
                    continue;
                }
                ((ToolBarButton) buttons.elementAt(j)).rightbutton.setVisible(false);
            }
        }
        ancestorResized(null);
    }

    protected ImeMode get_DefaultImeMode()
    {
        return ImeMode.Inherit;
    }

    public boolean get_Divider()
    {
        return Divider;
    }

    public void set_Divider(boolean divider)
    {
        // Divider only affects painting, so a repaint is enough and no layout pass runs.
        if (Divider == divider)
        {
            return;
        }
        Divider = divider;
        toolbar.repaint();
    }

    public ImageList get_ImageList()
    {
        return imagelist;
    }

    public void set_ImageList(ImageList list)
    {
        // Skips only when the current list equals the new one; setting null over null still relays
        // out.
        if (imagelist != null && imagelist.equals(list))
        {
            return;
        }
        imagelist = list;
        ancestorResized(null);
        setOnlayout();
    }

    public Size get_ImageSize()
    {
        if(imagelist == null)
        {
        	// Returns 0 by 0 without a list, while the layout methods use 16 by 16 in that case.
        	return new Size(0, 0);
        }
        return imagelist.get_ImageSize();
    }

    public ImeMode get_ImeMode()
    {
        return super.get_ImeMode();
    }

    public void set_ImeMode_ToolBar(ImeMode mode)
    {
        super.set_ImeMode(mode);
    }

    public boolean get_ShowToolTips()
    {
        return showtooltips;
    }

    public void set_ShowToolTips(boolean show)
    {
        if (show == showtooltips)
        {
            return;
        }
        showtooltips = show;
        // Turning tips off clears each left part's tooltip, and turning them on copies each
        // button's ToolTipText back. Buttons added later are not touched by this setter.
        if(!show)
        {
	        for (int index = 0; index < buttons.size(); index++)
	        {
	        	((ToolBarButton) buttons.elementAt(index)).leftbutton.setToolTipText(null);
	        }
        }
        else
        {
        	for (int index = 0; index < buttons.size(); index++)
	        {
	        	((ToolBarButton) buttons.elementAt(index)).leftbutton.setToolTipText(((ToolBarButton) buttons.elementAt(index)).get_ToolTipText());
        	}
        }    	         
    }

    public ToolBarTextAlign get_TextAlign()
    {
        return textalign;
    }

    public void set_TextAlign(ToolBarTextAlign tool)
    {
        if ((tool.value__ > 1) || (tool.value__ < 0))
        {
            throw new InvalidEnumArgumentException("value", (int) tool.value__, Type.GetType("System.Windows.Forms.ToolBarTextAlign,system.windows.forms", null));
        }
        // Only 0 and 1 pass the check above. The new value is stored before the loops read it, and
        // it also drives the layout pass at the end.
        textalign = tool;
        Vector v = buttons;
		boolean text = false;
		for(int i = 0; i< v.size(); i++)
		{
			if(((ToolBarButton)v.elementAt(i)).leftbutton.getText().equals(""))
			{
				text = true;
			}
		}
        // Underneath puts the text below the icon, centred horizontally. Without a ButtonSize,
        // text buttons align to the bottom and text-less ones to the top. With a ButtonSize, text
        // buttons are centred vertically and text-less ones stay at the top.
        if (textalign.value__ == ToolBarTextAlign.Underneath.value__)
        {
        	for(int i = 0; i < v.size(); i++)
        	{   
        		if(buttonsize == null)
        		{
        			if(((ToolBarButton)v.elementAt(i)).leftbutton.getText().equals(""))
        			{
		    			 ((ToolBarButton)v.elementAt(i)).leftbutton.setHorizontalAlignment(SwingConstants.CENTER);
		    			 ((ToolBarButton)v.elementAt(i)).leftbutton.setHorizontalTextPosition(SwingConstants.CENTER);
		    			 ((ToolBarButton)v.elementAt(i)).leftbutton.setVerticalAlignment(SwingConstants.TOP);
		    			 ((ToolBarButton)v.elementAt(i)).leftbutton.setVerticalTextPosition(SwingConstants.BOTTOM);
        			}
        			else
        			{
        				 ((ToolBarButton)v.elementAt(i)).leftbutton.setHorizontalAlignment(SwingConstants.CENTER);
		    			 ((ToolBarButton)v.elementAt(i)).leftbutton.setHorizontalTextPosition(SwingConstants.CENTER);
		    			 ((ToolBarButton)v.elementAt(i)).leftbutton.setVerticalAlignment(SwingConstants.BOTTOM);
		    			 ((ToolBarButton)v.elementAt(i)).leftbutton.setVerticalTextPosition(SwingConstants.BOTTOM);
        			}
        		}
        		else
        		{
	        		if(((ToolBarButton)v.elementAt(i)).leftbutton.getText().equals(""))
	    			{
		        		 ((ToolBarButton)v.elementAt(i)).leftbutton.setHorizontalAlignment(SwingConstants.CENTER);
		    			 ((ToolBarButton)v.elementAt(i)).leftbutton.setHorizontalTextPosition(SwingConstants.CENTER);
		    			 ((ToolBarButton)v.elementAt(i)).leftbutton.setVerticalAlignment(SwingConstants.TOP);
		    			 ((ToolBarButton)v.elementAt(i)).leftbutton.setVerticalTextPosition(SwingConstants.BOTTOM);
	    	   		}
					else
					{
		    			 ((ToolBarButton)v.elementAt(i)).leftbutton.setHorizontalAlignment(SwingConstants.CENTER);
		    			 ((ToolBarButton)v.elementAt(i)).leftbutton.setHorizontalTextPosition(SwingConstants.CENTER);
		    			 ((ToolBarButton)v.elementAt(i)).leftbutton.setVerticalAlignment(SwingConstants.CENTER);
		    			 ((ToolBarButton)v.elementAt(i)).leftbutton.setVerticalTextPosition(SwingConstants.BOTTOM);
	    	   		}	    		}	
        	}
        }
        else
        {
            // Right puts the text beside the icon. Without a ButtonSize, content is right-aligned
            // and vertically centred. With one, it is centred horizontally and top-aligned.
            // Whether the text is empty makes no difference here.
            for (int i = 0; i < v.size(); i++)
            {
            	if(buttonsize == null)
            	{
            		((ToolBarButton)v.elementAt(i)).leftbutton.setHorizontalAlignment(SwingConstants.RIGHT);
		   			((ToolBarButton)v.elementAt(i)).leftbutton.setHorizontalTextPosition(SwingConstants.RIGHT);
		   			((ToolBarButton)v.elementAt(i)).leftbutton.setVerticalAlignment(SwingConstants.CENTER);
		    		((ToolBarButton)v.elementAt(i)).leftbutton.setVerticalTextPosition(SwingConstants.CENTER);
            	}
            	else
            	{
            		((ToolBarButton)v.elementAt(i)).leftbutton.setHorizontalAlignment(SwingConstants.CENTER);
		   			((ToolBarButton)v.elementAt(i)).leftbutton.setHorizontalTextPosition(SwingConstants.RIGHT);
		   			((ToolBarButton)v.elementAt(i)).leftbutton.setVerticalAlignment(SwingConstants.TOP);
		    		((ToolBarButton)v.elementAt(i)).leftbutton.setVerticalTextPosition(SwingConstants.CENTER);
            	}
            }
        }
        // Relays out even when the alignment is unchanged; Insert and _RestoreSpecialProperties
        // call this setter with the current value to style new buttons.
        ancestorResized(null);
        setOnlayout();
    }

    public boolean get_Wrappable()
    {
        return Wrappable;
    }

    public void set_Wrappable(boolean wrappable)
    {
        if (wrappable == Wrappable)
        {
            return;
        }
        Wrappable = wrappable;
        ancestorResized(null);
    }

    public boolean get_Enabled()
    {
        return Enabled;
    }

    public void set_Enabled(boolean enabled)
    {
        if (enabled == Enabled)
        {
            return;
        }
        Enabled = enabled;
        // Applies to every Swing component in the bar, separator parts included. The cast expects
        // each component to be a JComponent.
        Component[] coms = toolbar.getComponents();
        for(int index = 0; index< coms.length; index++)
        {
        	((JComponent)coms[index]).setEnabled(enabled);
        }
    }

    public void set_Font(font ft)
    {
        // The Swing bar's font is set first; the layout methods read the font size from
        // toolbar.getFont(), not from the control's font.
        toolbar.setFont(ft.peer);
        super.set_Font(ft);
    }

    public font get_Font()
    {
        font wordfont = super.get_Font();
        return wordfont;
    }

    public void set_RightToLeft(RightToLeft rtol)
    {
        // Stored only; the getter is the only reader in this class.
        righttoleft = rtol;
    }

    public RightToLeft get_RightToLeft()
    {
        return righttoleft;
    }

    public Size get_DefaultSize()
    {
        return new Size(100, 22);
    }

    public void set_Visible(boolean visible)
    {
		Isvisible = visible;
		super.set_Visible(visible);
    }

	public void add_ButtonClick(ToolBarButtonClickEventHandler value)
	{
	    get_Events().AddHandler(EventButtonClick, value);
	}

	public void remove_ButtonClick(ToolBarButtonClickEventHandler value)
	{
	    get_Events().RemoveHandler(EventButtonClick, value);
	}

	protected void OnButtonClick(ToolBarButtonClickEventArgs e)
	{
	    // Looks up the handler stored under EventButtonClick and invokes it with this bar as
	    // sender; with no handler registered nothing happens.
	    ToolBarButtonClickEventHandler handler = (ToolBarButtonClickEventHandler) get_Events().get_Item(EventButtonClick);
	    if (handler != null)
	    {
	        handler.Invoke(this, e);
	    }
	}

	/**
	 * Two passes over all buttons. The first raises ButtonClick for non-drop-down buttons whose
	 * peer is the event source. The second handles drop-downs: with arrows off a click on the left
	 * part raises ButtonDropDown, and with arrows on a peer match raises ButtonClick, leaving the
	 * arrow to righthandler.
	 */
	public void actionPerformed(ActionEvent e)
	{
		ToolBarButton tb = null;
		int size = buttons.size();
		for (int i = 0; i < size; i++)
        {
        	if(((ToolBarButton)buttons.elementAt(i)).get_Style().value__ != ToolBarButtonStyle.DropDownButton.value__)
        	{
        		ToolBarButton tb1 = (ToolBarButton) buttons.elementAt(i);
				if(tb1.get_Peer().equals(e.getSource()))
				{
					tb = tb1;
					OnButtonClick(new ToolBarButtonClickEventArgs(tb));
				}
        	}
        }
        // Matches in the first pass do not end the method, so the second pass always runs over
        // every button too.
        for (int i = 0; i < size; i++)
        {

        	if(((ToolBarButton)buttons.elementAt(i)).get_Style().value__ == ToolBarButtonStyle.DropDownButton.value__)
        	{
        		if(!DropDownArrows)
        		{
        			ToolBarButton tb1 = (ToolBarButton) buttons.elementAt(i);
					if(tb1.leftbutton.equals(e.getSource()))
					{
						tb = tb1;
						OnButtonDropDown(new ToolBarButtonClickEventArgs(tb));
					}
        		}
        		else
        		{
        			ToolBarButton tb1 = (ToolBarButton) buttons.elementAt(i);
					if(tb1.get_Peer().equals(e.getSource()))
					{
						tb = tb1;
						OnButtonClick(new ToolBarButtonClickEventArgs(tb));
					}
        		}
        	}
        }
	}



    public void add_ButtonDropDown(ToolBarButtonClickEventHandler value)
    {
        get_Events().AddHandler(EventButtonDropDown, value);
    }

    public void remove_ButtonDropDown(ToolBarButtonClickEventHandler value)
    {
        get_Events().RemoveHandler(EventButtonDropDown, value);
    }

    /**
     * These add_ and remove_ pairs with the _ToolBar suffix forward unchanged to Control's
     * registration methods.
     */
    public void add_TextChanged_ToolBar(eventHandler value)
    {
        super.add_TextChanged(value);
    }

    public void remove_TextChanged_ToolBar(eventHandler value)
    {
        super.remove_TextChanged(value);
    }

    public void add_Paint_ToolBar(PaintEventHandler value)
    {
        super.add_Paint(value);
    }

    public void remove_Paint_ToolBar(PaintEventHandler value)
    {
        super.remove_Paint(value);
    }

    public void add_ImeModeChanged_ToolBar(eventHandler value)
    {
        super.add_ImeModeChanged(value);
    }

    public void remove_ImeModeChanged_ToolBar(eventHandler value)
    {
        super.remove_ImeModeChanged(value);
    }

    public void add_ForeColorChanged_ToolBar(eventHandler value)
    {
        super.add_ForeColorChanged(value);
    }

    public void remove_ForeColorChanged_ToolBar(eventHandler value)
    {
        super.remove_ForeColorChanged(value);
    }

    public void add_BackgroundImageChanged_ToolBar(eventHandler value)
    {
        super.add_BackgroundImageChanged(value);
    }

    public void remove_BackgroundImageChanged_ToolBar(eventHandler value)
    {
        super.remove_BackgroundImageChanged(value);
    }

    public void add_BackColorChanged_ToolBar(eventHandler value)
    {
        super.add_BackColorChanged(value);
    }

    public void remove_BackColorChanged_ToolBar(eventHandler value)
    {
        super.remove_BackColorChanged(value);
    }

    public void add_RightToLeftChanged_ToolBar(eventHandler value)
    {
        super.add_RightToLeftChanged(value);
    }

    public void remove_RightToLeftChanged_ToolBar(eventHandler value)
    {
        super.remove_RightToLeftChanged(value);
    }

    protected void OnButtonDropDown(ToolBarButtonClickEventArgs e)
    {
        // Same lookup as OnButtonClick, but under the drop-down key.
        ToolBarButtonClickEventHandler handler = (ToolBarButtonClickEventHandler) get_Events().get_Item(EventButtonDropDown);
        if (handler != null)
        {
            handler.Invoke(this, e);
        }
    }

	protected void CreateHandle()
	{
	}

    protected void OnFontChanged(EventArgs e)
    {
        super.OnFontChanged(e);
        ancestorMoved(null);
    }

    protected void OnHandleCreated(EventArgs e)
    {
        super.OnHandleCreated(e);
        ancestorMoved(null);
    }

    protected void OnResize(EventArgs e)
    {
        super.OnResize(e);
        // A bar that does not wrap returns right after the base handler.
        if (!Wrappable)
        {
            return;
        }
        ancestorMoved(null);
    }

    /**
     * Last style applied by set_Dock. It starts at Top, matching the constructor's call, which
     * therefore takes the early return.
     */
    private DockStyle oldstyle = DockStyle.Top;
    private RightToLeft righttoleft;
    public void set_Dock(DockStyle style)
    {
        if (style.value__ > 5 || style.value__ < 0)
        {
            throw new InvalidEnumArgumentException("value", (int) style.value__, Type.GetType("System.Windows.Forms.DockStyle,system.windows.forms", null));
        }
        // Values 0 to 5 pass the check above. An unchanged style still goes to the base set_Dock
        // but skips the relayout and clears dockchange.
        if (oldstyle.value__ == style.value__)
		{
			super.set_Dock(style);
			dockchange = false;
			return;
		}
		// A changed style is remembered before the base call, and the layout pass below then sees
		// the new docking.
		dockchange = true;
		oldstyle = style;
        super.set_Dock(style);
        ancestorResized(null);
        setOnlayout();
    }

    public DockStyle get_Dock()
    {
        return super.get_Dock();
    }

    private boolean Isvisible = false;
    private int classsize_width;
    private int classsize_height;

    public void set_Size(Size toolbarsize)
    {
			// Remembers the requested size before the base call; SetBoundsCore later uses
			// classsize_height as the width when docked Left or Right without AutoSize.
			classsize_width  = toolbarsize.get_Width();
    		classsize_height = toolbarsize.get_Height();
        super.set_Size(toolbarsize);
    }

    public Size get_Size()
    {
        return super.get_Size();
    }

    protected void SetBoundsCore(int x, int y, int width, int height, BoundsSpecified specified)
    {
	    int backx = x;
		int backy = y;
		int backwidth = width;
		int backheight = height;
		// Refreshes toolbarwidth_2 before the docking rules below read it.
		Getwidth_Normal();
	    // Left or Right docking: the width becomes toolbarwidth_2 with AutoSize, otherwise the
	    // height last given to set_Size.
	    if (get_Dock().value__ == DockStyle.Left.value__|| get_Dock().value__ == DockStyle.Right.value__)
		{
			if (autosize)
			{
				width = toolbarwidth_2;
			}
			else
			{
				// Swaps orientation: a bar sized 500 by 40 and docked Left without AutoSize gets
				// width 40.
				width = classsize_height;
			}
		}
		// Top or Bottom docking with AutoSize replaces the requested height with the computed bar
		// height and clears dockchange.
		if ((get_Dock().value__ == DockStyle.Top.value__|| get_Dock().value__ == DockStyle.Bottom.value__)&&
				autosize)
		{
			height = toolbarheight_1;
			if (dockchange)
			{
				dockchange = false;
			}
		}
		if (get_Dock().value__ ==  DockStyle.Bottom.value__&& autosize)
		{
			y += height - toolbarheight_1;
		}
		super.SetBoundsCore(x, y, width, height, specified);
    }

    public String ToString()
    {
        String str = super.ToString();
        // Appends the button count and, when there is at least one button, the first button's text
        // form, e.g. ", Buttons.Count: 2, Buttons[0]: ...".
        str = String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(str)))).append(", Buttons.Count: ").append(buttons.size())));
        if (buttons.size() <= 0)
        {
            return str;
        }
        str = String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(str)))).append(", Buttons[0]: ").append(((ToolBarButton) buttons.elementAt(0)).ToString())));
        return str;
    }

	protected void WndProc(IntPtr m)
	{
	}

    public void propertyChange(PropertyChangeEvent e)
    {
        // A change whose new value is null raises VisibleChanged first; every change then raises
        // DockChanged.
        if (e.getNewValue() == null)
        {
            OnVisibleChanged(new EventArgs(this));
        }
        OnDockChanged(new EventArgs());
    }

    protected void _RestoreSpecialProperties()
    {
        // Rewires the Swing side after a restore. It adds action listeners to left parts (this
        // bar) and right parts (a new righthandler), registers drop-down menus, reapplies text
        // alignment and icons, then regroups and lays out.
        super._RestoreSpecialProperties();
        for (int i = 0; i < buttons.size(); i++)
        {
        	((ToolBarButton)buttons.elementAt(i)).leftbutton.addActionListener(this);
        	((ToolBarButton)buttons.elementAt(i)).rightbutton.addActionListener(new righthandler());
        }

        for (int k = 0; k < get_Buttons().get_Count(); k++)
        {
            ToolBarButton tbt = (ToolBarButton) get_Buttons().get_Item_IList(k);
            // Only drop-down style buttons that have a drop-down menu get it registered.
            if (tbt != null && tbt.get_DropDownMenu() != null && tbt.get_Style().value__ == ToolBarButtonStyle.DropDownButton.value__)
            {
                ((ContextMenu) tbt.get_DropDownMenu())._AddContextMenu();
            }
        }
        // Reapplies alignment to every restored button and relays out.
        set_TextAlign(textalign);
        int count = buttons.size();
        int index = 0;
        for (int i = 0; i < count; i++)
        {
        	index = ((ToolBarButton)buttons.elementAt(i)).get_ImageIndex();
        	if(get_ImageList() != null)
        	{
        		// Image index -1 means no image, and indices at or past the image count are
        		// skipped, e.g. index 4 when four images exist.
        		if(index != -1)
        		{
					if(index < get_ImageList().get_Images().collection.size())
        			((ToolBarButton)buttons.elementAt(i)).leftbutton.setIcon((new ImageIcon(get_ImageList().get_Images().get_Item(index).getValue())));        		}
        	}
        }
        // Groups are rebuilt before the layout pass; toolbar_coreA calls Separatorcount again
        // inside each pipeline.
        Separatorcount();
        toolbar_coreA();
    }

    public void ancestorMoved(HierarchyEvent e)
    {
    }

	/**
	 * Entry point for every relayout. Swing calls it when an ancestor of the bar resizes, and the
	 * setters call it with null. It records the bar's current width for wrapping, runs
	 * toolbar_coreA, then setOnlayout.
	 */
	public void ancestorResized(HierarchyEvent e)
    {
        if (toolbar_real_width != toolbar.getSize().width)
        {
            toolbar_real_width = toolbar.getSize().width;
        }
        toolbar_coreA();
        setOnlayout();
    }

	/**
	 * Text width in pixels from per-character widths of the graphics font, plus 14 of padding;
	 * e.g. three characters 7 pixels wide give 35. With no graphics, as getGraphics gives for a
	 * component not yet displayable, it returns 0, padding included.
	 */
	private static int paintlength(Graphics g, String textstring)
	{
		int sum = 0;
		if (g != null)
		{
			FontMetrics fm = g.getFontMetrics();
			String text = textstring;
			for (int i = 0; i < text.length(); i++)
			{
				sum += fm.charWidth(text.charAt(i));
			}
			sum += 14;
		}
		return sum;
	}

    private static int wordlength(Graphics g, String textstring)
	{
		int sum = 0;
		if (g != null)
		{
			FontMetrics fm = g.getFontMetrics();
			String text = textstring;
			for (int i = 0; i < text.length(); i++)
			{
				sum = fm.charWidth(text.charAt(i));
			}

		}
		return sum;
	}

    private void toolbar_coreA()
	{
		// Without an appearance nothing happens. Each pipeline sizes and places buttons, rebuilds
		// separator groups, rewraps whole groups when Wrappable, and then takes the bar height
		// from the last button's position.
		if (appearance != null)
		{
			if (appearance.value__ == ToolBarAppearance.Flat.value__)
			{
					diaposeflat();
					Separatorcount();
					if (Wrappable)
					{
						flat_checkout();
					}
					// The height step reads the last button, so an empty bar skips it.
					if (buttons.size() != 0)
					{
						GetToolBarHeight_flat();
					}

			}
			else
			{
					diaposenormal();
					// The normal pipeline adds 2 to the height diaposenormal left;
					// GetToolBarHeight may replace it afterwards.
					toolbarheight_1 +=2;
					Separatorcount();
					if (Wrappable)
					{
						normal_checkout();
					}
					if (buttons.size() != 0)
					{
						GetToolBarHeight();
					}
			}
		}
	}

    private void GetToolBarHeight_flat()
	{
		// With AutoSize and Top or Bottom docking, the height is the y of the last button's left
		// part plus the button height, explicit if set, measured otherwise. E.g. last row at y 43
		// with height 36 gives 79.
		ToolBarButton toolbutton = (ToolBarButton) buttons.elementAt(buttons.size() - 1);
		if (oldstyle != null)
		{
			if (autosize)
			{
				if (oldstyle.value__ == DockStyle.Top.value__|| oldstyle.value__ == DockStyle.Bottom.value__)
				{
					if (buttonsize != null)
					{
						toolbarheight_1 = toolbutton.leftbutton.getLocation().y + buttonsize.get_Height();
					}
					else
					{
						toolbarheight_1 = toolbutton.leftbutton.getLocation().y + buttonsize_height;
					}
				}
			}
		}
	}

    private void GetToolBarHeight()
	{
		// Same rule as the flat version but always adds the measured buttonsize_height, even when
		// an explicit size is set.
		ToolBarButton toolbutton = (ToolBarButton) buttons.elementAt(buttons.size() - 1);
		if (oldstyle != null)
		{
			if (autosize)
			{
				if (oldstyle.value__ == DockStyle.Top.value__|| oldstyle.value__ == DockStyle.Bottom.value__)
				{
					toolbarheight_1 = toolbutton.leftbutton.getLocation().y + buttonsize_height;
				}
			}
		}
	}

    /**
     * Flat placement pass. Two measuring loops find the widest and tallest non-separator button
     * for Right and Underneath text. Buttons are then placed left to right from (2, 2): each sized
     * from its own text without a ButtonSize, or from the measured maxima with one.
     */
    private void diaposeflat()
	{
		if (imagelist == null)
		{
			imagesize = new Size(16, 16);
		}
		else
		{
			imagesize = imagelist.get_ImageSize();
		}
		int fontsize = 0;
		int dropwidth = 0;
		// The font's point size is used as the text height in the size formulas below.
		fontsize = toolbar.getFont().getSize();
		Vector v = buttons;
		int locationX =2;
		int locationY =2;	
		int undermax = 0;
		int rightmax = 0;
		int itemWidth = 0;
		int labelWidth = 0;	
		int buttonsize_width_right = 0;
		int buttonsize_height_right = 0;
		int buttonsize_width_under = 0;
		int buttonsize_height_under = 0;
		for (int i = 0; i < v.size(); i++)
		{
			if (((ToolBarButton) v.elementAt(i)).get_Style().value__ != ToolBarButtonStyle.Separator.value__)
			{
				// Right-text height is the larger of image height and font size plus 12, e.g.
				// 16-pixel images with a 12-point font give 28.
				if (imagesize.get_Height() > fontsize) 
				{
					rightmax = imagesize.get_Height() + 12;
				}
				else
				{
					rightmax = (fontsize + 12);
				}
				// Right-text width is image width plus measured text width, e.g. 16 + 35 = 51; the
				// widest such value is kept.
				itemWidth = imagesize.get_Width() + paintlength(((ToolBarButton) v.elementAt(i)).leftbutton.getGraphics(), ((ToolBarButton) v.elementAt(i)).leftbutton.getText());
				if (itemWidth > buttonsize_width_right)
				{
					buttonsize_width_right = itemWidth;
				}
				if (rightmax > buttonsize_height_right)
				{
					buttonsize_height_right = rightmax;
				}
			}
			if (((ToolBarButton) v.elementAt(i)).get_Style().value__ != ToolBarButtonStyle.DropDownButton.value__)
			{
				dropwidth = 15;
			}
		}
		for (int i = 0; i < v.size(); i++)
		{
			if (((ToolBarButton) v.elementAt(i)).get_Style().value__ != ToolBarButtonStyle.Separator.value__)
			{
				// Underneath height is image height + 6 without text, or image + font + 12 with
				// text, e.g. 16 + 12 + 12 = 40.
				undermax = imagesize.get_Height() + 6;
				if (((ToolBarButton) v.elementAt(i)).leftbutton.getText().length() != 0)
				{
					undermax = imagesize.get_Height() + fontsize + 12;
				}
				if (undermax > buttonsize_height_under)
				{
					buttonsize_height_under = undermax;
				}
				// Label width is the larger of image width and measured text width.
				if (imagesize.get_Width() > paintlength(((ToolBarButton) v.elementAt(i)).leftbutton.getGraphics(), ((ToolBarButton) v.elementAt(i)).leftbutton.getText()))
				{
					labelWidth = imagesize.get_Width();
				}
				else
				{
					labelWidth = paintlength(((ToolBarButton) v.elementAt(i)).leftbutton.getGraphics(), ((ToolBarButton) v.elementAt(i)).leftbutton.getText());
				}
				// The underneath width kept is the widest label plus 12 pixels of padding.
				if (labelWidth > buttonsize_width_under)
				{
					buttonsize_width_under = labelWidth + 12;
				}
			}
		}
		// For Left or Right docking, the widest button for the current alignment plus the arrow
		// width becomes toolbarwidth_2.
		if (get_Dock().value__ == DockStyle.Left.value__|| get_Dock().value__ == DockStyle.Right.value__)
		{

				if (textalign.value__ == ToolBarTextAlign.Right.value__)
				{
					toolbarwidth_2 = buttonsize_width_right + dropwidth;
				}
				if (textalign.value__ == ToolBarTextAlign.Underneath.value__)
				{
					toolbarwidth_2 = buttonsize_width_under + dropwidth;
				}
		}
		// Without a ButtonSize each button is sized from its own text; otherwise all buttons share
		// the measured maxima.
		if (buttonsize == null)
		{
			for (int i = 0; i < v.size(); i++)
			{
				ToolBarButton toolbutton = (ToolBarButton) v.elementAt(i);
				if (i == 0)
				{
					locationX += 0;
				}
				if (toolbutton.get_Style().value__ == ToolBarButtonStyle.PushButton.value__|| toolbutton.get_Style().value__==ToolBarButtonStyle.ToggleButton.value__)
				{
					if (textalign.value__ == ToolBarTextAlign.Right.value__)
 					{
						itemWidth = imagesize.get_Width() + paintlength(((ToolBarButton) v.elementAt(i)).leftbutton.getGraphics(), ((ToolBarButton) v.elementAt(i)).leftbutton.getText());
						toolbutton.leftbutton.setLocation(locationX, locationY);
						toolbutton.leftbutton.setSize(itemWidth, buttonsize_height_right);						locationX += itemWidth;
						toolbutton.leftbutton.setVisible(true);

					}
					else
					{
						if (paintlength(((ToolBarButton) v.elementAt(i)).leftbutton.getGraphics(), ((ToolBarButton) v.elementAt(i)).leftbutton.getText()) > imagesize.get_Width())
						{
							itemWidth = (paintlength(((ToolBarButton) v.elementAt(i)).leftbutton.getGraphics(),(((ToolBarButton) v.elementAt(i)).leftbutton.getText())));
						}
						else
						{
							// When the text is not wider than the image, the width is image width
							// + 6, e.g. 16 + 6 = 22.
							itemWidth =(imagesize.get_Width() + 6);
						}
						// Wraps before placing when the item would pass the bar width: x resets to
						// 0, y moves down one underneath height, and toolbarheight_1 covers the
						// new row. E.g. width 100, x 80 and item 30 give 110, so it wraps.
						if ((locationX + itemWidth) > toolbar_real_width && Wrappable)
						{
							locationX = 0;
							locationY += buttonsize_height_under;
							toolbarheight_1 = locationY + buttonsize_height_under;

						}
						toolbarheight_1 = locationY + buttonsize_height_under;
						toolbutton.leftbutton.setLocation(locationX, locationY);
						toolbutton.leftbutton.setSize(itemWidth, buttonsize_height_under);						locationX += itemWidth;
						toolbutton.leftbutton.setVisible(true);
					}
				}
				// Drop-downs get their left part, then an arrow part directly to its right.
				if (toolbutton.get_Style().value__ == ToolBarButtonStyle.DropDownButton.value__)
				{
					if (textalign.value__ == ToolBarTextAlign.Right.value__)
					{
							itemWidth = imagesize.get_Width() + paintlength((((ToolBarButton) v.elementAt(i)).leftbutton.getGraphics()), (((ToolBarButton) v.elementAt(i)).leftbutton.getText()));
							toolbutton.leftbutton.setLocation(locationX, locationY);
							toolbutton.leftbutton.setSize(itemWidth, buttonsize_height_right);
							locationX += itemWidth;
							toolbutton.rightbutton.setLocation(locationX, locationY);
							// The arrow part is 15 pixels wide in every branch of this method.
							toolbutton.rightbutton.setSize(15, buttonsize_height_right);
							locationX += 15;
					}
					else
					{

					 		if (paintlength(((ToolBarButton) v.elementAt(i)).leftbutton.getGraphics(), ((ToolBarButton) v.elementAt(i)).leftbutton.getText())>  imagesize.get_Width())
							{
								itemWidth = (paintlength(((ToolBarButton) v.elementAt(i)).leftbutton.getGraphics(),(((ToolBarButton) v.elementAt(i)).leftbutton.getText())));
							}
							else
							{
								itemWidth =(imagesize.get_Width());
							}
							if ((locationX + itemWidth + 15) > toolbar_real_width && Wrappable)
							{
								locationX = 0;
								locationY += buttonsize_height_under;
								toolbarheight_1 = locationY + buttonsize_height_under;
							}
							toolbarheight_1 = locationY + buttonsize_height_under;
							toolbutton.leftbutton.setLocation(locationX, locationY);
							toolbutton.leftbutton.setSize(itemWidth, buttonsize_height_under);
							locationX += itemWidth;
							((ToolBarButton) v.elementAt(i)).rightbutton.setLocation(locationX, locationY);							((ToolBarButton) v.elementAt(i)).rightbutton.setSize(15, buttonsize_height_under);
							locationX += 15;

					 }
				}
				if (toolbutton.get_Style().value__ == ToolBarButtonStyle.Separator.value__)
				{
					// diaposeflat is reached only from toolbar_coreA with Flat appearance, so
					// separators take this branch there. They get a 5-wide part of height buttonY,
					// and their left and right parts are hidden.
					if (appearance.value__ == ToolBarAppearance.Flat.value__)
					{
						toolbutton.sbutton.setLocation(locationX, locationY);						toolbutton.sbutton.setSize(5, buttonY);
						toolbutton.leftbutton.setVisible(false);
						toolbutton.rightbutton.setVisible(false);
						toolbutton.sbutton.setVisible(true);
						locationX += 5;
					}
					else
					{
						toolbutton.leftbutton.setLocation(locationX, locationY);
						toolbutton.leftbutton.setSize(7, 0); 						locationX += 7;
					}

				}
			}
		}
		else
		{
			// With a ButtonSize set, each placed button takes the measured maxima rather than its
			// own text width, and no wrapping test is made.
			for (int i = 0; i < v.size(); i++)
			{
				ToolBarButton toolbutton = (ToolBarButton) v.elementAt(i);
				if (i == 0)
				{
					locationX += 0;
				}
				if (((ToolBarButton) v.elementAt(i)).get_Style().value__ == ToolBarButtonStyle.PushButton.value__)
				{
					if (textalign.value__== ToolBarTextAlign.Right.value__)
					{
						toolbutton.leftbutton.setLocation(locationX, locationY);
						toolbutton.leftbutton.setSize(buttonsize_width_right, buttonsize_height_right);
						locationX += buttonsize_width_right;
						toolbutton.leftbutton.setVisible(true);
						toolbarheight_1 = locationY + buttonsize_height_right;
					}
					else
					{
						toolbutton.leftbutton.setLocation(locationX, locationY);
						toolbutton.leftbutton.setSize(buttonsize_width_under, buttonsize_height_under);						locationX += buttonsize_width_under;
						toolbutton.leftbutton.setVisible(true);
						toolbarheight_1 = locationY + buttonsize_height_under;
					}
				}
				if (((ToolBarButton) v.elementAt(i)).get_Style().value__ == ToolBarButtonStyle.DropDownButton.value__)
				{
					if (textalign.value__ == ToolBarTextAlign.Right.value__)
					{
						toolbutton.leftbutton.setLocation(locationX, locationY);
						toolbutton.leftbutton.setSize(buttonsize_width_right, buttonsize_height_right);
						locationX += buttonsize_width_right;
						toolbutton.rightbutton.setLocation(locationX, locationY);
						toolbutton.rightbutton.setSize(15, buttonsize_height_right);
						locationX += 15;
						toolbarheight_1 = locationY + buttonsize_height_right;
					}
					else
					{
						toolbutton.leftbutton.setLocation(locationX, locationY);
						toolbutton.leftbutton.setSize(buttonsize_width_under, buttonsize_height_under);						locationX += buttonsize_width_under;
						toolbutton.rightbutton.setLocation(locationX, locationY);
						toolbutton.rightbutton.setSize(15, buttonsize_height_under);						locationX += 15;
						toolbarheight_1 = locationY + buttonsize_height_under;
					}
				}
				if (((ToolBarButton) v.elementAt(i)).get_Style().value__ == ToolBarButtonStyle.Separator.value__)
				{
					if (appearance.value__ == ToolBarAppearance.Flat.value__)
					{
						toolbutton.sbutton.setLocation(locationX, locationY);						toolbutton.sbutton.setSize(5, buttonY);
						toolbutton.sbutton.setVisible(true);
						locationX += 5;
					}
					else
					{
						toolbutton.leftbutton.setLocation(locationX, locationY);
						toolbutton.leftbutton.setSize(7, 0); 						locationX += 7;
					}
				}
			}
		}
	}

    private void Getwidth_Normal()
	{
		// Measuring-only counterpart of diaposenormal's first part. It places nothing and only
		// refreshes toolbarwidth_2 for Left or Right docking, for SetBoundsCore.
		if (imagelist == null)
		{
			imagesize = new Size(16, 16);
		}
		else
		{
			imagesize = imagelist.get_ImageSize();
		}
		int fontsize = 0;
		fontsize = toolbar.getFont().getSize();
		int dropwidth = 0;
		Vector v = buttons;
		int locationX = 0;
		int locationY = 3;
		int undermax = 0;
		int rightmax = 0;
		int itemWidth = 0;
		int labelWidth = 0;
		int buttonsize_width_right = 0;
		int buttonsize_height_right = 0;
		int buttonsize_width_under = 0;
		int buttonsize_height_under = 0;
		int Separator = 0;
		boolean haveSeparator = false;
		// Every assignment sits inside this loop, so with no buttons toolbarwidth_2 keeps its
		// previous value.
		for (int i = 0; i < v.size(); i++)
		{
			if (((ToolBarButton) v.elementAt(i)).get_Style().value__ == ToolBarButtonStyle.Separator.value__)
			{
				Separator++;
			}
			for(i = 0; i < v.size(); i++)
			{
				if (((ToolBarButton) v.elementAt(i)).get_Style().value__ != ToolBarButtonStyle.Separator.value__)
				{
					if (imagesize.get_Height() > fontsize)
					{
						// Right-text height here is image height + 6 when the image is taller than
						// the font size, otherwise font size + 12.
						rightmax = imagesize.get_Height() + 6;
					}
					else
					{
						rightmax = (fontsize + 12);
					}
					itemWidth = imagesize.get_Width() + paintlength(((ToolBarButton) v.elementAt(i)).leftbutton.getGraphics(), ((ToolBarButton) v.elementAt(i)).leftbutton.getText());
					if (itemWidth > buttonsize_width_right)
					{
						buttonsize_width_right = itemWidth;
					}
					if (rightmax > buttonsize_height_right)
					{
						buttonsize_height_right = rightmax;
					}
				}
				if (((ToolBarButton) v.elementAt(i)).get_Style().value__ != ToolBarButtonStyle.DropDownButton.value__)
				{
					dropwidth = 15;
	 			}
			}
			for(i = 0; i < v.size(); i++)
			{
				if (((ToolBarButton) v.elementAt(i)).get_Style().value__ != ToolBarButtonStyle.Separator.value__)
				{
					undermax = imagesize.get_Height() + 6;
					if (((ToolBarButton) v.elementAt(i)).leftbutton.getText().length() != 0)
					{
						undermax = imagesize.get_Height() + fontsize + 12;
					}
					if (undermax > buttonsize_height_under)
					{
			 			buttonsize_height_under = undermax;
					}
					if (imagesize.get_Width() > paintlength(((ToolBarButton) v.elementAt(i)).leftbutton.getGraphics(), ((ToolBarButton) v.elementAt(i)).leftbutton.getText()))
					{
						labelWidth = imagesize.get_Width();
					}
					else
					{
						labelWidth = paintlength(((ToolBarButton) v.elementAt(i)).leftbutton.getGraphics(), ((ToolBarButton) v.elementAt(i)).leftbutton.getText());
					}
					if (labelWidth > buttonsize_width_under)
					{
						// The underneath width kept here is the widest label minus 6.
						buttonsize_width_under = labelWidth - 6;
					}
				}
				if (((ToolBarButton) v.elementAt(i)).get_Style().value__!= ToolBarButtonStyle.DropDownButton.value__)
				{
					dropwidth = 15;
				}
			}
			if (get_Dock().value__ == DockStyle.Left.value__ || get_Dock().value__ == DockStyle.Right.value__)
			{
					if (textalign.value__ == ToolBarTextAlign.Right.value__)
					{
						toolbarwidth_2 = buttonsize_width_right + dropwidth;
 					}
					if (textalign.value__ == ToolBarTextAlign.Underneath.value__)
					{
						toolbarwidth_2 = buttonsize_width_under + dropwidth;
					}
			}
		}
	}

    public void diaposenormal()
	{
		// Normal placement pass. It measures as Getwidth_Normal does, then places every button
		// from (0, 3). Along the way it tracks the largest placed size in buttonsize_width and
		// buttonsize_height for get_ButtonSize, and the running bar height in toolbarheight_1.
		if (imagelist == null)
		{
			imagesize = new Size(16, 16);
		}
		else
		{
			imagesize = imagelist.get_ImageSize();
		}
		int fontsize = 0;
		fontsize = toolbar.getFont().getSize(); 
		int dropwidth = 0;
		Vector v = buttons;
		int locationX = 0;
		int locationY = 3;
		int undermax = 0;
		int rightmax = 0;
		int itemWidth = 0;
		int labelWidth = 0;
		int buttonsize_width_right = 0;
		int buttonsize_height_right = 0;
		int buttonsize_width_under = 0;
		int buttonsize_height_under = 0;
		int Separator = 0;
		boolean haveSeparator = false;
		for (int i = 0; i < v.size(); i++)
		{
			if (((ToolBarButton) v.elementAt(i)).get_Style().value__ == ToolBarButtonStyle.Separator.value__)
			{
				Separator++;
			}
			// The measured size is reset at the start of a non-empty pass so it reflects only the
			// current buttons.
			buttonsize_width = 0;
			buttonsize_height = 0;
			for(i = 0; i < v.size(); i++)
			{
				if (((ToolBarButton) v.elementAt(i)).get_Style().value__!= ToolBarButtonStyle.Separator.value__)
				{
					if (imagesize.get_Height() > fontsize)
					{
						// Right-text height is image + 6 when the image is taller than the font,
						// otherwise font + 12, e.g. 16 > 12 gives 22.
						rightmax = imagesize.get_Height() + 6;
					}
					else
					{
						rightmax = (fontsize + 12);
					}
					itemWidth = imagesize.get_Width() + paintlength(((ToolBarButton) v.elementAt(i)).leftbutton.getGraphics(), ((ToolBarButton) v.elementAt(i)).leftbutton.getText());
 					if (itemWidth > buttonsize_width_right)
					{
						buttonsize_width_right = itemWidth;
					}
					if (rightmax > buttonsize_height_right)
					{
						buttonsize_height_right = rightmax;
					}
				}
				if (((ToolBarButton) v.elementAt(i)).get_Style().value__ != ToolBarButtonStyle.DropDownButton.value__)
				{
					dropwidth = 15;
	 			}
			}
			for(i = 0; i < v.size(); i++)
			{
				if (((ToolBarButton) v.elementAt(i)).get_Style().value__!= ToolBarButtonStyle.Separator.value__)
				{
					undermax = imagesize.get_Height() + 6;
					if (((ToolBarButton) v.elementAt(i)).leftbutton.getText().length() != 0)
					{
						undermax = imagesize.get_Height() + fontsize + 12;
					}
					if (undermax > buttonsize_height_under)
					{
						buttonsize_height_under = undermax;
					}
					if (imagesize.get_Width() > paintlength(((ToolBarButton) v.elementAt(i)).leftbutton.getGraphics(), ((ToolBarButton) v.elementAt(i)).leftbutton.getText()))
					{
						labelWidth = imagesize.get_Width();
					}
					else
					{
						labelWidth = paintlength(((ToolBarButton) v.elementAt(i)).leftbutton.getGraphics(), ((ToolBarButton) v.elementAt(i)).leftbutton.getText());
					}
					if (labelWidth > buttonsize_width_under)
					{
						// The underneath width kept is the widest label plus 6.
						buttonsize_width_under = labelWidth + 6;
					}
				}
				if (((ToolBarButton) v.elementAt(i)).get_Style().value__ != ToolBarButtonStyle.DropDownButton.value__)
				{
					dropwidth = 15;
				}
			}
			if (get_Dock().value__ == DockStyle.Left.value__ || get_Dock().value__ == DockStyle.Right.value__)
			{
				if (textalign.value__ == ToolBarTextAlign.Right.value__)
				{
					toolbarwidth_2 = buttonsize_width_right + dropwidth;
				}
				if (textalign.value__ == ToolBarTextAlign.Underneath.value__)
				{
					toolbarwidth_2 = buttonsize_width_under + dropwidth;
				}
			}
	   		// Without a ButtonSize, each button's own text and image sizes drive its width and
	   		// wrapping.
	   		if (buttonsize == null)
			{
				for (i = 0; i < v.size(); i++)
				{
					ToolBarButton toolbutton = (ToolBarButton) v.elementAt(i);
					if (i == 0)
					{
						locationX += 0;
					}
					if (toolbutton.get_Style().value__ == ToolBarButtonStyle.PushButton.value__|| toolbutton.get_Style().value__==ToolBarButtonStyle.ToggleButton.value__)
					{
						if (textalign.value__ == ToolBarTextAlign.Right.value__)
 						{
							if (imagelist == null)
							{
								itemWidth = imagesize.get_Width() + paintlength(toolbutton.leftbutton.getGraphics(), toolbutton.leftbutton.getText());
								if (buttonsize_width < itemWidth)
								{
									buttonsize_width = itemWidth;
								}
								buttonsize_height = buttonsize_height_right;
								if ((locationX + itemWidth) > toolbar_real_width && Wrappable)
								{
									locationX = 0;
									locationY += buttonsize_height_right;
									toolbarheight_1 = locationY + buttonsize_height_right;
								}
								toolbarheight_1 = locationY + buttonsize_height_right;
								toolbutton.leftbutton.setLocation(locationX, locationY);
								toolbutton.leftbutton.setSize(itemWidth, buttonsize_height_right);
								locationX += itemWidth;
								toolbutton.leftbutton.setVisible(true);
							}
							else
							{
								itemWidth = imagesize.get_Width() + paintlength(toolbutton.leftbutton.getGraphics(), toolbutton.leftbutton.getText());
								if (buttonsize_width < itemWidth)
								{
									buttonsize_width = itemWidth;
								}
								buttonsize_height = buttonsize_height_right;
								if ((locationX + itemWidth) > toolbar_real_width && Wrappable)
								{
									locationX = 0;
									locationY += buttonsize_height_right;
									toolbarheight_1 = locationY + buttonsize_height_right;
								}
								toolbarheight_1 = locationY + buttonsize_height_right;
								toolbutton.leftbutton.setLocation(locationX, locationY);
								toolbutton.leftbutton.setSize(itemWidth, buttonsize_height_right);
								locationX += itemWidth;
								toolbutton.leftbutton.setVisible(true);
							}
						}
						else
						{
							int leng = paintlength(toolbutton.leftbutton.getGraphics(), toolbutton.leftbutton.getText());
							if (leng> imagesize.get_Width())
							{
								labelWidth = leng;
							}
							else
							{
								labelWidth = imagesize.get_Width();
							}
							if (imagelist == null)
							{
								// Without an image list, text-less buttons take the measured
								// underneath width and buttons with text take their own label
								// width. The i != 0 test keeps the first button on the first row.
								if (toolbutton.leftbutton.getText().equals(""))
								{
									if (buttonsize_width < buttonsize_width_under)
									{
										buttonsize_width = buttonsize_width_under;
									}
									buttonsize_height = buttonsize_height_under;
									// E.g. bar width 100, x 90 and width 22 give 112, so this
									// button starts a new row at x 0.
									if ((locationX + buttonsize_width_under) > toolbar_real_width && Wrappable && i != 0)
									{
										locationX = 0;
										locationY += buttonsize_height_under;
										toolbarheight_1 = locationY + buttonsize_height_under;
									}
									toolbarheight_1 = locationY + buttonsize_height_under;
									toolbutton.leftbutton.setLocation(locationX, locationY);									toolbutton.leftbutton.setSize(buttonsize_width_under, buttonsize_height_under);
									locationX += buttonsize_width_under;
									
								}
								else
								{
									if (buttonsize_width < labelWidth)
									{
										buttonsize_width = labelWidth;
									}
									buttonsize_height = buttonsize_height_under;
									if ((locationX + buttonsize_width) > toolbar_real_width && Wrappable && i != 0)
									{
										locationX = 0;
										locationY += buttonsize_height_under;
										toolbarheight_1 = locationY + buttonsize_height_under;
									}
									toolbarheight_1 = locationY + buttonsize_height_under;
									toolbutton.leftbutton.setLocation(locationX, locationY);									toolbutton.leftbutton.setSize(labelWidth, buttonsize_height_under);
									locationX += labelWidth;
									
								}
							}
							else
							{
								if (buttonsize_width < labelWidth)
								{
									buttonsize_width = labelWidth;
								}
								buttonsize_height = buttonsize_height_under;
								if ((locationX + labelWidth) > toolbar_real_width && Wrappable)
								{
									locationX = 0;
									locationY += buttonsize_height_under;
									toolbarheight_1 = locationY + buttonsize_height_under;
								}
								toolbarheight_1 = locationY + buttonsize_height_under;
								toolbutton.leftbutton.setLocation(locationX, locationY);
								toolbutton.leftbutton.setSize(labelWidth, buttonsize_height_under);
								locationX += labelWidth;
								toolbutton.leftbutton.setVisible(true);
								
							}
						}
					}
					if (toolbutton.get_Style().value__ == ToolBarButtonStyle.DropDownButton.value__)
					{
						if (textalign.value__ == ToolBarTextAlign.Right.value__)
						{
							if (imagelist == null)
							{
								// With arrows on, the left part is at least the widest right-text
								// width, and the wrap test reserves 15 more pixels for the arrow
								// beside it.
								if (DropDownArrows)
								{
									itemWidth = imagesize.get_Width() + paintlength(toolbutton.leftbutton.getGraphics(), toolbutton.leftbutton.getText());
									if (itemWidth < buttonsize_width_right)
									{
										itemWidth = buttonsize_width_right;
									}
									if ((locationX + itemWidth + 15) > toolbar_real_width && Wrappable)
									{
										locationX = 0;
										locationY += buttonsize_height_right;
										toolbarheight_1 = locationY + buttonsize_height_right;
									}
									if (buttonsize_width < itemWidth)
									{
										buttonsize_width = itemWidth;
									}
									buttonsize_height = buttonsize_height_right;
									toolbarheight_1 =locationY + buttonsize_height_right;
									toolbutton.leftbutton.setLocation(locationX, locationY);
									toolbutton.leftbutton.setSize(itemWidth, buttonsize_height_right);
									locationX += itemWidth;
									toolbutton.leftbutton.setVisible(true);
									toolbutton.rightbutton.setLocation(locationX, locationY);
									toolbutton.rightbutton.setSize(15, buttonsize_height_right);
									toolbutton.rightbutton.setVisible(true);
									locationX += 15;
								}
								else
								{
									itemWidth = imagesize.get_Width() + paintlength(toolbutton.leftbutton.getGraphics(), toolbutton.leftbutton.getText());
									if (itemWidth < buttonsize_width_right)
									{
										itemWidth = buttonsize_width_right;
									}
									if ((locationX + itemWidth) > toolbar_real_width && Wrappable)
									{
										locationX = 0;
										locationY += buttonsize_height_right;
										toolbarheight_1 = locationY + buttonsize_height_right;
									}
									if (buttonsize_width < itemWidth)
									{
										buttonsize_width = itemWidth;
									}
									buttonsize_height = buttonsize_height_right;
									toolbutton.leftbutton.setLocation(locationX, locationY);
									toolbutton.leftbutton.setSize(itemWidth, buttonsize_height_right);
									locationX += itemWidth;
									toolbutton.leftbutton.setVisible(true);
								}
							}
							else
							{
								if (DropDownArrows)
								{
									// With an image list and arrows on, the width is estimated as
									// font size times character count instead of being measured,
									// e.g. 16 + 12 * 4 = 64 for a four-letter label.
									itemWidth = imagesize.get_Width() + fontsize * toolbutton.leftbutton.getText().length();
									if ((locationX + itemWidth + 15) > toolbar_real_width && Wrappable)
									{
										locationX = 0;
										locationY += buttonsize_height_right;
										toolbarheight_1 = locationY + buttonsize_height_right;
									}

									if (buttonsize_width < itemWidth)
									{
										buttonsize_width = itemWidth;
									}
									buttonsize_height = buttonsize_height_right;
									toolbutton.leftbutton.setLocation(locationX, locationY);
									toolbutton.leftbutton.setSize(itemWidth, buttonsize_height_right);
									locationX += itemWidth;
									toolbutton.leftbutton.setVisible(true);
									toolbutton.leftbutton.setVisible(true);
									// The arrow part is moved only when arrows are on, though it
									// is sized either way.
									if (DropDownArrows)
									{
										toolbutton.rightbutton.setLocation(locationX, locationY);
									}
									toolbutton.rightbutton.setSize(15, buttonsize_height_right);
									if (DropDownArrows)
									{
										locationX += 15;
									}
								}
								else
								{
									itemWidth = imagesize.get_Width() + paintlength(toolbutton.leftbutton.getGraphics(), toolbutton.leftbutton.getText());
									if ((locationX + itemWidth) > toolbar_real_width && Wrappable)
									{
										locationX = 0;
										locationY += buttonsize_height_right;
										toolbarheight_1 = locationY + buttonsize_height_right;
									}

									if (buttonsize_width < itemWidth)
									{
										buttonsize_width = itemWidth;
									}
									buttonsize_height = buttonsize_height_right;
									toolbutton.leftbutton.setLocation(locationX, locationY);
									toolbutton.leftbutton.setSize(itemWidth, buttonsize_height_right);
									locationX += itemWidth;
									toolbutton.leftbutton.setVisible(true);
									toolbutton.leftbutton.setVisible(true);
								}
							}
						}
						else
						{
							if (paintlength(toolbutton.leftbutton.getGraphics(), toolbutton.leftbutton.getText())>  imagesize.get_Width())
							{
								labelWidth = (paintlength(toolbutton.leftbutton.getGraphics(), toolbutton.leftbutton.getText()));
							}
							else
							{
								labelWidth = (imagesize.get_Width());
							}
							if (imagelist == null)
							{
								itemWidth = toolbutton.leftbutton.getText().length();
								if (toolbutton.leftbutton.getText().equals(""))
								{
									if ((locationX + buttonsize_width_under) > toolbar_real_width && Wrappable)
									{
										locationX = 0;
										locationY += buttonsize_height_under;
										toolbarheight_1 = locationY + buttonsize_height_under;
									}
									if (buttonsize_width < buttonsize_width_under)
									{
										buttonsize_width = buttonsize_width_under;
									}
									buttonsize_height = buttonsize_height_under;
									toolbarheight_1 = locationY + buttonsize_height_under;
									toolbutton.leftbutton.setLocation(locationX, locationY);									toolbutton.leftbutton.setSize(buttonsize_width_under, buttonsize_height_under);
									locationX += buttonsize_width_under;
									toolbutton.leftbutton.setVisible(true);
									if (DropDownArrows)
									{
										toolbutton.rightbutton.setLocation(locationX, locationY);
									}
									toolbutton.rightbutton.setSize(15, buttonsize_height_under);
									if (DropDownArrows)
									{
										locationX += 15;
									}
								}
								else
								{
									if (buttonsize_width < labelWidth)
									{
										buttonsize_width = labelWidth;
									}
									if ((locationX + buttonsize_width) > toolbar_real_width && Wrappable)
									{
										locationX = 0;
										locationY += buttonsize_height_under;
										toolbarheight_1 = locationY + buttonsize_height_under;
									}
									buttonsize_height = buttonsize_height_under;
									toolbarheight_1 = locationY + buttonsize_height_under;
									toolbutton.leftbutton.setLocation(locationX, locationY);									toolbutton.leftbutton.setSize(buttonsize_width, buttonsize_height_under);
									locationX += labelWidth;
									toolbutton.leftbutton.setVisible(true);
									if (DropDownArrows)
									{
										toolbutton.rightbutton.setLocation(locationX, locationY);
									}
									toolbutton.rightbutton.setSize(15, buttonsize_height_under);
									if (DropDownArrows)
									{
										locationX += 15;
									}
								}
							}
							else
							{
								if ((locationX + labelWidth) > toolbar_real_width && Wrappable)
								{
									locationX = 0;
									locationY += buttonsize_height_under;
									toolbarheight_1 = locationY + buttonsize_height_under;
								}

								if (buttonsize_width < labelWidth)
								{
									buttonsize_width = labelWidth;
								}
								buttonsize_height = buttonsize_height_under;
								toolbutton.leftbutton.setLocation(locationX, locationY);
								toolbutton.leftbutton.setSize(labelWidth, buttonsize_height_under);
								locationX += labelWidth;
								toolbutton.leftbutton.setVisible(true);
								toolbutton.leftbutton.setVisible(true);
								if (DropDownArrows)
								{
									toolbutton.rightbutton.setLocation(locationX, locationY);
								}
								toolbutton.rightbutton.setSize(15, buttonsize_height_under);
								if (DropDownArrows)
								{
									locationX += 15;
								}
							}
						}
					}
					if (toolbutton.get_Style().value__ == ToolBarButtonStyle.Separator.value__)
					{
						// A Normal separator gets only a 7 by 0 left part: it takes 7 pixels of
						// row width but shows nothing. The Flat branch applies only when this
						// public method is called while appearance is Flat.
						if (appearance.value__== ToolBarAppearance.Flat.value__)
						{
							toolbutton.sbutton.setLocation(locationX, locationY);
							toolbutton.sbutton.setSize(5, buttonY);
							toolbutton.sbutton.setVisible(true);
							locationX += 5;
						}
						else
						{
							toolbutton.leftbutton.setLocation(locationX, locationY);
							toolbutton.leftbutton.setSize(7, 0); 
							locationX += 7;
						}
					}
				}
			}
			else
			{
				// With a ButtonSize, the maxima become the larger of image size and ButtonSize in
				// each dimension, e.g. 16 by 16 images with ButtonSize 24 by 22 give 24 by 22.
				buttonsize_width_right = 0;
				buttonsize_height_right = 0;
				buttonsize_width_under = 0;
				buttonsize_height_under = 0;
				if (textalign.value__== ToolBarTextAlign.Right.value__)
				{
						buttonsize_width_right = imagesize.get_Width();
						if (buttonsize.get_Width() > buttonsize_width_right)
						{
							buttonsize_width_right = buttonsize.get_Width();
						}
						buttonsize_height_right = imagesize.get_Height();
						if (buttonsize.get_Height() > buttonsize_height_right)
						{
							buttonsize_height_right = buttonsize.get_Height();
						}
				}
				else
				{
						buttonsize_width_under = imagesize.get_Width();
						if (buttonsize.get_Width() > buttonsize_width_under)
						{
							buttonsize_width_under = buttonsize.get_Width();
						}
						buttonsize_height_under = imagesize.get_Height();
						if (buttonsize.get_Height() > buttonsize_height_under)
						{
							buttonsize_height_under = buttonsize.get_Height();
						}
						// In Underneath mode the bar height starts at one ButtonSize height.
						toolbarheight_1 = buttonsize.get_Height();
				}
				for (i = 0; i < v.size(); i++)
				{
					if (i == 0)
					{
						locationX += 0;
					}
					ToolBarButton toolbutton = (ToolBarButton) v.elementAt(i);
					if (toolbutton.get_Style().value__ == ToolBarButtonStyle.PushButton.value__)
					{
						if (textalign.value__ == ToolBarTextAlign.Right.value__)
						{
							if (imagelist == null)
							{
								if ((locationX + buttonsize.get_Width()) > toolbar_real_width && Wrappable)
								{
									locationX = 0;
									locationY += buttonsize.get_Height();
								}
								if (buttonsize_width < buttonsize.get_Width())
								{
									buttonsize_width = buttonsize.get_Width();
								}
								buttonsize_height = buttonsize.get_Height();
								toolbutton.leftbutton.setLocation(locationX, locationY);
								toolbutton.leftbutton.setSize(buttonsize.get_Width(), buttonsize.get_Height());
								locationX += buttonsize.get_Width();
								toolbutton.leftbutton.setVisible(true);
							}
							else
							{
								if ((locationX + buttonsize_width_right) > toolbar_real_width && Wrappable)
								{
									locationX = 0;
									locationY += buttonsize_height_right;
									toolbarheight_1 = locationY + buttonsize_height_right;
								}
								toolbarheight_1 = locationY + buttonsize_height_right;
								if (buttonsize_width < buttonsize_width_right)
								{
									buttonsize_width = buttonsize_width_right;
								}
								buttonsize_height = buttonsize_height_right;
								toolbutton.leftbutton.setLocation(locationX, locationY);
								toolbutton.leftbutton.setSize(buttonsize_width_right, buttonsize_height_right);
								locationX += buttonsize_width_right;
								toolbutton.leftbutton.setVisible(true);
							}
						}
						else
						{
							if ((locationX + buttonsize_width_under) > toolbar_real_width && Wrappable)
							{
								locationX = 0;
								locationY += buttonsize_height_under;
								toolbarheight_1 = locationY + buttonsize_height_under;
							}
							toolbarheight_1 = locationY + buttonsize_height_under;
							// Only this branch checks the button's Visible flag; a hidden push
							// button takes no width.
							if (toolbutton.get_Visible())
							{
								if (buttonsize_width < buttonsize_width_under)
								{
									buttonsize_width = buttonsize_width_under;
								}
								buttonsize_height = buttonsize_height_under;
								toolbutton.leftbutton.setLocation(locationX, locationY);								toolbutton.leftbutton.setSize(buttonsize_width_under, buttonsize_height_under);
								locationX += buttonsize_width_under;
								toolbutton.leftbutton.setVisible(true);
							}
						}
					}
					if (toolbutton.get_Style().value__== ToolBarButtonStyle.ToggleButton.value__)
					{
						if (textalign.value__ == ToolBarTextAlign.Right.value__)
						{
							if (imagelist == null)
							{
								if ((locationX + buttonsize.get_Width()) > toolbar_real_width && Wrappable)
								{
									locationX = 0;
									locationY += buttonsize.get_Height();
								}
								if (buttonsize_width < buttonsize.get_Width())
								{
									buttonsize_width = buttonsize.get_Width();
								}
								buttonsize_height = buttonsize.get_Height();
								toolbutton.leftbutton.setLocation(locationX, locationY);
								toolbutton.leftbutton.setSize(buttonsize.get_Width(), buttonsize.get_Height());
								locationX += buttonsize.get_Width();
								toolbutton.leftbutton.setVisible(true);
							}
							else
							{
								if ((locationX + buttonsize_width_right) > toolbar_real_width && Wrappable)
								{
									locationX = 0;
									locationY += buttonsize_height_right;
								}
								if (buttonsize_width < buttonsize_width_right)
								{
									buttonsize_width = buttonsize_width_right;
								}
								buttonsize_height = buttonsize_height_right;
								toolbutton.leftbutton.setLocation(locationX, locationY);
								toolbutton.leftbutton.setSize(buttonsize_width_right, buttonsize_height_right);
								locationX += buttonsize_width_right;
								toolbutton.leftbutton.setVisible(true);
							}
						}
						else
						{
							if ((locationX + buttonsize_width_under) > toolbar_real_width && Wrappable)
							{
								locationX = 0;
								locationY += buttonsize_height_under;
							}
							if (buttonsize_width < buttonsize_width_under)
							{
								buttonsize_width = buttonsize_width_under;
							}
							buttonsize_height = buttonsize_height_under;
							toolbutton.leftbutton.setLocation(locationX, locationY);
							toolbutton.leftbutton.setSize(buttonsize_width_under, buttonsize_height_under);
							locationX += buttonsize_width_under;
							toolbutton.leftbutton.setVisible(true);
						}
					}
					if (toolbutton.get_Style().value__ == ToolBarButtonStyle.DropDownButton.value__)
					{
						if (textalign.value__ == ToolBarTextAlign.Right.value__)
						{
							if (imagelist == null)
							{
								if ((locationX + buttonsize.get_Width() + 15) > toolbar_real_width && Wrappable)
								{
									locationX = 0;
									locationY += buttonsize.get_Height();
								}
								if (buttonsize_width < buttonsize.get_Width())
								{
									buttonsize_width = buttonsize.get_Width();
								}
								buttonsize_height = buttonsize.get_Height();
								toolbutton.leftbutton.setLocation(locationX, locationY);
								toolbutton.leftbutton.setSize(buttonsize.get_Width(), buttonsize.get_Height());
								locationX += buttonsize.get_Width();
								toolbutton.rightbutton.setLocation(locationX, locationY);
								toolbutton.rightbutton.setSize(15, buttonsize.get_Height());
								locationX += 15;
								toolbutton.leftbutton.setVisible(true);
							}
							else
							{
								if ((locationX + buttonsize_width_right + 15) > toolbar_real_width && Wrappable)
								{
									locationX = 0;
									locationY += buttonsize_height_right;
								}
								if (buttonsize_width < buttonsize_width_right)
								{
									buttonsize_width = buttonsize_width_right;
								}
								buttonsize_height = buttonsize_height_right;
								toolbutton.leftbutton.setLocation(locationX, locationY);
								toolbutton.leftbutton.setSize(buttonsize_width_right, buttonsize_height_right);
								locationX += buttonsize_width_right;
								toolbutton.rightbutton.setLocation(locationX, locationY);
								toolbutton.rightbutton.setSize(15, buttonsize_height_right);
								locationX += 15;
								toolbutton.leftbutton.setVisible(true);
							}
						}
						else
						{
							if ((locationX + buttonsize_width_under + 15) > toolbar_real_width && Wrappable)
							{
								locationX = 0;
								locationY += buttonsize_height_under;
							}
							if (buttonsize_width < buttonsize_width_under)
							{
								buttonsize_width = buttonsize_width_under;
							}
							buttonsize_height = buttonsize_height_under;
							toolbutton.leftbutton.setLocation(locationX, locationY);
							toolbutton.leftbutton.setSize(buttonsize_width_under, buttonsize_height_under);
							locationX += buttonsize_width_under;
							toolbutton.rightbutton.setLocation(locationX, locationY);
							toolbutton.rightbutton.setSize(15, buttonsize_height_under);
							locationX += 15;
							toolbutton.leftbutton.setVisible(true);
						}
						// With arrows off, the 15 pixels added for the arrow are taken back, so
						// the next button starts right after the left part.
						if (!DropDownArrows)
						{
							locationX -= 15;
						}
					}
					if(toolbutton.get_Style().value__ == ToolBarButtonStyle.Separator.value__)
					{
						if(appearance.value__ == ToolBarAppearance.Flat.value__)
						{
							toolbutton.sbutton.setLocation(locationX, locationY);
							toolbutton.sbutton.setSize(5, buttonY);
							toolbutton.sbutton.setVisible(true);
							locationX += 5;
						}
						else
						{
							toolbutton.leftbutton.setLocation(locationX, locationY);
							toolbutton.leftbutton.setSize(7, 0); 
							locationX += 7;
						}
					}
				}
			}
		}
	}

    private void Separatorcount()
    {
        // Rebuilds Separator and buttongroup. E.g. buttons A, S, B, C with S a separator give
        // Separator [1, 4] and groups [A, S] and [B, C]: each separator closes the group it ends.
        Vector v = buttons;
        Separator.removeAllElements();
        for (int i = 0; i < v.size(); i++)
        {
            if (((ToolBarButton) v.elementAt(i)).get_Style().value__!=  ToolBarButtonStyle.Separator.value__)
            {
            	continue;
            }
            Separator.addElement(new Integer(i));
        }
        // The final entry, equal to the count, closes the last group, so buttongroup always has
        // one more group than there are separators.
        Separator.addElement(new Integer(buttons.size()));
        buttongroup = new java.util.Vector[Separator.size()];
        for (int w = 0; w < Separator.size(); w++)
        {
            buttongroup[w] = new java.util.Vector();
        }
        for (int i = 0; i < v.size(); i++)
        {
            for (int j = 0; j < Separator.size(); j++)
            {
                // Each button goes into the first group whose end index is at or beyond its own
                // index.
                if (i > ((Integer) Separator.elementAt(j)).intValue())
                {
               		continue;
                }
                buttongroup[j].addElement((ToolBarButton) v.elementAt(i));
            	break;
            }
        }
    }

    private void normal_checkout()
    {
		// Wrapping pass over groups, using sizes already set by diaposenormal. A group that fits
		// the remaining width stays on the current row. A group that does not starts a new row,
		// unless it is the first group, and is then placed button by button, wrapping inside the
		// group when a button would pass the bar width.
		int locationX = 0;
		int locationY = 1;
		int groupsum = 0;
		lingcount = 1;
		int toolbarheight = 0;
		// Remaining width on the current row, starting at the Swing bar's full width.
		int less = toolbar.getWidth();
		for (int group = 0; group < buttongroup.length; group++)
		{
			groupsum = 0;
			for (int member = 0; member < buttongroup[group].size(); member++)
			{
				ToolBarButton toolbarbutton = (ToolBarButton) buttongroup[group].elementAt(member);
				realbuttonheight =toolbarbutton.leftbutton.getHeight();
				if(toolbarbutton.get_Style().value__ != ToolBarButtonStyle.DropDownButton.value__)
				{
					// Group width counts the left part of each non-drop-down, and left plus right
					// parts of each drop-down, whether or not arrows are on.
					groupsum += toolbarbutton.leftbutton.getWidth();
				}
				if (toolbarbutton.get_Style().value__ == ToolBarButtonStyle.DropDownButton.value__)
				{
					groupsum = groupsum + toolbarbutton.leftbutton.getWidth() + toolbarbutton.rightbutton.getWidth();
				}
			}
			// The comparison is strict, so a group exactly as wide as the space left goes to a new
			// row. E.g. width 200 with 120 used leaves 80, and a group of 80 wraps.
			if (less > groupsum)
			{
				less -= groupsum;
				for (int member = 0; member < buttongroup[group].size(); member++)
				{
					ToolBarButton toolbarbutton = (ToolBarButton) buttongroup[group].elementAt(member);
					toolbarheight += toolbarbutton.rightbutton.getHeight();
					if (toolbarbutton.get_Style().value__ != ToolBarButtonStyle.DropDownButton.value__)
					{
						// Hidden buttons keep their old location and take no width on the row.
						if (toolbarbutton.get_Visible())
						{
							toolbarbutton.leftbutton.setLocation(locationX, locationY);
							locationX += toolbarbutton.leftbutton.getWidth();
						}
					}
					if (toolbarbutton.get_Style().value__ == ToolBarButtonStyle.DropDownButton.value__)
					{
						if (toolbarbutton.get_Visible())
						{
							if (DropDownArrows)
							{
								toolbarbutton.leftbutton.setLocation(locationX, locationY);
								locationX += toolbarbutton.leftbutton.getWidth();
								toolbarbutton.rightbutton.setLocation(locationX, locationY);
								locationX += toolbarbutton.rightbutton.getWidth();
							}
							else
							{
								toolbarbutton.leftbutton.setLocation(locationX, locationY);
								locationX += toolbarbutton.leftbutton.getWidth();
							}
						}
					}
				}
			}
			else
			{
				// The first group never moves down; a new row steps y by the height of the group's
				// first button.
				if (group != 0)
				{
					locationX = 0;
					locationY += ((ToolBarButton) buttongroup[group].elementAt(0)).leftbutton.getHeight();
					lingcount++;
				}
				less = toolbar.getWidth();
				for (int z = 0; z < buttongroup[group].size(); z++)
				{
					ToolBarButton toolbarbutton = (ToolBarButton) buttongroup[group].elementAt(z);
					if (toolbarbutton.get_Style().value__ != ToolBarButtonStyle.DropDownButton.value__)
					{
						// z != 0 keeps the group's first button on the row that was just started.
						if (locationX + toolbarbutton.leftbutton.getWidth() > toolbar.getWidth() && z != 0)
						{
							locationX = 0;
							locationY += toolbarbutton.leftbutton.getHeight();
							if (toolbarbutton.get_Visible())
							{								toolbarbutton.leftbutton.setLocation(locationX, locationY);
								locationX += toolbarbutton.leftbutton.getWidth();
								less -= toolbarbutton.leftbutton.getWidth();
								
							}
						}
						else
						{
							if (toolbarbutton.get_Visible())
							{
								toolbarbutton.leftbutton.setLocation(locationX, locationY);
								locationX += toolbarbutton.leftbutton.getWidth();
								less -= toolbarbutton.leftbutton.getWidth();
								
							}
						}
					}
					if (toolbarbutton.get_Style().value__ == ToolBarButtonStyle.DropDownButton.value__)
					{
						if (DropDownArrows)
						{
							if (toolbarbutton.get_Visible())
							{
								// Drop-downs with arrows wrap when left plus right would pass the
								// width, even as the group's first button.
								if (locationX + toolbarbutton.leftbutton.getWidth()
										+ toolbarbutton.rightbutton.getWidth() > toolbar.getWidth())
								{
									locationX = 0;
									locationY += toolbarbutton.leftbutton.getHeight();
									toolbarbutton.leftbutton.setLocation(locationX, locationY);
									locationX += toolbarbutton.leftbutton.getWidth();
									toolbarbutton.rightbutton.setLocation(locationX, locationY);
									locationX += toolbarbutton.rightbutton.getWidth();
									less = less - toolbarbutton.leftbutton.getWidth()
											- toolbarbutton.rightbutton.getWidth();
								}
								else
								{
									toolbarbutton.leftbutton.setLocation(locationX, locationY);
									locationX += toolbarbutton.leftbutton.getWidth();
									toolbarbutton.rightbutton.setLocation(locationX, locationY);
									locationX += toolbarbutton.rightbutton.getWidth();
									less = less - toolbarbutton.leftbutton.getWidth()
											- toolbarbutton.rightbutton.getWidth();
								}
							}
						}
						else
						{
							if (toolbarbutton.get_Visible())
							{
								if (locationX + toolbarbutton.leftbutton.getWidth() > toolbar.getWidth())
								{
									locationX = 0;
		 							locationY += toolbarbutton.leftbutton.getHeight();
									toolbarbutton.leftbutton.setLocation(locationX, locationY);
									locationX += toolbarbutton.leftbutton.getWidth();
									less = less - toolbarbutton.leftbutton.getWidth();
								}
								else
								{
									toolbarbutton.leftbutton.setLocation(locationX, locationY);
									locationX += toolbarbutton.leftbutton.getWidth();
									less = less - toolbarbutton.leftbutton.getWidth();
								}
							}
						}
					}
				}
			}
		}
	}

    private void flat_checkout()
    {
		// Flat counterpart of normal_checkout. It starts at (2, 2), counts separator parts in
		// group widths, adds a 5-pixel gap between rows, and records each new group row in
		// linepoint so paint draws a line above it.
		int locationX = 2;
		int locationY = 2;
		int groupsum = 0;
		lingcount = 0;
		int toolbarheight = 0;
		// linepoint is cleared first so lines from an earlier layout are not drawn again.
		linepoint.removeAllElements();
		int less = toolbar.getWidth();
		for (int group = 0; group < buttongroup.length; group++)
		{
			groupsum = 0;
			for (int member = 0; member < buttongroup[group].size(); member++)
			{
				ToolBarButton toolbarbutton = (ToolBarButton) buttongroup[group].elementAt(member);
				realbuttonheight = toolbarbutton.leftbutton.getHeight();
				if (toolbarbutton.get_Style().value__ == ToolBarButtonStyle.PushButton.value__|| toolbarbutton.get_Style().value__ == ToolBarButtonStyle.ToggleButton.value__)
				{
					groupsum += toolbarbutton.leftbutton.getWidth();
				}
				if (toolbarbutton.get_Style().value__ == ToolBarButtonStyle.Separator.value__)
				{
					groupsum += toolbarbutton.sbutton.getWidth();
				}
				if (toolbarbutton.get_Style().value__ == ToolBarButtonStyle.DropDownButton.value__)
				{
					groupsum = groupsum + toolbarbutton.leftbutton.getWidth() + toolbarbutton.rightbutton.getWidth();
				}
			}
			if (less > groupsum)
			{
				less -= groupsum;
				for (int member = 0; member < buttongroup[group].size(); member++)
				{
					ToolBarButton toolbarbutton = (ToolBarButton) buttongroup[group].elementAt(member);
					if (toolbarbutton.get_Style().value__ == ToolBarButtonStyle.PushButton.value__ || toolbarbutton.get_Style().value__ == ToolBarButtonStyle.ToggleButton.value__)
					{
						toolbarbutton.leftbutton.setLocation(locationX, locationY);
						locationX += toolbarbutton.leftbutton.getWidth();
					}
					if (toolbarbutton.get_Style().value__ == ToolBarButtonStyle.Separator.value__)
					{
						toolbarbutton.sbutton.setLocation(locationX, locationY);
						locationX += toolbarbutton.sbutton.getWidth();
					}
					if (toolbarbutton.get_Style().value__ == ToolBarButtonStyle.DropDownButton.value__)
					{
						if (DropDownArrows)
						{
							toolbarbutton.leftbutton.setLocation(locationX, locationY);
							locationX += toolbarbutton.leftbutton.getWidth();
							toolbarbutton.rightbutton.setLocation(locationX, locationY);
							locationX += toolbarbutton.rightbutton.getWidth();
						}
						else
						{
							toolbarbutton.leftbutton.setLocation(locationX, locationY);
							locationX += toolbarbutton.leftbutton.getWidth();
						}
					}
				}
			}
			else
			{
				if (group != 0)
				{
					locationX = 0;
					// The new row top is the old top plus the last measured button height plus 5,
					// e.g. 2 + 36 + 5 = 43; paint then draws the line at 41 and 42.
					locationY = locationY + realbuttonheight + 5;
					lingcount++;
					linepoint.addElement(new Integer(locationY));
				}
				less = toolbar.getWidth();
				for (int z = 0; z < buttongroup[group].size(); z++)
				{
					ToolBarButton toolbarbutton = (ToolBarButton) buttongroup[group].elementAt(z);
					if (toolbarbutton.get_Style().value__ == ToolBarButtonStyle.PushButton.value__|| toolbarbutton.get_Style().value__ == ToolBarButtonStyle.ToggleButton.value__)
					{
						// Rows started inside a group step y and lingcount but add no entry to
						// linepoint, so no line is drawn above them.
						if (locationX + toolbarbutton.leftbutton.getWidth() > toolbar.getWidth() && z != 0)
						{
							locationX = 0;
							locationY = locationY + toolbarbutton.leftbutton.getHeight() + 5;
							lingcount++;
							toolbarbutton.leftbutton.setLocation(locationX, locationY);
							locationX += toolbarbutton.leftbutton.getWidth();
							less -= toolbarbutton.leftbutton.getWidth();
						}
						else
						{
							toolbarbutton.leftbutton.setLocation(locationX, locationY);
							locationX += toolbarbutton.leftbutton.getWidth();
							less -= toolbarbutton.leftbutton.getWidth();
						}
					}
					if (toolbarbutton.get_Style().value__ == ToolBarButtonStyle.Separator.value__)
					{
						if (locationX + toolbarbutton.leftbutton.getWidth() > toolbar.getWidth())
						{
							locationX = 0;
							locationY = locationY + toolbarbutton.sbutton.getHeight() + 5;
							lingcount++;
							toolbarbutton.sbutton.setLocation(locationX, locationY);
							locationX += toolbarbutton.sbutton.getWidth();
							less -= toolbarbutton.sbutton.getWidth();
						}
						else
						{
							toolbarbutton.sbutton.setLocation(locationX, locationY);
							locationX += toolbarbutton.sbutton.getWidth();
							less -= toolbarbutton.sbutton.getWidth();
						}
					}
					if (toolbarbutton.get_Style().value__== ToolBarButtonStyle.DropDownButton.value__)
					{
						if (locationX + toolbarbutton.leftbutton.getWidth() + toolbarbutton.rightbutton.getWidth()> toolbar.getWidth() && z != 0)
						{
							locationX = 0;
							locationY = locationY + toolbarbutton.leftbutton.getHeight() + 5;
							lingcount++;
							toolbarbutton.leftbutton.setLocation(locationX, locationY);
							locationX += toolbarbutton.leftbutton.getWidth();
							toolbarbutton.rightbutton.setLocation(locationX, locationY);
							locationX += toolbarbutton.rightbutton.getWidth();
							less = less - toolbarbutton.leftbutton.getWidth() - toolbarbutton.rightbutton.getWidth();
 						}
						else
						{
							toolbarbutton.leftbutton.setLocation(locationX, locationY);
							locationX += toolbarbutton.leftbutton.getWidth();
							toolbarbutton.rightbutton.setLocation(locationX, locationY);
							locationX += toolbarbutton.rightbutton.getWidth();
							less = less - toolbarbutton.leftbutton.getWidth() - toolbarbutton.rightbutton.getWidth();
						}
					}
				}
			}
		}
	}

    public void Dispose(boolean disposing)
    {
        // With disposing true, and under a lock on this bar, the image list is dropped and the
        // buttons are copied out before the collection is cleared. Clearing removes each button's
        // three components from the Swing bar. The base Dispose runs in every case, outside the
        // lock.
        ToolBarButton[] removedButtons = null;
        ToolBar lockTarget = null;
        if (disposing)
        {
            lockTarget = this;
            // Monitor.Exit in the finally block releases the lock even if copying or Clear throws.
            Monitor.Enter(lockTarget);
            try
            {
                if (imagelist != null)
                {
                    imagelist = null;
                }
                // When get_Buttons was never called there is no collection, and the buttons and
                // their components are left in place.
                if (toolbars != null)
                {
                    removedButtons = new ToolBarButton[toolbars.get_Count()];
                    toolbars.CopyTo_ICollection(new array(removedButtons), 0);
                    toolbars.Clear();
                }
            }
            finally
            {
                Monitor.Exit(lockTarget);
            }
        }
        super.Dispose(disposing);
    }

}
