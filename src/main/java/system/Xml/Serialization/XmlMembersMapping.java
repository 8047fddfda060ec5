/*
 * Wraps an ElementAccessor whose mapping is a MembersMapping and builds one XmlMemberMapping per
 * member, in member order, so get_Item(i) matches member i. The constructor stores the element
 * name, namespace, type name and type namespace using the _bak getters. The plain getters then
 * return those stored values, while the _bak getters read the accessor again on each call.
 */
package system.Xml.Serialization;

import system.math;

public class XmlMembersMapping extends XmlMapping
{
    public static final String AN_iNET = "system.xml";

    public XmlMembersMapping(TypeScope scope, ElementAccessor accessor)
    {
        super(scope);
        MembersMapping membersMapping = null;
        this.accessor = accessor;
            // The cast throws ClassCastException when the accessor's mapping is not a
            // MembersMapping.
            membersMapping = (MembersMapping)accessor.get_Mapping();
            // The member count passes through math.checkUInt32 and is masked to 32 bits before the
            // array is sized; zero members give an empty array and a Count of 0.
            mappings = new XmlMemberMapping[(int)(math.checkUInt32(membersMapping.get_Members().length) & 0xffffffffL)];

            for (int i = 0; i < mappings.length; i++) {
                mappings[i] = new XmlMemberMapping(scope, membersMapping.get_Members()[i]);
            }
            // These calls must come after this.accessor is assigned, because each _bak getter
            // reads it.
            elementName = get_ElementName_bak();
            ns = get_Namespace_bak();
            typeName = get_TypeName_bak();
            typeNamespace = get_TypeNamespace_bak();
    }
    public int get_Count()
    {
        return this.mappings.length;
    }


    public String get_ElementName_bak()
    {
        return Accessor.UnescapeName(get_Accessor().get_Name());
    }


    public String get_Namespace_bak()
    {
        return this.accessor.get_Namespace();
    }



    public String get_ElementName()
    {
        return this.elementName;
    }

    /**
     * Only the array's own bounds are enforced, so an index outside 0 to Count-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public XmlMemberMapping get_Item(int i)
    {
        return this.mappings[i];
    }


    public String get_Namespace()
    {
        return this.ns;
    }
    public String get_TypeName_bak()
    {
        return this.accessor.get_Mapping().get_TypeName();
    }

    public String get_TypeNamespace_bak()
    {
        return this.accessor.get_Mapping().get_Namespace();
    }
    public String get_TypeName()
    {
        return this.typeName;
    }
    public String get_TypeNamespace()
    {
        return this.typeNamespace;
    }




    public ElementAccessor get_Accessor() {
        return this.accessor;
    }


    public ElementAccessor accessor;
    public XmlMemberMapping[] mappings;

    private String elementName;
    private String count;
    private String ns;
    private String typeName;
    private String typeNamespace;
    private XmlMemberMapping item;



}
