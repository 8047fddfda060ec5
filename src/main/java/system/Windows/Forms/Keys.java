/*
 * Defines a fixed set of named keyboard key values as shared Keys objects, each wrapping a long
 * handed to system.Enum by the value constructor. Plain keys use codes no higher than 254, while
 * Shift, Control and Alt each hold a single bit from 65536 upward. KeyCode and Modifiers are masks
 * that split those two ranges. Several names share one value but are still separate objects.
 */
package system.Windows.Forms;

public final class Keys extends system.Enum{
	/**
	 * Holds the lower-case dotted form of this package's name as a plain string; nothing in this
	 * class reads it.
	 */
	public static final java.lang.String AN_iNET = "system.windows.forms";

	/**
	 * 65535 keeps only the low 16 bits, which is where every plain key code here lives; for
	 * example 131137 (Control plus A) masked with 65535 gives 65, the value of A.
	 */
	public static Keys KeyCode=new Keys(65535); 
	/**
	 * As a long, -65536 has every bit set except the low 16, so masking with it drops the key code
	 * and keeps only modifier bits; 131137 masked this way gives 131072, the value of Control.
	 */
	public static Keys Modifiers=new Keys(-65536); 
	/**
	 * Zero sets no key bit and no modifier bit, so masking it with KeyCode or Modifiers still
	 * gives zero.
	 */
	public static Keys None=new Keys(0); 
	public static Keys LButton=new Keys(1); 
	public static Keys RButton=new Keys(2); 
	public static Keys Cancel=new Keys(3); 
	public static Keys MButton=new Keys(4); 
	public static Keys XButton1=new Keys(5); 
	public static Keys XButton2=new Keys(6); 
	public static Keys Back=new Keys(8); 
	public static Keys Tab=new Keys(9); 
	public static Keys Clear=new Keys(12); 
	public static Keys Return=new Keys(13); 
	/**
	 * Enter and Return are distinct objects that both hold 13, so comparing the objects by
	 * identity tells them apart, while comparing their values does not.
	 */
	public static Keys Enter=new Keys(13); 
	public static Keys ShiftKey=new Keys(16); 
	public static Keys ControlKey=new Keys(17); 
	public static Keys Menu=new Keys(18); 
	public static Keys Pause=new Keys(19); 
	public static Keys Capital=new Keys(20); 
	/**
	 * CapsLock repeats Capital's value 20 in a separate instance; the same pairing holds for
	 * PageUp with Prior, PageDown with Next and PrintScreen with Snapshot.
	 */
	public static Keys CapsLock=new Keys(20); 
	public static Keys Escape=new Keys(27); 
	public static Keys Space=new Keys(32); 
	public static Keys Prior=new Keys(33); 
	public static Keys PageUp=new Keys(33); 
	public static Keys Next=new Keys(34); 
	public static Keys PageDown=new Keys(34); 
	public static Keys End=new Keys(35); 
	public static Keys Home=new Keys(36); 
	public static Keys Left=new Keys(37); 
	public static Keys Up=new Keys(38); 
	public static Keys Right=new Keys(39); 
	public static Keys Down=new Keys(40); 
	public static Keys Select=new Keys(41); 
	public static Keys Print=new Keys(42); 
	public static Keys Execute=new Keys(43); 
	public static Keys Snapshot=new Keys(44); 
	public static Keys PrintScreen=new Keys(44); 
	public static Keys Insert=new Keys(45); 
	public static Keys Delete=new Keys(46); 
	public static Keys Help=new Keys(47); 
	/**
	 * The digit keys D0 to D9 run from 48 to 57 with no gap, so a key's digit is its value minus
	 * 48; for example D7 is 55 and 55 minus 48 gives 7.
	 */
	public static Keys D0=new Keys(48); 
	public static Keys D1=new Keys(49); 
	public static Keys D2=new Keys(50); 
	public static Keys D3=new Keys(51); 
	public static Keys D4=new Keys(52); 
	public static Keys D5=new Keys(53); 
	public static Keys D6=new Keys(54); 
	public static Keys D7=new Keys(55); 
	public static Keys D8=new Keys(56); 
	public static Keys D9=new Keys(57); 
	/**
	 * The letters A to Z run from 65 to 90 with no gap, so a letter's position in the alphabet is
	 * its value minus 64; for example Q is 81, giving 17.
	 */
	public static Keys A=new Keys(65); 
	public static Keys B=new Keys(66); 
	public static Keys C=new Keys(67); 
	public static Keys D=new Keys(68); 
	public static Keys E=new Keys(69); 
	public static Keys F=new Keys(70); 
	public static Keys G=new Keys(71); 
	public static Keys H=new Keys(72); 
	public static Keys I=new Keys(73); 
	public static Keys J=new Keys(74); 
	public static Keys K=new Keys(75); 
	public static Keys L=new Keys(76); 
	public static Keys M=new Keys(77); 
	public static Keys N=new Keys(78); 
	public static Keys O=new Keys(79); 
	public static Keys P=new Keys(80); 
	public static Keys Q=new Keys(81); 
	public static Keys R=new Keys(82); 
	public static Keys S=new Keys(83); 
	public static Keys T=new Keys(84); 
	public static Keys U=new Keys(85); 
	public static Keys V=new Keys(86); 
	public static Keys W=new Keys(87); 
	public static Keys X=new Keys(88); 
	public static Keys Y=new Keys(89); 
	public static Keys Z=new Keys(90); 
	public static Keys LWin=new Keys(91); 
	public static Keys RWin=new Keys(92); 
	public static Keys Apps=new Keys(93); 
	/**
	 * NumPad0 to NumPad9 run from 96 to 105, which is exactly 48 above the matching D0 to D9
	 * values.
	 */
	public static Keys NumPad0=new Keys(96); 
	public static Keys NumPad1=new Keys(97); 
	public static Keys NumPad2=new Keys(98); 
	public static Keys NumPad3=new Keys(99); 
	public static Keys NumPad4=new Keys(100); 
	public static Keys NumPad5=new Keys(101); 
	public static Keys NumPad6=new Keys(102); 
	public static Keys NumPad7=new Keys(103); 
	public static Keys NumPad8=new Keys(104); 
	public static Keys NumPad9=new Keys(105); 
	public static Keys Multiply=new Keys(106); 
	public static Keys Add=new Keys(107); 
	public static Keys Separator=new Keys(108); 
	public static Keys Subtract=new Keys(109); 
	public static Keys Decimal=new Keys(110); 
	public static Keys Divide=new Keys(111); 
	public static Keys F1=new Keys(112); 
	public static Keys F2=new Keys(113); 
	public static Keys F3=new Keys(114); 
	public static Keys F4=new Keys(115); 
	public static Keys F5=new Keys(116); 
	public static Keys F6=new Keys(117); 
	public static Keys F7=new Keys(118); 
	public static Keys F8=new Keys(119); 
	public static Keys F9=new Keys(120); 
	public static Keys F10=new Keys(121); 
	public static Keys F11=new Keys(122); 
	public static Keys F12=new Keys(123); 
	public static Keys F13=new Keys(124); 
	public static Keys F14=new Keys(125); 
	public static Keys F15=new Keys(126); 
	public static Keys F16=new Keys(127); 
	public static Keys F17=new Keys(128); 
	public static Keys F18=new Keys(129); 
	public static Keys F19=new Keys(130); 
	public static Keys F20=new Keys(131); 
	public static Keys F21=new Keys(132); 
	public static Keys F22=new Keys(133); 
	public static Keys F23=new Keys(134); 
	public static Keys F24=new Keys(135); 
	public static Keys NumLock=new Keys(144); 
	public static Keys Scroll=new Keys(145); 
	/**
	 * The left and right variants are given values of their own, 160 to 165, rather than the
	 * shared values 16, 17 and 18 used by ShiftKey, ControlKey and Menu.
	 */
	public static Keys LShiftKey=new Keys(160); 
	public static Keys RShiftKey=new Keys(161); 
	public static Keys LControlKey=new Keys(162); 
	public static Keys RControlKey=new Keys(163); 
	public static Keys LMenu=new Keys(164); 
	public static Keys RMenu=new Keys(165); 
	public static Keys ProcessKey=new Keys(229); 
	public static Keys Attn=new Keys(246); 
	public static Keys Crsel=new Keys(247); 
	public static Keys Exsel=new Keys(248); 
	public static Keys EraseEof=new Keys(249); 
	public static Keys Play=new Keys(250); 
	public static Keys Zoom=new Keys(251); 
	public static Keys NoName=new Keys(252); 
	public static Keys Pa1=new Keys(253); 
	public static Keys OemClear=new Keys(254); 
	/**
	 * Three names share 21, and HanjaMode and KanjiMode both hold 25; like the other aliases, each
	 * name is its own object.
	 */
	public static Keys KanaMode=new Keys(21); 
	public static Keys HanguelMode=new Keys(21); 
	public static Keys HangulMode=new Keys(21); 
	public static Keys JunjaMode=new Keys(23); 
	public static Keys FinalMode=new Keys(24); 
	public static Keys HanjaMode=new Keys(25); 
	public static Keys KanjiMode=new Keys(25); 
	public static Keys IMEConvert=new Keys(28); 
	public static Keys IMENonconvert=new Keys(29); 
	public static Keys IMEAceept=new Keys(30); 
	public static Keys IMEModeChange=new Keys(31); 
	public static Keys BrowserBack=new Keys(166); 
	public static Keys BrowserForward=new Keys(167); 
	public static Keys BrowserRefresh=new Keys(168); 
	public static Keys BrowserStop=new Keys(169); 
	public static Keys BrowserSearch=new Keys(170); 
	public static Keys BrowserFavourite=new Keys(171); 
	public static Keys BrowserHome=new Keys(172); 
	public static Keys VolumeMute=new Keys(173); 
	public static Keys VolumeDown=new Keys(174); 
	public static Keys VolumeUp=new Keys(175); 
	public static Keys MediaNextTrack=new Keys(176); 
	public static Keys MediaPreviousTrack=new Keys(177); 
	public static Keys MediaStop=new Keys(178); 
	public static Keys MediaPlayPause=new Keys(179); 
	public static Keys LaunchMail=new Keys(180); 
	public static Keys SelectMedia=new Keys(181); 
	public static Keys LaunchApplication1=new Keys(182); 
	public static Keys LaunchApplicarion2=new Keys(183); 
	/**
	 * The values in this run are not contiguous; for example 184, 185 and 193 to 218 are never
	 * used.
	 */
	public static Keys OemSemicolon=new Keys(186); 
	public static Keys Oemplus=new Keys(187); 
	public static Keys Oemcomma=new Keys(188); 
	public static Keys OemMinus=new Keys(189); 
	public static Keys OemPeriod=new Keys(190); 
	public static Keys OemQuestion=new Keys(191); 
	public static Keys Oemtilde=new Keys(192); 
	public static Keys OemOpenBrackets=new Keys(219); 
	public static Keys OemPipe=new Keys(220); 
	public static Keys OemCloseBrackets=new Keys(221); 
	public static Keys OemQuotes=new Keys(222); 
	public static Keys Oem8=new Keys(223); 
	public static Keys OemBackslash=new Keys(226); 
	/**
	 * Shift, Control and Alt are the single bits 65536, 131072 and 262144. They sit entirely above
	 * the 16 bits covered by KeyCode, so adding one of them to a key code never changes the code
	 * part.
	 */
	public static Keys Shift=new Keys(65536); 
	public static Keys Control=new Keys(131072); 
	public static Keys Alt=new Keys(262144); 

	/**
	 * The long is handed to system.Enum before the type tag is set, so the superclass constructor
	 * finishes first.
	 */
	public Keys(long value) {
		super(value);
		// Setting the tag after super(value) means nothing in the superclass constructor can
		// overwrite it.
		super.type = 3;
	}
	
	/**
	 * Leaves the value to system.Enum's no-argument constructor and only sets the same type tag as
	 * the value constructor, so instances from either constructor carry that tag.
	 */
	public Keys() {
		super.type = 3;
	}
}
