/*
 * Wraps a styled Swing text pane, itself placed in a scroll pane, and exposes it through a
 * forms-style rich text box API. The class registers itself as listener for the pane's focus,
 * mouse, key and property events, its document's undo edits and both scroll bars. It turns each of
 * these into an On... call, which looks up a handler in the inherited event table and invokes it.
 * Property setters store a field and push the value into the pane or its document, mostly by
 * writing styles through the one shared attribute set. Selection formatting, bullets and URL
 * highlighting keep document offsets in fields (selectedOff, identTable and the hash tables) that
 * later calls read back, so the result of one of these methods depends on which of them ran
 * before. Files and RTF strings go through the pane's current editor kit, which the loaders and
 * set_Rtf switch between the RTF kit and the kit captured at construction.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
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
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Hashtable;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.rtf.RTFEditorKit;
import javax.swing.undo.UndoManager;

import system.Collections.DictionaryEntry;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.Drawing.KnownColor;
import system.Drawing.Size;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.image;
import system.Drawing.point;
import system.Drawing.rectangle;
import system.EventArgs;
import system.IO.Stream;
import system.IO.StreamReader;
import system.eventHandler;

/// <summary>
/// Represents a Windows control. 
/// </summary>


public class RichTextBox extends TextBoxBase implements ComponentListener,KeyListener,HyperlinkListener,
PropertyChangeListener,MouseListener,UndoableEditListener,MouseMotionListener,MouseWheelListener,
AdjustmentListener,DocumentListener,FocusListener
{

/**
 * Name of the .NET assembly this class maps to.
 */

  public final static String AN_iNET = "system.windows.forms";


  /**
   * The styled text pane that owns the document; all text, selection and style work goes through
   * it, while only _scroll is handed to layout.
   */
  private HalcRichTextBox _pane;
  /**
   * Scroll pane wrapping _pane; it is the component given to setControl, so location, size and
   * bounds are applied to it rather than to the text pane.
   */
  private JScrollPane _scroll;
  /**
   * RTF editor kit installed by the RTF paths of LoadFile and by set_Rtf; once installed, both
   * path-based SaveFile overloads write through it.
   */
  private RTFEditorKit kit=new RTFEditorKit();
  /**
   * Root-element (paragraph) index where set_SelectionColor last applied; -1 until then.
   * set_SelectedText compares it with the paragraph it inserts into to decide whether the inserted
   * text takes the selection color.
   */
  private int SelementColorIdx=-1;
  /**
   * Same role as SelementColorIdx, but set by set_SelectionFont and used to decide whether
   * inserted text takes the selection font.
   */
  private int SelementFontIdx=-1;
  /**
   * Document offset used as the insertion point when no range is selected. set_SelectedText and
   * the bullet methods advance it by what they insert, so that consecutive calls continue after
   * the previous text.
   */
  private int selectedOff=0;
  /**
   * Maps a paragraph index to the length of the bullet prefix inserted at that paragraph's start,
   * so that the prefix can later be removed or replaced with one of a new length.
   */
  private Hashtable identTable=new Hashtable();
  /**
   * The editor kit the pane had when it was built; the plain-text branches of LoadFile put it back
   * after an RTF load.
   */
  private EditorKit defaultKit;
  /**
   * True after an RTF kit was installed by a load or by set_Rtf, and false after a non-RichText
   * load.
   */
  private boolean isRTF =false;

