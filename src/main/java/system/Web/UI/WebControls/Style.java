package system.Web.UI.WebControls;

import system.ArgumentException;
import system.ComponentModel.component;
import system.Drawing.ColorTranslator;
import system.Drawing.color;
import system.Globalization.CultureInfo;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;
import system.Web.UI.HtmlTextWriterStyle;
import system.Web.UI.IStateManager;
import system.Web.UI.StateBag;

/**
 * The Style class is a utility type that is used to render visual
 * properties to the client. It is used for all the style properties
 * exposed by web controls such as <code>HyperLink.ForeColor</code>
 * and <code>TextBox.Font</code>.
 * <p>
 * This is a multi-purpose class that is used for several different
 * kinds of style information: character style, paragraph style,
 * and table style. Therefore, not all the styles apply to all the
 * control types. For example, <code>Font</code> and <code>ForeColor</code>
 * only apply to character-formatted controls such as
 * <code>Label</code> or <code>TextBox</code>; not to control types
 * like <code>Image</code> or <code>Table</code>.
 * <p>
 * You can access <code>Style</code> objects directly, for example,
 * <code>DataGrid.HeaderStyle</code>, to override the default control
 * styles.
 * </p>
 */
public class Style extends component implements IStateManager
{
	/**
	 * Backing store for all property values; when null it is created on first use by
	 * get_ViewState.
	 */
	public StateBag statebag;
	public boolean marked;
	/**
	 * Bit mask of the PROP_* flags for properties that have been assigned, plus MARKED once any
	 * assignment happens while tracking; getters read the bag only when their bit is set.
	 */
	public int setBits;
	public FontInfo fontInfo;
	/**
	 * True only for the no-argument constructor; then this style saves, loads and tracks the whole
	 * bag itself.
	 */
	public boolean ownStateBag;
	public static String SetBitsKey;
	/**
	 * Lives in setBits, not in the marked field; it decides whether SaveViewState writes setBits
	 * into the bag.
	 */
	public static final int MARKED = 0x1;
	public static final int PROP_CSSCLASS = 0x2;
	public static final int PROP_FORECOLOR = 0x4;
	public static final int PROP_BACKCOLOR = 0x8;
	public static final int PROP_BORDERCOLOR = 0x10;
	public static final int PROP_BORDERWIDTH = 0x20;
	public static final int PROP_BORDERSTYLE = 0x40;
	public static final int PROP_HEIGHT = 0x80;
	public static final int PROP_WIDTH = 0x100;
	public static final int PROP_FONT_NAMES = 0x200;
	public static final int PROP_FONT_SIZE = 0x400;
	public static final int PROP_FONT_BOLD = 0x800;
	public static final int PROP_FONT_ITALIC = 0x1000;
	public static final int PROP_FONT_UNDERLINE = 0x2000;
	public static final int PROP_FONT_OVERLINE = 0x4000;
	public static final int PROP_FONT_STRIKEOUT = 0x8000;
	/**
	 * Appended after a comma to form the assembly-qualified name passed to Type.GetType.
	 */
	public static final String AN_iNET = "system.web";

	/**
	 * Initializes a new instance of the <code>Style</code> class.
	 */
	public Style()
	{
		// Passing null defers bag creation to get_ViewState; ownStateBag must be set afterwards
		// because the delegated constructor does not set it.
		this((StateBag)null);
		this.ownStateBag = true;
	}

	/**
	 * Initializes a new instance of the <code>Style</code> class with
	 * the specified <code>StateBag</code>. The <code>StateBag</code> is
	 * used to store the <code>Style</code>'s property values.
	 * Typically, this is the <code>ViewState</code> property of a
	 * <code>Control</code> object.
	 *
	 * @param bag The <code>StateBag</code> that holds a <code>Style</code>'s
	 * property values.
	 */
	public Style(StateBag bag)
	{
		// With an external bag the owner persists the bag itself, and this style adds only its set
		// bits under "_!SB".
		this.statebag = bag;
		this.marked = false;
		this.setBits = 0;
	}

	/**
	 * Initializes a new instance of the <code>Style</code> class
	 * backed by the specified proxy.
	 *
	 * @param rp The proxy passed on to the base class.
	 */
	public Style(TransparentProxy rp)
	{
		// Fields keep Java defaults here: no bag, not owned, not marked, no bits set.
		super(rp);
	}

