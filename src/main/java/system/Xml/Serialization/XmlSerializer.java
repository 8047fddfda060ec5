/*
 * Serializes objects to XML and reads them back, choosing per instance among a compiled
 * TempAssembly invoked by method index, a schema writer for XmlSchema values, and fixed
 * simple-type writers and readers keyed by the value's Java class or the root element's local
 * name. Constructors pick the path by setting tempAssembly or the isXmlSchema and isDos flags; the
 * Type-only constructor also shares TempAssemblies through a static cache. Stream and text
 * overloads wrap their argument in an XML text reader or writer and funnel into the XmlWriter and
 * XmlReader overloads, which wrap failures in InvalidOperationException.
 */
package system.Xml.Serialization;

import system.Delegate;
import system.IO.Stream;
import system.IO.TextReader;
import system.IO.TextWriter;
import system.Int32;
import system.InvalidOperationException;
import system.NotImplementedException;
import system.NotSupportedException;
import system.Objectpeer;
import system.Reflection.TargetInvocationException;
import system.Type;
import system.Xml.Formatting;
import system.Xml.Res;
import system.Xml.Schema.Schema_Writer;
import system.Xml.WhitespaceHandling;
import system.Xml.XmlReader;
import system.Xml.XmlTextReader;
import system.Xml.XmlTextWriter;
import system.Xml.XmlWriter;
import system.exception;

public class XmlSerializer extends Objectpeer {
	
	public final static String AN_iNET="system.xml";
	/**
	 * Compiled reader and writer for one or more mappings; when null, Serialize takes the schema
	 * or simple-type paths and Deserialize uses the simple-type readers or CreateReader.
	 */
	TempAssembly tempAssembly;
	/**
	 * Selects which mapping inside tempAssembly this instance uses; it stays 0 except for
	 * serializers made by FromMappings, where serializer i gets index i.
	 */
	int methodIndex;
	/**
	 * Holds the unknown-node, attribute, element and unreferenced-object handlers plus the sender;
	 * the same object is passed to every reader Init and to InvokeReader, so handlers added after
	 * construction still take effect.
	 */
	XmlDeserializationEvents events;
	/**
	 * Shared by all instances; only the Type-only constructor reads or fills it, so repeated
	 * construction for the same type reuses one TempAssembly.
	 */
	static TempAssemblyCache cache;
	/**
	 * Used whenever a caller passes null or an empty namespace set, so the output then declares
	 * the xsi and xsd prefixes.
	 */
	static XmlSerializerNamespaces defaultNamespaces;
	boolean isXmlSchema;
	/**
	 * When set, Integer, Long and Short values go to the unsigned writers instead; for example an
	 * Integer 5 is written by Write_unsignedInt rather than Write_int.
	 */
	boolean isUnint;
	/**
	 * Passed to each simple-type writer; the Type-only constructor sets it for primitive types and
	 * types accepted by isSimple.
	 */
	boolean isDos;
	/**
	 * Class used to pick a simple-type writer when the object to serialize is null.
	 */
	Class returnType;
	/**
	 * Handed to every simple-type writer; this initial value applies until set_ReturnNamespace
	 * replaces it.
	 */
	String returnNamespace = "http://tempuri.org/";
	
	static { 
		// Runs once when the class loads, so the cache and the default prefixes exist before any
		// constructor or Serialize call reads them.
		defaultNamespaces = new XmlSerializerNamespaces();
		cache=new TempAssemblyCache();
		defaultNamespaces.Add("xsi", "http://www.w3.org/2001/XMLSchema-instance");
		defaultNamespaces.Add("xsd", "http://www.w3.org/2001/XMLSchema");
	}
	
