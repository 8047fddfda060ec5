/*
 * Tracks which request parameters a cached response varies by: a list of names, a "*" flag for all
 * parameters, and a three-state ignore flag addressed through the empty name. GetParams reports
 * these in priority order: the ignore flag, then "*", then the list.
 */
package system.Web;

import java.util.Vector;

import system.ArgumentNullException;
import system.Objectpeer;

public class HttpCacheVaryByParams  extends Objectpeer {
	public  static final String AN_iNET      = "system.web";
	public 		  Vector	myParameters;
	/**
	 * -1 means unset, 1 means ignore parameters, and 0 means not ignoring. Once set_Item stores a
	 * name it becomes 0, and set_IgnoreParams cannot change it again until Reset.
	 */
	public 		  int		myIgnoreParams;
	public 		  boolean	myIsModified;
	public               boolean	myParamsStar;

	public boolean AcceptsParams() {
		return this.myIgnoreParams == 1 || this.myParamsStar || this.myParameters != null;
	}

	public boolean get_Item(String param) {
		if (param == null) throw new ArgumentNullException("header");
		if (param.length() == 0) return this.myIgnoreParams == 1;
		if (this.myParamsStar) return true;
		if (this.myParameters != null) return this.myParameters.indexOf(param) != -1;
		return false;
	}
	
	public void set_Item(String param, boolean value) {
		if (param == null) throw new ArgumentNullException("header");
		if (param.length() == 0) {
			set_IgnoreParams(value);
			return;
		}
		// A stored name turns the ignore flag off. Names are appended without checking for an
		// existing entry, whereas ResetFromParams skips duplicates.
		if (!value) return;
		this.myIsModified = true;
		this.myIgnoreParams = 0;
		if (param.equals("*")) {
			this.myParamsStar = true;
			if (this.myParameters != null) this.myParameters.clear();
			return;
		}
		if (this.myParamsStar) return;
		if (this.myParameters == null) this.myParameters = new Vector();
		this.myParameters.addElement(param);
	}

	public boolean get_IgnoreParams() { return this.myIgnoreParams == 1; }
		
	public void set_IgnoreParams(boolean flag) {
		// Example: after Reset the flag is -1, so set_IgnoreParams(true) makes it 1. After
		// set_Item("id", true) it is 0 and the list is non-empty, so this call returns without
		// change.
		if (this.myParamsStar || this.myParameters != null && this.myParameters.size() != 0) return;
		if (this.myIgnoreParams == -1 || this.myIgnoreParams == 1) {
			this.myIgnoreParams = flag ? 1 : 0;
			this.myIsModified = true;
		}
	}

	public String toString() { return "system.Web.HttpCacheVaryByParams"; }
	
	public HttpCacheVaryByParams() { Reset(); }
	
	public void Reset() {
	    this.myIsModified = false;
	    this.myParamsStar = false;
	    if (this.myParameters != null) this.myParameters.clear();
	    this.myIgnoreParams = -1;
	}

	/**
	 * Reset runs first, so the flag is -1 and set_IgnoreParams(true) always takes effect for a
	 * leading empty name. A non-null array must have a first element, since only that element is
	 * tested for "" or "*".
	 */
	public void ResetFromParams(String[] parameters) {
	    Reset();
	    if (parameters != null) {
	        this.myIsModified = true;
		if (parameters[0].length() == 0) {
		    set_IgnoreParams(true);
		    return;
		}
		if (parameters[0].equals("*")) {
		    this.myParamsStar = true;
		    return;
		}
		if (this.myParameters == null)
		    this.myParameters = new Vector();
		else
		    this.myParameters.clear();
		int length = parameters.length;
		for (int i = 0; i < length; i++) {
		    if (this.myParameters.indexOf(parameters[i]) == -1) {
		        this.myParameters.addElement(parameters[i]);
		    }
		}
	    }
	}

	public boolean IsModified() { return this.myIsModified; }

    public String[] GetParams() {
        String[] result = null;
        if (this.myIgnoreParams == 1) {
            result = new String[1];
            result[0] = "";
            return result;
        }
        if (this.myParamsStar) {
            result = new String[1];
            result[0] = "*";
            return result;
        }
		if (this.myParameters != null && this.myParameters.size() > 0) {
			int size = this.myParameters.size();
			int j = 0;
			for (int i = 0; i < size; i++) {
				Object obj = this.myParameters.elementAt(i);
				if (obj != null) j++;
			}
			if (j > 0) {
				result = new String[j];
				j = 0;
				for (int i = 0; i < size; i++) {
					Object obj = this.myParameters.elementAt(i);
					if (obj != null)
						result[j++] = (String) obj;
				}
			}
		}
		return result;
    }
 }
