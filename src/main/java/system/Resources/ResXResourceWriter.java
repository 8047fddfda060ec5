/*
 * Writes resources as a ResX XML document to a stream, a file path or a text writer, and the
 * constructor chooses which one. The first row added, or the first call to Generate, builds the
 * XmlTextWriter on demand, opens the root element, copies in the embedded schema and writes four
 * resheader rows. Each AddResource overload picks an encoding for its value and hands it to
 * AddDataRow, which writes one data element. Generate closes the root element and flushes, after
 * which no more rows or Generate calls are accepted; Close and Dispose call Generate if it has not
 * yet run and then close the output.
 */
package system.Resources;

import system.ComponentModel.TypeConverter;
import system.ComponentModel.TypeDescriptor;
import system.Convert;
import system.IDisposable;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.IO.StringReader;
import system.IO.TextWriter;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Runtime.Serialization.Formatters.Binary.BinaryFormatter;
import system.Runtime.Serialization.IFormatter;
import system.Text.Encoding;
import system.Type;
import system.Xml.Formatting;
import system.Xml.WhitespaceHandling;
import system.Xml.XmlTextReader;
import system.Xml.XmlTextWriter;
import system.Xml.XmlWriter;
import system.string;

public class ResXResourceWriter extends Objectpeer implements IResourceWriter, IDisposable
{
	/**
	 * Assembly name appended after a comma to the type names passed to Type.GetType for the null
	 * reference, reader and writer types.
	 */
	public final static String AN_iNET = "system.windows.forms";

	/**
	 * Mime type put on rows whose value is the base64 of BinaryFormatter output;
	 * DefaultSerializedObjectMimeType refers to it.
	 */
	public static String BinSerializedObjectMimeType = 
		"application/x-microsoft.net.object.binary.base64";
	/**
	 * Mime type put on rows whose value is the base64 of the byte array produced by the value's
	 * own TypeConverter.
	 */
	public static String ByteArraySerializedObjectMimeType = 
		"application/x-microsoft.net.object.bytearray.base64";

	public static String Beta2CompatSerializedObjectMimeType =
			"text/microsoft-urt/psuedoml-serialized/base64";

	public static String CompatBinSerializedObjectMimeType =
			"text/microsoft-urt/binary-serialized/base64";

	public static String CompatSoapSerializedObjectMimeType =
		"text/microsoft-urt/soap-serialized/base64";

	public static String DefaultSerializedObjectMimeType =
			ResXResourceWriter.BinSerializedObjectMimeType;
	/**
	 * Written as the value of the resmimetype header row.
	 */
	public static String ResMimeType = "text/microsoft-resx";
	public static String SoapSerializedObjectMimeType =
		"application/x-microsoft.net.object.soap.base64";
	/**
	 * Written as the value of the version header row.
	 */
	public static String Version = "1.3";
	/**
	 * Platform line separator, used both to build the schema text and to break long base64 values
	 * into lines.
	 */
	public static String lineseparator = System.getProperty("line.separator");

