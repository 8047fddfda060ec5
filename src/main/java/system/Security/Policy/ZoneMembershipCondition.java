/*
 * Decides whether evidence holds a given security zone, and encodes that condition as XML. FromXml
 * only stores the element. parseZone reads the zone from it the first time Check, Equals, ToXml or
 * get_SecurityZone needs it while zone still equals NoZone, then clears elem so parsing happens
 * once. Constructors and set_SecurityZone check the value through verifyZone, but XML parsing does
 * not.
 */
package system.Security.Policy;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.Security.ISecurityEncodable;
import system.Security.ISecurityPolicyEncodable;
import system.Security.SecurityElement;
import system.Security.SecurityZone;
import system.Security.Util.INetConfig;
import system.Type;

public final class ZoneMembershipCondition
    extends Objectpeer
    implements IMembershipCondition, ISecurityEncodable,
    ISecurityPolicyEncodable {
  public static final String AN_iNET = "mscorlib";
  /**
   * While elem is pending, NoZone here also means the zone has not been parsed yet.
   */
  public SecurityZone zone;
  public PolicyLevel level;
  /**
   * Holds the XML kept by FromXml until parseZone consumes it, and is null once parsed or when
   * never set.
   */
  public SecurityElement elem;

//========================================== 
//  constructor
//========================================== 
  public ZoneMembershipCondition() {
    super();
    zone = SecurityZone.NoZone;
  }

  public ZoneMembershipCondition(SecurityZone zone) {
    verifyZone(zone);
    this.zone = zone;
  }

//========================================== 
//  public method 
//========================================== 
  public SecurityZone get_SecurityZone() {
    // Pending XML is parsed first, on the same condition as Check, Equals and ToXml.
    if (elem != null && (zone.value__ == SecurityZone.NoZone.value__)) {
      parseZone();
    }
    return  zone;
  }

  public void set_SecurityZone(SecurityZone value) {
    verifyZone(value);
    zone = value;
  }

  public boolean Check(Evidence evidence) {
    if (evidence == null) {
      return  false;
    }
    // Only host evidence is searched. Null entries and non-Zone objects fail instanceof and are
    // skipped, and the first Zone with a matching value returns true.
    IEnumerator ienum = evidence.GetHostEnumerator();
    Object obj = null;
    while (ienum.MoveNext_IEnumerator()) {
      obj = ienum.get_Current_IEnumerator();
      if (obj instanceof Zone) {
        // Parsing waits until a Zone is actually found, so evidence without a Zone never triggers
        // it, and a bad Zone attribute surfaces as an exception from Check.
        if (elem != null && (zone.value__ == SecurityZone.NoZone.value__)) {
          parseZone();
        }
        if ( (((Zone) obj)).get_SecurityZone().value__ == zone.value__) {
          return  true;
        }
      }
    }
    return  false;
  }

  public boolean Check_IMembershipCondition(Evidence evidence) {
    return  Check(evidence);
  }

  public IMembershipCondition Copy() {
    // This call parses whenever elem is pending, whatever the current zone. The new instance goes
    // through verifyZone, so a parsed value outside 0 to 4 makes Copy throw.
    parseZone();
    return  new ZoneMembershipCondition(zone);
  }

  public IMembershipCondition Copy_IMembershipCondition() {
    return  Copy();
  }

  public boolean Equals(Object o) {
    if (o == null) {
      return  false;
    }
    if (o instanceof ZoneMembershipCondition) {
      ZoneMembershipCondition zm = (ZoneMembershipCondition) o;
      if (elem != null && (zone.value__ == SecurityZone.NoZone.value__)) {
        parseZone();
      }
      if (zm.elem != null &&
          (zm.zone.value__ == SecurityZone.NoZone.value__)) {
        // Pending XML on the other instance is parsed too, so the comparison sees both real zones;
        // this changes the argument's state.
        zm.parseZone();
      }
      return  zone.equals(zm.zone);
    }
    return  false;
  }

  public boolean Equals_IMembershipCondition(Object o) {
    return  Equals(o);
  }

  public void FromXml(SecurityElement e) {
    FromXml(e, null);
  }

  public void FromXml_ISecurityEncodable(SecurityElement e) {
    FromXml(e);
  }

  public void FromXml(SecurityElement e, PolicyLevel level) {
    if (e == null) {
      throw  new ArgumentNullException("e");
    }
    // Only the element is stored, under the instance lock. level is not kept, and nothing is
    // parsed or checked until the zone is read.
    synchronized (this) {
      elem = e;
    }
  }

  public void FromXml_ISecurityPolicyEncodable(SecurityElement e, PolicyLevel level) {
    FromXml(e, level);
  }

  public int GetHashCode() {
    // The hash depends only on the runtime type, so it stays the same before and after lazy
    // parsing, and equal conditions always share it.
    return  GetType().GetHashCode();
  }

  public SecurityElement ToXml() {
    SecurityElement sec = new SecurityElement("IMembershipCondition");
    // The class attribute is the Java class name followed by mscorlib and the version, culture and
    // public key token read from INetConfig, in assembly-name form.
    String classInfo = this.getClass().getName() + ", mscorlib" +
        ", Version=" + INetConfig.getVerisonFromPolicy() + ", Culture=" +
        INetConfig.getCulture() + ", PublicKeyToken=" +
        INetConfig.getPublicKeyToken();
    sec.AddAttribute("class", classInfo);
    sec.AddAttribute("version", "1");
    if (elem != null && (zone.value__ == SecurityZone.NoZone.value__)) {
      parseZone();
    }
    sec.AddAttribute("Zone", zone.ToString());
    return  sec;
  }

  public SecurityElement ToXml_ISecurityEncodable() {
    return  ToXml();
  }

  public SecurityElement ToXml(PolicyLevel level) {
    return  ToXml();
  }

  public SecurityElement ToXml_ISecurityPolicyEncodable(PolicyLevel level) {
    return  ToXml(level);
  }

  public String ToString() {
    return  ToXml().ToString();
  }

  public String ToString_IMembershipCondition() {
    return  ToString();
  }

  private static void verifyZone(SecurityZone zone) {
    if (zone == null) {
      throw  new ArgumentException("IllegalZone");
    }
    // Only values 0 to 4 pass. Null and out-of-range zones both raise
    // ArgumentException("IllegalZone").
    if (zone.value__ < 0 || zone.value__ > 4) {
      throw  new ArgumentException("IllegalZone");
    }
  }

  private void parseZone() {
    if (elem == null) {
      return;
    }
    String zoneStr = elem.Attribute("Zone");
    // zone is reset to NoZone before the null check. A missing Zone attribute therefore leaves the
    // condition at NoZone with elem still pending while the exception propagates.
    zone = SecurityZone.NoZone;
    if (zoneStr == null) {
      throw  new ArgumentException("Zone can not be null.");
    }
    // Enum.Parse resolves the attribute text against the SecurityZone type. elem is cleared only
    // after this succeeds, so a failed parse is tried again on the next access.
    zone = (SecurityZone) system.Enum.Parse(Type.GetType(
        "System.Security.SecurityZone,mscorlib", null),
                                     zoneStr);
    elem = null;
  }
}
