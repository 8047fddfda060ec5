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
