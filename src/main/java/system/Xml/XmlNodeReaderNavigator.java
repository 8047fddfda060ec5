package system.Xml;

import system.ArgumentOutOfRangeException;
import system.Collections.IEnumerator;
import system.IO.StringWriter;
import system.Objectpeer;
import system.ValueType;
import system.string;

import utils.ByrefPtr;

/**
 * Cursor over an XmlNode tree used by XmlNodeReader. The properties of XmlDeclaration
 * and DocumentType nodes are exposed as virtual attributes.
 * Node types are compared by their numeric values (1 Element, 2 Attribute, 3 Text,
 * 5 EntityReference, 9 Document, 10 DocumentType, 17 XmlDeclaration).
 */

public class XmlNodeReaderNavigator extends Objectpeer {
  public static final String AN_iNET = "system.xml";
  private static String strPublicID = ("PUBLIC");
  private static String strSystemID = ("SYSTEM");
  private static String strVersion = ("version");
  private static String strStandalone = ("standalone");
  private static String strEncoding = ("encoding");

  private XmlNode curNode, tempNode, elemNode, logNode;
  private int _attrIndex; // attrIndex of elemNode
  private int logAttrIndex;
  private XmlNameTable nameTable;
  private XmlDocument doc;
  private int nAttrInd, nDeclarationAttrCount, nDocTypeAttrCount;
  private int nLogLevel, nLogAttrInd;
  private boolean bLogOnAttrVal, bCreatedOnAttribute;
  public boolean bOnAttrVal;
  // VirtualAttribute arrays are to make GetAttribute, MoveToAttribute, AttributeCount and through Index 
  // easier for XmlDeclaration and DocumentType
  public static class VirtualAttribute extends ValueType {
    public static final String AN_iNET = "system.xml";
    public String name;
    public String value;
    public VirtualAttribute(String name, String value) {
      this.name=name;
      this.value=value;
    }
    public VirtualAttribute() {}
  }
  /**
   * Three slots hold version, encoding and standalone. Only the first nDeclarationAttrCount slots
   * are meaningful.
   */
  public VirtualAttribute decNodeAttributes[] =
    {new VirtualAttribute(null, null), new VirtualAttribute(null, null), new VirtualAttribute(null, null)};
  /**
   * Two slots hold PUBLIC and SYSTEM. Only the first nDocTypeAttrCount slots are meaningful.
   */
  public VirtualAttribute docTypeNodeAttributes[] =
    {new VirtualAttribute(null, null), new VirtualAttribute(null, null)};

  public XmlNodeReaderNavigator(XmlNode node) {
    curNode = node;
    tempNode = node;
    logNode = node;
    // A navigator created on an attribute has no owner element. bCreatedOnAttribute makes the
    // attribute-related methods return early instead of touching the null elemNode.
    if ((int) ((system.Enum) curNode.get_NodeType()).value__ == XmlNodeType.Attribute.value__) {
      elemNode = null;
      _attrIndex = -1;
      bCreatedOnAttribute = true;
    } else {
      elemNode = node;
      // -1 in _attrIndex means the cursor is on the element itself, not on one of its attributes.
      _attrIndex = -1;
      bCreatedOnAttribute = false;
    }

    // For a Document node the node itself is used rather than its owner document. The name table
    // always comes from this document.
    if ((int) ((system.Enum) curNode.get_NodeType()).value__ == XmlNodeType.Document.value__) {
      doc = (XmlDocument)curNode;
    } else {
      doc = node.get_OwnerDocument();
    }
    nameTable = doc.get_NameTable();
    // -1 in nAttrInd means not on a virtual attribute. -1 in the two counts means the virtual
    // attribute arrays are not yet filled. Nothing in this class sets the counts back to -1, so
    // the arrays are filled at most once per navigator.
    nAttrInd = -1;
    nDeclarationAttrCount = -1;
    nDocTypeAttrCount = -1;
    bOnAttrVal = false;
    bLogOnAttrVal = false;
  }

  /**
   * Return curNode NodeType
   */

  public XmlNodeType get_NodeType() {
    // curNode stays on the XmlDeclaration or DocumentType while on a virtual attribute, so the
    // type comes from nAttrInd and bOnAttrVal: Attribute for the attribute, Text for its value.
    if (nAttrInd == -1)
      return curNode.get_NodeType();
    if (bOnAttrVal)
      return XmlNodeType.Text;
    return XmlNodeType.Attribute;
  }

  /**
   * Return curNode NamespaceURI
   */

  public String get_NamespaceURI() {
    return curNode.get_NamespaceURI();
  }

  /**
   * Return curNode Name; returns Name of declArr, docTypeArr or else of curNode 
   * according to nAttrInd and bOnAttrVal, nAttrInd specifies the Index in an attribute of declArr, docTypeArr or curNode
   */

  public String get_Name() {
    if (nAttrInd != -1) {
      // The value text of a virtual attribute has no name.
      if (bOnAttrVal)
        return "";
      if ((int) ((system.Enum) curNode.get_NodeType()).value__ == XmlNodeType.XmlDeclaration.value__)
        return decNodeAttributes[nAttrInd].name;
      return docTypeNodeAttributes[nAttrInd].name;
    }
    
    return IsLocalNameEmpty(curNode.get_NodeType()) ? "" : curNode.get_Name();
  }

