/*
 * Serves as the root of an in-memory XML node tree and as the factory, loader and writer for the
 * nodes that belong to it. Element and attribute names come from a shared identity table. Element
 * creation looks up the attached schema information and adds default attributes unless the
 * isLoading flag is set. IsValidChildType, CanInsertBefore and CanInsertAfter limit the document
 * to one element, one document type and one leading declaration, placed in order. Load clears the
 * children, raises the loading flags and passes a non-validating reader to the loader, while the
 * Save overloads write the children to an XmlWriter. Change handlers are kept as combined
 * delegates; GetEventArgs builds arguments only when a matching handler exists, and BeforeEvent
 * and AfterEvent pass them to the -ing and -ed handlers.
 */
package system.Xml;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerator;
import system.Delegate;
import system.IO.Stream;
import system.IO.StringReader;
import system.IO.TextReader;
import system.IO.TextWriter;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Text.Encoding;
import system.Text.UTF8Encoding;
import system.Xml.Schema.SchemaAttDef;
import system.Xml.Schema.SchemaDeclBase;
import system.Xml.Schema.SchemaElementDecl;
import system.Xml.Schema.SchemaInfo;
import system.Xml.Schema.SchemaType;
import system.Xml.XPath.XPathNavigator;
import system.Xml.XPath.XPathNodeType;
import system.string;

import utils.ByrefPtr;

/**
 * Children are kept in a circular singly linked list anchored at lastChild, so the first child is
 * always lastChild.next and an empty document has lastChild null; AppendChildForLoad maintains
 * this list directly during loading.
 */
public class XmlDocument extends XmlNode
{
    // Constants
    public static final String AN_iNET = "system.xml";

    // Private fields
    XmlImplementation  implementation;
    /**
     * Built with this document and asked by GetXmlName for the name object of each prefix, local
     * name and namespace triple.
     */
    XmlIdentityTable   idTable;
    /**
     * Tail of the circular child list; its next field is the first child, and null means the
     * document has no children.
     */
    XmlLinkedNode      lastChild;
    /**
     * Empty fragment created once per document and handed out by get_NullNode, so callers get the
     * same instance each time.
     */
    XmlDocumentFragment nullNode;
    /**
     * Created lazily by get_Entities; GetEntityNode does not read it and looks at the document
     * type's own entity map instead.
     */
    XmlNamedNodeMap    entities;
    /**
     * Holds both the ID attribute bound to each element type and the elements registered under
     * each ID value.
     */
    XmlElementIdMap    eleIds;
    /**
     * When null, GetSchemaElementDecl returns null, so no default attributes are added or found.
     */
    SchemaInfo         _schemaInfo;
    /**
     * True only while Load(XmlReader) runs, whereas isLoading is also raised by ReadNode and can
     * be set from outside.
     */
    boolean             actualLoadingStatus;
    XmlNodeChangedEventHandler onNodeInsertingDelegate = null;
    XmlNodeChangedEventHandler onNodeInsertedDelegate  = null;
    XmlNodeChangedEventHandler onNodeRemovingDelegate  = null;
    XmlNodeChangedEventHandler onNodeRemovedDelegate   = null;
    XmlNodeChangedEventHandler onNodeChangingDelegate  = null;
    XmlNodeChangedEventHandler onNodeChangedDelegate   = null;
    /**
     * Reset to false by the constructor and again at the start of every Load.
     */
    boolean             fEntRefNodesPresent;
    boolean             fIsEdited;
    /**
     * Set by CreateCDataSection and cleared at the start of every Load, so it reflects CDATA
     * sections created since the last load.
     */
    boolean             fCDataNodesPresent = false;
    XmlLoader          loader;
    boolean             preserveWhitespace = false;
    /**
     * While true, CreateElement skips default attributes and GetAttrXmlName skips its xmlns
     * namespace check.
     */
    boolean             isLoading;
    String            strEmpty = "";
    /**
     * Starts empty and is replaced only through SetBaseURI, which stores the name-table copy of
     * the value.
     */
    String            baseURI = "";
    XmlResolver         resolver;
    /**
     * Becomes true on the first set_XmlResolver call and never goes back, even if that call passed
     * null.
     */
    boolean             bSetResolver;
    Object               objLock;
    // constructor
    public XmlDocument()
    {
        // Uses a fresh implementation, so this document gets whatever name table that
        // implementation creates.
        this(new XmlImplementation());
    }

    public XmlDocument( XmlNameTable nt)
    {
        // Wraps the caller's name table in a new implementation, so every name this document adds
        // goes into that table.
        this( new XmlImplementation( nt));
    }

    protected XmlDocument( XmlImplementation imp)
    {
        XmlNameTable table = null;
        implementation = imp;
        idTable = new XmlIdentityTable(this);
        // get_NameTable reads implementation, so this call must come after the assignment above;
        // the adds pre-load the fixed node names, xml-prefixed names and the xmlns namespace used
        // throughout the class.
        table = get_NameTable();
        table.Add(strEmpty);
        table.Add("#document");
        table.Add("#document-fragment");
        table.Add("#comment");
        table.Add("#text");
        table.Add("#cdata-section");
        table.Add("#entity");
        table.Add("id");
        table.Add("#whitespace");
        table.Add("#significant-whitespace");
        table.Add("xmlns");

        // please add any Xml String with empty prefix before this line
        table.Add("xml");

        table.Add("space");
        table.Add("lang");
        table.Add("http://www.w3.org/2000/xmlns/");
        table.Add(strEmpty);

        // The remaining fields are set after the name table is filled; the fragment and the ID map
        // both receive this document as owner.
        nullNode = new XmlDocumentFragment(this);
        eleIds = new XmlElementIdMap(this);
        loader = new XmlLoader();
        _schemaInfo = null;
        isLoading = false;
        fEntRefNodesPresent = false;
        fIsEdited = false;
        fCDataNodesPresent = false;
        bSetResolver = false;
        resolver = null;
        objLock = new Object();
    }

    /*
     * Get Current _schemaInfo
     */
    public SchemaInfo get_SchemaInformation()
    {
        // Can be null; callers that look up element declarations treat null as no schema.
        return _schemaInfo;
    }

    public void set_SchemaInformation( SchemaInfo value)
    {
        // Replacing the schema affects only elements created or defaulted afterwards; attributes
        // already added stay in place.
        _schemaInfo = value;
    }

    /*
     * Get the null node of this document
     */
    public XmlNode get_NullNode()
    {
        // Returns the same empty fragment created in the constructor each time.
        return nullNode;
    }

    /**
     * Checks each character with IsNCNameChar and throws on the first one that fails, naming that
     * character; an empty name passes because the loop never runs.
     */
    public static void CheckName( String name)
    {
        // every character has to be an NCName character
        int i;

        for (i = 0; i < name.length(); i++)
        {
            if (!XmlCharType.IsNCNameChar(name.charAt(i)))
                throw new XmlException("Xml_BadNameChar", XmlException.BuildCharExceptionStr(string.get_Chars(name, i)));
        }
    }

    /**
     * Splits a qualified name such as "a:b" into prefix and local name, then resolves the triple
     * through the identity table.
     */
    public XmlName GetXmlName( String name, String namespaceURI)
    {
        String prefix = "", localName = "";
        // The plain prefix and localName arguments only carry starting values; SplitName returns
        // its results through the ByrefPtr holders, which are read back right after the call.
        ByrefPtr prefixRef = new ByrefPtr(prefix);
        ByrefPtr localNameRef = new ByrefPtr(localName);
        XmlNode.SplitName( name, prefix, prefixRef, localName, localNameRef);
        prefix = (String) prefixRef.obj;
        localName = (String) localNameRef.obj;
        return GetXmlName( prefix, localName, namespaceURI);
    }

