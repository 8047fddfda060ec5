/*
 * Wraps a MonthCalendarBase instance (mcb) as the hosted control of a calendar and passes most
 * property changes on to it. Colour, font, date-range, today and selection setters check or
 * convert their argument and then forward it to mcb, while text, ImeMode, background image and
 * Value live only in fields here. Bolded dates are kept twice, in this object's lists and in mcb's
 * matching arrays, and annual and monthly entries also set bits in per-month masks. Listeners go
 * either into the inherited Events list, keyed by event objects, or into delegate fields joined
 * with Delegate.Combine.
 */
package system.Windows.Forms;

import java.awt.Point;
import java.util.ArrayList;

import system.ArgumentException;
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
import system.Int32;
import system.IntPtr;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

import utils.ByrefPtr;

public class MonthCalendar extends Control {

	public static final String AN_iNET = "system.windows.forms";
	/**
	 * Built by the field initialiser before any constructor body runs, so every constructor, the
	 * proxy one included, has an mcb to forward to.
	 */
	MonthCalendarBase mcb = new MonthCalendarBase(this);

	private ImeMode meMode;
	private ImeMode DefaultImeMode;
	public static font DefaultFont = new font("Microsoft Sans Serif",8.25F, FontStyle.Regular, GraphicsUnit.Point,(byte)-122,false);
	private font calendarFont = DefaultFont;
	private int ScrollChange = 1;
	private int MaxSelectionCount = 7;
	private DateRangeEventHandler dateRangeEventHandler = new DateRangeEventHandler();

	private eventHandler onClick = null;
	private eventHandler onDoubleClick = null;
	private eventHandler onDateSelected = null;

	private color BackColor = SystemColors.get_Control();
	private color ForeColor = SystemColors.get_ControlText();
	private color TrailingForeColor = SystemColors.get_GrayText();
	private color TitleBackColor = SystemColors.get_ActiveCaption();
	private color TitleForeColor = SystemColors.get_ActiveCaptionText();
	protected static color DefaultBackColor = SystemColors.get_Control();
	protected static color DefaultForeColor = SystemColors.get_ControlText();
	protected static color DefaultTrailingForeColor = SystemColors.get_GrayText();
	protected static color DefaultTitleBackColor = SystemColors.get_ActiveCaption();
	protected static color DefaultTitleForeColor = SystemColors.get_ActiveCaptionText();

	/**
	 * TodayDate and the two selection fields are set only by the first two constructors; the today
	 * and selection getters and setters read and write mcb instead.
	 */
	private DateTime TodayDate;
	protected DateTime  SelectionEnd;
	protected DateTime  SelectionStart;
	private DateTime value = DateTime.get_Now();

	/**
	 * Static, so these bounds are shared by every instance; set_Value checks against them, and
	 * ResetMaxDate and ResetMinDate can replace them for all instances at once.
	 */
	public static DateTime MaxDate = new DateTime(9998,12,31,23,59,59);
	public static DateTime MinDate = new DateTime(1753,1,1,0,0,0);

	private boolean ShowToday = true;
	private boolean ShowTodayCircle = false;

	private boolean ShowWeekNumbers = false;
	private boolean TodayDateSet = true;
	private String text = null;
	private Day FirstDayOfWeek;
	private SelectionRange Selected;
	private CreateParams _CreateParams;
	private image BackgroundImage;
	private Size dimensions;
	public  static Size DefaultSingleMonthSize = new Size(220,165);
	private Size SingleMonthSize;
	private Size CalendarDimensions;
	private int  datesToBoldMonthly;
	/**
	 * One int per month, index 0 for January to 11 for December, holding the annual bold bits
	 * built by AddAnnuallyBoldedDate and set_AnnuallyBoldedDates.
	 */
	private int [] monthsOfYear= new int [12];
	private int mdsBufferSize;
	private int scrollChange    = 0;
	private IntPtr mdsBuffer;
	/**
	 * Each bolded-date list here has a partner list in mcb (dayArray, monthArray, annualArray)
	 * that the add and remove methods update alongside it.
	 */
	private ArrayList dayArrayOfDates     = new ArrayList();
	private ArrayList monthlyArrayOfDates = new ArrayList();
	private ArrayList annualArrayOfDates  = new ArrayList();

	private  int flag_ShowWeekNumbers = 0;

