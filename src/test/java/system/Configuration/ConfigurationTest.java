/*
 * Writes a temporary .config XML into a temp directory and points the "target" system property at
 * the matching .exe path, so that DefaultConfigurationSystem finds that file. It then checks what
 * GetConfig_IConfigurationSystem returns for each section. Load runs Init_IConfigurationSystem
 * while the property is set and restores the earlier value afterwards, so other tests see the
 * target they had. The tests cover appSettings add and remove, a section declared with
 * DictionarySectionHandler, an undeclared section, and a malformed entry whose error message names
 * the file.
 */
package system.Configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

import system.Collections.hashtable;
import system.Collections.Specialized.NameValueCollection;

/** appSettings and a declared section read from the program's .config file. */
public class ConfigurationTest {

    static DefaultConfigurationSystem Load(String name, String xml) throws Exception {
        File dir = new File(System.getProperty("java.io.tmpdir"), "core1-config");
        dir.mkdirs();
        // The file name follows the program name, so "App" gives App.exe.config next to the
        // App.exe path set as target below.
        FileWriter w = new FileWriter(new File(dir, name + ".exe.config"));
        w.write(xml);
        w.close();
        String target = System.getProperty("target");
        System.setProperty("target", dir.getPath() + "/" + name + ".exe");
        try {
            DefaultConfigurationSystem config = new DefaultConfigurationSystem();
            // Init runs inside the try, while target still points at the temp program, because the
            // property is restored in finally.
            config.Init_IConfigurationSystem();
            return config;
        } finally {
            // System.setProperty rejects a null value, so a target that was absent before is
            // cleared instead of being set back.
            if (target == null) System.clearProperty("target"); else System.setProperty("target", target);
        }
    }

    @Test
    public void readsTheProgramsConfigFile() throws Exception {
        DefaultConfigurationSystem config = Load("App", "<configuration>"
                + "<configSections><section name=\"mail\" type=\"System.Configuration.DictionarySectionHandler,system\"/></configSections>"
                + "<appSettings><add key=\"color\" value=\"blue\"/><add key=\"size\" value=\"3\"/><remove key=\"size\"/></appSettings>"
                + "<mail><add key=\"Host\" value=\"localhost\"/></mail>"
                + "</configuration>");
        NameValueCollection settings = (NameValueCollection) config.GetConfig_IConfigurationSystem("appSettings");
        assertEquals("blue", settings.get_Item("color"));
        // The remove that follows the add for "size" leaves no entry, so the lookup yields null.
        assertNull(settings.get_Item("size"));
        hashtable mail = (hashtable) config.GetConfig_IConfigurationSystem("mail");
        // The section declares "Host" but is read as "host", so this assertion depends on the
        // handler's table matching keys without regard to case.
        assertEquals("localhost", mail.get_Item("host"));
        // An undeclared section comes back as null rather than as an exception.
        assertNull(config.GetConfig_IConfigurationSystem("undeclared"));
    }

    @Test
    public void badSectionNamesTheFile() throws Exception {
        // The add has no key, yet Load still succeeds; the error only surfaces when the section is
        // first requested below.
        DefaultConfigurationSystem config = Load("Bad", "<configuration><appSettings><add value=\"x\"/></appSettings></configuration>");
        try {
            config.GetConfig_IConfigurationSystem("appSettings");
            fail();
        } catch (ConfigurationException e) {
            // indexOf > 0 requires the file name to appear somewhere after the start of the
            // message.
            assertEquals(true, e.get_Message().indexOf("Bad.exe.config") > 0);
        }
    }
}
