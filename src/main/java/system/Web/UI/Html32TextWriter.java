/*
 * Rewrites CSS style attributes into inline markup such as font, b, i, u and strike tags, plus
 * plain tag attributes, and renders the Div tag as a one-cell table. RenderBeginTag clears the
 * per-tag state, and OnTagRender recomputes the tagSupports bit set for the current tag key.
 * OnStyleAttributeRender then sends each style either into the font fields and markup buffers,
 * into the top FontStackItem, or into attributes, depending on which bits are set. The
 * RenderBefore/After hooks return the four buffers, and RenderEndTag pops the font stack pushed by
 * OnTagRender.
 */
package system.Web.UI;

import system.Char;
import system.Collections.Stack;
import system.DOuble;
import system.IO.TextWriter;
import system.Int32;
import system.Objectpeer;
import system.Text.StringBuilder;
import system.Web.UI.WebControls.FontSize;
import system.Web.UI.WebControls.FontUnit;
import system.Web.UI.WebControls.Unit;
import system.Web.UI.WebControls.UnitType;
import system.array;
import utils.ByrefPtr;

public class Html32TextWriter extends HtmlTextWriter {
    public static final String AN_iNET = "system.web";
    @Override
    public String toString() {
        return "system.Web.UI.Html32TextWriter";
    }

    /**
     * The three font fields hold the face, color and HTML size gathered for tags with bit 1.
     * RenderBeginTag resets them, and AppendFontTag(sbBegin, sbEnd) reads them.
     */
    private String fontColor;
    private String fontFace;
    private String fontSize;
    /**
     * Holds one FontStackItem per open tag that has bit 16. It is created lazily, so read it
     * through get_FontStack rather than the field.
     */
    private Stack fontStack;
    /**
     * Set only when a color, face or convertible size was seen for a bit-1 tag. Without it,
     * RenderBeforeContent and RenderBeforeTag emit no font tag.
     */
    private boolean renderFontTag;
    /**
     * Bit set rebuilt by SetTagSupports. Supports checks it, and every bit of the asked flag must
     * be present.
     */
    private int tagSupports;
    /**
     * Markup emitted outside the tag (beforeTag, afterTag) and inside it around the content
     * (beforeContent, afterContent). Closing markup is always inserted at position 0, so it nests
     * in reverse order.
     */
    private StringBuilder beforeTag;
    private StringBuilder beforeContent;
    private StringBuilder afterContent;
    private StringBuilder afterTag;
    private final static int SUPPORTS_FONTATTRIBUTES = 128;
    private final static int SUPPORTS_FONTSUPPORT = 16;
    private final static int SUPPORTS_FONTSTYLING = 32;
    private final static int SUPPORTS_FONTTAG = 2;
    private final static int SUPPORTS_QUOTES = 8;
    private final static int SUPPORTS_STYLEATTRIBUTE = 4;

    public Html32TextWriter(TextWriter writer) {

        this(writer, "\t");
    }


    /**
     * Delegates to the base writer and preallocates the four markup buffers, which are reused for
     * every tag.
     */
    public Html32TextWriter(TextWriter writer, String tabString) {

        super(writer, tabString);
        fontColor = null;
        fontFace = null;
        fontSize = null;
        isDescendant = true;
        beforeTag = new StringBuilder(256);
        beforeContent = new StringBuilder(256);
        afterContent = new StringBuilder(128);
        afterTag = new StringBuilder(128);
    }


    /**
     * Builds the font tag from the fields collected for the current bit-1 tag.
     */
    private void AppendFontTag(StringBuilder sbBegin, StringBuilder sbEnd) {

        AppendFontTag(fontFace, fontColor, fontSize, sbBegin, sbEnd);
    }


