/*
 * Holds page settings as public boolean flags plus base types for pages and user controls, read
 * through get_ methods. The default constructor turns on the session-state requirement, view state
 * and automatic event wiring. The copy constructor duplicates an existing instance field by field.
 */
package system.Web.UI;

import system.Objectpeer;
import system.Type;

public class PagesConfiguration extends Objectpeer
{

	public boolean fBuffer;
	public boolean fRequiresSessionState;
	public boolean fReadOnlySessionState;
	public boolean fEnableViewState;
	public boolean fEnableViewStateMac;
	public boolean smartNavigation;
	public boolean fAutoEventWireup;
	public boolean fAspCompat;
	public Type pageBaseType;
	public Type userControlBaseType;

	/**
	 * The other flags keep Java's default false, and both Type fields stay null.
	 */
	public PagesConfiguration ()
	{
		fRequiresSessionState = true;
		fEnableViewState = true;
		fAutoEventWireup = true;
	}

	/**
	 * Copies all ten instance fields but not the static sectionName. The two Type references are
	 * shared, not duplicated, and a null argument throws NullPointerException.
	 */
	public PagesConfiguration (PagesConfiguration oldInstance)
	{
		fBuffer = oldInstance.fBuffer;
		fRequiresSessionState = oldInstance.fRequiresSessionState;
		fReadOnlySessionState = oldInstance.fReadOnlySessionState;
		fEnableViewState = oldInstance.fEnableViewState;
		fEnableViewStateMac = oldInstance.fEnableViewStateMac;
		smartNavigation = oldInstance.smartNavigation;
		fAutoEventWireup = oldInstance.fAutoEventWireup;
		fAspCompat = oldInstance.fAspCompat;
		pageBaseType = oldInstance.pageBaseType;
		userControlBaseType = oldInstance.userControlBaseType;
	}

	public boolean get_FBuffer ()
	{
		return fBuffer;
	}

	public boolean get_FRequiresSessionState ()
	{
		return fRequiresSessionState;
	}

	public boolean get_FReadOnlySessionState ()
	{
		return fReadOnlySessionState;
	}

	public boolean get_FEnableViewState ()
	{
		return fEnableViewState;
	}

	public boolean get_FEnableViewStateMac ()
	{
		return fEnableViewStateMac;
	}

	public boolean get_SmartNavigation ()
	{
		return smartNavigation;
	}

	public boolean get_FAutoEventWireup ()
	{
		return fAutoEventWireup;
	}

	public Type get_PageBaseType ()
	{
		return pageBaseType;
	}

	public Type get_UserControlBaseType ()
	{
		return userControlBaseType;
	}

	final public static String AN_iNET = "system.web";
	public static String sectionName;

	public String toString() {return "system.Web.UI.PagesConfiguration";}
}
