// Types of system.web that the runtime looks up by name and that have no Java class;
// metadata/declare.py declares the others.
namespace System.Web.UI {
    // ControlBuilder asks whether a control type carries it
    public sealed class IgnoreUnknownContentAttribute : global::System.Attribute {
    }
}
