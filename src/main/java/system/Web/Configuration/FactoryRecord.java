package system.Web.Configuration;

import system.Configuration.IConfigurationSectionHandler;
import system.Objectpeer;
import system.Type;
import system.string;

/**
 * The following helper class is used to store factory data.
 * The flags field holds the FactoryFlags bits.
 */
public class FactoryRecord extends Objectpeer {
    private static String GroupFactorySingleton = "Group";
    private IConfigurationSectionHandler factory;
    private String factoryTypeName;
    private int flags;
    private int lineNumber;

    public static final String AN_iNET = "system.web";

    public FactoryRecord() {

    }
    /**
     * Creates a copy of the factory record.
     */
    public FactoryRecord Clone() {
        // Factory, type name and flags are copied. The copy's line number stays 0.
        FactoryRecord fac = new FactoryRecord();
        fac.factory = this.factory;
        fac.factoryTypeName = this.factoryTypeName;
        fac.flags = this.flags;
        return fac;
    }

    /**
     * Gets the factory object.
     */
    public IConfigurationSectionHandler get_Factory() {
        return factory;
    }
    public void set_Factory(IConfigurationSectionHandler value) {
        factory = value;
    }
    /**
     * Gets the name of the factory.
     */
    public String get_FactoryTypeName() {
        return factoryTypeName;
    }
    public void set_FactoryTypeName(String value) {
        factoryTypeName = value;
    }
    /**
     * The locked property (FactoryFlags.Locked).
     */
    public boolean get_Locked() {
        // Tests bit 1 (Locked). This is equivalent to checking for a nonzero value.
        return (flags & 1) == 1;
    }
    public void set_Locked(boolean value) {
        if (value) {
            flags |= 1;
        }
        else {
            flags &= ~1;
        }
    }
    /**
     * The removed property (FactoryFlags.Removed).
     */
    public boolean get_Removed() {
        return (flags & 2) != 0;
    }
    public void set_Removed(boolean value) {
        if (value) {
            flags |= 2;
        }
        else {
            flags &= ~2;
        }
    }
    /**
     * The group property (FactoryFlags.Group).
     */
    public boolean get_Group() {
        return (flags & 4) != 0;
    }
    /**
     * Passing true also sets the type name to "Group". Passing false leaves both the flag and the
     * name unchanged.
     */
    public void set_Group(boolean value) {
        if (value) {
            flags |= 4;
            set_FactoryTypeName(GroupFactorySingleton);
        }
    }
    /**
     * The allow location property (FactoryFlags.AllowLocation).
     */
    public boolean get_AllowLocation() {
        return (flags & 8) != 0;
    }
    public void set_AllowLocation(boolean value) {
        if (value) {
            flags |= 8;
        }
        else {
            flags &= ~8;
        }
    }
    /**
     * The allow definition property (FactoryFlags.AllowDefinitionMask bits).
     */
    public int get_AllowDefinition() {
        return (flags & 0x30);
    }
    public void set_AllowDefinition(int value) {
        // The AllowDefinition bits are cleared before value is ORed in. For example, flags 0x19
        // set to 0x20 give 0x29. The value must stay within 0x30, or other flags get set.
        flags = (flags & ~0x30) | value;
    }
    /**
     * Gets or sets the line number.
     */
    public int get_LineNumber() {
        return lineNumber;
    }
    public void set_LineNumber(int value) {
        lineNumber = value;
    }

    /**
     * Determines whether this object is equivalent to the arguments.
     */
    public boolean IsEquivalentFactory( String typeName, boolean allowLocation, int allowDefinition) {

        // Check easy stuff first.
        boolean isEqual = false;

        if (allowLocation != get_AllowLocation() || allowDefinition != get_AllowDefinition()) {
            return false;
        }
        try {

            if (get_Factory() != null) {
                // Compare against the type of the existing factory.

               Type type = Type.GetType(typeName, "system.web");
                if (Objectpeer.Equals(type,Objectpeer.GetType(get_Factory())))
                    return true;
            } else {
                // If they are the same name then the factories are equal
                if (string.op_Equality_Boolean( get_FactoryTypeName(), typeName ) )
                    return true;

                // Compare type objects.  They can be different type names but the same type.
                Type nameType = Type.GetType(typeName, null);
                Type factoryType = Type.GetType(get_FactoryTypeName(), "system.web");

                if (Objectpeer.Equals(nameType,factoryType))
                    return true;
            }
        } catch (Throwable t) {
            // If we encounter any type of error then we can't determine
            // if this type is the same.
            isEqual = false;
        }
        return isEqual;
    }
}
