/*
 * Contract to read and write a string value under a string key.
 */
package system.Web.UI;

public interface IAttributeAccessor
{
public static final String AN_iNET="system.web";

String  GetAttribute_IAttributeAccessor(String s);
void  SetAttribute_IAttributeAccessor(String s, String s1);
}
