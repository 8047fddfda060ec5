/*
 * Maps a file name to a DiscoveryReference and exposes a pattern string.
 */
package system.Web.Services.Discovery;

import system.Objectpeer;

public abstract class DiscoverySearchPattern extends Objectpeer
{
	public static final String AN_iNET="system.web.services";
	public abstract String get_Pattern();
  public abstract DiscoveryReference GetDiscoveryReference(String filename);	
}
