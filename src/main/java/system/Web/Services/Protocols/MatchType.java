/*
 * Builds an object of a given type from text by running each of its matchable fields against the
 * same text. Reflect gathers a MatchField for every public field that carries a MatchAttribute,
 * and such a field can itself reflect a nested MatchType. Match creates a fresh instance and lets
 * each field fill itself in.
 */
package system.Web.Services.Protocols;

import java.util.Vector;

import system.Collections.arrayList;
import system.Reflection.FieldInfo;
import system.Type;
import system.exception;

public class MatchType
{
    private MatchField[] fields;
    private Type type;
    
    public static final String AN_iNET = "system.web.services";
    
    public MatchType()
    {
        this.fields = null;
        this.type = null;
    }
    
    public Object Match(String text)
    {
        Object instance = null;
        
        try{
        	// Needs a public no-argument constructor; a failure to create the instance is
        	// swallowed, leaving instance null.
        	instance = this.type.get_Class().newInstance();
        }
        catch(Exception e){
        }

        int count = this.fields.length;
        
        for(int i = 0; i < count; i++)
        	this.fields[i].Match(instance, text);
        	
        return instance;
    }

    public static MatchType Reflect(Type type)
    {
    	try{
        MatchType type2 = new MatchType();
        type2.type = type;

        FieldInfo[] fields = type.GetFields();
        arrayList list = new arrayList();
        
        Vector al=new Vector();
        
        for (int i = 0; i < fields.length; i++)
        {
        	MatchField field = MatchField.Reflect(fields[i]);
            // Fields that are not public or have no attribute are dropped, so the array may be
            // empty; the order follows GetFields.
            if (field != null) al.add(field);
        }
        MatchField[] arr=new MatchField[al.size()];
        al.copyInto(arr);
        type2.fields=arr;
        return type2;
        }
        catch(Exception e){
        	e.printStackTrace();
        	throw new exception(e);
        }
    }

    public Type get_Type()
    {
        return this.type;
    }

}
