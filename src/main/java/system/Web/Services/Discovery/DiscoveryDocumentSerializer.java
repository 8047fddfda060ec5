/*
 * Links XmlSerializer to the disco reader and writer, creating a fresh one for each use.
 */
package system.Web.Services.Discovery;

import system.Xml.Serialization.XmlDeserializationEvents;
import system.Xml.Serialization.XmlSerializationReader;
import system.Xml.Serialization.XmlSerializationWriter;
import system.Xml.Serialization.XmlSerializer;
import system.Xml.XmlReader;

public class DiscoveryDocumentSerializer extends XmlSerializer
{
	public static final String AN_iNET="system.web.services";

  /**
   * Accepts every reader without inspecting it.
   */
  public boolean CanDeserialize(XmlReader xmlReader) 
  {
   	return true; 
  }
  
  public XmlSerializationReader CreateReader()
  {
   return new DiscoveryDocumentSerializationReader();
  }
  
  public XmlSerializationWriter CreateWriter()
  {
   return new DiscoveryDocumentSerializationWriter();
  }

	/**
	 * A new reader per call keeps calls independent; Read10_discovery returns the root.
	 */
	public Object Deserialize(XmlReader reader)
	{
		DiscoveryDocumentSerializationReader serializerreader=new DiscoveryDocumentSerializationReader();
    serializerreader.Init(reader,new XmlDeserializationEvents());
		return serializerreader.Read10_discovery();
	}

	/**
	 * The writer must be a DiscoveryDocumentSerializationWriter, or the cast fails.
	 */
	public void Serialize(Object objectToSerialize, XmlSerializationWriter writer)
	{
	  ((DiscoveryDocumentSerializationWriter)writer).Write10_discovery(objectToSerialize );
	}

}
