/*
 * Window listener that overrides only windowClosing and passes that event to this_windowClosing on
 * its J2EEConfigWizard.
 */
package utils.ejb;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class J2EEConfigFrame_this_windowAdapter extends WindowAdapter {
    J2EEConfigWizard evtsrc;
    J2EEConfigFrame_this_windowAdapter(J2EEConfigWizard evtsrc){
	this.evtsrc = evtsrc;
    }

    public void windowClosing(WindowEvent e) {
	evtsrc.this_windowClosing(e);
    }
}
