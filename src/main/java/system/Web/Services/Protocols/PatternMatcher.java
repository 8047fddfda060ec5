/*
 * Builds a MatchType from a type once, at construction, and hands each string match to it.
 */
package system.Web.Services.Protocols;

import system.Objectpeer;
import system.Type;

public class PatternMatcher extends Objectpeer
{
    public static final String AN_iNET = "system.web.services";
	private MatchType matchType=null;

	public PatternMatcher(
	final Type type
	)
	{
		matchType = MatchType.Reflect(type);
	}
	
	public Object Match(
	final String s
	)
	{
		return matchType.Match(s);
	}
}