  /**
   * Return curNode LocalName; returns the virtual attribute name when on an attribute of XmlDeclaration or DocumentType
   */

  public String get_LocalName() {
    if (nAttrInd != -1)
      return get_Name();
    return IsLocalNameEmpty(curNode.get_NodeType()) ? "" : curNode.get_LocalName();
  }

  /**
   * Return the value that bOnAttrVal denotes
   */

  public boolean get_IsOnAttrVal() {
    return bOnAttrVal;
  }

  /**
   * Return the element node, or null if the navigator was created on an attribute
   */

  public XmlNode get_OwnerElementNode() {
    if (!bCreatedOnAttribute)
      return elemNode;
    return null;
  }

  /**
   * Return the value that bCreatedOnAttribute denotes
   */

  public boolean get_CreatedOnAttribute() {
    return bCreatedOnAttribute;
  }

  /**
   * Return curNode Prefix
   */

  public String get_Prefix() {
    return curNode.get_Prefix();
  }

  /**
   * Return whether curNode has value
   */

  public boolean get_HasValue() {
    // Virtual attributes always have a value. A DocumentType counts as having one even when its
    // value is null, because get_Value then returns an empty string.
    if (nAttrInd != -1)
      return true;
    else
      return (curNode.get_Value() != null || ((system.Enum) curNode.get_NodeType()).value__ == XmlNodeType.DocumentType.value__);
  }

  /**
   * Return curNode Value; returns the InternalSubset for XmlDocType,
   * otherwise return the same as XmlNode.
   */

  public String get_Value() {
    String value = null;
    if (nAttrInd != -1) {
      if ((int) ((system.Enum) curNode.get_NodeType()).value__ == XmlNodeType.XmlDeclaration.value__)
        return decNodeAttributes[nAttrInd].value;
      return docTypeNodeAttributes[nAttrInd].value;
    }
    switch ((int) ((system.Enum) curNode.get_NodeType()).value__) {
      case 10 : // DocumentType
        {
          value = ((XmlDocumentType)curNode).get_InternalSubset();
          break;
        }
      case 17 : // XmlDeclaration
        {
          // The declaration text is built from the cached virtual attributes, separated by single
          // spaces with none at the end, e.g. version and encoding give version="1.0"
          // encoding="UTF-8".
          StringBuffer buf = new StringBuffer("");
          if (nDeclarationAttrCount == -1) {
            InitDecAttr();
          }
          for (int i = 0; i < nDeclarationAttrCount; i++) {
            buf.append(string.Concat(decNodeAttributes[i].name, "=\"", decNodeAttributes[i].value, "\""));
            if (i != nDeclarationAttrCount - 1)
              buf.append(" ");
          }
          value = buf.toString();
          break;
        }
      default :
        {
          value = curNode.get_Value();
          break;
        }
    }
    // A null value is returned as an empty string, so this getter never returns null.
    if (value == null)
      return "";
    else
      return value;

  }

  /**
   * Return curNode BaseURI
   */

  public String get_BaseURI() {
    return curNode.get_BaseURI();
  }

  /**
   * Return curNode XmlSpace
   */

  public XmlSpace get_XmlSpace() {
    return curNode.get_XmlSpace();
  }

  /**
   * Return curNode XmlLang
   */

  public String get_XmlLang() {
    return curNode.get_XmlLang();
  }

  /**
   * Return whether an XmlElement is an empty element.
   */

  public boolean get_IsEmptyElement() {
    return (((system.Enum) curNode.get_NodeType()).value__ == XmlNodeType.Element.value__
      && ((XmlElement)curNode).get_IsEmpty());
  }

  /**
   * Return whether an XmlAttribute is set to its default value, via the DTD.
   */

  public boolean get_IsDefault() {
    return (((system.Enum) curNode.get_NodeType()).value__ == XmlNodeType.Attribute.value__
      &&!((XmlAttribute)curNode).get_Specified());
  }

  /**
   * Return the NameTable.
   */

  public XmlNameTable get_NameTable() {
    return nameTable;
  }

  /**
   * Return the number of attributes on this node. Eg. XmlElement's XmlAttributeCollection, if bCreatedOnAttribute is
   * true, return 0, declArrayCount for XmlDeclaration and docTypeArrayCount for DocumentType;
   * on an attribute or attribute value, return the attribute count of the element.
   */

  public int get_AttributeCount() {
    // Without an owner element there are no attributes to count.
    if (bCreatedOnAttribute) //parent is null
      return 0;
    switch ((int) ((system.Enum) curNode.get_NodeType()).value__) {
      case 1 : // Element
        {
          return ((XmlElement)curNode).get_Attributes().get_Count();
        }
      case 2 : // Attribute
        {
          // On an attribute the count is that of its owner element, so indexes stay relative to
          // the element.
          return elemNode.get_Attributes().get_Count();
        }
      case 17 : // XmlDeclaration
        {
          if (nDeclarationAttrCount == -1) {
            InitDecAttr();
          }
          return nDeclarationAttrCount;
        }
      case 10 : // DocumentType
        {
          if (nDocTypeAttrCount == -1) {
            InitDocTypeAttr();
          }
          return nDocTypeAttrCount;
        }
      default :
        // on an attribute value node, count the attributes of the element
        if (bOnAttrVal)
          return elemNode.get_Attributes().get_Count();
        return 0;
    }
  }