	/**
	 * Puts the contents of the style into an <code>HtmlTextWriter</code>.
	 *
	 * @param writer An <code>HtmlTextWriter</code> that contains an output
	 * stream to render on the client.
	 */
	public void AddAttributesToRender(HtmlTextWriter writer)
	{
		this.AddAttributesToRender(writer, null);
	}

	/**
	 * Returns the contents of the style in an <code>HtmlTextWriter</code>. Typically, you
	 * use this method if you are creating a control that uses the
	 * <code>Style</code> class.
	 *
	 * @param writer An <code>HtmlTextWriter</code> that contains an output stream to render on the client.
	 * @param ownerControl The <code>WebControl</code> being rendered.
	 */
	public void AddAttributesToRender(HtmlTextWriter writer, WebControl ownerControl)
	{
		StateBag bag = this.get_ViewState();
		FontUnit unit;
		String[] names;
		// Each property is read from the bag only when its bit is set, so unset properties never
		// produce output.
		if (this.IsSet(PROP_CSSCLASS))
		{
			String css = (String)bag.get_Item("CssClass");
			// An empty class name is stored but writes no class attribute.
			if (css.length() > 0)
			{
				writer.AddAttribute(new HtmlTextWriterAttribute(10L), css); // class
			}
		}
		if (this.IsSet(PROP_FORECOLOR))
		{
			color color2 = (color)bag.get_Item("ForeColor");
			if (color2.get_IsEmpty() == false)
			{
				writer.AddStyleAttribute(new HtmlTextWriterStyle(6L), ColorTranslator.ToHtml(color2)); // color
			}
		}
		if (this.IsSet(PROP_BACKCOLOR))
		{
			color color3 = (color)bag.get_Item("BackColor");
			if (color3.get_IsEmpty() == false)
			{
				writer.AddStyleAttribute(new HtmlTextWriterStyle(0L), ColorTranslator.ToHtml(color3)); // background-color
			}
		}
		if (this.IsSet(PROP_BORDERCOLOR))
		{
			color color4 = (color)bag.get_Item("BorderColor");
			if (color4.get_IsEmpty() == false)
			{
				writer.AddStyleAttribute(new HtmlTextWriterStyle(3L), ColorTranslator.ToHtml(color4)); // border-color
			}
		}
		// Both getters return defaults when unset, BorderStyle 0 and Unit.Empty, so neither is
		// expected to be null.
		BorderStyle borderStyle = this.get_BorderStyle();
		Unit borderWidth = this.get_BorderWidth();
		if (borderWidth != null)
		{
			if (borderWidth.get_IsEmpty() == false)
			{
				writer.AddStyleAttribute(new HtmlTextWriterStyle(5L), borderWidth.ToString(CultureInfo.get_InvariantCulture())); // border-width
				// 0 means the border style is not set
				if (borderStyle.value__ == 0)
				{
					// A width with no style gets "solid": 2px writes
					// border-width:2px;border-style:solid, while 0px writes only border-width:0px.
					if (borderWidth.get_Value() != 0)
					{
						writer.AddStyleAttribute(new HtmlTextWriterStyle(4L), "solid"); // border-style
					}
				}
				else
				{
					// Format "G" writes the enum member name of the set style.
					Type t = Type.GetType("System.Web.UI.WebControls.BorderStyle," + AN_iNET, null);
					writer.AddStyleAttribute(new HtmlTextWriterStyle(4L), system.Enum.Format(t, borderStyle, "G"));
				}
			}
			else if ((borderStyle != null) && (borderStyle.value__ != 0))
			{
				// With an empty width, a style that is set is still written, but no border-width.
				Type t = Type.GetType("System.Web.UI.WebControls.BorderStyle," + AN_iNET, null);
				writer.AddStyleAttribute(new HtmlTextWriterStyle(4L), system.Enum.Format(t, borderStyle, "G"));
			}
		}
		FontInfo font = this.get_Font();
		// Names are joined with commas, so {"Arial", "Verdana"} becomes "Arial,Verdana".
		if ((names = font.get_Names()).length > 0)
		{
			writer.AddStyleAttribute(new HtmlTextWriterStyle(7L), Style.FormatStringArray(names, ',')); // font-family
		}
		if (((unit = font.get_Size()) != null) && (unit.get_IsEmpty() == false))
		{
			writer.AddStyleAttribute(new HtmlTextWriterStyle(8L), unit.ToString(CultureInfo.get_InvariantCulture())); // font-size
		}
		boolean b = font.get_Bold();
		if (b)
		{
			writer.AddStyleAttribute(new HtmlTextWriterStyle(10L), "bold"); // font-weight
		}
		b = font.get_Italic();
		if (b)
		{
			writer.AddStyleAttribute(new HtmlTextWriterStyle(9L), "italic"); // font-style
		}
		boolean underline = font.get_Underline();
		boolean overline = font.get_Overline();
		boolean strikeout = font.get_Strikeout();
		// Flags are concatenated in the fixed order underline, overline, line-through; underline
		// plus strikeout gives "underline line-through".
		String decoration = "";
		if (underline)
		{
			decoration = "underline";
		}
		if (overline)
		{
			decoration = decoration + " overline";
		}
		if (strikeout)
		{
			decoration = decoration + " line-through";
		}
		if (decoration.length() > 0)
		{
			writer.AddStyleAttribute(new HtmlTextWriterStyle(12L), decoration); // text-decoration
		}
		if (this.IsSet(PROP_HEIGHT))
		{
			Unit height = (Unit)bag.get_Item("Height");
			if (height.get_IsEmpty() == false)
			{
				writer.AddStyleAttribute(new HtmlTextWriterStyle(11L), height.ToString(CultureInfo.get_InvariantCulture())); // height
			}
		}
		if (this.IsSet(PROP_WIDTH))
		{
			Unit width = (Unit)bag.get_Item("Width");
			if (width.get_IsEmpty() == false)
			{
				writer.AddStyleAttribute(new HtmlTextWriterStyle(13L), width.ToString(CultureInfo.get_InvariantCulture())); // width
			}
		}
	}

