package system.Web.UI.HtmlControls;

import system.ArgumentException;
import system.ArgumentNullException;
import system.NotSupportedException;
import system.Web.UI.Control;
import system.Web.UI.ControlCollection;
import system.Web.UI.HtmlTextWriter;

/**
 * Server control for an HTML table element. Its children must be HtmlTableRow controls, which the
 * collection returned from CreateControlCollection enforces.
 */
public class HtmlTable extends HtmlContainerControl {

    /**
     * Created on the first get_Rows call and reused after that. The row collection holds no rows
     * of its own and reads and writes this table's Controls.
     */
    public HtmlTableRowCollection myRows;
    public static final String AN_iNET = "system.web";

    /// <summary>
    /// Initializes a new instance of the <see cref="table"/> class.
    /// </summary>
    public HtmlTable() {
        super("table");
    }
    

    /**
     * Creates a new instance of the 
     * System.Web.UI.HtmlControls.HtmlTable.HtmlTableRowControlCollection class.
     * 
     * @return A new System.Web.UI.HtmlControls.HtmlTable.HtmlTableRowControlCollection instance.
    */
    @Override
    public ControlCollection CreateControlCollection() {
        
        // Every child added through Controls passes this collection's type check, so a non-row
        // child fails when it is added rather than when the table renders.
        return new HtmlTableRowControlCollection(this);
    }
    

    /**
     * Renders the children of the table to the specified HTML text writer.
     * 
     * @param writer 
     *      An System.Web.UI.HtmlTextWriter that represents the output stream to 
     *      render HTML content on the client.
     *      
     * @throws  ArgumentNullException
     *      writer is  null.
    */
    @Override
    public void RenderChildren(HtmlTextWriter writer) {
        
        if (writer == null) 
		    throw new ArgumentNullException();
        
        // Starts the first row on a new line after the opening table tag.
        writer.WriteLine();
        // Rows are written one indent level deeper than the table. The level is lowered again
        // after the children so the end tag returns to the table's own depth.
        writer.set_Indent(writer.get_Indent() + 1);
        super.RenderChildren(writer);
        writer.set_Indent(writer.get_Indent() - 1);
    }
    

    /**
     * Renders the end tag of the table to the specified System.Web.UI.HtmlTextWriter object.
     * 
     * @param writer 
     *      An System.Web.UI.HtmlTextWriter that represents the output stream to 
     *      render HTML content on the client.
     *      
     * @throws  ArgumentNullException
     *      writer is  null.
    */
    @Override
    public void RenderEndTag(HtmlTextWriter writer) {
        
        if (writer == null) 
		    throw new ArgumentNullException();
        
        super.RenderEndTag(writer);
        // Ends the line after the closing tag so the next sibling starts on its own line.
        writer.WriteLine();
    }
    

    /// <summary>
    /// Gets or sets the horizontal alignment of the table.
    /// </summary>
    /// <value>
    /// The horizontal alignment of the table. The default is 
    /// <see cref="Empty"/>.
    /// </value>
    /// <remarks>
    /// System.Web.UI.HtmlControls.HtmlTable.Align returns a String class.
    /// </remarks>
    public String get_Align() {
        
       // A missing attribute reads as an empty string, never null.
       String sAlign = super.get_Attributes().get_Item("align");
        
        if (sAlign == null) 
		    return "";
        else 
		    return sAlign;
    }
    

    /// <summary>
    /// Gets or sets the background color of the table.
    /// </summary>
    /// <value>The background color of the table.</value>
    public String get_BgColor() {
        
       String sColor = super.get_Attributes().get_Item("bgcolor");
        
        if (sColor == null) 
		    return "";
        else 
		    return sColor;
    }
    

    /**
     * Returns -1 when no border attribute is set. A stored value that is not a plain integer, such
     * as "1px", makes Integer.parseInt throw NumberFormatException.
     */
    public int get_Border()  {
        
        String sBorder = super.get_Attributes().get_Item("border");
        
        if (sBorder == null) 
		    return -1;
        else 
		    return Integer.parseInt(sBorder);
    }
    

    public String get_BorderColor() {
        
       String sBorderColor = super.get_Attributes().get_Item("bordercolor");
        
        if (sBorderColor == null) 
		    return "";
        else 
		    return sBorderColor;
    }
    

