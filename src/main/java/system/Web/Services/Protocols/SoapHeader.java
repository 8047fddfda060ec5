/*
 * The base for SOAP header objects. It keeps the actor or role, the must-understand flag and a
 * did-understand flag, with the protocol version deciding how they are exposed. Actor and role
 * share one field, and the version chooses which getter returns it. The encoded must-understand
 * setters parse "0", "1", "false" or "true" into the same flag that the plain setter writes.
 */
package system.Web.Services.Protocols;

import system.ArgumentException;
import system.Objectpeer;
import system.Web.Services.Res;
import system.string;

public abstract class SoapHeader extends Objectpeer
{
  public static final String AN_iNET = "system.web.services";
  public boolean didUnderstand;
  public boolean mustUnderstand;
  public String actor;
  /**
   * Starts as a new SoapProtocolVersion, and the getters compare its enum value against Soap11 and
   * Soap12.
   */
  public SoapProtocolVersion version = new SoapProtocolVersion();
  
  /**
   * Returns an empty string when the version is Soap12. get_Role does the same for Soap11, and
   * any other value exposes the field through both.
   */
  public String get_Actor()
  {
	if (((system.Enum)version).value__!=SoapProtocolVersion.Soap12.value__)
    {
      return get_InternalActor();
    }
    return "";
  }
  
  public boolean get_DidUnderstand()
  {
    return didUnderstand;
  }
  
  /**
   * Encodes the flag as "1" or "0". For Soap12 it is always "0", whatever the flag holds.
   */
  public String get_EncodedMustUnderstand()
  {
    if (((system.Enum)version).value__!=SoapProtocolVersion.Soap12.value__)
    {
      if (get_MustUnderstand()) {
        return "1";
      }
      return "0";
    }
    return "0";
  }
  
  /**
   * Both the public and Internal getters read the same mustUnderstand field.
   */
  public boolean get_MustUnderstand()
  {
    return get_InternalMustUnderstand();
  }
  
  public boolean get_InternalMustUnderstand()
  {
    return mustUnderstand;
  }
  
  public void set_Actor(String actor)
  {
    set_InternalActor(actor);
  }
  
  public String get_Role()
  {
    if (((system.Enum)version).value__!=SoapProtocolVersion.Soap11.value__)
    {
      return get_InternalActor();
    }
    return "";
  }
  
  /**
   * Shared by get_Actor and get_Role, and turns a null actor into an empty string.
   */
  public String get_InternalActor()
  {
    if (actor == null) {
      return "";
    }
    return actor;
  }
  
  public void set_InternalActor(String value)
  {
    actor = value;
  }
  
  /**
   * Writes the same field as set_Actor, so setting a role replaces the actor and the other way
   * round.
   */
  public void set_Role(String value)
  {
    set_InternalActor(value);
  }
  
  public void set_DidUnderstand(boolean didUnderstand)
  {
    this.didUnderstand = didUnderstand;
  }
  
  /**
   * Accepts exactly "false", "0", "true" or "1", matched case-sensitively. For example, "1" sets
   * the flag true, while "TRUE", "" or null throw ArgumentException with the value as the message
   * argument.
   */
  public void set_EncodedMustUnderstand(String value)
  {
	Object[] args = null;
    if (value == null)
    {
      args = new Object[1];
      args[0] = value;

      throw new ArgumentException(Res.GetString("WebHeaderInvalidMustUnderstand",args));
    }
    value = string.IsInterned(value);
    if ((value.equals("false")) || (value.equals("0")))
    {
      set_MustUnderstand(false);
      return;
    }
    if ((value.equals("true")) || (value.equals("1")))
    {
      set_MustUnderstand(true);
      return;
    }

    args = new Object[1];
    args[0] = value;

    throw new ArgumentException(Res.GetString("WebHeaderInvalidMustUnderstand", args));
  }
  
  /**
   * Uses the same parsing as the 1.1 setter.
   */
  public void set_EncodedMustUnderstand12(String value)
  {
    set_EncodedMustUnderstand(value);
  }
  
  public void set_MustUnderstand(boolean mustUnderstand)
  {
    set_InternalMustUnderstand(mustUnderstand);
  }
  
  public void set_InternalMustUnderstand(boolean value)
  {
    mustUnderstand = value;
  }
}