  /**
   * Return the InnerXml value of  node, according to whether see into attributes of XmlDeclaration and DocumentType
   */

  public String get_InnerXml() {
    if (nAttrInd == -1) { // if not on virtual attribute, return innerXml
      return curNode.get_InnerXml();
    } else {
      switch ((int) ((system.Enum) curNode.get_NodeType()).value__) {
        case 17 : // XmlDeclaration
          // For a virtual attribute the inner text is the bare value without markup.
          return decNodeAttributes[nAttrInd].value;
        case 10 : // DocumentType
          return docTypeNodeAttributes[nAttrInd].value;
        default :
          return curNode.get_InnerXml();
      }
    }
  }

  /**
   * Return the OuterXml value of  node, according to whether see into attributes of XmlDeclaration and DocumentType
   */

  public String get_OuterXml() {
    switch ((int) ((system.Enum) curNode.get_NodeType()).value__) {
      case 17 : // XmlDeclaration
        {
          // A virtual attribute's outer text is written as name="value" through the DOM text
          // writer. Without nAttrInd the whole node's markup is returned.
          return (nAttrInd != -1) ? WriteAttributeContent("", decNodeAttributes[nAttrInd].name, "", decNodeAttributes[nAttrInd].value, true) : curNode.get_OuterXml();
        }

      case 10 : // DocumentType
        {
          return (nAttrInd != -1) ? WriteAttributeContent("", docTypeNodeAttributes[nAttrInd].name, "", docTypeNodeAttributes[nAttrInd].value, true) : curNode.get_OuterXml();
        }

      default :
        return curNode.get_OuterXml();
    }
  }

  /**
   * Return whether the curNode is on XmlDeclaration or DocumentType
   */

  public boolean get_IsOnDeclOrDocType() {
    return ((int) ((system.Enum) curNode.get_NodeType()).value__ == XmlNodeType.XmlDeclaration.value__
      || (int) ((system.Enum) curNode.get_NodeType()).value__ == XmlNodeType.DocumentType.value__);
  }

  /**
   * Write the name, namespace and value attribute value to a StringWriter using XmlDOMTextWriter
   */

  private String WriteAttributeContent(String prefix, String localName, String ns, String value, boolean bMarkup) {
    StringWriter sw = new StringWriter();
    XmlDOMTextWriter xmltw = new XmlDOMTextWriter(sw);

    // With bMarkup false only WriteString runs, so just the value text is produced, without the
    // name or quotes.
    if (bMarkup)
      xmltw.WriteStartAttribute(prefix, localName, ns);
    xmltw.WriteString(value);
    if (bMarkup)
      xmltw.WriteEndAttribute();

    xmltw.Close();
    return sw.ToString();
  }

  /**
   * The types listed here carry a name. Every other type, such as Text, is reported with an empty
   * Name and LocalName.
   */
  private boolean IsLocalNameEmpty(XmlNodeType nt) {
    switch ((int) nt.value__) {
      case 1 : // Element
      case 2 : // Attribute
      case 5 : // EntityReference
      case 6 : // Entity
      case 7 : // ProcessingInstruction
      case 10 : // DocumentType
      case 12 : // Notation
      case 17 : // XmlDeclaration
        return false;
      default :
        return true;
    }
  }

  private void CheckIndexCondition(int attributeIndex) {
    // The valid range depends on the current node through get_AttributeCount, e.g. on an attribute
    // it is the owner element's count.
    if (attributeIndex < 0 || attributeIndex >= get_AttributeCount()) {
      throw new ArgumentOutOfRangeException("attributeIndex");
    }
  }

  /**
   * Init the xmlDeclaration attribute arrays
   */

  private void InitDecAttr() {
    // Slots are filled in a fixed order and null or empty properties are skipped, so the used
    // slots always run contiguously from 0. For example, only version and standalone give
    // standalone at index 1 and a count of 2. The values come from the document, not from curNode.
    int cou = 0;
    String attrValue;

    attrValue = doc.get_Version();
    if (attrValue != null && attrValue.length() > 0) {
      decNodeAttributes[cou].name = strVersion;
      decNodeAttributes[cou++].value = attrValue;
    }
    attrValue = doc.get_Encoding();
    if (attrValue != null && attrValue.length() > 0) {
      decNodeAttributes[cou].name = strEncoding;
      decNodeAttributes[cou++].value = attrValue;
    }
    attrValue = doc.get_Standalone();
    if (attrValue != null && attrValue.length() > 0) {
      decNodeAttributes[cou].name = strStandalone;
      decNodeAttributes[cou++].value = attrValue;
    }
    nDeclarationAttrCount = cou;
  }

  /**
   * Check xmlDeclaration's Version, Encoding and Standalone attribute name(virtual name) and return true attribute value.
   * @param name The Name of the virtual attribute of XmlDeclaration.
   * @return String. The true value of the xmlDeclaration node's attribute.
   */