    public XmlName GetXmlName(String prefix, String localName, String namespaceURI)
    {
        // Every element and attribute name built by this class goes through this identity table
        // lookup.
        return idTable.GetName(prefix, localName, namespaceURI);
    }

    /**
     * Returns the name for an attribute and, unless loading, rejects mismatches between xmlns
     * names and the xmlns namespace, throwing ArgumentException with the namespace as message.
     */
    public XmlName GetAttrXmlName(String prefix, String localName, String namespaceURI)
    {
        XmlName xname = null;
        xname = GetXmlName(prefix, localName, namespaceURI);
        Object oPrefix = xname.get_Prefix();
        Object oNamespaceURI = xname.get_NamespaceURI();
        Object oLocalName = xname.get_LocalName();
        // The XOR throws when exactly one side holds: prefix "xmlns" with namespace "" throws,
        // prefix "xmlns" with the xmlns namespace passes, and prefix "a" with the xmlns namespace
        // throws because only the right side is true.
        if ((!isLoading) && ((oPrefix.equals("xmlns") || (
            oPrefix.equals("") && oLocalName == "xmlns"))^
            (oNamespaceURI.equals("http://www.w3.org/2000/xmlns/"))))
            throw new ArgumentException(namespaceURI);
        return xname;
    }

    // adding the id info to the document
    public boolean AddIdInfo(XmlName eleName, XmlName attrName)
    {
        // Returns whatever the ID map reports for binding this attribute name as the ID attribute
        // of the element type.
        return eleIds.BindIDAttributeWithElementType(eleName, attrName);
    }


    public XmlName GetIDInfoByElement(XmlName eleName)
    {
        // Returns the attribute name bound as the ID for this element type, as recorded through
        // AddIdInfo.
        return eleIds.GetIDAttributeByElement(eleName);
    }

    public void AddElementWithId(String id, XmlElement elem)
    {
        // Registers the element under its ID value so GetElementById can find it later.
        eleIds.AddElementWithId(id, elem);
    }

    public void RemoveElementWithId(String id, XmlElement elem)
    {
        // Takes the element back out of the ID map for this ID value.
        eleIds.RemoveElementWithId(id, elem);
    }

    /**
     * Builds an empty document from the same implementation and copies only the base URI; with
     * deep set, every child is imported into the clone.
     */
    public XmlNode CloneNode(boolean deep)
    {
        XmlDocument clone = null;

        clone = get_Implementation().CreateDocument();
        clone.SetBaseURI(baseURI);

        if (!deep)
            return clone;

        // ImportChildren is called on the clone, so the copies are created by and owned by the
        // clone rather than this document.
        clone.ImportChildren(this, clone, deep);
        return clone;
    }

    // ************** XmlNode implementation ************
    public XmlNodeType get_NodeType()
    {
        return XmlNodeType.Document;
    }

    public XmlDocumentType get_DocumentType()
    {
        // Returns the first child of DocumentType type, or null when there is none.
        return (XmlDocumentType)super.FindChild(XmlNodeType.DocumentType);
    }

    public XmlDeclaration get_Declaration()
    {
        XmlDeclaration dec = null;
        // Only the first child is checked, because a declaration is allowed only at that position.
        if (get_HasChildNodes())
        {
            dec = get_FirstChild() instanceof XmlDeclaration ? (XmlDeclaration)get_FirstChild() : null;
        }
        return dec;
    }

    public XmlImplementation get_Implementation()
    {
        return implementation;
    }

    public String get_Name()
    {
        return "#document";
    }

    public String get_LocalName()
    {
        return "#document";
    }

    public XmlElement get_DocumentElement()
    {
        // Returns the first child element, which is the single root because IsValidChildType
        // refuses a second one.
        return (XmlElement)super.FindChild(XmlNodeType.Element);
    }

    public boolean get_IsContainer()
    {
        return true;
    }

    public XmlLinkedNode get_LastNode()
    {
        // The node returned here is the tail of the circular list, whose next field is the first
        // child.
        return lastChild;
    }

    public void set_LastNode( XmlLinkedNode value)
    {
        // Callers that set this must keep the circular links consistent, since the first child is
        // reached through lastChild.next.
        lastChild = value;
    }

    public XmlDocument get_OwnerDocument()
    {
        // A document has no owner, so this returns null.
        return null;
    }

    public boolean get_HasSetResolver()
    {
        return bSetResolver;
    }

    public XmlResolver GetResolver()
    {
        // Can be null even after a resolver was set, because set_XmlResolver stores whatever value
        // it receives.
        return resolver;
    }

    /**
     * Stores the resolver and latches bSetResolver, which makes CreateValidatingReader pass this
     * resolver, even a null one, to new readers.
     */
    public void set_XmlResolver( XmlResolver value)
    {
        resolver = value;
        if (bSetResolver)
            return;

        bSetResolver = true;
    }

    /**
     * Throws rather than returning false when a second element, document type or declaration is
     * added; text and CDATA are not listed, so they return false.
     */
    public boolean IsValidChildType(XmlNodeType type)
    {
        switch ((int) type.value__)
        {
        case 1: // Element
            if (get_DocumentElement() != null)
                throw new InvalidOperationException(Res.GetString("Xdom_DualDocumentElementNode"));
            return true;
        case 10: // DocumentType
            if (get_DocumentType() != null)
                throw new InvalidOperationException(Res.GetString("Xdom_DualDocumentTypeNode"));
            return true;
        case 7:  // ProcessingInstruction
        case 8:  // Comment
        case 13: // Whitespace
        case 14: // SignificantWhitespace
            return true;
        case 17: // XmlDeclaration
            if (get_Declaration() != null) {
                throw new InvalidOperationException(Res.GetString("Xdom_DualDeclarationNode"));
            }
            return true;
        }
        return false;
    }

    /**
     * Walks from the first child of refNode's parent up to and including refNode; a null refNode
     * or one without a parent gives false.
     */
    private boolean HasNodeTypeInPrevSiblings(XmlNodeType nt, XmlNode refNode)
    {
        if (refNode == null)
            return false;
        XmlNode node = null;
        if (refNode.get_ParentNode() != null)
        {
            node = refNode.get_ParentNode().get_FirstChild();
        }
        while (node != null)
        {
            // The type is tested before the identity check, so refNode itself counts as a previous
            // sibling here.
            if (node.get_NodeType().value__ == nt.value__)
                return true;
            if (Objectpeer.Equals(node, refNode))
                return false;
            node = node.get_NextSibling();
        }
        return false;
    }

    /**
     * Scans refNode and every sibling after it; a null refNode gives false.
     */
    private boolean HasNodeTypeInNextSiblings(XmlNodeType nt, XmlNode refNode)
    {
        XmlNode node = refNode;
        while (node != null)
        {
            if (node.get_NodeType().value__ == nt.value__)
                return true;
            node = node.get_NextSibling();
        }
        return false;
    }

