/*
 * Provides a spin-box control that holds a Decimal value between a minimum and a maximum, and
 * shows it in a text editor as plain, fixed-point or hexadecimal text. Values flow from set_Value
 * or set_ValueIn into currentValue, and UpdateEditText then rewrites the editor. Typing flows the
 * other way: document events raise the UserEdit flag, and ParseEditText later reads the text back,
 * clamps it and stores it. The ChangingText flag is set before each programmatic rewrite so the
 * document listeners can tell those rewrites from typing. Arrow keys, the two buttons and their
 * auto-repeat timers all step the value through UpButton and DownButton, while BeginInit and
 * EndInit suspend range checks and text refreshes.
 */
package system.Windows.Forms;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

import system.ArgumentException;
import system.Char;
import system.ComponentModel.ISupportInitialize;
import system.Convert;
import system.Decimal;
import system.Delegate;
import system.Drawing.Size;
import system.EventArgs;
import system.Globalization.CultureInfo;
import system.Globalization.NumberFormatInfo;
import system.Int32;
import system.Int64;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;
import system.string;

public class NumericUpDown extends UpDownBase implements 
											ISupportInitialize,
											KeyListener,DocumentListener
{
	public static final String AN_iNET = "system.windows.forms";
	
    public static final int DefaultValue = 0;
    public static final int DefaultMinimum = 0;
    public static final int DefaultMaximum = 100;
    public static final int DefaultIncrement = 1;
    public static final int DefaultDecimalPlaces = 0;
    public static final boolean DefaultThousandsSeparator = false;
    
    public static boolean DefaultHexadecimal = false;
    
    
    /**
     * Number of fraction digits shown in the editor; set_DecimalPlaces keeps it between 0 and 99.
     */
    public int decimalPlaces;
   
    /**
     * Step used by UpButton and DownButton; set_Increment rejects only negatives, so zero is
     * allowed and makes each step a no-op.
     */
    public Decimal increment;

    public boolean thousandsSeparator;
    
    /**
     * set_Minimum and set_Maximum keep this bound no greater than maximum by moving the other
     * bound when the two would cross.
     */
    public Decimal minimum;
    
    public Decimal maximum;
    
    public boolean hexadecimal;
    
    /**
     * The authoritative value; the editor text only renders it until ParseEditText reads a user
     * edit back.
     */
    public Decimal currentValue;

    /**
     * Delegate chain built by add_ValueChanged and remove_ValueChanged; OnValueChanged raises
     * nothing while it is null.
     */
    public eventHandler onValueChanged;
    
    /**
     * While true, set_Value skips its range check and UpdateEditText does nothing; BeginInit sets
     * it and EndInit clears it.
     */
    public boolean initializing;
    
    private JButton UpButton;
    
    private JButton DownButton;
    
    /**
     * nextButtonHandler drives the down button and previousButtonHandler the up button, as wired
     * in the constructor.
     */
    private ArrowButtonHandler nextButtonHandler;
    
    private ArrowButtonHandler previousButtonHandler;
    

	
	public  NumericUpDown()
	{
		this.set_Size(new Size(100,22));
		nextButtonHandler = new ArrowButtonHandler(this, true);
        previousButtonHandler = new ArrowButtonHandler(this, false);
        
             // The defaults must be in place before the NumberDocument is built, because its
             // constructor reads currentValue for its initial text.
             this.decimalPlaces = DefaultDecimalPlaces;
            this.increment = new Decimal(DefaultIncrement);
            this.thousandsSeparator = DefaultThousandsSeparator;
            this.minimum = new Decimal(DefaultMinimum);
            this.maximum = new Decimal(DefaultMaximum);
            this.hexadecimal = false;
            this.currentValue = new Decimal(DefaultValue);
            this.onValueChanged = null;
            this.initializing = false;

        
            // The up button gets the handler with isNext false, whose actions call UpButton; the
            // down button gets the one with isNext true, which calls DownButton.
            peer.UpButton.addActionListener(previousButtonHandler);
            peer.UpButton.addMouseListener(previousButtonHandler);
            peer.DownButton.addActionListener(nextButtonHandler);
            peer.DownButton.addMouseListener(nextButtonHandler);
            
            
            // The filtering document replaces the editor's own document. The listener is added
            // afterwards so that it attaches to the new document rather than the discarded one.
            peer.editor.setDocument(new NumberDocument(this, peer.editor));
            peer.editor.getDocument().addDocumentListener(this);
            
            
            super.set_Text("0");
        
	}
	
	/**
	 * Only the base is initialised here, so the fields stay at their Java defaults and no buttons
	 * or document are wired.
	 */
	public NumericUpDown(TransparentProxy rp) {
		super(rp);
	}
	
	 public int get_DecimalPlaces()
     {
         return this.decimalPlaces;
     }

     public void set_DecimalPlaces(int i)
     {
         // Accepts 0 through 99 inclusive. For example, 2 makes UpdateEditText render with the
         // pattern "#.00", while 100 throws ArgumentException.
         if ((i >= 0) && (i <= 99))
         {
             this.decimalPlaces = i;
             UpdateEditText();
         }
         else
         {
             Object[] args = new Object[4];
             args[0] = "value";
             args[1] = Int32.ToString(i);
             args[2] = "0";
             args[3] = "99";
             throw new ArgumentException("the parameter have some error!");
         }
     }
     
     public boolean get_Hexadecimal()
     {
         return this.hexadecimal;
     }

     public void set_Hexadecimal(boolean flag)
     {
         this.hexadecimal = flag;
         UpdateEditText();
     }
     
     public Decimal get_Increment()
     {
    	 return this.increment;
     }

     public void set_Increment(Decimal decimal)
     {
         // Only negatives are rejected; the new increment is not checked against the range and
         // affects only later steps.
         if (Decimal.op_LessThan_Boolean(decimal,new Decimal(0)))
         {
             Object[] args = new Object[2];
             args[0] = "Increment";
             args[1] = decimal.ToString();
             throw new ArgumentException("InvalidArgument");
         }
         this.increment = decimal;
     }
     
     public Decimal get_Maximum()
     {
    	 return this.maximum;
     }
     
     public void set_Maximum(Decimal decimal)
     {
         // The bound is assigned first and minimum is then pulled down, which keeps minimum no
         // greater than maximum. For example, with min 50 a new max of 20 sets min to 20, and
         // set_Value clamps the value to 20, raising ValueChanged if it moved.
         this.maximum = decimal;
         if (Decimal.op_GreaterThan_Boolean(this.minimum,this.maximum))
         {
             this.minimum = this.maximum;
         }
         this.set_Value(this.Constrain(this.currentValue));
     }
     
     public Decimal get_Minimum()
     {
    	 return this.minimum;
     }

     public void set_Minimum(Decimal decimal)
     {
         // Mirrors set_Maximum: a minimum above the maximum drags the maximum up to it before the
         // current value is clamped again.
         this.minimum = decimal;
         if (Decimal.op_GreaterThan_Boolean(this.minimum,this.maximum))
         {
             this.maximum = decimal;
         }
         this.set_Value(this.Constrain(this.currentValue));
     }
     
     public String get_Text()
     {
    	 return super.get_Text();
     }

     public void set_Text(String s)
     {
        super.set_Text(s);
     }
     
     public boolean get_ThousandsSeparator()
     {
         return this.thousandsSeparator;
     }

     public void set_ThousandsSeparator(boolean flag)
     {
         this.thousandsSeparator = flag;
         this.UpdateEditText();
     }
    
     public Decimal get_Value()
     {
        return this.currentValue;
     }
     
     
     public void set_Value(Decimal decimal)
     {
         // A null or equal value is a no-op, so no ValueChanged is raised and the text is not
         // rewritten.
         if ((decimal == null) || decimal.Equals(this.currentValue))
         {
             return;
         }
         // Out-of-range values throw unless initializing. During initialization any value is
         // stored, and EndInit clamps it later.
         if (!this.initializing && (Decimal.op_LessThan_Boolean(decimal,this.minimum) || Decimal.op_GreaterThan_Boolean(decimal,this.maximum)))
         {
             Object[] args = new Object[4];
             args[0] = "Value";
             args[1] = decimal.ToString();
             args[2] = "'Minimum'";
             args[3] = "'Maximum'";
             throw new ArgumentException("InvalidBoundArgument");
         }
         this.currentValue = decimal;
         // The event is raised before the editor is refreshed, so handlers see the new value while
         // the old text is still shown.
         this.OnValueChanged(EventArgs.Empty);
         this.UpdateEditText();
     }

	/**
	 * Sets the value like set_Value, but without raising ValueChanged.
	 * @param decimal
	 */
	public void set_ValueIn(Decimal decimal)
	{
	     // ParseEditText goes through this method, with the same null, equality and range checks
	     // as set_Value.
	     if ((decimal == null) || decimal.Equals(this.currentValue))
	     {
	         return;
	     }
	     if (!this.initializing && (Decimal.op_LessThan_Boolean(decimal,this.minimum) || Decimal.op_GreaterThan_Boolean(decimal,this.maximum)))
	     {
	         Object[] args = new Object[4];
	         args[0] = "Value";
	         args[1] = decimal.ToString();
	         args[2] = "'Minimum'";
	         args[3] = "'Maximum'";
	         throw new ArgumentException("InvalidBoundArgument");
	     }
	     this.currentValue = decimal;
	     this.UpdateEditText();
	 }
     
     public void add_ValueChanged(eventHandler handler)
     {
    	 // Delegate.Combine folds the handler into the chain held in onValueChanged.
    	 this.onValueChanged = (eventHandler) Delegate.Combine(this.onValueChanged, handler);
     }

     public void remove_ValueChanged(eventHandler handler)
     {
    	 this.onValueChanged = (eventHandler) Delegate.Remove(this.onValueChanged, handler);
     }

     public void add_TextChanged_NumericUpDown(eventHandler value)
     {
         // TextChanged handlers go to the base control's event list under Control.EventText,
         // separate from onValueChanged.
         super.get_Events().AddHandler(Control.EventText, value);
     }

     public void remove_TextChanged_NumericUpDown(eventHandler value)
     {
         super.get_Events().RemoveHandler(Control.EventText, value);
     }
     
	public void BeginInit() {
		// Nothing counts nesting, so a single EndInit ends any number of BeginInit calls.
		initializing = true;
	}

	public void BeginInit_ISupportInitialize() {
		BeginInit();
	}
     
     public Decimal Constrain(Decimal decimal)
     {
         // Clamps to the range; with 0..100, for example, 150 becomes 100 and -5 becomes 0. The
         // setters keep minimum no greater than maximum, so at most one branch changes the value.
         if (Decimal.op_LessThan_Boolean(decimal, this.minimum))
         {
             decimal = this.minimum;
         }
         if (Decimal.op_GreaterThan_Boolean(decimal, this.maximum))
         {
             decimal = this.maximum;
         }
         return decimal;
     }
     
     protected accessibleObject CreateAccessibilityInstance()
     {
    	 NumericUpDownAccessibleObject numericUpDownAccessibleObject = null;
    	 numericUpDownAccessibleObject = new NumericUpDownAccessibleObject(this);
         return numericUpDownAccessibleObject;
     }
     
     public void DownButton()
     {
        Decimal    decimal = null;

        // Pending typed text is committed first, so the step starts from what the user sees.
        if (this.get_UserEdit())
        {
            this.ParseEditText();
        }
       decimal = this.currentValue;
        // A value within one increment of Decimal.MinValue is pinned to MinValue instead of
        // subtracting past the Decimal range.
        if (Decimal.op_LessThan_Boolean(decimal,Decimal.op_Addition_Decimal(Decimal.MinValue,this.increment)))
        {
            decimal = Decimal.MinValue;
        }
        else
        {
        	// For example, value 10 with increment 1 and minimum 0 gives 9, while value 0.5 gives
        	// -0.5, which is raised to 0.
        	decimal = Decimal.op_Subtraction_Decimal(decimal,this.increment);
            if (Decimal.op_LessThan_Boolean(decimal,this.minimum))
            {
                decimal = this.minimum;
            }
        }
        this.set_Value(decimal);
     }
     
   public void UpButton()
   {
	   Decimal  value = null;
	    if (this.get_UserEdit())
	    {
	       this.ParseEditText();
	   }
       value = this.currentValue;
       // Mirrors DownButton: a value within one increment of Decimal.MaxValue is pinned there.
       // Otherwise the increment is added and capped at maximum; for example, 99.5 + 1 with
       // maximum 100 gives 100.
       if (Decimal.op_GreaterThan_Boolean(value,Decimal.op_Subtraction_Decimal(Decimal.MaxValue,this.increment)))
       {
           value = Decimal.MaxValue;
       }
       else
       {
        value = Decimal.op_Addition_Decimal(value,this.increment);
           if (Decimal.op_GreaterThan_Boolean(value,this.maximum))
           {
          value = this.maximum;
           }
       }
       this.set_Value(value);
    }
     
   public void EndInit()
   {
       // Clearing the flag first re-enables range checks and text refreshes. Constrain then brings
       // any value set during initialization into bounds, and the explicit UpdateEditText covers
       // the case where set_Value returned early on an equal value.
       this.initializing = false;
       this.set_Value(this.Constrain(this.currentValue));
       this.UpdateEditText();
   }

	public void EndInit_ISupportInitialize() {
		EndInit();

	}
     
   protected void OnTextBoxKeyPress(Object obj, KeyPressEventArgs args)
   {
       // Enter (0x0d) commits the typed text; every key is then marked handled, whether or not it
       // was Enter.
       if (args.get_KeyChar() == 0x0d)
       {
           this.ParseEditText();
       }
       args.set_Handled(true);
   }
     
   protected void OnValueChanged(EventArgs args)
   {
       if (this.onValueChanged != null)
         onValueChanged.Invoke(this,args);
    }
     
     protected void ParseEditText()
     {
        try
        {
            // Hex text is read as a base-16 Int32 and converted to Decimal; decimal text goes
            // through Decimal.Parse. Both results are clamped before being stored.
            if (this.get_Hexadecimal())
            {
             this.set_ValueIn(this.Constrain(Convert.ToDecimal(Convert.ToInt32(get_Text(), 16))));
            }
            else
            {
             this.set_ValueIn(this.Constrain(Decimal.Parse(this.get_Text())));
            }
        }
        catch (Exception exception)
        {
        }
        finally
        {
          // Unparsable text is swallowed, leaving currentValue unchanged. The flag is cleared
          // either way, so the same text is not parsed again, and a later UpdateEditText replaces
          // the bad text with the current value.
          this.set_UserEdit(false);
        }
     }
  
     public boolean ShouldSerializeIncrement()
     {
      Decimal      decimal = null;
      decimal =this.get_Increment();
         // True only when the increment differs from 1, so default values are not persisted.
         return !(decimal.Equals(new Decimal(DefaultIncrement)));
     }

     public boolean ShouldSerializeMaximum()
     {
         Decimal      decimal = null;
         decimal = this.get_Maximum();
         // For example, a maximum of 100 gives false and 200 gives true.
         return !(decimal.Equals(new Decimal(DefaultMaximum)));
     }

     public boolean ShouldSerializeMinimum()
     {
         Decimal      decimal = null;
         decimal = this.get_Minimum();
         return !(decimal.Equals(new Decimal(DefaultMinimum)));
     }

     public String ToString()
     {
         String  str = "";
         String  str2 = "";
         String[] parts  = null;

         // Appends the bounds to the base description, giving ", Minimum = 0, Maximum = 100" with
         // the defaults.
         str = super.ToString();
         str2 = str;
         parts = new String[5];
         parts[0] = str2;
         parts[1] = ", Minimum = ";
         str = this.get_Minimum().ToString();
         parts[2] = str;
         parts[3] = ", Maximum = ";
         str = this.get_Maximum().ToString();
         parts[4] = str;
         str = string.Concat(parts);
         return str;
    }
    
     protected void UpdateEditText()
     {
      String s = "";
      Int64 wholeValue = new Int64();
      Int32 decimalPlaces = new Int32();
      
    	 // Nothing is rendered during initialization; EndInit refreshes once at the end.
    	 if (this.initializing){
    		 return;
    		 }
         // A pending edit is parsed first; otherwise rewriting the text would discard what the
         // user typed.
         if (this.get_UserEdit())
         {
            this.ParseEditText();
         }
         // Marks the coming rewrite as programmatic, so the next document event clears this flag
         // instead of setting UserEdit.
         this.set_ChangingText(true);
         if (this.get_Hexadecimal())
         {
        	// Hex rendering goes through a 64-bit integer, so any fractional part is dropped from
        	// the display before the "X" pattern is applied.
        	wholeValue.value=Decimal.op_Explicit_Int64(this.currentValue);
           this.set_Text(wholeValue.ToString("X"));
         }
         else if(this.get_DecimalPlaces()>0){
        	 // Builds "." plus one "0" per decimal place; for example, 3 places give the pattern
        	 // "#.000".
        	 s=".";
        	 decimalPlaces.value=this.get_DecimalPlaces();
        	 for(int i=0;i<this.get_DecimalPlaces();i++){
        		 s=s+"0";
        	 }
        	this.set_Text(this.currentValue.ToString("#"+s));
         }
         else
         {
           this.set_Text(this.currentValue.ToString());
         }
     }
     
     protected void ValidateEditText()
     {
         // Reads the text back and then rewrites it, so accepted input is shown in the display
         // format and rejected input reverts to the current value.
         this.ParseEditText();
         this.UpdateEditText();
     }
    
     /**
      * Editor document that filters each insertion before passing it to PlainDocument.
      */
     private static class NumberDocument extends PlainDocument
     {
    	 private NumericUpDown owner;
         private JTextComponent textComponent;
         private int newOffset;
         private String initString;
         
         public NumberDocument(NumericUpDown owner, JTextComponent jtextcomponent)
         {
        	 this.owner=owner;
        	 // Reads owner.currentValue, so the owner's fields must be set before this document is
        	 // created; the initial text passes through the same insertString filter.
        	 initString=this.owner.currentValue.ToString();
 			 textComponent=jtextcomponent;
         try
         {
             insertString(0, initString, null);
         }
         catch(Exception ex)
         {
             ex.printStackTrace();
         }
         }
         
         public void insertString(int offset, String str, AttributeSet attributes) throws BadLocationException
         {
             char     c;
             NumberFormatInfo  numberformatinfo = null;

             String decimalSeparator = "";
             String groupSeparator = "";
             String negativeSign = "";
             String s4 = "";

             // Only the first non-blank character is checked, so a pasted "12a" is accepted whole
             // because it starts with a digit. An empty or all-blank str is dropped silently.
             if (str.trim().length() == 0)
             {
                 return;
             }
             c = str.trim().charAt(0);
             new Char();
             // Separators and the negative sign come from the current culture on every insert. A
             // string passes if it equals one of them exactly, or starts with the decimal
             // separator or negative sign and ends with a digit.
             numberformatinfo = CultureInfo.get_CurrentCulture().get_NumberFormat();
             decimalSeparator = numberformatinfo.get_NumberDecimalSeparator();
             groupSeparator = numberformatinfo.get_NumberGroupSeparator();
             negativeSign = numberformatinfo.get_NegativeSign();
             // A leading digit accepts the whole string.
             if (Character.isDigit(c))
             {
                  super.insertString(offset, str, attributes);
             }
             else if (str.equals(decimalSeparator) || str.equals(groupSeparator) || str.equals(negativeSign) || (c == '\b'))
             {
              super.insertString(offset, str, attributes);
             }
             else if ((str.startsWith(decimalSeparator) || str.startsWith(negativeSign)) && Character.isDigit(str.charAt(str.length() - 1)))
             {
              super.insertString(offset, str, attributes);
             }
             else
             {
                 // Hex letters are allowed only in hexadecimal mode and are again judged by the
                 // first character alone; anything else is dropped without an error.
                 if (owner.hexadecimal)
                 {
                     if (((c >= 'A') && (c <= 'F')) || ((c >= 'a') && (c <= 'f')))
                     {
                      super.insertString(offset, str, attributes);
                     }
                 }
             }
         }
     }

	
	protected void processKeyEvent(KeyEvent keyevent) {
		
	}
	
	public void keyPressed(KeyEvent keyevent) {
		// interceptArrowKeys comes from the base; when it is set, Up and Down step the value.
		// Every key is then forwarded to OnTextBoxKeyPress.
		if (interceptArrowKeys)
    {
        if (keyevent.getKeyCode() == java.awt.event.KeyEvent.VK_UP)
        {
            this.UpButton();
        }
        else if (keyevent.getKeyCode() == java.awt.event.KeyEvent.VK_DOWN)
        {
            this.DownButton();
        }
    }
    this.OnTextBoxKeyPress(this, new KeyPressEventArgs(keyevent));
	}

	public void keyReleased(KeyEvent keyevent) {
		
	}

	public void keyTyped(KeyEvent keyevent) {
		
		
	}
	
	public void changedUpdate(DocumentEvent documentevent) {
		// The first document event after UpdateEditText sets ChangingText counts as programmatic
		// and only clears the flag; any other event marks the text as a user edit for
		// ParseEditText to commit.
		if (this.changingText)
        {
         this.set_ChangingText(false);
        }
        else
        {
         this.set_UserEdit(true);
        }
	}

	public void insertUpdate(DocumentEvent documentevent) {
		// Same rule as changedUpdate.
		if (this.changingText)
        {
         this.set_ChangingText(false);
        }
        else
        {
         this.set_UserEdit(true);
        }
	}

	public void removeUpdate(DocumentEvent documentevent) {
		// Same rule as changedUpdate.
		if (this.changingText)
        {
         this.set_ChangingText(false);
        }
        else
        {
         this.set_UserEdit(true);
        }
	}


	 /**
	  * Listens to one spin button as both ActionListener and mouse listener. A press starts a
	  * repeating timer that calls the same actionPerformed, so holding the button keeps stepping.
	  */
	 private static class ArrowButtonHandler extends MouseAdapter implements ActionListener
     {
    	 private final NumericUpDown owner;
         final Timer autoRepeatTimer;
         final boolean isNext;
         JTextField tf;
         
         private JTextField eventToTf(AWTEvent event)
         {
             Object obj;
             // Climbs the parent chain from the event source until it reaches a JTextField or a
             // non-Component, returning null in the latter case.
             for(obj = event.getSource(); (obj instanceof Component) && !(obj instanceof JTextField); obj = ((Component)obj).getParent());
             if(obj instanceof JTextField)
                 return (JTextField)obj;
             else
                 return null;
         }

         public void actionPerformed(ActionEvent actionevent)
         {
             // isNext true steps down and false steps up, matching how the constructor wires the
             // down and up buttons.
             if(isNext)
                 owner.DownButton();
             else
                 owner.UpButton();
         }

         public void mousePressed(MouseEvent mouseevent)
         {
             // Only a left press on an enabled button starts auto-repeat.
             if(SwingUtilities.isLeftMouseButton(mouseevent) && mouseevent.getComponent().isEnabled())
             {
                 tf = eventToTf(mouseevent);
                 autoRepeatTimer.start();
             }
         }

         public void mouseReleased(MouseEvent mouseevent)
         {
             autoRepeatTimer.stop();
         }

         public void mouseEntered(MouseEvent mouseevent)
         {
             ((Component)mouseevent.getSource()).setCursor(Cursor.getDefaultCursor());
         }

		ArrowButtonHandler(NumericUpDown owner, boolean flag)
         {
			 this.owner=owner;
             // After a 300 ms initial delay the timer fires every 60 ms, about 16 steps a second,
             // while the button is held. The button's own action adds one more step.
             autoRepeatTimer = new Timer(60, this);
             tf = null;
             isNext = flag;
             autoRepeatTimer.setInitialDelay(300);
         }
     }

	 public class NumericUpDownAccessibleObject extends Control.ControlAccessibleObject
     {
		 	public static final String AN_iNET = "system.windows.forms";
		 	
	        public NumericUpDownAccessibleObject(NumericUpDown owner)
	        {
	            super(owner);
	        }
	        public NumericUpDownAccessibleObject(TransparentProxy rp) {
				super(rp);

			}
	         public accessibleRole get_Role()
	         {
	        	 return new accessibleRole(46L);
	         }
	         public accessibleObject GetChild(int index)
	         {
	        	 return null;
	         }
	         public int GetChildCount()
	         {
	        	 return 2;
	         }
	    }
}
