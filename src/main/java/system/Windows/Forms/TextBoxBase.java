/*
 * Adapts a Swing JTextComponent peer to a forms-style text box API made of get_/set_ property
 * accessors, add_/remove_ handler pairs and On... event raisers. The peer must be attached with
 * _SetJTextComponent before any accessor that touches it. That call also registers this object as
 * a caret listener, so caretUpdate keeps the last caret dot for ScrollToCaret. Most setters store
 * the value in a field and announce it through firePropertyChange under a lower-case name, and
 * propertyChange maps several of those names onto the matching On...Changed method. Each
 * On...Changed method looks up a handler in the inherited event list by a static key object and
 * invokes it. Text, selection start and caret are read back from the peer, while cached text,
 * selection length and lines live only in fields.
 */
package system.Windows.Forms;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

import system.ArgumentException;
import system.BOolean;
import system.Drawing.KnownColor;
import system.Drawing.Size;
import system.Drawing.color;
import system.Drawing.image;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

import utils.ByrefPtr;

public abstract class TextBoxBase extends Control implements PropertyChangeListener, CaretListener
{
	/**
	 * Swing component that carries every text, selection, color and clipboard operation; it stays
	 * null until _SetJTextComponent runs, so methods that dereference it throw
	 * NullPointerException before then.
	 */
	private JTextComponent m_JTCPeer;
	/**
	 * Select sets this to true; nothing in this class sets it back to false.
	 */
	public boolean isSelected = false;
	public static final String	AN_iNET = "system.windows.forms";

	/**
	 * Last value given to set_Text, used as the old value of the "text" property change. Clear,
	 * the RichTextBox branch of set_Lines and typing change the peer without updating it, so it
	 * can differ from get_Text.
	 */
	public String _text;

	protected String initString;

	/**
	 * Kept apart from the peer; Undo asks it whether anything can be undone, and ClearUndo empties
	 * it.
	 */
	private UndoManager undoManager = new UndoManager();

	// ----------------------------------------------------------------
	// Constructor
	// ----------------------------------------------------------------
	public TextBoxBase()
	{
	}

	/**
	 * Only hands the proxy to Control's constructor; the peer still has to be attached afterwards.
	 */
	public TextBoxBase(TransparentProxy rp)
	{
		super(rp);
	}

	// ----------------------------------------------------------------
	// Internal Methods
	// ----------------------------------------------------------------
	public void _SetJTextComponent(JTextComponent jtc)
	{
		// The caret listener registration below is what lets caretUpdate record the dot that
		// ScrollToCaret later moves to.
		m_JTCPeer = jtc;
		
		m_JTCPeer.addCaretListener(this);
	}
	
	//----------------------------------------------------------------
	// AcceptsTab
	//----------------------------------------------------------------
	 protected boolean _isAcceptsTab = false;

	 public boolean get_AcceptsTab()
	 {
		return _isAcceptsTab;
	 }

	 public void set_AcceptsTab(boolean val)
	 {
	 	// Fired before the field is assigned so the event carries the previous value as old; the
	 	// other property setters follow the same order.
	 	firePropertyChange("acceptstab",_isAcceptsTab, val);
	 	_isAcceptsTab = val;
	 }

	//----------------------------------------------------------------
	// AutoSize
	//----------------------------------------------------------------
	 private boolean _isAutoSize = true;

	 public boolean get_AutoSize()
	 {
		return _isAutoSize;
	 }

	 public void set_AutoSize(boolean val)
	 {
	 	firePropertyChange("autosize",_isAutoSize, val);
	 	_isAutoSize = val;
	 }


	//----------------------------------------------------------------
	// BackColor
	// ---------------------------------------------------------------
	 private color m_BackColor = new color(KnownColor.Window);

	 public color get_BackColor()
	 {
		return m_BackColor;
	 }

	 public void set_BackColor(color val)
	 {
	 	m_BackColor = val;
	 	// Unlike most setters, no property change is fired. The color is applied to the peer at
	 	// once and also remembered so set_Enabled can restore it; a null val throws at val.Value
	 	// after the field is already assigned.
	 	m_JTCPeer.setBackground(val.Value);
	 }

