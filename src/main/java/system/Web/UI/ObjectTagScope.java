/*
 * Lists the scopes an object element can have as shared instances built once when the class loads.
 * Each wraps a long, from 0 for Default to 4 for AppInstance, which is passed to system.Enum.
 * ObjectTagBuilder keeps one of these in its scope field. toString returns the class name rather
 * than the member name, so all scopes print alike.
 */
package system.Web.UI;

/**
 * Defines identifiers for the scope of the ObjectTagBuilder class.
 *  
 */
public class ObjectTagScope extends system.Enum {

    /*
     * Dot Net fields
     */
    public static ObjectTagScope Default = new ObjectTagScope(0L);
    public static ObjectTagScope Page = new ObjectTagScope(1L);
    public static ObjectTagScope Session = new ObjectTagScope(2L);
    public static ObjectTagScope Application = new ObjectTagScope(3L);
    public static ObjectTagScope AppInstance = new ObjectTagScope(4L);

    /*
     * JDKBridge Fields
     */
    public final static String AN_iNET = "system.web";

    /**
     * Initializes a new instance of the
     * system.Web.UI.ObjectTagScope class.
     *
     */
    public ObjectTagScope() {
        super();
    }

    /**
     * Initializes a new instance of the
     * system.Web.UI.ObjectTagScope class.
     *
     * @param value The initial value.
     *
     */
    public ObjectTagScope(long value) {
        super(value);
    }

    /**
     * Returns a String that represents the current system.Web.UI.
     * ObjectTagScope.
     *
     * @return A String that represents the current system.Web.UI.
     *          ObjectTagScope.
     *
     */
    public String toString() {
        return "system.Web.UI.ObjectTagScope";
    }
}
