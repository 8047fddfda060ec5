// Members and attributes of System types that the runtime looks up; metadata/declare.py declares
// the types themselves.
namespace System.Web {
    // system/Web/CustomErrors.java looks this enum up in assembly "system"
    public enum CustomErrorsMode { On = 1, Off = 2, RemoteOnly = 3 }
}
namespace System.Diagnostics {
    // DiagnosticsConfigurationHandler builds a configured listener with its initializeData
    public partial class TextWriterTraceListener {
        public TextWriterTraceListener() {}
        public TextWriterTraceListener(string fileName) {}
    }
}