	public XmlSerializer() {
		events=new XmlDeserializationEvents();
		isXmlSchema=false;
		isUnint=false;
		isDos=false;
		returnType=null;
		// Every constructor sets sender so event handlers receive the serializer that raised the
		// event.
		events.sender=this;
	}
	/**
	 * Used only by FromMappings, where many instances share one TempAssembly and differ only by
	 * methodIndex.
	 */
	private XmlSerializer(TempAssembly tempAssembly, int methodIndex) {
		events=new XmlDeserializationEvents();
		isXmlSchema=false;
		isUnint=false;
		isDos=false;
		returnType=null;
		this.tempAssembly = tempAssembly;
		this.methodIndex = methodIndex;
		events.sender=this;
	}
	
	
	public XmlSerializer(Type type, XmlAttributeOverrides overrides, Type[] extraTypes, XmlRootAttribute root, String defaultNamespace) {
		events=new XmlDeserializationEvents();
		isXmlSchema=false;
		isUnint=false;
		isDos=false;
		returnType=null;
		// Overrides and defaultNamespace shape how the importer maps members; each extra type is
		// registered before the root type is imported.
		XmlReflectionImporter importer = new XmlReflectionImporter(overrides,defaultNamespace);
		// extraTypes must be non-null; the convenience overloads below pass an empty array rather
		// than null.
		for(int i=0; i<extraTypes.length; i++) importer.IncludeType(extraTypes[i]);
		this.tempAssembly = GenerateTempAssembly(importer.ImportTypeMapping(type, root));
		
		events.sender=this;
	}
	
	/**
	 * These four overloads fill the unused arguments with null and an empty extra-type array, then
	 * defer to the full constructor, which neither reads nor fills the static cache.
	 */
	public XmlSerializer(Type type, String defaultNamespace) {
		this(type, null, new Type[0], null, defaultNamespace);
	}
	
	public XmlSerializer(Type type, XmlRootAttribute root) {
		this(type, null, new Type[0], root, null);
	}
	
	public XmlSerializer(Type type, Type[] extraTypes) {
		this(type, null, extraTypes, null, null);
	}
	
	public XmlSerializer(Type type, XmlAttributeOverrides overrides) {
		this(type, overrides, new Type[0], null, null);
	}
	
	
	public XmlSerializer(XmlTypeMapping xmlTypeMapping) {
		events=new XmlDeserializationEvents();
		isXmlSchema=false;
		isUnint=false;
		isDos=false;
		returnType=null;
		this.tempAssembly = GenerateTempAssembly(xmlTypeMapping);
		events.sender=this;
	}
	
	/**
	 * Checks run in order and stop at the first match: a cached TempAssembly, XmlSchema, a
	 * primitive, then a type accepted by isSimple; only when none match is a mapping imported,
	 * compiled and cached. For example, String sets isDos and leaves tempAssembly null, so
	 * Serialize later reaches the simple-type fallback.
	 */
	public XmlSerializer(Type c ) {
		events=new XmlDeserializationEvents();
		isXmlSchema=false;
		isUnint=false;
		isDos=false;
		returnType=null;
		events.sender=this;
		tempAssembly = cache.get_Item(c);
		if (tempAssembly!=null) {
			return;
		}
		
		// Schema values bypass mapping entirely; Serialize routes them to Schema_Writer by this
		// flag.
		if (c.get_Class()==system.Xml.Schema.XmlSchema.class) {
			isXmlSchema=true;
			return;
		}
		
		if (c.get_IsPrimitive()) {
			isDos=true;
			return;
		}

		if (this.isSimple(c)) {
			isDos=true;
			return;
		}
		
		XmlReflectionImporter importer = new XmlReflectionImporter();
		this.tempAssembly = GenerateTempAssembly(importer.ImportTypeMapping(c ));
		cache.Add(c, tempAssembly);
	}
	
