package system.Xml.Serialization;

import system.Collections.CollectionBase;

/**
 * Typed list of XmlArrayItemAttribute built on CollectionBase. Every operation goes through the
 * list returned by get_List(), and get_Item casts the stored object back to the element type.
 */
public class XmlArrayItemAttributes extends CollectionBase {
  public static final String AN_iNET = "system.xml";

  public XmlArrayItemAttribute get_Item(int index){
    return (XmlArrayItemAttribute)super.get_List().get_Item_IList(index);
  }

  public void set_Item(int index, XmlArrayItemAttribute value){
    super.get_List().set_Item_IList(index, value);
  }

   public int Add(XmlArrayItemAttribute value){
    return super.get_List().Add_IList(value);
  }

  public boolean Contains(XmlArrayItemAttribute value){
    return super.get_List().Contains_IList(value);
  }

  public void CopyTo(XmlArrayItemAttribute[] array, int index){
    // The Java array is wrapped in system.array because the IList copy method takes that type.
    super.get_List().CopyTo_ICollection(new system.array(array), index);
  }

   public int IndexOf(XmlArrayItemAttribute value){
    return super.get_List().IndexOf_IList(value);
  }

  public void Insert(int index, XmlArrayItemAttribute value){
    super.get_List().Insert_IList(index, value);
  }
   
  public void Remove(XmlArrayItemAttribute value){
    super.get_List().Remove_IList(value);
  }

}