/// <summary>
/// Initializes a new instance of the <see cref="RichTextBox"/> class.
/// </summary>
  public RichTextBox()
  {


		// The pane has to exist before anything below, because every listener, colour, font and
		// the scroll pane refer to it.
		_pane = new HalcRichTextBox();
		_pane.addFocusListener(this);
	    _pane.addMouseWheelListener(this);
		_pane.addMouseListener(this);
		_pane.addKeyListener(this);
		_pane.addMouseMotionListener(this);
		_pane.addPropertyChangeListener(this);

		// The undo listener is bound to this document object only. The document listener is not
		// added here; changedUpdate, insertUpdate and removeUpdate run only after
		// _RestoreSpecialProperties registers it.
		_pane.getDocument().addUndoableEditListener(this);
		// Field initializers have already run at this point, so the default font and colours are
		// available to push into the pane.
		_pane.setFont(m_Font.peer);
		_pane.setBackground(m_BackColor.Value);
		_pane.setForeground(m_foreColor.Value);
	    // Vertical bar as needed and no horizontal bar is the same pair of policies that
	    // set_ScrollBars picks for the default WordWrap true and ScrollBars Both.
	    _scroll = new JScrollPane(_pane,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
		JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// Both bars report to adjustmentValueChanged, which tells them apart by event source and
		// raises HScroll or VScroll.
		_scroll.getHorizontalScrollBar().addAdjustmentListener(this);
		_scroll.getVerticalScrollBar().addAdjustmentListener(this);
		// The scroll pane, not the text pane, becomes the control's component, which is why
		// _Get_RealJavaComponentPeer and Layout_SetControlBounds both use _scroll.
		setControl(_scroll);

		// 100 by 96 is the same size get_DefaultSize reports; set_Size compares it with the
		// current size and can raise ContentsResized while still in the constructor.
		set_Size(new Size(100,96));
		set_Location(new point(0,0));
	    _SetJTextComponent(_pane);

        // Captured after construction and before any load, so it holds the pane's original kit,
        // for the plain-text load paths to restore.
        defaultKit= _pane.getEditorKit();

	}

	/**
	 * Only the base constructor runs on this path, so _pane and _scroll stay null and none of the
	 * listeners or defaults above are set up.
	 */
	public RichTextBox(system.Runtime.Remoting.Proxies.TransparentProxy rp){
	super(rp);
  }




/**
 * 得到文本长度所展示的行数
 */
  private int linenumber = get_LineNumber();
 /**
  * Estimates display lines as the text's pixel width in the pane font divided by the control
  * width, rounded up: text 250 px wide in a 100 px control gives 2 remainder 50, so 3. Newlines
  * are not counted. Any exception gives 0, as with a zero width, or during initialization of the
  * linenumber field, which runs before the constructor has assigned _pane.
  */
 private int get_LineNumber(){
 	int number=0;
 	try{
 	int width=get_Width();
 	int textwidth =_pane.getFontMetrics(_pane.getFont()).stringWidth(get_Text());
 	number=textwidth/width;
 	int yushu=textwidth%width;
 	if(yushu!=0) number++;
 	}catch(Exception e){}
 	return number;
 }



	/**
	 * Raises ContentsResized when the estimate is one line, or when it is more than one line and
	 * one extra character would change the count. Example with width 100: text 200 px wide gives
	 * 2; with the sample character at 207 px it gives 3, so the event fires. At 150 px both give
	 * 2, so it does not. TextChanged is raised in every case.
	 */
	public void changedUpdate(DocumentEvent e)
	{
		int number = get_LineNumber();
		if(number==1)
	{
	// The reported rectangle is simply the control's current location and size, not a measured
	// text area.
	rectangle rec = new rectangle(get_Location().get_X(), get_Location().get_Y(), get_Size().get_Width(), get_Size().get_Height());
	OnContentsResized(new ContentsResizedEventArgs(rec));
	}
		{
	 	int width = get_Width();
	 	// Measuring the text plus one sample character tells whether the next character would move
	 	// the text onto another line.
	 	int textwidth =_pane.getFontMetrics(_pane.getFont()).stringWidth(String.valueOf(String.valueOf(get_Text()))+("s"));
	 	int number1=textwidth/width;
	  	int yushu=textwidth%width;
	 	if(yushu!=0) number1++;
		if(number > 1 && number1 != number)
			{
			rectangle rect=new rectangle(get_Location().get_X(), get_Location().get_Y(), get_Size().get_Width(), get_Size().get_Height());
			OnContentsResized(new ContentsResizedEventArgs(rect));
			}
		}
	OnTextChanged(new EventArgs());
	}

 /**
 	*每次插入时count++
 	*/
	private long idxCount=0;
	/**
	 * While MaxLength is non-zero, each insert event adds one to idxCount, and the pane turns
	 * read-only once either that count or the current text length reaches the limit. With
	 * MaxLength 5, the fifth insert or a 5-character text stops editing. idxCount never goes down,
	 * and removeUpdate does not make the pane editable again; only keyTyped does so, for a typed
	 * newline in a single-line box.
	 */
	public void insertUpdate(DocumentEvent e){
		//当设置了最大长度并达到最大长度时禁止编辑
		if(get_MaxLength()!=0){
       		idxCount++;
       		int textLength=_pane.getText().length();
       		if(idxCount>=get_MaxLength()||textLength>=get_MaxLength()){
       			_pane.setEditable(false);
       		}
       	}
		OnTextChanged(new EventArgs());
	}

	/**
	 * Deletions raise TextChanged only; they neither lower idxCount nor undo the read-only state
	 * set by insertUpdate.
	 */
	public void removeUpdate(DocumentEvent e){

			OnTextChanged(new EventArgs());
	}

/**
 * Pastes text from the Clipboard into the rich text box using the specified clipboard format.
 */

	public void Paste(DataFormats.Format clipFormat){Paste();}


/**
 * Reapplies an operation in the control that was previously undone.
 */

	public void Redo(){
		// The name is taken from the manager just before redoing and is kept for
		// get_RedoActionName; with nothing to redo the name and the document stay as they are.
		if(undoManager.canRedo()){
			RedoActionName= undoManager.getPresentationName();
			undoManager.redo();
		}
	}

/**
 * Copies the current selection in the rich text box to the Clipboard.
 */

	public void Copy(){
		 _pane.copy();
	}


/**
 * Pastes the contents of the Clipboard into the rich text box.
 */

	public void Paste(){
		// The undo action name is set before pasting, so a handler reacting to the resulting
		// document change already sees "Paste".
		UndoActionName ="Paste";
		_pane.paste();
	}


/**
 * Copies the current selection in the rich text box to the Clipboard, and then deletes it.
 */

	public void Cut(){
		// The name is set before the cut, as in Paste.
		UndoActionName ="Cut";
		_pane.cut();
	}

	 /**
	  * Every edit reported by the document this listener is registered on goes into undoManager,
	  * which is what Undo, Redo, get_CanUndo and get_CanRedo work from.
	  */
	 public void undoableEditHappened(UndoableEditEvent e) {
        //Remember the edit.
        undoManager.addEdit(e.getEdit());
    }

/**
 * Undoes the last edit operation in the rich text box.
 */

	public void Undo(){
		// With nothing to undo this does nothing; UndoActionName is not changed by undoing.
		if(undoManager.canUndo()){
			undoManager.undo();
		}
	}

/**
 * Clears information about the most recent operation from the undo buffer of the rich text box.
 */

	public void ClearUndo(){
		// Drops every recorded edit, so both get_CanUndo and get_CanRedo return false until new
		// edits arrive.
		undoManager.discardAllEdits();
	}


/**
 * The single undo history shared by Undo, Redo, ClearUndo, the Can... getters and
 * undoableEditHappened.
 */
private UndoManager undoManager=new UndoManager();

/**
 * Indicates whether the most recent edit operation can be reapplied.
 */

	public boolean get_CanRedo(){
		return undoManager.canRedo();
	}


/**
 * Indicates whether an edit operation can be undone.
 */

	public boolean get_CanUndo(){
		return undoManager.canUndo();
	}

/**
 * A single space stands for no name. Paste, Cut and keyPressed set it, and Ctrl+Z in keyPressed
 * resets it to the space.
 */
private String UndoActionName=" ";

/**
 * Gets the type of the edit operation to undo.
 */

	public String get_UndoActionName(){return UndoActionName;}

/**
 * Changed only by Redo; holds the space until the first successful redo.
 */
private String RedoActionName=" ";

/**
 * Gets the type of the edit operation to redo.
 */

	public String get_RedoActionName(){return RedoActionName;}

/**
 * 返回包裹文本面板的滚动面板
 */

	public JScrollPane _Get_JScrollPane(){
		return _scroll;
	}

	/**
	 * Reports the scroll pane, not the text pane, as the component behind this control, matching
	 * what the constructor passed to setControl.
	 */
	protected  Component _Get_RealJavaComponentPeer(){
		return _scroll;
	}

	/**
	 * Bounds go to the scroll pane; the text pane inside gets its size from the scroll pane's
	 * viewport.
	 */
	protected void Layout_SetControlBounds(int x, int y, int w, int h){
		_scroll.setBounds(x,y,w,h);
	}
/** event */
   	public void keyReleased(KeyEvent e){

     // Key release maps directly to KeyUp.
     OnKeyUp(new KeyEventArgs(e));
}

  /**
   * keyTyped, not keyPressed, raises KeyDown here. When the stroke text equals the newline form
   * and the box is single-line, editing is turned back on, undoing the read-only state keyPressed
   * sets on Enter.
   */
  public void keyTyped(KeyEvent e){
	     KeyStroke stroke=KeyStroke.getKeyStrokeForEvent(e);
    		  if(stroke.toString().equals("keyChar \n") && !get_Multiline())
    			 _pane.setEditable(true);
         OnKeyDown(new KeyEventArgs(e));
}

   	/**
   	 * Every press marks the box modified and picks UndoActionName from the stroke text: Ctrl+Z
   	 * resets it to a space, Ctrl+X gives "Cut", Ctrl+V gives "Paste", Enter leaves it as it was
   	 * and makes a single-line box read-only, and any other key gives "Typing". URL styling is then
   	 * reapplied and KeyPress is raised with the key character.
   	 */
   	public void keyPressed(KeyEvent e){

     _isModified=true;
     KeyStroke stroke=KeyStroke.getKeyStrokeForEvent(e);
     if(stroke.toString().equals("keyCode CtrlZ-P")){
	   UndoActionName= " ";
     }
     else if(stroke.toString().equals("keyCode CtrlX-P"))
     {
       UndoActionName="Cut";
     }

     else if(stroke.toString().equals("keyCode CtrlV-P")){
       UndoActionName="Paste";
     }
     else if(stroke.toString().equals("keyCode Enter-P")){
     	 if(!get_Multiline())
		   _pane.setEditable(false);
      }
	 else UndoActionName="Typing";
	 /* 按键时重新应用 DetectUrls */
     set_DetectUrls(get_DetectUrls());
     // URL styling has already been reapplied on the line before this one, during the press and
     // before the typed character is inserted, so text typed by this key is styled on the next
     // press.
     OnKeyPress(new KeyPressEventArgs(e.getKeyChar()));
}


   /**
    * Dragging the mouse is reported as a selection change.
    */
   public void mouseDragged(MouseEvent e){

     OnSelectionChanged(new EventArgs());

}

  public void mouseMoved(MouseEvent e){

     OnMouseMove(new MouseEventArgs(e));

}

  public void mouseWheelMoved(MouseWheelEvent e){

     OnMouseWheel(new MouseEventArgs(e));

}

/*  滚动事件处理 */
  public void adjustmentValueChanged(AdjustmentEvent e){

  	// Both source tests run for every event; since the source is one bar or the other, each event
  	// raises at most one of HScroll and VScroll.
  	JScrollBar hscrollbar=_Get_JScrollPane().getHorizontalScrollBar();
    JScrollBar vscrollbar=_Get_JScrollPane().getVerticalScrollBar();
     	   if(e.getSource().equals(hscrollbar)){
		   OnHScroll(new EventArgs());}
		   if(e.getSource().equals(vscrollbar)){
		   OnVScroll(new EventArgs());}
}

/**
 * URL highlighting is on by default, so keyPressed and SetMyDocument apply it without any set
 * call.
 */
private boolean _isDetectUrls=true;
	public boolean get_DetectUrls(){return _isDetectUrls;}
	/**
	 * The styling runs on every call, even when the value is unchanged; keyPressed and
	 * SetMyDocument rely on this to refresh the highlighting.
	 */
	public void set_DetectUrls(boolean bool){_isDetectUrls=bool;
		SetDetectUrl(bool);
	}
	/**
	 * Maps the start offset of each detected URL to its exclusive end offset. Entries accumulate
	 * across calls: nothing in this class removes them, so every range recorded by an earlier call
	 * is restyled again.
	 */
	private hashtable hash=new hashtable();

	/**
	 * Resets the whole document to no underline in the foreground colour, finds URL tokens with
	 * repeated Deal calls, and then gives every range in hash either blue underline (on) or the
	 * plain style (off).
	 */
	private void SetDetectUrl(boolean bool){
	    /*对所有文本先清除Url识别*/
	    StyleConstants.setUnderline(attributes,false);
		StyleConstants.setForeground(attributes,get_ForeColor().Value);
		((DefaultStyledDocument) _pane.getDocument()).setCharacterAttributes(0, get_Text().length(),attributes,true);
	    try{
		String str0=get_Text().trim();
		String str1=str0;
	   	int count1=getCountOfUrl(str1,"http://",0);
	   	int count2=getCountOfUrl(str1,"www.",0);
	   	int count3=getCountOfUrl(str1,"ftp:",0);
	   	int i;
	   	int j;
	   	int k;
		for(i=0;i<count1;i++) str1=Deal(str1,"http://");
		for(j=0;j<count2;j++) str1=Deal(str1,"www.");
		for(k=0;k<count3;k++) str1=Deal(str1,"ftp:");

	   	IEnumerator _ie=hash.GetEnumerator();
	   	while(_ie.MoveNext_IEnumerator()){
	   		DictionaryEntry entry=(DictionaryEntry) _ie.get_Current_IEnumerator();
	   		// Key is the start and value the exclusive end, so b-a is the length to restyle.
	   		int a=((Integer)entry.get_Key()).intValue();
	   		int b=((Integer)entry.get_Value()).intValue();
		   if(bool){
			StyleConstants.setUnderline(attributes,true);
			StyleConstants.setForeground(attributes,java.awt.Color.blue);
			((DefaultStyledDocument) _pane.getDocument()).setCharacterAttributes(a, b-a,attributes,true);
		}else{
		 	StyleConstants.setUnderline(attributes,false);
			StyleConstants.setForeground(attributes,get_ForeColor().Value);
			((DefaultStyledDocument) _pane.getDocument()).setCharacterAttributes(a, b-a,attributes,true);
		}
		 }

	    }
	    catch(Exception e){}
	}

	private String Deal(String str,String str1){
	  String newstr="";
	  String replacedStr="";

	  String head="";
	  String middle="";
	  String end="";
	  String newString="";

	  if(str.indexOf(str1)!=-1)
	  {
		int i=str.indexOf(str1);
		int j=str.indexOf(" ",i);
		int temp=-1;
		if(j==-1){
			newstr=str.substring(i);
			temp=str.length();}
		else
		newstr=str.substring(i,j);
		// A token at the end of the text gets the text length as its end, so both the recorded
		// range and the tail slice below reach the last character.
		if(j==-1) j=temp;
		replacedStr=getReplacedString(newstr);
		if(i>0 && str.charAt(i-1)==' '){
		 hash.set_Item(new Integer(i),new Integer(j));
		}
		if(i==0){
		hash.set_Item(new Integer(i),new Integer(j));
		}
		head=str.substring(0,i);
		middle=replacedStr;
		if(j!=-1)
		end=str.substring(j);
		newString=String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(head))).append(middle).append(end)));
		str=newString;
	   }
       return str;
	}

    /**
     * Returns a run of 'A' as long as the input; that run contains none of the searched prefixes,
     * so a masked token can never match again.
     */
    private String getReplacedString(String str)
    {
    	String newstr="";
    	int k=str.length();
		int i;
		for(i=0;i<k;i++)
		{newstr=String.valueOf(String.valueOf(newstr)).concat("A");}
		return newstr;
    }
	/**
	 * Counts non-overlapping occurrences, searching on from the end of each match, and adds them
	 * to count.
	 */
	public int getCountOfUrl(String str,String url,int count){
	 try{
		int idx=str.indexOf(url);
		while(idx!=-1){
		count++;
		idx=str.indexOf(url,idx+url.length());
		}
	 }catch(Exception e){}
		return count;
	}


  	public void hyperlinkUpdate(HyperlinkEvent e){
  	}
   	/**
   	 * A click event always raises Click, and a click with count 2 also raises DoubleClick. A
   	 * double click therefore raises Click twice and DoubleClick once, and a third click raises
   	 * only Click.
   	 */
   	public void mouseClicked(MouseEvent e)
{
  if(e.getID()==MouseEvent.MOUSE_CLICKED)
 OnClick(new EventArgs(e));
 if(e.getClickCount()==2)
 OnDoubleClick(new EventArgs(e));
}
  	public void mouseEntered(MouseEvent e){
   OnMouseEnter(new MouseEventArgs(e));
}
  	public void mouseExited(MouseEvent e){
   OnMouseLeave(new MouseEventArgs(e));
}
  	public void mousePressed(MouseEvent e){
   OnMouseDown(new MouseEventArgs(e));
}
  	/**
  	 * MouseUp is raised first; then, on the right button with a context menu set, the menu's popup
  	 * handler runs with the same event.
  	 */
  	public void mouseReleased(MouseEvent e)
  	{
		OnMouseUp(new MouseEventArgs(e));
		ContextMenu context = get_ContextMenu();
		if(context != null && SwingUtilities.isRightMouseButton(e))
			{
			context.OnPopup(new EventArgs(e));
			}
	}
//______________________________________________________
	//
	// Text
	//		-- +get
	//		-- +set
	//
	//______________________________________________________
	/// <summary>
	/// Gets the current text in the TextBox. 
	/// </summary>

	private String m_Text= "";

	/**
	 * Prefers the pane's getText and reads the document directly only when that returns null; if
	 * that also fails, the trace is printed and null is returned. The pane builds its text through
	 * its current editor kit, so after an RTF kit is installed this returns RTF markup, and so do
	 * get_Rtf and the length computations based on it.
	 */
	public String get_Text()
	{
		String str = _pane.getText();if(str != null) {return str;}
		try
		{
		Document doc = _pane.getDocument();
		str = doc.getText(0, doc.getLength());
		}
		catch(Exception e){e.printStackTrace();}
		return str;
	}
	/// <summary>
	///Sets the current text in the TextBox.
	/// </summary>
	public void set_Text(String str)
	{
		// The old text is read before it is replaced, so ContentsResized is raised only when the
		// new text differs from it.
		String old = get_Text();
		m_Text= str;
		// Replacing the text goes through the document, so the document listener (once registered)
		// raises TextChanged as well.
		_pane.setText(str);
		if(!old.equals(str))
		{
		rectangle rec = new rectangle(get_Location().get_X(), get_Location().get_Y(), get_Size().get_Width(), get_Size().get_Height());
		OnContentsResized(new ContentsResizedEventArgs(rec));
 		}
	}
//______________________________________________________
	//
	//
	// get_Peer
	//
	//______________________________________________________
 	protected HalcRichTextBox get_Peer()
	{
	return _pane;
	}

