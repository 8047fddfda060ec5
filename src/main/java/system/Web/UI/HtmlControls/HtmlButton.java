/*
 * Renders a button element. Once a server-side click handler is registered under
 * "HtmlButtonServerClick", the button posts the page back and raises that handler, running page
 * validation first when asked to. OnPreRender registers the page's postback script,
 * RenderAttributes writes the onclick attribute, and RaisePostBackEvent_IPostBackEventHandler
 * validates when CausesValidation is true before calling OnServerClick. The CausesValidation flag
 * lives in view state, so it is kept across postbacks.
 */
package system.Web.UI.HtmlControls;

import system.Delegate;
import system.EventArgs;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.IPostBackEventHandler;
import system.Web.UI.Util;
import system.Web.UI.ValidatorCollection;
import system.eventHandler;

public class HtmlButton extends HtmlContainerControl implements IPostBackEventHandler
{
        private final String HtmlButtonServerClick = "HtmlButtonServerClick";
        public static final String AN_iNET = "system.web";

        public HtmlButton() {
                super("button");
        }

        public void OnServerClick( EventArgs e) {
                eventHandler evHandler = (eventHandler) super.get_Events().get_Item("HtmlButtonServerClick");
                if (evHandler != null) {
                        evHandler.Invoke(this, e);
                }
        }

        public void RenderAttributes( HtmlTextWriter writer) {
                Delegate del = super.get_Events().get_Item("HtmlButtonServerClick");
                if(del != null) {
                    boolean hasClickHandler = Delegate.op_Inequality_Boolean(del,null);
                    // The onclick script is written only when both a page and a handler exist;
                    // otherwise only the inherited attributes are rendered.
                    if((super.get_Page() != null) && (hasClickHandler)) {
                        if(get_CausesValidation()) {
                            ValidatorCollection validatorCollection = super.get_Page().get_Validators();
                            // The last argument to Util.WriteOnClickAttribute is true only when
                            // validation is on and the page has at least one validator. For
                            // example, a button with CausesValidation true on a page with no
                            // validators passes false.
                            if(validatorCollection.get_Count() > 0)
                                Util.WriteOnClickAttribute(writer, this, false, true, true);
                            else
                                Util.WriteOnClickAttribute(writer, this, false, true, false);
                        } else {
                            Util.WriteOnClickAttribute(writer, this, false, true, false);
                        }
                    }
                }
                super.RenderAttributes(writer);
        }

        public boolean get_CausesValidation() {
                // An absent value means true. A stored value is parsed with Boolean.valueOf on its
                // text, so only "true" in any letter case gives true and any other text gives
                // false.
                Object value = super.get_ViewState().get_Item("CausesValidation");
                if(value != null) 
                    return Boolean.valueOf(value.toString()).booleanValue();
                else
                    return true;            
            }

        public void set_CausesValidation(boolean value) {
        	super.get_ViewState().set_Item("CausesValidation",new Boolean(value));
        }

        public void OnPreRender(EventArgs e) {
                super.OnPreRender(e);
                if(super.get_Page() != null) {
                	Delegate del = super.get_Events().get_Item("HtmlButtonServerClick");
                        boolean hasClickHandler =  Delegate.op_Inequality_Boolean(del,null);
                        if(hasClickHandler)
                                super.get_Page().RegisterPostBackScript();
                }
        }

        /**
         * When CausesValidation is true, Page.Validate runs before the click handlers fire; the
         * event argument is not used.
         */
        public final void RaisePostBackEvent_IPostBackEventHandler( String eventArgument) {
                if(get_CausesValidation())
                    super.get_Page().Validate();
                OnServerClick(EventArgs.Empty);
        }

        public void add_ServerClick( eventHandler handler) {
                super.get_Events().AddHandler("HtmlButtonServerClick", handler);
        }

        public void remove_ServerClick( eventHandler handler) {
                super.get_Events().RemoveHandler("HtmlButtonServerClick", handler);
        }

        public String ToString() {
                return "System.Web.UI.HtmlControls.HtmlButton";
        }
}
