/*
 * Enum for the kind of handle GCHandle requests: Weak 0, WeakTrackResurrection 1, Normal 2, Pinned
 * 3.
 */
package system.Runtime.InteropServices;

public class GCHandleType extends system.Enum {
    public static final String AN_iNET = "mscorlib";
	    public static final GCHandleType Weak = new GCHandleType(0L);
	    public static final GCHandleType WeakTrackResurrection = new GCHandleType(1L);
	    public static final GCHandleType Normal = new GCHandleType(2L);
	    public static final GCHandleType Pinned = new GCHandleType(
	            3L);

	    public GCHandleType() {
	        this.type = 3;
	    }

	    public GCHandleType(long i) {
	        // Assigns value__ directly instead of calling the base long constructor. Both
	        // constructors set type 3, unlike the other enums here.
	        this.value__ = i;
	        this.type = 3;
	    }
}
