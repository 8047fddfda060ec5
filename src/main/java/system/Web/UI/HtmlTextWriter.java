/*
 * Pending attributes and styles wait in parallel name and key lists until the next RenderBeginTag
 * writes and clears them. Each RenderBeginTag pushes an entry onto endTags that the matching
 * RenderEndTag pops, so calls must nest like the markup. The hooks are called while the begin tag
 * is rendered, and the markup from RenderAfterContent and RenderAfterTag is kept in that entry
 * until the end tag. Text goes out through the Write overloads, which first emit any indentation
 * owed since the last WriteLine.
 */
package system.Web.UI;

import java.util.ArrayList;

import system.IO.TextWriter;
import system.Text.Encoding;
import system.Web.HttpUtility;
import utils.ByrefPtr;

/**
 * Writes HTML to an inner TextWriter. Attributes and style attributes added with AddAttribute and
 * AddStyleAttribute are collected and written by the next RenderBeginTag; RenderEndTag closes the
 * tags in reverse order. Lines written after a WriteLine are indented by the current Indent. A
 * subclass can filter tags, attributes and styles (OnTagRender, OnAttributeRender,
 * OnStyleAttributeRender) and add markup around tags and content (RenderBefore/After...).
 */
public class HtmlTextWriter extends TextWriter {
	public static final String AN_iNET = "system.web";
	public static final String DefaultTabString = "\t";
	public static final char TagLeftChar = '<';
	public static final char TagRightChar = '>';
	public static final String SelfClosingTagEnd = " />";
	public static final String EndTagLeftChars = "</";
	public static final char DoubleQuoteChar = '"';
	public static final String EqualsDoubleQuoteString = "=\"";

	/**
	 * Indexed by tag key value: GetTagName reads it and GetTagKey searches it case-insensitively
	 * from index 1.
	 */
	private static final String[] tagNames = { "", "a", "acronym", "address", "area", "b", "base", "basefont", "bdo",
			"bgsound", "big", "blockquote", "body", "br", "button", "caption", "center", "cite", "code", "col",
			"colgroup", "dd", "del", "dfn", "dir", "div", "dl", "dt", "em", "embed", "fieldset", "font", "form",
			"frame", "frameset", "h1", "h2", "h3", "h4", "h5", "h6", "head", "hr", "html", "i", "iframe", "img",
			"input", "ins", "isindex", "kbd", "label", "legend", "li", "link", "map", "marquee", "menu", "meta",
			"nobr", "noframes", "noscript", "object", "ol", "option", "p", "param", "pre", "q", "rt", "ruby", "s",
			"samp", "script", "select", "small", "span", "strike", "strong", "style", "sub", "sup", "table",
			"tbody", "td", "textarea", "tfoot", "th", "thead", "title", "tr", "tt", "u", "ul", "var", "wbr",
			"xml" };
	/**
	 * Indexed by HtmlTextWriterAttribute value; styleNames below is indexed the same way by
	 * HtmlTextWriterStyle.
	 */
	private static final String[] attributeNames = { "accesskey", "align", "alt", "background", "bgcolor", "border",
			"bordercolor", "cellpadding", "cellspacing", "checked", "class", "cols", "colspan", "disabled", "for",
			"height", "href", "id", "maxlength", "multiple", "name", "nowrap", "onchange", "onclick", "readonly",
			"rows", "rowspan", "rules", "selected", "size", "src", "style", "tabindex", "target", "title", "type",
			"valign", "value", "width", "wrap" };
	private static final String[] styleNames = { "background-color", "background-image", "border-collapse",
			"border-color", "border-style", "border-width", "color", "font-family", "font-size", "font-style",
			"font-weight", "height", "text-decoration", "width" };
	/** Tags written as &lt;tag /&gt; with no end tag. */
	private static final String nonClosingTags = ",area,base,basefont,bgsound,br,col,embed,frame,hr,img,input,isindex,link,meta,param,wbr,";

	private TextWriter writer;
	private String tabString;
	private int indentLevel;
	/**
	 * Set by WriteLine and cleared by the first Write after it, so indentation goes out at most
	 * once per line.
	 */
	private boolean tabsPending;
	private HtmlTextWriterTag tagKey = HtmlTextWriterTag.Unknown;
	private String tagName;
	private ArrayList<String[]> attrList = new ArrayList<String[]>();
	/**
	 * Parallel to attrList: entry i is the key of attribute i, or null when it was added by name.
	 */
	private ArrayList<Object> attrKeys = new ArrayList<Object>();
	private ArrayList<String[]> styleList = new ArrayList<String[]>();
	private ArrayList<HtmlTextWriterStyle> styleKeys = new ArrayList<HtmlTextWriterStyle>();
	/**
	 * One entry per open tag, innermost last: the end tag name or null, the after-content markup,
	 * the after-tag markup, and the tag key value as text.
	 */
	private ArrayList<String[]> endTags = new ArrayList<String[]>();
	/** Set by a subclass whose hooks filter what is rendered. */
	protected boolean isDescendant;

