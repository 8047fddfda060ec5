package system.Reflection;

import system.Objectpeer;
import system.Type;
import system.string;

public class __Filters extends Objectpeer {
    
    public static final String AN_iNET = "mscorlib";

    /**
     * A trailing '*' turns the criterion into a prefix match; otherwise the name must match
     * exactly. For example, "Str*" matches "String", and "*" alone matches every name. Null or
     * non-string criteria throw.
     */
    public boolean FilterTypeName(Type cls, Object filterCriteria) {
        if (filterCriteria != null && filterCriteria instanceof String) {
            String name = (String) filterCriteria;
            int len = name.length() - 1;
            // For an empty criterion len is -1, which skips the wildcard test and falls through to
            // an exact compare.
            if (len >= 0) {
                if (name.charAt(len) == '*') {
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
                    // The length guard rejects names shorter than the prefix. Example: "sys*"
                    // against "System" compares the first 3 characters ignoring case.
                    return tn.length() >= len && string.Compare(tn, 0, name, 0, len, true) == 0;
                }
            }
            return name.equalsIgnoreCase(cls.get_Name());
        }
        throw new InvalidFilterCriteriaException("RFLCT.FltCritString");
    }
    
}
