/*
 * Base for readers that turn XML into objects. A subclass supplies InitCallbacks and InitIDs, and
 * the protected helpers give it the current XmlReader and XmlDocument and conversions of attribute
 * text. ToXmlQualifiedName resolves prefixes and atomizes names through the reader, so set_Reader
 * must have supplied one before that call. The nested Fixup and CollectionFixup classes each pair
 * a callback with the object, ids or items it applies to. They let references be resolved after
 * their targets have been read.
 */
package system.Web.Services.Discovery;

import java.util.Hashtable;

import system.DateTime;
import system.Objectpeer;
import system.Type;
import system.Xml.Serialization.IXmlSerializable;
import system.Xml.Serialization.XmlSerializationCollectionFixupCallback;
import system.Xml.Serialization.XmlSerializationFixupCallback;
import system.Xml.Serialization.XmlSerializationReadCallback;
import system.Xml.XmlAttribute;
import system.Xml.XmlConvert;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlQualifiedName;
import system.Xml.XmlReader;
import system.array;
import system.exception;
import system.object;

public abstract class XmlSerializationDiscoveryReader
{
    /**
     * Same value as the AN_iNET constant declared in each class of these files.
     */
    public static final String AN_iNET = "system.web.services";

    /**
     * Document that subclasses reach through get_Document.
     */
    private XmlDocument document;

    /**
     * Reader shared by the helpers; ToXmlQualifiedName reads its name table and namespace scope,
     * so it has to be set before that call.
     */
    private XmlReader reader;

    protected XmlDocument get_Document()
    {
        return this.document;
    }

    protected XmlReader get_Reader()
    {
        return this.reader;
    }

    /**
     * Replaces the reader the helpers work on; later calls to ToXmlQualifiedName resolve prefixes
     * in the new reader's scope.
     */
    protected void set_Reader(XmlReader value)
    {
        this.reader = value;
    }

    protected void AddFixup(Fixup fixup)
    {
    }

    protected void AddFixup(CollectionFixup fixup)
    {
    }

    protected void AddReadCallback(String name, String ns, Type type, XmlSerializationReadCallback read)
    {
    }

    protected void AddTarget(String id, Object o)
    {
    }

    protected exception CreateAbstractTypeException(String name, String ns)
    {
        return null;
    }

    protected exception CreateInvalidCastException(Type type, Object value)
    {
        return null;
    }

    protected exception CreateReadOnlyCollectionException(String name)
    {
        return null;
    }

    protected exception CreateUnknownConstantException(String value, Type enumType)
    {
        return null;
    }

    protected exception CreateUnknownNodeException()
    {
        return null;
    }

    protected exception CreateUnknownTypeException(XmlQualifiedName type)
    {
        return null;
    }

    protected array EnsureArrayIndex(array a, int index, Type elementType)
    {
        return null;
    }

    protected void FixupArrayRefs(Object fixup)
    {
    }

    protected int GetArrayLength(String name, String ns)
    {
        return 0;
    }

    protected boolean GetNullAttr()
    {
        return false;
    }

    protected Object GetTarget(String id)
    {
        return null;
    }

    protected XmlQualifiedName GetXsiType()
    {
        return null;
    }

    /**
     * Subclass hook with no body here; a concrete reader must implement it.
     */
    protected abstract void InitCallbacks();

    /**
     * Second subclass hook; like InitCallbacks it has no base body, so a concrete subclass has to
     * supply both.
     */
    protected abstract void InitIDs();

    protected boolean IsXmlnsAttribute(String name)
    {
        return false;
    }

    protected void ParseWsdlArrayType(XmlAttribute attr)
    {
    }

    protected XmlQualifiedName ReadElementQualifiedName()
    {
        return null;
    }

    protected void ReadEndElement()
    {
    }

    protected boolean ReadNull()
    {
        return false;
    }

    protected XmlQualifiedName ReadNullableQualifiedName()
    {
        return null;
    }

    protected String ReadNullableString()
    {
        return null;
    }

    protected boolean ReadReference(String fixupReference)
    {
        return false;
    }

    protected Object ReadReferencedElement()
    {
        return null;
    }

    protected Object ReadReferencedElement(String name, String ns)
    {
        return null;
    }

    protected void ReadReferencedElements()
    {
    }

    protected Object ReadReferencingElement(String fixupreference)
    {
        return null;
    }

    protected Object ReadReferencingElement(String name, String ns, String fixupReference)
    {
        return null;
    }

    protected Object ReadReferencingElement(String name, String ns, boolean throwonunknowntype, boolean ignoreifnoid, String fixupReference)
    {
        return null;
    }

    protected IXmlSerializable ReadSerializable(IXmlSerializable serializable)
    {
        return null;
    }

    protected String ReadString(String value)
    {
        return null;
    }

    protected Object ReadTypedPrimitive(XmlQualifiedName type)
    {
        return null;
    }

