/*
 * Value type exposing a single public byte array, rgb, and no behaviour.
 */
package system.EnterpriseServices;

import system.ValueType;

public class BOID extends ValueType {
    public static final String AN_iNET = "system.enterpriseservices";

    public byte[] rgb;
}