  public String GetDeclarationAttr(XmlDeclaration decl, String name) {
    // Matching is case-sensitive, and the value is read from decl directly, not from the cached
    // array.
    if (string.op_Equality_Boolean(name, strVersion))
      return decl.get_Version();
    if (string.op_Equality_Boolean(name, strEncoding))
      return decl.get_Encoding();
    if (string.op_Equality_Boolean(name, strStandalone))
      return decl.get_Standalone();
    return null;
  }

  /**
   * Check xmlDeclaration's Version, Encoding and Standalone attribute by index and return true attribute value.
   * @param i the index of the xmlDecalration's attribute(virtual attribute).
   * @return String. The true value of xmlDeclaration's attribute.
   */

  public String GetDeclarationAttr(int i) {
    if (nDeclarationAttrCount == -1) {
      InitDecAttr();
    }
    //If i out of array range exception will be thrown
    return decNodeAttributes[i].value;
  }

  /**
   * get index of xmlDeclaration attribute
   * @param name The name of the attribute.
   * @return If found, return index of the attribute, else -1.
   */

  public int GetDecAttrInd(String name) {
    if (nDeclarationAttrCount == -1) {
      InitDecAttr();
    }
    // Only the filled slots are searched. The result is -1 when the name is absent.
    for (int i = 0; i < nDeclarationAttrCount; i++) {
      if (string.op_Equality_Boolean(decNodeAttributes[i].name, name))
        return i;
    }
    return -1;
  }

  /**
   * Init the xmlDocumentType attribute arrays
   */

  private void InitDocTypeAttr() {

    int cou = 0;
    String text;
    XmlDocumentType dt = doc.get_DocumentType();

    // Without a document type the count is 0, so no virtual attributes are exposed.
    if (dt == null) {
      nDocTypeAttrCount = 0;
      return;
    }
    text = dt.get_PublicId();
    // Only null ids are skipped here. An empty id still becomes an attribute, unlike the
    // declaration properties.
    if (text != null) {
      docTypeNodeAttributes[cou].name = strPublicID;
      docTypeNodeAttributes[cou++].value = text;
    }
    text = dt.get_SystemId();
    if (text != null) {
      docTypeNodeAttributes[cou].name = strSystemID;
      docTypeNodeAttributes[cou++].value = text;
    }
    nDocTypeAttrCount = cou;
  }

  /**
   * Check xmlDocType's PublicID and SystemID attribute name(vitural)
   * @param name The name of the virtual attribute of DocType
   * @return String. the true value of xmlDocType's attribute.
   */

  public String GetDocumentTypeAttr(XmlDocumentType docType, String name) {
    if (string.op_Equality_Boolean(name, strPublicID))
      return docType.get_PublicId();
    if (string.op_Equality_Boolean(name, strSystemID))
      return docType.get_SystemId();
    return null;
  }

  /**
   * Check xmlDocType's PublicID and SystemID attribute by index 
   * @param i the index of the xmlDocType's attribute.
   * @return String. the true value of xmlDocType's attribute.
   */

  public String GetDocumentTypeAttr(int i) {
    if (nDocTypeAttrCount == -1) {
      InitDocTypeAttr();
    }
    // If i out of array range exception may be thrown.
    return docTypeNodeAttributes[i].value;
  }

  /**
   * get index of XmlDocType
   * @param name The name of the attribute.
   * @return If found, index of the DocTypeAttribute, else -1.
   */

  public int GetDocTypeAttrInd(String name) {
    if (nDocTypeAttrCount == -1) {
      InitDocTypeAttr();
    }
    for (int i = 0; i < nDocTypeAttrCount; i++) {
      if (string.op_Equality_Boolean(docTypeNodeAttributes[i].name, name))
        return i;
    }
    return -1;
  }

  private String GetAttributeFromElement(XmlElement elem, String name) {
    XmlAttribute att = elem.GetAttributeNode(name);
    return (att == null) ? null : att.get_Value();
  }

  /**
   * Returns value of the attribute whose name matches the specified string, if matching attribute is not found, a null reference is
   * returned. 
   * @param name The name of the attribute.
   * @return If found returns the value of the attribute specified, else null reference.
   */

  public String GetAttribute(String name) {
    if (bCreatedOnAttribute)
      return null;
    switch ((int) ((system.Enum) curNode.get_NodeType()).value__) {
      case 1 : // Element
        return GetAttributeFromElement((XmlElement)curNode, name);
      case 2 : // Attribute
        return GetAttributeFromElement((XmlElement)elemNode, name);
      case 17 : // XmlDeclaration
        return GetDeclarationAttr((XmlDeclaration)curNode, name);
      case 10 : // DocumentType
        return GetDocumentTypeAttr((XmlDocumentType)curNode, name);
      default :
        return null;
    }
  }

  private String GetAttributeFromElement(XmlElement elem, String name, String ns) {
    XmlAttribute att = elem.GetAttributeNode(name, ns);
    return (att == null) ? null : att.get_Value();
  }

  /**
   * Return value of attribute whose Name and namespaceURI matches the specified strings.
   * @param name attribute name
   * @param ns attribute namespace
   * @return value of the attribute 
   */

