/*
 * Read-only view over one MemberMapping, in which every getter reads through the wrapped mapping
 * each time it is called. The element name and namespace come from the member's accessor, the type
 * name and type namespace from that accessor's mapping, and the full type name from the member's
 * TypeDesc.
 */
package system.Xml.Serialization;

import system.Objectpeer;

public class XmlMemberMapping extends Objectpeer

{
    public static final String AN_iNET = "system.xml";
    private  boolean any;

    public XmlMemberMapping(TypeScope scope, MemberMapping mapping)
    {
        this.scope = scope;
        this.mapping = mapping;
    }

    public boolean get_Any()
    {
        return this.any;
    }

    public String get_ElementName()
    {
        // Accessor.UnescapeName removes escaping from the accessor name before it is returned,
        // while get_Namespace returns the accessor namespace as stored.
        return Accessor.UnescapeName(this.mapping.get_Accessor().get_Name());
    }

    public String get_Namespace()
    {
        return this.mapping.get_Accessor().get_Namespace();
    }
    public String get_MemberName()
    {
        return this.mapping.get_Name();
    }
    public String get_TypeName()
    {
        return this.mapping.get_Accessor().get_Mapping().get_TypeName();
    }

    public String get_TypeNamespace()
    {
        return this.mapping.get_Accessor().get_Mapping().get_Namespace();
    }

    public String get_TypeFullName()
    {
        return this.mapping.get_TypeDesc().get_FullName();
    }

    MemberMapping mapping;
    TypeScope scope;
}
