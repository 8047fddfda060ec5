/*
 * Adds element-specific settings to Accessor: SOAP use, nullability, whether the element is top
 * level in the schema, and its schema form. Each is a plain get/set pair with no validation, and
 * the booleans start false.
 */
package system.Xml.Serialization;

import system.Xml.Schema.XmlSchemaForm;

public class ElementAccessor extends Accessor
{
	public static final String AN_iNET = "system.xml";
	public boolean isSoap;
	public boolean nullable;
	public boolean topLevelInSchema;
	/**
	 * Stays XmlSchemaForm.None until set_Form is called.
	 */
	public XmlSchemaForm form=XmlSchemaForm.None;

	public ElementAccessor()
	{
	}

	public boolean get_IsSoap()
	{
		return isSoap;
	}

	public void set_IsSoap(boolean value)
	{
		isSoap=value;
	}

	public boolean get_IsNullable()
	{
		return nullable;
	}

	public void set_IsNullable(boolean value)
	{
		nullable=value;
	}

	public boolean get_IsTopLevelInSchema()
	{
		return topLevelInSchema;
	}

	public void set_IsTopLevelInSchema(boolean value)
	{
		topLevelInSchema=value;
	}

	public XmlSchemaForm get_Form()
	{
		return form;
	}

	public void set_Form(XmlSchemaForm value)
	{
		form=value;
	}

}
