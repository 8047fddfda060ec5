/*
 * Holds a text string that is never null and writes it when rendered. When it is built from file
 * content, it sends the text's bytes straight to the response and skips the HTML writer. When
 * tracing is on, it reports the text length.
 */
package system.Web.UI;

import system.Web.HttpContext;

public class LiteralControl extends Control {
	public static final String AN_iNET = "system.web";

	String text;

	public LiteralControl() {
		super.PreventAutoID();
	}

	public LiteralControl(String text) {
		super.PreventAutoID();
		if (text == null)
			this.text = "";
		else
			this.text = text;
	}

	public String get_Text() {
		return text;
	}

	public void set_Text(String value) {

		if (value == null)
			text = "";
		else
			text = value;
	}

	public ControlCollection CreateControlCollection() {
		return new EmptyControlCollection(this);

	}

	public void Render(HtmlTextWriter output) {

		HttpContext httpCon = super.get_Context();
		// fileByte is set only by the fromFile constructor, so only those literals take this
		// response path.
		if (fileByte != null)
			httpCon.get_Response().BinaryWrite_U0(fileByte);
		else
			output.Write(text);
		boolean boolVal;
		if (httpCon != null)
			boolVal = httpCon.get_Trace().get_IsEnabled();
		else
			boolVal = false;
		if (boolVal)
			httpCon.get_Trace().AddControlSize(super.get_UniqueID(),
					text.length());
	}

	/**
	 * Filled from the text's bytes at construction and not refreshed by set_Text.
	 */
	public byte[] fileByte = null;

	public LiteralControl(String text, boolean fromFile) {

		super.PreventAutoID();
		if (text == null)
			this.text = "";
		else
			this.text = text;
		if (fromFile)
			fileByte = this.text.getBytes();
	}

}