	/**
	 * Accepts the non-primitive types that the simple-type writer handles directly: both string
	 * classes, DataSet and Decimal.
	 */
	private boolean isSimple(Type t) {
		Class c=t.get_JavaClass();
		if (c==String.class || c==system.string.class) return true;
		if (c==system.Data.DataSet.class ) return true;
		if (c==system.Decimal.class) return true;
		
		return false;
		
	}
	/**
	 * Wraps the single mapping in a one-element array, which matches callers that leave
	 * methodIndex at 0; false is the isServer argument that FromMappings otherwise passes through.
	 */
	public static TempAssembly GenerateTempAssembly(XmlTypeMapping xmlTypeMapping) {
		XmlMapping[] mappings = new XmlMapping[1];
		mappings[0] = xmlTypeMapping;
		return new TempAssembly(mappings, false);
	}
	
	public void Serialize(TextWriter textWriter, Object o) {
		Serialize(textWriter, o, null);
	}
	
	/**
	 * Output is indented two spaces per level; the XmlWriter overload then does the dispatch and
	 * flushing.
	 */
	public void Serialize(TextWriter textWriter, Object o, XmlSerializerNamespaces namespaces) {
		
		XmlTextWriter xmlWriter = new XmlTextWriter(textWriter);
		xmlWriter.set_Formatting(Formatting.Indented);
		xmlWriter.set_Indentation(2);
		this.Serialize(xmlWriter, o, namespaces);
		
	}

	public void Serialize(Stream stream, Object o) {
		Serialize(stream, o, null);
	}
	/**
	 * Same formatting as the TextWriter overload, with the encoding argument left null.
	 */
	public void Serialize(Stream stream, Object o, XmlSerializerNamespaces namespaces) {
		
		XmlTextWriter xmlWriter = new XmlTextWriter(stream, null);
		xmlWriter.set_Formatting(Formatting.Indented);
		xmlWriter.set_Indentation(2);
		this.Serialize(xmlWriter, o, namespaces);
		
	}
	
