/*
 * Holds service-wide document-style defaults for parameter style, routing style and binding use.
 * Each getter and setter reads or writes its field directly.
 */
package system.Web.Services.Protocols;

import system.Attribute;
import system.Web.Services.Description.SoapBindingUse;

public class SoapDocumentServiceAttribute extends Attribute
{
  public static final String AN_iNET = "system.web.services";
  /**
   * Defaults are the Default parameter style, SoapAction routing and Default use, which the
   * constructors overwrite only for the arguments they take.
   */
  public SoapParameterStyle paramStyle = SoapParameterStyle.Default;
  public SoapServiceRoutingStyle routingStyle = SoapServiceRoutingStyle.SoapAction;
  public SoapBindingUse use = SoapBindingUse.Default;
  
  public SoapDocumentServiceAttribute(SoapBindingUse use)
  {
    this.use = use;
  }
  
  public SoapDocumentServiceAttribute(SoapBindingUse use, 
    SoapParameterStyle paramStyle)
  {
    this.use = use;
    this.paramStyle = paramStyle;
  }
  
  public SoapDocumentServiceAttribute() {}
  
  public SoapParameterStyle get_ParameterStyle()
  {
    return paramStyle;
  }
  
  public SoapServiceRoutingStyle get_RoutingStyle()
  {
    return routingStyle;
  }
  
  public SoapBindingUse get_Use()
  {
    return use;
  }
  
  public void set_ParameterStyle(SoapParameterStyle value)
  {
    paramStyle = value;
  }
  
  public void set_RoutingStyle(SoapServiceRoutingStyle value)
  {
    routingStyle = value;
  }
  
  public void set_Use(SoapBindingUse value)
  {
    use = value;
  }
}