    /**
     * Adds only the face, color and size parts that are non-null, so with all three null the
     * result is a bare font tag. The closing tag goes at the start of sbEnd, so later tags close
     * first. For example, a font tag followed by b gives "<font ...><b>" and "</b></font>".
     */
    private void AppendFontTag(String fontFace, String fontColor, String fontSize,
            StringBuilder sbBegin, StringBuilder sbEnd) {
        sbBegin.Append('<');
        sbBegin.Append("font");

        if (fontFace != null) {
            sbBegin.Append(" face");
            sbBegin.Append("=\"");
            sbBegin.Append(fontFace);
            sbBegin.Append('"');
        }

        if (fontColor != null) {
            sbBegin.Append(" color=");
            sbBegin.Append('"');
            sbBegin.Append(fontColor);
            sbBegin.Append('"');
        }

        if (fontSize != null) {
            sbBegin.Append(" size=");
            sbBegin.Append('"');
            sbBegin.Append(fontSize);
            sbBegin.Append('"');
        }

        sbBegin.Append('>');
        sbEnd.Insert(0, "</font".concat(String.valueOf(String.valueOf(new Char('>')))));
    }


    /**
     * Each element of attribs must be a String[] whose element 0 is the attribute name and element
     * 1 is its value; anything else fails the cast. Values are written inside double quotes as
     * given.
     */
    private void AppendOtherTag(String tag, Object[] attribs, StringBuilder sbBegin,
            StringBuilder sbEnd) {
        int counter = 0;

        sbBegin.Append('<');
        sbBegin.Append(tag);

        for (counter = 0; counter < attribs.length; counter++) {
            sbBegin.Append(' ');
            String[] temp = (String[])attribs[counter];
            sbBegin.Append(temp[0]);
            sbBegin.Append("=\"");
        	 String[] temp1 = (String[])attribs[counter];
            sbBegin.Append(temp1[1]);
            sbBegin.Append('"');

        }

        sbBegin.Append('>');
        sbEnd.Insert(0, String.valueOf(String.valueOf(new StringBuffer("</").append(tag).append(new Char('>')))));
    }


    /**
     * Tags with bit 1 wrap the content; otherwise the tag wraps the whole element.
     */
    private void AppendOtherTag(String tag) {
        if (Supports(1)) {
            AppendOtherTag(tag, beforeContent, afterContent);
        }
        else {
            AppendOtherTag(tag, beforeTag, afterTag);
        }
    }


    /**
     * Writes a tag with no attributes and prepends its closing tag to sbEnd, keeping the
     * reverse-order nesting.
     */
    public void AppendOtherTag(String tag, StringBuilder sbBegin, StringBuilder sbEnd) {

        sbBegin.Append('<');
        sbBegin.Append(tag);
        sbBegin.Append('>');
        sbEnd.Insert(0, String.valueOf(String.valueOf(new StringBuffer("</").append(tag).append(new Char('>')))));

    }


    // Renders the font settings collected on the font stack around the content
    public void ConsumeFont(StringBuilder sbBegin, StringBuilder sbEnd) {
        // Each property is taken from the first item in the copied array that has it. For example,
        // items [{color "red"}, {name "Arial", color "blue"}] give face Arial and color red.
        int counter = 0;
        int counter2 = 0;
        String name = "";
        String color = "";
        String size = "";
        counter = this.get_FontStack().get_Count();

        if (counter > 0) {
            FontStackItem fStItems[] = new FontStackItem[counter];
            // Copies into an array so the items can be scanned by index; the stack itself is left
            // unchanged.
            get_FontStack().CopyTo(new array(fStItems), 0);
            name = null;
            color = null;
            size = null;

            for (counter2 = 0; counter2 < counter && name == null; counter2++) {
                name = fStItems[counter2].name;
            }

            for (counter2 = 0; counter2 < counter && color == null; counter2++) {
                color = fStItems[counter2].color;
            }

            for (counter2 = 0; counter2 < counter && size == null; counter2++) {
                size = fStItems[counter2].size;
            }

            // A font tag is written only if at least one of the three values was found.
            if ((name != null) || (color != null) || (size != null)) {
                AppendFontTag(name, color, size, sbBegin, sbEnd);
            }

            // Each flag produces at most one tag, thanks to the break, even if several items set
            // it. The tags nest in the order font, u, i, b, strike.
            for (counter2 = 0; counter2 < counter; counter2++) {
                if (fStItems[counter2].underline) {
                    AppendOtherTag("u", sbBegin, sbEnd);
                    break;
                }
            }

            for (counter2 = 0; counter2 < counter; counter2++) {
                if (fStItems[counter2].italic) {
                    AppendOtherTag("i", sbBegin, sbEnd);
                    break;
                }
            }

            for (counter2 = 0; counter2 < counter; counter2++) {
                if (fStItems[counter2].bold) {
                    AppendOtherTag("b", sbBegin, sbEnd);
                    break;
                }
            }

            for (counter2 = 0; counter2 < counter; counter2++) {
                if (fStItems[counter2].strikeout) {
                    AppendOtherTag("strike", sbBegin, sbEnd);
                    break;
                }
            }

            return;
        }
    }


