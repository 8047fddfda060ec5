/*
 * Wraps a Swing JProgressBar as a forms control. The Swing bar holds the minimum, maximum and
 * value, while plain fields hold the colors, font, image, step and right-to-left setting. Setters
 * for those fields raise the matching Control change event only when the new value differs, and
 * the range setters write through to the Swing bar, whose getters read back from it. Increment and
 * PerformStep clamp a moved value into range, but set_Value rejects out-of-range values. Each
 * model change of the Swing bar comes back through stateChanged, which invokes the handlers
 * registered with addHandleCreated.
 */
package system.Windows.Forms;

import java.awt.Color;

import javax.swing.JProgressBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import system.ArgumentException;
import system.ComponentModel.InvalidEnumArgumentException;
import system.Drawing.Size;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.image;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.eventHandler;

public class ProgressBar extends Control implements ChangeListener {
	public final static String AN_iNET ="system.windows.forms";
	private boolean _AllowDrop  = false;
	private color _BackColor  = SystemColors.get_Control();
	private image img  = null;
	private font _Font  = null;
	private color _ForeColor  = SystemColors.get_ControlText();
	public int _Maximum=100;
	public int _Minimum=0;
	private RightToLeft _RightToLeft = null;
	public int _Step=10;
	public int _Value=0;
	

	private Size _DefaultSize = null;
	private boolean CauseValidation = false;
	private boolean tabStop = false;
	private JProgressBar progressbar=null;

