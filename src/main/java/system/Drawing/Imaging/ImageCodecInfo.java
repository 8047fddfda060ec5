/*
 * Describes an image codec as a plain record of identifiers, names, file extensions, MIME type,
 * flags, a version and byte signature patterns with their masks, and supplies two fixed catalogs
 * of such records. Each instance only holds what it is given through the constructor or the
 * setters, with nothing checked or derived. GetImageDecoders and GetImageEncoders each build their
 * catalog on the first call from parallel per-field arrays indexed by codec position. Each then
 * caches that catalog in its own static field and returns the same array on every later call.
 * Because the two catalogs are built and cached separately, a codec listed in both is represented
 * by two distinct objects.
 */
package system.Drawing.Imaging;

import java.util.Vector;

import system.Guid;
import system.Objectpeer;

/**
* Contains information about the image codecs that are built into GDI+.
*/

public final class ImageCodecInfo extends Objectpeer {
	public static final String AN_iNET = "system.drawing";
	/**
	 * Leaves every field at its Java default, so reference getters return null and get_Version
	 * returns 0 until a setter is called.
	 */
	public ImageCodecInfo() {

	}
		/**
		 * Stores each argument as given, without validation, so nulls are accepted. The two
		 * byte[][] arguments are kept by reference, so later changes the caller makes to those
		 * arrays show through the getters.
		 */
		public ImageCodecInfo(Guid clsid, Guid formatID, String codecName, String dllName, String formatDescription, String filenameExtension, String mimeType, ImageCodecFlags flags, int version, byte[][] signaturePatterns, byte[][] signatureMasks) {
		this.clsid = clsid;
		this.formatID = formatID;
		this.codecName = codecName;
		this.dllName = dllName;
		this.formatDescription = formatDescription;
		this.filenameExtension = filenameExtension;
		this.mimeType = mimeType;
		this.flags = flags;
		this.version = version;
		this.signaturePatterns = signaturePatterns;
		this.signatureMasks = signatureMasks;
	}
	/**
	 * Identifier for the image codec.
	 */
	    private Guid clsid ;
	/**
	 * Identifier of the image file format.
	 */
	    private Guid formatID ;
	/**
	 * The codec name.
	 */
	    private String codecName ;
	/**
	 * The path and file name of the codec DLL.
	 */
	    private String dllName ;
	/**
	 * The format in which the image is stored by the codec.
	 */
	    private String formatDescription ;
	/**
	 * All the file name extensions associated with the codec, separated by semicolons.
	 */
	    private String filenameExtension ;
	/**
	 * The MIME type of the image file format.
	 */
	    private String mimeType ;
	/**
	 * An ImageCodecFlags enumeration that indicates attributes of the codec.
	 */
	    private ImageCodecFlags flags ;
	/**
	 * A version number.
	 */
	    private int version ;
	/**
	 * An array of byte-arrays. Each byte-array specifies
		a pixel-data pattern used to identify the associated file format.
	 */
	    private byte[][] signaturePatterns ;
	/**
	 * An array of byte-arrays. Each byte-array specifies
		a mask that is bitwise ANDed with the byte-array specified by 'SignaturePatterns'
		array of byte-arrays.
	 */
	    private byte[][] signatureMasks ;
	/**
	 * Gets or sets the class identifier
	 */
	public Guid get_Clsid() { return this.clsid; }
	/**
	 * Like the other setters, this one overwrites the field directly. On an entry taken from a
	 * cached catalog, the change is seen by every later caller of the catalog method.
	 */
	public void set_Clsid(Guid value) {  this.clsid = value; }

	/**
	 * Gets or sets the format ID
	 */
	public Guid get_FormatID() { return this.formatID; }
	public void set_FormatID(Guid value) {  this.formatID = value; }

	/**
	 * Gets or sets the codec name
	 */
	public String get_CodecName() { return this.codecName; }
	public void set_CodecName(String value) {  this.codecName = value; }

	/**
	 * Gets or sets the path and file name of the codec DLL
	 */
	public String get_DllName() { return this.dllName; }
	public void set_DllName(String value) {  this.dllName = value; }

	/**
	 * Gets or sets the format in which the image is stored by the codec
	 */
	public String get_FormatDescription() { return this.formatDescription; }
	public void set_FormatDescription(String value) {  this.formatDescription = value; }

	/**
	 * Gets or sets all the file name extensions associated with the codec
	 */
	public String get_FilenameExtension() { return this.filenameExtension; }
	public void set_FilenameExtension(String value) {  this.filenameExtension = value; }

