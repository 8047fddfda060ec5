package system.Data;

/**
 * Specifies how query command results are applied to the row being updated.
 */

public class UpdateRowSource extends system.Enum {

	static public	UpdateRowSource	None	= new UpdateRowSource(0x00000000L);

	static public	UpdateRowSource	OutputParameters	= new UpdateRowSource(0x00000001L);

	static public	UpdateRowSource	FirstReturnedRecord	= new UpdateRowSource(0x00000002L);
	/**
	 * Both is 3, the bitwise OR of OutputParameters (1) and FirstReturnedRecord (2).
	 */
	static public	UpdateRowSource	Both	= new UpdateRowSource(0x00000003L);
	public static final String AN_iNET = "system.data";

	/**
	 * Initializes a new instance of the UpdateRowSource class.
	 */
	public UpdateRowSource() {
	}

	/**
	 * Initializes a new instance of the UpdateRowSource class where the underlying Enum has the given Long Value.  
	 */
	public UpdateRowSource (final long value) { super(value);}
}