	/**
	 * Takes its size from mcb before installing it as the hosted control, then uses get_Date on
	 * the current time so today and both selection ends hold the date with no time part.
	 */
	public MonthCalendar(){
		set_Width (mcb.getWidth());
		set_Height (mcb.getHeight());
		this.setControl(mcb);
		DateTime now = DateTime.get_Now();
		this.TodayDate = now.get_Date();
		this.SelectionStart = this.TodayDate;
		this.SelectionEnd = this.TodayDate;
	}

	/**
	 * Same setup as the default constructor, but the given DateTime takes the place of the current
	 * time, so a fixed date can be shown as today.
	 */
	public MonthCalendar(DateTime datetime){
	set_Width(mcb.getWidth());
	set_Height(mcb.getHeight());
	this.setControl(mcb);
	DateTime now = datetime;
	this.TodayDate = now.get_Date();
	this.SelectionStart = this.TodayDate;
	this.SelectionEnd = this.TodayDate;
	}

	/**
	 * Only the superclass receives the proxy; size, hosted control, TodayDate and the selection
	 * fields are not set here, so the date fields stay null.
	 */
	public MonthCalendar(TransparentProxy rp)
    {
		super(rp);
    }

	protected Size get_DefaultSize(){
		Size initSize = new Size(230, 165);
		return initSize;
	}

	/**
	 * A null colour throws ArgumentException. mcb gets the raw Value before the field is stored,
	 * so if that call throws, get_BackColor still returns the old colour; the other colour setters
	 * below follow the same order.
	 */
	public void set_BackColor(color c){
		if(c == null)
			throw new ArgumentException("The value cann't be empty");
		mcb.set_BackColor(c.Value);
		BackColor = c;
	}
	public color get_BackColor(){
		return BackColor;
	}

	public void set_ForeColor(color tifc){
		if(tifc == null)
			throw new ArgumentException("The value cann't be empty");
		mcb.set_ForeColor(tifc.Value);
		ForeColor = tifc;
	}

	public color get_ForeColor(){
		return ForeColor;
	}

	public void set_TitleForeColor(color tifc){
		if(tifc == null)
			throw new ArgumentException("The value cann't be empty");
		mcb.set_TitleForeColor(tifc.Value);
		TitleForeColor = tifc;
	}

	public color get_TitleForeColor(){
		return this.TitleForeColor;
	}

	public color get_TitleBackColor(){
		return this.TitleBackColor;
	}

	public void set_TitleBackColor(color tbc){
		if(tbc == null)
			throw new ArgumentException("The value cann't be empty");
		mcb.set_TitleBackColor(tbc.Value);
		TitleBackColor = tbc;
	}

	public color get_TrailingForeColor(){
		return this.TrailingForeColor;
	}

	public void set_TrailingForeColor(color tfc){
		if(tfc == null)
			throw new ArgumentException("The value cann't be empty");
		mcb.set_TrailingForeColor(tfc.Value);
		TrailingForeColor = tfc;
	}

	public ImeMode get_ImeMode_MonthCalendar(){
		return meMode;
	}

	public void set_ImeMode_MonthCalendar(ImeMode imode){
		meMode = imode;
	}

	/**
	 * A null date is ignored without error. The date goes straight into mcb.dMaxDate and does not
	 * change the static MaxDate that set_Value checks.
	 */
	public void set_MaxDate(DateTime DT){
		if(DT == null)
			return;
		mcb.dMaxDate = DT;
	}

	public DateTime get_MaxDate(){
		return mcb.get_dMaxDate();
	}

	public void set_MinDate(DateTime DT){
		if(DT == null)
			return;
		mcb.dMinDate = DT;
	}

	public DateTime get_MinDate(){
		return mcb.get_dMinDate();
	}

	public void set_BackgroundImage(image value){
		this.BackgroundImage = value;
	}

	public image get_BackgroundImage(){
		return this.BackgroundImage;
	}

	protected CreateParams get_CreateParams(){
		return this._CreateParams;
	}

	protected ImeMode get_DefaultImeMode(){
		return ImeMode.Disable;
	}

	/**
	 * The DateTime built on the first line is replaced at once by mcb's value, so the result is
	 * whatever mcb.get_TodayDate returns.
	 */
	public DateTime get_TodayDate(){
		DateTime datetime = new DateTime();
		datetime = mcb.get_TodayDate();
		return datetime;
	}

	public void set_TodayDate(DateTime value){
		mcb.set_TodayDate(value);
	}

