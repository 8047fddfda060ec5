/*
 * Maps XML prefixes to namespace URIs in a hashtable that is created on first use. Add validates
 * and stores a pair, and get_NamespaceList and ToArray turn the table into XmlQualifiedName
 * entries, with the prefix as name and the URI as namespace. All uses of the table go through
 * get_Namespaces, so it exists once any of them runs.
 */
package system.Xml.Serialization;

import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Objectpeer;
import system.Type;
import system.Xml.XmlConvert;
import system.Xml.XmlQualifiedName;
import system.string;

public class XmlSerializerNamespaces extends Objectpeer
{
  public XmlSerializerNamespaces()
  {
    this.namespaces = null;
  }

  public XmlSerializerNamespaces(XmlSerializerNamespaces namespaces)
  {
    // Copies the other instance's table with Clone, so later Adds on one side don't change the
    // other; if the source has no table yet, one is created first.
    this.namespaces = (hashtable)namespaces.get_Namespaces().Clone();
  }

  public XmlSerializerNamespaces(XmlQualifiedName[] namespaces)
  {
    this.namespaces = null;
    for (int i = 0; i < namespaces.length; i++)
    {
      XmlQualifiedName qualif = namespaces[i];
      this.Add(qualif.get_Name(), qualif.get_Namespace());
    }
  }

  public void Add(String prefix, String ns)
  {
    // A non-empty prefix must be a valid NCName and a non-empty namespace must parse as a URI, and
    // both checks run before anything is stored. Adding a prefix that is already present replaces
    // its namespace.
    if ((prefix != null) && (string.get_Length(prefix) > 0))
      XmlConvert.VerifyNCName(prefix);
    if ((ns != null) && (string.get_Length(ns) > 0))
      XmlConvert.ToUri(ns);
    this.get_Namespaces().set_Item(prefix, ns);
  }

  public XmlQualifiedName[] ToArray()
  {
    return (XmlQualifiedName[])this.get_NamespaceList().ToArray(Type.GetType(
        "System.Xml.XmlQualifiedName,system.xml", null)).value;
  }
  public static final String AN_iNET = "system.xml";
  private hashtable namespaces;

  public int get_Count()
  {
    return this.get_Namespaces().get_Count();
  }

  public arrayList get_NamespaceList()
  {
    // Builds a new list on each call, in the table's key order.
    arrayList a = new arrayList();
    IEnumerator enm = this.get_Namespaces().get_Keys().
        GetEnumerator_IEnumerable();
    while (enm.MoveNext_IEnumerator())
    {
      String key = (String)enm.get_Current_IEnumerator();
      a.Add(new XmlQualifiedName(key, (String)this.namespaces.get_Item(key)));
    }
    return a;
  }

  public hashtable get_Namespaces()
  {
    if (this.namespaces != null)
      return this.namespaces;
    this.namespaces = new hashtable();
    return this.namespaces;
  }

  public void set_Namespaces(hashtable namespaces)
  {
    this.namespaces = namespaces;
  }
}
