/*
 * Maps a tag name to a type by putting a fixed namespace in front of it and looking the result up
 * in one assembly. Both values are set by the two-argument constructor and read on every lookup.
 * The no-argument constructor leaves them null, so a mapper built that way needs ns and assembly
 * assigned before GetControlType_ITagNameToTypeMapper is called.
 */
package system.Web.UI;

import system.Collections.IDictionary;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Type;

/**
 * The mapper used to help constructing namespace based tag to type
 * mappings.
 *   
 */
public class NamespaceTagNameToTypeMapper extends Objectpeer implements ITagNameToTypeMapper {

    public String ns;
    public Assembly assembly;
    public final static String AN_iNET = "system.web";
    ///<summary>
//    Retrieves the namespace.
//    </summary>
//    <value>
//    The namespace.
//    </value>
//    <remarks>
//    The namespace.
//    </remarks>
    public String get_NS() {
        return ns;
    }

    ///<summary>
//    Instantiates a new instance of the NamespaceTagNameToTypeMapper
//    class.
//    </summary>
//    <param name="ns">
//    The namespace this mapper to use.
//    </param>
//    <param name="assembly">
//    The assembly the types are looked up in.
//    </param>
    public NamespaceTagNameToTypeMapper(String ns, Assembly assembly) {
        super();
        this.ns = ns;
        this.assembly = assembly;
    }

    ///<summary>
//    Creates a type for the tag.
//    </summary>
//    <param name="tagName">
//    The name of the tag to create type for.
//    </param>
//    <param name="attribs">
//    The collection of attributes on the tag.
//    </param>
//    <returns>
//    The type mapping to the tag.
//    </returns>
    public Type GetControlType_ITagNameToTypeMapper(String tagName, IDictionary attribs) {
        String concatStr = "";
        // The type name is the namespace, a dot and the tag name, so ns "MyControls" and tag
        // "Grid" give "MyControls.Grid"; String.valueOf turns a null namespace into the text
        // "null".
        concatStr = new StringBuffer(String.valueOf(ns)).append(".").append(tagName).toString();

        return assembly.GetType(concatStr, true, true);
    }

    public NamespaceTagNameToTypeMapper() {

    }

    public String toString() {
        return "system.Web.UI.NamespaceTagNameToTypeMapper";
    }
}
