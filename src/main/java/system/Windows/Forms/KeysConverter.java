/*
 * Converts between Keys values and text made of "+"-joined key names such as "Control+F1", in both
 * directions. Parsing trims the text and splits it on "+". Each name is resolved through the
 * keyNames map or, failing that, the getStringToKeys name chain, and the values are OR-ed
 * together, with at most one token allowed to have bits in the low 16. Formatting writes the names
 * of keyNames entries that share bits with the value's upper part, then the text of its low 16
 * bits. The constructor must fill keyNames first, since both directions and GetStandardValues read
 * it. Comparison orders values by their formatted text.
 */
package system.Windows.Forms;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import system.ArgumentNullException;
import system.Collections.IComparer;
import system.Collections.arrayList;
import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.TypeConverter;
import system.FormatException;
import system.Globalization.CultureInfo;
import system.Int32;
import system.Type;
import system.string;

/**
 * Provides a type converter to convert <see cref="T:System.Windows.Forms.Keys"></see> objects to and
 * from various other representations.
 */
public class KeysConverter extends TypeConverter implements IComparer
{

	public static final String AN_iNET = "system.windows.forms";

	/**
	 * Case-sensitive map from name to Keys, filled by the constructor. ConvertFrom consults it
	 * before the long name chain, ConvertTo takes every modifier name it prints from its values,
	 * and GetStandardValues copies its values once into the standardvalues cache declared next.
	 */
	Hashtable keyNames = null;
	/* cache */StandardValuesCollection standardvalues = null;

	public KeysConverter()
	{
		// Must run before any conversion: ConvertFrom, ConvertTo and GetStandardValues all
		// dereference keyNames, which stays null until this call fills it.
		setKeys_Items();
	}

	/**
	 * Orders two values by their formatted text through ConvertToString, so the order is
	 * alphabetical by names such as "Control+F1", not numeric by key value.
	 */
	public int Compare(Object obj1, Object obj2)
	{
		return string.Compare(this.ConvertToString(obj1),
				this.ConvertToString(obj2));
	}

	public int Compare_IComparer(Object obj1, Object obj2)
	{
		// Forwards unchanged to Compare.
		return this.Compare(obj1, obj2);
	}

	public boolean CanConvertFrom(ITypeDescriptorContext context, Type sourceType)
	{
		// Matches on the type's simple name only, ignoring case, so any type named "String" is
		// accepted; every other type falls to the base converter.
		if (sourceType.get_Name().equalsIgnoreCase("String"))
		{
			return true;
		}
		return super.CanConvertFrom(context, sourceType);
	}

