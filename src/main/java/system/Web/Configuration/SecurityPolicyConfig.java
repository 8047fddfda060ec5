/*
 * Builds the table of named trust levels, each mapped to a policy file path, from trustLevel child
 * elements. It starts from a clone of the parent's table, so inherited levels stay visible while
 * additions never reach the parent. Relative file paths are resolved against the directory of the
 * configuration file named by strFile.
 */
package system.Web.Configuration;

import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.Configuration.ConfigurationException;
import system.IDisposable;
import system.Objectpeer;
import system.Web.HttpRuntime;
import system.Xml.XmlNode;

import utils.ByrefPtr;

public class SecurityPolicyConfig extends Objectpeer {
	private hashtable _PolicyFiles;
	public static final String AN_iNET = "system.web";

	public hashtable get_PolicyFiles() {
		return _PolicyFiles;
	}
	
	public SecurityPolicyConfig(SecurityPolicyConfig parent, XmlNode node, String strFile) {
		if (parent != null) {
			_PolicyFiles = (hashtable)parent.get_PolicyFiles().Clone();
		} else {
			_PolicyFiles = new hashtable();
		}
		// Keeps everything up to and including the last backslash: "C:\app\web.config" gives
		// "C:\app\". With no backslash, lastIndexOf gives -1, so the prefix is empty.
		String directoryName = strFile.substring(0, strFile.lastIndexOf('\\') + 1);
		IEnumerator enumerator = node.get_ChildNodes().GetEnumerator();
		try {
			ByrefPtr byrefPtr = new ByrefPtr(null);
			while (enumerator.MoveNext_IEnumerator()) {
				XmlNode xn = (XmlNode)enumerator.get_Current_IEnumerator();
				// Ignorable and non-element nodes are skipped; any other element that is not
				// trustLevel is passed to ThrowUnrecognizedElement.
				if (!HandlerBase.IsIgnorableAlsoCheckForNonElement(xn)) {
					if (!"trustLevel".equals(xn.get_Name())) {
						HandlerBase.ThrowUnrecognizedElement(xn);
					}
					byrefPtr.obj = null;
					XmlNode nameAttribute = HandlerBase.GetAndRemoveRequiredStringAttribute(xn, "name", null, byrefPtr);
					String name = (String)byrefPtr.obj;
					byrefPtr.obj = null;
					HandlerBase.GetAndRemoveRequiredStringAttribute(xn, "policyFile", null, byrefPtr);
					String policyFile = (String)byrefPtr.obj;
					HandlerBase.CheckForUnrecognizedAttributes(xn);
					HandlerBase.CheckForChildNodes(xn);
					// drive-letter and UNC paths are absolute, anything else is relative to the config file
					boolean isRelative = true;
					if (policyFile.length() > 1) {
						char second = policyFile.charAt(1);
						char first = policyFile.charAt(0);
						if (second == ':' || (first == '\\' && second == '\\')) {
							isRelative = false;
						}
					}
					String policyPath = isRelative ? directoryName.concat(policyFile) : policyFile;
					// The check covers names inherited from the parent as well, so a child config
					// cannot redefine an existing trust level.
					if (_PolicyFiles.Contains(name)) {
						throw new ConfigurationException(HttpRuntime.FormatResourceString("Security_policy_level_already_defined", name), nameAttribute);
					}
					_PolicyFiles.Add(name, policyPath);
				}
			}
		} finally {
			IDisposable disposable = enumerator instanceof IDisposable ? (IDisposable)enumerator : null;
			if (disposable != null) {
				disposable.Dispose_IDisposable();
			}
		}
		HandlerBase.CheckForUnrecognizedAttributes(node);
	}
}
