/*
 * Reflects over a web-service type and fills the public hashtables, keyed by message name, with
 * each operation's method name, description, parameter names, parameter types and XmlElement
 * settings, return type, SOAP method settings, header members and binding attributes. set_Type
 * first reads the service-level document or rpc attributes into flags, takes the service name,
 * description and namespace from the class and its service attribute, then walks every web method
 * in order. The local Encoded and Bare flags are never reset inside the loop, so a method that
 * turns one on also affects every later method. Invalid headers, one-way methods with return
 * values, too many Bare parameters and XML types under encoded use raise exceptions. isNotSupport
 * decides which types count as XML types.
 */
package system.Web.Services.Protocols;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Vector;

import system.ArgumentException;
import system.NotSupportedException;
import system.Reflection.ParameterInfo;
import system.Type;
import system.Web.Services.Description.SoapBindingUse;
import system.Web.Services.WebMethodAttribute;
import system.Web.Services.WebMethodReflector;
import system.Web.Services.WebServiceAttribute;
import system.Web.Services.WebServiceBindingAttribute;
import system.Web.Services.WebServiceBindingReflector;
import system.Web.Services.WebServiceReflector;
import system.Xml.Serialization.XmlElementAttribute;
import system.exception;

public class storeDocumentType
{
	/**
	 * Appended to each looked-up type name as the assembly part of the Type.GetType lookups below.
	 */
	public static final String AN_iNET = "system.web.services";
   public Hashtable opName = new Hashtable();//<messageName,methodName>
   public Hashtable methodDes = new Hashtable();//<messageName,MethodDescription>
   public Hashtable paramType = new Hashtable();//<messageName,Vector[ParameterType]>
   public Hashtable paramName = new Hashtable();//<messageName,Vector[ParameterName]>
   public Hashtable methodParamAtts = new Hashtable();//<messageName,Hashtable[<parameterName,Hashtable("XmlElementAttribute",Hashtable(namespace,elementname))>]>
   public Hashtable returnType = new Hashtable();//<messageName,returntye>
   public Hashtable methodSoapInfo = new Hashtable();//<messageName,Hashtable>
   public Hashtable methodSoapHeadInfo = new Hashtable();//<messageName,Hashtable[<position order,Hashtable(memberName,memberType,director)>]>
   public String realServiceName = null;
   public String serviceDescription = null;
   public String serviceNamespace = null;
   /**
    * Set when a document service attribute has a Use ordinal of 1 or when any rpc service
    * attribute is present; method-level Use settings never change it.
    */
   public boolean isServiceEncoded = false;
   /**
    * Maps message name to a table of the non-empty location, name and namespace of the method's
    * binding attribute; only filled when that binding resolves.
    */
   public Hashtable bindingAttS = new Hashtable();
   /**
    * Set when a service attribute has a RoutingStyle ordinal of 1. Later Bare methods with more
    * than one parameter are then rejected.
    */
   public boolean isRequestElement = false;
   public Hashtable methodRequired = new Hashtable();