	/**
	 * Copies the style properties of the specified
	 * <code>Style</code> into the current <code>Style</code> using a deep copy.
	 *
	 * @param s A <code>Style</code> to copy over the current <code>Style</code>.
	 */
	public void CopyFrom(Style s)
	{
		// Null or empty sources are ignored; only properties set on the source with non-empty
		// values overwrite, and the rest of this style is left as it was.
		if ((s != null) && (s.get_IsEmpty() == false))
		{
			// The font is copied unconditionally, before the other properties.
			this.get_Font().CopyFrom(s.get_Font());
			if (s.IsSet(PROP_CSSCLASS))
			{
				this.set_CssClass(s.get_CssClass());
			}
			if (s.IsSet(PROP_BACKCOLOR) && color.op_Inequality_Boolean(s.get_BackColor(), color.Empty))
			{
				this.set_BackColor(s.get_BackColor());
			}
			if (s.IsSet(PROP_FORECOLOR) && color.op_Inequality_Boolean(s.get_ForeColor(), color.Empty))
			{
				this.set_ForeColor(s.get_ForeColor());
			}
			if (s.IsSet(PROP_BORDERCOLOR) && color.op_Inequality_Boolean(s.get_BorderColor(), color.Empty))
			{
				this.set_BorderColor(s.get_BorderColor());
			}
			if (s.IsSet(PROP_BORDERWIDTH) && Unit.op_Inequality_Boolean(s.get_BorderWidth(), Unit.Empty))
			{
				this.set_BorderWidth(s.get_BorderWidth());
			}
			// The border style is copied whenever it is set, even when its value is 0.
			if (s.IsSet(PROP_BORDERSTYLE))
			{
				this.set_BorderStyle(s.get_BorderStyle());
			}
			if (s.IsSet(PROP_HEIGHT) && Unit.op_Inequality_Boolean(s.get_Height(), Unit.Empty))
			{
				this.set_Height(s.get_Height());
			}
			if (s.IsSet(PROP_WIDTH) && Unit.op_Inequality_Boolean(s.get_Width(), Unit.Empty))
			{
				this.set_Width(s.get_Width());
			}
		}
	}

