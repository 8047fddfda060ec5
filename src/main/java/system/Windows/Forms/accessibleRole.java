/*
 * Defines the accessible role values as static constants of an enum-style class built on
 * system.Enum. Each constant is created once at class load by passing its number to the long
 * constructor. get_Role in accessibleObject returns these shared constants, mapping a Swing role
 * onto one of them.
 */
package system.Windows.Forms;

public class accessibleRole extends system.Enum 
{
	public static final String AN_iNET="system.windows.forms";

	/**
	 * Constants are ordered by name, not by value, and the values cover every integer from 0 to 61
	 * exactly once, so no two constants share a value.
	 */
	public static final accessibleRole Alert = new accessibleRole(8);
	public static final accessibleRole Animation = new accessibleRole(54);
	public static final accessibleRole Application = new accessibleRole(14);
	public static final accessibleRole Border = new accessibleRole(19);
	public static final accessibleRole ButtonDropDown = new accessibleRole(56);
	public static final accessibleRole ButtonDropDownGrid = new accessibleRole(58);
	public static final accessibleRole ButtonMenu = new accessibleRole(57);
	public static final accessibleRole Caret = new accessibleRole(7);
	public static final accessibleRole Cell = new accessibleRole(29);
	public static final accessibleRole Character = new accessibleRole(32);
	public static final accessibleRole Chart = new accessibleRole(17);
	public static final accessibleRole CheckButton = new accessibleRole(44);
	public static final accessibleRole Client = new accessibleRole(10);
	public static final accessibleRole Clock = new accessibleRole(61);
	public static final accessibleRole Column = new accessibleRole(27);
	public static final accessibleRole ColumnHeader = new accessibleRole(25);
	public static final accessibleRole ComboBox = new accessibleRole(46);
	public static final accessibleRole Cursor = new accessibleRole(6);
	/**
	 * Default is the only constant with a negative value, -1, and lies outside the 0 to 61 range
	 * that the rest use.
	 */
	public static final accessibleRole Default = new accessibleRole(-1);
	public static final accessibleRole Diagram = new accessibleRole(53);
	public static final accessibleRole Dial = new accessibleRole(49);
	public static final accessibleRole Dialog = new accessibleRole(18);
	public static final accessibleRole Document = new accessibleRole(15);
	public static final accessibleRole DropList = new accessibleRole(47);
	public static final accessibleRole Equation = new accessibleRole(55);
	public static final accessibleRole Graphic = new accessibleRole(40);
	public static final accessibleRole Grip = new accessibleRole(4);
	public static final accessibleRole Grouping = new accessibleRole(20);
	public static final accessibleRole HelpBalloon = new accessibleRole(31);
	public static final accessibleRole HotkeyField = new accessibleRole(50);
	public static final accessibleRole Indicator = new accessibleRole(39);
	public static final accessibleRole Link = new accessibleRole(30);
	public static final accessibleRole List = new accessibleRole(33);
	/**
	 * get_Role returns ListItem for both the Swing LIST_ITEM and LIST roles.
	 */
	public static final accessibleRole ListItem = new accessibleRole(34);
	public static final accessibleRole MenuBar = new accessibleRole(2);
	public static final accessibleRole MenuItem = new accessibleRole(12);
	public static final accessibleRole MenuPopup = new accessibleRole(11);
	/**
	 * None, value 0, is what get_Role returns when there is no wrapped context, when the Swing
	 * role is UNKNOWN, and for any role it does not map.
	 */
	public static final accessibleRole None = new accessibleRole(0);
	public static final accessibleRole Outline = new accessibleRole(35);
	public static final accessibleRole OutlineItem = new accessibleRole(36);
	public static final accessibleRole PageTab = new accessibleRole(37);
	public static final accessibleRole PageTabList = new accessibleRole(60);
	public static final accessibleRole Pane = new accessibleRole(16);
	public static final accessibleRole ProgressBar = new accessibleRole(48);
	public static final accessibleRole PropertyPage = new accessibleRole(38);
	public static final accessibleRole PushButton = new accessibleRole(43);
	public static final accessibleRole RadioButton = new accessibleRole(45);
	public static final accessibleRole Row = new accessibleRole(28);
	public static final accessibleRole RowHeader = new accessibleRole(26);
	public static final accessibleRole ScrollBar = new accessibleRole(3);
	public static final accessibleRole Separator = new accessibleRole(21);
	public static final accessibleRole Slider = new accessibleRole(51);
	public static final accessibleRole Sound = new accessibleRole(5);
	public static final accessibleRole SpinButton = new accessibleRole(52);
	public static final accessibleRole StaticText = new accessibleRole(41);
	public static final accessibleRole StatusBar = new accessibleRole(23);
	public static final accessibleRole Table = new accessibleRole(24);
	public static final accessibleRole Text = new accessibleRole(42);
	public static final accessibleRole TitleBar = new accessibleRole(1);
	public static final accessibleRole ToolBar = new accessibleRole(22);
	public static final accessibleRole ToolTip = new accessibleRole(13);
	public static final accessibleRole WhiteSpace = new accessibleRole(59);
	/**
	 * get_Role returns Window when the Swing role's display string is FRAME.
	 */
	public static final accessibleRole Window = new accessibleRole(9);
	/**
	 * Creates an instance without a value, leaving the value to the system.Enum no-argument
	 * constructor.
	 */
	public accessibleRole() { }
	 /**
	  * Stores the given number through the system.Enum constructor; every constant above uses this
	  * form.
	  */
	 public accessibleRole(long value) { super(value); }	
}
