/*
 * Get and set pairs for two string properties, inner text and tag name; no behavior is defined
 * here.
 */
package system.Web.UI;

public interface IUserControlDesignerAccessor
{
public static final String AN_iNET="system.web";

String  get_InnerText_IUserControlDesignerAccessor();

String  get_TagName_IUserControlDesignerAccessor();

void  set_InnerText_IUserControlDesignerAccessor(String s);

void  set_TagName_IUserControlDesignerAccessor(String s);
}
