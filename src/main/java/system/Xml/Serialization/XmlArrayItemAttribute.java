/*
 * Attribute settings for the items of a serialized array: element name, data type, namespace,
 * nullability, schema form, item Type and nesting level. String getters turn null into the empty
 * string, except get_Namespace, and the nullable setter also records that it was called.
 */
package system.Xml.Serialization;

import system.Attribute;
import system.Type;
import system.Xml.Schema.XmlSchemaForm;

public class XmlArrayItemAttribute extends Attribute {
  public static final String AN_iNET = "system.xml";

  private String elementName;
  private String dataType;
  private String ns;
  private boolean isNullable;
  private XmlSchemaForm form;
  private Type type;
  private int nestingLevel;
  /**
   * Set by set_IsNullable on every call, even one passing false, so callers can tell an explicit
   * false from the default false.
   */
  private boolean nullableSpecified = false;

 /**
  * Null is reported as the empty string; get_ElementName does the same.
  */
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

 public String get_ElementName(){
   if(elementName == null){
     return "";
   }
   else{
     return elementName;
   }
 }

 public void set_ElementName(String elementname){
   this.elementName = elementname;
 }

 public XmlSchemaForm get_Form(){
   return this.form;
 }

 public void set_Form(XmlSchemaForm schemaform){
  this.form = schemaform;
 }

 public boolean get_IsNullable(){
   return this.isNullable;
 }

 public void set_IsNullable(boolean isnullable){
   this.isNullable = isnullable;
   this.nullableSpecified = true;
 }

 public String get_Namespace(){
   return this.ns;
 }

 public void set_Namespace(String namespace){
   this.ns = namespace;
 }

 /**
  * Zero unless set_NestingLevel has been called.
  */
 public int get_NestingLevel(){
   return this.nestingLevel;
 }

  public void set_NestingLevel(int nestinglevel){
    this.nestingLevel = nestinglevel;
  }

  public Type get_Type(){
   return this.type;
  }

  public void set_Type(Type type){
   this.type = type;
  }

  /**
   * The form field has no initializer, so each constructor sets None itself; a new constructor
   * that skips this would leave get_Form returning null.
   */
  public XmlArrayItemAttribute(){
    this.form = XmlSchemaForm.None;
  }

  public XmlArrayItemAttribute(String elementname){
    this.form = XmlSchemaForm.None;
    this.elementName = elementname;
  }

  public XmlArrayItemAttribute(Type type){
    this.form = XmlSchemaForm.None;
    this.type = type;
  }

  public XmlArrayItemAttribute(String elementname, Type type){
    this.type = type;
    this.form = XmlSchemaForm.None;
    this.elementName = elementname;
  }

  public boolean get_IsNullableSpecified(){
   return this.nullableSpecified;
 }
}