	//----------------------------------------------------------------
	// Backgroundimage
	// ---------------------------------------------------------------
	 private image _backGroundImage = null;

	 public image get_Backgroundimage()
	 {
		return _backGroundImage;
	 }

	 public void set_Backgroundimage(image val)
	 {
		firePropertyChange("backgroundimage",_backGroundImage, val);
	 	_backGroundImage = val;
	 }

	//----------------------------------------------------------------
	// BorderStyle
	// ---------------------------------------------------------------
	 private BorderStyle _borderStyle = BorderStyle.Fixed3D;

	 public BorderStyle get_BorderStyle()
	 {
		return _borderStyle;
	 }

	 public void set_BorderStyle(BorderStyle bs)
	 {
	 	firePropertyChange("borderstyle",_borderStyle, bs);
	 	_borderStyle = bs;

	 	// None only records the style and returns, leaving whatever border the peer already has.
	 	// Fixed3D installs a lowered bevel, and FixedSingle installs a line border.
	 	if (bs == BorderStyle.None )
	 	{
	 		return;
	 	}
	 	if (bs == BorderStyle.Fixed3D)
	 	{
	 		m_JTCPeer.setBorder(new BevelBorder(BevelBorder.LOWERED));
	 	}
	 	if (bs == BorderStyle.FixedSingle)
	 	{
	 		m_JTCPeer.setBorder(new LineBorder(null));
	 	}
	 }

	//----------------------------------------------------------------
	// CanUndo
	// ---------------------------------------------------------------
	 private boolean _isCanUndo = false;

	 public boolean get_CanUndo()
	 {
		return _isCanUndo;
	 }


	//----------------------------------------------------------------
	// CreateParams
	// ---------------------------------------------------------------
	 protected CreateParams get_CreateParams()
	 {
	 	return null;
	 }

	//----------------------------------------------------------------
	// DefaultSize
	// ---------------------------------------------------------------
	 protected Size get_DefaultSize()
	 {
	 	return new Size(100,20);
	 }

	//----------------------------------------------------------------
	// ForeColor
	// ---------------------------------------------------------------
	private color foreColor;
	
	public color get_ForeColor()
	{
		
		// Created lazily with WindowText on first read, so a color stored by set_ForeColor is
		// returned as given and not replaced.
		if(foreColor == null)
			foreColor = new color(KnownColor.WindowText);
		
		return foreColor;
	}

	public void set_ForeColor(color val)
	{
		this.foreColor = val;
		// Stores first, then applies to the peer; no property change is fired for the foreground.
		m_JTCPeer.setForeground(val.Value);
	}

	//----------------------------------------------------------------
	// HideSelection
	// ---------------------------------------------------------------
	 protected boolean _isHideSelection = true;

	 public boolean get_HideSelection()
	 {
		return _isHideSelection;
	 }

	 public void set_HideSelection(boolean val)
	 {
		firePropertyChange("hideselection",_isHideSelection, val);
	 	_isHideSelection = val;
	 }

	//----------------------------------------------------------------
	// Lines
	//----------------------------------------------------------------

	private boolean isSetLines = false;
	private String[] _lines = null;

	public String[] get_Lines()
	{
		// Returns a fresh empty array until set_Lines has run. After that it returns the very
		// array the caller passed in, so changes to that array show here, and it does not follow
		// later edits to the text.
		if (_lines == null )
		{
			return new String[0]; 
		}
		else
		{
			return _lines;
		}
	}