	/**
	 * Registers this control as the bar's change listener, then hands the bar to Control as the
	 * wrapped component and sets the size to 100 by 23, the same size get_DefaultSize returns.
	 */
	public ProgressBar(){
		super();
		progressbar = new JProgressBar();
		progressbar.addChangeListener(this);
		progressbar.setSize(100, 23);
		
		super.setControl(progressbar);
		progressbar.setForeground(new Color(10,36,106));
		
		super.set_Size(new Size(100,23));
	}	
	/**
	 * Leaves progressbar null, so the range, value and increment members, which all read the Swing
	 * bar, do not apply to an instance built this way.
	 */
	public ProgressBar(TransparentProxy rp){
		super(rp);
	}
	public void set_AllowDrop(boolean bool) {
		this._AllowDrop = bool;
	}
	public boolean get_AllowDrop() {
		return this._AllowDrop;
	}
	/**
	 * The change event is raised before the field is assigned, so during that call the field still
	 * holds the old color; a distinct but Equals-equal color raises nothing.
	 */
	public void set_BackColor(color col){
		if(!this._BackColor.Equals(col)) {
			super.OnBackColorChanged(new EventArgs());
			this._BackColor = col;
		}
	}
	public color get_BackColor(){
		return this._BackColor;
	}
	public void set_BackgroundImage(image im){
		// The comparison handles null: null to null raises nothing, while null to an image, an
		// image to null or one image to a different one raises the event and then stores the new
		// image.
		if(this.img == null ? im != null : !(this.img.Equals(im))) {
			super.OnBackgroundImageChanged(new EventArgs());
			this.img = im;
		}
	}
	public image get_BackgroundImage(){
		return this.img;
	}
	public void set_Font(font f) {
		if(this._Font == null ? f != null : !(this._Font.Equals(f))) {
			super.OnFontChanged(new EventArgs());
			this._Font = f;
		}
	}
	public font get_Font(){
		return this._Font;
	}
	public void set_ForeColor(color col) {
		if(!this._ForeColor.Equals(col)) {
			super.OnForeColorChanged(new EventArgs());
			this._ForeColor = col;
		}		
	}
	public color get_ForeColor(){
		return this._ForeColor;
	}
	/**
	 * Only negative values are rejected; if the new maximum is below the current minimum or value,
	 * JProgressBar's model pulls those down to it.
	 */
	public void set_Maximum(int Maximum) {
		if (Maximum<0)
			throw new ArgumentException();
		this._Maximum = Maximum;
		this.progressbar.setMaximum(Maximum);
	}
	public int get_Maximum(){
		// The field is refreshed from the Swing bar, because raising the minimum above the maximum
		// moves the bar's maximum without touching this field.
		_Maximum=progressbar.getMaximum();
		return this._Maximum;
	}
	public void set_Minimum(int mi){
		if(mi<0)
			throw new ArgumentException();
		this._Minimum=mi;
		this.progressbar.setMinimum(mi);
	}
	public int get_Minimum(){
		this._Minimum=this.progressbar.getMinimum();
		return this._Minimum;
	}
	public void set_RightToLeft(RightToLeft value){
		// The value's underlying number is looked up in the enum type named by the string plus
		// AN_iNET; a number that names no member throws InvalidEnumArgumentException carrying that
		// number.
		if (!system.Enum.IsDefined(Type.GetType("System.Windows.Forms.RightToLeft"+","+ProgressBar.AN_iNET,null), (RightToLeft) system.Enum.GetEnum("System.Windows.Forms.RightToLeft"+","+ProgressBar.AN_iNET, value.value__)))
		{
			throw new InvalidEnumArgumentException("RightToLeft", (int) value.value__, Type.GetType("System.Windows.Forms.RightToLeft"+","+ProgressBar.AN_iNET,null));
		}
		// The comparison is by reference, so the event fires only when a different constant is
		// set, and it fires before the field changes.
		if (this._RightToLeft != value) {
			super.OnRightToLeftChanged(new EventArgs());
			this._RightToLeft = value;
		}
	}
	public RightToLeft get_RightToLeft(){
		return this._RightToLeft;
	}
	/**
	 * The step is not validated: zero makes PerformStep change nothing, and a negative step moves
	 * the bar down.
	 */
	public void set_Step(int s){
		this._Step=s;
	}
	public int get_Step(){
		return this._Step;
	}
    /**
     * The bounds come from the Swing bar, not the public fields; with range 0..100, both 101 and
     * -1 throw ArgumentException and leave everything unchanged.
     */
    public void set_Value(int v){
		if (v>progressbar.getMaximum())
		throw new ArgumentException();
		if (v<progressbar.getMinimum())
			throw new ArgumentException();
		// The field is only stored; get_Value reads the Swing bar instead.
		this._Value=v;
		int oldValue = progressbar.getValue();
		// A downward move passes through zero first, so going from 80 to 30 produces two model
		// changes and two stateChanged calls.
		if (v<oldValue){
			progressbar.setValue(0);
			progressbar.repaint();
		}
		progressbar.setValue(v);
		progressbar.repaint();
    }
    public int get_Value(){
		return progressbar.getValue();
    }
    public String get_Text(){
		return super.get_Text();
	}
	public void set_Text(String value){
		super.set_Text(value);
	}
	public boolean get_CausesValidation_ProgressBar() {
		return super.get_CausesValidation();
	}
	public void set_CausesValidation_ProgressBar(boolean value) {
		super.set_CausesValidation(value);
	}
	public boolean get_TabStop_ProgressBar() {
		return super.get_TabStop();
	}
	public void set_TabStop_ProgressBar(boolean value) {
		super.set_TabStop(value);
	}
	/**
	 * Sets only the class name on a new CreateParams, rather than starting from inherited
	 * settings.
	 */
	protected CreateParams get_CreateParams(){
		CreateParams create = new CreateParams();
		create.set_ClassName("msctls_progress32");
		return create;
    }
	protected ImeMode get_DefaultImeMode(){
		return ImeMode.Disable;
	}
	public ImeMode get_ImeMode_ProgressBar() {
		return super.get_ImeMode();
	}
	public void set_ImeMode_ProgressBar(ImeMode mode) {
		super.set_ImeMode(mode);
	}
	protected Size get_DefaultSize(){
		return new Size(100,23);
	}
	/**
	 * Clamps instead of throwing: at value 95 with maximum 100, Increment(10) sets 100, and at
	 * value 5 with minimum 0, Increment(-10) sets 0.
	 */
	public void Increment(int value)
	{
		int v = progressbar.getValue();
		v+=value;
		if (v>progressbar.getMaximum())
			v=progressbar.getMaximum();
		if (v<progressbar.getMinimum())
			v=progressbar.getMinimum();
		progressbar.setValue(v);
		progressbar.repaint();
	}
	/**
	 * Uses the current _Step, 10 by default; with range 0..100, the tenth call starting from 0
	 * reaches 100, and later calls stay there.
	 */
	public void PerformStep()
	{
		this.Increment(_Step);
	
	}
	/**
	 * With the defaults this gives "System.Windows.Forms.ProgressBar, Minimum:0, Maximum:100,
	 * Value:0".
	 */
	public String ToString()
	{
		int min = progressbar.getMinimum();
		int max = progressbar.getMaximum();
		int val = progressbar.getValue();
		return new String("System.Windows.Forms.ProgressBar, Minimum:"+min+", Maximum:"+max+", Value:"+val);
	}
	
