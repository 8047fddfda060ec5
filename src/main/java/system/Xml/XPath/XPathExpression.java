/*
 * Contract for a compiled XPath expression: it exposes its source text and result type, accepts
 * sort keys given either as a comparer or as order, case, language and data type, takes a
 * namespace manager through SetContext, and can be cloned.
 */
package system.Xml.XPath;

import system.Collections.IComparer;
import system.Objectpeer;
import system.Xml.XmlNamespaceManager;

public abstract class XPathExpression extends Objectpeer
{
   public static final String AN_iNET = "system.xml";
   
   public abstract String get_Expression();
   
   public abstract void AddSort(Object expression, IComparer comparer);
   
   public abstract void AddSort(Object expression, XmlSortOrder order, XmlCaseOrder caseOrder, String lang, XmlDataType dataType);
   
   public abstract XPathExpression Clone();
   
   public abstract void SetContext(XmlNamespaceManager nsManager);
   
   public abstract XPathResultType get_ReturnType();
}
