/*
 * Defines the object that the remoting tests publish, with instance methods and ICalc
 * implementations. made counts ordinary constructions in the process, while added counts this
 * instance's Add calls; the ICalc methods delegate to or extend these.
 */
package system.Runtime.Remoting;

import system.MarshalByRefObject;
import system.Runtime.Remoting.Messaging.CallContext;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import utils.ByrefPtr;

/** The object the remoting tests publish. */
public class Calc extends MarshalByRefObject implements ICalc
{
    public static final String AN_iNET = "remotingtests";

    /** How many Calc objects have been made in this process. */
    public static int made;

    public Calc()
    {
        // Only this constructor counts; a Calc made around a transparent proxy does not raise
        // made.
        made++;
    }

    /** What the transparent proxy of a Calc is made with. */
    public Calc(TransparentProxy tp)
    {
        super(tp);
    }

    /** How many additions this object has made. */
    public int added;

    public int Add(int a, int b)
    {
        added++;
        return a + b;
    }

    public int Added()
    {
        return added;
    }

    public int Add_ICalc(int a, int b)
    {
        return Add(a, b);
    }

    public String Context_ICalc(String name)
    {
        // String.valueOf turns a missing (null) slot into the text "null".
        return String.valueOf(CallContext.GetData(name));
    }

    /**
     * remainder and note arrive as values, and the results go out through the ByrefPtrs: value for
     * the int, obj for the string. For 7 and 2 with note "q", the remainder is 1, the note "q
     * 7/2", and the return 3.
     */
    public int Divide_ICalc(int a, int b, int remainder, ByrefPtr remainderRef, String note, ByrefPtr noteRef)
    {
        remainderRef.value = a % b;
        noteRef.obj = note + " " + a + "/" + b;
        return a / b;
    }

    public char First_ICalc(String text)
    {
        return text.charAt(0);
    }
}
