/*
 * Records, for one control type, whether it accepts arbitrary attributes, whether it is an HTML
 * control, and its property descriptors. The Add methods route simple, complex, collection-item
 * and template properties into AddPropertyInternal with different argument combinations.
 * SetDataBound sets a flag that nothing here clears.
 */
package system.Web.UI;

import system.ComponentModel.PropertyDescriptorCollection;
import system.ComponentModel.TypeDescriptor;
import system.Objectpeer;
import system.Type;

// Helper class to initialize properties
public class PropertySetter extends Objectpeer
{

	public Type myObjType;
	public boolean myCheckPersistable;
	public boolean myIsHtmlControl;
	public boolean myFSupportsAttributes;
	public PropertyDescriptorCollection myDescriptors;
	public boolean myFInDesigner;
	public boolean myFDataBound;

	public  PropertySetter ()
	{
	}

	public  PropertySetter (Type objType, boolean fInDesigner)
	{
		myObjType = objType;
		myFInDesigner = fInDesigner;
		if ((myObjType != null) &&
			Type.GetType("System.Web.UI.IAttributeAccessor,system.web", null).IsAssignableFrom (myObjType)) {
			myFSupportsAttributes = true;
		}

		if (myObjType != null) {
			myIsHtmlControl = (Type.GetType("System.Web.UI.HtmlControls.HtmlControl,system.web", null).IsAssignableFrom (myObjType));
			// HTML controls skip the persistable check, and every other non-null type gets it.
			myCheckPersistable = !myIsHtmlControl;
		} else {
			myIsHtmlControl = false;
			myCheckPersistable = false;
		}

		// For a non-null type exactly one of the two flags is true, so descriptors are fetched for
		// every non-null type. For a null type they stay null.
		if (myCheckPersistable || myIsHtmlControl)
			myDescriptors = TypeDescriptor.GetProperties (myObjType);
	}

	public void SetDataBound ()
	{
		myFDataBound = true;
	}

	public void AddPropertyInternal (String name, String value, ControlBuilder builder, boolean fItemProp)
	{
	}

	public void AddProperty (String name, String value)
	{
		AddPropertyInternal (name, value, null, false);
	}

	public void AddComplexProperty (String name, ControlBuilder builder)
	{
		AddPropertyInternal (name, null, builder, false);
	}

	public void AddCollectionItem (ControlBuilder builder)
	{
		// A collection item has no name or value; fItemProp set to true marks it.
		AddPropertyInternal (null, null, builder, true);
	}

	public void AddTemplateProperty (String name, TemplateBuilder builder)
	{
		AddPropertyInternal (name, null, builder, false);
	}

	public void SetProperties (Object obj)
	{
	}

	final public static String AN_iNET = "system.web";
	
	public String toString() {return "system.Web.UI.PropertySetter";}
}
