/*
 * Holds the web-services settings read from the "system.web/webServices" configuration section and
 * turns them into runtime objects. get_Current loads the section once and caches it in a static
 * field. On each call it runs SetInternalDefaults, which ORs the configured protocol names into a
 * bit mask and builds the matching server protocol factories and protocol reflector and importer
 * type lists. LoadXmlFormatExtensions reads attributes on extension types to build XML serializer
 * overrides and namespace prefixes, and get_DiscoveryDocumentSerializer builds a discovery
 * serializer on first use. Several settings are static fields behind instance setters, so every
 * instance shares them.
 */
package system.Web.Services.Configuration;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import system.Configuration.ConfigurationException;
import system.Configuration.ConfigurationSettings;
import system.Objectpeer;
import system.Type;
import system.Web.HttpContext;
import system.Web.Services.Discovery.DiscoveryDocumentSerializer;
import system.Web.Services.Protocols.DiscoveryServerProtocolFactory;
import system.Web.Services.Protocols.DocumentationServerProtocolFactory;
import system.Web.Services.Protocols.HttpGetServerProtocolFactory;
import system.Web.Services.Protocols.HttpPostLocalhostServerProtocolFactory;
import system.Web.Services.Protocols.HttpPostServerProtocolFactory;
import system.Web.Services.Protocols.ServerProtocolFactory;
import system.Web.Services.Protocols.SoapServerProtocolFactory;
import system.Web.Services.Res;
import system.Xml.Serialization.XmlAnyElementAttribute;
import system.Xml.Serialization.XmlAttributeOverrides;
import system.Xml.Serialization.XmlAttributes;
import system.Xml.Serialization.XmlElementAttribute;
import system.Xml.Serialization.XmlRootAttribute;
import system.Xml.Serialization.XmlSerializer;
import system.Xml.Serialization.XmlSerializerNamespaces;
import system.exception;

public class WebServicesConfiguration extends Objectpeer
{

	public static final String AN_iNET = "system.web.services";
	/**
	 * Compared by reference against serviceDescriptionFormatExtensionTypes in
	 * get_ServiceDescriptionExtended.
	 */
	private static Type defaultFormatTypes[];
	/**
	 * Built on the first call to get_DiscoveryDocumentSerializer and reused afterwards.
	 */
	private XmlSerializer discoveryDocumentSerializer;
	private static Type discoveryReferenceTypes[] = new Type[0];
	private static SoapExtensionType emptySoapExtensionTypeArray[];
	private static String emptyStringArray[] = new String[0];
	private static Type emptyTypeArray[] = new Type[0];
	/**
	 * Bit mask of ProtocolsEnum values OR-ed together by SetInternalDefaults; apart from bit 0x20,
	 * no bit is ever cleared, so running it again only adds bits.
	 */
	private int enabledProtocols;
	/**
	 * Shared table of seven ConfigField entries, one per setting name, each tagged with a
	 * ConfigKind number.
	 */
	private static ConfigField fields[];
	public boolean internalDefaultsInitialized;
	private static Type mimeImporterTypes[];
	private static Type mimeReflectorTypes[];
	private static Type parameterReaderTypes[];
	private static Type protocolImporterTypes[];
	private static Type protocolReflectorTypes[];
	private String protocols[];
	private static Type returnWriterTypes[];
	private ServerProtocolFactory serverProtocolFactories[];
	private Type serviceDescriptionFormatExtensionTypes[];
	private Type soapExtensionImporterTypes[];
	private Type soapExtensionReflectorTypes[];
	private SoapExtensionType soapExtensionTypes[];
	private static Type soapTransportImporterTypes[] = new Type[0];
	private String wsdlHelpGeneratorPath;
	private String wsdlHelpGeneratorVirtualPath;
	/**
	 * Process-wide cache filled by the first non-null GetConfig result in get_Current; later calls
	 * return this same instance whatever HttpContext is passed.
	 */
	private static WebServicesConfiguration conf;
	public Type discoverySearchPatternTypes[];

