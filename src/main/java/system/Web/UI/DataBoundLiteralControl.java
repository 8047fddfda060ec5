/*
 * Renders literal text built from static pieces interleaved with data-bound pieces. Only the
 * data-bound pieces go through view state. The static pieces are set again through SetStaticString
 * after construction.
 */
package system.Web.UI;

import system.array;

public class DataBoundLiteralControl extends Control {

	public String staticLiterals[];
	public String dataBoundLiteral[];
	public boolean hasDataBoundStrings;
	public static final String AN_iNET = "system.web";

	/**
	 * Appends static[i] and then bound[i] for each i, skipping nulls and bound slots past the
	 * array's end. For example, static ["<b>", "</b>"] and bound ["Hi"] give "<b>Hi</b>".
	 */
	public String get_Text() {
		StringBuffer strbuf = new StringBuffer();
		for (int i = 0; i < this.staticLiterals.length; i++) {
			if (this.staticLiterals[i] != null) {
				strbuf.append(this.staticLiterals[i]);
			}
			if (i < this.dataBoundLiteral.length && this.dataBoundLiteral[i] != null) {
				strbuf.append(this.dataBoundLiteral[i]);
			}
		}
		return strbuf.toString();
	}

	public ControlCollection CreateControlCollection() {
		return new EmptyControlCollection(this);
	}

	public void LoadViewState(Object savedState) {
		if (savedState != null) {
			// Accepts either a plain String[] or an array wrapper holding one.
			this.dataBoundLiteral = savedState instanceof String[] ? (String[]) savedState
					: (String[]) ((array) savedState).value;
			this.hasDataBoundStrings = true;
		}
	}

	public Object SaveViewState() {
		// Returns null until some data-bound string has been set or loaded, so nothing is saved
		// for purely static text.
		if (!this.hasDataBoundStrings) {
			return null;
		}
		return this.dataBoundLiteral;
	}

	public void Render(HtmlTextWriter output) {
		for (int i = 0; i < this.staticLiterals.length; i++) {
			if (this.staticLiterals[i] != null) {
				output.Write(this.staticLiterals[i]);
			}
			if (i < this.dataBoundLiteral.length && this.dataBoundLiteral[i] != null) {
				output.Write(this.dataBoundLiteral[i]);
			}
		}
	}

	public String toString() {
		return "system.Web.UI.DataBoundLiteralControl";
	}

	public DataBoundLiteralControl() {
	}

	/**
	 * The no-argument constructor leaves both arrays null, while get_Text and Render read them.
	 * This constructor sizes both arrays.
	 */
	public DataBoundLiteralControl(int staticLiteralsCount, int dataBoundLiteralCount) {
		this.staticLiterals = new String[staticLiteralsCount];
		this.dataBoundLiteral = new String[dataBoundLiteralCount];
		PreventAutoID();
	}

	public void SetStaticString(int index, String s) {
		this.staticLiterals[index] = s;
	}

	public void SetDataBoundString(int index, String s) {
		this.dataBoundLiteral[index] = s;
		// Marks that there is state to save, so SaveViewState returns the array.
		this.hasDataBoundStrings = true;
	}
}
