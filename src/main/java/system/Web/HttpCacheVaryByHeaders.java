/*
 * Tracks which request headers a cached response varies by, as a set of header names plus a
 * separate "*" flag that stands for all headers. Setters and ResetFromHeaders fill the set, and
 * ToHeaderString and GetHeaders read it back, with the "*" flag taking precedence over any names.
 * Every mutating call except Reset marks the object as modified, which IsModified reports.
 */
package system.Web;

import java.util.ArrayList;

import system.ArgumentNullException;
import system.Objectpeer;

public class HttpCacheVaryByHeaders extends Objectpeer {
	public  static final String AN_iNET      = "system.web";
	
	/**
	 * Cleared only by Reset. The named setters set it before delegating, so passing false to them
	 * still counts as a change.
	 */
	private        boolean myIsModified;
	/**
	 * When true, the list is kept empty, so only a lookup of "*" reports true.
	 */
	private        boolean myVaryStar;
	private        ArrayList myHeaders;

	public boolean get_AcceptTypes() { return get_Item("Accept"); }
	public boolean get_UserLanguage() { return get_Item("Accept-Language"); }
	public boolean get_UserAgent() { return get_Item("User-Agent"); }
	public boolean get_UserCharSet() { return get_Item("Accept-Charset"); }
	public void set_AcceptTypes(boolean value) { 
		this.myIsModified = true;
		this.set_Item("Accept", value); }
	public void set_UserLanguage(boolean value) { 
		this.myIsModified = true;
		this.set_Item("Accept-Language", value); 
	}
	public void set_UserAgent(boolean value) { 
		this.myIsModified = true;
		this.set_Item("User-Agent", value); 
	}
	public void set_UserCharSet(boolean value) {
		this.myIsModified = true;
		this.set_Item("Accept-Charset", value); 
	}

	/**
	 * Names are compared with equals, so lookups are case-sensitive: "accept" does not match
	 * "Accept".
	 */
	public boolean get_Item(String header) {
		if (header == null) throw new ArgumentNullException("header");
		if (header.equals("*")) return this.myVaryStar;
		if (this.myHeaders != null) return this.myHeaders.indexOf(header) != -1;
		return false;
	}

	/**
	 * False is ignored, so a header can only be removed by Reset or ResetFromHeaders. Once "*" is
	 * set, named headers are not stored, and duplicates are skipped.
	 */
	public void set_Item(String header, boolean value) {
		if (header == null) throw new ArgumentNullException("header");
		if (!value) return;
		this.myIsModified = true;
		if (header.equals("*")) {
			VaryByUnspecifiedParameters();
			return;
		}
		if (this.myVaryStar) return;
		if (this.myHeaders == null) this.myHeaders = new ArrayList();
		if (this.myHeaders.indexOf(header) == -1) this.myHeaders.add(header);
	}
	
	/**
	 * Clearing the list keeps the rule that "*" and named headers never coexist.
	 */
	public void VaryByUnspecifiedParameters() { 
		this.myIsModified = true;
		this.myVaryStar = true;
		if (this.myHeaders != null) this.myHeaders.clear(); 
	}

	public String toString() { return "system.Web.HttpCacheVaryByHeaders"; }
	
	public HttpCacheVaryByHeaders() { Reset(); }
	
	public void Reset() {
		this.myIsModified = false;
		this.myVaryStar = false;
		if (this.myHeaders != null) this.myHeaders.clear();
	}

	/**
	 * A null array acts like Reset. Otherwise the array must hold at least one element, and only
	 * that first element is tested for "*". Example: {"Accept","Accept","User-Agent"} stores two
	 * names.
	 */
	public void ResetFromHeaders(String[] headers) {
		if (headers == null) {
			Reset();
			return;
		}
		this.myIsModified = true;
		if (headers[0].equals("*")) {
			this.myVaryStar = true;
			if (this.myHeaders != null) this.myHeaders.clear();
			return;
		}
		this.myVaryStar = false;
		if (this.myHeaders == null)
			this.myHeaders = new ArrayList();
		else
			this.myHeaders.clear();
		int length = headers.length;
		for (int i = 0; i < length; i++) {
			if (this.myHeaders.indexOf(headers[i]) == -1) {
				this.myHeaders.add(headers[i]);
			}
      }
    }

    public boolean IsModified() { return this.myIsModified; }

    /**
     * Returns "*" when varying by all headers. Otherwise it appends each non-null name through
     * HttpCachePolicy.AppendValueToHeader, and returns null when nothing was appended.
     */
    public String ToHeaderString() {
		if (this.myVaryStar) return "*";
		if (this.myHeaders != null && this.myHeaders.size() > 0) {
			StringBuffer sb = new StringBuffer();
			int size = this.myHeaders.size();
			for (int i = 0; i < size; i++) {
				Object obj = this.myHeaders.get(i);
				if (obj != null) HttpCachePolicy.AppendValueToHeader(sb, (String) obj);
			}
			if (sb.length() > 0) return sb.toString();
		}
		return null;
    }

    public boolean GetVaryByUnspecifiedParameters() { return this.myVaryStar; }

    /**
     * The first pass counts the non-null entries and the second copies them, so the array has no
     * empty slots. Null is returned when no names are stored.
     */
    public String[] GetHeaders() {
		String[] result = null;
		if (this.myVaryStar) {
			result = new String[1];
			result[0] = "*";
			return result;
		}
		if (this.myHeaders != null && this.myHeaders.size() > 0) {
			int size = this.myHeaders.size();
			int j = 0;
			for (int i = 0; i < size; i++) {
				Object obj = this.myHeaders.get(i);
				if (obj != null) j++;
			}
			if (j > 0) {
				result = new String[j];
				j = 0;
				for (int i = 0; i < size; i++) {
					Object obj = this.myHeaders.get(i);
					if (obj != null) result[j++] = (String) obj;
				}
			}
		}
		return result;
    }	
	
}
