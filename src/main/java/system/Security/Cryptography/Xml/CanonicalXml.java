/*
 * Produces canonical XML bytes from a document, stream, reader or node list. The input is loaded
 * into a CanonicalXmlDocument copy, the nodes to output are marked with state 1, and GetBytes
 * renders that copy recursively as UTF-8. CanonicalizeNode dispatches on node type to one renderer
 * per kind. Most renderers emit nothing for a node in state 0 and set state 2 once a node has been
 * handled, and IsDuplicateAttribute and later renders rely on those states.
 * _insideDocumentElement, set by CanonicalizeDocumentNode, tells the comment,
 * processing-instruction and whitespace renderers whether they sit before, inside or after the
 * document element.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Collections.SortedList;
import system.IO.Stream;
import system.Objectpeer;
import system.Text.UTF8Encoding;
import system.Xml.XmlAttribute;
import system.Xml.XmlAttributeCollection;
import system.Xml.XmlComment;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;
import system.Xml.XmlNodeReader;
import system.Xml.XmlNodeType;
import system.Xml.XmlReader;
import system.Xml.XmlResolver;
import system.Xml.XmlValidatingReader;
import system.string;

/**
 * System.Security.Cryptography.Xml.CanonicalXml
 */
public class CanonicalXml extends Objectpeer
{
    //
    // Constructors
    //

    public CanonicalXml ()
    {
        super();
    }

    /**
     * Same as the four-argument stream constructor with comments excluded.
     */
    public CanonicalXml (Stream inputStream, XmlResolver resolver, String strBaseUri)
    {
        this (inputStream, false, resolver, strBaseUri);
    }

    /**
     * Loads the stream through SignedXml.PreProcessStreamInput into a whitespace-preserving copy,
     * then marks every node for output. Whitespace must be preserved here or no whitespace nodes
     * would exist for the renderers to emit inside the document element.
     */
    public CanonicalXml (Stream inputStream, boolean includeComments, XmlResolver resolver, String strBaseUri)
    {
        _c14ndoc = new CanonicalXmlDocument ();
        _c14ndoc.set_PreserveWhitespace (true);
        XmlValidatingReader xvreader = SignedXml.PreProcessStreamInput (inputStream, resolver, strBaseUri);
        _c14ndoc.Load (xvreader);
        // _includeComments must be set before MarkNodesForCanonicalization runs, because that call
        // passes it on to decide whether comment nodes get state 1.
        if (includeComments)
        {
            _includeComments = true;
            _xpathexpr = CanonicalXml.defaultXPathWithComments;
        }
        else
        {
            _xpathexpr = CanonicalXml.defaultXPathWithoutComments;
        }
        MarkNodesForCanonicalization ();
    }

    public CanonicalXml (XmlReader xmlReader)
    {
        this (xmlReader, false);
    }

    /**
     * Same flow as the stream constructor, but it reads directly from the caller's reader.
     */
    public CanonicalXml (XmlReader xmlReader, boolean includeComments)
    {
        _c14ndoc = new CanonicalXmlDocument ();
        _c14ndoc.set_PreserveWhitespace (true);
        _c14ndoc.Load (xmlReader);
        if (includeComments)
        {
            _includeComments = true;
            _xpathexpr = CanonicalXml.defaultXPathWithComments;
        }
        else
        {
            _xpathexpr = CanonicalXml.defaultXPathWithoutComments;
        }
        MarkNodesForCanonicalization ();
    }

    public CanonicalXml (XmlDocument document)
    {
        this (document, false);
    }

    /**
     * Copies the document by reading it through an XmlNodeReader, so marking and rendering change
     * the copy and never the caller's document.
     */
    public CanonicalXml (XmlDocument document, boolean includeComments)
    {
        _c14ndoc = new CanonicalXmlDocument ();
        _c14ndoc.set_PreserveWhitespace (true);
        _c14ndoc.Load (new XmlNodeReader (document));
        if (includeComments)
        {
            _includeComments = true;
            _xpathexpr = CanonicalXml.defaultXPathWithComments;
        }
        else
        {
            _xpathexpr = CanonicalXml.defaultXPathWithoutComments;
        }
        MarkNodesForCanonicalization ();
    }

