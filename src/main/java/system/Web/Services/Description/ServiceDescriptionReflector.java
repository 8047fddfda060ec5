/*
 * Builds a service description for a web service type. The constructor creates whichever SOAP,
 * HTTP GET and HTTP POST protocol reflectors are requested, in that order, and initializes each
 * with this object. Reflect then records the type, URL, attribute and web methods, adds a new
 * description holding one service, and runs every protocol reflector, which can read that state
 * back through the getters. Afterwards, DataSet schemas are moved from the description's types
 * into the shared schemas, or all schemas are moved once the collection holds more than one
 * description.
 */
package system.Web.Services.Description;

import java.util.Hashtable;
import java.util.Vector;

import system.Objectpeer;
import system.Type;
import system.Web.Services.Configuration.WebServicesConfiguration;
import system.Web.Services.Protocols.LogicalMethodInfo;
import system.Web.Services.Protocols.SoapReflector;
import system.Web.Services.Res;
import system.Web.Services.WebMethodAttribute;
import system.Web.Services.WebMethodReflector;
import system.Web.Services.WebServiceAttribute;
import system.Web.Services.WebServiceReflector;
import system.Xml.Schema.XmlSchema;
import system.Xml.Serialization.XmlReflectionImporter;
import system.Xml.Serialization.XmlSchemaExporter;
import system.Xml.Serialization.XmlSchemas;
import system.exception;

public class ServiceDescriptionReflector extends Objectpeer
{
	public static final String AN_iNET ="system.web.services";

	private ServiceDescription serviceDescription;
    private XmlSchemaExporter  xmlSchemaExporter;
    private XmlReflectionImporter xmlReflectionImporter;
    private LogicalMethodInfo[] methods;
    private ProtocolReflector[] protocolReflectors;
    private Service service;
    private WebServiceAttribute serviceAttr;
    private Type serviceType;
    private String serviceUrl;

	public String Targetnamespace=null;
	public boolean isBindingNamespace;
	public XmlSchemaExporter exporter;
	public XmlSchemas schemas;
	public ServiceDescriptionCollection serviceDescriptions;

	private WebServicesConfiguration config;

