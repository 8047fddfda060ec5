/*
 * Zone wraps one SecurityZone as host evidence and turns it into a ZoneIdentityPermission. The
 * zone-taking constructor checks the value through ParseZone before storing it, and Copy goes back
 * through that constructor, so copies get the same check. CreateIdentityPermission scans an
 * Evidence enumeration and uses the first Zone it meets. Equals and GetHashCode both depend only
 * on _zone.
 */
package system.Security.Policy;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.IO.StringWriter;
import system.Objectpeer;
import system.Security.IPermission;
import system.Security.Permissions.ZoneIdentityPermission;
import system.Security.SecurityZone;
import system.Xml.Formatting;
import system.Xml.XmlTextWriter;
import system.environment;

public final class Zone
    extends Objectpeer
    implements IIdentityPermissionFactory {
  public static final String AN_iNET = "mscorlib";
  public SecurityZone _zone;

//========================================== 
//  constructor
//========================================== 
  public Zone() {
  }

  /**
   * ParseZone throws before the field is assigned, so a rejected zone never reaches _zone.
   */
  public Zone(SecurityZone zone) {
    ParseZone(zone);
    _zone = zone;
  }

  public SecurityZone get_SecurityZone() {
    return  _zone;
  }

//========================================== 
//  public method 
//========================================== 
  public Object Copy() {
    return  new Zone(_zone);
  }

//========================================== 
//  public method 
//========================================== 
  public static Zone CreateFromUrl(String url) {
    // A null or empty url raises ArgumentNullException.
    if (url != null && url.length() != 0) {
      return  null;
    }
    else {
      throw  new ArgumentNullException("url");
    }
  }

  /**
   * Returns a permission for the first Zone in the evidence, or null if there is none. The
   * evidence must not be null.
   */
  public IPermission CreateIdentityPermission(Evidence evidence) {
    // Entries that are not Zone objects, null ones included, are skipped, and the scan stops at
    // the first Zone, so any later zones in the same evidence are ignored.
    for (IEnumerator ienum = evidence.GetEnumerator();
         ienum.MoveNext_IEnumerator(); ) {
      Object obj = ienum.get_Current_IEnumerator();
      if (obj != null && obj instanceof Zone) {
        return  new ZoneIdentityPermission( ( (Zone) (obj))._zone);
      }
    }
    return  null;
  }

  public IPermission CreateIdentityPermission_IIdentityPermissionFactory(Evidence evidence) {
    return  CreateIdentityPermission(evidence);
  }

  public boolean Equals(Object o) {
    if (o instanceof Zone) {
      if (o != null) {
        Zone temp = (Zone) o;
        // The SecurityZone references are compared with ==, so two zones match only when they hold
        // the same SecurityZone instance.
        return  temp._zone == this._zone;
      }
      return  false;
    }
    return  false;
  }

  public int GetHashCode() {
    return  _zone.hashCode();
  }

  public String ToString() {
    StringWriter sw = new StringWriter();
    XmlTextWriter xtw = new XmlTextWriter(sw);
    // The result is indented XML: an outer element named after the full type name with
    // version="1", holding a Zone element whose text is _zone.ToString().
    xtw.set_Formatting(Formatting.Indented);
    xtw.WriteStartElement(GetType().get_FullName());
    xtw.WriteAttributeString("version", "1");
    xtw.WriteStartElement("Zone");
    xtw.WriteString(_zone.ToString());
    xtw.WriteEndElement();
    xtw.WriteEndElement();
    // Closing ends the open elements and flushes the writer before the StringWriter text is read.
    xtw.Close();
    return  sw.ToString();
  }

  private static void ParseZone(SecurityZone zone) {
    if (zone == null) {
      throw  new ArgumentNullException("zone");
    }
    // Accepted values run from -1 to 4 inclusive, and anything outside raises ArgumentException
    // with the Argument_IllegalZone resource text.
    if (zone.value__ < -1 ||
        zone.value__ > 4) {
      throw  new ArgumentException(environment.GetResourceString(
          "Argument_IllegalZone"));
    }
  }
}