	/**
	 * One element is returned as is, and an empty array gives "". The capacity is only an estimate
	 * from the first element, for example 5 chars times 3 names gives 15.
	 */
	private static String FormatStringArray(String[] arr, char delimiter)
	{
		String str = "";
		int length = arr.length;
		if (length == 1)
		{
			return arr[0];
		}
		if(length > 0)
		{
			system.Text.StringBuilder builder = new system.Text.StringBuilder(arr[0].length() * length);
			for (int i = 0; i < length; i++)
			{
				String part = arr[i].toString();
				if(i > 0)
				{
					builder.Append(delimiter);
				}
				builder.Append(part);
			}
			str = builder.ToString();
		}
		return str;
	}

	/**
	 * Determines whether the style's property identified by
	 * <code>propKey</code> has been set.
	 *
	 * @param propKey A value identifying the property.
	 * @return <code>true</code> if the specified property has been set; otherwise,
	 * <code>false</code>.
	 */
	public boolean IsSet(int propKey)
	{
		// propKey may combine several flags; the result is true if any one of them is set, so
		// IsSet(PROP_HEIGHT | PROP_WIDTH) is true when only the width is set.
		if ((this.setBits & propKey) == 0)
		{
			return false;
		}
		return true;
	}

	/**
	 * Restores <code>StateBag</code> changes saved to the view state of
	 * a <code>Style</code>.
	 *
	 * @param state An <code>Object</code> that contains the object state data
	 * to restore.
	 */
	public void LoadViewState(Object state)
	{
		// Only an owned bag is restored from the state; an external bag is restored by its owner.
		if (state != null && this.ownStateBag)
		{
			this.get_ViewState().LoadViewState(state);
		}
		// The field is tested directly so that a style without a bag does not create an empty one.
		if (this.statebag != null)
		{
			// The bag has to be loaded first, because the bits are read back from it under the key
			// written by SaveViewState.
			Object savedObj = this.get_ViewState().get_Item("_!SB");
			if (savedObj != null)
			{
				this.setBits = ((Integer)savedObj).intValue();
			}
		}
	}

	public void LoadViewState_IStateManager(Object state) 
	{
		this.LoadViewState(state);
	}

	/**
	 * Merges a style into this <code>Style</code> object. Properties that are
	 * already set keep their values unless those values are empty.
	 *
	 * @param s A <code>Style</code> object that contains style attributes to merge.
	 */
	public void MergeWith(Style s)
	{
		// When this style is empty, the source is copied whole. Otherwise the source fills only
		// properties that are unset here or set to an empty value.
		if ((s != null) && (s.get_IsEmpty() == false))
		{
			if (this.get_IsEmpty())
			{
				this.CopyFrom(s);
			}
			else
			{
				this.get_Font().MergeWith(s.get_Font());
				// CssClass and BorderStyle are taken only when unset here; an empty value set here
				// is kept.
				if (s.IsSet(PROP_CSSCLASS) && (this.IsSet(PROP_CSSCLASS) == false))
				{
					this.set_CssClass(s.get_CssClass());
				}
				if(s.IsSet(PROP_BACKCOLOR))
				{
					if(this.IsSet(PROP_BACKCOLOR))
					{
						if (color.op_Equality_Boolean(this.get_BackColor(), color.Empty))
						{
							this.set_BackColor(s.get_BackColor());
						}
					}
					else
					{
						this.set_BackColor(s.get_BackColor());
					}
				}
				if (s.IsSet(PROP_FORECOLOR))
				{
					if(this.IsSet(PROP_FORECOLOR))
					{
						if (color.op_Equality_Boolean(this.get_ForeColor(), color.Empty))
						{
							this.set_ForeColor(s.get_ForeColor());
						}
					}
					else
					{
						this.set_ForeColor(s.get_ForeColor());
					}
				}
				if (s.IsSet(PROP_BORDERCOLOR))
				{
					if(this.IsSet(PROP_BORDERCOLOR))
					{
						if (color.op_Equality_Boolean(this.get_BorderColor(), color.Empty))
						{
							this.set_BorderColor(s.get_BorderColor());
						}
					}
					else
					{
						this.set_BorderColor(s.get_BorderColor());
					}
				}
				if (s.IsSet(PROP_BORDERWIDTH))
				{
					if(this.IsSet(PROP_BORDERWIDTH))
					{
						if (Unit.op_Equality_Boolean(this.get_BorderWidth(), Unit.Empty))
						{
							this.set_BorderWidth(s.get_BorderWidth());
						}
					}
					else
					{
						this.set_BorderWidth(s.get_BorderWidth());
					}
				}
				if (s.IsSet(PROP_BORDERSTYLE) && (this.IsSet(PROP_BORDERSTYLE) == false))
				{
					this.set_BorderStyle(s.get_BorderStyle());
				}
				if (s.IsSet(PROP_HEIGHT))
				{
					if(this.IsSet(PROP_HEIGHT))
					{
						if (Unit.op_Equality_Boolean(this.get_Height(), Unit.Empty))
						{
							this.set_Height(s.get_Height());
						}
					}
					else
					{
						this.set_Height(s.get_Height());
					}
				}
				if (s.IsSet(PROP_WIDTH))
				{
					if(this.IsSet(PROP_WIDTH))
					{
						if(Unit.op_Equality_Boolean(this.get_Width(), Unit.Empty))
						{
							this.set_Width(s.get_Width());
						}
					}
					else
					{
						this.set_Width(s.get_Width());
					}
				}
			}
		}
	}

