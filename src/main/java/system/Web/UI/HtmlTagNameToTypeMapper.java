/*
 * Resolves an HTML tag name, and for input tags its type attribute, to the control Type that
 * represents it. The first call fills two shared static tables of Types under a lock on the class.
 * Every call then looks up input tags in the input-type table and all other tags in the tag table.
 * Tags missing from the tag table fall back to a generic control type.
 */
package system.Web.UI;

import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.Objectpeer;
import system.Type;
import system.Web.HttpException;
import system.Web.HttpRuntime;

// implements ITagNameToTypeMapper
public class HtmlTagNameToTypeMapper extends Objectpeer implements ITagNameToTypeMapper
{
/**
 * Appended after a comma to each type name, forming the "Name,assembly" strings passed to
 * Type.GetType.
 */
public static final String AN_iNET="system.web";

/**
 * Tag-name-to-Type table for non-input tags, built once on first use; th and td share one type.
 */
public static hashtable tagMap;
public static hashtable inputTypes;


public final Type GetControlType_ITagNameToTypeMapper(String tagName, IDictionary attributeBag)
{
    Type type=null;
    String inputType="";

    // Every caller passes through this lock before its lookup, so it reaches the tables only after
    // they are fully filled.
    synchronized(HtmlTagNameToTypeMapper.class)
    {
    if(tagMap==null)
    {
        tagMap=new hashtable();
        tagMap.Add("a",Type.GetType("System.Web.UI.HtmlControls.HtmlAnchor,"+AN_iNET,null));
        tagMap.Add("button",Type.GetType("System.Web.UI.HtmlControls.HtmlButton,"+AN_iNET,null));
        tagMap.Add("form",Type.GetType("System.Web.UI.HtmlControls.HtmlForm,"+AN_iNET,null));
        tagMap.Add("img",Type.GetType("System.Web.UI.HtmlControls.HtmlImage,"+AN_iNET,null));
        tagMap.Add("textarea",Type.GetType("System.Web.UI.HtmlControls.HtmlTextArea,"+AN_iNET,null));
        tagMap.Add("select",Type.GetType("System.Web.UI.HtmlControls.HtmlSelect,"+AN_iNET,null));
        tagMap.Add("table",Type.GetType("System.Web.UI.HtmlControls.HtmlTable,"+AN_iNET,null));
        tagMap.Add("tr",Type.GetType("System.Web.UI.HtmlControls.HtmlTableRow,"+AN_iNET,null));
        tagMap.Add("td",Type.GetType("System.Web.UI.HtmlControls.HtmlTableCell,"+AN_iNET,null));
        tagMap.Add("th",Type.GetType("System.Web.UI.HtmlControls.HtmlTableCell,"+AN_iNET,null));
    }
    if(inputTypes==null)
    {
        inputTypes=new hashtable();
        inputTypes.Add("text",Type.GetType("System.Web.UI.HtmlControls.HtmlInputText,"+AN_iNET,null));
        inputTypes.Add("password",Type.GetType("System.Web.UI.HtmlControls.HtmlInputText,"+AN_iNET,null));
        inputTypes.Add("button",Type.GetType("System.Web.UI.HtmlControls.HtmlInputButton,"+AN_iNET,null));
        inputTypes.Add("submit",Type.GetType("System.Web.UI.HtmlControls.HtmlInputButton,"+AN_iNET,null));
        inputTypes.Add("reset",Type.GetType("System.Web.UI.HtmlControls.HtmlInputButton,"+AN_iNET,null));
        inputTypes.Add("image",Type.GetType("System.Web.UI.HtmlControls.HtmlInputImage,"+AN_iNET,null));
        inputTypes.Add("checkbox",Type.GetType("System.Web.UI.HtmlControls.HtmlInputCheckBox,"+AN_iNET,null));
        inputTypes.Add("radio",Type.GetType("System.Web.UI.HtmlControls.HtmlInputRadioButton,"+AN_iNET,null));
        inputTypes.Add("hidden",Type.GetType("System.Web.UI.HtmlControls.HtmlInputHidden,"+AN_iNET,null));
        inputTypes.Add("file",Type.GetType("System.Web.UI.HtmlControls.HtmlInputFile,"+AN_iNET,null));
    }
    }
    // The tag match ignores case; attributeBag is read only on this branch and must then be
    // non-null.
    if("input".equalsIgnoreCase(tagName))
    {
        inputType=(String)attributeBag.get_Item_IDictionary("type");
        if(inputType==null)
        {
            // A missing type attribute counts as text, so an input with no type yields the
            // HtmlInputText type.
            inputType="text";
        }
        type=(Type)inputTypes.get_Item(inputType);
        if(type==null)
        {
            // An unlisted value such as "range" fails here instead of falling back.
            throw new HttpException(
                HttpRuntime.FormatResourceString("Invalid_type_for_input_tag",inputType));
        }
    }
    else
    {
        type=(Type)tagMap.get_Item(tagName);
        if(type==null)
        {
            type=Type.GetType("System.Web.UI.HtmlControls.HtmlGenericControl,"+AN_iNET,null);
        }
    }
    return type;
}

@Override
public String toString()
{
    return "System.Web.UI.HtmlTagNameToTypeMapper";
}

}
