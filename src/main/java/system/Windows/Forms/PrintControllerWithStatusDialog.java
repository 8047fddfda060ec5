/*
 * Print controller that wraps another controller and forwards every start and end callback to it.
 * Meanwhile a modal status dialog shows the current page and offers Cancel. OnStartPrint starts a
 * thread that opens the dialog, OnStartPage refreshes its label, OnEndPage counts pages and
 * OnEndPrint closes the dialog. Each callback copies the dialog's canceled flag into its event's
 * Cancel. Page number, document and thread persist between calls, so the callbacks must arrive in
 * print order, beginning with OnStartPrint.
 */
package system.Windows.Forms;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import system.AppDomain;
import system.Drawing.Printing.PrintController;
import system.Drawing.Printing.PrintDocument;
import system.Drawing.Printing.PrintEventArgs;
import system.Drawing.Printing.PrintPageEventArgs;
import system.Drawing.graphics;
import system.Runtime.Remoting.RemotingServices;

public class PrintControllerWithStatusDialog extends PrintController {

	public static final String AN_iNET="system.windows.forms";

	protected String dialogTitle;

		/**
		 * <summary>
		 * 	This constructor defaults to the title "PrintStatusDialog"
		 * </summary>
		 */

		public PrintControllerWithStatusDialog(PrintController underlyingController) {
			this.underlyingController = underlyingController;
			dialogTitle = "PrintStatusDialog";
		}

		/**
		 * <summary>
		 * 	This constructor allows you to specify the title of the dialog.
		 * </summary>
		 * <param name="dialogTitle">The title of the dialog.</param>
		 */

		public PrintControllerWithStatusDialog(PrintController underlyingController, String dialogTitle) {
			this.underlyingController = underlyingController;
			this.dialogTitle = dialogTitle;
		}
		private int pageNumber;
		private PrintDocument document;
		private PrintController underlyingController;

		/**
		 * Static, so shared by all instances; set to the page number each time a status label is
		 * updated.
		 */
		public static int page_count=0;

		public void OnEndPage(PrintDocument document, PrintPageEventArgs e) {
			underlyingController.OnEndPage(document, e);
			// Cancel is copied after delegating, so the wrapped controller finishes the page
			// first.
			if (backgroundThread != null && backgroundThread.canceled) {
				e.set_Cancel(true);
			}
				// Counts the finished page, so the next OnStartPage label shows the following
				// number.
				pageNumber++;
			super.OnEndPage(document, e);
		}

		public void OnEndPrint(PrintDocument document, PrintEventArgs e) {
			underlyingController.OnEndPrint(document, e);
			if (backgroundThread != null && backgroundThread.canceled) {
				e.set_Cancel(true);
			}
			// Stop disposes the dialog, which ends the modal show running in the background
			// thread.
			if (backgroundThread != null) {
				backgroundThread.Stop();
			}
			super.OnEndPrint(document, e);
		}
		private BackgroundThread backgroundThread;

		public graphics OnStartPage(PrintDocument document, PrintPageEventArgs e) {
			super.OnStartPage(document, e);
			// The dialog is null once Stop has run, and the label update is then skipped.
			StatusDialog statusDialog = backgroundThread != null ? backgroundThread.dialog : null;
			if (statusDialog != null) {
				// The label is refreshed before the wrapped controller starts the page, so it
				// shows the page about to print.
				statusDialog.ThreadUnsafeUpdateLabel();
			}
			graphics g = underlyingController.OnStartPage(document, e);
			if (backgroundThread != null && backgroundThread.canceled) {
				e.set_Cancel(true);
			}
			return g;
		}

		public void OnStartPrint(PrintDocument document, PrintEventArgs e) {
			super.OnStartPrint(document, e);
			this.document = document;
			// Page numbers start at 1, and each print job gets a new thread and dialog.
			pageNumber = 1;
			backgroundThread = new BackgroundThread(PrintControllerWithStatusDialog.this);
			backgroundThread.start();
			try {
				underlyingController.OnStartPrint(document, e);
			} catch (Exception ex) {
				// A failure in the wrapped start stops the dialog and is rethrown. The cancel
				// state is still copied in finally.
				if (backgroundThread != null) {
					backgroundThread.Stop();
				}
				throw ex;
			}finally {
				if ( backgroundThread.canceled) {
					e.set_Cancel(true);
				}
			}
		}

