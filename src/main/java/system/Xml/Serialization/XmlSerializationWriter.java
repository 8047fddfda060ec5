/*
 * Base for serializers that turn objects into XML through an XmlWriter supplied to Init, which
 * also stores namespace declarations that the first WriteStartElement call writes onto the
 * outermost element and then discards. Element, attribute, nil and primitive helpers all write
 * through that writer and share prefix state: aliasBase plus a counter makes new prefixes,
 * skipping numbers already taken by the caller's declarations. For encoded output, objects of
 * reference type become empty href elements whose ids GetId hands out, and those objects are
 * queued so WriteReferencedElements can later write their bodies with matching id attributes.
 * Subclasses register per-type write callbacks in InitCallbacks, which runs lazily on the first
 * type lookup. A cycle check is active only after TopLevelElement has created the set of objects
 * whose elements are open.
 */
package system.Xml.Serialization;

import system.BOolean;
import system.BYte;
import system.Char;
import system.Collections.DictionaryEntry;
import system.Collections.ICollection;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Convert;
import system.DOuble;
import system.Data.DataSet;
import system.DateTime;
import system.Decimal;
import system.Guid;
import system.Int16;
import system.Int32;
import system.Int64;
import system.InvalidOperationException;
import system.Objectpeer;
import system.SByte;
import system.Single;
import system.Type;
import system.TypeCode;
import system.UInt16;
import system.UInt32;
import system.UInt64;
import system.Xml.Res;
import system.Xml.Schema.XmlSchemaObject;
import system.Xml.WriteState;
import system.Xml.XmlAttribute;
import system.Xml.XmlConvert;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlQualifiedName;
import system.Xml.XmlWriter;
import system.array;
import system.exception;
import system.string;

import utils.ByrefPtr;
import utils.sysinfo;

/**
 * Abstract base: a subclass must implement InitCallbacks, and the writer must be set through Init
 * or set_Writer before any write method runs, since every one of them dereferences it.
 */
public abstract class XmlSerializationWriter extends Objectpeer
{
    public static final String AN_iNET = "system.xml";     
    /**
     * Stem for generated prefixes: NextPrefix appends a counter to it, giving "q1", "q2" and so
     * on, and ListUsedPrefixes looks for caller prefixes of the same form so they are not reused.
     */
    public String aliasBase = "q";    
    /**
     * Holds the numeric suffixes of caller prefixes of the form aliasBase plus digits, rebuilt by
     * WriteStartElement while declarations are pending; null means no suffix is taken, and
     * NextPrefix then just counts up.
     */
    public hashtable usedPrefixes;    
    /**
     * Objects whose elements are currently open, used to detect cycles; it stays null until
     * TopLevelElement runs, and while it is null no cycle check happens.
     */
    private hashtable objectsInUse;
 
    /**
     * Maps each object to its "idN" string; created on the first GetId call together with
     * referencesToWrite.
     */
    private hashtable references;
    /**
     * Pre-incremented in GetId, so the first id handed out is "id1".
     */
    private int nextId;
    /**
     * Objects that were referenced by href and still need their bodies written by
     * WriteReferencedElements.
     */
    private arrayList referencesToWrite;
    /**
     * Maps a Type to its TypeEntry; null until the first GetTypeEntry call, which creates it and
     * then calls InitCallbacks, so AddWriteCallback can only add entries once this table exists.
     */
    private hashtable typeEntries;
    private XmlWriter writer;
    /**
     * Pending declarations as XmlQualifiedName pairs (Name is the prefix, Namespace the URI);
     * WriteStartElement writes them on the first element and then sets this field to null.
     */
    private arrayList namespaces;
    /**
     * Counter behind NextPrefix; it is only ever incremented, so generated prefixes do not repeat
     * for the life of this object.
     */
    private int tempNamespacePrefix;