	/**
	 * An exception while creating or initializing reflectors is printed and swallowed, and config
	 * is then left unset.
	 */
	public ServiceDescriptionReflector(boolean get, boolean post, boolean soap, WebServicesConfiguration con)
	{
		schemas = new  XmlSchemas();
		Vector reflectorsList = new Vector();
		serviceDescriptions = new ServiceDescriptionCollection();
		try
		{
			if (soap)
				reflectorsList.addElement(new SoapProtocolReflector());
			if (get)
				reflectorsList.addElement(new HttpGetProtocolReflector());
			if (post)
				reflectorsList.addElement(new HttpPostProtocolReflector());
			protocolReflectors = new ProtocolReflector[reflectorsList.size()];
			reflectorsList.copyInto((Object[]) protocolReflectors);
			for (int i = 0; i < protocolReflectors.length; i++)
				protocolReflectors[i].Initialize(this);
			
			config = con;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Creates no collections or reflectors; only the four-argument constructor sets those up.
	 */
	public ServiceDescriptionReflector()
	{}

	private WebServicesConfiguration getConfig()
	{
		return config;
	}
	public XmlSchemas get_Schemas()
	{
		return schemas;
	}
	public ServiceDescriptionCollection get_ServiceDescriptions()
	{
		return serviceDescriptions;
	}
	
	public void Reflect(Type type, String Url)
	{
		serviceType = type;
		serviceUrl = Url;
		// The attribute supplies the namespace, name and description. The service name falls back
		// to the type's own name when the attribute's name is null or empty.
		serviceAttr = WebServiceReflector.GetAttribute(type);
		serviceDescription = new ServiceDescription();
		serviceDescription.set_TargetNamespace(serviceAttr.get_Namespace());
        // Each call adds a new description to the same collection, so repeated calls change how
        // schemas are moved at the end.
        serviceDescriptions.Add(serviceDescription);
		service = new Service();
		String aux = serviceAttr.get_Name();
		if (aux == null || aux.length() == 0) 
			aux = type.get_Name();
		service.set_Name(aux);
		service.set_Documentation(serviceAttr.get_Description());
		serviceDescription.get_Services().Add(service);
		// Prepare the reflection importer and the schema exporter
		methods = WebMethodReflector.GetMethods(type);
		// A duplicate message name aborts Reflect after the description has been added but before
		// any protocol is reflected.
		CheckForDuplicateMethods(methods);
		// The exporter writes into this description's own schema set, which the final loop then
		// splits.
		xmlSchemaExporter = new XmlSchemaExporter(serviceDescription.get_Types().get_Schemas());
		xmlReflectionImporter = SoapReflector.CreateXmlImporter(serviceAttr.get_Namespace(), SoapReflector.ServiceDefaultIsEncoded(type));
		WebMethodReflector.IncludeTypes(methods, xmlReflectionImporter);
		//reflect all the protocols
		for (int i = 0; i < protocolReflectors.length; i++)
		{
			// Reflectors run in construction order: SOAP, then GET, then POST, for whichever were
			// enabled.
			protocolReflectors[i].Reflect();
		}

		// Move DataSets (or every schema, when there are several descriptions) out of the generated schema

		int dim = get_ServiceDescription().get_Types().get_Schemas().get_Count();
		// The schemas are copied to an array first because the loop removes items from the live
		// collection.
		XmlSchema schemas[] = new XmlSchema[dim];
		get_ServiceDescription().get_Types().get_Schemas().CopyTo(schemas,0);
		// With a single description, only DataSet schemas move out. With two or more, every schema
		// of the current description moves to the shared set.
		boolean hasSeveralServices = (get_ServiceDescriptions().get_Count() > 1);
		for (int i = 0; i < schemas.length; i++)
		{
			XmlSchema s =schemas[i];
			if (hasSeveralServices || XmlSchemas.IsDataSet(s))
			{
				get_ServiceDescription().get_Types().get_Schemas().Remove(s);
				get_Schemas().Add(s);
			}
		}
   }

	/**
	 * Keys each method by its message name, or by its method name when the message name is null or
	 * empty. If two methods are both named Add with no message names, the second finds the first
	 * in the table and an exception naming both methods is thrown.
	 */
	private void CheckForDuplicateMethods(LogicalMethodInfo[] methods) 
	{
		Hashtable hash = new Hashtable();
		for (int i = 0; i < methods.length; i++) 
		{
			LogicalMethodInfo methodinfo = methods[i];
			WebMethodAttribute methodatr = WebMethodReflector.GetAttribute(methodinfo);

			String methodname = methodatr.get_MessageName();
			if (methodname == null || methodname.length() <= 0)
				methodname = methodinfo.get_Name();
			LogicalMethodInfo remethodinfo = (LogicalMethodInfo)hash.get(methodname);
			if (remethodinfo != null)
			{
				Object [] exobjs = new Object[3];
				exobjs[0] = (methodinfo);
                exobjs[1] = (remethodinfo);
                exobjs[2] = (methodname);
				String str = Res.GetString("BothAndUseTheMessageNameUseTheMessageName3", exobjs);
				throw new exception(str);
			}
			else
			{
				hash.put(methodname, methodinfo);
			}
		}
	}

	public LogicalMethodInfo[] get_Methods()
	{
		return methods;
	}

	public XmlReflectionImporter get_ReflectionImporter()
	{
		return xmlReflectionImporter;
	}

	public XmlSchemaExporter get_SchemaExporter()
	{
		return xmlSchemaExporter;
	}

	public Service get_Service()
	{
		return service;
	}

	public WebServiceAttribute get_ServiceAttribute()
	{
		return serviceAttr;
	}

	public ServiceDescription get_ServiceDescription()
	{
		return serviceDescription;
	}

	public Type get_ServiceType()
	{
		return serviceType;
	}
	public String get_ServiceUrl()
	{
		return serviceUrl;
	}


}