    /**
     * A null refChild means inserting at the front, so the first child becomes the reference, and
     * an empty document accepts anything this method is asked about.
     */
    public boolean CanInsertBefore(XmlNode newChild, XmlNode refChild)
    {
        if (refChild == null)
        {
            refChild = get_FirstChild();
        }
        if (refChild == null)
        {
            return true;
        }

        // After the null check, refChild is an existing child, and newChild goes directly before
        // it. A declaration may only become the very first child. Nothing may be placed in front
        // of a declaration. An element may not go at or before an existing DocumentType, and a
        // DocumentType may not go after an element. Types not listed return false.
        switch ( (int) newChild.get_NodeType().value__)
        {
            case 1: // Element
                break;
            case 10: // DocumentType
                if (refChild.get_NodeType().value__ == XmlNodeType.XmlDeclaration.value__)
                    return false;
                // Uses the sibling before refChild, so an element found anywhere ahead of the new
                // position blocks a DocumentType; a document type placed first makes that argument
                // null and always passes.
                return !HasNodeTypeInPrevSiblings( XmlNodeType.Element, refChild.get_PreviousSibling());
            case 7: // ProcessingInstruction
            case 8: // Comment
                if (refChild.get_NodeType().value__ == XmlNodeType.XmlDeclaration.value__)
                    return false;
                return true;
            case 17: // XmlDeclaration
                // Compared by reference, so a declaration is accepted only when it would become
                // the new first child.
                return refChild == get_FirstChild();
            default:
                return false;
        }

        if (refChild.get_NodeType().value__ == XmlNodeType.XmlDeclaration.value__)
            return false;
        // With children Decl, Comment, DocType, inserting an element before Comment fails because
        // a DocType is found at or after Comment.
        return !HasNodeTypeInNextSiblings( XmlNodeType.DocumentType, refChild);
    }

    /**
     * A null refChild means appending at the end, so the last child becomes the reference, and an
     * empty document accepts any node.
     */
    public boolean CanInsertAfter(XmlNode newChild, XmlNode refChild)
    {
        if (refChild == null)
        {
            refChild = get_LastChild();
        }
        if (refChild == null)
        {
            return true;
        }

        switch ( (int) newChild.get_NodeType().value__)
        {
            case 1: // Element
                // Starts after refChild, so an element may directly follow a DocumentType but not
                // precede one.
                return !HasNodeTypeInNextSiblings( XmlNodeType.DocumentType, refChild.get_NextSibling());
            case 7:  // ProcessingInstruction
            case 8:  // Comment
            case 13: // Whitespace
            case 14: // SignificantWhitespace
                return true;
            case 10: // DocumentType
                // Includes refChild itself, so a DocumentType cannot follow an element or anything
                // that comes after it.
                return !HasNodeTypeInPrevSiblings( XmlNodeType.Element, refChild);
            // Declarations, text and CDATA land here, so a declaration can only be appended to an
            // empty document.
            default:
                return false;
        }

    }

    /**
     * Splits the qualified name and fills in the xmlns namespace for "xmlns" or "xmlns:x" names,
     * so those pass the check in GetAttrXmlName; any other name ends up with an empty namespace.
     */
    public XmlAttribute CreateAttribute( String name)
    {
        String prefix = "", localName = "";
        String namespaceURI = "";
        ByrefPtr prefixRef = new ByrefPtr(prefix);
        ByrefPtr localNameRef = new ByrefPtr(localName);
        XmlNode.SplitName(name, prefix, prefixRef, localName, localNameRef);
        prefix = (String) prefixRef.obj;
        localName = (String) localNameRef.obj;
        ByrefPtr namespaceURIRef = new ByrefPtr(namespaceURI);
        SetDefaultNamespace(prefix, localName, namespaceURI, namespaceURIRef);
        namespaceURI = (String) namespaceURIRef.obj;
        return CreateAttribute( prefix, localName, namespaceURI);
    }

    /**
     * The incoming namespaceURI argument is overwritten with the holder's value first, and the
     * result is returned only through namespaceURIRef; names other than xmlns keep the holder's
     * value unchanged.
     */
    public void SetDefaultNamespace(String prefix, String localName, String namespaceURI, ByrefPtr namespaceURIRef)
    {
        namespaceURI = (String) namespaceURIRef.obj;
        if (prefix.equals("xmlns")  ||  (prefix == "" && localName.equals("xmlns")))
            namespaceURI = "http://www.w3.org/2000/xmlns/";
        namespaceURIRef.obj = namespaceURI;
    }

    public XmlCDataSection CreateCDataSection( String data)
    {
        // Records that the document has CDATA content; Load clears this flag again.
        fCDataNodesPresent = true;
        return new XmlCDataSection( data, this);
    }

    public XmlComment CreateComment( String data)
    {
        return new XmlComment( data, this);
    }

    public XmlDocumentType CreateDocumentType( String name, String publicId,
        String systemId, String internalSubset)
    {
        return new XmlDocumentType( name, publicId, systemId, internalSubset, this);
    }

    public XmlDocumentFragment CreateDocumentFragment()
    {
        return new XmlDocumentFragment( this);
    }

    /**
     * Splits the qualified name and always uses an empty namespace, so a prefixed name here gets
     * no namespace URI.
     */
    public XmlElement CreateElement( String name)
    {
        String prefix = "", localName = "";
        ByrefPtr prefixRef = new ByrefPtr(prefix);
        ByrefPtr localNameRef = new ByrefPtr(localName);
        XmlNode.SplitName( name, prefix, prefixRef, localName, localNameRef);
        prefix = (String) prefixRef.obj;
        localName = (String) localNameRef.obj;
        return CreateElement( prefix, localName, strEmpty);
    }

    /**
     * Sets on the element every attribute that the schema declares with a default or fixed value,
     * or with no presence recorded; it does nothing when there is no schema or no matching
     * declaration.
     */
    public void AddDefaultAttributes(XmlElement elem)
    {

        SchemaInfo schInfo = get_SchemaInformation();
        SchemaElementDecl ed = GetSchemaElementDecl(elem);

        // GetSchemaElementDecl returns null when the schema is null, so schInfo is non-null in the
        // loop below.
        if (ed == null || ed.get_AttDefs() == null)
            return;

        // If the current element possesses attributes with default values,
        // they must be added
        IDictionaryEnumerator attrDefs = ed.get_AttDefs().GetEnumerator();
        while (attrDefs.MoveNext_IEnumerator())
        {
            SchemaAttDef attdef = (SchemaAttDef)attrDefs.get_Value_IDictionaryEnumerator();
            // Adds an attribute for every definition whose presence is missing or has value 0 or 3.
            if (attdef.get_Presence() == null || attdef.get_Presence().value__ == SchemaDeclBase.Use.Default.value__
                || attdef.get_Presence().value__ == SchemaDeclBase.Use.Fixed.value__)
            {
                String attrPrefix = strEmpty;
                String attrLocalname = attdef.get_Name().get_Name();
                String attrNamespaceURI = strEmpty;
                // a DTD keeps the prefix in the namespace field
                if (schInfo.get_SchemaType().value__ == SchemaType.DTD.value__)
                    attrPrefix = attdef.get_Name().get_Namespace();
                else
                {
                    attrPrefix = attdef.get_Prefix();
                    attrNamespaceURI = attdef.get_Name().get_Namespace();
                }
                // Each default attribute is built unattached and then set on the element, marked
                // as not specified.
                XmlAttribute defattr = PrepareDefaultAttribute(attdef, attrPrefix, attrLocalname, attrNamespaceURI);
                elem.SetAttributeNode(defattr);
            }
        }
    }

