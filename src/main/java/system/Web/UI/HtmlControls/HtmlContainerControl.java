/*
 * Base for HTML elements that hold child content, with a span tag by default. Content is set as a
 * single LiteralControl through set_InnerHtml or set_InnerText. The HTML text is also copied into
 * view state under "innerhtml", so LoadViewState can rebuild the child after a postback. Render
 * writes the opening tag with its attributes, then the children, then the closing tag.
 */
package system.Web.UI.HtmlControls;

import system.ArgumentNullException;
import system.Web.HttpException;
import system.Web.HttpUtility;
import system.Web.UI.ControlCollection;
import system.Web.UI.DataBoundLiteralControl;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.LiteralControl;

public class HtmlContainerControl extends HtmlControl
{
		public static final String AN_iNET = "system.web";

        public HtmlContainerControl() {
                super("span");
        }

        public HtmlContainerControl( String tag) {
                super(tag);
        }

        /**
         * Returns a real collection, unlike the empty one in HtmlControl, so this element can hold
         * children.
         */
        public ControlCollection CreateControlCollection() {
                return new ControlCollection(this);
        }

        public void LoadViewState( Object savedState) {
                if(savedState != null) {
                        super.LoadViewState(savedState);
                        String innerhtml = (String) super.get_ViewState().get_Item("innerhtml");
                        if(innerhtml != null)
                                set_InnerHtml(innerhtml);
                }
        }

        public void Render( HtmlTextWriter writer) {
                RenderBeginTag(writer);
                RenderChildren(writer);
                RenderEndTag(writer);
        }

        public void RenderAttributes( HtmlTextWriter writer) {
                // The attribute collection is built over this same view state (see
                // HtmlControl.get_Attributes), and the inner HTML entry is dropped before the
                // attributes render.
                super.get_ViewState().Remove("innerhtml");
                super.RenderAttributes(writer);
        }

        public void RenderEndTag( HtmlTextWriter writer) {
                if(writer == null) {
                        throw new ArgumentNullException();
                    }
                String tagName = super.get_TagName();
                writer.WriteEndTag(tagName);
                
        }

        public void set_InnerHtml( String innerHtml) {
        	super.get_Controls().Clear();
        	super.get_Controls().Add(new LiteralControl(innerHtml));
        	super.get_ViewState().set_Item("innerhtml", innerHtml);
        }

        public String get_InnerHtml() {
                // Two shapes return text. Literal content gives the text of the first
                // LiteralControl, and a single child that casts to DataBoundLiteralControl gives
                // its text.
                boolean isLiteralContent = super.IsLiteralContent();
                if(isLiteralContent) {
                        LiteralControl literal =(LiteralControl) super.get_Controls().get_Item(0);
                        return literal.get_Text();
                    }
                if(super.HasControls() && super.get_Controls().get_Count() == 1) {
                	super.get_Controls().get_Item(0);
                	try{
                                DataBoundLiteralControl literalControl =(DataBoundLiteralControl) super.get_Controls().get_Item(0);
                                return literalControl.get_Text();
                	}catch(Exception e){
                		System.out.println("exception in htmlcontainercontrol get_InnerHtml");
                	}
                }
                // No children gives an empty string; any other layout throws, with the control ID
                // appended to the message.
                if(super.get_Controls().get_Count() == 0)
                        return "";
                else
                        throw new HttpException("Inner_Content_not_literal".concat(String.valueOf(String.valueOf(super.get_ID()))));
        }

        /**
         * Stored encoded, so get_InnerText decodes it back. For example, "a<b" is stored as
         * "a&lt;b".
         */
        public void set_InnerText( String innerText) {
                String encoded =  HttpUtility.HtmlEncode(innerText);
                set_InnerHtml(encoded);
        }

        public String get_InnerText() {
                return HttpUtility.HtmlDecode(get_InnerHtml());
        }

}
