/*
 * Defines the accessibility event codes as shared constant instances of a system.Enum subclass,
 * each carrying a fixed numeric value. The System* constants occupy the small range 1 to 23, while
 * the object-level events run consecutively from 32768 (Create) to 32786 (AcceleratorChange), so
 * the value alone shows which group an event belongs to. Both constructors set type to 3, matching
 * the other enum classes in this package.
 */
package system.Windows.Forms;

public class AccessibleEvents extends system.Enum
{
	public static final String AN_iNET = "system.windows.forms";     
	/**
	 * Calls the superclass's no-argument constructor implicitly and sets only type; no value is
	 * passed, so every named constant below uses the long constructor instead.
	 */
	public AccessibleEvents() { type=3; }  
	/**
	 * Object-level events are numbered as small offsets from Create (32768), for example
	 * AcceleratorChange is 32768 + 18 = 32786.
	 */
	public static final AccessibleEvents AcceleratorChange = new AccessibleEvents(32786L) ;
	public static final AccessibleEvents Create = new AccessibleEvents(32768L) ;
	public static final AccessibleEvents DefaultActionChange = new AccessibleEvents(32785L) ;
	public static final AccessibleEvents DescriptionChange = new AccessibleEvents(32781L) ;
	public static final AccessibleEvents Destroy = new AccessibleEvents(32769L) ;
	public static final AccessibleEvents Focus = new AccessibleEvents(32773L) ;
	public static final AccessibleEvents HelpChange = new AccessibleEvents(32784L) ;
	public static final AccessibleEvents Hide = new AccessibleEvents(32771L) ;
	public static final AccessibleEvents LocationChange = new AccessibleEvents(32779L) ;
	public static final AccessibleEvents NameChange = new AccessibleEvents(32780L) ;
	public static final AccessibleEvents ParentChange = new AccessibleEvents(32783L) ;
	public static final AccessibleEvents Reorder = new AccessibleEvents(32772L) ;
	public static final AccessibleEvents Selection = new AccessibleEvents(32774L) ;
	public static final AccessibleEvents SelectionAdd = new AccessibleEvents(32775L) ;
	public static final AccessibleEvents SelectionRemove = new AccessibleEvents(32776L) ;
	public static final AccessibleEvents SelectionWithin = new AccessibleEvents(32777L) ;
	public static final AccessibleEvents Show = new AccessibleEvents(32770L) ;
	public static final AccessibleEvents StateChange = new AccessibleEvents(32778L) ;
	/**
	 * System-wide events use values 1 to 23, and each Start/End pair takes adjacent values with
	 * Start first, for example SystemCaptureStart 8 and SystemCaptureEnd 9.
	 */
	public static final AccessibleEvents SystemAlert = new AccessibleEvents(2L) ;
	public static final AccessibleEvents SystemCaptureEnd = new AccessibleEvents(9L) ;
	public static final AccessibleEvents SystemCaptureStart = new AccessibleEvents(8L) ;
	public static final AccessibleEvents SystemContextHelpEnd = new AccessibleEvents(13L) ;
	public static final AccessibleEvents SystemContextHelpStart = new AccessibleEvents(12L) ;
	public static final AccessibleEvents SystemDialogEnd = new AccessibleEvents(17L) ;
	public static final AccessibleEvents SystemDialogStart = new AccessibleEvents(16L) ;
	public static final AccessibleEvents SystemDragDropEnd = new AccessibleEvents(15L) ;
	public static final AccessibleEvents SystemDragDropStart = new AccessibleEvents(14L) ;
	public static final AccessibleEvents SystemForeground = new AccessibleEvents(3L) ;
	public static final AccessibleEvents SystemMenuEnd = new AccessibleEvents(5L) ;
	public static final AccessibleEvents SystemMenuPopupEnd = new AccessibleEvents(7L) ;
	public static final AccessibleEvents SystemMenuPopupStart = new AccessibleEvents(6L) ;
	public static final AccessibleEvents SystemMenuStart = new AccessibleEvents(4L) ;
	public static final AccessibleEvents SystemMinimizeEnd = new AccessibleEvents(23L) ;
	public static final AccessibleEvents SystemMinimizeStart = new AccessibleEvents(22L) ;
	public static final AccessibleEvents SystemMoveSizeEnd = new AccessibleEvents(11L) ;
	public static final AccessibleEvents SystemMoveSizeStart = new AccessibleEvents(10L) ;
	public static final AccessibleEvents SystemScrollingEnd = new AccessibleEvents(19L) ;
	public static final AccessibleEvents SystemScrollingStart = new AccessibleEvents(18L) ;
	public static final AccessibleEvents SystemSound = new AccessibleEvents(1L) ;
	public static final AccessibleEvents SystemSwitchEnd = new AccessibleEvents(21L) ;
	public static final AccessibleEvents SystemSwitchStart = new AccessibleEvents(20L) ;
	public static final AccessibleEvents ValueChange = new AccessibleEvents(32782L) ;
	/**
	 * Passes the value to system.Enum and sets type only after super returns, so type ends up as 3
	 * whatever the superclass constructor assigns.
	 */
	public AccessibleEvents(long val)
	{
		super(val);
		type=3;
	}
}