//______________________________________________________
//
// HideSelection
//		-- +get
//		-- +set
//______________________________________________________
	/// <summary>
	/// Gets or sets a value indicating whether the selected text in the text box 
	/// </summary>
	private boolean m_HideSelection= true;
	public boolean get_HideSelection()
	{
		return m_HideSelection;
	}
	/**
	 * false paints the current selection white on navy, merged into the existing character
	 * attributes; true puts back the pane's colours and replaces the range's character attributes.
	 * Only the range selected at the time of the call is affected, and an empty selection changes
	 * nothing.
	 */
	public void set_HideSelection(boolean bool)
	{
		m_HideSelection= bool;
		int start=_pane.getSelectionStart();
		int end=_pane.getSelectionEnd();
	  if(!bool)
		{
			StyleConstants.setForeground(attributes, Color.white);
			StyleConstants.setBackground(attributes, color.get_Navy().Value);
			((DefaultStyledDocument) _pane.getDocument()).setCharacterAttributes(start, end-start,attributes,false);
		}
	   else
		{
			StyleConstants.setForeground(attributes,_pane.getForeground());
			StyleConstants.setBackground(attributes,_pane.getBackground());
			((DefaultStyledDocument) _pane.getDocument()).setCharacterAttributes(start, end-start,attributes,true);
	   }
	}


  private Control  getParent()
	{
		return get_Parent();
	}

	/**
	 * Copies the parent's child controls in order into arr, then calls the static
	 * Control.SetFocus.
	 */
	protected void nextControlFocus()
	{
		Control parent = getParent();
		Control[] arr = new Control[parent.get_Controls().get_Count()];//all controls of the panel
		for(int i=0; i<arr.length; i++)
		{
		Control con =parent.get_Controls().get_Item(i);
		arr[i]=con;
		}
		Control.SetFocus();
	}

//
// Location setter
//
	public void set_Location(point p)
	{
		// Guarded because this setter can run while _scroll is still null, as on the proxy
		// constructor path; the base setter is called in either case.
		if(_scroll != null)
		{
			_scroll.setLocation(p.get_X(), p.get_Y());
		}
		super.set_Location(p);
	}

//
// Size setter
//
	public void set_Size(Size s)
	{
		// The comparison runs before super.set_Size stores the new value, so get_Size still
		// returns the old size here; ContentsResized is raised before the scroll pane is resized.
		Size oldvalue = get_Size();
	if(!oldvalue.Equals(s))
			{
			rectangle rec = new rectangle(get_Location().get_X(), get_Location().get_Y(), s.get_Width(), s.get_Height());
			OnContentsResized(new ContentsResizedEventArgs());
			}
		// Same null guard as in set_Location.
		if(_scroll != null)
			{
			_scroll.setSize(s.get_Width(), s.get_Height());
			}
		super.set_Size(s);
	}


 	public void focusGained(FocusEvent e)
	{
			OnGotFocus(new EventArgs());
	}

	public void focusLost(FocusEvent e)
	{
		OnLostFocus(new EventArgs());
	}

//______________________________________________________
//
// ForeColor
//		-- +get
//		-- +set
//______________________________________________________

	private color m_foreColor= new color(KnownColor.WindowText);
	public color get_ForeColor()
	{
		return m_foreColor;
	}
  	public void set_ForeColor(color c)
	{
			// The event is raised before the field and the pane change, so handlers still read the
			// old colour; set_BackColor, in contrast, raises its event afterwards.
			if(!m_foreColor.Value.equals(c.Value)){OnForeColorChanged(new EventArgs());}
	    	m_foreColor= c;
	    	_pane.setForeground(c.Value);
	}

//______________________________________________________
//
// BackColor
//		-- +get
//		-- +set
//______________________________________________________

	private color m_BackColor= new color(KnownColor.Window);
	public color get_BackColor()
	{
		return m_BackColor;
	}
	public void set_BackColor(color c)
	{
		// Keeps the old colour so that the event is raised after the change and only when the
		// colour value differs.
		color oldvalue=m_BackColor;
	    m_BackColor= c;
	    _pane.setBackground(c.Value);
	     if(!oldvalue.Value.equals(c.Value)){OnBackColorChanged(new EventArgs());}
	}

//______________________________________________________
//
// AllowDrop
//		-- +get
//		-- +set
//______________________________________________________
	private boolean _isAllowDrop= false;
	/**
	 * Reads the pane's drop target rather than _isAllowDrop; with no drop target installed the
	 * result is false.
	 */
	public boolean get_AllowDrop()
	{
		java.awt.dnd.DropTarget dt=_pane.getDropTarget();
		if(dt!=null)return dt.isActive();
		return false;
	}
	/**
	 * Each call installs a new DropTarget on the pane, replacing any earlier one; its active flag
	 * is what get_AllowDrop reports.
	 */
	public void set_AllowDrop(boolean bool)
	{
		_isAllowDrop= bool;
		java.awt.dnd.DropTarget dt=new java.awt.dnd.DropTarget();
		dt.setActive(bool);
		_pane.setDropTarget(dt);
	}

//______________________________________________________
//
// AutoSize
//		-- +get
//		-- +set
//______________________________________________________

	 private Size oldsize=null;
	 private boolean _isAutoSize= true;
	 public boolean get_AutoSize()
	{
		return _isAutoSize;
	}
	public void set_AutoSize(boolean bool)
	{
		_isAutoSize= bool;
	}
//_-_____________
//
// Font
//		-- +get
//		-- +set
//______________________________________________________

private font m_Font= new font("Microsoft Sans Serif",10.0F);
	public font get_Font()
	{

		return m_Font;
	}
	/**
	 * Field and pane are updated first, and the event fires only when the font object differs. The
	 * selection font and zoom are left alone: _selectionFont keeps its earlier value, and the pane
	 * shows the new font unscaled even if a zoom factor was set.
	 */
	public void set_Font(font f)
	{
		font oldvalue=m_Font;
	    m_Font= f;
	    _pane.setFont(f.peer);
	    if(!oldvalue.peer.equals(f.peer)){OnFontChanged(new EventArgs());}

	}

//______________________________________________________
//
// AutoWordSelection
//		-- +get
//		-- +set
//______________________________________________________
	private boolean _isAutoWordSelection= false;
	public boolean get_AutoWordSelection()
	{
		return _isAutoWordSelection;
	}
	public void set_AutoWordSelection(boolean bool)
	{
		_isAutoWordSelection= bool;
	}
//______________________________________________________
//
// BackgroundImage
//		-- +get
//		-- +set
//______________________________________________________
	private image _backGroundImage= null;
	public image get_BackgroundImage()
	{
		return _backGroundImage;
	}
	public void set_BackgroundImage(image i)
	{
		_backGroundImage= i;
	}

/**
 * Fills the parameters from the current size, location and text; style and extended style are
 * fixed constants and do not depend on the control's other properties.
 */
public CreateParams get_CreateParams()
{
	CreateParams create= new CreateParams();
			create.set_ClassName("RICHTEXTBOX");
			create.set_Width(get_Size().get_Width());
			create.set_Height(get_Size().get_Height());
			create.set_X(get_Location().get_X());
			create.set_Y(get_Location().get_Y());
			create.set_Caption(get_Text());

			create.set_Style(0x56210044);
			create.set_ExStyle(0x0200);
	return create;
}


public Size get_DefaultSize()
{
	return new Size(100,96);
}

/**
 * 0 means no limit for insertUpdate; TypeAction treats Integer.MAX_VALUE as no limit, and
 * MyDocument compares against the value directly.
 */
private int _maxLength=0;
public int get_MaxLength()
{
	return _maxLength;
}
/**
 * Stores the limit only: a pane already made read-only by insertUpdate stays read-only, and
 * idxCount is not reset.
 */
public void set_MaxLength(int i)
{
   _maxLength=i;
}



/**
 * Key-typed action that drops input once the document length is greater than _maxLength and
 * otherwise types as usual. With MaxLength 5, typing goes on up to length 5 and is dropped at 6 or
 * more; a limit of 0 blocks typing as soon as the document holds one character.
 */
static class TypeAction extends DefaultEditorKit.DefaultKeyTypedAction
{
		private final RichTextBox richTextBox ;
        TypeAction(RichTextBox richTextBox)
        {
            this.richTextBox  = richTextBox;
        }


		public void actionPerformed(ActionEvent e)
		{
			if((richTextBox._maxLength!= Integer.MAX_VALUE)&&richTextBox._pane.getDocument().getLength()>richTextBox._maxLength){
           		return;
           	}
                super.actionPerformed(e);
          }
}

/**
 * After the base class restores its state, both the undo and the document listener are attached to
 * the current document, without any check for earlier registrations; this is where the document
 * listener gets attached.
 */
protected void _RestoreSpecialProperties(){
super._RestoreSpecialProperties();
  _pane.getDocument().addUndoableEditListener(this);
  _pane.getDocument().addDocumentListener(this);
}

/** 用 MyDocument 替换当前文档，插入时受 MaxLength 限制 */

protected void SetMyDocument()
{
// The current text is read from the old document and used to seed the new one; listeners
// registered on the old document are not moved to the new one.
_pane.setDocument(new MyDocument(this,_pane,get_Text()));
// URL styling is reapplied because the new document starts without the old document's character
// attributes.
set_DetectUrls(get_DetectUrls());
}


/**
 * Document whose public insertString drops any insert that would make the text longer than
 * MaxLength, without throwing. With MaxLength 10 and 8 characters present, inserting 2 succeeds
 * and inserting 3 is dropped; with MaxLength 0 every non-empty insert is dropped. insertString2
 * skips the check.
 */
private static class MyDocument extends  DefaultStyledDocument
{
	private JTextPane textPane ;
	private final RichTextBox richTextBox;
	public MyDocument(RichTextBox richTextBox,JTextPane  jtextpane,String text){
      		this.richTextBox=richTextBox;
      		richTextBox.initString=text;
      		textPane   = jtextpane;
      			try{
					// A non-empty initial text goes through the unchecked path, so the existing
					// text survives the swap even when it is longer than MaxLength.
					if(richTextBox.initString.length()>0)
					insertString2(0,richTextBox.initString,null);
					else insertString(0,richTextBox.initString,null);
				   }catch(Exception exception1)
                 { exception1.printStackTrace(); }
      		       }

	public void insertString(int i,String s,AttributeSet attributeset)throws BadLocationException
	{
	// The check uses the owning box's whole text plus the new string, so an insert that exactly
	// reaches the limit is still allowed.
	if(s.length()+this.richTextBox.get_Text().length()<=this.richTextBox.get_MaxLength())
         	super.insertString(i,s,attributeset);

	}