		public class BackgroundThread extends Thread {
			public static final String AN_iNET="system.windows.forms";

			/**
			 * The dialog is created here, so callers can update it before run starts. The
			 * constructor also records this thread's hash code with the current application domain
			 * in a shared map.
			 */
			BackgroundThread(PrintControllerWithStatusDialog parent) {
				alreadyStopped = false;
				this.parent = parent;
				dialog = new StatusDialog(this, this.parent.dialogTitle);
				(RemotingServices.ThreadAndAppDomain).put(new Integer(hashCode()), AppDomain.get_CurrentDomain());
			}

			public void run() {
				// Locked like Stop, so a stop that has already run skips the label update. show
				// then blocks this thread because the dialog is modal.
				synchronized (this) {
					if (!alreadyStopped) {
						if (!canceled) {
							dialog.ThreadUnsafeUpdateLabel();
						}
					}
				}
				dialog.show();
			}

			/**
			 * A second call only sets the flag again, since the dialog is already null.
			 */
			public void Stop() {
				synchronized (this) {
					alreadyStopped = true;
					if (dialog != null) {
						dialog.dispose();
						dialog = null;
					}
				}

			}

			/**
			 * alreadyStopped is set only by Stop, and canceled only by the dialog's Cancel button;
			 * the print callbacks read canceled.
			 */
			boolean alreadyStopped;
			boolean canceled= false;
			StatusDialog dialog;
			PrintControllerWithStatusDialog parent;
		}

		public class StatusDialog extends JDialog implements ActionListener {
			public static final String AN_iNET="system.windows.forms";

			StatusDialog(BackgroundThread backgroundThread, String dialogTitle) {
				// Modal, with no owner frame.
				super((Frame)null, true);
							this.backgroundThread = backgroundThread;
				this.setTitle(dialogTitle);
				this.setLocation(100, 100);
				this.setSize(270, 150);
				InitializeComponent();
				button1.addActionListener(this);
			}

			/**
			 * Cancel takes effect at the next print callback, which sees canceled and sets Cancel
			 * on its event. The button is disabled so the cancel happens once.
			 */
			public void  actionPerformed( ActionEvent e) {
				button1.setEnabled(false);
				label1.setText("Canceling");
				backgroundThread. canceled = true;
			}

			/**
			 * For example, page 3 of a document named Report reads "Page 3 of Report"; the page
			 * number is also stored in page_count.
			 */
			private void ThreadUnsafeUpdateLabel() {
				PrintControllerWithStatusDialog.page_count =backgroundThread.parent.pageNumber;
				label1.setText(new StringBuffer().append("Page ").append(backgroundThread.parent.pageNumber).append(" of ").append(backgroundThread.parent.document.get_DocumentName()).toString());
			}
			BackgroundThread backgroundThread;
			JButton button1;
			JLabel label1;

			/**
			 * Puts the label above the button in one column. The Windows look and feel is set for
			 * the whole application through UIManager, and any failure to load it is ignored.
			 */
			private void InitializeComponent() {
				label1 = new JLabel();
				button1 = new JButton();
				Container contentPane = this.getContentPane();
				GridBagLayout layout1 = new GridBagLayout();
				contentPane.setLayout(layout1);
				GridBagConstraints constraints = new GridBagConstraints();
				constraints.weightx = 100;
				constraints.weighty = 100;
				constraints.gridx = 0;
				constraints.gridy = 2;
				constraints.gridwidth = 1;
				constraints.gridheight = 1;
				contentPane.add(label1, constraints);

				constraints.weightx = 100;
				constraints.weighty = 100;
				constraints.gridx = 0;
				constraints.gridy = 3;
				constraints.gridwidth = 1;
				constraints.gridheight = 1;
				contentPane.add(button1, constraints);

				button1.setText("Cancel");
				try {
					 javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
				javax.swing.SwingUtilities.updateComponentTreeUI(this);
				} catch (Exception e1) {
			}
		}
	}
}
