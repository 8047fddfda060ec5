package system.Web.Configuration;

/**
 * <para>Represents the factory context.</para>
 */
public class FactoryFlags  extends system.Enum
{
    /**
     * Indicates the factory is locked.
     */
    public static final FactoryFlags Locked = new FactoryFlags(0x0001);

     /**
     * Indicates the factory is removed.
     */
    public static final FactoryFlags Removed = new FactoryFlags(0x0002);

     /**
     * Indicates the factory is a group.
     */
    public static final FactoryFlags Group = new FactoryFlags(0x0004);

    /**
     * Indicates the factory is allowed to be used in a location context.
     */
    public static final FactoryFlags AllowLocation = new FactoryFlags(0x0008);

    /**
     * Indicates the factory is allowed to be used anywhere.
     */
    public static final FactoryFlags AllowDefinitionAny = new FactoryFlags(0x0000);

    /**
     * Indicates the factory is allowed to be used in machine.config only.
     */
    public static final FactoryFlags AllowDefinitionMachine = new FactoryFlags(0x0010);

    /**
     * Indicates the factory is allowed to be used in machine.config and
     * Web.config only.
     */
    public static final FactoryFlags AllowDefinitionApp = new FactoryFlags(0x0020);

    /**
     * Indicates the mask where AllowDefinition* can go.
     */
    public static final FactoryFlags AllowDefinitionMask = new FactoryFlags(0x0030);

    public static final String AN_iNET = "system.web";

    /**
     * The value is 0, the same as AllowDefinitionAny.
     */
    public FactoryFlags() {
        this(0L);
    }
    public FactoryFlags(long value) {
        super(value);
    }
}
