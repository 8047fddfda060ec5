/*
 * Represents evidence made of requested, optional and denied permission sets. The three-set
 * constructor keeps none of its arguments, and each accessor, Copy and ToString returns null.
 */
package system.Security.Policy;

import system.Objectpeer;
import system.Security.PermissionSet;

public final class PermissionRequestEvidence  extends Objectpeer
{
public final static String  AN_iNET="mscorlib";

public PermissionRequestEvidence() {}
public PermissionRequestEvidence(PermissionSet request, PermissionSet optional, PermissionSet denied) {}

public  PermissionSet             get_DeniedPermissions(){return null;}
public  PermissionSet             get_OptionalPermissions(){return null;}
public  PermissionSet             get_RequestedPermissions(){return null;}
public  PermissionRequestEvidence Copy(){return null;}


public  String                    ToString(){return null;}

}//PermissionRequestEvidence
