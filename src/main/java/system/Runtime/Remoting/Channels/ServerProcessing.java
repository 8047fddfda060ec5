/*
 * Names the three outcomes a server sink reports from ProcessMessage. HttpServerTransportSink
 * switches on their numbers, so Complete, OneWay and Async must keep the values 0, 1 and 2.
 */
package system.Runtime.Remoting.Channels;

/** How a server sink handled a request: Complete 0, OneWay 1, Async 2. */
public class ServerProcessing extends system.Enum
{
    public static final String AN_iNET = "mscorlib";

    public static final ServerProcessing Complete = new ServerProcessing(0);
    public static final ServerProcessing OneWay = new ServerProcessing(1);
    public static final ServerProcessing Async = new ServerProcessing(2);

    public ServerProcessing()
    {
    }

    /**
     * The number is passed to the system.Enum constructor, and HttpServerTransportSink reads it
     * back through value__.
     */
    public ServerProcessing(long value)
    {
        super(value);
    }
}