	/**
	 * Parses text such as "Control + F1" into one Keys value by OR-ing the value of each
	 * "+"-separated name; input that is not a String goes to the base converter.
	 */
	public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo info,
			Object obj)
	{
		Keys keys = Keys.None;

		if (obj instanceof String)
		{
			String value = (String) obj;
			value = value.trim();
			// A fresh accumulator, so the OR below never writes into a shared constant such as
			// Keys.Control taken from the map.
			Keys curkeys = new Keys(0L);
			Keys tempkeys = null;

			int i = 0;
			Object key = null;
			boolean isfirst = false;
			// StringTokenizer drops empty tokens, so "Control++F1" or a trailing "+" parse as if
			// the extra "+" were absent, and text with no tokens returns a Keys of value 0.
			StringTokenizer st = new StringTokenizer(value, "+");
			// Sized from countTokens before any token is consumed, so the array exactly fits the
			// loop that fills it.
			String strarray[] = new String[st.countTokens()];

			while (st.hasMoreTokens())
			{
				strarray[i] = st.nextToken().trim();
				i++;
			}

			int len = strarray.length;
			for (i = 0; i < len; i++)
			{

				// Short names are found in keyNames; anything else goes through getStringToKeys,
				// which accepts exact, case-sensitive spellings only, so "control" or "f1" fail.
				key = keyNames.get(strarray[i]);

				if (key == null)
					key = getStringToKeys(strarray[i]);

				// Unknown names, and "LineFeed", for which getStringToKeys returns null, end
				// parsing with a FormatException carrying a message key.
				if (key == null)
					throw new FormatException("KeysConverterInvalidKeyName");

				tempkeys = (Keys) key;

				// only one non-modifier key may appear in a combination
				if ((tempkeys.value__ & ((long) 65535)) != 0)
				{
					// Example: for "Control+A+B", if A and B both have bits in the low 16
					// (0xFFFF), A sets isfirst and B throws. Tokens with no low-16 bits may appear
					// any number of times, and repeating one adds nothing because OR is
					// idempotent.
					if (isfirst)
						throw new FormatException(
								"KeysConverterInvalidKeyCombination");
					isfirst = true;
				}

				// OR merges bits, so token order does not matter: "F1+Control" and "Control+F1"
				// give the same value.
				curkeys.value__ |= tempkeys.value__;
			}
			return curkeys;
		}
		return super.ConvertFrom(context, info, obj);
	}

	/**
	 * Formats a Keys or Int32 as text. It first writes the names of keyNames entries that share
	 * any bit with the value's upper part, joined by "+". It then writes a "+" and the text of the
	 * low 16-bit part.
	 */
	public Object ConvertTo(ITypeDescriptorContext context, CultureInfo info,
			Object obj, Type sourceType)
	{
		Keys curkeys = null;
		Keys tempkeys = null;

		StringBuffer buff = new StringBuffer();

		// A null destination type throws before any type check; the exception names the parameter
		// destinationType.
		if (sourceType == null)
		{
			throw new ArgumentNullException("destinationType");
		}
		if (sourceType.get_Name().equalsIgnoreCase("String"))
		{
			if ((obj instanceof Keys) || (obj instanceof Int32))
			{
				// Both branches copy the number into a new Keys, so the masking below leaves the
				// caller's object unchanged.
				if (obj instanceof Int32)
				{
					tempkeys = new Keys(((Int32) obj).value);
				}
				else
				{
					tempkeys = new Keys(((Keys) obj).value__);
				}
				boolean isfirst = false;

				// Saves the full value because tempkeys is masked twice, first to the upper part
				// here and then to the low part before the second pass.
				long keysvalue = tempkeys.value__;
				// -65536 as a long clears only the low 16 bits and keeps every bit above them.
				tempkeys.value__ &= ((long) -65536);

				// An entry is written when its value shares at least one bit with the upper part,
				// so entries whose value lies only in the low 16 bits are skipped. Names come out
				// in Hashtable enumeration order, not insertion order.
				for (Enumeration e = keyNames.elements(); e.hasMoreElements();)
				{
					curkeys = (Keys) e.nextElement();
					if ((curkeys.value__ & tempkeys.value__) == 0)
					{
						continue;
					}
					// Here isfirst means "a name has already been written", so "+" goes only
					// between names.
					if (isfirst)
					{
						buff.append("+");
					}
					buff.append(curkeys.ToString());
					isfirst = true;
				}

				tempkeys.value__ = keysvalue;
				tempkeys.value__ &= ((long) 65535);

				// One "+" separates the modifier names from the key text, added only if at least
				// one name was written.
				if (isfirst)
				{
					buff.append("+");
				}
				isfirst = false;

				// Appends the low part's text once for each keyNames entry with exactly that
				// value. The appended text is always tempkeys.ToString(), so a match decides only
				// whether the fallback below runs.
				for (Enumeration e = keyNames.elements(); e.hasMoreElements();)
				{
					curkeys = (Keys) e.nextElement();
					if (curkeys.value__ == tempkeys.value__)
					{
						buff.append(tempkeys.ToString());
						isfirst = true;
					}
				}

				// With no match the low part is appended anyway, so the string always ends with
				// it. A value whose low 16 bits are zero still ends with its modifier names, "+",
				// and the text of a zero-valued Keys.
				if (!isfirst)
				{
					buff.append(tempkeys.ToString());
				}

				// Example: a value whose upper part matches only the Control entry and whose low
				// part equals F1 yields Keys.Control's text, "+", then F1's text.
				return buff.toString();
			}
		}
		// Other destination types, or a String destination with a value that is neither Keys nor
		// Int32, go to the base converter.
		return super.ConvertTo(context, info, obj, sourceType);
	}

	/**
	 * Builds the list from keyNames values on the first call, in Hashtable order, and returns the
	 * same cached collection on every later call, since standardvalues is never cleared.
	 */
	public StandardValuesCollection GetStandardValues(
			ITypeDescriptorContext context)
	{
		arrayList arraylist = null;
		if (standardvalues == null)
		{
			arraylist = new arrayList();

			for (Enumeration e = keyNames.elements(); e.hasMoreElements();)
			{
				arraylist.Add(e.nextElement());
			}
			standardvalues = new StandardValuesCollection(arraylist);
		}
		return this.standardvalues;
	}

	/**
	 * Marks the standard values as the only allowed values.
	 */
	public boolean GetStandardValuesExclusive(ITypeDescriptorContext context)
	{
		return true;
	}

	public boolean GetStandardValuesSupported(ITypeDescriptorContext context)
	{
		return true;
	}

	/**
	 * True only once GetStandardValues has built its cache, so the answer depends on call order
	 * rather than on the list's contents.
	 */
	protected boolean get_IncludeNoneAsStandardValue()
	{
		if (standardvalues == null)
		{
			return false;
		}
		return true;
	}

	/**
	 * Fills keyNames with 23 entries: Control, Shift, Alt, eight editing and navigation keys, and
	 * F1 through F12. The null check makes a second call do nothing, and each name is also matched
	 * by getStringToKeys.
	 */
	private void setKeys_Items()
	{
		if (keyNames == null)
		{
			keyNames = new Hashtable(34);
			keyNames.put("Control", Keys.Control);
			keyNames.put("Shift", Keys.Shift);
			keyNames.put("Alt", Keys.Alt);
			keyNames.put("Back", Keys.Back);
			keyNames.put("Insert", Keys.Insert);
			keyNames.put("Delete", Keys.Delete);
			keyNames.put("Home", Keys.Home);
			keyNames.put("End", Keys.End);
			keyNames.put("PageUp", Keys.PageUp);
			keyNames.put("Down", Keys.Down);
			keyNames.put("Enter", Keys.Enter);
			keyNames.put("F1", Keys.F1);
			keyNames.put("F2", Keys.F2);
			keyNames.put("F3", Keys.F3);
			keyNames.put("F4", Keys.F4);
			keyNames.put("F5", Keys.F5);
			keyNames.put("F6", Keys.F6);
			keyNames.put("F7", Keys.F7);
			keyNames.put("F8", Keys.F8);
			keyNames.put("F9", Keys.F9);
			keyNames.put("F10", Keys.F10);
			keyNames.put("F11", Keys.F11);
			keyNames.put("F12", Keys.F12);

		}
	}

	/**
	 * Maps one exact, case-sensitive name to its Keys constant through a chain of equality tests.
	 * It returns null for any name not listed, and also for "LineFeed", whose branch assigns
	 * nothing; ConvertFrom turns that null into a FormatException.
	 */
	private Keys getStringToKeys(String keysstr)
	{
		Keys keys = null;
		if (keysstr.equals("A"))
		{
			keys = Keys.A;
		}
		else if (keysstr.equals("Add"))
		{
			keys = Keys.Add;
		}
		else if (keysstr.equals("Alt"))
		{
			keys = Keys.Alt;
		}
		else if (keysstr.equals("Apps"))
		{
			keys = Keys.Apps;
		}
		else if (keysstr.equals("Attn"))
		{
			keys = Keys.Attn;
		}
		else if (keysstr.equals("B"))
		{
			keys = Keys.B;
		}
		else if (keysstr.equals("Back"))
		{
			keys = Keys.Back;
		}
		else if (keysstr.equals("BrowserBack"))
		{
			keys = Keys.BrowserBack;
		}
		else if (keysstr.equals("BrowserFavorites"))
		{
			keys = Keys.BrowserFavourite;
		}
		else if (keysstr.equals("BrowserForward"))
		{
			keys = Keys.BrowserForward;
		}
		else if (keysstr.equals("BrowserHome"))
		{
			keys = Keys.BrowserHome;
		}
		else if (keysstr.equals("BrowserRefresh"))
		{
			keys = Keys.BrowserRefresh;
		}
		else if (keysstr.equals("BrowserSearch"))
		{
			keys = Keys.BrowserSearch;
		}
		else if (keysstr.equals("BrowserStop"))
		{
			keys = Keys.BrowserStop;
		}
		else if (keysstr.equals("C"))
		{
			keys = Keys.C;
		}
		else if (keysstr.equals("Cancel"))
		{
			keys = Keys.Cancel;
		}
		else if (keysstr.equals("Capital"))
		{
			keys = Keys.Capital;
		}
		else if (keysstr.equals("CapsLock"))
		{
			keys = Keys.CapsLock;
		}
		else if (keysstr.equals("Clear"))
		{
			keys = Keys.Clear;
		}
		else if (keysstr.equals("Control"))
		{
			keys = Keys.Control;
		}
		else if (keysstr.equals("ControlKey"))
		{
			keys = Keys.ControlKey;
		}
		else if (keysstr.equals("Crsel"))
		{
			keys = Keys.Crsel;
		}
		else if (keysstr.equals("D"))
		{
			keys = Keys.D;
		}
		else if (keysstr.equals("D0"))
		{
			keys = Keys.D0;
		}
		else if (keysstr.equals("D1"))
		{
			keys = Keys.D1;
		}
		else if (keysstr.equals("D2"))
		{
			keys = Keys.D2;
		}
		else if (keysstr.equals("D3"))
		{
			keys = Keys.D3;
		}
		else if (keysstr.equals("D4"))
		{
			keys = Keys.D4;
		}
		else if (keysstr.equals("D5"))
		{
			keys = Keys.D5;
		}
		else if (keysstr.equals("D6"))
		{
			keys = Keys.D6;
		}
		else if (keysstr.equals("D7"))
		{
			keys = Keys.D7;
		}
		else if (keysstr.equals("D8"))
		{
			keys = Keys.D8;
		}
		else if (keysstr.equals("D9"))
		{
			keys = Keys.D9;
		}
		else if (keysstr.equals("Decimal"))
		{
			keys = Keys.Decimal;
		}
		else if (keysstr.equals("Delete"))
		{
			keys = Keys.Delete;
		}
		else if (keysstr.equals("Divide"))
		{
			keys = Keys.Divide;
		}
		else if (keysstr.equals("Down"))
		{
			keys = Keys.Down;
		}
		else if (keysstr.equals("End"))
		{
			keys = Keys.End;
		}
		else if (keysstr.equals("Enter"))
		{
			keys = Keys.Enter;
		}
		else if (keysstr.equals("EraseEof"))
		{
			keys = Keys.EraseEof;
		}
		else if (keysstr.equals("Escape"))
		{
			keys = Keys.Escape;
		}
		else if (keysstr.equals("Execute"))
		{
			keys = Keys.Execute;
		}
		else if (keysstr.equals("Exsel"))
		{
			keys = Keys.Exsel;
		}
		else if (keysstr.equals("F"))
		{
			keys = Keys.F;
		}
		else if (keysstr.equals("F1"))
		{
			keys = Keys.F1;
		}
		else if (keysstr.equals("F10"))
		{
			keys = Keys.F10;
		}
		else if (keysstr.equals("F11"))
		{
			keys = Keys.F11;
		}
		else if (keysstr.equals("F12"))
		{
			keys = Keys.F12;
		}
		else if (keysstr.equals("F13"))
		{
			keys = Keys.F13;
		}
		else if (keysstr.equals("F14"))
		{
			keys = Keys.F14;
		}
		else if (keysstr.equals("F15"))
		{
			keys = Keys.F15;
		}
		else if (keysstr.equals("F16"))
		{
			keys = Keys.F16;
		}
		else if (keysstr.equals("F17"))
		{
			keys = Keys.F17;
		}
		else if (keysstr.equals("F18"))
		{
			keys = Keys.F18;
		}
		else if (keysstr.equals("F19"))
		{
			keys = Keys.F19;
		}
		else if (keysstr.equals("F2"))
		{
			keys = Keys.F2;
		}
		else if (keysstr.equals("F20"))
		{
			keys = Keys.F20;
		}
		else if (keysstr.equals("F21"))
		{
			keys = Keys.F21;
		}
		else if (keysstr.equals("F22"))
		{
			keys = Keys.F22;
		}
		else if (keysstr.equals("F23"))
		{
			keys = Keys.F23;
		}
		else if (keysstr.equals("F24"))
		{
			keys = Keys.F24;
		}
		else if (keysstr.equals("F3"))
		{
			keys = Keys.F3;
		}
		else if (keysstr.equals("F4"))
		{
			keys = Keys.F4;
		}
		else if (keysstr.equals("F5"))
		{
			keys = Keys.F5;
		}
		else if (keysstr.equals("F6"))
		{
			keys = Keys.F6;
		}
		else if (keysstr.equals("F7"))
		{
			keys = Keys.F7;
		}
		else if (keysstr.equals("F8"))
		{
			keys = Keys.F8;
		}
		else if (keysstr.equals("F9"))
		{
			keys = Keys.F9;
		}
		else if (keysstr.equals("FinalMode"))
		{
			keys = Keys.FinalMode;
		}
		else if (keysstr.equals("G"))
		{
			keys = Keys.G;
		}
		else if (keysstr.equals("H"))
		{
			keys = Keys.H;
		}
		else if (keysstr.equals("HanguelMode"))
		{
			keys = Keys.HanguelMode;
		}
		else if (keysstr.equals("HangulMode"))
		{
			keys = Keys.HangulMode;
		}
		else if (keysstr.equals("HanjaMode"))
		{
			keys = Keys.HanjaMode;
		}
		else if (keysstr.equals("Help"))
		{
			keys = Keys.Help;
		}
		else if (keysstr.equals("Home"))
		{
			keys = Keys.Home;
		}
		else if (keysstr.equals("I"))
		{
			keys = Keys.I;
		}
		else if (keysstr.equals("IMEAceept"))
		{
			keys = Keys.IMEAceept;
		}
		else if (keysstr.equals("IMEConvert"))
		{
			keys = Keys.IMEConvert;
		}
		else if (keysstr.equals("IMEModeChange"))
		{
			keys = Keys.IMEModeChange;
		}
		else if (keysstr.equals("IMENonconvert"))
		{
			keys = Keys.IMENonconvert;
		}
		else if (keysstr.equals("Insert"))
		{
			keys = Keys.Insert;
		}
		else if (keysstr.equals("J"))
		{
			keys = Keys.J;
		}
		else if (keysstr.equals("JunjaMode"))
		{
			keys = Keys.JunjaMode;
		}
		else if (keysstr.equals("K"))
		{
			keys = Keys.K;
		}
		else if (keysstr.equals("KanaMode"))
		{
			keys = Keys.KanaMode;
		}
		else if (keysstr.equals("KanjiMode"))
		{
			keys = Keys.KanjiMode;
		}
		else if (keysstr.equals("KeyCode"))
		{
			// "KeyCode" and "Modifiers" are accepted as names. Whether either counts as the one
			// allowed non-modifier token in ConvertFrom depends on whether its value has bits in
			// the low 16.
			keys = Keys.KeyCode;
		}
		else if (keysstr.equals("L"))
		{
			keys = Keys.L;
		}
		else if (keysstr.equals("LaunchApplication1"))
		{
			keys = Keys.LaunchApplication1;
		}
		else if (keysstr.equals("LaunchApplication2"))
		{
			keys = Keys.LaunchApplicarion2;
		}
		else if (keysstr.equals("LaunchMail"))
		{
			keys = Keys.LaunchMail;
		}
		else if (keysstr.equals("LButton"))
		{
			keys = Keys.LButton;
		}
		else if (keysstr.equals("LControlKey"))
		{
			keys = Keys.LControlKey;
		}
		else if (keysstr.equals("Left"))
		{
			keys = Keys.Left;
		}
		else if (keysstr.equals("LineFeed"))
		{
			// LineFeed is not mapped; the result stays null
		}
		else if (keysstr.equals("LMenu"))
		{
			keys = Keys.LMenu;
		}
		else if (keysstr.equals("LShiftKey"))
		{
			keys = Keys.LShiftKey;
		}
		else if (keysstr.equals("LWin"))
		{
			keys = Keys.LWin;
		}
		else if (keysstr.equals("M"))
		{
			keys = Keys.M;
		}
		else if (keysstr.equals("MButton"))
		{
			keys = Keys.MButton;
		}
		else if (keysstr.equals("MediaNextTrack"))
		{
			keys = Keys.MediaNextTrack;
		}
		else if (keysstr.equals("MediaPlayPause"))
		{
			keys = Keys.MediaPlayPause;
		}
		else if (keysstr.equals("MediaPreviousTrack"))
		{
			keys = Keys.MediaPreviousTrack;
		}
		else if (keysstr.equals("MediaStop"))
		{
			keys = Keys.MediaStop;
		}
		else if (keysstr.equals("Menu"))
		{
			keys = Keys.Menu;
		}
		else if (keysstr.equals("Modifiers"))
		{
			keys = Keys.Modifiers;
		}
		else if (keysstr.equals("Multiply"))
		{
			keys = Keys.Multiply;
		}
		else if (keysstr.equals("N"))
		{
			keys = Keys.N;
		}
		else if (keysstr.equals("Next"))
		{
			keys = Keys.Next;
		}
		else if (keysstr.equals("NoName"))
		{
			keys = Keys.NoName;
		}
		else if (keysstr.equals("None"))
		{
			// "None" is accepted and adds whatever bits Keys.None holds to the parsed result.
			keys = Keys.None;
		}
		else if (keysstr.equals("NumLock"))
		{
			keys = Keys.NumLock;
		}
		else if (keysstr.equals("NumPad0"))
		{
			keys = Keys.NumPad0;
		}
		else if (keysstr.equals("NumPad1"))
		{
			keys = Keys.NumPad1;
		}
		else if (keysstr.equals("NumPad2"))
		{
			keys = Keys.NumPad2;
		}
		else if (keysstr.equals("NumPad3"))
		{
			keys = Keys.NumPad3;
		}
		else if (keysstr.equals("NumPad4"))
		{
			keys = Keys.NumPad4;
		}
		else if (keysstr.equals("NumPad5"))
		{
			keys = Keys.NumPad5;
		}
		else if (keysstr.equals("NumPad6"))
		{
			keys = Keys.NumPad6;
		}
		else if (keysstr.equals("NumPad7"))
		{
			keys = Keys.NumPad7;
		}
		else if (keysstr.equals("NumPad8"))
		{
			keys = Keys.NumPad8;
		}
		else if (keysstr.equals("NumPad9"))
		{
			keys = Keys.NumPad9;
		}
		else if (keysstr.equals("O"))
		{
			keys = Keys.O;
		}
		else if (keysstr.equals("Oem8"))
		{
			keys = Keys.Oem8;
		}
		else if (keysstr.equals("OemBackslash"))
		{
			keys = Keys.OemBackslash;
		}
		else if (keysstr.equals("OemClear"))
		{
			keys = Keys.OemClear;
		}
		else if (keysstr.equals("OemCloseBrackets"))
		{
			keys = Keys.OemCloseBrackets;
		}
		else if (keysstr.equals("Oemcomma"))
		{
			keys = Keys.Oemcomma;
		}
		else if (keysstr.equals("OemMinus"))
		{
			keys = Keys.OemMinus;
		}
		else if (keysstr.equals("OemOpenBrackets"))
		{
			keys = Keys.OemOpenBrackets;
		}
		else if (keysstr.equals("OemPeriod"))
		{
			keys = Keys.OemPeriod;
		}
		else if (keysstr.equals("OemPipe"))
		{
			keys = Keys.OemPipe;
		}
		else if (keysstr.equals("Oemplus"))
		{
			keys = Keys.Oemplus;
		}
		else if (keysstr.equals("OemQuestion"))
		{
			keys = Keys.OemQuestion;
		}
		else if (keysstr.equals("OemQuotes"))
		{
			keys = Keys.OemQuotes;
		}
		else if (keysstr.equals("OemSemicolon"))
		{
			keys = Keys.OemSemicolon;
		}
		else if (keysstr.equals("Oemtilde"))
		{
			keys = Keys.Oemtilde;
		}
		else if (keysstr.equals("P"))
		{
			keys = Keys.P;
		}
		else if (keysstr.equals("Pa1"))
		{
			keys = Keys.Pa1;
		}
		else if (keysstr.equals("PageDown"))
		{
			keys = Keys.PageDown;
		}
		else if (keysstr.equals("PageUp"))
		{
			keys = Keys.PageUp;
		}
		else if (keysstr.equals("Pause"))
		{
			keys = Keys.Pause;
		}
		else if (keysstr.equals("Play"))
		{
			keys = Keys.Play;
		}
		else if (keysstr.equals("Print"))
		{
			keys = Keys.Print;
		}
		else if (keysstr.equals("PrintScreen"))
		{
			keys = Keys.PrintScreen;
		}
		else if (keysstr.equals("Prior"))
		{
			keys = Keys.Prior;
		}
		else if (keysstr.equals("ProcessKey"))
		{
			keys = Keys.ProcessKey;
		}
		else if (keysstr.equals("Q"))
		{
			keys = Keys.Q;
		}
		else if (keysstr.equals("R"))
		{
			keys = Keys.R;
		}
		else if (keysstr.equals("RButton"))
		{
			keys = Keys.RButton;
		}
		else if (keysstr.equals("RControlKey"))
		{
			keys = Keys.RControlKey;
		}
		else if (keysstr.equals("Return"))
		{
			keys = Keys.Return;
		}
		else if (keysstr.equals("Right"))
		{
			keys = Keys.Right;
		}
		else if (keysstr.equals("RMenu"))
		{
			keys = Keys.RMenu;
		}
		else if (keysstr.equals("RShiftKey"))
		{
			keys = Keys.RShiftKey;
		}
		else if (keysstr.equals("RWin"))
		{
			keys = Keys.RWin;
		}
		else if (keysstr.equals("S"))
		{
			keys = Keys.S;
		}
		else if (keysstr.equals("Scroll"))
		{
			keys = Keys.Scroll;
		}
		else if (keysstr.equals("Select"))
		{
			keys = Keys.Select;
		}
		else if (keysstr.equals("SelectMedia"))
		{
			keys = Keys.SelectMedia;
		}
		else if (keysstr.equals("Separator"))
		{
			keys = Keys.Separator;
		}
		else if (keysstr.equals("Shift"))
		{
			keys = Keys.Shift;
		}
		else if (keysstr.equals("ShiftKey"))
		{
			keys = Keys.ShiftKey;
		}
		else if (keysstr.equals("Snapshot"))
		{
			keys = Keys.Snapshot;
		}
		else if (keysstr.equals("Space"))
		{
			keys = Keys.Space;
		}
		else if (keysstr.equals("Subtract"))
		{
			keys = Keys.Subtract;
		}
		else if (keysstr.equals("T"))
		{
			keys = Keys.T;
		}
		else if (keysstr.equals("Tab"))
		{
			keys = Keys.Tab;
		}
		else if (keysstr.equals("U"))
		{
			keys = Keys.U;
		}
		else if (keysstr.equals("Up"))
		{
			keys = Keys.Up;
		}
		else if (keysstr.equals("V"))
		{
			keys = Keys.V;
		}
		else if (keysstr.equals("VolumeDown"))
		{
			keys = Keys.VolumeDown;
		}
		else if (keysstr.equals("VolumeUp"))
		{
			keys = Keys.VolumeUp;
		}
		else if (keysstr.equals("VolumeMute"))
		{
			keys = Keys.VolumeMute;
		}
		else if (keysstr.equals("W"))
		{
			keys = Keys.W;
		}
		else if (keysstr.equals("X"))
		{
			keys = Keys.X;
		}
		else if (keysstr.equals("XButton1"))
		{
			keys = Keys.XButton1;
		}
		else if (keysstr.equals("XButton2"))
		{
			keys = Keys.XButton2;
		}
		else if (keysstr.equals("Y"))
		{
			keys = Keys.Y;
		}
		else if (keysstr.equals("Z"))
		{
			keys = Keys.Z;
		}
		else if (keysstr.equals("Zoom"))
		{
			keys = Keys.Zoom;
		}
		// A null return is the only failure signal; an unknown name never throws here.
		return keys;
	}
}
