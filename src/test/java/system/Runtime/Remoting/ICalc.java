package system.Runtime.Remoting;

/** The remote interface the remoting tests call. */
public interface ICalc
{
    String AN_iNET = "remotingtests";

    int Add_ICalc(int a, int b);

    /** What the call context of the call holds under name, as text. */
    String Context_ICalc(String name);
}