			public void insertString2(int i,String s,AttributeSet attr) throws BadLocationException
          {
               super.insertString(i,s,attr);
          }
}

	private int _rightMargin=0;

	public int get_RightMargin()
	{
		return _rightMargin;
	}
	/**
	 * Stores the margin, then sets a right indent of the pane's actual width minus the margin on
	 * the paragraphs: a 300 px pane with margin 250 gets an indent of 50. The width from get_Size
	 * is replaced by the pane's own width, and a pane not yet laid out (width 0) makes the method
	 * return before styling.
	 */
	public void set_RightMargin(int i)
	{
		_rightMargin=i;
		double width=get_Size().get_Width();
		width =_pane.getSize().getWidth();
		if((int)width==0) return;
		try{
		// Foreground, font and background are written into the shared set as well; with replace
		// set to true they become paragraph attributes alongside the indent.
		StyleConstants.setForeground(attributes,m_foreColor.Value);
		StyleConstants.setFontFamily(attributes,m_Font.peer.getFamily());
		StyleConstants.setFontSize(attributes,m_Font.peer.getSize());
		StyleConstants.setBackground(attributes,m_BackColor.Value);
		StyleConstants.setRightIndent(attributes,(float)width-i);
		((DefaultStyledDocument) _pane.getDocument()).setParagraphAttributes(0, get_Text().length()-1,attributes,true);
		}catch(Exception e){e.printStackTrace();}
	}

	private RightToLeft _rightToLeft=RightToLeft.No;

	public RightToLeft get_RightToLeft()
	{
		return _rightToLeft;
	}
	/**
	 * No, Yes and Inherit map to left-to-right, right-to-left and unknown orientation on the text
	 * pane only; the event fires only when the numeric value changed.
	 */
	public void set_RightToLeft(RightToLeft rtl)
	{
	   RightToLeft oldvalue=_rightToLeft;
	   _rightToLeft=rtl;
	   if(rtl.value__==RightToLeft.No.value__)
			{
			_pane.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			}
	  if(rtl.value__==RightToLeft.Yes.value__)

			{
			_pane.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
	 if(rtl.value__==RightToLeft.Inherit.value__)

			{
			_pane.setComponentOrientation(ComponentOrientation.UNKNOWN);
			}
	if(oldvalue.value__!=rtl.value__)
		{
		OnRightToLeftChanged(new EventArgs());
		}
	}

	private RichTextBoxScrollBars _scrollBars=RichTextBoxScrollBars.Both;

	public RichTextBoxScrollBars get_ScrollBars()
	{
		return _scrollBars;
	}

	/**
	 * Without wrapping, Both gives as-needed on both axes, a plain axis name gives as-needed on
	 * that axis and never on the other, a Forced value makes its axis always visible, and None
	 * hides both. With wrapping, the horizontal bar is always hidden, and the value only picks the
	 * vertical policy: always for ForcedBoth and ForcedVertical, never for None, and as needed
	 * otherwise. An unknown value leaves the policies unchanged.
	 */
	public void set_ScrollBars(RichTextBoxScrollBars aa)
	{	/* 根据 WordWrap 设置滚动条策略；自动换行时不显示水平滚动条 */
			_scrollBars=aa;
		if(!_WordWrap)
			{
			 if(aa.value__==RichTextBoxScrollBars.Both.value__){
			 _scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			 _scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);}
			 if(aa.value__==RichTextBoxScrollBars.ForcedBoth.value__){
			 _scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			 _scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);}
			 if(aa.value__==RichTextBoxScrollBars.ForcedHorizontal.value__){
			 _scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			 _scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);}
			 if(aa.value__==RichTextBoxScrollBars.ForcedVertical.value__){
			 _scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			 _scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);}
			 if(aa.value__==RichTextBoxScrollBars.Horizontal.value__){
			 _scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			 _scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);}
		 	 if(aa.value__==RichTextBoxScrollBars.None.value__){
			 _scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			 _scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);}
			 if(aa.value__==RichTextBoxScrollBars.Vertical.value__){
			 _scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			 _scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);}
			}
		if(_WordWrap)
			{
			 if(aa.value__==RichTextBoxScrollBars.Both.value__){
			 _scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			 _scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);}
			 if(aa.value__==RichTextBoxScrollBars.ForcedBoth.value__){
			 _scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			 _scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);}
			 if(aa.value__==RichTextBoxScrollBars.ForcedHorizontal.value__){
			 _scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			 _scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);}
			 if(aa.value__==RichTextBoxScrollBars.ForcedVertical.value__){
			 _scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			 _scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);}
			 if(aa.value__==RichTextBoxScrollBars.Horizontal.value__){
			 _scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			 _scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);}
		 	 if(aa.value__==RichTextBoxScrollBars.None.value__){
			 _scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			 _scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);}
			 if(aa.value__==RichTextBoxScrollBars.Vertical.value__){
			 _scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			 _scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);}
			}
	}



//_-___________________________________________
	private HorizontalAlignment _selectionAlignment=null;
	public HorizontalAlignment get_SelectionAlignment()
	{
		return _selectionAlignment;
	}
	/**
	 * Left and Center are matched explicitly; every other value, Right included, gives right
	 * alignment. The alignment is set, replacing existing paragraph attributes, on the paragraphs
	 * of the current selection.
	 */
	public void set_SelectionAlignment(HorizontalAlignment ha)
	{
	_selectionAlignment=ha;
	int start=_pane.getSelectionStart();
	int end=_pane.getSelectionEnd();
		if(ha.value__==HorizontalAlignment.Left.value__)
			{
			StyleConstants.setAlignment(attributes,StyleConstants.ALIGN_LEFT);
			((DefaultStyledDocument) _pane.getDocument()).setParagraphAttributes(start, end-start,attributes,true);
			}
		else if(ha.value__==HorizontalAlignment.Center.value__)
			{
			StyleConstants.setAlignment(attributes,StyleConstants.ALIGN_CENTER);
			((DefaultStyledDocument) _pane.getDocument()).setParagraphAttributes(start, end-start,attributes,true);
			}
		else
			{
			StyleConstants.setAlignment(attributes,StyleConstants.ALIGN_RIGHT);
			((DefaultStyledDocument) _pane.getDocument()).setParagraphAttributes(start, end-start,attributes,true);
			}
	}

private boolean _isSelectionBullet=false;
	public boolean get_SelectionBullet()
	{
		return _isSelectionBullet;
	}
	/**
	 * true inserts a bullet prefix at the start of the paragraph containing selectedOff, moves
	 * selectedOff past it and records its length in identTable; false removes the recorded prefix
	 * of that paragraph, if there is one. The caret is not used, only selectedOff.
	 */
	public void set_SelectionBullet(boolean bool)
	{
	this._isSelectionBullet=bool;
	if(bool){
	 try{
		Document doc=_pane.getDocument();
 		String str=getStrFromIdent(get_BulletIndent());
 		int Idx=_pane.getDocument().getDefaultRootElement().getElementIndex(selectedOff);
 		int off=_pane.getDocument().getDefaultRootElement().getElement(Idx).getStartOffset();
		// With indent 0 and font size 10 the prefix is the one marker character, so selectedOff
		// moves by 1.
		doc.insertString(off,str,null);
		selectedOff+=str.length();
		identTable.put(new Integer(Idx),new Integer(str.length()));
	}catch(Exception e){e.printStackTrace();}
	} else{
		int Idx=_pane.getDocument().getDefaultRootElement().getElementIndex(selectedOff);
		if(identTable.containsKey(new Integer(Idx))){
			try{
			 Document doc=_pane.getDocument();
			 int off=_pane.getDocument().getDefaultRootElement().getElement(Idx).getStartOffset();
			 int dotCount=((Integer) identTable.get(new Integer(Idx))).intValue();
		 	// The recorded length is removed, not a recomputed one, so this stays correct after
		 	// set_BulletIndent changed the prefix.
		 	doc.remove(off, dotCount);
		 	identTable.remove(new Integer(Idx));
		    selectedOff-=dotCount;
			}catch(Exception e){e.printStackTrace();}
		}
  		}
	}

private int _selectionCharOffset=0;
	public int get_SelectionCharOffset()
	{
		return _selectionCharOffset;
	}
	public void set_SelectionCharOffset(int i)
		{

	}
	private color m_SelectionColor= new color(KnownColor.WindowText);
	public color get_SelectionColor()
	{
		return m_SelectionColor;
	}

	/**
	 * With a range selected, it gets the colour, replacing its other character attributes, and its
	 * first paragraph is recorded. With no range, only the paragraph at selectedOff is recorded
	 * and the colour is left in the shared set, so that set_SelectedText gives it to text inserted
	 * into that paragraph.
	 */
	public void set_SelectionColor(color c) {
	    m_SelectionColor= c;
	  if(get_SelectedText()!=" "){
	    int start =_pane.getSelectionStart();
	    int end =_pane.getSelectionEnd();
	      if(start<end){

	   SelementColorIdx=_pane.getDocument().getDefaultRootElement().getElementIndex(start);
	   StyleConstants.setForeground(attributes,c.Value);
	   ((DefaultStyledDocument) _pane.getDocument()).setCharacterAttributes(start,end-start,attributes,true);
		    }else{
	   SelementColorIdx=_pane.getDocument().getDefaultRootElement().getElementIndex(selectedOff);
	   StyleConstants.setForeground(attributes,c.Value);
		    }
	   }
	 }


/**
 * Builds the bullet prefix: a single marker character (code 42) followed by n/(3*step) spaces,
 * where step is the font size divided by 10, truncated, and at least 1. With n 30 and size 10 that
 * is 10 spaces, length 11; with size 25, step 2 gives 5 spaces. A negative n gives no spaces.
 */
public String getStrFromIdent(int n){
	int fontSize=(int)(this.get_Font().get_Size()/10);
	if(fontSize<=0) fontSize=1;
	char ch=42;
	String str=String.valueOf(ch).trim();
	int m=n/(3*fontSize);
	int i;
	for(i=0;i<m;i++) str=String.valueOf(String.valueOf(str)).concat(" ");
	return str;
}

