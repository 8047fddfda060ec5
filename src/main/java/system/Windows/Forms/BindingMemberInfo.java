package system.Windows.Forms;

import system.ValueType;

public final class BindingMemberInfo extends ValueType {
	
	private String dataList;
	
	private String dataField;
	
	private String dataMember;
	
	public BindingMemberInfo() {}
	
	/**
	 * Splits at the last dot. "Customers.Orders.Total" gives path "Customers.Orders" and field
	 * "Total". With no dot, the path is "" and the field is the whole member; null is read as "".
	 */
	public BindingMemberInfo(String data) {
		int seppos = 0;
		dataMember = data;
		if (dataMember == null) {
			dataMember = "";
		}
		seppos = dataMember.lastIndexOf('.');
		if (seppos != -1) {
			dataList = dataMember.substring(0, seppos);
			dataField = dataMember.substring(seppos + 1);
			return;
		}
		dataList = "";
		dataField = dataMember;
	}
	
	/**
	 * The simple container logical name that this member info represents.
	 */
	public String get_BindingPath() {
		return dataList;
	}
	
	/**
	 * The original embedded field that this member info represents.
	 */
	public String get_BindingField() {
		return dataField;
	}
	
	/**
	 * The original member name that this member info represents.
	 */
	public String get_BindingMember() {
		return dataMember;
	}
	
	/**
	 * Only the full member is compared, ignoring case; the path and field follow from it.
	 */
	public boolean Equals(Object o) {
		if (o == null || !(o instanceof BindingMemberInfo)) {
			return false;
		}
		return dataMember.equalsIgnoreCase(((BindingMemberInfo)o).dataMember);
	}
	
	public boolean equals(Object o) {
		if (o == null || !(o instanceof BindingMemberInfo)) {
			return false;
		}
		return dataMember.equalsIgnoreCase(((BindingMemberInfo)o).dataMember);
	}
	
	public static final String AN_iNET = "system.windows.forms";
}
