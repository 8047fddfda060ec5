/*
 * Declares the server sink stack contract: pushing a sink with associated state and popping it
 * back, storing state with or without dispatch, and a callback that takes an IAsyncResult. It also
 * carries the response stack methods it inherits.
 */
package system.Runtime.Remoting.Channels;

import system.IAsyncResult;

public abstract interface IServerChannelSinkStack extends IServerResponseChannelSinkStack
{
	public static final String AN_iNET="mscorlib";
	public abstract void Push_IServerChannelSinkStack(IServerChannelSink paramSink, Object paramObject);
	public abstract Object Pop_IServerChannelSinkStack(IServerChannelSink paramSink);
	public abstract void Store_IServerChannelSinkStack(IServerChannelSink paramSink, Object paramObject);
	public abstract void StoreAndDispatch_IServerChannelSinkStack(IServerChannelSink paramSink, Object paramObject);
	public abstract void ServerCallback_IServerChannelSinkStack(IAsyncResult paramIAsyncResult);
}
