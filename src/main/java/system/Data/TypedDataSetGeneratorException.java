/*
 * Data exception that carries an optional list of error texts. When serialized, the list is
 * written as a count under KEY_ARRAYCOUNT and one string per entry under KEY_ARRAYVALUES followed
 * by its index. The deserializing constructor reads the same keys back. Writer and reader must
 * therefore use identical key names.
 */
package system.Data;

import system.Collections.arrayList;
import system.Convert;
import system.Int32;
import system.Objectpeer;
import system.Run;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Type;
import system.string;

public class TypedDataSetGeneratorException extends DataException implements ISerializable {
    public arrayList errorList;
    public String KEY_ARRAYCOUNT;
    public String KEY_ARRAYVALUES;
    public static final String AN_iNET = "system.data";

    /**
     * Rebuilds errorList from the count and indexed entries. A count of 2 reads the
     * KEY_ARRAYVALUES entries for index 0 and 1. A stored count of 0 leaves errorList null, so an
     * empty list comes back as null.
     */
    public TypedDataSetGeneratorException(SerializationInfo info, StreamingContext context) {
        super(info, (StreamingContext) context.MemberwiseClone());
        int valueCount = 0;
        int pos = 0;
        // The key fields have no initializer, so they must be set here before the count is read.
        KEY_ARRAYCOUNT = "KEY_ARRAYCOUNT";
        KEY_ARRAYVALUES = "KEY_ARRAYVALUES";

        // the error list is stored as a count followed by one entry per item
        valueCount = Convert.ToInt32(info.GetValue(KEY_ARRAYCOUNT, Type.GetType("System.Int32", "mscorlib")));
        if (valueCount > 0) {
            errorList = new arrayList();
            for (pos = 0; pos < valueCount; pos++) {
                Run.run(errorList.Add(info.GetValue(string.Concat(KEY_ARRAYVALUES, new Int32(pos)),
                        Type.GetType("System.String", "mscorlib"))));
            }
            return;
        }
        errorList = null;
    }

    public TypedDataSetGeneratorException() {
        KEY_ARRAYCOUNT = "KEY_ARRAYCOUNT";
        KEY_ARRAYVALUES = "KEY_ARRAYVALUES";
        errorList = null;
        set_HResult(-2146232021);
    }

    public TypedDataSetGeneratorException(arrayList errors) {
        // this() sets the key names and HResult before the caller's list instance is kept.
        this();
        errorList = errors;
        set_HResult(-2146232021);
    }

    public arrayList get_ErrorList() {
        return errorList;
    }

    /**
     * Writes the base data, then the count, then each entry as text under the key name plus its
     * index. A list of three writes count 3 and indexes 0 to 2, and a null list writes only count
     * 0.
     */
    public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context) {
        int pos = 0;

        super.GetObjectData(info, (StreamingContext) context.MemberwiseClone());
        if (errorList != null) {
            info.AddValue(KEY_ARRAYCOUNT, errorList.get_Count());
            for (pos = 0; pos < errorList.get_Count(); pos++) {
                info.AddValue(string.Concat(KEY_ARRAYVALUES, new Int32(pos)),
                        Objectpeer.ToString(errorList.get_Item(pos)));
            }
            return;
        }
        info.AddValue(KEY_ARRAYCOUNT, 0);
    }
}
