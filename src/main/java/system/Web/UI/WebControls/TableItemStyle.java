/*
 * Extends Style with horizontal align, vertical align and wrap. Each is stored in ViewState under
 * its own key and marked by a bit (65536, 131072, 262144) that its getter tests; without the bit
 * the getter returns the default 0, 0 or true. Setters write the value and set the bit. Rendering
 * emits attributes only for non-default values, and CopyFrom, MergeWith and Reset extend the base
 * versions to cover these three properties.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;
import system.Web.UI.StateBag;

public class TableItemStyle extends Style 
{
	public static final String AN_iNET = "system.web";

	public TableItemStyle(StateBag bag)
    {
    	super(bag);
    }
    
    public TableItemStyle()
    {
    	
    }
 
	public TableItemStyle(TransparentProxy rp){
		super(rp);
		
	}
  
    public  void AddAttributesToRender(HtmlTextWriter writer,WebControl  owner)
    {
    	super.AddAttributesToRender(writer,owner);
    	// Wrap true, the default, writes nothing; only false adds the nowrap attribute.
    	if(!get_Wrap())
    	{
    		writer.AddAttribute(new HtmlTextWriterAttribute(21L),"nowrap");
    	}
    	HorizontalAlign horizonAlign = get_HorizontalAlign();
    	// A value of 0 is the unset default and writes no attribute; any other value is written
    	// with the value's ToString.
    	if((horizonAlign.value__) != 0)
    	{
    		writer.AddAttribute(new HtmlTextWriterAttribute(1L),horizonAlign.ToString());
    	}
    	VerticalAlign verticalAlign = get_VerticalAlign();
    	if((verticalAlign.value__) != 0)
    	{
    		writer.AddAttribute(new HtmlTextWriterAttribute(36L), verticalAlign .ToString());
    	}
    }
    
    
    
    public void CopyFrom(Style s)
    {
    	// Nothing is copied from a null or empty style. If s is not a TableItemStyle, the cast
    	// throws inside the try, the catch discards the exception, and only the base properties
    	// end up copied.
    	if((s != null) && (!(s.get_IsEmpty()))){
    	super.CopyFrom(s);
    	try
    	{
    		TableItemStyle ts =(TableItemStyle)s;
    		if (ts .IsSet(65536))
    			set_HorizontalAlign(ts .get_HorizontalAlign());
    		if (ts .IsSet(131072))
    			set_VerticalAlign(ts .get_VerticalAlign());
    		if (ts .IsSet(262144))
    			set_Wrap(ts .get_Wrap());
    	}
    	 catch(Exception e)
         {
         }
    }
    }
    
    public void MergeWith(Style s){
    	if (s == null || s.get_IsEmpty())
    		return;

    	// An empty style takes everything from s. Otherwise only properties not already set here
    	// are filled in, so existing values win over those in s.
    	if (super.get_IsEmpty()) {
    		CopyFrom(s);
    		return;
    	}

    	super.MergeWith(s);

    	if (s instanceof TableItemStyle) {
    		TableItemStyle ts = (TableItemStyle) s;
    		if (ts .IsSet(65536) && !super.IsSet(65536))
    			set_HorizontalAlign(ts .get_HorizontalAlign());
    		if (ts .IsSet(131072) && !super.IsSet(131072))
    			set_VerticalAlign(ts .get_VerticalAlign());
    		if (ts .IsSet(262144) && !super.IsSet(262144))
    			set_Wrap(ts .get_Wrap());
    	}
    }
    
    public void Reset()
    {
    	// Removes the ViewState entry for each property whose bit is set before the base Reset
    	// runs.
    	if (super.IsSet(65536))
    		super.get_ViewState().Remove("HorizontalAlign");
    	if (super.IsSet(131072))
    		super.get_ViewState().Remove("VerticalAlign");
    	if (super.IsSet(262144))
    		super.get_ViewState().Remove("Wrap");
    	super.Reset();
    }

    public  HorizontalAlign get_HorizontalAlign()
    {
    	if (IsSet(65536))
    			return (HorizontalAlign)super.get_ViewState() .get_Item("HorizontalAlign");
    		else
    			return new HorizontalAlign(0L);
    }
    
    public  VerticalAlign get_VerticalAlign()
    {
    	if (IsSet(131072))
    			return (VerticalAlign)super.get_ViewState() .get_Item("VerticalAlign");
    		else
    			return new VerticalAlign(0L);
    }
    
    public boolean get_Wrap()
    {
    	if (IsSet(262144))
    			return (Boolean) super.get_ViewState() .get_Item("Wrap");
    		else
    			return true;
    }

    public void set_HorizontalAlign(HorizontalAlign value)
    {
    	if ((((value.value__) < 0) && (value.value__ > 4)))
    		throw new ArgumentException();
    	super.get_ViewState() .set_Item("HorizontalAlign", value);
        SetBit(65536);
    }

    public void set_VerticalAlign(VerticalAlign value)
    {
    	if ((((value.value__) < 0) && (value.value__ > 3)))
    		throw new ArgumentException();
    	super.get_ViewState() .set_Item("VerticalAlign", value);
        SetBit(131072);
    }
    
    public void set_Wrap(boolean value)
    {
    	
    		super.get_ViewState() .set_Item("Wrap", new Boolean (value));
    		SetBit(262144);
        
    }
}
