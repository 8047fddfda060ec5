/*
 * Writes parameter values as a form-encoded request body in ASCII. InitializeRequest leaves the
 * request unchanged, and get_UsesWriteRequest reports true.
 */
package system.Web.Services.Protocols;

import system.IO.Stream;
import system.IO.StreamWriter;
import system.IO.TextWriter;
import system.Net.WebRequest;
import system.Text.ASCIIEncoding;

/**
 * Class implements HtmlFormParameterWriter
 */
public class HtmlFormParameterWriter extends UrlEncodedParameterWriter {
	public static final String AN_iNET = "system.web.services";

	public void InitializeRequest(WebRequest request, Object[] values) {
		return;
	}

	public void WriteRequest(Stream requestStream, Object[] values) {
		// An empty value array writes nothing and creates no writer.
		if (values.length <= 0) {
			return;
		}
		TextWriter tWriter = new StreamWriter(requestStream, new ASCIIEncoding());
		Encode(tWriter, values);
		// Flushing pushes the buffered encoded text into the request stream before returning.
		tWriter.Flush();
		return;
	}

	public boolean get_UsesWriteRequest() {
		return true;
	}
}
