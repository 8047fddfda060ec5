/*
 * Enum-style constants for Gregorian calendar variants, each a shared instance that carries its
 * number in value__ and the type code 0x3 set by both constructors.
 */
package system.Globalization;

public class GregorianCalendarTypes extends system.Enum
{
    public static final String AN_iNET = "mscorlib";

    public GregorianCalendarTypes()
    {
      type=0x3;
    }
    public GregorianCalendarTypes(long l)
    {
      value__=l;
      type=0x3;
    }
    
    /**
     * The numbers are not contiguous: 3 to 8 are skipped between USEnglish and MiddleEastFrench.
     */
    public static final GregorianCalendarTypes Localized=new GregorianCalendarTypes(1L);  

    public static final  GregorianCalendarTypes USEnglish=new GregorianCalendarTypes(2L);  

    public static final  GregorianCalendarTypes MiddleEastFrench=new GregorianCalendarTypes(9L);  

    public static final  GregorianCalendarTypes Arabic=new GregorianCalendarTypes(10L);  

    public static final  GregorianCalendarTypes TransliteratedEnglish=new GregorianCalendarTypes(11L);  

    public static final  GregorianCalendarTypes TransliteratedFrench=new GregorianCalendarTypes(12L);  

}
