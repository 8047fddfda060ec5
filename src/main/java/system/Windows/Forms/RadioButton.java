package system.Windows.Forms;

import java.awt.event.ActionEvent;

import system.ComponentModel.InvalidEnumArgumentException;
import system.Drawing.ContentAlignment;
import system.Drawing.Size;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.eventHandler;

/**
 * Radio button that delegates drawing and clicking to a peer. Checking one button unchecks every
 * other radio button under the same parent.
 */
public class RadioButton
    extends ButtonBase
{

    public static final String AN_iNET = "system.windows.forms";

    /**
     * Set only by the default constructor. The proxy constructor leaves it null.
     */
    private HalcRadioButton m_Peer;

    private Appearance m_Appearance = Appearance.Normal;

    private boolean m_AutoCheck = true;

    private ContentAlignment m_CheckAlign = ContentAlignment.MiddleLeft;

    private boolean m_Checked = false;

    /*
      Keys for the handlers of this control's own events
      in the events list of the super class.
    */

    private static Object EventChecked = new Object();

    private static Object EventAppearance = new Object();


    public RadioButton()
    {
        m_Peer = new HalcRadioButton(this);
        m_TextAlign = ContentAlignment.MiddleLeft;
        super.setPeer(m_Peer);

        // Radio buttons start with tab stop turned off.
        set_TabStop_RadioButton(false);

        // Same 104 x 24 size that get_DefaultSize reports, so the two must be changed together.
        super.set_Size(new Size(104, 24));

    }
    /**
     * Constructor for a remoting proxy.
     * @param rp
     */
    public RadioButton(TransparentProxy rp)
    {
        super(rp);
    }

    /**
     * Gets or sets the appearance of a <see cref="RadioButton"/> control.
     * @return
     */
    public Appearance get_Appearance()
    {
        return m_Appearance;
    }
    /**
     * Sets the appearance of a <see cref="RadioButton"/> control.
     */
    public void set_Appearance(Appearance value)
    {
        // Null and unchanged values return early, so neither a repaint nor AppearanceChanged
        // happens for them.
        if (value == null || value.Equals(m_Appearance))
        {
            return ;
        }
        // The numeric value is checked against the registered Appearance type. An undefined value
        // throws InvalidEnumArgumentException before the field is touched.
        if (!system.Enum.IsDefined(Type.GetType("System.Windows.Forms.Appearance,system.windows.forms", null), (Appearance) system.Enum.GetEnum("System.Windows.Forms.Appearance,system.windows.forms",value.value__)))
        {
            throw new InvalidEnumArgumentException("value", (int) value.value__, Type.GetType("System.Windows.Forms.Appearance,system.windows.forms", null));
        }
        // The field is updated before the repaint and the event, so both already see the new
        // appearance.
        m_Appearance = value;

        m_Peer.repaint();

        OnAppearanceChanged(new EventArgs());
    }

    /**
     * Gets or sets a value indicating
     * whether the <see cref="Checked"/> value and the appearance
     * of the control automatically change when
     * the control is clicked.
     * @return
     */
    public boolean get_AutoCheck()
    {
        return m_AutoCheck;
    }
    /**
     * Sets a value indicating whether the <see cref="Checked" />
     * value and the
     * appearance of the control automatically change when the control
     * is clicked.
     * @param TorF
     */
    public void set_AutoCheck(boolean TorF)
    {
        // No repaint and no event here. The flag is read on the next click in actionPerformed.
        m_AutoCheck = TorF;
    }

    /**
     * Gets or sets the alignment of a <see cref="RadioButton"/> control on a form.
     * @return
     */
    public ContentAlignment get_CheckAlign()
    {
        return m_CheckAlign;
    }
    /**
     * Sets the alignment of a <see cref="RadioButton"/> control on a form.
     */
    public void set_CheckAlign(ContentAlignment align)
    {
        // Null or unchanged alignment returns without a repaint. This property raises no change
        // event.
        if (align == null || align.Equals(m_CheckAlign))
        {
            return ;
        }
        // An undefined ContentAlignment value throws before the field changes.
        if (!system.Enum.IsDefined(Type.GetType("System.Drawing.ContentAlignment,system.drawing", null), align))
        {
            throw new InvalidEnumArgumentException("value", (int) align.value__, Type.GetType("System.Drawing.ContentAlignment,system.drawing", null));
        }
        m_CheckAlign = align;
        m_Peer.repaint();
    }

    /**
     * Gets or sets a value indicating whether the control is checked.
     * @return
     */
    public boolean get_Checked()
    {
        return m_Checked;
    }
    /**
     * Sets a value indicating whether the control is checked.
     * Checking it unchecks the other radio buttons of the same parent.
     */
    public void set_Checked(boolean TorF)
    {

        // This early return also ends the recursion below: unchecking a sibling that is already
        // unchecked stops here without raising CheckedChanged.
        if (m_Checked == TorF)
        {

            return ;
        }

        m_Checked = TorF;

        m_Peer.repaint();

        // Only checking propagates. Unchecking this button leaves its siblings alone, so a group
        // can end up with none checked.
        if (m_Checked)
        {
            Control parent = get_Parent();
            // Without a parent there are no siblings to update.
            if (parent != null)
            {
                Control.ControlCollection ctrls = parent.get_Controls();
                int count = ctrls.get_Count();
                RadioButton rbtn;
                // Walks every control of the parent, not only radio buttons. Each checked sibling
                // raises its own CheckedChanged before this button's event fires.
                for (int i = 0; i < count; i++)
                {

                    if (ctrls.get_Item_IList(i) instanceof RadioButton )
                    {

                        rbtn = (RadioButton) ctrls.get_Item_IList(i);
                        // Skips this button, otherwise it would immediately uncheck itself.
                        if (! rbtn.Equals(this))
                        {

                            rbtn.set_Checked(false);

                        }

                    }

                }
            }
        }
        // Raised for both checking and unchecking.
        OnCheckedChanged(new EventArgs());
    }


    /**
     * Provides click handling for the peer and adds
     * support for the Checked property.
     *
     * @param evt
     */
    public void actionPerformed(ActionEvent evt)
    {

        // The button takes focus before any state change.
        m_Peer.grabFocus();

        // A click only ever checks. Clicking a button that is already checked, or clicking with
        // AutoCheck off, leaves Checked unchanged, but Click is still raised.
        if (m_AutoCheck && !m_Checked)
        {set_Checked(! m_Checked);}OnClick(new EventArgs(evt));}
public String ToString(){return new String("System.Windows.Forms.RadioButton, Checked: "
        .concat(String.valueOf(String.valueOf(m_Checked))));
}/*OVERRIDABLE PROPERTY BACK END*/
/**
 * Must match the size set in the default constructor.
 */
protected Size get_DefaultSize(){return new Size(104, 24);}
protected CreateParams get_CreateParams(){return super.get_CreateParams();}
/**
 * These accessors forward to the base TabStop property. The constructor uses the setter.
 */
public boolean get_TabStop_RadioButton(){return super.get_TabStop();}
public void set_TabStop_RadioButton(boolean TorF){super.set_TabStop(TorF);}/*OVERRIDABLE METHOD BACK END*/
protected accessibleObject CreateAccessibilityInstance(){return new RadioButtonAccessibleObject(this);}/**Processes a mnemonic character.This method is called to give the control an opportunity to process
 * a mnemonic character.
 * @param charCode
 * @return
 */protected boolean ProcessMnemonic(char charCode){return super.ProcessMnemonic(charCode);}/**Generates a click for the control.
 * The click is simulated through the peer, which raises
 * the Click event.
 */public void PerformClick(){m_Peer.doClick();}
    /**
     * Every On* override here sends the same message through WndProc first, then invokes any
     * handler stored under its event key. With no handler, only the message is sent.
     */
    protected void OnClick(EventArgs evtArgs)
    {

        Message m = new Message();
        m.set_Msg(522);

        WndProc(m, null);

        eventHandler handler = (eventHandler) super.get_Events().get_Item(Control.EventClick);
        if (handler != null)
        {handler.Invoke(this, evtArgs);}}
    protected void OnEnter(EventArgs evtArgs)
    {

        Message m = new Message();
        m.set_Msg(522);

        WndProc(m, null);

        eventHandler handler = (eventHandler) super.get_Events().get_Item(Control.EventEnter);
        if (handler != null)
        {handler.Invoke(this, evtArgs);}}
    protected void OnHandleCreated(EventArgs evtArgs)
    {

        Message m = new Message();
        m.set_Msg(522);

        WndProc(m, null);

        eventHandler handler = (eventHandler) super.get_Events().get_Item(Control.EventHandleCreated);
        if (handler != null)
        {handler.Invoke(this, evtArgs);}}
    protected void OnMouseUp(MouseEventArgs mevtArgs)
    {

        Message m = new Message();
        m.set_Msg(522);

        WndProc(m, null);

        eventHandler handler = (eventHandler) super.get_Events().get_Item(Control.EventMouseUp);
        if (handler != null)
        {handler.Invoke(this, mevtArgs);}}
    protected void OnAppearanceChanged(EventArgs e)
    {

        Message m = new Message();
        m.set_Msg(522);

        WndProc(m, null);

        eventHandler handler = (eventHandler) super.get_Events().get_Item(EventAppearance);
        if (handler != null)
        {handler.Invoke(this, e);}}
/**
 * AppearanceChanged handlers are stored under EventAppearance, the key OnAppearanceChanged reads.
 */
public void add_AppearanceChanged(eventHandler handler)
{super.get_Events().AddHandler(EventAppearance, handler);}public void remove_AppearanceChanged(eventHandler handler)
{super.get_Events().RemoveHandler(EventAppearance, handler);}
    protected void OnCheckedChanged(EventArgs evtArgs)
    {

        Message m = new Message();
        m.set_Msg(522);

        WndProc(m, null);

        eventHandler handler = (eventHandler) super.get_Events().get_Item(EventChecked);
        if (handler != null)
        {handler.Invoke(this, evtArgs);}}
/**
 * CheckedChanged handlers are stored under EventChecked, the key OnCheckedChanged reads.
 */
public void add_CheckedChanged(eventHandler handler)
{super.get_Events().AddHandler(EventChecked, handler);}public void remove_CheckedChanged(eventHandler handler)
{super.get_Events().RemoveHandler(EventChecked, handler);}/**This member overrides Control.OnDoubleClick(System.EventArgs).
 * @param e
 */protected void OnDoubleClick(EventArgs e)
{

    Message m = new Message();
    m.set_Msg(522);

    WndProc(m, null);

}public void add_DoubleClick_RadioButton(eventHandler value)
{super.get_Events().AddHandler(Control.EventDoubleClick, value);}public void remove_DoubleClick_RadioButton(eventHandler value)
{super.get_Events().RemoveHandler(Control.EventDoubleClick, value);}
/**Provides information about a <see cref="RadioButton"/> control
 * to accessibility client applications.
 */
public static class RadioButtonAccessibleObject
    extends Control.ControlAccessibleObject
{
    public static final String AN_iNET="system.windows.forms";/**Initializes a new instance of the <see cref="RadioButton.RadioButtonAccessibleObject"/> class.
 * @param owner
 */
    public RadioButtonAccessibleObject(Control owner)
{super(owner);}/**Initializes a new instance of the <see cref="RadioButton.RadioButtonAccessibleObject"/> class.
 * @param rp
 */
    public RadioButtonAccessibleObject(TransparentProxy rp)
{super(rp);
}

public void DoDefaultAction()
{
    // Runs action 0 of the wrapped component's AccessibleAction.
    accessible.getAccessibleAction().doAccessibleAction(0);
}
}
}
