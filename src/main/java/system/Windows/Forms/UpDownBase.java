/*
 * Base for spin-box style controls that wrap a Swing text field with up and down buttons, both
 * supplied by a HalcUpDownBase peer. The constructor wires the editor's key and mouse-wheel
 * listeners to this object, so arrow keys and wheel turns call the abstract UpButton and
 * DownButton of a subclass, and Enter triggers ValidateEditText after a user edit. The
 * changingText and userEdit flags together tell programmatic text changes apart from typing.
 * Border, alignment, colour, read-only and text settings go straight to the Swing editor or text
 * field, and the control's height follows the editor's preferred height.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import system.ComponentModel.InvalidEnumArgumentException;
import system.Drawing.Size;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.image;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.eventHandler;

import utils.ByrefPtr;

//--------------UpDownBase

public abstract class UpDownBase extends ContainerControl implements KeyListener,MouseWheelListener
{

public final static String AN_iNET = "system.windows.forms";
    public static final boolean DefaultInterceptArrowKeys = true;
    public static int DefaultButtonsWidth  = 10;
    public static int DefaultControlWidth = 78;
    /**
     * Style 2 restores the text field's own initial border in set_BorderStyle, 0 removes the
     * border and 1 draws a black line.
     */
    public static BorderStyle DefaultBorderStyle  = new BorderStyle(2L);
    /**
     * Value 1 of LeftRightAlignment; set_UpDownAlign accepts only 0 or 1.
     */
    public static LeftRightAlignment DefaultUpDownAlign = new LeftRightAlignment(1L);
    public static int TimerInterval = 500;

    public boolean interceptArrowKeys = DefaultInterceptArrowKeys;
    public LeftRightAlignment upDownAlign = DefaultUpDownAlign;
    /**
     * Set when the text changes while changingText is not raised; while it is true, Enter, focus
     * loss and set_Text run ValidateEditText.
     */
    public boolean userEdit;
    public BorderStyle borderStyle = DefaultBorderStyle;
    public int wheelDelta;
    /**
     * Raised by code before it changes the text, so OnTextBoxTextChanged clears it instead of
     * marking a user edit.
     */
    public boolean changingText = false;
    /**
     * The text field's border as captured at construction, put back for border style 2.
     */
    private Border defaultBorder;

    protected HalcUpDownBase peer;
    protected JTextField textField;
    protected JTextField edit;

    /**
     * The peer is built first, because textField, edit and the border snapshot all come from it.
     * The listeners go on the editor, so only keys and wheel turns aimed at the editor reach
     * keyPressed and mouseWheelMoved.
     */
    public UpDownBase()
    {
      peer=new HalcUpDownBase();
      textField=peer.getTextField();
      defaultBorder=textField.getBorder();
      edit=peer.editor;
      edit.addKeyListener(this);
      edit.addMouseWheelListener(this);
      setControl(peer);
      wheelDelta = 0;
    }

    /**
     * The proxy path skips all peer setup, so peer, textField and edit stay null here.
     */
    public UpDownBase(TransparentProxy rp)
    {
      super(rp);
    }

   public Size get_AutoScrollMargin_UpDownBase()
   {
     return super.get_AutoScrollMargin();
   }

   public void set_AutoScrollMargin_UpDownBase(Size size)
   {
     super.set_AutoScrollMargin(size);
   }


    public Size get_AutoScrollMinSize_UpDownBase()
    {
      return super.get_AutoScrollMinSize();
    }


     public void set_AutoScrollMinSize_UpDownBase(Size size)
     {
       super.set_AutoScrollMinSize(size);
     }


      public BorderStyle get_BorderStyle()
      {
        return borderStyle;
      }


     public void set_BorderStyle(BorderStyle value)
     {
       // Only values 0, 1 and 2 pass; a value such as 3 throws InvalidEnumArgumentException before
       // the border or the stored style changes.
       if((((system.Enum) value).value__ != 0) && (((system.Enum) value).value__ != 1) && (((system.Enum) value).value__ != 2))
       {
         throw new InvalidEnumArgumentException("value", (int) ((system.Enum) value).value__, Type.GetType("System.Windows.Forms.BorderStyle,system.windows.forms", null));
       }

       switch((int) (((system.Enum) value).value__))
       {
       case 0:
       {
         textField.setBorder(null);
         break;
       }
       case 1:
       {
         textField.setBorder(new LineBorder(Color.black));
         break;
       }
       case 2:

       {
         textField.setBorder(defaultBorder);
         break;
       }
       } //switch

       borderStyle=value;
     }

    protected boolean get_ChangingText()
    {
      return changingText;
    }


    protected void set_ChangingText(boolean value)
    {
      changingText= value;
    }


     public ContextMenu get_ContextMenu()
     {
       return super.get_ContextMenu();
     }


      public void set_ContextMenu(ContextMenu value)
      {
        super.set_ContextMenu(value);
      }

    protected CreateParams get_CreateParams()
     {
       return super.get_CreateParams();
     }

  /**
   * Width is fixed at 120 and height is the editor's preferred height; with no editor, as on the
   * proxy constructor path, the result is null.
   */
  protected Size get_DefaultSize()
  {
    if(edit==null) return null;
    return new Size(120,get_PreferredHeight());
  }

   public boolean get_Focused()
   {
     return super.get_Focused();
   }

  /**
   * Starts at the system window colour; only a null value makes get_BackColor read the editor's
   * background, converting the Swing colour to ARGB component by component.
   */
  private color propColor=SystemColors.get_Window();
   public color get_BackColor()
   {
     if(propColor==null)
     {
       Color col=edit.getBackground();
       int a=col.getAlpha();
       int r=col.getRed();
       int g=col.getGreen();
       int b=col.getBlue();
       propColor=color.FromArgb(a,r,g,b);
     }
     return propColor;
   }

   /**
    * Applies the colour's Value to the editor, then caches the object so get_BackColor returns it.
    */
   public void set_BackColor(color col)
   {
     edit.setBackground(col.Value);
     propColor=col;
   }

   public DockPaddingEdges get_DockPadding_UpDownBase()
   {
     return super.get_DockPadding();
   }


    /**
     * Starts at the system window-text colour and is replaced by set_ForeColor.
     */
    private color foreColor=SystemColors.get_WindowText();
    public color get_ForeColor()
    {
        if(propColor==null)
        {

          Color col= edit.getForeground();
          int a=col.getAlpha();
          int r=col.getRed();
          int g=col.getGreen();
          int b=col.getBlue();
          foreColor  =color.FromArgb(a,r,g,b);
        }
        return foreColor;
    }

    public void set_ForeColor(color col)
    {
        edit.setForeground(col.Value);
        foreColor=col;

    }

  public boolean get_InterceptArrowKeys()
  {
    return interceptArrowKeys;
  }

  public void set_InterceptArrowKeys(boolean fShare)
  {
    interceptArrowKeys=fShare;
  }

   /**
    * The Swing editor's preferred height depends on its font and border, and is truncated to an
    * int here.
    */
   public int get_PreferredHeight()
   {
     Dimension dime=edit.getPreferredSize();
     return (int) dime.getHeight();
   }

   private boolean  propReadOnly=false;
   public boolean get_ReadOnly()
   {
     return propReadOnly;
   }

   /**
    * Keeps the flag and the editor's editability opposite, so read-only true makes the field
    * non-editable.
    */
   public void set_ReadOnly(boolean fShare)
   {
       propReadOnly=fShare;
       edit.setEditable(!fShare);
   }

  private String propText;

  /**
   * Reads straight from the editor, so the result includes typing that set_Text never saw.
   */
  public String get_Text()
  {
    return edit.getText();
  }

  public image get_BackgroundImage()
  {
    return super.get_BackgroundImage();
  }


   public void set_BackgroundImage(image value)
   {
     super.set_BackgroundImage(value);
   }

   /**
    * A null value or text equal to the current contents does nothing. Otherwise the editor is
    * updated and changingText cleared, and ValidateEditText runs only when userEdit is already
    * set.
    */
   public void set_Text(String value)
   {
     if ((value != null) && !value.equals(edit.getText()))
     {
       propText = value;
       edit.setText(value);
       set_ChangingText(false);
       if (!get_UserEdit()) return;
       ValidateEditText();
     }
   }

    private HorizontalAlignment hAlign=HorizontalAlignment.Left;
    public HorizontalAlignment get_TextAlign()
    {
        return hAlign;
    }

    public void set_TextAlign(HorizontalAlignment hAlignment)
    {
        // Accepts 0, 1 and 2 only; any other value throws before the editor changes.
        if((hAlignment.value__ != 0)
          && (hAlignment.value__ != 1) && (hAlignment.value__ != 2))
        {
          throw new InvalidEnumArgumentException("value", (int) hAlignment.value__, Type.GetType("System.Windows.Forms.HorizontalAlignment,system.windows.forms", null));
        }

        // 0 = Left, 1 = Right, 2 = Center
        switch((int) hAlignment.value__)
        {
          case 0:
            {
              edit.setHorizontalAlignment(JTextField.LEFT);
              break;
            }
          case 1:
          {
            edit.setHorizontalAlignment(JTextField.RIGHT);
            break;
          }
          case 2:
          {
            edit.setHorizontalAlignment(JTextField.CENTER);
            break;
          }
        } //switch

        hAlign=hAlignment;
    }

  public LeftRightAlignment get_UpDownAlign()
  {
    return upDownAlign;
  }

   public void set_UpDownAlign(LeftRightAlignment value)
    {
      // After the 0-or-1 check, the value is both stored and handed to the peer, so the two stay
      // in step.
      if ((((system.Enum) value).value__ != 0) && (((system.Enum) value).value__ != 1))
      {
        throw new InvalidEnumArgumentException("value", (int) ((system.Enum) value).value__, Type.GetType("System.Windows.Forms.LeftRightAlignment,system.windows.forms", null));
      }

      upDownAlign = value;
      peer.setUpDownAlign(value);

    }

   /**
    * AutoScroll is reported false and the setter below ignores its argument.
    */
   public boolean get_AutoScroll()
    {
      return false;
    }

   public void set_AutoScroll(boolean fShare){}

   protected boolean get_UserEdit()
    {
        return userEdit;
    }

   protected void set_UserEdit(boolean fShare)
    {
        userEdit = fShare;
    }

   public abstract void DownButton();

   /**
    * Key data 38 and 40 are compared as the up and down arrow codes; with interception on, the
    * matching button method runs and the event is marked handled. Enter (key code 13) validates
    * only after a user edit.
    */
   protected void OnTextBoxKeyDown(Object source, KeyEventArgs e)
    {
        if (interceptArrowKeys)
        {
            if (((system.Enum) e.get_KeyData()).value__ == 38)
            {
                UpButton();
                e.set_Handled(true);
            }
            else
            if (((system.Enum) e.get_KeyData()).value__ == 40)
            {
                DownButton();
               e.set_Handled(true);
            }
        }

        if (((system.Enum) e.get_KeyCode()).value__ == 13 && get_UserEdit())
        {
            ValidateEditText();
            return;
        }

    }

   protected void Dispose(boolean disposing)
   {
     super.Dispose(disposing);
   }

   protected void OnTextBoxKeyPress(Object source, KeyPressEventArgs e){};

   public void add_BackgroundImageChanged_UpDownBase(eventHandler value)
   {
     super.get_Events().AddHandler(Control.EventBackgroundImage, value);
   }

   public void remove_BackgroundImageChanged_UpDownBase(eventHandler value)
   {
     super.get_Events().RemoveHandler(Control.EventBackgroundImage, value);
   }

   public void add_MouseEnter_UpDownBase(eventHandler value)
   {
     super.get_Events().AddHandler(Control.EventMouseEnter, value);
   }


    public void remove_MouseEnter_UpDownBase(eventHandler value)
    {
      super.get_Events().RemoveHandler(Control.EventMouseEnter, value);
    }

    public void add_MouseHover_UpDownBase(eventHandler value)
    {
      super.get_Events().AddHandler(Control.EventMouseHover, value);
    }

    public void remove_MouseHover_UpDownBase(eventHandler value)
    {
      super.get_Events().RemoveHandler(Control.EventMouseHover, value);
    }


     public void add_MouseLeave_UpDownBase(eventHandler value)
     {
       super.get_Events().AddHandler(Control.EventMouseLeave, value);
     }

     public void remove_MouseLeave_UpDownBase(eventHandler value)
     {
       super.get_Events().RemoveHandler(Control.EventMouseLeave, value);
     }

    public void add_MouseMove_UpDownBase(MouseEventHandler value)
     {
       super.get_Events().AddHandler(Control.EventMouseMove, value);
     }

    public void remove_MouseMove_UpDownBase(MouseEventHandler value)
     {
       super.get_Events().RemoveHandler(Control.EventMouseMove, value);
     }


    /**
     * Leaving the text box validates only text the user typed.
     */
    protected void OnTextBoxLostFocus(Object source, EventArgs e)
    {
        if (!get_UserEdit()) return;
        ValidateEditText();
    }

    /**
     * Snaps the control height to the editor's preferred height and repositions the child
     * controls.
     */
    protected void OnTextBoxResize(Object source, EventArgs e)
    {
        set_Height(get_PreferredHeight());
        PositionControls();
    }

    /**
     * A change made while changingText is set only clears that flag, and any other change counts
     * as user input; OnChanged is raised in both cases.
     */
    protected void OnTextBoxTextChanged(Object source, EventArgs e)
    {
       if (changingText) set_ChangingText (false);
        else
           set_UserEdit (true);
       OnChanged (source, new EventArgs());
    }

    protected void OnChanged(Object source, EventArgs e){};

   protected void OnHandleCreated(EventArgs e)
   {
     super.OnHandleCreated(e);
   }

    /**
     * A negative rotation, the wheel turned away from the user, steps up, and zero or positive
     * steps down, one step per event whatever the amount; the base handler then gets a wrapped
     * MouseEventArgs.
     */
    public void mouseWheelMoved(MouseWheelEvent e)
    {
      if (e.getWheelRotation()<0) UpButton();
      else                        DownButton();
      super.OnMouseWheel(new MouseEventArgs(e));
    }


   /**
    * Children are positioned before the base layout runs.
    */
   protected void OnLayout(LayoutEventArgs e)
   {
     PositionControls();
     super.OnLayout(e);
   }

   protected void OnMouseWheel(MouseEventArgs e)
   {
     super.OnMouseWheel(e);
   }

   /**
    * Passes -1 to set_FontHeight, then derives the height again from the editor and repositions
    * children before base handlers see the change.
    */
   protected void OnFontChanged(EventArgs e)
    {
        set_FontHeight(-1);
        set_Height(get_PreferredHeight());
        PositionControls();
        super.OnFontChanged(e);
    }

   protected void PositionControls(){};

   /**
    * Converts a start and length into Swing's start and end positions, so start 2 with length 3
    * selects from 2 to 5.
    */
   public void Select(int start,int length)
   {
     edit.select(start,start+length);
   }

   /**
    * Whatever height is asked for, the editor's preferred height is used, so callers cannot make
    * the control taller or shorter.
    */
   protected void SetBoundsCore(int x,int y,int width,int height,BoundsSpecified boundsSpecified)
   {
     super.SetBoundsCore(x,y,width,get_PreferredHeight(),boundsSpecified);
   }

   public abstract void UpButton();

   protected abstract void UpdateEditText();

   protected void ValidateEditText(){};

    protected void WndProc(Message m,ByrefPtr ptr)
    {
      super.WndProc(m,ptr);
    }

    /**
     * Exposes the peer as the Swing component that stands for this control.
     */
    protected Component _Get_EffectivePeer()
    {
      return ((Component) peer);
    }

    protected boolean _Get_IsFixedHeight()
    {
      return false;
    }

    /**
     * Swing-side twin of OnTextBoxKeyDown: codes 38 and 40 are VK_UP and VK_DOWN, the event is not
     * consumed, and Enter validates only after a user edit.
     */
    public void keyPressed(KeyEvent ke)
    {
        if (interceptArrowKeys)
         {
             if (ke.getKeyCode()==38)
             {
                 UpButton();
             }
             else
             if (ke.getKeyCode()==40)
             {
                 DownButton();
             }
         }

         if (ke.getKeyCode()==KeyEvent.VK_ENTER && get_UserEdit())
         {
             ValidateEditText();
             return;
         }

    }

    /**
     * Released and typed keys are ignored, so all handling happens on key press.
     */
    public void keyReleased(KeyEvent ke){}
    public void keyTyped   (KeyEvent ke){}

}
