/*
 * Holds one forms authentication ticket: name, issue and expiration times, persistence flag, user
 * data, version and cookie path. Expiry is checked against the current time on each get_Expired
 * call. Constructors that take no path fill it from FormsAuthentication's configured cookie path.
 */
package system.Web.Security;

import system.DateTime;
import system.Objectpeer;

public class FormsAuthenticationTicket extends Objectpeer
{

	public int get_Version()
	{
		return Version;
	}

	public String get_Name()
	{
		return Name;
	}

	public DateTime get_Expiration()
	{
		return Expiration;
	}

	public DateTime get_IssueDate()
	{
		return IssueDate;
	}

	public boolean get_IsPersistent()
	{
		return IsPersistent;
	}

	/**
	 * True once the expiration lies strictly before now, so a ticket expiring exactly now is not
	 * yet expired.
	 */
	public boolean get_Expired()
	{
		return DateTime.op_LessThan_Boolean(get_Expiration(), DateTime.get_Now());
	}

	public String get_UserData()
	{
		return UserData;
	}

	public String get_CookiePath()
	{
		return CookiePath;
	}

	public FormsAuthenticationTicket()
	{
	}

	public FormsAuthenticationTicket(int version, String name, DateTime issueDate, DateTime expiration, boolean isPersistent, String userData)
	{
		Version = version;
		Name = name;
		Expiration = expiration;
		IssueDate = issueDate;
		IsPersistent = isPersistent;
		UserData = userData;
		CookiePath = FormsAuthentication.get_FormsCookiePath();
	}

	public FormsAuthenticationTicket(int version, String name, DateTime issueDate, DateTime expiration, boolean isPersistent, String userData, String cookiePath)
	{
		Version = version;
		Name = name;
		Expiration = expiration;
		IssueDate = issueDate;
		IsPersistent = isPersistent;
		UserData = userData;
		CookiePath = cookiePath;
	}

	/**
	 * Builds a version 1 ticket with empty user data. A persistent ticket expires 50 years from
	 * now and ignores timeout; otherwise it expires timeout minutes from now, so timeout 30 at
	 * 10:00 gives 10:30.
	 */
	public FormsAuthenticationTicket(String name, boolean isPersistent, int timeout)
	{
		Version = 1;
		Name = name;
		IssueDate = DateTime.get_Now();
		IsPersistent = isPersistent;
		UserData = "";
		if(isPersistent)
		{
			DateTime now = DateTime.get_Now();
			Expiration = now.AddYears(50);
		} else
		{
			DateTime now = DateTime.get_Now();
			Expiration = now.AddMinutes(timeout);
		}
		CookiePath = FormsAuthentication.get_FormsCookiePath();
	}

	public static final String AN_iNET = "system.web";
	public int Version;
	public String Name;
	public DateTime Expiration;
	public DateTime IssueDate;
	public boolean IsPersistent;
	public String UserData;
	public String CookiePath;
}
