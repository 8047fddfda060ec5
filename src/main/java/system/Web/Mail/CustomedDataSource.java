/*
 * Presents a string as a read-only activation DataSource with a caller-chosen content type;
 * SmtpMail uses it for HTML bodies. Each getInputStream call returns a fresh stream over the
 * string's bytes in the platform default charset, and writing always throws.
 */
package system.Web.Mail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

class CustomedDataSource implements DataSource {

	public CustomedDataSource(String dataValue,String typeValue){
		data = dataValue;
		type = typeValue;
	}
	
	public InputStream getInputStream() throws IOException {
 
		return new ByteArrayInputStream(data.getBytes());
		 
	}

	public OutputStream getOutputStream() throws IOException {
		 
		throw new IOException("it does not support this method now!");
	
	}

	public String getContentType() {

		return type;
	}

	public String getName() {
		return "Example mail";
	}
	private String data;
	
	private String type;

	public static final String AN_iNET = "system.web";
}
