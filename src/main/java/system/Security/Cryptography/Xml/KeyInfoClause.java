package system.Security.Cryptography.Xml;

import system.Objectpeer;
import system.Xml.XmlElement;

/**
 * 
 * Abstract class for the Key Info
 */
public abstract class KeyInfoClause extends Objectpeer {
	/**
	 * Base type for each KeyInfo child. Subclasses convert between their own state and one XML
	 * element.
	 */
	public static final String AN_iNET = "system.security";

	// method to get xml representation of KeyInfoClause Element

	public abstract XmlElement GetXml();

	public abstract void LoadXml(XmlElement value);
}
