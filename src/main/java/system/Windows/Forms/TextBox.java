/*
 * Wraps one Swing text peer (a single-line field, a wrapping text area inside a scroll pane, or a
 * password field) in a JPanel and exposes it through property getters and setters and an event
 * model. Each setter stores its value in a field and then casts textComponentPeer according to
 * m__TextBoxStyle to apply it. Changing Multiline or PasswordChar discards the peer and builds a
 * new one, then re-registers this object as listener and replays the stored properties. Peer
 * mouse, key, focus, document and undo callbacks send a numeric message through WndProc and then
 * raise the matching On* event.
 */
package system.Windows.Forms;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;
import javax.swing.undo.UndoManager;

import system.ArgumentException;
import system.ComponentModel.CancelEventArgs;
import system.Drawing.KnownColor;
import system.Drawing.Size;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.font;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;
import system.string;

/*
 * The textbox control displays a single-line text that can be edited. The default size is 100 wide and
 * 20 high. The TextAlign property determines the alignment of the text inside the box.
 */
public class TextBox extends TextBoxBase implements DocumentListener, MouseListener, PropertyChangeListener, KeyListener,
  MouseMotionListener,MouseWheelListener,UndoableEditListener
{
  /**
   * These three constants are the values of m__TextBoxStyle. Every setter switch relies on them to
   * pick the cast for textComponentPeer.
   */
  private static final int StyleJTextField = 0;
  private static final int StyleJTextArea = 1;
  private static final int StyleJPasswordField = 2;
  public static final String AN_iNET = "system.windows.forms";
  private HalcTextField m__JTextFieldPeer = null;
  private HalcPasswordField m__JPasswordFieldPeer = null;
  private HalcTextArea m__JTextAreaPeer = null;
  /**
   * Created only by _SetMultiline(true). set_BorderStyle and set_ScrollBars dereference it without
   * a check whenever the style is StyleJTextArea.
   */
  private JScrollPane m__JScrollPane = null;
  /**
   * Must always match the runtime class of textComponentPeer, because the setters cast the peer on
   * the strength of this value alone.
   */
  private int m__TextBoxStyle = StyleJTextField;
  private CharacterCasing m_CharacterCasing = CharacterCasing.Normal;
  private char m_PasswordChar = ' ';
  private ScrollBars m_ScrollBars = ScrollBars.None;
  private HorizontalAlignment m_TextAlign = HorizontalAlignment.Left;
  /**
   * This panel is the component handed to setControl. Each peer swap removes the old peer, or its
   * scroll pane, from the panel and adds the new one.
   */
  private JPanel m_Panel = new JPanel();
  public JTextComponent textComponentPeer;
  /**
   * Cached text. _SetMultiline refreshes it from the outgoing peer and _ReloadOverrideProperties
   * writes it back, so text survives a peer swap. get_Text returns it directly only when it
   * contains "||" or when no peer exists.
   */
  private String m_Text = "";

  public TextBox()
  {
    this.m_Panel.setBackground(Color.black);
    this.m_Panel.setLayout(new BorderLayout());
    textComponentPeer = new HalcTextField(); //default size will be overwritten!
    ((HalcTextField)textComponentPeer).set_TextBox(this);
    textComponentPeer.addKeyListener(this);
    textComponentPeer.addMouseListener(this);
    textComponentPeer.addPropertyChangeListener(this);
    textComponentPeer.addMouseMotionListener(this);
    textComponentPeer.addMouseWheelListener(this);
    textComponentPeer.addFocusListener(this);
    // The style field already holds StyleJTextField here, so set_Size stores 100x20 and applies a
    // height clamped to 20.
    this.set_Size(new system.Drawing.Size(100,20));
    this.m_Panel.add(textComponentPeer);
    m__JScrollPane = null;
    m__TextBoxStyle = StyleJTextField; // Single-line
    // Registers the panel, not the peer, as the underlying component, so layout and bounds act on
    // the panel that holds the peer.
    this.setControl(this.m_Panel);
    _SetJTextComponent((HalcTextField)textComponentPeer);
  }
  /**
   * The proxy constructor skips all peer setup, so textComponentPeer stays null. Any setter that
   * casts the peer would fail on such an instance.
   */
  public TextBox(TransparentProxy _tp)
  {
    super(_tp);
  }
  /**
   * Returns true without checking whether the focus request succeeded.
   */
  public boolean Focus()
  {
    textComponentPeer.requestFocus();
    return true;
  }
  public JTextComponent get_Peer()
  {
    return textComponentPeer;
  }
  /**
   * Records every edit reported by the current document. Registration happens in
   * set_CharacterCasing and _RestoreSpecialProperties, each time a new document is installed.
   */
  public void undoableEditHappened(UndoableEditEvent e)
  {
    undoManager.addEdit(e.getEdit());
  }
  /**
   * With an empty history nothing happens, not even the message.
   */
  public void Undo()
  {
    if (undoManager.canUndo())
    {
      Message m;
      m = new Message();
      m.set_Msg(0xC7);
      WndProc(m);
      undoManager.undo();
    }
  }
  /**
   * Sends a message on every query, so reading this property has a side effect through WndProc.
   */
  public boolean get_CanUndo()
  {
    Message m;
    m = new Message();
    m.set_Msg(0xCD);
    WndProc(m);
    return undoManager.canUndo();
  }
  /**
   * Drops all recorded edits, so a later Undo() does nothing until new edits arrive.
   */
  public void ClearUndo()
  {
    Message m;
    m = new Message();
    m.set_Msg(0xC6);
    WndProc(m);
    undoManager.discardAllEdits();
  }
  /**
   * Instance initializers run before the constructor body, so this manager exists before any
   * document listener can call undoableEditHappened.
   */
  private UndoManager undoManager = new UndoManager(); // for Undo()
  public void mouseWheelMoved(MouseWheelEvent e)
  {
    Message m;
    m = new Message();
    m.set_Msg(0x20A);
    WndProc(m);
    this.OnMouseWheel(new MouseEventArgs(e));
  }
  /**
   * Drag events are not forwarded to any event.
   */
  public void mouseDragged(MouseEvent e)
  {
  }
  public void mouseMoved(MouseEvent e)
  {
    Message m;
    m = new Message();
    m.set_Msg(0x200);
    WndProc(m);
    this.OnMouseMove(new MouseEventArgs(e));
  }
  /**
   * OnClick fires for every click event. Swing delivers a double-click as two events with counts 1
   * and 2, so it raises OnClick twice and OnDoubleClick once.
   */
  public void mouseClicked(MouseEvent e)
  {
    if (e.getID() == MouseEvent.MOUSE_CLICKED)
    {
      this.OnClick(new EventArgs(e));
    }
    if (e.getClickCount() == 2)
    {
      Message m;
      m = new Message();
      m.set_Msg(0x209);
      WndProc(m);
      this.OnDoubleClick(new EventArgs(e));
    }
  }
  public void mouseEntered(MouseEvent e)
  {
    this.OnMouseEnter(new MouseEventArgs(e));
  }
  /**
   * Looks up the delegate stored under EventEnter and invokes it. With no subscribers the lookup
   * yields null and nothing is raised.
   */
  protected void OnEnter(EventArgs e)
  {
    eventHandler handler = (eventHandler)super.get_Events().get_Item(EventEnter);
    if (handler != null)
    {
      handler.Invoke(this, e);
    }
  }
  /**
   * Blank static final, assigned exactly once in the static initializer at the end of the class.
   */
  protected static final Object EventLeave;
  public void add_Leave(eventHandler value)
  {
    super.get_Events().AddHandler(EventLeave, value);
  }
  public void remove_Leave(eventHandler value)
  {
    super.get_Events().RemoveHandler(EventLeave, value);
  }
  /**
   * Raised from focusLost before the validation events.
   */
  protected void OnLeave(EventArgs e)
  {
    eventHandler handler = (eventHandler)super.get_Events().get_Item(EventLeave);
    if (handler != null)
    {
      handler.Invoke(this, e);
    }
  }
  public void mouseExited(MouseEvent e)
  {
    this.OnMouseLeave(new MouseEventArgs(e));
  }
  /**
   * Sends the message before OnMouseDown, so any WndProc handling precedes the user's handlers.
   */
  public void mousePressed(MouseEvent e)
  {
    Message m;
    m = new Message();
    m.set_Msg(0x207);
    WndProc(m);
    this.OnMouseDown(new MouseEventArgs(e));
  }
  /**
   * The overridden OnMouseUp below also sends message 0x208 before it invokes its handlers.
   */
  public void mouseReleased(MouseEvent e)
  {
    Message m;
    m = new Message();
    m.set_Msg(0x208);
    WndProc(m);
    this.OnMouseUp(new MouseEventArgs(e));
    // With a ContextMenu assigned, a right-button release only calls its OnPopup. Showing the menu
    // is left to ContextMenu.
    if (this.get_ContextMenu() != null)
    {
      ContextMenu menu = this.get_ContextMenu();
      if (SwingUtilities.isRightMouseButton(e))
      {
        menu.OnPopup(new EventArgs(e));
      }
    }
    // Without a ContextMenu, a fresh default popup is built on every release, left button
    // included, but shown only for the right button at the pointer position.
    if (this.get_ContextMenu() == null)
    {
      JPopupMenu menu = this.CreateDefaultPopupMenu();
      if (SwingUtilities.isRightMouseButton(e))
      {
        menu.show(e.getComponent(), e.getX(), e.getY());
      }
    }
  }
  /**
   * Builds a new menu on every call, in the order Undo, separator, Cut, Copy, Paste, Delete,
   * separator, SelectAll. Enabled states are fixed when the menu is built.
   */
  public JPopupMenu CreateDefaultPopupMenu()
  {
    JPopupMenu menu = new JPopupMenu();
    JMenuItem item = new JMenuItem("Undo");
    JSeparator sep2 = new JSeparator();
    JMenuItem item2;
    JMenuItem item3;
    JMenuItem item4;
    JMenuItem item5;
    JSeparator sep3;
    JMenuItem item6 = new JMenuItem("SelectAll");
    // Together these two checks make the Undo item enabled exactly when the undo manager holds an
    // undoable edit at build time.
    if (!undoManager.canUndo())
    {
      item.setEnabled(false);
    }
    if (undoManager.canUndo())
    {
      item.setEnabled(true);
    }
    item.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        TextBox.this.Undo();
      }
    });
    sep3 = new JSeparator();
    item2 = new JMenuItem("Cut");
    item2.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        TextBox.this.Cut();
      }
    });
    item3 = new JMenuItem("Copy");
    item3.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        TextBox.this.Copy();
      }
    });
    item4 = new JMenuItem("Paste");
    item4.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        TextBox.this.Paste();
      }
    });
    item5 = new JMenuItem("Delete");
    item5.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        try
        {
          // Removes the selection by splicing the full text around it. Example: text "abcdef" with
          // "cd" selected at start 2 gives lastIndex 4, front "ab" and end "ef", so the new text
          // is "abef". With no selection getSelectedText() is null, the exception is caught, and
          // the text is unchanged.
          String noteContent = TextBox.this.get_Text();

      // get the selected text
          String selectText = TextBox.this.textComponentPeer.getSelectedText();

      // get the selection starting index that corresponds to the location of the selection
          int firstIndex = TextBox.this.textComponentPeer.getSelectionStart();

      // add the selection length to the starting index & get the last index of the selection
          int lastIndex = firstIndex + selectText.length();

      // delete the characters between firstIndex to lastIndex

      String frontString = noteContent.substring(0,firstIndex);
      String endString = noteContent.substring(lastIndex);

      // concatenate these two and set the object to the text area of the note
      noteContent = frontString + endString;
      // Replaces the whole content through set_Text, so the document's casing and MaxLength rules
      // apply to the result.
      TextBox.this.set_Text(noteContent);
        }
        catch (Exception ex){}

      }
    });
    item6.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        TextBox.this.SelectAll();
      }
    });
    menu.add(item);
    menu.add(sep2);
    menu.add(item2);
    menu.add(item3);
    menu.add(item4);
    menu.add(item5);
    menu.add(sep3);
    menu.add(item6);
    return menu;
  } // Method CreateDefaultPopupMenu
  /**
   * Swing's keyTyped is routed to OnKeyDown here. keyPressed below goes to OnKeyPress instead.
   */
  public void keyTyped(KeyEvent e)
  {
    this._isModified = true;
    Message m;
    m = new Message();
    m.set_Msg(0x100);
    WndProc(m);
    this.OnKeyDown(new KeyEventArgs(e));
  }
  public void keyReleased(KeyEvent e)
  {
    this._isModified = true;
    Message m;
    m = new Message();
    m.set_Msg(0x101);
    WndProc(m);
    this.OnKeyUp(new KeyEventArgs(e));
  }
  /**
   * Unlike the other key callbacks, this one marks the control modified through set_Modified
   * rather than the raw field.
   */
  public void keyPressed(KeyEvent e)
  {
    this.set_Modified(true);
    // Only in multiline style: Enter, when AcceptsReturn is false and the form has an
    // AcceptButton, clicks that button and turns line wrap off on the source area.
    if (m__TextBoxStyle == StyleJTextArea)
    {
      IButtonControl ibtn = this.getForm().get_AcceptButton();
      if (!m_AcceptsReturn && e.getKeyCode() == KeyEvent.VK_ENTER && ibtn != null)
      {
        ibtn.PerformClick_IButtonControl();
        ((HalcTextArea)e.getSource()).setLineWrap(false);
      }
    }
    this.OnKeyPress(new KeyPressEventArgs(e));
  }
  /**
   * Remembered requested selection length. focusGained reapplies it when it is non-zero.
   */
  private int _selectionLength = 0;
  /**
   * An empty selection (end minus start equals 0) returns 0 early, which avoids calling length()
   * on the null that getSelectedText returns in that case.
   */
  public int get_SelectionLength()
  {
    int i = textComponentPeer.getSelectionEnd() - textComponentPeer.getSelectionStart();
    if (i == 0)
    {
      return 0;
    }
    else
    {
      return textComponentPeer.getSelectedText().length();
    }
  }
  /**
   * Negative lengths throw ArgumentException. Otherwise the length is remembered and the selection
   * is applied from the current start.
   */
  public void set_SelectionLength(int value)
  {
    if (value < 0)
    {
      throw new ArgumentException();
    }
    _selectionLength = value;
    Select(get_SelectionStart(),value);
  }
  public String get_Text()
  {
    // When the cached text contains "||", the cache is returned with each "||" replaced by a
    // newline and the peer is not read. Example: "a||b" returns "a\nb".
    if (m_Text.indexOf("||") != -1)
    {
      return string.Replace(m_Text,"||","\n");
    }
    // Otherwise the text comes from the live peer. The password field is read through
    // getPassword(), whose char array is turned into a String.
    if (m__TextBoxStyle == StyleJTextField && textComponentPeer != null)
    {
      return ((HalcTextField)textComponentPeer).getText();
    }
    else if (m__TextBoxStyle == StyleJPasswordField && textComponentPeer != null)
    {
      return new String(((HalcPasswordField)textComponentPeer).getPassword());
    }
    else if (m__TextBoxStyle == StyleJTextArea && textComponentPeer != null)
    {
      return ((HalcTextArea)textComponentPeer).getText();
    }
    return m_Text;
  }
  /**
   * Null is stored as an empty string.
   */
  public void set_Text(String value)
  {
    if (value == null)
    {
      value = "";
    }
    // A limit of 0 would make MyDocument.insertString reject every non-empty insertion, so it is
    // first reset to the 33554432 default.
    if (get_MaxLength() == 0)
    {
      set_MaxLength(33554432);
    }
    // The cache is updated before the peer so that a later peer swap replays this value.
    m_Text = value;
    if (m__TextBoxStyle == StyleJTextField && textComponentPeer != null)
    {
      ((HalcTextField)textComponentPeer).setText(value);
    }
    else if (m__TextBoxStyle == StyleJPasswordField && textComponentPeer != null)
    {
      ((HalcPasswordField)textComponentPeer).setText(value);
    }
    else if (m__TextBoxStyle == StyleJTextArea && textComponentPeer != null)
    {
      ((HalcTextArea)textComponentPeer).setText(value);
    }
  }
  /**
   * Rebuilds the peer on every call, even when the mode is unchanged. The current peer text is
   * cached first because the outgoing peer is discarded.
   */
  private void _SetMultiline(boolean _multiline)
  {
    this.m_Text = textComponentPeer.getText();
    if (_multiline)
    {
      this.m_Panel.remove(textComponentPeer);
      textComponentPeer = new HalcTextArea(); //default size will be overwritten!
      ((HalcTextArea)textComponentPeer).set_TextBox(this);
      ((HalcTextArea)textComponentPeer).setLineWrap(true);
      // The area is wrapped in a scroll pane with both bars hidden. set_ScrollBars and setWordWrap
      // later change these policies.
      m__JScrollPane = new JScrollPane(textComponentPeer);
      m__JScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      m__JScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
      this.m_Panel.add(m__JScrollPane);
      // -------------------------------------------------
      textComponentPeer.addKeyListener(this);
      textComponentPeer.addMouseListener(this);
      textComponentPeer.addPropertyChangeListener(this);
      textComponentPeer.addMouseMotionListener(this);
      textComponentPeer.addMouseWheelListener(this);
    ((HalcTextArea)textComponentPeer).setFocusTraversalKeys(0,null);
      // -------------------------------------------------
      m__TextBoxStyle = StyleJTextArea;
      // Replays casing and alignment first, which installs a new MyDocument with listeners. Then
      // the remaining stored properties, including the cached text, are written into that
      // document.
      _SetJTextComponent((HalcTextArea)textComponentPeer);
      this._ReloadPropertites();
      this._ReloadOverrideProperties();
    }
    else
    {
      // Leaving multiline removes the scroll pane when one was created, otherwise the bare peer.
      if (m__JScrollPane != null)
      {
        this.m_Panel.remove(m__JScrollPane);
      }
      else
      {
        this.m_Panel.remove(textComponentPeer);
      }
      textComponentPeer = new HalcTextField(); //default size will be overwritten!
      ((HalcTextField)textComponentPeer).set_TextBox(this);
      this.m_Panel.add(textComponentPeer);
      m__TextBoxStyle = StyleJTextField;
      // -------------------------------------------------
      textComponentPeer.addKeyListener(this);
      textComponentPeer.addMouseListener(this);
      textComponentPeer.addPropertyChangeListener(this);
      textComponentPeer.addMouseMotionListener(this);
      textComponentPeer.addMouseWheelListener(this);
      _SetJTextComponent((HalcTextField)textComponentPeer);
      // -------------------------------------------------
      this._ReloadPropertites();
      this._ReloadOverrideProperties();
    }
  }
  /**
   * Only a single-line box changes peer: it becomes a password field echoing _c. In multiline mode
   * only the message is sent and the character is stored by the caller.
   */
  private void _SetPasswordChar(char _c)
  {
    Message m = new Message();
    m.set_Msg(0xCC);
    WndProc(m);
    // ----------------------------------------
    if (!this.get_Multiline())
    {
      this.m_Panel.remove(textComponentPeer);
      textComponentPeer = new HalcPasswordField(); //default size will be overwritten!
      this.m_Panel.add(textComponentPeer);
      ((HalcPasswordField)textComponentPeer).set_TextBox(this);
      ((HalcPasswordField)textComponentPeer).setEchoChar(_c);
      m__TextBoxStyle = StyleJPasswordField;
      // -------------------------------------------------
      textComponentPeer.addKeyListener(this);
      textComponentPeer.addMouseListener(this);
      textComponentPeer.addPropertyChangeListener(this);
      textComponentPeer.addMouseMotionListener(this);
      textComponentPeer.addMouseWheelListener(this);
      _SetJTextComponent((HalcPasswordField)textComponentPeer);
      this._ReloadPropertites();
      this._ReloadOverrideProperties();
    }
  }
  /**
   * set_CharacterCasing rebuilds the document from the new peer's text, which is still empty at
   * this point, so the content comes back only when _ReloadOverrideProperties calls set_Text
   * afterwards.
   */
  private void _ReloadPropertites()
  {
    this.set_CharacterCasing(m_CharacterCasing);
    this.set_TextAlign(m_TextAlign);
  }
  /**
   * Order matters here. BackColor runs before ReadOnly, so a read-only peer keeps the
   * control-color background. Font and AutoSize run after Size, so their height rules win.
   */
  private void _ReloadOverrideProperties()
  {
    this.set_BackColor(this.m_BackColor);
    this.set_ForeColor(this.m_ForeColor);
    this.set_Location(this.get_Location());
    this.set_Size(this.m_Size);
    this.set_Text(this.m_Text);
    this.set_BorderStyle(this.get_BorderStyle());
    this.set_ReadOnly(this.m_ReadOnly);
    this.set_AutoSize(this._autosize);
    this.set_Font(this.m_Font);
  }
  /**
   * Holds the size as requested. The height actually applied may differ because of the clamp in
   * set_Size.
   */
  private Size m_Size = new Size(100,20);
  public Size get_Size()
  {
    return m_Size;
  }
  /**
   * Example: 200x50 on a single-line or password box stores 200x50 but applies 200x20. A text area
   * receives the full 200x50.
   */
  public void set_Size(Size value)
  {
    this.m_Size = value;
    if (m__TextBoxStyle == StyleJTextArea)
    {
      super.set_Size(value);
    }
    else
    {
      super.set_Size(new Size(value.get_Width(),20));
    }
  }
  private int preferredHeight = 20;
  /**
   * Example: font height 13 with border insets top 2 and bottom 2 gives 13 + 0*4 + 3 = 16. With
   * BorderStyle.None the result is just the font height.
   */
  public int get_PreferredHeight()
  {
    if (textComponentPeer != null)
    {
      this.preferredHeight = this.get_Font().get_Height();
      if (this._borderStyle != BorderStyle.None)
      {
        Insets borderInsets = textComponentPeer.getBorder().getBorderInsets(textComponentPeer);
        int bordersCount = borderInsets.bottom - borderInsets.top;
        this.preferredHeight = this.preferredHeight + bordersCount * 4 + 3;
      }
    }
    return preferredHeight;
  }

  /**
   * Reports a fixed "EDIT" class and a 100x20 size whatever the current size, with position and
   * caption taken from the current state.
   */
  protected CreateParams get_CreateParams()
  {
    CreateParams createparams = new CreateParams();
    createparams.set_ClassName("EDIT");
    createparams.set_Width(100);
    createparams.set_Height(20);
    createparams.set_X(get_Location().get_X());
    createparams.set_Y(get_Location().get_Y());
    createparams.set_Caption(get_Text());
    createparams.set_Style(0x560100C0);
    createparams.set_ExStyle(0x200);
    return createparams;
  }
  private boolean m_Multiline = false;
  public boolean get_Multiline()
  {
    return m_Multiline;
  }
  /**
   * The change event fires only when the value differs, but the peer is rebuilt on every call.
   */
  public void set_Multiline(boolean value)
  {
    boolean oldValue = this.m_Multiline;
    this.m_Multiline = value;
    if (oldValue != value)
    {
      OnMultilineChanged(new EventArgs());
    }
    _SetMultiline(value);
  }
  /**
   * Default limit. set_MaxLength accepts any value without validation, and MyDocument.insertString
   * compares against it.
   */
  private int maxlen = 33554432;
  public int get_MaxLength()
  {
    return maxlen;
  }
  public void set_MaxLength(int value)
  {
    maxlen = value;
  }
  public CharacterCasing get_CharacterCasing()
  {
    return m_CharacterCasing;
  }
  /**
   * Installs a new document seeded with the current text in the new casing, so "abc" becomes "ABC"
   * under Upper. Listeners are added again because they belonged to the replaced document.
   */
  public void set_CharacterCasing(CharacterCasing value)
  {
    this.m_CharacterCasing = value;
    this.SetMyDocument();
    textComponentPeer.getDocument().addUndoableEditListener(this);
    textComponentPeer.getDocument().addDocumentListener(this);
  }
  /**
   * Same document rebuild and listener registration as set_CharacterCasing, run after the base
   * restore.
   */
  protected void _RestoreSpecialProperties()
  {
    super._RestoreSpecialProperties();
    this.SetMyDocument();
    textComponentPeer.getDocument().addUndoableEditListener(this);
    textComponentPeer.getDocument().addDocumentListener(this);
  }
  /**
   * get_Text() is read before setDocument, so the old content seeds the replacement document.
   */
  protected void SetMyDocument()
  {
    textComponentPeer.setDocument(new MyDocument(this, textComponentPeer, this.get_Text()));
  }
  /**
   * PlainDocument that applies the owner's casing to every insertion and, through insertString,
   * its MaxLength.
   */
  static private class MyDocument extends PlainDocument
  {
    private JTextComponent textComponent;
    private final TextBox owner;
    /**
     * Non-empty seed text goes through insertString2, which skips the length limit, so existing
     * text is kept even when longer than MaxLength. Exceptions are printed and leave the document
     * partly filled or empty.
     */
    public MyDocument(TextBox owner, JTextComponent textComponent, String initString)
    {
      this.owner = owner;
      owner.initString = initString;
      this.textComponent = textComponent;
      try
      {
        if (owner.initString.length() > 0)
        {
          this.insertString2(0,owner.initString,null);
        }
        else
        {
          this.insertString(0,owner.initString,null);
        }
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }
    /**
     * The whole string is rejected, not truncated, when it would exceed the limit. Example:
     * MaxLength 5 with text "abc" and a paste of "xyz" gives 6 > 5, so nothing is inserted.
     */
    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException
    {
      if (owner.get_CharacterCasing().value__ == CharacterCasing.Upper.value__)
      {
        str = str.toUpperCase();
      }
      if (owner.get_CharacterCasing().value__ == CharacterCasing.Lower.value__)
      {
      str = str.toLowerCase();
      }
      if ((str.length() + owner.get_Text().length()) <= owner.get_MaxLength())
      {
        super.insertString(offset,str,attr);
      }
    }
    /**
     * Applies the same casing as insertString but no length check. Used only for the constructor's
     * seed text.
     */
    public void insertString2(int offset, String str, AttributeSet attr) throws BadLocationException
    {
      if (owner.get_CharacterCasing().value__ == CharacterCasing.Upper.value__)
      {
        str = str.toUpperCase();
      }
      if (owner.get_CharacterCasing().value__ == CharacterCasing.Lower.value__)
      {
      str = str.toLowerCase();
      }
      super.insertString(offset,str,attr);
    }
  }
  public char get_PasswordChar()
  {
    return m_PasswordChar;
  }
  /**
   * Rebuilds the peer on every call, even for an unchanged character.
   */
  public void set_PasswordChar(char value)
  {
    this.m_PasswordChar = value;
    _SetPasswordChar(value);
  }
  private boolean _autosize = true;
  public boolean get_AutoSize()
  {
  return _autosize;
  }

  // size remembered on the first AutoSize change
  private Size oldsize = null;
  private boolean size_flag = false;

  /**
   * The first call snapshots get_Size(), which returns the stored requested size. Turning AutoSize
   * off, or on for a text area, restores that snapshot through set_Size.
   */
  public void set_AutoSize(boolean value)
  {
    boolean oldValue = this._autosize;
    this._autosize = value;
    if (oldValue != value)
    {
      this.OnAutoSizeChanged(new EventArgs());
    }
    if (!size_flag)
    {
      oldsize = this.get_Size();
      size_flag = true;
    }
    // For single-line styles, a font taller than 20 sets the applied height directly through
    // super, leaving m_Size untouched. Example: width 100 and font height 25 apply 100x25.
    if (value && this.m__TextBoxStyle != StyleJTextArea)
    {
      int font_size = this.get_Font().get_Height();
      int get_Width = this.get_Width();
      if (font_size > 20)
      {
        super.set_Size(new Size(get_Width,font_size));
      }
    }
    if (value && this.m__TextBoxStyle == StyleJTextArea)
    {
      this.set_Size(this.oldsize);
    }
    if (!value)
    {
      this.set_Size(this.oldsize);
    }
  }
  private font m_Font = new font("Microsoft Sans Serif",8.25f);
  public font get_Font()
  {
    return m_Font;
  }
  /**
   * Null is ignored.
   */
  public void set_Font(font value)
  {
    if (value == null)
    {
      return;
    }
    this.m_Font = value;
    switch(m__TextBoxStyle)
    {
      case StyleJTextField:
        ((HalcTextField)textComponentPeer).setFont(value.peer);
        // Example: metric height 16 and width 100 store 100x16 in m_Size, but set_Size applies
        // 100x20.
        if (this._autosize)
        {
          int h = textComponentPeer.getFontMetrics(textComponentPeer.getFont()).getHeight();
          int w = this.get_Width();
          this.set_Size(new Size(w,h));
        }
        break;
      case StyleJTextArea:
        ((HalcTextArea)textComponentPeer).setFont(value.peer);
        break;
      case StyleJPasswordField:
        ((HalcPasswordField)textComponentPeer).setFont(value.peer);
        if (this._autosize)
        {
          int htt = textComponentPeer.getFontMetrics(textComponentPeer.getFont()).getHeight();
          int wt = this.get_Width();
          if (htt > 20)
          {
            this.set_Size(new Size(wt,htt));
          }
        }
        break;
    }
    // Re-runs the AutoSize rules after every font change, so a tall font can enlarge the applied
    // height again.
    this.set_AutoSize(this._autosize);
  }
  private boolean wordwrap = true;
  public boolean get_WordWrap()
  {
    return wordwrap;
  }
  public void set_WordWrap(boolean value)
  {
    wordwrap = value;
    this.setWordWrap(value);
  }
  /**
   * Turning wrap off disables line wrap and reapplies the stored ScrollBars. Turning it on
   * re-enables wrap and hides the horizontal bar. For non-area peers only the scroll-bar step can
   * run, and set_ScrollBars ignores those styles.
   */
  protected void setWordWrap(boolean value)
  {
    if (!value)
    {
      if (this.textComponentPeer instanceof HalcTextArea)
      {
        ((HalcTextArea)this.textComponentPeer).setLineWrap(false);
      }
      this.set_ScrollBars(this.m_ScrollBars);
    }
    else
    {
      if (this.textComponentPeer instanceof HalcTextArea)
      {
      ((HalcTextArea)this.textComponentPeer).setLineWrap(true);
      }
      if (m__JScrollPane != null)
      {
        m__JScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      }
    }
  }
  public boolean get_AcceptsTab()
  {
    return _isAcceptsTab;
  }
  /**
   * Only multiline boxes are affected. True sets tab size 5 and an empty forward-traversal set, so
   * Tab reaches the area. False resets those keys to inherited.
   */
  public void set_AcceptsTab(boolean value)
  {
    boolean oldValue = _isAcceptsTab;
    this._isAcceptsTab = value;
    if (value != oldValue)
    {
      this.OnAcceptsTabChanged(new EventArgs());
    }
    if (!value)
    {
      if (this.get_Multiline())
      {
        ((HalcTextArea)this.textComponentPeer).setFocusTraversalKeys(0,null);
      }
    }
    else
    {
      if (this.get_Multiline())
      {
        ((HalcTextArea)this.textComponentPeer).setTabSize(5);
        ((HalcTextArea)this.textComponentPeer).setFocusTraversalKeys(0,Collections.EMPTY_SET);
      }
    }
  }
  private color m_BackColor = new color(KnownColor.Window);
  private color DefaultColor = new color(KnownColor.Window);
  public color get_BackColor()
  {
    return this.m_BackColor;
  }
  /**
   * Null is ignored. The change event compares the wrapped AWT colors.
   */
  public void set_BackColor(color value)
  {
    if (value == null)
    {
    return;
    }
    color oldValue = this.m_BackColor;
    this.m_BackColor = value;
    if (!oldValue.Value.equals(value.Value))
    {
      OnBackColorChanged(new EventArgs());
    }
    switch(m__TextBoxStyle)
    {
      case StyleJTextField:
        ((HalcTextField)textComponentPeer).setBackground(value.Value);
        break;
      case StyleJTextArea:
        ((HalcTextArea)textComponentPeer).setBackground(value.Value);
        break;
      case StyleJPasswordField:
        ((HalcPasswordField)textComponentPeer).setBackground(value.Value);
        break;
    }
  }
  private color m_ForeColor = new color(KnownColor.WindowText);
  public color get_ForeColor()
  {
    return m_ForeColor;
  }
  public void set_ForeColor(color value)
  {
    color oldValue = m_ForeColor;
    this.m_ForeColor = value;
    if (!oldValue.Value.equals(value.Value))
    {
      OnForeColorChanged(new EventArgs());
    }
    switch(m__TextBoxStyle)
    {
      case StyleJTextField:
        ((HalcTextField)textComponentPeer).setForeground(value.Value);
        break;
      case StyleJTextArea:
        ((HalcTextArea)textComponentPeer).setForeground(value.Value);
        break;
      case StyleJPasswordField:
        ((HalcPasswordField)textComponentPeer).setForeground(value.Value);
        break;
    }
  }
  private boolean m_ReadOnly = false;
  public boolean get_ReadOnly()
  {
    return m_ReadOnly;
  }
  /**
   * Read-only turns off editing. The single-line field also swaps to the system control color and
   * back to BackColor. The text area changes background only when becoming read-only, and the
   * password field only toggles editing.
   */
  public void set_ReadOnly(boolean value)
  {
  boolean oldValue = m_ReadOnly;
    this.m_ReadOnly = value;
  if (oldValue != value)
  {
  OnReadOnlyChanged(new EventArgs());
  }
    switch(m__TextBoxStyle)
    {
      case StyleJTextField:
        ((HalcTextField)textComponentPeer).setEditable(!value);
        if (value)
        {
          Message m;
          m = new Message();
          m.set_Msg(0x800);
          this.WndProc(m);
          ((HalcTextField)textComponentPeer).setBackground(SystemColors.get_Control().Value);
        }
        else
        {
          ((HalcTextField)textComponentPeer).setBackground(this.get_BackColor().Value);
        }
        break;
      case StyleJTextArea:
        ((HalcTextArea)textComponentPeer).setEditable(!value);
        if (value)
        {
          Message m;
          m = new Message();
          m.set_Msg(0x800);
          this.WndProc(m);
          ((HalcTextArea)textComponentPeer).setBackground(SystemColors.get_Control().Value);
        }
        break;
      case StyleJPasswordField:
      ((HalcPasswordField)textComponentPeer).setEditable(!value);
      break;
    }
  }
  private RightToLeft _rightToLeft = RightToLeft.No;
  public RightToLeft get_RightToLeft()
  {
    return _rightToLeft;
  }
  /**
   * No, Yes and Inherit map to left-to-right, right-to-left and unknown orientation. Other values
   * leave the orientation unchanged.
   */
  public void set_RightToLeft(RightToLeft value)
  {
    long oldValue = _rightToLeft.value__;
    this._rightToLeft = value;
    if (oldValue != value.value__)
    {
      OnRightToLeftChanged(new EventArgs());
    }
    switch(m__TextBoxStyle)
    {
      case StyleJTextField:
        if (value.value__ == RightToLeft.No.value__)
        {
          ((HalcTextField)textComponentPeer).setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
        }
        else if (value.value__ == RightToLeft.Yes.value__)
        {
          ((HalcTextField)textComponentPeer).setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        }
        else if (value.value__ == RightToLeft.Inherit.value__)
        {
          ((HalcTextField)textComponentPeer).setComponentOrientation(ComponentOrientation.UNKNOWN);
        }
        break;
      case StyleJTextArea:
        if (value.value__ == RightToLeft.No.value__)
        {
          ((HalcTextArea)textComponentPeer).setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
        }
        else if (value.value__ == RightToLeft.Yes.value__)
        {
          ((HalcTextArea)textComponentPeer).setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        }
        else if (value.value__ == RightToLeft.Inherit.value__)
        {
          ((HalcTextArea)textComponentPeer).setComponentOrientation(ComponentOrientation.UNKNOWN);
        }
        break;
      case StyleJPasswordField:
        if (value.value__ == RightToLeft.No.value__)
        {
          ((HalcPasswordField)textComponentPeer).setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
        }
        else if (value.value__ == RightToLeft.Yes.value__)
        {
          ((HalcPasswordField)textComponentPeer).setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        }
        else if (value.value__ == RightToLeft.Inherit.value__)
        {
          ((HalcPasswordField)textComponentPeer).setComponentOrientation(ComponentOrientation.UNKNOWN);
        }
        break;
    }
  }
  private BorderStyle _borderStyle = BorderStyle.Fixed3D;
  public BorderStyle get_BorderStyle()
  {
    return _borderStyle;
  }
  /**
   * None, Fixed3D and FixedSingle map to an empty, lowered bevel and black line border. In
   * text-area style the scroll pane also gets a border, relying on it having been created before
   * the style was set.
   */
  public void set_BorderStyle(BorderStyle value)
  {
    long oldValue = _borderStyle.value__;
    this._borderStyle = value;
    if (oldValue != value.value__)
    {
      OnBorderStyleChanged(new EventArgs());
    }
    switch(m__TextBoxStyle)
    {
      case StyleJTextField:
        if (value.value__ == BorderStyle.None.value__)
        {
          ((HalcTextField)textComponentPeer).setBorder(new EmptyBorder(0,0,0,0));
        }
        if (value.value__ == BorderStyle.Fixed3D.value__)
        {
          ((HalcTextField)textComponentPeer).setBorder(new BevelBorder(BevelBorder.LOWERED));
        }
        if (value.value__ == BorderStyle.FixedSingle.value__)
        {
          ((HalcTextField)textComponentPeer).setBorder(new LineBorder(Color.black));
        }
        break;
      case StyleJTextArea:
        if (value.value__ == BorderStyle.None.value__)
        {
          ((HalcTextArea)textComponentPeer).setBorder(new EmptyBorder(0,0,0,0));
          m__JScrollPane.setBorder(new EmptyBorder(0,0,0,0));
        }
        if (value.value__ == BorderStyle.Fixed3D.value__)
        {
          ((HalcTextArea)textComponentPeer).setBorder(new BevelBorder(BevelBorder.LOWERED));
          m__JScrollPane.setBorder(new BevelBorder(BevelBorder.LOWERED));
        }
        if (value.value__ == BorderStyle.FixedSingle.value__)
        {
          ((HalcTextArea)textComponentPeer).setBorder(new LineBorder(Color.black));
          m__JScrollPane.setBorder(new LineBorder(null));
        }
        break;
      case StyleJPasswordField:
        if (value.value__ == BorderStyle.None.value__)
        {
          ((HalcPasswordField)textComponentPeer).setBorder(new EmptyBorder(0,0,0,0));
        }
        if (value.value__ == BorderStyle.Fixed3D.value__)
        {
          ((HalcPasswordField)textComponentPeer).setBorder(new BevelBorder(BevelBorder.LOWERED));
        }
        if (value.value__ == BorderStyle.FixedSingle.value__)
        {
          ((HalcPasswordField)textComponentPeer).setBorder(new LineBorder(Color.black));
        }
        break;
    }
  }
  /**
   * Any document change raises TextChanged. Replacing non-empty text through setText fires a
   * remove and an insert, so "ab" to "cd" raises it twice.
   */
  public void changedUpdate(DocumentEvent e)
  {
    this.OnTextChanged(new EventArgs());
  }
  public void insertUpdate(DocumentEvent e)
  {
    this.OnTextChanged(new EventArgs());
  }
  public void removeUpdate(DocumentEvent e)
  {
    this.OnTextChanged(new EventArgs());
  }
  /**
   * Fills an array with the parent's child controls by index, then calls the static
   * Control.SetFocus(). get_Parent() must not be null.
   */
  protected void nextControlFocus()
  {
    Control parent = this.get_Parent();
    Control[] cols = new Control[parent.get_Controls().get_Count()];
    for (int i = 0; i < cols.length; i++)
    {
      cols[i] = parent.get_Controls().get_Item(i);
    }
    Control.SetFocus();
  }
  protected ImeMode get_DefaultImeMode()
  {
    return ImeMode.Inherit;
  }
  public ScrollBars get_ScrollBars()
  {
    return m_ScrollBars;
  }
  /**
   * Null is ignored and only the text-area style reacts. The numeric value__ 0 to 3 selects the
   * scroll-bar policies, and wordwrap then forces the horizontal bar off. Example: value 1 with
   * wrap on sets horizontal ALWAYS, then NEVER, so no bar shows.
   */
  public void set_ScrollBars(ScrollBars value)
  {
    if (value == null)
    {
      return;
    }
    this.m_ScrollBars = value;
    switch(m__TextBoxStyle)
    {
      case StyleJTextArea:
      
      switch ((int)value.value__)
      {
        case 0:
          m__JScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
          m__JScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
          break;
        case 1:
        {
          Message m;
          m = new Message();
          m.set_Msg(0x601);
          WndProc(m);
          m__JScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
          m__JScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
          break;
        }
        case 2:
        {
          Message m;
          m = new Message();
          m.set_Msg(0x602);
          WndProc(m);
          m__JScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
          m__JScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
          break;
        }
        case 3:
        {
          Message m;
          m = new Message();
          m.set_Msg(0xB5);
          WndProc(m);
          m__JScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
          m__JScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
          break;
        }
      }
      if (wordwrap)
      {
        m__JScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      }
      ((HalcTextArea)textComponentPeer).repaint();
      break;
      default:
      return;
    }
  }
  /**
   * Removes the peer directly from the panel, not a scroll pane, installs a new single-line field,
   * re-registers listeners and replays stored properties.
   */
  private void _setSingleLine_textarea()
  {
    String oldtext = this.m_Text;
    this.m_Panel.remove(textComponentPeer);
    textComponentPeer = new HalcTextField(); //default size will be overwritten!
    ((HalcTextField)textComponentPeer).set_TextBox(this);
    this.m_Panel.add(textComponentPeer);
    m__TextBoxStyle = StyleJTextField;
    // -------------------------------------------------
    textComponentPeer.addKeyListener(this);
    textComponentPeer.addMouseListener(this);
    textComponentPeer.addPropertyChangeListener(this);
    textComponentPeer.addMouseMotionListener(this);
    textComponentPeer.addMouseWheelListener(this);
    _SetJTextComponent(m__JTextFieldPeer);
    // -------------------------------------------------
    this._ReloadPropertites();
    this._ReloadOverrideProperties();
  }
  /**
   * Same sequence as _setSingleLine_textarea: a new single-line field, listeners and replayed
   * properties.
   */
  private void _setSingleLine()
  {
    String oldtext = this.m_Text;
    this.m_Panel.remove(textComponentPeer);
    textComponentPeer = new HalcTextField(); //default size will be overwritten!
    ((HalcTextField)textComponentPeer).set_TextBox(this);
    this.m_Panel.add(textComponentPeer);
    m__TextBoxStyle = StyleJTextField;
    // -------------------------------------------------
    textComponentPeer.addKeyListener(this);
    textComponentPeer.addMouseListener(this);
    textComponentPeer.addPropertyChangeListener(this);
    textComponentPeer.addMouseMotionListener(this);
    textComponentPeer.addMouseWheelListener(this);
    _SetJTextComponent(m__JTextFieldPeer);
    // -------------------------------------------------
    this._ReloadPropertites();
    this._ReloadOverrideProperties();
  }
  public HorizontalAlignment get_TextAlign()
  {
    return this.m_TextAlign;
  }
  /**
   * The field and password styles send an alignment message and set Swing alignment. The text area
   * only repaints, and the stored value is kept for later peer swaps.
   */
  public void set_TextAlign(HorizontalAlignment value)
  {
    long oldValue = m_TextAlign.value__;
    this.m_TextAlign = value;
    if (oldValue != value.value__)
    {
      OnTextAlignChanged(new EventArgs());
    }
    switch(m__TextBoxStyle)
    {
      case StyleJTextField:
        if (value.value__ == HorizontalAlignment.Center.value__)
        {
          Message m;
          m = new Message();
          m.set_Msg(0x0001);
          WndProc(m);
          ((HalcTextField)textComponentPeer).setHorizontalAlignment(SwingConstants.CENTER);
        }
        if (value.value__ == HorizontalAlignment.Left.value__)
        {
          Message m;
          m = new Message();
          m.set_Msg(0x0);
          WndProc(m);
          ((HalcTextField)textComponentPeer).setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (value.value__ == HorizontalAlignment.Right.value__)
        {
          Message m;
          m = new Message();
          m.set_Msg(0x0002);
          WndProc(m);
          ((HalcTextField)textComponentPeer).setHorizontalAlignment(SwingConstants.RIGHT);
        }
        break;
      case StyleJTextArea:
        ((HalcTextArea)textComponentPeer).repaint();
        break;
      case StyleJPasswordField:
        if (value.value__ == HorizontalAlignment.Center.value__)
        {
          Message m;
          m = new Message();
          m.set_Msg(0x0001);
          WndProc(m);
          ((HalcPasswordField)textComponentPeer).setHorizontalAlignment(SwingConstants.CENTER);
        }
        if (value.value__ == HorizontalAlignment.Left.value__)
        {
          Message m;
          m = new Message();
          m.set_Msg(0x0);
          WndProc(m);
          ((HalcPasswordField)textComponentPeer).setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (value.value__ == HorizontalAlignment.Right.value__)
        {
          Message m;
          m = new Message();
          m.set_Msg(0x0002);
          WndProc(m);
          ((HalcPasswordField)textComponentPeer).setHorizontalAlignment(SwingConstants.RIGHT);
        }
        break;
    }
  }
  /**
   * Returns true for End, Home, Next, PageDown, PageUp and Prior, and false for every other key.
   */
  protected boolean IsInputKey(Keys keyData)
  {
    if (keyData.value__ == Keys.End.value__)
    {
      return true;
    }
    if (keyData.value__ == Keys.Home.value__)
    {
      return true;
    }
    if (keyData.value__ == Keys.Next.value__)
    {
      return true;
    }
    if (keyData.value__ == Keys.PageDown.value__)
    {
      return true;
    }
    if (keyData.value__ == Keys.PageUp.value__)
    {
      return true;
    }
    if (keyData.value__ == Keys.Prior.value__)
    {
      return true;
    }
    return false;
  }

  private static Object EventHandleCreated = new Object();
  protected void OnHandleCreated(EventArgs e)
  {
  eventHandler handler = (eventHandler)super.get_Events().get_Item(EventHandleCreated);
  if (handler != null)
  {
  handler.Invoke(this,e);
  }
  }
  /**
   * Sends message 0x208 again before invoking the handler stored under Control.EventMouseUp.
   */
  protected void OnMouseUp(MouseEventArgs e)
  {
    Message m;
    m = new Message();
    m.set_Msg(0x208);
    WndProc(m);
    MouseEventHandler handler = (MouseEventHandler)super.get_Events().get_Item(Control.EventMouseUp);
    if (handler != null)
    {
      handler.Invoke(this, e);
    }
  }
  private static Object EventTextAlignChanged = new Object();
  protected void OnTextAlignChanged(EventArgs e)
  {
  eventHandler handler = (eventHandler)super.get_Events().get_Item(EventTextAlignChanged);
  if (handler != null)
  {
  handler.Invoke(this,e);
  }
  }
  protected void OnTextChanged(EventArgs e)
  {
    eventHandler handler = (eventHandler)super.get_Events().get_Item(TextBoxBase.EventTextChanged);
    if (handler != null)
    {
      handler.Invoke(this, e);
    }
  }
  /**
   * Names are compared exactly against these lowercase strings. Any other property name from the
   * peer, including Swing's standard ones, raises nothing.
   */
  public void propertyChange(PropertyChangeEvent ev)
  {
    if (ev.getPropertyName().equals("readonly"))
    {
      this.OnReadOnlyChanged(new EventArgs());
    }
    if (ev.getPropertyName().equals("multiline"))
    {
      this.OnMultilineChanged(new EventArgs());
    }
    if (ev.getPropertyName().equals("hideselection"))
    {
      this.OnHideSelectionChanged(new EventArgs());
    }
    if (ev.getPropertyName().equals("autosize"))
    {
      this.OnAutoSizeChanged(new EventArgs());
    }
    if (ev.getPropertyName().equals("acceptstab"))
    {
      this.OnAcceptsTabChanged(new EventArgs());
    }
    if (ev.getPropertyName().equals("borderstyle"))
    {
      this.OnBorderStyleChanged(new EventArgs());
    }
    if (ev.getPropertyName().equals("modified"))
    {
      this.OnModifiedChanged(new EventArgs());
    }
    if (ev.getPropertyName().equals("contextmenu"))
    {
      this.OnContextMenuChanged(new EventArgs());
    }
  }
  public void add_TextAlignChanged(eventHandler value)
  {
    super.get_Events().AddHandler(EventTextAlignChanged,value);
  }
  public void remove_TextAlignChanged(eventHandler value)
  {
    super.get_Events().RemoveHandler(EventTextAlignChanged,value);
  }
  /**
   * Raises Leave, Validating, Validated and LostFocus in that order.
   */
  public void focusLost(FocusEvent ev)
  {
    Message m;
    m = new Message();
    m.set_Msg(0x200);
    WndProc(m);
    this.OnLeave(new EventArgs(ev));
    this.OnValidating(new CancelEventArgs());
    this.OnValidated(new EventArgs());
    this.OnLostFocus(new EventArgs(ev));
  }
  /**
   * Restores a remembered selection length before GotFocus. For a single-line field the final
   * selectAll replaces that selection with the whole text.
   */
  public void focusGained(FocusEvent ev)
  {
  this.OnEnter(new EventArgs(ev));
  Message m;
  m = new Message();
  m.set_Msg(0x100);
  WndProc(m);
    if (_selectionLength != 0)
    {
      this.set_SelectionLength(_selectionLength);
    }
  this.OnGotFocus(new EventArgs());
    if (textComponentPeer != null && textComponentPeer instanceof HalcTextField)
    {
      ((HalcTextField)textComponentPeer).selectAll();
    }
  }
  public boolean get_HideSelection()
  {
    return _isHideSelection;
  }
  /**
   * Only stores the flag and repaints whichever peer type is current.
   */
  public void set_HideSelection(boolean value)
  {
    boolean oldValue = _isHideSelection;
    _isHideSelection = value;
    if (oldValue != value)
    {
      this.OnHideSelectionChanged(new EventArgs());
    }
    if (textComponentPeer instanceof HalcTextField)
    {
      ((HalcTextField)textComponentPeer).repaint();
    }
    if (textComponentPeer instanceof HalcTextArea)
    {
    ((HalcTextArea)textComponentPeer).repaint();
    }
    if (textComponentPeer instanceof HalcPasswordField)
    {
      ((HalcPasswordField)textComponentPeer).repaint();
    }
  }
  protected static final Object EventEnter = new Object();
  public void add_Enter(eventHandler value)
  {
    super.get_Events().AddHandler(EventEnter,value);
  }
  public void remove_Enter(eventHandler value)
  {
    super.get_Events().RemoveHandler(EventEnter,value);
  }
  /**
   * Every message in this class passes through here to the base WndProc with a null second
   * argument.
   */
  protected void WndProc(Message m)
  {
    super.WndProc(m, null);
  }
  private boolean m_AcceptsReturn = false;
  public boolean get_AcceptsReturn()
  {
    return this.m_AcceptsReturn;
  }
  /**
   * Consulted only in keyPressed, and only in text-area style.
   */
  public void set_AcceptsReturn(boolean value)
  {
    this.m_AcceptsReturn = value; //only MultilineField
  }
  /**
   * Static initializers run in textual order, so EventEnter is set before this block assigns
   * EventLeave.
   */
  static
  {
    EventLeave = new Object();
  }
}
