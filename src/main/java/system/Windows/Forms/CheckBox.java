package system.Windows.Forms;

import java.awt.event.ActionEvent;

import system.ComponentModel.InvalidEnumArgumentException;
import system.Drawing.ContentAlignment;
import system.Drawing.Size;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.eventHandler;
import system.string;

/**
 * Represents a Windows check box.
 */
public class CheckBox extends ButtonBase
{
    public final static String AN_iNET = "system.windows.forms";

    private HalcCheckBox m_Peer;
    //Represents the value of the Appearance property.
    private Appearance m_Appearance = Appearance.Normal;
    //Represents the value of the AutoCheck property.
    private boolean m_AutoCheck = true;
    //Represents the value of the CheckAlign property.
    private ContentAlignment m_CheckAlign = ContentAlignment.MiddleLeft;
    //Represents the value of the CheckState property.
    private CheckState m_CheckState = CheckState.Unchecked;
    //Represents the value of the ThreeState property.
    private boolean m_ThreeState = false;

    private static Object EventDoubleClick = new Object();
    private static Object EventAppearance = new Object();
    private static Object EventChecked = new Object();
    private static Object EventCheckState = new Object();

    private ToolBarAppearance App;

    /**
     * Text alignment starts at MiddleLeft, the same as the check mark alignment. The initial 104 x
     * 24 size equals get_DefaultSize().
     */
    public CheckBox()
    {
        m_Peer = new HalcCheckBox(this);
        m_TextAlign = ContentAlignment.MiddleLeft;
        super.setPeer(m_Peer);
        super.set_Size(new Size(104, 24));
    }

    /**
     * This constructor leaves m_Peer null, and every setter that repaints goes through m_Peer.
     */
    public CheckBox(TransparentProxy rp)
    {
        super(rp);
    }

    /**
     * Gets or sets the appearance of a check box control.
     * System.Windows.Forms.Appearance.Normal if the check box appears as a normal
     * check box; System.Windows.Forms.Appearance.Button if the check box appears
     * as a button control that toggles its appearance. The default is Appearance.Normal.
     */
    public Appearance get_Appearance()
    {
        return m_Appearance;
    }

    /**
     * Sets the appearance of a check box control.
     * @exception InvalidEnumArgumentException The value assigned is not one of The
     * Appearance values.
     */
    public void set_Appearance(Appearance value)
    {
        // Only the values 0 and 1 are accepted. Any other value throws before any state changes.
        if (value.value__ != 0 && value.value__ != 1)
            throw new InvalidEnumArgumentException("value", (int)value.value__, Type.GetType(
                    "System.Windows.Forms.Appearance,system.windows.forms", null));

        // Assigning the current value again neither repaints nor raises AppearanceChanged.
        if (value != null && !value.Equals(m_Appearance))
        {
            m_Appearance = value;
            m_Peer.repaint();
            this.OnAppearanceChanged(new EventArgs());
        }
    }

    /**
     * Gets or sets a value indicating whether the System.Windows.Forms.CheckBox appearance
     * and behavior is altered to reflect the value of the System.Windows.Forms.CheckBox.Checked
     * property when clicked.
     * true if the appearance of the check box is changed when it is clicked; otherwise,
     * false. The default is true.
     */
    public boolean get_AutoCheck()
    {
        return m_AutoCheck;
    }

    /**
     * Sets a value indicating whether the System.Windows.Forms.CheckBox appearance
     * and behavior is altered to reflect the value of the System.Windows.Forms.CheckBox.Checked
     * property when clicked.
     */
    public void set_AutoCheck(boolean TorF)
    {
        // actionPerformed reads this flag. When it is false, a click leaves the check state
        // unchanged and only raises Click.
        m_AutoCheck = TorF;
    }

