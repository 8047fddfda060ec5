/*
 * A membership condition that matches evidence holding an assembly Hash whose value, under the
 * configured algorithm, equals a stored byte array. Check scans the evidence for that Hash. ToXml
 * writes the condition out with the hash as hex text, while FromXml only stores the given element.
 * The suffixed interface methods all forward to the unsuffixed ones.
 */
package system.Security.Policy;

import java.util.Arrays;

import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.Security.Cryptography.HashAlgorithm;
import system.Security.Cryptography.MD5;
import system.Security.Cryptography.SHA1;
import system.Security.ISecurityEncodable;
import system.Security.ISecurityPolicyEncodable;
import system.Security.SecurityElement;
import system.Security.Util.INetConfig;

public final class HashMembershipCondition extends Objectpeer implements IMembershipCondition,ISecurityEncodable, ISecurityPolicyEncodable
{
	public final static String AN_iNET = "mscorlib";
	/**
	 * Only MD5 and SHA1 instances can lead to a match in Check; with any other algorithm, Check
	 * returns false.
	 */
	public HashAlgorithm hashAlg;
	/**
	 * Stored without copying, so the constructor, set_HashValue_U0, get_HashValue and Copy all
	 * share one array with their callers.
	 */
	public byte[] hashs;
	/**
	 * Set by FromXml; nothing else in this class reads it.
	 */
	public SecurityElement elem;
	
	public HashMembershipCondition() {}
	/**
	 * Initializes a new instance of the {@code HashMembershipCondition} class
	 * with the specified {@code HashAlgorithm} and hash value.
	 * 
	 * @param hashAlg
	 *             An Sytem type of {@link HashAlgorithm} containing the
	 *             specified hash value of the assembly.
	 * @param value
	 *            An {@code Array} of {@code byte}s representing the hash
	 *            value of the hash database with which the assembly files are
	 *            compared.
	 */
	public HashMembershipCondition(HashAlgorithm hashAlg, byte[] value) {
		// Both arguments are required. Only the no-argument constructor and the setters can leave
		// them null.
		if(value == null)
			throw new ArgumentNullException("value");
		if(hashAlg == null)
			throw new ArgumentNullException("hashAlg");
		this.hashAlg = hashAlg;
		hashs = value;
	}
	/**
	 * Gets the hash algorithm used to compare the assembly hash
	 * to the hash value of this instance.
	 * @return {@code HashAlgorithm} representing the hash algorithm
	 * used during evaluation of the hash membership condition.
	 */
	public HashAlgorithm get_HashAlgorithm()
	{
		return hashAlg;
	}
	/**
	 * Sets the {@code HashAlgorithm} containing the specified hash
	 * value of the assembly to be compared with the specified hash
	 * database.
	 * @param value
	 *             The value to be set
	 */
	public void set_HashAlgorithm(HashAlgorithm value)
	{
		hashAlg = value;
		
	}
	/**
	 * Gets the hash value of this instance.
	 * @return a {@code byte[]} representing the current assembly hash value
	 */
	public byte[] get_HashValue()
	{
		return hashs;
	}

	
	public void set_HashValue_U0(byte[] value)
	{
		hashs = value;
	}
	/**
	 * Determines whether the evidence satisfies this membership condition.
	 * @param evidence The {@code evidence} to the current {@code evidence}
     *                supplied to the security runtime at load time.
	 * @return {@code true} if the evidence contains a {@code Hash} whose
	 * value for this instance's {@code HashAlgorithm} matches the hash value
     * of this instance;otherwise,{@code false}.
	 */
	public boolean Check(Evidence evidence)
	{
		if(evidence == null)
			return false;
		// Uses the combined snapshot, so assembly evidence is examined before host evidence.
		IEnumerator ienum = evidence.GetEnumerator(); 
		Object obj = null;
		Hash hsh = null;
		while(ienum.MoveNext_IEnumerator())
		{
			obj = ienum.get_Current_IEnumerator();
			// Only the first Hash found decides the result: the loop returns on it and ignores any
			// later Hash objects.
			if (obj instanceof Hash){
				hsh = (Hash)obj;
				if (get_HashAlgorithm() instanceof MD5)
					return (Arrays.equals(hsh.get_MD5(), this.hashs));  // MD5
                
                else if(get_HashAlgorithm() instanceof SHA1)
					return (Arrays.equals(hsh.get_SHA1(), this.hashs));  // SHA	
				// An algorithm other than MD5 or SHA1 never matches.
				return false;
			}
		}
		return false;
	}

