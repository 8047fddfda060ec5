/*
 * Orders XML namespace-declaration nodes for sorting. A default declaration (local name xmlns,
 * empty prefix) comes before any other node, two defaults compare equal, and the remaining nodes
 * are ordered by ordinal comparison of their local names. Compare_IComparer forwards to Compare.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentException;
import system.Collections.IComparer;
import system.Objectpeer;
import system.Xml.XmlNode;
import system.string;

public class NamespaceSortOrder extends Objectpeer implements IComparer {
	public static final String AN_iNET = "system.security";
	
	public NamespaceSortOrder()
	{
		
	}
	public int Compare(Object first, Object second)
	{
		XmlNode nodeSrc = null;
		XmlNode nodeDesc = null;
		if(first instanceof XmlNode)
		{
			nodeSrc = (XmlNode)first;
		}
		if(second instanceof XmlNode)
		{
			nodeDesc = (XmlNode)second;
		}
		
		if(first == null || second == null)
		{
			throw new ArgumentException();
		}
		
		// Default namespace declarations sort before all others
		boolean bSrc = IsDefaultNamespaceNode(nodeSrc);
		boolean bDesc = IsDefaultNamespaceNode(nodeDesc);
		if(bSrc && bDesc)
		{
			return 0;
		}
		if(bSrc)
		{
			return -1;
		}
		if(bDesc)
		{
			return 1;
		}
	    // For xmlns:b against xmlns:a, the local names are "b" and "a", so the result is positive
	    // and xmlns:a sorts first.
	    return string.CompareOrdinal(nodeSrc.get_LocalName(), nodeDesc.get_LocalName());
	}

    private boolean IsDefaultNamespaceNode(XmlNode node)
    {
		return ((node != null) && (node.get_LocalName().equals("xmlns")) && (node.get_Prefix().equals("")));
	}
	
    public int Compare_IComparer(Object first, Object second)
    {
  	  return Compare( first,  second);
    }
}
