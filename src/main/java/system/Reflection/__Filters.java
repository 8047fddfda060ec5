/*
 * Predicates that filter types and members by name or attribute bits. Each takes the candidate and
 * a criteria object, and throws InvalidFilterCriteriaException when the criteria is the wrong
 * kind. Name filters need a String: a trailing '*' makes it a prefix match, otherwise the whole
 * name must match. FilterTypeName and FilterTypeNameIgnoreCase use the criteria as given.
 * FilterName and FilterNameIgnoreCase trim it first and compare a nested type only by the part
 * after its last '+'. FilterAttribute reads an integer mask and checks it against method,
 * constructor or field attribute bits.
 */
package system.Reflection;

import system.Objectpeer;
import system.Type;
import system.string;

public class __Filters extends Objectpeer {
    
    public static final String AN_iNET = "mscorlib";

    public boolean FilterTypeName(Type cls, Object filterCriteria) {
        if (filterCriteria != null && filterCriteria instanceof String) {
            String name = (String) filterCriteria;
            int len = name.length() - 1;
            if (len >= 0) {
                if (name.charAt(len) == '*') {
                    // Example: "Get*" becomes "Get" and matches "GetType". A lone "*" becomes
                    // empty and matches every name.
                    name = name.substring(0, len );
                    return cls.get_Name().startsWith(name);
                }
            }
            return cls.get_Name().equals(name);
        }
        throw new InvalidFilterCriteriaException("RFLCT.FltCritString");
    }

