/*
 * Stores XmlElementAttribute items in the CollectionBase list, and get_Item casts them back.
 * XmlReflectionImporter builds one element accessor per item, in list order.
 */
package system.Xml.Serialization;

import system.Collections.CollectionBase;

/**
 * Typed wrapper that passes every call straight to the IList members of CollectionBase.
 */
public class XmlElementAttributes extends CollectionBase {
  public static final String AN_iNET = "system.xml";

  public XmlElementAttribute get_Item(int index){
    return (XmlElementAttribute)super.get_Item_IList(index);
  }

  public int Add(XmlElementAttribute value){
    return super.Add_IList(value);
  }
}
