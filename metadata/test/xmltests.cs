// Sample classes of the xml tests (src/test/java/system/Xml/Serialization,
// AN_iNET = "xmltests").
namespace System.Xml.Serialization {
    public class XmlSerializerTest {
        public class P {
            public string Name;
            public int Age;
            public string[] Tags;
        }
    }
}
