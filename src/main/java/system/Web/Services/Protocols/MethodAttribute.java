/*
 * Holds a method's action and binding, plus the request and response element names and namespaces,
 * as plain public fields with no behavior.
 */
package system.Web.Services.Protocols;

import system.Objectpeer;

class MethodAttribute extends Objectpeer 
{
	public static final String AN_iNET = "system.web.services";
	
	public String action;
    public String binding;
    public String requestName;
    public String requestNs;
    public String responseName;
    public String responseNs;
    
    public MethodAttribute(){}

}