	public HtmlTextWriter(TextWriter writer) {
		this(writer, DefaultTabString);
	}

	public HtmlTextWriter(TextWriter writer, String tabString) {
		this.writer = writer;
		this.tabString = tabString;
		set_NewLine(writer.get_NewLine());
	}

	public Encoding get_Encoding() {
		return writer.get_Encoding();
	}

	public int get_Indent() {
		return indentLevel;
	}

	public void set_Indent(int value) {
		indentLevel = value < 0 ? 0 : value;
	}

	public HtmlTextWriterTag get_TagKey() {
		return tagKey;
	}

	public void set_TagKey(HtmlTextWriterTag value) {
		tagKey = value;
		tagName = GetTagName(value);
	}

	private void OutputTabs() {
		if (tabsPending) {
			// Example: with Indent 2 after a WriteLine, the next Write emits two tab strings
			// before its text, and later writes on that line emit none.
			for (int i = 0; i < indentLevel; i++) {
				writer.Write(tabString);
			}
			tabsPending = false;
		}
	}

	public void Write(char c) {
		OutputTabs();
		writer.Write(c);
	}

	public void Write(String s) {
		OutputTabs();
		writer.Write(s);
	}

	public void Write(char[] buffer, int index, int count) {
		OutputTabs();
		writer.Write(buffer, index, count);
	}

	public void WriteLine() {
		// Writes straight to the inner writer, bypassing OutputTabs, so an empty line carries no
		// indentation.
		writer.Write(get_NewLine());
		tabsPending = true;
	}

	public void Flush() {
		writer.Flush();
	}

	public void Close() {
		writer.Close();
	}

	public String GetTagName(HtmlTextWriterTag key) {
		int k = (int) key.value__;
		return k > 0 && k < tagNames.length ? tagNames[k] : "";
	}

	public HtmlTextWriterTag GetTagKey(String name) {
		// Case-insensitive; a name not in the table gives Unknown.
		for (int i = 1; i < tagNames.length; i++) {
			if (tagNames[i].equalsIgnoreCase(name)) {
				return new HtmlTextWriterTag(i);
			}
		}
		return HtmlTextWriterTag.Unknown;
	}

	public String GetAttributeName(HtmlTextWriterAttribute key) {
		int k = (int) key.value__;
		return k >= 0 && k < attributeNames.length ? attributeNames[k] : "";
	}

	public String GetStyleName(HtmlTextWriterStyle key) {
		int k = (int) key.value__;
		return k >= 0 && k < styleNames.length ? styleNames[k] : "";
	}

	public void AddAttribute(String name, String value) {
		AddAttribute(name, value, true);
	}

	public void AddAttribute(String name, String value, boolean fEncode) {
		attrList.add(new String[] { name, fEncode ? HttpUtility.HtmlAttributeEncode(value) : value });
		// A null key keeps attrKeys aligned with attrList.
		attrKeys.add(null);
	}

	public void AddAttribute(HtmlTextWriterAttribute key, String value) {
		int k = (int) key.value__;
		// Keys 22 and 23, which GetAttributeName maps to onchange and onclick, are stored
		// unencoded; every other key is encoded.
		AddAttribute(key, value, k != 22 && k != 23);
	}

	public void AddAttribute(HtmlTextWriterAttribute key, String value, boolean fEncode) {
		AddAttribute(GetAttributeName(key), value, fEncode);
		// Replaces the null placeholder just added, so IsAttributeDefined can find the attribute
		// by its key.
		attrKeys.set(attrKeys.size() - 1, key);
	}

	public void AddStyleAttribute(HtmlTextWriterStyle key, String value) {
		styleList.add(new String[] { GetStyleName(key), value });
		styleKeys.add(key);
	}

	/** value.obj receives the attribute's value, encoded as it is written, when it is defined. */
	public boolean IsAttributeDefined(HtmlTextWriterAttribute key, ByrefPtr value) {
		// The first matching entry wins if a key was added twice; attributes added by name hold a
		// null key, so a non-null key never finds them.
		int i = attrKeys.indexOf(key);
		if (i >= 0) {
			value.obj = attrList.get(i)[1];
		}
		return i >= 0;
	}

	public boolean IsStyleAttributeDefined(HtmlTextWriterStyle key) {
		return styleKeys.contains(key);
	}

	public boolean OnTagRender(String name, HtmlTextWriterTag key) {
		return true;
	}

	public boolean OnAttributeRender(String name, String value, HtmlTextWriterAttribute key) {
		return true;
	}

