/*
 * Describes display devices by copying each AWT GraphicsDevice's default configuration into a
 * Screen. The private setters fill the bounds, device name, primary flag and working area, and
 * setWorkingArea must follow setBounds because it copies that reference. The static lookups build
 * a fresh Screen on every call: get_AllScreens wraps each device, and get_PrimaryScreen picks one
 * whose origin is (0,0). FromControl, FromHandle and FromRectangle pick the device with the
 * largest overlap, while FromPoint picks a containing or nearest device. With a single device, the
 * From methods return that device without any geometry, and GetBounds and GetWorkingArea only read
 * fields from these lookups.
 */
package system.Windows.Forms;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

import javax.swing.JWindow;

import system.Drawing.point;
import system.Drawing.rectangle;
import system.IntPtr;
import system.Objectpeer;

public class Screen extends Objectpeer{

	/**
	 * Copied from the configuration bounds in screen coordinates; workingArea points to this same
	 * rectangle instance.
	 */
	private rectangle bounds;
	private String deviceName;
	private boolean primary;
	private rectangle workingArea;
	
	
	/**
	 * Only the static lookups create instances; every field stays null or false until the setters
	 * run.
	 */
	private Screen() {}
	
	private void setBounds(GraphicsConfiguration gc) {
		Rectangle _bounds;
		
		_bounds = gc.getBounds();
		this.bounds = new rectangle(_bounds.x, _bounds.y, _bounds.width, _bounds.height);
	}
	
	private void setDeviceName(GraphicsDevice gd) {
		// Prefixes the upper-cased device ID with two backslashes and a dot, so an ID of abc
		// becomes \\.ABC.
		this.deviceName = "\\\\.".concat(String.valueOf(String.valueOf(gd.getIDstring().toUpperCase())));
	}
	
	/**
	 * A device counts as primary exactly when its bounds start at (0,0); any other origin gives
	 * false.
	 */
	private void setPrimary(GraphicsConfiguration gc) {
		Rectangle bounds = gc.getBounds();
		if (bounds.x == 0 && bounds.y == 0)
			this.primary = true;
		else
			this.primary = false;
	}
	
	/**
	 * The configuration is ignored and the working area is the full bounds, so this must run after
	 * setBounds or it stores null.
	 */
	private void setWorkingArea(GraphicsConfiguration gc) {
		this.workingArea = bounds; 
	}
	
	/**
	 * Returns one new Screen per device, in the order getScreenDevices reports them; an empty
	 * device array gives an empty result.
	 */
	public static Screen[] get_AllScreens() { 
		
		int length;
		GraphicsDevice gd;
		GraphicsConfiguration gc;
		Screen scn;
		Screen sc[];

		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice gdArray[] = ge.getScreenDevices();
		length = gdArray.length;
		sc = new Screen[length];
		for (int i = 0; i < length; i++) {
			gd = gdArray[i];
			gc = gd.getDefaultConfiguration();
			
			scn = new Screen();
			scn.setBounds(gc); 
			scn.setDeviceName(gd);
			scn.setPrimary(gc);
			scn.setWorkingArea(gc); 
			sc[i] = scn;
		}
		return sc;
	}

	public rectangle get_Bounds() {
		return bounds;
	}

	public String get_DeviceName() {
		return deviceName;
	}

	public boolean get_Primary() {
		return primary;
	}

	public static Screen get_PrimaryScreen() { 
		
		int length;
		GraphicsDevice gd;
		GraphicsConfiguration gc;
		Screen psc;
		Rectangle _bounds;
		
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		psc = new Screen();
		GraphicsDevice gdArray[] = ge.getScreenDevices();
		length = gdArray.length;
		// Every device at the origin overwrites psc, so the last such device wins; if none is at
		// the origin, psc keeps null bounds, a null name and primary false.
		for (int i = 0; i < length; i++) {
			gd = gdArray[i];
			gc = gd.getDefaultConfiguration();
			_bounds = gc.getBounds();
			if (_bounds.x == 0 && _bounds.y == 0) {
				psc.setBounds(gc); 
				psc.setDeviceName(gd);
				psc.primary = true;
				psc.setWorkingArea(gc); 
			}
		}
		return psc;
	}
	
	public rectangle get_WorkingArea() {
		return workingArea;
	}