    // Maps a CSS font size to an HTML font size from 1 to 7, or null if not possible
    private String ConvertToHtmlFontSize(String value) {
        // A FontUnit type above 3 maps directly to value minus 3, so type 5 gives "2". Type 1 with
        // a Unit of type 2 goes through the thresholds below. Any other case returns null, and the
        // caller skips that size.
        FontUnit fUnit = new FontUnit(value);
        String result = null;

        if (fUnit.get_Type().value__ > 3) {
            int unitTypeValue = (int) fUnit.get_Type().value__ - 3;
            result = (new Int32(unitTypeValue)).ToString();
        }
        else if (fUnit.get_Type().value__ == 1) {
            if (fUnit.get_Unit().get_Type().value__ == 2) {
                // Upper bounds are inclusive. For example, 11 passes neither 8 nor 10, is at most
                // 12, and gives "3". Anything above 24 gives "7".
                if (fUnit.get_Unit().get_Value() <= 8D) {
                    result = String.valueOf(1);
                }
                else if (fUnit.get_Unit().get_Value() <= 10D) {
                    result = String.valueOf(2);
                }
                else if (fUnit.get_Unit().get_Value() <= 12D) {
                    result = String.valueOf(3);
                }
                else if (fUnit.get_Unit().get_Value() <= 14D) {
                    result = String.valueOf(4);
                }
                else if (fUnit.get_Unit().get_Value() <= 18D) {
                    result = String.valueOf(5);
                }
                else if (fUnit.get_Unit().get_Value() <= 24D) {
                    result = String.valueOf(6);
                }
                else {
                    result = String.valueOf(7);
                }
            }
        }

        return result;
    }


    /**
     * Pixel values come back as the numeric value's string, and percentages come back unchanged,
     * such as "50%". Any other unit returns null, so no attribute is added.
     */
    private String ConvertToHtmlSize(String value) {
        Unit unit = new Unit(value);
        if (unit.get_Type().value__ == UnitType.Pixel.value__) {
            double doubleValue = unit.get_Value();
            return (new DOuble(doubleValue)).ToString();
        }
        if (unit.get_Type().value__ == UnitType.Percentage.value__) {
            return value;
        }
        return null;
    }