	public void Serialize(XmlWriter xmlWriter, Object o) {
		Serialize(xmlWriter, o, null);
	}
	/**
	 * Tries each path in turn: the TempAssembly writer when one exists, the schema writer for
	 * XmlSchema values, a writer from CreateWriter, and finally the simple-type writers chosen by
	 * the value's class. Any exception that escapes, including the rethrown one when no simple
	 * type matches, is wrapped by the outer catch.
	 */
	public void Serialize(XmlWriter xmlWriter, Object o, XmlSerializerNamespaces namespaces) {
		XmlSerializationWriter writer = null;
		XmlSerializationWriter1_SimpleType simpleWriter = null;
		XmlSerializerNamespaces ns=null;
		Class c=null;
		try {
			if (tempAssembly!=null) {
				// A null or empty namespace set falls back to the xsi and xsd defaults; the same
				// rule repeats before every writer Init below.
				if (namespaces==null || namespaces.get_Count()==0) ns=defaultNamespaces; else ns=namespaces;
				// methodIndex selects this serializer's mapping when the TempAssembly holds
				// several, as with FromMappings.
				tempAssembly.InvokeWriter(this.methodIndex, xmlWriter, o, ns.get_NamespaceList());
				// Flushing before returning pushes buffered output to the caller's writer; every
				// branch below does the same.
				xmlWriter.Flush();
				return; 
			} else {
				if (isXmlSchema) {										
					
					Schema_Writer sw=new Schema_Writer();
					
					// Unlike the other paths, the caller's namespaces are passed unchanged here,
					// without the default substitution.
					sw.Init(xmlWriter, namespaces);
					sw.Write59_schema(o);
					
					
					xmlWriter.Flush();
					return;
				}
				try {
					
					// CreateWriter in this class throws NotImplementedException, so unless a
					// subclass overrides it and Serialize(Object, XmlSerializationWriter), control
					// passes to the catch below.
					writer = CreateWriter();
					if (namespaces==null || namespaces.get_Count()==0) ns=defaultNamespaces; else ns=namespaces;
					writer.Init(xmlWriter, ns.get_NamespaceList());
					this.Serialize(o, writer);
					xmlWriter.Flush();
					return;
				
				} catch (Exception ee) {
					// no generated writer: fall back to the simple-type writers
					if (o!=null) c=o.getClass(); else c=returnType;
					if (c.isArray()) {
						c=c.getComponentType();
						// Primitive and boxed byte components both go to the base64Binary writer.
						if (c==byte.class || c==Byte.class || c==system.BYte.class) {
							simpleWriter=new XmlSerializationWriter1_SimpleType(isDos, returnNamespace);
							if (namespaces==null || namespaces.get_Count()==0) ns=defaultNamespaces; else ns=namespaces;
							simpleWriter.Init(xmlWriter, ns.get_NamespaceList());
							simpleWriter.Write_base64Binary(o);
							xmlWriter.Flush();
							return;
						}
					}
					if (c==Double.class || c==system.DOuble.class) {
						simpleWriter=new XmlSerializationWriter1_SimpleType(isDos, returnNamespace);
						if (namespaces==null || namespaces.get_Count()==0) ns=defaultNamespaces; else ns=namespaces;
						simpleWriter.Init(xmlWriter, ns.get_NamespaceList());
						simpleWriter.Write_double(o);
						xmlWriter.Flush();
						return;
					}
					// Integer and Int32 share this branch; isUnint decides whether the value is
					// written as int or unsignedInt, and the Long and Short branches below follow
					// the same rule.
					if (c==Integer.class || c==Int32.class) {
						simpleWriter=new XmlSerializationWriter1_SimpleType(isDos, returnNamespace);
						if (namespaces==null || namespaces.get_Count()==0) ns=defaultNamespaces; else ns=namespaces;
						simpleWriter.Init(xmlWriter, ns.get_NamespaceList());
						if (isUnint)
							simpleWriter.Write_unsignedInt(o);
						else
							simpleWriter.Write_int(o);
						xmlWriter.Flush();
						return;
					}
					// The unsigned wrapper classes always use the unsigned writers, whatever
					// isUnint holds.
					if (c==system.UInt32.class) {
						simpleWriter=new XmlSerializationWriter1_SimpleType(isDos, returnNamespace);
						if (namespaces==null || namespaces.get_Count()==0) ns=defaultNamespaces; else ns=namespaces;
						simpleWriter.Init(xmlWriter, ns.get_NamespaceList());
						simpleWriter.Write_unsignedInt(o);
						xmlWriter.Flush();
						return;
					}
					if (c==Float.class || c==system.Single.class) {
						simpleWriter=new XmlSerializationWriter1_SimpleType(isDos, returnNamespace);
						if (namespaces==null || namespaces.get_Count()==0) ns=defaultNamespaces; else ns=namespaces;
						simpleWriter.Init(xmlWriter, ns.get_NamespaceList());
						simpleWriter.Write_float(o);
						xmlWriter.Flush();
						return;
					}
					if (c==Character.class || c==system.Char.class) {
						simpleWriter=new XmlSerializationWriter1_SimpleType(isDos, returnNamespace);
						if (namespaces==null || namespaces.get_Count()==0) ns=defaultNamespaces; else ns=namespaces;
						simpleWriter.Init(xmlWriter, ns.get_NamespaceList());
						simpleWriter.Write_char(o);
						xmlWriter.Flush();
						return;
					}
					if (c==Long.class || c==system.Int64.class) {
						simpleWriter=new XmlSerializationWriter1_SimpleType(isDos, returnNamespace);
						if (namespaces==null || namespaces.get_Count()==0) ns=defaultNamespaces; else ns=namespaces;
						simpleWriter.Init(xmlWriter, ns.get_NamespaceList());
						if (isUnint)
							simpleWriter.Write_unsignedLong(o);
						else
							simpleWriter.Write_long(o);
						xmlWriter.Flush();
						return;
					}
					if (c==system.UInt64.class) {
						simpleWriter=new XmlSerializationWriter1_SimpleType(isDos, returnNamespace);
						if (namespaces==null || namespaces.get_Count()==0) ns=defaultNamespaces; else ns=namespaces;
						simpleWriter.Init(xmlWriter, ns.get_NamespaceList());
						simpleWriter.Write_unsignedLong(o);
						xmlWriter.Flush();
						return;
					}
					if (c==Boolean.class || c==system.BOolean.class) {
						simpleWriter=new XmlSerializationWriter1_SimpleType(isDos, returnNamespace);
						if (namespaces==null || namespaces.get_Count()==0) ns=defaultNamespaces; else ns=namespaces;
						simpleWriter.Init(xmlWriter, ns.get_NamespaceList());
						simpleWriter.Write_boolean(o);
						xmlWriter.Flush();
						return;
					}
					if (c==Short.class || c==system.Int16.class) {
						simpleWriter=new XmlSerializationWriter1_SimpleType(isDos, returnNamespace);
						if (namespaces==null || namespaces.get_Count()==0) ns=defaultNamespaces; else ns=namespaces;
						simpleWriter.Init(xmlWriter, ns.get_NamespaceList());
						if (isUnint)
							simpleWriter.Write_unsignedShort(o);
						else
							simpleWriter.Write_short(o);
						xmlWriter.Flush();
						return;
					}
					if (c==system.UInt16.class) {
						simpleWriter=new XmlSerializationWriter1_SimpleType(isDos, returnNamespace);
						if (namespaces==null || namespaces.get_Count()==0) ns=defaultNamespaces; else ns=namespaces;
						simpleWriter.Init(xmlWriter, ns.get_NamespaceList());
						simpleWriter.Write_unsignedShort(o);
						xmlWriter.Flush();
						return;
					}
					// A lone Byte is written as unsignedByte, while a byte array was already taken
					// by the base64Binary branch above.
					if (c==Byte.class || c==system.BYte.class) {
						simpleWriter=new XmlSerializationWriter1_SimpleType(isDos, returnNamespace);
						if (namespaces==null || namespaces.get_Count()==0) ns=defaultNamespaces; else ns=namespaces;
						simpleWriter.Init(xmlWriter, ns.get_NamespaceList());
						simpleWriter.Write_unsignedByte(o);
						xmlWriter.Flush();
						return;
					}
					if (c==String.class || c==system.string.class) {
						simpleWriter=new XmlSerializationWriter1_SimpleType(isDos, returnNamespace);
						if (namespaces==null || namespaces.get_Count()==0) ns=defaultNamespaces; else ns=namespaces;
						simpleWriter.Init(xmlWriter, ns.get_NamespaceList());
						simpleWriter.Write_String(o);
						xmlWriter.Flush();
						return;
					}
					if (c==system.Data.DataSet.class) {
						simpleWriter=new XmlSerializationWriter1_SimpleType(isDos, returnNamespace);
						if (namespaces==null || namespaces.get_Count()==0) ns=defaultNamespaces; else ns=namespaces;
						simpleWriter.Init(xmlWriter, ns.get_NamespaceList());
						simpleWriter.Write_DataSet(o);
						xmlWriter.Flush();
						return;
					}
					if (c==system.DateTime.class) {
						simpleWriter=new XmlSerializationWriter1_SimpleType(isDos, returnNamespace);
						if (namespaces==null || namespaces.get_Count()==0) ns=defaultNamespaces; else ns=namespaces;
						simpleWriter.Init(xmlWriter, ns.get_NamespaceList());
						simpleWriter.Write_dateTime(o);
						xmlWriter.Flush();
						return;
					}
					if (c==system.Decimal.class) {
						simpleWriter=new XmlSerializationWriter1_SimpleType(isDos, returnNamespace);
						if (namespaces==null || namespaces.get_Count()==0) ns=defaultNamespaces; else ns=namespaces;
						simpleWriter.Init(xmlWriter, ns.get_NamespaceList());
						simpleWriter.Write_decimal(o);
						xmlWriter.Flush();
						return;
					}
					// No simple type matched, so the original failure from the writer path is
					// rethrown into the outer catch.
					throw ee;
				}
			}
		} catch (Exception e) {
			// GetException converts the Java exception into the library's exception type so the
			// cast on the next line holds; a TargetInvocationException is then unwrapped so the
			// caller sees the error raised inside the invoked writer.
			e = exception.GetException(e);
			exception inner = (exception) e;
			if (inner instanceof TargetInvocationException) {
				inner = inner.get_InnerException();
			}
			throw new InvalidOperationException(Res.GetString("XmlGenError"), inner);
		}
	}
	/**
	 * Whitespace is kept only where significant, normalization is turned on and no resolver is set
	 * before parsing; the TextReader overload below applies the same settings.
	 */
	public Object Deserialize(Stream stream) {
		XmlTextReader xmlReader = new XmlTextReader(stream);
		xmlReader.set_WhitespaceHandling(WhitespaceHandling.Significant);
		xmlReader.set_Normalization(true);
		xmlReader.set_XmlResolver(null);
		return Deserialize(xmlReader);
	}
	
