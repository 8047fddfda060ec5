package system.Data;

/**
 * Specifies values for indicating how to respond to updates in batch updates.
 */

public class UpdateStatus extends system.Enum {



    /**
      * A UpdateStatus enumeration value that indicates the update
      * operation was successfully completed.
      */
    static public	UpdateStatus	Continue	= new UpdateStatus(0x00000000L);

    /**
      * A UpdateStatus enumeration value that specifies the update
      * operation was completed with errors.
      */
    static public	UpdateStatus	ErrorsOccurred	= new UpdateStatus(0x00000001L);

    /**
      * A UpdateStatus enumeration value that specifies the current row is skipped.
      */
    static public	UpdateStatus	SkipCurrentRow	= new UpdateStatus(0x00000002L);

    /**
      * A UpdateStatus enumeration value that specifies the current and all remaining rows are skipped.
      */
    static public	UpdateStatus	SkipAllRemainingRows	= new UpdateStatus(0x00000003L);

    /**
     * The four values above are consecutive 0 to 3, and each names a separate response.
     * SkipAllRemainingRows (3) is its own value, not ErrorsOccurred combined with SkipCurrentRow.
     */
    public static final String AN_iNET = "system.data";

	/**
	 * Initializes a new instance of the UpdateStatus class.
	 */

    public UpdateStatus () {
        super();
    }

    /**
     * Initializes a new instance of the UpdateStatus class where the underlying Enum has the given Long Value.  
     */
    public UpdateStatus (final long value) { super(value);}

}
