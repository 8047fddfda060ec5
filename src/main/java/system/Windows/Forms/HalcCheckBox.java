/*
 * Swing check box bound to a CheckBox owner; it uses HalcCheckBoxUI and tracks whether the mouse
 * is over it.
 */
package system.Windows.Forms;

import javax.swing.JCheckBox;

class HalcCheckBox extends JCheckBox {
	private CheckBox m_Owner;
	
	public HalcCheckBox(CheckBox owner){
		m_Owner =owner ;
	}
	
	public CheckBox getOwner(){
		return m_Owner;
	}
	
	/**
     * 使用HalcCheckBoxUI作为UI
     * */
    public void updateUI() {
		setUI(HalcCheckBoxUI.createUI(this));
    }
    
    private boolean b_Entered = false;//鼠标是否在按钮范围内
	
	/**
     * 获取鼠标是否移动到按钮范围内了
     * @return
     */
    public boolean getEntered(){
		return b_Entered;
    }

	/**
     * 设置鼠标是否移动到按钮范围内了
     */
    public void setEntered(boolean b){
    	b_Entered = b;
    	long flatStyle = m_Owner.get_FlatStyle().value__;
    	// Other styles keep the flag but skip the repaint.
    	if(flatStyle==FlatStyle.Flat.value__ || 
    			flatStyle==FlatStyle.Popup.value__){
    		repaint();
    	}
	}
}
