/*
 * Reads resx-style XML from a TextReader, a file name or a stream and exposes the entries as a
 * dictionary enumerator. The constructors only store the source. GetEnumerator opens an
 * XmlTextReader over it, ini_element walks each data element and fills _hashtable with values
 * decoded by their type attribute, and the hashtable's enumerator is returned. Dispose closes a
 * stored TextReader, and closes the stream only when a file name is also set. The IEnumerator
 * members do no work.
 */
package system.Resources;

import system.CodeDom.MemberAttributes;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Drawing.Bitmap;
import system.Drawing.icon;
import system.Drawing.point;
import system.IDisposable;
import system.IO.MemoryStream;
import system.IO.Path;
import system.IO.Stream;
import system.IO.TextReader;
import system.Int16;
import system.Int32;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Type;
import system.Windows.Forms.ImageListStreamer;
import system.Xml.WhitespaceHandling;
import system.Xml.XmlNodeType;
import system.Xml.XmlTextReader;

//打开、关闭、分配数据类、构造函数->构造、获取、析构、对象释放
public class ResXResourceReader extends Objectpeer implements IResourceReader, IEnumerable, IDisposable
{	
	public static final String AN_iNET ="system.windows.forms";
	private static String fileContents = null;
    private String fileName = null;
	private Stream stream = null;
	private Type typeResolver;
   	public int number = 0;
    /**
     * Entries build up here across GetEnumerator calls; nothing in this class removes them.
     */
    private hashtable _hashtable = new hashtable();
	private XmlTextReader xmlreader;
	private TextReader reader = null;

	

	public ResXResourceReader(Stream stream)
	{
		this(stream, null);
	}

	public ResXResourceReader(String fileName)
	{
		this(fileName, null);
	}

	public ResXResourceReader(TextReader reader)
	{
		this(reader, null);
	}

	/**
	 * Only stores the arguments; nothing is read until GetEnumerator runs.
	 */
	public ResXResourceReader(Stream stream, Type typeResolver)
	{
		this.stream = stream;
		this.typeResolver = typeResolver;
		
	}

	public ResXResourceReader(String fileName, Type typeResolver)
	{	
		this.fileName = fileName;
		this.typeResolver = typeResolver;
		
	}

	protected ResXResourceReader(Type typeResolver)
	{
		this.typeResolver = typeResolver;
		
	}

	public ResXResourceReader(TextReader reader, Type typeResolver)
	{
		this.reader = reader;
		this.typeResolver = typeResolver;
		
	}

	//IResourceReader显式接口实现
	public void Close_IResourceReader()
	{
		 Dispose_IDisposable();
	}

	public void  Close()
	{		
		Dispose(true);
	}

	//IDisposable显式接口实现
	public void Dispose_IDisposable()
	{		
		 Dispose(true);
	}

	/**
	 * With disposing true, the TextReader is closed whenever one is present, but the stream only
	 * when fileName is also non-null. With disposing false, nothing happens.
	 */
	protected void Dispose(boolean disposing)
	{	
		if (disposing)
		{
			if (fileName != null && stream != null)
			{
				stream.Close();
				stream = null;
			}
			if (reader != null)
			{
				reader.Close();
				reader = null;
			}
		}
	}

	  
    public static ResXResourceReader FromFileContents(String fileContents)
	{
		return (FromFileContents(fileContents, null));
	}

	public static ResXResourceReader FromFileContents(String fileContents, Type typeResolver)
	{
		ResXResourceReader rxrr = new ResXResourceReader(typeResolver);
		
		return rxrr;
	}

	//IEnumerator显式接口实现
	public Object get_Current_IEnumerator()
		throws InvalidOperationException 		
	{		
		return null;
	}

	//IEnumerator显式接口实现
	public boolean MoveNext_IEnumerator()
		throws InvalidOperationException 		
	{		
		return false;
	}

	//IEnumerator显式接口实现
	public void Reset_IEnumerator()
		throws InvalidOperationException 		
	{	
		
	}

	//IResourceReader显式接口实现
	public IDictionaryEnumerator GetEnumerator_IResourceReader()
	{	
		return GetEnumerator();
	}
    
	/**
	 * Picks the source in this order: TextReader, then a non-empty file name, then a stream; with
	 * none of them it returns null. The XmlTextReader is closed afterwards only when it was opened
	 * from a file name, so a reader or stream supplied by the caller stays open.
	 */
	public IDictionaryEnumerator GetEnumerator()
	{
		if(reader != null){
			xmlreader = new XmlTextReader(reader);
		}
		else if(fileName != null && (!fileName.equals(""))){
			xmlreader = new XmlTextReader(fileName);
		}
		else if(stream != null){
			xmlreader = new XmlTextReader(stream);
		}else{
			return null;
		}

		ini_element(xmlreader);
		if(reader == null && fileName != null && (!fileName.equals(""))){
			xmlreader.Close();
		}
		return _hashtable.GetEnumerator();
	}

