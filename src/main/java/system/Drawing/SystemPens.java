/*
 * Five stateless getters each wrap the matching SystemColors value in a new Pen; they share
 * nothing and can be called in any order.
 */
package system.Drawing;

/**
 * Pens in the system colors that ControlPaint draws 3D edges with. Each getter builds a new pen,
 * as SystemBrushes builds a new brush, so a caller may change its pen.
 */
public final class SystemPens
{
	public static final String AN_iNET = "system.drawing";

	public static Pen get_Control()
	{
		return new Pen(SystemColors.get_Control());
	}

	public static Pen get_ControlDark()
	{
		return new Pen(SystemColors.get_ControlDark());
	}

	public static Pen get_ControlDarkDark()
	{
		return new Pen(SystemColors.get_ControlDarkDark());
	}

	public static Pen get_ControlLight()
	{
		return new Pen(SystemColors.get_ControlLight());
	}

	public static Pen get_ControlLightLight()
	{
		return new Pen(SystemColors.get_ControlLightLight());
	}
}
