package system.Runtime.Remoting;

import system.MarshalByRefObject;
import system.Runtime.Remoting.Messaging.CallContext;
import utils.ByrefPtr;

/** The object the remoting tests publish. */
public class Calc extends MarshalByRefObject implements ICalc
{
    public static final String AN_iNET = "remotingtests";

    /** How many Calc objects have been made in this process. */
    public static int made;

    public Calc()
    {
        made++;
    }

    public int Add_ICalc(int a, int b)
    {
        return a + b;
    }

    public String Context_ICalc(String name)
    {
        return String.valueOf(CallContext.GetData(name));
    }

    public int Divide_ICalc(int a, int b, int remainder, ByrefPtr remainderRef, String note, ByrefPtr noteRef)
    {
        remainderRef.value = a % b;
        noteRef.obj = note + " " + a + "/" + b;
        return a / b;
    }
}
