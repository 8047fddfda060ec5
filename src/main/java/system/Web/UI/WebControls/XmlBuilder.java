/*
 * Handles the Xml tag's inner text at page-parse time. Malformed XML is rejected with a parse
 * error pointing at the page line. Valid text, minus its leading whitespace, is passed on as a
 * literal.
 */
package system.Web.UI.WebControls;

import system.Collections.IDictionary;
import system.Type;
import system.IO.StringReader;
import system.Web.HttpParseException;
import system.Web.UI.ControlBuilder;
import system.Web.UI.Util;
import system.Xml.XmlDocument;
import system.Xml.XmlException;
import system.Xml.XmlTextReader;

public class XmlBuilder extends ControlBuilder 
{
	public static final String AN_iNET = "system.web"; 

	@Override
	public Type GetChildControlType(String tagName, IDictionary attribs) {
		return null;	
	}

	@Override
	public boolean NeedsTagInnerText() {
		return true;	
	}

	/**
	 * Literals are discarded here, so the only literal that reaches the control is the one
	 * SetTagInnerText hands to the base class.
	 */
	@Override
	public void AppendLiteralString(String s) {
		// Don't append the string to the control because this is 
		// a declarative control.
	}

	@Override
	public void SetTagInnerText(String text) 
	{
		if (Util.IsWhiteSpaceString(text)) {
			return;
		}
		
		int index = Util.FirstNonWhiteSpaceIndex(text);
		String literal = text.substring(index);
		XmlException caught = null;
		XmlDocument document = new XmlDocument();
		XmlTextReader reader = new XmlTextReader(new StringReader(literal));
		
		try {
			document.Load(reader);
		}
		catch (XmlException e) {

			caught = e;
		}

		if (caught != null) {
			line += Util.LineCount(text, 0, index);
			if (caught.get_LineNumber() >= 0) {
				line = (caught.get_LineNumber() - 1) + line;
			}			
			throw new HttpParseException(caught.get_Message(), caught, sourceFileName, line);
		}
		super.AppendLiteralString(literal);
	}

	@Override
	public String ToString() 
	{
		return "System.Web.UI.WebControls.XmlBuilder";     
	} 
}
