/*
 * Plain data record for a method as the server dispatches it: its action, one-way flag, style, key
 * and method info, plus serializers for its parameters, return value and headers.
 * SoapServerMessage reads action and oneWay from it. The extensions and extensionInitializers fit
 * the two arguments of SoapMessage.InitializeExtensions, which pairs them by index.
 */
package system.Web.Services.Protocols;

import system.Objectpeer;
import system.Web.Services.Description.SoapBindingUse;
import system.Xml.Serialization.XmlSerializer;

public class SoapServerMethod extends Objectpeer{
	
	
	public static final String AN_iNET = "system.web.services";

	
    public String                 action;                 // SOAPAction 
    public boolean                oneWay;
    public SoapParameterStyle     paramStyle;
    public String                 methodKey;
	public LogicalMethodInfo      methodInfo;
	public boolean                rpc;
	public SoapBindingUse         use;
	public XmlSerializer          parameterSerializer;
	
	public SoapHeaderMapping[]    inHeaderMappings;
	public XmlSerializer          inHeaderSerializer;
	public SoapHeaderMapping[]    outHeaderMappings;
	public XmlSerializer          outHeaderSerializer;
	
	public XmlSerializer          returnSerializer;
	public SoapReflectedExtension[]   extensions;
	public Object[]               extensionInitializers;
	
	
}