    /**
     * Puts the names from ns into a new list, so when WriteStartElement later drops the field, ns
     * itself is untouched; ns must not be null, or the ToArray call fails.
     */
    public void Init(XmlWriter w, XmlSerializerNamespaces ns)
    {
        this.writer = w;

        XmlQualifiedName[] nameList = ns.ToArray();        

        this.namespaces = new arrayList();
        
        for (int i = 0; i < nameList.length; i++)
        {
            namespaces.Add(nameList[i]);
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy; WriteStartElement only reads it and then
     * sets the field to null.
     */
    public void Init(XmlWriter w, arrayList ns)
    {
        this.writer = w;
        this.namespaces = ns;
    } 

    public XmlWriter get_Writer()
    {
        return writer;
    }

    public void set_Writer(XmlWriter rhs)
    {
        writer = rhs;
    }

    public arrayList get_Namespaces()
    {
        return namespaces;
    }

    public void set_Namespaces(arrayList rhs)
    {
        namespaces = rhs;
    }  

    /**
     * Gives back the same array; the byte[] write overloads in this class send arrays to
     * XmlCustomFormatter.WriteArrayBase64_U1 instead of turning them into a string here.
     */
    public static byte[] FromByteArrayBase64_U0(byte[] value)
    {
        return value;
    }

    public static byte[] FromByteArrayBase64(byte[] value)
    {
        return FromByteArrayBase64_U0(value);
    }

    public static String FromByteArrayHex_U0(byte[] value)
    {
        return XmlCustomFormatter.FromByteArrayHex_U0(value);
    }

    public static String FromByteArrayHex(byte[] value)
    {
        return FromByteArrayHex_U0(value);
    }

    /**
     * FromDateTime, FromDate and FromTime differ only in which XmlCustomFormatter method renders
     * the value.
     */
    public static String FromDateTime(DateTime value)
    {
        return XmlCustomFormatter.FromDateTime((DateTime)value.MemberwiseClone());
    }

    public static String FromDate(DateTime value)
    {
        return XmlCustomFormatter.FromDate((DateTime)value.MemberwiseClone());
    }

    public static String FromTime(DateTime value)
    {
        return XmlCustomFormatter.FromTime((DateTime)value.MemberwiseClone());
    }

    public static String FromChar(char value)
    {
        return XmlCustomFormatter.FromChar(value);
    }

    /**
     * values and ids are passed on untouched; how they are paired with value is decided by
     * XmlCustomFormatter.FromEnum.
     */
    public static String FromEnum(long value, String[] values, long[] ids)
    {
        return XmlCustomFormatter.FromEnum(value, values, ids);
    }

    public static String FromXmlName(String name)
    {
        return XmlCustomFormatter.FromXmlName(name);
    }

    public static String FromXmlNCName(String ncName)
    {
        return XmlCustomFormatter.FromXmlNCName(ncName);
    }

    public static String FromXmlNmToken(String nmToken)
    {
        return XmlCustomFormatter.FromXmlNmToken(nmToken);
    }

    public static String FromXmlNmTokens(String nmTokens)
    {
        return XmlCustomFormatter.FromXmlNmTokens(nmTokens);
    }

    /**
     * Writes an xsi:type attribute whose value is name qualified by a prefix for ns;
     * GetQualifiedName may first add an xmlns declaration, so this must run while the start tag is
     * still open. For example, "int" in the XML Schema namespace, where the writer binds the
     * prefix "xsd", gives xsi:type="xsd:int".
     */
    public void WriteXsiType(String name, String ns)
    {
        WriteAttribute("type", "http://www.w3.org/2001/XMLSchema-instance", GetQualifiedName(name, ns));
    } 

    /**
     * Throws for a type that has no schema name, instead of returning null.
     */
    public XmlQualifiedName GetPrimitiveTypeName(Type type)
    {
        return GetPrimitiveTypeName(type, true);
    }

    /**
     * Maps a type to its schema name, using its TypeCode first and then its full name for QName,
     * byte array, Guid and XmlNode array; any other type throws the exception from
     * CreateUnknownTypeException, or yields null when throwIfUnknown is false.
     */
    public XmlQualifiedName GetPrimitiveTypeName(Type type, boolean throwIfUnknown)
    {
        TypeCode tc = Type.GetTypeCode(type);

        String ns = "";

        // The switch uses the numeric value of the TypeCode, and each label carries a note naming
        // the type code it stands for.
        switch ((int)tc.value__)
        {
            case 3: // Boolean

                return new XmlQualifiedName("boolean", "http://www.w3.org/2001/XMLSchema");

            case 4: // Char

                return new XmlQualifiedName("char", "http://microsoft.com/wsdl/types/");

            case 5: // SByte

                return new XmlQualifiedName("byte", "http://www.w3.org/2001/XMLSchema");

            case 6: // Byte

                return new XmlQualifiedName("unsignedByte", "http://www.w3.org/2001/XMLSchema");

            case 7: // Int16

                return new XmlQualifiedName("short", "http://www.w3.org/2001/XMLSchema");

            case 8: // UInt16

                return new XmlQualifiedName("unsignedShort", "http://www.w3.org/2001/XMLSchema");

            case 9: // Int32

                return new XmlQualifiedName("int", "http://www.w3.org/2001/XMLSchema");

            case 10: // UInt32

                return new XmlQualifiedName("unsignedInt", "http://www.w3.org/2001/XMLSchema");

            case 11: // Int64

                return new XmlQualifiedName("long", "http://www.w3.org/2001/XMLSchema");

            case 12: // UInt64

                return new XmlQualifiedName("unsignedLong", "http://www.w3.org/2001/XMLSchema");

            case 13: // Single

                return new XmlQualifiedName("float", "http://www.w3.org/2001/XMLSchema");

            case 14: // Double

                return new XmlQualifiedName("double", "http://www.w3.org/2001/XMLSchema");

            case 15: // Decimal

                return new XmlQualifiedName("decimal", "http://www.w3.org/2001/XMLSchema");

            case 16: // DateTime

                return new XmlQualifiedName("dateTime", "http://www.w3.org/2001/XMLSchema");               

            case 18: // String

                return new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema");               

            default:

                // Full names are compared without regard to case, so "System.Xml.XmlQualifiedName"
                // also matches the lower-case package spelling tested here.
                String fullName = type.get_FullName();

                if (fullName.equalsIgnoreCase("system.Xml.XmlQualifiedName"))
                {
                    return new XmlQualifiedName("QName", "http://www.w3.org/2001/XMLSchema");                   
                }
                else if (fullName.equalsIgnoreCase("System.Byte[]"))
                {
                    return new XmlQualifiedName("base64Binary", "http://www.w3.org/2001/XMLSchema");                  
                }
                else if (fullName.equalsIgnoreCase("System.Guid"))
                {
                    return new XmlQualifiedName ("guid", "http://microsoft.com/wsdl/types/");                   
                }
                else if (fullName.equalsIgnoreCase("System.Xml.XmlNode[]"))
                {
                    return new XmlQualifiedName("anyType", "http://www.w3.org/2001/XMLSchema");                    
                }                                                        
                // No name matched, so control falls through to the unknown-type handling below.
                break;
        }

        if (throwIfUnknown)
        {
            throw CreateUnknownTypeException(type);
        }
        return null;        
    } 

    /**
     * Writes one element whose text is the primitive o, named name/ns or, when name is null, after
     * its schema type; for example, an Int32 5 with a null name becomes an "int" element in the
     * XML Schema namespace with text 5. When xsiType is true, an xsi:type attribute goes between
     * the start tag and the text. Only strings are escaped through WriteString; all other
     * formatted values go through WriteRaw, and byte arrays are written as base64.
     */
    public void WriteTypedPrimitive(String name, String ns, Object o, boolean xsiType)
    {
        String value = null;

        boolean writeRaw = true;
        boolean base64 = false;

        String xmlType = "";
        String xmlns = "";

        Type type = Objectpeer.GetType(o);

        boolean qnameWritten = false;

        TypeCode tc = Type.GetTypeCode(type);

        switch ((int)tc.value__)
        {
            case 3: // Boolean

                // sysinfo.unbox yields the wrapper object, and its value field carries the
                // primitive that XmlConvert formats.
                value = XmlConvert.ToString(((BOolean)sysinfo.unbox("System.Boolean", o)).value);

                xmlType = "boolean";
                xmlns = "http://www.w3.org/2001/XMLSchema";
                break;

            case 4: // Char

                value = XmlSerializationWriter.FromChar(((Char)sysinfo.unbox("System.Char", o)).value);

                xmlType = "char";
                xmlns = "http://microsoft.com/wsdl/types/";
                break;

            case 5: // SByte

                value = XmlConvert.ToString(((SByte)sysinfo.unbox("System.SByte", o)).value);

                xmlType = "byte";
                xmlns = "http://www.w3.org/2001/XMLSchema";
                break;

            case 6: // Byte

                value = XmlConvert.ToString_U0(((BYte)sysinfo.unbox("System.Byte", o)).value);

                xmlType = "unsignedByte";
                xmlns = "http://www.w3.org/2001/XMLSchema";
                break;

            case 7: // Int16

                value = XmlConvert.ToString(((Int16)sysinfo.unbox("System.Int16", o)).value);

                xmlType = "short";
                xmlns = "http://www.w3.org/2001/XMLSchema";
                break;

            case 8: // UInt16

                value = XmlConvert.ToString_U0(((UInt16)sysinfo.unbox("System.UInt16", o)).value);

                xmlType = "unsignedShort";
                xmlns = "http://www.w3.org/2001/XMLSchema";
                break;

            case 9: // Int32

                value = XmlConvert.ToString(((Int32)sysinfo.unbox("System.Int32", o)).value);

                xmlType = "int";
                xmlns = "http://www.w3.org/2001/XMLSchema";
                break;

            case 10: // UInt32

                value = XmlConvert.ToString_U0(((UInt32)sysinfo.unbox("System.UInt32", o)).value);

                xmlType = "unsignedInt";
                xmlns = "http://www.w3.org/2001/XMLSchema";
                break;

            case 11: // Int64

                value = XmlConvert.ToString(((Int64)sysinfo.unbox("System.Int64", o)).value);

                xmlType = "long";
                xmlns = "http://www.w3.org/2001/XMLSchema";
                break;

            case 12: // UInt64

                value = XmlConvert.ToString_U0(((UInt64)sysinfo.unbox("System.UInt64", o)).value);

                xmlType = "unsignedLong";
                xmlns = "http://www.w3.org/2001/XMLSchema";
                break;

            case 13: // Single

                value = XmlConvert.ToString(((Single)sysinfo.unbox("System.Single", o)).value);

                xmlType = "float";
                xmlns = "http://www.w3.org/2001/XMLSchema";
                break;

            case 14: // Double

                value = XmlConvert.ToString(((DOuble)sysinfo.unbox("System.Double", o)).value);

                xmlType = "double";
                xmlns = "http://www.w3.org/2001/XMLSchema";
                break;

            case 15: // Decimal

                value = XmlConvert.ToString((Decimal)sysinfo.unbox("System.Decimal", o));

                xmlType = "decimal";
                xmlns = "http://www.w3.org/2001/XMLSchema";
                break;

            case 16: // DateTime

                value = XmlSerializationWriter.FromDateTime((DateTime)sysinfo.unbox("System.DateTime", o));

                xmlType = "dateTime";
                xmlns = "http://www.w3.org/2001/XMLSchema";
                break;                        

            case 18: // String

                // Strings are the only values that clear writeRaw, so their markup characters are
                // escaped by WriteString.
                value = (String)o;

                xmlType = "string";
                xmlns = "http://www.w3.org/2001/XMLSchema";
                writeRaw = false;
                break;
            
            default:

                String fullName = type.get_FullName();

                // A QName needs its start tag opened before formatting, because
                // FromXmlQualifiedName may declare a new prefix as an attribute, and that
                // attribute has to land on this element; qnameWritten stops a second start tag
                // from being written below.
                if (fullName.equalsIgnoreCase("System.Xml.XmlQualifiedName"))
                {                   
                    xmlType = "QName";
                    xmlns = "http://www.w3.org/2001/XMLSchema";
                    qnameWritten = true;

                    if (name == null)
                    {
                        writer.WriteStartElement(xmlType, xmlns);
                    }
                    else
                    {
                        writer.WriteStartElement(name, ns);  
                    }

                    value = FromXmlQualifiedName((XmlQualifiedName)o);

                }
                else if (fullName.equalsIgnoreCase("System.Byte[]"))
                {
                    // value stays null here; the bytes are read straight from o when the content
                    // is written.
                    base64 = true;
                    value = null;
                    xmlType = "base64Binary";
                    xmlns = "http://www.w3.org/2001/XMLSchema";
                }
                else if (fullName.equalsIgnoreCase("System.Guid"))
                {
                    value = XmlConvert.ToString((Guid)sysinfo.unbox("System.Guid", o));
                    xmlType = "guid";
                    xmlns = "http://microsoft.com/wsdl/types/";
                }
                else if (Type.GetType("System.Xml.XmlNode[],system.xml", null).IsAssignableFrom(type))
                {
                    if (name == null)
                    {
                        writer.WriteStartElement("anyType", "http://www.w3.org/2001/XMLSchema");                      
                    }
                    else
                    {
                        writer.WriteStartElement(name, ns);
                    }

                    XmlNode[] xa = (XmlNode[])o;

                    for (int i = 0; i < xa.length; i++)
                    {
                        xa[i].WriteTo(writer);
                    }

                    writer.WriteEndElement();

                    return;
                }
                else
                {
                    // Any other type ends the call before anything is written.
                    throw CreateUnknownTypeException(type);                  
                }

                break;
        }

        if (!qnameWritten)
        {
            if (name == null)
            {
                writer.WriteStartElement(xmlType, xmlns);              
            }
            else
            {
                writer.WriteStartElement(name, ns);
            }
        }

        // The attribute must be written before any text, while the start tag is still open.
        if (xsiType)
        {             
            WriteXsiType(xmlType, xmlns);
        }

        // byte arrays take the base64 path, and every other value was formatted into value above.
        if (base64)
        {
            XmlCustomFormatter.WriteArrayBase64_U1(writer, (byte[])o, 0, ((byte[])o).length);         
        }
        else
        {
            if (writeRaw)
            {
                writer.WriteRaw(value);
            }
            else
            {
                writer.WriteString(value);
            }
        }

        writer.WriteEndElement();       
    } 

    /**
     * Builds "prefix:name" for ns. An empty or null ns gives the bare name, and a prefix already
     * in scope on the writer is reused, where an empty prefix (a default namespace) again gives
     * the bare name. For an unbound ns, the XML namespace gets "xml", and any other URI gets a
     * fresh prefix declared as an attribute on the open element. For example, with "urn:a"
     * unbound, a counter at 0 and no usedPrefixes, it writes xmlns:q1="urn:a" and returns
     * "q1:name".
     */
    public String GetQualifiedName(String name, String ns)
    {
        if ((ns == null) || (string.get_Length(ns) == 0))
        {
            return name;
        }

        String prefix = writer.LookupPrefix(ns);
        
        if (prefix == null)
        {    
            if (ns.equals("http://www.w3.org/XML/1998/namespace"))
            {
                return new StringBuffer().append("xml").append(":").append(name).toString();
            }

            String nextPrefix = NextPrefix();

            WriteAttribute("xmlns", nextPrefix, null, ns);

            return new StringBuffer().append(nextPrefix).append(":").append(name).toString();
        }
        else if (prefix != null && prefix.length() > 0)
        {            
            return new StringBuffer().append(prefix).append(":").append(name).toString();
        }
        else
        {
            return name;
        }       
    } 

    /**
     * A null or empty name yields null; otherwise it is qualified through GetQualifiedName, which
     * may declare a prefix on the open element.
     */
    public String FromXmlQualifiedName(XmlQualifiedName xmlQualifiedName)
    {
        if ((xmlQualifiedName == null) || xmlQualifiedName.get_IsEmpty())
        {
            return null;
        }

        return GetQualifiedName(xmlQualifiedName.get_Name(), xmlQualifiedName.get_Namespace());
    } 

    public void WriteStartElement(String name)
    {
        WriteStartElement(name, null);
    }

    public void WriteStartElement(String name, String ns)
    {
        WriteStartElement(name, ns, null);
    }

    /**
     * The boolean reaches the five-argument form as writePrefixed; encoded callers pass true to
     * force a prefixed element name.
     */
    public void WriteStartElement(String name, String ns, boolean needType)
    {
        WriteStartElement(name, ns, null, needType);
    }

    /**
     * Passing o turns on cycle tracking for that object, when TopLevelElement has set up the set.
     */
    public void WriteStartElement(String name, String ns, Object o)
    {
        WriteStartElement(name, ns, o, false);
    }

    /**
     * Opens an element and, on the first call after Init, writes the pending namespace
     * declarations on it. The prefix comes from a pending declaration whose URI equals ns, or,
     * when a prefix is required, from the writer's in-scope binding, or else from NextPrefix. A
     * null prefix lets the writer decide.
     */
    public void WriteStartElement(String name, String ns, Object o, boolean writePrefixed)
    {
        // An object already open higher up means a cycle, so an exception is thrown; otherwise o
        // stays recorded until WriteEndElement(o) removes it.
        if (o != null && objectsInUse != null)
        {
            if (objectsInUse.ContainsKey(o))
            {
                throw new InvalidOperationException(Res.GetString("XmlCircularReference", new Object[]{Objectpeer.GetType(o).get_FullName()}));
            }
            objectsInUse.Add(o, o);
        }

        boolean defaultNS = false;
        String qPrefix = null;

        if (namespaces != null)
        {
            for (int i = 0; i < namespaces.get_Count(); i++)
            {
                XmlQualifiedName q = (XmlQualifiedName)namespaces.get_Item(i);              

                // A named declaration whose URI equals ns supplies the prefix; if several match,
                // the last one in the list wins.
                if (string.get_Length(q.get_Name()) > 0)
                {
                    if (string.op_Equality_Boolean(q.get_Namespace(), ns))
                    {
                        qPrefix = q.get_Name();
                    }
                }

                // An unnamed entry declares a default namespace: an empty URI sets defaultNS, and
                // a URI different from ns forces a prefixed element name.
                if (string.get_Length(q.get_Name()) == 0)
                {
                    if(q.get_Namespace() == null || string.get_Length(q.get_Namespace()) == 0)
                    {
                        defaultNS = true;
                    }

                    if(string.op_Inequality_Boolean(ns, q.get_Namespace()))
                    { 
                        writePrefixed = true;
                    }
                }
            }

            // Recomputed from the pending list so that NextPrefix skips suffixes the caller
            // already uses; for example, with "q1" and "q3" declared and the counter at 0, the
            // next two prefixes are "q2" and "q4".
            usedPrefixes = ListUsedPrefixes(namespaces, aliasBase);
        }

        String prefix = qPrefix;

        if (writePrefixed)
        {
            // A caller prefix found above takes priority; otherwise the writer's in-scope prefix
            // for ns is reused, and a new one is generated only when none is bound.
            if ((qPrefix == null) && (ns != null) && (string.get_Length(ns) > 0))
            {
                prefix = writer.LookupPrefix(ns);

                if ((prefix == null) || (string.get_Length(prefix) == 0))
                {
                    prefix = NextPrefix();
                }
            }
        }

        // When the default namespace is declared empty, a non-empty ns cannot be left unprefixed,
        // so a prefix is generated for it.
        if (defaultNS && (prefix == null))
        {
            if ((ns != null) && (string.get_Length(ns) != 0))
            {
                prefix = NextPrefix();
            }
        }

        writer.WriteStartElement(prefix, name, ns);

        // With no pending declarations there is nothing more to write; after the first call this
        // is always the case, because namespaces is set to null at the end.
        if (namespaces == null)
        {           
            return;
        }

        for (int i = 0; i < namespaces.get_Count(); i++)
        {
            XmlQualifiedName q = (XmlQualifiedName)namespaces.get_Item(i);

            String qName = q.get_Name();
            String qNamespace = q.get_Namespace();

            // Entries with both an empty name and an empty URI are skipped.
            if ((string.get_Length(qName) != 0) || ((qNamespace != null) && (string.get_Length(qNamespace) != 0)))
            {
                if ((qNamespace != null) && (string.get_Length(qNamespace) != 0))
                {
                    // A URI that already has a prefix in scope is not declared again.
                    if (writer.LookupPrefix(qNamespace) == null)
                    {
                        WriteAttribute("xmlns", qName, null, qNamespace);
                    }
                }
                else
                {
                    // Reaching this branch means a named prefix with no namespace URI, which is
                    // rejected with an exception.
                    if (string.get_Length(qName) > 0)
                    {
                        throw new InvalidOperationException(Res.GetString("XmlInvalidXmlns", new Object[] { q.ToString() }));
                    }

                    WriteAttribute("xmlns", qName, null, qNamespace);
                }
            }
        }

        // Dropping the list makes the declarations appear only once, on the outermost element.
        namespaces = null;
    } 

    /**
     * Collects the integer suffixes of names made of prefix followed only by digits, each suffix
     * once, and returns null rather than an empty table when none qualify. For example, with
     * prefix "q", the names "q7", "q12", "qa", "q" and "x3" give {7, 12}.
     */
    public hashtable ListUsedPrefixes(arrayList nsList, String prefix)
    {
        hashtable ht = new hashtable();
        
        int prefixLength = string.get_Length(prefix);

        for (int i = 0; i < nsList.get_Count(); i++)
        {
            XmlQualifiedName q = (XmlQualifiedName)nsList.get_Item(i);

            Int32 val = null;

            if (string.get_Length(q.get_Name()) > prefixLength)
            {
                String name = q.get_Name();

                int nameLength = string.get_Length(name);

                // At most ten digits, the length of "2147483647", so the Int64 parse cannot
                // overflow; for example, "q9999999999" parses to 9999999999 and is then dropped by
                // the range check below.
                if ((nameLength > prefixLength) && (nameLength <= prefixLength + string.get_Length("2147483647")))
                {
                    if (string.StartsWith(name, prefix))
                    {
                        boolean ok = true;

                        for (int j = prefixLength; j < nameLength; j++)
                        {
                            if (!Char.IsDigit(name, j))
                            {
                                ok = false;
                                break;
                            }
                        }

                        if (ok)
                        {
                            long l = Int64.Parse(string.Substring(name, prefixLength));

                            // Only values that fit in an int are kept, because NextPrefix compares
                            // them against an int counter.
                            if (l <= 2147483647)
                            {
                                int n = (int)l;

                                if (!ht.ContainsKey(new Int32(n)))
                                {
                                    val = new Int32(n);

                                    ht.Add(val, val);
                                }
                            }
                        }
                    }
                }
            }
        }

        if (ht.get_Count() > 0)
        {           
            return ht;
        }
        
        return null;
    } 

    public void WriteNullTagEncoded(String name)
    {
        WriteNullTagEncoded(name, null);
    }

    /**
     * Passes true so that the nil element gets a prefixed name, as encoded output does; the
     * literal form below leaves that choice to WriteStartElement's defaults.
     */
    public void WriteNullTagEncoded(String name, String ns)
    {
        WriteStartElement(name, ns, true);
        writer.WriteAttributeString("nil", "http://www.w3.org/2001/XMLSchema-instance", "true");
        writer.WriteEndElement();
    } 

    public void WriteNullTagLiteral(String name)
    {
        WriteNullTagLiteral(name, null);
    }

    public void WriteNullTagLiteral(String name, String ns)
    {        
        WriteStartElement(name, ns);
        writer.WriteAttributeString("nil", "http://www.w3.org/2001/XMLSchema-instance", "true");
        writer.WriteEndElement();
    } 

    /**
     * Writes an element with no attributes or content; the pending namespace declarations still go
     * out if this is the first element.
     */
    public void WriteEmptyTag(String name, String ns)
    {
        WriteStartElement(name, ns);
        writer.WriteEndElement();
    }

    public void WriteEmptyTag(String name)
    {
        WriteStartElement(name, null);
        writer.WriteEndElement();
    } 

    public void WriteEndElement()
    {
        WriteEndElement(null);
    }

    /**
     * Closes the current element and, when o is given and tracking is on, removes o from the
     * open-object set; the o passed here should be the one given to WriteStartElement so that the
     * set stays balanced.
     */
    public void WriteEndElement(Object o)
    {
        writer.WriteEndElement();

        if (o == null)
        {            
            return;
        }

        if (objectsInUse == null)
        {
            return;
        }

        objectsInUse.Remove(o);
    }

    /**
     * A null DataSet gives a nil element only when isNullable is true, and nothing at all
     * otherwise; a non-null one is wrapped in name/ns, with its own XML as the content.
     */
    public void WriteSerializable(DataSet serializable, String name, String ns, boolean isNullable)
    {
        if (serializable == null)
        {
            if (isNullable)
            {
                WriteNullTagLiteral(name, ns);
            }
            return;
        }

        writer.WriteStartElement(name, ns);

        serializable.WriteXml_IXmlSerializable(writer);

        writer.WriteEndElement();       
    }

    /**
     * The Encoded and Literal nullable writers share this shape: a null value gives an xsi:nil
     * element, which is prefixed in the encoded forms, and any other value gives an ordinary
     * element.
     */
    public void WriteNullableStringEncoded(String name, String ns, String value, XmlQualifiedName xsiType)
    {
        if (value == null)
        {
            WriteNullTagEncoded(name, ns);
        }
        else
        {
            WriteElementString(name, ns, value, xsiType);
        }
    } 

    public void WriteNullableStringLiteral(String name, String ns, String value)
    {
        if (value == null)
        {
            WriteNullTagLiteral(name, ns);
        }
        else
        {
            WriteElementString(name, ns, value);
        }
    }

    public void WriteNullableStringEncodedRaw(String name, String ns, String value, XmlQualifiedName xsiType)
    {
        if (value == null)
        {
            WriteNullTagEncoded(name, ns);
        }
        else
        {
            WriteElementStringRaw(name, ns, value, xsiType);
        }
    }

    public void WriteNullableStringLiteralRaw(String name, String ns, String value)
    {
        if (value == null)
        {
            WriteNullTagLiteral(name, ns);
        }
        else
        {
            WriteElementStringRaw(name, ns, value, (XmlQualifiedName)null);
        }
    }

    /**
     * The byte-array form writes its content as base64 through the byte[] overload of
     * WriteElementStringRaw.
     */
    public void WriteNullableStringLiteralRaw(String name, String ns, byte[] value)
    {
        if (value == null)
        {
            WriteNullTagLiteral(name, ns);
        }
        else
        {
            WriteElementStringRaw(name, ns, value, null);
        }
    }

    public void WriteNullableQualifiedNameEncoded(String name, String ns, XmlQualifiedName value, XmlQualifiedName xsiType)
    {
        if (value == null)
        {
            WriteNullTagEncoded(name, ns);
        }
        else
        {
            WriteElementQualifiedName(name, ns, value, xsiType);
        }
    }

    public void WriteNullableQualifiedNameLiteral(String name, String ns, XmlQualifiedName value)
    {
        // Uses XmlQualifiedName's equality operator for the null test, where the encoded form
        // above uses a plain reference comparison.
        if (XmlQualifiedName.op_Equality_Boolean(value, (XmlQualifiedName)null))
        {
            WriteNullTagLiteral(name, ns);
        }
        else
        {
            WriteElementQualifiedName(name, ns, value);
        }
    }

    /**
     * Like the literal form below, except that a null node with isNullable set is written as a
     * prefixed nil element.
     */
    public void WriteElementEncoded(XmlNode node, String name, String ns, boolean isNullable, boolean any)
    {
        if (node == null)
        {
            if (isNullable)
            {
                WriteNullTagEncoded(name, ns);
            }
            return;
        }

        WriteElement(node, name, ns, any);       
    }

    
    public void WriteElementLiteral(XmlNode node, String name, String ns, boolean isNullable, boolean any)
    {
        if (node == null)
        {
            if (isNullable)
            {
                WriteNullTagLiteral(name, ns);
            }
            return;
        }

        WriteElement(node, name, ns, any);
    }

    /**
     * Attribute nodes are rejected. With any true, the node is written as it is, with no wrapper,
     * and an element node must match name/ns when a name is given, while other node kinds skip
     * that check. With any false, the node is wrapped in a name/ns element.
     */
    public void WriteElement(XmlNode node, String name, String ns, boolean any)
    {
        Object valid = null;

        Type type = Objectpeer.GetType(node);

        if (Type.GetType("System.Xml.XmlAttribute,system.xml", null).IsAssignableFrom(type))
        {
            throw new InvalidOperationException(Res.GetString("XmlNoAttributeHere"));
        }

        if (any)
        {
            valid = node instanceof XmlElement ? (XmlElement)node : null;

            if (valid != null)
            {
                if ((name != null) && (string.get_Length(name) > 0))
                {
                    if ((string.op_Inequality_Boolean(node.get_LocalName(), name)) ||
                        (string.op_Inequality_Boolean(node.get_NamespaceURI(), ns)))
                    {
                        throw new InvalidOperationException(Res.GetString("XmlElementNameMismatch", new Object[] { node.get_Name(), node.get_NamespaceURI(), name, ns }));
                    }
                }
            }
        }
        else
        {
            writer.WriteStartElement(name, ns);          
        }

        node.WriteTo(writer);        

        if (any)
        {
            return;
        }

        writer.WriteEndElement();
    } 

    /**
     * Builds the exception but does not throw it; the caller decides whether to throw.
     */
    public exception CreateUnknownTypeException(Object o)
    {
        return CreateUnknownTypeException(Objectpeer.GetType(o));
    }

    /**
     * The message depends on the kind of type: one for IXmlSerializable implementers, one for
     * types that TypeScope reports as struct-like, and one for everything else.
     */
    public exception CreateUnknownTypeException(Type type)
    {
        if (Type.GetType("System.Xml.Serialization.IXmlSerializable,system.xml", null).IsAssignableFrom(type))
        {
            return new InvalidOperationException(Res.GetString("XmlInvalidSerializable", new Object[] { type.get_FullName() }));
        }
        else
        {
            if (new TypeScope().GetTypeDesc(type, null, false).get_IsStructLike())
            {
                return new InvalidOperationException(Res.GetString("XmlUnxpectedType", new Object[] { type.get_FullName() }));
            }
            else
            {
                return new InvalidOperationException(Res.GetString("XmlInvalidUseOfType", new Object[] { type.get_FullName() }));
            }
        }
    } 

    public exception CreateUnknownAnyElementException(String name, String ns)
    {
        return new InvalidOperationException(Res.GetString("XmlUnknownAnyElement", new Object[]{name, ns}));
    }

    /**
     * The message arguments are ordered enumValue, value, elementName, which is not the parameter
     * order.
     */
    public exception CreateMismatchChoiceException(String value, String enumValue, String elementName)
    {
        Object valid = null;
        return new InvalidOperationException(Res.GetString("XmlChoiceMismatchChoiceException", new Object[] { enumValue, value, elementName })); 
    } 

    public void WriteReferencingElement(String name, String ns, Object o)
    {
        WriteReferencingElement(name, ns, o, false);
    }

    /**
     * Writes an empty element whose href points at the object's id, such as href="#id1" for the
     * first object, and queues the object so that its body is written later by
     * WriteReferencedElements; a null o gives a nil element only when isNullable is true.
     */
    public void WriteReferencingElement(String n, String ns, Object o, boolean isNullable)
    {
        if (o == null)
        {
            if (isNullable)
            {
                WriteNullTagEncoded(n, ns);
            }
            return;
        }

        WriteStartElement(n, ns, true);
        writer.WriteAttributeString("href", string.Concat("#", GetId(o, true)));
        writer.WriteEndElement();
    }

    /**
     * Returns the id already given to o, or makes "id" plus the next counter value. Only new
     * objects can be queued, so an object gets at most one entry in referencesToWrite. An object
     * first given an id with addToReferencesList false is never queued later, because its existing
     * id is returned early.
     */
    public String GetId(Object o, boolean addToReferencesList)
    {
        if (references == null)
        {
            references = new hashtable();
            referencesToWrite = new arrayList();            
        }

        String id = (String)references.get_Item(o);

        if (id != null)
        {
            return id;
        }

        id = string.Concat("id", Int32.ToString(++nextId));

        references.Add(o, id);

        if (addToReferencesList)
        {           
            referencesToWrite.Add(o);
        }

        return id;
    }

    /**
     * Also queues o for WriteReferencedElements if it had no id yet.
     */
    public void WriteId(Object o)
    {
        writer.WriteAttributeString("id", GetId(o, true));
    }

    public void WriteXmlAttribute(XmlNode node)
    {
        WriteXmlAttribute(node, null);
    }

    /**
     * Needs an XmlAttribute and skips one whose value is null. A wsdl:arrayType attribute has its
     * value parsed by TypeScope.ParseWsdlArrayType, with container passed only when it is an
     * XmlSchemaObject, and its type name is qualified again with this writer's prefixes. Any other
     * attribute is copied by name, namespace and value.
     */
    public void WriteXmlAttribute(XmlNode node, Object container)
    {
        Object attr = null;
        Object schemaObject = null;

        String value = "";
        String ns = "";
        Object arrayType = null;
       
        XmlAttribute attribute = null;

        attribute = node instanceof XmlAttribute ? (XmlAttribute)node : null;

        if (attribute == null)
        {
            throw new InvalidOperationException(Res.GetString("XmlNeedAttributeHere"));
        }

        if (attribute.get_Value() == null)
        {
            return;
        }

        if (string.op_Equality_Boolean(attribute.get_NamespaceURI(), "http://schemas.xmlsoap.org/wsdl/") && (string.op_Equality_Boolean(attribute.get_LocalName(), "arrayType")))
        {
            XmlSchemaObject o = null;
            
            if(container instanceof XmlSchemaObject)
                o = (XmlSchemaObject)container;          
            
            XmlQualifiedName q = TypeScope.ParseWsdlArrayType(attribute.get_Value(), value, new ByrefPtr(value), o);

            WriteAttribute("arrayType", "http://schemas.xmlsoap.org/wsdl/", string.Concat(FromXmlQualifiedName(q), value));           
        }
        else
        {
            WriteAttribute(attribute.get_Name(), attribute.get_NamespaceURI(), attribute.get_Value());
        }
    }   

    /**
     * Does nothing for a null value or for names "xmlns" and "xmlns:..." (declarations go through
     * the four-argument overload). A name with a colon is split at the first colon into prefix and
     * local name. An unprefixed name in the XML namespace uses the bound prefix or "xml", so
     * "lang" there is written as xml:lang. Any other name is passed to the writer with ns, and the
     * writer picks the prefix.
     */
    public void WriteAttribute(String name, String ns, String value)
    {           
        String nsPrefix = "";
        String newName = "";
        
        if (value == null)
        {
            return;
        }
        if (string.op_Equality_Boolean(name, "xmlns"))
        {
            return;
        }
        if (string.StartsWith(name, "xmlns:"))
        {
            return;
        }

        int index = string.IndexOf(name, ":");

        if (index < 0)
        {
            if (string.op_Equality_Boolean(ns, "http://www.w3.org/XML/1998/namespace"))
            {
                String prefix = writer.LookupPrefix(ns);

                if ((prefix == null) || (string.get_Length(prefix) == 0))
                {
                    prefix = "xml";
                }
                writer.WriteAttributeString(prefix, name, ns, value);
            }
            else
            {
                writer.WriteAttributeString(name, ns, value);
            }
        }
        else
        {
            String prefix = string.Substring(name, 0, index);
            writer.WriteAttributeString(prefix, string.Substring(name, index + 1), ns, value);
        }
    } 

    /**
     * For each prefix-to-URI entry, a declaration is written unless the writer already binds that
     * URI to the same prefix; an empty URI is compared against the empty prefix. For example,
     * ("a", "urn:x") is skipped when "a" is already bound to urn:x and written when urn:x is bound
     * to "b".
     */
    public void WriteNamespaceDeclarations(XmlSerializerNamespaces xmlns)
    {
        if (xmlns == null)
        {
            return;
        }

        IDictionaryEnumerator nsEnumerator = xmlns.get_Namespaces().GetEnumerator();

        while (nsEnumerator.MoveNext_IEnumerator())
        {
            DictionaryEntry entry = (DictionaryEntry)sysinfo.unbox("System.Collections.DictionaryEntry", nsEnumerator.get_Current_IEnumerator());

            String name = (String)entry.get_Key();
            String value = (String)entry.get_Value();

            Object valid = null;

            String prefix = "";

            if ((value == null) || (string.get_Length(value) == 0))
            {
                prefix = "";
            }
            else
            {
                prefix = get_Writer().LookupPrefix(value);
            }

            if ((prefix == null) || string.op_Inequality_Boolean(prefix, name))
            {
                WriteAttribute("xmlns", name, null, value);
            }
        }
    } 

    /**
     * Increments the counter until it finds a number not in usedPrefixes, then appends it to
     * aliasBase; for example, with the counter at 0 and {1} taken, the result is "q2" and the
     * counter is left at 2.
     */
    public String NextPrefix()
    {
        if (usedPrefixes != null)
        {
            do
            {
                tempNamespacePrefix++;
            }
            while (usedPrefixes.ContainsKey(new Int32(tempNamespacePrefix)));

            return new StringBuffer().append(aliasBase).append(tempNamespacePrefix).toString();
        }

        tempNamespacePrefix++;

        return new StringBuffer().append(aliasBase).append(tempNamespacePrefix).toString();
    } 

    /**
     * Empty and null values are both skipped, and the writer is flushed after every attribute this
     * overload writes.
     */
    public void WriteAttribute(String name, String value)
    {
        if ((value == null) || (value.length() == 0))
        {
            return;
        }

        writer.WriteAttributeString(name, null, value);

        writer.Flush();        
    }

    /**
     * Writes the bytes as base64 attribute content between WriteStartAttribute and
     * WriteEndAttribute, with the same xmlns filtering as the string overload. For a name with a
     * colon, the part after the first colon becomes the local name, and the prefix is whatever the
     * writer has bound to ns.
     */
    protected void WriteAttribute(String name, String ns, byte[] value)
    {        
        if (value == null)
        {
            return;
        }

        String ns1 = "";
        String prefix = "";

        if (string.op_Equality_Boolean(name, "xmlns"))
        {
            return;
        }
        if (string.StartsWith(name, "xmlns:"))
        {
            return;
        }

        int index = string.IndexOf(name, ":");

        if (index < 0)
        {
            if (string.op_Equality_Boolean(ns, "http://www.w3.org/XML/1998/namespace"))
            {
                prefix = writer.LookupPrefix(ns);
                if ((prefix == null) || (string.get_Length(prefix) == 0))
                {
                    prefix = "xml";
                }
                writer.WriteStartAttribute("xml", name, ns);
            }
            else
            {
                writer.WriteStartAttribute((String)null, name, ns);  
            }
        }
        else
        {
            ns1 = string.Substring(name, 0, index);            
            prefix = writer.LookupPrefix(ns);
            writer.WriteStartAttribute(prefix, string.Substring(name, index + 1), ns);          
        }

        XmlCustomFormatter.WriteArrayBase64_U1(writer, value, 0, value.length);

        writer.WriteEndAttribute();
    } 

    /**
     * Writes an attribute with no prefix and no namespace, with base64 content.
     */
    public void WriteAttribute_U1(String localName, byte[] value)
    {        
        if (value == null)
        {
            return;
        }

        writer.WriteStartAttribute((String)null, localName, (String)null);

        XmlCustomFormatter.WriteArrayBase64_U1(writer, value, 0, value.length);

        writer.WriteEndAttribute();
    }

    /**
     * Hands the writer prefix, local name and value with a null namespace; GetQualifiedName and
     * the namespace-declaration code call it with prefix "xmlns", for example ("xmlns", "q1",
     * null, "urn:a").
     */
    public void WriteAttribute(String prefix, String localName, String ns, String value)
    {
        if (value == null)
        {
            return;
        }
        writer.WriteAttributeString(prefix, localName, (String)null, value);
    }

    public void WriteStartDocument()
    {
        // Only a writer still in its start state gets a document declaration
        if (writer.get_WriteState().value__ != WriteState.Start.value__)
            return;  

        writer.WriteStartDocument();
    }

    public void WriteElementString(String localName, String value)
    {
        WriteElementString(localName, null, value, null);
    }

    public void WriteElementString(String localName, String ns, String value)
    {
        WriteElementString(localName, ns, value, null);
    }

    public void WriteElementString(String localName, String value, XmlQualifiedName xsiType)
    {
        WriteElementString(localName, null, value, xsiType);
    }

    /**
     * A null value writes nothing, not even an empty element. With no xsiType, a single
     * WriteElementString call is enough; otherwise the start tag stays open so that xsi:type can
     * go in before the escaped text.
     */
    public void WriteElementString(String localName, String ns, String value, XmlQualifiedName xsiType)
    {
        if (value == null)
        {
            return;
        }

        if (XmlQualifiedName.op_Equality_Boolean(xsiType, (XmlQualifiedName)null))
        {
            writer.WriteElementString(localName, ns, value);

            return;
        }

        writer.WriteStartElement(localName, ns);

        WriteXsiType(xsiType.get_Name(), xsiType.get_Namespace());

        writer.WriteString(value);     

        writer.WriteEndElement();       
    }

    public void WriteElementStringRaw(String name, String value)
    {
        WriteElementStringRaw(name, null, value, null);
    }

    public void WriteElementStringRaw(String name, String ns, String value)
    {
        WriteElementStringRaw(name, ns, value, null);
    }

    protected void WriteElementStringRaw(String localName, String ns, byte[] value)
    {
        WriteElementStringRaw(localName, ns, value, null);
    }

    /**
     * Base64 content, preceded by xsi:type when one is given; a null array writes nothing.
     */
    protected void WriteElementStringRaw(String localName, String ns, byte[] value, XmlQualifiedName xsiType)
    {
        if (value == null)
        {
            return;
        }

        writer.WriteStartElement(localName, ns);

        if (xsiType != null)
        {
            WriteXsiType(xsiType.get_Name(), xsiType.get_Namespace());
        }

        XmlCustomFormatter.WriteArrayBase64_U1(writer, value, 0, value.length);

        writer.WriteEndElement();
    }

    public void WriteElementStringRaw(String name, String value, XmlQualifiedName xsiType)
    {
        WriteElementStringRaw(name, null, value, xsiType);
    }

    /**
     * The string form writes through WriteElementString or WriteString, the same way
     * WriteElementString does above.
     */
    public void WriteElementStringRaw(String localName, String ns, String value, XmlQualifiedName xsiType)
    {
        if (value == null)
        {
            return;
        }

        if (XmlQualifiedName.op_Equality_Boolean(xsiType, (XmlQualifiedName)null))
        {         
            writer.WriteElementString(localName, ns, value);

            return;
        }

        writer.WriteStartElement(localName, ns);

        WriteXsiType(xsiType.get_Name(), xsiType.get_Namespace());

        writer.WriteString(value); 

        writer.WriteEndElement();       
    } 

    public void WriteElementQualifiedName(String localName, XmlQualifiedName value)
    {
        WriteElementQualifiedName(localName, null, value, null);
    }

    public void WriteElementQualifiedName(String localName, XmlQualifiedName value, XmlQualifiedName xsiType)
    {
        WriteElementQualifiedName(localName, null, value, xsiType);
    }

    public void WriteElementQualifiedName(String localName, String ns, XmlQualifiedName value)
    {
        WriteElementQualifiedName(localName, ns, value, null);
    }

    /**
     * The start tag is opened before the value is formatted, so any prefix that
     * FromXmlQualifiedName declares lands on this element. For example, the name x in unbound
     * "urn:b" gives xmlns:q1="urn:b" and the text "q1:x".
     */
    public void WriteElementQualifiedName(String localName, String ns, XmlQualifiedName value, XmlQualifiedName xsiType)
    {
        if (XmlQualifiedName.op_Equality_Boolean(value, (XmlQualifiedName)null))
        {
            return;
        }
        writer.WriteStartElement(localName, ns);

        if (!XmlQualifiedName.op_Equality_Boolean(xsiType, (XmlQualifiedName)null))
        {
            WriteXsiType(xsiType.get_Name(), xsiType.get_Namespace());
        }

        writer.WriteString(FromXmlQualifiedName(value)); 

        writer.WriteEndElement();
    }

    /**
     * typeEntries must already exist, which holds only while GetTypeEntry's first call is running
     * InitCallbacks; registering the same type twice goes through hashtable.Add.
     */
    public void AddWriteCallback(Type type, String typeName, String typeNs, XmlSerializationWriteCallback callback)
    {
        Object valid = null;

        XmlSerializationWriter.TypeEntry entry = new XmlSerializationWriter.TypeEntry();

        entry.typeName = typeName;
        entry.typeNs = typeNs;
        entry.type = type;
        entry.callback = callback;

        typeEntries.Add(type, entry);
    } 

    public void WriteArray(Object o, Type type, boolean writeWrappingElem)
    {
    }   

    public void WritePotentiallyReferencingElement(String n, String ns, Object o)
    {
        WritePotentiallyReferencingElement(n, ns, o, null, false);
    }

    public void WritePotentiallyReferencingElement(String n, String ns, Object o, Type ambientType)
    {
        WritePotentiallyReferencingElement(n, ns, o, ambientType, false);
    }

    public void WritePotentiallyReferencingElement(String n, String ns, Object o, Type ambientType, boolean suppressReference)
    {
        WritePotentiallyReferencingElement(n, ns, o, ambientType, suppressReference, false);
    }

    /**
     * A null o gives a nil element only when isNullable is true. Reference-type objects (TypeCode
     * Object, but not Guid, XmlQualifiedName or XmlNode[]) become href references. The exception
     * is when suppressReference is true and o has no id yet: then the body is written inline.
     * Other values get xsi:type when their type differs from ambientType and is not an enum. They
     * are then written by a registered callback or, failing that, as a typed primitive. For
     * example, an Int32 in an array of Int32 gets no xsi:type, while the same Int32 in an object
     * array does.
     */
    public void WritePotentiallyReferencingElement(String n, String ns, Object o, Type ambientType, boolean suppressReference, boolean isNullable)
    {
        if (o == null)
        {
            if (isNullable)
            {
                WriteNullTagEncoded(n, ns);
            }
            return;
        }

        Type t = Objectpeer.GetType(o);

        if ((((Convert.GetTypeCode(o).value__ == TypeCode.Object.value__) && !(o instanceof Guid)) && !(o instanceof XmlQualifiedName)) && !(o instanceof XmlNode[]))
        {
            if (!suppressReference || IsIdDefined(o))
            {
                if (n == null)
                {
                    // With no name given, the element is named after the registered type entry.
                    TypeEntry entry = GetTypeEntry(t);

                    WriteReferencingElement(entry.typeName, entry.typeNs, o, isNullable);
                }
                else
                {
                    WriteReferencingElement(n, ns, o, isNullable);
                }
            }
            else
            {
                WriteReferencedElement(n, ns, o, ambientType);
            }
            return;
        }

        boolean xsiType = false;

        // A null ambientType never equals t, so any non-enum value gets xsi:type in that case.
        if (!Objectpeer.Equals(t, ambientType))
        {
            if (!t.get_IsEnum())
            {
                xsiType = true;
            }
        }       

        TypeEntry entry1 = GetTypeEntry(t);

        if (entry1 != null)
        {
            if (n == null)
            {
                WriteStartElement(entry1.typeName, entry1.typeNs, true);
            }
            else
            {
                WriteStartElement(n, ns, true);
            }

            if (xsiType)
            {
                WriteXsiType(entry1.typeName, entry1.typeNs);
            }
          
            // The callback writes the members while the element is still open, and the element is
            // closed right after it.
            entry1.callback.Invoke(o);

            writer.WriteEndElement();           
        }
        else
        {            
            WriteTypedPrimitive(n, ns, o, xsiType);
        } 
    }

    public void WriteReferencedElement(Object o, Type ambientType)
    {
        WriteReferencedElement(null, null, o, ambientType);
    }

    /**
     * Writes the full body of an object that has an id. Arrays and enumerables go to WriteArray. A
     * registered type gets an element named n, or its type name when n is null or empty, in ns, or
     * its type namespace when ns is null. That element carries the id, which GetId reuses so it
     * matches an earlier href, and xsi:type when ambientType differs. Unregistered types throw.
     */
    public void WriteReferencedElement(String n, String ns, Object o, Type ambientType)
    {
        Object valid = null;

        Object eje = null;

        if(n == null)
            n = "";

        Type t = Objectpeer.GetType(o);

        if (t.get_IsArray() || Type.GetType("System.Collections.IEnumerable,mscorlib", null).IsAssignableFrom(t))
        {
            WriteArray(o, t);
        }
        else
        {
            TypeEntry entry = GetTypeEntry(t);

            if (entry != null)
            {
                String name = null;

                if (string.get_Length(n) != 0)
                {
                    name = n;
                }
                else
                {
                    name = entry.typeName;
                }

                String ns1 = null;

                if (ns != null)
                {
                    ns1 = ns;
                }
                else
                {
                    ns1 = entry.typeNs;
                }

                WriteStartElement(name, ns1, true);               
                
                // Passing false keeps this object from being queued again while its own body is
                // being written.
                writer.WriteAttributeString("id", GetId(o, false));
               
                if (!Objectpeer.Equals(ambientType, t))
                {                    
                    WriteXsiType(entry.typeName, entry.typeNs);                   
                }
               
                entry.callback.Invoke(o);

                writer.WriteEndElement();
            }               
            else
            {               
                throw CreateUnknownTypeException(t);
            }
        }            
    }

    /**
     * Returns null for a type that was never registered; the first call creates the table and has
     * the subclass fill it.
     */
    public TypeEntry GetTypeEntry(Type key)
    {
        if (typeEntries != null)
        {
            return (XmlSerializationWriter.TypeEntry)typeEntries.get_Item(key);
        }
        else
        {
            typeEntries = new hashtable();
            
            InitCallbacks();

            return (XmlSerializationWriter.TypeEntry)typeEntries.get_Item(key);
        }
    }

    /**
     * Subclasses register each type's name, namespace and write callback here through
     * AddWriteCallback.
     */
    protected abstract void InitCallbacks();

    /**
     * The count is read again on every pass, so objects queued while earlier bodies are being
     * written are also written in the same loop.
     */
    public void WriteReferencedElements()
    {
        if (referencesToWrite == null)
        {
            return;
        }

        for (int i = 0; i < referencesToWrite.get_Count(); i++)
        {
            WriteReferencedElement(referencesToWrite.get_Item(i), (Type)null);
        }
    } 

    /**
     * A fresh set turns on cycle detection and forgets any objects recorded earlier.
     */
    public void TopLevelElement()
    {        
        objectsInUse = new hashtable();
    }

    /**
     * Null writes nothing, and any other text is escaped by WriteString.
     */
    public void WriteValue(String value)
    {
        if (value == null)
        {            
            return;
        }

        writer.WriteString(value);
    }

    public void WriteValue_U0(byte[] value)
    {        
        if (value == null)
        {
            return;
        }

        XmlCustomFormatter.WriteArrayBase64_U1(writer, value, 0, value.length);      
    }


    /**
     * True once GetId has given o an id, whether or not o was queued.
     */
    public boolean IsIdDefined(Object o)
    {
        if (references == null)
        {
            return false;
        }

        return references.Contains(o);
    }

    /**
     * Writes a SOAP-encoded Array element. Nested array or enumerable element types without a
     * schema name are peeled, adding "[]" for each level. A type that is enumerable yet has a
     * schema name, such as byte[], stops the descent. For example, if the element type of an
     * int[][] comes back as int[], the name becomes "int[]", and three outer items give arrayType
     * "prefix:int[][3]".
     */
    public void WriteArray(Object o, Type t)
    {
        Type type = TypeScope.GetArrayElementType(t);       
        
        system.Text.StringBuilder brackets = new system.Text.StringBuilder();

        String arrayElementName = "";
        String arrayElementNs = "";

        while (true)
        {  
            if(!(type.get_IsArray() || Type.GetType("System.Collections.IEnumerable,mscorlib", null).IsAssignableFrom(type)))
            {
                break;
            }

            XmlQualifiedName qName = GetPrimitiveTypeName(type, false);

            if (XmlQualifiedName.op_Equality_Boolean(qName, (XmlQualifiedName)null))
            {
                type = TypeScope.GetArrayElementType(type);

                brackets.Append("[]");
            }
            else
            {
                break;
            }
        }

        // Object elements are declared as anyType, since no single type describes them.
        if (type.get_FullName().equalsIgnoreCase("System.Object"))
        {
            arrayElementName = "anyType";
            arrayElementNs = "http://www.w3.org/2001/XMLSchema";
        }
        else
        {

            TypeEntry entry = GetTypeEntry(type);            

            if (entry != null)
            {
                arrayElementName = entry.typeName;
                arrayElementNs = entry.typeNs;               
            }
            else
            {
                // A type that is neither registered nor primitive makes GetPrimitiveTypeName throw
                // here.
                XmlQualifiedName qName = GetPrimitiveTypeName(type);

                arrayElementName = qName.get_Name();
                arrayElementNs = qName.get_Namespace();                
            }           
        }

        if (brackets.get_Length() > 0)
        {            
            arrayElementName = string.Concat(arrayElementName, brackets.ToString());
        }

        WriteStartElement("Array", "http://schemas.xmlsoap.org/soap/encoding/", true);
        
        // GetId reuses the id given when the array was referenced, so the href and this id match.
        writer.WriteAttributeString("id", GetId(o, false));

        if (t.get_IsArray())
        {
            array a = new array(o);

            int len = a.get_Length();

            writer.WriteAttributeString("arrayType", "http://schemas.xmlsoap.org/soap/encoding/", string.Concat(GetQualifiedName(arrayElementName, arrayElementNs), "[", Int32.ToString(len), "]"));
            
            // Each item is written as a nullable "Item" element with the element type as ambient
            // type, so null items become nil elements and only items of other types get xsi:type.
            for (int i = 0; i < len; i++)
            {
                WritePotentiallyReferencingElement("Item", "", a.GetValue(i), type, false, true);
            }
        }
        else
        {
            // A collection's count is known in advance and goes into arrayType; a plain enumerable
            // gets "[]" with no size.
            if (Type.GetType("System.Collections.ICollection,mscorlib", null).IsAssignableFrom(t))
            {
                writer.WriteAttributeString("arrayType", "http://schemas.xmlsoap.org/soap/encoding/", string.Concat(new Object[] { GetQualifiedName(arrayElementName, arrayElementNs), "[", new Int32(((ICollection)o).get_Count_ICollection()), "]" }));
            }
            else
            {
                writer.WriteAttributeString("arrayType", "http://schemas.xmlsoap.org/soap/encoding/", string.Concat(GetQualifiedName(arrayElementName, arrayElementNs), "[]"));
            }

            IEnumerator enumerator = ((IEnumerable)o).GetEnumerator_IEnumerable();

            if (enumerator != null)
            {
                while (enumerator.MoveNext_IEnumerator())
                {
                    Object currentItem = enumerator.get_Current_IEnumerator();

                    WritePotentiallyReferencingElement("Item", "", currentItem, type, false, true);
                }
            }
        }

        writer.WriteEndElement();
    }  

    /**
     * Registration record: the type used as the lookup key, the schema name and namespace used for
     * element names and xsi:type, and the callback that writes an instance's content.
     */
    public static class TypeEntry extends Objectpeer
    {
        public static final String AN_iNET = "system.xml";
        public Type type;
        public String typeName;
        public String typeNs;
        public XmlSerializationWriteCallback callback;        
    } 
}