    /**
     * Style keys are mapped by their numeric value offset by 6, so key 6 is color, 7 is face, 8 is
     * size, 9 is the italic test, 10 is bold and 12 is decoration. The method always returns
     * false.
     */
    public boolean OnStyleAttributeRender(String name, String value, HtmlTextWriterStyle key) {
        String size;
        // Bit-1 tags write i, b, u and strike straight into the content buffers as styles arrive,
        // and keep font values in fields for a single font tag later.
        if (Supports(1)) {
            HtmlTextWriterStyle styleKey = key;
            switch ((int) styleKey.value__ - 6) {
                case 0:
                    fontColor = value;
                    renderFontTag = true;
                    break;

                case 1:
                    fontFace = value;
                    renderFontTag = true;
                    break;

                case 2:
                    fontSize = ConvertToHtmlFontSize(value);
                    if (fontSize != null) {
                        renderFontTag = true;
                    }
                    break;

                case 3:
                    // Any value other than "normal", in any letter case, turns italic on. Bold
                    // needs the exact word "bold".
                    if (value.compareToIgnoreCase("normal") != 0) {
                        AppendOtherTag("i");
                    }
                    break;

                case 4:
                    if (value.equalsIgnoreCase("bold")) {
                        AppendOtherTag("b");
                    }
                    break;

                case 6:
                    final String lowerValue = value.toLowerCase();
                    // Both markers are checked separately, so a value containing both "underline"
                    // and "line-through" adds both u and strike.
                    if (lowerValue.indexOf("underline") != -1) {
                        AppendOtherTag("u");
                    }
                    if (lowerValue.indexOf("line-through") != -1) {
                        AppendOtherTag("strike");
                    }
                    break;

                default:
                    break;
            }
        }
        else if (Supports(16)) {
            // Bit-16 tags instead record the values on the item OnTagRender pushed for this tag.
            // The stack must be non-empty here, or Peek has nothing to return.
            FontStackItem fStItem = (FontStackItem)get_FontStack().Peek();
            HtmlTextWriterStyle styleKey = key;
            switch ((int) styleKey.value__ - 6) {
                case 0:
                    fStItem.color = value;
                    break;

                case 1:
                    fStItem.name = value;
                    break;

                case 2:
                    // A size that cannot be converted stores null, which leaves the size for an
                    // outer stack item to supply in ConsumeFont.
                    fStItem.size = ConvertToHtmlFontSize(value);
                    break;

                case 3:
                    if (value.compareToIgnoreCase("normal") != 0) {
                        fStItem.italic = true;
                    }
                    break;

                case 4:
                    if (value.equalsIgnoreCase("bold")) {
                        fStItem.bold = true;
                    }
                    break;

                case 6:
                    final String lowerValue = value.toLowerCase();
                    if (lowerValue.indexOf("underline") != -1) {
                        fStItem.underline = true;
                    }
                    if (lowerValue.indexOf("line-through") != -1) {
                        fStItem.strikeout = true;
                    }
                    break;

                default:
                    break;

            }
        }

        // Needs bit 128; style key 5 becomes attribute 5 only when ConvertToHtmlSize yields a
        // value.
        if (Supports(SUPPORTS_FONTATTRIBUTES) && key.value__ == 5) {

            size = ConvertToHtmlSize(value);
            if (size != null) {
                super.AddAttribute(new HtmlTextWriterAttribute(5L), size);
            }
        }

        if (Supports(64)) {
            HtmlTextWriterStyle styleKey = key;
            // Offset by 11, so style key 11 becomes attribute 15 and style key 13 becomes
            // attribute 38, each through ConvertToHtmlSize.
            switch ((int) styleKey.value__ - 11) {
                case 0:
                    size = ConvertToHtmlSize(value);
                    if (size != null) {
                        super.AddAttribute(new HtmlTextWriterAttribute(15L), size);
                    }
                    break;
                case 2:
                    size = ConvertToHtmlSize(value);
                    if (size != null) {
                        super.AddAttribute(new HtmlTextWriterAttribute(38L), size);
                    }
                    break;
                default:
                    break;
            }
        }

        // Div has bit 8 but not bit 4, so either bit enables this block.
        if (Supports(SUPPORTS_STYLEATTRIBUTE) || Supports(SUPPORTS_QUOTES)) {
            HtmlTextWriterStyle styleKey = key;
            switch ((int) styleKey.value__) {
                case 0:
                    HtmlTextWriterTag tagKey = super.get_TagKey();
                    // Only the listed tag keys take this value as attribute 4; for other tags the
                    // style is dropped here.
                    switch ((int) tagKey.value__) {
                        case 12:
                        case 25:
                        case 82:
                        case 84:
                        case 87:
                        case 90:
                            super.AddAttribute(new HtmlTextWriterAttribute(4L), value);
                            break;
                        default:
                            break;
                    } break;

                case 1:
                    tagKey = super.get_TagKey();
                    switch ((int) tagKey.value__) {
                        case 12:
                        case 25:
                        case 82:
                        case 84:
                        case 87:
                            // strip the surrounding "url(" and ")"
                            if (value.startsWith("url(")) {
                                // For example, "url(a.gif)" has length 10, and substring(4, 9)
                                // gives "a.gif".
                                value = value.substring(4, value.length() - 1);
                            }
                            super.AddAttribute(new HtmlTextWriterAttribute(3L), value);
                            break;
                        default:
                            break;
                    } break;

                case 3:
                    tagKey = super.get_TagKey();
                    // Compared with the current stored key, so it matches only while that key is
                    // still Div.
                    if (tagKey.value__ == HtmlTextWriterTag.Div.value__) {
                        super.AddAttribute(new HtmlTextWriterAttribute(6L), value);
                    }
                    break;

                default:
                    break;
            }
        }

        return false;
    }


