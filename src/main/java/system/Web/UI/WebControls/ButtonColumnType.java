/*
 * Enumerates the two button styles a ButtonColumn can create: LinkButton is 0 and PushButton is 1.
 */
package system.Web.UI.WebControls;

public final class ButtonColumnType extends system.Enum {
    public static ButtonColumnType LinkButton = new ButtonColumnType(0L);
    public static final String AN_iNET="system.web";
    public static ButtonColumnType PushButton = new ButtonColumnType(1L);
    public ButtonColumnType() {
    }
    public ButtonColumnType(long i) {
    	super(i);
    }
    public String toString(){
       return "system.Web.UI.WebControls.ButtonColumnType";
    }
}
