package system.Resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import system.Type;
import system.Collections.IDictionaryEnumerator;
import system.Globalization.CultureInfo;
import system.IO.FileNotFoundException;
import system.IO.MemoryStream;

/** J10: a ResourceWriter/ResourceReader round trip. */
public class ResourcesTest {

    @Test
    public void writtenResourcesReadBack() {
        MemoryStream ms = new MemoryStream();
        ResourceWriter w = new ResourceWriter(ms);
        w.AddResource("greeting", "hello");
        w.AddResource_U1("data", new byte[] {1, 2, 3});
        w.Generate();
        ResourceReader r = new ResourceReader(new MemoryStream(ms.ToArray()));
        IDictionaryEnumerator en = r.GetEnumerator();
        int found = 0;
        while (en.MoveNext_IEnumerator()) {
            if ("greeting".equals(en.get_Key_IDictionaryEnumerator())) {
                assertEquals("hello", en.get_Value_IDictionaryEnumerator());
                found++;
            } else if ("data".equals(en.get_Key_IDictionaryEnumerator())) {
                assertEquals(3, ((byte[]) en.get_Value_IDictionaryEnumerator()).length);
                found++;
            }
        }
        assertEquals(2, found);
    }

    @Test
    public void managerPrefersTheCulturesOwnFile() {
        ResourceManager rm = new ResourceManager("Core1Strings", Type.GetType(String.class).get_Assembly());
        assertEquals("hello", rm.GetString("greeting", CultureInfo.get_InvariantCulture()));
        assertEquals("hallo", rm.GetString("greeting", new CultureInfo("de-DE")));
        assertEquals("base", rm.GetString("only", new CultureInfo("de-DE")));
        assertNull(rm.GetString("missing", CultureInfo.get_InvariantCulture()));
    }

    @Test
    public void absolutePathIsKept() throws Exception {
        java.io.File file = java.io.File.createTempFile("core1", ".resources");
        ResourceWriter w = new ResourceWriter(file.getPath());
        w.AddResource("greeting", "hello");
        w.Generate();
        w.Close();
        IDictionaryEnumerator en = new ResourceReader(file.getPath()).GetEnumerator();
        assertTrue(en.MoveNext_IEnumerator());
        assertEquals("hello", en.get_Value_IDictionaryEnumerator());
        file.delete();
    }

    @Test(expected = FileNotFoundException.class)
    public void missingResourceFileIsNotFound() {
        new ResourceReader("core1-no-such.resources");
    }
}
