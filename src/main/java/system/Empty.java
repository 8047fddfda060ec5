/*
 * Serializable singleton whose shared instance is Value. Serialization is delegated to
 * UnitySerializationHolder with the code 1 and no extra data, and its string form is empty.
 */
package system;

import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public final class Empty extends Objectpeer implements ISerializable{
	static public final String AN_iNET="mscorlib";

	public static Empty Value = new Empty();



    public void GetObjectData(SerializationInfo info, StreamingContext context)
    {
        // A null info is rejected with ArgumentNullException before anything is written.
        if (info == null)
        {
            throw new ArgumentNullException();
        }
        UnitySerializationHolder.GetUnitySerializationInfo(info, 1, null, null);
    }

	@Override
	public void GetObjectData_ISerializable(SerializationInfo info,
			StreamingContext context) {
		// The interface-specific entry point routes to GetObjectData, so both paths share the null
		// check.
		this.GetObjectData(info, context);
	}

    public String ToString()
    {
        return "";
    }
}
