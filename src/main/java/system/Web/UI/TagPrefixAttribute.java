/*
 * Pairs a namespace name with a tag prefix, and requires both to be non-empty. The namespace is
 * checked first, so when both are missing the exception names namespaceName.
 */
package system.Web.UI;

import system.ArgumentNullException;
import system.Attribute;

public class TagPrefixAttribute extends Attribute
{
	public static final String AN_iNET="system.web";
	public String myNameSpaceName;
	public String myTagPrefix;

	public TagPrefixAttribute(String namespaceName, String tagPrefix)
	{
		super();
		if ((namespaceName != null) && (namespaceName.length() != 0))
		{
			if ((tagPrefix != null) && (tagPrefix.length() != 0))
			{
				this.myNameSpaceName = namespaceName;
				this.myTagPrefix = tagPrefix;
				return;
			}
			throw new ArgumentNullException("tagPrefix");
		}
		throw new ArgumentNullException("namespaceName");
	}

	public String get_NamespaceName()
	{
		return this.myNameSpaceName;
	}

	public String get_TagPrefix()
	{
		return this.myTagPrefix;
	}

	/**
	 * Skips validation and leaves both fields null.
	 */
	public TagPrefixAttribute()
	{
	}

	public String toString()
	{
		return "system.Web.UI.TagPrefixAttribute";
	}
}
