/*
 * Forwards every action event it receives to the wizard's weblogicUser_actionPerformed, so a
 * component's listener can call into that one wizard instance.
 */
package utils.ejb;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class J2EEConfigWizard_weblogicUser_actionAdapter implements ActionListener {
  J2EEConfigWizard adaptee;

  J2EEConfigWizard_weblogicUser_actionAdapter(J2EEConfigWizard adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.weblogicUser_actionPerformed(e);
  }
}
