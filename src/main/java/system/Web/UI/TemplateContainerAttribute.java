/*
 * Records the Type used as a template's container. The no-argument constructor leaves that type
 * null.
 */
package system.Web.UI;

import system.Attribute;
import system.Type;

public class TemplateContainerAttribute extends Attribute
{
	public static final String AN_iNET = "system.web";
	public Type myContainerType;

	public Type get_ContainerType()
	{
		return this.myContainerType;
	}

	public TemplateContainerAttribute(Type containerType)
	{
		this.myContainerType = containerType;
	}
	
	public TemplateContainerAttribute() {}

	public String toString()
	{
		return "system.Web.UI.TemplateContainerAttribute";
	}
}
