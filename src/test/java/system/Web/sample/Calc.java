/*
 * Exposes integer addition as a web service method; the sum wraps on int overflow.
 */
package system.Web.sample;

import system.Web.Services.WebService;

/**
 * The web service behind /demo/calc.asmx; its .md carries [WebService(Namespace =
 * "http://tempuri.org/")] and [WebMethod] on Add.
 */
public class Calc extends WebService {
	public static final String AN_iNET = "websample";

	public int Add(int a, int b) {
		return a + b;
	}
}