	public boolean get_TodayDateSet(){
		return this.TodayDateSet;
	}

	private DateTime get_Now(){
		return mcb.get_Now();
	}

	public int get_ScrollChange(){
		return this.scrollChange;
	}

	/**
	 * The value is stored in scrollChange, which starts at 0, not in the ScrollChange field that
	 * starts at 1; get_ScrollChange reads scrollChange.
	 */
	public void set_ScrollChange(int value){
		Object[] obje = null;
		Int32    intv = new Int32();
		// Setting the value the field already holds returns at once without doing anything.
		if (this.scrollChange == value){
		  return;
		}
		if (value < 0){
		  obje = new Object[3];
		  obje[0] = "ScrollChange";
		  obje[1] = Int32.ToString(value,"D");
		  obje[2] = "0";
		}
		if (value > 20000){
		  obje = new Object[3];
		  obje[0] = "ScrollChange";
		  obje[1] = Int32.ToString(value, "D");
		  intv.value = 20000;
		  obje[2] = intv.ToString("D");
		}
		if (this.get_IsHandleCreated()){
		}
		  // This line runs whether or not the handle exists, so the new value is kept in every
		  // case that reaches here.
		  this.scrollChange = value;
	}

	public DateTime get_SelectionEnd(){
		return mcb.get_SelectionEnd();
	}

	public void set_SelectionEnd(DateTime se){
		mcb.set_SelectionEnd(se);
	}

	public DateTime get_SelectionStart(){
		return mcb.get_SelectionStart();
	}

	public void set_SelectionStart(DateTime ss){
		mcb.set_SelectionStart(ss);
	}

	/**
	 * Built from this object's SelectionStart and SelectionEnd fields, not from mcb, so
	 * set_SelectionStart, set_SelectionEnd and set_SelectionRange do not change what this returns.
	 */
	public SelectionRange get_SelectionRange(){
		return new SelectionRange(this.SelectionStart, this.SelectionEnd);
	}

	public void set_SelectionRange(SelectionRange value){
		mcb.set_SelectionRange(value);
	}

	/**
	 * Both branches lead to GetMonthRange, which ignores its flag, so true and false give the same
	 * range built from the selection fields.
	 */
	public SelectionRange GetDisplayRange(boolean visible){
		if (visible){
			return GetMonthRange(0);
		}
		return GetMonthRange(1);
	}

	public boolean get_ShowToday(){
		return this.ShowToday;
	}

	public void set_ShowToday(boolean show){
		if(show){
			this.ShowToday = true;
			mcb.ShowToday(true);
		}
		else if (!(show)){
			this.ShowToday=false;
			mcb.ShowToday(false);
		}
	}

	public boolean get_ShowTodayCircle(){
		return this.ShowTodayCircle;
	}

	public void set_ShowTodayCircle(boolean show){
		if(show){
			this.ShowTodayCircle = true;
			mcb.ShowTodayCricle(true);
		}
		else if (!(show)){
			this.ShowTodayCircle = false;
			mcb.ShowTodayCricle (false);
		}
	}

	public boolean get_ShowWeekNumbers(){
		return ShowWeekNumbers;
	}

	public void set_ShowWeekNumbers(boolean show){
		if (show){
			this.ShowWeekNumbers = true;
			mcb.ShowWeekOfYear(true);
		}
		else if (!(show)){
			this.ShowWeekNumbers = false;
			mcb.ShowWeekOfYear(false);
		}
	}

	/**
	 * Passes the enum's numeric value__ to mcb and keeps the Day object for the getter; a null
	 * weekday throws NullPointerException when value__ is read.
	 */
	public void set_FirstDayOfWeek(Day weekday){
		int integ = (int)weekday.value__;
		mcb.set_FirstDayOfWeek(integ);
		this.FirstDayOfWeek = weekday;
	}

	public Day get_FirstDayOfWeek(){
		return this.FirstDayOfWeek;
	}

	/**
	 * Returns a new 230 by 165 Size on each call, not the static DefaultSingleMonthSize of 220 by
	 * 165.
	 */
	public Size get_SingleMonthSize(){
		Size initSize = new  Size(230, 165);
		return initSize;
	}

	public String get_Text(){
		return text;
	}

	public void set_Text(String value){
		this.text = value;
	}

	public int get_MaxSelectionCount(){
		return MaxSelectionCount;
	}

