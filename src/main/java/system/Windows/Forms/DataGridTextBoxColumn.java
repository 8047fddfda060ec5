/*
 * Displays bound property values as cell text and writes edited text back to the bound property.
 * Paint fills the cell background, picking alternating, selection or plain colours, and then draws
 * the text through a JLabel and CellRendererPane that the grid owns. It outlines the cell when
 * grid lines are solid. setColumnValueAtRow turns text into the wrapper type named by the
 * property's type, and changeValueToString turns a stored value back into text for display. A
 * hidden multiline text box is built in the full constructor and added to the grid's controls once
 * a grid is assigned.
 */
package system.Windows.Forms;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.CellRendererPane;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import system.BYte;
import system.Char;
import system.ComponentModel.PropertyDescriptor;
import system.DBNull;
import system.DOuble;
import system.DateTime;
import system.Decimal;
import system.Drawing.Brush;
import system.Drawing.Size;
import system.Drawing.graphics;
import system.Drawing.rectangle;
import system.IFormatProvider;
import system.Int16;
import system.Int32;
import system.Int64;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SByte;
import system.Single;
import system.TimeSpan;
import system.UInt16;
import system.UInt32;
import system.UInt64;

public class DataGridTextBoxColumn extends DataGridColumnStyle
{
	public static final String AN_iNET = "system.windows.forms";

	/**
	 * Borderless, multiline, hidden edit box built by the full constructor; it stays null when the
	 * object is built through the TransparentProxy constructor.
	 */
	private TextBox textBox = null;
	private String format = null;
	private IFormatProvider iFormatProvider = null;

	public DataGridTextBoxColumn()
	{
		// Because null cannot be a boolean, this(null, null) can only match the
		// (PropertyDescriptor, String) overload, so it ends in the full constructor with no
		// descriptor, no format and isDefault false.
		this(null, null);

	}

	public DataGridTextBoxColumn(TransparentProxy rp)
	{
		// Only the base class is set up here, so the text box and format are not initialised.
		super(rp);
	}

	public DataGridTextBoxColumn(PropertyDescriptor pd)
	{
		this(pd, null, false);

	}

	public DataGridTextBoxColumn(PropertyDescriptor pd, boolean isDefault)
	{
		this(pd, null, isDefault);
	}

	public DataGridTextBoxColumn(PropertyDescriptor pd, String formatString)
	{
		this(pd, formatString, false);
	}

	public DataGridTextBoxColumn(PropertyDescriptor pd, String formatString, boolean isDefault)
	{

		super(pd, isDefault);
		format = null;
		textBox = new DataGridTextBox();
		// The edit box gets border style value 0, takes several lines, treats Enter as input text,
		// and starts hidden.
		textBox.set_BorderStyle(new BorderStyle(0L));
		textBox.set_Multiline(true);
		textBox.set_AcceptsReturn(true);
		textBox.set_Visible(false);
		set_Format(formatString);

	}

	public String get_Format()
	{
		return format;
	}

	public void set_Format(String value)
	{
		format = value;

	}

	public IFormatProvider get_FormatInfo()
	{
		return iFormatProvider;
	}

	public void set_FormatInfo(IFormatProvider value)
	{
		iFormatProvider = value;

	}

	public TextBox get_TextBox()
	{
		return textBox;
	}

	protected void Abort(int rowNum)
	{
	}

	protected boolean Commit(CurrencyManager dataSource, int rowNum)
	{
		return false;
	}

	protected void ConcedeFocus()
	{
	}

	protected void Edit(CurrencyManager cm, int rowNum,
		rectangle rect, boolean readOnly, String instantText, boolean cellIsVisible)
	{
	}

	protected void Edit(CurrencyManager cm, int rowNum, rectangle rect, boolean readOnly)
	{
	}

	protected void Edit(CurrencyManager cm, int rowNum, rectangle rect, boolean readOnly, String instantText)
	{
	}

	protected void EnterNullValue()
	{
	}

	/**
	 * The height is fixed at 16 whatever the content, and the preferred height and size below
	 * return the same 16 regardless of value.
	 */
	protected int GetMinimumHeight()
	{

		return 16;
	}

	protected int GetPreferredHeight(graphics g, Object value)
	{
		return 16;
	}

	protected Size GetPreferredSize(graphics g, Object value)
	{
		return new Size(16, 16);
	}

