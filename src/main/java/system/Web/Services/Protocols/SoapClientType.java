/*
 * Builds a per-operation client call table from a service type. The constructor reads the type's
 * binding attribute, the encoding default and the configured SOAP extensions, then reflects each
 * synchronous method into request, response and header XML mappings. It creates all serializers
 * with one batch call and gives them back out in the same order. Each result becomes a
 * SoapClientMethod holding its serializers, extension initializers and header lists, stored by
 * method name. GetMethod and get_Binding only read what the constructor built, so nothing changes
 * after construction.
 */
package system.Web.Services.Protocols;

import java.util.Hashtable;
import java.util.Vector;

import system.Collections.arrayList;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Type;
import system.Web.Services.Configuration.SoapExtensionType;
import system.Web.Services.Configuration.WebServicesConfiguration;
import system.Web.Services.WebServiceBindingAttribute;
import system.Web.Services.WebServiceBindingReflector;
import system.Xml.Serialization.SoapReflectionImporter;
import system.Xml.Serialization.XmlMapping;
import system.Xml.Serialization.XmlReflectionImporter;
import system.Xml.Serialization.XmlSerializer;
import system.array;

public class SoapClientType extends Objectpeer
{
  public static final String AN_iNET = "system.web.services";
  public Object[] HighPriExtensionInitializers;
  public SoapReflectedExtension[] HighPriExtensions;
  public Object[] LowPriExtensionInitializers;
  public SoapReflectedExtension[] LowPriExtensions;
  private WebServiceBindingAttribute binding;
  /**
   * Maps the reflected method name to its SoapClientMethod; filled only in the constructor.
   */
  private Hashtable methods;
  public String serviceNamespace;
  public boolean serviceDefaultIsEncoded;
  
