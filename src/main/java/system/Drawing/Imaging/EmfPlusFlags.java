package system.Drawing.Imaging;

/**
 * system.Drawing.Imaging.EmfPlusFlags
 * <p>
 * Specifies flags of an Enhanced Metafile Plus (EMF+) metafile.
 */
public class EmfPlusFlags extends system.Enum {

	/** Specifies that the metafile is intended to be displayed on a device.
	 * The absence of this flag means that the metafile is intended to be
	 * printed. */
	public static EmfPlusFlags Display = new EmfPlusFlags(1);

	/** Specifies that a dual metafile does not use an ordinary
	 * (GDI) EMF playback device. */
	public static EmfPlusFlags NonDualGdi = new EmfPlusFlags(2);

	/**
	 * Display is 1 and NonDualGdi is 2. They are distinct bits.
	 */
	public EmfPlusFlags(){
        type = 3;
    }
	
	/**
	 * Passes the value to the base constructor instead of assigning value__.
	 */
	public EmfPlusFlags(long value) {
		super(value);
		type = 3;   		

	}

	public static final String AN_iNET = "system.drawing";
}
