/*
 * Wraps a Swing JScrollBar as a Control: its own fields mirror minimum, maximum, value and the
 * small and large steps, and Scroll and ValueChanged are raised through the inherited Events list.
 * Arrow and track clicks reach the nested UI subclass. It lets BasicScrollBarUI move the model,
 * then raises scroll events with numeric type codes and ends each block or unit step with type 8.
 * Every model value change also reaches stateChanged, which syncs value, raises ValueChanged and
 * reports dragging. The UI class and stateChanged share value, isfit and isdrop, so one user step
 * passes through both.
 */
package system.Windows.Forms;

import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicScrollBarUI;

import system.ArgumentException;
import system.Drawing.Size;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.image;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

public abstract class scrollBar extends Control implements PropertyChangeListener 

, ChangeListener 
{
	public static final String AN_iNET = "system.windows.forms";
	private int minimum;
	private int maximum;
	private int largeChange;
	private int smallChange;
	private int value;
	private String text;

	/**
	 * Identity keys into the inherited Events list: add_Scroll and remove_Scroll store handlers
	 * under EventScroll, and OnScroll reads them back. ValueChanged works the same way under
	 * EventValueChanged.
	 */
	private static Object EventScroll = new Object();
	private static Object EventValueChanged = new Object();

	/**
	 * Schange holds the last SmallChange requested, even when set_SmallChange clamps it;
	 * set_LargeChange compares against it.
	 */
	private int Schange;
	private int Lchange;
	/**
	 * Copied from BasicScrollBarUI.isDragging on every paint; stateChanged reads it to decide
	 * whether a finished adjustment ends a drag.
	 */
	private boolean isdrop;

	/**
	 * Set true at the start of each stateChanged and cleared for zero or one-block steps; only
	 * while it is true does an adjusting model raise scroll type 5.
	 */
	private boolean isfit = false;

	private DefaultBoundedRangeModel mode;

	/**
	 * Despite the names, oldwidth and newwidth hold the previous and current model values seen by
	 * stateChanged, not widths.
	 */
	private int oldwidth = 0;

	private int newwidth = 0;

	private Size defaultSize;

protected JScrollBar _peer;


	
	
	/**
	 * Hooks into BasicScrollBarUI so that paint records drag state, and block and unit scrolling
	 * raise Scroll and ValueChanged on the owning scrollBar.
	 */
	protected static class inetHscrollbarui extends BasicScrollBarUI {

		private final scrollBar owner;

		protected inetHscrollbarui(scrollBar owner) {
		  this.owner = owner;
		}

		public void paint(Graphics g, JComponent c) 
		{
			super.paint(g, c);
			
			owner.isdrop = isDragging;
		}
		/**
		 * owner.value is snapshotted before super moves the model, and that model change also runs
		 * stateChanged before control returns here. For direction 1, an exception from the first
		 * Scroll handler is printed and swallowed. ValueChanged is then raised even if
		 * stateChanged already raised it.
		 */
		protected void scrollByBlock(int direction) 
		{
			 owner.value = scrollbar.getValue();

			super.scrollByBlock(direction);


			
			
			if (direction == 1) 
			{
			 	owner.isfit = false;
				ScrollEventArgs args = new ScrollEventArgs(new ScrollEventType((long)3),scrollbar.getValue());
			 	args.parent = owner._peer;
				
			 	try {
					owner.OnScroll(args);
				} catch (Exception e) {
					
					e.printStackTrace();
				}

				owner.value=scrollbar.getValue();
				
				owner.OnValueChanged(new EventArgs());
				
				args = new ScrollEventArgs(new ScrollEventType((long)8),scrollbar.getValue());
			 	args.parent = owner._peer;
				owner.OnScroll(args);
			}

			if (direction == -1) 
			{
			 	owner.isfit = false;
				ScrollEventArgs args = new ScrollEventArgs(new ScrollEventType((long)2),scrollbar.getValue());
			 	args.parent = owner._peer;
				owner.OnScroll(args);

				owner.value=scrollbar.getValue();

				owner.OnValueChanged(new EventArgs());

				args = new ScrollEventArgs(new ScrollEventType((long)8),scrollbar.getValue());
				args.parent = owner._peer;
				owner.OnScroll(args);
			}
		}

		/**
		 * The first Scroll event carries owner.value, which stateChanged may already have synced
		 * during super.scrollByUnit. ValueChanged is raised here only if owner.value still differs
		 * from the bar, so it is not raised a second time in that case.
		 */
		protected void scrollByUnit(int direction) 
		{
			 owner.value = scrollbar.getValue();

			super.scrollByUnit(direction);
			
			if (direction == 1) 
			{
				ScrollEventArgs args = new ScrollEventArgs(new ScrollEventType((long)1),owner.value);
				args.parent = owner._peer;
				owner.OnScroll(args);
				
				if (owner.value != scrollbar.getValue()) 
				{
					owner.value = scrollbar.getValue();
					owner.OnValueChanged(new EventArgs());
				}
				
				args = new ScrollEventArgs(new ScrollEventType((long)8),scrollbar.getValue());
		 		args.parent = owner._peer;
				owner.OnScroll(args);
		
			}

			if (direction == -1) 
			{
				ScrollEventArgs args = new ScrollEventArgs(new ScrollEventType((long)0),owner.value);
				args.parent = owner._peer;
				owner.OnScroll(args);
				
				if (owner.value != scrollbar.getValue()) 
				{
					owner.value = scrollbar.getValue();
					owner.OnValueChanged(new EventArgs());
				}

				args = new ScrollEventArgs(new ScrollEventType((long)8),scrollbar.getValue());
		 		args.parent = owner._peer;
				owner.OnScroll(args);
		
			}
		}
	}

	/**
	 * Builds a vertical bar over 0..100. The replacement model has this object as its
	 * ChangeListener, so every value change, whether from code, clicks or dragging, reaches
	 * stateChanged.
	 */
	public scrollBar() 
	{
		_peer = new JScrollBar(JScrollBar.VERTICAL, 0, 0, 0, 100);
		_peer.setValueIsAdjusting(true);
		_peer.setUI(new inetHscrollbarui(this));
		// Only presses and releases are forwarded; clicks, enter and exit are ignored here.
		_peer.addMouseListener(new MouseListener() {
		

			@Override
			public void mouseClicked(MouseEvent e) {

			}

			@Override
			public void mousePressed(MouseEvent e) 
			{
				// Fires only when the modifier mask is exactly the left- or right-button mask.
				// Holding any other modifier as well suppresses MouseDown and MouseUp.
				if (e.getModifiers() == InputEvent.BUTTON1_MASK || e.getModifiers() == InputEvent.BUTTON3_MASK)
				{
					OnMouseDown(new MouseEventArgs(e));
				}
				
			}

			@Override
			public void mouseReleased(MouseEvent e) 
			{
				if (e.getModifiers() == InputEvent.BUTTON1_MASK || e.getModifiers() == InputEvent.BUTTON3_MASK)
				{
					OnMouseUp(new MouseEventArgs(e));
				}
				
			}

			@Override
			public void mouseEntered(MouseEvent e) {

			}

			@Override
			public void mouseExited(MouseEvent e) {


			}

			

		});
		DefaultBoundedRangeModel mode = new DefaultBoundedRangeModel(0,0,0,100);
		mode.addChangeListener(this);
		_peer.setModel(mode);
		_peer.addPropertyChangeListener(this);
		minimum = 0;
		_peer.setMinimum(0);
		maximum = 100;
		_peer.setMaximum(100);
		smallChange = 1;
		_peer.setUnitIncrement(1);
		largeChange = 10;
		_peer.setBlockIncrement(10);

		Schange = 1;
		Lchange = 10;

		// The model keeps value + extent <= maximum, so with an extent of 9 and a maximum of 100
		// the peer's value tops out at 91.
		_peer.setVisibleAmount(9);

		setControl(_peer);

		// Scroll bars start out of the tab order; set_TabStop_ScrollBar can change that.
		super.set_TabStop(false);
	}

	/**
	 * Creates no peer and sets no range fields, so _peer stays null and minimum, maximum and value
	 * stay 0.
	 */
	public scrollBar(TransparentProxy rp) {
		super(rp);
		
	}

	public color get_BackColor() {
		return super.get_BackColor();
	}

	public void set_BackColor(color value) {
		super.set_BackColor(value);
	}

	public image get_BackgroundImage() {
		return super.get_BackgroundImage();
	}

	public void set_BackgroundImage(image value) {
		super.set_BackgroundImage(value);
	}

	protected CreateParams get_CreateParams() 
	{
		CreateParams params = super.get_CreateParams();
		params.set_ClassName("SCROLLBAR");
		// Keeps every inherited style bit except 0x800000, which is cleared.
		params.set_Style(params.get_Style() & ~0x800000);
		return params;
	}

	protected ImeMode get_DefaultImeMode() 
	{
		return ImeMode.Disable;
	}

	public color get_ForeColor() 
	{
		return super.get_ForeColor();
	}

	public void set_ForeColor(color value) {
		super.set_ForeColor(value);
	}

	public font get_Font() {
		return super.get_Font();
	}

	public void set_Font(font value) {
		super.set_Font(value);
	}

	/**
	 * Each _ScrollBar-suffixed accessor and add/remove method forwards unchanged to the inherited
	 * Control member with the base name.
	 */
	public ImeMode get_ImeMode_ScrollBar() {
		return super.get_ImeMode();
	}

	public void set_ImeMode_ScrollBar(ImeMode value) {
		super.set_ImeMode(value);
	}

	public int get_LargeChange() {
		return largeChange;
	}

	/**
	 * A negative value throws ArgumentException. A value below the last requested SmallChange also
	 * lowers smallChange and the unit increment to it. A value wider than the range is capped at
	 * max - min + 1; with range 0..100, a request of 150 leaves largeChange and the block
	 * increment at 101.
	 */
	public void set_LargeChange(int value) {

		if (value < 0) 
		{
			String exceptionStr = new String();
			exceptionStr = 
			String.valueOf(String.valueOf(new StringBuffer("'").append(value).append("'").append(
							" is not a valid value for 'LargeChange'.  'LargeChange' ").append(
							"must be greater than or equal to 0.")));
			throw new ArgumentException(exceptionStr);
		}

		largeChange = value;
		if (value < Schange) {
			smallChange = value;
			_peer.setVisibleAmount(value - 1);
			_peer.setUnitIncrement(value);
			_peer.setBlockIncrement(value);
			largeChange = value;
		}

		else 
		{
			// The visible amount tracks one less than the block, so 10 gives 9, matching the
			// constructor.
			_peer.setVisibleAmount(value - 1);
			_peer.setBlockIncrement(value);
			largeChange = value;
		}
		
		if(largeChange >maximum-minimum)
		{
			largeChange = maximum-minimum+1;
			_peer.setBlockIncrement(largeChange);

		}
	}

	public int get_Maximum() {
		return maximum;
	}

	/**
	 * Returns early if unchanged. Otherwise it drags minimum and value down so that minimum <=
	 * value <= maximum holds in the fields. If the new maximum does not exceed the visible amount,
	 * the extent is reset to 9 before the peer's maximum is set.
	 */
	public void set_Maximum(int value) {
		if (maximum == value) {
			return;
		}

		if (minimum > value) 
		{
			minimum = value;
		}

		if(value<this.value)
		{
			this.value = value;
		}

		maximum = value;

		if (maximum <= _peer.getVisibleAmount()) {
			_peer.setVisibleAmount(9);
			
		}
	

		_peer.setMaximum(value);
	}

	public int get_Minimum() {
		return minimum;
	}

	/**
	 * Mirrors set_Maximum: it raises maximum and value as needed so the fields keep minimum <=
	 * value <= maximum. Only the minimum is pushed to the peer before the repaint.
	 */
	public void set_Minimum(int value) {
		if (minimum == value) {
			return;
		}

		if (maximum < value) {
			maximum = value;
		}
		if (value > this.value) 
		{
			this.value = value;
			 
		}
		minimum = value;
		_peer.setMinimum(value);
		_peer.repaint();

	}

	public int get_SmallChange() {
		return smallChange;
	}

	/**
	 * Negative values throw. A value above largeChange is clamped: with largeChange 10, a request
	 * of 15 stores smallChange 10 and Schange 15 and sets both increments to 10. Both branches
	 * reset the block increment to largeChange.
	 */
	public void set_SmallChange(int value) {

		String exceptionStr = null;

		if (smallChange == value) {
			return;
		}

		if (value < 0) 
		{
			exceptionStr = new String();
			exceptionStr = 
			String.valueOf(String.valueOf(new StringBuffer("'").append(value).append("'").append(
							" is not a valid value for 'SmallChange'.  'SmallChange' ").append(
							"must be greater than or equal to 0.")));
			throw new ArgumentException(exceptionStr);
		}

		smallChange = value;

		Schange = value;

		if (value > largeChange)
		{
			value = largeChange;
			_peer.setBlockIncrement(value);
			_peer.setUnitIncrement(value);

			smallChange = value;

		}

		else
		{
			_peer.setBlockIncrement(largeChange);
			
			_peer.setUnitIncrement(value);

			smallChange= value;
		}

	}

	public boolean get_TabStop_ScrollBar() 
	{
		return super.get_TabStop();
	}

	public void set_TabStop_ScrollBar(boolean value) 
	{
		super.set_TabStop(value);
	}

	public String get_Text() 
	{
		return text;
	}

	/**
	 * Stored only in this field; no peer text is set and no event is raised here.
	 */
	public void set_Text(String value) 
	{
		text = value;
	}

	public int get_Value() {
		return value;
	}

	/**
	 * The early return compares against the peer's value, not the field. The range check is
	 * inclusive, so over 0..100 both 0 and 100 pass and 101 throws. peer.setValue fires the model
	 * change that reaches stateChanged.
	 */
	public void set_Value(int value) {
		String exceptionStr = null;

		if (_peer.getValue() == value) {
			return;
		}

		if (value >= minimum && value <= maximum) 
		{
			this.value = value;
			_peer.setValue(value);
			_peer.repaint();
		}

		else 
		{
			exceptionStr = new String();
			exceptionStr = 
			String.valueOf(String.valueOf(new StringBuffer("'").append(value).append("'").append(
							" is not a valid value for 'value'. 'value' should be ").append(
							"between 'minimum' and 'maximum'.")));
			throw new ArgumentException(exceptionStr);
		}
	}

	public void add_DoubleClick_ScrollBar(eventHandler value) {
		super.add_DoubleClick(value);
	}

	public void remove_DoubleClick_ScrollBar(eventHandler value) {
		super.remove_DoubleClick(value);
	}

	public void add_MouseDown_ScrollBar(MouseEventHandler value) {
		super.add_MouseDown(value);
	}

	public void add_Click_ScrollBar(eventHandler value) {
		super.add_Click(value);
	}

	public void remove_Click_ScrollBar(eventHandler value) {
		super.remove_Click(value);
	}

	protected void OnMouseDown(MouseEventArgs e) {
		super.OnMouseDown(e);

	}

	public void remove_MouseDown_ScrollBar(MouseEventHandler value) {
		super.remove_MouseDown(value);
	}

	public void add_MouseUp_ScrollBar(MouseEventHandler value) {
		super.add_MouseUp(value);
	}

	public void remove_MouseUp_ScrollBar(MouseEventHandler value) {
		super.remove_MouseUp(value);
	}

	public void add_ImeModeChanged_ScrollBar(eventHandler value) {
		super.add_ImeModeChanged(value);
	}

	public void remove_ImeModeChanged_ScrollBar(eventHandler value) {
		super.remove_ImeModeChanged(value);
	}

	public void add_ForeColorChanged_ScrollBar(eventHandler value) {
		super.add_ForeColorChanged(value);
	}

	public void remove_ForeColorChanged_ScrollBar(eventHandler value) {
		super.remove_ForeColorChanged(value);
	}

	public void add_FontChanged_ScrollBar(eventHandler value) {
		super.add_FontChanged(value);
	}

	public void remove_FontChanged_ScrollBar(eventHandler value) {
		super.remove_FontChanged(value);
	}

	public void add_BackgroundImageChanged_ScrollBar(eventHandler value) {
		super.add_BackgroundImageChanged(value);
	}

	public void remove_BackgroundImageChanged_ScrollBar(eventHandler value) {
		super.remove_BackgroundImageChanged(value);
	}

	public void add_BackColorChanged_ScrollBar(eventHandler value) {
		super.add_BackColorChanged(value);
	}

	public void remove_BackColorChanged_ScrollBar(eventHandler value) {
		super.remove_BackColorChanged(value);
	}

	@Override
	protected void OnMouseUp(MouseEventArgs e) {
		super.OnMouseUp(e);

	}

	public void add_MouseMove_ScrollBar(MouseEventHandler value) {
		super.add_MouseMove(value);
	}

	public void remove_MouseMove_ScrollBar(MouseEventHandler value) {
		super.remove_MouseMove(value);
	}

	/**
	 * Registers under the EventScroll key that OnScroll looks up.
	 */
	public void add_Scroll(ScrollEventHandler value) {
		super.get_Events().AddHandler(EventScroll, value);
	}

	public void remove_Scroll(ScrollEventHandler value) {
		super.get_Events().RemoveHandler(EventScroll, value);
	}

	public void add_ValueChanged(eventHandler value) {
		super.get_Events().AddHandler(EventValueChanged, value);
	}

	public void remove_ValueChanged(eventHandler value) {
		super.get_Events().RemoveHandler(EventValueChanged, value);
	}

	public void add_TextChanged_ScrollBar(eventHandler value) {
		super.add_TextChanged(value);
	}

	public void remove_TextChanged_ScrollBar(eventHandler value) {
		super.remove_TextChanged(value);
	}

	public void add_Paint_ScrollBar(PaintEventHandler value) {
		super.add_Paint(value);
	}

	public void remove_Paint_ScrollBar(PaintEventHandler value) {
		super.remove_Paint(value);
	}

	@Override
	protected void OnEnabledChanged(EventArgs e) {
		super.OnEnabledChanged(e);
	}

	@Override
	protected void OnHandleCreated(EventArgs e) {
		super.OnHandleCreated(e);
	}

	/**
	 * get_Item returns null when no Scroll handler is registered, and the event is then dropped.
	 */
	protected void OnScroll(ScrollEventArgs e) {
		ScrollEventHandler handler = (ScrollEventHandler) super.get_Events().get_Item(EventScroll);


		if (handler != null) 
		{
			handler.Invoke(this, e);
			
		}

		
	}


	protected void OnValueChanged(EventArgs e) {
		eventHandler handler = (eventHandler) get_Events().get_Item(EventValueChanged);
		if (handler != null) {

			handler.Invoke(this, e);
		}

	}

	/**
	 * Appends the range and value to the base text, e.g. ", Minimum: 0, Maximum: 100, Value: 0".
	 */
	public String ToString() {
		String str = 
		String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(
						super.ToString()))).append(", Minimum: ").append(get_Minimum()).append(
						", Maximum: ").append(get_Maximum()).append(", Value: ").append(get_Value())));

		return str;
	}

	/**
	 * Called synchronously by the model on each change. It raises ValueChanged only when the value
	 * differs from the last one seen. With largeChange 10 and a previous value of 20, a move to 30
	 * or 10 clears isfit, while a drag to 23 keeps it and raises type 5.
	 */
	@Override
	public void stateChanged(ChangeEvent e) 
	{


		isfit = true;

		 newwidth = ((DefaultBoundedRangeModel) e.getSource()).getValue();

		if(newwidth!=oldwidth)
		{
			 value = _peer.getValue();
			OnValueChanged(new EventArgs());
		}

		// steps of exactly one block or no movement are not reported as thumb tracking
		if(newwidth - oldwidth == largeChange)
		{
			isfit= false;
		}

		if(newwidth - oldwidth == 0)
		{
			isfit=false;
		}
		if(oldwidth - newwidth == largeChange)
		{
			isfit=false;
		}
		oldwidth = newwidth;
		
		
			if (((DefaultBoundedRangeModel) e.getSource()).getValueIsAdjusting() && isfit) 
			{
				
				OnScroll(new ScrollEventArgs(new ScrollEventType((long)5),_peer.getValue()));
				isfit = true;
			}
			// Once adjusting stops, a drag recorded at the last paint raises type 4 with the final
			// value, followed by type 8.
			if (!((DefaultBoundedRangeModel) e.getSource()).getValueIsAdjusting() && isdrop) 
			{
			 	ScrollEventArgs args =new ScrollEventArgs(new ScrollEventType((long)4), _peer.getValue());
				args.parent=_peer;
				OnScroll(args);
				OnScroll(new ScrollEventArgs(new ScrollEventType((long)8),_peer.getValue()));
			}
		
		
			
		

	
	}

}
