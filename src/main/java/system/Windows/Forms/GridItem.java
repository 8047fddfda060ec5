/*
 * Abstract node of a property-grid item tree: subclasses supply the label, value, descriptor,
 * parent, child items, item type and expansion state.
 */
package system.Windows.Forms;

import system.ComponentModel.PropertyDescriptor;
import system.Objectpeer;

public abstract class GridItem
 extends Objectpeer 
{						
	public	abstract boolean get_Expandable();
	public	abstract boolean get_Expanded();
	public	abstract void set_Expanded(boolean expanded);
	public	abstract GridItemCollection get_GridItems();
	public	abstract GridItemType get_GridItemType();
	public	abstract String get_Label();
	public	abstract GridItem get_Parent();
	public	abstract PropertyDescriptor get_PropertyDescriptor();
	public	abstract boolean Select();
	public	abstract Object get_Value();
	
	/**
	 * Compares this item's value with obj, not the item itself; a null value throws
	 * NullPointerException.
	 */
	public boolean Equals(Object obj)
	{
	 return this.get_Value().equals(obj);
	} 

	public	String ToString()
	{
	  return("system.Windows.Forms.GridItem"); 
	}
	
	public static final String AN_iNET = "system.windows.forms";
}