	/**
	 * Clears the contents of the <code>Style</code>.
	 */
	public void Reset()
	{
		// Only entries whose bit is set are removed. Without a bag, only the bits are cleared.
		if (this.statebag != null)
		{
			if (this.IsSet(PROP_CSSCLASS))
			{
				this.get_ViewState().Remove("CssClass");
			}
			if (this.IsSet(PROP_BACKCOLOR))
			{
				this.get_ViewState().Remove("BackColor");
			}
			if (this.IsSet(PROP_FORECOLOR))
			{
				this.get_ViewState().Remove("ForeColor");
			}
			if (this.IsSet(PROP_BORDERCOLOR))
			{
				this.get_ViewState().Remove("BorderColor");
			}
			if (this.IsSet(PROP_BORDERWIDTH))
			{
				this.get_ViewState().Remove("BorderWidth");
			}
			if (this.IsSet(PROP_BORDERSTYLE))
			{
				this.get_ViewState().Remove("BorderStyle");
			}
			if (this.IsSet(PROP_HEIGHT))
			{
				this.get_ViewState().Remove("Height");
			}
			if (this.IsSet(PROP_WIDTH))
			{
				this.get_ViewState().Remove("Width");
			}
			this.get_Font().Reset();
		}
		// This also clears MARKED, so the next save writes no bits until a property is set again
		// while tracking.
		this.setBits = 0;
	}

	/**
	 * Saves the current view state of the <code>Style</code>.
	 *
	 * @return An <code>Object</code> that contains the current property
	 * values of the <code>Style</code>.
	 */
	public Object SaveViewState()
	{
		// The bits are stored only once a property has been set during tracking. With an external
		// bag this returns null, because the owner saves that bag.
		if (this.statebag != null)
		{
			if (this.IsSet(MARKED))
			{
				this.get_ViewState().set_Item("_!SB", new Integer(this.setBits));
			}
			if (this.ownStateBag)
			{
				return this.get_ViewState().SaveViewState();
			}
		}
		return null;
	}

	public Object SaveViewState_IStateManager() 
	{
		return this.SaveViewState();
	}

	/**
	 * MARKED is added only while tracking, so values assigned before tracking starts do not cause
	 * the bits to be saved.
	 */
	public void SetBit(int bit)
	{
		this.setBits |= bit;
		if (this.get_IsTrackingViewState())
		{
			this.setBits |= MARKED;
		}
	}

	/**
	 * Tracks changes to the view state of the <code>Style</code>.
	 */
	public void TrackViewState()
	{
		// If the bag does not exist yet, get_ViewState creates it here and it is then tracked.
		if (this.ownStateBag)
		{
			this.get_ViewState().TrackViewState();
		}
		this.marked = true;
	}

	public void TrackViewState_IStateManager()
	{
		this.TrackViewState();
	}

	/**
	 * Gets or sets the background color of the <code>Style</code>.
	 *
	 * @return A <code>Color</code> that indicates the background color of Web server
	 * controls. Colors may be represented by standard HTML color
	 * names.
	 */
	public color get_BackColor()
	{
		if (this.IsSet(PROP_BACKCOLOR))
		{
			return (color)this.get_ViewState().get_Item("BackColor");
		}
		return color.Empty;
	}

