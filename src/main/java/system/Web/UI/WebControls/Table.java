package system.Web.UI.WebControls;

import system.ArgumentException;
import system.Collections.IEnumerator;
import system.Drawing.ColorTranslator;
import system.Drawing.color;
import system.Globalization.NumberFormatInfo;
import system.Int32;
import system.Web.HttpRuntime;
import system.Web.UI.Control;
import system.Web.UI.ControlCollection;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;
import system.Web.UI.HtmlTextWriterTag;
import system.string;

/**
 * Encapsulates the ASP.NET table; an HTML element that presents rows
 * and cells typically used to display tabular data.
 */
public class Table extends WebControl
{
	private TableRowCollection rows;
	public static final String AN_iNET = "system.web";

	/**
	 * Initializes a new instance of the <code>Table</code> class.
	 */
	public Table()
	{
		super(new HtmlTextWriterTag(82L)); // table
	}

	/**
	 * Renders the attributes of the table, which include styles,
	 * border color and border width.
	 * 
	 * @param writer An <code>HtmlTextWriter</code> that represents
	 * the output stream to render HTML content on the client.
	 */
	public void AddAttributesToRender(HtmlTextWriter writer)
	{
		// Base attributes are added first, then the bordercolor and border attributes.
		super.AddAttributesToRender(writer);
		color borderColor = super.get_BorderColor();
		boolean isEmpty = borderColor.get_IsEmpty();
		if(isEmpty == false)
		{
			String toHtml = ColorTranslator.ToHtml(borderColor);
			// The color is written as an HTML attribute, for example ColorTranslator.ToHtml of a
			// red color gives "Red".
			writer.AddAttribute(new HtmlTextWriterAttribute(6L), toHtml); // bordercolor
		}
		Unit unit = super.get_BorderWidth();
		// With GridLines 0 the border is 0 whatever the width. An empty width gives 1, a type-1
		// width keeps its value, and any other type becomes 1.
		GridLines gridLines = this.get_GridLines();
		// no grid lines: border 0; otherwise a pixel width, defaulting to 1
		if(gridLines.value__ == 0)
		{
			unit = Unit.Pixel(0);
		}
		else if(unit.get_IsEmpty() == false)
		{
			if(unit.get_Type().value__ != UnitType.Pixel.value__)
			{
				unit = Unit.Pixel(1);
			}
		}
		else
		{
			unit = Unit.Pixel(1);
		}
		// The value is truncated to an int and formatted invariantly, so 2.7 writes border="2".
		Int32 n = new Int32((int)unit.get_Value());
		String border = n.ToString(NumberFormatInfo.get_InvariantInfo());
		writer.AddAttribute(new HtmlTextWriterAttribute(5L), border); // border
	}

	/**
	 * Creates a collection to hold the <code>TableRow</code> controls
	 * in the <code>Table</code>.
	 *
	 * @return A <code>ControlCollection</code> that contains the
	 * <code>TableRow</code> controls of the <code>Table</code>.
	 */
	public ControlCollection CreateControlCollection()
	{
		// This collection accepts only TableRow children.
		return new RowControlCollection(this);
	}

	/**
	 * Creates a strongly typed <code>Style</code> object for
	 * the <code>Table</code>.
	 *
	 * @return A <code>TableStyle</code>.
	 */
	public Style CreateControlStyle()
	{
		// The style stores its values in the control's own ViewState, so they are saved along with
		// the control's state.
		return new TableStyle(super.get_ViewState());
	}

	/**
	 * Adds the rows of the <code>Table</code> to an
	 * <code>HtmlTextWriter</code> object. This method is used primarily
	 * by control developers.
	 *
	 * @param writer An <code>HtmlTextWriter</code> object that represents
	 * the output stream to render HTML content on the client.
	 */
	public void RenderContents(HtmlTextWriter writer)
	{
		// Iterate through all the Rows in the Table (by iterating through its Controls)
		// and render its contents.
		IEnumerator iEnum = this.get_Rows().GetEnumerator();
		// Only the rows are rendered, each through its own RenderControl.
		while(iEnum.MoveNext_IEnumerator())
		{
			TableRow tableRow = (TableRow)iEnum.get_Current_IEnumerator();
			tableRow.RenderControl(writer);
		}
	}

	/**
	 * Gets or sets the URL of the background image used by the
	 * <code>Table</code>.
	 *
	 * @return The URL of the background image used by the
	 * <code>Table</code>.
	 */
	public String get_BackImageUrl()
	{
		// The getters do not touch get_ControlStyle until a style exists, and return defaults
		// instead: "", -1 or 0.
		if (!super.get_ControlStyleCreated())
		{
			return "";
		}
		return ((TableStyle)super.get_ControlStyle()).get_BackImageUrl();
	}

	/**
	 * Gets or sets the default cell padding for all the cells in the
	 * <code>Table</code>.
	 *
	 * @return The space, in pixels, between the wall of an individual
	 * cell and its contents. The default value is -1, which indicates
	 * that this property is not set.
	 */
	public int get_CellPadding()
	{
		if (!super.get_ControlStyleCreated())
		{
			return -1;
		}
		return ((TableStyle)super.get_ControlStyle()).get_CellPadding();
	}

	/**
	 * Gets or sets the default cell spacing for all the cells in the
	 * <code>Table</code>.
	 *
	 * @return The space, in pixels, between all the cells in the
	 * <code>Table</code>. The default value is -1, which indicates
	 * that this property is not set.
	 */
	public int get_CellSpacing()
	{
		if (!super.get_ControlStyleCreated())
		{
			return -1;
		}
		return ((TableStyle)super.get_ControlStyle()).get_CellSpacing();
	}

