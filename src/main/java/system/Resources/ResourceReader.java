/*
 * Parses XML resource data, from a file path or a readable stream, into a table that maps each
 * entry's name to a typed value, and returns an enumerator over that table. The constructors set
 * either fileName or _stream, and GetEnumerator builds a fresh XmlTextReader from whichever one is
 * present. ini_element then fills _hashtable, choosing a conversion from each data element's type
 * attribute: base64 bytes become bitmaps, icons, byte arrays or image-list frames, and text
 * becomes ints, booleans, sizes, points, member attributes or plain strings. Close and both
 * Dispose entry points close the stream.
 */
package system.Resources;

import java.io.File;

import system.ArgumentException;
import system.ArgumentNullException;
import system.CodeDom.MemberAttributes;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Drawing.Bitmap;
import system.Drawing.Size;
import system.Drawing.icon;
import system.Drawing.point;
import system.IDisposable;
import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileNotFoundException;
import system.IO.FileShare;
import system.IO.FileStream;
import system.IO.MemoryStream;
import system.IO.SeekOrigin;
import system.IO.Stream;
import system.Int16;
import system.Int32;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Windows.Forms.ImageListStreamer;
import system.Xml.WhitespaceHandling;
import system.Xml.XmlNodeType;
import system.Xml.XmlTextReader;

/**
 * Reads resources from an XML resource file or stream.
 * <p>
 * The resources are parsed each time an enumerator is requested; the
 * underlying stream is closed with the Close method.
 * </p>
 * 
 */

