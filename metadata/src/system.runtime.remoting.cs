// Members of System.Runtime.Remoting types that the runtime looks up; metadata/declare.py declares
// the types themselves.
namespace System.Runtime.Remoting.Channels.Tcp {
    // RemotingConfigHandler makes the channels a configuration file declares with their properties
    public partial class TcpChannel {
        public TcpChannel() { }
        public TcpChannel(System.Collections.IDictionary properties) { }
    }
}
namespace System.Runtime.Remoting.Channels.Http {
    public partial class HttpChannel {
        public HttpChannel() { }
        public HttpChannel(System.Collections.IDictionary properties) { }
    }
}