	protected void HideEditBox()
	{
		textBox.set_Visible(false);
	}

	/**
	 * Picks the conversion from the full name of the bound property's type and stores the result
	 * on the row object from cm.get_Item(rowNum). For example, type "System.Int32" and text "42"
	 * give Integer.parseInt 42, wrapped in Int32 and passed to pd.SetValue. Any unlisted type name
	 * stores the raw string. A NumberFormatException is printed and leaves the row unchanged,
	 * while other exceptions reach the caller.
	 */
	public void setColumnValueAtRow(CurrencyManager cm, int rowNum, String value)
	{

		try
		{
			String typeName;
			typeName = this.pd.get_PropertyType().get_FullName();
			if (typeName.equals("System.Int32"))
			{
				int intvalue = Integer.parseInt(value);
				Int32 int32value = new Int32(intvalue);

				this.pd.SetValue(cm.get_Item(rowNum), int32value);
			}
			else if (typeName.equals("System.Decimal"))
			{
				Decimal decimal = Decimal.Parse(value);
				this.pd.SetValue(cm.get_Item(rowNum), decimal);
			}
			else if (typeName.equals("System.DateTime"))
			{
				DateTime dateTime = DateTime.Parse(value);
				// A null parse result is not written, so the row keeps its old date.
				if (dateTime != null)
				{
					this.pd.SetValue(cm.get_Item(rowNum), dateTime);
				}
			}
			else if (typeName.equals("System.TimeSpan"))
			{
				TimeSpan timeSpan = TimeSpan.FromString(value);
				this.pd.SetValue(cm.get_Item(rowNum), timeSpan);
			}
			else if (typeName.equals("System.Char"))
			{
				// Only single-character text is accepted; for example, "ab" or "" returns without
				// touching the row.
				if (value.length() != 1)
					return;

				char c = Char.Parse(value);
				Char ch = new Char(c);
				this.pd.SetValue(cm.get_Item(rowNum), ch);
			}
			else if (typeName.equals("System.Double"))
			{
				double d = DOuble.Parse(value);
				DOuble dbl = new DOuble(d);
				this.pd.SetValue(cm.get_Item(rowNum), dbl);
			}
			else if (typeName.equals("System.Int16"))
			{
				short s = Int16.Parse(value);
				Int16 int16 = new Int16(s);
				this.pd.SetValue(cm.get_Item(rowNum), int16);
			}
			else if (typeName.equals("System.Int64"))
			{
				long l = Int64.Parse(value);
				Int64 int64 = new Int64(l);
				this.pd.SetValue(cm.get_Item(rowNum), int64);
			}
			else if (typeName.equals("System.SByte"))
			{
				byte b = SByte.Parse(value);
				SByte sbyte = new SByte(b);
				this.pd.SetValue(cm.get_Item(rowNum), sbyte);
			}
			else if (typeName.equals("System.Single"))
			{
				float f = Single.Parse(value);
				Single single = new Single(f);
				this.pd.SetValue(cm.get_Item(rowNum), single);
			}
			else if (typeName.equals("System.UInt16"))
			{

				int i = UInt16.Parse(value);
				// The parsed int is narrowed to short before wrapping, so 65535 is passed as the
				// short bit pattern -1.
				UInt16 u = new UInt16((short) i);
				this.pd.SetValue(cm.get_Item(rowNum), u);
			}
			else if (typeName.equals("System.UInt32"))
			{
				long l = UInt32.Parse(value);
				// The parsed long is narrowed to int, so 4294967295 is passed as int -1.
				UInt32 u32 = new UInt32((int) l);
				this.pd.SetValue(cm.get_Item(rowNum), u32);
			}
			else if (typeName.equals("System.UInt64"))
			{
				long l = UInt64.Parse(value);
				UInt64 u64 = new UInt64(l);
				this.pd.SetValue(cm.get_Item(rowNum), u64);
			}
			else
			{
				this.pd.SetValue(cm.get_Item(rowNum), value);
			}
		}
		catch (NumberFormatException nfe)
		{
			nfe.printStackTrace();
		}

	}

