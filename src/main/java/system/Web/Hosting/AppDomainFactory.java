/*
 * Builds a new application domain for a web application and creates an object of a named type
 * inside it. Create first normalizes the physical path. It derives the domain id, virtual path and
 * application name from the app id. PopulateDomainBindings then fills an AppDomainSetup and a
 * dictionary of dotted keys, which are copied into the new domain with SetData. The domain is
 * created with evidence from GetDefaultDomainIdentity. The only shared state is the domain
 * counter, which is guarded by s_Lock.
 */
package system.Web.Hosting;

import system.AppDomain;
import system.AppDomainSetup;
import system.Collections.DictionaryEntry;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.DateTime;
import system.Globalization.NumberFormatInfo;
import system.IO.FileInfo;
import system.Int32;
import system.Int64;
import system.Objectpeer;
import system.Security.Policy.Evidence;
import system.Security.Policy.PolicyLevel;
import system.Security.Policy.Url;
import system.Security.Policy.Zone;
import system.Security.SecurityZone;
import system.Uri;

public class AppDomainFactory extends Objectpeer implements IAppDomainFactory
{
    
    public AppDomainFactory()
    {
    }
    
    public static final String AN_iNET = "system.web";

    /**
     * Process-wide sequence number, incremented only under s_Lock, so that each domain id built in
     * this process gets a distinct middle part.
     */
    private static int s_domainCount;

    private static Object s_Lock = new Object();

    // placeholder key bytes
    private static byte[] s_microsoftPublicKey = new byte[160];

    /**
     * Returns null when the domain cannot be created. Otherwise it returns the instance created by
     * CreateInstance. An empty appPath throws on charAt(0), before any domain work starts.
     */
    public final Object Create(String module, String typeName,
            String appId, String appPath, String strUrlOfAppOrigin, int iZone) {
        // Only paths starting with '.' are resolved against the current directory, for example
        // ".\\site" becomes the full path. Every other path is used as given.
        if (appPath.charAt(0) == '.') {
            FileInfo finfo = new FileInfo(appPath);
            appPath = finfo.get_FullName();
        }
        // The trailing backslash makes "C:\\site" and "C:\\site\\" the same directory, which
        // matters because ConstructAppName hashes this normalized path.
        if (!appPath.endsWith("\\")) {
            appPath += "\\";
        }
        String appdomainid = ConstructAppDomainId(appId);
        String vpath = ExtractVPathFromAppId(appId);
        String appname = ConstructAppName(appId, appPath);
        IDictionary dic = new hashtable(20);
        AppDomainSetup setup = new AppDomainSetup();
         PopulateDomainBindings(appdomainid, appId, appname, appPath, vpath, setup, dic);
        AppDomain app = null;
        try {
            // Exceptions from creating the domain or copying its data are swallowed. If creation
            // itself failed, app stays null and Create returns null.
            app = AppDomain.CreateDomain(appdomainid, GetDefaultDomainIdentity(strUrlOfAppOrigin), setup);
            IDictionaryEnumerator ie = dic.GetEnumerator_IDictionary();
            while(ie.MoveNext_IEnumerator()) {
                DictionaryEntry entry = (DictionaryEntry)ie.get_Current_IEnumerator();                
                app.SetData((String)entry.get_Key(), (String)entry.get_Value());
            }
        } catch (Exception e) {
        }
        if (app == null)
            return null;
        Object ret = null;
        // The finally block unloads the new domain whenever CreateInstance throws or returns null,
        // so no domain is kept without an instance. Any exception still propagates to the caller.
        try
        {
            ret = app.CreateInstance(module, typeName);
        }
        finally
        {
            if (ret == null)
                AppDomain.Unload(app);
        }
        return ret;
    }

    public final Object Create_IAppDomainFactory(String module, String typeName, String appId, String appPath, String strUrlOfAppOrigin, int iZone) {
        return this.Create(module, typeName, appId, appPath, strUrlOfAppOrigin, iZone);
    }

