/*
 * Maps a tag name and its attribute dictionary to a Type; HtmlTagNameToTypeMapper implements it.
 */
package system.Web.UI;

import system.Collections.IDictionary;
import system.Type;

// System.Web.UI.ITagNameToTypeMapper
public interface ITagNameToTypeMapper
{
    public static final String AN_iNET="system.web";

    public Type GetControlType_ITagNameToTypeMapper(String tagName, IDictionary attributes);
}
