/*
 * Attribute settings for writing a member as an XML attribute: attribute name, namespace, data
 * type, schema form and Type. The name and data type getters return the empty string when unset,
 * and every constructor sets the form to None.
 */
package system.Xml.Serialization;

import system.Attribute;
import system.Type;
import system.Xml.Schema.XmlSchemaForm;

public class XmlAttributeAttribute extends Attribute {
public static final String AN_iNET = "system.xml";

private String attributeName;
private String ns;
private String dataType;
private XmlSchemaForm form;
private Type type;

  /**
   * A null name is reported as the empty string; get_DataType does the same for the data type.
   */
  public String get_AttributeName(){
    if(attributeName == null){
      return "";
    }
    else{
     return attributeName;
   }

  }

  public void set_AttributeName(String attributename){
   this.attributeName = attributename;
  }

  public String get_DataType(){
   if(dataType == null){
     return "";
   }
   else{
   return dataType;
   }
  }
  public void set_DataType(String datatype){
   this.dataType = datatype;
  }

 /**
  * Returns None unless set_Form changed it, because each constructor assigns None.
  */
 public XmlSchemaForm get_Form(){
   return form;

  }

  public void set_Form(XmlSchemaForm schemaform){
    this.form = schemaform;
  }

 /**
  * Unlike the name getters, this returns null when no namespace was set.
  */
 public String get_Namespace(){
   return ns;
  }

  public void set_Namespace(String namespace){
    this.ns = namespace;
  }

  public Type get_Type() {
        return type;
    }

    public void set_Type(Type value) {
        type = value;
    }

 // Constructors
  public XmlAttributeAttribute(){
   // The form field has no initializer, so every constructor assigns None; a new constructor needs
   // to do the same.
   this.form = XmlSchemaForm.None;
  }
 public XmlAttributeAttribute(String attributename){
    this.attributeName = attributename;
    this.form = XmlSchemaForm.None;
  }
 public XmlAttributeAttribute(Type type) {
        this.type = type;
        this.form = XmlSchemaForm.None;
    }
public XmlAttributeAttribute(String attributename, Type type) {
        this.attributeName = attributename;
        this.type = type;
        this.form = XmlSchemaForm.None;
    }
}
