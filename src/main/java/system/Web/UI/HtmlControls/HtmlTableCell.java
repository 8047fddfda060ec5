package system.Web.UI.HtmlControls;

import system.ArgumentNullException;
import system.Web.UI.HtmlTextWriter;

/// <summary>
/// Controls the layout of the table cell.
/// </summary>
public class HtmlTableCell extends HtmlContainerControl {
    public static final String AN_iNET = "system.web";
    
    /// <summary>
    /// 
    /// Initializes a new instance of the <see cref="HtmlTableCell"/> class.
    /// @param tagName A string that represents the name of the tag.
    /// </summary>
    public HtmlTableCell(String tagName)
    {
        // The tag name is used as given, with no check that it names a table cell.
        super(tagName);
    }

    /// <summary>
    /// 
    /// Initializes a new instance of the <see cref="HtmlTableCell"/> class.
    /// </summary>
    public HtmlTableCell()
    {
        // A cell built with no arguments renders as td.
        super("td");
    }

    /// <summary>
    /// 
    /// Renders the end tag to the specified System.Web.UI.HtmlTextWriter class.
    /// 
    /// </summary>
    /// <param name="writer">
    /// The System.Web.UI.HtmlTextWriter class that represents the output stream to 
    /// render HTML content on the client.
    /// 
    /// </param>
    /// <exception cref="ArgumentNullException"><paramref name="writer"/> is <b>null</b>.</exception>
    public void RenderEndTag(HtmlTextWriter writer)
    {
        if (writer == null)
            throw new ArgumentNullException();

        super.RenderEndTag(writer);
        // Each closing cell tag ends its line, so cells appear one per line inside the row's
        // indented block.
        writer.WriteLine();
    }

    /// <summary>
    /// 
    /// Gets or sets the horizontal alignment of cell contents.
    /// 
    /// </summary>
    /// <returns>
    /// The horizontal alignment of cell contents.
    /// </returns>
    /// <remarks>
    /// The <see cref="System.Web.UI.HtmlControls.HtmlTableCell.Align"/>  returns a 
    /// String object.
    /// </remarks>
    public String get_Align()
    {
        // A missing attribute reads as an empty string, never null.
        String align = super.get_Attributes().get_Item("align");
        if (align == null)
            return "";

        return align;
    }

    /// <summary>
    /// 
    /// Gets or sets the background color of the element.
    /// 
    /// @return The background color of the element.
    /// </summary>
    public String get_BgColor()
    {
        String str = super.get_Attributes().get_Item("bgcolor");
        if (str == null)
            return "";

        return str;
    }

    /// <summary>
    /// 
    /// Gets or sets the border color of the element.
    /// 
    /// </summary>
    /// <returns>
    /// The border color of the element.
    /// </returns>
    public String get_BorderColor()
    {
        String _BorderColor = super.get_Attributes().get_Item("bordercolor");
        if (_BorderColor == null)
            return "";

        return _BorderColor;
    }

    /// <summary>
    /// 
    /// Gets or sets the number of columns the table cell contains.
    /// 
    /// </summary>
    /// <returns>
    /// The number of columns the table cell contains.
    /// </returns>
    public int get_ColSpan() {  
         
        // Returns -1 when colspan is not set. Text that is not an integer makes Integer.parseInt
        // throw NumberFormatException.
        String ColSpan = super.get_Attributes().get_Item("colspan");

        if (ColSpan == null) 
            return -1;
        
        return Integer.parseInt(ColSpan);
    }

    /// <summary>
    /// 
    /// Gets or sets the height of the table cell.
    /// 
    /// </summary>
    /// <returns>
    /// The height of the table cell.
    /// </returns>
    /// <remarks>
    /// If you assign a null reference 
    /// to the <see cref="Height"/> property, the value is set to Empty.
    /// </remarks>
    public String get_Height()
    {
        String height = super.get_Attributes().get_Item("height");
        if (height == null)
            return "";

        return height;
    }

    /// <summary>
    /// 
    /// Gets or sets a value indicating whether text in the cell can wrap.
    /// 
    /// </summary>
    /// <returns>
    /// true if text wrapping for the cell is disabled; otherwise,  false. The default is  false.
    /// </returns>
    public boolean get_NoWrap() {  
         
        String NoWrap = super.get_Attributes().get_Item("nowrap");

        if (NoWrap == null) 
            return false;

        // True only when the stored value is exactly "nowrap", the value set_NoWrap writes. Any
        // other text, such as "true", reads as false.
        return NoWrap.equals("nowrap");
    }

    /// <summary>
    /// 
    /// Gets or sets the number of rows the table cell spans.
    /// 
    /// </summary>
    /// <returns>
    /// The number of rows the table cell spans.
    /// </returns>
    public int get_RowSpan() {   
        
       // Same rule as get_ColSpan: -1 when unset, and NumberFormatException for text that is not
       // an integer.
       String RowSpan = super.get_Attributes().get_Item("rowspan");

        if (RowSpan == null) 
            return -1;
        
        return Integer.parseInt(RowSpan);
    }

    /// <summary>
    /// 
    /// Gets or sets the vertical alignment of the table cell.
    /// 
    /// </summary>
    /// <returns>
    /// The vertical alignment of the table cell.
    /// </returns>
    public String get_VAlign() {
         
        String str = super.get_Attributes().get_Item("valign");
        if (str == null)
            return "";
        return str;
    }

