/*
 * Tests the component model runtime in several groups: converters that TypeDescriptor returns for
 * a framework type, a flags enum and a Byte-based enum of the program; containers that give
 * components a named site and clear it on dispose; property and event descriptor collections; and
 * license keys. Most property tests read descriptors from a fresh TextBox and then build small
 * collections out of them. The test methods share no instance state, but
 * licensedComponentNeedsItsLicFile sets the system property "target" and initializes the
 * AppDomain, which changes state for the whole process.
 */
package system.ComponentModel;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

import system.AppDomain;
import system.Int32;
import system.Type;

/**
 * Converters found by type, containers that site and dispose their components, and
 * license keys.
 */
public class ComponentModelTest {
	/** A component of the program, licensed by its .lic file (metadata/test/componenttests.cs). */
	public static class Licensed extends system.Objectpeer {
		/**
		 * The assembly-qualified names passed to Type.GetType for these nested classes end in
		 * ",componenttests", the same value as this field.
		 */
		public static final String AN_iNET = "componenttests";
	}

	/** An enum of the program whose underlying type is Byte (metadata/test/componenttests.cs). */
	public static class Size extends system.Enum {
		public static final String AN_iNET = "componenttests";
		public static final Size Small = new Size(1L);
		public static final Size Large = new Size(2L);

		public Size() { type = 5; }
		/**
		 * Calling this() first sets type before value__ is stored, so every constant built here
		 * carries both.
		 */
		public Size(long i) { this(); value__ = i; }
	}

	@Test
	public void converterOfInt32ReadsHex() {
		TypeConverter c = TypeDescriptor.GetConverter(Type.GetType("System.Int32,mscorlib", null));
		assertTrue(c instanceof Int32Converter);
		// "0x1F" is 1*16 + 15 = 31, so the Int32 converter accepts a hex prefix as well as plain
		// decimal text such as "12".
		assertEquals(31, ((Int32) c.ConvertFromString("0x1F")).value);
		assertEquals(12, ((Int32) c.ConvertFromString("12")).value);
		TypeConverter flags = TypeDescriptor.GetConverter(Type.GetType("System.Reflection.BindingFlags,mscorlib", null));
		// The flags converter splits on the comma and ORs the members: Public (16) | Static (8) =
		// 24.
		assertEquals(24, ((system.Enum) flags.ConvertFromString("Public, Static")).value__);
	}

	@Test
	public void byteEnumConvertsToItsName() {
		Type size = Type.GetType("System.ComponentModel.ComponentModelTest+Size,componenttests", null);
		TypeConverter c = TypeDescriptor.GetConverter(size);
		assertTrue(c instanceof EnumConverter);
		// Converting to String gives the constant's name, "Large", not its stored number 2.
		assertEquals("Large", c.ConvertTo(null, null, Size.Large, Type.GetType(String.class)));
	}

	@Test
	public void noStandardValuesEnumerateAsEmpty() {
		// A StandardValuesCollection built with no values enumerates as empty, so the first
		// MoveNext already returns false.
		assertFalse(new TypeConverter.StandardValuesCollection().GetEnumerator().MoveNext_IEnumerator());
	}

	@Test
	public void containerSitesAndDisposesComponents() {
		container c = new container();
		component k = new component();
		// Adding with a name creates a site that reports both that name and the container that
		// added it.
		c.Add(k, "a");
		assertEquals("a", k.get_Site().get_Name_ISite());
		assertSame(c, k.get_Site().get_Container_ISite());
		assertEquals(1, c.get_Components().get_Count());
		// The Site property is found through reflection, and reading it returns the same object as
		// get_Site; with no category attribute it falls in "Misc".
		PropertyDescriptor site = TypeDescriptor.GetProperties(k).Find("Site", false);
		assertSame(k.get_Site(), site.GetValue(k));
		assertEquals("Misc", site.get_Category());
		assertFalse(site.get_DesignTimeOnly());
		// Dispose removes each component and clears its site, which is why the site becomes null
		// and the count drops to 0.
		c.Dispose();
		assertNull(k.get_Site());
		assertEquals(0, c.get_Components().get_Count());
		// Finalizing a component that is no longer in any container must not throw.
		k.Finalize();
	}

	@Test
	public void duplicateNameIsRejectedWithTheFrameworksMessage() {
		container c = new container();
		c.Add(new component(), "a");
		try {
			// Names compare without regard to case, so "A" collides with "a", and the message
			// quotes the rejected name.
			c.Add(new component(), "A");
			fail();
		} catch (system.ArgumentException e) {
			assertTrue(e.getMessage().contains("'A'"));
		}
	}

