/*
 * Carries one SOAP method call: its name, its XML namespace, and parallel arrays of parameter
 * names, values and types. GetObjectData writes the call into a SerializationInfo, using the
 * method name as the full type name, the namespace as the assembly name, and one entry per value.
 * SetObjectData and the deserializing constructor rebuild it from keys prefixed with two
 * underscores. The IFieldInfo accessors expose the name and type arrays directly.
 */
package system.Runtime.Serialization.Formatters.Soap;

import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Int32;
import system.Objectpeer;
import system.Runtime.Serialization.Formatters.IFieldInfo;
import system.Runtime.Serialization.Formatters.Binary.Converter;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Type;
import system.math;
import system.string;

public class InternalSoapMessage extends Objectpeer implements ISerializable, IFieldInfo
{

public static final String AN_iNET = "system.runtime.serialization.formatters.soap";

public String methodName = null;
    public String xmlNameSpace = null;
    /**
     * Index i of paramNames, paramValues and paramTypes describes the same parameter.
     */
    public String paramNames[] = null;
    public Object paramValues[] = null;
    public Type paramTypes[] = null;
    /**
     * Set only by SetObjectData, from the __keyToNamespaceTable entry.
     */
    public hashtable keyToNamespaceTable = null;

    public InternalSoapMessage()
    {
    }

    /**
     * The arrays are stored as given, not copied, so later changes made by the caller show
     * through.
     */
    public InternalSoapMessage(String methodName, String xmlNameSpace,
                               String paramNames[], Object paramValues[],
                               Type paramTypes[])
    {
        this.methodName = methodName;
        this.xmlNameSpace = xmlNameSpace;
        this.paramNames = paramNames;
        this.paramValues = paramValues;
        this.paramTypes = paramTypes;
    }

    public InternalSoapMessage(SerializationInfo info, StreamingContext context)
    {
        // The context is passed on as a MemberwiseClone rather than the caller's instance.
        SetObjectData(info, (StreamingContext)context.MemberwiseClone());
    }

    public boolean IsNull(Object value)
    {
        if (null != value)
            return false;
        else
            return true;
    }

    // IFieldInfo interface
    public final String[] get_FieldNames()
    {
        return paramNames;
    }
    /**
     * Each _IFieldInfo method forwards to the plain accessor, so both names read or replace the
     * same array.
     */
    public final String[] get_FieldNames_IFieldInfo()
    {
        return get_FieldNames();
    }
    public final  void set_FieldNames(String[] value)
    {
        paramNames = value;
    }
    public final  void set_FieldNames_IFieldInfo(String[] value)
    {
        set_FieldNames(value);
    }
    public final  Type[] get_FieldTypes()
    {
        return paramTypes;
    }
    public final  Type[] get_FieldTypes_IFieldInfo()
    {
        return get_FieldTypes();
    }
    public final  void set_FieldTypes(Type[] value)
    {
        paramTypes = value;
    }
    public final  void set_FieldTypes_IFieldInfo(Type[] value)
    {
        set_FieldTypes(value);
    }


    // Serialization Interface
    public final  void GetObjectData(SerializationInfo info, StreamingContext context)
    {
        int len = 0;
        String paramName = "";

        if (paramValues!=null)
            len = paramValues.length;
        info.set_FullTypeName(methodName);
        if (xmlNameSpace != null)
            info.set_AssemblyName(xmlNameSpace);

        paramName = null;
        // With no values, only the type name is written, plus the assembly name when a namespace
        // is present.
        if (paramValues == null) return;
        for (int i=0;i<paramValues.length;i++) {
            // unnamed parameters get a generated "param<i>" name
            if (paramNames==null || paramNames[i] == null) {
                paramName = string.Concat("param", new Int32(i));
            } else {
                paramName = paramNames[i];
            }
            // Every value is declared as System.Object, whatever its entry in paramTypes.
            info.AddValue(paramName, paramValues[i], Type.GetType("System.Object,mscorlib", null));
        }

    }


    // Serialization Interface
    public final void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
    {
        GetObjectData(info, context);
    }

    // Deserialization Interface
    public void SetObjectData(SerializationInfo info, StreamingContext context)
    {
        arrayList paramValuesList = null;
        arrayList paramNamesList = null;


        paramValuesList = new arrayList(20);

        methodName = info.GetString("__methodName");
        keyToNamespaceTable = (hashtable)info.GetValue("__keyToNamespaceTable", Type.GetType("System.Collections.Hashtable,mscorlib", null));
        paramNamesList = (arrayList)info.GetValue("__paramNameList", Type.GetType("System.Collections.ArrayList,mscorlib", null));
        xmlNameSpace = info.GetString("__xmlNameSpace");

        // Values are fetched by name in list order, so the value list lines up with the name list.
        for (int i=0;i<paramNamesList.get_Count();i++) {
            paramValuesList.Add(info.GetValue((String)paramNamesList.get_Item(i), Converter.typeofObject));
        }

        paramNames =new String[paramNamesList.get_Count()];

        // The count passes through math.checkUInt32, is masked to its low 32 bits and is then cast
        // to int: a count of 3 gives 3 & 0xffffffffL = 3.
        paramValues = new Object[(int) (math.checkUInt32(paramValuesList.get_Count()) & 0xffffffffL)];
        // One loop fills both arrays, keeping paramNames[i] paired with paramValues[i]; paramTypes
        // is left as it was.
        for (int i=0;i<paramNamesList.get_Count();i++) {
            paramNames[i]=(String)paramNamesList.get_Item(i);
            paramValues[i] = paramValuesList.get_Item(i);
        }
    }

}
