/*
 * Writes named resources as a ResX-style XML document to a stream or file. The constructors only
 * prepare the output stream and a binary formatter. The XML writer and header are created lazily
 * by get_Writer on the first data row, or by Generate if nothing was added. That header is the XML
 * declaration, the root element, the embedded schema and four resheader rows. Each AddResource
 * overload chooses how to encode its value and passes the text to AddDataRow. Generate closes
 * root, flushes and marks the writer saved, after which further rows or another Generate throw;
 * Close and Dispose run Generate first if it has not run yet.
 */
package system.Resources;

import java.io.File;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.hashtable;
import system.ComponentModel.TypeConverter;
import system.ComponentModel.TypeDescriptor;
import system.Convert;
import system.IDisposable;
import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileShare;
import system.IO.FileStream;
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
import system.environment;
import system.string;

/**
 * Implements both IResourceWriter and IDisposable; each method whose name ends in _IResourceWriter
 * or _IDisposable just forwards to the plain method of the same name.
 */
public final class ResourceWriter extends Objectpeer implements IResourceWriter,IDisposable {
	
	
	/**
	 * Used only by the last fallback in AddResource(String, Object), for values that can be turned
	 * into a string but not parsed back from one.
	 */
	private IFormatter binaryFormatter;
	private Stream _stream;
	/**
	 * The output target, set by either constructor and truncated to zero length there so the
	 * document always starts from an empty stream.
	 */
	private Stream stream;
	private hashtable _hashtable;
	private TextWriter textWriter;
	private String fileName;
	/**
	 * Set by Generate; once true, AddDataRow and Generate throw and Dispose skips its own Generate
	 * call.
	 */
	private boolean hasBeenSaved;
	private XmlTextWriter xmlTextWriter;
	/**
	 * Lets get_Writer run InitializeWriter once, so the header is written exactly once before the
	 * first row.
	 */
	private boolean initialized;
	private boolean Create_token = false;
	public static final String AN_iNET = "mscorlib";
	
    /*  Objects serialized with the BinaryFormatter
     *  and then Base64 encoded.
     */
    public static String BinSerializedObjectMimeType = "application/x-microsoft.net.object.binary.base64";
	/*
      Objects serialized with the SoapFormatter
      and then Base64 encoded.
     */
	public static String SoapSerializedObjectMimeType = "application/x-microsoft.net.object.soap.base64";
	/*
      Objects converted to a byte array by a TypeConverter
      and then Base64 encoded.
     */
	public static String ByteArraySerializedObjectMimeType = "application/x-microsoft.net.object.bytearray.base64";
	/**
	 * Mime type attached to values that fall back to binary serialization in AddResource.
	 */
	public static String DefaultSerializedObjectMimeType = BinSerializedObjectMimeType;
	/**
	 * Written as the value of the resmimetype resheader.
	 */
	public static String ResMimeType = "text/microsoft-resx";
	
	public static String Beta2CompatSerializedObjectMimeType = "text/microsoft-urt/psuedoml-serialized/base64";
	public static String CompatBinSerializedObjectMimeType = "text/microsoft-urt/binary-serialized/base64";
	public static String CompatSoapSerializedObjectMimeType = "text/microsoft-urt/soap-serialized/base64";
	
	/**
	 * Written as the value of the version resheader.
	 */
	public static String  Version = "1.3";
	
	/**
	 * Platform line separator, used both inside the schema text and between the wrapped lines of
	 * base64 values.
	 */
	public static String lineseparator = java.lang.System.getProperty("line.separator");
	