    /**
     * Canonicalizes only the nodes in nodeList. It copies their owner document and marks just the
     * copies of listed nodes, plus the namespace and xml: attributes they inherit.
     * MarkNodesForCanonicalization is not called here, so any node of the copy that this walk does
     * not mark is never set to 1 by this class.
     */
    public CanonicalXml (XmlNodeList nodeList, boolean includeComments)
    {
        CanonicalXmlNodeList cXmlnList1 = new CanonicalXmlNodeList ();
        CanonicalXmlNodeList cXmlnList2 = new CanonicalXmlNodeList ();
        if (includeComments)
        {
            _includeComments = true;
            _xpathexpr = CanonicalXml.defaultXPathWithComments;
        }
        else
        {
            _xpathexpr = CanonicalXml.defaultXPathWithoutComments;
        }
        _c14ndoc = new CanonicalXmlDocument ();
        _c14ndoc.set_PreserveWhitespace (true);
        XmlNode nodeRe = null;
        // The owner document is taken from the first list entry that has one. If the list is null
        // or no entry has an owner document, the constructor returns with an empty copy.
        if (nodeList != null)
        {
            for (IEnumerator ie = nodeList.GetEnumerator (); ie.MoveNext_IEnumerator (); )
            {
                XmlNode nodeCur = (XmlNode )ie.get_Current_IEnumerator ();
                if (nodeCur != null)
                {
                    nodeRe = nodeCur.get_OwnerDocument ();
                    if (nodeRe != null)
                        break;
                }
            }
        }
        if (nodeRe == null)
            return ;
        _c14ndoc.Load (new XmlNodeReader (nodeRe));
        // Walk the source document and its copy in parallel, marking the copies of listed nodes
        cXmlnList1.Add (nodeRe);
        cXmlnList2.Add (_c14ndoc);
        // Breadth-first walk that uses the two lists as parallel queues. Index i picks the same
        // position in both trees, so this relies on the copy having the same children in the same
        // order as the source. The root pair itself is never tested against the list; only its
        // descendants are.
        int i = 0;
        int iCount = 0;
        do
        {
            i = iCount;
            XmlNodeList ciList1 = cXmlnList1.Item (i).get_ChildNodes ();
            XmlNodeList ciList2 = cXmlnList2.Item (i).get_ChildNodes ();
            for (int j = 0; j < ciList1.get_Count (); j++)
            {
                cXmlnList1.Add (ciList1.get_ItemOf (j));
                cXmlnList2.Add (ciList2.get_ItemOf (j));
                // Listed nodes are matched by reference in the source tree, but the marks go on
                // the copy at the same position.
                if (NodeInList (ciList1.get_ItemOf (j), nodeList))
                {
                    XmlAttributeCollection listAttCol = ciList1.get_ItemOf (j).get_Attributes ();
                    if (listAttCol != null)
                    {
                        int listCt = listAttCol.get_Count ();
                        // Attribute k of the source element is assumed to be attribute k of the
                        // copy. Only attributes that are themselves in the list are marked.
                        for (int k = 0; k < listCt; k++)
                        {
                            if (NodeInList (listAttCol.get_ItemOf (k), nodeList))
                                MarkNodeForCanonicalization (ciList2.get_ItemOf (j).get_Attributes ().Item (k), 1);
                        }
                    }
                    Object o = ciList2.get_ItemOf (j);
                    if (o instanceof XmlElement)
                    {
                        XmlElement listElement = (XmlElement )o;
                        // Inherited declarations are collected from the copy's ancestors. Because
                        // those are walked nearest first and HasAttribute is checked after each
                        // addition, the nearest declaration of a name wins. For example, if a
                        // parent has xmlns:a="u" and the grandparent has xmlns:a="v", the element
                        // gains xmlns:a="u".
                        CanonicalXmlNodeList cXmlnList3 = GetAttributesInScope (listElement);
                        if (cXmlnList3 != null)
                        {
                            for (IEnumerator ie = cXmlnList3.GetEnumerator (); ie.MoveNext_IEnumerator (); )
                            {
                                XmlAttribute attCur = (XmlAttribute )ie.get_Current_IEnumerator ();
                                String attStr;
                                // Rebuilds the qualified name. For example, prefix xmlns with
                                // local name a gives "xmlns:a", while a default declaration has an
                                // empty prefix and stays "xmlns".
                                if (string.op_Equality_Boolean (attCur.get_Prefix (), ""))
                                {
                                    attStr = attCur.get_LocalName ();
                                }
                                else
                                {
                                    attStr = String.valueOf (String.valueOf (new StringBuffer (String.valueOf (String.valueOf (attCur.get_Prefix ()))).append (":").append (attCur.get_LocalName ())));
                                }
                                if (!listElement.HasAttribute (attStr))
                                {
                                    // The cast requires the copy document to create
                                    // CanonicalXmlAttribute instances. The copied attribute is
                                    // marked so the element renderer will emit it.
                                    CanonicalXmlAttribute cxAtt = (CanonicalXmlAttribute )_c14ndoc.CreateAttribute (attStr);
                                    cxAtt.set_Value (attCur.get_Value ());
                                    listElement.SetAttributeNode (cxAtt);
                                    MarkNodeForCanonicalization (cxAtt, 1);
                                }
                            }
                        }
                    }
                    MarkNodeForCanonicalization (ciList2.get_ItemOf (j), 1);
                }
            }
            iCount = i + 1;
        }
        while (iCount < cXmlnList1.get_Count ());
    }


