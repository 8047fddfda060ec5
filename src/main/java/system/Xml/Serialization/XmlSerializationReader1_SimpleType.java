/*
 * Reads single top-level XML elements into boxed values. Each Read_ method checks that the reader
 * is on an element, matches its local name and namespace against strings atomized by InitIDs, and
 * converts the element text into a wrapper such as Int32 or BOolean. InitIDs must run before any
 * read, because the id fields stay null until then and no element name can match them. A
 * non-element node goes to UnknownNode and the method returns null. An element with another name
 * or namespace throws the exception from CreateUnknownNodeException.
 */
package system.Xml.Serialization;

import system.BOolean;
import system.BYte;
import system.DOuble;
import system.Data.DataSet;
import system.Decimal;
import system.Int16;
import system.Int32;
import system.Int64;
import system.Reflection.MethodInfo;
import system.Single;
import system.UInt16;
import system.UInt32;
import system.UInt64;
import system.Xml.XmlConvert;
import system.Xml.XmlNodeType;

public class XmlSerializationReader1_SimpleType extends XmlSerializationReader
{
  public static final String AN_iNET = "system.xml";
  //*************************************************************************
  // INSTANCE METHODS 
  //*************************************************************************
  protected void InitCallbacks()
  {
    Class t = this.getClass();
    t.getMethods();

    MethodInfo m1 = null;
  }
  /**
   * Name-table atoms set by InitIDs: the id1_ fields hold element local names and the id2_ fields
   * hold namespaces, and the Read_ methods compare against them.
   */
  String id1_double;
  String id1_int;
  String id1_float;
  String id1_long;
  String id1_decimal;
  String id1_short;
  String id1_boolean;
  String id1_string;
  String id1_DataSet;
  String id2_httptempuriorg;
  String id1_dateTime;
  String id1_unsignedByte;
  String id1_base64Binary;
  String id2_Item;
  String id1_unsignedInt;
  String id1_unsignedLong;
  String id1_unsignedShort;

  /**
   * This reader compares names with equals rather than by reference. It expects the namespace held
   * in id2_httptempuriorg, and element text such as "1.5" becomes DOuble 1.5.
   */
  public Object Read_double()
  {
    Object o = null;
    // Only an element node is read; any other node goes to UnknownNode(null) and o stays null.
    if ((get_Reader().get_NodeType().value__) == XmlNodeType.Element.value__)
    {
      if ((get_Reader().get_LocalName().equals(this.id1_double)&& (get_Reader().
          get_NamespaceURI().equals(this.id2_httptempuriorg))))
        o = new DOuble(XmlConvert.ToDouble(get_Reader().ReadElementString()));
      else
        throw this.CreateUnknownNodeException();
    }
    else
      this.UnknownNode(null);
    return o;
  }

  public Object Read_int()
  {
    Object o = null;
    if ((get_Reader().get_NodeType().value__) == XmlNodeType.Element.value__)
    {
      // The != tests compare references, which matches because InitIDs stored the atoms of this
      // same reader's name table. id2_Item is the atom for the empty string, so only an int
      // element in no namespace passes. Text "42" yields Int32 42, and ReadElementString also
      // moves the reader past the element.
      if ((get_Reader().get_LocalName() != this.id1_int)
          || (get_Reader().get_NamespaceURI() != this.id2_Item))
        throw this.CreateUnknownNodeException();
      o = new Int32(XmlConvert.ToInt32(get_Reader().ReadElementString()));
    }
    else
      this.UnknownNode(null);
    return o;
  }

  public Object Read_long()
  {
    Object o = null;
    if ((get_Reader().get_NodeType().value__) == XmlNodeType.Element.value__)
    {
      if ((get_Reader().get_LocalName() != this.id1_long)
          || (get_Reader().get_NamespaceURI() != this.id2_Item))
        throw this.CreateUnknownNodeException();
      o = new Int64(XmlConvert.ToInt64(get_Reader().ReadElementString()));
    }
    else
      this.UnknownNode(null);
    return o;
  }

