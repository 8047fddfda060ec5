/*
 * Enum-style refresh values held as shared instances None 0, All 1 and Repaint 2;
 * RefreshPropertiesAttribute builds and compares them by value__.
 */
package system.ComponentModel;

public class RefreshProperties extends system.Enum {

    static public final String AN_iNET = "system";
    
    public static RefreshProperties None = new RefreshProperties(0);
    public static RefreshProperties All = new RefreshProperties(1);
    public static RefreshProperties Repaint = new RefreshProperties(2);
    
	public RefreshProperties() {
    }
    
    public RefreshProperties(long value) {
    	super(value);
    }

}