	/**
	 * Gets or sets the MIME type of the image file format
	 */
	public String get_MimeType() { return this.mimeType; }
	public void set_MimeType(String value) {  this.mimeType = value; }

	/**
	 * Gets or sets the attributes of the codec
	Returns:
		Type: System.Drawing.Imaging.ImageCodecFlags<br>An ImageCodecFlags enumeration that indicates attributes of the codec.
	 */
	public ImageCodecFlags get_Flags() { return this.flags; }
	/**
	 * Replaces the flags object reference; the value it holds is neither inspected nor merged with
	 * the old one.
	 */
	public void set_Flags(ImageCodecFlags value) {  this.flags = value; }

	/**
	 * Gets or sets the version number
	 */
	public int get_Version() { return this.version; }
	/**
	 * Any int is accepted, including zero and negative values.
	 */
	public void set_Version(int value) {  this.version = value; }

	/**
	 * Gets or sets the signature patterns
	 */
	public byte[][] get_SignaturePatterns() { return this.signaturePatterns; }
	/**
	 * Keeps the caller's array itself rather than a copy, so patterns and their masks can drift
	 * apart if only one of them is replaced.
	 */
	public void set_SignaturePatterns_U0(byte[][] value) {  this.signaturePatterns = value; }

	/**
	 * Gets or sets the signature masks
	 */
	public byte[][] get_SignatureMasks() { return this.signatureMasks; }
	/**
	 * Stores the reference as is, with no check that its shape matches the current signature
	 * patterns.
	 */
	public void set_SignatureMasks_U0(byte[][] value) {  this.signatureMasks = value; }

