/*
 * Runs RegistryKey against a copy of the installation's registry.config in a temporary home, so
 * writes never touch the real file. It covers creating, setting, reading, overwriting, reopening
 * and deleting keys and values, and checks the saved file. The home path is swapped before any key
 * is opened and restored in finally.
 */
package Microsoft.Win32;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

import system.ArgumentException;
import system.InvalidOperationException;

import utils.sysinfo;

/** A registry key set and read back through the home folder's registry.config. */
public class RegistryTest {

    @Test
    public void keySetIsReadBackAfterReopening() throws Exception {
        // A fixed folder under the temp directory. Copying the config over it on each run means
        // keys left by earlier runs are gone.
        File home = new File(System.getProperty("java.io.tmpdir"), "core1-home");
        new File(home, "config").mkdirs();
        Files.copy(new File(System.getProperty("iNET_HOME"), "config/registry.config").toPath(),
                new File(home, "config/registry.config").toPath(), StandardCopyOption.REPLACE_EXISTING);
        String homePath = sysinfo.getHomePath();
        sysinfo.setHomePath(home.getPath());
        try {
            RegistryKey key = RegistryKey.GetBaseKey(RegistryKey.HKEY_CURRENT_USER).CreateSubKey("Software\\T");
            key.SetValue("x", "y");
            RegistryKey again = RegistryKey.GetBaseKey(RegistryKey.HKEY_CURRENT_USER).OpenSubKey("Software\\T");
            assertEquals("y", again.GetValue("x", null));
            assertEquals("none", again.GetValue("missing", "none"));
            RegistryKey machine = RegistryKey.GetBaseKey(RegistryKey.HKEY_LOCAL_MACHINE).CreateSubKey("Software\\M");
            machine.SetValue("lines", new String[] {"a", "b"});
            // The bytes include 0 and a value above 127 cast to byte, so both survive only if the
            // save keeps raw values.
            machine.SetValue("bytes", new byte[] {0, 13, (byte) 200});
            assertArrayEquals(new String[] {"a", "b"}, (String[]) machine.GetValue("lines"));
            assertArrayEquals(new byte[] {0, 13, (byte) 200}, (byte[]) machine.GetValue("bytes"));
            // Setting a value of another kind under an existing name replaces both the value and
            // its kind.
            machine.SetValue("bytes", "now text");
            assertEquals("now text", machine.GetValue("bytes"));
            // The file read straight from disk already names both keys, with no explicit save
            // call, so SetValue has written through.
            String saved = new String(Files.readAllBytes(new File(home, "config/registry.config").toPath()), "UTF-8");
            assertTrue(saved.contains("name=\"T\"") && saved.contains("name=\"M\""));
            // Reopening keeps the default value, DeleteValue spares a subkey of that name, and a
            // key with subkeys is not deleted.
            RegistryKey user = RegistryKey.GetBaseKey(RegistryKey.HKEY_CURRENT_USER);
            RegistryKey t = user.CreateSubKey("Software\\T");
            t.SetValue("(Default)", "d");
            t.CreateSubKey("sub");
            t = user.CreateSubKey("Software\\T");
            assertEquals("d", t.GetValue(""));
            t.DeleteValue("sub", false);
            assertNotNull(t.OpenSubKey("sub"));
            try {
                // DeleteSubKey refuses a key that has subkeys with InvalidOperationException,
                // while DeleteSubKeyTree below removes Software with everything under it.
                user.DeleteSubKey("Software\\T");
                org.junit.Assert.fail();
            } catch (InvalidOperationException e) {
            }
            RegistryKey.GetBaseKey(RegistryKey.HKEY_CURRENT_USER).DeleteSubKeyTree("Software");
            assertNull(RegistryKey.GetBaseKey(RegistryKey.HKEY_CURRENT_USER).OpenSubKey("Software\\T"));
            try {
                // Deleting a key that does not exist throws ArgumentException rather than doing
                // nothing.
                RegistryKey.GetBaseKey(RegistryKey.HKEY_CURRENT_USER).DeleteSubKey("NoSuchKey");
                org.junit.Assert.fail();
            } catch (ArgumentException e) {
            }
        } finally {
            sysinfo.setHomePath(homePath);
        }
    }
}