	/**
	 * Zero or negative counts are ignored. Larger counts are clamped to 7 before mcb is told: 10
	 * stores 7 and 3 stores 3.
	 */
	public void set_MaxSelectionCount(int msc){
		if(msc > 0){
			if(msc > 7)
				MaxSelectionCount = 7;
			else
				MaxSelectionCount = msc;
			mcb.set_MaxSelectionCount(MaxSelectionCount);
		}
	}

	private void AdjustSize(){
		mcb.AdjustSize();
	}

	protected static color get_DefaultMonthBackColor(){
		return DefaultBackColor;
	}

	protected static color get_DefaultTitleBackColor(){
		return DefaultTitleBackColor;
	}

	protected static color get_DefaultTitleForeColor(){
		return DefaultTitleForeColor;
	}

	protected static color get_DefaultTrailingForeColor(){
		return DefaultTrailingForeColor;
	}

	/**
	 * Returns true when DateTime.Compare gives a non-zero result, that is when the two values
	 * differ; equal values give false.
	 */
	private boolean CompareDayAndMonth(DateTime t1, DateTime t2){
		if (DateTime.Compare(t1, t2) != 0){
		  return true;
		}
		return false;
	}

	protected void CreateHandle(){}

	protected void Dispose(boolean disposing){
		super.Dispose(disposing);
	}

	/**
	 * The range check runs only when the new value differs from the current one. A date in 1700,
	 * for example, is earlier than MinDate (1753-01-01 unless ResetMinDate has changed it) and
	 * throws ArgumentException, leaving value unchanged.
	 */
	public void set_Value(DateTime value){
		if(DateTime.Compare(this.value, value) != 0){
		if (DateTime.op_LessThan_Boolean(value, MinDate) ||DateTime.op_GreaterThan_Boolean(value, MaxDate)){
		  throw new ArgumentException("The Argument must be between 'MinDate' and 'MaxDate'");
		}
		this.value = value;
		}
	}

	public DateTime get_Value(){
		return this.value;
	}

	public String ToString(){
		return "System.Windows.Forms.MonthCalendar, Value :".concat(""+""+(value.ToString("G")));
	}

	private static String FormatDate(DateTime value){
		return value.ToString("d") ;
	}

	private Size GetMinReqRect(){
		return GetMinReqRect(0, false, false);
	}

	/**
	 * The three arguments are ignored; the result is always the dimensions field.
	 */
	private Size GetMinReqRect(int newDimensionLength, boolean updateRows,boolean updateCols){
		return this.dimensions;
	}

	/**
	 * Replaces Selected with a new range from SelectionStart and SelectionEnd on every call and
	 * returns it.
	 */
	private SelectionRange GetMonthRange(int flag){
		this.Selected = new SelectionRange(this.SelectionStart, this.SelectionEnd);
		return this.Selected;
	}

	/**
	 * Calls GetMinReqRect and discards its result, so the return value is always 0;
	 * GetPreferredWidth below works the same way.
	 */
	private int GetPreferredHeight(int height, boolean updateRows){
		GetMinReqRect(height, updateRows,false);
		return 0;
	}

	private int GetPreferredWidth(int width, boolean updateCols){
		GetMinReqRect(width,false,updateCols);
		return 0;
	}

	public void set_CalendarFont(font calendarfont){
		mcb.set_CalendarFont(calendarfont);
		this.calendarFont = calendarfont;
	}

	public font get_CalendarFont(){
		return this.calendarFont;
	}

	protected void OnForeColorChanged(EventArgs e){}

	protected void OnHandleCreated(EventArgs e){}

	/**
	 * Updates both annual lists, then ORs the day's bit into the entry for the date's month
	 * (get_Month minus 1).
	 */
	public void AddAnnuallyBoldedDate(DateTime date){
		this.annualArrayOfDates.add(date);
		mcb.annualArray.add(date);
		int[] intarray = monthsOfYear;
		int i = date.get_Month() - 1;
		// The bit is 1 shifted by day minus 1, then ANDed with 0x1f: day 3 gives 1 << 2 = 4, which
		// the mask keeps, and day 10 gives 1 << 9 = 512, which the mask turns into 0.
		intarray[i] |= (1 << (date.get_Day() - 1)) & 0x1f;
	}