	/**
	 * Stays null until the first call to GetImageDecoders, which fills it for the lifetime of the
	 * class.
	 */
	private static ImageCodecInfo[] decoders;
	/**
	 * Retrieves information about the currently available image decoders.
	Returns:
		Type: ImageCodecInfo<br>An array containing the ImageCodecInfo for each built-in decoder.
	 */
	public static ImageCodecInfo[] GetImageDecoders() {
		// Short-circuits once the catalog exists, so the per-field arrays below are built at most
		// once per successful run. Edits made through setters on returned entries therefore
		// persist across calls.
		if(decoders != null)
			return decoders;
		// Position i in this array and in every parallel array below describes the same codec. For
		// example, index 1 joins "Built-in JPEG Codec", "JPEG", the four-extension list and
		// "image/jpeg".
		decoders = new ImageCodecInfo[8];
		Guid[] clsid=new Guid[8];
		clsid[0]=new Guid("");
		clsid[1]=new Guid("");
		clsid[2]=new Guid("");
		clsid[3]=new Guid("");
		clsid[4]=new Guid("");
		clsid[5]=new Guid("");
		clsid[6]=new Guid("");
		clsid[7]=new Guid("");
		Guid[] formatID=new Guid[8];
		formatID[0]=new Guid("");
		formatID[1]=new Guid("");
		formatID[2]=new Guid("");
		formatID[3]=new Guid("");
		formatID[4]=new Guid("");
		formatID[5]=new Guid("");
		formatID[6]=new Guid("");
		formatID[7]=new Guid("");
		// The order of these names fixes the catalog order: BMP, JPEG, GIF, EMF, WMF, TIFF, PNG,
		// ICO.
		String[] codecName=new String[8];
		codecName[0]="Built-in BMP Codec";
		codecName[1]="Built-in JPEG Codec";
		codecName[2]="Built-in GIF Codec";
		codecName[3]="Built-in EMF Codec";
		codecName[4]="Built-in WMF Codec";
		codecName[5]="Built-in TIFF Codec";
		codecName[6]="Built-in PNG Codec";
		codecName[7]="Built-in ICO Codec";
		String[] dllName=new String[8];
		dllName[0]="";
		dllName[1]="";
		dllName[2]="";
		dllName[3]="";
		dllName[4]="";
		dllName[5]="";
		dllName[6]="";
		dllName[7]="";
		String[] formatDescription=new String[8];
		formatDescription[0]="BMP";
		formatDescription[1]="JPEG";
		formatDescription[2]="GIF";
		formatDescription[3]="";
		formatDescription[4]="";
		formatDescription[5]="TIFF";
		formatDescription[6]="PNG";
		formatDescription[7]="ICO";
		String[] filenameExtension=new String[8];
		filenameExtension[0]="";
		// Several extensions are packed into one string, separated by semicolons, as the
		// filenameExtension field describes.
		filenameExtension[1]="*.JPG;*.JPEG;*.JPE;*.JFIF";
		filenameExtension[2]="*.GIF";
		filenameExtension[3]="";
		filenameExtension[4]="";
		filenameExtension[5]="";
		filenameExtension[6]="*.PNG";
		filenameExtension[7]="*.ICO";
		String[] mimeType=new String[8];
		mimeType[0]="image/bmp";
		mimeType[1]="image/jpeg";
		mimeType[2]="image/gif";
		mimeType[3]="";
		mimeType[4]="";
		mimeType[5]="image/tiff";
		mimeType[6]="image/png";
		mimeType[7]="image/x-icon";
		// Entries 3, 4 and 7 (EMF, WMF, ICO) get a value one lower than the others, so they differ
		// only in the lowest bit.
		ImageCodecFlags[] flags=new ImageCodecFlags[8];
		flags[0]=new ImageCodecFlags(65543L);
		flags[1]=new ImageCodecFlags(65543L);
		flags[2]=new ImageCodecFlags(65543L);
		flags[3]=new ImageCodecFlags(65542L);
		flags[4]=new ImageCodecFlags(65542L);
		flags[5]=new ImageCodecFlags(65543L);
		flags[6]=new ImageCodecFlags(65543L);
		flags[7]=new ImageCodecFlags(65542L);
		int[] version=new int[8];
		version[0]=1;
		version[1]=1;
		version[2]=1;
		version[3]=1;
		version[4]=1;
		version[5]=1;
		version[6]=1;
		version[7]=1;
		// Vector.add(index, element) inserts at the given position and throws if the index exceeds
		// the current size. The adds below work only because they run in order 0 to 7, each index
		// equal to the size at that moment. The value -1 is a byte with all eight bits set.
		Vector signatureMasksValue = new Vector(8);
		signatureMasksValue.add(0,new byte[][] { new byte[] { 
-1
,
-1
} });
		signatureMasksValue.add(1,new byte[][] { new byte[] { 
-1
,
-1
} });
		signatureMasksValue.add(2,new byte[][] { new byte[] { 
-1
,
-1
,
-1
,
-1
,
-1
,
-1
} , new byte[] { 
-1
,
-1
,
-1
,
-1
,
-1
,
-1
} });
		// For the EMF entry, the first 40 of the 44 mask bytes are zero and only the last four are
		// all ones. As the signatureMasks field describes, the mask is ANDed with the pattern, so
		// only the final four bytes take part in the match.
		signatureMasksValue.add(3,new byte[][] { new byte[] { 
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
-1
,
-1
,
-1
,
-1
} });
		signatureMasksValue.add(4,new byte[][] { new byte[] { 
-1
,
-1
,
-1
,
-1
} });
		signatureMasksValue.add(5,new byte[][] { new byte[] { 
-1
,
-1
} , new byte[] { 
-1
,
-1
} });
		signatureMasksValue.add(6,new byte[][] { new byte[] { 
-1
,
-1
,
-1
,
-1
,
-1
,
-1
,
-1
,
-1
} });
		signatureMasksValue.add(7,new byte[][] { new byte[] { 
-1
,
-1
,
-1
,
-1
} });
		// Built the same way as the mask vector, so index i here lines up with index i of the
		// masks and of the per-field arrays.
		Vector signaturePatternsValue = new Vector(8);
		signaturePatternsValue.add(0,new byte[][] { new byte[] { 
66
,
77
} });
		// The byte literal -1 stands for the unsigned value 255, because Java bytes are signed.
		signaturePatternsValue.add(1,new byte[][] { new byte[] { 
-1
,
-40
} });
		// An empty outer array, not null, means no signature patterns are listed for this codec.
		signaturePatternsValue.add(2,new byte[][] { });
		// Matches the 44-byte EMF mask above length for length, with zeros in the 40 positions the
		// mask ignores.
		signaturePatternsValue.add(3,new byte[][] { new byte[] { 
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
0
,
32
,
69
,
77
,
70
} });
		signaturePatternsValue.add(4,new byte[][] { });
		signaturePatternsValue.add(5,new byte[][] { });
		signaturePatternsValue.add(6,new byte[][] { });
		signaturePatternsValue.add(7,new byte[][] { });
		// Vector.elementAt returns Object, so each entry is cast back to byte[][] before it is
		// passed to the constructor.
		decoders[0] = new ImageCodecInfo(clsid[0], formatID[0], codecName[0], dllName[0], formatDescription[0], filenameExtension[0], mimeType[0], flags[0], version[0], (byte[][]) signaturePatternsValue.elementAt(0), (byte[][]) signatureMasksValue.elementAt(0));
		decoders[1] = new ImageCodecInfo(clsid[1], formatID[1], codecName[1], dllName[1], formatDescription[1], filenameExtension[1], mimeType[1], flags[1], version[1], (byte[][]) signaturePatternsValue.elementAt(1), (byte[][]) signatureMasksValue.elementAt(1));
		decoders[2] = new ImageCodecInfo(clsid[2], formatID[2], codecName[2], dllName[2], formatDescription[2], filenameExtension[2], mimeType[2], flags[2], version[2], (byte[][]) signaturePatternsValue.elementAt(2), (byte[][]) signatureMasksValue.elementAt(2));
		decoders[3] = new ImageCodecInfo(clsid[3], formatID[3], codecName[3], dllName[3], formatDescription[3], filenameExtension[3], mimeType[3], flags[3], version[3], (byte[][]) signaturePatternsValue.elementAt(3), (byte[][]) signatureMasksValue.elementAt(3));
		decoders[4] = new ImageCodecInfo(clsid[4], formatID[4], codecName[4], dllName[4], formatDescription[4], filenameExtension[4], mimeType[4], flags[4], version[4], (byte[][]) signaturePatternsValue.elementAt(4), (byte[][]) signatureMasksValue.elementAt(4));
		decoders[5] = new ImageCodecInfo(clsid[5], formatID[5], codecName[5], dllName[5], formatDescription[5], filenameExtension[5], mimeType[5], flags[5], version[5], (byte[][]) signaturePatternsValue.elementAt(5), (byte[][]) signatureMasksValue.elementAt(5));
		decoders[6] = new ImageCodecInfo(clsid[6], formatID[6], codecName[6], dllName[6], formatDescription[6], filenameExtension[6], mimeType[6], flags[6], version[6], (byte[][]) signaturePatternsValue.elementAt(6), (byte[][]) signatureMasksValue.elementAt(6));
		decoders[7] = new ImageCodecInfo(clsid[7], formatID[7], codecName[7], dllName[7], formatDescription[7], filenameExtension[7], mimeType[7], flags[7], version[7], (byte[][]) signaturePatternsValue.elementAt(7), (byte[][]) signatureMasksValue.elementAt(7));
			// Returns the cached array itself, so a caller that replaces one of its elements
			// changes what later callers receive.
			return decoders;
	}

