/*
 * Holds one stored value and a flag saying whether DataStore may serve it under related format
 * names; DataStore makes one per format key.
 */
package system.Windows.Forms;

import system.Objectpeer;

public class DataStoreEntry extends Objectpeer
{

	public static final String AN_iNET="system.windows.forms";
	public Object data;
	public boolean autoConvert;

	

	public DataStoreEntry(Object data, boolean autoConvert) 
	{
		this.data = data;
		this.autoConvert = autoConvert;
	}
	
	public DataStoreEntry() 
	{

	}
	


}
