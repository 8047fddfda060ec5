/*
 * Builds a list-and-text selection control from a Swing JComboBox and a JTextField placed at the
 * same bounds on a null-layout JPanel, which becomes the control's peer through setControl. When
 * the drop-down style has value 0, the combo box is hidden and the text field is shown; any other
 * style uses the combo box. Item objects live in the nested ObjectCollection, which keeps them in
 * a Vector and mirrors a display string for each into the JComboBox at the same index. The control
 * listens to its own combo box and turns each Swing event into a numbered Message passed to
 * WndProc, then an On... method that invokes the handler stored under a static key. set_DataSource
 * fills the items from arrays, IList or IListSource values, with DisplayMember and ValueMember
 * choosing get_ accessors or DataView columns and ValueList holding values parallel to the items.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicComboBoxEditor;
import javax.swing.plaf.basic.BasicComboBoxUI;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;
import system.ComponentModel.IListSource;
import system.ComponentModel.InvalidEnumArgumentException;
import system.Data.DataColumnCollection;
import system.Data.DataRowView;
import system.Data.DataView;
import system.Drawing.KnownColor;
import system.Drawing.Size;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.graphics;
import system.Drawing.image;
import system.Drawing.rectangle;
import system.EventArgs;
import system.IntPtr;
import system.Reflection.PropertyInfo;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.array;
import system.eventHandler;
import system.exception;

import utils.ByrefPtr;

/**
 * The control registers itself as each of these listeners on the combo box peer in its
 * constructor; BeginUpdate and EndUpdate detach and reattach all of them together.
 */
