package system.Diagnostics;

import system.Collections.CaseInsensitiveComparer;
import system.Collections.CaseInsensitiveHashCodeProvider;
import system.Collections.DictionaryEntry;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.hashtable;
import system.Int32;
import system.Objectpeer;
import system.Threading.Interlocked;

import utils.ByrefPtr;

/**
 * Each switch reads its setting once, from a shared case-insensitive table keyed by display name.
 */
public abstract class Switch extends Objectpeer {

    public static final String AN_iNET  = "system";

    public static int initCount = 0;

    public String displayName;
    public String description;
    public boolean initialized;
    public int switchSetting;
    public static hashtable switchSettings;

    public Switch () {}

    /// <summary> Initializes a new instance of the <see cref="Switch"/> class.</summary>
    protected Switch (String displayName, String description)
    {
        // A null display name becomes "", so the table lookup never uses a null key.
        this.displayName    = displayName == null ? "" : displayName;
        this.description    = description;
    }

    /// <summary>Gets the name used to identify the switch.</summary>
    public String get_DisplayName()
    {
        return displayName;
    }

    /// <summary>Gets a description of the switch.</summary>
    public String get_Description()
    {
        return description == null ? "" : description;
    }

    /// <summary>
    /// Gets the setting for this switch.
    /// The default value is zero. The recommended way to set this property is to use an application configuration file
    /// </summary>
    protected int get_SwitchSetting()
    {
        if (!initialized)
        {
            // If Initialize fails, 0 is returned without setting initialized, so the next read
            // tries again.
            if (switchSettings == null && !Initialize()) return 0;
            Object obj = switchSettings.get_Item(displayName);
            // A name missing from the table gives 0. Initialize stores every value as an Int32.
            if (obj != null)
                switchSetting = ((Int32)obj).value;
            else    switchSetting = 0;
            initialized = true;
            // The change hook runs once on the first read, and again on every set.
            OnSwitchSettingChanged();
        }
        return switchSetting;
    }

    /// <summary>
    /// Sets the setting for this switch.
    /// The default value is zero. The recommended way to set this property is to use an application configuration file.
    /// </summary>
    protected void set_SwitchSetting(int value)
    {
        switchSetting = value;
        initialized = true;
        OnSwitchSettingChanged();
    }

    /**
     * Returns false when another thread is initializing or configuration can't be initialized yet.
     * The finally resets initCount so that later calls can retry.
     */
    protected static boolean Initialize()
    {
        // Only the thread that moves initCount from 0 to 1 performs the initialization.
        ByrefPtr ptr = new ByrefPtr(initCount);
        int v = Interlocked.CompareExchange(initCount, ptr, 1, 0);
        initCount = (int) ptr.value;
        if (v == 0) {
            try {
                if (switchSettings == null) {
                    if (DiagnosticsConfiguration.CanInitialize()) {
                        IDictionary dict = null;
                        hashtable hash;
                        dict = DiagnosticsConfiguration.get_SwitchSettings();
                        if (dict != null)
                        {
                            // Keys compare case-insensitively, so a switch matches its configured
                            // name in any casing.
                            hash = new hashtable(dict.get_Count_ICollection(), CaseInsensitiveHashCodeProvider.get_Default(), CaseInsensitiveComparer.get_Default());
                            IDictionaryEnumerator enumerator = dict.GetEnumerator_IDictionary();
                            while (enumerator.MoveNext_IEnumerator())
                            {
                                DictionaryEntry current = (DictionaryEntry) enumerator.get_Current_IEnumerator();
                                try
                                {
                                    // An entry whose value isn't a String holding an int is
                                    // dropped without notice.
                                    hash.set_Item(current.get_Key(), new Int32(Integer.parseInt((String) current.get_Value())));
                                }
                                catch (Exception e)
                                {
                                }
                            }
                        }
                        else hash = new hashtable(CaseInsensitiveHashCodeProvider.get_Default(), CaseInsensitiveComparer.get_Default());
                        // The table is published only after it is fully built, so readers never
                        // see half of it.
                        switchSettings = hash;
                    } else return false;
                }
            return true;
            }
            finally {
                 initCount = 0;
            }
        } else     return false;
    }

    protected void OnSwitchSettingChanged() {}
}
