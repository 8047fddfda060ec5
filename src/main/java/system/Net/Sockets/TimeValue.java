/*
 * Plain value holder pairing Seconds and Microseconds fields, both zero at construction.
 */
package system.Net.Sockets;

import system.ValueType;

public class TimeValue extends ValueType
{
    public static final String AN_iNET = "system";
	public int Microseconds;
	public int Seconds;
	
	
	public TimeValue(){
	}
	
}
