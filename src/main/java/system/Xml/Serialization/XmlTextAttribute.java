/*
 * Attribute carrying an optional data type name and a Type. get_DataType returns an empty string
 * instead of null when no name was set, but get_Type may return null.
 */
package system.Xml.Serialization;

import system.Attribute;
import system.Type;

public class XmlTextAttribute extends Attribute
{
  public static final String AN_iNET = "system.xml";
  private String dataType;
  private Type type;

  public String get_DataType()
  {
    if (this.dataType == null)
      return "";
    else
      return this.dataType;
  }

  public void set_DataType(String datatype)
  {
    this.dataType = datatype;
  }

  public Type get_Type()
  {
    return this.type;
  }

  public void set_Type(Type type)
  {
    this.type = type;
  }

  public XmlTextAttribute()
  {
  }

  public XmlTextAttribute(Type type)
  {
    this.type = type;
  }
}
