/*
 * Runs ConvertMetaData's main on a sample program from the test resources, writing into temporary
 * folders. It compares the output with the shipped hello.md and checks the output file's name, a
 * missing output folder and a missing input. The other tests resolve library and sample types by
 * assembly-qualified name and reflect over them: they create instances, invoke methods, set fields
 * and properties, and read enum names and values, custom attributes and filtered members.
 */
package system.MetaData;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import system.Type;
import system.activator;
import system.Collections.arrayList;
import system.ComponentModel.DescriptionAttribute;
import system.MetaData.sample.Hello;
import system.Reflection.Assembly;
import system.Reflection.BindingFlags;
import system.Reflection.MemberInfo;
import system.Reflection.MemberTypes;
import system.Reflection.MethodInfo;

/**
 * ConvertMetaData, and types resolved through the .md files.
 */
public class MetaDataTest {
	/**
	 * TemporaryFolder gives each test its own fresh folder and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static File resource(String name) throws Exception {
		// The leading slash resolves the resource from the classpath root.
		return new File(MetaDataTest.class.getResource("/" + name).toURI());
	}

	@Test
	public void convertsProgramToTheShippedMetadata() throws Exception {
		File out = tmp.newFolder("mdout");
		ConvertMetaData.main(new String[] { resource("hello.exe").getPath(), out.getPath() });
		byte[] md = Files.readAllBytes(new File(out, "hello.md").toPath());
		// The first three bytes are checked on their own, so a header mismatch is reported apart
		// from the full comparison.
		assertArrayEquals(new byte[] { 0, 0, 7 }, Arrays.copyOf(md, 3));
		assertArrayEquals(Files.readAllBytes(resource("hello.md").toPath()), md);
		// Loads the assembly named "hello" and collects the names of its types.
		String[] names = Arrays.stream(Assembly.Load("hello").GetTypes()).map(Type::get_Name).toArray(String[]::new);
		assertTrue(Arrays.asList(names).containsAll(Arrays.asList("Hello", "Color")));
	}

	@Test(timeout = 60000)
	public void onlyTheFileNameIsLowercasedAndAMissingFolderEndsAtTheEndOfInput() throws Exception {
		// The folder names are mixed case; only the file name Hello.exe becomes lowercase in the
		// output.
		File out = tmp.newFolder("MdOut");
		File in = new File(tmp.newFolder("In"), "Hello.exe");
		Files.copy(resource("hello.exe").toPath(), in.toPath());
		ConvertMetaData.main(new String[] { in.getPath(), out.getPath() });
		assertTrue(new File(out, "hello.md").exists());
		java.io.InputStream stdin = System.in;
		// With the output folder missing, main reads standard input; empty input lets it reach the
		// end instead of blocking until the 60-second timeout.
		System.setIn(new java.io.ByteArrayInputStream(new byte[0]));
		try {
			ConvertMetaData.main(new String[] { in.getPath(), new File(out, "none").getPath() });
		} finally {
			// Restores the real standard input even when main throws.
			System.setIn(stdin);
		}
		// Running out of input must not create the missing folder.
		assertFalse(new File(out, "none").exists());
	}

	@Test
	public void missingClassIsNotFoundOutsideAWebRequest() throws Exception {
		try {
			Type.getClassByName("no.such.Missing");
			fail();
		} catch (ClassNotFoundException e) {
		}
	}

	@Test
	public void missingInputIsReported() throws Exception {
		File out = tmp.newFolder("missing");
		ConvertMetaData.main(new String[] { new File(out, "none.exe").getPath(), out.getPath() });
		// A missing input leaves the output folder empty.
		assertEquals(0, out.list().length);
	}

	@Test
	public void libraryTypesComeFromMetadata() {
		assertEquals("System.Collections.ArrayList", new arrayList().GetType().get_FullName());
		// The "type,assembly" form; the second argument is null.
		Type int32 = Type.GetType("System.Int32,mscorlib", null);
		assertEquals("Int32", int32.get_Name());
		assertTrue(int32.get_IsValueType());
		assertTrue(Arrays.asList(system.Enum.GetNames(Type.GetType("System.DayOfWeek,mscorlib", null))).contains("Monday"));
	}

	@Test
	public void programTypeIsReflectedAndInvoked() {
		Type t = Type.GetType("System.MetaData.sample.Hello,hello", null);
		MethodInfo get = t.GetMethod("Get");
		assertNotNull(t.GetMethod("Greet"));
		Object o = activator.CreateInstance(t);
		assertTrue(o instanceof Hello);
		// Invoke returns a system.Int32 whose value field holds the raw int.
		assertEquals(42, ((system.Int32) get.Invoke(o, new Object[0])).value);
		assertEquals("count", t.GetFields()[0].get_Name());
		// count is the first field, and SetValue writes straight into the Java object.
		t.GetFields()[0].SetValue(o, new system.Int32(3));
		assertEquals(3, ((Hello) o).count);
		t.GetProperty("Name").SetValue(o, "n", null);
		assertEquals("n", t.GetProperty("Name").GetValue(o, null));
		Type color = Type.GetType("System.MetaData.sample.Color,hello", null);
		assertTrue(color.get_IsEnum());
		assertArrayEquals(new String[] { "Red", "Green" }, system.Enum.GetNames(color));
		// GetValues wraps an Object[]; element 1 is Green, whose value__ is 2.
		assertEquals(2L, ((system.Enum) ((Object[]) system.Enum.GetValues(color).value)[1]).value__);
		Object[] attrs = t.GetCustomAttributes(false);
		// Called with false, exactly one attribute is found, the description "greets".
		assertEquals(1, attrs.length);
		assertEquals("greets", ((DescriptionAttribute) attrs[0]).get_Description());
	}

	/**
	 * Public and static so getMethod finds it and Invoke can call it with a null target.
	 */
	public static void fails() {
		throw new AssertionError("target failed");
	}

	@Test
	public void invokeReportsAFailedCall() throws Exception {
		try {
			new MethodInfo(MetaDataTest.class.getMethod("fails")).Invoke(null, new Object[0]);
			fail();
		} catch (AssertionError e) {
			// The AssertionError must come out of Invoke with its own message, not wrapped in
			// another exception.
			assertEquals("target failed", e.getMessage());
		}
		try {
			// Get is an instance method, so invoking it on a null target must give
			// NullReferenceException.
			new MethodInfo(Hello.class.getMethod("Get")).Invoke(null, new Object[0]);
			fail();
		} catch (system.NullReferenceException e) {
		}
	}

	@Test
	public void activatorMakesATypeWithAHiddenConstructorWhenAsked() {
		// true allows a constructor that is not public.
		assertTrue(activator.CreateInstance(Type.GetType("System.Collections.Comparer,mscorlib", null), true) instanceof system.Collections.Comparer);
	}

	@Test
	public void namedFiltersSelectMembers() {
		Type t = Type.GetType("System.MetaData.sample.Hello,hello", null);
		// The flags are combined by OR-ing their value__ fields.
		BindingFlags all = new BindingFlags(BindingFlags.Public.value__ | BindingFlags.Instance.value__ | BindingFlags.Static.value__);
		// "G*" matches by prefix; the two matches are Get and Greet.
		MemberInfo[] g = t.FindMembers(MemberTypes.Method, all, Type.FilterName, "G*");
		assertEquals(2, g.length);
		// An exact name compared without case, so "greet" finds only Greet.
		MemberInfo[] greet = t.FindMembers(MemberTypes.Method, all, Type.FilterNameIgnoreCase, "greet");
		assertEquals(1, greet.length);
		assertEquals("Greet", greet[0].get_Name());
	}
}
