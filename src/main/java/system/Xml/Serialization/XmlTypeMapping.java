/*
 * Exposes an ElementAccessor's data: the element name unescaped through Accessor.UnescapeName, its
 * namespace, and the type names from the TypeDesc of the accessor's mapping. The package-private
 * no-argument constructor leaves the accessor null, so these getters need the accessor set by the
 * other constructor.
 */
package system.Xml.Serialization;

public class XmlTypeMapping extends XmlMapping
{
  public static final String AN_iNET = "system.xml";
  private ElementAccessor accessor;

  public XmlTypeMapping(TypeScope scope, ElementAccessor accessor)
  {
    super(scope);
    this.accessor = accessor;
  }

  public String get_ElementName()
  {
    return Accessor.UnescapeName(this.get_Accessor().get_Name());
  }

  public String get_Namespace()
  {
    return this.accessor.get_Namespace();
  }

  public String get_TypeFullName()
  {
    return this.get_Mapping().get_TypeDesc().get_FullName();
  }

  public String get_TypeName()
  {
    return this.get_Mapping().get_TypeDesc().get_Name();
  }

  ElementAccessor get_Accessor()
  {
    return this.accessor;
  }

  TypeMapping get_Mapping()
  {
    return this.get_Accessor().get_Mapping();
  }

  XmlTypeMapping()
  {
  }
}
