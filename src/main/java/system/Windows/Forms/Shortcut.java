/*
 * Defines keyboard shortcuts as fixed Shortcut instances over system.Enum, each wrapping one long.
 * Apart from None, each value is a key part in the low 16 bits plus a high part that follows the
 * name prefix. Plain keys have no high part, Shift entries add 0x10000, Ctrl 0x20000, CtrlShift
 * 0x30000 and Alt 0x40000. A key keeps the same key part in every group, so one key under
 * different prefixes differs only in the high part.
 */
package system.Windows.Forms;

public class Shortcut extends system.Enum
{
	/**
	 * The same name string constant is carried by each enum class in this package.
	 */
	public static final String AN_iNET = "system.windows.forms";

	/**
	 * Wraps an explicit value and sets type to 3, the same tag the no-argument constructor sets.
	 */
	public Shortcut (long v)
	{
		super (v);
		type = 3;
	}

	/**
	 * Leaves the value as system.Enum sets it and only assigns the type tag.
	 */
	public Shortcut()
	{
		type = 3;
	}

	/**
	 * None is 0, with neither a modifier part nor a key part.
	 */
	public static Shortcut None = new Shortcut(0);
	/**
	 * Alt digits are 0x40000 plus key parts 0x30 to 0x39, so Alt0 is 0x40030 and Alt9 is 0x40039.
	 */
	public static Shortcut Alt0 = new Shortcut(0x40030);
	public static Shortcut Alt1 = new Shortcut(0x40031);
	public static Shortcut Alt2 = new Shortcut(0x40032);
	public static Shortcut Alt3 = new Shortcut(0x40033);
	public static Shortcut Alt4 = new Shortcut(0x40034);
	public static Shortcut Alt5 = new Shortcut(0x40035);
	public static Shortcut Alt6 = new Shortcut(0x40036);
	public static Shortcut Alt7 = new Shortcut(0x40037);
	public static Shortcut Alt8 = new Shortcut(0x40038);
	public static Shortcut Alt9 = new Shortcut(0x40039);
	/**
	 * AltBksp uses key part 0x08, which no other group here uses.
	 */
	public static Shortcut AltBksp = new Shortcut(0x40008);
	/**
	 * Function keys take key parts 0x70 to 0x7B in F1 to F12 order. They are listed F1, F10, F11,
	 * F12, F2 and on, so F10 is 0x79, right after F9's 0x78, even though it is listed second.
	 */
	public static Shortcut AltF1 = new Shortcut(0x40070);
	public static Shortcut AltF10 = new Shortcut(0x40079);
	public static Shortcut AltF11 = new Shortcut(0x4007A);
	public static Shortcut AltF12 = new Shortcut(0x4007B);
	public static Shortcut AltF2 = new Shortcut(0x40071);
	public static Shortcut AltF3 = new Shortcut(0x40072);
	public static Shortcut AltF4 = new Shortcut(0x40073);
	public static Shortcut AltF5 = new Shortcut(0x40074);
	public static Shortcut AltF6 = new Shortcut(0x40075);
	public static Shortcut AltF7 = new Shortcut(0x40076);
	public static Shortcut AltF8 = new Shortcut(0x40077);
	public static Shortcut AltF9 = new Shortcut(0x40078);
	/**
	 * Ctrl digits reuse the key parts 0x30 to 0x39 with 0x20000 instead of 0x40000, e.g. Ctrl5 is
	 * 0x20035 against Alt5 0x40035.
	 */
	public static Shortcut Ctrl0 = new Shortcut(0x20030);
	public static Shortcut Ctrl1 = new Shortcut(0x20031);
	public static Shortcut Ctrl2 = new Shortcut(0x20032);
	public static Shortcut Ctrl3 = new Shortcut(0x20033);
	public static Shortcut Ctrl4 = new Shortcut(0x20034);
	public static Shortcut Ctrl5 = new Shortcut(0x20035);
	public static Shortcut Ctrl6 = new Shortcut(0x20036);
	public static Shortcut Ctrl7 = new Shortcut(0x20037);
	public static Shortcut Ctrl8 = new Shortcut(0x20038);
	public static Shortcut Ctrl9 = new Shortcut(0x20039);
	/**
	 * Ctrl letters run from 0x20041 to 0x2005A for A to Z. The list is alphabetical by name, so
	 * CtrlDel and the Ctrl function keys fall between letters, and CtrlT onward comes after the
	 * CtrlShift block.
	 */
	public static Shortcut CtrlA = new Shortcut(0x20041);
	public static Shortcut CtrlB = new Shortcut(0x20042);
	public static Shortcut CtrlC = new Shortcut(0x20043);
	public static Shortcut CtrlD = new Shortcut(0x20044);
	public static Shortcut CtrlE = new Shortcut(0x20045);
	/**
	 * CtrlDel shares key part 0x2E with Del and ShiftDel.
	 */
	public static Shortcut CtrlDel = new Shortcut(0x2002E);
	public static Shortcut CtrlF = new Shortcut(0x20046);
	public static Shortcut CtrlF1 = new Shortcut(0x20070);
	public static Shortcut CtrlF10 = new Shortcut(0x20079);
	public static Shortcut CtrlF11 = new Shortcut(0x2007A);
	public static Shortcut CtrlF12 = new Shortcut(0x2007B);
	public static Shortcut CtrlF2 = new Shortcut(0x20071);
	public static Shortcut CtrlF3 = new Shortcut(0x20072);
	public static Shortcut CtrlF4 = new Shortcut(0x20073);
	public static Shortcut CtrlF5 = new Shortcut(0x20074);
	public static Shortcut CtrlF6 = new Shortcut(0x20075);
	public static Shortcut CtrlF7 = new Shortcut(0x20076);
	public static Shortcut CtrlF8 = new Shortcut(0x20077);
	public static Shortcut CtrlF9 = new Shortcut(0x20078);
	public static Shortcut CtrlG = new Shortcut(0x20047);
	public static Shortcut CtrlH = new Shortcut(0x20048);
	public static Shortcut CtrlI = new Shortcut(0x20049);
	/**
	 * CtrlIns shares key part 0x2D with Ins and ShiftIns.
	 */
	public static Shortcut CtrlIns = new Shortcut(0x2002D);
	public static Shortcut CtrlJ = new Shortcut(0x2004A);
	public static Shortcut CtrlK = new Shortcut(0x2004B);
	public static Shortcut CtrlL = new Shortcut(0x2004C);
	public static Shortcut CtrlM = new Shortcut(0x2004D);
	public static Shortcut CtrlN = new Shortcut(0x2004E);
	public static Shortcut CtrlO = new Shortcut(0x2004F);
	public static Shortcut CtrlP = new Shortcut(0x20050);
	public static Shortcut CtrlQ = new Shortcut(0x20051);
	public static Shortcut CtrlR = new Shortcut(0x20052);
	public static Shortcut CtrlS = new Shortcut(0x20053);
	/**
	 * CtrlShift uses 0x30000, the sum of the Ctrl part 0x20000 and the Shift part 0x10000, so
	 * CtrlShiftA is 0x30041 = 0x20041 + 0x10000.
	 */
	public static Shortcut CtrlShift0 = new Shortcut(0x30030);
	public static Shortcut CtrlShift1 = new Shortcut(0x30031);
	public static Shortcut CtrlShift2 = new Shortcut(0x30032);
	public static Shortcut CtrlShift3 = new Shortcut(0x30033);
	public static Shortcut CtrlShift4 = new Shortcut(0x30034);
	public static Shortcut CtrlShift5 = new Shortcut(0x30035);
	public static Shortcut CtrlShift6 = new Shortcut(0x30036);
	public static Shortcut CtrlShift7 = new Shortcut(0x30037);
	public static Shortcut CtrlShift8 = new Shortcut(0x30038);
	public static Shortcut CtrlShift9 = new Shortcut(0x30039);
	/**
	 * Only the Ctrl and CtrlShift groups hold letters, all 26 each. Alt covers digits, Bksp and
	 * function keys, and Shift covers Del, Ins and function keys.
	 */
	public static Shortcut CtrlShiftA = new Shortcut(0x30041);
	public static Shortcut CtrlShiftB = new Shortcut(0x30042);
	public static Shortcut CtrlShiftC = new Shortcut(0x30043);
	public static Shortcut CtrlShiftD = new Shortcut(0x30044);
	public static Shortcut CtrlShiftE = new Shortcut(0x30045);
	public static Shortcut CtrlShiftF = new Shortcut(0x30046);
	/**
	 * CtrlShiftF1 to CtrlShiftF12 are 0x30070 to 0x3007B, with the same key parts as plain F1 to
	 * F12.
	 */
	public static Shortcut CtrlShiftF1 = new Shortcut(0x30070);
	public static Shortcut CtrlShiftF10 = new Shortcut(0x30079);
	public static Shortcut CtrlShiftF11 = new Shortcut(0x3007A);
	public static Shortcut CtrlShiftF12 = new Shortcut(0x3007B);
	public static Shortcut CtrlShiftF2 = new Shortcut(0x30071);
	public static Shortcut CtrlShiftF3 = new Shortcut(0x30072);
	public static Shortcut CtrlShiftF4 = new Shortcut(0x30073);
	public static Shortcut CtrlShiftF5 = new Shortcut(0x30074);
	public static Shortcut CtrlShiftF6 = new Shortcut(0x30075);
	public static Shortcut CtrlShiftF7 = new Shortcut(0x30076);
	public static Shortcut CtrlShiftF8 = new Shortcut(0x30077);
	public static Shortcut CtrlShiftF9 = new Shortcut(0x30078);
	public static Shortcut CtrlShiftG = new Shortcut(0x30047);
	public static Shortcut CtrlShiftH = new Shortcut(0x30048);
	public static Shortcut CtrlShiftI = new Shortcut(0x30049);
	public static Shortcut CtrlShiftJ = new Shortcut(0x3004A);
	public static Shortcut CtrlShiftK = new Shortcut(0x3004B);
	public static Shortcut CtrlShiftL = new Shortcut(0x3004C);
	public static Shortcut CtrlShiftM = new Shortcut(0x3004D);
	public static Shortcut CtrlShiftN = new Shortcut(0x3004E);
	public static Shortcut CtrlShiftO = new Shortcut(0x3004F);
	public static Shortcut CtrlShiftP = new Shortcut(0x30050);
	public static Shortcut CtrlShiftQ = new Shortcut(0x30051);
	public static Shortcut CtrlShiftR = new Shortcut(0x30052);
	public static Shortcut CtrlShiftS = new Shortcut(0x30053);
	public static Shortcut CtrlShiftT = new Shortcut(0x30054);
	public static Shortcut CtrlShiftU = new Shortcut(0x30055);
	public static Shortcut CtrlShiftV = new Shortcut(0x30056);
	public static Shortcut CtrlShiftW = new Shortcut(0x30057);
	public static Shortcut CtrlShiftX = new Shortcut(0x30058);
	public static Shortcut CtrlShiftY = new Shortcut(0x30059);
	public static Shortcut CtrlShiftZ = new Shortcut(0x3005A);
	/**
	 * CtrlT to CtrlZ continue the Ctrl letter run, from 0x20054 to 0x2005A.
	 */
	public static Shortcut CtrlT = new Shortcut(0x20054);
	public static Shortcut CtrlU = new Shortcut(0x20055);
	public static Shortcut CtrlV = new Shortcut(0x20056);
	public static Shortcut CtrlW = new Shortcut(0x20057);
	public static Shortcut CtrlX = new Shortcut(0x20058);
	public static Shortcut CtrlY = new Shortcut(0x20059);
	public static Shortcut CtrlZ = new Shortcut(0x2005A);
	/**
	 * The plain Del, Ins and function-key entries carry no high part.
	 */
	public static Shortcut Del = new Shortcut(0x2E);
	public static Shortcut F1 = new Shortcut(0x70);
	public static Shortcut F10 = new Shortcut(0x79);
	public static Shortcut F11 = new Shortcut(0x7A);
	public static Shortcut F12 = new Shortcut(0x7B);
	public static Shortcut F2 = new Shortcut(0x71);
	public static Shortcut F3 = new Shortcut(0x72);
	public static Shortcut F4 = new Shortcut(0x73);
	public static Shortcut F5 = new Shortcut(0x74);
	public static Shortcut F6 = new Shortcut(0x75);
	public static Shortcut F7 = new Shortcut(0x76);
	public static Shortcut F8 = new Shortcut(0x77);
	/**
	 * F9 is written in decimal: 120L equals 0x78, one above F8 at 0x77 and one below F10 at 0x79.
	 */
	public static Shortcut F9 = new Shortcut(120L);
	public static Shortcut Ins = new Shortcut(0x2D);
	/**
	 * Shift entries add 0x10000 to the plain key part, e.g. ShiftF1 0x10070 = 0x10000 + 0x70.
	 */
	public static Shortcut ShiftDel = new Shortcut(0x1002E);
	public static Shortcut ShiftF1 = new Shortcut(0x10070);
	public static Shortcut ShiftF10 = new Shortcut(0x10079);
	public static Shortcut ShiftF11 = new Shortcut(0x1007A);
	public static Shortcut ShiftF12 = new Shortcut(0x1007B);
	public static Shortcut ShiftF2 = new Shortcut(0x10071);
	public static Shortcut ShiftF3 = new Shortcut(0x10072);
	public static Shortcut ShiftF4 = new Shortcut(0x10073);
	public static Shortcut ShiftF5 = new Shortcut(0x10074);
	public static Shortcut ShiftF6 = new Shortcut(0x10075);
	public static Shortcut ShiftF7 = new Shortcut(0x10076);
	public static Shortcut ShiftF8 = new Shortcut(0x10077);
	public static Shortcut ShiftF9 = new Shortcut(0x10078);
	/**
	 * ShiftIns 0x1002D pairs with Ins 0x2D and CtrlIns 0x2002D.
	 */
	public static Shortcut ShiftIns = new Shortcut(0x1002D);
}