	/**
	 * Parsed with whitespace-only nodes dropped and copied into the root element by
	 * InitializeWriter, so these line breaks and indents do not carry into the output.
	 */
	public static String  ResourceSchema = "" 
			+lineseparator
			+"        <!--" +lineseparator
			+"            Microsoft ResX Schema" +lineseparator
			+"" +lineseparator
			+"            Version 1.3" +lineseparator
			+"" +lineseparator
			+"            The primary goals of this format is to allow a simple XML format" +lineseparator
			+"            that is mostly human readable. The generation and parsing of the" +lineseparator
			+"            various data types are done through the TypeConverter classes" +lineseparator
			+"            associated with the data types." +lineseparator
			+"" +lineseparator
			+"            Example:" +lineseparator
			+"" +lineseparator
			+"                ... ado.net/XML headers & schema ..." +lineseparator
			+"                <resheader name=\"resmimetype\">text/microsoft-resx</resheader>" +lineseparator
			+"                <resheader name=\"version\">1.3</resheader>" +lineseparator
			+"                <resheader name=\"reader\">System.Resources.ResXResourceReader, System.Windows.Forms, ...</resheader>" +lineseparator
			+"                <resheader name=\"writer\">System.Resources.ResXResourceWriter, System.Windows.Forms, ...</resheader>" +lineseparator
			+"                <data name=\"Name1\">this is my long string</data>" +lineseparator
			+"                <data name=\"Color1\" type=\"System.Drawing.Color, System.Drawing\">Blue</data>" +lineseparator
			+"                <data name=\"Bitmap1\" mimetype=\"application/x-microsoft.net.object.binary.base64\">" +lineseparator
			+"                    [base64 mime encoded serialized .NET Framework object]" +lineseparator
			+"                </data>" +lineseparator
			+"                <data name=\"Icon1\" type=\"System.Drawing.Icon, System.Drawing\" mimetype=\"application/x-microsoft.net.object.bytearray.base64\">" +lineseparator
			+"                    [base64 mime encoded string representing a byte array form of the .NET Framework object]" +lineseparator
			+"                </data>" +lineseparator
			+"" +lineseparator
			+"            There are any number of \"resheader\" rows that contain simple" +lineseparator
			+"            name/value pairs." +lineseparator
			+"" +lineseparator
			+"            Each data row contains a name, and value. The row also contains a" +lineseparator
			+"            type or mimetype. Type corresponds to a .NET class that support" +lineseparator
			+"            text/value conversion through the TypeConverter architecture." +lineseparator
			+"            Classes that don't support this are serialized and stored with the" +lineseparator
			+"            mimetype set." +lineseparator
			+"" +lineseparator
			+"            The mimetype is used for serialized objects, and tells the" +lineseparator
			+"            ResXResourceReader how to depersist the object. This is currently not" +lineseparator
			+"            extensible. For a given mimetype the value must be set accordingly:" +lineseparator
			+"" +lineseparator
			+"            Note - application/x-microsoft.net.object.binary.base64 is the format" +lineseparator
			+"                   that the ResXResourceWriter will generate, however the reader can" +lineseparator
			+"                   read any of the formats listed below." +lineseparator
			+"" +lineseparator
			+"            mimetype: application/x-microsoft.net.object.binary.base64" +lineseparator
			+"            value   : The object must be serialized with" +lineseparator
			+"                    : System.Serialization.Formatters.Binary.BinaryFormatter" +lineseparator
			+"                    : and then encoded with base64 encoding." +lineseparator
			+"" +lineseparator
			+"            mimetype: application/x-microsoft.net.object.soap.base64" +lineseparator
			+"            value   : The object must be serialized with" +lineseparator
			+"                    : System.Runtime.Serialization.Formatters.Soap.SoapFormatter" +lineseparator
			+"" +lineseparator
			+"                    : and then encoded with base64 encoding." +lineseparator
			+"            mimetype: application/x-microsoft.net.object.bytearray.base64" +lineseparator
			+"            value   : The object must be serialized into a byte array" +lineseparator
			+"                    : using a System.ComponentModel.TypeConverter" +lineseparator
			+"                    : and then encoded with base64 encoding." +lineseparator
			+"        -->" +lineseparator
			+"        <xsd:schema id=\"root\" xmlns=\"\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:msdata=\"urn:schemas-microsoft-com:xml-msdata\">" +lineseparator
			+"          <xsd:element name=\"root\" msdata:IsDataSet=\"true\">" +lineseparator
			+"            <xsd:complexType>" +lineseparator
			+"              <xsd:choice maxOccurs=\"unbounded\">" +lineseparator
			+"                <xsd:element name=\"data\">" +lineseparator
			+"                  <xsd:complexType>" +lineseparator
			+"                    <xsd:sequence>" +lineseparator
			+"                      <xsd:element name=\"value\" type=\"xsd:string\" minOccurs=\"0\" msdata:Ordinal=\"1\" />" +lineseparator
			+"                      <xsd:element name=\"comment\" type=\"xsd:string\" minOccurs=\"0\" msdata:Ordinal=\"2\" />" +lineseparator
			+"                    </xsd:sequence>" +lineseparator
			+"                      <xsd:attribute name=\"name\" type=\"xsd:string\" msdata:Ordinal=\"1\" />" +lineseparator
			+"                      <xsd:attribute name=\"type\" type=\"xsd:string\" msdata:Ordinal=\"3\" />" +lineseparator
			+"                      <xsd:attribute name=\"mimetype\" type=\"xsd:string\" msdata:Ordinal=\"4\" />" +lineseparator
			+"                  </xsd:complexType>" +lineseparator
			+"                </xsd:element>" +lineseparator
			+"                <xsd:element name=\"resheader\">" +lineseparator
			+"                  <xsd:complexType>" +lineseparator
			+"                    <xsd:sequence>" +lineseparator
			+"                      <xsd:element name=\"value\" type=\"xsd:string\" minOccurs=\"0\" msdata:Ordinal=\"1\" />" +lineseparator
			+"                    </xsd:sequence>" +lineseparator
			+"                    <xsd:attribute name=\"name\" type=\"xsd:string\" use=\"required\"/>" +lineseparator
			+"                  </xsd:complexType>" +lineseparator
			+"                </xsd:element>" +lineseparator
			+"              </xsd:choice>" +lineseparator
			+"            </xsd:complexType>" +lineseparator
			+"          </xsd:element>" +lineseparator
			+"        </xsd:schema>" +lineseparator;

	
	
