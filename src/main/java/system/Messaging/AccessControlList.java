/*
 * Collection of AccessControlEntry objects built on CollectionBase, adding add, search, copy,
 * insert and remove operations typed to AccessControlEntry instead of Object.
 */
package system.Messaging;

import system.Collections.CollectionBase;

public class AccessControlList extends CollectionBase 
{
  public int Add(AccessControlEntry entry)
   {return 0;}

  public boolean Contains(AccessControlEntry entry)
   {return false;}

  public void CopyTo(AccessControlEntry[] array, int index)
   {}

  public int IndexOf(AccessControlEntry entry)
   {return 0;}

  public void Insert(int index, AccessControlEntry entry)
   {}

  public void Remove(AccessControlEntry entry)
   {}

  public static final String AN_iNET = "system.messaging";
}
