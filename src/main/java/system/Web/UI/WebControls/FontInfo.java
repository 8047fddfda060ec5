/*
 * Exposes the font settings of a Style owner, keeping each value in the owner's view state under a
 * "Font_" key and marking it present with its own bit on the owner: names 512, size 1024, bold
 * 2048, italic 4096, underline 8192, overline 16384, strikeout 32768. Each getter checks the bit
 * first and returns a default (false, FontUnit.Empty or an empty array) when the bit is clear.
 * Each setter writes the value and then sets the bit, so an owner must be supplied before any
 * accessor runs. CopyFrom and MergeWith combine two instances by these bits, and Reset removes the
 * stored entries.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.BOolean;
import system.Objectpeer;
import system.array;
import system.string;

import utils.sysinfo;

public final class FontInfo extends Objectpeer {

    public static final String AN_iNET="system.web";

    /**
     * Style whose view state and bits hold every font value; the no-argument constructor leaves it
     * null, and every accessor dereferences it.
     */
    public Style fontOwner;

    public FontInfo() {
    }

    public FontInfo(Style out) {
        this.fontOwner=out;
    }

    /**
     * Overwrites this font with each setting the source has marked, with two limits: an empty size
     * is skipped, and boolean flags are copied only when true. So a source with Bold marked false
     * leaves this font's Bold untouched. A null source is ignored.
     */
    public void CopyFrom(FontInfo fromFont) {
        if (fromFont != null) {
            if (fromFont.get_Owner().IsSet(512)) {

                this.set_Names( fromFont.get_Names());
            }
            if (fromFont.get_Owner().IsSet(1024)&& FontUnit.op_Inequality_Boolean(fromFont.get_Size(), FontUnit.Empty))
            {
                this.set_Size(fromFont.get_Size());
            }
            if (fromFont.get_Owner().IsSet(2048) && fromFont.get_Bold()) {

                this.set_Bold(true);
            }
            if (fromFont.get_Owner().IsSet(4096) && fromFont.get_Italic()) {

                this.set_Italic(true);
            }
            if (fromFont.get_Owner().IsSet(16384) && fromFont.get_Overline()) {

                this.set_Overline(true);
            }
            if (fromFont.get_Owner().IsSet(32768) && fromFont.get_Strikeout()) {

                this.set_Strikeout(true);
            }
            if (fromFont.get_Owner().IsSet(8192) && fromFont.get_Underline()) {

                this.set_Underline(true);
            }
        }
    }

    /**
     * Fills in only the settings this font has not marked, so values already set here win. For
     * example, if Bold is unmarked here and the source has Bold marked false, Bold becomes false
     * and is now marked.
     */
    public void MergeWith(FontInfo fromFont) {

        if (fromFont != null) {
            if (fromFont.get_Owner().IsSet(512) && (!this.fontOwner.IsSet(512))) {
                this.set_Names(fromFont.get_Names());
            }
            // Size is handled differently: a size marked here but equal to FontUnit.Empty still
            // counts as missing and is replaced by the source's size.
            if (fromFont.get_Owner().IsSet(1024)) {
                if (this.fontOwner.IsSet(1024)) {
                    if (FontUnit.op_Equality_Boolean(this.get_Size(), FontUnit.Empty)) {
                        this.set_Size(fromFont.get_Size());
                    }
                } else {
                    this.set_Size(fromFont.get_Size());
                }
            }
            if (fromFont.get_Owner().IsSet(2048) && (!this.fontOwner.IsSet(2048))) {

                this.set_Bold(fromFont.get_Bold());
            }
            if (fromFont.get_Owner().IsSet(4096) && (!this.fontOwner.IsSet(4096))) {

                this.set_Italic(fromFont.get_Italic());
            }
            if (fromFont.get_Owner().IsSet(16384) && (!this.fontOwner.IsSet(16384))) {

                this.set_Overline(fromFont.get_Overline());
            }
            if (fromFont.get_Owner().IsSet(32768) && (!this.fontOwner.IsSet(32768))) {

                this.set_Strikeout(fromFont.get_Strikeout());
            }
            if (fromFont.get_Owner().IsSet(8192)&& (!this.fontOwner.IsSet(8192))) {

                this.set_Underline(fromFont.get_Underline());
            }
        }

    }

    /**
     * Removes from the owner's view state the entry behind each bit that is set; entries whose bit
     * is clear are not touched.
     */
    public void Reset() {
        if (this.fontOwner.IsSet(512)) {

            this.fontOwner.get_ViewState().Remove("Font_Names");
        }
        if (this.fontOwner.IsSet(1024)) {

            this.fontOwner.get_ViewState().Remove("Font_Size");
        }
        if (this.fontOwner.IsSet(2048)) {

            this.fontOwner.get_ViewState().Remove("Font_Bold");
        }
        if (this.fontOwner.IsSet(4096)) {

            this.fontOwner.get_ViewState().Remove("Font_Italic");
        }
        if (this.fontOwner.IsSet(8192)) {

            this.fontOwner.get_ViewState().Remove("Font_Underline");
        }
        if (this.fontOwner.IsSet(16384)) {

            this.fontOwner.get_ViewState().Remove("Font_Overline");
        }
        if (this.fontOwner.IsSet(32768)) {

            this.fontOwner.get_ViewState().Remove("Font_Strikeout");
        }
    }

    /**
     * True when get_Names yields at least one name; since get_Names never returns null, an unset
     * or null list counts as nothing to serialize.
     */
    public boolean ShouldSerializeNames() {
        String[] names = this.get_Names();
        if (names.length > 0) {
            return true;
        }
        return false;
    }

    /**
     * Joins the first name and the size text with ", " when both are non-empty, otherwise returns
     * whichever exists. For example, Verdana with size XX-Small gives "Verdana, XX-Small", a size
     * alone gives "XX-Small", and neither gives an empty string.
     */
    public String ToString() {
        FontUnit size = this.get_Size();
        String str = size.ToString();
        String name = this.get_Name();
        if (str.length() != 0) {
            if (name.length() != 0) {
                name = string.Concat(name, ", ", str);
            } else {
                name = str;
            }
        }
        return name;
    }

    public boolean get_Bold() {
        if (this.fontOwner.IsSet(2048)) {
            Object value = this.fontOwner.get_ViewState().get_Item("Font_Bold");
            // The stored value may be a Java Boolean, as set_Bold writes it, or a BOolean wrapper;
            // both unwrap to the same result.
            if (value instanceof Boolean) {
                return (Boolean)value;
            }
            return ((BOolean) value).value;
        }
        return false;
    }

    public void set_Bold(boolean b) {
        // The value is stored before the bit is set; the bit is what makes get_Bold read the entry
        // instead of returning false.
        this.fontOwner.get_ViewState().set_Item("Font_Bold", new Boolean(b));
        this.fontOwner.SetBit(2048);
    }

    public boolean get_Italic() {
        if (this.fontOwner.IsSet(4096)) {
            Object value = this.fontOwner.get_ViewState().get_Item("Font_Italic");

              if (value instanceof Boolean) {
                return (Boolean)value;
            }
            return ((BOolean) value).value;

        }
        return false;
    }

    public void set_Italic(boolean b) {
        this.fontOwner.get_ViewState().set_Item("Font_Italic", new Boolean(b));
        this.fontOwner.SetBit(4096);
    }

    /**
     * Only the first of the names is returned; an empty list gives an empty string.
     */
    public String get_Name() {
        String[] names = this.get_Names();
        if (names.length > 0) {
            return names[0];
        }

        return "";
    }

    /**
     * Null throws ArgumentException. An empty string stores null for the names, so get_Names then
     * returns an empty array. Any other text becomes a one-element list that replaces all earlier
     * names.
     */
    public void set_Name(String value) {
        String[] names;
        if (value == null) {
            throw new ArgumentException();
        }
        if (value.length() == 0) {
            this.set_Names(null);
        }
        else {
            names = new String[1];
            names[0] = value;
            this.set_Names(names);
        }
    }

    /**
     * Accepts either a Java String array or an array wrapper holding one. A clear bit, a null
     * entry or any other kind of value gives a fresh empty array, so callers never see null.
     */
    public String[] get_Names() {
        String[] names = null;
        if (this.fontOwner.IsSet(512)) {
            Object value = this.fontOwner.get_ViewState().get_Item("Font_Names");
            if (value == null) {
                return new String[0];
            }
            if (value.getClass().isArray()) {
                names = (String[]) value;
            } else {
                if (value instanceof array) {
                    names = (String[]) ((array) value).value;
                }
            }
            if (names != null) {
                return names;
            }
        }
        return new String[0];
    }

    public void set_Names(String[] value) {
        this.fontOwner.get_ViewState().set_Item("Font_Names", value);
        this.fontOwner.SetBit(512);
    }

    public boolean get_Overline() {
        if (!this.fontOwner.IsSet(16384)) {
            return false;
        }
        Object value = this.fontOwner.get_ViewState().get_Item("Font_overline");
        if (value instanceof Boolean) {
            return (Boolean)value;
        }

        return ((BOolean) sysinfo.unbox("System.Boolean", this.fontOwner.get_ViewState().get_Item("Font_Overline"))).value;
    }

    public void set_Overline(boolean b) {
        this.fontOwner.get_ViewState().set_Item("Font_Overline", new Boolean(b));
        this.fontOwner.SetBit(16384);
    }

    public Style get_Owner() {
        return this.fontOwner;
    }

    /**
     * Returns the stored FontUnit when the size bit is set, otherwise the shared FontUnit.Empty.
     */
    public FontUnit get_Size() {
        if (this.fontOwner.IsSet(1024)) {
            return (FontUnit) this.fontOwner.get_ViewState().get_Item("Font_Size");
        }
        return FontUnit.Empty;
    }

    /**
     * Only unit-based sizes are range-checked: a negative unit value throws
     * ArgumentOutOfRangeException, while named sizes such as Large pass straight through.
     */
    public void set_Size(FontUnit value) {

        if (value.get_Type().value__ == FontSize.AsUnit.value__) {
            Unit unit = value.get_Unit();
            if (unit.get_Value() < 0) {
                throw new ArgumentOutOfRangeException();
            }
        }

        this.fontOwner.get_ViewState().set_Item("Font_Size", value);
        this.fontOwner.SetBit(1024);
    }

    public boolean get_Strikeout() {
        if (this.fontOwner.IsSet(32768)) {
            Object value = this.fontOwner.get_ViewState().get_Item("Font_Strikeout");
              if (value instanceof Boolean) {
                return (Boolean)value;

            }
            return ((BOolean)value).value;

        }
        return false;
    }

    public void set_Strikeout(boolean b) {
        this.fontOwner.get_ViewState().set_Item("Font_Strikeout", new Boolean(b));
        this.fontOwner.SetBit(32768);
    }

    public boolean get_Underline() {
        if (this.fontOwner.IsSet(8192)) {
            Object value = this.fontOwner.get_ViewState().get_Item("Font_Underline");
            if (value instanceof Boolean) {
                return (Boolean)value;

            }
            return ((BOolean)value).value;
        }
        return false;

    }

    public void set_Underline(boolean b) {
        this.fontOwner.get_ViewState().set_Item("Font_Underline", new Boolean(b));
        this.fontOwner.SetBit(8192);
    }


}
