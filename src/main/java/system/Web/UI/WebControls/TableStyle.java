/*
 * Extends the base style with five table settings: background image URL, cell padding, cell
 * spacing, grid lines and horizontal alignment. Each setting is kept in the base style's
 * view-state bag under its own key, with a flag bit that marks it as set. Getters read the bag
 * only when that bit is on and otherwise return a neutral default, which lets
 * AddAttributesToRender skip unset values. CopyFrom, MergeWith and Reset walk the same five bit
 * and key pairs, so adding a setting means touching its getter, its setter, those three methods
 * and the renderer together.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.Int32;
import system.Type;
import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;
import system.Web.UI.HtmlTextWriterStyle;
import system.Web.UI.StateBag;
import system.Web.Util.UrlPath;
import system.string;

public class TableStyle extends Style  {

public static final String AN_iNET = "system.web";

  public TableStyle(StateBag bag) {
        super(bag);
    }

    public TableStyle() {
    }

    /**
     * Emits the base style attributes first, then the table-specific ones. An owner is needed only
     * to resolve the background image URL, and a null owner leaves the URL exactly as stored.
     */
    public void AddAttributesToRender(HtmlTextWriter writer, WebControl owner) {
        super.AddAttributesToRender(writer, owner);
        String value = this.get_BackImageUrl();
        // An empty URL is the unset default, so nothing is written for it.
        if (value.length() != 0) {
            if (owner != null) {
                HttpRequest httpRequest = HttpContext.get_Current().get_Request();
                String lowerstr = value.toLowerCase();
                // A leading "~" is replaced by the application path. For example, "~/img/a.gif"
                // with the path "/app/" gives "/app/img/a.gif", because the slash trim below keeps
                // the joined result from holding "//".
                if (value.startsWith("~")) {
                    String rPath = httpRequest.get_ApplicationPath();
                    String rest = value.substring(1);
                    if (rPath != null && rPath.endsWith("/") && rest.startsWith("/")) {
                        rest = rest.substring(1);
                    }
                    rPath = String.valueOf(rPath).concat(String.valueOf(rest));
                    value = rPath;
                } else if (lowerstr.indexOf("http://") == -1 && UrlPath.IsRelativeUrl(value)) {
                    value = owner.ResolveUrl(value);
                }
            }
            writer.AddStyleAttribute(new HtmlTextWriterStyle(1L), string.Concat("url(", value, ")"));
        }
        // Unset spacing is -1 and is skipped. A spacing of zero also adds a style whose value is
        // "collapse".
        int cellNum = this.get_CellSpacing();
        if (cellNum >= 0) {
            writer.AddAttribute(new HtmlTextWriterAttribute(8L), Int32.ToString(cellNum));
            if (cellNum == 0) {
                writer.AddStyleAttribute(new HtmlTextWriterStyle(2L), "collapse");
            }
        }
        // Padding follows the same rule as spacing: -1 means unset and writes nothing.
        cellNum = this.get_CellPadding();
        if (cellNum >= 0) {
            writer.AddAttribute(new HtmlTextWriterAttribute(7L), Int32.ToString(cellNum));
        }
        HorizontalAlign horizonAlign = this.get_HorizontalAlign();
        if (horizonAlign != null) {
            // The enum value is formatted with the "G" format, but the attribute is written only
            // for values above zero, so the zero default produces no attribute.
            String alignName = system.Enum.Format(Type.GetType("System.Web.UI.WebControls.HorizontalAlign,system.web", null), horizonAlign, "G");
            if (horizonAlign.value__ > 0) {
                writer.AddAttribute(new HtmlTextWriterAttribute(1L), alignName);
            }
        }
        GridLines gridLines = this.get_GridLines();
        // Values 1, 2 and 3 map to "rows", "cols" and "all" through the switch on the value minus
        // one. Zero means no grid lines and writes nothing, and the setter keeps the value within
        // 0 to 3.
        if (gridLines.value__ != 0) {
            String text = "";
            switch ((int) gridLines.value__ - 1) {
                case 0: {
                    text = "rows";
                    break;
                }
                case 1: {
                    text = "cols";
                    break;
                }
                case 2: {
                    text = "all";
                    break;
                }
            }
            writer.AddAttribute(new HtmlTextWriterAttribute(27L), text);
        }
    }

    /**
     * Does nothing for a null or empty source. Otherwise it copies the base settings, then, for a
     * TableStyle source, overwrites each table setting the source has flagged as set and leaves
     * the rest untouched.
     */
    public void CopyFrom(Style style) {
        if (style != null && !style.get_IsEmpty()) {
            super.CopyFrom(style);
            if (style instanceof TableStyle) {
                TableStyle tableStyle = (TableStyle)style;
                if (tableStyle.IsSet(65536)) {
                    this.set_BackImageUrl(tableStyle.get_BackImageUrl());
                }
                if (tableStyle.IsSet(131072)) {
                    this.set_CellPadding(tableStyle.get_CellPadding());
                }
                if (tableStyle.IsSet(262144)) {
                    this.set_CellSpacing(tableStyle.get_CellSpacing());
                }
                if (tableStyle.IsSet(524288)) {
                    this.set_GridLines(tableStyle.get_GridLines());
                }
                if (tableStyle.IsSet(1048576)) {
                    this.set_HorizontalAlign(tableStyle.get_HorizontalAlign());
                }
            }
        }
    }

    /**
     * Unlike CopyFrom, an existing value here wins: a setting is taken from the source only when
     * it is set there and not set here. An empty target simply takes a full copy.
     */
    public void MergeWith(Style style) {
        if (style != null && !style.get_IsEmpty()) {
            if (super.get_IsEmpty()) {
                this.CopyFrom(style);
            }
            else {
                super.MergeWith(style);
                if (style instanceof TableStyle) {
                    TableStyle tableStyle = (TableStyle)style;
                    if (tableStyle.IsSet(65536) && !super.IsSet(65536)) {
                        this.set_BackImageUrl(tableStyle.get_BackImageUrl());
                    }
                    if (tableStyle.IsSet(131072) && !super.IsSet(131072)) {
                        this.set_CellPadding(tableStyle.get_CellPadding());
                    }
                    if (tableStyle.IsSet(262144) && !super.IsSet(262144)) {
                        this.set_CellSpacing(tableStyle.get_CellSpacing());
                    }
                    if (tableStyle.IsSet(524288) && !super.IsSet(524288)) {
                        this.set_GridLines(tableStyle.get_GridLines());
                    }
                    if (tableStyle.IsSet(1048576) && !super.IsSet(1048576)) {
                        this.set_HorizontalAlign(tableStyle.get_HorizontalAlign());
                    }
                }
            }
        }
    }

    /**
     * Removes only the keys whose bits are set before the base reset runs, since the bits are what
     * show which keys exist.
     */
    public void Reset() {
        if (super.IsSet(65536)) {
            super.get_ViewState().Remove("BackImageUrl");
        }
        if (super.IsSet(131072)) {
            super.get_ViewState().Remove("CellPadding");
        }
        if (super.IsSet(262144)) {
            super.get_ViewState().Remove("CellSpacing");
        }
        if (super.IsSet(524288)) {
            super.get_ViewState().Remove("GridLines");
        }
        if (super.IsSet(1048576)) {
            super.get_ViewState().Remove("HorizontalAlign");
        }
        super.Reset();
    }

    /**
     * The defaults mirror the renderer's skip rules: "" here, -1 for padding and spacing, and zero
     * for grid lines and alignment.
     */
    public String get_BackImageUrl() {
        if (super.IsSet(65536)) {
            return (String)super.get_ViewState().get_Item("BackImageUrl");
        } else {
            return "";
        }
    }

    public int get_CellPadding() {
        if (super.IsSet(131072)) {
            return (Integer)super.get_ViewState().get_Item("CellPadding");
        } else {
            return -1;
        }
    }

    public int get_CellSpacing() {
        if (this.IsSet(262144)) {
            return (Integer)super.get_ViewState().get_Item("CellSpacing");
        } else {
            return -1;
        }
    }

    public GridLines get_GridLines() {
        if (this.IsSet(524288)) {
            return (GridLines)super.get_ViewState().get_Item("GridLines");
        } else {
            return new GridLines(0L);
        }
    }

    public HorizontalAlign get_HorizontalAlign() {
        if (super.IsSet(1048576)) {
            return (HorizontalAlign)super.get_ViewState().get_Item("HorizontalAlign");
        } else {
            return new HorizontalAlign(0L);
        }
    }

    /**
     * A null URL is refused. An empty string is accepted and then renders nothing.
     */
    public void set_BackImageUrl(String value) {
        if (value == null) {
            throw new ArgumentException();
        }
        super.get_ViewState().set_Item("BackImageUrl", value);
        super.SetBit(65536);
    }

    /**
     * -1 is accepted and flags the value as set, yet it still renders nothing because the renderer
     * needs zero or more.
     */
    public void set_CellPadding(int val) {
        if (val < -1) {
            throw new ArgumentOutOfRangeException();
        }
        super.get_ViewState().set_Item("CellPadding", val);
        super.SetBit(131072);
    }

    public void set_CellSpacing(int val) {
        if (val < -1) {
            throw new ArgumentOutOfRangeException();
        }
        super.get_ViewState().set_Item("CellSpacing", val);
        super.SetBit(262144);
    }

    public void set_GridLines(GridLines value) {
        if (value.value__ >= 0 && value.value__ <= 3) {
            super.get_ViewState().set_Item("GridLines", value);
            super.SetBit(524288);
            return;
        }
        throw new ArgumentOutOfRangeException();
    }

    /**
     * Accepts values 0 through 4. Anything else throws before the bag or the bit is changed.
     */
    public void set_HorizontalAlign(HorizontalAlign value) {
        if (value.value__ >= 0 && value.value__ <= 4) {
            super.get_ViewState().set_Item("HorizontalAlign", value);
            super.SetBit(1048576);
            return;
        }
        throw new ArgumentOutOfRangeException();
    }
}
