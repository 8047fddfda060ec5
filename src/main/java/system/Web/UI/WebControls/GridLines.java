/*
 * Defines the GridLines enum constants None 0, Horizontal 1, Vertical 2 and Both 3, where the
 * number for Both is the sum of the other two.
 */
package system.Web.UI.WebControls;

public final  class GridLines extends system.Enum {

    public static final String AN_iNET="system.web";

      public static GridLines Both = new GridLines(3L);
      public static GridLines Horizontal = new GridLines(1L);
      public static GridLines None = new GridLines(0L);
      public static GridLines Vertical = new GridLines(2L);

    public GridLines() {
    }

     public GridLines(long val) {
        super(val);
    }

    /**
     * Returns the type name, not the name of the constant.
     */
    public String toString() {
    return "system.Web.UI.WebControls.GridLines";
    }
}
