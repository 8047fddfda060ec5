/*
 * Holds only the service class name, in a mutable static field.
 */
package system.Web.sample;

/**
 * The precompiled form of /demo/calc.asmx: it names the service class.
 */
public class calc_asmx {
	public static String asmxName = "system.Web.sample.Calc";
}
