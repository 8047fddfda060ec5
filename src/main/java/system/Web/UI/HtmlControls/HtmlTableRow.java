package system.Web.UI.HtmlControls;

import system.ArgumentException;
import system.ArgumentNullException;
import system.NotSupportedException;
import system.Web.UI.Control;
import system.Web.UI.ControlCollection;
import system.Web.UI.HtmlTextWriter;

/**
 * Controls the layout of one row in an HTML table.
 */
public class HtmlTableRow extends HtmlContainerControl {
    /**
     * Created on the first get_Cells call and reused after that. It holds no cells itself and
     * works on this row's Controls.
     */
    public HtmlTableCellCollection myCells;
    public static final String AN_iNET = "system.web";
    
    /**
     * Initializes a new instance of the System.Web.UI.HtmlControls.HtmlTableRow class.
     */
    public HtmlTableRow() {
        super("tr");
    }
    
    /**
     * Constructs the System.Web.UI.ControlCollection object for the row.
     * 
     * @return  
     *  A System.Web.UI.HtmlControls.HtmlTableRow.HtmlTableCellControlCollection object.
     */
    @Override
    public ControlCollection CreateControlCollection() {
      
        // Restricts the row's children to HtmlTableCell controls at the time they are added.
        return new HtmlTableCellControlCollection(this);
    }
    

    /**
     * Renders the children of the row to the specified HTML text writer.
     * @param writer 
     *      An System.Web.UI.HtmlTextWriter that represents the output stream to 
     *      render HTML content.
     * 
     * @throws ArgumentNullException
     *      writer is  null.
     */
    @Override
    public void RenderChildren(HtmlTextWriter writer) {
        
        if (writer == null) 
		    throw new ArgumentNullException();
        
        // Starts the first cell on a new line after the opening tr tag.
        writer.WriteLine();
        
        // Cells are written one indent level deeper than the row. The level is lowered after the
        // children so the end tag lines up with the start tag.
        writer.set_Indent(writer.get_Indent()+1);
        super.RenderChildren(writer);
        writer.set_Indent(writer.get_Indent()-1);
    }
    

    /**
     * Renders the end tag of the row to the specified HTML text writer.
     * 
     * @param writer 
     *      An System.Web.UI.HtmlTextWriter that represents the output stream to 
     *      render HTML content.
     * 
     * @throws  ArgumentNullException
     *      writer is  null.
     */
    @Override
    public void RenderEndTag(HtmlTextWriter writer) {
        
        if (writer == null) 
		    throw new ArgumentNullException();
        
        super.RenderEndTag(writer);
        
        // Ends the line after the closing tr tag so the next row starts on its own line.
        writer.WriteLine();
    }
    

    /**
     * Gets or sets the horizontal alignment of the contents in the row.
     * 
     * @return 
     * The horizontal alignment of the contents in the row,
     * or an empty string if none is set.
     */
    public String get_Align() {
        
        // A missing attribute reads as an empty string, never null.
        String sAlign = super.get_Attributes().get_Item("align");
        
        if (sAlign == null)
		    return "";
        else
        	return sAlign;
    }
    

    /**
     * Gets or sets the background color of the row.
     * 
     * @return 
     * The background color of the row.
     */
    public String get_BgColor() {
        
        String sColor = super.get_Attributes().get_Item("bgcolor");
        
        if (sColor == null) 
		    return "";
        else
        	return sColor;
    }
    

    /**
     * Gets or sets the border color of the row.
     * 
     * @return 
     * The border color of the row.
     */
    public String get_BorderColor() {
        
        String sborder = super.get_Attributes().get_Item("bordercolor");
        
        if (sborder == null) 
		    return "";
        else
        	return sborder;
    }
    

    /**
     * Gets the collection of cells in the row.
     * 
     * @return 
     * The System.Web.UI.HtmlControls.HtmlTableCellCollection object 
     * that contains the cells in the row.
     */
    public HtmlTableCellCollection get_Cells() {
        
        // Created lazily once; later calls return the same instance.
        if (myCells != null) 
		    return myCells;
       
        myCells = new HtmlTableCellCollection(this);
        
        return myCells;
    }
    

    /**
     * Gets or sets the height of the row.
     * 
     * @return 
     * The height of the row, or an empty string if none is set.
     */
    public String get_Height() {
        
        String sHeight = super.get_Attributes().get_Item("height");
        
        if (sHeight == null) 
		    return "";
        else
        	return sHeight;
    }
    

    /**
     * This member is not supported on this control.
     *  
     * @throws NotSupportedException 
     *  This member is not supported for this control.
    */
    public String get_InnerHtml()  {
        
        // A row's content is its cells, so reading or writing inner HTML or inner text always
        // throws. Use get_Cells instead.
        throw new NotSupportedException("InnerHtml_not_supported" + super.GetType().get_Name());
    }
    