	/**
	 * Comment and XSD schema text that InitializeWriter parses with an XmlTextReader and copies as
	 * nodes into every document, directly after the root start tag.
	 */
	public static String ResourceSchema =
		lineseparator +
		"        <!--" + lineseparator +
		"            Microsoft ResX Schema" + lineseparator +
		lineseparator +
		"            Version 1.3" + lineseparator +
		lineseparator +
		"            The primary goals of this format is to allow a simple XML format" + lineseparator +
		"            that is mostly human readable. The generation and parsing of the" + lineseparator +
		"            various data types are done through the TypeConverter classes" + lineseparator +
		"            associated with the data types." + lineseparator +
		lineseparator +
		"            Example:" + lineseparator +
		lineseparator +
		"                ... ado.net/XML headers & schema ..."  + lineseparator +
		"                <resheader name=\"resmimetype\">text/microsoft-resx</resheader>"  + lineseparator +
		"                <resheader name=\"version\">1.3</resheader>"  + lineseparator +
		"                <resheader name=\"reader\">System.Resources.ResXResourceReader, System.Windows.Forms, ...</resheader>"  + lineseparator +
		"                <resheader name=\"writer\">System.Resources.ResXResourceWriter, System.Windows.Forms, ...</resheader>"  + lineseparator +
		"                <data name=\"Name1\">this is my long string</data>"  + lineseparator +
		"                <data name=\"Color1\" type=\"System.Drawing.Color, System.Drawing\">Blue</data>"  + lineseparator +
		"                <data name=\"Bitmap1\" mimetype=\"application/x-microsoft.net.object.binary.base64\">"  + lineseparator +
		"                    [base64 mime encoded serialized .NET Framework object]"  + lineseparator +
		"                </data>"  + lineseparator +
		"                <data name=\"Icon1\" type=\"System.Drawing.Icon, System.Drawing\" mimetype=\"application/x-microsoft.net.object.bytearray.base64\">"  + lineseparator +
		"                    [base64 mime encoded string representing a byte array form of the .NET Framework object]"  + lineseparator +
		"                </data>"  + lineseparator +
		lineseparator +
		"            There are any number of \"resheader\" rows that contain simple"  + lineseparator +
		"            name/value pairs."  + lineseparator +
		lineseparator +
		"            Each data row contains a name, and value. The row also contains a"  + lineseparator +
		"            type or mimetype. Type corresponds to a .NET class that support"  + lineseparator +
		"            text/value conversion through the TypeConverter architecture."  + lineseparator +
		"            Classes that don't support this are serialized and stored with the"  + lineseparator +
		"            mimetype set."  + lineseparator +
		lineseparator +
		"            The mimetype is used for serialized objects, and tells the"  + lineseparator +
		"            ResXResourceReader how to depersist the object. This is currently not"  + lineseparator +
		"            extensible. For a given mimetype the value must be set accordingly:"  + lineseparator +
		lineseparator +
		"            Note - application/x-microsoft.net.object.binary.base64 is the format"  + lineseparator +
		"                   that the ResXResourceWriter will generate, however the reader can"  + lineseparator +
		"                   read any of the formats listed below."  + lineseparator +
		lineseparator +
		"            mimetype: application/x-microsoft.net.object.binary.base64"  + lineseparator +
		"            value   : The object must be serialized with"  + lineseparator +
		"                    : System.Serialization.Formatters.Binary.BinaryFormatter"  + lineseparator +
		"                    : and then encoded with base64 encoding."  + lineseparator +
		lineseparator +
		"            mimetype: application/x-microsoft.net.object.soap.base64"  + lineseparator +
		"            value   : The object must be serialized with"  + lineseparator +
		"                    : System.Runtime.Serialization.Formatters.Soap.SoapFormatter"  + lineseparator +
		lineseparator +
		"                    : and then encoded with base64 encoding."  + lineseparator +
		"            mimetype: application/x-microsoft.net.object.bytearray.base64"  + lineseparator +
		"            value   : The object must be serialized into a byte array"  + lineseparator +
		"                    : using a System.ComponentModel.TypeConverter"  + lineseparator +
		"                    : and then encoded with base64 encoding."  + lineseparator +
		"        -->"  + lineseparator +
		"        <xsd:schema id=\"root\" xmlns=\"\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:msdata=\"urn:schemas-microsoft-com:xml-msdata\">"  + lineseparator +
		"          <xsd:element name=\"root\" msdata:IsDataSet=\"true\">"  + lineseparator +
		"            <xsd:complexType>"  + lineseparator +
		"              <xsd:choice maxOccurs=\"unbounded\">"  + lineseparator +
		"                <xsd:element name=\"data\">"  + lineseparator +
		"                  <xsd:complexType>"  + lineseparator +
		"                    <xsd:sequence>"  + lineseparator +
		"                      <xsd:element name=\"value\" type=\"xsd:string\" minOccurs=\"0\" msdata:Ordinal=\"1\" />"  + lineseparator +
        "                      <xsd:element name=\"comment\" type=\"xsd:string\" minOccurs=\"0\" msdata:Ordinal=\"2\" />"  + lineseparator +
		"                    </xsd:sequence>"  + lineseparator +
		"                      <xsd:attribute name=\"name\" type=\"xsd:string\" msdata:Ordinal=\"1\" />"  + lineseparator +
		"                      <xsd:attribute name=\"type\" type=\"xsd:string\" msdata:Ordinal=\"3\" />"  + lineseparator +
		"                      <xsd:attribute name=\"mimetype\" type=\"xsd:string\" msdata:Ordinal=\"4\" />"  + lineseparator +
		"                  </xsd:complexType>"  + lineseparator +
		"                </xsd:element>"  + lineseparator +
		"                <xsd:element name=\"resheader\">"  + lineseparator +
		"                  <xsd:complexType>"  + lineseparator +
		"                    <xsd:sequence>"  + lineseparator +
		"                      <xsd:element name=\"value\" type=\"xsd:string\" minOccurs=\"0\" msdata:Ordinal=\"1\" />"  + lineseparator +
		"                    </xsd:sequence>"  + lineseparator +
		"                    <xsd:attribute name=\"name\" type=\"xsd:string\" use=\"required\"/>"  + lineseparator +
		"                  </xsd:complexType>"  + lineseparator +
		"                </xsd:element>"  + lineseparator +
		"              </xsd:choice>"  + lineseparator +
		"            </xsd:complexType>"  + lineseparator +
		"          </xsd:element>"  + lineseparator +
		"        </xsd:schema>" + lineseparator;


