/*
 * Hash key pairing a data source with a data member name. It holds the source only through a weak
 * reference and keeps the source's hash code from construction. Two keys are equal when both
 * references return the same object by identity and the lowercased member names are equal. Equals
 * and equals apply that same test.
 */
package system.Windows.Forms;

import system.ArgumentNullException;
import system.Objectpeer;
import system.WeakReference;
import system.string;

class HashKey extends Objectpeer {
	public WeakReference  wRef ;
	public int   dataSourceHashCode ;
	public String   dataMember ;
	public HashKey(Object dataSource, String dataMember) {
		if (dataSource == null ){
			throw new ArgumentNullException ("dataSource");
		}
		if (dataMember == null ){
			dataMember = "";
		}
		wRef = new  WeakReference (dataSource, false);
		// Stored at construction, so GetHashCode never needs the referent.
		dataSourceHashCode =  dataSource.hashCode();
		// Lowercasing makes member comparison case-insensitive; a null member was turned into the
		// empty string above.
		this.dataMember = string.ToLower( dataMember) ;
	}

	
	public int GetHashCode() {
		// The product of the source hash and the member-name hash.
		return (this.dataSourceHashCode * string.GetHashCode(this.dataMember));
	}

	public boolean Equals(Object target) {
		HashKey key = null;
		HashKey castKey = ((HashKey)  ((target instanceof HashKey) ? target : null)) ;
		if (castKey == null) {
			return false;
		}
		key = (HashKey) target;
		// Identity comparison of the two referents; different objects give false even if the
		// member names match.
		if (this.wRef.get_Target() == key.wRef.get_Target()) {
			return string.op_Equality_Boolean (this.dataMember, key.dataMember) ;
		}
		return false;
	}

	public boolean equals(Object target) {
		HashKey key = null;
		HashKey castKey = ((target instanceof HashKey) ? (HashKey) target : null) ;
		if (castKey == null) {
			return false;
		}
		key = (HashKey) target;
		if (this.wRef.get_Target() == key.wRef.get_Target()) {
			return string.op_Equality_Boolean (this.dataMember, key.dataMember) ;
		}
		return false;
	}
}