	public ResourceWriter(Stream _stream)
	{
		// A null stream is rejected before any state is set.
		if( _stream == null )
			throw new ArgumentNullException("stream");
		
		// A read-only stream fails here rather than on the first write.
		if( !_stream.get_CanWrite() )
			throw new ArgumentException(environment.GetResourceString("Argument_StreamNotWritable"));
		
		binaryFormatter = new BinaryFormatter();

		this.stream = _stream;
		// Discards any existing bytes so leftover content cannot trail the new document.
		this.stream.SetLength(0);
	}
	
	
	/**
	 * A relative name is resolved inside an "iNetResources" directory relative to the working
	 * directory; an absolute one is used as it is. An existing file is truncated; otherwise it is
	 * created.
	 */
	public ResourceWriter(String fileName)
	{
		FileStream _filestream;
		binaryFormatter  = new BinaryFormatter();
		
		if( fileName == null )
			throw new ArgumentNullException("fileName");
		
		// A relative name such as "app.resx" becomes "iNetResources/app.resx", and the directory
		// is created first if missing.
		if( !new File(fileName).isAbsolute() )
		{
			File pathfile = new File("iNetResources");
			if( !pathfile.exists() )
				pathfile.mkdir();

			fileName ="iNetResources"+File.separator+fileName;
		}
		
		File file = new File(fileName);
		// Both modes open the file for read and write with read/write sharing.
		if( file.exists() )
			_filestream  = new FileStream(fileName,FileMode.Truncate,FileAccess.ReadWrite,FileShare.ReadWrite);
		else
			_filestream  = new FileStream(fileName,FileMode.Create,FileAccess.ReadWrite,FileShare.ReadWrite);
			
		this.stream = _filestream;
		// The stream is truncated again, which has no effect for a file just opened with Truncate
		// or Create.
		this.stream.SetLength(0);
	}
	
