/*
 * Category attribute whose GetLocalizedString returns whatever the base class returns, null
 * included, since both branches hand back the same value.
 */
package system.Web;

import system.ComponentModel.CategoryAttribute;

public class WebCategoryAttribute extends CategoryAttribute {
    public  WebCategoryAttribute() {}
    public static final String AN_iNET = "system.web"; 
    public WebCategoryAttribute(String category) { super(category); }
    
    public String GetLocalizedString(String value) {
        String formatted = "";
        formatted = super.GetLocalizedString(value);
        if (formatted != null) {
            return formatted;
        }
        return formatted;
    }

}
