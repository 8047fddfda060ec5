package system.IO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** J8: files, directories, paths and streams. */
public class FilesTest {

    @Test
    public void writesAndReadsBackFiles() {
        String dir = Path.Combine(Path.GetTempPath(), "core1-files");
        Directory.CreateDirectory(dir);
        String path = Path.Combine(dir, "a.txt");
        StreamWriter w = new StreamWriter(path);
        w.WriteLine("hi");
        w.WriteLine("\u00e9t\u00e9");
        w.Close();
        assertTrue(file.Exists(path));
        StreamReader r = new StreamReader(path);
        assertEquals("hi", r.ReadLine());
        assertEquals("\u00e9t\u00e9", r.ReadLine());
        r.Close();
        assertEquals(".txt", Path.GetExtension(path));
        assertEquals("a.txt", Path.GetFileName(path));

        MemoryStream ms = new MemoryStream();
        BinaryWriter bw = new BinaryWriter(ms);
        bw.Write(42);
        bw.Write("s\u00e9");
        bw.Flush();
        BinaryReader br = new BinaryReader(new MemoryStream(ms.ToArray()));
        assertEquals(42, br.ReadInt32());
        assertEquals("s\u00e9", br.ReadString());

        file.Delete(path);
        assertFalse(file.Exists(path));
    }

    @Test(expected = FileNotFoundException.class)
    public void missingFileIsNotFound() {
        new StreamReader(Path.Combine(Path.GetTempPath(), "core1-no-such-file.txt"));
    }
}
