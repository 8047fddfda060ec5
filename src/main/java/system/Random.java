/*
 * Wraps java.util.Random so every draw goes through Sample, a nextDouble value in [0, 1). Next
 * variants scale it by truncation, so Next() gives 0 to 2147483646. NextBytes_U0 sets each byte
 * from Sample()*256. A seed makes the sequence repeatable.
 */
package system;

public class Random extends Objectpeer {
	public static final String AN_iNET = "mscorlib";

	public java.util.Random rd;
	
	public Random() {
		this.rd = new java.util.Random();
	}

	public Random(int Seed) {
		this.rd = new java.util.Random(Seed);
	}

	public int Next() {
		return (int) (Sample() * 2147483647);
	}

	public int Next(int maxValue) {
		if(maxValue < 0)
			throw new ArgumentOutOfRangeException("maxValue", "maxValue must be greater than zero.");
		return (int) (Sample()*maxValue);
	}

	public int Next(int minValue, int maxValue) {
		if(minValue > maxValue)
			throw new ArgumentOutOfRangeException("minValue", "minValue cannot be greater than maxValue.");
		int numvalue = maxValue - minValue;
		if(numvalue >= 0)
			return minValue + (int)(numvalue*Sample());
		// When maxValue - minValue overflows int, the span is recomputed as a long: minValue
		// -2147483648 with maxValue 2147483647 gives 4294967295.
		long val = (long)maxValue - minValue;
		return (int)((long)minValue + (long)(val*Sample()));
	}

	public void NextBytes_U0(byte[] buffer) {
		if(buffer == null)
			throw new ArgumentNullException("buffer");
		for(int i=0;i<buffer.length;i++) {
			buffer[i] = (byte) (Sample()*256);
		}
	}

	public double NextDouble() {
		return Sample();
	}

	protected double Sample() {
		return rd.nextDouble();
	}
}
