/*
 * Holds a paper size as a name, a width and a height in hundredths of an inch, plus a PaperKind,
 * and converts it to and from javax.print MediaSize. getSizeByKind builds a size for a given kind
 * from a fixed table of dimensions. convFromMediaSize recognises library MediaSize constants by
 * identity to choose a kind, and takes the dimensions from the MediaSize itself. convToMediaSize
 * goes the other way: it returns the shared library constant for a known kind and otherwise builds
 * a new MediaSize from the stored dimensions. The kind is set only at construction, while name and
 * dimensions stay mutable, so the two can drift apart after a setter call.
 */
package system.Drawing.Printing;

import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;

import system.Int32;
import system.Objectpeer;
import system.string;

public class PaperSize extends Objectpeer { 
	public static final String AN_iNET = "system.drawing";
	
	/**
	 * Dimensions are in hundredths of an inch. convFromMediaSize multiplies inch values by 100,
	 * and convToMediaSize divides by 100 using MediaSize.INCH.
	 */
	private int height;
	/**
	 * Starts as Custom and is replaced only by the protected constructor. There is no setter, so
	 * the kind stays fixed while name, width and height can change later.
	 */
	private PaperKind kind = PaperKind.Custom;
	private String name;
	private int width;
	
	/**
	 * A size built here always has kind Custom, so convToMediaSize builds a fresh MediaSize from
	 * these dimensions instead of picking a library constant. Nothing is checked, so zero or
	 * negative sizes are stored as given.
	 */
	public PaperSize(String _name, int _width, int _height) { 
		name = _name;
		width = _width;
		height = _height;
	}
	
	/**
	 * Internal constructor
	 * @param _kind Paperkind (Equivalent)
	 * @param _name Papername
	 * @param _width Width in 1/100 inches
	 * @param _height Height in 1/100 inches
	 */
    protected PaperSize(PaperKind _kind, String _name, int _width, int _height) { 
		// Chaining stores name and dimensions first, then overwrites the default Custom kind with
		// the given one.
		this(_name, _width, _height);
		kind = _kind;
	}
	
	public int get_Height() {
		return height;
	}
	
	/**
	 * Returns Custom for sizes from the public constructor; convToMediaSize selects its result
	 * from this value first.
	 */
	public PaperKind get_Kind() {
		return kind;
	}
	
	public String get_PaperName() {
		return name;
	}
	
	public int get_Width() {
		return width;
	}
	
	/**
	 * The kind is not updated. A size whose kind is A4 keeps mapping to the ISO A4 constant in
	 * convToMediaSize whatever height is set here.
	 */
	public void set_Height(int value) {
		height = value;
	}

	
	/**
	 * Changes only the label; the kind and any mapping based on it stay the same.
	 */
	public void set_PaperName(String value) {
		name = value;
	}
	
	/**
	 * As with set_Height, the new width only affects conversion when the kind is Custom or has no
	 * library equivalent.
	 */
	public void set_Width(int value) {
		width = value;
	}

	/**
	 * Builds the text through string.Concat over a fixed array, listing height before width. For
	 * name Foo, height 200 and width 100 it gives "[PaperSize Foo Kind=" + the kind's ToString() +
	 * " Height=200 Width=100]".
	 */
	public String ToString() {	
		return string.Concat(new String[] {"[PaperSize ",get_PaperName()," Kind=",kind.ToString()," Height=",new Int32(get_Height()).ToString()," Width=",new Int32(get_Width()).ToString(),"]"});
	}
	
	/**
	 * Returns the same text as ToString, so Java string conversion and the ToString call agree; a
	 * format change must be made in both.
	 */
	public String toString() {	
		return string.Concat(new String[] {"[PaperSize ",get_PaperName()," Kind=",kind.ToString()," Height=",new Int32(get_Height()).ToString()," Width=",new Int32(get_Width()).ToString(),"]"});
	}
	