	/**
	 * Serializer for values that have a to-String conversion but no two-way String or byte-array
	 * conversion; each constructor creates a new one.
	 */
	private IFormatter binaryFormatter;

	/**
	 * Output targets: each constructor sets only one of stream, textWriter and fileName, and
	 * InitializeWriter checks them in the order text writer, stream, file name.
	 */
	private Stream stream;

	private TextWriter textWriter;

	private String fileName;

	/**
	 * Set by Generate; once it is true, AddDataRow and Generate throw, and Dispose no longer
	 * generates.
	 */
	private boolean hasBeenSaved;

	/**
	 * Created on demand by InitializeWriter; all XML output goes through it.
	 */
	private XmlTextWriter xmlTextWriter;

	/**
	 * True once the root element, schema and headers are written; it is set only on the last line
	 * of InitializeWriter.
	 */
	private boolean initialized;

	public ResXResourceWriter(Stream stream)
	{
		this.binaryFormatter = new BinaryFormatter();
		this.stream = stream;
	}

  public ResXResourceWriter(String fileName)
  {
		this.binaryFormatter = new BinaryFormatter();
		this.fileName = fileName;
  }

  public ResXResourceWriter(TextWriter textWriter)
  {
		this.binaryFormatter = new BinaryFormatter();
		this.textWriter = textWriter;
  }

	/**
	 * Writes one data element with a name attribute, optional type and mimetype attributes and a
	 * value child; a null type or mimeType leaves that attribute out. The first call writes the
	 * headers through getWriter, so every row follows the resheader rows.
	 */
	private void AddDataRow(String name, String value, String type, String mimeType)
	{
		if (hasBeenSaved)
		{
			throw new InvalidOperationException("ResXResourceWriterSaved");
		}

		getWriter().WriteStartElement("data");
		getWriter().WriteAttributeString("name", name);

		if (type != null)
		{
			getWriter().WriteAttributeString("type", type);
		}

		if (mimeType != null)
		{
			getWriter().WriteAttributeString("mimetype", mimeType);
		}

		// The getWriter calls above have already created xmlTextWriter, so writing to the field
		// directly reaches the same writer.
		xmlTextWriter.WriteStartElement("value");
		getWriter().WriteString(value);
		xmlTextWriter.WriteEndElement();

		getWriter().WriteEndElement();
	}

