package system.Drawing.Imaging;

/**
 * system.Drawing.Imaging.EmfType
 * <p>
 * Specifies the format of the record data of a metafile.
 */
public class EmfType extends system.Enum {

	/** The metafile contains only Windows graphics device interface (GDI)
	 * records */
	public static EmfType EmfOnly = new EmfType(3);

	/** The metafile contains only Enhanced Metafile Plus (EMF+) records. */
	public static EmfType EmfPlusOnly = new EmfType(4);

	/** The metafile contains both GDI and EMF+ records. Applications that
	 * understand EMF+ records read the EMF+ records and ignore the GDI
	 * records. Earlier applications that do not understand EMF+ records
	 * read the GDI records. */
	public static EmfType EmfPlusDual = new EmfType(5);

	/**
	 * EmfOnly, EmfPlusOnly and EmfPlusDual are 3, 4 and 5. No value here is 0.
	 */
	public EmfType(){
        type = 3;
    }
	
	/**
	 * Assigns value__ after super() rather than passing the value to the base.
	 */
	public EmfType(long value) {
		super();
		
		value__ = value;
		type = 3;   		

	}

	public static final String AN_iNET = "system.drawing";
}
