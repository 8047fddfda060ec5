/*
 * Issues licenses for types whose key text starts with the sentence "<full type name> is a
 * licensed component.", compared without regard to case. GetLicense tries the key saved in the
 * context first, then the first line of a .lic file named after the type. Each candidate is
 * checked against the expected text from GetKey through IsKeyValid.
 */
package system.ComponentModel;

import system.AppDomain;
import system.Type;
import system.IO.Path;
import system.IO.StreamReader;
import system.IO.file;

public class LicFileLicenseProvider
    extends LicenseProvider
{
    public static final String AN_iNET = "system";

    /**
     * License handed out by GetLicense. It holds the accepted key text, and its Dispose has
     * nothing to release.
     */
    public class LicFileLicense extends License
    {
        public static final String AN_iNET = "system";

        public String get_LicenseKey() 
        {
            return key;
        }

        public void Dispose()
        {
        }

        private LicFileLicenseProvider owner;
        private String key;



        public LicFileLicense()
        {
        }

        public LicFileLicense(LicFileLicenseProvider objOwner, String objKey)
        {
            owner = objOwner;
            key = objKey;
        }
    }


    public LicFileLicenseProvider()
    {
    }

    /**
     * This is a prefix test, so text after the sentence is allowed. Example: for type My.Widget,
     * the line "my.widget is a licensed component. extra" passes. A null key is rejected.
     */
    public boolean IsKeyValid(String key, Type type)
    {
        if (key != null)
        {
            return key.toLowerCase().startsWith(GetKey(type).toLowerCase());
        } else
        {
            return false;
        }
    }

    public String GetKey(Type type)
    {
        return String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(type.get_FullName().trim())))).append(" is a licensed component.")));
    }

    /**
     * A license is issued only when the context reports Runtime usage and its saved key, or else
     * the type's .lic file, passes IsKeyValid. Every other path, including a null context, returns null.
     */
    public License GetLicense(LicenseContext context, Type type, Object instance, boolean allowExceptions)
    {
        String key = "";
        LicFileLicense lic = null;
        if (context != null)
        {
            if (LicenseUsageMode.Runtime.Equals(context.get_UsageMode()))
            {
                // The base LicenseContext returns null for the saved key, so with that context the
                // .lic file is the only source of a key.
                key = context.GetSavedLicenseKey(type, null);
                if (!IsKeyValid(key, type))
                {
                    // Else the key is the first line of <full type name>.lic in the program's folder.
                    String path = Path.Combine(AppDomain.get_CurrentDomain().get_BaseDirectory(), type.get_FullName() + ".lic");
                    if (file.Exists(path))
                    {
                        StreamReader reader = file.OpenText(path);
                        // Only the first line of the file counts. If ReadLine yields null, the
                        // check below rejects it.
                        key = reader.ReadLine();
                        reader.Close();
                    }
                }
                // The key is checked again so that a file key that also fails leaves lic null.
                if (key != null && IsKeyValid(key, type))
                {
                    lic = new LicFileLicense(this, key);
                }
            }
            if (lic == null)
            {
                return null;
            }
        }
        return lic;
    }

    public String ToString()
    {
        return "System.ComponentModel.LicFileLicenseProvider";
    }
}
