/*
 * Wraps a javax.swing.Timer whose firings call actionPerformed. That method looks up the Tick
 * handler and invokes it with EventArgs built from the ActionEvent. set_Enabled, Start and Stop
 * drive the Swing timer, and only set_Enabled updates the Enabled flag that get_Enabled returns.
 */
package system.Windows.Forms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import system.ComponentModel.IContainer;
import system.ComponentModel.component;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

public class timer extends component implements ActionListener {



	public static final String AN_iNET = "system.windows.forms";
	Timer alarm;
	private static Object EventTick = new Object();
	public IContainer Container;
	public boolean Enabled;

	public timer() {
		this((IContainer) null);
	}

	public timer(IContainer container) {
		Container = container;
		// Instance field initializers run before this body, so Interval is already 100 when the
		// Swing timer is built. The proxy constructor creates no alarm.
		if (alarm == null) {
			alarm = new Timer(Interval, this);
		}

	}

	public timer(TransparentProxy rp) {
		super(rp);
	}

	public IContainer get_Container() {
		if (Container != null) {
			return Container;
		}
		return null;
	}

	public boolean get_Enabled() {

		return Enabled;
	}

	public void set_Enabled(boolean value) {
		Enabled = value;
		// Starts or stops only when the running state differs from the request, so repeated calls
		// do nothing extra.
		if (value == true && !alarm.isRunning()) {
			alarm.start();

		}

		else if (value == false && alarm.isRunning()) {
			alarm.stop();

		}

	}

	public int Interval = 100;

	public int get_Interval() {
		return Interval;
	}

	/**
	 * Both the repeat delay and the initial delay change, so the first tick after a start also
	 * waits the new interval.
	 */
	public void set_Interval(int value) {
		Interval = value;
		alarm.setDelay(value);
		alarm.setInitialDelay(value);

	}

	public void actionPerformed(ActionEvent e) {
		// get_Item returns null when no Tick handler is registered, and the tick is then ignored.
		eventHandler handler = (eventHandler) super.get_Events().get_Item(EventTick);
		if (handler != null) {

			handler.Invoke(this, new EventArgs(e));
		}

	}

	public final void add_Tick(eventHandler value) {
		super.get_Events().AddHandler(EventTick, value);
	}

	public final void remove_Tick(eventHandler value) {
		super.get_Events().RemoveHandler(EventTick, value);
	}

	public Object GetLifetimeService() {
		return null;
	}

	public Object InitializeLifetimeService() {
		return null;
	}

	public void Start() {
		alarm.start();

	}

	public void Stop() {
		alarm.stop();
	}

	public void Dispose() {
		Stop();
	}
	protected void Dispose(boolean disposing) {
		super.Dispose(disposing);
	}

	protected void OnTick(EventArgs e) {
	}

	public String ToString() {
		return 
		String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(super.ToString())))
				.append(", Interval: ").append(Interval)));
	}

	

}
