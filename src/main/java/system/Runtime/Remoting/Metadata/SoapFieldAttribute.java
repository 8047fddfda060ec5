/*
 * Field-level SOAP attribute with an order and an XML element name; when no name was set, the
 * field's own name from ReflectInfo is used and cached.
 */
package system.Runtime.Remoting.Metadata;

import system.Reflection.FieldInfo;

public class SoapFieldAttribute extends SoapAttribute
{
       public int order;
       public String xmlElementName;
       /**
        * Bitmask of values set through a setter; only ELEMENT_NAME (bit 1) is used here.
        */
       public int _explicitlySet = 0;
       private static final int ELEMENT_NAME = 0x1;
       public static final String AN_iNET = "mscorlib";

       public void set_Order(int value){
           order = value;
       }
       public int get_Order(){
           return order;
       }
       public void set_XmlElementName(String value){
           xmlElementName = value;
           _explicitlySet |= ELEMENT_NAME;
       }
       public String get_XmlElementName(){
           // The derived field name fills xmlElementName but leaves the ELEMENT_NAME bit clear, so
           // IsInteropXmlElement stays false unless set_XmlElementName ran. ReflectInfo must be a
           // FieldInfo.
           if (xmlElementName == null && ReflectInfo != null)
           {
               xmlElementName = ((FieldInfo)ReflectInfo).get_Name();
           }
           return xmlElementName;
       }
       public boolean IsInteropXmlElement(){
           return ((_explicitlySet & ELEMENT_NAME) != 0);
       }

}
