/*
 * Fills one public field from a regular-expression match over a text. Reflect builds an instance
 * from a field that carries a MatchAttribute, compiling the pattern and copying the group, capture
 * and repeat settings. Match then takes the string path when the field or its element type is
 * String. Otherwise it takes the class path, where each matched piece of text goes to a nested
 * MatchType that builds an object of the field's type. Array fields gather results from successive
 * matches, and single fields use the first match.
 */
package system.Web.Services.Protocols;

import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Objectpeer;
import system.Reflection.FieldInfo;
import system.Text.RegularExpressions.Capture;
import system.Text.RegularExpressions.Group;
import system.Text.RegularExpressions.Match;
import system.Text.RegularExpressions.Regex;
import system.Text.RegularExpressions.RegexOptions;
import system.Type;
import system.exception;
import system.string;

public class MatchField extends Objectpeer 
{
	public static final String AN_iNET = "system.web.services";
	
	public int capture;
    public FieldInfo fieldInfo;
    public int group;
    public int maxRepeats;
    /**
     * Null when the field or its array element type is String; otherwise it builds element objects
     * from matched text.
     */
    public MatchType matchtype;
    public Regex regex;
    
    public MatchField(){}
    
    /**
     * On a single-valued path, a failed match writes null into the field.
     */
    public void Match(Object o, String text)
    {
    	Object value;
        if (this.matchtype != null)
            value = this.MatchClass(text);
        else
            value = this.MatchString(text);
        this.fieldInfo.SetValue(o, value);
    }

    /**
     * For an array, walks successive matches until one fails or maxRepeats matches have been read,
     * adding every capture of the chosen group as a substring. The limit counts matches, not
     * captures: with maxRepeats 2 and three matches of one capture each, the result holds two
     * strings.
     */
    public Object MatchString(String text)
    {
    	Match match = this.regex.Match(text);
        if (this.fieldInfo.get_FieldType().get_IsArray())
        {
        	arrayList al = new arrayList();
        	int count = 0;
        	
        	for( ; 
        		 (match.get_Success() && (count < this.maxRepeats));
        		 match = match.NextMatch()
        	   ){
        		
                // A group index at or beyond the group count throws instead of giving an empty
                // result.
                if (match.get_Groups().get_Count() <= this.group)
                    throw new exception("match has error!");
                
                Group group = match.get_Groups().get_Item(this.group);
                IEnumerator enumerator = group.get_Captures().GetEnumerator();
                
                while( enumerator.MoveNext_IEnumerator() ){
                    Capture capture = ((Capture) enumerator.get_Current_IEnumerator());
                    al.Add(string.Substring(text, capture.get_Index(), capture.get_Length()));
                }
                
                count++;
            }
            return al.ToArray(Type.GetType("System.String,mscorlib",null));
        }
        // For a single field, a failed match or a group with no captures gives null, and a capture
        // index past the last capture throws.
        if (!match.get_Success())
            return null;
        if (match.get_Groups().get_Count() <= this.group)
        {
            throw new exception("match has error!");
        }
        Group group2 = match.get_Groups().get_Item(this.group);
        
        if (group2.get_Captures().get_Count() <= 0)
            return null;
        
        if (group2.get_Captures().get_Count() <= this.capture)
        {
            throw new exception("not match! ");
        }
        Capture capture2 = group2.get_Captures().get_Item(this.capture);
        return string.Substring(text, capture2.get_Index(), capture2.get_Length());
    }

    /**
     * Walks matches like MatchString, but matchtype turns each captured substring into an object,
     * and the array takes matchtype's type.
     */
    public Object MatchClass(String text)
    {
        Match match = this.regex.Match(text);
        if (this.fieldInfo.get_FieldType().get_IsArray())
        {
        	arrayList list = new arrayList();
            
            int count = 0;
            
            for( ; 
                 (match.get_Success() && (count < this.maxRepeats)); 
                 match = match.NextMatch()
               ){
                
                if (match.get_Groups().get_Count() <= this.group)
                    throw new exception("match has error!");
                
                Group group = match.get_Groups().get_Item(this.group);
                
                IEnumerator enumerator = group.get_Captures().GetEnumerator();
                
                while (enumerator.MoveNext_IEnumerator()) {
                    Capture capture = (Capture) enumerator.get_Current_IEnumerator();
                    list.Add(this.matchtype.Match(string.Substring(text, capture.get_Index(), capture.get_Length())));
                }
                count++;
            }
            return list.ToArray(this.matchtype.get_Type());
        }
        if (!match.get_Success()) return null;
        if (match.get_Groups().get_Count() <= this.group)
        {
            throw new exception("match has error!");
        }
        Group group2 = match.get_Groups().get_Item(this.group);
        // The single case takes the group's whole value, not a capture chosen by the capture
        // setting.
        return this.matchtype.Match(group2.get_Value());
    }

    /**
     * Returns null for a field that is not public or has no MatchAttribute; only the first
     * attribute found is used.
     */
    public static MatchField Reflect(FieldInfo fi)
    {
        if (!fi.get_IsPublic())
        {
            return null;
        }
        Object[] attributes = fi.GetCustomAttributes(Type.GetType("System.Web.Services.Protocols.MatchAttribute,system.web.services", null), false);
        if ((attributes == null) || (attributes.length == 0)){
        	return null;
        }
        MatchAttribute attribute = (MatchAttribute) attributes[0];
        MatchField field = new MatchField();
        
        int ignoreFlag=0;
        if(attribute.get_IgnoreCase()) ignoreFlag=1;
        // Flag bit 1 is added to the options only when the attribute asks to ignore case.
        field.regex = new Regex(attribute.get_Pattern(), new RegexOptions(0x10 | ignoreFlag) );
        
        field.group = attribute.get_Group();
        field.capture = attribute.get_Capture();
        field.maxRepeats = attribute.get_MaxRepeats();
        
        field.fieldInfo = fi;
        
        Type fieldType = fi.get_FieldType();
        int repeats=0;
        
        // a negative limit means one match for a single field, unlimited for an array
        if (field.maxRepeats < 0)
		{
		    if (!fieldType.get_IsArray()){
		    	repeats=1;
		    }else{
		    	repeats=Integer.MAX_VALUE;
		    }
		    field.maxRepeats = repeats;
		}
        
		// Arrays are judged by their element type, so a String[] field also takes the string path.
		// Any other element type gets a MatchType built from its public fields.
		if (fieldType.get_IsArray())
		{
		    fieldType = fieldType.GetElementType();
		}
        
		if (fieldType.get_FullName().equals("System.String"))
		{
		    return field;
		}
        
		field.matchtype = MatchType.Reflect(fieldType);
		
		return field;
		
    }
}
