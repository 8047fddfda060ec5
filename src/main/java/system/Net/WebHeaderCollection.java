/*
 * Stores headers as a Hashtable from header name to an arrayList of values, matching names without
 * regard to case when adding, setting and removing. Add appends to an existing name's list or
 * creates a one-element list, which also goes to the base collection and, if conn is set, to the
 * connection. Set replaces the list, while GetValues looks names up with their exact case. Every
 * list in headerTable has at least one element, which ToString relies on.
 */
package system.Net;

import java.net.HttpURLConnection;
import java.util.Enumeration;
import java.util.Hashtable;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.Specialized.NameValueCollection;
import system.Collections.arrayList;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class WebHeaderCollection extends NameValueCollection {


	public static final String AN_iNET = "system";

	/**
	 * Keys keep the spelling from the first Add or Set of that name.
	 */
	public Hashtable headerTable;
	protected HttpURLConnection conn = null;

	public WebHeaderCollection() {
		headerTable = new Hashtable();
	}

	/**
	 * headerTable is not created by this constructor.
	 */
	protected WebHeaderCollection(SerializationInfo serializationInfo, StreamingContext streamingContext) {
		super(serializationInfo, streamingContext);
	}

	public void Add(String header) {
		verifyHeader(header);
		// Splits at the first colon and keeps the rest untrimmed: "X-A: b" gives name "X-A" and
		// value " b".
		int comma = header.indexOf(":");
		Add(header.substring(0, comma), header.substring(comma + 1));
	}

	public void Add(String name, String value) {
		verifyHeaderName(name);

		// Appending happens inside the duplicate check: Add("Accept","a") then Add("ACCEPT","b")
		// leaves one key "Accept" holding [a, b].
		boolean isDuplicated = checkDuplicatedHeader(name, value, 0);

		// add a new header
		if (!isDuplicated) {
			arrayList arrLst = new arrayList();

			arrLst.Add(value);
			headerTable.put(name, arrLst);
			// Only a new name reaches the base collection and the connection; later values for the
			// same name change headerTable alone.
			BaseAdd(name, arrLst);

			if (conn != null) {
				conn.setRequestProperty(name, value);
			}

		}
	}

	protected void AddWithoutValidate(String headerName, String headerValue) {
		Add(headerName, headerValue);
	}

	public String[] GetValues(String header) {
		if (header == null) {
			throw new ArgumentNullException("Key cannot be null.");
		}

		// The lookup uses exact case, so GetValues("accept") after the example above returns null,
		// as does an unknown name.
		Object obj = headerTable.get(header);
		if (obj == null) {
			return null;
		}

		arrayList arrLst = (arrayList) obj;
		int size = arrLst.get_Count();
		String[] s = new String[size];
		for (int j = 0; j < size; j++) {
			s[j] = (String) arrLst.get_Item(j);
		}

		return s;
	}

	public static boolean IsRestricted(String headerName) {
		return verifyRestrictedHeader(headerName);
	}

	public void OnDeserialization(Object sender) {
		super.OnDeserialization(sender);
	}

	public void Remove(String name) {
		if (headerTable.size() == 0) {
			return;
		}

		Enumeration keys = headerTable.keys();
		String s;

		while (keys.hasMoreElements()) {
			s = (String) keys.nextElement();
			// Only the first match ignoring case is removed, and only from headerTable.
			if (s.toUpperCase().equals(name.toUpperCase())) {
				headerTable.remove(s);
				break;
			}
		}
	}

	public void Set(String name, String value) {
		verifyHeaderName(name);

		// For an existing name, the list is replaced with the raw value, null included; a new name
		// stores "" for null. Set touches neither the base collection nor conn.
		boolean isExisted = checkDuplicatedHeader(name, value, 1);
		if (!isExisted) {
			arrayList arrLst = new arrayList();
			if (value == null) {
				arrLst.Add("");
			} else {
				arrLst.Add(value);
			}
			headerTable.put(name, arrLst);
		}
	}

	public byte[] ToByteArray() {
		return null;
	}

	public String ToString() {
		StringBuffer sbuffer = new StringBuffer("");

		String key, s;
		Enumeration keyLst = headerTable.keys();
		arrayList arrLst = null;
		int size;

		while (keyLst.hasMoreElements()) {
			key = (String) keyLst.nextElement();
			arrLst = (arrayList) headerTable.get(key);
			s = "";
			size = arrLst.get_Count();
			// Values are joined with commas, one line per name as "name: v1,v2"; names come out in
			// Hashtable order.
			for (int i = 0; i < size - 1; i++) {
				s = s + String.valueOf((String) arrLst.get_Item(i)) + ",";
			}
			s = s + (String) arrLst.get_Item(size - 1);
			sbuffer.append(key + ": " + s + "\n");
		}

		return sbuffer.toString();
	}

	private void verifyHeaderName(String name) {
		if (name == null) {
			throw new ArgumentNullException("name");
		}

		if (name.indexOf(":") != -1) {
			throw new ArgumentException("name");
		}
	}

	private void verifyHeader(String header) {
		if (header == null) {
			throw new ArgumentNullException("");
		}

		if (header.startsWith(":")) {
			throw new ArgumentException("Invalid header string.");
		}

		if (header.indexOf(":") == -1) {
			throw new ArgumentException("Invalid header string.");
		}
	}

	private static boolean verifyRestrictedHeader(String name) {
		if (name.indexOf(":") != -1) {
			throw new ArgumentException("name");
		}

		// Matching ignores the case of the argument; a name containing a colon throws instead of
		// returning false.
		String[] restrictedHeaders = { "ACCEPT", "CONNECTION", "CONTENT-LENGTH",
				"CONTENT-TYPE", "DATE", "EXPECT",
				"HOST", "RANGE", "QUOTE",
				"TRANSFER-ENCODING", "USERAGENT" };

		int size = restrictedHeaders.length;
		boolean restricted = false;

		for (int i = 0; i < size; i++) {
			if (name.toUpperCase().equals(restrictedHeaders[i])) {
				restricted = true;
				break;
			}
		}

		return restricted;
	}

	/**
	 * actionType 0 appends (null as "") and 1 replaces the list. The change is stored under the
	 * existing key's spelling, and true is returned after the first match.
	 */
	private boolean checkDuplicatedHeader(String name, String value, int actionType) {
		Enumeration keys = headerTable.keys();
		String s;
		arrayList arrLst;

		while (keys.hasMoreElements()) {
			s = (String) keys.nextElement();
			if (s.toUpperCase().equals(name.toUpperCase())) {
				if (actionType == 0) {
					arrLst = (arrayList) headerTable.get(s);
					if (value != null) {
						arrLst.Add(value);
					} else {
						arrLst.Add("");
					}

					headerTable.put(s, arrLst);
				}

				else if (actionType == 1) {
					arrayList arrLst2 = new arrayList();
					arrLst2.Add(value);
					headerTable.put(s, arrLst2);
				}

				return true;
			}
		}

		return false;
	}

	public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context) {
	}
}
