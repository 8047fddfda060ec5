// Members and attributes of mscorlib types that the runtime looks up; metadata/declare.py
// declares the types themselves.
namespace System {
    [AttributeUsage(AttributeTargets.All)]
    public abstract partial class Attribute {
    }
}
namespace System.Collections {
    [Serializable] public partial class ArrayList { }
    [Serializable] public partial class Hashtable { }
}
namespace System.Runtime.Remoting.Activation {
    public partial interface IActivator {
        IConstructionReturnMessage Activate(IConstructionCallMessage msg);
    }
    public partial class ActivationListener {
        public IConstructionReturnMessage Activate(IConstructionCallMessage msg) { throw null; }
    }
    public partial class AppDomainLevelActivator {
        public IConstructionReturnMessage Activate(IConstructionCallMessage msg) { throw null; }
    }
    public partial class ConstructionLevelActivator {
        public IConstructionReturnMessage Activate(IConstructionCallMessage msg) { throw null; }
    }
    public partial class ContextLevelActivator {
        public IConstructionReturnMessage Activate(IConstructionCallMessage msg) { throw null; }
    }
    public partial class LocalActivator {
        public IConstructionReturnMessage Activate(IConstructionCallMessage msg) { throw null; }
    }
}