	/**
	 * Null and DBNull both give the empty string. Other values are matched on their exact runtime
	 * class name, ignoring case, and formatted with their own ToString. Paint catches DBNull
	 * before calling this so it can show NullText instead.
	 */
	public static String changeValueToString(Object obj)
	{
		if (obj == null)
			return "";

		if (obj instanceof system.DBNull)
		{
			return "";
		}
		// Matching on the class name instead of instanceof means a subclass of a listed type, or a
		// plain java.lang.Integer, falls through to the fallback text.
		String className = obj.getClass().getName();
		if (className.equalsIgnoreCase("java.lang.String"))
		{
			return (String) obj;
		}
		else if (className.equalsIgnoreCase("system.Int32"))
		{
			Int32 value = (Int32) obj;
			return value.ToString();
		}
		else if (className.equalsIgnoreCase("system.DateTime"))
		{
			DateTime dateTime = (DateTime) obj;
			return dateTime.ToString();
		}
		else if (className.equalsIgnoreCase("system.BYte"))
		{
			BYte value = (BYte) obj;
			return value.ToString();
		}
		else if (className.equalsIgnoreCase("system.Char"))
		{
			Char c = (Char) obj;
			return c.ToString();

		}
		else if (className.equalsIgnoreCase("system.DOuble"))
		{
			DOuble d = (DOuble) obj;
			return d.ToString();
		}
		else if (className.equalsIgnoreCase("system.Int16"))
		{
			Int16 value = (Int16) obj;
			return value.ToString();
		}
		else if (className.equalsIgnoreCase("system.Int64"))
		{
			Int64 value = (Int64) obj;
			return value.ToString();
		}
		else if (className.equalsIgnoreCase("system.SByte"))
		{
			SByte value = (SByte) obj;
			return value.ToString();
		}
		else if (className.equalsIgnoreCase("system.Single"))
		{
			Single value = (Single) obj;
			return value.ToString();
		}
		else if (className.equalsIgnoreCase("system.TimeSpan"))
		{
			TimeSpan value = (TimeSpan) obj;
			return value.ToString();
		}
		else if (className.equalsIgnoreCase("system.UInt16"))
		{
			UInt16 value = (UInt16) obj;
			return value.ToString();
		}
		else if (className.equalsIgnoreCase("system.UInt32"))
		{
			UInt32 value = (UInt32) obj;
			return value.ToString();
		}
		else if (className.equalsIgnoreCase("system.UInt64"))
		{
			UInt64 value = (UInt64) obj;
			return value.ToString();
		}
		else if (className.equalsIgnoreCase("system.Decimal"))
		{
			Decimal value = (Decimal) obj;
			return value.ToString();
		}
		return "Type not be supported";
	}

