/*
 * Marker attribute that tells BuildObject in ControlBuilder whether the control's constructor
 * takes the tag name. The parameterless constructor sets it to false.
 */
package system.Web.UI;

import system.Attribute;

public class ConstructorNeedsTagAttribute extends Attribute
{
	public static final String AN_iNET= "system.web";
	
	public ConstructorNeedsTagAttribute(){
		this.needsTag = false;
	}

	public ConstructorNeedsTagAttribute(boolean needsTag){
		this.needsTag = needsTag;
	}

	public boolean get_NeedsTag(){
		return this.needsTag;
	}

	
	public String toString(){
		return "system.Web.UI.ConstructorNeedsTagAttribute";
	}


	
	public boolean needsTag;

}