	static
	{
		// The array length must match the number of entries filled below, here seven.
		emptySoapExtensionTypeArray = new SoapExtensionType[0];
		fields = new ConfigField[7];
		fields[0] = new ProtocolConf("protocols", new ConfigKind(3));
		fields[1] = new WsdlHelpGencon("wsdlHelpGenerator", new ConfigKind(2));
		fields[2] = new SoapExtTypesCon("soapExtensionTypes", new ConfigKind(1));
		fields[3] = new SoapExtenImporterTypescon("soapExtensionImporterTypes", new ConfigKind(0));
		fields[4] = new SoapExtenReflectorTypescon("soapExtensionReflectorTypes", new ConfigKind(0));
		fields[5] = new SoapTransportImporterTypescon("soapTransportImporterTypes", new ConfigKind(0));
		fields[6] = new ServiceDescriptionFormatExtenTypescon("serviceDescriptionFormatExtensionTypes", new ConfigKind(0));
	}

	/**
	 * Starts the per-instance list settings as shared empty arrays, so their getters return a
	 * zero-length array rather than null; the help generator paths stay null.
	 */
	public WebServicesConfiguration()
	{
		protocols = emptyStringArray;
		soapExtensionTypes = emptySoapExtensionTypeArray;
		soapExtensionImporterTypes = emptyTypeArray;
		soapExtensionReflectorTypes = emptyTypeArray;
		serviceDescriptionFormatExtensionTypes = emptyTypeArray;
	}

