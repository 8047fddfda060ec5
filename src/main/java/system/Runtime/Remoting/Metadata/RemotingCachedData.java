/*
 * Caches, per reflection object, the SOAP attribute that describes it. GetSoapAttribute picks the
 * attribute kind matching the object (type, method, field or parameter), uses the first declared
 * one or a default instance, binds the reflection object to it and keeps it for later calls.
 */
package system.Runtime.Remoting.Metadata;

import system.Reflection.FieldInfo;
import system.Reflection.ICustomAttributeProvider;
import system.Reflection.MethodBase;
import system.Reflection.ParameterInfo;
import system.Type;

public class RemotingCachedData {
public static final String AN_iNET = "mscorlib";
/**
 * The wrapped reflection object; it must implement ICustomAttributeProvider, and subclasses cast
 * it to Type or MethodBase.
 */
protected Object RI;
private SoapAttribute _soapAttr = null;

public RemotingCachedData( Object ri)
{
RI = ri;
}



/**
 * Inherited attributes count for all kinds but fields, which pass false. RI must be a Type,
 * MethodBase, FieldInfo or ParameterInfo, or no attribute is chosen and the call fails at
 * SetReflectInfo.
 */
public SoapAttribute GetSoapAttribute()
    {
        // Get the Soap Attribute for this reflection info
        if (_soapAttr == null)
        {
            SoapAttribute tempSoapAttr = null;
            ICustomAttributeProvider cap = (ICustomAttributeProvider)RI;
            if (RI instanceof Type)
            {
                Object[] attr = cap.GetCustomAttributes_ICustomAttributeProvider(Type.GetType("System.Runtime.Remoting.Metadata.SoapTypeAttribute,mscorlib", null), true);
                if (attr != null && attr.length != 0)
                {
                    tempSoapAttr = (SoapAttribute)attr[0];
                }
                else
                {
                    tempSoapAttr = new SoapTypeAttribute();
                }
            }
            else if (RI instanceof MethodBase)
            {
                Object[] attr = cap.GetCustomAttributes_ICustomAttributeProvider(Type.GetType("System.Runtime.Remoting.Metadata.SoapMethodAttribute,mscorlib", null), true);
                if (attr != null && attr.length != 0)
                {
                    tempSoapAttr = (SoapAttribute)attr[0];
                }
                else
                {
                    tempSoapAttr = new SoapMethodAttribute();
                }
            }
            else if (RI instanceof FieldInfo)
            {
                Object[] attr = cap.GetCustomAttributes_ICustomAttributeProvider(Type.GetType("System.Runtime.Remoting.Metadata.SoapFieldAttribute,mscorlib", null), false);
                if (attr != null && attr.length != 0)
                {
                    tempSoapAttr = (SoapAttribute)attr[0];
                }
                else
                {
                    tempSoapAttr = new SoapFieldAttribute();
                }
            }
            else if (RI instanceof ParameterInfo)
            {
                Object[] attr = cap.GetCustomAttributes_ICustomAttributeProvider(Type.GetType("System.Runtime.Remoting.Metadata.SoapParameterAttribute,mscorlib", null), true);
                if (attr != null && attr.length != 0)
                {
                    tempSoapAttr = (SoapParameterAttribute)attr[0];
                }
                else
                {
                    tempSoapAttr = new SoapParameterAttribute();
                }
            }
            
            tempSoapAttr.SetReflectInfo(RI);
            // Stored only after SetReflectInfo, so a cached attribute always carries its
            // reflection object.
            _soapAttr = tempSoapAttr;
        }
        return _soapAttr;
    }
 }
