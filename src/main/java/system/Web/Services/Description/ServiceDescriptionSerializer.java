/*
 * Reads and writes WSDL definitions documents by pairing the base XML serializer with the service
 * description reader and writer classes.
 */
package system.Web.Services.Description;

import system.Xml.Serialization.XmlSerializationReader;
import system.Xml.Serialization.XmlSerializationWriter;
import system.Xml.Serialization.XmlSerializer;
import system.Xml.XmlReader;

public class ServiceDescriptionSerializer extends XmlSerializer 
{
	public static final String AN_iNET ="system.web.services";

	protected ServiceDescriptionSerializer() {}

	/**
	 * True only when the reader is on a start element named definitions in the WSDL namespace.
	 */
	public boolean CanDeserialize(XmlReader xmlReader)
    {
		String  p1 ="definitions";
		String  p2 ="http://schemas.xmlsoap.org/wsdl/";
		
		return xmlReader.IsStartElement(p1,p2);
	}
	public XmlSerializationReader CreateReader() {
		return  (XmlSerializationReader)(new ServiceDescriptionSerializationReader()); 
	}

	public XmlSerializationWriter CreateWriter() {
		XmlSerializationWriter xmlser = (XmlSerializationWriter)(new ServiceDescriptionSerializationWriter());
		return  xmlser; 
	}

	/**
	 * Any exception during reading, including a reader of the wrong type, makes this return null.
	 */
	public Object Deserialize(XmlSerializationReader reader)
	{
		try
		{
			ServiceDescriptionSerializationReader serialReader=(ServiceDescriptionSerializationReader)reader;
			return serialReader.ReadBegin();
		}
		catch(Exception e)
		{
		return null;
		}
	}

	/**
	 * The writer must be the kind CreateWriter returns, or the cast fails.
	 */
	public void Serialize(Object objectToSerialize, XmlSerializationWriter writer)
	{
		((ServiceDescriptionSerializationWriter)writer).writeDefinitions(objectToSerialize);
	}	
}
