/*
 * Flag values naming groups of cultures for GetCultures; each is a separate bit, so they combine
 * with bitwise OR.
 */
package system.Globalization;

public class CultureTypes extends system.Enum {

    public static final String AN_iNET = "mscorlib";
    // Order is important
    public static final CultureTypes NeutralCultures = new CultureTypes(0x00000001L);
    public static final CultureTypes SpecificCultures = new CultureTypes(0x00000002L);
    public static final CultureTypes InstalledWin32Cultures = new CultureTypes(0x00000004L);


    public CultureTypes() {
      type = 3;
    }

    public CultureTypes(long i) {
        value__ = i;
        type = 3;
    }
    /**
     * Must stay after the three flags it combines, since static fields initialize in textual
     * order; 1 | 2 | 4 gives 7.
     */
    public static final CultureTypes AllCultures = new CultureTypes(NeutralCultures.value__ | SpecificCultures.value__ |
                                                                InstalledWin32Cultures.value__);
}
