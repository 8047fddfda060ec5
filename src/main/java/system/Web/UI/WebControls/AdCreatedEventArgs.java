/*
 * Carries the ad chosen by an ad rotator to its AdCreated handlers. The constructor copies the
 * image URL, navigate URL and alternate text out of the ad's property dictionary. Handlers can
 * then change them through the setters, and the rotator reads them back to render.
 */
package system.Web.UI.WebControls;

import system.Collections.IDictionary;
import system.Collections.Specialized.HybridDictionary;
import system.EventArgs;

public class AdCreatedEventArgs extends EventArgs {

  // Elements
  public IDictionary insertedProperties;
  public String alternateTxt;
  public String urlOfImage;
  public String urlOfNavigate;

  // Constants
  public static final String AN_iNET = "system.web";
  
  // C'Tor
  public AdCreatedEventArgs() {
    // The no-argument form leaves all four fields null.
    super();
  }

  /**
   * With a null dictionary the three strings stay empty and an empty HybridDictionary is stored,
   * so get_AdProperties never returns null after this constructor.
   */
  public AdCreatedEventArgs(IDictionary insertedProperties) {
    super();
    this.urlOfImage = "";
    this.urlOfNavigate = "";
    this.alternateTxt = "";
    if (insertedProperties != null) {
        this.insertedProperties = insertedProperties;
        this.urlOfImage = (String)insertedProperties.get_Item_IDictionary("ImageUrl");
        this.urlOfNavigate = (String)insertedProperties.get_Item_IDictionary("NavigateUrl");
        this.alternateTxt = (String)insertedProperties.get_Item_IDictionary("AlternateText");
    }
    else {
        this.insertedProperties = new HybridDictionary();
    }
}

  // Functions
  public IDictionary get_AdProperties() {
      return this.insertedProperties;
  }

  public String get_AlternateText() {
      return this.alternateTxt;
  }

  public void set_AlternateText(String value) {
      this.alternateTxt = value;
  }

  public String get_ImageUrl() {
      return this.urlOfImage;
  }

  public void set_ImageUrl(String value) {
      this.urlOfImage = value;
  }

  public String get_NavigateUrl() {
      return this.urlOfNavigate;
  }

public void set_NavigateUrl(String value) {
      this.urlOfNavigate = value;
  }

  public String toString() {
	  return "system.Web.UI.WebControls.AdCreatedEventArgs";
  }

}
