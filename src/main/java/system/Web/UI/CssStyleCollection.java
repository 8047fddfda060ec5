/*
 * Exposes the CSS text kept under the "style" key of a StateBag as a name-to-value dictionary. The
 * dictionary is parsed lazily on first access. Every Add or Remove rebuilds the whole string and
 * writes it back to the StateBag. Clear and set_Style drop the parsed table, so the next read
 * parses the stored string again.
 */
package system.Web.UI;

import java.util.StringTokenizer;

import system.Collections.ICollection;
import system.Collections.IDictionary;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.Text.RegularExpressions.Regex;
import system.Text.RegularExpressions.RegexOptions;

public class CssStyleCollection extends Objectpeer {

	private IDictionary table;
	private StateBag state;
	private static Regex styleAttribRegex = new Regex("\\G(\\s*(;\\s*)*(?<stylename>[^:]+?)\\s*:\\s*(?<styleval>[^;]+))*\\s*(;\\s*)*$", new RegexOptions(22L));
	public static final String AN_iNET = "system.web";

	public CssStyleCollection(StateBag state) {
		this.state = state;
	}

	public void Add(String key, String value) {
		if (table == null) {
			ParseString();
		}
		// Writes the full rebuilt string back on every change, keeping the StateBag copy and the
		// table in step.
		table.set_Item_IDictionary(key, value);
		state.set_Item("style", BuildString());
	}

	/**
	 * Emits "key:value;" for each entry in key-enumeration order. It returns null when the table
	 * is empty, so removing the last entry stores null under "style".
	 */
	private String BuildString() {
		String key;
		if (!(table == null || table.get_Count_ICollection() <= 0)) {
			StringBuffer strBuilder = new StringBuffer();
			IEnumerator enumerator = get_Keys().GetEnumerator_IEnumerable();
			while (enumerator.MoveNext_IEnumerator()) {
				key = (String) enumerator.get_Current_IEnumerator();
				strBuilder.append(String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(key))).append(":").append((String) table.get_Item_IDictionary(key)).append(";"))));
			}
			return strBuilder.toString();
		}
		return null;
	}

	public void Clear() {
		table = null;
		state.Remove("style");
	}

	private void ParseString() {
		table = new StateBag();
		String style = (String) state.get_Item("style");
		if (style != null) {
			// Splits on ';' and cuts each piece at its first colon. Keys are trimmed, but values
			// are not. For example, "color: red; width:5px" yields color -> " red" and width ->
			// "5px". A repeated key keeps its last value.
			StringTokenizer tokenizer = new StringTokenizer(style, ";");
			while (tokenizer.hasMoreTokens()) {
				String s = tokenizer.nextToken();
				int colon = s.indexOf(":");
				// skip fragments that are not "name:value" pairs
				if (colon < 0) {
					continue;
				}
				String key = s.substring(0, colon);
				String value = s.substring(colon + 1);
				table.set_Item_IDictionary(key.trim(), value);
			}
		}
	}

	public void Remove(String key) {
		if (table == null) {
			ParseString();
		}
		// Rewrites the stored string only when the key was present, so removing an absent key
		// leaves the StateBag unchanged.
		if (table.get_Item_IDictionary(key) != null) {
			table.Remove_IDictionary(key);
			state.set_Item("style", BuildString());
		}
	}

	public int get_Count() {
		if (table == null) {
			ParseString();
		}
		return table.get_Count_ICollection();
	}

	public String get_Item(String key) {
		if (table == null) {
			ParseString();
		}
		return (String) table.get_Item_IDictionary(key);
	}

	public void set_Item(String key, String value) {
		Add(key, value);
	}

	public ICollection get_Keys() {
		if (table == null) {
			ParseString();
		}
		return table.get_Keys_IDictionary();
	}

	public String get_Style() {
		return (String) state.get_Item("style");
	}

	public void set_Style(String value) {
		state.set_Item("style", value);
		// Drops the parsed table so later reads reflect the new string instead of stale entries.
		table = null;
	}

	public String toString() {
		return "system.Web.UI.CssStyleCollection";
	}
}