    //
    // Methods
    //

    public static XmlNodeList AllDescendantNodes (XmlNode node, boolean includeComments)
    {
        // Returns node itself and its descendants in breadth-first order, followed by every
        // ordinary attribute met and then every namespace declaration. For example, <a x="1"
        // xmlns:p="u"><b/></a> gives a, b, x, xmlns:p. Comments are left out when includeComments
        // is false.
        CanonicalXmlNodeList cXmlnList0 = new CanonicalXmlNodeList ();
        CanonicalXmlNodeList cXmlnList1 = new CanonicalXmlNodeList ();
        CanonicalXmlNodeList cXmlnList2 = new CanonicalXmlNodeList ();
        CanonicalXmlNodeList cXmlnList3 = new CanonicalXmlNodeList ();
        int iCount;
        int i = 0;
        iCount = 0;
        cXmlnList1.Add (node);
        // cXmlnList1 grows while it is scanned, and the loop ends only when index i has caught up
        // with its length, so every queued node is visited once.
        do
        {
            i = iCount;
            XmlNode xmlnode1 = cXmlnList1.Item (i);
            XmlNodeList xnList = xmlnode1.get_ChildNodes ();
            if (xnList != null)
            {
                for (IEnumerator ie = xnList.GetEnumerator (); ie.MoveNext_IEnumerator (); )
                {
                    XmlNode tmp = (XmlNode )ie.get_Current_IEnumerator ();
                    if (!(includeComments) && (tmp instanceof XmlComment))
                        continue;
                    cXmlnList1.Add (tmp);
                }
            }
            XmlAttributeCollection xmlAttCol = xmlnode1.get_Attributes ();
            if (xmlAttCol != null)
            {
                for (IEnumerator ie = xmlAttCol.GetEnumerator (); ie.MoveNext_IEnumerator (); )
                {
                    XmlNode tmp = (XmlNode )ie.get_Current_IEnumerator ();
                    // An attribute counts as a namespace declaration when its local name is xmlns
                    // (the default namespace) or its prefix is xmlns (xmlns:p). Such attributes go
                    // to cXmlnList3, all others to cXmlnList2.
                    if (!"xmlns".equals (tmp.get_LocalName ()) && !"xmlns".equals (tmp.get_Prefix ()))
                    {
                        cXmlnList2.Add (tmp);
                    }
                    else
                    {
                        cXmlnList3.Add (tmp);
                    }
                }
            }
            iCount = i + 1;
        }
        while (iCount < cXmlnList1.get_Count ());
        for (IEnumerator ie = cXmlnList1.GetEnumerator (); ie.MoveNext_IEnumerator (); )
            cXmlnList0.Add ((XmlNode )ie.get_Current_IEnumerator ());
        for (IEnumerator ie = cXmlnList2.GetEnumerator (); ie.MoveNext_IEnumerator (); )
            cXmlnList0.Add ((XmlNode )ie.get_Current_IEnumerator ());
        for (IEnumerator ie = cXmlnList3.GetEnumerator (); ie.MoveNext_IEnumerator (); )
            cXmlnList0.Add ((XmlNode )ie.get_Current_IEnumerator ());
        return cXmlnList0;
    }

    public static XmlNodeList AllDescendantNodesExceptComments (XmlNode node)
    {
        return CanonicalXml.AllDescendantNodes (node, false);
    }

    /**
     * Renders an attribute as a leading space, the name, '=' and the quoted, escaped value. For
     * example, a value of a<"b with a tab gives ` n="a&lt;&quot;b&#x9;"`. An unmarked attribute
     * gives nothing.
     */
    public system.Text.StringBuilder CanonicalizeAttributeNode (CanonicalXmlAttribute node)
    {
        if (node == null)
            throw new ArgumentNullException ("node");
        if (((system.Enum) node.get_NodeType ()).value__ != XmlNodeType.Attribute.value__)
            throw new ArgumentException ("node");
        if (node.get_C14NState () == 0)
            return new system.Text.StringBuilder ();
        system.Text.StringBuilder strBuilder = new system.Text.StringBuilder ();
        // An xml: attribute is omitted when a rendered ancestor already carries the same name and
        // value. Other attributes are always written once marked.
        if (!"xml".equals (node.get_Prefix ()) || !CanonicalXml.IsDuplicateAttribute (node))
        {
            String str = node.get_Name ();
            strBuilder.Append (node.get_Value ());
            // "&" must be replaced first, or the "&" inside the entities added next would be
            // escaped again. For example, the value 1&2 becomes &quot; id="1&amp;2"&quot;.
            strBuilder.Replace ("&", "&amp;");
            strBuilder.Replace ("<", "&lt;");
            strBuilder.Replace ("\"", "&quot;");
            CanonicalXml.SBReplaceCharWithString (strBuilder, '\t', "&#x9;");
            CanonicalXml.SBReplaceCharWithString (strBuilder, '\n', "&#xA;");
            CanonicalXml.SBReplaceCharWithString (strBuilder, '\r', "&#xD;");
            strBuilder.Insert (0, String.valueOf (String.valueOf (new StringBuffer (" ").append (str).append ("=\""))));
            strBuilder.Append ('"');
        }
        // State 2 is set even when the xml: attribute was skipped, so ancestor checks by later
        // descendants still see it as present.
        node.set_C14NState (2);
        return strBuilder;
    }

