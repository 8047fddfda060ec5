/*
 * Describes one performance counter to create: name, help text and counter type, defaulting to
 * empty strings and NumberOfItems32. The setters validate through PerformanceCounterCategory and
 * Enum.IsDefined before storing, but the three-argument constructor stores its arguments
 * unchecked.
 */
package system.Diagnostics;

import system.ComponentModel.InvalidEnumArgumentException;
import system.Objectpeer;
import system.Type;

public class CounterCreationData extends Objectpeer {
	public static final String AN_iNET = "system";
	public String helpstr="";
	public String namestr="";
	public PerformanceCounterType type=PerformanceCounterType.NumberOfItems32;
	
	public CounterCreationData(String counterName, String counterHelp, PerformanceCounterType counterType) {
		this.namestr=counterName;
		this.helpstr=counterHelp;
		this.type=counterType;
	}

	public CounterCreationData() {}

	public String get_CounterHelp() {
		return helpstr;
	}

	public String get_CounterName() {
		return namestr;
	}

	public PerformanceCounterType get_CounterType() {
		return type;
	}

	public void set_CounterHelp(String value) {
		PerformanceCounterCategory.CheckValidHelp(value);
		this.helpstr=value;
	}

	public void set_CounterName(String value) {
		PerformanceCounterCategory.CheckValidCounter(value);
		this.namestr=value;
	}

	public void set_CounterType(PerformanceCounterType value) {
		// An undefined type throws InvalidEnumArgumentException and leaves the stored type
		// unchanged.
		if (!system.Enum.IsDefined(Type.GetType("System.Diagnostics.PerformanceCounterType,system", null), value))
		    throw new InvalidEnumArgumentException("value");
		this.type=value;
		
	}

}