	/**
	 * Internal help function
	 * @param paperKind
	 */
	protected static PaperSize getSizeByKind(PaperKind paperKind) {
		// The name comes from the kind's ToString, so every size made here is labelled by its
		// kind.
		String name = paperKind.ToString();
		// These defaults, 8.26 by 11.69 inches once divided by 100, are kept for Custom and for
		// any kind that no branch below matches.
		int width = 826;
		int height = 1169;
		
		//Set width/height depending on paperkind
		if(paperKind.value__ == PaperKind.A2.value__) {
			width = 1653;
			height = 2338;
		} else if(paperKind.value__ == PaperKind.A3.value__) {
			width = 1169;
			height = 1653;
		} else if(paperKind.value__ == PaperKind.A3Extra.value__) {
			width = 1267; 
			height = 1751;
		} else if(paperKind.value__ == PaperKind.A3ExtraTransverse.value__) {
			width = 1267; 
			height = 1751;
		} else if(paperKind.value__ == PaperKind.A3Rotated.value__) {
			// Rotated entries swap the two numbers of the upright kind, so here width exceeds
			// height: 1653 by 1169 against A3's 1169 by 1653.
			width = 1653;
			height = 1169;
		} else if(paperKind.value__ == PaperKind.A3Transverse.value__) {
			width = 1169;
			height = 1653;
		} else if(paperKind.value__ == PaperKind.A4.value__) {
			width = 826;
			height = 1169;
		} else if(paperKind.value__ == PaperKind.A4Extra.value__) {
			width = 929;
			height = 1267;
		} else if(paperKind.value__ == PaperKind.A4Plus.value__) {
			width = 826;
			height = 1299;
		} else if(paperKind.value__ == PaperKind.A4Rotated.value__) {
			width = 1169;
			height = 826;
		} else if(paperKind.value__ == PaperKind.A4Small.value__) {
			width = 826;
			height = 1169;
		} else if(paperKind.value__ == PaperKind.A4Transverse.value__) {
			width = 826;
			height = 1169;
		} else if(paperKind.value__ == PaperKind.A5.value__) {
			width = 582;
			height = 826;
		} else if(paperKind.value__ == PaperKind.A6.value__) {
			width = 413;
			height = 582;
		} else if(paperKind.value__ == PaperKind.A6Rotated.value__) {
			width = 582;
			height = 413;
		} else if(paperKind.value__ == PaperKind.APlus.value__) {
			width = 893; 
			height = 1401;
		} else if(paperKind.value__ == PaperKind.B4.value__) {
			width = 984;
			height = 1389;
		} else if(paperKind.value__ == PaperKind.B4Envelope.value__) {
			width = 984;
			height = 1389;
		} else if(paperKind.value__ == PaperKind.B4JisRotated.value__) {
			width = 1433; 
			height = 1011;
		} else if(paperKind.value__ == PaperKind.B5.value__) {
			width = 692;
			height = 984;
		} else if(paperKind.value__ == PaperKind.B5Envelope.value__) {
			width = 688;
			height = 984;
		} else if(paperKind.value__ == PaperKind.B5Extra.value__) {
			width = 791; 
			height = 1086;
		} else if(paperKind.value__ == PaperKind.B5JisRotated.value__) {
			width = 1011; 
			height = 716;
		} else if(paperKind.value__ == PaperKind.B5Transverse.value__) {
			width = 716;
			height = 1011;
		} else if(paperKind.value__ == PaperKind.B6Envelope.value__) {
			width = 692;
			height = 492;
		} else if(paperKind.value__ == PaperKind.B6Jis.value__) {
			width = 503;
			height = 716;
		} else if(paperKind.value__ == PaperKind.B6JisRotated.value__) {
			width = 716;
			height = 503;
		} else if(paperKind.value__ == PaperKind.BPlus.value__) {
			width = 1200;
			height = 1917;
		} else if(paperKind.value__ == PaperKind.C3Envelope.value__) {
			width = 1275;
			height = 1803;
		} else if(paperKind.value__ == PaperKind.C4Envelope.value__) {
			width = 901;
			height = 1275;
		} else if(paperKind.value__ == PaperKind.C5Envelope.value__) {
			width = 637;
			height = 901;
		} else if(paperKind.value__ == PaperKind.C65Envelope.value__) {
			width = 448;
			height = 901;
		} else if(paperKind.value__ == PaperKind.C6Envelope.value__) {
			width = 448;
			height = 637;
		} else if(paperKind.value__ == PaperKind.CSheet.value__) {
			width = 1700; 
			height = 2200;
		} else if(paperKind.value__ == PaperKind.Custom.value__) {
			//default values
		} else if(paperKind.value__ == PaperKind.DLEnvelope.value__) {
			width = 433;
			height = 866;
		} else if(paperKind.value__ == PaperKind.DSheet.value__) {
			width = 2200;
			height = 3400;
		} else if(paperKind.value__ == PaperKind.ESheet.value__) {
			width = 3400;
			height = 4400;
		} else if(paperKind.value__ == PaperKind.Executive.value__) {
			width = 750;
			height = 1050;
		} else if(paperKind.value__ == PaperKind.Folio.value__) {
			width = 850;
			height = 1300;
		} else if(paperKind.value__ == PaperKind.GermanLegalFanfold.value__) {
			width = 850;
			height = 1300;
		} else if(paperKind.value__ == PaperKind.GermanStandardFanfold.value__) {
			width = 850;
			height = 1200;
		} else if(paperKind.value__ == PaperKind.InviteEnvelope.value__) {
			width = 866;
			height = 866;
		}  else if(paperKind.value__ == PaperKind.IsoB4.value__) {
			width = 984;
			height = 1389;
		} else if(paperKind.value__ == PaperKind.ItalyEnvelope.value__) {
			width = 433; 
			height = 905;
		} else if(paperKind.value__ == PaperKind.JapaneseDoublePostcard.value__) {
			width = 787;
			height = 582;
		} else if(paperKind.value__ == PaperKind.JapaneseDoublePostcardRotated.value__) {
			width = 582;
			height = 787;
		} else if(paperKind.value__ == PaperKind.JapaneseEnvelopeChouNumber3.value__) {
			width = 472;
			height = 925;
		} else if(paperKind.value__ == PaperKind.JapaneseEnvelopeChouNumber3Rotated.value__) {
			width = 925;
			height = 472;
		} else if(paperKind.value__ == PaperKind.JapaneseEnvelopeChouNumber4.value__) {
			width = 354;
			height = 807;
		} else if(paperKind.value__ == PaperKind.JapaneseEnvelopeChouNumber4Rotated.value__) {
			width = 807;
			height = 354;
		} else if(paperKind.value__ == PaperKind.JapaneseEnvelopeKakuNumber2.value__) {
			width = 944;
			height = 1307;
		} else if(paperKind.value__ == PaperKind.JapaneseEnvelopeKakuNumber2Rotated.value__) {
			width = 1307;
			height = 944;
		} else if(paperKind.value__ == PaperKind.JapaneseEnvelopeKakuNumber3.value__) {
			width = 850;
			height = 1090;
		} else if(paperKind.value__ == PaperKind.JapaneseEnvelopeKakuNumber3Rotated.value__) {
			width = 1090;
			height = 850;
		} else if(paperKind.value__ == PaperKind.JapaneseEnvelopeYouNumber4.value__) {
			width = 413;
			height = 925;
		} else if(paperKind.value__ == PaperKind.JapaneseEnvelopeYouNumber4Rotated.value__) {
			width = 925;
			height = 413;
		} else if(paperKind.value__ == PaperKind.JapanesePostcard.value__) {
			width = 393;
			height = 582;
		} else if(paperKind.value__ == PaperKind.JapaneseEnvelopeYouNumber4.value__) {
			width = 413;
			height = 925;
		} else if(paperKind.value__ == PaperKind.JapaneseEnvelopeYouNumber4Rotated.value__) {
			width = 925;
			height = 413;
		} else if(paperKind.value__ == PaperKind.JapanesePostcardRotated.value__) {
			width = 582;
			height = 393;
		} else if(paperKind.value__ == PaperKind.Ledger.value__) {
			width = 1700;
			height = 1100;
		} else if(paperKind.value__ == PaperKind.Legal.value__) {
			width = 850;
			height = 1400;
		} else if(paperKind.value__ == PaperKind.LegalExtra.value__) {
			width = 927;
			height = 1500;
		}  else if(paperKind.value__ == PaperKind.Letter.value__) {
			width = 850;
			height = 1100;
		} else if(paperKind.value__ == PaperKind.LetterExtra.value__) {
			width = 927;
			height = 1200;
		} else if(paperKind.value__ == PaperKind.LetterExtraTransverse.value__) {
			width = 927;
			height = 1200;
		} else if(paperKind.value__ == PaperKind.LetterPlus.value__) {
			width = 850;
			height = 1269;
		} else if(paperKind.value__ == PaperKind.LetterRotated.value__) {
			width = 1100;
			height = 850;
		} else if(paperKind.value__ == PaperKind.LetterSmall.value__) {
			width = 850;
			height = 1100;
		} else if(paperKind.value__ == PaperKind.LetterTransverse.value__) {
			width = 827;
			height = 1100;
		} else if(paperKind.value__ == PaperKind.MonarchEnvelope.value__) {
			width = 387;
			height = 750;
		} else if(paperKind.value__ == PaperKind.Note.value__) {
			width = 850;
			height = 1100;
		} else if(paperKind.value__ == PaperKind.Number10Envelope.value__) {
			width = 412;
			height = 950;
		} else if(paperKind.value__ == PaperKind.Number11Envelope.value__) {
			width = 450;
			height = 1037;
		} else if(paperKind.value__ == PaperKind.Number12Envelope.value__) {
			width = 475;
			height = 1100;
		} else if(paperKind.value__ == PaperKind.Number14Envelope.value__) {
			width = 500;
			height = 1150;
		} else if(paperKind.value__ == PaperKind.Number9Envelope.value__) {
			width = 387;
			height = 887;
		} else if(paperKind.value__ == PaperKind.PersonalEnvelope.value__) {
			width = 368;
			height = 650;
		} else if(paperKind.value__ == PaperKind.Prc16K.value__) {
			width = 574;
			height = 846;
		} else if(paperKind.value__ == PaperKind.Prc16KRotated.value__) {
			width = 574;
			height = 846;
		} else if(paperKind.value__ == PaperKind.Prc32K.value__) {
			width = 381;
			height = 594;
		} else if(paperKind.value__ == PaperKind.Prc32KBig.value__) {
			width = 381;
			height = 594;
		} else if(paperKind.value__ == PaperKind.Prc32KBigRotated.value__) {
			width = 381;
			height = 594;
		} else if(paperKind.value__ == PaperKind.Prc32KRotated.value__) {
			width = 381;
			height = 594;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber1.value__) {
			width = 401;
			height = 649;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber10.value__) {
			width = 1275; 
			height = 1803;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber10Rotated.value__) {
			width = 1803; 
			height = 1275;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber1Rotated.value__) {
			width = 649;
			height = 401;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber2.value__) {
			width = 401;
			height = 692;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber2Rotated.value__) {
			width = 692;
			height = 401;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber3.value__) {
			width = 492;
			height = 692;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber3Rotated.value__) {
			width = 692;
			height = 492;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber4.value__) {
			width = 433;
			height = 818;
		}  else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber4Rotated.value__) {
			width = 818;
			height = 433;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber5.value__) {
			width = 433;
			height = 866;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber5Rotated.value__) {
			width = 866;
			height = 433;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber6.value__) {
			width = 472;
			height = 905;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber6Rotated.value__) {
			width = 905;
			height = 472;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber7.value__) {
			width = 629;
			height = 905;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber7Rotated.value__) {
			width = 905;
			height = 629;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber8.value__) {
			width = 472;
			height = 1216;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber8Rotated.value__) {
			width = 1216; 
			height = 472;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber9.value__) {
			width = 901;
			height = 1275;
		} else if(paperKind.value__ == PaperKind.PrcEnvelopeNumber9Rotated.value__) {
			width = 1275;
			height = 901;
		} else if(paperKind.value__ == PaperKind.Quarto.value__) {
			width = 846;
			height = 1082;
		} else if(paperKind.value__ == PaperKind.Standard10x11.value__) {
			width = 1000;
			height = 1100;
		} else if(paperKind.value__ == PaperKind.Standard10x14.value__) {
			width = 1000;
			height = 1400;
		} else if(paperKind.value__ == PaperKind.Standard11x17.value__) {
			width = 1100;
			height = 1700;
		} else if(paperKind.value__ == PaperKind.Standard12x11.value__) {
			width = 1200;
			height = 1100;
		} else if(paperKind.value__ == PaperKind.Standard15x11.value__) {
			width = 1500;
			height = 1100;
		} else if(paperKind.value__ == PaperKind.Standard9x11.value__) {
			width = 900;
			height = 1100;
		} else if(paperKind.value__ == PaperKind.Statement.value__) {
			width = 550;
			height = 850;
		}  else if(paperKind.value__ == PaperKind.Tabloid.value__) {
			width = 1100;
			height = 1700;
		} else if(paperKind.value__ == PaperKind.TabloidExtra.value__) {
			width = 1169;
			height = 1800;
		} else if(paperKind.value__ == PaperKind.USStandardFanfold.value__) {
			// A kind matching none of these tests falls through with the 826 by 1169 defaults
			// while still carrying its own kind and name.
			width = 1487;
			height = 1100;
		} 
		//New paper kind
		return new PaperSize(paperKind, name, Math.round(width), Math.round(height));
	}
	
	/**
	 * Conv from JavaMediaSize to Papersize
	 * @param _mediaSize
	 * @return
	 */
	public static PaperSize convFromMediaSize(MediaSize _mediaSize) {
		// Stays Custom unless _mediaSize is one of the library constants tested below. _mediaSize
		// must not be null, because its methods are called at once.
		PaperKind paperKind = PaperKind.Custom;
		MediaSizeName mediaSizeName = _mediaSize.getMediaSizeName();
		// A MediaSize may carry no MediaSizeName, and then the fallback is Custom's getString
		// text. For a recognised constant this name is replaced further down.
		String name = mediaSizeName != null ? mediaSizeName.toString() : paperKind.getString();

		// getX and getY with MediaSize.INCH give inches as floats, and multiplying by 100 gives
		// the stored unit. For example, NA.LETTER gives 8.5 * 100 = 850 and 11 * 100 = 1100,
		// rounded to int when the PaperSize is built.
		float width = _mediaSize.getX(MediaSize.INCH)*100;
		float height = _mediaSize.getY(MediaSize.INCH)*100;
		//1. Convert to kind:
		if (_mediaSize == MediaSize.ISO.A2) {  
			paperKind = PaperKind.A2; 
		} else if (_mediaSize == MediaSize.ISO.A3) { 
			paperKind = PaperKind.A3; 
		} else if (_mediaSize == MediaSize.ISO.A4) { 
			paperKind = PaperKind.A4; 
		} else if (_mediaSize == MediaSize.ISO.A5) { 
			paperKind = PaperKind.A5; 
		} else if (_mediaSize == MediaSize.ISO.A6) { 
			paperKind = PaperKind.A6; 
		} else if (_mediaSize == MediaSize.ISO.B4) { 
			paperKind = PaperKind.B4; 
		} else if (_mediaSize == MediaSize.ISO.B5) { 
			paperKind = PaperKind.B5; 
		} else if (_mediaSize == MediaSize.ISO.B6) { 
			// ISO B6 maps to B6Envelope, and convToMediaSize maps B6Envelope back to ISO.B6, so
			// this pair round-trips.
			paperKind = PaperKind.B6Envelope; 
		} else if (_mediaSize == MediaSize.JIS.B6) { 
			paperKind = PaperKind.B6Jis; 
		} else if (_mediaSize == MediaSize.ISO.C3) { 
			paperKind = PaperKind.C3Envelope; 
		} else if (_mediaSize == MediaSize.ISO.C4) { 
			paperKind = PaperKind.C4Envelope; 
		} else if (_mediaSize == MediaSize.ISO.C5) { 
			paperKind = PaperKind.C5Envelope; 
		} else if (_mediaSize == MediaSize.ISO.C6) { 
			paperKind = PaperKind.C6Envelope; 
		} else if (_mediaSize == MediaSize.Engineering.C) { 
			paperKind = PaperKind.CSheet; 
		} else if (_mediaSize == MediaSize.Engineering.D) { 
			paperKind = PaperKind.DSheet; 
		} else if (_mediaSize == MediaSize.ISO.DESIGNATED_LONG) { 
			paperKind = PaperKind.DLEnvelope; 
		} else if (_mediaSize == MediaSize.Engineering.E) { 
			paperKind = PaperKind.ESheet; 
		} else if (_mediaSize == MediaSize.Other.EXECUTIVE) { 
			paperKind = PaperKind.Executive; 
		} else if (_mediaSize == MediaSize.Other.FOLIO) { 
			paperKind = PaperKind.Folio; 
		} else if (_mediaSize == MediaSize.ISO.B4) { 
			paperKind = PaperKind.IsoB4; 
		} else if (_mediaSize == MediaSize.Other.ITALY_ENVELOPE) { 
			paperKind = PaperKind.ItalyEnvelope; 
		} else if (_mediaSize == MediaSize.Other.JAPANESE_DOUBLE_POSTCARD) { 
			paperKind = PaperKind.JapaneseDoublePostcard; 
		} else if (_mediaSize == MediaSize.JIS.CHOU_3) { 
			paperKind = PaperKind.JapaneseEnvelopeChouNumber3; 
		} else if (_mediaSize == MediaSize.JIS.CHOU_4) { 
			paperKind = PaperKind.JapaneseEnvelopeChouNumber4; 
		} else if (_mediaSize == MediaSize.JIS.KAKU_2) { 
			paperKind = PaperKind.JapaneseEnvelopeKakuNumber2; 
		} else if (_mediaSize == MediaSize.JIS.KAKU_3) { 
			paperKind = PaperKind.JapaneseEnvelopeKakuNumber3; 
		} else if (_mediaSize == MediaSize.JIS.YOU_4) { 
			paperKind = PaperKind.JapaneseEnvelopeYouNumber4; 
		} else if (_mediaSize == MediaSize.Other.JAPANESE_POSTCARD) { 
			paperKind = PaperKind.JapanesePostcard; 
		} else if (_mediaSize == MediaSize.Other.LEDGER) { 
			paperKind = PaperKind.Ledger; 
		} else if (_mediaSize == MediaSize.NA.LEGAL) { 
			paperKind = PaperKind.Legal; 
		} else if (_mediaSize == MediaSize.NA.LETTER) { 
			paperKind = PaperKind.Letter; 
		} else if (_mediaSize == MediaSize.Other.MONARCH_ENVELOPE) { 
			paperKind = PaperKind.MonarchEnvelope; 
		} else if (_mediaSize == MediaSize.NA.NA_NUMBER_10_ENVELOPE) { 
			paperKind = PaperKind.Number10Envelope; 
		} else if (_mediaSize == MediaSize.NA.NA_NUMBER_11_ENVELOPE) { 
			paperKind = PaperKind.Number11Envelope; 
		} else if (_mediaSize == MediaSize.NA.NA_NUMBER_12_ENVELOPE) { 
			paperKind = PaperKind.Number12Envelope; 
		} else if (_mediaSize == MediaSize.NA.NA_NUMBER_14_ENVELOPE) { 
			paperKind = PaperKind.Number14Envelope; 
		} else if (_mediaSize == MediaSize.NA.NA_NUMBER_9_ENVELOPE) { 
			paperKind = PaperKind.Number9Envelope; 
		} else if (_mediaSize == MediaSize.Other.PERSONAL_ENVELOPE) { 
			paperKind = PaperKind.PersonalEnvelope; 
		} else if (_mediaSize == MediaSize.Other.QUARTO) { 
			paperKind = PaperKind.Quarto; 
		} else if (_mediaSize == MediaSize.NA.NA_10x14_ENVELOPE) { 
			paperKind = PaperKind.Standard10x14; 
		} else if (_mediaSize == MediaSize.NA.NA_9x11_ENVELOPE) { 
			paperKind = PaperKind.Standard9x11; 
		} else if (_mediaSize == MediaSize.getMediaSizeForName(MediaSizeName.TABLOID)) { 
			paperKind = PaperKind.Tabloid; 
		}
		
		//Set name equivalent to kind
		if(paperKind.value__ != PaperKind.Custom.value__) {
			name = paperKind.getString();
		}
		
		//2. Convert to size
		return new PaperSize(paperKind, name, Math.round(width), Math.round(height));
	}
	
	/**
	 * Help function | Conv from PaperSize to MediaSize
	 * @param _paperSize
	 * @return
	 */
	public static MediaSize convToMediaSize(PaperSize _paperSize) {
		// Starts null, but every branch below assigns it, so the method never returns null.
		// _paperSize must not be null.
		MediaSize _mediaSize = null;
		// For mapped kinds only the kind decides the result; width and height are read only in the
		// final fallback.
		PaperKind paperKind = _paperSize.get_Kind();
		
		// Each kind with a direct library equivalent returns that shared constant, ignoring the
		// stored width, height and name.
		if(paperKind.value__ == PaperKind.A2.value__) { 
			_mediaSize = MediaSize.ISO.A2;
		} else if(paperKind.value__ == PaperKind.A3.value__) { 
			_mediaSize = MediaSize.ISO.A3;
		} else if(paperKind.value__ == PaperKind.A4.value__) { 
			_mediaSize = MediaSize.ISO.A4;
		} else if(paperKind.value__ == PaperKind.A5.value__) { 
			_mediaSize = MediaSize.ISO.A5;
		} else if(paperKind.value__ == PaperKind.A6.value__) {
			_mediaSize = MediaSize.ISO.A6;
		} else if(paperKind.value__ == PaperKind.B4.value__) { 
			_mediaSize = MediaSize.ISO.B4;
		} else if(paperKind.value__ == PaperKind.B5.value__) { 
			_mediaSize = MediaSize.ISO.B5;
		} else if(paperKind.value__ == PaperKind.B6Envelope.value__) { 
			_mediaSize = MediaSize.ISO.B6;
		} else if(paperKind.value__ == PaperKind.B6Jis.value__) { 
			_mediaSize = MediaSize.JIS.B6;
		} else if(paperKind.value__ == PaperKind.C3Envelope.value__) { 
			_mediaSize = MediaSize.ISO.C3;
		} else if(paperKind.value__ == PaperKind.C4Envelope.value__) { 
			_mediaSize = MediaSize.ISO.C4;
		} else if(paperKind.value__ == PaperKind.C5Envelope.value__) { 
			_mediaSize = MediaSize.ISO.C5;
		} else if(paperKind.value__ == PaperKind.C6Envelope.value__) { 
			_mediaSize = MediaSize.ISO.C6;
		} else if(paperKind.value__ == PaperKind.CSheet.value__) { 
			_mediaSize = MediaSize.Engineering.C;
		} else if(paperKind.value__ == PaperKind.DSheet.value__) { 
			_mediaSize = MediaSize.Engineering.D;
		} else if(paperKind.value__ == PaperKind.DLEnvelope.value__) {
			_mediaSize = MediaSize.ISO.DESIGNATED_LONG;
		} else if(paperKind.value__ == PaperKind.ESheet.value__) {
			_mediaSize = MediaSize.Engineering.E;
		} else if(paperKind.value__ == PaperKind.Executive.value__) {
			_mediaSize = MediaSize.Other.EXECUTIVE;
		} else if(paperKind.value__ == PaperKind.Folio.value__) {
			_mediaSize = MediaSize.Other.FOLIO;
		} else if(paperKind.value__ == PaperKind.IsoB4.value__) {
			_mediaSize = MediaSize.ISO.B4;
		} else if(paperKind.value__ == PaperKind.ItalyEnvelope.value__) {
			_mediaSize = MediaSize.Other.ITALY_ENVELOPE;
		} else if(paperKind.value__ == PaperKind.JapaneseDoublePostcard.value__) {
			_mediaSize = MediaSize.Other.JAPANESE_DOUBLE_POSTCARD;
		} else if(paperKind.value__ == PaperKind.JapaneseEnvelopeChouNumber3.value__) {
			_mediaSize = MediaSize.JIS.CHOU_3;
		} else if(paperKind.value__ == PaperKind.JapaneseEnvelopeChouNumber4.value__) {
			_mediaSize = MediaSize.JIS.CHOU_4;
		} else if(paperKind.value__ == PaperKind.JapaneseEnvelopeKakuNumber2.value__) {
			_mediaSize = MediaSize.JIS.KAKU_2;
		} else if(paperKind.value__ == PaperKind.JapaneseEnvelopeKakuNumber3.value__) {
			_mediaSize = MediaSize.JIS.KAKU_3;
		} else if(paperKind.value__ == PaperKind.JapaneseEnvelopeYouNumber4.value__) {
			_mediaSize = MediaSize.JIS.YOU_4;
		} else if(paperKind.value__ == PaperKind.JapanesePostcard.value__) {
			_mediaSize = MediaSize.Other.JAPANESE_POSTCARD;
		} else if(paperKind.value__ == PaperKind.Ledger.value__) {
			_mediaSize = MediaSize.Other.LEDGER;
		}  else if(paperKind.value__ == PaperKind.Legal.value__) {
			_mediaSize = MediaSize.NA.LEGAL;
		} else if(paperKind.value__ == PaperKind.Letter.value__) {
			_mediaSize = MediaSize.NA.LETTER;
		} else if(paperKind.value__ == PaperKind.LetterSmall.value__) {
			_mediaSize = MediaSize.NA.LETTER;
		} else if(paperKind.value__ == PaperKind.MonarchEnvelope.value__) {
			_mediaSize = MediaSize.Other.MONARCH_ENVELOPE;
		} else if(paperKind.value__ == PaperKind.Number10Envelope.value__) {
			_mediaSize = MediaSize.NA.NA_NUMBER_10_ENVELOPE;
		} else if(paperKind.value__ == PaperKind.Number11Envelope.value__) {
			_mediaSize = MediaSize.NA.NA_NUMBER_11_ENVELOPE;
		} else if(paperKind.value__ == PaperKind.Number12Envelope.value__) {
			_mediaSize = MediaSize.NA.NA_NUMBER_12_ENVELOPE;
		} else if(paperKind.value__ == PaperKind.Number14Envelope.value__) {
			_mediaSize = MediaSize.NA.NA_NUMBER_14_ENVELOPE;
		} else if(paperKind.value__ == PaperKind.Number9Envelope.value__) {
			_mediaSize = MediaSize.NA.NA_NUMBER_9_ENVELOPE;
		} else if(paperKind.value__ == PaperKind.PersonalEnvelope.value__) {
			_mediaSize = MediaSize.Other.PERSONAL_ENVELOPE;
		} else if(paperKind.value__ == PaperKind.Quarto.value__) {
			_mediaSize = MediaSize.Other.QUARTO;
		} else if(paperKind.value__ == PaperKind.Standard10x14.value__) {
			_mediaSize = MediaSize.NA.NA_10x14_ENVELOPE;
		} else if(paperKind.value__ == PaperKind.Standard9x11.value__) {
			_mediaSize = MediaSize.NA.NA_9x11_ENVELOPE;
		} else if(paperKind.value__ == PaperKind.Tabloid.value__) { 
			// Returns the MediaSize the library registered under MediaSizeName.TABLOID, the same
			// object convFromMediaSize compares against.
			_mediaSize = MediaSize.getMediaSizeForName(MediaSizeName.TABLOID);
		} else {
			//Manual paper size 
			_mediaSize = new MediaSize(_paperSize.get_Width()/100f,_paperSize.get_Height()/100f,MediaSize.INCH);
		}
		// Custom and every kind without a branch, such as the rotated kinds, reach this point with
		// a new MediaSize of width/100 by height/100 inches; for example, 850 by 1100 becomes 8.5
		// by 11 inches. MediaSize's constructor throws IllegalArgumentException when a dimension
		// is negative or the width exceeds the height.
		return _mediaSize;
	}
}
