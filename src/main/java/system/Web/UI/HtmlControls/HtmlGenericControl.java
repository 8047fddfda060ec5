/*
 * An HTML container control whose tag name can be chosen at construction or changed later through
 * the HtmlGenericControl-suffixed accessors.
 */
package system.Web.UI.HtmlControls;

public class HtmlGenericControl extends HtmlContainerControl
{
        public static final String AN_iNET = "system.web";

        public HtmlGenericControl() {
                super("span");
        }

        public HtmlGenericControl( String tag) {
                // The implicit super() call has already set the tag to "span", so a null tag
                // leaves that tag in place.
                if (tag == null) {
                    tag = "";
                } else {
                        myTagName = tag;
                }
        }

        public void set_TagName_HtmlGenericControl( String tagName) {
        	myTagName=tagName;
        }

        public String get_TagName_HtmlGenericControl() {
                return myTagName;
        }

        public String ToString()
        {
                return "system.Web.UI.HtmlControls.HtmlGenericControl";
        }

}