	protected  void UpdateUI(CurrencyManager source, int rowNum, String  instantText)
    {}
	protected  void Paint(graphics G, rectangle bounds, CurrencyManager source, int rowNum)
	{
		// Both shorter overloads chain to the seven-argument version with alignToRight false and
		// null brushes.
		Paint(G, bounds, source, rowNum, false) ;
	}
	protected  void Paint(graphics G, rectangle bounds, CurrencyManager source, int rowNum, boolean alignToRight)
	{
		Paint(G, bounds, source, rowNum, null, null, alignToRight);
	}
	protected  void Paint(graphics dotnetGraphics, rectangle r, CurrencyManager cm, int row, Brush foreBrush, Brush backBrush, boolean alignToRight)
	{

		// With no grid there are no colours and no shared label, so nothing is drawn.
		if (this.dataGrid == null)
			return;

		Graphics g = dotnetGraphics.Value;
		Rectangle rect = new Rectangle();
		rect.x = r.x;
		rect.y = r.y;
		rect.width = r.width;
		rect.height = r.height;

		// Odd rows use the alternating colour when one is set; for example, row 3 gets it and row
		// 4 does not. The selection check comes afterwards, so a selected row always ends up with
		// the selection colour.
		if (this.dataGrid != null && this.dataGrid.get_AlternatingBackColor() != null && row % 2 == 1)
		{
			g.setColor(this.dataGrid.getAlternatingBackColor_UI());
		}
		else
		{
			g.setColor(this.dataGrid.getBackColor_UI());
		}

		if (this.dataGrid.IsSelected(row))
		{
			g.setColor(this.dataGrid.getSelectionBackColor_UI());
		}
		g.fillRect(rect.x, rect.y, rect.width, rect.height);
		// The label and renderer pane are shared by every cell of the grid. Size, font,
		// foreground, alignment and text are therefore all reset on each paint, so nothing carries
		// over from the last cell drawn.
		JLabel label = this.dataGrid.hDataGrid.hGrid.jlabel;
		CellRendererPane cellRendererPane = this.dataGrid.hDataGrid.hGrid.rendererPane;
		label.setSize(rect.width, rect.height);
		label.setFont(new java.awt.Font("Courier", java.awt.Font.PLAIN, 13));
		label.setForeground(this.dataGrid.getForeColor_UI());

		if (this.dataGrid.IsSelected(row))
		{
			label.setForeground(this.dataGrid.getSelectionForeColor_UI());
		}
		HorizontalAlignment ha = get_Alignment();
		// Alignment is compared by the enum's underlying value, and any value other than Left,
		// Center or Right falls back to left.
		if (ha.value__ == ((system.Enum) HorizontalAlignment.Left).value__)
		{
			label.setHorizontalAlignment(SwingConstants.LEFT);
		}
		else
			if (ha.value__ == ((system.Enum) HorizontalAlignment.Center).value__)
			{
				label.setHorizontalAlignment(SwingConstants.CENTER);
			}
			else
				if (ha.value__ == ((system.Enum) HorizontalAlignment.Right).value__)
				{
					label.setHorizontalAlignment(SwingConstants.RIGHT);
				}
				else
				{
					label.setHorizontalAlignment(SwingConstants.LEFT);
				}

		Object value;
		// The new-row placeholder is refilled with the plain back colour, which overrides the
		// alternating and selection fills above, and it shows empty text.
		if (row == this.dataGrid.hDataGrid.hRowHeader.getNewRowIndex())
		{
			g.setColor(this.dataGrid.getBackColor_UI());
			g.fillRect(rect.x, rect.y, rect.width, rect.height);
			value = "";
		}
		else
		{
			value = GetColumnValueAtRow(cm, row);
		}

		String text = "";
		if (value instanceof DBNull)
		{
			text = get_NullText();
		}
		else
		{
			text = changeValueToString(value);
		}
		label.setText(text);
		// The grid panel is passed as the parent the label is painted into, at the cell rectangle.
		cellRendererPane.paintComponent(g, label, this.dataGrid.hDataGrid, rect);

		if (((system.Enum) this.dataGrid.get_GridLineStyle()).value__ == ((system.Enum) DataGridLineStyle.Solid).value__)
		{
			g.setColor(this.dataGrid.getGridLineColor_UI());
			// The AWT drawRect spans width+1 by height+1 pixels, so the outline's right and bottom
			// edges touch the neighbouring cells.
			g.drawRect(rect.x, rect.y, rect.width, rect.height);
		}

	}
	protected  void PaintText(graphics g, rectangle bounds, String text, boolean alignToRight)
	{
		PaintText(g, bounds, text, null, null, alignToRight);
	}
	/**
	 * Unlike Paint, this version always uses the plain back and fore colours and takes its
	 * alignment only from alignToRight. The label is read from the grid before any null check, so
	 * dataGrid must already be set.
	 */
	protected  void PaintText(graphics dotnetGraphics, rectangle r, String text, Brush foreBrush, Brush backBrush, boolean alignToRight)
	{
		JLabel label = this.dataGrid.hDataGrid.hGrid.jlabel;
		CellRendererPane cellRendererPane = this.dataGrid.hDataGrid.hGrid.rendererPane;
		label.setText(text);

		Graphics g = dotnetGraphics.Value;

		Rectangle rect = new Rectangle(r.x, r.y, r.width, r.height);

		if (this.dataGrid != null)
		{
			// clear the cell with the background before drawing the text
			g.setColor(this.dataGrid.getBackColor_UI());
			g.fillRect(rect.x, rect.y, rect.width, rect.height);
			label.setForeground(this.dataGrid.getForeColor_UI());
		}

		if (alignToRight)
		{
			label.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		else
		{
			label.setHorizontalAlignment(SwingConstants.LEFT);
		}

		cellRendererPane.paintComponent(g, label, this.dataGrid.hDataGrid, rect);


	}

	protected  void SetDataGridInColumn(DataGrid value)
	{
		// A null grid is ignored; otherwise the edit box becomes a child control of the grid.
		if (value == null)
		{
			return;
		}
		value.get_Controls().Add(this.textBox);
	}

}