    /**
     * Emits the CDATA content as escaped character data without the CDATA markers. For example,
     * a<b]]> content "x>y" becomes "x&gt;y", and a carriage return becomes &#xD;.
     */
    public system.Text.StringBuilder CanonicalizeCDataSection (CanonicalXmlCDataSection node)
    {
        if (node == null)
            throw new ArgumentNullException ("node");
        if (node.get_C14NState () == 0)
            return new system.Text.StringBuilder ();
        system.Text.StringBuilder strBuilder = new system.Text.StringBuilder ();
        strBuilder.Append (node.get_Data ());
        strBuilder.Replace ("&", "&amp;");
        strBuilder.Replace ("<", "&lt;");
        strBuilder.Replace (">", "&gt;");
        CanonicalXml.SBReplaceCharWithString (strBuilder, '\r', "&#xD;");
        node.set_C14NState (2);
        return strBuilder;
    }

    /**
     * The flag comes from the parameter rather than the field; CanonicalizeNode passes the field.
     * A comment after the document element gets a newline before it, and one before it gets a
     * newline after it. A comment inside the element gets neither.
     */
    public system.Text.StringBuilder CanonicalizeCommentNode (CanonicalXmlComment node, boolean _includeComments)
    {
        if (node == null)
            throw new ArgumentNullException ("node");
        if (((system.Enum) node.get_NodeType ()).value__ != XmlNodeType.Comment.value__)
            throw new ArgumentException ("node");
        if (node.get_C14NState () == 0)
            return new system.Text.StringBuilder ();
        system.Text.StringBuilder strBuilder = new system.Text.StringBuilder ();
        if (_includeComments)
        {
            if (_insideDocumentElement == 1)
                strBuilder.Append ('\n');
            strBuilder.Append ("<!--");
            strBuilder.Append (node.get_Value ());
            strBuilder.Append ("-->");
            if (_insideDocumentElement == -1)
                strBuilder.Append ('\n');
        }
        node.set_C14NState (2);
        return strBuilder;
    }

    /**
     * Sets _insideDocumentElement to -1 before the root element, 0 while rendering it and 1
     * afterwards. Sibling comments, processing instructions and whitespace use this to pick their
     * newline or to be dropped. The document node itself has no state check.
     */
    public system.Text.StringBuilder CanonicalizeDocumentNode (XmlNode node)
    {
        if (node == null)
            throw new ArgumentNullException ("node");
        if (((system.Enum) node.get_NodeType ()).value__ != XmlNodeType.Document.value__)
            throw new ArgumentException ("node");
        _insideDocumentElement = -1;
        system.Text.StringBuilder strBuilder = new system.Text.StringBuilder ();
        XmlNodeList xmlnList = node.get_ChildNodes ();
        for (IEnumerator ie = xmlnList.GetEnumerator (); ie.MoveNext_IEnumerator (); )
        {
            XmlNode xmlnode = (XmlNode )ie.get_Current_IEnumerator ();
            if (((system.Enum) xmlnode.get_NodeType ()).value__ == XmlNodeType.Element.value__)
            {
                _insideDocumentElement = 0;
                strBuilder.Append (CanonicalizeNode (xmlnode));
                _insideDocumentElement = 1;
            }
            else
            {
                strBuilder.Append (CanonicalizeNode (xmlnode));
            }
        }
        return strBuilder;
    }

