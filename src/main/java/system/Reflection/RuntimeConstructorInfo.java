/*
 * Constructor metadata that declares ISerializable. GetObjectData writes nothing and
 * SerializationInvoke does nothing, so serializing it records no data.
 */
package system.Reflection;

import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class RuntimeConstructorInfo extends ConstructorInfo implements ISerializable{
    public static final String AN_iNET = "mscorlib";

    public void GetObjectData(SerializationInfo info, StreamingContext context) {
    }

    /**
     * The interface-named entry forwards here, so both names share one body.
     */
    public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context) {
        this.GetObjectData(info, context);
    }

    public void SerializationInvoke(Object obj, SerializationInfo si, StreamingContext context){
    }
}
