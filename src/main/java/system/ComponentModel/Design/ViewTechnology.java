/*
 * Enum-style class: Passthrough and WindowsForms are static instances made by the no-argument
 * constructor, and the long constructor forwards its value to system.Enum.
 */
package system.ComponentModel.Design;

public class ViewTechnology extends system.Enum
{
	public static final String AN_iNET = "system";

	public static ViewTechnology Passthrough=new ViewTechnology();

	public static ViewTechnology WindowsForms=new ViewTechnology();
		
	public ViewTechnology(long value){super(value);}
	public ViewTechnology(){}
}
