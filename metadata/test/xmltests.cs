// Sample classes of the xml tests (src/test/java/system/Xml/Serialization,
// AN_iNET = "xmltests").
namespace System.Xml.Serialization {
    public class SerializedPerson {
        public string Name;
        public int Age;
        public string[] Tags;
    }
}
