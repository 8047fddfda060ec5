// The sample program of the metadata tests: src/test/java/system/MetaData/sample holds its Java
// classes, and metadata/build.sh test compiles it to src/test/resources/hello.exe and converts
// that to hello.md.
namespace System.MetaData.sample {
    [System.ComponentModel.Description("greets")]
    public class Hello {
        public int count;
        public Hello() {}
        public static void Main() {}
        public int Get() { return 42; }
        public string Greet(string name) { return name; }
        public string Name { get { return null; } set {} }
    }
    public enum Color { Red = 1, Green = 2 }
}