	//IEnumerable显式接口实现
	public IEnumerator GetEnumerator_IEnumerable()
	{	
		return GetEnumerator();
	}

    /**
     * Scans elements in document order. For each data element it reads the name, type and mimetype
     * attributes, cuts type down to the text before its first comma, and decodes the content by
     * type. numberA and numberB track a run of image entries. An entry whose name contains
     * "halcyonnumber" sets numberA to its value, and the next numberA data elements are decoded as
     * bitmaps into maplist.
     */
    private void ini_element(XmlTextReader xmlreader)
    {  		
		String token = null;      
        String name = null;
        String type = null;
        String mimetpe = null;
        String element = null;
		
	int numberA = 0;
	int numberB = 0;
		int k,base64len,n;
	arrayList maplist = new arrayList();
		
		xmlreader.set_WhitespaceHandling(new WhitespaceHandling(2L));
		try
		{
			while( xmlreader.Read() )
			{
				// Only element start nodes are handled, and node types are compared by their
				// underlying enum value.
				if( ((system.Enum) xmlreader.get_NodeType()).value__ == ((system.Enum) XmlNodeType.Element).value__)
				{
					token = xmlreader.get_LocalName();
					
					if (token.equals("data"))
					{
						name = xmlreader.get_Item("name");
						type = xmlreader.get_Item("type");
						mimetpe = xmlreader.get_Item("mimetype");
							
						if(type == null){		
							type = "";
						}
							
						// Keeps the text before the first comma, e.g. "System.Int32, mscorlib"
						// becomes "System.Int32"; a type without a comma is kept whole.
						if(type.indexOf(",") != -1){	
							type = type.substring(0,type.indexOf(","));												
						}
							
						// Advances one node past the data start tag, so the reads below begin at
						// the element's content.
						xmlreader.Read();
							
						// While an image run is open, every data element is decoded as a base64
						// bitmap, whatever its type attribute says.
						if(numberA > 0)
						{	
							base64len = 0;
							byte[] base64 = new byte[1000];							
							int base64_avg = 50;

							arrayList list = new arrayList();
							list.Clear();							
							// Reads base64 content into the buffer 50 bytes at a time until a call
							// returns 0. Each byte is kept unsigned as an Int16, so byte -1 is
							// stored as 255, and all of them are copied back into a byte array of
							// the total length below.
							while( ((base64len = xmlreader.ReadBase64_U0(base64, 0, base64_avg)) != 0))
							{
								for(k = 0;k<base64len;k++)
								{		
									list.Add(new Int16((short) (base64[k] & 0xff)));						
								}								
							}							
							byte[] b = new byte[list.get_Count()];

							for(n = 0;n < list.get_Count();n++)
							{				
								b[n] = (byte) ((Int16)list.get_Item(n)).value;							
							}
							
							//转换成IMAGELIST的流
							MemoryStream ms = new MemoryStream(b);							
							Bitmap bmp = new Bitmap(ms);
							maplist.Add(bmp);

							numberB++;
							
							// When the count is reached, both counters reset and the collected
							// bitmaps become one ImageListStreamer. It is keyed by this entry's
							// name up to its last dot, so "imageList1.Image3" gives "imageList1".
							// A name with no dot makes substring throw, which ends the scan.
							if(numberA == numberB)
							{
							     numberA = 0;
							     numberB = 0;
							     
								ImageListStreamer imageliststreamer = new ImageListStreamer(maplist);
								_hashtable.Add(name.substring(0,name.lastIndexOf(".")),imageliststreamer);								
							}							
						}				
						//依靠元素值						
						else if(type.equalsIgnoreCase("System.Drawing.Bitmap") || type.equalsIgnoreCase("System.Drawing.Icon") || type.equalsIgnoreCase("System.Byte[]"))
						{
							base64len = 0;
							byte[] base64 = new byte[
		1000];
							int base64_avg = 50;

							arrayList list = new arrayList();
							list.Clear();							
							while( ((base64len = xmlreader.ReadBase64_U0(base64, 0, base64_avg)) != 0))
							{
								for(k = 0;k<base64len;k++)
								{		
									list.Add(new Int16((short) (base64[k] & 0xff)));						
								}								
							}							
							byte[] b = new byte[list.get_Count()];

							for(n = 0;n < list.get_Count();n++)
							{				
								b[n] = (byte) ((Int16)list.get_Item(n)).value;							
							}
							
							if(type.equalsIgnoreCase("System.Drawing.Bitmap")){
								MemoryStream ms = new MemoryStream(b);
								//注意转换成Bitmap数据类型！！！
								Bitmap bmp = new Bitmap(ms);
								_hashtable.Add(name,bmp);
							}else if(type.equalsIgnoreCase("System.Drawing.Icon")){
								MemoryStream ms = new MemoryStream(b);
								//注意转换成icon数据类型！！！								
								icon bmp = new icon(ms);
								_hashtable.Add(name,bmp);
							}else{
								_hashtable.Add(name,b);
							}
						}					
						else
						{
							// Every other type reads the element's text. An empty type attribute
							// falls through to the name test and is then stored as a plain string.
							element = xmlreader.ReadElementString();	
								
							if(type.equalsIgnoreCase("System.Int32"))
							{
								// Text that is not a number makes parsing throw, and the catch
								// below then ends the whole scan.
								Int32 integ = new Int32((new Integer((element.trim()))).intValue());
								_hashtable.Add(name,integ);																
							}else if(type.equalsIgnoreCase("System.Drawing.Point"))
							{
								// Expects "x, y", so "10, 20" gives x 10 and y 20. Text without a
								// comma makes indexOf return -1, and substring then throws.
								int x = (new Integer((element.substring(0,element.indexOf(",")).trim()))).intValue();
								int y = (new Integer((element.substring(element.indexOf(",") + 1).trim()))).intValue();
								point p = new point(x,y);
								_hashtable.Add(name,p);																
							}else if(type.equalsIgnoreCase("System.CodeDom.MemberAttributes"))
							{
								_hashtable.Add(name,get_CodeDom(element.trim()));								
							}else if(type.equalsIgnoreCase("System.Resources.ResXFileRef"))
							{
								// "file;type": the linked file's path is relative to the .resx file's folder.
								String file = element.trim();
								// Only a file-name source has a folder to resolve against, so
								// "img.bmp;System.Drawing.Bitmap" next to C:\res becomes
								// "C:\res\img.bmp;System.Drawing.Bitmap". Stream and TextReader
								// sources keep the text as written. The combined text is passed to
								// ConvertFrom, which splits it on ';' again.
								if(fileName != null)
									file = Path.Combine(Path.GetDirectoryName(Path.GetFullPath(fileName)), file);
								ResXFileRef fileRef = new ResXFileRef(file.substring(0, file.indexOf(";")), file.substring(file.indexOf(";") + 1));
								_hashtable.Add(name, fileRef.new Converter().ConvertFrom(null, null, file));
							}else if(name.indexOf("halcyonnumber")!= -1)
							{
								// The count entry itself is not stored; it only opens a run of
								// that many image entries.
								numberA = (new Integer(element.trim())).intValue();								
							}else{
								_hashtable.Add(name,element);
							}
							
						}						
					}					
				}				
			} 
		}
		catch (Throwable e)
		{
			// Errors are printed rather than thrown, so GetEnumerator still returns the entries
			// added before the failure.
			e.printStackTrace();
		}
      
    }	