  public Object Read_unsignedLong()
  {
    Object o = null;
    if ((get_Reader().get_NodeType().value__) == XmlNodeType.Element.value__)
    {
      if ((get_Reader().get_LocalName() != this.id1_unsignedLong)
          || (get_Reader().get_NamespaceURI() != this.id2_Item))
        throw this.CreateUnknownNodeException();
      // ToUInt64 takes the full unsigned range, so text such as "18446744073709551615", which is
      // above the signed long maximum, is still read into a UInt64.
      o = new UInt64(XmlConvert.ToUInt64(get_Reader().ReadElementString()));
    }
    else
      this.UnknownNode(null);
    return o;
  }

  public Object Read_unsignedInt()
  {
    Object o = null;
    if ((get_Reader().get_NodeType().value__) == XmlNodeType.Element.value__)
    {
      if ((get_Reader().get_LocalName() != this.id1_unsignedInt)
          || (get_Reader().get_NamespaceURI() != this.id2_Item))
        throw this.CreateUnknownNodeException();
      o = new UInt32(XmlConvert.ToUInt32(get_Reader().ReadElementString()));
    }
    else
      this.UnknownNode(null);
    return o;
  }

  public Object Read_unsignedShort()
  {
    Object o = null;
    if ((get_Reader().get_NodeType().value__) == XmlNodeType.Element.value__)
    {
      if ((get_Reader().get_LocalName() != this.id1_unsignedShort)
          || (get_Reader().get_NamespaceURI() != this.id2_Item))
        throw this.CreateUnknownNodeException();
      o = new UInt16(XmlConvert.ToUInt16(get_Reader().ReadElementString()));
    }
    else
      this.UnknownNode(null);
    return o;
  }

  public Object Read_float()
  {
    Object o = null;
    if ((get_Reader().get_NodeType().value__) == XmlNodeType.Element.value__)
    {
      if ((get_Reader().get_LocalName() != this.id1_float)
          || (get_Reader().get_NamespaceURI() != this.id2_Item))
        throw this.CreateUnknownNodeException();
      o = new Single(XmlConvert.ToSingle(get_Reader().ReadElementString()));
    }
    else
      this.UnknownNode(null);
    return o;
  }

  public Object Read_short()
  {
    Object o = null;
    if ((get_Reader().get_NodeType().value__) == XmlNodeType.Element.value__)
    {
      if ((get_Reader().get_LocalName() != this.id1_short)
          || (get_Reader().get_NamespaceURI() != this.id2_Item))
        throw this.CreateUnknownNodeException();
      o = new Int16(XmlConvert.ToInt16(get_Reader().ReadElementString()));
    }
    else
      this.UnknownNode(null);
    return o;
  }

  public Object Read_decimal()
  {
    Object o = null;
    if ((get_Reader().get_NodeType().value__) == XmlNodeType.Element.value__)
    {
      if ((get_Reader().get_LocalName() != this.id1_decimal)
          || (get_Reader().get_NamespaceURI() != this.id2_Item))
        throw this.CreateUnknownNodeException();
      // Unlike the other numeric readers, the text goes through Decimal.Parse rather than
      // XmlConvert.
      o = Decimal.Parse(get_Reader().ReadElementString());
    }
    else
      this.UnknownNode(null);
    return o;
  }

  public Object Read_unsignedByte()
  {
    Object o = null;
    if ((get_Reader().get_NodeType().value__) == XmlNodeType.Element.value__)
    {
      // Like double, base64Binary, DataSet and dateTime, this reader expects the namespace in
      // id2_httptempuriorg; the remaining readers expect the empty namespace.
      if ((get_Reader().get_LocalName() != this.id1_unsignedByte)
          || (get_Reader().get_NamespaceURI() != this.id2_httptempuriorg))
        throw this.CreateUnknownNodeException();
      o = new BYte(XmlConvert.ToByte(get_Reader().ReadElementString()));
    }
    else
      this.UnknownNode(null);
    return o;
  }

  public Object Read_base64Binary()
  {
    Object o = null;
    if ((get_Reader().get_NodeType().value__) == XmlNodeType.Element.value__)
    {
      if ((get_Reader().get_LocalName() != this.id1_base64Binary)
          || (get_Reader().get_NamespaceURI() != this.id2_httptempuriorg))
        throw this.CreateUnknownNodeException();
      // The element content is not read with ReadElementString here: ReadNull's result is passed
      // to ToByteArrayBase64, which produces the byte array.
      o = this.ToByteArrayBase64(this.ReadNull());
    }
    else
      this.UnknownNode(null);
    return o;
  }

