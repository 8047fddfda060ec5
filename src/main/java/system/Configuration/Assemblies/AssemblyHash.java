/*
 * Pairs a hash algorithm with the raw hash bytes. The one-argument constructor defaults the
 * algorithm to SHA1, while the no-argument constructor and Empty leave both parts null.
 */
package system.Configuration.Assemblies;

import system.ICloneable;
import system.ValueType;

public class AssemblyHash extends ValueType implements ICloneable
{
    public AssemblyHash()
    {
        this(null, null);
    }

    public AssemblyHash(byte[] value)
    {
        _Value = value;
        _hashalgorithm = AssemblyHashAlgorithm.SHA1;
    }

    public AssemblyHash(AssemblyHashAlgorithm algorithm, byte[] value)
    {
        _hashalgorithm = algorithm;
        _Value = value;
    }

    public AssemblyHashAlgorithm get_Algorithm()
    {
        return _hashalgorithm;
    }

    public void set_Algorithm(AssemblyHashAlgorithm algorithm)
    {
        _hashalgorithm = algorithm;
    }

    public Object Clone()
    {
        // The copy gets the same byte array reference, so changing its bytes also changes them in
        // this hash.
        return new AssemblyHash(_hashalgorithm, _Value);
    }

    public Object Clone_ICloneable()
    {
        return Clone();
    }

    public byte[] GetValue()
    {
        return _Value;
    }

    public void SetValue_U0(byte[] value)
    {
        _Value = value;
    }

    private AssemblyHashAlgorithm _hashalgorithm = null;
    private byte[] _Value = null;

    public static final String AN_iNET = "mscorlib";
    public static final AssemblyHash Empty = new AssemblyHash(null, null);
}