  public SoapClientType(Type type)
  {
    try
    {
      methods = new Hashtable();
      MethodInfo[] defMethods = type.GetdefMethods();
      LogicalMethodInfo[] logicalMethods = LogicalMethodInfo.Create(defMethods, LogicalMethodTypes.Sync);
      Vector reflectedMethods = new Vector();
      // A type without a binding attribute is rejected outright, because the namespace and
      // importers below depend on it.
      binding = WebServiceBindingReflector.GetAttribute(type);
      if (binding == null)
      {
        throw new InternalError("binding is null.");
      }
      serviceNamespace = binding.get_Namespace();
      serviceDefaultIsEncoded = SoapReflector.ServiceDefaultIsEncoded(type);
      SoapReflectionImporter soapImporter = 
        SoapReflector.CreateSoapImporter(serviceNamespace, serviceDefaultIsEncoded);
      XmlReflectionImporter xmlImporter = 
        SoapReflector.CreateXmlImporter(serviceNamespace, serviceDefaultIsEncoded);
      // Registers the methods' types with the SOAP importer before any method is reflected, so the
      // mappings built later can refer to them.
      SoapReflector.IncludeTypes(logicalMethods, soapImporter);
      SoapExtensionType[] extensionTypes = 
        WebServicesConfiguration.get_Current(null).get_SoapExtensionTypes();
      Vector highPri = new Vector();
      Vector lowPri = new Vector();
      // Sorts the configured extensions by Group: one with a null Group goes to the high list, any
      // other to the low list. For example, two entries with Group null and one with a Group give
      // lengths 2 and 1.
      for (int i = 0; i < extensionTypes.length; i++)
      {
        SoapReflectedExtension extension = null;
        extension = 
          new SoapReflectedExtension(extensionTypes[i].Type, null, extensionTypes[i].Priority);
        if (extensionTypes[i].Group == null) {
          highPri.addElement(extension);
        } else {
          lowPri.addElement(extension);
        }
      }
      SoapReflectedExtension[] highPriorityExtensions = new SoapReflectedExtension[highPri.size()];
      highPri.copyInto(highPriorityExtensions);
      HighPriExtensions = highPriorityExtensions;
      SoapReflectedExtension[] lowPriorityExtensions = new SoapReflectedExtension[lowPri.size()];
      lowPri.copyInto(lowPriorityExtensions);
      LowPriExtensions = lowPriorityExtensions;
      // Initializers are computed per list against the service type, so each array lines up index
      // for index with its extension array.
      HighPriExtensionInitializers = SoapReflectedExtension.GetInitializers(type, HighPriExtensions);
      LowPriExtensionInitializers = SoapReflectedExtension.GetInitializers(type, LowPriExtensions);
      int j = 0;
      arrayList mappings = new arrayList();
      for (int k = 0; k < logicalMethods.length; k++)
      {
        LogicalMethodInfo logicalMethod = logicalMethods[k];
        // Methods that ReflectMethod returns null for are left out of both the serializer batch
        // and the table.
        SoapReflectedMethod soapMethod = 
          SoapReflector.ReflectMethod(logicalMethod, true, xmlImporter, 
          soapImporter, serviceNamespace);
        if (soapMethod != null)
        {
          reflectedMethods.addElement(soapMethod);
          // The request mapping is added for every reflected method, while the other three are
          // added only when present. The read-back loop below relies on this exact order.
          mappings.Add(soapMethod.requestMappings);
          if (soapMethod.responseMappings != null) {
            mappings.Add(soapMethod.responseMappings);
          }
          if (soapMethod.inHeaderMappings != null) {
            mappings.Add(soapMethod.inHeaderMappings);
          }
          if (soapMethod.outHeaderMappings != null) {
            mappings.Add(soapMethod.outHeaderMappings);
          }
        }
      }
      XmlSerializer[] serializer = null;
      // One FromMappings call yields a serializer array in the order of the mappings list.
      serializer = XmlSerializer.FromMappings((XmlMapping[])mappings.ToArray(
        Type.GetType("System.Xml.Serialization.XmlMapping,system.xml", null)).value, false);
      // serializers come back in the same order the mappings were added above
      int m = 0;
      // m walks the serializer array with the same rule used to fill the mappings. For example, if
      // A has request and response and B has request and in-header, A takes indexes 0 and 1 and B
      // takes 2 and 3.
      for (int k = 0; k < reflectedMethods.size(); k++)
      {
        SoapReflectedMethod reflectedMethod = (SoapReflectedMethod)reflectedMethods.elementAt(k);
        SoapClientMethod clientMethod = new SoapClientMethod();
        clientMethod.parameterSerializer = serializer[(m++)];
        if (reflectedMethod.responseMappings != null) {
          clientMethod.returnSerializer = serializer[(m++)];
        }
        if (reflectedMethod.inHeaderMappings != null) {
          clientMethod.inHeaderSerializer = serializer[(m++)];
        }
        if (reflectedMethod.outHeaderMappings != null) {
          clientMethod.outHeaderSerializer = serializer[(m++)];
        }
        clientMethod.action = reflectedMethod.action;
        clientMethod.oneWay = reflectedMethod.oneWay;
        clientMethod.rpc = reflectedMethod.rpc;
        clientMethod.use = reflectedMethod.use;
        clientMethod.paramStyle = reflectedMethod.paramStyle;
        clientMethod.methodInfo = reflectedMethod.methodInfo;
        clientMethod.extensions = reflectedMethod.extensions;
        // Per-method initializers are resolved against the method's own info, not the service
        // type.
        clientMethod.extensionInitializers = 
          SoapReflectedExtension.GetInitializers(clientMethod.methodInfo, reflectedMethod.extensions);
        arrayList inHeaders = new arrayList();
        arrayList outHeaders = new arrayList();
        for (int n = 0; n < reflectedMethod.headers.length; n++)
        {
          SoapHeaderMapping headerMapping = new SoapHeaderMapping();
          SoapReflectedHeader reflectedHeader = reflectedMethod.headers[n];
          headerMapping.memberInfo = reflectedHeader.memberInfo;
          headerMapping.repeats = reflectedHeader.repeats;
          headerMapping.required = reflectedHeader.required;
          headerMapping.custom = reflectedHeader.custom;
          headerMapping.direction = reflectedHeader.direction;
          headerMapping.headerType = reflectedHeader.headerType;
          // direction 1 is In, 2 is Out; any other value goes both ways
          if (((system.Enum)headerMapping.direction).value__ == 1)
          {
            inHeaders.Add(headerMapping);
          }
          else
          {
            // A header with direction 2 is added to both lists, the same as the final branch.
            if (((system.Enum)headerMapping.direction).value__ == 2)
            {
              outHeaders.Add(headerMapping);
              inHeaders.Add(headerMapping);
            }
            else
            {
              inHeaders.Add(headerMapping);
              outHeaders.Add(headerMapping);
            }
          }
        }
        Type headerType = Type.GetType("System.Web.Services.Protocols.SoapHeaderMapping,system.web.services", null);
        // With no in headers, the method gets an empty in array and its out mappings are never
        // set.
        if (inHeaders.get_Count() > 0)
        {
          array headerArray = inHeaders.ToArray(headerType);
          SoapHeaderMapping[] headerMappings = new SoapHeaderMapping[headerArray.get_Length()];
          array.Copy(headerArray, 0, headerMappings, 0, headerArray.get_Length());
          clientMethod.inHeaderMappings = headerMappings;
          // Out header mappings are attached only when an out header serializer was assigned
          // above.
          if (clientMethod.outHeaderSerializer != null)
          {
            headerArray = outHeaders.ToArray(headerType);
            headerMappings = new SoapHeaderMapping[headerArray.get_Length()];
            array.Copy(headerArray, 0, headerMappings, 0, headerArray.get_Length());
            clientMethod.outHeaderMappings = headerMappings;
          }
        }
        else
        {
          clientMethod.inHeaderMappings = new SoapHeaderMapping[0];
        }
        // A later method with the same name replaces an earlier entry.
        methods.put(reflectedMethod.name, clientMethod);
      }
    }
    catch (Exception e)
    {
    	// Any failure during construction is rethrown in converted form through
    	// system.exception.GetException.
    	throw system.exception.GetException(e);
    }
  }
  
  /**
   * Returns null for a name that was never reflected. A null name throws, as Hashtable does.
   */
  public SoapClientMethod GetMethod(String name)
  {
    return (SoapClientMethod)methods.get(name);
  }
  
  public WebServiceBindingAttribute get_Binding()
  {
    return binding;
  }
}