  public Object Read_String()
  {
    Object o = null;
    if ((get_Reader().get_NodeType().value__) == XmlNodeType.Element.value__)
    {
      if ((get_Reader().get_LocalName() != this.id1_string)
          || (get_Reader().get_NamespaceURI() != this.id2_Item))
        throw this.CreateUnknownNodeException();
      // The element text is returned as a String without conversion.
      o = get_Reader().ReadElementString();
    }
    else
      this.UnknownNode(null);
    return o;
  }

  public Object Read_boolean()
  {
    Object o = null;
    if ((get_Reader().get_NodeType().value__) == XmlNodeType.Element.value__)
    {
      if ((get_Reader().get_LocalName() != this.id1_boolean)
          || (get_Reader().get_NamespaceURI() != this.id2_Item))
        throw this.CreateUnknownNodeException();
      // Lower-cased, so "True" and "False" as Write_boolean writes them are read too;
      // XmlConvert.ToBoolean accepts "true", "1", "false" and "0". Any other text is an error.
      boolean bol = XmlConvert.ToBoolean(get_Reader().ReadElementString().toLowerCase());
      o = new BOolean(bol);
    }
    else
      this.UnknownNode(null);
    return o;
  }

  public Object Read_DataSet()
  {
    Object o = null;
    if ((get_Reader().get_NodeType().value__) == XmlNodeType.Element.value__)
    {
      if ((get_Reader().get_LocalName() != this.id1_DataSet)
          || (get_Reader().get_NamespaceURI() != this.id2_httptempuriorg))
        throw this.CreateUnknownNodeException();
      // A new DataSet is handed to ReadSerializable, which fills it from the element; the cast
      // only narrows the returned object.
      o = (DataSet)ReadSerializable(new DataSet());
    }
    else
      this.UnknownNode(null);
    return o;
  }

  public Object Read_dateTime()
  {
    Object o = null;
    if ((get_Reader().get_NodeType().value__) == XmlNodeType.Element.value__)
    {
      if ((get_Reader().get_LocalName() != this.id1_dateTime)
          || (get_Reader().get_NamespaceURI() != this.id2_httptempuriorg))
        throw this.CreateUnknownNodeException();
      // ToDateTime comes from the base reader and parses the element text into the date-time
      // value.
      o = ToDateTime(get_Reader().ReadElementString());
    }
    else
      this.UnknownNode(null);
    return o;
  }

  /**
   * Adds each name to the reader's name table and keeps the atom it returns. A name table hands
   * back one instance for equal strings, and the reference comparisons in the Read_ methods depend
   * on that. The reader must already be set when this runs.
   */
  protected void InitIDs()
  {
    this.id1_unsignedInt = get_Reader().get_NameTable().Add("unsignedInt");
    this.id1_unsignedLong = get_Reader().get_NameTable().Add("unsignedLong");
    this.id1_unsignedShort = get_Reader().get_NameTable().Add("unsignedShort");
    this.id1_double = get_Reader().get_NameTable().Add("double");
    this.id1_decimal = get_Reader().get_NameTable().Add("decimal");
    this.id1_unsignedByte = get_Reader().get_NameTable().Add("unsignedByte");
    this.id1_base64Binary = get_Reader().get_NameTable().Add("base64Binary");
    this.id1_int = get_Reader().get_NameTable().Add("int");
    this.id1_float = get_Reader().get_NameTable().Add("float");
    this.id1_long = get_Reader().get_NameTable().Add("long");
    this.id1_short = get_Reader().get_NameTable().Add("short");
    this.id1_boolean = get_Reader().get_NameTable().Add("boolean");
    this.id1_string = get_Reader().get_NameTable().Add("string");
    // The atom for the empty namespace, which most readers require.
    this.id2_Item = get_Reader().get_NameTable().Add("");
    this.id1_DataSet = get_Reader().get_NameTable().Add("DataSet");
    this.id1_dateTime = get_Reader().get_NameTable().Add("dateTime");
    this.id2_httptempuriorg = get_Reader().get_NameTable().Add(
        "http://tempuri.org/");
  }
}
