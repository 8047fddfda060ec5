/*
 * HttpInputStream that starts empty, with a null array and zero offset and length, so every read
 * returns 0 bytes.
 */
package system.Web;

public class HttpInputStreamFilterSource extends HttpInputStream {
	
	public static final String AN_iNET = "system.web";
	
	public HttpInputStreamFilterSource() {        
        super(null, 0, 0);
    }
	
	public String toString() {
		return "system.Web.HttpInputStreamFilterSource";
	}
}
