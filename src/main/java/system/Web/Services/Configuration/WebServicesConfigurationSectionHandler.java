/*
 * Builds a WebServicesConfiguration from an XML configuration section, starting from a copy of the
 * parent configuration when one is given. Create first looks for a "webServices" element among the
 * section's children and works inside it if found. Each child element is matched to a ConfigField
 * by name and handled by its kind. List fields are copied into a Vector, edited in document order
 * by ProcessElementList through add, remove and clear child elements, and then written back as a
 * typed array. The help-generator element goes to ProcessWsdlHelpGenerator, which joins its href
 * to a virtual path and maps it. Bad input throws ConfigurationException with a message from Res.
 */
package system.Web.Services.Configuration;

import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Vector;

import system.Collections.IEnumerator;
import system.Configuration.ConfigurationException;
import system.Configuration.IConfigurationSectionHandler;
import system.Objectpeer;
import system.Type;
import system.Web.Configuration.HttpConfigurationContext;
import system.Web.HttpContext;
import system.Web.Services.Res;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;
import system.Xml.XmlNodeType;
import system.string;

public class WebServicesConfigurationSectionHandler extends Objectpeer implements
		IConfigurationSectionHandler {

	public static final String AN_iNET = "system.web.services";

	public WebServicesConfigurationSectionHandler() {
	}

	/**
	 * The parent is the already-built configuration of an enclosing level, or null at the top. The
	 * result is a new object, so the parent object is not changed here.
	 */
	public Object Create(Object parent, Object configContext, XmlNode section) {
		WebServicesConfiguration currentconfiguration = new WebServicesConfiguration();
		// Inherited values are the starting point, so list elements below add to them, and "clear"
		// can drop them.
		if (parent != null) {
			currentconfiguration
					.InitializeFromParent((WebServicesConfiguration) parent);
		}

		XmlNode tempnode = null;

		// Every matching child overwrites section, so the last "webServices" element wins. If
		// there is none, the given node itself is processed.
		IEnumerator nodeenumerator = section.get_ChildNodes().GetEnumerator();
		while (nodeenumerator.MoveNext_IEnumerator()) {
			if ((((XmlNode) nodeenumerator.get_Current_IEnumerator()).get_Name()
					.equals("webServices"))
					&& (((system.Enum) (((XmlNode) nodeenumerator
							.get_Current_IEnumerator()).get_NodeType())).value__ == XmlNodeType.Element.value__)) {
				section = (XmlNode) nodeenumerator.get_Current_IEnumerator();
			}
		}

		nodeenumerator = section.get_ChildNodes().GetEnumerator();
		while (nodeenumerator.MoveNext_IEnumerator()) {
			tempnode = (XmlNode) nodeenumerator.get_Current_IEnumerator();
			// Comments and whitespace are skipped silently; elements are processed, and any other node is
			// rejected below.
			if ((((system.Enum) (tempnode.get_NodeType())).value__ != XmlNodeType.Comment.value__)
					&& (((system.Enum) (tempnode.get_NodeType())).value__ != XmlNodeType.Whitespace.value__)) {
				// Any node that is not a comment, whitespace or element, such as a text node,
				// falls through to the "WebConfigMissingElement" error below.
				if (((system.Enum) tempnode.get_NodeType()).value__ == XmlNodeType.Element.value__) {
					String nodename = tempnode.get_Name();
					ConfigField configfield = ConfigField
							.FindByElementName(nodename);
					// An element name with no matching ConfigField is rejected and named in the
					// message.
					if (configfield == null) {
						Object[] exceptionobjs = new Object[1];
						exceptionobjs[0] = nodename;

						ConfigurationException exception = new ConfigurationException(
								Res.GetString("WebConfigInvalidSection",
										exceptionobjs), tempnode);
						throw exception;
					}

					// This kind is handled apart from the list kinds, and the continue skips the
					// unrecognized-attribute check at the end of this branch.
					if (configfield.get_Kind().value__ == 2) {
						ProcessWsdlHelpGenerator(tempnode, configContext,
								currentconfiguration);
						continue;
					}

					// The current array is copied into a Vector so the list edits work on the
					// inherited entries. For example, an inherited [A] with a child <add
					// type="B"/> becomes [A, B].
					Object tempobj = configfield.GetValue(currentconfiguration);
					int length = java.lang.reflect.Array
							.getLength(configfield
									.GetValue(currentconfiguration));

					switch (configfield.get_Kind().value__) {
					case 0: {
						Vector typearraylist = new Vector();
						for (int i = 0; i < length; i++) {
							typearraylist.add(java.lang.reflect.Array.get(
									tempobj, i));
						}
						ProcessElementList(tempnode.get_ChildNodes(), nodename,
								typearraylist, "type", Type.GetType(
										"System.Type,mscorlib", null));

						// The Vector is turned back into a Type[] before it is stored in the
						// field.
						Type[] temptypes = new Type[typearraylist.size()];
						for (int i = 0; i < temptypes.length; i++) {
							temptypes[i] = (Type) typearraylist.elementAt(i);
						}
						configfield.SetValue(currentconfiguration, temptypes);
						break;

					}
					case 1: {
						Vector soaparraylist = new Vector();
						for (int i = 0; i < length; i++) {
							soaparraylist
									.addElement((SoapExtensionType) java.lang.reflect.Array
											.get(tempobj, i));
						}
						WebServicesConfigurationSectionHandler.this
								.ProcessElementList(
										tempnode.get_ChildNodes(),
										nodename,
										soaparraylist,
										"type",
										Type
												.GetType(
														"System.Web.Services.Configuration.SoapExtensionType,system.web.services",
														null));
						SoapExtensionType[] tempextensiontypes = new SoapExtensionType[soaparraylist
								.size()];
						for (int i = 0; i < tempextensiontypes.length; i++) {
							tempextensiontypes[i] = (SoapExtensionType) soaparraylist
									.elementAt(i);
						}
						configfield.SetValue(currentconfiguration,
								tempextensiontypes);

						break;

					}
					// String lists use the "name" attribute in place of "type". When the list is
					// "protocols", ProcessElementList also checks each name against the known
					// protocols.
					case 3: {
						Vector proarraylist = new Vector();

						for (int i = 0; i < length; i++) {
							proarraylist.add((String) java.lang.reflect.Array
									.get(tempobj, i));
						}

						ProcessElementList(tempnode.get_ChildNodes(), nodename,
								proarraylist, "name",
								Type.GetType("System.String,mscorlib", null));

						String[] strings = new String[proarraylist.size()];
						for (int i = 0; i < strings.length; i++) {
							strings[i] = (String) proarraylist.elementAt(i);
						}

						configfield.SetValue(currentconfiguration, strings);
						break;

					}
					}

					// Runs after the child elements are processed, so any attribute left on the
					// list element itself is an error.
					HandlerBase.CheckForUnrecognizedAttributes(tempnode);
					continue;
				}

				ConfigurationException exception = new ConfigurationException(Res
						.GetString("WebConfigMissingElement"), tempnode);

				throw exception;
			}

		}

		// The outer section, or the "webServices" element chosen above, may not carry stray
		// attributes either.
		HandlerBase.CheckForUnrecognizedAttributes(section);

		return currentconfiguration;
	}

	/**
	 * Interface entry point, which only forwards to Create.
	 */
	public Object Create_IConfigurationSectionHandler(Object parent,
			Object configContext, XmlNode section) {
		return Create(parent, configContext, section);
	}

	/**
	 * Stores both the virtual and the physical path of the help generator page. It does nothing
	 * without a config context, with an empty href, or with no current HTTP context.
	 */
	private void ProcessWsdlHelpGenerator(XmlNode child, Object configContext,
			WebServicesConfiguration configuration) {
		if (configContext == null) {
			return;
		}

		String virtualpaths[] = new String[1];

		// The href value comes back through the one-slot array. If the attribute is absent,
		// virtualpaths[0] stays null and the error below is thrown.
		XmlNode node = HandlerBase.GetAndRemoveRequiredStringAttribute(child,
				"href", virtualpaths);

		if (virtualpaths[0] == null) {
			Object exceptionobjs[] = new Object[2];
			exceptionobjs[0] = node;
			exceptionobjs[1] = child.get_Name();

			ConfigurationException exception = new ConfigurationException(Res
					.GetString("Missing_required_attribute", exceptionobjs),
					child);
			throw exception;
		}
		// An empty href leaves the configuration unchanged.
		if (virtualpaths[0].length() <= 0) {
			return;
		}

		HandlerBase.CheckForChildNodes(child);

		HttpContext httpContext = HttpContext.get_Current();

		if (httpContext == null) {
			return;
		}

		// configContext is treated as an HttpConfigurationContext. Its virtual path takes
		// precedence, and the request's application path is used only when that path is null.
		String virtualpath = ((HttpConfigurationContext) configContext)
				.get_VirtualPath();

		if (virtualpath == null) {
			virtualpath = httpContext.get_Request().get_ApplicationPath();
		}

		// This keeps exactly one "/" between the base and the href. For example, "/app" and
		// "help.aspx" give "/app/help.aspx", and "/app/" gives the same result.
		if (new string(virtualpath).get_Chars(virtualpath.length() - 1) != '/') {
			virtualpath = virtualpath.concat("/");
		}

		virtualpath = virtualpath.concat(virtualpaths[0]);
		configuration.set_WsdlHelpGeneratorVirtualPath(virtualpath);

		if (virtualpath != null) {
			// MapPath turns the combined virtual path into a physical path for the same request.
			configuration.set_WsdlHelpGeneratorPath(httpContext.get_Request().MapPath(virtualpath));
		}

	}

	/**
	 * Applies add, remove and clear children to list in place, in document order, so later
	 * elements see the effect of earlier ones. itemType selects how each child's attribute is
	 * read.
	 */
	private void ProcessElementList(XmlNodeList children, String listName,
			Vector list, String attributeName, Type itemType) {
		XmlNode tempnode = null;
		IEnumerator nodeenumerator = children.GetEnumerator();
		while (nodeenumerator.MoveNext_IEnumerator()) {
			tempnode = (XmlNode) nodeenumerator.get_Current_IEnumerator();
			if ((((system.Enum) tempnode.get_NodeType()).value__ != XmlNodeType.Comment.value__)
					&& (((system.Enum) tempnode.get_NodeType()).value__ != XmlNodeType.Whitespace.value__)) {
				if (((system.Enum) tempnode.get_NodeType()).value__ != XmlNodeType.Element.value__) {
					ConfigurationException exception = new ConfigurationException(
							Res.GetString("WebConfigMissingElement"), tempnode);

					throw exception;
				}

				String nodename = tempnode.get_Name();

				// A child with a null name is rejected the same way as a name other than add,
				// remove or clear.
				if (nodename != null) {
					nodename = string.IsInterned(nodename);
					if ((!nodename.equals("add")
							&& !nodename.equals("remove") && !nodename
							.equals("clear"))) {
						Object[] exceptionobjs = new Object[2];
						exceptionobjs[0] = nodename;
						exceptionobjs[1] = listName;

						ConfigurationException exception = new ConfigurationException(
								Res.GetString("WebConfigUnrecognizedElement",
										exceptionobjs), tempnode);
						throw exception;
					}
				} else {
					Object[] exceptionobjs = new Object[2];
					exceptionobjs[0] = nodename;
					exceptionobjs[1] = listName;

					ConfigurationException exception = new ConfigurationException(
							Res.GetString("WebConfigUnrecognizedElement",
									exceptionobjs), tempnode);
					throw exception;
				}

				// Clear empties the whole list, inherited entries included, and must have no
				// attributes or children.
				if (nodename.equals("clear")) {
					HandlerBase.CheckForUnrecognizedAttributes(tempnode);
					HandlerBase.CheckForChildNodes(tempnode);
					list.clear();
					continue;
				}

				Object templistobj = null;
				boolean isSoapExtension = false;
				// The item kind is chosen by the type's simple name: "Type", "String" matched
				// ignoring case, or "SoapExtensionType". Any other name raises an internal
				// configuration error.
				String itemtypename = itemType.get_Name();
				if (itemtypename.equals("Type")) {
					Type temptypes[] = new Type[1];
					HandlerBase.GetAndRemoveRequiredTypeAttribute(tempnode,
							attributeName, temptypes);
					templistobj = temptypes[0];
				} else if (itemtypename.equalsIgnoreCase("String")) {
					String tempstrings[] = new String[1];
					HandlerBase.GetAndRemoveRequiredStringAttribute(tempnode,
							attributeName, tempstrings);
					templistobj = tempstrings[0];

					if ((listName.equals("protocols"))
							&& (WebServicesConfiguration
									.GetProtocol(tempstrings[0]) == null)) {
						Object[] exceptionobjs = new Object[1];
						exceptionobjs[0] = tempstrings[0];

						ConfigurationException exception = new ConfigurationException(
								Res
										.GetString(
												"UnknownWebServicesProtocolInConfigFile1",
												exceptionobjs), tempnode);
						throw exception;
					}
				} else {
					if (!itemtypename.equals("SoapExtensionType")) {
						ConfigurationException exception = new ConfigurationException(
								Res.GetString("InternalConfigurationError0"));
						throw exception;
					}

					SoapExtensionType soapextensiontype = new SoapExtensionType();

					// The defaults are group 1, which maps to Low, and priority 0. They stay in
					// force for "remove", because priority and group are read only for "add".
					int tempgroupints[] = new int[1];
					tempgroupints[0] = 1;
					int temppriorityints[] = new int[1];
					temppriorityints[0] = 0;

					Type temptypes[] = new Type[1];
					HandlerBase.GetAndRemoveRequiredTypeAttribute(tempnode,
							attributeName, temptypes);
					soapextensiontype.Type = temptypes[0];

					if (nodename.equals("add")) {
						HandlerBase.GetAndRemoveIntegerAttribute(tempnode,
								"priority", temppriorityints);
						HandlerBase.GetAndRemoveIntegerAttribute(tempnode,
								"group", tempgroupints);
					}

					// A negative priority is rejected, for example priority="-1". A priority of 0
					// is accepted.
					if (temppriorityints[0] < 0) {
						Object[] exceptionobjs = new Object[1];
						exceptionobjs[0] = new Integer(temppriorityints[0]);

						ConfigurationException exception = new ConfigurationException(
								Res.GetString("WebConfigInvalidExtensionPriority", exceptionobjs),
								tempnode);

						throw exception;
					}

					soapextensiontype.Priority = temppriorityints[0];

					// Only 0 (High) and 1 (Low) are valid groups. For example, group="2" throws
					// with the value in the message.
					switch (tempgroupints[0]) {
					case 0:
						soapextensiontype.Group = SopaExtenPriority.High;
						break;

					case 1:
						soapextensiontype.Group = SopaExtenPriority.Low;
						break;

					default:
						Object[] exceptionobjs = new Object[1];
						exceptionobjs[0] = new Integer(tempgroupints[0]);

						ConfigurationException exception = new ConfigurationException(
								Res.GetString("WebConfigInvalidExtensionGroup", exceptionobjs),
								tempnode);

						throw exception;
					}

					templistobj = soapextensiontype;
					isSoapExtension = true;
				}

				if (nodename.equals("add")) {
					// Soap extensions are appended even when an equal entry is already present.
					// Types and strings are added only if list.contains finds no equal entry.
					if (isSoapExtension || (list.contains(templistobj) != true)) {
						list.add(templistobj);
					}
				} else if (nodename.equals("remove")) {
					if (isSoapExtension) {
						// Matches are collected first and removed afterwards, so the Vector is not
						// changed while it is being enumerated. Every entry whose Type equals the
						// given type goes, whatever its priority or group.
						Vector listtoremove = new Vector();
						Enumeration listenumerator = list.elements();
						while (listenumerator.hasMoreElements()) {
							Object listitem = listenumerator.nextElement();
							if ((listitem instanceof SoapExtensionType)
									&& (((SoapExtensionType) listitem)
											.Type.Equals(
													((SoapExtensionType) templistobj)
															.Type))) {
								listtoremove.add(listitem);
							}
						}
						listenumerator = listtoremove.elements();
						while (listenumerator.hasMoreElements()) {
							Object listitem = listenumerator.nextElement();
							list.remove(listitem);
						}
					} else {
						// For types and strings, Vector.remove drops the first equal entry, if
						// any. A value not present is ignored without error.
						list.remove(templistobj);
					}
				}
				// This runs after the attributes above have been read, so only leftover attributes
				// or any nested child elements cause an error.
				HandlerBase.CheckForUnrecognizedAttributes(tempnode);
				HandlerBase.CheckForChildNodes(tempnode);

			}

		}

	}

}