    /**
     * Looks up the element's declaration, using the prefix as the namespace part of the key for a
     * DTD and the namespace URI otherwise; it returns null when no schema is attached.
     */
    private SchemaElementDecl GetSchemaElementDecl(XmlElement elem)
    {
        String elemNamespace = null;

        SchemaInfo schInfo = get_SchemaInformation();
        if (schInfo == null)
            return null;
        if (schInfo.get_SchemaType().value__ != SchemaType.DTD.value__)
            elemNamespace = elem.get_NamespaceURI();
        else
            elemNamespace = elem.get_Prefix();
        XmlQualifiedName qname = new XmlQualifiedName(elem.get_LocalName(), elemNamespace);
        return (SchemaElementDecl)schInfo.get_ElementDecls().get_Item(qname);
    }

    /**
     * Fixes up the xmlns namespace, creates an unspecified attribute and fills it with the
     * declaration's raw default text.
     */
    private XmlAttribute PrepareDefaultAttribute(SchemaAttDef attdef,
                                                 String attrPrefix,
                                                 String attrLocalname,
                                                 String attrNamespaceURI)
    {
        ByrefPtr namespaceURIRef = new ByrefPtr(attrNamespaceURI);
        SetDefaultNamespace(attrPrefix, attrLocalname, attrNamespaceURI, namespaceURIRef);
        attrNamespaceURI = (String) namespaceURIRef.obj;
        XmlAttribute defattr = CreateDefaultAttribute(attrPrefix, attrLocalname, attrNamespaceURI);

        defattr.set_InnerXml(attdef.get_DefaultValueRaw());

        // Mark the attribute as a default attribute
        XmlUnspecifiedAttribute unspAttr = defattr instanceof XmlUnspecifiedAttribute ? (XmlUnspecifiedAttribute)defattr : null;
        if (unspAttr == null)
            return  defattr;
        // Clears the specified flag so the attribute is recognised as a default value, for example
        // by ImportAttributes, which copies only specified attributes.
        unspAttr.SetSpecified(false);
        return defattr;
    }

    public XmlEntityReference CreateEntityReference( String name)
    {
        return new XmlEntityReference( name, this);
    }

    public XmlProcessingInstruction CreateProcessingInstruction( String target, String data)
    {
        return new XmlProcessingInstruction( target, data, this);
    }

    public XmlDeclaration CreateXmlDeclaration( String version, String encoding,
        String standalone)
    {
        return new XmlDeclaration( version, encoding, standalone, this);
    }

    public XmlText CreateTextNode( String text)
    {
        return new XmlText( text, this);
    }

    public XmlSignificantWhitespace CreateSignificantWhitespace( String text)
    {
        return new XmlSignificantWhitespace( text, this);
    }

    /**
     * Returns a navigator for the document itself, null for nodes without an XPath type or for
     * text inside an attribute, and otherwise a navigator on the node.
     */
    public XPathNavigator CreateNavigator( XmlNode node)
    {
        if (node.get_NodeType().value__ == XmlNodeType.Document.value__)
            return new DocumentXPathNavigator(node);

        // A value of -1 marks a node that has no XPath node type.
        if (node.get_XPNodeType().value__ == -1L)
            return null;

        if ( IsTextNode(node.get_NodeType()) && IsAttributeChild(node) )
            return null;

        if ( !IsTextNode(node.get_NodeType()) )
        {
            return new DocumentXPathNavigator(node);
        }
        else
        {
            // A text node is first moved back to the start of its run of adjacent text, so the
            // navigator sees one logical text node.
            node = NormalizeText(node);
            return new DocumentXPathNavigator(node);
        }
    }

    /**
     * Text, CDATA and both whitespace kinds count as text; every other type does not.
     */
    public static boolean IsTextNode(XmlNodeType nt)
    {
        switch ((int) nt.value__)
        {
        case 3:  // Text
        case 4:  // CDATA
        case 13: // Whitespace
        case 14: // SignificantWhitespace
            return true;
        default:
            return false;
        }
    }

    /**
     * Walks back over adjacent text nodes, stepping out of entity references at their start and
     * into preceding ones at their end. With A, ref E{B}, C, starting at C it moves to E's last
     * child B, then out of E to A, and returns A.
     */
    private XmlNode NormalizeText(XmlNode n)
    {
        XmlNode retnode = null;
        while (IsTextNode(n.get_NodeType()))
        {
            retnode = n;
            n = n.get_PreviousSibling();
            if (n == null)
            {
                XmlNode intnode = retnode;
                while (intnode.get_ParentNode() != null &&
                       intnode.get_ParentNode().get_NodeType().value__ == XmlNodeType.EntityReference.value__) // if entRef, go up til' we get null.
                {
                    // Stops climbing at the first entity-reference ancestor that has a previous
                    // sibling, and continues from that sibling.
                    if (intnode.get_ParentNode().get_PreviousSibling() != null)
                    {
                        n = intnode.get_ParentNode().get_PreviousSibling();
                        break;
                    }
                    intnode = intnode.get_ParentNode();
                }
            }
            if (n == null)
                break;

            if (n.get_NodeType().value__ != XmlNodeType.EntityReference.value__) // unless the prevSibling is entRef, we don't wanna go there.
                continue;

            // Moves into a preceding entity reference through its last child, which is the text
            // nearest the current node.
            n = n.get_LastChild();
        }
        return retnode;
    }

    /**
     * Climbs the ancestors and returns true as soon as one is an attribute, so text nested inside
     * an entity reference within an attribute also counts.
     */
    public boolean IsAttributeChild(XmlNode n)
    {
        XmlNode parent = n.get_ParentNode();
        while(parent != null && parent.get_NodeType().value__ != XmlNodeType.Attribute.value__)
            parent = parent.get_ParentNode();
        return (parent == null) ? false : true;
    }

    public XmlWhitespace CreateWhitespace( String text)
    {
        return new XmlWhitespace( text, this);
    }

    public XmlNodeList GetElementsByTagName( String name)
    {
        // Builds an XmlElementList rooted at this document for the given name.
        return new XmlElementList( this, name);
    }

    /**
     * Unlike the single-argument overload, this does not fill in the xmlns namespace, so outside
     * loading "xmlns:a" with an empty namespace is rejected by GetAttrXmlName.
     */
    public XmlAttribute CreateAttribute( String qualifiedName, String namespaceURI)
    {
        String prefix = "", localName = "";
        ByrefPtr prefixRef = new ByrefPtr(prefix);
        ByrefPtr localNameRef = new ByrefPtr(localName);
        XmlNode.SplitName( qualifiedName, prefix, prefixRef, localName, localNameRef);
        prefix = (String) prefixRef.obj;
        localName = (String) localNameRef.obj;
        return CreateAttribute( prefix, localName, namespaceURI);
    }

    /**
     * Splits the qualified name and keeps the caller's namespace; default attributes are added as
     * in the three-part overload.
     */
    public XmlElement CreateElement( String qualifiedName, String namespaceURI)
    {
        String prefix = "", localName = "";
        ByrefPtr prefixRef = new ByrefPtr(prefix);
        ByrefPtr localNameRef = new ByrefPtr(localName);
        XmlNode.SplitName( qualifiedName, prefix, prefixRef, localName, localNameRef);
        prefix = (String) prefixRef.obj;
        localName = (String) localNameRef.obj;
        return CreateElement( prefix, localName, namespaceURI);
    }

