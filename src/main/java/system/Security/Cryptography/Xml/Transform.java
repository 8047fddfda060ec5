/*
 * Abstract base for one step of a signature transform: it holds the algorithm identifier, base URI
 * and resolver, while subclasses declare the types they take and produce and do the loading and
 * output. Callers check AcceptsType, set the context, call LoadInput, then GetOutput; GetXml
 * serializes the step together with any inner XML the subclass returns.
 */
package system.Security.Cryptography.Xml;

import system.Collections.IEnumerator;
import system.Objectpeer;
import system.Type;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;
import system.Xml.XmlResolver;

public abstract class Transform extends Objectpeer{

	public static final String AN_iNET = "system.security";

	public String m_strAlgorithm;
	public String m_strBaseUri;
	public XmlResolver m_xmlResolver;
	/**
	 * Becomes true once set_Resolver is called, even with a null value, so subclasses can tell a
	 * supplied resolver from none at all.
	 */
	public boolean m_bResolverSet;

	public void set_Resolver(XmlResolver value)
	{
	    m_xmlResolver = value;
	    m_bResolverSet = true;
	}

	public boolean get_ResolverSet()
	{
		return m_bResolverSet;
	}

	public String get_BaseURI()
	{
	    return m_strBaseUri;
	}

	public void set_BaseURI(String value)
	{
	    m_strBaseUri = value;
	}

	public String get_Algorithm()
	{
	    return m_strAlgorithm;
	}

	public void set_Algorithm(String value)
	{
	    m_strAlgorithm=value;
	}

	public abstract Type[] get_InputTypes();

	public abstract Type[] get_OutputTypes();

	/**
	 * True when the type equals or subclasses any declared input type; a null input list accepts
	 * nothing.
	 */
	public boolean AcceptsType(Type inputType)
	{

		if(get_InputTypes()==null)
			return false;

		int len=get_InputTypes().length;

	    for(int icount=0;icount<len;icount++){
	    	if(inputType.Equals(get_InputTypes()[icount]) || inputType.IsSubclassOf(get_InputTypes()[icount])){
	    		return(true);
	    	}
	    }

	    return(false);
	}

	/**
	 * Builds a detached ds:Transform element in a fresh document; nodes from GetInnerXml are
	 * deep-imported, and a null list leaves only the Algorithm attribute.
	 */
	public XmlElement GetXml()
	{
		XmlDocument xmldoc = new XmlDocument();

		XmlElement xmlele= xmldoc.CreateElement("Transform","http://www.w3.org/2000/09/xmldsig#");
		xmlele.SetAttribute("Algorithm", this.get_Algorithm());

		XmlNodeList xmlnlist=this.GetInnerXml();

		if(xmlnlist==null)
			return(xmlele);

		IEnumerator ie=xmlnlist.GetEnumerator();
		XmlNode xmlnode=null;

		while(ie.MoveNext_IEnumerator()){
			xmlnode=(XmlNode)ie.get_Current_IEnumerator();
			//Import this node to the current document
			xmlele.AppendChild(xmldoc.ImportNode(xmlnode,true));
		}

		return(xmlele);
	}

	public abstract void LoadInnerXml(XmlNodeList nodeList);

	protected abstract XmlNodeList GetInnerXml();

	public abstract void LoadInput(Object obj);

	public abstract Object GetOutput();

	public abstract Object GetOutput(Type type);
}
