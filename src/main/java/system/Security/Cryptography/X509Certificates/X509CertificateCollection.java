/*
 * Typed collection of X509Certificate objects, stored in the list that CollectionBase exposes
 * through get_List(). The typed methods cast and delegate to that list. Contains uses
 * X509Certificate.Equals (issuer and serial), while IndexOf and Remove rely on the list's own
 * comparison. The nested enumerator wraps the base enumerator and casts each item to
 * X509Certificate.
 */
package system.Security.Cryptography.X509Certificates;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.CollectionBase;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Objectpeer;

public class X509CertificateCollection extends CollectionBase
{
	public final static String AN_iNET = "system";
	
	public X509CertificateCollection() 
	{		
	}
	
	/**
	 * A null collection throws ArgumentNullException via AddRange.
	 */
	public X509CertificateCollection(X509CertificateCollection value)
	{
		AddRange(value);
	}
	
	public X509CertificateCollection(X509Certificate [] value) 
	{
		AddRange(value);
	}
	
	public X509Certificate get_Item(int index)
	{
		 return (X509Certificate)super.get_Item_IList(index);
	}
	
	public void set_Item(int index, X509Certificate value)
	{
		super.set_Item_IList(index, value);
	}
	
	public int Add(X509Certificate value) 
	{
		return get_List().Add_IList(value);
	}
	
	/**
	 * Appends in array order; null entries are passed to Add unchanged.
	 */
	public void AddRange(X509Certificate [] value) 
	{
		if (value == null) {
			throw new ArgumentNullException("value");
		}
		for (int i = 0; i < value.length;)
		{
			Add(value[i++]);
		}
	}
	
	public void AddRange(X509CertificateCollection value) 
	{
		if (value == null) 
		{
			throw new ArgumentNullException("value");
		}
		// get_Count is re-read on each pass.
		for (int i = 0; i < value.get_Count();) {
			Add(value.get_Item(i++));
		}
	}
	
	/**
	 * Returns true on the first stored certificate with equal issuer and serial, even if it is a
	 * different object.
	 */
	public boolean Contains(X509Certificate value) 
	{	
		IEnumerator enumerator = get_List().GetEnumerator_IEnumerable();
		while(enumerator.MoveNext_IEnumerator())
		{
			Object element = enumerator.get_Current_IEnumerator();
			X509Certificate x509Cert = (X509Certificate)element;
			if(x509Cert.Equals(value))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Copies from the last element down to destination[index]. A too-short array therefore fails
	 * on the first write: with 3 items, index 1 and length 3, destination[3] throws before
	 * anything is written, and the error surfaces as ArgumentException.
	 */
	public void CopyTo(X509Certificate [] destination, int index)  {
		if (destination == null) {
			throw new ArgumentNullException("dest", "Array cannot be null.");
		}
		
		if (index < 0) {
			throw new ArgumentOutOfRangeException("destIndex", "Number was less than the array's lower bound in the first dimension.");
		}
		
		
		try {
			for (int i = get_List().get_Count_ICollection() - 1; i >= 0; i--)
			{				
				destination[i+index] = (X509Certificate)get_List().get_Item_IList(i);
			}
		} 
		catch (ArrayIndexOutOfBoundsException e) {
			String message = "Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.";
			throw new ArgumentException(message);
		}		
	}
	
	public X509CertificateEnumerator GetEnumerator_X509CertificateCollection() {
		return new X509CertificateEnumerator(this);
	}
	
	/**
	 * Sum of element hash codes; int overflow wraps silently, and an empty collection gives 0.
	 */
	public int GetHashCode()
	{
		int code =0;
		for( X509CertificateEnumerator enumerator = GetEnumerator_X509CertificateCollection();  enumerator.MoveNext();)
		{
			 X509Certificate xcert = enumerator.get_Current();	
			code+= xcert.GetHashCode();
		}
		return code;
	}
	
	public int IndexOf(X509Certificate value) 
	{
		return get_List().IndexOf_IList(value);
	}
	
	public void Insert(int index, X509Certificate value) {
		get_List().Insert_IList(index, value);
	}
	
	public void Remove(X509Certificate value) 
	{
		get_List().Remove_IList(value);
	}
	
	/**
	 * Inner class bound to a collection; it takes the base enumerator once, at construction.
	 */
	public class X509CertificateEnumerator extends Objectpeer implements IEnumerator
	{
		public final static String AN_iNET = "system";
		private IEnumerator baseEnumerator;
		private IEnumerable temp;
		
		public X509CertificateEnumerator(X509CertificateCollection mappings) 
		{
			this.temp = mappings;
			this.baseEnumerator = temp.GetEnumerator_IEnumerable();
		}
		
		public boolean MoveNext() {
			return baseEnumerator.MoveNext_IEnumerator();
		}
		
		public boolean MoveNext_IEnumerator()	{
			return MoveNext();
		}
		
		public void Reset() {
			baseEnumerator.Reset_IEnumerator();
		}
		
		public void Reset_IEnumerator() {
			Reset();
		}
		
		public Object get_Current_IEnumerator() {
			return baseEnumerator.get_Current_IEnumerator();
		}
		
		/**
		 * Typed form of the current item; the cast fails if the list holds a non-certificate
		 * object.
		 */
		public  X509Certificate get_Current()	{
			return (X509Certificate)baseEnumerator.get_Current_IEnumerator();
		}
	}
}
