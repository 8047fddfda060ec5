/*
 * Defines file-change notification filters as instances of an enum-like class that stores its
 * number in the inherited value__ field; each constant is a single bit, so filters can be combined
 * by OR-ing their values.
 */
package system.IO;

public class NotifyFilters extends system.Enum {
                public static final String AN_iNET = "system";
                
                // Bit flags; values may be combined.
                public static final NotifyFilters FileName = new NotifyFilters(0x00000001);
                public static final NotifyFilters DirectoryName = new NotifyFilters(0x00000002);
                public static final NotifyFilters Attributes = new NotifyFilters(0x00000004);
                public static final NotifyFilters Size = new NotifyFilters(0x00000008);
                public static final NotifyFilters LastWrite = new NotifyFilters(0x00000010);
                public static final NotifyFilters LastAccess = new NotifyFilters(0x00000020);
                public static final NotifyFilters CreationTime = new NotifyFilters(0x00000040);
                /**
                 * Security is bit 8 (0x100); bit 7 (0x80) is not assigned to any constant here.
                 */
                public static final NotifyFilters Security = new NotifyFilters( 0x00000100);
                
                
               /**
                * Both constructors set type to 3; this one also stores the numeric flag value,
                * while the no-argument form sets only type.
                */
               public NotifyFilters(long enumVal) {
                        value__ = enumVal;
                        type = 3;
                }
                
                public NotifyFilters() {
                        type = 3;
                }
}
