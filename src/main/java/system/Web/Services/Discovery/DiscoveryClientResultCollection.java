/*
 * Index-based list of DiscoveryClientResult entries built on CollectionBase. Add returns the
 * position that Add_IList gives. WriteAll appends to it and ReadAll walks it by index.
 */
package system.Web.Services.Discovery;

import system.Collections.CollectionBase;

public class DiscoveryClientResultCollection extends CollectionBase{
	public final static String AN_iNET = "system.web.services";
	
	public int Add(DiscoveryClientResult result){
		return super.Add_IList(result);
	}
	
	public boolean Contains(DiscoveryClientResult result){
		return super.Contains_IList(result);
	}
	
	public void Remove(DiscoveryClientResult result){
		super.Remove_IList(result);
	}
	
	public DiscoveryClientResult get_Item(int i){
		return ((DiscoveryClientResult)super.get_Item_IList(i));
	}
	
	public void set_Item(int i, DiscoveryClientResult result){
		super.set_Item_IList(i,result);
	}
	
	
}
