/*
 * Pairs a type with its own clone of a streaming context for use as a hash key, hashing on the
 * type alone while equality also requires equal context state values.
 */
package system.Runtime.Serialization;

import system.Objectpeer;
import system.Reflection.MemberInfo;
import system.Type;

public class MemberHolder extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";
    public Type memberType;
    public StreamingContext context = new StreamingContext();
    public MemberInfo[] members ;
    
    public MemberHolder(Type type, StreamingContext ctx) {
        members= null;
        memberType = type;
        context = (StreamingContext)ctx.MemberwiseClone();
    }
    
    /**
     * Equal holders share a type and so hash alike; holders differing only in state share a hash.
     */
    public int GetHashCode()
    {
        return memberType.GetHashCode();
    }
    public boolean Equals(Object obj)
    {
        MemberHolder mh = null;
        Object asMh = obj;    
        mh = asMh instanceof MemberHolder?(MemberHolder) asMh : null;     
        if (mh == null)
            return false;
        if (Objectpeer.Equals(mh.memberType,memberType))
            if ((((system.Enum)mh.context.get_State()).value__ == ((system.Enum)context.get_State()).value__)) return true;
   
        return false;
    }
}