    /**
     * Gets or sets the horizontal and vertical alignment of a System.Windows.Forms.CheckBox
     * on a control.
     * One of the System.Drawing.ContentAlignment values. The default is
     * System.Drawing.ContentAlignment.MiddleLeft.
     */
    public ContentAlignment get_CheckAlign()
    {
        return m_CheckAlign;
    }

    /**
     * Sets the horizontal and vertical alignment of a System.Windows.Forms.CheckBox
     * on a control.
     * @exception InvalidEnumArgumentException The value assigned is not one of the
     * System.Drawing.ContentAlignment values.
     */
    public void set_CheckAlign(ContentAlignment align)
    {
        // Accepted values are the nine single-bit values 1, 2, 4, 16, 32, 64, 256, 512 and 1024.
        // Combined values such as 3 (1 | 2) are rejected.
        if (align.value__ != 1
                && align.value__ != 2
                && align.value__ != 4
                && align.value__ != 16
                && align.value__ != 32
                && align.value__ != 64
                && align.value__ != 256
                && align.value__ != 512
                && align.value__ != 1024)
            throw new InvalidEnumArgumentException("value", (int)align.value__, Type.GetType(
                    "System.Drawing.ContentAlignment,system.drawing", null));

        // An equal value skips the repaint. No event is raised for this property.
        if (align != null && !align.Equals(m_CheckAlign))
        {
            m_CheckAlign = align;
            m_Peer.repaint();
        }
    }

    /**
     * Gets or sets a value indicating whether the check box is in the checked state.
     * true if the check box is checked; otherwise, false.
     */
    public boolean get_Checked()
    {
        // Message 240 passes through WndProc before the state is read. Indeterminate reads as
        // checked here, because only Unchecked returns false.
        Message m = new Message();
        m.set_Msg(240);
        this.WndProc(m);
        return m_CheckState.value__ != CheckState.Unchecked.value__;
    }

    /**
     * Sets a value indicating whether the check box is checked.
     */
    public void set_Checked(boolean TorF)
    {
        // true always maps to Checked, never Indeterminate, even when ThreeState is on.
        Message m = new Message();
        m.set_Msg(241);
        this.WndProc(m);
        set_CheckState(TorF ? CheckState.Checked
            : CheckState.Unchecked);
    }

    /**
     * Gets or sets the state of a check box.
     * @exception InvalidEnumArgumentException The value assigned is not one of the
     * System.Windows.Forms.CheckBox.CheckState values.
     */
    public CheckState get_CheckState()
    {
        // The stored state is returned after message 242 passes through WndProc.
        Message m = new Message();
        m.set_Msg(242);
        this.WndProc(m);
        return this.m_CheckState;
    }

    public void set_CheckState(CheckState state)
    {
        // The message is sent before validation, so it goes out even for a value that is then
        // rejected.
        Message m = new Message();
        m.set_Msg(243);
        this.WndProc(m);

        // Only 0, 1 and 2 pass this check.
        if (state.value__ != CheckState.Checked.value__
                && state.value__ != CheckState.Unchecked.value__
                && state.value__ != CheckState.Indeterminate.value__)
            throw new InvalidEnumArgumentException("value", (int)state.value__, Type.GetType(
                    "System.Windows.Forms.CheckState,system.windows.forms", null));

        if (state != null && !state.Equals(m_CheckState))
        {
            // Both flags are taken before the field is overwritten. For example, Checked to
            // Indeterminate leaves both false, so only CheckStateChanged fires. Unchecked to
            // Indeterminate fires both events.
            boolean isUnchecked0 = (state.value__ == CheckState.Unchecked.value__),
                isUnchecked1 = (m_CheckState.value__ == CheckState.Unchecked.value__);

            m_CheckState = state;

            // currentStep follows the state so that the next click advances from a state set in
            // code. It indexes checkStates.
            if (state.value__ == CheckState.Unchecked.value__)
                currentStep = 0;
            else if (state.value__ == CheckState.Checked.value__)
                currentStep = 1;
            else if (state.value__ == CheckState.Indeterminate.value__)
                currentStep = 2;

            m_Peer.repaint();

            // CheckedChanged is always raised before CheckStateChanged.
            if(isUnchecked0 != isUnchecked1){
                OnCheckedChanged(new EventArgs());
            }

            OnCheckStateChanged(new EventArgs());
        }
    }

