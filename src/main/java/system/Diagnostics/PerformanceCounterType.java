/*
 * Defines the counter kinds as shared instances of a system.Enum subclass. Each instance wraps one
 * long value that is passed unchanged to the base constructor. Callers compare or store these
 * instances instead of raw numbers.
 */
package system.Diagnostics;

/**
 * Each constant is created once when the class loads. The fields are not final, so assigning to
 * one replaces it for every later reader.
 */
public class PerformanceCounterType extends system.Enum
{
	
	public static final String AN_iNET = "system";
	/**
	 * All values are given as long literals but fit within int range; the largest,
	 * CounterMultiBase at 1107494144, is below 2147483647. The values are kept exactly as written
	 * because they are the ones stored in the base Enum.
	 */
	public static PerformanceCounterType NumberOfItems32 = new PerformanceCounterType(65536L);
    public static PerformanceCounterType NumberOfItems64 = new PerformanceCounterType(65792L);
    public static PerformanceCounterType NumberOfItemsHEX32 = new PerformanceCounterType(0L);
    public static PerformanceCounterType NumberOfItemsHEX64 = new PerformanceCounterType(256L);
    public static PerformanceCounterType RateOfCountsPerSecond32 = new PerformanceCounterType(272696320L);
    public static PerformanceCounterType RateOfCountsPerSecond64 = new PerformanceCounterType(272696576L);
    public static PerformanceCounterType CountPerTimeInterval32 = new PerformanceCounterType(4523008L);
    public static PerformanceCounterType CountPerTimeInterval64 = new PerformanceCounterType(4523264L);
    public static PerformanceCounterType RawFraction = new PerformanceCounterType(537003008L);
    public static PerformanceCounterType RawBase = new PerformanceCounterType(1073939459L);
    public static PerformanceCounterType AverageTimer32 = new PerformanceCounterType(805438464L);
    public static PerformanceCounterType AverageBase = new PerformanceCounterType(1073939458L);
    public static PerformanceCounterType AverageCount64 = new PerformanceCounterType(1073874176L);
    public static PerformanceCounterType SampleFraction = new PerformanceCounterType(549585920L);
    public static PerformanceCounterType SampleCounter = new PerformanceCounterType(4260864L);
    public static PerformanceCounterType SampleBase = new PerformanceCounterType(1073939457L);
    public static PerformanceCounterType CounterTimer = new PerformanceCounterType(541132032L);
    public static PerformanceCounterType CounterTimerInverse = new PerformanceCounterType(557909248L);
    public static PerformanceCounterType Timer100Ns = new PerformanceCounterType(542180608L);
    public static PerformanceCounterType Timer100NsInverse = new PerformanceCounterType(558957824L);
    public static PerformanceCounterType ElapsedTime = new PerformanceCounterType(807666944L);
    public static PerformanceCounterType CounterMultiTimer = new PerformanceCounterType(574686464L);
    public static PerformanceCounterType CounterMultiTimerInverse = new PerformanceCounterType(591463680L);
    public static PerformanceCounterType CounterMultiTimer100Ns = new PerformanceCounterType(575735040L);
    public static PerformanceCounterType CounterMultiTimer100NsInverse = new PerformanceCounterType(592512256L);
    public static PerformanceCounterType CounterMultiBase = new PerformanceCounterType(1107494144L);
    public static PerformanceCounterType CounterDelta32 = new PerformanceCounterType(4195328L);
    public static PerformanceCounterType CounterDelta64 = new PerformanceCounterType(4195584L);

    /**
     * Calls system.Enum's no-argument constructor implicitly, so the wrapped value is whatever
     * that constructor leaves.
     */
    public PerformanceCounterType(){}
    
    /**
     * The value reaches system.Enum unchanged, with no check that it matches one of the constants
     * above.
     */
    public PerformanceCounterType(long value) 
	    {
	        super(value);
	    }

}