    public XmlNodeList GetElementsByTagName( String localName, String namespaceURI)
    {
        return new XmlElementList( this, localName, namespaceURI);
    }

    public XmlElement GetElementById( String elementId)
    {
        // Looks up the element registered under this ID value through AddElementWithId.
        return eleIds.GetElementById( elementId);
    }

    public XmlNode ImportNode( XmlNode node, boolean deep)
    {
        return ImportNodeInternal( node, deep);
    }

    /**
     * Copies a node from any document into new nodes owned by this one; a null node throws, and
     * document, entity and notation nodes, among others, fall to the default case and throw.
     */
    private XmlNode ImportNodeInternal( XmlNode node, boolean deep)
    {
        XmlNode newNode = null;
        if (node == null)
            throw new InvalidOperationException(Res.GetString("Xdom_Import_NullNode"));
        switch ((int) node.get_NodeType().value__)
        {
        case 1: // Element
            // CreateElement already adds this document's schema defaults unless loading;
            // attributes are then imported whatever deep says.
            newNode = CreateElement( node.get_Prefix(), node.get_LocalName(), node.get_NamespaceURI());
            ImportAttributes( node, newNode);
            if (!deep)
                break;
            ImportChildren( node, newNode, deep);
            break;
        case 2: // Attribute
            newNode = CreateAttribute( node.get_Prefix(), node.get_LocalName(), node.get_NamespaceURI());
            // An attribute's children are always copied deeply, ignoring deep, because they hold
            // its value.
            ImportChildren( node, newNode, true);
            break;
        case 3: // Text
            newNode = CreateTextNode( node.get_Value());
            break;
        case 4: // CDATA
            newNode = CreateCDataSection( node.get_Value());
            break;
        case 5: // EntityReference
            // Only the name is copied; the entity reference's children are not imported.
            newNode = CreateEntityReference( node.get_Name());
            break;
        case 7: // ProcessingInstruction
            newNode = CreateProcessingInstruction( node.get_Name(), node.get_Value());
            break;
        case 17: // XmlDeclaration
        {
            XmlDeclaration decl = (XmlDeclaration)node;
            newNode = CreateXmlDeclaration( decl.get_Version(), decl.get_Encoding(), decl.get_Standalone());
            break;
        }
        case 8: // Comment
            newNode = CreateComment( node.get_Value());
            break;
        case 10: // DocumentType
        {
            XmlDocumentType docType = (XmlDocumentType)node;
            newNode = CreateDocumentType( docType.get_Name(), docType.get_PublicId(),
                docType.get_SystemId(), docType.get_InternalSubset());
            break;
        }
        case 11: // DocumentFragment
            newNode = CreateDocumentFragment();
            if (!deep)
                break;
            ImportChildren( node, newNode, deep);
            break;
        case 13: // Whitespace
            newNode = CreateWhitespace( node.get_Value());
            break;
        case 14: // SignificantWhitespace
            newNode = CreateSignificantWhitespace( node.get_Value());
            break;
        default:
            // The error message includes the name of the node type that could not be imported.
            throw new InvalidOperationException(string.Format(Res.GetString("Xdom_Import"),
                new XmlNodeType(node.get_NodeType().value__).ToString()));
        }
        return newNode;
    }

    /**
     * Imports only specified attributes, so defaults from the source document are left behind; the
     * count is read once before the loop.
     */
    private void ImportAttributes( XmlNode fromElem, XmlNode toElem)
    {
        int cAttr = fromElem.get_Attributes().get_Count();
        for (int iAttr = 0; iAttr < cAttr; iAttr++)
        {
            if (fromElem.get_Attributes().get_ItemOf(iAttr).get_Specified())
            {
                toElem.get_Attributes().SetNamedItem( ImportNodeInternal( fromElem.get_Attributes().get_ItemOf(iAttr), true));
            }
        }
    }

    /**
     * Imports each child in order and appends it to toNode, so the copy keeps sibling order.
     */
    private void ImportChildren( XmlNode fromNode, XmlNode toNode, boolean deep)
    {
        XmlNode n = fromNode.get_FirstChild();
        while (n != null)
        {
            toNode.AppendChild( ImportNodeInternal( n, deep));
            n = n.get_NextSibling();
        }
    }

    // ************* XmlDocument Specific **************
    public XmlNameTable get_NameTable()
    {
        // The name table belongs to the implementation chosen at construction.
        return implementation.get_NameTable();
    }

    public XmlAttribute CreateAttribute( String prefix, String localName, String namespaceURI)
    {
        // All attribute creation with an explicit prefix goes through GetAttrXmlName, so xmlns
        // mismatches throw here unless loading.
        return new XmlAttribute( GetAttrXmlName( prefix, localName, namespaceURI), this);
    }

    public XmlAttribute CreateDefaultAttribute(String prefix, String localName, String namespaceURI)
    {
        // Skips GetAttrXmlName, so its xmlns check does not apply; PrepareDefaultAttribute fixes
        // the namespace first.
        return new XmlUnspecifiedAttribute( prefix, localName, namespaceURI, this);
    }

    public XmlElement CreateElement( String prefix, String localName,
        String namespaceURI)
    {
        // Outside loading, schema default attributes are added at once; while loading they are not
        // added here.
        XmlElement elem = new XmlElement( GetXmlName( prefix, localName, namespaceURI), true, this);
        // add default attributes
        if (get_IsLoading()) {
            return elem;
        }
        AddDefaultAttributes(elem);
        return elem;
    }

    public boolean get_PreserveWhitespace()
    {
        return preserveWhitespace;
    }

    public void set_PreserveWhitespace( boolean value)
    {
        preserveWhitespace = value;
    }

    public boolean get_IsReadOnly()
    {
        return false;
    }

    /*
     * Get XmlNamedNodeMap of Entities in current document
     */
    public XmlNamedNodeMap get_Entities()
    {
        // The map is created on first request and then reused; set_Entities can replace it,
        // including with null, which makes the next call create a fresh one.
        if (entities != null)
            return entities;
        else
        {
            entities = new XmlNamedNodeMap( this);
            return entities;
        }
    }

    public void set_Entities( XmlNamedNodeMap value)
    {
        entities = value;
    }

    public boolean get_IsLoading()
    {
        return isLoading;
    }

    public void set_IsLoading( boolean value)
    {
        // Raising this flag turns off default attributes and the xmlns namespace check until it is
        // cleared.
        isLoading = value;
    }

    public boolean get_ActualLoadingStatus()
    {
        return actualLoadingStatus;
    }

    public void set_ActualLoadingStatus( boolean value)
    {
        actualLoadingStatus = value;
    }

