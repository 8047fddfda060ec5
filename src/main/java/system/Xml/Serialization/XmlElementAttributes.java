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

  public void set_Item(int index, XmlElementAttribute value){
    super.set_Item_IList(index, value);
  }

   public int Add(XmlElementAttribute value){
    return super.Add_IList(value);
  }

  public boolean Contains(XmlElementAttribute value){
    return super.Contains_IList(value);
  }

  /**
   * Wraps the Java array for the collection copy. `index` is the first slot written in the
   * destination.
   */
  public void CopyTo(XmlElementAttribute[] array, int index){
    super.CopyTo_ICollection(new system.array(array), index);
  }

   public int IndexOf(XmlElementAttribute value){
    return super.IndexOf_IList(value);
  }

  public void Insert(int index, XmlElementAttribute value){
    super.Insert_IList(index, value);
  }

  public void Remove(XmlElementAttribute value){
    super.Remove_IList(value);
  }

}
