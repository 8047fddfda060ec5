/*
 * Top-level template builder holding the tag-to-type map used to resolve child controls. The
 * parser constructor registers the asp prefix for the WebControls namespace in this class's own
 * assembly, plus the object tag. Later registrations add to the same map.
 */
package system.Web.UI;

import system.Collections.IDictionary;
import system.Reflection.Assembly;
import system.Type;

public class RootBuilder extends TemplateBuilder
{

	public MainTagNameToTypeMapper myTypeMapper;

	/**
	 * Leaves the mapper null, and each method below dereferences it.
	 */
	public  RootBuilder ()
	{
	}

	public  RootBuilder (TemplateParser parser)
	{
		myTypeMapper =  new MainTagNameToTypeMapper() ;

		// Add the default <asp:.. controls
		myTypeMapper.AddSubMapper ("asp", "System.Web.UI.WebControls", GetType().get_Assembly());

		// Add the <object .. tag control
		myTypeMapper.RegisterTag ("object", Type.GetType("System.Web.UI.ObjectTag,system.web", null));
	}

	public Type GetChildControlType (String tagName, IDictionary attribs)
	{
		return myTypeMapper.GetControlType (tagName, attribs, true);
	}

	public void RegisterTagPrefix (String tagPrefix, String nameSpace, Assembly assembly)
	{
		myTypeMapper.AddSubMapper (tagPrefix, nameSpace, assembly);
	}

	public void RegisterTag (String tagName, Type type)
	{
		myTypeMapper.RegisterTag (tagName, type);
	}

	final public static String AN_iNET = "system.web";
	
	public String toString() {return "system.Web.UI.RootBuilder";}
}