	public boolean OnStyleAttributeRender(String name, String value, HtmlTextWriterStyle key) {
		return true;
	}

	public String RenderBeforeTag() {
		return null;
	}

	public String RenderBeforeContent() {
		return null;
	}

	public String RenderAfterContent() {
		return null;
	}

	public String RenderAfterTag() {
		return null;
	}

	public void RenderBeginTag(String name) {
		tagName = name;
		tagKey = GetTagKey(name);
		RenderBeginTagInternal();
	}

	public void RenderBeginTag(HtmlTextWriterTag key) {
		tagKey = key;
		tagName = GetTagName(key);
		RenderBeginTagInternal();
	}

	/**
	 * The tag, its attributes and its style attribute are written only when OnTagRender allows
	 * it; the hooks see each attribute before it is written. The collected attributes are
	 * cleared in either case.
	 */
	private void RenderBeginTagInternal() {
		boolean render = OnTagRender(tagName, tagKey);
		String name = tagName;
		StringBuilder style = new StringBuilder();
		// Style hooks run even for a suppressed tag; the kept styles become one value, e.g. color
		// red and width 10px give "color:red;width:10px;".
		for (int i = 0; i < styleList.size(); i++) {
			String[] s = styleList.get(i);
			if (OnStyleAttributeRender(s[0], s[1], styleKeys.get(i))) {
				style.append(s[0]).append(':').append(s[1]).append(';');
			}
		}
		String before = RenderBeforeTag();
		// The name is lowercased and wrapped in commas so that "b" cannot match inside ",br,";
		// "IMG" finds ",img," and so closes with " />".
		boolean closing = nonClosingTags.indexOf("," + name.toLowerCase() + ",") < 0;
		if (render) {
			if (before != null) {
				Write(before);
			}
			Write(TagLeftChar);
			Write(name);
			for (int i = 0; i < attrList.size(); i++) {
				String[] a = attrList.get(i);
				Object key = attrKeys.get(i);
				// Values were encoded when added, so they are written as stored; an attribute
				// added by name reaches the hook with key -1.
				if (OnAttributeRender(a[0], a[1], key == null ? new HtmlTextWriterAttribute(-1) : (HtmlTextWriterAttribute) key)) {
					WriteAttribute(a[0], a[1], false);
				}
			}
			if (style.length() > 0) {
				WriteAttribute("style", style.toString(), false);
			}
			Write(closing ? String.valueOf(TagRightChar) : SelfClosingTagEnd);
		}
		// Cleared whether or not the tag was written, so the next tag never inherits them.
		attrList.clear();
		attrKeys.clear();
		styleList.clear();
		styleKeys.clear();
		// Before-content markup is written even when the tag itself is suppressed.
		String beforeContent = RenderBeforeContent();
		if (beforeContent != null) {
			Write(beforeContent);
		}
		// Both after-markup hooks run now, at begin time, and their text waits in the entry; the
		// name is null for a suppressed or self-closing tag, so RenderEndTag writes no end tag for
		// it.
		endTags.add(new String[] { render && closing ? name : null, RenderAfterContent(), RenderAfterTag(),
				String.valueOf(tagKey.value__) });
	}

	public void RenderEndTag() {
		if (endTags.isEmpty()) {
			throw new system.InvalidOperationException("A call to RenderEndTag did not match a call to RenderBeginTag.");
		}
		// Pops the innermost entry and writes the after-content markup, the end tag and the
		// after-tag markup in that order.
		String[] entry = endTags.remove(endTags.size() - 1);
		if (entry[1] != null) {
			Write(entry[1]);
		}
		if (entry[0] != null) {
			WriteEndTag(entry[0]);
		}
		if (entry[2] != null) {
			Write(entry[2]);
		}
		// TagKey and TagName are reset from the closed tag's stored key through GetTagName.
		set_TagKey(new HtmlTextWriterTag(Long.parseLong(entry[3])));
	}

	public void WriteBeginTag(String name) {
		Write(TagLeftChar);
		Write(name);
	}

	public void WriteFullBeginTag(String name) {
		Write(TagLeftChar);
		Write(name);
		Write(TagRightChar);
	}

	public void WriteEndTag(String name) {
		Write(EndTagLeftChars);
		Write(name);
		Write(TagRightChar);
	}

	public void WriteAttribute(String name, String value) {
		WriteAttribute(name, value, false);
	}

	public void WriteAttribute(String name, String value, boolean fEncode) {
		Write(' ');
		Write(name);
		// A null value writes the bare name, e.g. name "checked" with a null value gives "
		// checked".
		if (value != null) {
			Write(EqualsDoubleQuoteString);
			Write(fEncode ? HttpUtility.HtmlAttributeEncode(value) : value);
			Write(DoubleQuoteChar);
		}
	}
}
