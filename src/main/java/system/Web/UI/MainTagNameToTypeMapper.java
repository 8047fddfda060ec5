/*
 * Resolves a parsed tag name to a control Type. An exact registered tag name is tried first. A
 * "prefix:name" tag then goes to the namespace mapper added for that prefix. An unprefixed tag
 * falls back to the HTML mapper only when the caller allows HTML tags. Both dictionaries are
 * created on first use, so either can still be null here.
 */
package system.Web.UI;

import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Type;
import system.Web.HttpException;
import system.Web.HttpRuntime;

public class MainTagNameToTypeMapper extends Objectpeer {
	public static final String AN_iNET = "system.web";

	public IDictionary prefixedMappers;
	public IDictionary mappedTags;
	public ITagNameToTypeMapper htmlMapper = new HtmlTagNameToTypeMapper();

	/**
	 * A prefix may be registered again with the same namespace, and the new mapper replaces the
	 * old one. A different namespace throws. Objects.equals lets two null namespaces count as
	 * equal.
	 */
	public void AddSubMapper(String prefix, String ns, Assembly assembly) {
		NamespaceTagNameToTypeMapper newMapper = new NamespaceTagNameToTypeMapper(
				ns, assembly);
		if (prefixedMappers == null) {
			prefixedMappers = new hashtable();
		}
		NamespaceTagNameToTypeMapper existingMapper = (NamespaceTagNameToTypeMapper) prefixedMappers
				.get_Item_IDictionary(prefix);
		if (existingMapper != null && !java.util.Objects.equals(existingMapper.get_NS(), newMapper.get_NS())) {
			throw new HttpException(HttpRuntime.FormatResourceString("Duplicate_prefix_map", prefix,
					existingMapper.get_NS()));
		}
		prefixedMappers.set_Item_IDictionary(prefix, newMapper);

	}

	public void RegisterTag(String tagName, Type type) {
		if (mappedTags == null) {
			mappedTags = new hashtable();
		}
		mappedTags.Add_IDictionary(tagName, type);
	}

	public Type GetControlType(String tagName, IDictionary attribs,
			boolean fAllowHtmlTags) {
		int index;
		String prefix = "";

		// The lookup is on the whole tag name, prefix included, so a registered "x:y" wins over
		// the mapper for prefix "x".
		if (mappedTags != null) {
			Type type = (Type) mappedTags.get_Item_IDictionary(tagName);
			if (type != null) {
				return type;
			}
		}
		// Splits at the first colon, so "asp:Button" gives prefix "asp" and name "Button". An
		// unknown prefix returns null and never falls back to the HTML mapper.
		index = tagName.indexOf(':');
		if (index >= 0) {
			prefix = tagName.substring(0, index);
			tagName = tagName.substring(index + 1);
			if (prefixedMappers == null) {
				return null;
			}
			ITagNameToTypeMapper mapper = (ITagNameToTypeMapper) prefixedMappers.get_Item_IDictionary(prefix);
			if (mapper == null) {
				return null;
			}
			return mapper.GetControlType_ITagNameToTypeMapper(tagName, attribs);
		}
		if (fAllowHtmlTags) {
			return htmlMapper.GetControlType_ITagNameToTypeMapper(tagName, attribs);
		}
		return null;
	}

	public String toString() {
		return "system.Web.UI.MainTagNameToTypeMapper";
	}
}
