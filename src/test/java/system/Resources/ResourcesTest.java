/*
 * Tests writing and reading resources: a binary ResourceWriter round trip in memory and through an
 * absolute file path, a ResourceManager choosing between culture files, a .resx whose entries link
 * to files beside it, lenient reading of XML entries, and a missing file. The enumerator is driven
 * through MoveNext_IEnumerator and the key and value getters in every case.
 */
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

/** A ResourceWriter/ResourceReader round trip. */
public class ResourcesTest {

    @Test
    public void writtenResourcesReadBack() {
        MemoryStream ms = new MemoryStream();
        ResourceWriter w = new ResourceWriter(ms);
        w.AddResource("greeting", "hello");
        // Byte arrays go through AddResource_U1, so the value reads back as a byte[].
        w.AddResource_U1("data", new byte[] {1, 2, 3});
        // Generate writes the resources into ms, and must come before ToArray copies its bytes.
        w.Generate();
        ResourceReader r = new ResourceReader(new MemoryStream(ms.ToArray()));
        IDictionaryEnumerator en = r.GetEnumerator();
        // Only the two expected keys are counted, and each is matched by name, so the test does
        // not depend on the order of enumeration.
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
        // Resources named Core1Strings are looked up through the assembly of the String type.
        ResourceManager rm = new ResourceManager("Core1Strings", Type.GetType(String.class).get_Assembly());
        assertEquals("hello", rm.GetString("greeting", CultureInfo.get_InvariantCulture()));
        // de-DE has its own file, whose value "hallo" wins over the base "hello".
        assertEquals("hallo", rm.GetString("greeting", new CultureInfo("de-DE")));
        // A key missing from the de-DE file falls back to the base file's value.
        assertEquals("base", rm.GetString("only", new CultureInfo("de-DE")));
        // A key found in no file gives null rather than an exception.
        assertNull(rm.GetString("missing", CultureInfo.get_InvariantCulture()));
    }

    @Test
    public void absolutePathIsKept() throws Exception {
        java.io.File file = java.io.File.createTempFile("core1", ".resources");
        // createTempFile gives an absolute path; writer and reader must both use it as given.
        ResourceWriter w = new ResourceWriter(file.getPath());
        w.AddResource("greeting", "hello");
        w.Generate();
        // Generate writes the data and Close releases the file before the reader opens it.
        w.Close();
        IDictionaryEnumerator en = new ResourceReader(file.getPath()).GetEnumerator();
        assertTrue(en.MoveNext_IEnumerator());
        assertEquals("hello", en.get_Value_IDictionaryEnumerator());
        file.delete();
    }

    @Test
    public void resxLinkedFilesAreReadRelativeToTheResx() throws Exception {
        // A fixed folder under the temp directory; mkdirs does nothing if it already exists.
        java.io.File dir = new java.io.File(System.getProperty("java.io.tmpdir"), "runtime-resx");
        dir.mkdirs();
        java.nio.file.Files.write(new java.io.File(dir, "text.txt").toPath(), "linked text".getBytes());
        // A 2 by 3 BMP, so the height read back must be 3.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(2, 3, java.awt.image.BufferedImage.TYPE_INT_RGB), "bmp", new java.io.File(dir, "image.bmp"));
        // Each entry's value is "file;type", which the reader resolves to the file's content
        // loaded as that type.
        String ref = "<data name=\"%s\" type=\"System.Resources.ResXFileRef, System.Windows.Forms\"><value>%s</value></data>";
        java.nio.file.Files.write(new java.io.File(dir, "app.resx").toPath(), ("<root>"
                + String.format(ref, "Text", "text.txt;System.String, mscorlib")
                + String.format(ref, "Image", "image.bmp;System.Drawing.Bitmap, System.Drawing") + "</root>").getBytes());
        // The linked file names are relative, so they must be resolved against the folder of
        // app.resx.
        IDictionaryEnumerator en = new ResXResourceReader(dir + "/app.resx").GetEnumerator();
        java.util.Map<Object, Object> read = new java.util.HashMap<Object, Object>();
        while (en.MoveNext_IEnumerator())
            read.put(en.get_Key_IDictionaryEnumerator(), en.get_Value_IDictionaryEnumerator());
        assertEquals("linked text", read.get("Text"));
        assertEquals(3, ((system.Drawing.Bitmap) read.get("Image")).get_Height());
    }

    @Test
    public void aTypeWithoutAssemblyDoesNotEndReading() throws Exception {
        // x names a type "Foo" with no assembly; reading must go on to y, so both entries are
        // counted.
        String text = "<root><data name=\"x\" type=\"Foo\"><value>1</value></data><data name=\"y\"><value>2</value></data></root>";
        IDictionaryEnumerator en = new ResourceReader(new MemoryStream(text.getBytes("UTF-8"))).GetEnumerator();
        int found = 0;
        while (en.MoveNext_IEnumerator())
            found++;
        assertEquals(2, found);
    }

    @Test(expected = FileNotFoundException.class)
    public void missingResourceFileIsNotFound() {
        // No such file exists, so the constructor itself throws FileNotFoundException.
        new ResourceReader("core1-no-such.resources");
    }
}
