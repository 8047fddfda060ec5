/*
 * Resolves its category text by passing the given key to Res.GetString whenever GetLocalizedString
 * is called.
 */
package system.Data.Odbc;

import system.ComponentModel.CategoryAttribute;
import system.Data.Res;

public class OdbcCategoryAttribute extends CategoryAttribute {
 	public static final String AN_iNET="system.data";
        public OdbcCategoryAttribute(String item) {
            super(item);
        }
        public OdbcCategoryAttribute() {
            super();
        }

    public String GetLocalizedString(String value) {
                return Res.GetString(value);
        }


}