	/**
	 * Maps the exact, case-sensitive member name to its MemberAttributes value. Any text that
	 * matches none of the names, such as "public" in lower case, gives VTableMask.
	 */
	private MemberAttributes get_CodeDom(String code)
	{
		if(code.equals("Abstract"))
		{
			return MemberAttributes.Abstract;
		}else if(code.equals("AccessMask"))
		{
			return MemberAttributes.AccessMask;
		}else if(code.equals("Assembly"))
		{
			return MemberAttributes.Assembly;
		}else if(code.equals("Const"))
		{
			return MemberAttributes.Const;
		}else if(code.equals("Family"))
		{
			return MemberAttributes.Family;
		}else if(code.equals("FamilyAndAssembly"))
		{
			return MemberAttributes.FamilyAndAssembly;
		}else if(code.equals("FamilyOrAssembly"))
		{
			return MemberAttributes.FamilyOrAssembly;
		}else if(code.equals("Final"))
		{
			return MemberAttributes.Final;
		}else if(code.equals("New"))
		{
			return MemberAttributes.New;
		}else if(code.equals("Overloaded"))
		{
			return MemberAttributes.Overloaded;
		}else if(code.equals("Override"))
		{
			return MemberAttributes.Override;
		}else if(code.equals("Private"))
		{
			return MemberAttributes.Private;
		}else if(code.equals("Public"))
		{
			return MemberAttributes.Public;
		}else if(code.equals("ScopeMask"))
		{
			return MemberAttributes.ScopeMask;
		}else if(code.equals("Static"))
		{
			return MemberAttributes.Static;
		}else{
			return MemberAttributes.VTableMask;
		}
	}	
}
