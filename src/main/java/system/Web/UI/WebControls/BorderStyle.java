/*
 * Enumeration of border styles as shared instances over long values, from NotSet at 0 through
 * Outset at 9; the long constructor wraps any value, including ones outside this set.
 */
package system.Web.UI.WebControls;

public final class BorderStyle extends system.Enum {

    public static BorderStyle Dashed = new BorderStyle(3L);
   
    public static BorderStyle Dotted = new BorderStyle(2L);
    
    public static BorderStyle Double = new BorderStyle(5L);
    
    public static BorderStyle Groove = new BorderStyle(6L);
    
    public static BorderStyle Inset = new BorderStyle(8L);
   
    public static BorderStyle None = new BorderStyle(1L);
       
    public static BorderStyle NotSet = new BorderStyle(0L);
       
    public static BorderStyle Outset = new BorderStyle(9L);
     
    public static BorderStyle Ridge = new BorderStyle(7L);
   
    public static BorderStyle Solid = new BorderStyle(4L);


    public BorderStyle() {
    }

    public BorderStyle(long value) {
        super(value);
    }
    public static final String AN_iNET = "system.web";
}
