/*
 * Declares a UITypeEditor subclass with two constructors, one without arguments and one taking a
 * Type. Both throw NotSupportedException when sysinfo.UNSUPPORT is true and otherwise do nothing;
 * the Type argument is ignored.
 */
package system.ComponentModel.Design;

import system.Drawing.Design.UITypeEditor;
import system.NotSupportedException;
import system.Type;

import utils.sysinfo;

public class CollectionEditor 
	extends UITypeEditor
{			
	public static final String AN_iNET="system.design";
	
//============================================================================<init>	
	
	public CollectionEditor() 
	{		
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
	}
	
	
	public CollectionEditor (Type type) 
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
		
		
	}
//---------------------------------------------------------------------------<init>
	
}
//-----------------------------------------------------------<END>-CollectionEditor
