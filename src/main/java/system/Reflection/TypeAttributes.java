/*
 * Flag enum of type attributes. Some attributes are multi-bit fields picked out by a mask
 * (visibility, layout, class semantics, string format); the rest are single bits. To read a field,
 * AND the value with its mask and compare the result to a constant.
 */
package system.Reflection;

/*
* Specifies type attributes.
*
*/
public class TypeAttributes extends system.Enum {
    public static final String AN_iNET = "mscorlib";
    /**
     * Visibility takes the low three bits, values 0 to 7. For example, 0x00100002 & 0x7 gives 2,
     * which is NestedPublic.
     */
    public static final TypeAttributes VisibilityMask=new TypeAttributes(0x00000007);
    public static final TypeAttributes Public=new TypeAttributes(0x00000001);
    public static final TypeAttributes NestedPublic =
        new TypeAttributes(0x00000002);
    public static final TypeAttributes NestedPrivate =
        new TypeAttributes(0x00000003);
    public static final TypeAttributes NestedFamily =
        new TypeAttributes(0x00000004);
    public static final TypeAttributes NestedAssembly =
        new TypeAttributes(0x00000005);
    public static final TypeAttributes NestedFamANDAssem =
        new TypeAttributes(0x00000006);
    public static final TypeAttributes NestedFamORAssem =
        new TypeAttributes(0x00000007);
    /**
     * Bits 3 and 4: AutoLayout is 0, SequentialLayout 0x8, ExplicitLayout 0x10.
     */
    public static final TypeAttributes LayoutMask=new TypeAttributes(0x00000018);
    /**
     * Class, AutoLayout, AnsiClass and NotPublic are all 0, each the zero value of its own field.
     * They can be detected only as (value & mask) == 0, never by a bit test.
     */
    public static final TypeAttributes Class=new TypeAttributes(0x00000000);
    public static final TypeAttributes AutoLayout=new TypeAttributes(0x00000000);
    public static final TypeAttributes SequentialLayout=new TypeAttributes(0x00000008);
    public static final TypeAttributes ExplicitLayout=new TypeAttributes(0x00000010);
    /**
     * The mask and Interface share 0x20, so class semantics is a one-bit field.
     */
    public static final TypeAttributes ClassSemanticsMask=new TypeAttributes(0x00000020);
    public static final TypeAttributes Interface=new TypeAttributes(0x00000020);
    public static final TypeAttributes Abstract=new TypeAttributes(0x00000080);
    public static final TypeAttributes Sealed=new TypeAttributes(0x00000100);
    public static final TypeAttributes SpecialName=new TypeAttributes(0x00000400);
    public static final TypeAttributes Import=new TypeAttributes(0x00001000);
    public static final TypeAttributes Serializable=new TypeAttributes(0x00002000);
    /**
     * Bits 16 and 17: AnsiClass is 0, UnicodeClass 0x10000, AutoClass 0x20000.
     */
    public static final TypeAttributes StringFormatMask=new TypeAttributes(0x00030000);
    public static final TypeAttributes AnsiClass=new TypeAttributes(0x00000000);
    public static final TypeAttributes NotPublic=new TypeAttributes(0x00000000);
    public static final TypeAttributes UnicodeClass=new TypeAttributes(0x00010000);
    public static final TypeAttributes AutoClass=new TypeAttributes(0x00020000);
    public static final TypeAttributes BeforeFieldInit=new TypeAttributes(0x00100000);
    /**
     * This equals RTSpecialName | HasSecurity: 0x800 | 0x40000 = 0x40800.
     */
    public static final TypeAttributes ReservedMask=new TypeAttributes(0x00040800);
    public static final TypeAttributes RTSpecialName=new TypeAttributes(0x00000800);
    public static final TypeAttributes HasSecurity=new TypeAttributes(0x00040000);

    public TypeAttributes() {
        this.type=3;
    }

    /**
     * Every constant above is built through this constructor, wrapping its raw value with the same
     * type code.
     */
    public TypeAttributes(long value) {
        this.value__=value;
        this.type=3;
    }

}
