/*
 * Attribute that holds an optional element name and namespace, set through its constructors or
 * setters.
 */
package system.Xml.Serialization;

import system.Attribute;

public class XmlAnyElementAttribute extends Attribute {
  public static final String AN_iNET = "system.xml";

  public String name;
  public String ns;

  /**
   * An unset name is reported as the empty string, while get_Namespace returns null when no
   * namespace was given.
   */
  public String get_Name(){
    if(name == null){
      return "";
    }
    else{
      return name;
    }
  }

  public void set_Name(String aName){
    name = aName;
  }

  public String get_Namespace(){
    return ns;
  }

  public void set_Namespace(String aNamespace){
    ns = aNamespace;
  }

  public XmlAnyElementAttribute(){
    // Nothing to do
  }

  public XmlAnyElementAttribute(String argName){
    name = argName;
  }

  public XmlAnyElementAttribute(String argName, String argNs){
    name = argName;
    ns = argNs;
  }
}