private String _selectedText="";
	/**
	 * The pane reports no selection as null, which is turned into an empty string here.
	 */
	public String get_SelectedText(){
		if(_pane.getSelectedText()!=null)
	   return _pane.getSelectedText();
		else return "";
	}

	int start=0;
	int last=0;
	/**
	 * With a range selected, it deletes the range and inserts val at its start; otherwise it
	 * inserts at selectedOff. Pending selection colour or font is recorded for the inserted range
	 * and applied, selectedOff moves past the text, and when bullets are on each newline adds or
	 * refreshes a prefix on the following paragraph. Any exception is printed and leaves the edits
	 * made so far in place.
	 */
	public void set_SelectedText(String val) {
   try{
     int start=_pane.getSelectionStart();
     int end=_pane.getSelectionEnd();
     int start_copy=start;
     // Snapshots taken before the pending indices move forward below, so that the bullet loop
     // compares against the paragraph as it was before the insert.
     int ColorIdx=SelementColorIdx;
     int FontIdx=SelementFontIdx;
     if(start<end){
 	 // The paragraph index is taken before the deletion, from the selection's start.
 	 int Idx=_pane.getDocument().getDefaultRootElement().getElementIndex(start);
 	 Document doc=_pane.getDocument();
 	 doc.remove(start,end-start);
	 int last=val.length();
     int flag=0;
     // Both pending on this paragraph gives selection colour and selection font; colour only gives
     // selection colour with the base font; font only gives the base colour with the selection
     // font; neither records nothing. All three tables use the same key.
     if(SelementColorIdx==Idx&&SelementFontIdx==Idx){
      indexhash.set_Item(new Integer(start),new Integer(last));
      colorhash.set_Item(new Integer(start),get_SelectionColor());
      fonthash.set_Item(new Integer(start),get_SelectionFont());
      // Moves the pending index to the paragraph of the last inserted character. With start 10 and
      // 5 characters that is the paragraph holding offset 14, so the next call continuing there is
      // styled the same way.
      SelementColorIdx=_pane.getDocument().getDefaultRootElement().getElementIndex(start+last-1);
      SelementFontIdx=SelementColorIdx;
      flag=1;
     }
     else if(SelementColorIdx==Idx){
      indexhash.set_Item(new Integer(start),new Integer(last));
      colorhash.set_Item(new Integer(start),get_SelectionColor());
      fonthash.set_Item(new Integer(start),get_Font());
      SelementColorIdx=_pane.getDocument().getDefaultRootElement().getElementIndex(start+last-1);
      flag=1;
     }
	 else if(SelementFontIdx==Idx){
	  indexhash.set_Item(new Integer(start),new Integer(last));
	  colorhash.set_Item(new Integer(start),m_foreColor);
	  fonthash.set_Item(new Integer(start),get_SelectionFont());
	  SelementFontIdx=_pane.getDocument().getDefaultRootElement().getElementIndex(start+last-1);
	  flag=1;
     }
  	 // The ranges are recorded before the text exists and applied by setAttributes only after this
  	 // insert, so they cover the new characters.
  	 doc.insertString(start,val,null);
   	 selectedOff=start+val.length();
   	 if(flag==1) setAttributes();
   	 // This leaves no selected range, so the next call takes the path that inserts at selectedOff.
   	 _pane.setSelectionEnd(start);

   	 String temp=val;
   	 int count=0;
   	 int elemetnIX=Idx;
   	 int fg=0;
	 // Each pass cuts temp after the newline and one more character and appends a space. For
	 // "a\nb" there is one pass. When bullets are on, each pass gives the next paragraph, starting
	 // with the one that held the selection, a fresh prefix, replacing any recorded one.
	 while(temp.indexOf("\n")!=-1){
	 int idxx=temp.indexOf("\n");
	 temp=String.valueOf(String.valueOf(temp.substring(idxx+2))).concat(" ");
     if(get_SelectionBullet()){
     String str=getStrFromIdent(get_BulletIndent());
     int off=_pane.getDocument().getDefaultRootElement().getElement(elemetnIX++).getStartOffset();
      if(identTable.containsKey(new Integer(elemetnIX-1))){
      int dotCount=((Integer) identTable.get(new Integer(elemetnIX-1))).intValue();
      doc.remove(off, dotCount);
      doc.insertString(off,str,null);
      identTable.put(new Integer(elemetnIX-1),new Integer(str.length()));
      selectedOff-=dotCount;
     }else {
      doc.insertString(off,str,null);
      identTable.put(new Integer(elemetnIX-1),new Integer(str.length()));
     }
      count+=str.length();
      int last0=1;
      // Only the first bulleted line records a one-character styled range at its prefix offset,
      // using the colour and font choice from the snapshots.
      if(++fg==1){
        flag=0;
           if(ColorIdx==Idx&&FontIdx==Idx){
             indexhash.set_Item(new Integer(off),new Integer(last0));
             colorhash.set_Item(new Integer(off),get_SelectionColor());
             fonthash.set_Item(new Integer(off),get_SelectionFont());
             flag=1;
            }
            else if(ColorIdx==Idx){
              indexhash.set_Item(new Integer(off),new Integer(last0));
              colorhash.set_Item(new Integer(off),get_SelectionColor());
              fonthash.set_Item(new Integer(off),get_Font());
              flag=1;
            }
	        else if(FontIdx==Idx){
	         indexhash.set_Item(new Integer(off),new Integer(last0));
	         colorhash.set_Item(new Integer(off),m_foreColor);
	         fonthash.set_Item(new Integer(off),get_SelectionFont());
	         flag=1;
	       }
		   if(flag==1) setAttributes();
      }
     }
 	}
 // selectedOff moves past the prefixes only after the loop, because the loop locates paragraphs by
 // element index rather than by selectedOff.
 selectedOff+=count;
 // At least one bulleted newline means the line that ends the inserted text also needs a prefix;
 // it is found from the updated selectedOff.
 if(fg!=0){
   String str=getStrFromIdent(get_BulletIndent());
   int Idxx= _pane.getDocument().getDefaultRootElement().getElementIndex(selectedOff);
   int off=_pane.getDocument().getDefaultRootElement().getElement(Idxx).getStartOffset();
   doc.insertString(off,str,null);
   identTable.put(new Integer(Idxx),new Integer(str.length()));
   selectedOff+=str.length();
   }
} else{
       	// On this path the paragraph index is taken after the insert at selectedOff, while the
       	// range path takes it before its deletion.
       	Document doc=_pane.getDocument();
 		doc.insertString(selectedOff,val,null);
 		int last=val.length();
 		int Idx=_pane.getDocument().getDefaultRootElement().getElementIndex(selectedOff);
 	    int flag=0;
 		if(SelementColorIdx==Idx&&SelementFontIdx==Idx){
 		  indexhash.set_Item(new Integer(selectedOff),new Integer(last));
		  colorhash.set_Item(new Integer(selectedOff),get_SelectionColor());
		  fonthash.set_Item(new Integer(selectedOff),get_SelectionFont());
 		  SelementColorIdx=_pane.getDocument().getDefaultRootElement().getElementIndex(selectedOff+last-1);
 		  SelementFontIdx=SelementColorIdx;
 		  flag=1;
 		}
 		else if(SelementColorIdx==Idx){
 		  indexhash.set_Item(new Integer(selectedOff),new Integer(last));
		  colorhash.set_Item(new Integer(selectedOff),get_SelectionColor());
		  fonthash.set_Item(new Integer(selectedOff),get_Font());
		  SelementColorIdx=_pane.getDocument().getDefaultRootElement().getElementIndex(selectedOff+last-1);
		  flag=1;
 		}
	 	else if(SelementFontIdx==Idx){
	 	  indexhash.set_Item(new Integer(selectedOff),new Integer(last));
		  colorhash.set_Item(new Integer(selectedOff),m_foreColor);
		  fonthash.set_Item(new Integer(selectedOff),get_SelectionFont());
		  SelementFontIdx=_pane.getDocument().getDefaultRootElement().getElementIndex(selectedOff+last-1);
		  flag=1;
	    }
 		// selectedOff advances only after the ranges were recorded under the old offset.
 		selectedOff+=val.length();
 		if(flag==1) setAttributes();
 		// Two spaces are appended so that cutting two characters past a trailing newline stays
 		// inside the string.
 		String temp=String.valueOf(String.valueOf(val)).concat("  ");
 		int count=0;int elemetnIX=Idx;int fg=0;
 		 while(temp.indexOf("\n")!=-1){
         int idxx=temp.indexOf("\n");
         temp=temp.substring(idxx+2);
         if(get_SelectionBullet()){
           String str=getStrFromIdent(get_BulletIndent());
           int off=_pane.getDocument().getDefaultRootElement().getElement(elemetnIX++).getStartOffset();
	      	if(identTable.containsKey(new Integer(elemetnIX-1))){
	        int dotCount=((Integer) identTable.get(new Integer(elemetnIX-1))).intValue();
	         doc.remove(off, dotCount);
	         doc.insertString(off,str,null);
	         identTable.put(new Integer(elemetnIX-1),new Integer(str.length()));
	         selectedOff-=dotCount;
	      }else {
	      	doc.insertString(off,str,null);
	      	identTable.put(new Integer(elemetnIX-1),new Integer(str.length()));
	      }
	     count+=str.length();
	     int last0=1;
	     if(++fg==1){
	      flag=0;
	           if(ColorIdx==Idx&&FontIdx==Idx){
	             indexhash.set_Item(new Integer(off),new Integer(last0));
	             colorhash.set_Item(new Integer(off),get_SelectionColor());
	             fonthash.set_Item(new Integer(off),get_SelectionFont());
	             flag=1;
	            }
	            else if(ColorIdx==Idx){
	              indexhash.set_Item(new Integer(off),new Integer(last0));
	              colorhash.set_Item(new Integer(off),get_SelectionColor());
	              fonthash.set_Item(new Integer(off),get_Font());
	              flag=1;
	            }
		        else if(FontIdx==Idx){
		         indexhash.set_Item(new Integer(off),new Integer(last0));
		         colorhash.set_Item(new Integer(off),m_foreColor);
		         fonthash.set_Item(new Integer(off),get_SelectionFont());
		         flag=1;
		        }
		   if(flag==1) setAttributes();
	      }
	   }
 	}
	selectedOff+=count;
    if(fg!=0){
 	  String str=getStrFromIdent(get_BulletIndent());
 	  int Idxx=_pane.getDocument().getDefaultRootElement().getElementIndex(selectedOff);
 	  int off=_pane.getDocument().getDefaultRootElement().getElement(Idxx).getStartOffset();
 	  doc.insertString(off,str,null);
 	  identTable.put(new Integer(Idxx),new Integer(str.length()));
 	  selectedOff+=str.length();
    }
    }
  }catch(Exception e){e.printStackTrace();}
}
/**
 * indexhash maps a start offset to a length, colorhash and fonthash map the same start to a colour
 * and a font. Entries are only added, so setAttributes reapplies every range recorded so far.
 */
hashtable indexhash=new hashtable();
hashtable colorhash=new hashtable();
hashtable fonthash=new hashtable();
/**
 * One attribute set shared by every styling method. Values put in by one call remain for the next
 * unless overwritten, and calls with replace set to true write every value it holds.
 */
SimpleAttributeSet attributes=new SimpleAttributeSet();

/**
 * Reads the three tables separately into arrays and pairs start, colour and font by position. The
 * pairing holds because every writer sets all three tables with the same key in the same order.
 * Each range is then styled with replace set to true, and a range that no longer fits the document
 * is skipped.
 */
private void setAttributes(){
Integer[] starts = new Integer[indexhash.get_Count()];
Integer[] lengths = new Integer[indexhash.get_Count()];
color[] colors = new color[indexhash.get_Count()];
font[] fonts = new font[indexhash.get_Count()];
int count=-1;
IDictionaryEnumerator ie=indexhash.GetEnumerator();
IDictionaryEnumerator ie1=colorhash.GetEnumerator();
IDictionaryEnumerator ie2=fonthash.GetEnumerator();

while(ie.MoveNext_IEnumerator()){
count++;
DictionaryEntry dic=(DictionaryEntry) ie.get_Current_IEnumerator();
starts[count]=(Integer)dic.get_Key();
lengths[count]=(Integer)dic.get_Value();
}
count=-1;
while(ie1.MoveNext_IEnumerator()){
count++;
DictionaryEntry dic1=(DictionaryEntry) ie1.get_Current_IEnumerator();
colors[count]=(color)dic1.get_Value();
}
count=-1;
while(ie2.MoveNext_IEnumerator()){
count++;
DictionaryEntry dic2=(DictionaryEntry) ie2.get_Current_IEnumerator();
fonts[count]=(font)dic2.get_Value();
}
for(int i=0;i<starts.length;i++){
	try{
	StyleConstants.setForeground(attributes,colors[i].Value);
	StyleConstants.setFontFamily(attributes,fonts[i].get_Name());
    StyleConstants.setFontSize(attributes,(int)fonts[i].get_Size());
	((DefaultStyledDocument) _pane.getDocument()).setCharacterAttributes(starts[i].intValue(),lengths[i].intValue(),attributes,true);
	}catch(Exception e){}
}
}

/**
 * Starts as the default font object and is not updated by set_Font.
 */
private font _selectionFont=m_Font;
	public font get_SelectionFont()
	{

	return _selectionFont;
	}
	/**
	 * Works like set_SelectionColor for the font: a selected range gets the family and size,
	 * replacing its other character attributes, and its paragraph is recorded; with no range, the
	 * paragraph at selectedOff is recorded and the font waits in the shared set. Sizes are
	 * truncated, so 10.5 becomes 10.
	 */
	public void set_SelectionFont(font f)
	{
		font oldfont=_selectionFont;
	    _selectionFont= f;

	    firePropertyChange("selectionfont",oldfont,f);

    if(get_SelectedText()!=" ")
	{
	 int start=_pane.getSelectionStart();
	 int end=_pane.getSelectionEnd();
         if(start<end)
	   {
	    SelementFontIdx=_pane.getDocument().getDefaultRootElement().getElementIndex(start);
	    StyleConstants.setFontFamily(attributes,f.get_Name());
	    StyleConstants.setFontSize(attributes,(int)f.get_Size());
	   ((DefaultStyledDocument) _pane.getDocument()).setCharacterAttributes(start,end-start,attributes,true);
	  }
	  else
	  {
	    SelementFontIdx=_pane.getDocument().getDefaultRootElement().getElementIndex(selectedOff);
	    StyleConstants.setFontFamily(attributes,f.get_Name());
	    StyleConstants.setFontSize(attributes,(int)f.get_Size());
	  }
   }
  }