	/**
	 * Has its own cache, separate from the decoders cache, and is filled on the first call to
	 * GetImageEncoders.
	 */
	private static ImageCodecInfo[] encoders;
	/**
	 * Retrieves information about the currently available image encoders.
	Returns:
		Type: ImageCodecInfo<br>An array containing the ImageCodecInfo for each built-in encoder.
	 */
	public static ImageCodecInfo[] GetImageEncoders(){
		// Uses the same lazy pattern as GetImageDecoders but shares no objects with it. Changing a
		// JPEG decoder entry therefore does not affect the JPEG encoder entry.
		if(encoders != null)
			return encoders;
		// Holds five codecs in the order BMP, JPEG, GIF, TIFF, PNG; EMF, WMF and ICO have no
		// encoder entry.
		encoders = new ImageCodecInfo[5];
		Guid[] clsid=new Guid[5];
		clsid[0]=new Guid("");
		clsid[1]=new Guid("");
		clsid[2]=new Guid("");
		clsid[3]=new Guid("");
		clsid[4]=new Guid("");
		Guid[] formatID=new Guid[5];
		formatID[0]=new Guid("");
		formatID[1]=new Guid("");
		formatID[2]=new Guid("");
		formatID[3]=new Guid("");
		formatID[4]=new Guid("");
		String[] codecName=new String[5];
		codecName[0]="Built-in BMP Codec";
		codecName[1]="Built-in JPEG Codec";
		codecName[2]="Built-in GIF Codec";
		codecName[3]="Built-in TIFF Codec";
		codecName[4]="Built-in PNG Codec";
		String[] dllName=new String[5];
		dllName[0]="";
		dllName[1]="";
		dllName[2]="";
		dllName[3]="";
		dllName[4]="";
		String[] formatDescription=new String[5];
		formatDescription[0]="BMP";
		formatDescription[1]="JPEG";
		formatDescription[2]="GIF";
		formatDescription[3]="TIFF";
		formatDescription[4]="PNG";
		String[] filenameExtension=new String[5];
		// The same indexing applies, so entry 3 here is TIFF, while in the decoder list index 3 is
		// EMF.
		filenameExtension[0]="";
		filenameExtension[1]="*.JPG;*.JPEG;*.JPE;*.JFIF";
		filenameExtension[2]="*.GIF";
		filenameExtension[3]="";
		filenameExtension[4]="*.PNG";
		String[] mimeType=new String[5];
		mimeType[0]="image/bmp";
		mimeType[1]="image/jpeg";
		mimeType[2]="image/gif";
		mimeType[3]="image/tiff";
		mimeType[4]="image/png";
		ImageCodecFlags[] flags=new ImageCodecFlags[5];
		flags[0]=new ImageCodecFlags(65543L);
		flags[1]=new ImageCodecFlags(65543L);
		flags[2]=new ImageCodecFlags(65543L);
		flags[3]=new ImageCodecFlags(65543L);
		flags[4]=new ImageCodecFlags(65543L);
		int[] version=new int[5];
		version[0]=1;
		version[1]=1;
		version[2]=1;
		version[3]=1;
		version[4]=1;
		// Unlike the decoder list, addElement always appends, so each position is set only by the
		// order of the calls.
		Vector signatureMasksValue = new Vector(5);
		signatureMasksValue.addElement(new byte[][] { new byte[] { 
-1
,
-1
} });
		signatureMasksValue.addElement(new byte[][] { new byte[] { 
-1
,
-1
} });
		signatureMasksValue.addElement(new byte[][] { new byte[] { 
-1
,
-1
,
-1
,
-1
,
-1
,
-1
} , new byte[] { 
-1
,
-1
,
-1
,
-1
,
-1
,
-1
} });
		// Index 3 is the TIFF entry here, with two masks of two bytes each, the same masks the
		// decoder list gives TIFF at index 5.
		signatureMasksValue.addElement(new byte[][] { new byte[] { 
-1
,
-1
} , new byte[] { 
-1
,
-1
} });
		signatureMasksValue.addElement(new byte[][] { new byte[] { 
-1
,
-1
,
-1
,
-1
,
-1
,
-1
,
-1
,
-1
} });
		Vector signaturePatternsValue = new Vector(5);
		signaturePatternsValue.addElement(new byte[][] { new byte[] { 
66
,
77
} });
		signaturePatternsValue.addElement(new byte[][] { new byte[] { 
-1
,
-40
} });
		// GIF, TIFF and PNG each get an empty pattern array, so only BMP and JPEG carry patterns
		// in the encoder catalog.
		signaturePatternsValue.addElement(new byte[][] { });
		signaturePatternsValue.addElement(new byte[][] { });
		signaturePatternsValue.addElement(new byte[][] { });		
		// Each entry takes index i from every per-field array and from both vectors. Adding a
		// codec means extending all eleven sources and the array size together.
		encoders[0] = new ImageCodecInfo(clsid[0], formatID[0], codecName[0], dllName[0], formatDescription[0], filenameExtension[0], mimeType[0], flags[0], version[0], (byte[][]) signaturePatternsValue.elementAt(0), (byte[][]) signatureMasksValue.elementAt(0));
		encoders[1] = new ImageCodecInfo(clsid[1], formatID[1], codecName[1], dllName[1], formatDescription[1], filenameExtension[1], mimeType[1], flags[1], version[1], (byte[][]) signaturePatternsValue.elementAt(1), (byte[][]) signatureMasksValue.elementAt(1));
		encoders[2] = new ImageCodecInfo(clsid[2], formatID[2], codecName[2], dllName[2], formatDescription[2], filenameExtension[2], mimeType[2], flags[2], version[2], (byte[][]) signaturePatternsValue.elementAt(2), (byte[][]) signatureMasksValue.elementAt(2));
		encoders[3] = new ImageCodecInfo(clsid[3], formatID[3], codecName[3], dllName[3], formatDescription[3], filenameExtension[3], mimeType[3], flags[3], version[3], (byte[][]) signaturePatternsValue.elementAt(3), (byte[][]) signatureMasksValue.elementAt(3));
		encoders[4] = new ImageCodecInfo(clsid[4], formatID[4], codecName[4], dllName[4], formatDescription[4], filenameExtension[4], mimeType[4], flags[4], version[4], (byte[][]) signaturePatternsValue.elementAt(4), (byte[][]) signatureMasksValue.elementAt(4));
		// Later calls return this same array through the check at the top of the method.
		return encoders;
	}

}
