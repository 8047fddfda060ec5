/*
 * Converts xsd:duration text to a TimeSpan with one regular expression. Each part is summed as
 * seconds and then scaled to 100-nanosecond ticks.
 */
package system.Runtime.Remoting.Metadata.W3cXsd2001;

import system.Objectpeer;
import system.TimeSpan;

/** Reads xsd:duration text such as "P1DT2H3M4.5S" or "-PT1M" as a TimeSpan. */
public final class SoapDuration extends Objectpeer
{
	public static final String AN_iNET = "mscorlib";

	/** Years count as 360 days and months as 30, as xsd:duration has no fixed calendar. */
	public static TimeSpan Parse(String value)
	{
		// Surrounding whitespace is trimmed, and only the seconds part may carry a fraction. A
		// null value throws NullPointerException at trim.
		java.util.regex.Matcher m = java.util.regex.Pattern.compile(
				"(-)?P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+(?:\\.\\d+)?)S)?)?").matcher(value.trim());
		if (!m.matches())
			throw new system.Runtime.Remoting.RemotingException("Remoting_SOAPInteropxsdInvalid duration " + value);
		double days = num(m.group(2)) * 360 + num(m.group(3)) * 30 + num(m.group(4));
		// For example, P1DT2H3M4.5S gives 86400 + 7200 + 180 + 4.5 = 93784.5 seconds.
		double seconds = days * 86400 + num(m.group(5)) * 3600 + num(m.group(6)) * 60 + num(m.group(7));
		// 93784.5 seconds times 10,000,000 gives 937845000000 ticks. Rounding absorbs
		// floating-point error in the fraction.
		long ticks = Math.round(seconds * 10000000L);
		// The leading minus negates the whole total, not just one part.
		return new TimeSpan(m.group(1) != null ? -ticks : ticks);
	}

	private static double num(String s)
	{
		// Groups that did not match are null and count as zero.
		return s == null ? 0 : Double.parseDouble(s);
	}
}