	/**
	 * Emits one data element with the value in a value child. For example, ("a", "x", null, null)
	 * yields a data element named "a" holding <value>x</value>. The type and mimetype attributes
	 * are written only when non-null.
	 */
	private void AddDataRow(String name, String value, String type, String mimeType)
	{ 
		// Rows cannot be added after Generate has closed the root element.
		if( this.hasBeenSaved )
			throw new InvalidOperationException("ResXResourceWriterSaved");
		// The first get_Writer call also writes the whole header, so the header always precedes
		// the first data element.
		this.get_Writer().WriteStartElement("data");
		this.get_Writer().WriteAttributeString("name", name );
		
		if( type != null )
			this.get_Writer().WriteAttributeString("type", type );
		
		if( mimeType != null )
			this.get_Writer().WriteAttributeString("mimetype", mimeType );
		
		// Uses the field directly; the get_Writer calls above have already set it.
		this.xmlTextWriter.WriteStartElement("value");
		this.get_Writer().WriteString(value);
	    this.xmlTextWriter.WriteEndElement();
	    this.get_Writer().WriteEndElement();
	}
	 
	
	/**
	 * Close, Dispose and their interface-named forms all end in Dispose(true).
	 */
	public void Close()
	{
		this.Dispose(true);
	}
	
	
	public void Close_IResourceWriter()
	{
		Close();
	}

	public void Dispose()
	{
		this.Dispose(true);
	}
	
	public void Dispose_IDisposable()
	{
		this.Dispose();
	}
	
	/**
	 * An unsaved writer is first finished through Generate. Then only one resource is released: the
	 * XML writer if present, else the stream.
	 */
	public void Dispose(boolean disposing)
	{
		// With false nothing is done, so no Generate call is made and nothing is closed.
		if(disposing)
		{
			// Generate creates the XML writer even when no row was added, so after this
			// xmlTextWriter is set and is the resource closed below.
			if(!this.hasBeenSaved)
				this.Generate();
			if(this.xmlTextWriter != null)
			{
				this.xmlTextWriter.Close();
				this.xmlTextWriter = null;
			}
			else if(this.stream != null)
			{
				this.stream.Close();
				this.stream = null;
			}
			else
				this.textWriter = null;
		}
	}
	
	public void Generate()
	{
		// A second call fails, which is why Dispose only calls Generate while hasBeenSaved is
		// false.
		if(this.hasBeenSaved)
			throw new InvalidOperationException("ResXResourceWriterSaved");
		// The flag is set before writing, so later rows are refused even if the writes below fail.
		this.hasBeenSaved = true;
		// Closes the root element opened in InitializeWriter; every data and resheader element is
		// already closed by its own writer.
		this.get_Writer().WriteEndElement();
		this.get_Writer().Flush();
	}
	
	public void Generate_IResourceWriter()
	{
		this.Generate();
	}
	
	/**
	 * Base64 text of up to 80 characters is returned as is. Longer text is split into 80-character
	 * lines, each preceded by a line separator and eight spaces, and ends with one more separator.
	 * For example, 200 characters give lines of 80, 80 and 40, and exactly 160 give two lines of
	 * 80, so the last line always holds 1 to 80 characters.
	 */
	private static String ToBase64WrappedString(byte[] data)
	{
		String inistring =  Convert.ToBase64String_U0(data);

		if(inistring.length() > 80)
		{
			
			// The capacity is only an initial size estimate and the builder grows past it if
			// needed.
			system.Text.StringBuilder inibuilder = new system.Text.StringBuilder(inistring.length() + (inistring.length() / 80 * 3));
			int len = 0;
			// The strict comparison leaves the final chunk, even a full 80 characters, to the
			// append after the loop.
			while(inistring.length() - 80 > len)
			{
				inibuilder.Append(lineseparator);
				inibuilder.Append("        ");
				inibuilder.Append(inistring,len, 80);
				len += 80;
			}
			inibuilder.Append(lineseparator);
			inibuilder.Append("        ");
			inibuilder.Append(inistring,len,inistring.length() - len);
			inibuilder.Append(lineseparator);
			return inibuilder.ToString();
		}
		else
		  return inistring;
				
	}
	


	/**
	 * Supplies the type attribute of data rows as the type's assembly-qualified name.
	 */
	private String TypeNameWithAssembly(Type type)
	{
		return type.get_AssemblyQualifiedName();
	}
	