	public static Screen FromControl(Control ctl) {
		
		Screen sc;
		Rectangle _bounds;
		int x, y, x2, y2, cx, cy, cw, ch;
		int length, id;
		GraphicsDevice gd;
		GraphicsConfiguration gc;
		int area[];
		
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice gdArray[] = ge.getScreenDevices();
		sc = new Screen();
		get_PrimaryScreen();
		length = gdArray.length;
		// A single device needs no geometry, so it is returned even when the control lies off
		// screen.
		if (length == 1) {
			gd = gdArray[0];
			gc = gd.getDefaultConfiguration();

			sc.setBounds(gc); 
			sc.setDeviceName(gd);
			sc.setPrimary(gc);
			sc.setWorkingArea(gc); 
			return sc;
		}
		// Intersecting devices get a non-negative overlap area and disjoint ones a negative
		// product, so the maximum prefers real overlap. Example: a 400x300 control at (1800,100)
		// gives 120x300=36000 on (0,0,1920,1080) and 280x300=84000 on (1920,0,1920,1080), so the
		// second device wins.
		area =  new int[length];
		for (int i = 0; i < length; i++) {
			gd = gdArray[i];
			gc = gd.getDefaultConfiguration();
			_bounds = gc.getBounds();
			// AWT getX and getY are relative to the component's parent container, so screen
			// coordinates are used while the component is showing.
			cx = ctl.getControl().isShowing() ? ctl.getControl().getLocationOnScreen().x : ctl.getControl().getX();
			cy = ctl.getControl().isShowing() ? ctl.getControl().getLocationOnScreen().y : ctl.getControl().getY();
			cw = ctl.getControl().getWidth();
			ch = ctl.getControl().getHeight();
			// x,y and x2,y2 clamp the control's corners into the device bounds, which gives the
			// intersection rectangle when the two overlap.
			x = cx < _bounds.x ? _bounds.x : cx;
			y = cy < _bounds.y ? _bounds.y : cy;
			x2 = cw + cx > _bounds.width + _bounds.x ? _bounds.width + _bounds.x : cw + cx;
			y2 = ch + cy > _bounds.height + _bounds.y ? _bounds.height + _bounds.y : ch + cy;
			// The comparisons use >=, so a control that only touches an edge counts as
			// intersecting, with area 0 rather than a negative value.
			if (cw + cx >= _bounds.x && ch + cy >= _bounds.y && _bounds.x + _bounds.width >= cx && _bounds.y + _bounds.height >= cy)
				area[i] = Math.abs((x2 - x) * (y2 - y));
			else
				area[i] = -1 * Math.abs((x2 - x) * (y2 - y));
		}
		// When no device overlaps, the least negative product wins; equal values go to the lowest
		// index.
		id = getMaxAreaId(area, length);
		gd = gdArray[id];
		gc = gd.getDefaultConfiguration();
		sc.setBounds(gc); 
		sc.setDeviceName(gd);
		sc.setPrimary(gc);
		sc.setWorkingArea(gc); 
		return sc;
	}

	/**
	 * Uses the same overlap selection as FromControl, but with the window's own location and size.
	 */
	public static Screen FromHandle(IntPtr hwnd) {
		int length, id;
		Screen sc;
		GraphicsDevice gd;
		GraphicsConfiguration gc;
		Rectangle _bounds;
		JWindow win;
		int x, y, x2, y2;
		int area[];
		
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice gdArray[] = ge.getScreenDevices();
		sc = new Screen();
		length = gdArray.length;
		if (length == 1) {
			gd = gdArray[0];
			gc = gd.getDefaultConfiguration();

			sc.setBounds(gc); 
			sc.setDeviceName(gd);
			sc.setPrimary(gc);
			sc.setWorkingArea(gc); 
			return sc;
		}
		// The handle must wrap a JWindow or the cast throws ClassCastException; the single-device
		// path above returns before this cast, so any handle works there.
		win = (JWindow)hwnd.ToPointer();
		area = new int[length];
		for (int i = 0; i < length; i++) {
			gd = gdArray[i];
			gc = gd.getDefaultConfiguration();
			_bounds = gc.getBounds();
			x = win.getX() < _bounds.x ? _bounds.x : win.getX();
			y = win.getY() < _bounds.y ? _bounds.y : win.getY();
			x2 = win.getWidth() + win.getX() > _bounds.width + _bounds.x ? _bounds.width + _bounds.x : win.getWidth() + win.getX();
			y2 = win.getHeight() + win.getY() > _bounds.height + _bounds.y ? _bounds.height + _bounds.y : win.getHeight() + win.getY();
			// Follows the same touching-edge rule as FromControl: edges that meet count as overlap
			// with area 0.
			if (win.getWidth() + win.getX() >= _bounds.x && win.getHeight() + win.getY() >= _bounds.y
					&& win.getX() <= _bounds.x + _bounds.width && win.getY() <= _bounds.y + _bounds.height)
				area[i] = Math.abs((x2 - x) * (y2 - y));
			else
				area[i] = -1 * Math.abs((x2 - x) * (y2 - y));
		}
		id = getMaxAreaId(area, length);
		gd = gdArray[id];
		gc = gd.getDefaultConfiguration();
		sc.setBounds(gc); 
		sc.setDeviceName(gd);
		sc.setPrimary(gc);
		sc.setWorkingArea(gc); 
		return sc;
	}
	
