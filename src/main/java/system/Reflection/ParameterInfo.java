/*
 * Describes one parameter: its type, name, position, attribute flags, default value and owning
 * member, each set through its own setter. The get_IsX methods test single bits of the stored
 * flags. Custom attributes are loaded on first request from the metadata parser, using the token
 * given to SetCustomAttributes, and then cached. Without a parser they are an empty array.
 */
package system.Reflection;

import java.lang.reflect.Array;

import system.ArgumentNullException;
import system.MetaData.MetaDataParser;
import system.Objectpeer;
import system.Type;

public class ParameterInfo extends Objectpeer implements ICustomAttributeProvider
{

    public static final String AN_iNET = "mscorlib";
    private int customAttrsToken;
    /**
     * Null until the first attribute query; both GetCustomAttributes overloads fill it and then
     * reuse it.
     */
    private Object[] customAttributes = null;
    protected MetaDataParser mdParser = null;
    protected MemberInfo MemberImpl;
    protected int PositionImpl;
    /**
     * Starts as the shared None instance, so every flag test is false until set_Attributes runs.
     */
    protected ParameterAttributes AttrsImpl = ParameterAttributes.None;
    protected String NameImpl;
    protected Type ClassImpl;
    protected Object DefaultValueImpl;

    public ParameterInfo()
    {
    }

    public ParameterInfo(MetaDataParser mdParser)
    {
        this.mdParser = mdParser;
    }

    public void set_Attributes(final long flags)
    {
        // Each call wraps the flags in a new instance, so the value can be any combination of
        // bits.
        this.AttrsImpl = new ParameterAttributes(flags);
    }

    public ParameterAttributes get_Attributes()
    {
        return AttrsImpl;
    }

    public void set_DefaultValue(final Object defaultValue)
    {
        this.DefaultValueImpl = defaultValue;
    }

    public Object get_DefaultValue()
    {
        return this.DefaultValueImpl;
    }

    public boolean get_IsIn()
    {
        // Each flag test masks the stored value with one bit and compares the result with that
        // bit. Example: flags 3 gives true for IsIn and IsOut and false for IsOptional (16).
        return (((system.Enum) this.get_Attributes()).value__ & ParameterAttributes.In.value__) == ParameterAttributes.In.value__;
    }

    public boolean get_IsLcid()
    {
        return (((system.Enum) this.get_Attributes()).value__ & ParameterAttributes.Lcid.value__) == ParameterAttributes.Lcid.value__;
    }

    public boolean get_IsOptional()
    {
        return (((system.Enum) this.get_Attributes()).value__ & ParameterAttributes.Optional.value__) == ParameterAttributes.Optional.value__;
    }

    public boolean get_IsOut()
    {
        return (((system.Enum) this.get_Attributes()).value__ & ParameterAttributes.Out.value__) == ParameterAttributes.Out.value__;
    }

    public boolean get_IsRetval()
    {
        return (((system.Enum) this.get_Attributes()).value__ & ParameterAttributes.Retval.value__) == ParameterAttributes.Retval.value__;
    }

    public MemberInfo get_Member()
    {
        // A parameter without a member gets a new empty MemberInfo on first access, and that
        // object is kept.
        if (MemberImpl == null)
        {
            MemberImpl = new MemberInfo();
        }
        return MemberImpl;
    }

    public void set_Member(MemberInfo meth)
    {
        this.MemberImpl = meth;
    }

    public void set_Name(final String name)
    {
        this.NameImpl = name;
    }

    public String get_Name()
    {
        return NameImpl;
    }

    public void set_ParameterType(final Type paramType)
    {
        this.ClassImpl = paramType;
    }

    public Type get_ParameterType()
    {
        return ClassImpl;
    }

    // metadata positions are 1-based; stored 0-based
    public void set_Position(final int pos)
    {
        // Example: pos 1 and pos 0 both store 0, and pos 3 stores 2.
        this.PositionImpl = pos == 0 ? 0 : pos - 1;
    }

    public int get_Position()
    {
        return PositionImpl;
    }

    public void SetCustomAttributes(int customToken)
    {
        customAttrsToken = customToken;
    }

    public Object[] GetCustomAttributes(boolean inherit)
    {
        if (customAttributes == null)
        {
            // Without a parser the cache becomes an empty array, so every later query returns
            // nothing.
            customAttributes = mdParser == null ? new Object[0] : mdParser.GetCustomAttributes(customAttrsToken);
        }
        return customAttributes;
    }

    //from ICustomAttributeProvider
    public Object[] GetCustomAttributes_ICustomAttributeProvider(boolean inherit)
    {
        return GetCustomAttributes(inherit);
    }

    public Object[] GetCustomAttributes(Type attributeType, boolean inherit)
    {
        if (attributeType == null)
        {
            throw new ArgumentNullException("attributeType");
        }
        if (customAttributes == null)
        {
            customAttributes = mdParser == null ? new Object[0] : mdParser.GetCustomAttributes(customAttrsToken);
        }
        int len = customAttributes.length;
        if (len > 0)
        {
            Object[] newObj = new Object[len];
            int matchCount = 0;
            for (int i = 0; i < len; i++)
            {
                // Assignability test, so instances of subclasses of attributeType also match.
                if (attributeType.IsAssignableFrom(customAttributes[i].getClass()))
                {
                    newObj[matchCount++] = customAttributes[i];
                }
            }
            // The returned array's component type is attributeType's class, so it can be cast to
            // that array type. An empty cache gives a zero-length array of that type.
            Object[] obj = (Object[]) Array.newInstance(attributeType.get_Class(), matchCount);
            for (int i = 0; i < matchCount; i++)
            {
                obj[i] = newObj[i];
            }
            return obj;
        }
        return (Object[]) Array.newInstance(attributeType.get_Class(), 0);
    }

    //from ICustomAttributeProvider
    public Object[] GetCustomAttributes_ICustomAttributeProvider(Type attributeType, boolean inherit)
    {
        return GetCustomAttributes(attributeType, inherit);
    }

    public boolean IsDefined(Type attributeType, boolean inherit)
    {
        if (attributeType == null)
        {
            throw new ArgumentNullException();
        }
        // Only an exact class match counts, so a subclass instance from the filtered query gives
        // false. Any exception thrown in the loop also gives false.
        Object[] objs = GetCustomAttributes(attributeType, inherit);
        try
        {
            for (int i = 0; i < objs.length; i++)
            {
                if (objs[i].getClass() == attributeType.get_Class())
                {
                    return true;
                }
            }
        }
        catch (Exception e)
        {
        }
        return false;
    }

    //from ICustomAttributeProvider
    public boolean IsDefined_ICustomAttributeProvider(Type attributeType, boolean inherit)
    {
        return IsDefined(attributeType, inherit);
    }

}
