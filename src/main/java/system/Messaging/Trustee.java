/*
 * Mutable holder for a trustee's name, system name and TrusteeType. Each constructor fills the
 * leading fields in that order and leaves the rest null. The getters and setters read and write
 * the public fields directly, with no checks.
 */
package system.Messaging;

import system.Objectpeer;

public class Trustee extends Objectpeer {
    public static final String AN_iNET = "system.messaging";
    public String _Name;
    public String _SystemName;
    public TrusteeType _TrusteeType;

    public Trustee() {
    }

    public Trustee(String name) {
        _Name = name;
    }

    public Trustee(String name, String systemName) {
        _Name = name;
        _SystemName = systemName;
    }

    public Trustee(String name, String systemName, TrusteeType trusteeType) {
        _Name = name;
        _SystemName = systemName;
        _TrusteeType = trusteeType;
    }

    public String get_Name() {
        return _Name;
    }

    public void set_Name(String value) {
        _Name = value;
    }

    public String get_SystemName() {
        return _SystemName;
    }

    public void set_SystemName(String value) {
        _SystemName = value;
    }

    public TrusteeType get_TrusteeType() {
        return _TrusteeType;
    }

    public void set_TrusteeType(TrusteeType value) {
        _TrusteeType = value;
    }
}