  public String GetAttribute(String name, String ns) {
    if (bCreatedOnAttribute)
      return null;
    switch ((int) ((system.Enum) curNode.get_NodeType()).value__) {
      case 1 : // Element
        return GetAttributeFromElement((XmlElement)curNode, name, ns);
      case 2 : // Attribute
        return GetAttributeFromElement((XmlElement)elemNode, name, ns);
      case 17 : // XmlDeclaration
        // Virtual attributes have no namespace, so only an empty ns matches them.
        return string.op_Equality_Boolean(ns, "") ? GetDeclarationAttr((XmlDeclaration)curNode, name) : null;
      case 10 : // DocumentType
        return string.op_Equality_Boolean(ns, "") ? GetDocumentTypeAttr((XmlDocumentType)curNode, name) : null;
      default :
        return null;
    }
  }

  /**
   * Return the value of an attribute by using it's ordinal number in the attribute list, from 0.
   * @param attributeIndex  the ordinal number of the attribute.
   * @return value of the attribute that found.
   */

  public String GetAttribute(int attributeIndex) {
    // A navigator created on an attribute returns null here instead of throwing.
    if (bCreatedOnAttribute)
      return null;

    switch ((int) ((system.Enum) curNode.get_NodeType()).value__) {
      case 1 : // Element
        {
          CheckIndexCondition(attributeIndex);
          return ((XmlElement)curNode).get_Attributes().get_ItemOf(attributeIndex).get_Value();
        }
      case 2 : // Attribute
        {
          CheckIndexCondition(attributeIndex);
          return ((XmlElement)elemNode).get_Attributes().get_ItemOf(attributeIndex).get_Value();
        }
      case 17 : // XmlDeclaration
        {
          CheckIndexCondition(attributeIndex);
          return GetDeclarationAttr(attributeIndex);
        }
      case 10 : // DocumentType
        {
          CheckIndexCondition(attributeIndex);
          return GetDocumentTypeAttr(attributeIndex);
        }
      default :
        // Other node types have no attributes, so any index is out of range.
        throw new ArgumentOutOfRangeException("attributeIndex");
    }
  }

  /**
   * Record the current position of the navigator.
   * @param level the current level of the reader.
   */

  public void LogMove(int level) {
    // Only one position is kept, and each call overwrites the previous one. elemNode and the
    // virtual attribute arrays are not part of it.
    logNode = curNode;
    nLogLevel = level;
    nLogAttrInd = nAttrInd;
    logAttrIndex = _attrIndex;
    bLogOnAttrVal = bOnAttrVal;
  }

  /**
   * Roll back the navigator to the position recorded by LogMove.
   * @param lptr receives the recorded level.
   */

  public void RollBackMove(int level, ByrefPtr lptr) {
    curNode = logNode;
    // The saved level is handed back through lptr.
    lptr.value = nLogLevel;
    nAttrInd = nLogAttrInd;
    _attrIndex = logAttrIndex;
    bOnAttrVal = bLogOnAttrVal;
  }

  /**
   * Reset the level and curNode from an attribute value back to the attribute.
   * @param level the current level.
   * @param lptr receives the level of the attribute.
   */

  public void ResetToAttribute(int level, ByrefPtr lptr) {
    // This acts only while on an attribute value; otherwise lptr is left untouched.
    if (bCreatedOnAttribute)
      return;
    if (!bOnAttrVal)
      return;

    // For XmlDeclaration and DocumentType the value text is one level below the virtual attribute,
    // which is one level below the node, so two levels are removed. nAttrInd is not changed here.
    if (get_IsOnDeclOrDocType())
      level -= 2;
    else {
      // Each parent step removes one level, so values nested in entity references unwind fully,
      // e.g. text inside a reference at 4, the reference at 3, the attribute at 2. The walk stops
      // early at a node without a parent.
      while ((int) ((system.Enum) curNode.get_NodeType()).value__ != XmlNodeType.Attribute.value__ && (curNode = curNode.get_ParentNode()) != null) {
        level--;
      }
    }
    bOnAttrVal = false;
    lptr.value = level;
  }

  /**
   * ResetMove logs the current position, then moves from a virtual attribute, an attribute
   * or an attribute value back to the owning node and adjusts the level accordingly.
   * @param level the current level.
   * @param lptr receives the new level.
   * @param ntptr receives the new node type.
   */

