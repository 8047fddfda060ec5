/*
 * Defines named event constants as instances of an Enum subclass. Each constructor sets the
 * inherited type field to 3 after any base initialization. Every constant here is built with the
 * no-arg constructor, so none of them passes a numeric value of its own.
 */
package system;

public class ConfigEvents extends Enum
{

    public ConfigEvents()
    {
        type = 3;
    }

    public ConfigEvents(long l)
    {
        super(l);
        type = 3;
    }

    public static ConfigEvents StartDocument = new ConfigEvents();
    public static ConfigEvents StartDTD = new ConfigEvents();
    public static ConfigEvents EndDTD = new ConfigEvents();
    public static ConfigEvents StartDTDSubset = new ConfigEvents();
    public static ConfigEvents EndDTDSubset = new ConfigEvents();
    public static ConfigEvents EndProlog = new ConfigEvents();
    public static ConfigEvents StartEntity = new ConfigEvents();
    public static ConfigEvents EndEntity = new ConfigEvents();
    public static ConfigEvents EndDocument = new ConfigEvents();
    public static ConfigEvents DataAvailable = new ConfigEvents();
    public static ConfigEvents LastEvent = new ConfigEvents();
    public static final String AN_iNET = "mscorlib";

}