	public boolean Check_IMembershipCondition(Evidence evidence)
	{
		return Check(evidence);
	}
	/**
	 * Creates a copy of the current {@code IMembershipCondition} instance.
	 * @return The created copy of the class implementing
     * {@code HashMembershipCondition}.
	 */
	public IMembershipCondition Copy()
	{
		// The copy refers to the same algorithm object and the same byte array.
		return new HashMembershipCondition(this.hashAlg, this.hashs);
	}

	public IMembershipCondition Copy_IMembershipCondition()
	{
		return Copy();
	}

	public boolean Equals(Object o)
	{
		if(o == null)
			return false;
        if(o instanceof HashMembershipCondition)
		{
			HashMembershipCondition hashMeb = (HashMembershipCondition)o;
			// Compares hash bytes by content and the algorithms through their equals method.
			return((hashMeb.hashAlg.equals(this.hashAlg)) && (Arrays.equals(hashMeb.hashs, this.hashs)));
		}
		return false;
	}

	public boolean Equals_IMembershipCondition(Object o)
	{
		return Equals(o);
	}

	public void FromXml(SecurityElement e){
		FromXml(e,null);
	}

	public void FromXml_ISecurityEncodable(SecurityElement e){
		FromXml(e);
	}
	/**
	 * Loads an {@code IMembershipCondition} state from an
	 * {@link SecurityElement} encoding.
	 * 
	 * @param e
	 *            A {@link SecurityElement} encoding for the class implementing
	 *            this membership condition
	 * @param level
	 *            The {@link PolicyLevel} to be used with the membership
	 *            condition
	 * @throws ArgumentNullException
	 *             The given {@code e} value is null.
	 */
	public void FromXml(SecurityElement e, PolicyLevel level){
		if(e == null)
			throw new ArgumentNullException("e");
		// Only keeps the element; hashAlg and hashs are not read from it.
		synchronized(this){
			elem = e;
		}

	}

	public void FromXml_ISecurityPolicyEncodable(SecurityElement e, PolicyLevel level){
		FromXml(e, level);
	}
	/**
	 * Gets the hash code for this instance.
	 * @return the hash code for this instance
	 */
	public int GetHashCode(){
		// All instances share one hash code, which stays consistent with Equals because equal
		// objects always have the same type.
		return GetType().GetHashCode();
	}
	/**
	 * Constructs the string representation of current object.
	 * @return the XML representation of this membership condition
	 */
	public String ToString(){
		return ToXml().ToString();
	}

	public String ToString_IMembershipCondition(){
		return ToString();
	}

	public SecurityElement ToXml(){
		
		SecurityElement sec = new SecurityElement("IMembershipCondition");
		
		// The class attribute is the type's full name followed by configuration values taken from
		// INetConfig.
		String classInfo = String.valueOf(String.valueOf(
				new StringBuffer(String.valueOf(
						String.valueOf(GetType().get_FullName())))
				.append(",mscorlib,Version=")
				.append(INetConfig.getVerisonFromPolicy())
				.append("Culture=").append(INetConfig.getCulture())
				.append("PublicKeyToken=").append(
						INetConfig.getPublicKeyToken())));
		sec.AddAttribute("class",classInfo);
		sec.AddAttribute("version",INetConfig.getVersion());
		// Needs a non-null hash value and algorithm, or this step throws.
		sec.AddAttribute("HashValue",getHexHashValue(get_HashValue()));
		sec.AddAttribute("HashAlgorithm",get_HashAlgorithm().GetType().get_FullName());
		
		return sec;
	}

	public SecurityElement ToXml_ISecurityEncodable()
	{
		return ToXml();
	}

	public SecurityElement ToXml(PolicyLevel level)
	{
		return ToXml();
	}

	public SecurityElement ToXml_ISecurityPolicyEncodable(PolicyLevel level)
	{
		return ToXml(level);
	}

	private static String getHexHashValue(byte[] value)
	{
		final int size = value.length;
		StringBuffer sb = new StringBuffer();
		for(int i=0;i<size;i++){
			// Pads each byte to two lowercase hex digits: bytes 0x0A and 0xFF give "0a" and "ff",
			// so the output is always twice as long as the byte count.
			if((value[i] & 0xff) < 0x10)
				sb.append("0".concat(String.valueOf(String.valueOf(Integer.toHexString(value[i] & 0xff)))));
			else
				sb.append(Integer.toHexString(value[i] & 0xff));
		}
		return sb.toString();
	}
	
	
	
}