  public void ResetMove(int level, ByrefPtr lptr, XmlNodeType nt, ByrefPtr ntptr) {
    // The position is logged before anything changes so that RollBackMove can restore it,
    // including when the method returns early for a navigator created on an attribute.
    LogMove(level);
    // Do nothing, if on attribute created from element 
    if (bCreatedOnAttribute)
      return;

    if (nAttrInd != -1) { // on XmlDeclaration or Doctype's attribute value
      if (bOnAttrVal) {
        // lptr.value must already hold the current level here. Leaving the value text and then the
        // virtual attribute each remove one level, e.g. 3 on the value becomes 1 on the
        // XmlDeclaration.
        lptr.value--;
        bOnAttrVal = false;
      }
      nLogAttrInd = nAttrInd;
      lptr.value--;
      nAttrInd = -1;
      // nAttrInd is -1 from here, so the reported type comes from the node itself.
      ntptr.obj = curNode.get_NodeType();
      return;
    }

    // if on attribute, directly ResetMove()d, go back to attribute
    if (bOnAttrVal && (int) ((system.Enum) curNode.get_NodeType()).value__ != XmlNodeType.Attribute.value__) {
      // before this., bOnAttrVal==true, so curNode could be a child of Attribute
      ResetToAttribute(level, lptr); // makes curNode is attribute
    }

    // if node is attribute's, reset to its ownerElement
    if ((int) ((system.Enum) curNode.get_NodeType()).value__ == XmlNodeType.Attribute.value__) {
      // After ResetToAttribute, lptr.value holds the attribute level it wrote, and this step
      // removes one more level for the owner element, e.g. value text at 3, attribute at 2,
      // element at 1.
      curNode = ((XmlAttribute)curNode).get_OwnerElement();
      _attrIndex = -1;
      // 1 is the Element node type.
      ntptr.obj = new XmlNodeType(1L);
      lptr.value--;
    }
    // remember the element the cursor is now on
    if ((int) ((system.Enum) curNode.get_NodeType()).value__ == XmlNodeType.Element.value__) {
      elemNode = curNode;
    }
  }

  // For non-namespace-aware reader
  /**
   * Moves the reader to the attribute with the specified Name
   * @param name The name of the attribute .
   * @return true if the attribute is found; otherwise, false. If false, the position of the reader does not change.
   */

  public boolean MoveToAttribute(String name) {
    return MoveToAttribute(name, "");
  }

  /**
   * Get index of an attribute in an elemNode.
   * @param name The name of the attribute
   * @param elemNode the element that may contain the attribute.
   * @return If found, return the index of the attribute, else -1.
   */

  private int getAttributeIndex(String name, XmlElement elemNode) {
    if (elemNode != null) {
      int index = 0;
      IEnumerator ie = elemNode.get_Attributes().GetEnumerator();
      XmlAttribute attr = null;
      while (ie.MoveNext_IEnumerator()) {
        attr = (XmlAttribute)ie.get_Current_IEnumerator();
        if (string.op_Equality_Boolean(name, attr.get_Name()))
          return index;
        index++;
      }
    }
    return -1;
  }

  /**
   * Move to an attribute whose local name  and namespace URI matches 
   * the specified strings of an element.
   * @param elem the element contain the attribute
   * @param name the local name of the attribute
   * @param ns the namespace of the attribute
   * @return true if the attribute is found; otherwise, false.
   */

  public boolean MoveToAttributeFromElement(XmlElement elem, String name, String ns) {
    XmlAttribute attr = null;

    // An empty ns looks the attribute up by qualified name. Otherwise the lookup uses the local
    // name and the namespace.
    if (string.op_Equality_Boolean(ns, "")) {
      attr = elem.GetAttributeNode(name);
    } else {
      attr = elem.GetAttributeNode(name, ns);
    }
    if (attr == null) { // curNode unchanged
      return false;
    }
    // Moving to an attribute leaves any attribute value, so bOnAttrVal is cleared.
    bOnAttrVal = false;
    elemNode = elem;
    curNode = attr;
    // _attrIndex comes from comparing qualified names in collection order. The first match wins,
    // and -1 means no match.
    _attrIndex = getAttributeIndex(attr.get_Name(), elem);
    return true;
  }

  // For namespace-aware readers.
  /**
   * Moves to an attribute with the specified local name and namespace URI.
   * @param name the name of the attribute.
   * @param namespaceURI the namespace of the attribute.
   * @return true if the attribute is found; otherwise, false. If false, the position of the reader does not change.
   */

  public boolean MoveToAttribute(String name, String namespaceURI) {
    int id;
    if (bCreatedOnAttribute)
      return false;

    switch ((int) ((system.Enum) curNode.get_NodeType()).value__) {
      case 17 : // XmlDeclaration
        {
          if (string.op_Equality_Boolean(namespaceURI, "")) {
            // nAttrInd is assigned only after the check, so on failure the cursor stays where it
            // was.
            id = GetDecAttrInd(name);
            if (id == -1)
              return false;
            nAttrInd = id;
            //MoveToAttribute occurs after a move, to simply save the next call of MoveToNextAttribute
            //we leave bOnAttrVal == false.
            bOnAttrVal = false;
            return true;
          }
          return false;
        }
      case 10 : // DocumentType
        {
          if (string.op_Equality_Boolean(namespaceURI, "")) {
            id = GetDocTypeAttrInd(name);
            if (id == -1)
              return false;
            nAttrInd = id;
            //MoveToAttribute occurs after a move, to simply save the next call of MoveToNextAttribute
            // we leave bOnAttrValue == false.
            bOnAttrVal = false;
            return true;
          }
          return false;
        }
      case 1 : // Element
        {
          return MoveToAttributeFromElement((XmlElement)curNode, name, namespaceURI);
        }
      case 2 : // Attribute
        {
          return MoveToAttributeFromElement((XmlElement)elemNode, name, namespaceURI);
        }
      default : // non-elements.
        {
          return false;
        }
    }
  }

  /**
   * Move to the ordinal number of an attribute in XmlElement.
   * @param attributeIndex the ordinal number of an attribute.
   */

