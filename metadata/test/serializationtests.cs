// Sample classes of the binary serialization tests (src/test/java/system/Runtime/Serialization,
// AN_iNET = "serializationtests").
namespace system.Runtime.Serialization.Formatters.Binary {
    public class BinaryFormatterTest {
        [System.Serializable]
        public class Pair : System.Runtime.Serialization.ISerializable {
        }
        [System.Serializable]
        public class Point {
        }
    }
}
