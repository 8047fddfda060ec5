/*
 * Pairs an instance name with its CounterSample. get_RawValue reads through the sample, so an
 * object built with the empty constructor throws NullPointerException there.
 */
package system.Diagnostics;

import system.Objectpeer;

public class InstanceData extends Objectpeer
{

	public static final String AN_iNET = "system";
	public String instanceName;
	public CounterSample sample;

	public InstanceData() 
	{
	}

	public InstanceData(String instanceName,CounterSample sample)
	{
		this.instanceName = instanceName;
		this.sample = sample;
	}

	public String get_InstanceName()
	{
		return instanceName;
	}

	public CounterSample get_Sample()
	{
		return sample;
	}

	public long get_RawValue()
	{
		return sample.get_RawValue();
	}

}
