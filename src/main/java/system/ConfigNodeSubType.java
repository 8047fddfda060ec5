/*
 * Declares thirty-one named subtype constants as static instances of an Enum subclass, created
 * once when the class initializes. Both constructors set the inherited type field to 3, and every
 * constant uses the no-arg constructor.
 */
package system;

public class ConfigNodeSubType extends Enum
{

    public ConfigNodeSubType()
    {
        type = 3;
    }

    /**
     * Java requires super(l) to come first, so type is assigned only after the base class has
     * taken the value.
     */
    public ConfigNodeSubType(long l)
    {
        super(l);
        type = 3;
    }

    /**
     * The constants are public and non-final, so reassigning one changes what every user of that
     * name sees.
     */
    public static ConfigNodeSubType Version = new ConfigNodeSubType();
    public static ConfigNodeSubType Encoding = new ConfigNodeSubType();
    public static ConfigNodeSubType Standalone = new ConfigNodeSubType();
    public static ConfigNodeSubType NS = new ConfigNodeSubType();
    public static ConfigNodeSubType XMLSpace = new ConfigNodeSubType();
    public static ConfigNodeSubType XMLLang = new ConfigNodeSubType();
    /**
     * This field named System obscures java.lang.System in expressions inside this class, so any
     * code added here that needs the runtime's System class must write it fully qualified.
     */
    public static ConfigNodeSubType System = new ConfigNodeSubType();
    public static ConfigNodeSubType Public = new ConfigNodeSubType();
    public static ConfigNodeSubType NData = new ConfigNodeSubType();
    public static ConfigNodeSubType AtCData = new ConfigNodeSubType();
    public static ConfigNodeSubType AtId = new ConfigNodeSubType();
    public static ConfigNodeSubType AtIdref = new ConfigNodeSubType();
    public static ConfigNodeSubType AtIdrefs = new ConfigNodeSubType();
    public static ConfigNodeSubType AtEntity = new ConfigNodeSubType();
    public static ConfigNodeSubType AtEntities = new ConfigNodeSubType();
    public static ConfigNodeSubType AtNmToken = new ConfigNodeSubType();
    public static ConfigNodeSubType AtNmTokens = new ConfigNodeSubType();
    public static ConfigNodeSubType AtNotation = new ConfigNodeSubType();
    public static ConfigNodeSubType AtRequired = new ConfigNodeSubType();
    public static ConfigNodeSubType AtImplied = new ConfigNodeSubType();
    public static ConfigNodeSubType AtFixed = new ConfigNodeSubType();
    public static ConfigNodeSubType PentityDecl = new ConfigNodeSubType();
    public static ConfigNodeSubType Empty = new ConfigNodeSubType();
    public static ConfigNodeSubType Any = new ConfigNodeSubType();
    public static ConfigNodeSubType Mixed = new ConfigNodeSubType();
    public static ConfigNodeSubType Sequence = new ConfigNodeSubType();
    public static ConfigNodeSubType Choice = new ConfigNodeSubType();
    public static ConfigNodeSubType Star = new ConfigNodeSubType();
    public static ConfigNodeSubType Plus = new ConfigNodeSubType();
    public static ConfigNodeSubType Questionmark = new ConfigNodeSubType();
    public static ConfigNodeSubType LastSubNodeType = new ConfigNodeSubType();
    public static final String AN_iNET = "mscorlib";

}
