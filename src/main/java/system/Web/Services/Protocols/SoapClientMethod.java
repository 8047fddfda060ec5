/*
 * A plain data holder with public fields and no behaviour. SoapClientMessage answers its action,
 * method-info and one-way questions straight from these fields, so whatever fills them decides
 * those answers.
 */
package system.Web.Services.Protocols;

import system.Objectpeer;
import system.Web.Services.Description.SoapBindingUse;
import system.Xml.Serialization.XmlSerializer;

/**
 * Per-method data used by the client proxy, built by SoapClientType from the reflected method.
 * extensionInitializers pairs index by index with extensions.
 */
public class SoapClientMethod extends Objectpeer {
	public static final String AN_iNET = "system.web.services";
	public String action;
	public boolean oneWay;
	public boolean rpc;
	public SoapBindingUse use;
	public SoapParameterStyle paramStyle;
	public LogicalMethodInfo methodInfo;
	public XmlSerializer parameterSerializer;
	public XmlSerializer returnSerializer;
	public SoapHeaderMapping[] inHeaderMappings;
	public XmlSerializer inHeaderSerializer;
	public SoapHeaderMapping[] outHeaderMappings;
	public XmlSerializer outHeaderSerializer;
	public SoapReflectedExtension[] extensions;
	public Object[] extensionInitializers;
}