    /**
     * Creates an empty node of the given type; text-like and comment nodes start with empty
     * content and a declaration starts as version "1.0".
     */
    public XmlNode CreateNode( XmlNodeType type, String prefix, String name, String namespaceURI)
    {
        switch ((int) type.value__)
        {
        case 1: // Element
            // A null prefix means name is a qualified name to split; a non-null prefix, even
            // empty, treats name as the local name.
            if (prefix != null)
                return CreateElement( prefix, name, namespaceURI);
            return CreateElement( name, namespaceURI);
        case 2: // Attribute
            if (prefix != null)
                return CreateAttribute( prefix, name, namespaceURI);
            return CreateAttribute( name, namespaceURI);
        case 3: // Text
            return CreateTextNode( strEmpty);
        case 4: // CDATA
            return CreateCDataSection( strEmpty);
        case 5: // EntityReference
            return CreateEntityReference( name);
        case 7: // ProcessingInstruction
            return CreateProcessingInstruction( name, strEmpty);
        case 17: // XmlDeclaration
            return CreateXmlDeclaration( "1.0", null, null);
        case 8: // Comment
            return CreateComment( strEmpty);
        case 9: // Document
            // The new document gets its own implementation, not this document's.
            return new XmlDocument();
        case 10: // DocumentType
            return CreateDocumentType( name, strEmpty, strEmpty, strEmpty);
        case 11: // DocumentFragment
            return CreateDocumentFragment();
        case 13: // Whitespace
            return CreateWhitespace( strEmpty);
        case 14: // SignificantWhitespace
            return CreateSignificantWhitespace( strEmpty);
        default:
            // Types with no case here, such as Entity and Notation, throw.
            throw new ArgumentOutOfRangeException("type");
        }
    }

    /**
     * "entity" and "notation" are accepted by ConvertToNodeType but then throw
     * ArgumentOutOfRangeException in CreateNode.
     */
    public XmlNode CreateNode( String nodeTypeString, String name, String namespaceURI)
    {
        XmlNodeType nodeType = ConvertToNodeType(nodeTypeString);
        return CreateNode(nodeType, name, namespaceURI);
    }

    public XmlNode CreateNode( XmlNodeType type, String name, String namespaceURI)
    {
        return CreateNode(type, null, name, namespaceURI);
    }

    /**
     * Reads one node from the reader's current position with loading behaviour on, and the finally
     * block always clears the flag, even when reading fails.
     */
    public XmlNode ReadNode( XmlReader reader)
    {
        XmlNode node = null;
        try
        {
            set_IsLoading(true);
            node = loader.ReadCurrentNode(this, reader);
        }
        finally
        {
            set_IsLoading(false);
        }
        return node;
    }

    /**
     * Matching is exact and case-sensitive on lowercase names, so "Element" throws
     * ArgumentException.
     */
    public XmlNodeType ConvertToNodeType(String nodeTypeString)
    {
        if ("element".equals(nodeTypeString))
            return XmlNodeType.Element;
        else if ("attribute".equals(nodeTypeString))
            return XmlNodeType.Attribute;
        else if ("text".equals(nodeTypeString))
            return XmlNodeType.Text;
        else if ("cdatasection".equals(nodeTypeString))
            return XmlNodeType.CDATA;
        else if ("entityreference".equals(nodeTypeString))
            return XmlNodeType.EntityReference;
        else if ("entity".equals(nodeTypeString))
            return XmlNodeType.Entity;
        else if ("processinginstruction".equals(nodeTypeString))
            return XmlNodeType.ProcessingInstruction;
        else if ("comment".equals(nodeTypeString))
            return XmlNodeType.Comment;
        else if ("document".equals(nodeTypeString))
            return XmlNodeType.Document;
        else if ("documenttype".equals(nodeTypeString))
            return XmlNodeType.DocumentType;
        else if ("documentfragment".equals(nodeTypeString))
            return XmlNodeType.DocumentFragment;
        else if ("notation".equals(nodeTypeString))
            return XmlNodeType.Notation;
        else if ("significantwhitespace".equals(nodeTypeString))
            return XmlNodeType.SignificantWhitespace;
        else if ("whitespace".equals(nodeTypeString))
            return XmlNodeType.Whitespace;
        else
            throw new ArgumentException(Res.GetString("Xdom_Invalid_NT_String", new Object[]{nodeTypeString}));
    }

    private XmlValidatingReader CreateValidatingReader( XmlTextReader tr)
    {
        // wrap the reader without validation, expanding character entities only
        XmlValidatingReader validReader = new XmlValidatingReader( tr);
        validReader.set_EntityHandling(EntityHandling.ExpandCharEntities);
        validReader.set_ValidationType(ValidationType.None);
        // The resolver is passed on only after set_XmlResolver has been called; otherwise the
        // reader keeps its own.
        if (!get_HasSetResolver())
            return validReader;

        validReader.set_XmlResolver(GetResolver());
        return validReader;
    }

    /**
     * Opens the named file with this document's name table and always closes the reader
     * afterwards, even if loading fails.
     */
    public void Load( String filename)
    {
        XmlTextReader reader = new XmlTextReader( filename, get_NameTable());
        XmlValidatingReader validReader = CreateValidatingReader(reader);
        try
        {
            Load(validReader);
        }
        finally
        {
            validReader.Close();
        }
    }

    public void Load( Stream inStream)
    {
        // Wraps the stream in a text reader that shares this document's name table; the reader is
        // closed with Close(false) in every case.
        XmlValidatingReader validReader = CreateValidatingReader(new XmlTextReader( inStream, get_NameTable()));
        try
        {
            Load(validReader);
        }
        finally
        {
            validReader.Close(false);
        }
    }

    public void Load( TextReader txtReader)
    {
        // Same as the Stream overload, reading from the text reader and closing with Close(false).
        XmlValidatingReader validReader = CreateValidatingReader(new XmlTextReader( txtReader, get_NameTable()));
        try
        {
            Load(validReader);
        }
        finally
        {
            validReader.Close(false);
        }
    }

    /**
     * Replaces the whole content with what the reader yields, with both loading flags raised and
     * cleared again in finally.
     */
    public void Load( XmlReader reader)
    {
        try
        {
            set_IsLoading(true);
            actualLoadingStatus = true;
            // The old children are removed before parsing starts, so a load that fails does not
            // bring back the previous content.
            RemoveAll();
            fEntRefNodesPresent = false;
            fIsEdited = false;
            fCDataNodesPresent = false;
            loader.Load(this, reader, preserveWhitespace);
        }
        finally
        {
            set_IsLoading(false);
            actualLoadingStatus = false;
        }
    }

    /**
     * When the text starts exactly with "<?xml", everything up to the first ">" is dropped, so
     * "<?xml version=\"1.0\"?><a/>" loads as "<a/>"; leading whitespace prevents the strip.
     */
    public void LoadXml( String xml)
    {
        if (xml.startsWith("<?xml"))
        {
            xml = xml.substring(xml.indexOf(">") + 1);
        }
        // No name table is passed here, unlike the file, Stream and TextReader overloads.
        XmlTextReader r = new XmlTextReader(new StringReader(xml));
        XmlValidatingReader validReader = CreateValidatingReader(r);
        try
        {
            Load(validReader);
        }
        finally
        {
            validReader.Close();
        }
    }

    //properties
    public Encoding get_TextEncoding()
    {
        // Returns null without a declaration or with an empty encoding; otherwise it looks up the
        // named encoding.
        if ( get_Declaration() == null)
            return null;

        String encoding = get_Declaration().get_Encoding();
        if ( string.op_Inequality_Boolean(encoding, ""))
            return Encoding.GetEncoding( encoding);
        else
            return null;
    }

    public String get_InnerXml()
    {
        return super.get_InnerXml();
    }

    public void set_InnerXml( String value)
    {
        // Setting the inner XML reloads the whole document through LoadXml, so a leading
        // declaration in the text is dropped.
        LoadXml(value);
    }

