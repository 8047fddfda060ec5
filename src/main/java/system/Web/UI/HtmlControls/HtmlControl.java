/*
 * Base for server controls rendered as a single HTML element, with a tag name fixed at
 * construction, or "span" when none is given. Attributes live in an AttributeCollection built
 * lazily over the control's view state, so their values are saved with it. Render writes only the
 * opening tag and its attributes, and the collection returned for children is empty.
 */
package system.Web.UI.HtmlControls;

import system.ArgumentNullException;
import system.Web.UI.AttributeCollection;
import system.Web.UI.Control;
import system.Web.UI.ControlCollection;
import system.Web.UI.CssStyleCollection;
import system.Web.UI.EmptyControlCollection;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.IAttributeAccessor;

public class HtmlControl extends Control implements IAttributeAccessor {
	public AttributeCollection myAttributes;
	public String myTagName;
	public static final String AN_iNET = "system.web";

	public HtmlControl(String tag) {
		myTagName = tag;
	}

	public HtmlControl() {
		this("span");
	}

	public ControlCollection CreateControlCollection() {
		return new EmptyControlCollection(this);
	}

	public void Render(HtmlTextWriter writer) {
		RenderBeginTag(writer);
	}

	public void RenderAttributes(HtmlTextWriter writer) {
		if (writer == null) {
			throw new ArgumentNullException();
		}

		if (super.get_ID() != null) {
			// The id is written only when a server ID is set, and the value written is the
			// ClientID rather than the ID itself.
			writer.WriteAttribute("id", super.get_ClientID());
		}
		get_Attributes().Render(writer);
	}

	public void RenderBeginTag(HtmlTextWriter writer) {
		if (writer == null) {
			throw new ArgumentNullException();
		}
		String tagName = get_TagName();
		writer.WriteBeginTag(tagName);
		RenderAttributes(writer);
		// The '>' is written after the attributes to close the opening tag.
		writer.Write('>');
	}

	public AttributeCollection get_Attributes() {
		if (myAttributes == null) {
			myAttributes = new AttributeCollection(super.get_ViewState());
		}
		return myAttributes;
	}

	public boolean get_Disabled() {
		String disabled = get_Attributes().get_Item("disabled");
		if (disabled == null) {
			return false;
		} else {
			// Only the exact value "disabled" counts as disabled; any other stored value reads as
			// false.
			return (disabled.equals("disabled")) ? true : false;
		}
	}

	public CssStyleCollection get_Style() {
		return get_Attributes().get_CssStyle();
	}

	public String get_TagName() {
		return myTagName;
	}

	public boolean get_ViewStateIgnoresCase() {
		return true;
	}

	public void set_Disabled(boolean setDisabled) {
		if (setDisabled) {
			get_Attributes().set_Item("disabled", "disabled");
		} else {
			get_Attributes().Remove("disabled");
		}
	}

	public String GetAttribute_IAttributeAccessor(String name) {
		return get_Attributes().get_Item(name);
	}

	public void SetAttribute_IAttributeAccessor(String name, String value) {
		get_Attributes().set_Item(name, value);
	}

        public String ToString() {
                return "System.Web.UI.HtmlControls.HtmlControl";
        }
}
