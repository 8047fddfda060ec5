package system;

import system.Reflection.ConstructorInfo;
import system.Reflection.FieldInfo;
import system.Reflection.InvalidFilterCriteriaException;
import system.Reflection.MemberInfo;
import system.Reflection.MethodInfo;

public class __Filters extends Objectpeer {

public static final String AN_iNET = "mscorlib";




public boolean FilterAttribute (MemberInfo m, Object filterCriteria) {

	if (filterCriteria == null)
		throw new InvalidFilterCriteriaException ("RFLCT.FltCritInt");
	int membertype = (int) ((Enum) m.get_MemberType()).value__;
	int filter = 0;
	switch(membertype) {
	case 1:
	case 8:
			//Constructor or Method
			try {
		    		if (filterCriteria instanceof Enum) 
		    			filter = (int) ((Enum) filterCriteria).value__;
		    		else if (filterCriteria instanceof IConvertible)
		    			filter = ((IConvertible) filterCriteria).ToInt32_IConvertible(null);
		    		else 
					throw new InvalidFilterCriteriaException ("RFLCT.FltCritInt");
   			}
  			catch (ClassCastException ex) {
				throw new InvalidFilterCriteriaException ("RFLCT.FltCritInt");
			}

			int methodattr = 0;
			if (membertype == 8)
				methodattr = (int) ((Enum) ((MethodInfo) m).get_Attributes()).value__;
			else
				methodattr = (int) ((Enum) ((ConstructorInfo) m).get_Attributes()).value__;

			// Bits 0-2 form one value that must match exactly; each other checked bit only needs
			// to be set on the member.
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
			// Methods and constructors check bits 1024 and 2048; the field branch below checks 128
			// and 8192 instead.
			if ((filter & 1024) != 0) 
				if ((methodattr & 1024) == 0)
						return false;
			if ((filter & 2048) != 0) 
				if ((methodattr & 2048) == 0)
						return false;
			return true;


	// Only converts the criteria; the field checks after the switch do the matching.
	case 4: //Field
				
				try {
		    		if (filterCriteria instanceof Enum) 
		    			filter = (int) ((Enum) filterCriteria).value__;
		    		else if (filterCriteria instanceof IConvertible)
		    			filter = ((IConvertible) filterCriteria).ToInt32_IConvertible(null);
		    		else 
					throw new InvalidFilterCriteriaException ("RFLCT.FltCritInt");
   				}
  				catch (ClassCastException ex) {
					throw new InvalidFilterCriteriaException("RFLCT.FltCritInt");
				}
				break;


	default:
		break;
	}

	int fieldattr = (int) ((Enum) ((FieldInfo) m).get_Attributes()).value__;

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

	String name2 = m.get_Name();
    	// For member type 128, only the part after the last '+' is compared.
    	if (((Enum) m.get_MemberType()).value__ == 128)
    		name2 = name2.substring(name2.lastIndexOf('+') + 1);

    	int len = name.length() - 1;
	// A trailing '*' turns this into a case-sensitive prefix test. "Get*" matches "GetType", and
	// "*" alone matches every name.
	if (len >= 0 && name.charAt(len) == '*') {
		name = name.substring(0, len);
		return name2.startsWith(name);
	} 
	return name2.equals(name);
}




public boolean FilterIgnoreCase (MemberInfo m, Object filterCriteria) {

	if ((filterCriteria == null) || (!(filterCriteria instanceof String)))
		throw new InvalidFilterCriteriaException("RFLCT.FltCritString");

	String name = (String) filterCriteria;
	name = string.Trim(name);

	String name2 = m.get_Name();
    	if (((Enum) m.get_MemberType()).value__ == 128)
     		name2 = name2.substring(name2.lastIndexOf('+') + 1);
    	int len = name.length() - 1;
	if (len >= 0 && name.charAt(len) == '*') {
		name = name.substring(0, len);
		// len is the prefix length once the '*' is removed, so only that many chars are compared,
		// ignoring case.
		return (string.Compare(name2, 0, name, 0, len, true) == 0);
	} 
	return name.equalsIgnoreCase(name2);

}




} //end of class