	 public void set_Lines(String[] val)
	 {
		// The array reference is recorded before the subclass checks, so a subclass that is
		// neither TextBox nor RichTextBox keeps the lines without any change to its text.
		isSetLines = true;
	 	_lines = val;

	 	String newstr = "";
	 	String laststr = "";
	 	if (this instanceof TextBox)
	 	{

	 		// TextBox joins with "\r\n" and the next step trims the final break: ["a","b"] builds
	 		// "a\r\nb\r\n" and becomes "a\r\nb". An empty array leaves "", which is shorter than 2
	 		// and is kept as is. A null array throws at val.length.
	 		for (int i=0; i<val.length; i++)
	 		{
	 			newstr = newstr + val[i] + "\r\n";
	 		}

	 		// drop the trailing line break, if any
	 		laststr = newstr.length() >= 2 ? newstr.substring(0,newstr.length() - 2) : newstr;
	 		// Clear empties the peer directly; set_Text then installs the joined string and fires
	 		// the "text" change.
	 		Clear();
	 		set_Text(laststr);
	 	}
	 	// RichTextBox joins with "\n" and keeps the trailing break, so ["a","b"] gives "a\nb\n".
	 	// It writes straight to the RichTextBox peer, bypassing set_Text, so no "text" change
	 	// fires and _text is left untouched.
	 	if (this instanceof RichTextBox)
	 	{
	 		for (int i=0; i<val.length; i++)
	 		{
	 			newstr = newstr + val[i] + "\n";
	 		}
	 		((RichTextBox)this).get_Peer().setText(newstr);
	 	}
	 }

	//----------------------------------------------------------------
	// MaxLength
	//----------------------------------------------------------------
	 private int _maxLength = 32767;

	 public int get_MaxLength()
	 {
		return _maxLength;
	 }

	 public void set_MaxLength(int val)
	 {
		_maxLength = val;
	 }

	//----------------------------------------------------------------
	// Multiline
	//----------------------------------------------------------------
	protected boolean _isMultiline = false;

	public boolean get_Multiline()
	 {
		return _isMultiline;
	 }

	 public void set_Multiline(boolean val)
	 {
		firePropertyChange("multiline",_isMultiline, val);
	 	_isMultiline = val;
	 }

	//----------------------------------------------------------------
	// PreferredHeight
	//----------------------------------------------------------------
	 public int get_PreferredHeight()
	 {
		return 20;
	 }

	//----------------------------------------------------------------
	// ReadOnly
	//----------------------------------------------------------------
	 private boolean _isReadOnly = false;

	 public boolean get_ReadOnly()
	 {
		return _isReadOnly;
	 }

	 public void set_ReadOnly(boolean val)
	 {
		firePropertyChange("readonly",_isReadOnly, val);
	 	_isReadOnly = val;
		// Editability is the inverse of read-only, so set_ReadOnly(true) makes the peer
		// non-editable.
		m_JTCPeer.setEditable(!val);
	 }


	//----------------------------------------------------------------
	// Enabled
	//----------------------------------------------------------------
	protected boolean m_Enabled  = true;		
	
	public void set_Enabled(boolean bool)
	{
		// Fired while m_Enabled still holds the previous value, so the event carries old and new
		// correctly.
		firePropertyChange("enabled",m_Enabled, bool);
		
		this.m_JTCPeer.setEnabled(bool);

		// A disabled box shows the Control known color. Enabling restores m_BackColor, so a color
		// set through set_BackColor while disabled shows at once and is applied again on
		// re-enable.
		if(bool==false)
		{
			m_JTCPeer.setBackground((new color(KnownColor.Control)).Value);
		}
		else
		{
			m_JTCPeer.setBackground(m_BackColor.Value);
		}
		
		// OnEnabledChanged is raised only when the value actually changes; the comparison needs
		// m_Enabled to hold the old value, which is why the assignment comes last.
		if(bool!=m_Enabled)
			OnEnabledChanged(new EventArgs());
		
		m_Enabled = bool;
	}

	public boolean get_Enabled()
	{
		return m_Enabled;
	}	

	//----------------------------------------------------------------
	// SelectedText
	//----------------------------------------------------------------
	private String _selectedText = "";

	public String get_SelectedText()
	 {
	 	// The peer returns null when nothing is selected, and that case is mapped to "".
	 	if (m_JTCPeer.getSelectedText() != null)
	 	{
			return m_JTCPeer.getSelectedText();
	 	}
	 	else
	 	{
	 		return "";
	 	}
	 }

