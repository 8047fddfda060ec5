/*
 * A server control for a textarea element whose text is kept as the container's inner HTML. It
 * accepts only literal parsed children and writes its name attribute from the control's UniqueID.
 * LoadPostData_IPostBackDataHandler compares the posted value with the current one and stores it
 * when it differs. When that returns true, RaisePostDataChangedEvent_IPostBackDataHandler invokes
 * the handlers registered through add_ServerChange under the shared event key.
 */
package system.Web.UI.HtmlControls;

import system.ArgumentNullException;
import system.Collections.Specialized.NameValueCollection;
import system.Delegate;
import system.EventArgs;
import system.Web.HttpException;
import system.Web.HttpUtility;
import system.Web.UI.DataBoundLiteralControl;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.IPostBackDataHandler;
import system.Web.UI.LiteralControl;
import system.eventHandler;
import system.object;

public class HtmlTextArea extends HtmlContainerControl implements IPostBackDataHandler {
	
     /**
      * Key into the control's event list; add_ServerChange, remove_ServerChange, OnPreRender and
      * OnServerChange must all use this same key to see the same handlers.
      */
     private final String HtmlTextArea = "HtmlTextArea";
     
     public static final String AN_iNET = "system.web";
     
     public HtmlTextArea()
     {
        super("textarea");
    }

    public void AddParsedSubObject( Object obj )    
    {        
        if (obj == null)            
            throw new ArgumentNullException();        
        
        // The object is tried as a LiteralControl first, then as a DataBoundLiteralControl. Any
        // other type fails both casts and ends in an HttpException whose message carries the
        // object's type name.
        try{            
            super.AddParsedSubObject((LiteralControl) obj);            
            return;        
        } 
        catch (Exception e) {            
            try { 
                super.AddParsedSubObject((DataBoundLiteralControl) obj);                
                return;           
            } 
            catch (Exception ex) {
            	
                throw new HttpException("Cannot_Have_Children_Of_TypeHtmlTextArea"+ ((object)obj).GetType().get_Name().toString());          
            }        
        }    
    }
    
    public void OnPreRender()    
    {        
        // With no ServerChange handler registered and the control enabled, the "value" view-state
        // entry is marked not dirty.
        boolean noHandler = Delegate.op_Equality_Boolean(super.get_Events().get_Item(HtmlTextArea), null);        
        
        if (noHandler && !super.get_Disabled()) 
        {            
            super.get_ViewState().SetItemDirty("value", false);        
        }    
    }
    
    public void OnServerChange(EventArgs e) 
    {        
    	eventHandler evHandler = ((eventHandler) super.get_Events().get_Item(HtmlTextArea));        
    	
        if (evHandler != null) {            
            evHandler.Invoke(this, e);        
        }    
    }
    
    public void RenderAttributes(HtmlTextWriter writer)
    {
        if (writer == null)
            throw new ArgumentNullException();

        // The name attribute is written from UniqueID, then any "name" in the attribute collection
        // is removed before the base call renders the remaining attributes.
        writer.WriteAttribute("name", get_RenderedNameAttribute());
        super.get_Attributes().Remove("name");
        
        super.RenderAttributes(writer);
    }

    public void set_Cols(int cols) 
    {   
        super.get_Attributes().set_Item("cols",new Integer(cols).toString());
    }
    
    public int get_Cols()
    {
        String cols = super.get_Attributes().get_Item("cols");
        
        // -1 means no cols attribute is set; a non-numeric stored value makes parseInt throw
        // NumberFormatException.
        if (cols == null)
            return -1;
        
        return Integer.parseInt(cols);
    }
    
    public void set_Rows(int rows) 
    {
        super.get_Attributes().set_Item("rows",new Integer(rows).toString());
    }
    
    public int get_Rows() 
    {
        String rows = super.get_Attributes().get_Item("rows");
        
        if (rows == null)
            return -1;
        
        return Integer.parseInt(rows);
    }
    
    public String get_Name() 
    {
        return super.get_UniqueID();
    }
    
    public void set_Value(String value) 
    {
        // The value lives only in the inner HTML, so get_Value returns whatever was last stored
        // there.
        super.set_InnerHtml(value);
    }
    
    public String get_Value()
    {
        return super.get_InnerHtml();
    }
    
    public void set_Name(String value) 
    {
    }
    
    public String get_RenderedNameAttribute() 
    {
        return get_Name();
    }
    
    public boolean LoadPostData_IPostBackDataHandler(String postDataKey, NameValueCollection postCollection) 
    {
        if (postCollection == null) 
        {
            throw new ArgumentNullException();
        }
        
        // The first posted value is HTML-encoded before the comparison. For example, a post of
        // "a<b" becomes "a&lt;b", and if the current value already equals that, the method returns
        // false and no change event follows.
        String value = get_Value(); 
        String[] temp = postCollection.GetValues(postDataKey);
        String values = temp[0];
        String encodedValues = HttpUtility.HtmlEncode(values);
        
        if (value != null && value.equals(encodedValues))
        {
            return false; 
        }
        
        // Any exception from storing the value is swallowed, and the method still returns true.
        try
        {
            set_Value(HttpUtility.HtmlEncode(values));
            
        } catch (Exception e) { }
        
        return true; 
    }
    
    public void RaisePostDataChangedEvent_IPostBackDataHandler() 
    {
        // Handlers receive this control as the sender and EventArgs.Empty as the arguments.
        OnServerChange(EventArgs.Empty);      
    }
    
    public void add_ServerChange(eventHandler handler) 
    {        
        super.get_Events().AddHandler(HtmlTextArea, handler);
    }
    
    public void remove_ServerChange(eventHandler handler) 
    {  
        super.get_Events().RemoveHandler(HtmlTextArea, handler);
    }
    
    public String ToString() 
    {
        return "System.Web.UI.HtmlControls.HtmlTextArea";
    }
}
