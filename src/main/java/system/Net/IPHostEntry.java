/*
 * Plain holder for a host lookup result: a host name, its aliases and its addresses. Each starts
 * empty rather than null, and the setters replace each one wholesale.
 */
package system.Net;

import system.Objectpeer;

public class IPHostEntry extends Objectpeer {

	public IPAddress[] get_AddressList(){
		return _addressList;
	}
	public String[] get_Aliases() {
		return _aliases;
	}
	public String get_HostName(){
		return _hostName;
	}
	public void set_AddressList(IPAddress[] value){
		_addressList = value;
	}
	
	public void set_Aliases(String[] value){
		_aliases = value;
	}

	public void set_HostName(String value){
		_hostName = value;
	}
	private IPAddress[] _addressList;
	private String[] _aliases;
	private String _hostName;
	public static final String AN_iNET = "system";
	public IPHostEntry(){
		_addressList = new IPAddress[0];
		_aliases = new String[0];
		_hostName = "";
	}

}
