/*
 * Declares a single test of whether this provider can extend a given object.
 */
package system.ComponentModel;

public interface IExtenderProvider
{
	static final String AN_iNET = "system";

			public boolean CanExtend_IExtenderProvider(Object extendee);
}
