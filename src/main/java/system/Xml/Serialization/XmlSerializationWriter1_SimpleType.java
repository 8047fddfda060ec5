/*
 * Writes single values, each as one top-level element. Every Write_ method first calls
 * WriteStartDocument. For null it emits an empty or nil-marked element; otherwise it calls
 * TopLevelElement and writes the value's text under the element name for its type, in the
 * namespace chosen by the constructor. Most values become text through Objectpeer.ToString, while
 * char, base64Binary, dateTime and DataSet use their own conversions.
 */
package system.Xml.Serialization;

import system.Convert;
import system.Data.DataSet;
import system.DateTime;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Xml.XmlConvert;

public class XmlSerializationWriter1_SimpleType extends XmlSerializationWriter
{
  public XmlSerializationWriter1_SimpleType(boolean isDos, String ns)
  {
    // isDos puts elements in the empty namespace. Otherwise they go in the given one.
    if (isDos)
      this.ns = "";
    else
      this.ns = ns;
  }

  protected void InitCallbacks()
  {
    Class t = this.getClass();
    t.getMethods();

    MethodInfo m1 = null;
  }
  public static final String AN_iNET = "system.xml";
  /**
   * Namespace for every non-null element that is written; set once by the constructor.
   */
  private String ns;

  public void Write_double(Object o)
  {
    WriteStartDocument();
    // For null, the numeric, char and boolean writers emit an empty tag in the empty namespace,
    // not in ns.
    if (o == null)
      WriteEmptyTag("double", "");
    else
    {
      TopLevelElement();
      WriteElementStringRaw("double", this.ns, Objectpeer.ToString(o));
    }
  }

  public void Write_int(Object o)
  {
    WriteStartDocument();
    if (o == null)
      WriteEmptyTag("int", "");
    else
    {
      TopLevelElement();
      WriteElementStringRaw("int", this.ns, Objectpeer.ToString(o));
    }
  }

  public void Write_unsignedInt(Object o)
  {
    WriteStartDocument();
    if (o == null)
      WriteEmptyTag("unsignedInt", "");
    else
    {
      TopLevelElement();
      WriteElementStringRaw("unsignedInt", this.ns, Objectpeer.ToString(o));
    }
  }

  public void Write_float(Object o)
  {
    WriteStartDocument();
    if (o == null)
      WriteEmptyTag("float", "");
    else
    {
      TopLevelElement();
      WriteElementStringRaw("float", this.ns, Objectpeer.ToString(o));
    }
  }

  public void Write_long(Object o)
  {
    WriteStartDocument();
    if (o == null)
      WriteEmptyTag("long", "");
    else
    {
      TopLevelElement();
      WriteElementStringRaw("long", this.ns, Objectpeer.ToString(o));
    }
  }

  public void Write_unsignedLong(Object o)
  {
    WriteStartDocument();
    if (o == null)
      WriteEmptyTag("unsignedLong", "");
    else
    {
      TopLevelElement();
      WriteElementStringRaw("unsignedLong", this.ns, Objectpeer.ToString(o));
    }
  }

  /**
   * The character is written as its numeric code, so 'A' becomes "65", not "A".
   */
  public void Write_char(Object o)
  {
    WriteStartDocument();
    if (o == null)
      WriteEmptyTag("char", "");
    else
    {
      TopLevelElement();
      WriteElementStringRaw("char", this.ns,
          XmlConvert.ToString((int)((Character)o).charValue()));
    }
  }

  public void Write_short(Object o)
  {
    WriteStartDocument();
    if (o == null)
      WriteEmptyTag("short", "");
    else
    {
      TopLevelElement();
      WriteElementStringRaw("short", this.ns, Objectpeer.ToString(o));
    }
  }

  public void Write_unsignedShort(Object o)
  {
    WriteStartDocument();
    if (o == null)
      WriteEmptyTag("unsignedShort", "");
    else
    {
      TopLevelElement();
      WriteElementStringRaw("unsignedShort", this.ns, Objectpeer.ToString(o));
    }
  }

  public void Write_boolean(Object o)
  {
    WriteStartDocument();
    if (o == null)
      WriteEmptyTag("boolean", "");
    else
    {
      TopLevelElement();
      WriteElementStringRaw("boolean", this.ns, Objectpeer.ToString(o));
    }
  }

  public void Write_decimal(Object o)
  {
    WriteStartDocument();
    // Here, and for unsignedByte, the empty tag written for null uses ns instead of the empty
    // namespace.
    if (o == null)
      WriteEmptyTag("decimal", this.ns);
    else
    {
      TopLevelElement();
      WriteElementStringRaw("decimal", this.ns, Objectpeer.ToString(o));
    }
  }

  public void Write_unsignedByte(Object o)
  {
    WriteStartDocument();
    if (o == null)
      WriteEmptyTag("unsignedByte", this.ns);
    else
    {
      TopLevelElement();
      WriteElementStringRaw("unsignedByte", this.ns, Objectpeer.ToString(o));
    }
  }

  public void Write_base64Binary(Object o)
  {
    WriteStartDocument();
    // For null, base64Binary, string, dateTime and DataSet write a nil-marked element through
    // WriteNullTagLiteral instead of an empty tag.
    if (o == null)
      WriteNullTagLiteral("base64Binary", this.ns);
    else
    {
      TopLevelElement();
      // The byte array goes through FromByteArrayBase64_U0 and is then encoded by
      // Convert.ToBase64String_U0; every three bytes give four characters.
      WriteElementStringRaw("base64Binary", this.ns, Convert.ToBase64String_U0(
          FromByteArrayBase64_U0((byte[])o)));
    }
  }

  public void Write_String(Object o)
  {
    WriteStartDocument();
    if (o == null)
      WriteNullTagLiteral("string", this.ns);
    else
    {
      TopLevelElement();
      WriteElementStringRaw("string", this.ns, Objectpeer.ToString(o));
    }
  }

  public void Write_dateTime(Object o)
  {
    WriteStartDocument();
    if (o == null)
      WriteNullTagLiteral("dateTime", this.ns);
    else
    {
      TopLevelElement();
      // FromDateTime from the base writer formats the DateTime as the element text.
      WriteElementStringRaw("dateTime", this.ns, FromDateTime((DateTime)o));
    }
  }

  public void Write_DataSet(Object o)
  {
    WriteStartDocument();
    if (o == null)
      WriteNullTagLiteral("DataSet", this.ns);
    else
    {
      TopLevelElement();
      // The DataSet writes its own content through WriteSerializable, under a DataSet element in
      // ns.
      WriteSerializable((DataSet)o, "DataSet", this.ns, true);
    }
  }
}