	public Object Deserialize(TextReader textReader) {
		XmlTextReader xmlReader = new XmlTextReader(textReader);
		xmlReader.set_WhitespaceHandling(WhitespaceHandling.Significant);
		xmlReader.set_Normalization(true);
		xmlReader.set_XmlResolver(null);
		return Deserialize(xmlReader);
	}
	
	/**
	 * Dispatches on the root element's local name, and the names are checked before the mapped
	 * reader, so a root element named, for example, int is read by the simple-type reader whatever
	 * type this serializer was built for. Only when no name matches does it use the TempAssembly
	 * or CreateReader.
	 */
	public Object Deserialize(XmlReader xmlReader) {
		Object o = null;
		// MoveToContent skips the declaration, comments and whitespace so the local name read next
		// is that of the root element.
		xmlReader.MoveToContent();
		String s=xmlReader.get_LocalName();
		
		try {
			if(s.equals("double")) {
				XmlSerializationReader1_SimpleType simpleReader = new XmlSerializationReader1_SimpleType();
				// Each simple reader receives the shared events so the registered handlers fire
				// for these types too.
				simpleReader.Init(xmlReader, events);
				o = simpleReader.Read_double();
				return o;
				}
				
			if(s.equals("int")) {
				XmlSerializationReader1_SimpleType simpleReader = new XmlSerializationReader1_SimpleType();
				simpleReader.Init(xmlReader, events);
				o = simpleReader.Read_int();
				
				return o;
				}
			if(s.equals("float")) {
				XmlSerializationReader1_SimpleType simpleReader = new XmlSerializationReader1_SimpleType();
				simpleReader.Init(xmlReader, events);
				o = simpleReader.Read_float();
				
				return o;
				}
				
			if(s.equals("long")) {
				XmlSerializationReader1_SimpleType simpleReader = new XmlSerializationReader1_SimpleType();
				simpleReader.Init(xmlReader, events);
				o = simpleReader.Read_long();
				
				return o;
				}
				
			if(s.equals("boolean")) {
				XmlSerializationReader1_SimpleType simpleReader = new XmlSerializationReader1_SimpleType();
				simpleReader.Init(xmlReader, events);
				o = simpleReader.Read_boolean();
				
				return o;
				}

			if(s.equals("short")) {
				XmlSerializationReader1_SimpleType simpleReader = new XmlSerializationReader1_SimpleType();
				simpleReader.Init(xmlReader, events);
				o = simpleReader.Read_short();
				
				return o;
				}

				
				
			if(s.equals("unsignedByte")) {
				XmlSerializationReader1_SimpleType simpleReader = new XmlSerializationReader1_SimpleType();
				simpleReader.Init(xmlReader, events);
				o = simpleReader.Read_unsignedByte();
				
				return o;
				}
			if(s.equals("string")) {
				XmlSerializationReader1_SimpleType simpleReader = new XmlSerializationReader1_SimpleType();
				simpleReader.Init(xmlReader, events);
				o = simpleReader.Read_String();
				
				return o;
				}
			if(s.equals("DataSet")) {
				XmlSerializationReader1_SimpleType simpleReader = new XmlSerializationReader1_SimpleType();
				simpleReader.Init(xmlReader, events);
				o = simpleReader.Read_DataSet();
				
				return o;
				}
				
			// The comparison is exact and case-sensitive, so only the lowercase spelling datetime
			// selects this branch.
			if(s.equals("datetime")) {
				XmlSerializationReader1_SimpleType simpleReader = new XmlSerializationReader1_SimpleType();
				simpleReader.Init(xmlReader, events);
				o = simpleReader.Read_dateTime();
				
				return o;
				}
			if(s.equals("decimal")) {
				XmlSerializationReader1_SimpleType simpleReader = new XmlSerializationReader1_SimpleType();
				simpleReader.Init(xmlReader, events);
				o = simpleReader.Read_decimal();
				
				return o;
				}
			if(s.equals("unsignedInt")) {
				XmlSerializationReader1_SimpleType simpleReader = new XmlSerializationReader1_SimpleType();
				simpleReader.Init(xmlReader, events);
				o = simpleReader.Read_unsignedInt();
				
				return o;
				}
				
			if(s.equals("unsignedLong")) {
				XmlSerializationReader1_SimpleType simpleReader = new XmlSerializationReader1_SimpleType();
				simpleReader.Init(xmlReader, events);
				o = simpleReader.Read_unsignedLong();
				
				return o;
				}
			
			if(s.equals("unsignedShort")) {
				XmlSerializationReader1_SimpleType simpleReader = new XmlSerializationReader1_SimpleType();
				simpleReader.Init(xmlReader, events);
				o = simpleReader.Read_unsignedShort();
				
				return o;
			}

			// CreateReader and Deserialize(XmlSerializationReader) throw NotImplementedException
			// in this class, so this branch ends in the catch below unless a subclass overrides
			// both.
			if (tempAssembly==null) {
				XmlSerializationReader reader = CreateReader();
					reader.Init(xmlReader, events);
				o = Deserialize(reader);
				return o;
			} else {
				o = tempAssembly.InvokeReader(methodIndex, xmlReader, events);
				return o;
			}
		} catch (Exception e) {
			e = exception.GetException(e);
			exception inner = (exception) e;
			if (inner instanceof TargetInvocationException) {
				inner = inner.get_InnerException();
			}
			// When the reader tracks positions, the message carries the line number and column
			// reached at the failure, converted to strings for the resource template.
			if (xmlReader instanceof XmlTextReader) {
				throw new InvalidOperationException(Res.GetString("XmlSerializeErrorDetails", new Object[] { Int32.ToString(((XmlTextReader)xmlReader).get_LineNumber()), Int32.ToString(((XmlTextReader)xmlReader).get_LinePosition())}), inner);
			}
			throw new InvalidOperationException(Res.GetString("XmlSerializeError"), inner);
		}
	}
			
	
	/**
	 * With no TempAssembly the answer is always true, so a simple-type or schema serializer
	 * accepts any root element here; otherwise the check is delegated for this serializer's
	 * mapping index.
	 */
	public boolean CanDeserialize(XmlReader xmlReader) {
		if (this.tempAssembly != null) {
			return this.tempAssembly.CanRead(this.methodIndex, xmlReader);
		}
		return true;
	}
	
