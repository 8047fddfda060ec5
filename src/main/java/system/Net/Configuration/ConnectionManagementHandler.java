/*
 * Builds a case-insensitive table that maps each configured address to a maxconnection count. The
 * inherited Create first calls Create(Object) to pick the table, then WalkXmlNodeList passes each
 * element's address and maxconnection to Add, and Get hands back the table. Create must run before
 * Add, Clear, Remove or Get, since all four use table.
 */
package system.Net.Configuration;

import system.Collections.Specialized.CollectionsUtil;
import system.Collections.hashtable;
import system.Int32;
import system.Objectpeer;
import system.Uri;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;
import system.string;

public final class ConnectionManagementHandler extends CollectionSectionHandler {
	public static final String AN_iNET = "system";

	private hashtable table;

	public ConnectionManagementHandler() {
		super();
	}

	public String get_KeyAttributeName() {
		return "address";
	}

	public String get_ValueAttributeName() {
		return "maxconnection";
	}

	protected void Add(String key, String value) {

		// Stays 0 when the address is not a valid Uri or the count is not an integer, because the
		// catch below drops the exception and the entry is still stored; if the Uri fails, the raw
		// key is kept as well.
		int intValue = 0;
		try {
			if (string.op_Inequality_Boolean(key, "*")) {
				Uri uri = new Uri(key);
				String[] parts = new String[5];
				parts[0] = uri.get_Scheme();
				parts[1] = "://";
				parts[2] = uri.get_Host();
				parts[3] = ":";
				parts[4] = String.valueOf(uri.get_Port());
				key = string.Concat(parts);
			}
			intValue = Int32.Parse(value);
		}

		catch (Exception e) {

		}

		Int32 intObject = new Int32(intValue);
		table.set_Item(key, intObject);

		return;
	}

	protected void Clear() {
		table.Clear();
	}

	public void Create(Object obj) {
		if (obj == null) {
			table = CollectionsUtil.CreateCaseInsensitiveHashtable();
		} else {
			// The parent table itself becomes table, so later Add and Remove calls change the
			// parent's object.
			hashtable hashcase = (hashtable) obj;
			table = hashcase;

		}
	}

	public Object Get() {
		return table;
	}

	public void Remove(String key) {
		table.Remove(key);
	}

	public String ToString() {
		return Objectpeer.GetType(this).get_FullName();
	}

	/**
	 * Child nodes that are not XmlElement are skipped. Entries with an empty or missing address or
	 * maxconnection are skipped. Add keys each address by its scheme, host and port, as the
	 * service point manager looks it up; a repeated address replaces the earlier count.
	 */
	public void WalkXmlNodeList(XmlNode section) {
		
		if (section.get_HasChildNodes()) {
			XmlNodeList xndLst = section.get_ChildNodes();
			int count = xndLst.get_Count();
			for (int i = 0; i < count; i++) {
				if (!(xndLst.get_ItemOf(i) instanceof XmlElement)) {
					continue;
				}
				XmlElement xelem = (XmlElement) xndLst.get_ItemOf(i);
				String addr = xelem
				.GetAttribute("address");
				String maxCon = xelem
				.GetAttribute("maxconnection");
				if((addr != null && !addr.equals("")) && (maxCon != null && !maxCon.equals(""))){
					Add(addr, maxCon);
				}	
			

			}
		}
	}

}