    /// <summary>
    /// Gets or sets the amount of space between the border of the cell and 
    /// the cell's contents.
    ///
    /// </summary>
    /// <value>
    /// The amount of space between the border of the cell and the cell's contents.
    /// </value>
    public int get_CellPadding()  {
        
        // Same rule as get_Border: -1 when unset, and NumberFormatException for text that is not
        // an integer.
        String cellpadding = super.get_Attributes().get_Item("cellpadding");
        
        if (cellpadding == null) 
            return -1;
        else
		    return Integer.parseInt(cellpadding);
    }
    

    /// <summary>
    /// Gets or sets the amount of space between cells in the table.
    /// </summary>
    /// <value>The amount of space between cells, in pixels.</value>
    public int get_CellSpacing() {
        
        // Same rule as get_Border: -1 when unset, and NumberFormatException for text that is not
        // an integer.
        String cellspacing = super.get_Attributes().get_Item("cellspacing");
        
        if (cellspacing == null)
	        return -1;
        else
	        return Integer.parseInt(cellspacing);
    }
    

    /// <summary>
    /// Gets or sets the height of the table.
    /// </summary>
    /// <value>The height of the table.</value>
    public String get_Height() {
        
        String sHeight = super.get_Attributes().get_Item("height");
    
        if (sHeight == null) 
		    return "";
        else 
		    return sHeight;
    }
    

    /// <summary>
    /// This member is not supported on this control.
    /// </summary>
    /// <value>
    /// Always throws a System.NotSupportedException.
    /// </value>
    /// <exception cref="NotSupportedException">
    /// This member is not supported for this control.
    /// </exception>
    public String get_InnerHtml() {
        
        // A table's content is its rows, so reading or writing inner HTML or inner text always
        // throws. Use get_Rows instead.
        throw new NotSupportedException("InnerHtml_not_supported" + GetType().get_Name());
    }
    

    /// <summary>
    /// This member is not supported on this control.
    /// </summary>
    /// <value>
    /// Always throws a System.NotSupportedException.
    /// </value>
    public String get_InnerText() {
        
        throw new NotSupportedException("InnerText_not_supported" + GetType().get_Name());
    }
    

    /// <summary>
    /// Gets the System.Web.UI.HtmlControls.HtmlTableRowCollection object
    /// that contains the rows of the table.
    /// </summary>
    /// <value>
    /// The System.Web.UI.HtmlControls.HtmlTableRowCollection object that
    /// contains the rows of the table.
    /// </value>
    public HtmlTableRowCollection get_Rows() {
        
        // Created lazily once; later calls return the same instance.
        if (myRows == null) 
		    myRows = new HtmlTableRowCollection(this);
        
        return myRows;
    }
    

    /// <summary>
    /// Gets or sets the width of the table.
    /// </summary>
    /// <value>
    /// The width of the table.
    /// </value>
    /// <remarks>
    /// This can be a whole-number pixel value, or a percentage such as "30%".
    /// </remarks>
    public String get_Width() {
        
        String sWidth = super.get_Attributes().get_Item("width");
        
        if (sWidth == null) 
		    return "";
        else 
		    return sWidth;
    }
    

    /// <summary>
    /// Gets or sets the horizontal alignment of the table in its 
    /// containing frame.
    /// </summary>
    /// <value>
    /// The horizontal alignment of the table.
    /// </value>
    /// <remarks>
    /// The <see cref="System.Web.UI.HtmlControls.HtmlTable.Align"/> 
    /// returns a String object.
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
    /// Gets or sets the background color of the table.
    /// </summary>
    /// <value>The background color of the table.</value>
    public void set_BgColor( String value ) {
        
        String bgColor = null;
        
        if (value != null) {
            
            if (value.length() == 0) 
			    bgColor = null;
            
            bgColor = value;
        }
        
        super.get_Attributes().set_Item("bgcolor",bgColor);
    }
    

    /// <summary>
    /// 
    /// Gets or sets the width of the border around the table.
    /// </summary>
    /// <value>The width of the border around the table, in pixels.
    /// </value>
    public void set_Border(int value)
    {
	    // The integer is stored as decimal text so that get_Border can parse it back. For example,
	    // 2 is stored as "2".
	    super.get_Attributes().set_Item("border", (new Integer(value)).toString());
    }
    

    /// <summary>
    /// Gets or sets the border color of the table.
    /// </summary>
    /// <value>The border color of the table.
    /// </value>
    public void set_BorderColor( String value ) {
        
        String bColor = null;
        
        if (value != null) {
            
            if (value.length() == 0) 
			    bColor = null;
            
            bColor = value;
        }
        
        super.get_Attributes().set_Item("bordercolor",bColor);
    }
    

