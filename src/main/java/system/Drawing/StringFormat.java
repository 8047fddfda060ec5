/*
 * Holds the layout settings of a string format: flags, alignment, line alignment, trimming, hotkey
 * prefix, digit substitution, tab stops and measurable character ranges. The main constructor sets
 * the defaults, the copy constructor and Clone copy settings across, and the setters replace one
 * setting at a time. Arrays are shared between copies and with callers, never duplicated. Dispose,
 * which Finalize also runs, marks the object disposed and clears the stored settings other than
 * language. After that get_Alignment throws, and the other getters return null or zero.
 */
package system.Drawing;

import system.ArgumentException;
import system.Drawing.Text.HotkeyPrefix;
import system.ICloneable;
import system.IDisposable;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;

import utils.ByrefPtr;

public final class StringFormat extends MarshalByRefObject implements ICloneable, IDisposable { public static final String AN_iNET = "system.drawing";

private int language;

private float firstOfTabStops;

private float tabStops[];

public CharacterRange rangeofCharacter[];

private int digitSubstitutionLanguage;

private StringDigitSubstitute digitSubstitutionMethod;

private StringFormatFlags formatFlags;

private StringAlignment alignment;

private StringTrimming trimming;

private StringAlignment lineAlignment;

private HotkeyPrefix prefix;

private boolean disposeFlag = false;

public StringFormat()
{
// The flags value of 0 sets none of the StringFormatFlags bits, and the language is 0.
this(new StringFormatFlags(0L), 0);
}

public StringFormat(TransparentProxy rp)
{
super(rp);
}

public StringFormat(StringFormatFlags formatFlags, int language)
{
alignment = StringAlignment.Near;
lineAlignment = StringAlignment.Near;
digitSubstitutionLanguage = 0;
digitSubstitutionMethod = StringDigitSubstitute.User;
trimming = StringTrimming.Character;
prefix = HotkeyPrefix.None;
this.formatFlags = formatFlags;
this.language = language;
}

public StringFormat(StringFormatFlags formatFlags)
{
this(formatFlags, 0);
}

/**
 * Copies every setting except language, which keeps its default of 0. The tab stop and character
 * range arrays are the very objects held by fromFormat.
 */
public StringFormat(StringFormat fromFormat)
{
formatFlags = fromFormat.formatFlags;
alignment = fromFormat.alignment;
lineAlignment = fromFormat.lineAlignment;
trimming = fromFormat.trimming;
digitSubstitutionLanguage = fromFormat.digitSubstitutionLanguage;
digitSubstitutionMethod = fromFormat.digitSubstitutionMethod;
firstOfTabStops = fromFormat.firstOfTabStops;
prefix = fromFormat.prefix;
tabStops = fromFormat.tabStops;
rangeofCharacter = fromFormat.rangeofCharacter;
}

public Object Clone()
{
// Starts from the default constructor, so the clone's language is always 0. Its arrays are shared
// with this instance.
StringFormat sf = new StringFormat();
sf.formatFlags = formatFlags;
sf.alignment = alignment;
sf.lineAlignment = lineAlignment;
sf.trimming = trimming;
sf.digitSubstitutionLanguage = digitSubstitutionLanguage;
sf.digitSubstitutionMethod = digitSubstitutionMethod;
sf.firstOfTabStops = firstOfTabStops;
sf.prefix = prefix;
sf.tabStops = tabStops;
sf.rangeofCharacter = rangeofCharacter;
return sf;
}

 public Object Clone_ICloneable()
{
return Clone();
}

public void Dispose()
{
disposeFlag = true;
formatFlags = null;
alignment = null;
lineAlignment = null;
trimming = null;
digitSubstitutionLanguage = 0;
digitSubstitutionMethod = null;
firstOfTabStops = 0.0F;
tabStops = null;
prefix = null;
rangeofCharacter = null;
}

 public final void Dispose_IDisposable()
{
Dispose();
}

public StringFormatFlags get_FormatFlags()
{
return formatFlags;
}

/**
 * Both generic getters build a new default instance on every call, so they return identical
 * settings.
 */
public static StringFormat get_GenericDefault()
{
return new StringFormat();
}

public static StringFormat get_GenericTypographic()
{
return new StringFormat();
}

public StringAlignment get_Alignment()
{
if (disposeFlag)
throw new ArgumentException("Invalid parameter used");
else
return alignment;
}

public void set_Alignment(StringAlignment value)
{
alignment = value;
}

public void set_FormatFlags(StringFormatFlags value)
{
formatFlags = value;
}

public void set_LineAlignment(StringAlignment value)
{
lineAlignment = value;
}

public StringAlignment get_LineAlignment()
{
return lineAlignment;
}

public void set_Trimming(StringTrimming value)
{
trimming = value;
}

public StringTrimming get_Trimming()
{
return trimming;
}

public void set_HotkeyPrefix(HotkeyPrefix value)
{
prefix = value;
}

public HotkeyPrefix get_HotkeyPrefix()
{
return prefix;
}

public int get_DigitSubstitutionLanguage()
{
return digitSubstitutionLanguage;
}

public StringDigitSubstitute get_DigitSubstitutionMethod()
{
return digitSubstitutionMethod;
}

/**
 * The incoming value of firstTab is discarded. The first tab offset comes back through ref.value,
 * and the stored array itself is returned, which is null if SetTabStops was never called.
 */
public float[] GetTabStops(float firstTab, ByrefPtr ref)
{
firstTab = (float)ref.value;
firstTab = firstOfTabStops;
ref.value = firstTab;
return tabStops;
}

/**
 * A null tabStops throws NullPointerException when its length is read. The caller's array is what
 * ends up stored, so later edits to it show through GetTabStops.
 */
public void SetTabStops(float firstTabStop, float tabStops[])
{
firstOfTabStops = firstTabStop;
this.tabStops = new float[tabStops.length];
this.tabStops = tabStops;
}

public void SetDigitSubstitution(int language, StringDigitSubstitute substitute)
{
digitSubstitutionLanguage = language;
digitSubstitutionMethod = substitute;
}

/**
 * As with SetTabStops, a null argument throws when its length is read, and the caller's array is
 * the one kept.
 */
public void SetMeasurableCharacterRanges(CharacterRange ranges[])
{
rangeofCharacter = new CharacterRange[ranges.length];
rangeofCharacter = ranges;
}

public String ToString()
{
return String.valueOf(String.valueOf((new StringBuffer("[StringFromat, FormatFlags=")).append(formatFlags).append("]")));
}

 public void Finalize()
{
 try
 {
 try
 {
Dispose();
}
finally
{
// This runs even when Dispose throws, and any throwable from either call is then rethrown
// unchecked by rethrow$.
super.Finalize();
}
}
catch (Throwable undeclared$)
{
throw rethrow$(undeclared$);
}
}

// Rethrows any throwable unchecked, so Finalize needs no throws clause
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
{
throw (T)thrown;
}
}
