/*
 * Holds the settings for a single document-style SOAP operation, exposed through get_/set_ pairs.
 * Each getter returns its field as stored, and each setter overwrites it with no checks.
 */
package system.Web.Services.Protocols;

import system.Attribute;
import system.Web.Services.Description.SoapBindingUse;

public class SoapDocumentMethodAttribute extends Attribute
{
  public static final String AN_iNET = "system.web.services";
  public String action;
  /**
   * binding and the two element names default to empty strings, while action (with the no-argument
   * constructor) and both namespaces default to null.
   */
  public String binding = "";
  public boolean oneWay;
  public String requestName = "";
  public String requestNamespace;
  public String responseName = "";
  public String responseNamespace;
  public SoapParameterStyle style;
  public SoapBindingUse use;
  
  public SoapDocumentMethodAttribute(String action)
  {
    this.action = action;
    // Both constructors set use and style to values built from 0.
    use = new SoapBindingUse(0L);
    style = new SoapParameterStyle(0L);
  }
  
  public SoapDocumentMethodAttribute()
  {
    use = new SoapBindingUse(0L);
    style = new SoapParameterStyle(0L);
  }
  
  public String get_Action()
  {
    return action;
  }
  
  public String get_Binding()
  {
    return binding;
  }
  
  public boolean get_OneWay()
  {
    return oneWay;
  }
  
  public SoapParameterStyle get_ParameterStyle()
  {
    return style;
  }
  
  public String get_RequestElementName()
  {
    return requestName;
  }
  
  public String get_RequestNamespace()
  {
    return requestNamespace;
  }
  
  public String get_ResponseElementName()
  {
    return responseName;
  }
  
  public String get_ResponseNamespace()
  {
    return responseNamespace;
  }
  
  public SoapBindingUse get_Use()
  {
    return use;
  }
  
  public void set_Action(String value)
  {
    action = value;
  }
  
  public void set_Binding(String value)
  {
    binding = value;
  }
  
  public void set_OneWay(boolean value)
  {
    oneWay = value;
  }
  
  public void set_ParameterStyle(SoapParameterStyle value)
  {
    style = value;
  }
  
  public void set_RequestElementName(String value)
  {
    requestName = value;
  }
  
  public void set_RequestNamespace(String value)
  {
    requestNamespace = value;
  }
  
  public void set_ResponseElementName(String value)
  {
    responseName = value;
  }
  
  public void set_ResponseNamespace(String value)
  {
    responseNamespace = value;
  }
  
  public void set_Use(SoapBindingUse value)
  {
    use = value;
  }
}
