/*
 * Wraps a pointer value together with its type in an object. Box is the only way to create one,
 * because the constructor is private, and Unbox reads the pointer back.
 */
package system.Reflection;

import system.ArgumentException;
import system.ArgumentNullException;
import system.NotSupportedException;
import system.Objectpeer;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Type;
import system.environment;

public class Pointer extends Objectpeer implements ISerializable
{

    public static final String AN_iNET = "mscorlib";
  public Void _ptr;


  public Type _ptrType;
  private  Pointer(){}

    public  static  Object Box( Void ptr, Type type )
    {
        // Only the type is required; a null ptr is stored as it is.
        if (type == null)
        {
            throw new ArgumentNullException( "type" );
        }
        Pointer temp = new Pointer();
        temp._ptr = ptr;
        temp._ptrType = type;
        return temp;
    }

    public  static Void Unbox( Object ptr )
    {
        if (ptr == null)
        {
            throw new ArgumentException( "ptr", environment.GetResourceString( "Arg_MustBePointer" ) );
        }
        // A null argument throws ArgumentException above; a non-null object that is not a Pointer
        // fails this cast with ClassCastException.
        Pointer temp = (Pointer) ptr;
        return temp._ptr;
    }

    public  void GetObjectData_ISerializable(
            SerializationInfo info,
            StreamingContext context)
    {
        // Serialization is never supported and always throws.
        throw new NotSupportedException( environment.GetResourceString( "NotSupported_PointerSerialization" ) );
    }

}
