/*
 * Holds one raw performance counter reading with its base value, frequencies, timestamps and type,
 * as read by CounterSampleCalculator. The unsigned getters reinterpret the signed long fields as
 * 64-bit unsigned values held in a float. The static Calculate methods pass one or two samples to
 * the calculator.
 */
package system.Diagnostics;

import system.ValueType;

public class CounterSample extends ValueType {
	public static final String AN_iNET = "system";
	
	/**
	 * 2 to the 64th power as a float; adding it to a negative long gives that long's unsigned
	 * value.
	 */
	static float MaxUnsignedLong = 18446744073709551616.0f;

	public long baseValue;
	public long counterFrequency;
	public long counterTimeStamp;
	public PerformanceCounterType counterType=PerformanceCounterType.NumberOfItems32;
	public long rawValue;
	public long systemFrequency;
	public long timeStamp;
	public long timeStamp100nSec;
	
	/**
	 * Every field is zero except the type; its system frequency of 0 is what ComputeCounterValue
	 * reads as "no previous sample".
	 */
	public static CounterSample Empty=new CounterSample();
	
	public CounterSample() {
	}

	public CounterSample(long rawValue, long baseValue, long counterFrequency, long systemFrequency, long timeStamp, long timeStamp100nSec, PerformanceCounterType counterType) {
		this.rawValue=rawValue;
		this.baseValue=baseValue;
		this.timeStamp=timeStamp;
		this.counterFrequency=counterFrequency;
		this.counterType=counterType;
		this.timeStamp100nSec=timeStamp100nSec;
		this.systemFrequency=systemFrequency;
		// With the counter timestamp left at 0, GetElapsedTime on this sample always returns 0,
		// because no unsigned raw value is below 0.
		this.counterTimeStamp=0;
	}
	
	public CounterSample(long rawValue, long baseValue, long counterFrequency, long systemFrequency, long timeStamp, long timeStamp100nSec, PerformanceCounterType counterType, long counterTimeStamp) {
		this.rawValue=rawValue;
		this.baseValue=baseValue;
		this.timeStamp=timeStamp;
		this.counterFrequency=counterFrequency;
		this.counterType=counterType;
		this.timeStamp100nSec=timeStamp100nSec;
		this.systemFrequency=systemFrequency;
		this.counterTimeStamp=counterTimeStamp;
	}

	public long get_BaseValue() {
		return baseValue;
	}

	public long get_CounterFrequency() {
		return counterFrequency;
	}

	public long get_CounterTimeStamp() {
		return counterTimeStamp;
	}

	public PerformanceCounterType get_CounterType() {
		return counterType;
	}

	public float get_UnsignedRawValue() {
		return GetUnsignedValue(rawValue);
	}

	public float get_UnsignedBaseValue() {
		return GetUnsignedValue(baseValue);
	}

	/**
	 * Example: -1 becomes about 1.8447e19; float rounding makes it equal to 2^64 itself.
	 */
	static float GetUnsignedValue (long value) {
		return value >= 0 ? (float) value : MaxUnsignedLong + value;
	}

	public long get_RawValue() {
		return rawValue;
	}

	void set_RawValue (long value) {
		rawValue = value;
	}

	public long get_SystemFrequency() {
		return systemFrequency;
	}

	public long get_TimeStamp() {
		return timeStamp;
	}

	public long get_TimeStamp100nSec() {
		return timeStamp100nSec;
	}

	public static float Calculate(CounterSample counterSample) {
	    return CounterSampleCalculator.ComputeCounterValue (counterSample);
	}

	public static float Calculate(CounterSample counterSample, CounterSample nextCounterSample) {
	    return CounterSampleCalculator.ComputeCounterValue (counterSample, nextCounterSample);
	}

	
}
