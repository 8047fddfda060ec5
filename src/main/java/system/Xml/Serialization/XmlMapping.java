/*
 * Abstract base for serialization mappings. It holds the TypeScope passed to the constructor,
 * which is null when the no-argument constructor is used, and a serializer-generation flag that
 * starts false.
 */
package system.Xml.Serialization;

import system.Objectpeer;

public abstract class XmlMapping extends Objectpeer
{
    public static final String AN_iNET = "system.xml";

    public XmlMapping(TypeScope scope)
    {
        this.scope = scope;
    }

    public XmlMapping()
    {
    }

    public TypeScope get_Scope()
    {
        return this.scope;
    }

    public boolean get_GenerateSerializer()
    {
        return this.generateSerializer;
    }
    public void set_GenerateSerializer(boolean value)
    {
        this.generateSerializer = value;
    }

        public TypeScope  scope;
    public boolean generateSerializer  = false;
}