	/**
	 * Raw bytes are stored as wrapped base64 with the type name System.Byte[],System and no mime
	 * type.
	 */
	public void AddResource_IResourceWriter_U1(String name, byte[] value)
	{
		AddDataRow(name, toBase64WrappedString(value), "System.Byte[],System", null);
	}

	/**
	 * Chooses an encoding in this order: strings as plain text, byte arrays as base64, values
	 * whose converter goes both to and from String as invariant text with their assembly-qualified
	 * type, null as a ResXNullRef row, byte-array-convertible values as base64 with the bytearray
	 * mime type, values without a to-String conversion as a ResXNullRef row, and everything else
	 * through BinaryFormatter.
	 */
	public void AddResource_IResourceWriter(String name, Object value)
	{
		if (value instanceof String)
		{
			AddResource_IResourceWriter(name, (String)value);
		}
		else if (value instanceof string)
		{
			// Values of the string class are written as their toString text through the String
			// overload.
			AddResource_IResourceWriter(name, value.toString());
		}
		else if (value instanceof byte[])
		{
			AddResource_IResourceWriter_U1(name, (byte[])value);
		}
		else
		{

			Type type;
			// A null value has no runtime type, so the converter for System.Object answers the
			// conversion checks.
			if (value != null)
			{
				type = Objectpeer.GetType(value);
			}
			else
			{
				type = Type.GetType("System.Object,mscorlib", null);
			}


			TypeConverter typeConverter = TypeDescriptor.GetConverter(type);
			boolean canConvertToString = typeConverter.CanConvertTo(Type.GetType("System.String,mscorlib", null));
			boolean canConvertFromString = typeConverter.CanConvertFrom(Type.GetType("System.String,mscorlib", null));
			// Any exception thrown while converting to text is printed, and the value then falls
			// through to the null, byte-array and binary paths below.
			try
			{
				if (canConvertToString && canConvertFromString)
				{
					AddDataRow(name, typeConverter.ConvertToInvariantString(value), TypeNameWithAssembly(type), null);
					typeConverter.ConvertToInvariantString(value);
					return;
				}
			} catch (Throwable e)
			{
				e.printStackTrace();
			}

			// Null reaches this point only when the System.Object converter lacks a two-way String
			// conversion; the row gets an empty value and the ResXNullRef type.
			if (value == null)
			{
				AddDataRow(name, "", TypeNameWithAssembly(Type.GetType("System.Resources.ResXNullRef," + ResXResourceWriter.AN_iNET, null)), null);
			}
			else
			{
				boolean canConvertToValue = typeConverter.CanConvertTo(Type.GetType("System.Byte[],mscorlib", null));
				boolean canConvertFromValue = typeConverter.CanConvertFrom(Type.GetType("System.Byte[],mscorlib", null));
				//use associated TypeConverter to save the type
				if (canConvertToValue && canConvertFromValue)
				{
					Object byteValue = typeConverter.ConvertTo(value, Type.GetType("System.Byte[],mscorlib", null));
					AddDataRow(name, toBase64WrappedString((byte[])byteValue), TypeNameWithAssembly(type), ResXResourceWriter.ByteArraySerializedObjectMimeType);
				}
				//no string conversion available: write a null reference
				else if (!canConvertToString)
				{
					AddDataRow(name, "",
							TypeNameWithAssembly(Type.GetType("System.Resources.ResXNullRef," + ResXResourceWriter.AN_iNET, null)), null);
				}
				//use BinaryFormatter to serialize the type
				else
				{
					// Example: a value whose converter converts to String but not back from it,
					// and has no byte-array conversion, ends up here; the row carries only the
					// default binary mime type and no type attribute.
					MemoryStream stream = new MemoryStream();
					IFormatter formatter = binaryFormatter;
					formatter.Serialize_IFormatter(stream, value);
					String base64string = toBase64WrappedString(stream.ToArray());
					AddDataRow(name, base64string, null, ResXResourceWriter.DefaultSerializedObjectMimeType);
				}
			}
		}

	}