	/**
	 * All mappings compile into one TempAssembly, and serializer i is bound to mapping i through
	 * methodIndex, so the returned array lines up with the input. An empty input returns an empty
	 * array without building a TempAssembly.
	 */
	public static XmlSerializer[] FromMappings(XmlMapping[] mappings, boolean isServer) {
		if (mappings.length == 0) {
			return new XmlSerializer[0];
		}
		
		TempAssembly tempAssembly = new TempAssembly(mappings, isServer);
		XmlSerializer[] serializers = new XmlSerializer[mappings.length];
		for (int i = 0; i < serializers.length; i++) {
			serializers[i] = new XmlSerializer(tempAssembly, i);
		}
		return serializers;
	}
	
	
	public static XmlSerializer[] FromMappings(XmlMapping[] mappings) {
		throw new NotSupportedException("To be supplied!");
	}
	
	
	/**
	 * One importer is reused for every type and the mappings keep the order of types, so result i
	 * serializes types[i]; isServer is passed as false.
	 */
	public static XmlSerializer[] FromTypes(Type[] types) {
		XmlReflectionImporter importer = new XmlReflectionImporter();
		XmlTypeMapping[] mapps = new XmlTypeMapping[types.length];
		for (int i = 0; i < types.length; i++) {
			mapps[i] = importer.ImportTypeMapping(types[i]);
		}
		return FromMappings(mapps, false);
	}

	
	/**
	 * Delegate.Combine appends the handler to the existing chain and the result is stored back
	 * into events, which later Deserialize calls hand to their readers.
	 */
	public void add_UnknownNode(XmlNodeEventHandler value) {
		events.onUnknownNode=(XmlNodeEventHandler)Delegate.Combine(events.onUnknownNode, value);
	}
	
