/*
 * Flag values for parameters. Each flag is one shared instance whose value__ holds its bit, and
 * flags are tested by masking value__, as ParameterInfo does.
 */
package system.Reflection;

public class ParameterAttributes extends system.Enum
{
public static final String AN_iNET = "mscorlib";

  //mscorlib-fields
  public static final  ParameterAttributes None;//=0;

  public static final  ParameterAttributes In;//=1;

  public static final  ParameterAttributes Out;//=0x2;

  public static final  ParameterAttributes Lcid;//=0x4;

  public static final  ParameterAttributes Retval;//=0x8;

  public static final  ParameterAttributes Optional;//=0x10;

  public static final  ParameterAttributes HasDefault;//= 0x00001000;

  public static final  ParameterAttributes HasFieldMarshal;//= 0x00002000;

  public static final  ParameterAttributes Reserved3;//= 0x00004000;

  public static final  ParameterAttributes Reserved4;//=0x00008000;

  public static final  ParameterAttributes ReservedMask;//=0x0000f000;

  static
  {
    // The low flags use bits 0 to 4. The four upper flags are 0x1000 through 0x8000, and
    // ReservedMask, 0xf000, is exactly their bitwise OR.
    None = new ParameterAttributes( 0 );
    In = new ParameterAttributes( 1 );
    Out = new ParameterAttributes( 2 );
    Lcid = new ParameterAttributes( 4 );
    Retval = new ParameterAttributes( 8 );
    Optional = new ParameterAttributes( 16 );
    HasDefault = new ParameterAttributes( 0x00001000 );
    HasFieldMarshal = new ParameterAttributes( 0x00002000 );
    Reserved3 = new ParameterAttributes( 0x00004000 );
    Reserved4 = new ParameterAttributes( 0x00008000 );
    ReservedMask = new ParameterAttributes( 0x0000f000 );
  }

  public  ParameterAttributes()
  {
// Both constructors set type to 3; this one leaves value__ untouched.
type=3;
}
  /**
   * Any long is accepted, so ParameterInfo.set_Attributes can build combinations such as 3 (In and
   * Out).
   */
  public  ParameterAttributes(long value)
  {
    this.value__ = value;
    type = 3;
  }

}
