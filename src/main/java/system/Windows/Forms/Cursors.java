/*
 * Supplies shared cursor instances. Each getter creates its cursor on the first call and keeps it
 * in a static field, so every later call returns the same object. Some getters build the cursor
 * from a numeric code and others from a GIF file in an icons folder under the path that
 * sysinfo.getHomePath returns. Public getters cover the named cursors, and protected ones cover a
 * numbered series. get_HashMap builds a lookup from each public cursor's underlying Java cursor
 * text to a readable label. Because instances are shared, CursorConverter can turn one back into
 * its property name by an identity check.
 */
package system.Windows.Forms;

import java.io.File;
import java.util.HashMap;

import system.Objectpeer;

import utils.sysinfo;

public final class Cursors extends Objectpeer {

	public static final String AN_iNET = "system.windows.forms";
	
	/**
	 * Built once, when the class loads, from the home path plus an icons folder and a trailing
	 * separator, so each getter only appends a file name. No file is opened until a getter first
	 * runs.
	 */
	private
	static String  _iconsPath = sysinfo.getHomePath()+File.separator+"icons"+File.separator;
	/**
	 * One lazily filled field per public getter; each stays null until that getter first runs, and
	 * is never reset.
	 */
	private static cursor _appStarting;
	private static cursor _arrow;
	private static cursor _cross;
	private static cursor _defaultcursor;
	private static cursor _hSplit;
	private static cursor _hand;
	private static cursor _help;
	private static cursor _iBeam;
	private static cursor _no;
	private static cursor _noMove2D;
	private static cursor _noMoveHoriz;
	private static cursor _noMoveVert;
	private static cursor _panEast;
	private static cursor _panNE;
	private static cursor _panNW;
	private static cursor _panNorth;
	private static cursor _panSE;
	private static cursor _panSW;
	private static cursor _panSouth;
	private static cursor _panWest;
	private static cursor _sizeAll;
	private static cursor _sizeNESW;
	private static cursor _sizeNS;
	private static cursor _sizeNWSE;
	private static cursor _sizeWE;
	private static cursor _upArrow;
	private static cursor _vSplit;
	private static cursor _wait;
	/**
	 * Backing fields for the protected numbered getters; get_HashMap never touches them, so they
	 * are only created when called directly.
	 */
	private static cursor _intPtr3;
	private static cursor _intPtr5;
	private static cursor _intPtr7;
	private static cursor _intPtr9;
	private static cursor _intPtr11;
	private static cursor _intPtr13;
	private static cursor _intPtr15;
	private static cursor _intPtr17;
	private static cursor _intPtr19;
	private static cursor _intPtr21;
	private static cursor _intPtr23;
	private static cursor _intPtr25;
	private static cursor _intPtr27;
	private static cursor _intPtr29;
	private static cursor _intPtr31;
	private static cursor _intPtr33;
	private static cursor _intPtr35;
	private static cursor _intPtr37;
	private static cursor _intPtr39;
	private static cursor _intPtr41;
	private static cursor _intPtr43;
	private static cursor _intPtr45;
	private static cursor _intPtr47;
	private static cursor _intPtrDefault;

	
	
	/**
	 * File-backed pattern: on the first call, the constructor receives the icons folder path
	 * joined with the file name, and the result is stored. A later call that finds the field set
	 * skips the constructor, so the file is read at most once while the field holds its value.
	 */
	public static cursor get_AppStarting() {
		if (_appStarting == null) {
			_appStarting = new cursor(_iconsPath + "appStarting.gif");
		}
		return _appStarting;
	}
	
	public static cursor get_Arrow() {
		if (_arrow == null) {
			_arrow = new cursor(_iconsPath + "arrowcursor.gif");
		}
		return _arrow;
	}
	

	/**
	 * Numeric pattern: the constructor receives an integer code instead of a path, and no icons
	 * file is involved. The caching works the same way as in the file-backed getters.
	 */
	public static cursor get_Cross()   {
		if (_cross == null)   {
			_cross = new cursor(1);
		}
		return _cross;
	}

	

	/**
	 * The field is named _defaultcursor, unlike its neighbours, but it is cached the same way.
	 */
	public static cursor get_Default()   {
		if (_defaultcursor == null)  {
			_defaultcursor = new cursor(0);
		}
		return _defaultcursor;
	}
	
	public static cursor get_Hand()   {
		if (_hand == null)   {
			_hand = new cursor(12);
		}
		return _hand;
	}

	

