/*
 * Turns a DiscoveryDocument into disco XML on top of XmlSerializationWriter. Write10_discovery
 * starts the document and passes the root to Write1_DiscoveryDocument. That method writes a
 * discovery element and one child per reference, choosing the writer, element name and namespace
 * from each item's class. Every WriteN method takes a name, a namespace, an object and two flags:
 * isNullable turns a null object into a nil element, and needType adds an xsi:type attribute.
 * Write4_Object and the three DiscoveryReference methods only dispatch on the runtime type name,
 * re-entering a concrete writer with needType set.
 */
package system.Web.Services.Discovery;

import system.Collections.IList;
import system.Type;
import system.Xml.Serialization.XmlSerializationWriter;

public class DiscoveryDocumentSerializationWriter extends XmlSerializationWriter
{
 public static final String AN_iNET="system.web.services";
  public void Write1_DiscoveryDocument(String n,String ns,DiscoveryDocument o,boolean isNullable,boolean needType)
  {
    Type t=null;
    // A null document writes nothing unless isNullable is set, in which case a nil element named n
    // is written.
    if(o==null)  {if(isNullable) WriteNullTagLiteral(n,ns); return;  }

		// Without needType the runtime type name must be exactly DiscoveryDocument; any other
		// name, a subclass's included, throws.
		if(!needType){t=o.GetType();if(!t.get_Name().equals("DiscoveryDocument")) throw CreateUnknownTypeException(o);}

    WriteStartElement(n,ns,o);

    if(needType) WriteXsiType("DiscoveryDocument","http://schemas.xmlsoap.org/disco/");


    
    IList list=o.get_References();      int i=0;      Object item=null;
    if(list!=null)
    {
      for(i=0;i<list.get_Count_ICollection();++i)
      {
        item=list.get_Item_IList(i);
		    // Each reference becomes a child in its own namespace (discoveryRef, contractRef,
		    // schemaRef or soap), written with needType false, so its type name must match the
		    // cast type exactly; an item of none of these four classes writes nothing.
		    if(item instanceof DiscoveryDocumentReference)
          Write2_DiscoveryDocumentReference("discoveryRef","http://schemas.xmlsoap.org/disco/",(DiscoveryDocumentReference)item,false,false);
		    else if(item instanceof ContractReference)
          Write5_ContractReference("contractRef","http://schemas.xmlsoap.org/disco/scl/",(ContractReference)item,false,false);
		    else if(item instanceof SchemaReference)
          Write7_SchemaReference("schemaRef","http://schemas.xmlsoap.org/disco/schema/",(SchemaReference)item,false,false);
		    else if(item instanceof SoapBinding)
          Write9_SoapBinding("soap","http://schemas.xmlsoap.org/disco/soap/",(SoapBinding)item,false,false);
      };
    };

    WriteEndElement(o);

  };
  /**
   * Writes a discoveryRef element carrying only the ref attribute, under the same null and type
   * rules as Write1_DiscoveryDocument.
   */
  public void Write2_DiscoveryDocumentReference(String n,String ns,DiscoveryDocumentReference o,boolean isNullable,boolean needType)
  {
    Type t=null;
    if(o==null)  {if(isNullable) WriteNullTagLiteral(n,ns); return;  }

		if(!needType){t=o.GetType();if(!t.get_Name().equals("DiscoveryDocumentReference")) throw CreateUnknownTypeException(o);}

    WriteStartElement(n,ns,o);

    if(needType) WriteXsiType("DiscoveryDocumentReference","http://schemas.xmlsoap.org/disco/");


    WriteAttribute("ref",o.get_Ref());


    WriteEndElement(o);

  };
  /**
   * Writes nothing itself for a null object without isNullable, when needType is set, or for a
   * type named exactly DiscoveryReference. A DiscoveryDocumentReference goes to Write2 with
   * needType true and so gets an xsi:type, and any other type name throws.
   */
  public void Write3_DiscoveryReference(String n,String ns,DiscoveryReference o,boolean isNullable,boolean needType)
  {
    Type t=null;
    if(o==null)  {if(isNullable) WriteNullTagLiteral(n,ns); return;  }

		if(needType) return;

    t=o.GetType();
    if(t.get_Name().equals("DiscoveryReference")) return;

    if(t.get_Name().equals("DiscoveryDocumentReference"))
      {Write2_DiscoveryDocumentReference(n,ns,(DiscoveryDocumentReference)o,isNullable,true);return;};

    throw CreateUnknownTypeException(o);
  };
  /**
   * With needType false the runtime type picks the writer. DiscoveryDocument is matched by Type
   * identity against its assembly-qualified name, the rest by simple name in the order checked,
   * and each is called with needType true; for example a ContractReference reaches Write5 and gets
   * xsi:type ContractReference. A name matching none is written by WriteTypedPrimitive with its
   * type.
   */
  public void Write4_Object(String n,String ns,Object o,boolean isNullable,boolean needType)
  {

    Type t=null;
    if(o==null)  {if(isNullable) WriteNullTagLiteral(n,ns); return;  }

		if(!needType)
    {
      t=Type.GetType(o.getClass());
      String name=t.get_Name();

      if(!name.equals("Object"))
      {
        if(t==system.Type.GetType("System.Web.Services.Discovery.DiscoveryDocument,system.web.services",null))
          {Write1_DiscoveryDocument(n,ns,(DiscoveryDocument)o,isNullable,true);return;};

        if(name.equals("SoapBinding"))
          {Write9_SoapBinding(n,ns,(SoapBinding)o,isNullable,true);return;};

        if(name.equals("DiscoveryReference"))
          {Write8_DiscoveryReference(n,ns,(DiscoveryReference)o,isNullable,true);return;};

        if(name.equals("SchemaReference"))
          {Write7_SchemaReference(n,ns,(SchemaReference)o,isNullable,true);return;};

        if(name.equals("DiscoveryReference"))
          {Write6_DiscoveryReference(n,ns,(DiscoveryReference)o,isNullable,true);return;};

        if(name.equals("ContractReference"))
          {Write5_ContractReference(n,ns,(ContractReference)o,isNullable,true);return;};

        if(name.equals("DiscoveryReference"))
          {Write3_DiscoveryReference(n,ns,(DiscoveryReference)o,isNullable,true);return;};

        if(name.equals("DiscoveryDocumentReference"))
          {Write2_DiscoveryDocumentReference(n,ns,(DiscoveryDocumentReference)o,isNullable,true);return;};
        WriteTypedPrimitive(n,ns,o,true);return;

      };
    };

    // Reached when needType is set or the runtime type name is "Object". Only an empty element
    // is written.
    WriteStartElement(n,ns,o);

    WriteEndElement(o);

  };
  /**
   * Writes a contractRef element with the ref and then the docRef attribute.
   */
  public void Write5_ContractReference(String n,String ns,ContractReference o,boolean isNullable,boolean needType)
  {
    Type t=null;
    if(o==null)  {if(isNullable) WriteNullTagLiteral(n,ns); return;  }

		if(!needType){t=o.GetType();if(!t.get_Name().equals("ContractReference")) throw CreateUnknownTypeException(o);}

    WriteStartElement(n,ns,o);

    if(needType) WriteXsiType("ContractReference","http://schemas.xmlsoap.org/disco/scl/");


    WriteAttribute("ref",o.get_Ref());

    WriteAttribute("docRef",o.get_DocRef());


    WriteEndElement(o);

  };
  /**
   * Dispatcher whose only writing case is a ContractReference, passed to Write5 with needType
   * true; other names except DiscoveryReference throw.
   */
  public void Write6_DiscoveryReference(String n,String ns,DiscoveryReference o,boolean isNullable,boolean needType)
  {
    Type t=null;
    if(o==null)  {if(isNullable) WriteNullTagLiteral(n,ns); return;  }

		if(needType) return;

    t=o.GetType();
    String name=t.get_Name();

    if(name.equals("DiscoveryReference")) return;

    if(name.equals("ContractReference"))
      {Write5_ContractReference(n,ns,(ContractReference)o,isNullable,true);return;};

    throw CreateUnknownTypeException(o);

  };
  /**
   * Writes a schemaRef element with ref and targetNamespace attributes.
   */
  public void Write7_SchemaReference(String n,String ns,SchemaReference o,boolean isNullable,boolean needType)
  {
    Type t=null;
    if(o==null)  {if(isNullable) WriteNullTagLiteral(n,ns); return;  }

		if(!needType){t=o.GetType();if(!t.get_Name().equals("SchemaReference")) throw CreateUnknownTypeException(o);}

    WriteStartElement(n,ns,o);

    if(needType) WriteXsiType("SchemaReference","http://schemas.xmlsoap.org/disco/schema/");


    WriteAttribute("ref",o.get_Ref());

    WriteAttribute("targetNamespace",o.get_TargetNamespace());


    WriteEndElement(o);

  };
  public void Write8_DiscoveryReference(String n,String ns,DiscoveryReference o,boolean isNullable,boolean needType)
  {
    Type t=null;
    if(o==null)  {if(isNullable) WriteNullTagLiteral(n,ns); return;  }

		if(needType) return;

    t=o.GetType();
    if(t.get_Name().equals("DiscoveryReference")) return;
    if(t.get_Name().equals("SchemaReference"))
      {Write7_SchemaReference(n,ns,(SchemaReference)o,isNullable,true);return;};

    throw CreateUnknownTypeException(o);
  };
  public void Write9_SoapBinding(String n,String ns,SoapBinding o,boolean isNullable,boolean needType)
  {
    Type t=null;
    if(o==null)  {if(isNullable) WriteNullTagLiteral(n,ns); return;  }

    if(!needType){t=o.GetType();if(!t.get_Name().equals("SoapBinding")) throw CreateUnknownTypeException(o);}

    WriteStartElement(n,ns,o);

    if(needType) WriteXsiType("SoapBinding","http://schemas.xmlsoap.org/disco/soap/");


    WriteAttribute("address",o.get_Address());

    // The binding is a qualified name, so FromXmlQualifiedName turns it into attribute text.
    WriteAttribute("binding",FromXmlQualifiedName(o.get_Binding()));


    WriteEndElement(o);

  };

  public void InitCallbacks()
  {
  };

  /**
   * Entry point used by DiscoveryDocumentSerializer: a null root becomes an empty discovery tag,
   * while any other non-DiscoveryDocument object fails the cast. After the document is written the
   * underlying writer is flushed.
   */
  public void Write10_discovery(Object o)
  {
    WriteStartDocument();

    if(o==null)  {WriteEmptyTag("discovery","http://schemas.xmlsoap.org/disco/"); return;  }
 
    Write1_DiscoveryDocument("discovery","http://schemas.xmlsoap.org/disco/",(DiscoveryDocument)o,false,false);

    get_Writer().Flush();
  }
       
}