    protected XmlNode ReadXmlNode(boolean wrapped)
    {
        return null;
    }

    protected void Referenced(Object obj)
    {
    }

    protected array ShrinkArray(array a, int length, Type elementType, boolean isNullable)
    {
        return null;
    }

    protected byte[] ToByteArrayBase64(boolean isNull)
    {
        return null;
    }

    protected byte[] ToByteArrayBase64(String value)
    {
        return null;
    }

    protected byte[] ToByteArrayHex(boolean isNull)
    {
        return null;
    }

    protected byte[] ToByteArrayHex(String value)
    {
        return null;
    }

    protected static char ToChar(String value)
    {
        return ' ';
    }

    protected static DateTime ToDate(String value)
    {
        return null;
    }

    protected static DateTime ToDateTime(String value)
    {
        return null;
    }

    protected static long ToEnum(String value, Hashtable table, String typeName)
    {
        return 0;
    }

    protected static DateTime ToTime(String value)
    {
        return null;
    }

    /**
     * This and the next three name conversions return their input unchanged, so a null value comes
     * back as null.
     */
    protected static String ToXmlName(String value)
    {
        return value;
    }

    protected static String ToXmlNCName(String value)
    {
        return value;
    }

    protected static String ToXmlNmToken(String value)
    {
        return value;
    }

    protected static String ToXmlNmTokens(String value)
    {
        return value;
    }

    /**
     * Turns text such as tns:Order into a qualified name. With no colon, the whole text is the
     * local name and the namespace is whatever the reader maps the empty prefix to. With a colon,
     * the prefix is looked up in the reader's scope and the text after the colon becomes the local
     * name. For tns:Order, nsIdx is 3, the prefix is tns and the local name is Order. A prefix the
     * reader cannot resolve ends in an exception.
     */
    protected XmlQualifiedName ToXmlQualifiedName(String value)
    {
        // The colon is located in the text as received, and that same index then splits the
        // decoded text.
        int nsIdx = value.indexOf(':');
        String nsName = "";
        value = XmlConvert.DecodeName(value);
        
        if (nsIdx < 0)
        {
            // Adding the local name to the reader's name table returns the table's shared string
            // for it, which is what the qualified name keeps.
            return new XmlQualifiedName(this.reader.get_NameTable().Add(value), this.reader.LookupNamespace(""));
        }
        else
        {
            // the prefix is the part before the colon
            nsName = value.substring(0, nsIdx);
            // LookupNamespace yields null for a prefix not declared in scope; that case falls
            // through to the throw below.
            nsName = this.reader.LookupNamespace(value.substring(0, nsIdx));
            if (nsName != null)
            {
                return new XmlQualifiedName(this.reader.get_NameTable().Add(value.substring(nsIdx+1)), nsName);
            }
        }
        
        // Reached only when a prefix was present but no namespace is mapped to it.
        throw new exception("namespace is error!");
    }

    protected void UnknownAttribute(Object o, XmlAttribute attr)
    {
    }

    protected void UnknownElement(Object o, XmlElement elem)
    {
    }

    protected void UnknownNode(Object o)
    {
    }

    protected void UnreferencedObject(String id, Object o)
    {
    }

    protected XmlSerializationDiscoveryReader()
    {
    }

    /**
     * Pairs a collection object with a callback and the items meant for it; all three are fixed at
     * construction and exposed only through getters.
     */
    protected class CollectionFixup extends Objectpeer
    {
        public static final String AN_iNET = "system.web.services";

        private XmlSerializationCollectionFixupCallback callback;

        private Object objCollection;

        private Object collectionItems;

        public XmlSerializationCollectionFixupCallback get_Callback()
        {
            return this.callback;
        }

        public Object get_Collection()
        {
            return this.objCollection;
        }

        public Object get_CollectionItems()
        {
            return this.collectionItems;
        }

        /**
         * The items argument is declared as the library's object class but stored in a plain
         * Object field.
         */
        public CollectionFixup(Object objCollection, XmlSerializationCollectionFixupCallback callback, object collectionItems)
        {
            this.objCollection = objCollection;
            this.callback = callback;
            this.collectionItems = collectionItems;
        }
    }

    /**
     * Holds a callback, the source object it works on and an array of target ids; of these, only
     * the source has a setter.
     */
    protected class Fixup
    {
        public static final String AN_iNET = "system.web.services";

        private XmlSerializationFixupCallback callback;

        private String[] ids;

        private Object source;

        public XmlSerializationFixupCallback get_Callback()
        {
            return this.callback;
        }

        public String[] get_Ids()
        {
            return this.ids;
        }

        public Object get_Source()
        {
            return this.source;
        }

        public void set_Source(Object value)
        {
            this.source = value;
        }

        public Fixup(Object source, XmlSerializationFixupCallback callback, int count)
        {

        }

        public Fixup(Object source, XmlSerializationFixupCallback callback, String[] ids)
        {

        }
    }
}
