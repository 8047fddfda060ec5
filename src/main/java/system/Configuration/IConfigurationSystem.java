/*
 * ConfigurationSettings calls Init once before any GetConfig and rethrows a failed Init on every
 * read.
 */
package system.Configuration;

/**
 * The source ConfigurationSettings reads sections from.
 */
public interface IConfigurationSystem {
    String AN_iNET = "system";

    Object GetConfig_IConfigurationSystem(String configKey);

    void Init_IConfigurationSystem();
}
