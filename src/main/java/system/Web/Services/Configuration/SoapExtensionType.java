/*
 * Plain holder for one configured extension entry: its Type, an int Priority that defaults to 0,
 * and a Group that defaults to a SopaExtenPriority built from 1L.
 */
package system.Web.Services.Configuration;

import system.Objectpeer;
import system.Type;

public class SoapExtensionType extends Objectpeer
{
public final static String AN_iNET = "system.web.services";
	public int Priority;
	public SopaExtenPriority Group;
	public Type Type;

	
	public SoapExtensionType()
	{
		this.Priority = 0;
		this.Group = new SopaExtenPriority(1L);
	}
}
