// Sample classes of the xml tests (src/test/java/system/Xml/Serialization,
// AN_iNET = "xmltests").
namespace System.Xml.Serialization {
    public class SerializedPerson {
        public string Name;
        public int Age;
        public string[] Tags;
    }
    public struct SerializedPoint {
        public int X;
    }
    public class SerializedItem {
        public int Count;
        public bool CountSpecified;
        public SerializedPoint Corner;
        public object Code;
        public string Note { private get { return null; } set {} }
    }
}
