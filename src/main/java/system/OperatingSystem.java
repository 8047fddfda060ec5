/*
 * Pairs a platform identifier with a version and builds a display string from them. The
 * constructor rejects a null version and stores a clone of it. Clone goes through that
 * constructor, so the copy gets its own version clone as well.
 */
package system;

public class OperatingSystem extends Objectpeer implements ICloneable

{
	static public final String AN_iNET="mscorlib";

	public PlatformID _platform; // WinXX/WinNT

	public Version _version;

	public OperatingSystem()
	{

	}

	public OperatingSystem(PlatformID platform, Version version)

	{

		if (version == null)

			throw new ArgumentNullException("version");

		_platform = platform;

		_version = (Version) version.Clone();

	}

	public PlatformID get_Platform()

	{

		return _platform;

	}

	public Version get_Version()

	{

		return _version;

	}

	public Object Clone() {

		return new OperatingSystem(_platform, _version);

	}

	public Object Clone_ICloneable() {

		return Clone();

	}

	public String ToString()

	{

		String winsys;

		// 0 = Win32S, 1 = Win32Windows, 2 = Win32NT
		switch ((int) ((Enum) _platform).value__) {

		case 0:

			winsys = "Microsoft Win32S ";

			break;

		case 1:

			// For platform 1, versions above 4.0 get one name and 4.0 or lower the other, before
			// the version text is appended.
			if ((_version.get_Major() > 4)

					|| ((_version.get_Major() == 4) && (_version.get_Minor() > 0)))

				winsys = "Microsoft Windows 98 ";

			else

				winsys = "Microsoft Windows 95 ";

			break;

		case 2:

			winsys = "Microsoft Windows NT ";

			break;

		default:

			winsys = "<unknown> ";

			break;

		}

		return winsys.concat(_version.ToString());

	}

}
