package system.Web.UI.HtmlControls;

import system.Web.UI.ControlBuilder;

/**
 * <summary>
 * Builds elements specific to the HTML server control model
 * </summary>
 */
public class HtmlControlBuilder extends ControlBuilder
{

                public static final String AN_iNET = "system.web";

                /**
                 * Always false for every element this builder handles.
                 */
                public boolean HasBody() {
                        return false;
                }

                public String ToString()
                {
                        return "System.Web.UI.HtmlControls.HtmlControlBuilder";
                }

}
