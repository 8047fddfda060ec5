/*
 * Represents a version number with major, minor, build and revision parts, where -1 in build or
 * revision means the part was not given. The constructors reject negative parts, and the string
 * constructor splits on dots, parsing two to four parts. CompareTo orders versions part by part,
 * and the static op_ helpers build the relational operators on CompareTo and Equals. ToString
 * prints only the parts that are set.
 */
package system;

public  class Version extends Objectpeer implements IComparable,ICloneable {

    public static final String AN_iNET="mscorlib";

    /**
     * Major and minor are always at least 0. Build and revision are -1 when unset, and a set
     * revision always comes with a set build when built through the constructors.
     */
    public int _Major;
    public int _Minor;
    public int _Revision;
    public int _Build;

    public Version(int major, int minor, int build, int revision) {
        if(major < 0)
            throw new ArgumentOutOfRangeException("major", "Version's parameters must be greater than or equal to zero.");
        if(minor < 0)
            throw new ArgumentOutOfRangeException("minor", "Version's parameters must be greater than or equal to zero.");
        if(revision < 0)
            throw new ArgumentOutOfRangeException("revision", "Version's parameters must be greater than or equal to zero.");
        if(build < 0)
            throw new ArgumentOutOfRangeException("build", "Version's parameters must be greater than or equal to zero.");
        _Major = major;
        _Minor = minor;
        _Revision = revision;
        _Build = build;
    }

    public Version(int major, int minor, int build) {
        if(major < 0)
            throw new ArgumentOutOfRangeException("major", "Version's parameters must be greater than or equal to zero.");
        if(minor < 0)
            throw new ArgumentOutOfRangeException("minor", "Version's parameters must be greater than or equal to zero.");
        if(build < 0)
            throw new ArgumentOutOfRangeException("build", "Version's parameters must be greater than or equal to zero.");
        _Revision = -1;
        _Major = major;
        _Minor = minor;
        _Build = build;
    }

    public Version(int major, int minor) {
        if(major < 0)
            throw new ArgumentOutOfRangeException("major", "Version's parameters must be greater than or equal to zero.");
        if(minor < 0)
            throw new ArgumentOutOfRangeException("minor", "Version's parameters must be greater than or equal to zero.");
        _Revision = -1;
        _Build = -1;
        _Major = major;
        _Minor = minor;
    }

    public Version(String version) {
        if(version == null)
            throw new ArgumentNullException("version");      

        int index, curIndex;
        char separator = '.';
        _Revision = -1;
        _Build = -1;

        // At least one dot is required, so "1" alone is rejected before any parsing.
        index = version.indexOf(separator);
        if(index == -1)
            throw new ArgumentException("Version string portion was too short or too long.");
        _Major = Int32.Parse(version.substring(0, index));
        if(_Major<0)
            throw new ArgumentOutOfRangeException("Major", "Version's parameters must be greater than or equal to zero.");
        String val="";
        curIndex = index;
        index = version.indexOf(separator, index + 1);
        if(index == -1)
            val=version.substring(curIndex + 1);
        else
            val=version.substring(curIndex + 1, index);
        _Minor = Int32.Parse(val);
        if(_Minor<0)
        	 throw new ArgumentOutOfRangeException("minor", "Version's parameters must be greater than or equal to zero.");
        if(index == -1)
            return;
        curIndex = index;
        index = version.indexOf(separator, index + 1);
        if(index == -1) 
            val=version.substring(curIndex + 1);
        else
            val=version.substring(curIndex + 1, index);
        try{
            _Build = Int32.Parse(val);
        }catch(Exception e){
            int cursor=val.indexOf(".");
            if(cursor==-1){
                _Build = Int32.Parse(val.substring(cursor+1));
            }
        }

        if(_Build<0)
            throw new ArgumentOutOfRangeException("build", "Version's parameters must be greater than or equal to zero.");
        if(index == -1)
            return;
        curIndex = index;
        index = version.indexOf(separator, index + 1);
         // A fourth dot after the revision means more than four parts, so the string is rejected.
         if(index != -1)
            throw new ArgumentException("Version string portion was too short or too long.");               
            val=version.substring(curIndex + 1);
        _Revision = Int32.Parse(val);
        if(_Revision < 0)
            throw new ArgumentOutOfRangeException("revision", "Version's parameters must be greater than or equal to zero.");
       
    }

    public Version() {
        _Revision = -1;
        _Build = -1;
        _Major = 0;
        _Minor = 0;
    }

    public int get_Major() {
        return _Major;
    }

    public int get_Minor() {
        return _Minor;
    }

    public int get_Revision() {
        return _Revision;
    }

    public int get_Build() {
        return _Build;
    }

