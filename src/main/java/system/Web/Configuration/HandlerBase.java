/*
 * Reads and checks the attributes and children of configuration XML nodes for the section handlers
 * in this package, turning every problem into a ConfigurationException that points at the node at
 * fault. Every read goes through GetAndRemoveAttribute, which detaches the attribute from the
 * node. A handler must therefore read every attribute it knows before calling
 * CheckForUnrecognizedAttributes, or known ones would be reported as unknown. The typed readers
 * parse the text and reject values out of range, and IsPathAtAppLevel ranks a virtual path against
 * the application's root.
 */
package system.Web.Configuration;

import system.Configuration.ConfigurationException;
import system.Enum;
import system.Objectpeer;
import system.Type;
import system.Web.HttpRuntime;
import system.Xml.XmlNode;
import system.exception;

import utils.ByrefPtr;

/**
 * Helpers of the system.web section handlers. Each GetAndRemove method removes the attribute it
 * reads, so that CheckForUnrecognizedAttributes finds only unknown ones. A value read goes into
 * the holder (numbers and booleans as 1 or 0 in value, strings in obj); when the attribute is
 * absent the holder keeps what the caller put in it, and null is returned.
 */
public class HandlerBase extends Objectpeer {
	public static final String AN_iNET = "system.web";

	public static void CheckForChildNodes(XmlNode node) {
		if (node.get_HasChildNodes()) {
			throw new ConfigurationException("Config_base_no_child_nodes", node.get_FirstChild());
		}
	}

	/**
	 * Only the first attribute still left on the node is named in the error; a node with none left
	 * passes.
	 */
	public static void CheckForUnrecognizedAttributes(XmlNode node) {
		if (node.get_Attributes().get_Count() != 0) {
			XmlNode attribute = node.get_Attributes().get_ItemOf(0);
			throw new ConfigurationException("Unrecognized attribute '" + attribute.get_Name() + "'", attribute);
		}
	}

	/**
	 * Comments and whitespace are skipped; any other node that is no element is an error.
	 */
	public static boolean IsIgnorableAlsoCheckForNonElement(XmlNode node) {
		long type = ((Enum) node.get_NodeType()).value__;
		if (type == 8 || type == 13 || type == 14) {
			return true;
		}
		// Every node that is neither skipped nor an element, text included, ends the parse here,
		// so a caller that accepts text must test for it before calling this.
		if (type != 1) {
			throw new ConfigurationException("Config_base_elements_only", node);
		}
		return false;
	}

	public static void ThrowUnrecognizedElement(XmlNode node) {
		throw new ConfigurationException("Unrecognized element '" + node.get_Name() + "'", node);
	}

	public static String RemoveRequiredAttribute(XmlNode node, String attrib) {
		XmlNode attr = GetAndRemoveAttribute(node, attrib, true);
		// A missing attribute has already thrown inside GetAndRemoveAttribute; this rejects one
		// that is present but has no characters.
		if (attr.get_Value().length() == 0) {
			throw new ConfigurationException("Empty attribute '" + attrib + "'", attr);
		}
		return attr.get_Value();
	}

	private static XmlNode GetAndRemoveAttribute(XmlNode node, String attrib, boolean required) {
		// RemoveNamedItem both finds and detaches the attribute, so a second read of the same name
		// finds nothing.
		XmlNode attr = node.get_Attributes().RemoveNamedItem(attrib);
		if (required && attr == null) {
			throw new ConfigurationException("Missing required attribute '" + attrib + "' on <" + node.get_Name() + ">", node);
		}
		return attr;
	}

	public static XmlNode GetAndRemoveBooleanAttribute(XmlNode node, String attrib, boolean val, ByrefPtr ptr) {
		XmlNode attr = GetAndRemoveAttribute(node, attrib, false);
		if (attr != null) {
			String s = attr.get_Value();
			// The comparison is exact and case-sensitive: "True" or " true" is an error, not a
			// value.
			if (s.equals("true")) {
				ptr.value = 1;
			} else if (s.equals("false")) {
				ptr.value = 0;
			} else {
				throw new ConfigurationException("The '" + attrib + "' attribute must be 'true' or 'false'", attr);
			}
		}
		return attr;
	}

	/**
	 * Shared by the integer readers, which differ only in required and min: Integer.MIN_VALUE
	 * accepts any int, 1 accepts positive values only, and 0 accepts zero and up.
	 */
	private static XmlNode GetAndRemoveIntegerAttributeInternal(XmlNode node, String attrib, boolean required, int min, ByrefPtr ptr) {
		XmlNode attr = GetAndRemoveAttribute(node, attrib, required);
		if (attr != null) {
			int value;
			try {
				// Surrounding whitespace is trimmed first, so " 20 " reads as 20; text that is no
				// int, including a number past the int range such as 3000000000, fails to parse
				// and becomes a configuration error.
				value = Integer.parseInt(attr.get_Value().trim());
			} catch (NumberFormatException e) {
				throw new ConfigurationException("The '" + attrib + "' attribute must be an integer", attr);
			}
			// Example: with min 1, a value of 0 is rejected, while a value of 1 goes into the
			// holder.
			if (value < min) {
				throw new ConfigurationException("The '" + attrib + "' attribute must be at least " + min, attr);
			}
			// The holder is written only after every check has passed, so a rejected value leaves
			// it untouched.
			ptr.value = value;
		}
		return attr;
	}

