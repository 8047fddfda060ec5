/*
 * Dictionary of DiscoveryReference objects keyed by URL, with typed wrappers over DictionaryBase.
 * Add(value) uses the reference's own URL as the key, so that URL must be set before adding.
 * set_Item stores under a given key, and get_Values lets the resolve methods take snapshots.
 */
package system.Web.Services.Discovery;

import system.Collections.DictionaryBase;
import system.Collections.ICollection;

public class DiscoveryClientReferenceCollection extends DictionaryBase{
    public static final String AN_iNET = "system.web.services";
    
    public void Add(String url, DiscoveryReference reference){
        super.Add_IDictionary(url,reference);
    }

    public void Add(DiscoveryReference value){
        super.Add_IDictionary(value.get_Url(), value);     	
    }

    public boolean Contains(String url){
        return super.Contains_IDictionary(url);
    }

    public void Remove(String url){
        super.Remove_IDictionary(url);
    }

    public DiscoveryReference get_Item(String url){
        return (DiscoveryReference)super.get_Item_IDictionary(url);
    }

    public ICollection get_Keys(){
    	return (this.get_Dictionary()).get_Keys_IDictionary();
    }

    public ICollection get_Values(){
    	return (this.get_Dictionary()).get_Values_IDictionary();
    }

    public void set_Item(String url, DiscoveryReference reference){
        super.set_Item_IDictionary(url,reference);
    }
}
