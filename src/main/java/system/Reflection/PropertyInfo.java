package system.Reflection;

import system.ArgumentException;
import system.Globalization.CultureInfo;
import system.MetaData.MetaDataParser;
import system.Type;

/**
 * Reflection data for one property. Accessors are held as one-based indices into the parser's
 * method table, where 0 means the accessor is absent, and are resolved only when first needed.
 */
public class PropertyInfo extends MemberInfo {
    public static final String AN_iNET = "mscorlib";
    private PropertyAttributes attributes = null;
    private Type propertyType;
    private MethodInfo[] methods = null;
    /**
     * One-based index of the setter in the parser's method table; 0 means there is no setter.
     */
    private int setmethodIndex;
    /**
     * One-based index of the getter in the parser's method table; 0 means there is no getter.
     */
    private int getmethodIndex;

    // constructor
    public PropertyInfo() {
        super();
    }
    public PropertyInfo(MetaDataParser mdParser) {
        super(mdParser);
    }

    public void set_SetMethodIndex(int setindex) {
        this.setmethodIndex = setindex;
    }
    public void set_GetMethodIndex(int getIndex) {
        this.getmethodIndex = getIndex;
    }
    /*
    * Attributes
    */
    public void set_Attributes(long flags) {
        this.attributes = new PropertyAttributes(flags);
    }
    public PropertyAttributes get_Attributes() {
        return this.attributes;
    }

    /*
    * Gets the type of this property.
    */
    public void set_PropertyType(Type type) {
        this.propertyType = type;
    }
    public Type get_PropertyType() {
        return this.propertyType;
    }

    /*
    * Gets a Boolean value indicating whether this property
    * can be read.
    */
    public boolean get_CanRead() {
        return (this.getmethodIndex > 0) ? true : false;
    }

    /*
    * Gets a Boolean value indicating whether this property
    * can be written to.
    */
    public boolean get_CanWrite() {
        return (this.setmethodIndex > 0) ? true : false;
    }

    /*
    * Gets the public and non-public methods of the reflected type,
    * if available.
    * index 0 - GetMethod
    * index 1 - SetMethod
    */
    public MethodInfo[] get_Methods() {
        // The accessor pair is built once and cached. Index changes made after the first call are
        // not seen.
        if(this.methods==null) {
            this.methods=new MethodInfo[2];
            if(this.getmethodIndex!=0) {
                // The stored index is one-based, so a getmethodIndex of 5 reads parser entry 4.
                // The resolved accessor takes this property's declaring type.
                this.methods[0]=this.mdParser.GetMethodArray(this.getmethodIndex-1,1)[0];
                this.methods[0].set_DeclaringType(this.get_DeclaringType());
            }
            if(this.setmethodIndex!=0) {
                this.methods[1]=this.mdParser.GetMethodArray(this.setmethodIndex-1,1)[0];
                this.methods[1].set_DeclaringType(this.get_DeclaringType());
            }
        }
        return this.methods;
    }

    /*
    * Gets a Boolean value indicating whether this property
    * is SpecialName.
    */
    public boolean get_IsSpecialName() {
        // set_Attributes must have been called first, because attributes stays null until then.
        return (this.attributes.value__ & PropertyAttributes.SpecialName.value__)!=0;
    }

    /*
    * Gets the value indicating that this member is a property.
    */
    public MemberTypes get_MemberType() {
        return MemberTypes.Property;
    }

    /*
    * Determines if this PropertyInfo is equal to a given object.
    * Two properties are equal when they are the same object, or when
    * they have the same name, the same property type and the same
    * index parameter types.
    */
    public boolean Equals(Object obj){
        // Equality compares the name, the property type and the index parameter types position by
        // position. The declaring type and the accessors themselves are not compared.
        if (obj==this) return true;
        if(obj instanceof PropertyInfo) {
            final PropertyInfo pi=(PropertyInfo)obj;
            if (this.get_Name().equals(pi.get_Name())
                && this.get_PropertyType().Equals(pi.get_PropertyType())) {
                final ParameterInfo[] param1=this.GetIndexParameters();
                final ParameterInfo[] param2=pi.GetIndexParameters();
                if(param1.length==param2.length) {
                    for(int i=0; i<param1.length; i++)
                        if(!param1[i].get_ParameterType().Equals(param2[i].get_ParameterType()))
                            return false;
                    return true;
                }
            }
        }
        return false;
    }

    /*
    * Returns an array of all the accessors (get/set methods)
    * for this property.
    *
    */
    public MethodInfo[] GetAccessors(boolean nonPublic) {
        int cc=0;
        final MethodInfo get=this.GetGetMethod(nonPublic);
        if(get!=null)
            cc++;
        final MethodInfo set=this.GetSetMethod(nonPublic);
        if(set!=null)
            cc++;

        // With both accessors present the setter comes first and the getter second, which is the
        // reverse of the order in get_Methods.
        if(cc==2) {
            MethodInfo[] methodInfo=new MethodInfo[2];
            methodInfo[0]=set;
            methodInfo[1]=get;
            return methodInfo;
        }
        else if(cc==1) {
            MethodInfo[] methodInfo=new MethodInfo[1];
            if(get!=null) methodInfo[0]=get;
            else methodInfo[0]=set;
            return methodInfo;
        }
        else
            return new MethodInfo[0];
    }

