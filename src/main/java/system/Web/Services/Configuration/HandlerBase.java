/*
 * Helpers for parsing configuration XML nodes. Each getter removes the named attribute from the
 * node, can fail if the attribute is absent, converts its text, and hands the result back through
 * the first slot of a one-element array. It returns the removed attribute node, or null. Because
 * attributes are removed as they are read, a CheckForUnrecognizedAttributes call made after the
 * getters fails only on attributes that no getter consumed. Failures are reported as
 * ConfigurationException.
 */
package system.Web.Services.Configuration;

import system.BOolean;
import system.Configuration.ConfigurationException;
import system.Globalization.CultureInfo;
import system.Int32;
import system.Objectpeer;
import system.Type;
import system.Web.Services.Res;
import system.Xml.XmlNode;
import system.exception;

public class HandlerBase extends Objectpeer
{
	public final static String AN_iNET = "system.web.services";
	/**
	 * Throws ConfigurationException if the node has any child node; a node without children passes
	 * silently.
	 */
	static void CheckForChildNodes(XmlNode node)
	{
		if (node.get_HasChildNodes())
		{
			throw new ConfigurationException("Config_base_no_child_nodes");
		}
	}

	/**
	 * Throws while the attribute collection is not empty, so every expected attribute must already
	 * have been removed by the getters. A node with no attributes passes.
	 */
	static void CheckForUnrecognizedAttributes(XmlNode node)
	{
		if (node.get_Attributes().get_Count() > 0)
		{
			Object[] objArys=new Object[1];
			objArys[0]=node.get_Attributes().get_ItemOf(0).get_Name();
			throw new ConfigurationException("Config_base_unrecognized_attribute");
		}
	}
	
	/**
	 * Lookup and removal happen in one step through RemoveNamedItem, so the attribute is gone from
	 * the node even if a later conversion fails. An absent optional attribute gives null. An
	 * absent required one throws, with a message built by Res.GetString from the attribute name
	 * and the node name.
	 */
	private static XmlNode GetAndRemoveAttribute(XmlNode node, String attribute, boolean isRequired)
	{
		XmlNode attributeNode = null;
		attributeNode = node.get_Attributes().RemoveNamedItem(attribute);
		if (isRequired && (attributeNode == null))
		{
			Object[] objArys=new Object[2];
			objArys[0]=attribute;
			objArys[1]=node.get_Name();
			throw new ConfigurationException(Res.GetString("Missing_required_attribute", objArys),node);
		}
		return attributeNode;
	}
	
	/**
	 * Returns the removed attribute node, or null when it is absent and not required. Text that
	 * BOolean.Parse rejects raises ConfigurationException, which wraps the parse error and points
	 * at the attribute node.
	 */
	private static XmlNode GetAndRemoveBooleanAttributeInternal(XmlNode node, String attribute, boolean isRequired, boolean[] val)
	{
		XmlNode attributeNode = GetAndRemoveAttribute(node, attribute, isRequired);
		if (attributeNode != null)
		{
			try
			{
				BOolean.Parse(attributeNode.get_Value());
			}
			catch (exception exception)
			{
				Object[] objArys=new Object[1];
				objArys[0]=node.get_Name();
				throw new ConfigurationException(Res.GetString("Invalid_boolean_attribute", objArys), exception, attributeNode);
			}
		}
		return attributeNode;
	}
	
	/**
	 * Optional variant: a missing attribute returns null and leaves val[0] holding whatever
	 * default the caller stored there.
	 */
	static XmlNode GetAndRemoveIntegerAttribute(XmlNode node, String attribute,int[] val )
	{
		return GetAndRemoveIntegerAttributeInternal(node, attribute, false, val);
	}
	
	private static XmlNode GetAndRemoveIntegerAttributeInternal(XmlNode node, 
		String attrib, boolean fRequired,int[] val)
	{
		XmlNode attributeNode = GetAndRemoveAttribute(node, attrib, fRequired);
		if (attributeNode != null)
		{
			try
			{
				// Parsed with the invariant culture so the result does not depend on the current
				// locale; val needs at least one slot.
				val[0] = Int32.Parse(attributeNode.get_Value(), CultureInfo.get_InvariantCulture());
			}
			catch (exception exception1)
			{
				Object[] objArys=new Object[1];
				objArys[0]=node.get_Name();
				throw new ConfigurationException(Res.GetString("Invalid_integer_attribute", objArys),exception1, attributeNode);
			}
		}
		return attributeNode;
	}
	
	/**
	 * Required variant: a missing attribute throws instead of returning null.
	 */
	private static XmlNode GetAndRemoveRequiredBooleanAttribute(XmlNode node, String attrib, boolean [] val)
	{
		return GetAndRemoveBooleanAttributeInternal(node, attrib, true, val);
	}
	
	/**
	 * Required variant; on success s[0] receives the raw attribute text unchanged.
	 */
	static XmlNode GetAndRemoveRequiredStringAttribute(XmlNode node, 
		String attrib,String[] s)
	{
		return GetAndRemoveStringAttributeInternal(node, attrib, true, s);
	}
	
	/**
	 * Required variant that resolves the attribute text to a Type and stores it in t[0].
	 */
	static XmlNode GetAndRemoveRequiredTypeAttribute(XmlNode node, String attrib,Type[] t)
	{
		return GetAndRemoveTypeAttributeInternal(node, attrib, true, t);
	}
	
	/**
	 * Optional variant: a missing attribute returns null and leaves s[0] untouched.
	 */
	private static XmlNode GetAndRemoveStringAttribute(XmlNode node, String attrib, String[] s)
	{
		return GetAndRemoveStringAttributeInternal(node, attrib, false, s);
	}
	
	private static XmlNode GetAndRemoveStringAttributeInternal(XmlNode node, String attrib, 
		boolean fRequired,String[] s)
	{
		XmlNode attributeNode = GetAndRemoveAttribute(node, attrib, fRequired);
		if (attributeNode != null)
		{
			s[0] = attributeNode.get_Value();
		}
		return attributeNode;
	}
	
	private static XmlNode GetAndRemoveTypeAttributeInternal(XmlNode node, String attrib, 
		boolean fRequired, Type []t)
	{
		XmlNode attributeNode = GetAndRemoveAttribute(node, attrib, fRequired);
		if (attributeNode != null)
		{
			try
			{
				// Resolution errors caught here are rethrown as ConfigurationException, carrying
				// the node name and the offending attribute node.
				t[0] =Type.GetType(attributeNode.get_Value(), true, "system.web.services");
			}
			catch (exception exception1)
			{
				Object[] objArys=new Object[1];
				objArys[0]=node.get_Name();
				throw new ConfigurationException(Res.GetString("Invalid_type_attribute", objArys),exception1, attributeNode);
			}
		}
		return attributeNode;
	}
}