	/**
	 * Delegate.Remove drops the handler from the chain; the remaining add_ and remove_ pairs
	 * follow the same pattern for their own event.
	 */
	public void remove_UnknownNode(XmlNodeEventHandler value) {
		events.onUnknownNode = (XmlNodeEventHandler)Delegate.Remove(events.onUnknownNode, value);
	}
	
	public void add_UnknownAttribute(XmlAttributeEventHandler value) {
		events.onUnknownAttribute = (XmlAttributeEventHandler)Delegate.Combine(events.onUnknownAttribute, value);
	}
	
	public void remove_UnknownAttribute(XmlAttributeEventHandler value) {
		events.onUnknownAttribute = (XmlAttributeEventHandler)Delegate.Remove(events.onUnknownAttribute, value);
	}
	
	public void add_UnknownElement(XmlElementEventHandler value) {
		events.onUnknownElement = (XmlElementEventHandler)Delegate.Combine(events.onUnknownElement, value);
	}
	
	public void remove_UnknownElement(XmlElementEventHandler value) {
		events.onUnknownElement = (XmlElementEventHandler)Delegate.Remove(events.onUnknownElement, value);
	}
	
	public void add_UnreferencedObject(UnreferencedObjectEventHandler value) {
		events.onUnreferencedObject = (UnreferencedObjectEventHandler)Delegate.Combine(events.onUnreferencedObject, value);
	}
	
	public void remove_UnreferencedObject(UnreferencedObjectEventHandler value) {
		events.onUnreferencedObject = (UnreferencedObjectEventHandler)Delegate.Remove(events.onUnreferencedObject, value);
	}

	public XmlSerializationReader CreateReader() {
		throw new NotImplementedException();
	}
	
	public Object Deserialize(XmlSerializationReader reader) {
		throw new NotImplementedException();
	}
	
	public XmlSerializationWriter CreateWriter() {
		throw new NotImplementedException();
	}
	
	public void Serialize(Object o, XmlSerializationWriter writer) {
		throw new NotImplementedException();
	}
	
	/**
	 * Affects only the Integer, Long and Short branches of the simple-type fallback in Serialize.
	 */
	public void set_isUnint(boolean b) {
		isUnint=b;
	}
	/**
	 * Consulted only when Serialize is given a null object and reaches the simple-type fallback.
	 */
	public void set_TypeClass(Class c) {
		returnType=c;
	}
	/**
	 * The namespace of the simple-type fallback's element unless isDos is set: a web service's own.
	 */
	public void set_ReturnNamespace(String ns) {
		returnNamespace=ns;
	}
}
