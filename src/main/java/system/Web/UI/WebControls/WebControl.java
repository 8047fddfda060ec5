/*
 * Base for controls that render one HTML element, named either by a tag key or by a custom tag
 * name. Render calls RenderBeginTag, RenderContents and RenderEndTag in that order. RenderBeginTag
 * first adds the id, access key, disabled, tab index, tooltip, style and custom attributes.
 * Property values live in the inherited ViewState, while a bit vector records which of them were
 * set. The Style and the attribute StateBag are created lazily and begin tracking at creation if
 * the control already tracks. SaveViewState packs base state and attribute state into a Pair, and
 * LoadViewState unpacks it and rebuilds the flags from the keys present.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.BOolean;
import system.Collections.IEnumerator;
import system.Drawing.color;
import system.Globalization.NumberFormatInfo;
import system.Int32;
import system.Type;
import system.Web.UI.AttributeCollection;
import system.Web.UI.Control;
import system.Web.UI.CssStyleCollection;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;
import system.Web.UI.HtmlTextWriterTag;
import system.Web.UI.IAttributeAccessor;
import system.Web.UI.INamingContainer;
import system.Web.UI.Pair;
import system.Web.UI.StateBag;
import system.Web.Util.SimpleBitVector32;

public class WebControl extends Control implements IAttributeAccessor
{


	public static final String	AN_iNET		="system.web";

	// bits: 1 style state pending, 2 disabled, 4 Enabled changed, 8 AccessKey set,
	// 16 ToolTip set, 32 TabIndex set, 128 naming container
	private	SimpleBitVector32 flags;
	/**
	 * Null until get_Attributes or LoadViewState needs it. While it is null, rendering and saving
	 * skip custom attributes.
	 */
	private	StateBag	attrState;
	/**
	 * Null until get_ControlStyle first runs. The style getters below check ControlStyleCreated so
	 * that a read does not create it.
	 */
	private	Style	controlStyle;
	/**
	 * RenderBeginTag falls back to tagName when this key is null or Unknown.
	 */
	private	HtmlTextWriterTag tagKey ;
	private	String	tagName;
	/**
	 * Wraps attrState and is cached after its first creation in get_Attributes.
	 */
	private	AttributeCollection attrColl;

	public	WebControl(HtmlTextWriterTag tkey)
	{
		this.tagKey		=	tkey;
		if(this.flags==null)
			this.flags	=	new	SimpleBitVector32(128);
		// Bit 128 is also set explicitly when the subclass implements INamingContainer.
		if(this instanceof INamingContainer)
		{
			this.flags.set_Item(128,true);
		}
	}	
	public	WebControl(String tagname)
	{
		// Pairs key 0 with the caller's custom tag name.
		this.tagKey	=	new HtmlTextWriterTag(0);
		this.tagName	=	tagname;
		if(this.flags==null)
			this.flags	=	new	SimpleBitVector32(128);
		if(this instanceof INamingContainer)
		{
			this.flags.set_Item(128,true);
		}
	}	
	public	WebControl()
	{
		// The default constructor uses tag key 76.
		this(new HtmlTextWriterTag(76));
	}	

	public	void	AddAttributesToRender(HtmlTextWriter writer)
	{
		String text;
		int tabIndex;
		// The id attribute is written only when an ID is set, and its value is ClientID rather
		// than ID.
		if(super.get_ID()!=null)
		{
			writer.AddAttribute(new HtmlTextWriterAttribute(17),super.get_ClientID());
		}
		text=this.get_AccessKey();
		if(text.length()>0)
		{	writer.AddAttribute(new HtmlTextWriterAttribute(0),text);	}
		if(!this.get_Enabled())
		{	writer.AddAttribute(new HtmlTextWriterAttribute(13),"disabled");}
		tabIndex=this.get_TabIndex();
		// A tab index is rendered only when positive, so 0 (the unset default) writes nothing. The
		// invariant format makes 5 become "5" in any culture.
		if(tabIndex>0)
		{
			writer.AddAttribute(new	HtmlTextWriterAttribute(32),(new Int32(tabIndex)).ToString(NumberFormatInfo.get_InvariantInfo()));
		}
		text	=	this.get_ToolTip();
		if((text!=null)&&(text.length()>0))
		{
			writer.AddAttribute(new HtmlTextWriterAttribute(34),text);
		}
		// ControlStyleCreated is checked first so that rendering never creates a style just to
		// find it empty.
		if((this.get_ControlStyleCreated())&&(!this.get_ControlStyle().get_IsEmpty()))
		{
			this.get_ControlStyle().AddAttributesToRender(writer,this);
		}
		// Custom attributes are added last, each key with its stored value.
		if(this.attrState!=null)
		{
			AttributeCollection attributes=this.get_Attributes();
			IEnumerator keys	=	attributes.get_Keys().GetEnumerator_IEnumerable();
			while (keys != null)
			{
				if (!keys.MoveNext_IEnumerator())
				{
					break;
				}
				String key = (String)keys.get_Current_IEnumerator();
				writer.AddAttribute(key, attributes.get_Item(key));
			}
		}

	}
	public	void	ApplyStyle(Style style)
	{
		// A null or empty style is ignored; otherwise it is copied into this control's style,
		// creating that style if needed.
		if((style!=null)&&(!style.get_IsEmpty()))
		{
			this.get_ControlStyle().CopyFrom(style);
		}
	}
	public	void	CopyBaseAttributes(WebControl controlSrc)
	{
		// Access key, tooltip and tab index are copied only when the source's flag shows they were
		// set. A disabled source always disables this control, and every custom attribute is
		// copied afterwards.
		if(controlSrc.flags.get_Item(8))
			
			this.set_AccessKey(controlSrc.get_AccessKey());
			if(!controlSrc.get_Enabled())
				this.set_Enabled(false);
		if(controlSrc.flags.get_Item(16))
			
			this.set_ToolTip(controlSrc.get_ToolTip());
		if(controlSrc.flags.get_Item(32))
			
			this.set_TabIndex(controlSrc.get_TabIndex());

		IEnumerator keys	=	controlSrc.get_Attributes().get_Keys().GetEnumerator_IEnumerable();

		while (keys.MoveNext_IEnumerator())
		{
			String key = (String)keys.get_Current_IEnumerator();
			this.get_Attributes().set_Item(key, controlSrc.get_Attributes().get_Item(key));
		}
	}
	public	Style	CreateControlStyle()
	{
		// The new Style is given this control's ViewState bag.
		return	new	Style(super.get_ViewState());
	}
	public	void	LoadViewState(Object savedState)
	{
		Pair pair;
		if(savedState!=null)
		{
			// savedState is the Pair built by SaveViewState: First holds base state and Second
			// holds attribute state.
			pair=(Pair)savedState;
			super.LoadViewState(pair.First);
			if(!this.get_ControlStyleCreated())
			{
				// If the style is not yet created, the "_!SB" key decides the path: when present,
				// the style is created and loaded now; when absent, bit 1 is set and
				// get_ControlStyle loads the style later.
				if(super.get_ViewState().get_Item("_!SB")!=null)
				{
					this.get_ControlStyle().LoadViewState(null);
				}
				else
				{
					this.flags.set_Item(1, true);
				}

			}
			else
			{
				this.get_ControlStyle().LoadViewState(null);
			}
			if(pair.Second!=null)
			{
				if(this.attrState==null)
				{
					// The bag is created and set to tracking before it loads, so later changes are
					// recorded.
					this.attrState	=	new	StateBag(true);
					this.attrState.TrackViewState();
				}
				this.attrState.LoadViewState(pair.Second);
			}
		}
		// This runs even when savedState is null, and rebuilds the disabled and changed bits from
		// "Enabled". It accepts either a java Boolean or a BOolean.
		Object enabled	=	super.get_ViewState().get_Item("Enabled");
		if (enabled != null)
		{
			boolean disabled = false;
			if (enabled instanceof Boolean)
			{
				if (!((Boolean)enabled))
				{
					disabled = true;
				}
			}
			else if ((enabled instanceof BOolean) && !((BOolean)enabled).value)
			{
				disabled = true;
			}
			this.flags.set_Item(2, disabled);
			this.flags.set_Item(4, true);
		}

		// The presence of the key alone is enough to set the flag, which the getters then rely on.
		if(super.get_ViewState().Contains_IDictionary("AccessKey"))
		{	this.flags.set_Item(8,true);}

		if(super.get_ViewState().Contains_IDictionary("TabIndex"))
		{	this.flags.set_Item(32,true);}

		if(super.get_ViewState().Contains_IDictionary("ToolTip"))
		{	this.flags.set_Item(16,true);}


	}
	public	void	MergeStyle(Style style)
	{
		if(style==null)
			return;
		if(!style.get_IsEmpty())
		{
			this.get_ControlStyle().MergeWith(style);
		}
		return;
	}
	public	void	Render(HtmlTextWriter writer)
	{
		this.RenderBeginTag(writer);
		this.RenderContents(writer);
		this.RenderEndTag(writer);
	}
	public	void	RenderBeginTag(HtmlTextWriter writer)
	{
		HtmlTextWriterTag tag;
		this.AddAttributesToRender(writer);
		tag=this.get_TagKey();
		// A missing or Unknown key makes the begin tag use tagName instead.
		if((tag!=null)&&(tag.value__!=HtmlTextWriterTag.Unknown.value__))
		{
			writer.RenderBeginTag(tag);
		}
		else
		{
			writer.RenderBeginTag(this.tagName);
		}

	}
	public	void	RenderContents(HtmlTextWriter writer)
	{
		super.Render(writer);
	}
	public	void	RenderEndTag(HtmlTextWriter writer)
	{
		writer.RenderEndTag();
	}
	public	Object	SaveViewState()
	{
		Object baseState,attributeState;
		Pair	pair	=	null;
		// "Enabled" is written only when bit 4 records a change; it holds the inverse of the
		// disabled bit.
		if(this.flags.get_Item(4))
		{
			Boolean enabled = false;
			if (!this.flags.get_Item(2))
			{
				enabled = true;
			}
			super.get_ViewState().set_Item("Enabled",new Boolean(enabled));
		}
		if(this.get_ControlStyleCreated())
		{
			// The style's SaveViewState runs before the base state is captured.
			this.get_ControlStyle().SaveViewState();
		}
		baseState	=	super.SaveViewState();
		attributeState	=	null;
		if(this.attrState!=null)
		{
			attributeState	=	this.attrState.SaveViewState();
		}
		// When neither part has state the method returns null rather than an empty Pair.
		if((baseState!=null)||(attributeState!=null))
		{
			pair	=	new	Pair(baseState,attributeState);
		}
		return	pair;
	}
	/******************* 实现接口 ************************/

	public	String	GetAttribute_IAttributeAccessor(String name)
	{
		// Reads the bag directly and returns null without creating it when no attributes exist.
		Object value;
		if(this.attrState!=null)
		{
			value	=	this.attrState.get_Item(name);
			return	(String)value;
		}
		return	null;
	
	}
	public	void	SetAttribute_IAttributeAccessor(String name, String value)
	{
		// get_Attributes creates the bag on demand, so setting always succeeds.
		this.get_Attributes().set_Item(name, value);
	}
	public	void	TrackViewState()
	{
		super.TrackViewState();
		// Tracking starts only for a style or bag that already exists; ones created later start
		// tracking in their own getters.
		if(this.get_ControlStyleCreated())
		{
			this.get_ControlStyle().TrackViewState();
		}
		if(this.attrState!=null)
		{
			this.attrState.TrackViewState();
		}
		
	}
	/*********************属性**************************/
	public	String	get_AccessKey()
	{
		String accessKey;
		Object value;
		
		// Returns "" unless bit 8 is set and the stored value is non-null; get_TabIndex and
		// get_ToolTip follow the same pattern.
		if(this.flags!=null)
		{
			if(this.flags.get_Item(8))
			{
				value=super.get_ViewState().get_Item("AccessKey");
				if(value!=null)
				{
					accessKey=(String)value;
					return	accessKey;
				}
			}
		}
		return	"";
		
	}
	public	AttributeCollection get_Attributes()
	{
		if(this.attrColl==null)
		{
			if(this.attrState==null)
			{
				this.attrState=new StateBag(true);
				// A bag created after tracking has begun must track at once, or its changes would
				// not be saved.
				if(super.get_IsTrackingViewState())
				{
					this.attrState.TrackViewState();
				}
			}
			this.attrColl=new AttributeCollection(this.attrState);
		}
		return	this.attrColl;
	}
	public	color	get_BackColor()
	{
		// These style getters return defaults such as color.Empty or Unit.Empty instead of
		// creating a style.
		if(this.get_ControlStyleCreated())
			return	this.get_ControlStyle().get_BackColor();
		return	color.Empty;
	}
	public	color	get_BorderColor()
	{
		if(this.get_ControlStyleCreated())
			return	this.get_ControlStyle().get_BorderColor();
		return	color.Empty;
		
	}
	public	BorderStyle	get_BorderStyle()
	{
		if(this.get_ControlStyleCreated())
			return	this.get_ControlStyle().get_BorderStyle();
		return	new	BorderStyle(0);
		
	}
	public	Unit	get_BorderWidth()
	{
		if(this.get_ControlStyleCreated())
			return	this.get_ControlStyle().get_BorderWidth();
		return	Unit.Empty;
	}
	public	Style	get_ControlStyle()
	{
		if(this.controlStyle==null)
		{
			// The style comes from the overridable CreateControlStyle, then starts tracking if
			// needed and applies any load that LoadViewState left pending through bit 1.
			this.controlStyle=this.CreateControlStyle();
				if(super.get_IsTrackingViewState())
				{
					this.controlStyle.TrackViewState();
				}
				if((this.flags!=null)&&(this.flags.get_Item(1)))
				{
					this.flags.set_Item(1,false);
					this.controlStyle.LoadViewState(null);
				}
		}
		return	this.controlStyle;
	}
	public	boolean	get_ControlStyleCreated()
	{
			
		if(this.controlStyle==null)
		{
			return	false;
		}
		else
		{
			return true;
		}
		
	}
	public	String	get_CssClass()
	{
		
		
		if(this.get_ControlStyleCreated())
			return	this.get_ControlStyle().get_CssClass();
		return	"";
	}
	public	boolean	get_Enabled()
	{
		if(this.flags!=null)
		{
			if(!this.flags.get_Item(2))
				return	true;
			else
				return	false;
		}
		return	true;
	}
	public	FontInfo	get_Font()
	{
		
		// Unlike the getters above, this creates the style when it does not exist.
		return	this.get_ControlStyle().get_Font();
	}

	public	color	get_ForeColor()
	{
		if(this.get_ControlStyleCreated())
			return	this.get_ControlStyle().get_ForeColor();
		return	color.Empty;
	}
	public	Unit	get_Height()
	{
		if(this.get_ControlStyleCreated())
			return	this.get_ControlStyle().get_Height();
		return	Unit.Empty;
	}
	public	CssStyleCollection 	get_Style()
	{
		
		// Reading Style creates the attribute bag if needed.
		return	this.get_Attributes().get_CssStyle();
	}
	public	short	get_TabIndex()
	{
		Object value;
		
		if(this.flags!=null)
		{
			if(this.flags.get_Item(32))
			{
				value=super.get_ViewState().get_Item("TabIndex");
				if(value!=null)
					return	(Short)value;
			}
		}
		return	0;	
	}
	public	HtmlTextWriterTag get_TagKey()
	{
		return this.tagKey;
	}
	public	String	get_TagName()
	{
		
		if((this.tagName==null)&&(this.tagKey!=null))
		{
			// Derived once from the tag key's enum name, lowercased, then cached.
			this.tagName=system.Enum.Format(Type.GetType("System.Web.UI.HtmlTextWriterTag,system.web",null), this.tagKey, "G").toLowerCase();
		}
		return	this.tagName;
	}
	public	String	get_ToolTip()
	{
		String s;
		
		s="";
		if(this.flags!=null)
		{
			if(this.flags.get_Item(16))
			{
				s=(String)super.get_ViewState().get_Item("ToolTip");
				if(s!=null)
					return	s;
			}
		}
		else
		{
			s=(String)super.get_ViewState().get_Item("ToolTip");
			return	s;
		}
		return	"";
		
	}
	public	Unit	get_Width()
	{
		if(this.get_ControlStyleCreated())
			return	this.get_ControlStyle().get_Width();
		return	Unit.Empty;
	}
	public	void	set_AccessKey(String value)
	{
		
		
		super.get_ViewState().set_Item("AccessKey",value);
		this.flags.set_Item(8,true);
	}
	public	void	set_BackColor(color value)
	{
		
		this.get_ControlStyle().set_BackColor(value);
	}
	public	void	set_BorderColor(color value)
	{
		
		this.get_ControlStyle().set_BorderColor(value);
	}
	public	void	set_BorderStyle	(BorderStyle value)
	{
		
		this.get_ControlStyle().set_BorderStyle(value);
	}
	public	void	set_BorderWidth	(Unit value)
	{	
		// Negative values throw ArgumentException while zero is allowed; Height and Width follow
		// the same rule.
		if(value.get_Value()>=0)
		{
			
			this.get_ControlStyle().set_BorderWidth(value);
		}
		else
		{	throw	new ArgumentException();}
	}
	public	void	set_CssClass(String value)
	{
		
		this.get_ControlStyle().set_CssClass(value);
	}
	public	void	set_Enabled	(boolean value)
	{
		boolean	flag1;
		
		
		if(!this.flags.get_Item(2))
			flag1=true;
		else
			flag1=false;
		// Acts only when the value differs. The change bit is set only while tracking, so a change
		// made before tracking is not written by SaveViewState.
		if(flag1!=value)
		{
			flag1=false;
			if(!value)
				flag1=true;
			this.flags.set_Item(2,flag1);
			if(super.get_IsTrackingViewState())
				this.flags.set_Item(4,true);
		}
	}
	public	void	set_ForeColor(color value)
	{
		
		this.get_ControlStyle().set_ForeColor(value);
	}
	public	void	set_Height	(Unit value)
	{
		if(value.get_Value()>=0)
		{
			
			this.get_ControlStyle().set_Height(value);
		}
		else
		{	throw	new ArgumentException();}
	}
	public	void	set_TabIndex(short value)
	{
		
		Short iobj=new Short(value);
		super.get_ViewState().set_Item("TabIndex",iobj);
			this.flags.set_Item(32,true);
	}
	public	void	set_ToolTip	(String value)	
	{
		
		super.get_ViewState().set_Item("ToolTip",value);
		this.flags.set_Item(16,true);
	}
	public	void	set_Width	(Unit value)
	{	
		if(value.get_Value()>=0)
		{
			
			this.get_ControlStyle().set_Width(value);
		}
		else
		{	throw	new ArgumentException();}
	}
	public	void Init_WebControl_RelyOn_Old(WebControl Old)
	{
		// Shares references rather than copies: the attribute collection, bag and style are the
		// same objects as Old's, so later changes show in both. tagKey and flags are not taken.
		this.attrColl=Old.get_Attributes();
		this.attrState=Old.attrState;

		
		this.controlStyle=Old.controlStyle;
		this.tagName=Old.get_TagName();
	}
}