	@Test
	public void licenseKeyMatchesTheTypeName() {
		Type t = Type.GetType("System.MetaData.sample.Hello,hello", null);
		LicFileLicenseProvider p = new LicFileLicenseProvider();
		// A key is valid when it starts with the full type name followed by " is a licensed
		// component."; text after that phrase is allowed, while a different type name fails.
		assertTrue(p.IsKeyValid("System.MetaData.sample.Hello is a licensed component. more", t));
		assertFalse(p.IsKeyValid("Other is a licensed component.", t));
		// This context hands back the provider's own key as the saved key, so GetLicense succeeds
		// without reading any file.
		LicenseContext saved = new LicenseContext() {
			public String GetSavedLicenseKey(Type type, system.Reflection.Assembly resourceAssembly) {
				return p.GetKey(type);
			}
		};
		assertEquals(p.GetKey(t), p.GetLicense(saved, t, null, false).get_LicenseKey());
		// A plain LicenseContext supplies no saved key, and GetLicense then returns null for this
		// type instead of throwing.
		assertNull(p.GetLicense(new LicenseContext(), t, null, false));
	}

	@Test
	public void propertyWithADefaultValueIsResetToIt() {
		system.Web.UI.WebControls.TextBox box = new system.Web.UI.WebControls.TextBox();
		PropertyDescriptor wrap = TypeDescriptor.GetProperties(box).Find("Wrap", false);
		// At its default value Wrap is not serialized; setting it to false makes it differ, so it
		// can be reset and should be serialized, and ResetValue writes the default true back.
		assertFalse(wrap.ShouldSerializeValue(box));
		box.set_Wrap(false);
		assertTrue(wrap.CanResetValue(box));
		assertTrue(wrap.ShouldSerializeValue(box));
		wrap.ResetValue(box);
		assertTrue(box.get_Wrap());
	}

	@Test
	public void insertShiftsLaterPropertiesUp() {
		PropertyDescriptorCollection all = TypeDescriptor.GetProperties(new system.Web.UI.WebControls.TextBox());
		PropertyDescriptor wrap = all.Find("Wrap", false), rows = all.Find("Rows", false), text = all.Find("Text", false);
		PropertyDescriptorCollection c = new PropertyDescriptorCollection(new PropertyDescriptor[] {wrap, rows});
		// Inserting at index 0 shifts wrap and rows from 0 and 1 up to 1 and 2.
		c.Insert(0, text);
		assertEquals(3, c.get_Count());
		assertSame(text, c.get_Item(0));
		assertSame(wrap, c.get_Item(1));
		assertSame(rows, c.get_Item(2));
	}

	@Test
	public void defaultValuesAreEqualByValue() {
		// Equality must check for null on either side: null equals null, equal strings are equal,
		// and null against "a" is false in both directions.
		assertTrue(new DefaultValueAttribute((Object) null).Equals(new DefaultValueAttribute((Object) null)));
		assertTrue(new DefaultValueAttribute("a").Equals(new DefaultValueAttribute("a")));
		assertFalse(new DefaultValueAttribute((Object) null).Equals(new DefaultValueAttribute("a")));
		assertFalse(new DefaultValueAttribute("a").Equals(new DefaultValueAttribute((Object) null)));
	}

	@Test
	public void sortOrdersEventsByNamesThenName() {
		EventDescriptorCollection c = new EventDescriptorCollection(new EventDescriptor[] {event("Beta"), event("Zed"), event("Alpha")});
		// With no names the sort is alphabetical; listed names come first in the order given and
		// the rest follow alphabetically, and "None" matches no event, so it is skipped.
		assertEquals("Alpha Beta Zed", names(c.Sort()));
		assertEquals("Zed Alpha Beta", names(c.Sort(new String[] {"Zed"})));
		assertEquals("Beta Alpha Zed", names(c.Sort(new String[] {"None", "Beta"})));
	}

	/** Sorting and copying read the events the collection holds now, also one built from no array. */
	@Test
	public void sortAndCopyReadTheCurrentEvents() {
		// A collection built from a null array starts empty and still sorts, giving an empty
		// result.
		EventDescriptorCollection c = new EventDescriptorCollection(null);
		assertEquals(0, c.Sort().get_Count());
		c.Add(event("Beta"));
		c.Add(event("Alpha"));
		assertEquals("Alpha Beta", names(c.Sort()));
		system.array copy = new system.array(new Object[2]);
		// CopyTo writes the collection's own order (Beta, Alpha), not the sorted copy's, so slot 1
		// holds item 1 of c.
		c.CopyTo_ICollection(copy, 0);
		assertSame(c.get_Item(1), copy.GetValue(1));
	}

	@Test
	public void propertiesSortByNameWithoutNames() {
		PropertyDescriptorCollection all = TypeDescriptor.GetProperties(new system.Web.UI.WebControls.TextBox());
		PropertyDescriptorCollection c = new PropertyDescriptorCollection(new PropertyDescriptor[] {all.Find("Wrap", false), all.Find("Columns", false)});
		// Sort with no names orders by name, so Columns comes before Wrap.
		system.Collections.IEnumerator e = c.Sort().GetEnumerator();
		assertTrue(e.MoveNext_IEnumerator());
		assertEquals("Columns", ((PropertyDescriptor) e.get_Current_IEnumerator()).get_Name());
	}