private int _selectionHangingIndent=0;
	public int get_SelectionHangingIndent()
	{
		return _selectionHangingIndent;
	}
	/**
	 * Applies to the whole document, not only the selection: left indent i with first-line indent
	 * -i, so with i 20 first lines start at 0 and following lines at 20.
	 */
	public void set_SelectionHangingIndent(int i)
	{
	 int oldIndent=_selectionHangingIndent;
	 _selectionHangingIndent= i;
	 firePropertyChange("selectionhangingindent",oldIndent,i);
	 StyleConstants.setLeftIndent(attributes,i);
	 StyleConstants.setFirstLineIndent(attributes,0-i);
	 ((DefaultStyledDocument) _pane.getDocument()).setParagraphAttributes(0,get_Text().length()-1,attributes,true);
	}

	private int _selectionIndent=0;
	public int get_SelectionIndent()
	{
		return _selectionIndent;
	}
	/**
	 * The raw value is stored, but a negative one is applied as 0, to the whole document; the
	 * first-line indent left in the shared set by a hanging-indent call is applied again with it.
	 */
	public void set_SelectionIndent(int i)
		{
		_selectionIndent= i;
		if(i<0) i=0;
		StyleConstants.setLeftIndent(attributes,i);
    	((DefaultStyledDocument) _pane.getDocument()).setParagraphAttributes(0,get_Text().length()-1,attributes,true);
	}
	public int get_SelectionLength()
		{
	if(_pane.getSelectedText()==null)
	  {return 0;}
	  else
	  {
	   return _pane.getSelectedText().length();
	  }
	}
	/**
	 * Selects i characters from the current selection start; select keeps the range inside the
	 * document, so a length past the end stops at the end.
	 */
	public void set_SelectionLength(int i) {
	int k=_pane.getSelectionStart();
	_pane.setSelectionEnd(k+i);
	_pane.select(k,k+i);
}

private boolean _selectionProtected=false;
	public boolean get_SelectionProtected()
	{
		return _selectionProtected;
	}
	public void set_SelectionProtected(boolean bool)

	{
		_selectionProtected= bool;
	}

private int _selectionRightIndent=0;
	public int get_SelectionRightIndent()

	{
		return _selectionRightIndent;
	}
	public void set_SelectionRightIndent(int i)

			{
		// A negative value is stored as given but applied as 0, to every paragraph.
		_selectionRightIndent=i;
		if(i<0) StyleConstants.setRightIndent(attributes,0);
		else StyleConstants.setRightIndent(attributes,i);
		((DefaultStyledDocument) _pane.getDocument()).setParagraphAttributes(0, get_Text().length()-1,attributes,true);
	}

private int[] _selectionTabs=null;
	public int[] get_SelectionTabs()
	{
		return _selectionTabs;
	}
	public void set_SelectionTabs(int[] arr)

	{
		_selectionTabs=arr;
	}

private RichTextBoxSelectionTypes _selectionType=RichTextBoxSelectionTypes.Empty;
	/**
	 * No selection gives Empty and any selection of one character or more gives MultiChar; the
	 * stored field is returned only for a selection that is empty but not null.
	 */
	public RichTextBoxSelectionTypes get_SelectionType()

	{
	if(_pane.getSelectedText()==null)
	{
	  return RichTextBoxSelectionTypes.Empty;
	}
	if(_pane.getSelectedText().length()>=1)
	{
		return RichTextBoxSelectionTypes.MultiChar;
	}
		return _selectionType;
	}

private boolean _isShowSelectionMargin=false;
	public boolean get_ShowSelectionMargin()
	{
		return _isShowSelectionMargin;
	}
	public void set_ShowSelectionMargin(boolean bool)

	{
		// Sets a left indent of 10 or 0 on every paragraph, replacing whatever set_SelectionIndent
		// or set_SelectionHangingIndent applied.
		_isShowSelectionMargin=bool;
		if(bool)
		{
	     StyleConstants.setLeftIndent(attributes,10f);
         ((DefaultStyledDocument) _pane.getDocument()).setParagraphAttributes(0, get_Text().length()-1,attributes,true);
		}
		if(!bool)
		{
		 StyleConstants.setLeftIndent(attributes,0f);
		 ((DefaultStyledDocument) _pane.getDocument()).setParagraphAttributes(0, get_Text().length()-1,attributes,true);
		}
	}
	public int get_TextLength()
	{
		// Counts the pane's text as built by its current kit, so after an RTF load this is the
		// length of the markup.
		return _pane.getText().length();
	}


private float _zoomFactor=1.0F;
	public float get_ZoomFactor()
	{
		return _zoomFactor;
	}
	/**
	 * Example with size 10: 0.5 clamps to 6.4, 0.8 gives 8, 1 gives 10 and 2 gives 20. Only the
	 * pane font changes; m_Font keeps the unzoomed font, which is also the base for each call.
	 */
	public void set_ZoomFactor(float f)

	{
		_zoomFactor=f;
		font newfont=null;
		// Zero and negative factors land here too, so the font never shrinks below 64% of the base
		// size; the two remaining branches compute the same scaled size.
		if(f<=0.64)
		newfont=new font(m_Font.get_Name(),m_Font.get_Size()*0.64F);
		else if(f<=1)
		newfont=new font(m_Font.get_Name(),m_Font.get_Size()*f);
		else newfont=new font(m_Font.get_Name(),m_Font.get_Size()*f);
		_pane.setFont(newfont.peer);
	}

////////////////
	public boolean CanPaste(DataFormats.Format clipFormat){return true;}



	protected Object CreateRichEditOleCallback(){return null;}


	/**
	 * The outer loop runs over text positions, so the earliest position wins whatever the order of
	 * the set: "hello" with {'o','e'} gives 1. An empty set gives -1, and the selection is not
	 * changed.
	 */
	public int Find(char[] characterSet)
	{
	  String text=get_Text();
	  int length=characterSet.length;
	  char [] chartext =text.toCharArray();
	  for (int i = 0; i < chartext.length; i++)
	{
	 for (int j = 0; j < length; j++)
	{
	 if (characterSet[j] == chartext[i]) return i;
	}
	  }
   return -1;
}


/**
 * Matches case-insensitively and selects the first match: "Hello World" with "world" selects 6 to
 * 11 and returns 6.
 */
public int Find(String str)
	{
	  String s=get_Text();
	  String lowerText=s.toLowerCase();
	  String lowerStr=str.toLowerCase();
	  int i=lowerText.indexOf(lowerStr);
	  if(i!=-1)
	  {
	   _pane.select(i,i+str.length());
	    return i;
	  }
	    return -1;
   }


   /**
    * A start at or past the end gives -1 without searching.
    */
   public int Find(char[] characterSet,int start)
	{ String text = get_Text();
	  int length=characterSet.length;
	  char [] chartext =text.toCharArray();
	  if(start>=chartext.length) return -1;
	  for (int i = start; i <chartext.length; i++)
	{
	   for (int j = 0; j < length; j++)
	{
	 if (characterSet[j] == chartext[i])
	{
	return i;
	}
	}
	  }
       	  return -1;
}


/**
 * Each option value is compared for equality, so combined flags match none of the branches and
 * give -1. MatchCase searches case-sensitively; NoHighlight, None and Reverse ignore case; Reverse
 * takes the last match; NoHighlight is the only branch that finds without selecting.
 */
public int Find(String str,RichTextBoxFinds options)
	{

	   String s = get_Text();

	   int length=str.length();

	   if(options.value__==RichTextBoxFinds.MatchCase.value__)

	      {

		 if(s.indexOf(str)!=-1)
		 {
		  int i=s.indexOf(str);
		  String newstr=s.substring(i,i+length);
		   if(newstr.equals(str))
		{
		_pane.select(i,i+length);
		 return i ;
		}
		else return -1;
   	   }
	    else
	     return -1;
	   }



	   else if(options.value__==RichTextBoxFinds.NoHighlight.value__)
		{ String lowerText=s.toLowerCase();
		  String lowerStr=str.toLowerCase();
		  int strlength=str.length();
		  if(lowerText.indexOf(lowerStr)!=-1)
		{
			 int i=lowerText.indexOf(lowerStr);
			 String newstr=lowerText.substring(i,i+strlength);
			 if(newstr.equals(lowerStr))
			return i;
			else return -1;
	 }
		else
	 {
		return -1;
	 }
	}



	else if(options.value__==RichTextBoxFinds.None.value__)
	{String lowerText=s.toLowerCase();
	 String lowerStr=str.toLowerCase();
	  int strlength=str.length();
	  if(lowerText.indexOf(lowerStr)!=-1)
	{
	int i=lowerText.indexOf(lowerStr);
	String newstr=lowerText.substring(i,i+strlength);
	if(newstr.equals(lowerStr))
	{
	_pane.select(i,i+length);
	return i;
	}
	else return -1;
	}
	else
	{
	return -1;
	}
	}

	else if(options.value__==RichTextBoxFinds.Reverse.value__)
	{

	String lowerText=s.toLowerCase();
	String lowerStr=str.toLowerCase();
	if(lowerText.indexOf(lowerStr)!=-1)
	{
	// The indexOf test only establishes that a match exists; lastIndexOf picks the last one, so "a
	// b a" with "a" selects offset 4.
	int i=lowerText.lastIndexOf(lowerStr);
	String newstr=lowerText.substring(i,i+length);
	if(newstr.equals(lowerStr))
	{
	_pane.select(i,i+length);
	return i;
	}
	else return -1;
	}
	else
	{
	return -1;
	}
	}
	 else if(options.value__==RichTextBoxFinds.WholeWord.value__)
		{
 		  // This branch handles the whole-word option. It matches a single word: str may not
 		  // contain a space, and the first occurrence must have a space or the text's start or
 		  // end on each side. Later occurrences are not tried.
 		  String lowerText=s.toLowerCase();
 		  String lowerStr=str.toLowerCase();
 		  if(str.length()>s.length())
 		  return -1;
 		  if(lowerText.indexOf(lowerStr)==-1)
		  return -1;
 		  int start=lowerText.indexOf(lowerStr);
  		  if(lowerStr.indexOf(" ")>=0)
		  return -1;
 		  if(start>0 && !lowerText.substring(start-1,start).equals(" "))
 		  return -1;
 		  // Here length is the searched string's length. "cat" in "cats are" starts at 0, but 's'
 		  // follows, so -1 is returned even though no other occurrence is tried.
 		  if(start+length<lowerText.length() && !lowerText.substring(start+length,start+length+1).equals(" "))
  		  return -1;
		  String word=lowerText.substring(start,start+length);
		  if(!lowerStr.equalsIgnoreCase(word))
		  return -1;
 		  _pane.select(start,start+length);
 		  return start;
	    }
       else
      return -1;
}


/**
 * Checks that start lies within the text and is not past end, throwing ArgumentException
 * otherwise; end is exclusive. "hello" with {'l'}, start 0 and end 2 gives -1, and with end 3
 * gives 2.
 */
public int Find(char[] characterSet,int start,int end ) {
  String text = get_Text();
  int length=characterSet.length;
  char [] chartext =text.toCharArray();
  if(start>=chartext.length||start<0)
  {
    throw new system.ArgumentException(String.valueOf(String.valueOf(start))
    							.concat("  is not a valid value for 'start'. 'start' should be between 0 and "+text.length()));
  }
  if(start>end)
	{
	throw new system.ArgumentException(String.valueOf(String.valueOf(end))
					.concat(" is not a valid value for 'end','end' must be greater than or equal to start."));
	}
  for (int i = start; i < end; i++)
   {
    for (int j = 0; j < length; j++)
     {
      if (characterSet[j] == chartext[i])
	{
	 return i;
	}
    }
   }
return -1;
}


