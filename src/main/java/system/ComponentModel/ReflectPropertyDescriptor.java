/*
 * Describes one property of a component type and reads, writes, resets and decides serialization
 * for it by reflecting on accessor methods derived from the property name. Values are read through
 * a "get_" plus name method and written through the setter of the matching PropertyInfo. Reset and
 * serialize decisions first check for a DefaultValueAttribute, then for optional "Reset" plus name
 * and "ShouldSerialize" plus name methods located with MemberDescriptor.FindMethod, and in some
 * paths for an AmbientValueAttribute. The Extender methods follow the same rules but invoke on the
 * provider returned by MemberDescriptor.GetInvokee and pass the component as an argument.
 * defaultValue, ambientValue, resetMethod and shouldSerializeMethod are overwritten by each call
 * that consults them.
 */
package system.ComponentModel;

import java.lang.reflect.Method;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Attribute;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.EventArgs;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Reflection.BindingFlags;
import system.Reflection.EventInfo;
import system.Reflection.MemberInfo;
import system.Reflection.MethodInfo;
import system.Reflection.PropertyInfo;
import system.Reflection.TargetInvocationException;
import system.SR;
import system.Type;
import system.eventHandler;
import system.exception;
import system.string;

// PropertyDescriptor for properties on a class implemented using reflection.
public final class ReflectPropertyDescriptor extends PropertyDescriptor
{
    
    public static final String AN_iNET = "system";
    
    /**
     * Shared zero-length parameter list used to look up Reset and ShouldSerialize methods that
     * take no receiver argument; it is only passed along, never written.
     */
    private static Type[] argsNone = new Type[0];   
    /**
     * Identity sentinel meaning "no DefaultValueAttribute or AmbientValueAttribute found",
     * compared with != so that an attribute whose value is null still counts as present.
     */
    private static Object noValue = new Object();
    
    private Type componentClass;
    private Type type;
    /**
     * Recomputed from the current attributes by every reset and serialize method before use,
     * holding noValue when the attribute is absent; the merge constructor seeds it too.
     */
    private Object defaultValue;
    private Object ambientValue;
    /**
     * Resolved lazily by name from componentClass on the first get or set lookup and reused
     * afterwards; the merge constructor may copy it from an older descriptor.
     */
    private PropertyInfo propInfo;
    private MethodInfo getMethod;
    private MethodInfo setMethod;
    private MethodInfo shouldSerializeMethod;
    private MethodInfo resetMethod;
    
    private EventInfo realChangedEventInfo;
    /**
     * When non-null, Reset and ShouldSerialize lookups expect this type as their single parameter,
     * and GetValue and CanResetValue return null and false at once.
     */
    private Type receiverType;
    /**
     * Java class of system.eventHandler, loaded on the first AddValueChanged call and reused to
     * look up add_<Name>Changed methods.
     */
    static Class eventHandlerClass;

    /**
     * Leaves every field null, including componentClass and type; methods that reach
     * componentClass need it set before use.
     */
    public ReflectPropertyDescriptor(){}

    // Creates a property descriptor from a normal property
    public ReflectPropertyDescriptor(Type compClass, String name, Type objType,Attribute[] Attributes)
    {
        super(name, Attributes);
        Object[] objArray = null;

        if (objType == null)
        {
            objArray = new Object[1];
            objArray[0] = name;
            throw new ArgumentException(SR.GetString("ErrorInvalidPropertyType", objArray));
        }
        if (compClass == null)
        {
            objArray = new Object[1];
            objArray[0] = "componentClass";
            throw new ArgumentException(SR.GetString("InvalidNullArgument", objArray));
        }
        this.type = objType;
        this.componentClass = compClass;
    }