	public static XmlNode GetAndRemoveIntegerAttribute(XmlNode node, String attrib, int val, ByrefPtr ptr) {
		return GetAndRemoveIntegerAttributeInternal(node, attrib, false, Integer.MIN_VALUE, ptr);
	}

	public static XmlNode GetAndRemoveRequiredIntegerAttribute(XmlNode node, String attrib, int val, ByrefPtr ptr) {
		return GetAndRemoveIntegerAttributeInternal(node, attrib, true, Integer.MIN_VALUE, ptr);
	}

	public static XmlNode GetAndRemovePositiveIntegerAttribute(XmlNode node, String attrib, int val, ByrefPtr ptr) {
		return GetAndRemoveIntegerAttributeInternal(node, attrib, false, 1, ptr);
	}

	public static XmlNode GetAndRemoveNonNegativeIntegerAttribute(XmlNode node, String attrib, int val, ByrefPtr ptr) {
		return GetAndRemoveIntegerAttributeInternal(node, attrib, false, 0, ptr);
	}

	public static XmlNode GetAndRemoveStringAttribute(XmlNode node, String attrib, String val, ByrefPtr ptr) {
		XmlNode attr = GetAndRemoveAttribute(node, attrib, false);
		if (attr != null) {
			ptr.obj = attr.get_Value();
		}
		return attr;
	}

	public static XmlNode GetAndRemoveRequiredStringAttribute(XmlNode node, String attrib, String val, ByrefPtr ptr) {
		XmlNode attr = GetAndRemoveAttribute(node, attrib, true);
		// This is a required read, so a missing attribute has already thrown and attr is never
		// null here.
		ptr.obj = attr.get_Value();
		return attr;
	}

	public static XmlNode GetAndRemoveNonEmptyStringAttribute(XmlNode node, String attrib, String val, ByrefPtr ptr) {
		// The holder is filled before the length check, so even when this throws the holder
		// already holds the value.
		XmlNode attr = GetAndRemoveStringAttribute(node, attrib, val, ptr);
		if (attr != null && attr.get_Value().length() == 0) {
			throw new ConfigurationException("Empty attribute '" + attrib + "'", attr);
		}
		return attr;
	}

	/**
	 * The value must be one of the names; its index goes into the holder.
	 */
	public static XmlNode GetAndRemoveEnumAttribute(XmlNode node, String attrib, String[] values, int val, ByrefPtr ptr) {
		XmlNode attr = GetAndRemoveAttribute(node, attrib, false);
		if (attr != null) {
			// Names are tried in array order with exact, case-sensitive equality; with names
			// {"Off", "On"} the value "On" stores 1.
			for (int i = 0; i < values.length; i++) {
				if (values[i].equals(attr.get_Value())) {
					ptr.value = i;
					return attr;
				}
			}
			throw new ConfigurationException("Invalid value '" + attr.get_Value() + "' for '" + attrib + "'", attr);
		}
		return attr;
	}

	/**
	 * The value is a member name of the enum type; the member goes into obj and its number into
	 * value.
	 */
	public static XmlNode GetAndRemoveEnumAttribute(XmlNode node, String attrib, Type enumType, int val, ByrefPtr ptr) {
		XmlNode attr = GetAndRemoveAttribute(node, attrib, false);
		if (attr != null) {
			try {
				// When Enum.Parse throws for a name the type lacks, the failure is rethrown with
				// the attribute as its location and the cause kept.
				ptr.obj = Enum.Parse(enumType, attr.get_Value());
				ptr.value = ((Enum) ptr.obj).value__;
			} catch (exception e) {
				throw new ConfigurationException("Invalid value '" + attr.get_Value() + "' for '" + attrib + "'", e, attr);
			}
		}
		return attr;
	}

	/**
	 * Compares the path with the application's virtual path: a longer path below it is BelowApp.
	 */
	public static PathLevel IsPathAtAppLevel(String path) {
		String appPath = HttpRuntime.get_AppDomainAppVirtualPath();
		// A null path or a null application path counts as above the application.
		if (path == null || appPath == null) {
			return PathLevel.AboveApp;
		}
		// One trailing slash is dropped unless the path is just "/", so "/app/" and "/app" compare
		// equal.
		String p = path.endsWith("/") && path.length() > 1 ? path.substring(0, path.length() - 1) : path;
		String a = appPath.endsWith("/") && appPath.length() > 1 ? appPath.substring(0, appPath.length() - 1) : appPath;
		if (p.equalsIgnoreCase(a)) {
			return PathLevel.App;
		}
		// A path is below only if it extends the application path at a segment boundary, ignoring
		// case. With application "/app", "/App/sub" is BelowApp, but "/apple" is AboveApp because
		// the character after "/app" is 'l'. With application "/", every longer path that starts
		// with "/" is BelowApp.
		return p.length() > a.length() && p.toLowerCase().startsWith(a.toLowerCase()) && (a.endsWith("/") || p.charAt(a.length()) == '/') ? PathLevel.BelowApp : PathLevel.AboveApp;
	}

	public static boolean IsServerConfiguration(Object context) {
		// Only a context of type HttpConfigurationContext counts; null or any other object gives
		// false.
		return context instanceof HttpConfigurationContext;
	}
}
