package system.Web.Services.Discovery;

import system.Collections.DictionaryBase;
import system.Collections.ICollection;
import system.exception;

/**
 * Typed wrapper over DictionaryBase that maps URL strings to exception values.
 */
public class DiscoveryExceptionDictionary extends DictionaryBase
{
	public static final String AN_iNET="system.web.services";
	public DiscoveryExceptionDictionary(){};
	public void Add(String url,exception error) {super.Add_IDictionary(url,error);}
	public boolean Contains(String url){ return super.Contains_IDictionary(url);}
	public void Remove(String url){super.Remove_IDictionary(url);}
	public exception get_Item(String url){return (exception)super.get_Item_IDictionary(url);}	
	public ICollection get_Keys(){return get_Dictionary().get_Keys_IDictionary();}
	public ICollection get_Values(){return get_Dictionary().get_Values_IDictionary();}
	/**
	 * A plain Java exception is stored wrapped in an exception, with its message, so get_Item and
	 * the values read back as exception.
	 */
	public void set_Item(String url, Exception exception){super.set_Item_IDictionary(url,exception instanceof system.exception ? exception : new system.exception(exception));}
  public String ToString(){return "System.Web.Services.Discovery.DiscoveryExceptionDictionary";} 
}
