/*
 * Tags a toolbox item with a filter string and a filter type; equality needs both to match, while
 * Match checks only the string, and a type id joining the class name and the string is built once
 * and cached.
 */
package system.ComponentModel;

import system.Attribute;
import system.string;

public final class ToolboxItemFilterAttribute extends Attribute {

    static public final String AN_iNET = "system";
    
    private String filterString;
    private ToolboxItemFilterType filterType;
    private String typeId;

    public ToolboxItemFilterAttribute() {
    	super();
    }

    public ToolboxItemFilterAttribute(String filString, ToolboxItemFilterType filType) {
    	super();
       // A null filter becomes the empty string, so the string comparisons in Equals and Match
       // have a value to work on.
       if (filString == null) {
          filString = "";
       }
       filterString = filString;
       filterType = filType;
    }

    public ToolboxItemFilterAttribute(String filterString) {
       // The filter type defaults to Allow.
       this(filterString, ToolboxItemFilterType.Allow);
    }

    public boolean Equals(Object obj) {
       if (obj instanceof ToolboxItemFilterAttribute) {
          ToolboxItemFilterAttribute attr = (ToolboxItemFilterAttribute)obj;
          // Filter types are compared by their value__ numbers rather than by reference.
          if (attr != null && attr.get_FilterType().value__ == get_FilterType().value__ && attr.get_FilterString().equals(get_FilterString())) {
             return true;
          }
       }
       return false;
    }

    public int GetHashCode() {
        return new string(filterString).GetHashCode();
    }

    public boolean Match(Object obj) {
       if (obj instanceof ToolboxItemFilterAttribute) {
          ToolboxItemFilterAttribute attr = (ToolboxItemFilterAttribute)obj;
          if (attr.equals(null)) return false;
          if (attr.get_FilterString().equals(get_FilterString())) return true;
       }
       return false;
    }

    public String get_FilterString() {
        return filterString;
    }

    public ToolboxItemFilterType get_FilterType() {
       return filterType;
    }

    public Object get_TypeId() {
       if (typeId == null) {
    	   // The class full name and the filter string are joined with no separator, so a filter
    	   // "Web" is appended directly after the name.
    	   typeId = String.valueOf(String.valueOf(GetType().get_FullName())) + String.valueOf(String.valueOf(filterString));
          return typeId;
       }
       return typeId;
    }	
	
}