    /// <summary>
    /// 
    /// Gets or sets the width of the table cell.
    /// 
    /// </summary>
    /// <returns>
    /// The width of the table cell.
    /// </returns>
    /// <remarks>
    /// You can assign a null reference to the 
    /// <see cref="System.Web.UI.HtmlControls.HtmlTableCell.Width"/> property, in which case the 
    /// <see cref="System.Web.UI.HtmlControls.HtmlTableCell.Width"/> value is set to <see cref="Empty"/>.
    /// </remarks>
    public String get_Width()
    {
        String str = super.get_Attributes().get_Item("width");
        if (str == null)
            return "";

        return str;
    }

    /// <summary>
    /// 
    /// Gets or sets the horizontal alignment of cell contents.
    /// 
    /// </summary>
    /// <returns>
    /// The horizontal alignment of cell contents.
    /// </returns>
    /// <remarks>
    /// The <see cref="System.Web.UI.HtmlControls.HtmlTableCell.Align"/>  returns a 
    /// String object.
    /// </remarks>
    public void set_Align( String value ) {
        
        String align = null;
        
        if (value != null) {
            
            if (value.length() == 0)
			    align = null;
            
            align = value;
        }
        
        super.get_Attributes().set_Item("align",align);
    }

    /// <summary>
    /// 
    /// Gets or sets the background color of the element.
    /// 
    /// @return The background color of the element.
    /// </summary>
    public void set_BgColor( String value ) {
        
        String _BgColor = null;
        
        if (value != null) {
            
            if (value.length() == 0) 
			    _BgColor = null;
            
            _BgColor = value;
        }

        super.get_Attributes().set_Item("bgcolor", _BgColor);
    }

    /// <summary>
    /// 
    /// Gets or sets the border color of the element.
    /// 
    /// </summary>
    /// <returns>
    /// The border color of the element.
    /// </returns>
    public void set_BorderColor( String value ) {
        
        String _BorderColor = null;
        
        if (value != null) {
            
            if (value.length() == 0) 
			    _BorderColor = null;
            
            _BorderColor = value;
        }

        super.get_Attributes().set_Item("bordercolor", _BorderColor);
    }

    /// <summary>
    /// 
    /// Gets or sets the number of columns the table cell contains.
    /// 
    /// </summary>
    /// <returns>
    /// The number of columns the table cell contains.
    /// </returns>
    public void set_ColSpan(int value) {
        
        // Stored as decimal text so that get_ColSpan can parse it back. Zero and negative numbers
        // are written unchanged.
        super.get_Attributes().set_Item("colspan", (new Integer(value)).toString());
    }

    /// <summary>
    /// 
    /// Gets or sets the height of the table cell.
    /// 
    /// </summary>
    /// <returns>
    /// The height of the table cell.
    /// </returns>
    /// <remarks>
    /// If you assign a null reference 
    /// to the <see cref="Height"/> property, the value is set to Empty.
    /// </remarks>
    public void set_Height( String value )
    {
        String height = null;
        if (value != null) {
            
            if (value.length() == 0) 
			    height = null;
            
            height = value;
        }
        
        super.get_Attributes().set_Item("height",height);
    }

    /// <summary>
    /// 
    /// Gets or sets a value indicating whether text in the cell can wrap.
    /// 
    /// </summary>
    /// <returns>
    /// true if text wrapping for the cell is disabled; otherwise,  false. The default is  false.
    /// </returns>
    public void set_NoWrap( boolean value )
    {
        // true writes nowrap="nowrap". false passes null, so get_NoWrap then reads false.
        if (value) 
		    super.get_Attributes().set_Item("nowrap", "nowrap");
        else 
		    super.get_Attributes().set_Item("nowrap", null);
    }

    /// <summary>
    /// 
    /// Gets or sets the number of rows the table cell spans.
    /// 
    /// </summary>
    /// <returns>
    /// The number of rows the table cell spans.
    /// </returns>
    public void set_RowSpan( int value )
    {
        // Stored as decimal text so that get_RowSpan can parse it back.
        super.get_Attributes().set_Item("rowspan", (new Integer(value)).toString());
    }

    /// <summary>
    /// 
    /// Gets or sets the vertical alignment of the table cell.
    /// 
    /// </summary>
    /// <returns>
    /// The vertical alignment of the table cell.
    /// </returns>
    public void set_VAlign( String value )
    {
        String str = null;
        if (value != null)
        {
            if (value.length() == 0)
                str = null;
            
            str = value;
        }
        super.get_Attributes().set_Item("valign", str);
    }

    /// <summary>
    /// 
    /// Gets or sets the width of the table cell.
    /// 
    /// </summary>
    /// <returns>
    /// The width of the table cell.
    /// </returns>
    /// <remarks>
    /// You can assign a null reference to the 
    /// <see cref="System.Web.UI.HtmlControls.HtmlTableCell.Width"/> property, in which case the 
    /// <see cref="System.Web.UI.HtmlControls.HtmlTableCell.Width"/> value is set to <see cref="Empty"/>.
    /// </remarks>
    public void set_Width(String value) {        
        String str = null;
        
        if (value != null) {
            
            if (value.length() == 0) 
			    str = null;
            
            str = value;
        }
        
        super.get_Attributes().set_Item("width",str);
    }    

    //-------------------------------------------------------------------------
    /// <summary>
    /// Gets the fully qualified name of the class.
    /// </summary>
    /// <returns>The fully qualified name of the class. </returns>
    //-------------------------------------------------------------------------
    public String toString() {
        // Returns a fixed name that does not reflect the cell's attributes or content.
        return "System.Web.UI.HtmlControls.HtmlTableCell";
    }
}