	public void set_SelectedText(String val)
	 {
		_selectedText = val;

		String str = get_Text();

		// Inserts val at the selection start without removing the selected characters. For
		// example, "hello" with start 2 and val "XY" becomes "heXYllo". A null val throws at the
		// length call.
		int start = get_SelectionStart();
	 	String head = str.substring(0,start);
	 	String end  = str.substring(start);

	 	String newstring = head + val + end;
	 	set_Text(newstring);
	 	// select(2,4) marks the inserted text, then setSelectionStart(4) collapses it to an empty
	 	// selection at 4, leaving the caret just after the insertion.
	 	m_JTCPeer.select(start,start+val.length());
	 	m_JTCPeer.setSelectionStart((head + val).length());
	 }

	public void Select(int start, int length)
	{
		// The peer clamps start and end to the text, but _selectionLength keeps the requested
		// length, so get_SelectionLength can report more than is actually selected.
		m_JTCPeer.select(start,start + length);
		_selectionLength = length;
		isSelected  = true;
	}

	public void SelectAll()
	{
		m_JTCPeer.selectAll();
		// The length comes from the current text, so selecting all of "abc" records 3.
		_selectionLength = get_Text().length();
	}


	//----------------------------------------------------------------
	// SelectionLength
	//----------------------------------------------------------------
	protected int _selectionLength = 0;

	public int get_SelectionLength()
	 {
		// Returns -1 whenever the peer's selection end is 0, such as empty text or a caret at the
		// start. Otherwise it returns the cached length, which only Select, SelectAll and
		// set_SelectionLength update, not a selection made with the mouse or keyboard.
		if (m_JTCPeer.getSelectionEnd() == 0 )
		{
			return -1;
		}
		else
		{
			return _selectionLength;
		}
	 }

	public void set_SelectionLength(int val)
	 {
		// A negative length throws ArgumentException before any state changes. Otherwise the
		// selection is rebuilt from the current start, so start 3 with val 2 selects 3 to 5.
		if (val < 0)
		{
			throw new ArgumentException();
		}
		_selectionLength = val;
		int i = get_SelectionStart();
		Select(i,val);
	 }


	//----------------------------------------------------------------
	// SelectionStart
	//----------------------------------------------------------------
	public int get_SelectionStart()
	 {
		return m_JTCPeer.getSelectionStart();
	 }

	public void set_SelectionStart(int val)
	 {
		// Ignored while the text is empty. Otherwise the peer moves the start and, as
		// JTextComponent does, moves the end up to it if the start passes it.
		if (get_Text().equals(""))
		{
			return;
		}
		m_JTCPeer.setSelectionStart(val);
	 }


	public void AppendText(String text)
	{
		// Reads the peer's text rather than _text, so typed content is kept, and goes through
		// set_Text so the "text" change fires.
		String newstr = get_Text().concat(text);
		set_Text(newstr);
	}

	public void Clear()
	{
		// Bypasses set_Text, so no property change fires and _text keeps its previous value.
		m_JTCPeer.setText("");
	}

	//----------------------------------------------------------------
	// Text
	//----------------------------------------------------------------
	public String  get_Text()
	 {
		return m_JTCPeer.getText();
	 }

	public void set_Text(String val)
	 {
	 	// The old value is the cached _text, not the peer's current text.
	 	firePropertyChange("text",_text, val);

	 	_text = val;

		// Any exception from the peer is caught and dropped after _text is already assigned, so
		// _text can hold a value the peer does not show.
		try
		{
			m_JTCPeer.setText(val);
		}
		catch(Exception e)
		{

		}
	 }

	//----------------------------------------------------------------
	// Modified
	//----------------------------------------------------------------
	 protected boolean _isModified = false;

	 public boolean get_Modified()
	 {
		return _isModified;
	 }

