/*
 * An IDesigner that lists the ViewTechnology values it supports and returns a view object for a
 * given one.
 */
package system.ComponentModel.Design;

public interface IRootDesigner  extends IDesigner
{
	String AN_iNET = "system";

	public ViewTechnology[] get_SupportedTechnologies_IRootDesigner();
	
	public Object GetView_IRootDesigner(ViewTechnology type);
}
