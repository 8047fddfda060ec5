/*
 * Mutable integer rectangle stored as x, y, width and height, with right and bottom derived as x +
 * width and y + height. Static helpers build rectangles from RectangleF values, intersect and
 * union two rectangles, and compare them. Instance methods test containment and overlap, and grow,
 * move or clip the rectangle in place. Containment is half-open: the left and top edges are
 * inside, the right and bottom edges outside.
 */
package system.Drawing;

import system.ArgumentNullException;
import system.ValueType;
import system.math;

public class rectangle extends ValueType {
	public static final String AN_iNET = "system.drawing";
	public int x;
	public int y;
	public int width;
	public int height;
	/**
	 * This is one shared instance with public fields, so mutating it changes Empty everywhere.
	 */
	public static rectangle Empty = new rectangle();

	public rectangle() {
		super();
	}

	public rectangle(int x, int y, int width, int height) {
		super();
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public rectangle(point location, Size size) {
		super();
		if (location == null) {
			throw new ArgumentNullException("point is null!");
		}
		if (size == null) {
			throw new ArgumentNullException("Size is null!");
		}
		x = location.get_X();
		y = location.get_Y();
		width = size.get_Width();
		height = size.get_Height();
	}

	public static rectangle FromLTRB(int left, int top, int right, int bottom) {
		// Turns edges into a size: FromLTRB(1, 2, 4, 6) gives x 1, y 2, width 3, height 4, and a
		// right smaller than left gives a negative width.
		return new rectangle(left, top, right - left, bottom - top);
	}

	/**
	 * Returns a new point, so changing it does not move the rectangle.
	 */
	public point get_Location() {
		return new point(x, y);
	}

	public void set_Location(point value) {
		if (value == null) {
			throw new ArgumentNullException("point is null!");
		}
		x = value.get_X();
		y = value.get_Y();
	}

	public Size get_Size() {
		return new Size(width, height);
	}

	public void set_Size(Size value) {
		if (value == null) {
			throw new ArgumentNullException("Size is null!");
		}
		width = value.get_Width();
		height = value.get_Height();
	}

	public int get_X() {
		return x;
	}

	public void set_X(int value) {
		x = value;
	}

	public int get_Y() {
		return y;
	}

	public void set_Y(int value) {
		y = value;
	}

	public int get_Width() {
		return width;
	}

	public void set_Width(int value) {
		width = value;
	}

	public int get_Height() {
		return height;
	}

	public void set_Height(int value) {
		height = value;
	}

	public int get_Left() {
		return x;
	}

	public int get_Top() {
		return y;
	}

	public int get_Right() {
		return x + width;
	}

	public int get_Bottom() {
		return y + height;
	}

	public boolean get_IsEmpty()

	{
		// Empty only when all four fields are zero; a zero-size rectangle at (5, 5) is not empty.
		if ((((height == 0) && (width == 0)) && (x == 0))) {
			return (y == 0);
		}
		return false;
	}

	public boolean Equals(Object obj) {
		rectangle rec = null;
		if (((obj instanceof rectangle) ? ((rectangle) obj) : null) == null) {
			return false;
		}
		rec = (rectangle) obj;
		if ((((rec.get_X() == x) && (rec.get_Y() == y))
				&& (rec.get_Width() == width))) {
			return (rec.get_Height() == height);
		}
		return false;
	}

	public static boolean op_Equality_Boolean(rectangle left, rectangle right) {
		if (left.get_X() == right.get_X() && left.get_Y() == right.get_Y()
				&& left.get_Width() == right.get_Width()) {
			return (left.get_Height() == right.get_Height());

		}
		return false;
	}

	public static boolean op_Inequality_Boolean(rectangle left, rectangle right) {
		if (left == null || right == null) {
			throw new ArgumentNullException("rectangle is null!");
		}
		return !left.equals(right);
	}

	public static rectangle Ceiling(RectangleF value) {
		if (value == null) {
			throw new ArgumentNullException("RectangleF is null!");
		}
		// Each of the four values is rounded up on its own, not from the right and bottom edges,
		// so x 0.5 with width 1.0 gives x 1, width 1.
		return new rectangle((int) Math.ceil((double) value.get_X()),
				(int) Math.ceil((double) value.get_Y()), (int) Math
						.ceil((double) value.get_Width()), (int) Math
						.ceil((double) value.get_Height()));
	}

	public static rectangle Truncate(RectangleF value) {
		if (value == null) {
			throw new ArgumentNullException("RectangleF is null!");
		}
		return new rectangle((int) value.get_X(), (int) value.get_Y(),
				(int) value.get_Width(), (int) value.get_Height());
	}

	public static rectangle Round(RectangleF value) {
		if (value == null) {
			throw new ArgumentNullException("RectangleF is null!");
		}
		return new rectangle((int) math.Round(value.get_X()), (int) math
				.Round(value.get_Y()), (int) math.Round(value.get_Width()),
				(int) math.Round(value.get_Height()));
	}

	public boolean Contains(int x, int y) {
		// Half-open test: in (0, 0, 10, 10) the point (9, 9) is inside and (10, 0) is not; a zero
		// or negative width or height contains nothing.
		if (((this.x <= x) && (x < (this.x + this.width))) && (this.y <= y)) {
			return (y < (this.y + this.height));
		}
		return false;
	}

	public boolean Contains(point pt) {
		if (pt == null) {
			throw new ArgumentNullException("point is null!");
		}
		return this.Contains(pt.get_X(), pt.get_Y());
	}

	/**
	 * Edges may coincide, so a rectangle lying exactly on this one counts as contained.
	 */
	public boolean Contains(rectangle rect) {
		if (((x <= rect.get_X())
				&& ((rect.get_X() + rect.get_Width()) <= (x + width)))
				&& (y <= rect.get_Y())) {
			return ((rect.get_Y() + rect.get_Height()) <= (y + height));
		}
		return false;
	}

	public int GetHashCode() {
		// Rotates y, width and height by 13, 26 and 7 bits before the XOR, so exchanging fields,
		// such as width and height, usually changes the hash.
		return ((x ^ ((y << 13) | (y >>> 19))) ^ ((width << 26) | (width >>> 6)))
				^ ((height << 7) | (height >>> 25));
	}

	/**
	 * Moves each side out by the amount, so the size grows by twice it: inflating (10, 10, 20, 20)
	 * by 5, 3 gives (5, 7, 30, 26), and negative amounts shrink it.
	 */
	public void Inflate(int width, int height) {
		x -= width;
		y -= height;
		this.width += 2 * width;
		this.height += 2 * height;
	}

	public void Inflate(Size size) {
		if (size == null) {
			throw new ArgumentNullException("Size is null!");
		}
		Inflate(size.get_Width(), size.get_Height());
	}

	public static rectangle Inflate(rectangle rect, int x, int y) {
		if (rect == null) {
			throw new ArgumentNullException("rectangle is null!");
		}
		// Changes the passed rectangle itself and returns that same object, not a copy.
		rect.Inflate(x, y);
		return rect;
	}

	public void Intersect(rectangle rect) {
		if (rect == null) {
			throw new ArgumentNullException("rectangle is null!");
		}
		// Uses the static version and copies its fields back, so the result replaces this
		// rectangle's values in place.
		rectangle rec = rectangle.Intersect(rect, this);
		x = rec.get_X();
		y = rec.get_Y();
		width = rec.get_Width();
		height = rec.get_Height();
	}

	public static rectangle Intersect(rectangle a, rectangle b) {

		if (a == null || b == null) {
			throw new ArgumentNullException("rectangle is null!");
		}

		int left = Math.max(a.get_X(), b.get_X());
		int right = Math.min((a.get_X() + a.get_Width()), (b.get_X() + b
				.get_Width()));
		int top = Math.max(a.get_Y(), b.get_Y());
		int bottom = Math.min((a.get_Y() + a.get_Height()), (b.get_Y() + b
				.get_Height()));

		// The >= lets rectangles that only touch give a zero-size result on the shared edge: (0,
		// 0, 10, 10) with (10, 0, 5, 5) gives (10, 0, 0, 5). Rectangles that are apart give the
		// all-zero rectangle.
		if (right >= left && bottom >= top) {
			return new rectangle(left, top, right - left, bottom - top);
		} else {
			return new rectangle();
		}

	}

	public boolean IntersectsWith(rectangle rect) {
		// The comparisons are strict, so rectangles sharing only an edge do not intersect,
		// although Intersect gives them a zero-width result.
		if ((((rect.get_X() < (x + width)) && (x < (rect.get_X() + rect
				.get_Width())))
				&& (rect.get_Y() < (y + height))) && (y < (rect.get_Y() + rect
				.get_Height()))) {
			return true;
		} else {
			return false;
		}
	}

	public static rectangle Union(rectangle a, rectangle b) {
		if (a == null || b == null) {
			throw new ArgumentNullException("rectangle is null!");
		}
		// Takes the smallest left and top and the largest right and bottom, so an empty rectangle
		// at the origin still counts: (0, 0, 0, 0) with (5, 5, 2, 2) gives (0, 0, 7, 7).
		int left = Math.min(a.get_X(), b.get_X());
		int right = Math.max((a.get_X() + a.get_Width()), (b.get_X() + b
				.get_Width()));
		int top = Math.min(a.get_Y(), b.get_Y());
		int bottom = Math.max((a.get_Y() + a.get_Height()), (b.get_Y() + b
				.get_Height()));
		return new rectangle(left, top, right - left, bottom - top);
	}

	public void Offset(point pos) {
		if (pos == null) {
			throw new ArgumentNullException("point is null!");
		}
		Offset(pos.get_X(), pos.get_Y());
	}

	public void Offset(int x, int y) {
		this.x += x;
		this.y += y;
	}

	public String ToString() {
		StringBuffer sb = new StringBuffer("{X=");
		sb.append(x).append(",Y=").append(y).append(",Width=").append(width)
				.append(",Height=").append(height).append("}");
		return sb.toString();
	}

	public void Finalize() {
		try {
			super.finalize();
			System.gc();
		} catch (Throwable e) {
		}
	}

	/**
	 * A new rectangle with the same fields, independent of this one.
	 */
	public Object MemberwiseClone() {
		return new rectangle(x, y, width, height);
	}

}