    public boolean OnTagRender(String name, HtmlTextWriterTag key) {

        // Flags must be computed before the push, since the push depends on bit 16.
        this.SetTagSupports();

        if (Supports(SUPPORTS_FONTSUPPORT)) {
            get_FontStack().Push(new FontStackItem());
        }

        // The stored key changes only after the flags are computed, so Div keeps its own flags
        // for this tag.
        if (key.value__ == HtmlTextWriterTag.Div.value__) {
            super.set_TagKey(new HtmlTextWriterTag(82L));
        }

        return super.OnTagRender(name, key);
    }


    /**
     * An empty buffer falls back to the base writer's output, so tags this class does not alter
     * render as before.
     */
    public String RenderAfterContent() {
        if (afterContent.get_Length() > 0) {
            return afterContent.ToString();
        }
        return super.RenderAfterContent();
    }


    public String RenderAfterTag() {
        if (afterTag.get_Length() > 0) {
            return afterTag.ToString();
        }
        return super.RenderAfterTag();
    }


    /**
     * Bit 32 builds markup from the whole font stack. Otherwise, bit-1 tags with collected values
     * get one font tag from the fields.
     */
    public String RenderBeforeContent() {
        if (Supports(SUPPORTS_FONTSTYLING)) {
            ConsumeFont(beforeContent, afterContent);
        }
        else if (renderFontTag && Supports(1)) {
            AppendFontTag(beforeContent, afterContent);
        }
        if (beforeContent.get_Length() > 0) {
            return beforeContent.ToString();
        }
        return super.RenderBeforeContent();
    }


    public String RenderBeforeTag() {
        // The font tag goes outside the element only when bit 2 is set.
        if (renderFontTag && Supports(SUPPORTS_FONTTAG)) {
            AppendFontTag(beforeTag, afterTag);
        }
        if (beforeTag.get_Length() > 0) {
            return beforeTag.ToString();
        }
        return super.RenderBeforeTag();
    }