	/**
	 * The httpcontext argument is not read. A null section throws ConfigurationException, and
	 * because null is stored in conf, the next call runs GetConfig again. Each call reruns
	 * SetInternalDefaults, so the factory array and protocol type lists are rebuilt from the
	 * current protocols. If that throws an exception, the stack trace is printed and null is
	 * returned, so callers must handle a null result.
	 */
	public static WebServicesConfiguration get_Current(HttpContext httpcontext)
	{
		WebServicesConfiguration configuation;
		if(conf != null)configuation = conf;
		else
		{
			configuation = (WebServicesConfiguration)ConfigurationSettings.GetConfig("system.web/webServices");
			conf = configuation;
		}
		if(configuation == null)
			throw new ConfigurationException("WebConfigMissingSection");
		try
		{
			configuation.SetInternalDefaults();
			return configuation;
		}
		catch(exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Built once: each discovery reference type must carry an XmlRoot attribute, otherwise an
	 * exception naming the type and "xmlRoot" is thrown. The root's element name and namespace
	 * become an XmlElementAttribute under DiscoveryDocument's References member.
	 * discoveryReferenceTypes starts empty, so by default the loop does nothing.
	 */
	public XmlSerializer get_DiscoveryDocumentSerializer()
	{
		if(discoveryDocumentSerializer == null)
		{
			XmlAttributeOverrides xmlattributeoverrides = new XmlAttributeOverrides();
			XmlAttributes xmlattributes = new XmlAttributes();
			Type types[] = get_DiscoveryReferenceTypes();
			for(int i = 0; i < types.length; i++)
			{
				// Only the first XmlRoot attribute found, at index 0, is used.
				Object attributesobj[] = types[i].GetCustomAttributes(Type.GetType("System.Xml.Serialization.XmlRootAttribute,system.xml",null), false);
				if(attributesobj.length <= 0)
				{
					Object exobjs[] = new Object[2];
					exobjs[0] = types[i].get_FullName();
					exobjs[1] = "xmlRoot";
					throw new exception(Res.GetString("WebMissingCustomAttribute", exobjs));
				}
				String elementname = ((XmlRootAttribute)attributesobj[0]).get_ElementName();
				String elementns = ((XmlRootAttribute)attributesobj[0]).get_Namespace();
				XmlElementAttribute elementattribute = new XmlElementAttribute(elementname, types[i]);
				elementattribute.set_Namespace(elementns);
				xmlattributes.get_XmlElements().Add(elementattribute);
			}

			xmlattributeoverrides.Add(Type.GetType("System.Web.Services.Discovery.DiscoveryDocument,system.web.services",null), "References", xmlattributes);
			discoveryDocumentSerializer = new DiscoveryDocumentSerializer();
		}
		return discoveryDocumentSerializer;
	}

	/**
	 * Returns the shared array, which starts empty.
	 */
	public  Type[] get_DiscoveryReferenceTypes()
	{
		return discoveryReferenceTypes;
	}

	public  Type[] get_DiscoverySearchPatternTypes()
	{
		return discoverySearchPatternTypes;
	}

	public  void set_DiscoverySearchPatternTypes(Type value[])
	{
		discoverySearchPatternTypes = value;
	}

	public static  ConfigField[] get_Fields()
	{
		return fields;
	}

	/**
	 * Replaces the static table for every instance.
	 */
	public static  void set_Fields(ConfigField value[])
	{
		fields = value;
	}

	public  Type[] get_MimeImporterTypes()
	{
		return mimeImporterTypes;
	}

	/**
	 * Like the other mime, parameter-reader, return-writer and soap-transport setters, this writes
	 * a static field, so every instance sees the change.
	 */
	public  void set_MimeImporterTypes(Type value[])
	{
		mimeImporterTypes = value;
	}

	public  Type[] get_MimeReflectorTypes()
	{
		return mimeReflectorTypes;
	}

	public  void set_MimeReflectorTypes(Type value[])
	{
		mimeReflectorTypes = value;
	}

	public  Type[] get_ParameterReaderTypes()
	{
		return parameterReaderTypes;
	}

	public  void set_ParameterReaderTypes(Type value[])
	{
		parameterReaderTypes = value;
	}

	public  Type[] get_ProtocolImporterTypes()
	{
		return protocolImporterTypes;
	}

	/**
	 * protocolImporterTypes and protocolReflectorTypes are static and SetInternalDefaults
	 * overwrites them, so values set here last only until the next get_Current call.
	 */
	public  void set_ProtocolImporterTypes(Type value[])
	{
		protocolImporterTypes = value;
	}

	public  Type[] get_ProtocolReflectorTypes()
	{
		return protocolReflectorTypes;
	}

	public  void set_ProtocolReflectorTypes(Type value[])
	{
		protocolReflectorTypes = value;
	}

	public  String[] get_Protocols()
	{
		return protocols;
	}

	public  void set_Protocols(String value[])
	{
		protocols = value;
	}

	public  Type[] get_ReturnWriterTypes()
	{
		return returnWriterTypes;
	}

	public  void set_ReturnWriterTypes(Type value[])
	{
		returnWriterTypes = value;
	}

	public  ServerProtocolFactory[] get_ServerProtocolFactories()
	{
		return serverProtocolFactories;
	}

	public  void set_ServerProtocolFactories(ServerProtocolFactory value[])
	{
		serverProtocolFactories = value;
	}

	/**
	 * Array equals compares identity, so this returns false only when the field holds the very
	 * array stored in defaultFormatTypes; equal contents in a different array still count as
	 * extended. A null field throws NullPointerException.
	 */
	public  boolean get_ServiceDescriptionExtended()
	{

        return !serviceDescriptionFormatExtensionTypes.equals(defaultFormatTypes);
	}

	public  Type[] get_ServiceDescriptionFormatExtensionTypes()
	{
		return serviceDescriptionFormatExtensionTypes;
	}

	public  void set_ServiceDescriptionFormatExtensionTypes(Type value[])
	{
		serviceDescriptionFormatExtensionTypes = value;
	}

	public  Type[] get_SoapExtensionImporterTypes()
	{
		return soapExtensionImporterTypes;
	}

	public  void set_SoapExtensionImporterTypes(Type value[])
	{
		soapExtensionImporterTypes = value;
	}

	public  Type[] get_SoapExtensionReflectorTypes()
	{
		return soapExtensionReflectorTypes;
	}

	public  void set_SoapExtensionReflectorTypes(Type value[])
	{
		soapExtensionReflectorTypes = value;
	}

	public  SoapExtensionType[] get_SoapExtensionTypes()
	{
		return soapExtensionTypes;
	}

	public  void set_SoapExtensionTypes(SoapExtensionType value[])
	{
		soapExtensionTypes = value;
	}

	public  Type[] get_SoapTransportImporterTypes()
	{
		return soapTransportImporterTypes;
	}

	public  void set_SoapTransportImporterTypes(Type value[])
	{
		soapTransportImporterTypes = value;
	}

	public  String get_WsdlHelpGeneratorPath()
	{
		return wsdlHelpGeneratorPath;
	}

	public  void set_WsdlHelpGeneratorPath(String value)
	{
		wsdlHelpGeneratorPath = value;
	}

	public  String get_WsdlHelpGeneratorVirtualPath()
	{
		return wsdlHelpGeneratorVirtualPath;
	}

	public  void set_WsdlHelpGeneratorVirtualPath(String value)
	{
		wsdlHelpGeneratorVirtualPath = value;
	}

	/**
	 * Every extension point named by an extension must carry this attribute; the first one found
	 * is returned, and a type without it causes an exception naming the type.
	 */
	private static XmlFormatExtensionPointAttribute GetExtensionPointAttribute(Type type)
	{
		Object attributes[] = type.GetCustomAttributes(Type.GetType("System.Web.Services.Configuration.XmlFormatExtensionPointAttribute,system.web.services",null),false);
        if(attributes.length <= 0)
        {
            Object formatargs[] = new Object[1];
            formatargs[0] = type.get_FullName();
            throw new exception(Res.GetString("TheSyntaxOfTypeMayNotBeExtended1", formatargs));
        }
        return (XmlFormatExtensionPointAttribute)attributes[0];
	}


	/**
	 * Names must match exactly, including case: "httppost" or any unlisted name gives Unknown, and
	 * a null name throws NullPointerException.
	 */
	static ProtocolsEnum GetProtocol(String protocolname)
	{
		if(protocolname.equals("HttpPost"))
			return ProtocolsEnum.HttpPost;
		if(protocolname.equals("HttpGet"))
			return ProtocolsEnum.HttpGet;
		if(protocolname.equals("HttpSoap"))
			return ProtocolsEnum.HttpSoap;
		if(protocolname.equals("Documentation"))
			return ProtocolsEnum.Documentation;
		if(protocolname.equals("HttpSoap1.2"))
			return ProtocolsEnum.HttpSoap12;
		if(protocolname.equals("HttpPostLocalhost"))
			return ProtocolsEnum.HttpPostLocalhost;
		return ProtocolsEnum.Unknown;
	}

	/**
	 * Copies the parent's protocol, help-generator and extension-type settings by reference, so
	 * the arrays are shared with the parent. soapTransportImporterTypes is static, so setting it
	 * here changes it for every instance.
	 */
	public void InitializeFromParent(WebServicesConfiguration parent)
	{
		set_Protocols(parent.get_Protocols());
		set_WsdlHelpGeneratorPath(parent.get_WsdlHelpGeneratorPath());
		set_WsdlHelpGeneratorVirtualPath(parent.get_WsdlHelpGeneratorVirtualPath());
		set_SoapExtensionTypes(parent.get_SoapExtensionTypes());
		set_SoapExtensionImporterTypes(parent.get_SoapExtensionImporterTypes());
		set_SoapExtensionReflectorTypes(parent.get_SoapExtensionReflectorTypes());
		set_SoapTransportImporterTypes(parent.get_SoapTransportImporterTypes());
		set_ServiceDescriptionFormatExtensionTypes(parent.get_ServiceDescriptionFormatExtensionTypes());
	}

	/**
	 * Works in two passes. The first reads each type's XmlFormatExtensionAttribute and throws when
	 * it is missing. For each extension point it names, it adds an XmlElementAttribute (element
	 * name, namespace, extension type) to one XmlAttributes per point, and it also registers the
	 * type's prefix-namespace pairs. The second pass visits each point once and registers its
	 * XmlAttributes on the point's member name. Example: extensions A and B both naming point P
	 * give one entry for P holding two element attributes.
	 */
	public static void LoadXmlFormatExtensions(Type[] extensiontypes, XmlAttributeOverrides overrides, XmlSerializerNamespaces namespaces)
	{
		Hashtable xmlattributehash = new Hashtable();
		Object typeattributes[] = null;
		Vector extensionpointvector = new Vector();

		for(int i = 0; i < extensiontypes.length; i++)
		{
			Type t = Type.GetType("System.Web.Services.Configuration.XmlFormatExtensionAttribute,system.web.services",null);
			try
			{
				typeattributes = extensiontypes[i].GetCustomAttributes(t, false);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			if(typeattributes.length == 0)
			{
				Object tempobj[] = new Object[1];
				tempobj[0] = extensiontypes[i].get_FullName();
				throw new exception(Res.GetString("RequiredXmlFormatExtensionAttributeIsMissing1", tempobj));
			}
			XmlFormatExtensionAttribute extensionattribute = (XmlFormatExtensionAttribute)typeattributes[0];
			Type extensionpointtypes[] = extensionattribute.get_ExtensionPoints();
			for(int j = 0; j < extensionpointtypes.length; j++)
			{
				// Keyed by full type name, so point types with the same full name share one
				// XmlAttributes.
				XmlAttributes xmlattributes = (XmlAttributes)xmlattributehash.get(extensionpointtypes[j].get_FullName());
				if(xmlattributes == null)
				{
					xmlattributes = new XmlAttributes();
					xmlattributehash.put(extensionpointtypes[j].get_FullName(), xmlattributes);
					// Records each point once, in order of first appearance, for the second pass.
					extensionpointvector.addElement(extensionpointtypes[j]);
				}
				XmlElementAttribute xmlelementattribute = new XmlElementAttribute(extensionattribute.get_ElementName(), extensiontypes[i]);
				xmlelementattribute.set_Namespace(extensionattribute.get_Namespace());
				xmlattributes.get_XmlElements().Add(xmlelementattribute);
			}

			typeattributes = extensiontypes[i].GetCustomAttributes(Type.GetType("System.Web.Services.Configuration.XmlFormatExtensionPrefixAttribute,system.web.services",null), false);
			String prefixs[] = new String[typeattributes.length];
			// If two prefix attributes share a prefix, the table keeps the later namespace, and
			// that namespace is added once per occurrence.
			Hashtable extensionprefixhash = new Hashtable();
			for(int j = 0; j < typeattributes.length; j++)
			{
				prefixs[j] = ((XmlFormatExtensionPrefixAttribute)typeattributes[j]).get_Prefix();
				extensionprefixhash.put(((XmlFormatExtensionPrefixAttribute)typeattributes[j]).get_Prefix(), ((XmlFormatExtensionPrefixAttribute)typeattributes[j]).get_Namespace());
			}

			for(int j = 0; j < prefixs.length; j++)
				namespaces.Add(prefixs[j], (String)extensionprefixhash.get(prefixs[j]));

		}

		Enumeration tempextensionpoints = extensionpointvector.elements();
		while(tempextensionpoints.hasMoreElements())
		{
			Type tempextensionpoint = (Type)tempextensionpoints.nextElement();
			// Throws when this point lacks XmlFormatExtensionPointAttribute, after overrides for
			// earlier points have already been added.
			XmlFormatExtensionPointAttribute extensionpoint = GetExtensionPointAttribute(tempextensionpoint);
			XmlAttributes xmlattributes = (XmlAttributes)xmlattributehash.get(tempextensionpoint.get_FullName());
			// Points that allow elements also accept unknown elements through an
			// XmlAnyElementAttribute.
			if(extensionpoint.get_AllowElements())
				xmlattributes.get_XmlAnyElements().Add(new XmlAnyElementAttribute());
			overrides.Add(tempextensionpoint, extensionpoint.get_MemberName(), xmlattributes);
		}
	}

	/**
	 * Derives the runtime protocol setup from get_Protocols, so the protocols setting must already
	 * be in place; get_Current calls this on every lookup.
	 */
	private void SetInternalDefaults()
	{

		int index = 0;
		for(index = 0; index < get_Protocols().length; index++)
		{
			// Each name maps through GetProtocol to its ProtocolsEnum value, and the values are
			// OR-ed in, so duplicate names change nothing.
			enabledProtocols |= (int)((system.Enum)WebServicesConfiguration.GetProtocol(get_Protocols()[index])).value__;
		}
		// Clears bit 0x20 and keeps every other bit.
		enabledProtocols &= 0xFFFFFFDF;
		// One factory per enabled bit, and Documentation (8) brings two.
		ServerProtocolFactory factories[] = new ServerProtocolFactory[Integer.bitCount(enabledProtocols & 0x1F) + ((enabledProtocols & 8) != 0 ? 1 : 0)];
		// Example: mask 0xB (bits 1, 2 and 8) gives an array of bitCount 3 plus 1 = 4 slots,
		// filled below as Soap, HttpGet, Discovery and Documentation; index counts the slots
		// filled so far.
		index = 0;

		Vector protocolreflectorvec = new Vector();
		Vector protocolimportvec = new Vector();

		// Bit 0x20 was cleared above, so only bit 0x1 can pass this test here.
		if((enabledProtocols & 0x21) != 0)
		{
			factories[index++] = new SoapServerProtocolFactory();
			protocolreflectorvec.add(Type.GetType("System.Web.Services.Description.SoapProtocolReflector,system.web.services", null));
			protocolimportvec.add(Type.GetType("System.Web.Services.Description.SoapProtocolImporter,system.web.services", null));
		}

		if((enabledProtocols & 4) != 0)
		{
			factories[index++] = new HttpPostServerProtocolFactory();
			protocolreflectorvec.add(Type.GetType("System.Web.Services.Description.HttpPostProtocolReflector,system.web.services", null));
			protocolimportvec.add(Type.GetType("System.Web.Services.Description.HttpPostProtocolImporter,system.web.services", null));
		}
		// Uses the same reflector and importer types as HttpPost, so enabling both adds each of
		// these types twice.
		if((enabledProtocols & 0x10) != 0)
		{
			factories[index++] = new HttpPostLocalhostServerProtocolFactory();
			protocolreflectorvec.add(Type.GetType("System.Web.Services.Description.HttpPostProtocolReflector,system.web.services", null));
			protocolimportvec.add(Type.GetType("System.Web.Services.Description.HttpPostProtocolImporter,system.web.services", null));
		}
		if((enabledProtocols & 2) != 0)
		{
			factories[index++] = new HttpGetServerProtocolFactory();
			protocolreflectorvec.add(Type.GetType("System.Web.Services.Description.HttpGetProtocolReflector,system.web.services", null));
			protocolimportvec.add(Type.GetType("System.Web.Services.Description.HttpGetProtocolImporter,system.web.services", null));
		}
		if((enabledProtocols & 8) != 0)
		{
			// The discovery factory comes before the documentation factory, and both end the
			// array.
			factories[index++] = new DiscoveryServerProtocolFactory();
			factories[index++] = new DocumentationServerProtocolFactory();
		}
		// Replaces any factories from a previous call.
		serverProtocolFactories = factories;

		// Copies the collected reflector types into a typed array, in the order the protocol bits
		// were checked.
		Type temptypes[] = new Type[protocolreflectorvec.size()];
		System.arraycopy(protocolreflectorvec.toArray(), 0, temptypes, 0, protocolreflectorvec.size());
		protocolreflectorvec.copyInto(temptypes);
		set_ProtocolReflectorTypes(temptypes);

		temptypes = new Type[protocolimportvec.size()];
		System.arraycopy(protocolimportvec.toArray(), 0, temptypes, 0, protocolimportvec.size());
		protocolimportvec.copyInto(temptypes);
		set_ProtocolImporterTypes(temptypes);

		if(defaultFormatTypes == null)
		{
			try
			{
				if(defaultFormatTypes == null) { }
			}
			catch(exception ignored) { }
		}
	}

	/**
	 * Wraps the current mask in a new ProtocolsEnum on each call; the mask is zero until
	 * SetInternalDefaults has run.
	 */
	public  ProtocolsEnum get_EnabledProtocols()
	{
		return new ProtocolsEnum(enabledProtocols);
	}

}
