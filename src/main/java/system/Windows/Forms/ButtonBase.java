/*
 * An abstract base for button-like controls that wraps a Swing AbstractButton peer and exposes its
 * look and label through get_/set_ properties. A subclass must call setPeer before any setter or
 * Filtrate, because nearly all of them use the peer and would otherwise throw
 * NullPointerException. Setters store the new value, push it to the peer if Swing can show it, and
 * repaint. Peer clicks come back through actionPerformed and are raised as OnClick. The On*
 * methods look up handlers in the event list inherited from Control.
 */
package system.Windows.Forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

import system.ComponentModel.InvalidEnumArgumentException;
import system.Drawing.ContentAlignment;
import system.Drawing.Size;
import system.Drawing.SystemColors;
import system.Drawing.image;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.eventHandler;

public abstract class ButtonBase extends Control implements ActionListener{	
    /**
     * Used as the assembly part of the type name that set_FlatStyle looks up, giving
     * "System.Windows.Forms.FlatStyle,system.windows.forms".
     */
    public final static String AN_iNET = "system.windows.forms";	
    
    private AbstractButton m_Peer;
    private image m_BackgroundImage;
    private FlatStyle m_FlatStyle = FlatStyle.Standard;
    private image m_Image;
    private ContentAlignment m_ImageAlign = ContentAlignment.MiddleCenter;
    private String m_Text;
    protected ContentAlignment m_TextAlign = ContentAlignment.MiddleCenter;
    /**
     * -1 means no image is taken from the image list; set_ImageIndex can still leave an
     * out-of-range requested index here.
     */
    private int m_ImageIndex = -1;
    private ImageList m_ImageList = null;
    
    protected ButtonBase(){}
    
    public ButtonBase(TransparentProxy rp)
    {
        super(rp);
    }
    
    /**
     * Registers this object as the peer's action listener so that Swing clicks reach
     * actionPerformed, then hands the peer to Control. The null layout lets child components be
     * placed by absolute bounds.
     */
    protected void setPeer(AbstractButton btn)
    {
        m_Peer = btn;
        m_Peer.addActionListener(this);
        b__addActionListener = true;
        super.setControl(m_Peer);
        m_Peer.setLayout(null);
    }

    public image get_BackgroundImage()
    {
        return m_BackgroundImage;
    }    

    public void set_BackgroundImage(image img)
    {
        // The equality shortcut only applies to a non-null image, so setting null always stores
        // null and repaints. The background image is only stored here and is not passed to the
        // peer.
        if(img != null && img.Equals(m_BackgroundImage)) return;
        
        m_BackgroundImage = img;
        m_Peer.repaint();
    }
    
    
    public FlatStyle get_FlatStyle()
    {
        return m_FlatStyle;
    }
    
    public void set_FlatStyle(FlatStyle style)
    {
        if(style == null || style.Equals(m_FlatStyle)) return;

        // Checks that the style's numeric value is defined for the FlatStyle type, found by name,
        // and throws InvalidEnumArgumentException if it is not.
        if(!system.Enum.IsDefined(Type.GetType("System.Windows.Forms.FlatStyle,"+AN_iNET, null), (FlatStyle)system.Enum.GetEnum("System.Windows.Forms.FlatStyle,"+AN_iNET, style.value__)))
        {
            throw new InvalidEnumArgumentException("value", (int)style.value__,  Type.GetType("System.Windows.Forms.FlatStyle,"+AN_iNET, null));
        }
        m_FlatStyle = style;
        // Only the System style changes colours, taking the peer's foreground and background from
        // the system control colours; switching to another style keeps those colours.
        if(m_FlatStyle.value__ == FlatStyle.System.value__)
        {
            m_Peer.setForeground(SystemColors.get_ControlText().Value);
            m_Peer.setBackground(SystemColors.get_Control().Value);
        }
        m_Peer.repaint();
        
    }

    public image get_Image()
    {
        return m_Image;
    }

    public void set_Image(image img)
    {
        if(img != null && img.Equals(m_Image)) return;
        
        m_Image = img;
        // Swing draws the image through an ImageIcon built from the wrapped image value; null
        // removes the icon.
        if(m_Image != null)
            m_Peer.setIcon(new ImageIcon(m_Image.getValue()));
        else
            m_Peer.setIcon(null);
        
        m_Peer.repaint();
    }
    

    public ContentAlignment get_ImageAlign()
    {
        return m_ImageAlign;
    }

    public void set_ImageAlign(ContentAlignment align)
    {
        if(align == null || align.Equals(m_ImageAlign)) return;
        
        if(!system.Enum.IsDefined(Type.GetType("System.Drawing.ContentAlignment,system.drawing", null), align)) 
        {
            throw new InvalidEnumArgumentException("value", (int)align.value__,  Type.GetType("System.Drawing.ContentAlignment,system.drawing", null));
        }
        m_ImageAlign = align;
        m_Peer.repaint();
    }