    public void Save( String filename)
    {
        // Throws if there is no root element before the file is opened.
        if (get_DocumentElement() == null)
        {
            throw new XmlException("Xml_InvalidXmlDocument", Res.GetString("Xdom_NoRootEle"));
        }

        XmlDOMTextWriter xw = new XmlDOMTextWriter(filename, get_TextEncoding());
        try
        {
            // Output is indented unless whitespace is being preserved, so saved whitespace is not
            // doubled.
            if (!preserveWhitespace)
                xw.set_Formatting(Formatting.Indented);
            WriteTo( xw);
        }
        finally
        {
            // Flush and Close run in finally, so the file is released even if writing fails.
            xw.Flush();
            xw.Close();
        }
    }

    /**
     * For a UTF-8 declared encoding it writes the file without the byte order mark; any other or
     * missing encoding falls through to Save(filename).
     */
    public void SaveForWebLogical( String filename)
    {
        Encoding encode = get_TextEncoding();
        UTF8Encoding utf8 = null;
        if (encode instanceof UTF8Encoding)
        {
            utf8 = (UTF8Encoding)encode;
            if (get_DocumentElement() == null)
            {
                throw new XmlException("Xml_InvalidXmlDocument", Res.GetString("Xdom_NoRootEle"));
            }
            // write UTF-8 without the byte order mark
            utf8.emitUTF8Identifier = false;
            // The flag is cleared on the encoding object returned by get_TextEncoding before it is
            // passed to the writer.
            XmlDOMTextWriter xw = new XmlDOMTextWriter(filename, utf8);
            try
            {
                if (!preserveWhitespace)
                    xw.set_Formatting(Formatting.Indented);
                WriteTo( xw);
            }
            finally
            {
                xw.Flush();
                xw.Close();
            }
        }
        else
        {
            Save( filename);
        }
    }

    /**
     * Unlike Save(filename), this neither checks for a root element nor closes the stream; it only
     * flushes.
     */
    public void Save( Stream outStream)
    {
        XmlDOMTextWriter w = null;

        w = new XmlDOMTextWriter( outStream, get_TextEncoding());
        if (!preserveWhitespace)
            w.set_Formatting(Formatting.Indented);
        WriteTo( w);
        w.Flush( );
    }

    public void Save( TextWriter writer)
    {
        // The text writer is wrapped and indented unless whitespace is preserved, then written
        // through Save(XmlWriter).
        XmlDOMTextWriter xw = new XmlDOMTextWriter( writer);
        if (!preserveWhitespace)
            xw.set_Formatting(Formatting.Indented);
        Save( xw);
    }

    /**
     * Writes nothing for an empty document; when the writer has not started a document yet, the
     * declaration becomes a WriteStartDocument call.
     */
    public void Save( XmlWriter w)
    {
        XmlNode n = get_FirstChild();
        if (n == null)
            return;

        // If we are at the Document content, WriteStartDocument has not been called.
        if ( w.get_WriteState().value__ == WriteState.Start.value__)
        {
            if (n instanceof XmlDeclaration)
            {
                // An empty standalone value calls WriteStartDocument(), "yes" and "no" pass true
                // or false, and any other value makes no call.
                if ( string.op_Equality_Boolean(get_Standalone(), ""))
                    w.WriteStartDocument();
                else if ( get_Standalone().equals("yes"))
                    w.WriteStartDocument( true);
                else if (get_Standalone().equals("no"))
                    w.WriteStartDocument( false);
                // The declaration is skipped so it is not written a second time as a node.
                n = n.get_NextSibling();
            }
            else
                w.WriteStartDocument();
        }

        while (n != null)
        {
            n.WriteTo(w);
            n = n.get_NextSibling();
        }

        // The writer is flushed but not closed, so the caller keeps control of it.
        w.Flush( );
    }

    public void WriteTo( XmlWriter w)
    {
        // Writes only the children; the document itself has no markup of its own.
        WriteContentTo( w);
    }

    public void WriteContentTo(XmlWriter xw)
    {
        // Writes every child in order, including any declaration, without the WriteStartDocument
        // handling of Save(XmlWriter).
        IEnumerator enumerator = super.GetEnumerator();
        while (enumerator.MoveNext_IEnumerator())
        {
            XmlNode n = (XmlNode)enumerator.get_Current_IEnumerator();
            n.WriteTo( xw);
        }
    }

    public void add_NodeInserting(XmlNodeChangedEventHandler value)
    {
        // Delegate.Combine adds the handler to those already registered; the remove methods take
        // one back out with Delegate.Remove.
        onNodeInsertingDelegate = (XmlNodeChangedEventHandler) Delegate.Combine(
            onNodeInsertingDelegate, value);
    }

    public void remove_NodeInserting(XmlNodeChangedEventHandler value)
    {
        onNodeInsertingDelegate = (XmlNodeChangedEventHandler) Delegate.Remove(
            onNodeInsertingDelegate, value);
    }

    public void add_NodeInserted(XmlNodeChangedEventHandler value)
    {
        onNodeInsertedDelegate = (XmlNodeChangedEventHandler) Delegate.Combine(
            onNodeInsertedDelegate, value);
    }

    public void remove_NodeInserted(XmlNodeChangedEventHandler value)
    {
        onNodeInsertedDelegate = (XmlNodeChangedEventHandler) Delegate.Remove(
            onNodeInsertedDelegate, value);
    }

    public void add_NodeRemoving(XmlNodeChangedEventHandler value)
    {
        onNodeRemovingDelegate = (XmlNodeChangedEventHandler) Delegate.Combine(
            onNodeRemovingDelegate, value);
    }

    public void remove_NodeRemoving(XmlNodeChangedEventHandler value)
    {
        onNodeRemovingDelegate = (XmlNodeChangedEventHandler) Delegate.Remove(
            onNodeRemovingDelegate, value);
    }

    public void add_NodeRemoved(XmlNodeChangedEventHandler value)
    {
        onNodeRemovedDelegate = (XmlNodeChangedEventHandler) Delegate.Combine(
            onNodeRemovedDelegate, value);
    }

    public void remove_NodeRemoved(XmlNodeChangedEventHandler value)
    {
        onNodeRemovedDelegate = (XmlNodeChangedEventHandler) Delegate.Remove(
            onNodeRemovedDelegate, value);
    }

    public void add_NodeChanging(XmlNodeChangedEventHandler value)
    {
        onNodeChangingDelegate = (XmlNodeChangedEventHandler) Delegate.Combine(
            onNodeChangingDelegate, value);
    }

    public void remove_NodeChanging(XmlNodeChangedEventHandler value)
    {
        onNodeChangingDelegate = (XmlNodeChangedEventHandler) Delegate.Remove(
            onNodeChangingDelegate, value);
    }

    public void add_NodeChanged(XmlNodeChangedEventHandler value)
    {
        onNodeChangedDelegate = (XmlNodeChangedEventHandler) Delegate.Combine(
            onNodeChangedDelegate, value);
    }

    public void remove_NodeChanged(XmlNodeChangedEventHandler value)
    {
        onNodeChangedDelegate = (XmlNodeChangedEventHandler) Delegate.Remove(
            onNodeChangedDelegate, value);
    }