	@Test
	public void sortedPropertiesReadInOrder() {
		PropertyDescriptorCollection all = TypeDescriptor.GetProperties(new system.Web.UI.WebControls.TextBox());
		PropertyDescriptorCollection c = new PropertyDescriptorCollection(new PropertyDescriptor[] {
				all.Find("Wrap", false), all.Find("Rows", false), all.Find("Columns", false)});
		// Wrap goes first, then the rest alphabetically, which gives Wrap, Columns, Rows; the
		// original collection keeps its order, so Rows remains at index 1 of c.
		PropertyDescriptorCollection sorted = c.Sort(new String[] {"Wrap"});
		assertEquals("Wrap", sorted.get_Item(0).get_Name());
		assertEquals("Columns", sorted.get_Item(1).get_Name());
		assertEquals(2, sorted.IndexOf(c.get_Item(1)));
		assertEquals("Rows", c.get_Item(1).get_Name());
		// "Text" is not in the collection, so it is skipped and Wrap is still first.
		assertEquals("Wrap", c.Sort(new String[] {"Text", "Wrap"}).get_Item(0).get_Name());
	}

	/**
	 * Only the name matters for sorting, so every event is declared on component with eventHandler
	 * and no attributes.
	 */
	private static EventDescriptor event(String name) {
		return TypeDescriptor.CreateEvent(Type.GetType(component.class), name, Type.GetType(system.eventHandler.class), new system.Attribute[0]);
	}

	private static String names(EventDescriptorCollection c) {
		StringBuilder b = new StringBuilder();
		// A space goes before every name but the first, which gives "Alpha Beta Zed" for three
		// names.
		for (int i = 0; i < c.get_Count(); i++)
			b.append(i == 0 ? "" : " ").append(c.get_Item(i).get_Name());
		return b.toString();
	}

	@Test
	public void removedPropertyIsNoLongerFound() {
		PropertyDescriptorCollection all = TypeDescriptor.GetProperties(new system.Web.UI.WebControls.TextBox());
		PropertyDescriptor wrap = all.Find("Wrap", false), rows = all.Find("Rows", false);
		PropertyDescriptorCollection c = new PropertyDescriptorCollection(new PropertyDescriptor[] {wrap, rows});
		c.Remove(rows);
		assertFalse(c.Contains(rows));
		assertNull(c.Find("Rows", false));
		// The same descriptor can be inserted twice without an exception, and a case-insensitive
		// Find of an absent name still returns null.
		c.Insert(0, rows);
		c.Insert(0, rows);
		assertNull(c.Find("Text", true));
	}

	@Test
	public void dictionaryKeysAreLookedUpByName() {
		PropertyDescriptorCollection all = TypeDescriptor.GetProperties(new system.Web.UI.WebControls.TextBox());
		PropertyDescriptor wrap = all.Find("Wrap", false), rows = all.Find("Rows", false);
		PropertyDescriptorCollection c = new PropertyDescriptorCollection(new PropertyDescriptor[] {wrap, rows});
		// The IDictionary view keys entries by property name and takes either a Java String or a
		// system.string as the key.
		assertTrue(c.Contains_IDictionary("Wrap"));
		assertSame(rows, c.get_Item_IDictionary(new system.string("Rows")));
		c.Remove_IDictionary("Rows");
		assertEquals(1, c.get_Count());
	}

	@Test
	public void designOnlyPropertyIsDesignTimeOnly() {
		PropertyDescriptor p = TypeDescriptor.CreateProperty(Type.GetType(component.class), "Key",
				Type.GetType(String.class), new system.Attribute[] {DesignOnlyAttribute.Yes});
		assertTrue(p.get_DesignTimeOnly());
	}

	@Test
	public void licensedComponentNeedsItsLicFile() throws Exception {
		File dir = new File(System.getProperty("java.io.tmpdir"), "runtime-lic");
		dir.mkdirs();
		// The target path puts the application in dir, which is the folder where the .lic file
		// named after the type's full name is looked for.
		System.setProperty("target", dir.getPath() + "/App.exe");
		AppDomain.ConsoleInit("App", new String[0]);
		Type t = Type.GetType("System.ComponentModel.ComponentModelTest+Licensed,componenttests", null);
		File lic = new File(dir, t.get_FullName() + ".lic");
		// The file is deleted first so that the first Validate finds no key and throws
		// LicenseException.
		lic.delete();
		try {
			LicenseManager.Validate(t);
			fail();
		} catch (LicenseException expected) {
		}
		FileWriter w = new FileWriter(lic);
		// The file's line is the provider's key for the type, so the second Validate succeeds;
		// Hello validates without any file written here.
		w.write(new LicFileLicenseProvider().GetKey(t) + "\n");
		w.close();
		LicenseManager.Validate(t);
		assertTrue(LicenseManager.IsValid(Type.GetType("System.MetaData.sample.Hello,hello", null)));
	}
}