	public static cursor get_Help()   {
		if (_help == null)   {
			_help = new cursor(_iconsPath + "help.gif");
		}
		return _help;
	}

	

	public static cursor get_HSplit()  {
		if (_hSplit == null)  {
			_hSplit = new cursor(_iconsPath + "hsplit.gif");
		}
		return _hSplit;
	}

	

	public static cursor get_IBeam()  {
		if (_iBeam == null)  {
			_iBeam = new cursor(2);
		}
		return _iBeam;
	}

	

	public static cursor get_No()   {
		if (_no == null)   {
			_no = new cursor(_iconsPath + "no.gif");
		}
		return _no;
	}

	

	public static cursor get_NoMove2D()  {
		if (_noMove2D == null)  {
			_noMove2D = new cursor(_iconsPath + "nomove2d.gif");
		}
		return _noMove2D;
	}

	

	public static cursor get_NoMoveHoriz()  {
		if (_noMoveHoriz == null)  {
			_noMoveHoriz = new cursor(_iconsPath + "nomovehoriz.gif");
		}
		return _noMoveHoriz;
	}

	

	public static cursor get_NoMoveVert() {
		if (_noMoveVert == null)   {
			_noMoveVert = new cursor(_iconsPath + "nomovevert.gif");
		}
		return _noMoveVert;
	}

	

	public static cursor get_PanEast()   {
		if (_panEast == null)   {
			_panEast = new cursor(_iconsPath + "paneast.gif");
		}
		return _panEast;
	}

	

	public static cursor get_PanNE()  {
		if (_panNE == null)   {
			_panNE = new cursor(_iconsPath + "panne.gif");
		}
		return _panNE;
	}

	

	public static cursor get_PanNorth()   {
		if (_panNorth == null)   {
			_panNorth = new cursor(_iconsPath + "pannorth.gif");
		}
		return _panNorth;
	}

	public static cursor get_PanNW()   {
		if (_panNW == null)   {
			_panNW = new cursor(_iconsPath + "pannw.gif");
		}
		return _panNW;
	}

	public static cursor get_PanSE()   {
		if (_panSE == null)   {
			_panSE = new cursor(_iconsPath + "panse.gif");
		}
		return _panSE;
	}

	

	public static cursor get_PanSouth()   {
		if (_panSouth == null)   {
			_panSouth = new cursor(_iconsPath + "pansouth.gif");
		}
		return _panSouth;
	}

	

	public static cursor get_PanSW()   {
		if (_panSW == null)   {
			_panSW = new cursor(_iconsPath + "pansw.gif");
		}
		return _panSW;
	}

	

	public static cursor get_PanWest()  {
		if (_panWest == null)   {
			_panWest = new cursor(_iconsPath + "panwest.gif");
		}
		return _panWest;
	}

	

	public static cursor get_SizeAll()   {
		if (_sizeAll == null)   {
			_sizeAll = new cursor(13);
		}
		return _sizeAll;
	}

	

	public static cursor get_SizeNESW()  {
		if (_sizeNESW == null)  {
			_sizeNESW = new cursor(7);
		}
		return _sizeNESW;
	}

	

	public static cursor get_SizeNS()   {
		if (_sizeNS == null)   {
			_sizeNS = new cursor(8);
		}
		return _sizeNS;
	}

	

	public static cursor get_SizeNWSE()   {
		if (_sizeNWSE == null)   {
			_sizeNWSE = new cursor(5);
		}
		return _sizeNWSE;
	}

	

	public static cursor get_SizeWE()  {
		if (_sizeWE == null)  {
			_sizeWE = new cursor(10);
		}
		return _sizeWE;
	}

	

	public static cursor get_UpArrow()   {
		if (_upArrow == null)   {
			_upArrow = new cursor(_iconsPath + "uparrow.gif");
		}
		return _upArrow;
	}

	

	public static cursor get_VSplit()   {
		if (_vSplit == null)   {
			_vSplit = new cursor(_iconsPath + "vsplit.gif");
		}
		return _vSplit;
	}

	

