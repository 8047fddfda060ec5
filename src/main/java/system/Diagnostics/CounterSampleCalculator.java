/*
 * Turns performance counter samples into float values. ComputeCounterValue checks that the two
 * samples are compatible, then picks a formula by the numeric code of the new sample's type and
 * calls a helper. The helpers share GetTimeInterval_U012 to convert ticks to seconds. Where a
 * value cannot be computed, such as no growth or a zero frequency, the result is 0 rather than an
 * error, and no state is kept between calls.
 */
package system.Diagnostics;

import system.InvalidOperationException;
import system.Objectpeer;

public class CounterSampleCalculator extends Objectpeer {
	public static final String AN_iNET = "system";
	
	/**
	 * Raw and base must both grow, or the result is 0. Example: raw 10 to 40 and base 2 to 5 give
	 * 30 / 3 = 10.
	 */
	public static float CounterAverageBulk(CounterSample oldSample, CounterSample newSample) {
		if (oldSample.get_UnsignedRawValue() >= newSample.get_UnsignedRawValue()) 
			return 0;
		if (oldSample.get_UnsignedBaseValue() >= newSample.get_UnsignedBaseValue()) 
			return 0;
		float deltaNumber = newSample.get_UnsignedRawValue() - oldSample.get_UnsignedRawValue();
		float deltaBase = newSample.get_UnsignedBaseValue() - oldSample.get_UnsignedBaseValue();
		float res = deltaNumber / deltaBase;
		return res;
	}

	/**
	 * The raw difference is read as ticks at the new sample's system frequency and divided by base
	 * growth. Example: raw 1000 to 3000 at 1000 Hz is 2 seconds; with base 1 to 3 the result is 1.
	 */
	public static float CounterAverageTimer(CounterSample oldSample, CounterSample newSample) {
		float res, deltaTime;

		if (oldSample.get_UnsignedBaseValue() >= newSample.get_UnsignedBaseValue()) 
		    return 0;

		float deltaBase = newSample.get_UnsignedBaseValue() - oldSample.get_UnsignedBaseValue();

		deltaTime = GetTimeInterval_U012(newSample.get_RawValue(), oldSample.get_RawValue(), newSample.get_SystemFrequency());

		/* handle very rare timer case */
		if (deltaTime < 0) 
			return 0;

		res = deltaTime / deltaBase;
		return res;
	}

	/**
	 * Raw growth per second between the two timestamps. Example: raw 100 to 600 over timestamps 0
	 * to 2000 at 1000 Hz gives 500 / 2 = 250.
	 */
	public static float CounterCounterCommon(CounterSample oldSample, CounterSample newSample) {
		float value;
		boolean overflow = false;

		/* handle counter wrap */
		if (!IsCounterBulk((int)((system.Enum)oldSample.get_CounterType()).value__) && newSample.get_UnsignedRawValue() < oldSample.get_UnsignedRawValue()) {
		    if (newSample.get_UnsignedRawValue() - oldSample.get_UnsignedRawValue() > 4294901760L) 
		      return 0;
		    overflow = true;
		}

		if (oldSample.get_UnsignedRawValue() >= newSample.get_UnsignedRawValue()) 
		    return 0;

		float deltaTime = GetTimeInterval_U012 (newSample.get_TimeStamp (), oldSample.get_TimeStamp (), newSample.get_SystemFrequency ());
		if (deltaTime <= 0)
		    return 0;

		value = newSample.get_UnsignedRawValue () - oldSample.get_UnsignedRawValue ();
		value /= deltaTime;

		/* handle large quick value drops */
		if (overflow && value > 1500000000) 
		    value = 0;

		return value;
	}

	/**
	 * Example: raw 25 and base 200 give 12.5; a zero raw or base gives 0.
	 */
	public static float CounterRawFraction(CounterSample newSample) {
		float res;

		if (newSample.get_RawValue() == 0 || newSample.get_BaseValue() == 0) 
		    return 0;

		res = newSample.get_UnsignedRawValue() * 100;
		res /= newSample.get_UnsignedBaseValue();
		return res;
	}

