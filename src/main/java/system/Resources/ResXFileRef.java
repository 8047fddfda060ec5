/*
 * Points to a resource kept in a separate file by pairing a file path with a type name. The inner
 * Converter turns a "path;type" string into the loaded value and a value back into a string.
 * ConvertFrom reads the whole file into memory. For the string type it returns the file's text;
 * for any other type it passes a MemoryStream over the bytes to a constructor of the named type.
 */
package system.Resources;

import java.io.File;

import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.TypeConverter;
import system.Globalization.CultureInfo;
import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileShare;
import system.IO.FileStream;
import system.IO.MemoryStream;
import system.IO.StreamReader;
import system.Objectpeer;
import system.Type;
import system.activator;
import system.string;

public class ResXFileRef extends Objectpeer
{
	public static final String AN_iNET ="system.windows.forms";

	private String fileName;
	private String typeName;

	public ResXFileRef(String fileName, String typeName)
	{
		this.fileName = fileName;
		this.typeName = typeName;
	}

	public String ToString()
	{
		// Joins the two parts with the platform path separator, which is ';' on Windows and ':' on
		// Unix-like systems.
		return fileName.concat(File.pathSeparator).concat(typeName);
	}

	public class Converter extends TypeConverter
	{
		public static final String AN_iNET ="system.windows.forms";
		public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType)
		{
			// Only the string type is accepted as a source; any other type gives false.
			if (sourceType.equals(Type.GetType("System.String,mscorlib", null)))
			{
				return true;
			}
			return false;
		}
		

		public boolean CanConvertTo(ITypeDescriptorContext context, Type destinationType)
		{
			if (destinationType.equals(Type.GetType("System.String,mscorlib", null)))
			{
				return true;
			}
			return false;
		}
		
	
		public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value)
		{	
			Object findobject = null;		
			// value must not be null, because toString is called on it. The text must also contain
			// a ';', or index 1 of the split is out of range.
			String valueToString = value.toString();
			
			
			if (valueToString != null)
			{	
				char[] ch = new char[1];
				// Splits on ';', so "img.bmp;System.Drawing.Bitmap" gives the path "img.bmp" and
				// the type "System.Drawing.Bitmap".
				ch[0] ='\u003B';
				String[] spitEndString = new string(valueToString).Split(ch);			
				
				Type type = Type.GetType(spitEndString[1], "mscorlib");
				byte[] bytearray = null;
				FileStream stream = new FileStream(spitEndString[0], FileMode.Open, FileAccess.Read,
					FileShare.Read);
				try
				{
					// The file length is cast to int, and the whole file is read in one call into
					// a buffer of that size. The finally block disposes the stream even when the
					// read throws.
					bytearray = new byte[((int) stream.get_Length())];
					stream.Read_U0(bytearray, 0, (int) stream.get_Length());
				}
				finally
				{
					if(stream != null){
						stream.Dispose_IDisposable();
					}
				}
				// A linked text file gives its text.
				if (type.equals(Type.GetType("System.String,mscorlib", null)))
				{
					return new StreamReader(new MemoryStream(bytearray)).ReadToEnd();
				}
				Object[] objectarray = new Object[1];
				objectarray[0] = new MemoryStream(bytearray);					
				// Any type other than string needs a constructor that takes a single stream,
				// because the MemoryStream is the only argument passed to activator.
				findobject = activator.CreateInstance(type, null, null, objectarray, null);				
			}
			return findobject;
		}
		
		
		public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
		{
			Object obj = null;
			// Only a string destination produces a result; any other destination type returns
			// null.
			if (destinationType.equals(Type.GetType("System.String,mscorlib", null)))
			{
				obj = value.toString();
			}
			return obj;
			
		}		
	}
}
