/*
 * A plain mutable holder of a rectangle's left, top, right and bottom edges.
 */
package system.Windows.Forms;

/**
 * The Win32 RECT structure: the edges of a rectangle, in pixels.
 */
class rect
{
	public int left;
	public int top;
	public int right;
	public int bottom;
}