	/**
	 * Percentage of elapsed time covered by raw growth. For four listed codes, time is the
	 * difference of the 100ns timestamps; for all other codes it is seconds computed from ticks.
	 */
	public static float CounterTimerCommon(CounterSample oldSample, CounterSample newSample) {
		float res, deltaTime;
		PerformanceCounterType typei=oldSample.get_CounterType();
		
		int type = (int)((system.Enum)typei).value__;
		switch (type) {
		  /* timers measured in 100ns units */
		  case 542180608:
		  case 558957824:
		  case 575735040:
		  case 592512256:
		  	if (oldSample.get_TimeStamp100nSec() >= newSample.get_TimeStamp100nSec()) 
				return 0;
		  	deltaTime = newSample.get_TimeStamp100nSec () - oldSample.get_TimeStamp100nSec ();
			break;
		  default:
		  	deltaTime = GetTimeInterval_U012(newSample.get_TimeStamp(), oldSample.get_TimeStamp(),newSample.get_SystemFrequency());
			/* handle very rare timer case */
		  	if (deltaTime <= 0) 
				return 0;
		}

		float deltaRaw = newSample.get_UnsignedRawValue() - oldSample.get_UnsignedRawValue();
		float deltaValue;

		switch (type) {
		  // Example: raw growth of 1000 at 1000 Hz over 2 seconds gives a ratio of 0.5, reported
		  // as 50.
		  case 541132032:
		  case 557909248:
		  {
		    	float system = newSample.get_SystemFrequency();
		  	if (system <= 0) 
				return 0;
		  	deltaValue = deltaRaw / system;
		    	break;
		  }
		  default:
			deltaValue = deltaRaw;
		}
		res = deltaValue / deltaTime;

		/* Dink the value as necessary. */
		switch (type) {
		  case 557909248:
		  case 558957824:
		    res = 1.0f - res;
		    break;
		}
		switch (type) {
		  case 591463680:
		  case 592512256:
		    res = newSample.get_UnsignedBaseValue() - res;
		    break;
		}
		switch (type) {
		  case 574686464:
		  case 575735040:
		    res /= newSample.get_UnsignedBaseValue();
		    break;
		}
		 
		res *= 100.0f;
		if (res < 0) {
		    res = 0;
		}

		// Negative results become 0, and results above 100 are capped at 100 except for the four
		// listed codes.
		if (res > 100  &&
		    type != 575735040 &&
		    type != 592512256 &&
		    type != 574686464 &&
		    type != 591463680) 
		    res = 100;
		return res;
	}

	/**
	 * True for a single type code; CounterCounterCommon uses it to skip the wrap test.
	 */
	public static boolean IsCounterBulk(int counterType) {
		return counterType == 272696576;
	}

	/**
	 * Example: raw 10 to 30 with base 4 to 8 gives 5, or 500 for the one code scaled by 100.
	 */
	public static float SampleCommon(CounterSample oldSample, CounterSample newSample) {
		float res;
		if (oldSample.get_UnsignedRawValue() >= newSample.get_UnsignedRawValue()) 
			return 0;
		if (oldSample.get_UnsignedBaseValue() >= newSample.get_UnsignedBaseValue()) 
			return 0;

		float deltaNumber = newSample.get_UnsignedRawValue() - oldSample.get_UnsignedRawValue();
		float deltaBase = newSample.get_UnsignedBaseValue() - oldSample.get_UnsignedBaseValue();
		res = deltaNumber / deltaBase;

		if (((system.Enum)oldSample.get_CounterType()).value__ == 549585920) 
			res *= 100.0f;
		return res;
	}

    	/**
    	 * Compares against CounterSample.Empty, so only the six codes allowed without a previous
    	 * sample reach a formula; every other code returns 0.
    	 */
    	public static float ComputeCounterValue(CounterSample newSample) {
	    	return ComputeCounterValue (CounterSample.Empty, newSample);
	}

