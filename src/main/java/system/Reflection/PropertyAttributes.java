/*
 * Flag values for properties, with one shared instance per flag and its bit held in value__.
 */
package system.Reflection;

public class PropertyAttributes extends system.Enum
{
public static final String AN_iNET = "mscorlib";

  //mscorlib-fields
  public static final  PropertyAttributes None;//0;

  public static final  PropertyAttributes SpecialName;//=512;

  public static final  PropertyAttributes RTSpecialName;//=1024;

  public static final  PropertyAttributes HasDefault;//=4096;

  public static final  PropertyAttributes Reserved2;//=8192;

  public static final  PropertyAttributes Reserved3;//=16384;

  public static final  PropertyAttributes Reserved4;//=32768;

  public static final  PropertyAttributes ReservedMask;//=62464;

  static
  {
    None = new PropertyAttributes( 0 );
    SpecialName = new PropertyAttributes( 512 );
    RTSpecialName = new PropertyAttributes( 1024 );
    HasDefault = new PropertyAttributes( 4096 );
    Reserved2 = new PropertyAttributes( 8192 );
    Reserved3 = new PropertyAttributes( 16384 );
    Reserved4 = new PropertyAttributes( 32768 );
    // ReservedMask, 62464, is 1024 + 4096 + 8192 + 16384 + 32768, the sum of RTSpecialName,
    // HasDefault and the three reserved flags, so it excludes SpecialName.
    ReservedMask = new PropertyAttributes( 62464 );
  }

  public  PropertyAttributes()
  {
type=3;
}
  /**
   * Both constructors set type to 3; this one also stores any long as the flag value.
   */
  public  PropertyAttributes(long value)
  {
    this.value__ = value;
    type = 3;
  }

}
