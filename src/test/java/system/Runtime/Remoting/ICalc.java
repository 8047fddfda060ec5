/*
 * Declares the contract the remoting tests publish through Calc and call through generated
 * proxies.
 */
package system.Runtime.Remoting;

import utils.ByrefPtr;

/** The remote interface the remoting tests call. */
public interface ICalc
{
    /**
     * The assembly name the configuration files pair with these types, as in "Calc,
     * remotingtests".
     */
    String AN_iNET = "remotingtests";

    int Add_ICalc(int a, int b);

    /** What the call context of the call holds under name, as text. */
    String Context_ICalc(String name);

    /** a / b, with a % b out in remainder and the division added to note. */
    int Divide_ICalc(int a, int b, int remainder, ByrefPtr remainderRef, String note, ByrefPtr noteRef);

    /** The first character of text. */
    char First_ICalc(String text);
}
