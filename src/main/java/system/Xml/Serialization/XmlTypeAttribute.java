/*
 * Attribute carrying a type name, a namespace and an include-in-schema flag. Both constructors set
 * the flag to true, so it is false only after set_IncludeInSchema(false). get_TypeName turns a
 * missing name into an empty string, but get_Namespace returns null when no namespace was set.
 */
package system.Xml.Serialization;

import system.Attribute;

public class XmlTypeAttribute extends Attribute
{
  public static final String AN_iNET = "system.xml";
  private boolean includeInSchema;
  private String ns;
  private String typeName;

  public boolean get_IncludeInSchema()
  {
    return this.includeInSchema;
  }

  public void set_IncludeInSchema(boolean includeinschema)
  {
    this.includeInSchema = includeinschema;
  }

  public String get_Namespace()
  {
    return this.ns;
  }

  public void set_Namespace(String namespace)
  {
    this.ns = namespace;
  }

  public String get_TypeName()
  {
    if (this.typeName == null)
      return "";
    else
      return this.typeName;
  }

  public void set_TypeName(String typename)
  {
    this.typeName = typename;
  }

  public XmlTypeAttribute()
  {
    this.includeInSchema = true;
  }

  public XmlTypeAttribute(String typename)
  {
    this.includeInSchema = true;
    this.typeName = typename;
  }
}