    	public static float ComputeCounterValue(CounterSample oldSample, CounterSample newSample) {
		float res;
		int counttype=(int)((system.Enum)newSample.get_CounterType()).value__;

		// A zero system frequency marks the old sample as absent; otherwise both samples must have
		// the same type code or InvalidOperationException is thrown.
		if (oldSample.get_SystemFrequency() == 0) {
			/* without a previous sample only these types can be computed */
			switch(counttype) {
			  case 537003008:
			  case 65536:
			  case 0:
			  case 65792:
			  case 256:
			  case 1107494144:
			    break;

			  default:
			    return 0;
			}
		} else {
			if(((system.Enum)(oldSample.get_CounterType())).value__ != counttype)
				throw new InvalidOperationException("MismatchedCounterTypes");
		}

		switch (counttype) {
		  case 807666944:
			/* Calculate the time span (in seconds) that the counter has been running. */
			res = GetElapsedTime (oldSample, newSample);
			break;
		  case 805438464:
			  res = CounterAverageTimer (oldSample, newSample);
			  break;
		  case 272696320:
		  case 272696576:
			res = CounterCounterCommon (oldSample, newSample);
			break;
		  case 4260864:
		  case 549585920:
			res = SampleCommon (oldSample, newSample);
			break;
		  case 537003008:
			res = CounterRawFraction (newSample);
			break;
		  case 541132032:
		  case 542180608:
		  case 557909248:
		  case 558957824:
		  case 574686464:
		  case 575735040:
		  case 591463680:
		  case 592512256:
			res = CounterTimerCommon (oldSample, newSample);
			break;
		  case 0:
		  case 65536:
		  case 256:
		  case 65792:
			/* these counter types always return the new sample's raw value */
			res = newSample.get_RawValue ();
			break;
		  case 4195328:
		  case 4195584:
			// Plain difference with no growth check, so a smaller new raw value gives a negative
			// result.
			res = newSample.get_UnsignedRawValue () - oldSample.get_UnsignedRawValue ();
			break;
		  case 4523008:
		  case 4523264:
		  case 1073874176:
			res = CounterAverageBulk (oldSample, newSample);
			break;
		  case 1107494144:
			res = 0;
			break;
		  default:
			res = 0;
			break;
		}
		return res;
	}


	/**
	 * The old sample's unsigned raw value is the start count, and the new sample's counter
	 * timestamp is the end. Example: 1000 to 6000 at frequency 1000 gives 5 seconds; a new raw
	 * value of 0 gives 0.
	 */
	public static float GetElapsedTime(CounterSample oldSample,
			CounterSample newSample) {
		float res;
		if (newSample.get_RawValue() == 0) 
			return 0;
		float freq = oldSample.get_CounterFrequency();
		if(oldSample.get_UnsignedRawValue() >= newSample.get_CounterTimeStamp() || freq<=0) 
			return 0;
		float deltaCount = newSample.get_CounterTimeStamp() - oldSample.get_UnsignedRawValue();
		res = deltaCount / freq;
		return res;
	}
	/**
	 * All three arguments are read as unsigned. Example: 3000 to 5000 at 1000 Hz gives 2; a
	 * reading that did not advance, or a zero frequency, gives 0.
	 */
	public static float GetTimeInterval_U012 (long newValue, long oldValue, long ifreq) {
		float tmptime;
		float uvalue = CounterSample.GetUnsignedValue(newValue);
		float uoldValue = CounterSample.GetUnsignedValue(oldValue);
		float u0freq = CounterSample.GetUnsignedValue(ifreq);
		/* check for counter overflow */
		if (uoldValue >= uvalue || u0freq <= 0) 
	    		return 0;
		tmptime = uvalue - uoldValue;
		tmptime /= u0freq;
		return tmptime;
	}
}
