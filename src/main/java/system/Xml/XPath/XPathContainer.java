/*
 * Base for tree nodes whose children form a doubly linked list: the inherited firstChild and
 * lastChild mark its ends, AppendChild links new nodes at the end, and RemoveChild unlinks one.
 * The text append methods merge new character data into a trailing text-like child instead of
 * adding a node, and get_InnerText joins the children's inner text.
 */
package system.Xml.XPath;

import system.Objectpeer;
import system.string;

public abstract class XPathContainer extends XPathNamedNode
{
    public static final String AN_iNET = "system.xml";
    public XPathNode lastChild;
    public XPathNamespace topNamespace;

    public XPathContainer(String prefix, String localName, String uri, int documentIndex)
    {
        super(prefix, localName, uri, documentIndex);
    }

    public void AppendChild(XPathNode node)
    {
	XPathNode n;

	// Appending after an existing last child links the two nodes both ways; in an empty list the
	// node becomes both first and last.
	if(lastChild != null)
        {
	    n = lastChild;
	    node.previous = n;
	    n.next = node;
	    lastChild = node;
        }
	else
        {
	    lastChild = node;
	    this.firstChild = node;
        }

        node.parent = this;
    }

/**
 * Unlinks a child by joining its neighbours, and moves firstChild or lastChild when the child was
 * at an end; the removed node's own links are left as they are.
 */
public void RemoveChild(XPathNode node)
{
	XPathNode prevNode = node.previous;
	XPathNode nextNode = node.next;
 
	if( prevNode != null)
	{
		prevNode.next = nextNode;
	}

	if( nextNode != null)
	{
		nextNode.previous = prevNode;
	}else if (Objectpeer.Equals(lastChild, node))
	{
		lastChild = prevNode;
	}

	if (!Objectpeer.Equals(firstChild, node)) return;
	firstChild = nextNode;
}

public XPathNode get_FirstChildNode()
    {
		return firstChild;
    }

public  XPathNode get_LastChildNode()
    {
		return lastChild;
    }
 
    public  String get_Value()
    {
		return this.get_InnerText();
    }

    public  String get_InnerText()
    {
        // A single child returns its inner text directly, without a builder.
        if ( (firstChild != null) && ( firstChild.next == null) )
        {
			return firstChild.get_InnerText();
        }
	    system.Text.StringBuilder strBuild = new system.Text.StringBuilder();
        
		XPathNode n = firstChild;
		while(n != null)
		{
			String s = n.get_InnerText();
            // Children with empty inner text add nothing.
            if (string.get_Length(s)>0)
            {
                strBuild.Append(s);
            }
			n = n.next;
		}
		return (strBuild.ToString());
    }

public void AppendText(String value, int lineNumber, int linePosition, int documentIndex)
{
	// Only a trailing text-like node can take in new text; any other last child leads to a new
	// text node being appended.
	XPathText tn = ((lastChild instanceof XPathText) ? (XPathText)lastChild : null);
	if( tn == null)
	{
		AppendChild( new XPathText( value, lineNumber, linePosition, documentIndex));
	}
	else
	{
		tn.text = string.Concat(tn.text, value);
                // an existing text node stays; a whitespace node is replaced by a text node
                if ( tn.get_NodeType().value__ == XPathNodeType.Text.value__ )
                {
                    return;
                }
		// Example: a whitespace node "  " followed by "x" becomes a text node "  x" with the
		// whitespace node's line and position. Appending before removing rejoins tn's neighbours
		// around the new node.
		AppendChild( new XPathText( tn.get_Value(), tn.get_LineNumber(), tn.get_LinePosition(), documentIndex));
		RemoveChild( tn);
	}
}

public  void AppendWhitespace( String value, int lineNumber, int linePosition, int documentIndex)
    {
        XPathText tn = ( (lastChild instanceof XPathText) ? (XPathText)lastChild : null);
        if( tn == null)
        {
            AppendChild( new XPathWhitespace( value, lineNumber, linePosition, documentIndex));
        }
        else
        {
            // Whitespace after a text-like node is merged into it and takes that node's type, e.g.
            // text "a" plus " " stays a text node "a ".
            tn.text = string.Concat(tn.text, value);
        }
    }

public  void AppendSignificantWhitespace(String value, int lineNumber, int linePosition, int documentIndex)
    {
        XPathText tn = ((lastChild instanceof XPathText) ? (XPathText)lastChild :null);
        if( tn == null)
        {
            AppendChild(new XPathSignificantWhitespace(value, lineNumber, linePosition, documentIndex));
        }
        else
        {
            tn.text = string.Concat(tn.text, value);
        }
    }

}
