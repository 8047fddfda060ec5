/*
 * Names the toolbox item type a component uses, keeping the name as text and resolving it to a
 * Type only when first asked; equality and hashing both go by that name.
 */
package system.ComponentModel;

import system.ArgumentException;
import system.Attribute;
import system.Type;
import system.exception;
import system.string;

public class ToolboxItemAttribute extends Attribute {

	static public final String AN_iNET = "system";
    
    public static final ToolboxItemAttribute Default = new ToolboxItemAttribute("System.Drawing.Design.ToolboxItem, System.Drawing, Version=1.0.5000.0, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a");
    /**
     * Built with false, so its name stays null and reads back as the empty string.
     */
    public static final ToolboxItemAttribute None = new ToolboxItemAttribute(false);
    private Type toolboxItemType;
    private String toolboxItemTypeName;

    public ToolboxItemAttribute() {
    }
    public ToolboxItemAttribute(Type toolbItemType) {
    	toolboxItemType = toolbItemType;
    	// The name is the type's full name followed by a fixed assembly suffix; a null type throws
    	// when get_FullName is called on it.
    	toolboxItemTypeName = toolbItemType.get_FullName() + ", System, Version=1.0.5000.0, Culture=neutral," + " PublicKeyToken=b77a5c561934e089";
    }
    public ToolboxItemAttribute(String name) {
    	toolboxItemTypeName = name;
    }

    public ToolboxItemAttribute(boolean defaultType) {
    	if (defaultType) {
    		toolboxItemTypeName = "System.Drawing.Design.ToolboxItem, System.Drawing, Version=1.0.5000.0, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a";
    	}
    }
    public boolean Equals(Object obj) {
       if (obj instanceof ToolboxItemAttribute) {
          ToolboxItemAttribute attr = (ToolboxItemAttribute)obj;
          // Names are read through the getter, so two attributes without a name compare equal as
          // empty strings.
          if (attr!=null) return (attr.get_ToolboxItemTypeName().equals(get_ToolboxItemTypeName()));
          return false;
       }
       else {
          return false;
       }
    }
    public int GetHashCode() {
       // Without a name, the hash falls back to the base implementation.
       if (toolboxItemTypeName!=null) return new string(toolboxItemTypeName).GetHashCode();
       else
       return super.GetHashCode();
    }

    public boolean IsDefaultAttribute() {
       return Equals(Default);
    }

    public Type get_ToolboxItemType() {
       if (toolboxItemType == null && toolboxItemTypeName != null) {
          try {
          	 // Only the text before the first comma is used as the type name, so "A.B, Lib" gives
          	 // "A.B"; the resolved type is cached in the field.
          	 String[] f = string.Split(toolboxItemTypeName,new char[]{','});
             toolboxItemType = Type.GetType(f[0], true, "System.Drawing");
          }
          catch (exception e) {
             // A library exception from the lookup is rethrown as an ArgumentException that names
             // the type string and carries the cause.
             throw new ArgumentException(String.valueOf(String.valueOf(toolboxItemTypeName)) + " Failed to create ToolboxItem of type: ", e);
          }
       }
       return toolboxItemType;
    }
    public String get_ToolboxItemTypeName() {       
       if (toolboxItemTypeName == null) {
          return "";
       }
       else {
          return toolboxItemTypeName;
       }
    }

}