    /// <summary>
    /// Gets or sets the amount of space between the border of the cell and 
    /// the cell's contents.
    /// </summary>
    /// <value>
    /// The amount of space between the border of the cell and the cell's contents.
    /// </value>
    public void set_CellPadding( int value ) {
        
        super.get_Attributes().set_Item("cellpadding",(new Integer(value)).toString());
    }
    

    /// <summary>
    /// Gets or sets the amount of space between cells in the table.
    /// </summary>
    /// <value>
    /// The amount of space between cells in the table.
    /// </value>
    public void set_CellSpacing(int value) {
        
        super.get_Attributes().set_Item("cellspacing", (new Integer(value)).toString());
    }
    

    /// <summary>
    /// Gets or sets the height of the table.
    /// </summary>
    /// <value>
    /// The height of the table.
    /// </value>
    /// <remarks>
    /// If you assign a null reference, the <see cref="Height"/> 
    /// value is set to <see cref="Empty"/>.
    /// </remarks>
    public void set_Height(String value) {
        
        String height = null;
        
        
        if (value != null) {
            
            if (value.length() == 0) 
			    height = null;
            
            height = value;
        }
        
        super.get_Attributes().set_Item("height",height);
    }
    

    /// <summary>
    /// This member is not supported.
    /// </summary>
    /// <value>
    /// Always throws a System.NotSupportedException.
    /// </value>
    /// <exception cref="NotSupportedException">
    /// This member is not supported for this control.
    /// </exception>
    public void set_InnerHtml( String value ) {
        
        throw new NotSupportedException("InnerHtml_not_supported" +super.GetType().get_Name());
    }
    

    /// <summary>
    /// This member is not supported.
    /// </summary>
    /// <value>
    /// Always throws a System.NotSupportedException.
    /// </value>
    /// <exception cref="NotSupportedException">
    /// This member is not supported for this control.
    /// </exception>
    public void set_InnerText(String value) {
        
        throw new NotSupportedException("InnerText_not_supported" +super.GetType().get_Name());
    }
    

    /// <summary>
    /// Gets or sets the width of the table.
    /// </summary>
    /// <value>
    /// The width of the table.
    /// </value>
    /// <remarks>
    /// This can be a whole-number pixel value, or a percentage such as "30%".
    /// </remarks>
    public void set_Width(String value) {
        
        String width = null;
        
        if (value != null) {
            
            if (value.length() == 0) 
			    width = null;
            
            width = value;
        }
        
        super.get_Attributes().set_Item("width",width);
    }

    //-------------------------------------------------------------------------
    // <summary>
    // Extended collection control so that you cannot add non HtmlTableRow controls.
    // </summary>
    //-------------------------------------------------------------------------
    public static class HtmlTableRowControlCollection extends ControlCollection {

        public static final String AN_iNET = "system.web";

        /// <summary>
        /// Initializes a new instance of the 
        /// System.Web.UI.HtmlControls.HtmlTable.HtmlTableRowControlCollection
        /// class.
        /// </summary>
        /// <param name="owner">
        /// The System.Web.UI.HtmlControls.HtmlTable control that owns the
        /// collection.
        /// </param>
        public HtmlTableRowControlCollection(Control owner) {
            super(owner);
	    }
        

        /**
         * Adds a child control to the collection.
         * 
         * @param child 
         *      The System.Web.UI.Control object to add to the collection.
         * @throws ArgumentException
         *      child is not a System.Web.UI.HtmlControls.HtmlTableRow.
        */
        
        public void Add(Control child) {
            
            // Only HtmlTableRow children are admitted. Any other control throws ArgumentException,
            // with the rejected type name appended to the message key.
            if (child instanceof HtmlTableRow) 
			    super.Add(child);
            else
            	throw new ArgumentException("Cannot_Have_Children_Of_TypeHtmlTable" + child.GetType().get_Name());
                
        }
        

        /**
         * Adds a child control to the collection at the specified position.
         * 
         * @param index 
         *      The index of the child control in the collection.
         * @param child 
         *      The System.Web.UI.Control to add to the collection.
         * @throws ArgumentException
         *      child is not a System.Web.UI.HtmlControls.HtmlTableRow.
        */
        public void AddAt( int index, Control child )  {
            
            // Same row-only check as Add, made before the index is used.
            if (child instanceof HtmlTableRow) 
			    super.AddAt(index,child);
            else
            	throw new ArgumentException("Cannot_Have_Children_Of_TypeHtmlTable"+child.GetType().get_Name());
        }
    }
}
