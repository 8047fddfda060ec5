/*
 * Scans a string for patterns that start markup or script. IsDangerousString finds the next
 * character from startingChars and treats '<' followed by a letter or '!', and "&#", as dangerous
 * directly. Letter candidates go to helper checks for "on…=", "script:" and "expression(". The
 * first hit returns true with its index in result.value. Otherwise the scan resumes one past the
 * candidate; when it runs out, it returns false with the last examined candidate index, or 0 if
 * there was none.
 */
package system.Web;

import system.Char;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.string;

import utils.ByrefPtr;

public class CrossSiteScriptingValidation extends Objectpeer
{
    public static final String AN_iNET="system.web";

    public static boolean IsAtoZ(char c)
    {
        if(c>='a'&&c<='z')return true;
        if(c>='A'&&c<='Z')return true;
        return false;
    }

    /**
     * Called at an 'o' or 'O'. Matches "on" not preceded by a letter, then any letters, optional
     * whitespace and '='. In "x onclick = y", the 'o' at 2 passes and the scan reaches '=', giving
     * true. "lemon=" fails because 'm' precedes the 'o'.
     */
    public static boolean IsDangerousOnString(String s, int index)
	{
            if((s.charAt(index + 1)!='n')&&(s.charAt(index+1)!='N'))return false;
        if((index > 0)&&IsAtoZ(s.charAt(index - 1)))return false;
        int length = s.length();
        index=index+2;
        for(;index<length&&IsAtoZ(s.charAt(index));index++)
        {
        }
        for(;index<length&&Char.IsWhiteSpace(s.charAt(index));index++)
        {
        }
        if(index>=length)return false;
        return s.charAt(index)=='=';
    }

    public static boolean IsDangerousScriptString(String s,int index)
    {
	int length=s.length();
	// Needs index+6 to be a valid position, so at least one character must follow "script"; a
	// string ending in "script" is rejected.
	if(index+6>=length)return false;
	if(((s.charAt(index+1)!='c')&&(s.charAt(index+1)!='C')) || ((s.charAt(index+2)!='r')&&(s.charAt(index+2)!='R')) || ((s.charAt(index+3)!='i')&&(s.charAt(index+3)!='I')) || ((s.charAt(index+4)!='p')&&(s.charAt(index+4)!='P')) || ((s.charAt(index+5)!='t')&&(s.charAt(index+5)!='T')))
	   return false;
        index=index+6;
	for(;index<length&&Char.IsWhiteSpace(s.charAt(index));index++)
        {
        }
        if(index>=length)return false;
	// Whitespace between "script" and the colon is allowed, so "Script :" matches.
	return s.charAt(index)==':';
    }

    public static boolean IsDangerousExpressionString(String s,int index) 
    {
	// Requires the eleven characters of "expression(" to fit from index. The 'x' is checked first,
	// then "pression(" is compared ignoring case.
	if(index+10>=s.length())return false;
	if((s.charAt(index+1)!='x') && (s.charAt(index+1)!='X'))return false;
	return string.Compare(s,index+2,"pression(",0,9,true,CultureInfo.get_InvariantCulture())==0;
    }

    public static boolean IsDangerousString(String s, int matchIndex, ByrefPtr result)
	{
            int pos=0;
	int index = 0;
	char c;
	// The matchIndex argument is overwritten at once; the found index leaves the method only
	// through result.value.
	matchIndex=0;
	pos=0;
            for(;;)
	{	    
	    index=string.IndexOfAny(s,startingChars,pos);
            if(index<0)
	    {		
                result.value=matchIndex;
		return false;
	    }
	    // A candidate in the last position has no following character to inspect, so the scan ends
	    // with false. This also keeps the helpers' index+1 reads in range.
	    if(index==s.length()-1)
            {
		result.value=matchIndex;
		return false;
	    }
            matchIndex=index;
	    c=s.charAt(index);
	    switch(c)
		{
                    case '&':
			// "&#" counts as dangerous on its own; for example, "a&#60;" returns true with index
			// 1.
			if(s.charAt(index+1)=='#')
			    {
                                result.value=matchIndex;
				return true;
                            }
			break;		    
		    case '<':
			if(IsAtoZ(s.charAt(index+1))||(s.charAt(index+1)=='!'))
                        {
			    result.value=matchIndex;
			    return true;
			}
			break;
		    case 'e':		    
		    case 'E':
			if(IsDangerousExpressionString(s,index))
			{			    
			    result.value=matchIndex;
                            return true;
			}
			break;
		    case 'o':			
		    case 'O':
			if(IsDangerousOnString(s,index))
                        {
			    result.value=matchIndex;
			    return true;
			}
			break;
		    case 's':		
		    case 'S':
			if(IsDangerousScriptString(s,index))
			{			    
			    result.value=matchIndex;
			    return true;
			}
                        break;
		}
            // Resuming one past the candidate means no later candidate is skipped, even one inside
            // a rejected match.
            pos=index+1;
	}
	}

    /**
     * Every character that can start a checked pattern, with letters given in both cases.
     */
    public static char[] startingChars=new char[]{'<', '&', 'o', 'O', 's', 'S', 'e', 'E'};
}
