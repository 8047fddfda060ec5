/*
 * Sample class with a public count field, a Get that always returns 42, a Greet that puts "hi "
 * before the name it gets, and a Name property whose accessors read and write the public name
 * field.
 */
package system.MetaData.sample;

/**
 * The Java side of the sample program metadata/test/hello.cs, whose metadata is hello.md.
 */
public class Hello extends system.Objectpeer {
	public static final String AN_iNET = "hello";

	public int count;

	public Hello() {
	}

	public static void Main() {
	}

	public int Get() {
		return 42;
	}

	public String Greet(String name) {
		return "hi " + name;
	}

	public String name;

	public String get_Name() {
		return name;
	}

	public void set_Name(String value) {
		name = value;
	}
}
