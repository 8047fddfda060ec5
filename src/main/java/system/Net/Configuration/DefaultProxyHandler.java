/*
 * Keeps a web proxy object whose bypass list is edited through Add, Clear and Remove.
 * Create(Object) must run first: it makes a new WebProxy when there is no parent, or adopts the
 * parent proxy. The three-argument Create here returns null without calling Create(Object) or
 * WalkXmlNodeList.
 */
package system.Net.Configuration;

import system.BOolean;
import system.Collections.arrayList;
import system.Net.IWebProxy;
import system.Net.WebProxy;
import system.Xml.XmlNode;

public final class DefaultProxyHandler extends CollectionSectionHandler {
	public static final String AN_iNET = "system";

	private String KeyAttributeName;

	public DefaultProxyHandler() {
		super();
	}

	public String get_KeyAttributeName() {
		return "address";
	}

	/**
	 * Appends the key to the bypass list and ignores the second argument; like Clear and Remove,
	 * it casts webProxy to WebProxy, so a parent proxy of another IWebProxy type raises
	 * ClassCastException.
	 */
	protected void Add(String proxyBypassList, String unused) {
		WebProxy webpro = (WebProxy) webProxy;
		arrayList al = webpro.get_BypassArrayList();
		al.Add(proxyBypassList);
	}

	protected void Clear() {
		WebProxy webpro = (WebProxy) webProxy;
		arrayList al = webpro.get_BypassArrayList();
		al.Clear();
	}

	public void Create(Object obj) {
		if (obj == null) {
			webProxy = new WebProxy();
		} else {
			webProxy = (IWebProxy) obj;
		}
	}

	public Object Create() {
		return null;
	}

	public Object Create(Object parent, Object configContext, XmlNode section) {
		return null;
	}

	public Object Get() {
		return webProxy;
	}

	public void Remove(String proxyBypassList) {
		WebProxy webpro = (WebProxy) webProxy;
		arrayList al = webpro.get_BypassArrayList();
		al.Remove(proxyBypassList);

	}

	private boolean IsNormalWebProxy(IWebProxy iwebpro) {

		if (iwebpro instanceof WebProxy)
			return true;
		else
			return false;
	}

	/**
	 * Returns true only when Attribute is non-null and BOolean.Parse accepts it; a parse exception
	 * is swallowed and gives false.
	 */
	private boolean ReadBoolValue(String Attribute, boolean result) {
		result = false;
		boolean bl = false;
		try {
			if (Attribute != null) {
				result = BOolean.Parse(Attribute);
				bl = true;
			}

			else
				result = false;
		} catch (Exception e) {
		}
		return bl;
	}

	/**
	 * True exactly when typeString is non-null; iwebpro is not read.
	 */
	private boolean ReadModuleType(String typeString, IWebProxy iwebpro) {
		boolean result = false;
		if (typeString == null) {

			result = false;
		} else {

			result = true;
		}

		return result;
	}

	public void WalkXmlNodeList(XmlNode section) {
	}

	public String ToString() {
		return GetType().get_FullName();
	}

	private IWebProxy webProxy;

}