    /**
     * A state 0 element omits its own tags, but its attributes and children are still visited and
     * each decides by its own state. A state 2 element returns empty, so the same element is never
     * rendered twice.
     */
    public system.Text.StringBuilder CanonicalizeElementNode (CanonicalXmlElement node)
    {
        if (node == null)
            throw new ArgumentNullException ("node");
        if (((system.Enum) node.get_NodeType ()).value__ != XmlNodeType.Element.value__)
            throw new ArgumentException ("node");
        int canState = node.get_C14NState ();
        boolean bFlag = true;
        if (canState == 0)
            bFlag = false;
        else
            if (canState == 2)
                return new system.Text.StringBuilder ();
        // Namespace declarations and ordinary attributes are sorted separately by their own
        // comparers, and all declarations are written before any ordinary attribute.
        final SortedList sortList1 = new SortedList (new NamespaceSortOrder ());
        final SortedList sortList2 = new SortedList (new AttributeSortOrder ());
        system.Text.StringBuilder strBuilder = new system.Text.StringBuilder ();
        if (bFlag)
        {
            strBuilder.Append ("<".concat (String.valueOf (String.valueOf (node.get_Name ()))));
        }
        XmlAttributeCollection xmlAttCol = node.get_Attributes ();
        IEnumerator ie = xmlAttCol.GetEnumerator ();
        XmlAttribute xmlAtt = null;
        while (ie.MoveNext_IEnumerator ())
        {
            xmlAtt = (XmlAttribute )ie.get_Current_IEnumerator ();
            // Splits attributes the same way as AllDescendantNodes: the xmlns prefix or the xmlns
            // local name marks a namespace declaration.
            if (!xmlAtt.get_Prefix ().equals ("xmlns") && !xmlAtt.get_LocalName ().equals ("xmlns"))
            {
                sortList2.Add (xmlAtt, null);
            }
            else
            {
                sortList1.Add (xmlAtt, null);
            }
        }
        ie = sortList1.GetKeyList ().GetEnumerator_IEnumerable ();
        Object objCur = null;
        while (ie.MoveNext_IEnumerator ())
            strBuilder.Append (CanonicalizeNamespaceNode ((CanonicalXmlAttribute )ie.get_Current_IEnumerator ()).ToString ());
        ie = sortList2.GetKeyList ().GetEnumerator_IEnumerable ();
        Object objAttCur = null;
        while (ie.MoveNext_IEnumerator ())
            strBuilder.Append (CanonicalizeAttributeNode ((CanonicalXmlAttribute )ie.get_Current_IEnumerator ()).ToString ());
        if (bFlag)
        {
            strBuilder.Append ('>');
        }
        XmlNodeList xmlnList = node.get_ChildNodes ();
        for (ie = xmlnList.GetEnumerator (); ie.MoveNext_IEnumerator (); )
            strBuilder.Append (CanonicalizeNode ((XmlNode )ie.get_Current_IEnumerator ()));
        if (bFlag)
        {
            strBuilder.Append (String.valueOf (String.valueOf (new StringBuffer ("</").append (node.get_Name ()).append (">"))));
        }
        // The state is set to 2 only after the children have been rendered. While they are
        // rendered this element is still 1, which IsDuplicateAttribute treats like 2 as a nonzero
        // state.
        node.set_C14NState (2);
        return strBuilder;
    }

    /**
     * Emits the rendered children of the reference in place of the reference itself, so no &name;
     * text appears.
     */
    public system.Text.StringBuilder CanonicalizeEntityReferenceNode (CanonicalXmlEntityReference node)
    {
        if (node == null)
            throw new ArgumentNullException ("node");
        if (node.get_C14NState () == 0)
            return new system.Text.StringBuilder ();
        system.Text.StringBuilder strBuilder = CanonicalizeOtherNode (node);
        node.set_C14NState (2);
        return strBuilder;
    }

    /**
     * A namespace declaration is dropped when a rendered ancestor already declares the same prefix
     * with the same value, or when it is xmlns="" with no such ancestor. Otherwise it is written
     * like any attribute.
     */
    public system.Text.StringBuilder CanonicalizeNamespaceNode (CanonicalXmlAttribute node)
    {
        if (node == null)
            throw new ArgumentNullException ("node");
        if (((system.Enum) node.get_NodeType ()).value__ != XmlNodeType.Attribute.value__)
            throw new ArgumentException ("node");
        if (node.get_C14NState () == 0)
            return new system.Text.StringBuilder ();
        if (CanonicalXml.IsDuplicateAttribute (node))
            return new system.Text.StringBuilder ();
        return CanonicalizeAttributeNode (node);
    }

    /**
     * The cast in each case shows the node kind: 1 element, 2 attribute, 3 text, 4 CDATA, 5 entity
     * reference, 7 processing instruction, 8 comment, 9 document, 13 whitespace, 14 significant
     * whitespace. Every other kind only has its children rendered.
     */
    public system.Text.StringBuilder CanonicalizeNode (XmlNode node)
    {
        switch ((int )((system.Enum) node.get_NodeType ()).value__)
        {
        case 1:
            return CanonicalizeElementNode ((CanonicalXmlElement )node);
        case 2:
            return CanonicalizeAttributeNode ((CanonicalXmlAttribute )node);
        case 3:
            return CanonicalizeTextNode ((CanonicalXmlText )node);
        case 4:
            return CanonicalizeCDataSection ((CanonicalXmlCDataSection )node);
        case 5:
            return CanonicalizeEntityReferenceNode ((CanonicalXmlEntityReference )node);
        case 7:
            return CanonicalizeProcessingInstructionNode ((CanonicalXmlProcessingInstruction )node);
        case 8:
            return CanonicalizeCommentNode ((CanonicalXmlComment )node, _includeComments);
        case 9:
            return CanonicalizeDocumentNode (node);
        case 13:
            return CanonicalizeWhitespaceNode ((CanonicalXmlWhitespace )node);
        case 14:
            return CanonicalizeSignificantWhitespaceNode ((CanonicalXmlSignificantWhitespace )node);
        case 0:
        case 6:
        case 10:
        case 11:
        case 12:
        default:
            return CanonicalizeOtherNode (node);
        }
    }