   /**
    * Adds to the existing tables without clearing them. A second call keeps earlier entries and
    * overwrites those with the same message name, and flag fields already set stay true.
    */
   public void set_Type(Type type)
   {
      //Go through the methods for the type and store the
		//message name/method name and description pairs in opName and methodDes
		LogicalMethodInfo[] methods = WebMethodReflector.GetMethods(type);
		WebServiceAttribute att = WebServiceReflector.GetAttribute(type);
		boolean isBare = false;
		boolean isEncoded = false;

		// Every non-null document service attribute is applied, and each ordinal equal to 1
		// switches its flag on. No attribute switches a flag back off.
		Object[] serviceDocumAtts = type.GetCustomAttributes(Type.GetType("System.Web.Services.Protocols.SoapDocumentServiceAttribute," + AN_iNET, null),false);
		if (serviceDocumAtts != null && serviceDocumAtts.length > 0)
		{
			for (int i=0;i < serviceDocumAtts.length; i++)
			{
				if (serviceDocumAtts[i] != null)
				{
					SoapDocumentServiceAttribute soapDocument = (SoapDocumentServiceAttribute)serviceDocumAtts[i];
					if (((system.Enum) soapDocument.get_ParameterStyle()).value__ == 1)
					{
						isBare = true;
					}
					if (((system.Enum) soapDocument.get_RoutingStyle()).value__ == 1) {
                        isRequestElement = true;
                    }
					 if (((system.Enum) soapDocument.get_Use()).value__ == 1) {
                        isEncoded = true;
                        isServiceEncoded = true;
                    }
				}
			}
		}
		// Any rpc service attribute marks the service encoded whatever its settings; only its
		// RoutingStyle is read.
		Object[] serviceRpcAtts = type.GetCustomAttributes(Type.GetType("System.Web.Services.Protocols.SoapRpcServiceAttribute," + AN_iNET, null),false);
		if (serviceRpcAtts != null && serviceRpcAtts.length > 0)
		{
			for (int i=0;i < serviceRpcAtts.length; i++)
			{
				if (serviceRpcAtts[i] != null)
				{
					isServiceEncoded = true;
					SoapRpcServiceAttribute soapRpc = (SoapRpcServiceAttribute)serviceRpcAtts[i];
					if (((system.Enum) soapRpc.get_RoutingStyle()).value__ == 1) {
						isRequestElement = true;
					}

				}
			}
		}
		Vector paramN = new Vector();
		Vector paramT = new Vector();
		// Defaults to the simple class name, so "a.b.MyService" becomes "MyService"; a name with
		// no dot stays whole. A non-null Name on the service attribute replaces it.
		realServiceName = type.get_Class().getName();
		int index2 = realServiceName.lastIndexOf('.');
		if (index2 != -1)
		{
			realServiceName = realServiceName.substring(index2 + 1);
		}
		if (att != null)
		{
			serviceDescription = att.get_Description();
			if (att.get_Name() != null)
			{
				realServiceName = att.get_Name();
			}
			serviceNamespace = att.get_Namespace();
	    }
		for (int i=0;i < methods.length; i++)
		{
			String methodName = methods[i].get_Name();
			WebMethodAttribute methodAtt = WebMethodReflector.GetAttribute(methods[i]);
			// An empty or null MessageName falls back to the method name. Two methods that resolve
			// to the same message name overwrite each other's entries.
			String messageName = methodAtt.get_MessageName();
			if (messageName == null || messageName.length() == 0)
			{
				messageName = methodName;
			}
			opName.put(messageName,methodName);
			methodDes.put(messageName,methodAtt.get_Description());
			Type returnT= methods[i].get_ReturnType();
			ParameterInfo[] params = methods[i].get_Parameters();
			// Each header attribute is stored under its position m, and a null attribute still
			// gets an empty table at that position. The header member must be a public field of
			// the service class whose name equals MemberName.
			Object[] objs = methods[i].GetCustomAttributes(Type.GetType("System.Web.Services.Protocols.SoapHeaderAttribute," + AN_iNET, null));
			if (objs != null && objs.length > 0)
			{
				Hashtable soapHead = new Hashtable();
				Hashtable soapMemberHeader ;
				boolean hasSoapHeader = false;
				Vector headertype = new Vector();
				for (int m=0;m < objs.length; m++)
				{
					soapMemberHeader = new Hashtable();
					if (objs[m] != null)
					{
						SoapHeaderAttribute soapHeaderAttr = (SoapHeaderAttribute)objs[m];
						String memberName = soapHeaderAttr.get_MemberName();
						Field[] fields = type.get_Class().getFields();
						String soapField,soapFieldType;
						for (int n = 0; n < fields.length; n++)
						{
							soapField = fields[n].getName();
							soapFieldType = fields[n].getType().getName();
							// Fields whose type name contains SoapUnknownHeader are never matched
							// as header members.
							if (soapFieldType.indexOf(".SoapUnknownHeader") != -1)
							{
								continue;
							}
							if (soapField.equals(memberName))
							{
								// headertype holds the field type names already used by this
								// method, so two headers of the same field type throw.
								if (headertype.contains(soapFieldType))
								{
									throw new exception("An operation can have only one in or out header of a given type. HeaderService.sHeader1 conflicts with another header field of the same type and direction.");
								}
								soapMemberHeader.put("memberName",memberName);
								soapMemberHeader.put("memberType",Type.GetType(fields[n].getType()));
								hasSoapHeader = true;
								headertype.addElement(soapFieldType);
								break;
							}
						}
					    if (!hasSoapHeader)
						{
							throw new ArithmeticException("The header property/field " + memberName + " is missing or not public.");
						}
						// The header direction is kept as its enum ordinal, boxed as a Long under
						// "director".
						soapMemberHeader.put("director",new Long(((system.Enum) soapHeaderAttr.get_Direction()).value__));
					}
					soapHead.put(new Integer(m),soapMemberHeader);
				}
				methodSoapHeadInfo.put(messageName,soapHead);
			}
			// A document method attribute fills soapMethod with type "document" plus each setting
			// that is present. Empty element names and null namespaces or actions are left out.
			objs = methods[i].GetCustomAttributes(Type.GetType("System.Web.Services.Protocols.SoapDocumentMethodAttribute," + AN_iNET, null));
            if (objs != null && objs.length > 0) {
				Hashtable soapMethod = new Hashtable();
				Hashtable bindingMethod = null;
				for(int m = 0; m < objs.length; m++)
				{
					if (objs[m] != null)
					{
						soapMethod.put("type", "document");
						SoapDocumentMethodAttribute bindingAtt = (SoapDocumentMethodAttribute) objs[m];
						String soapelementName = bindingAtt.get_RequestElementName();
						if (soapelementName.length() > 0) {
							soapMethod.put("elementName", soapelementName);
						}
						String soapnamespaceName = bindingAtt.get_RequestNamespace();
						if (soapnamespaceName != null)
						{
							soapMethod.put("namespace", soapnamespaceName);
						}
						String elementRes = bindingAtt.get_ResponseElementName();
						if (elementRes.length() > 0)
						{
							soapMethod.put("elementRes", elementRes);
						}
						String namespaceRes = bindingAtt.get_ResponseNamespace();
						if (namespaceRes != null)
						{
							soapMethod.put("namespaceRes", namespaceRes);
						}
						boolean oneway = bindingAtt.get_OneWay();
						if (oneway)
						{
							soapMethod.put("oneWay", "true");
						}
						// A one-way method must return a type named exactly "Void" or "void"; any
						// other return type name throws.
						if (oneway)
						{
							String returnTypeName = returnT.get_Name();
							if (!returnTypeName.equals("Void") && !returnTypeName.equals("void"))
							{
							   throw new ArgumentException("One-way methods cannot have return values. Parameter name:methodInfo");
					        }
						}
						String action = bindingAtt.get_Action();
						if (action != null)
						{
							soapMethod.put("action", action);
						}
						String bindingName = bindingAtt.get_Binding();
						WebServiceBindingAttribute attBinding = null;
						// The binding is only looked up when the attribute names one; an empty or
						// null name leaves no entry in bindingAttS.
						if (bindingName != null && bindingName.length() > 0)
						{
							attBinding = WebServiceBindingReflector.GetAttribute(methods[i],bindingName);
						}
						if (attBinding != null)
						{
							String temp = attBinding.get_Location();
							bindingMethod = new Hashtable();
							if (temp.length() > 0)
							{								
								bindingMethod.put("location", temp);
							}
							temp = attBinding.get_Name();
							if (temp.length() > 0)
							{
								bindingMethod.put("name", temp);
							}
							temp = attBinding.get_Namespace();
							if (temp.length() > 0)
							{
								bindingMethod.put("namespace", temp);
							}
						}
						SoapBindingUse bindingUse = bindingAtt.get_Use();
						// An Encoded use marks the method encoded. A Default use inherits the encoded
						// state already set by the service or an earlier method.
						if (bindingUse.value__ == SoapBindingUse.Encoded.value__)
						{
							soapMethod.put("bindingUse", "true");
							isEncoded = true;
						}
						else if (bindingUse.value__ == SoapBindingUse.Default.value__ )
						{
							if (isEncoded)
							{
								soapMethod.put("bindingUse", "true");
							}
						}
						// The same flag is read by every later method. Once one method forces
						// Bare, a later method with Default style is also marked bare.
						SoapParameterStyle paramStyle = bindingAtt.get_ParameterStyle();
						// ParameterStyle follows the same pattern: Bare forces bare, Default inherits the
						// current isBare.
						if (paramStyle.value__ == SoapParameterStyle.Bare.value__)
						{
							isBare = true;
						    soapMethod.put("paramStyle", "true");
						}
						else if (paramStyle.value__ == SoapParameterStyle.Default.value__)
						{
							if (isBare)
							{
								soapMethod.put("paramStyle", "true");
							}
						}
						// The limit uses isBare as just updated for this method. With
						// request-element routing, a Bare method may take at most one parameter.
						if (params.length > 1)
						{
							if (isRequestElement && isBare)
							{
								throw new ArgumentException("When using a Bare parameter style and a service RoutingStyle of RequestElement, the method must have exactly one parameter. Parameter name: methodInfo ");
							}
						}
						if (bindingMethod != null)
						{
							bindingAttS.put(messageName,bindingMethod);
						}
					}
				}
				// Stored even if every attribute was null, in which case the table is empty. An
				// rpc attribute on the same method overwrites this entry below.
				methodSoapInfo.put(messageName,soapMethod);
				soapMethod = new Hashtable();
			}
			// An rpc method attribute builds the same keys with type "rpc". It always marks
			// bindingUse but never changes isEncoded or isBare.
			objs = methods[i].GetCustomAttributes(Type.GetType("System.Web.Services.Protocols.SoapRpcMethodAttribute," + AN_iNET, null));
		    if (objs != null && objs.length > 0) {
				Hashtable soapMethod = new Hashtable();
				Hashtable bindingMethod  = null;
				for (int m = 0;m < objs.length; m++)
				{
					if (objs[m] != null)
					{
						soapMethod.put("type","rpc");
						SoapRpcMethodAttribute bindingAtt = (SoapRpcMethodAttribute)objs[m];
						
						String soapelementName = bindingAtt.get_RequestElementName();
						if (soapelementName.length() > 0)
						{
							soapMethod.put("elementName",soapelementName);
						}
						String soapnamespaceName = bindingAtt.get_RequestNamespace();
						if (soapnamespaceName != null)
						{
							soapMethod.put("namespace",soapnamespaceName);
						}
						String elementRes = bindingAtt.get_ResponseElementName();
						if (elementRes.length() > 0)
						{
							soapMethod.put("elementRes",elementRes);
						}
						String namespaceRes = bindingAtt.get_ResponseNamespace();
						if (namespaceRes != null)
						{
							soapMethod.put("namespaceRes",namespaceRes);
						}
						boolean oneway = bindingAtt.get_OneWay();
						if (oneway)
						{
						   soapMethod.put("oneWay","true");
						}
						if (oneway)
						{
							String returnTypeName = returnT.get_Name();
							 // Unlike the document branch, this check ignores case, so any
							 // spelling of "void" passes.
							 if (!returnTypeName.equalsIgnoreCase("void"))
							 {
								 throw new ArgumentException("One-way methods cannot have return values. Parameter name:methodInfo");
							 }
						}
						String action = bindingAtt.get_Action();
						if (action != null)
						{
							soapMethod.put("action",action);
						}
						String bindingName = bindingAtt.get_Binding();
						WebServiceBindingAttribute attBinding = null;
						if (bindingName != null && bindingName.length() > 0)
						{
							attBinding = WebServiceBindingReflector.GetAttribute(methods[i],bindingName);
						}
						if (attBinding != null)
						{
							bindingMethod = new Hashtable();
							String temp = attBinding.get_Location();
							if (temp.length() > 0)
							{
								bindingMethod.put("location",temp);
							}
							temp = attBinding.get_Name();
							if (temp.length() > 0)
							{
							   bindingMethod.put("name",temp);
							}
							temp = attBinding.get_Namespace();
							if (temp.length() > 0)
							{
								bindingMethod.put("namespace",temp);
							}
						}
						soapMethod.put("bindingUse","true");
						if (bindingMethod != null)
						{
							bindingAttS.put(messageName,bindingMethod);
						}
					}
				}
				methodSoapInfo.put(messageName,soapMethod);
				soapMethod = new Hashtable();
			}
			// Repeats the one-parameter limit for every method, including those with no document
			// attribute, using whatever flags are set by now.
			if (params.length > 1)
            {
                if (isRequestElement && isBare)
                {
                    throw new ArgumentException("When using a Bare parameter style and a service RoutingStyle of RequestElement, the method must have exactly one parameter. Parameter name: methodInfo ");
                }
            }
            Hashtable paramAtts = new Hashtable();
            // paramN and paramT collect names and types in declaration order, so index k of each
            // vector refers to the same parameter.
            for (int j = 0; j < params.length; j++) {
                paramN.addElement(params[j].get_Name());
				Object[] objParams = params[j].GetCustomAttributes(false);
				Hashtable paramAttMap = new Hashtable();
		        for (int n = 0; n < objParams.length; n++)
				{
					// An XmlElementAttribute is recognised by its class name suffix. Its namespace
					// and element name are each stored only when non-null.
					String attName = objParams[n].getClass().getName();
					if (attName.endsWith("XmlElementAttribute"))
					{
						Hashtable elementAttMap = new Hashtable();
				        XmlElementAttribute elementAtt = (XmlElementAttribute)objParams[n];
						String elementValue = elementAtt.get_Namespace();
						if (elementValue != null)
						{
						    elementAttMap.put("namespace",elementValue);
						}
						elementValue = elementAtt.get_ElementName();
						if (elementValue != null)
						{
							elementAttMap.put("elementname",elementValue);
						}
						paramAttMap.put("XmlElementAttribute",elementAttMap);
					}
				}
				// Only parameters carrying at least one recognised attribute appear in paramAtts.
				if (paramAttMap.size() > 0)
				{
				   paramAtts.put(params[j].get_Name(),paramAttMap);
				}
				Type paramType = params[j].get_ParameterType();
                // isEncoded may have been turned on by an earlier method, so a parameter of an XML
                // type can fail here even on a method with Default use.
                if (isEncoded) {
                    if (isNotSupport(paramType)) {
                        String paramFullname = paramType.get_FullName();
                        throw new NotSupportedException("The type " + paramFullname + " may not be serialized with SOAP-encoded messages. Set the Use for your message to Literal.");
                    }
                }
                paramT.addElement(params[j].get_ParameterType());
            }
			// Methods with no parameters get no entry in paramName or paramType.
			if (paramN.size() > 0)
			{
				paramName.put(messageName,paramN);
				paramType.put(messageName,paramT);
			}
			if (paramAtts.size() > 0)
			{
		        methodParamAtts.put(messageName,paramAtts);
			}
			// Fresh vectors are needed because the stored ones are now held by the tables. Reusing
			// them would merge the parameters of later methods into this message.
			paramN = new Vector();
			paramT = new Vector();
			if (isEncoded) {
                if (isNotSupport(returnT)) {
                    throw new NotSupportedException("The type " + returnT.get_FullName() + " may not be serialized with SOAP-encoded messages. Set the Use for your message to Literal.");
                }
			}
            // Every method gets a return type entry, void included.
            returnType.put(messageName,returnT);
		}
   }

   /**
    * Returns true when the type can be assigned to any of the four XML node types or to
    * IXmlSerializable. set_Type uses this to reject such types under encoded use, for both
    * parameters and return values.
    */
   private boolean isNotSupport(Type type)
   {
	   if (Type.GetType("System.Xml.XmlNode,system.xml", null).IsAssignableFrom(type))
		   return true;
	   if (Type.GetType("System.Xml.XmlText,system.xml", null).IsAssignableFrom(type))
		   return true;
	   if (Type.GetType("System.Xml.XmlElement,system.xml", null).IsAssignableFrom(type))
		   return true;
	   if (Type.GetType("System.Xml.XmlAttribute,system.xml", null).IsAssignableFrom(type))
		   return true;
	   if (Type.GetType("System.Xml.Serialization.IXmlSerializable,system.xml", null).IsAssignableFrom(type))
		   return true;
	   return false;
   }
}
