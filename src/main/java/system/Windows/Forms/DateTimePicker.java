/*
 * A date and time input control that shows its value as a row of fields in a Swing panel and lets
 * the user change it by typing digits, by arrow keys, by up/down buttons or through a drop-down
 * calendar window. DateTimePicker holds the state (value, MinDate/MaxDate, format, check box,
 * calendar colours) and raises its events. AllPanel lays out the text panel and buttons and draws
 * the border. PickerPanel splits the active pattern into FormatItem tokens, paints them and
 * handles mouse, key, focus and button input. A change to the value or format only sets a flag and
 * repaints; the next PickerPanel paint rebuilds the tokens and raises ValueChanged, so that event
 * follows the paint rather than the setter.
 */
package system.Windows.Forms;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicArrowButton;

import system.ArgumentException;
import system.ComponentModel.InvalidEnumArgumentException;
import system.DateTime;
import system.Delegate;
import system.Drawing.FontStyle;
import system.Drawing.GraphicsUnit;
import system.Drawing.Size;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.image;
import system.EventArgs;
import system.Globalization.DateTimeFormatInfo;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

import utils.ByrefPtr;

public class DateTimePicker
  extends Control
{
  public static final String AN_iNET = "system.windows.forms";
  /**
   * Outer bounds held as tick counts: set_MaxDate refuses anything later than MaxDateTime,
   * set_MinDate refuses anything earlier than MinDateTime, and the instance maxDate and minDate
   * start at these bounds.
   */
  public static DateTime MaxDateTime = new DateTime(3155062752000000000L);
  public static DateTime MinDateTime = new DateTime(552877920000000000L);
  /**
   * Class-wide colour defaults returned by the protected static getters below; the per-instance
   * calendar colour fields start from the same system colours.
   */
  protected static color DefaultMonthBackColor = SystemColors.get_Control();
  protected static color DefaultTitleBackColor = SystemColors.get_ActiveCaption();
  protected static color DefaultTitleForeColor = SystemColors.get_ActiveCaptionText();
  protected static color DefaultTrailingForeColor = SystemColors.get_GrayText();
  protected static color DefaultForeColor = SystemColors.get_ControlText();
  protected static font DefaultFont = new font(  "Microsoft Sans Serif",  8.25F,  FontStyle.Regular, GraphicsUnit.Point, (byte) 134, false);
  private DateTime maxDate  = DateTimePicker.MaxDateTime;
  private DateTime minDate  = DateTimePicker.MinDateTime;
  private color backColor = SystemColors.get_Window();
  private image backgroundImage = null;
  private font calendarFont = DefaultFont;
  private color calendarForeColor = DefaultForeColor;
  /**
   * Field initializers run in declaration order, so backColor is already set when this copies it.
   * A later set_BackColor does not change calendarMonthBackground.
   */
  private color calendarMonthBackground = backColor;
  private color calendarTitleBackColor = SystemColors.get_ActiveCaption();
  private color calendarTitleForeColor = SystemColors.get_ActiveCaptionText();
  private color calendarTrailingForeColor = SystemColors.get_GrayText();
  private boolean checked = true;
  private String customFormat = null;
  private LeftRightAlignment dropDownAlign = LeftRightAlignment.Left;
  private color foreColor = SystemColors.get_WindowText();
  private DateTimePickerFormat format = DateTimePickerFormat.Long;
  /**
   * Height used by get_DefaultSize and get_PreferredHeight; AllPanel separately enforces a minimum
   * height of 20 on its own bounds.
   */
  private short prefHeight = 20;
  private boolean showCheckBox = false;
  private boolean showUpDown = false;
  private String text = null;
  /**
   * Starts at the current moment, time included, and is not checked against minDate or maxDate at
   * construction.
   */
  private DateTime value  = DateTime.get_Now();
  private eventHandler onCloseUp = null;
  private eventHandler onDropDown = null;
  private eventHandler onValueChanged = null;
  /**
   * Both panels are created by the no-argument constructor. AllPanel's constructor is what assigns
   * pickerPanel, so setters that repaint pickerPanel need that constructor to have run.
   */
  private AllPanel allPanel = null;
  private PickerPanel pickerPanel = null;
  /**
   * Created on the first click of the drop-down arrow and then reused; it is shown and hidden
   * rather than rebuilt.
   */
  DateTimePickerPopupWindow popup = null;
  /**
   * In normal mode only arrowButton is placed in the panel; in ShowUpDown mode upButton and
   * downButton are placed and arrowButton is hidden. PickerPanel listens for actions on all three.
   */
  BasicArrowButton arrowButton = new BasicArrowButton(BasicArrowButton.SOUTH);
  BasicArrowButton upButton = new BasicArrowButton(BasicArrowButton.NORTH);
  BasicArrowButton downButton = new BasicArrowButton(BasicArrowButton.SOUTH);
  /**
   * Set by every path that changes value. drawDateTimeString clears it after raising ValueChanged,
   * so several changes between two paints give a single event.
   */
  boolean isValueChange = false;
  /**
   * While set, every paint rebuilds the format tokens from the current pattern.
   */
  boolean isFormatChange = false; 

  
  public DateTimePicker()
  {
   
	   // The AllPanel constructor also creates the PickerPanel and stores it on this picker.
	   // setSize then runs the first button layout, and setControl hands the panel to the base
	   // Control.
	   allPanel = new AllPanel(this);
	   allPanel.setSize(200,20);
	   super.setControl(allPanel);
	   
  }
  
  public DateTimePicker(TransparentProxy rp)
  {
    // This path builds no Swing panels, so allPanel and pickerPanel stay null.
    super(rp);
  }
  
  protected static color get_DefaultMonthBackColor()
  {
    return DefaultMonthBackColor;
  }
  
  protected static color get_DefaultTitleBackColor()
  {
    return DefaultTitleBackColor;
  }
  
  protected static color get_DefaultTitleForeColor()
  {
    return DefaultTitleForeColor;
  }
  
  protected static color get_DefaultTrailingForeColor()
  {
    return DefaultTrailingForeColor;
  }
  
  protected Size get_DefaultSize()
  {
    // Matches the 200 by 20 size the constructor gives the panel.
    return new Size(200, prefHeight);
  }
  
  protected boolean isInputKey(Keys keyData)
  {
    // Whenever bit 0x40000 of keyData is set, the key is not claimed as an input key, whatever the
    // key code.
    if ((keyData.value__ & 0x40000) == 262144) {
      return false;
    }
   
    // Keeps only the low 16 bits, the key code without modifier bits, so codes 33 to 36 are
    // matched regardless of other flags. Example: code 35 gives 35 - 33 = 2, which returns true;
    // code 40 falls through to the base class.
    Keys keys = new Keys(keyData.value__ & 0xFFFF);
    // page up, page down, end and home
    switch ((int)(keys.value__ - 33)) {
    case 0: 
    case 1: 
    case 2: 
    case 3: 
      return true;
    }
    return super.IsInputKey(keyData);
  }
  
  public static DateTime get_MaxDateTime()
  {
    return MaxDateTime;
  }
  
  public static DateTime get_MinDateTime()
  {
    return MinDateTime;
  }
  
  public void set_BackColor(color backcolor)
  {
     // Only stores the colour. Nothing repaints, and both panels paint with the fixed white
     // background set in their constructors.
     backColor = backcolor;
  }
  
  public color get_BackColor()
  {
    return backColor;
  }
  
  public void set_BackgroundImage(image backgroundimage)
  {
    backgroundImage = backgroundimage;
  }
  
  public image get_BackgroundImage()
  {
    return backgroundImage;
  }
  
  public void set_CalendarFont(font calendarfont)
  {
    // Unlike the colour setters, this accepts null. If the popup has not been created yet, only
    // the field changes.
    calendarFont = calendarfont;
    if(popup != null)
    {
    	popup.setCalendarFont(calendarfont);
    }
  }
  
  public font get_CalendarFont()
  {
    return calendarFont;
  }
  
  public void set_CalendarForeColor(color calendarforecolor)
  {
	// Each calendar colour setter rejects null with ArgumentException. Each also pushes the new
	// colour into the popup if one exists, even while the popup is hidden.
	if(calendarforecolor == null)
	{
		throw new ArgumentException("The value can't be empty.");
	}
    calendarForeColor = calendarforecolor;
    if(popup != null)
    {
    	popup.setCalendarForeColor(calendarForeColor);
    }
  }
  
  public color get_CalendarForeColor()
  {
    return calendarForeColor;
  }
  
  public void set_CalendarMonthBackground(color calendarmonthbackground)
  {
	  if(calendarmonthbackground == null)
		{
			throw new ArgumentException("The value can't be empty.");
		}
    calendarMonthBackground = calendarmonthbackground;
    if(popup != null)
    {
    	popup.setCalendarMonthBackground(calendarMonthBackground);
    }
  }
  
  public color get_CalendarMonthBackground()
  {
    return calendarMonthBackground;
  }
  
  public void set_CalendarTitleBackColor(color calendartitlebackcolor)
  {
	  if(calendartitlebackcolor == null)
		{
			throw new ArgumentException("The value can't be empty.");
		}
    calendarTitleBackColor = calendartitlebackcolor;
    if(popup != null)
    {
    	popup.setCalendarTitleBackColor(calendarTitleBackColor);
    }
  }
  
  public color get_CalendarTitleBackColor()
  {
    return calendarTitleBackColor;
  }
  
  public void set_CalendarTitleForeColor(color calendartitleforecolor)
  {
	  if(calendartitleforecolor == null)
		{
			throw new ArgumentException("The value can't be empty.");
		}
    calendarTitleForeColor = calendartitleforecolor;
    if(popup != null)
    {
    	popup.setCalendarTitleForeColor(calendarTitleForeColor);
    }
  }
  
  public color get_CalendarTitleForeColor()
  {
    return calendarTitleForeColor;
  }
  
  public void set_CalendarTrailingForeColor(color calendartrailingforecolor)
  {
	  if(calendartrailingforecolor == null)
		{
			throw new ArgumentException("The value can't be empty.");
		}
    calendarTrailingForeColor = calendartrailingforecolor;
    if(popup != null)
    {
    	popup.setCalendarTrailingForeColor(calendarTrailingForeColor);
    }
  }
  
  public color get_CalendarTrailingForeColor()
  {
    return calendarTrailingForeColor;
  }
  
  public void set_Checked(boolean checked)
  {
	  // Repaints only on a real change, because the check mark and the text colour depend on
	  // checked. No event is raised here; clicking the check box sets owner.checked directly and
	  // raises ValueChanged instead.
	  if(this.checked  !=  checked)
	  {
		  this.checked = checked;
		  pickerPanel.repaint();
	  }  
	 
  }
  
  public boolean get_Checked()
  {
    return checked;
  }
  
  protected CreateParams get_CreateParams()
  {
    return super.get_CreateParams(); 
  }
  
  public void set_CustomFormat(String customformat)
  {
    // Used only when Format is none of Long, Short or Time. Setting it does not request a token
    // rebuild, so the display changes only at the next rebuild caused by a value or format change.
    customFormat = customformat;
  }
  
  public String get_CustomFormat()
  {
    return customFormat;
  }
  
  public void set_DropDownAlign(LeftRightAlignment lraligment)
  {
  
    // Only value__ 0 and 1 are accepted; showMonthCalendarWindow passes true to popup.setLocation
    // for 0 and false for 1.
    if ((lraligment == null) || (lraligment.value__ > 1) || (lraligment.value__ < 0)) {
      throw new InvalidEnumArgumentException();
    }
    dropDownAlign = lraligment;
    
  }
  
  public LeftRightAlignment get_DropDownAlign()
  {
    return dropDownAlign;
  }
  
  public void set_ForeColor(color forecolor)
  {
    foreColor = forecolor;
  }
  
  public color get_ForeColor()
  {
    return foreColor;
  }
  
  public void set_Format(DateTimePickerFormat format)
  {
    // Accepts value__ 1, 2, 4 and 8 only; anything else, or null, throws
    // InvalidEnumArgumentException.
    if ((format == null) || ((format.value__ != 1) && (format.value__ != 2) && (format.value__ != 4) && (format.value__ != 8))) {
      throw new InvalidEnumArgumentException();
    }
    // Compared by reference, so setting the same format instance again does nothing and raises no
    // FormatChanged.
    if(this.format != format)
    {
    	this.format = format;
    	// Swing's repaint only queues a paint, so isFormatChange, set on the next line, is already
    	// true when the paint runs and rebuilds the tokens.
    	pickerPanel.repaint();
    	isFormatChange = true;
    	OnFormatChanged(new EventArgs());
    }
  }
  
  public DateTimePickerFormat get_Format()
  {
    return format;
  }
  
  public void set_MaxDate(DateTime datetime)
  {
   	// An equal value returns at once with no checks. Otherwise it must be no later than
   	// MaxDateTime and no earlier than minDate; value is not clamped to the new limit.
   	if(DateTime.Compare(datetime,maxDate) != 0)
    {
    	if (DateTime.Compare(datetime,MaxDateTime) == 1)
    	{
    		throw new ArgumentException("DateTimePicker does not support dates after 9998-12-31 0:00:00.");
    	}
    	if(DateTime.Compare(datetime,minDate) == -1)
    	{
    		throw new ArgumentException("The value is invalid for 'MaxDate','MaxDate' must be greater than or equal to MinDate.");
    	}
    	maxDate = datetime;
  	}
  }
  
  public DateTime get_MaxDate()
  {
    return maxDate;
  }
  
  public void set_MinDate(DateTime datetime)
  {
   	// Mirror of set_MaxDate: an equal value returns at once, and otherwise the new value must be
   	// no earlier than MinDateTime and no later than maxDate.
   	if(DateTime.Compare(datetime,minDate) != 0)
    {
    	if (DateTime.Compare(datetime,MinDateTime) == -1)
    	{
    		throw new ArgumentException("DateTimePicker does not support dates before 1753-1-1 0:00:00.");
    	}
    	if(DateTime.Compare(datetime,maxDate) == 1)
    	{
    		throw new ArgumentException("The value is invalid for 'MinDate','MinDate' must be less than MaxDate.");
    	}
    	minDate = datetime;
  	}
  }
  
  public DateTime get_MinDate()
  {
    return minDate;
  }
  
  public int get_PreferredHeight()
  {
    return prefHeight;
  }
  
  public void set_ShowCheckBox(boolean showcheckbox)
  {
    showCheckBox = showcheckbox;
  }
  
  public boolean get_ShowCheckBox()
  {
    return showCheckBox;
  }
  
  public void set_ShowUpDown(boolean showupdown)
  {
    showUpDown = showupdown;
    // Turning the mode on clears isAddButton and resizes to 200 by 20, whatever the current size,
    // so addArrowButton runs again and places the up and down buttons. Turning it off only stores
    // the flag; no layout happens here.
    if(showUpDown)
    {
    	allPanel.isAddButton = false;
    	allPanel.setSize(200,20);
    }
  }
  
  public boolean get_ShowUpDown()
  {
    return showUpDown;
  }
  
  public String get_Text()
  {
    // Always uses the fixed pattern yyyy-MM-dd, independent of Format and CustomFormat, so the
    // time part never appears in Text.
    return value.ToString("yyyy-MM-dd");
  }
  
  public void set_Text(String text)
  {
   
	  // Null or empty text is ignored and leaves the value as it is.
	  if((text == null) || (text.length() == 0))
	  {
		  return;
	  }
	  	
	  // Parse failures and range errors from set_Value both reach the caller; the value changes
	  // only if both succeed.
	  DateTime datetime = DateTime.Parse(text);
	  set_Value(datetime);
  }
  
  public void set_Value(DateTime value)
  {
	// The whole value, time included, is compared. The same value again is not stored, nothing
	// repaints and no range check runs.
	if(!value.Equals(this.value))
	{
	   // An out-of-range value throws before anything is stored. A stored value is announced
	   // later, when the next paint sees isValueChange, raises ValueChanged and closes an open
	   // popup.
	   if ((DateTime.op_LessThan_Boolean(value,minDate)) || (DateTime.op_GreaterThan_Boolean(value,maxDate))) {
	      throw new ArgumentException("'Value' should be between 'MinDate' and 'MaxDate'.'");
	    }
	    this.value = value;
	    isValueChange  = true;
	    pickerPanel.repaint();
	  }
  }
  
  public DateTime get_Value()
  {
    return value;
  
  }
  
  protected accessibleObject CreateAccessibilityInstance()
  {
    return super.CreateAccessibilityInstance();
  }
  
  protected void CreateHandle()
  {
    super.CreateHandle();
  }
  
  protected void DestroyHandle()
  {
    super.DestroyHandle();
  }
  
  protected void Dispose(boolean disposing)
  {
    super.Dispose(disposing);
  }
  
  public String ToString()
  {
    // Appends the value in DateTime's "G" format after a fixed label.
    return "System.Windows.Forms.DateTimePicker, Value: " + String.valueOf(new StringBuilder().append(String.valueOf(value.ToString("G"))));
  }
  
  public void add_CloseUp(eventHandler eventhandle)
  {
	  // CloseUp and DropDown handlers are chained with Delegate.Combine in fields of this class,
	  // not in the base Events list.
	  onCloseUp = (eventHandler)Delegate.Combine(onCloseUp, eventhandle); 
  }
  
  public void remove_CloseUp(eventHandler eventhandle)
  {
	  onCloseUp = (eventHandler)Delegate.Remove(onCloseUp, eventhandle);
	 
  }
  
  protected void OnCloseUp(EventArgs eventArgs)
  {
	  // Handlers run before the popup is hidden, so they still see it showing.
	  if(onCloseUp != null)
	  {
		  onCloseUp.Invoke(this,eventArgs);
	  }
	  if(popup != null)
	  {
		  popup.hide();
	  }	  
  }
  
  protected void WndProc(Message m, ByrefPtr refObj)
  {
    super.WndProc(m,refObj);
  }
  
  public void add_DropDown(eventHandler eventhandle)
  {
	  onDropDown = (eventHandler)Delegate.Combine(onDropDown, eventhandle);  
  }
  
  public void remove_DropDown(eventHandler eventhandle)
  {
	  onDropDown = (eventHandler)Delegate.Remove(onDropDown, eventhandle);
  }


  public void add_BackColorChanged_DateTimePicker(eventHandler value)
  {
   // These pairs register in the base class's Events list under keys that the base class defines.
   super.get_Events().AddHandler(EventBackColor, value);
  }
  
  public void remove_BackColorChanged_DateTimePicker(eventHandler value)
  {
    super.get_Events().RemoveHandler(EventBackColor, value);
  }
  
  public void add_BackgroundImageChanged_DateTimePicker(eventHandler value)
  {
    super.get_Events().AddHandler(EventBackgroundImage, value);
   }
  
  public void remove_BackgroundImageChanged_DateTimePicker(eventHandler value)
  {
    super.get_Events().RemoveHandler(EventBackgroundImage, value);
  }
  
  public void add_ForeColorChanged_DateTimePicker(eventHandler value)
  {
    super.get_Events().AddHandler(EventForeColor, value);
  }
  
  public void remove_ForeColorChanged_DateTimePicker(eventHandler value)
  {
    super.get_Events().RemoveHandler(EventForeColor, value);
  }
  
  public void add_Paint_DateTimePicker(PaintEventHandler value)
  {
    super.get_Events().AddHandler(EventPaint, value);
  }
  
  public void remove_Paint_DateTimePicker(PaintEventHandler value)
  {
   super.get_Events().RemoveHandler(EventPaint, value);
  }
  
  public void add_TextChanged_DateTimePicker(eventHandler value)
  {
	    super.get_Events().AddHandler(EventText, value);   
  }
  
  public void remove_TextChanged_DateTimePicker(eventHandler value)
  {
	     super.get_Events().RemoveHandler(EventText, value);   
  }
  
  protected void OnDropDown(EventArgs eventArgs)
  {
	  // Only notifies handlers; showMonthCalendarWindow calls it after the popup is shown.
	  if(onDropDown != null)
	  {
		  onDropDown.Invoke(this,eventArgs);
		  
	  }
  }
  
  protected void OnFontChanged(EventArgs e)
  {
     super.OnFontChanged(e);
  }

  protected void OnSystemColorsChanged(EventArgs e)
  {
     super.OnSystemColorsChanged(e);  
  }
  
  protected void SetBoundsCore(int x, int y, int w, int h, BoundsSpecified specified)
  {
   super.SetBoundsCore(x,y,w,h,specified);
  }

  
  /**
   * Identity key for the FormatChanged handler in the Events list; add, remove and OnFormatChanged
   * must all use this same object.
   */
  private static Object EVENT_FORMATCHANGED = new Object();
  /**
   * Accessibility wrapper that reports the picker's Text as its value and adds a state bit while
   * the check box is shown and checked.
   */
  public static class DateTimePickerAccessibleObject extends ControlAccessibleObject
  {
	public static final String AN_iNET = "system.windows.forms";
    private DateTimePicker m_owner = null;
    
    public DateTimePickerAccessibleObject(DateTimePicker owner)
    {
      super(owner);
      // Kept for get_State and get_Value; the proxy constructor leaves it null.
      m_owner = owner;
    }
	
	public DateTimePickerAccessibleObject(TransparentProxy rp)
	{
	    super(rp);
	}
    
    public AccessibleStates get_State()
    {
      AccessibleStates state = null;
      state = super.get_State();
      if((m_owner.get_ShowCheckBox())&&(m_owner.get_Checked()))
      {
        // add the checked state
    	  state = new AccessibleStates(state.value__|16);
        return state;
      }
    
      return state;
    }
    
    public String get_Value()
    {
      return m_owner.get_Text();
    }
  }
  public void add_FormatChanged(eventHandler eventhandle)
  {
    get_Events().AddHandler(EVENT_FORMATCHANGED, eventhandle);
  }
  
  public void remove_FormatChanged(eventHandler eventhandle)
  {
	 get_Events().RemoveHandler(EVENT_FORMATCHANGED,eventhandle);
  }
  
  protected void OnFormatChanged(EventArgs eventArgs)
  {
    // The Events list holds one combined delegate per key, so a single Invoke reaches every
    // registered FormatChanged handler.
    eventHandler formatChangeHandler = (eventHandler)get_Events().get_Item(EVENT_FORMATCHANGED);
    if(formatChangeHandler != null)
    	  formatChangeHandler.Invoke(this, eventArgs);
  }
  
  public void add_ValueChanged(eventHandler eventhandler)
  {
	  // Unlike the other add methods, the matching remove_ValueChanged below is protected.
	  onValueChanged = (eventHandler)Delegate.Combine(onValueChanged, eventhandler); 
  } 
	 
  protected void OnValueChanged(EventArgs eventargs)
  {
	  // Called from drawDateTimeString after a flagged value change and directly from a check box
	  // click.
	  if(onValueChanged != null)
	  {
		  onValueChanged.Invoke(this,eventargs);
	  }  
  }
  
  protected void remove_ValueChanged(eventHandler eventhandler)
  {
	  onValueChanged = (eventHandler)Delegate.Remove(onValueChanged, eventhandler);  
  }

  //show the popup calendar, or close it when it is already showing
  private void showMonthCalendarWindow()
  {
	  // The first call creates the popup over the enclosing Frame. Later calls toggle it: a
	  // showing popup is closed through OnCloseUp, and a hidden one is placed again and shown.
	  if(popup == null)
	  {
		  popup = new DateTimePickerPopupWindow(this, frameForComponent());
		  // The location is computed again on every open because the control may have moved since
		  // the last one.
		  if(dropDownAlign.value__ == 0)
		  {
			  popup.setLocation(true);
		  }
		  else
		  {
			  popup.setLocation(false);
		  }
		  popup.toFront();
		  popup.show();
		  // Opening the calendar while the check box is shown but unchecked turns it on.
		  // set_Checked also repaints the field text in its checked colour.
		  if(!checked && showCheckBox)
		  {
			  set_Checked(true);
		  }
		  OnDropDown(new EventArgs());
	  }
	  else if(popup.isShowing())
	  {
		  OnCloseUp(new EventArgs());
	  }
	  else
	  {
		  if(dropDownAlign.value__ == 0)
		  {
			  popup.setLocation(true);
		  }
		  else
		  {
			  popup.setLocation(false);
		  }
		  popup.toFront();
		  popup.show();
		  if(!checked && showCheckBox)
		  {
			  set_Checked(true);
		  }
		  OnDropDown(new EventArgs());
	  }
  }

  //find the frame which contains this control
  private Frame frameForComponent()
  {
	  Component thiscomponent;
	  // The walk starts at the Swing component from getControl and climbs getParent until it meets
	  // a Frame; the empty body is intended, since all the work is in the loop header.
	  for(thiscomponent = getControl(); !(thiscomponent instanceof Frame); thiscomponent = thiscomponent.getParent())
	  {
	  }
	  return (Frame)thiscomponent;
  }
  //***********************************************************************************//
  //flags of the format items
  private static final int DateTimeDayOfWeekAbbrev = 0;
  /**
   * Flag 0 is shared by day-of-week names and literal separator text. The code treats a token as a
   * selectable, editable field only when its flag is greater than 0, so day names can never be
   * selected.
   */
  private static final int DateTimeDayOfMonth = 1;
  private static final int DateTimeDayOfMonthDigit2 = 2;
  private static final int DateTimeHours = 5;
  private static final int DateTimeHoursDigit2 = 6;
  private static final int DateTimeHours24 = 7;
  private static final int DateTimeHours24Digit2 = 8;
  private static final int DateTimeMinutesForDigit1 = 9;
  private static final int DateTimeMinutesForDigit2 = 10;
  private static final int DateTimeMonthForDigit1 = 11;
  private static final int DateTimeMonthForDigit2 = 12;
  private static final int DateTimeMonthForDigit3 = 13;
  private static final int DateTimeMonthForDigit4 = 14;
  private static final int DateTimeSecondsForDigit1 = 15;
  private static final int DateTimeSecondsForDigit2 = 16;
  private static final int DateTimeAorP = 17;
  private static final int DateTimeAMorPM = 18;
  private static final int DateTimeYearForDigit1 = 19;
  private static final int DateTimeYearForDigit2 = 20;
  private static final int DateTimeYearForDigit4 = 21;
  //***********************************************************************************//

  /**
   * JPanel, to make all controls in this panel,this is the original container
   * 
   */
  static class AllPanel extends JPanel 
  {
		private final DateTimePicker owner;
	    /**
	     * Records whether the button layout has run. setSize and setBounds lay out the children
	     * only while it is false, and ShowUpDown mode resets it so that every setSize lays them
	     * out again.
	     */
	    boolean isAddButton;

		public AllPanel(DateTimePicker owner)
		{
			this.owner = owner;
	        this.isAddButton = false;
	        // With no layout manager, children keep exactly the bounds that addArrowButton gives
	        // them.
	        this.setLayout(null);
	        this.setFont(new Font("Microsoft Sans Serif" , 0 , 11));
	        this.setBackground(Color.white);
	        this.setForeground(Color.black);
	        // The PickerPanel is created here and stored on the owner, so the owner's pickerPanel
	        // field depends on this constructor.
	        owner.pickerPanel = new PickerPanel(owner);
	        this.add(owner.pickerPanel);
		}
	    public boolean isFocusTraversable()
	    {
	    	return true;
	    }
	    public void setSize(int width, int height)
	    {
	    	// Widths below 18 become 20 and heights below 20 become 20. Example: setSize(10, 15)
	    	// gives a 20 by 20 panel.
	    	if(width<18)
	    	{
	    		width = 20;
	    	}
	    	if(height < 20)
	    	{
	    		height = 20;
	    	}

	    	super.setSize(width, height);    	
	    	
	    	if(owner.get_ShowUpDown())
	    	{
	    		isAddButton = false;
	    	}
	    	if(!isAddButton)
	    	{
	    		isAddButton = true;
	    		addArrowButton();	
	    	}
	 	
	    }
	    /**
	     * Clamps the caller's Dimension object in place before using it.
	     */
	    public void setSize(Dimension d)
	    {
	    	if(d.width < 18)
	    	{
	    		d.width = 20;
	    	}
	    	if(d.height < 20)
	    	{
	    		d.height = 20;
	    	}
	    	super.setSize(d);
	    	if(owner.get_ShowUpDown())
	    	{
	    		isAddButton = false;
	    	}

	    	if(!isAddButton)
	    	{
	    		isAddButton = true;
	    		addArrowButton();
	    	}
	    }
	    
	    /**
	     * Clamps like setSize but never looks at ShowUpDown, so after the first layout a later
	     * setBounds does not move the children.
	     */
	    public void setBounds(int x, int y, int width, int height)
	    {
	    	if(width<18)
	    	{
	    		width = 20;
	    	}
	    	if(height < 20)
	    	{
	    		height = 20;
	    	}

	    	super.setBounds(x, y, width, height);    
	    	if(!isAddButton)
	    	{
	    		isAddButton = true;
	    		addArrowButton();
	    	}
	    }

	    /**
	     * Clamps the caller's Rectangle object in place before using it.
	     */
	    public void setBounds(Rectangle r)
	    {
	    	if(r.width < 18)
	    	{
	    		r.width = 20;
	    	}
	    	if(r.height < 20)
	    	{
	    		r.height = 20;
	    	}
	    	super.setBounds(r);
	    	if(!isAddButton)
	    	{
	    		isAddButton = true;
	    		addArrowButton();
	    	}
	    	
	    }
	    
	    private void addArrowButton()
	    {
	    	// The text panel takes the full width minus an 18 pixel column on the right for the
	    	// buttons. Example: 200 by 20 gives pickerPanel 182 by 20 and arrowButton at (182, 2)
	    	// sized 16 by 16. In up-down mode upButton is at (182, 2) sized 16 by 8 and downButton
	    	// at (182, 9) sized 16 by 8.
	    	Dimension size = this.getSize();
	    	
        	owner.pickerPanel.setBounds(0,0,size.width-18, size.height);
	    	if(owner.get_ShowUpDown())
	    	{
	        	owner.upButton.setBounds(size.width-18, 2, 16, size.height/2 -2);
	        	owner.downButton.setBounds(size.width-18, size.height/2 - 1, 16, size.height/2 -2);
	    		// The arrow button is only hidden, not removed. Adding a component that is already
	    		// a child of this container first removes it, so up and down are not duplicated by
	    		// repeated layouts.
	    		owner.arrowButton.setVisible(false);
	        	this.add(owner.upButton);
	        	this.add(owner.downButton);   		
	    	}
	    	else
	    	{
	        	owner.arrowButton.setBounds(size.width-18, 2, 16, size.height-4);
	        	this.add(owner.arrowButton);
	    	}
	    }

	    
	    /**
	     * Paint the border
	     */
		public synchronized void paint(Graphics g) 
		{
	        // Children paint first, so the border lines drawn after them lie on top: two dark
	        // pixels on the top and left edges and one light pixel inside the right and bottom
	        // edges.
	        super.paint(g);
			Dimension d = this.getSize();
			int width = d.width;
			int height = d.height;		
	        g.setColor(Color.darkGray);
	        g.drawLine(0,0,width-1, 0); 
	        g.drawLine(0,1,width-2, 1); 
	        g.drawLine(0,0,0,height-1); 
	        g.drawLine(1,0,1,height-2); 
	        
	        g.setColor(Color.lightGray);
	        g.drawLine(width-2,2,width-2,height-3);
	        g.drawLine(2, height-2, width-3, height-2);
	        
	      	        	        	        
		}
	}
	
	/**
	 * JPanel,to display datetime, and process the event   
	 *
	 */
	static class PickerPanel extends JPanel implements MouseListener, KeyListener,ActionListener, FocusListener
	{
		/**
		 * True while the check box itself is the keyboard or click target; paint then draws a
		 * dotted outline around it.
		 */
		boolean isclickcheckbox;
		/**
		 * Assigned only in paint while ShowCheckBox is on; mouseClicked reads it, so it depends on
		 * an earlier paint with the check box shown.
		 */
		Rectangle checkBoxRect;
		/**
		 * Hit rectangles for the tokens, rebuilt on every paint and aligned by index with
		 * formatItems; non-selectable tokens get an empty rectangle.
		 */
		Rectangle[] stringRect;
		
		/**
		 * Index into formatItems of the highlighted field, or -1 when no field is selected.
		 */
		int selectedRectNumber;
		Vector  formatItems;
		private final DateTimePicker owner;

		/**
		 * True between the first and the final key press of a multi-digit entry; tempFormatItem
		 * then holds the partial text, which paint shows in place of the selected token.
		 */
		boolean ischanging;
		FormatItem tempFormatItem;
		
		public PickerPanel(DateTimePicker owner)
		{
			this.owner = owner;
			this.isclickcheckbox = false;
			this.checkBoxRect = null;
			this.stringRect = null;
			this.selectedRectNumber = -1;
			this.formatItems = new Vector();
			this.ischanging = false;
			this.tempFormatItem = null;
	        this.setLayout(null);
	        this.setFont(new Font("Microsoft Sans Serif" , 0 , 11));
	        this.setBackground(Color.white);
	        this.setForeground(Color.black);
	        // The panel receives its own mouse, key and focus events, and also acts for the three
	        // arrow buttons.
	        this.addKeyListener(this);
	        this.addFocusListener(this);
	        owner.upButton.addActionListener(this);
	        owner.downButton.addActionListener(this);
	        owner.arrowButton.addActionListener(this);
	        this.addMouseListener(this);
		}


		public boolean isFocusTraversable()
		{
			return true;
		}
		/**
		 * paint the check box and the datetime string
		 */
		public synchronized void paint(Graphics g)
		{
	        super.paint(g);
	        
	        g.setFont(owner.allPanel.getFont());
	        
		    Dimension size = getSize();
	        Graphics2D g2 = (Graphics2D)g;
		    Stroke oldb = g2.getStroke();
		    
			int width = size.width;
			int height = size.height;	
			
			if(owner.get_ShowCheckBox())
			{
				// The check box is a square of height - 4 at (3, 3); with a panel height of 20
				// that is 16 by 16.
				checkBoxRect = new Rectangle(3,3,height-4, height-4);
				//draw rectangle border
				if(isclickcheckbox)
				{
					float[] dash = {1.1f};
					BasicStroke b = new BasicStroke(1.1f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER, 10.0f, dash, 0.0f);
				   
			        g2.setStroke(b);
			        g2.setColor(Color.black);
			        
			        //line1
			        g2.drawLine(3, 3, 3, height -4);
			        //line2
			        g2.drawLine(3, 3, height -4, 3);
			        //line3
			        g2.drawLine(height - 4, 3, height -4, height-4);
			        //line4
			        g2.drawLine(3, height -4, height-4, height-4);	
			        
			        g2.setStroke(oldb);
				}
				//draw 3d shadow
				int checkboxheight = height - 4;
				int checkboxwidht = height - 4;
				// From here the drawing origin moves. Later translations, after the check box is
				// drawn, leave the origin where the text baseline starts, so the order of these
				// translate calls matters.
				g2.translate(4, 4);
				
				// For checkboxheight 16: x = 14, y = unit = 1, x1 = 13, y1 = 2. These six-point
				// polygons then draw the dark outer L, the darker inner L and the light
				// lower-right edges of a sunken box.
				int x = (int)(checkboxheight * 11.0/12);
				int y = checkboxheight/12;
				int unit = y;
				int[] xpoint = {0,x,x, y, y, 0};
				int[] ypoint = {0,0,y,y,x,x};
				g2.setColor(new Color(122,122,122));
		        g2.fillPolygon(xpoint, ypoint,6);
		        //draw 3d
		        g2.setColor(Color.black);
				int x1 =(int)(checkboxheight * 10.0/12);
				int y1 = (int)(checkboxheight *2.0/12);
				int[] xpoint1 = {unit,x1, x1, y1, y1, unit};
				int[] ypoint1 = {unit,unit,y1,y1,x1,x1};
				g2.setColor(new Color(60,60,60));
		        g2.fillPolygon(xpoint1, ypoint1,6);
		        
		        g2.setColor(new Color(210,210,210));
				int[] xpoint2 = {x1,x, x, y, y, x1};
				int[] ypoint2 = {y,y,x,x,x1,x1};
		        g2.fillPolygon(xpoint2, ypoint2,6);

		        g2.setColor(Color.black);
				// Moves the origin by checkboxheight/4 - 2 on both axes, 2 pixels for height 20,
				// so the check mark, scaled by half the box height, sits inside the box.
				g2.translate((checkboxheight)/4 - 2,(checkboxheight)/4-2);
				x = checkboxheight/2;
				if(owner.checked)
				{
					//draw pickmark
					int[] xpoint3 = {x*2/16,x*5/16, x*5/16, x*2/16};
					int[] ypoint3 = {x*5/16,x*10/16, x*14/16,x*9/16};
					g2.fillPolygon(xpoint3, ypoint3,4);
					
					int[] xpoint31 = {x*5/16,x*16/16, x*16/16, x*5/16};
					int[] ypoint31 = {x*10/16, 0, x*5/16,x*14/16};
					g2.fillPolygon(xpoint31, ypoint31,4);			
				}
				
			
				// Returns the origin to the text start. For height 20 it moves from (6, 6) by (14,
				// 8) to (20, 14), which is why the check-box branch offsets each hit rectangle by
				// height.
				g2.translate(-(checkboxheight/4 + 2)+height,height/2-2);		
				
				
			}
		
			
			//draw the string
			//split the value to item
			drawDateTimeString(g2, height);
			// If the outer panel holds focus, paint passes focus to this panel so that key events
			// reach keyPressed.
			if(owner.allPanel.hasFocus())
			{
				requestFocus();
			}
		}
		//draw datetime string
		private void drawDateTimeString(Graphics2D g2, int height)
		{
			String drawText = "";
			int x = 0;
			int y = 0;
			int width = 0;
			FormatItem dateFormat = null;
			
			//if value is changed,get formatItems for display
			if((owner.isValueChange) || (formatItems.size() == 0))
			{
				getCurDateTimeString();
			}
			//if format is changed,get formatItems for display
			if(owner.isFormatChange)
			{
				getCurDateTimeString();
			}
			
			//draw date time string
			int length = formatItems.size();
			stringRect = null;
			stringRect = new Rectangle[length];
			FontMetrics fm = g2.getFontMetrics();
			int fontheight = fm.getHeight();
		    int descent = fm.getDescent();
		    // Width of one "0" character, used to pad each field out to its spaceNum width.
		    int spaceWidth = fm.stringWidth("0");
		    //set offset 
		    if(!(owner.get_ShowCheckBox()))
		    {
		    	// Without a check box the origin moves 2 pixels right and down to the baseline.
		    	// Example: font height 14 and descent 3 give a baseline at y = 14.
		    	g2.translate(2, (fontheight -descent + 3));
		    }

		    for(int i = 0;i < length;i++)
		    {
		    	// During digit entry the selected slot shows the partial text instead of the
		    	// stored token.
		    	if((selectedRectNumber == i)&&ischanging&&(tempFormatItem != null))
		    	{
		    		dateFormat = tempFormatItem;	    		
		    	}
		    	else
		    	{
		    		dateFormat = (FormatItem)formatItems.elementAt(i);	
			    	// A selected one- or two-digit year shows the full year in a 4-character slot,
			    	// so the user sees all the digits being edited.
			    	if((selectedRectNumber == i)&&((dateFormat.flag == DateTimePicker.DateTimeYearForDigit1)||(dateFormat.flag == DateTimePicker.DateTimeYearForDigit2) ))
			    	{
			    		// FormatItem is an inner class of DateTimePicker, so this static nested
			    		// panel must create it through the owner instance.
			    		dateFormat = owner.new FormatItem(dateFormat.flag,String.valueOf(owner.value.get_Year()), 4);
			    	}
		    	}
		    	
			   	drawText = dateFormat.context;
			   	int allspacewidth  = 0;

			    width = fm.stringWidth(drawText);
			   	// Fields whose text is shorter than spaceNum get padding drawn before the text,
			   	// which right-aligns them. Example: month "5" with spaceNum 2 gets one "0" width
			   	// of padding.
			   	if((dateFormat.flag > 0)&&(dateFormat.spaceNum != drawText.length()))
			    {
			   		allspacewidth  = (dateFormat.spaceNum - drawText.length()) * spaceWidth;
			    }
			   	
			   	//record the string rectangle position
			   	if(owner.showCheckBox)
			   	{
				    // The rectangle starts at x before the padding, so a click on the padding
				    // still hits the field. With a check box the rectangle is shifted by height to
				    // match the translated origin, and the text is drawn dark grey while
				    // unchecked.
				    if(dateFormat.flag > 0)
				    {
				    	stringRect[i] = new Rectangle(x + height, 0, width + allspacewidth, height);
				    }
				    else
				    {
				    	stringRect[i] = new Rectangle(0,0,0,0);
				    }
					if(owner.checked)
					{
						g2.setColor(Color.black);
					}
					else
					{
						g2.setColor(Color.darkGray);
					}					    	
			   	}
			   	else
			   	{
				    if(dateFormat.flag > 0)
				    {
				    	stringRect[i] = new Rectangle(x, 0, width + allspacewidth, height);			    	
				    }
				    else
				    {
				    	stringRect[i] = new Rectangle(0,0,0,0);
				    }
					g2.setColor(Color.black);
			   	}
			   	//set the start 
			   	x = x + allspacewidth;
			    // The highlight box runs from the font top down to the descent and covers only the
			    // text width, not the padding.
			    if(selectedRectNumber == i)
			    {
			    	//draw select rectangle
			    	g2.setColor(new Color(41,62,122));
			    	g2.fillRect(x, -fontheight + descent, width, fontheight);
			    	g2.setColor(Color.white);
			    	g2.drawString(drawText, x, 0);
			    }
			    else
			    {
			    	g2.drawString(drawText, x, 0);
			    }
			    x = width + x;
		    }
		    //shift the offset
		    if(!(owner.get_ShowCheckBox()))
		    {
		    	g2.translate(getSize().height, 0);
		    }
		    //if value is changed,fire the value changed event
		    if(owner.isValueChange)
		    {
		    	owner.OnValueChanged(new EventArgs());
		    	owner.isValueChange = false;
		    	if((owner.popup != null) && (owner.popup.isShowing()))
		    	{
		    		owner.OnCloseUp(new EventArgs());
		    	}
		    }
		}
		
		//get the initialization date string format
		private void getCurDateTimeString()
		{
			// Long, Short and Time use the current culture's long date, short date and long time
			// patterns; every other format uses customFormat.
			DateTimeFormatInfo datetimeFormat = DateTimeFormatInfo.get_CurrentInfo();
			//get System long datetime, and set the formatItems
			if(owner.format.value__ == DateTimePickerFormat.Long.value__)
			{
				formatItems.removeAllElements();
				getFormatString(datetimeFormat.get_LongDatePattern(), owner.value);
			}	
			//get System short datetime, and set the formatItems
			else if(owner.format.value__ == DateTimePickerFormat.Short.value__)
			{
				formatItems.removeAllElements();
				getFormatString(datetimeFormat.get_ShortDatePattern(), owner.value);
			}
			//get System time
			else if(owner.format.value__ == DateTimePickerFormat.Time.value__)
			{
				formatItems.removeAllElements();
				getFormatString(datetimeFormat.get_LongTimePattern(), owner.value);
			}
			//get Custom datetime
			else 
			{
			    // An empty or blank custom pattern is replaced by "yyyy-M-d" and written back to
			    // customFormat, so get_CustomFormat returns it afterwards.
			    if((owner.customFormat == null) || (owner.customFormat.trim().length() == 0))
			    {
			    	owner.customFormat = "yyyy-M-d";
			    }	   	
				formatItems.removeAllElements();
				getFormatString(owner.customFormat,owner.value);
				
			}
		}
		
		/**
		 * get the datetime string array
		 * 
		 * @param str the datetime format string
		 * @param datetime the current value of picker 
		 */
		private void getFormatString(String str, DateTime datetime)
		{	
			// Scans the pattern from left to right. Each run of a pattern letter becomes one token
			// with a flag and a slot width, and the other characters are grouped into literal
			// tokens with flag 0. Example: "yyyy-M-d" gives yyyy (flag 21, width 4), "-", M (11,
			// 2), "-", d (1, 2).
			int length = str.length();
			FormatItem formatitem = null;
			
			int i = 0;
			while (i < length)
			{
				char ch = str.charAt(i);			    
			    switch (ch)
			    {
			    	//day
			        case 'd':
			        {
		
			            // Longer forms are tested first so that "dddd" is not read as "dd" twice;
			            // the same longest-first order holds for M, y and the other letters.
			            if (str.startsWith("dddd", i))
			            {
			                i += 4;
			                for (; (i + 1 < length) && (ch == str.charAt(i + 1)); i++)
							{
							}
			                formatitem = owner.new FormatItem(DateTimeDayOfWeekAbbrev, datetime.ToString("dddd"), 8);
			                formatItems.add(formatitem);
			                continue;
			            }
		
			            if (str.startsWith("ddd", i))
			            {
			                i += 3;
			                formatitem = owner.new FormatItem(DateTimeDayOfWeekAbbrev, datetime.ToString("ddd"), 3);
			                formatItems.add(formatitem);
			                continue;
			            }
		
			            if (str.startsWith("dd", i))
			            {
			                i += 2;
			                formatitem = owner.new FormatItem(DateTimeDayOfMonthDigit2, datetime.ToString("dd"), 2);
			                formatItems.add(formatitem);
			                continue;
			               
			            }
		
			            i++;
			            formatitem = owner.new FormatItem(DateTimeDayOfMonth, datetime.ToString("%d"), 2);
			            formatItems.add(formatitem);
			            continue;
		
			        }
		
			       	// hour
			        case 'h':
			        {
			            if (str.startsWith("hh", i))
			            {
			                i += 2;
			                for (; (i + 1 < length) && (ch == str.charAt(i + 1)); i++)
							{
							}
			                formatitem = owner.new FormatItem(DateTimeHoursDigit2, datetime.ToString("hh"), 2);
			                formatItems.add(formatitem);
			                continue;
			            }
		
			            i++;
			            formatitem = owner.new FormatItem(DateTimeHours, datetime.ToString("%h"), 2);
			            formatItems.add(formatitem);
			            continue;
			        }
		
			        // 24-hour
			        case 'H':
			        {
			            if (str.startsWith("HH", i))
			            {
			                i += 2;
			                for (; (i + 1 < length) && (ch == str.charAt(i + 1)); i++)
							{
							}
			                formatitem = owner.new FormatItem(DateTimeHours24Digit2, datetime.ToString("HH"), 2);
			                formatItems.add(formatitem);
			                continue;
			            }
		
			            i++;
			            formatitem = owner.new FormatItem(DateTimeHours24, datetime.ToString("%H"), 2);
			            formatItems.add(formatitem);
			            continue;
			        }
		
			       	// month
			        case 'M':
			        {
			            if (str.startsWith("MMMM", i))
			            {
			                i += 4;
			                for (; (i + 1 < length) && (ch == str.charAt(i + 1)); i++)
							{
							}
			                formatitem = owner.new FormatItem(DateTimeMonthForDigit4, datetime.ToString("MMMM"),8);
			                formatItems.add(formatitem);
			                continue;
			                
			            }
		
			            if (str.startsWith("MMM", i))
			            {
			                i += 3;
			                formatitem = owner.new FormatItem(DateTimeMonthForDigit3, datetime.ToString("MMM"),3);
			                formatItems.add(formatitem);	                
			                continue;
			                
			            }
		
			            if (str.startsWith("MM", i))
			            {
			                i += 2;
			                formatitem = owner.new FormatItem(DateTimeMonthForDigit2, datetime.ToString("MM"),2);
			                formatItems.add(formatitem);
		
			                continue;
			            }
			            i++;
			            formatitem = owner.new FormatItem(DateTimeMonthForDigit1, datetime.ToString("M"),2);
						formatItems.add(formatitem);
						continue;
			           
			        }
		
			        
			        // minute
			        case 'm':
			        {
			            if (str.startsWith("mm", i))
			            {
			                i += 2;
			                for (; (i + 1 < length) && (ch == str.charAt(i + 1)); i++)
							{
							}
			                formatitem = owner.new FormatItem(DateTimeMinutesForDigit2, datetime.ToString("mm"),2);
			                formatItems.add(formatitem);
			                continue;
			                
			            }
			            i++;
			            formatitem = owner.new FormatItem(DateTimeMinutesForDigit1, datetime.ToString("%m"),2);
			            formatItems.add(formatitem);
			            continue;
			           
			        }
		
		
			        // second
			        case 's':
			        {
			            if (str.startsWith("ss", i))
			            {
			                i += 2;
			                for (; (i + 1 < length) && (ch == str.charAt(i + 1)); i++)
							{
							}
				            formatitem = owner.new FormatItem(DateTimeSecondsForDigit2, datetime.ToString("ss"),2);
			                formatItems.add(formatitem);
			                continue;
			                
			            }
			            i++;
			            formatitem = owner.new FormatItem(DateTimeSecondsForDigit1, datetime.ToString("%s"),2);
			            formatItems.add(formatitem);
			            continue;
			           
			        }
			       
			        // a.m. or p.m
			        case 't':
			        {
			            if (str.startsWith("tt", i))
			            {
			                i += 2;
			                for (; (i + 1 < length) && (ch == str.charAt(i + 1)); i++)
							{
							}
			                // AM and PM are fixed strings chosen by hour, not taken from the
			                // culture. Example: hour 12 gives "PM", and hour 0 gives "AM".
			                int curhour = datetime.get_Hour();
			                if(curhour < 12)
			                {
			                	formatitem = owner.new FormatItem(DateTimeAMorPM,"AM", 2);
			                }
			                else
			                {
			                	formatitem = owner.new FormatItem(DateTimeAMorPM,"PM", 2);
			                }
			                formatItems.add(formatitem);
			                continue;
			            
			            }
			            i++;
		                int curhour = datetime.get_Hour();
		                if(curhour < 12)
		                {
		                	formatitem = owner.new FormatItem(DateTimeAorP,"A",1);
		                }
		                else
		                {
		                	formatitem = owner.new FormatItem(DateTimeAorP,"P",1);
		                }
		                formatItems.add(formatitem);
		                continue;
			          
			        }
		
			        // year
			        case 'y':
			        {
			            if (str.startsWith("yyyy", i))
			            {
			                i += 4;
			                for (; (i + 1 < length) && (ch == str.charAt(i + 1)); i++)
							{
							}
			                formatitem = owner.new FormatItem(DateTimeYearForDigit4, datetime.ToString("yyyy"),4);
			                formatItems.add(formatitem);
			                continue;
			                
			            }
			            // Three y characters are treated like "yy": a two-digit year in a
			            // 2-character slot.
			            if (str.startsWith("yyy", i))
			            {
			                i += 3;
			                formatitem = owner.new FormatItem(DateTimeYearForDigit2, datetime.ToString("yy"),2);
			                formatItems.add(formatitem);
			                continue;
			                
			            }
		
			            if (str.startsWith("yy", i))
			            {
			                i += 2;
							formatitem = owner.new FormatItem(DateTimeYearForDigit2, datetime.ToString("yy"),2);
			                formatItems.add(formatitem);
			                continue;
			                
			            }
		
			            i++;
			            formatitem = owner.new FormatItem(DateTimeYearForDigit1, datetime.ToString("y"),2);
			            formatItems.add(formatitem);
			            continue;
			            
			        }
		
			        // other separator
			        default:
			        {
			            // A literal run collects characters up to the next pattern letter.
			            // Example: ", " between two fields becomes one separator token; any letter
			            // not in the d h H m M s t y list is kept as literal text.
			            StringBuffer buff = new StringBuffer();			                
			            i++;
			            buff.append(ch);
			            while (i < length)
			            {
							ch = str.charAt(i);
			                if ((ch == 'd') || (ch == 'h') || (ch == 'H') || (ch == 'm') || (ch == 'M') || (ch == 's')
			                    || (ch == 't') || (ch == 'y'))
			                {
			                    break;
			                }
			                i++;
			                buff.append(ch);
			            }
			            
			            formatitem = owner.new FormatItem(0, buff.toString(), 0);
			            formatItems.add(formatitem);
			            continue;
			        }
			    }
			}
		}
		
	
		
		public void mouseClicked(MouseEvent e)
		{
			Object obj = e.getSource();
			// Only clicks on a panel are handled; the button clicks arrive through actionPerformed
			// instead.
			if(obj instanceof JPanel)
			{
				requestFocus();
				ischanging = false;
				Point p = e.getPoint();
				
				// A click inside the check box flips owner.checked directly, clears the selection
				// when unchecking, and raises ValueChanged at once rather than at the next paint.
				if(owner.showCheckBox && checkBoxRect.contains(p))
				{
					isclickcheckbox = true; 
					if(owner.checked)
					{
						owner.checked = false;
						selectedRectNumber = -1;
					}
					else
					{
						owner.checked = true;
					}
					owner.OnValueChanged(new EventArgs());
				}
				else
				{
					isclickcheckbox = false;
					//select the string which at the mouse location	
					if((stringRect != null) && ((owner.checked)||(!(owner.showCheckBox))))
					{
						int length = stringRect.length;
						Rectangle tempRect = null;
						int j = 0;
						
						// A direct hit selects that field. Otherwise the click goes to the nearest
						// selectable field to its left, or to the first field when it lands before
						// all of them. Example: fields at x 0-30 and 40-50 with a click at 35
						// select the first field, and a click at 60 selects the second.
						for(int i = 0;i < length;i++)
						{
							if(stringRect[i].contains(p))
							{
								selectedRectNumber = i;
								break;
							}
							else
							{
								//these statements support clicking a blank field
								if((tempRect != null)&&(stringRect[i].width>0)&&((stringRect[i].x) > p.x))
								{
									selectedRectNumber = j;
									break;
								}
								if(stringRect[i].width > 0)
								{
									tempRect = stringRect[i];
									j=i;
								}
								if((tempRect != null) && (i == length -1))
								{
									selectedRectNumber = j;
								}
							}

						}
					}
				}
				// Repaints after every click so that the check box and the highlight update.
				repaint();
			}
			
		}
		
		public void mouseEntered(MouseEvent e)
		{
		}
		public void mouseExited(MouseEvent e) 
		{
		}
		public void mousePressed(MouseEvent e)
		{
		}
		
		public void mouseReleased(MouseEvent e)
		{
		}
		
			

		
		public void keyPressed(KeyEvent e)
		{
			// Any key with Ctrl, Alt or Shift held is ignored.
			if(e.isControlDown() || e.isAltDown() || e.isShiftDown())
			{
				return;
			}
			// Digit keys edit the selected field in two steps. The first digit is stored in
			// tempFormatItem with ischanging set; the second is combined with it. A combined value
			// above the field's maximum keeps only the new digit as a fresh first digit. Example
			// for a day field in a 30-day month: 1 then 2 sets day 12, and 4 then 5 leaves "5"
			// waiting.
			int keycode = e.getKeyCode();
			// process 0~9 number key
			if((keycode >= KeyEvent.VK_0) && (keycode <= KeyEvent.VK_9))
			{
				//decide whether the string can be changed or not
				if((owner.showCheckBox && owner.checked ) || !owner.showCheckBox)
				{
					if(selectedRectNumber == -1)
						return;
					StringBuffer buff = new StringBuffer();
					// A UTC Calendar avoids daylight-saving shifts in the difference. The calendar
					// is built from value's fields, basemillis is its starting point, and the
					// change is added to value as seconds (difference / 1000.0), so value's own
					// sub-second part is kept.
					Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
					cal.clear();
					cal.set(owner.value.get_Year(), owner.value.get_Month() - 1, owner.value.get_Day(),
							owner.value.get_Hour(), owner.value.get_Minute(), owner.value.get_Second());
					long basemillis = cal.getTimeInMillis();
					if(!ischanging)
					{
						// For non-year fields tempFormatItem is the same object as the token in
						// formatItems, so writing its context changes that token's text until the
						// next rebuild.
						tempFormatItem = (FormatItem)formatItems.elementAt(selectedRectNumber);
						if((tempFormatItem.flag == DateTimeYearForDigit1)||(tempFormatItem.flag == DateTimeYearForDigit2) )
				    	{
							tempFormatItem = owner.new FormatItem(tempFormatItem.flag, String.valueOf(owner.value.get_Year()), 4);
				    	}
					}
					int flag = tempFormatItem.flag;
					int maxvalue = 0;
					int curvalue = 0;
					String year = null;
					switch(flag)
					{
					case DateTimeDayOfMonth:
					case DateTimeDayOfMonthDigit2:
						if(ischanging)
						{
							buff.append(tempFormatItem.context);
							buff.append((char)keycode);
							// The key codes for VK_0 to VK_9 equal the character codes of '0' to
							// '9', so the cast yields the digit character.
							curvalue = Integer.parseInt(buff.toString());
							maxvalue = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
							
							if(curvalue > maxvalue)
							{
								tempFormatItem.context = String.valueOf((char)keycode);		
								ischanging = true;
							}
							else
							{
								// Typing 0 then 0 selects the last day of the month, for example
								// 30 in a 30-day month.
								if(curvalue == 0)
								{
									curvalue = maxvalue;
								}
								cal.set(Calendar.DAY_OF_MONTH,curvalue);
								owner.value = owner.value.AddSeconds((cal.getTimeInMillis() - basemillis) / 1000.0);
								ischanging = false;
								owner.isValueChange = true;
							}
						}
						else
						{
								tempFormatItem.context = String.valueOf((char)keycode);		
								ischanging = true;							
						}
						break;
					case DateTimeHours:
					case DateTimeHoursDigit2:
						if(ischanging)
						{
							buff.append(tempFormatItem.context);
							buff.append((char)keycode);
							curvalue = Integer.parseInt(buff.toString());
							if(curvalue > 12)
							{
								tempFormatItem.context = String.valueOf((char)keycode);		
								ischanging = true;
							}
							else
							{
								if(curvalue == 0)
								{
									curvalue = 12;
								}							
								// 0 then 0 means 12, and HOUR takes curvalue % 12, so the AM/PM
								// half is kept. Example: at 3 PM, typing 0 then 9 gives 9 PM, and
								// 1 then 2 gives 12 PM.
								cal.set(Calendar.HOUR,curvalue % 12);
								owner.value = owner.value.AddSeconds((cal.getTimeInMillis() - basemillis) / 1000.0);
								ischanging = false;
								owner.isValueChange = true;
							}
						}
						else
						{
								tempFormatItem.context = String.valueOf((char)keycode);		
								ischanging = true;	
						}
						break;
					case DateTimeHours24:
					case DateTimeHours24Digit2:
						if(ischanging)
						{
							buff.append(tempFormatItem.context);
							buff.append((char)keycode);
							curvalue = Integer.parseInt(buff.toString());
							if(curvalue > 23)
							{
								tempFormatItem.context = String.valueOf((char)keycode);		
								ischanging = true;

							}
							else
							{
								cal.set(Calendar.HOUR_OF_DAY,curvalue);
								owner.value = owner.value.AddSeconds((cal.getTimeInMillis() - basemillis) / 1000.0);
								ischanging = false;
								owner.isValueChange = true;
							}
						}
						else
						{
								tempFormatItem.context = String.valueOf((char)keycode);		
								ischanging = true;						
						}
						break;
					case DateTimeMinutesForDigit1:
					case DateTimeMinutesForDigit2:
					case DateTimeSecondsForDigit1:
					case DateTimeSecondsForDigit2:						
						if(ischanging)
						{
							buff.append(tempFormatItem.context);
							buff.append((char)keycode);
							curvalue = Integer.parseInt(buff.toString());
							// Minutes and seconds share the range 0 to 59; the flag decides which
							// calendar field is set.
							if(curvalue > 59)
							{
								tempFormatItem.context = String.valueOf((char)keycode);		
								ischanging = true;
							}
							else
							{
								if((flag == DateTimeMinutesForDigit1)||(flag == DateTimeMinutesForDigit2))
								{
									cal.set(Calendar.MINUTE,curvalue);
								}
								else
								{
									cal.set(Calendar.SECOND,curvalue);
								}
								owner.value = owner.value.AddSeconds((cal.getTimeInMillis() - basemillis) / 1000.0);
								owner.isValueChange = true;	
								ischanging = false; 
							}
						}
						else
						{
							tempFormatItem.context = String.valueOf((char)keycode);		
							ischanging = true;							
						}						
						break;
					case DateTimeMonthForDigit1:
					case DateTimeMonthForDigit2:
						if(ischanging)
						{
							buff.append(tempFormatItem.context);
							buff.append((char)keycode);
							curvalue = Integer.parseInt(buff.toString());
							if(curvalue > 12)
							{
								tempFormatItem.context = String.valueOf((char)keycode);		
								ischanging = true;
							}
							else
							{
								// 0 then 0 means December. Calendar is lenient by default, so a
								// day past the end of the new month rolls into the next one, for
								// example day 31 set to April becomes May 1.
								if(curvalue == 0)
								{
									curvalue = 12;									
								}
								cal.set(Calendar.MONTH,curvalue - 1);
								owner.value = owner.value.AddSeconds((cal.getTimeInMillis() - basemillis) / 1000.0);
								ischanging = false;
								owner.isValueChange = true;
							}
						}
						else
						{
							tempFormatItem.context = String.valueOf((char)keycode);		
							ischanging = true;							
						}
						break;
					case DateTimeMonthForDigit3:
					case DateTimeMonthForDigit4:
						// Month-name fields take a single key and apply it at once. The current
						// month number and the digit are joined: month 1 then key 2 gives 12,
						// December, and month 3 then key 4 gives 34, above 12, so April. Key 0 is
						// ignored.
						if(keycode == KeyEvent.VK_0)
							return;
						curvalue = cal.get(Calendar.MONTH) + 1;
						buff.append(curvalue);
						buff.append((char)keycode);
						curvalue = Integer.parseInt(buff.toString());
						if(curvalue > 12)
						{
							cal.set(Calendar.MONTH,Integer.parseInt(String.valueOf((char)keycode))-1);
							owner.value = owner.value.AddSeconds((cal.getTimeInMillis() - basemillis) / 1000.0);
						}
						else
						{
							cal.set(Calendar.MONTH,curvalue -1);
							owner.value = owner.value.AddSeconds((cal.getTimeInMillis() - basemillis) / 1000.0);
						}
						owner.isValueChange = true;
						ischanging = false;
						break; 							
					case DateTimeYearForDigit1:
					case DateTimeYearForDigit2:
					case DateTimeYearForDigit4:
						if(ischanging)
						{
							buff.append(tempFormatItem.context);
							buff.append((char)keycode);
							year = buff.toString();                        
							// Year digits collect until there are four. A year outside 1753 to
							// 8999 restores the current year text and leaves value unchanged.
							// Example: keys 1, 8, 0, 0 set the year to 1800.
							if(year.length() == 4)
							{
								curvalue = Integer.parseInt(year);
								if((curvalue > 8999)||(curvalue < 1753))
								{
									tempFormatItem.context = String.valueOf(cal.get(Calendar.YEAR));
									ischanging = false;
								}
								else
								{
									cal.set(Calendar.YEAR,curvalue);
									owner.value = owner.value.AddSeconds((cal.getTimeInMillis() - basemillis) / 1000.0);
									ischanging = false;
									owner.isValueChange = true;
								}
							}
							else
							{
								tempFormatItem.context = year;
								ischanging = true;
							}
						}
						else
						{
							tempFormatItem.context = String.valueOf((char)keycode);		
							ischanging = true;									
						}
						break;
					default:
						break;
					}							
					// The repaint shows the partial entry, or after a completed entry rebuilds the
					// tokens and raises ValueChanged.
					repaint();
				}
			}
			else if(keycode == KeyEvent.VK_UP )
			{
                if(selectedRectNumber != -1)
                {
                	// Up steps the selected field forward and Down steps it back, through
                	// adjustCurrentDateTime with 1 or 2.
                	adjustCurrentDateTime(1);
                }
			}
			else if(keycode == KeyEvent.VK_DOWN)
			{
                if(selectedRectNumber != -1)
                {
                	adjustCurrentDateTime(2);
                }
			}
			else if((keycode == KeyEvent.VK_RIGHT))
			{
				//decide whether the string can be selected or not
				if(!(owner.showCheckBox && owner.checked ) && owner.showCheckBox)
				{
					return;
				}

				FormatItem formatitem = null;
				int size = formatItems.size();
				// Starting from -1, when the check box is selected, the search begins at the first
				// token. Only tokens with flag greater than 0 are stops.
				int i = selectedRectNumber + 1;
				ischanging = false;
				boolean isfound = false;
				while(i < size)
				{
					formatitem = (FormatItem)formatItems.elementAt(i);
					if(formatitem.flag > 0)
					{
						
						if((formatitem.flag == DateTimeYearForDigit1)||(formatitem.flag == DateTimeYearForDigit2) )
				    	{
							tempFormatItem = owner.new FormatItem(formatitem.flag,String.valueOf(owner.value.get_Year()),4);
				    	}
						else
						{
							tempFormatItem = formatitem;
						}
						selectedRectNumber = i;
						isclickcheckbox = false;
						isfound = true;
						repaint();
						break;
					}
					i++;
				}
				//if there exist not be selected field which display behind of choosed field
				//then select the first field which can be selected and display at left of
				//choosed field
				if(!isfound)
				{
					// Past the last field, a shown check box becomes the target instead of
					// wrapping around.
					if(owner.showCheckBox)
					{
						isclickcheckbox = true;
						selectedRectNumber = -1;
						repaint();
						return;
					}
					// Without a check box the search wraps to the first field before the current
					// one; if there is none, the selection stays as it was.
					for(i = 0;i < selectedRectNumber;i++)
					{
						formatitem = (FormatItem)formatItems.elementAt(i);
						if(formatitem.flag > 0)
						{
							if((formatitem.flag == DateTimeYearForDigit1)||(formatitem.flag == DateTimeYearForDigit2) )
					    	{
								tempFormatItem = owner.new FormatItem(formatitem.flag,String.valueOf(owner.value.get_Year()),4);
					    	}
							else
							{
								tempFormatItem = formatitem;
							}
							selectedRectNumber = i;
							isclickcheckbox = false;
							repaint();
							break;
						}
					}
				}
			}
			else if(keycode == KeyEvent.VK_LEFT)
			{
				if((owner.showCheckBox && owner.checked ) || !owner.showCheckBox)
				{
					FormatItem formatitem = null;
					int size = formatItems.size();
					// Moves left in the same way as Right; from -1 it starts at the last token.
					int i = selectedRectNumber - 1;
					ischanging = false;
					if(selectedRectNumber == -1)
					{
						i = size - 1;
					}
					boolean isfound = false;
					while(i >= 0)
					{
						formatitem = (FormatItem)formatItems.elementAt(i);
						if(formatitem.flag > 0)
						{
							if((formatitem.flag == DateTimeYearForDigit1)||(formatitem.flag == DateTimeYearForDigit2) )
					    	{
								tempFormatItem = owner.new FormatItem(formatitem.flag,String.valueOf(owner.value.get_Year()),4);
					    	}
							else
							{
								tempFormatItem = formatitem;
							}
							selectedRectNumber = i;
							isclickcheckbox = false;
							isfound = true;
							repaint();
							break;
						}
						i--;
					}
					if(!isfound)
					{					
						if(owner.showCheckBox)
						{
							isclickcheckbox = true;
							selectedRectNumber = -1;
							repaint();
							return;
						}
						for(i = size-1; i >= 0;i--)
						{
							formatitem = (FormatItem)formatItems.elementAt(i);
							if(formatitem.flag > 0)	
							{
								if((formatitem.flag == DateTimeYearForDigit1)||(formatitem.flag == DateTimeYearForDigit2) )
						    	{
									tempFormatItem = owner.new FormatItem(formatitem.flag,String.valueOf(owner.value.get_Year()),4);
						    	}
								else
								{
									tempFormatItem = formatitem;
								}
								selectedRectNumber = i;
								isclickcheckbox = false;
								repaint();
								break;
							}
						}
					}
				}
			}

		}
		
		public void keyReleased(KeyEvent e)
		{
		}

		public void keyTyped(KeyEvent e) 
		{
		}
				
		public void focusGained(FocusEvent e)
		{
			repaint();
		}
		
		public void focusLost(FocusEvent e) 
		{
			// Losing focus drops the highlight and ends any digit entry in progress.
			if(selectedRectNumber != -1)
			{
				selectedRectNumber = -1;
				ischanging = false;			
				repaint();
			}
		}
				
		public void actionPerformed(ActionEvent e)
		{
			Object obj = e.getSource();
			if(obj == owner.upButton)
			{
	            if(selectedRectNumber != -1)
	            {
	            	adjustCurrentDateTime(1);
	            }
			}
			else if(obj == owner.downButton)
			{
	            if(selectedRectNumber != -1)
	            {
	            	adjustCurrentDateTime(2);
	            }
			}
			else if(obj == owner.arrowButton)
			{
				// The drop-down arrow toggles the calendar window; the up and down buttons act
				// like the Up and Down keys.
				owner.showMonthCalendarWindow();
			}
		}

		/**
		 * state 1 steps the selected field up and 2 steps it down. A step past MinDate or MaxDate
		 * is ignored. Every other call sets the change flag, so the next paint raises ValueChanged
		 * even when the field has no step here. Steps
		 * carry into larger units, such as a day added on the last of the month.
		 */
		private void adjustCurrentDateTime(int state)
		{
			DateTime newDate = owner.value;
			// Callers make sure selectedRectNumber is not -1 before calling, so the index is
			// valid.
			FormatItem formatitem = (FormatItem)formatItems.elementAt(selectedRectNumber);
			int flag = formatitem.flag;
			int flagvalue = 0;
			switch(flag)
			{
			case DateTimeDayOfMonth:
			case DateTimeDayOfMonthDigit2:
				//day
				if(state == 1)
				{
					newDate = newDate.AddDays(1.0);
				}
				else if(state == 2)
				{
					newDate = newDate.AddDays(-1.0);
				}
				break;
			case DateTimeMonthForDigit1:
			case DateTimeMonthForDigit2:
			case DateTimeMonthForDigit3:
			case DateTimeMonthForDigit4:
				//month
				if(state == 1)
				{
					newDate = newDate.AddMonths(1);
				}
				else if(state == 2)
				{
					newDate = newDate.AddMonths(-1);
				}
				break;
			case DateTimeYearForDigit1:
			case DateTimeYearForDigit2:
			case DateTimeYearForDigit4:
				//year
				if(state == 1)
				{
					newDate = newDate.AddYears(1);
				}
				else if(state == 2)
				{
					newDate = newDate.AddYears(-1);
				}
				break;
			// The 12-hour and 24-hour fields both step by one hour; DateTime's Add methods carry
			// into the day.
			case DateTimeHours:
			case DateTimeHoursDigit2:
					//hour	
				if(state == 1)
				{
					newDate = newDate.AddHours(1.0);
				}
				else if(state == 2)
				{
					newDate = newDate.AddHours(-1.0);
				}
				break;
			case DateTimeHours24:
			case DateTimeHours24Digit2:
				//hour
				if(state == 1)
				{
					newDate = newDate.AddHours(1.0);
				}
				else if(state == 2)
				{
					newDate = newDate.AddHours(-1.0);
				}
				break;
			case DateTimeMinutesForDigit1:
			case DateTimeMinutesForDigit2:
				//minute
				if(state == 1)
				{
					newDate = newDate.AddMinutes(1.0);
				}
				else if(state == 2)
				{
					newDate = newDate.AddMinutes(-1.0);
				}
				break;
			case DateTimeSecondsForDigit1:
			case DateTimeSecondsForDigit2:
				//second
				if(state == 1)
				{
					newDate = newDate.AddSeconds(1.0);
				}
				else if(state == 2)
				{
					newDate = newDate.AddSeconds(-1.0);
				}
				break;
			default:
				break;
			}
			if(DateTime.op_LessThan_Boolean(newDate,owner.minDate) || DateTime.op_GreaterThan_Boolean(newDate,owner.maxDate))
			{
				return;
			}
			owner.value = newDate;
			owner.isValueChange = true;
			repaint();		
		}
	}
	
	/**
	 * A display token: flag gives the field kind (0 for literal text and day names), context is
	 * the text drawn, and spaceNum is the slot width counted in "0" characters.
	 */
	class FormatItem
	{
		int flag;
		String context;
		int spaceNum;
		
		public FormatItem(int flag, String context, int spaceNum)
		{
			this.flag = 0;
			this.context = "";
			this.spaceNum = 0;
			this.flag = flag;
			this.context = context;
			this.spaceNum = spaceNum;
		}
	}
	
}
