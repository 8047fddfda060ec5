/*
 * Renders a hyperlink control whose NavigateUrl, Target, ImageUrl and Text are all kept in the
 * ViewState, each getter returning "" when nothing is stored. AddAttributesToRender turns the URL
 * and target into tag attributes and expands a leading "~" against the request's application path.
 * RenderContents chooses what goes inside the tag: an Image when ImageUrl is set, otherwise child
 * controls, otherwise the text. Text and child controls are kept apart: set_Text clears the
 * children, and AddParsedSubObject moves existing text into a LiteralControl before it adds
 * another kind of child.
 */
package system.Web.UI.WebControls;

import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;
import system.Web.UI.HtmlTextWriterTag;
import system.Web.UI.LiteralControl;
import system.Web.UI.StateBag;

public class HyperLink
	extends WebControl
{

	public final static String AN_iNET = "system.web";

/**
     * Creates an instance of the HyperLink class.
     */
	public HyperLink()
	{
		super(new HtmlTextWriterTag((long)1));
	}

	/**
     * Adds any attributes stored in the ViewState collection to the outgoing HTML tag.
     *
     * @param wr  output stream to render objects to on the client
     */
	public void AddAttributesToRender(HtmlTextWriter wr)
	{
		super.AddAttributesToRender(wr);
		String value = get_NavigateUrl();
				value.toLowerCase();
		String str = value;
		// Taken from the current HttpContext, so rendering needs an active request.
		HttpRequest httpRequest = HttpContext.get_Current().get_Request();
		// App-relative URLs are rebuilt here: with application path "/app/", "~/page.aspx" has the
		// path's trailing slash cut and becomes "/app/page.aspx"; with application path "/" it
		// becomes "/page.aspx".
		if (value.startsWith("~"))
		{
			String rPath = httpRequest.get_ApplicationPath();
			// The slash is trimmed only when the URL begins with "~/", so "~page" under "/app/"
			// becomes "/app/page".
			if (rPath != null && rPath.endsWith("/") && value.startsWith("~/"))
			{
				rPath = rPath.substring(0, rPath.length() - 1);
			}
			rPath = String.valueOf(String.valueOf(rPath)).concat(String.valueOf(String.valueOf(value.substring(1))));
			str = rPath;
		}
		// An empty URL writes no attribute at all.
		if (str.length() > 0)
		{
			wr.AddAttribute(new HtmlTextWriterAttribute((long)16), str);
		}
		value = get_Target();
		// The target attribute is likewise written only when Target is non-empty.
		if (value.length() > 0)
		{
			wr.AddAttribute(new HtmlTextWriterAttribute((long)33), value);
		}
	}

	/**
     * Supports the ASP.NET infrastructure and is not intended to be used directly from
     * your code.
     *
     * @param obj
     */
	public void AddParsedSubObject(Object obj)
	{
		// Once any child control exists, every later parsed object is added as a child.
		if (super.HasControls())
		{
			super.AddParsedSubObject(obj);
		}
		else if (obj instanceof LiteralControl)
		{
			// A literal that arrives while there are no children is kept as Text rather than as a
			// control.
			set_Text(((LiteralControl) obj).get_Text());
		}
		else
		{
			String text = get_Text();
			// Existing text becomes a leading LiteralControl so it keeps its place before the new
			// child.
			if (text.length() != 0)
			{
				set_Text("");
				super.AddParsedSubObject(new LiteralControl(text));
			}
			super.AddParsedSubObject(obj);
		}
	}

	/**
     * Restores the view state information saved from a previous request that is associated
     * with
     * the HyperLink control.
     *
     * @param savedState
     */
	public void LoadViewState(Object savedState)
	{
		if (savedState != null)
		{
			super.LoadViewState(savedState);
			// Text is reapplied through set_Text, so restoring a stored caption also clears any
			// child controls.
			String text = (String) (super.get_ViewState().get_Item("Text"));
			if (text != null)
			{
				set_Text(text);
			}
		}
	}

	/**
     * Writes the content of the control to the specified HtmlTextWriter
     * object.
     *
     * @param wr
     */
	public void RenderContents(HtmlTextWriter wr)
	{
		Image imageCtrl;
		String imageUrl = get_ImageUrl();
		// ImageUrl takes precedence over children and Text; the ToolTip and Text are passed on as
		// the image's ToolTip and AlternateText.
		if (imageUrl.length() > 0)
		{
			imageCtrl = new Image();
			// The image URL is resolved with ResolveUrl here, whereas AddAttributesToRender
			// expands NavigateUrl by hand.
			imageCtrl.set_ImageUrl(super.ResolveUrl(imageUrl));

			imageUrl = super.get_ToolTip();
			if (imageUrl.length() != 0)
			{
				imageCtrl.set_ToolTip(imageUrl);
			}
			imageUrl = get_Text();
			if (imageUrl.length() != 0)
			{
				imageCtrl.set_AlternateText(imageUrl);
			}
			imageCtrl.RenderControl(wr);
		}
		else
		{
			if (super.HasControls())
			{
				super.RenderContents(wr);
			}
			else
			{
				// Text is written as it is; this method does no encoding.
				wr.Write(get_Text());
			}
		}
	}

	/**
     * Gets or sets the path to a graphic to display for the hyperlink.
     */
	public String get_ImageUrl()
	{
		String str = (String) (super.get_ViewState().get_Item("ImageUrl"));
		if (str != null)
			return str;
		else
			return "";
	}

	/**
     * Gets or sets the target URL for the hyperlink.
     */
	public String get_NavigateUrl()
	{
		String str = (String) (super.get_ViewState().get_Item("NavigateUrl"));
		if (str != null)
			return str;
		else
			return "";
	}

	/**
     * Gets or sets the target window or frame in which to display the linked content.
     */
	public String get_Target()
	{
		String str = (String) (super.get_ViewState().get_Item("Target"));
		if (str != null)
			return str;
		else
			return "";
	}

	/**
     * Gets or sets the text to display for the hyperlink control.
     */
	public String get_Text()
	{
		String str = (String) (super.get_ViewState().get_Item("Text"));
		if (str != null)
			return str;
		else
			return "";
	}

	/**
     * Gets or sets the path to a graphic to display for the hyperlink.
     */
	public void set_ImageUrl(String val)
	{
		super.get_ViewState().set_Item("ImageUrl", val);
	}

	/**
     * Gets or sets the target URL for the hyperlink.
     */
	public void set_NavigateUrl(String val)
	{
		StateBag stateBag = super.get_ViewState();
				stateBag.set_Item("NavigateUrl", val);
	}

	/**
     * Gets or sets the target window or frame in which to display the linked content.
     */
	public void set_Target(String val)
	{
		super.get_ViewState().set_Item("Target", val);
	}

	/**
     * Gets or sets the text to display for the hyperlink control.
     */
	public void set_Text(String val)
	{
		// Setting Text discards the children, so text and children never render together.
		if (super.HasControls())
		{
			super.get_Controls().Clear();
		}
		super.get_ViewState().set_Item("Text", val);
	}

	/**
     * Returns a System.String that represents the current Object.
     */
	public String ToString()
	{
		return "System.Web.UI.WebControls.HyperLink";
	}
}
