/*
 * Attribute settings for writing an array as an element: element name, namespace, nullability and
 * schema form.
 */
package system.Xml.Serialization;

import system.Attribute;
import system.Xml.Schema.XmlSchemaForm;

public class XmlArrayAttribute extends Attribute {
  public static final String AN_iNET = "system.xml";

  private String elementName;
  private String ns;
  private boolean isNullable;
  /**
   * Form defaults to XmlSchemaForm.None and isNullable to false until a setter changes them.
   */
  private XmlSchemaForm form = XmlSchemaForm.None;

  /**
   * A missing name is reported as the empty string, so callers need not test for null;
   * get_Namespace makes no such substitution and can return null.
   */
  public String get_ElementName(){
    if(elementName == null){
    return "";
    }else{
     return elementName;
   }
  }

  public void set_ElementName(String elementname){
    elementName = elementname;
  }

  public XmlSchemaForm get_Form(){
    return form;
  }

  public void set_Form(XmlSchemaForm schemaform){
     form = schemaform;
  }

  public boolean get_IsNullable(){
    return isNullable;
  }

  public void set_IsNullable(boolean isnullable){
    isNullable = isnullable;
  }

  public String get_Namespace(){
   return ns;
  }

  public void set_Namespace(String namespace){
  ns = namespace;
  }

  public XmlArrayAttribute(){}
  public XmlArrayAttribute(String elementname){
    this.elementName = elementname;
  }
}
