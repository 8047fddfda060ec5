/*
 * Enumerates where an object sits, with codes 0 to 3: empty, top, child or headers. Each constant
 * is a fixed system.Enum instance built by the long constructor.
 */
package system.Runtime.Serialization.Formatters.Binary;

public class InternalObjectPositionE extends system.Enum{
	public static final String AN_iNET = "mscorlib";

	public static final InternalObjectPositionE Empty = new InternalObjectPositionE(0L);
	public static final InternalObjectPositionE Top = new InternalObjectPositionE(1L);
	public static final InternalObjectPositionE Child= new InternalObjectPositionE(2L);
	public static final InternalObjectPositionE Headers= new InternalObjectPositionE(3L);
	public InternalObjectPositionE(){};
	public InternalObjectPositionE(long iope){super(iope);}

}
