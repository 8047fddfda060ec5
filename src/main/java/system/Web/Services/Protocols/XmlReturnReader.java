/*
 * Reads XML web method replies back into objects with the XmlSerializer built by XmlReturn.
 * Initialize must receive one of the objects that GetInitializer or GetInitializers returned
 * before any Read call.
 */
package system.Web.Services.Protocols;

import system.IO.Stream;
import system.IO.StringReader;
import system.Net.WebResponse;
import system.Xml.Serialization.XmlSerializer;

public class XmlReturnReader extends MimeReturnReader{
     public static final String AN_iNET="system.web.services";
     private XmlSerializer xmlSerializer;

     public Object GetInitializer(LogicalMethodInfo methodInfo){
       return XmlReturn.GetInitializer(methodInfo);
     }
     public Object[] GetInitializers(LogicalMethodInfo[] methodInfos){
       return XmlReturn.GetInitializers(methodInfos);
     }
     public void Initialize(Object o){
       xmlSerializer=(XmlSerializer)o;
     }

     public Object Read(WebResponse response,Stream  responseStream){
      return xmlSerializer.Deserialize(responseStream);
     }

     public Object Read(StringReader r){
       return xmlSerializer.Deserialize(r);
     }

     /**
      * This overload returns a new plain Object without looking at content.
      */
     public Object Read(String content){
       return new Object();
     }
}