public int Find(String str,int start,RichTextBoxFinds options)
 {
          String s = get_Text();
	  // In this overload length is the text's length and strlength the searched string's, the
	  // reverse of the naming in Find(String, RichTextBoxFinds).
	  int length =s.length();
	  int strlength=str.length();
	  // Only MatchCase and WholeWord take start into account; NoHighlight, None and Reverse search
	  // the whole text as the overload without start does.
	  if(options.value__==RichTextBoxFinds.MatchCase.value__){
	  if(s.indexOf(str,start)==-1)
	  return -1;
		 int i=s.indexOf(str,start);
		 String newstr=s.substring(i,i+strlength);
		 if (newstr.equals(str))
		{
		_pane.select(i,i+strlength);
		 return i ;
		}

	    else
	     return -1;
	   }

	   else if(options.value__==RichTextBoxFinds.NoHighlight.value__)

		  { String lowerText=s.toLowerCase();
		  String lowerStr=str.toLowerCase();
		  if(lowerText.indexOf(lowerStr)!=-1)
		{
			 int i=lowerText.indexOf(lowerStr);
			 String newstr=lowerText.substring(i,i+strlength);
			 if(newstr.equals(lowerStr))
			return i;
			else return -1;
	 }
		else
	 {
		return -1;
	 }
	}



	else if(options.value__==RichTextBoxFinds.None.value__)
	{String lowerText=s.toLowerCase();
	 String lowerStr=str.toLowerCase();
	  if(lowerText.indexOf(lowerStr)!=-1)
	{
	int i=lowerText.indexOf(lowerStr);
	String newstr=lowerText.substring(i,i+strlength);
	if(newstr.equals(lowerStr))
	{
	_pane.select(i,i+strlength);
	return i;
	}
	else return -1;
	}
	else
	{
	return -1;
	}
	}

	else if(options.value__==RichTextBoxFinds.Reverse.value__)
	{

	String lowerText=s.toLowerCase();
	String lowerStr=str.toLowerCase();
	if(lowerText.indexOf(lowerStr)!=-1)
	{
	int i=lowerText.lastIndexOf(lowerStr);
	String newstr=lowerText.substring(i,i+strlength);
	if(newstr.equals(lowerStr))
	{
	_pane.select(i,i+strlength);
	return i;
	}
	else return -1;
	}
	else
	{
	return -1;
	}
	}
	 else if(options.value__==RichTextBoxFinds.WholeWord.value__)
		{
 		  String lowerText=s.toLowerCase();
 		  String lowerStr=str.toLowerCase();
 		  if(str.length()>s.length())
 		  return -1;
 		  if(lowerText.indexOf(lowerStr,start)==-1)
		  return -1;
 		  int start1=lowerText.indexOf(lowerStr,start);
  		  if(lowerStr.indexOf(" ")>=0)
		  return -1;
 		  if(start1>0 && !lowerText.substring(start1-1,start1).equals(" "))
 		  return -1;
 		  if(start1+strlength<lowerText.length() && !lowerText.substring(start1+strlength,start1+strlength+1).equals(" "))
  		  return -1;
		  String word=lowerText.substring(start1,start1+strlength);
		  if(!lowerStr.equalsIgnoreCase(word))
		  return -1;
 		  _pane.select(start1,start1+strlength);
 		  return start1;
	    }
       else
      return -1;
   }


public void caretUpdate(CaretEvent e)
{
	// Caret moves are reported as selection changes.
	OnSelectionChanged(new EventArgs());
}


	public int GetCharIndexFromPosition(point pt)
	{
		// Maps a point in pane coordinates to the nearest document offset through the pane's view.
		return _pane.viewToModel(new java.awt.Point(pt.get_X(),pt.get_Y()));
	}

	public char GetCharFromPosition(point pt)
	{
int index=GetCharIndexFromPosition(pt);
return get_Text().charAt(index);
}

public int GetLineFromCharIndex(int index)
{
// Lines are root element children, that is paragraphs split at newlines rather than wrapped rows,
// counted from 1: any offset in the first paragraph gives 1.
return _pane.getDocument().getDefaultRootElement().getElementIndex(index)+1;
}

public int maxLengthLine()
{
	// Returns the pane's current pixel width.
	return (int)_pane.getSize().getWidth();
}

public point GetPositionFromCharIndex(int index)
{
	int x=0;
	int y=0;
	try{
	// modelToView gives null for a pane not yet sized, and a bad offset throws; both end in the
	// catch, so the result is (0,0).
	Rectangle rec= _pane.modelToView(index);
	 x=rec.getBounds().x;
	 y=rec.getBounds().y;
	}
	catch(Exception e){}
	return new point(x,y);
}

public void LoadFile(String path)
{
        // Only paths ending in ".rtf", case-sensitive, are accepted; anything else throws before
        // the file is opened, while I/O errors later are printed and not thrown.
        if (!path.endsWith(".rtf"))
		throw new system.IO.iOException("Invalid file format");
         try{
          FileInputStream input=new FileInputStream(new File(path));
          isRTF =true;
	      // Installing a kit makes the pane create a new document from it, so the listeners and
	      // MyDocument limit tied to the old document no longer apply, and the read fills this
	      // new, empty document.
	      _pane.setEditorKit(kit);
          _pane.getEditorKit().read(input, _pane.getDocument(),0);
         input.close();
       }catch(Exception e) {e.printStackTrace();}
}

/**
 * RichText selects the RTF kit and anything else the original kit; the stream is read to its end
 * and passed to setText, which parses it with the selected kit. The stream is not closed here.
 */
public void LoadFile(Stream data, RichTextBoxStreamType fileType)
{
	if(fileType.value__==RichTextBoxStreamType.RichText.value__){
	isRTF = true;
	_pane.setEditorKit(kit);
	}else{
	isRTF =false;
	_pane.setEditorKit(defaultKit);
	}
	StreamReader reader=new StreamReader(data);
	String str=reader.ReadToEnd();
	_pane.setText(str);
}
public void LoadFile(String path,RichTextBoxStreamType fileType)
{
         try{
          FileInputStream input=new FileInputStream(new File(path));
	if(fileType.value__==RichTextBoxStreamType.RichText.value__){
	isRTF =true;
	_pane.setEditorKit(kit);
	}else{
	isRTF =false;
	_pane.setEditorKit(defaultKit);
	}
          // As in LoadFile(String), switching kits replaces the document before this read fills
          // it.
          _pane.getEditorKit().read(input, _pane.getDocument(),0);
         input.close();
       }catch(Exception e) {e.printStackTrace();}
}

public void SaveFile(String path)
{
   try {
        FileOutputStream out=new FileOutputStream(new File(path));
        // Writes through whatever kit is installed: RTF after an RTF load or set_Rtf, the
        // constructor's kit otherwise; the path is not checked.
        _pane.getEditorKit().write(out,_pane.getDocument(),0,_pane.getDocument().getLength());
        out.close();
      }catch(Exception ee) {ee.printStackTrace();}
}
public void SaveFile(Stream data,RichTextBoxStreamType fileType)
{
   /** Writes the plain text of the document to the stream */
       Document doc=_pane.getDocument();
       try{
         String str=doc.getText(0, doc.getLength());
         // getBytes uses the platform default charset, and the output is the same for every
         // fileType.
         byte[] arr=str.getBytes();
         data.Write_U0(arr, 0, arr.length);
	   }catch(Exception e){
         e.printStackTrace();
		}
}

public void SaveFile(String path,RichTextBoxStreamType fileType)
{
   try {
        FileOutputStream out=new FileOutputStream(new File(path));
        // The output does not depend on fileType; it matches SaveFile(String).
        _pane.getEditorKit().write(out,_pane.getDocument(),0,_pane.getDocument().getLength());
        out.close();
      }catch(Exception ee) {ee.printStackTrace();}
}

//========================================
// event
//========================================

    protected void OnFontChanged(EventArgs e) {
       // The handler is looked up under the shared key from Control, so handlers added through the
       // base class receive this event.
       eventHandler handler = (eventHandler) super.get_Events().get_Item(Control.EventFont);
       if (handler != null)  handler.Invoke(this, e);
    }

    protected void OnBackColorChanged(EventArgs e) {

    // This and each On... method below send a new Message with the same fixed id to the
    // two-argument WndProc before invoking the handler stored under their key.
    Message m = new Message();
			m.set_Msg(522);
			WndProc(m, null);

       eventHandler handler = (eventHandler) super.get_Events().get_Item(Control.EventBackColor);
       if (handler != null)  handler.Invoke(this, e);
    }
   /**
    * Private identity key for the event table; add_ContentsResized and remove_ContentsResized use
    * the same object.
    */
   private static Object EventContentsResized = new Object();
   ///<summary>
   ///    Occurs when the RichTextBox resizes the area of its rich edit control.
   /// </summary>

    protected void OnContentsResized(ContentsResizedEventArgs e) {

Message m = new Message();
			m.set_Msg(522);
			WndProc(m, null);

       // Only add_ContentsResized stores under this key, and it accepts only
       // ContentsResizedEventHandler, which is what this cast expects.
       ContentsResizedEventHandler handler = (ContentsResizedEventHandler) super.get_Events().get_Item(EventContentsResized);
       if (handler != null)  handler.Invoke(this, e);
    }

    protected void OnContextMenuChanged(EventArgs e) {

Message m = new Message();
			m.set_Msg(522);
			WndProc(m, null);

       eventHandler handler = (eventHandler) super.get_Events().get_Item(Control.EventContextMenu);
       if (handler != null)  handler.Invoke(this, e);
    }

 private static Object EventHandleCreate = new Object();

    protected void OnHandleCreated(EventArgs e) {

    Message m = new Message();
			m.set_Msg(522);
			WndProc(m, null);

       eventHandler handler = (eventHandler) super.get_Events().get_Item(EventHandleCreate );
       if (handler != null)  handler.Invoke(this, e);
    }

   private static Object EventHandleDestroyed = new Object();
   ///<summary>
   ///    Occurs when the handle of the control is destroyed.
   /// </summary>

    protected void OnHandleDestroyed(EventArgs e) {

    Message m = new Message();
			m.set_Msg(522);
			WndProc(m, null);

       eventHandler handler = (eventHandler) super.get_Events().get_Item(EventHandleDestroyed);
       if (handler != null)  handler.Invoke(this, e);
    }


   private static Object EventHScroll = new Object();
    protected void OnHScroll(EventArgs e) {

   Message m = new Message();
			m.set_Msg(522);
			WndProc(m, null);

       eventHandler handler = (eventHandler) super.get_Events().get_Item(EventHScroll);
       if (handler != null)  handler.Invoke(this, e);
    }

 private static Object EventImeChanged = new Object();
    protected void OnImeChange(EventArgs e) {

    Message m = new Message();
			m.set_Msg(522);
			WndProc(m, null);

       eventHandler handler = (eventHandler) super.get_Events().get_Item(EventImeChanged);
       if (handler != null)  handler.Invoke(this, e);
    }

   private static Object EventLinkClicked = new Object();
    protected void OnLinkClicked(LinkClickedEventArgs e) {
 Message m = new Message();
			m.set_Msg(522);
			WndProc(m, null);

       eventHandler handler = (eventHandler) super.get_Events().get_Item(EventLinkClicked);
       if (handler != null)  handler.Invoke(this, e);
    }

 private static Object EventProtected = new Object();
    protected void OnProtected(EventArgs e) {

 Message m = new Message();
			m.set_Msg(522);
			WndProc(m, null);

       eventHandler  handler = (eventHandler ) super.get_Events().get_Item(EventProtected);
       if (handler != null)  handler.Invoke(this, e);
    }
   protected void OnRightToLeftChanged(EventArgs e) {
Message m = new Message();
			m.set_Msg(522);
			WndProc(m, null);

       eventHandler  handler = (eventHandler ) super.get_Events().get_Item(Control.EventRightToLeft);
       if (handler != null)  handler.Invoke(this, e);
    }

 private static Object EventSelectionChanged = new Object();
 ///<summary>
   ///    Occurs when the selection within the control changes.
   /// </summary>

    protected void OnSelectionChanged(EventArgs e) {

			Message m = new Message();
			m.set_Msg(522);
			WndProc(m, null);

       eventHandler handler = (eventHandler) super.get_Events().get_Item(EventSelectionChanged);
       if (handler != null)  handler.Invoke(this, e);
    }


    private static Object EventSystemColorsChanged = new Object();
  
 
    protected void OnSystemColorsChanged(EventArgs e) {
			Message m = new Message();
			m.set_Msg(522);
			WndProc(m, null);	 
			eventHandler handler = (eventHandler ) super.get_Events().get_Item(EventSystemColorsChanged);
       if (handler != null)  handler.Invoke(this, e);
    }

    protected void OnTextChanged(EventArgs e) {
    Message m = new Message();
			m.set_Msg(522);
			WndProc(m, null);

       // The key comes from TextBoxBase, so handlers registered through the base class receive
       // this; insertUpdate, removeUpdate, changedUpdate and propertyChange all end up here.
       eventHandler handler = (eventHandler) super.get_Events().get_Item(TextBoxBase.EventTextChanged);
       if (handler != null)  handler.Invoke(this, e);
    }

