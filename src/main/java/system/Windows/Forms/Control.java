/*
 * Adapts a Swing container peer to a WinForms-style control API of properties, events, child
 * collections and dock/anchor layout. The constructor creates the child collection and a
 * javacontrol peer, stores the initial bounds, and calls setControl, which registers this object
 * as the peer's mouse, key, focus, component, container and input-method listener. Incoming Swing
 * events become On... calls that look up delegates stored under static identity keys in the
 * inherited event list. Setters report changes through a property-change support object that this
 * control also listens to, and propertyChange turns those names back into ...Changed events.
 * Layout stays suspended until a form starts its layout manager; after that, _DoLayout fits docked
 * children into a shrinking free rectangle and places anchored children relative to the parent's
 * previous size.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DropTarget;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.JToolTip;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Char;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.hashtable;
import system.ComponentModel.CancelEventArgs;
import system.ComponentModel.CancelEventHandler;
import system.ComponentModel.ISite;
import system.ComponentModel.ISynchronizeInvoke;
import system.ComponentModel.InvalidEnumArgumentException;
import system.ComponentModel.component;
import system.Delegate;
import system.Drawing.ContentAlignment;
import system.Drawing.FontFamily;
import system.Drawing.Region;
import system.Drawing.Size;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.graphics;
import system.Drawing.image;
import system.Drawing.point;
import system.Drawing.rectangle;
import system.EventArgs;
import system.IAsyncResult;
import system.ICloneable;
import system.IntPtr;
import system.NotSupportedException;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.array;
import system.eventHandler;
import system.exception;
import system.string;

import utils.ByrefPtr;

/**
 *
 * 窗体控件的基类,它所有(与计算机相关的)特定窗体控件都应派生于它
 */
