/*
 * Renders a form element that posts back to the current page. It registers the page's view state
 * handling on init and wraps its children in the page's form render hooks. RenderAttributes writes
 * name, method, action and onsubmit itself and removes them from the attribute collection, so the
 * inherited attribute rendering does not repeat them. With smart navigation on, Render adds a
 * marker attribute and, for IE 5 or later, registers a navigation script first. Render and
 * RenderChildren catch any exception and print its stack trace instead of passing it on.
 */
package system.Web.UI.HtmlControls;

import system.ArgumentNullException;
import system.EventArgs;
import system.Web.HttpBrowserCapabilities;
import system.Web.HttpRequest;
import system.Web.UI.HtmlTextWriter;

public class HtmlForm extends HtmlContainerControl
{
	public static final String AN_iNET = "system.web";

	public HtmlForm() {
		super("form");
	}

	public void OnInit(EventArgs e) {
		super.OnInit(e);
		super.get_Page().RegisterViewStateHandler();
	}

	public void Render(HtmlTextWriter output) {
		try{
			if (super.get_Page().get_SmartNavigation()) {
				SetAttribute_IAttributeAccessor("__smartNavEnabled", "true");
				HttpBrowserCapabilities htpBrowCapable = super.get_Context().get_Request().get_Browser();
				// Browsers other than "ie", and IE below major version 5, render with the marker
				// attribute but with no script.
				if (!(htpBrowCapable.get_Browser().toLowerCase()).equals("ie")) {
					super.Render(output);
					return;
				}
				if (htpBrowCapable.get_MajorVersion() < 5) {
					super.Render(output);
					return;
				}
				if (output == null) {
					throw new ArgumentNullException();
				} else if (htpBrowCapable.get_MinorVersion() < 0.5) {
					if (htpBrowCapable.get_MajorVersion() == 5) {
						super.get_Page()
						.RegisterClientScriptFileInternal("SmartNavIncludeScript", "JScript", "SmartNavIE5.js");
					} else if (!super.get_Page().get_IsPostBack()) {
						super.get_Page()
						.RegisterClientScriptFileInternal("SmartNavIncludeScript", "JScript", "SmartNav.js");
					}
				} else if (!super.get_Page().get_IsPostBack()) {
					super.get_Page().RegisterClientScriptFileInternal("SmartNavIncludeScript", "JScript",
							"SmartNav.js");
				}
			}
			super.Render(output);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	public void RenderAttributes(HtmlTextWriter writer) {
		if (writer == null) {
			throw new ArgumentNullException();
		}
		// The name falls back to the UniqueID when none is set, and the method falls back to
		// "post".
		writer.WriteAttribute("name", get_RenderedNameAttribute());
		super.get_Attributes().Remove("name");
		writer.WriteAttribute("method", get_Method());
		super.get_Attributes().Remove("method");
		writer.WriteAttribute("action", GetActionAttribute(), true);
		super.get_Attributes().Remove("action");

		String strSubmitEvent = super.get_Page().get_ClientOnSubmitEvent();
		if (strSubmitEvent != null && strSubmitEvent.length() > 0) {
			String item = super.get_Attributes().get_Item("onsubmit");
			if (item != null) {
				// The page's submit script comes first: a page script A and a control onsubmit B
				// give onsubmit="AB".
				strSubmitEvent = new StringBuffer().append(strSubmitEvent)
				.append(super.get_Attributes().get_Item("onsubmit")).toString();
				super.get_Attributes().Remove("onsubmit");
			}
			writer.WriteAttribute("language", "javascript");
			writer.WriteAttribute("onsubmit", strSubmitEvent);
		}

		// The base method writes the id only when an ID is set, so this covers the other case and
		// the form always gets exactly one id.
		if (super.get_ID() == null) {
			writer.WriteAttribute("id", super.get_ClientID());
		}
		super.RenderAttributes(writer);
	}

	public void RenderChildren(HtmlTextWriter writer) {
		try{
			super.get_Page().OnFormRender(writer, super.get_ClientID());
			super.RenderChildren(writer);
			super.get_Page().OnFormPostRender(writer, super.get_ClientID());
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	public void set_Enctype(String Enctype) {
		// An empty string is stored the same as null; the Method and Target setters follow the
		// same rule.
		String normalized = null;
		if (Enctype != null) {
			if (Enctype.length() == 0) {
				normalized = null;
			} else {
				normalized = Enctype;
			}
		}
		super.get_Attributes().set_Item("enctype", normalized);
	}

	public String get_Enctype() {
		String encType = super.get_Attributes().get_Item("enctype");
		if (encType == null) {
			return "";
		}
		return encType;
	}

	public String get_Name() {
		String name = super.get_Attributes().get_Item("name");
		if (name == null) {
			return "";
		}
		return name;
	}

	public void set_Method(String method) {
		String normalized = null;
		if (method != null) {
			if (method.length() == 0) {
				normalized = null;
			} else {
				normalized = method;
			}
		}
		super.get_Attributes().set_Item("method", normalized);
	}

	public String get_Method() {
		String method = super.get_Attributes().get_Item("method");
		if (method == null) {
			return "post";
		}
		return method;
	}

	public void set_Target(String target) {
		String normalized = null;
		if (target != null) {
			if (target.length() == 0) {
				normalized = null;
			} else {
				normalized = target;
			}
		}
		super.get_Attributes().set_Item("target", normalized);
	}

	public String get_Target() {
		String target = super.get_Attributes().get_Item("target");
		if (target == null) {
			return "";
		}
		return target;
	}

	public void set_Name(String value) {
		this.SetAttribute_IAttributeAccessor("Name", value);
	}

	public String get_RenderedNameAttribute() {
		String name = get_Name();
		if (name.length() == 0) {
			return super.get_UniqueID();
		}
		return name;
	}

	private String GetActionAttribute() {
		String item = getAction();
		if (item != null) {
			return item;
		}
		String filePath = null;
		HttpRequest httpRequest = super.get_Context().get_Request();
		item = httpRequest.get_Path();
		filePath = httpRequest.get_CurrentExecutionFilePath();
		// With no explicit action, the form posts to the executing page. If the request path
		// equals the execution path, only the last segment is kept, so "/app/page.aspx" gives
		// "page.aspx"; otherwise the execution path is used whole. A non-blank query string is
		// then appended, giving "page.aspx?x=1".
		if (item.equals(filePath)) {
			item = item.substring(item.lastIndexOf("/") + 1);
		} else {
			item = filePath;
		}
		String q_str = httpRequest.get_QueryStringText();
		if (q_str != null && q_str.trim().length() > 0) {
			item = new StringBuffer().append(item).append("?").append(q_str).toString();
		}

		return item;
	}

	public String getAction() {
		return super.get_Attributes().get_Item("action");
	}

	public String ToString() {
		return "System.Web.UI.HtmlControls.HtmlForm";
	}
}