    /**
     * Gets or sets a value indicating whether the check box will allow three check
     * states rather than two.
     * true if the System.Windows.Forms.CheckBox is able to display three check states;
     * otherwise, false. The default is false.
     */
    public boolean get_ThreeState()
    {
        return this.m_ThreeState;
    }

    public void set_ThreeState(boolean TorF)
    {
        // This only stores the flag. An Indeterminate state stays as it is until the next click
        // moves it to Unchecked.
        if (this.m_ThreeState == TorF)
            return;
        this.m_ThreeState = TorF;
    }

    public void actionPerformed(ActionEvent e)
    {
        // Focus is taken before the state changes and before Click is raised.
        m_Peer.grabFocus();

        if (this.m_AutoCheck)
        {
            // The cycle length is recomputed on each click, so a ThreeState change applies at
            // once. Three-state cycles 0, 1, 2, 0. In two-state mode, step 2 goes to 0 rather than
            // (2 + 1) % 2 = 1.
            this.stepLength = this.m_ThreeState ? 3 : 2;
            if (this.stepLength == 2 && this.currentStep == 2)
                this.currentStep = 0;
            else
                this.currentStep = (this.currentStep + 1) % this.stepLength;
            // Change events fire here, before the Click event below.
            this.set_CheckState(checkStates[this.currentStep]);
        }
        // Click is raised whether or not AutoCheck changed the state.
        this.OnClick(new EventArgs(e));
    }

    /**
     * The order must match the mapping in set_CheckState: index 0 is Unchecked, 1 is Checked, 2 is
     * Indeterminate.
     */
    private CheckState[] checkStates = { CheckState.Unchecked, CheckState.Checked,
        CheckState.Indeterminate };

    private int stepLength = 2;

    private int currentStep = 0;

    protected Size get_DefaultSize()
    {
        return new Size(104, 24);
    }

    public ContentAlignment get_TextAlign()
    {
        return super.get_TextAlign();
    }

    public void set_TextAlign(ContentAlignment align)
    {
        super.set_TextAlign(align);
    }

    public String ToString()
    {
        // The state is shown as its number; for example, Checked gives ", CheckState: 1".
        Long state = new Long(get_CheckState().value__);
        return string.Concat(super.ToString(), ", CheckState: ", state.toString());
    }

    protected CreateParams get_CreateParams()
    {
        return super.get_CreateParams();
    }

    protected accessibleObject CreateAccessibilityInstance()
    {
        return super.CreateAccessibilityInstance();
    }

    protected boolean ProcessMnemonic(char charCode)
    {
        return super.ProcessMnemonic(charCode);
    }

    /**
     * Raises the System.Windows.Forms.Control.Click() event.
     */
    protected void OnClick(EventArgs e)
    {
        super.OnClick(e);
    }

    protected void OnHandleCreated(EventArgs e)
    {
        super.OnHandleCreated(e);
    }

    protected void OnMouseUp(MouseEventArgs mevtArgs)
    {
        super.OnMouseUp(mevtArgs);
    }

    /**
     * Occurs when the check box is double-clicked.
     */
    public void add_DoubleClick_CheckBox(eventHandler handler)
    {
        // Each event has its own static token as its handler key. Sharing a token would merge two
        // events' handler lists.
        super.get_Events().AddHandler(EventDoubleClick, handler);
    }

    public void remove_DoubleClick_CheckBox(eventHandler handler)
    {
        super.get_Events().RemoveHandler(EventDoubleClick, handler);
    }

