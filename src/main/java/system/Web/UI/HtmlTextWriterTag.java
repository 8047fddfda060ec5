/*
 * Enumerates HTML element names as shared constants, each built with a literal numeric value
 * through the system.Enum constructor. Unknown holds 0, and the 96 named tags follow at 1 through
 * 96 in alphabetical order. So the value of a tag is its position in that sorted list, counted
 * from zero, plus one. Nothing in the class maps between these values and tag strings.
 */
package system.Web.UI;

public class HtmlTextWriterTag extends system.Enum
{
    /**
     * Unused within this class; it repeats the "system.web" string the mapper appends to type
     * names.
     */
    public static final String AN_iNET="system.web";

    /**
     * Zero is taken by Unknown, not by a real tag, so in this class a value of 0 never names an
     * element.
     */
    public static HtmlTextWriterTag Unknown = new HtmlTextWriterTag(0);
    /**
     * Sorting ignores case and compares letter by letter: A (1) precedes Acronym (2), and B (5)
     * precedes Base (6).
     */
    public static HtmlTextWriterTag A = new HtmlTextWriterTag(1);
    public static HtmlTextWriterTag Acronym = new HtmlTextWriterTag(2);
    public static HtmlTextWriterTag Address = new HtmlTextWriterTag(3);
    public static HtmlTextWriterTag Area = new HtmlTextWriterTag(4);
    public static HtmlTextWriterTag B = new HtmlTextWriterTag(5);
    public static HtmlTextWriterTag Base = new HtmlTextWriterTag(6);
    public static HtmlTextWriterTag Basefont = new HtmlTextWriterTag(7);
    public static HtmlTextWriterTag Bdo = new HtmlTextWriterTag(8);
    public static HtmlTextWriterTag Bgsound = new HtmlTextWriterTag(9);
    public static HtmlTextWriterTag Big = new HtmlTextWriterTag(10);
    public static HtmlTextWriterTag Blockquote = new HtmlTextWriterTag(11);
    public static HtmlTextWriterTag Body = new HtmlTextWriterTag(12);
    public static HtmlTextWriterTag Br = new HtmlTextWriterTag(13);
    public static HtmlTextWriterTag Button = new HtmlTextWriterTag(14);
    public static HtmlTextWriterTag Caption = new HtmlTextWriterTag(15);
    public static HtmlTextWriterTag Center = new HtmlTextWriterTag(16);
    public static HtmlTextWriterTag Cite = new HtmlTextWriterTag(17);
    public static HtmlTextWriterTag Code = new HtmlTextWriterTag(18);
    public static HtmlTextWriterTag Col = new HtmlTextWriterTag(19);
    public static HtmlTextWriterTag Colgroup = new HtmlTextWriterTag(20);
    public static HtmlTextWriterTag Dd = new HtmlTextWriterTag(21);
    public static HtmlTextWriterTag Del = new HtmlTextWriterTag(22);
    public static HtmlTextWriterTag Dfn = new HtmlTextWriterTag(23);
    public static HtmlTextWriterTag Dir = new HtmlTextWriterTag(24);
    public static HtmlTextWriterTag Div = new HtmlTextWriterTag(25);
    public static HtmlTextWriterTag Dl = new HtmlTextWriterTag(26);
    public static HtmlTextWriterTag Dt = new HtmlTextWriterTag(27);
    public static HtmlTextWriterTag Em = new HtmlTextWriterTag(28);
    public static HtmlTextWriterTag Embed = new HtmlTextWriterTag(29);
    public static HtmlTextWriterTag Fieldset = new HtmlTextWriterTag(30);
    public static HtmlTextWriterTag Font = new HtmlTextWriterTag(31);
    public static HtmlTextWriterTag Form = new HtmlTextWriterTag(32);
    public static HtmlTextWriterTag Frame = new HtmlTextWriterTag(33);
    public static HtmlTextWriterTag Frameset = new HtmlTextWriterTag(34);
    /**
     * H1 through H6 are consecutive, so heading level n has value 34 + n; for example H3 is 37.
     */
    public static HtmlTextWriterTag H1 = new HtmlTextWriterTag(35);
    public static HtmlTextWriterTag H2 = new HtmlTextWriterTag(36);
    public static HtmlTextWriterTag H3 = new HtmlTextWriterTag(37);
    public static HtmlTextWriterTag H4 = new HtmlTextWriterTag(38);
    public static HtmlTextWriterTag H5 = new HtmlTextWriterTag(39);
    public static HtmlTextWriterTag H6 = new HtmlTextWriterTag(40);
    public static HtmlTextWriterTag Head = new HtmlTextWriterTag(41);
    public static HtmlTextWriterTag Hr = new HtmlTextWriterTag(42);
    public static HtmlTextWriterTag Html = new HtmlTextWriterTag(43);
    public static HtmlTextWriterTag I = new HtmlTextWriterTag(44);
    public static HtmlTextWriterTag Iframe = new HtmlTextWriterTag(45);
    public static HtmlTextWriterTag Img = new HtmlTextWriterTag(46);
    /**
     * Input is 47; HtmlTagNameToTypeMapper splits input tags by their type attribute, but this
     * enum has one value for all of them.
     */
    public static HtmlTextWriterTag Input = new HtmlTextWriterTag(47);
    public static HtmlTextWriterTag Ins = new HtmlTextWriterTag(48);
    public static HtmlTextWriterTag Isindex = new HtmlTextWriterTag(49);
    public static HtmlTextWriterTag Kbd = new HtmlTextWriterTag(50);
    public static HtmlTextWriterTag Label = new HtmlTextWriterTag(51);
    public static HtmlTextWriterTag Legend = new HtmlTextWriterTag(52);
    public static HtmlTextWriterTag Li = new HtmlTextWriterTag(53);
    public static HtmlTextWriterTag Link = new HtmlTextWriterTag(54);
    public static HtmlTextWriterTag Map = new HtmlTextWriterTag(55);
    public static HtmlTextWriterTag Marquee = new HtmlTextWriterTag(56);
    public static HtmlTextWriterTag Menu = new HtmlTextWriterTag(57);
    public static HtmlTextWriterTag Meta = new HtmlTextWriterTag(58);
    public static HtmlTextWriterTag Nobr = new HtmlTextWriterTag(59);
    public static HtmlTextWriterTag Noframes = new HtmlTextWriterTag(60);
    public static HtmlTextWriterTag Noscript = new HtmlTextWriterTag(61);
    public static HtmlTextWriterTag Object = new HtmlTextWriterTag(62);
    public static HtmlTextWriterTag Ol = new HtmlTextWriterTag(63);
    public static HtmlTextWriterTag Option = new HtmlTextWriterTag(64);
    public static HtmlTextWriterTag P = new HtmlTextWriterTag(65);
    public static HtmlTextWriterTag Param = new HtmlTextWriterTag(66);
    public static HtmlTextWriterTag Pre = new HtmlTextWriterTag(67);
    public static HtmlTextWriterTag Q = new HtmlTextWriterTag(68);
    /**
     * Rt (69) sorts before Ruby (70) because t precedes u, not because of how the elements nest.
     */
    public static HtmlTextWriterTag Rt = new HtmlTextWriterTag(69);
    public static HtmlTextWriterTag Ruby = new HtmlTextWriterTag(70);
    public static HtmlTextWriterTag S = new HtmlTextWriterTag(71);
    public static HtmlTextWriterTag Samp = new HtmlTextWriterTag(72);
    public static HtmlTextWriterTag Script = new HtmlTextWriterTag(73);
    public static HtmlTextWriterTag Select = new HtmlTextWriterTag(74);
    public static HtmlTextWriterTag Small = new HtmlTextWriterTag(75);
    public static HtmlTextWriterTag Span = new HtmlTextWriterTag(76);
    public static HtmlTextWriterTag Strike = new HtmlTextWriterTag(77);
    public static HtmlTextWriterTag Strong = new HtmlTextWriterTag(78);
    /**
     * Style and Title share names with HtmlTextWriterAttribute members, but they belong to a
     * separate class, so the constants are never the same object.
     */
    public static HtmlTextWriterTag Style = new HtmlTextWriterTag(79);
    public static HtmlTextWriterTag Sub = new HtmlTextWriterTag(80);
    public static HtmlTextWriterTag Sup = new HtmlTextWriterTag(81);
    /**
     * Table elements are spread through the sorted order: Table 82, Tbody 83, Td 84, Th 87 and Tr
     * 90. So td and th get different values here, even though the mapper gives both one control
     * type.
     */
    public static HtmlTextWriterTag Table = new HtmlTextWriterTag(82);
    public static HtmlTextWriterTag Tbody = new HtmlTextWriterTag(83);
    public static HtmlTextWriterTag Td = new HtmlTextWriterTag(84);
    public static HtmlTextWriterTag Textarea = new HtmlTextWriterTag(85);
    public static HtmlTextWriterTag Tfoot = new HtmlTextWriterTag(86);
    public static HtmlTextWriterTag Th = new HtmlTextWriterTag(87);
    public static HtmlTextWriterTag Thead = new HtmlTextWriterTag(88);
    public static HtmlTextWriterTag Title = new HtmlTextWriterTag(89);
    public static HtmlTextWriterTag Tr = new HtmlTextWriterTag(90);
    public static HtmlTextWriterTag Tt = new HtmlTextWriterTag(91);
    public static HtmlTextWriterTag U = new HtmlTextWriterTag(92);
    public static HtmlTextWriterTag Ul = new HtmlTextWriterTag(93);
    public static HtmlTextWriterTag Var = new HtmlTextWriterTag(94);
    public static HtmlTextWriterTag Wbr = new HtmlTextWriterTag(95);
    /**
     * Xml ends the range at 96. A new tag given the next free value, 97, keeps every existing
     * value stable. Inserting it alphabetically would break the position-plus-one rule unless
     * later values were renumbered.
     */
    public static HtmlTextWriterTag Xml = new HtmlTextWriterTag(96);

    /**
     * Returns the type name, so Div and Span print the same text; the member's value is not
     * included.
     */
    @Override
    public String toString()
    {
        return "system.Web.UI.HtmlTextWriterTag";
    }

    /**
     * No value is passed, so it is whatever system.Enum's no-argument constructor sets; every
     * named constant uses the long constructor instead.
     */
    public HtmlTextWriterTag()
    {
    }

    /**
     * Takes a long, though every constant's literal fits in an int and widens automatically.
     */
    public HtmlTextWriterTag(final long enumAsInt)
    {
        super(enumAsInt);
    }

}