    /**
     * Concatenates the renders of all children and adds nothing for the node itself. A node with
     * no children therefore yields an empty builder.
     */
    public system.Text.StringBuilder CanonicalizeOtherNode (XmlNode node)
    {
        if (node == null)
            throw new ArgumentNullException ("node");
        system.Text.StringBuilder strBuilder = new system.Text.StringBuilder ();
        XmlNodeList xmlnList = node.get_ChildNodes ();
        for (IEnumerator ie = xmlnList.GetEnumerator (); ie.MoveNext_IEnumerator (); )
            strBuilder.Append (CanonicalizeNode ((XmlNode )ie.get_Current_IEnumerator ()));
        return strBuilder;
    }

    /**
     * Writes <?name?>, or <?name value?> when the value is non-empty. Newlines are placed around
     * it by position, the same way as for comments.
     */
    public system.Text.StringBuilder CanonicalizeProcessingInstructionNode (CanonicalXmlProcessingInstruction node)
    {
        if (node == null)
            throw new ArgumentNullException ("node");
        if (node.get_C14NState () == 0)
            return new system.Text.StringBuilder ();
        system.Text.StringBuilder strBuilder = new system.Text.StringBuilder ();
        if (_insideDocumentElement == 1)
            strBuilder.Append ('\n');
        strBuilder.Append ("<?");
        strBuilder.Append (node.get_Name ());
        if (node.get_Value () != null && node.get_Value ().length () > 0)
        {
            strBuilder.Append (" ".concat (String.valueOf (String.valueOf (node.get_Value ()))));
        }
        strBuilder.Append ("?>");
        if (_insideDocumentElement == -1)
            strBuilder.Append ('\n');
        node.set_C14NState (2);
        return strBuilder;
    }

    /**
     * State 2 is set before the position check, so whitespace outside the document element is
     * consumed and yields nothing. Inside, its only change is turning a carriage return into
     * &#xD;.
     */
    public system.Text.StringBuilder CanonicalizeSignificantWhitespaceNode (CanonicalXmlSignificantWhitespace node)
    {
        if (node == null)
            throw new ArgumentNullException ("node");
        if (node.get_C14NState () == 0)
            return new system.Text.StringBuilder ();
        node.set_C14NState (2);
        if (_insideDocumentElement != 0)
            return new system.Text.StringBuilder ();
        system.Text.StringBuilder sb = new system.Text.StringBuilder (node.get_Value ());
        CanonicalXml.SBReplaceCharWithString (sb, '\r', "&#xD;");
        return sb;
    }

    /**
     * Escapes &, < and >, with & first, so "a&lt;" becomes "a&amp;lt;" rather than being escaped
     * twice. A carriage return becomes &#xD;.
     */
    public system.Text.StringBuilder CanonicalizeTextNode (CanonicalXmlText node)
    {
        if (node == null)
            throw new ArgumentNullException ("node");
        if (node.get_C14NState () == 0)
            return new system.Text.StringBuilder ();
        system.Text.StringBuilder strBuilder = new system.Text.StringBuilder ();
        strBuilder.Append (node.get_Value ());
        strBuilder.Replace ("&", "&amp;");
        strBuilder.Replace ("<", "&lt;");
        strBuilder.Replace (">", "&gt;");
        CanonicalXml.SBReplaceCharWithString (strBuilder, '\r', "&#xD;");
        node.set_C14NState (2);
        return strBuilder;
    }

    /**
     * Handled the same way as significant whitespace: dropped outside the document element, and
     * inside it only a carriage return is escaped.
     */
    public system.Text.StringBuilder CanonicalizeWhitespaceNode (CanonicalXmlWhitespace node)
    {
        if (node == null)
            throw new ArgumentNullException ("node");
        if (node.get_C14NState () == 0)
            return new system.Text.StringBuilder ();
        node.set_C14NState (2);
        if (_insideDocumentElement != 0)
            return new system.Text.StringBuilder ();
        system.Text.StringBuilder sb = new system.Text.StringBuilder (node.get_Value ());
        CanonicalXml.SBReplaceCharWithString (sb, '\r', "&#xD;");
        return sb;
    }

