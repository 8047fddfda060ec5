/*
 * Base value editor whose defaults change nothing: editing returns the value as given, the edit
 * style is None, painting is reported unsupported and painting draws nothing. The overloads
 * without a context pass null to the context-taking versions, so overriding the context-taking
 * versions changes both. Class initialization runs static_inet, which registers with
 * TypeDescriptor a table that maps several types to editor type names.
 */
package system.Drawing.Design;

import system.Collections.hashtable;
import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.TypeDescriptor;
import system.Drawing.graphics;
import system.Drawing.rectangle;
import system.IServiceProvider;
import system.Objectpeer;
import system.RuntimeTypeHandle;
import system.Type;

public class UITypeEditor extends Objectpeer {
    public static final String AN_iNET = "system.drawing";
    static{
    	static_inet();
    }
    static void static_inet() {
    	hashtable properties = null;
    	properties = new hashtable();
    	// Each entry maps a type, looked up by name through a handle, to an assembly-qualified
    	// editor type name. IList and ICollection share one editor name, as do the byte array and
    	// Stream.
    	properties.set_Item(Type.GetTypeFromHandle(new RuntimeTypeHandle("system.DateTime")), "System.ComponentModel.Design.DateTimeEditor, System.Design, Version=1.0.5000.0, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a");
    	properties.set_Item(Type.GetTypeFromHandle(new RuntimeTypeHandle("system.array")), "System.ComponentModel.Design.ArrayEditor, System.Design, Version=1.0.5000.0, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a");
    	properties.set_Item(Type.GetTypeFromHandle(new RuntimeTypeHandle("system.Collections.IList")), "System.ComponentModel.Design.CollectionEditor, System.Design, Version=1.0.5000.0, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a");
    	properties.set_Item(Type.GetTypeFromHandle(new RuntimeTypeHandle("system.Collections.ICollection")), "System.ComponentModel.Design.CollectionEditor, System.Design, Version=1.0.5000.0, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a");
    	properties.set_Item(Type.GetTypeFromHandle(new RuntimeTypeHandle("system.BYte[]")), "System.ComponentModel.Design.BinaryEditor, System.Design, Version=1.0.5000.0, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a");
    	properties.set_Item(Type.GetTypeFromHandle(new RuntimeTypeHandle("system.IO.Stream")), "System.ComponentModel.Design.BinaryEditor, System.Design, Version=1.0.5000.0, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a");
    	properties.set_Item(Type.GetTypeFromHandle(new RuntimeTypeHandle("system.string[]")), "System.Windows.Forms.Design.StringArrayEditor, System.Design, Version=1.0.5000.0, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a");
    	// Hands the table to TypeDescriptor under the type of this class itself.
    	TypeDescriptor.AddEditorTable(Type.GetTypeFromHandle(new RuntimeTypeHandle("system.Drawing.Design.UITypeEditor")), properties);
    }
    
    public Object EditValue(IServiceProvider provider, Object value){
    	return this.EditValue(null, provider, value);
    }
    
    public Object EditValue(ITypeDescriptorContext context, IServiceProvider provider, Object value){
        return value;
    }
    public UITypeEditorEditStyle GetEditStyle(){
        return this.GetEditStyle(null);
    }
    public boolean GetPaintValueSupported(){
        return this.GetPaintValueSupported(null);
    }

    public boolean GetPaintValueSupported(ITypeDescriptorContext context){
        return false;
    }
    public UITypeEditorEditStyle GetEditStyle(ITypeDescriptorContext context){
        return UITypeEditorEditStyle.None;
    }

    /**
     * Copies bounds through MemberwiseClone, so changes made to the event's bounds do not reach
     * the caller's rectangle. A null bounds fails here with NullPointerException, and a null
     * canvas throws ArgumentNullException from the event-args constructor.
     */
    public void PaintValue(Object value, graphics canvas, rectangle bounds){
    	this.PaintValue(new PaintValueEventArgs(null, value, canvas, (rectangle) bounds.MemberwiseClone()));
    }

    public void PaintValue(PaintValueEventArgs e){
    }
}
