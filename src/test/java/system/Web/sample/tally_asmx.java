/*
 * Holds only the Tally service class name, in a mutable static field.
 */
package system.Web.sample;

/**
 * The precompiled form of /demo/tally.asmx: it names the service class.
 */
public class tally_asmx {
	public static String asmxName = "system.Web.sample.Tally";
}
