package system.Web.UI;

import system.Collections.CaseInsensitiveHashCodeProvider;
import system.Int64;
import system.Objectpeer;

public class HashCodeCombiner extends Objectpeer 
{
	public static final String AN_iNET = "system.web";
    @Override
	public String toString()
    {
        return "system.Web.UI.HashCodeCombiner";
    } 

    /**
     * The hash starts at 5381 before anything is added.
     */
    public long combinedHash = 5381;

    public HashCodeCombiner() { }

    /**
     * Each call multiplies the current hash by 33 and mixes in n.
     */
    public void AddInt(int n) {
        // multiply the current hash by 33 and mix in n
        combinedHash = ((combinedHash << 5) + combinedHash) ^ n;
    }


    /**
     * A null o throws NullPointerException.
     */
    public void AddObject(Object o) {
        AddInt(o.hashCode());
    }


    public void AddCaseInsensitiveString(String s) {
        AddInt(CaseInsensitiveHashCodeProvider.get_Default().getHashCode(s));
    }


    public long get_CombinedHash() {
        return combinedHash;
    }

    public int get_CombinedHash32() {
        return Int64.GetHashCode(combinedHash);
    }

    public String get_CombinedHashString() {
        // hexadecimal form of the combined hash
        return Int64.ToString(combinedHash, "x");
    }
}