    /**
     * Returns a whitespace-preserving copy of the document with every comment node removed.
     * Removal happens on the copy, so the caller's document keeps its comments.
     */
    public static XmlDocument DiscardComments (XmlDocument document)
    {
        XmlDocument xmlDoc = new XmlDocument ();
        xmlDoc.set_PreserveWhitespace (true);
        xmlDoc.Load (new XmlNodeReader (document));
        XmlNodeList xmlnList = xmlDoc.SelectNodes ("//comment()");
        if (xmlnList != null)
        {
            for (IEnumerator ie = xmlnList.GetEnumerator (); ie.MoveNext_IEnumerator (); )
            {
                XmlNode xmlnode = (XmlNode )ie.get_Current_IEnumerator ();
                xmlnode.get_ParentNode ().RemoveChild (xmlnode);
            }
        }
        return xmlDoc;
    }

    /**
     * Collects the xml: and xmlns:p attributes of all ancestors, nearest first, and at most one
     * default namespace. The default declaration is wrapped in a new attribute owned by elem's
     * document, and it is taken only if elem has no xmlns of its own. Ancestor attributes that
     * IsDuplicateAttribute reports are skipped. The result is null when elem has no parent.
     */
    public static CanonicalXmlNodeList GetAttributesInScope (XmlElement elem)
    {
        if (elem == null)
            throw new ArgumentNullException ("elem");
        CanonicalXmlNodeList cxmlList = new CanonicalXmlNodeList ();
        XmlNode xmlnode = elem.get_ParentNode ();
        if (xmlnode == null)
            return null;
        boolean bFlag = !elem.HasAttribute ("xmlns");
        while (xmlnode != null)
        {
            if ((xmlnode instanceof XmlElement) && ((XmlElement )xmlnode).get_HasAttributes ())
            {
                XmlAttributeCollection xmlAttCol = xmlnode.get_Attributes ();
                IEnumerator ie = xmlAttCol.GetEnumerator ();
                XmlAttribute xmlAtt = null;
                XmlAttribute xmlAtt1 = null;
                while (ie.MoveNext_IEnumerator ())
                {
                    xmlAtt = (XmlAttribute )ie.get_Current_IEnumerator ();
                    if (!IsDuplicateAttribute (xmlAtt))
                    {
                        // After the nearest default declaration is taken, bFlag is false. Farther
                        // xmlns attributes then fall through to the prefix test, which they fail
                        // because their prefix is empty.
                        if (bFlag && xmlAtt.get_LocalName ().equals ("xmlns"))
                        {
                            xmlAtt1 = elem.get_OwnerDocument ().CreateAttribute ("xmlns");
                            xmlAtt1.set_Value (xmlAtt.get_Value ());
                            cxmlList.Add (xmlAtt1);
                            bFlag = false;
                        }
                        else if (xmlAtt.get_Prefix ().equals ("xmlns") || xmlAtt.get_Prefix ().equals ("xml"))
                        {
                            cxmlList.Add (xmlAtt);
                        }
                    }
                }
            }
            xmlnode = xmlnode.get_ParentNode ();
        }
        return cxmlList;
    }

    /**
     * Renders the whole copy from the document node and encodes it as UTF-8 with no byte order
     * mark. Rendering moves nodes to state 2, so only the first call yields the full output; a
     * later call skips every node already emitted.
     */
    public byte[] GetBytes ()
    {
        system.Text.StringBuilder strBuilder = CanonicalizeNode (_c14ndoc);
        UTF8Encoding utfEncoding = new UTF8Encoding (false);
        return utfEncoding.GetBytes (strBuilder.ToString ());
    }

    /**
     * Walks up from the owner element's parent, looking only at elements and attributes whose
     * state is nonzero. The first ancestor attribute of the same kind and name decides the answer:
     * true if its value is equal. For example, a parent with xmlns:a="u" makes a child's
     * xmlns:a="u" a duplicate, but not xmlns:a="v".
     */
    private static boolean IsDuplicateAttribute (XmlAttribute attribute)
    {
        if (attribute == null)
            throw new ArgumentNullException ("attribute");
        for (XmlNode xmlnode = attribute.get_OwnerElement ().get_ParentNode (); xmlnode != null; xmlnode = xmlnode.get_ParentNode ())
        {
            // Every element ancestor is cast to CanonicalXmlElement, so this works only on trees
            // built by the canonical document.
            if ((xmlnode instanceof XmlElement) && (((CanonicalXmlElement )xmlnode).get_C14NState () != 0) && ((XmlElement )xmlnode).get_HasAttributes ())
            {
                XmlAttributeCollection xmlAttCol = xmlnode.get_Attributes ();
                IEnumerator ie = xmlAttCol.GetEnumerator ();
                XmlAttribute xmlAtt = null;
                while (ie.MoveNext_IEnumerator ())
                {
                    xmlAtt = (XmlAttribute )ie.get_Current_IEnumerator ();
                    if (((CanonicalXmlAttribute )xmlAtt).get_C14NState () == 0)
                        continue;
                    if ("xmlns".equals (attribute.get_LocalName ()))
                    {
                        if ("xmlns".equals (xmlAtt.get_LocalName ()))
                            return attribute.get_Value ().equals (xmlAtt.get_Value ());
                    }
                    else if ("xml".equals (attribute.get_Prefix ()))
                    {
                        if ("xml".equals (xmlAtt.get_Prefix ()) && string.op_Equality_Boolean (xmlAtt.get_LocalName (), attribute.get_LocalName ()))
                            return string.op_Equality_Boolean (attribute.get_Value (), xmlAtt.get_Value ());
                    }
                    else if (string.op_Equality_Boolean (attribute.get_Prefix (), "xmlns") && string.op_Equality_Boolean (xmlAtt.get_Prefix (), "xmlns") && string.op_Equality_Boolean (xmlAtt.get_LocalName (), attribute.get_LocalName ()))
                    {
                        return string.op_Equality_Boolean (xmlAtt.get_Value (), attribute.get_Value ());
                    }
                }
            }
        }
        // With no matching ancestor, only an empty default declaration xmlns="" counts as a
        // duplicate, because there is no default namespace for it to undo.
        return "xmlns".equals (attribute.get_LocalName ()) && "".equals (attribute.get_Value ());
    }

