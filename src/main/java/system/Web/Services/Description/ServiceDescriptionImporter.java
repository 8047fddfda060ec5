/*
 * Gathers the service descriptions and schema sets for an import, and at construction builds one
 * protocol importer for each type listed in the current web services configuration. Each importer
 * is created through the activator and then handed this object through Initialize, giving it
 * access to the protocol name, style, descriptions and schema sets kept here. The style defaults
 * to Client, and every schema set starts empty.
 */
package system.Web.Services.Description;

import system.ArgumentNullException;
import system.Objectpeer;
import system.Type;
import system.Web.Services.Configuration.WebServicesConfiguration;
import system.Web.Services.Res;
import system.Xml.Serialization.XmlSchemas;
import system.activator;
import system.exception;
import system.string;

public class ServiceDescriptionImporter extends Objectpeer
{
	public static final String AN_iNET ="system.web.services";
	public String protocolName;
	public ServiceDescriptionImportStyle style;
	public ServiceDescriptionCollection serviceDescriptions;
	public XmlSchemas schemas;
	private XmlSchemas abstractSchemas;
	private XmlSchemas allSchemas;
	private XmlSchemas concreteSchemas;
	private ProtocolImporter[] importers;

	public ServiceDescriptionImporter()
	{
		style = ServiceDescriptionImportStyle.Client;
		serviceDescriptions = new ServiceDescriptionCollection();
		schemas = new XmlSchemas();
		allSchemas = new XmlSchemas();
		abstractSchemas = new XmlSchemas();
		concreteSchemas = new XmlSchemas();

		Type[] importerTypes=null;
		try{
			// An exception while reading the configuration is printed, and construction continues.
			importerTypes = WebServicesConfiguration.get_Current(null).get_ProtocolImporterTypes();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		importers = new ProtocolImporter[importerTypes.length];
		for (int i = 0; i < importers.length; i++)
		{
			// Importers are created and initialized in configuration order, which is the order
			// FindImporterByName searches.
			importers[i] = (ProtocolImporter) activator.CreateInstance(importerTypes[i]);
			importers[i].Initialize(this);
		}
	}

	public String get_ProtocolName()
	{
		// A null name reads as the empty string.
		return ((protocolName == null) ? "" : protocolName);
	}
	public void set_ProtocolName(String com)
	{
		protocolName = com;
	}

	public XmlSchemas get_Schemas()
	{
		return schemas;
	}

	public ServiceDescriptionCollection get_ServiceDescriptions()
	{
		return serviceDescriptions;
	}

	public ServiceDescriptionImportStyle get_Style()
	{
		return style;
	}
	public void set_Style(ServiceDescriptionImportStyle com)
	{
		style = com;
	}

	/**
	 * Stamps both app-setting values onto the description before adding it; a null description is
	 * rejected.
	 */
	public void AddServiceDescription(ServiceDescription serviceDescription, String appSettingUrlKey, String appSettingBaseUrl) {
		if (serviceDescription == null) 
		{
			throw new ArgumentNullException("serviceDescription");
		}

		serviceDescription.set_AppSettingUrlKey(appSettingUrlKey);
		serviceDescription.set_AppSettingBaseUrl(appSettingBaseUrl);

		get_ServiceDescriptions().Add(serviceDescription);
	}
	/**
	 * Returns the first importer whose protocol name compares equal, under string.Compare, to this
	 * object's ProtocolName. Throws an exception with a resource message when none does.
	 */
	private ProtocolImporter FindImporterByName(String Name)
	{
		for (int i = 0; i < importers.length; i++)
		{
			ProtocolImporter importer = importers[i];
			if (string.Compare(get_ProtocolName(), importer.get_ProtocolName())==0)
			{
				return importer;
			}
		}
		Object [] objpara = new Object[1];
		String str = Res.GetString("ProtocolWithNameIsNotRecognized1",objpara);
		throw new exception(str);
	}

	private boolean PartUseIsEncoded(MessagePart part, ServiceDescription description) {
		return false;
	}

	public XmlSchemas get_AbstractSchemas()
	{
		return abstractSchemas;
	}

	public XmlSchemas get_AllSchemas()
	{
		return allSchemas;
	}
	
	public XmlSchemas get_ConcreteSchemas()
	{
		return concreteSchemas;
	}
}
