/*
 * Enum-style type with two shared instances, Sdl and Wsdl, holding the long values 0 and 1.
 */
package system.Runtime.Remoting.MetadataServices;

public class SdlType extends system.Enum
{

    public static final String AN_iNET = "system.runtime.remoting";
    
    public static SdlType Sdl  = new SdlType(0L);
    public static SdlType Wsdl = new SdlType(1L);

    
    public SdlType() {}
    
    public SdlType(long val) {super(val);}    
}