    /**
     * Fields are copied onto a default instance, which skips the constructor checks but keeps -1
     * markers exactly as they are.
     */
    public Object Clone() {
        Version ver = new Version();
        ver._Major = _Major;
        ver._Minor = _Minor;
        ver._Revision = _Revision;
        ver._Build = _Build;
        return ver;
    }

    public Object Clone_ICloneable() {
        return Clone();
    }

    /**
     * Parts are compared in the order major, minor, build, revision. An unset -1 sorts below any
     * set value, so 1.2 compares below 1.2.0. A null argument counts as smaller (returns 1), and a
     * non-Version argument throws.
     */
    public final int CompareTo(Object version) {
        if(version == null)
            return 1;
        if(version instanceof Version) {
            Version ver = (Version) version;
            if(_Major != ver._Major)
                return _Major <= ver._Major ? -1 : 1;
            if(_Minor != ver._Minor)
                return _Minor <= ver._Minor ? -1 : 1;
            if(_Build != ver._Build)
                return _Build <= ver._Build ? -1 : 1;
            if(_Revision != ver._Revision)
                return _Revision <= ver._Revision ? -1 : 1;
            else
                return 0;
        } else {
            throw new ArgumentException("Object must be of type Version.");
        }
    }

    public final int CompareTo_IComparable(Object version) {
        return CompareTo(version);
    }

    public boolean Equals(Object obj) {
        if(!(obj instanceof Version))
            return false;
        Version ver = (Version) obj;
        return _Major == ver._Major && _Minor == ver._Minor && _Revision == ver._Revision && _Build == ver._Build;
    }

    public int GetHashCode() {
        int ret = 0;
        ret |= (0xf & _Major) << 28;
        ret |= (0xff & _Minor) << 20;
        ret |= (0xff & _Build) << 12;
        ret |= 0xfff & _Revision;
        return ret;
    }

    /**
     * The count is chosen from the first unset part: "1.2" prints two fields and "1.2.3" prints
     * three.
     */
    public String ToString() {
        if(_Build == -1)
            return ToString(2);
        if(_Revision == -1)
            return ToString(3);
        else
            return ToString(4);
    }

    /**
     * Valid counts are 0 to 4. Asking for 3 or 4 when the needed parts are -1 throws, and any
     * other count, including negatives, reaches the default branch and throws.
     */
    public String ToString(int fieldCount) {
        if(fieldCount == 0)
            return "";
        if(fieldCount == 1)
            return String.valueOf(_Major);
        StringBuffer sbf =new StringBuffer();
        sbf.append(_Major);
        sbf.append('.');
        sbf.append(_Minor);
        switch(fieldCount) {
             case 2:
                return sbf.toString();
            case 3:
                if(_Build == -1)
                    throw new ArgumentException("Version field was not set..");
                sbf.append('.');
                sbf.append(_Build);
                return sbf.toString();
            case 4:
                if(_Build == -1)
                    throw new ArgumentException("Version field was not set..");
                if(_Revision == -1)
                    throw new ArgumentException("Version field was not set..");
                sbf.append('.');
                sbf.append(_Build);
                sbf.append('.');
                sbf.append(_Revision);
                return sbf.toString();
            default:
                throw new ArgumentException("Argument must be between 0 and 4.", "fieldCount");
        }
    }

    /**
     * Two nulls are equal. A null v2 with a non-null v1 is unequal, because Equals fails its
     * instanceof test.
     */
    public static boolean op_Equality_Boolean(Version v1, Version v2)
    {
        if(v1 == null)
            return v2 == null;
        else
            return v1.Equals(v2);
    }

    /**
     * The arguments are swapped, so a null v2 throws ArgumentNullException under the name "v1",
     * while a null v1 compares as smaller and returns false.
     */
    public static boolean op_GreaterThanOrEqual_Boolean(Version v1, Version v2)
    {
        return op_LessThanOrEqual_Boolean(v2, v1);
    }

    public static boolean op_LessThanOrEqual_Boolean(Version ver1, Version ver2)
    {
        if(ver1 == null)
            throw new ArgumentNullException("v1");
        return ver1.CompareTo(ver2) <= 0;
    }

    public static boolean op_LessThan_Boolean(Version v1, Version v2)
    {
        if(v1 == null)
            throw new ArgumentNullException("v1");
        else
            return v1.CompareTo(v2) < 0;
    }

    public static boolean op_GreaterThan_Boolean(Version v1, Version v2)
    {
        return op_LessThan_Boolean(v2, v1);
    }

    public static boolean op_Inequality_Boolean(Version v1, Version v2)
    {
        return !op_Equality_Boolean(v1, v2);
    }
}