	/**
	 * Returns the first device whose bounds contain the point; the distance pass below chooses the
	 * nearest device only when none does.
	 */
	public static Screen FromPoint(point point) {
		GraphicsDevice gd;
		GraphicsConfiguration gc;
		Rectangle _bounds;
		rectangle bounds;
		int length;
		Screen sc;
		double a, b;
		int distance[];
		int id;
		
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice gdArray[] = ge.getScreenDevices();
		length = gdArray.length;
		sc = new Screen();
		if (length == 1) {
			gd = gdArray[0];
			gc = gd.getDefaultConfiguration();
			sc.setBounds(gc); 
			sc.setDeviceName(gd);
			sc.setPrimary(gc);
			sc.setWorkingArea(gc); 
			return sc;
		}
		for (int i = 0; i < length; i++) {
			gd = gdArray[i];
			gc = gd.getDefaultConfiguration();
			_bounds = gc.getBounds();
			bounds = new rectangle(_bounds.x, _bounds.y, _bounds.width, _bounds.height);
			if (bounds.Contains(point)) {
				sc.setBounds(gc); 
				sc.setDeviceName(gd);
				sc.setPrimary(gc);
				sc.setWorkingArea(gc); 
				return sc;
			}
		}
		// Each distance is truncated to int, so two devices can tie, and getMinDistanceId then
		// keeps the lower index.
		distance = new int[length];
		for (int i = 0; i < length; i++) {
			gd = gdArray[i];
			gc = gd.getDefaultConfiguration();
			_bounds = gc.getBounds();
			// Example with screen (0, 0, 1920, 1080): point (2000, 1200) lies diagonally, so a=80,
			// b=120 and the distance is (int) sqrt(20800) = 144. Point (100, 1200) is within the x
			// range, so the distance is 1200 - 1080 = 120.
			if ((point.get_X() >= _bounds.x && point.get_X() <= _bounds.x + _bounds.width) 
					|| (point.get_Y() <= _bounds.y || point.get_Y() >= _bounds.y + _bounds.height)) {
				// Inside the outer branch, a point whose Y is outside the device and whose X lies
				// strictly inside the x range skips the corner case and uses the vertical gap.
				if ((point.get_Y() >= _bounds.y && point.get_Y() <= _bounds.y + _bounds.height)
						|| (point.get_X() <= _bounds.x || point.get_X() >= _bounds.x + _bounds.width)) {
					// These branches measure the offsets a and b to the corner nearest the point,
					// and the final else handles the bottom-right corner.
					if (point.get_X() < _bounds.x && point.get_Y() < _bounds.y) {
						a = _bounds.x - point.get_X();
						b = _bounds.y - point.get_Y();
					}
					else if (point.get_X() < _bounds.x && point.get_Y() > _bounds.y + _bounds.height) {
						a = _bounds.x - point.get_X();
						b = point.get_Y() - (_bounds.y + _bounds.height);
					}
					else if (point.get_X() > _bounds.x + _bounds.width && point.get_Y() < _bounds.y) {
						a = point.get_X() - (_bounds.x + _bounds.width);
						b = _bounds.y - point.get_Y();
					}
					else {
						a = point.get_X() - (_bounds.x + _bounds.width);
						b = point.get_Y() - (_bounds.y + _bounds.height);
					}
					distance[i] = (int)Math.sqrt(a * a + b * b);
				}
				else {
					// Example: screen (0,0,1920,1080) and point (500,1300) give min(1300, 220) =
					// 220.
					distance[i] = Math.min(Math.abs(point.get_Y() - _bounds.y), Math.abs(point.get_Y() - (_bounds.y + _bounds.height)));
				}
			}
			else {
				// Reached when X is outside the x range and Y is inside the y range; point
				// (2000,500) against (0,0,1920,1080) gives min(2000, 80) = 80.
				distance[i] = Math.min(Math.abs(point.get_X() - _bounds.x), Math.abs(point.get_X() - (_bounds.x + _bounds.width)));
			}
		}
		id = getMinDistanceId(distance, length);
		gd = gdArray[id]; 
		gc = gd.getDefaultConfiguration();
		sc.setBounds(gc); 
		sc.setDeviceName(gd);
		sc.setPrimary(gc);
		sc.setWorkingArea(gc); 
		return sc;
	}