	 public void set_Modified(boolean val)
	 {
		// ModifiedChanged is raised only when the flag actually flips, and after the assignment,
		// so handlers reading get_Modified see the new value.
		boolean old = _isModified;
	 	_isModified = val;

	 	if (old != val )
	 	{
	 		OnModifiedChanged(new EventArgs());
	 	}

	 }

	//----------------------------------------------------------------
	// TextLength
	//----------------------------------------------------------------

	 public int get_TextLength()
	 {
		return  get_Text().length();
	 }

	//----------------------------------------------------------------
	// WordWrap
	//----------------------------------------------------------------
	 private boolean wordwrap = true;

	 public boolean get_WordWrap()
	 {
		return wordwrap;
	 }

	 public void set_WordWrap(boolean val)
	 {
	 	wordwrap = val;
	 }

	// ----------------------------------------------------------------
	//  Events
	// ----------------------------------------------------------------
	public void add_TextChanged(eventHandler hdl)
	{
		// Handlers go under the protected static key that OnTextChanged looks up, so subclasses
		// raising OnTextChanged reach them.
		super.get_Events().AddHandler(EventTextChanged,hdl);
	}


	public void remove_TextChanged(eventHandler hdl)
	{
		super.get_Events().RemoveHandler(EventTextChanged,hdl);
	}

	// ----------------------------------------------------------------
	//  Methods
	// ----------------------------------------------------------------
	public void ClearUndo()
	{
		// The message passes through this class's WndProc, and so through any subclass override,
		// before undoManager's history is discarded.
		Message m = new Message();
		
		m.set_Msg(0xc6);
		
		this.WndProc(m);
		
		undoManager.discardAllEdits();
	}

	public void Copy()
	{
		try
		{
			// The peer copies to the clipboard first, then the selected text is also handed to
			// clipboard.SetDataObject; an Exception from either call is ignored.
			m_JTCPeer.copy();

			clipboard.SetDataObject(m_JTCPeer.getSelectedText());
		}
		catch(Exception e)
		{

		}
	}

	public void Paste()
	{
		// Paste and Cut act only on the peer; no property change or TextChanged is raised here.
		m_JTCPeer.paste();
	}

	public void Cut()
	{
		m_JTCPeer.cut();
	}

	protected boolean IsInputKey(Keys keyData)
	{
		
		return false;
	}