	/**
	 * Gets or sets the line style of the grid lines comprising
	 * the borders of the table and the cells in the
	 * <code>Table</code>.
	 *
	 * @return One of the <code>GridLines</code> values. The
	 * default is <code>GridLines.None</code>.
	 */
	public GridLines get_GridLines()
	{
		if (!super.get_ControlStyleCreated())
		{
			return new GridLines(0L);
		}
		return ((TableStyle)super.get_ControlStyle()).get_GridLines();
	}

	/**
	 *  Gets or sets the horizontal alignment of the <code>Table</code>
	 *  within its container.
	 *
	 * @return One of the <code>HorizontalAlign</code> values. The
	 * default is <code>NotSet</code>.
	 */
	public HorizontalAlign get_HorizontalAlign()
	{
		if (!super.get_ControlStyleCreated())
		{
			return new HorizontalAlign(0L);
		}
		return ((TableStyle)super.get_ControlStyle()).get_HorizontalAlign();
	}

	/**
	 * Gets a collection containing all the <code>TableRow</code> controls in the
	 * current <code>Table</code>.
	 *
	 * @return A <code>TableRowCollection</code> containing the
	 * <code>TableRow</code> controls of the current <code>Table</code>.
	 */
	public TableRowCollection get_Rows()
	{
		// Created on first use and kept for later calls.
		if (this.rows == null)
		{
			this.rows = new TableRowCollection(this);
		}
		return this.rows;
	}

	/**
	 * Sets the URL of the background image used by the
	 * <code>Table</code>.
	 *
	 * @param value URL of the background image used by the
	 * <code>Table</code>.
	 */
	public void set_BackImageUrl(String value)
	{
		// "" is stored as null. A single leading dot is removed unless the value starts with "..":
		// "./img/a.gif" becomes "/img/a.gif", and "../a.gif" is kept.
		if(value != null)
		{
			if(value.length() == 0)
			{
				value = null;
			}
			else if(!value.startsWith(".."))
			{
				if(value.startsWith("."))
				{
					value = value.substring(1);
				}
			}
		}
		((TableStyle)super.get_ControlStyle()).set_BackImageUrl(value);
	}

	/**
	 * Sets the default cell padding for all the cells in the
	 * <code>Table</code>.
	 *
	 * @param value The space, in pixels, between the wall of an individual
	 * cell and its contents.
	 */
	public void set_CellPadding(int value)
	{
		((TableStyle)super.get_ControlStyle()).set_CellPadding(value);
	}

	/**
	 * Sets the default cell spacing for all the cells in the
	 * <code>Table</code>.
	 *
	 * @param value The space, in pixels, between all the cells in the
	 * <code>Table</code>.
	 */
	public void set_CellSpacing(int value)
	{
		((TableStyle)super.get_ControlStyle()).set_CellSpacing(value);
	}

	/**
	 * Sets the line style of the grid lines comprising
	 * the borders of the table and the cells in the
	 * <code>Table</code>.
	 *
	 * @param value One of the <code>GridLines</code> values.
	 */
	public void set_GridLines(GridLines value)
	{
		((TableStyle)super.get_ControlStyle()).set_GridLines(value);
	}

	/**
	 *  Sets the horizontal alignment of the <code>Table</code>
	 *  within its container.
	 *
	 * @param value One of the <code>HorizontalAlign</code> values.
	 */
	public void set_HorizontalAlign(HorizontalAlign value)
	{
		((TableStyle)super.get_ControlStyle()).set_HorizontalAlign(value);
	}

	/**
	 * The <code>Table</code> class's default generic collection.
	 */
	public static class RowControlCollection extends ControlCollection
	{
		public static final String AN_iNET = "system.web";

		/**
		 * Initializes a new instance of the <code>RowControlCollection</code>
		 * class.
		 *
		 * @param owner The <code>Control</code> that owns this
		 * collection.
		 */
		public RowControlCollection(Control owner)
		{
			super(owner);
		}

		/**
		 * Adds the specified child control to the
		 * <code>RowControlCollection</code> collection.
		 *
		 * @param child A <code>Control</code> to add to the
		 * collection.
		 *
		 * @exception ArgumentException A control other than a <code>TableRow</code>
		 * object is added to this collection.
		 */
		public void Add(Control child)
		{
			// Any child that is not a TableRow is rejected with a formatted message that names
			// Table and the child's type.
			if (child instanceof TableRow)
			{
				super.Add(child);
				return;
			}
			String str = HttpRuntime.FormatResourceString("Cannot_Have_Children_Of_Type", "Table", new string(child.GetType().get_Name()).ToString());
			throw new ArgumentException(str);
		}

		/**
		 * Adds the specified control to the specified index
		 * position in the <code>RowControlCollection</code>
		 * collection.
		 *
		 * @param index An <code>int</code> that indicates the location in
		 * the <code>RowControlCollection</code> object to add the control.
		 *
		 * @param child A <code>Control</code> object to add to the collection.
		 *
		 * @exception ArgumentException The overloaded
		 * <code>AddAt(int,
		 * Control)</code> method throws an exception if the
		 * <code>child</code> parameter is not of type
		 * <code>TableRow</code>.
		 */
		public void AddAt(int index, Control child)
		{
			if(child instanceof TableRow)
			{
				// Index handling is left to the base AddAt; only the child's type is checked here.
				super.AddAt(index, child);
			}
			else
			{
				throw new ArgumentException("Cannot_Have_Children_Of_Type Table" + new string(child.GetType().get_Name()).ToString());
			}
		}
	}
}
