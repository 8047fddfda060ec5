/*
 * Enumeration of two title formats, Month as 0 and MonthYear as 1. Its toString returns the type
 * name instead of the member name.
 */
package system.Web.UI.WebControls;

public class TitleFormat extends system.Enum {

    public static final String AN_iNET = "system.web";
    public static TitleFormat Month = new TitleFormat(0L);
    public static TitleFormat MonthYear = new TitleFormat(1L);

    public TitleFormat() {
    }

    public TitleFormat(long value) {
        super(value);
    }

    public String toString() {
        return "system.Web.UI.WebControls.TitleFormat";
    }
}
