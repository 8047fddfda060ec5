package system.Runtime.Remoting.Contexts;

/**
 *Allows the property to contribute a dynamic sink in the proxy message sink chain.
 */

public interface IContributeDynamicSink
{
	String AN_iNET = "mscorlib";
    /**
     * DynamicPropertyHolder casts every added property to this type to get its sink.
     */
    IDynamicMessageSink GetDynamicSink_IContributeDynamicSink();
}
