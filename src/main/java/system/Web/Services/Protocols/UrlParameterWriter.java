/*
 * Builds a GET request URL by adding the call's arguments as URL-encoded name=value pairs, taking
 * each name from the paramInfos entry at the same index.
 */
package system.Web.Services.Protocols;

import system.Web.HttpUtility;

public class UrlParameterWriter extends UrlEncodedParameterWriter {
	public static final String AN_iNET = "system.web.services";

	public String GetRequestUrl(String url, Object parameter[]) {
		boolean isMis = true;
		// Without ":80/" the last path segment is taken as the operation, and for an .asmx or aspx
		// path it moves into the query, e.g. "h/s.asmx/Add" becomes "h/s.asmx?op_name=Add".
		if (url.indexOf(":80/") == -1) {
			isMis = false;
			int index = url.lastIndexOf('/');
			String path = url.substring(0, index);
			String operation = url.substring(index+1);
			if ((path.indexOf(".asmx") != -1) || (path.indexOf("aspx") != -1))
				url = path.concat("?op_name="+operation);
		} 
		if (parameter.length >0) {
		String s = "";
		// Arguments join with "&" only when that query already exists; otherwise they open one
		// with "?".
		if (!isMis && url.indexOf('?') != -1)
			s = "&";
		else 
			s = "?";
		for (int i=0; i< parameter.length; i++) {
			String paramName = paramInfos[i].get_Name();
			if (i==0) 
				s= s+paramName+"="+HttpUtility.UrlEncode(parameter[i].toString());
			else
				s=s+"&"+paramName+"="+HttpUtility.UrlEncode(parameter[i].toString());
		}
		url = url + s;
		}
		return url;
	}
}