public final class ResourceReader extends Objectpeer implements IResourceReader,
		IEnumerable, IDisposable {
	private Stream _stream;
	public int number = 0;
	/**
	 * Empty between calls: ini_element fills it, and GetEnumerator hands out an enumerator over a
	 * clone and then clears it.
	 */
	private hashtable _hashtable = new hashtable();
	private XmlTextReader xmlreader;
	private String fileName;

	public static final String AN_iNET = "mscorlib";

	public ResourceReader() {
	}

	public ResourceReader(Stream stream) {
		if (stream == null)
			throw new ArgumentNullException("stream");
		if (!stream.get_CanRead()) {
			throw new ArgumentException(
					"ResourceReader must be passed a readable stream!");

		}

		_stream = stream;
	}

	/**
	 * Separators are made native, and a relative path is put under iNetResources unless it already
	 * contains that directory. For example, "a\b.resx" on a '/' system becomes
	 * "iNetResources/a/b.resx".
	 */
	public ResourceReader(String fileName) {
		if (fileName == null)
			throw new ArgumentNullException("The filename is null.");
		// Both separator kinds are made native, so "a\b" and "a/b" give the same path.
		fileName = fileName.replace('\\', File.separatorChar);
		fileName = fileName.replace('/', File.separatorChar);
		if (!new File(fileName).isAbsolute() && fileName.indexOf("iNetResources"
				.concat(String.valueOf(String.valueOf(File.separator)))) == -1)
			fileName = String
					.valueOf(String.valueOf(new StringBuffer("iNetResources")
							.append(File.separator).append(fileName)));
		this.fileName = fileName;
		// A relative name resolves against the JVM's working directory, after the iNetResources
		// prefix has been added.
		File _file = new File(fileName);
		if (!_file.exists()) {
			throw new FileNotFoundException("The file is not exist.");
		}
		// FileShare.ReadWrite lets other handles keep reading and writing the file while this
		// reader holds it open.
		FileStream _filestream = new FileStream(fileName, FileMode.Open,
				FileAccess.Read, FileShare.ReadWrite);
		_stream = _filestream;
	}

	/**
	 * Closes the associated Stream.
	 * <p>
	 * This method calls the Dispose method.
	 * </p>
	 */

	public void Close() {
		Dispose(true);
	}

	/**
	 * Closes the associated Stream through the IResourceReader interface.
	 */

	public void Close_IResourceReader() {
		Close();
	}

	/**
	 * Releases the Stream used by this ResourceReader.
	 * <p>
	 * This method calls the Dispose method.
	 * </p>
	 */

	public void Dispose_IDisposable() {
		Dispose(true);
	}

	/**
	 * Closes the Stream when disposing is true.
	 */

	public void Dispose(boolean disposing) {
		// _stream is null after the no-argument constructor, and then nothing is closed; the field
		// is not cleared, so a second Close closes the same stream again.
		if (disposing && _stream != null) {
			_stream.Close();
		}
	}

	/**
	 * The reader itself is not enumerated; these IEnumerator members do
	 * nothing.
	 */

	public Object get_Current_IEnumerator()
			throws system.InvalidOperationException {
		return null;
	}

	public boolean MoveNext_IEnumerator()
			throws system.InvalidOperationException {
		return false;
	}

	public void Reset_IEnumerator() throws system.InvalidOperationException {
	}

	public IEnumerator GetEnumerator_IEnumerable() {
		return GetEnumerator();
	}

	/**
	 * Retrieves an enumerator for the System.Resources.ResourceReader.
	 * 
	 * return IDictionaryEnumerator Enumerator to return the System.Resources.ResourceReader
	 */

	public IDictionaryEnumerator GetEnumerator() {
		// The file name wins over the stream. The String constructor sets both, and this branch
		// rereads the file by name on each call, so the FileStream it opened is never read here.
		if (this.fileName != null) {
			xmlreader = new XmlTextReader(this.fileName);
			ini_element(xmlreader);
			// The table is cloned before it is cleared, so the returned enumerator still sees
			// every parsed entry.
			hashtable h = (hashtable) this._hashtable.Clone();
			IDictionaryEnumerator idic = h.GetEnumerator();
			this._hashtable.Clear();

			return idic;
		} else if (_stream != null) {
			// Only a FileStream is rewound. Any other stream is parsed from wherever the previous
			// parse left it, so a second call may find nothing.
			if (_stream instanceof system.IO.FileStream)
				_stream.Seek(0, SeekOrigin.Begin);
			xmlreader = new XmlTextReader(this._stream);
			
			ini_element(xmlreader);
			hashtable h = (hashtable) this._hashtable.Clone();
			IDictionaryEnumerator idic = h.GetEnumerator();
			this._hashtable.Clear();
			return idic;
		} else {
			// Reached only when neither a file name nor a stream was given, as with the
			// no-argument constructor.
			return null;
		}
	}

	/**
	 * Retrieves an enumerator for the System.Resources.ResourceReader.
	 * <p>
	 * This method accepts the IDictionaryEnumerator as IResourceReader way
	 * interface to call.
	 * </p>
	 *  return IDictionaryEnumerator Enumerator to return the
	 *         System.Resources.ResourceReader
	 */

	public IDictionaryEnumerator GetEnumerator_IResourceReader() {
		return GetEnumerator();
	}

	/**
	 * By parsing the xml stream, retrieves the data.
	 * 
	 * param xmlreader XmlReader to parse.
	 */

	private void ini_element(XmlTextReader xmlreader) {
		String curElement = null;
		String textname = null;
		String texttype = null;
		String texttext = null;
		int frameCount = 0;
		int frameNumber = 0;

		arrayList maplist = new arrayList();

		xmlreader.set_WhitespaceHandling(new WhitespaceHandling(2L));
		try {
			while (xmlreader.Read()) {
				// Node types are compared through their underlying enum value rather than by
				// reference.
				if (((system.Enum) xmlreader.get_NodeType()).value__ == ((system.Enum) XmlNodeType.Element).value__) {
					curElement = xmlreader.get_LocalName();
					if (curElement.equals("data")) {
						textname = xmlreader.get_Item("name");
						texttype = xmlreader.get_Item("type");
						curElement = xmlreader.get_Item("mimetype");
						if (texttype == null)
							texttype = "";
						// Drops an assembly qualifier, so "System.Drawing.Bitmap, System.Drawing"
						// becomes "System.Drawing.Bitmap".
						if (texttype.indexOf(",") != -1)
							texttype = texttype.substring(0, texttype
									.indexOf(","));
						// Moves the reader off the data start tag onto its content, which the
						// branches below read.
						xmlreader.Read();

						// Frames of an image list follow a "halcyonnumber" entry giving their count.
						if (frameCount > 0) {
							// While frames are pending, each data element is decoded as a bitmap
							// whatever its type attribute says.
							int len = 0;
							byte[] seri = new byte[1000];
							arrayList liste = new arrayList();
							liste.Clear();
							// Reads at most 50 decoded bytes per call until 0 is returned; masking
							// keeps each byte unsigned in the list, and narrowing it back to byte
							// later restores the original bits.
							while ((len = xmlreader.ReadBase64_U0(seri, 0, 50)) != 0) {
								for (int k = 0; k < len; k++) {
									liste.Add(new Int16((short) (seri[k] & 0x00FF)));
								}
							}
							byte[] bar = new byte[liste.get_Count()];
							for (int n = 0; n < liste.get_Count(); n++) {
								bar[n] = (byte) ((Int16) liste.get_Item(n))
										.value;
							}
							MemoryStream ms = new MemoryStream(bar);
							Bitmap obj = new Bitmap(ms);
							maplist.Add(obj);
							frameNumber++;

							// After the last frame, the list is stored under the entry name cut at
							// its last dot, so "list.2" gives "list". A name with no dot makes
							// substring throw, which ends the whole parse.
							if (frameCount == frameNumber) {
								frameCount = 0;
								frameNumber = 0;
								ImageListStreamer imageliststreamer = new ImageListStreamer(
										maplist);
								_hashtable.Add(textname.substring(0, textname
										.lastIndexOf(".")), imageliststreamer);
								maplist.Clear();
							}
						} else if (texttype
								.equalsIgnoreCase("System.Drawing.Bitmap")
								|| texttype
										.equalsIgnoreCase("System.Drawing.Icon")
								|| texttype
										.equalsIgnoreCase("System.Byte[]")) {
							int len = 0;
							byte[] seri = new byte[1000];

							arrayList liste = new arrayList();
							liste.Clear();
							while ((len = xmlreader.ReadBase64_U0(seri, 0, 50)) != 0) {
								for (int k = 0; k < len; k++) {
									liste.Add(new Int16((short) (seri[k] & 0x00FF)));
								}
							}
							byte[] bar = new byte[liste.get_Count()];
							for (int n = 0; n < liste.get_Count(); n++) {
								bar[n] = (byte) ((Int16) liste.get_Item(n))
										.value;
							}

							// The bytes are decoded the same way for all three types; only the
							// object built from them differs.
							if (texttype
									.equalsIgnoreCase("System.Drawing.Bitmap")) {
								MemoryStream ms = new MemoryStream(bar);
								Bitmap obj = new Bitmap(ms);
								_hashtable.Add(textname, obj);
							} else if (texttype
									.equalsIgnoreCase("System.Drawing.Icon")) {
								MemoryStream ms = new MemoryStream(bar);
								icon obj = new icon(ms);
								_hashtable.Add(textname, obj);
							} else {
								_hashtable.Add(textname, bar);
							}
						} else {
							// Reads the element's text content, which every remaining type is
							// parsed from.
							texttext = xmlreader.ReadElementString();
							if (texttype
									.equalsIgnoreCase("System.Int32")) {
								// Text that is not an integer throws, and the outer catch then
								// stops parsing; entries added before that stay in the table.
								Int32 obj = new Int32(new Integer(texttext
										.trim()).intValue());
								_hashtable.Add(textname, obj);
							} else if (texttype
									.equalsIgnoreCase("System.Boolean")) {
								// Gives true only for "true" in any letter case; any other text
								// gives false.
								Boolean obj = Boolean.valueOf(texttext
										.trim());
								_hashtable.Add(textname, obj);
							} else if (texttype
									.equalsIgnoreCase("System.Drawing.Size")) {
								// "10, 20" splits at the first comma into a=10 and b=20. Text with
								// no comma makes substring(0, -1) throw.
								int a = new Integer(texttext.substring(0,
										texttext.indexOf(",")).trim())
										.intValue();
								int b = new Integer(texttext.substring(
										texttext.indexOf(",") + 1).trim())
										.intValue();
								Size obj = new Size(a, b);
								_hashtable.Add(textname, obj);
							} else if (texttype
									.equalsIgnoreCase("System.Drawing.Point")) {
								int a = new Integer(texttext.substring(0,
										texttext.indexOf(",")).trim())
										.intValue();
								int b = new Integer(texttext.substring(
										texttext.indexOf(",") + 1).trim())
										.intValue();
								point obj = new point(a, b);
								_hashtable.Add(textname, obj);
							}else if (texttype.equalsIgnoreCase("System.CodeDom.MemberAttributes")) {							
								_hashtable.Add(textname, this.get_CodeDom(texttext.trim()));
							} else {
								// An entry whose name contains "halcyonnumber" is not stored; its
								// value sets the frame count, so "3" turns the next three data
								// elements into one image list.
								if (textname.indexOf("halcyonnumber") != -1) {
									frameCount = new Integer(texttext.trim())
											.intValue();
								} else {
									_hashtable.Add(textname, texttext);
								}
							}
						}
					}
				}

			}
		} catch (Throwable e) {
		}
	}
    /**
     * Case-sensitive exact match on the member name. Any text that matches none of the earlier
     * names, including "VTableMask" itself and unknown text, yields VTableMask.
     */
    private MemberAttributes get_CodeDom(String show){
    	    	
    	if(show.equals("Abstract")){
    		
    		return MemberAttributes.Abstract;
    	}else if(show.equals("AccessMask")){
    		
    		return MemberAttributes.AccessMask;
    	}else if(show.equals("Assembly")){
    		
    		return MemberAttributes.Assembly;
    	}else if(show.equals("Const")){
    		
    		return MemberAttributes.Const;
    	}else if(show.equals("Family")){
    		
    		return MemberAttributes.Family;
    	}else if(show.equals("FamilyAndAssembly")){
    		
    		return MemberAttributes.FamilyAndAssembly;
    	}else if(show.equals("FamilyOrAssembly")){
    		
    		return MemberAttributes.FamilyOrAssembly;
    	}else if(show.equals("Final")){
    		
    		return MemberAttributes.Final;
    	}else if(show.equals("New")){
    		
    		return MemberAttributes.New;
    	}else if(show.equals("Overloaded")){
    		
    		return MemberAttributes.Overloaded;
    	}else if(show.equals("Override")){
    		
    		return MemberAttributes.Override;
    	}else if(show.equals("Private")){
    		
    		return MemberAttributes.Private;
    	}else if(show.equals("Public")){
    		
    		return MemberAttributes.Public;
    	}else if(show.equals("ScopeMask")){
    		
    		return MemberAttributes.ScopeMask;
    	}else if(show.equals("Static")){
    		
    		return MemberAttributes.Static;
    	}else {
    		
    		return MemberAttributes.VTableMask;
    	}
    }

}
