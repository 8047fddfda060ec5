/*
 * Action listener that passes each event unchanged to btn_finish_actionPerformed on the
 * J2EEConfigWizard given to its constructor.
 */
package utils.ejb;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class J2EEConfigFrame_btn_finish_actionAdapter implements ActionListener {
    J2EEConfigWizard evtsrc;
    J2EEConfigFrame_btn_finish_actionAdapter(J2EEConfigWizard evtsrc){
	this.evtsrc = evtsrc;
    }

    public void actionPerformed(ActionEvent e) {
        evtsrc.btn_finish_actionPerformed(e);
    }
}
