/*
 * Six hooks in pre and post pairs for attributes, events and properties; each one receives an
 * IDictionary and returns nothing.
 */
package system.ComponentModel.Design;

import system.Collections.IDictionary;

public interface IDesignerFilter 
{
	String AN_iNET = "system";

	void PostFilterAttributes_IDesignerFilter(IDictionary  attributes);
	
	void PostFilterEvents_IDesignerFilter(IDictionary  events);
	
	void PostFilterProperties_IDesignerFilter(IDictionary  properties);
	
	void PreFilterAttributes_IDesignerFilter(IDictionary  attributes);
	
	void PreFilterEvents_IDesignerFilter(IDictionary  events);
	
	void PreFilterProperties_IDesignerFilter(IDictionary  properties);
}
