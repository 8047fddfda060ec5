/*
 * Builds a modal Dialog with the text above a row of buttons, then blocks in setVisible until the
 * dialog is disposed. Each button's listener stores its value in a one-element array shared with
 * the method before disposing. The method then returns whatever was stored, or 0 if nothing was.
 */
package Caldetra.util;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A modal message box. The style's bits pick the buttons: 4 labels the affirmative button "Yes"
 * (else "OK"), 256 adds "No", 4096 adds "Cancel". It answers 2 for the affirmative button, 256
 * for No, 4096 for Cancel and 0 when the window is closed. The icon is not drawn.
 */
public class MsgBox {
	public static final int OK = 2;
	public static final int NO = 256;
	public static final int CANCEL = 4096;

	private MsgBox() {
	}

	public static int MessageBox(Frame owner, String title, String text, int style, int icon) {
		final Dialog dlg = new Dialog(owner, title, true);
		// An array, so the anonymous listeners can write the answer; a final local could not be
		// reassigned.
		final int[] result = { 0 };
		dlg.setLayout(new BorderLayout());
		dlg.add(new Label(text, Label.CENTER), BorderLayout.CENTER);
		Panel buttons = new Panel(new FlowLayout(FlowLayout.CENTER));
		// The affirmative button is always present; style 4|256 gives Yes and No, and a click on
		// No returns 256.
		addButton(dlg, buttons, (style & 4) != 0 ? "Yes" : "OK", OK, result);
		if ((style & NO) != 0)
			addButton(dlg, buttons, "No", NO, result);
		if ((style & CANCEL) != 0)
			addButton(dlg, buttons, "Cancel", CANCEL, result);
		dlg.add(buttons, BorderLayout.SOUTH);
		dlg.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dlg.dispose();
			}
		});
		dlg.pack();
		// Centres the dialog on its owner before it is shown; for a modal dialog, setVisible
		// returns only after dispose.
		dlg.setLocationRelativeTo(owner);
		dlg.setVisible(true);
		return result[0];
	}

	private static void addButton(final Dialog dlg, Panel buttons, String label, final int value, final int[] result) {
		Button b = new Button(label);
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				result[0] = value;
				dlg.dispose();
			}
		});
		buttons.add(b);
	}
}
