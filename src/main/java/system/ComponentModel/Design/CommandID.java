/*
 * Pairs a menu-group Guid with an integer command number so the two act as one value. The
 * constructor stores a clone of the Guid, equality and hashing combine both parts, and ToString
 * renders them as the Guid, a colon and the number. Every constructor and method first throws
 * NotSupportedException when sysinfo.UNSUPPORT is true.
 */
package system.ComponentModel.Design;

import system.Guid;
import system.Int32;
import system.NotSupportedException;
import system.Objectpeer;
import system.string;

import utils.sysinfo;

public class CommandID extends Objectpeer 
{
		public static final String AN_iNET="system";

//# Fields	
	public Guid menuGroup = new Guid(); 	
	public int commandID;

//============================================================================<init>
		
public CommandID()
{
	if(sysinfo.UNSUPPORT == true )
	throw new NotSupportedException();
		
}
public CommandID (Guid menuGroup, 
				  int commandID){

	if(sysinfo.UNSUPPORT == true )
	throw new NotSupportedException();
	
	/*! <p>
	 * Initializes a new instance of this class.
	 *  </p>*/

	this.menuGroup = (Guid)menuGroup.MemberwiseClone();
	this.commandID = commandID;	
	
}
//----------------------------------------------------------------------------<init>
public int get_ID()
{
	if(sysinfo.UNSUPPORT == true )
	throw new NotSupportedException();
	
	return this.commandID;
}
public boolean Equals(Object obj)
{
	if(sysinfo.UNSUPPORT == true )
	throw new NotSupportedException();
	
	CommandID cmd=null;
	Guid tmp = new Guid();
	// Only another CommandID can be equal, and only with the same Guid (compared through a clone
	// of it) and the same number; any other type, or null, gives false.
	if(!(obj instanceof CommandID))
	{
		return false;
	}
    cmd = (CommandID)obj;
    tmp = (Guid)cmd.menuGroup.MemberwiseClone();
    if(!tmp.Equals(this.menuGroup))
    {
    	return false;
    }    
    return (cmd.commandID == this.commandID);
    
}
public int GetHashCode()
{
	if(sysinfo.UNSUPPORT == true )
	throw new NotSupportedException();
	
	Guid tmp[]={null};
	tmp[0]= new Guid();
	
	int hash = 0;    
    tmp[0] = (Guid)this.menuGroup.MemberwiseClone();
    hash = tmp[0].GetHashCode();
    // Shifts the Guid hash left two bits and ORs in the command number, e.g. Guid hash 5 and
    // command 3 give 20 | 3 = 23.
    return hash << 2 | this.commandID;
}
	
	//-------------------------------------------------------------------PROPERTIES
	public Guid get_Guid()
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();


		// Returns the stored instance itself, not a clone like the one the constructor takes.
		return this.menuGroup;
	}
	public String ToString()
	{
		if(sysinfo.UNSUPPORT == true )
		throw new NotSupportedException();
		
		Guid tmp = new Guid();
		int tmpid = 0;
		tmp = (Guid)this.menuGroup.MemberwiseClone();
		tmpid = this.commandID;
		return string.Concat(tmp.ToString()," : ", Int32.ToString(tmpid));
	}
	
	//------------------------------------------------------------------PROPERTIES	
		
}//-----------------------------------------------------------<END>-CommandID
