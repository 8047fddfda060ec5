/*
 * Holds one path string for each of the four file access kinds, read and written through get_ and
 * set_ pairs, and passes the security action on to CodeAccessSecurityAttribute.
 */
package system.Security.Permissions;

import system.Security.IPermission;

public class FileIOPermissionAttribute extends CodeAccessSecurityAttribute 
{

public static final String AN_iNET = "mscorlib";
private String _append;
private String _pathDiscovery;
private String _read;
private String _write;


public FileIOPermissionAttribute(SecurityAction action)
{
	super(action);
}

public IPermission CreatePermission()
{
return null;
}

/**
 * Writes the same string to all four kinds, so a later set_Read, set_Write, set_Append or
 * set_PathDiscovery changes only that one.
 */
public void set_All(String value)
{
	_read = value;
	_write = value;
	_append = value;
	_pathDiscovery = value;
}

public String get_Append()
{
	return _append;
}

public void set_Append(String value)
{
	_append = value;
}

public String get_PathDiscovery()
{
	return _pathDiscovery;
}

public void set_PathDiscovery(String value)
{
	_pathDiscovery = value;
}

public String get_Read()
{
	return _read;
}

public void set_Read(String value)
{
	_read = value;
}

public String get_Write()
{
	return _write;
}

public void set_Write(String value)
{
	_write = value;
}
}
