/*
 * Starts a hosting domain for a virtual and physical directory pair and returns an unwrapped
 * instance of the given host type created inside it. The domain id is the hex hash of the current
 * local time text. The app id is the hex hash of the two paths joined, used both as app id and as
 * app name. Setup and data come from AppDomainFactory.PopulateDomainBindings, plus the hosting
 * virtual path and install directory. Configuration is initialized inside the new domain before
 * the host type is instantiated.
 */
package system.Web.Hosting;

import system.AppDomain;
import system.AppDomainSetup;
import system.Collections.DictionaryEntry;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.hashtable;
import system.DateTime;
import system.Globalization.DateTimeFormatInfo;
import system.Int32;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Runtime.Remoting.ObjectHandle;
import system.Type;
import system.Web.Configuration.HttpConfigurationSystemBase;
import system.Web.HttpRuntime;
import system.string;

public class ApplicationHost extends Objectpeer
{
    
    public ApplicationHost()
    {
    }
    
    public static final String AN_iNET = "system.web";

    public static Object CreateApplicationHost(Type hostType, String virtualDir, String physicalDir) {
        if (!physicalDir.endsWith("\\"))
            physicalDir = new StringBuilder(physicalDir).append("\\").toString();
        String install = HttpRuntime.get_AspInstallDirectoryInternal();
        int hc = DateTime.get_Now().ToString(DateTimeFormatInfo.get_InvariantInfo()).hashCode();
        String domainid = Int32.ToString(hc,"x"); 
        hc = string.GetHashCode(string.Concat(virtualDir, physicalDir));
        String appid = Int32.ToString(hc,"x");
        IDictionary dic = new hashtable(20);
        AppDomainSetup setup = new AppDomainSetup();
        AppDomainFactory.PopulateDomainBindings(domainid, appid, appid, physicalDir, virtualDir, setup, dic);
        // Unlike AppDomainFactory.Create, no evidence is passed and failures here propagate to the
        // caller.
        AppDomain app = AppDomain.CreateDomain(domainid, null, setup);
        IDictionaryEnumerator ie = dic.GetEnumerator_IDictionary();
        while(ie.MoveNext_IEnumerator()) {
            DictionaryEntry entry = (DictionaryEntry)ie.get_Current_IEnumerator();                
            app.SetData((String)entry.get_Key(), (String)entry.get_Value());
        }
        app.SetData(".hostingVirtualPath", virtualDir);
        app.SetData(".hostingInstallDir", install);
        // Runs before CreateInstance, so the configuration system of the new domain is initialized
        // before the host type's constructor runs.
        InitConfigInNewAppDomain(app);
        ObjectHandle obj = app.CreateInstance(hostType.get_Assembly().get_FullName(), hostType.get_FullName());
        return obj.Unwrap();
     }

    private static void InitConfigInNewAppDomain(AppDomain appDomain)
    {
        // The '+' form names the nested ConfigInitHelper type. Because the helper is a
        // MarshalByRefObject created in appDomain, the unwrapped reference forwards InitConfig
        // into that domain rather than running it here.
        Type type = Type.GetType( "System.Web.Hosting.ApplicationHost+ConfigInitHelper,system.web", null);
        ConfigInitHelper con = (ConfigInitHelper) appDomain.CreateInstance(type.get_Assembly().get_FullName(), type.get_FullName()).Unwrap();
        con.InitConfig();
    }

    public static class ConfigInitHelper  extends MarshalByRefObject
    {
        
        public ConfigInitHelper()
        {
        }
        
        public static final String AN_iNET = "system.web";

        void InitConfig()
        {
            HttpConfigurationSystemBase.EnsureInit();
        }
    }

}
