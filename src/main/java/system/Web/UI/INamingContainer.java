/*
 * Marker interface: it declares only the shared name constant, no methods.
 */
package system.Web.UI;

public interface INamingContainer
{
public static final String AN_iNET="system.web";
}