    // Create an XmlNodeChangedEventArgs that will be passed to the events.
    public XmlNodeChangedEventArgs GetEventArgs(XmlNode node, XmlNode oldParent,
                                                XmlNode newParent, XmlNodeChangedAction action)
    {
        // Returns null when no handler is registered for this action, so callers can skip building
        // and dispatching events; the action is copied into a new value.
        if ((action.value__ == XmlNodeChangedAction.Insert.value__ && (onNodeInsertingDelegate != null || onNodeInsertedDelegate != null)) ||
            (action.value__ == XmlNodeChangedAction.Remove.value__ && (onNodeRemovingDelegate != null || onNodeRemovedDelegate != null)) ||
            (action.value__ == XmlNodeChangedAction.Change.value__ && (onNodeChangingDelegate != null || onNodeChangedDelegate != null)))
        {
            return new XmlNodeChangedEventArgs(node, oldParent, newParent,
                                                new XmlNodeChangedAction(action.value__));
        }
        return null;
    }

    public XmlNodeChangedEventArgs GetInsertEventArgsForLoad(XmlNode node, XmlNode newParent)
    {
        // Always an insert with no old parent, since loaded nodes are new; null when no insert
        // handler is registered.
        if (onNodeInsertingDelegate != null || onNodeInsertedDelegate != null)
            return new XmlNodeChangedEventArgs(node, null, newParent, XmlNodeChangedAction.Insert);
        return null;
    }

    public void BeforeEvent(XmlNodeChangedEventArgs args)
    {
        // A null argument is what GetEventArgs returns when nobody listens, so it is ignored here.
        if (args == null)
            return;
        // Actions 0, 1 and 2 go to the inserting, removing and changing handlers; any other value
        // is ignored.
        switch ((int) args.get_Action().value__)
        {
            case 0: // Insert
                if (onNodeInsertingDelegate == null)
                    break;
                onNodeInsertingDelegate.Invoke(this, args);
                break;
            case 1: // Remove
                if (onNodeRemovingDelegate == null)
                    break;
                onNodeRemovingDelegate.Invoke(this, args);
                break;
            case 2: // Change
                if (onNodeChangingDelegate == null)
                    break;
                onNodeChangingDelegate.Invoke(this, args);
                break;
        }
    }

    public void AfterEvent(XmlNodeChangedEventArgs args)
    {
        if (args == null)
            return;

        // Mirrors BeforeEvent, passing the same arguments to the inserted, removed and changed
        // handlers once the change is done.
        switch ((int) args.get_Action().value__)
        {
            case 0: // Insert
                if (onNodeInsertedDelegate == null)
                    break;
                onNodeInsertedDelegate.Invoke(this, args);
                break;
            case 1: // Remove
                if (onNodeRemovedDelegate == null)
                    break;
                onNodeRemovedDelegate.Invoke(this, args);
                break;
            case 2: // Change
                if (onNodeChangedDelegate == null)
                    break;
                onNodeChangedDelegate.Invoke(this, args);
                break;
        }
    }

    /**
     * Finds the first declared default or fixed attribute matching the local name and, for a DTD,
     * the prefix, otherwise the namespace URI; the new attribute is returned without being
     * attached to elem.
     */
    public XmlAttribute GetDefaultAttribute(XmlElement elem, String attrPrefix, String attrLocalname, String attrNamespaceURI)
    {
        SchemaInfo schInfo = get_SchemaInformation();
        SchemaElementDecl ed = GetSchemaElementDecl(elem);

        if (ed == null || ed.get_AttDefs() == null)
            return null;

        // look for the attribute definition that carries a default value
        IDictionaryEnumerator attrDefs = ed.get_AttDefs().GetEnumerator();
        while (attrDefs.MoveNext_IEnumerator())
        {
            SchemaAttDef attdef = (SchemaAttDef)attrDefs.get_Value_IDictionaryEnumerator();
            if (attdef.get_Presence().value__ == SchemaDeclBase.Use.Default.value__
                ||  attdef.get_Presence().value__ == SchemaDeclBase.Use.Fixed.value__)
            {
                if (!attdef.get_Name().get_Name().equals(attrLocalname))
                    continue;

                // Matches on the prefix for a DTD because the DTD stores the prefix in the name's
                // namespace field; other schemas match on the namespace URI.
                if (   (schInfo.get_SchemaType().value__ == SchemaType.DTD.value__ && attdef.get_Name().get_Namespace().equals(attrPrefix))
                    || (schInfo.get_SchemaType().value__ != SchemaType.DTD.value__ && attdef.get_Name().get_Namespace().equals(attrNamespaceURI))
                   )
                {
                    XmlAttribute defattr = PrepareDefaultAttribute(attdef, attrPrefix, attrLocalname, attrNamespaceURI);
                    return defattr;
                }
            }
        }
        return null;
    }

    public String get_Version()
    {
        XmlDeclaration de = null;
        de = get_Declaration();
        // With no declaration there is no version, so null is returned; get_Encoding and
        // get_Standalone follow the same rule.
        if (de == null)
            return null;
        return de.get_Version();
    }

    public String get_Encoding()
    {
        XmlDeclaration de = null;
        de = get_Declaration();
        if (de == null)
            return null;
        return de.get_Encoding();
    }

    public String get_Standalone()
    {
        XmlDeclaration de = get_Declaration();
        if (de == null)
            return null;
        return de.get_Standalone();
    }

    // <summary>
    // <para>Retrieve the entity node for the given entity name.</para>
    // </summary>
    // <param name = "name">the name of the entity</param>
    // <returns>XmlEntity object if it exists or null otherwise.</returns>
    public XmlEntity GetEntityNode(String name)
    {
        // no dtd node, then, there is no entity at all.
        if (get_DocumentType() == null)
            return null;

        // Only the document type's entity map is searched, not the lazily created entities field.
        XmlNamedNodeMap docTypeEntities = get_DocumentType().get_Entities();

        if (docTypeEntities == null)
            return null;

        return (XmlEntity)docTypeEntities.GetNamedItem(name);
    }

    public String get_BaseURI()
    {
        return baseURI;
    }

    public void SetBaseURI(String inBaseURI)
    {
        // Stores the name-table copy of the value, which CloneNode then passes on to clones.
        baseURI = get_NameTable().Add(inBaseURI);
    }

    // Appends newChild to the end of the child list while loading and returns it.
    public XmlNode AppendChildForLoad(XmlNode newChild, XmlDocument doc)
    {
        // The usual child rules still apply while loading: a second root or a misplaced node
        // throws before any link is changed.
        if (!IsValidChildType(newChild.get_NodeType()))
            throw new InvalidOperationException(Res.GetString("Xdom_Node_Insert_TypeConflict"));

        if (!CanInsertAfter(newChild, get_LastChild()))
            throw new InvalidOperationException(Res.GetString("Xdom_Node_Insert_Location"));

        XmlNodeChangedEventArgs args = GetInsertEventArgsForLoad(newChild, this);
        if (args != null)
            BeforeEvent(args);

        // With A already last, appending B sets B.next to A.next, the first child, then A.next to
        // B and lastChild to B; a lone first node points to itself.
        XmlLinkedNode newNode = (XmlLinkedNode)newChild;
        if (lastChild == null)
            newNode.next = newNode;
        else
        {
            newNode.next = lastChild.next;
            lastChild.next = newNode;
        }
        lastChild = newNode;

        // The parent is set only after the links are in place, and the inserted handlers run after
        // that, so they see the finished node.
        newNode.SetParentForLoad(this);

        if (args == null)
            return newNode;

        AfterEvent(args);
        return newNode;
    }

    public XPathNodeType get_XPNodeType()
    {
        // The document is the root node for XPath navigation.
        return XPathNodeType.Root;
    }
}