    // This constructor takes a previous property descriptor PropertyDescriptor, then merges
    // in extra attributes.
    public ReflectPropertyDescriptor(Type compClass, PropertyDescriptor oldReflectPropertyDescriptor,Attribute[] Attributes) {
        super(oldReflectPropertyDescriptor, Attributes);
        this.componentClass = compClass;
        this.type = oldReflectPropertyDescriptor.get_PropertyType();
        if (compClass == null)
        {
            Object[] objArray = new Object[1];
            objArray[0] = "componentClass";
            throw new ArgumentException(SR.GetString("InvalidNullArgument", objArray));
        }
        if (oldReflectPropertyDescriptor instanceof ReflectPropertyDescriptor)
        {
            ReflectPropertyDescriptor descr = (ReflectPropertyDescriptor) oldReflectPropertyDescriptor;
            if (descr.get_ComponentType().equals(compClass))
            {
                this.propInfo = descr.propInfo;
                this.getMethod = descr.getMethod;
                this.setMethod = descr.setMethod;
                this.shouldSerializeMethod = descr.shouldSerializeMethod;
                this.resetMethod = descr.resetMethod;
                this.defaultValue = descr.defaultValue;
                this.ambientValue = descr.ambientValue;
            }
            // Entries are scanned in array order, so when two DefaultValueAttributes are passed,
            // for example 1 and then 2, defaultValue ends as 2.
            if (Attributes != null)
            {
            	Attribute[] attrArray = Attributes; 
                             
                for(int index = 0;index < attrArray.length; index++)
                {
                	Attribute attr = attrArray[index];
                    if (attr instanceof DefaultValueAttribute)
                    {
                        this.defaultValue = ((DefaultValueAttribute) attr).get_Value();
                    }
                    else if (attr instanceof AmbientValueAttribute)
                    {
                         this.ambientValue = ((AmbientValueAttribute) attr).get_Value();
                    }
                }
            }
        }
    }
    
    // Returns the type of component this property is bound to.
    public Type get_ComponentType()
    {
        return this.componentClass;
    }