    /**
     * This member is not supported on this control.
     *  
     * @throws NotSupportedException 
     *  This member is not supported for this control.
    */
    public String get_InnerText() {
        
        throw new NotSupportedException("InnerText_not_supported" + super.GetType().get_Name());
    }
    

    /**
     * Gets or sets the vertical alignment of the contents in the row.
     * 
     * @return 
     * The vertical alignment of the contents in the row.
     */
    public String get_VAlign() {
        
        String sVAlign = super.get_Attributes().get_Item("valign");
        
        if (sVAlign == null) 
		    return "";
        else
        	return sVAlign;
    }
    

    /**
     * Gets or sets the horizontal alignment of the contents in the row.
     * 
     * @param align
     *  The horizontal alignment of the contents in the row.
    */
    public void set_Align(String align) {
        
        String sAlign = null;
        
        if (align != null) {
            
            if ((align.length()) == 0) 
			    sAlign = null;
            
            sAlign = align;
        }
        
        super.get_Attributes().set_Item("align",sAlign);
    }
    

    /**
     * Gets or sets the background color of the row.
     * 
     * @param value
     *  The background color of the row.
    */
    public void set_BgColor(String value) {
        
        String bgColor = null;
        
        if (value != null) {
            
            if (value.length() == 0) 
			    bgColor = null;
            
            bgColor = value;
        }
        
        super.get_Attributes().set_Item("bgcolor",bgColor);
    }
    

    /**
     * Gets or sets the border color of the row.
     * 
     * @param borderColor
     *  The border color of the row.
    */
    public void set_BorderColor(String borderColor) {
        
        String bColor = null;
        
      
        if (borderColor != null) {
            
            if(borderColor.length() == 0) 
			    bColor =null;
            
            bColor = borderColor;
        }
        
        super.get_Attributes().set_Item("bordercolor",bColor);
    }
    

    /**
     * Gets or sets the height of the row.
     * 
     * @param height
     *  The height of the row.
    */
    public void set_Height(String height) {
        
        String rHeight = null;
        
        if (height != null) {
            
            if(height.length() == 0) 
			    rHeight = null;
            
            rHeight = height;
        }
        
        super.get_Attributes().set_Item("height",rHeight);
    }
    

    /**
     * This member is not supported on this control.
     * 
     * @throws NotSupportedException
     *  This member is not supported for this control.
    */
    public void set_InnerHtml (String value)
    {
        throw new NotSupportedException("InnerHtml_not_supported" + super.GetType().get_Name());
    }
    

    /**
     * This member is not supported on this control.
     * 
     * @throws NotSupportedException 
     *  This member is not supported for this control.
    */
    public void set_InnerText(String value)
    {
        throw new NotSupportedException("InnerText_not_supported" + super.GetType().get_Name());
    }
    

    /**
     * Gets or sets the vertical alignment of the contents in the row.
     * 
     * @param vAlign
     *  The vertical alignment of the contents in the row.
    */
    public void set_VAlign(String vAlign) {
        
        String  align = null;
        
       
        if (vAlign != null) {
            
            if (vAlign.length() == 0)
                align = null;
            
            align = vAlign;
        }
        
        super.get_Attributes().set_Item("valign",align);
    }
    
    /**
     * Extended collection control so that you cannot add non HtmlTableCell controls.
     * 
     */
    public class HtmlTableCellControlCollection extends ControlCollection {
        
        public static final String AN_iNET = "system.web";

        /**
         * Initializes a new instance of the HtmlTableCellControlCollection class.
         * 
         * @param owner 
         *  The HtmlTableRow control that owns the collection.
         */
        public HtmlTableCellControlCollection(Control owner) {
            super(owner);
	    }
        

        /**
         * Adds a child control to the collection.
         * 
         * @param child 
         *  The System.Web.UI.Control object to add to the collection.
        */
        public void Add(Control child) {
            
            
            // Only HtmlTableCell children are admitted. Any other control throws
            // ArgumentException, with the rejected type name appended to the message key.
            if (child instanceof HtmlTableCell) 
			    super.Add(child);
            else
            	throw new ArgumentException("Cannot_Have_Children_Of_TypeHtmlTableRow" + child.GetType().get_Name());
        }
        

        /**
         * Adds a child control to the collection at the specified position.
         * 
         * @param index 
         *  The index of the child control in the collection.
         * @param child 
         *  The System.Web.UI.Control to add to the collection.
        */
        public void AddAt(int index, Control child) {
            
            // Same cell-only check as Add, made before the index is used.
            if (child instanceof HtmlTableCell) 
			    super.AddAt(index,child);
            else
            	throw new ArgumentException("Cannot_Have_Children_Of_TypeHtmlTableRow" + child.GetType().get_Name());
        }

    }
    
}
