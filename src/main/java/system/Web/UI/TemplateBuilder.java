/*
 * Acts as both builder and template: BuildObject returns the builder itself. InstantiateIn builds
 * this builder's child controls into the given container through the base BuildChildren. Inner tag
 * text is requested only in designer mode and is exposed through Text.
 */
package system.Web.UI;

import system.Collections.IDictionary;
import system.Type;

public class TemplateBuilder extends ControlBuilder implements ITemplate
{
	public static final String AN_iNET="system.web";
	public String myTagInnerText;

	public void Init(TemplateParser parser, ControlBuilder parentBuilder, Type type, String tagName, String ID, IDictionary attribs)
	{
		super.Init(parser, parentBuilder, type, tagName, ID, attribs);
	}

	public boolean NeedsTagInnerText()
	{
		return super.get_InDesigner();
	}

	public void SetTagInnerText(String text)
	{
		this.myTagInnerText = text;
	}

	public void InstantiateIn(Control container)
	{
		super.BuildChildren(container);
	}

	public void InstantiateIn_ITemplate(Control container)
	{
		this.InstantiateIn(container);
	}

	public String get_Text()
	{
		return this.myTagInnerText;
	}

	public void set_Text(String value)
	{
		this.myTagInnerText = value;
	}

	public Object BuildObject()
	{
		return this;
	}
}
