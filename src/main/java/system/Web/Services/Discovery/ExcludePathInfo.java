/*
 * Holds a single excluded path string; it is the element type of DynamicDiscoveryDocument's
 * exclude list and has a no-argument constructor for serialization.
 */
package system.Web.Services.Discovery;

import system.Objectpeer;

public class ExcludePathInfo extends Objectpeer {
    public static final String AN_iNET = "system.web.services";
    private String path;

    public ExcludePathInfo(String path) {
        this.path = null;
        this.path = path;
    }

    public ExcludePathInfo() {
        this.path = null;
    }

    public String get_Path() {
        return this.path;
    }

    public void set_Path(String path) {
        this.path = path;
    }
}