    public boolean FilterTypeNameIgnoreCase(Type cls, Object filterCriteria) {
        if (filterCriteria != null && filterCriteria instanceof String) {
            String name = (String) filterCriteria;
            int len = name.length() - 1;
            if (len >= 0) {
                if (name.charAt(len) == '*') {
                    name = name.substring(0, len );
                    String tn = cls.get_Name();
                    // len is now the prefix length, so the length check keeps the region compare
                    // inside the type name. For example, "ab*" compares the first 2 characters
                    // ignoring case.
                    return tn.length() >= len && string.Compare(tn, 0, name, 0, len, true) == 0;
                }
            }
            return name.equalsIgnoreCase(cls.get_Name());
        }
        throw new InvalidFilterCriteriaException("RFLCT.FltCritString");
    }

public boolean FilterAttribute (MemberInfo m, Object filterCriteria) {

	if (filterCriteria == null)
		throw new InvalidFilterCriteriaException ("RFLCT.FltCritInt");
	// Only member types 1 and 8 (cast to ConstructorInfo and MethodInfo) and 4 (cast to FieldInfo)
	// are filtered. Any other member type returns false after only the null check on the criteria.
	int membertype = (int) ((system.Enum) m.get_MemberType()).value__;
	int filter = 0;
	switch(membertype) {
	case 1:
	case 8:
			//Constructor or Method
			try {
		    		// An enum criteria supplies its raw value, and another IConvertible supplies
		    		// its Int32 conversion. Anything else, or a ClassCastException while
		    		// converting, is reported as invalid criteria.
		    		if (filterCriteria instanceof system.Enum) 
		    			filter = (int) ((system.Enum) filterCriteria).value__;
		    		else if (filterCriteria instanceof system.IConvertible)
		    			filter = ((system.IConvertible) filterCriteria).ToInt32_IConvertible(null);
		    		else 
					throw new InvalidFilterCriteriaException ("RFLCT.FltCritInt");
   			}
  			catch (ClassCastException ex) {
				throw new InvalidFilterCriteriaException ("RFLCT.FltCritInt");
			}

			int methodattr = 0;
			if (membertype == 8)
				methodattr = (int) ((system.Enum) ((MethodInfo) m).get_Attributes()).value__;
			else
				methodattr = (int) ((system.Enum) ((ConstructorInfo) m).get_Attributes()).value__;

			// The low three bits are compared as one field, so they must equal the mask's exactly.
			// Each higher bit set in the mask only requires the same bit in the attributes.
			// Example: filter 22 (6 + 16) needs low bits equal to 6 and bit 16 set.
			if ((filter & 7) != 0) 
				if ((methodattr & 7) != (filter & 7))
					return false;
			if ((filter & 16) != 0) 
				if ((methodattr & 16) == 0)
					return false;
			if ((filter & 32) != 0) 
				if ((methodattr & 32) == 0)
					return false;
			if ((filter & 64) != 0) 
				if ((methodattr & 64) == 0)
					return false;
			if ((filter & 1024) != 0) 
				if ((methodattr & 1024) == 0)
						return false;
			if ((filter & 2048) != 0) 
				if ((methodattr & 2048) == 0)
						return false;
			return true;


	case 4: //Field
				
				try {
		    		if (filterCriteria instanceof system.Enum) 
		    			filter = (int) ((system.Enum) filterCriteria).value__;
		    		else if (filterCriteria instanceof system.IConvertible)
		    			filter = ((system.IConvertible) filterCriteria).ToInt32_IConvertible(null);
		    		else 
					throw new InvalidFilterCriteriaException ("RFLCT.FltCritInt");
   				}
  				catch (ClassCastException ex) {
					throw new InvalidFilterCriteriaException("RFLCT.FltCritInt");
				}
				// Leaves the switch for the field checks below. Only the field case reaches them,
				// because the other cases return.
				break;


	default:
		return false;
	}

	int fieldattr = (int) ((system.Enum) ((FieldInfo) m).get_Attributes()).value__;

	if ((filter & 7) != 0) 
		if ((fieldattr & 7) != (filter & 7))
			return false;
	if ((filter & 16) != 0) 
		if ((fieldattr & 16) == 0)
			return false;
	if ((filter & 32) != 0) 
		if ((fieldattr & 32) == 0)
			return false;
	if ((filter & 64) != 0) 
		if ((fieldattr & 64) == 0)
			return false;
	// Fields test bits 128 and 8192 where methods test 1024 and 2048. The low three bits and bits
	// 16, 32 and 64 are checked the same way for both.
	if ((filter & 128) != 0) 
		if ((fieldattr & 128) == 0)
			return false;
	if ((filter & 8192) != 0) 
		if ((fieldattr & 8192) == 0)
			return false;
	return true;
}




public boolean FilterName (MemberInfo m, Object filterCriteria) {

	if ((filterCriteria == null) || (!(filterCriteria instanceof String))) {
		throw new InvalidFilterCriteriaException ("RFLCT.FltCritString");
	}
	String name = (String) filterCriteria;
	name = string.Trim(name);

	String memberName = m.get_Name();
    	// For nested types, only the part after the last '+' is compared.
    	if (((system.Enum) m.get_MemberType()).value__ == MemberTypes.NestedType.value__)
    		memberName = memberName.substring(memberName.lastIndexOf('+') + 1);

    	int len = name.length() - 1;
	if (len >= 0 && name.charAt(len) == '*') {
		name = name.substring(0, len);
		// Example: for a nested type named "Outer+Inner", criteria " In* " trims to "In*" and
		// matches "Inner".
		return memberName.startsWith(name);
	} 
	return memberName.equals(name);
}




public boolean FilterNameIgnoreCase (MemberInfo m, Object filterCriteria) {

	if ((filterCriteria == null) || (!(filterCriteria instanceof String)))
		throw new InvalidFilterCriteriaException("RFLCT.FltCritString");

	String name = (String) filterCriteria;
	name = string.Trim(name);

	String memberName = m.get_Name();
    	if (((system.Enum) m.get_MemberType()).value__ == MemberTypes.NestedType.value__)
     		memberName = memberName.substring(memberName.lastIndexOf('+') + 1);
    	int len = name.length() - 1;
	if (len >= 0 && name.charAt(len) == '*') {
		name = name.substring(0, len);
		// Compares only the first len characters of memberName and the prefix, ignoring case.
		return (string.Compare(memberName, 0, name, 0, len, true) == 0);
	} 
	return name.equalsIgnoreCase(memberName);

}
}
