/*
 * Holds a company string, set only through its single constructor and returned unchanged by
 * get_Company.
 */
package system.Reflection;

import system.Attribute;

public final class AssemblyCompanyAttribute extends Attribute {

	public static final String AN_iNET = "mscorlib";
	public String company;

	public AssemblyCompanyAttribute(String company) {
		this.company = company;
	}


	public String get_Company() {
		return company;
	}

}
