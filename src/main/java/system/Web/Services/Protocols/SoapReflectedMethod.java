/*
 * Plain data record built while reflecting over a web method: its name, action, parameter style,
 * binding use and one-way flag, plus the XML mappings and serializers for its parameters, return
 * value, and in and out headers. The extensions array describes the method's SOAP extensions,
 * which SoapReflectedExtension.GetInitializers can turn into initializers. It has no behavior;
 * every field is public and starts at its Java default.
 */
package system.Web.Services.Protocols;

import system.Objectpeer;
import system.Type;
import system.Web.Services.Description.SoapBindingUse;
import system.Web.Services.WebServiceBindingAttribute;
import system.Xml.Serialization.XmlMembersMapping;
import system.Xml.Serialization.XmlReflectionMember;
import system.Xml.Serialization.XmlSerializer;
import system.Xml.XmlQualifiedName;

public class SoapReflectedMethod  extends Objectpeer{
	
	
	public static final String AN_iNET = "system.web.services";
	
	
	
	public String name;
	public SoapParameterStyle paramStyle;
	public String action;
	public boolean oneWay;
	public SoapBindingUse use;
	public WebServiceBindingAttribute binding;
	public boolean rpc;
	public XmlSerializer paramSerializer;
	public XmlMembersMapping inHeaderMappings;
	public XmlSerializer inHeaderSerializer;
	public XmlMembersMapping outHeaderMappings;
	public XmlSerializer outHeaderSerializer;
	public SoapReflectedHeader[] headers;
	public Type returnType;
	public XmlSerializer returnSerializer;
	public SoapReflectedExtension[] extensions;
	public XmlReflectionMember[] returnMembers;
	public XmlReflectionMember[] paramMembers;
	public XmlQualifiedName portType;
	public XmlMembersMapping requestMappings;
	public XmlMembersMapping responseMappings;
	public XmlQualifiedName requestElementName;
	public LogicalMethodInfo methodInfo;

}
