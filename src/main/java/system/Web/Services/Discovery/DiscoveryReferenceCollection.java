/*
 * Typed list of DiscoveryReference over CollectionBase. Each member forwards to the matching IList
 * call and get_Item casts back; Add returns the new item's index from Add_IList.
 */
package system.Web.Services.Discovery;

import system.Collections.CollectionBase;

public class DiscoveryReferenceCollection extends CollectionBase
{
	public static final String AN_iNET="system.web.services";
	public DiscoveryReferenceCollection(){};
  public int Add  (DiscoveryReference reference) {return super.Add_IList(reference); }
  public boolean Contains(DiscoveryReference reference){return super.Contains_IList(reference);};
  public void     Remove(DiscoveryReference reference){super.Remove_IList(reference);};
  public DiscoveryReference get_Item(int index){return (DiscoveryReference)super.get_Item_IList(index);};
  public void set_Item(int index, DiscoveryReference reference) {super.set_Item_IList(index, reference);};
}
