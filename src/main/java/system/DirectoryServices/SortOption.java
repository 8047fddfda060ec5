/*
 * Pairs a property name with a sort direction and checks each as it is set. A new instance sorts
 * ascending and has no property name until set_PropertyName is called.
 */
package system.DirectoryServices;

import system.ArgumentNullException;
import system.ComponentModel.InvalidEnumArgumentException;
import system.Objectpeer;
import system.Type;

public class SortOption extends Objectpeer
{


    public SortOption() {}

    public SortOption(String propertyname, SortDirection direction) {
		set_PropertyName(propertyname);
		set_Direction(direction);
    }

    public void set_PropertyName(String value) {
		if (value == null)
			throw new ArgumentNullException("value");
		propertyName = value;
    }

    public void set_Direction(SortDirection value) {
		// Checks by numeric value, so any SortDirection holding 0 or 1 passes; e.g. new
		// SortDirection(2) throws InvalidEnumArgumentException.
		if (value.value__ != SortDirection.Ascending.value__ && value.value__ != SortDirection.Descending.value__)
			throw new InvalidEnumArgumentException("value", (int)value.value__, Type.GetType("System.DirectoryServices.SortDirection,system.directoryservices", null));
		sortDirection = value;
    }

    public SortDirection get_Direction() {
		return sortDirection;
    }

    public String get_PropertyName() {
		return propertyName;
    }

    private String propertyName;
    private SortDirection sortDirection = SortDirection.Ascending;
    public static final String AN_iNET = "system.directoryservices";
}
