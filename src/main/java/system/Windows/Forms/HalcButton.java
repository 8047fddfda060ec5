/*
 * Swing button that serves as the peer of a button owner, drawn by HalcButtonUI with no border
 * painted. setEntered records the hover state and repaints only when the owner's flat style value
 * equals Flat or Popup.
 */
package system.Windows.Forms;

import javax.swing.JButton;

class HalcButton extends JButton {
    private button m_Owner;

    public HalcButton(button owner) {
        super();
        m_Owner = owner ;
        setBorderPainted(false);
    }
    public button getOwner() {
        return m_Owner;
    }

    public void updateUI() {
         setUI( HalcButtonUI.createUI(this));
    }

   private boolean b_Entered=false ;
   public boolean getEntered(){
        return b_Entered;
   }
   
   public  void setEntered (boolean b) {
        b_Entered = b;
        long flatStyle = ((system.Enum) m_Owner.get_FlatStyle()).value__ ;
        if( flatStyle == ((system.Enum) FlatStyle.Flat).value__ ||
                    flatStyle == ((system.Enum) FlatStyle.Popup).value__ ){
            this.repaint();
        }
     }
}
