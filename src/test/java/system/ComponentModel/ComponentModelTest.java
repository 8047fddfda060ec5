package system.ComponentModel;

import static org.junit.Assert.*;

import org.junit.Test;

import system.Int32;
import system.Type;

/**
 * J20: converters found by type, containers that site and dispose their components, and
 * license keys.
 */
public class ComponentModelTest {
	@Test
	public void converterOfInt32ReadsHex() {
		TypeConverter c = TypeDescriptor.GetConverter(Type.GetType("System.Int32,mscorlib", null));
		assertTrue(c instanceof Int32Converter);
		assertEquals(31, ((Int32) c.ConvertFromString("0x1F")).value);
		assertEquals(12, ((Int32) c.ConvertFromString("12")).value);
	}

	@Test
	public void containerSitesAndDisposesComponents() {
		container c = new container();
		component k = new component();
		c.Add(k, "a");
		assertEquals("a", k.get_Site().get_Name_ISite());
		assertSame(c, k.get_Site().get_Container_ISite());
		assertEquals(1, c.get_Components().get_Count());
		PropertyDescriptor site = TypeDescriptor.GetProperties(k).Find("Site", false);
		assertSame(k.get_Site(), site.GetValue(k));
		assertEquals("Misc", site.get_Category());
		c.Dispose();
		assertNull(k.get_Site());
		assertEquals(0, c.get_Components().get_Count());
	}

	@Test
	public void duplicateNameIsRejectedWithTheFrameworksMessage() {
		container c = new container();
		c.Add(new component(), "a");
		try {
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
		assertTrue(p.IsKeyValid("System.MetaData.sample.Hello is a licensed component. more", t));
		assertFalse(p.IsKeyValid("Other is a licensed component.", t));
		LicenseContext saved = new LicenseContext() {
			public String GetSavedLicenseKey(Type type, system.Reflection.Assembly resourceAssembly) {
				return p.GetKey(type);
			}
		};
		assertEquals(p.GetKey(t), p.GetLicense(saved, t, null, false).get_LicenseKey());
		assertNull(p.GetLicense(new LicenseContext(), t, null, false));
	}
}
