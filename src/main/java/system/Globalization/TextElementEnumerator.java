/*
 * Steps through a string's text elements between startIndex and the inclusive endIndex, using
 * StringInfo.GetNextTextElementLen for each element's length. index points just past the current
 * element, so the current element is the nextTextElementLen chars before it. An index equal to
 * startIndex marks the state before the first MoveNext or after Reset.
 */
package system.Globalization;

public class TextElementEnumerator extends system.Objectpeer implements system.Collections.IEnumerator
{
	public static final String AN_iNET = "mscorlib";
	
	public int index;
	public int nextTextElementLen = 0;
	public int startIndex;
	public int endIndex;
	
	public String str;
	
	public TextElementEnumerator()
	{
		
	}
	
	public TextElementEnumerator(String str, int startIndex, int endIndex)
	{
		this.str = str;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.index = startIndex;
	}

	public final boolean MoveNext()
	{
		// After the last element, index passes endIndex and the last element stays readable.
		if(index > endIndex)
		{
			return false;
		}
		nextTextElementLen = system.Globalization.StringInfo.GetNextTextElementLen(str, index, endIndex);
		index = index + nextTextElementLen;
		return true;
	}

	//IEnumerator
	public final boolean MoveNext_IEnumerator()
	{
		return MoveNext();
	}

	public final Object get_Current()
	{
		return GetTextElement();
	}
	
	//IEnumerator
	public final Object get_Current_IEnumerator()
	{
		return get_Current();
	}
	
	public String GetTextElement()
	{
		if(index == startIndex)
		{
			throw new system.InvalidOperationException("Enumeration has not started. Call MoveNext.");
		}
		// For example, index 3 with length 2 gives the chars at 1 and 2.
		return str.substring(index - nextTextElementLen, index);
	}
	
	public int get_ElementIndex()
	{
		if(index == startIndex)
		{
			throw new system.InvalidOperationException("Enumeration has not started. Call MoveNext.");
		}
		return index - nextTextElementLen;
	}

	public final void Reset()
	{
		index = startIndex;
		nextTextElementLen = 0;
	}

	//IEnumerator
	public final void Reset_IEnumerator()
	{
		Reset();
	}

}