    public String get_Text()
    {
        return m_Text;
    }

    public void set_Text(String text)
    {
        if(text == null || text.equals(m_Text)) return;
        
        m_Text = text;
        // The peer shows the text with mnemonic markers removed, while get_Text returns the raw
        // text with its markers.
        m_Peer.setText(Filtrate(m_Text, '&'));            
        m_Peer.repaint();
    }
     
    public ContentAlignment get_TextAlign()
    {
        return m_TextAlign;
    }

    public void set_TextAlign(ContentAlignment align)
    {
        if(!system.Enum.IsDefined(Type.GetType("System.Drawing.ContentAlignment,system.drawing", null), align)) 
        {
            throw new InvalidEnumArgumentException("value", (int)align.value__,  Type.GetType("System.Drawing.ContentAlignment,system.drawing", null));
        }
        if(align == null || align.Equals(m_TextAlign)) return;        

        m_TextAlign = align;
        m_Peer.repaint();
    }
    
    public int get_ImageIndex()
    {
        return m_ImageIndex;
    } 
    
    /**
     * Shows the image at the given position in the image list. For example, with 3 images, index 2
     * shows item 2, while index 5 or -1 clears the image; with no list the image is always
     * cleared.
     */
    public void set_ImageIndex(int index)
    {
        if(m_ImageList == null)
        {
            m_ImageIndex = -1;
        }
        else
        {
            int count = m_ImageList.get_Images().get_Count();
            if(index >= 0 && index < count)
            {
                m_ImageIndex = index;
            }
            else
            {
                m_ImageIndex = -1;
            }
        }
        if(m_ImageIndex == -1)
            set_Image(null);
        else
            set_Image((image)m_ImageList.get_Images().get_Item_IList(m_ImageIndex));
        
        // keep the requested index so a later image list can apply it
        m_ImageIndex = index;
    }
    
    public ImageList get_ImageList()
    {
        return m_ImageList;
    }
    
    public void set_ImageList(ImageList l)
    {
        if(l != null && l.Equals(m_ImageList)) return;
    
        m_ImageList = l;
        // Applies the stored index again to the new list, so an index set before the list existed
        // takes effect now. Setting the list to null clears the image.
        set_ImageIndex(m_ImageIndex);
    }    
    

