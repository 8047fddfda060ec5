/*
 * Builds an XML-like element tree: a tag, optional text, an ordered list of name/value attribute
 * pairs and an ordered list of child elements, and renders it as indented markup. Constructors,
 * setters and AddAttribute check tags, text and attribute values against small sets of forbidden
 * characters before storing them; AddAttributeSafe checks only for duplicate names. Attribute and
 * the text searches pass stored strings through Unescape, and Escape and Unescape convert the five
 * entity characters. ToString recurses over the children, adding three spaces of indent per level,
 * and m_type chooses the plain, '<?...?>' or '<!--...-->' form.
 */
package system.Security;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Objectpeer;
import system.environment;
import system.string;

import utils.ByrefPtr;

public final class  SecurityElement extends Objectpeer
	{
		public static final String AN_iNET="mscorlib";
		/**
		 * Form used by ToString: 0 is a plain element, 1 gives '<?tag ... ?>' and 2 gives '<!--tag
		 * ... -->'; every constructor sets 0.
		 */
		public int m_type;
		private static String child_indent="   ";
		public String _tag;
		public String _text;
		/**
		 * Both lists stay null until first needed; attributes are SecurityStringPair entries in
		 * insertion order, and Equal depends on that order.
		 */
		public arrayList _children;
		public arrayList _attributes;
		/**
		 * Leaves _tag null; Equal and SearchForTextOfTag call _tag.equals, so set_Tag must come
		 * first.
		 */
		public SecurityElement(){this.m_type=0;}
		/**
		 * Tags containing a space, '<' or '>' are rejected.
		 */
		public SecurityElement(String tag){this.m_type=0; if (tag==null){throw new ArgumentNullException(tag);} if (IsValidTag(tag)==false){throw new ArgumentException("InvalidElementTag.");} this._tag=tag;}
		/**
		 * Text may not contain '<' or '>', but '&' passes, so entity text such as '&lt;' is stored
		 * as is and decoded later by the searches.
		 */
		public SecurityElement(String tag,String text){this.m_type=0; if (tag==null){throw new ArgumentNullException(tag);} if (IsValidTag(tag)==false){throw new ArgumentException("InvalidElementTag.");} if(IsValidText(text)==false){throw new ArgumentException("InvalidElementText.");} this._tag=tag; this._text=text;}
		public hashtable get_Attributes()
			{
				// Returns null, not an empty table, when there are no attributes. Each call builds
				// a new hashtable, so changes to it reach the element only through set_Attributes.
				if (_attributes==null || _attributes.get_Count()==0){return null;}
				hashtable att=new hashtable(_attributes.get_Count());
				IEnumerator ie=_attributes.GetEnumerator();
				while (ie.MoveNext_IEnumerator())
					{
						SecurityStringPair pair=(SecurityStringPair)ie.get_Current_IEnumerator();
						att.Add(pair.get_Name(),pair.get_Value());
					}
				return att;
			}
		public void set_Attributes(hashtable value)
			{
				// Null or an empty table removes all attributes.
				if (value==null || value.get_Count()==0){_attributes=null; return;}
				IDictionaryEnumerator ienum=value.GetEnumerator();
				// The new list is filled completely before it replaces _attributes, so an invalid
				// pair throws and leaves the old attributes untouched.
				arrayList list=new arrayList(value.get_Count());
				while(ienum.MoveNext_IEnumerator())
				{
					String attrName=(String)ienum.get_Key_IDictionaryEnumerator();
					String attrValue=(String)ienum.get_Value_IDictionaryEnumerator();
					if (IsValidAttributeName(attrName)==false){throw new ArgumentException("Invalid element name.");}
					if (IsValidAttributeValue(attrValue)==false){throw new ArgumentException("Invalid element value.");}
					list.Add(new SecurityStringPair(attrName,attrValue));
				}
				_attributes=list;
			}
		public arrayList get_Children(){return this._children;}
		/**
		 * Throws if any entry is null; the caller's list itself is stored, so later changes to
		 * that list change this element's children.
		 */
		public void set_Children(arrayList value)
			{
				if (value!=null)
					{
						IEnumerator ienum=value.GetEnumerator();
						while (ienum.MoveNext_IEnumerator())
							{
								if (ienum.get_Current_IEnumerator()==null){throw new ArgumentException("Null child.");}
							}
					}
				this._children=value;
			}
		public String get_Tag(){return this._tag;}
		public void set_Tag(String value){if(value==null){throw new ArgumentNullException("Tag");} if (IsValidTag(value)==false){throw new ArgumentException("Invalid ElementTag.");} this._tag=value;}
		public String get_Text(){return this._text;}
		public void set_Text(String value){if(value==null){throw new ArgumentNullException("Text");} if (IsValidText(value)==false){throw new ArgumentException("Invalid ElementText.");} this._text=value;}
		/**
		 * Order of checks: nulls first, then forbidden characters, then the duplicate-name check
		 * in AddAttributeSafe.
		 */
		public void AddAttribute(String name,String value)
			{
				if(name==null){throw new ArgumentNullException("Name");}
				if(value==null){throw new ArgumentNullException("Value");}
				if(IsValidAttributeName(name)==false){throw new ArgumentException("Invalid attribute name.");}
				if(IsValidAttributeValue(value)==false){throw new ArgumentException("Invalid attribute value.");}
				this.AddAttributeSafe(name,value);
			}
		/**
		 * Does no null or character checks but still throws ArgumentException on a duplicate name,
		 * found by a linear scan, so adding n attributes takes O(n^2) comparisons.
		 */
		public void AddAttributeSafe(String name,String value)
			{
				if(_attributes==null){_attributes=new arrayList(4);}
				else
				{
					IEnumerator ie=_attributes.GetEnumerator();
					while (ie.MoveNext_IEnumerator())
					{
						if (((SecurityStringPair)ie.get_Current_IEnumerator()).get_Name().equals(name)){throw new ArgumentException("Argument_AttributeNamesMustBeUnique");}
					}
				}
				_attributes.Add(new SecurityStringPair(name,value));
			}
		public void AddChild(SecurityElement child)
			{
				if(child==null){throw new ArgumentNullException("child");}
				if (_children==null){_children=new arrayList(4);}
				_children.Add(child);
			}
		/**
		 * The first pair whose name matches exactly (case-sensitive) wins, and its value is
		 * unescaped, so a stored 'a&amp;b' is read back as 'a&b'.
		 */
		public String Attribute(String name)
			{
				if(name==null){throw new ArgumentNullException("name");}
				if (_attributes==null || _attributes.get_Count()==0){return null;}
				IEnumerator ie=_attributes.GetEnumerator();
				while(ie.MoveNext_IEnumerator())
				{
					SecurityStringPair pair=(SecurityStringPair)ie.get_Current_IEnumerator();
					if (pair.get_Name().equals(name)){return Unescape(pair.get_Value());}
				}
				return null;
			}
		/**
		 * Tag and text must match exactly, and attributes must match pair by pair in the same
		 * order, so the same names in a different order compare unequal. Children are compared in
		 * order with Equals.
		 */
		public boolean Equal(SecurityElement other)
			{
				if(other==null){return false;}
				if (this._tag.equals(other._tag)==false){return false;}
				if (this._text==null ? other._text!=null : this._text.equals(other._text)==false){return false;}
				// The same list object, including both null, skips the pairwise loop.
				if (this._attributes!=other._attributes)
					{
						if (this._attributes==null || other._attributes==null){return false;}
						if (this._attributes.get_Count()!=other._attributes.get_Count()){return false;}
						IEnumerator ie1=this._attributes.GetEnumerator();
						IEnumerator ie2=other._attributes.GetEnumerator();
						while(ie1.MoveNext_IEnumerator())
						{
							// The counts were found equal above, so ie2 advances in step with ie1
							// and never runs out.
							ie2.MoveNext_IEnumerator();
							SecurityStringPair pair1=(SecurityStringPair)ie1.get_Current_IEnumerator();
							SecurityStringPair pair2=(SecurityStringPair)ie2.get_Current_IEnumerator();
							if (pair1==null || pair2==null){return false;}
							if (pair1.get_Name().equals(pair2.get_Name())==false){return false;}
							if (pair1.get_Value().equals(pair2.get_Value())==false){return false;}
						}
					}
				// A null child list equals only another null list, not an empty one.
				if (this._children==null){return (other._children==null);}
				else
				{
					if(other._children==null || this._children.get_Count()!=other._children.get_Count()){return false;}
					IEnumerator ie3=this._children.GetEnumerator();
					IEnumerator ie4=other._children.GetEnumerator();
					while (ie3.MoveNext_IEnumerator())
					{
						ie4.MoveNext_IEnumerator();
						SecurityElement ele1=(SecurityElement)ie3.get_Current_IEnumerator();
						SecurityElement ele2=(SecurityElement)ie4.get_Current_IEnumerator();
						if (ele1==null || ele1.Equals(ele2)==false){return false;}
					}
				}
				return true;
				
			}
		/**
		 * Characters forbidden in tags and attribute names (space, '<', '>'), in text ('<', '>')
		 * and in attribute values ('<', '>', '"').
		 */
		private static char[] illegalTags={' ','<','>'};
		private static char[] illegalTexts={'<','>'};
		private static char[] illegalValues={'<','>','"'};
		/**
		 * escapeChars and s_escapePairs list the same five characters in the same order; both
		 * escape helpers scan s_escapePairs linearly.
		 */
		private static char[] escapeChars={'<','>','"','\'','&'};
		private static SecurityStringPair[] s_escapePairs=new SecurityStringPair[]{new SecurityStringPair("<","&lt;"),new SecurityStringPair(">","&gt;"),new SecurityStringPair("\"","&quot;"),new SecurityStringPair("'","&apos;"),new SecurityStringPair("&","&amp;")};
		/**
		 * Replaces each of the five characters with its entity, e.g. "a<b&c" gives "a&lt;b&amp;c".
		 * Input containing none of them is returned as the same instance.
		 */
		public static  String Escape(String str)
			{
				// tmp holds the part not yet scanned; each pass copies the text before the next
				// special character, then its entity, and continues after it.
				if (str==null){return null;}
				int index=0;
				String tmp=str;
				StringBuffer buf=null;
				while(true)
					{
						index=string.IndexOfAny(tmp,escapeChars);
						if(index==-1)
						{
							if (buf==null){return str;}
							StringBuffer bb=buf.append(tmp);
							return bb.toString();
						}
						if (buf==null){buf=new StringBuffer();}
						buf.append(tmp.substring(0,index));
						buf.append(GetEscapeSequence(tmp.charAt(index)));
						tmp=tmp.substring(index+1);
					}
			}
		/**
		 * Escape passes only characters from escapeChars, and each of those has a pair, so the
		 * fallback return is not reached from there.
		 */
		private static String GetEscapeSequence(char ch)
			{
				int pairlen=s_escapePairs.length;
				for (int i=0; i<pairlen; i++)
				{
					if (ch==s_escapePairs[i].get_Name().charAt(0)){return s_escapePairs[i].get_Value();}
				}
				return String.valueOf(ch);
			}
		/**
		 * Tests each entity at position index, only where enough characters remain; on a match it
		 * sets ptr past the entity and returns the character, e.g. '&gt;' at index 3 sets ptr to 7
		 * and returns '>'. With no match it returns the '&' alone and sets ptr to index+1.
		 */
		private static String GetUnescapeSequence(String str,int index,int newIndex,ByrefPtr ptr)
			{
				int len=str.length()-index;
				int pairlen=s_escapePairs.length;
				for (int i=0; i<pairlen; i++)
				{
					int ll=s_escapePairs[i].get_Value().length();
					if ((ll<=len)&&(string.Compare(s_escapePairs[i].get_Value(),0,str,index,ll)==0))
					{
						ptr.value=index+ll;
						return s_escapePairs[i].get_Name();
					}
				}
				ptr.value=index+1;
				return String.valueOf(str.charAt(index));
			}
		/**
		 * Attribute names follow the same rule as tags.
		 */
		public static boolean IsValidAttributeName(String name){return IsValidTag(name);}
		public static boolean IsValidAttributeValue(String value)
			{
				if (value==null){return false;}
				return (string.IndexOfAny(value,illegalValues)==-1);
			}
		public static boolean IsValidTag(String tag)
			{
				if (tag==null){return false;}
				return (string.IndexOfAny(tag,illegalTags)==-1);
			}
		public static boolean IsValidText(String text)
			{
				if (text==null){return false;}
				return (string.IndexOfAny(text,illegalTexts)==-1);
			}
		/**
		 * Searches direct children only and returns the first match, not descendants.
		 */
		public SecurityElement SearchForChildByTag(String tag)
			{
				if(tag==null){throw new ArgumentNullException("tag");}
				if (_children==null){return null;}
				IEnumerator ienum=_children.GetEnumerator();
				while (ienum.MoveNext_IEnumerator())
					{
						SecurityElement sec=(SecurityElement)ienum.get_Current_IEnumerator();
						if (sec!=null && tag.equals(sec.get_Tag())){return sec;}
					}
				return null;
			}
		/**
		 * Depth-first, with this element checked before its children. A match with null text
		 * yields null, so the search moves on to the next sibling and does not look inside the
		 * match.
		 */
		public String SearchForTextOfTag(String tag)
			{
				String text=null;
				if(tag==null){throw new ArgumentNullException("tag");}
				if (_tag.equals(tag)){return Unescape(_text);}
				if(_children==null){return null;}
				IEnumerator ienum=_children.GetEnumerator();
				while(ienum.MoveNext_IEnumerator())
					{
						SecurityElement sec=(SecurityElement)ienum.get_Current_IEnumerator();
						text=sec.SearchForTextOfTag(tag);
						if (text!=null){return text;}
					}
				return null;
			}
		/**
		 * Like SearchForTextOfTag, but a prefixed tag also matches: 'x:Name' matches 'Name'. An
		 * element with a null tag yields null.
		 */
		public String SearchForTextOfLocalName(String strLocalName)
			{
				String text=null;
				if(strLocalName==null){throw new ArgumentException("strLocalName");}
				if (_tag==null){return null;}
				if (_tag.equals(strLocalName)|| _tag.endsWith(":".concat(String.valueOf(String.valueOf(strLocalName))))){return Unescape(_text);}
				if(_children==null){return null;}
				IEnumerator ienum=_children.GetEnumerator();
				while(ienum.MoveNext_IEnumerator())
					{
						SecurityElement sec=(SecurityElement)ienum.get_Current_IEnumerator();
						text=sec.SearchForTextOfLocalName(strLocalName);
						if (text!=null){return text;}
					}
				return null;
			}	
		/**
		 * Each '&' is decoded once and scanning resumes after the entity, so "&amp;lt;" gives
		 * "&lt;", not "<". An '&' that starts no known entity stays as it is.
		 */
		public static String Unescape(String str)
			{
				if (str==null){return null;}
				int index=0;
				int offset=0;
				String tmp=str;
				StringBuffer buf=null;
				// GetUnescapeSequence uses ptr to pass back the index just past the decoded
				// entity, and tmp is cut there, so decoded output is never scanned again.
				ByrefPtr ptr=new ByrefPtr(offset);
				while(true)
					{
						index=tmp.indexOf('&');
						if(index==-1)
						{
							// Input without '&' comes back as the same instance.
							if (buf==null){return str;}
							StringBuffer bb=buf.append(tmp);
							return bb.toString();
						}
						if (buf==null){buf=new StringBuffer();}
						buf.append(tmp.substring(0,index));
						buf.append(GetUnescapeSequence(tmp,index,0,ptr));
						tmp=tmp.substring((int)ptr.value);
					}
			}
/**
 * The root element starts with no indent.
 */
public String ToString(){return ToString("");}
/**
 * Writes '<', the form prefix, the tag and the attributes, then either a self-closing end or '>',
 * the text, the children indented three more spaces and a closing tag at indentChar. Every call
 * ends with a newline, so each child's string already ends its own line.
 */
private String ToString(String indentChar)
{
StringBuffer buffer=new StringBuffer();
buffer.append(indentChar);
buffer.append('<');
if (this.m_type==1)
{
buffer.append("?");
}
else if (this.m_type==2)
{
buffer.append("!--");
}
buffer.append(this.get_Tag());
if (((this._attributes!=null)&&(this._attributes.get_Count()>0)))
{
SecurityStringPair pair;
buffer.append(' ');
int count=this._attributes.get_Count();
for (int i=0; (i<count); i++)
{
pair=(SecurityStringPair)this._attributes.get_Item(i);
buffer.append(pair.get_Name());
buffer.append("=\"");
buffer.append(pair.get_Value());
buffer.append('"');
// The last attribute gets no separator after it.
if (!(i<(count-1)))
{
continue;
}
if (this.m_type==0)
{
// align following attributes under the first one
buffer.append(environment.get_NewLine());
buffer.append(indentChar);
// For example, tag 'Permission' (10 characters) gives 12 spaces, the width of '<', the tag and the
// space before the first attribute.
for (int pad=(2+this._tag.length()); (pad-->0); )
{
buffer.append(' ');
}
continue;
}
// The '?' and comment forms keep all attributes on one line, separated by single spaces.
buffer.append(' ');
}
}
// No text and no children, or an empty child list, gives the self-closing end that matches m_type.
if (((this.get_Text()==null)&&((this.get_Children()==null)||(this.get_Children().get_Count()==0))))
{
if (this.m_type==1)
{
buffer.append(" ?>");
}
else if (this.m_type==2)
{
buffer.append(" -->");
}
else
{
buffer.append("/>");
}
}
else
{
String childIndent;
buffer.append('>');
// Text follows '>' directly, with no newline before it.
if (this.get_Text()!=null)
{
buffer.append(this.get_Text());
}
if (this.get_Children()!=null)
{
buffer.append(environment.get_NewLine());
childIndent=indentChar+child_indent;
IEnumerator childEnum=this.get_Children().GetEnumerator();
while (childEnum.MoveNext_IEnumerator())
{
SecurityElement child=(SecurityElement)childEnum.get_Current_IEnumerator();
buffer.append(child.ToString(childIndent));
}
}
// With text and no children at the root, this gives '<T>x</T>' on one line.
buffer.append(indentChar);
buffer.append("</");
buffer.append(this.get_Tag());
buffer.append('>');
}
buffer.append(environment.get_NewLine());
return buffer.toString();
}

	}