    /**
     * Each call with a null receiverType repeats the lookup. The PropertyInfo getter, including a
     * non-public one, must exist or an InvalidOperationException is thrown. getMethod is then
     * replaced by the public zero-argument "get_" plus name method found on the component's Java
     * class, and a missing one throws ArgumentException. With a non-null receiverType the cached
     * getMethod is returned unchanged, possibly null.
     */
    private MethodInfo get_GetMethodValue()
    {
        if (this.receiverType == null)
        {
            if (this.propInfo == null)
            {
                this.propInfo = this.componentClass.GetProperty(this.get_Name());
            }
            if (this.propInfo != null)
            {
                this.getMethod = propInfo.GetGetMethod(true);
            }
            if (this.getMethod == null)
            {
                Object[] objArray = new Object[1];
                // Builds "FullName.Name" for the message; for a component type A.B and property
                // Size the argument is "A.B.Size".
                objArray[0] = String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(this.componentClass.get_FullName())))).append(".").append(this.get_Name())));
                throw new InvalidOperationException(SR.GetString("ErrorMissingPropertyAccessors", objArray));
            }
            
        	java.lang.Class[] emptyTypes = new java.lang.Class[0];
            this.getMethod = MethodInfo.GetMethodInfo(this.componentClass.get_Class(), "get_" + String.valueOf(this.get_Name()),emptyTypes);
            if (this.getMethod == null)
            {
                Object[] objArray = new Object[1];
                objArray[0] = this.get_Name();
                throw new ArgumentException(SR.GetString("ErrorMissingPropertyAccessors", objArray));
            }
        }
        return this.getMethod;
    }

    // Returns true if this property is read-only.
    public boolean get_IsReadOnly()
    {
        if (componentClass != null)
        {
            try
            {
            	// A null parameter-type array is treated by getMethod as an empty one, so only the
            	// zero-argument getter matches.
            	Method meth = this.componentClass.get_Class().getMethod("get_"+this.get_Name(), null); 
                try
                {
                	Class[] args = {meth.getReturnType()};
                    this.componentClass.get_Class().getMethod("set_"+this.get_Name(), args);
                }
                catch (NoSuchMethodException exp)
                {
                    return true;
                }
            }
            catch (Exception exception2)
            {
            }
        }
        return false;
    }

     /// Returns the type of the property.
    public Type get_PropertyType()
    {
        return this.type;
    }

    /**
     * With a null receiverType, a PropertyInfo found by name decides the result: its setter,
     * non-public included, is returned and may be null for a get-only property, which
     * FillAttributes turns into ReadOnlyAttribute.Yes. Only when no PropertyInfo exists does it
     * fall back to FindMethod for a void "set_" plus name method taking receiverType and type. A
     * non-null receiverType returns the cached setMethod.
     */
    private MethodInfo get_SetMethodValue()
    {
        if (this.receiverType == null)
        {
            if (this.propInfo == null)
            {
                this.propInfo = this.componentClass.GetProperty(this.get_Name());
            }
            if (propInfo != null)
            {
                this.setMethod = propInfo.GetSetMethod(true);
                return this.setMethod;
            }
            
        	Type[] paramTypes = new Type[] {this.receiverType, this.type};             
            this.setMethod = MemberDescriptor.FindMethod(this.componentClass, "set_" + this.get_Name(), paramTypes, Type.GetType("System.Void,mscorlib", null));
        }
        return this.setMethod;
    }

    
    // Adds the given value change handler to the component.
    public void AddValueChanged(Object component, eventHandler handler)
    {
        if (component == null)
        {
            throw new ArgumentNullException("component");
        }
        if (handler == null)
        {
            throw new ArgumentNullException("handler");
        }
        
        
        try
        {
            // Attempt to use a PropertyName+Changed event.
            Class[] Types = new Class[] { (eventHandlerClass != null) ? eventHandlerClass : (eventHandlerClass = loadClass("system.eventHandler")) };
            Method meth = this.get_ComponentType().get_Class().getMethod("add_" + this.get_Name() +"Changed",Types);
            Object[] object = new Object[]{handler}; 
            meth.invoke(component, object);
        }
        catch (Exception exception1)
        {
       	    // If there is no event, just use the base class's behavior.
            super.AddValueChanged((Objectpeer) component, handler);
        }   
    }

    /**
     * Decision order: with a DefaultValueAttribute, the value is resettable exactly when the
     * provider-read value differs, so default 0 with value 5 gives true and value 0 gives false.
     * Without one, a Reset<Name> method must exist or the result is false. If it exists and
     * ShouldSerialize<Name> also exists, that method's result is returned; a missing method or one
     * that throws the library exception gives true.
     */
    public boolean ExtenderCanResetValue(IExtenderProvider provider, Object component) {
        MethodInfo info = null;
        Attribute attr = this.get_Attributes().get_Item(Type.GetType("System.ComponentModel.DefaultValueAttribute,system",null));
        if (attr != null)
        {
            // Re-read from the attributes on every call, so attributes changed after construction
            // take effect.
            this.defaultValue = ((DefaultValueAttribute) attr).get_Value();
        }
        else
        {
            this.defaultValue = noValue;
        }
        if(this.defaultValue != noValue)
        {
            return !Objectpeer.Equals(this.defaultValue, this.ExtenderGetValue(provider, component));
        }
        Type[] paramTypes;
        if (this.receiverType == null)
        {
            paramTypes = ReflectPropertyDescriptor.argsNone;
        }
        else
        {
            Type[] receiverParamTypes = new Type[] {this.receiverType};
            paramTypes = receiverParamTypes;
        }
        this.resetMethod = MemberDescriptor.FindMethod(this.componentClass, "Reset" + this.get_Name(), paramTypes, Type.GetType("System.Void,mscorlib", null),false);
        info = this.resetMethod;
        if (info != null)
        {
            if (this.receiverType == null)
            {
                paramTypes = ReflectPropertyDescriptor.argsNone;
            }
            else
            {
                Type[] receiverParamTypes = new Type[] {this.receiverType};
                paramTypes = receiverParamTypes;
            }
            this.shouldSerializeMethod = MemberDescriptor.FindMethod(this.componentClass, "ShouldSerialize" + this.get_Name(), paramTypes, Type.GetType("System.Boolean,mscorlib", null),false);
            info = null;
            info = this.shouldSerializeMethod;
            if (info != null)
            {
                try
                {
                    // The object MemberDescriptor.GetInvokee returns for componentClass becomes
                    // the invocation target, and the component travels as the only argument.
                    provider = (IExtenderProvider) MemberDescriptor.GetInvokee(this.componentClass, provider);
                
                	Object[] objArray = new Object[1];
                    objArray[0] = component;
                    // Only a result equal to true counts as true; throwables other than the
                    // library's exception type are not caught here and propagate.
                    return system.BOolean.Equals(true, info.Invoke(provider, objArray));
                }
                catch (exception exception1)
                {
                }
            }
            return true;
        }
        return false;
    }

    public Type ExtenderGetType(IExtenderProvider provider) {
        return this.get_PropertyType();
    }

    /**
     * A null provider yields null without any reflection; otherwise the getter is invoked on the
     * resolved provider with the component as its single argument.
     */
    public Object ExtenderGetValue(IExtenderProvider provider, Object component) {
        if (provider != null)
        {
            provider = (IExtenderProvider) MemberDescriptor.GetInvokee(this.componentClass, provider);
            Object[] objArray = new Object[1];
            objArray[0] = component;
            return this.get_GetMethodValue().Invoke(provider, objArray);
        }
        return null;
    }

    /**
     * Up to three writes happen in sequence: the default value, then the ambient value, then the
     * Reset<Name> method on the provider. With default 1 and ambient 2 the property is left at 2
     * unless the Reset method changes it. The Reset method is looked up again after GetSite and
     * GetInvokee and is called only when both lookups find it.
     */
    public void ExtenderResetValue(IExtenderProvider provider, Object component, PropertyDescriptor notifyDesc) {
    	Attribute attr = this.get_Attributes().get_Item(Type.GetType("System.ComponentModel.DefaultValueAttribute,system",null));
        if (attr != null)
        {
            this.defaultValue = ((DefaultValueAttribute) attr).get_Value();
        }
        
        else
        {
            this.defaultValue = noValue;
        }
        if (this.defaultValue != noValue)
        {
            this.ExtenderSetValue(provider, component, this.defaultValue, notifyDesc);
        }
        Type[] paramTypes;

        attr = this.get_Attributes().get_Item(Type.GetType("System.ComponentModel.AmbientValueAttribute,system",null));
        if (attr != null)
        {
            this.ambientValue = ((AmbientValueAttribute) attr).get_Value();
        }
        
        else
        {
            this.ambientValue = noValue;
        }
        if (this.ambientValue != noValue)
        {
            this.ExtenderSetValue(provider, component, this.ambientValue, notifyDesc);
        }
        
        if (this.receiverType == null)
        {
            paramTypes = ReflectPropertyDescriptor.argsNone;
        }
        else
        {
            Type[] receiverParamTypes = new Type[] {this.receiverType};
            paramTypes = receiverParamTypes;
        }
        this.resetMethod = MemberDescriptor.FindMethod(this.componentClass, "Reset" + this.get_Name(), paramTypes, Type.GetType("System.Void,mscorlib", null),false);
        if (this.resetMethod != null)
        {
        	MemberDescriptor.GetSite(component);
            provider = (IExtenderProvider) MemberDescriptor.GetInvokee(this.componentClass, provider);

            if (this.receiverType == null)
            {
                paramTypes = ReflectPropertyDescriptor.argsNone;
            }
            else
            {
                Type[] receiverParamTypes = new Type[] {this.receiverType};
                paramTypes = receiverParamTypes;
            }
            this.resetMethod = MemberDescriptor.FindMethod(this.componentClass, "Reset" + this.get_Name(),paramTypes, Type.GetType("System.Void,mscorlib", null),false);
            if (this.resetMethod != null)
            {
            	Object[] objArray = new Object[1];
        		objArray[0] = component;
                this.resetMethod.Invoke(provider, objArray);
            }
        }
    }

    /**
     * A null provider makes this a silent no-op. The GetSite result is discarded. The setter
     * receives the component and the value in that order, and a missing setter means nothing is
     * written.
     */
    public void ExtenderSetValue(IExtenderProvider provider, Object component, Object value, PropertyDescriptor notifyDesc) {
        if (provider != null)
        {
        	MemberDescriptor.GetSite(component);
            provider = (IExtenderProvider) MemberDescriptor.GetInvokee(this.componentClass, provider);
            if (this.get_SetMethodValue() != null)
            {
            	Object[] objArray = new Object[2];
                objArray[0] = component;
                objArray[1] = value;
                this.get_SetMethodValue().Invoke(provider, objArray);
            }
        }
    }

    /**
     * Read-only check uses componentClass's own get_ and set_ methods. For a read-only property,
     * ShouldSerialize<Name> decides; if it is missing or throws the library exception, the value
     * is persisted only when the attributes contain
     * DesignerSerializationVisibilityAttribute.Content. For a writable one, a
     * DefaultValueAttribute means persist when the provider value differs, as with default 0 and
     * value 3 giving true. Otherwise the ShouldSerialize method decides, and true is returned
     * without it.
     */
    public boolean ExtenderShouldSerializeValue(IExtenderProvider provider, Object component) {
        provider = (IExtenderProvider) MemberDescriptor.GetInvokee(this.componentClass, provider);
        if (this.get_IsReadOnly())
        {
            Type[] paramTypes;
            if (this.receiverType == null)
            {
                paramTypes = ReflectPropertyDescriptor.argsNone;
            }
            else
            {
                Type[] receiverParamTypes = new Type[] {this.receiverType};
                paramTypes = receiverParamTypes;
            }
            
            this.shouldSerializeMethod =MemberDescriptor.FindMethod(this.componentClass, "ShouldSerialize" + this.get_Name(), paramTypes, Type.GetType("System.Boolean,mscorlib", null),false);
            if (this.shouldSerializeMethod != null)
            {
                try
                {
                	Object[] objArray = new Object[1];
                    objArray[0] = component;
                	return system.BOolean.Equals(true, shouldSerializeMethod.Invoke(provider, objArray));
                }
                catch (exception exception1)
                {
                }
            }
            return this.get_Attributes().Contains(DesignerSerializationVisibilityAttribute.Content);
        }
        Attribute attr = this.get_Attributes().get_Item(Type.GetType("System.ComponentModel.DefaultValueAttribute,system",null));
        
        if (attr != null)
        {
            this.defaultValue = ((DefaultValueAttribute) attr).get_Value();
        }
        else
        {
            this.defaultValue = noValue;
        }
        if (this.defaultValue == noValue)
        {
           Type[] paramTypes;
           if (this.receiverType == null)
           {
               paramTypes = ReflectPropertyDescriptor.argsNone;
           }
           else
           {
               Type[] receiverParamTypes = new Type[] {this.receiverType};
               paramTypes = receiverParamTypes;
           }
           
           this.shouldSerializeMethod = MemberDescriptor.FindMethod(this.componentClass, "ShouldSerialize" + this.get_Name(), paramTypes, Type.GetType("System.Boolean,mscorlib", null),false);
           if (this.shouldSerializeMethod != null)
           {
               try
               {
            	   Object[] objArray = new Object[1];
                   objArray[0] = component;
               	   return system.BOolean.Equals(true, shouldSerializeMethod.Invoke(provider, objArray));
               }
               catch (exception exception2)
               {
               }
           }
           return true;
        }
        return !Objectpeer.Equals(this.defaultValue, this.ExtenderGetValue(provider, component));
    }

    /**
     * Decision order: a non-null receiverType gives false. A DefaultValueAttribute gives true when
     * the current value differs. A Reset<Name> method gives the zero-argument
     * ShouldSerialize<Name> result, or true when that method is missing or throws. An
     * AmbientValueAttribute defers to ShouldSerializeValue. Anything else gives false.
     */
    public boolean CanResetValue(Object component) {
        
    	if (this.receiverType != null)
        {
            return false;
        }
    
    	Attribute attr = this.get_Attributes().get_Item(Type.GetType("System.ComponentModel.DefaultValueAttribute,system",null));
        if (attr != null)
        {
            this.defaultValue = ((DefaultValueAttribute) attr).get_Value();

        }
        
        else
        {
            this.defaultValue = noValue;
        }
        if (this.defaultValue != noValue)
        {
            return !Objectpeer.Equals(this.defaultValue, this.GetValue(component));
        }
        Type[] paramTypes;
        // Past the early return receiverType is null, so this and the following parameter list are
        // always argsNone.
        if (this.receiverType == null)
        {
            paramTypes = ReflectPropertyDescriptor.argsNone;
        }
        else
        {
            Type[] receiverParamTypes = new Type[] {this.receiverType};
            paramTypes = receiverParamTypes;
        }

        this.resetMethod = MemberDescriptor.FindMethod(this.componentClass, "Reset" + this.get_Name(), paramTypes, Type.GetType("System.Void,mscorlib", null),false);
        if (this.resetMethod != null)
        {
            if (this.receiverType == null)
            {
                paramTypes = ReflectPropertyDescriptor.argsNone;
            }
            else
            {
                Type[] receiverParamTypes = new Type[] {this.receiverType};
                paramTypes = receiverParamTypes;
            }

            this.shouldSerializeMethod = MemberDescriptor.FindMethod(this.componentClass, "ShouldSerialize" + this.get_Name(), paramTypes, Type.GetType("System.Boolean,mscorlib", null),false);
            
            if (this.shouldSerializeMethod != null)
            {
                component = MemberDescriptor.GetInvokee(this.componentClass, component);
                try
                {
                	return system.BOolean.Equals(true, shouldSerializeMethod.Invoke(component, null));
                }
                catch (exception exception1)
                {
                }
            }
            return true;
        }
        attr = this.get_Attributes().get_Item(Type.GetType("System.ComponentModel.AmbientValueAttribute,system",null));
        if (attr != null)
        {
            this.ambientValue = ((AmbientValueAttribute) attr).get_Value();
        }
        
        else
        {
            this.ambientValue = noValue;
        }
        if (this.ambientValue != noValue)
        {
            return this.ShouldSerializeValue(component);
        }
        return false;
    }

    // Fills the given attribute array with the attributes
    // of this property descriptor.
    public void FillAttributes(IList Attributes)
    {
        int i = 0;
        int j = 0;
        Object[] attributeGroups = null;
        IEnumerator enumerator = null;

        enumerator = TypeDescriptor.GetAttributes(this.get_PropertyType()).GetEnumerator();
        while (enumerator.MoveNext_IEnumerator())
        {
        	Attribute attr = (Attribute) enumerator.get_Current_IEnumerator();
            Attributes.Add_IList(attr);
        }
        
            BindingFlags flag = new BindingFlags(54L);
            Type currentType = this.componentClass;
            // Counts inheritance levels below System.Object; for a class C extending B extending
            // Object, i ends at 2 and attributeGroups gets two rows.
            for (i = 0; (currentType != null) && (currentType != Type.GetType("System.Object,mscorlib",null)); currentType = currentType.get_BaseType())
            {
                i++;
            }
            if (i > 0)
            {
                currentType = this.componentClass;
                attributeGroups = new Object[i][];
                // Walks the same chain again and probes each level for the property by name, or
                // for a get<Name> method when receiverType is set.
                while ((currentType != null) && !currentType.Equals(Type.GetType("System.Object,mscorlib",null)))
                {
                	MemberInfo mInfo = null;
                	if(this.receiverType != null)
                		mInfo = (MemberInfo)currentType.GetMethod("get"+this.get_Name());
                	else
                		mInfo = currentType.GetProperty(this.get_Name(),flag);
                	if(mInfo != null)
                		i--;
                	currentType = currentType.get_BaseType();
                }

                for (i = 0; i < attributeGroups.length; i++)
                {
                    Object[] objArray = (Object[]) attributeGroups[i];
                   if(objArray != null){
                    for (j = 0; j < objArray.length; j++)
                    {
                    	Object obj = objArray[j];
                        if (obj instanceof Attribute)
                        {
                      	  Attributes.Add_IList(obj);
                        }
                      }
                    }
                }
            }
            super.FillAttributes(Attributes);
      	  // A null setter, for example from a get-only PropertyInfo, marks the property read-only
      	  // in the collected attributes.
      	  if(get_SetMethodValue() == null)
      		  Attributes.Add_IList(ReadOnlyAttribute.Yes);
    }

    /**
     * Returns null for a non-null receiverType or a null component. Otherwise the zero-argument
     * getter is invoked on the object from GetInvokee. A library exception from the call is
     * rethrown as a new exception carrying the property name, a component name and a message. For
     * property Text on a component sited as button1 whose getter fails with "boom", the arguments
     * are Text, button1 and boom.
     */
    public Object GetValue(Object component) {
    	String componentName = "";
    	String message = "";
        if((this.receiverType != null))
        {
            return null;
        }
        try
        {
            if(component != null)
            {
                component = MemberDescriptor.GetInvokee(this.componentClass, component);
                try
                {
                	return this.get_GetMethodValue().Invoke(component, null);
                }
                catch(exception exception)
                {
                                   
                    componentName = null;
                    // The site name is preferred only when the component is sited and the name is
                    // non-null; otherwise the full type name is used, which needs the component to
                    // be an Objectpeer.
                    if (component instanceof IComponent)
                    {
                        ISite site =((IComponent) component).get_Site_IComponent();
                        if ((site != null) && (site.get_Name_ISite() != null))
                        {
                            componentName = site.get_Name_ISite();
                        }
                    }
                    if (componentName == null)
                    {
                        componentName = ((Objectpeer) component).GetType().get_FullName();
                    }
                    // Only one level of TargetInvocationException is unwrapped, so the getter's
                    // own message reaches the caller.
                    if (exception instanceof TargetInvocationException)
                    {
                        exception = exception.get_InnerException();
                    }
                    message = exception.get_Message();
                    // Falls back to the exception type's name when there is no message, so the
                    // formatted text never has an empty reason slot.
                    if (string.op_Equality_Boolean(message,null))
                    {
                        message = exception.GetType().get_Name();
                    }
                    Object[] objArray = new Object[3];
                    objArray[0] = this.get_Name();
                    objArray[1] = componentName;
                    objArray[2] = message;
                    throw new exception(SR.GetString("ErrorPropertyAccessorException", objArray));
                }
            }
        }
        catch(exception exception2)
        {
            throw exception2;
        	
        }
        return null;
    }

    /**
     * Called by SetValue after a successful write with EventArgs.Empty and with the invokee, not
     * the original component, as the sender.
     */
    public void OnValueChanged(Object component, EventArgs e)
    {
        super.OnValueChanged(component, e);
    }

    //Removes the given value change handler from the component.
    public void RemoveValueChanged(Object component, eventHandler handler)
    {
        if (component == null)
        {
            throw new ArgumentNullException("component");
        }
        if (handler == null)
        {
            throw new ArgumentNullException("handler");
        }
        EventInfo info = this.get_ComponentType().GetEvent(this.get_Name() + "Changed");
        if (info != null)
        {
            info.RemoveEventHandler(component, handler);
        }
        super.RemoveValueChanged(component, handler);
    }

    // Resets the default value for this property on the
    // component.  
    public void ResetValue(Object component)
    {
        Object invokee = MemberDescriptor.GetInvokee(this.componentClass, component);
        Attribute attr = this.get_Attributes().get_Item(Type.GetType("System.ComponentModel.DefaultValueAttribute,system",null));

        if (attr != null)
        {
            this.defaultValue = ((DefaultValueAttribute) attr).get_Value();
        }
        
        else
        {
            this.defaultValue = noValue;
        }
        if (this.defaultValue != noValue)
        {
            this.SetValue(component, this.defaultValue);
        }

        attr = this.get_Attributes().get_Item(Type.GetType("System.ComponentModel.AmbientValueAttribute,system",null));
        if (attr != null)
        {
            this.ambientValue = ((AmbientValueAttribute) attr).get_Value();
        }
        
        else
        {
            this.ambientValue = noValue;
        }
        if (this.ambientValue != noValue)
        {
            this.SetValue(component, this.ambientValue);
        }
        Type[] paramTypes;
        
        if (this.receiverType == null)
        {
            paramTypes = ReflectPropertyDescriptor.argsNone;
        }
        else
        {
            Type[] receiverParamTypes = new Type[] {this.receiverType};
            paramTypes = receiverParamTypes;
        }
        
        this.resetMethod = MemberDescriptor.FindMethod(this.componentClass, "Reset" + this.get_Name(), paramTypes, Type.GetType("System.Void,mscorlib", null),false);
        if (this.resetMethod != null)
        {
        	MemberDescriptor.GetSite(component);
            if (this.receiverType == null)
            {
                paramTypes = ReflectPropertyDescriptor.argsNone;
            }
            else
            {
                Type[] receiverParamTypes = new Type[] {this.receiverType};
                paramTypes = receiverParamTypes;
            }
            this.resetMethod = MemberDescriptor.FindMethod(this.componentClass, "Reset" + this.get_Name(), paramTypes, Type.GetType("System.Void,mscorlib", null),false);
            if (this.resetMethod != null)
            {
                this.resetMethod.Invoke(invokee, null);
            }
        }
    }
    
    // Sets the given value on the component.
    public void SetValue(Object component, Object value)
    {
        if(component == null)
            return;
        
    	MemberDescriptor.GetSite(component);
        Object nullObject = null;

        component = MemberDescriptor.GetInvokee(this.componentClass, component);
        if(!get_IsReadOnly())
        	try
        	{
            try
            {
                Object[] objArray = new Object[1];
                objArray[0] = value;
                this.get_SetMethodValue().Invoke(component, objArray);
                this.OnValueChanged(component, EventArgs.Empty);
            }
            catch (exception exception)
            {
            	value = nullObject;
                if (exception instanceof TargetInvocationException && exception.get_InnerException() != null)
                {
                	throw exception.get_InnerException();
                }
            }
        	}
        	catch(Throwable e)
        	{
        		throw e;
        	}
    }
    
    //Indicates whether the value of this property needs to be persisted.
    public boolean ShouldSerializeValue(Object component)
    {
        component = MemberDescriptor.GetInvokee(this.componentClass, component);
        if(this.get_IsReadOnly())
        {
            Type[] paramTypes;
            
            if(this.receiverType == null)
            {
                paramTypes = ReflectPropertyDescriptor.argsNone;
            }
            else
            {
                Type[] receiverParamTypes = new Type[] {this.receiverType};
                paramTypes = receiverParamTypes;
            }
            
             this.shouldSerializeMethod = MemberDescriptor.FindMethod(this.componentClass,"ShouldSerialize" + this.get_Name(), paramTypes, Type.GetType("System.Boolean,mscorlib", null),false);
            if(this.shouldSerializeMethod != null)
            {
            	return system.BOolean.Equals(true, this.shouldSerializeMethod.Invoke(component,null));
            }
            return this.get_Attributes().Contains(DesignerSerializationVisibilityAttribute.Content);
        }
        Attribute attr = this.get_Attributes().get_Item(Type.GetType("System.ComponentModel.DefaultValueAttribute,system",null));
        if(attr != null)
        {
            this.defaultValue = ((DefaultValueAttribute) attr).get_Value();
        }
        
        else
        {
            this.defaultValue = noValue;
        }
        if(this.defaultValue == noValue)
        {
            Type[] paramTypes;
            if(this.receiverType == null)
            {
                paramTypes = ReflectPropertyDescriptor.argsNone;
            }
            else
            {
                Type[] receiverParamTypes = new Type[] { this.receiverType };
                paramTypes = receiverParamTypes;
            }
            this.shouldSerializeMethod = MemberDescriptor.FindMethod(this.componentClass, "ShouldSerialize" + this.get_Name(), paramTypes, Type.GetType("System.Boolean,mscorlib", null),false);
            if( this.shouldSerializeMethod != null)
            {
                try
                {
                	return system.BOolean.Equals(true, this.shouldSerializeMethod.Invoke(component, null));
                }
                catch(exception exception)
                {
                }
            }
            return true;
        }
        return !Objectpeer.Equals(this.defaultValue, this.GetValue(component));
    }
    
    /**
     * Returns a fixed type name that does not include the property name.
     */
    public String ToString()
    {
        return "System.ComponentModel.ReflectPropertyDescriptor";
    }
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lazy
     * loading expression in AddValueChanged can sit inline without its own try block; the error is
     * then swallowed by that method's catch-all and triggers the base fallback.
     */
    static Class loadClass(String className)
    {
        try
        {
          return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
