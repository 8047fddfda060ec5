/*
 * Shows a small popup caption near the mouse when the pointer rests over a registered AWT
 * component. SetToolTip stores each caption in tipcontrols, keyed by the component, and attaches
 * this object as that component's mouse and motion listener. The mouse handlers then record the
 * hovered component, its caption and the latest event in shared fields. Three one-shot Swing
 * timers drive the timing: enterTimer shows the popup after the initial delay, insideTimer hides
 * it after the auto-pop delay, and exitTimer clears the show-immediately flag after the pointer
 * leaves. showTipWindow places the popup below the pointer and moves it to stay on screen, and
 * hideTipWindow hides it and stops the auto-pop timer.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JWindow;
import javax.swing.Timer;

import system.ArgumentException;
import system.ComponentModel.IContainer;
import system.ComponentModel.IExtenderProvider;
import system.ComponentModel.component;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class ToolTip extends component implements MouseListener, MouseMotionListener, IExtenderProvider
{

	static public final String AN_iNET = "system.windows.forms";

	private boolean active = true;
	/**
	 * Delays are in milliseconds, since they feed javax.swing.Timer. set_AutomaticDelay derives
	 * the other three from autoDelay.
	 */
	private int autoDelay = 500;
	private int autoPopDelay = 5000;
	private int initialDelay = 500;
	private int reShowDelay = 100;
	private boolean showAlways = false;
	/**
	 * Maps each registered AWT Component (the wrapped component, not the Control) to its caption
	 * String. Whether a key is present decides which components get listeners and popups.
	 */
	public Hashtable tipcontrols = null;
	/**
	 * Set when enterTimer fires. While it is true, mouseClicked, mouseMoved and mouseEntered
	 * return early, so the current popup is not re-armed.
	 */
	private boolean showImmediately = false; // This is a flag to show the tooltip immediately
	private boolean isShowingToolTip = false;

	/**
	 * All three timers are one-shot. The constructor wires enterTimer to insideTimerAction,
	 * exitTimer to outsideTimerAction and insideTimer to stillInsideTimerAction.
	 */
	Timer enterTimer, exitTimer, insideTimer;
    /**
     * Created lazily on first show. It is disposed and set to null on every mouseExited, so it is
     * rebuilt for each hover.
     */
    PopupWindow popupwindow = null;

	Component insideComponent = null; //Mouse inside component trigger for tooltip
	/**
	 * Last mouse event from the hovered component. showTipWindow reads its point, which is in that
	 * component's coordinates, to place the popup.
	 */
	MouseEvent mouseevent = null;
	/**
	 * Caption for insideComponent, copied from tipcontrols when the mouse enters, moves or clicks.
	 */
	String toolTipText = null;

	public ToolTip() {//constructor
		tipcontrols = new Hashtable();
		active = true;
		autoDelay = 500;
		autoPopDelay = 5000;
		initialDelay = 500;
		reShowDelay = 100;
		showAlways = false;

		// The timers are created after the delay fields are set, so each timer starts with the
		// matching delay.
		enterTimer = new Timer( initialDelay, new insideTimerAction() );
		enterTimer.setRepeats( false );

		exitTimer = new Timer( reShowDelay, new outsideTimerAction() );
		exitTimer.setRepeats( false );

		insideTimer = new Timer( autoPopDelay, new stillInsideTimerAction() );
		insideTimer.setRepeats( false );

	}

	/**
	 * Runs the default setup first, then registers the new tooltip with the given container.
	 */
	public ToolTip( IContainer cont) {//constructor
		this();

		cont.Add_IContainer( this );
	}

	public ToolTip(TransparentProxy proxy) {
		super( proxy );
	}


	public boolean get_Active()
	{
		return active;
	}


	public void set_Active( boolean value)
	{
		active = value;
	}


	public int get_AutomaticDelay()
	{
		return autoDelay;
	}

	/**
	 * Sets the base delay and derives the rest. For 500 ms, auto-pop becomes 5000, initial becomes
	 * 500 and reshow becomes 100 (integer division by 5). Only the timers' initial delays are
	 * updated, and that is the delay a non-repeating Timer uses.
	 */
	public void set_AutomaticDelay( int value)
	{
		if ( value < 0 )
		{
			throw new ArgumentException( "'" + value + "' is not a valid value for the 'value',it must be greater than or equal to 0."  );
		}

		autoDelay = value;

		autoPopDelay = autoDelay * 10;
		initialDelay = autoDelay;
		reShowDelay = autoDelay / 5;

		enterTimer.setInitialDelay( autoDelay );
		insideTimer.setInitialDelay( autoPopDelay );
		exitTimer.setInitialDelay( reShowDelay );

	}

	public int get_AutoPopDelay()
	{
		return autoPopDelay;
	}

	public void set_AutoPopDelay( int value)
	{
		if ( value < 0 )
		{
			throw new ArgumentException( "'" + value + "' is not a valid value for the 'value',it must be greater than or equal to 0."  );
		}

		autoPopDelay = value;

		insideTimer.setInitialDelay( autoPopDelay );
	}

	public int get_InitialDelay()
	{
		return initialDelay;
	}

	public void set_InitialDelay( int value)
	{
		if ( value < 0 )
		{
			throw new ArgumentException( "'" + value + "' is not a valid value for the 'value',it must be greater than or equal to 0."  );
		}

		initialDelay = value;

		enterTimer.setInitialDelay( initialDelay );
	}

	public int get_ReshowDelay()
	{
		return reShowDelay;
	}

	public void set_ReshowDelay( int value)
	{
		if ( value < 0 )
		{
			throw new ArgumentException( "'" + value + "' is not a valid value for the 'value',it must be greater than or equal to 0."  );
		}

		reShowDelay = value;

		exitTimer.setInitialDelay( reShowDelay );
	}

	public boolean get_ShowAlways()
	{
		return showAlways;
	}

	public void set_ShowAlways( boolean value)
	{
		showAlways = value;

	}

	/**
	 * True only for Control instances that are not themselves ToolTip objects.
	 */
	public boolean CanExtend( Object obj)
	{
		if ( obj instanceof Control )
		{
			if ( !( obj instanceof ToolTip ) )
				return true;
			else
				return false;
		}
		else
			return false;
	}

	public boolean CanExtend_IExtenderProvider(Object extendee)
	{
		return CanExtend(extendee);
	}

	public String GetToolTip(Control control)
	{
		// Looks up by the wrapped AWT component, the same key SetToolTip uses. Returns an empty
		// string when no caption is stored.
		String caption = (String) tipcontrols.get( control.getControl() );

		if ( caption == null )
			return "";
		else
			return caption;
	}

	public void RemoveAll()
	{
		Component control = null ;
		// Detaches this listener from every registered component before the map is cleared.
		for( Enumeration e = tipcontrols.keys() ; e.hasMoreElements() ;)
		{
			control = (Component) e.nextElement() ;
			control.removeMouseListener( this );
			control.removeMouseMotionListener( this );
		}
		tipcontrols.clear();

		hideTipWindow(); //Remove any displaying tooltip
	}

	public void SetToolTip(Control control, String caption)
	{
		if ( control == null )
		{
			throw new ArgumentException( "'null' is a invalid value for 'control'." );
		}

		// A null or blank caption only hides a popup that is currently showing for this control.
		// The stored entry and the listeners are left as they are.
		if ( caption == null || caption.trim().length() <= 0 )
		{
			if (  popupwindow != null && popupwindow.isShowing() && control.getControl() == insideComponent )//If is showing a tooltip for this control
				hideTipWindow();//Remove it
		}
		else
		{

			// The containsKey guard adds listeners only on the first registration of a component,
			// so repeated calls do not add duplicates.
			if ( !tipcontrols.containsKey( control.getControl() ) )
			{
				control.getControl().addMouseListener( this );
				control.getControl().addMouseMotionListener( this );
			}

			// put replaces any earlier caption for the same component.
			tipcontrols.put( control.getControl(), caption );

			// If the pointer is already over this control, the popup is refreshed at once with
			// showTipWindow(true). That call neither hides the popup first nor restarts the
			// auto-pop timer.
			if (  control.getControl() == insideComponent )//If mouse is inside
			{

				if (!toolTipText.equals(caption) )//If the caption changed
				{
					toolTipText = caption;
				}

				showTipWindow( true );

			}

		}
	}


	public String ToString()
	{
		return ( "System.Windows.Forms.ToolTip InitialDelay:" + initialDelay + ", ShowAlways:" + showAlways );
	}



	protected void Dispose( boolean disposing)
	{
		super.Dispose( disposing );
	}

	public void Finalize()
	{
		super.Finalize();
	}




	/**
	 * iscall is true when called from SetToolTip; then the popup is not hidden first and
	 * insideTimer is not started. Example: with the component at screen (100,200) and the mouse at
	 * (10,5), the popup goes to (110,225). If a caption would pass the right edge, x moves left by
	 * its width. If it would pass the bottom, y drops back by the height plus the 20-pixel offset,
	 * so the popup ends at the pointer's row.
	 */
	private void showTipWindow( boolean iscall ) {
		if ( insideComponent != null && insideComponent.isShowing() ) {
			Point componentpoint = insideComponent.getLocationOnScreen();
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			if ( !iscall )
				hideTipWindow();

			Point mousepoint = mouseevent.getPoint();

			Font fnt = new Font( "MS Sans Serif", Font.PLAIN, 12 );
			FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics( fnt );
			// Text width plus 2 pixels of padding. The height is the font's line height.
			int width = fm.stringWidth( toolTipText ) + 2;
			int hight = fm.getHeight();

			int localx = componentpoint.x + mousepoint.x;
			int localy = componentpoint.y + mousepoint.y + 20; // Place tooltip below mouse point
			if ( localx + width > screenSize.width )//If exceed width
				localx -= width;
			if ( localy + hight > screenSize.height )// If exceed height
				localy = (localy - hight) - 20;


			// The popup needs an owner Frame, found by walking up the parents of the hovered
			// component.
			if ( popupwindow == null )
				popupwindow = new PopupWindow( frameForComponent(insideComponent) );

			// When the same caption is already visible, only the position changes and the label is
			// not laid out again.
			if ( popupwindow.label.getText().equals( toolTipText ) && popupwindow.isShowing() )
				popupwindow.setLocation( localx, localy );
			else
				popupwindow.showPopupWindow( toolTipText,  localx, localy,  width, hight);

			// Only a timer-driven show starts the auto-pop countdown. restart resets it if it is
			// already running.
			if ( !iscall )
			{
				if ( insideTimer.isRunning() )
					insideTimer.restart();
				else
					insideTimer.start();
			}

		}
	}

	private void hideTipWindow() {
		// Works when no popup exists yet. It also clears both show flags and stops the auto-pop
		// timer, so a later enter starts fresh.
		if ( popupwindow != null ) {
			popupwindow.hide();
		}

		isShowingToolTip = false;
		showImmediately = false;

		insideTimer.stop();

	}

	protected class insideTimerAction implements ActionListener {
		/**
		 * Fires once after the initial delay. It sets showImmediately so the hover handlers stop
		 * re-arming, then shows the popup, which starts the auto-pop timer.
		 */
		public void actionPerformed( ActionEvent ev ) {
			if ( insideComponent!= null && insideComponent.isShowing() ) {
				showImmediately = true;
				showTipWindow( false );
			}
		}
	}

	protected class outsideTimerAction implements ActionListener {
		/**
		 * Fires after the reshow delay that follows an exit and clears showImmediately, so the
		 * next hover waits for the initial delay again.
		 */
		public void actionPerformed( ActionEvent ev ) {
			showImmediately = false;
		}
	}

	protected class stillInsideTimerAction implements ActionListener {
		/**
		 * Fires after the auto-pop delay. It hides the popup and stops any pending show, so the
		 * popup does not reappear until a new enter or move restarts enterTimer.
		 */
		public void actionPerformed( ActionEvent ev ) {

			hideTipWindow();

			enterTimer.stop();

			showImmediately = false;
		}
	}

	public void mouseClicked( MouseEvent e ) {

		// The event is saved before the guards, so a later show uses the latest pointer position.
		mouseevent = e;

		if ( showImmediately ) return;//If tipwindow is showing immediately

		if( !active ) return;// If tooltip is inactive

		if ( popupwindow != null && popupwindow.isShowing() ) return;// If is showing a tooltip

		Component tcomponent = (Component) e.getSource();//Get the control which produced the click

		if ( tipcontrols.containsKey( tcomponent ) ) {//If exist a tip for this control
			insideComponent = tcomponent;
			toolTipText = (String) tipcontrols.get( insideComponent );

			// Each click on a registered component restarts the initial-delay countdown.
			enterTimer.restart();

		}
	}

	private Frame frameForComponent( Component component )
	{
		// Walks getParent until a Frame is found. The component must have a Frame ancestor.
		while ( !( component instanceof Frame ))
		{
			component = component.getParent();
		}
		return (Frame)component;
	}



	public void mouseEntered( MouseEvent e ) {

		if ( showImmediately || !active )//If tipwindow is showing immediately or ToolTip is inactive
			return;

		Component controlobj = null;
		String caption = null;


		controlobj = (Component) e.getSource();


		// Ignore enter events whose point lies outside the component
		Point location = e.getPoint();
		// Ignores enter events whose point lies outside the component's bounds.
		if ( location.x < 0 || location.x >= controlobj.getWidth()  ||
			 location.y < 0 || location.y >= controlobj.getHeight() ) {
			return;//Ignore this mouseover
		}

		// Cancels an exitTimer still pending from the last leave.
		exitTimer.stop();

		// A pending show for the previous component is cancelled before switching to the new one.
		if ( insideComponent != null ) {

			enterTimer.stop();

			insideComponent = null;
		}

		mouseevent = e;

		insideComponent = controlobj; //Save this component
		// Motion is listened to here so that mouseMoved can track the pointer. mouseExited removes
		// this listener from insideComponent.
		insideComponent.addMouseMotionListener( this );

		if ( tipcontrols.containsKey( controlobj ) ) {//If exist a tip for this control
			caption = (String) tipcontrols.get( controlobj );
			toolTipText = caption;

		}

		if ( !showImmediately )
			enterTimer.start();

	}

	public void mouseDragged( MouseEvent e )
	{

	}

	/**
	 * Each move while no popup is visible restarts enterTimer, so the popup waits until the
	 * pointer has rested for the initial delay. Once the popup is shown, moves are ignored and it
	 * stays where it opened.
	 */
	public void mouseMoved( MouseEvent e ) {

		mouseevent = e;

		if ( showImmediately ) return;//If tipwindow is showing immediately

		if( !active ) return;// If tooltip is inactive

		if ( popupwindow != null && popupwindow.isShowing() ) return;// If is showing a tooltip

		Component tcomponent = (Component) e.getSource();//Get the control which produced the move

		if ( tipcontrols.containsKey( tcomponent ) ) {//If exist a tip for this control
			insideComponent = tcomponent;
			toolTipText = (String) tipcontrols.get( insideComponent );

			enterTimer.restart();

		}
	}


	public void mouseExited( MouseEvent e )
	{
		// Clears the hover state and hides the popup for registered components. It then disposes
		// the window so the next hover builds a new one, and exitTimer clears showImmediately
		// after the reshow delay.
		Component controlobj = null;
		controlobj = (Component) e.getSource();

		if ( insideComponent != null )
			insideComponent.removeMouseMotionListener( this );

		insideComponent = null;
		toolTipText = null;

		mouseevent = null;

		if ( tipcontrols.containsKey( controlobj ) ) {//If exist a tip for this control
			hideTipWindow();
		}

		if ( popupwindow != null ) {
			popupwindow.dispose();
		}
		popupwindow = null;

		exitTimer.start();

	}


	public void mousePressed( MouseEvent e ) {

		// Any button press hides the popup and cancels a pending show.
		hideTipWindow();

		enterTimer.stop();

		showImmediately = false;
	}


	public void mouseReleased( MouseEvent e )
	{

	}

	/**
	 * Undecorated Swing window holding one AWT Label. The content pane's black background shows as
	 * a 1-pixel border around the label.
	 */
	class PopupWindow extends JWindow {

		private Label label = new Label();
		private Font fnt = null;

		protected int width  = 10;
		protected int hight = 10;

		public PopupWindow(Frame frame) {

		   fnt = new Font( "MS Sans Serif", Font.PLAIN, 12 );

		   super.getContentPane().setLayout( null );
		   super.getContentPane().setBackground( Color.black );

		   label.setForeground( Color.black );
		   label.setBackground( new Color( 255, 255, 230 ) );//Light Yellow
		   label.setAlignment( Label.CENTER );
		   this.setFont( fnt );
		}

		public void showPopupWindow( String content, int x, int y, int width, int hight )
		{

		   // A null content keeps the previous label text.
		   if ( content != null )
			  label.setText( content );

		   this.getContentPane().add( label );
		   label.setFont( fnt );
		   // Example: for width 60 and height 15, the label is 64x21 at (1,1) and the window is
		   // 66x23, leaving a 1-pixel edge on every side.
		   label.setBounds( 1,1, width + 4, hight + 6 );

		   this.setBounds( x, y, ( width + 6 ), ( hight + 8 ) );
		   this.toFront();		   
		   

		   // toFront runs on every call, but show is called only when the window is hidden.
		   if ( !this.isShowing() )
		   {				   
		      this.show();		   
		   }

		}


    }

}
