package system.Reflection;

/**
 * Flags for a manifest resource. Both constructors set type to 3, and the no-argument form leaves
 * value__ at its inherited default.
 */
public class ResourceAttributes extends system.Enum {
    public static final String AN_iNET = "mscorlib";
    /*
            The resource is not exported from the assembly.
    */
    public static final ResourceAttributes Private = new ResourceAttributes(0x00000002);
    /*
                The resource is exported from the assembly.
    */
    public static final ResourceAttributes Public=new ResourceAttributes(0x00000001);

    public ResourceAttributes() {
        this.type=3;
    }

    public ResourceAttributes(long value) {
        this.value__=value;
        this.type=3;
    }

}