	// ----------------------------------------------------------------
	// Event : Delegate
	// ----------------------------------------------------------------
	// *Changed events
	private static Object EventAcceptsTabChanged = new Object();
	/**
	 * Each event key is a static identity object shared by every instance. Each On... method
	 * fetches the handler stored under its key and invokes it only when one has been added.
	 */
	protected void OnAcceptsTabChanged(EventArgs e)
	{
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventAcceptsTabChanged);
		if(handler != null) handler.Invoke(this,e);
	}

	private static Object EventAutoSizeChanged = new Object();
	protected void OnAutoSizeChanged(EventArgs e)
	{
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventAutoSizeChanged);
		if(handler != null) handler.Invoke(this,e);
	}

	private static Object EventBorderStyleChanged = new Object();
	protected void OnBorderStyleChanged(EventArgs e)
	{
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventBorderStyleChanged);
		if(handler != null) handler.Invoke(this,e);
	}

	private static Object EventFontChanged = new Object();
	protected void OnFontChanged(EventArgs e)
	{
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventFontChanged);
		if(handler != null) handler.Invoke(this,e);
	}

	private static Object EventHandleCreated = new Object();
	protected void OnHandleCreated(EventArgs e)
	{
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventHandleCreated);
		if(handler != null) handler.Invoke(this,e);
	}

	private static Object EventHandleDestroyed = new Object();
	protected void OnHandleDestroyed(EventArgs e)
	{
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventHandleDestroyed);
		if(handler != null) handler.Invoke(this,e);
	}

	private static Object EventHideSelectionChanged = new Object();
	protected void OnHideSelectionChanged(EventArgs e)
	{
		// HideSelectionChanged, MultilineChanged and ReadOnlyChanged each pass a Message through
		// WndProc before any handler runs.
		Message m = new Message();
		m.set_Msg(0x100);
		this.WndProc(m);
		
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventHideSelectionChanged);
		if(handler != null) handler.Invoke(this,e);
	}


	/**
	 * Protected rather than private so subclasses and the add_/remove_TextChanged pair share one
	 * key.
	 */
	protected static Object EventTextChanged = new Object();
	protected void OnTextChanged(EventArgs e)
	{
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventTextChanged);
		if(handler != null) handler.Invoke(this,e);
	}


	private static Object EventModifiedChanged = new Object();
	protected void OnModifiedChanged(EventArgs e)
	{
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventModifiedChanged);
		if(handler != null) handler.Invoke(this,e);
	}


	private static Object EventMultilineChanged = new Object();
	protected void OnMultilineChanged(EventArgs e)
	{
		Message m = new Message();
		m.set_Msg(4);

		this.WndProc(m);

		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventMultilineChanged);

		if(handler != null) handler.Invoke(this,e);
	}


	private static Object EventReadOnlyChanged = new Object();
	protected void OnReadOnlyChanged(EventArgs e)
	{
		Message m = new Message();

		m.set_Msg(0xcf);

		this.WndProc(m);

		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventReadOnlyChanged);
		if(handler != null) handler.Invoke(this,e);
	}


	// -----------------------------------------------------------
	// propertyChange
	// -----------------------------------------------------------
	public void propertyChange(PropertyChangeEvent evt)
	{
		// Names are tested one by one with separate ifs. Names without a branch here, such as
		// "text", "backgroundimage" and "multiline", trigger nothing.
		if (evt.getPropertyName().equals ( "modified" )) 
		{
			OnModifiedChanged(new EventArgs());
		}
		if (evt.getPropertyName().equals ( "acceptstab" )) 
		{
			OnAcceptsTabChanged(new EventArgs());
		}
		if (evt.getPropertyName().equals ( "autosize" )) 
		{
			OnAutoSizeChanged(new EventArgs());
		}
		if (evt.getPropertyName().equals ( "borderstyle" )) 
		{
			OnBorderStyleChanged(new EventArgs());
		}
		if (evt.getPropertyName().equals ( "readonly" )) 
		{
			OnReadOnlyChanged(new EventArgs());
		}
		if (evt.getPropertyName().equals ( "hideselection" )) 
		{
			OnHideSelectionChanged(new EventArgs());
		}
		if (evt.getPropertyName().equals ( "enabled" )) 
		{
			this.OnEnabledChanged(new EventArgs());
		}
		
	}

	protected void SetBoundsCore(int x, int y, int width, int height, BoundsSpecified specified)
	{
		super.SetBoundsCore(x,y,width,height,specified);

	}

	public String ToString()
	{
		// Any object that is not a TextBox is cast to RichTextBox, so this assumes one of those
		// two subclasses; any other subclass throws ClassCastException here.
		if (this instanceof TextBox)
		{
			return "System.Windows.Forms.TextBox, Text: " + get_Text();
		}
		else
		{
			return "System.Windows.Forms.RichTextBox, Text: " + ((RichTextBox)this).get_Text();
		}
	}

	public void Undo()
	{
		// The Message goes through WndProc and the edit is undone only when undoManager has
		// something to undo; otherwise the call does nothing.
		if (undoManager.canUndo())
		{
			Message m = new Message();
			
			m.set_Msg(0xc7);
			
			this.WndProc(m);
			
			undoManager.undo();
		}
	}

	public void add_AcceptsTabChanged(eventHandler handler)
	{
		super.get_Events().AddHandler(EventAcceptsTabChanged,handler);
	}

	public void remove_AcceptsTabChanged(eventHandler handler)
	{
		super.get_Events().RemoveHandler(EventAcceptsTabChanged,handler);
	}


	public void add_AutoSizeChanged(eventHandler handler)
	{
		super.get_Events().AddHandler(EventAutoSizeChanged,handler);
	}

	public void remove_AutoSizeChanged(eventHandler handler)
	{
		super.get_Events().RemoveHandler(EventAutoSizeChanged,handler);
	}


	public void add_BorderStyleChanged(eventHandler handler)
	{
		super.get_Events().AddHandler(EventBorderStyleChanged,handler);
	}

	public void remove_BorderStyleChanged(eventHandler handler)
	{
		super.get_Events().RemoveHandler(EventBorderStyleChanged,handler);
	}


	/**
	 * Registers under Control's shared EventClick key, so these handlers join the same list as
	 * Control's own Click handlers; the Paint and BackgroundImage pairs below work the same way.
	 */
	public void add_Click_TextBoxBase(eventHandler handler)
	{
		super.get_Events().AddHandler(Control.EventClick,handler);
	}

	public void remove_Click_TextBoxBase(eventHandler handler)
	{
		super.get_Events().RemoveHandler(Control.EventClick,handler);
	}


	public void add_HideSelectionChanged(eventHandler handler)
	{
		super.get_Events().AddHandler(EventHideSelectionChanged,handler);
	}

	public void remove_HideSelectionChanged(eventHandler handler)
	{
		super.get_Events().RemoveHandler(EventHideSelectionChanged,handler);
	}


	public void add_ModifiedChanged(eventHandler handler)
	{
		super.get_Events().AddHandler(EventModifiedChanged,handler);
	}

	public void remove_ModifiedChanged(eventHandler handler)
	{
		super.get_Events().RemoveHandler(EventModifiedChanged,handler);
	}


	public void add_MultilineChanged(eventHandler handler)
	{
		super.get_Events().AddHandler(EventMultilineChanged,handler);
	}

	public void remove_MultilineChanged(eventHandler handler)
	{
		super.get_Events().RemoveHandler(EventMultilineChanged,handler);
	}


	public void add_Paint_TextBoxBase(PaintEventHandler handler)
	{
		super.get_Events().AddHandler(Control.EventPaint,handler);
	}

	public void remove_Paint_TextBoxBase(PaintEventHandler handler)
	{
		super.get_Events().RemoveHandler(Control.EventPaint,handler);
	}


	public void add_ReadOnlyChanged(eventHandler handler)
	{
		super.get_Events().AddHandler(EventReadOnlyChanged,handler);
	}

	public void remove_ReadOnlyChanged(eventHandler handler)
	{
		super.get_Events().RemoveHandler(EventReadOnlyChanged,handler);
	}


	public void add_BackgroundImageChanged_TextBoxBase(eventHandler value)
	{
		super.get_Events().AddHandler(Control.EventBackgroundImage,value);
	}

	public void remove_BackgroundImageChanged_TextBoxBase(eventHandler value)
	{
		super.get_Events().RemoveHandler(Control.EventBackgroundImage, value);
	}

	public void ScrollToCaret()
	{
		// Moves the caret to pos, the dot last reported to caretUpdate, while the mark stays where
		// it is; pos is 0 until a caret update arrives.
		m_JTCPeer.moveCaretPosition(pos);
	}

	private int pos = 0;


	public void caretUpdate(CaretEvent e)
	{
		// Runs on each caret move of the peer, because _SetJTextComponent registered this object
		// as its listener; this is the only place pos is written.
		pos = e.getDot();
	}

	// Forwards to the base WndProc without a by-reference argument
	protected void WndProc(Message m)
	{
		super.WndProc(m, null);
	}

	/**
	 * Forwards unchanged, so a subclass overriding either overload can intercept messages sent
	 * from this class.
	 */
	protected void WndProc(Message m, ByrefPtr refObj)
	{
		super.WndProc(m, refObj);
	}

	protected void CreateHandle()
	{
		
	}

	protected boolean ProcessDialogKey(Keys keyData)
	{
		
		return false;
	}

	private boolean ProcessTabKey(BOolean forward)
	{
		
		return false;
	}
}
