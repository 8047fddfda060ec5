package system.Web.Configuration;

import system.Collections.Specialized.NameValueCollection;
import system.Objectpeer;

/**
 *
 * Implements a mapping object so that we can map paths without being in a context.
 */

public class ContextlessMapPath extends Objectpeer implements system.Web.IHttpMapPath {

    /**
     * Only paths added through Add can be mapped. There is no lookup against the file system.
     */
    private NameValueCollection map = new NameValueCollection();
    private String machineConfigPath;
    private String applicationPath;

    public static final String AN_iNET = "system.web";

    /**
     * <para>Maps the specified relative or virtual path to the corresponding physical
     *    directory path containing the request.</para>
     */
    public final String MapPath_IHttpMapPath(String path)
    {
        // The path must match the key exactly as it was added.
        return map.get_Item(path);
    }

    /**
     * <para>Gets the virtual path to the machine.config.</para>
     */
    public final String get_MachineConfigPath_IHttpMapPath()
    {
        return machineConfigPath;
    }

    public void SetMachineConfigPath(String value) {
        machineConfigPath = value;
    }

    public void Add(String path, String mappedPath) {
        this.map.Add(path, mappedPath);
    }

    public String get_ApplicationPath() {
        return applicationPath;
    }
    public void set_ApplicationPath(String value) {
        applicationPath = value;
    }
}
