package system.Web.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import system.IO.StringWriter;
import system.InvalidOperationException;
import system.Web.HttpUtility;
import system.Web.UI.WebControls.Label;

/**
 * HtmlTextWriter, through which every control renders: collected attributes and styles go on the
 * next begin tag, attribute values are encoded, empty elements close themselves, and end tags
 * close in reverse order. The downlevel writer hands a div's align on to its cell, and HtmlDecode
 * keeps the references it cannot read.
 */
public class HtmlTextWriterTest {
	@Test
	public void rendersTagsAttributesAndStyles() {
		StringWriter sw = new StringWriter();
		HtmlTextWriter w = new HtmlTextWriter(sw);
		w.AddAttribute(HtmlTextWriterAttribute.Title, "a<b&\"c\"");
		w.AddStyleAttribute(HtmlTextWriterStyle.Color, "red");
		w.RenderBeginTag(HtmlTextWriterTag.Div);
		w.AddAttribute(HtmlTextWriterAttribute.Src, "x.gif");
		w.RenderBeginTag(HtmlTextWriterTag.Img);
		w.RenderEndTag();
		w.Write("text");
		w.RenderEndTag();
		assertEquals("<div title=\"a<b&amp;&quot;c&quot;\" style=\"color:red;\"><img src=\"x.gif\" />text</div>", sw.ToString());

		StringWriter label = new StringWriter();
		Label l = new Label();
		l.set_Text("Hi");
		l.RenderControl(new HtmlTextWriter(label));
		assertEquals("<span>Hi</span>", label.ToString());
	}

	/** The downlevel writer renders a div as a table and hands its align on to the one cell. */
	@Test
	public void html32WriterAlignsTheDivsCell() {
		StringWriter sw = new StringWriter();
		Html32TextWriter w = new Html32TextWriter(sw);
		w.AddAttribute(HtmlTextWriterAttribute.Align, "center");
		w.RenderBeginTag(HtmlTextWriterTag.Div);
		w.Write("x");
		w.RenderEndTag();
		assertTrue(sw.ToString(), sw.ToString().contains("<tr><td align=\"center\">x</td></tr>"));
	}

	/** Decoding reads decimal references and names and keeps other references as they stand. */
	@Test
	public void htmlDecodeKeepsReferencesItCannotRead() {
		assertEquals("A &#x41; &#zz; <", HttpUtility.HtmlDecode("&#65; &#x41; &#zz; &lt;"));
	}

	@Test(expected = InvalidOperationException.class)
	public void endTagWithoutBeginTagIsAnError() {
		new HtmlTextWriter(new StringWriter()).RenderEndTag();
	}
}