    /**
     * Sets the state on the canonical subtype that matches the node kind. Kinds without a state,
     * such as the document, are ignored.
     */
    private void MarkNodeForCanonicalization (XmlNode node, int state)
    {
        switch ((int )((system.Enum) node.get_NodeType ()).value__)
        {
        case 1:
            ((CanonicalXmlElement )node).set_C14NState (state);
            return;
        case 2:
            ((CanonicalXmlAttribute )node).set_C14NState (state);
            return;
        case 3:
            ((CanonicalXmlText )node).set_C14NState (state);
            return;
        case 4:
            ((CanonicalXmlCDataSection )node).set_C14NState (state);
            return;
        case 5:
            ((CanonicalXmlEntityReference )node).set_C14NState (state);
            return;
        case 8:
            ((CanonicalXmlComment )node).set_C14NState (state);
            return;
        case 7:
            ((CanonicalXmlProcessingInstruction )node).set_C14NState (state);
            return;
        case 13:
            ((CanonicalXmlWhitespace )node).set_C14NState (state);
            return;
        case 14:
            ((CanonicalXmlSignificantWhitespace )node).set_C14NState (state);
            return;
        case 0:
        case 6:
        case 10:
        case 11:
        case 12:
        default:
            return;
        }
    }

    /**
     * Marks every node returned by AllDescendantNodes with state 1, including ordinary attributes
     * and namespace declarations. Comments are marked only when _includeComments is true.
     */
    private void MarkNodesForCanonicalization ()
    {
        XmlNodeList xmlList = CanonicalXml.AllDescendantNodes (_c14ndoc, _includeComments);
        for (IEnumerator ie = xmlList.GetEnumerator (); ie.MoveNext_IEnumerator (); )
            MarkNodeForCanonicalization ((XmlNode )ie.get_Current_IEnumerator (), 1);
    }

    /**
     * Matches by reference only, by a linear scan of the list. An equal node from another document
     * never matches.
     */
    private boolean NodeInList (XmlNode node, XmlNodeList nodeList)
    {
        for (IEnumerator ie = nodeList.GetEnumerator (); ie.MoveNext_IEnumerator (); )
        {
            XmlNode xmlnode = (XmlNode )ie.get_Current_IEnumerator ();
            if (xmlnode == node)
                return true;
        }
        return false;
    }

    /**
     * Replaces every occurrence of oldChar in place. The index then jumps past the inserted text
     * so that text is not scanned again. For example, "a\rb" with "&#xD;" moves i from 1 to 6 and
     * gives "a&#xD;b".
     */
    private static void SBReplaceCharWithString (system.Text.StringBuilder sb, char oldChar, String newString)
    {
        int i = 0;
        int strLen = newString.length ();
        while (i < sb.get_Length ())
        {
            if (sb.get_Chars (i) == oldChar)
            {
                sb.Remove (i, 1);
                sb.Insert (i, newString);
                i += strLen;
            }
            else
            {
                i++;
            }
        }
    }


    //
    // Static Fields
    //

    static String defaultXPathWithComments = "(//. | //@* | //namespace::*)[not(self::comment())]";
    static String defaultXPathWithoutComments = "(//. | //@* | //namespace::*)";

    //
    // Instance Fields
    //

    public CanonicalXmlDocument _c14ndoc;
    /**
     * Holds whether comment nodes are marked and rendered.
     */
    public boolean _includeComments;
    /**
     * Holds -1 before the document element, 0 inside it and 1 after it; CanonicalizeDocumentNode
     * is the only method that sets it.
     */
    public int _insideDocumentElement;
    /**
     * Holds one of the two default XPath strings, chosen by the constructors according to
     * includeComments.
     */
    public String _xpathexpr;
    public static final String AN_iNET = "system.security";
}
