/*
 * Attribute recording a designer's type name and its base type name as strings. Constructors
 * taking Type build assembly-qualified names by appending a fixed mscorlib assembly suffix to the
 * full name, after mapping any name ending in "lang.String" to "System.String". The string-only
 * constructor defaults the base name to the IDesigner interface name. get_TypeId lazily combines
 * this class's full name with the base type name. Equality and hashing use both stored names.
 */
package system.ComponentModel;

import system.Attribute;
import system.Type;
import system.string;

public class DesignerAttribute extends Attribute
{
  public static final String AN_iNET = "system";
  /**
   * The three name fields are public, so they can change after construction; typeId, once cached,
   * is not rebuilt when they do.
   */
  public String designerTypeName;
  public String designerBaseTypeName;
  public String typeId;

  public DesignerAttribute()
  {
  }

  public DesignerAttribute(String desTypeName)
  {
    designerTypeName = desTypeName;
    designerBaseTypeName = "System.ComponentModel.Design.IDesigner";
  }

  public DesignerAttribute(Type designerType)
  {
    String typeName = null;
    typeName = designerType.get_FullName();
    // For example, java.lang.String becomes "System.String" before the assembly suffix is
    // appended.
    if(typeName.endsWith("lang.String"))
      typeName = "System.String";
    designerTypeName = String.valueOf(String.valueOf(
        (new StringBuffer(String.valueOf(String.valueOf(typeName)))).append(", mscorlib, Version=1.0.3300.0,").append(" Culture=neutral, PublicKeyToken=b77a5c561934e089")));
    designerBaseTypeName = "System.ComponentModel.Design.IDesigner";
  }

  public DesignerAttribute(String desTypeName, String desBaseTypeName)
  {
    designerTypeName = desTypeName;
    designerBaseTypeName = desBaseTypeName;
  }

  public DesignerAttribute(String desTypeName, Type desBaseType)
  {
    designerTypeName = desTypeName;
    String baseType = null;
    baseType = desBaseType.get_FullName();
    if(baseType.endsWith("lang.String"))
      baseType = "System.String";
    designerBaseTypeName = String.valueOf(String.valueOf(
        (new StringBuffer(String.valueOf(String.valueOf(baseType)))).append(", mscorlib, Version=1.0.3300.0,").append(" Culture=neutral, PublicKeyToken=b77a5c561934e089")));
  }

  /**
   * Both types must be non-null, because each full name is read before any check.
   */
  public DesignerAttribute(Type desType, Type desBaseType)
  {
    String type = desType.get_FullName();
    String baseType = desBaseType.get_FullName();
    if(type.endsWith("lang.String"))
      type = "System.String";
    if(baseType.endsWith("lang.String"))
      baseType = "System.String";
    designerTypeName = String.valueOf(String.valueOf(
        (new StringBuffer(String.valueOf(String.valueOf(type)))).append(", mscorlib, Version=1.0.3300.0, Culture=neutral,").append(" PublicKeyToken=b77a5c561934e089")));
    designerBaseTypeName = String.valueOf(String.valueOf(
        (new StringBuffer(String.valueOf(String.valueOf(baseType)))).append(", mscorlib, Version=1.0.3300.0, Culture=neutral,").append(" PublicKeyToken=b77a5c561934e089")));
  }

  public String get_DesignerBaseTypeName()
  {
    return designerBaseTypeName;
  }

  public String get_DesignerTypeName()
  {
    return designerTypeName;
  }

  public Object get_TypeId()
  {
    String name = "";
    int id = 0;
    // The id is computed once and cached in typeId. Only the base type name contributes, cut
    // before the first character with code 44 when one exists.
    if(typeId == null) {
      if(designerBaseTypeName != null) {
        name = designerBaseTypeName;
        id = name.indexOf(44);
        if(id != -1)
          name = string.Substring(name, 0, id);
      }
      // If designerBaseTypeName is null, name stays empty and the id is just this class's full
      // name.
      typeId = String.valueOf(String.valueOf(GetType().get_FullName())).concat(String.valueOf(String.valueOf(name)));
    }
    return typeId;
  }

  @Override
  public boolean Equals(Object obj)
  {
    // The same reference is equal at once. Otherwise the other instance's fields are the receivers
    // of equals, so they must be non-null.
    if(obj == this) {
      return true;
    }
    DesignerAttribute attr = null;
    if(obj instanceof DesignerAttribute) {
      attr = (DesignerAttribute)obj;
    }
    if(attr != null && attr.designerBaseTypeName.equals(designerBaseTypeName)) {
      return attr.designerTypeName.equals(designerTypeName);
    }
    return false;
  }

  @Override
  public int GetHashCode()
  {
    // The hash XORs the hashes of both names, matching Equals, which compares both.
    return string.GetHashCode(designerTypeName) ^ string.GetHashCode(designerBaseTypeName);
  }

	public String ToString() {
		return "System.ComponentModel.DesignerAttribute";
	}

}
