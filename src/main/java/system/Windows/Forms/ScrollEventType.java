/*
 * Lists the nine kinds of scroll event as system.Enum instances with consecutive values 0 through
 * 8, from SmallDecrement to EndScroll; a ScrollEventArgs carries one of them.
 */
package system.Windows.Forms;

public final class ScrollEventType extends system.Enum
{
	public static final String														AN_iNET							= "system.windows.forms";

	/**
	 * These fields are public static but not final, unlike the constants in ScrollButton and
	 * SelectionMode. An assignment anywhere therefore replaces the shared instance that every
	 * later reader sees.
	 */
	public static ScrollEventType													SmallDecrement					= new ScrollEventType(
																											0L);
																											// 0x00000000
	public static ScrollEventType													SmallIncrement					= new ScrollEventType(
																											1L);
																											// 0x00000001
	public static ScrollEventType													LargeDecrement					= new ScrollEventType(
																											2L);
																											// 0x00000002
	public static ScrollEventType													LargeIncrement					= new ScrollEventType(
																											3L);
																											// 0x00000003
	public static ScrollEventType													ThumbPosition					= new ScrollEventType(
																											4L);
																											// 0x00000004
	public static ScrollEventType													ThumbTrack						= new ScrollEventType(
																											5L);
																											// 0x00000005
	public static ScrollEventType													First							= new ScrollEventType(
																											6L);
																											// 0x00000006
	public static ScrollEventType													Last							= new ScrollEventType(
																											7L);
																											// 0x00000007
	public static ScrollEventType													EndScroll						= new ScrollEventType(
																											8L);
																											// 0x00000008

	public ScrollEventType(long v)
	{
		super(v);
		// Both constructors set the inherited type field to 3, as the constructors in ScrollButton
		// and SelectionMode do.
		type = 3;
	}

	public ScrollEventType()
	{
		super();
		type = 3;
	}

}