	/**
	 * Empty, so creating a handle raises nothing here; HandleCreated handlers run from
	 * stateChanged instead.
	 */
	protected void CreateHandle(){
	
	}
	/**
	 * Swing calls this for every change to the bar's model, whether value, minimum or maximum; the
	 * Swing event is wrapped in EventArgs and passed on to the HandleCreated handlers.
	 */
	public void stateChanged(ChangeEvent e) {
		
		EventArgs arg=new EventArgs(e);
		this.OnHandleCreated(arg);
	}
	protected void OnHandleCreated(EventArgs e)
	{
		// Handlers are fetched under the private static key, so only those added through
		// addHandleCreated run; if none are registered, nothing happens.
		eventHandler handler = (eventHandler) super.get_Events().get_Item(EventHandleCreated);
		if (handler != null) {
			handler.Invoke(this, e);
		}
	}
	public void addHandleCreated(eventHandler handler){
		super.get_Events().AddHandler(EventHandleCreated, handler);
	}
	public void removeHandleCreated(eventHandler handler) {
		super.get_Events().RemoveHandler(EventHandleCreated, handler);
	}
	/**
	 * Each add/remove pair from here on puts the handler into, or takes it out of, this control's
	 * event list under the named Control key.
	 */
	public void add_BackColorChanged_ProgressBar(eventHandler value) {
		super.get_Events().AddHandler(Control.EventBackColor, value); 
	}
	public void remove_BackColorChanged_ProgressBar(eventHandler value) {
		super.get_Events().RemoveHandler(Control.EventBackColor, value); 
	}
	public void add_BackgroundImageChanged_ProgressBar(eventHandler value) {
		super.get_Events().AddHandler(Control.EventBackgroundImage, value); 
	}
	public void remove_BackgroundImageChanged_ProgressBar(eventHandler value) {
		super.get_Events().RemoveHandler(Control.EventBackgroundImage, value); 
	}
	public void add_CausesValidationChanged_ProgressBar(eventHandler value) {
		super.get_Events().AddHandler(Control.EventCausesValidation, value); 
	}
	public void remove_CausesValidationChanged_ProgressBar(eventHandler value) {
		super.get_Events().RemoveHandler(Control.EventCausesValidation, value); 
	}
	public void add_DoubleClick_ProgressBar(eventHandler value) {
		super.get_Events().AddHandler(Control.EventDoubleClick, value); 
	}
	public void remove_DoubleClick_ProgressBar(eventHandler value) {
		super.get_Events().RemoveHandler(Control.EventDoubleClick, value); 
	}
	public void add_Enter_ProgressBar(eventHandler value) {
		super.get_Events().AddHandler(Control.EventEnter, value); 
	}
	public void remove_Enter_ProgressBar(eventHandler value) {
		super.get_Events().RemoveHandler(Control.EventEnter, value); 
	}
	public void add_FontChanged_ProgressBar(eventHandler value) {
		super.get_Events().AddHandler(Control.EventFont, value); 
	}
	public void remove_FontChanged_ProgressBar(eventHandler value) {
		super.get_Events().RemoveHandler(Control.EventFont, value); 
	}
	public void add_ForeColorChanged_ProgressBar(eventHandler value) {
		super.get_Events().AddHandler(Control.EventForeColor, value); 
	}
	public void remove_ForeColorChanged_ProgressBar(eventHandler value) {
		super.get_Events().RemoveHandler(Control.EventForeColor, value); 
	}
	public void add_ImeModeChanged_ProgressBar(eventHandler value) {
		super.get_Events().AddHandler(Control.EventImeModeChanged, value); 
	}
	public void remove_ImeModeChanged_ProgressBar(eventHandler value) {
		super.get_Events().RemoveHandler(Control.EventImeModeChanged, value); 
	}
	public void add_KeyDown_ProgressBar(KeyEventHandler value) {
		super.get_Events().AddHandler(Control.EventKeyDown, value); 
	}
	public void remove_KeyDown_ProgressBar(KeyEventHandler value) {
		super.get_Events().RemoveHandler(Control.EventKeyDown, value); 
	}
	public void add_KeyPress_ProgressBar(KeyPressEventHandler value) {
		super.get_Events().AddHandler(Control.EventKeyPress, value); 
	}
	public void remove_KeyPress_ProgressBar(KeyPressEventHandler value) {
		super.get_Events().RemoveHandler(Control.EventKeyPress, value); 
	}
	public void add_KeyUp_ProgressBar(KeyEventHandler value) {
		super.get_Events().AddHandler(Control.EventKeyUp, value); 
	}
	public void remove_KeyUp_ProgressBar(KeyEventHandler value) {
		super.get_Events().RemoveHandler(Control.EventKeyUp, value); 
	}
	public void add_Leave_ProgressBar(eventHandler value) {
		super.get_Events().AddHandler(Control.EventLeave, value); 
	}
	public void remove_Leave_ProgressBar(eventHandler value) {
		super.get_Events().RemoveHandler(Control.EventLeave, value); 
	}
	public void add_Paint_ProgressBar(PaintEventHandler value) {
		super.get_Events().AddHandler(Control.EventPaint, value); 
	}
	public void remove_Paint_ProgressBar(PaintEventHandler value) {
		super.get_Events().RemoveHandler(Control.EventPaint, value); 
	}
	public void add_RightToLeftChanged_ProgressBar(eventHandler value) {
		super.get_Events().AddHandler(Control.EventRightToLeft, value); 
	}
	public void remove_RightToLeftChanged_ProgressBar(eventHandler value) {
		super.get_Events().RemoveHandler(Control.EventRightToLeft, value); 
	}
	public void add_TabStopChanged_ProgressBar(eventHandler value) {
		super.get_Events().AddHandler(Control.EventTabStop, value); 
	}
	public void remove_TabStopChanged_ProgressBar(eventHandler value) {
		super.get_Events().RemoveHandler(Control.EventTabStop, value); 
	}
	public void add_TextChanged_ProgressBar(eventHandler value) {
		super.get_Events().AddHandler(Control.EventText, value); 
	}
	public void remove_TextChanged_ProgressBar(eventHandler value) {
		super.get_Events().RemoveHandler(Control.EventText, value); 
	}
	/**
	 * One key object shared by every ProgressBar; the event list matches it by identity.
	 */
	private static Object EventHandleCreated = new Object();
}
