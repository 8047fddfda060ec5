/*
 * Declares nothing besides its `AN_iNET` constant.
 */
package system.Web.Services.Description;

import system.Objectpeer;

public class ProtocolImporterUtil extends Objectpeer
{
	public static final String AN_iNET = "system.web.services";
	
	
	
}
