/*
 * Builds the contents of a collection-typed property. Init finds the property named by the tag on
 * the parent's control type, makes that property's type this builder's control type, and records
 * the type of the collection's Item property as the allowed item type. Child tags are then checked
 * against itemType, and literal text is rejected unless it is white space. With
 * ignoreUnknownContent set, children of the wrong type are dropped and all literal text is
 * ignored.
 */
package system.Web.UI;

import system.Collections.IDictionary;
import system.Reflection.BindingFlags;
import system.Reflection.PropertyInfo;
import system.Type;
import system.Web.HttpException;
import system.Web.HttpRuntime;
import system.string;

public class CollectionBuilder extends ControlBuilder
{
     public static final String AN_iNET="system.web";
     public Type itemType;
     public boolean ignoreUnknownContent;

     public CollectionBuilder(){}

     public CollectionBuilder(boolean ignoreUnknownContent) {
        this.ignoreUnknownContent = ignoreUnknownContent;
    }

     public void Init(TemplateParser parser, ControlBuilder parentBuilder, Type type, String tagName, String ID, IDictionary attribs)
    {
        super.Init(parser,parentBuilder,type,tagName,ID,attribs);


        PropertyInfo propertyinfo0 = parentBuilder.get_ControlType().GetProperty(tagName, new BindingFlags(29L));
         ctrlType = propertyinfo0.get_PropertyType();

          propertyinfo0 = ctrlType.GetProperty("Item", new BindingFlags(28L));

        // Without an Item property itemType stays null and children of any type are accepted.
        if (propertyinfo0 != null)
            itemType = propertyinfo0.get_PropertyType();
    }

     public Object BuildObject()
    {
        // Returns the builder itself rather than a new object.
        return this;
    }

     public Type GetChildControlType(String tagName, IDictionary attribs){

        String arrOfString[];
        Type type = (super.get_Parser()).MapStringToType(tagName);

        // A child not assignable to itemType is dropped by returning null, or rejected with an
        // HttpException naming the collection type, item type, tag and the type found.
        if ((itemType != null) && (!itemType.IsAssignableFrom(type)))
        {
            if (ignoreUnknownContent)
                return null;

            throw new HttpException(HttpRuntime.FormatResourceString("Invalid_collection_item_type", (arrOfString = new String[]{ super.get_ControlType().get_FullName(), itemType.get_FullName(), tagName, type.get_FullName() })));
        }

        return type;

    }

     public void AppendLiteralString(String s)
    {
        if (ignoreUnknownContent)
            return;

        // White space between item tags is allowed; any other text throws, with the trimmed text
        // in the message.
        if (!Util.IsWhiteSpaceString(s))
            throw new HttpException(HttpRuntime.FormatResourceString(  "Literal_content_not_allowed", ctrlType.get_FullName(), string.Trim(s)));
    }


     public String toString(){return "system.Web.UI.CollectionBuilder";}

}