    public void RenderBeginTag(HtmlTextWriterTag tagKey) {
        // Receives the attribute value filled in by IsAttributeDefined.
        ByrefPtr tempStr = new ByrefPtr((String) null);     

        // Clearing every buffer and font field first keeps markup from the previous tag out of
        // this one.
        beforeTag.set_Length(0);
        beforeContent.set_Length(0);
        afterContent.set_Length(0);
        afterTag.set_Length(0);
        renderFontTag = false;
        fontFace = null;
        fontColor = null;
        fontSize = null;

        // Div renders as "table", with its content wrapped in a single tr and td.
        if (tagKey.value__ == HtmlTextWriterTag.Div.value__) {

            // wrap the content in a single table row and cell
            AppendOtherTag("tr", beforeContent, afterContent);

            // Attribute 1, when set on the tag, is copied onto the td as a name and value pair.
            if (super.IsAttributeDefined(new HtmlTextWriterAttribute(1L), tempStr)) {
            	 String[] attrib = {super.GetAttributeName(new HtmlTextWriterAttribute(1L)), (String) tempStr.obj};
                this.AppendOtherTag("td", new Object[]{attrib}, beforeContent, afterContent);
            }
            else {
                AppendOtherTag("td", beforeContent, afterContent);
            }

            super.AddAttribute(new HtmlTextWriterAttribute(7L), "0");
            super.AddAttribute(new HtmlTextWriterAttribute(8L), "0");
            // Style keys 5 and 13 are the ones OnStyleAttributeRender turns into attributes 5 and
            // 38, so these defaults apply only when no such style was given.
            if (!super.IsStyleAttributeDefined(new HtmlTextWriterStyle(5L))) {
                super.AddAttribute(new HtmlTextWriterAttribute(5L), "0");
            }

            if (!super.IsStyleAttributeDefined(new HtmlTextWriterStyle(13L))) {
                super.AddAttribute(new HtmlTextWriterAttribute(38L), "100%");
            }
         }

        super.RenderBeginTag(tagKey);
    }


    public void RenderEndTag() {
        // Flags are recomputed after the base end tag from whatever key it leaves current. The pop
        // then mirrors the push in OnTagRender only when both see bit 16.
        super.RenderEndTag();
        this.SetTagSupports();

        if (Supports(SUPPORTS_FONTSUPPORT)) {
            get_FontStack().Pop();
        }
    }


    /**
     * Matches RenderBeginTag's row and cell wrapping: Div is written with the table tag name.
     */
    public String GetTagName(HtmlTextWriterTag tagKey) {
        if (tagKey.value__ == HtmlTextWriterTag.Div.value__) {
            return "table";
        }
        return super.GetTagName(tagKey);
    }


    // Computes which rendering features apply to the current tag
    public void SetTagSupports() {
        // Rebuilt from scratch on every call, so bits never carry over between tags. Div, for
        // example, gets 1|16|64|128|8 = 217.
        this.tagSupports = 0;

        HtmlTextWriterTag tagKey = super.get_TagKey();
        // Three independent switches each OR in their own bits, so one tag key can collect bits
        // from all of them.
        switch ((int) tagKey.value__) {
            case 1:
            case 51:
            case 65:
            case 76:
                this.tagSupports |= 1;
                break;

            case 25:
                this.tagSupports |= 1 | 16;
                break;

            case 82:
            case 90:
                this.tagSupports |= 16;
                break;

            case 84:
            case 87:
                this.tagSupports |= 16 | 32;
                break;

            default:
                break;
        }

        switch ((int) tagKey.value__) {
            case 25:
            case 46:
                this.tagSupports |= 64 | 128;
                break;

            case 82:
            case 84:
            case 87:
                this.tagSupports |= 64;
                break;

            default:
                break;
        }

        switch ((int) tagKey.value__) {
            case 12:
            case 82:
            case 84:
            case 87:
            case 90:
                this.tagSupports |= 4;
                break;

            default:
                break;
        }

        if (tagKey.value__ == HtmlTextWriterTag.Div.value__) {
            this.tagSupports |= 8;
        }
    }


    /**
     * Returns true only if all bits of flag are present, so Supports(0) is always true.
     */
    public boolean Supports(int flag) {
        if ((tagSupports & flag) == flag) {
            return true;
        }
        return false;
    }


    public Stack get_FontStack() {
        if (fontStack == null) {
            // Default capacity 3
            fontStack = new Stack(3);
        }
        return fontStack;
    }

    
/**
 * Per-tag font settings filled while bit 16 is set. A null string means the setting is unset, so
 * ConsumeFont looks for it in another item. The booleans start false and are only ever set to
 * true.
 */
public final class FontStackItem  extends Objectpeer {
    public String name;
    public String color;
    public String size;
    public boolean strikeout;
    public boolean underline;
    public boolean italic;
    public boolean bold;
    public static final String AN_iNET = "system.web";
}

}