	/**
	 * Gets or sets the border color of the <code>Style</code>.
	 *
	 * @return A <code>Color</code> that indicates the border color of Web server
	 * controls. Colors may be represented by standard HTML color
	 * names.
	 */
	public color get_BorderColor()
	{
		if (this.IsSet(PROP_BORDERCOLOR))
		{
			return (color)this.get_ViewState().get_Item("BorderColor");
		}
		return color.Empty;
	}

	/**
	 * Gets or sets the border line style of the <code>Style</code>.
	 *
	 * @return One of the <code>BorderStyle</code> values. the
	 * default is <code>BorderStyle.NotSet</code>.
	 */
	public BorderStyle get_BorderStyle()
	{
		if (this.IsSet(PROP_BORDERSTYLE))
		{
			return (BorderStyle)this.get_ViewState().get_Item("BorderStyle");
		}
		// A fresh value 0 is returned on each call when the property is unset.
		return new BorderStyle(0L);
	}

	/**
	 * Gets or sets the border width of the <code>Style</code>.
	 *
	 * @return The width of the <code>Style</code>'s border. The default is
	 * <code>Unit.Empty</code>.
	 */
	public Unit get_BorderWidth()
	{
		if (this.IsSet(PROP_BORDERWIDTH))
		{
			return (Unit)this.get_ViewState().get_Item("BorderWidth");
		}
		return Unit.Empty;
	}

	/**
	 * Gets or sets a value indicating which cascading style sheet
	 * rule to use to render the <code>Style</code>.
	 *
	 * @return The CSS class name. The default is an empty string.
	 */
	public String get_CssClass()
	{
		if (this.IsSet(PROP_CSSCLASS))
		{
			return (String)this.get_ViewState().get_Item("CssClass");
		}
		return "";
	}

	/**
	 * Gets the font properties associated with the <code>Style</code>.
	 *
	 * @return A <code>FontInfo</code> that contains the font style properties of the
	 * <code>Style</code>.
	 */
	public FontInfo get_Font()
	{
		if (this.fontInfo == null)
		{
			// Created once and kept; it receives this style as its owner.
			this.fontInfo = new FontInfo(this);
		}
		return this.fontInfo;
	}

	/**
	 * Gets or sets the foreground color (typically the color of the
	 * text) of the <code>Style</code>.
	 *
	 * @return A <code>Color</code> that indicates the foreground color of Web server
	 * controls. Colors may be represented by standard HTML color
	 * names.
	 */
	public color get_ForeColor()
	{
		if (this.IsSet(PROP_FORECOLOR))
		{
			return (color)this.get_ViewState().get_Item("ForeColor");
		}
		return color.Empty;
	}

	/**
	 * Gets or sets the height of the <code>Style</code>.
	 *
	 * @return The height of the <code>Style</code>. The default is
	 * <code>Unit.Empty</code>.
	 */
	public Unit get_Height()
	{
		if (this.IsSet(PROP_HEIGHT))
		{
			return (Unit)this.get_ViewState().get_Item("Height");
		}
		return Unit.Empty;
	}

