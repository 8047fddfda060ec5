/*
 * Plain record of one reflected SOAP header: the member it binds to, its type and direction, and
 * whether it is required, custom or repeating, all false by default.
 */
package system.Web.Services.Protocols;

import system.Objectpeer;
import system.Reflection.MemberInfo;
import system.Type;

public class SoapReflectedHeader extends Objectpeer{
	
	
	public static final String AN_iNET = "system.web.services";
	public MemberInfo memberInfo;
	public Type headerType;
	public SoapHeaderDirection direction;
	public boolean required = false;
	public boolean custom = false;
	public boolean repeats = false;

}
