/*
 * Fills the settings window's fields, fires its Save action and reads the written properties back
 * through ServerInfo. A temporary home keeps the real configuration untouched, and the window has
 * to be shown, so a display is needed.
 */
package Caldetra.comClient.config;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;

import Caldetra.comClient.ServerInfo;
import utils.sysinfo;

/** The settings window saves config/java2comclient.properties, which ServerInfo reads back (needs a display). */
public class ClientCfgTest {
	@Test
	public void savesSettingsTheClientReads() throws Exception {
		// createTempFile followed by delete yields a unique unused name, which then serves as a
		// directory.
		File home = File.createTempFile("home", "");
		home.delete();
		new File(home, "config").mkdirs();
		String old = sysinfo.getHomePath();
		sysinfo.setHomePath(home.getPath());
		try {
			ClientCfg cfg = new ClientCfg();
			cfg.setVisible(true);
			cfg.hostFld.setText("localhost");
			cfg.portFld.setText("2100");
			cfg.timeoutFld.setText("5");
			cfg.userFld.setText("Administrator");
			cfg.adapterChc.select("TCP/IP adapter");
			cfg.actionPerformed(new ActionEvent(cfg.saveBtn, ActionEvent.ACTION_PERFORMED, "Save"));
			cfg.dispose();

			ServerInfo info = new ServerInfo();
			info.load(new FileInputStream(new File(home, "config/java2comclient.properties")));
			assertEquals("127.0.0.1", info.hostIP);
			assertEquals(2100, info.port);
			assertEquals(5000, info.timeout);
			assertEquals("Administrator", info.userName);
			assertEquals("TCP/IP adapter", info.commAdapter);

			// A reopened window shows the saved timeout in seconds again.
			ClientCfg again = new ClientCfg();
			assertEquals("5", again.timeoutFld.getText());
			again.dispose();
		} finally {
			sysinfo.setHomePath(old);
		}
	}
}