	/**
	 * The local list skips a date it already holds (ArrayList.contains uses equals), but
	 * mcb.dayArray receives the date on every call, so it can hold copies.
	 */
	public void AddBoldedDate(DateTime date){
		if(!this.dayArrayOfDates.contains(date))
			this.dayArrayOfDates.add(date);
		mcb.dayArray.add(date);
	}

	/**
	 * Appends to both monthly lists and ORs the day's bit into one shared mask, using the same
	 * shift-and-mask arithmetic as the annual version.
	 */
	public void AddMonthlyBoldedDate(DateTime date){
		this.monthlyArrayOfDates.add(date);
		mcb.monthArray.add(date);
		this.datesToBoldMonthly |= (1 << (date.get_Day() - 1)) & 0x1f;
	}

	/**
	 * Empties both annual lists and zeroes all twelve month masks, so later annual adds start from
	 * no bits.
	 */
	public void RemoveAllAnnuallyBoldedDates(){
		this.annualArrayOfDates.clear();
		mcb.annualArray.clear();
		for (int i = 0; i < 12; i++)
		  monthsOfYear[i] = 0;
	}

	public HitTestInfo HitTest(Point point){
		return null;
	}

	public HitTestInfo HitTest(int x,int y){
		return null;
	}

	public void RemoveAllBoldedDates(){
		this.dayArrayOfDates.clear();
		mcb.dayArray.clear();
	}

	public void RemoveAllMonthlyBoldedDates(){
		this.monthlyArrayOfDates.clear();
		mcb.monthArray.clear();
		this.datesToBoldMonthly = 0;
	}

	protected void WndProc(Message m,ByrefPtr pointer){
		super.WndProc(m,pointer);
	}

	/**
	 * Asks mcb to repaint first, then recreates the handle.
	 */
	public void UpdateBoldedDates(){
		mcb.RepaintJL();
		RecreateHandle();
	}

	/**
	 * ArrayList.remove(Object) drops only the first equal entry from each list; the month mask
	 * bits are left as they are. The two removals below behave the same way.
	 */
	public void RemoveAnnuallyBoldedDate(DateTime date){
		this.annualArrayOfDates.remove(date);
		mcb.annualArray.remove(date);
	}

	public void RemoveBoldedDate(DateTime date){
		this.dayArrayOfDates.remove(date);
		mcb.dayArray.remove(date);
	}

	public void RemoveMonthlyBoldedDate(DateTime date){
		this.monthlyArrayOfDates.remove(date);
		mcb.monthArray.remove(date);
	}

	protected void SetBoundsCore(int x,int y,int width,int height,BoundsSpecified specified){
		super.SetBoundsCore(x,y,width,height,specified);
	}

	/**
	 * Takes DateTimePicker's static MaxDateTime when it is set, otherwise a fixed date; the result
	 * goes into the static MaxDate shared by every instance.
	 */
	private void ResetMaxDate(){
		if (DateTimePicker.MaxDateTime != null)
		    MaxDate = DateTimePicker.MaxDateTime;
		else
		    MaxDate = new DateTime(9000,12,30,00,00,00);
	}

	private void ResetMinDate(){
		if (DateTimePicker.MinDateTime != null)
		    MinDate = DateTimePicker.MinDateTime;
		else
		    MinDate = new DateTime(1970,01,01,00,00,00);
	}

	private void ResetSelectionRange(){}

	private void ResetTodayDate(){
		DateTime datacale = DateTime.get_Today();
		mcb.set_TodayDate(datacale);
	}

	/**
	 * A null date stores today's date; any other date is stored as given, with no MinDate or
	 * MaxDate check, unlike set_Value.
	 */
	public void SetDate(DateTime inputdate){
		if (inputdate == null)
 		value = DateTime.get_Today();
		else
 		value = inputdate;
	}

	public DateTime get_datetimepicker(){
		return value;
	}

	public void set_datetimepicker(){
		value = DateTime.get_Today();
	}

	public void SetSelectionRange(DateTime date1, DateTime date2){
		mcb.SetSelectionRange(date1, date2);
	}

	public void SetCalendarDimensions(int x, int y){
		mcb.SetCalendarDimensions(x, y);
	}

	/**
	 * Forwards width and height to mcb as the x and y counts, then keeps the Size for the getter;
	 * a null Size throws NullPointerException before anything is stored.
	 */
	public void set_CalendarDimensions(Size value){
		SetCalendarDimensions(value.get_Width(), value.get_Height());
		this.CalendarDimensions = value;
	}

