/*
 * Enumeration of property attribute values: NotSupported at 0, Required and Optional at 1 and 2,
 * and Read and Write at 512 and 1024.
 */
package system.Data;

// Specifies additional attributes of a Property object.
public class PropertyAttributes extends system.Enum {

	public static PropertyAttributes NotSupported = new PropertyAttributes(0L);
    public static PropertyAttributes Required = new PropertyAttributes(1L);
    public static PropertyAttributes Optional = new PropertyAttributes(2L);
    public static PropertyAttributes Read = new PropertyAttributes(512L);
    public static PropertyAttributes Write = new PropertyAttributes(1024L);

    /**
     * The no-argument form passes no value to the base.
     */
    public PropertyAttributes() {}

    public PropertyAttributes(long value) {
        super(value);
    }
    public static final String AN_iNET = "system.data";
}
