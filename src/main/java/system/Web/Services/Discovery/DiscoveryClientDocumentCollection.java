/*
 * Dictionary of discovery documents keyed by URL string, with each method forwarding to the
 * matching DictionaryBase IDictionary operation. ContractReference uses get_Item and set_Item on
 * it as its document cache, storing parsed WSDL descriptions and XSD schemas under their final
 * URLs.
 */
package system.Web.Services.Discovery;

import system.Collections.DictionaryBase;
import system.Collections.ICollection;

public class DiscoveryClientDocumentCollection extends DictionaryBase
{
  public static final String AN_iNET = "system.web.services";
  public DiscoveryClientDocumentCollection()
  {
  }

  public void Add(String url, Object document)
  {
    super.Add_IDictionary(url, document);
  }

  public boolean Contains(String url)
  {
    return super.Contains_IDictionary(url);
  }

  public void Remove(String url)
  {
    super.Remove_IDictionary(url);
  }

  /** @property */
  public Object get_Item(String url)
  {
    return super.get_Item_IDictionary(url);
  }

  /** @property */
  public ICollection get_Keys()
  {
    return get_Dictionary().get_Keys_IDictionary();
  }

  /** @property */
  public ICollection get_Values()
  {
    return get_Dictionary().get_Values_IDictionary();
  }

  /** @property */
  public void set_Item(String url, Object value)
  {
    super.set_Item_IDictionary(url, value);
  }

}
