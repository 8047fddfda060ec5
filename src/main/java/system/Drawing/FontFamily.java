/*
 * Represents a font family by its name and an optional font collection. Metric queries build a
 * 12-point java.awt.Font of that name in the requested style and read its AWT FontMetrics from a
 * throwaway Container. Static helpers create families for the three generic names, or one family
 * for each name the local GraphicsEnvironment reports. Equality and hashing depend only on
 * familyName, so two instances with the same name are equal whatever collection they came from.
 * Dispose clears the name and collection and sets disposeFlag, after which get_Name throws; the
 * metric methods do not check the flag.
 */
package system.Drawing;

public final class FontFamily extends system.MarshalByRefObject implements system.IDisposable
{

	public static final String AN_iNET = "system.drawing";

	/**
	 * Public and mutable. It becomes null after Dispose, and also when the generic-family
	 * constructor gets a value outside 0 to 3.
	 */
	public java.lang.String familyName;

	private system.Drawing.Text.FontCollection fontCollection;

	/**
	 * Set only by Dispose and never cleared, so a disposed instance stays disposed.
	 */
	protected boolean disposeFlag = false;

	public FontFamily()
	{
	}

	public FontFamily(system.Runtime.Remoting.Proxies.TransparentProxy proxy)
		{
		super(proxy);
	}

	public FontFamily(java.lang.String familyName)
	{
		this(familyName, null);
	}

	/**
	 * A non-null collection must report at least one family or an ArgumentException is thrown. The
	 * name itself is not looked up in the collection.
	 */
	public FontFamily(java.lang.String familyName, system.Drawing.Text.FontCollection fontCollection)
	{
		this.familyName = familyName;
		if (fontCollection != null) {
			int length = fontCollection.get_Families().length;
			if (length == 0) {
				throw new system.ArgumentException("Can't find font 'Arial'.");
			}
		}
		this.fontCollection = fontCollection;
	}

	/**
	 * Maps the generic values 0, 1, 2 and 3 to fixed family names; any other value leaves
	 * familyName null.
	 */
	public FontFamily(system.Drawing.Text.GenericFontFamilies genericFontFamilies)
	{
		if (genericFontFamilies == null) {
			throw new system.ArgumentNullException("Null GenericFontFamilies");
		}

		java.lang.String familyName = null;
		switch ((int)genericFontFamilies.value__) {
		case 0:
			familyName = "Times New Roman";
			break;
		case 1:
			familyName = "Microsoft Sans Serif";
			break;
		case 2:
			familyName = "Courier New";
			break;
		case 3:
			familyName = "Courier New";
			break;
		}
		this.familyName = familyName;
		this.fontCollection = null;
	}

	public static system.Drawing.FontFamily get_GenericSansSerif()
	{
		return (new system.Drawing.FontFamily("Microsoft Sans Serif"));
	}

	public static system.Drawing.FontFamily get_GenericMonospace()
	{
		return (new system.Drawing.FontFamily("Courier New"));
	}

	public static system.Drawing.FontFamily get_GenericSerif()
	{
		return (new system.Drawing.FontFamily("Times New Roman"));
	}

	public java.lang.String get_Name()
	{
		if (disposeFlag) {
			throw new system.ArgumentException("Invalid parameter used");
		}
		return familyName;
	}

	/**
	 * The language argument is ignored, so every language gets the same name.
	 */
	public java.lang.String GetName(int language)
	{
		return familyName;
	}

	/**
	 * Two families are equal when their names are equal, including both null (for example, two
	 * disposed families), because the check uses Objects.equals.
	 */
	public boolean Equals(system.Objectpeer obj)
	{
		if (obj == this) {
			return true;
		}
		if (obj instanceof system.Drawing.FontFamily) {
			return java.util.Objects.equals(((system.Drawing.FontFamily)obj).familyName, familyName);
		}
		return false;
	}

	/**
	 * Consistent with Equals because both use only familyName; a null name hashes to 0.
	 */
	public int GetHashCode()
	{
		return java.util.Objects.hashCode(familyName);
	}

	/**
	 * The graphics argument is only null-checked. The result is the installed collection's
	 * families, not anything tied to that graphics object.
	 */
	public static system.Drawing.FontFamily[] GetFamilies(system.Drawing.graphics graphics)
	{
		if (graphics != null) {
			return new system.Drawing.Text.InstalledFontCollection().get_Families();
		}
		throw new system.ArgumentNullException("graphics");
	}

	/**
	 * Measures at 12 points. Styles other than 0, 1 and 2 fall back to plain, for example
	 * Underline (4) or Bold combined with Italic (3); a null style throws NullPointerException at
	 * value__.
	 */
	public int GetCellAscent(system.Drawing.FontStyle fontStyle)
	{
		 java.awt.Font JFont = null;
		 java.awt.Container sampleCon = new java.awt.Container();
	
		switch ((int)fontStyle.value__) {
		case 0: //REGULAR
			JFont =
			new java.awt.Font(familyName,java.awt.Font.PLAIN,12);
			break;
		case 1: //BOLD
			JFont =
				new java.awt.Font(familyName,java.awt.Font.BOLD,12);
			break;
		case 2: //ITALIC
			JFont =
				new java.awt.Font(familyName,java.awt.Font.ITALIC,12);
			break;
		default :
			JFont = new java.awt.Font(familyName,java.awt.Font.PLAIN,12);

		 }

		 java.awt.FontMetrics JFontMetrics = null;
		 // The new unattached Container serves only as the source of getFontMetrics.
		 JFontMetrics = sampleCon.getFontMetrics(JFont);
		 return( JFontMetrics.getAscent());
	}