	public Size get_CalendarDimensions(){
		return this.CalendarDimensions;
	}

	/**
	 * Clears both annual lists and all month masks first, so null or an empty array leaves no
	 * annual dates. Otherwise the dates are copied into both lists and their bits set per month
	 * before the handle is recreated.
	 */
	public void set_AnnuallyBoldedDates(DateTime [] value){
		this.annualArrayOfDates.clear();
		mcb.annualArray.clear();
		for (int i = 0; i < 12; i++)
		  monthsOfYear[i] = 0;
		if ((value != null) && (value.length > 0)){
		for (int i = 0; i < value.length; i++){
		this.annualArrayOfDates.add(value[i]);
		mcb.annualArray.add(value[i]);
		}
		for (int i = 0; i < value.length; i++){
		int[] intArr = monthsOfYear;
		int mon = value[i].get_Month()-1;
		intArr[mon]|=(1<<(value[i].get_Day()-1))&31;
		}
		}
		RecreateHandle();
	}

	/**
	 * Replaces the contents of both day lists with the array; null or empty leaves both lists
	 * empty, and unlike AddBoldedDate, duplicates in the array are kept.
	 */
	public void set_BoldedDates(DateTime [] value){
		this.dayArrayOfDates.clear();
		mcb.dayArray.clear();
		if ((value != null) && (value.length > 0)){
		for (int i=0;i<value.length;i++){
		this.dayArrayOfDates.add(value[i]);
		mcb.dayArray.add(value[i]);
		}
		}
		RecreateHandle();
	}

	/**
	 * Resets only this object's list and monthly mask; mcb.monthArray is neither cleared nor
	 * filled here.
	 */
	public void set_MonthlyBoldedDates(DateTime [] value){
		this.monthlyArrayOfDates.clear();
		this.datesToBoldMonthly = 0;
		if ((value != null) && (value.length > 0)){
		for (int i=0;i<value.length;i++){
		this.monthlyArrayOfDates.add(value[i]);
		}
		for (int i=0;i<value.length;i++){
		this.datesToBoldMonthly|=(1<<(value[i].get_Day()-1))&31;
		}
		}
		RecreateHandle();
	}

	/**
	 * Returns a new array sized to the list, so changing the array does not touch the list; the
	 * next two getters work the same way.
	 */
	public DateTime [] get_AnnuallyBoldedDates(){
		annualArrayOfDates.trimToSize();
		DateTime[] dates=new DateTime[annualArrayOfDates.size()];
		this.annualArrayOfDates.toArray(dates);
		return dates;
	}

	public DateTime [] get_BoldedDates(){
		dayArrayOfDates.trimToSize();
		DateTime[] dates=new DateTime[dayArrayOfDates.size()];
		this.dayArrayOfDates.toArray(dates);
		return dates;
	}

	public DateTime [] get_MonthlyBoldedDates(){
		monthlyArrayOfDates.trimToSize();
		DateTime[] dates=new DateTime[monthlyArrayOfDates.size()];
		this.monthlyArrayOfDates.toArray(dates);
		return dates;
	}

	/**
	 * Paint, DateChanged, TextChanged, BackgroundImageChanged and ImeModeChanged listeners live in
	 * the inherited Events list under their key objects.
	 */
	public void add_Paint_MonthCalendar(PaintEventHandler value){
		super.get_Events().AddHandler(Control.EventPaint, value);
	}

	public void remove_Paint_MonthCalendar(PaintEventHandler value){
		super.get_Events().RemoveHandler(Control.EventPaint, value);
	}

	/**
	 * A private key object; only this instance's identity matters, so only the add, remove and
	 * raise methods below can reach these handlers.
	 */
	private static final Object EventDateChanged = new Object();
	  /**
	   * Looks up whatever is stored under EventDateChanged and calls it only if some listener was
	   * added.
	   */
	  protected void OnDateChanged(DateRangeEventArgs e){
		DateRangeEventHandler handler= (DateRangeEventHandler)super.get_Events().get_Item(EventDateChanged);
	    if (handler!=null)
	      handler.Invoke(this, e);
	  }

	  protected void OnFontChanged(EventArgs e){
	    super.OnFontChanged(e);
	  }
	  public void add_DateChanged(DateRangeEventHandler value){
	    super.get_Events().AddHandler(EventDateChanged, value);
	  }
	  public void remove_DateChanged(DateRangeEventHandler value){
	    super.get_Events().RemoveHandler(EventDateChanged, value);
	  }

