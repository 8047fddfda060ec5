/*
 * Inherits Add and everything else from Calc unchanged, only redeclaring the constant.
 */
package system.Web.sample;

/**
 * The web service behind /demo/tally.asmx: Calc's Add under a service of its own, whose .md carries
 * [WebService(Namespace = "urn:shop-tally")].
 */
public class Tally extends Calc {
	public static final String AN_iNET = "websample";
}