    /**
     * Occurs when the value of the System.Windows.Forms.CheckBox.Appearance property
     * changes.
     */
    public void add_AppearanceChanged(eventHandler handler)
    {
        super.get_Events().AddHandler(EventAppearance, handler);
    }

    public void remove_AppearanceChanged(eventHandler handler)
    {
        super.get_Events().RemoveHandler(EventAppearance, handler);
    }

    /**
     * Raises the AppearanceChanged() event.
     */
    protected void OnAppearanceChanged(EventArgs e)
    {
        // Nothing happens when no handler is registered. The same holds for the other On methods
        // below.
        eventHandler handler = (eventHandler)super.get_Events().get_Item(EventAppearance);

        if (handler != null)
            handler.Invoke(this, e);
    }

    /**
     * Occurs when the value of the System.Windows.Forms.CheckBox.Checked property
     * changes.
     */
    public void add_CheckedChanged(eventHandler handler)
    {
        super.get_Events().AddHandler(EventChecked, handler);
    }

    public void remove_CheckedChanged(eventHandler handler)
    {
        super.get_Events().RemoveHandler(EventChecked, handler);
    }

    /**
     * Raises the CheckedChanged() event.
     */
    protected void OnCheckedChanged(EventArgs e)
    {
        eventHandler handler = (eventHandler)super.get_Events().get_Item(EventChecked);

        if (handler != null)
            handler.Invoke(this, e);
    }

    /**
     * Occurs when the value of the System.Windows.Forms.CheckBox.CheckState property
     * changes.
     */
    public void add_CheckStateChanged(eventHandler handler)
    {
        super.get_Events().AddHandler(EventCheckState, handler);
    }

    public void remove_CheckStateChanged(eventHandler handler)
    {
        super.get_Events().RemoveHandler(EventCheckState, handler);
    }

    /**
     * Raises the CheckStateChanged() event.
     */
    protected void OnCheckStateChanged(EventArgs e)
    {
        eventHandler handler = (eventHandler)super.get_Events().get_Item(EventCheckState);

        if (handler != null)
            handler.Invoke(this, e);
    }

    /**
     * Provides information about an instance of the System.Windows.Forms.CheckBox control to
     * accessibility client applications.
     */
    public static class CheckBoxAccessibleObject extends ButtonBaseAccessibleObject
    {
        public final static String AN_iNET = "system.windows.forms";

        public CheckBoxAccessibleObject(Control owner)
        {
            super(owner);
        }

        public CheckBoxAccessibleObject(TransparentProxy rp)
        {
            super(rp);
        }

        /**
         * Gets a string that describes the default action of the System.Windows.Forms.CheckBox.
         * A string that contains the word or phrase Check.
         */
        public String get_DefaultAction()
        {
            // Indeterminate counts as checked here, so it reports "UnCheck".
            if (!((CheckBox)get_Owner()).get_Checked())
                return "Check";
            return "UnCheck";
        }

        /**
         * Gets or sets the role of the System.Windows.Forms.CheckBox.
         * One of the System.Windows.Forms.AccessibleRole values describing the CheckBox.
         */
        public accessibleRole get_Role()
        {
            return new accessibleRole(44L);
        }

        /**
         * Gets the state of the System.Windows.Forms.CheckBox.
         * One of the System.Windows.Forms.AccessibleStates values describing the state
         * of the CheckBox.
         */
        public AccessibleStates get_State()
        {
            CheckState state = null;

            state = ((CheckBox)get_Owner()).get_CheckState();

            // States 1 and 2 each OR one extra bit into the base state. State 0 returns the base
            // state unchanged.
            switch ((int)state.value__)
            {
            default:
                return super.get_State();
            case 1:
                return new AccessibleStates(16 | ((system.Enum)super.get_State()).value__);
            case 2:
                return new AccessibleStates(32 | ((system.Enum)super.get_State()).value__);
            }
        }
    }
}
