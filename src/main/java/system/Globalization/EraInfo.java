/*
 * Holds one calendar era's number, optional name, tick count, year offset and allowed year range
 * in package-private fields set only by the constructors.
 */
package system.Globalization;

public class EraInfo extends system.Objectpeer{
 public static final String AN_iNET = "mscorlib";

 int era;
 String eraName;
 long ticks;
 int yearOffset;
 int minEraYear;
 int maxEraYear;
 
 public EraInfo()
 {
 }

 /**
  * Sets the name but leaves minEraYear at 0; the other constructor does the reverse, leaving
  * eraName null.
  */
 public EraInfo(int era, String eraName, long ticks, int yearOffset, int
		maxEraYear) {
	super();
	this.era = era;
	this.eraName = eraName;
	this.ticks = ticks;
	this.yearOffset = yearOffset;
	this.maxEraYear = maxEraYear;
}

public EraInfo(int era, long ticks, int yearOffset, int
		  minEraYear, int maxEraYear) {
		super();
		this.era = era;
		this.ticks = ticks;
		this.yearOffset = yearOffset;
		this.minEraYear = minEraYear;
		this.maxEraYear = maxEraYear;
	}
}
