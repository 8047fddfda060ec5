package system.Windows.Forms;

import javax.swing.JRadioButton;

class HalcRadioButton extends JRadioButton{
    private RadioButton m_Owner;
    /**
     * This field is shared by all instances, and each new button replaces it with its own owner.
     */
    public static Control _ctor;
    public HalcRadioButton(RadioButton owner) {
    	m_Owner = owner;
    	_ctor=owner;

    }
	
    public RadioButton getOwner() {
        return m_Owner;
    }
	
    public void updateUI() {
		// We assume HalcRadioButtonUI.createUI() implementation will
		// always return a subclass of HalcRadioButtonUI!
        setUI(HalcRadioButtonUI.createUI(this));
    }
	
    private boolean b_Entered = false;
    public boolean getEntered() {
		return b_Entered;
    }
	/*
	 * Records whether the mouse is over the button and repaints
	 * when the owner uses the Flat or Popup style.
	 */
    public void setEntered(boolean b) {
		b_Entered = b;
		// Paint only in Flat or Popup Appearance modes.
		long flatStyle = ((system.Enum) m_Owner.get_FlatStyle()).value__;
		if (flatStyle == ((system.Enum) FlatStyle.Flat).value__ || flatStyle == ((system.Enum) FlatStyle.Popup).value__) {
			repaint();
		}
    }
		
}
