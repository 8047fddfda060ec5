/*
 * Exposes file version properties that all return fixed values without reading any file: null for
 * every string, 0 for every number and true for every flag.
 */
package system.Diagnostics;

import system.Objectpeer;

public class FileVersionInfo extends Objectpeer
{

	public static final String AN_iNET = "system";

	public String get_Comments()
	{
		return null;
	}

	public String get_CompanyName()
	{
		return null;
	}

	public int get_FileBuildPart()
	{
		return 0;
	}

	public String get_FileDescription()
	{
		return null;
	}

	public int get_FileMajorPart()
	{
		return 0;
	}

	public int get_FileMinorPart()
	{
		return 0;
	}

	public String get_FileName()
	{
		return null;
	}

	public int get_FilePrivatePart()
	{
		return 0;
	}

	public String get_FileVersion()
	{
		return null;
	}

	public String get_InternalName()
	{
		return null;
	}

	/**
	 * All five Is* flags report true, so a check such as debug or pre-release always succeeds.
	 */
	public boolean get_IsDebug()
	{
		return true;
	}

	public boolean get_IsPatched()
	{
		return true;
	}

	public boolean get_IsPreRelease()
	{
		return true;
	}

	public boolean get_IsPrivateBuild()
	{
		return true;
	}

	public boolean get_IsSpecialBuild()
	{
		return true;
	}

	public String get_Language()
	{
		return null;
	}

	public String get_LegalCopyright()
	{
		return null;
	}

	public String get_LegalTrademarks()
	{
		return null;
	}

	public String get_OriginalFilename()
	{
		return null;
	}

	public String get_PrivateBuild()
	{
		return null;
	}

	public int get_ProductBuildPart()
	{
		return 0;
	}

	public int get_ProductMajorPart()
	{
		return 0;
	}

	public int get_ProductMinorPart()
	{
		return 0;
	}

	public String get_ProductName()
	{
		return null;
	}

	public int get_ProductPrivatePart()
	{
		return 0;
	}

	public String get_ProductVersion()
	{
		return null;
	}

	public String get_SpecialBuild()
	{
		return null;
	}

	/**
	 * Returns null for any fileName, so no instance can be obtained through this factory.
	 */
	public static FileVersionInfo GetVersionInfo(String fileName)
	{
		return null;
	}

	/**
	 * Returns null, not an empty string.
	 */
	public String ToString()
	{
		return null;
	}

}