	/**
	 * A null string is stored as an empty value with neither type nor mime type, so in the output
	 * it looks the same as an empty string.
	 */
	public void AddResource_IResourceWriter(String name, String value)
	{
		if (value == null)
		{
			value = "";
		}
		AddDataRow(name, value, null, null);
	}

	/**
	 * Close, Close_IResourceWriter, Dispose_IDisposable and Dispose all lead to Dispose(true).
	 */
	public void Close()
	{
		Dispose();
	}

	public void Close_IResourceWriter()
	{
		Close();
	}

	public void Dispose()
	{
		Dispose(true);
	}

	public void Dispose_IDisposable()
	{
		Dispose();
	}

	/**
	 * Finalization also disposes with true, so an unsaved writer still has its root closed and its
	 * output flushed when it is finalized.
	 */
	public void Finalize()
	{
		Dispose(true);
	}

	/**
	 * With disposing false nothing happens. Calling Generate on a writer that was never used still
	 * initializes it, so closing a writer with no rows produces a document that holds only the
	 * schema and headers.
	 */
	public void Dispose(boolean disposing)
	{
		if (disposing)
		{
			// An unsaved writer first closes the root element and flushes; the underlying writer or
			// stream is then closed.
			if (!this.hasBeenSaved)
				Generate();
			if (this.hasBeenSaved)
			{
				// Only one target is released: the XmlTextWriter when it exists, otherwise the
				// stream, and otherwise the text writer reference is dropped without being closed.
				if (xmlTextWriter != null)
				{
					xmlTextWriter.Close();
					xmlTextWriter = null;
				}
				else if (stream != null)
				{
					stream.Close();
					stream = null;
				}
				else
					textWriter = null;
			}
		}
	}

	/**
	 * Closing the root element that InitializeWriter opened completes the document; the flag is
	 * set first, so a second call throws even if this write fails.
	 */
	public void Generate()
	{
		if (hasBeenSaved)
		{
			throw new InvalidOperationException("ResXResourceWriterSaved");
		}

		hasBeenSaved = true;
		getWriter().WriteEndElement();

		getWriter().Flush();
	}

	public void Generate_IResourceWriter()
	{
		Generate();
	}

	/**
	 * Base64 of 80 characters or fewer is returned unchanged. Longer text is split into
	 * 80-character lines, each preceded by the line separator and eight spaces, and the result
	 * ends with a separator. Example: 200 characters give a capacity of 200 + 2*3 = 206, loop
	 * chunks at 0 and 80, and then a final 40-character line.
	 */
	private static String toBase64WrappedString(byte[] data)
	{
		String base64 = Convert.ToBase64String_U0(data);

		if (base64.length() > 80)
		{
			system.Text.StringBuilder builder = new system.Text.StringBuilder(base64.length() + (base64.length() / 80) * 3);
			int len = 0;

			// The loop runs only while more than 80 characters remain past len, which leaves a
			// tail of 1 to 80 characters for the lines below; exactly 160 characters give one loop
			// line and an 80-character tail.
			while (base64.length() - 80 > len)
			{
				builder.Append(lineseparator);
				builder.Append("        ");
				builder.Append(base64, len, 80);
				len += 80;
			} // while

				builder.Append(lineseparator);
				builder.Append("        ");
				builder.Append(base64, len, base64.length() - len);
				builder.Append(lineseparator);

			base64 = builder.ToString();
		} // if

		return base64;
	}

	/**
	 * Produces the assembly-qualified name written into type attributes and used for the
	 * ResXNullRef rows.
	 */
	private String TypeNameWithAssembly(Type type)
	{
		return type.get_AssemblyQualifiedName();
	}

