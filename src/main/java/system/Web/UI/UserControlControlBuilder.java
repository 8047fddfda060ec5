/*
 * Builder for user control tags that, only in the designer, passes the tag name and any stored
 * inner text to the built control. It asks for inner text only in the designer.
 */
package system.Web.UI;

public class UserControlControlBuilder extends ControlBuilder{

	private String myInnerText;
	public static final String AN_iNET = "system.web";

	public Object BuildObject(){
		Object control = super.BuildObject();
		if(super.get_InDesigner())
		{
			// In the designer the built object must implement IUserControlDesignerAccessor, since
			// it is cast to it.
			IUserControlDesignerAccessor designerAccessor = (IUserControlDesignerAccessor)control;
			designerAccessor.set_TagName_IUserControlDesignerAccessor(super.get_TagName());
			if(myInnerText != null)
			{
				designerAccessor.set_InnerText_IUserControlDesignerAccessor(myInnerText);
			}
		}
		return control;
	}
	
	public boolean NeedsTagInnerText(){
		return super.get_InDesigner();
	}
	
	public void SetTagInnerText(String text){
		myInnerText = text;
	}
}
