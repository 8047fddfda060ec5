/*
 * Mutable record of one access-control entry: a Trustee, generic and standard rights, an int of
 * custom rights and an entry type, each read and written through a plain get_/set_ pair. The three
 * constructors fill progressively more fields, and anything not passed stays null, or 0 for
 * _CustomAccessRights. Setters store the value as given, with no null or range check, and the
 * fields are public as well.
 */
package system.Messaging;

import system.Objectpeer;

public class AccessControlEntry extends Objectpeer 
{
  public AccessControlEntryType _EntryType;
  public Trustee _Trustee;
  public GenericAccessRights _GenericAccessRights;
  public StandardAccessRights _StandardAccessRights;
  /**
   * No constructor takes this value, so set_CustomAccessRights or a direct field assignment is the
   * only way it leaves 0.
   */
  public int _CustomAccessRights;
  public static final String AN_iNET = "system.messaging";
    
  public AccessControlEntry()
  {}

  public AccessControlEntry(Trustee trustee)
  {
      _Trustee = trustee;
  }

  public AccessControlEntry (Trustee trustee, 
                             GenericAccessRights genericAccessRights,  
                             StandardAccessRights standardAccessRights, 
                             AccessControlEntryType entryType)
  {
    _Trustee = trustee;
    _GenericAccessRights = genericAccessRights;
    _StandardAccessRights = standardAccessRights;
    _EntryType = entryType;
  }
    
  
  
  public int get_CustomAccessRights()
  {
    return _CustomAccessRights;
  }
  
  public void set_CustomAccessRights(int value)
  {
    _CustomAccessRights = value;
  }
  
  public AccessControlEntryType get_EntryType()
  {
    return _EntryType;
  }
  
  public void set_EntryType(AccessControlEntryType actype)
  {
    _EntryType = actype;
  }

  public GenericAccessRights get_GenericAccessRights()
  {
    return _GenericAccessRights;
  }
  
  public void set_GenericAccessRights(GenericAccessRights gar)
  {
    _GenericAccessRights = gar;
  }

   public StandardAccessRights get_StandardAccessRights()
  {
    return _StandardAccessRights;
  }
  
  public void set_StandardAccessRights(StandardAccessRights sar)
  {
    _StandardAccessRights = sar;
  }

  public Trustee get_Trustee()
  {
    return _Trustee;
  }

  public void set_Trustee(Trustee trustee)
  {
     _Trustee = trustee;
  }
}