	public void add_TextChanged_MonthCalendar(eventHandler value){
		super.get_Events().AddHandler(Control.EventText, value);
	}

	public void remove_TextChanged_MonthCalendar(eventHandler value){
		super.get_Events().RemoveHandler(Control.EventText, value);
	}

	/**
	 * DateSelected, Click and DoubleClick keep their listeners in fields built with
	 * Delegate.Combine and Delegate.Remove, not in the Events list; the matching protected methods
	 * invoke the field when it is non-null.
	 */
	public void add_DateSelected(DateRangeEventHandler eventhandler){
		onDateSelected = (eventHandler)Delegate.Combine(onDateSelected, eventhandler);
	}

	protected void OnDateSelected(DateRangeEventArgs eventargs){
		if(onDateSelected != null)
			onDateSelected.Invoke(this, eventargs);
	}

	protected void remove_DateSelected(DateRangeEventHandler eventhandler){
		onDateSelected = (eventHandler)Delegate.Remove(onDateSelected, eventhandler);
	}

	public void add_BackgroundImageChanged_MonthCalendar(eventHandler value){
		super.get_Events().AddHandler(Control.EventBackgroundImage, value);
	}

	public void remove_BackgroundImageChanged_MonthCalendar(eventHandler value){
		super.get_Events().RemoveHandler(Control.EventBackgroundImage, value);
	}

	public void add_ImeModeChanged_MonthCalendar(eventHandler value){
		super.get_Events().AddHandler(Control.EventImeModeChanged, value);
	}

	public void remove_ImeModeChanged_MonthCalendar(eventHandler value){
		super.get_Events().RemoveHandler(Control.EventImeModeChanged, value);
	}

	public void add_Click_MonthCalendar(eventHandler eventhandle){
		onClick = (eventHandler)Delegate.Combine(onClick, eventhandle);
	}

	public void remove_Click_MonthCalendar(eventHandler eventhandle){
		onClick = (eventHandler)Delegate.Remove(onClick, eventhandle);
	}

	protected void onClick(EventArgs eventArgs ){
		if(onClick != null)
			onClick.Invoke(this, eventArgs);
	}

	public void add_DoubleClick_MonthCalendar(eventHandler eventhandle){
		onDoubleClick = (eventHandler)Delegate.Combine(onDoubleClick, eventhandle);
	}

	public void remove_DoubleClick_MonthCalendar(eventHandler eventhandle){
		onDoubleClick = (eventHandler)Delegate.Remove(onDoubleClick, eventhandle);
	}

	protected void onDoubleClick(EventArgs eventArgs){
		if(onDoubleClick != null)
			onDoubleClick.Invoke(this, eventArgs);
	}

	protected boolean IsInputKey(Keys keyData){
		return false;
	}

	protected void OnBackColorChanged(EventArgs e){
		super.OnBackColorChanged(e);
	}

	/**
	 * Thirteen areas numbered 0 to 12; the constants are private static, so code outside this
	 * class cannot reach them.
	 */
	public static class HitArea extends system.Enum{
		public static final String AN_iNET = "system.windows.forms";

		public HitArea(long value){
			super(value);
		}

		private static HitArea NowWhere              = new HitArea(0);
		private static HitArea TitleBackground       = new HitArea(1);
		private static HitArea TitleMonth            = new HitArea(2);
		private static HitArea TitleYear             = new HitArea(3);
		private static HitArea NextMonthButton       = new HitArea(4);
		private static HitArea PreMonthButton        = new HitArea(5);
		private static HitArea CalendarBackground    = new HitArea(6);
		private static HitArea Date                  = new HitArea(7);
		private static HitArea NextMonthDate         = new HitArea(8);
		private static HitArea PreMonthDate          = new HitArea(9);
		private static HitArea DatOfWeek             = new HitArea(10);
		private static HitArea WeekNumbers           = new HitArea(11);
		private static HitArea TodayLink             = new HitArea(12);
	}

	/**
	 * The fields are package-private and set by no code here; get_Point always returns null.
	 */
	public static class HitTestInfo{

		public static final String AN_iNET = "system.windows.forms";
		HitArea hitArea;
		DateTime time;

		public  HitArea get_HitArea(){
			return hitArea;
		}

		public  Point get_Point(){
			return null;
		}

		public  DateTime get_Time(){
			return time;
		}
	}
}