	private XmlWriter get_Writer()
	{
		// If it hasn't been initialized
		if( !this.initialized )
			this.InitializeWriter();
		return this.xmlTextWriter;
	}
	
	private void InitializeWriter()
	{
		if (this.xmlTextWriter == null)
		{
			boolean wroteDeclaration = false;
			// With a text writer, the declaration is written by hand and WriteStartDocument is
			// skipped, so it does not appear twice.
			if (this.textWriter != null)
			{
				this.textWriter.WriteLine("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				wroteDeclaration = true;
				this.xmlTextWriter = new XmlTextWriter(this.textWriter);
			}
			else if (this.stream != null)
				this.xmlTextWriter = new XmlTextWriter(this.stream, Encoding.get_UTF8());
			else
				this.xmlTextWriter = new XmlTextWriter(this.fileName, Encoding.get_UTF8());
			
			// Output is indented by two characters per level.
			this.xmlTextWriter.set_Formatting(Formatting.Indented);
			this.xmlTextWriter.set_Indentation(2);
			if (!wroteDeclaration)
				this.xmlTextWriter.WriteStartDocument();
		}
		else
			this.xmlTextWriter.WriteStartDocument();
		this.xmlTextWriter.WriteStartElement("root");
		
		XmlTextReader reader = new XmlTextReader(new StringReader(ResourceSchema));
		reader.set_WhitespaceHandling(WhitespaceHandling.None);
		// Copies the schema's comment and xsd:schema element from the reader into the root
		// element.
		this.xmlTextWriter.WriteNode(reader, true);
		
		// Four resheader rows follow in a fixed order: resmimetype, version, reader and writer,
		// each with its text inside a value child.
		this.xmlTextWriter.WriteStartElement("resheader");
		this.xmlTextWriter.WriteAttributeString("name", "resmimetype");
		this.xmlTextWriter.WriteStartElement("value");
		this.xmlTextWriter.WriteString(ResMimeType);
		this.xmlTextWriter.WriteEndElement();
		this.xmlTextWriter.WriteEndElement();
		this.xmlTextWriter.WriteStartElement("resheader");
		this.xmlTextWriter.WriteAttributeString("name", "version");
		this.xmlTextWriter.WriteStartElement("value");
		this.xmlTextWriter.WriteString(Version);
		this.xmlTextWriter.WriteEndElement();
		this.xmlTextWriter.WriteEndElement();
		this.xmlTextWriter.WriteStartElement("resheader");
		this.xmlTextWriter.WriteAttributeString("name", "reader");
		this.xmlTextWriter.WriteStartElement("value");
		// The reader and writer values are the assembly-qualified names of the types looked up
		// here, not the literal strings passed in.
		this.xmlTextWriter.WriteString(Type.GetType("System.Resources.ResXResourceReader,system.windows.forms",null).get_AssemblyQualifiedName());
		this.xmlTextWriter.WriteEndElement();
		this.xmlTextWriter.WriteEndElement();
		this.xmlTextWriter.WriteStartElement("resheader");
		this.xmlTextWriter.WriteAttributeString("name", "writer");
		this.xmlTextWriter.WriteStartElement("value");
		this.xmlTextWriter.WriteString(Type.GetType("System.Resources.ResXResourceWriter,system.windows.forms",null).get_AssemblyQualifiedName());
		this.xmlTextWriter.WriteEndElement();
		this.xmlTextWriter.WriteEndElement();
	
		// Set last, after the whole header is written.
		this.initialized = true;
	}
	
	
	public void AddResource_U1(String name, byte[] value)
	{
		// A null array is rejected rather than stored as an empty row.
		if(name == null || value == null)
			throw new ArgumentNullException("The name or value parameter is a null reference");
		// Bytes are stored as wrapped base64 with a byte-array type attribute and no mimetype.
		this.AddDataRow(name, ToBase64WrappedString(value),"System.Byte[],System",null);
	}
	
	public void AddResource_IResourceWriter_U1(String name, byte[] value)
	{
		this.AddResource_U1(name, value);
	}
	
	

	public void AddResource(String name, Object value)
	{
		Type type;
		if(name == null || value == null)
			throw new ArgumentNullException("The name or value parameter is a null reference");
		
		// The first match picks the encoding: Java strings and system.string values become plain
		// text rows, byte arrays go to AddResource_U1, and any other value goes through its
		// TypeConverter.
		if (value instanceof String)
			this.AddResource( name, (String)value);
		else
			if(value instanceof string)
				this.AddResource( name, value.toString());
			else
				if (value instanceof byte[])
					this.AddResource_U1(name, (byte[]) value);
				else {
			
					if( value != null)
						type = Objectpeer.GetType(value);
				    else
				        type = Type.GetType("System.Object,mscorlib",null);		 
		
					// The converter's abilities choose the form, tried in this order: invariant
					// string text if it converts both to and from String, base64 bytes if it
					// converts both to and from byte[], an empty ResXNullRef row if it cannot
					// convert to String, and binary serialization otherwise.
					TypeConverter typeconverter = TypeDescriptor.GetConverter(type);
					
					boolean canConvertToString = typeconverter.CanConvertTo(Type.GetType("System.String,mscorlib",null));
					boolean canConvertFromString = typeconverter.CanConvertFrom(Type.GetType("System.String,mscorlib",null));

					// Any exception from the string path is printed and control falls through to
					// the byte-array and serialization choices below.
					try
					{
						if(canConvertToString && canConvertFromString)
						{
							// Text rows keep the value's assembly-qualified type name so the type
							// can be recovered, and have no mimetype.
							this.AddDataRow(name, typeconverter.ConvertToInvariantString(value),this.TypeNameWithAssembly(type),null);
							typeconverter.ConvertToInvariantString(value);
							return;
						} 
			    	} 
					catch (Throwable e)
					{
						e.printStackTrace();
					}

					if(value == null)
						this.AddDataRow(name, "", this.TypeNameWithAssembly(Type.GetType("System.Resources.ResXNullRef,system.windows.forms",null)), null);
					else
					{
						// Byte conversion is used only when the converter works in both
						// directions.
						boolean canConvertToValue = typeconverter.CanConvertTo(Type.GetType("System.Byte[],mscorlib",null));
						boolean canConvertFromValue = typeconverter.CanConvertFrom(Type.GetType("System.Byte[],mscorlib",null));
						if(canConvertToValue && canConvertFromValue)
						{
							Object converted = typeconverter.ConvertTo(value,Type.GetType("System.Byte[],mscorlib",null));
							// These rows carry both the type and the bytearray mime type, and the
							// converted bytes are cast to byte[] here.
							this.AddDataRow(name, ToBase64WrappedString((byte[])converted), this.TypeNameWithAssembly(type), ByteArraySerializedObjectMimeType);
						} 
						else if(!canConvertToString)
							this.AddDataRow(name, "", this.TypeNameWithAssembly(Type.GetType("System.Resources.ResXNullRef,system.windows.forms",null)), null);
						else 
						{
							// Serializes into memory, then base64-wraps the bytes. The row has no
							// type attribute; its mimetype marks it as binary-serialized.
							MemoryStream stream = new MemoryStream();
							IFormatter format = this.binaryFormatter;
							format.Serialize_IFormatter(stream,value);
							String base64string = ToBase64WrappedString(stream.ToArray());
							this.AddDataRow(name, base64string, null, DefaultSerializedObjectMimeType);
						}
					}
			
			}
    }


	public void AddResource_IResourceWriter(String name, Object value)
	{
		
		this.AddResource(name, value);
	}
	
	
	public void AddResource(String name, String value)
	{
		// Both arguments must be non-null, and the string is written as plain text with neither
		// type nor mimetype.
		if((name != null) && (value != null))
		{
			if (value == null)
				value = "";
			
			this.AddDataRow(name, value, null, null);
		}
		else
		 throw new ArgumentNullException("The name or value parameter is a null reference");

	}

	
	public void AddResource_IResourceWriter(String name, String value)
	{
		this.AddResource(name, value);
	}
	
	
}