    /**
     * Package-visible so ApplicationHost can share it. The setup probes the "bin" folder, turns on
     * shadow copying and uses web.config. The application base is appPath turned into an unescaped
     * file URL. The dictionary entries only take effect once the caller copies them into the
     * domain with SetData.
     */
    static void PopulateDomainBindings(String domainId, String appId, String appName, String appPath, String appVPath, AppDomainSetup setup, IDictionary dict) {
        setup.set_PrivateBinPath("bin");
        setup.set_PrivateBinPathProbe("*");
        setup.set_ShadowCopyFiles("true");
        setup.set_ApplicationBase(MakeFileUrl(appPath, true));
        setup.set_ApplicationName(appName);
        setup.set_ConfigurationFile("web.config");
        dict.Add_IDictionary(".appDomain", "*");
        dict.Add_IDictionary(".appId", appId);
        dict.Add_IDictionary(".appPath", appPath);
        dict.Add_IDictionary(".appVPath", appVPath);
        dict.Add_IDictionary(".domainId", domainId);
        dict.Add_IDictionary(".appName", appName);
    }

    /**
     * Evidence for the new domain starts as a copy of the current domain's host and assembly
     * evidence. A Url for the origin is then added, defaulting to the localhost URL when the
     * origin is null or empty. The MyComputer zone is added only if the copied host evidence held
     * no Zone.
     */
    private static Evidence GetDefaultDomainIdentity(String strUrlOfAppOrigin) {
        Evidence ev = new Evidence();
        boolean haszone = false;
        if (strUrlOfAppOrigin == null || strUrlOfAppOrigin.length() == 0)
            strUrlOfAppOrigin = "http://localhost/ASP_Plus";
        IEnumerator ie = AppDomain.get_CurrentDomain().get_Evidence().GetHostEnumerator();
        while(ie.MoveNext_IEnumerator()) {
            if (ie.get_Current_IEnumerator() instanceof Zone)
                haszone = true;
            ev.AddHost(ie.get_Current_IEnumerator());
        }
        ie = AppDomain.get_CurrentDomain().get_Evidence().GetAssemblyEnumerator();
        while(ie.MoveNext_IEnumerator()) {
            ev.AddAssembly(ie.get_Current_IEnumerator());
        }
        ev.AddHost(new Url(strUrlOfAppOrigin));
        if (!haszone)
            ev.AddHost(new Zone(SecurityZone.MyComputer));
        return ev;
    }

    /**
     * Returns the id from its fourth '/' on, counting from position 1 so that a leading slash is
     * skipped. For "/LM/W3SVC/1/Root/app" the searches find slashes at 3, 10, 12 and 17, giving
     * "/app". With fewer such slashes, as in "/LM/W3SVC/1/Root", the result is "/".
     */
    private static String ExtractVPathFromAppId(String id) {
        int index = 0;
        for (int i = 1; i < 5; i++) {
            index = id.indexOf('/', index + 1);
            if (index < 0)
                break;
        } 
        if (index >= 0)
            return id.substring(index);
        else
            return "/";
    }

    /**
     * The same id and physical directory always give the same name: the hex form of the Java hash
     * of the two strings joined.
     */
    private static String ConstructAppName(String id, String physicalDir) {
        int hash = (id + physicalDir).hashCode();
        return Int32.ToString(hash,"x");
    }

    /**
     * "/Shop/Admin" becomes "shop_admin". A path of length 0 or 1, such as "/", becomes "root".
     */
    private static String ConstructSimpleAppName(String virtPath) {
        if (virtPath.length() > 1)
            return virtPath.substring(1).toLowerCase().replace('/', '_');
        else
            return "root";
    }

    /**
     * The id has the form appId-sequence-UTC file time. The sequence keeps two domains created
     * within the same clock tick apart.
     */
    private static String ConstructAppDomainId(String id) {
        int idno = 0;
        synchronized(s_Lock) {
            idno = ++s_domainCount;
        }
        return id + "-" + Int32.ToString(idno, NumberFormatInfo.get_InvariantInfo()) + "-" + Int64.ToString(DateTime.get_UtcNow().ToFileTime());
    }


    private static String MakeFileUrl(String path, boolean dontEscape) {
        Uri uri = new Uri(path, dontEscape);
        return uri.ToString();
    }

    private static PolicyLevel GetPolicyForUrl(String strUrl, int iZone,
            String strAppPath) {
        return null;
    }
}
