/*
 * Abstract base for mappings that tie a TypeDesc to an XML type name and namespace. It also keeps
 * flags for how the type is referenced and whether it belongs in a generated schema.
 */
package system.Xml.Serialization;

public abstract class TypeMapping extends Mapping {
  public static final String AN_iNET = "system.xml";

  public String typeNs;
  public String typeName;
  public TypeDesc typeDesc;

  public boolean referencedByElement;
  public boolean referencedByTopLevelElement;

  public TypeMapping() {}
  public boolean get_ReferencedByTopLevelElement() {
    return referencedByTopLevelElement;
  }
  public void set_ReferencedByTopLevelElement(boolean value) {
    referencedByTopLevelElement = value;
  }
  /**
   * True if either flag is set, so marking a mapping as referenced by a top-level element also
   * makes it count as referenced by an element.
   */
  public boolean get_ReferencedByElement() {
    if (referencedByElement)
      return true;
    return referencedByTopLevelElement;
  }
  public void set_ReferencedByElement(boolean value) {
    referencedByElement = value;
  }
  public String get_Namespace() {
    return typeNs;
  }
  public void set_Namespace(String value) {
    typeNs = value;
  }
  public String get_TypeName() {
    return typeName;
  }
  public void set_TypeName(String value) {
    typeName = value;
  }
  public TypeDesc get_TypeDesc() {
    return typeDesc;
  }
  public void set_TypeDesc(TypeDesc value) {
    typeDesc = value;
  }
  public boolean get_IncludeInSchema() {
    return includeInSchema;
  }
  public void set_IncludeInSchema(boolean value) {
    includeInSchema = value;
  }
  /**
   * Always false here, and the setter discards its argument; subclasses can override both to
   * report list behavior.
   */
  public boolean get_IsList() {
    return false;
  }
  public void set_IsList(boolean value) {
    return;
  }
  /**
   * Defaults to true. Field initializers run before any constructor body, so its place at the end
   * of the class does not matter.
   */
  public boolean includeInSchema = true;
}
