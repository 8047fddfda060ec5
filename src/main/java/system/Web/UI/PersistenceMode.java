/*
 * Enum-like class in which each mode is a separate instance holding its code in value__. Code
 * compares modes by that value, not by reference, as PersistenceModeAttribute does.
 */
package system.Web.UI;

// Persistence modes, stored as enum values 0 to 3
public class PersistenceMode extends system.Enum
{

	public PersistenceMode () {}
	public PersistenceMode (long i){super(i);}
	public static PersistenceMode EncodedInnerDefaultProperty =  new PersistenceMode (3L);
	public static PersistenceMode Attribute =  new PersistenceMode (0L);
	public static PersistenceMode InnerProperty =  new PersistenceMode (1L);
	public static PersistenceMode InnerDefaultProperty =  new PersistenceMode (2L);

	final public static String AN_iNET = "system.web";

}