    /*
    * Returns an array of all the accessors (get/set methods)
    * for this property.
    *
    */
    public MethodInfo[] GetAccessors() {
        return this.GetAccessors(false);
    }

    /*
    * Returns the public get accessor for this property.
    *
    */
    public MethodInfo GetGetMethod(boolean nonPublic) {
        // The getter is returned only if it exists, and only if it is public unless nonPublic is
        // true.
        if(this.get_Methods()[0]!=null &&
            (nonPublic || this.get_Methods()[0].get_IsPublic()))
            return this.get_Methods()[0];
        return null;
    }

    /*
    * Returns the public get accessor for this property.
    *
    */
    public MethodInfo GetGetMethod() {
        return this.GetGetMethod(false);
    }

    /*
    * Gets the indexing parameters of the property.
    * If the property takes no indexing parameters, then an array
    * with length = 0 is returned.
    */
    public ParameterInfo[] GetIndexParameters() {
        // Index parameters come from the getter when there is one. Otherwise they come from the
        // setter with its last parameter, the value, dropped. A setter taking (int, string, value)
        // gives 2 index parameters. With neither accessor the result is an empty array.
        MethodInfo mi=this.GetGetMethod(true);
        ParameterInfo[] pis=null;
        int pl=0;
        if(mi!=null) {
            pis=mi.GetParameters();
            pl=pis.length;
        }
        else {
            mi=this.GetSetMethod(true);
            if(mi!=null) {
                pis=mi.GetParameters();
                pl=pis.length-1;
            }
        }

        final ParameterInfo[] res=new ParameterInfo[pl];
        for(int i=0; i<pl; i++)
            res[i]=pis[i];
        return res;
    }

    /*
    * Returns the public set accessor for this property.
    *
    */
    public MethodInfo GetSetMethod(boolean nonPublic) {
        if(this.get_Methods()[1]!=null &&
            (nonPublic || this.get_Methods()[1].get_IsPublic()))
            return this.get_Methods()[1];
        return null;
    }

    /*
    * Returns the public set accessor for this property.
    *
    */
    public MethodInfo GetSetMethod() {
        return this.GetSetMethod(false);
    }

    /*
    * Returns the property value of a specified Object.
    *
    */
    public Object GetValue(Object obj, BindingFlags invokeAttr, Binder binder,
        Object[] index, CultureInfo culture) {
        final MethodInfo get=this.GetGetMethod(true);
        if(get==null)
            throw new ArgumentException("Property Get method was not found.");
        // The index array is passed unchanged as the getter's argument list.
        return get.Invoke(obj, invokeAttr, binder, index, culture);
    }

    /*
    * Returns the property value of a specified Object.
    *
    */
    public Object GetValue(Object obj, Object[] index) {
        final MethodInfo get=this.GetGetMethod(true);
        if(get==null)
            throw new ArgumentException("Property Get method was not found.");
        return get.Invoke(obj, index);
    }

    /*
    * Sets the property value of a specified Object.
    * @param obj The object whose property value will be set.
    * @param value The new aProperty value.
    *
    */
    public void SetValue(Object obj, Object value, BindingFlags invokeAttr, Binder binder,
        Object[] index, CultureInfo culture) {
        // Non-public setters are accepted here as well.
        final MethodInfo set=this.GetSetMethod(true);
        if(set==null)
            throw new ArgumentException("Property set method not found.");
        Object[] par;
        // The value goes after the index arguments to match the setter's parameter order. A null
        // index means the value is the only argument, and index {1, 2} gives {1, 2, value}.
        if(index==null)
            par=new Object []{value};
        else {
            par=new Object[index.length+1];
            for(int i=0; i<index.length; i++)
                par[i]=index[i];
            par[index.length]=value;
        }
        set.Invoke(obj, invokeAttr, binder, par, culture);
    }

    /*
    * Sets the property value of a specified Object.
    * @param obj The object whose property value will be set.
    * @param value The new aProperty value.
    *
    */
    public void SetValue(Object obj, Object value, Object[] index) {
        final MethodInfo set=this.GetSetMethod(true);
        if(set==null)
            throw new ArgumentException("Property set method not found.");
        Object[] par;
        if(index==null)
            par=new Object []{value};
        else {
            par=new Object[index.length+1];
            for(int i=0; i<index.length; i++)
                par[i]=index[i];
            par[index.length]=value;
        }
        set.Invoke(obj, par);
    }

    /*
    * Returns string representation of PropertyInfo
    */
    public String ToString() {
        // Primitive types print by short name and all others by full name. For arrays and other
        // element types the element type decides which, while the printed name stays the outer
        // type's. Any index types follow in brackets, separated by ", ".
        final Type prty=this.get_PropertyType();

        final Type elemty=(prty.get_HasElementType())? prty.GetElementType():prty;

        String result=""+((elemty.get_IsPrimitive())?
            prty.get_Name():prty.get_FullName())+" "+this.get_Name();

        final ParameterInfo[] pi=this.GetIndexParameters();
        if(pi.length>0) {
            result=result+" [";
            for(int i=0; i<pi.length; i++) {
                if(i>0) result=result+", ";
                final Type paramty=pi[i].get_ParameterType();
                final Type paramelemty=(paramty.get_HasElementType())? paramty.GetElementType():paramty;
                result=result+((paramelemty.get_IsPrimitive())?
                    paramty.get_Name():paramty.get_FullName());
            }
            result=result+"]";
        }
        return result;
    }
}