	/**
	 * Uses the same style mapping and 12-point size as GetCellAscent, but returns the descent.
	 */
	public int GetCellDescent(system.Drawing.FontStyle fontStyle)
	{
		 java.awt.Font JFont = null;
		 java.awt.Container sampleCon = new java.awt.Container();

		switch ((int)fontStyle.value__) {
		case 0: //REGULAR
			JFont =
			new java.awt.Font(familyName,java.awt.Font.PLAIN,12);
			break;
		case 1: //BOLD
			JFont =
				new java.awt.Font(familyName,java.awt.Font.BOLD,12);
			break;
		case 2: //ITALIC
			JFont =
				new java.awt.Font(familyName,java.awt.Font.ITALIC,12);
			break;
		default :
			JFont = new java.awt.Font(familyName,java.awt.Font.PLAIN,12);

		 }

		 java.awt.FontMetrics JFontMetrics = null;
		 JFontMetrics = sampleCon.getFontMetrics(JFont);
		 return( JFontMetrics.getDescent());
	}

	/**
	 * FontMetrics.getHeight is ascent plus descent plus leading for the 12-point font.
	 */
	public int GetLineSpacing(system.Drawing.FontStyle style)
	{
		 java.awt.Font JFont = null;
		 java.awt.Container sampleCon = new java.awt.Container();
		
		switch ((int)style.value__) {
		case 0: //REGULAR
			JFont =
			new java.awt.Font(familyName,java.awt.Font.PLAIN,12);
			break;
		case 1: //BOLD
			JFont =
				new java.awt.Font(familyName,java.awt.Font.BOLD,12);
			break;
		case 2: //ITALIC
			JFont =
				new java.awt.Font(familyName,java.awt.Font.ITALIC,12);
			break;
		default :
			JFont = new java.awt.Font(familyName,java.awt.Font.PLAIN,12);

		 }

		 java.awt.FontMetrics JFontMetrics = null;
		 JFontMetrics = sampleCon.getFontMetrics(JFont);
		 return( JFontMetrics.getHeight());
	}

	/**
	 * Creates one FontFamily per name from the local graphics environment, in the order it returns
	 * them. None of them carries a font collection.
	 */
	public static system.Drawing.FontFamily[] get_Families()
	{
			java.awt.GraphicsEnvironment ge = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment();				
			java.lang.String fontNames[] = ge.getAvailableFontFamilyNames();
			int length = fontNames.length;
			system.Drawing.FontFamily[] fontFamilies = new system.Drawing.FontFamily[length];
			for (int i = 0; i < length; i++) {
			    fontFamilies[i] = new system.Drawing.FontFamily(fontNames[i]);
			}
			return fontFamilies;
	}

	/**
	 * Uses the same measuring steps as GetLineSpacing and returns the same getHeight value at 12
	 * points.
	 */
	public int GetEmHeight(system.Drawing.FontStyle fontStyle)
	{
		 java.awt.Font JFont = null;
		 java.awt.Container sampleCon = new java.awt.Container();

		switch ((int)fontStyle.value__) {
		case 0: //REGULAR
			JFont =
			new java.awt.Font(familyName,java.awt.Font.PLAIN,12);
			break;
		case 1: //BOLD
			JFont =
				new java.awt.Font(familyName,java.awt.Font.BOLD,12);
			break;
		case 2: //ITALIC
			JFont =
				new java.awt.Font(familyName,java.awt.Font.ITALIC,12);
			break;
		default :
			JFont = new java.awt.Font(familyName,java.awt.Font.PLAIN,12);

		 }

		 java.awt.FontMetrics JFontMetrics = null;
		 JFontMetrics = sampleCon.getFontMetrics(JFont);
		  return( JFontMetrics.getHeight());
	}

	/**
	 * Answers from the numeric style value alone, not from the font: 4 and 8 give false, and every
	 * other value, including combined ones, gives true.
	 */
	public boolean IsStyleAvailable(system.Drawing.FontStyle style)
	{
		switch ((int)style.value__) {
		case 4: //UNDERLINE
			return(false);
		case 8: //STRIKEOUT
			return(false);

		case 1: //BOLD
			return(true);

		case 2: //ITALIC
			return(true);

		case 0: //REGULAR
			return(true);
		}
		return true;
	}

	/**
	 * Example: a family named Arial prints as [FontFamily: Name=Arial]; after Dispose the name
	 * shows as null.
	 */
	public java.lang.String ToString()
	{
		return String.valueOf(new StringBuffer("[FontFamily: Name=").append(familyName).append("]"));
	}

		@Override
		public void Finalize() {
		// Runs Dispose before the superclass finalizer, and rethrowUnchecked lets any Throwable
		// escape without a throws clause.
		try {
			try {
				Dispose();
			} finally {
				super.Finalize();
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}

	}

	/**
	 * Calling this again just reassigns the same values.
	 */
	public void Dispose()
	{
		fontCollection = null;
		familyName = null;
		disposeFlag = true;
	}

	public void Dispose_IDisposable()
	{
		Dispose();
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
	{
		// The cast to the type parameter is erased, so the original Throwable, checked or not,
		// propagates unchanged and the declared RuntimeException return is never produced.
		throw (T) thrown;
	}
}