	/**
	 * Uses the same overlap selection as FromControl, applied to the rectangle's X, Y, Width and
	 * Height.
	 */
	public static Screen FromRectangle(rectangle rect) {
		GraphicsDevice gd;
		GraphicsConfiguration gc;
		Rectangle _bounds;
		Screen sc;
		int x, y, x2, y2;
		int id;
		int area[];
		int length;
		
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice gdArray[] = ge.getScreenDevices();
		sc = new Screen();
		length = gdArray.length;
		if (length == 1) {
			gd = gdArray[0];
			gc = gd.getDefaultConfiguration();

			sc.setBounds(gc); 
			sc.setDeviceName(gd);
			sc.setPrimary(gc);
			sc.setWorkingArea(gc); 
			return sc;
		}
		area = new int[length];
		for (int i = 0; i < length; i++) {
			gd = gdArray[i];
			gc = gd.getDefaultConfiguration();
			_bounds = gc.getBounds();

			x = rect.get_X() < _bounds.x ? _bounds.x : rect.get_X();
			y = rect.get_Y() < _bounds.y ? _bounds.y : rect.get_Y();
			x2 = rect.get_Width() + rect.get_X() > _bounds.width + _bounds.x ? _bounds.width + _bounds.x : rect.get_Width() + rect.get_X();
			y2 = rect.get_Height() + rect.get_Y()  > _bounds.height + _bounds.y ? _bounds.height + _bounds.y : rect.get_Height() + rect.get_Y() ;
			if (rect.get_Width() + rect.get_X() >= _bounds.x && rect.get_Height() + rect.get_Y()  >= _bounds.y
					&& _bounds.x + _bounds.width >= rect.get_X()  && _bounds.y + _bounds.height >= rect.get_Y() )
				area[i] = Math.abs((x2 - x) * (y2 - y));
			else
				area[i] = -1 * Math.abs((x2 - x) * (y2 - y));
		}
		id = getMaxAreaId(area, length);
		gd = gdArray[id];
		gc = gd.getDefaultConfiguration();

		sc.setBounds(gc); 
		sc.setDeviceName(gd);
		sc.setPrimary(gc);
		sc.setWorkingArea(gc); 
		return sc;
	}
	
	/**
	 * Each overload runs a full device lookup and returns the bounds of the fresh Screen it
	 * builds.
	 */
	public static rectangle GetBounds(Control ctl) {
		return FromControl(ctl).get_Bounds();
	}

	public static rectangle GetBounds(point pt) {
		return FromPoint(pt).get_Bounds();
	}

	public static rectangle GetBounds(rectangle rect) {
		return FromRectangle(rect).get_Bounds();
	}

	/**
	 * Gives the same result as the matching GetBounds overload, since the working area is set to
	 * the bounds.
	 */
	public static rectangle GetWorkingArea(Control ctl) {
		return FromControl(ctl).get_WorkingArea(); 
	}

	public static rectangle GetWorkingArea(point pt) {
		return FromPoint(pt).get_WorkingArea(); 
	}

	public static rectangle GetWorkingArea(rectangle rect) { 
		return FromRectangle(rect).get_WorkingArea(); 
	}

	/**
	 * Builds Screen[Bounds=... WorkingArea=... Primary=... DeviceName=... from the fields, so
	 * bounds and working area must be non-null.
	 */
	public String ToString() {
		String str = "";
		str = String.valueOf(String.valueOf((new StringBuffer(
			"Screen[Bounds="))
			.append(this.get_Bounds().ToString())
			.append(" WorkingArea=")
			.append(this.get_WorkingArea().ToString())
			.append(" Primary=")
			.append(this.get_Primary())
			.append(" DeviceName=").append(this.get_DeviceName())));
		return str;
	}
	
	/**
	 * Equal only to another Screen with the same device name, bounds, primary flag and working
	 * area; the field reads expect the compared Screen's fields to be set.
	 */
	public boolean Equals(Object obj) {
		Screen sc;
		
		if (obj == null || this == null)
			return false;
		if (obj instanceof Screen) {
			sc = (Screen)obj;
			if (!sc.deviceName.equals(this.deviceName))
				return false;
			if (!sc.bounds.Equals(this.bounds))
				return false;
			if (sc.primary != this.primary)
				return false;
			if (!sc.workingArea.Equals(this.workingArea))
				return false;
			return true;
		}
		return false;
	}
	
	public int GetHashCode() {
		return this.hashCode();
	}
	
	/**
	 * Requires length to be at least 1 and at most area.length; the strict > keeps the earliest
	 * index among equal maxima.
	 */
	private static int getMaxAreaId(int area[], int length) { 
		int id = 0;
		int max = area[0];
		
		for (int i = 0; i < length; i++) {
			if (area[i] > max) {
				max = area[i];
				id = i;
			}
		}
		return id;
	}
	
	/**
	 * Mirrors getMaxAreaId for the smallest value, and ties also keep the earliest index.
	 */
	private static int getMinDistanceId(int distance[], int length) { 
		int id = 0;
		int min = distance[0];
		
		for (int i = 0; i < length; i++) {
			if (distance[i] < min) {
				min = distance[i];
				id = i;
			}
		}
		return id;
	}
	
	public static final String AN_iNET = "system.windows.forms";
}