	/**
	 * The getter name differs from its field, _wait; get_HashMap uses this getter for its label.
	 */
	public static cursor get_WaitCursor()   {
		if (_wait == null)   {
			_wait = new cursor(3);
		}
		return _wait;
	}

	
	/**
	 * Protected numbered getters follow the file-backed pattern. Each file name is usually derived
	 * from the number, as here, where 3 loads intptr3.gif.
	 */
	protected static cursor get_IntPtr3()
	{
		if (_intPtr3 == null)
		{
			_intPtr3 = new cursor(_iconsPath + "intptr3.gif");
		}
		return _intPtr3;
	}

	
	protected static cursor get_IntPtr5()
	{
		if (_intPtr5 == null)
		{
			_intPtr5 = new cursor(_iconsPath + "intptr5.gif");
		}
		return _intPtr5;
	}

	
	protected static cursor get_IntPtr7()
	{
		if (_intPtr7 == null)
		{
			_intPtr7 = new cursor(_iconsPath + "intptr7.gif");
		}
		return _intPtr7;
	}

	
	/**
	 * Breaks the naming pattern: number 9 loads stop.gif, not intptr9.gif.
	 */
	protected static cursor get_IntPtr9()
	{
		if (_intPtr9 == null)
		{
			_intPtr9 = new cursor(_iconsPath + "stop.gif");
		}
		return _intPtr9;
	}

	
	protected static cursor get_IntPtr11()
	{
		if (_intPtr11 == null)
		{
			_intPtr11 = new cursor(_iconsPath + "intptr11.gif");
		}
		return _intPtr11;
	}

	
	/**
	 * Numbers 13 and 15 also load files that are not named after their number.
	 */
	protected static cursor get_IntPtr13()
	{
		if (_intPtr13 == null)
		{
			_intPtr13 = new cursor(_iconsPath + "microsoft.gif");
		}
		return _intPtr13;
	}

	
	protected static cursor get_IntPtr15()
	{
		if (_intPtr15 == null)
		{
			_intPtr15 = new cursor(_iconsPath + "microsoft15.gif");
		}
		return _intPtr15;
	}

	
	protected static cursor get_IntPtr17()
	{
		if (_intPtr17 == null)
		{
			_intPtr17 = new cursor(_iconsPath + "intptr17.gif");
		}
		return _intPtr17;
	}

	
	protected static cursor get_IntPtr19()
	{
		if (_intPtr19 == null)
		{
			_intPtr19 = new cursor(_iconsPath + "intptr19.gif");
		}
		return _intPtr19;
	}

	
	protected static cursor get_IntPtr21()
	{
		if (_intPtr21 == null)
		{
			_intPtr21 = new cursor(_iconsPath + "intptr21.gif");
		}
		return _intPtr21;
	}

	
	protected static cursor get_IntPtr23()
	{
		if (_intPtr23 == null)
		{
			_intPtr23 = new cursor(_iconsPath + "intptr23.gif");
		}
		return _intPtr23;
	}

	
	protected static cursor get_IntPtr25()
	{
		if (_intPtr25 == null)
		{
			_intPtr25 = new cursor(_iconsPath + "intptr25.gif");
		}
		return _intPtr25;
	}

	
	protected static cursor get_IntPtr27()
	{
		if (_intPtr27 == null)
		{
			_intPtr27 = new cursor(_iconsPath + "intptr27.gif");
		}
		return _intPtr27;
	}

	
	protected static cursor get_IntPtr29()
	{
		if (_intPtr29 == null)
		{
			_intPtr29 = new cursor(_iconsPath + "intptr29.gif");
		}
		return _intPtr29;
	}

	
	protected static cursor get_IntPtr31()
	{
		if (_intPtr31 == null)
		{
			_intPtr31 = new cursor(_iconsPath + "intptr31.gif");
		}
		return _intPtr31;
	}

	
	protected static cursor get_IntPtr33()
	{
		if (_intPtr33 == null)
		{
			_intPtr33 = new cursor(_iconsPath + "intptr33.gif");
		}
		return _intPtr33;
	}

	
	protected static cursor get_IntPtr35()
	{
		if (_intPtr35 == null)
		{
			_intPtr35 = new cursor(_iconsPath + "intptr35.gif");
		}
		return _intPtr35;
	}

	
	protected static cursor get_IntPtr37()
	{
		if (_intPtr37 == null)
		{
			_intPtr37 = new cursor(_iconsPath + "intptr37.gif");
		}
		return _intPtr37;
	}

	
	protected static cursor get_IntPtr39()
	{
		if (_intPtr39 == null)
		{
			_intPtr39 = new cursor(_iconsPath + "intptr39.gif");
		}
		return _intPtr39;
	}

	
	protected static cursor get_IntPtr41()
	{
		if (_intPtr41 == null)
		{
			_intPtr41 = new cursor(_iconsPath + "intptr41.gif");
		}
		return _intPtr41;
	}

	
	protected static cursor get_IntPtr43()
	{
		if (_intPtr43 == null)
		{
			_intPtr43 = new cursor(_iconsPath + "intptr43.gif");
		}
		return _intPtr43;
	}

	
	protected static cursor get_IntPtr45()
	{
		if (_intPtr45 == null)
		{
			_intPtr45 = new cursor(_iconsPath + "intptr45.gif");
		}
		return _intPtr45;
	}

	
	protected static cursor get_IntPtr47()
	{
		if (_intPtr47 == null)
		{
			_intPtr47 = new cursor(_iconsPath + "intptr47.gif");
		}
		return _intPtr47;
	}

	
	/**
	 * Fallback member of the numbered series, loading intptrdefault.gif.
	 */
	protected static cursor get_IntPtrDefault()
	{
		if (_intPtrDefault == null)
		{
			_intPtrDefault = new cursor(_iconsPath+"intptrdefault.gif");
		}
		return _intPtrDefault;
	}

/**
 * Builds a new map on every call and fills it by calling each of the 28 public getters, so the
 * first call creates every public cursor. The keys are the toString text of each cursor's
 * _javacursor, and the values are fixed labels such as "[Cursor: Arrow]". If two cursors produce
 * the same text, the later put replaces the earlier label, so the map can hold fewer than 28
 * entries.
 */
public static HashMap get_HashMap() {
		HashMap hash=new HashMap(); 
		hash.put(Cursors.get_AppStarting()._javacursor.toString(), "[Cursor: AppStarting]");
		hash.put(Cursors.get_Arrow()._javacursor.toString(), "[Cursor: Arrow]");
		hash.put(Cursors.get_Cross()._javacursor.toString(), "[Cursor: Cross]");
		hash.put(Cursors.get_Default()._javacursor.toString(), "[Cursor: Default]");
		hash.put(Cursors.get_Hand()._javacursor.toString(), "[Cursor: Hand]");
		hash.put(Cursors.get_Help()._javacursor.toString(), "[Cursor: Help]");
		hash.put(Cursors.get_HSplit()._javacursor.toString(), "[Cursor: HSplit]");
		hash.put(Cursors.get_IBeam()._javacursor.toString(), "[Cursor: IBeam]");
		hash.put(Cursors.get_No()._javacursor.toString(), "[Cursor: No]");
		hash.put(Cursors.get_NoMove2D()._javacursor.toString(), "[Cursor: NoMove2D]");
		hash.put(Cursors.get_NoMoveHoriz()._javacursor.toString(), "[Cursor: NoMoveHoriz]");
		hash.put(Cursors.get_NoMoveVert()._javacursor.toString(), "[Cursor: NoMoveVert]");
		hash.put(Cursors.get_PanEast()._javacursor.toString(), "[Cursor: PanEast]");
		hash.put(Cursors.get_PanNE()._javacursor.toString(), "[Cursor: PanNE]");
		hash.put(Cursors.get_PanNorth()._javacursor.toString(), "[Cursor: PanNorth]");
		hash.put(Cursors.get_PanNW()._javacursor.toString(), "[Cursor: PanNW]");
		hash.put(Cursors.get_PanSE()._javacursor.toString(), "[Cursor: PanSE]");
		hash.put(Cursors.get_PanSouth()._javacursor.toString(), "[Cursor: PanSouth]");
		hash.put(Cursors.get_PanSW()._javacursor.toString(), "[Cursor: PanSW]");
		hash.put(Cursors.get_PanWest()._javacursor.toString(), "[Cursor: PanWest]");
		hash.put(Cursors.get_SizeAll()._javacursor.toString(), "[Cursor: SizeAll]");
		hash.put(Cursors.get_SizeNESW()._javacursor.toString(), "[Cursor: SizeNESW]");
		hash.put(Cursors.get_SizeNS()._javacursor.toString(), "[Cursor: SizeNS]");
		hash.put(Cursors.get_SizeNWSE()._javacursor.toString(), "[Cursor: SizeNWSE]");
		hash.put(Cursors.get_SizeWE()._javacursor.toString(), "[Cursor: SizeWE]");
		hash.put(Cursors.get_UpArrow()._javacursor.toString(), "[Cursor: UpArrow]");
		hash.put(Cursors.get_VSplit()._javacursor.toString(), "[Cursor: VSplit]");
		// The label is spelled Waitcursor, while the getter is named WaitCursor, so code that
		// matches these labels must use this exact text.
		hash.put(Cursors.get_WaitCursor()._javacursor.toString(), "[Cursor: Waitcursor]");
	 // The map is raw, with String keys and values; callers cast what they read.
	 return hash;
	}

}
