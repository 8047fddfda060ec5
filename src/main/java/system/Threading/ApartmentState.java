/*
 * Enum-style type with three shared instances built from long values; both constructors set the
 * inherited type field to 3 after the base constructor runs.
 */
package system.Threading;

public final class ApartmentState extends system.Enum
{

	public ApartmentState(long v)
	{
		super(v);
		this.type = 3;
	}

	public ApartmentState()
	{
		super();
		this.type = 3;
	}

	public static final ApartmentState MTA = new ApartmentState(1);
	public static final ApartmentState STA = new ApartmentState(0);
	public static final ApartmentState Unknown = new ApartmentState(2);
    public static final String AN_iNET = "mscorlib";

}
