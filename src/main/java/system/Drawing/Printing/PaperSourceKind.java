/*
 * Lists the paper-source kinds as shared static instances with numeric values, and converts
 * between them and the Java Print Service MediaTray attribute. The two conversions are not
 * inverses: several kinds fall onto the same tray, and unmatched input takes a default in each
 * direction.
 */
package system.Drawing.Printing;

import javax.print.attribute.standard.MediaTray;

/**
 * 
 * @com.as3c.attribute(value="AnNamespace(\"system.drawing\")")
 */
public class PaperSourceKind extends system.Enum {
	public static final String AN_iNET = "system.drawing";
	public static PaperSourceKind AutomaticFeed = new PaperSourceKind(7);
	public static PaperSourceKind Cassette = new PaperSourceKind(14);
	public static PaperSourceKind Custom = new PaperSourceKind(257);
	public static PaperSourceKind Envelope = new PaperSourceKind(5);
	public static PaperSourceKind FormSource = new PaperSourceKind(15);
	public static PaperSourceKind LargeCapacity = new PaperSourceKind(11);
	public static PaperSourceKind LargeFormat = new PaperSourceKind(10);
	public static PaperSourceKind Lower = new PaperSourceKind(2);
	public static PaperSourceKind Manual = new PaperSourceKind(4);
	public static PaperSourceKind ManualFeed = new PaperSourceKind(6);
	public static PaperSourceKind Middle = new PaperSourceKind(3);
	public static PaperSourceKind SmallFormat = new PaperSourceKind(9);
	public static PaperSourceKind TractorFeed = new PaperSourceKind(8);
	public static PaperSourceKind Upper = new PaperSourceKind(1);
	
	public PaperSourceKind()
	{
		type = 3;
	}
	
	public PaperSourceKind(long value)
	{
		super(value);
		type = 3;
	}
	
	/**
	 * Compares the tray by identity against eight MediaTray constants. Any other tray, including
	 * null, falls back to Custom. MAIN maps to FormSource and SIDE maps to Cassette.
	 */
	public static PaperSourceKind convFromMediaTray(MediaTray _mediaTray)
	{
		
		if( _mediaTray == MediaTray.BOTTOM )
			return Lower;
		else
			if( _mediaTray == MediaTray.ENVELOPE )
				return Envelope;
			else
				if( _mediaTray == MediaTray.LARGE_CAPACITY )
					return LargeCapacity;
				else
					if( _mediaTray == MediaTray.MAIN )
						return FormSource;
					else
						if( _mediaTray == MediaTray.MANUAL )
							return Manual;
						else
							if( _mediaTray == MediaTray.MIDDLE )
								return Middle;
							else
								if( _mediaTray == MediaTray.SIDE )
									return Cassette;
								else
									if( _mediaTray == MediaTray.TOP )
										return Upper;
									else	
										return Custom;
	}

	/**
	 * Compares by numeric value rather than identity, so new PaperSourceKind(14) still maps to
	 * SIDE. sourceKind must not be null, because its value__ is read first. Manual and ManualFeed
	 * both give MANUAL, so ManualFeed comes back from convFromMediaTray as Manual. AutomaticFeed,
	 * TractorFeed, SmallFormat, LargeFormat, Custom and any unlisted value fall back to MAIN.
	 */
	public static MediaTray convToMediaTray(PaperSourceKind sourceKind)
	{
		if( sourceKind.value__ == Cassette.value__ )
			return MediaTray.SIDE;
		else 
			if( sourceKind.value__ == Envelope.value__)
				return MediaTray.ENVELOPE;
			else
				if( sourceKind.value__ == FormSource.value__)
					return MediaTray.MAIN;
				else
					if( sourceKind.value__ == LargeCapacity.value__)
						return MediaTray.LARGE_CAPACITY;
					else
						if( sourceKind.value__ == Lower.value__)
							return MediaTray.BOTTOM;
						else
							if( sourceKind.value__ == Manual.value__ || sourceKind.value__ == ManualFeed.value__)
								return MediaTray.MANUAL;
							else
								if( sourceKind.value__ == Middle.value__)
									return MediaTray.MIDDLE;
								else
									if( sourceKind.value__ == Upper.value__)
										return MediaTray.TOP;
									else
										return MediaTray.MAIN;
	}
}