public class Control  extends component implements
             ISynchronizeInvoke,IWin32Window,
               MouseMotionListener, MouseWheelListener, KeyListener,	FocusListener,
			   ComponentListener, MouseListener, ContainerListener, InputMethodListener,
			   PropertyChangeListener {

	public static final String AN_iNET = "system.windows.forms";
	public short layoutSuspendCount;
    public static int mouseWheelMessage;
    public static boolean mouseWheelRoutingNeeded;
    public static boolean mouseWheelInit;
    public static int threadCallbackMessage;
    public static int[] anchorAdjustments;
    public static font defaultFont;
    public static hashtable imeModeConversionBits;

    public static ImeMode[] japaneseTable;
    public static ImeMode[] koreanTable;
    public static ImeMode[] chineseTable;
    public static IntPtr halftonePalette;
    /**
     * Bit set of the STATE_ flags declared further down, written through SetState and read through
     * GetState; get_Created is the only reader in this class, and it checks STATE_CREATED.
     */
    private int state;
    /**
     * Style bits start empty. SetStyle ORs bits in or masks them out, and GetStyle reports true
     * only when every bit of the requested flag is present.
     */
    private ControlStyles controlStyle = new ControlStyles(0L);
    private int tabIndex;
    public short updateCount;
    public short bitsPerPixel;


	/**
	 * Default peer built by the constructor. _control refers to it unless a subclass hands a
	 * different container to setControl.
	 */
	private javacontrol java_control;
	/**
	 * The Swing container that every listener in setControl is attached to; most getters (enabled,
	 * focus, font fallback) read directly from it instead of from fields.
	 */
	public Container _control;
	/**
	 * Accessible context of the peer, filled by createAccessObj only when the peer is one of the
	 * listed Swing classes; for any other peer it stays null.
	 */
	protected  AccessibleContext context;


	/**
	 * Delegates with no parent, null text and zero bounds, so both dimensions come from
	 * get_DefaultSize.
	 */
	public Control() {
		this(null, null, 0, 0, 0, 0);
	}


    /**
     * Proxy constructor that passes only to the base class; it builds no child collection, no peer
     * and no listeners.
     */
    public Control(TransparentProxy proxy) {
        super(proxy);
    }
    public Control(String text) {
        this(null, text, 0, 0, 0, 0);
    }


    public Control(Control par, String text) {
        this(par, text, 0, 0, 0, 0);
    }


    public Control(String text, int left, int top, int width, int height) {
        this(null, text, left, top, width, height);
    }


    /**
     * Order matters: the child collection and peer exist before the bounds setters run, but the
     * peer is installed by setControl only afterwards, so the initial cursor and bounds are
     * recorded without reaching Swing and before any listener is attached.
     */
    public Control(Control par, String text, int left, int top, int width, int height) {
        m_Text = text;
        m_ControlCollection = new ControlCollection(this);
        java_control=new Control.javacontrol(this);
        m_X = left;
        m_Y = top;
		// If either dimension is zero, both are replaced by get_DefaultSize, which subclasses
		// override; for example, width 100 with height 0 ends with the default width, not 100.
		if ((width == 0) || (height == 0))
        {
            if (get_DefaultSize() != null)
            {
             width = get_DefaultSize().get_Width();
             height =get_DefaultSize().get_Height();
            }
         }
        m_W = width;
        m_H = height;
		// _control is still null at this point, so set_Cursor only records the cursor, and its
		// property change is dropped because no change support exists yet.
		set_Cursor(Cursors.get_Default());
		 // Layout starts suspended and no parent is set yet, so these two calls only fill the
		 // bound and stub fields through SetBounds without touching any peer.
		 set_Location(new point(left, top));
        set_Size(new Size(width, height));

		setControl(java_control);
		_control=java_control;
		// Adding to the parent's collection goes through _Add0, which calls set_Parent and so
		// inserts this peer into the parent's Swing container.
		if (par != null)
		{
			 par.get_Controls().Add(this);
		}
     }

	public Component getControl(){
		return _control;
	}


	/**
	 * Installs a peer: rejects null, applies the default fore color and font, and registers this
	 * control as every AWT listener the events arrive through. Call it once per peer, because a
	 * second call on the same peer registers the same AWT listeners again and each event would
	 * then arrive twice.
	 */
	protected void setControl(Container control){
	 	if(control==null) throw new ArgumentException("The argument cann't be null !");
	 	this._control=control;
	 	_control.setForeground(Control.get_DefaultForeColor().Value);
	 	_control.setFont(Control.get_DefaultFont().peer);
		// Scroll bar peers get no mouse listener, so clicks, presses and releases on them never
		// reach OnClick, OnMouseDown or OnMouseUp; motion and wheel listeners are still attached.
		if (!(_control instanceof JScrollBar)) {
			_control.addMouseListener (this);
		}

		_control.addMouseMotionListener   (this);
		_control.addMouseWheelListener (this);
		_control.addKeyListener (this);
		_control.addInputMethodListener(this);
		_control.addFocusListener (this);
		_control.addComponentListener(this);
		_control.addContainerListener (this);
		// Registering on its own change support is what routes the firePropertyChange calls in the
		// setters back into propertyChange, which raises the matching ...Changed events.
		this.addPropertyChangeListener(this);
		createAccessObj();
	}

	/**
	 * Takes the accessible context from the peer when it is one of the listed Swing classes. The
	 * tests are not exclusive (a JMenu is also a JMenuItem), so several may match, but each
	 * returns the same peer's own context. A javacontrol peer matches none of them.
	 */
	private void createAccessObj() {
		if(_control instanceof JButton)
		context=((JButton)_control).getAccessibleContext();
		if(_control instanceof JComboBox)
		context=((JComboBox)_control).getAccessibleContext();
		if(_control instanceof JDialog)
		context=((JDialog)_control).getAccessibleContext();
		if(_control instanceof JLabel)
		context=((JLabel)_control).getAccessibleContext();
		if(_control instanceof JList)
		context=((JList)_control).getAccessibleContext();
		if(_control instanceof JMenu)
		context=((JMenu)_control).getAccessibleContext();
		if(_control instanceof JMenuBar)
		context=((JMenuBar)_control).getAccessibleContext();
		if(_control instanceof JMenuItem)
		context=((JMenuItem)_control).getAccessibleContext();
		if(_control instanceof JPanel)
		context=((JPanel)_control).getAccessibleContext();
		if(_control instanceof JPopupMenu)
		context=((JPopupMenu)_control).getAccessibleContext();
		if(_control instanceof JProgressBar)
		context=((JProgressBar)_control).getAccessibleContext();
		if(_control instanceof JRadioButton)
		context=((JRadioButton)_control).getAccessibleContext();
		if(_control instanceof JScrollBar)
		context=((JScrollBar)_control).getAccessibleContext();
		if(_control instanceof JSlider)
		context=((JSlider)_control).getAccessibleContext();
		if(_control instanceof JTabbedPane)
		context=((JTabbedPane)_control).getAccessibleContext();
		if(_control instanceof JTable)
		context=((JTable)_control).getAccessibleContext();
		if(_control instanceof JTextComponent)
		context=((JTextComponent)_control).getAccessibleContext();
		if(_control instanceof JToggleButton)
		context=((JToggleButton)_control).getAccessibleContext();
		if(_control instanceof JToolBar)
		context=((JToolBar)_control).getAccessibleContext();
		if(_control instanceof JToolTip)
		context=((JToolTip)_control).getAccessibleContext();
		if(_control instanceof JWindow)
		context=((JWindow)_control).getAccessibleContext();
	}

	/**
	 * Field initializers run before the constructor body, so CreateAccessibilityInstance is called
	 * while _control and context are still null.
	 */
	private accessibleObject accessObj=CreateAccessibilityInstance();
	public  accessibleObject get_AccessibilityObject() {
		return accessObj;

	}


	/**
	 * Returned by ControlAccessibleObject.get_DefaultAction. Because it starts as an empty string
	 * rather than null, that method's base fallback applies only after null is set explicitly.
	 */
	private String accessibleDef = "";
	public void set_AccessibleDefaultActionDescription(String value) {
		accessibleDef = value;
	}

	public String get_AccessibleDefaultActionDescription() {
		return accessibleDef;
	}


	private String accessibleDes = "";
	/**
	 * The description is kept only on the peer's accessible context; get_AccessibleDescription
	 * reads it back from there.
	 */
	public void set_AccessibleDescription(String value) {
		context.setAccessibleDescription(value);
	}

	public String get_AccessibleDescription() {
		return context.getAccessibleDescription();
	}

	private String accessibleName = "";
	/**
	 * Stored both locally and on the context, but the getter below reads only the context.
	 */
	public void set_AccessibleName(String value) {
		accessibleName = value;
		context.setAccessibleName(value);
	}


	/**
	 * Returns null when the peer had no accessible context; ControlAccessibleObject.get_Name takes
	 * that null as the signal to fall back to the base name.
	 */
	public String get_AccessibleName() {
		return context == null ? null : context.getAccessibleName();
	}

	private accessibleRole accRole = accessibleRole.Default;
	/**
	 * A null role is ignored, so accRole can never become null; ControlAccessibleObject.get_Role
	 * returns it when the base role is None.
	 */
	public void set_AccessibleRole(accessibleRole value) {
		if (value == null) return;
		accRole = value;
	}

	public  accessibleRole get_AccessibleRole() {
		return accRole;
	}


	private boolean propallowdrop;
	/**
	 * Installs a new DropTarget on the peer whatever the flag's value. get_AllowDrop reports the
	 * active state of the peer's DropTarget rather than propallowdrop, and returns false while the
	 * peer has none.
	 */
	public  void set_AllowDrop(boolean propAllowDrop) {
		this.propallowdrop = propAllowDrop;
		DropTarget dt = new DropTarget();
		_control.setDropTarget(dt);
	}

	public  boolean get_AllowDrop() {
		DropTarget dt = _control.getDropTarget();

		if (dt != null) {
		  return dt.isActive();
		}
		return false;
	}



	public static  color get_DefaultForeColor() {
		return SystemColors.get_ControlText();
	}

	public static  color get_DefaultBackColor() {
		return SystemColors.get_Control();
	}

	/**
	 * m_ForeColor counts only when b__ForeColorSetup is set. b__ForeColorSetupByMe marks a color
	 * assigned to this control directly, as opposed to one inherited through updateForeColorTree,
	 * and inherited colors never overwrite such a color.
	 */
	private color m_ForeColor = null;
	private boolean b__ForeColorSetup = false;
	private boolean b__ForeColorSetupByMe = false;
	public  color get_ForeColor() {
		if(b__ForeColorSetup) return m_ForeColor;
		return Control.get_DefaultForeColor();
	}

	/**
	 * Null or an equal color does nothing, so OnForeColorChanged fires only on a real change. The
	 * steps run in order: mark as this control's own color, raise the event, update the peer, then
	 * cascade to descendants that have no color of their own.
	 */
	public  void set_ForeColor(color foreColor) {
		if( foreColor != null && !foreColor.Equals(m_ForeColor)) {
			b__ForeColorSetup = true;
			b__ForeColorSetupByMe = true;
			m_ForeColor = foreColor;
			OnForeColorChanged(new EventArgs());
			this.setPeerForeColor(foreColor);
			this.updateForeColorTree(foreColor);
		}
	}

	/**
	 * Recurses through every descendant. A child with its own color keeps it, but the recursion
	 * still continues into that child's children. For example, with form set to red, a panel with
	 * its own blue, and a label inside the panel, the label turns red.
	 */
	private void updateForeColorTree(color newColor) {
		int count = m_ControlCollection.get_Count();
		for(int i=0;i<count;i++){
			Control wins = (Control)this.m_ControlCollection.get_Item_IList(i);
			if(!wins.b__ForeColorSetupByMe) {
				wins.b__ForeColorSetup = true;
				wins.m_ForeColor = newColor;
				wins.setPeerForeColor(newColor);
			}
			wins.updateForeColorTree(newColor);
		}
	}

	/**
	 * Converts to the AWT Color held in Value and calls setForeground only when it differs from
	 * the peer's current foreground.
	 */
	private void setPeerForeColor(color newColor) {
		Component com = _control;
		if(com != null && newColor != null) {
			Color javaColor = newColor.Value;
			if(!javaColor.equals(com.getForeground())) {
				com.setForeground(javaColor);
		}
		}
	}

	/**
	 * Same scheme as the fore color fields. The ByMe flag is protected so subclasses can read or
	 * mark an explicitly set back color.
	 */
	private color m_BackColor = null;
	private boolean b__BackColorSetup = false;
	protected boolean b__BackColorSetupByMe = false;
	public  color get_BackColor() {
		if(b__BackColorSetup) return m_BackColor;
		return Control.get_DefaultBackColor();
	}

	/**
	 * Mirrors set_ForeColor: no-op on null or an equal color; otherwise it raises
	 * OnBackColorChanged, updates the peer, and cascades to descendants that have no back color of
	 * their own.
	 */
	public  void set_BackColor(color newColor) {
		if( newColor != null && !newColor.Equals(m_BackColor)) {
			b__BackColorSetup = true;
			b__BackColorSetupByMe = true;
			m_BackColor = newColor;
			OnBackColorChanged(new EventArgs());
			this.setPeerBackColor(newColor);
			this.updateBackColorTree(newColor);
		}
	}
	/**
	 * Like updateForeColorTree, it descends past children that keep their own back color, so their
	 * descendants can still inherit newColor.
	 */
	private void updateBackColorTree(color newColor) {
		int count = m_ControlCollection.get_Count();
		for(int i=0;i<count;i++){
			Control wins = (Control)this.m_ControlCollection.get_Item_IList(i);
			if(!wins.b__BackColorSetupByMe) {
				wins.b__BackColorSetup = true;
				wins.m_BackColor = newColor;
				wins.setPeerBackColor(newColor);
			}
			wins.updateBackColorTree(newColor);
		}
	}
	private void setPeerBackColor(color newColor) {
		Component com = _control;
		if(com != null && newColor != null) {
			Color javaColor = newColor.Value;
			if(!javaColor.equals(com.getBackground())) {
				com.setBackground(javaColor);
		}
		}
	}

	private image propbackgroundimage;

	/**
	 * Fires the change before storing the new image. propertyChange maps "backgroundimage" to
	 * OnBackgroundImageChanged.
	 */
	public  void set_BackgroundImage( image value ) {
		firePropertyChange("backgroundimage", propbackgroundimage  , value);
		propbackgroundimage = value;
	}


	public  image get_BackgroundImage() {
		return propbackgroundimage;
	}


	public  boolean get_CanFocus() {
		return _control.isFocusable();
	}

	/**
	 * Panels, progress bars, labels and desktop panes are never selectable. Any other peer is
	 * selectable when both it and its immediate Swing parent are enabled; ancestors further up are
	 * not checked.
	 */
	public  boolean get_CanSelect() {

		 if(_control instanceof JPanel) return false;
		 else if(_control instanceof JProgressBar) return false;
		 else if(_control instanceof JLabel) return false;
		 else if(_control instanceof JDesktopPane) return false;
		 else if(!_control.isEnabled()) return false;
		 else if(_control.getParent() != null && !_control.getParent().isEnabled()) return false;
		 else return true;

	}

	/**
	 * Walks from this control up through m_Parent and returns false at the first level that is
	 * disabled or hidden; a detached control that is enabled and visible returns true.
	 */
	private boolean CanProcessMnemonic()
    {
        for (Control control = this; control != null; control = control.m_Parent)
        {
            if (!control.get_Enabled() || !control.get_Visible())
            {
                return false;
            }
        }

        return true;
    }


	private boolean propCapture;
    /**
     * Only records the flag; the peer's mouse handling is not changed.
     */
    public  void set_Capture( boolean value ) {
		propCapture = value;
	}

	public  boolean get_Capture() {
		return propCapture;
	}


	private boolean propCauseValidation;
	/**
	 * Uses the boolean overload of firePropertyChange, which fires only when the value really
	 * changes, so OnCausesValidationChanged (reached through propertyChange) is raised only on a
	 * real change.
	 */
	public  void set_CausesValidation( boolean value ) {
		boolean old = propCauseValidation;
		propCauseValidation = value;
		firePropertyChange("causesvalidation",old,value);
	}

	public  boolean get_CausesValidation() {
		return propCauseValidation;
	}

	public  String get_CompanyName() {
		return get_VersionInfo().get_CompanyName();
	}

	/**
	 * Builds a new ControlVersionInfo on every call, so company name, product name and product
	 * version each construct their own instance.
	 */
	private ControlVersionInfo get_VersionInfo() {
		return new  ControlVersionInfo(this);
	}

	public  boolean get_ContainsFocus() {
		return _control.hasFocus();
	}

	private ContextMenu propContextMenu = null;

	/**
	 * value must not be null, since the following lines call methods on it. The change is fired
	 * before storing; the menu is then bound to this control and installed through AddContextMenu.
	 */
	public  void set_ContextMenu( ContextMenu value ) {
		firePropertyChange("contextmenu",propContextMenu,value);
		propContextMenu = value;
		propContextMenu.SetControl(this);
		AddContextMenu();
	}


	/**
	 * Returns this when it is a Form, else a Form parent; otherwise it jumps to the grandparent
	 * and recurses. For a button on a panel on a form, the panel is not a Form, so form.getForm()
	 * returns the form. Unlike FindForm, this ignores m__Form.
	 */
	public Form getForm() {
		if (this instanceof Form) {
			return (Form)this;
		}
		Control t = this.get_Parent();
		if(t==null) return null;
		if(t!=null && t instanceof Form) return (Form)t;
		else {
			t = t.get_Parent();
			if(t!=null) {
				return t.getForm();
			} else {
				return null;
			}
		}
	}

	/**
	 * Pushes the current cursor to this peer and then recurses into each child. When the static
	 * cursor.isHide flag is set, each peer receives the cursor returned by Set_Cursor_Null
	 * instead. The child count decides only whether to recurse, since the peer is updated in both
	 * branches.
	 */
	private void setCursor() {
		if (cursor.isHide) {
			Cursor cursor1 = get_Cursor().Set_Cursor_Null();
			if (this.get_Controls().get_Count()!=0) {
				this._control.setCursor(cursor1);
				ControlCollection c=this.get_Controls();
				for (int i=0;i<c.get_Count();i++) {
					c.get_Item(i).setCursor();
				}
			} else {
				this._control.setCursor(cursor1);
			}
		}

		else {

			if (this.get_Controls().get_Count()!=0) {
				this._control.setCursor(this.get_Cursor()._javacursor);
				ControlCollection c=this.get_Controls();
				for (int i=0;i<c.get_Count();i++) {
					c.get_Item(i).setCursor();
				}
			} else {
				this._control.setCursor(this.get_Cursor()._javacursor);
			}
		}
	}


	/**
	 * A control with its own menu asks that menu to install itself through _AddContextMenu.
	 * Otherwise, when a layout form is attached, only the form's menu reference is copied, without
	 * installing it.
	 */
	protected void AddContextMenu() {


		if (propContextMenu != null) {
			propContextMenu._AddContextMenu();
		}
		else {
			if(m__Form != null) {
				propContextMenu = m__Form.get_ContextMenu();
			}
		}
	}

	/**
	 * Repeats the menu step of AddContextMenu, then applies the form's cursor (or the
	 * Set_Cursor_Null one under cursor.isHide) to the form peer and calls setCursor on each of the
	 * form's direct children, which recurse further. Any exception in the cursor part is
	 * swallowed, so a failure part-way leaves only some peers updated and reports nothing.
	 */
	protected void _SetCursor() {
		if (propContextMenu != null) {
			propContextMenu._AddContextMenu();
		}
		else {
			if(m__Form != null) {
				propContextMenu = m__Form.get_ContextMenu();
			}
		}
		Form f = this.getForm();
		try{
			if ((this.get_Cursor()!=null)&& (f!=null)) {
				ControlCollection c = f.get_Controls();
				if (!cursor.isHide) {
					f._control.setCursor(f.get_Cursor()._javacursor);
				} else {
					Cursor cursor1 = this.get_Cursor().Set_Cursor_Null();
					f._control.setCursor(cursor1);
				}

				if(c.get_Count() != 0) {
					for(int i=0;i<c.get_Count();i++){
						c.get_Item(i).setCursor();
					}
				}
			}
		} catch (Exception e) {}
	}

    /**
     * Acts only when disposing is true and expects get_Cursor() to be non-null, since it calls
     * Set_Cursor_Null on it.
     */
    protected void DisposeCursor(boolean disposing) {
        if (disposing) {
            Cursor cursor1 = get_Cursor().Set_Cursor_Null();
            _control.setCursor(cursor1);
			}
    }


	public  ContextMenu get_ContextMenu() {
		return propContextMenu;
	}



	public  boolean get_Created() {
    return GetState(STATE_CREATED);
	 }


	/**
	 * Sets or clears the given bits; with state 5, SetState(4, false) gives 1 and SetState(2,
	 * true) gives 7.
	 */
	private void SetState(int flag, boolean value)
			{
				int newFlag = 0;
				if(!value)		newFlag = state & ~flag;
					else newFlag = state | flag;
				state = newFlag;
			}

private boolean GetState(int flag)
{
	return (state & flag) != 0;
}

	/**
	 * Stores the cursor, applies it to the peer when both exist, and fires "cursor", which
	 * propertyChange turns into OnCursorChanged. It then hands this control to the static
	 * cursor.set_Control, and, for a non-null cursor, to its set_ControWhenDisposed.
	 */
	public  void set_Cursor( cursor newCursor ) {
		cursor oldCursor = this.propCursor;
		this.propCursor =newCursor;
		if(_control != null && newCursor !=null) {
			_control.setCursor(newCursor._javacursor);
		}
		firePropertyChange ("cursor",oldCursor,newCursor);
		cursor.set_Control(this);
		if(newCursor != null) {
			newCursor.set_ControWhenDisposed(this);
		}
	}

	private cursor propCursor;
	public  cursor get_Cursor() {
		return this.propCursor;
	}


	/**
	 * Computed once and cached in the static defaultFont. The os.name test can pick the generic
	 * sans serif family directly; otherwise Tahoma at 8 points is tried, and if that constructor
	 * throws, generic sans serif at 8 points is the last choice, so the method never returns null.
	 */
	public static font get_DefaultFont() {
		if(defaultFont !=null) return defaultFont;
		String os=System.getProperty("os.name");
		if (os.indexOf("Windows")>0)
			defaultFont = new font(FontFamily.get_GenericSansSerif(),8.0f);

		if(defaultFont == null) {
			try{
				defaultFont = new font("Tahoma",8.0f);
			} catch (Exception e) {
				defaultFont = null;
			}
		}
		if(defaultFont == null) {
			defaultFont = new font(FontFamily.get_GenericSansSerif(),8.0f);
		}
		return defaultFont;
	}






	/**
	 * Returns early when the peer already has this state. OnEnabledChanged runs before the peer
	 * changes, so handlers that call get_Enabled still see the old value.
	 */
	public  void set_Enabled( boolean value ) {
	 	if(_control.isEnabled() == value) return;
	 	this.OnEnabledChanged(new EventArgs()) ;
	 	_control.setEnabled(value);
	}

	public  boolean get_Enabled() {
		return _control.isEnabled();
	}

    public boolean get_Focused()
    {
        return _control.hasFocus();
    }





	private font propfont;
    /**
     * Stores even a null font but pushes only non-null fonts to the peer, so after ResetFont the
     * peer keeps its current font while get_Font switches to its fallback.
     */
    public  void set_Font( font value ) {
		 this.propfont = value;
		 if (_control != null && value != null){
		 	_control.setFont(value.peer);
		}
	 }

	 /**
	  * With no stored font, builds a new font from the peer's family at 8.25 points on each call,
	  * ignoring the peer's size; a peer using 12-point Dialog yields Dialog at 8.25.
	  */
	 public  font get_Font() {
		 if(propfont==null)	{
			 Font f1=_control.getFont();
			 return new font(f1.getFamily(),8.25f);

		 }
		 else return propfont;
	 }

	private ImeMode propImeMode = new ImeMode(0);
    /**
     * Ignores null and an equal mode. Otherwise it fires "imemode" before storing, and
     * propertyChange turns that into OnImeModeChanged.
     */
    public  void set_ImeMode( ImeMode value ) {
		if(value == null) return;
		if(propImeMode.Equals(value)) return;
		firePropertyChange("imemode",propImeMode,value);
		propImeMode = value;
	}

	public  ImeMode get_ImeMode() {
		return this.propImeMode;
	}

	public  boolean get_InvokeRequired() {
		return false;
	}

	public  boolean get_InvokeRequired_ISynchronizeInvoke() {
		return this.get_InvokeRequired();
	}

	private boolean  propIsAccess;

	public  void set_IsAccessible( boolean value ) {
		propIsAccess = value;
	}

	public  boolean get_IsAccessible() {
		return propIsAccess;
	}


	 /**
	  * Reports a process-wide flag held by Application, not a per-control state.
	  */
	 public  boolean get_IsHandleCreated() {
		return Application.createhandler;
	 }

	public static Keys get_ModifierKeys() {
		return null;
	 }

	 public static MouseButtons get_MouseButtons() {
		return null;
	 }

	 public static point get_MousePosition() {
		return new  point(0,0);
	 }
	 private String propName="";
     /**
      * Mirrors the name onto the peer's AWT name when a peer exists; get_Name returns the stored
      * copy.
      */
     public  void set_Name( String value ) {
		 if(_control != null) {
		 	_control.setName(value);
		}
		propName = value;
	 }


	 public  String get_Name() {
		return propName;
	 }

	 public  String get_ProductName() {
		return get_VersionInfo().get_ProductName();
	 }

	 public  String get_ProductVersion() {
		return this.get_VersionInfo().get_ProductVersion();
	 }

	 public  boolean get_RecreatingHandle() {
		return false;
	 }

	 public  boolean get_RenderRightToLeft() {
		 return true;
	 }


	 private Region propRegion;

	 public  void set_Region( Region value ) {
		 propRegion = value;
	 }


		 public  Region get_Region() {
		 return propRegion;
	 }

	 private RightToLeft propRightToLeft = new RightToLeft(0L);
	 /**
	  * Validates value against the RightToLeft enum and throws InvalidEnumArgumentException for
	  * undefined values. It then fires "righttoleft", stores the value, and maps 0, 1 and 2 to
	  * left-to-right, right-to-left and unknown Swing component orientation.
	  */
	 public  void set_RightToLeft( RightToLeft value ) {
		if(!system.Enum.IsDefined(Type.GetType("System.Windows.Forms.RightToLeft,system.windows.forms", null),(RightToLeft)RightToLeft.GetEnum("System.Windows.Forms.RightToLeft,system.windows.forms",value.value__))) {
			throw new InvalidEnumArgumentException("RightToLeft",(int)value.value__,Type.GetType("System.Windows.Forms.RightToLeft,system.windows.forms", null));
		}
		firePropertyChange("righttoleft",propRightToLeft,value);
		propRightToLeft = value;
        switch((int)value.value__) {
        	case 0://RightToLeft.No
        		_control.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
        		break;
        	case 1://RightToLeft.Yes
        		_control.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        		break;
        	case 2://RightToLeft.Inherit
        		_control.setComponentOrientation(ComponentOrientation.UNKNOWN);
        		break;
        }
    }

    public  RightToLeft get_RightToLeft() {
  	    return propRightToLeft;
    }
      private ISite propSite;

    public  void set_Site( ISite value ) {
	  propSite = value;
    }

    public  ISite get_Site() {
	  return	propSite;
    }


    /**
     * Counts how many times set_TabIndex received a value different from the current one;
     * LayoutTab uses it only to order children whose tab indexes are equal.
     */
    private int tabindex_flag = 0;
    private Object[] controlarray_Tab;
    /**
     * Copies the children into controlarray_Tab and exchange-sorts it by the pair (tab index,
     * tabindex_flag). An unset index is -1 and therefore sorts before any set one. For indexes 2,
     * -1 and 0 the order becomes -1, 0, 2; for two controls at 1, the one changed fewer times
     * comes first.
     */
    private void LayoutTab(){
      Object tmp;
      tmp = null;
      controlarray_Tab = new Object[m_ControlCollection.get_Count()];
      for(int i=0;i<controlarray_Tab.length;i++)
      controlarray_Tab[i] = m_ControlCollection.get_Item_IList(i);


      for(int i=0;i<controlarray_Tab.length;i++)
      {
        for(int j=i+1;j<controlarray_Tab.length;j++)
        {
          // The two swaps together amount to a lexicographic comparison. The first applies only
          // when the indexes are equal, and the second only when j's index is smaller, so at most
          // one of them swaps for a given pair.
          if( (((Control)controlarray_Tab[j]).proptabindex == ((Control)controlarray_Tab[i]).proptabindex) && (((Control)controlarray_Tab[j]).tabindex_flag < ((Control)controlarray_Tab[i]).tabindex_flag) )
          {
            tmp = controlarray_Tab[i];
            controlarray_Tab[i] = controlarray_Tab[j];
            controlarray_Tab[j] = tmp;
          }
          if(((Control)controlarray_Tab[j]).proptabindex < ((Control)controlarray_Tab[i]).proptabindex )
          {
            tmp = controlarray_Tab[i];
            controlarray_Tab[i] = controlarray_Tab[j];
            controlarray_Tab[j] = tmp;
          }
        }
      }

    }
    /**
     * Precondition: LayoutTab has filled controlarray_Tab. Each entry is linked to the next with
     * setNextFocusableComponent, the last entry wrapping to the first (A→B, B→C, C→A), and focus
     * is then requested for the first entry that is neither a PictureBox nor a label. A single
     * entry is linked to itself.
     */
    private void requesttab()
    {
      int head = 0;
      int last = head;
      last += 1;

      for(int i=0;i<controlarray_Tab.length;i++)
      {
        // On the final entry, last wraps to 0 so the chain closes into a ring.
        if(head == controlarray_Tab.length-1)
        last = 0;

        // TextBox entries are linked through their inner textComponentPeer, on both the source and
        // the target side, instead of through _control.
        if( (Control)controlarray_Tab[head] instanceof TextBox)
        {
          if( controlarray_Tab[last] instanceof TextBox)
          {
            ((TextBox)controlarray_Tab[head]).textComponentPeer.setNextFocusableComponent(((TextBox)controlarray_Tab[last]).textComponentPeer);
          }
          else
          {
            ((TextBox)controlarray_Tab[head]).textComponentPeer.setNextFocusableComponent(((Control)controlarray_Tab[last])._control);
          }
        }
        else
        {
          if( controlarray_Tab[last] instanceof TextBox)
          {
            // Peers that are not JComponents have no setNextFocusableComponent and are left
            // unlinked.
            if( ((Control)controlarray_Tab[head])._control instanceof JComponent)
            ((JComponent)((Control)controlarray_Tab[head])._control).setNextFocusableComponent( ((TextBox)controlarray_Tab[last]).textComponentPeer);
          }
          else
          {
            if( ((Control)controlarray_Tab[head])._control instanceof JComponent)
            ((JComponent)((Control)controlarray_Tab[head])._control).setNextFocusableComponent(((Control)controlarray_Tab[last])._control);
          }
        }
        head++;
        last++;
      }

        for(int i=0;i<controlarray_Tab.length;i++)
        {
          if(!(controlarray_Tab[i] instanceof PictureBox) && !(controlarray_Tab[i] instanceof label) && ((Control)controlarray_Tab[i])._control instanceof Component)
          {
            ((Control)controlarray_Tab[i])._control.requestFocus();
              break;
          }

         }


    }

	private int proptabindex  = -1;
      /**
       * Bumps tabindex_flag only on a real change, stores the index, and then has the parent
       * re-sort and relink its children, which also moves keyboard focus to the first eligible
       * child. Finally "tabindex" is fired for OnTabIndexChanged.
       */
      public  void set_TabIndex( int value )
      {
        Integer old = new Integer(proptabindex);

        if(value != proptabindex)
        {
          tabindex_flag += 1;
        }
		proptabindex = value;
		if(this.get_Parent() !=null) {
		this.get_Parent().LayoutTab();
		this.get_Parent().requesttab();
		}
		this.firePropertyChange("tabindex",old,new Integer(value));
	 }

        /**
         * The unset marker -1 is reported as 0, but LayoutTab sorts on the raw -1, so an unset
         * control comes before one explicitly given 0 even though both report 0.
         */
        public  int get_TabIndex()
        {
            if(proptabindex == -1)
            return 0;
            else return proptabindex;
        }

	private boolean propTabStop = true;
    /**
     * OnTabStopChanged runs before the new value is stored. The peer's focusability, and that of a
     * TextBox's inner text component, is updated even when the value has not changed.
     */
    public  void set_TabStop( boolean value ) {
		 if(propTabStop != value) {
			 this.OnTabStopChanged(EventArgs.Empty);
		 }
		 propTabStop = value;
			 _control.setFocusable(value);
			 if( this instanceof TextBox) {
                    ((TextBox)this).textComponentPeer.setFocusable(value);
			}
	}

	 public  boolean get_TabStop() {
		 return	propTabStop;
	 }






	private Object propTag;

		 public  void set_Tag( Object value ) {
		 propTag = value;
	 }

		 public  Object get_Tag() {
		 return	propTag;
	 }






	/**
	 * set_Text fires "text" with the old and new values, and propertyChange maps it to
	 * OnTextChanged; the text is not written to the peer by this class.
	 */
	private String m_Text;
	public  String get_Text() {
	 	return m_Text;
	 }

	public  void set_Text( String value ) {
	 	String old = m_Text;
	 	m_Text = value;
	 	firePropertyChange("text",old,value);
	 }

     private IWindowTarget propWindow;
	 public  void set_WindowTarget( IWindowTarget value ) {
		 propWindow = value;
	 }

	 public  IWindowTarget get_WindowTarget() {
		 return propWindow;
	 }
	int windowHWND = 0;


	public  IntPtr get_Handle()
	{
		return new IntPtr(0);

	}

	public  IntPtr get_Handle_IWin32Window()
    	{
       		 return this.get_Handle();
    	}

	public  IAsyncResult BeginInvoke(Delegate method)
	{
		return null;
	 }

	public  IAsyncResult BeginInvoke(Delegate method, Object[] args)
	{
		return null;
	 }

	public  IAsyncResult BeginInvoke_ISynchronizeInvoke(Delegate method, Object[] args)
    	{
       		 return this.BeginInvoke(method, args);
   		 }

	/**
	 * Checks direct children only, through the collection, not deeper descendants.
	 */
	public  boolean Contains(Control value)
	{
		return this.m_ControlCollection.Contains_IList(value);
	 }


	public  void CreateControl()
	{
	}


	protected Graphics inner;
	protected boolean OnPaintflag;
	/**
	 * Picks a Graphics source in this order: for a javacontrol peer whose getGraphics is null, the
	 * Graphics it cached in addNotify; else, when OnPaintflag is set and inner holds one, that
	 * paint-time Graphics; otherwise a new getGraphics from the peer.
	 */
	public  graphics CreateGraphics()
	{
		if (_control instanceof javacontrol) {
			if (_control.getGraphics()==null) {
					return new graphics(((javacontrol)_control).inner_g,_control);
			}
		}

		if ((this.inner!=null)&&(OnPaintflag)) {
			return new graphics(this.inner,_control);
		} else {
			return new graphics(_control.getGraphics(),_control);
		}

	}

	public  graphics  CreateGraphics(IntPtr hDC)
	{
		return null;
	 }

	public  DragDropEffects  DoDragDrop(Object data, DragDropEffects allowedEffects)
	{
		return null;
	 }

	public  Object EndInvoke(IAsyncResult asyncResult)
	{
		return null;
	 }


	public  Object EndInvoke_ISynchronizeInvoke(IAsyncResult asyncResult)
    	{
       		 return this.EndInvoke(asyncResult );
    	}

	/**
	 * Prefers the form attached by _StartLayoutManager, then this control itself if it is a Form,
	 * then recurses up the parents; a detached tree without a form gives null.
	 */
	public  Form FindForm()
	{
		if (m__Form != null) {
			return m__Form;
		}
		if (this instanceof Form) {
			return (Form)this;
		}
		Control par = this.get_Parent();
		if (par != null) {
			return par.FindForm();
		}
		return null;
	}

	/**
	 * Focus is requested only for JComponent peers; other peers receive no request.
	 */
	public  boolean Focus()
	{
		if (_control instanceof JComponent) {
			((JComponent)_control).requestFocus();
		}
		if (!get_CanFocus()) {
			return get_Focused();
		}
		return false;
	}

	public static Control FromChildHandle(IntPtr handle)
	{
		return null;
	}

	public static Control FromHandle(IntPtr handle)
	{
		return null;
	}

	public  Control GetChildAtPoint(point pt)
	{
		return null;
	}

	public  IContainerControl GetContainerControl()
	{
		return FindForm();
	}

	public  Object GetLifetimeService()
	{
		return null;
	}

	/**
	 * Re-sorts this control's children into tab order and returns the one after ctl (forward) or
	 * before it. There is no wrap-around: with order A, B, C, GetNextControl(B, true) is C, while
	 * GetNextControl(C, true), GetNextControl(A, false) and a ctl that is not a child all give
	 * null.
	 */
	public  Control GetNextControl(Control ctl, boolean forward)
	{
		LayoutTab();
		if (forward) {
			for (int i = 0; i < controlarray_Tab.length; i++) {
				if (controlarray_Tab[i].equals(ctl) && i + 1 != controlarray_Tab.length) {
					return (Control)controlarray_Tab[i + 1];
				}
			}
			return null;
		}
		for (int i = 0; i < controlarray_Tab.length; i++) {
			if (controlarray_Tab[i].equals(ctl) && i - 1 != -1) {
				return (Control)controlarray_Tab[i - 1];
			}
		}
		return null;
	}

	public  Object InitializeLifetimeService()
	{
		return null;
	}

	/**
	 * Invalidates the peer. A JComponent peer is then validated and painted synchronously over its
	 * whole area with paintImmediately; any other peer only gets a queued repaint.
	 */
	public  void X()
	{
		_control.invalidate();
		if (_control instanceof JComponent) {
			_control.validate();
			((JComponent)_control).paintImmediately(0, 0, _control.getWidth(), _control.getHeight());
		} else {
			_control.repaint();
		}
	}

	/**
	 * Schedules a repaint of the whole peer whatever the flag; Swing repaints a container's child
	 * components along with it.
	 */
	public  void Invalidate(boolean invalidateChildren)
	{
		_control.repaint();
	}

	public  void NotifyInvalidate(rectangle invalidatedArea)
	{
		OnInvalidated(new InvalidateEventArgs((rectangle)invalidatedArea.MemberwiseClone()));
	}

	public  void Invalidate()
	{
		Invalidate(false);
	}

	public  void Invalidate(rectangle rc)
	{
	}

	public  void Invalidate(rectangle rc, boolean invalidateChildren)
	{
	}

	public  void Invalidate(Region region)
	{
	}

	public  void Invalidate(Region region, boolean invalidateChildren)
	{
	}

	public  Object Invoke(Delegate method)
	{
		return null;
	}

	public  Object Invoke(Delegate method, Object[] args)
	{
		return null;
	}

	public  Object Invoke_ISynchronizeInvoke(Delegate method, Object[] args)
	{
		return this.Invoke(method, args);
	}

	/**
	 * Searches for an ampersand followed by charCode, comparing case-insensitively. ('f', "&File")
	 * matches at index 1 and returns true, and ('a', "Save &As") matches the 'A' after index 5. A
	 * trailing ampersand, null text, or charCode '&' itself gives false.
	 */
	public static boolean IsMnemonic(char charCode, String text)
	{
		if (charCode != '&' && text != null) {
			int pos = -1;
			char upper = Char.ToUpper(charCode);
			do {
				if (pos + 1 >= text.length()) {
					return false;
				}
				// indexOf returns -1 when no ampersand remains, so pos becomes 0 and the check
				// below ends the search with false.
				pos = text.indexOf('&', pos + 1) + 1;
				if (pos <= 0 || pos >= text.length()) {
					return false;
				}
			} while (Char.ToUpper(string.get_Chars(text, pos)) != upper);
			return true;
		}
		return false;
	}

	/**
	 * Same painting as X() but without the invalidate call first.
	 */
	public  void Refresh()
	{
		if (_control instanceof JComponent) {
			_control.validate();
			((JComponent)_control).paintImmediately(0, 0, _control.getWidth(), _control.getHeight());
		} else {
			_control.repaint();
		}
	}

	public  void ResetBackColor()
	{
		set_BackColor(get_DefaultBackColor());
	}

	/**
	 * get_DataBindings creates the collection on demand, so this clears an existing or newly made
	 * empty collection.
	 */
	public  void ResetBindings()
	{
		ControlBindingsCollection bindings = get_DataBindings();
		if (bindings != null) {
			bindings.Clear_ControlBindingsCollection();
		}
	}

	public  void ResetForeColor()
	{
		set_ForeColor(get_DefaultForeColor());
	}

	public  void ResetCursor()
	{
		set_Cursor(Cursors.get_Default());
	}

	/**
	 * Clearing the stored font makes get_Font derive one from the peer again; the peer keeps the
	 * font it has.
	 */
	public  void ResetFont()
	{
		set_Font(null);
	}

	public  void ResetImeMode()
	{
		set_ImeMode(get_DefaultImeMode());
	}

	public  void ResetRightToLeft()
	{
		set_RightToLeft(RightToLeft.No);
	}

	public  void ResetText()
	{
		set_Text("");
	}

	public  void Select()
	{
	}

	protected  void Select(boolean directed, boolean forward)
	{
	}

	public  boolean SelectNextControl(Control ctl, boolean forward, boolean tabStopOnly, boolean nested, boolean wrap)
	{
		return false;
	}

	public  void Update()
	{
		_control.repaint();
	}

	/**
	 * Every event uses the same pattern: add_ and remove_ store a delegate in the inherited event
	 * list under a static key object, and On... fetches it and invokes it with this control as
	 * sender, doing nothing when none is registered. The keys are distinct Object instances, so
	 * they are matched by identity and not by name.
	 */
	public void add_Click(eventHandler value) {
		super.get_Events().AddHandler(EventClick, value);
	}

	public void remove_Click(eventHandler value) {
		super.get_Events().RemoveHandler(EventClick, value);
	}

	/**
	 * Raised from mouseClicked for each click event unless b__addActionListener is set, and from
	 * InvokeOnClick.
	 */
	protected void OnClick(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventClick);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	protected void OnCreateControl() {
	}

	public void OnPaintBackground(PaintEventArgs e) {
	}

	public void add_BackColorChanged(eventHandler value) {
		super.get_Events().AddHandler(EventBackColor, value);
	}

	public void remove_BackColorChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventBackColor, value);
	}

	protected void OnBackColorChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventBackColor);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_BackgroundImageChanged(eventHandler value) {
		super.get_Events().AddHandler(EventBackgroundImage, value);
	}

	public void remove_BackgroundImageChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventBackgroundImage, value);
	}

	protected void OnBackgroundImageChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventBackgroundImage);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_BindingContextChanged(eventHandler value) {
		super.get_Events().AddHandler(EventBindingContext, value);
	}

	public void remove_BindingContextChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventBindingContext, value);
	}

	public void add_CausesValidationChanged(eventHandler value) {
		super.get_Events().AddHandler(EventCausesValidation, value);
	}

	public void remove_CausesValidationChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventCausesValidation, value);
	}

	protected void OnCausesValidationChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventCausesValidation);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_ChangeUICues(UICuesEventHandler value) {
		super.get_Events().AddHandler(EventChangeUICues, value);
	}

	public void remove_ChangeUICues(UICuesEventHandler value) {
		super.get_Events().RemoveHandler(EventChangeUICues, value);
	}

	protected void OnChangeUICues(UICuesEventArgs e) {
		UICuesEventHandler handler = (UICuesEventHandler)super.get_Events().get_Item(EventChangeUICues);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_ContextMenuChanged(eventHandler value) {
		super.get_Events().AddHandler(EventContextMenu, value);
	}

	public void remove_ContextMenuChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventContextMenu, value);
	}

	protected void OnContextMenuChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventContextMenu);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_ControlAdded(ControlEventHandler value) {
		super.get_Events().AddHandler(EventControlAdded, value);
	}

	public void remove_ControlAdded(ControlEventHandler value) {
		super.get_Events().RemoveHandler(EventControlAdded, value);
	}

	protected void OnControlAdded(ControlEventArgs e) {
		ControlEventHandler handler = (ControlEventHandler)super.get_Events().get_Item(EventControlAdded);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_ControlRemoved(ControlEventHandler value) {
		super.get_Events().AddHandler(EventControlRemoved, value);
	}

	public void remove_ControlRemoved(ControlEventHandler value) {
		super.get_Events().RemoveHandler(EventControlRemoved, value);
	}

	protected void OnControlRemoved(ControlEventArgs e) {
		ControlEventHandler handler = (ControlEventHandler)super.get_Events().get_Item(EventControlRemoved);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_CursorChanged(eventHandler value) {
		super.get_Events().AddHandler(EventCursor, value);
	}

	public void remove_CursorChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventCursor, value);
	}

	protected void OnCursorChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventCursor);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_DockChanged(eventHandler value) {
		super.get_Events().AddHandler(EventDock, value);
	}

	public void remove_DockChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventDock, value);
	}

	protected void OnDockChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventDock);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_DoubleClick(eventHandler value) {
		super.get_Events().AddHandler(EventDoubleClick, value);
	}

	public void remove_DoubleClick(eventHandler value) {
		super.get_Events().RemoveHandler(EventDoubleClick, value);
	}

	protected void OnDoubleClick(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventDoubleClick);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_DragEnter(DragEventHandler value) {
		super.get_Events().AddHandler(EventDragEnter, value);
	}

	public void remove_DragEnter(DragEventHandler value) {
		super.get_Events().RemoveHandler(EventDragEnter, value);
	}

	protected void OnDragEnter(DragEventArgs e) {
		DragEventHandler handler = (DragEventHandler)super.get_Events().get_Item(EventDragEnter);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_DragDrop(DragEventHandler value) {
		super.get_Events().AddHandler(EventDragDrop, value);
	}

	public void remove_DragDrop(DragEventHandler value) {
		super.get_Events().RemoveHandler(EventDragDrop, value);
	}

	public void add_DragLeave(eventHandler value) {
		super.get_Events().AddHandler(EventDragLeave, value);
	}

	public void remove_DragLeave(eventHandler value) {
		super.get_Events().RemoveHandler(EventDragLeave, value);
	}

	protected void OnDragLeave(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventDragLeave);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_DragOver(DragEventHandler value) {
		super.get_Events().AddHandler(EventDragOver, value);
	}

	public void remove_DragOver(DragEventHandler value) {
		super.get_Events().RemoveHandler(EventDragOver, value);
	}

	protected void OnDragOver(DragEventArgs e) {
		DragEventHandler handler = (DragEventHandler)super.get_Events().get_Item(EventDragOver);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_EnabledChanged(eventHandler value) {
		super.get_Events().AddHandler(EventEnabled, value);
	}

	public void remove_EnabledChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventEnabled, value);
	}

	/**
	 * Raised by set_Enabled before the peer changes, and by propertyChange for a property named
	 * "enable".
	 */
	protected void OnEnabledChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventEnabled);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_Enter(eventHandler value) {
		super.get_Events().AddHandler(EventEnter, value);
	}

	public void remove_Enter(eventHandler value) {
		super.get_Events().RemoveHandler(EventEnter, value);
	}

	protected void OnEnter(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventEnter);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_FontChanged(eventHandler value) {
		super.get_Events().AddHandler(EventFont, value);
	}

	public void remove_FontChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventFont, value);
	}

	protected void OnFontChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventFont);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_ForeColorChanged(eventHandler value) {
		super.get_Events().AddHandler(EventForeColor, value);
	}

	public void remove_ForeColorChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventForeColor, value);
	}

	protected void OnForeColorChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventForeColor);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	/**
	 * Same lookup as the other On... methods, but public and written with an early return.
	 */
	public void OnDragDrop(DragEventArgs e) {
		DragEventHandler handler = (DragEventHandler)super.get_Events().get_Item(EventDragDrop);
		if(handler == null) {
			return;
		}
		handler.Invoke(this, e);
	}

	public void add_GiveFeedback(GiveFeedbackEventHandler value) {
		super.get_Events().AddHandler(EventGiveFeedback, value);
	}

	public void remove_GiveFeedback(GiveFeedbackEventHandler value) {
		super.get_Events().RemoveHandler(EventGiveFeedback, value);
	}

	protected void OnGiveFeedback(GiveFeedbackEventArgs e) {
		GiveFeedbackEventHandler handler = (GiveFeedbackEventHandler)super.get_Events().get_Item(EventGiveFeedback);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_GotFocus(eventHandler value) {
		super.get_Events().AddHandler(EventGotFocus, value);
	}

	public void remove_GotFocus(eventHandler value) {
		super.get_Events().RemoveHandler(EventGotFocus, value);
	}

	/**
	 * Raised for every Swing focus gain through focusGained, and by InvokeGotFocus.
	 */
	protected void OnGotFocus(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventGotFocus);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_HandleCreated(eventHandler value) {
		super.get_Events().AddHandler(EventHandleCreated, value);
	}

	public void remove_HandleCreated(eventHandler value) {
		super.get_Events().RemoveHandler(EventHandleCreated, value);
	}

	protected void OnHandleCreated(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventHandleCreated);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_HandleDestroyed(eventHandler value) {
		super.get_Events().AddHandler(EventHandleDestroyed, value);
	}

	public void remove_HandleDestroyed(eventHandler value) {
		super.get_Events().RemoveHandler(EventHandleDestroyed, value);
	}

	protected void OnHandleDestroyed(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventHandleDestroyed);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_HelpRequested(HelpEventHandler value) {
		super.get_Events().AddHandler(EventHelpRequested, value);
	}

	public void remove_HelpRequested(HelpEventHandler value) {
		super.get_Events().RemoveHandler(EventHelpRequested, value);
	}

	protected void OnHelpRequested(HelpEventArgs e) {
		HelpEventHandler handler = (HelpEventHandler)super.get_Events().get_Item(EventHelpRequested);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_ImeModeChanged(eventHandler value) {
		super.get_Events().AddHandler(EventImeModeChanged, value);
	}

	public void remove_ImeModeChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventImeModeChanged, value);
	}

	protected void OnImeModeChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventImeModeChanged);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_Invalidated(InvalidateEventHandler value) {
		super.get_Events().AddHandler(EventInvalidated, value);
	}

	public void remove_Invalidated(InvalidateEventHandler value) {
		super.get_Events().RemoveHandler(EventInvalidated, value);
	}

	protected void OnInvalidated(InvalidateEventArgs e) {
		InvalidateEventHandler handler = (InvalidateEventHandler)super.get_Events().get_Item(EventInvalidated);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_KeyDown(KeyEventHandler value) {
		super.get_Events().AddHandler(EventKeyDown, value);
	}

	public void remove_KeyDown(KeyEventHandler value) {
		super.get_Events().RemoveHandler(EventKeyDown, value);
	}

	protected void OnKeyDown(KeyEventArgs e) {
		KeyEventHandler handler = (KeyEventHandler)super.get_Events().get_Item(EventKeyDown);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_KeyPress(KeyPressEventHandler value) {
		super.get_Events().AddHandler(EventKeyPress, value);
	}

	public void remove_KeyPress(KeyPressEventHandler value) {
		super.get_Events().RemoveHandler(EventKeyPress, value);
	}

	protected void OnKeyPress(KeyPressEventArgs e) {
		KeyPressEventHandler handler = (KeyPressEventHandler)super.get_Events().get_Item(EventKeyPress);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_KeyUp(KeyEventHandler value) {
		super.get_Events().AddHandler(EventKeyUp, value);
	}

	public void remove_KeyUp(KeyEventHandler value) {
		super.get_Events().RemoveHandler(EventKeyUp, value);
	}

	protected void OnKeyUp(KeyEventArgs e) {
		KeyEventHandler handler = (KeyEventHandler)super.get_Events().get_Item(EventKeyUp);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_Layout(LayoutEventHandler value) {
		super.get_Events().AddHandler(EventLayout, value);
	}

	public void remove_Layout(LayoutEventHandler value) {
		super.get_Events().RemoveHandler(EventLayout, value);
	}

	/**
	 * Clears the layout flag before handlers run; _DoLayout sets it back to true after its pass,
	 * and SetBoundsCore clears it again after a size-driven relayout.
	 */
	protected void OnLayout(LayoutEventArgs e) {
		LayoutEventHandler handler = (LayoutEventHandler)super.get_Events().get_Item(EventLayout);
		layout = false;
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_Leave(eventHandler value) {
		super.get_Events().AddHandler(EventLeave, value);
	}

	public void remove_Leave(eventHandler value) {
		super.get_Events().RemoveHandler(EventLeave, value);
	}

	protected void OnLeave(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventLeave);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_LocationChanged(eventHandler value) {
		super.get_Events().AddHandler(EventLocation, value);
	}

	public void remove_LocationChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventLocation, value);
	}

	/**
	 * Raised by SetBoundsCore after the peer moves, by UpdateBounds on a change, and by
	 * propertyChange for "location".
	 */
	protected void OnLocationChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventLocation);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_LostFocus(eventHandler value) {
		super.get_Events().AddHandler(EventLostFocus, value);
	}

	public void remove_LostFocus(eventHandler value) {
		super.get_Events().RemoveHandler(EventLostFocus, value);
	}

	protected void OnLostFocus(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventLostFocus);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_MouseDown(MouseEventHandler value) {
		super.get_Events().AddHandler(EventMouseDown, value);
	}

	public void remove_MouseDown(MouseEventHandler value) {
		super.get_Events().RemoveHandler(EventMouseDown, value);
	}

	protected void OnMouseDown(MouseEventArgs e) {
		MouseEventHandler handler = (MouseEventHandler)super.get_Events().get_Item(EventMouseDown);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_MouseEnter(eventHandler value) {
		super.get_Events().AddHandler(EventMouseEnter, value);
	}

	public void remove_MouseEnter(eventHandler value) {
		super.get_Events().RemoveHandler(EventMouseEnter, value);
	}

	protected void OnMouseEnter(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventMouseEnter);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_MouseHover(eventHandler value) {
		super.get_Events().AddHandler(EventMouseHover, value);
	}

	public void remove_MouseHover(eventHandler value) {
		super.get_Events().RemoveHandler(EventMouseHover, value);
	}

	protected void OnMouseHover(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventMouseHover);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_MouseLeave(eventHandler value) {
		super.get_Events().AddHandler(EventMouseLeave, value);
	}

	public void remove_MouseLeave(eventHandler value) {
		super.get_Events().RemoveHandler(EventMouseLeave, value);
	}

	protected void OnMouseLeave(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventMouseLeave);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_MouseMove(MouseEventHandler value) {
		super.get_Events().AddHandler(EventMouseMove, value);
	}

	public void remove_MouseMove(MouseEventHandler value) {
		super.get_Events().RemoveHandler(EventMouseMove, value);
	}

	protected void OnMouseMove(MouseEventArgs e) {
		MouseEventHandler handler = (MouseEventHandler)super.get_Events().get_Item(EventMouseMove);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_MouseUp(MouseEventHandler value) {
		super.get_Events().AddHandler(EventMouseUp, value);
	}

	public void remove_MouseUp(MouseEventHandler value) {
		super.get_Events().RemoveHandler(EventMouseUp, value);
	}

	protected void OnMouseUp(MouseEventArgs e) {
		MouseEventHandler handler = (MouseEventHandler)super.get_Events().get_Item(EventMouseUp);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_MouseWheel(MouseEventHandler value) {
		super.get_Events().AddHandler(EventMouseWheel, value);
	}

	public void remove_MouseWheel(MouseEventHandler value) {
		super.get_Events().RemoveHandler(EventMouseWheel, value);
	}

	protected void OnMouseWheel(MouseEventArgs e) {
		MouseEventHandler handler = (MouseEventHandler)super.get_Events().get_Item(EventMouseWheel);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_Move(eventHandler value) {
		super.get_Events().AddHandler(EventMove, value);
	}

	public void remove_Move(eventHandler value) {
		super.get_Events().RemoveHandler(EventMove, value);
	}

	protected void OnMove(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventMove);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_Paint(PaintEventHandler value) {
		super.get_Events().AddHandler(EventPaint, value);
	}

	public void remove_Paint(PaintEventHandler value) {
		super.get_Events().RemoveHandler(EventPaint, value);
	}

	/**
	 * Called from javacontrol.paint after Swing's own painting, and through InvokePaint.
	 */
	protected void OnPaint(PaintEventArgs e) {
		PaintEventHandler handler = (PaintEventHandler)super.get_Events().get_Item(EventPaint);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_ParentChanged(eventHandler value) {
		super.get_Events().AddHandler(EventParent, value);
	}

	public void remove_ParentChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventParent, value);
	}

	protected void OnParentChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventParent);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_QueryAccessibilityHelp(QueryAccessibilityHelpEventHandler value) {
		super.get_Events().AddHandler(EventQueryAccessibilityHelp, value);
	}

	public void remove_QueryAccessibilityHelp(QueryAccessibilityHelpEventHandler value) {
		super.get_Events().RemoveHandler(EventQueryAccessibilityHelp, value);
	}

	protected void OnQueryAccessibilityHelp(QueryAccessibilityHelpEventArgs e) {
		QueryAccessibilityHelpEventHandler handler = (QueryAccessibilityHelpEventHandler)super.get_Events().get_Item(EventQueryAccessibilityHelp);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_QueryContinueDrag(QueryContinueDragEventHandler value) {
		super.get_Events().AddHandler(EventQueryContinueDrag, value);
	}

	public void remove_QueryContinueDrag(QueryContinueDragEventHandler value) {
		super.get_Events().RemoveHandler(EventQueryContinueDrag, value);
	}

	protected void OnQueryContinueDrag(QueryContinueDragEventArgs e) {
		QueryContinueDragEventHandler handler = (QueryContinueDragEventHandler)super.get_Events().get_Item(EventQueryContinueDrag);
		if(handler != null) {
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
	 * Reached from componentResized, from set_Size on javacontrol peers after every call, and from
	 * SetBoundsCore when a javacontrol peer's size changes, so one resize can raise it more than
	 * once.
	 */
	protected void OnResize(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventResize);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_RightToLeftChanged(eventHandler value) {
		super.get_Events().AddHandler(EventRightToLeft, value);
	}

	public void remove_RightToLeftChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventRightToLeft, value);
	}

	protected void OnRightToLeftChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventRightToLeft);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_SizeChanged(eventHandler value) {
		super.get_Events().AddHandler(EventSize, value);
	}

	public void remove_SizeChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventSize, value);
	}

	/**
	 * SetBoundsCore raises this before resizing the peer, so handlers see the new get_Size while
	 * the peer still has its old size.
	 */
	protected void OnSizeChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventSize);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_StyleChanged(eventHandler value) {
		super.get_Events().AddHandler(EventStyleChanged, value);
	}

	public void remove_StyleChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventStyleChanged, value);
	}

	protected void OnStyleChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventStyleChanged);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_SystemColorsChanged(eventHandler value) {
		super.get_Events().AddHandler(EventSystemColorsChanged, value);
	}

	public void remove_SystemColorsChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventSystemColorsChanged, value);
	}

	protected void OnSystemColorsChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventSystemColorsChanged);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_TabIndexChanged(eventHandler value) {
		super.get_Events().AddHandler(EventTabIndex, value);
	}

	public void remove_TabIndexChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventTabIndex, value);
	}

	protected void OnTabIndexChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventTabIndex);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_TabStopChanged(eventHandler value) {
		super.get_Events().AddHandler(EventTabStop, value);
	}

	public void remove_TabStopChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventTabStop, value);
	}

	protected void OnTabStopChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventTabStop);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_TextChanged(eventHandler value) {
		super.get_Events().AddHandler(EventText, value);
	}

	public void remove_TextChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventText, value);
	}

	protected void OnTextChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventText);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_Validated(eventHandler value) {
		super.get_Events().AddHandler(EventValidated, value);
	}

	public void remove_Validated(eventHandler value) {
		super.get_Events().RemoveHandler(EventValidated, value);
	}

	protected void OnValidated(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventValidated);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void add_Validating(CancelEventHandler value) {
		super.get_Events().AddHandler(EventValidating, value);
	}

	public void remove_Validating(CancelEventHandler value) {
		super.get_Events().RemoveHandler(EventValidating, value);
	}

	protected void OnValidating(CancelEventArgs e) {
		CancelEventHandler handler = (CancelEventHandler)super.get_Events().get_Item(EventValidating);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	/**
	 * VisibleChanged handlers are stored under EventVisible, the key OnVisibleChanged reads.
	 */
	public void add_VisibleChanged(eventHandler value) {
		super.get_Events().AddHandler(EventVisible, value);
	}

	public void remove_VisibleChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventVisible, value);
	}

	protected void OnVisibleChanged(EventArgs e) {
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventVisible);
		if(handler != null) {
			handler.Invoke(this, e);
		}
	}

	/**
	 * Hands the message back unchanged through byptr and reports it as not handled; DefWndProc and
	 * ProcessCmdKey use the same convention.
	 */
	protected static boolean ReflectMessage(IntPtr hWnd, Message m, ByrefPtr byptr)
	{
		byptr.obj = m;
		return false;
	}

	protected CreateParams get_CreateParams()
	{
		return null;
	}

	protected ImeMode get_DefaultImeMode()
	{
		return new ImeMode(-1L);
	}

	private int PropFontHeight = 14;

	/**
	 * Identity keys for the inherited event list, each assigned a fresh Object in the static
	 * initializer.
	 */
	protected static final Object EventItemCheck;
	protected static final Object EventKeyDown;
	protected static final Object EventKeyPress;
	protected static final Object EventKeyUp;
	protected static final Object EventMouseDown;
	protected static final Object EventMouseEnter;
	protected static final Object EventMouseLeave;
	protected static final Object EventMouseHover;
	protected static final Object EventMouseMove;
	protected static final Object EventMouseUp;
	protected static final Object EventMouseWheel;
	protected static final Object EventClick;
	protected static final Object EventDoubleClick;
	protected static final Object EventMove;
	protected static final Object EventResize;
	protected static final Object EventLayout;
	protected static final Object EventGotFocus;
	protected static final Object EventLostFocus;
	protected static final Object EventEnter;
	protected static final Object EventLeave;
	protected static final Object EventHandleCreated;
	protected static final Object EventHandleDestroyed;
	protected static final Object EventVisibleChanged;
	protected static final Object EventControlAdded;
	protected static final Object EventControlRemoved;
	protected static final Object EventChangeUICues;
	protected static final Object EventSystemColorsChanged;
	protected static final Object EventValidating;
	protected static final Object EventValidated;
	protected static final Object EventStyleChanged;
	protected static final Object EventImeModeChanged;
	protected static final Object EventHelpRequested;
	protected static final Object EventPaint;
	protected static final Object EventInvalidated;
	protected static final Object EventQueryContinueDrag;
	protected static final Object EventGiveFeedback;
	protected static final Object EventDragEnter;
	protected static final Object EventDragLeave;
	protected static final Object EventDragOver;
	protected static final Object EventDragDrop;
	protected static final Object EventQueryAccessibilityHelp;
	protected static final Object EventBackgroundImage;
	protected static final Object EventBindingContext;
	protected static final Object EventBackColor;
	protected static final Object EventParent;
	protected static final Object EventVisible;
	protected static final Object EventText;
	protected static final Object EventTabStop;
	protected static final Object EventTabIndex;
	protected static final Object EventSize;
	protected static final Object EventRightToLeft;
	protected static final Object EventLocation;
	protected static final Object EventForeColor;
	protected static final Object EventFont;
	protected static final Object EventEnabled;
	protected static final Object EventDock;
	protected static final Object EventCursor;
	protected static final Object EventContextMenu;
	protected static final Object EventCausesValidation;

	/**
	 * Distinct powers of two, one bit each, so they can be combined in state; only STATE_CREATED
	 * is read in this class.
	 */
	private static final int STATE_CREATED = 1;
	private static final int STATE_VISIBLE = 2;
	private static final int STATE_ENABLED = 4;
	private static final int STATE_TABSTOP = 8;
	private static final int STATE_RECREATE = 16;
	private static final int STATE_MODAL = 32;
	private static final int STATE_ALLOWDROP = 64;
	private static final int STATE_DROPTARGET = 128;
	private static final int STATE_NOZORDER = 256;
	private static final int STATE_LAYOUTDEFERRED = 512;
	private static final int STATE_SETFOCUS = 1024;
	private static final int STATE_DISPOSED = 2048;
	private static final int STATE_DISPOSING = 4096;
	private static final int STATE_MOUSEENTERPENDING = 8192;
	private static final int STATE_TRACKINGMOUSEEVENT = 16384;
	private static final int STATE_THREADMARSHALLPENDING = 32768;
	private static final int STATE_SIZELOCKEDBYOS = 65536;
	private static final int STATE_CAUSESVALIDATION = 131072;
	private static final int STATE_CREATINGHANDLE = 262144;
	private static final int STATE_TOPLEVEL = 524288;
	private static final int STATE_ISACCESSIBLE = 1048576;
	private static final int STATE_OWNCTLBRUSH = 2097152;
	private static final int STATE_EXCEPTIONWHILEPAINTING = 4194304;
	private static final int STATE_FORCEPALETTE = 8388608;
	private static final int STATE_CHECKEDHOST = 16777216;
	private static final int STATE_HOSTEDINDIALOG = 33554432;
	private static final int STATE_DOUBLECLICKFIRED = 67108864;
	private static final int STATE_MOUSEPRESSED = 134217728;
	private static final int STATE_VALIDATIONCANCELLED = 268435456;

	/**
	 * A negative value is not stored; it resets the height to the current font's height instead,
	 * so -1 stores get_Font().get_Height().
	 */
	protected void set_FontHeight(int value)
	{
		if (value < 0) {
			PropFontHeight = get_Font().get_Height();
			return;
		}
		PropFontHeight = value;
	}

	protected int get_FontHeight()
	{
		return PropFontHeight;
	}

	/**
	 * Sets or clears the ControlStyles bit with value 16 in controlStyle.
	 */
	protected void set_ResizeRedraw(boolean value)
	{
		SetStyle(new ControlStyles(16L), value);
	}

	protected boolean get_ResizeRedraw()
	{
		return false;
	}

	protected boolean get_ShowFocusCues()
	{
		return false;
	}

	protected boolean get_ShowKeyboardCues()
	{
		return false;
	}

   protected void AccessibilityNotifyClients(AccessibleEvents accEvent, int childID)
    {
    }

    /**
     * Called from a field initializer, so an override runs before the subclass's own fields are
     * initialized and before the Control constructor body.
     */
    protected accessibleObject CreateAccessibilityInstance()
    {
        return new ControlAccessibleObject(this);
    }

    protected ControlCollection CreateControlsInstance()
    {
        return new ControlCollection(this);
    }

    protected void CreateHandle()
    {
    }


    protected void DefWndProc( Message m, ByrefPtr byptr )
	{
		 byptr.obj = m;
	}


	protected void DestroyHandle()
	{
	}

    /**
     * True only if all bits of flag are set; with controlStyle 16|4, asking for 4 gives true and
     * asking for 4|2 gives false.
     */
    protected boolean GetStyle(ControlStyles flag)
    {
        return ((controlStyle.value__ & flag.value__) == flag.value__);
    }

	protected boolean GetTopLevel()
	{
		return false;
	 }


	/**
	 * These Invoke... helpers let one control raise another control's protected event methods.
	 */
	protected void InvokeGotFocus( Control c, EventArgs e )
	{
		 c.OnGotFocus(e);
	}


	 protected void InvokeLostFocus( Control c, EventArgs e )
	{
		 c.OnLostFocus(e);
	       }


	 protected void InvokeOnClick(Control c, EventArgs e )
	{
		 c.OnClick(e);
	}


	 protected void InvokePaint(Control c, PaintEventArgs e)
	{
		 c.OnPaint(e);
	}


	 protected void InvokePaintBackground( Control c, PaintEventArgs e )
	{
	}


	 protected boolean IsInputChar( char charCode )
	{
		return false;
        	}


	protected boolean IsInputKey( Keys keyData )
	{
		return (false);
	 }


	protected boolean ProcessCmdKey( Message msg, ByrefPtr byptr, Keys keyData )
	{
		 byptr.obj = msg;
		return false;
	}


	protected boolean ProcessDialogChar( char charCode )
	{
		return false;
	}


	protected boolean ProcessDialogKey( Keys keyData )
	{
		return false;
	 }


	protected boolean ProcessMnemonic( char charCode )
	{
		return false;
	}


	protected void RaiseKeyEvent( Object key, KeyEventArgs e )
	{
	}


	protected    void  RaiseMouseEvent( Object mouse, MouseEventArgs e )
	{
	}


	protected void RaisePaintEvent( Object paint, PaintEventArgs e )
	{
	}


	protected  void RecreateHandle()
	{
	}


	protected ContentAlignment RtlTranslateAlignment( ContentAlignment align )
	{
		return RtlTranslateContent(align);
	 }


	protected HorizontalAlignment RtlTranslateAlignment( HorizontalAlignment align )
	{
		return RtlTranslateHorizontal(align);
	 }


	 protected     LeftRightAlignment RtlTranslateAlignment( LeftRightAlignment align )
	{
		return RtlTranslateLeftRight(align);
	 }

        /**
         * Builds three pairs of alignment values and swaps a value with its partner in the same
         * row: 1↔4, 16↔64, 256↔1024. Any other value, and every value when RightToLeft is not Yes,
         * comes back unchanged; under Yes, 4 yields the entry holding 1.
         */
        protected     ContentAlignment RtlTranslateContent( ContentAlignment align )
    {
	ContentAlignment[][] mapping = new ContentAlignment[3][];
	ContentAlignment[] topRow = { new ContentAlignment(0L), new ContentAlignment(0L) };
	topRow[0].value__ = 1L;
	topRow[1].value__ = 4L;
	mapping[0] = topRow;
	ContentAlignment[] middleRow = { new ContentAlignment(0L), new ContentAlignment(0L) };
	middleRow[0].value__ = 16L;
	middleRow[1].value__ = 64L;
	mapping[1] = middleRow;
	ContentAlignment[] bottomRow = { new ContentAlignment(0L), new ContentAlignment(0L) };
	bottomRow[0].value__ = 256L;
	bottomRow[1].value__ = 1024L;
	mapping[2] = bottomRow;
	// only mirrored when RightToLeft is Yes
	if (1L != this.get_RightToLeft().value__) {
		return align;
	}
		for (int i = 0; i < 3; i++) {
			if (mapping[i][0].Equals(align)) {
				return mapping[i][1];
			}
			if (mapping[i][1].Equals(align)) {
				return mapping[i][0];
			}
		}
		return align;

    }

	/**
	 * Applies only when RightToLeft is Yes. Then null becomes a new value 1, value 1 becomes 0,
	 * and any other value is returned as it is.
	 */
	protected     HorizontalAlignment RtlTranslateHorizontal( HorizontalAlignment align )
	{
		   if (1L != this.get_RightToLeft().value__)
		   return align;
		 else if(align == null) return new HorizontalAlignment(1L);
		 else if (1L != align.value__) {
			return align;
		 } else {
			 return new HorizontalAlignment(0L);
		 }
   	}


    /**
     * Same rule as RtlTranslateHorizontal, applied to LeftRightAlignment.
     */
    protected LeftRightAlignment RtlTranslateLeftRight( LeftRightAlignment align )
	{
		 if (1L != this.get_RightToLeft().value__)
		 return align;
		 if(align == null)	return new LeftRightAlignment(1L);
		 else if(1L != align.value__) {
			return align;
		}else {
			return new LeftRightAlignment(0L);
		 }
	 }

	/**
	 * Updates controlStyle in place through int casts, so only the low 32 bits of a flag take
	 * effect; starting from 0, SetStyle(16, true) gives 16 and SetStyle(16, false) brings it back
	 * to 0.
	 */
	protected  void SetStyle(ControlStyles flag, boolean value)
	{
		int newflag = 0;
		 if(!value)		newflag = (int)controlStyle.value__ & ~(int)flag.value__;
		 else newflag = (int)controlStyle.value__| (int)flag.value__;
		 controlStyle.value__ = newflag;
	}

	protected     void  UpdateStyles()
	{
	}


	/**
	 * A right-button click shows the context menu at the click point on the clicked component. AWT
	 * gives MOUSE_FIRST the same id as MOUSE_CLICKED, so every click raises OnClick unless
	 * b__addActionListener is true. A double click delivers events with counts 1 and 2, so
	 * handlers get OnClick twice and OnDoubleClick once; a triple click's third event raises
	 * neither double click.
	 */
	public void mouseClicked(MouseEvent e)
	{
		if (propContextMenu != null) {
			if(e.getButton() == MouseEvent.BUTTON3) {
				propContextMenu.get_Peer().setLocation(e.getX(),e.getY());
				propContextMenu.get_Peer().show(e.getComponent(),e.getX(),e.getY());
			}
		}

		if((e.getID() == MouseEvent.MOUSE_FIRST) && !b__addActionListener) {
			OnClick(new EventArgs(e));
		}

		if(e.getClickCount() == 2) {
			OnDoubleClick(new EventArgs(e) );
		}
	}
	/**
	 * When true, mouseClicked does not raise OnClick.
	 */
	protected boolean b__addActionListener = false;

	public void mouseEntered(MouseEvent e) {
		OnMouseEnter(new MouseEventArgs(e));
	}

	public void mouseExited(MouseEvent e) {
		OnMouseLeave(new MouseEventArgs(e));
	}

	public void mousePressed(MouseEvent e) {
		if(!(this._control instanceof JScrollBar)) {
			OnMouseDown(new MouseEventArgs(e));
		}
	}

	/**
	 * A right-button release raises OnPopup on this control's menu or, when it has none, on the
	 * menu of the nearest ancestor that has one (getParents lists the parent first). OnMouseUp
	 * follows, except for scroll bar peers.
	 */
	public void mouseReleased(MouseEvent e) {
		if (propContextMenu != null) {
			if(SwingUtilities.isRightMouseButton(e)) {
				propContextMenu.OnPopup(new EventArgs(e));
			}
		}
		if (propContextMenu == null) {

			Vector v = new Vector();
			v = getParents(v);
			ContextMenu pm = null;

			for (int i=0;i<v.size();i++) {
				Control t=(Control)v.elementAt(i);
				if (t.get_ContextMenu()!=null) {
					pm = t.get_ContextMenu();
					break;
				}

			}
			if((pm != null) && SwingUtilities.isRightMouseButton(e))
				pm.OnPopup(new EventArgs(e));
		}



		if(!(this._control instanceof JScrollBar))
			OnMouseUp(new MouseEventArgs(e));
	}


	/**
	 * Maps one notch to ±120: rotation 1 (toward the user) gives -120, rotation -1 gives 120, and
	 * several notches in a single event give 0.
	 */
	public void mouseWheelMoved(MouseWheelEvent e) {
		int delta = 0;
		if (e.getWheelRotation()==1) delta = -120;
			else if(e.getWheelRotation()==-1) delta = 120;
		OnMouseWheel(new MouseEventArgs(MouseButtons.None,e.getClickCount(),e.getX(),e.getY(),delta));
	}

	protected void processKeyEvent(KeyEvent e) {
		OnKeyDown(new KeyEventArgs(e));
	}

	public void keyPressed(KeyEvent e) {
		OnKeyDown(new KeyEventArgs(e));
	}


	public void keyReleased(KeyEvent e) {
		OnKeyUp(new KeyEventArgs(e));
	}

	public void keyTyped(KeyEvent e) {
		OnKeyPress(new KeyPressEventArgs(e));
	}

	public void focusGained(FocusEvent e) {
		OnGotFocus(new EventArgs());
	}


	public void focusLost(FocusEvent e) {
      OnLostFocus(new EventArgs());

	}




	public void componentHidden(ComponentEvent e) {

	}

	/**
	 * Peer moves made by SetBoundsCore arrive here as well, so a layout move raises both
	 * OnLocationChanged and OnMove.
	 */
	public void componentMoved(ComponentEvent e) {
		OnMove(new EventArgs());
	}

	public void componentResized(ComponentEvent e) {
		OnResize(new EventArgs());
	}

	public void componentShown(ComponentEvent e) {
	}

	/**
	 * Dragging and plain movement both raise MouseMove.
	 */
	public void mouseDragged(MouseEvent e)
	{
		OnMouseMove(new  MouseEventArgs(e));
	}

	public void mouseMoved(MouseEvent e) {
		OnMouseMove(new  MouseEventArgs(e));
	}





	/**
	 * Created by the first addPropertyChangeListener with the peer as event source. Until then
	 * firePropertyChange does nothing, so changes made in the constructor before setControl are
	 * not reported.
	 */
	private HalcSwingPropertyChangeSupport changeSupport;

		public synchronized void addPropertyChangeListener(PropertyChangeListener l){

			if(l==null) return;
			if(changeSupport == null){
				changeSupport = new HalcSwingPropertyChangeSupport(_control);
			}
			changeSupport.addPropertyChangeListener(l);
		}

		/**
		 * Needs changeSupport to exist already, since it is used without a null check.
		 */
		public void removePropertyChangeListener(PropertyChangeListener l){
		  changeSupport.removePropertyChangeListener(l);
		}

		protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
			if (changeSupport != null) {
			changeSupport.firePropertyChange(propertyName, oldValue, newValue);
			}
		}

		/**
		 * The primitive overloads skip firing when old equals new; the Object overload leaves that
		 * decision to the change support.
		 */
		protected void firePropertyChange(String propertyName, int oldValue, int newValue) {
			if (changeSupport != null && oldValue != newValue) {
			changeSupport.firePropertyChange(propertyName, new Integer(oldValue), new Integer(newValue));
			}
		}

		protected void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
			if (changeSupport != null && oldValue != newValue) {
			changeSupport.firePropertyChange(propertyName, new Boolean(oldValue), newValue ? Boolean.TRUE:Boolean.FALSE);
			}
		}

		protected void firePropertyChange(String propertyName, long oldValue, long newValue) {
			if (changeSupport != null && oldValue != newValue) {
			changeSupport.firePropertyChange(propertyName, new Long(oldValue), new Long(newValue));
			}
		}

	/**
	 * Translates property names fired by the setters into the matching On...Changed calls, testing
	 * each name separately. A name with no entry here, such as the "stone" fired by set_Stone,
	 * reaches other listeners but raises no event on this control.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		if(e.getPropertyName().equals("text")){
			this.OnTextChanged(new EventArgs());
		}
		if(e.getPropertyName().equals("bindingcontext")){
			this.OnBindingContextChanged(new EventArgs());
		}
		if(e.getPropertyName().equals("causesvalidation")){
			this.OnCausesValidationChanged(new EventArgs());
		}
		if(e.getPropertyName().equals("contextmenu")){
			this.OnContextMenuChanged(new EventArgs());
		}
		if(e.getPropertyName().equals("cursor")){
			this.OnCursorChanged(new EventArgs());
		}
		if(e.getPropertyName().equals("dock")){
			this.OnDockChanged(new EventArgs());
		}
		if(e.getPropertyName().equals("enable")){
			this.OnEnabledChanged(new EventArgs());
		}
		if(e.getPropertyName().equals("font")){
			this.OnFontChanged(new EventArgs());
		}
		if(e.getPropertyName().equals("foreground")){
			this.OnForeColorChanged(new EventArgs());
		}
		if(e.getPropertyName().equals("background")){
			this.OnBackColorChanged(new EventArgs());
		}
		if(e.getPropertyName().equals("imemode")){
			this.OnImeModeChanged(new EventArgs());
		}
		if(e.getPropertyName().equals("location")){
			this.OnLocationChanged(new EventArgs());
		}
		if(e.getPropertyName().equals("parent")){
			this.OnParentChanged(new EventArgs());
		}
		if(e.getPropertyName().equals("ComponentOrientation")){
			this.OnRightToLeftChanged(new EventArgs());
		}
		if(e.getPropertyName().equals("size")){
			this.OnSizeChanged(new EventArgs());
		}
		if(e.getPropertyName().equals("style")){
			this.OnStyleChanged(new EventArgs());
		}
		if(e.getPropertyName().equals("tabindex")){
			this.OnTabIndexChanged(new EventArgs());
		}
		if(e.getPropertyName().equals("visible")){
			this.OnVisibleChanged(new EventArgs());
		}
		if(e.getPropertyName().equals("backgroundimage")){
			this.OnBackgroundImageChanged(new EventArgs());
		}
	}


	public void componentAdded(ContainerEvent e) {

	}

	public void componentRemoved(ContainerEvent e) {

	}
		public void caretPositionChanged (InputMethodEvent e) {

		}

		public void inputMethodTextChanged(InputMethodEvent e) {
		}


	/**
	 * Shared by all controls and only appended to by GetObject.
	 */
	protected static Vector ctrlVec;

	private static void RemoveTabStop() {
		for(int i=0;i<ctrlVec.size();i++) {
			if(!((Control)ctrlVec.elementAt(i)).get_TabStop()) {
				ctrlVec.remove(i);
			}
		}
	}

	/**
	 * Collects leaf controls in tab order: the children are sorted by TabindexComparer, each child
	 * with no children is appended to the static ctrlVec, and each child with children is replaced
	 * by its own leaves recursively, so containers are never added.
	 */
	protected void GetObject(Control c) {
		ControlCollection obj = c.get_Controls();
		Control cctrl[] = new Control[obj.get_Count()];
		obj.CopyTo(cctrl,0);
		if(cctrl.length > 0) {
			array.Merge_Sort(cctrl, 0, cctrl.length -1, new TabindexComparer());
		}
		for(int i=0;i<cctrl.length;i++) {
			if(!(cctrl[i].get_HasChildren())) {
				ctrlVec.add(cctrl[i]);
			} else {
				GetObject(cctrl[i]);
			}
		}
	}

	protected static void SetFocus() {
	}

	/**
	 * Refreshes the data bindings against the current binding context before handlers run.
	 * get_DataBindings creates the collection when absent, so UpdateBindings runs on every call.
	 */
	protected void OnBindingContextChanged(EventArgs e) {
		if(this.get_DataBindings() !=null) {
			UpdateBindings();
		}
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventBindingContext);
		if(handler != null){
			handler.Invoke(this,e);
		}
	}

	/**
	 * Re-resolves each binding through BindingContext.UpdateBinding using get_BindingContext,
	 * which may come from an ancestor.
	 */
	public void UpdateBindings() {
		int count = this.get_DataBindings().get_Count();
		for(int i=0;i< count;i++){
			BindingContext.UpdateBinding(get_BindingContext(),get_DataBindings().get_Item(i));
		}
	}

	/**
	 * A form creates its binding context lazily. Other controls use their own context once one is
	 * set, else the nearest ancestor's, and return null when detached.
	 */
	public BindingContext get_BindingContext() {
		BindingContext _context = null;
		Control val = null;
		if(this instanceof Form) {
			if(bindingcontext == null){
				bindingcontext = new BindingContext();
			}
			_context = bindingcontext;
		} else if (bindingcontext != null) {
			_context = bindingcontext;
		} else {
			// The lookup recurses up the parents on each call, so a context set later on an
			// ancestor is found without being copied down.
			val = this.get_ParentInternal();
			if(val !=null )
				_context = val.get_BindingContext();
		}
		return _context;
	}

	public Control get_ParentInternal(){
		return get_Parent();
	}

	private BindingContext bindingcontext;

		/**
		 * propertyChange maps "bindingcontext" to OnBindingContextChanged, so handlers can be
		 * reached both through the fired change, before the new context is stored, and through the
		 * direct call after it.
		 */
		public void set_BindingContext(BindingContext value)      {
		firePropertyChange("bindingcontext",bindingcontext,value);
		bindingcontext = value;
		OnBindingContextChanged(EventArgs.Empty);
	  }


	ControlBindingsCollection bindingsCollection =   null;
	public ControlBindingsCollection get_DataBindings() {
       		if ( bindingsCollection ==   null )
		{
				bindingsCollection =  new ControlBindingsCollection(this);
       		}
		return  bindingsCollection;
    	}

	private  String  propStone;

	public void set_Stone(String value) {
		firePropertyChange("stone",propStone,value);
		propStone = value;
	}

	public String get_Stone()
	{
		return  propStone;
	}

	/**
	 * Gives m to con and its whole subtree without replacing any menu a control already has. The
	 * recursion continues below a control that kept its own menu, so its descendants without a
	 * menu still get m.
	 */
	public void setContextMenuOfChildControl(ContextMenu m,Control con) {
		if(m == null || con == null) return;
		if( (con.get_Controls().get_Count() != 0) || (con.get_ContextMenu() != null)) {
			if(con.get_ContextMenu() == null) {
				con.set_ContextMenu(m);
			}
			for(int i=0;i< con.get_Controls().get_Count();i++){
				Control child = con.get_Controls().get_Item(i);
				child.setContextMenuOfChildControl(m,child);
			}
		} else {
			con.set_ContextMenu(m);
		}
	}

	/**
	 * Appends ancestor locations, nearest first, skipping TabControls and shifting a TabPage's
	 * location by (5, 26). A button on a TabPage at (0,0) inside a TabControl on a form at
	 * (100,50) yields (5,26), then (100,50). An exception ends the walk silently and returns what
	 * was collected so far.
	 */
	public Vector getParentOneByOne(Vector controlVec) {
		Control win = this.get_Parent();
		try {
			if(win != null) {
				if(!(win instanceof TabControl)) {
					if(win instanceof TabPage) {
						point po = win.get_Location();
						controlVec.add(new point(po.get_X() + 5,po.get_Y() + 26));
					}else {
						controlVec.add(win.get_Location());
					}
				}
				win = win.get_Parent();
				if(win != null ) {
					if(!(win instanceof TabControl)) {
						if(win instanceof TabPage) {
							point po = win.get_Location();
							controlVec.add(new point(po.get_X() + 5,po.get_Y() + 26));
						}else {
							controlVec.add(win.get_Location());
						}
					}
					 controlVec = win.getParentOneByOne(controlVec);
				}
			}
		} catch (Exception e) {
		}
		return controlVec;
	}
	/**
	 * Same walk as getParentOneByOne but collects the ancestor controls themselves, nearest first,
	 * with no filtering.
	 */
	public Vector getParents(Vector controlVec) {
		Control win = this.get_Parent();
		try {
			if(win != null) {
				controlVec.add(win);
				win = win.get_Parent();
				if(win != null ) {
					controlVec.add(win);
					 controlVec = win.getParents(controlVec);
				}
			}
		} catch (Exception e) {
		}
		return controlVec;
	}

	/**
	 * Bounds as last assigned by SetBounds, SetBoundsCore or UpdateBounds; the getters read these
	 * rather than the peer, so they can differ from the peer until SetBoundsCore pushes them.
	 */
	private int m_X = 0;
	private int m_Y = 0;
	private int m_W = 0;
	private int m_H = 0;

	private AnchorStyles m_Anchor = new AnchorStyles(AnchorStyles.Top.value__ | AnchorStyles.Left.value__);
	private DockStyle m_Dock =  DockStyle.None;

	/**
	 * Parent link kept in step with the Swing container by set_Parent; ControlCollection updates
	 * it through that method.
	 */
	private Control m_Parent = null;
	private ControlCollection m_ControlCollection;

	/**
	 * Attached by _StartLayoutManager; FindForm returns it first, and AddContextMenu copies the
	 * form's menu from it.
	 */
	private Form m__Form = null;
	/**
	 * Requested bounds for layout. SetBounds and SetBoundsCore record only the parts named in
	 * BoundsSpecified, and _LayoutImpl0 uses them as the child's designed position and size.
	 */
	public int m__StubX = 0;
	public int m__StubY = 0;
	public int m__StubW = 0;
	public int m__StubH = 0;


	/**
	 * Free area left while this control lays out docked children. _LayoutImpl0 starts it at the
	 * dock rectangle, and each docked child's SetBoundsCore shrinks it on its parent.
	 */
	private int m__DockBounds_X = 0;
	private int m__DockBounds_Y = 0;
	private int m__DockBounds_W = 0;
	private int m__DockBounds_H = 0;
	/**
	 * The parent's anchor rectangle from the previous layout pass, against which anchored children
	 * are offset; first captured by _ResumeControlsTree.
	 */
	private rectangle m__OldAnchorBounds = new rectangle(0,0,0,0);
	private boolean b__OldAnchorBounds_initialized = false;
	private rectangle m__DockRemainBounds = new rectangle(0,0,0,0);


	/**
	 * Starts true, so SetBounds skips SetBoundsCore and _DoLayout returns early until
	 * _ResumeControlsTree clears it.
	 */
	public boolean b__SuspendLayout = true;
	/**
	 * Attaches form_ as this control's form and top-level control and, for form style 0 or 3,
	 * copies the form's background image to its carriage panel. It then installs the form's
	 * context menu, resumes layout, and has the form restore menus through its tree.
	 */
	protected void _StartLayoutManager(Form form_) {

		m__Form = form_;
		m_TopLevelControl = m__Form;

        int form_style = m__Form._Get_FormStyle();
        if( form_style == 0 ||  form_style == 3 ) {

            if(m__Form.get_BackgroundImage() != null) {
                m__Form._Get_CarriagePanel()._SetBackgroundImage(m__Form.get_BackgroundImage());
            }
        }

		m__Form.AddContextMenu();
       ResumeLayout(false);


		m__Form._RestoreSpecialProperties();
	}

	/**
	 * Reinstalls context menus through AddContextMenu on this control and, recursively, on every
	 * descendant.
	 */
	protected void _RestoreSpecialProperties() {
		AddContextMenu();
		int sz = this.m_ControlCollection.get_Count();
		for(int i = 0; i < sz; i++) {
			Control child = (Control)m_ControlCollection.get_Item_IList(i);
			child._RestoreSpecialProperties();
		}
	}

	public void SuspendLayout() {
		b__SuspendLayout = true;
	}

	public void ResumeLayout() {

		ResumeLayout(false);
	}

	/**
	 * Rebuilds tab order and focus links for the children and focuses the first one in tab order
	 * (a TextBox through its inner text component). Once the form's layout manager has started, it
	 * runs _ResumeControlsTree.
	 */
	public void ResumeLayout(boolean pLayout)
	{

		 this.LayoutTab();
		 this.requesttab();

          if(controlarray_Tab.length != 0)
          {
          	if(controlarray_Tab[0] instanceof TextBox)
          	((TextBox)controlarray_Tab[0]).textComponentPeer.requestFocus();
          	else
          	((Control)controlarray_Tab[0])._control.requestFocus();
          }


	   if( m__Form != null && m__Form._Get_LayoutManagerStarted() ) {
        	_ResumeControlsTree();
        }

	}

	/**
	 * Runs its body once per control: it captures the current anchor rectangle as the baseline,
	 * clears the suspend flag, lays out, then descends into each child. Later calls do nothing
	 * because b__OldAnchorBounds_initialized stays true.
	 */
	protected void _ResumeControlsTree() {
		if(!b__OldAnchorBounds_initialized) {
			m__OldAnchorBounds = this._Get_AnchorBounds();
			b__OldAnchorBounds_initialized = true;
			b__SuspendLayout = false;
			_DoLayout();
			int sz = this.m_ControlCollection.get_Count();
			for(int i = 0; i < sz; i++) {
				Control child = (Control)m_ControlCollection.get_Item_IList(i);
				child._ResumeControlsTree();
			}
	  	}
  	}

	public void PerformLayout() {
		_DoLayout();
	}


	/**
	 * Lays out affectedControl's children rather than this control's; affectedProperty is not
	 * read.
	 */
	public void PerformLayout(Control affectedControl, String affectedProperty)
	{
		affectedControl._DoLayout();
	}


	public AnchorStyles get_Anchor() {
		return m_Anchor;
	}

	/**
	 * Compares by reference, so an equal but distinct AnchorStyles still triggers a relayout of
	 * the parent.
	 */
	public void set_Anchor(AnchorStyles value) {
		if(value == null) return;
		if(m_Anchor == value) return;
		m_Anchor = value;

		if(m_Parent != null)
		{
			m_Parent._DoLayout();
		}
	}

	public DockStyle get_Dock() {
		return m_Dock;
	}

	/**
	 * Undefined values throw InvalidEnumArgumentException and an equal style returns early.
	 * Otherwise the parent is laid out again before "dock" is fired for OnDockChanged.
	 */
	public void set_Dock(DockStyle value) {

	   if(!system.Enum.IsDefined(Type.GetType("System.Windows.Forms.DockStyle,system.windows.forms", null),(DockStyle)DockStyle.GetEnum("System.Windows.Forms.DockStyle,system.windows.forms",value.value__))) {
			throw new InvalidEnumArgumentException("value",(int)value.value__,Type.GetType("System.Windows.Forms.DockStyle,system.windows.forms", null));
		}
		if( value == null) return;
		if(value.Equals(m_Dock)) return;

		DockStyle oldstyle = m_Dock;
		m_Dock = value;
		if(m_Parent != null) {
			m_Parent._DoLayout();
		}
		firePropertyChange("dock",oldstyle ,value);
	}


	/**
	 * Relays out the parent unless this peer still has zero width.
	 */
	public void setOnlayout() {

			if (this._control.getSize().width==0) return;
		if (m_Parent!=null)
			m_Parent._DoLayout();
	}


	/**
	 * Stub fields take only the specified parts, but all four bound fields always take the
	 * arguments: with specified 1|2 (X and Y) and the call (10, 20, 50, 30), only m__StubX and
	 * m__StubY change, to 10 and 20. Any specified part makes the parent relay out, which places
	 * this control again from its stub bounds.
	 */
	public void SetBounds(int x, int y, int width, int height, BoundsSpecified specified)
	{
		long specifiedValue = specified.value__;
		boolean SpecifiedX = (specifiedValue & 1) == 1;
		boolean SpecifiedY = (specifiedValue & 2) == 2;
		boolean SpecifiedW = (specifiedValue & 4) == 4;
		boolean SpecifiedH = (specifiedValue & 8) == 8;
		if(SpecifiedX) m__StubX = x;
		if(SpecifiedY) m__StubY = y;
		if(SpecifiedW) m__StubW = width;
		if(SpecifiedH) m__StubH = height;

	    m_X = x;
		m_Y = y;
		m_W = width;
		m_H = height;

		if(!b__SuspendLayout) {
			SetBoundsCore(x,y,width,height,specified);

		}

		if(SpecifiedX || SpecifiedY || SpecifiedW || SpecifiedH) {
			if((m_Parent != null) ) {
				m_Parent._DoLayout();
			}
		}
	}

	protected  void _UpdateBounds(int x, int y, int width, int height) {
	}

	public point get_Location() {
		return new point (m_X,m_Y);
	}

	/**
	 * Keeps the current size and marks only the location as specified.
	 */
	public void set_Location(point value) {
		if(value == null) return;
		SetBounds(value.get_X(),value.get_Y(),m_W,m_H,BoundsSpecified.Location);
	}

	public Size get_Size() {
		return new Size(m_W,m_H);
	}

	/**
	 * For a javacontrol peer, OnResize is raised after every call, whether or not the size
	 * changed.
	 */
	public void set_Size(Size value) {
		if(value == null) return;

		SetBounds(m_X,m_Y,value.get_Width(),value.get_Height(),BoundsSpecified.Size);

		if(_control instanceof javacontrol)
		{
			OnResize(new EventArgs());
		}
	}

	/**
	 * No border or caption is subtracted: the client size and the client and display rectangles
	 * equal the full bounds at origin (0,0).
	 */
	public Size get_ClientSize() {
		return new Size(m_W,m_H);
	}

	public void set_ClientSize(Size value) {
		 set_Size(value);
	}

	public rectangle get_ClientRectangle() {
		return new rectangle(0,0,m_W,m_H);
	}

	public rectangle get_DisplayRectangle() {
		return new rectangle(0,0,m_W,m_H);
	}

	public Control get_Parent() {
		return m_Parent;
	}

	/**
	 * Only moves the Swing peer and the m_Parent link; ControlCollection.Add and Remove maintain
	 * the child lists and call this. Passing null detaches and relays out the old parent, then
	 * returns without firing. The same parent removes and re-adds the peer, putting it last in the
	 * container's child list. A different parent moves the peer. Afterwards the parent relays out,
	 * "parent" is fired, bindings are refreshed, and explicitly set parent colors are inherited
	 * and cascaded unless this control set its own.
	 */
	public void set_Parent(Control value) {
		if(m_Parent == null && value == null) return;
		Control oldParent = m_Parent;
		if(value == null) {
			m_Parent._JavaContainerRemove(this._Get_EffectivePeer());
			m_Parent._DoLayout();//cause this control is removed!
			m_Parent = null;
			return;
		}

		if(m_Parent == null) {
			value._JavaContainerAdd(this._Get_EffectivePeer());
			 m_Parent = value;
	   }else if(m_Parent.Equals(value)) {
			m_Parent._JavaContainerRemove(this._Get_EffectivePeer());
			m_Parent._JavaContainerAdd(this._Get_EffectivePeer());
		} else {
			m_Parent._JavaContainerRemove(this._Get_EffectivePeer());
			value._JavaContainerAdd(this._Get_EffectivePeer());
			m_Parent = value;
		}

	   if(m_Parent != null) {
			m_Parent._DoLayout();
        }

		firePropertyChange("parent",oldParent,m_Parent);
		if(  bindingsCollection != null) {
			UpdateBindings();
		}
		if(!b__ForeColorSetupByMe && m_Parent.b__ForeColorSetupByMe) {
	 			b__ForeColorSetup = true;
	 			m_ForeColor = m_Parent.m_ForeColor;
	 			setPeerForeColor(m_ForeColor);
	 			updateForeColorTree(m_ForeColor);
		}
		if(!b__BackColorSetupByMe && m_Parent.b__BackColorSetupByMe) {
	 			b__BackColorSetup = true;
	 			m_BackColor = m_Parent.m_BackColor;
	 			setPeerBackColor(m_BackColor);
	 			updateBackColorTree(m_BackColor);
		}

	}

	public ControlCollection get_Controls() {
		return m_ControlCollection;
	}


	/**
	 * Removing from the parent's collection also detaches the peer through set_Parent(null),
	 * before the base disposal runs.
	 */
	protected void Dispose(boolean disposing) {

			if(m_Parent != null) {
				m_Parent.m_ControlCollection.Remove_IList(this);
			}

		 	super.Dispose(disposing);
	}



	private boolean m_Visible=true;
	public boolean get_Visible() {
		return m_Visible;
	}

	/**
	 * The parent relays out before the peer's visibility changes, using the new m_Visible, so
	 * docked siblings reclaim or give up space; _LayoutImpl0 skips hidden docked children.
	 */
	public void set_Visible(boolean value) {
			if(value == m_Visible) return;
			boolean old = m_Visible;
			m_Visible = value;
    		if(m_Parent != null)
    		{
				m_Parent._DoLayout();
			}
			if(_control != null) {
				_Get_EffectivePeer().setVisible(value);
			}


			firePropertyChange("visible",old,value);

	}



	public  int get_Top() {
		return m_Y;
	}

	public  int get_Left() {
		return m_X;
	}

	/**
	 * Derived from the stored fields; top 10 with height 30 gives bottom 40.
	 */
	public  int get_Bottom() {
		return m_Y + m_H;
	}

	public  int get_Right() {
		return m_X + m_W;
	}

	public  void set_Top( int value ) {
		set_Location(new point(m_X,value));
	}

	public  void set_Left( int value ) {
		set_Location(new point(value,m_Y));
	}

	public  int get_Width() {
		return m_W;
	}

	public  int get_Height() {
		return m_H;
	}

	public  void set_Width( int value ) {
		set_Size(new Size(value,m_H));
	}

	public  void set_Height( int value ) {
		set_Size(new Size(m_W,value));
	}


	public  void SetBounds( int x, int y, int width, int height )
	{
		SetBounds( x, y, width,height,BoundsSpecified.All);
	 }

	public  rectangle get_Bounds()
	{
		return new rectangle(m_X,m_Y,m_W,m_H);
	 }

	public  void set_Bounds( rectangle value )
	{
		SetBounds(value.x,value.y, value.width,value.height);
	 }


	protected      void  UpdateBounds()
	{
		SetBounds(m_X,m_Y,m_W,m_H);
	 }

	/**
	 * The rect stays all zero, so the client size passed on equals width and height.
	 */
	protected      void  UpdateBounds(int x, int y, int width, int height)
	{
		rect pRect = new rect();
		pRect.bottom = pRect.top = pRect.right = pRect.left = 0;

        get_CreateParams();

		UpdateBounds(x,y,width,height,width - (pRect.right - pRect.left),height - (pRect.bottom - pRect.top));

	 }

        /**
         * Compares against the old values, then stores them. m_W and m_H end up holding
         * clientWidth and clientHeight, which are assigned last. Location and size events fire
         * only on a real change, and the peer is not moved.
         */
        protected   void  UpdateBounds(int x, int y, int width, int height, int clientWidth, int clientHeight)
	{
		boolean locationChanged = (this.m_X != x) || (this.m_Y != y);
		boolean sizeChanged = (this.get_Width() != width) || (this.get_Height() != height) || (this.m_W != clientWidth) || (this.m_H != clientHeight);
		this.m_X = x;
  		this.m_Y = y;
	    this.m_W = width;
        this.m_H = height;
        this.m_W = clientWidth;
        this.m_H = clientHeight;
		if (locationChanged)
		{
	  		this.OnLocationChanged(EventArgs.Empty);

		}
		if (sizeChanged)
		{
			this.OnSizeChanged(EventArgs.Empty);
		}

	 }


	/**
	 * The base returns 0 by 0, so the constructor keeps a zero size unless a subclass overrides
	 * this.
	 */
	protected    Size  get_DefaultSize()
	{
		return new Size(0,0);
	 }


	 public     boolean  get_HasChildren()
	{
		return (this.m_ControlCollection.get_Count() > 0);
	}


	protected     void  InitLayout()
	{
	}


	public     point  PointToClient( point p )
	{
		return p;
	 }


	/**
	 * Adds the peer's on-screen origin; AWT's getLocationOnScreen throws
	 * IllegalComponentStateException when the peer is not showing.
	 */
	public     point  PointToScreen( point p )
	{
		Point point1=_control.getLocationOnScreen();
		return new point(p.get_X()+(int)point1.getX(),p.get_Y()+(int)point1.getY());
	 }

	public     rectangle  RectangleToClient( rectangle r )
	{
		return r;
	 }

	 public     rectangle  RectangleToScreen( rectangle r )
	{
	   return new rectangle(this.PointToScreen(r.get_Location()), r.get_Size());
	}

	protected      void SetClientSizeCore(int x, int y)
	{
		set_ClientSize(new Size(x,y));
	}


	protected  void SetVisibleCore( boolean value )
	{
		set_Visible(value);
	 }


	/**
	 * UpdateZOrder moves this control to index 0 of the parent's collection and re-sets the parent
	 * on every child, which removes and re-adds each peer in collection order.
	 */
	public     void  BringToFront()
	{
		if (this.m_Parent != null)
	  	{
			UpdateZOrder();
		}
	}


	/**
	 * First moves this control to the front, then to the last index, re-adding peers from there
	 * on; for children A, B, C, sending B back passes through B, A, C and ends as A, C, B.
	 */
	public     void  SendToBack()
	{
		if (this.m_Parent != null)
		{
			int index =  m_Parent.m_ControlCollection.get_Count()  ;
	 		UpdateZOrder();
			m_Parent.m_ControlCollection.SetChildIndex(this, index-1);
		}
	 }


	protected     void  UpdateZOrder()
	{
		this.m_Parent.m_ControlCollection.updateZOrder(this);
	}


	protected  boolean m_Disposing = false;
	public  boolean get_Disposing() {
		return m_Disposing;
	}

	protected  boolean m_IsDisposed = false;
	public  boolean get_IsDisposed() {
		return m_IsDisposed;
	}




	public   void Show() {
	 	 set_Visible(true);
	}


	public   void Hide() {
	 	 set_Visible(false);
	}
	/**
	 * Each add or remove is followed by validate so Swing lays out the container again straight
	 * away.
	 */
	protected   void _JavaContainerAdd(Component c) {
		_control.add(c);
		_control.validate();
	}

	 protected   void _JavaContainerRemove(Component c) {
	 	 _control.remove(c);
	 	 _control.validate();
	}

      /**
       * set_Parent, set_Visible and SetBoundsCore all use this, so an override changes which
       * component is added, shown and positioned.
       */
      protected  Component  _Get_EffectivePeer() {
	  		return _control;
	  }

        protected     rectangle  _Get_DockBounds() {
			return get_DisplayRectangle();
    	}

        protected     rectangle  _Get_AnchorBounds() {
			return new rectangle(0,0,m_W,m_H);
		}

        protected     rectangle  _Get_DockRemainBounds() {
			return m__DockRemainBounds;
		}

        protected     boolean  _Get_IsFixedWidth() {
			return false;
			}

         protected   boolean  _Get_IsFixedHeight() {
				return false;
			}

        protected    rectangle  _Get_StubBounds() {
			return new rectangle(m__StubX,m__StubY,m__StubW,m__StubH);
		}

	    public   void  _Set_StubBounds(int x, int y, int width, int height) {
			m__StubX = x;
			m__StubY = y;
			m__StubW = width;
			m__StubH = height;
		}

        protected     void  _Set_Controls(ControlCollection c) {
			m_ControlCollection = c;
		}


		protected boolean isDataGrid = false;
		private boolean layout = true;
		private int countlayout;
		private static int s_Layout_Count;
		/**
		 * Returns at once while layout is suspended or the anchor baseline is not yet captured.
		 * From the third effective call on (countlayout above 1), it raises OnLayout before
		 * running InitLayout and the layout pass.
		 */
		protected  void _DoLayout(){//anchor & dock

			if( b__SuspendLayout || !b__OldAnchorBounds_initialized ) return;
			if(countlayout > 1){
				OnLayout(new LayoutEventArgs());
			}

				InitLayout();
				_LayoutImpl0();
			layout=true;
			countlayout++;
	}



		/**
		 * Places children from last to first in the collection. Docked children take space from
		 * the edges of the free dock rectangle, and the rest is saved in m__DockRemainBounds.
		 * Anchored children are placed from their stub bounds relative to both the new and the
		 * previous size of this control. Because the loop runs backward, a Fill child at index 0
		 * gets whatever all later docked children left.
		 */
		private void _LayoutImpl0() {
			s_Layout_Count ++;

			rectangle dockBounds = this._Get_DockBounds();
			rectangle anchorBounds = this._Get_AnchorBounds();
			// The baseline is swapped before any child is placed, so the next pass measures its
			// offsets against this pass's size.
			rectangle oldBounds =  m__OldAnchorBounds;
			m__OldAnchorBounds = anchorBounds;

			Control child;
			int X, Y, W, H;
			int stubX, stubY, stubW, stubH;
			int W_OffSet, H_OffSet;
			int cW, cH;
			boolean anchorTop, anchorLeft, anchorBottom, anchorRight;
			boolean isFixedWidth, isFixedHeight;

			m__DockBounds_X = dockBounds.get_X();
			m__DockBounds_Y = dockBounds.get_Y();
			m__DockBounds_W = dockBounds.get_Width();
			m__DockBounds_H = dockBounds.get_Height();
			W = anchorBounds.get_Width();
			H = anchorBounds.get_Height();
			W_OffSet = oldBounds.get_Width();
			H_OffSet = oldBounds.get_Height();

			for(int i = m_ControlCollection.get_Count() - 1; i >= 0; i --)
			{

				//dock property --- STEP.1
				child = (Control)m_ControlCollection.get_Item_IList( i );
				long style = child.m_Dock.value__;
				long flags = child.m_Anchor.value__;
				isFixedWidth = child._Get_IsFixedWidth();
				isFixedHeight = child._Get_IsFixedHeight();

				stubX = child.m__StubX;
				stubY = child.m__StubY;
				stubW = child.m__StubW;
				stubH = child.m__StubH;

				X = 0; Y = 0; cW = 0; cH = 0;
				// Hidden children are skipped only when docked; a hidden anchored child is still
				// positioned.
				if(style != 0L && !child.get_Visible()) continue;

				// Top: full free width (unless the width is fixed) at the top of the free area,
				// with its stub height; SetBoundsCore then moves the free area's top down by that
				// height.
				if(style == DockStyle.Top.value__ ) {
					child.SetBoundsCore(m__DockBounds_X ,m__DockBounds_Y,
						(isFixedWidth ? stubW : m__DockBounds_W),
						 stubH, BoundsSpecified.Height);

				} else if(style == DockStyle.Left.value__ ) {
					// Left: stub width with the full free height, except that a single-line
					// TextBox keeps its current height.
					child.SetBoundsCore(m__DockBounds_X,m__DockBounds_Y,
							stubW,
							((child instanceof TextBox && !((TextBox)child).get_Multiline()) ? child.get_Height() : (isFixedHeight ? stubH : m__DockBounds_H)), BoundsSpecified.Width);

				} else if(style == DockStyle.Bottom.value__ ) {
					// Bottom: sits on the free area's lower edge; with free area y 0 and height
					// 300 and stub height 40, it goes to y 260 and the free height shrinks to 260.
					child.SetBoundsCore(m__DockBounds_X,m__DockBounds_Y + m__DockBounds_H - stubH,
						(isFixedWidth ? stubW : m__DockBounds_W),
						  stubH, BoundsSpecified.Height);

				} else if(style == DockStyle.Right.value__ ) {
					// Right: placed against the free area's right edge; its SetBoundsCore then
					// narrows the free width by the stub width.
					child.SetBoundsCore(m__DockBounds_X + m__DockBounds_W - stubW,
							m__DockBounds_Y,
							stubW,
							((child instanceof TextBox && !((TextBox)child).get_Multiline()) ? child.get_Height() : (isFixedHeight ? stubH : m__DockBounds_H)), BoundsSpecified.Width);

				} else if(style == DockStyle.Fill.value__ ) {
					// Fill: takes the current free area. BoundsSpecified.None leaves the stub
					// untouched, and SetBoundsCore does not shrink the free area for Fill.
					child.SetBoundsCore(m__DockBounds_X,m__DockBounds_Y,
								(isFixedWidth ? stubW : m__DockBounds_W),
								((child instanceof TextBox && !((TextBox)child).get_Multiline()) ? child.get_Height() : (isFixedHeight ? stubH : m__DockBounds_H)),
								BoundsSpecified.None);
				} else { //anchor property --- STEP.2
				anchorTop = ((flags & 1L) == 1L);
				anchorLeft = ((flags & 4L) == 4L);
				anchorBottom = ((flags & 2L) == 2L);
				anchorRight = ((flags & 8L) == 8L);


				// Anchored top and bottom: keeps the top offset and the original bottom margin, so
				// the height follows the parent. Designed at y 10 with height 50 in a parent 200
				// high that is now 300, the margin was 200−10−50=140, so cH = 300−10−140 = 150.
				if(anchorTop && anchorBottom) {
					Y = stubY;
					cH = H - stubY - (H_OffSet - stubY - stubH) ;
				} else if(!anchorTop && !anchorBottom) {
					// Neither edge anchored: keeps the offset from the parent's midline (integer
					// division); with old height 200, stubY 80 and new height 300, Y = 150 − (100
					// − 80) = 130.
					Y = H / 2 - (H_OffSet / 2 - stubY);
					cH = stubH;
				} else if(anchorTop && !anchorBottom) {
					Y = stubY;
					cH = stubH;
				} else if(!anchorTop && anchorBottom) {
					// Bottom only: keeps the distance to the bottom; with old height 200, stubY
					// 150 and new height 300, Y = 300 − (200 − 150) = 250.
					Y = H - (H_OffSet - stubY );
					cH = stubH;
				}

				// The same four rules apply horizontally, using W, W_OffSet, stubX and stubW.
				if(anchorLeft && anchorRight) {
					X = stubX;
					cW = W - stubX - (W_OffSet - stubX - stubW);
				} else if(!anchorLeft && !anchorRight) {
					X = W / 2 - (W_OffSet / 2 - stubX);
					cW = stubW;
				} else if(anchorLeft && !anchorRight) {
					X = stubX;
					cW = stubW;
				} else if(!anchorLeft && anchorRight) {
					X = W - (W_OffSet - stubX);
					cW = stubW;
				}

				// Passing All overwrites every stub field with the result, so the next pass starts
				// from these bounds together with the updated baseline.
				child.SetBoundsCore(X, Y,cW, cH, BoundsSpecified.All);
				 }
			}
			this.m__DockRemainBounds = new rectangle(m__DockBounds_X, m__DockBounds_Y,m__DockBounds_W, m__DockBounds_H);
		}

	 	 /**
	 	  * Records the specified stub parts and stores the bounds. With a parent, it shrinks the
	 	  * parent's free dock area by this control's stub size according to its dock style, and
	 	  * only if the position or size differs from the peer's does it resize and move the peer,
	 	  * raise the events and lay out its own children. A control without a parent stores the
	 	  * bounds but never reaches its peer.
	 	  */
	 	 protected    void SetBoundsCore(int x, int y, int width, int height, BoundsSpecified specified)
	 	 {
		long specifiedValue = specified.value__;
		boolean SpecifiedX = (specifiedValue & 1) == 1;
		boolean SpecifiedY = (specifiedValue & 2) == 2;
		boolean SpecifiedW = (specifiedValue & 4) == 4;
		boolean SpecifiedH = (specifiedValue & 8) == 8;
		if(SpecifiedX) m__StubX = x;
		if(SpecifiedY) m__StubY = y;
		if(SpecifiedW) m__StubW = width;
		if(SpecifiedH) m__StubH = height;

	    m_X = x;
		m_Y = y;
		m_W = width;
		m_H = height;
		Control f = m_Parent;

		if(f  != null) {
		    long style = this.m_Dock.value__;
		    if(style == DockStyle.Top.value__ ) {
				// Uses m__StubH, which a Top dock call has just set through
				// BoundsSpecified.Height; a free area of (0,0,400,300) with stub height 40 becomes
				// (0,40,400,260).
				f. m__DockBounds_Y += m__StubH;
				f. m__DockBounds_H -= m__StubH;

			} else if(style == DockStyle.Left.value__ ) {
				f. m__DockBounds_X += m__StubW;
				f. m__DockBounds_W -= m__StubW;

			} else if(style == DockStyle.Bottom.value__ ) {
				f. m__DockBounds_H -= m__StubH;

	        } else if(style == DockStyle.Right.value__ ) {
				f. m__DockBounds_W -= m__StubW;

			}

				Component c = this._Get_EffectivePeer();

			// Compared against the peer's current bounds, so setting the same bounds again does
			// nothing further.
			boolean locationChanged = ((m_X == c.getLocation().x && m_Y == c.getLocation().y) ? false : true);
			boolean changedSize = ((m_W == c.getSize().width && m_H ==c.getSize().height) ? false : true);
			if( !locationChanged && !changedSize )
				return;

			// Raised before the peer is resized, so handlers see the new get_Size while the peer
			// still has its old size.
			if (changedSize)   OnSizeChanged(new EventArgs());

			c.setBounds(m_X,m_Y,m_W,m_H);
			c.validate();
			if (locationChanged)  OnLocationChanged(new EventArgs());

			if (changedSize) {
				if(_control instanceof javacontrol) OnResize(new EventArgs());
				// Lays out this control's own children against its new size.
				_DoLayout();//for  Anchor Bounds.
				layout=false;
			}
			_UpdateBounds(x, y, width, height);
		}

		}



	public void Scale(float dx, float dy) {
		Scale(dx / dy);
	 }


	public void Scale(float ratio) {
	}

	protected      void ScaleCore(float dx, float dy){
	}


	/**
	 * Set to the form by _StartLayoutManager and returned by get_TopLevelControl.
	 */
	protected Control m_TopLevelControl = null;

	static {
		// Objectpeer.control.valid() runs first. Then each event key gets its own new Object, and
		// the shared ctrlVec and the layout pass counter are set up.
		Objectpeer.control.valid();
		EventItemCheck = new Object();
		EventKeyDown = new Object();
		EventKeyPress = new Object();
		EventKeyUp = new Object();
		EventMouseDown = new Object();
		EventMouseEnter = new Object();
		EventMouseLeave = new Object();
		EventMouseHover = new Object();
		EventMouseMove = new Object();
		EventMouseUp = new Object();
		EventMouseWheel = new Object();
		EventClick = new Object();
		EventDoubleClick = new Object();
		EventMove = new Object();
		EventResize = new Object();
		EventLayout = new Object();
		EventGotFocus = new Object();
		EventLostFocus = new Object();
		EventEnter = new Object();
		EventLeave = new Object();
		EventHandleCreated = new Object();
		EventHandleDestroyed = new Object();
		EventVisibleChanged = new Object();
		EventControlAdded = new Object();
		EventControlRemoved = new Object();
		EventChangeUICues = new Object();
		EventSystemColorsChanged = new Object();
		EventValidating = new Object();
		EventValidated = new Object();
		EventStyleChanged = new Object();
		EventImeModeChanged = new Object();
		EventHelpRequested = new Object();
		EventPaint = new Object();
		EventInvalidated = new Object();
		EventQueryContinueDrag = new Object();
		EventGiveFeedback = new Object();
		EventDragEnter = new Object();
		EventDragLeave = new Object();
		EventDragOver = new Object();
		EventDragDrop = new Object();
		EventQueryAccessibilityHelp = new Object();
		EventBackgroundImage = new Object();
		EventBindingContext = new Object();
		EventBackColor = new Object();
		EventParent = new Object();
		EventVisible = new Object();
		EventText = new Object();
		EventTabStop = new Object();
		EventTabIndex = new Object();
		EventSize = new Object();
		EventRightToLeft = new Object();
		EventLocation = new Object();
		EventForeColor = new Object();
		EventFont = new Object();
		EventEnabled = new Object();
		EventDock = new Object();
		EventCursor = new Object();
		EventContextMenu = new Object();
		EventCausesValidation = new Object();
		ctrlVec = new Vector();
		s_Layout_Count = 0;
	}

	public     Control  get_TopLevelControl() {
		return m_TopLevelControl;
	}

		protected   void    SetTopLevel     (boolean top)
	{
	}

	protected  boolean ProcessKeyPreview( Message msg, ByrefPtr byptr )
	{
		return false;
	 }


	protected  boolean ProcessKeyEventArgs( Message msg, ByrefPtr byptr )
	{
		return false;
	 }

	protected  void WndProc( Message msg, ByrefPtr byptr )
	{
	 }


	/**
	 * Default lightweight peer. After Swing's normal painting it raises the owner's OnPaint with a
	 * graphics wrapper and a rectangle taken from the peer's bounds in its parent, 20 pixels
	 * shorter; a peer at (10,10) sized 200 by 100 passes (10,10,200,80).
	 */
	public static class javacontrol extends JComponent {

		public static final String AN_iNET = "system.windows.forms";

		public javacontrol(Control owner) {
			super();
			this.owner = owner;
		}
		public void paint(Graphics  g){
		super.paint(g);

		if (owner._control!=null) {
			if (owner._control.getBounds()!=null) {

				Rectangle r1=owner._control.getBounds();

				int x=r1.x;
				int y=r1.y;
				int width=r1.width;
				int height=r1.height-20;

				rectangle  rec = new rectangle ( x, y, width, height);
				graphics aGraphics =new graphics (g);

				PaintEventArgs e = new PaintEventArgs(aGraphics,rec);

				owner.OnPaint(e);
			}
		}
		}
		/**
		 * Caches a Graphics once the peer becomes displayable; CreateGraphics falls back to it
		 * when getGraphics returns null.
		 */
		public void addNotify() {
			super.addNotify();
			inner_g=this.getGraphics();
		}

		private final Control owner;
		public Graphics inner_g;

	}

		/**
		 * Accessibility wrapper that answers name, description, default action and role from the
		 * owner control's accessible settings, falling back to the base implementation when those
		 * give null, or None for the role.
		 */
		public static class ControlAccessibleObject extends accessibleObject
	{

		public  static final String AN_iNET = "system.windows.forms";


		public ControlAccessibleObject(Control ownerControl)
		{

			// The owner's null check comes only after super, which is why the conditional guards
			// the context read. Since Control builds this object during field initialization, the
			// context passed here is normally still null.
			super((ownerControl==null)?null:ownerControl.context);

			handle = IntPtr.Zero;

			if(ownerControl == null){
				throw new ArgumentNullException("ownerControl");
			}

			this.ownerControl = ownerControl;

		}

		public ControlAccessibleObject(TransparentProxy proxy) {
			super(proxy);
		}


        	public String  get_DefaultAction()
        	{

			String tmpString = "";

			// The owner's string starts empty, so the base fallback below is taken only after null
			// has been set.
			tmpString = ownerControl.get_AccessibleDefaultActionDescription();
			if(tmpString == null)
				return super.get_DefaultAction();


			return tmpString;


        	}


		public String  get_Description()
        	{

				String tmpString = "";

			tmpString = ownerControl.get_AccessibleDescription();
			if(tmpString == null)
				return super.get_Description();

			return tmpString;

        	}


		public void set_Handle(IntPtr value)
		{
		}

		 public IntPtr get_Handle()
		 {
        			return this.handle;


		 }


		public String  get_Help()
        {
            return null;
        }

        	public String  get_KeyboardShortcut()
        	{
                return null;
        }


		public void set_Name(String value){
			ownerControl.set_AccessibleName(value);
		}


 	/**
 	 * Lookup order: the owner's accessible name from its context, then a non-empty base name;
 	 * otherwise the base result is returned as it is.
 	 */
 	public String  get_Name()
        	{


			String tmpString = "";
            		String retStr = "";

			label lab = null;

			tmpString = ownerControl.get_AccessibleName();
			if(tmpString != null)
				return tmpString;

 			retStr = super.get_Name();
			if(retStr != null && retStr.length() != 0)
				return retStr;

				 if(lab == null)
			{
			            return retStr;
			}
				 return lab.get_AccessibilityObject().get_Name();

        }


        public Control  get_Owner(){
        	return ownerControl;
        }


  		/**
  		 * Falls back to the owner's stored role only when the base reports None.
  		 */
  		public accessibleRole  get_Role()
        {
			if(super.get_Role().value__ == accessibleRole.None.value__)
				return ownerControl.get_AccessibleRole();

			return super.get_Role();



        }
        public void  NotifyClients(AccessibleEvents accEvent){
		}


		public void  NotifyClients(AccessibleEvents accEvent, int childID){
		}


		private  static IntPtr oleAccAvailable;
		private     IntPtr handle;
		private Control ownerControl;


	}

	/**
	 * Ordered child list for one owner that also serves as its own enumerator. Add and Remove keep
	 * membership here and call set_Parent to move peers, so the list and the Swing container stay
	 * in step. The enumerator is a single cursor on this object, so two enumerations running at
	 * once share it.
	 */
	public static class ControlCollection extends Objectpeer implements IList, ICollection, IEnumerable, ICloneable, IEnumerator {
		public static final String AN_iNET = "system.windows.forms";

		private Control m_Owner;
		/**
		 * Public, but direct edits bypass set_Parent and leave the peers and the m_Parent links
		 * unchanged.
		 */
		public  Vector m_Collection = new Vector();
		private int m_IEnumerator_Current = 0;

        public ControlCollection() {
        }



		public ControlCollection(Control par) {
			this.m_Owner = par;
		}


		public void Add(Control value) {
			_Add0(value);
		}


		/**
		 * Null is ignored. A control already in this owner moves to the end, and one owned
		 * elsewhere is first taken out of that owner's list. set_Parent then moves the peer;
		 * adding B again to A, B, C gives A, C, B.
		 */
		private void _Add0(Control value) {
			if( value == null) return;
				if(value.get_Parent() == null) {
				m_Collection.addElement(value);
			}else if(value.get_Parent().Equals(m_Owner)){
				m_Collection.removeElement(value);
				m_Collection.addElement(value);
			} else {
				value.get_Parent().get_Controls().m_Collection.removeElement(value);
				m_Collection.addElement(value);
			   }
			value.set_Parent(m_Owner);
		}


		public void Remove_IList(Object value) {
			Control valueControl = (value instanceof Control ? (Control)value : null);
			if(valueControl == null) return;
			this.Remove(valueControl);
		}

		/**
		 * Removes from the list and detaches through set_Parent(null); a control that is not in
		 * this collection is still detached from whatever parent it has.
		 */
		public void Remove(Control value) {

			if(value == null) return;

			m_Collection.removeElement(value);
			value.set_Parent(null);


		}

		/**
		 * value must be in the list, since removeElementAt is given its index. It moves to index
		 * 0, and every child's parent is then re-set so the peers are re-added in list order.
		 */
		public void updateZOrder(Control value) {
			int index  = m_Collection.indexOf(value);
			m_Collection.removeElementAt(index);
			m_Collection.insertElementAt(value,0);
			int looptimes = m_Collection.size();
			for(int i=0;i< looptimes;i++){
				((Control)m_Collection.elementAt(i)).set_Parent(m_Owner);
			}
		}

		/**
		 * Accepts 0 through size inclusive and throws ArgumentException otherwise; a control that
		 * is not in the list is ignored. After removal, an index equal to the old size is clamped
		 * to the end: moving A to 3 in A, B, C leaves B, C and then inserts at 2, giving B, C, A.
		 * Peers are re-added from the lower of the two indexes onward.
		 */
		public void SetChildIndex(Control child,int newIndex) {
			if(newIndex < 0 || newIndex > m_Collection.size()) {
				throw new ArgumentException("child is not a child control of this parent.");
			}
			int oldIndex = m_Collection.indexOf(child);
			if(oldIndex < 0) return;
			m_Collection.removeElementAt(oldIndex);
			if(newIndex > m_Collection.size()) newIndex = m_Collection.size();
			m_Collection.insertElementAt(child,newIndex);
			int startIndex = oldIndex < newIndex ? oldIndex : newIndex;
			int looptimes = m_Collection.size();
			for(int i=startIndex;i< looptimes;i++){
				((Control)m_Collection.elementAt(i)).set_Parent(m_Owner);
			}
		}

        public void AddRange(Control[] values) {
			for(int i =0; i< values.length;i++){
				_Add0(values[i]);
			}
		}
		/**
		 * Each element is cast to Control, so a non-Control element throws ClassCastException
		 * after the earlier ones have been added.
		 */
		public void AddRange(Object[] values) {
			for (int i = 0; i < values.length; i++) {
				_Add0((Control) values[i]);
			}
		}
        /**
         * Removes from the front until the list is empty; each removal also detaches the peer.
         */
        public void Clear() {
			while(m_Collection.size() > 0) {
				Remove_IList(m_Collection.elementAt(0));
			}
		}

		public void Clear_IList() {
				this.Clear();
		}


		/**
		 * Equal when both Vectors hold equal elements in the same order; the owner is not
		 * compared.
		 */
		public boolean Equals(Object o) {
			if(o instanceof ControlCollection) {
				return ((ControlCollection)o).m_Collection.equals(this.m_Collection);
			} else {
				return false;
			}

		}


		public int get_Count() {
			return m_Collection.size();
		}
             public int get_Count_ICollection() {
            		return this.get_Count();
        	}


		public Object get_Item_IList(int index) {
			Object value_Item=null;

			if(index<0|| index >= m_Collection.size()){
				throw new ArgumentOutOfRangeException();
			} else {
					value_Item = m_Collection.elementAt(index);
			}
			return value_Item;
		}


		/**
		 * Null throws and a non-Control throws ArgumentException. The returned index is the
		 * control's new position at the end of the list.
		 */
		public int Add_IList(Object value) {
			if(value== null)   throw new  exception("Control");

			if(value == null) return -1;
		   	if(!(value instanceof Control))
			{
				throw new ArgumentException("Control");
			}

			Add((Control)value);
			return m_Collection.indexOf(value);
 		}

        public boolean  Contains(Control value) {


         	return (m_Collection.indexOf(value) >= 0);
	    }



		public boolean   Contains_IList(Object value) {


			Control elem = (value instanceof Control ? (Control)value : null);
			if(elem == null) return false;

            		return Contains(elem);

		}


		/**
		 * Writes element i to position index + i of dest.
		 */
		public void CopyTo(array dest, int index) {
			for(int i=0;i<m_Collection.size();i++){
				dest.SetValue(m_Collection.elementAt(i),i+index);
			}
		}
		public void CopyTo_ICollection(array dest, int index)
        	{
                 	this.CopyTo(dest, index);
        	}

		protected void CopyTo(Object[] dest, int index) {
			for(int i=0;i<m_Collection.size();i++){
				dest[index++] = m_Collection.elementAt(i);
			}
		}

       		/**
       		 * Resets the shared cursor and returns this collection itself.
       		 */
       		public IEnumerator GetEnumerator()
		{
			m_IEnumerator_Current = 0;
			return this;
		}
		public IEnumerator GetEnumerator_IEnumerable() {
			return this.GetEnumerator();
		}





		public void RemoveAt(int index) {
			this.Remove_IList(this.get_Item_IList(index));
		}


		public void RemoveAt_IList(int index) {
			this.RemoveAt(index);
		}



		public int GetChildIndex(Control child)
		{
			return this.GetChildIndex(child, true);
		}

		/**
		 * Returns -1 for a control that is not a child, or throws ArgumentException when
		 * throwException is true.
		 */
		public int GetChildIndex(Control child, boolean throwException) {
			int index = m_Collection.indexOf(child);
				if(index < 0 && throwException) {
					throw new ArgumentException("ControlNotChild");
				}
				return index;
		}
        	/**
        	 * Shallow copy: a new Vector holding the same controls, with the same owner and
        	 * cursor; Add and Remove on the clone still call set_Parent on those shared controls.
        	 */
        	public Object Clone_ICloneable() {
			ControlCollection ctrClone = new ControlCollection();
				try {
					   	ctrClone.m_Collection = (Vector)this.m_Collection.clone();
					   	ctrClone.m_IEnumerator_Current = this.m_IEnumerator_Current;
					   	ctrClone.m_Owner = this.m_Owner;
				} catch (Exception e) {
					e.printStackTrace();
				}
				return ctrClone;
		}
        	public boolean get_IsReadOnly()
		{
            		return false;
        	}
        	public boolean get_IsReadOnly_IList()
		{
            		return this.get_IsReadOnly();
        	}
		public boolean get_IsSynchronized_ICollection()
		{
            		return false;
        	}

        	public Object get_SyncRoot_ICollection()
		{
            		return null;
        	}
		public boolean get_IsFixedSize_IList()
		{
            		return false;
        	}

		public void Insert_IList(int a, Object b)
		{

        	}
        	/**
        	 * Replacing an element by index is not supported.
        	 */
        	public void set_Item_IList(int index, Object value)
        	{
            		throw new  NotSupportedException();
        	}


		public Control  get_Item(int index)
        	{
            		return (Control)this.get_Item_IList( index);
       		}


		/**
		 * Returns the element at the cursor and advances it, while MoveNext only tests that the
		 * cursor is in range. A loop must therefore read Current exactly once per MoveNext: with A
		 * and B it returns A, then B, and the third MoveNext gives false.
		 */
		public Object get_Current_IEnumerator()
		{
				Object tho = m_Collection.elementAt(m_IEnumerator_Current);
				m_IEnumerator_Current++;
				return tho;
		}


		public boolean MoveNext_IEnumerator() {
			if(m_IEnumerator_Current <m_Collection.size())
				return true;
			else
				return false;

		}


		public void Reset_IEnumerator() {
			m_IEnumerator_Current = 0;
		}
		public int GetHashCode(){
			return super.GetHashCode();
		}


		/**
		 * Compares with Objectpeer.op_Equals, whereas Contains and GetChildIndex use the Vector's
		 * equals-based indexOf.
		 */
		public int IndexOf(Control value) {
			for(int i = 0; i < m_Collection.size(); i ++)
			{

				if(Objectpeer.op_Equals(this.get_Item(i), value))
				{
					return i;
				}
			}

			return -1;
		}


		public int IndexOf_IList(Object value) {
			Control elem = (value instanceof Control ? (Control)value : null);

			if(elem == null) return -1;

			return IndexOf(elem);
		}
	}

}
