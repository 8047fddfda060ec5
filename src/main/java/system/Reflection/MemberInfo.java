/*
 * Base reflection record for a named member: it holds the member's declaring and reflected types
 * and reads custom attributes lazily from a MetaDataParser using a stored token. All attribute
 * queries share one cached array, filled on first use, or an empty array when no parser was
 * supplied. The ICustomAttributeProvider methods forward to the plain-named versions.
 */
package system.Reflection;

import java.lang.reflect.Array;

import system.ArgumentNullException;
import system.MetaData.MetaDataParser;
import system.Objectpeer;
import system.Type;

public class MemberInfo extends Objectpeer implements ICustomAttributeProvider {
    public static final String AN_iNET = "mscorlib";

    public Type declaringType;
    public String name;
    protected Type reflectedType;

    /**
     * Null until the first attribute query and never refilled after that, so SetCustomAttributes
     * must be called before any query to take effect.
     */
    private Object[] customAttributes = null;
    protected MetaDataParser mdParser = null;
    private int customAttrsToken;
    public MemberInfo(MetaDataParser mdParser) {
        this.mdParser = mdParser;
    }
    public MemberInfo() {
    }
    public void set_DeclaringType(Type decType) {
        declaringType = decType;
    }
    public Type get_DeclaringType() {
        return declaringType;
    }
    public MemberTypes get_MemberType() {
        MemberTypes members = new MemberTypes();
        return members;
    }
	public void set_Name(String name) {
		this.name = name;
	}
    public String get_Name() {
        return name;
    }
    public void set_ReflectedType(Type refType) {
        reflectedType = refType;
    }
    /**
     * Falls back to the declaring type and keeps it, so a later set_DeclaringType does not change
     * the reflected type unless set_ReflectedType is also called.
     */
    public Type get_ReflectedType() {
        if(reflectedType == null) {
            reflectedType = declaringType;
        }
        return reflectedType;
    }
    public void SetCustomAttributes(int customToken) {
        customAttrsToken = customToken;
    }
    /**
     * The inherit flag is not consulted. Returns a clone so callers cannot modify the cached
     * array.
     */
    public Object[] GetCustomAttributes(boolean inherit) {
        if (customAttributes == null) {
            customAttributes = mdParser == null ? new Object[0] : mdParser.GetCustomAttributes(customAttrsToken);
        }
        return customAttributes.clone();
    }

    @Override
    public Object[] GetCustomAttributes_ICustomAttributeProvider(boolean inherit) {
        return GetCustomAttributes(inherit);
    }

    /**
     * Keeps the attributes whose class attributeType accepts via IsAssignableFrom and returns them
     * in an array whose Java element type is attributeType's class. For example, three cached
     * attributes with one match give a one-element array. An exception during matching is printed,
     * and the matches found so far are returned.
     */
    public Object[] GetCustomAttributes(Type attributeType, boolean inherit) {
        if (attributeType == null) {
            throw new ArgumentNullException("attributeType");
        }
        if (customAttributes == null) {
            customAttributes = mdParser == null ? new Object[0] : mdParser.GetCustomAttributes(customAttrsToken);
        }
        int len = customAttributes.length;
        
        if (len > 0) {
        	Object[] newObj = new Object[len];
        	int matchCount=0;
        	try{
	            for(int i = 0; i < len; i++) {
	            	if(attributeType.IsAssignableFrom(customAttributes[i].getClass())) {
	            		newObj[matchCount++] = customAttributes[i];
	            	}
	            }
        	}catch(Throwable th) {
        		th.printStackTrace();
        	}
        	Object[] obj = (Object[]) Array.newInstance(attributeType.get_Class(), matchCount);
        	for(int i=0;i<matchCount;i++) { obj[i] = newObj[i];}
            return obj;        	
        }
        else {
            return (Object[]) Array.newInstance(attributeType.get_Class(), 0);        	
        }
    }

    public Object[] GetCustomAttributes_ICustomAttributeProvider(Type attributeType, boolean inherit) {
        return GetCustomAttributes(attributeType, inherit);
    }
    /**
     * Returns true at the first cached attribute assignable to attributeType; inherit is ignored.
     */
    public boolean IsDefined(Type attributeType, boolean inherit) {
        if (attributeType == null) {
            throw new ArgumentNullException();
        }
        if (customAttributes == null) {
            customAttributes = mdParser == null ? new Object[0] : mdParser.GetCustomAttributes(customAttrsToken);
        }
        int len = customAttributes.length;
        for (int i = 0; i < len; i++) {
			if(attributeType.IsAssignableFrom(customAttributes[i].getClass())) {
				return true;
			}
        }
        return false;
    }

    @Override
    public boolean IsDefined_ICustomAttributeProvider(Type attributeType, boolean inherit) {
        return IsDefined(attributeType, inherit);
    }
    public String ToString() {
        return get_Name();
    }
}
