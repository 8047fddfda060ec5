/*
 * Cryptographic provider kinds as final CryptographicProviderType constants, with None as 0.
 */
package system.Messaging;

public class CryptographicProviderType extends system.Enum
{
/**
 * Declared alphabetically rather than by value; the values run from 0 through 11 with each used
 * exactly once, SttMer being 7, SttRoot 10 and SttIss 11.
 */
public static final CryptographicProviderType Dss            = new CryptographicProviderType(3);
public static final CryptographicProviderType Fortezza       = new CryptographicProviderType(4);
public static final CryptographicProviderType MicrosoftExchange= new CryptographicProviderType(5);
public static final CryptographicProviderType None           = new CryptographicProviderType(0);
public static final CryptographicProviderType RsaFull        = new CryptographicProviderType(1);
public static final CryptographicProviderType RsqSig         = new CryptographicProviderType(2);
public static final CryptographicProviderType Ssl            = new CryptographicProviderType(6);
public static final CryptographicProviderType SttAcq         = new CryptographicProviderType(8);
public static final CryptographicProviderType SttBrnd        = new CryptographicProviderType(9);
public static final CryptographicProviderType SttIss         = new CryptographicProviderType(11);
public static final CryptographicProviderType SttMer         = new CryptographicProviderType(7);
public static final CryptographicProviderType SttRoot        = new CryptographicProviderType(10);
/**
 * Any long builds a value through the other constructor, so a value outside 0 to 11 has no named
 * counterpart.
 */
public CryptographicProviderType(){super();}
public CryptographicProviderType(long value){super(value);}
public static final String AN_iNET = "system.messaging";

}
