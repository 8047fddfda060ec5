/*
 * Builds and describes a font by turning a family name, size, style bit set and graphics unit into
 * a java.awt.Font held in peer, and records those settings alongside it. Each public constructor,
 * apart from the no-argument, proxy and AWT-wrapping ones, runs createFont to build the AWT peer
 * from an attribute map (with the size converted to screen pixels) and then Initialize_U4 to
 * record the requested size, unit, style, char set and vertical flag. Getters read either the peer
 * (name, bold, italic, height) or the recorded fields (size, unit, underline, strikeout, points).
 * Serialization writes and reads family, size, style and unit under fixed keys, and Dispose clears
 * every field.
 */
package system.Drawing;

import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.font.TextAttribute;
import java.util.Hashtable;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ICloneable;
import system.IDisposable;
import system.IntPtr;
import system.MarshalByRefObject;
import system.NullReferenceException;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Single;
import system.Type;
import system.exception;

public final class font extends MarshalByRefObject
		implements ICloneable, ISerializable, IDisposable {

	/**
	 * Appended after a comma to the type names passed to Type.GetType when serializing and
	 * deserializing.
	 */
	public static final String AN_iNET = "system.drawing";
	
	/**
	 * AWT font built by createFont, whose size is already converted to screen pixels; null after
	 * Dispose, which makes get_Size and get_SizeInPoints return 0 and ToString print "[Font]".
	 */
	public Font peer;

	public FontFamily fontFamily;
	/**
	 * Size as requested, in the fontUnit unit, not the pixel size given to peer; for example, 12
	 * with Point stays 12 here while peer gets 16 at 96 dpi.
	 */
	public float fontSize ;
	public FontStyle fontStyle ;
	public GraphicsUnit fontUnit ;
	/**
	 * Set to 1 by every constructor that takes no charSet argument.
	 */
	public byte innerCharSet ;
	public boolean innerVerticalFont ;
	/**
	 * Read once at class load from the default toolkit's screen resolution, so a later change of
	 * display resolution is not seen.
	 */
	public static float pixelsPerInch = Toolkit.getDefaultToolkit().getScreenResolution();
	/**
	 * Pixels per typographic point (1/72 inch); at 96 dpi this is 96/72 ≈ 1.333.
	 */
	public static float pixelsPerDot = pixelsPerInch/72;

	public font() {
		super();	
	}
	
	public font(TransparentProxy proxy) {
		super(proxy);

	}

	/**
	 * Wraps an existing AWT font without calling createFont, so the peer's size is recorded
	 * unchanged with the Pixel unit and a family is made from the peer's family name.
	 */
	public font(Font peerFont) {
		
		if(peerFont == null)
			throw new ArgumentNullException("Null Peer");
			
		peer = peerFont;
		float emSize = peerFont.getSize2D();
		String familyName = peerFont.getFamily();
		fontFamily = createFontFamilyWithFallback(familyName) ;
		Initialize_U4(familyName, emSize, FontStyle.Regular, GraphicsUnit.Pixel, (byte) 1, isVerticalName(familyName));

	}

	public font(String familyName, float emSize) {
		if (familyName == null)
			throw new ArgumentNullException("familyName", "Value cannot be null");
	
		createFont(familyName, emSize, FontStyle.Regular, GraphicsUnit.Point);
		 Initialize_U4(familyName, emSize, FontStyle.Regular, GraphicsUnit.Point, (byte) 1, isVerticalName(familyName));

	}

	public font(String familyName, float emSize, GraphicsUnit unit) {

		if (familyName == null)
			throw new ArgumentNullException("familyName", "Value cannot be null.");
		
		createFont(familyName, emSize, FontStyle.Regular, unit);
		Initialize_U4(familyName, emSize, FontStyle.Regular, unit, (byte) 1, isVerticalName(familyName));

	}

	public font(String familyName, float emSize, FontStyle style) {
		if (familyName == null)
			throw new ArgumentNullException("familyName", "Value cannot be null.");
	
		createFont(familyName, emSize, style, GraphicsUnit.Point);
		Initialize_U4(familyName, emSize, style, GraphicsUnit.Point, (byte) 1, isVerticalName(familyName));

	}

	public font(FontFamily family, float emSize, FontStyle style,
			GraphicsUnit unit) {

		if (family == null)
			throw new ArgumentNullException("family", "Value cannot be null.");

		createFont(family.get_Name(), emSize, style, unit);
		boolean isVertical = isVerticalName(family.get_Name());
		Initialize_U4(family.get_Name(), emSize, style, unit, (byte) 1, isVertical);

	}

	public font(String familyName, float emSize, FontStyle style,
			GraphicsUnit unit) {

		if (familyName == null)
			throw new ArgumentNullException("familyName", "Value cannot be null.");
		
		createFont(familyName, emSize, style, unit);
		boolean isVertical = isVerticalName(familyName);
		Initialize_U4(familyName, emSize, style, unit, (byte) 1, isVertical);

	}

	/**
	 * No null check here; a null name falls back to the default family in both createFont and
	 * Initialize_U4, and isVerticalName then gives false.
	 */
	public font(String familyName, float emSize, FontStyle style,
			GraphicsUnit unit, byte charSet) {

		createFont(familyName, emSize, style, unit);
		boolean isVertical = isVerticalName(familyName);
		Initialize_U4(familyName, emSize, style, unit, charSet, isVertical);

	}

	/**
	 * The vertical flag comes from the caller rather than from a leading '@' in the name.
	 */
	public font(String familyName, float emSize, FontStyle style,
			GraphicsUnit unit, byte charSet, boolean isVertical) {

		createFont(familyName, emSize, style, unit);
	
		 Initialize_U4(familyName, emSize, style, unit, charSet, isVertical);
	}

	public font(FontFamily family, float emSize) {

		if (family == null)
			throw new ArgumentNullException("family", "Value cannot be null.");
			// Refuses a family whose disposeFlag is set, before any AWT font is built.
			if(family.disposeFlag)
		throw new ArgumentException("Invalid parameter used");

		createFont(family.get_Name(), emSize, FontStyle.Regular,GraphicsUnit.Point);
		boolean isVertical = isVerticalName(family.get_Name());
		
		Initialize_U4(family.get_Name(), emSize, FontStyle.Regular, GraphicsUnit.Point, (byte) 1, isVertical);
		
	}

	public font(FontFamily family, float emSize, FontStyle style) {

		if (family == null)
			throw new ArgumentNullException("family", "Value cannot be null.");

		createFont(family.get_Name(), emSize, style, GraphicsUnit.Point);
		boolean isVertical = isVerticalName(family.get_Name());
		Initialize_U4(family.get_Name(), emSize, style, GraphicsUnit.Point,(byte) 1, isVertical);

	}

	
	public font(FontFamily family, float emSize, GraphicsUnit unit) {

		if (family == null)
			throw new ArgumentNullException("family", "Value cannot be null.");


		boolean isVertical = isVerticalName(family.get_Name());
		
		createFont(family.get_Name(), emSize, FontStyle.Regular, unit);
		Initialize_U4(family.get_Name(), emSize, FontStyle.Regular, unit, (byte) 1, isVertical);
	
	}

	

	public font(FontFamily family, float emSize, FontStyle style,
			GraphicsUnit unit, byte charSet) {

		if (family == null)
			throw new ArgumentNullException("family", "Value cannot be null.");

		boolean isVertical = isVerticalName(family.get_Name());
		createFont(family.get_Name(), emSize, style, unit);
	
		Initialize_U4(family.get_Name(), emSize, style, unit, charSet, isVertical);

	}

	

	public font(FontFamily family, float emSize, FontStyle style,
			GraphicsUnit unit, byte charSet, boolean isVertical) {
		
		if (family == null)
			throw new ArgumentNullException("family", "Value cannot be null.");
		createFont(family.get_Name(), emSize, style, unit);
		Initialize_U4(family.get_Name(), emSize, style, unit, charSet, isVertical);

	}

	/**
	 * Keeps the original's family, size and unit but not its char set or vertical flag, which are
	 * reset to 1 and false; a disposed original reports size 0 through get_Size.
	 */
	public font(font original, FontStyle newStyle) {
		if(original == null)
			throw new NullReferenceException("Object reference not set to an instance of an object.");
		
		createFont(original.get_FontFamily().get_Name(),original.get_Size(), newStyle, original.fontUnit);
		
		Initialize_U4(original.get_FontFamily().get_Name(), original.get_Size(), newStyle, original.fontUnit, (byte) 1, false);

	}

	/**
	 * Reads the four values GetObjectData_ISerializable writes, so the key strings and type names
	 * must match on both sides; char set and vertical flag are not stored and come back as 1 and
	 * whatever the family name implies.
	 */
	public font(SerializationInfo info, StreamingContext context) {
		
		fontFamily = (FontFamily) info.GetValue("fontFamily", Type.GetType("System.Drawing.FontFamily,"+AN_iNET, null));
		fontSize = info.GetSingle("fontSize");
		fontStyle = (FontStyle) info.GetValue("fontStyle", Type.GetType("System.Drawing.FontStyle,"+AN_iNET, null));
		fontUnit = (GraphicsUnit) info.GetValue("fontUnit", Type.GetType("System.Drawing.GraphicsUnit,"+AN_iNET, null));
		
		createFont(fontFamily.get_Name(), fontSize, fontStyle, fontUnit);
		boolean isVertical = isVerticalName(fontFamily.get_Name());
		Initialize_U4(fontFamily.get_Name(), fontSize, fontStyle, fontUnit, (byte) 1, isVertical);
		
	}

	/**
	 * Builds peer from a TextAttribute map: family name, style attributes from the style bits, and
	 * the size converted from the given unit into screen pixels.
	 */
	private void createFont(String name, float size, FontStyle style, GraphicsUnit uni) {
		
		if(name ==null)
			name = "Microsoft Sans Serif";
		// A negative size is refused, while zero is let through to the AWT font.
		if ((size < 0) || (size>Single.MaxValue))
			throw new ArgumentNullException("The emSize should be greater than 0 and less than or equal to System.Single.MaxValue.");
		
		if(name.trim().equals(""))
			name = "Microsoft Sans Serif";
		
		Hashtable ht = new Hashtable();
	        ht.put(TextAttribute.FAMILY, name);
	     
	      if (style == null)
	        style = FontStyle.Regular;
	    
	      // style value is a bit set: 1 bold, 2 italic, 4 underline, 8 strikeout
	      switch ((int) style.value__) {
	    
	      // Plain style and any value above 15 (the default branch) set only regular posture;
	      // every other case adds one attribute per set bit, e.g. 5 = bold (1) plus underline (4).
	      case 0:
	    	  ht.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
	        break;
	      case 1:
	    	  ht.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD); 
	        break;
	      case 2:
	    	  ht.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
	        break;
	      case 3:
	    	  ht.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
	    	  ht.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
	        break;
	      case 4:
	    	  ht.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
	        break;
	      case 5:
	    	  ht.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
	    	  ht.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
	        break;
	      case 6:
	    	  ht.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
	    	  ht.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
	        break;
	      case 7:
	    	  ht.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
	    	  ht.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
	    	  ht.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
	        break;
	      case 8:
	    	  ht.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
	        break;
	      case 9:
	    	  ht.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
	    	  ht.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
	        break;
	      case 10:
	    	  ht.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
	    	  ht.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
	        break;
	      case 11:
	    	  ht.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
	    	  ht.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
	    	  ht.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
	        break;
	      case 12:
	    	  ht.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
	    	  ht.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
	        break;
	      case 13:
	    	  ht.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
	    	  ht.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
	    	  ht.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
	        break;
	      case 14:
	    	  ht.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
	    	  ht.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
	    	  ht.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
	        break;
	      case 15:
	    	  ht.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
	    	  ht.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
	    	  ht.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
	    	  ht.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
	        break;
	      // Unknown style values are treated as regular rather than rejected.
	      default:
	    	  ht.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
	      }
      
	      
		// Point is the unit when none is given; in the conversion below, 12 points at 96 dpi gives
		// 12 × 1.333 = 16 pixels, 1 inch gives 96 pixels, and 300 Document units give one inch.
		if (uni == null)
	        uni = GraphicsUnit.Point;

		// convert the requested unit to screen pixels; Pixel and World are used as they are
	      if (uni.value__ != GraphicsUnit.Pixel.value__)
	       
	    	  if (uni.value__ == GraphicsUnit.Point.value__)
	          size = size * pixelsPerDot;
	        else if (uni.value__ != GraphicsUnit.World.value__)
	          if (uni.value__ == GraphicsUnit.Millimeter.value__)
	            size = (float)(size * (pixelsPerDot / 0.35D));
	          else if (uni.value__ == GraphicsUnit.Inch.value__)
	            size = size * (pixelsPerDot * 72);
	          else if (uni.value__ == GraphicsUnit.Document.value__)
	            size = size * (pixelsPerDot * 72 / 300);
	          else if (uni.value__ == GraphicsUnit.Display.value__)
	            size = (float)(size * (pixelsPerDot * 0.96D));
	          else
	            size = (float)(size * 1.67D);
     

	        // SIZE takes the converted pixel size, which is why fontSize and peer.getSize2D()
	        // differ for every unit other than Pixel and World.
	        ht.put(TextAttribute.SIZE, new Float(size));
	       
	      
	      // Any failure building the AWT font is replaced by a generic exception carrying only the
	      // message.
	      try {
	          peer = new Font(ht);
	        } catch (Exception unsupported) {
	          throw new  exception("UnSupported Font");
	        }
	    
	}

	

	/**
	 * Copies every recorded field but makes peer one size unit smaller, so get_Size still reports
	 * the old size while get_Height measures the smaller peer; GetHeight uses this in print mode.
	 */
	public font deriveFont() {
		
		font font1 = new font(); 
		font1.peer = peer.deriveFont(peer.getSize2D()-1);
		font1.fontFamily = fontFamily ;
		font1.fontSize = fontSize ;
		font1.fontStyle = fontStyle ;
		font1.fontUnit = fontUnit ;
		font1.innerCharSet = innerCharSet ;
		font1.innerVerticalFont = innerVerticalFont ;
		return font1;
	}

	/**
	 * Records the requested settings without touching peer; null style and unit become Regular and
	 * Point, and the family is rebuilt from the name with any '@' prefix removed.
	 */
	private void Initialize_U4(
			 String familyName, float emSize, FontStyle fStyle,
			GraphicsUnit gUnit, byte charSet, boolean vf) {
		
		if (familyName == null)
			familyName = "Microsoft Sans Serif";
	
		if (fStyle == null)
			fontStyle = FontStyle.Regular;
		else
			fontStyle = fStyle;

		if (gUnit == null)
			fontUnit = GraphicsUnit.Point;
		else
			fontUnit = gUnit;

		fontSize = emSize;
		innerCharSet = charSet;
		fontFamily = createFontFamilyWithFallback(familyName);
		innerVerticalFont = vf;
	}
	
	/**
	 * A null or empty name gives the generic sans-serif family; otherwise a family is built from
	 * the name with a leading '@' stripped.
	 */
	private static FontFamily createFontFamilyWithFallback(String name) {
		FontFamily fontfamily = null;
		if (name != null) {
			int len = name.length();
			if (len != 0) {
				String stripped = stripVerticalName(name);
				fontfamily = new FontFamily(stripped);
			}
		}
		if (fontfamily != null)
			return fontfamily;
		else 
			fontfamily = 
	            	FontFamily.get_GenericSansSerif();
		return fontfamily;
	}
	
	// a leading '@' marks a vertical font name
	private static String stripVerticalName(String name) {
		// Only names longer than one character lose the '@', so a lone "@" is kept as the family
		// name.
		if (name != null) {
			int len = name.length();
			if (len > 1) {
				char c = name.charAt(0);
				if (c == '@') {
					name = name.substring(1);
					return name;
				}
			}
		}
		return name;
	}
	
	/**
	 * True for any name starting with '@', including the single character "@".
	 */
	private boolean isVerticalName(String name) {
		boolean isVertical = false;
		if (name != null) {
			int len = name.length();
			if (len > 0) {
				char c = name.charAt(0);
				if (c == '@')
					isVertical = true;
			}
		}
		return isVertical;
	}
	
	public FontFamily get_FontFamily() {
		return fontFamily;
	}
	/**
	 * Returns the size in the recorded unit, not in pixels, and 0 once Dispose has cleared peer.
	 */
	public float get_Size() {
		if (peer !=null)
			return fontSize;
		return 0;
			
	}
	/**
	 * Converts the recorded size back to points: 16 Pixel units at 96 dpi give 16 / 1.333 = 12, 2
	 * inches give 144; 0 is returned after Dispose or for a unit not listed.
	 */
	public float get_SizeInPoints() {
		
		if(peer !=null) {
			if(fontUnit.value__ == GraphicsUnit.Pixel.value__) {
				return fontSize / pixelsPerDot;
			}else if(fontUnit.value__ == GraphicsUnit.Point.value__) {
				return fontSize;
			}else if(fontUnit.value__ == GraphicsUnit.World.value__) {
				return fontSize / pixelsPerDot;
			}else if(fontUnit.value__ == GraphicsUnit.Millimeter.value__) {
				// One millimetre is about 2.835 points, and one Document unit (1/300 inch) is 0.24
				// points.
				return fontSize * (float)2.835;
			}else if(fontUnit.value__ == GraphicsUnit.Inch.value__) {
				return fontSize * 72;
			}else if(fontUnit.value__ == GraphicsUnit.Document.value__) {
				return fontSize * (float)0.24;
			}else if(fontUnit.value__ == GraphicsUnit.Display.value__) {
				return fontSize * (float)0.96;
			}
				
				
		}
		return 0;	
	}
	
	/**
	 * Hash comes from the AWT peer, so it depends on the converted pixel size and attributes
	 * rather than on the recorded fields.
	 */
	public int GetHashCode() {

		return peer.hashCode();
	}
	
	/**
	 * A null argument throws rather than returning false; two fonts match when char set, vertical
	 * flag, family, unit, style and recorded size all agree, whatever their peers hold.
	 */
	public boolean Equals(Objectpeer objectpeer ) {
		
		if (objectpeer == null)
			throw new ArgumentNullException("The passed objectpeer is null");
		else if(objectpeer == this)
			return true;
		else if((objectpeer instanceof font)
				&& (get_GdiCharSet() == ((font)objectpeer).get_GdiCharSet()) 
				&& (get_GdiVerticalFont() == ((font)objectpeer).get_GdiVerticalFont()) 
				&& (fontFamily.Equals(((font)objectpeer).fontFamily))
				&& (fontUnit.Equals(((font)objectpeer).fontUnit))
				&& (fontStyle.Equals(((font)objectpeer).fontStyle))
				&& (fontSize == ((font)objectpeer).fontSize) )
			return true;
		return false;
		
	}
	
	public float GetHeight(graphics gph) {
		if(gph == null)
			throw new ArgumentNullException("Null Argument"); 
		// In print mode the height is measured on a copy one size unit smaller.
		if(gph.printmode) {
			font ft= deriveFont();
			return ft.get_Height();
		}
		return  get_Height();
	}
	
	public float GetHeight() {
		return  get_Height() ;
	}
	
	public float GetHeight(float dpi) {
		
		return  get_Height() ;
	}
	
	/**
	 * Asks AWT for metrics of peer through a throwaway Container and returns the line height in
	 * whole pixels (ascent, descent and leading).
	 */
	public int get_Height() {
		Container contain = new Container();
		FontMetrics fMetric=contain.getFontMetrics(peer);
		int fontHeight = fMetric.getHeight();
		return fontHeight;

	}
	
	public GraphicsUnit get_Unit() {
		return fontUnit;
	}
	
	public boolean get_GdiVerticalFont() {
		return innerVerticalFont;
	}
	
	public byte get_GdiCharSet() {
		return innerCharSet;
	}
	
	/**
	 * Bold and italic are read from the AWT peer, while underline and strikeout below test bits of
	 * the recorded style.
	 */
	public boolean get_Bold() {
		return peer.isBold();
	}
	
	public String get_Name() {
		return peer.getFontName();
	}

	public boolean get_Italic() {
		return peer.isItalic();
	}
	
	/**
	 * Strikeout is bit 8 of the style set, so style 12 (underline plus strikeout) reports true
	 * here and in get_Underline.
	 */
	public boolean get_Strikeout() {
			return ((int) fontStyle.value__ & (int) FontStyle.Strikeout.value__) != 0;
	} 
	
	public boolean get_Underline() {
		return ((int) fontStyle.value__ & (int) FontStyle.Underline.value__) != 0;
	}
	
	public FontStyle get_Style() {
		return fontStyle;
	}
	
	/**
	 * Each of these factories returns a font made by the no-argument constructor, whose peer and
	 * recorded fields are left unset.
	 */
	public static font FromLogFont(Object lf){
		return new font();
	}
	public static font FromLogFont(Object lf, IntPtr hdc){
		return new font();
	}
	public static font FromHdc(IntPtr hdc){
		return new font();
	}
	public static font FromHfont(IntPtr hfont){
		return new font();
	}
	
	public void ToLogFont(Object logFont){

		 
	}
	
	public void ToLogFont(Object logFont, graphics graphs){
		
		
	}
	
	public IntPtr ToHfont(){
		
		return new IntPtr();
	}
	
	/**
	 * Units are printed as the numeric value of the unit, and Name comes from the AWT peer rather
	 * than from the family.
	 */
	public String ToString() {
		
		if (peer !=null)
			return String.valueOf(new StringBuffer("[Font: Name=").append(
					get_Name()).append(", Size=").append(fontSize).append(
					", Units=").append(fontUnit.value__).append(
					", GdiCharSet=").append(get_GdiCharSet()).append(
					", GdiVerticalFont=").append(get_GdiVerticalFont())
					.append("]"));
		else
			return "[Font]";
	}
	
	/**
	 * Clears every field, so a later get_Height, get_Bold or get_Name call meets a null peer, and
	 * Equals or ToString meet null family and unit fields.
	 */
	public void Dispose() {
		
		peer = null ;
		fontFamily = null ;
		fontStyle   = null ;
		fontUnit  = null ;
		fontSize  = 0 ;
		innerCharSet = 0 ;
		innerVerticalFont = false ;
	}
	
	public void Dispose_IDisposable() {
		Dispose();
	}	
	
	/**
	 * Shallow copy: the clone shares the same AWT peer and FontFamily objects, so disposing one
	 * only clears that one's references.
	 */
	public Object Clone() {
		font ft = new font();
		ft.peer = peer ;
		ft.fontFamily = fontFamily ;
		ft.fontSize = fontSize ;
		ft.fontStyle = fontStyle ;
		ft.fontUnit = fontUnit ;
		ft.innerCharSet =	innerCharSet ;
		ft.innerVerticalFont = innerVerticalFont ;
		return ft ;
	}
	
	public Object Clone_ICloneable() {
		return Clone();
	}
	
	/**
	 * Disposes before the base finalizer runs; the finally makes sure the base call happens even
	 * if Dispose throws.
	 */
	public  void Finalize() 
	{	
		try {
			try {
				Dispose();
			}
			finally {
				super.Finalize();
			}
		} catch (Throwable undeclared) {
			// Passing the caught throwable through rethrow lets a checked Throwable leave this
			// method without a throws clause, and writing it as a throw statement satisfies the
			// compiler's flow analysis.
			throw rethrow(undeclared);
		}

	}
	/**
	 * Writes only family, size, style and unit; char set, vertical flag and peer are rebuilt by
	 * the deserializing constructor.
	 */
	public void GetObjectData_ISerializable( SerializationInfo info, StreamingContext context){
		
		info.AddValue("fontFamily", fontFamily, Type.GetType("System.Drawing.FontFamily,"+AN_iNET, null));
		info.AddValue("fontSize", fontSize);
		info.AddValue("fontStyle", fontStyle, Type.GetType("System.Drawing.FontStyle,"+AN_iNET, null));
		info.AddValue("fontUnit", fontUnit, Type.GetType("System.Drawing.GraphicsUnit,"+AN_iNET, null));
	}
	
	// rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
