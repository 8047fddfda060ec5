/*
 * Asks whether a feature is present, optionally at a minimum Version, and which Version of it is
 * present.
 */
package system.Windows.Forms;

import system.Version;

public interface IFeatureSupport {
    public final static String AN_iNET = "system.windows.forms";

    public Version GetVersionPresent_IFeatureSupport(Object feature);

    public boolean IsPresent_IFeatureSupport(Object feature);

    public boolean IsPresent_IFeatureSupport(Object oClass, Version minimumVersion);
}