	/**
	 * Every write path passes through here, so the schema and headers are written once, before the
	 * first row or before Generate.
	 */
	private XmlWriter getWriter()
	{
		if (!initialized)
			InitializeWriter();

		return xmlTextWriter;
	}

	/**
	 * For text-writer output the XML declaration is written by hand before the wrapper is created;
	 * stream and file outputs use UTF-8 and WriteStartDocument instead, so one declaration is
	 * emitted in either case.
	 */
	private void InitializeWriter()
	{
		boolean wroteDeclaration = false;

		if (xmlTextWriter == null)
		{
			if (textWriter != null)
			{
				this.textWriter.WriteLine("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				wroteDeclaration = true;
				xmlTextWriter = new XmlTextWriter(textWriter);
			}
			else if (stream != null)
			{
				xmlTextWriter = new XmlTextWriter(stream, Encoding.get_UTF8());
			}
			else
			{
				xmlTextWriter = new XmlTextWriter(fileName, Encoding.get_UTF8());
			}

			// Formatting is set before anything goes through the XmlTextWriter, so the root and
			// all rows are indented in two-space steps.
			xmlTextWriter.set_Formatting(Formatting.Indented);

			xmlTextWriter.set_Indentation(2);

			if (!wroteDeclaration)
			{
				xmlTextWriter.WriteStartDocument();
			}
		}
		else
		{
			// An XmlTextWriter that already exists only has its document started; its formatting
			// is left unchanged.
			xmlTextWriter.WriteStartDocument();
		}

		xmlTextWriter.WriteStartElement("root");

		StringReader stringReader = new StringReader(ResourceSchema);
		XmlTextReader xtr = new XmlTextReader(stringReader);

		// Whitespace-only nodes in the schema text are skipped while reading, so only its comment
		// and elements are copied under the root.
		xtr.set_WhitespaceHandling(WhitespaceHandling.None);
		xmlTextWriter.WriteNode(xtr, true);

		// Write header information
		xmlTextWriter.WriteStartElement("resheader");
		// Headers in order: resmimetype and version from the constants, then the
		// assembly-qualified names of the reader and writer types, each looked up in the AN_iNET
		// assembly.
		xmlTextWriter.WriteAttributeString("name", "resmimetype");
		xmlTextWriter.WriteStartElement("value");
		xmlTextWriter.WriteString(ResXResourceWriter.ResMimeType);
		xmlTextWriter.WriteEndElement();
		xmlTextWriter.WriteEndElement();

		xmlTextWriter.WriteStartElement("resheader");
		xmlTextWriter.WriteAttributeString("name", "version");
		xmlTextWriter.WriteStartElement("value");
		xmlTextWriter.WriteString(ResXResourceWriter.Version);
		xmlTextWriter.WriteEndElement();
		xmlTextWriter.WriteEndElement();

		xmlTextWriter.WriteStartElement("resheader");
		xmlTextWriter.WriteAttributeString("name", "reader");
		xmlTextWriter.WriteStartElement("value");
		xmlTextWriter.WriteString(Type.GetType("System.Resources.ResXResourceReader," + ResXResourceWriter.AN_iNET, null).get_AssemblyQualifiedName());
		xmlTextWriter.WriteEndElement();
		xmlTextWriter.WriteEndElement();

		xmlTextWriter.WriteStartElement("resheader");
		xmlTextWriter.WriteAttributeString("name", "writer");
		xmlTextWriter.WriteStartElement("value");
		xmlTextWriter.WriteString(Type.GetType("System.Resources.ResXResourceWriter," + ResXResourceWriter.AN_iNET, null).get_AssemblyQualifiedName());
		xmlTextWriter.WriteEndElement();
		xmlTextWriter.WriteEndElement();

		// Set last, so if any earlier step throws, the next getWriter call runs initialization
		// again.
		this.initialized = true;

	}
}