    // Removes mnemonic markers from text: a doubled marker becomes a literal one,
    // a single marker makes the next character the button's mnemonic.
    public String Filtrate(String text, char ch)
    {
        // Worked example with marker '&': "&File" gives "File" with mnemonic 'F'; "a&&b" gives
        // "a&b"; a lone trailing marker, as in "ab&", is dropped. Each time a marker is followed
        // by a different character, the mnemonic is set again, so the last such character wins.
        if(text == null) return null;
        
        StringBuffer buf = new StringBuffer();
        char c1, c2 = ' ';
        int i = 0, j = 1;
        while(i < text.length())
        {
            c1 = text.charAt(i);
            c2 = ' ';
            // j is always i + 1, so this branch handles the final character, which has no partner
            // to pair with.
            if (j == text.length())
            {
                if(c1 != ch)
                buf.append(c1);
                break;
            }
            c2 = text.charAt(j);
            if(c1 == ch &&  c2 == ch)
            {
                buf.append(ch);
                i += 2;
                j += 2;
            }
            else if(c1 == ch &&  c2 != ch)
            {
                buf.append(c2);
                m_Peer.setMnemonic(c2);
                i += 2;
                j += 2;
            }
            else
            {
                buf.append(c1);
                i++;
                j++;
            }                
        }
        return buf.toString();
    }
    
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        // Focus moves to the button before the click handlers run, so they see it as focused.
        m_Peer.grabFocus();
        OnClick(new EventArgs(e));
        
    }
    
    
    protected void Dispose(boolean bol) {
        if (bol) {
            Dispose();
        }
        super.Dispose(bol);
    }


    protected Size get_DefaultSize() {
        // The default size is 75 by 23.
        return new Size(75,23);
    }

    

    protected void OnEnabledChanged(EventArgs e) {
        // Each On* method here follows the same pattern: it fetches the handler stored under its
        // key in the inherited event list and calls it with this control as the sender, or does
        // nothing if none is registered.
        eventHandler handler = (eventHandler)super.get_Events().get_Item(EventEnabled);
        if (handler != null)
        {
            handler.Invoke(this,e);
        }
    }

    protected void OnGotFocus(EventArgs e) {
        eventHandler handler = (eventHandler)super.get_Events().get_Item(EventGotFocus);
        if (handler != null)
        {
            handler.Invoke(this,e);
        }
    }

    protected void OnKeyDown(KeyEventArgs kevtArgs) {
        KeyEventHandler handler = (KeyEventHandler)super.get_Events().get_Item(EventKeyDown);
        if (handler != null)
        {
            handler.Invoke(this,kevtArgs);
        }
    }

    protected void OnKeyUp(KeyEventArgs kevtArgs) {
        KeyEventHandler handler = (KeyEventHandler)super.get_Events().get_Item(EventKeyUp);
        if (handler != null)
        {
            handler.Invoke(this,kevtArgs);
        }
    }

    protected void OnLostFocus(EventArgs e) {
        eventHandler handler = (eventHandler)super.get_Events().get_Item(EventLostFocus);
        if (handler != null)
        {
            handler.Invoke(this,e);
        }
        
    }
    
    protected void OnMouseDown(MouseEventArgs mevtArgs) {
        MouseEventHandler handler = (MouseEventHandler)super.get_Events().get_Item(EventMouseDown);
        if (handler != null)
        {
            handler.Invoke(this,mevtArgs);
        }
    }

    
    protected void OnMouseEnter(MouseEventArgs mevtArgs) {
        MouseEventHandler handler = (MouseEventHandler)super.get_Events().get_Item(EventMouseEnter);
        if (handler != null)
        {
            handler.Invoke(this,mevtArgs);
        }
    }
    
    protected void OnMouseLeave(MouseEventArgs mevtArgs) {
        MouseEventHandler handler = (MouseEventHandler)super.get_Events().get_Item(EventMouseLeave);
        if (handler != null)
        {
            handler.Invoke(this,mevtArgs);
        }
    }

    protected void OnMouseMove(MouseEventArgs mevtArgs) {
        MouseEventHandler handler = (MouseEventHandler)super.get_Events().get_Item(EventMouseMove);
        if (handler != null)
        {
            handler.Invoke(this,mevtArgs);
        }
    }

    protected void OnMouseUp(MouseEventArgs mevtArgs) {
        MouseEventHandler handler = (MouseEventHandler)super.get_Events().get_Item(EventMouseUp);
        if (handler != null)
        {
            handler.Invoke(this,mevtArgs);
        }
    }

    protected void OnPaint(PaintEventArgs e) {
        PaintEventHandler handler = (PaintEventHandler)super.get_Events().get_Item(EventPaint);
        if (handler != null)
        {
            handler.Invoke(this,e);
        }
    }

    protected void OnParentChanged(EventArgs e) {
        eventHandler handler = (eventHandler)super.get_Events().get_Item(EventParent);
        if (handler != null)
        {
            handler.Invoke(this,e);
        }
    }

    protected void OnTextChanged(EventArgs e) {
        eventHandler handler = (eventHandler)super.get_Events().get_Item(EventText);
        if (handler != null)
        {
            handler.Invoke(this,e);
        }
    } 

    protected void OnVisibleChanged(EventArgs e) {
        eventHandler handler = (eventHandler)super.get_Events().get_Item(EventVisible);
        if (handler != null)
        {
            handler.Invoke(this,e);
        }
    }
    
    public ImeMode get_ImeMode_ButtonBase() {
      // The IME mode is always reported as NoControl, and the matching setter ignores its
      // argument.
      return ImeMode.NoControl;
    }
    
    
    public void set_ImeMode_ButtonBase(ImeMode mode){
    }
    
    
    protected CreateParams get_CreateParams(){
      return super.get_CreateParams();
    }

    
    protected ImeMode get_DefaultImeMode() {
      return ImeMode.Disable;
    }
    
    
    /**
     * A button is never reported as default; set_IsDefault ignores its argument.
     */
    protected boolean get_IsDefault() {
      return false;
    }

    
    protected void set_IsDefault(boolean TorF) {
    }
    
    
    protected accessibleObject CreateAccessibilityInstance() {
      return super.CreateAccessibilityInstance();
    }
    

    protected void ResetFlagsandPaint() {
      m_Peer.repaint();
    }
    
    
    protected void WndProc(Message m){
    }
    

    public void add_ImeModeChanged_ButtonBase(eventHandler value) {
      // Stores the handler in the same inherited event list that the On* methods read, under the
      // EventImeModeChanged key.
      super.get_Events().AddHandler(EventImeModeChanged,value);
    }
    
    public void remove_ImeModeChanged_ButtonBase(eventHandler value) {
      super.get_Events().RemoveHandler(EventImeModeChanged,value);
    }
    
    
   /**
    * Gives the default accessible action to the button's own Swing accessible action.
    */
   public static class ButtonBaseAccessibleObject extends Control.ControlAccessibleObject
    {
      public final static String AN_iNET = "system.windows.forms";
      
      public ButtonBaseAccessibleObject(Control owner)
      {
      super(owner);}
      
      public ButtonBaseAccessibleObject(TransparentProxy rp)
      {
        super(rp);
      }
      
	public void DoDefaultAction()
	{
	   // Action index 0 is taken to be the control's primary action, such as clicking a button.
	   accessible.getAccessibleAction().doAccessibleAction(0);
	}
      
     }
   
}
