/*
 * Writes a web method's return value as XML with the XmlSerializer produced by XmlReturn, which
 * Initialize must set before Write is called.
 */
package system.Web.Services.Protocols;

import system.IO.Stream;
import system.Web.HttpResponse;
import system.Xml.Serialization.XmlSerializer;

public class XmlReturnWriter extends ReturnWriter{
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

      /**
       * Serializes into the response's text writer from get_Output, not into a raw stream.
       */
      public void Write(HttpResponse response,Object returnValue){
            xmlSerializer.Serialize(response.get_Output(),returnValue);
      }
      public void Write(HttpResponse response,Stream stream,Object returnValue)
      {
      }
}
