/*
 * Wraps a forms ticket as an identity whose name is read from the ticket on each call; the type is
 * "Forms", it reports authenticated, and the _IIdentity variants forward to the plain getters.
 */
package system.Web.Security;

import system.Objectpeer;
import system.Security.Principal.IIdentity;

public class FormsIdentity extends Objectpeer
	implements IIdentity
{

	public final String get_Name()
	{
		// Requires Ticket to be set, but the no-argument constructor leaves it null.
		return Ticket.get_Name();
	}

	public final String get_Name_IIdentity()
	{
		return get_Name();
	}

	public final String get_AuthenticationType()
	{
		return "Forms";
	}

	public final String get_AuthenticationType_IIdentity()
	{
		return get_AuthenticationType();
	}

	public final boolean get_IsAuthenticated()
	{
		return true;
	}

	public final boolean get_IsAuthenticated_IIdentity()
	{
		return get_IsAuthenticated();
	}

	public FormsAuthenticationTicket get_Ticket()
	{
		return Ticket;
	}

	public FormsIdentity()
	{
	}

	public FormsIdentity(FormsAuthenticationTicket formsauthenticationticket)
	{
		Ticket = formsauthenticationticket;
	}

	public static final String AN_iNET = "system.web";
	public FormsAuthenticationTicket Ticket;
}
