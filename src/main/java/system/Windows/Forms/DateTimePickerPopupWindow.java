/*
 * A JWindow owned by the given frame that hosts a DateTimePickerBase calendar panel for a
 * DateTimePicker. The constructor copies the picker's value, date limits and calendar colours into
 * the panel and sizes the window to match it. The protected setters later forward single changes
 * to that same panel. setLocation places the window under the picker's control, aligned to its
 * left or right edge, and moves it above the control when it would run past the bottom of the
 * screen.
 */
package system.Windows.Forms;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JWindow;

import system.DateTime;
import system.Drawing.color;
import system.Drawing.font;

public class DateTimePickerPopupWindow extends JWindow implements MouseListener {
	private DateTimePicker datetimePicker = null;
	private DateTimePickerBase datetimePickerBase = null;

	public DateTimePickerPopupWindow(DateTimePicker datetimePicker, Frame frame) {
		super(frame);
		this.datetimePicker = datetimePicker;
		// With a null layout the panel keeps its own bounds, so the window size has to be set
		// explicitly from the panel size below.
		getContentPane().setLayout(null);
		datetimePickerBase = new DateTimePickerBase(datetimePicker, this);
		
		// The size is read right after the panel is built, before any values or colours are
		// applied.
		Dimension msize = datetimePickerBase.JPanelAll.getSize();
		datetimePickerBase.set_Value(datetimePicker.get_Value());
		datetimePickerBase.set_dMaxDate(datetimePicker.get_MaxDate());
		datetimePickerBase.set_dMinDate(datetimePicker.get_MinDate());
		
		// .Value unwraps each color object into the value the panel setters take.
		datetimePickerBase.set_BackColor(datetimePicker.get_CalendarMonthBackground().Value);
		datetimePickerBase.set_TitleBackColor(datetimePicker.get_CalendarTitleBackColor().Value);
		datetimePickerBase.set_TitleForeColor(datetimePicker.get_CalendarTitleForeColor().Value);
		datetimePickerBase.set_TrailingForeColor(datetimePicker.get_CalendarTrailingForeColor().Value);
		setSize(msize);

		getContentPane().add(datetimePickerBase.JPanelAll);
		addMouseListener(this);
	}

	protected void setLocation(boolean isleft) {
		Dimension dsize = datetimePicker.getControl().getSize();
		// getLocationOnScreen needs the control to be showing on screen, so call this only after
		// the picker is displayed.
		Point p = datetimePicker.getControl().getLocationOnScreen();
		Dimension screenSize = getToolkit().getScreenSize();
		Dimension d = getSize();

		int localx = 0;
		int localy = 0;
		// Example, left-aligned: a control at (100,200) with height 20 and a 250x180 window gives
		// (105,220), which stays there on a 1024x768 screen.
		if (isleft) {
			localx = p.x + 5;
			localy = p.y + dsize.height;

			if (localx + d.width > screenSize.width) {
				// This shifts the window left so its right edge meets the screen edge.
				localx = screenSize.width - d.width;
			}
			;
			if (localy + d.height > screenSize.height) {
				// Flipped above, the window's bottom touches the control's top.
				localy = p.y - d.height;
			}
			;
		} else {
			// The window's right edge sits 18 pixels inside the control's right edge. With control
			// x=100, width 200 and window width 250, x = 100+200-250-18 = 32.
			localx = p.x + dsize.width - d.width - 18;
			localy = p.y + dsize.height;

			if (localx < 0) {
				// In this branch only the left edge is clamped, to 0.
				localx = 0;
			}
			;

			if (localy + d.height > screenSize.height) {
				localy = p.y - d.height;
			}
			;

		}
		;
		// super reaches Component's setLocation(int,int); this boolean overload does not override
		// it.
		super.setLocation(localx, localy);
	}

	@Override
	public boolean isFocusTraversable() {
		return true;
	}

	protected void setMaxDate(DateTime datetime) {
		datetimePickerBase.set_dMaxDate(datetime);
	}

	protected void setMinDate(DateTime datetime) {
		datetimePickerBase.set_dMinDate(datetime);
	}

	protected void setValue(DateTime datetime) {
		datetimePickerBase.set_Value(datetime);
	}

	protected void setCalendarFont(font calendarfont) {
		datetimePickerBase.set_CalendarFont(calendarfont);
	}

	protected void setCalendarForeColor(color calendarcolor) {
		// Each colour setter unwraps .Value, as the constructor does.
		datetimePickerBase.set_ForeColor(calendarcolor.Value);
	}

	protected void setCalendarMonthBackground(color calendarcolor) {
		datetimePickerBase.set_BackColor(calendarcolor.Value);
	}

	protected void setCalendarTitleBackColor(color calendarcolor) {
		datetimePickerBase.set_TitleBackColor(calendarcolor.Value);
	}

	protected void setCalendarTitleForeColor(color calendarcolor) {
		datetimePickerBase.set_TitleForeColor(calendarcolor.Value);
	}

	protected void setCalendarTrailingForeColor(color calendarcolor) {
		datetimePickerBase.set_TrailingForeColor(calendarcolor.Value);
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}
}
