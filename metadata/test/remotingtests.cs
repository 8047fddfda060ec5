// Sample classes of the remoting tests (src/test/java/system/Runtime/Remoting,
// AN_iNET = "remotingtests").
namespace system.Runtime.Remoting {
    public interface ICalc {
        int Add(int a, int b);
        string Context(string name);
        int Divide(int a, int b, out int remainder, ref string note);
        char First(string text);
    }
    public class Calc : System.MarshalByRefObject, ICalc {
        public int Add(int a, int b) { return 0; }
        public int Added() { return 0; }
        public string Context(string name) { return null; }
        public int Divide(int a, int b, out int remainder, ref string note) { remainder = 0; return 0; }
        public char First(string text) { return ' '; }
    }
    public class InProcessRemotingTest {
        public class ShortLived : Calc {
            public object InitializeLifetimeService() { return null; }
        }
    }
}
