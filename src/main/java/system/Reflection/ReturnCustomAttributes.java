package system.Reflection;

import java.lang.reflect.Array;

import system.ArgumentNullException;
import system.Objectpeer;
import system.Type;

/*
* CustomAttribute of Method Return Value
*
*/
public class ReturnCustomAttributes extends Objectpeer implements ICustomAttributeProvider {
    /**
     * Attributes on a method's return value. They are read from the method's metadata parser using
     * its return-attribute token and cached in customattrs on first use, so method must be set
     * before any lookup.
     */
    public static final String AN_iNET = "mscorlib";
    public MethodInfo method;
    public Object[] customattrs;

    // constructor
    public ReturnCustomAttributes() {
    }
    public ReturnCustomAttributes(MethodInfo mi) {
        this.method=mi;
    }

    /*
    * Returns an array of custom attributes identified by Type
    *
    */
    public Object[] GetCustomAttributes(Type attributeType, boolean inherit) {
        if(this.customattrs==null) {
            this.customattrs=this.method.mdParser.GetCustomAttributes(this.method.get_RetcustomAttrsToken());
        }
        final int len=this.customattrs.length;
        if (len > 0) {
            // Matches are first gathered in a buffer sized for every attribute. They are then
            // copied into an array whose runtime component type is attributeType's class, so
            // callers can cast the result to that array type. With 3 attributes of which 2 match,
            // the result has length 2.
            Object[] newObj=new Object[len];
            int matchCount=0;
            for(int i=0; i<len; i++) {
                // The match tests assignability from each attribute's runtime class, so subclasses
                // of attributeType also match.
                if(attributeType.IsAssignableFrom(this.customattrs[i].getClass()))
                    newObj[matchCount++]=this.customattrs[i];
            }
            Object[] obj=(Object[]) Array.newInstance(attributeType.get_Class(),matchCount);
            for(int i=0; i<matchCount; i++)
                obj[i]=newObj[i];

            return obj;
        }
        // With no attributes at all, the result is still an empty array of attributeType's class.
        return (Object[]) Array.newInstance(attributeType.get_Class(),0);

    }

    /*
    * Returns an array of custom attributes identified by Type
    *
    */
    public Object[] GetCustomAttributes_ICustomAttributeProvider(Type attributeType, boolean inherit) {
        return this.GetCustomAttributes(attributeType, inherit);
    }

    /*
    * Returns an array of custom attributes.
    *
    */
    public Object[] GetCustomAttributes(boolean inherit) {
        if(this.customattrs==null) {
            this.customattrs=this.method.mdParser.GetCustomAttributes(this.method.get_RetcustomAttrsToken());
        }
        // The cached array itself is returned, so changes made by a caller show up in later
        // lookups.
        return this.customattrs;
    }

    /*
    * Returns an array of custom attributes.
    *
    */
    public Object[] GetCustomAttributes_ICustomAttributeProvider(boolean inherit) {
        return this.GetCustomAttributes(inherit);
    }

    /*
    * Validates the attribute type; the attributes themselves are not
    * looked up and the inherit flag is returned.
    *
    */
    public boolean IsDefined(Type attributeType, boolean inherit) {
        if (attributeType == null) {
            throw new ArgumentNullException("attributeType");
        }
        return inherit;
    }

    /*
    * Checks if custom attributes of the specified Type are defined.
    *
    */
    public boolean IsDefined_ICustomAttributeProvider(Type attributeType, boolean inherit) {
        return this.IsDefined(attributeType, inherit);
    }

}
