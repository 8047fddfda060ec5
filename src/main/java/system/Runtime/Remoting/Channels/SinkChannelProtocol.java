/*
 * Two enum values for the protocol under a formatter sink, each built by passing its number to the
 * system.Enum constructor.
 */
package system.Runtime.Remoting.Channels;

/** The protocol under a formatter sink: Http 0, Other 1. */
public class SinkChannelProtocol extends system.Enum
{
    public static final String AN_iNET = "system.runtime.remoting";

    public static final SinkChannelProtocol Http = new SinkChannelProtocol(0);
    public static final SinkChannelProtocol Other = new SinkChannelProtocol(1);

    public SinkChannelProtocol()
    {
    }

    public SinkChannelProtocol(long value)
    {
        super(value);
    }
}