  public void MoveToAttribute(int attributeIndex) {
    if (bCreatedOnAttribute)
      return;
    switch ((int) ((system.Enum) curNode.get_NodeType()).value__) {
      case 1 : // Element
        {
          CheckIndexCondition(attributeIndex);
          XmlAttribute attr = ((XmlElement)curNode).get_Attributes().get_ItemOf(attributeIndex);
          if (attr == null)
            return;
          // elemNode is updated so that later attribute moves and ResetMove refer to this element.
          elemNode = curNode;
          curNode = attr;
          _attrIndex = attributeIndex;
          return;
        }
      case 2 : // Attribute
        {
          CheckIndexCondition(attributeIndex);
          XmlAttribute attr = ((XmlElement)elemNode).get_Attributes().get_ItemOf(attributeIndex);
          if (attr == null)
            return;
          curNode = attr;
          _attrIndex = attributeIndex;
          return;
        }
      case 17 : // XmlDeclaration
      case 10 : // DocumentType
        {
          CheckIndexCondition(attributeIndex);
          // The level is not changed here, unlike in MoveToNextAttribute.
          nAttrInd = attributeIndex;
          // just stay on virtual attribute unless bOnAttrVal changed
          return;
        }
      default :
        return;
    }
  }

  /**
   * MoveToNextAttribute moves to the next attribute; from an element or XmlDeclaration/DocumentType
   * it moves to the first attribute and increases the level.
   * @param level the current level.
   * @param lptr receives the new level.
   * @return true if find an attribute; otherwise, false.
   */

  public boolean MoveToNextAttribute(int level, ByrefPtr lptr) {
    if (bCreatedOnAttribute) {
      return false;
    }

    switch ((int) ((system.Enum) curNode.get_NodeType()).value__) {
      case 2 : // Attribute
        {
          // if have more attributes?
          if (_attrIndex < elemNode.get_Attributes().get_Count() - 1) {
            // Moving between attributes of the same element keeps the level. _attrIndex must hold
            // the current attribute's position for this step to pick the right one.
            curNode = elemNode.get_Attributes().get_ItemOf(++_attrIndex);
            // level stays the same
            return true;
          }
          return false;
        }
      case 1 : // Element
        {
          // The first attribute is one level below the element, and elemNode is set so that later
          // attribute steps and ResetMove know the owner.
          if (curNode.get_Attributes().get_Count() == 0) {
            return false;
          }
          // want to be on first attribute
          lptr.value++;
          elemNode = curNode;
          curNode = curNode.get_Attributes().get_ItemOf(0);
          _attrIndex = 0;
          return true;
        }
      case 17 : // XmlDeclaration
        {
          // The array and its count are filled on first use. -1 marks not yet filled.
          if (nDeclarationAttrCount == -1)
            InitDecAttr();

          // nAttrInd is -1 while on the node itself, so reaching 0 means entering the first
          // virtual attribute, and only that step raises the level.
          nAttrInd++;
          if (nAttrInd < nDeclarationAttrCount) {
            if (nAttrInd == 0) {
              lptr.value++;
            }
            bOnAttrVal = false;
            return true;
          }
          // On failure the increment is undone so the cursor stays on the last attribute, e.g.
          // with a count of 2, index 1 becomes 2, fails and goes back to 1.
          nAttrInd--;
          return false;
        }
      case 10 : // DocumentType
        {
          if (nDocTypeAttrCount == -1) {
            InitDocTypeAttr();
          }
          nAttrInd++;
          if (nAttrInd < nDocTypeAttrCount) {
            if (nAttrInd == 0) {
              lptr.value++;
            }
            bOnAttrVal = false;
            return true;
          }
          nAttrInd--;

          return false;
        }
      default :
        {
          return false;
        }
    }
  }

  /**
   * Reset curNode to its parentNode in Document, reset attribute index to 0 if not on an attrValue
   * @return Boolean. 
   */

  public boolean MoveToParent() {
    XmlNode parent = curNode.get_ParentNode();
    if (parent == null)
      return false;
    curNode = parent;
    if (!bOnAttrVal) {
      _attrIndex = 0;
    }
    return true;
  }

  /**
   * Reset curNode to its first ChildNode in Document, reset attribute index to -1 if not on an attrValue
   * @return Boolean. 
   */

  public boolean MoveToFirstChild() {
    XmlNode fc = curNode.get_FirstChild();
    if (fc == null)
      return false;
    curNode = fc;
    if (!bOnAttrVal) {
      _attrIndex = -1;
    }
    return true;
  }

  /**
   * Reset curNode to the given node's next sibling in Document, 
   * Do nothing if node does not have next Sibling, reset attribute index to -1 if not on an attrValue
   * @param node the node whose next sibling is moved to
   * @return Boolean. 
   */

  public boolean MoveToNextSibling(XmlNode node) {
    XmlNode next = node.get_NextSibling();
    if (next == null)
      return false;
    curNode = next;
    if (!bOnAttrVal) {
      _attrIndex = -1;
    }
    return true;
  }

  /**
   * Moves curNode to its next sibling.
   * If curNode is an attribute of Element, moves to the next sibling of that Element.
   * @return true if a next sibling was found; otherwise, false.
   */