	/**
	 * Gets a value indicating whether the style is empty.
	 *
	 * @return <code>true</code> if the style has not been defined; otherwise, <code>false</code>.
	 */
	public boolean get_IsEmpty()
	{
		// Any bit counts, including MARKED.
		if(this.setBits == 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Gets a value indicating whether the view state of the
	 * <code>Style</code> is being tracked.
	 *
	 * @return <code>true</code> if the view state of the <code>Style</code> is being
	 * tracked; otherwise, <code>false</code>.
	 */
	public boolean get_IsTrackingViewState()
	{
		return this.marked;
	}

	public boolean get_IsTrackingViewState_IStateManager()
	{
		return this.get_IsTrackingViewState();
	}

	/**
	 * Gets a dictionary of state information that allows you to save and restore
	 * the view state of a <code>Style</code>.
	 *
	 * @return The <code>StateBag</code> holding the property values.
	 */
	public StateBag get_ViewState()
	{
		if (this.statebag == null)
		{
			this.statebag = new StateBag(false);
			// A bag created after tracking has started begins tracking at once, so later
			// assignments are recorded.
			if (this.get_IsTrackingViewState())
			{
				this.statebag.TrackViewState();
			}
		}
		return this.statebag;
	}

	/**
	 * Gets or sets the width of the <code>Style</code>.
	 * @return The width of the <code>Style</code>. The default is
	 * <code>Unit.Empty</code>.
	 */
	public Unit get_Width()
	{
		if(this.IsSet(PROP_WIDTH))
		{
			return (Unit)this.get_ViewState().get_Item("Width");
		}
		return Unit.Empty;
	}

	/**
	 * Sets the background color of the <code>Style</code>.
	 *
	 * @param value Color that indicates the background color of Web server
	 * controls. Colors may be represented by standard HTML color
	 * names.
	 */
	public void set_BackColor(color value)
	{
		// The value is stored before the bit is set, so a getter that sees the bit also finds the
		// entry.
		this.get_ViewState().set_Item("BackColor", value);
		this.SetBit(PROP_BACKCOLOR);
	}

	/**
	 * Sets the border color of the <code>Style</code>.
	 *
	 * @param value Color that indicates the border color of Web server
	 * controls. Colors may be represented by standard HTML color
	 * names.
	 */
	public void set_BorderColor(color value)
	{
		this.get_ViewState().set_Item("BorderColor", value);
		this.SetBit(PROP_BORDERCOLOR);
	}

	/**
	 * Sets the border line style of the <code>Style</code>.
	 *
	 * @param value One of the <code>BorderStyle</code> values.
	 */
	public void set_BorderStyle(BorderStyle value)
	{
		// valid border styles range from 0 (not set) to 9
		if(value.value__ < 0 || value.value__ > 9)
		{
			throw new ArgumentException();
		}
		this.get_ViewState().set_Item("BorderStyle", value);
		this.SetBit(PROP_BORDERSTYLE);
	}

	/**
	 * Sets the border width of the <code>Style</code>.
	 *
	 * @param value width of the <code>Style</code>'s border.
	 */
	public void set_BorderWidth(Unit value)
	{
		// a border width cannot use a percentage unit
		if(value.get_Type().value__ == UnitType.Percentage.value__)
		{
			// The value is rejected before anything is stored, so the old width and bit stay
			// unchanged.
			throw new ArgumentException();
		}
		this.get_ViewState().set_Item("BorderWidth", value);
		this.SetBit(PROP_BORDERWIDTH);
	}

	/**
	 * Sets a value indicating which cascading style sheet
	 * rule to use to render the <code>Style</code>.
	 *
	 * @param value The CSS class name.
	 */
	public void set_CssClass(String value)
	{
		if (value == null)
		{
			// Null is rejected; an empty string is accepted but writes nothing when rendered.
			throw new ArgumentException();
		}
		this.get_ViewState().set_Item("CssClass", value);
		this.SetBit(PROP_CSSCLASS);
	}

	/**
	 * Sets the foreground color (typically the color of the
	 * text) of the <code>Style</code>.
	 *
	 * @param value Color that indicates the foreground color of Web server
	 * controls. Colors may be represented by standard HTML color
	 * names.
	 */
	public void set_ForeColor(color value)
	{
		this.get_ViewState().set_Item("ForeColor", value);
		this.SetBit(PROP_FORECOLOR);
	}

	/**
	 * Returns a <code>String</code> that represents the current
	 * <code>Style</code>.
	 *
	 * @return A <code>String</code> that represents the current
	 * <code>Style</code>.
	 */
	public String ToString()
	{
		// Always returns an empty string, whatever is set.
		return "";
	}
	
	/**
	 * Sets the height of the <code>Style</code>.
	 *
	 * @param value The height of the <code>Style</code>.
	 */
	public void set_Height(Unit value)
	{
		this.get_ViewState().set_Item("Height", value);
		this.SetBit(PROP_HEIGHT);
	}

	/**
	 * Sets the width of the <code>Style</code>.
	 *
	 * @param value width of the <code>Style</code>.
	 */
	public void set_Width(Unit value)
	{
		this.get_ViewState().set_Item("Width", value);
		this.SetBit(PROP_WIDTH);
	}
}
