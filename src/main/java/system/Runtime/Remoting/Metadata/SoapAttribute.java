/*
 * Base for SOAP attributes. It holds an XML namespace, the use-attribute and embedded flags, and
 * the reflection object the attribute describes, which RemotingCachedData sets after choosing the
 * attribute.
 */
package system.Runtime.Remoting.Metadata;

import system.Attribute;

public class SoapAttribute extends Attribute
{
	// Hold information about the attributed object
	protected String ProtXmlNamespace=null;
	private boolean _bUseAttribute = false;
	private boolean _bEmbedded = false;
	/**
	 * Null until SetReflectInfo runs; subclasses read it to derive default values.
	 */
	protected Object ReflectInfo=null;
	public static final String AN_iNET = "mscorlib";

	public void SetReflectInfo(Object info)
	{
		ReflectInfo=info;
	}

	    public String get_XmlNamespace(){
	    	return ProtXmlNamespace;
	    }
	    public void set_XmlNamespace(String value){
	    	ProtXmlNamespace = value; 
	    }
	    public boolean get_UseAttribute(){
	    	return _bUseAttribute;
	    }
	    public void set_UseAttribute(boolean value){
	    	_bUseAttribute = value;
	    }
	    public boolean get_Embedded(){
	    	return _bEmbedded;
	    }
	    public void set_Embedded(boolean value){
	    	_bEmbedded = value;
	    }


}