  public boolean MoveToNext() {
    if ((int) ((system.Enum) curNode.get_NodeType()).value__ == XmlNodeType.Attribute.value__) {
      // From an attribute, the next sibling is taken from the owner element, not from the
      // attribute.
      return MoveToNextSibling(elemNode);
    } else {
      return MoveToNextSibling(curNode);
    }
  }

  /**
   * Move to containing element if curNode is attribute, or leave the virtual attribute of doctype or xmldecl.
   * @return true if moved; otherwise, false.
   */

  public boolean MoveToElement() {
    if (bCreatedOnAttribute) {
      return false;
    }
    switch ((int) ((system.Enum) curNode.get_NodeType()).value__) {
      case 2 : // Attribute
        {
          if (elemNode == null) {
            return false;
          }
          curNode = elemNode;
          _attrIndex = -1;
          return true;
        }
      case 17 : // XmlDeclaration
      case 10 : // DocumentType
        {
          if (nAttrInd == -1)
            return false;
          // Leaving a virtual attribute only clears nAttrInd, because curNode is already the node.
          nAttrInd = -1;
          return true;
        }
      default :
        {
          return false;
        }
    }
  }

  /**
   * Resolve a namespace prefix from the current node upwards
   * @param prefix the prefix whose namespace URI is to be resolved. To return the default namespace,
   * specify an empty string.
   * @return The namespace URI to which the prefix maps or a null reference if no matching prefix was found.
   */

  public String LookupNamespace(String prefix) {
    if (bCreatedOnAttribute) {
      return null;
    }
    XmlAttribute attr = null;
    XmlElement ele = null;
    // tempNode is scratch state for the search, so curNode is not moved.
    tempNode = curNode;
    do {
      // An attribute starts the search at its owner element. Each ancestor is then checked, and
      // the nearest xmlns or xmlns:prefix attribute wins. Only explicit declarations on the
      // element chain are consulted.
      if ((int) ((system.Enum) tempNode.get_NodeType()).value__ == XmlNodeType.Attribute.value__)
        tempNode = ((XmlAttribute)tempNode).get_OwnerElement();
      if ((int) ((system.Enum) tempNode.get_NodeType()).value__ == XmlNodeType.Element.value__) {
        ele = (XmlElement)tempNode;
        if (string.op_Equality_Boolean(prefix, "")) {
          attr = ele.GetAttributeNode("xmlns");
        } else {
          attr = ele.GetAttributeNode(string.Concat("xmlns:", prefix));
        }
        if (attr != null)
          return attr.get_Value();
      }
      // no match occurs
      tempNode = tempNode.get_ParentNode();
    } while (tempNode != null);
    return null;
  }

  /**
   * ReadAttributeValue moves through the value of the current attribute as Text, EntityReference and
   * EndEntity nodes.
   * @param lptr receives the new level
   * @param bResolveEntity If true, expand entities.
   * @param ntptr receives the new node type
   * @return false if not on an attribute or no further value node exists
   */

  public boolean ReadAttributeValue(int level, ByrefPtr lptr, boolean bResolveEntity, ByrefPtr bptr, XmlNodeType nt, ByrefPtr ntptr) {
    // A virtual attribute has exactly one value node, reported as Text one level down, and a
    // second call returns false.
    if (nAttrInd != -1) {
      if (!bOnAttrVal) {
        bOnAttrVal = true;
        lptr.value++;
        ntptr.obj = XmlNodeType.Text;
        return true;
      } else {
        return false;
      }
    }

    //cursor on Attribute
    if ((int) ((system.Enum) curNode.get_NodeType()).value__ == XmlNodeType.Attribute.value__) {
      XmlNode fc = curNode.get_FirstChild();
      if (fc == null) // Load Attribute without value
        return false;
      // The attribute's first child becomes curNode one level below the attribute, and bOnAttrVal
      // makes later calls walk that value's siblings.
      curNode = fc;
      ntptr.obj = curNode.get_NodeType();
      lptr.value++;
      bOnAttrVal = true;
      return true;
    }
    //cursor on AttributeValue
    if (!bOnAttrVal) {
      return false;
    }
    // cursor is on attributeValue
    if ((int) ((system.Enum) curNode.get_NodeType()).value__ == XmlNodeType.EntityReference.value__ && bResolveEntity) {
      // step into the entity reference's children
      curNode = curNode.get_FirstChild();
      ntptr.obj = curNode.get_NodeType();
      lptr.value++;
      bptr.value = 0.0;
    } else {
      XmlNode next = curNode.get_NextSibling();
      if (next == null) {
        XmlNode pare = curNode.get_ParentNode();
        // After the last child inside an entity reference, curNode returns to the reference itself
        // and is reported as EndEntity one level up. No sibling move happens in that call.
        if (pare != null && (int) ((system.Enum) pare.get_NodeType()).value__ == XmlNodeType.EntityReference.value__) {
          // reach the end of the entity
          curNode = pare;
          ntptr.obj = XmlNodeType.EndEntity;
          lptr.value--;
          return true;
        }
      }
      // A last child outside an entity reference ends the walk, and curNode stays where it is.
      if (next != null) {
        curNode = next;
        ntptr.obj = curNode.get_NodeType();
      } else
        return false;
    }
    return true;
  }

}
