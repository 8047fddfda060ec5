/*
 * Tests file and directory helpers, path handling, text and binary streams, a buffered file stream
 * and a file system watcher. Files and folders are placed under the temp path under fixed names,
 * so a rerun reuses them; the copy and watcher tests clear or overwrite what they use first. The
 * watcher test passes the event name to the test thread through the volatile field created.
 */
package system.IO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import system.Reflection.MethodInfo;

/** Files, directories, paths and streams. */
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
        // The accented line reads back unchanged, so the writer and reader must agree on the text
        // encoding.
        assertEquals("\u00e9t\u00e9", r.ReadLine());
        r.Close();
        assertEquals(".txt", Path.GetExtension(path));
        assertEquals("a.txt", Path.GetFileName(path));

        MemoryStream ms = new MemoryStream();
        BinaryWriter bw = new BinaryWriter(ms);
        // The int and then the length-prefixed string are read back in the same order they were
        // written, from a copy of the buffer.
        bw.Write(42);
        bw.Write("s\u00e9");
        bw.Flush();
        BinaryReader br = new BinaryReader(new MemoryStream(ms.ToArray()));
        assertEquals(42, br.ReadInt32());
        assertEquals("s\u00e9", br.ReadString());

        file.Delete(path);
        assertFalse(file.Exists(path));
    }

    /**
     * Volatile because the watcher calls OnCreated on another thread while the test thread polls
     * this field.
     */
    volatile String created;

    public void OnCreated(Object sender, FileSystemEventArgs e) {
        created = e.get_Name();
    }

    @Test
    public void watcherSeesANewFile() throws Exception {
        String dir = Path.Combine(Path.GetTempPath(), "core1-watch");
        Directory.CreateDirectory(dir);
        // Any file left from an earlier run is removed so that creating it raises a Created event.
        file.Delete(Path.Combine(dir, "new.txt"));
        FileSystemWatcher watcher = new FileSystemWatcher(dir);
        // The handler is bound by reflection, so OnCreated must stay public with exactly this
        // signature for getMethod to find it.
        watcher.add_Created(new FileSystemEventHandler(this, new MethodInfo(getClass().getMethod("OnCreated", Object.class, FileSystemEventArgs.class))));
        watcher.set_EnableRaisingEvents(true);
        file.CreateText(Path.Combine(dir, "new.txt")).Close();
        // Polls at most 100 times at 50 ms, about 5 seconds, stopping as soon as the name arrives.
        for (int i = 0; i < 100 && created == null; i++) Thread.sleep(50);
        watcher.set_EnableRaisingEvents(false);
        assertEquals("new.txt", created);
    }

    @Test(timeout = 5000, expected = EndOfStreamException.class)
    public void readingPastTheEndStops() {
        BinaryReader br = new BinaryReader(new MemoryStream(new byte[] {1, 2, 3, 4, 5}));
        // Asking for 10 bytes at the end of a 5-byte stream returns only 5, and ReadString with
        // nothing left then throws EndOfStreamException; the timeout guards against a hang.
        assertEquals(5, br.ReadBytes(10).length);
        br.ReadString();
    }

    @Test
    public void copyOverALongerFileReplacesIt() throws Exception {
        String dir = Path.Combine(Path.GetTempPath(), "core1-copy");
        Directory.CreateDirectory(dir);
        String src = Path.Combine(dir, "src.txt"), dest = Path.Combine(dir, "dest.txt");
        java.nio.file.Files.write(java.nio.file.Paths.get(src), "short".getBytes());
        java.nio.file.Files.write(java.nio.file.Paths.get(dest), "much longer content".getBytes());
        // With overwrite set, the longer destination is truncated, so no tail of "much longer
        // content" remains.
        file.Copy(src, dest, true);
        assertEquals("short", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(dest))));
    }

    @Test
    public void bufferedWriteAfterAFullReadSeeksBackToTheFileData() throws Exception {
        String path = Path.Combine(Path.GetTempPath(), "core1-buffered.bin");
        java.nio.file.Files.write(java.nio.file.Paths.get(path), new byte[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9});
        BufferedStream bs = new BufferedStream(new FileStream(path, FileMode.Open, FileAccess.ReadWrite), 8);
        // Two 4-byte reads through an 8-byte buffer put the logical position at 8; after the write
        // there, seeking to 2 must read the file's original byte 2.
        bs.Read_U0(new byte[4], 0, 4);
        bs.Read_U0(new byte[4], 0, 4);
        bs.WriteByte((byte) 99);
        bs.Seek(2, SeekOrigin.Begin);
        assertEquals(2, bs.ReadByte());
        bs.Close();
    }

    @Test
    public void moveRenamesADirectory() throws Exception {
        String dir = java.nio.file.Files.createTempDirectory("core1-move").toString();
        Directory.CreateDirectory(Path.Combine(dir, "a"));
        Directory.Move(Path.Combine(dir, "a"), Path.Combine(dir, "b"));
        assertFalse(Directory.Exists(Path.Combine(dir, "a")));
        assertTrue(Directory.Exists(Path.Combine(dir, "b")));
    }

    @Test
    public void theParentOfATopDirectoryIsTheRoot() {
        // ".." above /tmp resolves to the root itself.
        assertEquals("/", Path.GetFullPath("/tmp/.."));
    }

    @Test
    public void theDirectoryOfAJarEntryIsTheJarsFolder() {
        // For a jar URL, the directory is the folder holding the jar; the "jar:" prefix and the
        // entry after "!" are dropped.
        assertEquals("file:/opt/lib", Path.GetDirectoryName("jar:file:/opt/lib/a.jar!/B.class"));
    }

    @Test(expected = FileNotFoundException.class)
    public void missingFileIsNotFound() {
        // The constructor itself throws for a missing file.
        new StreamReader(Path.Combine(Path.GetTempPath(), "core1-no-such-file.txt"));
    }
}
