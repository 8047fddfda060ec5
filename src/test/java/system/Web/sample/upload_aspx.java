/*
 * Writes the note form field in brackets, then each uploaded file's name and content in brackets,
 * in collection order. Each file is read with a single Read call into a buffer sized to its
 * content length. The bytes are then decoded with the platform's default charset.
 */
package system.Web.sample;

import system.Web.HttpFileCollection;
import system.Web.HttpPostedFile;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.Page;

/**
 * The precompiled form of upload.aspx: shows the posted "note" field and each uploaded file's
 * name and content.
 */
public class upload_aspx extends Page {
	public static final String AN_iNET = "websample";

	public void Render(HtmlTextWriter writer) {
		writer.Write("note=[" + get_Request().get_Form().get_Item("note") + "]");
		HttpFileCollection files = get_Request().get_Files();
		for (int i = 0; i < files.get_Count(); i++) {
			HttpPostedFile file = files.get_Item(i);
			byte[] data = new byte[file.get_ContentLength()];
			file.get_InputStream().Read_U0(data, 0, data.length);
			writer.Write(" " + file.get_FileName() + "=[" + new String(data) + "]");
		}
	}
}
