/*
 * A complex type with a direct particle, a content model and attributes; Parse keeps the last
 * particle and the last model it finds.
 */
package system.Xml.Schema;

public class XmlSchemaComplexType extends XmlSchemaType {
	public static final String AN_iNET = "system.xml";
	/**
	 * This and isAbstract are true only when the attribute text is exactly true; "1" leaves them
	 * false.
	 */
	boolean isMixed;
	boolean isAbstract;
	XmlSchemaParticle particle;
	XmlSchemaContentModel contentModel;
	XmlSchemaObjectCollection attributes = new XmlSchemaObjectCollection();

	public boolean get_IsMixed() { return isMixed; }
	public void set_IsMixed(boolean value) { isMixed = value; }
	public boolean get_IsAbstract() { return isAbstract; }
	public XmlSchemaParticle get_Particle() { return particle; }
	public void set_Particle(XmlSchemaParticle value) { particle = value; }
	public XmlSchemaContentModel get_ContentModel() { return contentModel; }
	public void set_ContentModel(XmlSchemaContentModel value) { contentModel = value; }
	public XmlSchemaObjectCollection get_Attributes() { return attributes; }
}
