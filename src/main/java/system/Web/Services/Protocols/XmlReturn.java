/*
 * Builds the per-method objects that turn web method return values into XML and back.
 * GetInitializers imports an XML type mapping for each complex return type and creates those
 * serializers in one batch, while primitive and simple types each get a plain XmlSerializer
 * carrying the Java class and the service namespace. canBeSimpleType decides which path a type
 * takes, loading the classes it compares against lazily into static fields.
 */
package system.Web.Services.Protocols;

import system.Collections.arrayList;
import system.Objectpeer;
import system.Type;
import system.Web.Services.WebMethodReflector;
import system.Web.Services.WebServiceAttribute;
import system.Web.Services.WebServiceReflector;
import system.Xml.Serialization.XmlAttributes;
import system.Xml.Serialization.XmlMapping;
import system.Xml.Serialization.XmlReflectionImporter;
import system.Xml.Serialization.XmlSerializer;
import system.Xml.Serialization.XmlTypeMapping;

public class XmlReturn extends Objectpeer{
    public static final String AN_iNET="system.web.services";
    static Class javaStringClass;
    static Class dataSetClass;
    static Class dateTimeClass;
    static Class decimalClass;
    static Class systemStringClass;

    public static Object GetInitializer(LogicalMethodInfo methodInfo){
        LogicalMethodInfo[] methodInfos=new LogicalMethodInfo[1];
        methodInfos[0]=methodInfo;
        return XmlReturn.GetInitializers(methodInfos);
    }

  /**
   * Result slot i belongs to methodInfos[i], and void methods leave null there. The importer uses
   * the namespace from the WebServiceAttribute of the first method's reflected type and the
   * encoding default of the most derived service type for all methods. An empty array returns an
   * empty result.
   */
  public static Object[] GetInitializers(LogicalMethodInfo[] methodInfos){
   if(methodInfos.length==0)
     return new Object [0];
   WebServiceAttribute att=WebServiceReflector.GetAttribute(methodInfos[0].methodInfo.get_ReflectedType());
   boolean isEncoded=SoapReflector.ServiceDefaultIsEncoded(WebServiceReflector.GetMostDerivedType(methodInfos));
   XmlReflectionImporter xmlImporter=SoapReflector.CreateXmlImporter(att.get_Namespace(),isEncoded);
   WebMethodReflector.IncludeTypes(methodInfos,xmlImporter);
   arrayList arr=new arrayList();
   for(int i=0;i<methodInfos.length;i++){
     LogicalMethodInfo logicalMethod=methodInfos[i];
     Type returnType=logicalMethod.get_ReturnType();
     if(IsSupported(returnType)){
       XmlAttributes atts=new XmlAttributes(logicalMethod.get_ReturnTypeCustomAttributeProvider());
       if(!returnType.get_IsPrimitive()&& !canBeSimpleType(returnType))
       {
       XmlTypeMapping mapp=xmlImporter.ImportTypeMapping(returnType,atts.get_XmlRoot());
       mapp.get_TypeFullName();
       arr.Add(mapp);
       }
     }
   }
   // FromMappings returns serializers in the order the mappings were added. The second loop
   // applies the same IsSupported and simple-type tests, so j walks serials in step; changing one
   // test without the other misaligns them.
   XmlSerializer [] serials=XmlSerializer.FromMappings ((XmlMapping[ ])arr.ToArray(Type.GetType("System.Xml.Serialization.XmlMapping,system.xml",null)).value,false);
   Object [] objs=new Object [methodInfos.length];
   int j=0;
   for(int i=0;i<objs.length;i++){
      Type returnType=methodInfos[i].get_ReturnType();
      if(IsSupported(returnType)){
        if(returnType.get_IsPrimitive()|| canBeSimpleType(returnType))
        {
         String name=returnType.get_FullName();
         XmlSerializer ser=new XmlSerializer();
     ser.set_TypeClass(returnType.get_JavaClass());
         ser.set_ReturnNamespace(att.get_Namespace());
         // Unsigned 16, 32 and 64-bit return types are flagged through set_isUnint.
         if(name.equals("System.UInt16") || name.equals("System.UInt32") ||name.equals("System.UInt64") )
           ser.set_isUnint(true);
         objs[i] = ser ;
    } else
      objs[i]=serials[j++];
      }
   }
   return objs;
   }

  static boolean canBeSimpleType(Type t){
     Class c=t.get_Class();
     // Each class is loaded on first use and then cached. Besides these five, only an array named
     // System.Byte[] counts as simple, and a class that cannot be found raises
     // NoClassDefFoundError.
     if(c==(dataSetClass==null?(dataSetClass=loadClassByName("system.Data.DataSet")):dataSetClass))
         return true;
    if(c==(javaStringClass==null?(javaStringClass=loadClassByName("java.lang.String")):javaStringClass))
         return true;
    if(c==(systemStringClass==null?(systemStringClass=loadClassByName("system.string")):systemStringClass))
         return true;
    if(c==(dateTimeClass==null?(dateTimeClass=loadClassByName("system.DateTime")):dateTimeClass))
         return true;
    if(c==(decimalClass==null?(decimalClass=loadClassByName("system.Decimal")):decimalClass))
         return true;

    if(t.get_IsArray()&&t.get_FullName().equals("System.Byte[]")){
            return true;
    }
     return false;
  }

private static boolean IsSupported(Type returnType)
   {
       // Only a type whose simple name is exactly Void is excluded.
       if (returnType.get_Name().equals("Void"))
           return false;
       return true;
   }

  static Class loadClassByName(String className)
     {
         try
         {
             return (Class.forName(className));
         } catch (ClassNotFoundException e)
         {
             throw new NoClassDefFoundError(e.getMessage());
         }
     }
}