public class ComboBox extends ListControl implements MouseListener, PropertyChangeListener,
ComponentListener, KeyListener, PopupMenuListener, ActionListener, MouseMotionListener, FocusListener, MouseWheelListener {
	public static final String AN_iNET = "system.windows.forms";
	
	/**
	 * Public so the nested collection can reach it; ObjectCollection normally goes through
	 * get_Peer, and its item list holds display strings rather than the item objects.
	 */
	public HalcComboBox m__JComboBoxPeer ;

	/**
	 * Visible only in style 0, where the text, colour, font, orientation and selection setters
	 * send their values here instead of to the combo box.
	 */
	private HalcText textField;
	private JPanel m__JPanelPeer;
	
	/**
	 * Created in the main constructor and returned by get_Items; the proxy constructor leaves it
	 * null.
	 */
	private ComboBox.ObjectCollection ObjectCollection;

	private InetComboBoxUI comboboxui = new InetComboBoxUI(this);

	private color m_BackColor = new color(KnownColor.Window);

	private image m_BackgroundImage = null; 

	private DrawMode m_DrawMode = DrawMode.Normal;

	/**
	 * When true, set_DrawMode runs its whole body again even if the mode has not changed.
	 */
	private boolean loadagain = false; 

	private ComboBoxStyle m_ComboBoxStyle = ComboBoxStyle.DropDown;

	/**
	 * Stored and returned only; ReloadProperty passes it back through set_DropDownWidth.
	 */
	private int m_DropDownWidth = 121;

	private boolean	m_DroppedDown = false;

	private font m_Font =  new font ("Microsoft Sans Serif",8.25f); 

	private color m_ForeColor = new color(KnownColor.WindowText); 

	private boolean m_IntegralHeight = true;

	/**
	 * Used only outside DrawMode.Normal: GetItemHeight returns it in OwnerDrawVariable,
	 * get_ItemHeight returns it in both owner-draw modes, and _UpdateBounds uses it as the height
	 * when it exceeds 21.
	 */
	private int	   m_ItemHeight = 15;

	/**
	 * Set by set_ItemHeight in OwnerDrawVariable and not reset here; while it is false, Add and
	 * add_MeasureItem raise MeasureItem twice for each item instead of once.
	 */
	private boolean heightChange = false;

	private int	m_MaxDropDownItems = 8;

	/**
	 * Zero means no limit; keyPressed checks the editor length only when this is non-zero.
	 */
	private int	m_MaxLength = 0;

	private  RightToLeft _rightToLeft = RightToLeft.No; 

	/**
	 * Cached copy of the selection; get_SelectedIndex refreshes it from the peer,
	 * set_SelectedIndex writes it, and ObjectCollection.Add reads it to restore the selection
	 * after adding.
	 */
	private int	selectedIndex = -1;

	/**
	 * Becomes true on the first set_SelectedIndex call and is read by ObjectCollection.Add.
	 */
	private boolean set_index_flag;

	private Object selectedItem = null;

	private String	m_SelectedText = "";
	/**
	 * Holds the substring most recently computed by Select or get_SelectedText.
	 */
	private String	_text123 = "";

	private int	m_SelectionLength = 0;

	private int	m_SelectionStart = 0;

	private Object	_selectedValue;
	/**
	 * Values parallel to the items, filled only by set_DataSource, so entry i belongs to item i;
	 * get_SelectedValue reads it by the selected index.
	 */
	private ArrayList ValueList = new ArrayList();

	private String	_displayMember = "";

	private String	_valueMember = "";

	private Object	_dataSource;

	boolean isAdded = false;


	int count = 0;

	private boolean   m_Sorted = false;

	/**
	 * Last text given to set_Text; get_Text and get_SelectedItem return it in non-zero styles when
	 * the peer has no selected item.
	 */
	private String m_Text = "";

	/**
	 * These static objects act only as identity keys into the handler list from get_Events; each
	 * On... method looks up the handler stored under its key.
	 */
	private static Object EventBackColorChanged = new Object();
	private static Object EventDataSourceChanged = new Object();
	private static Object EventDisplayMemberChanged = new Object(); 
	private static Object EventDrawItem = new Object();
	private static Object EventDropDown = new Object();
	private static Object EventDropDownStyleChanged = new Object();
	private static Object EventFontChanged = new Object();
	private static Object EventForeColorChanged = new Object();
	private static Object EventHandleCreated = new Object(); 
	private static Object EventHandleDestroyed = new Object();
	private static Object EventKeyPress = new Object();
	private static Object EventParentBackColorChanged = new Object();
	private static Object EventResize = new Object(); 

	/**
	 * Static, so all ComboBox instances share the text keyPressed saves when the editor reaches
	 * MaxLength.
	 */
	private static String textmax = "";
	private static Object EventSelectedIndexChanged = new Object(); 
	private static String dismem = ""; 
	private static Object EventMeasureItem = new Object();
	private static Object EventSelectedItemChanged = new Object();
	private static Object EventSelectedValueChanged = new Object();
	private static Object EventSelectionChangedCommitted = new Object();
	private static Object EventPaintBackground = new Object();
	private static Object EventBackgroundImageChanged = new Object();

	/**
	 * The setup order matters: the editor must be installed before a key listener is added to its
	 * component, and the collection must exist before anything adds items.
	 */
	public ComboBox () {
		m__JPanelPeer = new JPanel ();
		m__JPanelPeer.setLayout (null);

		m__JComboBoxPeer = new HalcComboBox(this);
		m__JComboBoxPeer.setForeground(new color(KnownColor.WindowText).Value);
		// The key listener added below is attached to this editor's component, so installing a
		// different editor later would leave it without that listener; OnSelectedIndexChanged also
		// casts this component to JTextField.
		m__JComboBoxPeer.setEditor(new BasicComboBoxEditor());
		ObjectCollection = new ComboBox.ObjectCollection(this);
		m__JComboBoxPeer.setMaximumRowCount(8);
		// Starts with no selection, so get_SelectedIndex reports -1 until an item is chosen.
		m__JComboBoxPeer.setSelectedIndex( -1);
		m__JComboBoxPeer.setEditable(true);

		m__JComboBoxPeer.addKeyListener(this);
		m__JComboBoxPeer.getEditor().getEditorComponent().addKeyListener(this);
		m__JComboBoxPeer.addActionListener(this);
		m__JComboBoxPeer.addMouseListener(this);
		m__JComboBoxPeer.addMouseWheelListener(this);
		m__JComboBoxPeer.addPropertyChangeListener(this);
		m__JComboBoxPeer.addFocusListener(this);
		m__JComboBoxPeer.addMouseMotionListener(this);
		m__JComboBoxPeer.addPopupMenuListener(this);

		textField = new HalcText(this);

		m__JComboBoxPeer.setBounds(0,0,121,21);
		textField.setBounds(0,0,121,21);
		textField.setVisible(false);
		// Both children share the bounds 0,0,121,21 in the null layout, matching get_DefaultSize;
		// only one of them is visible at a time.
		m__JPanelPeer.add(textField);
		m__JPanelPeer.add(m__JComboBoxPeer);
		m__JPanelPeer.setSize(121, 21);
		m__JComboBoxPeer.setBackground(Color.white);
		setControl (m__JPanelPeer);
	}


	/**
	 * Only the superclass constructor runs, so the panel, combo box, text field and item
	 * collection all stay null on this path.
	 */
	public ComboBox (TransparentProxy pxy) {
		super (pxy);
	}

	/**
	 * Each action event from the peer raises SelectionChangeCommitted and then
	 * SelectedIndexChanged; the combo box is then made non-focusable until the arrow-key branch of
	 * keyPressed makes it focusable again.
	 */
	public void actionPerformed(
			ActionEvent action) {
		OnSelectionChangeCommitted (new EventArgs ());
		OnSelectedIndexChanged (new EventArgs ());
		m__JComboBoxPeer.setFocusable(false);
	}

	/**
	 * The wheel moves the selection only while the popup is closed, and the handler then raises
	 * MouseWheel in either case. For example, with index 2, rotation 1 and five items the result
	 * is 3; from index -1 with rotation -1 the result is -2 and nothing changes.
	 */
	public void mouseWheelMoved(
			MouseWheelEvent mw) {
		Message m2 = new Message ();
		m2.set_Msg (522);
		WndProc (m2);
		// The new index must lie in 0..count-1; the editor item is set before the index so the
		// editor text matches the new selection.
		if(!m__JComboBoxPeer.isPopupVisible()) {
			int index = m__JComboBoxPeer.getSelectedIndex();
			int wheel = mw.getWheelRotation();
			index += wheel;
			int count = m__JComboBoxPeer.getItemCount();
			if(index > -1 && index < count) {
				m__JComboBoxPeer.getEditor().setItem(m__JComboBoxPeer.getItemAt(index));
				m__JComboBoxPeer.setSelectedIndex(index);
			}
		}
		OnMouseWheel(new MouseEventArgs(mw));
	}

	/**
	 * Raises DropDown and, in either owner-draw mode, calls DrawItem once for each item before the
	 * popup is shown.
	 */
	public void popupMenuWillBecomeVisible(
			PopupMenuEvent pu) {
		Message m2 = new Message ();
		m2.set_Msg (335);
		WndProc (m2);
		OnDropDown (new EventArgs ());

		// The same argument object and Graphics are reused for every item, so handlers should copy
		// any field they keep.
		if(m_DrawMode.value__ != DrawMode.Normal.value__) {
			DrawItemEventArgs dg = new  DrawItemEventArgs();
			dg.graphics = new graphics (m__JComboBoxPeer.getGraphics());
			int sum = 0;
			for(int i = 0;i < get_Items().get_Count();i++) {
				dg.index = i;
				dg.backColor =  new color(KnownColor.Window);
				dg.state = DrawItemState.None;
				dg.font = get_Font();
				// Items are stacked from y = 0 by adding each height. Outside OwnerDrawVariable
				// every height is 13, so items 0, 1 and 2 start at 0, 13 and 26; in
				// OwnerDrawVariable each step is m_ItemHeight.
				dg.rect = new rectangle(m__JComboBoxPeer.getX(),sum,m__JComboBoxPeer.getWidth(),GetItemHeight(i));
				OnDrawItem (dg);
				sum += GetItemHeight(i);
			}

			// After owner drawing, both background and foreground are set to the window colour.
			m__JComboBoxPeer.setBackground (new color(KnownColor.Window).Value); 
			m__JComboBoxPeer.setForeground (new color(KnownColor.Window).Value);
		}
	}
	public void popupMenuWillBecomeInvisible(
			PopupMenuEvent pu) {
	}


	public void popupMenuCanceled(
			PopupMenuEvent pu) {	
	}

	/**
	 * AWT delivers mouseReleased before mouseClicked, so the release turns editing off and the
	 * click turns it back on unless the style is DropDownList.
	 */
	public void mouseClicked(
			MouseEvent e) {
		if (get_DropDownStyle () != ComboBoxStyle.DropDownList)
			m__JComboBoxPeer.setEditable (true);
		if (e.getID () == MouseEvent.MOUSE_CLICKED) {
			OnClick (new EventArgs (e));
		}
		// Only a click count of exactly 2 raises DoubleClick, which follows the Click raised
		// above.
		if (e.getClickCount () == 2) {
			Message m3 = new Message ();
			m3.set_Msg (2);
			WndProc (m3);
			OnDoubleClick (new EventArgs (e));
		}
	}

	public void mouseEntered(
			MouseEvent e) {
		OnMouseEnter (new MouseEventArgs (e));
	}

	public void mouseExited(
			MouseEvent e) {
		OnMouseLeave (new MouseEventArgs (e));
	}

	public void mousePressed(
			MouseEvent e) {

		// m_DroppedDown changes only through set_DroppedDown, so this closes the popup only when
		// that setter last set it to true.
		if(get_DroppedDown ())
			m__JComboBoxPeer.hidePopup();

		Message m1 = new Message ();
		m1.set_Msg (519);
		WndProc (m1);
		OnMouseDown (new MouseEventArgs (e));
	}

	public void mouseReleased(
			MouseEvent e) {
		// Each release makes the combo box non-editable and reapplies the stored back colour;
		// mouseClicked restores editing for editable styles.
		m__JComboBoxPeer.setEditable (false);
		m__JComboBoxPeer.setBackground (get_BackColor ().Value);


		// The context menu receives OnPopup only for a right-button release; other buttons skip
		// it.
		ContextMenu ct = get_ContextMenu ();

		if (ct != null) {
			if (SwingUtilities.isRightMouseButton (e)) {
				ct.OnPopup (new EventArgs (e));
			}
		}

		Message m2 = new Message ();
		m2.set_Msg (520);
		WndProc (m2);
		OnMouseUp (new MouseEventArgs (e));
	}

	protected ComboBoxEditor get_ComboBoxEditor () {
		return m__JComboBoxPeer.getEditor ();
	}

	protected JComboBox get_Peer() {
		return m__JComboBoxPeer;
	}

	public void focusGained(
			FocusEvent e) {
		Message m5 = new Message ();
		m5.set_Msg (3);
		WndProc (m5);
		OnGotFocus (new EventArgs ());
	}

	public void focusLost(
			FocusEvent e) {
		Message m6 = new Message ();
		m6.set_Msg (4);
		WndProc (m6);
		OnLostFocus (new EventArgs ());
	}

	public void mouseDragged(
			MouseEvent e) {
	}

	public void mouseMoved(
			MouseEvent e) {
		Message m7 = new Message ();
		m7.set_Msg (512);
		WndProc (m7);
		OnMouseMove (new MouseEventArgs (e));
	}

	public color get_BackColor () {
		return m_BackColor; 
	}

	/**
	 * The change event is raised before the field is assigned, so handlers that read get_BackColor
	 * still see the old colour; the colours are compared by their Value with equals.
	 */
	public void set_BackColor (color value)	{


		if (!m_BackColor.Value.equals (value.Value)) {
			OnBackColorChanged (new EventArgs ());
		}

		// Style 0 colours only the text field; other styles colour the combo box, first making it
		// non-editable and then refreshing its UI.
		if (get_DropDownStyle ().value__ == 0L) {
			textField.setBackground (value.Value); 	
		}
		else  {
			m__JComboBoxPeer.setEditable (false);
			m__JComboBoxPeer.setBackground (value.Value);
			m__JComboBoxPeer.updateUI ();
		}
		m_BackColor = value;
	}

	public image get_BackgroundImage () {
		return m_BackgroundImage;
	}

	public void set_BackgroundImage (image value) {
		m_BackgroundImage = value;
	}

	/**
	 * Builds creation parameters from the current size, preferred height, location and text; the
	 * style and extended-style numbers are fixed values.
	 */
	protected CreateParams get_CreateParams () {
		CreateParams cp = new CreateParams ();
		cp.set_ClassName ("COMBOBOX");
		cp.set_Width (this.get_Size ().get_Width ());
		cp.set_Height (this.get_PreferredHeight ());
		cp.set_X (this.get_Location ().get_X ());
		cp.set_Y (this.get_Location ().get_X ());
		cp.set_Caption (get_Text());
		int style = 1445003842;
		cp.set_Style (style);
		int exstyle = 512;
		cp.set_ExStyle (exstyle);
		return cp;
	}

	protected Size get_DefaultSize () {
		return new Size (121, 21);
	}

	public DrawMode get_DrawMode () {		   
		return  m_DrawMode ;
	}

	/**
	 * Only values 0, 1 and 2 are accepted, and anything else throws InvalidEnumArgumentException.
	 * Setting the current mode again returns early unless loadagain is true.
	 */
	public void set_DrawMode (DrawMode value) {

		if ((value.value__ != 0L) && 
				(value.value__ != 1L) &&
				(value.value__ != 2L))
			throw new InvalidEnumArgumentException ("value", (int)value.value__, Type.GetType ("System.Windows.Forms.DrawMode,"+AN_iNET, null));

		if ((m_DrawMode == value) && !loadagain) 
			return;
		m_DrawMode = value;

		// The handle is recreated before measuring so MeasureItem runs against the new mode.
		RecreateHandle ();

		// In OwnerDrawVariable, MeasureItem is raised once for each existing item, with the height
		// GetItemHeight reports, which here is m_ItemHeight.
		if (m_DrawMode.value__ == DrawMode.OwnerDrawVariable.value__) {

			Message m8 = new Message ();
			m8.set_Msg (32);
			WndProc (m8);

			MeasureItemEventArgs e = new MeasureItemEventArgs ();
			e.graphics = new graphics (m__JComboBoxPeer.getGraphics());

			for (int i = 0; i < get_Items ().get_Count (); i++) {
				e.index = i;
				e.itemHeight = GetItemHeight (i);
				OnMeasureItem (e);
			}
			return;
		}
	} 


	public ComboBoxStyle get_DropDownStyle () {
		return m_ComboBoxStyle;
	}

	/**
	 * The style checks below are independent, so only the branch for the new style runs; leaving
	 * style 0 does not hide the text field here, and the next _UpdateBounds call does that.
	 */
	public void set_DropDownStyle (ComboBoxStyle value) {
		if (value == get_DropDownStyle())
		{
			return;
		}
		firePropertyChange("dropdownstyle",m_ComboBoxStyle.value__,value.value__);
		m_ComboBoxStyle = value;

		if(m_ComboBoxStyle.value__ == ComboBoxStyle.DropDown.value__)
		{
			Message m4 = new Message ();
			m4.set_Msg (2);
			WndProc (m4);
			m__JComboBoxPeer.setEditable (true);
		}

		if(m_ComboBoxStyle.value__ == ComboBoxStyle.DropDownList.value__)
		{
			Message m5 = new Message ();
			m5.set_Msg (3);
			WndProc (m5);
			m__JComboBoxPeer.setEditable (false);
			// Switching to DropDownList also clears the selection.
			m__JComboBoxPeer.setSelectedIndex (-1);
		}

		if(m_ComboBoxStyle.value__ == 0L)
		{
			Message m4 = new Message ();
			m4.set_Msg (1);
			WndProc (m4);
			textField.setVisible (true);
			textField.setBackground (get_BackColor ().Value);
			textField.setForeground (get_ForeColor ().Value);
			// Switching to style 0 copies the selected item's text into the field, or an empty
			// text when nothing is selected.
			Object selected = m__JComboBoxPeer.getSelectedItem ();
			String combovalue = selected == null ? "" : selected.toString ();
			textField.setText (combovalue);
			m__JComboBoxPeer.setVisible (false);
		}
	}

	/**
	 * The child height stays 21 unless an owner-draw mode is active and m_ItemHeight is larger.
	 * For example, m_ItemHeight 30 gives 30 in OwnerDrawFixed but 21 in Normal.
	 */
	protected void _UpdateBounds (int x, int y, int width, int height) {
		super._UpdateBounds (x, y, width, height);

		int height2;


		if(get_DrawMode () != DrawMode.Normal && m_ItemHeight > 21)
			height2 = m_ItemHeight ;
		else
			height2 = 21;



		// Outside style 0 the panel is moved and resized, the combo box is shown and the text
		// field hidden; this is how visibility is restored after leaving style 0.
		if (get_DropDownStyle ().value__ != 0L) {
			get_Location ();
			m__JPanelPeer.setLocation (x, y);

			m__JPanelPeer.setSize (width, height2);
			m__JComboBoxPeer.setSize (width, height2);
			m__JComboBoxPeer.setVisible (true);
			textField.setSize (width, height2);
			textField.setVisible (false);
		} else {

			// In style 0 only the text field is resized; the panel keeps its location and size.
			get_Location ();
			textField.setSize (width, height2); 

		}
	}

	/**
	 * Reapplies each stored value through its setter, in this order. Colour change events do not
	 * fire because the values already match, and set_Sorted throws ArgumentException if m_Sorted
	 * is true while a data source is set.
	 */
	public  void ReloadProperty () {
		set_ForeColor (m_ForeColor);
		set_BackColor (m_BackColor);
		set_DropDownWidth(m_DropDownWidth);
		set_IntegralHeight(m_IntegralHeight);
		set_Text (m_Text);
		set_MaxDropDownItems(m_MaxDropDownItems);
		set_RightToLeft (_rightToLeft);
		set_ItemHeight(m_ItemHeight);
		set_Sorted (m_Sorted);
	}

	public int get_DropDownWidth () {
		Message m1 = new Message ();
		m1.set_Msg (351);
		WndProc (m1);
		return m_DropDownWidth; 
	}

	public void set_DropDownWidth (int value) {
		Message m1 = new Message ();
		m1.set_Msg (352);
		WndProc (m1);
		m_DropDownWidth = value;

		if(get_DropDownStyle ().value__ == 0L)  
			return ;
	}

	public boolean get_DroppedDown () {
		return  m_DroppedDown; 
	}

	/**
	 * The flag is stored before the popup call, and any exception from showing or hiding the popup
	 * is swallowed; the flag follows only calls to this setter, not popups the user opens or
	 * closes.
	 */
	public void set_DroppedDown (boolean value) {
		m_DroppedDown = value;
		try {
			if(value)
				m__JComboBoxPeer.showPopup();

			if(!value)
				m__JComboBoxPeer.hidePopup();
		} 
		catch(Exception e) {
		}
	}

	public font get_Font	() {
		return m_Font; 
	}

	/**
	 * A property change is fired only for a non-null font; the font then goes to the text field in
	 * style 0 and to the combo box otherwise.
	 */
	public void set_Font (font value)	{
		if (value != null) 
			firePropertyChange("font", m_Font.peer, value.peer);
		m_Font = value;
		if (get_DropDownStyle ().value__ == 0L) {
			textField.setFont (value.peer);	
		}
		else 
			m__JComboBoxPeer.setFont (value.peer);
	}

	public boolean get_Focused () {
		return m__JComboBoxPeer.isFocusOwner ();
	}

	public color get_ForeColor () {
		return m_ForeColor; 
	}

	/**
	 * As with the back colour, handlers run before the new value is stored, and style 0 sends the
	 * colour only to the text field.
	 */
	public void set_ForeColor (color value) {
		if (!m_ForeColor.Value.equals (value.Value)) {
			OnForeColorChanged (new EventArgs ());
		}


		this.m_ForeColor = value;
		if (get_DropDownStyle ().value__ == 0L) {
			textField.setForeground (value.Value); 	
		}
		else {
			m__JComboBoxPeer.setForeground (value.Value);
			m__JComboBoxPeer.updateUI ();
		}
	}

	public boolean get_IntegralHeight () {
		return m_IntegralHeight; 
	}

	/**
	 * The message is sent on every call with false, even when nothing changes; the handle is
	 * recreated only on a real change.
	 */
	public void set_IntegralHeight (boolean value) {



		if (!value) {
			Message m2 = new Message ();
			m2.set_Msg (1024);
			WndProc (m2); 
		}

		// Equal values return here, so RecreateHandle runs only when the flag flips.
		if (m_IntegralHeight == value) 
			return;
		m_IntegralHeight = value;
		super.RecreateHandle ();
	}

	/**
	 * Unlike GetItemHeight, which returns 13 outside OwnerDrawVariable, this returns 15 in Normal
	 * mode and m_ItemHeight in both owner-draw modes.
	 */
	public int get_ItemHeight (){

		Message mi4 = new Message ();
		mi4.set_Msg (340);
		WndProc (mi4);


		if(get_DrawMode ().value__ == DrawMode.Normal.value__) 
			return 15;
		else 
			return m_ItemHeight ;
	}

	/**
	 * Stores the height without validating it; in OwnerDrawVariable it also sets heightChange,
	 * which makes later Add and add_MeasureItem calls measure each item once.
	 */
	public void set_ItemHeight  (int value) {
		Message mi2 = new Message ();
		mi2.set_Msg (339);
		WndProc (mi2); 

		m_ItemHeight = value; 

		if (m_DrawMode.value__ == DrawMode.OwnerDrawVariable.value__) {

			heightChange = true; 
		}
	}

	public ComboBox.ObjectCollection get_Items () {

		return ObjectCollection;
	}

	public int get_MaxDropDownItems () {
		return m_MaxDropDownItems; 
	}

	/**
	 * The value is stored before validation, so a rejected value stays in m_MaxDropDownItems.
	 * Style 0 returns before the check; otherwise only 1 to 100 is accepted, so 0 or 101 throw
	 * ArgumentException.
	 */
	public void set_MaxDropDownItems (int value) {
		m_MaxDropDownItems = value;
		if(get_DropDownStyle ().value__ == 0L)  
			return ;
		if ((value < 1) || (value > 100))
			throw new ArgumentException ("value");
		m__JComboBoxPeer.setMaximumRowCount (value);
	}

	public int get_MaxLength () {
		return m_MaxLength; 
	}

	/**
	 * Zero and negative values both become 0, which keyPressed treats as no limit; for example, -5
	 * is stored as 0.
	 */
	public void set_MaxLength (int value) {
		if (value <= 0)	
			m_MaxLength = 0;   
		else 
			m_MaxLength = value;

	}

	public int get_PreferredHeight () {
		return 20; 
	}

	public RightToLeft get_RightToLeft () {
		return _rightToLeft; 
	}



	/**
	 * Values 0, 1 and 2 map to left-to-right, right-to-left and unknown orientation; any other
	 * value is stored but leaves the orientation unchanged.
	 */
	public void set_RightToLeft (RightToLeft value) {

		if (get_DropDownStyle ().value__ == 0L) {
			_rightToLeft = value;

			if (value.value__ == 0L) 
				textField.setComponentOrientation (ComponentOrientation.LEFT_TO_RIGHT);
			if (value.value__ == 1L) 
				textField.setComponentOrientation (ComponentOrientation.RIGHT_TO_LEFT);
			if (value.value__ == 2L) 
				textField.setComponentOrientation (ComponentOrientation. UNKNOWN);
		}
		else {

			// The change is fired on the combo box, where this control's propertyChange turns
			// "righttoleft" into OnRightToLeftChanged; Swing fires nothing when the old and new
			// values are equal, and style 0 fires nothing.
			m__JComboBoxPeer.firePropertyChange("righttoleft",_rightToLeft.value__,value.value__);
			_rightToLeft = value;

			if (value.value__ == 0L) 
				m__JComboBoxPeer.setComponentOrientation (ComponentOrientation.LEFT_TO_RIGHT);
			if (value.value__ == 1L) 
				m__JComboBoxPeer.setComponentOrientation (ComponentOrientation.RIGHT_TO_LEFT);
			if (value.value__ == 2L) 
				m__JComboBoxPeer.setComponentOrientation (ComponentOrientation.UNKNOWN);
		}
	}

	/**
	 * Always reads the peer, so the cache reflects selections made by the user as well as by code.
	 */
	public int get_SelectedIndex () {

		selectedIndex = m__JComboBoxPeer.getSelectedIndex(); 

		return selectedIndex;
	}

	/**
	 * In style 0 the selected item's text, or an empty text with no selection, is copied to the field.
	 * set_index_flag makes later Adds re-apply this index.
	 */
	public void set_SelectedIndex (int value) {

		firePropertyChange("selectedindex",selectedIndex,value);

		selectedIndex = value;
		set_index_flag = true;

		if (get_DropDownStyle ().value__ == 0L) {

			if (m__JComboBoxPeer == null)
				return ;
			m__JComboBoxPeer.setSelectedIndex (value); 
			Object selected = m__JComboBoxPeer.getSelectedItem ();
			String combovalue = selected == null ? "" : selected.toString ();
			textField.setText (combovalue);
		}
		else {
			if (m__JComboBoxPeer == null)
				return ;
			m__JComboBoxPeer.setSelectedIndex (value); 
			// Outside style 0, setting the index also gives the combo box keyboard focus.
			m__JComboBoxPeer.grabFocus (); 
		}
	}

	/**
	 * Style 0 returns the field text as a String rather than an item object.
	 */
	public Object get_SelectedItem () {

		if (get_DropDownStyle ().value__ == 0L) {

			return textField.getText ();

		}
		else {
			// With no selected item on the peer, the text last passed to set_Text is returned.
			if (m__JComboBoxPeer.getSelectedItem () == null) {

				return m_Text; 
			}
			// An editable combo box can hold typed text that is not one of the items, giving index
			// -1; that case returns an empty string.
			if (get_SelectedIndex() == -1) 
				return "";
			// Returns the object from the collection, not the display string the peer holds.
			return get_Items ().get_Item (get_SelectedIndex());
		}
	}


	public void set_SelectedItem (Object value) {


		firePropertyChange("selecteditem",selectedItem,value);

		selectedItem = value;

		if (get_DropDownStyle ().value__ == 0L) {
			String text = m__JComboBoxPeer.getSelectedItem ().toString ();
			textField.setText (text);

		}
		else  {
			// Outside style 0, a value is selected only if Contains finds an item with the same
			// class name and toString; otherwise the call does nothing after firing the property
			// change.
			if (get_Items().Contains(value)) {
				m__JComboBoxPeer.setSelectedItem (value);
				m__JComboBoxPeer.grabFocus ();
			}
			else
				return ;
		}
	}

	/**
	 * DropDownList returns "" at once. Otherwise the result is the slice of the selected item from
	 * SelectionStart spanning SelectionLength, cut at the end of the text, which must be a String
	 * because of the cast.
	 */
	public String get_SelectedText ()  {


		if (get_DropDownStyle () == ComboBoxStyle.DropDownList ) return "";

		int p = get_SelectionStart ();
		String u = (String) get_SelectedItem ();
		String p1 = "";

		// For "abcdef" with start 2: length 3 gives "cde", while length 10 reaches past the end
		// and gives "cdef".
		if ((p + m_SelectionLength) < u.length ()) {
			p1 = u.substring (p, p + m_SelectionLength);

		}
		if ((p + m_SelectionLength) >= u.length ()) {
			p1 = u.substring (p);

		}
		_text123 = p1; 

		if (get_DropDownStyle ().value__ == 0L) {

			textField.setText (u);
			textField.setSelectionStart (p);
			textField.grabFocus ();
			textField.select (p, p + p1.length ());
		}

		// Reading this property also pushes the text into the editor, reselects the range through
		// Select and requests focus, so it changes state.
		m__JComboBoxPeer.configureEditor (get_ComboBoxEditor (), u);
		Select (p, m_SelectionLength);		
		m__JComboBoxPeer.requestFocus ();
		return _text123; 
	}

	/**
	 * The given text is stored and placed in front of the current text.
	 */
	public void set_SelectedText (String value) {

		m_SelectedText = value;

		if (get_DropDownStyle ().value__ == 0L) {

			if (get_Items().Contains(value)) {

				textField.setText (value);
			}

			String j = textField.getText ();

			if (j != null)
				j = "" + j;

			// For example, a field holding "world" with value "hello " becomes "hello world"; when
			// the value is an item, the field is first set to the value, so "ab" becomes "abab".
			String j1 = value + j;

			textField.setText (j1);
		}

		else {

			if (get_Items().Contains(value)) {

				m__JComboBoxPeer.setSelectedItem (value);

			}

			// The editor item is cast to String, so the editor must hold text.
			String j = (String) get_ComboBoxEditor ().getItem ();

			if (j != null)
				j = "" + j;

			String j1 = value + j;


			m__JComboBoxPeer.configureEditor (get_ComboBoxEditor (), j1);

		}
	}

	public int get_SelectionLength () {
		return m_SelectionLength;
	}

	public void set_SelectionLength (int value) {
		m_SelectionLength = value;
	}

	public int get_SelectionStart () {
		return m_SelectionStart;
	}

	public void set_SelectionStart (int value) {	
		m_SelectionStart = value;
	}

	public void set_SelectedValue (Object value) {
		_selectedValue = value; 
	}

	/**
	 * When ValueList has entries and something is selected, the value at the selected index is
	 * returned. For example, after binding with DisplayMember "Name" and ValueMember "Id",
	 * selecting index 1 returns the second Id. Otherwise the selected item itself is returned.
	 */
	public Object get_SelectedValue () {
		if (ValueList.size () != 0 && m__JComboBoxPeer.getSelectedIndex () != -1)
			return ValueList.get(get_SelectedIndex());

		return get_SelectedItem ();
	}

	public String get_DisplayMember () {
		return _displayMember; 
	}

	/**
	 * Equal names return early; otherwise the current data source is bound again with the new
	 * member before DisplayMemberChanged is raised.
	 */
	public void set_DisplayMember (String value) {

		String r = _displayMember;
		if (r.equals (value)) return;
		_displayMember = value; 
		if (get_DataSource () != null)
			set_DataSource (get_DataSource ());

		if (! (r.equals (value)))
			OnDisplayMemberChanged (new EventArgs ());	

	}

	public String get_ValueMember () {
		return _valueMember;
	}

	/**
	 * Mirrors set_DisplayMember: the current source is bound again with the new value member, then
	 * ValueMemberChanged is raised.
	 */
	public void set_ValueMember (String value) {
		String s = _valueMember; 
		if (s.equals (value)) return; 

		_valueMember = value;

		if (get_DataSource () != null)

			set_DataSource (_dataSource);

		if (! (s.equals (value)))	
			OnValueMemberChanged (new EventArgs ());	

	}

	public Object get_DataSource () {
		return _dataSource; 
	}

	/**
	 * Arrays are handled first and return early; any other source must be an IList or an
	 * IListSource.
	 */
	public void set_DataSource (Object value) {


		if (value.getClass ().isArray ()) {

			get_Items ().Clear (); 
			ValueList.clear();

			Object [] prim = convertArray (value);

			// Primitive arrays are boxed by convertArray and added as they are, then the selection
			// is cleared.
			if (value.getClass ().getComponentType ().isPrimitive ()) {

				for (int i = 0; i < prim.length; i++) {

					get_Items ().Add (prim [i]);

				}
				Object y = _dataSource;
				_dataSource = value; 
				if (y == null) {
					if (value != null)
						OnDataSourceChanged (new EventArgs ());
				}
				if (y != null && !y.equals (value)) {
					OnDataSourceChanged (new EventArgs ());
				}
				// DataSourceChanged fires only when the old source was null or is not equal to the
				// new one, and the same test is repeated on each path below.
				m__JComboBoxPeer.setSelectedIndex (-1);
				return;
			}

			{
				// String and Object arrays, and with both members blank the elements of other
				// arrays, are added as they are, and the selection is left alone.
				if (value.getClass ().getComponentType ().equals (classForName ("java.lang.String")) 
					|| value.getClass ().getComponentType ().equals (classForName ("java.lang.Object"))
					|| get_DisplayMember ().trim ().equals ("") && get_ValueMember ().trim ().equals (""))
				{	
					for (int i = 0; i < prim.length; i++) {

						get_Items ().Add (prim [i]);
					}

					Object y = _dataSource;
					_dataSource = value; 
					if (y == null) {
						if (value != null)
							OnDataSourceChanged (new EventArgs ());
					}
					if (y != null && !y.equals (value)) OnDataSourceChanged (new EventArgs ());

					return;
				}

				// For typed arrays the member names are checked against the component type's
				// properties before any accessor is called.
				Type tt = Type.GetType ( value.getClass ().getComponentType ());
				PropertyInfo [] p = tt.GetProperties ();
				boolean k = false;



				if (! get_DisplayMember ().trim ().equals ("")) {

					// A non-blank DisplayMember also replaces _valueMember, so the value pass
					// below reads the same property into ValueList.
					_valueMember = _displayMember; 

					for (int i = 0; i < p.length; i++) {

						if (_displayMember.equals (p [i].get_Name ())) {
							k = true;
							break;
						}
					}

					if (k == false) {


						for (int i = 0; i < prim.length; i++) {

							get_Items ().Add (prim [i]);
						}
					}
					else {

						// Accessors are found as "get_" plus the member name and take no
						// arguments; an exception stops the loop and is swallowed, leaving the
						// items added so far.
						try{

							Class [] objsic = {};
							Method method1 = value.getClass ().getComponentType ().getMethod ("get_" + _displayMember, objsic);

							Object [] objsi = {};

							for (int i = 0; i < prim.length; i++) {

								Object d = method1.invoke (prim [i], objsic); 	

								get_Items ().Add (d);

							}
						}
						catch (Exception message) {											
						}
					}

					if (! get_ValueMember ().trim ().equals ("")) {

						k = false;

						for (int i = 0; i < p.length; i++) {

							if (_valueMember.equals (p [i].get_Name ())) {
								k = true;
								break;
							}
						}

						if (k == false) {


							for (int i = 0; i < prim.length; i++) {

								get_Items ().Add (prim [i]);
							}
						}
						else {

							try{

								Class [] objsic1 = {};
								Method method11 = value.getClass ().getComponentType ().getMethod ("get_" + _valueMember, objsic1);

								Object [] objsi1 = {};

								for (int i = 0; i < prim.length; i++) {

									Object d = method11.invoke (prim [i], objsic1); 	

									ValueList.add (d);

								}
							}
							catch (Exception message) {	
							}
						}

					}
				}

				// With only a ValueMember, the items themselves come from the value accessor, and
				// ValueList stays empty.
				if (get_DisplayMember ().trim ().equals ("") && (! get_ValueMember ().trim ().equals (""))) {

					for (int i = 0; i < p.length; i++) {

						if (_valueMember.equals (p [i].get_Name ())) {

							k = true;
							break;
						}
					}

					if (k) {

						try {

							Class [] objs = {};
							Method method1 = value.getClass ().getComponentType ().getMethod ("get_" + _valueMember, objs);

							Object [] objss = {};

							for (int i = 0; i < prim.length; i++) {

								Object d = method1.invoke (prim [i], objs); 	

								get_Items ().Add (d);

							}
						} catch (Exception message) {											
						}
					}
					else 
					{
						for (int i = 0; i < prim.length; i++) {

							get_Items ().Add (prim [i]);
						}
					}
				}

				Object y = _dataSource;
				_dataSource = value; 
				if (y == null) {
					if (value != null)
						OnDataSourceChanged (new EventArgs ());
				}
				if (y != null && !y.equals (value)) OnDataSourceChanged (new EventArgs ());
				return ;
			}
		}

		IList _list; 


		// Any IList is used directly; an IListSource supplies its list, and any other source
		// throws.
		if (value instanceof IList ) {
			_list = (IList) value; 

		}
		else if (value instanceof IListSource) {

			IListSource list123 = ( IListSource) value;
			_list = list123.GetList_IListSource (); 

		}

		else 
			throw new exception ("Complex DataBinding accepts as a data source either an IList or an IListSource");

		// The source is stored and DataSourceChanged raised before the items are rebuilt, so
		// handlers still see the old items.
		Object y = _dataSource;
		_dataSource = value; 
		if (y == null) {
			if (value != null)
				OnDataSourceChanged (new EventArgs ());
		}
		if (y != null && !y.equals (value)) OnDataSourceChanged (new EventArgs ());

		// Any exception while filling is swallowed by the outer catch, leaving the items built up
		// to that point.
		try { 

			get_Items ().Clear (); 
			ValueList.clear();


			DataColumnCollection  dcol = null;

			// Column names are known only for a DataView; the DataRowView branches below look
			// members up in this collection.
			if (_list instanceof DataView) {

				DataView dataview1 = (DataView) _list; 
				dcol = dataview1.get_Table ().get_Columns ();
			}

			// The four member tests below are mutually exclusive, so each element goes through
			// exactly one of them.
			for (int i = 0; i < _list.get_Count_ICollection (); i++) {

				Object l = _list.get_Item_IList (i);

				String x = getClassName();

				if (get_DisplayMember ().trim ().equals ("") && get_ValueMember ().trim ().equals (""))
				{

					// With no members, each element's public ToString method is used if it has
					// one; otherwise its Java toString is used.
					try {

						Class [] objsic = {};
						Method method1 = l.getClass ().getMethod ("ToString", objsic);

						Object [] objsi = {};

						Object d = method1.invoke (l, objsic); 	

						get_Items ().Add (d.toString ());
					}
					catch (Exception message) {
						Object m = l.toString ();

						get_Items ().Add (m);
					}
				}


				if ( (! get_DisplayMember ().trim ().equals ("")) && get_ValueMember ().trim ().equals (""))
				{  

					// rows of a DataView: look the display column up by name
					if (l.getClass ().getName ().indexOf ("DataRowView") != -1) {

						DataRowView dataviewRow = (DataRowView) l; 


						boolean p = false;

						for (int a = 0; a < dcol.get_Count (); a++) {

							if (dcol.get_Item (a).get_ColumnName ().equals (_displayMember)) 
							{
								p = true; 
								break;
							}
						}

						// A matching display column puts the row's value in the items and the row
						// itself in ValueList; without a match the row itself becomes the item.
						if (p) {

							Object e = dataviewRow.get_Item (_displayMember);
							get_Items ().Add (e);
							ValueList.add (l);
						}

						else 
							get_Items ().Add (l);
					}  
					else {

						// other items: call the matching get_<DisplayMember> accessor
						Method[] method = l.getClass ().getMethods ();

						String s = "get_" + _displayMember;

						boolean p1 = false;
						Method discolumn = null; 

						// Accessors match by substring, so the first public method in getMethods
						// order whose name contains "get_" plus the member is used.
						for (int j = 0; j < method.length; j++) {
							String t = method [j].getName ();
							if (t.indexOf (s) != -1) 
							{

								p1 = true;
								discolumn = method [j]; 
								break;
							}
						}

						if (p1) {


							try {

								Object discolumnobj = discolumn.invoke (l, new Class [] {});                  				
								get_Items ().Add (discolumnobj); 


							}
							catch(Exception message) {

								// A failing accessor adds a placeholder made of getClassName(), a
								// plus sign and the element's class name instead of a value.
								String name2 = l.getClass ().getName ();
								get_Items ().Add (x + "+" + name2); 
							}



						}

						else {



							get_Items ().Add (l);
						}
					}

				}


				// Same lookups as the display-only case, but the value member fills the items and
				// ValueList stays empty.
				if ((get_DisplayMember ().trim ().equals ("")) && (! get_ValueMember ().trim ().equals (""))) {



					// rows of a DataView: look the value column up by name
					if (l.getClass ().getName ().indexOf ("DataRowView") != -1) {

						DataRowView dataviewRow1 = (DataRowView) l; 


						boolean p = false;
						for (int a = 0; a < dcol.get_Count (); a++) {

							if (dcol.get_Item (a).get_ColumnName ().equals (_valueMember)) 
							{
								p = true; 
								break;
							}
						}

						if (p) {

							Object e = dataviewRow1.get_Item (_valueMember);
							get_Items ().Add (e);
						}

						else 
							get_Items ().Add (l);
					}
					else {

						// other items: call the matching get_<ValueMember> accessor
						Method[] method = l.getClass ().getMethods ();
						String s = "get_" + _valueMember;

						boolean p1 = false;
						Method discolumn = null; 

						for (int j = 0; j < method.length; j++) {
							String t = method [j].getName ();

							if (t.indexOf (s) != -1) 
							{

								p1 = true;
								discolumn = method [j]; 
								break;
							}
						}

						if (p1) {


							try {

								Object discolumnobj = discolumn.invoke (l, new Class [] {});                  				
								get_Items ().Add (discolumnobj); 


							}
							catch(Exception message) {

								String name2 = l.getClass ().getName ();
								get_Items ().Add (x + "+" + name2); 
							}

						}

						else {



							get_Items ().Add (l);
						}

					}

				}



				// With both members set, the display value goes into the items and the value into
				// ValueList, so the two lists stay index-aligned.
				if ((! get_DisplayMember ().trim ().equals ("")) && (! get_ValueMember ().trim ().equals (""))) {

					// rows of a DataView: display column into the items, value column into the value list
					if (l.getClass ().getName ().indexOf ("DataRowView") != -1) {

						DataRowView dataviewRow1 = (DataRowView) l; 


						boolean p = false;
						boolean d = false; 

						for (int a = 0; a < dcol.get_Count (); a++) {

							if (dcol.get_Item (a).get_ColumnName ().equals (_displayMember)) 
							{
								p = true; 
								break;
							}
						}

						if (p) {

							Object e = dataviewRow1.get_Item (_displayMember);
							get_Items ().Add (e);
						}

						else 
							get_Items ().Add (l);

						for (int a = 0; a < dcol.get_Count (); a++) {

							if (dcol.get_Item (a).get_ColumnName ().equals (_valueMember)) 
							{
								d = true; 
								break;
							}
						}

						// A DataRowView whose value column exists adds its value to ValueList and
						// moves on to the next element.
						if (d) {

							Object e = dataviewRow1.get_Item (_valueMember);
							ValueList.add (e);
							continue;
						}

						get_Items ().Add (l);
						continue;
					}

					// Other elements are searched once; the value accessor fills ValueList first,
					// then the display accessor fills the items.
					Method[] method11 = l.getClass ().getMethods ();
					String s1 = "get_" + _displayMember;

					boolean p2 = false;

					String tt = "get_" + _valueMember;

					Method dis = null; 

					for (int j = 0; j < method11.length; j++) {
						String t = method11 [j].getName ();
						if (t.indexOf (tt) != -1) 
						{

							p2 = true;
							dis = method11 [j];
							break;
						}
					}


					if (p2) {

						try {

							Object value1234 = dis.invoke (l, new Class [] {});                  				

							ValueList.add (value1234);

						}
						catch(Exception message) {

							String name2 = l.getClass ().getName ();
							ValueList.add (x + "+" + name2); 
						}

					}

					else {
						ValueList.add (l); 
					}

					boolean p1 = false;
					Method discolumn = null;       

					for (int j = 0; j < method11.length; j++) {
						String t = method11 [j].getName ();

						if (t.indexOf (s1) != -1) 
						{

							p1 = true;
							discolumn = method11 [j]; 
							break;
						}
					}

					if (p1) {

						try {

							Object discolumnobj = discolumn.invoke (l, new Class [] {});  
							System.out.println ("obj 123 = " + discolumnobj); 



							get_Items ().Add (discolumnobj); 


						}
						catch(Exception message) {

							String name2 = l.getClass ().getName ();
							get_Items ().Add (x + "+" + name2); 
						}

					}

					else {



						get_Items ().Add (l);
					}
				}



			}
		}
		catch (Exception message) 
		{
		}

	} 

	/**
	 * The selected item must be a String. The length is cut at the end of the text: for "abcdef"
	 * with start 4 and length 5, start + length is 9, so the length becomes 5 - (9 - 6) = 2 and
	 * the slice is "ef".
	 */
	public void Select (int start, int length) {
		Message m2 = new Message ();
		m2.set_Msg (333);
		WndProc (m2);

		String text = (String) get_SelectedItem ();

		String test = "";

		// A start beyond the text length makes substring throw StringIndexOutOfBoundsException.
		if ((start + length) <= text.length ()) {
			m_SelectionLength = length;
			test = text.substring (start, start + length);
		}
		if ((start + length) > text.length ()) {

			m_SelectionLength = length - ((start + length) - text.length ());  
			test = text.substring (start);
		}

		m_SelectionStart = start;

		_text123 = test; 


		// Style 0 selects the range in the text field; other styles load the text into the editor
		// and select the same range in its JTextField.
		if (get_DropDownStyle ().value__ == 0L) {

			textField.setText (text);
			textField.setSelectionStart (start);
			textField.grabFocus ();
			textField.select (start, start + test.length ());
		}
		else {

			m__JComboBoxPeer.configureEditor (get_ComboBoxEditor (), text);
			((JTextField)get_ComboBoxEditor ().getEditorComponent ()).select (start,start + m_SelectionLength);
			m__JComboBoxPeer.requestFocus ();
		}
	}

	public void Select () {
		SelectAll ();
	}

	/**
	 * Selects from 0 across the full selected text, so the selected item must be a String.
	 */
	public  void SelectAll () {
		String selectedText = (String) get_SelectedItem ();
		int length = selectedText.length ();
		Select (0, length);
	}

	public boolean get_Sorted () {

		return m_Sorted;
	}

	/**
	 * The flag is stored before the check, so it stays true even when a data source makes this
	 * throw; setting false does not restore the earlier order.
	 */
	public void set_Sorted (boolean value) {

		m_Sorted = value;

		if ((get_DataSource () != null) && value) {

			throw new ArgumentException ("ComboBoxSortWithDataSource");


		}	

		if (value) 
			get_Items ().sort (); 


	}

	/**
	 * Style 0 reads the text field; other styles give the selected item's string, or m_Text when
	 * nothing is selected.
	 */
	public String get_Text () {


		if (get_DropDownStyle ().value__ == 0L) {
			return textField.getText ();
		}
		else { 
			if ( m__JComboBoxPeer.getSelectedItem () == null) {

				return m_Text; 
			}


			return m__JComboBoxPeer.getSelectedItem ().toString (); 
		} 
	}

	/**
	 * Every item whose string equals s is selected in turn, so the last match wins; for items "a",
	 * "b", "a" and s "a" the index ends at 2. With no match, the editor shows s and the combo box
	 * is made editable if needed.
	 */
	private void isInComboBox (String s) 
	{

		boolean _text = false; 


		for (int i = 0; i < get_Items ().get_Count (); i++) 
		{

			String s123 = get_Items ().get_Item (i).toString ();
			if (s123.equals (s)) {



				m__JComboBoxPeer.setSelectedIndex (i);
				_text = true; 
			}


		}

		if (! _text) {


			if (! m__JComboBoxPeer.isEditable ())m__JComboBoxPeer.setEditable (true);

			m__JComboBoxPeer.getEditor ().setItem (s);


		}

	}

	/**
	 * The text is stored first so get_Text can return it when the peer has no selected item.
	 */
	public void set_Text	(String value) {

		m_Text = value;

		if (get_DropDownStyle ().value__ != 0L) {

			isInComboBox (value); 
		}

		else  {	

			textField.setText (value);
		}
	}

	/**
	 * Items are added one at a time, so each addition goes through Add's measuring, sorting and
	 * selection reset.
	 */
	protected void AddItemsCore (Object [] value) {

		for (int i = 0; i < value.length; i++) 
			get_Items ().Add (value [i]);

	}

	/**
	 * Detaches every listener the constructor added, so no On... events or messages are raised
	 * until EndUpdate.
	 */
	public void BeginUpdate () {	

		m__JComboBoxPeer.removeKeyListener(this);
		m__JComboBoxPeer.getEditor ().getEditorComponent ().removeKeyListener(this);
		m__JComboBoxPeer.removeActionListener(this);
		m__JComboBoxPeer.removeMouseListener(this);
		m__JComboBoxPeer.removeMouseWheelListener(this);
		m__JComboBoxPeer.removePropertyChangeListener(this);
		m__JComboBoxPeer.removeFocusListener(this);
		m__JComboBoxPeer.removeMouseMotionListener(this);
		m__JComboBoxPeer.removePopupMenuListener(this);
	}


	protected void Dispose (boolean value) {
		m__JPanelPeer.setVisible (value);		
	}


	/**
	 * Reattaches the same nine listeners without checking, so an EndUpdate call without a matching
	 * BeginUpdate makes Swing deliver each event twice.
	 */
	public void EndUpdate () {

		m__JComboBoxPeer.addKeyListener(this);
		m__JComboBoxPeer.getEditor ().getEditorComponent ().addKeyListener(this);
		m__JComboBoxPeer.addActionListener(this);
		m__JComboBoxPeer.addMouseListener(this);
		m__JComboBoxPeer.addMouseWheelListener(this);
		m__JComboBoxPeer.addPropertyChangeListener(this);
		m__JComboBoxPeer.addFocusListener(this);
		m__JComboBoxPeer.addMouseMotionListener(this);
		m__JComboBoxPeer.addPopupMenuListener(this);
		m__JComboBoxPeer.repaint();
	}

	/**
	 * Prefers a public no-argument ToString method on the element, and uses Java toString when
	 * that method is missing or fails.
	 */
	private String getString (Object elements) {
		try  {

			Class y = elements.getClass ();
			Method method1 = y.getMethod ("ToString");

			Object d = method1.invoke (elements); 

			return d.toString ();
		}

		catch (Exception message) {
			return elements.toString ();
		}
	}

	/**
	 * Matches case-insensitively on a prefix and returns the first match; for items "Apple" and
	 * "apricot", "AP" gives 0, and an empty value matches item 0 when any item exists.
	 */
	public int FindString (String value) {

		Message m2 = new Message ();
		m2.set_Msg (332);
		WndProc (m2);

		int len = value.length ();

		for (int i = 0; i < get_Items ().get_Count (); i++) {

			String g = getString (get_Items ().get_Item (i));
			if (g.length () >= len) {

				if ((g.substring (0, len)).equalsIgnoreCase (value)) 
					return i;
			}
		}

		return -1 ;
	}

	public int FindString (String value, int startIndex) {

		Message m2 = new Message ();
		m2.set_Msg (332);
		WndProc (m2);

		int len = value.length ();

		// A start index at or beyond count - 1 throws, so with three items a start of 2 is
		// rejected; a negative start fails inside get_Item.
		if(startIndex >= get_Items ().get_Count () - 1)
			throw new ArgumentOutOfRangeException ("startIndex");		

		for (int i = startIndex; i < get_Items ().get_Count (); i++) {

			String g = getString (get_Items ().get_Item (i));
			if (g.length () >= len) {

				if ((g.substring (0, len)).equalsIgnoreCase (value)) 
					return i;
			}
		}

		return -1 ;

	}

	/**
	 * Compares the whole display string ignoring case and returns the first match, or -1.
	 */
	public int FindStringExact (String value) {

		Message m2 = new Message ();
		m2.set_Msg (344);
		WndProc (m2);


		for (int i = 0; i < get_Items ().get_Count (); i++) {

			String itemText = getString (get_Items ().get_Item (i));


			if (itemText.equalsIgnoreCase (value)) {

				return i ;
			}
		}

		return -1 ;
	}

	public int FindStringExact (String value, int startIndex) {

		Message m2 = new Message ();
		m2.set_Msg (344);
		WndProc (m2);

		// Uses the same start-index rule as the prefix search.
		if(startIndex >= get_Items ().get_Count () - 1)
			throw new ArgumentOutOfRangeException ("startIndex");



		for (int i = startIndex; i < get_Items ().get_Count (); i++) {


			String itemText = getString (get_Items ().get_Item (i));

			if (itemText.equalsIgnoreCase (value)) 
				return i;    
		}

		return -1 ;
	}

	/**
	 * Indexes outside 0..count-1 throw. Every item reports 13 except in OwnerDrawVariable, where
	 * it reports m_ItemHeight.
	 */
	public int GetItemHeight (int index) {

		if ((index < 0) || (index >= get_Items ().get_Count ()))

			throw new ArgumentOutOfRangeException ();

		if (get_DrawMode ().value__ != DrawMode.OwnerDrawVariable.value__)
			return 13;
		else
			return m_ItemHeight ;
	}

	protected boolean IsInputKey (Keys keyData) {

		Object id ;

		// Any key with the 0x40000 bit set is not an input key; otherwise the low 16 bits 33 to 40
		// also return false, and other keys are decided by the base class.
		if ((keyData.value__ & 0x40000L) == 262144L) return false;

		id = new Keys (keyData.value__ & 0xffffL);

		switch	((int)((Keys)id).value__) {

		case 33 :
		case 34 :
		case 35 :
		case 36 :
		case 37 :
		case 38 :
		case 39 :
		case 40 :

			return false;
		}

		return super.IsInputKey (keyData);

	}

	/**
	 * The handler is fetched under this event's key and is null when none has been added; the
	 * other On... methods below follow the same pattern.
	 */
	protected void OnBackColorChanged (EventArgs e) {

		eventHandler ev = (eventHandler) super.get_Events ().get_Item (EventBackColorChanged);
		if (ev != null)
			ev.Invoke (this,e);
	}

	protected void OnDataSourceChanged (EventArgs e) {

		eventHandler ev = (eventHandler) super.get_Events ().get_Item (EventDataSourceChanged);
		if (ev != null)
			ev.Invoke (this,e);
	}

	protected void OnDisplayMemberChanged (EventArgs e) {

		eventHandler ev = (eventHandler) super.get_Events ().get_Item (EventDisplayMemberChanged);
		if (ev != null)
			ev.Invoke (this,e);
	}

	protected void OnDrawItem (DrawItemEventArgs e) {

		DrawItemEventHandler ev = (DrawItemEventHandler) super.get_Events ().get_Item (EventDrawItem);
		if (ev != null)
			ev.Invoke (this,e);
	}

	/**
	 * Sends its message first, then invokes the DropDown handler.
	 */
	protected void OnDropDown (EventArgs e) {

		Message m2 = new Message ();
		m2.set_Msg (7);
		WndProc (m2);

		eventHandler ev = (eventHandler) super.get_Events ().get_Item (EventDropDown);
		if (ev != null)
			ev.Invoke (this,e);
	}

	protected void OnDropDownStyleChanged (EventArgs e) {

		eventHandler ev = (eventHandler) super.get_Events ().get_Item (EventDropDownStyleChanged);
		if (ev != null)
			ev.Invoke (this,e);

	}

	protected void OnFontChanged (EventArgs e) {

		eventHandler ev = (eventHandler) super.get_Events ().get_Item (EventFontChanged);
		if (ev != null)
			ev.Invoke (this,e);
	}

	protected void OnForeColorChanged (EventArgs e) {

		eventHandler ev = (eventHandler) super.get_Events ().get_Item (EventForeColorChanged);
		if (ev != null)
			ev.Invoke (this,e);
	}

	protected void OnHandleCreated (EventArgs e) {

		eventHandler ev = (eventHandler) super.get_Events ().get_Item (EventHandleCreated);
		if (ev != null)
			ev.Invoke (this,e);
	}

	protected void OnHandleDestroyed (EventArgs e) {

		eventHandler ev = (eventHandler) super.get_Events ().get_Item (EventHandleDestroyed);
		if (ev != null)
			ev.Invoke (this,e);
	}

	protected void OnKeyPress (KeyPressEventArgs e) {

		eventHandler ev = (eventHandler) super.get_Events ().get_Item (EventKeyPress);
		if (ev != null)
			ev.Invoke (this,e);
	}

	protected void OnParentBackColorChanged (EventArgs e) {

		eventHandler ev = (eventHandler) super.get_Events ().get_Item (EventParentBackColorChanged);
		if (ev != null)
			ev.Invoke (this,e);
	}

	protected void OnResize (EventArgs e) {

		eventHandler ev = (eventHandler) super.get_Events ().get_Item (EventResize);
		if (ev != null)
			ev.Invoke (this,e);
	}

	public  void componentHidden (ComponentEvent  e) {

	}

	public  void componentMoved (ComponentEvent e) {


	}

	public  void componentResized (ComponentEvent e) {

		OnResize (new EventArgs ());

	}

	public  void componentShown (ComponentEvent e) {

	}

	protected void processKeyEvent (KeyEvent e) {

		OnKeyDown (new KeyEventArgs (e));

	}

	/**
	 * For non-action keys with a MaxLength, the check sees the editor text before the new
	 * character. With MaxLength 3, text "abc" is saved in textmax and written back, and a longer
	 * text is replaced by the saved one.
	 */
	public  void keyPressed (KeyEvent e) {

		if (! e.isActionKey ())	{

			Object _text = m__JComboBoxPeer.getEditor ().getItem ();
			String _temp = _text.toString ();

			Character c = new Character (e.getKeyChar ());
			String _char = c.toString ();

			if (get_MaxLength () != 0)
			{

				if (_temp.length () < get_MaxLength ()) {

					String _test = _temp + _char;
				}
				else if (_temp.length () == get_MaxLength ()) {	

					// textmax is static, so a limit reached in one ComboBox can restore that text
					// in another.
					textmax = _temp;
					m__JComboBoxPeer.getEditor ().setItem (textmax);
				}

				else if (_temp.length () > get_MaxLength ()) {				

					m__JComboBoxPeer.getEditor ().setItem (textmax);
				}
			}

			OnKeyDown (new KeyEventArgs (e));
		}

		else {

			// The Down arrow past the last item makes JComboBox.setSelectedIndex throw, which is
			// swallowed here; Up from index 0 selects -1 and clears the selection.
			try {
				if (e.getKeyCode () == KeyEvent.VK_DOWN) 
					m__JComboBoxPeer.setSelectedIndex (m__JComboBoxPeer.getSelectedIndex () + 1);				

				if (e.getKeyCode () == KeyEvent.VK_UP) {
					if (m__JComboBoxPeer.getSelectedIndex () != -1) 
						m__JComboBoxPeer.setSelectedIndex (m__JComboBoxPeer.getSelectedIndex () - 1);
				}
				// Focus is restored here after actionPerformed disabled it.
				m__JComboBoxPeer.setFocusable (true);
			}

			catch (Exception message)
			{
			}
		}


	}

	public  void keyReleased (KeyEvent e) {	

		Message m4 = new Message ();
		m4.set_Msg (257);
		WndProc (m4);
		OnKeyUp (new KeyEventArgs (e));
	}

	public  void keyTyped (KeyEvent e) {

		Message m3 = new Message ();
		m3.set_Msg (256);
		WndProc (m3);
		OnKeyPress (new KeyPressEventArgs (e));
	}

	/**
	 * After the handlers run, all editor text is selected and the UI refreshed; the cast depends
	 * on the BasicComboBoxEditor installed in the constructor.
	 */
	protected void OnSelectedIndexChanged (EventArgs e) {

		Message m7 = new Message ();
		m7.set_Msg (1);
		WndProc (m7);

		eventHandler ev = (eventHandler) super.get_Events ().get_Item (EventSelectedIndexChanged);
		if (ev != null)
			ev.Invoke (this,e);

		((JTextField)get_ComboBoxEditor ().getEditorComponent ()).selectAll ();
		m__JComboBoxPeer.updateUI ();

	}

	protected void OnMeasureItem (MeasureItemEventArgs e) {

		MeasureItemEventHandler ev = (MeasureItemEventHandler) super.get_Events ().get_Item (EventMeasureItem);
		if (ev != null)
			ev.Invoke (this,e);

	}

	protected void OnSelectedItemChanged (EventArgs e) {

		eventHandler ev = (eventHandler) super.get_Events ().get_Item (EventSelectedItemChanged);
		if (ev != null)
			ev.Invoke (this,e);

	}

	protected void OnSelectedValueChanged (EventArgs e) {

		eventHandler ev = (eventHandler) super.get_Events ().get_Item (EventSelectedValueChanged);
		if (ev != null)
			ev.Invoke (this,e);

	}

	/**
	 * Turns property changes fired on the peer into events. Swing itself fires "font" and
	 * "enabled", so set_Font in a non-zero style reaches OnFontChanged through here, and
	 * set_RightToLeft fires "righttoleft".
	 */
	public  void propertyChange (PropertyChangeEvent e) {

		if (e.getPropertyName ().equals ("font")) {
			OnFontChanged (new EventArgs ());
		}
		if (e.getPropertyName ().equals ("backgroundimage")) {
			OnBackgroundImageChanged (new EventArgs ());
		}



		if (e.getPropertyName ().equals ("selecteditem")) {
			OnSelectedItemChanged (new EventArgs ());
		}


		if (e.getPropertyName ().equals ("selectedvalue")) {
			OnSelectedValueChanged (new EventArgs ());
		}


		if (e.getPropertyName ().equals ("valuemember")) {
			OnValueMemberChanged (new EventArgs ());
		}

		if (e.getPropertyName ().equals ("datasource")) {
			OnDataSourceChanged (new EventArgs ());
		}

		if (e.getPropertyName ().equals ("righttoleft")) {
			OnRightToLeftChanged (new EventArgs ());
		}

		if (e.getPropertyName ().equals ("dropdownstyle")) {
			OnDropDownStyleChanged (new EventArgs ());
		}

		if (e.getPropertyName ().equals ("displaymember")) {
			OnDisplayMemberChanged (new EventArgs ());
		}

		if (e.getPropertyName ().equals ("enabled")) {
			OnEnabledChanged (new EventArgs ());
		}

		if (e.getPropertyName ().equals ("contextmenu")) {
			OnContextMenuChanged (new EventArgs ());

		}

	}

	protected void OnSelectionChangeCommitted (EventArgs e) {

		eventHandler ev = (eventHandler) super.get_Events ().get_Item (EventSelectionChangedCommitted);
		if (ev != null)
			ev.Invoke (this,e);

	}

	protected void OnPaintBackground (EventArgs e) {

		eventHandler ev = (eventHandler) super.get_Events ().get_Item (EventPaintBackground);
		if (ev != null)
			ev.Invoke (this,e);

	}

	/**
	 * Writes the item back in place, so the peer rebuilds its display string at that index.
	 */
	protected void RefreshItem (int index) {
		ObjectCollection.set_Item (index,ObjectCollection.get_Item_IList (index));
	}

	protected void SetBoundsCore 
	(int x, int y, int width, int height, 
			BoundsSpecified specified) {

		super.SetBoundsCore (x, y, width, height, specified);

	}

	protected void SetItemCore 
	(int index, Object value) {


		get_Items ().set_Item (index,value);
	}


	/**
	 * Clears first, then adds each element through Add with its usual side effects.
	 */
	protected void SetItemsCore 
	(IList value)
	{


		get_Items ().Clear ();

		for (int i = 0; i < value.get_Count_ICollection (); i++) 
			get_Items ().Add (value.get_Item_IList (i));

	}


	/**
	 * Gives a fixed label followed by the item count, for example "System.Windows.Forms.ComboBox,
	 * Items.Count :3".
	 */
	public  String ToString () {

		return "System.Windows.Forms.ComboBox, Items.Count :" + get_Items ().get_Count ();
	}

	/**
	 * This overload has an empty body, so every Message built in this class has no effect here
	 * unless a subclass overrides it.
	 */
	protected void WndProc (Message m, ByrefPtr defWndProc) {
	}

	protected void WndProc (Message m) {
		WndProc (m, null);
	}

	public  void add_DrawItem (DrawItemEventHandler value) {

		super.get_Events ().AddHandler (EventDrawItem,value);
	}

	public  void remove_DrawItem (DrawItemEventHandler value) {

		super.get_Events ().RemoveHandler (EventDrawItem,value);
	}

	public void add_BackgroundImageChanged_ComboBox (eventHandler value) {

		super.get_Events ().AddHandler (EventBackgroundImageChanged, value); 
	}

	public void remove_BackgroundImageChanged_ComboBox (eventHandler value) { 

		super.get_Events ().RemoveHandler (EventBackgroundImageChanged, value); 
	}

	public  void add_DropDown (eventHandler value) {

		super.get_Events ().AddHandler (EventDropDown,value);
	}

	public  void remove_DropDown (eventHandler value) {

		super.get_Events ().RemoveHandler (EventDropDown,value);
	}

	public  void add_DropDownStyleChanged (eventHandler value) {

		super.get_Events ().AddHandler (EventDropDownStyleChanged,value);
	}

	public  void remove_DropDownStyleChanged (eventHandler value) {

		super.get_Events ().RemoveHandler (EventDropDownStyleChanged,value);
	}

	/**
	 * In OwnerDrawVariable the new handler is called right away for every existing item, twice per
	 * item while heightChange is false.
	 */
	public  void add_MeasureItem (MeasureItemEventHandler value) {

		super.get_Events ().AddHandler (EventMeasureItem,value);

		if (m_DrawMode.value__ != DrawMode.OwnerDrawVariable.value__) return; 

		MeasureItemEventArgs e = new MeasureItemEventArgs ();

		e.graphics = new graphics (m__JComboBoxPeer.getGraphics());

		for (int i = 0; i < get_Items ().get_Count (); i++) {

			e.index = i;
			e.itemHeight = GetItemHeight (i);
			OnMeasureItem (e);

		}

		if (!heightChange) {

			for (int i = 0; i < get_Items ().get_Count (); i++) {

				e.index = i;
				e.itemHeight = GetItemHeight (i);
				OnMeasureItem (e);

			}
		}
	}

	public  void remove_MeasureItem (MeasureItemEventHandler value) {

		super.get_Events ().RemoveHandler (EventMeasureItem,value);
	}

	public  void add_SelectedIndexChanged (eventHandler value) {

		super.get_Events ().AddHandler (EventSelectedIndexChanged,value);
	}

	public  void remove_SelectedIndexChanged (eventHandler value) {

		super.get_Events ().RemoveHandler (EventSelectedIndexChanged,value);
	}

	public  void remove_SelectionChangeCommitted (eventHandler value) {

		super.get_Events ().RemoveHandler (EventSelectionChangedCommitted,value);
	}

	public  void add_SelectionChangeCommitted (eventHandler value) {

		super.get_Events ().AddHandler (EventSelectionChangedCommitted,value);
	}

	/**
	 * Uses the base control's paint key, so these handlers are the ones OnPaint from the painting
	 * subclasses reaches.
	 */
	public  void add_Paint_ComboBox (PaintEventHandler Value) {

		super.get_Events ().AddHandler (Control.EventPaint,Value);
	}

	public  void remove_Paint_ComboBox (PaintEventHandler Value) {

		super.get_Events ().RemoveHandler (Control.EventPaint,Value);
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, so callers need no checked-exception
	 * handling.
	 */
	static Class classForName(String name) {
		Class c = null;
		try {
			c = Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return c;
	}

	// boxes the elements of a primitive array; other arrays are returned as they are
	private Object[] convertArray(Object a) {
		// Array class names start with '[' and end in a one-letter code after the last bracket for
		// primitive elements; for example "[I" gives "I", so each int is boxed as an Integer.
		String typeName = a.getClass().getName();
		String componentTypeKey = "";
		if (typeName.charAt(0) == '[') {
			componentTypeKey = typeName.substring(typeName.lastIndexOf('[') + 1);
			if (componentTypeKey.equals("Z")) {
				boolean[] primArray = (boolean[]) a;
				Object[] array = new Object[primArray.length];
				for (int i = 0; i < primArray.length; i++)
					array[i] = new Boolean(primArray[i]);
				return array;
			}
			if (componentTypeKey.equals("C")) {
				char[] primArray = (char[]) a;
				Object[] array = new Object[primArray.length];
				for (int i = 0; i < primArray.length; i++)
					array[i] = new Character(primArray[i]);
				return array;
			}
			if (componentTypeKey.equals("F")) {
				float[] primArray = (float[]) a;
				Object[] array = new Object[primArray.length];
				for (int i = 0; i < primArray.length; i++)
					array[i] = new Float(primArray[i]);
				return array;
			}
			if (componentTypeKey.equals("B")) {
				byte[] primArray = (byte[]) a;
				Object[] array = new Object[primArray.length];
				for (int i = 0; i < primArray.length; i++)
					array[i] = new Byte(primArray[i]);
				return array;
			}
			if (componentTypeKey.equals("I")) {
				int[] primArray = (int[]) a;
				Object[] array = new Object[primArray.length];
				for (int i = 0; i < primArray.length; i++)
					array[i] = new Integer(primArray[i]);
				return array;
			}
			if (componentTypeKey.equals("D")) {
				double[] primArray = (double[]) a;
				Object[] array = new Object[primArray.length];
				for (int i = 0; i < primArray.length; i++)
					array[i] = new Double(primArray[i]);
				return array;
			}
			if (componentTypeKey.equals("S")) {
				short[] primArray = (short[]) a;
				Object[] array = new Object[primArray.length];
				for (int i = 0; i < primArray.length; i++)
					array[i] = new Short(primArray[i]);
				return array;
			}
			if (componentTypeKey.equals("J")) {
				long[] primArray = (long[]) a;
				Object[] array = new Object[primArray.length];
				for (int i = 0; i < primArray.length; i++)
					array[i] = new Long(primArray[i]);
				return array;
			}
		}
		// Non-primitive arrays are returned as the same array, cast to Object[].
		return (Object[]) a;
	}

	/**
	 * Index i in m_Vector matches entry i in the peer's list; Add, Insert, Remove, RemoveAt,
	 * set_Item, sort and Clear change both together.
	 */
	public static class ObjectCollection implements IList, ICollection, IEnumerable {
		public static final String AN_iNET = "system.windows.forms";

		public ObjectCollection (ComboBox owner) {

			this.m_ComboBox = owner;
			arrays = new arrayList();

		}	

		private ComboBox m_ComboBox = null;	 

		public int get_Count () {	
			return m_Vector.size ();
		}

		public int get_Count_ICollection () {
			return get_Count ();
		}

		public boolean get_IsReadOnly () { return false; }

		public boolean get_IsReadOnly_IList () {
			return get_IsReadOnly ();
		}

		/**
		 * Indexes outside 0..count-1 throw ArgumentOutOfRangeException after the message is sent.
		 */
		public Object get_Item (int index) {
			Message m1 = new Message();
			m1.set_Msg(336);
			m_ComboBox.WndProc (m1);

			if(index >= get_Count () || index < 0 )
				throw new ArgumentOutOfRangeException (); 
			else
				return m_Vector.get(index);
		}

		public Object get_Item_IList (int index) {
			return get_Item (index);			
		}


		/**
		 * Replaces the object and then the peer's string at the same index, so the display text
		 * follows the new value.
		 */
		public void set_Item (int index , Object value) {

			Message m1 = new Message();
			m1.set_Msg(337);
			m_ComboBox.WndProc (m1);

			m_Vector.set(index,value);
			arrays.set_Item (index,value);
			m_ComboBox.get_Peer ().removeItemAt (index);
			m_ComboBox.get_Peer ().insertItemAt (getString (value), index);
		}

		public void set_Item_IList (int index , Object value) {
			set_Item (index,value);
		}

		public void CopyTo_ICollection (array array, int index) {

			for(int i = 0; i < m_Vector.size(); i++) 
				array.SetValue(m_Vector.get(i),index + i);
		}

		public boolean get_IsFixedSize_IList () {
			return false;
		}

		private Vector m_Vector = new Vector();

		/**
		 * Appends the object and returns its index before any sorting. With Sorted on and items
		 * "b" and "c", adding "a" returns 2 although "a" ends up at 0.
		 */
		public int Add (Object value) {
			if(value == null) 
				throw new ArgumentNullException("item", "Value cannot be null."); 

			m_Vector.addElement(value);

			// In OwnerDrawVariable the new item is measured right away, a second time while
			// heightChange is false.
			if (m_ComboBox.m_DrawMode.value__ == DrawMode.OwnerDrawVariable.value__) {

				MeasureItemEventArgs e = new MeasureItemEventArgs ();

				e.graphics = new graphics (m_ComboBox.get_Peer ().getGraphics());
				e.index = m_Vector.size()-1;
				e.itemHeight = m_ComboBox.GetItemHeight (m_Vector.size()-1);
				m_ComboBox.OnMeasureItem (e);

				if (!m_ComboBox.heightChange) {
					e.index = m_Vector.size()-1;
					e.itemHeight = m_ComboBox.GetItemHeight (m_Vector.size()-1);
					m_ComboBox.OnMeasureItem (e);
				}
			}

			try  {

				Class y = value.getClass ();
				String vl;

				// A plain Object instance is shown as "system.Object" and returns here, skipping
				// the sort and the selection reset below.
				if (y.getName ().equals ("java.lang.Object")) {
					m_ComboBox.get_Peer().addItem (new String ("system.Object"));
					arrays.Add (new Integer (m_Vector.size ()-1));
					return m_Vector.size()-1;
				}
				// The peer gets the string from a public ToString method when one exists; without
				// one, or if it fails, the object itself is added.
				Class [] objsic = {};
				Method method1 = y.getMethod ("ToString", objsic);
				Object [] objsi = {};

				Object d = method1.invoke (value, objsic); 
				vl = d.toString (); 
				m_ComboBox.get_Peer().addItem(vl);
			}
			catch (java.lang.NoSuchMethodException message) {
				m_ComboBox.get_Peer().addItem(value);
			}
			catch (IllegalAccessException message) {
				m_ComboBox.get_Peer().addItem(value);
			}
			catch (java.lang.reflect.InvocationTargetException message) {
				m_ComboBox.get_Peer().addItem(value);
			}

			arrays.Add (new Integer (m_Vector.size ()-1));

			// Sorting rebuilds both the vector and the peer from scratch.
			if (m_ComboBox.get_Sorted ()) {
				sort ();
			}

			// Adding an item resets the selection. The index from set_SelectedIndex is re-applied
			// once that setter has ever run and the index lies within the items, because
			// set_index_flag is never cleared here; otherwise the selection becomes -1.
			if (m_ComboBox.set_index_flag && m_ComboBox.selectedIndex < m_Vector.size ()) {
				m_ComboBox.get_Peer ().setSelectedIndex (m_ComboBox.selectedIndex);
			}	
			else 
				m_ComboBox.get_Peer ().setSelectedIndex (-1);

			// The selection saved by set_SelectedIndex is applied again when it fits within the
			// new count; otherwise the peer's selection becomes -1.
			return m_Vector.size()-1;
		}

		public int Add_IList (Object value) {
			return Add (value);

		}

		/**
		 * Same rule as the outer getString: a public ToString method when present, Java toString
		 * otherwise.
		 */
		private String getString (Object elements) {
			try  {

				Class y = elements.getClass ();
				Class [] objsic = {};
				Method method1 = y.getMethod ("ToString", objsic);
				Object [] objsi = {};

				Object d = method1.invoke (elements, objsic); 
				return d.toString ();
			}

			catch (NoSuchMethodException message) {

				return elements.toString ();
			}
			catch (IllegalAccessException message) {

				return elements.toString ();
			}
			catch (InvocationTargetException message) {

				return elements.toString ();
			}
		}

		/**
		 * Orders items by comparing display strings with String.compareTo, which is
		 * case-sensitive, so "B" comes before "a"; items are swapped in place.
		 */
		public void  sort () {

			Message m1 = new Message();
			m1.set_Msg(256);
			m_ComboBox.WndProc (m1);

			Object a[] = getItemsArray ();

			for (int i = 0; i < a.length; i++) {

				Object temp = null;


				for (int j = i + 1; j < a.length; j++) {

					if (getString (a [i]).compareTo (getString (a [j])) > 0) {

						temp = a [i];
						a [i] = a [j];
						a [j] = temp;
					}
				}
			}

			// Clear empties both stores, then the sorted objects go back into the vector and their
			// strings into the peer without passing through Add.
			Clear ();

			for (int i = 0; i < a.length; i++) {
				m_Vector.addElement(a [i]);       
				if (a [i].getClass ().getName ().equals ("java.lang.Object")) 
				{

					m_ComboBox.get_Peer ().addItem (new String ("system.Object"));
					return ;
				}


				try {

					Class y = a [i].getClass ();
					Class [] objsic = {};
					Method method1 = y.getMethod ("ToString", objsic);
					Object [] objsi = {};


					Object d = method1.invoke (a [i], objsic); 

					m_ComboBox.get_Peer ().addItem (d.toString ());
				}

				catch (java.lang.NoSuchMethodException message) 
				{

					m_ComboBox.get_Peer ().addItem (a [i]);

				}
				catch (IllegalAccessException message) 
				{
					m_ComboBox.get_Peer ().addItem (a [i]);

				}
				catch (java.lang.reflect.InvocationTargetException message) 
				{
					m_ComboBox.get_Peer ().addItem (a [i]);


				}
			}
		}

		private boolean AnyExce = false; 

		/**
		 * Every element is checked for null before any is added, so a null anywhere leaves the
		 * collection unchanged; after adding, the selection is set to -1.
		 */
		public void AddRange (Object [] key) {
			AnyExce = false;

			for (int i = 0; i < key.length; i++) {

				if (key[i] == null) {
					AnyExce = true; 
					throw new ArgumentNullException ("item", "Value cannot be null."); 

				}
			}

			if (! AnyExce) {

				for (int i = 0; i < key.length; i++) 
					Add (key [i]);
			} 
			
			m_ComboBox.set_SelectedIndex (-1);
		}


		/**
		 * Copies through get_Item, so a message is sent for every element.
		 */
		public Object [] getItemsArray () {

			Object ar [] = new Object [get_Count ()];
			for (int i = 0; i < ar.length; i++) {
				ar [i] = get_Item_IList (i);
			}

			return ar;
		}

		/**
		 * Empties the peer and the vector; ValueList belongs to the control and is not cleared
		 * here.
		 */
		public final void Clear () {
			m_ComboBox.get_Peer().removeAllItems();
			m_Vector.clear();
		}

		public final void Clear_IList () {
			Clear ();
		}

		/**
		 * Matches when the class names are equal and the toString results are equal, or for the
		 * java.lang.String and system.string pair; equals is not used, so Integer 5 does not match
		 * String "5".
		 */
		public final boolean Contains (Object value) {

			if (value == null) throw new ArgumentNullException ("'null' is not a valid value for 'value'", "Value cannot be null."); 

			String checkedl = value.getClass ().getName (); 
			String checkedd = " "; 

			for (int i = 0; i < m_Vector.size(); i++) {

				checkedd = m_Vector.elementAt (i).getClass ().getName ();	

				if (checkedl.equals (checkedd) 
						&& value.toString ().equals (m_Vector.elementAt (i).toString ()))
				{

					return true;
				}
				else if (! checkedl.equals (checkedd) && 
						TypeCompress (checkedl, checkedd) &&
						m_Vector.elementAt (i).toString ().equals (value.toString ()))

				{ 
					return true; 

				}

			} 

			return false;

		}

		public final boolean Contains_IList (Object value) {
			return Contains (value);
		}

		/**
		 * Only java.lang.String and system.string, in either order, count as the same type.
		 */
		private boolean TypeCompress (String key1, String key2) {

			if ((key1.equals ("java.lang.String") && key2.equals ("system.string")) ||
					(key1.equals ("system.string") && key2.equals ("java.lang.String")))	
				return true;

			return false; 
		}

		/**
		 * Throws for a negative index or when the items do not fit from index to the end; for
		 * example, three items at index 2 need an array of at least 5.
		 */
		public void CopyTo (Object [] array, int index) {


			if (index < 0 ) 
				throw new ArgumentOutOfRangeException ("dstIndex", "Number was less than the array's lower bound in the first dimension.");

			if (index >  array.length)
				throw  new ArgumentException ("Destination array was not long enough." +
						"Check destIndex and length,and the array's lower bounds");

			if ((index + get_Count ()) >  array.length)
				throw  new ArgumentException ("Destination array was not long enough." +
						"Check destIndex and length,and the array's lower bounds.");

			if ((index +  m_Vector.size ()) <= array.length)  {

				for (int i = 0; i < m_Vector.size (); i++) {
					array [index + i] = m_Vector.get (i); 
				}

				return; 

			}
		}

		/**
		 * Enumerates a snapshot array, so changes to the collection during enumeration do not
		 * affect it.
		 */
		public final IEnumerator GetEnumerator () {
			int len = get_Count ();
			Object[] value = new Object[len];
			for(int i = 0; i < len; i++){
				value[i] = get_Item_IList(i);
			}
			return new ArraySubsetEnumerator(value,len);
		}

		public final IEnumerator GetEnumerator_IEnumerable () {
			return GetEnumerator ();
		}

		/**
		 * Uses the same matching rules as Contains and returns the first match, or -1.
		 */
		public int IndexOf (Object value) {

			if (value == null) throw new ArgumentNullException ("'null' is not a valid value for 'value'.", "Value cannot be null."); 

			String checkedl = value.getClass ().getName (); 
			String checkedd = " "; 

			for (int i = 0; i < m_Vector.size(); i++) {

				checkedd = m_Vector.elementAt (i).getClass ().getName ();	

				if (checkedl.equals (checkedd) 
						&& value.toString ().equals (m_Vector.elementAt (i).toString ()))
				{

					return i;
				}
				else if (! checkedl.equals (checkedd) && 
						TypeCompress (checkedl, checkedd) &&
						m_Vector.elementAt (i).toString ().equals (value.toString ()))

				{			

					return i; 
				}

			}

			return -1;


		}

		public int IndexOf_IList (Object value) {
			return IndexOf (value);
		}

		/**
		 * Accepts indexes 0 through count, where count appends.
		 */
		public final void Insert  (int index , Object value) {

			if (index > get_Count()  || index < 0)
				throw new ArgumentOutOfRangeException (" '"+ index +"' is not a valid "  
						+ "value for 'index'.", 
						"Specified argument was out of the range of valid values."); 

			m_Vector.insertElementAt (value,index);
			// Unlike Add, the object itself is inserted into the peer rather than its display
			// string.
			m_ComboBox.get_Peer ().insertItemAt (value,index);
		}

		public final void Insert_IList (int index , Object value) {
			Insert (index,value);
		}

		/**
		 * A null value is ignored. At most one vector entry is removed; the peer then removes its
		 * first entry equal to the value, whatever the vector matched.
		 */
		public final void Remove (Object value) {

			if (value == null) return; 

			String checkedl = value.getClass ().getName (); 
			String checkedd = " "; 

			for (int i = 0; i < m_Vector.size(); i++) {

				checkedd = m_Vector.elementAt (i).getClass ().getName ();	

				if (checkedl.equals (checkedd) 
						&& value.toString ().equals (m_Vector.elementAt (i).toString ()))
				{
					m_Vector.removeElementAt (i); 
					break; 
				}
				else if (! checkedl.equals (checkedd) && 
						TypeCompress (checkedl, checkedd))

				{      
					if (m_Vector.elementAt (i).toString ().equals (value.toString ()))
						m_Vector.removeElementAt (i);                       			              		
					break;
				}
			}
			m_ComboBox.get_Peer ().removeItem (value);
		}

		public final void Remove_IList (Object value) {
			Remove (value);
		}

		/**
		 * Removes from both stores at the same index and throws for indexes outside 0..count-1.
		 */
		public final void RemoveAt (int index) {

			if (index >= 0 && index < get_Count ()){

				m_Vector.removeElementAt (index);
				m_ComboBox.get_Peer ().removeItemAt (index);}

			else
				throw new ArgumentOutOfRangeException ("'"+ index +"' is not a valid" 
						+ " value for 'index'.", "Specified argument was out of the range of valid values."); 

		}

		public final void RemoveAt_IList (int index) {
			RemoveAt (index);
		}

		public boolean get_IsSynchronized_ICollection () {
			return false;
		}

		public Object get_SyncRoot_ICollection () {
			return  this;
		}

		/**
		 * Holds Integer positions appended by Add and updated by set_Item.
		 */
		private arrayList arrays = null; 
	}

	public static class ChildAccessibleObject extends accessibleObject {
		public static final String AN_iNET = "system.windows.forms";
		/**
		 * Stores only the owner; the handle argument is not kept.
		 */
		public ChildAccessibleObject (ComboBox _owner, IntPtr _handle) { 
			m_owner = _owner;
		}

		public ChildAccessibleObject (TransparentProxy proxy) { super (proxy);	}

		public ChildAccessibleObject () {
		}

		private ComboBox m_owner = null; 

		public String get_Name () {
			return super.get_Name (); 
		}
	}

	// for Drawing 
	static class HalcText extends JTextField
	{
		private final ComboBox owner;
		public HalcText(final ComboBox owner)
		{
			this.owner = owner;
		}

		/**
		 * Paint handlers run after the text field draws itself, so they paint over it.
		 */
		public void paint(final Graphics g)
		{
			super.paint(g);
			owner.OnPaint(new PaintEventArgs(g, this));
		}
	}

	static class InetComboBoxUI extends BasicComboBoxUI
	{
		private final ComboBox owner;
		InetComboBoxUI(final ComboBox owner)
		{
			this.owner = owner;
		}

		/**
		 * Gives access to the popup list that BasicComboBoxUI keeps in its protected listBox
		 * field.
		 */
		JList get_list () {
			return listBox; 
		}


	}

	static class HalcComboBox extends JComboBox
	{
		private final ComboBox owner;
		public HalcComboBox(final ComboBox owner)
		{
			this.owner = owner;
		}

		/**
		 * Any exception from Swing painting or from the Paint handlers is swallowed, so painting
		 * never stops with an error.
		 */
		public void paint(final Graphics g)
		{
			try
			{
				super.paint(g);
				owner.OnPaint(new PaintEventArgs(g, this));
			} catch (final Exception ignored)
			{
			}
		}

		/**
		 * Defers to JComboBox, which throws IllegalArgumentException for indexes below -1 or at or
		 * past the item count.
		 */
		public void setSelectedIndex(final int x) {
			super.setSelectedIndex (x); 
		}

	}

}
