/*
 * Abstract base for reading serialized XML into description objects. It holds an XML reader that
 * subclasses set through set_Reader, plus a document field. Subclasses must implement
 * InitCallbacks and InitIDs. Its helper methods return fixed values, or hand back their input
 * unchanged. The nested Fixup and CollectionFixup types carry callback data for objects that need
 * a later fix-up.
 */
package system.Web.Services.Description;

import java.util.Hashtable;

import system.DateTime;
import system.Objectpeer;
import system.Type;
import system.Xml.Serialization.IXmlSerializable;
import system.Xml.Serialization.XmlSerializationCollectionFixupCallback;
import system.Xml.Serialization.XmlSerializationFixupCallback;
import system.Xml.Serialization.XmlSerializationReadCallback;
import system.Xml.XmlAttribute;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlQualifiedName;
import system.Xml.XmlReader;
import system.array;
import system.exception;
import system.object;

	public abstract class XmlSerializationDecriptionReader extends Objectpeer  {
	
		private XmlDocument document;
		private XmlReader reader;
		public static final String AN_iNET = "system.web.services";


    		protected XmlDocument get_Document() { return document; }

    		protected XmlReader get_Reader() { return reader; }

    		/**
    		 * The reader is the only piece of state that subclasses can assign; get_Reader returns
    		 * whatever was last set, or null before any call.
    		 */
    		protected void set_Reader(XmlReader value) { reader = value; }

    		protected abstract void InitCallbacks();

    		protected abstract void InitIDs();

    		protected void AddFixup(Fixup fixup) { }

    		protected void AddFixup(CollectionFixup fixup) { }

    		protected void AddReadCallback(String name, String ns, Type type, XmlSerializationReadCallback read) { }

    		protected void AddTarget(String id, Object target) { }

    		protected exception CreateAbstractTypeException(String name, String ns) { return null; }

    		protected exception CreateInvalidCastException(Type type, Object value) { return null; }

    		protected exception CreateReadOnlyCollectionException(String name) { return null; }

    		protected exception CreateUnknownConstantException(String value, Type type) { return null; }

    		protected exception CreateUnknownNodeException() { return null; }

    		protected exception CreateUnknownTypeException(XmlQualifiedName type) { return null; }

    		protected array EnsureArrayIndex(array a, int index, Type elementType) { return null; }

    		protected void FixupArrayRefs(Object fixup) { }

    		protected int GetArrayLength(String name, String ns) { return 0; }

    		protected boolean GetNullAttr() { return false; }

    		protected Object GetTarget(String id) { return null; }

    		protected XmlQualifiedName GetXsiType() { return null; }

    		protected boolean IsXmlnsAttribute(String name) { return false; }

    		protected void ParseWsdlArrayType(XmlAttribute attr) { }

    		protected XmlQualifiedName ReadElementQualifiedName() { return null; }

    		protected void ReadEndElement() { }

    		protected boolean ReadNull() { return false; }

    		protected XmlQualifiedName ReadNullableQualifiedName() { return null; }

    		protected String ReadNullableString() { return null; }

    		protected boolean ReadReference(String fixupReference) { return false; }

    		protected Object ReadReferencedElement() { return null; }

    		protected Object ReadReferencedElement(String name, String ns) { return null; }

    		protected void ReadReferencedElements() { }

    		protected Object ReadReferencingElement(String fixupreference) { return null; }

    		protected Object ReadReferencingElement(String name, String ns, String fixupReference) { return null; }

    		protected Object ReadReferencingElement(String name, String ns, boolean throwonunknowntype, boolean ignoreifnoid, String fixupreference) { return null; }

    		protected IXmlSerializable ReadSerializable(IXmlSerializable serializable) { return null; }

    		protected String ReadString(String value) { return null; }

    		protected Object ReadTypedPrimitive(XmlQualifiedName type) { return null; }

    		protected XmlNode ReadXmlNode(boolean wrapped) { return null; }

    		protected void Referenced(Object obj) { }

    		protected array ShrinkArray(array a, int length, Type elementType, boolean isnullable) { return null; }

    		protected byte[] ToByteArrayBase64(boolean isNull) { return null; }

    		protected byte[] ToByteArrayBase64(String value) { return null; }

    		protected byte[] ToByteArrayHex(boolean isnull) { return null; }

    		protected byte[] ToByteArrayHex(String value) { return null; }

    		/**
    		 * Returns a space character whatever the input.
    		 */
    		protected static char ToChar(String value) { return ' '; }

    		protected static DateTime ToDate(String value) { return null; }

    		protected static DateTime ToDateTime(String value) { return null; }

    		protected static long ToEnum(String value, Hashtable values, String typeName) { return 0; }

    		protected static DateTime ToTime(String value) { return null; }

    		/**
    		 * This method and the three XML-name helpers below return their argument unchanged, so
    		 * a null input gives null.
    		 */
    		protected static String ToXmlName(String value) { return value; }

    		protected static String ToXmlNCName(String value) { return value; }

    		protected static String ToXmlNmToken(String value) { return value; }

    		protected static String ToXmlNmTokens(String value) { return value; }

    		/**
    		 * The value is passed to the single-argument qualified name constructor, so the
    		 * resulting name has no separate namespace argument.
    		 */
    		protected XmlQualifiedName ToXmlQualifiedName(String value) {
		
			XmlQualifiedName q;
			q = new XmlQualifiedName(value);
			return q; 
		
		}

    		protected void UnknownAttribute(Object o, XmlAttribute attr) { }

    		protected void UnknownElement(Object o, XmlElement elem) { }

    		protected void UnknownNode(Object o) { }

    		protected void UnreferencedObject(String id, Object o) { }

    		/**
    		 * Protected, so instances come only from subclasses.
    		 */
    		protected XmlSerializationDecriptionReader() { }
    


    		/**
    		 * As a non-static inner class, each Fixup must be created through an instance of the
    		 * enclosing reader.
    		 */
    		protected class Fixup {
    			public static final String AN_iNET = "system.web.services";
        		private XmlSerializationFixupCallback callback;
        		private String[] ids;
        		private Object source;

		    /**
		     * The three getters return the private fields; of these, only the source also has a
		     * setter.
		     */
		    public XmlSerializationFixupCallback get_Callback() {return callback;}

		    public String[] get_Ids() {return ids;}

		    public Object get_Source() { return source; }			

		    public void set_Source(Object value) { source = value; }    

        public Fixup(Object objSource, XmlSerializationFixupCallback callback, int integer) { }

        public Fixup(Object objSource, XmlSerializationFixupCallback callback, String[] strings) { }
    }

    /**
     * Also a non-static inner class, so creating one needs an enclosing reader instance.
     */
    protected class CollectionFixup extends Objectpeer  {
    

        		private XmlSerializationCollectionFixupCallback callback;
        		private Object objCollection;
        		private Object collectionItems;
    
		public static final String AN_iNET = "system.web.services";

        		public XmlSerializationCollectionFixupCallback get_Callback() { return callback; }

        		public Object get_Collection() { return objCollection; }

        		public Object get_CollectionItems() { return collectionItems; }

        		/**
        		 * Stores the collection, callback and items exactly as passed; the items parameter
        		 * is declared with the lowercase object type but is kept in an Object field.
        		 */
        		public CollectionFixup(Object collection, XmlSerializationCollectionFixupCallback callback, object value) {
            			this.objCollection = collection;
            			this.callback = callback;
            			this.collectionItems = value;
		}
    
	}


}
