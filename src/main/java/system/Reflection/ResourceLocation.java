/*
 * Flag enum of where a resource lives. Each constant is a distinct single bit (1, 2, 4), so values
 * can be ORed together and tested by AND.
 */
package system.Reflection;

public class ResourceLocation extends system.Enum {
    public static final String AN_iNET = "mscorlib";
    public static final ResourceLocation Embedded = new ResourceLocation(0x00000001);
    public static final ResourceLocation ContainedInAnotherAssembly = new ResourceLocation(0x00000002);
        /*
            Resource file should be included in the manifest.
    */
    public static final ResourceLocation ContainedInManifestFile = new ResourceLocation(0x00000004);

    public ResourceLocation() {
        this.type=3;
    }

    /**
     * Stores the raw value and sets the same type code as the no-argument constructor.
     */
    public ResourceLocation(long value) {
        this.value__=value;
        this.type=3;
    }
}