/**
 * 将 PropertyChangeEvent 转发为对应的控件事件
 */
	public void propertyChange(PropertyChangeEvent evt)
	{
		// Only the names "text", "contextmenu" and "forecolor" are forwarded; every other property
		// change from the pane is ignored.
		if(evt.getPropertyName().equals("text"))
		{
			OnTextChanged(new EventArgs());
		}
		if(evt.getPropertyName().equals("contextmenu"))
		{
			OnContextMenuChanged(new EventArgs());
		}
		if(evt.getPropertyName().equals("forecolor"))
		{
			OnForeColorChanged(new EventArgs());
		}
	}
//______________________________________________________
	//
	//
	// Enabled
	//		-- +get
	//		-- +set
	//
	//______________________________________________________
	/// <summary>
	///  Gets or sets whether the control is enabled.
    /// </summary>
	private boolean m_Enabled= true;
	public boolean get_Enabled()
	{
		return m_Enabled;
	}
	public void set_Enabled(boolean bool)
	{
		    // The property change fires before anything changes. A disabled pane shows the Control
		    // colour and an enabled one gets m_BackColor back; EnabledChanged is raised only on an
		    // actual change, while m_Enabled still holds the old value.
		    firePropertyChange("eanbled",m_Enabled, bool);
			_pane.setEnabled(bool);
		if(!bool)_pane.setBackground(new color(KnownColor.Control).Value);
		if(bool)_pane.setBackground(m_BackColor.Value);
		if(bool!=m_Enabled){OnEnabledChanged(new EventArgs());}
		m_Enabled= bool;
	}

  	private static Object EventVScroll = new Object();
    protected void OnVScroll(EventArgs e) {
Message m = new Message();
			m.set_Msg(522);
			WndProc(m, null);

       eventHandler handler = (eventHandler) super.get_Events().get_Item(EventVScroll);
       if (handler != null)  handler.Invoke(this, e);
    }


   public void add_ContentsResized(ContentsResizedEventHandler handler) {super.get_Events().AddHandler(EventContentsResized, handler); }
   public void remove_ContentsResized(ContentsResizedEventHandler handler) {super.get_Events().RemoveHandler(EventContentsResized, handler); }


   /**
    * Uses Control's keys, so these handlers share the list the base class raises DoubleClick from.
    */
   public void add_DoubleClick_RichTextBox(eventHandler handler) {super.get_Events().AddHandler(Control.EventDoubleClick, handler); }
	 public void remove_DoubleClick_RichTextBox(eventHandler handler) {super.get_Events().RemoveHandler(Control.EventDoubleClick, handler); }

   public void add_DragDrop_RichTextBox(DragEventHandler handler) {super.get_Events().AddHandler(Control.EventDragDrop, handler); }
   public void remove_DragDrop_RichTextBox(DragEventHandler handler) {super.get_Events().RemoveHandler(Control.EventDragDrop, handler); }


   public void add_DragEnter_RichTextBox(DragEventHandler handler) {super.get_Events().AddHandler(Control.EventDragEnter, handler); }
   public void remove_DragEnter_RichTextBox(DragEventHandler handler) {super.get_Events().RemoveHandler(Control.EventDragEnter, handler); }


   public void add_DragLeave_RichTextBox(eventHandler handler) {super.get_Events().AddHandler(Control.EventDragLeave, handler); }
   public void remove_DragLeave_RichTextBox(eventHandler handler) {super.get_Events().RemoveHandler(Control.EventDragLeave , handler); }

   public void add_DragOver_RichTextBox(DragEventHandler handler) {super.get_Events().AddHandler(Control.EventDragOver, handler); }
   public void remove_DragOver_RichTextBox(DragEventHandler handler) {super.get_Events().RemoveHandler(Control.EventDragOver, handler); }


   public void add_GiveFeedback_RichTextBox(GiveFeedbackEventHandler handler) {super.get_Events().AddHandler(Control.EventGiveFeedback, handler); }
   public void remove_GiveFeedback_RichTextBox(GiveFeedbackEventHandler handler) {super.get_Events().RemoveHandler(Control.EventGiveFeedback, handler); }


   public void add_HScroll(eventHandler handler) {super.get_Events().AddHandler(EventHScroll, handler); }
   public void remove_HScroll(eventHandler handler) {super.get_Events().RemoveHandler(EventHScroll, handler); }
   public void add_ImeChange(eventHandler a) {super.get_Events().AddHandler(EventImeChanged,a); }
   public void remove_ImeChange(eventHandler a) {super.get_Events().RemoveHandler(EventImeChanged,a); }
   public void add_LinkClicked(LinkClickedEventHandler a) {super.get_Events().AddHandler(EventLinkClicked,a); }
   public void remove_LinkClicked(LinkClickedEventHandler a) {super.get_Events().RemoveHandler(EventLinkClicked,a); }
   public void  add_Protected(eventHandler a) {super.get_Events().AddHandler(EventProtected,a); }
   public void remove_Protected(eventHandler a) {super.get_Events().RemoveHandler(EventProtected,a); }


   public void add_QueryContinueDrag_RichTextBox(QueryContinueDragEventHandler handler) {super.get_Events().AddHandler(Control.EventQueryContinueDrag, handler); }
   public void remove_QueryContinueDrag_RichTextBox(QueryContinueDragEventHandler handler) {super.get_Events().RemoveHandler(Control.EventQueryContinueDrag, handler); }

   public void add_SelectionChanged(eventHandler a) {super.get_Events().AddHandler(EventSelectionChanged,a); }
   public void remove_SelectionChanged(eventHandler a) {super.get_Events().RemoveHandler(EventSelectionChanged,a); }


  	public void add_VScroll(eventHandler handler) {super.get_Events().AddHandler(EventVScroll, handler); }
	public void remove_VScroll(eventHandler handler) {super.get_Events().RemoveHandler(EventVScroll, handler); }

// add backgroundimage
	public void add_BackgroundImageChanged_RichTextBox(eventHandler value){super.get_Events().AddHandler(Control.EventBackgroundImage, value);}
    public void remove_BackgroundImageChanged_RichTextBox(eventHandler value){super.get_Events().RemoveHandler(Control.EventBackgroundImage, value);}

	/**
	 * The one-argument overload does nothing; the On... methods call the two-argument form.
	 */
	protected void WndProc(Message m)
	{
	}

	public boolean get_Multiline()
	{
		return _isMultiline;
	}
	public void set_Multiline(boolean val)
	{
		boolean old=_isMultiline;
	    _isMultiline=val;
	    // keyPressed and keyTyped read the flag on every key, so the change applies from the next
	    // keystroke.
	    if(old!=val){OnMultilineChanged(new EventArgs());}
	}

private String _Rtf="";
	public String get_Rtf()
	{
		// Same as get_Text, so the result is RTF markup only while an RTF kit is installed.
		return get_Text();
	}
	/**
	 * Switching the kit replaces the document, and setText then parses str as RTF into the new
	 * one.
	 */
	public void set_Rtf(String str)
	{
		isRTF =true;
		_pane.setEditorKit(kit);
		_pane.setText(str);
	}
private String _SelectedRtf="";
		
	public String get_SelectedRtf()
	{
		// Same as get_SelectedText: the selected plain text is returned, not RTF.
		return get_SelectedText();
	}
	public void set_SelectedRtf(String str)
	{
	 _SelectedRtf=str;
	 // The string goes through set_SelectedText as plain text, with the same colour, font and
	 // bullet handling.
	 set_SelectedText(str);
	}


private int _BulletIndent=0;

	public int get_BulletIndent()
	{
		return _BulletIndent;
	}
	/**
	 * With bullets on, rebuilds the prefix of the paragraph at selectedOff and shifts selectedOff
	 * by the change in length: with size 10, going from indent 0 (length 1) to 30 (length 11)
	 * moves it by 10. A paragraph with no recorded prefix gets a new one.
	 */
	public void set_BulletIndent(int i)
	{
	_BulletIndent=i;

 if(_isSelectionBullet){
	 try{
		Document doc=_pane.getDocument();
 		String str=getStrFromIdent(get_BulletIndent());
 		int Idx=_pane.getDocument().getDefaultRootElement().getElementIndex(selectedOff);
 		int off=_pane.getDocument().getDefaultRootElement().getElement(Idx).getStartOffset();
 		if(identTable.containsKey(new Integer(Idx))){
			int dotCount=((Integer) identTable.get(new Integer(Idx))).intValue();
     		doc.remove(off, dotCount);
		    doc.insertString(off,str,null);
		    identTable.put(new Integer(Idx),new Integer(str.length()));
		    selectedOff=selectedOff+str.length()-dotCount;
		}else {
			doc.insertString(off,str,null);
		    selectedOff+=str.length();
		    identTable.put(new Integer(Idx),new Integer(str.length()));
		}
	}catch(Exception e){e.printStackTrace();}
	}

  }
private boolean _WordWrap=true;
	public boolean get_WordWrap()
	{
		return _WordWrap;
	}
	public void set_WordWrap(boolean bool)
	{
		_WordWrap=bool;
		// The scroll bar policy is reapplied first because it depends on the new wrap flag.
		set_ScrollBars(get_ScrollBars());
		// Turning wrapping off sets a fixed negative right indent, along with the base colours and
		// font, on every paragraph; turning it back on leaves that indent in place.
		if(!bool)
		{
		StyleConstants.setForeground(attributes,m_foreColor.Value);
		StyleConstants.setFontFamily(attributes,m_Font.peer.getFamily());
		StyleConstants.setFontSize(attributes,m_Font.peer.getSize());
		StyleConstants.setBackground(attributes,m_BackColor.Value);
		StyleConstants.setRightIndent(attributes,-100);
		((DefaultStyledDocument) _pane.getDocument()).setParagraphAttributes(0, get_Text().length(),attributes,true);
		}
	}
}//##### class #####
