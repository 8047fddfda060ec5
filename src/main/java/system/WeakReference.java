/*
 * Adapts a Java java.lang.ref.WeakReference to this API: the target is reachable only through the
 * wrapped reference. The trackResurrection flag is only stored and reported back. The no-argument
 * constructor leaves mWeakRef null, so get_IsAlive, get_Target and Finalize throw
 * NullPointerException until set_Target assigns a reference.
 */
package system;

import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public  class WeakReference extends Objectpeer implements  ISerializable {

    public static final String AN_iNET="mscorlib";

    public java.lang.ref.WeakReference mWeakRef;
    public boolean m_IsLongReference;
    public WeakReference(Object target)
    {
        this(target, false);
    }

    public WeakReference()
    {
    }

    public WeakReference(Object target, boolean trackResurrection)
    {
        m_IsLongReference=trackResurrection;
        mWeakRef=new java.lang.ref.WeakReference<Object>(target);
    }

    public boolean get_IsAlive()
    {
        return mWeakRef.get() != null;
    }

    public boolean get_TrackResurrection()
    {
         return m_IsLongReference;
    }

    public Object get_Target()
    {
         return mWeakRef.get();
    }

    /**
     * A fresh Java reference replaces the old one, so the previous target is no longer tracked.
     */
    public void set_Target(Object value)
    {
     mWeakRef=new java.lang.ref.WeakReference<Object>(value);
    }

    public void Finalize()
    { 
        super.Finalize();
        mWeakRef.clear();
    }

    public void GetObjectData(SerializationInfo info, StreamingContext context)
    {
        if(info == null)
            throw new ArgumentNullException("info");
    }

    public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
    {
        GetObjectData(info, context);
    }

    /**
     * Deserialization restores no target: the wrapped reference holds null, so get_IsAlive reports
     * false.
     */
    private WeakReference(SerializationInfo info, StreamingContext context)
    {
        mWeakRef=new java.lang.ref.WeakReference<Object>(null);
    }
  
}
