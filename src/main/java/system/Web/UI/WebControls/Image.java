/*
 * Renders an image control whose ImageUrl, AlternateText and ImageAlign are kept in the ViewState,
 * with getters falling back to "" or NotSet. AddAttributesToRender resolves the URL and writes it
 * as an attribute, along with the alternate text and the alignment name. When no border width is
 * set, it also writes a border attribute of "0". RenderContents writes nothing, so the tag has no
 * inner content. HyperLink renders one of these when its ImageUrl is set.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.Type;
import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;
import system.Web.UI.HtmlTextWriterTag;
import system.Web.Util.UrlPath;

public class Image
	extends WebControl
{
	public final static String AN_iNET = "system.web";

	/**
     * Creates an instance of the Image class.
     */
	public Image()
	{
		super(new HtmlTextWriterTag((long)46));
	}

	/**
     * Adds any attributes stored in the ViewState collection to the outgoing HTML tag.
     *
     * @param wr  output stream to render objects to on the client
     */
	public void AddAttributesToRender(HtmlTextWriter wr)
	{
		super.AddAttributesToRender(wr);
		String value = get_ImageUrl();
		String lowerstr = value.toLowerCase();
		String str = value;
		// Requires a current HttpContext; the request is read even when the URL is not
		// app-relative.
		HttpRequest httpRequest = HttpContext.get_Current().get_Request();
		// A leading "~" is expanded by hand, so "/app/" with "~/img/a.png" gives "/app/img/a.png".
		if (value.startsWith("~"))
		{
			String rPath = httpRequest.get_ApplicationPath();
			if (rPath != null && rPath.endsWith("/") && value.substring(1).startsWith("/"))
				rPath = rPath.substring(0, rPath.length() - 1);
			rPath = String.valueOf(String.valueOf(rPath)).concat(String.valueOf(String.valueOf(value.substring(1))));
			str = rPath;
		}
		 else if (lowerstr.indexOf("http://") == -1) {
            if (UrlPath.IsRelativeUrl(value)) {
                str = this.ResolveUrl(value);
            }
        }
		// A URL made only of spaces counts as empty and writes no attribute.
		if (str.trim().length() > 0)
		{
			
			wr.AddAttribute(new HtmlTextWriterAttribute((long) 30), str);
		}
		value = get_AlternateText();
		// The alternate text is written only when it has non-blank characters.
		if (value.trim().length() > 0)
		{
			wr.AddAttribute(new HtmlTextWriterAttribute((long) 2), value);
		}
		ImageAlign imageAlign = get_ImageAlign();
		// NotSet (0) writes no alignment attribute; any other value is written by its enum name
		// through Enum.Format with "G".
		if (imageAlign.value__ > 0)
		{
			Type tp = Type.GetType("System.Web.UI.WebControls.ImageAlign,system.web", null);
			wr.AddAttribute(new HtmlTextWriterAttribute((long) 1), system.Enum.Format(tp, imageAlign, "G"));
		}
		Unit unit = super.get_BorderWidth();
		// With no BorderWidth set, a border of "0" is written explicitly.
		if (unit.get_IsEmpty())
		{
			wr.AddAttribute(new HtmlTextWriterAttribute((long) 5), "0");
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
	}

	/**
     * Gets or sets the alternate text to display if the image is not available.
     */
	public String get_AlternateText()
	{
		String alternateText = (String) (super.get_ViewState().get_Item("AlternateText"));
		if (alternateText != null)
			return alternateText;
		else
			return "";
	}

	/**
     * Gets or sets the alternate text to display if the image is not available.
     * @param text
     */
	public void set_AlternateText(String text)
	{
		super.get_ViewState().set_Item("AlternateText", text);
	}

	/**
     * Enables or disables the image.
     */
	public boolean get_Enabled()
	{
		return super.get_Enabled();
	}

	/**
     * Enables or disables the image.
     */
	public void set_Enabled(boolean isEnable)
	{
		super.set_Enabled(isEnable);
	}

	/**
     * Gets the object representing the font to use for the text inside the image.
     */
	public FontInfo get_Font()
	{
		return super.get_Font();
	}

	/**
     * Gets or sets the alignment options for the image.
     */
	public ImageAlign get_ImageAlign()
	{
		Object imageAlign = super.get_ViewState().get_Item("ImageAlign");
		// Missing state reads as a new value 0, the same value as NotSet.
		if (imageAlign != null)
			return (ImageAlign) imageAlign;
		else
			return new ImageAlign((long)0);
	}

	/**
     * Gets or sets the alignment options for the image.
     * @param alignValue
     */
	public void set_ImageAlign(ImageAlign alignValue)
	{
		// Accepts only the values 0 to 9 that the ImageAlign constants cover; anything else throws
		// ArgumentException before the ViewState changes.
		if ((alignValue.value__ < 0) || (alignValue.value__ > 9))
		{
			throw new ArgumentException();
		}
		 super.get_ViewState().set_Item("ImageAlign", alignValue);
	}

	/**
     * Gets or sets the URL to an image to display in the control.
     */
	public String get_ImageUrl()
	{
		String imageUrl = (String) (super.get_ViewState().get_Item("ImageUrl"));
		if (imageUrl != null)
			return imageUrl;
		else
			return "";
	}

	/**
     * Gets or sets the URL to an image to display in the control.
     * @param imgUrl
     */
	public void set_ImageUrl(String imgUrl)
	{
		super.get_ViewState().set_Item("ImageUrl", imgUrl);
	}
}
