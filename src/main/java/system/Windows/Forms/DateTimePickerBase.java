/*
 * Draws a month calendar in a Swing panel and lets the user pick one day, or drag over a short run
 * of days, then passes the picked day to an owning DateTimePicker. A header band holds month
 * arrows, a month-name label with popup menus, and a year label that switches into a year-stepping
 * mode. Below it sit a 6x7 grid of day labels, an optional week-number column and a today link.
 * Navigation handlers change month, year or DateInMonth and then call RepaintJL, which rebuilds
 * every day label, re-registers this panel as their listener and sends the chosen day to the
 * parent. The fields realyear, realmonth and realdate hold the day treated as today, kept apart
 * from the month on display.
 */
package system.Windows.Forms;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicArrowButton;

import system.DateTime;
import system.Drawing.font;
import system.EventArgs;

import utils.sysinfo;

public class DateTimePickerBase extends JPanel
implements ActionListener, MouseListener, PopupMenuListener, MouseMotionListener
{

	/**
	 * Index into WeekNames of the weekday shown in the first grid column; the default 6 selects
	 * "Sun", so the header reads Sun, Mon ... Sat. RepaintJL also uses it to shift the column of
	 * day 1.
	 */
	private int firstDayofWeek = 6;

	//@@@@@@@@@@@@//
	// 			   //
	//	    PANEL  //
	// 			   //
	//@@@@@@@@@@@@//


	/** If this is null that the event will be fired somewhere else we won't worry*/
	DateTimePickerPopupWindow popup=null;
	DateTimePicker datetimePicker; // Global reference of parent
	//current date time DateTime

	private system.DateTime datatime=system.DateTime.get_Now();


	/**
	 * year, month and date start from the current time captured in datatime; month is 0-based
	 * (0..11) throughout this class, and +1 is added whenever a DateTime is built or a title is
	 * shown.
	 */
	protected int year=datatime.get_Year();
	protected int month=datatime.get_Month()-1;
	protected int date=datatime.get_Day();

	/**
	 * Copy of the starting day, treated as "today": it places the today circle and is the target
	 * of the "Turn to today" menu item. Only set_TodayDate changes it afterwards.
	 */
	int realmonth=month,realyear=year,realdate=date;


	//@@@@@@@ICON@@@@@@//
	// 					//
	// Some Icon Object //
	// 					//
	//@@@@@@@@@@@@@@@@@@//


	// In run time,Make sure u get the right path,Particularly separator "\\" of Windows and "/" of Unix!!!!!
	private ImageIcon icon1    =new ImageIcon(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(sysinfo.getHomePath())))).append(File.separator).append("icons").append(File.separator).append("DRound.GIF"))));
	private ImageIcon icon2= new ImageIcon(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(sysinfo.getHomePath())))).append(File.separator).append("icons").append(File.separator).append("Darsy1.gif"))));
	private ImageIcon icon3= new ImageIcon(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(sysinfo.getHomePath())))).append(File.separator).append("icons").append(File.separator).append("DTriangleL.gif"))));
	private ImageIcon icon4= new ImageIcon(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(sysinfo.getHomePath())))).append(File.separator).append("icons").append(File.separator).append("DTriangleR.gif"))));
	/**
	 * icon5 and icon6 are also the icons of the next-year and previous-year buttons.
	 * actionPerformed tells the buttons apart by comparing getIcon() with these exact instances,
	 * so the buttons must keep these objects rather than equal-looking copies.
	 */
	private ImageIcon icon5 = new ImageIcon(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(sysinfo.getHomePath())))).append(File.separator).append("icons").append(File.separator).append("DTriangup.gif"))));
	private ImageIcon icon6= new ImageIcon(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(sysinfo.getHomePath())))).append(File.separator).append("icons").append(File.separator).append("DTriangdown.gif"))));


	// objects : JPanels containing all other components
	private JPanel JPanelTop=new JPanel();
	/**
	 * JP1sub1 holds the two year buttons and is visible only in year-edit mode. JP1sub2 and
	 * JP1sub3 hold the month arrows, and JP1sub4 holds the title labels.
	 */
	private JPanel JP1sub1=new JPanel();
	private JPanel JP1sub2=new JPanel();
	private JPanel JP1sub3=new JPanel();
	private JPanel JP1sub4=new JPanel();

	private JPanel JPanelCenter=new JPanel();
	private JPanel JP2sub1=new JPanel();
	private JPanel JP2sub2=new JPanel();

	private JPanel JPanelBottom=new JPanel();

	/**
	 * JPanelAll has no layout manager, so its three bands appear only at the bounds initialise
	 * gives them with setBounds.
	 */
	JPanel JPanelAll=new JPanel(null);


	//###Show calendar####
	private JLabel JL[][]=new JLabel[6][7];
	/**
	 * Starts at the displayed year and moves by one with each year-button press.
	 */
	private int numClicks=year;
	/**
	 * Upper bound on the days one drag may cover, and on how many label entries mouseEntered
	 * handles before the next repaint; set_MaxSelectionCount keeps it within 1..7.
	 */
	private int MaxSelectionCount=7;
	/**
	 * Counts label entries in mouseEntered since the last RepaintJL or Drag_Repaint, both of which
	 * reset it to 1. While it is 1, the drag anchor is taken from DateInMonth.
	 */
	private int SelectionCount=1;


	/**
	 * True while the title shows the month and year labels; false while the year text field and
	 * year buttons replace them. Most handlers first restore the labels when it is false.
	 */
	private boolean flag_showTextField = true;
	private boolean flag_Repaint_JPanel2 = true;
	private boolean flagmp=false;
	private boolean flag_ShowWeekOfYear = false;
	/**
	 * Set once a drag has produced a range, and cleared only when the pointer re-enters the anchor
	 * day. While it is set, get_SelectionStart and get_SelectionEnd return the drag range instead
	 * of the clicked day.
	 */
	private boolean flag_Drag = false;
	/**
	 * When true, RepaintJL paints days startday..endsday black; RepaintJL clears it again at the
	 * end of every call.
	 */
	private boolean flag_SelectionRange = false;
	private boolean flag_showtoday = false;
	private boolean flag_ShowTodayCricle = true;
	private boolean flag_button = true;

	/**
	 * Size of JPanelAll after initialise sets it to 220x165; the band bounds are derived from it.
	 */
	private java.awt.Dimension PD; //now JPanel's size || more general JPanelsize
	//last time clicked date
	int DateInMonth = -1;

	private String textstr ; //last time clicked date
	private int textstart = 1; 		//start date when Select more than 2 days
	private int selectmonth;
	private int selectyear ;
	/**
	 * startday and endsday are days of the displayed month bounding the drag range; mouseEntered
	 * computes them.
	 */
	private int startday = 1;
	private int endsday  = 1;
	private int maxim    = 0;
	private java.awt.Font newfont=new java.awt.Font("NSimSun",java.awt.Font.PLAIN,14);
	private java.awt.Font fonttext=new java.awt.Font("NSimSun",java.awt.Font.PLAIN,14);
	private java.awt.Font newfontweek=new java.awt.Font("Microsoft Sans Serif",java.awt.Font.PLAIN,12);
	private java.awt.Font JLbold= new java.awt.Font("NSimSun",java.awt.Font.BOLD,14);

	private javax.accessibility.AccessibleContext accContext;

	/**
	 * Foreground of the selected day in the grid, not of the title labels, so set_TitleForeColor
	 * leaves the selected-day colour unchanged.
	 */
	private java.awt.Color TitleForeColor=DateTimePicker.DefaultTitleForeColor.Value;
	private java.awt.Color TitleBackColor=new java.awt.Color(41, 62, 122);
	/**
	 * Trailing cells are recognised by comparing a label's foreground with this exact Color
	 * instance, so a trailing colour set through set_TrailingForeColor is only matched after the
	 * repaint that follows it.
	 */
	private java.awt.Color TrailingForeColor=java.awt.Color.gray;
	private java.awt.Color ForeColor = java.awt.Color.black;
	private java.awt.Color weekcolor  = java.awt.Color.blue;
	private system.DateTime Now;
	private system.DateTime selectednow;
	private system.DateTime selectedstart;
	private system.DateTime selectedend;
	system.DateTime dMaxDate;
	system.DateTime dMinDate;

	//@@@@@@@@@@@@@@@@@@@@S@@@@@@@@@@@@@@@@@@@@@//
	//                            				//
	//		Time of day kept for the value		//
	//                              			//
	//@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@//
    private int hour=0;
    /**
     * hour, minute and seconds are copied from the value in set_Value and reused whenever a picked
     * day is passed to the parent, so choosing a new day keeps the time of day.
     */
    private int minute=0;
    private int seconds=0;
    private int Millisecond=0;

	java.util.ArrayList dayArray = new java.util.ArrayList();
	java.util.ArrayList monthArray = new java.util.ArrayList();
	java.util.ArrayList annualArray = new java.util.ArrayList();


	/*##############POPUPMENU#################*/
	javax.swing.JPopupMenu Popupmonth = new javax.swing.JPopupMenu();
	/**
	 * Popuptoday is shown by a right press on the month title; its item is created from a string,
	 * and no listener is added to it here.
	 */
	javax.swing.JPopupMenu Popuptoday = new javax.swing.JPopupMenu();
	private javax.swing.JPopupMenu Popupturntoday = new javax.swing.JPopupMenu();


	/*#############JLayouts###########*/
	private GridLayout   GL=new GridLayout(7,7,0,0);
	private GridLayout  GL2=new GridLayout(2,1,0,0);
	private GridLayout  GL3=new GridLayout(1,1,0,0);
	/**
	 * GL4 is the 7-row column used for week numbers: one spacer cell beside the weekday header and
	 * then six rows, lined up with the 7 rows of GL.
	 */
	private GridLayout  GL4=new GridLayout(7,1,0,0);
	private BorderLayout  BL=new BorderLayout(4,0);
	private FlowLayout BL2=new FlowLayout(FlowLayout.CENTER, 5, 5) ;
	private GridBagLayout GBL=new GridBagLayout();
	/**
	 * GBC is one constraints object reused for both center sub-panels;
	 * GridBagLayout.setConstraints stores a copy, so later changes to GBC do not alter constraints
	 * already set.
	 */
	private GridBagConstraints GBC=new GridBagConstraints();

	/**
	 * Shown instead of TitleYearJL in year-edit mode; it is made non-editable, so the year changes
	 * only through the year buttons.
	 */
	private JTextField YearJT =new JTextField("");   // for changing the year


	private JLabel TitleYearJL=new JLabel(); //to show the year
	JLabel TitleMonthJL = new JLabel();
	private JLabel TodayLinkJL = new JLabel("");

	private BasicArrowButton PrevMonthButton= new BasicArrowButton(BasicArrowButton.WEST);
	private BasicArrowButton NextMonthButton= new BasicArrowButton(BasicArrowButton.EAST);
	private JButton NextYearButton =new JButton(icon5);
	private JButton PrevYearButton =new JButton(icon6);

	// constants for month of year
	static final int FEBRUARY = 1;
	// The number of days in each month of a non-leap year
	int DaysInMonth[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

	private String MonthNames[] = {"January", "February", "March", "April",
										  "May", "June", "July", "August", "September",
										  "October", "November", "December"};
	/**
	 * Monday-first order; RepaintJL rotates it by firstDayofWeek when it writes the header row.
	 */
	private String WeekNames[] = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

	/**
	 * Reassigned for each month item in initialise; actionPerformed identifies the choice from the
	 * action command, which for a JMenuItem defaults to its text.
	 */
	private javax.swing.JMenuItem MonthSelect;
	private javax.swing.JMenuItem todaySelect;
	private Date now = new java.util.Date();

	/**
	 * Shows the current month with no day picked (DateInMonth stays -1), so RepaintJL marks today
	 * and sends nothing to a parent.
	 */
	public DateTimePickerBase()
	{
		this.setSize(new java.awt.Dimension(220,165)) ;

		initialise();
		setLayout( new BorderLayout() );
		add( "Center", JPanelAll );
	}

	public DateTimePickerBase(int cmonth,int cyear)
	{
		// cmonth is 0-based; a month outside 0..11 or a year outside 1701..3999 is ignored, and
		// the current one is kept.
		if((cmonth>-1) && (cmonth<12))//Note the month should begin with 0-11
		this.month=cmonth;
		if((cyear>1700) && (cyear<4000))
		this.year=cyear;

		this.setSize(new java.awt.Dimension(220,165)) ;

		initialise();
		setLayout( new BorderLayout() );
		add( "Center", JPanelAll );
	}

	/**
	 * Unlike the other constructors, this one also selects dt's day, so the first repaint
	 * highlights it.
	 */
	public DateTimePickerBase(system.DateTime dt)
	{
		this.month = dt.get_Month()-1;
		this.year = dt.get_Year();
		this.DateInMonth =dt.get_Day();
		this.setSize(new java.awt.Dimension(220,165)) ;

		initialise();
		setLayout( new BorderLayout() );
		add( "Center", JPanelAll );
	}

	/**
	 * With a parent set, any repaint that has a picked day pushes that day into datetimepicker
	 * through set_Value.
	 */
	public DateTimePickerBase(DateTimePicker datetimepicker,DateTimePickerPopupWindow popup)
	{
		datetimePicker=datetimepicker; // Keep a reference to parent
		this.popup=popup;
		this.setSize(new java.awt.Dimension(220,165)) ;

		initialise();
		setLayout( new BorderLayout() );
		add( "Center", JPanelAll );
	}

	//@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@//
	// 				                     //
	//	When changing the Layout,make sure it is changed here  //
	// 						         //
	//      It will be one big job!      //
	// 						         //
	//@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@//

	private void initialise()
	{
		/* Set Up the Button */

		/* When created here, remember put kind of Icon into computer*/
		PrevMonthButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		NextMonthButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		NextYearButton.setMargin(new java.awt.Insets(0, 7, 0, 7));
		PrevYearButton.setMargin(new java.awt.Insets(0, 7, 0, 7));

		TitleYearJL.setForeground(java.awt.Color.white);
		TitleMonthJL.setForeground(java.awt.Color.white);
		// JPopupMenu.add(String) creates a menu item with that text.
		Popuptoday.add("Turn To Today");

		for(int i=0;i<MonthNames.length;i++){
			MonthSelect = new javax.swing.JMenuItem(MonthNames[i]);
			Popupmonth.add(MonthSelect);
			MonthSelect.addActionListener(this);
			// Puts a separator after June, splitting the month menu into two halves of six.
			if(i==5){
				Popupmonth.addSeparator();
			}
		}

		todaySelect = new javax.swing.JMenuItem("Turn to today");
		Popupturntoday.add(todaySelect);
		todaySelect.addActionListener(this);


		// Enable mousePressedevent
		enableEvents(java.awt.AWTEvent.MOUSE_EVENT_MASK);

		// The toolkit screen size is requested, but its result is not kept.
		javax.swing.JFrame JF = new javax.swing.JFrame();
		java.awt.Toolkit TK = JF.getToolkit();
		TK.getScreenSize();
		//
		// Set up the initial dimensions of this JPanel
		//
		int width  = 220;
		int height = 165;
		String syear = new String();
		String smonth= new String();
		String sdate = new String();
		syear = Integer.toString(year);
		smonth= Integer.toString(month+1);
		sdate = Integer.toString(date);
		// Today's text is month/day/year with no zero padding, using the 1-based month.
		String today = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(smonth))).append("/").append(sdate).append("/").append(syear)));
		TodayLinkJL.setIcon(icon1);
		TodayLinkJL.setForeground(java.awt.Color.black);
		TodayLinkJL.setText(String.valueOf(String.valueOf(new StringBuffer("Today:").append(today))));

		Now = new system.DateTime (year,(month+1),date,0,0,0,0);
		dMinDate = new system.DateTime (1600,1,1,0,0,0,0);
		// These initial limits span years 1600..9000; RepaintJL compares only the year part
		// against them.
		dMaxDate = new system.DateTime (9000,12,30,0,0,0,0);


		/*##################*/


		JPanelAll.setSize(width,height); //Set Panel Size
		PD = JPanelAll.getSize(); //get the Size of block
		//I could do like PD.width to get width,PD.height to get height.
		JPanelAll.add(JPanelTop);
		JPanelAll.add(JPanelCenter);
		JPanelAll.add(JPanelBottom);

		////////////////////

		JPanelTop.setBackground(new java.awt.Color(41, 62, 122));
		JP1sub1.setBackground(new java.awt.Color(41, 62, 122));
		JP1sub2.setBackground(new java.awt.Color(41, 62, 122));
		JP1sub3.setBackground(new java.awt.Color(41, 62, 122));
		JP1sub4.setBackground(new java.awt.Color(41, 62, 122));

		JPanelTop.setLayout(BL);
		JP1sub4.setLayout(BL2);

		JP1sub1.setLayout( null );
		JP1sub1.setLayout(GL2);

		// Bands split PD vertically. With height 165, the top band is 0..27 (165/6), the center
		// starts at 27 and is 110 high (165*4/6), and the bottom starts at 137 (165*5/6).
		JPanelTop.setBounds(0,0,PD.width,PD.height/6);

		NextYearButton.setVisible(false);
		PrevYearButton.setVisible(false);
		JP1sub1.add(NextYearButton);
		JP1sub1.add(PrevYearButton);

		//           With these Button all initiated,time to add listener to them
		//           We didn't add JL to mouselistener
		// register buttons for events
		PrevMonthButton.addActionListener(this);
		NextMonthButton.addActionListener(this);
		NextYearButton.addActionListener(this);
		PrevYearButton.addActionListener(this);


		//Accessible Context for previous_button
		accContext = PrevMonthButton.getAccessibleContext();
		accContext.setAccessibleDescription("Press this button increments");

		//let''add Buttons on JPanel, we don''t have to put them in odder
		JP1sub2.add(PrevMonthButton);
		JP1sub3.add(NextMonthButton);

		JPanelTop.add(JP1sub2,BorderLayout.WEST);
		JPanelTop.add(JP1sub3,BorderLayout.EAST);
		JPanelTop.add(JP1sub4,BorderLayout.CENTER);

		TitleMonthJL.setText(setmonthstring(month+1));
		// The modifier test is an exact comparison, so a press with a modifier key held shows
		// neither menu. A left press opens the month list, and a right press opens Popuptoday.
		TitleMonthJL.addMouseListener(new java.awt.event.MouseAdapter(){
			public void mousePressed(MouseEvent e){
				if(e.getModifiers()==java.awt.event.InputEvent.BUTTON1_MASK){
					Popupmonth.show(TitleMonthJL,e.getX(),e.getY());
				}
				if(e.getModifiers()==java.awt.event.InputEvent.BUTTON3_MASK){
					Popuptoday.show(TitleMonthJL,e.getX(),e.getY());
				}
			}});
		JP1sub4.add(TitleMonthJL);

		YearJT.setVisible(false);
		YearJT.setFont(fonttext);
		JP1sub4.add(YearJT);
		TitleYearJL.setText(syear);
		// This panel's mouseClicked reacts to a click on the year label by entering year-edit
		// mode.
		TitleYearJL.addMouseListener(this);

		JP1sub4.add(TitleYearJL);
		JP1sub1.setVisible(false);
		JP1sub4.add(JP1sub1);

		/*############################v*/



		JPanelCenter.setBounds(0,PD.height/6,PD.width,(PD.height)* 4/6);
		JPanelCenter.setBackground(java.awt.Color.white);
		JP2sub2.setBackground(java.awt.Color.white);
		JP2sub1.setBackground(java.awt.Color.white);
		//showWeekOfYear

		if(!ShowWeekOfYear(flag_ShowWeekOfYear)){
			JPanelCenter.setLayout(GL3);
			JP2sub2.setLayout(GL);
			JPanelCenter.add(JP2sub2);
		}

		RepaintJL(month,year);

		try{
			JPanelBottom.setBounds(0,(PD.height)*5/6,PD.width,(PD.height)*5/6);
			JPanelBottom.setBackground(java.awt.Color.white);
			JPanelBottom.add(TodayLinkJL);

			// A left press on the bare panel selects realdate and draws the real month, but the
			// month and year fields stay unchanged, so the arrows then step from the month shown
			// before.
			JPanelAll.addMouseListener(new  java.awt.event.MouseAdapter(){
				public void mousePressed(MouseEvent e){
					if(e.getModifiers()==java.awt.event.InputEvent.BUTTON1_MASK){
						DateInMonth=realdate;
						RepaintJL(realmonth,realyear);
					}
					if(e.getModifiers()==java.awt.event.InputEvent.BUTTON3_MASK){
					}
				}
			});
		}catch(Exception exception){}
	}

	//@@@@@@@@@@@@@@@@@@@//
	//                    //
	//      Buttons       //
	//                    //
	//@@@@@@@@@@@@@@@@@@@//

	//  buttons to step through months and years
	public void actionPerformed(java.awt.event.ActionEvent e)
	{
		try
		{
			//determine what component fired the event
			Object obj = e.getSource();
			// Menu items come from the month menu and from Popupturntoday. MonthItems maps a month
			// name to its index, and any other text, such as "Turn to today", falls back to the
			// real month and year.
			if ( obj instanceof JMenuItem ) {
			if(!flag_showTextField) {
				TitleYearJL.setVisible(true);
				TitleMonthJL.setVisible(true);
				YearJT.setVisible(false);
				JP1sub1.setVisible(false);
				flag_showTextField = true;
			}
				MonthItems(e.getActionCommand());
				return;
					}

			if (obj instanceof BasicArrowButton) {
				BasicArrowButton arrowButton = (BasicArrowButton)obj;
				if ((arrowButton.getDirection()) == BasicArrowButton.WEST)
				{

					if(!flag_showTextField) {
						TitleYearJL.setVisible(true);
						TitleMonthJL.setVisible(true);
						YearJT.setVisible(false);
						JP1sub1.setVisible(false);
						flag_showTextField = true;
					}
					// Stepping back from January wraps to December of the previous year; the EAST
					// branch mirrors this from December to January.
					if (month == 0) {
						month = 11;
						year -= 1;
					}
					else
						month -= 1;
					RepaintJL(month, year);
				}
				else if((arrowButton.getDirection()) == BasicArrowButton.EAST)
				{
					if(!flag_showTextField) {
						TitleYearJL.setVisible(true);
						TitleMonthJL.setVisible(true);
						YearJT.setVisible(false);
						JP1sub1.setVisible(false);
						flag_showTextField = true;
					}
					if (month == 11) {
						month = 0;
						year += 1;
					}
					else
						month += 1;
					RepaintJL(month, year);
				}
				return;
			}
			if(!(obj instanceof JButton))
				return;
			JButton button = (JButton)obj;
			if((month < 0) && (month >= 12))
				return;



			// RepaintJL receives year+1 before the field is incremented, so the grid and title
			// show the new year when the field catches up.
			if(button.getIcon()==icon5) {
				RepaintJL(month,year+1);
				numClicks++;
				year++;
				YearJT.setText(String.valueOf(String.valueOf(new StringBuffer("").append(year))));
			}
			else if(button.getIcon()==icon6) {
				RepaintJL(month,year-1);
				numClicks--;
				year--;
				YearJT.setText(String.valueOf(String.valueOf(new StringBuffer("").append(year))));
			}
			else if(button.getIcon()==icon4 ) {
				if(!flag_showTextField) {
					TitleYearJL.setVisible(true);
					TitleMonthJL.setVisible(true);
					YearJT.setVisible(false);
					JP1sub1.setVisible(false);
					flag_showTextField = true;
				}
				if (month == 11) {
					month = 0;
					year += 1;
				}
				else
					month += 1;
				RepaintJL(month, year);
			}

			else if(button.getIcon()==icon3 ) {
				if(!flag_showTextField) {
					TitleYearJL.setVisible(true);
					TitleMonthJL.setVisible(true);
					YearJT.setVisible(false);
					JP1sub1.setVisible(false);
					flag_showTextField = true;
				}
				if (month == 0) {
					month = 11;
					year -= 1;
				}
				else
					month -= 1;
				RepaintJL(month, year);
			}


		}
		catch(NullPointerException exception) {}
	}


	//@@@@@@@@@@@@@@@@@@@@@@@//
	//                       //
	//      MouseListener    //
	//                       //
	//@@@@@@@@@@@@@@@@@@@@@@@//

	public void mousePressed(java.awt.event.MouseEvent mouseevent) {
		try
		{


			int k;
			//determine what component fired the event
			Object obj = mouseevent.getSource();
			// Any press on a listened component first leaves year-edit mode.
			if(!flag_showTextField){
				TitleYearJL.setVisible(true);
				TitleMonthJL.setVisible(true);
				YearJT.setVisible(false);
				JP1sub1.setVisible(false);
				flag_showTextField = true;
			}

			if (!(obj instanceof JLabel))
				return;
			JLabel label = (JLabel)obj;
			// A label whose text starts with "Today" jumps back to the real month and selects the
			// real day.
			if(label.getText().startsWith("Today")){
				year=realyear;
				month=realmonth;
				DateInMonth=realdate;
				RepaintJL(month ,year);
				return;
			}
			// Day labels hold numbers up to 31, and the year title holds a value of 40 or more,
			// which is ignored here. A blank grid cell makes parseInt throw, and the catch below
			// reports it.
			int labelNumber=Integer.parseInt(label.getText());
			if(labelNumber>=40)
				return;
			if(mouseevent.getModifiers()==java.awt.event.InputEvent.BUTTON1_MASK)
			{

				// A trailing cell belongs to a neighbouring month. A number above 15 sits in row 0
				// (the previous month's tail), so the grid steps back first; a number below 15
				// sits at the end (the next month's start), so it steps forward. The number 15
				// does neither.
				if(label.getForeground()==TrailingForeColor) {
					k=Integer.parseInt(label.getText());
					if(k>15) {
						if(!flag_showTextField){
							TitleYearJL.setVisible(true);
							TitleMonthJL.setVisible(true);
							YearJT.setVisible(false);
							JP1sub1.setVisible(false);
							flag_showTextField = true;
						}
						if (month == 0) {
							month = 11;
							year -= 1;
						}
						else
							month -= 1;
						RepaintJL(month, year);
					}
					else if(k<15) {

						if(!flag_showTextField) {
							TitleYearJL.setVisible(true);
							TitleMonthJL.setVisible(true);
							YearJT.setVisible(false);
							JP1sub1.setVisible(false);
							flag_showTextField = true;
						}
						if (month == 11) {
							month = 0;
							year += 1;
						}
						else
							month += 1;
						RepaintJL(month, year);
					}
				}
				// After any month step, the clicked number becomes the selected day and the grid
				// is redrawn; RepaintJL then passes the day to the parent.
				flag_Repaint_JPanel2=true;
				textstr=label.getText();
				DateInMonth = Integer.parseInt(label.getText());
				RepaintJL(month,year);
			}


			// A right press on a day offers "Turn to today", handled through actionPerformed and
			// MonthItems.
			if(mouseevent.getModifiers()==java.awt.event.InputEvent.BUTTON3_MASK) {
				Popupturntoday.show(label,mouseevent.getX(),mouseevent.getY());
			}
		}
		catch(Exception exception) {
			exception.printStackTrace();
		}
	}

	public void mouseClicked(java.awt.event.MouseEvent mouseevent) {
		// Only the year label has text above 1000, so clicking it swaps in YearJT and the year
		// buttons. The text field is refreshed only for years 1001..2998.
		if(flag_showTextField) {
			//determine what component fired the event
			Object obj = mouseevent.getSource();
			if (!(obj instanceof JLabel))
				return;
			JLabel label = (JLabel)obj;
			int labelNumber=Integer.parseInt(label.getText());
			if(labelNumber>1000) {
				TitleYearJL.setVisible(false);
				if(year>1000 && year<2999)
					YearJT.setText(String.valueOf(String.valueOf(new StringBuffer("").append(year))));
				NextYearButton.setVisible(true);
				PrevYearButton.setVisible(true);
				YearJT.setEditable(false);
				YearJT.setVisible(true);
				JP1sub1.setVisible(true);
				flag_showTextField = false;
			}
		}
	}


	public void mouseEntered(java.awt.event.MouseEvent mouseevent)
	{
		Object obj = mouseevent.getSource();
		int lastenter=0;

		if (!(obj instanceof JLabel))
			return;
		JLabel label = (JLabel)obj;
		label.grabFocus();

		// Every entry, with or without a button held, raises SelectionCount. After
		// MaxSelectionCount-1 plain hovers, drags are ignored until the next RepaintJL resets the
		// counter.
		if(SelectionCount<MaxSelectionCount) {
			// Runs only when the entered event carries exactly the left-button mask, meaning the
			// user is dragging from a pressed day. On the first such entry, the anchor textstart
			// is the day that press selected.
			if(mouseevent.getModifiers()==java.awt.event.InputEvent.BUTTON1_MASK) {
				flag_Drag=true;
				if(SelectionCount==1) {
					textstart=DateInMonth;
				}
				lastenter = Integer.parseInt(label.getText());
				// Range cases, with anchor 10 and MaxSelectionCount 7. A trailing 30 gives 3..10,
				// and a trailing 2 gives 10..17 (the end is capped at 28). Entering 20 gives
				// 10..16, entering 2 gives 3..9, entering 13 gives 10..13, and entering 6 gives
				// 6..10. A gap of exactly 7 (entering 17 or 3) matches no case and keeps the
				// previous range.
				if((lastenter>15) && (label.getForeground()==TrailingForeColor)){
					startday = (textstart-MaxSelectionCount)>0?(textstart-MaxSelectionCount):1;
					endsday  = textstart;
				}
				else if((lastenter<15) && (label.getForeground()==TrailingForeColor)){
					startday = textstart ;
					endsday  = (textstart+MaxSelectionCount)>28?28:(textstart+MaxSelectionCount);
				}
				else if(((textstart-lastenter)>MaxSelectionCount)){

					startday = textstart - MaxSelectionCount;
					endsday  = textstart - 1;
				}
				else if(((lastenter-textstart)>MaxSelectionCount)){

					startday = textstart ;
					endsday  = textstart + MaxSelectionCount - 1;
				}
				else if(((textstart-lastenter)<MaxSelectionCount) && ((textstart-lastenter)>0)) {
					// we'll set the Selection from the text to the enter
					startday = lastenter;
					endsday  = textstart;
				}
				else if(((lastenter-textstart)<MaxSelectionCount) && ((lastenter-textstart)>0)){

					startday = textstart;
					endsday  = lastenter ;

				}
				else if(textstart==lastenter)
				{
					flag_Drag = false;
					return;
				}
				// Both range ends use the displayed month and year at noon; get_SelectionStart and
				// get_SelectionEnd return them while flag_Drag is set.
				selectedstart = new DateTime(year,month+1,startday,12,0,0,0);
				selectedend = new DateTime(year,month+1,endsday,12,0,0,0);
				// Drag_Repaint only resets SelectionCount to 1, which the increment below raises
				// to 2, so later entries keep the same anchor.
				if(flag_Drag)
					Drag_Repaint();
				if(DateInMonth!=(-1) && datetimePicker!=null) {
					datetimePicker.set_Value(new DateTime(year,month+1,DateInMonth,hour,minute,seconds));
				}
			}
			SelectionCount++;
		}
	}

	public void mouseExited(java.awt.event.MouseEvent mouseevent)	{
	}

	public void mouseReleased(MouseEvent mouseevent)	{



		int x, y;
		Object obj = mouseevent.getSource();
		if (!(obj instanceof JLabel))
			return;
		JLabel label = (JLabel)obj;
		x=mouseevent.getX();
		y=mouseevent.getY();


	}


	public void popupMenuCanceled(javax.swing.event.PopupMenuEvent popupmenuevent)
	{
	}
	public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent popupmenuevent)
	{
	}
	public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent popupmenuevent)
	{
	}

	/**
	 * Matches the menu text against MonthNames and keeps the year. Any text that is not a month
	 * name resets both month and year to the real ones.
	 */
	private void MonthItems(String Selection){
		int s;
		for(s=0;s<12;s++){
			if(MonthNames[s].equals(Selection)){
				month = s;
				RepaintJL(month,year);
				return;
			}
		}
		month = realmonth;
		year = realyear;
		RepaintJL(realmonth,realyear);

	}

	public void mouseMoved(java.awt.event.MouseEvent mouseevent) {

	}

	public void mouseDragged(MouseEvent mouseevent) {
	}
	//@@@@@@@@@@@@@@@@@@@@@//
	// 					     //
	// magical rePaint		 //
	// 					     //
	//@@@@@@@@@@@@@@@@@@@@@//

	void RepaintJL(){
		RepaintJL(month,year);
	}

	/**
	 * The parameters shadow the month and year fields, so callers can draw a month other than the
	 * stored one, as the year buttons do. Every return value is false.
	 */
	public boolean RepaintJL(int month,int year){
		int i;
		/*
		 * First do some range checking on the year.  If outside of the allowable range,
		 * nothing is drawn
		 */
		if(year > get_dMaxDate().get_Year()) {
			year = get_dMaxDate().get_Year() - 1;
			return false;
		}

		if(year < get_dMinDate().get_Year()) {
			year = get_dMinDate().get_Year() + 1;
			return false;
		}
		// Clears both center panels and restarts the drag counter; the weekday header and all 42
		// day labels are then created anew.
		if(flag_Repaint_JPanel2){
			JP2sub2.removeAll();
			JP2sub1.removeAll();
			JP2sub2.repaint();
			SelectionCount = 1;
		}

		//Display the week names

		for(i=firstDayofWeek;i<WeekNames.length;i++){
			JLabel WeekSelect = new JLabel(WeekNames[i],0);
			WeekSelect.setFont(newfontweek);
			WeekSelect.setForeground(weekcolor);
			JP2sub2.add(WeekSelect);
		}

		// Second half of the header rotation: with firstDayofWeek 6, the first loop writes Sun and
		// this loop writes Mon..Sat.
		for(i=0;i<firstDayofWeek;i++){
			JLabel WeekSelect = new JLabel(WeekNames[i],0);
			WeekSelect.setFont(newfontweek);
			WeekSelect.setForeground(weekcolor);
			JP2sub2.add(WeekSelect);
		}
		/*
		 * Display the numbers
		 */
		try{
			int y;
			int x;
			for(x=0;x<6;x++){
				for(y=0;y<7;y++){
					// Each cell starts as a blank label with this panel as its mouse listener.
					// Cells that receive no number keep " ".
					JL[x][y] = new JLabel(" ",0);
					JL[x][y].setForeground(ForeColor);
					JL[x][y].setFont(newfont);
					JL[x][y].setVisible(true);
					JL[x][y].addMouseListener(this);
					JL[x][y].addMouseMotionListener(this);
					JP2sub2.add(JL[x][y]);
				}
			}
			int firstdayofmonth 	= CalcFirstOfMonth(year,month);
			// CalcFirstOfMonth counts from Sunday=0. Subtracting firstDayofWeek+1 and wrapping
			// into 0..6 gives the column of day 1: with firstDayofWeek 6, a Monday (1) gives
			// 1-7=-6, which wraps to column 1.
			firstdayofmonth 		= firstdayofmonth - firstDayofWeek - 1;
			firstdayofmonth         =  (firstdayofmonth >-1)?firstdayofmonth:(firstdayofmonth+7); //The value should be 0~6

			int predayofmonth   		= 	1;
			int Nextdayofmonth		 	=	1;
			int the_month 			=		month;
			int dayofmonth 			= 	DaysInMonth[the_month] +
										(IsLeapYear(year) && (the_month == FEBRUARY) ? 1 : 0);
			// predayofmonth is the length of the month before the displayed one; January looks
			// back to December.
			if(the_month==0){
				the_month=11;
				predayofmonth   		= 	DaysInMonth[the_month] +
										(IsLeapYear(year) && (the_month == FEBRUARY) ? 1 : 0);
			}
			else predayofmonth   		= 	DaysInMonth[the_month-1] +
										(IsLeapYear(year) && ((the_month-1) == FEBRUARY) ? 1 : 0);

			if(the_month==11){
				the_month=0;
				Nextdayofmonth    	= 	DaysInMonth[the_month] +
										(IsLeapYear(year) && (the_month == FEBRUARY) ? 1 : 0);
			}
			else Nextdayofmonth   		= 	DaysInMonth[the_month+1] +
										(IsLeapYear(year) && ((the_month+1) == FEBRUARY) ? 1 : 0);
			int firstTrailing 		= 	0;
			int trailingCol			= 	0;
			int dayNumber 			= 	1;
			int lastCol 			= 	0;
			int lastRow 			= 	0;

			// Mark trailing and breading days



			if(firstdayofmonth==0) {
				firstTrailing = predayofmonth-6;//the first day of the month falls in the first column

			}
			else
				firstTrailing = predayofmonth-firstdayofmonth+1;
			// Clamps a carried-over day: day 31 becomes 30 when moving to a 30-day month, so the
			// selection stays valid.
			if(DateInMonth>dayofmonth)
				DateInMonth=dayofmonth;
			// DateInMonth of -1 means no day is picked; the today circle is then drawn on realdate
			// in whatever month is shown.
			if(DateInMonth==-1) {
				flag_showtoday = true;
			}
			if(month==realmonth && year==realyear)
				flag_showtoday = true;

			for  (i=firstTrailing ; i < predayofmonth+1 ; i++) {
				String strTr = new String() ;
				strTr =Integer.toString(i);//will be the last day of last month
				JL[0][trailingCol].setText(strTr);
				JL[0][trailingCol].setForeground(TrailingForeColor);
				trailingCol++ ;
			}
			if(firstdayofmonth==0) {
				for(x=1;x<6;x++){
					for(y=0;y<7;y++){
						if(dayNumber <= dayofmonth) {


							if(DateInMonth==dayNumber){
								JL[x][y].setForeground(TitleForeColor);
							}

							if(flag_showtoday && (realdate==dayNumber) && flag_ShowTodayCricle){
								JL[x][y].setIcon(icon1);
								// The negative gap pulls the text back over the circle icon, so
								// the number sits inside it.
								JL[x][y].setIconTextGap(-17);
							}
							if (flag_SelectionRange) {
								if((dayNumber>=startday)&&(dayNumber<=endsday)){

									JL[x][y].setForeground(java.awt.Color.black);
								}
							}


							String strFr = new String();
							strFr = Integer.toString(dayNumber);
							JL[x][y].setText(strFr);
							dayNumber++;
							lastCol = y;

						}
					}
				}
			}

			else {
				// Example: day 1 in column 1 with a 31-day previous month sets firstTrailing to
				// 31, so JL[0][0] shows 31 and this loop writes 1..6 into columns 1..6.
				for(y=firstdayofmonth;y<7;y++){
					String strFr = new String();
					strFr = Integer.toString(dayNumber);
					if(DateInMonth==dayNumber) { //fill in number from first day
						JL[0][y].setForeground(TitleForeColor);
					}

					if(flag_showtoday && (realdate==dayNumber) && flag_ShowTodayCricle) {
						JL[0][y].setIcon(icon1);
						JL[0][y].setIconTextGap(-17);
					}

					if(flag_SelectionRange) {
						if((dayNumber>=startday) && (dayNumber<=endsday)){

							JL[0][y].setForeground(java.awt.Color.black);
						}
					}
					JL[0][y].setText(strFr);
					dayNumber++ ;

				}
				// Continuing that example for a 31-day month, rows 1..3 hold 7..27 and row 4 holds
				// 28..31 in columns 0..3, leaving lastRow 4 and lastCol 3.
				for (x=1;x<6;x++) {
					for (y=0;y<7;y++) {
						if(dayNumber <= dayofmonth) { //That is to stop this month


							if(DateInMonth==dayNumber) {

								JL[x][y].setForeground(TitleForeColor);
							}

							if(flag_showtoday && (realdate==dayNumber) && flag_ShowTodayCricle) {
								JL[x][y].setIcon(icon1);
								JL[x][y].setIconTextGap(-17);
							}

							if(flag_SelectionRange) {
								if((dayNumber>=startday) && (dayNumber<=endsday)){

									JL[x][y].setForeground(java.awt.Color.black);
								}
							}
							String strFr = new String();
							strFr = Integer.toString(dayNumber);
							JL[x][y].setText(strFr);

							dayNumber++ ;
							lastCol = y;
							lastRow = x;
						}
					}
				}
			}


			// Next-month days restart at 1. In the example above, row 4 columns 4..6 get 1..3;
			// lastCol then becomes -1, so row 5 gets 4..10 and every cell is filled.
			dayNumber = 1 ;
			// A month that ends exactly at the end of row 4 fills row 5 entirely with the next
			// month's first seven days.
			if(lastCol==6 && lastRow==4) {
				// the whole last row shows days of the next month
				for(i = 0; i < 7; i++) {
					String strTr = new String();
					strTr = Integer.toString(dayNumber);
					JL[5][i].setText(strTr);
					JL[5][i].setForeground(TrailingForeColor);
					dayNumber++;
				}
			}
			else {



				if(lastRow==4) {

					for (i = lastCol+1; i < 7; i++) {
						String strTr = new String();
						strTr = Integer.toString(dayNumber);
						JL[4][i].setText(strTr);
						JL[4][i].setForeground(TrailingForeColor);
						dayNumber++ ;
					}
					lastCol = -1;
				}


				for(i = lastCol+1; i < 7; i++) {
					String strTr = new String();
					strTr = Integer.toString(dayNumber);
					JL[5][i].setText(strTr);
					JL[5][i].setForeground(TrailingForeColor);
					dayNumber++;
				}
			}
			flag_Repaint_JPanel2 = true;//This is only used when draging
			TitleYearJL.setText((String.valueOf(String.valueOf(new StringBuffer("").append(year)))));
			TitleMonthJL.setText(setmonthstring(month+1));//Make it begin with Jan!

			if(flag_ShowWeekOfYear) {



				Font ft= new Font("Courier",Font.PLAIN,13);
				// Spacer cell painted in the background colour, so the week numbers below line up
				// with the day rows rather than the weekday header.
				JLabel lab = new JLabel("00",SwingConstants.CENTER);
				lab.setFont(ft);
				lab.setForeground(weekcolor);
				lab.setForeground(JPanelCenter.getBackground());
				JP2sub1.add(lab);
				JLabel label[] = new JLabel[6];
				for(i = 0; i < 6; i++) {

					label[i] = new JLabel("",SwingConstants.CENTER);
					// Each week-number label shows 1+i+month*4; for example, month index 2 gives
					// 9..14 down the six rows.
					label[i].setText(String.valueOf(String.valueOf(new StringBuffer("").append(1+i+(month*4)))));
					label[i].setFont(ft);
					label[i].setForeground(weekcolor);
					JP2sub1.add(label[i]);


				}
			}






		}catch(ArrayIndexOutOfBoundsException arrayindexoutofboundsexception) {}


		/*Close DateTimePickerPopupWindow*/
		if(!flag_button)	{
			popup.setVisible(false);
			datetimePicker.OnCloseUp(new EventArgs());
		}
		/*To gurantee the that value of datetimepicker should be on current month*/
		if(DateInMonth!=(-1) && datetimePicker!=null){
			// This pushes the picked day, with the kept time of day, to the parent picker.
			// datetimePicker is therefore used whenever DateInMonth is not -1 and a parent is set.
			datetimePicker.set_Value(new DateTime(year,month+1,DateInMonth,hour,minute,seconds));
		}
		// These flags last for a single draw; callers that need the today mark or a highlighted
		// range must set them before every call.
		flag_showtoday = false;
		flag_SelectionRange = false;
		flagmp = false;
		return false;
	}


	//@@@@@@@@@@@@@@@@@@@@@@@//
	//                       //
	//      Calculation      //
	//                       //
	//@@@@@@@@@@@@@@@@@@@@@@@//

	/* Returns the weekday of a specified month and year
	 * Sunday = 0, Saturday = 6
	 */
	private int CalcFirstOfMonth(int year,int month) {
		int firstDay;

		// Years before 1582 return -1; the formula counts forward from that year.
		if (year < 1582)
			return -1;
		if ((month < 0) || (month > 11))
			return -1;
		// Adds the lengths of the months before the given one to the weekday of the first of
		// January, plus one extra day past February in a leap year, then reduces the total modulo
		// 7.
		firstDay = CalcJanuaryFirst(year);
		for (int i=0; i < month; i++)
			firstDay += DaysInMonth[i];
		// allow for leap year
		if( (month > FEBRUARY) && (IsLeapYear( year)) )
			firstDay++;
		return firstDay % 7;

	}


	// Returns True if the specified year is a leap year
	private boolean IsLeapYear(int year) {
		// Gregorian rule: century years are leap years only when divisible by 400, and other years
		// when divisible by 4.
		if((year % 100) == 0)
			return ((year % 400) == 0);
		else
			return (year % 4) == 0;
	}


	// Calculates the weekday of 1/1 for specified year
	private int CalcJanuaryFirst(int year) {
		//if the year is not after 1582 there is no point going any further
		if (year < 1582)
			return -1;
		// Each year shifts the weekday by one, and each leap year before it shifts it by one more.
		// For 1600, CalcLeapYears gives 4, so the result is (5+18+4)%7 = 6.
		return (5 + (year - 1582) + CalcLeapYears(year)) % 7;
	}


	// Calculate number of leap years since 1582

	private int CalcLeapYears(int year)
	{
		int leapYears;
		if (year < 1582)
			return -1;
		// Counts leap years strictly before the given year from 1582 on: 4-year steps, minus
		// century years, plus 400-year years. For 1600 this gives 19/4=4, minus 99/100=0, plus
		// 399/400=0, which is 4.
		leapYears = (year-1581)/4;
		leapYears -= (year-1501)/100;
		leapYears += (year-1201)/400;
		return leapYears;
	}


	//@@@@@@@@@@@@@@@@@@@@@@@//
	//                       //
	//      Properties       //
	//                       //
	//@@@@@@@@@@@@@@@@@@@@@@@//

	//  The following properties are implemented for convenience:

	void setYear(int ayear)	{
		// Only stores the year and draws nothing, so a RepaintJL call is needed to show the
		// change.
		if (year > 1581 && year < 8999) {
			year = ayear;

		}
	}

	void setMonth(int amonth)	{
		if (month>=0 && month<=12) month = amonth;
	}

	int getYear()
	{
		return year;
	}

	int getMonth()
	{
		return month;
	}

	int get_MaxSelectionCount (){
		return MaxSelectionCount;
	}

	void set_MaxSelectionCount(int msc){
		// Zero or negative values are ignored, and values above 7 are capped at 7.
		if(msc>0){
			if (msc>7)
				MaxSelectionCount = 7;
			else
				MaxSelectionCount = msc;
		}
	}

	void set_ForeColor(java.awt.Color tfc){
		ForeColor = tfc;
		// ForeColor is applied only to labels that RepaintJL creates, so the redraw is what makes
		// the new colour visible in the grid.
		RepaintJL(month,year);
		TodayLinkJL.setForeground(ForeColor);
	}

	void set_TitleBackColor(java.awt.Color tbc) {
		JPanelTop.setBackground(tbc);
		JP1sub1.setBackground(tbc);
		JP1sub2.setBackground(tbc);
		JP1sub3.setBackground(tbc);
		JP1sub4.setBackground(tbc);
		// Weekday names and week numbers take the title background colour; the redraw recreates
		// them in it.
		weekcolor = tbc;
		RepaintJL(month,year);
	}

	void set_TrailingForeColor(java.awt.Color tfc){
		TrailingForeColor = tfc;
		RepaintJL(month,year);
	}

	void set_TitleForeColor(java.awt.Color tfc) {

		// Recolours the persistent title labels directly, so no redraw is needed.
		TitleYearJL.setForeground(tfc);
		TitleMonthJL.setForeground(tfc);
	}

	void set_BackColor(java.awt.Color bc) {
		// Only panel backgrounds change; the day labels are not touched.
		JPanelCenter.setBackground(bc);
		JP2sub2.setBackground(bc);
		JP2sub1.setBackground(bc);
		JPanelBottom.setBackground(bc);
	}

	void AdjustSize() {
	}

	private String setmonthstring(int monthNumber) {
		String str = "" ;
		// monthNumber is 1-based; anything outside 1..12 gives an empty string.
		if (monthNumber <= 0 || monthNumber >= 13)	{
			return str;
		}
		switch (monthNumber) {
			case 1 :
				str = "January";
				break;
			case 2 :
				str = "February";
				break;
			case 3 :
				str = "March";
				break;
			case 4 :
				str = "April";
				break;
			case 5 :
				str = "May";
				break;
			case 6 :
				str = "June";
				break;
			case 7 :
				str = "July";
				break;
			case 8 :
				str = "August";
				break;
			case 9 :
				str = "September";
				break;
			case 10 :
				str = "October";
				break;
			case 11 :
				str = "November";
				break;
			case 12 :
				str = "December";
				break;
		}
		return str;
	}


	protected void OnHandleCreated(EventArgs e) {
	}

	void SetCalendarDimensions(int x, int y) {
	}

	void set_CalendarFont(font calendarfont) {
		// Takes the AWT font held in the wrapper's peer field; the redraw recreates the day labels
		// with it.
		newfont = calendarfont.peer;
		RepaintJL(month,year);
	}

	/**
	 * The font of the calendar days.
	 */
	Font get_CalendarFont() {
		return newfont;
	}

	/**
	 * True puts the week-number column JP2sub1 and the day grid side by side in a GridBagLayout,
	 * weighted 1 to 7; false restores the single day grid. Either way, the center panel is rebuilt
	 * and redrawn, and the argument is returned.
	 */
	boolean ShowWeekOfYear(boolean val) {
		if(val) {


			JPanelCenter.removeAll();
			JPanelCenter.setLayout(GBL);
			GBC.fill=GridBagConstraints.BOTH;
			GBC.gridwidth=GridBagConstraints.RELATIVE;//should locate here
			GBC.weightx=1.0;
			GBC.weighty=1.0;


			GBL.setConstraints(JP2sub1,GBC);
			JP2sub1.setLayout(GL4);
			JPanelCenter.add(JP2sub1);
			GBC.gridwidth=GridBagConstraints.REMAINDER;
			GBC.weightx=7.0;
			GBL.setConstraints(JP2sub2,GBC);
			JP2sub2.setLayout(GL);
			JPanelCenter.add(JP2sub2);
			flag_ShowWeekOfYear = true;
			RepaintJL(month,year);

		}
		else {
			JPanelCenter.removeAll();
			JPanelCenter.setLayout(GL3);
			JP2sub2.setLayout(GL);
			JPanelCenter.add(JP2sub2);
			flag_ShowWeekOfYear = false;
			RepaintJL(month,year);
		}
		return val;
	}

	void ShowToday(boolean vl){
		if(!vl){
			TodayLinkJL.setVisible(false);
		}
		else
			TodayLinkJL.setVisible(true);
	}

	void ShowTodayCricle(boolean vl){
		if(!vl){
			// Hides the circle both on the today link and, through the flag and the redraw, on the
			// grid.
			TodayLinkJL.setIcon(null);
			flag_ShowTodayCricle = false;
			RepaintJL(month,year);
		}
		else{
			TodayLinkJL.setIcon(icon1);
			flag_ShowTodayCricle = true;
			RepaintJL(month,year);
		}
	}

	void set_FirstDayOfWeek(int integ){
		// Expected to be an index 0..6 into WeekNames, 0 being Mon; it sets both the header order
		// and the column of day 1.
		firstDayofWeek = integ;
		RepaintJL(month,year);
	}

	void set_TodayDate(DateTime dt) {

		// Moves the display to dt and makes dt both the selected day and the real today used for
		// the circle and for "Turn to today".
		month = dt.get_Month()-1;
		year  = dt.get_Year();
		DateInMonth	= dt.get_Day();
		realyear 	= year;
		realmonth	= month;
		realdate    = DateInMonth;
		String syear = new String(String.valueOf(String.valueOf("").concat(String.valueOf(year))));
		String smonth = new String(String.valueOf(String.valueOf((new StringBuffer("").append(month+1)))));
		String sdate = new String(String.valueOf(String.valueOf("").concat(String.valueOf(DateInMonth))));
		String today = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(smonth))).append("/").append(sdate).append("/").append(syear)));
		TodayLinkJL.setFont(JLbold);
		TodayLinkJL.setForeground(java.awt.Color.black);
		TodayLinkJL.setText(String.valueOf(String.valueOf((new StringBuffer("Today:")).append(today))));

		RepaintJL(realmonth,realyear);
	}

	DateTime get_TodayDate()	{
		DateTime datetime=new DateTime();
		// Returns the picked day in the displayed month at noon, or the real today when no day is
		// picked.
		if(DateInMonth==-1)
			datetime = new DateTime(realyear,realmonth+1,realdate,12,0,0,0);
		else
			datetime = new DateTime(year,month+1,DateInMonth,12,0,0,0);
		return datetime;
	}

	DateTime get_Now() {
		DateTime nowday = new DateTime(realyear,realmonth+1,realdate,12,0,0,0);
		return nowday;
	}

	void set_dMaxDate(DateTime maxdt){
		dMaxDate = maxdt;
	}

	DateTime get_dMaxDate(){
		// Falls back to year 3010 when the limit has been set to null; initialise sets 9000.
		if(dMaxDate==null) {
			dMaxDate = new DateTime(3010,12,30,0,0,0,0);
		}
		return dMaxDate;
	}

	void set_dMinDate(DateTime mindt){
		dMinDate = mindt;
	}

	DateTime get_dMinDate(){
		if(dMinDate==null) {
			dMinDate = new DateTime(1600,1,1,0,0,0,0);
		}
		return dMinDate;
	}

	void set_SelectionStart(DateTime ss){
		// Only the day of ss is used, as the drag anchor; its year and month are ignored, and
		// nothing is redrawn.
		textstart = ss.get_Day();
	}

	void set_SelectionEnd(DateTime se){
		// Only the day of se is used, and it becomes the selected day without a redraw.
		DateInMonth = se.get_Day();
	}

	private boolean CompareSelection_End_Start(DateTime date1,DateTime date2) {
		// True when both values fall in the same month of the same year; days are not compared.
		if (date1.get_Year()== date2.get_Year() && date1.get_Month()== date2.get_Month())
			return true;
		return  false;
	}




	DateTime get_SelectionStart(){
		if(flag_Drag) {
			return selectedstart;
		}
		else {
			// With no picked day, realdate is combined with the displayed month and year, not the
			// real ones.
			if(DateInMonth==-1){
				DateTime dt = new DateTime(year,month+1,realdate,12,0,0,0);
				return dt;
			}
			else{
				DateTime dt = new DateTime(year,month+1,DateInMonth,12,0,0,0);
				return dt;
			}
		}
	}

	DateTime get_SelectionEnd(){
		if(flag_Drag) {
			return selectedend;
		}
		else {
			if(DateInMonth==-1){
				DateTime dt = new DateTime(year,month+1,realdate,12,0,0,0);
				return dt;
			}
			else{
				DateTime dt = new DateTime(year,month+1,DateInMonth,12,0,0,0);
				return dt;
			}
		}
	}

	void set_Value(DateTime dt){
		// Loads the whole value, including the time of day, then redraws; the redraw passes the
		// value back to a parent picker when one is set and a day is picked.
		month = dt.get_Month()-1;
		year  = dt.get_Year();
		DateInMonth = dt.get_Day();
		hour    = dt.get_Hour();
		minute  = dt.get_Minute();
		seconds = dt.get_Second();
		RepaintJL(month,year);
	}

	boolean Drag_Repaint(){
		// Resets the drag counters only; the grid is not redrawn here.
		SelectionCount = 1;
		int JLtext = 0;
		maxim      = 0;
		flagmp     = false;
		return false;
	}

	boolean BoldDate_Repaint(){
		int JLtext = 0;
		try{

			for(int x = 0 ; x < 6 ; x++){ //rows
				for(int y = 0 ; y < 7 ; y++){ //cols 7 days of week
					// Parses every cell's text but keeps no result.
					JLtext = Integer.parseInt(JL[x][y].getText());
				}
			}
		}
		catch(ArrayIndexOutOfBoundsException arrayindexoutofboundsexception) {}
		return false;
	}
	
	public static void main( String[] args )
	{
	}

}
