/*
 * Renders an HTML anchor. Its href is either resolved against the application or, when a
 * server-side click handler is registered, replaced by a script link that posts the page back.
 * Handlers are kept in the inherited event list under "HtmlAnchorServerClick": add_ServerClick and
 * remove_ServerClick change that list, OnPreRender and RenderAttributes check it, and a postback
 * reaches RaisePostBackEvent_IPostBackEventHandler, which fires them through OnServerClick. The
 * href, name, target and title properties wrap the attribute collection and return an empty string
 * when an attribute is absent.
 */
package system.Web.UI.HtmlControls;

import javax.servlet.http.HttpServletRequest;

import system.ArgumentNullException;
import system.Delegate;
import system.EventArgs;
import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.IPostBackEventHandler;
import system.Web.UI.Page;
import system.Web.Util.UrlPath;
import system.eventHandler;

public class HtmlAnchor extends HtmlContainerControl implements IPostBackEventHandler
{
        protected final String HtmlAnchorServerClick = "HtmlAnchorServerClick";
        public static final String AN_iNET = "system.web";

        public HtmlAnchor() {
                super("a");
        }

        public void set_HRef(String value) {
                super.get_Attributes().set_Item("href", value);
        }

        public String get_HRef() {
        	String hRef = super.get_Attributes().get_Item("href");
            if(hRef == null)
                    return "";

            return hRef;
        }

        public void set_Name(String value) {
                super.get_Attributes().set_Item("name", value);
        }

        public String get_Name() {
                String name = super.get_Attributes().get_Item("name");
                        if(name == null)
                                return "";
                        return name;
        }

        public void set_Target(String value) {
                super.get_Attributes().set_Item("target", value);
        }

        public String get_Target() {
        	String target = super.get_Attributes().get_Item("target");
            if(target == null)
                    return "";
            return target;
        }

        public void set_Title(String value) {
                super.get_Attributes().set_Item("title", value);
        }

        public String get_Title() {
        	String title = super.get_Attributes().get_Item("title");
            if(title == null)
                    return "";
            return title;

        }

        public void OnServerClick( EventArgs e) {
                eventHandler evHandler = (eventHandler) super.get_Events().get_Item("HtmlAnchorServerClick");
                if (evHandler != null) {
                                evHandler.Invoke(this, e);
                        }
        }

        public void RenderAttributes( HtmlTextWriter writer) {
                if (writer == null) {
                        throw new ArgumentNullException();
                }

                // Two href forms are possible: with a click handler and a page the link becomes a
                // postback, otherwise the stored href is resolved further down.
                Delegate delegate = super.get_Events().get_Item("HtmlAnchorServerClick");
                boolean opInequality = false;
                if (delegate != null) {
                	opInequality = Delegate.op_Inequality_Boolean(delegate, null);
                }

                if (opInequality) {
                        Page page = get_Page();
                        if (page != null) {
                                // Removed first so the base RenderAttributes does not write the
                                // stored href next to the script href.
                                super.get_Attributes().Remove("href");
                                super.RenderAttributes(writer);
                                String postBackEventReference = super.get_Page().GetPostBackEventReference(this);
                                String reference = String.valueOf(postBackEventReference);
                                // The "javascript:" prefix makes following the link run the page's
                                // postback reference instead of navigating.
                                String concat = "javascript:".concat(String.valueOf(reference));
                                writer.WriteAttribute("href", concat);
                                return;
                        }
                }

                String name = get_Attributes().get_Item("href");
                if(name != null && name.length() != 0) {
                      String lowerstr = name.toLowerCase();
                      HttpRequest httpRequest = HttpContext.get_Current().get_Request();
                      HttpServletRequest request = httpRequest.request;

                      // "~" maps to the application's context path
                      if (name.startsWith("~")) {
                          // Only the leading "~" is stripped. For example, "~/img/a.gif" becomes
                          // the context path followed by "/img/a.gif".
                          String rPath = request.getContextPath();
                          String subName = name.substring(1);
                          rPath = String.valueOf(String.valueOf(rPath)).concat(String.valueOf(String.valueOf(subName)));
                          name = rPath;
                      } else if (lowerstr.indexOf("http://") == -1
						&& UrlPath.IsRelativeUrl(name))
                              name = ResolveUrl(name);
                      writer.WriteAttribute("href", name);
                      // Removed after writing so the base call below does not emit a second href.
                      get_Attributes().Remove("href");
                }
				super.RenderAttributes(writer);
        }

        public void OnPreRender( EventArgs e) {
                super.OnPreRender(e);
                // The postback script is registered only when the control sits on a page and a
                // click handler exists, which matches the condition RenderAttributes uses to emit
                // the script href.
                if(super.get_Page() != null) {
                	Delegate del = super.get_Events().get_Item("HtmlAnchorServerClick");
                        boolean hasClickHandler =  Delegate.op_Inequality_Boolean(del,null);
                        if(hasClickHandler)
                                super.get_Page().RegisterPostBackScript();
                }
        }

        /**
         * The event argument is ignored; every postback to this anchor raises the click handlers
         * with EventArgs.Empty.
         */
        public void RaisePostBackEvent_IPostBackEventHandler( String eventArgument) {
                OnServerClick(EventArgs.Empty);
        }

        /**
         * Registers under the same key that OnServerClick, OnPreRender and RenderAttributes look
         * up, so adding a handler switches rendering to the postback href.
         */
        public void add_ServerClick( eventHandler handler) {
                super.get_Events().AddHandler("HtmlAnchorServerClick", handler);
        }

        public void remove_ServerClick( eventHandler handler) {
                super.get_Events().RemoveHandler("HtmlAnchorServerClick", handler);
        }

        public String ToString()
        {
                return "System.Web.UI.HtmlControls.HtmlAnchor";
        }

}
