/*
 * Adds nothing to the inherited property dictionary; sinks extend it to gain that behaviour.
 */
package system.Runtime.Remoting.Channels;

public abstract class BaseChannelSinkWithProperties extends BaseChannelObjectWithProperties {
    public static final String AN_iNET = "mscorlib";

    public BaseChannelSinkWithProperties() {
    }

}
